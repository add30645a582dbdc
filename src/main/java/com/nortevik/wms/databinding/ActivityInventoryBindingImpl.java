/*
 * Binds the views of the inventory screen layout to typed fields for the activity. A static table
 * maps each view id to a slot number. The public constructor has the data binding library walk the
 * inflated tree into a 137-element array, then passes each slot, cast to its widget class, to the
 * superclass constructor. A single long of dirty flags records whether a rebind is pending: the
 * constructor sets it through invalidateAll, and executeBindings clears it. No variables or
 * observed fields are bound, so setVariable and onFieldChange never mark anything dirty, and a
 * rebind only resets the flags.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Holds no state beyond the dirty flags, because every view reference is handed to the superclass.
 * All behaviour here concerns when a rebind is pending and what it does.
 */
public class ActivityInventoryBindingImpl extends ActivityInventoryBinding  {

    /**
     * Stays null because the layout pulls in no other layouts through include tags. mapBindings
     * therefore has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the index that mapBindings fills for that view. The constructor reads the
     * array at these same indices, so the two must agree.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null here means no included-layout table exists, rather than an empty one.
        sIncludes = null;
        // Filled once when the class loads and then only read, so every instance shares one table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 1 and run without gaps to 136. Index 0 is claimed by no id, so the view
        // passed as bindings[0] cannot come from this table and is found through its binding tag
        // instead.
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
        sViewsWithIds.put(R.id.scannerView, 13);
        sViewsWithIds.put(R.id.menuTabs, 14);
        sViewsWithIds.put(R.id.btnInfo, 15);
        sViewsWithIds.put(R.id.imgInfo, 16);
        sViewsWithIds.put(R.id.lblInfo, 17);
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
        // For example, R.id.imageName maps to 73, and bindings[73] is passed to the superclass
        // constructor as an ImageView. Changing the number here without changing that index would
        // hand a different view to the field.
        sViewsWithIds.put(R.id.imageName, 73);
        sViewsWithIds.put(R.id.layoutOptions, 74);
        sViewsWithIds.put(R.id.btnAddLocation, 75);
        sViewsWithIds.put(R.id.btnStartApprove, 76);
        sViewsWithIds.put(R.id.btnStartSummary, 77);
        sViewsWithIds.put(R.id.recyclerInventoryItems, 78);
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
        sViewsWithIds.put(R.id.buttonsBottom, 101);
        sViewsWithIds.put(R.id.ApproveSummary, 102);
        sViewsWithIds.put(R.id.SignSummary, 103);
        sViewsWithIds.put(R.id.recyclerSummary, 104);
        sViewsWithIds.put(R.id.SignatureLayout, 105);
        sViewsWithIds.put(R.id.ClearSign, 106);
        sViewsWithIds.put(R.id.DoneSign, 107);
        sViewsWithIds.put(R.id.sign, 108);
        sViewsWithIds.put(R.id.sortLayout, 109);
        sViewsWithIds.put(R.id.titleSort, 110);
        sViewsWithIds.put(R.id.lblTitleSort, 111);
        sViewsWithIds.put(R.id.sortClear, 112);
        sViewsWithIds.put(R.id.sortName, 113);
        sViewsWithIds.put(R.id.sortCode, 114);
        sViewsWithIds.put(R.id.sortGroup, 115);
        sViewsWithIds.put(R.id.filterLayout, 116);
        sViewsWithIds.put(R.id.titleFilter, 117);
        sViewsWithIds.put(R.id.lblTitleFilter, 118);
        sViewsWithIds.put(R.id.filterVendor, 119);
        sViewsWithIds.put(R.id.filterBIN, 120);
        sViewsWithIds.put(R.id.filterClear, 121);
        sViewsWithIds.put(R.id.filterInStock, 122);
        sViewsWithIds.put(R.id.filterNotOnCart, 123);
        sViewsWithIds.put(R.id.filterNeverOrdered, 124);
        sViewsWithIds.put(R.id.filterNew, 125);
        sViewsWithIds.put(R.id.filterOnSale, 126);
        sViewsWithIds.put(R.id.viewImageNameFull, 127);
        sViewsWithIds.put(R.id.closeImageNameFull, 128);
        sViewsWithIds.put(R.id.imageNameFull, 129);
        sViewsWithIds.put(R.id.warehouseSelectorView, 130);
        sViewsWithIds.put(R.id.titleWarehouse, 131);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 132);
        sViewsWithIds.put(R.id.warehouseSelector, 133);
        sViewsWithIds.put(R.id.loadingView, 134);
        sViewsWithIds.put(R.id.progressBar_cyclic, 135);
        // This last entry uses index 136, which is why the constructor asks mapBindings for an
        // array of 137 elements.
        sViewsWithIds.put(R.id.loadingText, 136);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor
     * runs invalidateAll. Bit 0x1 is the only bit used after that point.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflation. It builds the binding array from root and then delegates to the
     * private constructor with the filled array.
     */
    public ActivityInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 137 must be at least the largest index in sViewsWithIds plus one. Adding a view
        // with index 137 without raising this size would not leave room for it in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 137, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. Each element is a view found in the tree, or null
     * if no view at that position was found.
     */
    private ActivityInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, which matches onFieldChange ignoring
        // every change. The arguments follow the superclass parameter order, so a wrong index or
        // cast fails with ClassCastException as soon as the binding is built. One slot receives
        // null in place of a view.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[102]
            , (android.view.View) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.RelativeLayout) bindings[87]
            , (com.google.android.material.button.MaterialButton) bindings[103]
            , null
            , (android.widget.RelativeLayout) bindings[105]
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
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[128]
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
            , (android.widget.ImageView) bindings[120]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[125]
            , (android.widget.LinearLayout) bindings[123]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.ImageView) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[132]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[136]
            , (android.widget.RelativeLayout) bindings[134]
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
            , (android.widget.ProgressBar) bindings[135]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[104]
            , (android.widget.TextView) bindings[90]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[13]
            , (android.widget.ScrollView) bindings[44]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (com.kyanogen.signatureview.SignatureView) bindings[108]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.RelativeLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[117]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[131]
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
            , (android.widget.RelativeLayout) bindings[127]
            , (android.widget.LinearLayout) bindings[133]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[98]
            , (android.widget.LinearLayout) bindings[97]
            );
        // Removes the binding tag from this view so a later pass over the tree does not treat it
        // as unbound. It is only cleared after the superclass has taken the reference.
        this.main.setTag(null);
        // Marks root as owning this binding, so lookups from the root view find this instance.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and schedules executeBindings, so the first call to this
     * method is the one made by the constructor.
     */
    @Override
    public void invalidateAll() {
        // Locks on this instance, the same lock hasPendingBindings and executeBindings use, so the
        // flags are never read while half updated.
        synchronized(this) {
                // Writes exactly bit 0x1 instead of or-ing bits in, because this bit is the only
                // state the binding tracks.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling does not run while the flags are held. The flag
        // is already set when the rebind is requested.
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so a concurrent invalidateAll or executeBindings is seen completely
        // or not at all.
        synchronized(this) {
            // Any nonzero value counts, which includes the initial -1 as well as 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has reset the flags to 0.
        return false;
    }

    /**
     * Accepts any variableId without keeping the value or marking anything dirty. Setting a
     * variable therefore never triggers a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The result does not depend on variableId or variable.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never marks the binding dirty, since the superclass was told there are zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false result tells the library that this change needs no rebind.
        return false;
    }



    /**
     * Runs when a scheduled rebind fires, after invalidateAll has set the flags.
     */
    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty state is cleared
        synchronized(this) {
            // Clearing under the lock pairs with the write in invalidateAll: a later invalidate
            // sets 0x1 again and requests another pass, so no request is lost.
            mDirtyFlags = 0;
        }
    }
}
