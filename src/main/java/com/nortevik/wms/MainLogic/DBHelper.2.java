package com.nortevik.wms.MainLogic;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the local schema. SQLiteOpenHelper calls onCreate only when the database has no version
 * yet, so each table here is built once per install; later edits to these statements do not reach
 * a database that already exists.
 */
public class DBHelper extends SQLiteOpenHelper {

    // Creates the local SQLite tables used by the application.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The framework runs onCreate inside one transaction, so an SQLException from any
        // statement rolls back every table created before it. No table declares foreign keys, so
        // statement order does not matter and rows are linked only by matching id values.
        db.execSQL("CREATE TABLE IF NOT EXISTS cConfig" +
                "(name UNIQUE PRIMARY KEY, " +
                "parameter TEXT," +
                "syncflag TEXT)");

        // cItemId is UNIQUE but not the primary key, so each row also gets its own rowid. SQLite
        // lets several rows hold a NULL cItemId, while a repeated non-null cItemId is rejected.
        // keepInventory is declared TINYINT, which SQLite gives INTEGER affinity.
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

        // warehouseId is INTEGER PRIMARY KEY, which makes it the rowid. An insert that omits it
        // gets one more than the largest existing id.
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouse" +
                " (warehouseId INTEGER PRIMARY KEY, " +
                "code TEXT, " +
                "name TEXT, " +
                "active INTEGER)");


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



        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUPC" +
                " (cItemUPCId INTEGER PRIMARY KEY, " +
                "cItemUPCTypeId INTEGER, " +
                "cItemId INTEGER, " +
                "upcCode TEXT, " +
                "name TEXT, " +
                "active INTEGER, " +
                "cUnitTypeId INTEGER)");

        // sortId is TEXT, so ORDER BY sortId compares strings, not numbers. For example, "10"
        // sorts before "9".
        db.execSQL("CREATE TABLE IF NOT EXISTS cTruck" +
                "(cTruckId INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "barcode TEXT, " +
                "sortId TEXT, " +
                "code TEXT" +
                ")");

         // urlImage defaults to an empty string, so rows inserted without it read back as ''
         // rather than NULL.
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

         db.execSQL("CREATE TABLE IF NOT EXISTS cEmployee" +
                "(cEmployeeId INTEGER PRIMARY KEY, " +
                "cContactId INTEGER, " +
                "cDeptId INTEGER, " +
                "name TEXT, " +
                "active INTEGER)");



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

        // Rows inserted without the DEFAULT columns read back '' or 0 in them instead of NULL.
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


        // Every column from cItemId onward has a default, so an insert that sets only the order
        // fields still yields non-null item data.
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



        db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity" +
                "(cAppAreaId INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "access TEXT" +
                ")");

        // Rows reach their purchase order through cPoId and cPOItemXrefId and their header through
        // physicalHeaderId, matched by value only.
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

        db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic " +
                "(" +
                "cPicId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "transactionId INTEGER, " +
                "cTypeId INTEGER, " +
                "cFileName TEXT, " +
                "syncFlag INTEGER, " +
                "cItemId INTEGER DEFAULT 0" +
                ")");


        // SQLite gives VARCHAR(60) TEXT affinity and does not enforce the length, so longer codes
        // are stored in full. TINYINT gets INTEGER affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM " +
                "(" +
                "cItemUMId INTEGER UNIQUE PRIMARY KEY, " +
                "cUnitTypeId INTEGER, " +
                "UnitCode VARCHAR(60), " +
                "UnitType VARCHAR(60), " +
                "Ratio REAL, " +
                "Active TINYINT" +
                ")");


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


        db.execSQL("CREATE TABLE IF NOT EXISTS cVendor " +
                "(" +
                "cAccountId INTEGER UNIQUE PRIMARY KEY, " +
                "company VARCHAR(60)" +
                ")");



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


        // The composite key allows one TrackingValue per pair of tag and tracking type. Because it
        // is not a single INTEGER PRIMARY KEY, SQLite keeps a separate rowid plus an index on the
        // pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingXref " +
                "(" +
                "cTagTrackingId INTEGER, " +
                "cTagTrackingTypeId INTEGER, " +
                "TrackingValue TEXT, " +
                "PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId)" +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingItems " +
                "(" +
                "cTagTrackingItemId INTEGER PRIMARY KEY, " +
                "cTagTrackingTypeId INTEGER, " +
                "cItemId INTEGER, " +
                "Required INTEGER, " +
                "active INTEGER" +
                ")");

        // countAttemp starts at 0 for every new row unless the insert sets it.
        db.execSQL("CREATE TABLE IF NOT EXISTS cHeaderPickTicket " +
                "(" +
                "wmsPickId INTEGER PRIMARY KEY, " +
                "wmsPickStatusId INTEGER, " +
                "type INTEGER, " +
                "note TEXT, " +
                "pallet TEXT, " +
                "countAttemp INTEGER DEFAULT 0" +
                ")");

        // cItemId alone is the primary key, so this table holds at most one row per item even
        // across different wmsPickId values. Inserting the same item for a second ticket conflicts
        // with the row already stored for the first.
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

        // Each of these lookup tables maps an id to a single label. Because the id is both UNIQUE
        // and PRIMARY KEY, a repeated id is rejected.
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


        // On Android, System.out goes to logcat at info level. execSQL throws on a failed
        // statement, so this line runs only when every statement above succeeded.
        System.out.println("TABLES SUCCESSFUL CREATED ");
    }

}
