package com.nortevik.wms.MainLogic;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_WHLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Read-only lookups for warehouse locations, pending physical counts and inventory items. Every
 * method opens a transaction on the shared handle and always marks it successful in finally, so a
 * query that fails partway still commits and ends.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Shared by all instances and dereferenced without a null check, so it must be opened before
     * any method here is called.
     */
    private static SQLiteDatabase DBObject = null;

    public int getWarehouseLocByCode(String codeLoc) {
        // The code is bound as a parameter; a null code is looked up as the text "null"
        String sql = "SELECT ifnull (( SELECT WL.warehouseLocationId from cWareHouseLocation WL where WL.code = ? LIMIT 1), -1) as warehouseLocationId";
        DBObject.beginTransaction();
        // Also the result if the cursor comes back empty.
        int getWarehouseLocId = -1;
        Cursor cursor = DBObject.rawQuery(sql, new String[]{String.valueOf(codeLoc)});
        try {
            if (cursor.moveToFirst()) {
                getWarehouseLocId = cursor.getInt(0);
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

        return getWarehouseLocId;
    }

    public Struct_WHLocation getLocationById(int locationId) {
        // Returned as constructed when nothing matches, so callers get default field values rather
        // than null.
        Struct_WHLocation result = new Struct_WHLocation();
        String sql = String.format(Locale.getDefault(),
                "SELECT warehouseLocationId, warehouseId ,warehouseLocationTypeId ,warehouseStagingTypeId ,active ,code ,name FROM cWareHouseLocation WHERE warehouseLocationTypeId = 1 AND active = 1 AND warehouseLocationId = %d",
                locationId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                result.setWarehouseLocationId(cursor.getInt(0));
                result.setWarehouseId(cursor.getInt(1));
                result.setWarehouseLocationTypeId(cursor.getInt(2));
                result.setWarehouseStagingTypeId(cursor.getInt(3));
                result.setActiveSync(cursor.getInt(4));
                result.setCode(cursor.getString(5));
                result.setName(cursor.getString(6));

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
        return result;
    }

    public int getCountTransactionsPending(){
        DBObject.beginTransaction();
        int countTo = 0;
        // Pending means header status 1 or 2.
        String sql = "SELECT COUNT(*) as countTransactions FROM cPhysicalHeader WHERE statusOrderId in (1,2)";
        Cursor cursor = DBObject.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                countTo = cursor.getInt(0);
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

        return countTo;
    }

    public int getCountLocationByWarehouseItem(int warehouseId, int itemId, int thPhysicalHeaderId) {
        DBObject.beginTransaction();
        int totalLocations = 0;
        // Counts locations in the warehouse that hold no stock row for the item and are not
        // already used by a detail line of this header. warehouseId fills two placeholders and
        // itemId two. The ORDER BY does not change the count.
        String sql = String.format(Locale.getDefault(),"SELECT COUNT(*) FROM cWareHouseLocation WHERE warehouseId = %d AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM warehouseItems where cItemId = %d AND cWarehouseId = %d) AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where cItemId = %d AND physicalHeaderId = %d) ORDER by code;",warehouseId,itemId,warehouseId,itemId,thPhysicalHeaderId);
        Cursor cursor = DBObject.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                totalLocations = cursor.getInt(0);
            }

        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return totalLocations;
    }

    public float getOrderQtyByItem(int thPhysicalHeaderId, int itemId) {
        DBObject.beginTransaction();
        float totalQty = 0.0f;
        // Adds cases and units per line. For example, lines (3 + 2) and (1 + 0) give 6.0. GROUP BY
        // yields no row when the header has no lines for the item, so 0.0 is returned.
        String sql = String.format(Locale.getDefault(), "SELECT SUM(A.quantity + A.quantityUnits) FROM cPhysicalDetail A WHERE A.physicalHeaderId = %d AND A.cItemId = %d GROUP BY cItemId", thPhysicalHeaderId, itemId);
        Cursor cursor = DBObject.rawQuery(sql, null);
        try{
            if (cursor.moveToFirst()){
                totalQty = cursor.getFloat(0);
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return totalQty;
    }

    public ArrayList<Struct_Item> getItemsForNewPhysicalInventory(
            int warehouseID) {
        String strQryModule = (String.format(Locale.getDefault(),
                "SELECT          a.citemid,                 a.itemcategoryid,                 a.code,                 a.NAME,                 a.upccode,                 a.categorypath,                 a.category,                 a.instock,                 a.parentid,                 a.imagename,                 a.unitweight,                 a.grossweight,                 a.packsize,                 b.cwarehouseid,                 Ifnull(b.quantity, 0)                                                                  AS quantity1,                 Ifnull(b.quantityunits, 0)                                                             AS quantityunits1,                 Ifnull(b.binlocation, tt.code)                                        AS binlocval,                 Ifnull(b.cwarehouselocationid, tt.warehouselocationid) AS cwarehouselocationid,                 b.israndomw,                 a.itemtype,                 a.itemtypecode,                 a.itemstorage,                 a1.mupccode,                 b1.mvendorid,                 ci.totallocs,                 Ifnull(ci.totalqty, Ifnull(b.quantity, 0)) AS totalinstock FROM            citem A INNER JOIN                 (                                 SELECT          *                                 FROM            warehouseitems     AS witemp                                 LEFT OUTER JOIN cwarehouselocation AS wltemp                                 ON              (                                                                 witemp.cwarehouselocationid = wltemp.warehouselocationid)                                 WHERE           wltemp.active = 1 AND witemp.cWarehouseId = %1$d                                 GROUP BY        citemid) AS B ON              a.citemid = b.citemid LEFT OUTER JOIN                 (                          SELECT   warehouseid,                                   warehouselocationid,                                   code                          FROM     cwarehouselocation                          WHERE    active = 1                          AND      warehouseid = %1$d                          ORDER BY warehouselocationid DESC limit 1) AS tt LEFT OUTER JOIN                 (                          SELECT   a.citemid,                                   Group_concat(a.upccode) AS mupccode                          FROM     (                                                   SELECT DISTINCT mu.citemid,                                                                   mu.upccode                                                   FROM            citemupc mu                                                   WHERE           mu.active = 1) AS a                          GROUP BY a.citemid) a1 ON              a1.citemid = a.citemid LEFT OUTER JOIN                 (                          SELECT   b.citemid,                                   Group_concat(b.caccountid) AS mvendorid                          FROM     (                                                   SELECT DISTINCT civ.citemid,                                                                   civ.caccountid                                                   FROM            citemvendor civ                                                   WHERE           civ.active = 1) AS b                          GROUP BY b.citemid) b1 ON              b1.citemid = a.citemid LEFT OUTER JOIN                 (                                 SELECT          citemid,                                                 Count(*)      AS totallocs,                                                 Sum(quantity) AS totalqty                                 FROM            (                                                        SELECT *                                                        FROM   warehouseitems                                                        WHERE  cwarehouseid = %1$d) B                                 LEFT OUTER JOIN cwarehouselocation C                                 ON              b.cwarehouselocationid = c.warehouselocationid                                 WHERE           c.active = 1                                 GROUP BY        citemid) AS ci ON              ci.citemid = a.citemid where           a.active = 1 AND             a.keepinventory = 1 GROUP BY a.cItemId ORDER BY        a.NAME ASC ", warehouseID));

        ArrayList<Struct_Item> items = new ArrayList<>();

        // Prints the full query on every call.
        System.out.println("QUERY INVENTORY  " + strQryModule);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strQryModule, null);
        try{
            if (cursor.moveToFirst()) {
                do {
                    Struct_Item item = new Struct_Item();
                    // Column indexes follow the SELECT order exactly; adding or moving a selected
                    // column shifts every index after it.
                    item.itemId = cursor.getInt(0);
                    item.itemGroupId = cursor.getInt(1);
                    item.itemCode = cursor.getString(2);
                    item.itemName = cursor.getString(3);
                    item.upcCode = cursor.getString(4);
                    item.categoryPath = cursor.getString(5);
                    item.itemGroup = cursor.getString(6);
                    item.inStock = cursor.getInt(7);
                    item.parentId = cursor.getInt(8);
                    item.imageName = cursor.getString(9);
                    item.unitWeight = cursor.getFloat(10);
                    item.grossWG = cursor.getDouble(11);
                    item.packSize = cursor.getInt(12);

                    item.warehouseId = cursor.getInt(13);
                    item.quantity = cursor.getFloat(14);
                    item.quantityUnits = cursor.getFloat(15);
                    // Null bin codes are shown as "NA".
                    item.locationCode = cursor.getString(16) != null ? cursor.getString(16) : "NA";
                    item.locationId = cursor.getInt(17);
                    // Only the stored value 1 counts as random weight.
                    item.isRandomWeight = cursor.getInt(18) == 1;

                    item.itemType = cursor.getString(19);
                    item.unitTypeCode = cursor.getString(20);
                    item.itemStorage = cursor.getString(21);
                    String unfCodes = cursor.getString(22);
                    String listVendors = cursor.getString(23);
                    // group_concat joins with commas, so splitting on "," restores the list. A
                    // code that itself contains a comma would be split in two. An empty or null
                    // list leaves upcCodes unchanged.
                    if (unfCodes != null && !unfCodes.isEmpty()){
                        item.upcCodes = new ArrayList<>(Arrays.asList(unfCodes.split(",")));
                    }
                    if (listVendors != null && !listVendors.isEmpty()){
                        item.vendorIds = new ArrayList<>(Arrays.asList(listVendors.split(",")));
                    }
                    // A null count reads as 0 here and gives false.
                    item.hasMultiBIN = cursor.getInt(24) > 0;

                    // Falls back to the single B quantity when ci has no total.
                    item.totalInStock = cursor.getFloat(25);
                    item.isNew = false;
                    item.newQty = 0.0;
                    item.cManualInventoryStatusId = 5;
                    // These lookups run once per row while this method's transaction is still
                    // open.
                    item.umList = getUmListByItem(item);
                    item.tagTrackingTypes = getTagsTrackingTypeByItemId(item.itemId);
                    item.itemLinesTracking = getTrackingLinesForItem(item, warehouseID);

                    items.add(item);

                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            // On failure the items read so far are still returned.
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return items;

    }

    public ArrayList<Struct_Item> getItemsExcludedForNewPhysicalInventory(int warehouseId) {
        // Selects active, inventory-kept items with no stock row in an active location of this
        // warehouse. The constant columns pad the row so it uses the same 26 column indexes as
        // getItemsForNewPhysicalInventory. No ORDER BY, so row order is not fixed.
        String strQryModule = (String.format(Locale.getDefault(), "SELECT ci.citemid, ci.itemcategoryid, ci.code, ci.NAME, ci.upccode, ci.categorypath, ci.category, ci.instock, ci.parentid, ci.imagename, ci.unitweight, ci.grossweight, ci.packsize, 0 AS warehouseId, 0 AS quantity1, 0 AS quantityunits1, '' AS binlocval, 0 AS cwarehouselocationid, 'false' AS israndomw, ci.itemtype, ci.itemtypecode, ci.itemstorage, a1.mupccode, b1.mvendorid, 0 AS totallocs, 0 AS totalinstock FROM cItem ci  LEFT OUTER JOIN                 (       SELECT   a.citemid,                                   Group_concat(a.upccode) AS mupccode                          FROM     (                                                   SELECT DISTINCT mu.citemid,                                                                   mu.upccode                                                   FROM            citemupc mu                                                   WHERE           mu.active = 1) AS a                          GROUP BY a.citemid) a1 ON              a1.citemid = ci.citemid LEFT OUTER JOIN                 (       SELECT   b.citemid,                                   Group_concat(b.caccountid) AS mvendorid                          FROM     (                                                   SELECT DISTINCT civ.citemid,                                                                   civ.caccountid                                                   FROM            citemvendor civ                                                   WHERE           civ.active = 1) AS b                          GROUP BY b.citemid) b1 ON              b1.citemid = ci.citemid WHERE ci.active = 1 AND ci.keepInventory = 1 AND ( (SELECT Count(wiTemp.citemid)               FROM   warehouseitems wiTemp               LEFT OUTER JOIN cwarehouselocation wlTemp ON (wiTemp.cWarehouseLocationId = wlTemp.warehouseLocationId)               WHERE  ( wiTemp.citemid = ci.citemid AND wiTemp.cwarehouseid = %d AND wlTemp.active = 1)) = 0 ) GROUP BY ci.cItemId", warehouseId));

        ArrayList<Struct_Item> items = new ArrayList<>();

        System.out.println("QUERY INVENTORY  " + strQryModule);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strQryModule, null);
        try{
            if (cursor.moveToFirst()){
                do{
                    Struct_Item item = new Struct_Item();
                    item.itemId = cursor.getInt(0);
                    item.itemGroupId = cursor.getInt(1);
                    item.itemCode = cursor.getString(2);
                    item.itemName = cursor.getString(3);
                    item.upcCode = cursor.getString(4);
                    item.categoryPath = cursor.getString(5);
                    item.itemGroup = cursor.getString(6);
                    item.inStock = cursor.getInt(7);
                    item.parentId = cursor.getInt(8);
                    item.imageName = cursor.getString(9);
                    item.unitWeight = cursor.getFloat(10);
                    item.grossWG = cursor.getDouble(11);
                    item.packSize = cursor.getInt(12);

                    // Warehouse id, quantities and location id always read 0 here, because the
                    // query selects constants for them.
                    item.warehouseId = cursor.getInt(13);
                    item.quantity = cursor.getFloat(14);
                    item.quantityUnits = cursor.getFloat(15);
                    // binlocval is '' rather than NULL, so these items get an empty code, not
                    // "NA".
                    item.locationCode = cursor.getString(16) != null ? cursor.getString(16) : "NA";
                    item.locationId = cursor.getInt(17);
                    // The text 'false' reads as 0 in SQLite, so this is always false.
                    item.isRandomWeight = cursor.getInt(18) == 1;

                    item.itemType = cursor.getString(19);
                    item.unitTypeCode = cursor.getString(20);
                    item.itemStorage = cursor.getString(21);
                    String unfCodes = cursor.getString(22);
                    String listVendors = cursor.getString(23);
                    if (unfCodes != null && !unfCodes.isEmpty()) {
                        item.upcCodes = new ArrayList<>(Arrays.asList(unfCodes.split(",")));
                    }
                    if (listVendors != null && !listVendors.isEmpty()) {
                        item.vendorIds = new ArrayList<>(Arrays.asList(listVendors.split(",")));
                    }
                    // totallocs is the constant 0, so this is always false.
                    item.hasMultiBIN = cursor.getInt(24) > 0;

                    item.totalInStock = cursor.getFloat(25);
                    item.isNew = false;
                    item.newQty = 0.0;
                    item.cManualInventoryStatusId = 5;
                    item.umList = getUmListByItem(item);
                    // Unlike the stocked-item query, itemLinesTracking is not filled here.
                    item.tagTrackingTypes = getTagsTrackingTypeByItemId(item.itemId);

                    items.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }




}
