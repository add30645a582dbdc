/*
 * Turns one inflated transaction_row tree into the base class's view fields. mapBindings fills a
 * seven-slot array, with the root at slot 0 and each id'd view at the slot sViewsWithIds gives it,
 * and the private constructor casts each slot to its field. Only invalidateAll, hasPendingBindings
 * and executeBindings touch mDirtyFlags, each inside synchronized(this).
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout/transaction_row.xml, chosen by its root tag
 * "layout/transaction_row_0". No variables or observables: its update cycle only sets and
 * clears mDirtyFlags.
 */
public class TransactionRowBindingImpl extends TransactionRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moduleName, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.referenceLayout, 3);
        sViewsWithIds.put(R.id.reference, 4);
        sViewsWithIds.put(R.id.sentAtLabel, 5);
        sViewsWithIds.put(R.id.sentAt, 6);
    }

    public TransactionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransactionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: reference is slot 4 and
        // referenceLayout slot 3, sentAt (6) comes before sentAtLabel (5), and status (2) comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // layoutTransactionItem is slot 0, the root. Its tag, which chose this binding, is cleared
        // before setRootTag stores this binding on the root so it can be found from the view
        // again.
        this.layoutTransactionItem.setTag(null);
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
     * All bits start set, so the binding reports pending work from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
