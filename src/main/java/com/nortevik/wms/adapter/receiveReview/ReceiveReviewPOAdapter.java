/*
 * Lists the review activity's purchase orders. Each row shows the PO number through a string
 * resource, its date and its total quantity. A tapped order is handed back to
 * ReceiveReviewActivity.showPOItems. The activity supplies the inflater, the strings and the tap
 * handler, and the list is read by reference on every bind.
 */
package com.nortevik.wms.adapter.receiveReview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.ReceiveReviewPoRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row (receive_review_po_row) per purchase order on the receive review screen; a tap shows
 * its items.
 */
public class ReceiveReviewPOAdapter extends RecyclerView.Adapter<ReceiveReviewPOAdapter.ViewHolder> {

    /**
     * The activity is both the source of strings and inflater and the receiver of taps.
     */
    ReceiveReviewActivity reviewActivity;
    ArrayList<Struct_PurchaseOrder> purchaseOrders;

    public ReceiveReviewPOAdapter(ReceiveReviewActivity reviewActivity, ArrayList<Struct_PurchaseOrder> purchaseOrders) {
        this.reviewActivity = reviewActivity;
        this.purchaseOrders = purchaseOrders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveReviewPoRowBinding poBinding = ReceiveReviewPoRowBinding.inflate(this.reviewActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(poBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Struct_PurchaseOrder po = this.purchaseOrders.get(position);

        // The resource string is the format pattern and poNumber is its only argument.
        viewHolder.binding.numberPO.setText(String.format(Locale.getDefault(), this.reviewActivity.getString(R.string.numberPOAndValue), po.poNumber));
        viewHolder.binding.poDate.setText(po.poDate);
        // The quantity label and the decimal-formatted total are joined by one space.
        viewHolder.binding.totalQty.setText(String.format(Locale.getDefault(), "%s %s", this.reviewActivity.getString(R.string.qtyString), AppMgr.decimalFormat.format(po.totalQty)));
        // The listener is set again on every bind and captures this position's order, so a
        // recycled row opens the order it now shows.
        viewHolder.binding.getRoot().setOnClickListener(v -> this.reviewActivity.showPOItems(po));
    }

    @Override
    public int getItemCount() {
        return this.purchaseOrders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveReviewPoRowBinding binding;

        /**
         * The root view of the binding becomes the holder's item view.
         */
        public ViewHolder(ReceiveReviewPoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
