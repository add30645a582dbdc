/*
 * Lists physical transaction headers from the local database with Pending and Completed tabs, and
 * opens detail screens on top of the list. The adapter's filter takes "0" for pending and "1" for
 * completed, and currentFilter remembers which tab is active when the list is rebuilt. For a
 * receive transaction, getPOItemsDetail merges the server's PO items with items, photos and
 * tracking lines saved on the device before adding ReceiveDetailFragment. Inventory transactions
 * open Inventory_Fragment instead. Each fragment reports back through a fragment result key, and
 * the activity answers by reloading the headers with applyCurrentFilter.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.transaction.TransactionAdapter;
import com.nortevik.wms.databinding.ActivityTransactionBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionActivity extends AppCompatActivity {

    TransactionAdapter transactionAdapter;
    /**
     * True only when the Physical Inventory permission string contains "W" and does not contain
     * "D". For example, "RW" gives true, while "RWD" and "R" both give false.
     */
    public Boolean __permissionWrite;
    public ActivityTransactionBinding binding;
    /**
     * Records which tab is active, so that onRestart and applyCurrentFilter rebuild the list with
     * the same tab.
     */
    private int currentFilter = 0; // 0 = Pending, 1 = Completed
    
    ArrayList<Struct_cPhysicalHeader> items;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int color = getResources().getColor(R.color.mainBlueNortevik);

        if(AppMgr.isPhone){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Only non-phone devices get 40-pixel side padding. Phones are locked to portrait
            // instead.
            binding.recyclerTransactions.setPadding(40, 0, 40, 0);
        }

        String permissionPD = AppMgr.MainDBHelper.getUserPermissionForModuleName("Physical Inventory");
        __permissionWrite = permissionPD.contains("D") || !permissionPD.contains("W") ?  false : true;

        showTransactions();

        binding.closeTransaction.setOnClickListener(v -> finish() );
        
        // Tab button listeners: update tab styles and apply the filter
        binding.btnPending.setOnClickListener(v -> {
            currentFilter = 0;
            setButtonTab(binding.btnCompleted, false);
            setButtonTab(binding.btnPending, true);
            // The filter runs on the adapter created most recently, so each rebuild has to
            // reassign transactionAdapter before the tabs are used.
            transactionAdapter.getFilter().filter(String.valueOf(0));
        });
        
        binding.btnCompleted.setOnClickListener(v -> {
            currentFilter = 1;
            setButtonTab(binding.btnCompleted, true);
            setButtonTab(binding.btnPending, false);
            transactionAdapter.getFilter().filter(String.valueOf(1));
        });

    }

    private void setButtonTab(MaterialButton btnView, boolean active) {
        btnView.setBackgroundColor(getResources().getColor(active ? R.color.mainBlueNortevik : R.color.white));
        btnView.setTextColor(getResources().getColor(active ? R.color.white : R.color.mainBlueNortevik));

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning to this activity rereads every header, so changes made elsewhere appear in the
        // list.
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();

        transactionAdapter = new TransactionAdapter(items, TransactionActivity.this);
        binding.recyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTransactions.setAdapter(transactionAdapter);

        // performClick reuses the tab listeners, so the filter and the tab colors are applied
        // together.
        if (currentFilter == 0) {
            binding.btnPending.performClick();
        } else {
            binding.btnCompleted.performClick();
        }
        
        // Hides the loading overlay, which the fragment paths may have left on screen.
        binding.loadingView.setVisibility(View.GONE);
    }

    public void showTransactions() {
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        // Sets the Pending filter before the adapter is attached, so the first screen shows only
        // pending headers.
        transactionAdapter.getFilter().filter(String.valueOf(0));
        currentFilter = 0;
        binding.recyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTransactions.setAdapter(transactionAdapter);
    }
    
    /**
     * Rebuilds the adapter from fresh headers and applies the current tab. Unlike
     * showTransactions, it keeps the existing layout manager. The tab colors are set inline with
     * the same colors that setButtonTab uses.
     */
    public void applyCurrentFilter() {
        if (transactionAdapter != null) {
            transactionAdapter = null;
        }

        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        binding.recyclerTransactions.setAdapter(transactionAdapter);

        if (currentFilter == 0) {
            binding.btnPending.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnPending.setTextColor(getResources().getColor(R.color.white));
            
            binding.btnCompleted.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

            transactionAdapter.getFilter().filter(String.valueOf(0));
        } else {
            binding.btnCompleted.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.white));
            
            binding.btnPending.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnPending.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

            transactionAdapter.getFilter().filter(String.valueOf(1));
        }
    }

    /**
     * Reads columns 1 to 11 of the first cVendorRow row whose vendorHeaderXrefId matches, so the
     * field mapping depends on the table's column order. If no row matches, the returned vendor
     * keeps the field values Struct_Vendor() gave it. The read is wrapped in a transaction on the
     * writable database.
     */
    private Struct_Vendor getVendorForPoSaved(int cPhysicalTypeHeaderId) {
        Struct_Vendor vendor = new Struct_Vendor();

        AppMgr.MainDBHelper.getWritableDatabase().beginTransaction();

        String query = String.format(Locale.getDefault(), "SELECT * FROM cVendorRow WHERE vendorHeaderXrefId = %d", cPhysicalTypeHeaderId);

        Cursor cursor = AppMgr.MainDBHelper.getWritableDatabase().rawQuery(query, null);

        if (cursor.moveToFirst()) {
            vendor.cAccountId = cursor.getInt(1);
            vendor.accountNumber = cursor.getInt(2);
            vendor.company = cursor.getString(3);
            vendor.contact = cursor.getString(4);
            vendor.Phone = cursor.getString(5);
            vendor.addressLine = cursor.getString(6);
            vendor.city = cursor.getString(7);
            vendor.stateCode = cursor.getString(8);
            vendor.zipCode = cursor.getString(9);
            vendor.lastPODate = cursor.getString(10);
            vendor.email = cursor.getString(11);
        }
        cursor.close();

        AppMgr.MainDBHelper.getWritableDatabase().setTransactionSuccessful();
        AppMgr.MainDBHelper.getWritableDatabase().endTransaction();

        return vendor;
    }

    /**
     * Sends the PO id and the vendor account id to app_wms_get_po_tracking_items, then builds the
     * item list for the receive screen. Vendor, PO, saved items and photos are all read from local
     * storage before the request is made.
     */
    public void getPOItemsDetail(int transactionHeaderId, int cPoId, int processStatusId) {
        Struct_Vendor vendor = getVendorForPoSaved(transactionHeaderId);
        Struct_PurchaseOrder po = AppMgr.MainDBHelper.getSavedPurchaseOrderByHeaderId(transactionHeaderId);
        ArrayList<Struct_Item> savedItems = AppMgr.MainDBHelper.getSavedItemsReceiveForId(transactionHeaderId);
        ArrayList<Struct_FileTemp> photos = AppMgr.MainDBHelper.getFilesReferenceForTrxId(transactionHeaderId, 1, true);
        ArrayList<Struct_Item> items = new ArrayList<>();

        JSONObject mainObject = new JSONObject();
        String[] elementName = {"cPoId", "cAccountId"};
        String[] elementValue = {String.valueOf(cPoId), String.valueOf(vendor.cAccountId)};
        // If building the body fails, the error is only printed and the post is still sent with
        // whatever fields were already set.
        try {
            JSONArray jsonArray = new JSONArray();
            for (int x = 0; x < 2; x++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parameterName", elementName[x]);
                jsonObject.put("parameterValue", elementValue[x]);
                jsonArray.put(jsonObject);
            }

            mainObject.put("token", AppMgr.token);
            mainObject.put("element", jsonArray);
            mainObject.put("source", "app_wms_get_po_tracking_items");

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((response, responseCode, errorMessage, module) -> {
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try {

                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {

                        Gson gson = new GsonBuilder().create();
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject itemObject = jsonArray.getJSONObject(x);
                            Struct_Item item = new Struct_Item();
                            // Gson fills the item from the whole JSON object. The fields set below
                            // then override or complete what the server sent.
                            item = gson.fromJson(String.valueOf(itemObject), Struct_Item.class);

                            item.index = x;
                            item.isRandomWeight = false;
                            // Negative quantities from the server are clamped to 0. isRandomWeight
                            // is true only when isRandomW is present, not null and equal to 1.
                            item.quantity = Math.max(item.quantity, 0);
                            if (itemObject.has("isRandomW") && !itemObject.isNull("isRandomW")) {
                                item.isRandomWeight = itemObject.getInt("isRandomW") == 1;
                            }

                            // If Tracking or UMList fails to parse, the error is printed and the
                            // item is still added with whatever was set up to that point.
                            try {
                                if (itemObject.has("Tracking")) {
                                    Struct_TagTracking_Type[] types = gson.fromJson(itemObject.getString("Tracking"), Struct_TagTracking_Type[].class);

                                    // Only the first tracking type is checked. An empty Tracking
                                    // array leaves tagTrackingTypes unchanged.
                                    if (types != null && types.length > 0 && types[0] != null) {
                                        if (types[0].cTagTrackingTypeId > 0) {
                                            item.tagTrackingTypes = new ArrayList<>(Arrays.asList(types));
                                        }
                                    }
                                }

                                if (itemObject.has("UMList")) {

                                    Struct_UM[] list = gson.fromJson(itemObject.getString("UMList"), Struct_UM[].class);
                                    //Set the item pack size as number of units of each UM
                                    for (Struct_UM uM: list) {
                                        // Every unit of measure gets the item's packSize as its
                                        // unit count, so all of them carry the same value.
                                        uM.setNumberUnits(item.packSize);
                                    }

                                    item.umList = new ArrayList<>(Arrays.asList(list));
                                }
                            } catch (Exception e) {
                                System.out.println("Error converting data of tracking");
                                e.printStackTrace();
                            }

                            // These defaults apply to items that have no saved match. A match
                            // below replaces isAddInZero with the stored value.
                            item.isAddInZero = false;
                            item.photos = new ArrayList<>();

                            // Keeps only the photos for this transaction that belong to this item,
                            // matched by itemId.
                            for (Struct_FileTemp file : photos) {
                                if (file.itemId == item.itemId){
                                    item.photos.add(file);
                                }
                            }

                            // A saved item with the same itemId supplies the receive fields
                            // already entered on the device. Each of its tracking lines is linked
                            // to the UM in the server's umList that has the same cItemUMId.
                            for (Struct_Item itemSaved : savedItems) {
                                if(item.itemId == itemSaved.itemId) {
                                    item.cPoId = itemSaved.cPoId;
                                    item.cPOItemXrefId = itemSaved.cPOItemXrefId;
                                    item.receiveItemXrefId = itemSaved.receiveItemXrefId;
                                    item.quantityReceived = itemSaved.quantityReceived;
                                    item.itemNote = itemSaved.itemNote;
                                    item.itemLinesTracking = itemSaved.itemLinesTracking;
                                    item.reasonDiff = itemSaved.reasonDiff;
                                    item.isAddInZero = itemSaved.isAddInZero;

                                    for (Struct_TagTracking tracking: item.itemLinesTracking) {
                                        for (Struct_UM um: item.umList) {
                                            if (tracking.cItemUMId == um.cItemUMId){
                                                tracking.um = um;
                                            }
                                        }
                                    }
                                }

                            }
                            items.add(item);
                        }

                        // Adds locally stored properties to the whole list before it is handed to
                        // the fragment.
                        AppMgr.MainDBHelper.getItemProperties(items);
                    }
                    // The detail fragment opens even when the server returns an empty array, and
                    // in that case it gets an empty item list.
                    loadReceiveDetail(items, vendor, transactionHeaderId, processStatusId, po);

                    // The loading overlay stays visible for 1.5 seconds after the fragment is
                    // added.
                    new Handler().postDelayed(() -> {
                        binding.loadingView.setVisibility(View.GONE);
                    }, 1500);

                } catch (Exception e) {
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(TransactionActivity.this, e.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(responseCode, errorMessage, TransactionActivity.this);
            }

        }, mainObject);
    }

    /**
     * The caller's processStatusId arrives here as transactionTypeId. The fragment is added over
     * the list, not in place of it.
     */
    private void loadReceiveDetail(ArrayList<Struct_Item> items, Struct_Vendor vendor, int transactionId, int transactionTypeId, Struct_PurchaseOrder po) {
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();
        fragment.setData(items, vendor, transactionId, "", transactionTypeId, po);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        ft.add(R.id.baseTransaction, fragment, "fragmentPickDetail").commit();

        // When the fragment posts a "receive" result, the list is rebuilt with the current tab.
        // Registering again with the same key replaces the earlier listener, so repeated opens do
        // not stack listeners.
        getSupportFragmentManager().setFragmentResultListener("receive", this, (key, bundle) -> applyCurrentFilter());
    }

    public void initPhysicalInventoryWithSubType(int subType, String nameModule, int headerId) {
        Inventory_Fragment fragment = Inventory_Fragment.newInstance(subType, nameModule, headerId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // Added on top of the list with the tag "inventoryDetail".
        ft.add(binding.baseTransaction.getId(), fragment, "inventoryDetail").commit();

        // An "inventory" result reloads the headers and hides the loading overlay.
        getSupportFragmentManager().setFragmentResultListener("inventory", this, (requestKey, result) -> {
            applyCurrentFilter();
            binding.loadingView.setVisibility(View.GONE);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to AppMgr first, and then normal dispatch continues.
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }
}
