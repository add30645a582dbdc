/*
 * Lists the tracking lines of one PO item, showing bin, lot, unit and quantity, and hands each
 * line to the fragment's form when it is tapped or updated. At first it displays the item's own
 * itemLinesTracking list. setListItems replaces that with a new list holding only lines whose
 * quantity is above zero. Delete asks for confirmation and then sets the line's quantity to 0
 * without removing it. The fragment then recalculates the item's received total and shows the item
 * detail again.
 */
package com.nortevik.wms.adapter.receive;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveItemTrackingRowBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;

import java.util.ArrayList;
import java.util.Locale;

public class ReceivedItemTrackingAdapter extends RecyclerView.Adapter<ReceivedItemTrackingAdapter.ViewHolder> {

    public int current = -1;
    /**
     * Replaced in the constructor by the item's own tracking list, the same object, until
     * setListItems installs a copy.
     */
    public ArrayList<Struct_TagTracking> itemsTracking = new ArrayList<>();
    public Struct_Item poItem;
    ReceiveDetailFragment instance;
    Context context;
    Resources resources;


    public ReceivedItemTrackingAdapter(ReceiveDetailFragment instance, Struct_Item poItem) {
        this.instance = instance;
        this.poItem = poItem;
        itemsTracking = poItem.itemLinesTracking;
        this.context = instance.requireContext();
        this.resources = instance.getResources();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ReceiveItemTrackingRowBinding binding = ReceiveItemTrackingRowBinding.inflate(instance.getLayoutInflater(), null, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Uses the holder's current adapter position rather than the position argument.
        final Struct_TagTracking tracking = this.itemsTracking.get(holder.getAdapterPosition());

        triggerListeners(holder, tracking);
        holder.binding.bin.setText(tracking.cWarehouseLocation);
        // N/A is reset on every bind so a recycled row does not keep the previous line's lot; it
        // is replaced only if a lot-type value is found.
        holder.binding.lot.setText("N/A");
        // um must be non-null here.
        holder.binding.unitType.setText(tracking.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(tracking.quantity));

        // Tracking type 1 holds the lot value
        for (Struct_TagTracking_Type trackingType : tracking.trackingValues) {
            if (trackingType.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_LOT_NUMBER) {
                holder.binding.lot.setText(trackingType.trackingValue);
                break;
            }

        }
    }

    /**
     * Tapping the row and choosing update both open the form for this line and record its
     * position, and notifyItemChanged rebinds only that row.
     */
    private void triggerListeners(ViewHolder holder, Struct_TagTracking tracking) {
        holder.binding.item.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(poItem, tracking);
            notifyItemChanged(holder.getAdapterPosition());

        });
        holder.binding.optionUpdate.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(poItem, tracking);
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.binding.optionDelete.setOnClickListener(v -> {
            actionDelete(tracking);
        });
    }

    @Override
    public int getItemCount() {
        return this.itemsTracking.size();
    }

    private void actionDelete(Struct_TagTracking tracking) {
        // The message names the item code and the line's bin so the user can see which line will
        // be cleared.
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this.context, this.context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)", poItem.itemCode, tracking.cWarehouseLocation), this.context.getString(R.string.deleteItemDialog), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> {
            // Zeroing the quantity is what removes the line from view: getItemTrackingActive skips
            // it the next time setListItems runs.
            tracking.quantity = 0;
            instance.recalculateTotalReceivedQty(poItem);
            instance.showItemDetail(poItem);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Replaces the displayed list with a new list of active lines, drops the selection, and
     * rebinds every row.
     */
    public void setListItems() {
        itemsTracking = getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Keeps the source order and leaves poItem.itemLinesTracking unchanged; lines with zero or
     * negative quantity are left out.
     */
    public ArrayList<Struct_TagTracking> getItemTrackingActive() {
        ArrayList<Struct_TagTracking> list = new ArrayList<>();
        for (Struct_TagTracking tracking : poItem.itemLinesTracking) {
            if (tracking.quantity > 0 ) {
                list.add(tracking);
            }
        }
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveItemTrackingRowBinding binding;


        public ViewHolder(ReceiveItemTrackingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
