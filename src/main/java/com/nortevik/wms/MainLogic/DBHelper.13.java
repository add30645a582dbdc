package com.nortevik.wms.MainLogic;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.DeliveryItemStatus;
import com.nortevik.wms.model.ItemStorage;
import com.nortevik.wms.model.ManualInventoryStatus;
import com.nortevik.wms.model.PickStatus;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * @apiNote SQL OPERATION CLASS
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * This static connection is shared by every instance, and all methods except
     * itemWarehouseByItem use it. It must be assigned before any of them run.
     */
    private static SQLiteDatabase DBObject;

  public ArrayList<Struct_WareHouseItems> itemWarehouseByItem(int cItemId) {

        // The WHERE on L.active drops any stock row whose location has no match in
        // cWareHouseLocation, despite the LEFT JOIN. Both %d slots take the same item id, which is
        // why cItemId is passed twice.
        String sql = String.format(Locale.getDefault(),
                "SELECT B.quantity,"
                        + "        B.quantityunits,"
                        + "        B.binlocation,"
                        + "        B.cwarehouselocationid,"
                        + "        B.cwarehouseid,"
                        + "        C.NAME,"
                        + "        L.locationCode,"
                        + "        L.isReceivable, "
                        + "        L.isPickable,"
                        + "        L.isForSale,"
                        + "        L.active,"
                        + "        (SELECT COUNT(*) FROM cTagTracking WHERE cWarehouseLocationId = B.cWarehouseLocationId AND cItemId = %d AND Qty > 0 AND active = 1) AS countTracking FROM   (SELECT *         FROM   warehouseitems         WHERE  citemid = %d AND cwarehouselocationid IS NOT NULL) B "
                        + "        LEFT OUTER JOIN cWareHouseLocation L                             ON (B.cWarehouseLocationId = L.warehouseLocationId) "
                        + "        LEFT OUTER JOIN cwarehouse C                     ON B.cwarehouseid = C.warehouseid WHERE L.active = 1 ORDER  BY C.NAME ", cItemId, cItemId);


        System.out.println(sql);
        // This method opens its database through AppMgr.MainDBHelper instead of DBObject, and does
        // not start a transaction.
        SQLiteDatabase db = AppMgr.MainDBHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<Struct_WareHouseItems> arrayworkorder = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                int lastCWarehouseId = -1;
                do {

                    // A header row is added each time cwarehouseid differs from the previous
                    // row's, so this only groups correctly if rows of one warehouse arrive next to
                    // each other. ORDER BY C.NAME provides that only while warehouse names are
                    // distinct. The -1 start value makes the first row always get a header.
                    int nextId = cursor.getInt(4);
                    if (lastCWarehouseId != nextId) {

                        Struct_WareHouseItems header = new Struct_WareHouseItems();
                        header.cWarehouseId = cursor.getInt(4);
                        header.cWarehouseName = cursor.getString(5);
                        header.isHeader = true;
                        header.setcItemId(cItemId);

                        arrayworkorder.add(header);
                        lastCWarehouseId = nextId;
                    }

                    Struct_WareHouseItems item_wh = new Struct_WareHouseItems();

                    item_wh.quantity = cursor.getDouble(0);
                    item_wh.quantityUnits = cursor.getFloat(1);
                    item_wh.binLocation = cursor.getString(2);
                    item_wh.cWarehouseLocationId = cursor.getInt(3);
                    item_wh.cWarehouseId = cursor.getInt(4);
                    item_wh.cWarehouseName = cursor.getString(5);
                    item_wh.cWarehouseLocationCode = cursor.getString(6);
                    item_wh.isReceivable = cursor.getInt(7) == 1;
                    item_wh.isPickable = cursor.getInt(8) == 1;
                    item_wh.isForSale = cursor.getInt(9) == 1;
                    // Index 11 is countTracking. Index 10 (L.active) is not read, because the
                    // WHERE clause already limits rows to active locations.
                    item_wh.countTracking = cursor.getInt(11);

                    item_wh.isHeader = false;
                    item_wh.setcItemId(cItemId);

                    arrayworkorder.add(item_wh);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return arrayworkorder;
    }

    public void insertDeliveryItemStatus(ArrayList<DeliveryItemStatus> deliveryStatus){
        try {
            // Non-exclusive mode lets other connections read while the batch is written. The whole
            // list commits together as one transaction.
            DBObject.beginTransactionNonExclusive();
            // A row whose id already exists is replaced, so sending the same id again overwrites
            // its text instead of failing.
            final String sql = "INSERT OR REPLACE INTO ldDeliveryItemStatus(cDeliveryItemStatusId, DeliveryItemStatus) VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);
            for (int i = 0; i < deliveryStatus.size(); i++) {
                DeliveryItemStatus status = deliveryStatus.get(i);
                // A failure on one row is logged and skipped, so the remaining rows still commit.
                try {
                    mStmt.bindLong(1, status.getCDeliveryItemStatusId());
                    // A null status is stored as an empty string, because bindString does not
                    // accept null.
                    mStmt.bindString(2, status.getDeliveryStatus() != null ? status.getDeliveryStatus() : "");
                    mStmt.execute();
                    // Bindings are cleared so that a row which fails part way through cannot reuse
                    // values left from the previous row.
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT DELIVERY ITEM STATUS. ERROR: " + ex);
                }
            }
            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when compileStatement or beginTransaction throws. Without
            // setTransactionSuccessful having run, this rolls the batch back.
            DBObject.endTransaction();
        }
    }

    public ArrayList<Struct_Dropdown> getDeliveryItemStatus(){
        ArrayList<Struct_Dropdown> data = new ArrayList<>();
        // The transaction only wraps a single read. Every begin must still be matched by
        // endTransaction, or later writes on DBObject will stay inside it.
        DBObject.beginTransaction();

        // The status with id 1 is never offered in the dropdown. Options are sorted by text.
        Cursor cursor = DBObject.rawQuery("SELECT ds.cDeliveryItemStatusId, ds.DeliveryItemStatus FROM ldDeliveryItemStatus ds WHERE ds.cDeliveryItemStatusId != 1 ORDER BY ds.DeliveryItemStatus ASC;", null);
        if(cursor.moveToFirst()){
            do {
                DeliveryItemStatus dS = new DeliveryItemStatus();
                dS.setCDeliveryItemStatusId(cursor.getInt(0));
                dS.setDeliveryStatus(cursor.getString(1));
                data.add(dS.castToDropdownOption());
            }while (cursor.moveToNext());

        }
        // The cursor is closed without a finally block here, so an exception while reading would
        // leave it and the transaction open.
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return data;
    }
    public void getItemProperties(ArrayList<Struct_Item>ids){
        DBObject.beginTransaction();
        for(Struct_Item item : ids){

            // Runs one query per item inside a single transaction, so the cost grows with the size
            // of ids. A row is found only when cItem has the item.
            String sql = String.format(Locale.getDefault(),
                    "SELECT ci.*, a1.mUPCCode FROM (SELECT customfield1,        customfield2,       customfield3,       customfield4,       cItemId FROM  cItem WHERE cItemId = %d) AS ci LEFT OUTER JOIN (SELECT a.citemid, Group_concat(a.upccode) AS mUPCCode                  FROM   (SELECT DISTINCT mu.citemid,  trim(Ifnull(mu.upccode, ' ')) AS upccode                          FROM   citemupc mu                          WHERE  mu.active = 1 AND mu.cItemId = %d) AS a                  GROUP  BY a.citemid) a1                  ON a1.citemid = ci.citemid", item.itemId, item.itemId);

            Cursor cursor = DBObject.rawQuery(sql, null);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Each result row always adds four entries in column order, and entries
                        // are null where the stored value is empty or not in label|value form.
                        // Callers must expect nulls in customFields.
                        item.customFields.add(storeCustomField(cursor.getString(0)));
                        item.customFields.add(storeCustomField(cursor.getString(1)));
                        item.customFields.add(storeCustomField(cursor.getString(2)));
                        item.customFields.add(storeCustomField(cursor.getString(3)));

                        // Index 5 is the comma-joined list of distinct active UPC codes, and index
                        // 4 is cItemId. "012,345" becomes ["012", "345"]. A null code is trimmed
                        // to an empty string, so an empty entry can appear inside the list. When
                        // the item has no active codes, upcCodes is left as it was.
                        String upcCodes = cursor.getString(5);
                        if(upcCodes != null && !upcCodes.isEmpty()){
                            item.upcCodes = new ArrayList<>(Arrays.asList(upcCodes.split(",")));
                        }

                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public CustomField storeCustomField(String customField){
        CustomField field = null;
        if(customField != null && !customField.isEmpty()) {
            // Expects exactly "label|value". For example, "Color|Red" gives a field, while "a|b|c"
            // and "a|" both give null, because split drops the trailing empty part.
            String[] customFieldSplit = customField.split("\\|");
            if(customFieldSplit.length == 2){
                field = new CustomField(customFieldSplit[0], customFieldSplit[1]);
            }

        }

        return field;
    }

    public Struct_WHLocation getWarehouseLocationsWithStockByItemAndLocationId(int itemId, int locationId) {
        Struct_WHLocation location = new Struct_WHLocation();
        DBObject.beginTransaction();
        String sql = String.format(Locale.getDefault(),
                "SELECT        wl.warehouselocationid,"
                        + "        wl.warehouseid,"
                        + "        wl.warehouselocationtypeid,"
                        + "        wl.warehousestagingtypeid,"
                        + "        wl.active,"
                        + "        wl.code,"
                        + "        wl.NAME,"
                        + "        wl.displayname,"
                        + "        wl.cwarehousename,"
                        + "        wl.stagingtypename,"
                        + "        wl.locationcode,"
                        + "        wl.warehouselocationtype,"
                        + "        wl.isforsale,"
                        + "        wl.ispickable,"
                        + "        wl.isreceivable,"
                        + "        wl.transferfrom,"
                        + "        wl.transferto,"
                        + "        wl.minqty,"
                        + "        wl.maxqty,"
                        + "        wl.sortid,"
                        + "        ifNull(wi.quantity, 0) AS quantity FROM   cwarehouselocation wl LEFT OUTER JOIN warehouseItems wi ON (wl.warehouseLocationId = wi.cWarehouseLocationId AND wl.warehouseId = wi.cWarehouseId AND wi.cItemId = %d) WHERE wl.active = 1 AND wl.warehouseLocationId = %d", itemId, locationId);

        Cursor cursor = DBObject.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // The reads below depend on the exact column order of the SELECT, so adding or
                    // moving a column shifts every later index. If several rows match, the last
                    // one wins.
                    int i = 0;
                    location.warehouseLocationId = cursor.getInt(i++);
                    location.warehouseId = cursor.getInt(i++);
                    location.warehouseLocationTypeId = cursor.getInt(i++);
                    location.warehouseStagingTypeId = cursor.getInt(i++);
                    location.active = cursor.getInt(i++) == 1;
                    location.code = cursor.getString(i++);
                    location.name = cursor.getString(i++);
                    location.displayName = cursor.getString(i++);
                    location.cWarehouseName = cursor.getString(i++);
                    location.stagingTypeName = cursor.getString(i++);
                    // Column 10 (locationcode) is written to code after column 5, so the value
                    // from locationcode is the one kept.
                    location.code = cursor.getString(i++);
                    location.warehouseLocationType = cursor.getString(i++);
                    location.isForSale = cursor.getInt(i++) == 1;
                    location.isPickable = cursor.getInt(i++) == 1;
                    location.isReceivable = cursor.getInt(i++) == 1;
                    location.transferFrom = cursor.getInt(i++) == 1;
                    location.transferTo = cursor.getInt(i++) == 1;
                    location.maxQty = cursor.getDouble(i++);
                    location.minQty = cursor.getDouble(i++);
                    location.sortId = cursor.getInt(i++);
                    // quantity is 0 when this location has no warehouseItems row for the item,
                    // because of ifNull in the query. If the location is missing or inactive, the
                    // default-constructed object is returned.
                    location.quantity = cursor.getDouble(i);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The transaction is marked successful even after an exception. It only wraps a read,
            // and endTransaction must pair with the begin above.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return location;
    }

    /**
     * Returns the active location with the lowest warehouseLocationId in the warehouse, or an
     * empty Struct_WHLocation when there is none.
     */
    public Struct_WHLocation getLocationByDefault(int warehouseId){
        Struct_WHLocation wl = new Struct_WHLocation();
        DBObject.beginTransaction();
        // LIMIT 1 returns at most one row, so the loop below runs at most once.
        String sql = String.format(Locale.getDefault(),
                "SELECT        wl.warehouselocationid,"
                        + "        wl.warehouseid,"
                        + "        wl.warehouselocationtypeid,"
                        + "        wl.warehousestagingtypeid,"
                        + "        wl.active,"
                        + "        wl.code,"
                        + "        wl.NAME,"
                        + "        wl.displayname,"
                        + "        wl.cwarehousename,"
                        + "        wl.stagingtypename,"
                        + "        wl.locationcode,"
                        + "        wl.warehouselocationtype,"
                        + "        wl.isforsale,"
                        + "        wl.ispickable,"
                        + "        wl.isreceivable,"
                        + "        wl.transferfrom,"
                        + "        wl.transferto,"
                        + "        wl.minqty,"
                        + "        wl.maxqty,"
                        + "        wl.sortid FROM   cwarehouselocation wl LEFT OUTER JOIN cWarehouse w ON (wl.warehouseId = w.warehouseId) WHERE wl.active = 1 AND w.warehouseId = %d ORDER BY wl.warehouseLocationId LIMIT 1", warehouseId);

        Cursor cursor = DBObject.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int i = 0;
                    wl.warehouseLocationId = cursor.getInt(i++);
                    wl.warehouseId = cursor.getInt(i++);
                    wl.warehouseLocationTypeId = cursor.getInt(i++);
                    wl.warehouseStagingTypeId = cursor.getInt(i++);
                    wl.active = cursor.getInt(i++) == 1;
                    wl.code = cursor.getString(i++);
                    wl.name = cursor.getString(i++);
                    wl.displayName = cursor.getString(i++);
                    wl.cWarehouseName = cursor.getString(i++);
                    wl.stagingTypeName = cursor.getString(i++);
                    wl.code = cursor.getString(i++);
                    wl.warehouseLocationType = cursor.getString(i++);
                    wl.isForSale = cursor.getInt(i++) == 1;
                    wl.isPickable = cursor.getInt(i++) == 1;
                    wl.isReceivable = cursor.getInt(i++) == 1;
                    wl.transferFrom = cursor.getInt(i++) == 1;
                    wl.transferTo = cursor.getInt(i++) == 1;
                    wl.maxQty = cursor.getDouble(i++);
                    wl.minQty = cursor.getDouble(i++);
                    // This is the last column, so the index is not advanced.
                    wl.sortId = cursor.getInt(i);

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
        return wl;
    }

    public void insertManualInventoryStatus(ArrayList<ManualInventoryStatus> statuses){
        try {
            DBObject.beginTransactionNonExclusive();
            final String sql = "INSERT OR REPLACE INTO cManualInventoryStatus(cManualInventoryStatusId, cManualInventoryStatus) VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);
            for (int i = 0; i < statuses.size(); i++) {
                ManualInventoryStatus status = statuses.get(i);
                try {
                    mStmt.bindLong(1, status.getCManualInventoryStatusId());
                    // Unlike insertDeliveryItemStatus, a null status text is not substituted. The
                    // row fails, is logged, and is skipped.
                    mStmt.bindString(2, status.getCManualInventoryStatus());
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT DELIVERY ITEM STATUS. ERROR: " + ex);
                }
            }
            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    public ArrayList<Struct_Dropdown> getManualInventoryStatus(){
        ArrayList<Struct_Dropdown> data = new ArrayList<>();
        DBObject.beginTransaction();

        // Unlike the delivery status list, no id is excluded here.
        Cursor cursor = DBObject.rawQuery("SELECT ds.cManualInventoryStatusId, ds.cManualInventoryStatus FROM cManualInventoryStatus ds ORDER BY ds.cManualInventoryStatus ASC;", null);
        if(cursor.moveToFirst()){
            do {
                ManualInventoryStatus dS = new ManualInventoryStatus();
                dS.setCManualInventoryStatusId(cursor.getInt(0));
                dS.setCManualInventoryStatus(cursor.getString(1));
                data.add(dS.castToDropdownOption());
            }while (cursor.moveToNext());

        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return data;
    }

    public void insertOrReplaceItemStorage(ArrayList<ItemStorage> itemStoragesList){
        try {
            DBObject.beginTransactionNonExclusive();
            // Insert or replace keyed on the storage id, so the same id sent twice keeps only the
            // last text.
            final String sql = "INSERT OR REPLACE INTO cItemStorage(cItemStorageId, cItemStorage)  VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);
            for (int x = 0; x < itemStoragesList.size(); x++) {
                ItemStorage storage = itemStoragesList.get(x);
                try {
                    mStmt.bindLong(1, storage.getCItemStorageId());
                    // A null storage text throws inside the row try block, so only that row is
                    // skipped.
                    mStmt.bindString(2, storage.getItemStorage());
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT ITEM STORAGE. ERROR: " + ex);
                }
            }
            DBObject.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    public ArrayList<ItemStorage> getItemStorages(){
        ArrayList<ItemStorage> storages = new ArrayList<>();
        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery("SELECT cis.cItemStorageId, cis.cItemStorage FROM cItemStorage cis ORDER BY cis.cItemStorage ASC;", null);
        if(cursor.moveToFirst()){
            do {
                ItemStorage storage = new ItemStorage();
                storage.setCItemStorageId(cursor.getInt(0));
                storage.setItemStorage(cursor.getString(1));
                storages.add(storage);
            }while (cursor.moveToNext());

        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return storages;
    }

    public void insertOrReplacePickStatus(ArrayList<PickStatus> pickStatuses){
        try {
            DBObject.beginTransactionNonExclusive();
            final String sql = "INSERT OR REPLACE INTO cPickStatus(cPickStatusId, cPickStatus) VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);

            for (int x = 0; x < pickStatuses.size(); x++) {
                PickStatus pickStatus = pickStatuses.get(x);
                try {
                    // Rows replace existing ones with the same pick status id. A failing row is
                    // logged and the rest continue.
                    mStmt.bindLong(1, pickStatus.getPickStatusId());
                    mStmt.bindString(2, pickStatus.getPickStatus());
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT PICK STATUS. ERROR: " + ex);
                }
            }
            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    public ArrayList<PickStatus> getPickStatus(){
        ArrayList<PickStatus> statuses = new ArrayList<>();
        DBObject.beginTransaction();

        // There is no ORDER BY, so the result order is whatever SQLite returns and should not be
        // relied on.
        Cursor cursor = DBObject.rawQuery("SELECT cps.cPickStatusId, cps.cPickStatus FROM cPickStatus cps;", null);
        if(cursor.moveToFirst()){
            do {
                PickStatus status = new PickStatus();
                status.setPickStatusId(cursor.getInt(0));
                status.setPickStatus(cursor.getString(1));
                statuses.add(status);
            }while (cursor.moveToNext());
        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return statuses;
    }
}
