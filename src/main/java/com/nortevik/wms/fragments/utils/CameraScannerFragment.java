package com.nortevik.wms.fragments.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.Result;
import com.nortevik.wms.databinding.FragmentCameraScannerBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Full-screen camera barcode reader. A read posts "CAMERA_SCAN" with "barcode" and close false;
 * Close posts close true. Either way it hides itself, and the host shows the same instance again.
 */
public class CameraScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {
    private FragmentCameraScannerBinding binding;

    public CameraScannerFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraScannerBinding.inflate(inflater, container, false);
        binding.closeScanner.setOnClickListener(v -> actionResult(null, true));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.scannerView.stopCamera();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) binding.scannerView.stopCamera();
        else startCamera();
    }

    private void startCamera() {
        // The view delivers one result and then waits; a fresh handler and start read the next.
        binding.scannerView.setResultHandler(this);
        binding.scannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        actionResult(rawResult.getText(), false);
    }

    private void actionResult(String barcode, boolean close) {
        Bundle result = new Bundle();
        result.putString("barcode", barcode);
        result.putBoolean("close", close);
        getParentFragmentManager().setFragmentResult("CAMERA_SCAN", result);

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }
}
