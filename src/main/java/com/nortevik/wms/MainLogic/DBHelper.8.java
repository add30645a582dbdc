package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * SQLite access for receiving, physical inventory and warehouse locations. Every write and read
 * goes through the static handle, which must already be open, and each call wraps its work in its
 * own transaction.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Static, so every DBHelper instance shares one connection and one transaction state.
     */
    private static SQLiteDatabase DBObject;

    public void updatePhysicalHeaderWithNewHeader(Struct_cPhysicalHeader header, int physicalHeaderLocalId) {
        ContentValues cv = new ContentValues();
        cv.put("physicalHeaderId", header.physicalHeaderId);
        cv.put("cManualInventoryTypeId", header.cManualInventoryTypeId);
        cv.put("ProcessStatusId", header.ProcessStatusId);
        cv.put("InventoryDate", header.inventoryDate);
        cv.put("cWarehouseId", header.cWarehouseId);
        cv.put("toWarehouseId", header.toWarehouseId);
        cv.put("refNumber", header.refNumber);
        cv.put("note", header.note);
        cv.put("cContactId", header.cContactId);
        cv.put("statusOrderId", header.statusOrderId);
        cv.put("inventoryLocalTypeId", header.inventoryLocalTypeId);
        cv.put("miscInt1", header.miscInt1);
        cv.put("miscInt2", header.miscInt2);
        cv.put("userId", header.userId);
        cv.put("reqId", header.reqId);
        cv.put("sentDate", header.sentDate);
        cv.put("signatureB64", header.signatureB64);
        DBObject.beginTransaction();
        // The row is found by the local id but its physicalHeaderId column is overwritten with
        // header.physicalHeaderId. A row keyed 5 becomes keyed by the header's id, and later
        // lookups must use the new value.
        DBObject.update("cPhysicalHeader", cv, "physicalHeaderId = ?",
                new String[]{String.valueOf(physicalHeaderLocalId)});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void saveOrUpdateInventoryDetailWithItem(Struct_Item item, Struct_cPhysicalHeader header) {
        ContentValues cv = new ContentValues();
        cv.put("physicalHeaderId", header.physicalHeaderId);
        cv.put("cManualInventoryStatusId", item.cManualInventoryStatusId);
        cv.put("cItemId", item.itemId);
        cv.put("cWarehouseId", header.cWarehouseId);
        cv.put("cWarehouseLocationId", item.locationId);
        cv.put("toWarehouseId", header.toWarehouseId);
        cv.put("toWarehouseLocationId", item.cWarehouseLocationIdTo);
        cv.put("userId", header.userId);
        cv.put("quantity", item.newQty);
        cv.put("quantityUnits", item.quantityUnits);
        cv.put("diffQty", item.getDiffNewQty());
        cv.put("diffNotes", item.reasonDiff);
        cv.put("itemNote", item.itemNote);
        // These JSON columns are put only when the list is non-null. An update with a null list
        // leaves the stored value as it was rather than clearing it.
        if (item.tagTrackingTypes != null) {
            cv.put("tagsTracking", new Gson().toJson(item.tagTrackingTypes));
        }
        if (item.itemLinesTracking != null) {
            cv.put("itemLinesTracking", new Gson().toJson(item.itemLinesTracking));
        }
        cv.put("itemInventoried", item.itemInventoried ? 1 : 0);
        DBObject.beginTransaction();
        // Zero means the item has no stored detail row yet. The rowid from insert is written back
        // so the next save takes the update branch. insert returns -1 on failure, and that value
        // is stored the same way.
        if (item.physicalXrefId == 0) {
            long newId = DBObject.insert("cPhysicalDetail", null, cv);
            item.physicalXrefId = (int) newId;
        } else {
            DBObject.update("cPhysicalDetail", cv, "physicalDetailId = ?",
                    new String[]{String.valueOf(item.physicalXrefId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void saveOrUpdatePhysicalDetailWithDetail(Struct_cPhysicalDetail detail) {
        ContentValues cv = new ContentValues();
        cv.put("physicalHeaderId", detail.physicalHeaderId);
        cv.put("cManualInventoryStatusId", detail.cManualInventoryStatusId);
        cv.put("cItemId", detail.cItemId);
        cv.put("cWarehouseId", detail.cWarehouseId);
        cv.put("cWarehouseLocationId", detail.cWarehouseLocationId);
        cv.put("toWarehouseId", detail.toWarehouseId);
        cv.put("toWarehouseLocationId", detail.toWarehouseLocationId);
        cv.put("miscInt1", detail.miscInt1);
        cv.put("miscInt2", detail.miscInt2);
        cv.put("userId", detail.userId);
        cv.put("quantity", detail.quantity);
        cv.put("quantityUnits", detail.quantityUnits);
        cv.put("miscQty1", detail.miscQty1);
        cv.put("miscQty2", detail.miscQty2);
        cv.put("cInvTrackId", detail.cInvTrackId);
        cv.put("lotNumber", detail.lotNumber);
        cv.put("expDate", detail.expDate);
        cv.put("DBDate", detail.DBDate);
        cv.put("diffQty", detail.diffQty);
        cv.put("diffNotes", detail.diffNotes);
        cv.put("diffInventoryStatusId", detail.diffInventoryStatusId);
        cv.put("isPicking", detail.isPicking);
        DBObject.beginTransaction();
        // Same insert-or-update rule as for items: zero means unsaved, and the new rowid is copied
        // back into the detail.
        if (detail.physicalDetailId == 0) {
            long newId = DBObject.insert("cPhysicalDetail", null, cv);
            detail.physicalDetailId = (int) newId;
        } else {
            DBObject.update("cPhysicalDetail", cv, "physicalDetailId = ?",
                    new String[]{String.valueOf(detail.physicalDetailId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertOrReplaceItemReceive(Struct_Item item, Struct_cPhysicalHeader physicalHeader) {
        ContentValues cv = new ContentValues();
        cv.put("cPOItemXrefId", item.cPOItemXrefId);
        cv.put("cPoId", item.cPoId);
        cv.put("cItemId", item.itemId);
        cv.put("cItemGroupId", item.itemGroupId);
        cv.put("itemGroup", item.itemGroup);
        cv.put("vendorCode", item.vendorCode);
        cv.put("itemCode", item.itemCode);
        cv.put("itemName", item.itemName);
        cv.put("itemLineNumber", item.itemLineNumber);
        cv.put("packSize", item.packSize);
        cv.put("unitTypeCode", item.unitTypeCode);
        cv.put("unitPrice", item.unitPrice);
        cv.put("quantity", item.quantity);
        cv.put("quantityReceived", item.quantityReceived);
        cv.put("unitWeight", item.unitWeight);
        cv.put("cWarehouseLocationId", item.locationId);
        cv.put("itemIndex", item.index);
        cv.put("physicalHeaderId", physicalHeader.physicalHeaderId);
        cv.put("upcCodes", item.upcCode);
        // The image column is always written empty here.
        cv.put("image", "");
        cv.put("noteItem", item.itemNote);
        cv.put("isAddInZero", item.isAddInZero ? 1 : 0);
        cv.put("reasonDiff", item.reasonDiff);
        // Random-weight lines and their total are saved together. When the list is null neither
        // column is touched on update.
        if (item.detailRandomWeight != null) {
            cv.put("detailRandomWeight", new Gson().toJson(item.detailRandomWeight));
            cv.put("totalWeight", item.totalWeight);
        }
        if (item.tagTrackingTypes != null) {
            cv.put("tagsTracking", new Gson().toJson(item.tagTrackingTypes));
        }
        if (item.itemLinesTracking != null) {
            cv.put("itemLinesTracking", new Gson().toJson(item.itemLinesTracking));
        }
        DBObject.beginTransaction();
        // Zero marks an item not yet saved for this receive, so the generated rowid becomes its
        // key for later updates and deletes.
        if (item.receiveItemXrefId == 0) {
            long newId = DBObject.insert("cReceiveDetail", null, cv);
            item.receiveItemXrefId = (int) newId;
        } else {
            DBObject.update("cReceiveDetail", cv, "receiveItemXrefId = ?",
                    new String[]{String.valueOf(item.receiveItemXrefId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Both ids must match, so a row is deleted only when it belongs to the given header.
     */
    public void deleteItemDetailReceive(int receiveItemXrefId, int physicalHeaderLocalId) {
        DBObject.beginTransaction();
        String query = String.format(Locale.getDefault(),
                "DELETE from cReceiveDetail where physicalHeaderId = %d AND receiveItemXrefId = %d",
                physicalHeaderLocalId, receiveItemXrefId);
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes every receive line stored under this header.
     */
    public void deleteReceiveDetailInProgress(Struct_cPhysicalHeader physicalHeader) {
        DBObject.beginTransaction();
        String query = String.format(Locale.getDefault(),
                "DELETE from cReceiveDetail where physicalHeaderId = %d", physicalHeader.physicalHeaderId);
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns an empty list when the header has no saved lines.
     */
    public ArrayList<Struct_Item> getSavedItemsReceiveForId(int physicalHeaderId) {
        String query;
        ArrayList<Struct_Item> items = new ArrayList<>();
        DBObject.beginTransaction();
        query = String.format(Locale.getDefault(),
                "SELECT * from cReceiveDetail where physicalHeaderId = %d", physicalHeaderId);
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Item item = new Struct_Item();
                    item.receiveItemXrefId = cursor.getInt(0);
                    item.cPOItemXrefId = cursor.getInt(1);
                    item.cPoId = cursor.getInt(2);
                    item.itemId = cursor.getInt(3);
                    item.itemGroupId = cursor.getInt(4);
                    item.itemGroup = cursor.getString(5);
                    item.vendorCode = cursor.getString(6);
                    item.itemCode = cursor.getString(7);
                    item.itemName = cursor.getString(8);
                    item.itemLineNumber = cursor.getInt(9);
                    item.packSize = cursor.getInt(10);
                    item.unitTypeCode = cursor.getString(11);
                    item.unitPrice = Float.parseFloat(cursor.getString(12));
                    item.quantity = Double.parseDouble(cursor.getString(13));
                    item.quantityReceived = cursor.getDouble(14);
                    // Columns are read by position from SELECT *, so they follow the table's
                    // column order. Positions 17 and 20 are skipped. A null in a column parsed
                    // from text throws, the catch stops the loop, and only the rows read before it
                    // are returned.
                    item.unitWeight = Float.parseFloat(cursor.getString(15));
                    item.locationId = cursor.getInt(16);
                    item.physicalHeaderId = cursor.getInt(18);
                    item.upcCode = cursor.getString(19);
                    item.itemNote = cursor.getString(21);
                    item.isAddInZero = cursor.getInt(22) == 1;
                    String auxiliaryValue = cursor.getString(23);
                    if (auxiliaryValue != null && !auxiliaryValue.isEmpty()) {
                        Struct_DetailRandomWeight[] arrays = new GsonBuilder().create().fromJson(auxiliaryValue, Struct_DetailRandomWeight[].class);
                        item.detailRandomWeight = new ArrayList<>(Arrays.asList(arrays));
                        // totalWeight is read only when random-weight JSON is present, matching
                        // the write side where both are stored together.
                        item.totalWeight = cursor.getDouble(24);
                    }
                    item.reasonDiff = cursor.getString(25);
                    String traking1 = cursor.getString(26);
                    String traking2 = cursor.getString(27);
                    if (traking1 != null && !traking1.isEmpty()) {
                        Struct_TagTracking_Type[] arrays = new GsonBuilder().create().fromJson(traking1, Struct_TagTracking_Type[].class);
                        item.tagTrackingTypes = new ArrayList<>(Arrays.asList(arrays));
                    }
                    if (traking2 != null && !traking2.isEmpty()) {
                        Struct_TagTracking[] arrays = new GsonBuilder().create().fromJson(traking2, Struct_TagTracking[].class);
                        item.itemLinesTracking = new ArrayList<>(Arrays.asList(arrays));
                    }
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors are only printed, and the caller still gets the partial list.
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        // The read-only transaction is always marked successful, since nothing was written.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return items;
    }

    /**
     * isSaved true inserts the vendor row, replacing any existing row that conflicts on a unique
     * key. False deletes every vendor row tied to headerIdLocal.
     */
    public void saveOrDeletedVendorWithHeaderId(Struct_Vendor vendor, int headerIdLocal, boolean isSaved) {
        if (isSaved) {
            ContentValues cv = new ContentValues();
            cv.put("vendorHeaderXrefId", headerIdLocal);
            cv.put("cAccountId", vendor.cAccountId);
            cv.put("accountNumber", vendor.accountNumber);
            cv.put("company", vendor.company);
            cv.put("contact", vendor.contact);
            cv.put("phone", vendor.Phone);
            cv.put("addressLine", vendor.addressLine);
            cv.put("city", vendor.city);
            cv.put("stateCode", vendor.stateCode);
            cv.put("zipCode", vendor.zipCode);
            cv.put("lastPODate", vendor.lastPODate);
            cv.put("email", vendor.email);

            DBObject.beginTransaction();
            DBObject.insertWithOnConflict("cVendorRow", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            DBObject.beginTransaction();
            DBObject.delete("cVendorRow", "vendorHeaderXrefId = ?", new String[]{String.valueOf(headerIdLocal)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertOrReplacePurchaseOrder(Struct_PurchaseOrder purchaseOrder, Struct_cPhysicalHeader header) {
        ContentValues cv = new ContentValues();
        cv.put("physicalHeaderId", header.physicalHeaderId);
        // The server's PO id goes to cPoIdServer. The local key is cPoIdLocal.
        cv.put("cPoIdServer", purchaseOrder.cPoId);
        cv.put("cAccountId", purchaseOrder.cAccountId);
        cv.put("cReceiveId", purchaseOrder.cReceiveId);
        cv.put("cImpOrderId", purchaseOrder.cImpOrderId);
        cv.put("totalItem", purchaseOrder.totalItems);
        cv.put("totalQty", purchaseOrder.totalQty);
        cv.put("totalWeight", purchaseOrder.totalWeight);
        cv.put("receivedStatus", purchaseOrder.receivedStatus);
        cv.put("poDate", purchaseOrder.poDate);
        cv.put("expectedDate", purchaseOrder.expectedDate);
        cv.put("refNumber", purchaseOrder.refNumber);
        cv.put("cEmployeeId", purchaseOrder.cEmployeeId);
        cv.put("employeeName", purchaseOrder.employeeName);
        cv.put("orderReqDate", purchaseOrder.orderReqDate);
        cv.put("totalAmount", purchaseOrder.totalAmount);
        cv.put("cVendorId", purchaseOrder.cVendorId);
        cv.put("note", purchaseOrder.note);
        cv.put("palletCode", purchaseOrder.palletCode);
        cv.put("cWarehouseId", purchaseOrder.cWarehouseId);
        DBObject.beginTransaction();
        // Zero means the order is not stored locally yet, and the new rowid is kept in cPoIdLocal
        // for later updates.
        if (purchaseOrder.cPoIdLocal == 0) {
            long newId = DBObject.insert("cPurchaseOrder", null, cv);
            purchaseOrder.cPoIdLocal = (int) newId;
        } else {
            DBObject.update("cPurchaseOrder", cv, "cPoIdLocal = ?",
                    new String[]{String.valueOf(purchaseOrder.cPoIdLocal)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes every purchase order stored under this header.
     */
    public void deletePurchaseOrderInProgress(Struct_cPhysicalHeader physicalHeader) {
        DBObject.beginTransaction();
        String query = String.format(Locale.getDefault(),
                "DELETE from cPurchaseOrder where physicalHeaderId = %d", physicalHeader.physicalHeaderId);
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns null when no row matches. When several rows match, the last one read wins.
     */
    public Struct_PurchaseOrder getSavedPurchaseOrderByHeaderId(int headerIdLocal) {
        String query;
        Struct_PurchaseOrder po = null;
        DBObject.beginTransaction();
        query = String.format(Locale.getDefault(),
                "SELECT * from cPurchaseOrder where physicalHeaderId = %d", headerIdLocal);
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    po = new Struct_PurchaseOrder();
                    po.cPoIdLocal = cursor.getInt(0);
                    po.physicalHeaderId = cursor.getInt(1);
                    po.cPoId = cursor.getInt(2);
                    po.cAccountId = cursor.getInt(3);
                    po.cReceiveId = cursor.getInt(4);
                    po.cImpOrderId = cursor.getInt(5);
                    po.totalItems = cursor.getInt(6);
                    po.totalQty = cursor.getInt(7);
                    po.totalWeight = cursor.getInt(8);
                    po.receivedStatus = cursor.getString(9);
                    po.poDate = cursor.getString(10);
                    po.expectedDate = cursor.getString(11);
                    po.refNumber = cursor.getString(12);
                    // The display number falls back to the server PO id when refNumber is null or
                    // empty. For example, cPoId 4021 with no reference shows "4021".
                    po.poNumber = (po.refNumber == null || po.refNumber.isEmpty()) ? String.valueOf(po.cPoId) : po.refNumber;
                    po.cEmployeeId = cursor.getInt(13);
                    po.employeeName = cursor.getString(14);
                    po.orderReqDate = cursor.getString(15);
                    po.totalAmount = cursor.getFloat(16);
                    po.cVendorId = cursor.getInt(17);
                    po.note = cursor.getString(18);
                    po.palletCode = cursor.getString(19);
                    po.cWarehouseId = cursor.getInt(20);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return po;
    }

    /**
     * Only active locations with warehouseLocationTypeId 1 are listed, sorted by code. The result
     * is empty when none match.
     */
    public ArrayList<Struct_WHLocation> getLocationsByWarehouseId(int warehouseId) {
        ArrayList<Struct_WHLocation> locationsList = new ArrayList<>();
        String query;
        query = String.format(Locale.getDefault(), "SELECT " +
                "warehouseLocationId, " +
                "warehouseId ," +
                "warehouseLocationTypeId ," +
                "warehouseStagingTypeId ," +
                "active ," +
                "code ," +
                "name " +
                "FROM cWareHouseLocation WHERE " +
                "warehouseLocationTypeId = 1 " +
                "AND active = 1 " +
                "AND warehouseId = %d ORDER BY code;", warehouseId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_WHLocation location = new Struct_WHLocation();
                    location.setWarehouseLocationId(cursor.getInt(0));
                    location.setWarehouseId(cursor.getInt(1));
                    location.setWarehouseLocationTypeId(cursor.getInt(2));
                    location.setWarehouseStagingTypeId(cursor.getInt(3));
                    location.setActiveSync(cursor.getInt(4));
                    location.setCode(cursor.getString(5));
                    location.setName(cursor.getString(6));
                    locationsList.add(location);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Ending the transaction in finally closes it even when reading a row throws.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return locationsList;
    }

    /**
     * isContains true returns active locations of the warehouse where the item is stocked or
     * already counted under this header. False returns the locations where it is neither.
     */
    public ArrayList<Integer> getLocationsByContainsItem(int warehouseId, int itemId, int physicalHeaderId, boolean isContains) {
        ArrayList<Integer> locationsList = new ArrayList<>();
        String query;
        if (isContains) {
            query = String.format(Locale.getDefault(), "SELECT ifNull(" +
                            "Group_concat(warehouseLocationId),0) AS locationsId " +
                            "FROM cWareHouseLocation" +
                            " WHERE active = 1 AND warehouseId = %d AND (" +
                            "warehouseLocationId IN (SELECT cWarehouseLocationId FROM warehouseItems where cItemId = %d AND cWarehouseId = %d) OR " +
                            "warehouseLocationId IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where cItemId = %d AND physicalHeaderId = %d)" +
                            ") ORDER by code ",
                    warehouseId, itemId, warehouseId, itemId, physicalHeaderId);
        } else {
            query = String.format(Locale.getDefault(), "SELECT ifNull(" +
                            "Group_concat(warehouseLocationId),0) AS locationsId " +
                            "FROM cWareHouseLocation WHERE active = 1 AND warehouseId = %d " +
                            "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM warehouseItems where cItemId = %d AND cWarehouseId = %d) " +
                            "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where cItemId = %d AND physicalHeaderId = %d) ORDER by code;",
                    warehouseId, itemId, warehouseId, itemId, physicalHeaderId);
        }
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // GROUP_CONCAT yields exactly one row, so this loop runs once. For locations
                    // 12 and 15 the string "12,15" becomes [12, 15]. With no match, ifNull gives
                    // "0", so the result is [0], never an empty list.
                    String[] ids = cursor.getString(0).split(",");
                    for (String id : ids) {
                        int idLocation = Integer.parseInt(id);
                        locationsList.add(idLocation);
                    }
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
        return locationsList;
    }
}
