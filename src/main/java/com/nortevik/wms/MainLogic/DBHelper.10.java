package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import com.nortevik.wms.model.ItemStorage;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Local SQLite access for warehouse screens: item lists for moves, physical counts and pick
 * tickets, plus bulk upserts of unit-of-measure, cross-reference and vendor rows.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * One static handle is shared by every instance, and it must be open before any method here
     * runs.
     */
    private static SQLiteDatabase DBObject;

//WAREHOUSE MOVE
    public ArrayList<Struct_Item> getItemsForNewMoveInventory(int fromWarehouseId, int toCWarehouseId){
        // Returns one row per active, inventory-kept item that has stock at active locations of
        // the source warehouse, along with what it already holds in the destination. Every item
        // starts with isNew false and newQty 0.
        ArrayList<Struct_Item> resultList = new ArrayList<>();

        // The three %d slots take, in order, the source warehouse (subquery B), the destination
        // warehouse (subquery C) and a fixed 0 for physicalHeaderId, so the cPhysicalDetail branch
        // only matches detail rows under header 0. B sums only source rows at active locations.
        // Rows with no matching location have a null wl.active and drop out. C has no active
        // filter. Both sums count negative quantities as 0, so rows of -3 and 5 give 5. B and C
        // each use a single min(), so SQLite takes their bare binLocation and cWarehouseLocationId
        // from the row with the smallest location id. Any literal percent sign added to this SQL
        // must be written as %% or the format call throws.
        String _query = String.format(Locale.getDefault(),"SELECT " +
                "    A.cItemId, " +
                "    A.itemCategoryId, " +
                "    A.code, " +
                "    A.name, " +
                "    A.upcCode, " +
                "    A.categoryPath, " +
                "    A.category, " +
                "    A.inStock, " +
                "    A.parentId, " +
                "    A.imageName, " +
                "    A.unitWeight, " +
                "    A.grossWeight, " +
                "    A.packSize, " +
                "    B.cWarehouseId, " +
                "    B.cWarehouseLocationId, " +
                "    ifNull(B.binLocation, 'NA'), " +
                "    B.quantity AS quantityAvailable, " +
                "    B.quantityUnits AS quantityUnitsAvailable, " +
                "    ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo, " +
                "    ifNull(C.binLocation, 'NA'), " +
                "    ifNull(C.quantityTo, 0) AS quantityTo, " +
                "    ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo, " +
                "    A.ItemType, " +
                "    A.ItemTypeCode, " +
                "    A.ItemStorage, " +
                "    a1.mUPCCode, " +
                "    b1.mVendorId " +
                "FROM " +
                "    cItem A  " +
                "    LEFT OUTER JOIN ( " +
                "            SELECT " +
                "                wi.cItemId, " +
                "                wi.cWarehouseId, " +
                "                wi.binLocation,  " +
                "                wi.cWarehouseLocationId, " +
                "                wl.active, " +
                "                min(wi.cWarehouseLocationId) as cWarehouseLocationIdTo, " +
                "                sum(CASE WHEN wi.quantity >= 0 THEN wi.quantity  ELSE 0 END) as quantity, " +
                "                sum(CASE WHEN wi.quantityUnits >= 0 THEN wi.quantityUnits  ELSE 0 END) as quantityUnits " +
                "            FROM " +
                "                warehouseItems AS wi " +
                "            LEFT OUTER JOIN cWarehouseLocation AS wl ON (wi.cWarehouseLocationId = wl.warehouseLocationId) " +
                "            WHERE " +
                "                wi.cWarehouseId = %d AND wl.active = 1 " +
                "            GROUP BY " +
                "                wi.cItemId " +
                "        ) AS B ON A.cItemId = B.cItemId " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            cItemId, " +
                "            binLocation,  " +
                "            min(cWarehouseLocationId) as cWarehouseLocationIdTo, " +
                "            sum(CASE WHEN quantity >= 0 THEN quantity  ELSE 0 END) as quantityTo, " +
                "            sum(CASE WHEN quantityUnits >= 0 THEN quantityUnits  ELSE 0 END) as quantityUnitsTo " +
                "        FROM " +
                "            warehouseItems " +
                "        WHERE " +
                "            cWarehouseId = %d " +
                "        GROUP BY " +
                "            cItemId " +
                "    ) AS C ON A.cItemId = C.cItemId " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            a.citemid, " +
                "            Group_concat(a.upccode) AS mUPCCode " +
                "        FROM  (SELECT DISTINCT mu.citemid, mu.upccode FROM citemupc mu WHERE mu.active = 1 ) AS a " +
                "        GROUP BY a.citemid " +
                "    ) a1 ON a1.citemid = a.citemid " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            b.cItemId, " +
                "            Group_concat(b.cAccountId) AS mVendorId " +
                "        FROM " +
                "            ( " +
                "                SELECT " +
                "                    DISTINCT civ.citemid, " +
                "                    civ.cAccountId " +
                "                FROM " +
                "                    cItemVendor civ " +
                "                WHERE " +
                "                    civ.active = 1 " +
                "            ) AS b " +
                "        GROUP BY " +
                "            b.citemid " +
                "    ) b1 ON b1.citemid = a.citemid " +
                "WHERE " +
                "    A.active = 1 " +
                " AND A.keepInventory = 1 " +
                "    AND ( " +
                "            B.quantity > 0 " +
                "            OR B.quantityUnits > 0 " +
                "            OR a.cItemId IN ( " +
                "                SELECT " +
                "                    cItemId " +
                "                FROM " +
                "                    cPhysicalDetail " +
                "                WHERE " +
                "                    physicalHeaderId = %d " +
                "                    AND cItemId = A.cItemId " +
                "                GROUP BY " +
                "                    cItemId " +
                "            ) " +
                "        )",fromWarehouseId, toCWarehouseId,0);

        System.out.println("MAIN QUERY   "+_query);
        // The read runs inside an exclusive transaction. Once the cursor is open, finally marks it
        // successful and ends it, even if reading a row throws. This method's own statements only
        // read.
        DBObject.beginTransaction();
        Cursor cursor = null;
        System.out.println(_query);
        cursor = DBObject.rawQuery(_query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Item _item = new Struct_Item();
                    _item.itemId = cursor.getInt(0);
                    _item.itemGroupId = cursor.getInt(1);
                    _item.itemCode = cursor.getString(2);
                    _item.itemName = cursor.getString(3);
                    _item.upcCode = cursor.getString(4);
                    _item.categoryPath = cursor.getString(5);
                    _item.itemGroup = cursor.getString(6);
                    _item.inStock = cursor.getInt(7);
                    _item.parentId = cursor.getInt(8);
                    _item.imageName = cursor.getString(9);
                    _item.unitWeight = cursor.getFloat(10);
                    _item.grossWG = cursor.getDouble(11);
                    _item.packSize = cursor.getInt(12);
                    _item.warehouseId= cursor.getInt(13);
                    _item.locationId = cursor.getInt(14);
                    _item.locationCode = cursor.getString(15);
                    _item.quantity =cursor.getFloat(16);
                    _item.quantityUnits =cursor.getFloat(17);
                    _item.cWarehouseLocationIdTo = cursor.getInt(18);
                    _item.cWarehouseLocationCodeTo = cursor.getString(19);
                    _item.quantityTo = cursor.getFloat(20);
                    _item.quantityUnitsTo = cursor.getFloat(21);
                    _item.itemType = cursor.getString(22);
                    _item.unitTypeCode = cursor.getString(23);
                    _item.itemStorage = cursor.getString(24);

                    // Both columns come from group_concat over DISTINCT values, so entries are
                    // comma-joined without repeats. They are null when the item has no active UPC
                    // or vendor rows, and then the list field is left untouched. For example,
                    // "111,222" splits into ["111","222"].
                    String temp = cursor.getString(25);
                    String temp2 = cursor.getString(26);
                    if(temp != null && !temp.isEmpty()){
                        String []arrUPCCode = temp.split(",");
                        _item.upcCodes = new ArrayList<>(Arrays.asList(arrUPCCode));
                    }
                    if(temp2 != null && !temp2.isEmpty()){
                        String []arrVendorId = temp2.split(",");
                        _item.vendorIds = new ArrayList<>(Arrays.asList(arrVendorId));
                    }

                    _item.isNew = false;
                    _item.newQty = 0d;
                    _item.cManualInventoryStatusId = 5;
                    // Each row runs three more lookups, all inside the transaction opened above,
                    // until the whole list is built. Tracking lines are read from the source
                    // warehouse.
                    _item.umList = getUmListByItem(_item);
                    _item.tagTrackingTypes = getTagsTrackingTypeByItemId(_item.itemId);
                    _item.cTagTracking = getTrackingLinesForItem(_item, fromWarehouseId);
                    resultList.add(_item);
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

        return resultList;
    }

//PHYSICALS
    //Get List for add physical items
    public ArrayList<Struct_Catalog_Object> getItemsForPhysicalInventory(int warehouseId, Struct_WHLocation whLocation, int physHeaderId){
        ArrayList<Struct_Catalog_Object> myItems = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        String appendQuery = "";
        // A positive physHeaderId inner-joins cPhysicalDetail, keeping only items listed on that
        // count. A value of 0 or below keeps every active, inventory-kept item.
        if(physHeaderId > 0){
            appendQuery = " INNER JOIN (SELECT citemid FROM cPhysicalDetail WHERE physicalHeaderId = "+physHeaderId+") pd ON pd.citemid = a1.citemid ";
        }

        // a1 has exactly 27 columns (indexes 0 to 26), so the joined columns start at 27. Every
        // cursor index below depends on this order, and adding a field to a1 shifts all of them.
        // GROUP BY a1.citemid collapses the location and unit-of-measure joins to one row per
        // item. An item kept at several locations or with several units therefore shows one
        // location's quantity and one unit. Items with a null binlocval sort ahead of the rest.
        sb.append("SELECT a1.*, ");
        sb.append("       Ifnull(wi.cwarehouselocationid, 0) AS cWarehouseLocationId, ");
        sb.append("       Ifnull(wi.quantity, 0)             AS quantity1, ");
        sb.append("       Ifnull(wi.quantityunits, 0)        AS quantityunits1, ");
        sb.append("       Ifnull(wi.binlocation, wi.locationCode)    AS binlocval, ");
        sb.append("       wi.israndomw, ");
        sb.append("       au.mupccode, ");
        sb.append("       b1.mvendorid, ");
        sb.append("       cu.cItemUMId, ");
        sb.append("       cu.UnitCode, ");
        sb.append("       cu.UnitType ");
        sb.append("FROM   (SELECT a.citemid, ");
        sb.append("               a.itemcategoryid, ");
        sb.append("               a.code, ");
        sb.append("               a.NAME, ");
        sb.append("               a.upccode, ");
        sb.append("               a.upccode2, ");
        sb.append("               a.upccode3, ");
        sb.append("               a.categorypath, ");
        sb.append("               a.category, ");
        sb.append("               a.listprice, ");
        sb.append("               a.msrp, ");
        sb.append("               a.instock, ");
        sb.append("               a.parentid, ");
        sb.append("               a.imagename, ");
        sb.append("               a.unitweight, ");
        sb.append("               a.grossweight, ");
        sb.append("               a.haslot, ");
        sb.append("               a.hasserial, ");
        sb.append("               a.packsize, ");
        sb.append("               a.itemtype, ");
        sb.append("               a.itemtypecode, ");
        sb.append("               a.itemstorage, ");
        sb.append("               a.active, ");
        sb.append("               a.customField1, ");
        sb.append("               a.customField2, ");
        sb.append("               a.customField3, ");
        sb.append("               a.customField4 ");
        sb.append("        FROM   citem A ");
        sb.append("        WHERE  a.active = 1 AND a.keepInventory = 1) AS a1 ");
        sb.append(appendQuery);
        sb.append("       LEFT OUTER JOIN (SELECT whi.*, whl.locationCode AS locationCode ");
        sb.append("                        FROM   warehouseitems whi ");
        sb.append("                        LEFT OUTER JOIN cwarehouselocation whl ON whi.cWarehouseLocationId = whl.warehouseLocationId ");
        sb.append("                        WHERE  whi.cwarehouseid = %d AND whl.active = 1 ");
        sb.append("                        ORDER  BY whi.quantity DESC) wi ");
        sb.append("                    ON wi.citemid = a1.citemid ");
        sb.append("       LEFT OUTER JOIN cItemUMXref cux ON (a1.cItemId = cux.cItemId) ");
        sb.append("       LEFT OUTER JOIN cItemUM cu ON (cux.cItemUMId = cu.cItemUMId) ");
        sb.append("       LEFT OUTER JOIN (SELECT a.citemid, ");
        sb.append("                               Group_concat(a.upccode) AS mupccode ");
        sb.append("                        FROM   (SELECT DISTINCT mu.citemid, ");
        sb.append("                                                TRIM(Ifnull(mu.upccode, '')) AS upccode ");
        sb.append("                                FROM   citemupc mu ");
        sb.append("                                WHERE  mu.active = 1) AS a ");
        sb.append("                        GROUP  BY a.citemid) au ");
        sb.append("                    ON au.citemid = a1.citemid ");
        sb.append("       LEFT OUTER JOIN (SELECT b.citemid, ");
        sb.append("                               Group_concat(b.caccountid) AS mvendorid ");
        sb.append("                        FROM   (SELECT DISTINCT civ.citemid, ");
        sb.append("                                                civ.caccountid ");
        sb.append("                                FROM   citemvendor civ ");
        sb.append("                                WHERE  civ.active = 1) AS b ");
        sb.append("                        GROUP  BY b.citemid) b1 ");
        sb.append("                    ON b1.citemid = a1.citemid ");
        sb.append("GROUP  BY a1.citemid ");
        sb.append("ORDER  BY binlocval ");

        DBObject.beginTransaction();
        Cursor cursor = null;
        // The only placeholder is the warehouse id inside wi, because the header id is already
        // concatenated into appendQuery. The SQL text must not gain a stray percent sign.
        String _query = String.format(Locale.getDefault(),sb.toString(), warehouseId);
        System.out.println(_query);
        cursor = DBObject.rawQuery(_query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object MyItem = new Struct_Catalog_Object();
                    MyItem.itemId = cursor.getInt(0);
                    MyItem.itemCategoryId = cursor.getInt(1);
                    MyItem.code = cursor.getString(2);
                    MyItem.name = cursor.getString(3);
                    MyItem.upcCode = cursor.getString(4);
                    MyItem.upcCode2 = cursor.getString(5);
                    MyItem.upcCode3 = cursor.getString(6);
                    MyItem.categoryPath = cursor.getString(7);
                    MyItem.categoryName = cursor.getString(8);
                    MyItem.listPrice = cursor.getDouble(9);
                    MyItem.msrp = cursor.getDouble(10);
                    MyItem.inStock = cursor.getInt(11);
                    MyItem.parentId = cursor.getInt(12);
                    MyItem.imageName = cursor.getString(13);
                    MyItem.unitWG = cursor.getDouble(14);
                    MyItem.grossWG = cursor.getDouble(15);
                    MyItem.hasLot = cursor.getInt(16);
                    MyItem.hasSerial = cursor.getInt(17);
                    MyItem.packSize = cursor.getInt(18);
                    MyItem.ItemType = cursor.getString(19);
                    MyItem.ItemTypeCode = cursor.getString(20);
                    MyItem.ItemStorage = cursor.getString(21);
                    MyItem.active = cursor.getInt(22);
                    MyItem.customFields = new ArrayList<>();
                    MyItem.customFields.add(storeCustomField(cursor.getString(23)));
                    MyItem.customFields.add(storeCustomField(cursor.getString(24)));
                    MyItem.customFields.add(storeCustomField(cursor.getString(25)));
                    MyItem.customFields.add(storeCustomField(cursor.getString(26)));

                    MyItem.cWarehouseLocationId = cursor.getInt(27);
                    MyItem.quantity = cursor.getFloat(28);
                    MyItem.quantityUnits = cursor.getFloat(29);

                    // binlocval falls back from the row's binLocation to its location's code. "NA"
                    // appears only when the item has no active location row in this warehouse or
                    // both values are null.
                    MyItem.binLocation = (cursor.getString(30) != null) ? cursor.getString(30) : "NA";
                    MyItem.isRandomWeight = cursor.getInt(31);

                    // UPC codes are trimmed and nulls become '', so a blank code leaves an empty
                    // entry in the list: ",555" becomes ["", "555"].
                    String temp = cursor.getString(32);
                    String temp2 = cursor.getString(33);
                    if(temp != null && !temp.isEmpty()){
                        String []arrUPCCode = temp.split(",");
                        MyItem.upcCodes = new ArrayList<>(Arrays.asList(arrUPCCode));
                    }
                    if(temp2 != null && !temp2.isEmpty()){
                        String []arrVendorId = temp2.split(",");
                        MyItem.vendorIds = new ArrayList<>(Arrays.asList(arrVendorId));
                    }

                    //unit-of-measure code and type override the item's own when present
                    String originalItemTypeCode = cursor.getString(35);
                    if(originalItemTypeCode != null) MyItem.ItemTypeCode = originalItemTypeCode;
                    String originalItemType = cursor.getString(36);
                    if(originalItemType != null) MyItem.ItemType = originalItemType;

                    // When the item has no stock row (location id 0) and a location was passed in,
                    // the item is placed there and its bin takes that location's code instead of
                    // "NA".
                    if(whLocation != null && MyItem.cWarehouseLocationId == 0){
                        MyItem.cWarehouseLocationId = whLocation.warehouseLocationId;
                        MyItem.binLocation = whLocation.code;
                    }
                    MyItem.isNew = 0;
                    MyItem.onSale = 0;
                    MyItem.orderQty = 0f;
                    MyItem.cManualInventoryStatusId = 5;
                    myItems.add(MyItem);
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

        return myItems;
    }

//OUTBOUND
    public ArrayList<Struct_Item> getItemsForAddPickTicket(int warehouseId) {
        ArrayList<Struct_Item> resultList = new ArrayList<>();

        // Only items with at least one warehouseItems row at an active location of this warehouse
        // pass the WHERE, because an item with no row has a null wl.active. GROUP BY a.cItemId
        // keeps one such row per item, so quantity and bin come from a single location.
        String _query = String.format(Locale.getDefault(),"SELECT   a.citemid, " +
                "                a.itemcategoryid, " +
                "                a.code, " +
                "                a.NAME, " +
                "                a.upccode, " +
                "                a.upccode2, " +
                "                a.upccode3, " +
                "                a.categorypath, " +
                "                a.category, " +
                "                a.listprice, " +
                "                a.msrp, " +
                "                a.instock, " +
                "                a.parentid, " +
                "                a.imagename, " +
                "                a.unitweight, " +
                "                a.grossweight, " +
                "                a.haslot, " +
                "                a.hasserial, " +
                "                a.packsize, " +
                "                b.cwarehouseid, " +
                "                Ifnull(b.quantity, 0)             AS quantity1, " +
                "                Ifnull(b.quantityunits, 0)        AS quantityunits1, " +
                "                Ifnull(b.binlocation, wl.code)    AS binlocval, " +
                "                Ifnull(b.cwarehouselocationid, wl.warehouselocationid) AS cwarehouselocationid, ( " +
                "                CASE WHEN b.cwarehouselocationid IS NULL THEN 0 ELSE 1 END) AS isonwarehouse, " +
                "                b.israndomw, " +
                "                a.itemtype, " +
                "                a.itemtypecode, " +
                "                a.itemstorage, " +
                "                a1.mUPCCode" +
                " FROM      citem A LEFT OUTER JOIN (Select * FROM warehouseItems WHERE cWarehouseId = %d) AS B ON" +
                "           a.citemid = b.citemid" +
                " LEFT OUTER JOIN cwarehouselocation AS wl" +
                "  ON (b.cWarehouseLocationId = wl.warehouseLocationId)" +
                " LEFT OUTER JOIN (SELECT a.citemid," +
                "   Group_concat(a.upccode) AS mUPCCode" +
                "  FROM" +
                "  (SELECT DISTINCT mu.citemid, mu.upccode FROM" +
                "   citemupc mu WHERE  mu.active = 1" +
                ") AS a" +
                "  GROUP  BY a.citemid) a1" +
                " ON a1.citemid = a.citemid " +
                " WHERE    a.active = 1 AND  a.keepinventory = 1 AND wl.active = 1 " +
                "GROUP BY a.cItemId",warehouseId);

        DBObject.beginTransaction();
        Cursor cursor = null;
        System.out.println(_query);
        cursor = DBObject.rawQuery(_query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Item _item = new Struct_Item();
                    // On-hand adds quantity and quantityUnits as plain numbers without applying
                    // packSize: 4 and 2 give 6.
                    _item.qtyOnHand = cursor.getDouble(20) + cursor.getDouble(21);
                    _item.qtyPicked = 0.0;
                    _item.itemName = cursor.getString(3);
                    _item.upcCode = cursor.getString(4);
                    _item.itemCode = cursor.getString(2);
                    _item.itemId = cursor.getInt(0);
                    _item.packSize = cursor.getInt(18);
                    _item.unitTypeCode = cursor.getString(27);
                    _item.itemStorage = cursor.getString(28);
                    _item.isPicking = false;
                    _item.qtyRequired = 0.0;
                    _item.isRandomWeight = cursor.getInt(25) == 1;

                    String locationCode = cursor.getString(22);
                    _item.locationCode = (locationCode != null) ? locationCode : "NA";
                    _item.locationId = cursor.getInt(23);
                    _item.imageName = cursor.getString(13);
                    _item.pickLocation = "";
                    // Display label: unit code "EA" with packSize 12 gives "EA [12]", and a null
                    // code prints as "null [12]".
                    _item.unitTypeFormat = String.format(Locale.getDefault(),"%s [%d]",  _item.unitTypeCode, _item.packSize);
                    String temp = cursor.getString(29);
                    if(temp != null && !temp.isEmpty()){
                        String []arrUPCCode = temp.split(",");
                        _item.upcCodes = new ArrayList<>(Arrays.asList(arrUPCCode));
                    }
                    resultList.add(_item);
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

        return resultList;
    }

//UPDATE cItemUM
    public void insertOrReplaceItemUMs(ArrayList<Struct_UM> umListLoop) {
        // Upsert per record: update by id first and insert only when no row matched, so an
        // existing row keeps any columns not listed here. All records commit together, and an
        // empty list commits an empty transaction. A repeated id in the list ends with the later
        // record's values.
        DBObject.beginTransaction();
        int umLength = umListLoop.size();
        for (int _i = 0; _i < umLength; _i++) {
            Struct_UM umItem = umListLoop.get(_i);
            ContentValues values = new ContentValues();

            values.put("cItemUMId", umItem.cItemUMId);
            values.put("Active", umItem.active);
            values.put("cUnitTypeId", umItem.cUnitTypeId);
            values.put("Ratio", umItem.ratio);
            values.put("UnitType", umItem.unitType);
            values.put("UnitCode", umItem.code);

            String[] where = {values.getAsString("cItemUMId")};

            // The id is bound as text, so 42 becomes "42".
            int affectedRows = DBObject.update("cItemUM", values, "cItemUMId = ?", where);
            if (affectedRows == 0) {
                // insert returns -1 instead of throwing on a constraint failure, and the loop
                // moves on to the next record.
                DBObject.insert("cItemUM", "cItemUMId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //UPDATE cItemUMXref
    public void insertOrReplaceItemUMXrefs(ArrayList<Struct_ItemUMXref> umXrefListLoop) {
        // Same update-then-insert pattern as insertOrReplaceItemUMs, keyed on cItemUMXrefId, all
        // in one transaction.
        DBObject.beginTransaction();
        int umXrefLength = umXrefListLoop.size();
        for (int _i = 0; _i < umXrefLength; _i++) {
            Struct_ItemUMXref umXrefItem = umXrefListLoop.get(_i);
            ContentValues values = new ContentValues();

            values.put("cItemUMXrefId", umXrefItem.cItemUMXrefId);
            values.put("cItemUMId", umXrefItem.cItemUMId);
            values.put("cItemId", umXrefItem.cItemId);
            values.put("ListPrice", umXrefItem.listPrice);
            values.put("MSRP", umXrefItem.MSRP);
            values.put("MinPrice", umXrefItem.minPrice);
            values.put("GrossWeight", umXrefItem.grossWeight);
            values.put("Active", umXrefItem.active);

            String[] where = {values.getAsString("cItemUMXrefId")};

            int affectedRows = DBObject.update("cItemUMXref", values, "cItemUMXrefId = ?", where);
            if (affectedRows == 0) {
                DBObject.insert("cItemUMXref", "cItemUMXrefId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //UPDATE cVendor
    public void insertVendors(ArrayList<Struct_Vendor> listLoop){
        // Unlike beginTransaction, this does not take an exclusive lock. One compiled statement is
        // reused for every vendor.
        DBObject.beginTransactionNonExclusive();
        // A row that conflicts on a unique or primary key is deleted and reinserted, so any
        // cVendor columns not listed here fall back to their defaults.
        SQLiteStatement stmt = DBObject.compileStatement( "INSERT OR REPLACE INTO cVendor(cAccountId, company) VALUES (?, ?)");
        int tamanioList = listLoop.size();

        for (int i = 0; i < tamanioList; i++) {
            Struct_Vendor vendor = listLoop.get(i);
            try {
                stmt.bindLong(1,vendor.cAccountId);
                // bindString throws on a null company. The catch logs it and skips that vendor,
                // and the rest of the batch still commits.
                stmt.bindString(2, vendor.company);
                stmt.execute();
                stmt.clearBindings();
            }catch (Exception ex){
                System.out.println("ERROR INSERT Vendors " + ex);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //UPDATE cItemVendor
    public void insertOrReplaceItemVendors(ArrayList<Struct_ItemVendor> vendorListLoop) {
        // Same update-then-insert pattern, keyed on cItemVendorId, all in one transaction.
        DBObject.beginTransaction();
        int vendorLength = vendorListLoop.size();
        for (int _i = 0; _i < vendorLength; _i++) {
            Struct_ItemVendor vendorItem = vendorListLoop.get(_i);
            ContentValues values = new ContentValues();

            values.put("cItemVendorId", vendorItem.cItemVendorId);
            values.put("cItemId", vendorItem.cItemId);
            values.put("cAccountId", vendorItem.cAccountId);
            values.put("vendorCode", vendorItem.vendorCode);
            values.put("costPrice", vendorItem.costPrice);
            values.put("minOrderAmt", vendorItem.minOrderAmt);
            values.put("active", vendorItem.active);

            String[] where = {values.getAsString("cItemVendorId")};
            int affectedRows = DBObject.update("cItemVendor", values, "cItemVendorId = ?", where);
            if (affectedRows == 0) {
                DBObject.insert("cItemVendor", "cItemVendorId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }
}
