/*
 * Runs one move-inventory transaction that shifts stock between a source warehouse and a
 * destination warehouse. The user first picks the two warehouses and a reference number. The items
 * of both warehouses are then loaded off the main thread and merged with any detail saved earlier
 * for the header. Each item collects tracking lines, and each line holds a from-location, a
 * to-location, a unit and a picked quantity; a line's quantities are summed into the item's
 * newQty. Most edits are written back at once through saveHeader or saveItemDetail. The
 * viewCurrent field and showView decide which panel is visible, and actionBack walks back through
 * those panels. Scans from the three kinds of reader all go through actionReadBarcode into
 * searchUpc. Approving posts the whole transaction as JSON and marks the header as sent.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.moveInventory.ItemMoveInventoryAdapter;
import com.nortevik.wms.adapter.moveInventory.ItemTrackingAdapter;
import com.nortevik.wms.databinding.ActivityMoveInventoryBinding;
import com.nortevik.wms.databinding.ModalBackDialogBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.CategoryFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.SignatureFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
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

public class MoveInventoryActivity extends AppCompatActivity implements BarcodeResult, IBarcodeResult, ZXingScannerView.ResultHandler {

    // Componentes visuales y métodos necesarios
    public ActivityMoveInventoryBinding binding;
    /**
     * Shared slot for the modal on screen. hideDialog closes whatever it holds before most methods
     * put a new one in it, so at most one of these dialogs is open at a time. The note dialogs use
     * their own local Dialog instead.
     */
    Dialog dialog;

    // Adaptador de recycler view
    ItemMoveInventoryAdapter itemMoveInventoryAdapter;
    /**
     * Rebuilt by renderDetailItemTracking each time an item's detail is shown. Its current index
     * and itemsTracking list drive the next and previous buttons of the tracking-line form.
     */
    ItemTrackingAdapter itemTrackingAdapter;

    /**
     * Medium font loaded in onCreate and applied to each warehouse option built by showWHOptions.
     */
    private Typeface faceMedium;
    /**
     * Error icon for the "Required" markers in renderTags. onCreate gives it bounds because
     * TextView.setError with a drawable needs them to draw the icon.
     */
    Drawable drawableIconError;

    // Colors
    private int colorRed, colorBlue, colorWhite, colorLightGrey;

    /**
     * Created on first use and then reused. Later calls call setupKeypad and show it again rather
     * than add a new one.
     */
    KeypadFragment keypadFragment;
    SignatureFragment signatureFragment;
    CategoryFragment categoryFragment;
    /**
     * Created on first use and then reused. showLocations pushes a new filter, warehouse and
     * preselected location into it on every call, so one instance serves both the From and the To
     * side.
     */
    LocationFragment locationFragment;

    /**
     * Tracks which panel is on screen. Only showView writes it, and actionBack switches on it to
     * decide where Back goes.
     */
    public views viewCurrent = views.FORM_PREV;

    /**
     * Loaded once in onCreate. setHeader resolves the header's warehouse ids against this list,
     * and showWHOptions lists it.
     */
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    /**
     * Holds the items loaded for the chosen warehouse pair. actionNext loads them only when this
     * list is empty. A confirmed warehouse change swaps in a new empty list so the next Next
     * reloads.
     */
    ArrayList<Struct_Item> items = new ArrayList<>();

    /**
     * The transaction row. setHeader loads it or creates it, and every edit to the reference,
     * note, signature, warehouses or status is persisted at once through saveHeader.
     */
    Struct_cPhysicalHeader header;
    Struct_Warehouse fromWarehouse;
    Struct_Warehouse toWarehouse;
    /**
     * Set from the category fragment's result in showCategories whenever a category filter is
     * picked.
     */
    public Struct_Category categorySelected;

    /**
     * Filled from the category fragment the first time a category result comes back, and left
     * alone after that. containsCategoryChild searches this list.
     */
    ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();

    /**
     * The item whose detail or tracking form is open. showItemForm and showDetailItem set it, and
     * renderTags, showTracking, actionBack and searchUpc read it.
     */
    Struct_Item itemSelected;
    /**
     * The tracking line being edited in the form. actionBack uses its isNew flag to choose between
     * a discard prompt and a save. showTracking copies the chosen lot into it.
     */
    Struct_TagTracking itemTrackingSelected;

    /**
     * True when the user's permission for "Move Inventory:Approve" has W and no D. It picks the
     * Approve or Submit-for-review label and sets the new header's ProcessStatusId to 1 instead of
     * 0.
     */
    boolean allowApprove = false;
    /**
     * True when the config value is the exact string "true". A scan of the item whose form is open
     * then adds 1 to the line instead of opening the keypad.
     */
    boolean WMSUPCAutoIncrement = false;
    /**
     * Set in setHeader from statusOrderId == 3, the status a successful sync writes. It hides
     * Approve, opens straight on the summary, and makes the note and signature read-only.
     */
    boolean isReadOnly = false;
    /**
     * The scan toggle chosen by the user. setupScanner seeds it. Pickers turn the reader off and
     * later call setScanActive(isScanActive) to restore this stored state.
     */
    boolean isScanActive;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    LinearLayoutManager layoutManagerItems;
    /**
     * Single background thread for the item load in getItemForMoveInventory. onDestroy shuts it
     * down.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler. The background load posts its adapter and view changes through it,
     * because views may only be touched on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Panels of the screen, as showView switches between them and actionBack walks back through
     * them.
     */
    public enum views {
        FORM_PREV, MAIN_LIST, ITEMS_LIST, SUMMARY, DETAIL_ITEM, FORM_ITEM_TRACKING
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. Colors, fonts, the permission and the warehouse list must be
        // ready before setHeader, which may start the item load. setupScanner then sets
        // isScanActive before that load's posted block reads it.
        super.onCreate(savedInstanceState);

        // Applies the app's current locale before the layout is inflated and any string is
        // resolved.
        AppMgr.setAppLocaleCurrent(this);

        /// Obtenemos instancia del binding para tomar el id de la vista
        binding = ActivityMoveInventoryBinding.inflate(getLayoutInflater());

        // Obtenemos el header de la transacción
        Bundle extras = this.getIntent().getExtras();

        // Colors are read once here and reused by updateLabelItemForm, showWHOptions and the
        // category filter tint.
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorRed = getResources().getColor(R.color.mainRedNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorWhite = getResources().getColor(R.color.white);

        // Resources.getFont exists only from API 26. Older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceMedium = getResources().getFont(R.font.montserrat_medium);
        } else {
            faceMedium = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        }

        // Set iconos
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);

        // setBounds uses the icon's own size, so the icon keeps its natural dimensions next to
        // each required field.
        if (drawableIconError != null)
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());

        // With no "Header" extra the id stays 0, and setHeader then builds a new transaction
        // instead of loading one.
        int headerId = 0;
        if (extras != null) {
            headerId = extras.getInt("Header");
        }

        // Example: a permission string of "RW" grants approval, while "RWD" does not, because D
        // blocks it even when W is present.
        String userPermission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Move Inventory:Approve");

        if (!userPermission.contains("D") && userPermission.contains("W"))
            allowApprove = true;

        // A missing config row leaves auto-increment off. Any value other than exactly "true" also
        // turns it off.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (config != null)
            WMSUPCAutoIncrement = config.getValue().equals("true");

        // Traemos todos los almacenes
        warehouses = AppMgr.MainDBHelper.getAllWarehouses();

        // setHeader must come after the warehouses are loaded, because it matches the header's ids
        // against that list.
        setHeader(headerId);
        setupScanner();

        // The same button either approves or submits for review, depending on the permission read
        // above.
        binding.Approve.setText(getString(allowApprove ? R.string.approve : R.string.SumbitReview));

        // Registramos los clic listener
        binding.backButton.setOnClickListener(view -> actionBack());
        // The tapped field is disabled before the option list opens.
        binding.fromWarehouseNameValue.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showWHOptions(warehouses, true);
        });
        binding.toWarehouseNameValue.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showWHOptions(warehouses, false);
        });
        // These handlers only move between panels or open dialogs and fragments. The data work
        // happens in the methods they call.
        binding.btnNext.setOnClickListener(view -> actionNext());
        binding.addItems.setOnClickListener(view -> actionAddItems());
        binding.ivIndicatorAddProduct.setOnClickListener(view -> actionAddItems());
        binding.filterItems.setOnClickListener(view -> showCategories());
        binding.btnDone.setOnClickListener(view -> actionDone());
        binding.SignSummary.setOnClickListener(view -> takeSignature());
        binding.NoteSummary.setOnClickListener(view -> showNoteSummary(header));
        binding.Approve.setOnClickListener(view -> showDialogConfirmApprove());

        // Seteamos los datos del recyclerView
        DividerItemDecoration itemDecor = new DividerItemDecoration(this.getBaseContext(), DividerItemDecoration.VERTICAL);
        layoutManagerItems = new LinearLayoutManager(this);

        // Row animations are turned off for the item list, which is refiltered and notified often.
        binding.recyclerViewItems.setItemAnimator(null);
        binding.recyclerViewItems.setLayoutManager(layoutManagerItems);
        binding.recyclerViewItems.addItemDecoration(itemDecor);

        // Search listener
        SearchView.OnQueryTextListener queryTextListener = setupSearch();
        // The search view only filters the loaded adapter. Barcode reads go through
        // actionReadBarcode instead.
        binding.search.setOnQueryTextListener(queryTextListener);

        binding.scanIcon.setOnClickListener(view -> changeStateScan());
        // Every change to the reference field is copied into the header and saved at once. The
        // watcher is added after setHeader has already filled the field, so loading a saved
        // reference does not trigger a save through it.
        binding.refNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Holds the reference text as typed, with no trimming. An empty field stores "".
                header.refNumber = editable.toString();
                saveHeader();
            }
        });

        /// Asignamos la vista principal
        setContentView(binding.getRoot());
    }

    /**
     * The locale is applied again after a configuration change, so later string lookups keep the
     * app's chosen language.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the camera reader needs this activity set as the ZXing result handler. The other
        // readers deliver codes through getBarcode and getBarcodeBroadcast.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            binding.scannerView.setResultHandler(this);
    }

    /**
     * Typing filters the current adapter, which may not exist yet before the items load. Both
     * callbacks return false, so the SearchView keeps its default handling.
     */
    private SearchView.OnQueryTextListener setupSearch() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (itemMoveInventoryAdapter != null)
                    itemMoveInventoryAdapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
    }

    /// Método que se ejecuta al seleccionar un ítem al momento de agregar/editar la cantidad a mover
    public void showItemForm(Struct_Item item, Struct_TagTracking itemTracking) {
        if (itemTracking == null) {
            itemTracking = new Struct_TagTracking();
            itemTracking.lineNumber = item.getNewLineNumberItemTracking();
            itemTracking.cItemId = item.itemId;
            if (item.hasLot)
                itemTracking.trackingValues = item.getTagTrackingTypes();
            itemTracking.isNew = true;
            // A line takes the first unit in umList by default. Only an item with no units falls
            // back to the item's unit type id and code.
            if (item.umList.size() > 0) {
                Struct_UM um = item.umList.get(0);
                itemTracking.cItemUMId = um.cItemUMId;
                itemTracking.cItemUM = um.code;
                itemTracking.um = um;
            } else {
                itemTracking.cItemUMId = item.unitTypeId;
                itemTracking.cItemUM = item.unitTypeCode;
            }
        }

        // Stored so actionBack, searchUpc and showTracking act on the line shown in the form.
        itemTrackingSelected = itemTracking;
        itemSelected = item;
        // The parameter is reassigned above, so the lambdas below capture this effectively final
        // copy instead.
        Struct_TagTracking itemTrackingTemp = itemTracking;

        // print labels
        updateLabelItemForm(itemTracking);

        binding.title.setText(item.itemCode);

        // Set UnitType selector
        ArrayAdapter<Struct_UM> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, item.umList);
        // The unit list is shown with the line's current unit, but the selector's input layout is
        // disabled.
        binding.unitTypeCodeItemForm.setAdapter(adapter);
        binding.unitTypeCodeItemForm.setText(itemTracking.um.toString(), false);
        binding.textInputUnitTypeCodeItemForm.setEnabled(false);

        renderTags(itemTracking, false);

        // The listeners are bound again on every call, so each button acts on the item and line
        // shown now.
        binding.addBtnForm.setOnClickListener(view -> setQuantityTracking(item, itemTrackingTemp, "add", 0));
        binding.qtyValue.setOnClickListener(view -> showKeypadItemTracking(itemTrackingTemp, item));
        binding.lessBtnForm.setOnClickListener(view -> setQuantityTracking(item, itemTrackingTemp, "less", 0));
        // Choosing a unit updates the line at once. The totals are recalculated on the next
        // quantity change or save.
        binding.unitTypeCodeItemForm.setOnItemClickListener((adapterView, view, position, l) -> {
            Struct_UM um = item.umList.get(position);
            itemTrackingTemp.cItemUMId = um.cItemUMId;
            itemTrackingTemp.cItemUM = um.code;
            itemTrackingTemp.um = um;
        });
        // The save button is disabled first to block double taps. saveItemTracking returns to the
        // detail view only when the line is valid.
        binding.saveItemTracking.setOnClickListener(view -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(itemTrackingTemp, item);
        });

        // Example: with 3 lines and current 2, the Next arrow turns grey and Previous stays blue.
        // A current of -1 hides both arrows.
        if (itemTrackingAdapter != null) {
            binding.layoutNextItemForm.setVisibility(itemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(itemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            if (itemTrackingAdapter.current == itemTrackingAdapter.getItemCount() - 1)
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
            if (itemTrackingAdapter.current <= 0)
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }
        // Both arrows validate the open line first, so the user cannot page away from a line that
        // lacks quantity or locations.
        binding.nextItemItemForm.setOnClickListener(view -> {
            if (checkValid(itemTrackingTemp)) {
                actionItemTrackingPaginate(true);
            }
        });
        binding.previoItemItemForm.setOnClickListener(view -> {
            if (checkValid(itemTrackingTemp)) {
                actionItemTrackingPaginate(false);
            }
        });

        showView(views.FORM_ITEM_TRACKING);
    }

    /**
     * Moves the detail view to the neighbouring item in the adapter's list. Example: with 3 items,
     * Next at index 2 disables the arrow and goes back to the main list, while Previous at index 0
     * computes -1 and does nothing.
     */
    public void actionItemPaginate(boolean isNext) {
        int nextIndex = -1;
        if (isNext) {
            if (itemMoveInventoryAdapter.current == itemMoveInventoryAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                actionBack();
            } else
                nextIndex = itemMoveInventoryAdapter.current + 1;
        } else
            nextIndex = itemMoveInventoryAdapter.current - 1;

        // The bounds check also blocks the -1 left by the "last item" branch, so no item is opened
        // after actionBack.
        if (nextIndex >= 0 && nextIndex < itemMoveInventoryAdapter.getItemCount()) {
            itemMoveInventoryAdapter.current = nextIndex;
            Struct_Item currentItem = itemMoveInventoryAdapter.items.get(nextIndex);
            showDetailItem(currentItem);
        }
    }

    /**
     * The same paging as actionItemPaginate, but over the lines of the open item. Next on the last
     * line goes through actionBack, which saves an existing line or asks before dropping a new
     * one.
     */
    public void actionItemTrackingPaginate(boolean isNext) {
        int nextIndex = -1;
        if (isNext) {
            if (itemTrackingAdapter.current == itemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                actionBack();
            } else
                nextIndex = itemTrackingAdapter.current + 1;
        } else
            nextIndex = itemTrackingAdapter.current - 1;

        if (nextIndex >= 0 && nextIndex < itemTrackingAdapter.getItemCount()) {
            itemTrackingAdapter.current = nextIndex;
            Struct_TagTracking currentItem = itemTrackingAdapter.itemsTracking.get(nextIndex);
            showItemForm(itemTrackingAdapter.item, currentItem);
        }
    }

    /**
     * Appends the line to the item only on its first save, then recalculates and persists the item
     * and returns to its detail. An invalid line stays on the form, and checkValid shows the
     * warning.
     */
    private void saveItemTracking(Struct_TagTracking itemTrackingTemp, Struct_Item item) {
        if (checkValid(itemTrackingTemp)) {
            if (itemTrackingTemp.isNew) {
                item.itemLinesTracking.add(itemTrackingTemp);
                itemTrackingTemp.isNew = false;
            }
            recalculateTotalPickedQty(item);
            showDetailItem(item);
        }
    }

    /**
     * A line is valid when it has a positive picked quantity and non-empty from and to location
     * codes. Example: picked 2 with from "A1" and an empty to gives false. Every tag is reset to
     * valid before any error rendering.
     */
    private boolean checkValid(Struct_TagTracking item) {
        boolean valid = item.quantityPicked > 0 && item.cWarehouseLocation != null && !item.cWarehouseLocation.isEmpty() && item.cWarehouseLocationTo != null && !item.cWarehouseLocationTo.isEmpty();

        for (Struct_TagTracking_Type tag : item.trackingValues) {
            tag.isValid = true;
        }

        // On failure the tag rows are drawn again with checking turned on, so the empty location
        // rows get the "Required" marker before the warning dialog shows.
        if (!valid) {
            renderTags(item, true);
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }
        return valid;
    }

    /**
     * Opens the shared keypad for one tracking line, seeded with the line's picked quantity and
     * the item's quantity, pack size, code and name. The second flag passes whether the item is
     * random weight.
     */
    public void showKeypadItemTracking(Struct_TagTracking itemTracking, Struct_Item item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (keypadFragment == null)
            keypadFragment = new KeypadFragment();

        final boolean isThisGroupable = item.isRandomWeight;

        keypadFragment.setData(itemTracking.quantityPicked, item.quantity, item.packSize, item.itemCode, item.itemName);
        keypadFragment.setParameters(false, isThisGroupable, false, null);

        // The keypad is added the first time. After that it is reset through setupKeypad and shown
        // again, so its old entry does not carry over.
        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.baseLayout.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();
        // A later registration under the same "KEYPAD" key replaces this one, so the keypad's
        // result always goes to the line passed in the latest call.
        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            double quantity = bundle.getDouble("quantity", 0.0);
            setQuantityTracking(item, itemTracking, "keyboard", quantity);
        });
    }

    /**
     * Changes a line's picked quantity by +1 ("add"), -1 ("less") or to a typed value
     * ("keyboard"). A lot item first needs a chosen lot (cTagTrackingId > 0), and any other item
     * needs a from-location id > 0. Otherwise only a warning is shown.
     */
    public void setQuantityTracking(Struct_Item item, Struct_TagTracking tracking, String way, double quantityKeyboard) {
        if ((item.hasLot & tracking.cTagTrackingId <= 0) || (!item.hasLot && tracking.cWarehouseLocationId <= 0)) {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), item.hasLot ? getString(R.string.locationAndLotEmpty) : getString(R.string.locationEmpty), (item.hasLot ? getString(R.string.warningEmptyLocationAndLot) : getString(R.string.warningEmptyLocation)), "WARNING");
            dialog.show();
        } else {
            switch (way) {
                case "add":
                    // The line's quantity is the stock at the source. Example: with quantity 5,
                    // picked 4 becomes 5, and a further add shows the "greater than 5" warning.
                    if (tracking.quantity >= tracking.quantityPicked + 1) tracking.quantityPicked += 1;
                    else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), String.format(Locale.getDefault(), getString(R.string.qtyGreaterThan), AppMgr.decimalFormat.format(tracking.quantity)), "", "WARNING");
                        dialog.show();
                    }
                    break;
                case "less":
                    // Picked never goes below 0. At 0 the button shows the zero warning instead.
                    if (tracking.quantityPicked > 0) tracking.quantityPicked -= 1;
                    else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.wmsZero), "", "WARNING");
                        dialog.show();
                    }
                    break;
                case "keyboard":
                    // The typed value replaces picked when it is no more than the stock. Example:
                    // with stock 10, 7 is accepted and 12 is rejected with a warning.
                    if (tracking.quantity >= quantityKeyboard)
                        tracking.quantityPicked = quantityKeyboard;
                    else
                        AppMgr.renderNewDialogOk(this, getString(R.string.warning), String.format(Locale.getDefault(), getString(R.string.qtyGreaterThan), AppMgr.decimalFormat.format(tracking.quantity)), "", "WARNING").show();
                    break;
            }
            // The three steps after the switch run even when the change was rejected. They
            // recalculate and persist the item, refresh the labels, and refresh the list.
            recalculateTotalPickedQty(item);
            updateLabelItemForm(tracking);
            itemMoveInventoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the item's lines into newQty in base units and then persists the item. A unit ratio of
     * 1 or less, or one above the pack size, multiplies picked by the ratio: with pack 12, ratio
     * 24 and picked 2, that adds 48. Otherwise it multiplies picked by packSize/ratio: with pack
     * 12, ratio 6 and picked 2, that adds 4.
     */
    public void recalculateTotalPickedQty(Struct_Item item) {
        item.newQty = 0;
        // Any recalculation marks the item as inventoried, even when its total comes out 0.
        item.itemInventoried = true;

        for (Struct_TagTracking line : item.itemLinesTracking) {
            if (line.um.ratio <= 1 || line.um.ratio > item.packSize)
                item.newQty += (line.quantityPicked * line.um.ratio);
            else
                item.newQty += (line.quantityPicked * (item.packSize / line.um.ratio));
        }

        // When the total drops to 0, the list is filtered again with an empty query so the moved
        // and unmoved filters can re-sort the item.
        if (item.newQty == 0 && itemMoveInventoryAdapter != null) {
            itemMoveInventoryAdapter.getFilter().filter("");
        }
        saveItemDetail(item);
    }

    /**
     * The Back menu on the first form. It offers approve or submit, delete the whole transaction,
     * save for later, or dismiss.
     */
    public void showBackDialog() {
        hideDialog();
        dialog = new Dialog(this, R.style.CustomDialog);
        ModalBackDialogBinding modalBackDialogBinding = ModalBackDialogBinding.inflate(getLayoutInflater(), null, false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        modalBackDialogBinding.backDialog.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });

        modalBackDialogBinding.approve.setText(getString(allowApprove ? R.string.approve : R.string.SumbitReview));

        modalBackDialogBinding.approve.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
            showDialogConfirmApprove();
        });

        modalBackDialogBinding.delete.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
            showDialogConfirmDeleteTransaction();
        });
        modalBackDialogBinding.saveForLater.setOnClickListener(view -> {
            // Save-for-later sets the status back to 1, stores the header and closes the activity,
            // keeping its details for a later session.
            header.statusOrderId = 1;
            saveHeader();
            dialog.dismiss();
            dialog.cancel();
            finish();
        });
        modalBackDialogBinding.dismiss.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });
        dialog.setContentView(modalBackDialogBinding.getRoot());
        // Closing this dialog hides the soft keyboard. With an active HID reader, hideKeBoard also
        // returns focus to the search view.
        dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
        SlideAnimationUtils.slideFadeIn(this, modalBackDialogBinding.modalDialog);
        dialog.show();
    }

    /**
     * Asks for confirmation before syncing. The message matches the user's approve permission, and
     * only Yes starts syncMoveInventory.
     */
    private void showDialogConfirmApprove() {
        hideDialog();
        String message = getString(allowApprove ? R.string.approveDialog : R.string.submitForReviewDialog);
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), message, "WARNING");

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            // The confirm dialog is closed right after syncMoveInventory returns. The sync
            // callback then puts its own result dialog into the shared slot.
            syncMoveInventory();
            hideDialog();
        });
        dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
        dialog.show();
    }

    private void showDialogConfirmDeleteTransaction() {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getString(R.string.deleteDialog), "WARNING");

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            deleteTransaction();
            hideDialog();
        });
        dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
        dialog.show();
    }

    /**
     * Deletes the saved detail rows before the header row that owns them, clears the list in
     * memory and closes the screen.
     */
    private void deleteTransaction() {
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
        items.clear();
        AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        finish();
    }

    /**
     * Rebuilds the tag rows of the form: a From location row, a To location row, then one row per
     * tracking type. With verifyEmptyFields set, empty locations and tags whose isValid is false
     * get the "Required" error.
     */
    private void renderTags(Struct_TagTracking itemTracking, boolean verifyEmptyFields) {
        binding.layoutTagTracking.removeAllViews();
        TrackingTagRowBinding trackingTagRowBindingFrom = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        trackingTagRowBindingFrom.tagDescription.setText(getString(R.string.from));
        trackingTagRowBindingFrom.tagValue.setText(itemTracking.cWarehouseLocation);
        trackingTagRowBindingFrom.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        trackingTagRowBindingFrom.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        // The location rows are not focusable, so tapping opens the location picker instead of the
        // keyboard.
        trackingTagRowBindingFrom.tagValue.setFocusable(false);
        trackingTagRowBindingFrom.tagValue.setClickable(true);

        if (verifyEmptyFields && itemTracking.cWarehouseLocation.isEmpty()) {
            trackingTagRowBindingFrom.tagValue.setError("Required", drawableIconError);
        }

        trackingTagRowBindingFrom.tagValue.setOnClickListener(view -> showLocations(itemTracking, itemSelected, true));
        trackingTagRowBindingFrom.tagIcon.setOnClickListener(view -> showLocations(itemTracking, itemSelected, true));
        binding.layoutTagTracking.addView(trackingTagRowBindingFrom.getRoot());

        TrackingTagRowBinding trackingTagRowBindingTo = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        trackingTagRowBindingTo.tagDescription.setText(getString(R.string.to));
        trackingTagRowBindingTo.tagValue.setText(itemTracking.cWarehouseLocationTo);
        trackingTagRowBindingTo.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        trackingTagRowBindingTo.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        trackingTagRowBindingTo.tagValue.setFocusable(false);
        trackingTagRowBindingTo.tagValue.setClickable(true);

        if (verifyEmptyFields && itemTracking.cWarehouseLocationTo.isEmpty()) {
            trackingTagRowBindingTo.tagValue.setError("Required", drawableIconError);
        }

        trackingTagRowBindingTo.tagValue.setOnClickListener(view -> showLocations(itemTracking, itemSelected, false));
        trackingTagRowBindingTo.tagIcon.setOnClickListener(view -> showLocations(itemTracking, itemSelected, false));
        binding.layoutTagTracking.addView(trackingTagRowBindingTo.getRoot());

        // Each tag's searchActive flag is cleared whenever the rows are redrawn.
        for (Struct_TagTracking_Type tag : itemTracking.trackingValues) {
            tag.searchActive = false;
            TrackingTagRowBinding trackingTagRowBinding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            trackingTagRowBinding.tagDescription.setText(tag.description);
            trackingTagRowBinding.tagValue.setText(tag.trackingValue);

            // Only tags whose cTagTrackingTypeId is 1 stay interactive, and they open the lot
            // picker for the item. Every other tag is shown read-only, with no frame and no icon.
            if (tag.cTagTrackingTypeId != 1) {
                trackingTagRowBinding.tagValue.setEnabled(false);
                trackingTagRowBinding.layoutValue.setBackground(null);
                trackingTagRowBinding.tagIcon.setVisibility(View.GONE);
            } else {
                trackingTagRowBinding.tagValue.setFocusable(false);
                trackingTagRowBinding.tagValue.setClickable(true);
                trackingTagRowBinding.tagValue.setOnClickListener(view -> showTracking(itemTracking, itemSelected.cTagTracking));
                trackingTagRowBinding.tagIcon.setOnClickListener(view -> showTracking(itemTracking, itemSelected.cTagTracking));
            }

            if (verifyEmptyFields && !tag.isValid) {
                trackingTagRowBinding.tagValue.setError("Required", drawableIconError);
            }

            // The data type picks the icon and keyboard. Type 2 is also made non-focusable, so it
            // never brings up the keyboard. Types 3 and 4 take decimal and whole numbers. Any
            // other type keeps the row's layout defaults.
            switch (tag.cTagTrackingDataTypeId) {
                case 1:
                    trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 2:
                    trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    trackingTagRowBinding.tagValue.setClickable(true);
                    trackingTagRowBinding.tagValue.setFocusable(false);
                    break;
                case 3:
                    trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 4:
                    trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            // Typed values are written straight into the tag object, which is shared with the
            // line, so no separate save step is needed.
            trackingTagRowBinding.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    tag.trackingValue = editable.toString();
                }
            });

            binding.layoutTagTracking.addView(trackingTagRowBinding.getRoot());
        }
    }

    /**
     * Opens the location picker for one side of a line. The From side either limits the choice to
     * the item's lot locations (for lot items) or filters by product id. The To side filters by
     * product in the destination warehouse and allows locations with zero stock.
     */
    private void showLocations(Struct_TagTracking itemTracking, Struct_Item item, boolean isFrom) {
        int cWarehouseLocationId = 0;
        int filterByProductId = -1;
        ArrayList<Integer> locationItemIds = new ArrayList<>();
        Struct_Warehouse warehouseSelected = null;
        boolean allowStockZero = false;

        if (isFrom) {
            if (item.hasLot)
                locationItemIds = item.locationIds;
            else
                filterByProductId = item.itemId;

            cWarehouseLocationId = itemTracking.cWarehouseLocationId;
            warehouseSelected = fromWarehouse;
        } else {
            cWarehouseLocationId = itemTracking.cWarehouseLocationIdTo;
            warehouseSelected = toWarehouse;
            filterByProductId = item.itemId;
            allowStockZero = true;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment is created once. Both branches push the same filter, stock flag and
        // preselected location before it is added or shown again.
        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setLocationItemId(filterByProductId);
            locationFragment.setAllowStockZero(allowStockZero);
            locationFragment.setData(warehouseSelected, cWarehouseLocationId, locationItemIds);
            fragmentTransaction.add(binding.baseLayout.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setLocationItemId(filterByProductId);
            locationFragment.setAllowStockZero(allowStockZero);
            locationFragment.setData(warehouseSelected, cWarehouseLocationId, locationItemIds);
            fragmentTransaction.show(locationFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        // A From pick resets picked and the chosen lot. A non-lot item takes the location's stock
        // as its quantity, while a lot item gets fresh tag types and 0 stock until a lot is
        // chosen. A To pick only stores the code, id and stock there.
        fragmentManager.setFragmentResultListener("location", this, (requestKey, bundle) -> {
            boolean successSelect = bundle.getBoolean("successSelect", false);
            if (successSelect) {
                int mCurrentLocationId = bundle.getInt("locationId", 0);
                String value = bundle.getString("locationCode", "");
                double locationQuantity = bundle.getDouble("LocationQuantity", 0);

                if (isFrom) {
                    itemTracking.cWarehouseLocationId = mCurrentLocationId;
                    itemTracking.cWarehouseLocation = value;
                    itemTracking.quantityPicked = 0;
                    itemTracking.cTagTrackingId = 0;

                    if (!item.hasLot)
                        itemTracking.quantity = locationQuantity;
                    else {
                        itemTracking.trackingValues = item.getTagTrackingTypes();
                        itemTracking.quantity = 0;
                    }
                } else {
                    itemTracking.cWarehouseLocationIdTo = mCurrentLocationId;
                    itemTracking.cWarehouseLocationTo = value;
                    itemTracking.quantityTo = locationQuantity;
                }
                showItemForm(item, itemTracking);
            }
            // On return the hardware readers go back to the stored toggle. The camera reader is
            // left off, because the form keeps the camera hidden.
            if (AppMgr.CommAppMgr().CurrentScanner != Common.cameraScanner)
                setScanActive(isScanActive);
        });
        // Scanning is paused while the picker is open, so reads do not reach searchUpc in the
        // meantime.
        setScanActive(false);
    }

    /**
     * Opens a new lot picker for the line, seeded with its lot and from-location ids and the
     * item's cTagTracking list. The chosen cTagTrackingXrefId is matched in that list and copied
     * into itemTrackingSelected. The item is then recalculated and the form drawn again.
     */
    private void showTracking(Struct_TagTracking itemTracking, ArrayList<Struct_TagTracking> items) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        SelectTrackingFragment selectTrackingFragment = new SelectTrackingFragment();
        selectTrackingFragment.setData(itemTracking.cTagTrackingId, itemTracking.cWarehouseLocationId, items);
        fragmentTransaction.add(binding.baseLayout.getId(), selectTrackingFragment, "SELECT_TRACKING");

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("selectTracking", this, (requestKey, bundle) -> {
            boolean successSelect = bundle.getBoolean("successSelect", false);
            if (successSelect) {
                int mCurrentTrackingId = bundle.getInt("cTagTrackingXrefId", 0);
                for (Struct_TagTracking item : items) {
                    if (item.cTagTrackingXrefId == mCurrentTrackingId) {
                        getCopyItemTracking(item, itemTrackingSelected);
                        recalculateTotalPickedQty(itemSelected);
                        showItemForm(itemSelected, itemTrackingSelected);
                        break;
                    }
                }
            }
            if (AppMgr.CommAppMgr().CurrentScanner != Common.cameraScanner)
                setScanActive(isScanActive);
        });
        setScanActive(false);
    }

    /**
     * Copies the chosen lot entry into the line being edited, including its unit, from-location,
     * warehouse, stock and lot number. The to-location and picked value are kept. trackingValues
     * is assigned, not copied, so both objects then share one list.
     */
    public void getCopyItemTracking(Struct_TagTracking itemSelected, Struct_TagTracking selectItem) {
        selectItem.cItemId = itemSelected.cItemId;
        selectItem.cTagTrackingXrefId = itemSelected.cTagTrackingXrefId;
        selectItem.cTagTrackingId = itemSelected.cTagTrackingId;
        selectItem.trackingValues = itemSelected.trackingValues;
        selectItem.cItemUMId = itemSelected.um.cItemUMId;
        selectItem.cItemUM = itemSelected.unitTypeCode;
        selectItem.um = itemSelected.um;
        selectItem.cWarehouseLocationId = itemSelected.cWarehouseLocationId;
        selectItem.cWarehouseLocation = itemSelected.cWarehouseLocation;
        selectItem.cWarehouseId = itemSelected.cWarehouseId;
        selectItem.quantity = itemSelected.quantity;
        selectItem.lotNumber = itemSelected.lotNumber;

        // Picked is cleared only when it is above the new lot's stock. Example: picked 8 against a
        // lot holding 5 becomes 0, while picked 3 stays.
        if (selectItem.quantityPicked > selectItem.quantity) selectItem.quantityPicked = 0.0;
    }

    /**
     * Shows the line's picked quantity with the source and destination stock. The +/- buttons and
     * the quantity turn red and blue once anything is picked, and grey at 0.
     */
    private void updateLabelItemForm(Struct_TagTracking itemTracking) {
        binding.qtyValue.setText(AppMgr.decimalFormat.format(itemTracking.quantityPicked));
        binding.inStockItemFrom.setText(AppMgr.decimalFormat.format(itemTracking.quantity));
        binding.inStockItemTo.setText(AppMgr.decimalFormat.format(itemTracking.quantityTo));

        if (itemTracking.quantityPicked > 0) {
            binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.addBtnForm.setTextColor(colorWhite);
            binding.lessBtnForm.setTextColor(colorWhite);
            binding.qtyValue.setTextColor(colorBlue);
        } else {
            binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.addBtnForm.setTextColor(colorLightGrey);
            binding.lessBtnForm.setTextColor(colorLightGrey);
            binding.qtyValue.setTextColor(colorLightGrey);
        }
    }

    /**
     * Shows an item's detail panel: labels, the moved total, the optional photo, the note button
     * and its tracking lines. It also sets the item paging arrows the same way the line form does.
     */
    public void showDetailItem(Struct_Item item) {
        itemSelected = item;
        binding.title.setText(item.itemCode);
        // Set data labels
        binding.tvItemCode.setText(item.itemCode);
        binding.tvItemName.setText(item.itemName);
        binding.tvUpcCode.setText(item.upcCode);
        binding.tvUM.setText(item.unitTypeCode);
        binding.tvQuantityMoved.setText(AppMgr.decimalFormat.format(item.newQty));

        // Set photo
        Bitmap decodedBitmap = null;

        String imagePath = item.imageName;

        // A photo is shown only for names ending in jpg, jpeg or png in any case, such as
        // "ABC.PNG", and only when that file exists under the catalog path. Otherwise the image is
        // hidden.
        if (imagePath != null && !imagePath.isEmpty()) {
            String lowercaseImagePath = imagePath.toLowerCase();
            if (lowercaseImagePath.endsWith("jpg") || lowercaseImagePath.endsWith("jpeg") || lowercaseImagePath.endsWith("png")) {
                File imageFile = new File(AppMgr.catalogPath, imagePath);

                if (imageFile.exists()) {
                    decodedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                }
            }
        }

        binding.imageItem.setImageBitmap(decodedBitmap);
        binding.imageItem.setVisibility(decodedBitmap != null ? View.VISIBLE : View.GONE);

        binding.ivItemNote.setVisibility(View.VISIBLE);
        binding.ivItemNote.setOnClickListener(view -> showNoteItem(item));

        // The tracking list gets a new adapter on every call, so added or removed lines appear at
        // once.
        renderDetailItemTracking(item);

        // The add button opens the form with a null line, which makes showItemForm build a new
        // one.
        binding.ivAddItem.setOnClickListener(view -> showItemForm(item, null));

        if (itemMoveInventoryAdapter != null) {
            binding.layoutNext.setVisibility(itemMoveInventoryAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrev.setVisibility(itemMoveInventoryAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            if (itemMoveInventoryAdapter.current == itemMoveInventoryAdapter.getItemCount() - 1)
                binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
            if (itemMoveInventoryAdapter.current <= 0)
                binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        } else {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);
        }
        binding.nextItem.setOnClickListener(view -> actionItemPaginate(true));
        binding.previoItem.setOnClickListener(view -> actionItemPaginate(false));

        showView(views.DETAIL_ITEM);
    }

    private void renderDetailItemTracking(Struct_Item item) {
        binding.ivAddItem.setVisibility(View.VISIBLE);
        binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);
        binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);
        itemTrackingAdapter = new ItemTrackingAdapter(item.itemLinesTracking, item, this);
        itemTrackingAdapter.setListItems();
        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerItemTracking.setItemAnimator(null);
        binding.recyclerItemTracking.setAdapter(itemTrackingAdapter);
    }

    /**
     * Edits an item's note in its own local dialog. Each keystroke updates the item. Closing the
     * dialog by any way saves the item detail, and that hideDialog call closes the shared slot,
     * not this note dialog.
     */
    public void showNoteItem(Struct_Item item) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding modalNoteBinding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        // Set value
        modalNoteBinding.edtNote.setText(item.itemNote);
        // The cursor goes to the end of an existing note. A null note skips the selection, which
        // would otherwise fail.
        if (item.itemNote != null)
            modalNoteBinding.edtNote.setSelection(item.itemNote.length());

        modalNoteBinding.closeView.setOnClickListener(view -> dialog.dismiss());
        modalNoteBinding.save.setOnClickListener(view -> dialog.dismiss());

        modalNoteBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.itemNote = editable.toString();
            }
        });
        dialog.setOnDismissListener(dialogInterface -> {
            saveItemDetail(item);
            hideDialog();
        });
        dialog.setContentView(modalNoteBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(this, modalNoteBinding.modalNoteView);
        dialog.show();
    }

    private void actionDone() {
        showView(views.SUMMARY);
    }

    private void actionAddItems() {
        showView(views.ITEMS_LIST);
    }

    /**
     * Both warehouses are required. Items already loaded are shown again as they stand. An empty
     * list triggers a new load for the current warehouse pair.
     */
    private void actionNext() {
        if (fromWarehouse != null && toWarehouse != null) {
            if (items != null && items.size() != 0) {
                showView(views.MAIN_LIST);
            } else {
                getItemForMoveInventory();
            }
        } else {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.warehouseEmpty), getString(R.string.warningEmptyWarehouse), "WARNING");
            dialog.show();
        }
    }

    /**
     * Switches panels by toggling visibility and records the panel in viewCurrent. The main, items
     * and summary panels also reset the adapter's mode and filter and clear the search. The camera
     * view is turned off in the form, detail and summary panels.
     */
    private void showView(views viewTarget) {
        viewCurrent = viewTarget;
        switch (viewCurrent) {
            case FORM_PREV:
                binding.title.setText(getString(R.string.moveInventoryTitle));
                binding.formPrevAdjustment.setVisibility(View.VISIBLE);
                binding.layoutSearch.setVisibility(View.GONE);
                binding.mainList.setVisibility(View.GONE);
                binding.scanIcon.setVisibility(View.GONE);
                binding.addItems.setVisibility(View.GONE);
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                    setScannerView(false);
                break;
            case MAIN_LIST:
                // The title joins the two warehouse codes with an arrow, for example "MAIN →
                // EAST". Both warehouses must be set before this panel is shown.
                binding.title.setText(String.format(Locale.US, "%s \u2192 %s", fromWarehouse.getCode(), toWarehouse.getCode()));
                binding.formPrevAdjustment.setVisibility(View.GONE);
                binding.layoutSearch.setVisibility(View.VISIBLE);
                binding.mainList.setVisibility(View.VISIBLE);
                binding.layoutInfoFullScreen.setVisibility(View.GONE);
                binding.scanIcon.setVisibility(View.VISIBLE);
                binding.addItems.setVisibility(View.VISIBLE);

                binding.filterItems.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
                binding.btnDone.setVisibility(View.VISIBLE);
                binding.optionsBottom.setVisibility(View.GONE);
                binding.Approve.setVisibility(View.GONE);
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                    setScannerView(isScanActive);

                // The main list shows the moved items and the items list shows the unmoved ones.
                // Filtering with "" applies the mode without any text query.
                if (itemMoveInventoryAdapter != null) {
                    itemMoveInventoryAdapter.modeSummary = false;
                    itemMoveInventoryAdapter.setFilterItems("MOVED_ITEMS");
                    itemMoveInventoryAdapter.getFilter().filter("");
                    binding.search.setQuery("", false);
                }
                break;
            case ITEMS_LIST:
                binding.title.setText(getString(R.string.items));
                binding.layoutBottom.setVisibility(View.GONE);
                binding.addItems.setVisibility(View.GONE);
                binding.filterItems.setVisibility(View.VISIBLE);
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                    setScannerView(isScanActive);

                if (itemMoveInventoryAdapter != null) {
                    itemMoveInventoryAdapter.modeSummary = false;
                    itemMoveInventoryAdapter.setFilterItems("UNMOVED_ITEMS");
                    itemMoveInventoryAdapter.getFilter().filter("");
                    binding.search.setQuery("", false);
                }
                break;
            case DETAIL_ITEM:
                binding.addItems.setVisibility(View.GONE);
                binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
                binding.layoutItemForm.setVisibility(View.GONE);
                binding.mainList.setVisibility(View.GONE);
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                    binding.scanIcon.setVisibility(View.GONE);
                    setScannerView(false);
                } else
                    binding.scanIcon.setVisibility(View.VISIBLE);
                break;
            case FORM_ITEM_TRACKING:
                binding.addItems.setVisibility(View.GONE);
                binding.filterItems.setVisibility(View.GONE);
                binding.mainList.setVisibility(View.GONE);
                binding.layoutItemForm.setVisibility(View.VISIBLE);

                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                    setScannerView(false);
                    binding.scanIcon.setVisibility(View.GONE);
                } else {
                    binding.scanIcon.setVisibility(View.VISIBLE);
                }
                break;
            case SUMMARY:
                binding.scanIcon.setVisibility(View.GONE);
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) setScannerView(false);
                binding.addItems.setVisibility(View.GONE);
                binding.layoutSearch.setVisibility(View.GONE);

                binding.btnDone.setVisibility(View.GONE);
                binding.optionsBottom.setVisibility(View.VISIBLE);
                // A synced, read-only transaction shows the summary without its Approve button.
                binding.Approve.setVisibility(!isReadOnly ? View.VISIBLE : View.GONE);

                if (itemMoveInventoryAdapter != null) {
                    itemMoveInventoryAdapter.modeSummary = true;
                    itemMoveInventoryAdapter.setFilterItems("MOVED_ITEMS");
                    itemMoveInventoryAdapter.getFilter().filter("");
                    binding.search.setQuery("", false);
                }
                break;
        }
    }

    /**
     * Loads the saved header by id, restores both warehouses from the list and starts the item
     * load when both are found. An id of 0 or less instead builds a new header from the stored
     * user and contact ids. In both cases the read-only flag is set and the header is saved.
     */
    private void setHeader(int headerId) {
        if (headerId > 0) {
            // Tomamos el header de la DB
            header = AppMgr.MainDBHelper.getPhysicalHeaderById((headerId));
            binding.refNumberValue.setText(header.refNumber);

            // Set warehouses
            for (Struct_Warehouse wh : warehouses) {
                // One pass fills both sides, because the from and to ids are checked against every
                // warehouse. A header with an id that is not in the list leaves that side unset.
                if (wh.warehouseId == header.cWarehouseId) {
                    fromWarehouse = wh;
                    binding.fromWarehouseNameValue.setText(fromWarehouse.getName());
                }

                if (wh.warehouseId == header.toWarehouseId) {
                    toWarehouse = wh;
                    binding.toWarehouseNameValue.setText(toWarehouse.getName());
                }
            }

            // Traemos el detail y por cada uno añadimos ItemTracking a los items
            if (fromWarehouse != null && toWarehouse != null) {
                getItemForMoveInventory();
            }
        } else {
            header = new Struct_cPhysicalHeader();
            Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config configCU = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            // The user and contact ids are stored as text in config. A non-numeric value makes
            // Integer.parseInt throw.
            header.userId = Integer.parseInt(config.parameter);
            header.cContactId = Integer.parseInt(configCU.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = Common.__moduleMoveInventory;
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
            // ProcessStatusId carries the approve permission into the synced header as the
            // "Approve" field: 1 when allowed, else 0.
            header.ProcessStatusId = allowApprove ? 1 : 0;
            header.cManualInventoryTypeId = Common.__moduleMoveInventory;
        }
        isReadOnly = header.statusOrderId == 3;

        saveHeader();
    }

    /**
     * Lists every warehouse as a tappable text row. Picking one selects it directly when the side
     * is still empty or already holds it. A different warehouse first asks for confirmation,
     * because the confirmation step drops the loaded items.
     */
    private void showWHOptions(ArrayList<Struct_Warehouse> warehouses, boolean isFrom) {
        final Dialog optionsDialog = new Dialog(this, R.style.PauseDialog);
        optionsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RandomOptionsBinding randomOptionsBinding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int padLeftRight = AppMgr.CommAppMgr().getPixels(16, this);
        int padTopBottom = AppMgr.CommAppMgr().getPixels(8, this);

        randomOptionsBinding.lblTitle.setText(getString(R.string.warehouse));
        randomOptionsBinding.modalLayout.setOnClickListener(view -> {
            optionsDialog.cancel();
            optionsDialog.dismiss();
        });

        for (int i = 0; i < warehouses.size(); i++) {
            Struct_Warehouse warehouseData = warehouses.get(i);
            String whName = warehouseData.getName();

            // crear opción dinámica
            final TextView optionItem = new TextView(this);

            // set text
            try {
                optionItem.setText(whName);
                optionItem.setTag(warehouses.get(i));
                optionItem.setOnClickListener(view -> {
                    // Warehouse ids are compared with equals, so two warehouse objects with the
                    // same id count as the same.
                    if (isFrom && fromWarehouse != null && !fromWarehouse.warehouseId.equals(warehouseData.warehouseId))
                        showDialogConfirmChangeWarehouse(warehouseData, isFrom);
                    else if (!isFrom && toWarehouse != null && !toWarehouse.warehouseId.equals(warehouseData.warehouseId))
                        showDialogConfirmChangeWarehouse(warehouseData, isFrom);
                    else
                        actionSelectWarehouse(warehouseData, isFrom);

                    optionsDialog.cancel();
                });
                optionItem.setPadding(padLeftRight, padTopBottom, padLeftRight, padTopBottom);
                optionItem.setTextSize(13);
                optionItem.setTextColor(colorBlue);
                optionItem.setTypeface(faceMedium);
            } catch (Exception e) {
                e.printStackTrace();
            }
            optionItem.setGravity(Gravity.START);
            optionItem.setLayoutParams(params);

            // agregar nuevo Item al layout
            randomOptionsBinding.layoutBase.addView(optionItem);
        }
        optionsDialog.setOnDismissListener(dialogInterface -> hideKeBoard());

        optionsDialog.setContentView(randomOptionsBinding.getRoot());
        optionsDialog.show();
    }

    /**
     * On Yes the loaded items are replaced with an empty list before the warehouse is set, so the
     * next Next reloads items for the new pair. The parameter holds the new warehouse for either
     * side.
     */
    private void showDialogConfirmChangeWarehouse(Struct_Warehouse newWarehouseFrom, boolean isFrom) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getResources().getString(R.string.confirmChangeofWarehouse), "WARNING");

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            items = new ArrayList<>();
            actionSelectWarehouse(newWarehouseFrom, isFrom);
            hideDialog();
        });
        dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
        dialog.show();
    }

    /**
     * Stores the chosen warehouse on one side, copies its id into the header, shows its name and
     * saves.
     */
    private void actionSelectWarehouse(Struct_Warehouse warehouseSelected, boolean changeFrom) {
        if (changeFrom) {
            fromWarehouse = warehouseSelected;
            header.cWarehouseId = fromWarehouse.warehouseId;
            binding.fromWarehouseNameValue.setText(fromWarehouse.getName());
        } else {
            toWarehouse = warehouseSelected;
            header.toWarehouseId = toWarehouse.warehouseId;
            binding.toWarehouseNameValue.setText(toWarehouse.getName());
        }
        saveHeader();
    }

    /**
     * Opens a new signature fragment with the current signature, signer and read-only flag. Its
     * result overwrites both fields and saves the header, and a missing value becomes "".
     */
    public void takeSignature() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        signatureFragment = new SignatureFragment();

        Bundle args = new Bundle();
        args.putString("SignatureB64", header.signatureB64);
        args.putString("SignBy", header.signedBy);
        args.putBoolean("IsReadOnly", isReadOnly);
        signatureFragment.setArguments(args);

        fragmentTransaction.add(binding.baseLayout.getId(), signatureFragment, "SIGNATURE");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("signature", this, (requestKey, resultBundle) -> {
            header.signatureB64 = resultBundle.getString("SignatureB64", "");
            header.signedBy = resultBundle.getString("SignBy", "");
            saveHeader();
        });
    }

    /**
     * Edits the transaction note in a local dialog. Keystrokes change the header in memory, but
     * only the Save button persists it, so closing with the X leaves the change unsaved until the
     * next saveHeader.
     */
    public void showNoteSummary(Struct_cPhysicalHeader header) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding modalNoteBinding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        // Set value
        modalNoteBinding.edtNote.setText(header.note);
        if (header.note != null) modalNoteBinding.edtNote.setSelection(header.note.length());

        modalNoteBinding.closeView.setOnClickListener(view -> dialog.dismiss());
        modalNoteBinding.save.setOnClickListener(view -> {
            saveHeader();
            dialog.dismiss();
        });

        modalNoteBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                header.note = editable.toString();
            }
        });

        // In read-only mode the note can be read but neither edited nor saved.
        if (isReadOnly) {
            modalNoteBinding.edtNote.setEnabled(false);
            modalNoteBinding.save.setVisibility(View.GONE);
        }

        dialog.setContentView(modalNoteBinding.getRoot());
        dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
        SlideAnimationUtils.slideFadeIn(this, modalNoteBinding.modalNoteView);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        actionBack();
    }

    /**
     * Shows the category filter. Its result tints the filter icon red when a category is active
     * and blue when none is. It also copies the selection, takes the category list the first time,
     * and refilters the items with an empty search.
     */
    private void showCategories() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            fragmentTransaction.add(binding.baseLayout.getId(), categoryFragment, "CATEGORY");
        } else {
            fragmentTransaction.show(categoryFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();


        fragmentManager.setFragmentResultListener("category", this, (requestKey, bundle) -> {
            boolean hasFilterCategory = bundle.getBoolean("hasFilterCategory", false);
            binding.filterItems.setColorFilter(hasFilterCategory ? colorRed : colorBlue);
            categorySelected = categoryFragment.categorySelected;

            if (prodCategoryAll.size() == 0)
                prodCategoryAll = categoryFragment.prodCategoryAll;

            itemMoveInventoryAdapter.getFilter().filter("");
            binding.search.setQuery("", false);
        });
    }

    //----------------------------------------------------------------
    //   Data connection Process
    //----------------------------------------------------------------

    private void saveHeader() {
        // Writes the whole header through the DB helper. It runs after nearly every header edit,
        // not only at the end.
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    private void saveItemDetail(Struct_Item itemSelected) {
        // Persists one item's detail under the current header. It is called from
        // recalculateTotalPickedQty and from the note dialog.
        AppMgr.MainDBHelper.saveOrUpdateInventoryDetailWithItem(itemSelected, header);
    }

    // Carga los items para mover inventario entre los almacenes seleccionados
    private void getItemForMoveInventory() {
        // Shows the loading view, then reads the items of both warehouses and applies the saved
        // detail on the executor thread. The results are posted back to the main thread, where the
        // adapter is built and the main list (or the summary when read-only) is shown.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.gettingItems));
        executorService.execute(() -> {
            // Traemos los items de ambos almacenes y les asignamos el detalle guardado de este header
            ArrayList<Struct_Item> loadedItems = AppMgr.MainDBHelper.getItemsForNewMoveInventory(header.cWarehouseId, header.toWarehouseId, header.physicalHeaderId);
            setupItemSaved(loadedItems);

            handler.post(() -> {
                items = loadedItems;
                itemMoveInventoryAdapter = new ItemMoveInventoryAdapter(items, MoveInventoryActivity.this);
                binding.recyclerViewItems.setAdapter(itemMoveInventoryAdapter);
                showView(views.MAIN_LIST);
                // A read-only transaction skips straight to the summary. Otherwise the stored scan
                // toggle is applied now that the list exists.
                if (isReadOnly)
                    showView(views.SUMMARY);
                else
                    setScanActive(isScanActive);
                SlideAnimationUtils.slideFadeOut(MoveInventoryActivity.this, binding.loadingView);
                binding.loadingView.setVisibility(View.GONE);
            });
        });
    }

    //----------------------------------------------------------------
    //   Events Process
    //----------------------------------------------------------------

    public void hideKeBoard() {
        // Hides the soft keyboard and clears focus from the search view. With an active HID
        // reader, the search view gets focus back after 200 ms so keyboard-style scanner input
        // lands there and filters the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();

        // Iniciar el enfoque después de 200ms
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
    }

    private void hideDialog() {
        // Only a dialog still showing is closed and cleared. A dismissed one stays in the field
        // until it is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Back first closes whichever of the location, signature, category or keypad fragments is
     * visible, in that order. It then steps back by panel: the first form offers the Back menu or
     * deletes an empty transaction, and the line form saves or asks to discard.
     */
    private void actionBack() {
        if (locationFragment != null && locationFragment.isVisible()) {
            locationFragment.actionBack();
            return;
        }

        if (signatureFragment != null && signatureFragment.isVisible()) {
            signatureFragment.actionBack();
            return;
        }

        if (categoryFragment != null && categoryFragment.isVisible()) {
            categoryFragment.actionBack();
            return;
        }

        if (keypadFragment != null && keypadFragment.isVisible()) {
            keypadFragment.actionBack();
            return;
        }

        switch (viewCurrent) {
            case FORM_PREV:
                // With no loaded items there is nothing worth keeping, so the header saved by
                // setHeader is deleted and the screen closes.
                if (itemMoveInventoryAdapter != null && itemMoveInventoryAdapter.items.size() > 0)
                    showBackDialog();
                else
                    deleteTransaction();
                break;
            case MAIN_LIST:
                showView(views.FORM_PREV);
                break;
            case SUMMARY:
                if (isReadOnly) finish();
                else showView(views.MAIN_LIST);
                break;
            case FORM_ITEM_TRACKING:
                // A new line asks before its changes are dropped. An existing line goes through
                // saveItemTracking, so an invalid line keeps the form open with a warning.
                if (itemTrackingSelected != null) {
                    if (itemTrackingSelected.isNew) {
                        showMessagePendingToSave(view -> {
                            itemSelected.itemLinesTracking.remove(itemTrackingSelected);
                            showDetailItem(itemSelected);
                            hideDialog();
                        });
                    } else
                        saveItemTracking(itemTrackingSelected, itemSelected);
                }
                break;
            case ITEMS_LIST:
            case DETAIL_ITEM:
                showView(views.MAIN_LIST);
                break;
        }
    }

    /**
     * A Yes/No warning about unsaved changes. The caller supplies the Yes action, and No just
     * closes the dialog.
     */
    private void showMessagePendingToSave(View.OnClickListener onClickListener) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(this, getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(onClickListener); // Poner el metodo que se requiera ejecutar
        dialog.show();
    }

    /**
     * Returns true when a category under parent cParentId has a path label containing the text.
     * The search stops at the first hit. Example: with children labelled "Food/Dairy" and
     * "Food/Meat" under parent 4, searching "Meat" returns true.
     */
    public boolean containsCategoryChild(String findThisText, int cParentId) {
        boolean exist = false;
        int sizeCategories = prodCategoryAll.size();
        for (int i = 0; i < sizeCategories; i++) {
            Struct_Category category = prodCategoryAll.get(i);
            if (category.getcItemGroupId() == cParentId) exist = category.getOrgChartPathLabel().contains(findThisText);
            if (exist) break;
        }
        return exist;
    }

    /**
     * Runs on the executor thread. Each saved detail row is attached to the loaded item with the
     * same id, and each saved line gets back its unit object by matching cItemUMId against the
     * item's units. Recalculating then restores newQty and saves the item again.
     */
    private void setupItemSaved(ArrayList<Struct_Item> items) {
        // Traemos el detail guardado de este header
        ArrayList<Struct_cPhysicalDetail> physicalDetail = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);

        // Obtenemos los details y por cada item se lo agregamos al item correspondiente
        for (Struct_cPhysicalDetail detail : physicalDetail) {
            for (Struct_Item item : items) {
                if (item.itemId == detail.cItemId) {
                    item.physicalXrefId = detail.physicalDetailId;
                    item.tagTrackingTypes = detail.trackingTags;
                    item.itemLinesTracking = detail.itemLinesTracking;
                    item.itemNote = detail.itemNote;

                    for (Struct_TagTracking tagTrack : detail.itemLinesTracking) {
                        for (Struct_UM um : item.umList) {
                            if (tagTrack.cItemUMId == um.cItemUMId) {
                                tagTrack.um = um;
                                tagTrack.cItemUM = tagTrack.um.code;
                            }
                        }
                    }
                    recalculateTotalPickedQty(item);
                }
            }
        }
    }

    /**
     * Builds the sync body: the header fields, plus one detail entry per adapter item with its id,
     * unit, moved total, note and tracking properties. Any error while building hides the overlay
     * and alerts. Otherwise the body is posted, and the callback reports the outcome.
     */
    private void syncMoveInventory() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        JSONObject jsonBodyData = new JSONObject();
        JSONObject headerData = new JSONObject();
        JSONObject detailData = new JSONObject();
        JSONArray itemsDetail = new JSONArray();

        // Set by any failure while building the header or an item. It stops the request and picks
        // which alert is shown.
        boolean error = false;

        // Construir header
        try {
            headerData.put("cContactId", header.cContactId);
            headerData.put("type", header.cManualInventoryTypeId);
            headerData.put("WarehouseFromId", header.cWarehouseId);
            headerData.put("WarehouseToId", header.toWarehouseId);
            headerData.put("date", DateConvert.gmtFormatSToS(header.inventoryDate));
            headerData.put("refNumber", header.refNumber);
            headerData.put("Approve", header.ProcessStatusId);
            headerData.put("signature", header.signatureB64);
            headerData.put("signedBy", header.signedBy);
            headerData.put("note", header.note);
            headerData.put("cInventoryId", 0);
        } catch (Exception header_ex) {
            error = true;
            header_ex.printStackTrace();
        }

        // The detail is built from the adapter's items list, which is the same list object
        // getItemForMoveInventory gave it.
        ArrayList<Struct_Item> itemsSyncOrder = itemMoveInventoryAdapter.items;

        if (!error) {
            int sizeOrder = itemsSyncOrder.size();

            // Construir detalle
            for (int i = 0; i < sizeOrder; i++) {
                Struct_Item item = itemsSyncOrder.get(i);

                JSONObject itemPush = new JSONObject();

                try {
                    itemPush.put("cItemId", item.itemId);
                    itemPush.put("unitTypeCode", item.unitTypeCode);
                    itemPush.put("qtyMoved", item.newQty);
                    itemPush.put("note", item.itemNote);
                    itemPush.put("Itemproperties", item.getDetailItemTrackingMoveInventory());

                    itemsDetail.put(itemPush);
                } catch (Exception itemsDatailEx) {
                    itemsDatailEx.printStackTrace();
                    error = true;
                }
            }

            try {
                // A failure here is only printed. It does not set the error flag, so the request
                // still goes out.
                detailData.put("cInventoryXref", itemsDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!error) {
                try {
                    jsonBodyData.put("token", AppMgr.token);
                    jsonBodyData.put("source", "app_wms_move_adjustment_tracking_sync");
                    jsonBodyData.put("header", headerData);
                    jsonBodyData.put("detail", detailData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(this, "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing order data");
        }

        // Enviamos solicitud al servidor
        if (!error) {
            AppMgr.performSyncDataPost((result, responseCode, errorMessage, module) -> {
                // The response is read as a JSON array whose first object carries InventoryID.
                // That id is put into the success message.
                if (responseCode == Common._success_request) {
                    try {
                        // Parse response
                        JSONArray response = new JSONArray(result);
                        JSONObject physicalObj = response.getJSONObject(0);

                        hideDialog();
                        String message = String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), physicalObj.getInt("InventoryID"));
                        dialog = AppMgr.renderNewDialogOk(this, "", getString(R.string.successOperation), message, "SUCCESS");
                        Button btnOk = dialog.findViewById(R.id.btnOk);

                        btnOk.setOnClickListener(view -> {
                            hideDialog();
                            finish();
                        });
                        // The success dialog cannot be cancelled or dismissed by an outside tap,
                        // so OK, which closes the screen, is the only way out.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        // Cambiamos de estado la orden a SYNC
                        header.statusOrderId = 3;
                        header.sentDate = DateConvert.gmtFormatEN(new Date());
                        saveHeader();
                    } catch (JSONException e) {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(this, getString(R.string.error), "Unknown error", e.getMessage(), "ERROR");
                        dialog.show();
                        e.printStackTrace();
                    }
                } else {
                    AppMgr.showMessageError(responseCode, errorMessage, this);
                }
                // The loading overlay is hidden on every outcome of the request, whether success,
                // parse error or failed response.
                binding.loadingView.setVisibility(View.GONE);
            }, jsonBodyData);
        }
    }

    //----------------------------------------------------------------
    //   Barcode Process
    //----------------------------------------------------------------

    @Override
    public void getBarcode(String barcode) {
        // Codes from the 2D reader's callback take the same path as the other readers.
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        // Codes from the broadcast receiver take the same path as the other readers.
        actionReadBarcode(barcode);
    }

    // Metodo para simplemente activar y desactivar el lector de código
    private void changeStateScan() {
        // Flips the stored toggle and applies it, so the icon and the reader state stay in step.
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Turns the current reader on or off. On, it focuses input for HID, opens the reader and
     * receiver for zebraScanner, or shows the camera. Off, it reverses these and clears any scan
     * filter from the list. The icon is set to match in both cases.
     */
    private void setScanActive(boolean active) {
        if (active) {
            // Abrimos y alistamos la pistola receptora de codigo
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    hideKeBoard();
                    break;
                case Common.zebraScanner:
                    openZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(true);
                    break;
            }
        } else {
            // Apagamos, cerramos el lector y desuscribimos servicios
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    binding.search.clearFocus();
                    break;
                case Common.zebraScanner:
                    closeZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(false);
                    break;
            }

            if (itemMoveInventoryAdapter != null) itemMoveInventoryAdapter.getFilter().filter("");
        }
        setIconScanner(active, true);
    }

    // Metodo para configurar el scanner dependiendo del modelo del dispositivo
    private void setupScanner() {
        // A CurrentScanner of 0 or less means no reader, so scanning starts off and the icon is
        // disabled. Any other value not listed in the switch leaves the defaults untouched.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            // Con el scanner 1 el lector inicia inactivo y el icono deshabilitado
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner:
                case Common.cameraScanner:
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    // Establecer el color de scan
    private void setIconScanner(boolean value, boolean enable) {
        // The icon is red while scanning is active and blue when it is not. The enable flag
        // decides whether it can be tapped at all.
        int scanColorCurrent = getResources().getColor(value ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanIcon.setColorFilter(scanColorCurrent);
        binding.scanIcon.setEnabled(enable);
    }

    // Metodos para administracion del scanner Zebra
    private void openZebraScanner() {
        // The reader and the receiver are created once and reused. Both report back to this
        // activity through getBarcode and getBarcodeBroadcast.
        if (barcode2D == null) barcode2D = new Barcode2D();
        barcode2D.open(this, this);

        if (barcodeBroadcast == null) barcodeBroadcast = new BarcodeBroadcast();
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    public void closeZebraScanner() {
        // Stops and closes the reader and unregisters the receiver, skipping any object that was
        // never created.
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    //  El metodo finaliza por este medio al leer el codigo, sea por camara, broadcast o zebra
    public void actionReadBarcode(String barcode) {
        // Scans are ignored before the items have loaded, because there is no adapter yet.
        if (barcode != null && itemMoveInventoryAdapter != null) {
            searchUpc(barcode);
        }
    }

    // Metodo para el scan de camara
    @Override
    public void handleResult(Result result) {
        // ZXing's Result.toString returns the decoded text, which then takes the same path as the
        // hardware readers.
        actionReadBarcode(result.toString());
    }

    /**
     * Finds the scanned item by UPC, by any of its extra UPCs, or by the GTIN from a GS1 code. It
     * then opens the item or adds to the open line. A sound marks whether a match was found, and
     * the camera preview is resumed afterwards.
     */
    private void searchUpc(String item) {
        String GTIN = null;
        try {
            // Detectamos si este item es un GS1 y descomponemos el codigo por este medio
            UpcData upcData = AppMgr.CommAppMgr().isGS1B(item);
            if(upcData != null) {
                GTIN = upcData.getGTIN();
                upcData.getPounds();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ArrayList<Struct_Item> filteredList = new ArrayList<>();
        boolean found = false;

        for (Struct_Item itemSelected : items) {
            // The scanned code is lowercased to compare with the lowercased main UPC. upcCodes
            // entries and the GTIN are compared as stored.
            item = item.toLowerCase();

            if (item.equals(itemSelected.upcCode.toLowerCase()) || itemSelected.upcCodes.contains(item) || item.equals(GTIN) || itemSelected.upcCodes.contains(GTIN)) {
                filteredList.add(itemSelected);
                found = true;
            }
        }

        // With several matches, only the first one in list order is used.
        if (found) {
            Struct_Item currentItem = filteredList.get(0);

            // With the form open on the same item and line, a scan counts as one unit
            // (auto-increment) or opens the keypad. A different item first asks before leaving the
            // form. That item opens on a new line when nothing is moved yet, otherwise on its
            // detail.
            if(itemSelected != null && itemTrackingSelected != null && (binding.layoutItemForm.getVisibility() == View.VISIBLE)){
                if(itemSelected.itemId == currentItem.itemId && itemTrackingSelected.cItemId == currentItem.itemId){
                    if(WMSUPCAutoIncrement)
                        setQuantityTracking(itemSelected, itemTrackingSelected, "add", 0.0);
                    else
                        showKeypadItemTracking(itemTrackingSelected, itemSelected);
                }
                else{
                    showMessagePendingToSave(view -> {
                        if(currentItem.newQty == 0)
                            showItemForm(currentItem, null);
                        else
                            showDetailItem(currentItem);
                        hideDialog();
                    });
                }
            }
            else{
                if (currentItem.newQty == 0)
                    showItemForm(currentItem, null);
                else
                    showDetailItem(currentItem);
            }
        }

        AppMgr.CommAppMgr().PlaySoundS(found, this);

        // The camera stops delivering after each result until its preview is resumed, so every
        // camera scan ends by resuming it.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) resumeCameraScanner();
    }



    /**
     * Swaps the search bar and the camera view. Starting the camera also schedules a preview
     * resume. Stopping removes the view's children and releases the camera.
     */
    private void setScannerView(boolean setState) {
        if (setState) {
            binding.search.setVisibility(View.GONE);
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.scannerView.startCamera();
            resumeCameraScanner();
        } else {
            binding.search.setVisibility(View.VISIBLE);
            binding.scannerView.setVisibility(View.GONE);
            binding.scannerView.removeAllViews();
            binding.scannerView.stopCamera();
        }
    }

    /**
     * Resumes the camera preview 1500 ms later, and only while scanning is on with the camera
     * reader, which spaces out repeated reads of the same code.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            new android.os.Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 1500);
    }

    @Override
    protected void onDestroy() {
        // Releases what the current scanner value opened: the reader and receiver for 2, the
        // camera for 4. The item-load executor is shut down as well.
        switch (AppMgr.CommAppMgr().CurrentScanner) {
            case Common.zebraScanner:
                closeZebraScanner();
                break;
            case Common.cameraScanner:
                setScannerView(false);
                break;
        }
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is handed to AppMgr before normal dispatch, which still runs and returns the
        // usual result.
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
