package com.nortevik.wms.MainLogic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Reads and writes the local warehouse tables through one shared SQLite handle. Most reads run
 * inside a transaction that is ended before the method returns.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Static, so all instances share one handle. The methods use it without a null check, so it
     * must be open before any of them runs.
     */
    private static SQLiteDatabase DBObject;

    /**
     * Counts only rows with active = 1. count(*) always yields one row, so an empty table gives 0.
     */
    public int getFilesCount(){

        int count = 0;

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery("SELECT count(*) from cFiles where active = 1", null);

        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }

        cursor.close();

        DBObject.setTransactionSuccessful();

        DBObject.endTransaction();

        return count;
    }

    /**
     * Returns the printer logo entry first, followed by every active image file, so the list is
     * never empty even when cFiles has no rows. On a read error the rows read so far are kept and
     * the error is only logged.
     */
    public ArrayList<Struct_cFile> getItemFilesReference(String logoCode){

        ArrayList<Struct_cFile> list = new ArrayList<>();

        // The printer logo always comes first
        Struct_cFile logo = new Struct_cFile();
        logo.setNameFile("printerLogo.jpg");
        // The logo entry gets only a name and a URL, and its ids keep their defaults. logoCode
        // goes into the URL path as given.
        logo.UrlImage = String.format("https://app.warehouse.example/SQRL/site/images/logos/%s/printerLogo.jpg",logoCode);
        list.add(logo);

        // Only image extensions are listed. SQLite's LIKE ignores ASCII case, so "photo.JPG" also
        // matches.
        String query = "SELECT cItemFileXrefId, cFileId, cItemId, isPrimary, nameFile, active, urlImage from cFiles where active = 1 AND (nameFile like '%.jpg' OR nameFile like '%.jpeg' OR nameFile like '%.png');";

        Cursor cursor = DBObject.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {

                do {
                    Struct_cFile cFile = new Struct_cFile();

                    cFile.cItemFileXrefId = cursor.getInt(0);
                    cFile.setcFileId(cursor.getInt(1));
                    cFile.setcItemId(cursor.getInt(2));
                    cFile.setPrimary(cursor.getInt(3));
                    cFile.setNameFile(cursor.getString(4));
                    cFile.setActive(cursor.getInt(5));
                    cFile.UrlImage = cursor.getString(6);

                    list.add(cFile);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {


            Log.d("ContentValues", "Error while trying to get posts from database");

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * property picks the field to save: 1 is the primary UPC, 3 is the second UPC, and 2 is the
     * warehouse location by code. Any exception ends the transaction before it is marked
     * successful, so every statement in this call rolls back. The caller sees nothing beyond the
     * printed message.
     */
    public void updatePropertyForItem(Struct_Item item,int property){

        DBObject.beginTransaction();

        try {

            if (property == 1) {

                String queryItem = "UPDATE cItem SET upcCode = ? WHERE cItemId = ?";

                // Writes the same UPC to the first active cItemUPC row the subquery returns, so it
                // matches cItem.upcCode.
                String queryUPC = "UPDATE cItemUPC SET upcCode = ? WHERE cItemUPCId IN (Select cItemUPCId from cItemUPC where cItemId = ? AND  active = 1 LIMIT 1)";

                DBObject.execSQL(queryItem, new Object[]{item.upcCode, item.itemId});

                DBObject.execSQL(queryUPC, new Object[]{item.upcCode, item.itemId});

            }

            if (property == 3) {

                // OFFSET 1 targets the second active UPC row; when the item has only one, no row
                // is updated.
                String queryUPC = "UPDATE cItemUPC SET upcCode = ? WHERE cItemUPCId IN (Select cItemUPCId from cItemUPC where cItemId = ? AND  active = 1 LIMIT 1 OFFSET 1)";

                DBObject.execSQL(queryUPC, new Object[]{item.upcCode2, item.itemId});


            }

            if (property == 2) {
                String query = "SELECT wl.warehouseLocationId FROM cWareHouseLocation wl WHERE wl.code = ? LIMIT 1";
                // Stays 0 when no location has this code. The item is then saved with location 0
                // while item.locationId keeps its previous value.
                int locationId = 0;

                Cursor cursor = DBObject.rawQuery(query, new String[]{String.valueOf(item.locationCode)});

                if (cursor.moveToFirst()) {

                    locationId = cursor.getInt(0);
                    // Written back so the caller's item carries the resolved id.
                    item.locationId = locationId;
                }

                cursor.close();

                query = String.format(Locale.getDefault(),"UPDATE cItem SET warehouseLocationId = '%d'  WHERE cItemId = %d", locationId,item.itemId);

                DBObject.execSQL(query);

            }



            DBObject.setTransactionSuccessful();
        } catch (Exception ex) {

            System.out.println("ERROR  " + ex.getMessage());

        } finally {

            DBObject.endTransaction();
        }

    }

    /**
     * Returns the access value of the first row with this name, or "" when no row matches.
     */
    public String getUserPermissionForModuleName(String module){

        String value = "";

        String query = "SELECT name, access from cUserSecurity WHERE name = ?";

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, new String[]{String.valueOf(module)});

        if (cursor.moveToFirst()) {

            value = cursor.getString(1);
        }

        cursor.close();

        DBObject.setTransactionSuccessful();

        DBObject.endTransaction();

        return value;
    }

    /**
     * Returns codes of active locations only, in the order SQLite gives them.
     */
    public  ArrayList<String> getAllCodesWarehouseLocations(){

        ArrayList<String> list = new ArrayList<>();

        DBObject.beginTransaction();

        String query = "SELECT code, warehouseLocationId, active from cWareHouseLocation where active = 1";
        Cursor cursor = DBObject.rawQuery(query, null);

        try {

            if (cursor.moveToFirst()) {

                do {

                    String code = cursor.getString(0);

                    list.add(code);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            // Marked successful even after a caught error; the block only reads, so this just
            // closes the transaction.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return list;
    }

    public ArrayList<Struct_WHLocation> getAllWarehouseLocations(){

        ArrayList<Struct_WHLocation> list = new ArrayList<>();

        DBObject.beginTransaction();

        // The select order sets the cursor indexes below: 17 is MinQty and 18 is MaxQty.
        String query = "SELECT warehouseLocationId, warehouseId, warehouseLocationTypeId, warehouseStagingTypeId, active, code, name, displayName,cWarehouseName, stagingTypeName, locationCode, warehouseLocationType, isForSale, isPickable, isReceivable, TransferFrom, TransferTo, MinQty, MaxQty, sortId FROM cWareHouseLocation where active = 1";
        Cursor cursor = DBObject.rawQuery(query, null);

        try {

            if (cursor.moveToFirst()) {
                do {

                    Struct_WHLocation item = new Struct_WHLocation();

                    item.warehouseLocationId = cursor.getInt(0);
                    item.warehouseId = cursor.getInt(1);
                    item.warehouseLocationTypeId = cursor.getInt(2);
                    item.warehouseStagingTypeId = cursor.getInt(3);
                    // Flags are stored as integers, and only exactly 1 reads as true.
                    item.active = cursor.getInt(4) == 1;

                    item.code = cursor.getString(5);
                    item.name = cursor.getString(6);
                    item.displayName = cursor.getString(7);
                    item.cWarehouseName = cursor.getString(8);

                    item.stagingTypeName = cursor.getString(9);
                    // code is set again from locationCode at index 10, replacing the value read
                    // from index 5.
                    item.code = cursor.getString(10);
                    item.warehouseLocationType = cursor.getString(11);
                    item.isForSale = cursor.getInt(12) == 1;
                    item.isPickable = cursor.getInt(13) == 1;
                    item.isReceivable = cursor.getInt(14) == 1;
                    item.transferFrom = cursor.getInt(15) == 1;
                    item.transferTo = cursor.getInt(16) == 1;
                    item.maxQty = cursor.getDouble(18);
                    item.minQty = cursor.getDouble(17);
                    item.sortId = cursor.getInt(19);

                    list.add(item);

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

        return list;
    }

    /**
     * The LEFT JOIN keeps every active location, with quantity 0 where the item has no stock row
     * there. Rows match on both location id and warehouse id. A location with several stock rows
     * for this item appears once per row.
     */
    public ArrayList<Struct_WHLocation> getAllWarehouseLocationsWithStockByItem(int itemId){

        ArrayList<Struct_WHLocation> list = new ArrayList<>();

        String query = String.format(Locale.getDefault(),"SELECT        wl.warehouselocationid,        wl.warehouseid,        wl.warehouselocationtypeid,        wl.warehousestagingtypeid,        wl.active,        wl.code,        wl.NAME,        wl.displayname,        wl.cwarehousename,        wl.stagingtypename,        wl.locationcode,        wl.warehouselocationtype,        wl.isforsale,        wl.ispickable,        wl.isreceivable,        wl.transferfrom,        wl.transferto,        wl.minqty,        wl.maxqty,        wl.sortid,        ifNull(wi.quantity, 0) AS quantity FROM   cwarehouselocation wl LEFT OUTER JOIN warehouseItems wi ON (wl.warehouseLocationId = wi.cWarehouseLocationId AND wl.warehouseId = wi.cWarehouseId AND wi.cItemId = %d) WHERE wl.active = 1",itemId);

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    Struct_WHLocation item = new Struct_WHLocation();

                    item.warehouseLocationId = cursor.getInt(0);
                    item.warehouseId = cursor.getInt(1);
                    item.warehouseLocationTypeId = cursor.getInt(2);
                    item.warehouseStagingTypeId = cursor.getInt(3);
                    item.active = cursor.getInt(4) == 1;

                    item.code = cursor.getString(5);
                    item.name = cursor.getString(6);
                    item.displayName = cursor.getString(7);
                    item.cWarehouseName = cursor.getString(8);

                    item.stagingTypeName = cursor.getString(9);
                    item.code = cursor.getString(10);
                    item.warehouseLocationType = cursor.getString(11);
                    item.isForSale = cursor.getInt(12) == 1;
                    item.isPickable = cursor.getInt(13) == 1;
                    item.isReceivable = cursor.getInt(14) == 1;
                    item.transferFrom = cursor.getInt(15) == 1;
                    item.transferTo = cursor.getInt(16) == 1;
                    item.maxQty = cursor.getDouble(18);
                    item.minQty = cursor.getDouble(17);
                    item.sortId = cursor.getInt(19);
                    // Index 20 is the ifNull quantity, the only column beyond those read in
                    // getAllWarehouseLocations.
                    item.quantity = cursor.getDouble(20);

                    list.add(item);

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

        return list;
    }

    /**
     * Lists active items that keep inventory and have stock in the source warehouse, plus any
     * already in the physical count. Each comes with its source and destination location data. A
     * read error stops the loop, and the items read so far are returned.
     */
    public ArrayList<Struct_Catalog_Object> getItemsForMoveInventory(Struct_cPhysicalHeader physicalHeader, Struct_WHLocation selectWHLocation, Struct_WHLocation selectWHLocation2) {

        ArrayList<Struct_Catalog_Object> list = new ArrayList<>();

        // Placeholders fill in order: source warehouse (wi), destination warehouse (wiTo), then
        // physical header id. GROUP BY a1.citemid turns an item stocked in several locations into
        // one row, and SQLite picks which location row supplies the wi and wiTo values. Items with
        // no stock in the source warehouse are still listed if the physical count already holds
        // them. Rows sort by source bin, and items with no bin get '' so they sort first.
        String query = String.format(Locale.getDefault(),"       " +
                "SELECT a1.*, " +
                "       Ifnull(wi.cWarehouseLocationId, 0)          AS warehouseLocationId, " +
                "       Ifnull(wiTo.cWarehouseLocationId, 0)        AS warehouseLocationIdTo, " +
                "       Ifnull(wi.quantity, 0)            AS quantity1, " +
                "       Ifnull(wi.quantityunits, 0)       AS quantityunits1, " +
                "       Ifnull(wi.binlocation, '')        AS binlocval, " +
                "       Ifnull(wiTo.quantity, 0)          AS quantity1To, " +
                "       Ifnull(wiTo.quantityunits, 0)     AS quantityunits1To, " +
                "       Ifnull(wiTo.binlocation, '') AS binlocvalTo, " +
                "       wi.israndomw, " +
                "       au.mupccode, " +
                "       b1.mvendorid " +
                "FROM   (SELECT a.citemid, " +
                "               a.itemcategoryid, " +
                "               a.code, " +
                "               a.name, " +
                "               a.upccode, " +
                "               a.upccode2, " +
                "               a.upccode3, " +
                "               a.categorypath, " +
                "               a.category, " +
                "               a.listprice, " +
                "               a.msrp, " +
                "               a.instock, " +
                "               a.parentid, " +
                "               a.imagename, " +
                "               a.unitweight, " +
                "               a.grossweight, " +
                "               a.haslot, " +
                "               a.hasserial, " +
                "               a.packsize, " +
                "               a.itemtype, " +
                "               a.itemtypecode, " +
                "               a.itemstorage, " +
                "               a.active,  " +
                "               a.customField1, " +
                "               a.customField2, " +
                "               a.customField3, " +
                "               a.customField4 " +
                "        FROM   citem A " +
                "        WHERE  a.active = 1 AND a.keepInventory = 1) AS a1 " +
                "       LEFT OUTER JOIN (SELECT whi.* FROM warehouseItems whi " +
                "                        LEFT OUTER JOIN cwarehouselocation whl ON (whi.cWarehouseLocationId = whl.warehouseLocationId) " +
                "                        WHERE  whi.cwarehouseid = %d AND whl.active = 1 " +
                "                        ORDER  BY whi.quantity DESC) wi ON wi.citemid = a1.citemid " +
                "       LEFT OUTER JOIN (SELECT whi.* FROM   warehouseitems whi " +
                "                        LEFT OUTER JOIN cwarehouselocation whl ON (whi.cWarehouseLocationId = whl.warehouseLocationId) " +
                "                        WHERE  whi.cwarehouseid = %d AND whl.active = 1 " +
                "                        ORDER  BY whi.quantity DESC) wiTo " +
                "                    ON wiTo.citemid = a1.citemid " +
                "       LEFT OUTER JOIN (SELECT a.citemid, " +
                "                               Group_concat(a.upccode) AS mupccode " +
                "                        FROM   (SELECT DISTINCT mu.citemid, " +
                "                                                TRIM(Ifnull(mu.upccode, '')) AS upccode " +
                "                                FROM   citemupc mu " +
                "                                WHERE  mu.active = 1) AS a " +
                "                        GROUP  BY a.citemid) au " +
                "                    ON au.citemid = a1.citemid " +
                "       LEFT OUTER JOIN (SELECT b.citemid, " +
                "                               Group_concat(b.caccountid) AS mvendorid " +
                "                        FROM   (SELECT DISTINCT civ.citemid, " +
                "                                                civ.caccountid " +
                "                                FROM   citemvendor civ " +
                "                                WHERE  civ.active = 1) AS b " +
                "                        GROUP  BY b.citemid) b1 " +
                "                    ON b1.citemid = a1.citemid " +
                " WHERE a1.active = 1 AND (quantity1 > 0 OR quantityunits1 > 0 " +
                "    OR a1.cItemId IN (SELECT cItemId FROM cPhysicalDetail WHERE physicalHeaderId = %d " +
                "        AND cItemId = a1.cItemId " +
                "      GROUP BY cItemId)) " +
                "GROUP  BY a1.citemid " +
                "ORDER  BY binlocval",physicalHeader.cWarehouseId,physicalHeader.toWarehouseId,physicalHeader.physicalHeaderId);

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, null);

        System.out.println(query);

        try {

            if (cursor.moveToFirst()) {

                do {

                    Struct_Catalog_Object item = new Struct_Catalog_Object();

                    // a1.* expands to the 27 subquery columns, at indexes 0 to 26. The computed
                    // columns start at 27, so adding a field to the subquery shifts every index
                    // from 27 on.
                    item.itemId = cursor.getInt(0);
                    item.itemCategoryId = cursor.getInt(1);
                    item.code = cursor.getString(2);
                    item.name = cursor.getString(3);
                    item.upcCode = cursor.getString(4);
                    item.upcCode2 = cursor.getString(5);
                    item.upcCode3 = cursor.getString(6);
                    item.categoryPath = cursor.getString(7);
                    item.categoryName = cursor.getString(8);
                    item.listPrice = cursor.getDouble(9);
                    item.msrp = cursor.getDouble(10);


                    item.inStock = cursor.getInt(11);

                    item.parentId = cursor.getInt(12);
                    item.imageName = cursor.getString(13);

                    item.unitWG = cursor.getDouble(14);
                    item.grossWG = cursor.getDouble(15);

                    item.hasLot = cursor.getInt(16);
                    item.hasSerial = cursor.getInt(17);
                    item.packSize = cursor.getInt(18);

                    item.ItemType = cursor.getString(19);
                    item.ItemTypeCode = cursor.getString(20);
                    item.ItemStorage = cursor.getString(21);

                    item.active = cursor.getInt(22);



                    item.customFields = new ArrayList<>();
                    item.customFields.add(storeCustomField(cursor.getString(23)));
                    item.customFields.add(storeCustomField(cursor.getString(24)));
                    item.customFields.add(storeCustomField(cursor.getString(25)));
                    item.customFields.add(storeCustomField(cursor.getString(26)));

                    // Both ids are 0 when the item has no stock row in that warehouse, and the
                    // fallback below relies on that.
                    item.cWarehouseLocationId = cursor.getInt(27);
                    item.cWarehouseLocationIdTo = cursor.getInt(28);

                    item.quantity = cursor.getFloat(29);
                    item.quantityUnits = cursor.getFloat(30);
                    item.binLocation = cursor.getString(31);

                    item.quantityTo = cursor.getFloat(32);
                    item.quantityUnitsTo = cursor.getFloat(33);
                    item.binLocationTo = cursor.getString(34);

                    item.isRandomWeight = cursor.getInt(35);

                    String mupccode = cursor.getString(36);
                    String mvendors = cursor.getString(37);

                    if (mupccode != null && !mupccode.isEmpty()){

                        // Group_concat separates values with commas by default, and they were
                        // trimmed and de-duplicated per item first. When the item has no active
                        // UPC rows the value is null and upcCodes keeps its default.
                        item.upcCodes = new ArrayList<>(Arrays.asList(mupccode.split(",")));
                    }

                    if (mvendors != null && !mvendors.isEmpty()){

                        item.vendorIds = new ArrayList<>(Arrays.asList(mvendors.split(",")));
                    }

                    // Items without a stock location fall back to the selected locations
                    if (selectWHLocation != null && item.cWarehouseLocationId == 0){

                        item.cWarehouseLocationId = selectWHLocation.warehouseLocationId;
                        item.binLocation = selectWHLocation.code;
                    }

                    // The destination fallback is checked on its own, apart from the source one.
                    if (selectWHLocation2 != null && item.cWarehouseLocationIdTo == 0){

                        item.cWarehouseLocationIdTo = selectWHLocation2.warehouseLocationId;
                        item.binLocationTo = selectWHLocation2.code;
                    }

                    item.isNew = 0;
                    item.onSale = 0;
                    item.orderQty = 0;
                    item.cManualInventoryStatusId = 7;


                    list.add(item);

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

        return list;
    }

}
