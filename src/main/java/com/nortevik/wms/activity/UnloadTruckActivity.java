package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.ActivityUnloadTruckBinding;

/**
 * Unload Truck (local transaction type Common.__moduleUnloadTruck). Opened from its dashboard tile
 * with Module "UnLoadTruck", and from Transactions with the saved header's id as "Header".
 */
public class UnloadTruckActivity extends AppCompatActivity {

    ActivityUnloadTruckBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityUnloadTruckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeUnloadTruck.setOnClickListener(v -> finish());
    }
}
