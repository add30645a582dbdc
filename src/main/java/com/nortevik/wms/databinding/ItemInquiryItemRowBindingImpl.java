/*
 * Concrete binding for the row layout. The constructor maps the views with ids into an array once,
 * passes them to the base class and tags the root with this binding. The layout declares no
 * variables or observed fields, so executeBindings only clears mDirtyFlags. That field is read and
 * written under the instance lock.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout/item_inquiry_item_row.xml, chosen by its root tag
 * "layout/item_inquiry_item_row_0". No variables or observables: its update cycle only sets and
 * clears mDirtyFlags.
 */
public class ItemInquiryItemRowBindingImpl extends ItemInquiryItemRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.codeItemInq, 1);
        sViewsWithIds.put(R.id.nameDetailInq, 2);
        sViewsWithIds.put(R.id.categoryItemInq, 3);
        sViewsWithIds.put(R.id.unitTypeCode, 4);
        sViewsWithIds.put(R.id.inStock, 5);
        sViewsWithIds.put(R.id.locationCode, 6);
    }

    public ItemInquiryItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root at index 0 plus the six ids in sViewsWithIds; mapBindings walks
        // the view tree once to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInquiryItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // categoryItemInq comes from slot 3 and layoutItem is the root in slot 0. The leading 0
        // means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared after it has served to pick this class. setRootTag then stores
        // the binding on the root so a later bind of the same view can find it.
        this.layoutItem.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll in the
     * constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
