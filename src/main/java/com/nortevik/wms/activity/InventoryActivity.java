package com.nortevik.wms.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.inventory.InventorySelectedAdapter;
import com.nortevik.wms.databinding.ActivityInventoryBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;

/**
 * Physical count and warehouse move in one screen, for the tenants AppMgr.isFuturoFood names (the
 * other tenants use Inventory_Activity and MoveInventoryActivity). The "Module" extra chooses the
 * mode; InventorySelectedAdapter reads it back through currentModule to fill the cart rows.
 */
public class InventoryActivity extends AppCompatActivity {

    ActivityInventoryBinding binding;

    /**
     * Common.__modulePhysicalInventory (1) or Common.__moduleMoveInventory (3). Public because the
     * cart adapter lives in another package.
     */
    public int currentModule = Common.__modulePhysicalInventory;

    // Catalog items of the chosen warehouse and location; each cart row finds its item here.
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    // The counted or moved lines: the cart. The adapter keeps this list by reference.
    ArrayList<Struct_cPhysicalDetail> details = new ArrayList<>();
    InventorySelectedAdapter selectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The dashboard and Transactions send "PhysicalInventory" or "MoveInventory".
        if ("MoveInventory".equals(getIntent().getStringExtra("Module")))
            currentModule = Common.__moduleMoveInventory;
        binding.titleInventory.setText(currentModule == Common.__moduleMoveInventory ? R.string.move_inventory : R.string.physicalInventory);

        selectedAdapter = new InventorySelectedAdapter(details, this);
        binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInventory.setAdapter(selectedAdapter);
        binding.countInventory.setText(String.valueOf(details.size()));

        binding.infoLayout.setVisibility(View.GONE);
        binding.hideInfoLayout.setOnClickListener(v -> binding.infoLayout.setVisibility(View.GONE));
        binding.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, InventoryActivity.this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The loaded catalog item with this id, or null when the current list doesn't hold it.
     */
    public Struct_Catalog_Object getItem(int cItemId) {
        for (Struct_Catalog_Object item : items) {
            if (item.itemId == cItemId)
                return item;
        }
        return null;
    }

    /**
     * Shows a cart line (tapped in InventorySelectedAdapter) in the item panel.
     */
    public void showInfoDetail(Struct_Catalog_Object item, Struct_cPhysicalDetail detail) {
        binding.prodCode.setText(item.code);
        binding.prodName.setText(item.name);
        binding.upcCode.setText(item.upcCode);
        binding.packSize.setText(String.valueOf(item.packSize));
        binding.quantity.setText(AppMgr.decimalFormat.format(detail.quantity));
        binding.infoLayout.setVisibility(View.VISIBLE);
    }
}
