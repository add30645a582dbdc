/*
 * Shows the code and name of the item that the hosting Item Inquiry screen holds, then one text
 * row for each of its UPC codes after the first, with an empty note when there are none.
 */
package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.FragmentUpcCodeBinding;
import com.nortevik.wms.model.Struct_Item;

import java.util.Locale;

/**
 * Item Inquiry's list of the alternative UPCs of the item on screen (its MultiUPC codes after the
 * first, as the detail's secondary list counts them). It reads the item from the activity, which
 * opens it with nothing else.
 */
public class UpcCodeFragment extends Fragment {

    public UpcCodeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUpcCodeBinding binding = FragmentUpcCodeBinding.inflate(inflater, container, false);
        // The cast requires ItemInquiryActivity as host, and currentItem must be set before this
        // fragment is created.
        Struct_Item item = ((ItemInquiryActivity) requireActivity()).currentItem;

        binding.itemUpcCode.setText(String.format(Locale.getDefault(), "%s  %s", item.itemCode, item.itemName));

        // 10 converted to pixels for this screen, used as the space above and below each code.
        int padding = AppMgr.CommAppMgr().getPixels(10, requireContext());
        // Starts at index 1 and skips the first code. For example, three codes add two rows (codes
        // 1 and 2), while one code or an empty list adds none.
        for (int i = 1; i < item.upcCodes.size(); i++) {
            TextView code = new TextView(requireContext());
            code.setText(item.upcCodes.get(i));
            code.setTextSize(14);
            code.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            code.setPadding(0, padding, 0, padding);
            binding.listUpcCodes.addView(code);
        }
        // Agrees with the loop: the note shows exactly when no rows were added.
        binding.emptyUpcCodes.setVisibility(item.upcCodes.size() > 1 ? View.GONE : View.VISIBLE);

        binding.closeUpcCode.setOnClickListener(v -> {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            // Removing rather than hiding, so opening the list again builds it anew from the
            // current item.
            transaction.remove(this);
            transaction.commit();
        });
        return binding.getRoot();
    }
}
