package com.nortevik.wms.MainLogic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cTruck;

import java.util.ArrayList;

/**
 * This class writes synced reference data into local tables, one batch per call, with INSERT OR
 * REPLACE. Some methods commit all rows or none; others skip rows that fail. The comment at each
 * commit says which rule applies.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Every method uses this one static handle, shared by all instances. It must already be open
     * before any method is called, or the first call throws.
     */
    private static SQLiteDatabase DBObject;

    public void insertOrUpdateSpecificConfig(Struct_Config config){
        // Non-exclusive mode (IMMEDIATE) still blocks other writers, but in WAL mode readers can
        // go on during the write.
        DBObject.beginTransactionNonExclusive();
        // INSERT OR REPLACE deletes any row that clashes on a unique key and inserts the new one.
        // Saving a config that already exists therefore overwrites it rather than failing.
        SQLiteStatement preparedStatement = DBObject.compileStatement(
                "INSERT OR REPLACE INTO cConfig(name, parameter, syncflag) VALUES (?,?,?)");
        try{
            preparedStatement.bindString(1,config.getName());
            preparedStatement.bindString(2,config.getValue());
            // syncflag is always written as 1 for a config saved through this method.
            preparedStatement.bindLong(3,1);
            preparedStatement.execute();
            preparedStatement.clearBindings();
        } catch (Exception e){System.out.println("ERROR INSERT CONFIG  "+e);}
        // The commit runs even after a caught error. A failed bind then leaves the stored value
        // unchanged without telling the caller.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public Struct_Config getSpecificConfig(String key){

        Struct_Config reconfig = null;
        String selectQuery = "SELECT name, parameter, syncFlag FROM cConfig WHERE name = ?";
        SQLiteDatabase db = DBObject;
        // String.valueOf turns a null key into the text "null", so a null key looks up a row of
        // that name instead of failing. When no row matches, the method returns null.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(key)});
        try {
            // Keep the last matching row
            if (cursor.moveToFirst()) {
                do {
                    reconfig = new Struct_Config();
                    reconfig.name = cursor.getString(0);
                    reconfig.parameter = cursor.getString(1);
                    reconfig.syncFlag = cursor.getInt(2);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return reconfig;
    }

    public void insertItems(ArrayList<Struct_Item> listOfItems) {

        DBObject.beginTransaction();
        // The placeholders must match the 42 listed columns one-to-one. Adding a column means
        // adding a placeholder and a bind index together.
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cItem" +
                        "(cItemId, itemTypeId, itemCategoryId, itemGroupId, itemBrandId, code, name, category, upcCode, upcCode2, upcCode3," +
                        "listPrice, msrp, miscAmount, minPrice, inSpecial, inStock, imageName, baseItemUMId, defaultSellItemUMId, unitWeight, grossWeight, " +
                        "isNew, tax1Exempt, tax2Exempt, priceLock, hasLot, hasSerial, hasWeight, minOrderQty, allowSale, allowCredit, " +
                        "notes, sortId, parentId, active, packSize, warehouseLocationId, ItemType, ItemTypeCode, ItemStorage, keepInventory)"+
                        " VALUES (?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)");
        try {
            // An empty list still opens and commits a transaction and writes nothing.
            for (int i=0; listOfItems.size()>i;i++) {
                Struct_Item item = listOfItems.get(i);
                preparedStatement.bindLong(1, item.itemId);
                preparedStatement.bindLong(2, item.itemTypeId);
                preparedStatement.bindLong(3, item.itemGroupId);
                preparedStatement.bindLong(4, item.itemGroupId);
                preparedStatement.bindLong(5, item.itemBrandId);
                preparedStatement.bindString(6, item.itemCode);
                preparedStatement.bindString(7, item.itemName);
                preparedStatement.bindString(8, item.itemGroup);
                preparedStatement.bindString(9, item.upcCode);
                preparedStatement.bindString(10, item.upcCode2);
                preparedStatement.bindString(11, item.upcCode3);
                preparedStatement.bindDouble(12, item.listPrice);
                preparedStatement.bindDouble(13, item.msrp);
                preparedStatement.bindDouble(14, item.miscAmount);
                preparedStatement.bindDouble(15, item.minPrice);
                preparedStatement.bindLong(16, item.inSpecial?1:0);
                preparedStatement.bindDouble(17, item.inStock);
                preparedStatement.bindString(18, item.imageName);
                preparedStatement.bindLong(19, item.baseItemUMId);
                preparedStatement.bindLong(20, item.defaultSellItemUMId);
                preparedStatement.bindDouble(21, item.unitWeight);
                preparedStatement.bindDouble(22, item.grossWG);
                preparedStatement.bindLong(23, item.isNew?1:0);
                preparedStatement.bindLong(24, item.tax1Exempt?1:0);
                preparedStatement.bindLong(25, item.tax2Exempt?1:0);
                preparedStatement.bindLong(26, item.priceLock?1:0);
                preparedStatement.bindLong(27, item.hasLot?1:0);
                preparedStatement.bindLong(28, item.hasSerial?1:0);
                preparedStatement.bindLong(29, item.hasWeight?1:0);
                preparedStatement.bindLong(30, item.minOrderQuantity);
                preparedStatement.bindLong(31, item.allowSale?1:0);
                preparedStatement.bindLong(32, item.allowCredit?1:0);
                preparedStatement.bindString(33, item.itemNote);
                preparedStatement.bindLong(34, item.sortId);
                preparedStatement.bindLong(35, item.parentId);
                preparedStatement.bindLong(36, item.active);
                preparedStatement.bindDouble(37, item.packSize);
                preparedStatement.bindLong(38, item.locationId);
                preparedStatement.bindString(39, item.itemType);
                preparedStatement.bindString(40, item.itemTypeCode);
                preparedStatement.bindString(41, item.itemStorage);
                preparedStatement.bindLong(42, item.keepInventory?1:0);
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }
            // This is reached only if every row binds and executes. One bad item, such as a null
            // string field (Android's bindString rejects null), rolls back the whole batch. The
            // error is then only printed, so the caller cannot tell that nothing was saved.
            DBObject.setTransactionSuccessful();
        }catch (Exception e){System.out.println("ERROR INSERT Items  "+e);
        }finally {
            DBObject.endTransaction();
        }
    }

    public void insertItemsCategory(ArrayList<Struct_Category> listCategories){
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cCategory" +
                "(cItemGroupId, name, oldname, ParentName, OrgChartPathLabel, active, cParentItemGroupId, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        for (int i=0; listCategories.size()>i;i++){
            Struct_Category cat = listCategories.get(i);
            // The try is per row, so a row that fails to bind or execute is skipped and the rest
            // still commit. The list as a whole is not all-or-nothing.
            try{
                preparedStatement.bindLong(1, cat.getcItemGroupId());
                preparedStatement.bindString(2, cat.getNameCategory());
                preparedStatement.bindString(3, cat.getOldName());
                preparedStatement.bindString(4, cat.getParentName());
                preparedStatement.bindString(5, cat.getOrgChartPathLabel());
                preparedStatement.bindLong(6, cat.getActive());
                preparedStatement.bindLong(7, cat.getcParentItemGroupId());
                preparedStatement.bindLong(8, cat.getSortId());
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }catch (Exception e){System.out.println("ERROR INSERT category  "+e);}
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertcItemUpcObjects(ArrayList<Struct_ItemUpc> arrayUpcBCarcode){
        SQLiteStatement insertStmt = DBObject.compileStatement("INSERT OR REPLACE INTO cItemUPC" +
                "(cItemUPCId, cItemUPCTypeId, cItemId, upcCode, name, active) VALUES (?, ?, ?, ?, ?, ?)");

        // The statement is compiled before the transaction begins, so a compile failure throws
        // before any transaction is open. Every row must succeed for any of them to commit.
        DBObject.beginTransaction();
        try {
            for (int i=0; arrayUpcBCarcode.size()>i;i++){
                Struct_ItemUpc itemUpc=arrayUpcBCarcode.get(i);
                // Bindings are cleared before each row, so no value from the previous row carries
                // over into this one.
                insertStmt.clearBindings();
                insertStmt.bindLong(1, itemUpc.cItemUPCId);
                insertStmt.bindLong(2, itemUpc.cItemUPCTypeId);
                insertStmt.bindLong(3, itemUpc.cItemId);
                insertStmt.bindString(4, itemUpc.upcCode);
                insertStmt.bindString(5, itemUpc.name);
                insertStmt.bindLong(6, itemUpc.active?1:0);

                insertStmt.execute();
            }
            DBObject.setTransactionSuccessful();
        }catch (Exception e){ System.out.println("ERROR SAVING UPC");
        }finally{ DBObject.endTransaction();}
    }

    public void insertWareHouseObjs(ArrayList<Struct_Warehouse> listWareHouses){
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cWareHouse" +
                            "(warehouseId, code, name, active) VALUES (?, ?, ?, ?)");
        for (int i=0; listWareHouses.size()>i ;i++){
            Struct_Warehouse wareHouse = listWareHouses.get(i);
            try{
                preparedStatement.bindLong(1, wareHouse.getWarehouseId());
                preparedStatement.bindString(2, wareHouse.getCode());
                preparedStatement.bindString(3, wareHouse.getName());
                preparedStatement.bindLong(4, wareHouse.getActive());
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }catch (Exception e){System.out.println("ERROR INSERT WareHouse  "+e);}
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertTrucks(ArrayList<Struct_cTruck> listTrucks){
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cTruck" +
                "(cTruckId, name, barcode, sortId, code) VALUES (?, ?, ?, ?, ?)");
        for (int i=0; listTrucks.size()>i;i++){
            Struct_cTruck wareHouse = listTrucks.get(i);
            try{
                preparedStatement.bindLong(1, wareHouse.getcTruckId());
                preparedStatement.bindString(2, wareHouse.getName());
                preparedStatement.bindString(3, wareHouse.getBarcode());
                // sortId is bound as a string here, so the stored value follows the text the
                // getter returns.
                preparedStatement.bindString(4, wareHouse.getSortId());
                preparedStatement.bindString(5, wareHouse.getCode());
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }catch (Exception e){System.out.println("ERROR INSERT TRUCKS  "+e);}
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertFiles(ArrayList<Struct_cFile> listcFiles){
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement =  DBObject.compileStatement("INSERT OR REPLACE INTO cFiles" +
                "(cItemFileXrefId, cItemId, cFileId, nameFile, urlImage, isPrimary, active) VALUES (?, ?, ?, ?, ?, ?, ?)");
        for (int i=0; listcFiles.size()>i;i++){
            Struct_cFile cFille = listcFiles.get(i);
            try{
                preparedStatement.bindLong(1, cFille.cItemFileXrefId);
                preparedStatement.bindLong(2, cFille.getcItemId());
                preparedStatement.bindLong(3, cFille.getcFileId());
                preparedStatement.bindString(4, cFille.getNameFile());
                preparedStatement.bindString(5, cFille.UrlImage);
                preparedStatement.bindLong(6, cFille.getPrimary());
                preparedStatement.bindLong(7, cFille.getActive());
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }catch (Exception e){System.out.println("ERROR INSERT FILES   "+e);}
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public int getNextIdcFile(){

        int lastcFileId=-1;
        String selectQuery = "SELECT MIN(cfileId) FROM cFiles";
        SQLiteDatabase db = DBObject;
        // The cursor is closed in the finally block so it is released on every path, including a
        // failed read.
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            // Locally created files get negative ids, one below the current minimum
            if (cursor.moveToFirst()) {
                do {
                    int temp=(int)cursor.getLong(0);
                    // MIN over cFiles yields a single row, so this runs once. Only a negative
                    // minimum moves the result: a minimum of -5 gives -6. A positive minimum, or
                    // no negative id at all, leaves the result at -1, so local ids always stay
                    // below zero and never collide with positive ones.
                    if(temp<0) {lastcFileId=--temp;}
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to id from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return lastcFileId;
    }

    public int insertFile(int cIdItem, String fileName, int cLoginId){

        // The id is read before the transaction opens, and it is returned even when the insert
        // below fails, so the caller can get an id with no row behind it.
        int newCfileId= getNextIdcFile();
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement =  DBObject.compileStatement("INSERT OR REPLACE INTO cFiles" +
                "(cfileId, cItemId, nameFile, title, cNoteId, cUserId, refNumber, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        try{
            preparedStatement.bindLong(1, newCfileId);
            preparedStatement.bindLong(2, cIdItem);
            preparedStatement.bindString(3,fileName );
            preparedStatement.bindString(4, fileName);
            // A local file row starts with no note (0), an empty refNumber and active set to 1.
            // The file name fills both nameFile and title.
            preparedStatement.bindLong(5, 0);
            preparedStatement.bindLong(6, cLoginId);
            preparedStatement.bindString(7, "");
            preparedStatement.bindLong(8, 1);
            preparedStatement.execute();
            preparedStatement.clearBindings();
        }catch (Exception e){System.out.println("ERROR INSERT FILES   "+e);}
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return newCfileId;
    }


    public void deleteFileByNameFile(String fileName, int cItemId){
        String strSql = "DELETE FROM cFiles WHERE nameFile = ? AND cItemId = ?";
        DBObject.beginTransaction();
        // The values are passed as bind arguments rather than pasted into the SQL. A null fileName
        // becomes the text "null" and matches only a row with that name. Deleting rows that do not
        // exist is not an error.
        DBObject.execSQL(strSql, new Object[]{String.valueOf(fileName), cItemId});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertEmployeesList(ArrayList<Struct_Employee> listEmployees) {

        DBObject.beginTransactionNonExclusive();
        SQLiteStatement UpdateStmt = DBObject.compileStatement("INSERT OR REPLACE INTO cEmployee" +
                    "(cEmployeeId, cContactId, cDeptId, name, active) VALUES (?,?,?,?,?)");
        for (int i=0; listEmployees.size()>i;i++){
            Struct_Employee employee = listEmployees.get(i);
            try{
                UpdateStmt.bindLong(1, employee.cEmployeeId);
                UpdateStmt.bindLong(2, employee.cContactId);
                UpdateStmt.bindLong(3, employee.cDeptId);
                UpdateStmt.bindString(4, employee.name);
                UpdateStmt.bindLong(5, employee.active);
                UpdateStmt.execute();
                UpdateStmt.clearBindings();
            }catch (Exception e){
                System.out.println("ERROR INSERT Warehouse Items  "+e);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertWHItems(ArrayList<Struct_WareHouseItems> listWHItems){

        DBObject.beginTransactionNonExclusive();
        // There are 26 columns, matched one-to-one by the bind indexes below. Boolean-like fields
        // arrive as ints and are stored as given.
        SQLiteStatement UpdateStmt =DBObject.compileStatement("INSERT OR REPLACE INTO warehouseItems" +
                "(cItemWarehouseId, cItemId, cWarehouseId, cWarehouseLocationId, warehouseCode, itemCode, itemName, " +
                                "binLocation, quantity, quantityUnits, quantityOnPurchaseOrder, quantityOnSalesOrder, " +
                                "quantityOnBackOrder, averageCost, reorderPointQty, lastPhysicalCountDate, " +
                                "packSize, upcCode, unitWeight, grossWeight, hasLot, hasSerial, isRandomW, hasCatchWeight, hasExpDate, note)" +
                                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)");
        for (int i=0; listWHItems.size()>i;i++){
            Struct_WareHouseItems item = listWHItems.get(i);
            try{
                UpdateStmt.bindLong(1, item.getcItemWarehouseId());
                UpdateStmt.bindLong(2, item.getcItemId());
                UpdateStmt.bindLong(3, item.getcWarehouseId());
                UpdateStmt.bindLong(4, item.getcWarehouseLocationId());
                UpdateStmt.bindString(5, item.getWarehouseCode());
                UpdateStmt.bindString(6, item.getItemCode());
                UpdateStmt.bindString(7, item.getItemName());
                UpdateStmt.bindString(8, item.getBinLocation());
                UpdateStmt.bindDouble(9, item.getQuantity());
                UpdateStmt.bindDouble(10, item.getQuantityUnits());
                UpdateStmt.bindDouble(11, item.getQuantityOnPurchaseOrder());
                UpdateStmt.bindDouble(12, item.getQuantityOnSalesOrder());
                UpdateStmt.bindDouble(13, item.getQuantityOnBackOrder());
                UpdateStmt.bindDouble(14, item.getAverageCost());
                UpdateStmt.bindDouble(15, item.getReorderPointQty());
                UpdateStmt.bindString(16, item.getLastPhysicalCountDate());
                UpdateStmt.bindLong(17, item.getPackSize());
                UpdateStmt.bindString(18, item.getUpcCode());
                UpdateStmt.bindDouble(19, item.getUnitWeight());
                UpdateStmt.bindDouble(20, item.getGrossWeight());
                UpdateStmt.bindLong(21, item.getHasLot());
                UpdateStmt.bindLong(22, item.getHasSerial());
                UpdateStmt.bindLong(23, item.getIsRandomW());
                UpdateStmt.bindLong(24, item.getHasCatchWeight());
                UpdateStmt.bindLong(25, item.getHasExpDate());
                UpdateStmt.bindString(26, item.getNote());
                UpdateStmt.execute();
                UpdateStmt.clearBindings();
            }catch (Exception e){
                System.out.println("ERROR INSERT Warehouse Items  "+e);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void saveUserSecurity(ArrayList<Struct_Security> listSecurity){
        DBObject.beginTransaction();
        SQLiteStatement InsertStmt = DBObject.compileStatement("INSERT OR REPLACE INTO cUserSecurity" +
                            " (cAppAreaId, name, access) values (?,?,?)");
        try {
            // A null list throws here before the try can catch it, which leaves the open
            // transaction to be ended by the caller's error path.
            for (Struct_Security security : listSecurity){
                InsertStmt.bindLong(1, security.appAreaId);
                InsertStmt.bindString(2, security.name);
                InsertStmt.bindString(3, security.access);
                InsertStmt.execute();
                InsertStmt.clearBindings();
            }
        } catch (Exception e){e.printStackTrace();}
        // This sits after the catch, so when a row fails the loop stops there. Rows already
        // written still commit and later rows are never tried.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertWarehouseAndStaginLocations(ArrayList<Struct_StagingLocation> listOfLocation, String tableToUse){

        // Only the exact, case-sensitive text "Warehouse Location" selects cWarehouseLocation. Any
        // other value writes to cStagingLocation. A null tableToUse throws before any transaction
        // starts. Both column lists bind in the same order, so the binding loop below serves
        // either table.
        String insertQuery = (tableToUse.equals("Warehouse Location"))
                ?"INSERT OR REPLACE INTO cWarehouseLocation" +
                "(warehouseLocationId, warehouseLocationTypeId, warehouseStagingTypeId, warehouseId, code, name, displayName," +
                " cWarehouseName, active, stagingTypeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"

                :"INSERT OR REPLACE INTO cStagingLocation" +
                    "(cWarehouseLocationId, cWarehouseLocationTypeId, cWarehouseStagingTypeId," +
                    " cWarehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        DBObject.beginTransactionNonExclusive();
        // The statement is compiled once and reused for every row, with bindings cleared after
        // each execute.
        SQLiteStatement insertWStmt = DBObject.compileStatement(insertQuery);

        for (int i=0; listOfLocation.size()>i;i++){
            Struct_StagingLocation wlocation = listOfLocation.get(i);
            try{
                insertWStmt.bindLong(1, wlocation.getcWarehouseLocationId());
                insertWStmt.bindLong(2, wlocation.getcWarehouseLocationTypeId());
                insertWStmt.bindLong(3, wlocation.getcWarehouseStagingTypeId());
                insertWStmt.bindLong(4, wlocation.getcWarehouseId());
                insertWStmt.bindString(5, wlocation.getCode());
                insertWStmt.bindString(6, wlocation.getName());
                insertWStmt.bindString(7, wlocation.getDisplayName());
                insertWStmt.bindString(8, wlocation.getcWarehouseName());
                insertWStmt.bindLong(9, wlocation.getActive());
                insertWStmt.bindString(10, wlocation.getStagingTypeName());
                insertWStmt.execute();
                insertWStmt.clearBindings();
            }catch (Exception e){System.out.println("ERROR  INSERT  Staging   Locations   "+e);}
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertWarehouseLocations(ArrayList<Struct_WHLocation> listOfLocations, String s) {

        DBObject.beginTransactionNonExclusive();
        // There are 20 columns. Boolean fields are stored as 1 or 0, and minQty and maxQty as
        // doubles.
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cWarehouseLocation" +
                "(warehouseLocationId, warehouseId, warehouseLocationTypeId, warehouseStagingTypeId, active," +
                " code, name, displayName, cWarehouseName, stagingTypeName, locationCode, warehouseLocationType, isForSale, " +
                "isPickable, isReceivable, TransferFrom, TransferTo, MinQty, MaxQty, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        for (int i=0; listOfLocations.size()>i;i++){
            Struct_WHLocation wlocation = listOfLocations.get(i);
            try{
                preparedStatement.bindLong(1,wlocation.warehouseLocationId);
                preparedStatement.bindLong(2,wlocation.warehouseId);
                preparedStatement.bindLong(3,wlocation.warehouseLocationTypeId);
                preparedStatement.bindLong(4,wlocation.warehouseStagingTypeId);
                preparedStatement.bindLong(5,wlocation.activeSync);
                preparedStatement.bindString(6,wlocation.code);
                preparedStatement.bindString(7,wlocation.name);
                preparedStatement.bindString(8,wlocation.displayName);
                preparedStatement.bindString(9,wlocation.cWarehouseName);
                preparedStatement.bindString(10,wlocation.stagingTypeName);
                // locationCode is given the same value as code.
                preparedStatement.bindString(11,wlocation.code);
                preparedStatement.bindString(12, wlocation.warehouseLocationType);
                preparedStatement.bindLong(13, wlocation.isForSale?1:0);
                preparedStatement.bindLong(14, wlocation.isPickable?1:0);
                preparedStatement.bindLong(15, wlocation.isReceivable?1:0);
                preparedStatement.bindLong(16, wlocation.transferFrom?1:0);
                preparedStatement.bindLong(17, wlocation.transferTo?1:0);
                preparedStatement.bindDouble(18, wlocation.minQty);
                preparedStatement.bindDouble(19, wlocation.maxQty);
                preparedStatement.bindLong(20, wlocation.sortId);
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }catch (Exception e){System.out.println("ERROR INSERT Locations "+e);}
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

}
