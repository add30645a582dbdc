package com.nortevik.wms.MainLogic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper for the WMS database. getInstance gives the shared instance, while the public
 * constructor creates a separate helper for the same file.
 */
public class DBHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 50;
    // Database Name
    private static final String DATABASE_NAME = "NortevikWMS.sqlite3";
    /**
     * Tag for log output.
     */
    private static final String LOG = "DatabaseHelper";

    private static DBHelper sInstance;
    /**
     * Static and shared by every caller in the process. It is set only inside getInstance, so it
     * stays null until the first call.
     */
    private static SQLiteDatabase DBObject;
    /**
     * Column names shared by several tables, including cItem and the warehouse and pick tables.
     */
    private static final String KEY_PackSize = "packSize";
    private static final String KEY_sortIdt = "sortId";



    /**
     * Must match the table name in CREATE_TABLE_CCONFIG.
     */
    public static final String CCONFIG = "cConfig";

    /**
     * All these statements use IF NOT EXISTS, so running them again never changes a table that
     * already exists. A column added to one of these strings reaches older databases only through
     * an explicit ALTER TABLE.
     */
    private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS cCategory (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)";

    /**
     * A public flag on the shared instance. It starts false on each new helper.
     */
    public boolean isZeroCategoryAdded = false;


    // Table Create Statements
    private static final String CREATE_TABLE_ITEMS = "CREATE TABLE IF NOT EXISTS cItem(cItemId INTEGER UNIQUE, itemTypeId INTEGER, itemCategoryId TEXT, itemGroupId INTEGER, itemBrandId INTEGER, code TEXT, name TEXT, category TEXT, upcCode TEXT, upcCode2 TEXT, upcCode3 TEXT, listPrice REAL, msrp REAL, miscAmount REAL, minPrice REAL, inSpecial INTEGER, inStock REAL, imageName TEXT, baseItemUMId INTEGER, defaultSellItemUMId INTEGER, unitWeight REAL, grossWeight REAL, isNew INTEGER,tax1Exempt INTEGER, tax2Exempt INTEGER, priceLock INTEGER, hasLot INTEGER, hasSerial INTEGER, hasWeight INTEGER, minOrderQty INTEGER, allowSale INTEGER, allowCredit INTEGER, notes TEXT, sortId INTEGER, parentId INTEGER, active INTEGER, packSize REAL, warehouseLocationId INTEGER, categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, cWarehouseLocationIdTo INTEGER, quantityTo REAL, quantityUnitsTo REAL, binLocation TEXT, activeWarehouseLocationId INTEGER, cWarehouseId INTEGER, cWarehouseName TEXT, isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, customField1 TEXT, customField2 TEXT, customField3 TEXT, customField4 TEXT, keepInventory TINYINT)";
    /**
     * packSize is INTEGER here but REAL in cItem, so the same value may come back with a different
     * type from each table.
     */
    private static final String CREATE_TABLE_WAREHOUSE_ITEMS = "CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)";
    private static final String CREATE_TABLE_WAREHOUSE_LOCATION = "CREATE TABLE IF NOT EXISTS cWareHouseLocation (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER, warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, isForSale INTEGER, isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER, MinQty REAL, MaxQty REAL, sortId INTEGER )";
    private static final String CREATE_TABLE_WAREHOUSE = "CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)";
    /**
     * The name column has no declared type, so SQLite keeps each value exactly as it was inserted.
     * A second row with the same name is rejected unless the insert uses a replace conflict
     * strategy.
     */
    private static final String CREATE_TABLE_CCONFIG = "CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)";
    private static final String CREATE_TABLE_TRUCKS = "CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)";
    /**
     * An INTEGER PRIMARY KEY is already unique, because it is the rowid, so the UNIQUE here adds
     * nothing.
     */
    private static final String CREATE_TABLE_VENDOR = "CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, company VARCHAR(60))";
    /**
     * With AUTOINCREMENT, an id freed by a delete is never handed out again. SQLite records the
     * highest value so far in sqlite_sequence.
     */
    private static final String CREATE_TABLE_VENDOR_ROW = "CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, city TEXT, stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)";

    private static final String CREATE_TABLE_SECURITY = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";
    /**
     * urlImage defaults to '', so rows inserted without an image URL still read back as a string.
     */
    private static final String CREATE_TABLE_FILES = "CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')";
    private static final String CREATE_TABLE_ITEM_UPC = "CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER, cUnitTypeId INTEGER)";

    private static final String CREATE_TABLE_EMPLOYEES = "CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER, cDeptId INTEGER, name TEXT, active INTEGER)";


    private static final String CREATE_TABLE_ITEM_VENDOR = "CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), costPrice REAL, minOrderAmt REAL, active TINYINT)";
    private static final String CREATE_TABLE_ITEM_UM = "CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, Active TINYINT)";
    private static final String CREATE_TABLE_ITEM_UM_XREF = "CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)";
    private static final String CREATE_TABLE_CITEM_STORAGE = "CREATE TABLE IF NOT EXISTS cItemStorage (cItemStorageId INTEGER UNIQUE PRIMARY KEY, cItemStorage VARCHAR(60))";

    private static final String CREATE_TABLE_DELIVERY_ITEM_STATUS = "CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, DeliveryItemStatus VARCHAR(60))";
    private static final String CREATE_TABLE_STAGING_LOCATION = "CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, cWarehouseLocationTypeId INTEGER, cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)";
    private static final String CREATE_TABLE_CMANUAL_INVENTORY_STATUS = "CREATE TABLE IF NOT EXISTS cManualInventoryStatus (cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, cManualInventoryStatus VARCHAR(60))";

    /**
     * Local header ids come from AUTOINCREMENT. Detail, purchase order and receive rows refer back
     * to them through physicalHeaderId.
     */
    private static final String CREATE_TABLE_PHYSICAL_HEADER = "CREATE TABLE IF NOT EXISTS cPhysicalHeader (physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, cManualInventoryTypeId INTEGER, ProcessStatusId INTEGER, InventoryDate TEXT, cWarehouseId INTEGER, toWarehouseId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, refNumber TEXT, note TEXT, cContactId INTEGER, statusOrderId INTEGER, inventoryLocalTypeId INTEGER, userId INTEGER, reqId INTEGER, sentDate TEXT, signatureB64 TEXT, manualInventoryHeadId INTEGER, palletCode TEXT DEFAULT '')";
    private static final String CREATE_TABLE_PHYSICAL_DETAIL = "CREATE TABLE IF NOT EXISTS cPhysicalDetail (physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, physicalHeaderId INTEGER, cManualInventoryStatusId INTEGER, cItemId INTEGER, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, toWarehouseId INTEGER, toWarehouseLocationId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, userId INTEGER, quantity REAL, quantityUnits REAL, miscQty1 REAL, miscQty2 REAL, cInvTrackId INTEGER, lotNumber TEXT, expDate TEXT, DBDate TEXT, diffQty REAL, diffNotes TEXT, diffInventoryStatusId INTEGER, isPicking INTEGER, tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '', itemNote TEXT DEFAULT '', itemInventoried INTEGER DEFAULT 0)";

    private static final String CREATE_TABLE_PICK_STATUS = "CREATE TABLE IF NOT EXISTS cPickStatus (cPickStatusId INTEGER UNIQUE PRIMARY KEY, cPickStatus VARCHAR(60))";

    private static final String CREATE_TABLE_PURCHASE_ORDER = "CREATE TABLE IF NOT EXISTS cPurchaseOrder (cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, physicalHeaderId INTEGER, cPoIdServer INTEGER, cAccountId INTEGER, cReceiveId INTEGER, cImpOrderId INTEGER, totalItem INTEGER, totalQty REAL, totalWeight REAL, receivedStatus TEXT, poDate TEXT, expectedDate TEXT, refNumber TEXT, cEmployeeId INTEGER, employeeName TEXT, orderReqDate TEXT, totalAmount REAL, cVendorId INTEGER, note TEXT, palletCode TEXT, cWarehouseId INTEGER)";

    /**
     * These DEFAULT columns give rows inserted without them '' or 0 instead of NULL, so readers do
     * not need a null check.
     */
    private static final String CREATE_TABLE_RECEIVE_DETAIL = "CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER, upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '', tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '')";

    /**
     * cItemId defaults to 0, so pictures saved without an item carry 0 rather than NULL.
     */
    private static final String CREATE_TABLE_TEMP_PICTURES = "CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER DEFAULT 0)";

    /**
     * The key is cItemId alone, not wmsPickId, so this table holds at most one line per item
     * whatever pick it belongs to.
     */
    private static final String CREATE_TABLE_cDETAIL_PICK_TICKET = "CREATE TABLE IF NOT EXISTS cDetailPickTicket (cItemId INTEGER PRIMARY KEY, wmsPickId INTEGER, itemCode TEXT, packSize INTEGER, UPCCodeAlternative TEXT, itemName TEXT, cItemStorageId INTEGER, itemStorage TEXT, qtyOnHand REAL, qty REAL, qtyPicked REAL, qtyCommitted REAL, qtyPickedPicker REAL, cWarehouseLocationId INTEGER, locationCode TEXT, locationName TEXT, cUnitTypeId INTEGER, unitTypeCode TEXT, unitTypeFormat TEXT, pickLocation TEXT, itemNote TEXT, miscText1 TEXT, weight REAL, temperature TEXT, isRandomW TINYINT, nameFile TEXT, detail TEXT, weightItem TEXT, itemproperties TEXT, customFieldGroup1 TEXT,isPicking TINYINT, upcCode TEXT)";
    /**
     * countAttemp starts at 0 for new headers that do not set it.
     */
    private static final String CREATE_TABLE_cHEADER_PICK_TICKET = "CREATE TABLE IF NOT EXISTS cHeaderPickTicket (wmsPickId INTEGER PRIMARY KEY, wmsPickStatusId INTEGER, type INTEGER, note TEXT, pallet TEXT, countAttemp INTEGER DEFAULT 0)";
    private static final String CREATE_TABLE_PICK_ORDER_RETAIN = "CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, cOrderItemXrefId INTEGER, cOrderId INTEGER, quantityXref REAL, lotNumber TEXT, isPicking INTEGER, hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT, cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT '', unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')";


    private static final String CREATE_TABLE_cTAG_TRACKING = "CREATE TABLE IF NOT EXISTS cTagTracking (cTagTrackingXrefId INTEGER PRIMARY KEY, cTagTrackingId INTEGER , cItemId INTEGER, cItemUMId INTEGER, Qty REAL, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, active TINYINT, Approved TINYINT, pkId INTEGER, cTagTypeId INTEGER)";
    private static final String CREATE_TABLE_cTAG_TRACKING_TYPE = "CREATE TABLE IF NOT EXISTS cTagTrackingType (cTagTrackingTypeId INTEGER PRIMARY KEY, Code TEXT, Description TEXT, Scannable INTEGER, active INTEGER, cTagTrackingDataTypeId INTEGER, Description1 TEXT)";
    /**
     * The composite key allows exactly one TrackingValue for each pair of tracking id and tracking
     * type.
     */
    private static final String CREATE_TABLE_cTAG_TRACKING_XREF = "CREATE TABLE IF NOT EXISTS cTagTrackingXref (cTagTrackingId INTEGER, cTagTrackingTypeId INTEGER, TrackingValue TEXT, PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))";
    private static final String CREATE_TABLE_cTRACKING_ITEMS = "CREATE TABLE IF NOT EXISTS cTagTrackingItems (cTagTrackingItemId INTEGER PRIMARY KEY, cTagTrackingTypeId INTEGER, cItemId INTEGER, Required INTEGER, active INTEGER)";

    // Fields "name", "parameter" and "syncflag" in table CCONFIG

    private static final String Conf_name = "name";
    /**
     * Must match the column names in CREATE_TABLE_CCONFIG.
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
    /**
     * The item name column is simply "name", the same as in several other tables.
     */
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
    /**
     * The constant name has a doubled e, but the column is allowSale.
     */
    private static final String KEY_allowSalee = "allowSale";
    private static final String KEY_allowCredit = "allowCredit";
    private static final String KEY_notes = "notes";
    private static final String KEY_active = "active";
    private static final String KEY_parentId = "parentId";
    /**
     * The constant name carries a leading c, but the string matches the warehouseLocationId column
     * of cItem, not the cWarehouseLocationId columns of other tables.
     */
    private static final String KEY_cWarehouseLocationId = "warehouseLocationId";

    // Single shared instance; also keeps its writable database open in DBObject
    public static synchronized DBHelper getInstance(Context context) {
        // The application context is stored rather than the caller's, so the shared instance never
        // holds on to an Activity that may be destroyed later.
        if (sInstance == null) {
            sInstance = new DBHelper(context.getApplicationContext());
            // Opening the writable database here is what lets SQLiteOpenHelper create or upgrade
            // the file, so that work happens once, on the first getInstance call.
            DBObject = sInstance.getWritableDatabase();
        }
        return sInstance;
    }

    // Constructor
    public DBHelper(Context context) {
        // Passing null uses the default cursor factory. Raising DATABASE_VERSION is what makes
        // existing installs run onUpgrade, and lowering it runs onDowngrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Must match the table name in CREATE_TABLE_ITEMS.
     */
    private static final String CITEMS = "cItem";//tables
}
