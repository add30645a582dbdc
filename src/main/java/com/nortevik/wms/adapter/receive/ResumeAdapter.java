/*
 * Shows a read-only summary of received items: the received quantity and the difference, both with
 * their units, plus the name and the ordered PO quantity. The list given at construction is
 * displayed as it is, with no filtering or click handling. Each difference is colored red when it
 * is negative and blue when it is zero or positive.
 */
package com.nortevik.wms.adapter.receive;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveSummaryItemRowBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;

public class ResumeAdapter extends RecyclerView.Adapter<ResumeAdapter.ViewHolder> {

    private ArrayList<Struct_Item> items;
    ReceiveDetailFragment fragment;

    public ResumeAdapter(ArrayList<Struct_Item> items,ReceiveDetailFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ReceiveSummaryItemRowBinding binding = ReceiveSummaryItemRowBinding.inflate(fragment.getLayoutInflater(), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Struct_Item item = this.items.get(position);

        holder.binding.recQty.setText(item.getQtyWithFormatUnitCase(item.quantityReceived));
        holder.binding.Description.setText(item.itemName);
        holder.binding.diffQty.setText(item.getQtyWithFormatUnitCase(item.getDiffReceived()));
        holder.binding.poQty.setText(AppMgr.decimalFormat.format(item.quantity));

        // Both branches set a color, so a recycled row never keeps red from an earlier item; a
        // difference of zero counts as blue.
        if (item.getDiffReceived() < 0) {
            holder.binding.diffQty.setTextColor(fragment.getResources().getColor(R.color.mainRedNortevik));
        }else {
            holder.binding.diffQty.setTextColor(fragment.getResources().getColor(R.color.mainBlueNortevik));
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveSummaryItemRowBinding binding;
        ViewHolder(ReceiveSummaryItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
