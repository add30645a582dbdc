package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPickingBinding;

/**
 * Order picking. The dashboard opens it with Module "Picking", or "PickingReview" for the Pick
 * Review tile when WMS_pickreviewtype is not "2"; an order's items are picked in
 * PickingDetailFragment.
 */
public class PickingActivity extends AppCompatActivity {

    ActivityPickingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityPickingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titlePicking.setText("PickingReview".equals(getIntent().getStringExtra("Module")) ? R.string.pickReviewMenu : R.string.picking);
        binding.closePicking.setOnClickListener(v -> finish());
    }
}
