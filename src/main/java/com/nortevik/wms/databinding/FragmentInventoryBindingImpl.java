/*
 * Gives the inflated inventory layout typed view references for its FragmentInventoryBinding
 * superclass, without evaluating any binding expressions. A static table gives each view ID a slot
 * from 1 to 110. The public constructor has mapBindings fill a 111-slot array from the root view,
 * and the private constructor casts each slot to the type the superclass expects. The single
 * mDirtyFlags field, guarded by this object's monitor, holds the pending-rebind state:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Holds no layout variables and observes no fields, so its binding work comes down to keeping the
 * dirty flag in step with rebind requests.
 */
public class FragmentInventoryBindingImpl extends FragmentInventoryBinding {

    /**
     * Null because no included layouts are passed to mapBindings; only the ID table below decides
     * which views get slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the array that mapBindings fills; a view whose ID is
     * absent here gets no slot from this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 110 with no gaps, which is why the public constructor asks
        // mapBindings for 111 entries: slot 0 has no entry here and takes the extra place.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to RelativeLayout in the private constructor, where it is the third view
        // argument, because the arguments follow the superclass constructor's order, not slot
        // order.
        sViewsWithIds.put(R.id.PhysicalDetailLayout, 1);
        sViewsWithIds.put(R.id.layoutHeaderInfo, 2);
        sViewsWithIds.put(R.id.backSubModule, 3);
        sViewsWithIds.put(R.id.tvSubModule, 4);
        sViewsWithIds.put(R.id.imgAdd, 5);
        sViewsWithIds.put(R.id.scanIcon, 6);
        sViewsWithIds.put(R.id.lineHeader, 7);
        sViewsWithIds.put(R.id.layoutTabs, 8);
        // Slots 9, 10 and 11 all arrive in the constructor as MaterialButton casts, so giving any
        // of these IDs another widget type in the layout would make that cast throw
        // ClassCastException.
        sViewsWithIds.put(R.id.tabInfo, 9);
        sViewsWithIds.put(R.id.tabInventory, 10);
        sViewsWithIds.put(R.id.tabNotFound, 11);
        sViewsWithIds.put(R.id.layoutSearchItems, 12);
        sViewsWithIds.put(R.id.layoutSearchItemsEditText, 13);
        sViewsWithIds.put(R.id.searchInventoryItems, 14);
        sViewsWithIds.put(R.id.checkAllZero, 15);
        sViewsWithIds.put(R.id.scannerViewNotFound, 16);
        sViewsWithIds.put(R.id.infoInventoryLayout, 17);
        sViewsWithIds.put(R.id.warehouseLayout, 18);
        sViewsWithIds.put(R.id.warehouseName, 19);
        sViewsWithIds.put(R.id.warehouseNameValue, 20);
        sViewsWithIds.put(R.id.refNumberLayout, 21);
        sViewsWithIds.put(R.id.refNumberText, 22);
        // Slot 23 is cast to EditText, while slot 22 beside it is cast to TextView; each cast has
        // to match the widget the layout actually declares for that ID.
        sViewsWithIds.put(R.id.refNumberValue, 23);
        sViewsWithIds.put(R.id.layoutEmpty, 24);
        sViewsWithIds.put(R.id.ivIndicatorAddProduct, 25);
        sViewsWithIds.put(R.id.titleNotFound, 26);
        sViewsWithIds.put(R.id.descriptionNotFound, 27);
        sViewsWithIds.put(R.id.recyclerNotFound, 28);
        sViewsWithIds.put(R.id.layoutBottom, 29);
        sViewsWithIds.put(R.id.buttonsBottom, 30);
        sViewsWithIds.put(R.id.NoteSummary, 31);
        sViewsWithIds.put(R.id.SignSummary, 32);
        sViewsWithIds.put(R.id.btnSummary, 33);
        sViewsWithIds.put(R.id.ItemDetailLayout, 34);
        sViewsWithIds.put(R.id.topItemDetail, 35);
        sViewsWithIds.put(R.id.backItemDetail, 36);
        sViewsWithIds.put(R.id.titleItemDetail, 37);
        sViewsWithIds.put(R.id.rightMenuItemDetail, 38);
        sViewsWithIds.put(R.id.scanIconItemDetail, 39);
        sViewsWithIds.put(R.id.layoutItemInfo, 40);
        sViewsWithIds.put(R.id.itemImage, 41);
        sViewsWithIds.put(R.id.itemCode, 42);
        sViewsWithIds.put(R.id.itemName, 43);
        sViewsWithIds.put(R.id.UMDetailLabel, 44);
        sViewsWithIds.put(R.id.UMDetailValue, 45);
        sViewsWithIds.put(R.id.inStockLabel, 46);
        sViewsWithIds.put(R.id.stockQty, 47);
        sViewsWithIds.put(R.id.upcCode, 48);
        sViewsWithIds.put(R.id.layoutDifferenceNote, 49);
        sViewsWithIds.put(R.id.diffQtyLabel, 50);
        sViewsWithIds.put(R.id.diffQtyValue, 51);
        sViewsWithIds.put(R.id.ivItemNote, 52);
        sViewsWithIds.put(R.id.layoutItemPhoto, 53);
        sViewsWithIds.put(R.id.ivItemPhoto, 54);
        sViewsWithIds.put(R.id.textItemPhoto, 55);
        sViewsWithIds.put(R.id.newQtyLabel, 56);
        // Both scanner slots, 78 here and 16 above, are cast to ZXingScannerView from the barcode
        // scanner library, so the layout has to declare that class for these IDs.
        sViewsWithIds.put(R.id.newQtyValue, 57);
        sViewsWithIds.put(R.id.headerItemLineTracking, 58);
        sViewsWithIds.put(R.id.binLotLabelHeader, 59);
        sViewsWithIds.put(R.id.qtyLabHeader, 60);
        sViewsWithIds.put(R.id.UmNewQtyHeader, 61);
        sViewsWithIds.put(R.id.recyclerItemTracking, 62);
        sViewsWithIds.put(R.id.tabNavigator, 63);
        sViewsWithIds.put(R.id.layoutPrev, 64);
        sViewsWithIds.put(R.id.previoItem, 65);
        sViewsWithIds.put(R.id.ivAddItem, 66);
        sViewsWithIds.put(R.id.layoutNext, 67);
        sViewsWithIds.put(R.id.nextItem, 68);
        sViewsWithIds.put(R.id.layoutAddItems, 69);
        sViewsWithIds.put(R.id.topAddItems, 70);
        sViewsWithIds.put(R.id.backAddItems, 71);
        sViewsWithIds.put(R.id.titleVendorItems, 72);
        sViewsWithIds.put(R.id.rightMenuAddItems, 73);
        sViewsWithIds.put(R.id.iconFilterAddItems, 74);
        sViewsWithIds.put(R.id.scanAddItems, 75);
        sViewsWithIds.put(R.id.layoutSearchAddItems, 76);
        sViewsWithIds.put(R.id.searchAddItems, 77);
        // Slot 98 is cast to TextInputLayout and slot 99 to AutoCompleteTextView, so these two IDs
        // need exactly those widget types.
        sViewsWithIds.put(R.id.scannerViewAddItems, 78);
        sViewsWithIds.put(R.id.recyclerAddItems, 79);
        sViewsWithIds.put(R.id.layoutItemForm, 80);
        sViewsWithIds.put(R.id.topItemForm, 81);
        sViewsWithIds.put(R.id.backItemForm, 82);
        sViewsWithIds.put(R.id.titleForm, 83);
        sViewsWithIds.put(R.id.rightMenuItemForm, 84);
        sViewsWithIds.put(R.id.scanIconItemForm, 85);
        sViewsWithIds.put(R.id.labelsTopItemForm, 86);
        sViewsWithIds.put(R.id.inStockLine, 87);
        sViewsWithIds.put(R.id.qtyLine, 88);
        sViewsWithIds.put(R.id.diffQtyItemFormLabel, 89);
        sViewsWithIds.put(R.id.diffQtyItemForm, 90);
        sViewsWithIds.put(R.id.layoutMainForm, 91);
        sViewsWithIds.put(R.id.mainLayoutQty, 92);
        sViewsWithIds.put(R.id.qty, 93);
        sViewsWithIds.put(R.id.qtyLayout, 94);
        sViewsWithIds.put(R.id.lessBtn, 95);
        sViewsWithIds.put(R.id.qtyValue, 96);
        sViewsWithIds.put(R.id.addBtn, 97);
        sViewsWithIds.put(R.id.textInputUnitTypeCodeItemForm, 98);
        sViewsWithIds.put(R.id.unitTypeCodeItemForm, 99);
        sViewsWithIds.put(R.id.layoutTracking, 100);
        sViewsWithIds.put(R.id.layoutTagTracking, 101);
        sViewsWithIds.put(R.id.tabNavigatorItemForm, 102);
        sViewsWithIds.put(R.id.layoutPrevItemForm, 103);
        sViewsWithIds.put(R.id.previoItemItemForm, 104);
        sViewsWithIds.put(R.id.saveItemTracking, 105);
        sViewsWithIds.put(R.id.layoutNextItemForm, 106);
        sViewsWithIds.put(R.id.nextItemItemForm, 107);
        // The last three slots, 108 to 110, are cast to RelativeLayout, ProgressBar and TextView
        // in that order.
        sViewsWithIds.put(R.id.loadingView, 108);
        sViewsWithIds.put(R.id.progressBar_cyclic, 109);
        sViewsWithIds.put(R.id.loadingText, 110);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces it with 0x1
     * before the object is returned, and any nonzero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point after inflation: mapBindings walks the root's view tree and returns 111 slots
     * filled according to sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 111, sIncludes, sViewsWithIds));
    }

    private FragmentInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root tells the superclass there are no observable local fields, which
        // matches onFieldChange ignoring every change. The view arguments follow the superclass
        // constructor's parameter order, so the first view passed is slot 34 and slot 0 comes
        // thirteenth as a FrameLayout.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[34]
                , (com.google.android.material.button.MaterialButton) bindings[31]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[32]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[61]
                , (com.google.android.material.button.MaterialButton) bindings[97]
                , (com.google.android.material.button.MaterialButton) bindings[71]
                , (com.google.android.material.button.MaterialButton) bindings[36]
                , (com.google.android.material.button.MaterialButton) bindings[82]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[33]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[89]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.RelativeLayout) bindings[58]
                , (com.google.android.material.button.MaterialButton) bindings[74]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[87]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[42]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.TextView) bindings[43]
                , (com.google.android.material.button.MaterialButton) bindings[66]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.LinearLayout) bindings[86]
                , (android.widget.RelativeLayout) bindings[69]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[49]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[80]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.widget.RelativeLayout) bindings[91]
                , (android.widget.RelativeLayout) bindings[67]
                , (android.widget.RelativeLayout) bindings[106]
                , (android.widget.RelativeLayout) bindings[64]
                , (android.widget.RelativeLayout) bindings[103]
                , (android.widget.RelativeLayout) bindings[76]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[101]
                , (android.widget.ScrollView) bindings[100]
                , (com.google.android.material.button.MaterialButton) bindings[95]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[110]
                , (android.widget.RelativeLayout) bindings[108]
                , (android.widget.RelativeLayout) bindings[92]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (com.google.android.material.button.MaterialButton) bindings[68]
                , (com.google.android.material.button.MaterialButton) bindings[107]
                , (com.google.android.material.button.MaterialButton) bindings[65]
                , (com.google.android.material.button.MaterialButton) bindings[104]
                , (android.widget.ProgressBar) bindings[109]
                , (android.widget.TextView) bindings[93]
                , (android.widget.TextView) bindings[60]
                , (android.widget.RelativeLayout) bindings[94]
                , (android.widget.TextView) bindings[88]
                , (android.widget.TextView) bindings[96]
                , (androidx.recyclerview.widget.RecyclerView) bindings[79]
                , (androidx.recyclerview.widget.RecyclerView) bindings[62]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.EditText) bindings[23]
                , (android.widget.LinearLayout) bindings[73]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[84]
                , (com.google.android.material.button.MaterialButton) bindings[105]
                , (com.google.android.material.button.MaterialButton) bindings[75]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[39]
                , (com.google.android.material.button.MaterialButton) bindings[85]
                , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[78]
                , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[16]
                , (androidx.appcompat.widget.SearchView) bindings[77]
                , (androidx.appcompat.widget.SearchView) bindings[14]
                , (android.widget.TextView) bindings[47]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (android.widget.LinearLayout) bindings[63]
                , (android.widget.LinearLayout) bindings[102]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[98]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[83]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[72]
                , (android.widget.RelativeLayout) bindings[70]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[81]
                , (android.widget.TextView) bindings[4]
                , (android.widget.AutoCompleteTextView) bindings[99]
                , (android.widget.TextView) bindings[48]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.EditText) bindings[20]
                );
        // mapBindings has already run by this point, so clearing this tag does not change which
        // views were found.
        this.basePhysicalInv.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag rather than OR-ing into it; 0x1 is the only nonzero value
                // this class ever assigns after construction.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind is not scheduled while this object's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag
            // written on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, so no variable value ever reaches
        // executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered in the constructor, no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass because there are no expressions to
            // evaluate. For example, a freshly built binding holds 1 and reports pending; after
            // this runs it holds 0, and hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

}
