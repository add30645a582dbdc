/*
 * Binds one activity layout's views to the typed fields of ActivityInventoryBinding through the
 * androidx data binding library. A static table maps 137 view ids to array slots 1 through 137.
 * The public constructor passes that table to mapBindings, which walks the view tree under root
 * and returns a 138-slot array. The private constructor then casts each slot to its widget type
 * and hands it to the superclass. The rebind cycle writes no view properties: invalidateAll sets a
 * dirty bit and requests a rebind, executeBindings only clears that bit, and hasPendingBindings
 * reports whether it is set, with mDirtyFlags read and written under this object's monitor.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Concrete binding for ActivityInventoryBinding; all view references live in the superclass fields
 * filled by its constructor, and this class adds only the slot table and dirty-flag handling.
 */
public class ActivityInventoryBindingSw600dpImpl extends ActivityInventoryBinding  {

    /**
     * Left null, so mapBindings treats no child view as an included layout that needs its own
     * nested binding object.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to the array slot where mapBindings stores that view; the slot numbers
     * are exactly the indices the private constructor reads back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Filled once at class load; each value must be unique and below 138, the array size later
        // requested from mapBindings, or two views would share a slot or a view would fall outside
        // the array.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because no id maps to slot 0; that slot is left for the tagged
        // root view, which the constructor reads as bindings[0].
        sViewsWithIds.put(R.id.baseInventory, 1);
        sViewsWithIds.put(R.id.topMenu, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.backInventoryImage, 4);
        sViewsWithIds.put(R.id.backInventory, 5);
        sViewsWithIds.put(R.id.rightMenuInventory, 6);
        sViewsWithIds.put(R.id.scanIconInventory, 7);
        sViewsWithIds.put(R.id.iconFilter, 8);
        sViewsWithIds.put(R.id.iconSort, 9);
        sViewsWithIds.put(R.id.titleInventory, 10);
        sViewsWithIds.put(R.id.topViewInventory, 11);
        sViewsWithIds.put(R.id.searchInventory, 12);
        // scannerView lands in slot 13, which the constructor casts to the ZXing scanner view
        // class, so the layout must use that widget under this id.
        sViewsWithIds.put(R.id.scannerView, 13);
        sViewsWithIds.put(R.id.menuTabs, 14);
        sViewsWithIds.put(R.id.btnInfo, 15);
        sViewsWithIds.put(R.id.imgInfo, 16);
        sViewsWithIds.put(R.id.lblInfo, 17);
        // Worked example: btnInventory lands in slot 18, and the constructor reads bindings[18] as
        // a RelativeLayout; renumbering it here without changing that cast would hand the
        // superclass a different view or fail the cast.
        sViewsWithIds.put(R.id.btnInventory, 18);
        sViewsWithIds.put(R.id.iconInventory, 19);
        sViewsWithIds.put(R.id.lblInventory, 20);
        sViewsWithIds.put(R.id.countInventory, 21);
        sViewsWithIds.put(R.id.btnAllInventory, 22);
        sViewsWithIds.put(R.id.imgAllInventory, 23);
        sViewsWithIds.put(R.id.categorySelected, 24);
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.globalLeftView, 26);
        sViewsWithIds.put(R.id.infoQueryLayout, 27);
        sViewsWithIds.put(R.id.tvWarehouse, 28);
        sViewsWithIds.put(R.id.edtWarehouse, 29);
        sViewsWithIds.put(R.id.tvToWarehouse, 30);
        sViewsWithIds.put(R.id.edtToWarehouse, 31);
        sViewsWithIds.put(R.id.tvRefNumber, 32);
        sViewsWithIds.put(R.id.edtRefNumber, 33);
        sViewsWithIds.put(R.id.tvNote, 34);
        sViewsWithIds.put(R.id.edtNote, 35);
        sViewsWithIds.put(R.id.inventoryLayout, 36);
        sViewsWithIds.put(R.id.recyclerInventory, 37);
        sViewsWithIds.put(R.id.categoriesLayout, 38);
        sViewsWithIds.put(R.id.categoriesChildLayout, 39);
        sViewsWithIds.put(R.id.backCategoryChild, 40);
        sViewsWithIds.put(R.id.expandableListView, 41);
        sViewsWithIds.put(R.id.expandableListView2, 42);
        sViewsWithIds.put(R.id.infoLayout, 43);
        sViewsWithIds.put(R.id.scrollInfoLayout, 44);
        sViewsWithIds.put(R.id.prodCode, 45);
        sViewsWithIds.put(R.id.hideInfoLayout, 46);
        sViewsWithIds.put(R.id.prodName, 47);
        sViewsWithIds.put(R.id.category, 48);
        sViewsWithIds.put(R.id.stockFrom, 49);
        sViewsWithIds.put(R.id.stockTo, 50);
        sViewsWithIds.put(R.id.diff, 51);
        sViewsWithIds.put(R.id.upcCode, 52);
        sViewsWithIds.put(R.id.movedQuantity, 53);
        sViewsWithIds.put(R.id.movedQuantityLayout, 54);
        sViewsWithIds.put(R.id.minus, 55);
        sViewsWithIds.put(R.id.quantity, 56);
        sViewsWithIds.put(R.id.plus, 57);
        sViewsWithIds.put(R.id.tvFromLocation, 58);
        sViewsWithIds.put(R.id.edtFromLocation, 59);
        sViewsWithIds.put(R.id.tvToLocation, 60);
        sViewsWithIds.put(R.id.edtToLocation, 61);
        sViewsWithIds.put(R.id.tvUM, 62);
        sViewsWithIds.put(R.id.edtUM, 63);
        sViewsWithIds.put(R.id.packSizeLayout, 64);
        sViewsWithIds.put(R.id.packSizeLabel, 65);
        sViewsWithIds.put(R.id.packSize, 66);
        sViewsWithIds.put(R.id.customFieldList, 67);
        sViewsWithIds.put(R.id.differencesLayout, 68);
        sViewsWithIds.put(R.id.tvDifferenceReason, 69);
        sViewsWithIds.put(R.id.edtDifferenceReason, 70);
        sViewsWithIds.put(R.id.tvDifferenceNote, 71);
        sViewsWithIds.put(R.id.edtDifferenceNote, 72);
        sViewsWithIds.put(R.id.imageName, 73);
        sViewsWithIds.put(R.id.layoutOptions, 74);
        sViewsWithIds.put(R.id.btnAddLocation, 75);
        sViewsWithIds.put(R.id.btnStartApprove, 76);
        sViewsWithIds.put(R.id.btnStartSummary, 77);
        sViewsWithIds.put(R.id.recyclerInventoryItems, 78);
        // locationSelectorView goes to slot 79 and is cast to RelativeLayout, while its inner
        // locationSelector at slot 82 is cast to LinearLayout, so each id's widget class matters
        // separately.
        sViewsWithIds.put(R.id.locationSelectorView, 79);
        sViewsWithIds.put(R.id.titleLocation, 80);
        sViewsWithIds.put(R.id.lblTitleLocation, 81);
        sViewsWithIds.put(R.id.locationSelector, 82);
        sViewsWithIds.put(R.id.reasonSelectorView, 83);
        sViewsWithIds.put(R.id.titleReason, 84);
        sViewsWithIds.put(R.id.lblTitleReason, 85);
        sViewsWithIds.put(R.id.reasonSelector, 86);
        sViewsWithIds.put(R.id.ResumeView, 87);
        sViewsWithIds.put(R.id.headerResume, 88);
        sViewsWithIds.put(R.id.closeSummary, 89);
        sViewsWithIds.put(R.id.referenceResume, 90);
        sViewsWithIds.put(R.id.dateResumeLayout, 91);
        sViewsWithIds.put(R.id.dateResumeLabel, 92);
        sViewsWithIds.put(R.id.dateResume, 93);
        sViewsWithIds.put(R.id.whFromResumeLayout, 94);
        sViewsWithIds.put(R.id.whFromResumeLabel, 95);
        sViewsWithIds.put(R.id.whFromResume, 96);
        sViewsWithIds.put(R.id.whToResumeLayout, 97);
        sViewsWithIds.put(R.id.whToResumeLabel, 98);
        sViewsWithIds.put(R.id.whToResume, 99);
        sViewsWithIds.put(R.id.labelsTop, 100);
        sViewsWithIds.put(R.id.SignSummaryMain, 101);
        // sign goes to slot 102 and is cast to the signature-capture view class, the only slot
        // with that type.
        sViewsWithIds.put(R.id.sign, 102);
        // ClearSign goes to slot 103, which the constructor casts only to View, so any widget
        // class carrying this id passes the cast.
        sViewsWithIds.put(R.id.ClearSign, 103);
        sViewsWithIds.put(R.id.buttonsBottom, 104);
        sViewsWithIds.put(R.id.ApproveSummary, 105);
        sViewsWithIds.put(R.id.SignSummary, 106);
        sViewsWithIds.put(R.id.recyclerSummary, 107);
        sViewsWithIds.put(R.id.SignatureLayout, 108);
        sViewsWithIds.put(R.id.DoneSign, 109);
        sViewsWithIds.put(R.id.sortLayout, 110);
        sViewsWithIds.put(R.id.titleSort, 111);
        sViewsWithIds.put(R.id.lblTitleSort, 112);
        sViewsWithIds.put(R.id.sortClear, 113);
        sViewsWithIds.put(R.id.sortName, 114);
        sViewsWithIds.put(R.id.sortCode, 115);
        sViewsWithIds.put(R.id.sortGroup, 116);
        sViewsWithIds.put(R.id.filterLayout, 117);
        sViewsWithIds.put(R.id.titleFilter, 118);
        sViewsWithIds.put(R.id.lblTitleFilter, 119);
        sViewsWithIds.put(R.id.filterVendor, 120);
        sViewsWithIds.put(R.id.filterBIN, 121);
        sViewsWithIds.put(R.id.filterClear, 122);
        sViewsWithIds.put(R.id.filterInStock, 123);
        sViewsWithIds.put(R.id.filterNotOnCart, 124);
        sViewsWithIds.put(R.id.filterNeverOrdered, 125);
        sViewsWithIds.put(R.id.filterNew, 126);
        sViewsWithIds.put(R.id.filterOnSale, 127);
        sViewsWithIds.put(R.id.viewImageNameFull, 128);
        sViewsWithIds.put(R.id.closeImageNameFull, 129);
        sViewsWithIds.put(R.id.imageNameFull, 130);
        sViewsWithIds.put(R.id.warehouseSelectorView, 131);
        sViewsWithIds.put(R.id.titleWarehouse, 132);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 133);
        sViewsWithIds.put(R.id.warehouseSelector, 134);
        sViewsWithIds.put(R.id.loadingView, 135);
        sViewsWithIds.put(R.id.progressBar_cyclic, 136);
        // The highest slot is 137, which is why mapBindings is asked for 138 slots (indices 0
        // through 137); adding an id here means raising that count too.
        sViewsWithIds.put(R.id.loadingText, 137);
    }

    /**
     * Bit set of pending rebind work; starts at -1 (all bits set) and is narrowed to 0x1 by the
     * constructor's invalidateAll call, and any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the slot array from the view tree and delegates to the private constructor; an id in
     * the table that is absent from the inflated tree leaves its slot null, and null passes every
     * cast that follows.
     */
    public ActivityInventoryBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 138, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; the 0 passed first to the superclass is the count of
     * observable local fields, which is consistent with onFieldChange never reporting a change.
     */
    private ActivityInventoryBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly; Java checks
        // only the declared types, so swapping two TextView slots would still compile but wire the
        // wrong views, and a slot holding a view of a different class than its cast throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[105]
            , (android.view.View) bindings[103]
            , (android.widget.TextView) bindings[109]
            , (android.widget.RelativeLayout) bindings[87]
            , (com.google.android.material.button.MaterialButton) bindings[106]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[75]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[76]
            , (androidx.appcompat.widget.AppCompatButton) bindings[77]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[67]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.EditText) bindings[72]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[63]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ExpandableListView) bindings[41]
            , (android.widget.ExpandableListView) bindings[42]
            , (android.widget.ImageView) bindings[121]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[123]
            , (android.widget.RelativeLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[125]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.ImageView) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[130]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[133]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[137]
            , (android.widget.RelativeLayout) bindings[135]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ProgressBar) bindings[136]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[107]
            , (android.widget.TextView) bindings[90]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[13]
            , (android.widget.ScrollView) bindings[44]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (com.kyanogen.signatureview.SignatureView) bindings[102]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[132]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[128]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.RelativeLayout) bindings[131]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[98]
            , (android.widget.LinearLayout) bindings[97]
            );
        // mapBindings has already used the tag on main to place it in the array, so the tag is
        // reset to null here.
        this.main.setTag(null);
        // Stores this binding on root so the data binding library's lookup from a view, such as
        // DataBindingUtil.getBinding, can return it.
        setRootTag(root);
        // Runs after all fields are set, so the rebind it requests sees a fully built object; it
        // also replaces the initial -1 in mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; writing under the lock keeps it consistent with
                // hasPendingBindings and executeBindings on other threads.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later executeBindings pass rather
        // than running it inline, so the flag stays set until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags; the read is
            // made under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every variableId, known or not, is
        // reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields registered in the constructor, no field change ever
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits; no view property is written, so the sole effect of a
            // rebind pass is that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
