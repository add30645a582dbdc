/*
 * Binds a receiving item list to rows, showing each item's PO quantity and difference, and lets
 * the user change the received quantity with plus and minus buttons or a keypad. The fragment
 * handles the keypad, the item detail and the button styling. The adapter holds two lists:
 * vendorItemsBK is the full source, and vendorItems is what is displayed. The filter rebuilds
 * vendorItems from the source using the mode in filterItems, the fragment's category and the
 * search text. setListItems changes the mode and reruns the filter. A quantity change goes to the
 * fragment first and then refreshes every row. current holds the last tapped position and is reset
 * to -1 whenever a filter result is published.
 */
package com.nortevik.wms.adapter.receive;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveItemRowBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;

import java.util.ArrayList;
import java.util.Locale;

public class AdapterReceivedItems extends RecyclerView.Adapter<AdapterReceivedItems.ViewHolder> implements Filterable {

    /**
     * Adapter position of the last row whose button, quantity or body was tapped, or -1 after a
     * filter pass.
     */
    public int current = -1;
    /**
     * Mode string: getListItems knows PO_ITEMS, PO_ITEMS_DIFF, SEND_PO_ITEMS and VENDOR_ITEMS,
     * while performFiltering checks only PO_ITEMS and VENDOR_ITEMS.
     */
    String filterItems = "PO_ITEMS";
    /**
     * Rows currently displayed; publishResults replaces this with a new list on each filter pass.
     */
    public ArrayList<Struct_Item> vendorItems;
    /**
     * Full source list that both filtering paths read; it is never replaced after construction.
     */
    private final ArrayList<Struct_Item> vendorItemsBK;
    ReceiveDetailFragment fragment;
    Context context;
    Resources resources;
    int whiteColor, blueColor, lightGreyColor, greenColor, redColor, blueLightColor, selectedColor, colorYellow;
    int  colorBlueDark;
    Filter ItemFilter;

    public AdapterReceivedItems(ArrayList<Struct_Item> array, ReceiveDetailFragment fragment) {
        // Both fields start as the same list object, so until the first filter pass the displayed
        // rows are the source list itself.
        vendorItemsBK = array;
        this.vendorItems = array;
        this.fragment = fragment;
        this.context = fragment.getActivity();

        this.resources = fragment.getResources();
        this.whiteColor = resources.getColor(R.color.white);
        this.blueColor = resources.getColor(R.color.mainBlueNortevik);
        this.lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        this.greenColor = resources.getColor(R.color.mainGreenDarkNortevik);
        this.redColor = resources.getColor(R.color.mainRedNortevik);
        this.blueLightColor = resources.getColor(R.color.blueLight);
        this.selectedColor = resources.getColor(R.color.light_grey_bg);
        this.colorYellow = resources.getColor(R.color.colorWarning);
        this.colorBlueDark = resources.getColor(R.color.blueDark);
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused after that.
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }
        return ItemFilter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToParent false lets the row take its layout params from
        // the RecyclerView without being added twice.
        ReceiveItemRowBinding binding = ReceiveItemRowBinding.inflate(fragment.getLayoutInflater(), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads from the filtered list, so position matches the displayed rows and not the source
        // list.
        final Struct_Item item = this.vendorItems.get(position);

        holder.binding.itemId.setText(String.valueOf(item.itemCode));
        holder.binding.name.setText(item.itemName);
        holder.binding.locationCode.setText(item.locationCode);

        // Vendor items have no PO, so the ordered quantity and the difference are hidden; in every
        // other mode both are shown and refreshed, because recycled rows may have had them hidden.
        if (filterItems.equals("VENDOR_ITEMS")) {
            holder.binding.qty.setVisibility(View.GONE);
            holder.binding.diff.setVisibility(View.GONE);
        } else {
            holder.binding.qty.setVisibility(View.VISIBLE);
            holder.binding.diff.setVisibility(View.VISIBLE);
            holder.binding.qty.setText(String.format(Locale.getDefault(), "PO Qty: %s", AppMgr.decimalFormat.format(item.quantity)));
            holder.binding.diff.setText(String.format(Locale.getDefault(), "Diff: %s", item.getQtyWithFormatUnitCase(item.getDiffReceived())));
        }

        // Each bind replaces the earlier listeners, so a recycled row always acts on the item it
        // now shows; position is read at click time, not at bind time.
        holder.binding.addBtn.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, true, false);
        });

        holder.binding.lessBtn.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, false, false);
        });

        holder.binding.qtyValue.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            fragment.showKeypadItem(null, item);
        });

        holder.binding.layoutItemPO.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            fragment.showItemDetail(item);
        });

        // The number of tracking lines picks the layout: more than one hides the stepper and shows
        // a Multi-BIN total, zero shows the item's own unit, bin and quantity, and exactly one
        // shows that line's values.
        if (item.getNumberLinesTracking() > 1) {
            holder.binding.qtyLayout.setVisibility(View.GONE);
            holder.binding.qtyReceived.setVisibility(View.VISIBLE);
            holder.binding.locationCode.setText("Multi-BIN");
            holder.binding.unitTypeCode.setText("");
            holder.binding.qtyReceived.setText(String.format(Locale.getDefault(), "New Qty: %s", item.getQtyWithFormatUnitCase(item.quantityReceived)));
        } else {
            holder.binding.qtyLayout.setVisibility(View.VISIBLE);
            holder.binding.qtyReceived.setVisibility(View.GONE);
            if (item.getNumberLinesTracking() == 0) {
                holder.binding.unitTypeCode.setText(item.unitTypeCode);
                holder.binding.locationCode.setText(item.locationCode);
                holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.quantityReceived));
            } else if (item.getNumberLinesTracking() == 1) {
                Struct_TagTracking firstTracking = item.getFirstLinesTracking();
                // Binding copies the single line's quantity into the item, so the item total
                // matches the line; for example, a line of 5 makes quantityReceived 5 and the
                // stepper shows 5.
                item.quantityReceived = firstTracking.quantity;
                holder.binding.locationCode.setText(firstTracking.cWarehouseLocation);
                holder.binding.unitTypeCode.setText(firstTracking.cItemUM);
                holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(firstTracking.quantity));
            }
        }

        // Called after all text is set, so the fragment styles the controls from the item's final
        // values.
        fragment.setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyValue);
    }

    @Override
    public int getItemCount() {
        return this.vendorItems.size();
    }

    /**
     * Keypad calls arrive with quantityReceived already set and are only clamped at zero, and
     * addQty is ignored for them. Button calls add or remove one, clamped at zero: 0 minus one
     * gives -1 and then 0. After that the fragment is told about the item and every row is rebound
     * without refiltering.
     */
    public void updateQtyFromButton(Struct_Item item, boolean addQty, boolean fromKeypad) {
        if (fromKeypad) {
            if (item.quantityReceived < 0) {
                item.quantityReceived = 0;
            }
            System.out.println("is from Keypad");
        } else {
            if (addQty) {
                item.quantityReceived += 1;
            } else {
                item.quantityReceived -= 1;
                if (item.quantityReceived < 0) {
                    item.quantityReceived = 0;
                }
            }
        }
        fragment.updateItemsListWithItem(item);
        // Rows are redrawn but not refiltered, so an item stays visible even if its new quantity
        // would move it out of the current mode until the next filter pass.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveItemRowBinding binding;

        ViewHolder(ReceiveItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Reruns the filter with empty search text, which every name contains, so only the mode and
     * category decide the rows; the Android Filter publishes the result later on the main thread.
     */
    public void setListItems(String filterItems) {
        this.filterItems = filterItems;
        getFilter().filter("");
    }
    /**
     * Builds a new list from the full source by mode only, with no search text or category; an
     * unrecognised mode gives an empty list.
     */
    public ArrayList<Struct_Item> getListItems(String filterItems){
            ArrayList<Struct_Item> list = new ArrayList<>();
            for (Struct_Item item:  vendorItemsBK){
                boolean include = false;
                switch (filterItems){
                    case "PO_ITEMS":
                        // Because && binds tighter than ||, this means a PO line with ordered
                        // quantity, or any item with something received. For example, cPoId 0,
                        // quantity 3 and received 2 is included because of the received quantity.
                        if (item.cPoId > 0 && item.quantity > 0 || item.quantityReceived > 0 ) {
                            include = true;
                        }
                        break;
                    case "PO_ITEMS_DIFF":
                        // Keeps received items whose received quantity is not equal to the ordered
                        // quantity, whether more or less.
                        if (item.quantityReceived > 0 && item.quantity != item.quantityReceived) {
                            include = true;
                        }
                        break;
                    case "SEND_PO_ITEMS":
                        if ( item.quantityReceived > 0) include = true;
                        break;
                    case "VENDOR_ITEMS":
                        // The exact complement of PO_ITEMS: items with no PO quantity and nothing
                        // received.
                        if (item.cPoId > 0 && item.quantity > 0 || item.quantityReceived > 0 ) {
                            include = false;
                        } else  {
                            include = true;
                        }
                        break;
                }
                if (include) list.add(item);
            }
        return list;
    }

    /**
     * Filtering runs on a worker thread; publishResults swaps the displayed list on the main
     * thread.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterStr) {
            // Both sides are lowercased with the default locale, so the search ignores case.
            String filterString = filterStr.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Always starts from the full source, so widening a search brings back rows that an
            // earlier, narrower search removed.
            ArrayList<Struct_Item> items = vendorItemsBK;
            int count = items.size();
            ArrayList<Struct_Item> filterList = new ArrayList<>();
            // Carries over between iterations when the filter mode matches neither branch
            boolean isValid = false;
            // The category is read once per pass, but the category check below reads
            // fragment.categorySelected again for the name and path.
            Struct_Category categorySelected = fragment.categorySelected;

            for (int i = 0; i < count; i++) {

                Struct_Item item = items.get(i);
                // In any mode other than these two, isValid keeps its initial false, and the
                // search check below keeps it false, so that pass yields an empty list.
                if (filterItems.equals("PO_ITEMS")){
                    if (item.cPoId > 0 && item.quantity > 0 || item.quantityReceived > 0 ) {
                        isValid = true;
                    } else  {
                        isValid = false;
                    }
                }

                if (filterItems.equals("VENDOR_ITEMS")){
                    if (item.cPoId > 0 && item.quantity > 0 || item.quantityReceived > 0 ) {
                        isValid = false;
                    } else  {
                        isValid = true;
                    }

                    // The category applies only in vendor mode, only when the fragment has a
                    // category filter and a non-empty category name; All accepts every item, and
                    // otherwise the item's group must sit under the category's path.
                    if (isValid && fragment.hasFilterCategory && !categorySelected.getNameCategory().isEmpty()) {
                        if (fragment.categorySelected.getNameCategory().equals("All") || fragment.containsCategoryChild(fragment.categorySelected.getOrgChartPathLabel(), item.itemGroupId)) {
                            isValid = true;
                        } else  {
                            isValid = false;
                        }
                    }
                }

                // The search matches a substring of the name or the code, and it can only narrow
                // what the mode and category already accepted; itemName and itemCode must be
                // non-null.
                if (isValid && (item.itemName.toLowerCase().contains(filterString) || item.itemCode.toLowerCase().contains(filterString))) {
                    isValid = true;
                }else {
                    isValid  = false;
                }

                if (isValid)  {
                    filterList.add(item);
                }
            }
            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            vendorItems = (ArrayList<Struct_Item>) results.values;
            // Tells the fragment whether the result is empty so it can show or hide its
            // add-products label.
            fragment.setVisibilityLabelAddProducts(vendorItems.size() == 0);
            // Positions change with a new list, so the old selection is dropped.
            current = -1;
            notifyDataSetChanged();
        }
    }
}
