package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.nortevik.wms.model.Struct_Dropdown;

import java.util.ArrayList;

/**
 * Dropdown adapter for the reasons of OptionAdapter. Its filter always keeps the whole list in
 * its order, because the caller reads the chosen reason by its position in that list, and the
 * dropdown must still offer every reason once one has been chosen (the text then set in the
 * field would otherwise filter the others out).
 */
public class CustomArrayAdapter extends ArrayAdapter<Struct_Dropdown> {
    private final ArrayList<Struct_Dropdown> reasons;

    public CustomArrayAdapter(Context context, ArrayList<Struct_Dropdown> reasons) {
        super(context, android.R.layout.simple_dropdown_item_1line, reasons);
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = reasons;
                results.count = reasons.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
