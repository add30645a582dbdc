/*
 * Binds each item of a shared list to a pick-item row. onCreateViewHolder strips the row down once
 * per inflated view, and onBindViewHolder fills its text, visibility and colour for each position.
 * Two colours are resolved once in the constructor and reused on every bind. The detail fragment
 * supplies the inflater and the typeface, and its selected ticket's status decides whether the
 * picker's quantity line appears.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemRowBinding;
import com.nortevik.wms.fragments.pickticket.PickTicketDetailFragment;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Read-only lines of a pick ticket for the Items tab of its detail, on the same row as the pick
 * screen (pick_item_row) with the quantity controls hidden. Picking itself happens in
 * PickTicketFragment.
 */
public class ItemDetailPickTicketAdapter extends RecyclerView.Adapter<ItemDetailPickTicketAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind and count, so the caller's changes to this list
     * show only after the matching notify call.
     */
    private final ArrayList<Struct_Item> items;
    private final PickTicketDetailFragment detailFragment;
    private final int greenColor;
    private final int redColor;

    public ItemDetailPickTicketAdapter(ArrayList<Struct_Item> items, PickTicketDetailFragment detailFragment) {
        this.items = items;
        this.detailFragment = detailFragment;
        // Both colours are looked up once here instead of on every bind; the null argument means
        // no theme is applied to the lookup.
        greenColor = ResourcesCompat.getColor(detailFragment.getResources(), R.color.mainGreenDarkNortevik, null);
        redColor = ResourcesCompat.getColor(detailFragment.getResources(), R.color.mainRedNortevik, null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickItemRowBinding binding = PickItemRowBinding.inflate(detailFragment.getLayoutInflater(), parent, false);
        // The controls are hidden at inflation, not at bind, because nothing in onBindViewHolder
        // shows them again, so a recycled row stays stripped.
        binding.addBtn.setVisibility(View.GONE);
        binding.lessBtn.setVisibility(View.GONE);
        binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        binding.layoutQtyWeight.setVisibility(View.GONE);
        binding.layoutIndicatorChecked.setVisibility(View.GONE);
        binding.iconInfoItem.setVisibility(View.GONE);
        binding.qtyPicked.setGravity(Gravity.END);
        binding.qtyPicked.setTypeface(detailFragment.face);
        // setTextSize with a plain number reads it as scaled pixels, so 13 follows the user's font
        // size.
        binding.name.setTextSize(13);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_Item item = items.get(position);

        holder.binding.itemId.setText(String.valueOf(item.itemCode));
        // A null name shows as empty text; trim drops any spaces around the name.
        holder.binding.name.setText(item.itemName != null ? item.itemName.trim() : "");
        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qtyRequired)));
        // A missing location code shows "NA" so the column is never blank.
        holder.binding.itemLocationCode.setText(item.locationCode != null ? item.locationCode : "NA");
        holder.binding.UM.setText(item.unitTypeFormat);
        // The unit label is hidden when it is null or empty, so no empty box is left in the row.
        holder.binding.UM.setVisibility(item.unitTypeFormat == null || item.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.upcCode));
        holder.binding.itemRandomWeight.setVisibility(item.isRandomWeight ? View.VISIBLE : View.GONE);
        holder.binding.itemNote.setVisibility(item.itemNote != null && !item.itemNote.isEmpty() ? View.VISIBLE : View.GONE);

        // A committed ticket (status 5) is reviewed against what the picker entered, which the
        // detail kept in qtyPickedByPicker before it may have set qtyPicked to zero.
        if (detailFragment.pickTicketSelected != null && detailFragment.pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted) {
            holder.binding.qtyBy.setText(String.format(Locale.getDefault(), "Qty Picker: %s", AppMgr.decimalFormat.format(item.qtyPickedByPicker)));
            holder.binding.qtyBy.setVisibility(View.VISIBLE);
        } else {
            // Hiding it in this branch matters because a recycled row may still show the line from
            // a committed ticket.
            holder.binding.qtyBy.setVisibility(View.GONE);
        }

        holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
        // Equality is exact, so any mismatch is red, over or under. For example, required 5 with
        // picked 5 is green, while picked 4 or 6 is red.
        holder.binding.qtyPicked.setTextColor(item.qtyRequired == item.qtyPicked ? greenColor : redColor);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inflated binding, so bind reaches the row's views directly.
         */
        PickItemRowBinding binding;

        ViewHolder(@NonNull PickItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
