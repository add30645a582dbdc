package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.receiveReview.ItemPODetailAdapter;
import com.nortevik.wms.adapter.receiveReview.ReceiveReviewPOAdapter;
import com.nortevik.wms.databinding.ActivityReceiveReviewBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;

/**
 * Receive Review: the received purchase orders, and for the chosen one each item's PO quantity
 * against the quantity received (ItemPODetailAdapter).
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
    }
}
