/*
 * Binds the item-inquiry screen's layout to its views. A static table gives each of 107 view ids a
 * slot number, the public constructor has mapBindings fill a 108-slot array with the views found,
 * and the private constructor passes every slot, cast to its widget type, to the superclass. No
 * expressions are bound, so the only runtime state is mDirtyFlags: the constructor sets it through
 * invalidateAll, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * setVariable returns true for any id and stores nothing, and onFieldChange always returns false.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityItemInquiryBindingImpl extends ActivityItemInquiryBinding  {

    /**
     * Null because no included layouts are declared, so mapBindings has no child bindings to
     * create alongside these views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and mapBindings stores the view it
     * finds with that id at that slot. Slots run from 1 to 107 with no gaps and no repeats, and
     * slot 0 is absent from this map, which is why 108 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indices the private constructor reads. For example,
        // closeItemInquiry goes to slot 2 and is passed on as (ImageView) bindings[2]; changing
        // only one side hands the wrong view to the superclass or fails the cast.
        sViewsWithIds.put(R.id.topViewItemInq, 1);
        sViewsWithIds.put(R.id.closeItemInquiry, 2);
        sViewsWithIds.put(R.id.scanItemInquiry, 3);
        sViewsWithIds.put(R.id.lineDivider, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.searchItemInq, 6);
        sViewsWithIds.put(R.id.scannerView, 7);
        sViewsWithIds.put(R.id.tvCountItems, 8);
        sViewsWithIds.put(R.id.lineDivider2, 9);
        sViewsWithIds.put(R.id.listMain, 10);
        sViewsWithIds.put(R.id.recyclerItemInquiry, 11);
        sViewsWithIds.put(R.id.DetailItem, 12);
        sViewsWithIds.put(R.id.InfoLocationsTab, 13);
        sViewsWithIds.put(R.id.btnInfo, 14);
        sViewsWithIds.put(R.id.btnLocations, 15);
        sViewsWithIds.put(R.id.infoLayout, 16);
        sViewsWithIds.put(R.id.itemHeaderInfo, 17);
        sViewsWithIds.put(R.id.imageName, 18);
        sViewsWithIds.put(R.id.prodCode, 19);
        sViewsWithIds.put(R.id.prodName, 20);
        sViewsWithIds.put(R.id.category, 21);
        sViewsWithIds.put(R.id.unitTypeCode, 22);
        sViewsWithIds.put(R.id.inStockLabel, 23);
        sViewsWithIds.put(R.id.stockValDetail, 24);
        sViewsWithIds.put(R.id.itemForm, 25);
        sViewsWithIds.put(R.id.containerDefaultUPC, 26);
        sViewsWithIds.put(R.id.defaultUPCLabel, 27);
        sViewsWithIds.put(R.id.defaultUPClayoutValue, 28);
        sViewsWithIds.put(R.id.defaultUPCValue, 29);
        sViewsWithIds.put(R.id.defaultUPCScanIcon, 30);
        sViewsWithIds.put(R.id.containerAltUPC, 31);
        sViewsWithIds.put(R.id.altUpcLabel, 32);
        sViewsWithIds.put(R.id.altUpcLayoutValue, 33);
        sViewsWithIds.put(R.id.altUpcValue, 34);
        sViewsWithIds.put(R.id.altUpcScanIcon, 35);
        sViewsWithIds.put(R.id.containerDefaultBIN, 36);
        sViewsWithIds.put(R.id.defaultBINLabel, 37);
        sViewsWithIds.put(R.id.defaultBINLayoutValue, 38);
        sViewsWithIds.put(R.id.defaultBINValue, 39);
        sViewsWithIds.put(R.id.defaultBINScanIcon, 40);
        sViewsWithIds.put(R.id.btnAltUpc, 41);
        sViewsWithIds.put(R.id.itemInfoQtyDetail, 42);
        sViewsWithIds.put(R.id.onHandLayout, 43);
        sViewsWithIds.put(R.id.onHandLabel, 44);
        sViewsWithIds.put(R.id.onHand, 45);
        sViewsWithIds.put(R.id.onOrderLayout, 46);
        sViewsWithIds.put(R.id.onOrderLabel, 47);
        sViewsWithIds.put(R.id.onOrder, 48);
        sViewsWithIds.put(R.id.onPOLayout, 49);
        sViewsWithIds.put(R.id.onPOLabel, 50);
        sViewsWithIds.put(R.id.onPO, 51);
        sViewsWithIds.put(R.id.itemInfoDetail, 52);
        sViewsWithIds.put(R.id.secondaryUPCLayout, 53);
        sViewsWithIds.put(R.id.secondaryUPCList, 54);
        sViewsWithIds.put(R.id.listPriceLayout, 55);
        sViewsWithIds.put(R.id.listPriceLabel, 56);
        sViewsWithIds.put(R.id.listPrice, 57);
        sViewsWithIds.put(R.id.packSizeLayout, 58);
        sViewsWithIds.put(R.id.packSizeLabel, 59);
        sViewsWithIds.put(R.id.packSize, 60);
        sViewsWithIds.put(R.id.unitWGLayout, 61);
        sViewsWithIds.put(R.id.unitWGLabel, 62);
        sViewsWithIds.put(R.id.unitWG, 63);
        sViewsWithIds.put(R.id.grossWGLayout, 64);
        sViewsWithIds.put(R.id.grossWGLabel, 65);
        sViewsWithIds.put(R.id.grossWG, 66);
        sViewsWithIds.put(R.id.textInputLayoutNote, 67);
        sViewsWithIds.put(R.id.edtNote, 68);
        sViewsWithIds.put(R.id.locationsLayout, 69);
        sViewsWithIds.put(R.id.recyclerLocations, 70);
        sViewsWithIds.put(R.id.tabNavigator, 71);
        sViewsWithIds.put(R.id.layoutPrev, 72);
        sViewsWithIds.put(R.id.previoItem, 73);
        sViewsWithIds.put(R.id.saveChanges, 74);
        sViewsWithIds.put(R.id.layoutNext, 75);
        sViewsWithIds.put(R.id.nextItem, 76);
        sViewsWithIds.put(R.id.DetailItemTracking, 77);
        sViewsWithIds.put(R.id.headerDetailItemTracking, 78);
        sViewsWithIds.put(R.id.alertItemNotTracked, 79);
        sViewsWithIds.put(R.id.row1, 80);
        sViewsWithIds.put(R.id.layoutQty, 81);
        sViewsWithIds.put(R.id.layoutLabelQty, 82);
        sViewsWithIds.put(R.id.iconLabelQty, 83);
        sViewsWithIds.put(R.id.tvLabelQty, 84);
        sViewsWithIds.put(R.id.tvValueQty, 85);
        sViewsWithIds.put(R.id.layoutQtyNotTracked, 86);
        sViewsWithIds.put(R.id.layoutValueQtyNotTracked, 87);
        sViewsWithIds.put(R.id.iconQtyNotTracked, 88);
        sViewsWithIds.put(R.id.tvLabelQtyNotTracked, 89);
        sViewsWithIds.put(R.id.tvValueQtyNotTracked, 90);
        sViewsWithIds.put(R.id.row2, 91);
        sViewsWithIds.put(R.id.layoutLocation, 92);
        sViewsWithIds.put(R.id.layoutLabelLocation, 93);
        sViewsWithIds.put(R.id.iconLabelLocation, 94);
        sViewsWithIds.put(R.id.tvLabelLocation, 95);
        sViewsWithIds.put(R.id.tvValueLocation, 96);
        sViewsWithIds.put(R.id.recyclerItemTracking, 97);
        sViewsWithIds.put(R.id.tabNavigatorTracking, 98);
        sViewsWithIds.put(R.id.layoutPrevTracking, 99);
        sViewsWithIds.put(R.id.previoItemTracking, 100);
        sViewsWithIds.put(R.id.layoutNextTracking, 101);
        sViewsWithIds.put(R.id.nextItemTracking, 102);
        // The full-size image viewer and the loading overlay take the last slots, 103 to 107. The
        // array size given to mapBindings is 108, one more than the highest slot here, so every
        // slot must stay below it.
        sViewsWithIds.put(R.id.viewImageNameFull, 103);
        sViewsWithIds.put(R.id.closeImageNameFull, 104);
        sViewsWithIds.put(R.id.imageNameFull, 105);
        sViewsWithIds.put(R.id.loadingView, 106);
        sViewsWithIds.put(R.id.progressLoading, 107);
    }

    /**
     * Builds the view array first, then delegates. 108 is the slot count, so index 107
     * (progressLoading) is the last one mapBindings can fill.
     */
    public ActivityItemInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands the views to the superclass in the order of that
     * constructor's parameters, each cast to the type the view has in the layout. A view of
     * another type makes its cast throw ClassCastException here.
     */
    private ActivityItemInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields tracked by this binding, which agrees
        // with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.EditText) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.chip.Chip) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.EditText) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.EditText) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.RelativeLayout) bindings[69]
            , (com.google.android.material.button.MaterialButton) bindings[76]
            , (com.google.android.material.button.MaterialButton) bindings[102]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (com.google.android.material.button.MaterialButton) bindings[73]
            , (com.google.android.material.button.MaterialButton) bindings[100]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[107]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[97]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[91]
            , (com.google.android.material.button.MaterialButton) bindings[74]
            , (android.widget.ImageView) bindings[3]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[98]
            , (com.google.android.material.textfield.TextInputLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[103]
            );
        // Clears this view's tag once mapBindings has found the views. setRootTag then links this
        // binding to the root, so the library can look the binding up from the view.
        this.baseItemInquiry.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested, so hasPendingBindings is true right
        // after construction until executeBindings runs.
        invalidateAll();
    }

    /**
     * A single dirty bit, 0x1, is enough because this class has no variable fields that need bits
     * of their own. The flag is written under the lock before requestRebind is called, so
     * hasPendingBindings reports true from the moment the rebind is asked for.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to write
     * it. Any nonzero value counts, including the all-ones start value. With sIncludes null there
     * are no child bindings to check as well.
     */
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
     * Stores nothing and returns true whatever variableId and variable are, since this class holds
     * no variable fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, so no field change ever marks this binding dirty or schedules
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears mDirtyFlags, because there are no binding expressions to push into the views.
     * Example: construction leaves 0x1, executeBindings sets 0 so hasPendingBindings turns false,
     * and the next invalidateAll sets 0x1 again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
