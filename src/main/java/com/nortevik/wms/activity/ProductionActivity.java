package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.ActivityProductionBinding;

/**
 * Production. The first commit holds only this screen's layout and the job-card statuses in
 * Common, so the screen opens and goes back.
 */
public class ProductionActivity extends AppCompatActivity {

    ActivityProductionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityProductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeProduction.setOnClickListener(v -> finish());
    }
}
