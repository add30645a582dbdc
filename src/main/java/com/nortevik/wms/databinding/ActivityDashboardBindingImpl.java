/*
 * A concrete dashboard binding whose static table gives each view id its slot. The constructor
 * runs mapBindings over the view tree into a 14-slot array, then hands those slots to the base
 * constructor as typed views. After that, it clears the root tag, links the root to this binding
 * and calls invalidateAll so a first rebind is requested.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout/activity_dashboard.xml, chosen by its root tag
 * "layout/activity_dashboard_0". No variables or observables: its update cycle only sets and
 * clears mDirtyFlags.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome, 1);
        sViewsWithIds.put(R.id.btnCalendar, 2);
        sViewsWithIds.put(R.id.btnSync, 3);
        sViewsWithIds.put(R.id.btnSettings, 4);
        sViewsWithIds.put(R.id.btnLogout, 5);
        sViewsWithIds.put(R.id.progressCatalog, 6);
        sViewsWithIds.put(R.id.textProgress, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.textProgressInfoAdditional, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.dots, 11);
        sViewsWithIds.put(R.id.tvCopyright, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // btnCalendar comes from slot 2 and btnLogout from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // setRootTag then links the root view to this binding.
        this.baseDashboard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, meaning everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored, and true is reported for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to write to views, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x1, and executeBindings sets
     * it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
