package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickingDetailViewBinding;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One order's items to pick (or review), or, with isLoadTruck, one invoice's items to load. The
 * caller sets the fields below before adding the fragment (DashBoardActivity.renderPickingDetail /
 * renderLoadTruckDetail when it recovers one left in progress).
 */
public class PickingDetailFragment extends Fragment {

    // "Picking" or "PickingReview"
    public String currentModule = "Picking";
    public ArrayList<ObjPickOrderItem> items = new ArrayList<>();
    public ArrayList<InvoiceItemLoad> invoiceItems = new ArrayList<>();
    public boolean isLoadTruck = false;

    // Static so they are in place before the fragment is created: set, then commit.
    public static ObjectPickOrder SelectedOrder;
    public static InvoiceLoadObj SelectedInvoice;

    PickingDetailViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PickingDetailViewBinding.inflate(inflater, container, false);

        if (isLoadTruck) {
            binding.titlePickingDetail.setText(R.string.load_truck);
            binding.orderNumber.setText(String.valueOf(SelectedInvoice.cInvoiceId));
            binding.accountName.setText(SelectedInvoice.accountName);
            binding.shipToAddress.setText(SelectedInvoice.shipToAddress);
        } else {
            binding.titlePickingDetail.setText(currentModule.equals("PickingReview") ? R.string.pickReviewMenu : R.string.picking);
            binding.orderNumber.setText(String.format(Locale.getDefault(), getString(R.string.orderNo), SelectedOrder.cOrderId));
            binding.accountName.setText(SelectedOrder.accountName);
            binding.shipToAddress.setText(SelectedOrder.shipToAddress);
        }

        binding.closePickingDetail.setOnClickListener(v -> actionBack());
        return binding.getRoot();
    }

    public void actionBack() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.remove(this);
        transaction.commit();
    }
}
