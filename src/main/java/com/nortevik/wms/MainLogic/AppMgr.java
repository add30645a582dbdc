/*
 * Central hub for a warehouse app. It holds session state, settings, feature switches and UI
 * objects in static fields, plus a lazily created singleton for per-instance state such as sounds
 * and the alert dialog. Sync runs per module name: performSyncProcessModules builds and posts a
 * request, insertData parses the reply for the same name into MainDBHelper, and saveLastSyncDate
 * stores lastDateTimeServer as that module's watermark, which getLastSyncDate feeds into the next
 * request. Almost every method reads or writes named Struct_Config rows through MainDBHelper, so
 * that helper must be assigned before any of them runs. The rest covers dialogs, progress, sounds,
 * focus handling, GS1 barcode weights and printer settings.
 */
package com.nortevik.wms.MainLogic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainActivity;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.databinding.ModalOkBinding;
import com.nortevik.wms.databinding.ModalYesNoBinding;
import com.nortevik.wms.databinding.ProgressBarBinding;
import com.nortevik.wms.model.DeliveryItemStatus;
import com.nortevik.wms.model.ItemStorage;
import com.nortevik.wms.model.ManualInventoryStatus;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.PickStatus;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Items;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Xref;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.request.APIMgr;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.WHttp;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.LanguageHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class AppMgr implements Common {

    /**
     * The single instance handed out by CommAppMgr. setNull and clear set it back to null.
     * Instance fields such as CurrentScanner, ZebraScannerMode, the sound players and dialogAlert
     * live on it and start over with a new instance. Static fields keep their values across the
     * reset.
     */
    private static AppMgr commonAppMgr = null;
    /**
     * Filled by getSessionToken from the "commonEndPoint" config row. It stays empty until that
     * row exists and is non-empty.
     */
    public static String baseUrlEndpoint = "";
    /**
     * Compared against the zebraScanner and bluetoothHID constants from Common. setScannerCurrent
     * sets it from the "currentScanner" config row, parsed as an int.
     */
    public int CurrentScanner = 0;
    /**
     * Option1D can be used here, before its own declaration, because it is a static final String
     * constant, which the compiler inlines. setScannerCurrent may later store any text read from
     * the database.
     */
    public String ZebraScannerMode = Option1D;
    public static final String Option1D = "1D";
    public static final String Option2D = "2D";
    /**
     * The constructor is private, so CommAppMgr is the only way to get an instance. It makes plain
     * objects of the four activity classes with new and keeps them in the public fields below;
     * nothing here starts them.
     */
    private AppMgr() {
        this.commLoginActivity = new LoginActivity();
        this.commonMainActivity = new MainActivity();
        this.commonSyncActivity = new SyncActivity();
        this.commonDashBoard = new DashBoardActivity();
    }

    /**
     * Creates the singleton on first use, and again after setNull or clear. Only on that creation
     * does it also reset the static language to "", so a caller that needs the stored language has
     * to run setAppLocaleCurrent afterwards.
     */
    public static AppMgr CommAppMgr() {
        if (commonAppMgr == null) {
            commonAppMgr = new AppMgr();
            language = "";
        }
        return commonAppMgr;
    }

    /**
     * releaseSounds runs before the reference is cleared because it reaches the players through
     * commonAppMgr. Clearing first would make it return early and leave both MediaPlayers
     * unreleased.
     */
    public static void setNull() {
        releaseSounds();
        commonAppMgr = null;
    }

    public static String userName = "";
    /**
     * Boxed Integer, so it is null until assigned, unlike the primitive flags below.
     */
    public static Integer userAccountId;
    public static String imgeProduct = "";
    public static String idRole;
    /**
     * Session token put into every sync body. getSessionToken restores it from the "commonToken"
     * config row.
     */
    public static String token;
    public static String signature;
    public LoginActivity commLoginActivity;
    public MainActivity commonMainActivity;
    public SyncActivity commonSyncActivity;
    public DashBoardActivity commonDashBoard;

    /**
     * Shared API helper. This class only declares it.
     */
    public static APIMgr ApiMgr;
    /**
     * Shared database helper. Nearly every config read and write in this class goes through it
     * without a null check, so it must be set before any of those methods runs.
     */
    public static DBHelper MainDBHelper;
    /**
     * The pick order line currently being worked on, shared across screens through this static.
     */
    public static ObjPickOrderItem currentPickItem;

    /**
     * Screen size in pixels, kept as statics for layout code. This class only declares them.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Cached server base URL. setURLServer assigns it, and getURLServer fills it lazily from the
     * "AppURL" config row. The request helpers append their paths to it.
     */
    public static String AppURL;
    public static String WebserviceURL;
    /**
     * Language code applied by setAppLocaleCurrent. CommAppMgr resets it to "" when it creates a
     * new instance.
     */
    public static String language = "";

    /**
     * Session and UI state flags. They are boxed Booleans, so unboxing one in a condition needs a
     * non-null value.
     */
    public static Boolean onlyLogin = false;
    public static Boolean isLogged = false;
    public static Boolean renderSettings = false;
    public static boolean isFuturoFood = false;

    public static boolean isPhone = true;

    /**
     * Feature switches with their start-up defaults. Only isPalletRequired starts as true; this
     * class declares them but does not load them.
     */
    public static boolean WMSConfirmPickAll = false;
    public static boolean WMSUPCAutoIncrement = false;
    public static boolean WMSShowOrderInvRefNumber = false;
    public static boolean WMSShowRepFilterOnMain = false;
    public static boolean ShowPickHold = false;
    public static boolean WMSSetAllQtyPicked = false;
    public static boolean isPalletRequired = true;
    public static boolean PickForceNoSkip = false;
    public static boolean PickForceNoSkipAllowQtyEdit = false;
    public static boolean PickForceNoSkipAllowAnyQty = false;
    public static boolean PickingAllowAddItems = false;
    public static boolean WMS_ADVANCED_INVENTORY = false;
    public static boolean WMS_ADVANCED_INVENTORY_LOT = false;
    /**
     * Server time from the "Time Server" reply, set in insertData. saveLastSyncDate copies it
     * verbatim into each module's watermark. If it is still "" when saveLastSyncDate runs, "" is
     * what gets stored.
     */
    public static String lastDateTimeServer = "";
    /**
     * insertData sets this to true whenever a "Files" reply carries at least one row. An empty
     * reply leaves it unchanged.
     */
    public static boolean StartSyncCatalog = true;
    /**
     * Counters for catalog file downloads. This class only declares them.
     */
    public static int filesSuccessDownloaded;
    public static int filesFailedDownloaded;
    public static int filesDownloaded;
    /**
     * Fixed endpoint URLs, kept in mutable statics next to the token, container and path fields
     * that go with them.
     */
    public static String API_URL_RS = "https://identity.api.rackspacecloud.com/v2.0/tokens";
    public static String API_URL_RSC = "https://storage101.dfw1.clouddrive.com/v1/MossoCloudFS_";
    public static String ApiToken;
    public static String rackSpaceApiKey;
    public static String catalogPath;
    public static String lastSyncDate;
    public static String rackSpaceToken;
    public static String commonRSToken;
    public static String commonRSUrl;
    public static String containerName;

    /**
     * The one shared progress dialog. showProgressBar replaces the reference each time without
     * closing the old dialog, so updateTextProgressBar and dismissProgress reach only the latest
     * one.
     */
    public static Dialog progressDialog;
    /**
     * Default API base kept as a mutable static. The request helpers below build their URLs from
     * getURLServer instead.
     */
    public static String urlBase = "https://app.wmsportal.example/api2";
    public static String rackSpaceApi;
    /**
     * At most one alert is kept. ShowAlertMessage and HideAlertMessage dismiss it and clear the
     * reference.
     */
    Dialog dialogAlert;
    /**
     * Players created on first use in PlaySoundS. releaseSounds releases them and sets them back
     * to null so they can be rebuilt.
     */
    MediaPlayer mpSuccess;
    MediaPlayer mpFailure;

    AlertDialog dialog;

    /**
     * Filled by getLoginForOldAPI from a stored config row. It keeps its last non-empty value for
     * the life of the process, even if that row later disappears.
     */
    public static String passwordCF = "";
    public static String startDate = "";

    /**
     * Font size name: "Small", "Medium" or "Large". setAppLocaleCurrent reads it from the
     * "fontSizeConfig" row and turns it into a scale factor there.
     */
    public static String fontSize = "";
    public static int rotationDegrees;
    /**
     * Prints up to four decimals with no trailing zeros: 3.0 prints "3", 2.5 prints "2.5", and
     * 1.23456 rounds to "1.2346". The keypad format below allows up to eight decimals.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.####");
    public static DecimalFormat decimalFormatKeypad = new DecimalFormat("0.########");

    /**
     * Catalog file list shared across screens through this static.
     */
    public static ArrayList<Struct_cFile> _catalogFiles;

    /**
     * Does the same as setNull: releases the sounds first, then drops the singleton.
     */
    public static void clear() {
        releaseSounds();
        commonAppMgr = null;
    }

    /**
     * Returns at once when no instance exists. Each player is released and set to null, so
     * PlaySoundS builds a new one the next time it is called.
     */
    private static void releaseSounds() {
        if (commonAppMgr == null) return;
        if (commonAppMgr.mpSuccess != null) {
            commonAppMgr.mpSuccess.release();
            commonAppMgr.mpSuccess = null;
        }
        if (commonAppMgr.mpFailure != null) {
            commonAppMgr.mpFailure.release();
            commonAppMgr.mpFailure = null;
        }
    }


    /**
     * Returns the platform's per-device ANDROID_ID string through Settings.Secure.
     */
    public static String getIdUnique(ContentResolver contentResolver) {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    /**
     * Falls back to defaultValue only when the row is missing or its value is null. An empty
     * stored value is returned as it is, not replaced by the default.
     */
    public static String getConfigValue(String input, String defaultValue) {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig(input);
        if (config == null) return defaultValue;
        if (config.getValue() == null) return defaultValue;
        return config.getValue();
    }

    /**
     * Builds an explicit intent for the given activity class, copies all extras from the bundle
     * into it, and starts it from the given context.
     */
    public void loadActivity(Class ClassActivity, Context contextActivity, Bundle bundleActivity) {
        Intent intent = new Intent(contextActivity, ClassActivity);
        intent.putExtras(bundleActivity);
        contextActivity.startActivity(intent);
    }

    /**
     * Returns true only when the active network has the VALIDATED capability, meaning the system
     * has confirmed it really reaches the internet, not just that it is connected. With no active
     * network the capabilities come back null and the result is false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities connectivityManagerCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return connectivityManagerCapabilities != null
                && connectivityManagerCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Stores both URLs as the config rows "AppURL" and "WebService", then mirrors them into the
     * statics. Null or empty arguments are replaced by the built-in defaults first, so
     * setURLServer("", null) stores and uses both defaults.
     */
    public static void setURLServer(String appUrl, String webServiceUrl) {
        Struct_Config appUrlConfig = new Struct_Config();
        appUrlConfig.name = "AppURL";
        appUrlConfig.parameter = appUrl == null || appUrl.isEmpty() ? "https://app.wmsportal.example" : appUrl;

        Struct_Config webServiceConfig = new Struct_Config();
        webServiceConfig.name = "WebService";
        webServiceConfig.parameter = webServiceUrl == null || webServiceUrl.isEmpty() ? "https://app.wmsportal.example/sqrlws/" : webServiceUrl;

        ArrayList<Struct_Config> listConfigs = new ArrayList<>();
        listConfigs.add(appUrlConfig);
        listConfigs.add(webServiceConfig);

        //insert values on db
        MainDBHelper.insertOrUpdateConfig(listConfigs);

        //set urls
        AppURL = appUrlConfig.parameter;
        WebserviceURL = webServiceConfig.parameter;
    }

    /**
     * Lazy lookup: the database is read only while AppURL is null or empty, and an empty stored
     * value is ignored. When neither memory nor the database has a URL, the return stays null or
     * empty, and a caller's string concatenation turns null into the text "null".
     */
    public static String getURLServer() {
        if (AppURL == null || AppURL.isEmpty()) {
            Struct_Config config = MainDBHelper.getSpecificConfig("AppURL");
            if (config != null && config.parameter != null && !config.parameter.isEmpty()) {
                AppURL = config.parameter;
            }
        }
        return AppURL;
    }

    /**
     * The fixed hosts the code names (this GetUrl lookup, the printer logo, the label renderer)
     * take their scheme and host from the system property "wms.host" when it is set (e.g.
     * "http://127.0.0.1:8080"), so a run or a test can point them at a server on this machine.
     * Unset, the URL stays as given.
     */
    public static String fixedHost(String url) {
        String host = System.getProperty("wms.host");
        // With the property unset or empty, the URL passes through untouched, so normal runs are
        // not affected.
        if (host == null || host.isEmpty()) return url;
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(host));
    }

    /**
     * Looks up the server URL for a login id. The id goes into the query as it is. Method code 0
     * is used here, while the other request helpers in this class use 1.
     */
    public static void performGetURLServerRequest(CallbackRequest callbackRequest, String loginId) {
        WHttp requestAsyc = new WHttp();
        requestAsyc.urlPath = fixedHost(String.format(Locale.getDefault(), "https://login.wmsportal.example/GetUrl.aspx?id=%s", loginId));
        requestAsyc.method = 0;
        requestAsyc.callbackRequest = callbackRequest;
        requestAsyc.body = new JSONObject();
        requestAsyc.execute();
    }

    /**
     * Posts a sync payload to the Sync endpoint under the current base URL. The body object is
     * handed to WHttp as it is, not copied.
     */
    public static void performSyncDataPost(CallbackRequest callbackRequest, JSONObject bodyData) {
        WHttp requestAsyc = new WHttp();
        requestAsyc.urlPath = getURLServer() + "/apimodel/api/Sync/Post";
        requestAsyc.method = 1;
        requestAsyc.callbackRequest = callbackRequest;
        requestAsyc.body = bodyData;
        requestAsyc.execute();
    }

    /**
     * Posts image data to the Cloud save endpoint under the current base URL, with the same
     * request setup as the other post helpers.
     */
    public static void syncImages(CallbackRequest callbackRequest, JSONObject bodyData) {
        WHttp requestAsyc = new WHttp();
        requestAsyc.urlPath = getURLServer() + "/apimodel/api/Cloud/Save";
        requestAsyc.method = 1;
        requestAsyc.callbackRequest = callbackRequest;
        requestAsyc.body = bodyData;
        requestAsyc.execute();
    }

    /**
     * Generic post to the Data endpoint, the same path performSyncProcessModules uses, but with no
     * module tag on the request.
     */
    public static void performCommonPostWithCallbackRequest(CallbackRequest callbackRequest, JSONObject bodyData) {
        WHttp requestAsyc = new WHttp();
        requestAsyc.urlPath = getURLServer() + "/ApiModel/api/Data/Post";
        requestAsyc.method = 1;
        requestAsyc.callbackRequest = callbackRequest;
        requestAsyc.body = bodyData;
        requestAsyc.execute();
    }

    /**
     * Builds one request body of the form {token, source, element:[{parameterName,
     * parameterValue}, ...]} for the module named by moduleSync, then posts it to the Data
     * endpoint. Exactly one if-block matches a known name and sets source and element. An unknown
     * name leaves a body with only the token, and the request is still sent. Paged modules add
     * currentPage from the caller and the page size _skip_Value from Common.
     */
    public static void performSyncProcessModules(String moduleSync, CallbackRequest callbackRequest, int currentPage) throws JSONException {
        // Only the "Configurations" and "User Security" bodies use userId. The other modules send
        // the contact id instead.
        Struct_Config userId = MainDBHelper.getSpecificConfig("userId");
        Struct_Config contactId = MainDBHelper.getSpecificConfig("cContactId");
        // Defaults to "0" when the row or its parameter is missing. An empty stored parameter is
        // passed on as "", because unlike tenantId below there is no emptiness check here.
        String cContactIdValue = "0";
        if (contactId != null && contactId.parameter != null)
            cContactIdValue = contactId.parameter;

        // tenantId stays "" unless the stored value is non-empty. Only the "Mobile Configurations"
        // body uses it.
        String tenantId = "";
        Struct_Config tenant = MainDBHelper.getSpecificConfig("tenantId");
        if (tenant != null && tenant.parameter != null && !tenant.parameter.isEmpty())
            tenantId = tenant.parameter;

        //body
        JSONObject objBodyData = new JSONObject();
        // Under org.json, putting a null value removes the key, so if token has not been set the
        // body goes out with no "token" entry at all.
        objBodyData.put("token", token);

        // Module names are compared case-sensitively. They must match the names insertData and
        // saveLastSyncDate switch on, or the reply and its watermark are dropped.
        if (moduleSync.equals("Time Server")) {
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamTimeServer = new JSONObject();
            objParamTimeServer.put("parameterName", "cContactId");
            objParamTimeServer.put("parameterValue", cContactIdValue);
            arrElement.put(objParamTimeServer);
            //body
            objBodyData.put("source", "app_get_datetime_server");
            objBodyData.put("element", arrElement);
        }

        // Sends the config type as "1" and the version as "1.0", both as strings.
        if (moduleSync.equals("Configurations")) {
            //element body
            JSONArray arrElement = new JSONArray();
            //params
            JSONObject objParamUserId = new JSONObject();
            objParamUserId.put("parameterName", "UserId");
            objParamUserId.put("parameterValue", userId.parameter);
            JSONObject objParamConfigTypeId = new JSONObject();
            objParamConfigTypeId.put("parameterName", "cUserConfigTypeId");
            objParamConfigTypeId.put("parameterValue", "1");
            JSONObject objVersion = new JSONObject();
            objVersion.put("parameterName", "Version");
            objVersion.put("parameterValue", "1.0");
            //element body
            arrElement.put(objParamUserId);
            arrElement.put(objParamConfigTypeId);
            arrElement.put(objVersion);
            //body
            objBodyData.put("source", "get_UserConfig");
            objBodyData.put("element", arrElement);
        }

        // Unlike the user config request, the version goes as the string "1" while cType goes as
        // the number 1. The two are serialized differently in the JSON.
        if (moduleSync.equals("Mobile Configurations")) {
            //element body
            JSONArray arrElement = new JSONArray();
            //params
            JSONObject objParamTenantId = new JSONObject();
            objParamTenantId.put("parameterName", "Id");
            objParamTenantId.put("parameterValue", tenantId);
            JSONObject objVersion = new JSONObject();
            objVersion.put("parameterName", "version");
            objVersion.put("parameterValue", "1");
            JSONObject objParamType = new JSONObject();
            objParamType.put("parameterName", "cType");
            objParamType.put("parameterValue", 1);
            //element body
            arrElement.put(objParamTenantId);
            arrElement.put(objVersion);
            arrElement.put(objParamType);
            //body
            objBodyData.put("source", "app_get_mobile_config");
            objBodyData.put("element", arrElement);
        }

        //specific date
        String date = "01/01/2010 00:00:00";
        // Incremental, paged item download: rows changed since the stored watermark, one page of
        // size _skip_Value per call.
        if (moduleSync.equals("Items")) {
            date = getLastSyncDate("lastSyncItems");
            //element body
            JSONArray arrElement = new JSONArray();
            //params
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            JSONObject objParamUserId = new JSONObject();
            objParamUserId.put("parameterName", "UserId");
            objParamUserId.put("parameterValue", cContactIdValue);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            //element body
            arrElement.put(objParamLastSync);
            arrElement.put(objParamUserId);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);
            //body
            objBodyData.put("source", "app_wms_get_items");
            objBodyData.put("element", arrElement);
        }

        //last sync date Categories
        if (moduleSync.equals("Categories")) {
            // Incremental but not paged: the only parameter is the watermark.
            date = getLastSyncDate("lastCategoriesSync");

            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            arrElement.put(objParamLastSync);

            //body
            objBodyData.put("source", "wms_get_Category");
            objBodyData.put("element", arrElement);
        }

        // Same shape as "Items" but with the parameters in a different order and the id named
        // cContactId. The server reads them by name or position, so keep each module's order as it
        // is.
        if (moduleSync.equals("MultiUPC")) {
            date = getLastSyncDate("lastMultiUPCSync");

            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            JSONObject objParamContactId = new JSONObject();
            objParamContactId.put("parameterName", "cContactId");
            objParamContactId.put("parameterValue", cContactIdValue);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            //element body
            arrElement.put(objParamLastSync);
            arrElement.put(objParamContactId);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);

            //body
            objBodyData.put("source", "app_wms_get_item_multi_upc");
            objBodyData.put("element", arrElement);
        }

        // Sends a single fixed startDate string as its only parameter.
        if (moduleSync.equals("Warehouse")) {
            date = getLastSyncDate("lastWarehouseSync");

            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamStartDate = new JSONObject();
            objParamStartDate.put("parameterName", "startDate");
            objParamStartDate.put("parameterValue", "01/22/2010");
            arrElement.put(objParamStartDate);

            //body
            objBodyData.put("source", "wms_get_InvWarehouse");
            objBodyData.put("element", arrElement);

        }

        // The contact id travels as cEmployeeId, and the watermark is named lastSyncDate and sent
        // last, unlike the lastSync name the other modules use.
        if (moduleSync.equals("Warehouse Location")) {
            date = getLastSyncDate("lastWarehouseLocationSync");
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamEmployeeId = new JSONObject();
            objParamEmployeeId.put("parameterName", "cEmployeeId");
            objParamEmployeeId.put("parameterValue", cContactIdValue);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            JSONObject objParamLastSyncDate = new JSONObject();
            objParamLastSyncDate.put("parameterName", "lastSyncDate");
            objParamLastSyncDate.put("parameterValue", date);
            arrElement.put(objParamEmployeeId);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);
            arrElement.put(objParamLastSyncDate);

            //body
            objBodyData.put("source", "wms_get_warehouselocation");
            objBodyData.put("element", arrElement);
        }

        // Asks for trucks with id "0", sent as a string.
        if (moduleSync.equals("Trucks")) {
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamTruckId = new JSONObject();
            objParamTruckId.put("parameterName", "cTruckId");
            objParamTruckId.put("parameterValue", "0");
            arrElement.put(objParamTruckId);

            //body
            objBodyData.put("source", "wms_get_TrucksToLoad");
            objBodyData.put("element", arrElement);
        }

        // Employee list request keyed by the contact id, not by userId.
        if (moduleSync.equals("Employees")) {
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamEmployeeId = new JSONObject();
            objParamEmployeeId.put("parameterName", "cEmployeeId");
            objParamEmployeeId.put("parameterValue", cContactIdValue);
            arrElement.put(objParamEmployeeId);

            //body
            objBodyData.put("source", "get_Employees");
            objBodyData.put("element", arrElement);
        }

        // The element array is empty but still sent, so the server receives "element": [] and not
        // a missing key.
        if (moduleSync.equals("Item Status")) {
            //element body
            JSONArray arrElement = new JSONArray();

            //body
            objBodyData.put("source", "Get_DeliveryItemStatus");
            objBodyData.put("element", arrElement);
        }

        // Shares the get_DropdownListV2 source with "Vendor". Only the numeric DropdownTypeId (33
        // here, 23 there) tells the two requests apart.
        if (moduleSync.equals("Manual Inventory Status")) {
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamDropdownTypeId = new JSONObject();

            objParamDropdownTypeId.put("parameterName", "DropdownTypeId");
            objParamDropdownTypeId.put("parameterValue", 33);
            arrElement.put(objParamDropdownTypeId);

            //body
            objBodyData.put("source", "get_DropdownListV2");
            objBodyData.put("element", arrElement);
        }

        // Item Storage and Pick Status send empty parameter arrays, as Item Status does.
        if (moduleSync.equals("Item Storage")) {
            //element body
            JSONArray arrElement = new JSONArray();

            //body
            objBodyData.put("source", "wms_get_item_storage");
            objBodyData.put("element", arrElement);
        }

        if (moduleSync.equals("Pick Status")) {
            //element body
            JSONArray arrElement = new JSONArray();

            //body
            objBodyData.put("source", "wms_get_pick_status");
            objBodyData.put("element", arrElement);
        }

        // Stock-per-warehouse download. The watermark goes out under the name startDate, followed
        // by the user id and the paging pair.
        if (moduleSync.equals("Warehouse Items")) {
            date = getLastSyncDate("lastWarehouseItemsSync");

            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamStartDate = new JSONObject();
            objParamStartDate.put("parameterName", "startDate");
            objParamStartDate.put("parameterValue", date);
            JSONObject objParamUserId = new JSONObject();
            objParamUserId.put("parameterName", "UserId");
            objParamUserId.put("parameterValue", cContactIdValue);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            arrElement.put(objParamStartDate);
            arrElement.put(objParamUserId);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);

            //body
            objBodyData.put("source", "app_wms_get_stock_item_warehouse");
            objBodyData.put("element", arrElement);
        }

        // Location type and active filters go out as the strings "2" and "1", not as numbers.
        if (moduleSync.equals("Staging Location")) {
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamLocationTypeId = new JSONObject();
            String value = "2";
            objParamLocationTypeId.put("parameterName", "cWarehouseLocationTypeId");
            objParamLocationTypeId.put("parameterValue", value);
            JSONObject objParamActive = new JSONObject();
            String valueActive = "1";
            objParamActive.put("parameterName", "active");
            objParamActive.put("parameterValue", valueActive);
            arrElement.put(objParamLocationTypeId);
            arrElement.put(objParamActive);

            //body
            objBodyData.put("source", "wms_get_WarehouseStagingLocations");
            objBodyData.put("element", arrElement);
        }

        // appId goes as the string "4", and UserId comes from the stored userId row, not from the
        // contact id.
        if (moduleSync.equals("User Security")) {
            //element body
            JSONArray arrElement = new JSONArray();
            //id app
            JSONObject objParamAppId = new JSONObject();
            String value = "4";
            objParamAppId.put("parameterName", "appId");
            objParamAppId.put("parameterValue", value);
            arrElement.put(objParamAppId);
            //id user
            JSONObject objParamUserId = new JSONObject();
            objParamUserId.put("parameterName", "UserId");
            objParamUserId.put("parameterValue", userId.parameter);
            arrElement.put(objParamUserId);

            //body
            objBodyData.put("source", "get_UserSecurity");
            objBodyData.put("element", arrElement);
        }

        if (moduleSync.equals("Files")) {
            date = getLastSyncDate("lastFilesSync");

            // The local file count only decides the type parameter below; it is not sent itself.
            int filesConfig = MainDBHelper.getFilesCount();
            //element body
            JSONArray arrElement = new JSONArray();

            //params
            JSONObject objParamContactId = new JSONObject();
            objParamContactId.put("parameterName", "cContactId");
            objParamContactId.put("parameterValue", cContactIdValue);
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            JSONObject objParamType = new JSONObject();
            objParamType.put("parameterName", "type");
            // An empty local file table sends type -1 and any other count sends 1. A first sync
            // with no files yet therefore asks with -1.
            int intType = filesConfig == 0 ? -1 : 1;
            objParamType.put("parameterValue", intType);

            //element body
            arrElement.put(objParamContactId);
            arrElement.put(objParamLastSync);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);
            arrElement.put(objParamType);

            //body
            objBodyData.put("source", "app_wms_get_item_files");
            objBodyData.put("element", arrElement);
        }

        // One block serves both modules. The name picks the watermark key and the type (1 for
        // "Item UM", 2 for "Item UM Xref"). Here the contact id comes first and lastSync last.
        if (moduleSync.equals("Item UM") || moduleSync.equals("Item UM Xref")) {
            date = getLastSyncDate(moduleSync.equals("Item UM") ? "lastSyncUM" : "lastSyncUMXref");

            //element body
            JSONArray arrElement = new JSONArray();
            //param cContactId
            JSONObject objParamContactId = new JSONObject();
            objParamContactId.put("parameterName", "cContactId");
            objParamContactId.put("parameterValue", cContactIdValue);
            arrElement.put(objParamContactId);
            //param current page
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            arrElement.put(objCurrentPage);
            //param page size
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            arrElement.put(objPageSize);
            //param type
            JSONObject objParamType = new JSONObject();
            objParamType.put("parameterName", "type");
            int intType = moduleSync.equals("Item UM") ? 1 : 2;
            objParamType.put("parameterValue", intType);
            arrElement.put(objParamType);
            //param last sync
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            arrElement.put(objParamLastSync);
            //body
            objBodyData.put("source", "app_wms_get_itemUM");
            objBodyData.put("element", arrElement);
        }

        if (moduleSync.equals("Vendor")) {
            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamDropdownTypeId = new JSONObject();

            objParamDropdownTypeId.put("parameterName", "DropdownTypeId");
            objParamDropdownTypeId.put("parameterValue", 23);
            arrElement.put(objParamDropdownTypeId);

            //body
            objBodyData.put("source", "get_DropdownListV2");
            objBodyData.put("element", arrElement);
        }

        if (moduleSync.equals("Item Vendor")) {
            date = getLastSyncDate("lastItemVendorSync");

            //element body
            JSONArray arrElement = new JSONArray();
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            JSONObject objParamContactId = new JSONObject();
            objParamContactId.put("parameterName", "cContactId");
            objParamContactId.put("parameterValue", cContactIdValue);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);
            arrElement.put(objParamLastSync);
            arrElement.put(objParamContactId);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);

            //body
            objBodyData.put("source", "app_wms_get_item_vendor");
            objBodyData.put("element", arrElement);

        }

        if (moduleSync.equals("Tracking Types")
                || moduleSync.equals("Tracking")
                || moduleSync.equals("Tracking Values")
                || moduleSync.equals("Tag Tracking Items")) {
            String source = "";
            String xType = "";
            // The switch only picks the watermark key and the type "1" to "4", sent as a string.
            // All four tracking modules share one source, so type alone tells the server which
            // table to return.
            switch (moduleSync) {
                case "Tracking Types":
                    date = getLastSyncDate("lastSyncTrackingTypes");
                    xType = "1";
                    source = "app_wms_get_tracking_item";
                    break;
                case "Tracking":
                    date = getLastSyncDate("lastSyncTracking");
                    xType = "2";
                    source = "app_wms_get_tracking_item";
                    break;
                case "Tracking Values":
                    date = getLastSyncDate("lastSyncTrackingXref");
                    xType = "3";
                    source = "app_wms_get_tracking_item";
                    break;
                case "Tag Tracking Items":
                    date = getLastSyncDate("lastSyncTrackingItems");
                    xType = "4";
                    source = "app_wms_get_tracking_item";
                    break;
            }

            // The type parameter is built first and put first in the element array, ahead of
            // lastSync, UserId and paging.
            JSONObject objParamType = new JSONObject();
            objParamType.put("parameterName", "type");
            objParamType.put("parameterValue", xType);

            //element body
            JSONArray arrElement = new JSONArray();

            //params
            JSONObject objParamLastSync = new JSONObject();
            objParamLastSync.put("parameterName", "lastSync");
            objParamLastSync.put("parameterValue", date);
            JSONObject objParamUserId = new JSONObject();
            objParamUserId.put("parameterName", "UserId");
            objParamUserId.put("parameterValue", cContactIdValue);
            JSONObject objCurrentPage = new JSONObject();
            objCurrentPage.put("parameterName", "currentPage");
            objCurrentPage.put("parameterValue", currentPage);
            JSONObject objPageSize = new JSONObject();
            objPageSize.put("parameterName", "pageSize");
            objPageSize.put("parameterValue", _skip_Value);

            //element body
            arrElement.put(objParamType);
            arrElement.put(objParamLastSync);
            arrElement.put(objParamUserId);
            arrElement.put(objCurrentPage);
            arrElement.put(objPageSize);

            //body
            objBodyData.put("source", source);
            objBodyData.put("element", arrElement);
        }

        // Debug output of the source and parameters only. optString gives "" when no module block
        // set a source.
        System.out.println(objBodyData.optString("source") + " " + objBodyData.optJSONArray("element"));

        // The request is sent whether or not a module matched. The module name is attached to the
        // request next to the callback.
        WHttp requestAsyc = new WHttp();
        requestAsyc.method = 1;
        requestAsyc.module = moduleSync;

        requestAsyc.callbackRequest = callbackRequest;
        requestAsyc.body = objBodyData;
        // Every module goes to the same Data endpoint. Only the body's source and element tell
        // them apart.
        requestAsyc.urlPath = getURLServer() + "/ApiModel/api/Data/Post";
        requestAsyc.execute();
    }

    /**
     * Returns the watermark stored under the config key passed as configName. It falls back to
     * "01/01/2010 00:00:00" when the row or its parameter is missing.
     */
    private static String getLastSyncDate(String configName) {
        // An empty stored parameter is returned as "", not replaced by the fallback, because only
        // null is checked.
        Struct_Config syncDate = MainDBHelper.getSpecificConfig(configName);
        String lastSync = "01/01/2010 00:00:00";
        if (syncDate != null && syncDate.parameter != null)
            lastSync = syncDate.parameter;
        return lastSync;
    }

    /**
     * Writes lastDateTimeServer under the watermark key of the given module. Modules that sync in
     * full every time (the empty cases) and unknown names leave syncDate null, and nothing is
     * written. Each key here matches the one performSyncProcessModules reads for the same module,
     * so renaming one side alone silently resets that module to the fallback date.
     */
    public static void saveLastSyncDate(String module) {
        Struct_Config syncDate = null;
        // String switch: a null module would throw before any case is tested.
        switch (module) {
            case "Time Server":
                break;
            case "Configurations":
                break;
            case "Mobile Configurations":
                break;
            case "Items":
                syncDate = new Struct_Config("lastSyncItems", AppMgr.lastDateTimeServer, 0);
                break;
            case "Categories":
                syncDate = new Struct_Config("lastCategoriesSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "MultiUPC":
                syncDate = new Struct_Config("lastMultiUPCSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "Items Files":
                break;
            case "Warehouse":
                syncDate = new Struct_Config("lastWarehouseSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "Warehouse Location":
                syncDate = new Struct_Config("lastWarehouseLocationSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "Trucks":
                break;
            case "Grid":
                break;
            case "Employees":
                break;
            case "Item Status":
                break;
            case "Manual Inventory Status":
                break;
            case "Item Storage":
                break;
            case "Pick Status":
                break;
            case "Warehouse Items":
                syncDate = new Struct_Config("lastWarehouseItemsSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "Staging Location":
                break;
            case "User Security":
                break;
            case "Files":
                syncDate = new Struct_Config("lastFilesSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "Item UM":
                syncDate = new Struct_Config("lastSyncUM", AppMgr.lastDateTimeServer, 0);
                break;
            case "Item UM Xref":
                syncDate = new Struct_Config("lastSyncUMXref", AppMgr.lastDateTimeServer, 0);
                break;
            case "Vendor":
                break;
            case "Item Vendor":
                syncDate = new Struct_Config("lastItemVendorSync", AppMgr.lastDateTimeServer, 0);
                break;
            case "Tracking Types":
                syncDate = new Struct_Config("lastSyncTrackingTypes", AppMgr.lastDateTimeServer, 0);
                break;
            case "Tracking":
                syncDate = new Struct_Config("lastSyncTracking", AppMgr.lastDateTimeServer, 0);
                break;
            case "Tracking Values":
                syncDate = new Struct_Config("lastSyncTrackingXref", AppMgr.lastDateTimeServer, 0);
                break;
            case "Tag Tracking Items":
                syncDate = new Struct_Config("lastSyncTrackingItems", AppMgr.lastDateTimeServer, 0);
                break;
        }

        // Only modules with a watermark reach the database. For example, "Items" stores the
        // current lastDateTimeServer under lastSyncItems.
        if (syncDate != null) {//save current date time server
            MainDBHelper.insertOrUpdateSpecificConfig(syncDate);
        }
    }

    //old api Login
    public static String getLoginForOldAPI() {
        // Builds "id=<lastLogin>&pw=<password>&db=SQRL_<tenant>". With login "u1", no stored
        // password and tenant "7" the result is "id=u1&pw=&db=SQRL_7". The values are inserted as
        // they are, without URL encoding.
        Struct_Config config = MainDBHelper.getSpecificConfig("lastLogin");
        Struct_Config tenant = MainDBHelper.getSpecificConfig("tenantId");
        Struct_Config pwCF = MainDBHelper.getSpecificConfig("listasoPrivateViaKey2020");
        // Only a non-empty stored value replaces passwordCF. Otherwise the value cached by an
        // earlier call is kept.
        if (pwCF != null && pwCF.getValue().length() > 0) {
            passwordCF = pwCF.getValue();
        }

        String lastLogin = config != null ? config.getValue() : "";
        String tenantId = tenant != null ? tenant.getValue() : "";
        // passwordCF is set to "" at declaration and only ever replaced with a non-empty value, so
        // this picks the cached password or "".
        String pw = passwordCF.length() > 0 ? passwordCF : "";
        return String.format(Locale.getDefault(), "id=%s&pw=%s&db=SQRL_%s", lastLogin, pw, tenantId);
    }

    /**
     * Gives "&spName=<name>&params=<params>", a suffix in the same query format as
     * getLoginForOldAPI.
     */
    private static String getParamOldAPIWithSP(String spName, String params) {
        return String.format(Locale.getDefault(), "&spName=%s&params=%s", spName, params);
    }

    /**
     * Posts the login body to the Login endpoint, tagged with the module name "Login".
     */
    public static void performNewLoginRequest(CallbackRequest callbackRequest, JSONObject bodyLogin) {
        WHttp requestAsync = new WHttp();
        requestAsync.callbackRequest = callbackRequest;
        requestAsync.body = bodyLogin;
        requestAsync.module = "Login";
        requestAsync.method = 1;
        requestAsync.urlPath = getURLServer() + "/ApiModel/api/Login/Post";
        requestAsync.execute();
    }

    /**
     * Returns false when the stored session is marked closed, when the expiry text cannot be
     * parsed, or when the expiry is not strictly later than the current second. Expiry is read
     * from "expriresOn", which decodeTokenParts writes, with "expriresDate" as the second choice.
     * Those key spellings must stay as they are to match the writer.
     */
    public Boolean validateToken() {
        Struct_Config config = MainDBHelper.getSpecificConfig("expriresOn");
        if (config == null)
            config = MainDBHelper.getSpecificConfig("expriresDate");
        String dateExpireToken = config.getValue();

        // A closed session wins even when the token has not expired yet, and this check runs
        // before any date parsing.
        Struct_Config sessionClosed = MainDBHelper.getSpecificConfig("SessionClosed");
        if (sessionClosed != null && sessionClosed.getValue().equals("1"))
            return false;

        try {
            // The pattern has no zone, so both times are read in the device's default time zone.
            // SimpleDateFormat.parse(String) stops at the end of the pattern, so a trailing
            // fraction or offset in the stored text is ignored, not rejected.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // convert date string to Date object
            Date dateTokenExp = sdf.parse(dateExpireToken);

            // get current date in same format
            String currentDateTime = sdf.format(new Date());
            //out
            Log.i("DATE", "dateExpire: " + dateExpireToken);

            // convert currentDateTime string to Date object
            Date currentDate = sdf.parse(currentDateTime);

            // if currentDate is less than expireDate, expireDate is in future
            if (currentDate != null && currentDate.before(dateTokenExp)) {
                Log.i("DATE", "TOKEN VALIDO");
                return true;
            } else {
                Log.i("DATE", "TOKEN NO VALIDO");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Splits the token on dots and URL-safe Base64-decodes each part. A part that decodes to a
     * JSON array has its first object's five keys written to config. The result is true only if
     * every part parses that way. A failing part sets it to false without stopping the loop, so
     * configs from the parts that did parse are still saved.
     */
    public static boolean decodeTokenParts(String key) {
        boolean success = true;
        // A limit of 0 drops trailing empty strings, so a token ending in "." has no empty final
        // part.
        String[] parts = key.split("\\.", 0);
        for (String part : parts) {


            String text = "";
            // java.util.Base64 exists only from API 26 (O). Older devices use the platform decoder
            // with the URL_SAFE flag instead; both produce the same bytes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final Base64.Decoder decoder = Base64.getUrlDecoder();
                final byte[] bytes = decoder.decode(part);
                text = new String(bytes, StandardCharsets.UTF_8);
            } else {
                byte[] data = android.util.Base64.decode(part, android.util.Base64.URL_SAFE);
                text = new String(data, StandardCharsets.UTF_8);
            }

            // These five names are both the JSON keys read and the config row names written.
            // getString throws if any one is missing, which fails that whole part.
            String[] valuesKeysInToken = new String[]{"userId", "tenantId", "currentTime", "expriresOn", "cContactId"};

            try {
                // A part that decodes to a JSON object, or to non-JSON bytes, throws here and
                // counts as a failure.
                JSONArray arr = new JSONArray(text);
                JSONObject obj = arr.getJSONObject(0);

                ArrayList<Struct_Config> configs = new ArrayList<>();
                for (String s : valuesKeysInToken) {
                    String value = s;
                    Struct_Config config = new Struct_Config();
                    config.name = value;
                    config.parameter = obj.getString(value);
                    configs.add(config);
                }

                // All five rows are written together, only after all five keys have been read.
                MainDBHelper.insertOrUpdateConfig(configs);
            } catch (JSONException e) {
                e.printStackTrace();
                success = false;
            }
        }
        return success;
    }

    /**
     * Dismisses any alert still showing before building the new one, so at most one alert is kept.
     * The title is fixed as "Alert". The positive button has an empty handler, which still closes
     * the dialog, as AlertDialog buttons do by default.
     */
    public void ShowAlertMessage(Context context, String Message) {

        if (dialogAlert != null && dialogAlert.isShowing()) {
            dialogAlert.dismiss();
            dialogAlert = null;
        }

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Alert")
                .setMessage(Message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        dialogAlert = builder.create();
        dialogAlert.show();
    }

    /**
     * Builds a full-screen progress dialog on a transparent window that neither a touch outside
     * nor the back key can cancel; only dismissProgress closes it. The spinner is tinted with the
     * dark green app color. The new dialog replaces the static reference without dismissing an
     * earlier one.
     */
    public static void showProgressBar(Context context) {
        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the dialog's setContentView supplies the layout parameters.
        ProgressBarBinding bindingProgressBar = ProgressBarBinding.inflate(inflater, null, false);
        bindingProgressBar.status.setText(context.getString(R.string.progressDialog));
        // set progressBar color
        int progressBarColor = ResourcesCompat.getColor(context.getResources(), R.color.mainGreenDarkNortevik, null);
        bindingProgressBar.progressBar.getIndeterminateDrawable().setColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY);
        progressDialog = new Dialog(context, R.style.PauseDialog);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(bindingProgressBar.getRoot());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Updates the status text only while a dialog is showing; otherwise the call does nothing. The
     * lookup goes through the dialog's own content view by id.
     */
    public static void updateTextProgressBar(String status) {
        if (progressDialog != null && progressDialog.isShowing()) {
            TextView progressBarStatus = progressDialog.findViewById(R.id.status);
            progressBarStatus.setText(status);
        }
    }

    /**
     * Safe to call more than once or with no dialog. The reference is kept after dismissing.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Converts density-independent units to pixels by multiplying by the display density and
     * truncating. 16 at density 2.75 gives 44, while 10 gives 27.5, truncated to 27.
     */
    public int getPixels(int pixels, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pixels * scale);
    }

    /**
     * Closes any progress dialog first so it does not stay open behind the error. Known codes from
     * Common replace the given text with a localized message, or with "Timeout error!" for a
     * timeout; any other code keeps errorMessage. The dialog shows an empty title, the localized
     * word for error as the main message, and the detail as the second line.
     */
    public static void showMessageError(int errorCode, String errorMessage, Context context) {
        dismissProgress();
        switch (errorCode) {
            case _error_off_line:
                errorMessage = context.getString(R.string.error_offLine);
                break;
            case _error_token:
                errorMessage = context.getString(R.string.error_token);
                break;
            case _error_server:
                errorMessage = context.getString(R.string.error_server);
                break;
            case _time_out_error:
                errorMessage = "Timeout error!";
                break;
        }
        Dialog dialog = renderNewDialogOk(context, "", context.getString(R.string.error), errorMessage, "ERROR");
        dialog.show();
    }

    /**
     * Same dismissal ShowAlertMessage does before showing, exposed for callers that need to close
     * the alert without opening another.
     */
    public void HideAlertMessage() {
        if (dialogAlert != null && dialogAlert.isShowing()) {
            dialogAlert.dismiss();
            dialogAlert = null;
        }
    }

    /**
     * Empties the catalog folder but keeps the folder itself. A missing path, or one that is not a
     * directory, is skipped.
     */
    public static void deleteCatalog() throws IOException {
        //DELETE FOLDER CATALOG
        File dir = new File(catalogPath);
        if (dir.exists() && dir.isDirectory()) {
            FileUtils.cleanDirectory(dir);
        }
    }

    /**
     * Builds XML text with startTag used both as the outer wrapper and as the wrapper of every
     * row. Each attribute name becomes a child tag whose text is the row value at the same
     * position. For attributes ["a","b"], one row ["1","2"] and tag "R", the result is
     * "<R><R><a>1</a><b>2</b></R></R>". Values are copied without XML escaping.
     */
    public String getXMLStringFromObjectStartElement(String[] attributesItem, ArrayList<JSONArray> objectList, String startTag) {
        boolean readyFlag = false;
        String valueByField;
        String xmlString = "";

        // With no attribute names the result is "", even when there are rows.
        if (attributesItem.length > 0) {
            xmlString = xmlString.concat(String.format(Locale.getDefault(), "<%s>", startTag));
            try {
                for (int i = 0; i < objectList.size(); i++) {
                    JSONArray arrData = objectList.get(i);
                    xmlString = xmlString.concat(String.format(Locale.getDefault(), "<%s>", startTag));
                    for (int j = 0; j < attributesItem.length; j++) {
                        String tagName = attributesItem[j];
                        // Values are matched by position, so a row shorter than the attribute list
                        // throws here and stops the build.
                        valueByField = arrData.getString(j);
                        xmlString = xmlString.concat(String.format(Locale.getDefault(), "<%s>", tagName));
                        xmlString = xmlString.concat(valueByField);
                        xmlString = xmlString.concat(String.format(Locale.getDefault(), "</%s>", tagName));
                    }
                    xmlString = xmlString.concat(String.format(Locale.getDefault(), "</%s>", startTag));
                }
                System.out.println("XML  " + xmlString);
                readyFlag = true;
            } catch (Exception e) {
                e.printStackTrace();
                readyFlag = false;
            }

            // The outer closing tag is added only on success. After a failure the caller gets the
            // partial text with no closing tag.
            if (readyFlag) {
                xmlString = xmlString.concat(String.format(Locale.getDefault(), "</%s>", startTag));
            }
        }
        return xmlString;
    }

    /**
     * Turns one module's downloaded rows into model objects and hands the list to the matching
     * MainDBHelper bulk insert. Exactly one block runs for a known module name; an unknown name
     * does nothing. A JSONException anywhere drops that module's whole batch and is only logged,
     * not rethrown, so the caller cannot tell success from failure.
     */
    public static void insertData(JSONArray result, String typeResponse) {

        try {


            // One Gson instance serves the blocks that map JSON fields straight onto model fields
            // by name.
            Gson gson = new GsonBuilder().create();

            // Each row gives Name and Parameter, both required. syncFlag is optional, and when
            // present it goes through getBooleanInt so true, 1 or "true" all become 1.
            if (typeResponse.equals("Configurations")) {
                ArrayList<Struct_Config> listConfigs = new ArrayList<>();
                Struct_Config config;
                for (int i = 0; i < result.length(); i++) {
                    config = new Struct_Config();
                    JSONObject item = result.getJSONObject(i);
                    config.setName(item.getString("Name"));
                    config.setValue(item.getString("Parameter"));

                    if (!item.isNull("syncFlag"))
                        config.setSyncFlag(getBooleanInt(item.get("syncFlag")));

                    listConfigs.add(config);
                }
                //insert values on db
                MainDBHelper.insertOrUpdateConfig(listConfigs);
            }

            // Only the first row is read, and only Company and Address are kept, stored as
            // CompanyName and CompanyAddress for getCompanyHeader. An empty result writes nothing.
            if (typeResponse.equals("Mobile Configurations")) {
                ArrayList<Struct_Config> listConfigs = new ArrayList<>();
                if (result.length() > 0) {
                    //info company
                    JSONObject item = result.getJSONObject(0);
                    Struct_Config nameCompany = new Struct_Config();
                    nameCompany.setName("CompanyName");
                    nameCompany.setValue(item.getString("Company"));

                    Struct_Config addressCompany = new Struct_Config();
                    addressCompany.setName("CompanyAddress");
                    addressCompany.setValue(item.getString("Address"));

                    listConfigs.add(nameCompany);
                    listConfigs.add(addressCompany);
                    //insert values on db
                    MainDBHelper.insertOrUpdateConfig(listConfigs);
                }
            }

            // Each row is turned back into JSON text and parsed by Gson, so field names in the
            // reply must match Struct_Item's fields.
            if (typeResponse.equals("Items")) {
                ArrayList<Struct_Item> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    Struct_Item item = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_Item.class);
                    resValues.add(item);
                }
                //insert Struct_Items on db
                MainDBHelper.insertItems(resValues);
            }

            if (typeResponse.equals("Categories")) {
                ArrayList<Struct_Category> resValues = new ArrayList<>();

                // A synthetic "All" category with id -1 is put ahead of the server rows while the
                // helper's isZeroCategoryAdded flag is false. This code only reads that flag.
                if (!MainDBHelper.isZeroCategoryAdded) {
                    //default zero
                    Struct_Category allCategory = new Struct_Category();
                    allCategory.setcItemGroupId(-1);
                    allCategory.setNameCategory("All");
                    allCategory.setOldName("All");
                    allCategory.setParentName("");
                    allCategory.setOrgChartPathLabel("");
                    allCategory.setActive(1);
                    allCategory.setcParentItemGroupId(0);
                    allCategory.setSortId(0);
                    resValues.add(allCategory);
                }

                // Every field is required, and active goes through getBooleanInt to accept
                // booleans, numbers or "true".
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    Struct_Category category = new Struct_Category();
                    category.setcItemGroupId(item.getInt("cItemGroupId"));
                    category.setNameCategory(item.getString("name"));
                    category.setOldName(item.getString("oldname"));
                    category.setParentName(item.getString("ParentName"));
                    category.setOrgChartPathLabel(item.getString("OrgChartPathLabel"));
                    category.setActive(getBooleanInt(item.get("active")));
                    category.setcParentItemGroupId(result.getJSONObject(i).getInt("cParentItemGroupId"));
                    category.setSortId(result.getJSONObject(i).getInt("sortId"));

                    resValues.add(category);
                }
                //insert categories on db
                MainDBHelper.insertItemsCategory(resValues);
            }

            // MultiUPC rows are mapped by Gson field names, like Items.
            if (typeResponse.equals("MultiUPC")) {
                ArrayList<Struct_ItemUpc> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    Struct_ItemUpc item = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_ItemUpc.class);
                    resValues.add(item);
                }
                //insert item upcs on db
                MainDBHelper.insertcItemUpcObjects(resValues);
            }

            // warehouseId, code, name and active are all required. A row missing any of them
            // aborts the whole batch.
            if (typeResponse.equals("Warehouse")) {
                ArrayList<Struct_Warehouse> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    Struct_Warehouse warehouse = new Struct_Warehouse();
                    warehouse.setWarehouseId(item.getInt("warehouseId"));
                    warehouse.setCode(item.getString("code"));
                    warehouse.setName(item.getString("name"));
                    warehouse.setActive(getBooleanInt(item.get("active")));
                    resValues.add(warehouse);
                }
                //insert on db
                MainDBHelper.insertWareHouseObjs(resValues);
            }

            // All five truck fields are required. sortId is read as a string even though other
            // modules read it as an int.
            if (typeResponse.equals("Trucks")) {
                ArrayList<Struct_cTruck> truckItems = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    int cTruckId = item.getInt("cTruckId");
                    boolean active = getBooleanInt(item.get("active")) == 1;

                    Struct_cTruck truck = new Struct_cTruck();
                    truck.setcTruckId(item.getInt("cTruckId"));
                    truck.setName(item.getString("name"));
                    truck.setBarcode(item.getString("barCode"));
                    truck.setSortId(item.getString("sortId"));
                    truck.setCode(item.getString("code"));
                    //add item on list
                    truckItems.add(truck);
                }
                // The list is saved even when empty.
                MainDBHelper.insertTrucks(truckItems);
            }

            if (typeResponse.equals("Files")) {
                ArrayList<Struct_cFile> resValues = new ArrayList<>();

                Struct_cFile cFile;

                // An empty page changes nothing: no insert, and StartSyncCatalog keeps its current
                // value.
                if (result.length() > 0) {
                    AppMgr.StartSyncCatalog = true;

                    for (int i = 0; i < result.length(); i++) {
                        cFile = new Struct_cFile();
                        //fill properties of struct
                        cFile.cItemFileXrefId = result.getJSONObject(i).optInt("cItemFileXrefId", 0);
                        // The ids fall back to 0 when missing, but nameFile, UrlImage, IsPrimary
                        // and active are required.
                        cFile.setcItemId(result.getJSONObject(i).optInt("cItemId", 0));
                        cFile.setcFileId(result.getJSONObject(i).optInt("cFileId", 0));
                        cFile.setNameFile(result.getJSONObject(i).getString("nameFile"));
                        cFile.UrlImage = result.getJSONObject(i).getString("UrlImage");
                        cFile.setPrimary(getBooleanInt(result.getJSONObject(i).get("IsPrimary")));
                        cFile.setActive(getBooleanInt(result.getJSONObject(i).get("active")));

                        resValues.add(cFile);
                    }
                    //insert Struct_Files on db
                    MainDBHelper.insertFiles(resValues);
                }
            }

            // Rows whose cContactId is 0 or negative are skipped, but the other keys of every row
            // are still required.
            if (typeResponse.equals("Employees")) {
                ArrayList<Struct_Employee> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    int cContactId = item.getInt("cContactId");

                    if (cContactId > 0) {
                        Struct_Employee employee = new Struct_Employee();
                        employee.cContactId = cContactId;
                        employee.name = item.getString("name");
                        employee.cEmployeeId = item.getInt("cEmployeeId");
                        employee.cDeptId = item.getInt("cDeptId");
                        employee.active = getBooleanInt(item.get("active"));
                        //add employee on list
                        resValues.add(employee);
                    }
                }
                MainDBHelper.insertEmployeesList(resValues);
            }

            if (typeResponse.equals("Item Status")) {
                // The whole array is parsed in one Gson call and nothing is saved when it is null
                // or empty. The same pattern is used for Manual Inventory Status, Item Storage,
                // Pick Status, Item UM, Item UM Xref and Item Vendor.
                if (result != null && result.length() > 0) {
                    DeliveryItemStatus[] statusArray = gson.fromJson(String.valueOf(result), DeliveryItemStatus[].class);
                    if (statusArray != null && statusArray.length > 0) {
                        ArrayList<DeliveryItemStatus> statusList = new ArrayList<>(Arrays.asList(statusArray));
                        MainDBHelper.insertDeliveryItemStatus(statusList);
                    }
                }
            }

            // Same whole-array Gson parse as Item Status; an empty or null reply writes nothing.
            if (typeResponse.equals("Manual Inventory Status")) {
                if (result != null && result.length() > 0) {
                    ManualInventoryStatus[] statusArray = gson.fromJson(String.valueOf(result), ManualInventoryStatus[].class);

                    if (statusArray != null && statusArray.length > 0) {
                        ArrayList<ManualInventoryStatus> statusList = new ArrayList<>(Arrays.asList(statusArray));
                        MainDBHelper.insertManualInventoryStatus(statusList);
                    }
                }
            }

            // Storage rows go to an insert-or-replace, so a row sent again updates the local copy.
            if (typeResponse.equals("Item Storage")) {
                if (result != null && result.length() > 0) {
                    ItemStorage[] statusArray = gson.fromJson(String.valueOf(result), ItemStorage[].class);

                    if (statusArray != null && statusArray.length > 0) {
                        ArrayList<ItemStorage> statusList = new ArrayList<>(Arrays.asList(statusArray));
                        MainDBHelper.insertOrReplaceItemStorage(statusList);
                    }
                }
            }

            // Pick status rows also go to an insert-or-replace.
            if (typeResponse.equals("Pick Status")) {
                if (result != null && result.length() > 0) {
                    PickStatus[] statusArray = gson.fromJson(String.valueOf(result), PickStatus[].class);

                    if (statusArray != null && statusArray.length > 0) {
                        ArrayList<PickStatus> statusList = new ArrayList<>(Arrays.asList(statusArray));
                        MainDBHelper.insertOrReplacePickStatus(statusList);
                    }
                }
            }

            // Rows with cItemWarehouseId 0 or below are skipped. Every key except isRandomW is
            // required, so one row without, for example, note aborts the whole page.
            if (typeResponse.equals("Warehouse Items")) {
                ArrayList<Struct_WareHouseItems> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    int cItemWarehouseId = item.getInt("cItemWarehouseId");

                    if (cItemWarehouseId > 0) {
                        Struct_WareHouseItems obj = new Struct_WareHouseItems();
                        obj.setcItemWarehouseId(cItemWarehouseId);
                        obj.setcItemId(item.getInt("cItemId"));
                        obj.setcWarehouseId(item.getInt("cWarehouseId"));
                        obj.setcWarehouseLocationId(item.getInt("cWarehouseLocationId"));
                        obj.setWarehouseCode(item.getString("warehouseCode"));
                        obj.setItemCode(item.getString("itemCode"));
                        obj.setItemName(item.getString("itemName"));
                        obj.setBinLocation(item.getString("binLocation"));
                        //quantity units
                        obj.setQuantity(item.getDouble("quantityOnHand"));
                        // Loose units always start at 0. Stock is held as quantityOnHand in the
                        // quantity field.
                        obj.setQuantityUnits(0.0);
                        //other data
                        obj.setQuantityOnPurchaseOrder(item.getDouble("quantityOnPurchaseOrder"));
                        obj.setQuantityOnSalesOrder(item.getDouble("quantityOnSalesOrder"));
                        obj.setQuantityOnBackOrder(item.getDouble("quantityOnBackOrder"));
                        obj.setAverageCost(item.getDouble("averageCost"));
                        obj.setReorderPointQty(item.getDouble("reorderPointQty"));
                        obj.setLastPhysicalCountDate(item.getString("lastPhysicalCountDate"));
                        obj.setPackSize(item.getInt("packSize"));
                        obj.setUpcCode(item.getString("upcCode"));
                        obj.setUnitWeight(item.getDouble("unitWeight"));
                        obj.setGrossWeight(item.getDouble("grossWeight"));
                        obj.setHasLot(getBooleanInt(item.get("hasLot")));
                        obj.setHasSerial(getBooleanInt(item.get("hasSerial")));
                        // isRandomW is the only optional flag and defaults to 0 when absent.
                        if (item.has("isRandomW"))
                            obj.setIsRandomW(getBooleanInt(item.get("isRandomW")));
                        else
                            obj.setIsRandomW(0);
                        obj.setHasCatchWeight(getBooleanInt(item.get("hasCatchWeight")));
                        obj.setHasExpDate(getBooleanInt(item.get("hasExpDate")));
                        obj.setNote(item.getString("note"));
                        //add
                        resValues.add(obj);
                    }
                }
                MainDBHelper.insertWHItems(resValues);
            }

            // Security rows map cAppAreaId, name and access directly, and all three are required.
            if (typeResponse.equals("User Security")) {
                ArrayList<Struct_Security> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    Struct_Security obj = new Struct_Security();
                    JSONObject item = result.getJSONObject(i);
                    obj.appAreaId = item.getInt("cAppAreaId");
                    obj.name = item.getString("name");
                    obj.access = item.getString("access");
                    resValues.add(obj);
                }
                //save obj on db
                MainDBHelper.saveUserSecurity(resValues);
            }

            if (typeResponse.equals("Staging Location")) {
                ArrayList<Struct_StagingLocation> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    // org.json getBoolean accepts a JSON boolean or the strings "true" and
                    // "false", and throws on anything else, such as 1.
                    boolean boolActive = item.getBoolean("active");
                    int intActive = boolActive ? 1 : 0;
                    Struct_StagingLocation staging = new Struct_StagingLocation();
                    staging.setcWarehouseLocationId(item.getInt("cWarehouseLocationId"));
                    staging.setcWarehouseLocationTypeId(item.getInt("cWarehouseLocationTypeId"));
                    // The staging type is kept only when it arrived as an Integer. A JSON null, a
                    // Long or a decimal makes it 0 instead of failing the row.
                    Class<?> warehouseStagingTypeIdType = item.get("cWarehouseStagingTypeId").getClass();
                    if (warehouseStagingTypeIdType == int.class || warehouseStagingTypeIdType == Integer.class)
                        staging.setcWarehouseStagingTypeId(item.getInt("cWarehouseStagingTypeId"));
                    else
                        staging.setcWarehouseStagingTypeId(0);
                    staging.setcWarehouseId(item.getInt("cWarehouseId"));
                    staging.setCode(item.getString("code"));
                    staging.setName(item.getString("name"));
                    staging.setDisplayName(item.getString("displayName"));
                    staging.setcWarehouseName(item.getString("cWarehouseName"));
                    staging.setActive(intActive);
                    staging.setStagingTypeName(item.getString("stagingTypeName"));
                    //add staging to list
                    resValues.add(staging);
                }
                //save obj on db
                MainDBHelper.insertWarehouseAndStaginLocations(resValues, typeResponse);
            }

            // Gson maps each row, then activeSync copies the boolean active as 1 or 0.
            if (typeResponse.equals("Warehouse Location")) {
                ArrayList<Struct_WHLocation> resValues = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    Struct_WHLocation location = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_WHLocation.class);
                    location.activeSync = location.active ? 1 : 0;
                    resValues.add(location);
                }
                MainDBHelper.insertWarehouseLocations(resValues, typeResponse);
            }

            // Logs the whole reply before the usual whole-array parse.
            if (typeResponse.equals("Item UM")) {
                System.out.println("RESULT ARRAY FOR ITEM UM" + result);
                if (result != null && result.length() > 0) {
                    Struct_UM[] umArray = gson.fromJson(String.valueOf(result), Struct_UM[].class);
                    if (umArray != null && umArray.length > 0) {
                        ArrayList<Struct_UM> umList = new ArrayList<>(Arrays.asList(umArray));
                        MainDBHelper.insertOrReplaceItemUMs(umList);
                    }
                }
            }

            // Xref rows use the same whole-array parse and go to their own insert-or-replace.
            if (typeResponse.equals("Item UM Xref")) {
                System.out.println("RESULT ARRAY FOR ITEM UM XREF" + result);
                if (result != null && result.length() > 0) {
                    Struct_ItemUMXref[] xrefArray = gson.fromJson(String.valueOf(result), Struct_ItemUMXref[].class);
                    if (xrefArray != null && xrefArray.length > 0) {
                        ArrayList<Struct_ItemUMXref> xrefList = new ArrayList<>(Arrays.asList(xrefArray));
                        MainDBHelper.insertOrReplaceItemUMXrefs(xrefList);
                    }
                }
            }

            // Dropdown rows map ValueID to the account id and Description to the company name. The
            // database is not touched when the reply is empty.
            if (typeResponse.equals("Vendor")) {
                System.out.println("RESULT ARRAY FOR VENDOR" + result);
                ArrayList<Struct_Vendor> vendorList = new ArrayList<>();
                if (result != null && result.length() > 0) {
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject obj = result.getJSONObject(i);
                        Struct_Vendor vendor = new Struct_Vendor();
                        // Both keys are required; a row without ValueID aborts the batch.
                        vendor.cAccountId = obj.getInt("ValueID");
                        vendor.company = obj.getString("Description");

                        vendorList.add(vendor);
                    }
                    MainDBHelper.insertVendors(vendorList);
                }
            }

            // Item vendor rows use the whole-array parse and an insert-or-replace.
            if (typeResponse.equals("Item Vendor")) {
                System.out.println("RESULT ARRAY FOR ITEM VENDOR" + result);
                if (result != null && result.length() > 0) {
                    Struct_ItemVendor[] vendorArray = gson.fromJson(String.valueOf(result), Struct_ItemVendor[].class);
                    if (vendorArray != null && vendorArray.length > 0) {
                        ArrayList<Struct_ItemVendor> vendorList = new ArrayList<>(Arrays.asList(vendorArray));
                        MainDBHelper.insertOrReplaceItemVendors(vendorList);
                    }
                }
            }

            // The four tracking modules map each row with Gson into their own type and save the
            // list even when it is empty.
            if (typeResponse.equals("Tracking Types")) {
                ArrayList<Struct_TagTracking_Type> values = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject obj = result.getJSONObject(i);
                    values.add(gson.fromJson(String.valueOf(obj), Struct_TagTracking_Type.class));
                }
                MainDBHelper.insertTrackingTypes(values);
            }

            // Tracking rows follow the same pattern as Tracking Types.
            if (typeResponse.equals("Tracking")) {
                ArrayList<Struct_TagTracking> values = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject obj = result.getJSONObject(i);
                    values.add(gson.fromJson(String.valueOf(obj), Struct_TagTracking.class));
                }
                MainDBHelper.insertTracking(values);
            }

            // Tracking Values rows also follow that pattern.
            if (typeResponse.equals("Tracking Values")) {
                ArrayList<Struct_TagTracking_Xref> values = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject obj = result.getJSONObject(i);
                    values.add(gson.fromJson(String.valueOf(obj), Struct_TagTracking_Xref.class));
                }
                MainDBHelper.insertTrackingXref(values);
            }

            // Tag Tracking Items rows follow it too.
            if (typeResponse.equals("Tag Tracking Items")) {
                ArrayList<Struct_TagTracking_Items> values = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject obj = result.getJSONObject(i);
                    values.add(gson.fromJson(String.valueOf(obj), Struct_TagTracking_Items.class));
                }
                MainDBHelper.insertTrackItems(values);
            }

            if (typeResponse.equals("Time Server")) {
                // Only the first row matters. An empty reply throws here, is caught below, and
                // leaves lastDateTimeServer unchanged.
                JSONObject item = result.getJSONObject(0);
                // A row without lDateTime resets the server time to the fallback date, which the
                // next saveLastSyncDate would then store.
                if (item.has("lDateTime"))
                    lastDateTimeServer = item.getString("lDateTime");
                else
                    lastDateTimeServer = "01/01/2010 00:00:00";
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("JSONException", "JSONException: " + e);
        }
    }

    /**
     * Formats a stock quantity stored as whole packs plus a fraction of a pack. The fraction is
     * turned into loose units, rounded, and shown as "N [uU]". Zero or negative stock prints "0".
     */
    public static String BVFormatStock(double stockQuantity, int cPackSize) {
        String quantity = String.valueOf(stockQuantity);

        // Negative stock also prints "0".
        if (stockQuantity <= 0) {//check if quantity is zero
            return "0";
        }

        //check if quantity is float or integer
        if (quantity.contains(".") && cPackSize > 1) {//decimal
            // Double.toString always contains a '.' for finite values (3.0 gives "3.0"), so in
            // practice cPackSize > 1 decides the branch. The fraction is the part after the whole
            // packs.
            double decimal = Double.parseDouble(quantity) % 1;
            // Example with a pack of 12: 2.5 gives 0.5 × 12 = 6 units and prints "2 [6U]". For
            // 2.99, 11.88 rounds to 12, a full pack.
            int intDecimal = (int) Math.round(decimal * cPackSize);
            String quantityRes;
            //validate units
            if (intDecimal == cPackSize || intDecimal == 0) {//if units match packSize size convert in integer
                // A fraction that rounds to a full pack or to nothing prints just whole packs:
                // 2.99 prints "3" and 2.01 (1.2 rounds to 1? no: 0.01 × 12 = 0.12, which rounds to
                // 0) prints "2".
                int quantityInteger = (int) Math.round(stockQuantity);
                quantityRes = decimalFormat.format(quantityInteger);
            } else {
                //convert decimal value in units
                int quantityInteger = (int) stockQuantity;
                // Casting to int drops the fraction, so 2.5 keeps 2 whole packs next to its unit
                // count.
                quantityRes = String.format(Locale.getDefault(), "%s [%dU]", decimalFormat.format(quantityInteger), intDecimal);
            }
            return quantityRes;
        } else {//integer
            // With a pack size of 1 or less the value prints plainly with up to four decimals.
            return decimalFormat.format(stockQuantity);
        }
    }

    public static void getSessionToken() {

        //GET COMMON TOKEN, COMMON URLENDPOINT
        Struct_Config tokenConfig = MainDBHelper.getSpecificConfig("commonToken");
        // Each of the three values is replaced only by a non-empty stored value. A missing row
        // leaves the static as it was.
        if (tokenConfig != null && tokenConfig.parameter != null && tokenConfig.parameter.length() > 0) {
            token = tokenConfig.parameter;
        }

        Struct_Config apiTokenConfig = MainDBHelper.getSpecificConfig("commonApiToken");
        if (apiTokenConfig != null && apiTokenConfig.parameter != null && apiTokenConfig.parameter.length() > 0) {
            ApiToken = apiTokenConfig.parameter;
        }

        Struct_Config commonEndPoint = MainDBHelper.getSpecificConfig("commonEndPoint");
        if (commonEndPoint != null && commonEndPoint.parameter != null && commonEndPoint.parameter.length() > 0) {
            baseUrlEndpoint = commonEndPoint.parameter;
            System.out.println("Base EndPoint  " + baseUrlEndpoint);
        }
    }

    /**
     * Turns a JSON value into 0 or 1. A Boolean gives 1 or 0. An Integer is returned as it is, so
     * 2 stays 2. A string gives 1 only for "true", case-insensitive after trimming, so "1" gives
     * 0. Any other type, such as Long, Double or JSONObject.NULL, gives 0.
     */
    public static int getBooleanInt(Object obj) {
        //boolean
        if (obj.getClass() == boolean.class || obj.getClass() == Boolean.class) {
            // Unboxing the Boolean gives the flag read here.
            boolean item = (boolean) obj;
            return item ? 1 : 0;
        }
        //int
        if (obj.getClass() == int.class || obj.getClass() == Integer.class) {
            // Integer values pass through unchanged, not clamped to 0 or 1.
            return (int) obj;
        }
        //string
        else if (obj.getClass() == String.class) {
            // Only the word true counts. Numeric strings such as "1" fall to 0.
            if (((String) obj).trim().toLowerCase().equals("true"))
                return 1;
            else
                return 0;
        }
        // Reached for every type not handled above.
        return 0;
    }

    //change font scale
    public void setFontScale(Context context, double scale, WindowManager windowManager) {
        // Changes the font scale on the context's resources and recomputes scaledDensity from the
        // real display density. Scale 1.15 on density 2.0 gives a scaledDensity of 2.3.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = (float) scale;

        //Get metrics:
        DisplayMetrics metrics = new DisplayMetrics();
        (windowManager).getDefaultDisplay().getMetrics(metrics);
        // scaledDensity is what text sizes in sp are multiplied by, so setting it here makes the
        // new scale apply along with the configuration.
        metrics.scaledDensity = configuration.fontScale * metrics.density;

        // Writes the new configuration and metrics into the resources of the given context.
        context.getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Builds both players on first use from the raw scan and alert sounds.
     */
    public void PlaySoundS(final Boolean success, Context context) {
        if (mpSuccess == null)
            mpSuccess = MediaPlayer.create(context, R.raw.scan);
        if (mpFailure == null)
            mpFailure = MediaPlayer.create(context, R.raw.alert);

        // success is a boxed Boolean and is unboxed here.
        if (success) {
            // A sound that is already playing is not restarted, so quick repeated scans play it
            // only once.
            if (mpSuccess.isPlaying())
                return;

            mpSuccess.start();

        } else {
            if (mpFailure.isPlaying())
                return;

            mpFailure.start();
        }
    }

    /**
     * Tries nine barcode patterns in a fixed order with find, which matches anywhere in the text,
     * and parses the first match by its index through getPropertiesUpcData. When nothing matches,
     * an empty UpcData is returned with no fields set. A 22-digit number cannot match formats 1, 2
     * or 4, which need at least 35, 27 and 31 characters, has no dot for format 3, and so lands on
     * format 5.
     */
    public UpcData isGS1B(String upcStr) {
        UpcData upcData = new UpcData();
        upcStr = upcStr.trim();
        ArrayList<String> regexList = new ArrayList<>();
        String regex;
        // Format 1: "01" plus a 14-digit GTIN, a "11" to "13" date field, then a "310" or "320"
        // weight field with its decimal digit and six digits, then at least one trailing digit.
        regex = "01(\\d{14})1([1-3])(\\d{6})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})";//format 1
        regexList.add(0, regex);

        // Format 2 is format 1 without the date field, so its weight field starts right after the
        // GTIN.
        regex = "01(\\d{14})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})";//format 2
        regexList.add(1, regex);

        // Format 3 has a dot after two digits and ends with a dash and three digits.
        regex = "(\\d{2})\\.(\\d{2})(\\d{8})(\\d{1,25})(\\d)-(\\d{3})";//format 3
        regexList.add(2, regex);

        // Format 4 starts with "00" and 18 digits, followed by the weight field.
        regex = "00(\\d{18})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})";//format 4
        regexList.add(3, regex);

        // Formats 5 and 7 are anchored and accept only exactly 22 or 24 digits.
        regex = "^[\\d]{22}$";//22 digits format 5
        regexList.add(4, regex);

        // Format 6 is anchored only at the end and includes three lowercase letters.
        regex = "(\\d{8})(\\d{6})(\\d{6})(\\d{9})([a-z]{3})(\\d{8})$";//format 6
        regexList.add(5, regex);

        // Format 7 is checked after format 6, and a 24-digit string cannot match format 6 because
        // it has no letters.
        regex = "^[\\d]{24}$";//24 digits format 7
        regexList.add(6, regex);

        // Format 8 is 13 digits, a dot and two digits, anywhere in the text.
        regex = "(\\d{13})\\.(\\d{2})";//format 8
        regexList.add(7, regex);

        // Format 9 mixes digits, slashes, two capital letters, a dash and a dot.
        regex = "(\\d{5})/(\\d)([A-Z]{2})-(\\d{5})/(\\d{2})\\.(\\d{2})";//format 9
        regexList.add(8, regex);

        int index;
        // The first pattern that matches wins, so the order of the list is part of how codes are
        // read.
        for (index = 0; index < regexList.size(); index++) {
            Pattern pattern = Pattern.compile(regexList.get(index));
            Matcher matcher = pattern.matcher(upcStr);
            // find does not require a full match, so extra text around an unanchored format still
            // counts as that format.
            boolean matchFound = matcher.find();
            if (matchFound) {
                System.out.printf("MATCH FORMAT WITH INDEX %d\n", index);
                upcData = getPropertiesUpcData(index, upcStr);
                System.out.printf("RESULT UPC DATA %s\n", upcData.toString());
                break;
            }
        }
        return upcData;
    }

    /**
     * Takes the GTIN and weight from fixed offsets for the matched format. Offsets count from the
     * start of the whole scanned text, so they line up only when the match starts at position 0.
     * Any parse error is caught, and the finally block still stores whatever GTIN and pounds were
     * set before it.
     */
    private UpcData getPropertiesUpcData(int index, String upcStr) {
        UpcData upcData = new UpcData();

        upcData.setBarcodeOrigin(upcStr);
        double pounds = 0.0;
        String gtin = "";
        //set getters methods
        try {
            // Formats 1 to 9 are cases 0 to 8, the index of the pattern that matched.
            switch (index) {
                case 0: {
                    // Skips the leading "01" and takes the 14-digit GTIN.
                    gtin = upcStr.substring(2, 16);
                    // The weight field starts at 24: 2 characters for "01", 14 for the GTIN, and 8
                    // for the date field ("1", its digit, and six digits).
                    pounds = getWeightGS1(upcStr, 24);
                    break;
                }
                case 1: {
                    gtin = upcStr.substring(2, 16);
                    // Without the date field the weight field starts right after the GTIN, at 16.
                    pounds = getWeightGS1(upcStr, 16);
                    break;
                }
                case 2: {
                    // Takes the text from one character before the dash to the end, so "…5-123"
                    // gives "5-123". The weight is the digits before the first dot plus two
                    // decimals.
                    gtin = upcStr.substring(upcStr.indexOf("-") - 1);
                    if (upcStr.contains(".")) {
                        int indexDot = upcStr.indexOf(".");
                        int intPart = Integer.parseInt(upcStr.substring(0, indexDot));
                        String pound = upcStr.substring(indexDot + 1, indexDot + 3);
                        double decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", pound));
                        pounds = intPart + decimalPart;
                    }
                    break;
                }
                case 3: {
                    gtin = upcStr.substring(2, 20);
                    // Format 4's weight field starts at 20, after "00" and the 18-digit code.
                    pounds = getWeightGS1(upcStr, 20);
                    break;
                }
                case 4: {
                    // 22-digit codes: the GTIN is characters 4 to 8, and the weight is characters
                    // 12–13 as the whole part plus 14–15 as hundredths.
                    gtin = upcStr.substring(4, 9);
                    // For example, "0375" at characters 12 to 15 gives 3 + 0.75 = 3.75 pounds.
                    int intPart = Integer.parseInt(upcStr.substring(12, 14));
                    double decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", upcStr.substring(14, 16)));
                    pounds = intPart + decimalPart;
                    break;
                }
                case 5: {
                    // Format 6 takes the first 8 characters as the GTIN.
                    gtin = upcStr.substring(0, 8);
                    //variables
                    int intPart;
                    double decimalPart;
                    //get value in kilograms
                    intPart = Integer.parseInt(upcStr.substring(15, 18));
                    // The weight comes from characters 15–17 and 18–19, read as kilograms.
                    decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", upcStr.substring(18, 20)));
                    // Multiplying by 2.20462 converts kilograms to pounds, the unit pounds holds
                    // in every case.
                    pounds = (intPart + decimalPart) * 2.20462;
                    break;
                }
                case 6: {
                    // 24-digit codes: the GTIN is characters 20 to 23, and the weight is the first
                    // three digits plus the next two as hundredths.
                    gtin = upcStr.substring(20, 24);
                    //variables
                    int intPart;
                    double decimalPart;
                    // The weight here is read directly as pounds, with no conversion.
                    intPart = Integer.parseInt(upcStr.substring(0, 3));
                    decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", upcStr.substring(3, 5)));
                    pounds = intPart + decimalPart;
                    break;
                }
                case 7: {
                    // Format 8: the GTIN is characters 6 to 10.
                    gtin = upcStr.substring(6, 11);
                    if (upcStr.contains(".")) {
                        int indexDot = upcStr.indexOf(".");
                        // The whole pounds are characters 11 and 12, up to the dot, and the two
                        // digits after the dot are hundredths: "…12.45" gives 12.45.
                        int intPart = Integer.parseInt(upcStr.substring(11, indexDot));
                        String pound = upcStr.substring(indexDot + 1, indexDot + 3);
                        double decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", pound));
                        pounds = intPart + decimalPart;
                    }
                    break;
                }
                case 8: {
                    // Format 9: the GTIN is the first five digits.
                    gtin = upcStr.substring(0, 5);
                    if (upcStr.contains(".")) {
                        int indexDot = upcStr.indexOf(".");
                        // In this layout the two digits before the dot sit at 16 and 17, so the
                        // slice from 16 to the dot reads exactly them.
                        int intPart = Integer.parseInt(upcStr.substring(16, indexDot));
                        String pound = upcStr.substring(indexDot + 1, indexDot + 3);
                        double decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", pound));
                        pounds = intPart + decimalPart;
                    }
                    break;
                }
                default: {
                    System.out.println("NOT FOUND MATCH FORMAT");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error getting data GS1-128: " + e.getMessage());
        } finally {
            upcData.setGTIN(gtin);
            upcData.setPounds(pounds);
        }

        return upcData;
    }

    /**
     * Reads a GS1 weight field at the given position: a three-digit code, one digit for the number
     * of decimals, then six digits. Code 310 is read as kilograms and converted to pounds; 320 is
     * already pounds. Any other code gives 0.0.
     */
    private double getWeightGS1(String upcStr, int position) {
        double result = 0.0;
        // A non-digit or too-short text at this position throws, and the caller's catch deals with
        // it.
        int code = Integer.parseInt(upcStr.substring(position, position + 3));
        // Other codes give 0.0, not an error.
        if (code == 320 || code == 310) {
            // The decimal digit says how many of the six digits come after the point.
            int numberDigits = Integer.parseInt(upcStr.substring(position + 3, position + 4));
            //variables
            int intPart;
            double decimalPart;
            // Example: "3102001250" gives code 310, 2 decimals, whole part "0012" = 12 and
            // fraction "0.50", so 12.5 kg × 2.20462 = 27.55775 lb. With 0 decimals the fraction
            // text is "0.", which parses to 0.0.
            intPart = Integer.parseInt(upcStr.substring(position + 4, position + 10).substring(0, 6 - numberDigits));
            decimalPart = Double.parseDouble(String.format(Locale.getDefault(), "0.%s", upcStr.substring(position + 4, position + 10).substring(6 - numberDigits)));
            //validate code
            if (code == 310)
                result = (intPart + decimalPart) * 2.20462;//convert in pounds
            else
                result = intPart + decimalPart;
        }
        return result;
    }

    /**
     * Maps status codes 1 to 5 to indicator drawables. Any other code returns null, so callers
     * must allow for no image.
     */
    public static Drawable getDrawableStatus(int status, Resources resources) {
        Drawable resImage = null;
        switch (status) {
            case 1:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_new, null);
                break;
            case 2:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_incomplete, null);
                break;
            case 3:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_pending, null);
                break;
            case 4:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_complete, null);
                break;
            case 5:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_commited, null);
                break;
        }
        return resImage;
    }

    /**
     * Uses a different numbering from getDrawableStatus: 10 is new, 4 is incomplete and 5 is
     * complete. 4 and 5 therefore show different images here than in the status method above.
     */
    public static Drawable getDrawableProcessStatus(int status, Resources resources) {
        Drawable resImage = null;
        switch (status) {
            case 10:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_new, null);
                break;
            case 4:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_incomplete, null);
                break;
            case 5:
                resImage = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_complete, null);
                break;
        }
        return resImage;
    }

    /**
     * Unknown codes keep the "new" color set before the switch, so the result is never left unset.
     */
    public static int getColorStatus(int status, Resources resources) {
        int res = resources.getColor(R.color.indicator_status_new);
        switch (status) {
            case 1:
                res = resources.getColor(R.color.indicator_status_new);
                break;
            case 2:
                res = resources.getColor(R.color.mainRedNortevik);
                break;
            case 3:
                res = resources.getColor(R.color.indicator_status_started);
                break;
            case 4:
                res = resources.getColor(R.color.mainGreenDarkNortevik);
                break;
            case 5:
                res = resources.getColor(R.color.indicator_status_commited);
                break;
        }
        return res;
    }

    /**
     * Builds the printed ticket header from stored company rows. The name defaults to the
     * localized configureHeader text and the other lines default to "". The address is split into
     * street, city and phone lines only when it contains a comma, "Tel:" and "Fax:", each after
     * the first character.
     */
    public static Struct_Company getCompanyHeader(Context context) {
        int indexComma;
        int indexTel;
        int indexFax;
        Struct_Config configNameCompany = MainDBHelper.getSpecificConfig("CompanyName");
        Struct_Config configAddressCompany = MainDBHelper.getSpecificConfig("CompanyAddress");
        String address;
        // Address, city and phone start as "" and stay empty when the address does not have the
        // expected shape.
        Struct_Company company = new Struct_Company(context.getString(R.string.configureHeader), "", "", "", "");
        Struct_Config configSloganCompany = MainDBHelper.getSpecificConfig("CompanySlogan");

        if (configNameCompany != null && configNameCompany.parameter != null) {
            company.companyName = configNameCompany.parameter;
        }

        if (configAddressCompany != null && configAddressCompany.parameter != null) {
            address = configAddressCompany.parameter;
            indexComma = address.indexOf(",");
            indexTel = address.indexOf("Tel:");
            indexFax = address.indexOf("Fax:");
            //check format
            if (indexComma > 0 && indexTel > 0 && indexFax > 0) {
                // The slicing assumes the comma comes before "Tel:" and "Tel:" before "Fax:". For
                // "A, B Tel:1 Fax:2" the lines are "A", "B " and "TEL:1 ", and the fax part is
                // dropped.
                company.lineAddress = address.substring(0, indexComma).toUpperCase();
                // indexComma + 2 skips the comma and one following space.
                company.lineCity = address.substring(indexComma + 2, indexTel).toUpperCase();
                company.linePhone = address.substring(indexTel, indexFax).toUpperCase();
            }
        }

        if (configSloganCompany != null && configSloganCompany.parameter != null) {
            company.slogan = configSloganCompany.parameter;
        }
        //display company header on ticket
        return company;
    }

    /**
     * Builds, but does not show, a two-button dialog with a transparent window and rounded card.
     * The type picks the tint and icon: "ERROR" keeps red, "INFO" is blue, "SUCCESS" is green, and
     * anything else uses the warning color. All three controls only dismiss the dialog.
     */
    public static Dialog renderNewDialogPositiveNegative(Context context, String title, String message, String optionalMessage, String typeDialog) {

        int colorRes = R.color.mainRedNortevik;
        int resIcon = R.drawable.icon_error;
        // create new dialog
        Dialog dialog = new Dialog(context, R.style.PauseDialog);

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ModalYesNoBinding bindingAlert = ModalYesNoBinding.inflate(inflater, null, false);

        // set transparent background
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // set the corners of the layout to appear rounded
        bindingAlert.cardMessage.setClipToOutline(true);

        bindingAlert.messagePrimaryDialog.setText(message);

        bindingAlert.messageSecondaryDialog.setText(optionalMessage);
        // The second message is hidden (GONE) when null or empty, so it leaves no blank space.
        bindingAlert.messageSecondaryDialog.setVisibility(optionalMessage == null || optionalMessage.isEmpty() ? View.GONE : View.VISIBLE);

        // The back icon, cancel and yes all dismiss; no result is reported from here.
        bindingAlert.iconBack.setOnClickListener(v -> dialog.dismiss());
        bindingAlert.btnCancel.setOnClickListener(v -> dialog.dismiss());
        bindingAlert.btnYes.setOnClickListener(v -> dialog.dismiss());
        // set dialog to not cancelable on touch outside
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside does not close it, but setCancelable is left alone, so the back key
        // still can.
        dialog.setContentView(bindingAlert.getRoot());

        // String switch: a null typeDialog would throw here.
        switch (typeDialog) {
            case "ERROR":
                break;
            case "INFO":
                colorRes = R.color.mainBlueNortevik;
                resIcon = R.drawable.icon_info_fit;
                break;
            case "SUCCESS":
                colorRes = R.color.mainGreenDarkNortevik;
                resIcon = R.drawable.icon_check_circle;
                break;
            default:
                colorRes = R.color.colorWarning;
                resIcon = R.drawable.icon_warning;
                break;
        }
        bindingAlert.titleDialog.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorRes)));
        bindingAlert.iconMessage.setImageResource(resIcon);
        bindingAlert.btnYes.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorRes)));
        return dialog;
    }

    /**
     * Builds, but does not show, a single-button dialog with the same type-based tint and icon as
     * the two-button version, except that "SUCCESS" uses a different check icon. Unlike that
     * version it shows the title text and can be closed by touching outside.
     */
    public static Dialog renderNewDialogOk(Context context, String title, String message, String optionalMessage, String typeDialog) {

        int colorRes = R.color.mainRedNortevik;
        int resIcon = R.drawable.icon_error;
        // create new dialog
        Dialog dialog = new Dialog(context, R.style.PauseDialog);

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ModalOkBinding bindingAlert = ModalOkBinding.inflate(inflater, null, false);

        // set transparent background
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindingAlert.titleDialog.setText(title);

        bindingAlert.messagePrimaryDialog.setText(message);
        // An empty main message is hidden too, so callers can show only the title and detail.
        bindingAlert.messagePrimaryDialog.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);

        bindingAlert.messageSecondaryDialog.setText(optionalMessage);
        bindingAlert.messageSecondaryDialog.setVisibility(optionalMessage == null || optionalMessage.isEmpty() ? View.GONE : View.VISIBLE);

        bindingAlert.btnOk.setOnClickListener(v -> dialog.dismiss());
        // dialog can be dismissed by touching outside
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(bindingAlert.getRoot());

        // "ERROR" keeps the red color and error icon set at the top.
        switch (typeDialog) {
            case "ERROR":
                break;
            case "INFO":
                colorRes = R.color.mainBlueNortevik;
                resIcon = R.drawable.icon_info_fit;
                break;
            case "SUCCESS":
                colorRes = R.color.mainGreenDarkNortevik;
                resIcon = R.drawable.icon_success_check;
                break;
            default:
                colorRes = R.color.colorWarning;
                resIcon = R.drawable.icon_warning;
                break;
        }
        bindingAlert.titleDialog.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorRes)));
        bindingAlert.iconMessage.setImageResource(resIcon);
        return dialog;
    }

    /**
     * Shows a Material date picker with today selected and writes the chosen date into the field
     * as MM-dd-yyyy, clearing any error on it.
     */
    public void datePickerMaterial(EditText editText, Context contextCallback, FragmentManager fragmentManager) {
// Build the date picker with today's date in UTC selected
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker()
                .setTheme(R.style.AppThemeCalendar)
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setNegativeButtonText(contextCallback.getString(R.string.cancel))
                .setPositiveButtonText(contextCallback.getString(R.string.ok));

// Show the date picker dialog
        MaterialDatePicker<Long> picker = builder.build();
        // The listener is added after show, which still works because the OK click can only come
        // later.
        picker.show(fragmentManager, picker.toString());

// Set up a listener for the date picker's positive (OK) button
        picker.addOnPositiveButtonClickListener(selection -> {
            // Convert the selected date to a Calendar object in UTC
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The picker reports the chosen day as UTC midnight, so a UTC calendar keeps the same
            // calendar day instead of shifting it back a day in zones behind UTC.
            calendar.setTimeInMillis(selection);
            String pattern = "MM-dd-yyyy";
            String date = DateConvert.calendarToDate(contextCallback, calendar, pattern);
            // Set the selected date on the editText object
            editText.setText(date);
            // Clears any validation error left on the field.
            editText.setError(null, null);
        });
    }

    /**
     * Blocks repeat taps for 200 ms. The no-argument Handler uses the calling thread's looper, so
     * this must be called on a thread that has one, such as the main thread.
     */
    public static void disableView(View view) {
        // disable the view
        view.setEnabled(false);
        // re-enable the view after 200 milliseconds
        new Handler().postDelayed(() -> view.setEnabled(true), 200);
    }

    /**
     * GONE removes the view from layout, not just from sight.
     */
    public static void makeVisible(View input, boolean validation) {
        if (validation) {
            input.setVisibility(View.VISIBLE);
        } else {
            input.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the stored language and font size to the activity. First-run defaults "en" and
     * "Medium" are written to the database so the next read finds them. A stored size name other
     * than the three known ones leaves the scale at 0.
     */
    public static void setAppLocaleCurrent(Activity activity) {
        // GET CONFIGURACION LANGUAGE
        Struct_Config currentLanguage = MainDBHelper.getSpecificConfig("languageConfig");
        // A row whose value is null counts as missing and is overwritten with the default.
        if (currentLanguage == null || currentLanguage.getValue() == null) {
            currentLanguage = new Struct_Config();
            currentLanguage.name = "languageConfig";
            currentLanguage.parameter = "en";
            MainDBHelper.insertOrUpdateSpecificConfig(currentLanguage);
        }
        // Sets the static language before the locale is applied.
        language = currentLanguage.getValue();
        LanguageHelper.setAppLocale(language, activity);
        //get font size
        Struct_Config currentFontSize = MainDBHelper.getSpecificConfig("fontSizeConfig");
        if (currentFontSize == null || currentFontSize.getValue() == null) {
            currentFontSize = new Struct_Config();
            currentFontSize.name = "fontSizeConfig";
            currentFontSize.parameter = "Medium";
            MainDBHelper.insertOrUpdateSpecificConfig(currentFontSize);
        }

        // Sets the static fontSize. The float declared next is a local with the same name, which
        // is why the switch names AppMgr.fontSize explicitly.
        fontSize = currentFontSize.getValue();
        //SET FONT SIZE
        float fontSize = 0;
        // Maps the name to the scale constants from Common. Case and spelling must match exactly.
        switch (AppMgr.fontSize) {
            case "Small":
                fontSize = FONT_SIZE_SMALL;
                break;
            case "Medium":
                fontSize = FONT_SIZE_MEDIUM;
                break;
            case "Large":
                fontSize = FONT_SIZE_LARGE;
                break;
        }
        //set font size scale factor
        CommAppMgr().setFontScale(activity, fontSize, activity.getWindowManager());
    }

    /**
     * Loads the scanner type and scan mode into the singleton. A missing scanner row falls back to
     * zebraScanner without saving it, while a missing mode row is saved as Option1D. The scanner
     * profile is set up only for that scanner type.
     */
    public static void setScannerCurrent(Activity activity) {
        Struct_Config scannerConfig = AppMgr.MainDBHelper.getSpecificConfig("currentScanner");
        // The stored value must be an integer string; anything else makes parseInt throw.
        if (scannerConfig != null && scannerConfig.parameter != null)
            CommAppMgr().CurrentScanner = Integer.parseInt(scannerConfig.parameter);
        else
            CommAppMgr().CurrentScanner = zebraScanner;
        //setup scanning types
        Struct_Config scanningMode = AppMgr.MainDBHelper.getSpecificConfig("ZebraScannerMode");
        // Any stored mode row is taken as it is, even a null value.
        if (scanningMode != null)
            AppMgr.CommAppMgr().ZebraScannerMode = scanningMode.getValue();
        else {
            // The default mode is saved so later reads find a row.
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerMode", Option1D, 1));
            AppMgr.CommAppMgr().ZebraScannerMode = Option1D;
        }
        //setup zebra scanner broadcast & profile
        if (CommAppMgr().CurrentScanner == zebraScanner) {
            // Only this scanner type gets a broadcast profile set up here. bluetoothHID scanners
            // get none.
            BarcodeBroadcast barcodeBroadcast = new BarcodeBroadcast();
            barcodeBroadcast.setupScannerProfile(activity);
        }
    }

    /**
     * Saves the chosen printer as five config rows, which getDataPrinter reads back. The port is
     * stored as text.
     */
    public static void saveDataPrinter(Struct_Device printerSelected) {
        ArrayList<Struct_Config> dataPrinter = new ArrayList<>();
        dataPrinter.add(new Struct_Config("ModelDevicePrint", printerSelected.model));
        dataPrinter.add(new Struct_Config("TypeConnectionDevicePrint", printerSelected.typeConnection));
        dataPrinter.add(new Struct_Config("MACAddressDevicePrint", printerSelected.bluetoothAddress));
        dataPrinter.add(new Struct_Config("IPAddressDevicePrint", printerSelected.ipWifiAddress));
        // String.valueOf turns the numeric port into text for the config row.
        dataPrinter.add(new Struct_Config("portDevicePrint", String.valueOf(printerSelected.portNumber)));
        MainDBHelper.insertOrUpdateConfig(dataPrinter);
    }

    /**
     * Finds the stored model among the known printers, falling back to the entry at index 1 when
     * none matches. Each connection field is then overwritten from its stored row when that row
     * exists, so a saved address or port wins over the list's default.
     */
    public static Struct_Device getDataPrinter() {
        // GET CONFIGURACION PRINTER
        Struct_Device printerSelected = new Struct_Device();

        // With no stored model, "" is compared against the list.
        Struct_Config currentModelPrinter = MainDBHelper.getSpecificConfig("ModelDevicePrint");
        String printerModelSelected = "";
        if (currentModelPrinter != null && currentModelPrinter.parameter != null)
            printerModelSelected = currentModelPrinter.parameter;

        // validate last printer used
        ArrayList<Struct_Device> listPrinters = Utils.getPrinters();
        // isValid records whether the stored model was found; the fallback below uses it.
        boolean isValid = false;
        //find type printer
        for (Struct_Device device : listPrinters) {
            // Case-sensitive exact comparison. The first match is used, and it is the shared list
            // entry itself, not a copy.
            if (device.model.equals(printerModelSelected)) {
                printerSelected = device;
                isValid = true;
                break;
            }
        }

        // Index 1 is the second printer in the list, not the first.
        if (!isValid)
            printerSelected = listPrinters.get(1);

        //reasign type connection
        Struct_Config currentTypeConnection = MainDBHelper.getSpecificConfig("TypeConnectionDevicePrint");
        // A stored row replaces the list's value even when its parameter is null.
        if (currentTypeConnection != null)
            printerSelected.typeConnection = currentTypeConnection.parameter;
        //reasign bluetooth address
        Struct_Config currentMACAddress = MainDBHelper.getSpecificConfig("MACAddressDevicePrint");
        if (currentMACAddress != null)
            printerSelected.bluetoothAddress = currentMACAddress.parameter;
        //reasign ip address
        Struct_Config currentIPAddress = MainDBHelper.getSpecificConfig("IPAddressDevicePrint");
        if (currentIPAddress != null)
            printerSelected.ipWifiAddress = currentIPAddress.getValue();
        //reasign port number
        Struct_Config currentPortNumber = MainDBHelper.getSpecificConfig("portDevicePrint");
        // The stored port must be an integer string for parseInt.
        if (currentPortNumber != null)
            printerSelected.portNumber = Integer.parseInt(currentPortNumber.getValue());

        return printerSelected;
    }

    /**
     * Disables the button and spins a progress icon in it. An icon that is already animatable is
     * reused, so repeated calls do not stack icons. Nothing here restores the button.
     */
    public static void setButtonLoading(MaterialButton button) {
        // disable the button
        button.setEnabled(false);

        // check if button already has a progress drawable
        Drawable icon = button.getIcon();
        // Only a non-animatable icon, or none, is replaced.
        if (!(icon instanceof Animatable)) {
            // if not, set a new progress drawable
            icon = getProgressBarDrawable(button.getContext());
            button.setIcon(icon);
        }
        // start the progress drawable animation
        ((Animatable) icon).start();
    }

    /**
     * Gets the platform's small indeterminate progress drawable through theme attributes, not
     * through a fixed resource id.
     */
    private static Drawable getProgressBarDrawable(Context context) {
        // get the system's small progress bar style
        TypedValue typedValue = new TypedValue();
        // With resolveRefs false, typedValue.data holds the style resource itself, which the next
        // call reads attributes from.
        context.getTheme().resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false);

        // get the drawable for the progress bar
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.indeterminateDrawable});
        // Reads the indeterminateDrawable attribute of that style.
        Drawable progressBarDrawable = typedArray.getDrawable(0);
        // The TypedArray is recycled after reading, as the platform requires.
        typedArray.recycle();

        // return the progress bar drawable
        return progressBarDrawable;
    }

    //method to check element touched
    public static void setDispatchTouchEvent(MotionEvent ev, Activity activity) {
        // Only the first touch (ACTION_DOWN) is checked, so drags and lifts do not clear focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // With a Bluetooth HID scanner the soft keyboard logic is skipped entirely, so focus
            // stays in the field that receives scans.
            if (AppMgr.CommAppMgr().CurrentScanner == bluetoothHID)
                return;//scanner equipment

            View currentFocus = activity.getCurrentFocus();
            // Acts only when an EditText has focus; other focused views are left alone.
            if (currentFocus instanceof EditText) {

                Rect outRect = new Rect();
                currentFocus.getGlobalVisibleRect(outRect);

                // Set to true when the touch lands on any touchable EditText on the screen, so
                // moving between fields keeps the keyboard open.
                boolean touchSomeEditText = false;
                // Scans every touchable view under the root, checking only EditTexts.
                for (View et : currentFocus.getRootView().getTouchables()) {
                    if (!(et instanceof EditText))
                        continue;
                    Rect outRectT = new Rect();
                    et.getGlobalVisibleRect(outRectT);
                    if (outRectT.contains((int) ev.getX(), (int) ev.getY())) {
                        touchSomeEditText = true;
                        break;
                    }
                }

                // Only a touch outside the focused field and outside all other fields clears focus
                // and hides the keyboard.
                if (!touchSomeEditText && !outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    currentFocus.clearFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden with the focused field's window token, taken after
                    // focus was cleared.
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
    }
}
