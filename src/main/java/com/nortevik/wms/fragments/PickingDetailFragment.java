package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemRowBinding;
import com.nortevik.wms.databinding.PickingDetailViewBinding;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One order's items to pick (or review), or, with isLoadTruck, one invoice's items to load. The
 * caller sets the fields below before adding the fragment (PickingActivity when an order is
 * opened; DashBoardActivity.renderPickingDetail / renderLoadTruckDetail when it recovers one left
 * in progress). Each pick is retained at once, so an order the app left in progress is recovered
 * with what was picked; closing the detail leaves the order, and nothing is recovered.
 */
public class PickingDetailFragment extends Fragment {

    // "Picking" or "PickingReview"
    public String currentModule = "Picking";
    public ArrayList<ObjPickOrderItem> items = new ArrayList<>();
    public ArrayList<InvoiceItemLoad> invoiceItems = new ArrayList<>();
    public boolean isLoadTruck = false;

    // Static so they are in place before the fragment is created: set, then commit.
    public static ObjectPickOrder SelectedOrder;
    public static InvoiceLoadObj SelectedInvoice;

    PickingDetailViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PickingDetailViewBinding.inflate(inflater, container, false);

        if (isLoadTruck) {
            binding.titlePickingDetail.setText(R.string.load_truck);
            binding.orderNumber.setText(String.valueOf(SelectedInvoice.cInvoiceId));
            binding.accountName.setText(SelectedInvoice.accountName);
            binding.shipToAddress.setText(SelectedInvoice.shipToAddress);
        } else {
            binding.titlePickingDetail.setText(currentModule.equals("PickingReview") ? R.string.pickReviewMenu : R.string.picking);
            binding.orderNumber.setText(String.format(Locale.getDefault(), getString(R.string.orderNo), SelectedOrder.cOrderId));
            binding.accountName.setText(SelectedOrder.accountName);
            binding.shipToAddress.setText(SelectedOrder.shipToAddress);
        }
        renderItems();

        binding.closePickingDetail.setOnClickListener(v -> actionBack());
        return binding.getRoot();
    }

    /** One row a line: what it asks and what is picked (or loaded); + and - change that by one. */
    private void renderItems() {
        int count = isLoadTruck ? invoiceItems.size() : items.size();
        for (int i = 0; i < count; i++) {
            PickItemRowBinding row = PickItemRowBinding.inflate(getLayoutInflater(), binding.listItemsPicking, true);
            for (View view : new View[]{row.qtyBy, row.UM, row.itemNote, row.itemRandomWeight, row.iconInfoItem, row.layoutIndicatorChecked})
                view.setVisibility(View.GONE);
            if (isLoadTruck) {
                InvoiceItemLoad item = invoiceItems.get(i);
                row.itemTagLayout.setVisibility(View.GONE);
                showLine(row, item.itemCode, item.itemName, item.upcCode, item.quantity);
            } else {
                ObjPickOrderItem item = items.get(i);
                row.itemLocationCode.setText(item.location);
                showLine(row, item.itemCode, item.itemName, item.upcCode, item.quantity);
            }
            int index = i;
            showPicked(row, index);
            row.addBtn.setOnClickListener(v -> pick(row, index, 1));
            row.lessBtn.setOnClickListener(v -> pick(row, index, -1));
        }
    }

    private void showLine(PickItemRowBinding row, String itemCode, String itemName, String upcCode, double quantity) {
        row.itemId.setText(itemCode);
        row.name.setText(itemName);
        row.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", upcCode));
        row.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(quantity)));
    }

    private void showPicked(PickItemRowBinding row, int index) {
        row.qtyPicked.setText(isLoadTruck
                ? String.format(Locale.getDefault(), "Qty Loaded: %s", AppMgr.decimalFormat.format(invoiceItems.get(index).quantityLoaded))
                : String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(items.get(index).qtySent)));
    }

    /** Picks (or loads) units of one line, never below none, and retains all the lines. */
    private void pick(PickItemRowBinding row, int index, int units) {
        if (isLoadTruck) {
            InvoiceItemLoad item = invoiceItems.get(index);
            item.quantityLoaded = Math.max(0, item.quantityLoaded + units);
            AppMgr.MainDBHelper.refreshLoadedItemsRetainedForId(invoiceItems, SelectedInvoice.cInvoiceId);
        } else {
            ObjPickOrderItem item = items.get(index);
            item.qtySent = Math.max(0, item.qtySent + units);
            AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items, SelectedOrder.cOrderId);
        }
        showPicked(row, index);
    }

    public void actionBack() {
        // Leaving the order (or invoice) ends its progress, so the next start recovers nothing.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(isLoadTruck ? Common._configInvoiceInProgress : Common._configOrderInProgress, "0"));
        AppMgr.MainDBHelper.dropRetainedItems(isLoadTruck ? SelectedInvoice.cInvoiceId : SelectedOrder.cOrderId);

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.remove(this);
        transaction.commit();
    }
}
