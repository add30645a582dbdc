/*
 * Lists the tracking lines (bin, lot, unit, picked and in-stock quantity) of one pick-ticket
 * product and lets the user check, edit or remove each one. Row and button taps record the row in
 * current and hand the product and line to the fragment's item form. Delete asks for confirmation,
 * then zeroes and deactivates the line and has the fragment recalculate and redraw the product.
 * setListItems reloads the list with only active lines and clears the selection.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemTrackingRowBinding;
import com.nortevik.wms.fragments.pickticket.PickTicketFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;

import java.util.ArrayList;
import java.util.Locale;

public class PickItemTrackingAdapter extends RecyclerView.Adapter<PickItemTrackingAdapter.ViewHolder> {

    PickTicketFragment instance;
    public Struct_Item item;
    public ArrayList<Struct_TagTracking> itemsTracking;
    /**
     * Set on every row, update, delete or indicator tap; setListItems resets it to -1.
     */
    public int current = -1; //Posición del Item seleccionado

    Context context;
    Resources resources;

    public PickItemTrackingAdapter(PickTicketFragment _instance,  Struct_Item _item) {
        instance = _instance;
        item = _item;
        // Starts from the product's full itemLinesTracking list; setListItems later replaces it
        // with the active lines only.
        itemsTracking = item.itemLinesTracking;
        context = instance.requireContext();
        resources = instance.getResources();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickItemTrackingRowBinding binding = PickItemTrackingRowBinding.inflate(instance.getLayoutInflater(), null, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_TagTracking itemTracking = itemsTracking.get(holder.getAdapterPosition());

        holder.binding.bin.setText(itemTracking.cWarehouseLocation);
        // "N/A" stays when the line has no lot-number tracking value; otherwise the loop below
        // replaces it.
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(itemTracking.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(itemTracking.quantityPicked));
        holder.binding.inStock.setText(AppMgr.decimalFormat.format(itemTracking.quantity));
        holder.binding.indicatorItem.setImageResource(itemTracking.checkTagValue ? R.drawable.icon_success_check : R.drawable.indicator_status_new);

        //Update Lot
        for (var tagValues : itemTracking.trackingValues) {
            // Only the first lot-number value is shown; break stops at it even if more exist.
            if(tagValues.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_LOT_NUMBER){
                holder.binding.lot.setText(tagValues.trackingValue);
                break;
            }
        }

        //Click in RecyclerView Item
        holder.binding.item.setOnClickListener(view->{
            // Tapping the row and tapping Update do the same thing: open the item form for this
            // line and redraw the row.
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        //Click in Update
        holder.binding.optionUpdate.setOnClickListener(view->{
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        //Click in Delete
        holder.binding.optionDelete.setOnClickListener(view->{
            current = holder.getAdapterPosition();
            actionDelete(itemTracking);
        });

        //Indicator Item
        holder.binding.indicatorItem.setOnClickListener(view->{
            current = holder.getAdapterPosition();
            // The check flag lives on the tracking line itself, so it persists across rebinds and
            // picks the success or "new" indicator icon.
            itemTracking.checkTagValue = !itemTracking.checkTagValue;
            notifyItemChanged(current);
        });
    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }

    private void actionDelete(Struct_TagTracking itemTracking){
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)",item.itemCode, itemTracking.cWarehouseLocation),
                context.getString(R.string.deleteItemDialog),
                "WARNING");

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            // Deletion is soft: the line is kept with quantity 0 and active false, and its
            // random-weight entries are removed from the product by tracking id.
            itemTracking.quantityPicked = 0.0;
            itemTracking.active = false;

            item.deleteRandomWeightByTracking(itemTracking.cTagTrackingXrefId);
            // Recomputes the product's picked total without this line's quantity. showDetailItem
            // then redraws the product using this adapter's current position.
            instance.recalculateTotalPickedQty(item); //Update item picked
            instance.showDetailItem(item, current);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void setListItems(){
        // Keeps only the lines getItemsTrackingActive returns, so soft-deleted lines drop out. The
        // whole list is redrawn because positions change.
        itemsTracking = item.getItemsTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Define la asociación de la Interfaz PickItemTrackingRowBinding
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickItemTrackingRowBinding binding;
        public ViewHolder(PickItemTrackingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
