/*
 * Lists vendors with id, company, last receive date, expected date and the count of their purchase
 * orders, and highlights the tapped row while ReceiveActivity shows its detail. The filter always
 * searches the full backup list. It matches id, company, address or PO numbers, and can also keep
 * only vendors that have at least one purchase order. The result replaces the displayed list, the
 * activity receives the new count, and the selection is cleared.
 */
package com.nortevik.wms.adapter.receive;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.databinding.ReceiveVendorRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;

import java.util.ArrayList;
import java.util.Locale;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> implements Filterable {

    public int current = -1;
    /**
     * Read during filtering, so a change takes effect only on the next filter call.
     */
    public boolean showOnlyOpenPo = false;
    public ArrayList<Struct_Vendor> items;
    ReceiveActivity receiveActivity;
    Filter itemFilter;
    /**
     * Starts as the same list object as items and is what every filter pass reads.
     */
    ArrayList<Struct_Vendor> itemsBackup;

    public VendorAdapter(ArrayList<Struct_Vendor> items, ReceiveActivity receiveActivity) {
        this.items = items;
        this.receiveActivity = receiveActivity;
        this.itemsBackup = items;
    }

    @Override
    public Filter getFilter() {
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    @Override
    public VendorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ReceiveVendorRowBinding binding = ReceiveVendorRowBinding.inflate(receiveActivity.getLayoutInflater());
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final VendorAdapter.ViewHolder holder, int position) {

        final Struct_Vendor vendor = this.items.get(holder.getAdapterPosition());

        //Vendor information
        holder.binding.idVendor.setText(String.valueOf(vendor.cAccountId));
        holder.binding.vendorName.setText(vendor.company);
        holder.binding.lastReceive.setText(vendor.lastPODate);
        holder.binding.nextExpected.setText(vendor.expectedDate);


        // The count is the size of vendor.purchaseOrders, inserted into the openPOAndValue string
        // resource.
        holder.binding.numberOpenPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.openPOAndValue), vendor.purchaseOrders.size()));


        // Both branches set a color because recycled rows would otherwise keep an earlier
        // highlight.
        if (current == holder.getAdapterPosition()) {
            holder.binding.layoutVendorItem.setBackgroundColor(receiveActivity.getResources().getColor(R.color.backgroundDetail66));
        } else {
            holder.binding.layoutVendorItem.setBackgroundColor(receiveActivity.getResources().getColor(R.color.white));
        }



    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An inner, non-static class, so the click listener can reach current, items and
     * notifyDataSetChanged. The listener is set once per holder and reads its position at click
     * time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveVendorRowBinding binding;

        public ViewHolder(ReceiveVendorRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Selecting a row highlights it and opens the vendor detail
            this.binding.layoutVendorItem.setOnClickListener(v -> {
                current = getAdapterPosition();
                // items is the filtered list, so the clicked position maps to the vendor shown in
                // that row.
                receiveActivity.showDetail(items.get(getAdapterPosition()));
                // A full refresh is used because both the old and the new highlighted rows need
                // rebinding.
                notifyDataSetChanged();
            });

        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterStr) {
            String filterString = filterStr.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_Vendor> sourceVendor = itemsBackup;
            boolean isValid = false;
            ArrayList<Struct_Vendor> filterList = new ArrayList<>();
            for (Struct_Vendor item : sourceVendor) {

                // Empty search text matches everyone; otherwise a substring of id, company or
                // address, or a PO match, is enough. company and addressLine must be non-null.
                isValid = filterString.isEmpty() || String.valueOf(item.cAccountId).toLowerCase().contains(filterString) ||
                        item.company.toLowerCase().contains(filterString)

                        || item.addressLine.toLowerCase().contains(filterString)
                        || containPoNumber(item.purchaseOrders, filterString);

                // The purchase-order restriction is applied after the text match, so it narrows
                // results and never adds to them.
                if (isValid && showOnlyOpenPo) {
                    isValid = item.purchaseOrders.size() > 0;
                }

                if (isValid) filterList.add(item);
            }
            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        /**
         * A null list gives false. For each order, poNumber matches by substring, refNumber only
         * when its lowercase form equals the search text, and cPoId only as an exact number
         * string. For example, 12 matches PO-1234 by poNumber but cPoId only if it is 12. The loop
         * stops at the first match.
         */
        private boolean containPoNumber(ArrayList<Struct_PurchaseOrder> lstPO, String strContain) {
            boolean validPoNumber = false;
            if (lstPO != null) {
                for (Struct_PurchaseOrder po : lstPO) {
                    validPoNumber = po.poNumber != null && !po.poNumber.isEmpty() && po.poNumber.toLowerCase().contains(strContain) ||
                            po.refNumber != null && !po.refNumber.isEmpty() && po.refNumber.toLowerCase().equals(strContain)

                            || String.valueOf(po.cPoId).equals(strContain);

                    if (validPoNumber) {
                        break;
                    }
                }
            }
            return validPoNumber;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list but leaves itemsBackup unchanged, then reports the
            // visible count to the activity.
            items = (ArrayList<Struct_Vendor>) results.values;
            receiveActivity.updateCountItems(items.size());
            current = -1;
            notifyDataSetChanged();
        }
    }
}
