/*
 * Shows each purchase-order line of a receipt under review as one row: item code, name, unit,
 * ordered and received quantities, their difference and a bin location. The activity supplies both
 * the list and the layout inflater. A binding is inflated once per view holder, and
 * onBindViewHolder refills it from the item at that position as rows scroll.
 */
package com.nortevik.wms.adapter.receiveReview;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.ReceiveReviewPoItemRowBinding;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.Locale;

public class ItemPODetailAdapter extends RecyclerView.Adapter<ItemPODetailAdapter.ViewHolder> {

    Resources resources;
    Context context;
    ReceiveReviewActivity reviewActivity;
    /**
     * This is the caller's list, held by reference. Rows are read from it by position, and
     * getItemCount follows its size, so the owner must notify the adapter when it changes the
     * list.
     */
    ArrayList<Struct_Item> poItems;

    public ItemPODetailAdapter(ReceiveReviewActivity reviewActivity, ArrayList<Struct_Item> poItems) {
        this.reviewActivity = reviewActivity;
        this.poItems = poItems;
        this.resources = this.reviewActivity.getResources();
        // The application context is used only for string lookups during binding.
        this.context = this.reviewActivity.getApplicationContext();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveReviewPoItemRowBinding itemPoBinding = ReceiveReviewPoItemRowBinding.inflate(this.reviewActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(itemPoBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Struct_Item poItem = this.poItems.get(position);

        viewHolder.binding.itemId.setText(poItem.itemCode);
        viewHolder.binding.name.setText(poItem.itemName);
        viewHolder.binding.unitTypeCode.setText(poItem.unitTypeCode);
        // Quantities pass through AppMgr.decimalFormat before insertion, so each %s receives a
        // ready string. The difference uses the item's own unit-case formatting instead.
        viewHolder.binding.qty.setText(String.format(Locale.getDefault(), "PO Qty: %s", AppMgr.decimalFormat.format(poItem.quantity)));
        viewHolder.binding.qtyReceived.setText(String.format(Locale.getDefault(), this.context.getString(R.string.qtyReceivedAndValue), AppMgr.decimalFormat.format(poItem.quantityReceived)));
        viewHolder.binding.diff.setText(String.format(Locale.getDefault(), "Diff: %s", poItem.getQtyWithFormatUnitCase(poItem.getDiffReceived())));

        // With more than one tracking line the row shows the multiple-bin label. With exactly one
        // it shows that line's warehouse location. With none it falls back to the item's own
        // locationCode, so three tracking lines give the multiBIN text.
        if (poItem.getNumberLinesTracking() > 1) {
            viewHolder.binding.locationCode.setText(context.getString(R.string.multiBIN));
        } else if (poItem.getNumberLinesTracking() == 1) {
            viewHolder.binding.locationCode.setText(poItem.getFirstLinesTracking().cWarehouseLocation);
        } else {
            viewHolder.binding.locationCode.setText(poItem.locationCode);
        }
    }

    @Override
    public int getItemCount() {
        return this.poItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveReviewPoItemRowBinding binding;

        public ViewHolder(ReceiveReviewPoItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
