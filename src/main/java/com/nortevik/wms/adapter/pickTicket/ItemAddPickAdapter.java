/*
 * Lists the warehouse items that can be added to a pick ticket, and keeps the host fragment's
 * itemsInKartForAdding in step with each item's isPicking flag. A row tap toggles the item. Adding
 * builds one zero-quantity order line per order of the fragment's selected ticket, and removing
 * clears those lines; either way the previous and the new current rows are redrawn. The filter
 * searches the full list and swaps items for the matches, which resets current.
 * cancelAddingProduct empties the cart through the same removal path.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemRowBinding;
import com.nortevik.wms.fragments.pickticket.AddItemFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Warehouse items that are not on the pick ticket yet, for AddItemFragment. A tap (or a scan
 * through the fragment) puts the item in the fragment's cart with a line for each order of the
 * ticket; a second tap takes it out again. items is what the filter shows, itemsBackup the whole
 * list.
 */
public class ItemAddPickAdapter extends RecyclerView.Adapter<ItemAddPickAdapter.ViewHolder> implements Filterable {
    /**
     * Starts as the same list object as itemsBackup; publishResults replaces it with each filter
     * result.
     */
    public List<Struct_Item> items;
    /**
     * Adapter position of the row last tapped, or -1. It indexes items, so it has to be reset
     * whenever items changes.
     */
    public int current = -1;
    /**
     * The ticket this list was built for; the fragment rebuilds the list when another ticket comes.
     */
    public int WMSPickIdCurrent;
    /**
     * The unfiltered list; the filter always searches this one, never the current items.
     */
    private final ArrayList<Struct_Item> itemsBackup;
    private final AddItemFragment fragment;
    private Filter itemFilter;
    private final int whiteColor;
    private final int selectedColor;
    private final int greenColor;
    private final int lightGreyColor;

    public ItemAddPickAdapter(ArrayList<Struct_Item> itemsForAdding, AddItemFragment fragment) {
        this.itemsBackup = itemsForAdding;
        this.items = itemsForAdding;
        this.fragment = fragment;
        // Read from the fragment's selected ticket, so pickTicketSelected must already be set when
        // the adapter is built.
        WMSPickIdCurrent = fragment.pickTicketSelected.WMSPickId;
        // The colors are resolved once here rather than on every bind.
        whiteColor = ResourcesCompat.getColor(fragment.getResources(), R.color.white, null);
        selectedColor = ResourcesCompat.getColor(fragment.getResources(), R.color.light_grey_bg, null);
        greenColor = ResourcesCompat.getColor(fragment.getResources(), R.color.mainGreenDarkNortevik, null);
        lightGreyColor = ResourcesCompat.getColor(fragment.getResources(), R.color.mainLightGreyNortevik, null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickItemRowBinding binding = PickItemRowBinding.inflate(fragment.getLayoutInflater(), parent, false);
        // The row only chooses items; quantities are entered later on the pick screen.
        binding.addBtn.setVisibility(View.GONE);
        binding.lessBtn.setVisibility(View.GONE);
        binding.qtyPicked.setVisibility(View.GONE);
        binding.qtyBy.setVisibility(View.GONE);
        binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        binding.layoutQtyWeight.setVisibility(View.GONE);
        binding.iconInfoItem.setVisibility(View.GONE);
        binding.itemNote.setVisibility(View.GONE);
        // The check indicator takes the place of the hidden quantity controls to show whether the
        // item is in the cart.
        binding.layoutIndicatorChecked.setVisibility(View.VISIBLE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_Item item = items.get(position);

        holder.binding.itemId.setText(String.valueOf(item.itemCode));
        holder.binding.name.setText(item.itemName != null ? item.itemName.trim() : "");
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.upcCode));
        holder.binding.itemLocationCode.setText(item.locationCode);
        holder.binding.UM.setText(item.unitTypeFormat);
        holder.binding.qty.setText(String.format(Locale.getDefault(), "%s %s", fragment.getString(R.string.inStockLabel), AppMgr.decimalFormat.format(item.qtyOnHand)));
        holder.binding.itemRandomWeight.setVisibility(item.isRandomWeight ? View.VISIBLE : View.GONE);

        // The tag color and the check icon follow isPicking: green with a check when the item is
        // in the cart, light grey with an empty box otherwise.
        holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(item.isPicking ? greenColor : lightGreyColor));
        holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(),
                item.isPicking ? R.drawable.check : R.drawable.icon_unchecked, null));
        // The scanned row gets the border; the others show whether they are in the cart.
        if (position == current) {
            holder.binding.layoutPickTicket.setBackgroundResource(R.drawable.border_item_picked);
        } else {
            // The background resource is cleared first, so a recycled row that had the border
            // loses it before the color is set.
            holder.binding.layoutPickTicket.setBackgroundResource(0);
            holder.binding.layoutPickTicket.setBackgroundColor(item.isPicking ? selectedColor : whiteColor);
        }

        holder.binding.layoutPickTicket.setOnClickListener(v -> {
            int previous = current;
            // Uses the holder's live position, not the position from binding, since rows can shift
            // after binding.
            current = holder.getAdapterPosition();
            if (item.isPicking) {
                removeObjectOrderItem(item);
            } else {
                createOrReplaceObjectOrderItem(item);
            }
            // Redraws the previously bordered row to remove its border, and the tapped row to show
            // its new state; previous is -1 before the first tap.
            if (previous >= 0) notifyItemChanged(previous);
            notifyItemChanged(current);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Puts the item in the cart as an added line of the current ticket: one order line per order
     * of the ticket, nothing required yet, so the picker enters what is taken.
     */
    public void createOrReplaceObjectOrderItem(Struct_Item item) {
        // Any earlier lines are replaced, so adding the same item again does not double its
        // orders.
        item.detail = new ArrayList<>();
        // A ticket with no order list leaves detail empty but still puts the item in the cart.
        if (fragment.pickTicketSelected.detail != null) {
            for (Struct_Order ticketOrder : fragment.pickTicketSelected.detail) {
                Struct_Order order = new Struct_Order();
                order.WMSPickId = fragment.pickTicketSelected.WMSPickId;
                order.cOrderId = ticketOrder.cOrderId;
                order.refNumber = ticketOrder.refNumber;
                order.invoiceId = ticketOrder.invoiceId;
                order.cAccountId = ticketOrder.cAccountId;
                order.accountName = ticketOrder.accountName;
                order.billToAddress = ticketOrder.billToAddress;
                order.shipToAddress = ticketOrder.shipToAddress;
                order.cOrderDate = ticketOrder.cOrderDate;
                order.shipDate = ticketOrder.shipDate;
                order.cTruckId = ticketOrder.cTruckId;
                order.truck = ticketOrder.truck;
                order.cWarehouseId = ticketOrder.cWarehouseId;
                order.WarehouseName = ticketOrder.WarehouseName;
                order.WMSPickStatusId = ticketOrder.WMSPickStatusId;
                order.PickStatus = ticketOrder.PickStatus;
                order.cItemId = item.itemId;
                order.cUnitTypeId = item.unitTypeId;
                order.UnitTypeCode = item.unitTypeCode;
                // Both quantities start at zero: nothing is ordered or picked for an added item
                // yet.
                order.quantity = 0;
                order.quantityPicked = 0;
                item.detail.add(order);
            }
        }
        item.qtyRequired = 0;
        item.isAdded = true;
        item.isPicking = true;
        // indexOf matches by equals; a match is replaced in place, so the cart holds the item only
        // once.
        int index = fragment.itemsInKartForAdding.indexOf(item);
        if (index >= 0) {
            fragment.itemsInKartForAdding.set(index, item);
        } else {
            fragment.itemsInKartForAdding.add(item);
        }
    }

    /**
     * The flags and lines are reset even when the item was not in the cart.
     */
    private void removeObjectOrderItem(Struct_Item item) {
        fragment.itemsInKartForAdding.remove(item);
        item.detail = new ArrayList<>();
        item.isAdded = false;
        item.isPicking = false;
    }

    /**
     * Undoes every item put in the cart, so nothing is handed back to the ticket.
     */
    public void cancelAddingProduct() {
        // Walks a copy, since each removal changes the cart being iterated.
        for (Struct_Item item : new ArrayList<>(fragment.itemsInKartForAdding)) {
            removeObjectOrderItem(item);
        }
        current = -1;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused for every later call.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PickItemRowBinding binding;

        ViewHolder(@NonNull PickItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread, so it reads only itemsBackup and builds a new list; items
            // itself changes only in publishResults. Both the text and the fields are lowercased,
            // so "abc" matches the code "XABC1".
            String filterString = constraint.toString().toLowerCase();
            ArrayList<Struct_Item> filterList = new ArrayList<>();
            // Empty text shows every item; otherwise code, name or any UPC may contain it.
            for (Struct_Item item : itemsBackup) {
                if (filterString.isEmpty()
                        || (item.itemCode != null && item.itemCode.toLowerCase().contains(filterString))
                        || (item.itemName != null && item.itemName.toLowerCase().contains(filterString))
                        || (item.upcCode != null && item.upcCode.toLowerCase().contains(filterString))
                        || item.upcCodes.contains(filterString)) {
                    filterList.add(item);
                }
            }
            FilterResults results = new FilterResults();
            // Results travel as a new list, so the earlier filtered list is never changed in
            // place.
            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Positions change with the filter, so the scanned row is forgotten.
            items = (List<Struct_Item>) results.values;
            current = -1;
            notifyDataSetChanged();
        }
    }
}
