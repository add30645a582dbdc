/*
 * Shared constants for the app, grouped by kind. They cover HTTP status codes, scanner kinds,
 * numeric status, type, module, filter and sort codes, keys into the stored configuration, intent
 * extra keys, server paths and date patterns. Being interface fields, they are all implicitly
 * public, static and final, and any class reads them as Common.NAME. The two nested classes
 * differ: their fields are static but not final, and they act as process-wide state that any
 * screen can read and overwrite.
 */
package com.nortevik.wms.MainLogic;

public interface Common {


    /**
     * Status codes compared against the HTTP response code, as MainActivity and downloadThread do
     * with _success_request. _error_off_line is 0, which is not an HTTP code and is also the
     * starting status in downloadThread before any response is read.
     */
    int _time_out_error = 408;
    int _success_request = 200;
    int _error_off_line = 0;
    int _error_token = 401;
    int _error_server = 500;


    /**
     * Scanner kind codes, numbered 1 to 4 with no gaps.
     */
    int bluetoothHID = 1;
    int zebraScanner = 2;
    int honeyWellScanner = 3;
    int cameraScanner = 4;

    /**
     * Inventory approval flag, where 0 means not approved and 1 means approved.
     */
    int _inventory_not_approved = 0;
    int _inventory_approved = 1;

    /**
     * Folder names begin with a slash so they can be appended straight to a directory path, as
     * MainActivity does with getFilesDir().getPath().concat(cFILE).
     */
    String cFILE = "/Catalog";
    String cThumb = "/Thumb";

    /**
     * Message type labels whose values are the upper-case names themselves.
     */
    String MESSAGE_TYPE_ERROR = "ERROR";
    String MESSAGE_TYPE_SUCCESS = "SUCCESS";
    String MESSAGE_TYPE_WARNING = "WARNING";
    String MESSAGE_TYPE_INFO = "INFO";

    /**
     * Tenant identifiers are kept as strings, so comparisons need equals rather than ==.
     */
    String TENANT_FUTURO_FOOD = "7652";
    String TENANT_FUTURO_FOOD_QA = "1212";

    /**
     * Declared as boxed Integer rather than int; they unbox automatically wherever an int is
     * expected.
     */
    Integer _top_Value = 1000;
    Integer _skip_Value = 5000;

    String _string_data = "com.symbol.datawedge.data_string";
    String _scan_action = "nortevik.scan";

    /**
     * Font size factors rising in steps of 0.2, from 1.0 to 1.4.
     */
    float FONT_SIZE_SMALL = 1.0f;
    float FONT_SIZE_MEDIUM = 1.2f;
    float FONT_SIZE_LARGE = 1.4f;

    /**
     * Order status codes; the values are not consecutive and run from 1 up to 15.
     */
    int _PICKING = 1;
    int _ON_HOLD = 2;
    int _LOAD_TRUCK = 2;
    int _TRUCK_LOADING = 4;
    int _LOADED = 5;
    int _PENDING_LOAD = 10;
    int _REVIEW = 15;

    /**
     * Pick ticket statuses numbered 1 to 5, from new through committed.
     */
    int __statusPickTicketNew = 1;
    int __statusPickTicketHold = 2;
    int __statusPickTicketStarted = 3;
    int __statusPickTicketFinished = 4;
    int __statusPickTicketCommitted = 5;

    /**
     * Job card statuses 1 to 4. __statusJobCardAll is -1, outside that range, so it never equals a
     * real status.
     */
    int __statusJobCardDraft = 1;
    int __statusJobCardSubmitted = 2;
    int __statusJobCardInProgress = 3;
    int __statusJobCardCompleted = 4;

    int __statusJobCardAll = -1;

    /**
     * Two-state status type, where 0 means pending and 1 means completed.
     */
    int __statusTypePending = 0;
    int __statusTypeCompleted = 1;

    /**
     * Module type codes. __typePickTicket and __typePickAndPack further down use a separate
     * numbering, 1 and 4, where pick and pack is 4 rather than 2.
     */
    int __typeModulePickTicket = 1;
    int __typeModulePickAndPack = 2;


    /**
     * Inventory count types numbered 1 to 3.
     */
    int RegularPhysicalInventory = 1;
    int BlindCountInventory = 2;
    int CycleCountInventory = 3;

    /**
     * NONE is -1, which lies below every positive code range in this interface.
     */
    int NONE = -1;
    int MODE_CATALOG = 1;

    int _FULL_FILL = 1;

    /**
     * Review workflow statuses numbered 1 to 3.
     */
    int __statusPending = 1;
    int __statusPendingForReview = 2;
    int __statusApprove = 3;

    /**
     * Format string with one %s, to be filled with String.format. The file name at its end matches
     * NAME_LOGO.
     */
    String _NORTEVIK_LOGO_URL = "https://app.vendor.example/SQRL/site/images/logos/%s/printerLogo.jpg";


    /**
     * Tag tracking types numbered 1 to 4.
     */
    int TAG_TRACKING_TYPE_LOT_NUMBER = 1;
    int TAG_TRACKING_TYPE_EXPIRATION_DATE = 2;
    int TAG_TRACKING_TYPE_SERIAL = 3;
    int TAG_TRACKING_TYPE_WEIGHT = 4;

    /**
     * Module ids numbered 1 to 6.
     */
    int __modulePhysicalInventory = 1;
    int __moduleInventorySimple = 2;
    int __moduleMoveInventory = 3;
    int __moduleUnloadTruck = 4;
    int __moduleReceive = 5;
    int __moduleTransactions = 6;


    /**
     * Filter codes run 1 to 6 and the sort codes below run 1 to 5. In both groups, 1 is the clear
     * option.
     */
    int __filterClear = 1;
    int __filterInStock = 2;
    int __filterNotOnCart = 3;
    int __filterNeverOrdered = 4;
    int __filterNew = 5;
    int __filterOnSale = 6;


    int __sortClear = 1;
    int __sortItemName = 2;
    int __sortCodeName = 3;
    int __sortGroup = 4;
    int __sortOrder = 5;

    /**
     * Scan target types start at 0, unlike most code groups here, which start at 1.
     */
    int _TypeItem = 0;
    int _TypeUPC = 1;
    int _TypeBin = 2;
    int _TypeUPCAlt = 3;

    /**
     * Data type codes 1 to 4, for text, date, decimal and integer.
     */
    int dataTypeText = 1;
    int dataTypeDate = 2;
    int dataTypeDecimal = 3;
    int dataTypeInteger = 4;

    /**
     * Key names for printer settings. Each value equals its constant name except PortDevicePrint,
     * whose value starts with a lower-case p, so lookups should use the constant rather than a
     * retyped name.
     */
    String MACAddressDevicePrint = "MACAddressDevicePrint";
    String IPAddressDevicePrint = "IPAddressDevicePrint";
    String PortDevicePrint = "portDevicePrint";
    String NameDevicePrint = "NameDevicePrint";
    String ModelDevicePrint = "ModelDevicePrint";
    String TypeConnectionDevicePrint = "TypeConnectionDevicePrint";
    String PrintLabel1 = "PrintLabel1";
    String PrintLabel2 = "PrintLabel2";

    /**
     * Server paths that begin with a slash. _NORTEVIK_GET_APP_URL is absolute and takes one %s.
     * API_OLD_URL_BASE ends in a question mark, so query parameters follow it directly.
     */
    String _NORTEVIK_LOGIN = "/ApiModel/api/Login/Post";
    String _NORTEVIK_DATA_URL = "/ApiModel/api/Data/Post";
    String _NORTEVIK_SYNC_URL = "/apimodel/api/Sync/Post";
    String _NORTEVIK_SYNC_IMAGE = "/apimodel/api/Cloud/Save";
    String _NORTEVIK_GET_APP_URL = "https://login.vendor.example/GetUrl.aspx?id=%s";
    String API_OLD_URL_BASE = "/sqrlws/Getdata.aspx?";

    /**
     * NAME_LOGO has no slash, while both PATH_ values start with one so they can be appended to a
     * folder path.
     */
    String NAME_LOGO = "printerLogo.jpg";
    String PATH_ZEBRA_LOGO = "/zebraLogo.PNG";
    String PATH_ZEBRA_SIGNATURE = "/zebraSignature.PNG";

    String __NORTEVIK_KEY_TOKEN = "YOUR_KEY_TOKEN";

    int TAKE_PHOTO=2;
    int __typePickTicket = 1;
    int __typePickAndPack = 4;

    /**
     * SimpleDateFormat patterns. FORMAT_TIME pairs 24-hour HH with the a marker, so 2:05:09 in the
     * afternoon prints as 14:05:09 PM. FORMAT_TIME_TRACKING uses 12-hour hh and prints the same
     * time as 02:05:09 PM.
     */
    String FORMAT_LONG = "yyyy-MM-dd'T'HH:mm:ss";
    String FORMAT_TIME = "HH:mm:ss a";
    String FORMAT_TIME_TRACKING = "MM/dd/yyyy hh:mm:ss a";
    String FORMAT_TIME_LOG = "yyyy-MM-dd HH:mm:ss a";
    String FORMAT_TIME_LOG_2 = "MM/dd/yyyy hh:mm a";
    String FORMAT_TIME_LOG_LONG = "yyyy-MM-dd HH:mm:ss a";
    String FORMAT_SHORT_DASHES = "MM-dd-yyyy";
    String FORMAT_SHORT = "MM/dd/yyyy";
    String DATE_FORMAT_V3 = "dd/MM/yyyy HH:mm:ss";
    String TAG_PRINT = "PRINT VENDOR";

    /**
     * Intent extra keys; the sending and receiving screens must use the same constant.
     */
    String KEY_EVENT = "EVENT";
    String KEY_EVENT_BACK = "EVENT_BACK";

    String KEY_DETAIL_PICK_TICKET = "DETAIL_PICK_TICKET";
    String KEY_DETAIL_PICK_TICKET_REVIEW = "DETAIL_PICK_TICKET_REVIEW";
    String KEY_DETAIL_PICK_TICKET_RESULT = "DETAIL_PICK_TICKET_RESULT";
    String KEY_DETAIL_PICK_TICKET_REVIEW_RESULT = "DETAIL_PICK_TICKET_REVIEW_RESULT";
    String KEY_DATA_MODIFIED = "DATA_MODIFIED";
    String KEY_DATA_MODIFIED_FULL_FILLED = "DATA_MODIFIED_FULL_FILLED";
    String __FLAG_INITIAL_DATE = "01/01/2010 00:00:00";

    String __keyboard = "keyboard";

    /**
     * Generic keys and labels. _font_size_small, _font_size_medium and _font_size_large hold the
     * display names Small, Medium and Large.
     */
    String __less = "less";
    String __add = "add";
    String _web_config = "http://www.vendor.example/";
    String _email_config = "info@vendor.example";
    String _font_size_config = "fontSizeConfig";
    String _font_size_small = "Small";
    String _font_size_medium = "Medium";
    String _font_size_large = "Large";
    String _configMobileRequest = "Mobile Configurations";
    String _categoriesRequest = "Categories";
    String _timeServerRequest = "Time Server";
    /**
     * Names of stored configuration entries. The string value, not the constant name, is what gets
     * matched, so _config_WMS_SetAllQtyZero and _config_WMSSetAllQtyZero are distinct keys with
     * different values.
     */
    String _config_ShowPickHold = "ShowPickHold";
    String _config_WMS_SelectunitsPhysicalinventory = "WMS_SelectunitsPhysicalinventory";
    String _config_WMS_pickreviewtype = "WMS_pickreviewtype";
    String _config_WMS_PalletName = "WMSPalletName";
    String _config_WMS_HidePalletMessage = "HidePalletMessage";
    String _config_WMS_PalletRequire = "PalletRequired";
    String _config_WMSDefaultStagingLocation = "DefaultStagingLocation";
    String _config_WMS_SetAllQtyZero = "WMS_SetAllQuantityZero";
    String _config_WMSSetAllQtyPicked = "WMS_SetAllQuantityPicked";
    String _ConfigSetAllQtyDelivered = "WMS_SetAllQuantityDelivered";
    String MOVED_ITEMS = "MOVED_ITEMS";
    String UNMOVED_ITEMS = "UNMOVED_ITEMS";
    String _config_WMSSetAllQtyUnloaded = "SetAllQtyUnloaded";
    String _config_WMSShowButtonList = "WMSShowButtonList";
    String _config_WMSPickingAllowAddItems = "PickingAllowAddItems";
    String _config_WMSAllowReceiveWarehouseChange = "WMSAllowReceiveWarehouseChange";
    String _config_WMSPickEnableAddQtyButtons = "WMSPickEnableAddQtyButtons";
    String _config_WMSSetBoxAllItems = "WMS_SetBoxAllItems";
    String _config_WMSHasBINLocation = "WMSHasBINLocation";
    String _config_WMSRequiredRemainingQuantity = "RequiredRemainingQuantity";
    String _config_WMSShowRequiredRemainingQuantity = "ShowRequiredRemainingQuantity";
    String _config_WMSAllowPickExtraQty = "WMSAllowPickExtraQty";
    String _config_WMSPickForceNoSkip = "PickForceNoSkip";
    String _config_WMSPickForceNoSkipAllowAnyQty = "PickForceNoSkipAllowAnyQty";
    String _config_WMSPickForceNoSkipAllowEdit = "PickForceNoSkipAllowQtyEdit";
    String _config_WMSConfirmPrevPickedQty = "WMSConfirmPrevPickedQty";
    String _config_WMSConfirmPickAll = "WMSConfirmPickAll";
    String _config_WMSSetAllQtyZero = "setAllQtyZero";
    String _config_WMSConfirmBoxesPicked = "WMSConfirmBoxesPicked";
    String _config_WMSEnableSequenceBox = "WMSEnableSequenceBox";
    /**
     * These two keys contain a colon and a space, in the same Module:Name shape as the permission
     * names further down.
     */
    String _config_WMSEnableReceiveWithWeight = "Receive:Random Weight";
    String _config_WMSEnablePickTicketWithWeight = "Pick Ticket:Random Weight";
    String _config_WMSShowRepFilterOnMain = "WMSShowRepFilterOnMain";
    String _config_WMSReceiveAddVendorProducts = "WMSReceiveAddVendorProducts";
    String _config_WMSUPCAutoIncrement = "WMSUPCAutoIncrement";



    String _errorSyncOrder = "Sync error";

    String _config_WMSShowOrderInvRefNumber = "WMSShowOrderInvRefNumber";
    String _configRequest = "Configurations";
    /**
     * MainActivity reads the lastLogin value at launch and passes it as the email when requesting
     * the server URL.
     */
    String __config_lastLogin = "lastLogin";
    String _config_lastLoginToken = "lastLoginToken";
    /**
     * Single-letter permission levels: D, R and W.
     */
    String _PERMISSION_DENIED = "D";
    String _PERMISSION_READ = "R";
    String _PERMISSION_WRITE = "W";



    String _itemVendor = "Item Vendor";
    String _last_sync_items = "lastSyncItems";
    String _lastSync_Tracking_types = "lastSyncTrackingTypes";

    String _multiUPCRequest = "MultiUPC";
    /**
     * HTTP header names, the JSON content type, and the GET and POST method names. downloadThread
     * sets its request method from _method_get.
     */
    String _header_authorization = "Authorization";
    String _header_contenType = "content-type";
    String _header_contenType_value = "application/json";
    String _method_get = "GET";
    String _method_post = "POST";
    /**
     * _formatDateGMT2 is the same pattern with a literal GMT suffix, so it parses text that ends
     * in " GMT" while the first pattern does not.
     */
    String _formatDateGMT =  "EEE, dd MMM yyyy HH:mm:ss";
    String _formatDateGMT2 =  "EEE, dd MMM yyyy HH:mm:ss 'GMT'";


    String _trackingXref = "Tracking Values";
    String _manualInventoryStatusRequest = "Manual Inventory Status";
    String _trackingTypes = "Tracking Types";
    String _tracking = "Tracking";
    String _warehouseItemsRequest = "Warehouse Items";

    String _staginLocRequest = "Staging Location";

    String _tracking_items = "Tag Tracking Items";
    String _wareHouseRequest = "Warehouse";
    String _wareHouseLocRequest = "Warehouse Location";

    String _products = "Items";

    String _itemUMXref = "Item UM Xref";
    String _UM = "Item UM";

    String _currentScannerConfig = "currentScanner";
    String _ZebraScannerModeConfig = "ZebraScannerMode";

    /**
     * Keys for the last-sync markers of each data set.
     */
    String _lastSyncUM = "lastSyncUM";
    String _lastSyncUMXref = "lastSyncUMXref";
    String _lastSync_tracking_items = "lastSyncTrackingItems";
    String _lastSync_TrackingXref = "lastSyncTrackingXref";
    String _lastSync_tracking = "lastSyncTracking";
    String _lastWarehouseSync =  "lastWarehouseSync";
    String _lastWarehouseLocationSync = "lastWarehouseLocationSync";
    String _lastWarehouseItemsSync = "lastWarehouseItemsSync";
    String _last_MultiUPC_sync = "lastMultiUPCSync";
    String _last_categories_sync = "lastCategoriesSync";
    String _lastItemVendorSync = "lastItemVendorSync";

    String _lastFilesSync =  "lastFilesSync";

    /**
     * MainActivity reads _config_synced and _config_session_closed at launch. A session resumes
     * only if the first has parameter "1" and the second has value "0".
     */
    String _config_synced = "dataSynced";
    String _config_full_Synced = "lastFullSync";
    String _config_session_closed = "SessionClosed";
    String _idUserRol_config = "7";
    String _employeesRequest = "Employees";
    String _trucksRequest = "Trucks";
    String _filesRequest = "Files";
    String _deliveryItemStatusRequest = "Item Status";

    String _config_PNPubKey = "PNpubKey";
    String _config_PNSubKey = "PNsubKey";
    String _config_PNTimeToken = "PubNubTimeToken";
    String _lang_config = "languageConfig";

    /**
     * Keys for session, company and user settings.
     */
    String __config_userId = "userId";
    String __config_token = "commonToken";
    String __config_routeSyncServer = "RouteSyncServer";
    String __config_startDate = "currentTime";
    String __config_CompanyName = "CompanyName";
    String __config_CompanyAddress = "CompanyAddress";
    String __config_CompanySlogan = "CompanySlogan";
    String __config_warehouseId = "WarehouseId";
    String __config_expireDate = "expriresOn";
    String __config_API_Token = "commonApiToken";
    String __config_Endpoint = "commonEndPoint";
    String __config_contactId = "cContactId";
    String _cPickStatus = "Pick Status";

    /**
     * Keys describing the order currently in progress.
     */
    String _config_orderAccInProgress="orderAccInProgress";
    String _config_orderAdrsInProgress = "orderAdrsInProgress";

    String _config_orderNameInProgress="orderNameInProgress";
    String _config_orderWarehouseName = "orderWarehouseName";
    String _config_orderWarehouseId = "orderWarehouseId";

    String _configOrderInProgress="orderInProgress";
    String _configInvoiceInProgress="invoiceInProgress";
    String _configStatusInProgress="statusInProgress";
    String _config_allowSellCasesUnits = "allowSellCasesUnits";
    String _config_tenantId = "tenantId";
    String _cItemStorage = "Item Storage";

    String _configForceLessOrEquals = "configForceLessOrEquals";

    String _app_custom_rule = "AppCustomRule";
    String _col_syncFlag_config = "syncFlag";

    /**
     * Primary key field names for items and customer accounts.
     */
    String _pk_itemId_item = "itemId";
    String _pk_accountId_customer = "accountId";

    /**
     * Permission names written in Module:Action form.
     */
    String _permission_PickTicketFinished = "Pick Ticket:Finished";
    String _permission_UnloadTruckApprove = "Unload Truck:Approve";

    String _User_Security = "User Security";
    String success = "SUCESS";
    String fail = "FAIL";
    String _Vendor = "Vendor";
    String VENDOR_ITEMS = "VENDOR_ITEMS";
    String PO_ITEMS = "PO_ITEMS";
    String PO_ITEMS_DIFF = "PO_ITEMS_DIFF";
    String SEND_PO_ITEMS = "SEND_PO_ITEMS";
    String ITEMS_DONE = "ITEMS_DONE";
    String ITEMS_DIFF_DONE = "ITEMS_DIFF_DONE";

    String _header_startDate = "StartDate";


    String value_config = "Parameter";
    String name_config = "Name";

    /**
     * Current search filter values, kept in static fields so one shared copy serves every screen
     * until it is overwritten. userId starts as "0" and every other field starts as null, so
     * readers must handle null.
     */
    class searchParams {
        public static String truckId;
        public static String statusId;
        public static String salesRepId;
        public static String pickerId;
        public static String contactId;
        public static String accountNumber;
        public static String refNumber;
        public static String orderNumber;
        public static String fromDateStr;
        public static String toDateStr;
        public static String itemStorageId;
        public static String userId = "0";
    }

/**
 * Current selection, held the same way as searchParams: the fields are static and shared,
 * locationId starts at 0 and the strings start at null.
 */
public class struct_selection_obj {
    public static String displayName;
    public static String displayValue;
    public static String inventoryLotId;
    public static String locationCode;
    public static int locationId;
    public static String quantity;
}
}
