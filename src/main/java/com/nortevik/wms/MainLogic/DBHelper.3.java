package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    private static DBHelper sInstance;


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("OLD VERSION   " + oldVersion );
        // Each block runs for every install older than its version, in ascending order, so a
        // device upgrading from version 1 replays all of them. New schema steps go in a new block
        // at the end, and a table must be created in an earlier block before a later block alters
        // it.
        if(oldVersion<2) {
            // ADD COLUMN with a DEFAULT fills that value into every existing row, so older rows
            // read '' or 0 rather than NULL.
            db.execSQL("ALTER TABLE cItem ADD COLUMN categoryPath TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN qtyAsign REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN totalAsign REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN quantity REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN quantityUnits REAL DEFAULT 0.0");

            db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseLocationIdTo INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN quantityTo REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN quantityUnitsTo REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN binLocation TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN activeWarehouseLocationId INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseId INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN isOnWarehouse INTEGER DEFAULT 0");

            db.execSQL("CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, " +
                            "cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')");
        }

        if(oldVersion<6) {
            db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)");
        }

        if(oldVersion<9) {

            // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, cPoId INTEGER," +
                            " cItemId INTEGER, cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, itemName TEXT, itemLineNumber INTEGER," +
                            " packSize INTEGER, unitTypeCode TEXT, unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, " +
                            "cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER, upcCodes TEXT, image TEXT, noteItem TEXT, " +
                            "isAddInZero INTEGER DEFAULT 0, detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, " +
                            "reasonDiff TEXT DEFAULT '', tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '')");

            db.execSQL("CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, " +
            "accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, " +
            "city TEXT, stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)");
        }

        if(oldVersion<10) {
            db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN displayName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN cWarehouseName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN stagingTypeName TEXT DEFAULT ''");
        }

        if(oldVersion<14) {
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN notes TEXT DEFAULT ''");
        }

        if(oldVersion<16) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN noteItem TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN image TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN isAddInZero INTEGER DEFAULT 0");
        }

        if(oldVersion<24) {
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN cItemId INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN itemCode TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN upcCode TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN itemName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN location TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN unitsInStock REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN cOrderItemStatusId INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN ItemTypeCode TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE cItem ADD COLUMN ItemType TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN ItemTypeCode TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN ItemStorage TEXT DEFAULT ''");
        }
        if(oldVersion<26) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN detailRandomWeight TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN totalWeight REAL DEFAULT 0.0");
        }
        if(oldVersion<28) {
            db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN manualInventoryHeadId INTEGER DEFAULT 0");
            db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER)");
        }
     if(oldVersion<33) {
     db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN palletCode TEXT DEFAULT ''");
     }
        if(oldVersion<39) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN reasonDiff TEXT DEFAULT ''");
        }
        if(oldVersion<43) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN tagsTracking TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''");

            // cTempPic is created in the oldVersion<28 block, which has already run by this point
            // for any install old enough to reach here.
            db.execSQL("ALTER TABLE cTempPic ADD COLUMN cItemId INTEGER DEFAULT 0");

            // SQLite matches table names without regard to case, so cWareHouseLocation is the same
            // table as cWarehouseLocation altered in the oldVersion<10 block.
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN locationCode TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN warehouseLocationType TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isForSale INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isPickable INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isReceivable INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN TransferFrom INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN TransferTo INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN MinQty REAL DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN MaxQty REAL DEFAULT 0");
            db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN sortId INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN itemNote TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN tagsTracking TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN itemInventoried INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE cFiles ADD COLUMN cItemFileXrefId INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cFiles ADD COLUMN IsPrimary INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE cFiles ADD COLUMN urlImage TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE cItem ADD COLUMN keepInventory TINYINT DEFAULT 0");

            db.execSQL("CREATE TABLE IF NOT EXISTS cPurchaseOrder (" +
                    "cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    " physicalHeaderId INTEGER, cPoIdServer INTEGER, cAccountId INTEGER, cReceiveId INTEGER, cImpOrderId INTEGER, totalItem INTEGER, totalQty REAL, " +
                    "totalWeight REAL, " +
                    "receivedStatus TEXT, poDate TEXT, expectedDate TEXT, refNumber TEXT, cEmployeeId INTEGER, employeeName TEXT, " +
                    "orderReqDate TEXT, totalAmount REAL, cVendorId INTEGER, note TEXT, palletCode TEXT, cWarehouseId INTEGER)");


            db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM ("
                    + "cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL,"
                    + " Active TINYINT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS cItemUMXref ("
                    + "cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, cItemId INTEGER, UPCCode"
                    + " VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS cVendor ("
                    + "cAccountId INTEGER UNIQUE PRIMARY KEY, company"
                    + " VARCHAR(60))");

            db.execSQL("CREATE TABLE IF NOT EXISTS cItemVendor ("
                    + "cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, vendorCode"
                    + " VARCHAR(60), costPrice REAL, minOrderAmt REAL, active TINYINT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingType " +
                    "(cTagTrackingTypeId INTEGER PRIMARY KEY, " +
                    "Code TEXT, Description TEXT, Scannable INTEGER, " +
                    "active INTEGER, cTagTrackingDataTypeId INTEGER, Description1 TEXT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS cTagTracking " +
                    "(cTagTrackingXrefId INTEGER PRIMARY KEY, cTagTrackingId INTEGER , " +
                    "cItemId INTEGER, cItemUMId INTEGER, Qty REAL, cWarehouseId INTEGER, " +
                    "cWarehouseLocationId INTEGER, active TINYINT, Approved TINYINT, pkId INTEGER, cTagTypeId INTEGER)");

            // The composite key allows one TrackingValue per tag and tracking type.
            db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingXref " +
                    "(cTagTrackingId INTEGER, cTagTrackingTypeId INTEGER, " +
                    "TrackingValue TEXT, PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))");

            db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingItems " +
                    "(cTagTrackingItemId INTEGER PRIMARY KEY, cTagTrackingTypeId INTEGER, cItemId INTEGER, " +
                    "Required INTEGER, active INTEGER)");

        }

       if(oldVersion<47) {
            db.execSQL("CREATE TABLE IF NOT EXISTS cHeaderPickTicket (wmsPickId INTEGER PRIMARY KEY, wmsPickStatusId INTEGER, type INTEGER, note TEXT," +
                    " pallet TEXT, countAttemp INTEGER DEFAULT 0)");
            // cItemId alone is the primary key, so the table holds at most one row per item,
            // whatever wmsPickId it belongs to.
            db.execSQL("CREATE TABLE IF NOT EXISTS cDetailPickTicket (cItemId INTEGER PRIMARY KEY, wmsPickId INTEGER, itemCode TEXT, packSize INTEGER," +
                    " UPCCodeAlternative TEXT, itemName TEXT, cItemStorageId INTEGER, itemStorage TEXT, qtyOnHand REAL, " +
                    "qty REAL, qtyPicked REAL, qtyCommitted REAL, qtyPickedPicker REAL, cWarehouseLocationId INTEGER, " +
                    "locationCode TEXT, locationName TEXT, cUnitTypeId INTEGER, unitTypeCode TEXT, unitTypeFormat TEXT, " +
                    "pickLocation TEXT, itemNote TEXT, miscText1 TEXT, weight REAL, " +
                    "temperature TEXT, isRandomW TINYINT, nameFile TEXT, detail TEXT, " +
                    "weightItem TEXT, itemproperties TEXT, customFieldGroup1 TEXT," +
                    "isPicking TINYINT, upcCode TEXT)");

        }
        if(oldVersion<48) {
            db.execSQL("CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus "
                    + "(cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, DeliveryItemStatus"
                    + " VARCHAR(60))");
            // There is no DEFAULT here, so rows already in cItemUpc get NULL for cUnitTypeId.
            db.execSQL("ALTER TABLE cItemUpc ADD COLUMN cUnitTypeId INTEGER");

            db.execSQL("ALTER TABLE cItem ADD COLUMN customField1 TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN customField2 TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN customField3 TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN customField4 TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN cManualInventoryItemXrefId INTEGER DEFAULT 0");

            // IF NOT EXISTS makes this statement do nothing when the table already exists.
            db.execSQL("CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus "
                    + "(cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, DeliveryItemStatus"
                    + " VARCHAR(60))");

            db.execSQL("CREATE TABLE IF NOT EXISTS cManualInventoryStatus "
                    + "(cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, cManualInventoryStatus"
                    + " VARCHAR(60))");
        }
        if(oldVersion<49) {

            db.execSQL("CREATE TABLE IF NOT EXISTS cItemStorage "
                    + "(cItemStorageId INTEGER UNIQUE PRIMARY KEY, cItemStorage"
                    + " VARCHAR(60))");

            db.execSQL("CREATE TABLE IF NOT EXISTS cPickStatus "
                    + "(cPickStatusId INTEGER UNIQUE PRIMARY KEY, cPickStatus"
                    + " VARCHAR(60))");
        }

    }

    /**
     * This only clears the static reference. DBObject is left as it is and nothing is closed.
     */
    public void setNewInstance(){
        sInstance = null;
    }




        /**
         * Writes all config rows in one transaction. An empty list commits an empty transaction.
         */
        public void insertOrUpdateConfig(ArrayList<Struct_Config> config){
        // The non-exclusive mode starts an immediate transaction, which lets readers keep working
        // while the rows are written.
        DBObject.beginTransactionNonExclusive();

        // Compiled once and rebound for each row. A row whose key matches one already in cConfig
        // replaces it rather than failing.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO " + "cConfig(name, parameter, syncflag) VALUES (?,?,?)");

       try {
            for (int i=0;i<config.size();i++){
                Struct_Config item = config.get(i);

                stmt.bindString(1, item.getName());
                stmt.bindString(2, item.getValue());
                // Every row written here gets syncflag 1.
                stmt.bindLong(3, 1);
                stmt.execute();
                // Clears the bindings so no value from this row carries over to the next.
                stmt.clearBindings();
            }

        } catch (Exception e) {
            // An exception stops the loop, but the commit below still runs. Rows written before
            // the failing one are kept, and the rest are skipped.
            System.out.println("ERROR INSERT CONFIG  " + e);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }



    /**
     * A cPicId of 0 marks a file that has no row yet. The first call inserts a row and later calls
     * update it.
     */
    public void insertOrReplaceFileRef(Struct_FileTemp file){
        DBObject.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("transactionId",file.transactionId);
            cv.put("cTypeId", file.cTypeId);
            cv.put("cFileName", file.cFileName);
            // SQLite column names ignore case, so this key fills the syncFlag column.
            cv.put("syncflag", file.syncFlag);
            cv.put("cItemId", file.itemId);
            if(file.cPicId==0){
                // The new rowid is stored back into file so that the next call on the same object
                // updates the row instead of inserting again. SQLiteDatabase.insert returns -1
                // when it fails, and that -1 then becomes cPicId.
                file.cPicId = (int) DBObject.insert("cTempPic",null, cv);
            }else {
                DBObject.update("cTempPic",cv, "cPicId = ?",new String[]{String.valueOf(file.cPicId)});
            }

        } catch (Exception e) {
            System.out.println("ERROR UPDATING FILE  " + e);
        }

        // This runs even after a caught exception, so a failed insert or update still ends in a
        // commit.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }



    public void updateFileReference(int id, int type, String fileName, int syncFlag){
        // The integers go into the SQL text, while fileName is bound as a parameter so quotes in
        // it do not change the statement.
        String sql = String.format(Locale.getDefault(), "UPDATE cTempPic SET cTypeId = %d, syncFlag = %d WHERE transactionId = %d AND cFileName = ?",type,syncFlag, id);
        DBObject.beginTransaction();
        DBObject.execSQL(sql, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void updateSyncFlagTempPic(int cPicId, int syncFlag){
        String sql = String.format(Locale.getDefault(), "UPDATE cTempPic SET syncFlag = %d WHERE cPicId = %d", syncFlag, cPicId);
        DBObject.beginTransaction();
        DBObject.execSQL(sql);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * A row is removed only when both the name and the type match.
     */
    public void deleteFileRefForId(String fileName, int typeId) {
        String sqlQuery = String.format(Locale.getDefault(),"DELETE FROM cTempPic WHERE cFileName = ? and cTypeId = %d", typeId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteTempPicById(int cPicId) {
        String sqlQuery = String.format(Locale.getDefault(),"DELETE FROM cTempPic WHERE cPicId = %d", cPicId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * This sets the item's imageName. Only the row with this cItemId changes.
     */
    public void makeDefaultPhotoItem(String fileName, int itemId) {
        String sqlQuery = String.format(Locale.getDefault(), "UPDATE cItem SET imageName = ? WHERE cItemId = %d",itemId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void updateNote(String note, int itemId) {
        String sqlQuery = String.format(Locale.getDefault(), "UPDATE cItem SET notes = ? WHERE cItemId = %d",itemId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery, new Object[]{note});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteTempPicByTransactionId(int transactionId) {
        String sqlQuery = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE transactionId = %d",transactionId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns the files of one transaction and type. Without includeCompleted, only rows with
     * syncFlag -1 are returned.
     */
    public ArrayList<Struct_FileTemp> getFilesReferenceForTrxId(int transactionId, int typeId, boolean includeCompleted){
        ArrayList<Struct_FileTemp> list = new ArrayList<>();
        String sqlQuery;
        if(includeCompleted) {
            sqlQuery = String.format(Locale.getDefault(),"SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d",
                transactionId,typeId);
        }else {
            // syncFlag -1 is the only value this query treats as not yet completed. Any other
            // value, including 0, is left out.
            sqlQuery = String.format(Locale.getDefault(),"SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d AND syncFlag = -1",
                    transactionId,typeId);
        }

        Cursor cursor = DBObject.rawQuery(sqlQuery, null);
        try {
            // moveToFirst is false on an empty result, so the list comes back empty. It is never
            // null.
            if (cursor.moveToFirst()) {
                do {
                    Struct_FileTemp file = new Struct_FileTemp();
                    // These column indexes follow the order of the SELECT list. Reordering that
                    // list changes which field each value lands in.
                    file.cPicId = cursor.getInt(0);
                    file.transactionId = cursor.getInt(1);
                    file.cTypeId = cursor.getInt(2);
                    file.cFileName = cursor.getString(3);
                    file.syncFlag = cursor.getInt(4);
                    file.itemId = cursor.getInt(5);

                    list.add(file);
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            // On an error the rows read so far are still returned, so the caller cannot tell a
            // partial list from a complete one.
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }
}
