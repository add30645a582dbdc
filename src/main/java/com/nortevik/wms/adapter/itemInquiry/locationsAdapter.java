/*
 * Shows an item's stock by warehouse as a flat list. Header entries carry a warehouse name, and
 * other entries carry one bin with its quantity and pickable and receivable flags. They also carry
 * a tracking count unless AppMgr.isFuturoFood is set. Every row uses one layout and shows either
 * its header section or its bin section. Tapping a bin row records its position and asks the
 * activity to show tracking details.
 */
package com.nortevik.wms.adapter.itemInquiry;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.ItemInquiryItemLocationRowBinding;
import com.nortevik.wms.model.Struct_WareHouseItems;

import java.util.ArrayList;

public class locationsAdapter extends RecyclerView.Adapter<locationsAdapter.ViewHolder> {

    ItemInquiryActivity activity;

    public ArrayList<Struct_WareHouseItems> items;

    Context context;

    /**
     * Position of the last tapped bin row, -1 until one is tapped.
     */
    public int current = -1;

    public locationsAdapter(ArrayList<Struct_WareHouseItems> items , ItemInquiryActivity activity) {
        this.items = items;
        this.activity = activity;

        context =  activity.getBaseContext();
    }

    @Override
    public locationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        ItemInquiryItemLocationRowBinding itemBinding = ItemInquiryItemLocationRowBinding.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);

        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(locationsAdapter.ViewHolder holder, int position) {

        Struct_WareHouseItems item = items.get(position);
        if (item.isHeader){

            holder.binding.warehouseName.setText(item.cWarehouseName);
            holder.binding.itemWarehouse.setVisibility(View.VISIBLE);
            holder.binding.itemLocation.setVisibility(View.GONE);

            // Cleared because this holder may have been a bin row that had a listener.
            holder.itemView.setOnClickListener(null);

        }
        else {

            holder.binding.itemWarehouse.setVisibility(View.GONE );
            holder.binding.itemLocation.setVisibility(View.VISIBLE);

            holder.binding.binLocation.setText(item.binLocation);
            holder.binding.stockVal.setText(AppMgr.decimalFormat.format(item.quantity));

            holder.binding.stockVal.setGravity(Gravity.END);

            // Each indicator is set in both directions so a recycled row keeps no stale flag.
            holder.binding.indicatorIsPickable.setVisibility(item.isPickable ? View.VISIBLE : View.GONE);
            holder.binding.indicatorIsReceivable.setVisibility(item.isReceivable ? View.VISIBLE : View.GONE);

            // With the flag set, the tracking count is hidden and no listener is added here.
            if(!AppMgr.isFuturoFood){

                holder.binding.countTracking.setText(String.valueOf(item.countTracking));
                holder.binding.countTrackingLayout.setVisibility(View.VISIBLE);

                holder.itemView.setOnClickListener(v -> {

                    // Checked again when tapped, so a listener bound earlier does nothing once the
                    // flag is set.
                    if(AppMgr.isFuturoFood)
                        return;

                    current = holder.getAdapterPosition();
                    activity.showItemTrackingDetail(item);

                });
            }
            else{
                holder.binding.countTrackingLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so headers and bins share one holder pool, which is why each
        // bind resets both sections' visibility.
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemInquiryItemLocationRowBinding binding;

        ViewHolder(ItemInquiryItemLocationRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
