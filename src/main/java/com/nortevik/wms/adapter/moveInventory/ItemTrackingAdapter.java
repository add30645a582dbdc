/*
 * Lists the tracking lines of one item being moved, showing each line's source and target bin, its
 * lot, its unit and its picked quantity. Tapping a row or its update option opens the activity's
 * item form for that line. Delete asks for confirmation and then zeroes and deactivates the line.
 * The line stays in the list until setListItems rebuilds it from the item's active lines.
 */
package com.nortevik.wms.adapter.moveInventory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.databinding.MoveInventoryItemTagTrackingBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;

import java.util.ArrayList;
import java.util.Locale;

public class ItemTrackingAdapter extends RecyclerView.Adapter<ItemTrackingAdapter.ViewHolder> {
    MoveInventoryActivity instance;
    Context context;
    public ArrayList<Struct_TagTracking> itemsTracking = new ArrayList<>();
    /**
     * Position of the row last acted on, taken at click time; setListItems resets it to -1.
     */
    public int current = -1;
    /**
     * Item that owns the listed lines; it is passed to the form, the delete dialog and the total
     * recalculation.
     */
    public Struct_Item item;

    @NonNull
    @Override
    public ItemTrackingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoveInventoryItemTagTrackingBinding itemBinding = MoveInventoryItemTagTrackingBinding.inflate(instance.getLayoutInflater(), null, false);
        return new ItemTrackingAdapter.ViewHolder(itemBinding);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MoveInventoryItemTagTrackingBinding binding;

        ViewHolder(MoveInventoryItemTagTrackingBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Shows the given list as it is; only setListItems narrows it to active lines.
     */
    public ItemTrackingAdapter(ArrayList<Struct_TagTracking> itemsTracking, Struct_Item item, MoveInventoryActivity instance) {
        this.itemsTracking = itemsTracking;
        this.item = item;
        this.instance = instance;
        context = instance.getApplicationContext();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTrackingAdapter.ViewHolder holder, int position) {
        Struct_TagTracking tagTracking = itemsTracking.get(holder.getAdapterPosition());

        holder.binding.binFrom.setText(tagTracking.cWarehouseLocation);
        holder.binding.binTo.setText(tagTracking.cWarehouseLocationTo);
        // Reset to "N/A" on every bind so a recycled row does not keep the previous line's lot
        // when this line has no lot-number value.
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(tagTracking.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(tagTracking.quantityPicked));

        // The first tracking value whose type is the lot number wins, and any later ones are
        // ignored.
        for (Struct_TagTracking_Type type : tagTracking.trackingValues) {
            if (type.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_LOT_NUMBER) {
                holder.binding.lot.setText(type.trackingValue);
                break;
            }
        }

        holder.binding.item.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, tagTracking);
            // Rebinds the tapped row after the form call so its views reflect the line as it
            // stands then.
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionUpdate.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, tagTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionDelete.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            actionDelete(tagTracking);
        });

    }

    /**
     * Builds the confirm dialog with the item code and source bin in its message; only the Yes
     * button gets a handler here.
     */
    private void actionDelete(Struct_TagTracking tagTracking){
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(instance, context.getString(R.string.warning), String.format(Locale.getDefault(),"Item: %s\n(%s)", item.itemCode, tagTracking.cWarehouseLocation), context.getString(R.string.deleteItemDialog), "WARNING");

        Button btnOk = dialog.findViewById(R.id.btnYes);
        btnOk.setOnClickListener(view -> {
            // Picked quantity is zeroed before the recalculation so the removed line adds nothing
            // to the item's total; clearing active keeps it out of the next getItemTrackingActive
            // result.
            tagTracking.quantityPicked = 0;
            tagTracking.active = false;
            instance.recalculateTotalPickedQty(item);
            instance.showDetailItem(item);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }

    /**
     * Rebuilds the list from the item's active lines, clears current because old positions may no
     * longer match, and rebinds every row.
     */
    public void setListItems() {
        itemsTracking = getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in the item's original order that holds only the active lines; it is
     * empty when none are active.
     */
    public ArrayList<Struct_TagTracking> getItemTrackingActive() {
        ArrayList<Struct_TagTracking> itemsTracking = new ArrayList<>();
        for (Struct_TagTracking tagTracking : item.itemLinesTracking) {
            if (tagTracking.active)
                itemsTracking.add(tagTracking);
        }
        return itemsTracking;
    }
}
