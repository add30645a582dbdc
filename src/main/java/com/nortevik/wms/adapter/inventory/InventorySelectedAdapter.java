/*
 * Shows the lines an inventory session has gathered as rows of a RecyclerView. Item data comes
 * from the activity and bin stock comes from the database helper. Each bind looks up the catalog
 * item for its detail, then fills the row one of two ways, picked by the activity's current
 * module. For a move it shows the source and destination bins with their stock. For a cycle count
 * it shows one bin with its stock, the new count and the difference. The adapter keeps the
 * caller's list object itself, so deleteDetail edits that same list, and tapping a row hands its
 * detail back to the activity.
 */
package com.nortevik.wms.adapter.inventory;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.InventoryItemCartRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

public class InventorySelectedAdapter extends RecyclerView.Adapter<InventorySelectedAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, and row positions index straight into it.
     */
    ArrayList<Struct_cPhysicalDetail> itemsDetails;

    InventoryActivity inventoryActivity;

    // data is passed into the constructor
    public InventorySelectedAdapter(ArrayList<Struct_cPhysicalDetail> itemsDetails , InventoryActivity inventoryActivity) {
        this.itemsDetails = itemsDetails;
        this.inventoryActivity = inventoryActivity;
    }

    // inflates the row layout from xml when needed
    @Override
    public InventorySelectedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        InventoryItemCartRowBinding itemBinding = InventoryItemCartRowBinding.inflate(inventoryActivity.getLayoutInflater());
        return new ViewHolder(itemBinding);
    }

    // binds the data to the View in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Struct_cPhysicalDetail detail = itemsDetails.get(position);
        // The code and name shown come from the activity's catalog lookup by the detail's item id,
        // not from the detail itself.
        Struct_Catalog_Object item = inventoryActivity.getItem(detail.cItemId);

        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.name);

        // warehouse transfer module
        if(inventoryActivity.currentModule == Common.__moduleMoveInventory){

            // The destination bin's stock for this item is found by toWarehouseLocationId and the
            // source bin's by cWarehouseLocationId. A missing destination code shows as "NA" while
            // a missing source code shows blank.
            Struct_WHLocation toWHByLocationAndItem  = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, detail.toWarehouseLocationId);
            String toBin = toWHByLocationAndItem.getCode() != null ? toWHByLocationAndItem.getCode() : "NA";

            Struct_WHLocation fromWHByLocationAndItem = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, detail.cWarehouseLocationId);
            String fromBin = fromWHByLocationAndItem.getCode() != null ? fromWHByLocationAndItem.getCode() : "";
            // A "[nU]" suffix is added only when the bin holds loose units for this pack size, so
            // 3 units gives "[3U]" and 0 gives nothing. It is appended to the stockAndValued
            // format string, whose placeholder takes the case count.
            String fromQtyUnits = String.format(Locale.getDefault(), "%s", fromWHByLocationAndItem.getQuantityUnits(item.packSize) > 0 ? "[" + fromWHByLocationAndItem.getQuantityUnits(item.packSize) + "U]" : "");
            // The row reads as the from label, a colon, the bin code, then the formatted stock in
            // brackets.
            holder.binding.locationDetail.setText(String.format(Locale.getDefault(), "%s: %s (%s)",
                    inventoryActivity.getString( R.string.from),
                    fromBin ,
                    String.format(Locale.getDefault(),inventoryActivity.getString(R.string.stockAndValued) + fromQtyUnits,  fromWHByLocationAndItem.getQuantityCases())));


            String toQtyUnits = String.format(Locale.getDefault(), "%s", toWHByLocationAndItem.getQuantityUnits(item.packSize) > 0 ? "[" + toWHByLocationAndItem.getQuantityUnits(item.packSize) + "U]" : "");
            holder.binding.stock.setText(String.format(Locale.getDefault(), "%s: %s (%s)",
                    inventoryActivity.getString( R.string.to),
                    toBin,
                    String.format(Locale.getDefault(),inventoryActivity.getString(R.string.stockAndValued) + toQtyUnits,  toWHByLocationAndItem.getQuantityCases())));

            // The moved quantity and its units are cast to int, so any fraction is dropped, not
            // rounded.
            String movednUnits = String.format(Locale.getDefault(), "%s", detail.getQuantityUnits(item.packSize) > 0 ? "[" + (int) detail.getQuantityUnits(item.packSize) + "U]" : "");
            holder.binding.movedQty.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.movedQtyAndValue) +  movednUnits, (int) detail.quantity));

            // Set explicitly because holders are recycled and the cycle count branch makes this
            // view visible.
            holder.binding.dif.setVisibility(View.GONE);
        }


        // cycle count module
        if(inventoryActivity.currentModule == Common.__modulePhysicalInventory){

            // For a count only the detail's own bin is looked up, and its recorded quantity is the
            // stock before counting.
            Struct_WHLocation where  = AppMgr.MainDBHelper.getWarehouseLocationsWithStockByItemAndLocationId(item.itemId, detail.cWarehouseLocationId);
            String binCode = where.getCode() != null ? where.getCode() : "";

            holder.binding.locationDetail.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.locationVal), binCode));

            String qtyUnits = String.format(Locale.getDefault(), "%s", where.getQuantityUnits(item.packSize) > 0 ? "[" + where.getQuantityUnits(item.packSize) + "U]" : "");
            holder.binding.stock.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockAndValued) + qtyUnits,  where.getQuantityCases()));

            String movedUnits = String.format(Locale.getDefault(), "%s", detail.getQuantityUnits(item.packSize) > 0 ? "[" + (int) detail.getQuantityUnits(item.packSize) + "U]" : "");
            // detail.quantity here is the newly counted amount.
            holder.binding.movedQty.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.newQtyAndValue) +  movedUnits, (int) detail.quantity));

            String difUnits =  detail.getDiffUnits(item.packSize) != 0 ? "[" + String.valueOf(detail.getDiffUnits(item.packSize)) +  "U]" : "";
            // The difference is the counted quantity minus the bin's recorded quantity, truncated
            // to int, so counting 12 against 10 shows 2 and a shortfall shows a negative number.
            // The units part comes from getDiffUnits and is left out only when it is exactly zero.
            holder.binding.dif.setText( String.format(Locale.getDefault(), inventoryActivity.getString( R.string.differenceAnValue) + difUnits,
                    (int)(detail.quantity - where.quantity) ) );
            holder.binding.dif.setVisibility(View.VISIBLE);
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return itemsDetails.size();
    }

    /**
     * Removes the first equal entry from the shared list, then redraws every row since no position
     * is known.
     */
    public void deleteDetail(Struct_cPhysicalDetail itemDetail) {
        itemsDetails.remove(itemDetail);
        notifyDataSetChanged();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {


        public InventoryItemCartRowBinding binding;


        public ViewHolder(InventoryItemCartRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;

            // Set once per holder, and the position is read when tapped, so a recycled holder
            // opens the detail it currently shows.
            binding.layoutItemInventoryMove.setOnClickListener(v -> {

                Struct_cPhysicalDetail inventoryDetail = itemsDetails.get(getAdapterPosition());

                Struct_Catalog_Object item = inventoryActivity.getItem(inventoryDetail.cItemId);

                inventoryActivity.showInfoDetail(item, inventoryDetail);


            });
        }
    }

}
