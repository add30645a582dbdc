/*
 * Shows the items of a physical inventory count in a RecyclerView and sends row taps back to the
 * owning Inventory_Fragment, which handles keypads, details, totals and tracking lines. Each row
 * shows stock, and once the item is inventoried it also shows the counted quantity and the
 * difference. Items with one location get inline +/- buttons and a keypad field, while multi-BIN
 * items, summary mode and add-items mode hide them. itemsBackup holds the full source and items
 * holds what is displayed; ItemFilter replaces items with a new list on every run. The highlighted
 * row index in current is remapped after each filter.
 */
package com.nortevik.wms.adapter.newInventory;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.InventoryRowItemBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;

import java.util.ArrayList;
import java.util.Locale;

public class nInventoryAdapter extends RecyclerView.Adapter<nInventoryAdapter.ViewHolder> implements Filterable {

    public ArrayList<Struct_Item> items;
    /**
     * Source for ItemFilter and getListItems. It starts as the same list object as items, and
     * filtering only ever assigns new lists to items, so the full set is kept here.
     */
    public ArrayList<Struct_Item> itemsBackup;
    Inventory_Fragment fragment;
    /**
     * Adapter position of the highlighted row, or -1 for none. Click handlers redraw the old
     * position before moving it, so only one row keeps the highlight colour chosen near the end of
     * onBindViewHolder.
     */
    public int current = -1;
    Filter itemFilter;
    int colorLightGray;
    int colorWhite;


    public nInventoryAdapter(ArrayList<Struct_Item> items, Inventory_Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
        itemsBackup = items;
        colorLightGray = fragment.getResources().getColor(R.color.mainLightGreyNortevik);
        colorWhite = fragment.getResources().getColor(R.color.white);
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first use and reused for every later call.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Inflating against the parent without attaching lets the RecyclerView's layout params
        // apply while leaving attachment to the RecyclerView.
        InventoryRowItemBinding binding = InventoryRowItemBinding.inflate(fragment.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Struct_Item item = items.get(position);
        // Holders are recycled and later branches hide some of these views, so they are made
        // visible again first; otherwise a row could keep views hidden by a previous item's mode.
        holder.binding.intStock.setVisibility(View.VISIBLE);
        holder.binding.newQty.setVisibility(View.VISIBLE);
        holder.binding.qtyLayout.setVisibility(View.VISIBLE);
        holder.binding.diff.setVisibility(View.VISIBLE);
        holder.binding.itemId.setText(String.valueOf(item.itemCode));
        holder.binding.name.setText(item.itemName);
        holder.binding.unitTypeCode.setText(item.itemTypeCode);
        holder.binding.intStock.setText(String.format(Locale.getDefault(), fragment.getString(R.string.stockAndValue), item.totalInStock));
        // Swipe is enabled only for counted items, which makes the reset option reachable only
        // when there is a count to undo.
        if (item.itemInventoried) {
            holder.binding.newQty.setText(String.format(Locale.getDefault(), "New Qty: %s", item.getQtyWithFormatUnitCase(item.newQty)));
            holder.binding.diff.setText(String.format(Locale.getDefault(), "Diff: %s", item.getQtyWithFormatUnitCase(item.getDiffNewQty())));
            holder.binding.optionReset.setVisibility(View.VISIBLE);
            holder.binding.swipeLayout.setSwipeEnabled(true);
        } else {
            holder.binding.newQty.setText(" - - ");
            holder.binding.diff.setText(" - - ");
            holder.binding.optionReset.setVisibility(View.GONE);
            holder.binding.swipeLayout.setSwipeEnabled(false);
        }
        /* option save new inventory qty keypad */
        holder.binding.qtyValue.setOnClickListener(v -> {
            // Redraw the previously highlighted row so it loses its background, then take this
            // row's current position as the new selection.
            notifyItemChanged(current);
            current = holder.getAdapterPosition();
            fragment.showKeypadItem(null, item);
        });
        // Inline editing is offered only for an item with no multi-BIN flag, at most one tracking
        // line, and summary mode off. For example, an item with 2 tracking lines shows "Multi-BIN"
        // with no +/- controls, and a single-bin item in summary mode shows its locationCode with
        // a read-only new quantity.
        if (item.hasMultiBIN || item.getNumberLinesTrackingInventory() > 1 || fragment.isSummaryActive) {
            // show multi bin
            holder.binding.qtyLayout.setVisibility(View.GONE);
            if (item.hasMultiBIN || item.getNumberLinesTrackingInventory() > 1)
                holder.binding.locationCode.setText("Multi-BIN");
            else holder.binding.locationCode.setText(item.locationCode);
            holder.binding.newQty.setVisibility(View.VISIBLE);

        } else {
            //Single Bin
            holder.binding.qtyLayout.setVisibility(View.VISIBLE);
            holder.binding.locationCode.setText(item.locationCode);
            holder.binding.newQty.setVisibility(View.GONE);
            holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.newQty));
        }
        // Applied after the branches above so that add-items mode hides every quantity view
        // whatever they set.
        if (fragment.isAddItemsActive) {
            holder.binding.intStock.setVisibility(View.GONE);
            holder.binding.newQty.setVisibility(View.GONE);
            holder.binding.qtyLayout.setVisibility(View.GONE);
            holder.binding.diff.setVisibility(View.GONE);
        }


        /* option + qty  */

        holder.binding.addBtn.setOnClickListener(v -> {
            notifyItemChanged(current);
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, true, false);
        });

        /* option - qty */
        holder.binding.lessBtn.setOnClickListener(v -> {
            notifyItemChanged(current);
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, false, false);
        });

        /* option send Tracking fragment */
        holder.binding.layoutItem.setOnClickListener(v -> {
            if (!fragment.isSummaryActive) {
                if (fragment.isAddItemsActive) {
                    // add new item to the list
                    fragment.hideAddItems();
                    fragment.getDetailsForItem(item, -1);
                    if (item.getNumberLinesTrackingInventory() == 0)
                        fragment.binding.ivAddItem.performClick();
                } else {
                    current = holder.getAdapterPosition();
                    fragment.getDetailsForItem(item, holder.getAdapterPosition());
                }
            }
        });
        // The highlight is drawn only in plain inventory mode, so summary and add-items lists
        // always show white rows.
        if (current == position && !fragment.isSummaryActive && !fragment.isAddItemsActive) {
            holder.binding.layoutItemPI.setBackgroundColor(fragment.getResources().getColor(R.color.backgroundDetail));
        } else {
            holder.binding.layoutItemPI.setBackgroundColor(fragment.getResources().getColor(R.color.white));
        }
        /* option reset  */
        holder.binding.optionReset.setOnClickListener(view -> actionReset(item, holder.getAdapterPosition()));
        // The fragment decides how the +/- buttons and the value field look for this item.
        fragment.setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyValue);
    }

    /**
     * Asks for confirmation before undoing an item's count. On yes, the item is unmarked and its
     * tracking lines are reloaded from the database for the selected warehouse, replacing the
     * locally counted lines. The total is then recalculated. The INVENTORY_LIST view shows only
     * counted items, so the filter is rerun and the item drops out; any other view just redraws
     * the row.
     */
    private void actionReset(Struct_Item item, int position) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(fragment.requireContext(),
                fragment.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n", item.itemCode),
                fragment.getString(R.string.undoItemDialog), "WARNING");
        Button btnConfirm = dialog.findViewById(R.id.btnYes);
        btnConfirm.setOnClickListener(view -> {
            item.itemInventoried = false;
            item.itemLinesTracking = AppMgr.MainDBHelper.getTrackingLinesForItem(item, fragment.warehouseSelected.warehouseId);
            fragment.recalculateTotalQty(item);
            if (fragment.listCurrent.equals(Inventory_Fragment.lists.INVENTORY_LIST))
                getFilter().filter("");
            else notifyItemChanged(position);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Indexes the displayed (filtered) list, not itemsBackup.
     */
    public Struct_Item getItemAtPosition(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        InventoryRowItemBinding binding;

        public ViewHolder(@NonNull InventoryRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // update quantity each click on button
    public void updateQtyFromButton(Struct_Item item, boolean isPlus, boolean isFromKeyPad) {
        if (isFromKeyPad) {
            if (item.newQty < 0) item.newQty = 0.0d;
            System.out.println("is from Keypad");
        } else if (isPlus) {
            item.newQty += 1;
        } else {
            item.newQty -= 1;
            // not allow negative numbers
            if (item.newQty < 0) {
                item.newQty = 0.0d;
            }
        }
        fragment.updateLinesTrackingForItem(item);
    }

    /**
     * Builds a new list from itemsBackup. For an option other than the two cases, isFilter stays
     * false and the result is empty. "ITEMS_DIFF_DONE" keeps counted items whose count differs
     * exactly from stock; for example, stock 10 and newQty 8 is kept.
     */
    public ArrayList<Struct_Item> getListItems(String option) {
        ArrayList<Struct_Item> listItemsFilter = new ArrayList<>();
        boolean isFilter = false;
        for (Struct_Item item : itemsBackup) {
            switch (option) {
                case "ITEMS_DONE":
                    isFilter = item.itemInventoried;
                    break;
                case "ITEMS_DIFF_DONE":
                    isFilter = item.itemInventoried && item.totalInStock != item.newQty;
                    break;
            }
            if (isFilter) {
                listItemsFilter.add(item);
            }
        }
        return listItemsFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().trim().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_Item> list = itemsBackup;
            ArrayList<Struct_Item> nList = new ArrayList<>();
            Struct_Category categorySelected = fragment.categorySelected;

            for (Struct_Item item : list) {
                Boolean isCoincidence = false;
                // In add-items mode, a name or code match counts only for items whose warehouseId
                // is 0. When a category filter is on, a non-empty category other than "All"
                // further requires containsCategoryChild to accept the item's group.
                if (fragment.isAddItemsActive) {
                    if (item.itemName.trim().toLowerCase().contains(constraint) || item.itemCode.trim().toLowerCase().contains(constraint)) {
                        // is name-sku coincidence
                        if (item.warehouseId == 0 // not add iem already added
                        ) {
                            isCoincidence = true;
                            if (fragment.hasFilterCategory && !categorySelected.getNameCategory().isEmpty() // need first category selected
                            ) {
                                if (!fragment.categorySelected.getNameCategory().equals("All")){
                                    isCoincidence = fragment.containsCategoryChild(fragment.categorySelected.getOrgChartPathLabel(), item.itemGroupId);
                                }
                            }
                        }
                    }
                } else {
                    // inventory active
                    if (fragment.listCurrent.equals(Inventory_Fragment.lists.INVENTORY_LIST)) {
                        // The INVENTORY_LIST view ignores the text. It keeps an item if the item
                        // is flagged inventoried or if any of its tracking lines has inventoried
                        // == 1.
                        isCoincidence = item.itemInventoried;
                        for (Struct_TagTracking line : item.itemLinesTracking) {
                            if (line.inventoried == 1) {
                                // item Inventoried
                                isCoincidence = true;
                                break;
                            }
                        }
                    } else if (item.itemName.trim().toLowerCase().contains(constraint) || item.itemCode.trim().toLowerCase().contains(constraint)) {
                        // is name-sku coincidence
                        isCoincidence = item.warehouseId != 0;
                    }

                }
                if (isCoincidence) {
                    nList.add(item);
                }
            }
            results.values = nList;
            results.count = nList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The selected item is captured before items is swapped and
            // then looked up again: if it was at index 5 and sits at index 2 in the new list,
            // current becomes 2; if it was filtered out, indexOf gives -1.
            Struct_Item selected = current >= 0 && current < items.size() ? items.get(current) : null;
            items = (ArrayList<Struct_Item>) results.values;
            current = selected == null ? -1 : items.indexOf(selected);
            notifyDataSetChanged();
        }
    }
}
