/*
 * Fills the fields of ActivityUnloadTruckBinding from the default-folder layout and keeps an
 * update cycle with nothing to bind. The constructor maps the root and six views with ids into
 * seven slots and hands them to the superclass in slot order. It then tags the root with this
 * binding and calls invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings later clears the flag, and hasPendingBindings reads it under the same lock.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout/activity_unload_truck.xml, chosen by its root tag
 * "layout/activity_unload_truck_0". No variables or observables: its update cycle only sets and
 * clears mDirtyFlags.
 */
public class ActivityUnloadTruckBindingImpl extends ActivityUnloadTruckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topViewUnloadTruck, 1);
        sViewsWithIds.put(R.id.closeUnloadTruck, 2);
        sViewsWithIds.put(R.id.tvTruckUnload, 3);
        sViewsWithIds.put(R.id.tvStagingUnload, 4);
        sViewsWithIds.put(R.id.recyclerUnloadItems, 5);
        sViewsWithIds.put(R.id.btnUnloadNext, 6);
    }

    public ActivityUnloadTruckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six ids above in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnloadTruckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // The root carries the layout tag that selects this class. Clearing it and then calling
        // setRootTag leaves the binding itself on the root.
        this.baseUnloadTruck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. Any id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count passed up is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Guarded by this: every read and write of the flags in these methods is inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
