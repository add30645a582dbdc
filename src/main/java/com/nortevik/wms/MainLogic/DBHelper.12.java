package com.nortevik.wms.MainLogic;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {
  private static SQLiteDatabase DBObject;

  public ArrayList<Struct_TagTracking> getTrackingLinesForItem(Struct_Item item, int warehouseId) {

    ArrayList<Struct_TagTracking> tracks = new ArrayList<>();

    // The UNION adds warehouse item rows that have no tag tracking at the same warehouse, location
    // and item. Those rows get -1 ids, tracking type 0 and unit id 0. %1$d is the item id and %2$d
    // the warehouse id, and both branches use them.
    String query = String.format(
      Locale.getDefault(),
      "SELECT tt.ctagtrackingxrefid,       tt.ctagtrackingid,       tt.citemid,       tt.citemumid,       Ifnull(Ifnull(iu.unittype, i.itemtype), 'NA')     AS unitType,       Ifnull(Ifnull(iu.unitcode, i.itemtypecode), 'NA') AS unitTypeCode,       tt.qty,       tt.cwarehouseid,       tt.cwarehouselocationid,       Ifnull(wl.locationcode, 'NA')                     AS locationCode,       ttx.trackingvalue,       ttx.ctagtrackingtypeid,       ttt.code,       ttt.description,       ttt.ctagtrackingdatatypeid,       ttt.description1,       iu.ratio,       i.packsize FROM   ctagtracking AS tt       LEFT OUTER JOIN ctagtrackingxref ttx                    ON ( tt.ctagtrackingid = ttx.ctagtrackingid )       LEFT OUTER JOIN ctagtrackingtype ttt                    ON ( ttx.ctagtrackingtypeid = ttt.ctagtrackingtypeid )       LEFT OUTER JOIN citemum iu                    ON ( tt.citemumid = iu.citemumid )       LEFT OUTER JOIN cwarehouselocation wl                    ON ( tt.cwarehouselocationid = wl.warehouselocationid )       LEFT OUTER JOIN citem i                    ON ( tt.citemid = i.citemid ) WHERE  tt.active = 1        AND wl.active = 1        AND tt.qty > 0       AND tt.citemid = %1$d       AND wl.warehouseid = %2$d UNION SELECT -1                            AS cTagTrackingXrefId,       -1                            AS cTagTrackingId,       wi.citemid,       0                            cItemUMId,       Ifnull(i.itemtype, 'NA')     AS unitType,       Ifnull(i.itemtypecode, 'NA') AS unitTypeCode,       wi.quantity                  AS Qty,       wi.cwarehouseid,       wi.cwarehouselocationid,       Ifnull(wi.binlocation, 'NA') AS locationCode,       ''                           TrackingValue,       0                            cTagTrackingTypeId,       ''                           Code,       ''                           Description,       0                            cTagTrackingDataTypeId,       ''                           Description1,       0                            ratio,       i.packsize FROM   warehouseitems wi       LEFT OUTER JOIN ctagtracking tt                    ON wi.cwarehouseid = tt.cwarehouseid                       AND wi.cwarehouselocationid = tt.cwarehouselocationid                       AND wi.citemid = tt.citemid       LEFT OUTER JOIN cwarehouselocation wl                    ON ( wi.cwarehouselocationid = wl.warehouselocationid )       LEFT OUTER JOIN cItem i                    ON ( wi.citemid = i.citemid ) WHERE  wi.cwarehouseid = %2$d        AND wl.active = 1        AND wi.citemid = %1$d       AND Ifnull(tt.ctagtrackingxrefid, -1) = -1 ORDER  BY ctagtrackingid",
      item.itemId, warehouseId);

    boolean hasExpiration = false;
    boolean hasLot = false;
    DBObject.beginTransaction();
    Cursor cursor = DBObject.rawQuery(query, null);

    try {

      // The list is reset on every call so locations from an earlier item are not kept. If the
      // query fails partway, it holds only the rows read so far.
      item.locationIds = new ArrayList<>();
      if (cursor.moveToFirst()) {
        do {
          Struct_TagTracking track = new Struct_TagTracking();
          track.cTagTrackingXrefId = cursor.getInt(0);

          // A tag tracking row joins to one row per xref value, so it comes back several times.
          // Rows with the same cTagTrackingXrefId are merged into the first track built, and each
          // repeat only adds its tracking type and refreshes the UM.
          boolean finded = false;
          for (Struct_TagTracking trackAdd : tracks) {
            finded = (trackAdd.cTagTrackingXrefId == track.cTagTrackingXrefId);
            if (finded) {
              // Later steps now write to the stored track, not the fresh object, which is dropped.
              track = trackAdd;
              break;
            }
          }

          if (!finded) {
            track.cTagTrackingId = cursor.getInt(1);
            track.cItemId = cursor.getInt(2);
            track.cItemUMId = cursor.getInt(3);
            track.unitType = cursor.getString(4);
            track.unitTypeCode = cursor.getString(5);
            track.quantity = cursor.getDouble(6);
            track.cWarehouseId = cursor.getInt(7);
            track.cWarehouseLocationId = cursor.getInt(8);
            track.cWarehouseLocation = cursor.getString(9);

            tracks.add(track);
            // Only new tracks add locations, and each location id is kept once, so hasMultiBIN
            // counts distinct locations.
            if(!item.locationIds.contains(track.cWarehouseLocationId))
                  item.locationIds.add(track.cWarehouseLocationId);
          }

          final int typeId = cursor.getInt(11);
          // Type id 0 means the row has no tracking value, either from the UNION branch or from an
          // empty left join, so no type is added. Any type above 0 sets hasLot, not only the lot
          // type.
          if(typeId > 0) {
                hasLot = true;
                Struct_TagTracking_Type type = new Struct_TagTracking_Type();
                type.cTagTrackingTypeId = typeId;
                type.trackingValue = cursor.getString(10);
                type.code = cursor.getString(12);
                type.description = cursor.getString(13);
                type.cTagTrackingDataTypeId = cursor.getInt(14);
                type.dataType = cursor.getString(15);

                // IF YOU ADD OTHER TYPE AND WANT TO ENABLE EDITABLE ONLY USER TRACKING TYPE ID
                if (type.cTagTrackingTypeId == 1) {
                  type.isEditable = true;
                  track.lotNumber = type.trackingValue; // SET QUICK ACCESS VARIABLE
                }

                if (type.cTagTrackingTypeId == 2) {
                  hasExpiration = true;
                  // The short MM/dd/yyyy form stored here is the format reorderTagTracking parses
                  // when sorting, so the two formats must stay the same.
                  type.trackingValue = DateConvert
                          .stringToStringWithFormat(type.trackingValue, "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy");
                  track.expirationDate = type.trackingValue;
                }

                track.trackingValues.add(type);
          }

          Struct_UM um = new Struct_UM();
          um.cItemUMId = track.cItemUMId;
          um.unitType = track.unitType;
          um.code = track.unitTypeCode;

          um.ratio = cursor.getDouble(16);
          final int numUnit = cursor.getInt(17);
          // Unit id 0 is the item's base unit. The UNION branch returns a ratio of 0 for it, so
          // the ratio is forced to 1 after the read.
          um.ratio = um.cItemUMId == 0 ? 1 : um.ratio;
          um.setNumberUnits(numUnit);
          track.um = um;
        } while (cursor.moveToNext());
      }
    } catch (Exception e) {
      // The exception is swallowed. The tracks built before the failure are still returned, and
      // the flags reflect only those rows.
      e.printStackTrace();
    } finally {

      // The cursor is closed before the transaction ends. The transaction is always marked
      // successful, even after an exception.
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }

      DBObject.setTransactionSuccessful();
      DBObject.endTransaction();
    }

    item.hasLot = hasLot;
      // hasMultiBIN is true only when more than one distinct location was read.
      item.hasMultiBIN = item.locationIds.size() > 1;

      // Tracks at the item's own location come first. Within each group they keep expiration
      // order.
      return reorderTagTracking(tracks, item.locationId, hasExpiration);
  }
    ////////////////////////////////
    // GET TAGS TRACKING PICKABLE //
    ////////////////////////////////
    public ArrayList<Struct_TagTracking> getTrackingPickableByItem(Struct_Item item, int warehouseId) {
        ArrayList<Struct_TagTracking> tags = new ArrayList<>();

        // Unlike getTrackingLinesForItem, this reads only tag tracking rows and no untracked
        // warehouse items, and only from pickable locations.
        String query = String.format(Locale.getDefault(), "SELECT     tt.cTagTrackingXrefId,      tt.cTagTrackingId,      tt.cItemId,      tt.cItemUMId,      iFNULL(IFNULL(iu.UnitType,i.ItemType), 'NA') AS unitType,     IFNULL(IFNULL(iu.UnitCode,i.ItemTypeCode), 'NA') AS unitTypeCode,     tt.Qty,      tt.cWarehouseId,      tt.cWarehouseLocationId,     IFNULL(wl.locationCode,'NA') AS locationCode,     ttx.TrackingValue,     ttx.cTagTrackingTypeId,     ttt.Code,     ttt.Description,     ttt.cTagTrackingDataTypeId,     ttt.Description1,     iu.ratio,     i.packsize     FROM cTagTracking AS tt      LEFT OUTER JOIN cTagTrackingXref ttx ON (tt.cTagTrackingId = ttx.cTagTrackingId)     LEFT OUTER JOIN cTagTrackingType ttt ON (ttx.cTagTrackingTypeId = ttt.cTagTrackingTypeId)     LEFT OUTER JOIN citemum iu ON (tt.cItemUMId = iu.cItemUMId)     LEFT OUTER JOIN cWareHouseLocation wl ON (tt.cWarehouseLocationId = wl.warehouseLocationId)     LEFT OUTER JOIN citem i ON (tt.cItemId = i.cItemId)     WHERE tt.cItemId = %d AND tt.Qty > 0 AND wl.isPickable = 1 AND wl.warehouseId = %d AND tt.active = 1    ORDER BY tt.cTagTrackingId;",
                item.itemId, warehouseId);

        boolean hasExpiration = false;
        boolean hasLot = false;

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, null);
        try {

            item.locationIds = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Struct_TagTracking track = new Struct_TagTracking();
                    track.cTagTrackingXrefId = cursor.getInt(0);

                    boolean finded = false;
                    for (Struct_TagTracking trackAdd : tags) {
                        finded = (trackAdd.cTagTrackingXrefId == track.cTagTrackingXrefId);
                        if (finded) {
                            track = trackAdd;
                            break;
                        }
                    }

                    if (!finded) {
                        track.cTagTrackingId = cursor.getInt(1);
                        track.cItemId = cursor.getInt(2);
                        track.cItemUMId = cursor.getInt(3);
                        track.unitType = cursor.getString(4);
                        track.unitTypeCode = cursor.getString(5);
                        track.quantity = cursor.getDouble(6);
                        track.cWarehouseId = cursor.getInt(7);
                        track.cWarehouseLocationId = cursor.getInt(8);
                        track.cWarehouseLocation = cursor.getString(9);

                        tags.add(track);
                        if(!item.locationIds.contains(track.cWarehouseLocationId)) {
                            item.locationIds.add(track.cWarehouseLocationId);
                        }
                    }

                    final int typeId = cursor.getInt(11);
                    if(typeId > 0) {
                        hasLot = true;
                        Struct_TagTracking_Type type = new Struct_TagTracking_Type();
                        type.cTagTrackingTypeId = typeId;
                        type.trackingValue = cursor.getString(10);
                        type.code = cursor.getString(12);
                        type.description = cursor.getString(13);
                        type.cTagTrackingDataTypeId = cursor.getInt(14);
                        type.dataType = cursor.getString(15);

                        // IF YOU ADD OTHER TYPE AND WANT TO ENABLE EDITABLE ONLY USER TRACKING TYPE ID
                        if (type.cTagTrackingTypeId == 1) {
                            type.isEditable = true;
                            track.lotNumber = type.trackingValue; // SET QUICK ACCESS VARIABLE
                        }

                        if (type.cTagTrackingTypeId == 2) {
                            hasExpiration = true;
                            type.trackingValue = DateConvert
                                    .stringToStringWithFormat(type.trackingValue, "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy");
                            track.expirationDate = type.trackingValue;
                        }

                        track.trackingValues.add(type);
                    }

                    Struct_UM um = new Struct_UM();
                    um.cItemUMId = track.cItemUMId;
                    um.unitType = track.unitType;
                    um.code = track.unitTypeCode;

                    um.ratio = cursor.getDouble(16);
                    final int numUnit = cursor.getInt(17);
                    um.ratio = um.cItemUMId == 0 ? 1 : um.ratio;
                    um.setNumberUnits(numUnit);
                    track.um = um;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        // Sorting does not depend on the item flags, so it can run before they are set.
        ArrayList<Struct_TagTracking> sortedList = reorderTagTracking(tags, item.locationId, hasExpiration);

        item.hasLot = hasLot;
        item.hasMultiBIN = item.locationIds.size() > 1;

        return sortedList;
    }

    /////////////////////////////
    // REORDER TAGS TRACKING ///
    ///////////////////////////
    private ArrayList<Struct_TagTracking> reorderTagTracking(ArrayList<Struct_TagTracking> tracks, int locId, boolean hasExpiration) {
        // Tracks at locId are collected here and placed ahead of all others.
        ArrayList<Struct_TagTracking> aproTracks = new ArrayList<>();
        ArrayList<Struct_TagTracking> notAproTracks = new ArrayList<>();

        ArrayList<Struct_TagTracking> finalTracks = new ArrayList<>();

        // Sort by expiration date, then put the tracks at the given location first
        if(hasExpiration){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above dates are compared as parsed Date values. Below that the
                // MM/dd/yyyy strings are compared as text.
                tracks.sort(Comparator.comparing(o -> DateConvert.stringToDateWithFormat(o.expirationDate,"MM/dd/yyyy")));
            } else {
                Collections.sort(tracks, (o1, o2) -> o1.expirationDate.compareTo(o2.expirationDate));
            }
        }

        // Both sorts are stable, and this split keeps the sorted order inside each group.
        for (Struct_TagTracking tt : tracks) {
            if (tt.cWarehouseLocationId == locId) {
                aproTracks.add(tt);
            } else {
                notAproTracks.add(tt);
            }
        }

        finalTracks.addAll(aproTracks);
        finalTracks.addAll(notAproTracks);

        return finalTracks;
    }

    /////////////////////////////
  // DELETE TAG TRACKING /////
  ///////////////////////////

  public void deleteTagTrackingInactive() {
    DBObject.beginTransaction();
    // The read queries already skip rows with active = 0, so deleting them does not change their
    // results.
    DBObject.execSQL("DELETE from cTagTracking where active = 0");
    DBObject.setTransactionSuccessful();
    DBObject.endTransaction();
  }

  /////////////////////////////
  // Get Tags By Item ///
  ///////////////////////////
public ArrayList<Struct_TagTracking_Type> getTagsTrackingTypeByItemId(int itemId) {

  ArrayList<Struct_TagTracking_Type> types = new ArrayList<>();

  // The WHERE test on ttt.active drops item rows with no matching type, and tti.active = 1 means
  // every returned type is active.
  String query = String.format(
    Locale.getDefault(),
    "SELECT    ttt.cTagTrackingTypeId,    ttt.code,    ttt.Description,    ttt.Scannable,    tti.active,    ttt.cTagTrackingDataTypeId,    ttt.Description1 AS DataType,     tti.Required FROM    cTagTrackingItems AS tti     LEFT OUTER JOIN       cTagTrackingType AS ttt        ON (tti.cTagTrackingTypeId = ttt.cTagTrackingTypeId)  WHERE    tti.cItemId = %d     AND ttt.active = 1 AND tti.active = 1",
    itemId);

  DBObject.beginTransaction();
  Cursor cursor = DBObject.rawQuery(query, null);

  try {
    if (cursor.moveToFirst()) {
      do {
        Struct_TagTracking_Type type = new Struct_TagTracking_Type();
        type.cTagTrackingTypeId = cursor.getInt(0);
        type.code = cursor.getString(1);
        type.description = cursor.getString(2);
        type.Scannable = cursor.getInt(3);
        type.active = cursor.getInt(4) == 1;
        type.cTagTrackingDataTypeId = cursor.getInt(5);
        type.dataType = cursor.getString(6);
        // Only type 1 is editable here, as in the tracking line readers.
        type.isEditable = type.cTagTrackingTypeId == 1; // ONLY LOT IS AVAILABLE TO EDIT UP TO DATE
        type.required = cursor.getInt(7) == 1;

        types.add(type);
      }
      while (cursor.moveToNext());
    }
  } catch (Exception e) {

    e.printStackTrace();

  } finally {

    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
    DBObject.setTransactionSuccessful();
    DBObject.endTransaction();
  }

  return types;
}

  ////////////////////////////
  // UM List
////////////////////////////
  public ArrayList<Struct_UM> getUmListByItem(Struct_Item item){
    ArrayList<Struct_UM> ums = new ArrayList<>();
    String query = String.format(
            Locale.getDefault(),
            "SELECT iu.cItemUMId, iu.UnitCode, iu.UnitType, iu.Ratio FROM cItemUMXref iux  LEFT OUTER JOIN cItemUM iu  ON (iux.cItemUMId = iu.cItemUMId) WHERE iux.cItemId = %d AND iux.Active = 1; ",
            item.itemId);

    DBObject.beginTransaction();

    Cursor cursor = DBObject.rawQuery(query, null);

    // The base unit with id 0 and ratio 1 is always first in the list, even when the query returns
    // no rows or fails.
    Struct_UM defaultUM = new Struct_UM();
    defaultUM.cItemUMId = 0;
    defaultUM.description = item.unitTypeCode;
    defaultUM.code = item.unitTypeCode;
    defaultUM.ratio = 1;
    defaultUM.active = true;
    // Every unit, including this one, takes its number of units from the item's pack size.
    defaultUM.setNumberUnits(item.packSize);
    ums.add(defaultUM);

    try {
      if (cursor.moveToFirst()) {
        do {
          Struct_UM um = new Struct_UM();
          um.cItemUMId = cursor.getInt(0);
          um.code = cursor.getString(1);
          um.unitType = cursor.getString(2);
          um.ratio = cursor.getDouble(3);
          // A unit id of 0 gets ratio 1, the same rule used for the base unit.
          um.ratio = um.cItemUMId == 0 ? 1 : um.ratio;
          // SET NUMBER OF PIECES
          um.setNumberUnits(item.packSize);
          ums.add(um);

        } while (cursor.moveToNext());
      }

    } catch (Exception e) {

      e.printStackTrace();

    } finally {

      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }
    return ums;
  }


  }
