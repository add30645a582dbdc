package com.nortevik.wms.fragments.pickticket;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemDescriptionBinding;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Boxes tab of a pick & pack ticket in PickTicketDetailFragment. In pick & pack an item's
 * pickLocation is the box it goes into, and the detail collects those boxes on the ticket; this
 * lists each box with its items and their picked against required quantities.
 */
public class BoxesFragment extends Fragment {
    private ArrayList<Struct_Item> items = new ArrayList<>();
    private List<String> boxes = new ArrayList<>();
    private LinearLayout layoutBoxes;

    /**
     * Only keeps the data; the detail calls renderBoxes itself once the fragment is showing.
     */
    public void setData(ArrayList<Struct_Item> items, List<String> boxes) {
        this.items = items;
        this.boxes = boxes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        layoutBoxes = new LinearLayout(requireContext());
        layoutBoxes.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layoutBoxes, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        renderBoxes();
        return scrollView;
    }

    public void renderBoxes() {
        // setData may come before the view exists; onCreateView renders then.
        if (layoutBoxes == null) return;
        layoutBoxes.removeAllViews();
        for (String box : boxes) {
            ArrayList<Struct_Item> itemsInBox = new ArrayList<>();
            for (Struct_Item item : items) {
                if (box.equals(item.pickLocation)) itemsInBox.add(item);
            }
            ItemDescriptionBinding header = ItemDescriptionBinding.inflate(getLayoutInflater(), layoutBoxes, false);
            header.itemLabel.setText(getString(R.string.boxNumber, box));
            header.itemLabel.setTypeface(header.itemLabel.getTypeface(), Typeface.BOLD);
            header.itemValue.setText(String.format(Locale.getDefault(), "%s: %d", getString(R.string.items), itemsInBox.size()));
            layoutBoxes.addView(header.getRoot());

            for (Struct_Item item : itemsInBox) {
                ItemDescriptionBinding line = ItemDescriptionBinding.inflate(getLayoutInflater(), layoutBoxes, false);
                line.itemLabel.setText(String.format(Locale.getDefault(), "[%s] %s", item.itemCode, item.itemName));
                line.itemValue.setText(String.format(Locale.getDefault(), "%s / %s",
                        AppMgr.decimalFormat.format(item.qtyPicked), AppMgr.decimalFormat.format(item.qtyRequired)));
                layoutBoxes.addView(line.getRoot());
            }
        }
    }
}
