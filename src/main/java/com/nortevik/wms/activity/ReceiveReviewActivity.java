package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.adapter.receiveReview.ItemPODetailAdapter;
import com.nortevik.wms.adapter.receiveReview.ReceiveReviewPOAdapter;
import com.nortevik.wms.databinding.ActivityReceiveReviewBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;

/**
 * Receive Review: the received purchase orders, and for the chosen one each item's PO quantity
 * against the quantity received (ItemPODetailAdapter). A sent receipt keeps its PO and its lines
 * (with their bins) in the local tables the receive screen writes, newest first; the server's PO
 * reads answer what is still to receive, not what was received.
 */
public class ReceiveReviewActivity extends AppCompatActivity {

    ActivityReceiveReviewBinding binding;

    ArrayList<Struct_PurchaseOrder> purchaseOrders = new ArrayList<>();
    ArrayList<Struct_Item> poItems = new ArrayList<>();
    ReceiveReviewPOAdapter poAdapter;
    ItemPODetailAdapter itemPODetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityReceiveReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        poAdapter = new ReceiveReviewPOAdapter(this, purchaseOrders);
        binding.recyclerPO.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPO.setAdapter(poAdapter);

        itemPODetailAdapter = new ItemPODetailAdapter(this, poItems);
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerItems.setAdapter(itemPODetailAdapter);

        binding.closeReceiveReview.setOnClickListener(v -> finish());
        showReceivedPurchaseOrders();
    }

    /**
     * Receipts sent (status 3), approved or submitted for review; a receipt without a PO has none.
     */
    private void showReceivedPurchaseOrders() {
        for (Struct_cPhysicalHeader header : AppMgr.MainDBHelper.getAllPhysicalHeader()) {
            if (header.inventoryLocalTypeId != Common.__moduleReceive || header.statusOrderId != 3) continue;
            Struct_PurchaseOrder po = AppMgr.MainDBHelper.getSavedPurchaseOrderByHeaderId(header.physicalHeaderId);
            if (po != null) purchaseOrders.add(po);
        }
        poAdapter.notifyDataSetChanged();
    }

    /**
     * The items of the receipt of that PO.
     */
    public void showPOItems(Struct_PurchaseOrder po) {
        poItems.clear();
        poItems.addAll(AppMgr.MainDBHelper.getSavedItemsReceiveForId(po.physicalHeaderId));
        itemPODetailAdapter.notifyDataSetChanged();
    }
}
