/*
 * Lists tracking lines in two modes, chosen by the constructor: a picker when a
 * SelectTrackingFragment is given, and a read-only list when it is null. Unlike the location list,
 * items starts as a copy of the full list, so rows show before any filter runs. The Filter narrows
 * allItems by the fragment's location and by lot text, and publishResults replaces items. The lot
 * shown and searched comes from getLot, which prefers lotNumber and falls back to the lot tracking
 * value.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.TrackingItemRowBinding;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking lines (lot, expiration, bin, quantity). With a SelectTrackingFragment it is the lot
 * picker: filtered by the search text and by the fragment's location, the current lot marked, a
 * tap selects. With ItemInquiryActivity it only lists the lots at one location.
 */
public class TrackingItemAdapter extends RecyclerView.Adapter<TrackingItemAdapter.ViewHolder> implements Filterable {
    /**
     * The caller's list, kept by reference; items is a separate copy, so filter results never
     * change it.
     */
    private final ArrayList<Struct_TagTracking> allItems;
    private final Context context;
    private final SelectTrackingFragment fragment;
    /**
     * The rows now shown, replaced by publishResults.
     */
    public List<Struct_TagTracking> items;

    public TrackingItemAdapter(ArrayList<Struct_TagTracking> items, Context context, SelectTrackingFragment fragment) {
        this.allItems = items;
        this.items = new ArrayList<>(items);
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * In read-only mode, fragment is null; binding skips marking and taps, and the filter skips
     * the location check.
     */
    public TrackingItemAdapter(ArrayList<Struct_TagTracking> items, ItemInquiryActivity activity) {
        this.allItems = items;
        this.items = new ArrayList<>(items);
        this.context = activity;
        this.fragment = null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TrackingItemRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_TagTracking tracking = items.get(position);

        holder.binding.lot.setText(getLot(tracking));
        // getTrackingValue returns an empty string when the line has no expiration value.
        holder.binding.expirationDate.setText(getTrackingValue(tracking, Common.TAG_TRACKING_TYPE_EXPIRATION_DATE));
        holder.binding.bin.setText(tracking.cWarehouseLocation);
        holder.binding.qty.setText(AppMgr.decimalFormat.format(tracking.quantity));
        holder.binding.unitType.setText(tracking.unitTypeCode);

        // In read-only mode, no listener is attached, and the return skips the current-row and
        // picked styling, so rows keep the layout defaults.
        if (fragment == null) {
            holder.itemView.setOnClickListener(null);
            return;
        }

        // The lot the line has now is marked; a lot already taken by another line of the item
        // (isPicked) is greyed and can't be chosen again.
        boolean isCurrent = tracking.cTagTrackingId == fragment.trackingIdSelected;
        holder.binding.layoutRow.setBackgroundColor(context.getResources().getColor(isCurrent ? R.color.light_grey_bg : R.color.white));
        // Alpha and listener are set on every bind, since a recycled row may have shown a picked
        // lot before.
        holder.binding.layoutRow.setAlpha(tracking.isPicked ? 0.4f : 1f);
        holder.itemView.setOnClickListener(tracking.isPicked ? null : v -> fragment.actionSelectOption(tracking, true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * lotNumber is the quick copy some queries fill; the lot tracking value (type 1) otherwise.
     */
    private String getLot(Struct_TagTracking tracking) {
        // A null or empty lotNumber falls back to the lot tracking value.
        if (tracking.lotNumber != null && !tracking.lotNumber.isEmpty()) return tracking.lotNumber;
        return getTrackingValue(tracking, Common.TAG_TRACKING_TYPE_LOT_NUMBER);
    }

    /**
     * Returns the value of the first entry whose type id matches, or an empty string when none
     * does.
     */
    private String getTrackingValue(Struct_TagTracking tracking, int typeId) {
        for (Struct_TagTracking_Type type : tracking.trackingValues) {
            if (type.cTagTrackingTypeId == typeId) return type.trackingValue;
        }
        return "";
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercased once for a case-insensitive substring match on the lot; a null
                // constraint keeps every line in the chosen bin.
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<Struct_TagTracking> list = new ArrayList<>();

                for (Struct_TagTracking tracking : allItems) {
                    // With a bin chosen, only the lots in that bin.
                    if (fragment != null && fragment.locationId > 0 && tracking.cWarehouseLocationId != fragment.locationId)
                        continue;
                    // Only a locationId above 0 counts as a chosen bin. A null lot never matches
                    // non-empty text.
                    String lot = getLot(tracking);
                    if (!text.isEmpty() && (lot == null || !lot.toLowerCase().contains(text)))
                        continue;
                    list.add(tracking);
                }

                // A new list is returned, leaving allItems untouched.
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces items with the filtered list and rebinds every row.
                items = (List<Struct_TagTracking>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TrackingItemRowBinding binding;

        ViewHolder(TrackingItemRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
