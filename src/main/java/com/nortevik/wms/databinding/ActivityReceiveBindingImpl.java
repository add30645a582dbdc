/*
 * Concrete receive-screen binding: it walks an already inflated activity_receive tree once,
 * collecting 36 views into an array, and hands each slot to the superclass constructor cast to its
 * field type. The layout declares no variables or observable fields, so the rebinding machinery
 * only tracks a single dirty flag that construction sets and the next binding pass clears.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

public class ActivityReceiveBindingImpl extends ActivityReceiveBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        // Slot 0 is absent because mapBindings fills it with the root view itself; ids in slots 1
        // to 35 plus the root give the 36 slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topViewReceive, 1);
        sViewsWithIds.put(R.id.closeReceive, 2);
        sViewsWithIds.put(R.id.scanIconReceive, 3);
        sViewsWithIds.put(R.id.lineDivider, 4);
        sViewsWithIds.put(R.id.layoutSearch, 5);
        sViewsWithIds.put(R.id.searchLayout, 6);
        sViewsWithIds.put(R.id.searchReceive, 7);
        sViewsWithIds.put(R.id.scannerView, 8);
        sViewsWithIds.put(R.id.tvCountItems, 9);
        sViewsWithIds.put(R.id.filterOpenPO, 10);
        sViewsWithIds.put(R.id.layoutMain, 11);
        sViewsWithIds.put(R.id.recyclerReceive, 12);
        sViewsWithIds.put(R.id.detailReceive, 13);
        sViewsWithIds.put(R.id.infoReceiveTab, 14);
        sViewsWithIds.put(R.id.btnOpenPO, 15);
        sViewsWithIds.put(R.id.btnInfo, 16);
        sViewsWithIds.put(R.id.infoLayout, 17);
        sViewsWithIds.put(R.id.cAccountId, 18);
        sViewsWithIds.put(R.id.company, 19);
        sViewsWithIds.put(R.id.contact, 20);
        sViewsWithIds.put(R.id.space, 21);
        sViewsWithIds.put(R.id.addressReceive, 22);
        sViewsWithIds.put(R.id.phone, 23);
        sViewsWithIds.put(R.id.email, 24);
        sViewsWithIds.put(R.id.space2, 25);
        sViewsWithIds.put(R.id.lastPODateLabel, 26);
        sViewsWithIds.put(R.id.lastPODate, 27);
        sViewsWithIds.put(R.id.nextPODateLabel, 28);
        sViewsWithIds.put(R.id.nextPODate, 29);
        sViewsWithIds.put(R.id.btnStartReceive, 30);
        sViewsWithIds.put(R.id.poLayout, 31);
        sViewsWithIds.put(R.id.recyclerPO, 32);
        sViewsWithIds.put(R.id.loadingView, 33);
        // The resource id progressBar_cyclic feeds the field progressBarCyclic through slot 34.
        sViewsWithIds.put(R.id.progressBar_cyclic, 34);
        sViewsWithIds.put(R.id.loadingText, 35);
    }

    public ActivityReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is complete when the
        // superclass fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; each bindings[n] is cast to the field at
        // the same parameter position, e.g. R.id.recyclerReceive was put in slot 12 above and
        // bindings[12] becomes recyclerReceive.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.legacy.widget.Space) bindings[21]
            , (androidx.legacy.widget.Space) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag records this binding
        // on the root view so later lookups for that view find this instance.
        this.baseReceive.setTag(null);
        setRootTag(root);
        // The field initializer of mDirtyFlags has already run, right after super returned, so
        // this call replaces its all-ones value with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not atomic in Java without volatile or a lock, so every read and write
        // of the flags shares this object's monitor.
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
        // Accepts any variableId, stores nothing and reports it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there are no expressions to evaluate; the pass only resets the flag so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; 0x1 is the only bit invalidateAll uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
