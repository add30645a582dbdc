/*
 * Runs the receiving screen for one vendor delivery, with or without a purchase order. It creates
 * or loads a locally stored transaction header, lists the expected and vendor items through one
 * shared adapter, and records each received quantity as tracking lines that carry a unit, a
 * location and any required tag values. Scans from the camera view, the broadcast receiver and the
 * Barcode2D reader all go to actionReadBarcode, which either fills the tag field armed for
 * scanning or matches the code against item UPCs. Every quantity change goes through
 * recalculateTotalReceivedQty, which rebuilds the item total from its lines and writes it to the
 * local database, and header edits are saved at once through saveHeader. setData must be called
 * before the view is created, and approval posts the header and item lines as JSON, uploads photos
 * one at a time, requests an email report and closes the screen.
 */
package com.nortevik.wms.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receive.AdapterReceivedItems;
import com.nortevik.wms.adapter.receive.ReceivedItemTrackingAdapter;
import com.nortevik.wms.adapter.receive.ResumeAdapter;
import com.nortevik.wms.databinding.FragmentReceiveBinding;
import com.nortevik.wms.databinding.ItemDifferenceNoteBinding;
import com.nortevik.wms.databinding.ModalBackDialogBinding;
import com.nortevik.wms.databinding.ModalDifferenceNoteBinding;
import com.nortevik.wms.databinding.ModalDifferenceNoteSummaryBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.CategoryFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SignatureFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Reason;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own handler for all three scanner callback interfaces, so the Barcode2D
 * reader, the broadcast receiver and the ZXing camera view each deliver their text to
 * actionReadBarcode.
 */
public class ReceiveDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    Drawable drawableIconError;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    public FragmentReceiveBinding binding;
    private ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    private ArrayList<Struct_Reason> reasons = new ArrayList<>();
    /**
     * Back-button options dialog, kept apart from the shared dialog field so that hideDialog,
     * which only touches that field, never closes it.
     */
    private Dialog BackOptions;
    /**
     * Shared alert dialog. Each method here that assigns it calls hideDialog first, so at most one
     * tracked alert is open; dialogs built in local variables (warehouse list, note modals) are
     * not tracked here.
     */
    Dialog dialog;
    /**
     * Full vendor item list handed to AdapterReceivedItems in renderItems.
     * applySortWithValueAndSource reorders it in place, searchUPC walks it by position, and
     * prepareReceiveHeader and deleteTransactionInProgress iterate it when storing or removing the
     * transaction.
     */
    public ArrayList<Struct_Item> vendorItems = new ArrayList<>();
    private AdapterReceivedItems adapterReceivedItems;
    private ReceivedItemTrackingAdapter receivedItemTrackingAdapter;
    /**
     * Local transaction header. prepareReceiveHeader creates or loads it; the reference, note,
     * signature and warehouse controls edit it and save it through saveHeader at once.
     * deleteTransactionInProgress sets it to null when vendor items exist, and onDestroy always
     * does.
     */
    private Struct_cPhysicalHeader __header;
    private Struct_PurchaseOrder poCurrent;
    private TakePhotoFragment takePhotoFragment;
    private CategoryFragment categoryFragment;
    private LocationFragment locationFragment;
    public KeypadFragment keypadFragment;
    /**
     * Row binding and tag armed to receive the next scanned value. setSearchParametersByTag sets
     * or clears the two together, and scanTagValue reads both when the scan arrives.
     */
    private TrackingTagRowBinding tagLayoutBinding;
    private Struct_TagTracking_Type tagTrackingCurrent;
    private ArrayAdapter<Struct_Reason> reasonAdapter;
    private String photosDir = "";
    private Struct_Vendor vendor;
    private Struct_Warehouse warehouseSelected;

    /**
     * The user's chosen scan state, flipped by any of the four scan icons. Panels that stop the
     * camera leave this value alone, so calling setScannerView(isScanActive) on the way back
     * restores the user's choice.
     */
    private boolean isScanActive = false;
    /**
     * When true, actionReadBarcode routes the next barcode into the armed tag field instead of
     * matching it against item UPCs.
     */
    public boolean isScanTagActive = false;
    /**
     * True when setData received a null purchase order; every label and header field that reads
     * poCurrent is then skipped or set to an empty or zero value.
     */
    public boolean isReceiveWithOutPO = false;
    public boolean hasFilterCategory = false;
    private boolean __permissionWrite;
    /**
     * Set from the "Receive:Random Weight" permission by the same rule as write access in
     * onCreateView; it stays false when that permission is null.
     */
    public boolean WMSEnableReceiveWithWeight = false;
    /**
     * When true, a scanned UPC adds one unit at once; when false, the keypad opens so the user
     * types the quantity.
     */
    public boolean WMSUPCAutoIncrement = false;

    /**
     * Zero means a new transaction is created; any other value is the id of a stored header that
     * prepareReceiveHeader loads.
     */
    public int currentHeaderId = 0;
    /**
     * Stored as the new header's reqId; a successful send later overwrites reqId with the server's
     * cImpHeadId.
     */
    private int cImpOrderId = 0;
    private int tenantId = 0;
    private int _userId = 0;
    /**
     * Defaults to true and is only cleared by a config value other than "true"; when false the
     * add-vendor-items button is hidden.
     */
    private boolean WMSReceiveAddVendorProducts = true;
    /**
     * When true, tapping the warehouse name opens the warehouse list; when false the warehouse
     * fixed in setLabelsInfoDetail cannot be changed here.
     */
    private boolean WMSAllowReceiveWarehouseChange = true;
    /**
     * Sort mode: 0 restores the original order by item index, 1 sorts by name, 2 by code, 3 by
     * group.
     */
    public int sortIndex = 0;
    public int filterIndex;
    private int paddingOptions;
    /**
     * Running count of image upload calls, shown as "Sync image n of totalImages" and reset to
     * zero once the upload queue empties.
     */
    private int currentCountImg = 0;
    /**
     * Status held just before approval sets it to 3, so a failed send or a JSON build error can
     * put it back.
     */
    private int statusOrderIdBeforeSend;
    /**
     * Number of photos queued in the last successful send; set in the send callback and reset with
     * currentCountImg.
     */
    private int totalImages;
    private int colorWhite, colorRed;
    private int colorBlue, colorLightGrey, colorGreen;
    private String palletCode = "";
    private Typeface faceMedium;
    public Drawable iconSort;
    public Struct_Category categorySelected = new Struct_Category();
    /**
     * Item shown in the detail panel. showItemDetail sets it; the tracking form, keypad, location
     * picker and UPC matching read it.
     */
    public Struct_Item currentItem;
    /**
     * Tracking line open in the item form. searchUPC adds to it when the scanned code belongs to
     * the same item while the form is visible.
     */
    public Struct_TagTracking currentItemTracking;

    /**
     * Must run before onCreateView, which reads the vendor, header id and purchase order straight
     * away. A null poCurrent switches the screen to receiving without a PO.
     */
    public void setData(ArrayList<Struct_Item> vendorItems,
                        Struct_Vendor vendor,
                        int currentHeaderId,
                        String palletCode,
                        int cImpOrderId,
                        Struct_PurchaseOrder poCurrent) {
        this.vendorItems = vendorItems;
        this.vendor = vendor;
        this.currentHeaderId = currentHeaderId;
        this.palletCode = palletCode;
        this.cImpOrderId = cImpOrderId;
        this.poCurrent = poCurrent;
        isReceiveWithOutPO = (poCurrent == null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentReceiveBinding.inflate(inflater, container, false);

        // Colours are resolved once here because many list, form and icon updates reuse them.
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        // Eight converted to pixels by getPixels; used as padding on every reason dropdown row.
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        photosDir = requireActivity().getFilesDir().getPath();

        Drawable draw = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        this.drawableIconError = draw;
        // setError with an explicit drawable draws it with its existing bounds, so they are set
        // once here to the icon's own size before any field shows it.
        if (draw != null) {
            draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
        }
        // Resources.getFont exists only from API 26; ResourcesCompat loads the same font on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            faceMedium = getResources().getFont(R.font.montserrat_medium);
        } else {
            faceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
        }
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Approve");
        // Write access needs a "W" and no "D" in the permission text: "RW" gives true, "RWD" gives
        // false, "R" gives false. It decides the header's process status, the Approve label and
        // the confirmation text.
        __permissionWrite = !permission.contains("D") && permission.contains("W");
        Struct_Config configUser = AppMgr.MainDBHelper.getSpecificConfig("userId");
        // The user id is parsed only when the config exists and is not empty; otherwise it stays
        // 0, and that value is sent as userId and approvedId.
        if (configUser != null && configUser.parameter.length() > 0) {
            _userId = Integer.parseInt(configUser.parameter);
        }
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (config != null) {
            tenantId = Integer.parseInt(config.parameter);
        }
        String randomWeight =  AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Random Weight");
        if (randomWeight != null) {
            WMSEnableReceiveWithWeight = !randomWeight.contains("D") && randomWeight.contains("W");
        }
        Struct_Config configUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (configUPCAutoIncrement != null) {
            // Each flag below matches the exact text "true", so "TRUE" or "1" counts as false. A
            // missing config keeps the field's default: false for auto increment, true for the
            // other two.
            WMSUPCAutoIncrement = configUPCAutoIncrement.getValue().equals("true");
        }
        Struct_Config configReceiveAddVendorProducts = AppMgr.MainDBHelper.getSpecificConfig("WMSReceiveAddVendorProducts");
        if (configReceiveAddVendorProducts != null) {
            WMSReceiveAddVendorProducts = configReceiveAddVendorProducts.getValue().equals("true");
        }
        Struct_Config configWMSAllowReceiveWarehouseChange = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowReceiveWarehouseChange");
        if (configWMSAllowReceiveWarehouseChange != null) {
            WMSAllowReceiveWarehouseChange = configWMSAllowReceiveWarehouseChange.getValue().equals("true");
        }
        // Order matters: the header must exist before setLabelsInfoDetail writes the reference and
        // possibly the warehouse into it, the adapter must exist before any click handler uses it,
        // and the reason adapter must exist before a difference note opens.
        prepareReceiveHeader();
        setLabelsInfoDetail();
        renderItems();
        setupReasons();
        setupScanner();

        // Two tabs share the same area; each click recolours both buttons and shows only its own
        // layout.
        binding.btnOpenPOInfo.setOnClickListener(v -> {
            setButtonTab(binding.btnOpenPOInfo, true);
            setButtonTab(binding.btnReceive, false);

            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.layoutReceived.setVisibility(View.GONE);
        });

        binding.btnReceive.setOnClickListener(v -> {
            setButtonTab(binding.btnReceive, true);
            setButtonTab(binding.btnOpenPOInfo, false);

            binding.layoutReceived.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.GONE);

            // Coming back to the receive tab restarts the camera only if the user left scanning
            // on.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                setScannerView(isScanActive);
            }
        });

        // Both titles show the PO number, or the plain receive label when there is no PO;
        // poCurrent is only read when it is not null.
        binding.titleReceive.setText(
                !isReceiveWithOutPO ?
                        String.format(Locale.getDefault(), getString(R.string.numberPOAndValue), poCurrent.poNumber)
                        : getString(R.string.receive));

        binding.titleItemDetail.setText(
                !isReceiveWithOutPO ?
                        String.format(Locale.getDefault(), getString(R.string.numberPOAndValue), poCurrent.poNumber)
                        : getString(R.string.receive));

        if (!WMSReceiveAddVendorProducts) {
            binding.addVendorItems.setVisibility(View.GONE);
        }

        // All four scan icons toggle the same isScanActive state, so scanning is on or off in
        // every panel at once.
        binding.scanIconVendorItems.setOnClickListener(v -> changeStateScan());
        binding.scanIconItemDetail.setOnClickListener(v -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(v -> changeStateScan());
        binding.scanIconReceive.setOnClickListener(v -> changeStateScan());

        binding.ivAddItem.setOnClickListener(v -> {
            AppMgr.disableView(binding.ivAddItem);
            // A current index of -1 makes showItemForm hide the previous and next arrows, because
            // a new line is not part of the paged list.
            if (receivedItemTrackingAdapter != null) {
                receivedItemTrackingAdapter.current = -1;
            }
            // Passing null as the tracking line makes showItemForm create a new line for
            // currentItem and append it to the item at once.
            showItemForm(currentItem, null);
        });

        binding.addVendorItems.setOnClickListener(v -> {
            AppMgr.disableView(binding.addVendorItems);
            showVendorItems();
        });

        binding.ivIndicatorAddProduct.setOnClickListener(v -> {
            AppMgr.disableView(binding.ivIndicatorAddProduct);
            showVendorItems();
        });

        binding.iconFilterVendorItems.setOnClickListener(v -> {
            AppMgr.disableView(binding.iconFilterVendorItems);
            showCategories();
        });

        binding.backVendorItems.setOnClickListener(v -> {
            AppMgr.disableView(binding.backVendorItems);
            hideVendorItems();
        });

        // Arrows page through the visible item list and reopen the detail panel on the
        // neighbouring item.
        binding.nextItem.setOnClickListener(v -> actionItemPaginate(true));

        binding.previoItem.setOnClickListener(v -> actionItemPaginate(false));

        // Users without write access get "submit for review" wording for the same action.
        if (__permissionWrite) {
            binding.Approve.setText(getString(R.string.approve));
        } else {
            binding.Approve.setText(getString(R.string.SumbitReview));
        }

        binding.Approve.setOnClickListener(v -> {
            // Items whose received quantity differs from the PO first go through the reason
            // summary, which then leads to the same confirmation; with no differences the
            // confirmation opens at once.
            ArrayList<Struct_Item> list = adapterReceivedItems.getListItems("PO_ITEMS_DIFF");
            if (list.size() > 0) {
                showDifferenceNoteSummary(list);
            } else {
                showDialogConfirmForApproveTransaction();
            }
        });

        binding.backItemDetail.setOnClickListener(v -> {
            AppMgr.disableView(v);
            hideItemDetail();
        });

        // Sort and filter menus are full-screen overlays; tapping the overlay outside an option
        // closes it.
        binding.iconSort.setOnClickListener(v -> binding.sortLayout.setVisibility(View.VISIBLE));

        binding.iconFilter.setOnClickListener(v -> binding.filterLayout.setVisibility(View.VISIBLE));

        binding.filterLayout.setOnClickListener(v-> binding.filterLayout.setVisibility(View.GONE));

        binding.sortLayout.setOnClickListener(v-> binding.sortLayout.setVisibility(View.GONE));

        // Filter options store 0 (clear), 1 or 2 in filterIndex and swap the icon; any non-zero
        // value tints it red to show a filter is set.
        binding.filterClear.setOnClickListener(v ->
                applyFilterWithValue(0, ResourcesCompat.getDrawable(getResources(), R.drawable.filter, null))
        );

        binding.filterInStock.setOnClickListener(v ->
                applyFilterWithValue(1, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_item_stock, null))
        );

        binding.filterNotOnCart.setOnClickListener( v-> {
            applyFilterWithValue(2,
                    ResourcesCompat.getDrawable(getResources(), R.drawable.icon_cartempty, null));
        });

        // Sort options pass index 0 to 3 with their icon; applySortWithValueAndSource reorders
        // vendorItems accordingly.
        binding.sortClear.setOnClickListener(v->
                applySortWithValueAndSource(0, ResourcesCompat.getDrawable(getResources(), R.drawable.group, null))
        );

        binding.sortName.setOnClickListener(v->
                applySortWithValueAndSource(1, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_code_item, null))
        );

        binding.sortCode.setOnClickListener(v->
                applySortWithValueAndSource(2, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_code_item, null))
        );

        binding.sortGroup.setOnClickListener(v->
                applySortWithValueAndSource(3, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_group_item, null))
        );

        // The watcher is attached after setLabelsInfoDetail has filled the field, so the initial
        // text does not trigger a save; from then on every keystroke stores the reference in the
        // header and saves it.
        binding.refNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                __header.refNumber = s.toString();
                saveHeader();
            }
        });

        binding.searchVendorItems.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each query change reruns the adapter's filter over the current list mode.
                adapterReceivedItems.getFilter().filter(newText);
                return false;
            }
        });

        binding.backButton.setOnClickListener(v-> {
            // A null adapter counts as nothing to send.
            int itemsToSend = adapterReceivedItems != null ?
                    adapterReceivedItems.getListItems("SEND_PO_ITEMS").size() : 0;

            // With nothing to send, the stored transaction is deleted and the screen closes
            // without asking; otherwise the back options dialog offers save, approve or delete.
            if (itemsToSend == 0) {
                deleteTransactionInProgress();
                removeFragment();
            } else {
                showBackOptionsDialog();
            }
        });

        binding.NoteSummary.setOnClickListener(v-> {
            AppMgr.disableView(binding.NoteSummary);
            showNoteSummary(__header);
        });

        // Layout manager is set once here; showSummary only swaps in a new adapter each time.
        binding.recyclerSummary.setLayoutManager( new LinearLayoutManager( requireActivity()));

        binding.btnSummary.setOnClickListener(v->{
            showSummary();
        });

        binding.SignSummary.setOnClickListener(v->{
            AppMgr.disableView(binding.SignSummary);
            takeSignature();
        });

        binding.closeSummary.setOnClickListener(v-> hideSummary());

        // A header already at status 3 opens read-only: Approve is hidden and the summary is shown
        // straight away; closing that summary then closes the whole screen.
        if (__header.statusOrderId == 3) {
            binding.Approve.setVisibility(View.GONE);
            showSummary();
        }

        return binding.getRoot();
    }

    /**
     * Closes the summary panel, restores the camera to the user's choice, and leaves the screen
     * entirely if the transaction is already at status 3.
     */
    private void hideSummary() {
        AppMgr.disableView(binding.closeSummary);

        hideLayout(binding.ResumeView);

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            setScannerView(isScanActive);
        }

        if (__header.statusOrderId == 3) {
            removeFragment();
        }
    }

    /**
     * Opens the signature pad as a child fragment with the stored signature and signer, read-only
     * at status 3. The "signature" result copies both values back into the header and saves it; an
     * absent value becomes an empty string.
     */
    public void takeSignature() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SignatureFragment fragment = new SignatureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SignatureB64",__header.signatureB64);
        bundle.putString("SignBy",__header.signedBy);
        bundle.putBoolean("IsReadOnly",__header.statusOrderId == 3);

        fragment.setArguments(bundle);
        transaction.add(binding.baseReceiveDetail.getId(), fragment, "SIGNATURE");
        transaction.setReorderingAllowed(true);
        transaction.commit();
        // Registering again replaces the listener for the same key, so only the latest open
        // signature pad writes into the header.
        fragmentManager.setFragmentResultListener("signature", this, (requestKey, result) -> {
            __header.signatureB64 = result.getString("SignatureB64", "");
            __header.signedBy = result.getString("SignBy", "");
            saveHeader();
        });
    }

    private void changeStateScan() {
        // Flips the user's choice and applies it to whichever scanner is configured.
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Starts or stops the configured scanner: openZebraScanner or closeZebraScanner for that type,
     * setScannerView for the camera. Any other scanner type has no start or stop step here, but
     * the icons are still recoloured and enabled.
     */
    private void setScanActive(boolean active) {
        if (active) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    openZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(true);
                    break;
            }
        } else {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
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
     * Scanning starts on by default. openZebraScanner opens at once; for the camera only the flag
     * is set, and the preview starts when a panel calls setScannerView(isScanActive), such as the
     * receive tab. Any other scanner type leaves the icons blue and disabled.
     */
    private void setupScanner() {
        switch (AppMgr.CommAppMgr().CurrentScanner) {
            case Common.zebraScanner:
                isScanActive = true;
                openZebraScanner();
                setIconScanner(true, true);
                break;
            case Common.cameraScanner:
                isScanActive = true;
                setIconScanner(true, true);
                break;
            default:
                isScanActive = false;
                setIconScanner(false, false);
                break;
        }
    }

    /**
     * All four scan icons show the same state: red when scanning is on, blue when off, and the
     * enable flag applies to all of them.
     */
    private void setIconScanner(boolean active, boolean enable) {
        int color = (active) ? colorRed : colorBlue;
        binding.scanIconReceive.setColorFilter(color);
        binding.scanIconItemDetail.setColorFilter(color);
        binding.scanIconItemForm.setColorFilter(color);
        binding.scanIconVendorItems.setColorFilter(color);

        binding.scanIconReceive.setEnabled(enable);
        binding.scanIconItemDetail.setEnabled(enable);
        binding.scanIconItemForm.setEnabled(enable);
        binding.scanIconVendorItems.setEnabled(enable);
    }

    /**
     * One adapter serves both the received list and the vendor items list; setListItems switches
     * its mode between "PO_ITEMS" and "VENDOR_ITEMS", and the item animator is removed so
     * rebinding a row does not animate.
     */
    private void renderItems() {
        adapterReceivedItems = new AdapterReceivedItems(vendorItems, this);

        binding.recyclerReceived.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerReceived.setAdapter(adapterReceivedItems);
        binding.recyclerReceived.setItemAnimator(null);
        adapterReceivedItems.setListItems("PO_ITEMS");

        binding.recyclerVendorItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerVendorItems.setAdapter(adapterReceivedItems);
        binding.recyclerVendorItems.setItemAnimator(null);
    }

    /**
     * Rebuilds the reason list every time. Entry 0 is the "select reason" placeholder drawn in
     * grey; the others are drawn in blue. Difference notes store the chosen entry's reasonName on
     * the item, not its number.
     */
    private void setupReasons() {
        reasons = new ArrayList<>();
        reasons.add(new Struct_Reason(getString( R.string.selectReason), 0));
        reasons.add(new Struct_Reason("Merchandise arrived correctly", 1));
        reasons.add(new Struct_Reason("Product arrived in greater quantity", 2));
        reasons.add(new Struct_Reason("Product arrived in less quantity", 3));
        reasons.add(new Struct_Reason("Product arrived with a short date", 4));
        reasons.add(new Struct_Reason("Product arrived mistreated", 5));
        reasons.add(new Struct_Reason("Product arrived expired", 6));
        reasons.add(new Struct_Reason("Product did not arrive", 7));
        reasons.add(new Struct_Reason("Product not specified in PO", 8));

        reasonAdapter = new ArrayAdapter<Struct_Reason>(requireContext(), R.layout.support_simple_spinner_dropdown_item, reasons) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView t = (TextView) view;
                t.setTextSize(13);
                t.setText(reasons.get(position).reasonName);
                // Position 0 is the placeholder, so only it is grey; a real reason at any later
                // position is blue.
                t.setTextColor(getResources().getColor( ( position > 0 ) ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions );
                // Multi-line text and wrap-content height are applied after layout, so long reason
                // names wrap instead of being cut off in the selected field.
                view.post(() -> {
                    ((TextView) view).setSingleLine(false);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.START);
                tv.setTextSize(13);
                tv.setText(reasons.get(position).reasonName);
                tv.setTextColor(getResources().getColor((position > 0) ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };
    }

    /**
     * Starts the slide-in animation and then makes the panel visible.
     */
    public void showLayout(View layout) {
        SlideAnimationUtils.slideFromBottom(getContext(), layout);
        layout.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View layout) {
        SlideAnimationUtils.slideOutBottom(getContext(), layout);
        layout.setVisibility(View.GONE);
    }

    /**
     * Pages through the item list using the adapter's current index. Next on the last item closes
     * the detail panel instead: with 5 items and current 4, the index becomes -1 and nothing
     * opens. Previous on item 0 gives -1 and is ignored; from 2, next opens 3.
     */
    public void actionItemPaginate(boolean next) {
        int index;
        if (next) {
            if (adapterReceivedItems.current == (adapterReceivedItems.getItemCount() - 1)) {
                AppMgr.disableView(binding.nextItem);
                hideItemDetail();
                index = -1;
            } else {
                index = adapterReceivedItems.current + 1;
            }
        } else {
            index = adapterReceivedItems.current - 1;
        }

        if (index >= 0 && index < adapterReceivedItems.getItemCount()) {
            adapterReceivedItems.current = index;
            showItemDetail(adapterReceivedItems.vendorItems.get(index));
        }
    }

    /**
     * Same paging as actionItemPaginate, over the current item's tracking lines. Next on the last
     * line closes the form, and any index outside the list is ignored.
     */
    public void actionItemTrackingPaginate(boolean next) {
        int index;
        if (next) {
            if (receivedItemTrackingAdapter.current == (receivedItemTrackingAdapter.getItemCount() - 1)) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
                index = -1;
            } else {
                index = receivedItemTrackingAdapter.current + 1;
            }
        } else {
            index = receivedItemTrackingAdapter.current - 1;
        }

        if (index >= 0 && index < receivedItemTrackingAdapter.getItemCount()) {
            receivedItemTrackingAdapter.current = index;
            Struct_TagTracking trackingItem = receivedItemTrackingAdapter.itemsTracking.get(index);
            showItemForm(receivedItemTrackingAdapter.poItem, trackingItem);
        }
    }

    private void showVendorItems() {
        // Switches the shared adapter to vendor items and runs an empty filter so the category
        // filter and mode take effect.
        adapterReceivedItems.setListItems("VENDOR_ITEMS");
        adapterReceivedItems.getFilter().filter("");
        // The vendor panel must be visible before setScannerView runs, because that method picks
        // the vendor panel's camera view by this visibility.
        binding.layoutVendorItems.setVisibility(View.VISIBLE);

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            setScannerView(isScanActive);
        }
    }

    private void hideVendorItems() {
        // hideLayout sets the panel to GONE before setScannerView, so the main camera view is the
        // one restored.
        adapterReceivedItems.setListItems("PO_ITEMS");
        hideLayout(binding.layoutVendorItems);

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            setScannerView(isScanActive);
        }
    }

    /**
     * Opens the quantity form for one tracking line of an item. With null tracking a new line is
     * built with the next line number, the item's tag types and the first unit of measure (or the
     * item's own unit type), and it is appended to the item at once and flagged isNew so leaving
     * asks to discard it. The button handlers set here all close over that one line.
     */
    public void showItemForm(Struct_Item item, Struct_TagTracking tracking) {
        if (item != null) {
            if (tracking == null) {
                tracking = new Struct_TagTracking();
                tracking.lineNumber = item.getNewLineNumberItemTracking();
                tracking.cItemId = item.itemId;
                tracking.trackingValues = item.getTagTrackingTypes();
                tracking.isNew = true;

                if (item.umList.size() > 0) {
                    Struct_UM um = item.umList.get(0);
                    tracking.cItemUMId = um.cItemUMId;
                    tracking.cItemUM = um.code;
                    tracking.um = um;
                } else {
                    tracking.cItemUMId = item.unitTypeId;
                    tracking.cItemUM = item.unitTypeCode;
                }

                item.itemLinesTracking.add(tracking);
            }
            currentItemTracking = tracking;
            binding.titleForm.setText(item.itemCode);
            updateLabelItemForm(tracking);
            // Lambdas can only capture effectively final variables, and tracking may have been
            // reassigned above, so a final copy is captured.
            Struct_TagTracking finalTracking = tracking;
            binding.qtyValue.setOnClickListener( v -> showKeypadItem(finalTracking, item));
            ArrayAdapter<Struct_UM> umAdapter =
                    new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, item.umList);
            binding.unitTypeCodeItemForm.setAdapter(umAdapter);
            binding.unitTypeCodeItemForm.setText(tracking.um.toString(), false);

            if (receivedItemTrackingAdapter != null) {
                // Arrows show only when the form was opened from the tracking list, where current
                // is 0 or more; a new line opened with current -1 hides them.
                binding.layoutNextItemForm.setVisibility(((receivedItemTrackingAdapter.current >= 0) ? View.VISIBLE : View.INVISIBLE));
                binding.layoutPrevItemForm.setVisibility(((receivedItemTrackingAdapter.current >= 0) ? View.VISIBLE : View.INVISIBLE));

                // Arrow tint shows which direction has no more lines: next is grey on the last
                // line, previous grey on the first.
                if (receivedItemTrackingAdapter.current == (receivedItemTrackingAdapter.getItemCount() - 1)) {
                    binding.nextItemItemForm.setBackgroundTintList(
                            ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
                } else {
                    binding.nextItemItemForm.setBackgroundTintList(
                            ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
                }

                if (receivedItemTrackingAdapter.current <= 0) {
                    binding.previoItemItemForm.setBackgroundTintList(
                            ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
                } else {
                    binding.previoItemItemForm.setBackgroundTintList(
                            ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
                }
            } else {
                binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
                binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
            }
            renderTags(tracking, false);
            binding.addBtn.setOnClickListener(v-> {
                // Each tap changes this line by one unit and rebuilds the item total from every
                // line, which also saves the item.
                finalTracking.quantity += 1.0;
                recalculateTotalReceivedQty(currentItem);
                updateLabelItemForm(finalTracking);
            });

            binding.lessBtn.setOnClickListener(v-> {
                // The quantity is only decreased while it is above zero.
                if (finalTracking.quantity > 0) {
                    finalTracking.quantity -= 1.0;
                    recalculateTotalReceivedQty(currentItem);
                    updateLabelItemForm(finalTracking);
                }
            });

            // Picking a unit updates the line's unit id, code and ratio source; the item total is
            // recalculated with the new ratio on the next quantity change.
            binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view, position, id) -> {
                Struct_UM um = item.umList.get(position);
                finalTracking.cItemUMId = um.cItemUMId;
                finalTracking.cItemUM = um.code;
                finalTracking.um = um;
            });

            binding.saveItemTracking.setOnClickListener(v-> {
                AppMgr.disableView(binding.saveItemTracking);
                saveItemTracking(finalTracking, item);
            });

            // Leaving a new line asks for confirmation, and confirming removes the line from the
            // item and recalculates the total. Leaving an existing line goes through
            // saveItemTracking, which keeps the form open if it is invalid.
            binding.backItemForm.setOnClickListener( v-> {
                AppMgr.disableView(binding.backItemForm);
                if (finalTracking.isNew) {
                    showMessagePendingToSave(v1 -> {
                        if (finalTracking.isNew) {
                            item.itemLinesTracking.remove(finalTracking);
                        }
                        recalculateTotalReceivedQty(currentItem);
                        hideItemForm();
                        hideDialog();
                    });
                } else {
                    saveItemTracking(finalTracking, item);
                }
            });

            binding.nextItemItemForm.setOnClickListener(v-> {
                // Paging is blocked until the current line passes checkValid, so no line is left
                // without a quantity, location or required tag.
                if (checkValid(finalTracking)) {
                    actionItemTrackingPaginate(true);
                }
            });

            binding.previoItemItemForm.setOnClickListener(v->{
                if (checkValid(finalTracking)) {
                    actionItemTrackingPaginate(false);
                }
            } );

            isScanTagActive = false; // CONTROLS WHEN THE SCAN IS ACTIVE FOR FORM

            // Only slides the form in when it is hidden, so reopening it for another line does not
            // replay the animation.
            if (binding.layoutItemForm.getVisibility() == View.GONE) {
                showLayout(binding.layoutItemForm);
            }
            // The camera preview is stopped while the form is open and its scan icon hidden;
            // hardware scanners keep working and keep the icon.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scanIconItemForm.setVisibility(View.GONE);
                setScannerView(false);
            } else {
                binding.scanIconItemForm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the discard warning; the caller's handler runs on Yes and must close the dialog
     * itself.
     */
    private void showMessagePendingToSave(View.OnClickListener click) {
        hideDialog();
        String body = getString( R.string.pendingToSave);
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning),
                body, getString(R.string.confirmBackPicking), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(click);
        dialog.show();
    }

    /**
     * Only a valid line loses its new flag and closes the form; an invalid one stays open with the
     * errors checkValid drew.
     */
    private void saveItemTracking( Struct_TagTracking finalTracking, Struct_Item item) {
        if (checkValid(finalTracking)) {
            finalTracking.isNew = false;
            hideItemForm();
        }
        isScanTagActive = false;
    }

    /**
     * Refreshes the form's quantity labels and redraws the tag rows. With a line quantity above
     * zero, the buttons turn green when the item's received total equals the PO quantity and red
     * otherwise: PO 10 and received 10 gives green, received 8 gives red. A zero line is all grey.
     */
    private void updateLabelItemForm(Struct_TagTracking tracking) {
        binding.qtyValue.setText(AppMgr.decimalFormat.format(tracking.quantity));

        binding.poQtyItemForm.setText(AppMgr.decimalFormat.format(currentItem.quantity));
        binding.qtyReceivedItemForm.setText(currentItem.getQtyWithFormatUnitCase(currentItem.quantityReceived));
        binding.diffQtyItemForm.setText(currentItem.getQtyWithFormatUnitCase(currentItem.getDiffReceived()));

        if (tracking.quantity > 0) {
            int backColor = (currentItem.quantity == currentItem.quantityReceived) ? colorGreen : colorRed;
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(backColor));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(backColor));

            binding.addBtn.setTextColor(colorWhite);
            binding.lessBtn.setTextColor(colorWhite);
            binding.qtyValue.setTextColor(colorBlue);
        } else {
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));

            binding.addBtn.setTextColor(colorLightGrey);
            binding.lessBtn.setTextColor(colorLightGrey);
            binding.qtyValue.setTextColor(colorLightGrey);
        }
        renderTags(tracking, false);
    }

    /**
     * Refreshes the detail panel first so it shows the totals changed in the form, then slides the
     * form out if it is showing.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);
        showItemDetail(currentItem);

        if (binding.layoutItemForm.getVisibility() == View.VISIBLE) {
            hideLayout(binding.layoutItemForm);
        }

        isScanTagActive = false;
    }

    /**
     * Rebuilds the item's received total from every tracking line instead of adjusting it, so
     * removed or edited lines are always reflected, and then saves the item with the header.
     */
    public void recalculateTotalReceivedQty(Struct_Item item) {
        double totalReceivedQty = 0;
        for (Struct_TagTracking tracking : item.itemLinesTracking) {
            double qty;

            // Each line's quantity is converted by its unit ratio before it is summed. Ratios
            // up to 1 (the item's own unit is 1) or above packSize multiply directly, as in the
            // move and pick screens. Ratios above 1 up to packSize use packSize/ratio instead.
            // With packSize 12: ratio 24 and qty 2 gives 48; ratio 3 and qty 2 gives 2 × (12/3) =
            // 8; ratio 1 and qty 2 gives 2; ratio 0.5 and qty 4 gives 2. A ratio of 0 takes the
            // first branch and adds 0, so the division never runs with zero.
            if (tracking.um.ratio <= 1  || tracking.um.ratio > item.packSize) {
                qty = tracking.quantity * tracking.um.ratio;
            } else {
                qty = (tracking.quantity * (item.packSize/tracking.um.ratio));
            }
            totalReceivedQty += qty;
        }
        // With no tracking lines the total becomes 0.
        item.quantityReceived = totalReceivedQty;
        saveItemReceive(item);
    }

    /**
     * A line is valid when its quantity is above zero, it has a non-empty location, and every
     * required tag has a non-blank value. Each tag's isValid flag is stored so renderTags can mark
     * it: quantity 2, location set, and one required tag holding only spaces gives false.
     */
    private boolean checkValid(Struct_TagTracking tracking) {
        boolean isValid = tracking.quantity > 0 &&  tracking.cWarehouseLocation != null && !tracking.cWarehouseLocation.isEmpty();
        for (Struct_TagTracking_Type tt: tracking.trackingValues) {
            tt.isValid = !tt.required ||  (tt.trackingValue != null && !tt.trackingValue.trim().isEmpty());
            if (!tt.isValid) {
                isValid = false;
            }
        }
        // On failure the tag rows are redrawn with error marks and a warning dialog is shown.
        if (!isValid) {
            renderTags(tracking, true);
            hideDialog();
            String body = getString(R.string.completeRequireFields);
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning),
                    getString(R.string.requireFields), body, "WARNING");
            dialog.show();
        }
        return isValid;
    }

    /**
     * Rebuilds every row from scratch: first the location row, then one row per tag. Each render
     * clears all tags' scan arming, and each row's watcher writes typed text straight back into
     * its tag.
     */
    private void renderTags(Struct_TagTracking tracking, boolean showErrors) {
        binding.layoutTagTracking.removeAllViews();
        TrackingTagRowBinding trackingTagRowBinding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        trackingTagRowBinding.tagDescription.setText(getString(R.string.location));
        trackingTagRowBinding.tagValue.setText(tracking.cWarehouseLocation);
        trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        // The location field is not typed into; tapping the field or its icon opens the location
        // picker.
        trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        trackingTagRowBinding.tagValue.setFocusable(false);
        trackingTagRowBinding.tagValue.setClickable(true);

        if (showErrors && tracking.cWarehouseLocation.isEmpty()) {
            trackingTagRowBinding.tagValue.setError("Required", drawableIconError);
        }

        // The location picker writes its result into this line and this field.
        trackingTagRowBinding.tagValue.setOnClickListener(v -> showLocations(tracking, trackingTagRowBinding.tagValue));
        trackingTagRowBinding.tagIcon.setOnClickListener(v -> showLocations(tracking, trackingTagRowBinding.tagValue));

        binding.layoutTagTracking.addView(trackingTagRowBinding.getRoot());

        for (Struct_TagTracking_Type tag: tracking.trackingValues) {
            tag.searchActive = (false);
            TrackingTagRowBinding trackingTag = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            trackingTag.tagDescription.setText(tag.description);
            trackingTag.tagValue.setText(tag.trackingValue);

            if (showErrors && !tag.isValid) {
                trackingTag.tagValue.setError("Required", drawableIconError);
            }

            // Text tags get a scan icon that arms the tag for the next barcode; date tags open a
            // date picker from the field or the icon; decimal and integer tags only change the
            // keyboard type.
            switch (tag.cTagTrackingDataTypeId) {
                case Common.dataTypeText:
                    trackingTag.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    trackingTag.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);

                    trackingTag.tagIcon.setOnClickListener(v -> {
                        tag.searchActive = !tag.searchActive;
                        setSearchParametersByTag(tag, trackingTag);
                    });
                    break;
                case Common.dataTypeDate:

                    trackingTag.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    trackingTag.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);

                    trackingTag.tagValue.setClickable(true);
                    trackingTag.tagValue.setFocusable(false);
                    trackingTag.tagValue.setOnClickListener(v -> {
                        AppMgr.CommAppMgr().datePickerMaterial(trackingTag.tagValue,
                                requireContext(), getParentFragmentManager());
                    });

                    trackingTag.tagIcon.setOnClickListener(v -> {
                        AppMgr.CommAppMgr().datePickerMaterial(trackingTag.tagValue,
                                requireContext(), getParentFragmentManager());
                    });
                    break;
                case Common.dataTypeDecimal:
                    trackingTag.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    // The input type flags are separate bits, so adding them gives the same value
                    // as combining them with OR.
                    trackingTag.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case Common.dataTypeInteger:
                    trackingTag.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    trackingTag.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            trackingTag.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    tag.trackingValue = s.toString();
                }
            });
            binding.layoutTagTracking.addView(trackingTag.getRoot());
        }
    }

    /**
     * Opens the receivable-location picker for the selected warehouse and the current item's
     * default location; the fragment is created once and then shown again. A successful pick
     * writes the code and id into the line and clears the field's error. Scanning is paused while
     * the picker is open and restored to the user's choice when it returns any result.
     */
    private void showLocations(Struct_TagTracking tracking, EditText tagValue) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setFilterIsReceivable(1);

            locationFragment.setData(warehouseSelected, currentItem.locationId, new ArrayList<>());
            transaction.add(binding.baseReceiveDetail.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setFilterIsReceivable(1);
            locationFragment.setData(warehouseSelected, currentItem.locationId, new ArrayList<>());
            transaction.show(locationFragment);
        }
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        fragmentManager.setFragmentResultListener("location", this, (requestKey, result) -> {
            boolean isSuccess = result.getBoolean("successSelect", false);
            if (isSuccess) {
                String selectLocation = result.getString("locationCode", "");
                tracking.cWarehouseLocation = selectLocation;
                tracking.cWarehouseLocationId = result.getInt("locationId",0);
                tagValue.setText(selectLocation);
                tagValue.setError(null, null);
            }
            setScanActive(isScanActive);
        });
        setScanActive(false); // disable Camera and zebra Scanner
    }

    /**
     * Opens the category picker, created once and then shown again. Its result sets the filter
     * icon red when a category filter is on, copies the chosen category, caches the full category
     * list the first time, and reruns the list filter.
     */
    private void showCategories() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            transaction.add(binding.baseReceiveDetail.getId(),categoryFragment, "CATEGORY");
        } else {
            transaction.show(categoryFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        fragmentManager.setFragmentResultListener("category", this, (requestKey, result) -> {
            hasFilterCategory = result.getBoolean("hasFilterCategory", false);
            binding.iconFilterVendorItems.setColorFilter(hasFilterCategory ?  colorRed : colorBlue);
            categorySelected = categoryFragment.categorySelected;

            // The full category list is copied only while the local list is empty; later results
            // keep the first copy, which containsCategoryChild searches.
            if (prodCategoryAll.size() == 0) {
                prodCategoryAll = categoryFragment.prodCategoryAll;
            }
            adapterReceivedItems.getFilter().filter("");
        });
    }

    /**
     * Opens a new photo fragment each time with the item's existing photos and a maximum of three.
     * The result replaces the item's photo list and updates the counter, for example "2 / 3".
     */
    private void showTakePhoto(Struct_Item item) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        takePhotoFragment = new TakePhotoFragment();
        int max = 3;
        takePhotoFragment.setData(item.photos,
                max,
                __header.physicalHeaderId,
                1,
                item.itemId,
                photosDir,
                2,
                true);
        transaction.add(binding.baseReceiveDetail.getId(), takePhotoFragment,"TAKE_PHOTO");
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        fragmentManager.setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            item.photos = takePhotoFragment.fileTemps;
            binding.textItemPhoto.setText(String.format(Locale.getDefault(), "%d / %d", item.photos.size(), max));
        });
    }

    /**
     * Opens the keypad for a quantity. With a tracking line it edits that line, then rebuilds the
     * item total and refreshes the form; with null it edits the item's received total directly and
     * lets the adapter apply the change. The keypad fragment is reused: added the first time, then
     * reset with setupKeypad and shown.
     */
    public void showKeypadItem(Struct_TagTracking tracking, Struct_Item item) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }
        boolean hasTracking = tracking != null;
        boolean isRandomWeight = item.isRandomWeight;
        keypadFragment.setData(((hasTracking) ? tracking.quantity : item.quantityReceived),
                item.quantity, item.packSize, item.itemCode, item.itemName);
        keypadFragment.setParameters(false, isRandomWeight, !hasTracking, null);

        if (!keypadFragment.isAdded()) {
            transaction.add(binding.baseReceiveDetail.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            transaction.show(keypadFragment);
        }
        transaction.setReorderingAllowed(true);
        transaction.commit();

        // The "KEYPAD" listener is replaced on every call, so the result goes to the line or item
        // given most recently; a missing quantity in the result counts as 0.
        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            if (hasTracking) {
                tracking.quantity = result.getDouble("quantity", 0);
                recalculateTotalReceivedQty(item);
               updateLabelItemForm(tracking);
            } else {
                item.quantityReceived = result.getDouble("quantity", 0);
                adapterReceivedItems.updateQtyFromButton(item,false, true);
            }
        });
    }

    /**
     * Only one tag can be armed for scanning. Arming a new one turns the previous row's icon blue
     * and clears its flag before the new icon turns red; disarming turns the icon blue and forgets
     * the row and tag.
     */
    private void setSearchParametersByTag(Struct_TagTracking_Type tag, TrackingTagRowBinding tag_) {
        isScanTagActive = tag.searchActive; // Used for tag tracking
        if (tag.searchActive) {
            if (tagLayoutBinding != null) {
                tagLayoutBinding.tagIcon.setColorFilter(colorBlue);
            }
            if (tagTrackingCurrent != null) {
                tagTrackingCurrent.searchActive = false;
            }
            tag_.tagIcon.setColorFilter(colorRed);
            tagLayoutBinding = tag_;
            tagTrackingCurrent = tag;
        } else {
            tag_.tagIcon.setColorFilter(colorBlue);
            tagLayoutBinding = null;
            tagTrackingCurrent = null;
        }
    }

    /**
     * Active tab: dark green background with white text and icon; inactive tab: white background
     * with blue text and icon.
     */
    private void setButtonTab(MaterialButton button, boolean isActive) {
        int backColor = isActive ? R.color.mainGreenDarkNortevik : R.color.white;
        int iconColor = isActive ? R.color.white : R.color.mainBlueNortevik;
        int textColor = !isActive ? R.color.mainBlueNortevik : R.color.white;

        button.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), backColor, null)));
        button.setTextColor(ResourcesCompat.getColor(getResources(), textColor, null));
        button.setIconTint(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), iconColor, null)));
    }

    /**
     * Matches a scanned code to the first item whose UPC list contains it, trying the raw code and
     * then the GTIN parsed from a GS1 barcode. A raw match while the same item's form is open adds
     * one unit or opens the keypad. Otherwise an item on the PO or already received gets one unit
     * or the keypad when it has at most one line, an item neither on the PO nor received triggers
     * the add-product prompt, and the detail panel then opens. A sound reports whether anything
     * matched.
     */
    private void searchUPC(String code) {
        boolean isItemFromUPC = false;

        double pounds = 0;
        String gtin = null;

        try {
            // A parse failure only leaves gtin null, so the code is then matched literally.
            UpcData upc = AppMgr.CommAppMgr().isGS1B(code);
            if (upc != null) {
                gtin = upc.getGTIN();
                pounds = upc.getPounds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < vendorItems.size(); i++) {
            Struct_Item item = vendorItems.get(i);

            if (item.upcCodes.contains(code)) {
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE && currentItem != null
                        && currentItem.itemId == item.itemId && currentItemTracking != null) {

                    if (WMSUPCAutoIncrement) {
                        currentItemTracking.quantity += 1;
                        recalculateTotalReceivedQty(currentItem);
                        updateLabelItemForm(currentItemTracking);
                    } else {
                        showKeypadItem(currentItemTracking, item);
                    }

                } else {
                    // Items with several tracking lines get no automatic change, because the scan
                    // cannot tell which line to add to; the list only scrolls to them.
                    if (((item.cPoId > 0) && (item.quantity > 0)) || (item.quantityReceived > 0)) {
                        if (item.getNumberLinesTracking() <= 1 ) {
                            if (WMSUPCAutoIncrement) {
                                adapterReceivedItems.updateQtyFromButton(item, true, false);
                            } else {
                                showKeypadItem(null, item);
                            }
                        }
                        binding.recyclerVendorItems.scrollToPosition(i);
                    } else {
                        addProductWithOutPO(item);
                    }
                    showItemDetail(item);
                    hideItemForm();
                }
                isItemFromUPC = true;
                break;

            } else if (gtin != null && item.upcCodes.contains(gtin)) { // there's a GTIN from gS1B
                // Weight-carrying scans add one unit and add the barcode's pounds to every weight
                // tag of the line. A tag at "2.5" with 1.25 pounds becomes 3.75, formatted by the
                // shared decimal format; a blank or unreadable value starts from 0.
                item.hasWeight = true;
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE && currentItem != null
                        && currentItem.itemId == item.itemId && currentItemTracking != null) {

                    currentItemTracking.quantity += 1.0;

                    if (item.hasWeight) {
                        for (Struct_TagTracking_Type tt: currentItemTracking.trackingValues) {
                            if (tt.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_WEIGHT) {
                                double currentWeight = 0;
                                try {
                                    currentWeight = Double.parseDouble(tt.trackingValue);
                                } catch (Exception e) { e.printStackTrace();}
                                currentWeight += pounds;
                                tt.trackingValue = AppMgr.decimalFormat.format(currentWeight);
                            }
                        }
                    }
                    recalculateTotalReceivedQty(currentItem);
                    updateLabelItemForm(currentItemTracking);
                } else {

                    // Items with more than one tracking line only have their detail panel opened.
                    if (item.getNumberLinesTracking() <= 1) {
                        item.quantityReceived += 1.0;
                        adapterReceivedItems.updateQtyFromButton(item,false, true);

                        if (item.hasWeight) {
                            currentItemTracking = item.getFirstLinesTracking();
                            for (Struct_TagTracking_Type tt: currentItemTracking.trackingValues) {
                                if (tt.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_WEIGHT) {
                                    double currentWeight = 0;
                                    try {
                                        currentWeight = Double.parseDouble(tt.trackingValue);
                                    } catch (Exception e) { e.printStackTrace();}
                                    currentWeight += pounds;
                                    tt.trackingValue = AppMgr.decimalFormat.format(currentWeight);
                                }
                            }
                            recalculateTotalReceivedQty(item);
                            updateLabelItemForm(currentItemTracking);
                        }
                    }
                    showItemDetail(item);
                    binding.recyclerVendorItems.scrollToPosition(i);
                }
                isItemFromUPC = true;
                break;
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(isItemFromUPC, requireActivity());
        // After each handled scan the camera preview resumes after the delay in
        // resumeCameraScanner.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            resumeCameraScanner();
        }
    }

    /**
     * Waits 100 ms, writes the scanned value into the armed field (its watcher stores it on the
     * tag), plays the success sound and disarms the tag. The fields are read when the delayed
     * block runs, not when the scan arrived.
     */
    private void scanTagValue(String valueScanned) {
        if (tagLayoutBinding != null) {
            new Handler().postDelayed(() -> {
                tagLayoutBinding.tagValue.setText(valueScanned);
                AppMgr.CommAppMgr().PlaySoundS(true, requireContext());

                tagTrackingCurrent.searchActive = false;
                setSearchParametersByTag(tagTrackingCurrent, tagLayoutBinding);
            }, 100);
        }
    }

    /**
     * Asks whether to add an item that is not on the PO; without a PO the message body is empty.
     * Yes adds one unit or opens the keypad, as the auto-increment setting decides, and opens the
     * detail panel. The current index is set to -1 so the detail panel hides its paging arrows.
     */
    private void addProductWithOutPO(Struct_Item item) {
        String poNumber = (poCurrent != null) ?
                String.format(Locale.getDefault(), getString(R.string.thisProductIsNotInPO), poCurrent.poNumber) : "";
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), poNumber,
                getString(R.string.wouldYouLikeToAdd), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> {
            if (WMSUPCAutoIncrement) {
                adapterReceivedItems.updateQtyFromButton(item,true, false);
                adapterReceivedItems.getFilter().filter("");
            } else {
                showKeypadItem(null, item);
            }
            showItemDetail(item);
            hideDialog();
        });
        dialog.show();
        adapterReceivedItems.current = -1;
    }

    /**
     * Uses the vendor panel's camera view while that panel is visible and the main one otherwise.
     * Starting hides the search box, starts the camera and queues a preview resume; stopping shows
     * the search box again and stops the camera.
     */
    private void setScannerView(boolean active) {
        ZXingScannerView zScannerView = (binding.layoutVendorItems.getVisibility() == View.VISIBLE) ?
                binding.scannerViewVendorItems :
                binding.scannerViewMain;
        if (active) {
            binding.searchVendorItems.setVisibility(View.GONE);
            zScannerView.setResultHandler(this);
            zScannerView.setVisibility(View.VISIBLE);
            zScannerView.startCamera();
            resumeCameraScanner();

        } else {
            binding.searchVendorItems.setVisibility(View.VISIBLE);
            zScannerView.setVisibility(View.GONE);
            zScannerView.removeAllViews();
            zScannerView.stopCamera();
        }
    }

    /**
     * Resumes both camera views after 1.5 seconds, and only while scanning is on with the camera
     * scanner selected.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> {
                binding.scannerViewMain.resumeCameraPreview(this);
                binding.scannerViewVendorItems.resumeCameraPreview(this);
            }, 1500);
        }
    }

    /**
     * Stores the filter index, swaps the icon, tints it red for any non-zero filter and grey when
     * cleared, and closes the menu.
     */
    private void applyFilterWithValue(int value, Drawable source){
        filterIndex = value;
        binding.iconFilter.setImageDrawable(source);
        if (value > 0)binding.iconFilter.setColorFilter(colorRed);
        else binding.iconFilter.setColorFilter(colorLightGrey);
        binding.filterLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the summary panel from the items the adapter marks for sending. The date text loses
     * its last three characters, the warehouse row hides when none is selected, and Approve is
     * enabled only with at least one line. Two items received 5 and 3 with weights 10.5 and 2 give
     * quantity 8, 2 lines and "12.5 lbs". The camera preview stops while the summary is open.
     */
    private void showSummary(){
        ArrayList<Struct_Item> items = adapterReceivedItems.getListItems("SEND_PO_ITEMS");
        String date = __header.inventoryDate;
        binding.dateResume.setText(
                date.substring( 0, date.length() - 3 ));
        binding.referenceResume.setText(String.format(Locale.getDefault(), getString(R.string.refResume), __header.refNumber));
        if (warehouseSelected != null) {
            binding.whFromResume.setText( warehouseSelected.getName());
        } else {
            binding.whFromResumeLayout.setVisibility(View.GONE);
        }
        ResumeAdapter adapter = new ResumeAdapter(items, this);
        binding.recyclerSummary.setAdapter(adapter);

        int totalItems = items.size();
        double totalItemsQty = 0;
        double totalWeight = 0;
        for (Struct_Item i : items) {
            totalItemsQty += i.quantityReceived;
            totalWeight += i.totalWeight;
        }

        binding.Approve.setEnabled(totalItems > 0);
        binding.itemNumbersSummary.setText(AppMgr.decimalFormat.format(totalItemsQty));
        binding.totalWeightSummmary.setText(String.format(Locale.getDefault(), "%s lbs", AppMgr.decimalFormat.format(totalWeight)));
        binding.lineNumbersSummary.setText(AppMgr.decimalFormat.format(totalItems));

        showLayout(binding.ResumeView);

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            setScannerView(false);
        }
    }

    /**
     * Fills the account and PO labels (the PO block hides without a PO) and picks the warehouse:
     * the header's warehouse if positive, else the "WarehouseId" config, else 0. If no stored
     * warehouse has that id, warehouseSelected stays null.
     */
    private void setLabelsInfoDetail() {
        binding.accountId.setText(String.valueOf(vendor.cAccountId));
        binding.accountName.setText(vendor.company);
        binding.refNumberValue.setText(__header.refNumber);

        if (!isReceiveWithOutPO) {
            binding.partialPO.setText(poCurrent.receivedStatus);
            binding.datePO.setText(poCurrent.expectedDate);
            binding.numberPO.setText(String.format(Locale.getDefault(), getString(R.string.numberPOAndValue), poCurrent.poNumber));
            binding.mountPO.setText(String.format(Locale.getDefault(), getString(R.string.mountPOandValue), poCurrent.totalAmount));
            binding.lineNumbers.setText(String.valueOf(poCurrent.totalItems));
            binding.totalQty.setText(AppMgr.decimalFormat.format(poCurrent.totalQty));
        } else {
            binding.layoutPOItem.setVisibility(View.GONE);
        }

        Struct_Config configWarehouse = AppMgr.MainDBHelper.getSpecificConfig("WarehouseId");
        ArrayList<Struct_Warehouse> warehouses = AppMgr.MainDBHelper.getAllWarehouses();
        final int warehouseId = (__header != null && __header.cWarehouseId > 0)
                ? __header.cWarehouseId
                : (configWarehouse != null && configWarehouse.parameter != null)
                    ? Integer.parseInt(configWarehouse.parameter)
                    : 0;

        for (Struct_Warehouse warehouse : warehouses) {
            if (warehouse.getWarehouseId() == warehouseId) {
                // Selecting also writes the id into the header and saves it.
                refreshWarehouseSelection(warehouse);
                break;
            }
        }

        if (WMSAllowReceiveWarehouseChange) {
            binding.warehouseNameValue.setOnClickListener(v-> showWHOptions(warehouses));
        }
    }

    /**
     * Records the warehouse on the screen and in the header, and saves the header at once.
     */
    private void refreshWarehouseSelection(Struct_Warehouse warehouse) {
        this.warehouseSelected = warehouse;
        this.__header.cWarehouseId = warehouse.getWarehouseId();
        binding.warehouseNameValue.setText(warehouseSelected.getName());
        saveHeader();
    }

    /**
     * Lists every warehouse in a dialog; tapping the backdrop closes it. Choosing a different
     * warehouse than the selected one asks for confirmation and, on Yes, clears all received lines
     * before switching; choosing the same one, or any one when none is selected, applies directly.
     */
    private void showWHOptions(ArrayList<Struct_Warehouse> warehouses) {
        Dialog dialog = new Dialog( requireContext(), R.style.PauseDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RandomOptionsBinding optionsBinding = RandomOptionsBinding.inflate( getLayoutInflater(), null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int paddingEndStart = AppMgr.CommAppMgr().getPixels(16, requireActivity());
        int paddingTopBottom = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        optionsBinding.lblTitle.setText( getString( R.string.warehouse ));
        optionsBinding.modalLayout.setOnClickListener( v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        for (int i = 0; i < warehouses.size(); i++) {
            Struct_Warehouse warehouse = warehouses.get(i);
            String name = warehouse.getName();
            TextView textOption = new TextView( requireContext());
            try {
                textOption.setText( name );
                textOption.setTag( warehouses.get( i ));
                textOption.setOnClickListener( v -> {
                    dialog.cancel();
                    if (warehouseSelected != null && !warehouse.warehouseId.equals(warehouseSelected.warehouseId)) {
                        hideDialog();
                        this.dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.changeWarehouse),
                                getString(R.string.confirmChangeofWarehouse), "WARNING");
                        Button btnYes = this.dialog.findViewById(R.id.btnYes);
                        btnYes.setOnClickListener(v1 -> {
                            resetItems();
                            refreshWarehouseSelection(warehouse);
                            hideDialog();
                        });
                        this.dialog.show();

                    } else {
                        refreshWarehouseSelection(warehouse);
                    }
                });
                textOption.setPadding( paddingEndStart, paddingTopBottom, paddingEndStart, paddingTopBottom);
                textOption.setTextSize( 13 );
                textOption.setTextColor( colorBlue );
                textOption.setTypeface( faceMedium );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            textOption.setGravity( Gravity.START );
            textOption.setLayoutParams(params);
            optionsBinding.layoutBase.addView( textOption );
        }
        dialog.setContentView( optionsBinding.getRoot() );
        dialog.show();
    }

    /**
     * Drops every tracking line of each PO item; recalculating then sets each total to 0 and saves
     * it. The list is redrawn afterwards.
     */
    private void resetItems() {
        if (adapterReceivedItems != null) {
            for (Struct_Item item: adapterReceivedItems.getListItems("PO_ITEMS")) {
                item.itemLinesTracking = new ArrayList<>();
                recalculateTotalReceivedQty(item);
            }
            adapterReceivedItems.notifyDataSetChanged();
        }
    }

    /**
     * Sorts vendorItems in place, ignoring case for text keys, so "apple" comes before "Banana";
     * index 0 restores the original index order. Any other value only changes the icon.
     */
    public void applySortWithValueAndSource(int value, Drawable source){
        this.sortIndex = value;
        this.iconSort = source;
        binding.iconSort.setImageDrawable(iconSort);
        if (value == 0) binding.iconSort.setColorFilter(colorLightGrey);
        else binding.iconSort.setColorFilter(colorRed);
        switch (sortIndex) {
            case 3:
                Collections.sort(vendorItems, (obj1, obj2) -> obj1.itemGroup.compareToIgnoreCase(obj2.itemGroup));
                break;
            case 2:
                Collections.sort(vendorItems, (obj1, obj2) -> obj1.itemCode.compareToIgnoreCase(obj2.itemCode));
                break;
            case 1:
                Collections.sort(vendorItems, ( obj1, obj2) -> obj1.itemName.compareToIgnoreCase(obj2.itemName));
                break;
            case 0:
                Collections.sort(vendorItems, (obj1, obj2)-> Integer.compare(obj1.index, obj2.index));
                break;
        }
        binding.sortLayout.setVisibility(View.GONE);
    }

    /**
     * Brings an item's tracking lines in line with a received total set from the list. With a
     * quantity and no lines, one line is created for the whole quantity. With exactly one line,
     * that line takes the new quantity. With zero received, all lines are removed. With several
     * lines they are left as they are, so the recalculation below replaces the typed total with
     * the sum of those lines.
     */
    public void updateItemsListWithItem(Struct_Item item) {
        if (item.quantityReceived > 0
                && item.itemLinesTracking != null) {
            if (item.getNumberLinesTracking() == 0) {
                Struct_TagTracking firstTracking = new Struct_TagTracking();
                if (item.umList != null && item.umList.size() > 0) {
                    firstTracking.um = item.umList.get(0);
                    firstTracking.cItemUM = firstTracking.um.code;
                    firstTracking.cItemUMId = firstTracking.um.cItemUMId;
                }

                firstTracking.cItemId = item.itemId;
                firstTracking.trackingValues = item.getTagTrackingTypes();
                firstTracking.lineNumber = item.getNewLineNumberItemTracking();
                firstTracking.quantity = item.quantityReceived;

                // ALL QTY SETTED TO DEFAULT LOCATION
                item.itemLinesTracking.add(firstTracking);
                // The new line needs user input when no warehouse is selected, the item belongs to
                // another warehouse, or it has required tags; the form opens and the method
                // returns early, leaving the line unvalidated until the user saves it. Otherwise
                // the line takes the item's default location.
                if (warehouseSelected == null || item.warehouseId != warehouseSelected.warehouseId || item.isHasTagTrackingTypeRequired()) {
                    firstTracking.isNew = true;
                    currentItem = item;
                    if (receivedItemTrackingAdapter != null) {
                        receivedItemTrackingAdapter.current = -1;
                    }
                    showItemDetail(currentItem);
                    showItemForm(currentItem, firstTracking);
                    return;
                } else {
                    firstTracking.cWarehouseLocationId = item.locationId;
                    firstTracking.cWarehouseLocation = item.locationCode;
                }

            } else if (item.getNumberLinesTracking() == 1) {
                Struct_TagTracking firstTracking = item.getFirstLinesTracking();
                firstTracking.quantity = item.quantityReceived; // UPDATE SINGLE LINE TRACKING
            }
        } else if (item.quantityReceived == 0) {
            item.itemLinesTracking = new ArrayList<>();
        }
        recalculateTotalReceivedQty(item);

        // The detail panel and list are only refreshed while the panel is showing.
        if (binding.ItemDetailLayout.getVisibility() == View.VISIBLE) {
            showItemDetail(item);
            adapterReceivedItems.getFilter().filter("");
        }
    }

    /**
     * Reruns the list filter so changed quantities show, slides the panel out and restores the
     * camera to the user's choice.
     */
    public void hideItemDetail() {
        adapterReceivedItems.getFilter().filter("");
        hideLayout(binding.ItemDetailLayout);
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            setScannerView(isScanActive);
        }
    }

    /**
     * Shows one item in the detail panel: it recalculates the total first so the labels match the
     * lines, then fills labels, photo count, note and image, sets the paging arrows, and builds a
     * fresh tracking adapter for the item. The camera preview is stopped while the panel is open.
     */
    public void showItemDetail(Struct_Item item) {
        if (binding.ItemDetailLayout.getVisibility() == View.GONE) {
            showLayout(binding.ItemDetailLayout);
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            setScannerView(false);
            binding.scanIconItemDetail.setVisibility(View.GONE);
        } else {
            binding.scanIconItemDetail.setVisibility(View.VISIBLE);
        }

        recalculateTotalReceivedQty(item);
        binding.itemCode.setText(item.itemCode);
        binding.itemName.setText(item.itemName);
        binding.poQty.setText(AppMgr.decimalFormat.format(item.quantity));
        binding.upcCode.setText(item.upcCode);
        binding.UMDetailValue.setText(item.unitTypeCode);
        binding.qtyReceivedValue.setText(item.getQtyWithFormatUnitCase(item.quantityReceived));
        binding.diffQtyValue.setText(item.getQtyWithFormatUnitCase(item.getDiffReceived()));

        // Line counts exist only after layout, so text size is adjusted in posted blocks: an item
        // name over two lines, or a quantity over one line, is set to 11sp, otherwise 13.5sp.
        binding.itemName.post(()->{
            if (binding.itemName.getLineCount() > 2) {
                binding.itemName.setTextSize(11);
            } else {
                binding.itemName.setTextSize(13.5f);
            }
        });

        binding.qtyReceivedValue.post(()->{
            if (binding.qtyReceivedValue.getLineCount() > 1) {
                binding.qtyReceivedValue.setTextSize(11);
            } else {
                binding.qtyReceivedValue.setTextSize(13.5f);
            }
        });

        binding.diffQtyValue.post(()->{
            if (binding.diffQtyValue.getLineCount() > 1) {
                binding.diffQtyValue.setTextSize(11);
            } else {
                binding.diffQtyValue.setTextSize(13.5f);
            }
        });

        binding.textItemPhoto.setText(String.format(Locale.getDefault(), "%d / %d",
                item.photos.size(), 3));

        binding.layoutItemPhoto.setOnClickListener(v->{
            AppMgr.disableView(binding.layoutItemPhoto);
            showTakePhoto(item);
        });

        binding.ivItemNote.setOnClickListener(v -> {
            AppMgr.disableView(binding.ivItemNote);
            showDifferenceNote(item, null);
        });

        currentItem = item;
        Bitmap myBitmap = null;
        // The image is loaded only for a name ending in jpg, jpeg or png (any case) that exists in
        // the catalog folder; otherwise the image view is hidden.
        if (item.imageName != null && !item.imageName.isEmpty()) {
            String fileName = item.imageName;
            if (fileName.toLowerCase().endsWith("jpg")
                    || fileName.toLowerCase().endsWith("jpeg")
                    || fileName.toLowerCase().endsWith("png")) {
                File file = new File(AppMgr.catalogPath, fileName);
                if(file.exists()){
                    myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
            }
        }
        binding.itemImage.setImageBitmap(myBitmap);
        binding.itemImage.setVisibility((myBitmap != null) ? View.VISIBLE : View.GONE);
        // Arrows show only when the item was opened from the list with an index; scans and new
        // products set -1 and hide them.
        binding.layoutNext.setVisibility(( adapterReceivedItems.current >= 0 ) ? View.VISIBLE : View.INVISIBLE);
        binding.layoutPrev.setVisibility(( adapterReceivedItems.current >= 0 ) ? View.VISIBLE : View.INVISIBLE);

        if (adapterReceivedItems.current == (adapterReceivedItems.getItemCount() - 1)) {
            binding.nextItem.setBackgroundTintList(
                    ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(
                    ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        if (adapterReceivedItems.current == 0) {
            binding.previoItem.setBackgroundTintList(
                    ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(
                    ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        // A new tracking adapter is built for each item shown, so the tracking list always belongs
        // to currentItem.
        receivedItemTrackingAdapter = new ReceivedItemTrackingAdapter(this, currentItem);
        receivedItemTrackingAdapter.setListItems();
        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemTracking.setItemAnimator(null);
        binding.recyclerItemTracking.setAdapter(receivedItemTrackingAdapter);
    }

    /**
     * Returns true when a cached category with the given group id has a path label containing the
     * category text. For group 7 with path "Food > Dairy" and text "Dairy" the result is true. The
     * search stops at the first true, and an empty cache gives false.
     */
    public boolean containsCategoryChild(String category, int itemGroupId) {
        boolean isEnableProduct = false;
        for (int i = 0; i < prodCategoryAll.size(); i++) {
            Struct_Category cat = prodCategoryAll.get(i);
            if (cat.getcItemGroupId() == itemGroupId)
                isEnableProduct = cat.getOrgChartPathLabel().contains(category);
            if (isEnableProduct) {
                break;
            }
        }
        return isEnableProduct;
    }

    private void prepareReceiveHeader() {
        // A new header is filled from the vendor, PO and config and saved at once. A header id
        // above zero is loaded from the database instead.
        if(currentHeaderId == 0) { // NEW HEADER

            __header = new Struct_cPhysicalHeader();
            // Process status 1 with write permission, 2 without; sendReceiveData sends 2 as 0.
            __header.ProcessStatusId = (__permissionWrite) ? 1 : 2;
            __header.physicalHeaderId = 0;
            __header.toWarehouseId = 0;
            __header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            __header.statusOrderId = 1;
            __header.reqId = cImpOrderId;
            __header.sentDate = DateConvert.gmtFormatEN(new Date());
            __header.cManualInventoryTypeId = 16;
            __header.inventoryLocalTypeId = Common.__moduleReceive;
            __header.miscInt2 = vendor.cAccountId;
            __header.userId = _userId;
            __header.palletCode = palletCode;

            if (!isReceiveWithOutPO) {
                __header.refNumber = poCurrent.refNumber;
                __header.note = poCurrent.note;
                __header.miscInt1 = poCurrent.cPoId;
                __header.cWarehouseId = poCurrent.cWarehouseId;
                __header.signatureB64 = poCurrent.signature;

            } else {
                __header.refNumber = "";
                __header.note = "";
                __header.miscInt1 = 0;
                __header.cWarehouseId = 0;
                __header.signatureB64 = "";
            }
            Struct_Config configContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            // An absent or empty contact config leaves the contact id at 0.
            if (configContactId != null && configContactId.parameter.length() > 0) {
                __header.cContactId = Integer.parseInt(configContactId.parameter);
            } else {
                __header.cContactId = 0;
            }
            saveHeader();
            // After 200 ms, the vendor, PO, items and pending photos are stored under the header
            // only if physicalHeaderId has become positive by then; otherwise none of them are
            // written here.
            new Handler().postDelayed(() -> {
                if (__header.physicalHeaderId > 0) {
                    AppMgr.MainDBHelper.saveOrDeletedVendorWithHeaderId(vendor, __header.physicalHeaderId,true);
                    if (!isReceiveWithOutPO) {
                        AppMgr.MainDBHelper.insertOrReplacePurchaseOrder(poCurrent, __header);
                    }

                    for (Struct_Item item : vendorItems) {
                        // Only items on the PO with a quantity, or already received, are
                        // recalculated and stored; every item's photos are still checked.
                        if (((item.cPoId > 0) && (item.quantity > 0)) || (item.quantityReceived > 0)) {
                            recalculateTotalReceivedQty(item);
                            AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
                        }

                        for (Struct_FileTemp ft : item.photos) {
                            // Photos still pending sync with no transaction are attached to this
                            // header so later clean-up and sending find them.
                            if (ft.syncFlag == 1 && ft.transactionId == 0) {
                                ft.transactionId = __header.physicalHeaderId; //All photos for transaction With PhysicalHeaderId
                                AppMgr.MainDBHelper.insertOrReplaceFileRef(ft);
                            }
                        }
                    }
                }
            }, 200);

        } else { // UPDATE EXISTS HEADER
            __header = AppMgr.MainDBHelper.getPhysicalHeaderById(currentHeaderId);
        }
    }

    /**
     * Back options: dismiss closes only this dialog, save for later leaves the screen and keeps
     * the stored transaction, approve follows the same path as the Approve button, and delete asks
     * for confirmation.
     */
    private void showBackOptionsDialog() {
        BackOptions = new Dialog(requireActivity(), R.style.CustomDialog);

        BackOptions.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ModalBackDialogBinding backBinding = ModalBackDialogBinding.inflate(getLayoutInflater(), null, false);

        if (!__permissionWrite) {
            backBinding.approve.setText(getString(R.string.SumbitReview));
        }

        backBinding.backDialog.setOnClickListener(v -> {
            BackOptions.dismiss();
            BackOptions.cancel();
            BackOptions = null;
        });

        backBinding.saveForLater.setOnClickListener(v -> {
            removeFragment();
            BackOptions.cancel();
        });

        backBinding.approve.setOnClickListener(v -> {
            ArrayList<Struct_Item> items = new ArrayList<>();
            if (adapterReceivedItems != null) {
                items = adapterReceivedItems.getListItems("PO_ITEMS_DIFF");
            }

            if (items.size() > 0) {
                showDifferenceNoteSummary(items);
            } else {
                showDialogConfirmForApproveTransaction();
            }
            BackOptions.cancel();
        });

        backBinding.delete.setOnClickListener(v->{
            showDialogConfirmForDeleteTransaction();
            BackOptions.cancel();
        });

        backBinding.dismiss.setOnClickListener(v -> BackOptions.cancel());

        BackOptions.setContentView(backBinding.getRoot());

        BackOptions.show();
    }

    /**
     * Yes remembers the current status, marks the header as status 3 and sends it; the send
     * restores the old status if it fails.
     */
    private void showDialogConfirmForApproveTransaction(){
        String body = __permissionWrite ? getString(R.string.approveDialog) : getString(R.string.submitForReviewDialog);
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative( requireContext(),
                getString(R.string.confirm),"Approve Transaction", body, "WARNING");

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> {
            statusOrderIdBeforeSend = __header.statusOrderId;
            __header.statusOrderId = 3;
            sendReceiveData();
            hideDialog();
        } );
        dialog.show();
    }

    /**
     * Yes deletes the stored transaction and its local photos, then closes the screen.
     */
    private void showDialogConfirmForDeleteTransaction() {
        hideDialog();
        String body = getString(R.string.deleteDialog);
        dialog = AppMgr.renderNewDialogPositiveNegative( requireContext(), getString(R.string.warning),
                getString(R.string.deleteTransaction), body, "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> {
            deleteTransactionInProgress();
            removeFragment();
            hideDialog();
        });
        dialog.show();
    }

    /**
     * The header row is always deleted. The PO copy, vendor link, item details, temporary picture
     * records and photo files are removed only when the vendor list is not empty, and the header
     * reference is then cleared.
     */
    private void deleteTransactionInProgress() {
        AppMgr.MainDBHelper.deletePhysicalHeaderById(__header.physicalHeaderId);

        if (vendorItems.size() > 0) {
            AppMgr.MainDBHelper.deletePurchaseOrderInProgress(__header);
            AppMgr.MainDBHelper.saveOrDeletedVendorWithHeaderId(vendor, __header.physicalHeaderId,false);
            AppMgr.MainDBHelper.deleteReceiveDetailInProgress(__header);
            AppMgr.MainDBHelper.deleteTempPicByTransactionId(__header.physicalHeaderId);

            for (Struct_Item item: vendorItems) {
                if (item.photos != null && item.photos.size() > 0) {
                    for (Struct_FileTemp ft: item.photos) {
                        File to_delete = new File(photosDir, ft.cFileName);
                        if (to_delete.exists()) {
                            System.out.println("DELETED PICTURE " + to_delete.delete());
                        }
                    }
                }
            }
            __header = null;
        }
    }

    /**
     * Builds and posts the approval request. The header holds transaction fields, and the detail
     * holds one entry per line the adapter marks for sending, with quantity, weight, random-weight
     * detail, tracking lines and reason. Every photo of those items is queued with its item id and
     * a 1-based position. A JSON failure hides the loader, shows an alert and restores the
     * previous status without posting.
     */
    private void sendReceiveData() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        boolean didJsonFailed = false;
        JSONObject jsonObject = new JSONObject();
        JSONObject objectHeader = new JSONObject();
        JSONObject objectDetail = new JSONObject();
        JSONArray items = new JSONArray();
        double roundOff;
        try {
            // Status 2 is sent as 0; any other value is sent unchanged.
            int ProcessStatusId = __header.ProcessStatusId == 2 ? 0 : __header.ProcessStatusId;
            objectHeader.put("cProcessStatusId", ProcessStatusId);
            objectHeader.put("receivedDate", DateConvert.gmtFormatSToS(__header.inventoryDate));
            objectHeader.put("note", __header.note);
            objectHeader.put("approvedId", __header.userId);
            objectHeader.put("refNumber", __header.refNumber);
            objectHeader.put("cAccountId", __header.miscInt2);
            objectHeader.put("userId", __header.userId);
            objectHeader.put("cWarehouseId", __header.cWarehouseId);
            objectHeader.put("ImpId", __header.physicalHeaderId);
            objectHeader.put("cImpOrderId", __header.reqId);
            objectHeader.put("cPoId", __header.miscInt1);
            objectHeader.put("signature", __header.signatureB64);
            objectHeader.put("cContactId", __header.cContactId);
            objectHeader.put("cManualInventoryTypeId", __header.cManualInventoryTypeId);
            objectHeader.put("cImpReceiveId", 0);
            objectHeader.put("palletCode", __header.palletCode);
        } catch (Exception e) {
            e.printStackTrace();
            didJsonFailed = true;
        }

        ArrayList<Struct_Item> listItems = adapterReceivedItems.getListItems("SEND_PO_ITEMS");
        ArrayList<Struct_FileTemp> listImages = new ArrayList<>();
        if (!didJsonFailed) {
            double totalWeight = 0;
                // A failure in any one item marks the whole request failed, but later items are
                // still processed.
                for (Struct_Item row : listItems) {
                JSONObject itemDetail = new JSONObject();
                try {
                    itemDetail.put("cItemId", row.itemId);
                    itemDetail.put("unitTypeCode", row.unitTypeCode);
                    itemDetail.put("cPOItemXrefId", row.cPOItemXrefId);
                    itemDetail.put("ImpDetailId", row.receiveItemXrefId);
                    itemDetail.put("itemLineNumber", row.itemLineNumber);
                    itemDetail.put("TotalQty", row.quantityReceived);
                    itemDetail.put("cPoId", row.cPoId);
                    itemDetail.put("ImpId", __header.physicalHeaderId);
                    itemDetail.put("vendorCode", row.vendorCode);
                    itemDetail.put("unitPrice", row.unitPrice);
                    itemDetail.put("note", row.itemNote);
                    itemDetail.put("Weight", row.totalWeight);
                    itemDetail.put("WeightItem", row.getDetailRandomWeight());
                    itemDetail.put("Itemproperties", row.getDetailItemTracking());//ITEM LINE TRACKING
                    itemDetail.put("reasonDiff", row.reasonDiff);

                    items.put(itemDetail);
                    totalWeight += row.totalWeight;

                    for (int i = 0; i < row.photos.size(); i++) {
                        Struct_FileTemp ft = row.photos.get(i);
                        ft.itemId = row.itemId;
                        ft.lineNumber = i + 1;
                        listImages.add(ft);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    didJsonFailed = true;
                }
            }
            try {
                // The sum goes through its decimal text and is rounded to five places, half up, so
                // binary noise is removed: 0.1 plus 0.2 gives 0.30000000000000004 and is sent as
                // 0.3.
                roundOff = new BigDecimal(Double.toString(totalWeight)).setScale(5, RoundingMode.HALF_UP).doubleValue();
                objectHeader.put("WeightOrder", roundOff);
                objectDetail.put("cReceiveXref", items);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!didJsonFailed) {
                try {
                    jsonObject.put("token", AppMgr.token);
                    jsonObject.put("source", "app_wms_put_receive");
                    jsonObject.put("header", objectHeader);
                    jsonObject.put("detail", objectDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error getting detail");
            }

        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error parsing order data");
        }
        System.out.println(objectHeader + " " + objectDetail);

        if (!didJsonFailed) {
            AppMgr.performSyncDataPost((response, code, message, module) -> {
                // On success the first result's ids are stored, the header is marked sent and
                // saved, and photos upload after one second if any were queued; with no photos the
                // email report is requested and the screen closes. Any other code restores the
                // previous status and shows the error.
                if (code == Common._success_request) {
                    try {
                        System.out.println(response);
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject firstResult = jsonArray.getJSONObject(0);

                        __header.statusOrderId = 3;
                        __header.sentDate = DateConvert.gmtFormatEN(new Date());
                        __header.reqId = firstResult.getInt("cImpHeadId");
                        __header.manualInventoryHeadId = firstResult.getInt("manualInventoryHeadId");
                        saveHeader();

                        if ((totalImages = listImages.size()) > 0) {
                            // Photos are filed under the manual inventory id when the server
                            // returned one above zero, otherwise under reqId.
                            int importId = (__header.manualInventoryHeadId>0) ? __header.manualInventoryHeadId : __header.reqId;
                            new Handler().postDelayed(() -> sendImagesForImportId(importId, listImages),1000);
                        } else {
                            sendEmailReport(__header.manualInventoryHeadId, __header.cContactId);
                        }
                    } catch (JSONException el) {
                        el.printStackTrace();
                    }
                    if (listImages.size() == 0) {
                        binding.loadingView.setVisibility(View.GONE);
                        showMessageSuccess(__header.manualInventoryHeadId);
                        removeFragment();
                    }
                } else {
                    __header.statusOrderId = statusOrderIdBeforeSend;
                    AppMgr.showMessageError(code, message, requireContext());
                    binding.loadingView.setVisibility(View.GONE);
                }
            }, jsonObject);
        } else {
            __header.statusOrderId = statusOrderIdBeforeSend;
        }
    }

    private void saveHeader(){
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);
    }

    private void saveItemReceive(Struct_Item item){
        AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
    }

    /**
     * Uploads the queued photos one at a time: each call sends the first entry and, when the
     * server answers, removes it and calls itself again, whether the upload worked or not. When
     * the list is empty it requests the email report, shows success, closes the screen and resets
     * the counters. With two photos the loader shows "1 of 2", then "2 of 2", and the third call
     * finishes.
     */
    private void sendImagesForImportId(int importId, ArrayList<Struct_FileTemp> listTemp){

        currentCountImg ++;

        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }

        if (listTemp.size() > 0) {

            final Struct_FileTemp fileTemp = listTemp.get(0);

            JSONObject object = new JSONObject();
            JSONObject element = new JSONObject();

            String fileName = "";
            try {
                // Server file names follow import id, item id and photo position, for example
                // 5_12_1.jpg for import 5, item 12, first photo.
                fileName = String.format(Locale.getDefault(), "%d_%d_%d.jpg", importId, fileTemp.itemId, fileTemp.lineNumber);
                element.put("dbName",  String.format(Locale.getDefault(), "SQRL_%d", tenantId));
                element.put("filename", String.format(Locale.getDefault(), "AppInventory\\Receive\\%d\\%s", importId, fileName));

                File file = new File(photosDir, fileTemp.cFileName);
                // A missing local file still sends a request, with placeholder text instead of
                // image data.
                if(file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    int maxWidth = 1024;
                    int maxHeight = 2048;
                    // Only images larger than both limits are scaled: 3000 by 4000 is resized,
                    // while 3000 by 1500 is sent at full size. Every image is then rotated by the
                    // shared rotation angle before encoding.
                    if (bitmap.getWidth() > maxWidth && bitmap.getHeight() > maxHeight) {
                        bitmap = ImageConvert.resizeKeepAspect(bitmap, maxWidth, maxHeight);
                    }
                    bitmap = ImageConvert.rotateBitmap(bitmap, AppMgr.rotationDegrees);
                    element.put("image", getStringImage(bitmap));
                } else {
                    element.put("image","File not found");
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            final String finalFileName = fileName;
            try {
                object.put("token", AppMgr.token);
                object.put("source", "app_wms_receive_image_sync");
                object.put("header", element);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));

            AppMgr.syncImages((response, code, message, module) -> {

                if (code == Common._success_request) {

                    // After an upload the file is registered with the server, and the local
                    // picture is marked synced only if that second call succeeds; either way the
                    // queue moves on.
                    final JSONObject objectImg = dataForUpdateFile(importId, fileTemp.itemId, finalFileName);

                    AppMgr.performCommonPostWithCallbackRequest((updateResponse, updateCode, updateMessage, updateModule) -> {
                        if (updateCode != Common._success_request) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + objectImg.optJSONArray("element"));
                        } else {
                            System.out.println("JSON SENT SUCCESFULL  " + objectImg.optJSONArray("element"));
                            AppMgr.MainDBHelper.updateSyncFlagTempPic(fileTemp.cPicId, 0);
                        }
                        listTemp.remove(0);
                        sendImagesForImportId(importId, listTemp);
                    }, objectImg);
                } else {
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", code));
                    listTemp.remove(0);
                    sendImagesForImportId(importId, listTemp);
                }
            }, object);

        } else {
            sendEmailReport(__header.manualInventoryHeadId, __header.cContactId);
            binding.loadingView.setVisibility(View.GONE);

            showMessageSuccess(__header.manualInventoryHeadId);
            removeFragment();

            currentCountImg = 0;
            totalImages = 0;
        }
    }

    /**
     * Requests the email report for a receive and contact id; the result is only logged, so a
     * failure does not stop the closing steps that follow.
     */
    public void sendEmailReport(int headerId, int contactId) {
        JSONObject jsonObject = new JSONObject();
        String [] paramNames =  {"cContactId", "cReceiveId"};
        String [] paramValues= {String.valueOf(contactId), String.valueOf(headerId)};

        try {
            JSONArray elements = new JSONArray();
            for (int i = 0; i < paramNames.length; i++) {
                JSONObject element = new JSONObject();
                element.put("parameterName", paramNames[i]);
                element.put("parameterValue", paramValues[i]);
                elements.put(element);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("source", "app_wms_receive_send_email");
            jsonObject.put("element", elements);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        System.out.println("JSON-SET EMAIL " + jsonObject.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((response, code, message, module) -> {
            if (code == Common._success_request) {
                System.out.println("EMAIL SUCCESS: " + response);
            } else {
                System.out.println("EMAIL ERROR: " + message);
            }
        }, jsonObject);
    }

    /**
     * With a receive id above zero the message shows that id; otherwise it shows the
     * submit-for-review message with reqId.
     */
    public void showMessageSuccess( int headerId) {
        hideDialog();
        if (headerId>0) {
            dialog = AppMgr.renderNewDialogOk( requireContext(), getString(R.string.success),
                    "Success Transaction", String.format(Locale.getDefault(), getString(R.string.receiveCreated), headerId), "SUCCESS");
        } else {
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.success),
                    "Success Transaction", String.format(Locale.getDefault(), getString(R.string.receiveSubmitForReview), __header.reqId), "SUCCESS");
        }
        dialog.show();
    }

    /**
     * Builds the request that registers an uploaded file; the import id is sent under the
     * parameter name cAccountId, alongside the item id, file name and user id.
     */
    public JSONObject dataForUpdateFile(int importId, int itemId, String fileName) {
        JSONObject jsonObject = new JSONObject();

        String[] paramNames = {"FileType", "cAccountId", "cItemId", "nameFile", "userId"};
        String[] paramValues = {"Receive", String.valueOf(importId), String.valueOf(itemId), fileName, String.valueOf(_userId)};

        try {
            JSONArray elements = new JSONArray();
            for (int i = 0; i < paramNames.length; i++) {
                JSONObject element = new JSONObject();
                element.put("parameterName", paramNames[i]);
                element.put("parameterValue", paramValues[i]);
                elements.put(element);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("element", elements);
            jsonObject.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getStringImage(Bitmap bmp){
        return ImageConvert.getStringImage(bmp);
    }

    /**
     * Notifies the parent through the "receive" result, stops the configured scanner, then removes
     * this fragment with a slide-down animation unless the activity is already destroyed.
     */
    private void removeFragment() {
        Bundle result = new Bundle();
        getParentFragmentManager().setFragmentResult("receive", result);

        switch (AppMgr.CommAppMgr().CurrentScanner){
            case Common.zebraScanner:
                closeZebraScanner();
                break;
            case Common.cameraScanner:
                setScannerView(false);
                break;
        }
        if (!requireActivity().isDestroyed()) {
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                    .remove(this)
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        // The scanner is released before the fragment goes away, and the main references are
        // cleared afterwards.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
        super.onDestroy();
        adapterReceivedItems = null;
        vendorItems = null;
        __header = null;
        vendor = null;
    }

    /**
     * Colours one list row's quantity fields: grey when nothing is received, green when received
     * equals the PO quantity, red otherwise. PO 6 with 4 received gives red.
     */
    public void setAppearanceQuantity(Struct_Item item, TextView qtyValue, TextView qtyReceived, TextView diffQty) {
        if (item.quantityReceived == 0) {
            qtyValue.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            qtyReceived.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));

            qtyValue.setTextColor(colorLightGrey);
            qtyReceived.setTextColor(colorLightGrey);
            diffQty.setTextColor(colorLightGrey);
        } else if (item.quantityReceived == item.quantity) {
            qtyValue.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            qtyReceived.setBackgroundTintList(ColorStateList.valueOf(colorGreen));

            qtyValue.setTextColor(colorWhite);
            qtyReceived.setTextColor(colorWhite);
            diffQty.setTextColor(colorBlue);
        } else {
            qtyValue.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            qtyReceived.setBackgroundTintList(ColorStateList.valueOf(colorRed));

            qtyValue.setTextColor(colorWhite);
            qtyReceived.setTextColor(colorWhite);
            diffQty.setTextColor(colorBlue);
        }
    }

    /**
     * Edits an item's reason and note in a modal. The reason and note are written onto the item as
     * they change, so closing without Save keeps them in memory; Save also writes the item to the
     * database. The caller's dismiss listener runs whenever the modal closes.
     */
    public void showDifferenceNote(Struct_Item item, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalDifferenceNoteBinding modalItemNoteBinding = ModalDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);

        // The stored reason is the picked entry's name, so picking the placeholder stores its
        // text.
        modalItemNoteBinding.dropdownDifference.setOnItemClickListener((adapterView, view, pos, l) -> {
            Struct_Reason r = reasons.get(pos);
            item.reasonDiff = r.reasonName;
        });

        modalItemNoteBinding.itemName.setText(item.itemName);
        modalItemNoteBinding.edtNote.setText(item.itemNote);

        if (item.reasonDiff != null && !item.reasonDiff.isEmpty()) {
            modalItemNoteBinding.dropdownDifference.setText(item.reasonDiff, false);
        }else{
            modalItemNoteBinding.dropdownDifference.setText( getString(R.string.selectReason), false);
        }

        modalItemNoteBinding.dropdownDifference.setAdapter(reasonAdapter);

        if(item.itemNote !=  null )
            modalItemNoteBinding.edtNote.setSelection(item.itemNote.length());

        modalItemNoteBinding.closeView.setOnClickListener(v -> {
            SlideAnimationUtils.slideFadeOut(requireContext(), modalItemNoteBinding.modalDifferenceNote);
            dialog.dismiss();
        });

        modalItemNoteBinding.save.setOnClickListener(v -> {
            saveItemReceive(item);
            SlideAnimationUtils.slideFadeOut(requireContext(), modalItemNoteBinding.modalDifferenceNote);
            dialog.dismiss();
        });

        modalItemNoteBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                item.itemNote = editable.toString();
            }
        });
        dialog.setContentView(modalItemNoteBinding.getRoot());
        dialog.setOnDismissListener(onDismiss);
        SlideAnimationUtils.slideFadeIn(requireContext(), modalItemNoteBinding.modalDifferenceNote);
        dialog.show();
    }

    /**
     * Lists every item whose quantity differs from the PO. A reason picked in a row is saved at
     * once. The note button hides this dialog, opens the item's note modal and shows the dialog
     * again with the updated reason when that modal closes. Save moves on to the approval
     * confirmation.
     */
    private void showDifferenceNoteSummary(ArrayList<Struct_Item> items) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalDifferenceNoteSummaryBinding modalDifferenceNoteSummaryBinding =
                ModalDifferenceNoteSummaryBinding.inflate(getLayoutInflater(), null, false);

        for (Struct_Item item : items) {
            ItemDifferenceNoteBinding differenceBinding =
                    ItemDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);

            differenceBinding.itemName.setText(item.itemName);
            differenceBinding.itemDiff.setText(item.getQtyWithFormatUnitCase(item.getDiffReceived()));
            differenceBinding.dropdownDifference.setAdapter(reasonAdapter);
            differenceBinding.dropdownDifference.setOnItemClickListener((adapterView, view, pos, l) -> {
                Struct_Reason r = reasons.get(pos);
                item.reasonDiff = r.reasonName;
                saveItemReceive(item);
            });

            if (item.reasonDiff != null && !item.reasonDiff.isEmpty()) {
                differenceBinding.dropdownDifference.setText(item.reasonDiff, false);
            }else{
                differenceBinding.dropdownDifference.setText( getString(R.string.selectReason), false);
            }

            differenceBinding.ivAddDifferenceNote.setOnClickListener( v -> {
                showDifferenceNote(item, di -> {
                    if (item.reasonDiff != null && !item.reasonDiff.isEmpty()) {
                        differenceBinding.dropdownDifference.setText(item.reasonDiff, false);
                    }else{
                        differenceBinding.dropdownDifference.setText( getString(R.string.selectReason), false);
                    }

                    SlideAnimationUtils.slideFadeIn(requireContext(), modalDifferenceNoteSummaryBinding.modalNoteView);
                    dialog.show();
                });
                SlideAnimationUtils.slideFadeOut(requireContext(), modalDifferenceNoteSummaryBinding.modalNoteView);
                dialog.hide();
            } );

            modalDifferenceNoteSummaryBinding.layoutItemDifference.addView(differenceBinding.getRoot());
        }
        modalDifferenceNoteSummaryBinding.closeView.setOnClickListener(v -> dialog.dismiss());
        modalDifferenceNoteSummaryBinding.save.setOnClickListener(v -> {
            showDialogConfirmForApproveTransaction();
            dialog.dismiss();
        });

        dialog.setContentView(modalDifferenceNoteSummaryBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), modalDifferenceNoteSummaryBinding.modalNoteView);
        dialog.show();
    }

    /**
     * Edits the header note in a modal; the note changes on the header as typed and is saved with
     * Save. At status 3 the field is disabled and Save is hidden.
     */
    public void showNoteSummary(Struct_cPhysicalHeader item) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding modalItemNoteBinding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        modalItemNoteBinding.edtNote.setText(item.note);

        if(item.note !=  null )
            modalItemNoteBinding.edtNote.setSelection(item.note.length());

        if(__header.statusOrderId==3){
            modalItemNoteBinding.edtNote.setEnabled(false);
            modalItemNoteBinding.save.setVisibility(View.GONE);
        }

        modalItemNoteBinding.closeView.setOnClickListener(v -> dialog.dismiss());

        modalItemNoteBinding.save.setOnClickListener(v -> {
            saveHeader();
            dialog.dismiss();
        });

        modalItemNoteBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) { item.note = editable.toString(); }
        });

        dialog.setContentView(modalItemNoteBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), modalItemNoteBinding.modalNoteView);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets the window's soft input mode to keep the keyboard hidden.
     */
    public void hideKeBoard(){
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    /** Implements Barcode2D Scanner **/
    @Override
    public void getBarcode(String barcode) { actionReadBarcode(barcode); }

    /**
     * Broadcast scans take the same path as the other two scanner sources.
     */
    @Override
    public void getBarcodeBroadcast(String barcode) { actionReadBarcode(barcode); }

    @Override
    public void handleResult(Result result) {
        // The ZXing result's text is read through toString.
        actionReadBarcode(result.toString());
    }

    /**
     * An armed tag takes the scan first; otherwise a non-null code is matched against item UPCs.
     */
    public void actionReadBarcode(String barcode) {
        if (isScanTagActive) {
            scanTagValue(barcode);
        } else if (barcode != null) {
            searchUPC(barcode);
        }
    }

    /**
     * Reuses the reader and receiver objects if they already exist, opens the reader and registers
     * the broadcast receiver, both reporting back to this fragment.
     */
    private void openZebraScanner(){
        if (barcode2D == null) {
            barcode2D = new Barcode2D();
        }
        barcode2D.open(requireContext(), this);

        if (barcodeBroadcast == null) {
            barcodeBroadcast = new BarcodeBroadcast();
        }
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    /**
     * Stops and closes the reader and unregisters the receiver, skipping whichever was never
     * created.
     */
    public void closeZebraScanner(){
        if(barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

    /**
     * Closes and forgets the shared dialog only if it is showing; a dialog that is hidden but not
     * showing stays referenced.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Swaps between the "add products" hint and the received list; exactly one of the two is
     * visible.
     */
    public void setVisibilityLabelAddProducts(boolean showLabel) {
        binding.layoutNotFound.setVisibility( showLabel ? View.VISIBLE : View.GONE );
        binding.recyclerReceived.setVisibility( showLabel ? View.GONE : View.VISIBLE );
    }
}
