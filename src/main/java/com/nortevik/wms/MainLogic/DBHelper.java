/*
 * Opens the app's single local SQLite database, builds and upgrades its schema, and reads and
 * writes the rows behind the warehouse screens: reference data from sync, physical counts and
 * moves, receiving against purchase orders, pick tickets, photos and tag tracking. getInstance
 * creates the shared helper and stores its writable connection in the static DBObject. Every data
 * method except itemWarehouseByItem goes through that connection, so getInstance must run before
 * any of them. Writes use compiled statements or ContentValues inside transactions. Reads build
 * SQL with String.format or bound arguments and copy cursor columns by position into model
 * objects. Many reads open and commit their own transaction and call one another, so transactions
 * nest on the one connection, and rows in different tables are linked only by matching id values
 * such as physicalHeaderId.
 */
package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.R;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.DeliveryItemStatus;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.ItemStorage;
import com.nortevik.wms.model.ManualInventoryStatus;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.PickStatus;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Items;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Xref;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * SQLiteOpenHelper for the WMS database. getInstance gives the shared instance, while the public
 * constructor creates a separate helper for the same file.
 * @apiNote SQL OPERATION CLASS
 */
public class DBHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 50;
    // Database Name
    private static final String DATABASE_NAME = "NortevikWMS.sqlite3";
    private static final String LOG = "DatabaseHelper";

    /**
     * Set by getInstance and cleared by setNewInstance. While it is non-null, getInstance returns
     * it as is and does not touch DBObject again.
     */
    private static DBHelper sInstance;
    /**
     * The connection every data method writes and reads through, except itemWarehouseByItem. It is
     * assigned only inside getInstance, so a helper built with the public constructor still works
     * on this connection. Before the first getInstance call it is null, and any data method then
     * throws a NullPointerException.
     */
    private static SQLiteDatabase DBObject;
    private static final String KEY_PackSize = "packSize";
    private static final String KEY_sortIdt = "sortId";


    /**
     * Must match the table name in onCreate.
     */
    public static final String CCONFIG = "cConfig";


    public boolean isZeroCategoryAdded = false;


    // Fields "name", "parameter" and "syncflag" in table CCONFIG

    private static final String Conf_name = "name";
    /**
     * Must match the column names of cConfig in onCreate.
     */
    private static final String parameter = "parameter";
    private static final String syncflag = "syncflag";
    // Item table column names
    private static final String KEY_cItemId = "cItemId";
    private static final String KEY_itemTypeId = "itemTypeId";
    private static final String KEY_itemCategoryId = "itemCategoryId";
    private static final String KEY_itemGroupId = "itemGroupId";
    private static final String KEY_itemBrandId = "itemBrandId";
    private static final String KEY_code = "code";
    private static final String  KEY_prodName = "name";
    private static final String KEY_category = "category";
    private static final String KEY_listPrice = "listPrice";
    private static final String KEY_upcCode = "upcCode";
    private static final String KEY_upcCode2 = "upcCode2";
    private static final String KEY_upcCode3 = "upcCode3";
    private static final String KEY_msrp = "msrp";
    private static final String KEY_miscAmount = "miscAmount";
    private static final String KEY_minPrice = "minPrice";
    private static final String KEY_inSpecial = "inSpecial";
    private static final String KEY_inStock = "inStock";
    private static final String KEY_imageName = "imageName";
    private static final String KEY_baseItemUMId = "baseItemUMId";
    private static final String KEY_defaultSellItemUMId = "defaultSellItemUMId";
    private static final String KEY_unitWeight = "unitWeight";
    private static final String KEY_grossWeight = "grossWeight";
    private static final String KEY_isNew = "isNew";
    private static final String KEY_tax1Exempt = "tax1Exempt";
    private static final String KEY_tax2Exempt = "tax2Exempt";
    private static final String KEY_priceLock = "priceLock";
    private static final String KEY_hasLot = "hasLot";
    private static final String KEY_hasSerial = "hasSerial";
    private static final String KEY_hasWeight = "hasWeight";
    private static final String KEY_minOrderQty = "minOrderQty";
    private static final String KEY_allowSalee = "allowSale";
    private static final String KEY_allowCredit = "allowCredit";
    private static final String KEY_notes = "notes";
    private static final String KEY_active = "active";
    private static final String KEY_parentId = "parentId";
    private static final String KEY_cWarehouseLocationId = "warehouseLocationId";

    // Single shared instance; also keeps its writable database open in DBObject
    public static synchronized DBHelper getInstance(Context context) {
        // The null check and the assignment run under the class lock of this synchronized method,
        // so two threads calling at once still share one helper. getWritableDatabase opens the
        // file and, on first run or after a version change, runs onCreate or onUpgrade before any
        // data method can use DBObject.
        if (sInstance == null) {
            // The helper keeps the application context, so the long-lived static instance holds no
            // reference to the Activity or Service that first asked for it.
            sInstance = new DBHelper(context.getApplicationContext());
            DBObject = sInstance.getWritableDatabase();
        }
        return sInstance;
    }

    // Constructor
    public DBHelper(Context context) {
        // A null CursorFactory gives the default cursors. DATABASE_VERSION decides whether
        // SQLiteOpenHelper calls onCreate or onUpgrade when the file is first opened. This
        // constructor does not set DBObject, so a helper made here still runs its data methods on
        // whatever connection getInstance stored.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Must match the table name in onCreate.
     */
    private static final String CITEMS = "cItem";//tables

    /**
     * Holds the local schema. SQLiteOpenHelper calls onCreate only when the database has no version
     * yet, so each table here is built once per install; later edits to these statements do not reach
     * a database that already exists.
     */
    // Creates the local SQLite tables used by the application.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // All these statements use IF NOT EXISTS, so running them again never changes a table that
        // already exists. A column added to one of these strings reaches older databases only
        // through an explicit ALTER TABLE.
        // The framework runs onCreate inside one transaction, so an SQLException from any
        // statement rolls back every table created before it. No table declares foreign keys, so
        // statement order does not matter and rows are linked only by matching id values.

        db.execSQL("CREATE TABLE IF NOT EXISTS cConfig" +
                "(name UNIQUE PRIMARY KEY, " +
                "parameter TEXT," +
                "syncflag TEXT)");

        // cItemId is UNIQUE but not the primary key, so each row still has its own rowid. INSERT
        // OR REPLACE in insertItems matches on cItemId, deletes the old row and inserts a new one,
        // and every column that statement does not list comes back NULL on a fresh install or with
        // its ALTER TABLE DEFAULT on an upgraded one. customField1 to customField4 hold
        // label|value text that storeCustomField splits.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItem" +
                "(" +
                "cItemId INTEGER UNIQUE, " +
                "itemTypeId INTEGER, " +
                "itemCategoryId TEXT, " +
                "itemGroupId INTEGER, " +
                "itemBrandId INTEGER, " +
                "code TEXT, " +
                "name TEXT, " +
                "category TEXT, " +
                "upcCode TEXT, " +
                "upcCode2 TEXT, " +
                "upcCode3 TEXT, " +
                "listPrice REAL, " +
                "msrp REAL, " +
                "miscAmount REAL, " +
                "minPrice REAL, " +
                "inSpecial INTEGER, " +
                "inStock REAL, " +
                "imageName TEXT, " +
                "baseItemUMId INTEGER, " +
                "defaultSellItemUMId INTEGER, " +
                "unitWeight REAL, " +
                "grossWeight REAL, " +
                "isNew INTEGER," +
                "tax1Exempt INTEGER, " +
                "tax2Exempt INTEGER, " +
                "priceLock INTEGER, " +
                "hasLot INTEGER, " +
                "hasSerial INTEGER, " +
                "hasWeight INTEGER, " +
                "minOrderQty INTEGER, " +
                "allowSale INTEGER, " +
                "allowCredit INTEGER, " +
                "notes TEXT, " +
                "sortId INTEGER, " +
                "parentId INTEGER, " +
                "active INTEGER, " +
                "packSize REAL, " +
                "warehouseLocationId INTEGER, " +
                "categoryPath TEXT, " +
                "qtyAsing REAL, " +
                "totalAsing REAL, " +
                "quantity REAL, " +
                "quantityUnits REAL, " +
                "cWarehouseLocationIdTo INTEGER, " +
                "quantityTo REAL, " +
                "quantityUnitsTo REAL, " +
                "binLocation TEXT, " +
                "activeWarehouseLocationId INTEGER, " +
                "cWarehouseId INTEGER, " +
                "cWarehouseName TEXT, " +
                "isOnWarehouse INTEGER, " +
                "ItemType TEXT, " +
                "ItemTypeCode TEXT, " +
                "ItemStorage TEXT, " +
                "customField1 TEXT, " +
                "customField2 TEXT, " +
                "customField3 TEXT, " +
                "customField4 TEXT, " +
                "keepInventory TINYINT" +
                ")");

        // warehouseId is an INTEGER PRIMARY KEY, so it is the rowid itself and INSERT OR REPLACE
        // in insertWareHouseObjs overwrites a warehouse by its id. getAllWarehouses lists only
        // rows that have at least one row in cWareHouseLocation.
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouse" +
                " (warehouseId INTEGER PRIMARY KEY, " +
                "code TEXT, " +
                "name TEXT, " +
                "active INTEGER)");


        // Written by insertWarehouseLocations, which fills every column, and by
        // insertWarehouseAndStaginLocations, which fills only the first ten, so a row replaced
        // there loses locationCode, the flags, MinQty, MaxQty and sortId. SQLite matches table
        // names without regard to case, so queries that spell it cWarehouseLocation or
        // cwarehouselocation reach this same table.
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouseLocation" +
                " (warehouseLocationId INTEGER PRIMARY KEY, " +
                "warehouseId INTEGER, " +
                "warehouseLocationTypeId INTEGER, " +
                "warehouseStagingTypeId INTEGER, " +
                "active INTEGER, " +
                "code TEXT, " +
                "name TEXT, " +
                "displayName TEXT, " +
                "cWarehouseName TEXT, " +
                "stagingTypeName TEXT, " +
                "locationCode TEXT, " +
                "warehouseLocationType TEXT, " +
                "isForSale INTEGER, " +
                "isPickable INTEGER, " +
                "isReceivable INTEGER, " +
                "TransferFrom INTEGER, " +
                "TransferTo INTEGER, " +
                "MinQty REAL, " +
                "MaxQty REAL, " +
                "sortId INTEGER " +
                ")");
        // cParentItemGroupId holds another row's cItemGroupId. getCategoriesAll counts the active
        // rows that point at each category through this column to get its number of direct
        // children.
        db.execSQL("CREATE TABLE IF NOT EXISTS cCategory" +
                " (cItemGroupId INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "oldName TEXT, " +
                "parentName TEXT, " +
                "OrgChartPathLabel TEXT, " +
                "non_parentPath TEXT, " +
                "active INTEGER, " +
                "cParentItemGroupId INTEGER, " +
                "sortId INTEGER)");



        // An item can have several rows. The item queries join the item's active upcCode values
        // into one comma-separated string, and updatePropertyForItem rewrites the first or second
        // active row. cUnitTypeId is not in insertcItemUpcObjects' column list, so each replaced
        // row gets NULL there.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUPC" +
                " (cItemUPCId INTEGER PRIMARY KEY, " +
                "cItemUPCTypeId INTEGER, " +
                "cItemId INTEGER, " +
                "upcCode TEXT, " +
                "name TEXT, " +
                "active INTEGER, " +
                "cUnitTypeId INTEGER)");

        // sortId is TEXT, and insertTrucks and getAllTrucks move it as a string. getAllTrucks
        // reads SELECT * by position, so the columns must stay in this order.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTruck" +
                "(cTruckId INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "barcode TEXT, " +
                "sortId TEXT, " +
                "code TEXT" +
                ")");

         // Server files arrive with their cItemFileXrefId through insertFiles. insertFile leaves
         // that key unbound, so SQLite assigns the next rowid, and gives the file a negative
         // cfileId from getNextIdcFile so it cannot clash with positive server ids.
         db.execSQL("CREATE TABLE IF NOT EXISTS cFiles" +
                "(cItemFileXrefId INTEGER PRIMARY KEY, " +
                "cfileId INTEGER, " +
                "cItemId INTEGER, " +
                "nameFile TEXT, " +
                "title TEXT, " +
                "cNoteId INTEGER, " +
                "cUserId INTEGER, " +
                "refNumber TEXT, " +
                "active INTEGER, " +
                "IsPrimary INTEGER, " +
                "urlImage TEXT DEFAULT ''" +
                ")");

         // Only rows with active = 1 reach getAllSalesReps.
         db.execSQL("CREATE TABLE IF NOT EXISTS cEmployee" +
                "(cEmployeeId INTEGER PRIMARY KEY, " +
                "cContactId INTEGER, " +
                "cDeptId INTEGER, " +
                "name TEXT, " +
                "active INTEGER)");



        // One row per item and bin: cItemWarehouseId is the key, and cWarehouseId with
        // cWarehouseLocationId say where the stock sits. quantity and quantityUnits are kept
        // apart, and several queries add or sum both. Most readers ignore rows whose location is
        // missing from cWareHouseLocation or inactive.
        db.execSQL("CREATE TABLE IF NOT EXISTS warehouseItems " +
                "(" +
                "cItemWarehouseId INTEGER PRIMARY KEY, " +
                "cWarehouseId INTEGER, " +
                "cWarehouseLocationId INTEGER, " +
                "cItemId INTEGER, " +
                "packSize INTEGER, " +
                "warehouseCode TEXT, " +
                "itemCode TEXT, " +
                "itemName TEXT, " +
                "imageName TEXT, " +
                "binLocation TEXT, " +
                "upcCode TEXT, " +
                "quantity REAL, " +
                "quantityUnits REAL, " +
                "quantityOnPurchaseOrder REAL, " +
                "quantityOnSalesOrder REAL, " +
                "quantityOnBackOrder REAL, " +
                "averageCost REAL, " +
                "reorderPointQty REAL, " +
                "unitWeight REAL, " +
                "grossWeight REAL, " +
                "lastPhysicalCountDate TEXT, " +
                "hasLot INTEGER, " +
                "hasSerial INTEGER, " +
                "isRandomW INTEGER, " +
                "hasCatchWeight INTEGER, " +
                "hasExpDate INTEGER, " +
                "note TEXT" +
                ")");


        // Holds the same ten values as the first columns of cWareHouseLocation under c-prefixed
        // names. insertWarehouseAndStaginLocations writes here for any tableToUse other than
        // "Warehouse Location", and getStagingLocations reads it with SELECT * by position.
        db.execSQL("CREATE TABLE IF NOT EXISTS cStagingLocation" +
                " (cWarehouseLocationId INTEGER PRIMARY KEY, " +
                "cWarehouseLocationTypeId INTEGER, " +
                "cWarehouseStagingTypeId INTEGER, " +
                "cWarehouseId INTEGER, " +
                "code TEXT, " +
                "name TEXT, " +
                "displayName TEXT, " +
                "cWarehouseName TEXT, " +
                "active INTEGER, " +
                "stagingTypeName TEXT)");

        // AUTOINCREMENT stops ids from being reused after deletes by recording the highest one in
        // sqlite_sequence. With ids 1 to 5 and row 5 deleted, the next insert still gets 6.
        // Detail, purchase order and receive rows refer back to these ids through physicalHeaderId.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPhysicalHeader " +
                "(" +
                "physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cManualInventoryTypeId INTEGER, " +
                "ProcessStatusId INTEGER, " +
                "InventoryDate TEXT, " +
                "cWarehouseId INTEGER, " +
                "toWarehouseId INTEGER, " +
                "miscInt1 INTEGER, " +
                "miscInt2 INTEGER, " +
                "refNumber TEXT, " +
                "note TEXT, " +
                "cContactId INTEGER, " +
                "statusOrderId INTEGER, " +
                "inventoryLocalTypeId INTEGER, " +
                "userId INTEGER, " +
                "reqId INTEGER, " +
                "sentDate TEXT, " +
                "signatureB64 TEXT, " +
                "manualInventoryHeadId INTEGER, " +
                "palletCode TEXT DEFAULT ''" +
                ")");

        // One row per item line under a header. tagsTracking, itemLinesTracking, itemNote and
        // itemInventoried are written only by saveOrUpdateInventoryDetailWithItem; rows inserted
        // by saveOrUpdatePhysicalDetailWithDetail take these defaults, so readers see '' or 0
        // rather than NULL. The two tracking columns hold Gson JSON arrays.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPhysicalDetail " +
                "(" +
                "physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "physicalHeaderId INTEGER, " +
                "cManualInventoryStatusId INTEGER, " +
                "cItemId INTEGER, " +
                "cWarehouseId INTEGER, " +
                "cWarehouseLocationId INTEGER, " +
                "toWarehouseId INTEGER, " +
                "toWarehouseLocationId INTEGER, " +
                "miscInt1 INTEGER, " +
                "miscInt2 INTEGER, " +
                "userId INTEGER, " +
                "quantity REAL, " +
                "quantityUnits REAL, " +
                "miscQty1 REAL, " +
                "miscQty2 REAL, " +
                "cInvTrackId INTEGER, " +
                "lotNumber TEXT, " +
                "expDate TEXT, " +
                "DBDate TEXT, " +
                "diffQty REAL, " +
                "diffNotes TEXT, " +
                "diffInventoryStatusId INTEGER, " +
                "isPicking INTEGER, " +
                "tagsTracking TEXT DEFAULT '', " +
                "itemLinesTracking TEXT DEFAULT '', " +
                "itemNote TEXT DEFAULT '', " +
                "itemInventoried INTEGER DEFAULT 0" +
                ")");


        // Rows are grouped by cOrderId: dropRetainedItems deletes an order's rows and the two
        // refresh methods write the new set. The AUTOINCREMENT key is never read back.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPickOrderRetain " +
                "(" +
                "cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cOrderItemXrefId INTEGER, " +
                "cOrderId INTEGER, " +
                "quantityXref REAL, " +
                "lotNumber TEXT, " +
                "isPicking INTEGER, " +
                "hasSerial INTEGER, " +
                "hasLot INTEGER, " +
                "isRandomW INTEGER, " +
                "notes TEXT, " +
                "cItemId INTEGER DEFAULT 0, " +
                "itemCode TEXT DEFAULT '', " +
                "upcCode TEXT DEFAULT '', " +
                "itemName TEXT DEFAULT '', " +
                "location TEXT DEFAULT '', " +
                "unitsInStock REAL DEFAULT 0.0, " +
                "cOrderItemStatusId INTEGER DEFAULT 0, " +
                "ItemTypeCode TEXT DEFAULT ''" +
                ")");



        // getUserPermissionForModuleName looks rows up by name, not by cAppAreaId, and uses the
        // first match.
        db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity" +
                "(cAppAreaId INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "access TEXT" +
                ")");

        // Rows reach their purchase order through cPoId and cPOItemXrefId and their header through
        // physicalHeaderId, matched by value only. The DEFAULT columns give rows inserted without
        // them '' or 0 instead of NULL, so readers do not need a null check.
        db.execSQL("CREATE TABLE IF NOT EXISTS cReceiveDetail " +
                "(receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                "cPOItemXrefId INTEGER, " +
                "cPoId INTEGER, " +
                "cItemId INTEGER, " +
                "cItemGroupId INTEGER, " +
                "itemGroup TEXT, " +
                "vendorCode TEXT, " +
                "itemCode TEXT, " +
                "itemName TEXT, " +
                "itemLineNumber INTEGER, " +
                "packSize INTEGER, " +
                "unitTypeCode TEXT, " +
                "unitPrice REAL, " +
                "quantity REAL, " +
                "quantityReceived REAL, " +
                "unitWeight REAL, " +
                "cWarehouseLocationId INTEGER, " +
                "itemIndex INTEGER, " +
                "physicalHeaderId INTEGER, " +
                "upcCodes TEXT, " +
                "image TEXT, " +
                "noteItem TEXT, "+
                "isAddInZero INTEGER DEFAULT 0, " +
                "detailRandomWeight TEXT DEFAULT '', "+
                "totalWeight REAL DEFAULT 0.0, "+
                "reasonDiff TEXT DEFAULT '', "+
                "tagsTracking TEXT DEFAULT '', "+
                "itemLinesTracking TEXT DEFAULT ''"+
                ")");


        // saveOrDeletedVendorWithHeaderId writes the local header id into vendorHeaderXrefId, so
        // this table holds at most one vendor per header; AUTOINCREMENT only picks a key when a
        // row is inserted without one.
        db.execSQL("CREATE TABLE IF NOT EXISTS cVendorRow " +
                "(vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                "cAccountId INTEGER, " +
                "accountNumber TEXT, " +
                "company TEXT, " +
                "contact TEXT, " +
                "phone TEXT, " +
                "addressLine TEXT, " +
                "city TEXT, " +
                "stateCode TEXT, " +
                "zipCode TEXT, " +
                "lastPoDate TEXT, " +
                "email TEXT" +
                ")");

        // Local photo references. transactionId and cTypeId group a transaction's files, and rows
        // with syncFlag -1 are the only ones getFilesReferenceForTrxId returns when
        // includeCompleted is false.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic " +
                "(" +
                "cPicId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "transactionId INTEGER, " +
                "cTypeId INTEGER, " +
                "cFileName TEXT, " +
                "syncFlag INTEGER, " +
                "cItemId INTEGER DEFAULT 0" +
                ")");


        // Units of measure; Ratio is copied into Struct_UM.ratio. Items reach their units through
        // cItemUMXref, which getUmListByItem joins to this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM " +
                "(" +
                "cItemUMId INTEGER UNIQUE PRIMARY KEY, " +
                "cUnitTypeId INTEGER, " +
                "UnitCode VARCHAR(60), " +
                "UnitType VARCHAR(60), " +
                "Ratio REAL, " +
                "Active TINYINT" +
                ")");


        // getUmListByItem uses only rows with Active = 1, while getItemsForPhysicalInventory joins
        // them without that filter. insertOrReplaceItemUMXrefs never writes UPCCode.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUMXref " +
                "(" +
                "cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, " +
                "cItemUMId INTEGER, " +
                "cItemId INTEGER, " +
                "UPCCode VARCHAR(60), " +
                "ListPrice REAL, " +
                "MSRP REAL, " +
                "MinPrice REAL, " +
                "GrossWeight REAL, " +
                "Active TINYINT" +
                ")");


        // Filled by insertVendors; getVendorDropdownList sorts it by company with blank names
        // last.
        db.execSQL("CREATE TABLE IF NOT EXISTS cVendor " +
                "(" +
                "cAccountId INTEGER UNIQUE PRIMARY KEY, " +
                "company VARCHAR(60)" +
                ")");



        // Active rows supply the comma-separated mvendorid list that the item queries split into
        // vendorIds.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemVendor " +
                "(" +
                "cItemVendorId INTEGER UNIQUE PRIMARY KEY, " +
                "cItemId INTEGER, " +
                "cAccountId INTEGER, " +
                "vendorCode VARCHAR(60), " +
                "costPrice REAL, " +
                "minOrderAmt REAL, " +
                "active TINYINT" +
                ")");

        //Created Purchase Order Table :)
        db.execSQL("CREATE TABLE IF NOT EXISTS cPurchaseOrder" +
                " (cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                "physicalHeaderId INTEGER, " +
                "cPoIdServer INTEGER, " +
                "cAccountId INTEGER, " +
                "cReceiveId INTEGER, " +
                "cImpOrderId INTEGER, " +
                "totalItem INTEGER, " +
                "totalQty REAL, " +
                "totalWeight REAL, " +
                "receivedStatus TEXT, " +
                "poDate TEXT, " +
                "expectedDate TEXT, " +
                "refNumber TEXT, " +
                "cEmployeeId INTEGER, " +
                "employeeName TEXT, " +
                "orderReqDate TEXT, " +
                "totalAmount REAL, " +
                "cVendorId INTEGER, " +
                "note TEXT, " +
                "palletCode TEXT, " +
                "cWarehouseId INTEGER)");

        // Description1 is read back as the type's dataType. The tracking readers treat two ids
        // specially: type 1 is editable and copied into lotNumber, and type 2 is cut to a date and
        // drives sorting by expiration.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingType " +
                "(" +
                "cTagTrackingTypeId INTEGER PRIMARY KEY, " +
                "Code TEXT, " +
                "Description TEXT, " +
                "Scannable INTEGER, " +
                "active INTEGER, " +
                "cTagTrackingDataTypeId INTEGER, " +
                "Description1 TEXT" +
                ")");

        // One tracked quantity of an item at a location. cTagTrackingId links it to its values in
        // cTagTrackingXref. The readers keep only active rows with Qty above 0, and
        // deleteTagTrackingInactive removes rows with active = 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTracking " +
                "(" +
                "cTagTrackingXrefId INTEGER PRIMARY KEY, " +
                "cTagTrackingId INTEGER , " +
                "cItemId INTEGER, " +
                "cItemUMId INTEGER, " +
                "Qty REAL, " +
                "cWarehouseId INTEGER, " +
                "cWarehouseLocationId INTEGER, " +
                "active TINYINT, " +
                "Approved TINYINT, " +
                "pkId INTEGER, " +
                "cTagTypeId INTEGER" +
                ")");


        // The composite key allows one TrackingValue per tracking id and type, so INSERT OR
        // REPLACE in insertTrackingXref overwrites the value for a pair that already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingXref " +
                "(" +
                "cTagTrackingId INTEGER, " +
                "cTagTrackingTypeId INTEGER, " +
                "TrackingValue TEXT, " +
                "PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId)" +
                ")");

        // Says which tracking types an item uses and whether each is Required;
        // getTagsTrackingTypeByItemId reads active rows here joined to active types.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingItems " +
                "(" +
                "cTagTrackingItemId INTEGER PRIMARY KEY, " +
                "cTagTrackingTypeId INTEGER, " +
                "cItemId INTEGER, " +
                "Required INTEGER, " +
                "active INTEGER" +
                ")");

        // getPickTicketInProgress reads one row with LIMIT 1, and deletePickTicketInProgress
        // empties this table together with cDetailPickTicket, so the code handles one ticket at a
        // time.
        db.execSQL("CREATE TABLE IF NOT EXISTS cHeaderPickTicket " +
                "(" +
                "wmsPickId INTEGER PRIMARY KEY, " +
                "wmsPickStatusId INTEGER, " +
                "type INTEGER, " +
                "note TEXT, " +
                "pallet TEXT, " +
                "countAttemp INTEGER DEFAULT 0" +
                ")");

        // cItemId is the primary key, so there is one row per item across all tickets; wmsPickId
        // only ties the row to a header. detail, weightItem, itemproperties and customFieldGroup1
        // hold text that getPickTicketItemsInProgress parses back with Gson as JSON arrays.
        db.execSQL("CREATE TABLE IF NOT EXISTS cDetailPickTicket " +
                "(" +
                "cItemId INTEGER PRIMARY KEY, " +
                "wmsPickId INTEGER, " +
                "itemCode TEXT, " +
                "packSize INTEGER, " +
                "UPCCodeAlternative TEXT, " +
                "itemName TEXT, " +
                "cItemStorageId INTEGER, " +
                "itemStorage TEXT, " +
                "qtyOnHand REAL, " +
                "qty REAL, " +
                "qtyPicked REAL, " +
                "qtyCommitted REAL, " +
                "qtyPickedPicker REAL, " +
                "cWarehouseLocationId INTEGER, " +
                "locationCode TEXT, " +
                "locationName TEXT, " +
                "cUnitTypeId INTEGER, " +
                "unitTypeCode TEXT, " +
                "unitTypeFormat TEXT, " +
                "pickLocation TEXT, " +
                "itemNote TEXT, " +
                "miscText1 TEXT, " +
                "weight REAL, " +
                "temperature TEXT, " +
                "isRandomW TINYINT, " +
                "nameFile TEXT, " +
                "detail TEXT, " +
                "weightItem TEXT, " +
                "itemproperties TEXT, " +
                "customFieldGroup1 TEXT," +
                "isPicking TINYINT, " +
                "upcCode TEXT" +
                ")");

        // This and the next three tables are id-to-label lookups filled with INSERT OR REPLACE by
        // the insert methods at the end of the class, so a resync overwrites labels by id and
        // leaves ids that are not sent untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (" +
                "cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, " +
                "DeliveryItemStatus VARCHAR(60)" +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS cManualInventoryStatus (" +
                "cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, " +
                "cManualInventoryStatus VARCHAR(60)" +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS cItemStorage (" +
                "cItemStorageId INTEGER UNIQUE PRIMARY KEY, " +
                "cItemStorage VARCHAR(60)" +
                ")");


        db.execSQL("CREATE TABLE IF NOT EXISTS cPickStatus (" +
                "cPickStatusId INTEGER UNIQUE PRIMARY KEY, " +
                "cPickStatus VARCHAR(60)" +
                ")");


        System.out.println("TABLES SUCCESSFUL CREATED ");
    }



    /**
     * Runs when the stored version is below DATABASE_VERSION. Blocks run top to bottom, each
     * guarded by the oldest version that lacked its change, so a file at version 40 runs the 43,
     * 47, 48 and 49 blocks in turn. A schema change needs a new block here and a higher
     * DATABASE_VERSION; raising the version alone runs nothing new. The framework wraps the call
     * in a transaction and stores the new version only if it returns normally.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("OLD VERSION   " + oldVersion );
        // CREATE TABLE IF NOT EXISTS does nothing on a table that exists, but ALTER TABLE ADD
        // COLUMN throws on a column that is already there. Each added column must therefore appear
        // in exactly one block, under a condition that is false for every file that already has
        // it.
        if(oldVersion<2) {
            // DEFAULT gives rows that already exist '' or 0.0 instead of NULL. Columns built by
            // onCreate have no DEFAULT, so a new install holds NULL where an upgraded file holds
            // '' after an INSERT OR REPLACE that leaves the column out.
            db.execSQL("ALTER TABLE cItem ADD COLUMN categoryPath TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN qtyAsing REAL DEFAULT 0.0");
            db.execSQL("ALTER TABLE cItem ADD COLUMN totalAsing REAL DEFAULT 0.0");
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
            // cWarehouseLocation and cWareHouseLocation name the same table, because SQLite
            // matches table names without regard to case.
            db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN displayName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN cWarehouseName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN stagingTypeName TEXT DEFAULT ''");
        }

        if(oldVersion<14) {
            // Files that started at version 14 or later got notes from onCreate and never run this
            // step.
            db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN notes TEXT DEFAULT ''");
        }

        // Below version 9 the oldVersion<9 block has just created cReceiveDetail with all of its
        // columns, so the steps that add cReceiveDetail columns run only from version 9 on.
        if(oldVersion>=9 && oldVersion<16) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN noteItem TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN image TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN isAddInZero INTEGER DEFAULT 0");
        }

        if(oldVersion<24) {
            // These columns back refreshPickingItemsRetainedForId and getItemsRecoveredForId;
            // retained rows already present get 0 or '' in them.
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
        if(oldVersion>=9 && oldVersion<26) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN detailRandomWeight TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN totalWeight REAL DEFAULT 0.0");
        }
        if(oldVersion<28) {
            db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN manualInventoryHeadId INTEGER DEFAULT 0");
            // cTempPic is created here without cItemId. A file below 28 also passes the 43 check
            // further down, so the column is added there right after the table exists; files built
            // by onCreate have it from the start.
            db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER)");
        }
     if(oldVersion<33) {
     db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN palletCode TEXT DEFAULT ''");
     }
        if(oldVersion>=9 && oldVersion<39) {
            db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN reasonDiff TEXT DEFAULT ''");
        }
        if(oldVersion<43) {
            if(oldVersion>=9) {
                db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN tagsTracking TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''");
            }

            db.execSQL("ALTER TABLE cTempPic ADD COLUMN cItemId INTEGER DEFAULT 0");

            // These are the columns insertWarehouseLocations writes and getAllWarehouseLocations
            // reads beyond the first ten.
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

            // The oldVersion<2 block creates cFiles with these three columns already.
            if(oldVersion>=2) {
                db.execSQL("ALTER TABLE cFiles ADD COLUMN cItemFileXrefId INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE cFiles ADD COLUMN IsPrimary INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE cFiles ADD COLUMN urlImage TEXT DEFAULT ''");
            }

            db.execSQL("ALTER TABLE cItem ADD COLUMN keepInventory TINYINT DEFAULT 0");

            // These creates list the same columns in the same order as onCreate, so a table built
            // on either path has one layout, which SELECT * readers such as
            // getSavedPurchaseOrderByHeaderId rely on.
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

            db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingXref " +
                    "(cTagTrackingId INTEGER, cTagTrackingTypeId INTEGER, " +
                    "TrackingValue TEXT, PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))");

            db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingItems " +
                    "(cTagTrackingItemId INTEGER PRIMARY KEY, cTagTrackingTypeId INTEGER, cItemId INTEGER, " +
                    "Required INTEGER, active INTEGER)");

        }

       if(oldVersion<47) {
            // The pick ticket tables match the onCreate statements column for column.
            db.execSQL("CREATE TABLE IF NOT EXISTS cHeaderPickTicket (wmsPickId INTEGER PRIMARY KEY, wmsPickStatusId INTEGER, type INTEGER, note TEXT," +
                    " pallet TEXT, countAttemp INTEGER DEFAULT 0)");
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
            // cItemUpc reaches the cItemUPC table, since table names are case-insensitive. No
            // DEFAULT is given, so rows already present get NULL.
            db.execSQL("ALTER TABLE cItemUpc ADD COLUMN cUnitTypeId INTEGER");

            db.execSQL("ALTER TABLE cItem ADD COLUMN customField1 TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN customField2 TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN customField3 TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE cItem ADD COLUMN customField4 TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN cManualInventoryItemXrefId INTEGER DEFAULT 0");

            // A second identical create of ldDeliveryItemStatus; IF NOT EXISTS makes it do nothing
            // after the first one above.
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
     * Clears only the cached helper. DBObject keeps pointing at the old connection until the next
     * getInstance call builds a new helper and stores its writable database.
     */
    public void setNewInstance(){
        sInstance = null;
    }




        /**
         * Writes each setting with INSERT OR REPLACE keyed on name, so an existing name gets the
         * new parameter, and syncflag is always 1. bindString throws on a null name or value, and
         * the catch then skips that row alone.
         */
        public void insertOrUpdateConfig(ArrayList<Struct_Config> config){
        // beginTransactionNonExclusive opens an IMMEDIATE transaction, so the whole batch is
        // written to disk once instead of once per row.
        DBObject.beginTransactionNonExclusive();

        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO " + "cConfig(name, parameter, syncflag) VALUES (?,?,?)");

        for (int i=0;i<config.size();i++){
            Struct_Config item = config.get(i);
            try {

                stmt.bindString(1, item.getName());
                stmt.bindString(2, item.getValue());
                stmt.bindLong(3, 1);
                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                // A failing row is skipped, and the remaining rows are still written.
                System.out.println("ERROR INSERT CONFIG  " + e);
            }
        }

        // Committed after the loop: rows that threw are left out and every other row is kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }



    /**
     * Inserts when cPicId is 0 and writes the new rowid back into file.cPicId; any other cPicId
     * updates that row, and an id with no row updates nothing.
     */
    public void insertOrReplaceFileRef(Struct_FileTemp file){
        DBObject.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("transactionId",file.transactionId);
            cv.put("cTypeId", file.cTypeId);
            cv.put("cFileName", file.cFileName);
            // The key "syncflag" reaches the syncFlag column because SQLite column names are
            // case-insensitive.
            cv.put("syncflag", file.syncFlag);
            cv.put("cItemId", file.itemId);
            if(file.cPicId==0){
                // insert returns -1 instead of throwing when the row cannot be written, and that
                // -1 then becomes the object's cPicId.
                file.cPicId = (int) DBObject.insert("cTempPic",null, cv);
            }else {
                DBObject.update("cTempPic",cv, "cPicId = ?",new String[]{String.valueOf(file.cPicId)});
            }

        } catch (Exception e) {
            System.out.println("ERROR UPDATING FILE  " + e);
        }

        // Committed whether or not the try block threw, since the commit sits after the catch.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }



    /**
     * The numbers are formatted into the SQL and the file name is bound as a parameter. Every row
     * with this transactionId and name gets the new type and flag, whatever type it had before.
     */
    public void updateFileReference(int id, int type, String fileName, int syncFlag){
        String sql = String.format(Locale.getDefault(), "UPDATE cTempPic SET cTypeId = %d, syncFlag = %d WHERE transactionId = %d AND cFileName = ?",type,syncFlag, id);
        DBObject.beginTransaction();
        DBObject.execSQL(sql, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Sets the sync state of one photo row by its key.
     */
    public void updateSyncFlagTempPic(int cPicId, int syncFlag){
        String sql = String.format(Locale.getDefault(), "UPDATE cTempPic SET syncFlag = %d WHERE cPicId = %d", syncFlag, cPicId);
        DBObject.beginTransaction();
        DBObject.execSQL(sql);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Deletes every reference to that file name with the given type, across all transactions.
     */
    public void deleteFileRefForId(String fileName, int typeId) {
        String sqlQuery = String.format(Locale.getDefault(),"DELETE FROM cTempPic WHERE cFileName = ? and cTypeId = %d", typeId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes one photo row by its key.
     */
    public void deleteTempPicById(int cPicId) {
        String sqlQuery = String.format(Locale.getDefault(),"DELETE FROM cTempPic WHERE cPicId = %d", cPicId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Sets the item's main image name; getAllItems marks the photo whose name equals it as
     * selected.
     */
    public void makeDefaultPhotoItem(String fileName, int itemId) {
        String sqlQuery = String.format(Locale.getDefault(), "UPDATE cItem SET imageName = ? WHERE cItemId = %d",itemId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Overwrites the item's notes; a null note stores NULL.
     */
    public void updateNote(String note, int itemId) {
        String sqlQuery = String.format(Locale.getDefault(), "UPDATE cItem SET notes = ? WHERE cItemId = %d",itemId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery, new Object[]{note});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes every photo reference of a transaction, whatever its type or sync state.
     */
    public void deleteTempPicByTransactionId(int transactionId) {
        String sqlQuery = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE transactionId = %d",transactionId);
        DBObject.beginTransaction();
        DBObject.execSQL(sqlQuery);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns the transaction's references of one type. There is no ORDER BY, so rows come in
     * whatever order SQLite scans them. includeCompleted false keeps only rows with syncFlag -1.
     */
    public ArrayList<Struct_FileTemp> getFilesReferenceForTrxId(int transactionId, int typeId, boolean includeCompleted){
        ArrayList<Struct_FileTemp> list = new ArrayList<>();
        String sqlQuery;
        if(includeCompleted) {
            sqlQuery = String.format(Locale.getDefault(),"SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d",
                transactionId,typeId);
        }else {
            sqlQuery = String.format(Locale.getDefault(),"SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d AND syncFlag = -1",
                    transactionId,typeId);
        }

        // The cursor is closed in finally. An exception while reading ends the loop and returns
        // the rows read so far.
        Cursor cursor = DBObject.rawQuery(sqlQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_FileTemp file = new Struct_FileTemp();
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
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

    /*
     * The methods below write synced reference data into local tables, one batch per call, with
     * INSERT OR REPLACE. Some methods commit all rows or none; others skip rows that fail. The
     * comment at each commit says which rule applies.
     */

    public void insertOrUpdateSpecificConfig(Struct_Config config){
        // Single-row form of insertOrUpdateConfig with the same statement and syncflag 1. A null
        // name or value makes bindString throw, so nothing is written, yet the empty transaction
        // still commits.
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement = DBObject.compileStatement(
                "INSERT OR REPLACE INTO cConfig(name, parameter, syncflag) VALUES (?,?,?)");
        try{
            preparedStatement.bindString(1,config.getName());
            preparedStatement.bindString(2,config.getValue());
            preparedStatement.bindLong(3,1);
            preparedStatement.execute();
            preparedStatement.clearBindings();
        } catch (Exception e){System.out.println("ERROR INSERT CONFIG  "+e);}
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public Struct_Config getSpecificConfig(String key){

        Struct_Config reconfig = null;
        // name is cConfig's primary key, so at most one row matches. The method returns null when
        // the key is absent.
        String selectQuery = "SELECT name, parameter, syncFlag FROM cConfig WHERE name = ?";
        SQLiteDatabase db = DBObject;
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

    /**
     * SQLiteStatement.bindString throws on null, so nullable strings go through this helper and
     * are stored as SQL NULL.
     */
    private static void bindStringOrNull(SQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    /**
     * Upserts items by cItemId in one transaction. Columns not in this list, such as categoryPath,
     * the quantity fields, binLocation, the cWarehouse fields and customField1 to 4, are reset
     * whenever a row is replaced.
     */
    public void insertItems(ArrayList<Struct_Item> listOfItems) {

        DBObject.beginTransaction();
        // Forty-two placeholders, one per listed column in order; a new column needs its name, a ?
        // and a bind at the same position.
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cItem" +
                        "(cItemId, itemTypeId, itemCategoryId, itemGroupId, itemBrandId, code, name, category, upcCode, upcCode2, upcCode3," +
                        "listPrice, msrp, miscAmount, minPrice, inSpecial, inStock, imageName, baseItemUMId, defaultSellItemUMId, unitWeight, grossWeight, " +
                        "isNew, tax1Exempt, tax2Exempt, priceLock, hasLot, hasSerial, hasWeight, minOrderQty, allowSale, allowCredit, " +
                        "notes, sortId, parentId, active, packSize, warehouseLocationId, ItemType, ItemTypeCode, ItemStorage, keepInventory)"+
                        " VALUES (?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)");
        try {
            for (int i=0; listOfItems.size()>i;i++) {
                Struct_Item item = listOfItems.get(i);
                preparedStatement.bindLong(1, item.itemId);
                preparedStatement.bindLong(2, item.itemTypeId);
                preparedStatement.bindLong(3, item.itemGroupId);
                preparedStatement.bindLong(4, item.itemGroupId);
                preparedStatement.bindLong(5, item.itemBrandId);
                bindStringOrNull(preparedStatement, 6, item.itemCode);
                bindStringOrNull(preparedStatement, 7, item.itemName);
                bindStringOrNull(preparedStatement, 8, item.itemGroup);
                bindStringOrNull(preparedStatement, 9, item.upcCode);
                bindStringOrNull(preparedStatement, 10, item.upcCode2);
                bindStringOrNull(preparedStatement, 11, item.upcCode3);
                preparedStatement.bindDouble(12, item.listPrice);
                preparedStatement.bindDouble(13, item.msrp);
                preparedStatement.bindDouble(14, item.miscAmount);
                preparedStatement.bindDouble(15, item.minPrice);
                // Booleans are stored as 1 or 0, which is how the readers test them with
                // getInt(...) == 1.
                preparedStatement.bindLong(16, item.inSpecial?1:0);
                preparedStatement.bindDouble(17, item.inStock);
                bindStringOrNull(preparedStatement, 18, item.imageName);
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
                bindStringOrNull(preparedStatement, 33, item.itemNote);
                preparedStatement.bindLong(34, item.sortId);
                preparedStatement.bindLong(35, item.parentId);
                preparedStatement.bindLong(36, item.active);
                preparedStatement.bindDouble(37, item.packSize);
                preparedStatement.bindLong(38, item.locationId);
                bindStringOrNull(preparedStatement, 39, item.itemType);
                bindStringOrNull(preparedStatement, 40, item.itemTypeCode);
                bindStringOrNull(preparedStatement, 41, item.itemStorage);
                preparedStatement.bindLong(42, item.keepInventory?1:0);
                preparedStatement.execute();
                // Clearing after execute means a later row that binds fewer positions cannot pick
                // up this row's values.
                preparedStatement.clearBindings();
            }
            // This is reached only if every row binds and executes. Null string fields are stored
            // as NULL. One row that fails rolls back the whole batch, and the error is then only
            // printed, so the caller cannot tell that nothing was saved.
            DBObject.setTransactionSuccessful();
        }catch (Exception e){System.out.println("ERROR INSERT Items  "+e);
        }finally {
            DBObject.endTransaction();
        }
    }

    /**
     * Upserts categories by cItemGroupId. non_parentPath is not listed, so a replaced row loses
     * it. Every row rebinds all eight slots, so a row that threw midway cannot leak values into
     * the next.
     */
    public void insertItemsCategory(ArrayList<Struct_Category> listCategories){
        DBObject.beginTransactionNonExclusive();
        // oldname and ParentName reach oldName and parentName, since column names are
        // case-insensitive.
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cCategory" +
                "(cItemGroupId, name, oldname, ParentName, OrgChartPathLabel, active, cParentItemGroupId, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        for (int i=0; listCategories.size()>i;i++){
            Struct_Category cat = listCategories.get(i);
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
        // Committed after the loop: failing rows are skipped and the rest are kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * The statement is compiled before the transaction opens; both belong to the same connection,
     * so it still runs inside the transaction.
     */
    public void insertcItemUpcObjects(ArrayList<Struct_ItemUpc> arrayUpcBCarcode){
        SQLiteStatement insertStmt = DBObject.compileStatement("INSERT OR REPLACE INTO cItemUPC" +
                "(cItemUPCId, cItemUPCTypeId, cItemId, upcCode, name, active) VALUES (?, ?, ?, ?, ?, ?)");

        DBObject.beginTransaction();
        try {
            for (int i=0; arrayUpcBCarcode.size()>i;i++){
                Struct_ItemUpc itemUpc=arrayUpcBCarcode.get(i);
                // Bindings are cleared at the top of each pass rather than after execute.
                insertStmt.clearBindings();
                insertStmt.bindLong(1, itemUpc.cItemUPCId);
                insertStmt.bindLong(2, itemUpc.cItemUPCTypeId);
                insertStmt.bindLong(3, itemUpc.cItemId);
                bindStringOrNull(insertStmt, 4, itemUpc.upcCode);
                bindStringOrNull(insertStmt, 5, itemUpc.name);
                insertStmt.bindLong(6, itemUpc.active?1:0);

                insertStmt.execute();
            }
            // Reached only when every row was written. Any exception skips this line and
            // endTransaction in finally rolls back the whole batch.
            DBObject.setTransactionSuccessful();
        }catch (Exception e){ System.out.println("ERROR SAVING UPC  " + e);
        }finally{ DBObject.endTransaction();}
    }

    /**
     * Upserts warehouses by warehouseId; a null code or name makes bindString throw and that
     * warehouse is skipped.
     */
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
        // Committed after the loop: only rows that threw are absent.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Upserts trucks by cTruckId, with every string required to be non-null for the row to be
     * written.
     */
    public void insertTrucks(ArrayList<Struct_cTruck> listTrucks){
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement = DBObject.compileStatement("INSERT OR REPLACE INTO cTruck" +
                "(cTruckId, name, barcode, sortId, code) VALUES (?, ?, ?, ?, ?)");
        for (int i=0; listTrucks.size()>i;i++){
            Struct_cTruck truck = listTrucks.get(i);
            try{
                preparedStatement.bindLong(1, truck.getcTruckId());
                preparedStatement.bindString(2, truck.getName());
                preparedStatement.bindString(3, truck.getBarcode());
                preparedStatement.bindString(4, truck.getSortId());
                preparedStatement.bindString(5, truck.getCode());
                preparedStatement.execute();
                preparedStatement.clearBindings();
            }catch (Exception e){System.out.println("ERROR INSERT TRUCKS  "+e);}
        }
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Upserts file rows by cItemFileXrefId. title, cNoteId, cUserId and refNumber are not listed
     * and return to NULL on replace. cFileId and isPrimary reach cfileId and IsPrimary through
     * case-insensitive names.
     */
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
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Gives the next negative file id. MIN over an empty table is NULL, which getLong reads as 0,
     * so the result stays -1. With ids 15, -2 and -5 the minimum is -5 and the result is -6; with
     * only positive ids it is -1.
     */
    public int getNextIdcFile(){

        int lastcFileId=-1;
        String selectQuery = "SELECT MIN(cfileId) FROM cFiles";
        SQLiteDatabase db = DBObject;
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            // Locally created files get negative ids, one below the current minimum
            if (cursor.moveToFirst()) {
                do {
                    int minFileId=(int)cursor.getLong(0);
                    if(minFileId<0) {lastcFileId=--minFileId;}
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

    /**
     * Adds one active file row for an item with a new negative cfileId. The name is stored as both
     * nameFile and title, cNoteId is 0 and refNumber is ''. cItemFileXrefId is left out, so SQLite
     * gives the row the next rowid.
     */
    public int insertFile(int cIdItem, String fileName, int cLoginId){

        int newCfileId= getNextIdcFile();
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement preparedStatement =  DBObject.compileStatement("INSERT OR REPLACE INTO cFiles" +
                "(cfileId, cItemId, nameFile, title, cNoteId, cUserId, refNumber, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        try{
            preparedStatement.bindLong(1, newCfileId);
            preparedStatement.bindLong(2, cIdItem);
            preparedStatement.bindString(3,fileName );
            preparedStatement.bindString(4, fileName);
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


    /**
     * String.valueOf turns a null name into the text "null"; both the name and the item id must
     * match for a row to go.
     */
    public void deleteFileByNameFile(String fileName, int cItemId){
        String strSql = "DELETE FROM cFiles WHERE nameFile = ? AND cItemId = ?";
        DBObject.beginTransaction();
        DBObject.execSQL(strSql, new Object[]{String.valueOf(fileName), cItemId});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Upserts employees by cEmployeeId; a null name makes bindString throw and that employee is
     * skipped.
     */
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
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Upserts stock rows by cItemWarehouseId; imageName is not listed and returns to NULL on
     * replace. Every string getter must return non-null, because bindString throws and the row is
     * then skipped.
     */
    public void insertWHItems(ArrayList<Struct_WareHouseItems> listWHItems){

        DBObject.beginTransactionNonExclusive();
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
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Upserts permissions by cAppAreaId; a null name or access stops the loop.
     */
    public void saveUserSecurity(ArrayList<Struct_Security> listSecurity){
        DBObject.beginTransaction();
        SQLiteStatement InsertStmt = DBObject.compileStatement("INSERT OR REPLACE INTO cUserSecurity" +
                            " (cAppAreaId, name, access) values (?,?,?)");
        try {
            for (Struct_Security security : listSecurity){
                InsertStmt.bindLong(1, security.appAreaId);
                InsertStmt.bindString(2, security.name);
                InsertStmt.bindString(3, security.access);
                InsertStmt.execute();
                InsertStmt.clearBindings();
            }
        } catch (Exception e){e.printStackTrace();}
        // The commit sits outside the try: an exception ends the loop, rows already written are
        // kept, and later rows are not attempted.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * tableToUse must equal "Warehouse Location" exactly to write cWarehouseLocation; any other
     * string writes cStagingLocation, and null throws. Both statements take the same ten values in
     * the same order, so one set of binds serves either table.
     */
    public void insertWarehouseAndStaginLocations(ArrayList<Struct_StagingLocation> listOfLocation, String tableToUse){

        String insertQuery = (tableToUse.equals("Warehouse Location"))
                ?"INSERT OR REPLACE INTO cWarehouseLocation" +
                "(warehouseLocationId, warehouseLocationTypeId, warehouseStagingTypeId, warehouseId, code, name, displayName," +
                " cWarehouseName, active, stagingTypeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"

                :"INSERT OR REPLACE INTO cStagingLocation" +
                    "(cWarehouseLocationId, cWarehouseLocationTypeId, cWarehouseStagingTypeId," +
                    " cWarehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        DBObject.beginTransactionNonExclusive();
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
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Writes every column of cWareHouseLocation, so a replaced row keeps nothing from before.
     * Booleans go in as 1 or 0, and a null string field makes bindString throw and skips that
     * location.
     */
    public void insertWarehouseLocations(ArrayList<Struct_WHLocation> listOfLocations, String s) {

        DBObject.beginTransactionNonExclusive();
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
                // activeSync is the value stored in the active column; getAllWarehouseLocations
                // later turns it into the boolean active.
                preparedStatement.bindLong(5,wlocation.activeSync);
                preparedStatement.bindString(6,wlocation.code);
                preparedStatement.bindString(7,wlocation.name);
                preparedStatement.bindString(8,wlocation.displayName);
                preparedStatement.bindString(9,wlocation.cWarehouseName);
                preparedStatement.bindString(10,wlocation.stagingTypeName);
                // code is written into both code and locationCode; the readers that take
                // locationCode into the code field therefore get the same value.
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
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    /************************************ TRUCKS *************************************/
    public ArrayList<Struct_cTruck> getAllTrucks(Context mContext) {


        // Position 0 is always a placeholder with id 0 and the localized all-trucks label. Stored
        // trucks follow, sorted by name and read with SELECT * in cTruck's column order.
        ArrayList<Struct_cTruck> result = new ArrayList<>();

        /********************* FIRST ITEM, DUMMY, ALL TRUCKS ********************************/
        Struct_cTruck selTruck = new Struct_cTruck();
        selTruck.setName(mContext.getString(R.string.allTrucks));
        selTruck.setcTruckId(0);
        result.add(selTruck);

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

        // Placeholder first, with cContactId 0 and the all-sales-reps label; active employees
        // follow, sorted by name.
        Struct_Employee selEmp = new Struct_Employee();
        selEmp.name = mContext.getString(R.string.allSalesReps);
        selEmp.cContactId = 0;
        result.add(selEmp);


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

        // SELECT * indexes follow the column order of cStagingLocation's create statement;
        // inactive rows are included.
        ArrayList<Struct_StagingLocation> result = new ArrayList<>();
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

        // Replaces an invoice's retained lines. dropRetainedItems deletes and commits first in its
        // own transaction, then the new rows go in under a second one. Each row's cOrderId comes
        // from the item, not from cInvoiceId, so a later drop for cInvoiceId removes only rows
        // whose items carried that same id. Columns not set here take their defaults.
        dropRetainedItems(cInvoiceId);

        DBObject.beginTransaction();
        for (int i = 0; i < lstItems.size(); i++) {
            InvoiceItemLoad objLoad = lstItems.get(i);
            ContentValues values = new ContentValues();
            values.put("cOrderItemXrefId", objLoad.cInvoiceItemXrefId);
            values.put("quantityXref", objLoad.quantityLoaded);
            values.put("cOrderId", objLoad.cInvoiceId);
            values.put("isPicking", objLoad.isLoaded);

            // insert returns -1 rather than throwing on a failed row, so the loop always reaches
            // the commit.
            DBObject.insert("cPickOrderRetain", null, values);
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }


    //STORE RETAINED PICKING ITEMS
    public void refreshPickingItemsRetainedForId(ArrayList<ObjPickOrderItem> lstItems, int cOrderId){

        // Same two steps as refreshLoadedItemsRetainedForId, storing every field
        // getItemsRecoveredForId reads back.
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
            // unitTypeCode is stored in the ItemTypeCode column, and getItemsRecoveredForId copies
            // that column back into unitTypeCode.
            values.put("ItemTypeCode", objPickOrderItem.unitTypeCode);

            DBObject.insert("cPickOrderRetain", null, values);
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    //getItemsInvoiceRecovered
    public ArrayList<InvoiceItemLoad> getItemsInvoiceRecovered(int cInvoiceId){

        // Reads back the rows refreshLoadedItemsRetainedForId wrote for this id, in table order;
        // lotNumber is selected but only three columns are copied.
        ArrayList<InvoiceItemLoad> lstItems = new ArrayList<>();

        String strSQL = String.format(Locale.getDefault(),"SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber FROM cPickOrderRetain WHERE cOrderId = %d", cInvoiceId);

        // beginTransaction opens an EXCLUSIVE transaction, so this read holds the database against
        // other connections until the finally block ends it.
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    InvoiceItemLoad obj = new InvoiceItemLoad();
                    obj.cInvoiceItemXrefId = cursor.getInt(0);
                    // quantityXref is read as text and parsed, so a stored 2.5 comes back as 2.5f.
                    // A NULL value makes parseFloat throw, and the catch then ends the list at
                    // that row.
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

        // Mirror of refreshPickingItemsRetainedForId: each stored column comes back into the field
        // it was written from, for one order id in table order.
        ArrayList<ObjPickOrderItem> lstItems = new ArrayList<>();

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


        // Lists active warehouses that have at least one row in cWareHouseLocation, sorted by
        // name. SQLite lets WHERE use the countLocation alias. A warehouse with three location
        // rows, active or not, is listed; one with none is dropped. Only id, code and name are
        // copied.
        ArrayList<Struct_Warehouse> result = new ArrayList<>();


        DBObject.beginTransaction();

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

        // The commit happens after finally, so an exception thrown by cursor.close would leave the
        // transaction open; the catch above already absorbs read errors.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        return result;
    }





    //DROP  RETAINED ITEMS
    public void dropRetainedItems(int cOrderId) {

        // Deletes and commits in its own transaction, so the delete stands even if the caller's
        // following inserts fail.
        String strSQL = String.format(Locale.getDefault(),"DELETE FROM cPickOrderRetain WHERE cOrderId = %d", cOrderId);

        DBObject.beginTransaction();

        DBObject.execSQL(strSQL);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }



    /************************************** ALL ITEMS ******************************/
    public ArrayList<Struct_Item> getAllItems() {


        // Builds one row per active item with its default location, stock summary, alternate UPCs
        // and photos, sorted by name. The query is joined from the strings below in a fixed order:
        // select list, location joins, UPC join, summary join, image join, then the item's own
        // stock row and ORDER BY.
        ArrayList<Struct_Item> lstItems = new ArrayList<>();
        DBObject.beginTransaction();

        // Prints a literal copy of the query; it is not the string that runs, so edits to the
        // pieces below do not show here.
        System.out.println("SELECT a.citemid,        a.upccode,        a.upccode2,        a.upccode3,        a.name,        a.code,        a.itemcategoryid,        a.categorypath,        a.category,        a.parentid,        a.listprice,        a.haslot,        a.hasserial,        a.packsize,        a.imagename,        a.msrp,        a.unitweight,        a.grossweight,        a.warehouselocationid,        Ifnull(wi.quantity, 0) AS quantity,        Ifnull(wl.code, ifnull(wi.binlocation, 'N/A'))    AS location,        Ifnull(cwh.name, '')   warehouseName,        a1.mupccode,        a.ItemTypeCode,        a.inStock,        summary.qtyOnHand,        summary.qtyOnPO,        summary.qtyOnOrder,        summary.numberOfBIN,        mnf.mNameFile,        a.notes FROM   (SELECT *         FROM   citem a         WHERE  a.active = 1         ORDER  BY a.name ASC         ) a        LEFT OUTER JOIN cwarehouselocation wl                     ON wl.warehouselocationid = a.warehouselocationid        LEFT OUTER JOIN cwarehouse cwh                     ON cwh.warehouseid = wl.warehouseid        /*************************** UPC ALT ***********************************/       LEFT OUTER JOIN (SELECT a.citemid,                                Group_concat(a.upccode) AS mUPCCode                         FROM   (SELECT DISTINCT mu.citemid,                                                 Ifnull(mu.upccode, '') AS                                                 upccode                                 FROM   citemupc mu                                 WHERE  mu.active = 1) AS a                         GROUP  BY a.citemid) a1                     ON a1.citemid = a.citemid        /**************** SUMMARY: QTY ON HAND, PO, ORDER **********************/       LEFT OUTER JOIN (SELECT ci.cItemId, IFNULL(wi.count,0) AS numberOfBIN, IFNULL(wi.sumQtyOnHand,0) AS qtyOnHand, IFNULL(wi.sumQtyOnPO,0) AS qtyOnPO, IFNULL(wi.sumQtyOnOrder,0) AS  qtyOnOrder                         FROM cItem ci                         LEFT OUTER JOIN (SELECT COUNT(*) AS count, SUM(quantity) AS sumQtyOnHand, SUM(quantityOnPurchaseOrder) AS sumQtyOnPO,  SUM(quantityOnBackOrder) AS sumQtyOnOrder, cItemId FROM (SELECT * FROM warehouseitems AS wiTemp LEFT OUTER JOIN cwarehouselocation AS wlTemp ON (wiTemp.cWarehouseLocationId = wlTemp.warehouseLocationId)                            WHERE wlTemp.active = 1) GROUP BY cItemId) wi ON (ci.cItemId==wi.cItemId)                        WHERE ci.active = 1) AS summary                     ON summary.cItemId = a.cItemId        /********************** MULTIPLE IMAGES ********************************/       LEFT OUTER JOIN (SELECT citemid, Group_concat(namefile) AS mNameFile                         FROM   (SELECT DISTINCT cf.citemid, cf.namefile                                 FROM   cfiles cf                                 WHERE  cf.active = 1)                         GROUP  BY citemid ) mnf                         ON mnf.cItemId = a.cItemId        LEFT OUTER JOIN warehouseitems wi                     ON a.citemid = wi.citemid                        AND Ifnull(a.warehouselocationid, 0) =                            wi.cwarehouselocationid ORDER  BY a.name ASC ");

        /***************************** JOINS *****************************************/
        //REGULAR QUERY
        String strSelect = "SELECT a.citemid, " + " a.upccode, " + " a.upccode2, " + " a.upccode3, " + " a.name, " + " a.code, " + " a.itemcategoryid, " + " a.categorypath, " + " a.category, " + " a.parentid, " + " a.listprice, " + " a.haslot, " + " a.hasserial, " + " a.packsize, " + " a.imagename, " + " a.msrp, " + " a.unitweight, " + " a.grossweight, " + " a.warehouselocationid, " + " Ifnull(wi.quantity, 0) AS quantity, " + " Ifnull(wl.code, ifnull(wi.binlocation, 'N/A')) AS location, " + " Ifnull(cwh.name, '') warehouseName, " + " a1.mupccode, " + " a.ItemTypeCode, " + " a.inStock, " + " summary.qtyOnHand, " + " summary.qtyOnPO, " + " summary.qtyOnOrder, " + " summary.numberOfBIN, " + " mnf.mNameFile, " + " a.notes FROM (SELECT * " + " FROM citem a " + " WHERE a.active = 1 " + " ORDER BY a.name ASC " + " ) a ";
        // The item's warehouseLocationId picks its location row and, through it, the warehouse
        // whose name goes into warehouseName.
        String strJoinsLoc = " LEFT OUTER JOIN cwarehouselocation wl " + " ON wl.warehouselocationid = a.warehouselocationid " + " LEFT OUTER JOIN cwarehouse cwh " + " ON cwh.warehouseid = wl.warehouseid ";

        /******************************* JOIN UPC TABLE *******************************/
        //REGULAR QUERY
        String strJoinUPC = " LEFT OUTER JOIN (SELECT a.citemid, " + " Group_concat(a.upccode) AS mUPCCode " + " FROM (SELECT DISTINCT mu.citemid, " + " Ifnull(mu.upccode, '') AS " + " upccode " + " FROM citemupc mu " + " WHERE mu.active = 1) AS a " + " GROUP BY a.citemid) a1 " + " ON a1.citemid = a.citemid ";

        /*********************************** SUMMARY ********************************/
        //REGULAR QUERY
        String strJoinSummary = " LEFT OUTER JOIN " + "(SELECT ci.cItemId, IFNULL(wi.count,0) AS numberOfBIN, IFNULL(wi.sumQtyOnHand,0) AS qtyOnHand, " + "IFNULL(wi.sumQtyOnPO,0) AS qtyOnPO, IFNULL(wi.sumQtyOnOrder,0) AS  qtyOnOrder " + "    FROM cItem ci " + "    LEFT OUTER JOIN (SELECT COUNT(*) AS count, SUM(quantity) AS sumQtyOnHand, SUM(quantityOnPurchaseOrder) AS sumQtyOnPO,  " + "SUM(quantityOnBackOrder) AS sumQtyOnOrder, cItemId FROM " + "(SELECT * FROM warehouseitems AS wiTemp LEFT OUTER JOIN cwarehouselocation AS wlTemp ON (wiTemp.cWarehouseLocationId = wlTemp.warehouseLocationId) " + "   WHERE wlTemp.active = 1) GROUP BY cItemId) wi ON (ci.cItemId==wi.cItemId) " + "   WHERE ci.active = 1) AS summary " + "ON summary.cItemId = a.cItemId ";

        /************************************ MULTIPLES IMAGES **************************/
        String strJoinImages = " LEFT OUTER JOIN " + "(SELECT citemid, Group_concat(namefile) AS mNameFile " + "FROM (SELECT DISTINCT cf.citemid, cf.namefile " + "FROM cfiles cf " + "WHERE cf.active = 1) " + "GROUP BY citemid ) mnf " + "ON mnf.cItemId = a.cItemId ";


        // Joins the stock row at the item's own location, with a NULL location read as 0. quantity
        // comes from this row, and the location text is wl.code, else this row's binlocation, else
        // 'N/A'.
        String strLeftTable = " LEFT OUTER JOIN warehouseitems wi " + " ON a.citemid = wi.citemid " + " AND Ifnull(a.warehouselocationid, 0) = " + " wi.cwarehouselocationid ORDER BY a.name ASC ";
        // The summary counts and sums stock rows at active locations per active item: bins holding
        // 4 and 6 give numberOfBIN 2 and qtyOnHand 10. qtyOnPO sums quantityOnPurchaseOrder and
        // qtyOnOrder sums quantityOnBackOrder; an item with no bins gets 0 from IFNULL.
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
                    // This 0.0 is replaced from column 24 further down.
                    objItem.inStock = 0.0;
                    objItem.itemGroupId = cursor.getInt(6);
                    objItem.categoryPath = cursor.getString(7);
                    objItem.itemGroup = cursor.getString(8);
                    objItem.parentId = cursor.getInt(9);
                    objItem.listPrice = cursor.getDouble(10);
                    int iHasLot = cursor.getInt(11);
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

                    if (strUPCCodes != null && !strUPCCodes.isEmpty()) {
                        // GROUP_CONCAT joins the codes with commas, so "111,222" gives two
                        // entries. A NULL code became '' inside the join and shows up as an empty
                        // entry.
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
                    // Each distinct active file name becomes one photo, and the one equal to
                    // imageName is marked selected. With no active files the column is NULL and
                    // photos is an empty list.
                    if (strImages != null) {
                        String[] stringArray = strImages.split(",");
                        for (String valor : stringArray) {

                            Struct_FileTemp obj = new Struct_FileTemp();
                            obj.cFileName = valor;
                            obj.itemId = objItem.itemId;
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
            // Nothing here writes, so committing even after an exception only releases the
            // transaction.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return lstItems;
    }




    /**
     * Counts active file rows, whatever their extension.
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
     * Returns the printer logo entry first, then every active file whose name ends in .jpg, .jpeg
     * or .png. SQLite's LIKE ignores ASCII case by default, so "A.JPG" is included as well.
     */
    public ArrayList<Struct_cFile> getItemFilesReference(String logoCode){

        ArrayList<Struct_cFile> list = new ArrayList<>();

        // The printer logo always comes first
        Struct_cFile logo = new Struct_cFile();
        logo.setNameFile("printerLogo.jpg");
        // The logo's URL is built from logoCode and passed through AppMgr.fixedHost; no ids are
        // set on this entry.
        logo.UrlImage = AppMgr.fixedHost(String.format("https://app.warehouse.example/SQRL/site/images/logos/%s/printerLogo.jpg",logoCode));
        list.add(logo);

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
     * property picks what is saved: 1 writes item.upcCode to cItem and to the first active
     * cItemUPC row, 3 writes upcCode2 only to the second active cItemUPC row, and 2 looks up
     * item.locationCode and stores that location on the item. Any other value changes nothing.
     * LIMIT without ORDER BY takes whichever active rows SQLite returns first.
     */
    public void updatePropertyForItem(Struct_Item item,int property){

        DBObject.beginTransaction();

        try {

            if (property == 1) {

                String queryItem = "UPDATE cItem SET upcCode = ? WHERE cItemId = ?";

                String queryUPC = "UPDATE cItemUPC SET upcCode = ? WHERE cItemUPCId IN (Select cItemUPCId from cItemUPC where cItemId = ? AND  active = 1 LIMIT 1)";

                DBObject.execSQL(queryItem, new Object[]{item.upcCode, item.itemId});

                DBObject.execSQL(queryUPC, new Object[]{item.upcCode, item.itemId});

            }

            if (property == 3) {

                // OFFSET 1 skips the first active row, so an item with a single active UPC row
                // gets no update here.
                String queryUPC = "UPDATE cItemUPC SET upcCode = ? WHERE cItemUPCId IN (Select cItemUPCId from cItemUPC where cItemId = ? AND  active = 1 LIMIT 1 OFFSET 1)";

                DBObject.execSQL(queryUPC, new Object[]{item.upcCode2, item.itemId});


            }

            if (property == 2) {
                String query = "SELECT wl.warehouseLocationId FROM cWareHouseLocation wl WHERE wl.code = ? LIMIT 1";
                int locationId = 0;

                Cursor cursor = DBObject.rawQuery(query, new String[]{String.valueOf(item.locationCode)});

                if (cursor.moveToFirst()) {

                    // item.locationId changes only when the code exists; otherwise the item row is
                    // set to 0 while the object keeps its old id.
                    locationId = cursor.getInt(0);
                    item.locationId = locationId;
                }

                cursor.close();

                // The id is quoted, but INTEGER affinity turns the text '12' back into the number
                // 12.
                query = String.format(Locale.getDefault(),"UPDATE cItem SET warehouseLocationId = '%d'  WHERE cItemId = %d", locationId,item.itemId);

                DBObject.execSQL(query);

            }



            // Reached only when no statement threw; otherwise endTransaction rolls back the cItem
            // and cItemUPC updates together.
            DBObject.setTransactionSuccessful();
        } catch (Exception ex) {

            System.out.println("ERROR  " + ex.getMessage());

        } finally {

            DBObject.endTransaction();
        }

    }

    /**
     * Returns the access text of the first row with this name, or "" when none; a null module is
     * searched as the text "null".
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
     * Codes of active locations in table order, one entry per location row.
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

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return list;
    }

    /**
     * Every active location with all its columns; rows of all warehouses are included.
     */
    public ArrayList<Struct_WHLocation> getAllWarehouseLocations(){

        ArrayList<Struct_WHLocation> list = new ArrayList<>();

        DBObject.beginTransaction();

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
                    item.active = cursor.getInt(4) == 1;

                    item.code = cursor.getString(5);
                    item.name = cursor.getString(6);
                    item.displayName = cursor.getString(7);
                    item.cWarehouseName = cursor.getString(8);

                    item.stagingTypeName = cursor.getString(9);
                    // code is read twice and this second read, from locationCode, is the value
                    // that stays; insertWarehouseLocations writes the same text to both.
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
     * Every active location with the item's quantity there, or 0 from IFNULL. The join also
     * requires the stock row to belong to the location's own warehouse.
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
     * Builds the catalog for a move from physicalHeader.cWarehouseId to toWarehouseId. Items must
     * be active with keepInventory = 1 and either hold stock in the source or already sit in this
     * header's cPhysicalDetail rows. The three %d slots take source warehouse, destination
     * warehouse and header id in that order.
     */
    public ArrayList<Struct_Catalog_Object> getItemsForMoveInventory(Struct_cPhysicalHeader physicalHeader, Struct_WHLocation selectWHLocation, Struct_WHLocation selectWHLocation2) {

        ArrayList<Struct_Catalog_Object> list = new ArrayList<>();

        // wi and wiTo are the item's stock rows at active locations of each warehouse. WHERE runs
        // before GROUP BY a1.citemid, which then keeps one joined row per item, so an item in
        // several bins shows one bin's quantity and location.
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

        // The read transaction is committed in finally even after an exception; the query only
        // reads.
        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, null);

        System.out.println(query);

        try {

            if (cursor.moveToFirst()) {

                do {

                    Struct_Catalog_Object item = new Struct_Catalog_Object();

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



                    // Each of customField1 to 4 becomes a CustomField, or null when the text is
                    // not exactly label|value, so the list always has four slots in column order.
                    item.customFields = new ArrayList<>();
                    item.customFields.add(storeCustomField(cursor.getString(23)));
                    item.customFields.add(storeCustomField(cursor.getString(24)));
                    item.customFields.add(storeCustomField(cursor.getString(25)));
                    item.customFields.add(storeCustomField(cursor.getString(26)));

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

                    // Splitting on commas turns "111,222" into two codes; vendor ids are split the
                    // same way below.
                    if (mupccode != null && !mupccode.isEmpty()){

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

                    if (selectWHLocation2 != null && item.cWarehouseLocationIdTo == 0){

                        item.cWarehouseLocationIdTo = selectWHLocation2.warehouseLocationId;
                        item.binLocationTo = selectWHLocation2.code;
                    }

                    // The catalog starts with nothing ordered and manual inventory status 7.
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


    /**
     * Lists stocked items for a header and, when autoInventory is true and
     * excluirSiExisteEnAlmacen is false, also saves one detail line per listed item with its
     * current quantities. Source stock B is only the row at the item's own warehouseLocationId in
     * cWarehouseId; C sums the item's rows in toWarehouseId and takes its lowest location id.
     */
    public ArrayList<Struct_Catalog_Object> getItemsForUnloaded(Struct_cPhysicalHeader physicalHeader, boolean autoInventory, boolean excluirSiExisteEnAlmacen){

        ArrayList<Struct_Catalog_Object> items = new ArrayList<>();

        ArrayList<Struct_cPhysicalDetail> listDetails = new ArrayList<>();

        // With no B row, B.quantity > 0 is NULL rather than true, so such items appear only
        // through the cPhysicalDetail check for this header.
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

        DBObject.beginTransaction();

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
                    item.cWarehouseId = dbCursor.getInt(19);
                    item.quantity = dbCursor.getFloat(20);
                    item.quantityUnits = dbCursor.getFloat(21);
                    item.cWarehouseLocationIdTo = dbCursor.getInt(22);
                    item.quantityTo = dbCursor.getFloat(23);
                    item.quantityUnitsTo = dbCursor.getFloat(24);
                    item.binLocation = dbCursor.getString(25);
                    item.activeWarehouseLocationId = dbCursor.getInt(26);
                    item.cWarehouseLocationId = dbCursor.getInt(27);
                    // binLocation is set twice from the same B.binLocation value, once directly
                    // and once through the binLocVal alias.
                    item.binLocation = dbCursor.getString(28);
                    item.cWarehouseName = dbCursor.getString(29);
                    item.isOnWarehouse = dbCursor.getInt(30);
                    item.ItemType = dbCursor.getString(31);
                    item.ItemTypeCode = dbCursor.getString(32);
                    item.ItemStorage = dbCursor.getString(33);

                    String upcodes_str = dbCursor.getString(34);
                    if (upcodes_str != null && upcodes_str.isEmpty()==false) {
                        item.upcCodes = new ArrayList<>(Arrays.asList(upcodes_str.split(",")));
                    }

                    // valores especiales sin valor en campo
                    item.isNew = 0;
                    item.onSale = 0;
                    item.orderQty = 0;
                    item.cManualInventoryStatusId = 7;

                    // Details are built while reading and saved after the loop, so each listed
                    // item gets exactly one new line.
                    if (autoInventory && !excluirSiExisteEnAlmacen) {

                        Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();

                        detail.cItemId = item.itemId;

                        detail.cWarehouseId = physicalHeader.cWarehouseId;
                        detail.toWarehouseId = physicalHeader.toWarehouseId;
                        detail.physicalHeaderId = physicalHeader.physicalHeaderId;

                        // The two stored counts come from getQuantityCases and getQuantityU on the
                        // catalog object, and orderQty then copies item.quantity.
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

                        item.orderQty = item.quantity;

                        listDetails.add(detail);
                    }

                    items.add(item);

                } while (dbCursor.moveToNext());

                // Every detail has physicalDetailId 0, so each call inserts new lines rather than
                // updating earlier ones. The nested transactions inside insertOrUpdateDetails
                // become final only when this method's own transaction ends in finally. With no
                // rows read, this call is never made.
                insertOrUpdateDetails(listDetails);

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

        return items;
    }

    /**
     * Saves each detail through saveOrUpdatePhysicalDetailWithDetail, whose transactions nest
     * inside this one, and commits the batch as one unit. An exception from one detail is printed
     * and the loop goes on.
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

    /**
     * Active categories ordered by OrgChartPathLabel, each with categoryCount set to the number of
     * its active direct children; a leaf gets 0.
     */
    public ArrayList<Struct_Category> getCategoriesAll(){

        ArrayList<Struct_Category> listaCat = new ArrayList<>();

        DBObject.beginTransaction();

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
                    Struct_Category category = new Struct_Category();
                    category.setcItemGroupId(dbCursor.getInt(0));
                    category.setNameCategory(dbCursor.getString(1));
                    category.setOldName(dbCursor.getString(2));
                    category.setParentName(dbCursor.getString(3));
                    category.setOrgChartPathLabel(dbCursor.getString(4));
                    category.setNon_Parenth(dbCursor.getString(5));
                    category.setActive(dbCursor.getInt(6));
                    category.setcParentItemGroupId(dbCursor.getInt(7));
                    category.setSortId(dbCursor.getInt(8));
                    category.categoryCount = dbCursor.getInt(9);
                    listaCat.add(category);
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

    /**
     * Removes every line of a header; the header row itself stays.
     */
    public void deletePhysicalDetailByHeaderId(int headerId) {

        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail " +
                "WHERE physicalHeaderId = %d", headerId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes one line by its key, whatever header it belongs to.
     */
    public void deletePhysicalDetailById(int physicalDetailId) {

        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail " +
                "WHERE physicalDetailId = %d", physicalDetailId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes only the header. There are no foreign keys, so detail, purchase order and receive
     * rows with this physicalHeaderId stay until their own delete methods run.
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
     * Returns a new object filled from the row, or left with no fields set when no row has this
     * id, so callers check its fields rather than null.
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

    /**
     * Newest first, since AUTOINCREMENT ids only grow. InventoryDate and sentDate pass through
     * DateConvert.gmtFormatStringToString; manualInventoryHeadId and palletCode are not selected.
     */
    public ArrayList<Struct_cPhysicalHeader> getAllPhysicalHeader() {
        ArrayList<Struct_cPhysicalHeader> responseObject = new ArrayList<>();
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

    /**
     * Lines of one header in table order. Tracking JSON is parsed only when the text is non-empty,
     * so the '' default leaves trackingTags and itemLinesTracking as a new object has them.
     * Malformed JSON throws, and the catch ends the list at that row.
     */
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

                    // A new Gson is built for each non-empty column; both parse the text as a JSON
                    // array of the given type.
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

    /**
     * Inserts when physicalHeaderId is 0 and writes the new id back into the header, which detail,
     * purchase order and receive rows then use as their link. Any other id updates every listed
     * column of that row.
     */
    public void saveOrUpdatePhysicalHeaderWithHeader(Struct_cPhysicalHeader header) {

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
        if (header.physicalHeaderId == 0) {
            // insert returns -1 on failure, and that -1 would become the header's id.
            header.physicalHeaderId = (int) DBObject.insert("cPhysicalHeader", null, values);
            System.out.println("HEADER INSERT  " + header.physicalHeaderId);
        } else{
            DBObject.update("cPhysicalHeader", values,
                    "physicalHeaderId = ?", new String[]{String.valueOf(header.physicalHeaderId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    /**
     * Rewrites the row found by physicalHeaderLocalId, key included, so afterwards the row is
     * found by header.physicalHeaderId: with local id 12 and header id 5031, row 12 becomes row
     * 5031. Rows in other tables that still hold 12 are left as they are, and
     * manualInventoryHeadId and palletCode keep their stored values.
     */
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
        DBObject.update("cPhysicalHeader", cv, "physicalHeaderId = ?",
                new String[]{String.valueOf(physicalHeaderLocalId)});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Saves a counted item as a detail line: physicalXrefId 0 inserts and stores the new id back
     * on the item, anything else updates that line. quantity gets item.newQty and diffQty gets
     * item.getDiffNewQty().
     */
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
        // Tracking JSON is written only for non-null lists, so an update with a null list keeps
        // the JSON already stored, and an insert then takes the '' default.
        if (item.tagTrackingTypes != null) {
            cv.put("tagsTracking", new Gson().toJson(item.tagTrackingTypes));
        }
        if (item.itemLinesTracking != null) {
            cv.put("itemLinesTracking", new Gson().toJson(item.itemLinesTracking));
        }
        cv.put("itemInventoried", item.itemInventoried ? 1 : 0);
        DBObject.beginTransaction();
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

    /**
     * Insert or update by physicalDetailId, with the new id stored back on insert. tagsTracking,
     * itemLinesTracking, itemNote and itemInventoried are not listed, so an insert takes their
     * defaults and an update leaves them untouched. binLocation has no column and is not stored.
     */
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

    /**
     * Saves a received line under physicalHeader: receiveItemXrefId 0 inserts and stores the new
     * id on the item, anything else updates that line. upcCodes receives the single item.upcCode
     * and image is always ''.
     */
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
        cv.put("image", "");
        cv.put("noteItem", item.itemNote);
        cv.put("isAddInZero", item.isAddInZero ? 1 : 0);
        cv.put("reasonDiff", item.reasonDiff);
        // totalWeight is written only together with detailRandomWeight, so with a null list an
        // update keeps both stored values.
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
     * Both ids must match, so a line id that belongs to another header deletes nothing.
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
     * Clears every received line of the header in one statement.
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
     * Reads lines back with SELECT *, so the indexes follow the table's stored column order;
     * itemIndex and image are skipped.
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
                    // unitPrice and unitWeight are parsed from text: a stored 4.25 becomes 4.25f.
                    // A NULL value makes parseFloat throw, and the catch ends the list there.
                    item.unitPrice = Float.parseFloat(cursor.getString(12));
                    item.quantity = Double.parseDouble(cursor.getString(13));
                    item.quantityReceived = cursor.getDouble(14);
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
                        // totalWeight is taken only when random-weight detail exists, matching how
                        // insertOrReplaceItemReceive writes it.
                        item.totalWeight = cursor.getDouble(24);
                    }
                    item.reasonDiff = cursor.getString(25);
                    String trackingTypesJson = cursor.getString(26);
                    String trackingLinesJson = cursor.getString(27);
                    if (trackingTypesJson != null && !trackingTypesJson.isEmpty()) {
                        Struct_TagTracking_Type[] arrays = new GsonBuilder().create().fromJson(trackingTypesJson, Struct_TagTracking_Type[].class);
                        item.tagTrackingTypes = new ArrayList<>(Arrays.asList(arrays));
                    }
                    if (trackingLinesJson != null && !trackingLinesJson.isEmpty()) {
                        Struct_TagTracking[] arrays = new GsonBuilder().create().fromJson(trackingLinesJson, Struct_TagTracking[].class);
                        item.itemLinesTracking = new ArrayList<>(Arrays.asList(arrays));
                    }
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        // The commit runs after finally, once the cursor is closed.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return items;
    }

    /**
     * isSaved true writes the vendor under key headerIdLocal, replacing any vendor that header
     * already had; false deletes it. lastPODate reaches lastPoDate because column names are
     * case-insensitive.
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

    /**
     * cPoIdLocal 0 inserts and stores the new local id on the order; otherwise that row is
     * updated. The order's own cPoId is kept in cPoIdServer.
     */
    public void insertOrReplacePurchaseOrder(Struct_PurchaseOrder purchaseOrder, Struct_cPhysicalHeader header) {
        ContentValues cv = new ContentValues();
        cv.put("physicalHeaderId", header.physicalHeaderId);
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
     * Deletes every purchase order stored under the header.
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
     * Returns null when the header has none; with several rows the last one read wins.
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
                    po.totalQty = cursor.getDouble(7);
                    po.totalWeight = cursor.getDouble(8);
                    po.receivedStatus = cursor.getString(9);
                    po.poDate = cursor.getString(10);
                    po.expectedDate = cursor.getString(11);
                    po.refNumber = cursor.getString(12);
                    // poNumber falls back to the id: refNumber "" and cPoId 812 give "812", while
                    // refNumber "PO-7" stays "PO-7".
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
     * Active locations of type 1 in a warehouse, sorted by code. Only seven fields are filled,
     * with active passed through setActiveSync.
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
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return locationsList;
    }

    /**
     * isContains true lists active locations of the warehouse where the item has stock or already
     * has a line in this header; false lists the other active locations. The answer comes back as
     * one GROUP_CONCAT string that is split into ints.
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
            // NOT IN is never true once its subquery returns a NULL, so a single NULL location id
            // in either subquery makes the answer [0].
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
                    // Ids 4 and 7 give "4,7" and the list [4, 7]; no match gives the IFNULL value
                    // 0 and the list [0]. The ORDER BY sorts the one aggregate row, so it does not
                    // order the ids.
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


    /**
     * Looks at every location, active or not, and returns -1 when the code is unknown.
     */
    public int getWarehouseLocByCode(String codeLoc) {
        // The code is bound as a parameter; a null code is looked up as the text "null"
        String sql = "SELECT ifnull (( SELECT WL.warehouseLocationId from cWareHouseLocation WL where WL.code = ? LIMIT 1), -1) as warehouseLocationId";
        DBObject.beginTransaction();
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

    /**
     * Fills the object only for an active type-1 location; otherwise it comes back with no fields
     * set.
     */
    public Struct_WHLocation getLocationById(int locationId) {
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

    /**
     * Counts headers whose statusOrderId is 1 or 2.
     */
    public int getCountTransactionsPending(){
        DBObject.beginTransaction();
        int countTo = 0;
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

    /**
     * Counts locations of the warehouse, active or not, that neither hold the item nor have a line
     * for it in this header; a NULL location id in either subquery makes the count 0.
     */
    public int getCountLocationByWarehouseItem(int warehouseId, int itemId, int thPhysicalHeaderId) {
        DBObject.beginTransaction();
        int totalLocations = 0;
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

    /**
     * Adds cases and units over the header's lines for the item: lines of (2, 5) and (1, 0) give
     * 8. GROUP BY returns no row when there are no lines, so the result stays 0.
     */
    public float getOrderQtyByItem(int thPhysicalHeaderId, int itemId) {
        DBObject.beginTransaction();
        float totalQty = 0.0f;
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

    /**
     * Lists active keepInventory items with stock rows at active locations of warehouseID, sorted
     * by name, and loads each item's units, tracking types and tracking lines. Each item adds
     * three more queries, so 500 items run 1,501 queries inside one read transaction.
     */
    public ArrayList<Struct_Item> getItemsForNewPhysicalInventory(
            int warehouseID) {
        // %1$d reuses warehouseID in all three places. B keeps one stock row per item, so
        // quantity1 and the bin come from that row, while totalinstock sums every active bin: bins
        // of 4 and 6 give 10. tt is the active location with the highest id, used as the bin when
        // B has none.
        String strQryModule = (String.format(Locale.getDefault(),
                "SELECT          a.citemid,                 a.itemcategoryid,                 a.code,                 a.NAME,                 a.upccode,                 a.categorypath,                 a.category,                 a.instock,                 a.parentid,                 a.imagename,                 a.unitweight,                 a.grossweight,                 a.packsize,                 b.cwarehouseid,                 Ifnull(b.quantity, 0)                                                                  AS quantity1,                 Ifnull(b.quantityunits, 0)                                                             AS quantityunits1,                 Ifnull(b.binlocation, tt.code)                                        AS binlocval,                 Ifnull(b.cwarehouselocationid, tt.warehouselocationid) AS cwarehouselocationid,                 b.israndomw,                 a.itemtype,                 a.itemtypecode,                 a.itemstorage,                 a1.mupccode,                 b1.mvendorid,                 ci.totallocs,                 Ifnull(ci.totalqty, Ifnull(b.quantity, 0)) AS totalinstock FROM            citem A INNER JOIN                 (                                 SELECT          *                                 FROM            warehouseitems     AS witemp                                 LEFT OUTER JOIN cwarehouselocation AS wltemp                                 ON              (                                                                 witemp.cwarehouselocationid = wltemp.warehouselocationid)                                 WHERE           wltemp.active = 1 AND witemp.cWarehouseId = %1$d                                 GROUP BY        citemid) AS B ON              a.citemid = b.citemid LEFT OUTER JOIN                 (                          SELECT   warehouseid,                                   warehouselocationid,                                   code                          FROM     cwarehouselocation                          WHERE    active = 1                          AND      warehouseid = %1$d                          ORDER BY warehouselocationid DESC limit 1) AS tt LEFT OUTER JOIN                 (                          SELECT   a.citemid,                                   Group_concat(a.upccode) AS mupccode                          FROM     (                                                   SELECT DISTINCT mu.citemid,                                                                   mu.upccode                                                   FROM            citemupc mu                                                   WHERE           mu.active = 1) AS a                          GROUP BY a.citemid) a1 ON              a1.citemid = a.citemid LEFT OUTER JOIN                 (                          SELECT   b.citemid,                                   Group_concat(b.caccountid) AS mvendorid                          FROM     (                                                   SELECT DISTINCT civ.citemid,                                                                   civ.caccountid                                                   FROM            citemvendor civ                                                   WHERE           civ.active = 1) AS b                          GROUP BY b.citemid) b1 ON              b1.citemid = a.citemid LEFT OUTER JOIN                 (                                 SELECT          citemid,                                                 Count(*)      AS totallocs,                                                 Sum(quantity) AS totalqty                                 FROM            (                                                        SELECT *                                                        FROM   warehouseitems                                                        WHERE  cwarehouseid = %1$d) B                                 LEFT OUTER JOIN cwarehouselocation C                                 ON              b.cwarehouselocationid = c.warehouselocationid                                 WHERE           c.active = 1                                 GROUP BY        citemid) AS ci ON              ci.citemid = a.citemid where           a.active = 1 AND             a.keepinventory = 1 GROUP BY a.cItemId ORDER BY        a.NAME ASC ", warehouseID));

        ArrayList<Struct_Item> items = new ArrayList<>();

        System.out.println("QUERY INVENTORY  " + strQryModule);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strQryModule, null);
        try{
            if (cursor.moveToFirst()) {
                do {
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

                    item.warehouseId = cursor.getInt(13);
                    item.quantity = cursor.getFloat(14);
                    item.quantityUnits = cursor.getFloat(15);
                    // A NULL bin text becomes "NA".
                    item.locationCode = cursor.getString(16) != null ? cursor.getString(16) : "NA";
                    item.locationId = cursor.getInt(17);
                    item.isRandomWeight = cursor.getInt(18) == 1;

                    item.itemType = cursor.getString(19);
                    item.unitTypeCode = cursor.getString(20);
                    item.itemStorage = cursor.getString(21);
                    String unfCodes = cursor.getString(22);
                    String listVendors = cursor.getString(23);
                    if (unfCodes != null && !unfCodes.isEmpty()){
                        item.upcCodes = new ArrayList<>(Arrays.asList(unfCodes.split(",")));
                    }
                    if (listVendors != null && !listVendors.isEmpty()){
                        item.vendorIds = new ArrayList<>(Arrays.asList(listVendors.split(",")));
                    }
                    // hasMultiBIN is set here from totallocs and set again by
                    // getTrackingLinesForItem below, whose value is the one that stays.
                    item.hasMultiBIN = cursor.getInt(24) > 0;

                    item.totalInStock = cursor.getFloat(25);
                    item.isNew = false;
                    item.newQty = 0.0;
                    item.cManualInventoryStatusId = 5;
                    // Each of these helpers opens and commits its own transaction; on this
                    // connection they nest inside the one opened above.
                    item.umList = getUmListByItem(item);
                    item.tagTrackingTypes = getTagsTrackingTypeByItemId(item.itemId);
                    // Besides returning the lines, this rebuilds item.locationIds and sets
                    // item.hasLot.
                    item.itemLinesTracking = getTrackingLinesForItem(item, warehouseID);

                    items.add(item);

                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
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

    /**
     * The complementary list: active keepInventory items with no stock row at an active location
     * of the warehouse. The stock columns are fixed zeros or '', so every item starts empty.
     */
    public ArrayList<Struct_Item> getItemsExcludedForNewPhysicalInventory(int warehouseId) {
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

                    item.warehouseId = cursor.getInt(13);
                    item.quantity = cursor.getFloat(14);
                    item.quantityUnits = cursor.getFloat(15);
                    item.locationCode = cursor.getString(16) != null ? cursor.getString(16) : "NA";
                    item.locationId = cursor.getInt(17);
                    // israndomw is the text 'false', which reads as 0, so isRandomWeight is false.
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
                    item.hasMultiBIN = cursor.getInt(24) > 0;

                    item.totalInStock = cursor.getFloat(25);
                    item.isNew = false;
                    item.newQty = 0.0;
                    item.cManualInventoryStatusId = 5;
                    item.umList = getUmListByItem(item);
                    // Tracking lines are not loaded here, so locationIds and hasLot stay as a new
                    // object has them.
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






//WAREHOUSE MOVE
    public ArrayList<Struct_Item> getItemsForNewMoveInventory(int fromWarehouseId, int toCWarehouseId, int physicalHeaderId){
        // One row per active keepInventory item that has positive source stock or a line in this
        // header, with destination totals beside the source ones.
        ArrayList<Struct_Item> resultList = new ArrayList<>();

        // The three %d slots take, in order, the source warehouse (subquery B), the destination
        // warehouse (subquery C) and physicalHeaderId, so the items this move already holds stay
        // listed when their source stock is gone. B sums only source rows at active locations.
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
                "        )",fromWarehouseId, toCWarehouseId,physicalHeaderId);

        System.out.println("MAIN QUERY   "+_query);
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

                    String upcCodesText = cursor.getString(25);
                    String vendorIdsText = cursor.getString(26);
                    if(upcCodesText != null && !upcCodesText.isEmpty()){
                        String []arrUPCCode = upcCodesText.split(",");
                        _item.upcCodes = new ArrayList<>(Arrays.asList(arrUPCCode));
                    }
                    if(vendorIdsText != null && !vendorIdsText.isEmpty()){
                        String []arrVendorId = vendorIdsText.split(",");
                        _item.vendorIds = new ArrayList<>(Arrays.asList(arrVendorId));
                    }

                    _item.isNew = false;
                    _item.newQty = 0d;
                    _item.cManualInventoryStatusId = 5;
                    _item.umList = getUmListByItem(_item);
                    _item.tagTrackingTypes = getTagsTrackingTypeByItemId(_item.itemId);
                    // The lines go into cTagTracking, not itemLinesTracking, and come from the
                    // source warehouse; the call also sets locationIds, hasLot and hasMultiBIN.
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
        // Catalog for a physical count in warehouseId. With physHeaderId above 0 the inner join
        // limits it to items already on that header; with 0 every active keepInventory item is
        // listed, in stock or not, sorted by bin.
        ArrayList<Struct_Catalog_Object> myItems = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        String appendQuery = "";
        if(physHeaderId > 0){
            // The header id is concatenated straight into the SQL before String.format runs, so
            // warehouseId is the only %d; a literal percent sign added to this text would need to
            // be %%.
            appendQuery = " INNER JOIN (SELECT citemid FROM cPhysicalDetail WHERE physicalHeaderId = "+physHeaderId+") pd ON pd.citemid = a1.citemid ";
        }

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
        // An item with several unit links repeats here until GROUP BY a1.citemid keeps one row, so
        // only one unit's code and type can replace the item's.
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

                    // binlocval is the bin text, else the location's locationCode, else NULL,
                    // which becomes "NA".
                    MyItem.binLocation = (cursor.getString(30) != null) ? cursor.getString(30) : "NA";
                    MyItem.isRandomWeight = cursor.getInt(31);

                    String upcCodesText = cursor.getString(32);
                    String vendorIdsText = cursor.getString(33);
                    if(upcCodesText != null && !upcCodesText.isEmpty()){
                        String []arrUPCCode = upcCodesText.split(",");
                        MyItem.upcCodes = new ArrayList<>(Arrays.asList(arrUPCCode));
                    }
                    if(vendorIdsText != null && !vendorIdsText.isEmpty()){
                        String []arrVendorId = vendorIdsText.split(",");
                        MyItem.vendorIds = new ArrayList<>(Arrays.asList(arrVendorId));
                    }

                    //unit-of-measure code and type override the item's own when present
                    String originalItemTypeCode = cursor.getString(35);
                    if(originalItemTypeCode != null) MyItem.ItemTypeCode = originalItemTypeCode;
                    String originalItemType = cursor.getString(36);
                    if(originalItemType != null) MyItem.ItemType = originalItemType;

                    // An item with no stock row in this warehouse is placed at whLocation when one
                    // is given.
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
        // Items with a stock row in warehouseId at an active location. Requiring wl.active = 1 in
        // WHERE drops items whose left join found nothing, because their wl.active is NULL.
        ArrayList<Struct_Item> resultList = new ArrayList<>();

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
                    // On hand adds the two stock counts: 3 and 12 give 15.
                    _item.qtyOnHand = cursor.getDouble(20) + cursor.getDouble(21);
                    _item.qtyPicked = 0.0;
                    _item.itemName = cursor.getString(3);
                    _item.upcCode = cursor.getString(4);
                    _item.itemCode = cursor.getString(2);
                    _item.itemId = cursor.getInt(0);
                    _item.packSize = cursor.getInt(18);
                    // Column 27 is itemtypecode; itemtype at 26 and isonwarehouse at 24 are not
                    // copied.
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
                    // Joins code and pack size, so "CS" and 12 give "CS [12]".
                    _item.unitTypeFormat = String.format(Locale.getDefault(),"%s [%d]",  _item.unitTypeCode, _item.packSize);
                    String upcCodesText = cursor.getString(29);
                    if(upcCodesText != null && !upcCodesText.isEmpty()){
                        String []arrUPCCode = upcCodesText.split(",");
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
        // Updates each unit by cItemUMId and inserts it only when no row changed, so the row keeps
        // its key and, unlike INSERT OR REPLACE, is never deleted first. All six columns are
        // written either way.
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

            int affectedRows = DBObject.update("cItemUM", values, "cItemUMId = ?", where);
            if (affectedRows == 0) {
                // insert returns -1 instead of throwing if this fails.
                DBObject.insert("cItemUM", "cItemUMId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //UPDATE cItemUMXref
    public void insertOrReplaceItemUMXrefs(ArrayList<Struct_ItemUMXref> umXrefListLoop) {
        // Same update-then-insert pattern keyed on cItemUMXrefId. UPCCode is not written, so an
        // update keeps the stored code and an insert leaves it NULL.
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
        // Upserts by cAccountId; a null company makes bindString throw and that vendor is skipped.
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement stmt = DBObject.compileStatement( "INSERT OR REPLACE INTO cVendor(cAccountId, company) VALUES (?, ?)");
        int tamanioList = listLoop.size();

        for (int i = 0; i < tamanioList; i++) {
            Struct_Vendor vendor = listLoop.get(i);
            try {
                stmt.bindLong(1,vendor.cAccountId);
                stmt.bindString(2, vendor.company);
                stmt.execute();
                stmt.clearBindings();
            }catch (Exception ex){
                System.out.println("ERROR INSERT Vendors " + ex);
            }
        }
        // Committed after the loop: rows that threw are skipped and the rest kept.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //UPDATE cItemVendor
    public void insertOrReplaceItemVendors(ArrayList<Struct_ItemVendor> vendorListLoop) {
        // Same update-then-insert pattern keyed on cItemVendorId; all seven columns are written
        // either way.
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
    //region vendor 2
    public ArrayList<Struct_Dropdown> getVendorDropdownList() {
        // The first ORDER BY term is 1 for an empty or NULL company and 0 otherwise, so named
        // vendors come first in alphabetical order and blank ones last, shown as "NA".
        ArrayList<Struct_Dropdown> mList = new ArrayList<>();
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery("SELECT cAccountId, company from cVendor ORDER BY (company = '' OR company IS NULL), company ASC", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Dropdown xItem = new Struct_Dropdown();
                    xItem.ValueID = cursor.getInt(0);
                    xItem.Description = cursor.getString(1);
                    if (xItem.Description == null || xItem.Description.isEmpty()) xItem.Description = "NA";
                    mList.add(xItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return mList;
    }
    //endregion

    //region pickTicket
    public void insertOrReplaceHeaderPickTicket(Struct_PickTicket ticket) {
        // Updates the header by wmsPickId and inserts it when no row changed.
        DBObject.beginTransaction();
        ContentValues content = new ContentValues();
        content.put("wmsPickId", ticket.WMSPickId);
        content.put("wmsPickStatusId", ticket.WMSPickStatusId);
        content.put("type", ticket.WMSPickTypeId);
        content.put("note", ticket.PickNote);
        content.put("pallet", ticket.Pallet);
        content.put("countAttemp", ticket.countAttempt);

        String[] whereArg = new String[]{content.getAsString("wmsPickId")};
        int update = DBObject.update("cHeaderPickTicket", content, "wmsPickId = ?", whereArg);
        if (update == 0) {
            DBObject.insert("cHeaderPickTicket", "wmsPickId", content);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Keyed by cItemId alone, so the update matches that item's row from any ticket and moves it
     * to wmsPickId. The four list fields are stored as the text of their toString(), which
     * getPickTicketItemsInProgress parses back as JSON arrays. Boolean fields are stored as 1 or
     * 0.
     */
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
        content.put("detail", xItem.getDetailOrder().toString());
        content.put("weightItem", xItem.getDetailRandomWeight().toString());
        content.put("itemproperties", xItem.getDetailTagTracking().toString());
        content.put("customFieldGroup1", xItem.getDetailCF1().toString());
        content.put("isPicking", xItem.isPicking);
        content.put("upcCode", xItem.upcCode);

        String[] whereArg = new String[]{content.getAsString("cItemId")};
        int update = DBObject.update("cDetailPickTicket", content, "cItemId = ?", whereArg);
        if (update == 0) DBObject.insert("cDetailPickTicket", "cItemId", content);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Reads one header row; with none the returned object has no fields set.
     */
    public Struct_PickTicket getPickTicketInProgress() {
        Struct_PickTicket pickTicket = new Struct_PickTicket();
        DBObject.beginTransaction();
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

    /**
     * Lines of one ticket in table order, with the JSON columns turned back into lists.
     */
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
                    tempI.qtyOnHand = cursor.getDouble(8);
                    tempI.qtyRequired = cursor.getDouble(9);
                    tempI.qtyPicked = cursor.getDouble(10);
                    tempI.qtyCommitted = cursor.getDouble(11);
                    tempI.qtyPickedByPicker = cursor.getDouble(12);
                    tempI.locationId = cursor.getInt(13);
                    tempI.locationCode = cursor.getString(14);
                    tempI.locationName = cursor.getString(15);
                    tempI.unitTypeId = cursor.getInt(16);
                    tempI.unitTypeCode = cursor.getString(17);
                    tempI.unitTypeFormat = cursor.getString(18);
                    tempI.pickLocation = cursor.getString(19);
                    tempI.itemNote = cursor.getString(20);
                    tempI.miscText1 = cursor.getString(21);
                    tempI.totalWeight = cursor.getDouble(22);
                    tempI.temperature = cursor.getString(23);
                    tempI.isRandomWeight = cursor.getInt(24) == 1;
                    tempI.imageName = cursor.getString(25);

                    // fromJson returns null for a NULL column, which leaves the list field
                    // untouched; text that is not a JSON array throws and the catch ends the list
                    // at that row.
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

    /**
     * Both deletes commit together, so header and lines are cleared as one unit.
     */
    public void deletePickTicketInProgress() {
        DBObject.beginTransaction();
        DBObject.execSQL("DELETE from cHeaderPickTicket");
        DBObject.execSQL("DELETE from cDetailPickTicket");
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }
    //endregion

    //region Tracking
    public void insertTrackingTypes(ArrayList<Struct_TagTracking_Type> trackTypes) {
        // Upserts tracking types; type.dataType is stored in Description1, where the readers take
        // it from again.
        DBObject.beginTransaction();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTrackingType " +
                "(cTagTrackingTypeId, Code , Description, Scannable, active, cTagTrackingDataTypeId, Description1)" +
                "VALUES (?,?,?,?,?,?,?)");
        try {
            for (int i = 0; i < trackTypes.size(); i++) {
                Struct_TagTracking_Type type = trackTypes.get(i);
                statement.clearBindings();
                statement.bindLong(1, type.cTagTrackingTypeId);
                statement.bindString(2, type.code);
                statement.bindString(3, type.description);
                statement.bindLong(4, type.Scannable);
                statement.bindLong(5, type.active ? 1 : 0);
                statement.bindLong(6, type.cTagTrackingDataTypeId);
                statement.bindString(7, type.dataType);
                statement.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Commit sits in finally: rows written before an exception are kept and the rest of
            // the list is not attempted.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    /**
     * Upserts tracked quantities by cTagTrackingXrefId, with booleans stored as 1 or 0.
     */
    public void insertTracking(ArrayList<Struct_TagTracking> trackItems) {
        DBObject.beginTransaction();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTracking " +
                "(cTagTrackingXrefId, cTagTrackingId, cItemId, cItemUMId, Qty, cWarehouseId, cWarehouseLocationId, active, Approved, pkId, cTagTypeId) " +
                "VALUES(?,?,?,?,?,?,?,?,?,?,?)");

        try {
            for (int i = 0; i < trackItems.size(); i++) {
                Struct_TagTracking track = trackItems.get(i);
                statement.clearBindings();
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
            // Commit sits in finally: rows written before an exception are kept and the rest of
            // the list is not attempted.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    /**
     * trackingValue reaches the TrackingValue column through a case-insensitive name; a pair
     * already present gets the new value.
     */
    public void insertTrackingXref(ArrayList<Struct_TagTracking_Xref> trackXrefs) {
        DBObject.beginTransaction();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cTagTrackingXref " +
                "(cTagTrackingId, cTagTrackingTypeId, trackingValue) VALUES(?,?,?)");
        try {
            for (int i = 0; i < trackXrefs.size(); i++) {
                Struct_TagTracking_Xref track = trackXrefs.get(i);
                statement.clearBindings();
                statement.bindLong(1, track.cTagTrackingID);
                statement.bindLong(2, track.cTagTrackingTypeId);
                statement.bindString(3, track.TrackingValue);
                statement.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Commit sits in finally: rows written before an exception are kept and the rest of
            // the list is not attempted.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    /**
     * Upserts item-to-type links by cTagTrackingItemId, with Required and active as 1 or 0.
     */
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
            // Commit sits in finally: rows written before an exception are kept and the rest of
            // the list is not attempted.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    /**
     * Tracked lines of an item at one location of one warehouse, active with Qty above 0. Unit
     * type and code fall back from the unit to the item's type, then to "NA".
     */
    public ArrayList<Struct_TagTracking> getTrackingItemByLocationAndItem(int cItemId, int cWarehouseLocationId, int cWarehouseId) {
        ArrayList<Struct_TagTracking> items = new ArrayList<>();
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

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_TagTracking track = new Struct_TagTracking();
                    track.cTagTrackingXrefId = cursor.getInt(0);
                    // Rows sharing a cTagTrackingXrefId are merged into the tracking already in the list
                    boolean isItemTracking = false;
                    for (Struct_TagTracking trackTracking : items) {
                        isItemTracking = trackTracking.cTagTrackingXrefId == track.cTagTrackingXrefId;
                        if (isItemTracking) {
                            track = trackTracking;
                            break;
                        }
                    }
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
                    // A line with no xref values has a NULL type id, read as 0, so it gets no
                    // tracking values.
                    int cTagTrackingTypeId = cursor.getInt(11);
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
  public ArrayList<Struct_TagTracking> getTrackingLinesForItem(Struct_Item item, int warehouseId) {

    // Builds the item's stock lines in a warehouse: tracked lines from cTagTracking plus one line
    // per bin with no tracking row, then orders them through reorderTagTracking. As side effects
    // it rebuilds item.locationIds and sets item.hasLot and item.hasMultiBIN.
    ArrayList<Struct_TagTracking> tracks = new ArrayList<>();

    // The second SELECT returns bins with no matching cTagTracking row, with -1 ids, unit id 0 and
    // the bin quantity even when that is 0 or below. UNION drops rows identical in every column,
    // and ORDER BY ctagtrackingid puts the -1 bins before tracked lines.
    String query = String.format(
      Locale.getDefault(),
      "SELECT tt.ctagtrackingxrefid,       tt.ctagtrackingid,       tt.citemid,       tt.citemumid,       Ifnull(Ifnull(iu.unittype, i.itemtype), 'NA')     AS unitType,       Ifnull(Ifnull(iu.unitcode, i.itemtypecode), 'NA') AS unitTypeCode,       tt.qty,       tt.cwarehouseid,       tt.cwarehouselocationid,       Ifnull(wl.locationcode, 'NA')                     AS locationCode,       ttx.trackingvalue,       ttx.ctagtrackingtypeid,       ttt.code,       ttt.description,       ttt.ctagtrackingdatatypeid,       ttt.description1,       iu.ratio,       i.packsize FROM   ctagtracking AS tt       LEFT OUTER JOIN ctagtrackingxref ttx                    ON ( tt.ctagtrackingid = ttx.ctagtrackingid )       LEFT OUTER JOIN ctagtrackingtype ttt                    ON ( ttx.ctagtrackingtypeid = ttt.ctagtrackingtypeid )       LEFT OUTER JOIN citemum iu                    ON ( tt.citemumid = iu.citemumid )       LEFT OUTER JOIN cwarehouselocation wl                    ON ( tt.cwarehouselocationid = wl.warehouselocationid )       LEFT OUTER JOIN citem i                    ON ( tt.citemid = i.citemid ) WHERE  tt.active = 1        AND wl.active = 1        AND tt.qty > 0       AND tt.citemid = %1$d       AND wl.warehouseid = %2$d UNION SELECT -1                            AS cTagTrackingXrefId,       -1                            AS cTagTrackingId,       wi.citemid,       0                            cItemUMId,       Ifnull(i.itemtype, 'NA')     AS unitType,       Ifnull(i.itemtypecode, 'NA') AS unitTypeCode,       wi.quantity                  AS Qty,       wi.cwarehouseid,       wi.cwarehouselocationid,       Ifnull(wi.binlocation, 'NA') AS locationCode,       ''                           TrackingValue,       0                            cTagTrackingTypeId,       ''                           Code,       ''                           Description,       0                            cTagTrackingDataTypeId,       ''                           Description1,       0                            ratio,       i.packsize FROM   warehouseitems wi       LEFT OUTER JOIN ctagtracking tt                    ON wi.cwarehouseid = tt.cwarehouseid                       AND wi.cwarehouselocationid = tt.cwarehouselocationid                       AND wi.citemid = tt.citemid       LEFT OUTER JOIN cwarehouselocation wl                    ON ( wi.cwarehouselocationid = wl.warehouselocationid )       LEFT OUTER JOIN cItem i                    ON ( wi.citemid = i.citemid ) WHERE  wi.cwarehouseid = %2$d        AND wl.active = 1        AND wi.citemid = %1$d       AND Ifnull(tt.ctagtrackingxrefid, -1) = -1 ORDER  BY ctagtrackingid",
      item.itemId, warehouseId);

    boolean hasExpiration = false;
    boolean hasLot = false;
    DBObject.beginTransaction();
    Cursor cursor = DBObject.rawQuery(query, null);

    try {

      item.locationIds = new ArrayList<>();
      if (cursor.moveToFirst()) {
        do {
          Struct_TagTracking track = new Struct_TagTracking();
          track.cTagTrackingXrefId = cursor.getInt(0);

          // A tag tracking row joins to one row per xref value, so it comes back several times.
          // Rows with the same cTagTrackingXrefId are merged into the first track built, and each
          // repeat only adds its tracking type and refreshes the UM. Untracked bins all read -1
          // and are one row each, so they stay apart.
          boolean finded = false;
          for (Struct_TagTracking trackAdd : tracks) {
            finded = track.cTagTrackingXrefId != -1 && (trackAdd.cTagTrackingXrefId == track.cTagTrackingXrefId);
            if (finded) {
              track = trackAdd;
              break;
            }
          }

          if (!finded) {
            track.cTagTrackingId = cursor.getInt(1);
            track.cItemId = cursor.getInt(2);
            track.cItemUMId = cursor.getInt(3);
            track.unitType = cursor.getString(4);
            track.unitTypeCode = cursor.getString(5);
            track.quantity = cursor.getDouble(6);
            track.cWarehouseId = cursor.getInt(7);
            track.cWarehouseLocationId = cursor.getInt(8);
            track.cWarehouseLocation = cursor.getString(9);

            tracks.add(track);
            // Each location is recorded once: lines at 5, 9 and 5 give locationIds [5, 9] and so
            // hasMultiBIN true.
            if(!item.locationIds.contains(track.cWarehouseLocationId))
                  item.locationIds.add(track.cWarehouseLocationId);
          }

          final int typeId = cursor.getInt(11);
          if(typeId > 0) {
                // Any line with at least one tracking value sets hasLot, whatever the type.
                hasLot = true;
                Struct_TagTracking_Type type = new Struct_TagTracking_Type();
                type.cTagTrackingTypeId = typeId;
                type.trackingValue = cursor.getString(10);
                type.code = cursor.getString(12);
                type.description = cursor.getString(13);
                type.cTagTrackingDataTypeId = cursor.getInt(14);
                type.dataType = cursor.getString(15);

                // IF YOU ADD OTHER TYPE AND WANT TO ENABLE EDITABLE ONLY USER TRACKING TYPE ID
                if (type.cTagTrackingTypeId == 1) {
                  type.isEditable = true;
                  track.lotNumber = type.trackingValue; // SET QUICK ACCESS VARIABLE
                }

                if (type.cTagTrackingTypeId == 2) {
                  hasExpiration = true;
                  // Type 2 values arrive as "MM/dd/yyyy hh:mm:ss a" and keep only the date part,
                  // which reorderTagTracking parses back.
                  type.trackingValue = DateConvert
                          .stringToStringWithFormat(type.trackingValue, "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy");
                  track.expirationDate = type.trackingValue;
                }

                track.trackingValues.add(type);
          }

          Struct_UM um = new Struct_UM();
          um.cItemUMId = track.cItemUMId;
          um.unitType = track.unitType;
          um.code = track.unitTypeCode;

          um.ratio = cursor.getDouble(16);
          final int numUnit = cursor.getInt(17);
          // Bins and lines without a unit have cItemUMId 0 and get ratio 1, which also covers the
          // 0 ratio the second SELECT returns.
          um.ratio = um.cItemUMId == 0 ? 1 : um.ratio;
          // For a merged line the unit is rebuilt on every row from the same track fields, so the
          // last row's ratio and pack size stay.
          um.setNumberUnits(numUnit);
          track.um = um;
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

    item.hasLot = hasLot;
      item.hasMultiBIN = item.locationIds.size() > 1;

      // The item's own locationId decides which lines come first; the expiration sort runs only if
      // some line had a type 2 value.
      return reorderTagTracking(tracks, item.locationId, hasExpiration);
  }
    ////////////////////////////////
    // GET TAGS TRACKING PICKABLE //
    ////////////////////////////////
    public ArrayList<Struct_TagTracking> getTrackingPickableByItem(Struct_Item item, int warehouseId) {
        // Same merging as getTrackingLinesForItem, but only tracked lines at pickable locations of
        // the warehouse, with no untracked bins and no active check on the location. No line
        // carries -1, so every id takes part in merging.
        ArrayList<Struct_TagTracking> tags = new ArrayList<>();

        String query = String.format(Locale.getDefault(), "SELECT     tt.cTagTrackingXrefId,      tt.cTagTrackingId,      tt.cItemId,      tt.cItemUMId,      iFNULL(IFNULL(iu.UnitType,i.ItemType), 'NA') AS unitType,     IFNULL(IFNULL(iu.UnitCode,i.ItemTypeCode), 'NA') AS unitTypeCode,     tt.Qty,      tt.cWarehouseId,      tt.cWarehouseLocationId,     IFNULL(wl.locationCode,'NA') AS locationCode,     ttx.TrackingValue,     ttx.cTagTrackingTypeId,     ttt.Code,     ttt.Description,     ttt.cTagTrackingDataTypeId,     ttt.Description1,     iu.ratio,     i.packsize     FROM cTagTracking AS tt      LEFT OUTER JOIN cTagTrackingXref ttx ON (tt.cTagTrackingId = ttx.cTagTrackingId)     LEFT OUTER JOIN cTagTrackingType ttt ON (ttx.cTagTrackingTypeId = ttt.cTagTrackingTypeId)     LEFT OUTER JOIN citemum iu ON (tt.cItemUMId = iu.cItemUMId)     LEFT OUTER JOIN cWareHouseLocation wl ON (tt.cWarehouseLocationId = wl.warehouseLocationId)     LEFT OUTER JOIN citem i ON (tt.cItemId = i.cItemId)     WHERE tt.cItemId = %d AND tt.Qty > 0 AND wl.isPickable = 1 AND wl.warehouseId = %d AND tt.active = 1    ORDER BY tt.cTagTrackingId;",
                item.itemId, warehouseId);

        boolean hasExpiration = false;
        boolean hasLot = false;

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, null);
        try {

            item.locationIds = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Struct_TagTracking track = new Struct_TagTracking();
                    track.cTagTrackingXrefId = cursor.getInt(0);

                    boolean finded = false;
                    for (Struct_TagTracking trackAdd : tags) {
                        finded = (trackAdd.cTagTrackingXrefId == track.cTagTrackingXrefId);
                        if (finded) {
                            track = trackAdd;
                            break;
                        }
                    }

                    if (!finded) {
                        track.cTagTrackingId = cursor.getInt(1);
                        track.cItemId = cursor.getInt(2);
                        track.cItemUMId = cursor.getInt(3);
                        track.unitType = cursor.getString(4);
                        track.unitTypeCode = cursor.getString(5);
                        track.quantity = cursor.getDouble(6);
                        track.cWarehouseId = cursor.getInt(7);
                        track.cWarehouseLocationId = cursor.getInt(8);
                        track.cWarehouseLocation = cursor.getString(9);

                        tags.add(track);
                        if(!item.locationIds.contains(track.cWarehouseLocationId)) {
                            item.locationIds.add(track.cWarehouseLocationId);
                        }
                    }

                    final int typeId = cursor.getInt(11);
                    if(typeId > 0) {
                        hasLot = true;
                        Struct_TagTracking_Type type = new Struct_TagTracking_Type();
                        type.cTagTrackingTypeId = typeId;
                        type.trackingValue = cursor.getString(10);
                        type.code = cursor.getString(12);
                        type.description = cursor.getString(13);
                        type.cTagTrackingDataTypeId = cursor.getInt(14);
                        type.dataType = cursor.getString(15);

                        // IF YOU ADD OTHER TYPE AND WANT TO ENABLE EDITABLE ONLY USER TRACKING TYPE ID
                        if (type.cTagTrackingTypeId == 1) {
                            type.isEditable = true;
                            track.lotNumber = type.trackingValue; // SET QUICK ACCESS VARIABLE
                        }

                        if (type.cTagTrackingTypeId == 2) {
                            hasExpiration = true;
                            type.trackingValue = DateConvert
                                    .stringToStringWithFormat(type.trackingValue, "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy");
                            track.expirationDate = type.trackingValue;
                        }

                        track.trackingValues.add(type);
                    }

                    Struct_UM um = new Struct_UM();
                    um.cItemUMId = track.cItemUMId;
                    um.unitType = track.unitType;
                    um.code = track.unitTypeCode;

                    um.ratio = cursor.getDouble(16);
                    final int numUnit = cursor.getInt(17);
                    um.ratio = um.cItemUMId == 0 ? 1 : um.ratio;
                    um.setNumberUnits(numUnit);
                    track.um = um;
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

        // The sort runs before hasLot and hasMultiBIN are set; neither step reads the other's
        // result.
        ArrayList<Struct_TagTracking> sortedList = reorderTagTracking(tags, item.locationId, hasExpiration);

        item.hasLot = hasLot;
        item.hasMultiBIN = item.locationIds.size() > 1;

        return sortedList;
    }

    /////////////////////////////
    // REORDER TAGS TRACKING ///
    ///////////////////////////
    private ArrayList<Struct_TagTracking> reorderTagTracking(ArrayList<Struct_TagTracking> tracks, int locId, boolean hasExpiration) {
        // Optional sort by expiration, then a split that keeps order and moves lines at locId
        // ahead: lines at 9, 5, 9, 5 with locId 5 come out 5, 5, 9, 9, each pair in its sorted
        // order. It returns a new list, though the sort reorders the list passed in.
        ArrayList<Struct_TagTracking> aproTracks = new ArrayList<>();
        ArrayList<Struct_TagTracking> notAproTracks = new ArrayList<>();

        ArrayList<Struct_TagTracking> finalTracks = new ArrayList<>();

        // Sort by expiration date, then put the tracks at the given location first
        if(hasExpiration){
            // List.sort exists only from API 24; older devices use Collections.sort, and both
            // sorts keep equal dates in their current order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Dates are compared as parsed values on every API level.
                tracks.sort(Comparator.comparing(o -> DateConvert.stringToDateWithFormat(o.expirationDate,"MM/dd/yyyy")));
            } else {
                Collections.sort(tracks, (o1, o2) -> DateConvert.stringToDateWithFormat(o1.expirationDate,"MM/dd/yyyy")
                        .compareTo(DateConvert.stringToDateWithFormat(o2.expirationDate,"MM/dd/yyyy")));
            }
        }

        for (Struct_TagTracking tt : tracks) {
            if (tt.cWarehouseLocationId == locId) {
                aproTracks.add(tt);
            } else {
                notAproTracks.add(tt);
            }
        }

        finalTracks.addAll(aproTracks);
        finalTracks.addAll(notAproTracks);

        return finalTracks;
    }

    /////////////////////////////
  // DELETE TAG TRACKING /////
  ///////////////////////////

  public void deleteTagTrackingInactive() {
    // Removes lines flagged inactive; the readers already skip them, so this only trims the table.
    DBObject.beginTransaction();
    DBObject.execSQL("DELETE from cTagTracking where active = 0");
    DBObject.setTransactionSuccessful();
    DBObject.endTransaction();
  }

  /////////////////////////////
  // Get Tags By Item ///
  ///////////////////////////
public ArrayList<Struct_TagTracking_Type> getTagsTrackingTypeByItemId(int itemId) {

  // Tracking types an item uses, with Required from the item link. WHERE on ttt.active drops links
  // with no matching type row, so the LEFT JOIN acts as an inner join.
  ArrayList<Struct_TagTracking_Type> types = new ArrayList<>();

  String query = String.format(
    Locale.getDefault(),
    "SELECT    ttt.cTagTrackingTypeId,    ttt.code,    ttt.Description,    ttt.Scannable,    tti.active,    ttt.cTagTrackingDataTypeId,    ttt.Description1 AS DataType,     tti.Required FROM    cTagTrackingItems AS tti     LEFT OUTER JOIN       cTagTrackingType AS ttt        ON (tti.cTagTrackingTypeId = ttt.cTagTrackingTypeId)  WHERE    tti.cItemId = %d     AND ttt.active = 1 AND tti.active = 1",
    itemId);

  DBObject.beginTransaction();
  Cursor cursor = DBObject.rawQuery(query, null);

  try {
    if (cursor.moveToFirst()) {
      do {
        Struct_TagTracking_Type type = new Struct_TagTracking_Type();
        type.cTagTrackingTypeId = cursor.getInt(0);
        type.code = cursor.getString(1);
        type.description = cursor.getString(2);
        type.Scannable = cursor.getInt(3);
        type.active = cursor.getInt(4) == 1;
        type.cTagTrackingDataTypeId = cursor.getInt(5);
        type.dataType = cursor.getString(6);
        type.isEditable = type.cTagTrackingTypeId == 1; // ONLY LOT IS AVAILABLE TO EDIT UP TO DATE
        type.required = cursor.getInt(7) == 1;

        types.add(type);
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

  return types;
}

  ////////////////////////////
  // UM List
////////////////////////////
  public ArrayList<Struct_UM> getUmListByItem(Struct_Item item){
    // Returns the item's units, always starting with a base unit of id 0, ratio 1, the item's
    // unitTypeCode and packSize; each active link then adds its unit. A link whose unit row is
    // absent reads id 0 and gets ratio 1.
    ArrayList<Struct_UM> ums = new ArrayList<>();
    String query = String.format(
            Locale.getDefault(),
            "SELECT iu.cItemUMId, iu.UnitCode, iu.UnitType, iu.Ratio FROM cItemUMXref iux  LEFT OUTER JOIN cItemUM iu  ON (iux.cItemUMId = iu.cItemUMId) WHERE iux.cItemId = %d AND iux.Active = 1; ",
            item.itemId);

    DBObject.beginTransaction();

    Cursor cursor = DBObject.rawQuery(query, null);

    Struct_UM defaultUM = new Struct_UM();
    defaultUM.cItemUMId = 0;
    defaultUM.description = item.unitTypeCode;
    defaultUM.code = item.unitTypeCode;
    defaultUM.ratio = 1;
    defaultUM.active = true;
    defaultUM.setNumberUnits(item.packSize);
    ums.add(defaultUM);

    try {
      if (cursor.moveToFirst()) {
        do {
          Struct_UM um = new Struct_UM();
          um.cItemUMId = cursor.getInt(0);
          um.code = cursor.getString(1);
          um.unitType = cursor.getString(2);
          um.ratio = cursor.getDouble(3);
          um.ratio = um.cItemUMId == 0 ? 1 : um.ratio;
          // SET NUMBER OF PIECES
          um.setNumberUnits(item.packSize);
          ums.add(um);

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
    return ums;
  }



  /**
   * Returns the item's stock at active locations grouped by warehouse name, with a header entry
   * before each warehouse's rows: rows in warehouses 3, 3, 8 give header 3, row, row, header 8,
   * row. It reads through AppMgr.MainDBHelper's writable database, not DBObject, and opens no
   * transaction.
   */
  public ArrayList<Struct_WareHouseItems> itemWarehouseByItem(int cItemId) {

        // countTracking counts active tracked lines with Qty above 0 at the same location for this
        // item; cItemId fills both %d slots.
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
        SQLiteDatabase db = AppMgr.MainDBHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<Struct_WareHouseItems> arrayworkorder = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                int lastCWarehouseId = -1;
                do {

                    int nextId = cursor.getInt(4);
                    // A header starts whenever the warehouse id differs from the previous row's,
                    // so grouping relies on ORDER BY keeping each warehouse's rows together.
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

    /**
     * Upserts delivery statuses by id; a null label is stored as ''.
     */
    public void insertDeliveryItemStatus(ArrayList<DeliveryItemStatus> deliveryStatus){
        try {
            DBObject.beginTransactionNonExclusive();
            final String sql = "INSERT OR REPLACE INTO ldDeliveryItemStatus(cDeliveryItemStatusId, DeliveryItemStatus) VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);
            for (int i = 0; i < deliveryStatus.size(); i++) {
                DeliveryItemStatus status = deliveryStatus.get(i);
                try {
                    mStmt.bindLong(1, status.getCDeliveryItemStatusId());
                    mStmt.bindString(2, status.getDeliveryStatus() != null ? status.getDeliveryStatus() : "");
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT DELIVERY ITEM STATUS. ERROR: " + ex);
                }
            }
            // Committed after the loop: rows that threw are skipped. Only a failure outside the
            // loop skips this line and rolls the batch back.
            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    /**
     * All statuses except id 1, sorted by label and turned into dropdown options.
     */
    public ArrayList<Struct_Dropdown> getDeliveryItemStatus(){
        ArrayList<Struct_Dropdown> data = new ArrayList<>();
        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery("SELECT ds.cDeliveryItemStatusId, ds.DeliveryItemStatus FROM ldDeliveryItemStatus ds WHERE ds.cDeliveryItemStatusId != 1 ORDER BY ds.DeliveryItemStatus ASC;", null);
        if(cursor.moveToFirst()){
            do {
                DeliveryItemStatus dS = new DeliveryItemStatus();
                dS.setCDeliveryItemStatusId(cursor.getInt(0));
                dS.setDeliveryStatus(cursor.getString(1));
                data.add(dS.castToDropdownOption());
            }while (cursor.moveToNext());

        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return data;
    }
    /**
     * For each item, appends its four custom fields and replaces upcCodes with its active codes.
     * customFields must already be a list, and each call adds four more entries, so calling twice
     * leaves eight.
     */
    public void getItemProperties(ArrayList<Struct_Item>ids){
        DBObject.beginTransaction();
        for(Struct_Item item : ids){

            // SELECT ci.* gives customfield1 to 4 and cItemId at 0 to 4, so mUPCCode is column 5.
            // A NULL code becomes a single space and then '' after trim.
            String sql = String.format(Locale.getDefault(),
                    "SELECT ci.*, a1.mUPCCode FROM (SELECT customfield1,        customfield2,       customfield3,       customfield4,       cItemId FROM  cItem WHERE cItemId = %d) AS ci LEFT OUTER JOIN (SELECT a.citemid, Group_concat(a.upccode) AS mUPCCode                  FROM   (SELECT DISTINCT mu.citemid,  trim(Ifnull(mu.upccode, ' ')) AS upccode                          FROM   citemupc mu                          WHERE  mu.active = 1 AND mu.cItemId = %d) AS a                  GROUP  BY a.citemid) a1                  ON a1.citemid = ci.citemid", item.itemId, item.itemId);

            Cursor cursor = DBObject.rawQuery(sql, null);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        item.customFields.add(storeCustomField(cursor.getString(0)));
                        item.customFields.add(storeCustomField(cursor.getString(1)));
                        item.customFields.add(storeCustomField(cursor.getString(2)));
                        item.customFields.add(storeCustomField(cursor.getString(3)));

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

    /**
     * Splits label|value text; the pipe is escaped because split takes a regex. "Color|Red" gives
     * a field, while "a|b|c", "abc" and "abc|" give null, the last because split drops the
     * trailing empty part. Empty or null input also gives null.
     */
    public CustomField storeCustomField(String customField){
        CustomField field = null;
        if(customField != null && !customField.isEmpty()) {
            String[] customFieldSplit = customField.split("\\|");
            if(customFieldSplit.length == 2){
                field = new CustomField(customFieldSplit[0], customFieldSplit[1]);
            }

        }

        return field;
    }

    /**
     * One active location with the item's quantity there, or 0; an inactive or unknown id returns
     * an object with no fields set. code ends up holding locationCode, as in
     * getAllWarehouseLocations.
     */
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
                    // The running index keeps reads in select-list order; a column added to the
                    // SQL needs a read at the same spot.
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
                    location.code = cursor.getString(i++);
                    location.warehouseLocationType = cursor.getString(i++);
                    location.isForSale = cursor.getInt(i++) == 1;
                    location.isPickable = cursor.getInt(i++) == 1;
                    location.isReceivable = cursor.getInt(i++) == 1;
                    location.transferFrom = cursor.getInt(i++) == 1;
                    location.transferTo = cursor.getInt(i++) == 1;
                    location.minQty = cursor.getDouble(i++);
                    location.maxQty = cursor.getDouble(i++);
                    location.sortId = cursor.getInt(i++);
                    location.quantity = cursor.getDouble(i);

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
        return location;
    }

    /**
     * The active location with the lowest id in the warehouse. The WHERE on w.warehouseId also
     * requires the warehouse row to exist, so a warehouse absent from cWareHouse returns an
     * unfilled object.
     */
    public Struct_WHLocation getLocationByDefault(int warehouseId){
        Struct_WHLocation wl = new Struct_WHLocation();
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
                    wl.minQty = cursor.getDouble(i++);
                    wl.maxQty = cursor.getDouble(i++);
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

    /**
     * Upserts statuses by id; a null label makes bindString throw and that status is skipped.
     */
    public void insertManualInventoryStatus(ArrayList<ManualInventoryStatus> statuses){
        try {
            DBObject.beginTransactionNonExclusive();
            final String sql = "INSERT OR REPLACE INTO cManualInventoryStatus(cManualInventoryStatusId, cManualInventoryStatus) VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);
            for (int i = 0; i < statuses.size(); i++) {
                ManualInventoryStatus status = statuses.get(i);
                try {
                    mStmt.bindLong(1, status.getCManualInventoryStatusId());
                    mStmt.bindString(2, status.getCManualInventoryStatus());
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT DELIVERY ITEM STATUS. ERROR: " + ex);
                }
            }
            // Committed after the loop: rows that threw are skipped and the rest kept.
            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    /**
     * All statuses sorted by label and turned into dropdown options.
     */
    public ArrayList<Struct_Dropdown> getManualInventoryStatus(){
        ArrayList<Struct_Dropdown> data = new ArrayList<>();
        DBObject.beginTransaction();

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

    /**
     * Upserts storage types by id; a null label makes bindString throw and that entry is skipped.
     */
    public void insertOrReplaceItemStorage(ArrayList<ItemStorage> itemStoragesList){
        try {
            DBObject.beginTransactionNonExclusive();
            final String sql = "INSERT OR REPLACE INTO cItemStorage(cItemStorageId, cItemStorage)  VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);
            for (int x = 0; x < itemStoragesList.size(); x++) {
                ItemStorage storage = itemStoragesList.get(x);
                try {
                    mStmt.bindLong(1, storage.getCItemStorageId());
                    mStmt.bindString(2, storage.getItemStorage());
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT ITEM STORAGE. ERROR: " + ex);
                }
            }
            // Committed after the loop: rows that threw are skipped and the rest kept.
            DBObject.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    /**
     * All storage types sorted by label.
     */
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

    /**
     * Upserts pick statuses by id; a null label makes bindString throw and that status is skipped.
     */
    public void insertOrReplacePickStatus(ArrayList<PickStatus> pickStatuses){
        try {
            DBObject.beginTransactionNonExclusive();
            final String sql = "INSERT OR REPLACE INTO cPickStatus(cPickStatusId, cPickStatus) VALUES (?, ?)";
            final SQLiteStatement mStmt = DBObject.compileStatement(sql);

            for (int x = 0; x < pickStatuses.size(); x++) {
                PickStatus pickStatus = pickStatuses.get(x);
                try {
                    mStmt.bindLong(1, pickStatus.getPickStatusId());
                    mStmt.bindString(2, pickStatus.getPickStatus());
                    mStmt.execute();
                    mStmt.clearBindings();
                } catch (Exception ex) {
                    Log.d("ContentValues", "ERROR INSERT PICK STATUS. ERROR: " + ex);
                }
            }
            // Committed after the loop: rows that threw are skipped and the rest kept.
            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBObject.endTransaction();
        }
    }

    /**
     * There is no ORDER BY, so statuses come in table order.
     */
    public ArrayList<PickStatus> getPickStatus(){
        ArrayList<PickStatus> statuses = new ArrayList<>();
        DBObject.beginTransaction();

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
