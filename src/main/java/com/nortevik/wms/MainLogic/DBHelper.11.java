package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Items;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Xref;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Static, so every helper instance shares one connection. Each method uses it without a null
     * check, so it must be open before any call.
     */
    private static SQLiteDatabase DBObject;

    //region vendor 2
    public ArrayList<Struct_Dropdown> getVendorDropdownList() {
        ArrayList<Struct_Dropdown> mList = new ArrayList<>();
        DBObject.beginTransaction();
        // The boolean term sorts as 0 or 1, so vendors with an empty or NULL company name go last,
        // and the named ones follow in alphabetical order.
        Cursor cursor = DBObject.rawQuery("SELECT cAccountId, company from cVendor ORDER BY (company = '' OR company IS NULL), company ASC", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Dropdown xItem = new Struct_Dropdown();
                    xItem.ValueID = cursor.getInt(0);
                    xItem.Description = cursor.getString(1);
                    // Blank names show as "NA" so the dropdown never has an empty entry.
                    if (xItem.Description == null || xItem.Description.isEmpty()) xItem.Description = "NA";
                    mList.add(xItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            // In finally, the transaction is marked successful even after an exception. It is a
            // read, so only the lock is released, and the list holds the rows read before the
            // failure.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return mList;
    }
    //endregion

    //region pickTicket
    public void insertOrReplaceHeaderPickTicket(Struct_PickTicket ticket) {
        DBObject.beginTransaction();
        ContentValues content = new ContentValues();
        content.put("wmsPickId", ticket.WMSPickId);
        content.put("wmsPickStatusId", ticket.WMSPickStatusId);
        content.put("type", ticket.WMSPickTypeId);
        content.put("note", ticket.PickNote);
        content.put("pallet", ticket.Pallet);
        content.put("countAttemp", ticket.countAttempt);

        // Update-then-insert acts as an upsert keyed by wmsPickId. A zero update count means no
        // row has that id yet.
        String[] whereArg = new String[]{content.getAsString("wmsPickId")};
        int update = DBObject.update("cHeaderPickTicket", content, "wmsPickId = ?", whereArg);
        if (update == 0) {
            // The second argument only matters if content were empty. wmsPickId is always put, so
            // the insert always carries values.
            DBObject.insert("cHeaderPickTicket", "wmsPickId", content);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertOrReplaceDetailPickTicket(int wmsPickId, Struct_Item xItem) {
        DBObject.beginTransaction();
        ContentValues content = new ContentValues();
        content.put("cItemId", xItem.itemId);
        content.put("wmsPickId", wmsPickId);
        content.put("itemCode", xItem.itemCode);
        content.put("packSize", xItem.packSize);
        content.put("UPCCodeAlternative", xItem.upcCodeAlternative);
        content.put("itemName", xItem.itemName);
        content.put("cItemStorageId", xItem.itemStorageId);
        content.put("itemStorage", xItem.itemStorage);
        content.put("qtyOnHand", Double.valueOf(xItem.qtyOnHand));
        content.put("qty", Double.valueOf(xItem.qtyRequired));
        content.put("qtyPicked", Double.valueOf(xItem.qtyPicked));
        content.put("qtyCommitted", Double.valueOf(xItem.qtyCommitted));
        content.put("qtyPickedPicker", Double.valueOf(xItem.qtyPickedByPicker));
        content.put("cWarehouseLocationId", xItem.locationId);
        content.put("locationCode", xItem.locationCode);
        content.put("locationName", xItem.locationName);
        content.put("cUnitTypeId", xItem.unitTypeId);
        content.put("unitTypeCode", xItem.unitTypeCode);
        content.put("unitTypeFormat", xItem.unitTypeFormat);
        content.put("pickLocation", xItem.pickLocation);
        content.put("itemNote", xItem.itemNote);
        content.put("miscText1", xItem.miscText1);
        content.put("weight", Double.valueOf(xItem.totalWeight));
        content.put("temperature", xItem.temperature);
        content.put("isRandomW", xItem.isRandomWeight);
        content.put("nameFile", xItem.imageName);
        // These four columns hold whatever toString() returns. getPickTicketItemsInProgress parses
        // them with Gson as JSON arrays, so this text has to stay a JSON array or the read throws.
        content.put("detail", xItem.getDetailOrder().toString());
        content.put("weightItem", xItem.getDetailRandomWeight().toString());
        content.put("itemproperties", xItem.getDetailTagTracking().toString());
        content.put("customFieldGroup1", xItem.getDetailCF1().toString());
        content.put("isPicking", xItem.isPicking);
        content.put("upcCode", xItem.upcCode);

        // Detail rows are matched on cItemId alone, so saving an item that already has a row
        // overwrites that row even when wmsPickId differs, and cDetailPickTicket keeps at most one
        // row per item.
        String[] whereArg = new String[]{content.getAsString("cItemId")};
        int update = DBObject.update("cDetailPickTicket", content, "cItemId = ?", whereArg);
        if (update == 0) DBObject.insert("cDetailPickTicket", "cItemId", content);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public Struct_PickTicket getPickTicketInProgress() {
        Struct_PickTicket pickTicket = new Struct_PickTicket();
        DBObject.beginTransaction();
        // Only one header is read. When the table is empty, the loop never runs, and the returned
        // ticket keeps the field values a new Struct_PickTicket starts with.
        Cursor cursor = DBObject.rawQuery("SELECT pt.wmsPickId, pt.wmsPickStatusId, pt.type, pt.note, pt.pallet, pt.countAttemp FROM cHeaderPickTicket pt LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    pickTicket.WMSPickId = cursor.getInt(0);
                    pickTicket.WMSPickStatusId = cursor.getInt(1);
                    pickTicket.WMSPickTypeId = cursor.getInt(2);
                    pickTicket.PickNote = cursor.getString(3);
                    pickTicket.Pallet = cursor.getString(4);
                    pickTicket.countAttempt = cursor.getInt(5);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return pickTicket;
    }

    public ArrayList<Struct_Item> getPickTicketItemsInProgress(int wmsPickId) {
        ArrayList<Struct_Item> arrayItems = new ArrayList<>();

        String query = String.format(Locale.getDefault(),
                "SELECT cItemId, wmsPickId, itemCode, packSize, UPCCodeAlternative, itemName, cItemStorageId, " +
                        "itemStorage, qtyOnHand, qty, qtyPicked, qtyCommitted, qtyPickedPicker, cWarehouseLocationId, " +
                        "locationCode, locationName, cUnitTypeId, unitTypeCode, unitTypeFormat, pickLocation, itemNote, " +
                        "miscText1, weight, temperature, isRandomW, nameFile, detail, weightItem, itemproperties, " +
                        "customFieldGroup1, isPicking, upcCode " +
                        "FROM cDetailPickTicket dt WHERE dt.wmsPickId = %d", wmsPickId);

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        Gson gsonHelper = new GsonBuilder().create();
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Item tempI = new Struct_Item();
                    tempI.itemId = cursor.getInt(0);
                    tempI.itemCode = cursor.getString(2);
                    tempI.packSize = cursor.getInt(3);
                    tempI.upcCodeAlternative = cursor.getString(4);
                    tempI.itemName = cursor.getString(5);
                    tempI.itemStorageId = cursor.getInt(6);
                    tempI.itemStorage = cursor.getString(7);
                    // getLong drops the fractional part of values stored as doubles, so a quantity
                    // saved as 2.5 reads back as 2. The same holds for weight.
                    tempI.qtyOnHand = cursor.getLong(8);
                    tempI.qtyRequired = cursor.getLong(9);
                    tempI.qtyPicked = cursor.getLong(10);
                    tempI.qtyCommitted = cursor.getLong(11);
                    tempI.qtyPickedByPicker = cursor.getLong(12);
                    tempI.locationId = cursor.getInt(13);
                    tempI.locationCode = cursor.getString(14);
                    tempI.locationName = cursor.getString(15);
                    tempI.unitTypeId = cursor.getInt(16);
                    tempI.unitTypeCode = cursor.getString(17);
                    tempI.unitTypeFormat = cursor.getString(18);
                    tempI.pickLocation = cursor.getString(19);
                    tempI.itemNote = cursor.getString(20);
                    tempI.miscText1 = cursor.getString(21);
                    tempI.totalWeight = cursor.getLong(22);
                    tempI.temperature = cursor.getString(23);
                    // isRandomW and isPicking are stored from booleans as 1 or 0, so only 1 reads
                    // back as true.
                    tempI.isRandomWeight = cursor.getInt(24) == 1;
                    tempI.imageName = cursor.getString(25);

                    // A NULL column reaches Gson as a null string and yields null, so the matching
                    // list keeps its default value.
                    Struct_Order[] itemsProperties = gsonHelper.fromJson(cursor.getString(26), Struct_Order[].class);
                    if (itemsProperties != null) tempI.detail = new ArrayList<>(Arrays.asList(itemsProperties));

                    Struct_DetailRandomWeight[] weight = gsonHelper.fromJson(cursor.getString(27), Struct_DetailRandomWeight[].class);
                    if (weight != null) tempI.detailRandomWeight = new ArrayList<>(Arrays.asList(weight));

                    Struct_TagTracking[] tracking = gsonHelper.fromJson(cursor.getString(28), Struct_TagTracking[].class);
                    if (tracking != null) tempI.itemLinesTracking = new ArrayList<>(Arrays.asList(tracking));

                    Struct_CustomFieldGroup[] cf1 = gsonHelper.fromJson(cursor.getString(29), Struct_CustomFieldGroup[].class);
                    if (cf1 != null) tempI.customFieldGroup1 = new ArrayList<>(Arrays.asList(cf1));

                    tempI.isPicking = cursor.getInt(30) == 1;
                    tempI.upcCode = cursor.getString(31);

                    arrayItems.add(tempI);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return arrayItems;
    }

    public void deletePickTicketInProgress() {
        DBObject.beginTransaction();
        // Both tables are cleared in one transaction, so every in-progress ticket and all its
        // items are removed together, not one ticket at a time.
        DBObject.execSQL("DELETE from cHeaderPickTicket");
        DBObject.execSQL("DELETE from cDetailPickTicket");
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }
    //endregion

    //region Tracking
    public void insertTrackingTypes(ArrayList<Struct_TagTracking_Type> trackTypes) {
        DBObject.beginTransaction();
        // INSERT OR REPLACE overwrites any row that collides on a unique key, so reloading the
        // same type ids refreshes them instead of failing.
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTrackingType " +
                "(cTagTrackingTypeId, Code , Description, Scannable, active, cTagTrackingDataTypeId, Description1)" +
                "VALUES (?,?,?,?,?,?,?)");
        try {
            for (int i = 0; i < trackTypes.size(); i++) {
                Struct_TagTracking_Type type = trackTypes.get(i);
                // Every one of the seven parameters is rebound each pass. Clearing first keeps a
                // skipped bind from reusing the previous row's value.
                statement.clearBindings();
                statement.bindLong(1, type.cTagTrackingTypeId);
                // bindString throws on a null value. The catch then skips the remaining rows,
                // while finally still commits the rows already executed.
                statement.bindString(2, type.code);
                statement.bindString(3, type.description);
                statement.bindLong(4, type.Scannable);
                statement.bindLong(5, type.active ? 1 : 0);
                statement.bindLong(6, type.cTagTrackingDataTypeId);
                statement.bindString(7, type.dataType);
                statement.execute();
            }
        } catch (Exception e) {
            // A failure here stops the batch partway. Because of the finally block, the earlier
            // rows stay committed, so the caller gets no signal of a partial load.
            e.printStackTrace();
        } finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    public void insertTracking(ArrayList<Struct_TagTracking> trackItems) {
        DBObject.beginTransaction();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTracking " +
                "(cTagTrackingXrefId, cTagTrackingId, cItemId, cItemUMId, Qty, cWarehouseId, cWarehouseLocationId, active, Approved, pkId, cTagTypeId) " +
                "VALUES(?,?,?,?,?,?,?,?,?,?,?)");

        try {
            for (int i = 0; i < trackItems.size(); i++) {
                Struct_TagTracking track = trackItems.get(i);
                statement.clearBindings();
                // Column order in the statement text must match these indexes, 1 to 11. Qty is the
                // only REAL binding.
                statement.bindLong(1, track.cTagTrackingXrefId);
                statement.bindLong(2, track.cTagTrackingId);
                statement.bindLong(3, track.cItemId);
                statement.bindLong(4, track.cItemUMId);
                statement.bindDouble(5, track.quantity);
                statement.bindLong(6, track.cWarehouseId);
                statement.bindLong(7, track.cWarehouseLocationId);
                statement.bindLong(8, track.active ? 1 : 0);
                statement.bindLong(9, track.approved ? 1 : 0);
                statement.bindLong(10, track.pkId);
                statement.bindLong(11, track.cTagTypeId);
                statement.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    public void insertTrackingXref(ArrayList<Struct_TagTracking_Xref> trackXrefs) {
        DBObject.beginTransaction();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTrackingXref " +
                "(cTagTrackingId, cTagTrackingTypeId, trackingValue) VALUES(?,?,?)");
        try {
            for (int i = 0; i < trackXrefs.size(); i++) {
                Struct_TagTracking_Xref track = trackXrefs.get(i);
                statement.clearBindings();
                // A duplicate key within the list is replaced in turn, so the last entry with that
                // key wins.
                statement.bindLong(1, track.cTagTrackingID);
                statement.bindLong(2, track.cTagTrackingTypeId);
                statement.bindString(3, track.TrackingValue);
                statement.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    public void insertTrackItems(ArrayList<Struct_TagTracking_Items> trackItems) {
        DBObject.beginTransaction();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTrackingItems " +
                "(cTagTrackingItemId, cTagTrackingTypeId, cItemId, Required, active) VALUES (?,?,?,?,?)");

        try {
            for (int i = 0; i < trackItems.size(); i++) {
                Struct_TagTracking_Items trackItem = trackItems.get(i);
                statement.clearBindings();
                statement.bindLong(1, trackItem.cTagTrackingItemId);
                statement.bindLong(2, trackItem.cTagTrackingTypeId);
                statement.bindLong(3, trackItem.cItemId);
                statement.bindLong(4, trackItem.Required ? 1 : 0);
                statement.bindLong(5, trackItem.active ? 1 : 0);
                statement.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    /**
     * The LEFT JOINs yield one row per tracking-xref pair. Missing unit, location or item data
     * falls back to 'NA' instead of dropping the row.
     */
    public ArrayList<Struct_TagTracking> getTrackingItemByLocationAndItem(int cItemId, int cWarehouseLocationId, int cWarehouseId) {
        ArrayList<Struct_TagTracking> items = new ArrayList<>();
        // Only active tracking with a positive quantity at the given item, location and warehouse
        // is returned. ORDER BY cTagTrackingId keeps the rows of one tracking together.
        String query = String.format(Locale.getDefault(),
                "SELECT     " +
                        "tt.cTagTrackingXrefId,       " +
                        "tt.cTagTrackingId,      " +
                        "tt.cItemId,      " +
                        "tt.cItemUMId,      " +
                        "iFNULL(IFNULL(iu.UnitType,i.ItemType), 'NA') AS unitType,     " +
                        "IFNULL(IFNULL(iu.UnitCode,i.ItemTypeCode), 'NA') AS unitTypeCode,     " +
                        "tt.Qty,      " +
                        "tt.cWarehouseId,      " +
                        "tt.cWarehouseLocationId,     " +
                        "IFNULL(wl.locationCode,'NA') AS locationCode,     " +
                        "ttx.TrackingValue,     " +
                        "ttx.cTagTrackingTypeId,     " +
                        "ttt.Code,     " +
                        "ttt.Description,     " +
                        "ttt.cTagTrackingDataTypeId,     " +
                        "ttt.Description1     " +
                        "FROM cTagTracking AS tt      " +
                        "LEFT OUTER JOIN cTagTrackingXref ttx ON (tt.cTagTrackingId = ttx.cTagTrackingId)     " +
                        "LEFT OUTER JOIN cTagTrackingType ttt ON (ttx.cTagTrackingTypeId = ttt.cTagTrackingTypeId)     " +
                        "LEFT OUTER JOIN citemum iu ON (tt.cItemUMId = iu.cItemUMId)     " +
                        "LEFT OUTER JOIN cWareHouseLocation wl ON (tt.cWarehouseLocationId = wl.warehouseLocationId)     " +
                        "LEFT OUTER JOIN citem i ON (tt.cItemId = i.cItemId)     " +
                        "WHERE tt.cItemId = %d AND tt.cWarehouseLocationId = %d AND tt.cWarehouseId = %d AND tt.qty > 0 AND tt.active = 1    " +
                        "ORDER BY tt.cTagTrackingId;", cItemId, cWarehouseLocationId, cWarehouseId);

        System.out.println("QUERY TRACKING BY LOCATION   " + query);

        // beginTransaction takes an exclusive lock, so writers on other threads wait until this
        // read finishes.
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_TagTracking track = new Struct_TagTracking();
                    track.cTagTrackingXrefId = cursor.getInt(0);
                    // Rows sharing a cTagTrackingXrefId are merged into the tracking already in the list
                    boolean isItemTracking = false;
                    // Linear search over the tracking entries built so far. With n distinct
                    // trackings this costs O(n²) comparisons, which matters only for large result
                    // sets.
                    for (Struct_TagTracking trackTracking : items) {
                        isItemTracking = trackTracking.cTagTrackingXrefId == track.cTagTrackingXrefId;
                        if (isItemTracking) {
                            track = trackTracking;
                            break;
                        }
                    }
                    // Only the first row of each tracking fills its header fields. Later rows with
                    // the same cTagTrackingXrefId only add type values.
                    if (!isItemTracking) {
                        track.cTagTrackingId = cursor.getInt(1);
                        track.cItemId = cursor.getInt(2);
                        track.cItemUMId = cursor.getInt(3);
                        track.unitType = cursor.getString(4);
                        track.unitTypeCode = cursor.getString(5);
                        track.quantity = cursor.getDouble(6);
                        track.cWarehouseId = cursor.getInt(7);
                        track.cWarehouseLocationId = cursor.getInt(8);
                        track.cWarehouseLocation = cursor.getString(9);
                        items.add(track);
                    }
                    // Column 11 is checked before column 10 is read, so a value is only attached
                    // when a type row joined.
                    int cTagTrackingTypeId = cursor.getInt(11);
                    // An xref-less tracking row reads a NULL type id as 0. The tracking is still
                    // listed, with no tracking values.
                    if (cTagTrackingTypeId > 0) {
                        Struct_TagTracking_Type type = new Struct_TagTracking_Type();
                        type.cTagTrackingTypeId = cTagTrackingTypeId;
                        type.trackingValue = cursor.getString(10);
                        type.code = cursor.getString(12);
                        type.description = cursor.getString(13);
                        type.cTagTrackingDataTypeId = cursor.getInt(14);
                        type.dataType = cursor.getString(15);
                        track.trackingValues.add(type);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return items;
    }
    //endregion
}
