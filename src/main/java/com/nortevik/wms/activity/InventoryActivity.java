/*
 * Drives one count or move transaction from the local database to the server. onCreate sets the
 * mode, then setHeader loads or creates the header, and loadItems reads the warehouse catalog and
 * stored lines on a background thread and swaps them in on the main thread. The item panel edits
 * one line, currentDetail, with its item currentItem, and each edit is written through
 * MainDBHelper at once. The cart list, details, is shared by reference with the cart and summary
 * adapters. After the summary and an optional signature, sync posts the header and lines and marks
 * the header as sent.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.inventory.InventorySelectedAdapter;
import com.nortevik.wms.databinding.ActivityInventoryBinding;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Physical count and warehouse move in one screen, for the tenants AppMgr.isFuturoFood names (the
 * other tenants use Inventory_Activity and MoveInventoryActivity). The "Module" extra chooses the
 * mode; InventorySelectedAdapter reads it back through currentModule to fill the cart rows. A
 * "Header" extra (from Transactions) reopens a stored header with its cart. An item is found by
 * its code or UPC in the search box; each quantity change saves its line, which joins the cart.
 */
public class InventoryActivity extends AppCompatActivity {

    ActivityInventoryBinding binding;

    /**
     * Common.__modulePhysicalInventory (1) or Common.__moduleMoveInventory (3). Public because the
     * cart adapter lives in another package.
     */
    public int currentModule = Common.__modulePhysicalInventory;

    // Catalog items of the chosen warehouse and location; each cart row finds its item here.
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    // The counted or moved lines: the cart. The adapter keeps this list by reference.
    ArrayList<Struct_cPhysicalDetail> details = new ArrayList<>();
    /**
     * Built over the same details list, so changes to that list show after notifyDataSetChanged in
     * updateCart.
     */
    InventorySelectedAdapter selectedAdapter;

    /**
     * The transaction being edited, set once in setHeader. Each change to its warehouses, notes,
     * signature or status is written at once through saveHeader.
     */
    Struct_cPhysicalHeader header;
    /**
     * Read once in onCreate, before setHeader, which needs it to resolve warehouse names.
     */
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    // The line shown in the item panel. It joins the cart once a quantity is saved.
    Struct_cPhysicalDetail currentDetail;
    /**
     * Set together with currentDetail in showInfoDetail. The quantity, keypad and location
     * handlers read both, so they act only after a line has been opened.
     */
    Struct_Catalog_Object currentItem;
    /**
     * Set before setHeader runs, so a new header's ProcessStatusId already reflects it.
     */
    boolean allowApprove = false;
    // Strokes on the pad since it was cleared. As in SignatureFragment, Done without them keeps the
    // signature as it was: none for a new count or move, empty after Clear.
    boolean signatureDrawn = false;
    /**
     * Created on first use and then reused; showKeypad adds it once and later only shows it.
     */
    KeypadFragment keypadFragment;
    /**
     * At most one dialog is tracked; hideDialog dismisses it before another is built.
     */
    Dialog dialog;
    // One thread, so a warehouse load finishes before the next starts.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runs executor results on the UI thread, where the lists and views are changed.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The dashboard and Transactions send "PhysicalInventory" or "MoveInventory".
        if ("MoveInventory".equals(getIntent().getStringExtra("Module")))
            currentModule = Common.__moduleMoveInventory;
        boolean isMove = currentModule == Common.__moduleMoveInventory;
        binding.titleInventory.setText(isMove ? R.string.move_inventory : R.string.physicalInventory);

        // Approval needs W and no D in the permission, as on the other inventory screens;
        // without it the transaction is only submitted for review.
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName(isMove ? "Move Inventory:Approve" : "Physical Inventory:Approve");
        // For example "RW" allows approval, while "RWD" does not.
        allowApprove = permission.contains("W") && !permission.contains("D");
        binding.ApproveSummary.setText(allowApprove ? R.string.approve : R.string.SumbitReview);

        // A count has one warehouse and a reason for its differences; a move has two ends.
        for (View view : new View[]{binding.tvToWarehouse, binding.edtToWarehouse, binding.stockTo, binding.tvToLocation, binding.edtToLocation, binding.whToResumeLayout})
            view.setVisibility(isMove ? View.VISIBLE : View.GONE);
        // Hides the difference block for a move; the difference is still computed in updateInfo
        // but not shown.
        binding.differencesLayout.setVisibility(isMove ? View.GONE : View.VISIBLE);
        binding.diff.setVisibility(isMove ? View.GONE : View.VISIBLE);

        // The list is cleared and refilled in loadItems rather than replaced, so this adapter
        // keeps seeing the current cart.
        selectedAdapter = new InventorySelectedAdapter(details, this);
        binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInventory.setAdapter(selectedAdapter);
        binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(this));
        binding.countInventory.setText(String.valueOf(details.size()));

        // Must come before setHeader, whose warehouseName calls search this list.
        warehouses = AppMgr.MainDBHelper.getAllWarehouses();
        // With no "Header" extra the id is 0, so a new header is created.
        setHeader(getIntent().getIntExtra("Header", 0));

        binding.edtWarehouse.setOnClickListener(v -> showWarehouses(true));
        binding.edtToWarehouse.setOnClickListener(v -> showWarehouses(false));
        binding.searchInventory.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Trimmed so surrounding spaces cannot block a match. A code that matches nothing
                // does nothing.
                findItem(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false keeps the SearchView's default handling, so typing alone never
                // searches.
                return false;
            }
        });

        // Hidden until findItem or a cart row opens a line.
        binding.infoLayout.setVisibility(View.GONE);
        binding.hideInfoLayout.setOnClickListener(v -> binding.infoLayout.setVisibility(View.GONE));
        // Minus on a 0 quantity asks for -1, which setQuantity refuses without a message.
        binding.plus.setOnClickListener(v -> setQuantity(currentDetail.quantity + 1));
        binding.minus.setOnClickListener(v -> setQuantity(currentDetail.quantity - 1));
        binding.quantity.setOnClickListener(v -> showKeypad());
        // Without an id list, the chosen bin changes the open line instead of starting a new one.
        binding.edtFromLocation.setOnClickListener(v -> showLocations(true, null));
        binding.edtToLocation.setOnClickListener(v -> showLocations(false, null));
        // Another line of the same item, at a location of the warehouse that holds none of it yet.
        binding.btnAddLocation.setOnClickListener(v -> showLocations(true, AppMgr.MainDBHelper.getLocationsByContainsItem(header.cWarehouseId, currentItem.itemId, header.physicalHeaderId, false)));
        binding.edtDifferenceReason.setOnClickListener(v -> showReasons());
        // showInfoDetail fills this field too. Comparing with the stored note (null counts as "")
        // stops that fill from saving. Only a line already in the cart is saved, so typing a note
        // never adds a line.
        binding.edtDifferenceNote.addTextChangedListener(watcher(text -> {
            if (currentDetail != null && !text.equals(currentDetail.diffNotes == null ? "" : currentDetail.diffNotes)) {
                currentDetail.diffNotes = text;
                if (details.contains(currentDetail)) saveDetail(currentDetail);
            }
        }));
        // These watchers are attached after setHeader has filled their fields, so only user edits
        // reach them. Each keystroke writes the whole header.
        binding.edtRefNumber.addTextChangedListener(watcher(text -> {
            header.refNumber = text;
            saveHeader();
        }));
        binding.edtNote.addTextChangedListener(watcher(text -> {
            header.note = text;
            saveHeader();
        }));

        binding.btnInfo.setOnClickListener(v -> showInfoTab(true));
        binding.btnInventory.setOnClickListener(v -> showInfoTab(false));
        binding.btnStartSummary.setOnClickListener(v -> showSummary());
        // With an empty cart showSummary returns false and no approval dialog opens.
        binding.btnStartApprove.setOnClickListener(v -> {
            if (showSummary()) showDialogConfirmApprove();
        });
        binding.closeSummary.setOnClickListener(v -> binding.ResumeView.setVisibility(View.GONE));
        binding.ApproveSummary.setOnClickListener(v -> showDialogConfirmApprove());
        binding.SignSummary.setOnClickListener(v -> binding.SignatureLayout.setVisibility(View.VISIBLE));
        // Returns false so the pad still receives the touch and draws; each finished stroke sets
        // the flag.
        binding.sign.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) signatureDrawn = true;
            return false;
        });
        // The empty signature stays in memory until the next saveHeader, for example on Done.
        binding.ClearSign.setOnClickListener(v -> {
            binding.sign.clearCanvas();
            signatureDrawn = false;
            header.signatureB64 = "";
        });
        binding.DoneSign.setOnClickListener(v -> {
            if (signatureDrawn) header.signatureB64 = ImageConvert.convert(binding.sign.getSignatureBitmap());
            saveHeader();
            binding.SignatureLayout.setVisibility(View.GONE);
        });
        binding.backButton.setOnClickListener(v -> {
            // Lines are saved as they change; a header left without any is dropped.
            if (details.isEmpty() && header.statusOrderId != 3)
                AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // A load already running finishes, but no new task is accepted.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, InventoryActivity.this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The loaded catalog item with this id, or null when the current list doesn't hold it.
     */
    public Struct_Catalog_Object getItem(int cItemId) {
        // A linear search of the loaded list. It finds nothing after a warehouse change has
        // replaced the list.
        for (Struct_Catalog_Object item : items) {
            if (item.itemId == cItemId)
                return item;
        }
        return null;
    }

    /**
     * Shows a line (a cart row tapped in InventorySelectedAdapter, or a found item's new line) in
     * the item panel, where its quantity, locations and reason are edited.
     */
    public void showInfoDetail(Struct_Catalog_Object item, Struct_cPhysicalDetail detail) {
        currentItem = item;
        currentDetail = detail;
        binding.prodCode.setText(item.code);
        binding.prodName.setText(item.name);
        binding.category.setText(item.categoryName);
        binding.upcCode.setText(item.upcCode);
        binding.packSize.setText(String.valueOf(item.packSize));
        binding.edtUM.setText(item.ItemTypeCode);
        // The note watcher sees equal text here and does nothing.
        binding.edtDifferenceNote.setText(detail.diffNotes);
        // Cleared first so a line with no known reason shows none; if several reasons share the
        // id, the last one is shown.
        binding.edtDifferenceReason.setText("");
        for (Struct_Dropdown reason : AppMgr.MainDBHelper.getManualInventoryStatus())
            if (reason.ValueID == detail.diffInventoryStatusId) binding.edtDifferenceReason.setText(reason.Description);
        updateInfo();
        binding.ResumeView.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the stock of the item at the line's source bin each time, so the panel follows bin
     * changes. For example, 12 counted against 10 in stock shows a difference of 2.
     */
    private void updateInfo() {
        Struct_WHLocation from = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(currentItem.itemId, currentDetail.cWarehouseLocationId);
        binding.edtFromLocation.setText(from.getCode());
        binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockAndValued), AppMgr.decimalFormat.format(from.quantity)));
        // Only a move has a destination bin to show.
        if (currentModule == Common.__moduleMoveInventory) {
            Struct_WHLocation to = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(currentItem.itemId, currentDetail.toWarehouseLocationId);
            binding.edtToLocation.setText(to.getCode());
            binding.stockTo.setText(String.format(Locale.getDefault(), getString(R.string.stockAndValued), AppMgr.decimalFormat.format(to.quantity)));
        }
        binding.quantity.setText(AppMgr.decimalFormat.format(currentDetail.quantity));
        binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), AppMgr.decimalFormat.format(currentDetail.quantity - from.quantity)));
    }

    /**
     * A header id above 0 reopens that header; otherwise a new one is stored at once, as the
     * other inventory screens do.
     */
    private void setHeader(int headerId) {
        if (headerId > 0) {
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
        } else {
            header = new Struct_cPhysicalHeader();
            // These configs must hold integers, or parseInt throws.
            header.userId = Integer.parseInt(AppMgr.MainDBHelper.getSpecificConfig("userId").parameter);
            header.cContactId = Integer.parseInt(AppMgr.MainDBHelper.getSpecificConfig("cContactId").parameter);
            // A new header gets the same time for its inventory and sent dates; sync later resets
            // sentDate.
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            // The module number doubles as the type, so 1 is a count and 3 a move.
            header.inventoryLocalTypeId = currentModule;
            header.cManualInventoryTypeId = currentModule;
            // New headers start at status 1; sync sets 3 once sent.
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
            // Sent as "Approve" in sync. It is fixed here, at creation.
            header.ProcessStatusId = allowApprove ? 1 : 0;
            saveHeader();
        }
        binding.edtRefNumber.setText(header.refNumber);
        binding.edtNote.setText(header.note);
        binding.edtWarehouse.setText(warehouseName(header.cWarehouseId));
        binding.edtToWarehouse.setText(warehouseName(header.toWarehouseId));
        // Returns without loading until both warehouse ids are set.
        loadItems();
    }

    /**
     * Returns "" for an id not in the list, for example an unset warehouse.
     */
    private String warehouseName(int warehouseId) {
        for (Struct_Warehouse warehouse : warehouses)
            if (warehouse.warehouseId == warehouseId) return warehouse.getName();
        return "";
    }

    private void showWarehouses(boolean isFrom) {
        // The options are rebuilt on each opening, so they follow the current warehouses list.
        binding.warehouseSelector.removeAllViews();
        for (Struct_Warehouse warehouse : warehouses) {
            addOption(binding.warehouseSelector, warehouse.getName(), v -> {
                binding.warehouseSelectorView.setVisibility(View.GONE);
                int current = isFrom ? header.cWarehouseId : header.toWarehouseId;
                // Picking the warehouse already set closes the list and changes nothing.
                if (current == warehouse.warehouseId) return;
                if (details.isEmpty()) {
                    setWarehouse(warehouse, isFrom);
                    return;
                }
                // The cart's lines belong to the old warehouse: they go, once confirmed.
                hideDialog();
                dialog = AppMgr.renderNewDialogPositiveNegative(this, getString(R.string.warning), getString(R.string.changeWarehouse), getString(R.string.confirmChangeofWarehouse), "WARNING");
                Button btnYes = dialog.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(view -> {
                    // Only the stored lines are deleted here. The in-memory cart empties when
                    // loadItems refills it from the database after setWarehouse.
                    AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
                    setWarehouse(warehouse, isFrom);
                    hideDialog();
                });
                dialog.show();
            });
        }
        binding.warehouseSelectorView.setVisibility(View.VISIBLE);
    }

    /**
     * For example, a count given warehouse A sets both ends to A. For a move, the source choice
     * sets only cWarehouseId and the destination choice only toWarehouseId.
     */
    private void setWarehouse(Struct_Warehouse warehouse, boolean isFrom) {
        // A count stays in its warehouse: both ends are the same.
        if (isFrom) header.cWarehouseId = warehouse.warehouseId;
        if (!isFrom || currentModule == Common.__modulePhysicalInventory) header.toWarehouseId = warehouse.warehouseId;
        saveHeader();
        binding.edtWarehouse.setText(warehouseName(header.cWarehouseId));
        binding.edtToWarehouse.setText(warehouseName(header.toWarehouseId));
        // The open line belongs to the old warehouse, so its panel is closed.
        binding.infoLayout.setVisibility(View.GONE);
        loadItems();
    }

    /**
     * Reads the items of the chosen warehouses and, with them, the header's stored lines: the
     * cart rows need their items.
     */
    private void loadItems() {
        if (header.cWarehouseId <= 0 || header.toWarehouseId <= 0) return;
        binding.loadingText.setText(getString(R.string.gettingItems));
        binding.loadingView.setVisibility(View.VISIBLE);
        // The database reads run off the main thread. The single thread also keeps one load from
        // overlapping the next.
        executor.execute(() -> {
            Struct_WHLocation from = AppMgr.MainDBHelper.getLocationByDefault(header.cWarehouseId);
            ArrayList<Struct_Catalog_Object> loaded = currentModule == Common.__moduleMoveInventory
                    ? AppMgr.MainDBHelper.getItemsForMoveInventory(header, from, AppMgr.MainDBHelper.getLocationByDefault(header.toWarehouseId))
                    : AppMgr.MainDBHelper.getItemsForPhysicalInventory(header.cWarehouseId, from, 0);
            ArrayList<Struct_cPhysicalDetail> saved = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            handler.post(() -> {
                // items is replaced, but details is refilled in place because the adapters hold
                // that list.
                items = loaded;
                details.clear();
                details.addAll(saved);
                updateCart();
                binding.loadingView.setVisibility(View.GONE);
                // A sent transaction only shows its summary.
                if (header.statusOrderId == 3 && showSummary()) binding.ApproveSummary.setVisibility(View.GONE);
            });
        });
    }

    /** A scanned or typed code or UPC opens the item's line, the one in the cart if there is one. */
    private void findItem(String code) {
        // For example, while no warehouse is chosen, or before the first load has finished.
        if (items.isEmpty()) {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.warehouseEmpty), getString(R.string.warningEmptyWarehouse), "WARNING");
            dialog.show();
            return;
        }
        for (Struct_Catalog_Object item : items) {
            // The code matches case-insensitively; a UPC must match exactly, either the item's own
            // or one in upcCodes. The first matching item wins.
            if (code.equalsIgnoreCase(item.code) || code.equals(item.upcCode) || item.upcCodes.contains(code)) {
                // The first cart line of the item is reused, even when the item has lines at
                // several bins.
                for (Struct_cPhysicalDetail detail : details)
                    if (detail.cItemId == item.itemId) {
                        showInfoDetail(item, detail);
                        return;
                    }
                // The new line starts at the item's default bin and stays outside the cart until a
                // quantity is saved.
                showInfoDetail(item, newDetail(item, item.cWarehouseLocationId));
                return;
            }
        }
    }

    /**
     * The destination bin always comes from the item's cWarehouseLocationIdTo, whatever source bin
     * is given.
     */
    private Struct_cPhysicalDetail newDetail(Struct_Catalog_Object item, int locationId) {
        Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();
        detail.physicalHeaderId = header.physicalHeaderId;
        detail.userId = header.userId;
        detail.cItemId = item.itemId;
        detail.cManualInventoryStatusId = item.cManualInventoryStatusId;
        detail.cWarehouseId = header.cWarehouseId;
        detail.cWarehouseLocationId = locationId;
        detail.toWarehouseId = header.toWarehouseId;
        detail.toWarehouseLocationId = item.cWarehouseLocationIdTo;
        return detail;
    }

    /**
     * A move takes no more than the stock at its source bin; nothing goes below 0. False when the
     * quantity is refused.
     */
    private boolean setQuantity(double quantity) {
        // Negatives are refused without a dialog.
        if (quantity < 0) return false;
        double stock = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(currentItem.itemId, currentDetail.cWarehouseLocationId).quantity;
        // For example, with 5 in stock a move of 6 is refused with a warning. A count accepts any
        // quantity of 0 or more.
        if (currentModule == Common.__moduleMoveInventory && quantity > stock) {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), String.format(Locale.getDefault(), getString(R.string.qtyGreaterThan), AppMgr.decimalFormat.format(stock)), "", "WARNING");
            dialog.show();
            return false;
        }
        currentDetail.quantity = (float) quantity;
        // For example, 8 counted against 10 in stock stores a diffQty of -2.
        currentDetail.diffQty = (float) (quantity - stock);
        saveDetail(currentDetail);
        return true;
    }

    /** Stores a line; a new one joins the cart, and a move line brought back to 0 leaves it. */
    private void saveDetail(Struct_cPhysicalDetail detail) {
        // A stored move line at 0 is deleted, and its id is reset so a later save inserts it
        // again. A count keeps 0 as a counted quantity.
        if (currentModule == Common.__moduleMoveInventory && detail.quantity == 0) {
            if (detail.physicalDetailId > 0) AppMgr.MainDBHelper.deletePhysicalDetailById(detail.physicalDetailId);
            detail.physicalDetailId = 0;
            selectedAdapter.deleteDetail(detail);
        } else {
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
            // contains keeps a line that is already in the cart from being added twice.
            if (!details.contains(detail)) details.add(detail);
        }
        updateCart();
        updateInfo();
    }

    private void updateCart() {
        selectedAdapter.notifyDataSetChanged();
        // The summary adapter exists only after the first showSummary.
        if (binding.recyclerSummary.getAdapter() != null) binding.recyclerSummary.getAdapter().notifyDataSetChanged();
        binding.countInventory.setText(String.valueOf(details.size()));
    }

    private void showKeypad() {
        if (keypadFragment == null) keypadFragment = new KeypadFragment();
        // The open line's quantity, the item's pack size and its labels prefill the keypad.
        keypadFragment.setData(currentDetail.quantity, currentDetail.quantity, currentItem.packSize, currentItem.code, currentItem.name);
        keypadFragment.setParameters(false, true, false, null);
        // The first call adds the fragment over baseInventory; later calls set it up again and
        // show it.
        if (!keypadFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(binding.baseInventory.getId(), keypadFragment, "KEYPAD").commit();
        } else {
            keypadFragment.setupKeypad();
            getSupportFragmentManager().beginTransaction().show(keypadFragment).commit();
        }
        // Registering under the same key replaces the previous listener. The result goes through
        // setQuantity, so the same limits apply, and a missing value counts as 0.
        getSupportFragmentManager().setFragmentResultListener("KEYPAD", this, (key, result) -> setQuantity(result.getDouble("quantity", 0)));
    }

    /**
     * The bins of the line's warehouse (its source or, for a move, its destination). With ids,
     * only those bins, and the choice starts a new line of the item there.
     */
    private void showLocations(boolean isFrom, ArrayList<Integer> onlyIds) {
        binding.locationSelector.removeAllViews();
        for (Struct_WHLocation location : AppMgr.MainDBHelper.getLocationsByWarehouseId(isFrom ? header.cWarehouseId : header.toWarehouseId)) {
            if (onlyIds != null && !onlyIds.contains(location.warehouseLocationId)) continue;
            addOption(binding.locationSelector, location.code, v -> {
                binding.locationSelectorView.setVisibility(View.GONE);
                // The pick starts a new line of the open item at that bin. Like a found item, it
                // joins the cart only once a quantity is saved.
                if (onlyIds != null) {
                    showInfoDetail(currentItem, newDetail(currentItem, location.warehouseLocationId));
                    return;
                }
                // Kept so a refused source bin can be undone.
                int previousFrom = currentDetail.cWarehouseLocationId;
                if (isFrom) currentDetail.cWarehouseLocationId = location.warehouseLocationId;
                else currentDetail.toWarehouseLocationId = location.warehouseLocationId;
                // A line in the cart is saved again so its difference follows the new bin. A line
                // not yet in the cart only refreshes the panel.
                if (details.contains(currentDetail)) {
                    // A move line keeps its source bin when the chosen one holds too little.
                    if (!setQuantity(currentDetail.quantity)) {
                        // For example, moving 6 to a source bin holding 4 is refused, and the line
                        // returns to its previous bin.
                        currentDetail.cWarehouseLocationId = previousFrom;
                        updateInfo();
                    }
                } else updateInfo();
            });
        }
        binding.locationSelectorView.setVisibility(View.VISIBLE);
    }

    private void showReasons() {
        binding.reasonSelector.removeAllViews();
        for (Struct_Dropdown reason : AppMgr.MainDBHelper.getManualInventoryStatus()) {
            addOption(binding.reasonSelector, reason.Description, v -> {
                binding.reasonSelectorView.setVisibility(View.GONE);
                binding.edtDifferenceReason.setText(reason.Description);
                // The id is kept on the line itself, so a line outside the cart takes it into the
                // cart with its first saved quantity.
                currentDetail.diffInventoryStatusId = reason.ValueID;
                if (details.contains(currentDetail)) saveDetail(currentDetail);
            });
        }
        binding.reasonSelectorView.setVisibility(View.VISIBLE);
    }

    private void addOption(LinearLayout list, String text, View.OnClickListener listener) {
        TextView option = new TextView(this);
        // Each option is padded by getPixels(8) on all sides.
        int padding = AppMgr.CommAppMgr().getPixels(8, this);
        option.setPadding(padding, padding, padding, padding);
        option.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        option.setText(text);
        option.setOnClickListener(listener);
        list.addView(option);
    }

    private void showInfoTab(boolean info) {
        binding.infoQueryLayout.setVisibility(info ? View.VISIBLE : View.GONE);
        binding.inventoryLayout.setVisibility(info ? View.GONE : View.VISIBLE);
    }

    /** The header and its lines before they are sent; false while the cart is empty. */
    private boolean showSummary() {
        // Keeps the summary, and through it approval, out of reach for an empty cart.
        if (details.isEmpty()) return false;
        binding.referenceResume.setText(header.refNumber);
        binding.dateResume.setText(header.inventoryDate);
        binding.whFromResume.setText(warehouseName(header.cWarehouseId));
        binding.whToResume.setText(warehouseName(header.toWarehouseId));
        // Created once over the same details list, so later saves appear here through updateCart.
        if (binding.recyclerSummary.getAdapter() == null)
            binding.recyclerSummary.setAdapter(new InventorySelectedAdapter(details, this));
        binding.infoLayout.setVisibility(View.GONE);
        binding.ResumeView.setVisibility(View.VISIBLE);
        return true;
    }

    private void showDialogConfirmApprove() {
        hideDialog();
        // The text matches what will happen: approval when allowed, otherwise submission for
        // review.
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getString(allowApprove ? R.string.approveDialog : R.string.submitForReviewDialog), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> {
            hideDialog();
            sync();
        });
        dialog.show();
    }

    /**
     * Sends the cart as the other inventory screens do: a count through
     * app_wms_adjustment_tracking_sync, a move through app_wms_move_adjustment_tracking_sync,
     * each line with its bin (and destination bin) as one item property.
     */
    private void sync() {
        boolean isMove = currentModule == Common.__moduleMoveInventory;
        JSONObject body = new JSONObject();
        try {
            JSONObject jsonHeader = new JSONObject();
            jsonHeader.put("cContactId", header.cContactId);
            // The module number stored at creation: 1 for a count, 3 for a move.
            jsonHeader.put("type", header.cManualInventoryTypeId);
            jsonHeader.put("WarehouseFromId", header.cWarehouseId);
            jsonHeader.put("WarehouseToId", header.toWarehouseId);
            jsonHeader.put("date", DateConvert.gmtFormatSToS(header.inventoryDate));
            jsonHeader.put("refNumber", header.refNumber);
            jsonHeader.put("Approve", header.ProcessStatusId);
            jsonHeader.put("signature", header.signatureB64);
            jsonHeader.put("signedBy", header.signedBy);
            jsonHeader.put("note", header.note);
            jsonHeader.put("cInventoryId", 0);

            JSONArray lines = new JSONArray();
            for (Struct_cPhysicalDetail detail : details) {
                // The item is looked up only for its unit type code.
                Struct_Catalog_Object item = getItem(detail.cItemId);
                // Stock is read now, at the line's source bin, not taken from the time of the
                // count.
                Struct_WHLocation from = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(detail.cItemId, detail.cWarehouseLocationId);
                JSONObject property = new JSONObject();
                property.put("cItemUMId", 0);
                property.put("cTagTrackingXrefId", 0);
                property.put("cTagTrackingId", 0);
                property.put("cWarehouseLocation", from.getCode());
                property.put("cWarehouseLocationId", detail.cWarehouseLocationId);
                // For example, a count of 8 at a bin holding 10 sends quantity 10 and
                // quantityPicked 8, and also newQty 8 and totalInStock 10.
                property.put("quantity", from.quantity);
                property.put("quantityPicked", detail.quantity);
                JSONObject line = new JSONObject();
                line.put("cItemId", detail.cItemId);
                line.put("unitTypeCode", item.ItemTypeCode);
                line.put("note", detail.diffNotes);
                // A move line adds its destination bin and qtyMoved; a count line adds its new
                // quantity, reason and stock.
                if (isMove) {
                    property.put("cWarehouseLocationTo", AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(detail.cItemId, detail.toWarehouseLocationId).getCode());
                    property.put("cWarehouseLocationIdTo", detail.toWarehouseLocationId);
                    line.put("qtyMoved", detail.quantity);
                } else {
                    line.put("newQty", detail.quantity);
                    line.put("reasonDiff", detail.diffInventoryStatusId);
                    line.put("totalInStock", from.quantity);
                }
                // Each line carries a single property, its source bin.
                line.put("Itemproperties", new JSONArray().put(property));
                lines.put(line);
            }
            body.put("token", AppMgr.token);
            body.put("source", isMove ? "app_wms_move_adjustment_tracking_sync" : "app_wms_adjustment_tracking_sync");
            body.put("header", jsonHeader);
            // The lines go under detail.cInventoryXref next to the header, token and source.
            body.put("detail", new JSONObject().put("cInventoryXref", lines));
        } catch (JSONException e) {
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing order data");
            return;
        }

        binding.loadingText.setText(getString(R.string.synchronizing));
        binding.loadingView.setVisibility(View.VISIBLE);
        // The loading view is hidden first, whatever the outcome.
        AppMgr.performSyncDataPost((result, responseCode, errorMessage, module) -> {
            binding.loadingView.setVisibility(View.GONE);
            // On failure the header keeps its status, so the transaction can be sent again.
            if (responseCode != Common._success_request) {
                AppMgr.showMessageError(responseCode, errorMessage, this);
                return;
            }
            try {
                // Expects an array whose first object holds InventoryID. Any other reply falls to
                // the catch, and the header is not marked as sent.
                int inventoryId = new JSONArray(result).getJSONObject(0).getInt("InventoryID");
                // Status 3: sent; Transactions reopens it as its summary only.
                header.statusOrderId = 3;
                header.sentDate = DateConvert.gmtFormatEN(new Date());
                saveHeader();
                hideDialog();
                dialog = AppMgr.renderNewDialogOk(this, "", getString(R.string.successOperation), String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), inventoryId), "SUCCESS");
                dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
                    hideDialog();
                    finish();
                });
                // Not cancelable, so the screen closes only through OK.
                dialog.setCancelable(false);
                dialog.show();
            } catch (JSONException e) {
                hideDialog();
                dialog = AppMgr.renderNewDialogOk(this, getString(R.string.error), "Unknown error", e.getMessage(), "ERROR");
                dialog.show();
            }
        }, body);
    }

    private void saveHeader() {
        // Writes the whole header each time; it is called from every edit of its fields.
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    private void hideDialog() {
        // The reference is cleared even when the dialog was not showing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    private interface TextChange {
        void changed(String text);
    }

    /**
     * Only afterTextChanged acts, and it passes the whole text, not the changed part.
     */
    private static TextWatcher watcher(TextChange change) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                change.changed(s.toString());
            }
        };
    }
}
