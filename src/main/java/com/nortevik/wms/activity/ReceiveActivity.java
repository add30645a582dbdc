/*
 * Drives the warehouse receiving screen: it asks the server for active vendors and their purchase
 * orders, lists the vendors, and opens a ReceiveDetailFragment with the item lines of a chosen
 * vendor or order. getDataReceive fills vendors and poAll once the server answers, and
 * renderVendors hands them to a VendorAdapter; showDetail then fills the vendor panel and its
 * purchase-order list. Barcodes from the Zebra reader, its broadcast receiver, the camera view or
 * a submitted search all end in searchBarcode, which opens a matching order first and otherwise
 * selects a matching vendor. getPOItemsDetail loads the lines of one order, or of the whole vendor
 * when no order is given, and loadReceiveDetail pauses scanning until the fragment posts a
 * "receive" result. isScanActive records whether the user wants scanning on, while setScanActive
 * only opens or closes the hardware.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receive.VendorAdapter;
import com.nortevik.wms.adapter.receive.VendorPurchaseOrderAdapter;
import com.nortevik.wms.databinding.ActivityReceiveBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three scanner callback interfaces so every barcode source can deliver its text here;
 * each callback forwards to actionReadBarcode.
 */
public class ReceiveActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    ActivityReceiveBinding binding;

    LinearLayoutManager linearLayoutManager;
    /**
     * Built anew in renderVendors; searchBarcode reads its items and current row, and both the
     * search box and the open-PO switch filter it. It is null until the vendor request succeeds,
     * which is why callers check it.
     */
    VendorAdapter vendorAdapter;
    /**
     * Replaced on each showDetail call for a vendor that has orders, built over that vendor's
     * purchaseOrders list.
     */
    public VendorPurchaseOrderAdapter vendorPurchaseOrderAdapter;

    /**
     * After a successful load vendors and structVendors point at the same list, because
     * getDataReceive assigns one to the other; each vendor carries its matched orders in
     * purchaseOrders.
     */
    ArrayList<Struct_Vendor> vendors = new ArrayList<>(), structVendors;
    /**
     * Every order from the server's Table1, whether or not a vendor matched it; searchBarcode
     * scans this list by id and reference number.
     */
    ArrayList<Struct_PurchaseOrder> poAll = new ArrayList<>();

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    ReceiveDetailFragment detail;
    /**
     * Vendor used by the start-receive button and by the no-order path of the pallet confirmation;
     * showDetail and searchBarcode replace it.
     */
    Struct_Vendor currentVendor = new Struct_Vendor();
    /**
     * Last text entered in the pallet dialog, kept untrimmed and handed to every later detail
     * fragment until the dialog sets it again.
     */
    String palletCode = "";
    EditText temporaryPalletEdt;
    /**
     * True while the pallet field of the open dialog has focus; the OK button resets it.
     */
    boolean isEditingPallet = false;
    public boolean permissionShowCost = false;
    public boolean WMSReceiveAddVendorProducts = true;
    /**
     * The scanning state the user chose; setScanActive can close the hardware without changing
     * this flag, so the state can be restored later.
     */
    boolean isScanActive = false;

    /**
     * Applies the saved locale before inflating so strings load in it, shows the loading overlay,
     * then starts the vendor request and the scanner; the overlay stays until renderVendors or an
     * error hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        structVendors = new ArrayList<>();

        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));

        linearLayoutManager = new LinearLayoutManager(this);
        getDataReceive();
        setupScanner();

        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Cost");
        // Cost is shown only when the permission text contains W and no D; for example "RW" gives
        // true and "RWD" gives false.
        permissionShowCost = !permission.contains("D") && permission.contains("W");

        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WMSReceiveAddVendorProducts");
        // The setting stays true when the config row is absent; when present, only the exact text
        // "true" keeps it on.
        if (config != null) {
            WMSReceiveAddVendorProducts = config.getValue().equals("true");
        }
        // The pallet dialog refuses an empty code only when PalletRequired says so.
        Struct_Config palletRequired = AppMgr.MainDBHelper.getSpecificConfig("PalletRequired");
        // Written to the shared AppMgr flag, so an absent row leaves whatever value it already
        // held.
        if (palletRequired != null) {
            AppMgr.isPalletRequired = palletRequired.getValue().equals("true");
        }

        // Leaves through actionBack, which first closes an open vendor panel before finishing the
        // activity.
        binding.closeReceive.setOnClickListener(view -> {
            actionBack();
        });

        // The two tab buttons swap the visible panels and mirror each other's colours; showDetail
        // triggers them with performClick to pick the starting tab.
        binding.btnInfo.setOnClickListener(view -> {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.poLayout.setVisibility(View.GONE);

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));
            binding.btnOpenPO.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnOpenPO.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });

        binding.btnOpenPO.setOnClickListener(view -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.poLayout.setVisibility(View.VISIBLE);

            binding.btnOpenPO.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnOpenPO.setTextColor(getResources().getColor(R.color.white));
            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });

        binding.searchReceive.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query is treated like a scanned barcode, so typing an order id,
                // reference number or account id opens it.
                actionReadBarcode(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing filters the vendor list instead; before the vendor request returns there
                // is no adapter and the text is ignored.
                if (vendorAdapter != null) {
                    vendorAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // The button is only wired and shown when the setting is on; it loads items for
        // currentVendor with no order, which sends cPoId 0.
        if (WMSReceiveAddVendorProducts) {
            binding.btnStartReceive.setOnClickListener(view -> {
                getPOItemsDetail(currentVendor.cAccountId, null);
            });

            binding.btnStartReceive.setVisibility(View.VISIBLE);
        }else binding.btnStartReceive.setVisibility(View.GONE);

        binding.scanIconReceive.setOnClickListener(view -> {
            changeStateScan();
        });

        // Checking the switch limits the list to vendors with open orders and switches its colours
        // between blue on a transparent background and white on blue.
        binding.filterOpenPO.setOnCheckedChangeListener((compoundButton, optionOpenPO) -> {
            filterVendorByOpenPO(optionOpenPO);

            binding.filterOpenPO.setTextColor(ResourcesCompat.getColor(getResources(),
                    optionOpenPO ? R.color.white : R.color.mainBlueNortevik,null));
            binding.filterOpenPO.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(),
                    optionOpenPO ? R.color.white : R.color.mainBlueNortevik,null)));
            binding.filterOpenPO.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(),
                    optionOpenPO ? R.color.mainBlueNortevik : R.color.transparent,null)));
            binding.filterOpenPO.setButtonIconTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(),
                    optionOpenPO ? R.color.mainBlueNortevik : R.color.white,null)));
        });
    }

    /**
     * The camera view only reports scans to a registered handler, so it is set again each time the
     * screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
        }
    }

    /**
     * Back from the detail panel only hides the panel; back from the vendor list closes the
     * activity.
     */
    private void actionBack(){
        if (binding.detailReceive.getVisibility() == View.VISIBLE){
            binding.detailReceive.setVisibility(View.GONE);
        }
        else finish();
    }

    /**
     * Closes whichever scanner is configured so the Zebra receiver and the camera are not held
     * after the screen goes; other scanner types need nothing.
     */
    @Override
    protected void onDestroy() {
        // Scanner types: 2 = Zebra scanner, 4 = camera scanner
        switch (AppMgr.CommAppMgr().CurrentScanner){
            case Common.zebraScanner:
                closeZebraScanner();
                break;
            case Common.cameraScanner:
                setScannerView(false);
                break;
        }
        super.onDestroy();
    }

    /**
     * Left empty so the system back key does nothing; leaving goes through the close button and
     * actionBack.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    /**
     * A count of 12 shows as "12 Vendors".
     */
    public void updateCountItems(int count){
        binding.tvCountItems.setText(String.format(Locale.getDefault(), "%d Vendors", count));
    }

    /**
     * Sets the adapter's open-PO flag, then clears the search text and refilters with an empty
     * query so the whole list is rebuilt under the new flag.
     */
    private void filterVendorByOpenPO(boolean openPO){
        if (vendorAdapter != null){
            vendorAdapter.showOnlyOpenPo = openPO;
            binding.searchReceive.setQuery("", false);
            vendorAdapter.getFilter().filter("");
        }
    }

    /**
     * Fills the vendor panel, hiding each line whose value is null or empty through
     * showDetailLine.
     */
    public void showDetail(Struct_Vendor vendor){
        currentVendor = vendor;

        showDetailLine(binding.cAccountId, String.valueOf(vendor.cAccountId));
        showDetailLine(binding.company, vendor.company);
        showDetailLine(binding.email, String.format(Locale.getDefault(), getString(R.string.email), vendor.email));
        showDetailLine(binding.phone, String.format(Locale.getDefault(), getString(R.string.phone), vendor.Phone));
        showDetailLine(binding.contact, String.valueOf(vendor.contact));
        showDetailLine(binding.lastPODate, vendor.lastPODate);
        showDetailLine(binding.nextPODate, vendor.expectedDate);

        // String.valueOf and concatenation turn null parts into the text "null", and the
        // separators keep the result non-empty, so the address line is always shown.
        String address = String.valueOf(vendor.addressLine).concat(", " + vendor.city)
                .concat(", " + vendor.stateCode)
                .concat(" " + vendor.zipCode);
        showDetailLine(binding.addressReceive, address);

        binding.detailReceive.setVisibility(View.VISIBLE);

        // A vendor with orders opens on the PO tab with a fresh adapter; one without goes to the
        // info tab and the tab bar is hidden. purchaseOrders must not be null here.
        if (vendor.purchaseOrders.size() > 0){
            binding.btnOpenPO.performClick();
            binding.recyclerPO.setLayoutManager(new LinearLayoutManager(this));
            vendorPurchaseOrderAdapter = new VendorPurchaseOrderAdapter(vendor.purchaseOrders, this);
            binding.recyclerPO.setAdapter(vendorPurchaseOrderAdapter);
            binding.infoReceiveTab.setVisibility(View.VISIBLE);
        }else {
            binding.btnInfo.performClick();
            binding.infoReceiveTab.setVisibility(View.GONE);
        }
    }

    public void hideDetail(){
        binding.detailReceive.setVisibility(View.GONE);
    }

    /**
     * Sends one filter, active = 1, with the session token to the app_wms_get_vendors source; the
     * answer is handled in the callback, not when this method returns.
     */
    public void getDataReceive(){
        ArrayList<Struct_PurchaseOrder> pos = new ArrayList<>();

        JSONObject objectJSON = new JSONObject();

        // Names and values are paired by index, so both arrays must keep the same length.
        String filterNames[] = {"active"};
        String filterValues[] = {"1"};

        try {
            JSONArray filterElements = new JSONArray();
            for (int i = 0; i < filterValues.length; i++) {
                JSONObject filterObject = new JSONObject();
                filterObject.put("parameterName", filterNames[i]);
                filterObject.put("parameterValue", filterValues[i]);
                filterElements.put(filterObject);
            }

            objectJSON.put("token", AppMgr.token);
            objectJSON.put("element", filterElements);
            objectJSON.put("source", "app_wms_get_vendors");
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON VENDORS: " + objectJSON);

        AppMgr.performCommonPostWithCallbackRequest((jsonData, statusCode, errorMessage, module) -> {
            // The reply carries vendors in Table and purchase orders in Table1; both arrays must
            // exist or getJSONArray throws and nothing is rendered.
            if (statusCode == Common._success_request) {
                final GsonBuilder builder = new GsonBuilder();
                final Gson gson = builder.create();

                try {
                    JSONObject mainObject = new JSONObject(jsonData);

                    JSONArray Table = mainObject.getJSONArray("Table");
                    JSONArray Table1 = mainObject.getJSONArray("Table1");

                    // Server dates in the first pattern are rewritten to month-day-year text for
                    // display.
                    String dateFormatGet = "yyyy-MM-dd'T'HH:mm:ss";
                    String dateFormatFinal = "MM-dd-yyyy";

                    if (Table.length() > 0) {
                        for (int i = 0; i < Table.length(); i++) {
                            Struct_Vendor vendor = gson.fromJson(String.valueOf(Table.getJSONObject(i)), Struct_Vendor.class);
                            vendor.lastPODate = DateConvert.stringToStringWithFormat(vendor.lastPODate,
                                    dateFormatGet, dateFormatFinal);

                            // Appended to structVendors, which is created once in onCreate, so a
                            // second call adds to the list already loaded.
                            structVendors.add(vendor);
                        }
                    }

                    if (Table1.length() > 0) {
                        for (int i = 0; i < Table1.length(); i++) {
                            Struct_PurchaseOrder po = gson.fromJson(String.valueOf(Table1.getJSONObject(i)), Struct_PurchaseOrder.class);
                            po.expectedDate = DateConvert.stringToStringWithFormat(po.expectedDate,
                                    dateFormatGet, dateFormatFinal);
                            po.poDate = DateConvert.stringToStringWithFormat(po.poDate,
                                    dateFormatGet, dateFormatFinal);

                            pos.add(po);
                            // Each order is linked to the first vendor with the same account id;
                            // an order with no matching vendor stays in poAll with its vendor
                            // field untouched.
                            for (Struct_Vendor vendor : structVendors) {
                                if (vendor.cAccountId == po.cAccountId) {
                                    vendor.purchaseOrders.add(po);
                                    po.vendor = vendor;
                                    // Keep the earliest expected date among the vendor's POs
                                    if (vendor.expectedDate == null
                                            || vendor.expectedDate.isEmpty()
                                            || po.expectedDate == null
                                            || po.expectedDate.isEmpty()) {
                                        vendor.expectedDate = po.expectedDate;
                                    } else {
                                        // Both dates are parsed rather than compared as text,
                                        // because month-day-year strings do not sort by date
                                        // across years.
                                        SimpleDateFormat format = new SimpleDateFormat(dateFormatFinal, Locale.US);
                                        Date poDate = format.parse(po.expectedDate);
                                        Date vendorDate = format.parse(vendor.expectedDate);

                                        if (Objects.requireNonNull(poDate).before(vendorDate)) {
                                            vendor.expectedDate = po.expectedDate;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Only here, after both tables are read, do the fields switch to the new data
                    // and the list render.
                    poAll = pos;
                    vendors = structVendors;
                    renderVendors();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // On a failed request the overlay is hidden and AppMgr shows the status and
                // message.
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(statusCode, errorMessage, this);
            }
        },objectJSON);
    }

    /**
     * Builds a new adapter over vendors, shows the count and removes the loading overlay.
     */
    private void renderVendors() {
        vendorAdapter = new VendorAdapter(vendors, this);
        binding.recyclerReceive.setLayoutManager(linearLayoutManager);
        binding.recyclerReceive.setAdapter(vendorAdapter);

        updateCountItems(vendors.size());
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Null or empty data hides the view rather than showing a blank line.
     */
    public void showDetailLine(TextView textView, String data){
        if (data != null && !data.isEmpty()){
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
        }else textView.setVisibility(View.GONE);
    }

    /**
     * Asks app_wms_get_po_tracking_items for the lines of one order, or of the whole vendor when
     * po is null, in which case cPoId is sent as 0. On success it builds Struct_Item objects, lets
     * the local database add item properties and opens the detail fragment.
     */
    public void getPOItemsDetail(int cAccountId, Struct_PurchaseOrder po){
        int cPoId = 0;
        binding.loadingView.setVisibility(View.VISIBLE);

        ArrayList<Struct_Item> itemsTemp = new ArrayList<>();

        if (po!=null){
            cPoId = po.cPoId;
            binding.loadingText.setText(String.format(Locale.getDefault(), getString(R.string.loadingPONumber), po.poNumber));
        } else binding.loadingText.setText(getString(R.string.loading));

        JSONObject objectJSON = new JSONObject();

        String filterNames[] = {"cPoId", "cAccountId"};
        String filterValues[] = {String.valueOf(cPoId), String.valueOf(cAccountId)};

        try {
            JSONArray filterElements = new JSONArray();
            for (int i = 0; i < filterValues.length; i++) {
                JSONObject filterObject = new JSONObject();
                filterObject.put("parameterName", filterNames[i]);
                filterObject.put("parameterValue", filterValues[i]);
                filterElements.put(filterObject);
            }

            objectJSON.put("token", AppMgr.token);
            objectJSON.put("element", filterElements);
            objectJSON.put("source", "app_wms_get_po_tracking_items");
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON POITEMS: " + objectJSON);

        AppMgr.performCommonPostWithCallbackRequest((jsonData, statusCode, errorMessage, module) -> {
            if (statusCode == Common._success_request) {
                try {
                    // The reply must be a JSON array; an object or malformed text drops into the
                    // catch, which hides the overlay and shows the exception message.
                    JSONArray mainObjectArray = new JSONArray(jsonData);
                    if (mainObjectArray.length() > 0) {
                        final GsonBuilder builder = new GsonBuilder();
                        final Gson gson = builder.create();

                        for (int i = 0; i < mainObjectArray.length(); i++) {

                            JSONObject object = mainObjectArray.getJSONObject(i);

                            Struct_Item item = gson.fromJson(String.valueOf(object), Struct_Item.class);
                            // index records the item's position in the reply, starting at 0.
                            item.index = i;
                            item.isRandomWeight = false;
                            // Negative quantities from the server become 0.0; for example -3 is
                            // stored as 0.0 and 5 stays 5.
                            item.quantity = Math.max(item.quantity, 0.0);

                            // isRandomW of 1 marks a random-weight item; any other number gives
                            // false, and a missing or null field keeps the false set above.
                            if (object.has("isRandomW") && !object.isNull("isRandomW")) {
                                item.isRandomWeight = object.getInt("isRandomW") == 1;
                            }

                            // Tracking and UM parsing share one try, so a failure is printed and
                            // the item is still added with whatever was set before the failure.
                            try {
                                if (object.has("Tracking")) {
                                    Struct_TagTracking_Type[] list = gson.fromJson(object.getString("Tracking"), Struct_TagTracking_Type[].class);

                                    if (list != null && list.length > 0){
                                        // Only the first entry decides. Its id must be positive,
                                        // or tagTrackingTypes keeps whatever Gson gave it. An
                                        // empty array leaves it as it is.
                                        Struct_TagTracking_Type type = list[0];

                                        if (type != null && type.cTagTrackingTypeId > 0) {
                                            item.tagTrackingTypes = new ArrayList<>(Arrays.asList(list));
                                        }
                                    }
                                }

                                if (object.has("UMList")) {
                                    // Each unit of measure receives the item's packSize before the
                                    // list replaces umList.
                                    Struct_UM[] listUM = gson.fromJson(object.getString("UMList"), Struct_UM[].class);
                                    for (Struct_UM um : listUM) {
                                        um.setNumberUnits(item.packSize);
                                    }

                                    item.umList = new ArrayList<>(Arrays.asList(listUM));
                                }
                            } catch (Exception ex) {
                                System.out.println("Error converting data of tracking");
                                ex.printStackTrace();
                            }

                            item.isAddInZero = false;
                            itemsTemp.add(item);
                        }

                        // Called only when the reply has items; it receives the whole list at
                        // once.
                        AppMgr.MainDBHelper.getItemProperties(itemsTemp);
                    }

                    // The fragment opens even for an empty reply, and the overlay is removed 1.5
                    // seconds later through a Handler on the current thread's looper.
                    loadReceiveDetail(itemsTemp, currentVendor, po);
                    new Handler().postDelayed(() -> binding.loadingView.setVisibility(View.GONE), 1500);
                }catch (Exception exception){
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, exception.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(statusCode, errorMessage, this);
            }
        },objectJSON);
    }

    /**
     * The fragment is added over baseReceive rather than replacing it, with the pallet code from
     * the last dialog and zeros for the two numeric arguments.
     */
    private void loadReceiveDetail(ArrayList<Struct_Item> items, Struct_Vendor structVendor, Struct_PurchaseOrder po){
        detail = new ReceiveDetailFragment();
        detail.setData(items, structVendor, 0, palletCode, 0, po);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseReceive.getId(), detail, "fragmentPickDetail").commit();

        // Scanning is paused while the fragment is open without touching isScanActive, so when the
        // fragment posts a "receive" result the listener restores the state the user had chosen.
        setScanActive(false);
        fragmentManager.setFragmentResultListener("receive", this, (key, bundle) -> setScanActive(isScanActive));
    }

    /**
     * Asks for a pallet code, then sends the text to showMessageConfirmPallet, which decides
     * whether to load the order's lines.
     */
    public void showDialogSetPalletCode(Struct_PurchaseOrder po){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("WMS");
        builder.setMessage("Scan or type Pallet Code");

        View viewInflated = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
        isEditingPallet = true;

        temporaryPalletEdt = viewInflated.findViewById(R.id.editText);
        temporaryPalletEdt.setMaxLines(1);
        temporaryPalletEdt.requestFocus();
        temporaryPalletEdt.setOnFocusChangeListener((v, hasFocus) -> isEditingPallet = hasFocus);

        builder.setView(viewInflated);
        builder.setPositiveButton("OK", (dialog, which) -> {
            isEditingPallet = false;

            String pallet = temporaryPalletEdt.getText().toString();
            // The code is stored before it is checked, so even a rejected empty code replaces the
            // previous pallet.
            palletCode = pallet;
            showMessageConfirmPallet(pallet, po);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Rejects a blank code when pallets are required; when they are not, a blank code needs one
     * more confirmation and a non-blank one loads at once. Blank means empty after trim, so "  "
     * counts as blank.
     */
    private void showMessageConfirmPallet(String pallet, Struct_PurchaseOrder po){
        if (AppMgr.isPalletRequired && pallet.trim().isEmpty()){
            showAlertPalletRequired();
            return;
        }
        // With no order, the vendor shown in the panel supplies the account id.
        int cAccountId = po == null ? currentVendor.cAccountId : po.cAccountId;

        if (pallet.trim().isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            alertDialog.setTitle(getString(R.string.WMS));
            alertDialog.setMessage("Set pallet code empty?");

            View viewInflated = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
            alertDialog.setView(viewInflated);

            // Confirming loads the lines with the empty pallet code; Cancel loads nothing.
            alertDialog.setPositiveButton("OK", (dialog, which) -> getPOItemsDetail(cAccountId, po));

            alertDialog.setNegativeButton("Cancel", (dialog, which) -> {});
            AlertDialog dialog = alertDialog.create();
            dialog.show();
            // Closing the dialog either way hides the keyboard.
            dialog.setOnDismissListener(dialog1 -> hideKeBoard());
        } else getPOItemsDetail(cAccountId, po);
    }

    /**
     * Shows a warning only; the user has to open the pallet dialog again.
     */
    private void showAlertPalletRequired() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        alertDialog.setTitle(getString(R.string.WMS));
        alertDialog.setMessage("Pallet code is required");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setPositiveButton("OK", (dialog, which) -> {});

        alertDialog.create().show();
        hideKeBoard();
    }

    /**
     * Keeps the soft keyboard hidden and drops focus from the search box.
     */
    public void hideKeBoard(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchReceive.clearFocus();
    }

    /**
     * Flips the user's choice and applies it to the hardware.
     */
    private void changeStateScan(){
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Opens or closes the configured scanner and always leaves the icon enabled, red when on and
     * blue when off; for other scanner types only the icon changes.
     */
    private void setScanActive(boolean active){
        if (active){
            switch (AppMgr.CommAppMgr().CurrentScanner){
                case Common.zebraScanner:
                    openZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(true);
                    break;
            }
        }else {
            switch (AppMgr.CommAppMgr().CurrentScanner){
                case Common.zebraScanner:
                    closeZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(false);
                    break;
            }
        }

        setIconScanner(active, true);
    }

    /**
     * Chooses the start state from the configured scanner: Zebra and camera start scanning,
     * Bluetooth HID hides the icon, and a value of 0 or less leaves scanning off with a disabled
     * icon. A positive value matching no case leaves isScanActive false and the icon unchanged.
     */
    private void setupScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0){
            switch (AppMgr.CommAppMgr().CurrentScanner){
                case Common.bluetoothHID:
                    isScanActive = false;
                    setIconScanner(isScanActive, isScanActive);
                    binding.scanIconReceive.setVisibility(View.GONE);
                    break;
                case Common.zebraScanner:
                    isScanActive = true;
                    openZebraScanner();
                    setIconScanner(isScanActive, isScanActive);
                    break;
                case Common.cameraScanner:
                    isScanActive = true;
                    setScannerView(true);
                    setIconScanner(isScanActive, isScanActive);
                    break;
            }
        }else {
            isScanActive = false;
            setIconScanner(isScanActive, isScanActive);
        }
    }

    /**
     * Showing the camera hides the search box in the same space, and stopping it brings the box
     * back.
     */
    private void setScannerView(boolean active) {
        if (active){
            binding.searchReceive.setVisibility(View.GONE);
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.scannerView.startCamera();
            // The preview resumes through resumeCameraScanner, which acts only if isScanActive is
            // already true.
            resumeCameraScanner();
        }else {
            binding.searchReceive.setVisibility(View.VISIBLE);
            binding.scannerView.setVisibility(View.GONE);
            binding.scannerView.removeAllViews();
            binding.scannerView.stopCamera();
        }
    }

    /**
     * enable controls whether the icon can be tapped; setupScanner passes the active state, so the
     * icon is disabled when scanning starts off.
     */
    private void setIconScanner(boolean active, boolean enable){
        int primary = getResources().getColor(active ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanIconReceive.setColorFilter(primary);
        binding.scanIconReceive.setEnabled(enable);
    }

    //region IBarcodeResult Zebra
    @Override
    public void getBarcode(String barcodeStr) {
        actionReadBarcode(barcodeStr);
    }
    //endregion

    //region BarcodeResult
    @Override
    public void getBarcodeBroadcast(String barcodeStr) {
        actionReadBarcode(barcodeStr);
    }
    //endregion

    //region ZXingScannerView
    @Override
    public void handleResult(Result result) {
        // Passes the string form of the ZXing result.
        actionReadBarcode(result.toString());
    }
    //endregion

    public void actionReadBarcode(String data) {
        // Null barcodes are ignored; everything else goes to searchBarcode.
        if (data != null)
            searchBarcode(data);
    }

    /**
     * ZXingScannerView stops its preview after each result, so the preview is resumed 1.5 seconds
     * later, but only when scanning is on and the camera is the configured scanner.
     */
    public void resumeCameraScanner(){
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){
            new Handler().postDelayed(() -> {
                binding.scannerView.resumeCameraPreview(this);
            }, 1500);
        }
    }

    /**
     * A scanned code "1042" opens an order whose cPoId is 1042 or whose refNumber is "1042"; only
     * if no order matches does it select a vendor with account id 1042. A success or failure sound
     * follows either way.
     */
    private void searchBarcode(String code) {
        boolean ok = false;

        // Match a purchase order by id or reference number first
        for (int i = 0; i < poAll.size(); i++) {
            Struct_PurchaseOrder itemPurchaseOrder = poAll.get(i);

            if (String.valueOf(itemPurchaseOrder.cPoId).equals(code) ||
                    (itemPurchaseOrder.refNumber != null && itemPurchaseOrder.refNumber.equals(code))) {
                // Scanning stops before the lines load, and the vendor linked to the order becomes
                // currentVendor.
                setScanActive(false);
                currentVendor = itemPurchaseOrder.vendor;
                getPOItemsDetail(itemPurchaseOrder.cAccountId, itemPurchaseOrder);
                ok = true;
                break;
            }
        }

        // Otherwise match a vendor by account id
        if (!ok && vendorAdapter != null) {
            // Searches the adapter's items, so the row index found is the one scrolled to and
            // highlighted.
            for (int i =0; i < vendorAdapter.items.size(); i++) {
                Struct_Vendor itemVendor = vendorAdapter.items.get(i);
                if (code.equals(String.valueOf(itemVendor.cAccountId))) {
                    currentVendor = itemVendor;
                    // The old current row and the new one are both refreshed so the highlight
                    // moves.
                    vendorAdapter.notifyItemChanged(vendorAdapter.current);
                    vendorAdapter.current = i;
                    vendorAdapter.notifyItemChanged(vendorAdapter.current);
                    linearLayoutManager.scrollToPositionWithOffset(vendorAdapter.current,0);
                    showDetail(itemVendor);
                    ok = true;
                    break;
                }
            }
        }

        // ok picks the sound: true after any match, false when nothing matched.
        AppMgr.CommAppMgr().PlaySoundS(ok, this);
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){
            resumeCameraScanner();
        }
    }

    /**
     * Every touch goes to AppMgr first, then through normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev,this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The reader and the broadcast receiver are created once and reused; both are opened so either
     * source can deliver barcodes.
     */
    private void openZebraScanner(){
        if (barcode2D == null)
            barcode2D = new Barcode2D();
        barcode2D.open(this, this);

        if (barcodeBroadcast == null)
            barcodeBroadcast = new BarcodeBroadcast();
        barcodeBroadcast.registerReceiverZebraScanner(this,this);
    }

    /**
     * Each part is closed only if it was created, so this may run before the scanner was ever
     * opened.
     */
    public void closeZebraScanner(){
        if (barcode2D != null){
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }

        if (barcodeBroadcast != null){
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }
}
