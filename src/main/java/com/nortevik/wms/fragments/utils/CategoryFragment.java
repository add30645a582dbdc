/*
 * Shows every category from the app database as a two-level expandable list, lets the user pick
 * one, then hides itself. onCreateView loads the categories and passes them to renderCategories.
 * That method splits them into headers and children and wires click listeners that keep
 * categorySelected and the adapter's highlight in step. Done posts a "category" fragment result
 * saying whether anything was picked, then hides the fragment just as Back does.
 */
package com.nortevik.wms.fragments.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.utils.CategoryAdapter;
import com.nortevik.wms.databinding.FragmentCategoryBinding;
import com.nortevik.wms.model.Struct_Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends Fragment {
    public ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    FragmentCategoryBinding binding;
    /**
     * Stays null until a group or child is clicked; Done turns its null state into the result
     * flag.
     */
    public Struct_Category categorySelected;

    public CategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        prodCategoryAll = AppMgr.MainDBHelper.getCategoriesAll();
        renderCategories(binding.expandableListView, prodCategoryAll);

        // Only a boolean goes into the result; the chosen category itself stays in the public
        // categorySelected field.
        binding.actionDone.setOnClickListener(v -> actionSelectCategory(categorySelected != null));
        binding.backCategories.setOnClickListener(v -> actionBack());
        return binding.getRoot();
    }

    public void renderCategories(ExpandableListView listView, ArrayList<Struct_Category> listParent) {
        ArrayList<Struct_Category> listHeader = new ArrayList<>();
        ArrayList<Struct_Category> listChild = new ArrayList<>();
        Struct_Category categoryItem;
        HashMap<Struct_Category, List<Struct_Category>> listRows = new HashMap<>();
        for (int i = 0; i < listParent.size(); i++) {
            categoryItem = listParent.get(i);
            // A parent id of 0 marks a header. Every other item is a child candidate, and one
            // whose parent id matches no header never appears in the list.
            if (categoryItem.getcParentItemGroupId() == 0) listHeader.add(categoryItem);
            else listChild.add(categoryItem);
        }
        Struct_Category groupItem;
        Struct_Category childItem;
        for (int a = 0; a < listHeader.size(); a++) {
            groupItem = listHeader.get(a);
            // Assigns a fresh list on the shared category object each time, so rendering again
            // does not duplicate children.
            groupItem.categoriesChild = new ArrayList<>();
            for (int b = 0; b < listChild.size(); b++) {
                childItem = listChild.get(b);
                // Headers with id 0 collect no children. For example, a header with id 5 gathers
                // every child whose parent id equals 5.
                if (groupItem.getcItemGroupId() != 0 && groupItem.getcItemGroupId().equals(childItem.getcParentItemGroupId())) {
                    groupItem.categoriesChild.add(childItem);
                }
            }
            // Keyed by the header object itself, which the adapter receives alongside the ordered
            // header list.
            listRows.put(groupItem, groupItem.categoriesChild);
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(requireContext(), listHeader, listRows);
        listView.setAdapter(categoryAdapter);

        // listener click group
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Struct_Category parentGroupSelected = listHeader.get(groupPosition);
            categorySelected = parentGroupSelected;
            categoryAdapter.setCategorySelected(parentGroupSelected);
            // Returning false keeps the list's default expand and collapse on group clicks.
            return false;
        });

        // listener click child
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            categoryAdapter.setCategorySelected(categoryAdapter.getChild(groupPosition, childPosition));
            categorySelected = categoryAdapter.getChild(groupPosition, childPosition);
            // Redraws the rows so the newly selected child shows as highlighted.
            categoryAdapter.notifyDataSetChanged();
            return false;
        });

    }


    public void actionSelectCategory(boolean stateChanged) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasFilterCategory", stateChanged);
        getParentFragmentManager().setFragmentResult("category", bundle);
        actionBack();

    }

    public void actionBack() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Hiding keeps the fragment and its selection in the manager rather than removing it.
        transaction.hide(this);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.commit();
    }


}
