/*
 * Serves a two-level expandable list from a list of groups and a map from each group object to its
 * children. Every group and child row is inflated fresh through renderRow. That method sets the
 * start indent from a dp value passed through getPixels. It shows the check only on the category
 * identical to the one given to setCategorySelected. Positions double as ids, and they are
 * declared unstable.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.CategoryRowBinding;
import com.nortevik.wms.model.Struct_Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The two-level category list of CategoryFragment: top categories as groups, their subcategories
 * as children. The selected category (group or child) carries a check.
 */
public class CategoryAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final ArrayList<Struct_Category> groups;
    /**
     * Keyed by the group objects themselves, so a lookup finds children only for a key equal to
     * the entry in groups.
     */
    private final HashMap<Struct_Category, List<Struct_Category>> children;
    /**
     * This stays null until it is set; while null, no row shows the check.
     */
    private Struct_Category categorySelected;

    public CategoryAdapter(Context context, ArrayList<Struct_Category> groups, HashMap<Struct_Category, List<Struct_Category>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    /**
     * This only stores the choice; rows already drawn change only when the list renders them
     * again, for example after notifyDataSetChanged.
     */
    public void setCategorySelected(Struct_Category category) {
        categorySelected = category;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Struct_Category> list = children.get(groups.get(groupPosition));
        // A group with no entry in the map counts as having zero children, so it expands to
        // nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Struct_Category getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Struct_Category getChild(int groupPosition, int childPosition) {
        // There is no null guard here. This relies on the list asking only for positions below
        // getChildrenCount, which is zero for a group without an entry.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because they are only the position within the group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list not to rely on these position-based ids between data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups leave room on the left for the list's expand indicator.
        return renderRow(getGroup(groupPosition), 40, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children are indented 56 dp against 40 dp for groups, so they sit 16 dp deeper.
        return renderRow(getChild(groupPosition, childPosition), 56, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View renderRow(Struct_Category category, int paddingStartDp, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        CategoryRowBinding row = CategoryRowBinding.inflate(LayoutInflater.from(context), parent, false);
        // Only the start padding changes; top, end and bottom keep the layout's values, and the
        // relative form follows the layout direction.
        row.layoutCategory.setPaddingRelative(AppMgr.CommAppMgr().getPixels(paddingStartDp, context),
                row.layoutCategory.getPaddingTop(), row.layoutCategory.getPaddingEnd(), row.layoutCategory.getPaddingBottom());
        row.nameCategory.setText(category.getNameCategory());
        // The comparison is by identity, so an equal but separate category object shows no check.
        row.checkCategory.setVisibility(category == categorySelected ? View.VISIBLE : View.GONE);
        return row.getRoot();
    }
}
