/*
 * Shows the inventory menu and opens the physical inventory module only after a data resync has
 * run. Tapping the module icon disables the icon and calls startModule. When the local database
 * reports pending transactions, startModule first asks for confirmation in a dialog; otherwise it
 * goes straight to startModuleAndSyncData. That method stacks a ResyncFragment over the menu
 * container and waits for its result. When the result arrives, the inventory fragment is added on
 * top of the same container, with the module number and name passed unchanged from the click.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPhysicalInventoryBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.fragments.utils.ResyncFragment;
import com.nortevik.wms.model.Struct_Config;

import java.util.ArrayList;

public class Inventory_Activity extends AppCompatActivity {
    ActivityPhysicalInventoryBinding binding;
    /**
     * Starts empty and stays empty when there is no tenantId config row or its parameter is null.
     */
    String tenantId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhysicalInventoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Struct_Config tenant = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (tenant != null && tenant.parameter != null) {
            tenantId = tenant.parameter;
        }
        binding.iconPhysicalInv.setOnClickListener(v -> {
            // The icon is disabled through AppMgr before the module flow starts, and nothing in
            // this class enables it again.
            AppMgr.disableView(binding.iconPhysicalInv);
            startModule(1, "Physical Inventory");
        });

        binding.backButton.setOnClickListener(v -> finish());

    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to AppMgr with this activity first, then through normal dispatch; the
        // result of super is returned unchanged.
        AppMgr.setDispatchTouchEvent(ev, Inventory_Activity.this);
        return super.dispatchTouchEvent(ev);
    }

    private void startModule(int module, String nameModule) {
        // Any count above zero goes through the confirmation dialog, and zero goes straight to the
        // resync, so the user is warned only when unsent transactions exist.
        if (AppMgr.MainDBHelper.getCountTransactionsPending() > 0) {
            showDialogConfirm(module, nameModule, this);
        } else {
            startModuleAndSyncData(module, nameModule);
        }
    }
    public void showDialogConfirm(int module, String nameModule, Context context) {
        Dialog dialogConfirm = AppMgr.renderNewDialogPositiveNegative(
                context,
                context.getString(R.string.confirm),
                context.getString(R.string.pendingTransactions),
                context.getString(R.string.transactionsPending),
                "WARNING"
        );

        // Only the Yes button gets a listener here, so closing the dialog any other way starts
        // neither the resync nor the module.
        Button btnYes = dialogConfirm.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v ->
                {
                    // The resync starts before the dialog closes, and both cancel and dismiss are
                    // then called on it.
                    startModuleAndSyncData(module, nameModule);
                    dialogConfirm.cancel();
                    dialogConfirm.dismiss();
                }
        );
        dialogConfirm.show();
    }

    public void startModuleAndSyncData(int module, String nameModule) {
        // These six module names go to ResyncFragment in this order, and it is the fragment that
        // acts on them.
        ArrayList<String> syncModules = new ArrayList<>();
        syncModules.add("Time Server");
        syncModules.add("Warehouse Items");
        syncModules.add("Tracking Types");
        syncModules.add("Tracking");
        syncModules.add("Tracking Values");
        syncModules.add("Tag Tracking Items");

        // sync data
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ResyncFragment resyncFragment = new ResyncFragment();
        resyncFragment.setSyncModules(syncModules);
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // The fragment is added over menuView rather than replacing it, and is tagged RESYNC_DATA
        // in the manager.
        transaction.add(binding.menuView.getId(), resyncFragment, "RESYNC_DATA");
        transaction.setReorderingAllowed(true);
        transaction.commit();

        // The listener is bound to this activity's lifecycle and fires when a result is set under
        // RESYNC_DATA_RESULT. The result bundle is ignored; only its arrival opens the inventory
        // screen. Registering again for the same key replaces the earlier listener.
        fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
            initPhysicalInventoryWithSubType(module, nameModule);
        });
    }
    private void initPhysicalInventoryWithSubType(int module, String nameModule) {
        // The third argument is fixed at -1 for every start from this screen.
        var inventoryFragment = Inventory_Fragment.newInstance(module, nameModule, -1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.menuView.getId(), inventoryFragment, "inventoryDetail").commit();

        //Listening for fragment result
        getSupportFragmentManager().setFragmentResultListener("inventory", this, (requestKey, result) -> {
            System.out.println("BACK FROM FRAGMENT");
        });
    }
}
