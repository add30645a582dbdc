/*
 * Shows a filtered list of warehouse locations in a RecyclerView and passes a tapped row back to
 * the owning LocationFragment. allLocations holds every candidate, and the Filter walks it against
 * the fragment's current criteria and the search text. publishResults then swaps the visible list
 * and redraws it. locations starts empty, so no rows appear until getFilter().filter(...) has run
 * at least once. Binding reads fragment fields such as locationItemId, defaultWarehouseLocationId
 * and the typefaces at bind time, so a change to them shows only on the next rebind.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemInquiryItemLocationRowBinding;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.model.Struct_WHLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The bins of LocationFragment. Its filter applies the search text and the fragment's public
 * filters (warehouse, location type, pickable, receivable, the allowed location ids and, for the
 * per-item list, stock); a tap selects the bin. Rows reuse the Item Inquiry location row.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> implements Filterable {
    /**
     * Kept by reference; each filter pass reads it again, so edits the caller makes to this list
     * take effect on the next filter run.
     */
    private final ArrayList<Struct_WHLocation> allLocations;
    private final Context context;
    private final LocationFragment fragment;
    /**
     * The rows now shown. It is replaced wholesale by publishResults and stays empty until the
     * first filter pass.
     */
    public List<Struct_WHLocation> locations = new ArrayList<>();

    public LocationAdapter(ArrayList<Struct_WHLocation> allLocations, Context context, LocationFragment fragment) {
        this.allLocations = allLocations;
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemInquiryItemLocationRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the filtered list, not allLocations.
        Struct_WHLocation location = locations.get(position);

        // The shared row layout also has warehouse and count-tracking sections; every bind hides
        // them and shows the location section, because the row may be recycled.
        holder.binding.itemWarehouse.setVisibility(View.GONE);
        holder.binding.itemLocation.setVisibility(View.VISIBLE);
        holder.binding.countTrackingLayout.setVisibility(View.GONE);

        holder.binding.binLocation.setText(location.code);
        // Each indicator is set both ways, so a recycled row never keeps a flag from an earlier
        // location.
        holder.binding.indicatorIsPickable.setVisibility(location.isPickable ? View.VISIBLE : View.GONE);
        holder.binding.indicatorIsReceivable.setVisibility(location.isReceivable ? View.VISIBLE : View.GONE);

        // The quantity is known only in the per-item list (locationItemId set).
        if (fragment.locationItemId != -1) {
            holder.binding.stockVal.setText(AppMgr.decimalFormat.format(location.quantity));
            holder.binding.stockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.stockLayout.setVisibility(View.GONE);
        }

        // The location the caller has now is marked; both branches set the look, since rows are
        // recycled.
        boolean isDefault = location.warehouseLocationId == fragment.defaultWarehouseLocationId;
        holder.binding.layout.setBackgroundColor(context.getResources().getColor(isDefault ? R.color.light_grey_bg : R.color.white));
        holder.binding.binLocation.setTypeface(isDefault ? fragment.typefaceBold : fragment.typefaceMedium);

        // The listener is rebuilt on each bind so it captures this row's location, not one from an
        // earlier use of the holder.
        holder.itemView.setOnClickListener(v -> fragment.actionSelectBin(location, true));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The text is lowercased once, and matching is a case-insensitive substring test
                // on code or name. A null constraint acts as empty and keeps every location that
                // passes the other checks.
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<Struct_WHLocation> list = new ArrayList<>();

                for (Struct_WHLocation location : allLocations) {
                    // The checks run in order, and the first failing one skips the location. A
                    // null selection or a -1 flag means no filter; for example, filterIsPickable 1
                    // keeps only pickable bins and 0 keeps only non-pickable ones.
                    if (fragment.warehouseSelected != null && location.warehouseId != fragment.warehouseSelected.warehouseId)
                        continue;
                    if (fragment.typeLocationSelected != null && location.warehouseLocationTypeId != fragment.typeLocationSelected.id)
                        continue;
                    if (fragment.filterIsPickable != -1 && (location.isPickable ? 1 : 0) != fragment.filterIsPickable)
                        continue;
                    if (fragment.filterIsReceivable != -1 && (location.isReceivable ? 1 : 0) != fragment.filterIsReceivable)
                        continue;
                    // A non-empty id list (the bins that hold the item's lots) limits the choice.
                    if (fragment.locationIds != null && !fragment.locationIds.isEmpty() && !fragment.locationIds.contains(location.warehouseLocationId))
                        continue;
                    // The stock rule applies only in the per-item list with allowStockZero false;
                    // there a quantity of 0 or less is dropped, while 0.5 is kept.
                    if (fragment.locationItemId != -1 && !fragment.allowStockZero && location.quantity <= 0)
                        continue;
                    // A null code or name becomes empty so contains cannot throw; such a field can
                    // match only when the text is empty.
                    String code = location.code == null ? "" : location.code.toLowerCase();
                    String name = location.name == null ? "" : location.name.toLowerCase();
                    // For example, text "a-01" matches code "A-01-03", because both sides are
                    // compared in lower case.
                    if (!text.isEmpty() && !code.contains(text) && !name.contains(text))
                        continue;
                    list.add(location);
                }

                // A new list is returned, so allLocations is never reordered or shrunk by
                // filtering.
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The visible list is replaced with the filter's new list, and
                // notifyDataSetChanged rebinds every row without diffing.
                locations = (List<Struct_WHLocation>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the row binding so onBindViewHolder reaches views without looking them up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemInquiryItemLocationRowBinding binding;

        ViewHolder(ItemInquiryItemLocationRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
