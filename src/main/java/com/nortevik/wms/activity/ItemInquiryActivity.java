/*
 * Runs a warehouse item inquiry screen. It loads every item and every bin code from the local
 * database into a filterable list, and it opens one item's detail panel when a row is chosen or a
 * scanned code matches. The user can edit the default UPC, the alternate UPC, the bin and the
 * note. Barcodes come from a camera view, from Barcode2D plus BarcodeBroadcast, or from a
 * Bluetooth keyboard-wedge scanner typing into the search box, and every path ends in
 * actionReadBarcode. There, the currentEditText/iconBarcode pair decides whether a scan fills a
 * form field or searches the list. Saving validates the input, writes it to the local database and
 * then posts it through AppMgr.performSyncDataPost, while a second panel pages through the item's
 * warehouse locations and their tag-tracking totals.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.itemInquiry.ItemInquiryAdapter;
import com.nortevik.wms.adapter.itemInquiry.locationsAdapter;
import com.nortevik.wms.adapter.utils.TrackingItemAdapter;
import com.nortevik.wms.databinding.ActivityItemInquiryBinding;
import com.nortevik.wms.fragments.UpcCodeFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONObject;

// Item Inquiry Screen

public class ItemInquiryActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    // views
    ActivityItemInquiryBinding binding;

    /**
     * This activity, kept as a Context and assigned in onCreate.
     */
    Context context;

    /**
     * Adapter for the main item list. It stays null until the task posted in setupData runs, which
     * is why the search and barcode paths check it. Its current index drives detail paging.
     */
    ItemInquiryAdapter adapter;
    /**
     * Adapter for the shown item's warehouse locations. It is rebuilt in showItemDetail only when
     * that item has location rows, and tracking paging reads its current index and items.
     */
    locationsAdapter locationsAdapter;
    TrackingItemAdapter trackingItemAdapter;
    /**
     * Shared with the item list so that hideItemDetail can scroll back to the row that was open.
     */
    LinearLayoutManager layoutManager;

    /**
     * Form field that the next scanned barcode fills. When it is null, a scan searches the item
     * list instead. setParameterBarcode keeps it in step with iconBarcode.
     */
    EditText currentEditText;
    /**
     * Scan icon tinted red beside currentEditText; null when no field is armed.
     */
    ImageView iconBarcode;

    /**
     * Icon passed to EditText.setError. That call draws the drawable at its existing bounds, so
     * onCreate sets them to the intrinsic size.
     */
    Drawable drawableIconError;
    /**
     * Every bin code from the database. validateProperties accepts a bin only when it equals one
     * of these strings exactly.
     */
    private ArrayList<String> allWarehouseLocations;

    //camera scanner
    private boolean isScanActive = false;
    /**
     * True when the Item Inquiry:Update permission string contains W and does not contain D, as
     * computed in onCreate.
     */
    public boolean __permissionWrite = false;

    // zebra scanner
    Barcode2D  barcode2D;
    /**
     * Broadcast receiver paired with barcode2D for the Zebra path. Both are created lazily in
     * openZebraScanner and reused afterwards.
     */
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Semi-bold font applied to the secondary UPC labels built in showItemDetail.
     */
    Typeface faceSemiBold;

    /**
     * Colors read in onCreate. colorBlue marks idle scan icons and UPC labels; colorRed marks the
     * armed scan icon.
     */
    int colorBlue,  colorRed,  colorBlack,  colorLightGrey40, colorLightGrey;

    // Data

    public Struct_Item currentItem;
    /**
     * Full item list loaded in setupData. searchUpc walks all of it in load order and shows the
     * first match.
     */
    ArrayList<Struct_Item> itemsList;

    /**
     * Single worker thread, shut down in onDestroy. In setupData it only posts back to handler, so
     * the database reads themselves run on the main thread.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that posted work may touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Whether the list price row is shown. It stays false unless the WISShowPrice config value is
     * exactly the string true.
     */
    private boolean WISShowPrice = false;


    /**
     * Builds the screen in a fixed order: locale and binding first, then colors and fonts, then
     * the price flag, the data load, the listeners and the starting scanner state. The search
     * listener reads isScanActive, so setupScanner must run before any query arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityItemInquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // set context
        context = this;
        // Set Colors
        colorRed = this.getResources().getColor(R.color.mainRedNortevik);
        colorBlue =  this.getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey =  this.getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 =  this.getResources().getColor(R.color.mainLightGreyNortevik40);

        // The drawable is null if the resource cannot be loaded, hence the check before setting
        // bounds.
        drawableIconError = ResourcesCompat.getDrawable(getResources(),  R.drawable.icon_error_mini, null);
        if (drawableIconError != null) {
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        }
        colorBlack = Color.parseColor("#000000");
        // set layout manager
        layoutManager = new LinearLayoutManager(this);

        // Resources.getFont exists only from API 26; ResourcesCompat covers older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        } else  {
            faceSemiBold = ResourcesCompat.getFont(this, R.font.montserrat_semibold);
        }

        Struct_Config WISShowPriceConfig = AppMgr.MainDBHelper.getSpecificConfig("WISShowPrice");
        if (WISShowPriceConfig !=null && WISShowPriceConfig.getValue() != null) {
            WISShowPrice = WISShowPriceConfig.getValue().equals("true");
        }

        // A View keeps one click listener, so the actionBack listener registered after setupData
        // replaces this finish listener.
        binding.closeItemInquiry.setOnClickListener(view -> finish());
        // load data

        setupData();
        // set Listener
        binding.closeItemInquiry.setOnClickListener(view -> actionBack());

        binding.searchItemInq.clearFocus();

        // Worked examples: an auth string of W grants write access, while WD or D does not.
        String auth = AppMgr.MainDBHelper.getUserPermissionForModuleName("Item Inquiry:Update");
        __permissionWrite = (!auth.contains("D") && auth.contains("W"));

        // Tapping the list or the detail background drops search focus and hides the keyboard. In
        // Bluetooth HID scan mode, hideKeBoard gives focus back to the search box afterwards.
        binding.recyclerItemInquiry.setOnClickListener(v -> {
            binding.searchItemInq.clearFocus();
            hideKeBoard();
        });

        binding.DetailItem.setOnClickListener(v -> {
            binding.searchItemInq.clearFocus();
            hideKeBoard();
        });

        // Info and Locations act as two tabs. Each one shows its own layout and swaps the
        // blue/white colors of both buttons. The pager row in tabNavigator is visible only on
        // Info.
        binding.btnInfo.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.locationsLayout.setVisibility(View.GONE);

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));

            binding.btnLocations.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnLocations.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

            binding.tabNavigator.setVisibility(View.VISIBLE);
        });

        binding.btnLocations.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.locationsLayout.setVisibility(View.VISIBLE);

            binding.btnLocations.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnLocations.setTextColor(getResources().getColor(R.color.white));

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.tabNavigator.setVisibility(View.GONE);
        });

        // set list layout manager
        binding.recyclerItemInquiry.setLayoutManager(layoutManager);

        // Sets isScanActive and the icon state from the configured scanner type.
        setupScanner();

        // Toggles scanning on or off for the configured scanner type.
        binding.scanItemInquiry.setOnClickListener( view -> {
            changeStateScan();
        });

        binding.searchItemInq.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // In Bluetooth HID mode the scanner types the code into this box and submits it.
                // The query is therefore read as a barcode and cleared for the next scan, and
                // nothing happens before the adapter exists.
                if (isScanActive) { // listener scanner
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                        if (adapter != null) {
                            actionReadBarcode(query);
                            binding.searchItemInq.setQuery("", false);
                        }
                    }
                }
                // Returning false leaves SearchView to run its default submit handling.
                return false;
            }

            // Typing filters the list, lowercased, except while HID scanning is active, so that
            // scanned characters are not applied as a filter.
            @Override
            public boolean onQueryTextChange(String newText) {
                // filter
                if (!isScanActive || (AppMgr.CommAppMgr().CurrentScanner != Common.bluetoothHID)) {
                    if (adapter != null)
                        adapter.getFilter().filter(newText.toLowerCase());
                    return false;
                }
                return false;
            }
        });

        // Opens the photo fragment for currentItem, which showItemDetail sets.
        binding.imageName.setOnClickListener(v -> showTakePhoto(currentItem));

        binding.closeImageNameFull.setOnClickListener(v -> binding.viewImageNameFull.setVisibility(View.GONE));

        // Next and previous step through the item list using adapter.current; see
        // actionItemPaginate.
        binding.nextItem.setOnClickListener(v -> actionItemPaginate(true));

        binding.previoItem.setOnClickListener(v -> actionItemPaginate(false));

        // The tracking pair steps through locationsAdapter rows and skips header rows.
        binding.nextItemTracking.setOnClickListener(v -> actionItemTrackingPaginate(true));

        binding.previoItemTracking.setOnClickListener(v -> actionItemTrackingPaginate(false));

        binding.saveChanges.setOnClickListener(v -> saveChanges());

        binding.btnAltUpc.setOnClickListener(v -> showUpcCodes());

        // Any edit to these four fields reveals the save button. showItemDetail fills them with
        // setText, which fires these watchers, and then hides the button again after the last
        // fill.
        binding.defaultUPCValue.addTextChangedListener(setupEditText());
        binding.altUpcValue.addTextChangedListener(setupEditText());
        binding.defaultBINValue.addTextChangedListener(setupEditText());
        binding.edtNote.addTextChangedListener(setupEditText());

        // Arming a scan icon routes the next barcode into its field. For the BIN icon,
        // showItemDetail later replaces this listener with one that opens the location picker.
        binding.defaultBINScanIcon.setOnClickListener(v -> setParameterBarcode(binding.defaultBINValue, binding.defaultBINScanIcon));

        binding.defaultUPCScanIcon.setOnClickListener(v -> setParameterBarcode(binding.defaultUPCValue, binding.defaultUPCScanIcon));

        binding.altUpcScanIcon.setOnClickListener(v -> setParameterBarcode(binding.altUpcValue, binding.altUpcScanIcon));

        // The locations list gets its own layout manager and vertical dividers; showItemDetail
        // sets its adapter for each item.
        binding.recyclerLocations.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLocations.addItemDecoration(
                new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL)
        );
    }

    /**
     * Adds a new UpcCodeFragment over baseItemInquiry under the tag ALT_UPC on every call.
     */
    private void showUpcCodes() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        UpcCodeFragment upcCodeFragment = new UpcCodeFragment();
        transaction.add(binding.baseItemInquiry.getId(), upcCodeFragment, "ALT_UPC");
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    // Override - onConfigurationChanged

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The app locale is applied again after each configuration change, as in onCreate.
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    // Setup Data Items

    private void setupData() {

        // The loading view stays up until the posted task below has filled the list.
        binding.loadingView.setVisibility(View.VISIBLE);
        executorService.execute(() -> {
            // Posting to the main handler means the queries and adapter creation run on the UI
            // thread after onCreate returns, and adapter stays null until then.
            handler.post(() -> {
                allWarehouseLocations = AppMgr.MainDBHelper.getAllCodesWarehouseLocations();
                itemsList = AppMgr.MainDBHelper.getAllItems();
                adapter = new ItemInquiryAdapter(itemsList, ItemInquiryActivity.this);
                updateCountItems(itemsList.size());
                binding.recyclerItemInquiry.setAdapter(adapter);
                binding.loadingView.setVisibility(View.GONE);
            });
        });

    }

    public void updateCountItems(int count) {
        // For example, a count of 42 gives 42 Items, with digits formatted for the default locale.
        String itemCountText = String.format(Locale.getDefault(), "%d Items", count);
        binding.tvCountItems.setText(itemCountText);
    }

    /**
     * Returns a fresh watcher for each field. Only afterTextChanged acts, and it shows the save
     * button.
     */
    private TextWatcher setupEditText() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.saveChanges.setVisibility(View.VISIBLE);
            }
        };
    }

    private void saveChanges() {
        // Confirmation dialog in which only btnYes gets a listener here. That listener runs
        // validation and saving, then dismisses the dialog.
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, getString(R.string.warning),
                "Update Item", "Do you want to update the item?", "WARNING");
        Button btnAccept = dialog.findViewById(R.id.btnYes);
        btnAccept.setOnClickListener(v -> {
            // The note goes through requireNonNull, so a null Editable throws here and nothing is
            // validated or saved.
            validateProperties(binding.defaultBINValue.getText().toString(), binding.defaultUPCValue.getText().toString(), binding.altUpcValue.getText().toString(), Objects.requireNonNull(binding.edtNote.getText()).toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    // take photo fragment

    TakePhotoFragment takePhotoFragment;

    /**
     * Adds a new TakePhotoFragment on each call and registers a listener for its take_photo
     * result. The listener captures item, so later results update that same object.
     */
    private void showTakePhoto(final Struct_Item item) {

        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        takePhotoFragment = new TakePhotoFragment();
        // Passes the item's photos, its id and the catalog folder; the other numeric and boolean
        // arguments are fixed for this screen.
        takePhotoFragment.setData(item.photos, 7, item.itemId, 1,item.itemId,
                AppMgr.catalogPath, 1, true);

        transaction.add(binding.baseItemInquiry.getId(), takePhotoFragment, "TAKE_PHOTO");
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        // Registering again under the same key replaces the earlier listener for this lifecycle
        // owner.
        getSupportFragmentManager().setFragmentResultListener("take_photo", this, (requestKey, bundle) -> {
            boolean actionClose = bundle.getBoolean("close", false);
            // A close result restarts the camera preview after 1000 ms when the camera scanner is
            // configured. Any other result carries a new default file name: it refreshes the
            // detail panel and then adopts the fragment's fileTemps as the item's photos.
            if (actionClose) {
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                        binding.scannerView.setResultHandler(ItemInquiryActivity.this);
                        binding.scannerView.startCamera();
                    }
                }, 1000);
            } else {
                item.imageName = bundle.getString("fileNameDefault", item.imageName);
                showItemDetail(item);
                item.photos = takePhotoFragment.fileTemps;
            }
        });

    }

    /**
     * Moves the detail panel to the neighbouring entry in adapter.items. At the last index, Next
     * disables its button and closes the panel instead. Previous at index 0 computes -1 and does
     * nothing. After a scan sets current to -1, Next opens index 0.
     */
    public void actionItemPaginate(boolean isNext){

        int index;

        if (isNext){

            if(adapter.current == adapter.getItemCount() - 1){
                AppMgr.disableView(binding.nextItem);
                hideItemDetail();
                index = -1;
            } else {
                index = adapter.current + 1;
            }

        } else {
            index = adapter.current - 1;
        }

        // This bounds check turns both edge cases into no-ops, leaving adapter.current unchanged.
        if (index  >= 0 && index < adapter.getItemCount()){
            adapter.current = index;
            showItemDetail(adapter.items.get(index));
        }
    }

    /**
     * Same scheme over locationsAdapter rows, with recursion past header rows. With rows header,
     * A, B and current 1, Previous lands on the header at 0, then recurses to -1 and stops,
     * leaving current at 0.
     */
    public void actionItemTrackingPaginate(boolean isNext) {

        int index;

        if (isNext) {
            // At the last row, Next disables its button and closes the tracking panel.
            if (locationsAdapter.current == locationsAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemTracking);
                hideItemTrackingDetail();
                index = -1;
            } else {
                index = locationsAdapter.current + 1;
            }
        } else {
            index = locationsAdapter.current - 1;
        }

        if (index >= 0 && index < locationsAdapter.getItemCount()) {
            locationsAdapter.current = index;
            Struct_WareHouseItems itemTracking = locationsAdapter.items.get(index);

            // Header rows have no tracking detail, so paging goes on in the same direction from
            // the header's index.
            if (itemTracking.isHeader) {
                actionItemTrackingPaginate(isNext);
            } else {
                showItemTrackingDetail(itemTracking);
            }
        }
    }


    /**
     * Closes the innermost open panel first: tracking detail, then item detail. It finishes the
     * activity only when neither panel is visible.
     */
    private void actionBack() {
        if (binding.DetailItemTracking.getVisibility() == View.VISIBLE) {
            hideItemTrackingDetail();
        } else if (binding.DetailItem.getVisibility() == View.VISIBLE) {
            hideItemDetail();
        } else {
            finish();
        }
    }




    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Fills the detail panel for item and makes it current. It first disarms any scan field,
     * closes tracking detail and forces the Info tab. It then writes every field, hiding the save
     * button right after the watched fields are filled.
     */
    public void showItemDetail(Struct_Item item) {

        hideKeBoard();
        hideItemTrackingDetail();

        // Passing two nulls disarms any field, so the next scan searches the list again.
        setParameterBarcode(null, null);

        currentItem = item;

        binding.btnInfo.performClick();

        binding.prodName.setText(currentItem.itemName);
        binding.prodCode.setText(currentItem.itemCode);

        binding.category.setText(currentItem.itemGroup);

        binding.unitTypeCode.setText(currentItem.itemTypeCode);

        binding.defaultUPCValue.setText(currentItem.upcCode);
        binding.defaultUPCValue.setError(null, null);

        // Index 1 of upcCodes is shown as the alternate UPC; the default field comes from upcCode,
        // not from index 0.
        binding.altUpcValue.setText(currentItem.upcCodes.size() > 1 ? currentItem.upcCodes.get(1) : "");
        binding.altUpcValue.setError(null, null);

        binding.defaultBINValue.setText(currentItem.locationCode);

        // These lambdas read the currentItem field when tapped, so they act on whichever item is
        // current at that moment.
        binding.defaultBINValue.setOnClickListener(view -> showLocations(currentItem, binding.defaultBINValue));

        // Replaces the scan-arming listener set in onCreate; from here on the BIN scan icon opens
        // the location picker.
        binding.defaultBINScanIcon.setOnClickListener(view -> showLocations(currentItem, binding.defaultBINValue));

        binding.edtNote.setText(currentItem.itemNote);
        binding.saveChanges.setVisibility(View.GONE);

        binding.onPO.setText(AppMgr.decimalFormat.format(currentItem.qtyOnPO));
        binding.onOrder.setText(AppMgr.decimalFormat.format(currentItem.qtyOnOrder));
        binding.listPrice.setText(AppMgr.decimalFormat.format(currentItem.listPrice));

        binding.listPriceLayout.setVisibility(WISShowPrice ? View.VISIBLE : View.GONE);


        // packSizeAndValue is a format string resource filled with packSize.
        binding.packSize.setText(
                String.format(Locale.getDefault(), getString(R.string.packSizeAndValue), currentItem.packSize)
        );

        binding.unitWG.setText(AppMgr.decimalFormat.format(currentItem.unitWeight));

        binding.grossWG.setText(AppMgr.decimalFormat.format(currentItem.grossWG));

        // set next and previo button

        // NEXT BTN

        if(adapter.current == adapter.getItemCount() - 1){
            // Next is greyed at the last index. The tint only signals the edge; actionItemPaginate
            // still receives the click and is what disables the button.
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        // PREVIO BTN

        if(adapter.current <= 0){
            // Index -1, set by searchUpc, also greys Previous.
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        // set stock qty

        binding.stockValDetail.setText(AppMgr.decimalFormat.format(currentItem.qtyOnHand));
        binding.onHand.setText(AppMgr.decimalFormat.format(currentItem.qtyOnHand));

        // load warehouse items

        if(currentItem.warehouseItems.size() == 0){
            // Location rows are fetched once and cached on the item. An item with no rows is
            // queried again each time it is shown.
            currentItem.warehouseItems = AppMgr.MainDBHelper.itemWarehouseByItem(currentItem.itemId);
        }

        if(currentItem.warehouseItems.size() < 1){
            // With no rows, the Locations tab control is hidden and no new adapter is built.
            binding.InfoLocationsTab.setVisibility(View.GONE);
        } else {
            // configuring adapter
            locationsAdapter = new locationsAdapter(currentItem.warehouseItems, ItemInquiryActivity.this);
            binding.recyclerLocations.setAdapter(locationsAdapter);
            binding.InfoLocationsTab.setVisibility(View.VISIBLE);
        }

        // secondary upc code

        binding.secondaryUPCList.removeAllViews();

        // The secondary list appears only with three or more codes and starts at index 1, so it
        // includes the alternate shown above. With codes A, B, C it lists B and C.
        if(currentItem.upcCodes.size() > 2){

            for (int i = 1; i < currentItem.upcCodes.size(); i++) {
                // Create and style a text view for each secondary code
                TextView textView = new TextView(this);
                textView.setText(currentItem.upcCodes.get(i));
                textView.setTextSize(13);
                textView.setTypeface(faceSemiBold);
                textView.setTextColor(colorBlue);
                // Add it to the container
                binding.secondaryUPCList.addView(textView);
            }

            // Show the layout
            binding.secondaryUPCLayout.setVisibility(View.VISIBLE);
        }else {
            binding.secondaryUPCLayout.setVisibility(View.GONE);
        }

        boolean existPicture = false;
        // The picture loads only when imageName is non-empty and the file exists under
        // catalogPath. Disk caching is off, so Glide keeps no disk copy of catalog images.
        if (!currentItem.imageName.isEmpty()) {
            String imageName = currentItem.imageName;
            File imageFile = new File(AppMgr.catalogPath, imageName);
            if (imageFile.exists()) {
                existPicture = true;
                Glide.with(this)
                        .load(Uri.fromFile(imageFile))
                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.imageName);
            }
        }

        // Every other case shows the no-picture drawable, replacing any previous item's image.
        if (!existPicture) {
            binding.imageName.setImageResource(R.drawable.no_pic_available);
        }


        binding.DetailItem.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Arms or disarms the field that receives the next scan. A null btn clears any armed field.
     * Tapping the armed icon again disarms it. Tapping another icon moves the target and the red
     * tint: with BIN armed, a tap on the UPC icon turns BIN blue, turns UPC red and makes the UPC
     * field current.
     */
    private void setParameterBarcode(EditText field, ImageView btn) {
        if (iconBarcode != null) {
            iconBarcode.setColorFilter(colorBlue);
            if (btn != null) {
                if (iconBarcode == btn) {
                    currentEditText = null;
                    iconBarcode = null;
                } else {
                    btn.setColorFilter(colorRed);
                    currentEditText = field;
                    iconBarcode = btn;
                }
            } else {
                currentEditText = null;
                iconBarcode = null;
            }
        } else {
            // With nothing armed, the given pair becomes current, and that pair may be two nulls.
            if (btn != null) {
                btn.setColorFilter(colorRed);
            }
            currentEditText = field;
            iconBarcode = btn;
        }
    }

    // Locations Avl Fragment

    LocationFragment locationFragment;

    /**
     * Opens the location picker. The fragment is added once and shown again on later calls with
     * fresh data. Scanning pauses while it is open and returns to the isScanActive state when a
     * location result arrives.
     */
    private void showLocations(Struct_Item item, EditText editText) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setData(null, item.locationId, new ArrayList<>());
            transaction.add(binding.baseItemInquiry.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setData(null, item.locationId, new ArrayList<>());
            transaction.show(locationFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        // Re-registering replaces the previous location listener, so the editText captured is the
        // one from the latest call.
        getSupportFragmentManager().setFragmentResultListener("location", this, (requestKey, bundle) -> {
            boolean success = bundle.getBoolean("successSelect", false);
            // Only a successful pick writes the code into the field, and the field's watcher then
            // shows the save button.
            if (success) {
                String bin = bundle.getString("locationCode", "");
                int binId = bundle.getInt("locationId", 0);
                editText.setText(bin);
            }
            // Scanning returns to the remembered toggle state whether or not a bin was picked.
            setScanActive(isScanActive);
        });

        // setScanActive(false) leaves isScanActive unchanged, so the toggle state survives the
        // picker.
        setScanActive(false);
    }

    /**
     * Drops any armed scan field, refreshes the list and scrolls so that the last viewed item sits
     * at the top.
     */
    public void hideItemDetail() {
        setParameterBarcode(null, null);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(adapter.current, 0);
        binding.DetailItem.setVisibility(View.GONE);
    }

    public void hideItemTrackingDetail() {
        binding.DetailItemTracking.setVisibility(View.GONE);
    }

    // POST UPDATE PROPERTIES VALUE

    private void validateProperties(String binLocation, String newUpc, String newAltUpc, String itemNote) {

        // oldAltUpc is null when the item has only its default code, which lets validUPCCode
        // accept any alternate except a single character. Each failed check below marks its field
        // with an error and stops before anything is saved.
        String oldAltUpc = currentItem.upcCodes.size() > 1 ? currentItem.upcCodes.get(1) : null;

        // validate upc code

        boolean upcValid = validUPCCode(currentItem.upcCode, newUpc, binding.defaultUPCValue);

        if (!upcValid) return;

        boolean altUPCValid = validUPCCode(oldAltUpc, newAltUpc, binding.altUpcValue);

        if (!altUPCValid) return;

        // validate bin locations

        boolean binLocationValid = false;

        // Exact, case-sensitive string match against the cached bin codes.
        for (String binCode : allWarehouseLocations) {
            if (binCode.equals(binLocation)) {
                binLocationValid = true;
                break;
            }
        }

        // For an unknown bin the user may still save the UPCs and the note. That path leaves
        // locationCode and locationId unchanged, skips property update 2 and sends -1 as the bin
        // id.
        if (!binLocationValid) {
            Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, getString(R.string.warning),
                    getString(R.string.binLocationNotExists), getString(R.string.questionSaveOnlyUPC), "WARNING");
            Button btnAccept = dialog.findViewById(R.id.btnYes);
            btnAccept.setOnClickListener(v -> {
                // update values in local
                currentItem.upcCode = newUpc;
                currentItem.upcCode2 = newAltUpc;
                currentItem.itemNote = itemNote;
                // Keeps upcCodes aligned with the fields, index 0 default and index 1 alternate.
                // With one code the alternate is appended. With none, only the default is added,
                // so the alternate is not stored in the list.
                if (currentItem.upcCodes.size() > 1) {
                    currentItem.upcCodes.set(0, newUpc);
                    currentItem.upcCodes.set(1, newAltUpc);
                } else if (currentItem.upcCodes.size() == 1){
                    currentItem.upcCodes.set(0, newUpc);
                    currentItem.upcCodes.add(newAltUpc);
                } else {
                    currentItem.upcCodes.add(newUpc);
                }

                AppMgr.MainDBHelper.updateNote(itemNote, currentItem.itemId);
                AppMgr.MainDBHelper.updatePropertyForItem(currentItem, 1);
                AppMgr.MainDBHelper.updatePropertyForItem(currentItem, 3);

                // save without a bin location (-1)
                updateBINLocationItem(-1, currentItem.itemId, newUpc, itemNote, newAltUpc);
                dialog.dismiss();
            });

            dialog.show();

            return;
        }

        // get bin location id by bin code

        int binLocationId = AppMgr.MainDBHelper.getWarehouseLocByCode(binLocation);

        // update values in local
        currentItem.locationCode = binLocation;
        // getWarehouseLocByCode supplies the id that is stored locally and sent to the server.
        currentItem.locationId = binLocationId;
        currentItem.upcCode = newUpc;
        currentItem.upcCode2 = newAltUpc;
        currentItem.itemNote = itemNote;
        // Same upcCodes alignment as in the unknown-bin branch above.
        if (currentItem.upcCodes.size() > 1) {
            currentItem.upcCodes.set(0, newUpc);
            currentItem.upcCodes.set(1, newAltUpc);
        } else if (currentItem.upcCodes.size() == 1){
            currentItem.upcCodes.set(0, newUpc);
            currentItem.upcCodes.add(newAltUpc);
        } else {
            currentItem.upcCodes.add(newUpc);
        }

        // The local database is written before the server call, whatever the server later answers.
        AppMgr.MainDBHelper.updateNote(itemNote, currentItem.itemId);
        AppMgr.MainDBHelper.updatePropertyForItem(currentItem, 1);
        AppMgr.MainDBHelper.updatePropertyForItem(currentItem, 2);
        AppMgr.MainDBHelper.updatePropertyForItem(currentItem, 3);

        // update data API EndPoint

        updateBINLocationItem(binLocationId, currentItem.itemId, newUpc, itemNote, newAltUpc);
    }

    /**
     * Rejects any one-character code, and rejects an empty code when an old one exists. Examples:
     * old 012345 with new empty is invalid; old empty with new empty is valid; new 7 is always
     * invalid; new 12 is always valid.
     */
    private boolean validUPCCode(String upcCode, String newUPC, EditText textInput){
        boolean valid = (upcCode == null || upcCode.isEmpty() || newUPC.length() > 1) && newUPC.length() != 1;

        if(!valid){
            textInput.setError(getString(R.string.validUPC), drawableIconError);
        }
        return valid;
    }

    /**
     * Posts one item's edited values and reports the outcome. The body holds token, a header with
     * type 0, cItemId, ItemNote, AltUPCCode, UPCCode and cWarehouseLocationId, the source
     * app_wms_put_item_sync and an empty detail array.
     */
    private void updateBINLocationItem(int binLocationId, int itemId, String upcCode, String itemNote, String altUPCCode){

        // show loading view
        binding.loadingView.setVisibility(View.VISIBLE);
        boolean success = true;
        JSONObject dataParameters = new JSONObject();

        // If building the JSON throws, no request is sent and an error alert appears instead.
        try {
            JSONObject main = new JSONObject();
            JSONArray detail = new JSONArray();

            // Create Header JSON Object

            JSONObject header = new JSONObject();

            header.put("type", 0);
            header.put("cItemId", itemId);
            header.put("ItemNote", itemNote);
            header.put("AltUPCCode", altUPCCode);
            header.put("UPCCode", upcCode);
            header.put("cWarehouseLocationId", binLocationId);

            main.put("token", AppMgr.token);
            main.put("header", header);
            main.put("source", "app_wms_put_item_sync");
            main.put("detail", detail);

            dataParameters = main;

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        if (success) {

            // On the success code the response must parse as a JSON array. A non-empty array hides
            // the save button and lists the sent values. An empty array or a parse error shows
            // nothing more. Other codes go to AppMgr.showMessageError, and the loading view is
            // hidden on every path.
            AppMgr.performSyncDataPost((response, codeHttp, message, module) -> {

                if(codeHttp == Common._success_request){

                    try {

                        System.out.println("UPDATED RESPONSE   " + response);

                        JSONArray data = new JSONArray(response);

                        if(data.length() > 0) {

                            binding.saveChanges.setVisibility(View.GONE);

                            // The BIN line shows the numeric id sent, which is -1 when saved
                            // without a bin.
                            String updatedValues = String.format(Locale.getDefault(), "UPC: %s\nUPC Alt: %s\nBIN: %s",
                                    upcCode, altUPCCode, String.valueOf(binLocationId)
                            );

                            Dialog dialog = AppMgr.renderNewDialogOk(this, getString(R.string.success),
                                    "Updated Item", updatedValues, "SUCCESS");
                            dialog.show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.loadingView.setVisibility(View.GONE);

                } else {
                    AppMgr.showMessageError(codeHttp, message, this);
                }

                binding.loadingView.setVisibility(View.GONE);

            }, dataParameters);

        } else {
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing data");
        }
    }

    // Scanner Interface

    @Override
    protected void onDestroy() {
        // Releases whichever scanner is configured, then stops the worker thread.
        super.onDestroy();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.stopCamera();
        }
        executorService.shutdown();
    }

    /**
     * Zebra callbacks and the camera result handler all feed actionReadBarcode.
     */
    @Override
    public void getBarcode(String barcodeStr) {
        actionReadBarcode(barcodeStr);
    }

    @Override
    public void getBarcodeBroadcast(String barcodeStr) {
        actionReadBarcode(barcodeStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera restarts on every resume when it is the configured scanner, whatever
        // isScanActive holds. The Zebra scanner reopens only while scanning is toggled on.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner && isScanActive) {
            openZebraScanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both hardware paths are released on pause and reacquired in onResume.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.stopCamera();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
    }

    /**
     * searchUpc resumes the camera preview 2000 ms later. A scan that fills an armed form field
     * does not go through searchUpc, so it does not make that call.
     */
    @Override
    public void handleResult(Result result) {
        actionReadBarcode(result.getText());
    }

    /**
     * Forces the soft keyboard hidden and clears focus from the search and BIN fields. In HID scan
     * mode the search box regains focus after 200 ms, so the next wedge scan types into it.
     */
    private void hideKeBoard() {
        // Hide Keyboard
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchItemInq.clearFocus();
        binding.defaultBINValue.clearFocus();
        if (isScanActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                new Handler().postDelayed(() -> binding.searchItemInq.requestFocus(), 200);
            }
        }
    }

    /**
     * Flips the remembered toggle and applies it.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Applies a scan state to the configured scanner without touching isScanActive. Zebra opens or
     * closes, HID only moves focus or hides the keyboard, and the camera view swaps places with
     * the search box. The icon turns red when active and stays enabled.
     */
    private void setScanActive(boolean active){
        if (active) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                hideKeBoard();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.searchItemInq.setVisibility(View.GONE);
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                binding.searchItemInq.clearFocus();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setVisibility(View.GONE);
                binding.searchItemInq.setVisibility(View.VISIBLE);
            }
        }

        setIconScanner(active, true);
    }

    /**
     * Sets the starting scan state from CurrentScanner, and each listed type starts active. A
     * value of 0 or below turns scanning off and disables the toggle icon. A positive value
     * matching no case leaves isScanActive false and the icon untouched.
     */
    private void setupScanner() {

        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID -> {
                    isScanActive = true;
                    setScanActive(true);
                }
                // The Zebra and camera branches apply their active state directly, while the HID
                // branch goes through setScanActive, which also hides the keyboard.
                case Common.zebraScanner -> {
                    isScanActive = true;
                    openZebraScanner();
                    setIconScanner(true, true);
                }
                case Common.cameraScanner -> {
                    isScanActive = true;
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.searchItemInq.setVisibility(View.GONE);
                    setIconScanner(true, true);
                }
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    /**
     * The tint is red when active and blue otherwise; enabled decides whether the toggle icon
     * accepts taps.
     */
    private void setIconScanner(boolean active, boolean enabled) {
        int color = this.getResources().getColor(active ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanItemInquiry.setColorFilter(color);
        binding.scanItemInquiry.setEnabled(enabled);
    }

    /**
     * Both objects are created once and reopened on every call, with this activity as both context
     * and result listener.
     */
    private void openZebraScanner() {
        if (barcode2D == null) barcode2D = new Barcode2D();
        barcode2D.open(this, this);

        if (barcodeBroadcast == null) barcodeBroadcast = new BarcodeBroadcast();
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    /**
     * The null checks allow calls before the scanner was ever opened, as onPause and onDestroy may
     * make.
     */
    public void closeZebraScanner(){
        if ( barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) barcodeBroadcast.unregisterReceiverZebraScanner(this);
    }

    /**
     * Single entry point for every scanner. An armed field takes the code, is disarmed and plays
     * the success sound. Otherwise the code searches the list, but only once the adapter exists.
     */
    public void actionReadBarcode(String barcode) {
        if (currentEditText != null) {
            currentEditText.setText(barcode);
            setParameterBarcode(null, null);
            AppMgr.CommAppMgr().PlaySoundS(true, this);
        } else if (barcode != null && adapter != null) {
            searchUpc(barcode);
        }
    }

    /**
     * Finds items whose upcCodes contain the scanned text or the GTIN parsed from it as GS1 data.
     * The first match opens in detail with adapter.current reset to -1, so Next from there starts
     * at index 0. A found or not-found sound follows.
     */
    private void searchUpc(String upc){

        String GTIN = null;

        // if is GS1B is valid
        try {
            // A parse failure is only printed, and the raw code is still matched.
            UpcData _data = AppMgr.CommAppMgr().isGS1B(upc);
            if (_data != null) {
                GTIN = _data.getGTIN();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<Struct_Item> foundItems = new ArrayList<>();

        boolean found = false;
        // Every item is checked even after a match, but only the first one in list order is shown.
        for (Struct_Item item : itemsList) {
            if (item.upcCodes.contains(upc) || (GTIN != null && item.upcCodes.contains(GTIN))) {
                foundItems.add(item);
                found = true;
            }
        }
        if(found){
            if (adapter != null) {
                adapter.current = -1;
            }
            currentItem = foundItems.get(0);
            showItemDetail(currentItem);
        }
        AppMgr.CommAppMgr().PlaySoundS(found, this);
        // The camera preview resumes 2000 ms after every search, whether or not a match was found.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            Handler h = new Handler();
            h.postDelayed(() -> binding.scannerView.resumeCameraPreview(ItemInquiryActivity.this), 2000);
        }
    }

    // tracking

    public void showItemTrackingDetail(Struct_WareHouseItems itemTracking) {

        // Loads the tag records for this item, location and warehouse so that their total can be
        // compared with the location quantity.
        ArrayList<Struct_TagTracking> items = AppMgr.MainDBHelper.getTrackingItemByLocationAndItem(itemTracking.getcItemId(), itemTracking.cWarehouseLocationId, itemTracking.getcWarehouseId());

        // Configure RecyclerView
        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(this));

        trackingItemAdapter = new TrackingItemAdapter(items, this);

        binding.recyclerItemTracking.setAdapter(trackingItemAdapter);

        double totalItemTracking = 0;

        for (Struct_TagTracking tag : items) {
            totalItemTracking += tag.quantity;
        }

        // Example: a location quantity of 10 with tags of 4 and 3 gives 7 tracked and 3 not
        // tracked, shown with the partial-tracking alert. Tags totalling 10 hide the alert, and no
        // tags at all show the not-tracked alert.
        double totalNotTracked = itemTracking.quantity - totalItemTracking;

        binding.tvValueQty.setText(AppMgr.decimalFormat.format(itemTracking.quantity));
        binding.tvValueQtyNotTracked.setText(AppMgr.decimalFormat.format(totalNotTracked));
        binding.tvValueLocation.setText(String.format(Locale.getDefault(),"%s (%s)", itemTracking.cWarehouseName, itemTracking.binLocation));


        // set next and previo button

        // NEXT BTN

        if(locationsAdapter.current == locationsAdapter.getItemCount() - 1){
            binding.nextItemTracking.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItemTracking.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        // PREVIO BTN

        if(locationsAdapter.current <= 1){
            // Previous is greyed at row 1 or below, whereas the item pager greys it only at 0 or
            // below.
            binding.previoItemTracking.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItemTracking.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        if (totalItemTracking > 0) {
            // Any nonzero difference shows the partial alert, including a negative one when the
            // tags exceed the quantity.
            if (totalNotTracked != 0) {
                binding.alertItemNotTracked.setVisibility(View.VISIBLE);
                binding.alertItemNotTracked.setText(getString(R.string.productPartiallyTracked));
            } else {
                binding.alertItemNotTracked.setVisibility(View.GONE);
            }
        } else {
            binding.alertItemNotTracked.setVisibility(View.VISIBLE);
            binding.alertItemNotTracked.setText(getString(R.string.productNoTracked));
        }

        binding.DetailItemTracking.setVisibility(View.VISIBLE);
    }

    /**
     * AppMgr sees every touch first; normal dispatch then continues in all cases.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }

    // system back is ignored; the close button handles navigation
    @Override
    public void onBackPressed() {

    }
}
