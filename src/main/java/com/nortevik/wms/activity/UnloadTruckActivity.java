/*
 * Records a truck's unloading into a staging location as a local physical-inventory transaction,
 * then turns the quantity differences into a PDF that is offered through a share chooser. onCreate
 * reads the SetAllQtyUnloaded setting, the trucks and the staging locations, then either reloads a
 * saved header or builds a new one. The first tap of Next saves the header and loads the items
 * through getItems. Each item's unloaded quantity lives in its orderQty, and saveLine writes it to
 * the item's detail line kept in details; getItems and the keypad result both call saveLine. Once
 * the header has an id, the same button runs actionDone, which asks for a reason on each differing
 * line before the report is made.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.loadtruck.OptionAdapter;
import com.nortevik.wms.databinding.ActivityUnloadTruckBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.databinding.ReceiveSummaryItemRowBinding;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.service.report.PdfService;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Unload Truck (local transaction type Common.__moduleUnloadTruck). Opened from its dashboard tile
 * with Module "UnLoadTruck", and from Transactions with the saved header's id as "Header".
 * The header keeps the truck (miscInt1) and the staging location the goods go to (miscInt2, whose
 * warehouse is the header's); each item unloaded is a detail line with its quantity and, where it
 * differs from the quantity expected, the delivery item status given as the reason.
 */
public class UnloadTruckActivity extends AppCompatActivity {

    ActivityUnloadTruckBinding binding;
    /**
     * The transaction being unloaded. A physicalHeaderId above zero means it is stored: the truck
     * and staging pickers then ignore taps and Next becomes Done.
     */
    Struct_cPhysicalHeader header;
    /**
     * Replaced on each getItems call. For each item, quantity is the amount expected and orderQty
     * the amount unloaded; the adapter, saveLine and actionDone all compare the two.
     */
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    // The saved line of each item, by cItemId
    HashMap<Integer, Struct_cPhysicalDetail> details = new HashMap<>();
    /**
     * Loaded once in onCreate. The pickers turn the dialog's position back into an entry of this
     * list, so its order must match the names shown.
     */
    ArrayList<Struct_cTruck> trucks;
    ArrayList<Struct_StagingLocation> stagingLocations;
    /**
     * Only a config value equal to the exact text "true" turns this on; a missing config row
     * leaves it false.
     */
    boolean setAllQtyUnloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityUnloadTruckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeUnloadTruck.setOnClickListener(v -> finish());

        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig(Common._config_WMSSetAllQtyUnloaded);
        setAllQtyUnloaded = config != null && "true".equals(config.getValue());
        trucks = AppMgr.MainDBHelper.getAllTrucks(this);
        stagingLocations = AppMgr.MainDBHelper.getStagingLocations();

        binding.recyclerUnloadItems.setLayoutManager(new LinearLayoutManager(this));
        binding.tvTruckUnload.setOnClickListener(v -> chooseTruck());
        binding.tvStagingUnload.setOnClickListener(v -> chooseStagingLocation());
        binding.btnUnloadNext.setOnClickListener(v -> actionNext());

        Bundle extras = getIntent().getExtras();
        // A missing extras bundle and a missing Header key both give 0, and 0 starts a new header.
        setHeader(extras != null ? extras.getInt("Header") : 0);
    }

    /**
     * A saved header reopens with its lines; a new one is stored only once its staging location
     * is chosen and Next is tapped.
     */
    private void setHeader(int headerId) {
        if (headerId > 0) {
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
            // A reopened header passes false, so its saved quantities are loaded as they are and
            // not filled in full again.
            getItems(false);
        } else {
            header = new Struct_cPhysicalHeader();
            // The userId and cContactId config parameters must parse as integers, or parseInt
            // throws here.
            header.userId = Integer.parseInt(AppMgr.MainDBHelper.getSpecificConfig("userId").parameter);
            header.cContactId = Integer.parseInt(AppMgr.MainDBHelper.getSpecificConfig("cContactId").parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = Common.__moduleUnloadTruck;
            header.cManualInventoryTypeId = Common.__moduleUnloadTruck;
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
        }
        showHeader();
    }

    /**
     * A label is set only when a match is found, so with no truck or staging chosen the layout's
     * own text stays. The button reads Done once the header is stored.
     */
    private void showHeader() {
        for (Struct_cTruck truck : trucks) {
            if (truck.getcTruckId() == header.miscInt1)
                binding.tvTruckUnload.setText(getString(R.string.truck) + ": " + truck.getName());
        }
        Struct_StagingLocation staging = stagingLocation();
        if (staging != null)
            binding.tvStagingUnload.setText(getString(R.string.stagingLocation) + ": " + staging.getDisplayName());
        binding.btnUnloadNext.setText(header.physicalHeaderId > 0 ? R.string.done : R.string.next);
    }

    /**
     * Finds the staging location whose id equals header.miscInt2. It returns null when none
     * matches, and actionNext treats null as no location chosen.
     */
    private Struct_StagingLocation stagingLocation() {
        for (Struct_StagingLocation staging : stagingLocations) {
            if (staging.getcWarehouseLocationId() == header.miscInt2) return staging;
        }
        return null;
    }

    private void chooseTruck() {
        // A stored header keeps its truck, so the tap does nothing.
        if (header.physicalHeaderId > 0) return;
        List<String> names = new ArrayList<>();
        for (Struct_cTruck truck : trucks) names.add(truck.getName());
        // position indexes trucks directly, because names was built from trucks in the same order.
        showOptions(getString(R.string.truck), names, position -> {
            header.miscInt1 = trucks.get(position).getcTruckId();
            showHeader();
        });
    }

    private void chooseStagingLocation() {
        if (header.physicalHeaderId > 0) return;
        List<String> names = new ArrayList<>();
        for (Struct_StagingLocation staging : stagingLocations) names.add(staging.getDisplayName());
        showOptions(getString(R.string.stagingLocation), names, position -> {
            header.miscInt2 = stagingLocations.get(position).getcWarehouseLocationId();
            showHeader();
        });
    }

    private interface OnOption {
        void chosen(int position);
    }

    /**
     * Builds a plain list dialog with one TextView per name. Each TextView dismisses the dialog
     * before passing its index to onOption. The bottom buttons are hidden, and a tap on the modal
     * background closes the dialog without a choice.
     */
    private void showOptions(String title, List<String> names, OnOption onOption) {
        Dialog dialog = new Dialog(this, R.style.PauseDialog);
        RandomOptionsBinding options = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        options.lblTitle.setText(title);
        options.layoutBottom.setVisibility(View.GONE);
        options.modalLayout.setOnClickListener(v -> dialog.dismiss());
        for (int i = 0; i < names.size(); i++) {
            // A copy for the lambda, because the loop variable i is not effectively final.
            int position = i;
            TextView option = new TextView(this);
            option.setText(names.get(i));
            option.setPadding(32, 16, 32, 16);
            option.setOnClickListener(v -> {
                dialog.dismiss();
                onOption.chosen(position);
            });
            options.layoutBase.addView(option);
        }
        dialog.setContentView(options.getRoot());
        dialog.show();
    }

    private void actionNext() {
        // Second use of the button: a stored header is finished instead of being saved again.
        if (header.physicalHeaderId > 0) {
            actionDone();
            return;
        }
        Struct_StagingLocation staging = stagingLocation();
        // Nothing is saved until a staging location is chosen.
        if (staging == null) {
            AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.locationEmpty), getString(R.string.warningEmptyLocation), "WARNING").show();
            return;
        }
        // Both warehouses take the staging location's warehouse, so the unload stays inside that
        // one warehouse.
        header.cWarehouseId = staging.getcWarehouseId();
        header.toWarehouseId = staging.getcWarehouseId();
        // getItems and showHeader read header.physicalHeaderId after this save, for the lines
        // query and the Done label.
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        // With SetAllQtyUnloaded every item starts unloaded in full.
        getItems(setAllQtyUnloaded);
    }

    /**
     * The items to unload, each with the quantity unloaded so far from its saved line.
     */
    private void getItems(boolean autoInventory) {
        // A new list comes back on each call, so a new adapter is set below instead of notifying
        // the old one.
        items = AppMgr.MainDBHelper.getItemsForUnloaded(header, autoInventory, false);
        details.clear();
        // Saved lines are indexed by cItemId; if an item has two lines, the later one replaces the
        // earlier one in the map.
        for (Struct_cPhysicalDetail detail : AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId)) {
            details.put(detail.cItemId, detail);
        }
        for (Struct_Catalog_Object item : items) {
            Struct_cPhysicalDetail detail = details.get(item.itemId);
            // An item with no saved line shows 0 unloaded. For example, 12 expected with a saved
            // line of 10 shows received 10 and a difference of 2.
            item.orderQty = detail == null ? 0 : detail.quantity;
            // Lines written by getItemsForUnloaded go to the header's staging location too
            if (detail != null && detail.toWarehouseLocationId != header.miscInt2) saveLine(item);
        }
        binding.recyclerUnloadItems.setAdapter(new ItemAdapter());
        showHeader();
    }

    /**
     * Creates the item's line on its first save and keeps it in details, so later saves update the
     * same object. It then writes the quantity and the difference. For example, 12 expected and 10
     * unloaded gives diffQty 2; 14 unloaded gives -2.
     */
    private void saveLine(Struct_Catalog_Object item) {
        Struct_cPhysicalDetail detail = details.get(item.itemId);
        if (detail == null) {
            detail = new Struct_cPhysicalDetail();
            detail.physicalHeaderId = header.physicalHeaderId;
            detail.cItemId = item.itemId;
            detail.userId = header.userId;
            detail.cWarehouseId = header.cWarehouseId;
            detail.toWarehouseId = header.toWarehouseId;
            detail.cWarehouseLocationId = item.cWarehouseLocationId;
            details.put(item.itemId, detail);
        }
        // The destination always follows the header's staging location; getItems relies on this to
        // rewrite lines that point elsewhere.
        detail.toWarehouseLocationId = header.miscInt2;
        detail.quantity = item.orderQty;
        detail.diffQty = item.quantity - item.orderQty;
        AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
    }

    private void showKeypad(Struct_Catalog_Object item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // One KeypadFragment tagged KEYPAD is reused. It is added to the base layout the first
        // time, and afterwards it is reset with the new item's values and shown.
        KeypadFragment keypad = (KeypadFragment) fragmentManager.findFragmentByTag("KEYPAD");
        if (keypad == null) keypad = new KeypadFragment();
        keypad.setData(item.orderQty, item.quantity, item.packSize, item.code, item.name);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!keypad.isAdded()) {
            transaction.add(binding.baseUnloadTruck.getId(), keypad, "KEYPAD");
        } else {
            keypad.setupKeypad();
            transaction.show(keypad);
        }
        transaction.commit();
        // Registering the same key again replaces the earlier listener, so only the item of the
        // most recently opened keypad receives the result.
        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            // The keypad sends a double under "quantity". A missing value reads as 0 and is saved
            // as 0 unloaded.
            item.orderQty = (float) bundle.getDouble("quantity", 0.0);
            saveLine(item);
            binding.recyclerUnloadItems.getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * The lines unloaded with a difference need a delivery item status as their reason; then the
     * differences report is made and offered to other apps. The transaction stays on the device.
     */
    private void actionDone() {
        // Collects the items whose unloaded quantity differs from the expected one and that have a
        // saved line. An item that never got a line is skipped, whatever its expected quantity.
        ArrayList<Struct_Item> differences = new ArrayList<>();
        for (Struct_Catalog_Object item : items) {
            Struct_cPhysicalDetail detail = details.get(item.itemId);
            if (detail == null || item.orderQty == item.quantity) continue;
            Struct_Item line = new Struct_Item();
            line.itemId = item.itemId;
            line.itemCode = item.code;
            line.itemName = item.name;
            line.packSize = item.packSize;
            line.quantity = item.quantity;
            // newQty carries the unloaded amount, while quantity keeps the expected amount.
            line.newQty = item.orderQty;
            // A reason saved by an earlier Done is copied back, so reopening keeps it.
            if (detail.diffInventoryStatusId > 0) {
                line.reasonDiffId = detail.diffInventoryStatusId;
                line.reasonDiff = detail.diffNotes;
            }
            differences.add(line);
        }
        // With no differences, the report is made at once from the empty list and no reason dialog
        // is shown.
        if (differences.isEmpty()) {
            createDifferencesReport(differences);
            return;
        }
        Dialog dialog = new Dialog(this, R.style.PauseDialog);
        RandomOptionsBinding options = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        options.lblTitle.setText(R.string.selectReason);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // After Yes the lines are read back, so the chosen statuses are expected in each line's
        // reasonDiffId and reasonDiff.
        list.setAdapter(new OptionAdapter(this, differences, AppMgr.MainDBHelper.getDeliveryItemStatus()));
        options.layoutBase.addView(list);
        options.btnCancel.setOnClickListener(v -> dialog.dismiss());
        options.btnYes.setOnClickListener(v -> {
            // One line still without a reason blocks the whole save, and the dialog stays open.
            for (Struct_Item line : differences) {
                // reasonDiffId stays 1 (delivered) until a reason is chosen
                if (line.reasonDiffId == 1) {
                    AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING").show();
                    return;
                }
            }
            // Reasons reach the detail lines only after every line passes. details.get cannot miss
            // here, because lines without a detail were skipped when the list was built.
            for (Struct_Item line : differences) {
                Struct_cPhysicalDetail detail = details.get(line.itemId);
                detail.diffInventoryStatusId = line.reasonDiffId;
                detail.diffNotes = line.reasonDiff;
                AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
            }
            dialog.dismiss();
            createDifferencesReport(differences);
        });
        dialog.setContentView(options.getRoot());
        dialog.show();
    }

    private void createDifferencesReport(ArrayList<Struct_Item> differences) {
        // On success the file is shared as application/pdf through the app's ".provider"
        // FileProvider authority, with read permission granted to the receiving app. On failure
        // the exception message is shown in an alert.
        new PdfService().createDifferencesSummaryTable(differences, AppMgr.getCompanyHeader(this), file -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.unloadTruck)));
            // The callbacks are Kotlin functions, so they return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, e -> {
            AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
            return Unit.INSTANCE;
        }, this);
    }

    /**
     * Reuses the receive summary row: recQty shows the unloaded amount, poQty the expected amount,
     * and diffQty expected minus unloaded.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final ReceiveSummaryItemRowBinding row;

            ViewHolder(ReceiveSummaryItemRowBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ReceiveSummaryItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Reads the activity's current items at bind time, so each row's click opens the
            // keypad for that row's item.
            Struct_Catalog_Object item = items.get(position);
            holder.row.recQty.setText(AppMgr.decimalFormat.format(item.orderQty));
            holder.row.Description.setText(item.name + "\n" + item.code);
            holder.row.diffQty.setText(AppMgr.decimalFormat.format(item.quantity - item.orderQty));
            holder.row.poQty.setText(AppMgr.decimalFormat.format(item.quantity));
            holder.row.getRoot().setOnClickListener(v -> showKeypad(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
