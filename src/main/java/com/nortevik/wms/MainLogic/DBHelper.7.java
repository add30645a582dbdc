package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Shared by every DBHelper instance; each method uses it directly, so it must be open before
     * any call.
     */
    private static SQLiteDatabase DBObject;

    public ArrayList<Struct_Catalog_Object> getItemsForUnloaded(Struct_cPhysicalHeader physicalHeader, boolean autoInventory, boolean excluirSiExisteEnAlmacen){

        ArrayList<Struct_Catalog_Object> items = new ArrayList<>();

        ArrayList<Struct_cPhysicalDetail> listDetails = new ArrayList<>();

        // The three %d placeholders are filled in order: the source warehouse for join B, the
        // destination warehouse for subquery C, then the physical header for the detail check. The
        // loop reads columns by position, so adding or moving a column here shifts every later
        // getX index.
        String query = String.format(Locale.getDefault(),
                "SELECT " +
                        "  A.cItemId, " +
                        "  A.itemCategoryId, " +
                        "  A.code, " +
                        "  A.name, " +
                        "  A.upcCode, " +
                        "  A.upcCode2, " +
                        "  A.upcCode3, " +
                        "  A.categoryPath, " +
                        "  A.category, " +
                        "  A.listPrice, " +
                        "  A.msrp, " +
                        "  A.inStock, " +
                        "  A.parentId, " +
                        "  A.imageName, " +
                        "  A.unitWeight, " +
                        "  A.grossWeight, " +
                        "  A.hasLot, " +
                        "  A.hasSerial, " +
                        "  A.packSize, " +
                        "  B.cWarehouseId, " +
                        "  B.quantity AS quantity1, " +
                        "  B.quantityUnits AS quantityUnits1, " +
                        "  ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo1, " +
                        "  ifNull(C.quantityTo, 0) AS quantityTo1, " +
                        "  ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo1, " +
                        "  B.binLocation, " +
                        "  B.cWarehouseLocationId AS activeWarehouseLocationId, " +
                        "  B.cWarehouseLocationId, " +
                        "  B.binLocation AS binLocVal, " +
                        "  '' AS cWarehouseName, " +
                        "  0 as isOnWarehouse, " +
                        "  A.ItemType, " +
                        "  A.ItemTypeCode, " +
                        "  A.ItemStorage, " +
                        "  a1.mUPCCode " +
                        "  FROM cItem A " +

                        "  LEFT OUTER JOIN warehouseItems B ON A.cItemId = B.cItemId " +
                        "  and A.warehouseLocationId = B.cWarehouseLocationId " +
                        "  AND B.cWarehouseId = %d " +

                        "  LEFT OUTER JOIN (SELECT cItemId, min(cWarehouseLocationId) as cWarehouseLocationIdTo, " +
                        "      sum(quantity) as quantityTo, " +
                        "      sum(quantityUnits) as quantityUnitsTo " +
                        "    FROM warehouseItems " +
                        "    WHERE cWarehouseId = %d " +
                        "    GROUP BY cItemId) AS C ON A.cItemId = C.cItemId " +

                        "   LEFT OUTER JOIN (SELECT a.citemid, " +
                        "   Group_concat(a.upccode) AS mUPCCode " +
                        "   FROM   (SELECT DISTINCT mu.citemid, mu.upccode FROM   citemupc mu WHERE  mu.active = 1) AS a " +
                        "   GROUP  BY a.citemid) a1 ON a1.citemid = a.citemid " +

                        "WHERE A.active = 1 " +
                        "AND A.keepInventory = 1 " +
                        "AND (B.quantity > 0 " +
                        "OR B.quantityUnits > 0 " +
                        "    OR a.cItemId IN (SELECT cItemId FROM cPhysicalDetail " +
                        "WHERE physicalHeaderId = %d " +
                        "        AND cItemId = A.cItemId " +
                        "      GROUP BY cItemId))",
                physicalHeader.cWarehouseId, physicalHeader.toWarehouseId,physicalHeader.physicalHeaderId);

        // The transaction is marked successful in finally, so it commits even when reading stops
        // on an exception. The detail writes below open a nested transaction that becomes
        // permanent only when this outer one ends.
        DBObject.beginTransaction();

        // An item is returned only when its row in the source location has quantity or units above
        // zero, or when it already has a detail under this header. With no matching B row those
        // comparisons are NULL, so such items come in through the detail check alone.
        Cursor dbCursor = DBObject.rawQuery(query, null);
        try {
            if (dbCursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object item = new Struct_Catalog_Object();

                    item.itemId = dbCursor.getInt(0);
                    item.itemCategoryId = dbCursor.getInt(1);
                    item.code = dbCursor.getString(2);
                    item.name = dbCursor.getString(3);
                    item.upcCode = dbCursor.getString(4);
                    item.upcCode2 = dbCursor.getString(5);
                    item.upcCode3 = dbCursor.getString(6);
                    item.categoryPath = dbCursor.getString(7);
                    item.categoryName = dbCursor.getString(8);
                    item.listPrice = dbCursor.getDouble(9);
                    item.msrp = dbCursor.getDouble(10);
                    item.inStock = dbCursor.getInt(11);
                    item.parentId = dbCursor.getInt(12);
                    item.imageName = dbCursor.getString(13);
                    item.unitWG = dbCursor.getDouble(14);
                    item.grossWG = dbCursor.getDouble(15);
                    item.hasLot = dbCursor.getInt(16);
                    item.hasSerial = dbCursor.getInt(17);
                    item.packSize = dbCursor.getInt(18);
                    // B columns are NULL when the item has no row at its own location in the
                    // source warehouse; the cursor then yields 0 here and null for binLocation.
                    item.cWarehouseId = dbCursor.getInt(19);
                    item.quantity = dbCursor.getFloat(20);
                    item.quantityUnits = dbCursor.getFloat(21);
                    // Subquery C collapses all of the item's rows in the destination warehouse
                    // into one: lowest location id and summed quantities. For example, locations
                    // 12 and 40 holding 3 and 5 give cWarehouseLocationIdTo 12 and quantityTo 8.
                    // With no rows the ifNull calls give 0.
                    item.cWarehouseLocationIdTo = dbCursor.getInt(22);
                    item.quantityTo = dbCursor.getFloat(23);
                    item.quantityUnitsTo = dbCursor.getFloat(24);
                    item.binLocation = dbCursor.getString(25);
                    item.activeWarehouseLocationId = dbCursor.getInt(26);
                    item.cWarehouseLocationId = dbCursor.getInt(27);
                    // Column 28 is the same B.binLocation as column 25 under an alias, so the
                    // value is unchanged.
                    item.binLocation = dbCursor.getString(28);
                    // Columns 29 and 30 are constants in the query: always an empty name and 0.
                    item.cWarehouseName = dbCursor.getString(29);
                    item.isOnWarehouse = dbCursor.getInt(30);
                    item.ItemType = dbCursor.getString(31);
                    item.ItemTypeCode = dbCursor.getString(32);
                    item.ItemStorage = dbCursor.getString(33);

                    // Distinct active UPC codes joined by group_concat with its default comma
                    // separator. This is null when the item has none, and upcCodes then keeps its
                    // initial value.
                    String upcodes_str = dbCursor.getString(34);
                    if (upcodes_str != null && upcodes_str.isEmpty()==false) {
                        item.upcCodes = new ArrayList<>(Arrays.asList(upcodes_str.split(",")));
                    }

                    // valores especiales sin valor en campo
                    item.isNew = 0;
                    item.onSale = 0;
                    item.orderQty = 0;
                    // Every item read here gets status 7, and the same value is copied into its
                    // detail below.
                    item.cManualInventoryStatusId = 7;

                    // Details are built only for automatic inventory that does not exclude items
                    // already in the warehouse; otherwise listDetails stays empty.
                    if (autoInventory && !excluirSiExisteEnAlmacen) {

                        Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();

                        detail.cItemId = item.itemId;

                        detail.cWarehouseId = physicalHeader.cWarehouseId;
                        detail.toWarehouseId = physicalHeader.toWarehouseId;
                        detail.physicalHeaderId = physicalHeader.physicalHeaderId;

                        detail.quantity = item.getQuantityCases();
                        detail.quantityUnits = item.getQuantityU();

                        detail.userId = physicalHeader.userId;

                        detail.cWarehouseLocationId = item.cWarehouseLocationId;
                        detail.toWarehouseLocationId = item.cWarehouseLocationIdTo;
                        detail.binLocation = item.binLocation;

                        detail.cManualInventoryStatusId = item.cManualInventoryStatusId;

                        detail.diffNotes = "";
                        detail.diffInventoryStatusId = 0;
                        detail.diffQty = 0;

                        // In this mode the order quantity starts equal to the stock read from the
                        // source location.
                        item.orderQty = item.quantity;

                        listDetails.add(detail);
                    }

                    items.add(item);

                } while (dbCursor.moveToNext());

                // This runs only when the query returned at least one row, and only after all rows
                // are read, so an exception partway through skips every detail write.
                insertOrUpdateDetails(listDetails);

            }

        } catch (Exception e) {
            // Errors are only printed; the caller gets the items read before the failure.
            e.printStackTrace();
        } finally {
            if(dbCursor!=null && dbCursor.isClosed() == false){
                dbCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }

    /**
     * All details are written in one non-exclusive transaction. A failure on one detail is printed
     * and the rest are still saved, since the transaction is marked successful regardless. An
     * empty list still opens and commits an empty transaction.
     */
    public void insertOrUpdateDetails(ArrayList<Struct_cPhysicalDetail> details){
        DBObject.beginTransactionNonExclusive();
        for(int i = 0; i<details.size(); i++){
            try {
                saveOrUpdatePhysicalDetailWithDetail(details.get(i));
            } catch (Exception e){
                System.out.println("ERROR INSERT DETAIL  "+e);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_Category> getCategoriesAll(){

        ArrayList<Struct_Category> listaCat = new ArrayList<>();

        DBObject.beginTransaction();

        // categoryCount is the number of active direct children, so 0 marks a category without
        // any. Inactive categories are left out of both the list and the count.
        Cursor dbCursor = DBObject.rawQuery("SELECT c.cItemGroupId, " +
                "c.name, " +
                "c.oldName, " +
                "c.parentName, " +
                "c.OrgChartPathLabel, " +
                "c.non_parentPath, " +
                "c.active, " +
                "c.cParentItemGroupId , " +
                "c.sortId, " +
                "(SELECT COUNT(*) FROM cCategory WHERE cParentItemGroupId = c.cItemGroupId AND active = 1) AS categoryCount " +
                "FROM cCategory AS c " +
                "WHERE c.active = 1 " +
                "ORDER BY c.OrgChartPathLabel", null);

        try{
            if (dbCursor.moveToFirst()) {
                do {
                    Struct_Category crt = new Struct_Category();
                    crt.setcItemGroupId(dbCursor.getInt(0));
                    crt.setNameCategory(dbCursor.getString(1));
                    crt.setOldName(dbCursor.getString(2));
                    crt.setParentName(dbCursor.getString(3));
                    crt.setOrgChartPathLabel(dbCursor.getString(4));
                    crt.setNon_Parenth(dbCursor.getString(5));
                    crt.setActive(dbCursor.getInt(6));
                    crt.setcParentItemGroupId(dbCursor.getInt(7));
                    crt.setSortId(dbCursor.getInt(8));
                    crt.categoryCount = dbCursor.getInt(9);
                    listaCat.add(crt);
                } while (dbCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(dbCursor!=null && dbCursor.isClosed() == false){
                dbCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return listaCat;
    }

    public void deletePhysicalDetailByHeaderId(int headerId) {

        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail " +
                "WHERE physicalHeaderId = %d", headerId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deletePhysicalDetailById(int physicalDetailId) {

        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail " +
                "WHERE physicalDetailId = %d", physicalDetailId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * This statement deletes only the cPhysicalHeader row; details carrying this header id are
     * deleted by deletePhysicalDetailByHeaderId.
     */
    public void deletePhysicalHeaderById(int headerId) {

        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalHeader " +
                "WHERE physicalHeaderId = %d", headerId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * With no matching row the object is returned as constructed, never null, so callers must
     * inspect its fields rather than test for null.
     */
    public Struct_cPhysicalHeader getPhysicalHeaderById(int headerId) {
        Struct_cPhysicalHeader responseObject = new Struct_cPhysicalHeader();

        String query = String.format(Locale.getDefault(), "SELECT physicalHeaderId, " +
                "cManualInventoryTypeId, " +
                "ProcessStatusId, " +
                "InventoryDate, " +
                "cWarehouseId, " +
                "toWarehouseId, " +
                "miscInt1, " +
                "miscInt2, " +
                "refNumber, " +
                "note, " +
                "cContactId, " +
                "statusOrderId, " +
                "inventoryLocalTypeId, " +
                "userId, " +
                "reqId, " +
                "sentDate, " +
                "signatureB64, " +
                "manualInventoryHeadId, " +
                "palletCode " +
                "FROM  cPhysicalHeader " +
                "WHERE  physicalHeaderId = %d", headerId);
        DBObject.beginTransaction();

        Cursor dbCursor = DBObject.rawQuery(query, null);

        try {
            if (dbCursor.moveToFirst()) {

                responseObject.physicalHeaderId = dbCursor.getInt(0);
                responseObject.cManualInventoryTypeId = dbCursor.getInt(1);
                responseObject.ProcessStatusId = dbCursor.getInt(2);
                responseObject.inventoryDate = dbCursor.getString(3);
                responseObject.cWarehouseId = dbCursor.getInt(4);
                responseObject.toWarehouseId = dbCursor.getInt(5);
                responseObject.miscInt1 = dbCursor.getInt(6);
                responseObject.miscInt2 = dbCursor.getInt(7);
                responseObject.refNumber = dbCursor.getString(8);
                responseObject.note = dbCursor.getString(9);
                responseObject.cContactId = dbCursor.getInt(10);
                responseObject.statusOrderId = dbCursor.getInt(11);
                responseObject.inventoryLocalTypeId = dbCursor.getInt(12);
                responseObject.userId = dbCursor.getInt(13);
                responseObject.reqId = dbCursor.getInt(14);
                responseObject.sentDate = dbCursor.getString(15);
                responseObject.signatureB64 = dbCursor.getString(16);
                responseObject.manualInventoryHeadId = dbCursor.getInt(17);
                responseObject.palletCode = dbCursor.getString(18);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && dbCursor.isClosed() == false) {
                dbCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return responseObject;
    }

    public ArrayList<Struct_cPhysicalHeader> getAllPhysicalHeader() {
        ArrayList<Struct_cPhysicalHeader> responseObject = new ArrayList<>();
        // Unlike getPhysicalHeaderById, this query leaves out manualInventoryHeadId and
        // palletCode, and both dates pass through DateConvert instead of coming back as stored.
        // Rows come newest header id first.
        String query = "SELECT physicalHeaderId, " +
                "cManualInventoryTypeId, " +
                "ProcessStatusId, " +
                "InventoryDate, " +
                "cWarehouseId, " +
                "toWarehouseId, " +
                "miscInt1, " +
                "miscInt2, " +
                "refNumber, " +
                "note, " +
                "cContactId, " +
                "statusOrderId, " +
                "inventoryLocalTypeId, " +
                "userId, " +
                "reqId, " +
                "sentDate, " +
                "signatureB64 " +
                "FROM  cPhysicalHeader " +
                "ORDER BY physicalHeaderId DESC ";

        DBObject.beginTransaction();

        Cursor dbCursor = DBObject.rawQuery(query, null);

        try {
            if (dbCursor.moveToFirst()) {
                do {

                    Struct_cPhysicalHeader headerObject = new Struct_cPhysicalHeader();
                    headerObject.physicalHeaderId = dbCursor.getInt(0);
                    headerObject.cManualInventoryTypeId = dbCursor.getInt(1);
                    headerObject.ProcessStatusId = dbCursor.getInt(2);
                    headerObject.inventoryDate = DateConvert.gmtFormatStringToString(dbCursor.getString(3));
                    headerObject.cWarehouseId = dbCursor.getInt(4);
                    headerObject.toWarehouseId = dbCursor.getInt(5);
                    headerObject.miscInt1 = dbCursor.getInt(6);
                    headerObject.miscInt2 = dbCursor.getInt(7);
                    headerObject.refNumber = dbCursor.getString(8);
                    headerObject.note = dbCursor.getString(9);
                    headerObject.cContactId = dbCursor.getInt(10);
                    headerObject.statusOrderId = dbCursor.getInt(11);
                    headerObject.inventoryLocalTypeId = dbCursor.getInt(12);
                    headerObject.userId = dbCursor.getInt(13);
                    headerObject.reqId = dbCursor.getInt(14);
                    headerObject.sentDate = DateConvert.gmtFormatStringToString(dbCursor.getString(15));
                    headerObject.signatureB64 = dbCursor.getString(16);

                    responseObject.add(headerObject);
                } while (dbCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && dbCursor.isClosed() == false) {
                dbCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return responseObject;
    }

    public ArrayList<Struct_cPhysicalDetail> getPhysicalDetailByHeaderId(int headerId) {
        ArrayList<Struct_cPhysicalDetail> responseObject = new ArrayList<>();
        String query = String.format(Locale.getDefault(), "SELECT physicalDetailId, " +
                "physicalHeaderId, " +
                "cManualInventoryStatusId, " +
                "cItemId, " +
                "cWarehouseId, " +
                "cWarehouseLocationId, " +
                "toWarehouseId, " +
                "toWarehouseLocationId, " +
                "miscInt1, " +
                "miscInt2, " +
                "userId, " +
                "quantity, " +
                "quantityUnits, " +
                "miscQty1, " +
                "miscQty2, " +
                "cInvTrackId, " +
                "lotNumber, " +
                "expDate, " +
                "DBDate, " +
                "diffQty, " +
                "diffNotes, " +
                "diffInventoryStatusId, " +
                "isPicking, " +
                "tagsTracking, " +
                "itemLinesTracking, " +
                "itemNote, " +
                "itemInventoried " +
                "FROM cPhysicalDetail " +
                "WHERE physicalHeaderId = %d", headerId);

        DBObject.beginTransaction();

        Cursor dbCursor = DBObject.rawQuery(query, null);

        try {
            if (dbCursor.moveToFirst()) {
                do {

                    Struct_cPhysicalDetail detailObject = new Struct_cPhysicalDetail();

                    detailObject.physicalDetailId = dbCursor.getInt(0);
                    detailObject.physicalHeaderId = dbCursor.getInt(1);
                    detailObject.cManualInventoryStatusId = dbCursor.getInt(2);
                    detailObject.cItemId = dbCursor.getInt(3);
                    detailObject.cWarehouseId = dbCursor.getInt(4);
                    detailObject.cWarehouseLocationId = dbCursor.getInt(5);
                    detailObject.toWarehouseId = dbCursor.getInt(6);
                    detailObject.toWarehouseLocationId = dbCursor.getInt(7);
                    detailObject.miscInt1 = dbCursor.getInt(8);
                    detailObject.miscInt2 = dbCursor.getInt(9);
                    detailObject.userId = dbCursor.getInt(10);
                    detailObject.quantity = dbCursor.getFloat(11);
                    detailObject.quantityUnits = dbCursor.getFloat(12);
                    detailObject.miscQty1 = dbCursor.getFloat(13);
                    detailObject.miscQty2 = dbCursor.getFloat(14);
                    detailObject.cInvTrackId = dbCursor.getInt(15);
                    detailObject.lotNumber = dbCursor.getString(16);
                    detailObject.expDate = dbCursor.getString(17);
                    detailObject.DBDate = dbCursor.getString(18);
                    detailObject.diffQty = dbCursor.getFloat(19);
                    detailObject.diffNotes = dbCursor.getString(20);
                    detailObject.diffInventoryStatusId = dbCursor.getInt(21);
                    detailObject.isPicking = dbCursor.getInt(22);

                    // tags tracking, stored as JSON arrays
                    String tags = dbCursor.getString(23);
                    String linesWithTracking = dbCursor.getString(24);

                    // Null or empty JSON leaves trackingTags and itemLinesTracking as the detail
                    // was constructed. Malformed JSON throws out of the loop, ending the read with
                    // only the rows gathered so far.
                    if (tags != null && tags.isEmpty() == false) {
                        Gson myGson = new GsonBuilder().create();
                        Struct_TagTracking_Type[] tagsArray = myGson.fromJson(tags, Struct_TagTracking_Type[].class);
                        detailObject.trackingTags = new ArrayList<>(Arrays.asList(tagsArray));
                    }
                    if (linesWithTracking != null && linesWithTracking.isEmpty() == false) {
                        Gson myGson = new GsonBuilder().create();
                        Struct_TagTracking[] linesArray = myGson.fromJson(linesWithTracking, Struct_TagTracking[].class);
                        detailObject.itemLinesTracking = new ArrayList<>(Arrays.asList(linesArray));
                    }
                    detailObject.itemNote = dbCursor.getString(25);
                    // Any stored value other than 1 maps to false, including NULL, which reads as
                    // 0.
                    detailObject.itemInventoried = dbCursor.getInt(26) == 1;

                    responseObject.add(detailObject);
                } while (dbCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbCursor != null && dbCursor.isClosed() == false) {
                dbCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return responseObject;
    }

    public void saveOrUpdatePhysicalHeaderWithHeader(Struct_cPhysicalHeader header) {

        // physicalHeaderId is not put in values, so an update never changes the key.
        ContentValues values = new ContentValues();

        values.put("cManualInventoryTypeId", header.cManualInventoryTypeId);
        values.put("ProcessStatusId", header.ProcessStatusId);
        values.put("InventoryDate", header.inventoryDate);
        values.put("cWarehouseId", header.cWarehouseId);
        values.put("toWarehouseId", header.toWarehouseId);
        values.put("refNumber", header.refNumber);
        values.put("note", header.note);
        values.put("cContactId", header.cContactId);
        values.put("statusOrderId", header.statusOrderId);
        values.put("inventoryLocalTypeId", header.inventoryLocalTypeId);
        values.put("miscInt1", header.miscInt1);
        values.put("miscInt2", header.miscInt2);
        values.put("userId", header.userId);
        values.put("reqId", header.reqId);
        values.put("sentDate", header.sentDate);
        values.put("signatureB64", header.signatureB64);
        values.put("manualInventoryHeadId", header.manualInventoryHeadId);
        values.put("palletCode", header.palletCode);

        DBObject.beginTransaction();
        // Id 0 marks a header not yet stored. The new row id is written back into the header so
        // later calls update instead of inserting again. insert returns -1 on failure, and that
        // value is then stored as the id.
        if (header.physicalHeaderId == 0) {
            header.physicalHeaderId = (int) DBObject.insert("cPhysicalHeader", null, values);
            System.out.println("HEADER INSERT  " + header.physicalHeaderId);
        } else{
            DBObject.update("cPhysicalHeader", values,
                    "physicalHeaderId = ?", new String[]{String.valueOf(header.physicalHeaderId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

}
