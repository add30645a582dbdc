/*
 * Builds the move-inventory binding from a root view. The public constructor has mapBindings walk
 * the view tree into a 56-slot array, using sViewsWithIds to put each id'd view at a fixed slot.
 * The private constructor then casts those slots into the superclass fields. The layout declares
 * no variables or observed fields, so a rebind does no view work: invalidateAll sets one dirty bit
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. Every read and write of mDirtyFlags takes this object's lock.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Binding for layout/activity_move_inventory.xml, chosen by its root tag
 * "layout/activity_move_inventory_0". No variables or observables: its update cycle only sets and
 * clears mDirtyFlags.
 */
public class ActivityMoveInventoryBindingImpl extends ActivityMoveInventoryBinding {

    /**
     * Null because the layout has no included layouts to map into slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to array slots; being static, it is built once and shared by every
     * instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in XML order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.backButton goes to slot 1, so bindings[1] is cast to ImageView in the
        // private constructor and stored as backButton.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.scanIcon, 3);
        sViewsWithIds.put(R.id.filterItems, 4);
        sViewsWithIds.put(R.id.formPrevAdjustment, 5);
        sViewsWithIds.put(R.id.fromWarehouseNameValue, 6);
        sViewsWithIds.put(R.id.toWarehouseNameValue, 7);
        sViewsWithIds.put(R.id.refNumberValue, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.layoutSearch, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.scannerView, 12);
        sViewsWithIds.put(R.id.mainList, 13);
        sViewsWithIds.put(R.id.layoutNotFound, 14);
        sViewsWithIds.put(R.id.ivIndicatorAddProduct, 15);
        sViewsWithIds.put(R.id.recyclerViewItems, 16);
        sViewsWithIds.put(R.id.layoutBottom, 17);
        sViewsWithIds.put(R.id.optionsBottom, 18);
        sViewsWithIds.put(R.id.addItems, 19);
        sViewsWithIds.put(R.id.NoteSummary, 20);
        sViewsWithIds.put(R.id.SignSummary, 21);
        sViewsWithIds.put(R.id.Approve, 22);
        sViewsWithIds.put(R.id.btnDone, 23);
        sViewsWithIds.put(R.id.layoutInfoFullScreen, 24);
        sViewsWithIds.put(R.id.tvItemCode, 25);
        sViewsWithIds.put(R.id.ivItemNote, 26);
        sViewsWithIds.put(R.id.imageItem, 27);
        sViewsWithIds.put(R.id.tvItemName, 28);
        sViewsWithIds.put(R.id.tvUpcCode, 29);
        sViewsWithIds.put(R.id.tvUM, 30);
        sViewsWithIds.put(R.id.inStockItemFrom, 31);
        sViewsWithIds.put(R.id.inStockItemTo, 32);
        sViewsWithIds.put(R.id.tvQuantityMoved, 33);
        sViewsWithIds.put(R.id.layoutQtyDetailAdditional, 34);
        sViewsWithIds.put(R.id.layoutDetailInfoTrackingMulti, 35);
        sViewsWithIds.put(R.id.recyclerItemTracking, 36);
        sViewsWithIds.put(R.id.layoutPrev, 37);
        sViewsWithIds.put(R.id.previoItem, 38);
        sViewsWithIds.put(R.id.ivAddItem, 39);
        sViewsWithIds.put(R.id.layoutNext, 40);
        sViewsWithIds.put(R.id.nextItem, 41);
        sViewsWithIds.put(R.id.layoutItemForm, 42);
        sViewsWithIds.put(R.id.lessBtnForm, 43);
        sViewsWithIds.put(R.id.qtyValue, 44);
        sViewsWithIds.put(R.id.addBtnForm, 45);
        sViewsWithIds.put(R.id.textInputUnitTypeCodeItemForm, 46);
        sViewsWithIds.put(R.id.unitTypeCodeItemForm, 47);
        sViewsWithIds.put(R.id.layoutTagTracking, 48);
        sViewsWithIds.put(R.id.layoutPrevItemForm, 49);
        sViewsWithIds.put(R.id.previoItemItemForm, 50);
        sViewsWithIds.put(R.id.saveItemTracking, 51);
        sViewsWithIds.put(R.id.layoutNextItemForm, 52);
        sViewsWithIds.put(R.id.nextItemItemForm, 53);
        sViewsWithIds.put(R.id.loadingView, 54);
        // loadingText takes the last slot, 55, which is why the array is sized 56; a new id'd view
        // needs the next slot and a matching size increase.
        sViewsWithIds.put(R.id.loadingText, 55);
    }

    public ActivityMoveInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root in slot 0 and each view whose id is in sViewsWithIds at its
        // slot; 56 must stay one above the highest slot or that view has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityMoveInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast slots follow the superclass parameter order, not slot order. bindings[22] is
        // Approve, the first view parameter, and bindings[0], the root, becomes baseLayout. The 0
        // is the count of observed fields. A slot whose view type differs from its cast fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[48]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[51]
            , (android.widget.ImageView) bindings[3]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[12]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[47]
            );
        // The root's plain tag held the layout marker used during mapping, and it is cleared once
        // mapping is done.
        this.baseLayout.setTag(null);
        // Stores this binding on the root under the library's own tag key, so
        // DataBindingUtil.getBinding on the root finds this instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings; until then
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines; setting it under the lock keeps
                // hasPendingBindings and executeBindings from seeing a half-written long.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value and id are ignored, yet true is still
            // returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count is 0, so no change events arrive; false means no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views, so a rebind only resets the flags;
            // afterwards hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, then the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings brings it to 0. Field initializers run after the superclass constructor, so
     * this value is in place before the constructor body runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
