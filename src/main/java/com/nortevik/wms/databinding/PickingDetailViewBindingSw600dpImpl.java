/*
 * Concrete binding for the sw600dp variant of picking_detail_view, built the same way as the
 * default one: the same id-to-slot table, the same eight-slot mapping and the same dirty-flag
 * cycle, chosen by its own layout tag. mapBindings fills the array from the root, the constructor
 * passes it to the superclass, and invalidateAll schedules a rebind whose executeBindings only
 * clears the flag.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout-sw600dp/picking_detail_view.xml, chosen by its root tag
 * "layout-sw600dp/picking_detail_view_0". No variables or observables: its update cycle only sets
 * and clears mDirtyFlags.
 */
public class PickingDetailViewBindingSw600dpImpl extends PickingDetailViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topViewPickingDetail, 1);
        sViewsWithIds.put(R.id.closePickingDetail, 2);
        sViewsWithIds.put(R.id.titlePickingDetail, 3);
        sViewsWithIds.put(R.id.listItemsPicking, 4);
        sViewsWithIds.put(R.id.orderNumber, 5);
        sViewsWithIds.put(R.id.accountName, 6);
        sViewsWithIds.put(R.id.shipToAddress, 7);
    }

    public PickingDetailViewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root and slots 1 to 7 for the ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PickingDetailViewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root from slot 0 loses its plain tag here, so later tag reads do not see the
        // layout-selection string.
        this.basePickingDetail.setTag(null);
        // Stores this binding on the root, so binding lookups from that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so mDirtyFlags stays
        // at 0x1 until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between invalidateAll and the next executeBindings.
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
        // With zero local fields no observable is ever watched, so false is the only reply.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones value applies only until the constructor's invalidateAll sets 0x1; the methods
     * read and write it only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
