/*
 * Shows the items of an inventory move in a RecyclerView and narrows them by a mode string and a
 * search text. The filter scans the full source list, keeps items by moved quantity (and, for
 * unmoved items, by the category selected in the activity), then swaps the narrowed list into
 * items and rebinds every row. Each row's layout depends on the mode, on whether the item has
 * exactly one active tracking line, and on modeSummary. Row and button clicks record the clicked
 * position in current and hand the work to the owning MoveInventoryActivity.
 */
package com.nortevik.wms.adapter.moveInventory;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.databinding.MoveInventoryItemBinding;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;

import java.util.ArrayList;
import java.util.Locale;

public class ItemMoveInventoryAdapter extends RecyclerView.Adapter<ItemMoveInventoryAdapter.ViewHolder> implements Filterable {
    MoveInventoryActivity instance;
    Context context;
    /**
     * Starts as the same list object as itemsBackup; publishResults later replaces it with a
     * freshly built list, while itemsBackup stays the complete source that every filter pass
     * scans.
     */
    public ArrayList<Struct_Item> items = new ArrayList<>();
    Filter itemFilter;
    public final ArrayList<Struct_Item> itemsBackup;
    /**
     * Position of the row last clicked, read from getAdapterPosition at click time; -1 means none,
     * and each filter pass resets it.
     */
    public int current = -1;
    /**
     * Mode read both when binding and when filtering; the code recognizes only "MOVED_ITEMS" and
     * "UNMOVED_ITEMS".
     */
    String filterItems = "MOVED_ITEMS";

    /**
     * When true, rows outside the unmoved mode show only the moved-quantity text and get no row
     * click; the unmoved mode never reads it.
     */
    public boolean modeSummary = false;

    /**
     * Tint and text colors are resolved once in the constructor, so binding does no resource
     * lookups.
     */
    private int colorBlue;
    private int colorRed;
    private int colorGreen;
    private int colorLightGrey;
    private int colorLightGrey40;
    private int colorWhite;

    @NonNull
    @Override
    public ItemMoveInventoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoveInventoryItemBinding itemBinding = MoveInventoryItemBinding.inflate(instance.getLayoutInflater(), null, false);
        return new ItemMoveInventoryAdapter.ViewHolder(itemBinding);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MoveInventoryItemBinding binding;

        ViewHolder(MoveInventoryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Both list fields get the same reference, so before the first filter pass the adapter shows
     * every item passed in.
     */
    public ItemMoveInventoryAdapter(ArrayList<Struct_Item> items, MoveInventoryActivity instance) {
        this.items = items;
        this.itemsBackup = items;
        this.instance = instance;
        context = instance.getApplicationContext();
        colorBlue = context.getResources().getColor(R.color.mainBlueNortevik);
        colorRed = context.getResources().getColor(R.color.mainRedNortevik);
        colorGreen = context.getResources().getColor(R.color.mainGreenDarkNortevik);
        colorLightGrey = context.getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = context.getResources().getColor(R.color.mainLightGreyNortevik40);
        colorWhite = context.getResources().getColor(R.color.white);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemMoveInventoryAdapter.ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument to pick the
        // item.
        Struct_Item item = items.get(holder.getAdapterPosition());

        holder.binding.itemCode.setText(item.itemCode);
        holder.binding.name.setText(item.itemName);
        holder.binding.unitTypeCode.setText(item.unitTypeCode);
        // Cleared first because only the single-tracking-line branch sets a keypad listener, so a
        // recycled row taking another path does not keep one from an earlier binding.
        holder.binding.qtyValue.setOnClickListener(null);

        // Unmoved items hide all location, lot and quantity views; tapping the row opens the item
        // form with no tracking line.
        if (filterItems.equals("UNMOVED_ITEMS")) {
            holder.binding.layoutFromLocation.setVisibility(View.GONE);
            holder.binding.layoutToLocation.setVisibility(View.GONE);
            holder.binding.lotLabel.setVisibility(View.INVISIBLE);
            holder.binding.lotValue.setVisibility(View.INVISIBLE);
            holder.binding.mainLayoutQty.setVisibility(View.GONE);
            holder.binding.itemTag.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> {
                instance.showItemForm(item, null);
            });
        } else {
            holder.binding.mainLayoutQty.setVisibility(View.VISIBLE);

            // Exactly one active tracking line lets the row edit that line in place; zero or
            // several lines fall to the summary layout below.
            if (item.getNumberLinesTrackingActive() == 1) {
                Struct_TagTracking tagTracking = item.getFirstLinesTrackingActive();
                holder.binding.layoutFromLocation.setVisibility(View.VISIBLE);
                holder.binding.locationCodeFrom.setText(tagTracking.cWarehouseLocation);
                holder.binding.locationQtyFrom.setText(AppMgr.decimalFormat.format(tagTracking.quantity));

                holder.binding.itemTag.setVisibility(View.GONE);
                holder.binding.layoutToLocation.setVisibility(View.VISIBLE);

                holder.binding.locationCodeTo.setText(tagTracking.cWarehouseLocationTo);
                holder.binding.locationQtyTo.setText(AppMgr.decimalFormat.format(tagTracking.quantityTo));

                holder.binding.lotLabel.setVisibility(View.VISIBLE);
                holder.binding.lotValue.setVisibility(View.VISIBLE);
                holder.binding.lotValue.setText(tagTracking.lotNumber);

                holder.binding.qtyLayout.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setVisibility(View.GONE);
                holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.newQty));

                // Each handler stores the position at click time before delegating, so current
                // points at the right row even if rows shifted after binding.
                holder.binding.addBtn.setOnClickListener(view -> {
                    current = holder.getAdapterPosition();
                    instance.setQuantityTracking(item, tagTracking, "add", 0);
                });
                holder.binding.lessBtn.setOnClickListener(view -> {
                    current = holder.getAdapterPosition();
                    instance.setQuantityTracking(item, tagTracking, "less", 0);
                });
                holder.binding.qtyValue.setOnClickListener(view -> {
                    current = holder.getAdapterPosition();
                    instance.showKeypadItemTracking(tagTracking, item);
                });

                // Green buttons and a blue quantity mark a line with something already picked;
                // with zero picked, the buttons and quantity are greyed.
                if (tagTracking.quantityPicked > 0) {
                    holder.binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
                    holder.binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
                    holder.binding.addBtn.setTextColor(colorWhite);
                    holder.binding.lessBtn.setTextColor(colorWhite);
                    holder.binding.qtyValue.setTextColor(colorBlue);
                } else {
                    holder.binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                    holder.binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                    holder.binding.addBtn.setTextColor(colorLightGrey);
                    holder.binding.lessBtn.setTextColor(colorLightGrey);
                    holder.binding.qtyValue.setTextColor(colorLightGrey);
                }
            } else {

                // Zero or several active lines show no single from/to pair, only the tag and the
                // total moved quantity in the movedQuantityAndValue format.
                holder.binding.layoutFromLocation.setVisibility(View.GONE);
                holder.binding.layoutToLocation.setVisibility(View.GONE);

                holder.binding.qtyLayout.setVisibility(View.GONE);
                holder.binding.lotLabel.setVisibility(View.INVISIBLE);
                holder.binding.lotValue.setVisibility(View.INVISIBLE);
                holder.binding.itemTag.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), context.getString(R.string.movedQuantityAndValue), AppMgr.decimalFormat.format(item.newQty)));
            }

            // Runs after the branch above and overrides its quantity views, so summary mode always
            // shows the plain moved-quantity text, even for a single-line item.
            if(modeSummary){
                holder.binding.qtyLayout.setVisibility(View.GONE);
                holder.binding.qtyPicked.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), context.getString(R.string.movedQuantityAndValue), AppMgr.decimalFormat.format(item.newQty)));
                holder.itemView.setOnClickListener(null);
            }else {
                holder.itemView.setOnClickListener(view -> {
                    current = holder.getAdapterPosition();
                    instance.showDetailItem(item);
                });
            }

        }

    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused for every later filter call.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only stores the mode; rows keep their old layout until a filter pass or a data-set
     * notification rebinds them.
     */
    public void setFilterItems(String filterItems) {
        this.filterItems = filterItems;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Expects a non-null constraint; an empty one matches every item that passes the mode
            // check, since contains("") is true.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<Struct_Item> items = itemsBackup;
            int count = items.size();
            final ArrayList<Struct_Item> nlist = new ArrayList<>();

            // For queries per category
            Struct_Category categorySelected = instance.categorySelected;
            boolean itemsByCategorySelected = false;
            // Cleared because the filtered list replaces the old one, so a stored position could
            // point at a different item.
            current = -1;

            Struct_Item itemAux;

            for (int i = 0; i < count; i++) {
                itemAux = items.get(i);
                // Any other filter value matches nothing
                itemsByCategorySelected = false;
                switch (filterItems) {
                    case "MOVED_ITEMS":
                        // Moved means a positive newQty; for example, newQty 3 is kept and newQty
                        // 0 is dropped.
                        itemsByCategorySelected = itemAux.newQty > 0;
                        break;
                    case "UNMOVED_ITEMS":
                        itemsByCategorySelected = itemAux.newQty == 0;
                        // The category test only narrows items that already have zero newQty; a
                        // null or unnamed category, or the name "All", leaves them all in.
                        if (itemsByCategorySelected && categorySelected != null && !categorySelected.getNameCategory().isEmpty()) {
                            itemsByCategorySelected = categorySelected.getNameCategory().equals("All") || instance.containsCategoryChild(categorySelected.getOrgChartPathLabel(), itemAux.itemGroupId);
                        }
                        break;
                }

                // Case-insensitive substring match on name or code; for example, "m8" keeps an
                // item named "Bolt M8" with code "B-08".
                if (itemsByCategorySelected && (itemAux.itemName.toLowerCase().contains(filterString) || itemAux.itemCode.toLowerCase().contains(filterString))) {
                    nlist.add(itemAux);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the bound list with the filtered copy; itemsBackup is left untouched for
            // the next pass.
            items = (ArrayList<Struct_Item>) results.values;
            // An empty result only blocks the Done button in the moved mode; in the unmoved mode
            // an empty list still leaves Done enabled.
            if (filterItems.equals("MOVED_ITEMS") && items.size() == 0) {
                instance.binding.layoutNotFound.setVisibility(View.VISIBLE);
                instance.binding.btnDone.setEnabled(false);
            } else {
                instance.binding.layoutNotFound.setVisibility(View.GONE);
                instance.binding.btnDone.setEnabled(true);
            }
            notifyDataSetChanged();
        }
    }
}
