/*
 * Lists stored transaction headers from several modules and labels each with its module, status,
 * date and optional reference. Tapping a row opens the matching screen. The full list is kept in
 * itemsBackup while items holds what is shown, and the Filter rebuilds items from the backup
 * according to a numeric mode and rebinds every row. A tap toggles the highlighted row in current
 * and asks for confirmation on headers whose status is not 3. It then hands the header to
 * showModule, which dispatches on the module type to an activity or to a TransactionActivity
 * method.
 */
package com.nortevik.wms.adapter.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.TransactionRowBinding;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder>  implements Filterable {

    ArrayList<Struct_cPhysicalHeader> items;
    /**
     * This is the unfiltered source for ItemFilter. It starts as the same list object as items and
     * stays that list after filtering, because publishResults reassigns only items.
     */
    ArrayList<Struct_cPhysicalHeader> itemsBackup;
    Filter itemFilter;
    TransactionActivity transactionActivity;
    /**
     * Holds the adapter position of the highlighted row, or -1 when none is highlighted. The row
     * click listener sets it and onBindViewHolder reads it.
     */
    int current = -1;

    public TransactionAdapter(ArrayList<Struct_cPhysicalHeader> items, TransactionActivity transactionActivity) {
        this.items = items;
        this.itemsBackup = items;
        this.transactionActivity = transactionActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransactionRowBinding transactionItemView = TransactionRowBinding.inflate(this.transactionActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(transactionItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Struct_cPhysicalHeader item = this.items.get(position);
        // The module type id picks the row title, and unknown ids show NA. showModule switches on
        // the same ids, so adding a module type means adding a case in both switches.
        switch (item.inventoryLocalTypeId){
            case Common.__modulePhysicalInventory:
                viewHolder.binding.moduleName.setText(this.transactionActivity.getResources().getString(R.string.physicalInventory));
                break;
            case Common.__moduleMoveInventory:
                viewHolder.binding.moduleName.setText(this.transactionActivity.getResources().getString(R.string.moveInventory));
                break;
            case Common.__moduleUnloadTruck:
                viewHolder.binding.moduleName.setText(this.transactionActivity.getResources().getString(R.string.unloadTruckTransaction));
                break;
            case Common.__moduleReceive:
                viewHolder.binding.moduleName.setText(this.transactionActivity.getResources().getString(R.string.receive));
                break;
            default:
                viewHolder.binding.moduleName.setText("NA");
                break;
        }
        String sentDate = item.sentDate;
        // sentDate must be non-null and at least three characters long, or this line throws. The
        // last three characters are dropped, so a value of length 19 keeps its first 16.
        String correctSentDate = sentDate.substring(0, sentDate.length() - 3);
        // The status checks are separate ifs, not else-ifs. Status 1 reads in progress; 2 and
        // 3-not-approved read pending review; 3-with-process-1 reads sent. Not approved is process
        // 2 for a receipt and 0 for a count or a move (each module's own code for review).
        if(item.statusOrderId == 1) {
            viewHolder.binding.status.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.statusTransaction), this.transactionActivity.getString(R.string.inProgress)));
            viewHolder.binding.sentAtLabel.setText(this.transactionActivity.getString(R.string.createdAt));
            viewHolder.binding.sentAt.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.createdAtTransaction), correctSentDate));
        }
        if(item.statusOrderId == 2) {
            viewHolder.binding.status.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.statusTransaction), this.transactionActivity.getString(R.string.pendingForReview)));
            viewHolder.binding.sentAtLabel.setText(this.transactionActivity.getString(R.string.createdAt));
            viewHolder.binding.sentAt.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.sentAtTransaction), correctSentDate));
        }
        if(item.statusOrderId == 3 && item.ProcessStatusId != 1) {
            viewHolder.binding.status.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.statusTransaction), this.transactionActivity.getString(R.string.pendingForReview)));
            viewHolder.binding.sentAtLabel.setText(this.transactionActivity.getString(R.string.createdAt));
            viewHolder.binding.sentAt.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.createdAtTransaction), correctSentDate));
        }
        if(item.statusOrderId == 3 && item.ProcessStatusId == 1) {
            viewHolder.binding.status.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.statusTransaction), this.transactionActivity.getString(R.string.sent)));
            viewHolder.binding.sentAtLabel.setText(this.transactionActivity.getString(R.string.sentAt));
            viewHolder.binding.sentAt.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.sentAtTransaction), correctSentDate));
        }
        // The reference row is shown only for a positive reqId. It is set to GONE otherwise
        // because holders are reused, and a recycled row could still show an earlier reference.
        if(item.reqId > 0) {
            viewHolder.binding.reference.setText(String.format(Locale.getDefault(), this.transactionActivity.getString(R.string.referenceTransaction), String.valueOf(item.reqId)));
            viewHolder.binding.referenceLayout.setVisibility(View.VISIBLE);

        } else {
            viewHolder.binding.referenceLayout.setVisibility(View.GONE);
        }
        // Both branches set the background for the same reason: a reused holder must not keep the
        // grey of a previously highlighted row.
        if(this.current == position) {
            viewHolder.binding.layoutTransactionItem.setBackgroundColor(this.transactionActivity.getResources().getColor(R.color.light_grey));
        } else {
            viewHolder.binding.layoutTransactionItem.setBackgroundColor(this.transactionActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused after that.
        if(itemFilter == null){
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint carries the mode as decimal text. A null constraint or non-numeric
            // text throws here. Android's Filter runs this method off the main thread and passes
            // the result to publishResults on the main thread.
            String filterString = constraint.toString();
            int typeTrans = Integer.parseInt(filterString);


            FilterResults results = new FilterResults();

            // Reading from itemsBackup makes each run start from the full list, not from the
            // previous result. For example, mode 1 followed by mode 0 still sees every header.
            final ArrayList<Struct_cPhysicalHeader> list = itemsBackup;

            ArrayList<Struct_cPhysicalHeader> filterList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                Struct_cPhysicalHeader item = list.get(i);
                // Mode 0 keeps open work: status 1 or 2, or not approved (process status other than
                // 1) whatever the status.
                // Mode 1 keeps sent transactions only. Any other number yields an empty list.
                if (typeTrans == 0) {
                    if ((item.statusOrderId == 1) || (item.statusOrderId == 2) || (item.ProcessStatusId != 1)) {
                        filterList.add(item);
                    }
                }
                if (typeTrans == 1) {
                    if ((item.statusOrderId == 3) && (item.ProcessStatusId == 1)) {
                        filterList.add(item);
                    }
                }
            }

            results.values = filterList;
            results.count = filterList.size();


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replacing only items keeps the source list intact for the next run. The cast holds
            // because performFiltering always stores an ArrayList, and a full rebind is used
            // because the whole list may differ.
            items = (ArrayList<Struct_cPhysicalHeader>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * This is an inner class, not a static one, so its listener can reach items, current,
     * showModule and the adapter's notify methods.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TransactionRowBinding binding;

        public ViewHolder(TransactionRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder when it is created. It looks up the header
            // by the holder's current adapter position at click time, so it follows rebinding and
            // filtering.
            binding.layoutTransactionItem.setOnClickListener(view -> {
                Struct_cPhysicalHeader item = items.get(getAdapterPosition());
                // Headers whose status is not 3 need confirmation, and only the Yes button is
                // wired here: it opens the module, then closes the dialog. The highlight toggle
                // below runs at once, whether or not the user confirms.
                if(item.statusOrderId != 3) {
                    Dialog warning = AppMgr.renderNewDialogPositiveNegative(transactionActivity, transactionActivity.getString(R.string.confirm), transactionActivity.getString(R.string.confirmContinue), "", "WARNING");
                    Button btnYes = warning.findViewById(R.id.btnYes);
                    btnYes.setOnClickListener(v -> {
                        showModule(item);
                        warning.cancel();
                        warning.dismiss();
                    });
                    warning.show();
                } else {
                    showModule(item);
                }
                // Tapping the highlighted row again clears the highlight, and tapping another row
                // moves it. With current at 2, tapping row 2 gives -1 and tapping row 5 gives 5.
                // The full rebind lets the old row lose its grey.
                if(current != getAdapterPosition()) {
                    current = getAdapterPosition();
                } else {
                    current = -1;
                }
                notifyDataSetChanged();
            });
        }
    }


    /**
     * Shows the loading overlay first, then dispatches on module type. Count, move and unload can
     * open an activity with a Bundle holding a Module name and the header id, while receive calls
     * back into TransactionActivity. Only the default branch hides the overlay here, and it shows
     * a toast for an unknown module.
     */
    private void showModule(Struct_cPhysicalHeader item) {
        transactionActivity.binding.loadingView.setVisibility(View.VISIBLE);
        transactionActivity.binding.loadingText.setText(transactionActivity.getString(R.string.loading));
        Bundle extras = null;
        switch (item.inventoryLocalTypeId) {
            case Common.__modulePhysicalInventory:
                // The AppMgr flag chooses between TransactionActivity's count initializer, with
                // sub-type 1 and the header id, and InventoryActivity with a PhysicalInventory
                // bundle.
                if (!AppMgr.isFuturoFood) {
                    transactionActivity.initPhysicalInventoryWithSubType(1, transactionActivity.getString(R.string.physical_inventory), item.physicalHeaderId);
                } else {
                    extras = new Bundle();
                    extras.putString("Module", "PhysicalInventory");
                    extras.putInt("Header", item.physicalHeaderId);
                    AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, transactionActivity, extras);
                }
                break;
            case Common.__moduleMoveInventory:
                // The bundle is built before the flag check because both target activities receive
                // the same keys.
                extras = new Bundle();
                extras.putString("Module", "MoveInventory");
                extras.putInt("Header", item.physicalHeaderId);
                if (!AppMgr.isFuturoFood) {
                    AppMgr.CommAppMgr().loadActivity(MoveInventoryActivity.class, transactionActivity, extras);
                } else {
                    AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, transactionActivity, extras);

                }
                break;
            case Common.__moduleUnloadTruck:
                extras = new Bundle();
                extras.putString("Module", "UnLoadTruck");
                extras.putInt("Header", item.physicalHeaderId);
                AppMgr.CommAppMgr().loadActivity(UnloadTruckActivity.class, transactionActivity, extras);
                break;
            case Common.__moduleReceive:
                // A receipt opens through TransactionActivity, which gets the header id, miscInt1
                // and reqId, rather than through a Bundle.
                transactionActivity.getPOItemsDetail(item.physicalHeaderId, item.miscInt1, item.reqId);
                break;
            default:
                transactionActivity.binding.loadingView.setVisibility(View.GONE);
                Toast.makeText(transactionActivity.getApplicationContext(),transactionActivity.getString(R.string.moduleNotEnabled), Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
