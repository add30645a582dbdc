package com.nortevik.wms.adapter.receive;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.databinding.ReceiveReviewPoRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The selected vendor's open purchase orders in the Open PO tab of ReceiveActivity, on the same
 * PO row as the receive review (receive_review_po_row). A tap asks for the pallet code and then
 * opens the PO for receiving.
 */
public class VendorPurchaseOrderAdapter extends RecyclerView.Adapter<VendorPurchaseOrderAdapter.ViewHolder> {
    private final ArrayList<Struct_PurchaseOrder> purchaseOrders;
    private final ReceiveActivity receiveActivity;

    public VendorPurchaseOrderAdapter(ArrayList<Struct_PurchaseOrder> purchaseOrders, ReceiveActivity receiveActivity) {
        this.purchaseOrders = purchaseOrders;
        this.receiveActivity = receiveActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveReviewPoRowBinding binding = ReceiveReviewPoRowBinding.inflate(receiveActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_PurchaseOrder po = purchaseOrders.get(position);

        holder.binding.numberPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.numberPOAndValue), po.poNumber));
        holder.binding.poDate.setText(po.poDate);
        holder.binding.totalQty.setText(String.format(Locale.getDefault(), "%s %s", receiveActivity.getString(R.string.qtyString), AppMgr.decimalFormat.format(po.totalQty)));

        // showDialogSetPalletCode refuses an empty code when pallets are required and confirms it
        // otherwise, then loads the PO's items into the receive detail.
        holder.binding.getRoot().setOnClickListener(v -> {
            AppMgr.disableView(v);
            receiveActivity.showDialogSetPalletCode(po);
        });
    }

    @Override
    public int getItemCount() {
        return purchaseOrders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveReviewPoRowBinding binding;

        ViewHolder(@NonNull ReceiveReviewPoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
