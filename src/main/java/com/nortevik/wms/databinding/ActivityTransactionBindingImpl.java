/*
 * Maps the views of activity_transaction into the base binding's fields and runs an update cycle
 * with nothing to apply. The constructor fills a seven-slot array through mapBindings, passes the
 * slots in the superclass's parameter order, tags the root with this binding and marks it dirty.
 * invalidateAll asks for a rebind, executeBindings clears the flag, and hasPendingBindings reports
 * whether the flag is still set.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout/activity_transaction.xml, chosen by its root tag
 * "layout/activity_transaction_0". No variables or observables: its update cycle only sets and
 * clears mDirtyFlags.
 */
public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeTransaction, 1);
        sViewsWithIds.put(R.id.btnPending, 2);
        sViewsWithIds.put(R.id.btnCompleted, 3);
        sViewsWithIds.put(R.id.recyclerTransactions, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
        sViewsWithIds.put(R.id.loadingText, 6);
    }

    public ActivityTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass's parameter order. btnCompleted takes slot 3
        // and btnPending slot 2, because the ids were mapped pending first, and closeTransaction
        // takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root's layout tag is cleared before setRootTag stores this binding on the root.
        this.baseTransaction.setTag(null);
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
        // There are no variables, yet every call returns true, whatever variableId is.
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
     * The all-ones start value is replaced with 0x1 by the constructor's invalidateAll, and
     * executeBindings brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
