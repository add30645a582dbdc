/*
 * Lists inquiry items with a case-insensitive search and a single highlighted selection. The list
 * given to the constructor is kept as the unfiltered backup. Filtering always searches that
 * backup, not the list on screen. publishResults swaps in the result, moves the selection to the
 * same object in the new list and reports the new count to the activity. Tapping a row marks it
 * current, shows its detail in the activity and redraws so only that row is highlighted.
 */
package com.nortevik.wms.adapter.itemInquiry;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.ItemInquiryItemRowBinding;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;

public class ItemInquiryAdapter extends RecyclerView.Adapter<ItemInquiryAdapter.ViewHolder> implements Filterable {

    public ArrayList<Struct_Item> items;
    Context context;
    ItemInquiryActivity activity;
    Resources resources ;
    /**
     * Index in items of the highlighted row, or -1 when none is highlighted.
     */
    public int current = -1;

    public ItemInquiryAdapter(ArrayList<Struct_Item> items , ItemInquiryActivity activity) {
        this.items = items;
        this.activity = activity;
        context =  activity.getBaseContext();
        resources = activity.getResources();
        // At first the backup is the same object as items, and filtering only ever replaces items
        // with new lists, so the backup keeps the full set.
        itemsBackUp = items;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }
        return ItemFilter;
    }

    Filter ItemFilter;
    private final ArrayList<Struct_Item> itemsBackUp;

    @Override
    public ItemInquiryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {

        ItemInquiryItemRowBinding itemBinding = ItemInquiryItemRowBinding.inflate(activity.getLayoutInflater());
        return new ViewHolder(itemBinding);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Struct_Item item = items.get(holder.getAdapterPosition());

        holder.binding.codeItemInq.setText(item.itemCode);
        holder.binding.nameDetailInq.setText(item.itemName);
        holder.binding.categoryItemInq.setText(item.itemGroup);
        holder.binding.unitTypeCode.setText(item.itemTypeCode);

        // Items held in at most one bin show that bin's code, while items in more than one show
        // the multiBIN label; the quantity is formatted the same way in both cases.
        if(item.numberOfBin <= 1){
            holder.binding.locationCode.setText(item.locationCode);
            holder.binding.inStock.setText(AppMgr.decimalFormat.format(item.qtyOnHand));
        }
        else{
            holder.binding.locationCode.setText(activity.getString(R.string.multiBIN));
            holder.binding.inStock.setText(AppMgr.decimalFormat.format(item.qtyOnHand));
        }

        // Reattached on every bind, and the position is read when tapped rather than captured from
        // this bind.
        holder.binding.layoutItem.setOnClickListener(v -> {

            current = holder.getAdapterPosition();
            activity.showItemDetail(items.get(holder.getAdapterPosition()));
            notifyDataSetChanged();

        });

        // Both branches set a color because a recycled view would otherwise keep the previous
        // row's highlight.
        if (current == holder.getAdapterPosition()) {
            holder.binding.layoutItem.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        } else
            holder.binding.layoutItem.setBackgroundColor(resources.getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemInquiryItemRowBinding binding;

        ViewHolder(ItemInquiryItemRowBinding itemBinding) {

            super(itemBinding.getRoot());
            binding = itemBinding;

        }
    }

    private class ItemFilter  extends Filter {

        protected Filter.FilterResults performFiltering(CharSequence constraints) {
            // Both the lowercased text and the lowercased name or code are compared as substrings.
            // An empty constraint matches every item, which restores the full list.
            String filterString = constraints.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_Item> list = itemsBackUp;
            int count = list.size();
            final ArrayList<Struct_Item> nlist = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                Struct_Item filterableitem = list.get(i);
                if (filterableitem.itemName.toLowerCase().contains(filterString) ||
                        filterableitem.itemCode.toLowerCase().contains(filterString)) {
                    nlist.add(filterableitem);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The selection is remembered by object before the swap. If current is 5 and that item
            // lands at index 1 in the filtered list, current becomes 1; if it was filtered out,
            // indexOf gives -1 and the highlight clears.
            Struct_Item selected = current >= 0 && current < items.size() ? items.get(current) : null;
            items = (ArrayList<Struct_Item>) results.values;
            current = selected == null ? -1 : items.indexOf(selected);

            activity.updateCountItems(items.size());

            notifyDataSetChanged();



        }
    }

}
