/*
 * Runs one physical inventory count. It loads or creates a count header, loads the chosen
 * warehouse's items on a background thread and merges saved count lines into them. The user then
 * records quantities per tracking line through lists, a line form, a keypad and barcode scans.
 * Line quantities roll up into item totals in recalculateTotalQty, which saves each item through
 * AppMgr.MainDBHelper, while header edits are saved as they happen. Most handlers read and change
 * the same fields (current item and line, scanner flags, the single dialog slot and the shared
 * adapter). A warehouse must be loaded, which creates inventoryAdapter, before the summary, adding
 * items or approval can work; approval posts a JSON payload, sets header status 3 and removes the
 * fragment.
 */
package com.nortevik.wms.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.newInventory.nInventoryAdapter;
import com.nortevik.wms.adapter.newInventory.physicalTrackingAdapter;
import com.nortevik.wms.databinding.FragmentInventoryBinding;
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
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_Reason;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three barcode callback interfaces so the dedicated scanner, its broadcast receiver
 * and the camera view all end in actionReadBarcode. Child fragments (keypad, category, location,
 * signature) are added into basePhysicalInv and send values back through fragment result listeners
 * registered on the child fragment manager.
 */
public class Inventory_Fragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Set in onCreateView; the UI methods below assume it is non-null, so none of them may run
     * before the view exists.
     */
    public FragmentInventoryBinding binding;

    //Physical Inventory
    public Struct_cPhysicalHeader header;
    /**
     * -1 starts a new count; zero or more loads that header in configurePhysicalInventoryWithType.
     * The value is overwritten from the arguments in onCreate.
     */
    public int headerId = -1;

    //nuevos
    public physicalTrackingAdapter physicalTrackingAdapter;
    /**
     * Row currently in barcode capture mode, paired with tagTrackingCurrent; both are set and
     * cleared together by setSearchParametersByTag, and scanTagValue writes into this row.
     */
    private TrackingTagRowBinding tagLayoutBinding;
    /**
     * Tracking type of the capturing row; its searchActive flag is reset when another row takes
     * over capture.
     */
    private Struct_TagTracking_Type tagTrackingCurrent;

    // Array
    public ArrayList<Struct_Item> mainItems = new ArrayList<>();
    /**
     * Items returned by getItemsExcludedForNewPhysicalInventory for the current warehouse. An
     * empty list makes addNewItems load them again, and once loaded they are appended to
     * mainItems.
     */
    public ArrayList<Struct_Item> itemsWithOutInventory = new ArrayList<>();
    /**
     * Item shown in the detail screen, set by getDetailsForItem and updateLinesTrackingForItem;
     * the line form, location picker and scan matching read its packSize, locationId and itemId.
     */
    public Struct_Item currentItem;
    /**
     * Tracking line open in the line form; a scan of the same item raises its picked quantity or
     * opens the keypad for it.
     */
    public Struct_TagTracking  currentItemTracking;
    /**
     * Loaded once in onCreate; used both for the picker dialog and to find the warehouse of an
     * existing header.
     */
    ArrayList<Struct_Warehouse> allWarehouses = new ArrayList<>();
    /**
     * Saved detail rows of the header, reloaded in setWarehouse and merged into mainItems by item
     * id.
     */
    ArrayList<Struct_cPhysicalDetail> itemsBackup = new ArrayList<>();

    //temp
    private ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();

    // boolean status
    Boolean __permissionWrite;
    /**
     * Set from the category picker's result; the add-items filter icon is red while it is true and
     * blue otherwise.
     */
    public boolean hasFilterCategory = false;
    /**
     * While true the back button closes the summary instead of running backPrevAction, and
     * btnSummary starts approval instead of opening the summary.
     */
    public boolean isSummaryActive = false;
    /**
     * While the add-items panel is open a matching scan closes the panel before it opens the item
     * detail.
     */
    public boolean isAddItemsActive = false;

    /**
     * The user's chosen scanner state. setScanActive can stop the hardware without changing this
     * flag, so it is used to restore the earlier state, for example when the location picker
     * returns or a tab is reselected.
     */
    private boolean isScanActive = false;
    /**
     * When true, scans go into the tag field in capture mode instead of item search; it is cleared
     * whenever the line form is shown, hidden or saved.
     */
    public boolean isScanTagActive = false;


    //Module Name
    private String nameModule;
    /**
     * Back options dialog; its own back button dismisses it and clears this field.
     */
    private Dialog BackOptions;

    /**
     * From the arguments: 1 sets the physical inventory title, 2 hides the not-found tab, and the
     * value is sent as the header type on sync.
     */
    private int SubType;

    public Struct_Warehouse warehouseSelected;
    public Struct_Category categorySelected = new Struct_Category();


    /**
     * One adapter over mainItems shared by both recyclers. It is created in setData only after a
     * warehouse has loaded, so null means no warehouse yet, which checkIsWHSelected relies on.
     */
    nInventoryAdapter inventoryAdapter;

    /**
     * Created on first use and reused; showKeypadItem sets its data and parameters before each
     * show.
     */
    public KeypadFragment keypadFragment;

    /**
     * Created on first use and shown again afterwards instead of being added a second time.
     */
    private CategoryFragment categoryFragment;
    /**
     * onPause reads this to leave the dedicated scanner running while the location picker is
     * visible.
     */
    private LocationFragment locationFragment;

    /**
     * Padding in pixels for 8 dp, computed in onCreate and applied to reason dropdown rows.
     */
    private int paddingOptions;

    /**
     * Colors resolved once in onCreate so quantity labels, buttons and icons do not resolve
     * resources on each redraw.
     */
    private int colorWhite, colorBlue, colorLightGrey, colorGreen, colorRed;

    private Typeface faceMedium;

    /**
     * Built by setupReasons; index 0 is a placeholder, and dropdown handlers look up reasons by
     * the clicked position, so this list and reasonAdapter must keep the same order.
     */
    private ArrayList<Struct_Reason> reasons = new ArrayList<>();

    /**
     * Shared by every reason dropdown in the difference dialogs.
     */
    private ArrayAdapter<Struct_Reason> reasonAdapter;
    /**
     * Single slot for the current confirmation or alert; hideDialog closes and clears it, which is
     * why dialog openers call hideDialog first so only one of them shows at a time.
     */
    Dialog dialogWh;
    Drawable drawableIconError;
    /**
     * Tab replayed with performClick when the summary or add-items panel closes; starts as the
     * info tab.
     */
    private MaterialButton activeTab;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * From the WMSUPCAutoIncrement config; when true a matching scan adds one to the quantity
     * instead of opening the keypad.
     */
    boolean WMSUPCAutoIncrement = false;

    /**
     * Single thread, so the warehouse load and the excluded-items load run one after another;
     * results return to the main thread through handler. Shut down in onDestroy.
     */
    ExecutorService  executors = Executors.newSingleThreadExecutor();;
    Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Which list the adapter shows; hideItemDetail uses it to decide whether to replay the
     * inventory tab.
     */
    public enum lists {INVENTORY_LIST, NOT_FOUND_LIST}

    /**
     * The inventory tab and showSummary set INVENTORY_LIST, the not-found tab sets NOT_FOUND_LIST.
     */
    public lists listCurrent = lists.NOT_FOUND_LIST;

    /**
     * Packs the three values into the argument bundle that onCreate reads back; arguments are kept
     * by the fragment manager when the fragment is recreated.
     */
    public static Inventory_Fragment newInstance(int subType, String nameModule, int headerId) {
        Inventory_Fragment sampleFragment = new Inventory_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subType", subType);
        bundle.putString("nameModule", nameModule);
        bundle.putInt("headerId", headerId);
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }

    /**
     * Reads the arguments, caches colors, padding and font, reads the auto-increment config and
     * the approve permission, and loads the warehouses. All of this runs before onCreateView,
     * which uses these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            SubType = getArguments().getInt("subType");
            nameModule = getArguments().getString("nameModule");
            headerId = getArguments().getInt("headerId");
        }

        colorWhite = getResources().getColor(R.color.white);
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireActivity());


        // Resources.getFont exists from API 26; older versions go through ResourcesCompat for the
        // same font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//necesario para acceder a lo font en versiones desde Oreo API 26
            faceMedium = this.getResources().getFont(R.font.montserrat_medium);
        } else {
            faceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
        }

        // Only the exact value "true" enables auto-increment; a missing config row leaves it
        // false.
        Struct_Config __ConfigwmsUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (__ConfigwmsUPCAutoIncrement != null)
            WMSUPCAutoIncrement = __ConfigwmsUPCAutoIncrement.getValue().equals("true");

        String __perWriteRead = AppMgr.MainDBHelper.getUserPermissionForModuleName("Physical Inventory:Approve");

        // Write needs a W in the permission string and no D: "RW" grants it, while "RWD" and "R"
        // do not. The flag picks approve or submit wording and the new header's ProcessStatusId.
        __permissionWrite = !__perWriteRead.contains("D") && __perWriteRead.contains("W");

        allWarehouses = AppMgr.MainDBHelper.getAllWarehouses();
    }

    /**
     * Records which scanner onPause stopped so onResume restarts only that one.
     */
    private boolean zebraOnPause = false;
    private boolean cameraOnPause = false;

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before restarting so a later resume does not start the scanner
        // again.
        if (zebraOnPause) {
            zebraOnPause = false;
            openZebraScanner();
        }
        if (cameraOnPause) {
            cameraOnPause = false;
            setScannerView(true);
        }
    }

    @Override
    public void onPause() {
        // The dedicated scanner is closed only when scanning is on and the location picker is
        // absent or hidden; with the picker visible it is left running.
        if ((AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) && isScanActive && (locationFragment == null || locationFragment.isHidden())) {
            closeZebraScanner();
            zebraOnPause = true;
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            // The camera counts as active when either scanner view is visible; only then is it
            // stopped and marked for restart.
            cameraOnPause = (binding.scannerViewNotFound.getVisibility() == View.VISIBLE) || (binding.scannerViewAddItems.getVisibility() == View.VISIBLE);
            if (cameraOnPause) setScannerView(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the executor from taking new loads; a load already running still finishes and
        // posts to handler.
        executors.shutdown();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // All listeners set up below close over this binding, and
        // configurePhysicalInventoryWithType fills it, so it must exist first.
        binding = FragmentInventoryBinding.inflate(getLayoutInflater(), container, false);

        // Draw error
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        // setError with a drawable needs the drawable's bounds set beforehand, otherwise the icon
        // is drawn with zero size.
        if (drawableIconError != null) {
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        }

        // Search Adders Items
        {
            // Both the add icon here and ivIndicatorAddProduct open the add-items panel through
            // addNewItems.
            binding.imgAdd.setOnClickListener(view -> addNewItems());

            //Back Add Items
            binding.backAddItems.setOnClickListener(v -> {
                hideAddItems();
            });
        }


        // Back
        {
            // While the summary is open back returns to the tabs; otherwise backPrevAction decides
            // whether to ask or to delete an empty order.
            binding.backSubModule.setOnClickListener(view -> {
                if (isSummaryActive) {
                    hideSummary();
                } else {
                    backPrevAction();
                }
            });
        }

        // Module Name Info
        {
            binding.tvSubModule.setText(nameModule);
        }

        // Warehouses
        {
            // Opens the picker over allWarehouses, loaded in onCreate.
            binding.warehouseNameValue.setOnClickListener(v -> {
                AppMgr.disableView(binding.warehouseNameValue);
                showWHOptions(allWarehouses);
            });
        }

        // Refs
        {
            binding.refNumberValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Saves the header on every edit. This watcher is attached before
                    // configurePhysicalInventoryWithType sets refNumber, so loading an existing
                    // header also triggers one save; header is assigned before that setText.
                    header.refNumber = editable.toString() ;
                    saveHeader();
                }
            });
        }




        // choose type
        configurePhysicalInventoryWithType(SubType);

        // Tab Info
        binding.tabInfo.setOnClickListener(v -> {
            // Info tab: hides both lists and the search bar and stops the camera view; a dedicated
            // scanner is left as it is.
            setButtonTab(binding.tabInfo, true);
            setButtonTab(binding.tabInventory, false);
            setButtonTab(binding.tabNotFound, false);
            activeTab = binding.tabInfo;

            AppMgr.makeVisible(binding.infoInventoryLayout, true);
            AppMgr.makeVisible(binding.recyclerNotFound, false);
            AppMgr.makeVisible(binding.layoutEmpty, false);
            AppMgr.makeVisible(binding.layoutSearchItems, false);

            //Apagamos el escaner
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) setScannerView(false);
        });

        // Items Inventoried
        binding.tabInventory.setOnClickListener(v -> {
            // Inventory tab: shows counted items, or the empty layout when getInventoriedItems
            // returns 0; with no adapter yet the list areas are left unchanged.
            listCurrent = Inventory_Fragment.lists.INVENTORY_LIST;
            setButtonTab(binding.tabInfo, false);
            setButtonTab(binding.tabInventory, true);
            setButtonTab(binding.tabNotFound, false);
            activeTab = binding.tabInventory;

            AppMgr.makeVisible(binding.infoInventoryLayout, false);
            AppMgr.makeVisible(binding.layoutSearchItems, false);

            //Apagamos el escaner
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                setScannerView(false);

            // Select the tab
            if (inventoryAdapter != null) {
                // The empty-query filter refreshes the list after listCurrent has changed.
                if (getInventoriedItems() > 0) {
                    AppMgr.makeVisible(binding.layoutEmpty, false);
                    AppMgr.makeVisible(binding.recyclerNotFound, true);

                    //Actualizamos data
                    inventoryAdapter.getFilter().filter("");
                } else {
                    AppMgr.makeVisible(binding.recyclerNotFound, false);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // Items not inventoried
        binding.tabNotFound.setOnClickListener(v -> {
            // Not-found tab: shows the list with its search bar and returns the camera view to the
            // user's scan state.
            listCurrent = Inventory_Fragment.lists.NOT_FOUND_LIST;
            setButtonTab(binding.tabInfo, false);
            setButtonTab(binding.tabInventory, false);
            setButtonTab(binding.tabNotFound, true);
            activeTab = binding.tabNotFound;

            AppMgr.makeVisible(binding.infoInventoryLayout, false);
            AppMgr.makeVisible(binding.recyclerNotFound, true);
            AppMgr.makeVisible(binding.layoutEmpty, false);
            AppMgr.makeVisible(binding.layoutSearchItems, true);

            // Select the Adapter
            if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");

            //Escaner de camara segun su estado
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                setScannerView(isScanActive);

        });

        // Item Form
        {
            // Default back handler for the line form; showItemForm replaces it with one that asks
            // or saves.
            binding.backItemForm.setOnClickListener(v -> hideLayout(binding.layoutItemForm));


        }

        // Item Detail (DiffNotes and itemTracking)
        {
            // Back
            binding.backItemDetail.setOnClickListener(view -> hideItemDetail());

            //Next Item
            binding.nextItem.setOnClickListener(v -> {

                // On the last row Next closes the detail instead of paging; the button is disabled
                // for 500 ms so a double tap does not act on the screen underneath.
                if (inventoryAdapter.current == inventoryAdapter.getItemCount() - 1) {
                    binding.nextItem.setEnabled(false);
                    new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 500);
                    hideLayout(binding.ItemDetailLayout);
                } else {
                    // actionPaginate ignores out-of-range positions, so Prev on the first row does
                    // nothing.
                    actionPaginate(inventoryAdapter.current + 1);

                }

            });

            // Prev Item
            binding.previoItem.setOnClickListener(v -> actionPaginate(inventoryAdapter.current - 1));
        }

        // Config scanner
        setupScanner();
        // All four scan buttons toggle the same isScanActive flag through changeStateScan.
        binding.scanIcon.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemDetail.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(view -> changeStateScan());
        binding.scanAddItems.setOnClickListener(v -> changeStateScan());

        // Search Inventory Items
        binding.searchInventoryItems.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Both search boxes filter the same shared adapter, so a query typed in one also
                // affects the other list.
                if (inventoryAdapter != null) inventoryAdapter.getFilter().filter(s);
                return false;
            }
        });

        // Search Add Items
        binding.searchAddItems.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (inventoryAdapter != null) inventoryAdapter.getFilter().filter(s);
                return false;
            }
        });

        //AddItems
        binding.ivAddItem.setOnClickListener(v -> {
            // Opens the form for a new tracking line of currentItem; current = -1 tells
            // showItemForm the line is not from the tracking list, which hides its prev/next
            // controls.
            AppMgr.disableView(binding.ivAddItem);
            if (physicalTrackingAdapter != null) {
                physicalTrackingAdapter.current = -1;
            }
            showItemForm(currentItem, null);
        });






        //Spinner Reasons
        setupReasons();

        // Status 3, set after a successful sync, locks the button. The first tap opens the summary
        // and the next one starts approval.
        binding.btnSummary.setOnClickListener(view -> {
            if (header.statusOrderId == 3) return;

            if (!isSummaryActive)
                showSummary();
            else
                evaluateApproveAction();
        });

        // Take Signature
        binding.SignSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.SignSummary);
            takeSignature();
        });

        // Note Summary
        binding.NoteSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.NoteSummary);
            showNoteSummary(header);
        });

        // configure view
        if (!__permissionWrite) {
            // Users without approve permission get submit wording on the button.
            binding.btnSummary.setText(getString(R.string.SumbitReview));
            binding.btnSummary.setText(getString(R.string.submit));
        }

        //Add products
        binding.ivIndicatorAddProduct.setOnClickListener(view -> addNewItems());

        // Show Categories
        binding.iconFilterAddItems.setOnClickListener(view -> showCategories());

        // Set Qty to Zero of All pending lines
        binding.checkAllZero.setOnClickListener(v -> confirmSetAllQtyZero());


        // Tab Default
        activeTab= binding.tabInfo;
        // The info tab is the starting tab even though it has not been clicked; setData later
        // clicks the not-found tab once items load.
        return binding.getRoot();
    }

    /**
     * Leaves the item detail: in the inventory list replaying the tab refreshes the list and its
     * empty state, otherwise only the rows are redrawn. The camera view is then set back to the
     * user's scan state.
     */
    public void hideItemDetail() {
        if (listCurrent == lists.INVENTORY_LIST) {
            binding.tabInventory.performClick();
        } else {
            inventoryAdapter.notifyDataSetChanged();
        }
        hideLayout(binding.ItemDetailLayout);
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            setScannerView(isScanActive);
    }

    /**
     * Persists header fields; called after each header edit (reference, note, signature) and after
     * a successful sync.
     */
    private void saveHeader() {
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    /**
     * Persists the item together with the header; every recalculateTotalQty call ends here.
     */
    private void saveItemDetail(Struct_Item item) {
        // Save item
        AppMgr.MainDBHelper.saveOrUpdateInventoryDetailWithItem(item, header);
    }

    /**
     * Adds the category picker once and shows it again later. Its "category" result updates the
     * filter icon, copies the chosen category and, the first time, the full category list that
     * containsCategoryChild searches, then refilters the list.
     */
    private void showCategories() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            ft.add(binding.basePhysicalInv.getId(), categoryFragment, "CATEGORY");
        } else {
            ft.show(categoryFragment);
        }
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        // listener to get data
        fm.setFragmentResultListener("category", this, (requestKey, result) -> {

            hasFilterCategory = result.getBoolean("hasFilterCategory", false);
            binding.iconFilterAddItems.setIconTint(ColorStateList.valueOf(hasFilterCategory ? colorRed : colorBlue));

            // The selection is read from the fragment instance rather than from the result bundle,
            // so the picker must still exist when the result arrives.
            categorySelected = categoryFragment.categorySelected;

            // inicializamos categories
            if (prodCategoryAll.size() == 0) {
                prodCategoryAll = categoryFragment.prodCategoryAll;
            }

            inventoryAdapter.getFilter().filter("");


        });
    }

    /**
     * Shows tabs for the sub type, then either loads the header with headerId and starts the
     * background item load for its warehouse, or builds and saves a new header with defaults.
     */
    private void configurePhysicalInventoryWithType(int subType) {
        AppMgr.makeVisible(binding.PhysicalDetailLayout, true);
        AppMgr.makeVisible(binding.tabNotFound, true);

        binding.tvSubModule.setText(nameModule);
        switch (subType) {
            case 1:
                binding.tvSubModule.setText(getString(R.string.physicalInventory));

                break;
            case 2://Modo Excluir
                AppMgr.makeVisible(binding.tabNotFound, false);
                break;
        }

        if (headerId >= 0) {

            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);

            binding.refNumberValue.setText(header.refNumber);


            // When no warehouse matches header.cWarehouseId nothing loads and the user has to pick
            // one.
            for (Struct_Warehouse warehouse : allWarehouses) {
                if (warehouse.warehouseId == header.cWarehouseId) {

                    warehouseSelected = warehouse;

                    // Get all items
                    setWarehouseAsyncTask();
                    break;
                }
            }


        } else {
            //Creando con valores defaults una nueva orden
            header = new Struct_cPhysicalHeader();

            // The userId and cContactId configs are parsed as integers for the new header's owner
            // fields.
            Struct_Config __Config = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config __ContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            // Integer.parseInt throws if either config value is not a whole number.
            header.userId = Integer.parseInt(__Config.parameter);
            header.cContactId = Integer.parseInt(__ContactId.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = Common.__modulePhysicalInventory;
            header.statusOrderId = 1; //new
            header.refNumber = "";
            header.note = "";
            // Headers of users with approve permission get ProcessStatusId 1, others 0; the value
            // is sent as Approve on sync.
            header.ProcessStatusId = (__permissionWrite ? 1 : 0);
            header.cManualInventoryTypeId = 1;

            // Saved at once, so a new order exists in storage before anything is counted;
            // backPrevAction deletes it again when nothing was counted.
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }
    }


    /**
     * Counts each flagged item plus each of its inventoried tracking lines, so an item with two
     * counted lines adds 3. Callers only test whether the result is above 0.
     */
    public int getInventoriedItems() {
        int count = 0;
        for (Struct_Item item : mainItems) {
            if (item.itemInventoried) count++;


            // Lines are counted even when their item is not flagged, so a counted line alone makes
            // the result positive.
            for (Struct_TagTracking trackingLine : item.itemLinesTracking) {
                if (trackingLine.inventoried == 1) count++;
            }
        }
        return count;
    }


    //region actionButtonsPagination

    public void actionPaginate(int i) {
        // Ignores positions outside the adapter; on a valid one it sets current and reloads the
        // detail, which also updates the prev/next tints.
        if ((i >= 0) && (i < inventoryAdapter.getItemCount())) {
            inventoryAdapter.current = i;
            getDetailsForItem(inventoryAdapter.getItemAtPosition(i), i);
        }
    }

    //endregion


    //region Item Form

    public void showItemForm(Struct_Item item, Struct_TagTracking itemTracking) {
        // Opens the tracking line form. A null itemTracking means a new line built from the item's
        // next line number, tracking types and first unit; it joins the item only when saved.
        // Handlers are rebound on every call so they act on this line and item. Does nothing when
        // item is null.
        boolean isNew = false;

        if (itemTracking == null) {
            isNew = true;
        }


        if (item != null) {

            if (isNew) {

                // New lines copy the item's tracking types so their tag values can be filled in
                // the form.
                itemTracking = new Struct_TagTracking();
                itemTracking.lineNumber = item.getNewLineNumberItemTracking();
                itemTracking.cItemId = item.itemId;
                itemTracking.trackingValues = item.getTagTrackingTypes();

                // With no unit list the line takes the item's own unit id and code and keeps its
                // um as it was constructed.
                if (item.umList.size() > 0) {
                    Struct_UM itemUM = item.umList.get(0);
                    itemTracking.cItemUMId = itemUM.cItemUMId;
                    itemTracking.cItemUM = itemUM.code;
                    itemTracking.um = itemUM;
                } else {
                    itemTracking.cItemUMId = item.unitTypeId;
                    itemTracking.cItemUM = item.unitTypeCode;
                }

            }

            // Kept on the field so scans of this item change the open line.
            currentItemTracking = itemTracking;


            // This local shadows the field with the same value so the lambdas below capture this
            // line even if the field changes later.
            Struct_TagTracking currentItemTracking = itemTracking;

            binding.titleForm.setText(item.itemCode);
            binding.qtyLine.setText(AppMgr.decimalFormat.format(currentItemTracking.quantity));
            binding.qtyValue.setText(AppMgr.decimalFormat.format(currentItemTracking.quantityPicked));
            // The difference uses the fragment's currentItem pack size, so currentItem must
            // already be the item being edited.
            binding.diffQtyItemForm.setText(currentItemTracking.getDiffQtyFromTrackingLine(currentItem.packSize));
            updateLabelItemForm(currentItemTracking);

            // The keypad result writes back into this line and recalculates the item.
            binding.qtyValue.setOnClickListener(v -> showKeypadItem(currentItemTracking, item));

            // Units offered come from item.umList; the unit handler below indexes that same list
            // by position.
            ArrayAdapter<Struct_UM> adapter = new ArrayAdapter<Struct_UM>(requireContext(), R.layout.support_simple_spinner_dropdown_item, item.umList);
            binding.unitTypeCodeItemForm.setAdapter(adapter);
            // um must be set here; a new line gets one only when the item has units.
            binding.unitTypeCodeItemForm.setText(currentItemTracking.um.toString(), false);


            // current -1 (new line) hides prev/next; on the first or last line the matching button
            // is tinted grey.
            if (physicalTrackingAdapter.current >= 0) {
                binding.layoutNextItemForm.setVisibility(View.VISIBLE);
                binding.layoutPrevItemForm.setVisibility(View.VISIBLE);

                if (physicalTrackingAdapter.current == (physicalTrackingAdapter.getItemCount() - 1)) {
                    binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
                } else {
                    binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
                }

                if (physicalTrackingAdapter.current <= 0) {
                    binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
                } else {
                    binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
                }
            } else {
                binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
                binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
            }

            renderTags(currentItemTracking, false);

            // Copied because isNew is reassigned above and so cannot be captured by the lambdas.
            boolean finalIsNew = isNew;

            //region Events para evitar logica en render tags
            binding.addBtn.setOnClickListener(v -> {
                // Each tap recalculates and saves the item total and refreshes the labels.
                currentItemTracking.quantityPicked++;
                recalculateTotalQty(item);
                updateLabelItemForm(currentItemTracking);
            });
            binding.lessBtn.setOnClickListener(v -> {
                // Picked quantity cannot go below 0 through this button.
                if (currentItemTracking.quantityPicked > 0) {
                    currentItemTracking.quantityPicked--;
                    recalculateTotalQty(item);
                    updateLabelItemForm(currentItemTracking);
                }
            });

            // Changing the unit only changes the line; the total is recomputed on the next
            // quantity change or save.
            binding.unitTypeCodeItemForm.setOnItemClickListener((adapterView, view, i, l) -> {
                Struct_UM um = item.umList.get(i);
                currentItemTracking.cItemUMId = um.cItemUMId;
                currentItemTracking.cItemUM = um.code;
                currentItemTracking.um = um;
            });


            binding.saveItemTracking.setOnClickListener(v -> {
                AppMgr.disableView(binding.saveItemTracking);
                // Saving zero asks for confirmation; any other value marks the line counted and
                // validates it before saving.
                if (currentItemTracking.quantityPicked == 0) {
                    confirmSetZeroTrackingLine(currentItemTracking, finalIsNew, item);
                } else {
                    currentItemTracking.inventoried = 1;
                    saveItemTracking(currentItemTracking, finalIsNew, item);
                }

            });


            binding.backItemForm.setOnClickListener(v -> {
                AppMgr.disableView(binding.backItemForm);
                // Leaving a new line discards it after confirmation; an existing counted line set
                // to zero goes through the zero confirmation; anything else is saved on the way
                // out.
                if (finalIsNew) {
                    showMessagePendingToSave(view1 -> {
                        hideItemForm();
                        hideDialog();
                    });
                } else {
                    // The form is closed before saving so a failed check leaves the warning dialog
                    // over the list.
                    if ((currentItemTracking.inventoried == 1) && (currentItemTracking.quantityPicked == 0)) {
                        confirmSetZeroTrackingLine(currentItemTracking, false, item);
                    } else {
                        hideItemForm();
                        saveItemTracking(currentItemTracking, false, item);
                    }
                }

            });

            // Moving to another line requires the current one to pass checkValid, which shows the
            // missing fields otherwise.
            binding.nextItemItemForm.setOnClickListener(v -> {
                if (checkValid(currentItemTracking)) {
                    actionItemTrackingPaginate(true);
                }

            });
            binding.previoItemItemForm.setOnClickListener(v -> {
                if (checkValid(currentItemTracking)) {
                    actionItemTrackingPaginate(false);
                }

            });
            // endregion

            //Apagamos el escaner.
            isScanTagActive = false;

            //Mostramos la ventana
            if (binding.layoutItemForm.getVisibility() == View.GONE) showLayout(binding.layoutItemForm);
        }
    }

    /**
     * Closes the line form if open and ends tag capture so the next scan searches items again.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE) hideLayout(binding.layoutItemForm);
        isScanTagActive =false;
    }

    /**
     * Shows picked quantity and difference; buttons and value are colored while the picked
     * quantity is above 0 and greyed at 0.
     */
    private void updateLabelItemForm(Struct_TagTracking currentItemTracking) {
        binding.qtyValue.setText(AppMgr.decimalFormat.format(currentItemTracking.quantityPicked));
        binding.diffQtyItemForm.setText(currentItemTracking.getDiffQtyFromTrackingLine(currentItem.packSize));

        if(currentItemTracking.quantityPicked > 0) {
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.addBtn.setTextColor(colorWhite);
            binding.lessBtn.setTextColor(colorWhite);
            binding.qtyValue.setTextColor(colorBlue);
        }else{
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.addBtn.setTextColor(colorLightGrey);
            binding.lessBtn.setTextColor(colorLightGrey);
            binding.qtyValue.setTextColor(colorLightGrey);
        }
    }
    //endregion

    //region showKeypadItem
    public void showKeypadItem(Struct_TagTracking itemTracking, Struct_Item currentItem) {
        // Opens the keypad for a tracking line, or for the whole item when itemTracking is null.
        // The KEYPAD result replaces any earlier listener, so the latest call decides where the
        // value lands: the line's picked quantity, then a recalculation, or the item's newQty,
        // passed to the adapter with its row redrawn.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        boolean isTracking = true;

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        // A null line means item-level entry, which starts from the item's newQty instead of a
        // picked quantity.
        isTracking = itemTracking != null;
        boolean isRandomWeight = currentItem.isRandomWeight;

        // passing the data
        double qty = isTracking ? itemTracking.quantityPicked : currentItem.newQty;
        // Stock quantity and pack size go along so the keypad can show them next to the entered
        // value.
        keypadFragment.setData(qty, currentItem.quantity, currentItem.packSize, currentItem.itemCode, currentItem.itemName);
        // The third flag is true only for item-level entry.
        keypadFragment.setParameters(false, isRandomWeight, !isTracking, null);

        // Added on first use; later calls rebuild the keypad with setupKeypad before showing it
        // with the new data.
        if (!keypadFragment.isAdded()) {
            ft.add(binding.basePhysicalInv.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            ft.show(keypadFragment);
        }
        ft.setReorderingAllowed(true);
        ft.commit();

        boolean finalIsTracking = isTracking;
        fm.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            // Missing values in the result read as 0.
            if (finalIsTracking) {
                itemTracking.quantityPicked = result.getDouble("quantity", 0);
                recalculateTotalQty(currentItem);
                updateLabelItemForm(itemTracking);
            } else {
                currentItem.newQty = result.getDouble("quantity", 0);
                inventoryAdapter.updateQtyFromButton(currentItem, false, true);
                inventoryAdapter.notifyItemChanged(inventoryAdapter.current);
            }
        });
    }

    /**
     * Warns that data is pending; only the yes button is wired here, to the given callback.
     */
    private void showMessagePendingToSave(View.OnClickListener onClickListener) {
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");

        Button yesBtn = dialogWh.findViewById(R.id.btnYes);
        yesBtn.setOnClickListener(onClickListener);

        dialogWh.show();
    }
    //endregion

    //region recalculateTotalQty

    public void recalculateTotalQty(Struct_Item currentItem) {

        // Rebuilds the item total from its tracking lines, marks the item counted when any line is
        // counted, updates the detail labels and saves the item. Counted lines add quantityPicked,
        // others their expected quantity, each converted through the line unit's ratio against
        // packSize.
        currentItem.newQty = 0;
        currentItem.itemInventoried = false;
        int inventoriedLines = 0;
        double newItemQty = 0;
        double newQty;
        double newCalcQty;
        for (Struct_TagTracking itemTracking : currentItem.itemLinesTracking) {

            // Uncounted lines start from their expected quantity, so the summed label includes
            // them.
            newQty = itemTracking.quantity;

            // This flag is set before newQty is chosen for the line, so a line that has a picked
            // quantity adds what was picked and inventoriedLines counts it.
            if (itemTracking.quantityPicked > 0) itemTracking.inventoried = 1;

            if (itemTracking.inventoried == 1) {
                inventoriedLines++;
                newQty = itemTracking.quantityPicked;
            }


            // calcular para saber que esta agregando o quitando
            if ((itemTracking.um.ratio <= 1) || (itemTracking.um.ratio > currentItem.packSize)) {
                // Ratio at most 1, or above packSize, multiplies: with packSize 12, ratio 24 and 1
                // picked the line adds 24; ratio 1 with 3 picked adds 3.
                newCalcQty = newQty * itemTracking.um.ratio;
                currentItem.newQty += newCalcQty;
                newItemQty += newQty * itemTracking.um.ratio;
            } else {
                // Otherwise each unit counts as packSize / ratio: packSize 12, ratio 6 and 2
                // picked adds 2 × 2 = 4.
                newCalcQty = currentItem.packSize / itemTracking.um.ratio;
                currentItem.newQty += newCalcQty * newQty;
                newItemQty += newQty * (currentItem.packSize / itemTracking.um.ratio);
            }

        }

        // Labels use the sum over all lines, counted or not.
        binding.newQtyValue.setText(NewQtyWithUnitCase(currentItem, newItemQty));
        binding.diffQtyValue.setText(DiffNewQtyFormatUnitCase(currentItem, newItemQty));


        // With no counted line newQty is reset to 0 while the labels still show the summed
        // expected quantity.
        if (inventoriedLines > 0) {
            currentItem.itemInventoried = true;
        } else {
            currentItem.newQty = 0;
        }

        // Saving on every recalculation means quantity buttons and keypad entries reach storage at
        // once.
        saveItemDetail(currentItem);
    }
    //endregion

    //region tabs & Taps Buttons
    private void setButtonTab(MaterialButton btn, boolean isActive) {
        // Active tabs get a green background with white text and icon; inactive ones white with
        // blue. The keyboard is hidden on every tab change.
        int background_color = (isActive ) ?  R.color.mainGreenDarkNortevik :  R.color.white ;
        int icon_color = (isActive ) ?  R.color.white :  R.color.mainBlueNortevik;
        int txt_color =  (!isActive ) ?  R.color.mainBlueNortevik :  R.color.white;
        btn.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), background_color, null)));
        btn.setTextColor(ResourcesCompat.getColor(getResources(), txt_color, null));
        btn.setIconTint( ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), icon_color, null)));
        hideKeBoard();
    }
    //endregion

    //region animations views

    public void showLayout(View view) {
        // Starts the slide-in and makes the view visible.
        SlideAnimationUtils.slideFromBottom(requireContext(), view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View view) {
        // Starts the slide-out and removes the view from layout.
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    public void hideDialog() {
        // Cancels, dismisses and clears the shared dialog slot; does nothing when no dialog is
        // showing.
        if (dialogWh != null && dialogWh.isShowing()) {
            dialogWh.cancel();
            dialogWh.dismiss();
            dialogWh = null;
        }
    }


    public void hideKeBoard() {
        // Sets the window to keep the soft keyboard hidden and takes focus from the inventory
        // search box.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchInventoryItems.clearFocus();
    }

    //endregion

    //region Select Warehouse
    private void showWHOptions(ArrayList<Struct_Warehouse> whs) {

        // Builds a dialog with one row per warehouse. Choosing a different warehouse while one is
        // loaded asks first, then clears both item lists and deletes the header's saved details
        // before loading; a first choice or the same warehouse loads directly.
        final Dialog dialog = new Dialog(requireContext(), R.style.PauseDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//Establecer fondo del cuadro de dialogo.
        RandomOptionsBinding __binding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);

        //Crear Layout parameters
        LinearLayout.LayoutParams __layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int padh = AppMgr.CommAppMgr().getPixels(16, requireActivity());
        int padV = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        __binding.lblTitle.setText(getString(R.string.warehouse));

        //Volver atras modal.
        __binding.modalLayout.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        // Each row keeps its warehouse as a tag and in a captured local used by its click handler.
        for (int i = 0; i < whs.size(); i++) {


            Struct_Warehouse wh = whs.get(i);

            String whName = wh.getName();
            TextView __txtFil = new TextView(requireContext());
            try {

                __txtFil.setText(whName);
                __txtFil.setTag(whs.get(i));

                __txtFil.setOnClickListener(v -> {
                    dialog.cancel();
                    // The same warehouse chosen again reloads items without deleting any details.
                    if ((warehouseSelected != null) && (!wh.warehouseId.equals(warehouseSelected.warehouseId))) {
                        hideDialog();
                        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.changeWarehouse),  getString(R.string.confirmChangeofWarehouse), "WARNING");

                        Button yesBtn = dialogWh.findViewById(R.id.btnYes);
                        yesBtn.setOnClickListener(view -> {

                            // Clear the arrays
                            mainItems.clear();
                            // Cleared so addNewItems loads the excluded items of the new
                            // warehouse.
                            itemsWithOutInventory.clear();

                            // delete items inventoried and previous data
                            AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);

                            this.warehouseSelected = wh;
                            // set default warehouse
                            setWarehouseAsyncTask();

                            hideDialog();
                        });

                        dialogWh.show();
                    } else {
                        // First selection: nothing has been counted against another warehouse, so
                        // no confirmation is needed.
                        warehouseSelected = wh;
                        setWarehouseAsyncTask();
                    }
                });
                __txtFil.setPadding(padh, padV, padh, padV);
                __txtFil.setTextSize(13);
                __txtFil.setTextColor(colorBlue);
                __txtFil.setTypeface(faceMedium);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            __txtFil.setGravity(Gravity.START);


            __txtFil.setLayoutParams(__layoutParams);
            __binding.layoutBase.addView(__txtFil);
        }


        dialog.setContentView(__binding.getRoot());
        dialog.show();
    }

    /**
     * Runs on the executor thread: stores the warehouse on the header and saves it, loads the
     * warehouse items, and merges saved detail rows into them by item id so a resumed count shows
     * earlier lines, notes, reasons and quantities.
     */
    private void setWarehouse(Struct_Warehouse wh) {
        this.warehouseSelected = wh;
        header.cWarehouseId = warehouseSelected.warehouseId;
        header.toWarehouseId = warehouseSelected.warehouseId;

        // Save header
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);

        // get all items from database
        mainItems.clear();
        // Replaces the list object, so the adapter must be created after this (setData does so).
        mainItems = AppMgr.MainDBHelper.getItemsForNewPhysicalInventory(wh.warehouseId);

        // update items with physical detail
        itemsBackup =  AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);


        // Pairs are found by nested loops, costing details × items comparisons.
        for(Struct_cPhysicalDetail physicalDetail: itemsBackup ) {
            for(Struct_Item item: mainItems) {
                // Tracking lines, notes, reason and counted state of the saved row replace the
                // fresh item's values.
                if(item.itemId == physicalDetail.cItemId ) {

                    //asignamos los datos temporalmente y luego si se comienza a contar se ajustaran los lineas de trackin  correctamente si tiene.
                    item.physicalXrefId   = physicalDetail.physicalDetailId;
                    item.tagTrackingTypes = physicalDetail.trackingTags;
                    item.itemLinesTracking = physicalDetail.itemLinesTracking;
                    item.itemNote = physicalDetail.itemNote;
                    item.reasonDiff = physicalDetail.diffNotes;
                    item.itemInventoried = physicalDetail.itemInventoried;
                    item.newQty =  physicalDetail.quantity;

                    // se enlazan las unidades de las lineas de tracking con las unidades del item

                    for(Struct_TagTracking trackingLine : physicalDetail.itemLinesTracking ){

                        // Stored lines get their unit object by cItemUMId; a line with no matching
                        // unit keeps the um it was loaded with.
                        for(Struct_UM um : item.umList ) {
                            if( trackingLine.cItemUMId == um.cItemUMId) {
                                trackingLine.um = um;
                                trackingLine.cItemUM = trackingLine.um.code;
                            }
                        }
                    }


                    //Recalculamos el gran total de la cantidad y diferencia.
                    recalculateTotalQty(item);
                }
            }
        }
    }

    /**
     * Runs on the main thread after setWarehouse. Both recyclers share one adapter over mainItems,
     * so filtering in either screen affects both; clicking the not-found tab then shows the
     * default list.
     */
    private void setData() {

        binding.warehouseNameValue.setText(warehouseSelected.getName());

        inventoryAdapter = new nInventoryAdapter(mainItems, this);

        LinearLayoutManager __manager = new LinearLayoutManager(requireContext());
        DividerItemDecoration __dividerItemDecoration = new DividerItemDecoration(requireContext(), __manager.getOrientation());

        binding.recyclerNotFound.addItemDecoration(__dividerItemDecoration);
        binding.recyclerNotFound.setItemAnimator(null);
        binding.recyclerNotFound.setLayoutManager(__manager);
        binding.recyclerNotFound.setAdapter(inventoryAdapter);

        //recycler para adicionar items.
        LinearLayoutManager __manager2 = new LinearLayoutManager(requireContext());
        DividerItemDecoration __dividerItemDecoration2 = new DividerItemDecoration(requireContext(), __manager2.getOrientation());

        binding.recyclerAddItems.addItemDecoration(__dividerItemDecoration2);
        binding.recyclerAddItems.setLayoutManager(__manager2);
        binding.recyclerAddItems.setAdapter(inventoryAdapter);

        // Selecting the tab also applies the user's camera scan state to the list.
        binding.tabNotFound.performClick();
    }
    //endregion

    //region getDetailsForItem & updateDataForItem

    public void getDetailsForItem(Struct_Item item, int position) {

        // Setup Layout info
        if (binding.ItemDetailLayout.getVisibility() == View.GONE) {
            // Fills the item detail screen: recalculates and saves totals, shows stock, codes and
            // image, sets prev/next from position (-1 hides them) and rebuilds the tracking line
            // list with a new adapter. The keyboard is hidden only when the screen was closed.
            hideKeBoard();
            binding.ItemDetailLayout.setVisibility(View.VISIBLE);
        }



        //Apagamos el Scaner Camera.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) setScannerView(false);

        currentItem = item;
        // Recalculation also fills newQtyValue and diffQtyValue for this item.
        recalculateTotalQty(item);

        binding.titleItemDetail.setText(item.itemCode);
        binding.itemCode.setText(item.itemCode);
        binding.itemName.setText(item.itemName);
        binding.stockQty.setText(AppMgr.decimalFormat.format(item.totalInStock));
        binding.UMDetailValue.setText(item.unitTypeCode);
        binding.upcCode.setText(item.upcCode);

        // Cargamos Imagen de producto si existe
        boolean found = false;
        if ((item.imageName != null) && (!item.imageName.isEmpty())) {

            String fileName = item.imageName;
            // Only jpg, jpeg or png names found in the catalog folder are loaded; anything else
            // shows the placeholder.
            if ((fileName.toLowerCase().endsWith("jpg") || fileName.toLowerCase().endsWith("jpeg") || fileName.toLowerCase().endsWith("png"))) {
                File file = new File(AppMgr.catalogPath, fileName);
                if (file.exists()) {
                    found = true;
                    // Disk cache off so a replaced image file with the same name shows its new
                    // content.
                    Glide.with(this).load(Uri.fromFile(file)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null)).into(binding.itemImage);
                }
            }
        }

        if (!found) {
            // Cargamos imagen no found
            binding.itemImage.setImageResource(R.drawable.no_pic_available);
        }
        // Prev or Next on the first or last row is tinted grey, matching the guards in
        // actionPaginate and the Next handler.
        if (position >= 0) {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.layoutPrev.setVisibility(View.VISIBLE);

            if (position == (inventoryAdapter.getItemCount() - 1)) {
                binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            } else {
                binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
            }

            if (position <= 0) {
                binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            } else {
                binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
            }
        } else {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);
        }



        // se llena la lista de items
        physicalTrackingAdapter = new physicalTrackingAdapter(this, currentItem);
        // A fresh adapter per item so the tracking list holds only this item's lines.
        physicalTrackingAdapter.setListItems();
        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemTracking.setItemAnimator(null);
        binding.recyclerItemTracking.setAdapter(physicalTrackingAdapter);


        // Seteamos para diferencia Note de itemDetail el boton
        {
            // The note button opens the difference note for this item with no dismiss callback.
            binding.ivItemNote.setOnClickListener(v -> {
                AppMgr.disableView(binding.ivItemNote);
                showDifferenceNote(item, null);
            });
        }
    }

    /**
     * Redraws the current row; when the detail screen is open it is rebuilt for the item and the
     * list refiltered.
     */
    private void updateDataForItem(Struct_Item item) {
        inventoryAdapter.notifyItemChanged(inventoryAdapter.current);

        if (binding.ItemDetailLayout.getVisibility() == View.VISIBLE) {
            getDetailsForItem(item, inventoryAdapter.current);
            inventoryAdapter.getFilter().filter("");
        }
    }


    //endregion

    //region updateLinesTrackingForItem
    public void updateLinesTrackingForItem(Struct_Item item) {

        // Applies the item-level quantity in item.newQty to tracking lines. When
        // getNumberLinesTrackingInventory returns 0 one line is created carrying that quantity at
        // the item's location; when it returns 1 that line's picked quantity is overwritten. Zero
        // goes through the zero confirmation. Other counts change nothing.
        currentItem = item;

        if (item.getNumberLinesTrackingInventory() == 0) {
            //Si no hay tracking creamos una nueva linea nueva y replicamos  como si usara un tracking.
            Struct_TagTracking newTagTracking = new Struct_TagTracking() ;
            // Without units the new line keeps the um it was constructed with.
            if ( item.umList !=null && item.umList.size() > 0) {
                newTagTracking.um = item.umList.get(0);
                newTagTracking.cItemUM = newTagTracking.um.code;
                newTagTracking.cItemUMId = newTagTracking.um.cItemUMId;
            }
            newTagTracking.cItemId               = item.itemId;
            newTagTracking.trackingValues        = item.getTagTrackingTypes();
            newTagTracking.cWarehouseLocationId  = item.locationId;
            newTagTracking.cWarehouseLocation    = item.locationCode;
            newTagTracking.lineNumber            = item.getNewLineNumberItemTracking();
            // The whole item quantity goes on this single line, which is then marked counted.
            newTagTracking.quantityPicked        = item.newQty;
            newTagTracking.inventoried = 1;

            // con cantidad cero se pide confirmacion antes de grabar
            if ( newTagTracking.quantityPicked == 0 ) {
                // A new zero line is not added here; confirmSetZeroTrackingLine adds it through
                // saveItemTracking only if the user confirms.
                confirmSetZeroTrackingLine(newTagTracking, true, item);
            } else {
                item.itemLinesTracking.add(newTagTracking);
                recalculateTotalQty(currentItem);
                updateDataForItem(currentItem);
            }
        } else if (item.getNumberLinesTrackingInventory() == 1) {
            Struct_TagTracking itemTracking = item.getFirstLinesTrackingInventory();

            // Reads the fragment's currentItem, which was set to item above.
            if ( currentItem.newQty == 0 ) {
                confirmSetZeroTrackingLine(itemTracking, false, item);
            } else {
                itemTracking.inventoried = 1;
                itemTracking.quantityPicked = currentItem.newQty;
                recalculateTotalQty(currentItem);
                updateDataForItem(currentItem);
            }
        }
    }
    //endregion



    //region renderTags
    private void renderTags(Struct_TagTracking itemTracking, boolean showCheck) {
        // Rebuilds the tag rows for a line: location first, then one row per tracking type with an
        // input type by data type. With showCheck true, empty required rows get an error icon from
        // the isValid flags set by checkValid. Each row writes edits straight into the line's
        // values.
        this.binding.layoutTagTracking.removeAllViews();


        // Agregamos primero la ubicacion.
        TrackingTagRowBinding rowBinding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        // The location row is not editable by typing; clicking it or its icon opens the location
        // picker.
        rowBinding.tagDescription.setText(getString(R.string.location));
        rowBinding.tagValue.setText(itemTracking.cWarehouseLocation);
        rowBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        rowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        rowBinding.tagValue.setFocusable(false);
        rowBinding.tagValue.setClickable(true);

        // check
        if (showCheck) {
            // Location has no isValid flag, so its emptiness is checked here directly.
            if (itemTracking.cWarehouseLocation.isEmpty())
                rowBinding.tagValue.setError("Required", drawableIconError);
        }

        rowBinding.tagValue.setOnClickListener(v -> showLocations(itemTracking, rowBinding.tagValue));
        rowBinding.tagIcon.setOnClickListener(v -> showLocations(itemTracking, rowBinding.tagValue));

        this.binding.layoutTagTracking.addView(rowBinding.getRoot());


        //Luego recorremos de los tracking.
        for (Struct_TagTracking_Type tagTracking : itemTracking.trackingValues) {
            // Redrawing turns capture mode off for every tag.
            tagTracking.searchActive = false;
            TrackingTagRowBinding __binding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);

            // view
            __binding.tagDescription.setText(tagTracking.description);
            __binding.tagValue.setText(tagTracking.trackingValue);

            // check
            if (showCheck) {
                if (!tagTracking.isValid)
                    __binding.tagValue.setError("Required", drawableIconError);
            }

            // setup view
            switch (tagTracking.cTagTrackingDataTypeId) {
                case Common.dataTypeText:
                    __binding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    __binding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);

                    // Text tags can take a scanned value: the icon toggles capture mode for this
                    // row.
                    __binding.tagIcon.setOnClickListener(v -> {
                        tagTracking.searchActive = !tagTracking.searchActive;
                        setSearchParametersByTag(tagTracking, __binding);
                    });
                    break;
                case Common.dataTypeDate:
                    __binding.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    __binding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    __binding.tagValue.setClickable(true);
                    __binding.tagValue.setFocusable(false);

                    // Date tags are not typed; a date picker fills the field.
                    __binding.tagValue.setOnClickListener(v -> AppMgr.CommAppMgr().datePickerMaterial(__binding.tagValue, requireContext(), getParentFragmentManager()));
                    __binding.tagIcon.setOnClickListener(v -> AppMgr.CommAppMgr().datePickerMaterial(__binding.tagValue, requireContext(), getParentFragmentManager()));
                    break;
                case Common.dataTypeDecimal:
                    __binding.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    // Decimal tags accept a decimal number keyboard, integer tags a plain number
                    // keyboard.
                    __binding.tagValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    break;
                case Common.dataTypeInteger:
                    __binding.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    __binding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            //envite el cambio  despues de sobre escribir o borrar dato
            __binding.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                     // Every change, including one made by scanTagValue, is copied into the tag
                     // value that checkValid and the sync read.
                     tagTracking.trackingValue = editable.toString();
                }
            });

            this.binding.layoutTagTracking.addView(__binding.getRoot());
        }
    }
    //endregion

    //region location
    private void showLocations(Struct_TagTracking item, EditText editText) {
        // Opens the location picker for a line, filtered to its item and the current item's
        // location. Scanning is switched off while it is open, without changing isScanActive, and
        // restored when a result arrives. A successful pick stores code and id; lines with a
        // tracking id take the location quantity, new lines get 0.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setLocationItemId(item.cItemId);

            // currentItem, not the line, supplies the default location, so it must be the item
            // owning this line.
            locationFragment.setData(warehouseSelected, currentItem.locationId, new ArrayList<>());
            ft.add(binding.basePhysicalInv.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setLocationItemId(item.cItemId);

            locationFragment.setData(warehouseSelected, currentItem.locationId, new ArrayList<>());
            ft.show(locationFragment);
        }
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        // listener to get data
        fm.setFragmentResultListener("location", this, (requestKey, result) -> {
            if (result.getBoolean("successSelect", false)) {
                item.cWarehouseLocation = result.getString("locationCode", "");
                item.cWarehouseLocationId = result.getInt("locationId", 0);

                // Only lines that already have a tracking id take a stored quantity from the
                // picked location.
                if (item.cTagTrackingId > 0) {
                    item.quantity = result.getDouble("LocationQuantity", 0);
                } else {
                    item.quantity = 0;
                }

                binding.qtyLine.setText(AppMgr.decimalFormat.format(item.quantity));
                editText.setText(item.cWarehouseLocation);
                editText.setError(null, null);
            }

            // Restores the user's scan state whether or not a location was chosen.
            setScanActive(isScanActive);
        });

        setScanActive( false);
    }

    //endregion

    //region itemTracing

    private void saveItemTracking(Struct_TagTracking itemTracking, boolean isNew, Struct_Item currentItem) {
        // Validates the line; when valid a new line is marked counted and appended, totals are
        // recalculated and saved, views refresh and the form closes. When invalid the form stays
        // open with the errors checkValid displayed.
        System.out.println("SAVING ITEM TRACKING   ");

        if (checkValid(itemTracking)) {
            if (isNew) {
                itemTracking.inventoried = 1;
                currentItem.itemLinesTracking.add(itemTracking);
            }
            recalculateTotalQty(currentItem);

            binding.diffQtyItemForm.setText(itemTracking.getDiffQtyFromTrackingLine(currentItem.packSize));
            updateDataForItem(currentItem);
            hideItemForm();
        }
        // Tag capture ends whether or not the save went through.
        isScanTagActive  =false;
    }

    /**
     * Moves the line form to the next or previous line of the tracking adapter.
     */
    public void actionItemTrackingPaginate(boolean isNext) {

        //Esto va funcionar cuando tenga lineas de tracking sera similar a actionPaginate que es para itemList
        int newPos;
        if (isNext) {
            // At the last line Next closes the form and uses -1, so no other line opens.
            if (physicalTrackingAdapter.current == (physicalTrackingAdapter.getItemCount() - 1)) {
                //el btn estara deshabilitado no more items.
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
                newPos = -1;

            } else {
                newPos = physicalTrackingAdapter.current + 1;
            }
        } else {
            // Before the first line this gives -1, which the range check ignores.
            newPos = physicalTrackingAdapter.current - 1;
        }

        // Opens the neighbour with its own item and line, so the form's handlers are rebound for
        // it.
        if ((newPos >= 0) && (newPos < physicalTrackingAdapter.getItemCount())) {
            physicalTrackingAdapter.current = newPos;

            Struct_TagTracking itemTracking = physicalTrackingAdapter.itemsTracking.get(newPos);
            showItemForm(physicalTrackingAdapter.item, itemTracking);
        }
    }
    //endregion

    //region others
    private boolean checkValid(Struct_TagTracking itemTracking) {
        //Si los campos principales no esta valido debe de mostar el mensaje y dar un return false.
        boolean isValid = !((itemTracking.cTagTrackingId == 0 && itemTracking.quantityPicked <= 0 && itemTracking.inventoried != 1) || itemTracking.cWarehouseLocation == null || itemTracking.cWarehouseLocation.isEmpty());


        // A line fails when it has no location, or when it has no tracking id, no picked quantity
        // and is not counted; each required tag also needs a non-blank value. Each tag's isValid
        // is stored so renderTags can mark it, and on failure the rows are redrawn with errors and
        // a warning is shown.
        for (Struct_TagTracking_Type tagTracking : itemTracking.trackingValues) {
            tagTracking.isValid = !tagTracking.required || (tagTracking.trackingValue != null && !tagTracking.trackingValue.trim().isEmpty());
            if (!tagTracking.isValid) isValid = false;
        }

        // Only the first failing check shows a dialog per call because hideDialog replaces any
        // earlier one.
        if (!isValid) {
            renderTags(itemTracking, true);
            hideDialog();
            dialogWh = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.requireFields),getString(R.string.completeRequireFields), "WARNING");
            dialogWh.show();
        }

        return isValid;
    }

    //endregion

    //region setAppearanceQuantity

    public void setAppearanceQuantity(Struct_Item item, TextView lblQtyItem, TextView newItemQty, TextView diffQ) {
        // Colors a row's quantity labels: grey when not counted, green when newQty equals
        // totalInStock exactly, red otherwise. The comparison is on doubles, so 4.999 against a
        // stock of 5 is red.
        if (!item.itemInventoried) {
            lblQtyItem.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            newItemQty.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            lblQtyItem.setTextColor(colorLightGrey);
            newItemQty.setTextColor(colorLightGrey);
            diffQ.setTextColor(colorLightGrey);
        } else if (item.newQty == item.totalInStock) {
            lblQtyItem.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            newItemQty.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            lblQtyItem.setTextColor(colorWhite);
            newItemQty.setTextColor(colorWhite);
            diffQ.setTextColor(colorBlue);
        } else {
            lblQtyItem.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            newItemQty.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            lblQtyItem.setTextColor(colorWhite);
            newItemQty.setTextColor(colorWhite);
            diffQ.setTextColor(colorBlue);
        }
    }
    //endregion

    //region showReasons & reasonAdapter
    //Poblamos los resultados nuestro Spinner adapter.
    private void setupReasons() {
        // Builds the reason list and one adapter for all reason dropdowns, styling both the closed
        // field and the dropdown rows.
        reasons = getDataReasons();

        //Setup nuestro adapter.
        reasonAdapter = new ArrayAdapter<Struct_Reason>(requireContext(), R.layout.support_simple_spinner_dropdown_item, reasons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // The base adapter builds the TextView; its text is replaced with reasonName.
                final View view = super.getView(position, convertView, parent);
                TextView __txtView = (TextView) view;
                __txtView.setTextSize(13);
                __txtView.setText(reasons.get(position).reasonName);
                // Position 0 is the placeholder and is grey; real reasons are blue.
                __txtView.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));

                //Cambiamos el padding
                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                //region  Wrap Lines View
                //Cambiamos sigleline a Multilinea para esta misma vista del item.
                view.post(() -> {
                    ((TextView) view).setSingleLine(false);
                    // Posted so it runs once the view has layout params; long reason names then
                    // wrap instead of being cut off.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }); //This launches the Runnable on the UI-thread
                //                endregion
                return view;
            }

            // Dropdown rows get the same text, color and padding as the closed field, aligned to
            // the start.
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView __txtView = (TextView) view;
                __txtView.setGravity(Gravity.START);
                __txtView.setTextSize(13);
                __txtView.setText(reasons.get(position).reasonName);
                __txtView.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                //Cambiamos el padding
                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };
    }

    /**
     * Value 0 is the placeholder; the others are stored in reasonDiff as strings and parsed back
     * to find names.
     */
    public ArrayList<Struct_Reason> getDataReasons() {
        ArrayList<Struct_Reason> res = new ArrayList<>();
        res.add(new Struct_Reason(getResources().getString(R.string.selectReason), 0));
        res.add(new Struct_Reason(getResources().getString(R.string.damaged), 1));
        res.add(new Struct_Reason(getResources().getString(R.string.missing), 2));
        res.add(new Struct_Reason(getResources().getString(R.string.returns), 3));
        res.add(new Struct_Reason(getResources().getString(R.string.expired), 4));
        res.add(new Struct_Reason(getResources().getString(R.string.inventoried), 5));
        res.add(new Struct_Reason(getResources().getString(R.string.consumed), 6));
        res.add(new Struct_Reason(getResources().getString(R.string.move), 7));
        res.add(new Struct_Reason(getResources().getString(R.string.production), 8));

        return res;
    }

    //endregion


    //region showDifferenceNoteSummary
    private void showDifferenceNoteSummary(ArrayList<Struct_Item> differenceItems) {
        // Lists items with a difference so each can get a reason before approval. Picking a reason
        // saves the item at once. Adding a note hides this dialog and shows it again when the note
        // dialog closes, after refreshing the row's reason text. Save moves on to the approval
        // confirmation.
        Dialog modalNote = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(modalNote.getWindow()).setBackgroundDrawableResource(android.R.color.transparent); //Establecer fondo del cuadro de dialogo.
        ModalDifferenceNoteSummaryBinding __binding = ModalDifferenceNoteSummaryBinding.inflate(getLayoutInflater(), null, false);

        // Each row binds to its own item through the captured loop variable.
        for (Struct_Item item : differenceItems) {
            //DynamicTemplate
            ItemDifferenceNoteBinding binding = ItemDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);

            binding.itemName.setText(item.itemName);
            binding.itemDiff.setText(item.getQtyWithFormatUnitCase(item.getDiffNewQty()));

            binding.dropdownDifference.setAdapter(reasonAdapter);
            // Picking the placeholder stores "0" as the reason.
            binding.dropdownDifference.setOnItemClickListener((parent, view, position, id) -> {
                item.reasonDiff = String.valueOf(reasons.get(position).reasonValue);
                saveItemDetail(item);
            });

            // if item is note to show in dropdown text
            if ((item.reasonDiff != null) && (!item.reasonDiff.isEmpty())) {
                // reasonDiff must hold a whole number string, since Integer.parseInt throws
                // otherwise.
                for (Struct_Reason reason : reasons) {
                    if (reason.reasonValue == Integer.parseInt(item.reasonDiff)) {
                        binding.dropdownDifference.setText(reason.reasonName, false);
                    }
                }
            } else {
                binding.dropdownDifference.setText(getString(R.string.selectReason), false);
            }


            // Add note
            binding.ivAddDifferenceNote.setOnClickListener(v -> {

                // The dismiss callback refreshes this row's reason text and shows the summary
                // again.
                showDifferenceNote(item, dialog -> {
                    if ((item.reasonDiff != null) && (!item.reasonDiff.isEmpty())) {
                        for (Struct_Reason reason : reasons) {
                            if (reason.reasonValue == Integer.parseInt(item.reasonDiff)) {
                                binding.dropdownDifference.setText(reason.reasonName, false);
                            }
                        }
                    } else {
                        binding.dropdownDifference.setText(getString(R.string.selectReason), false);
                    }
                    //mostramos modal note.
                    SlideAnimationUtils.slideFadeIn(requireContext(), __binding.modalNoteView);
                    modalNote.show();
                });

                // hide keeps the dialog and its rows for reshowing; dismiss would discard them.
                SlideAnimationUtils.slideFadeOut(requireContext(), __binding.modalNoteView);
                modalNote.hide();
            });

            __binding.layoutItemDifference.addView(binding.getRoot());
        }

        // Close modal note
        __binding.closeView.setOnClickListener(view -> modalNote.dismiss());

        // save all reasons
        __binding.save.setOnClickListener(v -> {
            // The confirmation opens before this dialog closes; both use separate dialog objects.
            showDialogConfirmForApproveTransaction();
            modalNote.dismiss();
        });

        modalNote.setContentView(__binding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), __binding.modalNoteView);
        modalNote.show();
    }

    /**
     * Edits the reason and note of one item. The chosen reason and typed note are written into the
     * item as they change; Save persists them, Close only dismisses. onDismissListener, which may
     * be null, runs on either close.
     */
    public void showDifferenceNote(Struct_Item currentItem, DialogInterface.OnDismissListener onDismissListener) {
        final Dialog modalNote = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(modalNote.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);//Establecer fondo del cuadro de dialogo.
        ModalDifferenceNoteBinding __binding = ModalDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);

        // Select value
        __binding.dropdownDifference.setOnItemClickListener((parent, view, position, id) -> currentItem.reasonDiff = String.valueOf(reasons.get(position).reasonValue));

        __binding.itemName.setText(currentItem.itemName);
        __binding.edtNote.setText(currentItem.itemNote);

        // Shows the stored reason name, or the placeholder text when none is set.
        if ((currentItem.reasonDiff != null) && (!currentItem.reasonDiff.isEmpty())) {
            for (Struct_Reason reason : reasons) {
                if (reason.reasonValue == Integer.parseInt(currentItem.reasonDiff)) {
                    __binding.dropdownDifference.setText(reason.reasonName, false);
                }
            }
        } else {
            __binding.dropdownDifference.setText(getString(R.string.selectReason), false);
        }

        // Set Reasons
        __binding.dropdownDifference.setAdapter(reasonAdapter);

        // Puts the cursor after the existing note.
        if (null != currentItem.itemNote) __binding.edtNote.setSelection(currentItem.itemNote.length());

        // Close
        __binding.closeView.setOnClickListener(v -> {
            SlideAnimationUtils.slideFadeOut(requireContext(), __binding.modalDifferenceNote);
            modalNote.dismiss();
        });

        // Save
        __binding.save.setOnClickListener(view -> {
            // Saves reason and note together with the item's quantities.
            saveItemDetail(currentItem);
            SlideAnimationUtils.slideFadeOut(requireContext(), __binding.modalDifferenceNote);
            modalNote.dismiss();
        });

        // Note edited
        __binding.edtNote.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                currentItem.itemNote = s.toString();
            }
        });

        modalNote.setContentView(__binding.getRoot());
        // Set after the content so any close, including Save, calls back.
        modalNote.setOnDismissListener(onDismissListener);

        SlideAnimationUtils.slideFadeIn(requireContext(), __binding.modalDifferenceNote);
        modalNote.show();
    }
    //endregion

    //region dialog for sync data

    private void showDialogConfirmForApproveTransaction() {
        // Wording depends on the approve permission; yes starts the sync.
        String msg = __permissionWrite ? getString(R.string.approveDialog) : getString(R.string.submitForReviewDialog);
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.confirm),"Approve Transaction", msg, "WARNING");

        Button yesBtn = dialogWh.findViewById(R.id.btnYes);
        yesBtn.setOnClickListener(view -> {
            syncNewInventoryData();
            hideDialog();
        });

        dialogWh.show();
    }

    /**
     * Yes deletes header and details from storage and closes the fragment.
     */
    private void showDialogConfirmForDeleteTransaction() {
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.deleteTransaction), getString(R.string.deleteDialog), "WARNING");

        Button yesBtn = dialogWh.findViewById(R.id.btnYes);
        yesBtn.setOnClickListener(view -> {
            deleteTransactionInProgress();
            removeFragment();
            hideDialog();
        });

        dialogWh.show();
    }

    //region confirmSetZeroTrackingLine
    private void confirmSetZeroTrackingLine(Struct_TagTracking lineTracking, boolean isNew, Struct_Item currentItem) {
        // Asks before recording zero. Yes marks the line counted at zero and saves it through
        // saveItemTracking, which adds it when isNew. Cancel removes a line without a tracking id
        // from the item, or resets picked quantity and counted state, then recalculates.
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning),  getString(R.string.confirm),getString(R.string.confirmSetZero), "WARNING");

        Button yesBtn = dialogWh.findViewById(R.id.btnYes);
        yesBtn.setOnClickListener(view -> {

            // Marked counted before saving so checkValid accepts a new line with no picked
            // quantity.
            lineTracking.inventoried = 1;
            lineTracking.quantityPicked = 0;
            saveItemTracking(lineTracking, isNew, currentItem);
            hideDialog();
            inventoryAdapter.notifyDataSetChanged();
        });

        Button btnCancel = dialogWh.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(view -> {
            // Removing a new line that was never added leaves the list as it was.
            if (lineTracking.cTagTrackingId == 0) {
                currentItem.itemLinesTracking.remove(lineTracking);
            } else {
                lineTracking.quantityPicked = 0;
                lineTracking.inventoried = 0;
            }
            recalculateTotalQty(currentItem);
            inventoryAdapter.notifyDataSetChanged();

            hideDialog();
        });

        dialogWh.show();
    }

    //endregion
    //endregion

    //region others

    // delete transaction in progress
    private void deleteTransactionInProgress() {
        // delete details of header and header
        AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        // Both header and detail rows are removed by the header id.
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
    }

    //region showBackOptionsDialog
    private void showBackOptionsDialog() {
        // Shown when leaving with counted items: save for later closes the fragment and keeps
        // stored data, approve runs the approval path, delete asks and then removes header and
        // details.
        BackOptions = new Dialog(requireContext(), R.style.CustomDialog);
        BackOptions.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ModalBackDialogBinding binding = ModalBackDialogBinding.inflate(getLayoutInflater(), null, false);


        // Users without approve permission see submit wording instead of approve.
        if (!__permissionWrite) {
            binding.approve.setText(getString(R.string.SumbitReview));
        }

        //Close dialog
        binding.backDialog.setOnClickListener(view -> {
            BackOptions.dismiss();
            BackOptions.cancel();
            BackOptions = null;
        });

        // Counts are already saved as they change, so leaving is enough to keep them.
        binding.saveForLater.setOnClickListener(v -> {
            removeFragment();
            BackOptions.cancel();
        });

        // order placed
        binding.approve.setOnClickListener(v -> {
            // Check if approve the order
            evaluateApproveAction();
            BackOptions.cancel();
        });

        //deleted order
        binding.delete.setOnClickListener(v -> {
            showDialogConfirmForDeleteTransaction();
            BackOptions.cancel();
        });

        // dismiss Dialog
        binding.dismiss.setOnClickListener(v -> BackOptions.cancel());

        BackOptions.setContentView(binding.getRoot());
        BackOptions.show();
    }

    /**
     * Items in the adapter's ITEMS_DIFF_DONE list go to the difference summary first; with none,
     * or without an adapter, the confirmation opens directly.
     */
    private void evaluateApproveAction() {

        ArrayList<Struct_Item> differenceList = new ArrayList<>();
        if (inventoryAdapter != null)
            differenceList = inventoryAdapter.getListItems("ITEMS_DIFF_DONE");

        if (differenceList.size() > 0) {
            showDifferenceNoteSummary(differenceList);
        } else {
            showDialogConfirmForApproveTransaction();
        }
    }
    //endregion


    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    // sync new Inventory
    private void syncNewInventoryData() {

        // Builds the request: a header object, a detail array under cInventoryXref from the
        // adapter's ITEMS_DONE list, plus token and source. A JSON error stops before posting and
        // hides the loading view. On success the header gets status 3 and a sent date, the
        // returned InventoryID is shown, the header is saved and the fragment closes.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        JSONObject jsonObject = new JSONObject();
        boolean hasError = false;


        //region Header
        JSONObject jsonHeader = new JSONObject();
        // The date is converted from the stored format by DateConvert.gmtFormatSToS before
        // sending.
        try {
            jsonHeader.put("cContactId", header.cContactId);
            jsonHeader.put("type", SubType);
            jsonHeader.put("WarehouseFromId", header.cWarehouseId);
            jsonHeader.put("WarehouseToId", header.toWarehouseId);
            jsonHeader.put("date", DateConvert.gmtFormatSToS(header.inventoryDate));
            jsonHeader.put("refNumber", header.refNumber);
            jsonHeader.put("Approve", header.ProcessStatusId);
            jsonHeader.put("signature", header.signatureB64);
            jsonHeader.put("cInventoryId", 0);
        } catch (Exception ex1) {
            ex1.printStackTrace();
            hasError = true;
        }
        //endregion

        // Loop all items to save
        JSONObject jsonDetail = new JSONObject();
        JSONArray arrayShipLines = new JSONArray();
        // Only items the adapter lists as done are sent; untouched items are left out.
        ArrayList<Struct_Item> itemsInventoried = inventoryAdapter.getListItems("ITEMS_DONE");

        if (!hasError) {
            int i = 0;
            JSONObject jsonLine;
            int size = itemsInventoried.size();

            while (i < size) {
                Struct_Item item = itemsInventoried.get(i);

                jsonLine = new JSONObject();
                try {
                    jsonLine.put("cItemId", item.itemId);
                    jsonLine.put("unitTypeCode", item.unitTypeCode);
                    jsonLine.put("newQty", item.newQty);
                    jsonLine.put("vendorCode", item.vendorCode);
                    jsonLine.put("unitPrice", (double) item.unitPrice);
                    jsonLine.put("note", item.itemNote);
                    jsonLine.put("reasonDiff", item.reasonDiff);
                    jsonLine.put("totalInStock", item.totalInStock);
                    // Tracking lines of each item are sent as produced by
                    // getDetailItemTrackingPhysicalInventory.
                    jsonLine.put("Itemproperties", item.getDetailItemTrackingPhysicalInventory());

                    arrayShipLines.put(jsonLine);
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                    // One bad line stops the whole post; the loop still runs to the end.
                    hasError = true;
                }
                ++i;
            }
            // add inner JSON
            try {
                // A failure here only prints and does not set hasError.
                jsonDetail.put("cInventoryXref", arrayShipLines);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!hasError) {
                try {
                    jsonObject.put("token", AppMgr.token);
                    jsonObject.put("source", "app_wms_adjustment_tracking_sync");
                    jsonObject.put("header", jsonHeader);
                    jsonObject.put("detail", jsonDetail);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            } else {
                //show message error internal
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error parsing order data");
        }

        System.out.println("BODY FOR INVENTORY  ");
        // the request body holds the session token, so only the detail is logged
        System.out.println(jsonDetail);



        //post the inventory data
        if (!hasError) {
            // Shown again so the loading view stays up for the network call; the callback hides
            // it.
            showLoading(true);
            AppMgr.performSyncDataPost((data, statusCode, message, module) -> {
                // Only the success status changes the header; other codes show the server message
                // and leave the count open.
                if (statusCode == Common._success_request) {

                    // Set before parsing the response, in memory, and only saved when the response
                    // parses.
                    header.statusOrderId = 3;//Aprovada
                    header.sentDate = DateConvert.gmtFormatEN(new Date());
                    try {
                        // The response must be a JSON array whose first object has InventoryID;
                        // otherwise an error dialog shows and the fragment stays open.
                        JSONArray ja = new JSONArray(data);
                        JSONObject jo = ja.getJSONObject(0);

                        hideDialog();
                        String msgSuccess = String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), jo.getInt("InventoryID"));
                        dialogWh = AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.successOperation), msgSuccess, "SUCCESS");
                        dialogWh.show();

                        //finish the fragment
                        saveHeader();
                        // The success dialog stays on screen after the fragment is removed because
                        // it belongs to the activity window.
                        removeFragment();
                    } catch (JSONException e) {
                        hideDialog();

                        dialogWh = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.error), "Unknown error", e.getMessage(), "ERROR");
                        dialogWh.show();
                        e.printStackTrace();
                    }

                } else {
                    //show error message
                    AppMgr.showMessageError(statusCode, message, requireContext());
                }
                showLoading(false);
            }, jsonObject);
        }

    }

    /**
     * Needs a loaded warehouse and at least one counted item, otherwise nothing changes. Switches
     * to the counted list, hides tabs, search and scan controls, and turns the button into commit;
     * for status 3 the button is hidden too.
     */
    private void showSummary() {

        if (!checkIsWHSelected()) return;

        if (getInventoriedItems() > 0) {
            listCurrent = lists.INVENTORY_LIST;
            inventoryAdapter.getFilter().filter("");
            isSummaryActive = true;
            binding.imgAdd.setVisibility(View.GONE);

            binding.scanIcon.setVisibility(View.GONE);
            binding.layoutTabs.setVisibility(View.GONE);
            binding.searchInventoryItems.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.recyclerNotFound.setVisibility(View.VISIBLE);


            //Cambiamos el color del boton commit.
            binding.btnSummary.setText(getString(R.string.commit));
            binding.btnSummary.setBackgroundColor(getResources().getColor(R.color.colorWarning));


            // Status 3 reaches here from setWarehouseAsyncTask when an existing header is
            // reopened, showing a read-only summary.
            if (header.statusOrderId == 3){
                binding.btnSummary.setVisibility(View.GONE);
                binding.imgAdd.setVisibility(View.GONE);
                binding.scanIcon.setVisibility(View.GONE);
            }

            //Apagamos el escaner
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                setScannerView(false);
        }
    }

    /**
     * For status 3 the count is finished, so back leaves the fragment; otherwise controls come
     * back and the active tab is replayed.
     */
    private void hideSummary() {
        if (header.statusOrderId == 3){
            removeFragment();
        }else {
            isSummaryActive = false;
            binding.imgAdd.setVisibility(View.VISIBLE);
            binding.scanIcon.setVisibility(View.VISIBLE);
            binding.layoutTabs.setVisibility(View.VISIBLE);
            binding.searchInventoryItems.setVisibility(View.VISIBLE);
            binding.btnSummary.setText(getString(R.string.summary));
            binding.btnSummary.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));


           // Replaying the tab restores the list, search bar and empty state that the summary hid.
           activeTab.performClick();

            //Escaner de camara segun su estado
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                setScannerView(isScanActive);
        }
    }

    // Logic to back
    private void backPrevAction() {
        // check if is necessary save item
        boolean hasInventoriedItem = false;

        // Any item with newQty above 0 or flagged counted means there is data to keep, so the
        // options dialog is shown; otherwise the header is deleted and the fragment closes.
        for(Struct_Item item : mainItems) {
            if ((item.newQty > 0) || (item.itemInventoried)) {
                hasInventoriedItem = true;
                break;
            }
        }

        if (hasInventoriedItem) {
            showBackOptionsDialog();
        } else {
            AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
            removeFragment();
        }
    }

    /**
     * Closes the add-items panel and replays the active tab, which also restores the camera view
     * for that list.
     */
    public void hideAddItems() {
        hideLayout(binding.layoutAddItems);
        isAddItemsActive = false;
        activeTab.performClick();
    }

    /**
     * Opens the add-items panel. The first time per warehouse the excluded items are loaded on the
     * executor and appended to mainItems on the main thread; later calls only show the panel and
     * refilter.
     */
    private void addNewItems() {

        if (!checkIsWHSelected()) return;

        if (itemsWithOutInventory.size() == 0) {
            showLoading(true);
            // get all the items without inventory

            executors.execute(() -> {
                // get all the new items excluded
                itemsWithOutInventory = AppMgr.MainDBHelper.getItemsExcludedForNewPhysicalInventory(warehouseSelected.warehouseId);

                // show view
                isAddItemsActive = true;

                // The append happens on the main thread because the adapter reads mainItems.
                handler.post(() -> {
                    // Appended items take part in setZeroForRemaining and scan matching like the
                    // warehouse items.
                    mainItems.addAll(itemsWithOutInventory);

                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) setScannerView(isScanActive);

                    showLayout(binding.layoutAddItems);
                    showLoading(false);
                    inventoryAdapter.getFilter().filter("");
                });
            });
        } else {
            // Excluded items are already in mainItems, so only the panel and filter are refreshed.
            showLayout(binding.layoutAddItems);
            //  escaner de camara segun su estado
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                setScannerView(isScanActive);

            // show view
            isAddItemsActive = true;

            // get all filtered to search
            inventoryAdapter.getFilter().filter("");
        }
    }

    private boolean checkIsWHSelected() {
        // inventoryAdapter exists only after a warehouse has loaded, so its absence is taken as no
        // warehouse chosen.
        if (inventoryAdapter == null) {
            dialogWh = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.warehouseEmpty), getString(R.string.warningEmptyWarehouse), "WARNING");
            dialogWh.show();
            return false;
        }
        return true;
    }
    //endregion

    public void takeSignature() {
        // Adds a new SignatureFragment on each call, passing the stored signature and signer; the
        // "signature" result writes both into the header and saves it.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SignatureFragment signatureFragment = new SignatureFragment();

        Bundle bundle = new Bundle();
        bundle.putString("SignatureB64", header.signatureB64);
        bundle.putString("SignBy", header.signedBy);
        signatureFragment.setArguments(bundle);

        ft.add(binding.basePhysicalInv.getId(), signatureFragment, "SIGNATURE");
        ft.setReorderingAllowed(true);
        ft.commit();

        // Result To return data of Fragment
        fm.setFragmentResultListener("signature", this, (requestKey, result) -> {
            // A missing value clears the stored signature or signer to an empty string.
            header.signatureB64 = result.getString("SignatureB64", "");
            header.signedBy = result.getString("SignBy", "");
            saveHeader();
        });
    }

    /**
     * Edits the header note in place as typed; Save persists it, Close only dismisses.
     */
    public void showNoteSummary(Struct_cPhysicalHeader headerInventory) {
        Dialog modalNote = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(modalNote.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);//Establecer fondo del cuadro de dialogo
        ModalNoteBinding __bindingNote = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        // The cursor is moved only when a note exists, since length() needs a non-null string.
        __bindingNote.edtNote.setText(headerInventory.note);
        if (null != headerInventory.note)
            __bindingNote.edtNote.setSelection(headerInventory.note.length());

        //Cerrar
        __bindingNote.closeView.setOnClickListener(view -> modalNote.dismiss());

        __bindingNote.save.setOnClickListener(view -> {
            saveHeader();
            modalNote.dismiss();
        });

        __bindingNote.edtNote.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                headerInventory.note = s.toString();
            }
        });

        modalNote.setContentView(__bindingNote.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), __bindingNote.modalNoteView);
        modalNote.show();
    }

    //region setupScanner

    private void setupScanner() {

        // Called from onCreateView. The dedicated scanner opens right away; for the camera only
        // the flag is set, because tab and panel handlers start the camera view through
        // setScannerView(isScanActive). Any other value leaves scanning off with the scan buttons
        // disabled.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {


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
        } else {
            //Apagamos el scaner con respecto al modo.
            isScanActive = false;
            setIconScanner(false, false);
        }
    }


    /**
     * Flips the user's choice and applies it to the hardware.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Starts or stops the hardware for the current scanner type without changing isScanActive,
     * updates the icons and refilters the list.
     */
    private void setScanActive(boolean state) {
        if (state) { //Encendemos el escaner
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    openZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(true);
                    break;
            }
        } else { //Apagamos
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    closeZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(false);
                    break;
            }
        }

        // Buttons stay enabled in both states so the user can turn scanning back on.
        setIconScanner(state, true);
        if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
    }

    /**
     * Opens both input paths, the direct reader and the broadcast receiver, reusing the objects
     * created the first time.
     */
    private void openZebraScanner() {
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
     * Stops and closes the reader and unregisters the receiver when they were created.
     */
    public void closeZebraScanner() {
        //Zebra Scanner Broadcast
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }

    }




    /**
     * All four scan icons share one color, red while scanning and blue otherwise, and one enabled
     * state.
     */
    private void setIconScanner(boolean isEnable, boolean isButtonEnable) {
        int colorActive = (isEnable) ? colorRed : colorBlue;

        binding.scanIcon.setIconTint(ColorStateList.valueOf(colorActive));
        binding.scanIconItemDetail.setIconTint(ColorStateList.valueOf(colorActive));
        binding.scanIconItemForm.setIconTint(ColorStateList.valueOf(colorActive));
        binding.scanAddItems.setIconTint(ColorStateList.valueOf(colorActive));

        //Si se habilita ambos botones
        binding.scanIcon.setEnabled(isButtonEnable);
        binding.scanIconItemDetail.setEnabled(isButtonEnable);
        binding.scanIconItemForm.setEnabled(isButtonEnable);
        binding.scanAddItems.setEnabled(isButtonEnable);
    }

    /**
     * The three scanner callbacks all route into actionReadBarcode.
     */
    @Override
    public void getBarcode(String text) {
        actionReadBarcode(text);
    }

    @Override
    public void getBarcodeBroadcast(String text) {
        actionReadBarcode(text);
    }

    @Override
    public void handleResult(Result result) {
        actionReadBarcode(result.getText());
    }


    /**
     * While a tag is capturing the scan goes into that tag and skips item search; a null text is
     * dropped only on the search path.
     */
    public void actionReadBarcode(String text) {

        // sets the value to the tag
        if(isScanTagActive) {
            scanTagValue(text);
            return;
        }

        if (text == null) return;
        if (inventoryAdapter != null)
            searchUPC(text);
    }


    //region searchItem & showMessageWhenNoItemFound
    private void searchUPC(String newText) {
        // Matches a scan to an item and acts on it. If the open line form belongs to that item,
        // its line gets +1 or the keypad; otherwise items with at most one tracking line get +1
        // through the adapter or the keypad, and the detail opens. A sound reports whether
        // anything matched.
        boolean __found = false;
        int i = 0;
        int size;
        String GTIN = null;
        try {
            // Tries to read the text as a GS1 code to get a GTIN; a failure only prints and
            // matching goes on with the raw text.
            UpcData upcData = AppMgr.CommAppMgr().isGS1B(newText);
            if (upcData != null) {
                GTIN = upcData.getGTIN();
                upcData.getPounds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Walks the adapter's items list and stops at the first item whose UPC, UPC list or GTIN
        // matches.
        ArrayList<Struct_Item> mainFilterItemsAll = inventoryAdapter.items;

        size = mainFilterItemsAll.size();
        while (i < size) {

            Struct_Item item = mainFilterItemsAll.get(i);
            // match by UPC code or GTIN
            if ((newText.equals(item.upcCode)) || (item.upcCodes.contains(newText)) ||
                    (newText.equals(GTIN)) ||
                    (item.upcCodes.contains(GTIN)) ) {

                // Check the  tracking form ar open
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE &&
                    (this.currentItem != null) && (this.currentItem.itemId == item.itemId) && (this.currentItemTracking != null)) {
                    // Auto-increment adds one to the open line and refreshes its labels.
                    if (WMSUPCAutoIncrement) {
                        this.currentItemTracking.quantityPicked ++;
                        updateLabelItemForm(this.currentItemTracking);
                    } else {
                        showKeypadItem(this.currentItemTracking, item);
                    }
                } else {
                    //Screan itemDetail del keypad.
                // add item directly logic for fraction 1.
                    if (item.getNumberLinesTracking() <= 1) {
                        // Items with more than one tracking line get no quantity change here; the
                        // user picks a line in the detail screen.
                        if (WMSUPCAutoIncrement) {
                            inventoryAdapter.updateQtyFromButton(item, true, false);
                        } else {
                            showKeypadItem(null, item);
                        }
                    }

                    //Preguntar si existe un add items o no.
                    if (isAddItemsActive) {
                        // Si esta en add items oculte solo el screen add items. para ir al recyclarview de list detail.
                        hideAddItems();//ocultamos ventana
                        // Opened with -1 so the detail shows no prev/next controls.
                        getDetailsForItem(item, -1);//abrimos detail.
                    } else {
                        //Si esta en list detail.
                        binding.recyclerNotFound.scrollToPosition(i);
                        // i is the index in the adapter's items, used both to scroll and for
                        // paging.
                        getDetailsForItem(item, i);//abrimos detail.
                    }
                    // para evitar que se abra el item form
                    hideItemForm();

                }




                __found = true;
                break;
            }
            i++;
        }

        // Plays the success or failure sound for the scan result.
        AppMgr.CommAppMgr().PlaySoundS(__found, requireActivity());


        //Seguir en espera de un nuevo codigo.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) resumeCameraScanner();
    }


    //endregion

    //region Scanner Camera

    private void setScannerView(boolean setCamera) {
        //Encendemos / Apagamos en segun de la lista te encuentres
        //Si esta dentro de los items adicionales encenderemos el scaner del add item
        boolean showItemsAdd = binding.layoutAddItems.getVisibility() == View.VISIBLE;
        // Uses the add-items camera view when that panel is visible, otherwise the list one.
        ZXingScannerView scannerView = (showItemsAdd) ? binding.scannerViewAddItems : binding.scannerViewNotFound;

        // Turning on hides both search inputs and starts the preview; turning off shows them again
        // and stops the camera.
        if (setCamera) {
            //region SetVisibility
            binding.layoutSearchItemsEditText.setVisibility(View.GONE);
            binding.searchAddItems.setVisibility(View.GONE);
            //endregion

            //region SetupCamera
            scannerView.setResultHandler(this);

            //Inicializar la vista de camera
            scannerView.setVisibility(View.VISIBLE);
            scannerView.startCamera();
            // Resumes only when the user's scan flag is on.
            resumeCameraScanner();
            //endregion
        } else {
            binding.layoutSearchItemsEditText.setVisibility(View.VISIBLE);
            binding.searchAddItems.setVisibility(View.VISIBLE);

            scannerView.setVisibility(View.GONE);
            // Child views are removed before the camera stops.
            scannerView.removeAllViews();
            scannerView.stopCamera();
        }
    }

    /**
     * The camera view stops previewing after each result; both views are resumed after 1500 ms,
     * leaving a gap before the next read.
     */
    public void resumeCameraScanner() {
        if (isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner))
            new Handler().postDelayed(() -> {
                binding.scannerViewNotFound.resumeCameraPreview(this);
                binding.scannerViewAddItems.resumeCameraPreview(this);
            }, 1500);
    }
    //endregion




    private void setSearchParametersByTag(Struct_TagTracking_Type tagTracking,  TrackingTagRowBinding binding ) {

        // Keeps at most one tag in capture mode: turning one on resets the previous row's icon and
        // flag and marks this row red; turning it off clears the stored row and type.
        // isScanTagActive follows the tag's state.
        isScanTagActive = tagTracking.searchActive;

        if (tagTracking.searchActive) {

            if( tagLayoutBinding != null) {
                tagLayoutBinding.tagIcon.setColorFilter(colorBlue);
            }

            if( tagTrackingCurrent != null) {
                tagTrackingCurrent.searchActive = false;
            }


            binding.tagIcon.setColorFilter(colorRed);
            tagLayoutBinding = binding;
            tagTrackingCurrent = tagTracking;

        } else {
            binding.tagIcon.setColorFilter(colorBlue);
            tagLayoutBinding = null;
            tagTrackingCurrent = null;
        }
    }

    /**
     * After 100 ms writes the scan into the capturing row, whose TextWatcher copies it into the
     * tag, plays the success sound, then turns capture off for that row.
     */
    private void scanTagValue(String text) {
        if( tagLayoutBinding != null) {
            new Handler().postDelayed(() -> {
                tagLayoutBinding.tagValue.setText( text );
                AppMgr.CommAppMgr().PlaySoundS(true,requireContext());
                tagTrackingCurrent.searchActive = false;
                setSearchParametersByTag(tagTrackingCurrent, tagLayoutBinding);
            }, 100);
        }
    }

    // set warehouse as background
    private void setWarehouseAsyncTask() {
        // Shows the loading view, runs setWarehouse on the executor, then on the main thread
        // builds the lists, opens the summary for status 3 and hides the loading view.
        binding.loadingText.setText(getString(R.string.gettingItems));
        showLoading(true);

        executors.execute(() -> {
            setWarehouse(warehouseSelected);
            handler.post(() -> {
                setData();

                // Si ya fue aprobado se muestra el resumen
                if (header.statusOrderId == 3)
                    showSummary();

                showLoading(false);
            });
        });
    }

    //region containsCategory
    public boolean containsCategoryChild(String __categorySelected, int __groupId) {
        // True when a category with group id __groupId has a path label containing
        // __categorySelected; stops at the first such hit. The list stays empty until the category
        // picker has returned once.
        int __sizeCategories = prodCategoryAll.size();
        boolean isFound = false;

        for (int i = 0; i < __sizeCategories; i++) {
            Struct_Category __category = prodCategoryAll.get(i);
            if (__category.getcItemGroupId() == __groupId) {
                isFound = __category.getOrgChartPathLabel().contains(__categorySelected);
            }

            if (isFound) break;
        }

        return isFound;
    }
    //endregion

    //region con
    private void confirmSetAllQtyZero() {
        // Asks before setting every uncounted item to zero; yes closes the dialog and applies it.
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.confirm), getString(R.string.setAllToZero), "WARNING");

        Button yesBtn = dialogWh.findViewById(R.id.btnYes);

        yesBtn.setOnClickListener(view -> {
            hideDialog();
            setZeroForRemaining();
        });

        dialogWh.show();
    }

    /**
     * Every item in mainItems not yet counted, appended add-items included, gets 0, is marked
     * counted and saved one by one; then all rows redraw. Tracking lines are left unchanged.
     */
    private void setZeroForRemaining() {
        int size = mainItems.size();
        int i = 0;

        while (i < size) {
            Struct_Item item = mainItems.get(i);

            if (!item.itemInventoried) {
                item.newQty = 0;
                item.itemInventoried = true;
                saveItemDetail(item);
            }
            i++;
        }

        inventoryAdapter.notifyDataSetChanged();
    }
    //endregion




    //region Cantidad Unitario
    //New Qty with format
    public String NewQtyWithUnitCase(Struct_Item currentItem, double newQty) {
        // The whole part is cases and the fraction times packSize is rounded to units: newQty 2.5
        // with packSize 12 gives 2 and round(0.5 × 12) = 6, shown as "2 [6U]"; 3.0 shows "3".
        int cases = (int) newQty;
        int quantityUnit = (int) Math.round((newQty - cases) * currentItem.packSize);

        if (quantityUnit > 0) {
            return String.format(Locale.getDefault(), "%d [%dU]", cases, quantityUnit);
        } else {
            return String.valueOf(cases);
        }
    }
    //endregion


    public String DiffNewQtyFormatUnitCase(Struct_Item item, double newQty) {

        // Difference against stock split the same way. 5.5 counted with 2 in stock and packSize
        // 12: res 3.5, cases 3, units round(0.5 × 12) = 6, giving "3 [6U]".
        double res = newQty - item.totalInStock;
        int cases = (int) res;

        // Units come from absolute values so a negative difference still gives a positive unit
        // count: res -1.5 gives cases -1 and units 6, shown as "-1 [6U]".
        int quantityUnit = (int) Math.round((Math.abs(newQty - item.totalInStock) - Math.abs(cases)) * item.packSize);

        if (quantityUnit > 0) {
            // When cases is 0 the %d loses the sign, so it is added here: res -0.75 with packSize
            // 12 gives "-0 [9U]".
            return String.format(Locale.getDefault(), "%s%d [%dU]", ((res < 0) && (cases == 0)) ? "-" : "", cases, quantityUnit);
        }
        return String.valueOf(cases); // if  = 0
    }


    // remove Fragment y notifica
    private void removeFragment() {

        // notify parent
        Bundle bundle = new Bundle();
        // Tells the parent through an empty "inventory" result, stops the active scanner, then
        // removes this fragment from the activity's manager with slide animations.
        getParentFragmentManager().setFragmentResult("inventory", bundle);

        // Close scanner for each scanner
        switch (AppMgr.CommAppMgr().CurrentScanner) {
            case Common.zebraScanner:
                closeZebraScanner();
                break;
            case Common.cameraScanner:
                setScannerView(false);
                break;
        }

        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) closeZebraScanner();

        // remove the fragment
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();

    }
}
