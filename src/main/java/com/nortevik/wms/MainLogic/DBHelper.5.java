package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.nortevik.wms.R;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Shared by every instance. Each method below uses it directly, so it must be open before any
     * of them runs.
     */
    private static SQLiteDatabase DBObject;

    /************************************ TRUCKS *************************************/
    public ArrayList<Struct_cTruck> getAllTrucks(Context mContext) {


        ArrayList<Struct_cTruck> result = new ArrayList<>();

        /********************* FIRST ITEM, DUMMY, ALL TRUCKS ********************************/
        Struct_cTruck selTruck = new Struct_cTruck();
        selTruck.setName(mContext.getString(R.string.allTrucks));
        selTruck.setcTruckId(0);
        result.add(selTruck);

        // SELECT * is read by position, so the cTruck columns must stay in the order id, name,
        // barcode, sortId, code.
        Cursor cursor = DBObject.rawQuery("SELECT * FROM cTruck ORDER BY name", null);
        try{
            if (cursor.moveToFirst()){
                do {
                    Struct_cTruck obj = new Struct_cTruck();
                    obj.setcTruckId(cursor.getInt(0));
                    obj.setName(cursor.getString(1));
                    obj.setBarcode(cursor.getString(2));
                    obj.setSortId(cursor.getString(3));
                    obj.setCode(cursor.getString(4));
                    result.add(obj);

                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            // A read error is only logged, and the list returned holds the placeholder plus the
            // rows read before the failure.
            Log.d("ContentValues", "Error while trying to get posts from database");
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }




    /********************************** SALES REPS *********************************/
    public ArrayList<Struct_Employee> getAllSalesReps(Context mContext) {


        /********************* FIRST ITEM, DUMMY, ALL USERS ********************************/
        ArrayList<Struct_Employee> result = new ArrayList<>();

        // Placeholder at index 0 with cContactId 0 meaning every rep. Its cEmployeeId is not set
        // here.
        Struct_Employee selEmp = new Struct_Employee();
        selEmp.name = mContext.getString(R.string.allSalesReps);
        selEmp.cContactId = 0;
        result.add(selEmp);


        // Only active employees are listed, sorted by name after the placeholder.
        Cursor cursor = DBObject.rawQuery("SELECT cEmployeeId, cContactId, cDeptId, name FROM cEmployee WHERE active = 1 ORDER BY name", null);

        try{
            if (cursor.moveToFirst()){
                do {
                    Struct_Employee obj = new Struct_Employee();
                    obj.cEmployeeId = cursor.getInt(0);
                    obj.cContactId = cursor.getInt(1);
                    obj.cDeptId = cursor.getInt(2);
                    obj.name = cursor.getString(3);
                    result.add(obj);
                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            Log.d("ContentValues", "Error while trying to get posts from database");
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }



    /********************************** STAGING LOCATIONS **************************/
    public ArrayList<Struct_StagingLocation> getStagingLocations() {

        ArrayList<Struct_StagingLocation> result = new ArrayList<>();
        // Read by position, so cStagingLocation must keep these ten columns in this order.
        Cursor cursor = DBObject.rawQuery("SELECT * FROM cStagingLocation ORDER BY name", null);
        try{
            if (cursor.moveToFirst()){
                do {
                    Struct_StagingLocation obj = new Struct_StagingLocation();
                    obj.setcWarehouseLocationId(cursor.getInt(0));
                    obj.setcWarehouseLocationTypeId(cursor.getInt(1));
                    obj.setcWarehouseStagingTypeId(cursor.getInt(2));
                    obj.setcWarehouseId(cursor.getInt(3));
                    obj.setCode(cursor.getString(4));
                    obj.setName(cursor.getString(5));
                    obj.setDisplayName(cursor.getString(6));
                    obj.setcWarehouseName(cursor.getString(7));
                    obj.setActive(cursor.getInt(8));
                    obj.setStagingTypeName(cursor.getString(9));
                    result.add(obj);
                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            Log.d("ContentValues", "Error while trying to get posts from database");
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }



    //refreshLoadItemsRetained
    public void refreshLoadedItemsRetainedForId(ArrayList<InvoiceItemLoad> lstItems, int cInvoiceId){

        // The delete commits in its own transaction before the inserts start, so the old rows are
        // gone even if nothing new is stored. It deletes by the parameter, while each new row
        // stores the item's own cInvoiceId, so the two must match for the next refresh or recovery
        // to find these rows.
        dropRetainedItems(cInvoiceId);

        DBObject.beginTransaction();
        for (int i = 0; i < lstItems.size(); i++) {
            InvoiceItemLoad objLoad = lstItems.get(i);
            ContentValues values = new ContentValues();
            // Invoice loads reuse the pick-order columns: the xref id goes to cOrderItemXrefId,
            // quantityLoaded to quantityXref and isLoaded to isPicking. getItemsInvoiceRecovered
            // reads them back from the same columns.
            values.put("cOrderItemXrefId", objLoad.cInvoiceItemXrefId);
            values.put("quantityXref", objLoad.quantityLoaded);
            values.put("cOrderId", objLoad.cInvoiceId);
            values.put("isPicking", objLoad.isLoaded);

            // insert reports a failed row by returning -1, not by throwing, so the transaction is
            // still marked successful and the other rows are committed.
            DBObject.insert("cPickOrderRetain", null, values);
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }


    //STORE RETAINED PICKING ITEMS
    public void refreshPickingItemsRetainedForId(ArrayList<ObjPickOrderItem> lstItems, int cOrderId){

        // Picking and invoice-load rows share cPickOrderRetain and both are keyed by cOrderId, so
        // this clears any retained rows under this id, whatever stored them.
        dropRetainedItems(cOrderId);

        DBObject.beginTransaction();
        for (int i = 0; i < lstItems.size(); i++) {
            ObjPickOrderItem objPickOrderItem = lstItems.get(i);
            ContentValues values = new ContentValues();
            values.put("cOrderItemXrefId", objPickOrderItem.cOrderItemXrefId);
            values.put("quantityXref", objPickOrderItem.qtySent);
            values.put("lotNumber", objPickOrderItem.lotNumber);
            values.put("cOrderId", objPickOrderItem.cOrderId);
            values.put("isPicking", objPickOrderItem.isPicking);
            values.put("notes", objPickOrderItem.notes);
            values.put("cItemId", objPickOrderItem.cItemId);
            values.put("itemCode", objPickOrderItem.itemCode);
            values.put("upcCode", objPickOrderItem.upcCode);
            values.put("itemName", objPickOrderItem.itemName);
            values.put("unitsInStock", objPickOrderItem.unitsInStock);
            values.put("location", objPickOrderItem.location);
            values.put("cOrderItemStatusId", objPickOrderItem.cOrderItemStatusId);
            values.put("ItemTypeCode", objPickOrderItem.unitTypeCode);

            DBObject.insert("cPickOrderRetain", null, values);
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    //getItemsInvoiceRecovered
    public ArrayList<InvoiceItemLoad> getItemsInvoiceRecovered(int cInvoiceId){

        ArrayList<InvoiceItemLoad> lstItems = new ArrayList<>();

        String strSQL = String.format(Locale.getDefault(),"SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber FROM cPickOrderRetain WHERE cOrderId = %d", cInvoiceId);

        // The read runs inside a transaction that is marked successful in the finally block, even
        // when reading fails.
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    InvoiceItemLoad obj = new InvoiceItemLoad();
                    obj.cInvoiceItemXrefId = cursor.getInt(0);
                    // quantityXref is read as text and parsed. For example, a stored 2.5 gives
                    // 2.5f. A NULL or non-numeric value throws, and the loop stops with only the
                    // rows read so far.
                    obj.quantityLoaded = Float.parseFloat(cursor.getString(1));
                    obj.isLoaded = cursor.getInt(2);

                    lstItems.add(obj);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return lstItems;
    }


    //GET RETRIVED ITEMS RECOVERED
    public ArrayList<ObjPickOrderItem> getItemsRecoveredForId(int cOrderId) {

        ArrayList<ObjPickOrderItem> lstItems = new ArrayList<>();

        // Cursor indexes below follow this column list, not the table layout. ItemTypeCode is read
        // back into unitTypeCode. Item name, stock and location are returned as they were when
        // retained, not refreshed from cItem.
        String strSQL = String.format(Locale.getDefault(),"SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber, notes,  itemCode, itemName, upcCode, cItemId, location, unitsInStock, cOrderId, cOrderItemStatusId, ItemTypeCode FROM cPickOrderRetain WHERE cOrderId = %d", cOrderId);

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    ObjPickOrderItem obj = new ObjPickOrderItem();
                    obj.cOrderItemXrefId = cursor.getInt(0);
                    obj.qtySent = cursor.getDouble(1);
                    obj.isPicking = cursor.getInt(2);
                    obj.lotNumber = cursor.getString(3);
                    obj.notes = cursor.getString(4);
                    obj.itemCode = cursor.getString(5);
                    obj.itemName = cursor.getString(6);
                    obj.upcCode = cursor.getString(7);
                    obj.cItemId = cursor.getInt(8);
                    obj.location = cursor.getString(9);
                    obj.unitsInStock = cursor.getDouble(10);
                    obj.cOrderId = cursor.getInt(11);
                    obj.cOrderItemStatusId = cursor.getInt(12);
                    obj.unitTypeCode = cursor.getString(13);

                    lstItems.add(obj);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return lstItems;
    }



    /********************************* ALL WAREHOUSES ******************************/
    public ArrayList<Struct_Warehouse> getAllWarehouses() {


        ArrayList<Struct_Warehouse> result = new ArrayList<>();


        DBObject.beginTransaction();

        // SQLite allows the countLocation alias in WHERE. The count includes inactive locations,
        // so a warehouse with only inactive locations is still listed. Only the first three
        // columns are read.
        final String typeQueryLocations = "SELECT warehouseId, " + " code, " + " name, " + " active, " + " (SELECT COUNT(*)" + " FROM cwarehouselocation" + " WHERE warehouseId = w.warehouseId) AS countLocation" + " FROM cWarehouse w" + " WHERE w.active = 1 AND countLocation > 0 ORDER BY w.name ";
        Cursor cursor = DBObject.rawQuery(typeQueryLocations, null);

        try {

            if (cursor.moveToFirst()) {

                do {

                    Struct_Warehouse wh = new Struct_Warehouse();

                    wh.setWarehouseId(cursor.getInt(0));
                    wh.setCode(cursor.getString(1));
                    wh.setName(cursor.getString(2));

                    result.add(wh);

                } while (cursor.moveToNext());

            }

        } catch (Exception ex) {

            System.out.println("Error getting warehouses");

        } finally {
            cursor.close();
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        return result;
    }





    //DROP  RETAINED ITEMS
    public void dropRetainedItems(int cOrderId) {

        // The id is formatted into the SQL as an integer. For example, 42 gives "WHERE cOrderId =
        // 42".
        String strSQL = String.format(Locale.getDefault(),"DELETE FROM cPickOrderRetain WHERE cOrderId = %d", cOrderId);

        DBObject.beginTransaction();

        DBObject.execSQL(strSQL);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }



    /************************************** ALL ITEMS ******************************/
    public ArrayList<Struct_Item> getAllItems() {


        ArrayList<Struct_Item> lstItems = new ArrayList<>();
        DBObject.beginTransaction();

        // This printed text is a separate copy of the query assembled below, so editing the
        // fragments does not change what is logged, and the reverse.
        System.out.println("SELECT a.citemid,        a.upccode,        a.upccode2,        a.upccode3,        a.name,        a.code,        a.itemcategoryid,        a.categorypath,        a.category,        a.parentid,        a.listprice,        a.haslot,        a.hasserial,        a.packsize,        a.imagename,        a.msrp,        a.unitweight,        a.grossweight,        a.warehouselocationid,        Ifnull(wi.quantity, 0) AS quantity,        Ifnull(wl.code, ifnull(wi.binlocation, 'N/A'))    AS location,        Ifnull(cwh.name, '')   warehouseName,        a1.mupccode,        a.ItemTypeCode,        a.inStock,        summary.qtyOnHand,        summary.qtyOnPO,        summary.qtyOnOrder,        summary.numberOfBIN,        mnf.mNameFile,        a.notes FROM   (SELECT *         FROM   citem a         WHERE  a.active = 1         ORDER  BY a.name ASC         ) a        LEFT OUTER JOIN cwarehouselocation wl                     ON wl.warehouselocationid = a.warehouselocationid        LEFT OUTER JOIN cwarehouse cwh                     ON cwh.warehouseid = wl.warehouseid        /*************************** UPC ALT ***********************************/       LEFT OUTER JOIN (SELECT a.citemid,                                Group_concat(a.upccode) AS mUPCCode                         FROM   (SELECT DISTINCT mu.citemid,                                                 Ifnull(mu.upccode, '') AS                                                 upccode                                 FROM   citemupc mu                                 WHERE  mu.active = 1) AS a                         GROUP  BY a.citemid) a1                     ON a1.citemid = a.citemid        /**************** SUMMARY: QTY ON HAND, PO, ORDER **********************/       LEFT OUTER JOIN (SELECT ci.cItemId, IFNULL(wi.count,0) AS numberOfBIN, IFNULL(wi.sumQtyOnHand,0) AS qtyOnHand, IFNULL(wi.sumQtyOnPO,0) AS qtyOnPO, IFNULL(wi.sumQtyOnOrder,0) AS  qtyOnOrder                         FROM cItem ci                         LEFT OUTER JOIN (SELECT COUNT(*) AS count, SUM(quantity) AS sumQtyOnHand, SUM(quantityOnPurchaseOrder) AS sumQtyOnPO,  SUM(quantityOnBackOrder) AS sumQtyOnOrder, cItemId FROM (SELECT * FROM warehouseitems AS wiTemp LEFT OUTER JOIN cwarehouselocation AS wlTemp ON (wiTemp.cWarehouseLocationId = wlTemp.warehouseLocationId)                            WHERE wlTemp.active = 1) GROUP BY cItemId) wi ON (ci.cItemId==wi.cItemId)                        WHERE ci.active = 1) AS summary                     ON summary.cItemId = a.cItemId        /********************** MULTIPLE IMAGES ********************************/       LEFT OUTER JOIN (SELECT citemid, Group_concat(namefile) AS mNameFile                         FROM   (SELECT DISTINCT cf.citemid, cf.namefile                                 FROM   cfiles cf                                 WHERE  cf.active = 1)                         GROUP  BY citemid ) mnf                         ON mnf.cItemId = a.cItemId        LEFT OUTER JOIN warehouseitems wi                     ON a.citemid = wi.citemid                        AND Ifnull(a.warehouselocationid, 0) =                            wi.cwarehouselocationid ORDER  BY a.name ASC ");

        /***************************** JOINS *****************************************/
        //REGULAR QUERY
        String strSelect = "SELECT a.citemid, " + " a.upccode, " + " a.upccode2, " + " a.upccode3, " + " a.name, " + " a.code, " + " a.itemcategoryid, " + " a.categorypath, " + " a.category, " + " a.parentid, " + " a.listprice, " + " a.haslot, " + " a.hasserial, " + " a.packsize, " + " a.imagename, " + " a.msrp, " + " a.unitweight, " + " a.grossweight, " + " a.warehouselocationid, " + " Ifnull(wi.quantity, 0) AS quantity, " + " Ifnull(wl.code, ifnull(wi.binlocation, 'N/A')) AS location, " + " Ifnull(cwh.name, '') warehouseName, " + " a1.mupccode, " + " a.ItemTypeCode, " + " a.inStock, " + " summary.qtyOnHand, " + " summary.qtyOnPO, " + " summary.qtyOnOrder, " + " summary.numberOfBIN, " + " mnf.mNameFile, " + " a.notes FROM (SELECT * " + " FROM citem a " + " WHERE a.active = 1 " + " ORDER BY a.name ASC " + " ) a ";
        String strJoinsLoc = " LEFT OUTER JOIN cwarehouselocation wl " + " ON wl.warehouselocationid = a.warehouselocationid " + " LEFT OUTER JOIN cwarehouse cwh " + " ON cwh.warehouseid = wl.warehouseid ";

        /******************************* JOIN UPC TABLE *******************************/
        //REGULAR QUERY
        String strJoinUPC = " LEFT OUTER JOIN (SELECT a.citemid, " + " Group_concat(a.upccode) AS mUPCCode " + " FROM (SELECT DISTINCT mu.citemid, " + " Ifnull(mu.upccode, '') AS " + " upccode " + " FROM citemupc mu " + " WHERE mu.active = 1) AS a " + " GROUP BY a.citemid) a1 " + " ON a1.citemid = a.citemid ";

        /*********************************** SUMMARY ********************************/
        //REGULAR QUERY
        String strJoinSummary = " LEFT OUTER JOIN " + "(SELECT ci.cItemId, IFNULL(wi.count,0) AS numberOfBIN, IFNULL(wi.sumQtyOnHand,0) AS qtyOnHand, " + "IFNULL(wi.sumQtyOnPO,0) AS qtyOnPO, IFNULL(wi.sumQtyOnOrder,0) AS  qtyOnOrder " + "    FROM cItem ci " + "    LEFT OUTER JOIN (SELECT COUNT(*) AS count, SUM(quantity) AS sumQtyOnHand, SUM(quantityOnPurchaseOrder) AS sumQtyOnPO,  " + "SUM(quantityOnBackOrder) AS sumQtyOnOrder, cItemId FROM " + "(SELECT * FROM warehouseitems AS wiTemp LEFT OUTER JOIN cwarehouselocation AS wlTemp ON (wiTemp.cWarehouseLocationId = wlTemp.warehouseLocationId) " + "   WHERE wlTemp.active = 1) GROUP BY cItemId) wi ON (ci.cItemId==wi.cItemId) " + "   WHERE ci.active = 1) AS summary " + "ON summary.cItemId = a.cItemId ";

        /************************************ MULTIPLES IMAGES **************************/
        String strJoinImages = " LEFT OUTER JOIN " + "(SELECT citemid, Group_concat(namefile) AS mNameFile " + "FROM (SELECT DISTINCT cf.citemid, cf.namefile " + "FROM cfiles cf " + "WHERE cf.active = 1) " + "GROUP BY citemid ) mnf " + "ON mnf.cItemId = a.cItemId ";


        // Joins only the stock row at the item's own home location, where a missing home location
        // matches location id 0. An item with two warehouseitems rows for that location is
        // returned twice. With no match, quantity is 0 and location falls back to binlocation,
        // then 'N/A'.
        String strLeftTable = " LEFT OUTER JOIN warehouseitems wi " + " ON a.citemid = wi.citemid " + " AND Ifnull(a.warehouselocationid, 0) = " + " wi.cwarehouselocationid ORDER BY a.name ASC ";
        final String typeQuery = strSelect + strJoinsLoc + strJoinUPC + strJoinSummary + strJoinImages + strLeftTable;

        Cursor cursor = DBObject.rawQuery(typeQuery, null);

        try {

            if (cursor.moveToFirst()) {

                do {

                    Struct_Item objItem = new Struct_Item();
                    objItem.itemId = cursor.getInt(0);
                    objItem.upcCode = cursor.getString(1);
                    objItem.upcCode2 = cursor.getString(2);
                    objItem.upcCode3 = cursor.getString(3);
                    objItem.itemName = cursor.getString(4);
                    objItem.itemCode = cursor.getString(5);
                    objItem.inStock = 0.0;
                    objItem.itemGroupId = cursor.getInt(6);
                    objItem.categoryPath = cursor.getString(7);
                    objItem.itemGroup = cursor.getString(8);
                    objItem.parentId = cursor.getInt(9);
                    objItem.listPrice = cursor.getDouble(10);
                    int iHasLot = cursor.getInt(11);
                    // Only a stored 1 counts as true, so any other non-zero value reads as false.
                    // The same variable is reused for hasSerial below.
                    objItem.hasLot = iHasLot == 1 ? true : false;
                    iHasLot = cursor.getInt(12);
                    objItem.hasSerial = iHasLot == 1 ? true : false;
                    objItem.packSize = cursor.getInt(13);
                    objItem.quantityUnits = 0.0;
                    objItem.cWarehouseLocationIdTo = 0;
                    objItem.quantityTo = 0.00;
                    objItem.quantityUnitsTo = 0.00;

                    objItem.imageName = cursor.getString(14);
                    objItem.msrp = cursor.getDouble(15);
                    objItem.unitWeight = cursor.getFloat(16);
                    objItem.grossWG = cursor.getDouble(17);
                    objItem.locationId = cursor.getInt(18);
                    objItem.quantity = cursor.getFloat(19);
                    objItem.locationCode = cursor.getString(20);
                    objItem.warehouseName = cursor.getString(21);

                    String strUPCCodes = cursor.getString(22);

                    // With no active alternate UPCs, upcCodes is left at whatever Struct_Item
                    // starts with. photos, by contrast, is always replaced with a list, empty when
                    // there are no files.
                    if (strUPCCodes != null && !strUPCCodes.isEmpty()) {
                        objItem.upcCodes = new ArrayList<>(Arrays.asList(strUPCCodes.split(",")));
                    }

                    objItem.itemTypeCode = cursor.getString(23);
                    objItem.inStock = cursor.getDouble(24);
                    objItem.qtyOnHand = cursor.getDouble(25);
                    objItem.qtyOnPO = cursor.getDouble(26);
                    objItem.qtyOnOrder = cursor.getDouble(27);
                    objItem.numberOfBin = cursor.getInt(28);

                    String strImages = cursor.getString(29);
                    ArrayList<Struct_FileTemp> lstImages = new ArrayList<>();
                    if (strImages != null) {
                        String[] stringArray = strImages.split(",");
                        for (String valor : stringArray) {

                            Struct_FileTemp obj = new Struct_FileTemp();
                            obj.cFileName = valor;
                            obj.itemId = objItem.itemId;
                            // Marks the file whose name equals the item's main imageName, so at
                            // most the matching entries are selected.
                            obj.selected = objItem.imageName != null && objItem.imageName.equals(valor);
                            lstImages.add(obj);
                        }
                    }
                    objItem.photos = lstImages;
                    objItem.itemNote = cursor.getString(30);
                    objItem.warehouseId = 0;

                    lstItems.add(objItem);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

            Log.d("ContentValues", e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Committed even after an exception, and the rows gathered up to that point are
            // returned.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return lstItems;
    }


}
