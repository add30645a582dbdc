/*
 * Shows one summary row per item of the resume list. Picked quantity goes in the row's received
 * column, required quantity goes in its PO column, and the item's difference sits beside them.
 * Nothing is cached: each bind formats through AppMgr.decimalFormat and looks the colour up again
 * from the fragment's resources.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveSummaryItemRowBinding;
import com.nortevik.wms.fragments.pickticket.PickTicketResumeFragment;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Summary lines of the pick ticket resume: picked, required and their difference per item, on the
 * receive summary row (receive_summary_item_row) whose columns are the same.
 */
public class ItemResumePickTicketAdapter extends RecyclerView.Adapter<ItemResumePickTicketAdapter.ViewHolder> {
    private final ArrayList<Struct_Item> items;
    private final PickTicketResumeFragment fragment;

    public ItemResumePickTicketAdapter(ArrayList<Struct_Item> items, PickTicketResumeFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveSummaryItemRowBinding binding = ReceiveSummaryItemRowBinding.inflate(fragment.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_Item item = items.get(position);

        // Code in brackets and then the name, so item 1042 named Milk reads "[1042] Milk".
        holder.binding.Description.setText(String.format(Locale.getDefault(), "[%s] %s", item.itemCode, item.itemName));
        // The picked quantity goes in recQty and the required one in poQty, the received and
        // ordered columns of the receive layout.
        holder.binding.recQty.setText(AppMgr.decimalFormat.format(item.qtyPicked));
        holder.binding.poQty.setText(AppMgr.decimalFormat.format(item.qtyRequired));
        // A difference of zero is grouped with positive ones and shows blue; only a value below
        // zero turns red.
        holder.binding.diffQty.setText(AppMgr.decimalFormat.format(item.getDiffQtyPicked()));
        // Short picks are red; both branches set the colour because rows are recycled.
        holder.binding.diffQty.setTextColor(ResourcesCompat.getColor(fragment.getResources(),
                item.getDiffQtyPicked() < 0 ? R.color.mainRedNortevik : R.color.mainBlueNortevik, null));
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so an empty list draws no rows.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveSummaryItemRowBinding binding;

        ViewHolder(@NonNull ReceiveSummaryItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
