/*
 * Lists the tracking lines of one Struct_Item in the inventory detail view, showing BIN, lot,
 * unit, system quantity and counted quantity. itemsTracking starts as the item's own
 * itemLinesTracking list, so resets and deletions here change the item directly. After each change
 * the adapter has Inventory_Fragment recalculate the item's total and reload its details, then
 * redraws all rows. Tapping a row or its update option opens the fragment's form for that line.
 */
package com.nortevik.wms.adapter.newInventory;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.InventoryItemTrackingRowBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;

import java.util.ArrayList;
import java.util.Locale;

public class physicalTrackingAdapter extends RecyclerView.Adapter<physicalTrackingAdapter.ViewHolder> {
    /**
     * Replaced in the constructor and in setListItems by the item's live list, not a copy.
     */
    public ArrayList<Struct_TagTracking> itemsTracking = new ArrayList<>();
    public Struct_Item item;
    Inventory_Fragment instance;
    public int current = -1;
    Context context;
    Resources resources;

    public physicalTrackingAdapter(Inventory_Fragment instance, Struct_Item itemSource) {
        this.instance = instance;
        this.item = itemSource;
        this.itemsTracking = itemSource.itemLinesTracking;
        context = instance.requireContext();
        resources = instance.getResources();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryItemTrackingRowBinding binding = InventoryItemTrackingRowBinding.inflate(instance.getLayoutInflater(), null, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Struct_TagTracking tag = itemsTracking.get(holder.getAdapterPosition());
        holder.binding.bin.setText(tag.cWarehouseLocation);
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(tag.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(tag.quantity));
        // new Qty lines tracking
        if (tag.inventoried == 1 || tag.quantityPicked > 0)
            holder.binding.NewQty.setText(AppMgr.decimalFormat.format(tag.quantityPicked));
        else
            holder.binding.NewQty.setText("- - ");
        // The lot shows "N/A" unless a tracking value of the lot-number type exists; the first
        // such value is used.
        for (Struct_TagTracking_Type type : tag.trackingValues) {
            if (type.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_LOT_NUMBER) {
                holder.binding.lot.setText(type.trackingValue);
                break;
            }
        }


        // Marks this line as current, opens the edit form for it, and redraws the row; the update
        // option below does the same.
        holder.binding.item.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, tag);
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.binding.optionUpdate.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, tag);
            notifyItemChanged(holder.getAdapterPosition());
        });
        // Delete and reset pass the position captured at bind time to the fragment's details
        // reload.
        holder.binding.optionDelete.setOnClickListener(v -> {
            actionDelete(tag, position);
        });

        holder.binding.optionReset.setOnClickListener(view -> actionReset(tag, position));
        // lines with a tracking xref can only be reset, the others deleted
        if (tag.cTagTrackingXrefId > 0) {
            holder.binding.optionDelete.setVisibility(View.GONE);
            if (tag.inventoried == 1) {
                holder.binding.optionReset.setVisibility(View.VISIBLE);
            } else {
                holder.binding.optionReset.setVisibility(View.GONE);
            }
        } else {
            holder.binding.optionDelete.setVisibility(View.VISIBLE);
            holder.binding.optionReset.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }


    /**
     * On confirmation, the line is kept but its count is cleared: the picked quantity goes to 0
     * and the inventoried flag is unset. The item total is then recalculated and the details
     * reloaded.
     */
    private void actionReset(Struct_TagTracking tag, int position) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context,
                context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)", item.itemCode, tag.cWarehouseLocation),
                context.getString(R.string.undoItemDialog), "WARNING");
        Button btnConfirm = dialog.findViewById(R.id.btnYes);
        btnConfirm.setOnClickListener(view -> {
            tag.quantityPicked = 0.00;
            tag.inventoried = 0;
            instance.recalculateTotalQty(item);
            instance.getDetailsForItem(item, position);
            notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * On confirmation, the line is removed from itemsTracking. While that is the item's own list,
     * the item loses the line before its total is recalculated.
     */
    private void actionDelete(Struct_TagTracking tag, int position) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context,
                context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)", item.itemCode, tag.cWarehouseLocation),
                context.getString(R.string.deleteItemDialog), "WARNING");
        Button btnConfirm = dialog.findViewById(R.id.btnYes);
        btnConfirm.setOnClickListener(view -> {
            itemsTracking.remove(tag);
            instance.recalculateTotalQty(item);
            instance.getDetailsForItem(item, position);
            notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        InventoryItemTrackingRowBinding binding;

        public ViewHolder(@NonNull InventoryItemTrackingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Re-reads the item's current tracking list, which another path may have replaced, for example
     * the item reset in nInventoryAdapter that reloads lines from the database. It then clears the
     * selection and redraws.
     */
    public void setListItems() {
        itemsTracking = getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the item's live list, so changes made through it reach the item.
     */
    public ArrayList<Struct_TagTracking> getItemTrackingActive() {
        return item.itemLinesTracking;
    }
}
