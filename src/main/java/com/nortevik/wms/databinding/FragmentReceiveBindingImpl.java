/*
 * Builds the binding object for the receive screen layout. It locates the root and 162 views that
 * carry IDs in one pass over the tree, then hands each view, cast to its widget type, to the
 * FragmentReceiveBinding superclass constructor. The static table sViewsWithIds decides which slot
 * of the bindings array each view ID fills, and the private constructor reads those slots in the
 * order the superclass parameters expect. The layout declares no variables and no observable
 * fields, so the binding cycle is only dirty-flag bookkeeping: invalidateAll marks the binding
 * dirty and asks for a rebind, and executeBindings clears the flag without writing to any view.
 * Each method shown reads or writes mDirtyFlags only while holding the instance lock.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Adds no view state of its own beyond mDirtyFlags. Every view reference lives in superclass
 * fields, which the private constructor fills once and never reassigns here.
 */
public class FragmentReceiveBindingImpl extends FragmentReceiveBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create or place in slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource ID to its slot in the bindings array. While mapBindings walks the
     * view tree, it stores each view whose ID appears here at the mapped index; views whose IDs
     * are not listed get no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 162 with no gaps and no repeats, and slot 0 is left for the root
        // view. That gives 163 slots, the count the public constructor passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Worked example: R.id.topMenu lands in bindings[1], which the private constructor casts
        // to RelativeLayout. If the layout used a different widget for that ID, the cast would
        // throw ClassCastException while the binding is being built.
        sViewsWithIds.put(R.id.topMenu, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleReceive, 3);
        sViewsWithIds.put(R.id.rightMenuReceive, 4);
        sViewsWithIds.put(R.id.iconFilter, 5);
        sViewsWithIds.put(R.id.iconSort, 6);
        sViewsWithIds.put(R.id.addVendorItems, 7);
        sViewsWithIds.put(R.id.scanIconReceive, 8);
        sViewsWithIds.put(R.id.lineDivider, 9);
        sViewsWithIds.put(R.id.menuTabs, 10);
        sViewsWithIds.put(R.id.tabMainReceive, 11);
        sViewsWithIds.put(R.id.btnOpenPOInfo, 12);
        sViewsWithIds.put(R.id.btnReceive, 13);
        sViewsWithIds.put(R.id.infoLayout, 14);
        sViewsWithIds.put(R.id.accountId, 15);
        sViewsWithIds.put(R.id.accountName, 16);
        sViewsWithIds.put(R.id.layoutPOItem, 17);
        sViewsWithIds.put(R.id.numberPO, 18);
        sViewsWithIds.put(R.id.partialPO, 19);
        sViewsWithIds.put(R.id.layoutRow2, 20);
        // Slot 21 is read back as a TextView. Every slot is cast exactly once in the private
        // constructor, so renumbering a view here means updating the matching bindings[n] there as
        // well.
        sViewsWithIds.put(R.id.mountPO, 21);
        sViewsWithIds.put(R.id.datePO, 22);
        sViewsWithIds.put(R.id.layoutRow3, 23);
        sViewsWithIds.put(R.id.lineNumbers, 24);
        sViewsWithIds.put(R.id.totalQty, 25);
        sViewsWithIds.put(R.id.totalWeight, 26);
        sViewsWithIds.put(R.id.refNumber, 27);
        sViewsWithIds.put(R.id.lineDividerDetailPOInfo, 28);
        sViewsWithIds.put(R.id.warehouseLayout, 29);
        sViewsWithIds.put(R.id.warehouseName, 30);
        // Slot 31 is cast to EditText rather than TextView. The cast must match the actual widget
        // in the layout, even though EditText is a subclass of TextView.
        sViewsWithIds.put(R.id.warehouseNameValue, 31);
        sViewsWithIds.put(R.id.refNumberLayout, 32);
        sViewsWithIds.put(R.id.refNumberText, 33);
        sViewsWithIds.put(R.id.refNumberValue, 34);
        sViewsWithIds.put(R.id.layoutReceived, 35);
        // Two separate slots, 36 here and 52 below, hold ZXingScannerView instances. Each is
        // passed to its own superclass parameter, so the two scanner views are distinct objects.
        sViewsWithIds.put(R.id.scannerViewMain, 36);
        sViewsWithIds.put(R.id.layoutNotFound, 37);
        sViewsWithIds.put(R.id.ivIndicatorAddProduct, 38);
        sViewsWithIds.put(R.id.titleNotFound, 39);
        sViewsWithIds.put(R.id.descriptionNotFound, 40);
        // Slot 41 is cast to RecyclerView. Three other slots (53, 83, 138) are also RecyclerViews,
        // and they differ only in which superclass parameter position receives them.
        sViewsWithIds.put(R.id.recyclerReceived, 41);
        sViewsWithIds.put(R.id.btnSummary, 42);
        sViewsWithIds.put(R.id.layoutVendorItems, 43);
        sViewsWithIds.put(R.id.topVendorItems, 44);
        sViewsWithIds.put(R.id.backVendorItems, 45);
        sViewsWithIds.put(R.id.titleVendorItems, 46);
        sViewsWithIds.put(R.id.rightMenuVendorItems, 47);
        sViewsWithIds.put(R.id.iconFilterVendorItems, 48);
        sViewsWithIds.put(R.id.scanIconVendorItems, 49);
        sViewsWithIds.put(R.id.layoutSearchVendorItems, 50);
        // Slot 51 is cast to the AppCompat SearchView class, not the framework
        // android.widget.SearchView. The layout must therefore declare that same class for this
        // ID.
        sViewsWithIds.put(R.id.searchVendorItems, 51);
        sViewsWithIds.put(R.id.scannerViewVendorItems, 52);
        sViewsWithIds.put(R.id.recyclerVendorItems, 53);
        sViewsWithIds.put(R.id.ItemDetailLayout, 54);
        sViewsWithIds.put(R.id.topItemDetail, 55);
        sViewsWithIds.put(R.id.backItemDetail, 56);
        sViewsWithIds.put(R.id.titleItemDetail, 57);
        sViewsWithIds.put(R.id.rightMenuItemDetail, 58);
        sViewsWithIds.put(R.id.scanIconItemDetail, 59);
        sViewsWithIds.put(R.id.layoutItemInfo, 60);
        sViewsWithIds.put(R.id.itemImage, 61);
        sViewsWithIds.put(R.id.itemCode, 62);
        // Slot 63 is cast to AppCompatTextView, unlike the neighbouring text slots, which are cast
        // to plain TextView.
        sViewsWithIds.put(R.id.itemName, 63);
        sViewsWithIds.put(R.id.UMDetailLabel, 64);
        sViewsWithIds.put(R.id.UMDetailValue, 65);
        sViewsWithIds.put(R.id.poQtyLabel, 66);
        sViewsWithIds.put(R.id.poQty, 67);
        sViewsWithIds.put(R.id.upcCode, 68);
        sViewsWithIds.put(R.id.layoutDifferenceNote, 69);
        sViewsWithIds.put(R.id.diffQtyLabel, 70);
        sViewsWithIds.put(R.id.diffQtyValue, 71);
        sViewsWithIds.put(R.id.ivItemNote, 72);
        sViewsWithIds.put(R.id.layoutItemPhoto, 73);
        sViewsWithIds.put(R.id.ivItemPhoto, 74);
        sViewsWithIds.put(R.id.textItemPhoto, 75);
        sViewsWithIds.put(R.id.qtyReceivedLabel, 76);
        sViewsWithIds.put(R.id.qtyReceivedValue, 77);
        sViewsWithIds.put(R.id.headerItemLineTracking, 78);
        sViewsWithIds.put(R.id.binLabelHeader, 79);
        sViewsWithIds.put(R.id.lotLabelHeader, 80);
        sViewsWithIds.put(R.id.unitTypeLabelHeader, 81);
        sViewsWithIds.put(R.id.qtyLabelHeader, 82);
        sViewsWithIds.put(R.id.recyclerItemTracking, 83);
        sViewsWithIds.put(R.id.tabNavigator, 84);
        sViewsWithIds.put(R.id.layoutPrev, 85);
        sViewsWithIds.put(R.id.previoItem, 86);
        sViewsWithIds.put(R.id.ivAddItem, 87);
        sViewsWithIds.put(R.id.layoutNext, 88);
        sViewsWithIds.put(R.id.nextItem, 89);
        sViewsWithIds.put(R.id.layoutItemForm, 90);
        sViewsWithIds.put(R.id.topItemForm, 91);
        sViewsWithIds.put(R.id.backItemForm, 92);
        sViewsWithIds.put(R.id.titleForm, 93);
        sViewsWithIds.put(R.id.rightMenuItemForm, 94);
        sViewsWithIds.put(R.id.scanIconItemForm, 95);
        sViewsWithIds.put(R.id.labelsTopItemForm, 96);
        sViewsWithIds.put(R.id.poQtyItemFormLabel, 97);
        sViewsWithIds.put(R.id.poQtyItemForm, 98);
        sViewsWithIds.put(R.id.diffQtyItemFormLabel, 99);
        sViewsWithIds.put(R.id.diffQtyItemForm, 100);
        sViewsWithIds.put(R.id.qtyReceivedItemFormLabel, 101);
        sViewsWithIds.put(R.id.qtyReceivedItemForm, 102);
        sViewsWithIds.put(R.id.layoutMainForm, 103);
        sViewsWithIds.put(R.id.mainLayoutQty, 104);
        sViewsWithIds.put(R.id.qty, 105);
        sViewsWithIds.put(R.id.qtyLayout, 106);
        sViewsWithIds.put(R.id.lessBtn, 107);
        sViewsWithIds.put(R.id.qtyValue, 108);
        sViewsWithIds.put(R.id.addBtn, 109);
        // Slot 110 is cast to TextInputLayout, and the next slot, 111, to AutoCompleteTextView.
        // Both must exist with these types in the layout for the constructor to succeed.
        sViewsWithIds.put(R.id.textInputUnitTypeCodeItemForm, 110);
        sViewsWithIds.put(R.id.unitTypeCodeItemForm, 111);
        sViewsWithIds.put(R.id.layoutTracking, 112);
        sViewsWithIds.put(R.id.layoutTagTracking, 113);
        sViewsWithIds.put(R.id.tabNavigatorItemForm, 114);
        sViewsWithIds.put(R.id.layoutPrevItemForm, 115);
        sViewsWithIds.put(R.id.previoItemItemForm, 116);
        sViewsWithIds.put(R.id.saveItemTracking, 117);
        sViewsWithIds.put(R.id.layoutNextItemForm, 118);
        sViewsWithIds.put(R.id.nextItemItemForm, 119);
        sViewsWithIds.put(R.id.ResumeView, 120);
        sViewsWithIds.put(R.id.layoutTopSummary, 121);
        sViewsWithIds.put(R.id.closeSummary, 122);
        sViewsWithIds.put(R.id.titleSummary, 123);
        sViewsWithIds.put(R.id.headerResume, 124);
        sViewsWithIds.put(R.id.referenceResume, 125);
        sViewsWithIds.put(R.id.dateResumeLayout, 126);
        sViewsWithIds.put(R.id.dateResumeLabel, 127);
        sViewsWithIds.put(R.id.dateResume, 128);
        sViewsWithIds.put(R.id.whFromResumeLayout, 129);
        sViewsWithIds.put(R.id.whFromResumeLabel, 130);
        sViewsWithIds.put(R.id.whFromResume, 131);
        sViewsWithIds.put(R.id.labelsTop, 132);
        sViewsWithIds.put(R.id.lineNumbersSummaryLabel, 133);
        sViewsWithIds.put(R.id.lineNumbersSummary, 134);
        sViewsWithIds.put(R.id.totalWeightSummmary, 135);
        sViewsWithIds.put(R.id.itemNumbersSummary, 136);
        sViewsWithIds.put(R.id.headerSummary, 137);
        sViewsWithIds.put(R.id.recyclerSummary, 138);
        sViewsWithIds.put(R.id.layoutBottom, 139);
        sViewsWithIds.put(R.id.buttonsBottom, 140);
        sViewsWithIds.put(R.id.NoteSummary, 141);
        sViewsWithIds.put(R.id.SignSummary, 142);
        // Worked example of the ordering: R.id.Approve is stored in slot 143, and bindings[143],
        // cast to TextView, is the first view argument of the private constructor's super call.
        sViewsWithIds.put(R.id.Approve, 143);
        sViewsWithIds.put(R.id.sortLayout, 144);
        sViewsWithIds.put(R.id.titleSort, 145);
        sViewsWithIds.put(R.id.lblTitleSort, 146);
        sViewsWithIds.put(R.id.sortClear, 147);
        sViewsWithIds.put(R.id.sortName, 148);
        sViewsWithIds.put(R.id.sortCode, 149);
        sViewsWithIds.put(R.id.sortGroup, 150);
        sViewsWithIds.put(R.id.filterLayout, 151);
        sViewsWithIds.put(R.id.titleFilter, 152);
        sViewsWithIds.put(R.id.lblTitleFilter, 153);
        sViewsWithIds.put(R.id.filterClear, 154);
        sViewsWithIds.put(R.id.filterInStock, 155);
        sViewsWithIds.put(R.id.filterNotOnCart, 156);
        sViewsWithIds.put(R.id.filterNeverOrdered, 157);
        sViewsWithIds.put(R.id.filterNew, 158);
        sViewsWithIds.put(R.id.filterOnSale, 159);
        sViewsWithIds.put(R.id.loadingView, 160);
        // Slot 161 is cast to ProgressBar.
        sViewsWithIds.put(R.id.progressBar_cyclic, 161);
        // This is the highest slot, and it must stay below the 163 passed to mapBindings. A new ID
        // mapped to 163 would fall outside the array that mapBindings allocates.
        sViewsWithIds.put(R.id.loadingText, 162);
    }

    /**
     * Calls mapBindings once over the inflated tree to fill a 163-slot array: the root goes in
     * slot 0, the tabled IDs in slots 1 to 162, and there are no includes. The filled array is
     * then handed to the private constructor.
     */
    public FragmentReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 163, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is one array slot, cast to the type the superclass field declares. The
     * argument order must match the superclass parameter list exactly. A swapped pair either fails
     * its cast or quietly puts a view in the wrong field when both share a type.
     */
    private FragmentReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root tells ViewDataBinding that there are no observable local fields. This
        // matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[143]
            , (android.widget.RelativeLayout) bindings[54]
            , (com.google.android.material.button.MaterialButton) bindings[141]
            , (android.widget.RelativeLayout) bindings[120]
            , (com.google.android.material.button.MaterialButton) bindings[142]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[109]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[79]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[140]
            , (android.widget.ImageView) bindings[122]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[127]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[154]
            , (android.widget.LinearLayout) bindings[155]
            , (android.widget.RelativeLayout) bindings[151]
            , (android.widget.LinearLayout) bindings[157]
            , (android.widget.LinearLayout) bindings[158]
            , (android.widget.LinearLayout) bindings[156]
            , (android.widget.LinearLayout) bindings[159]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[137]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (android.widget.TextView) bindings[136]
            , (com.google.android.material.button.MaterialButton) bindings[87]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.LinearLayout) bindings[132]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.RelativeLayout) bindings[139]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[121]
            , (android.widget.ScrollView) bindings[112]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[146]
            , (com.google.android.material.button.MaterialButton) bindings[107]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[162]
            , (android.widget.RelativeLayout) bindings[160]
            , (android.widget.TextView) bindings[80]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[89]
            , (com.google.android.material.button.MaterialButton) bindings[119]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[66]
            , (com.google.android.material.button.MaterialButton) bindings[86]
            , (com.google.android.material.button.MaterialButton) bindings[116]
            , (android.widget.ProgressBar) bindings[161]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[82]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[108]
            , (androidx.recyclerview.widget.RecyclerView) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[138]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[125]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[47]
            , (com.google.android.material.button.MaterialButton) bindings[117]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[49]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[36]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[52]
            , (androidx.appcompat.widget.SearchView) bindings[51]
            , (android.widget.LinearLayout) bindings[147]
            , (android.widget.LinearLayout) bindings[149]
            , (android.widget.LinearLayout) bindings[150]
            , (android.widget.RelativeLayout) bindings[144]
            , (android.widget.LinearLayout) bindings[148]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[114]
            , (com.google.android.material.textfield.TextInputLayout) bindings[110]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[152]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[145]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[135]
            , (android.widget.AutoCompleteTextView) bindings[111]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[130]
            , (android.widget.LinearLayout) bindings[129]
            );
        // Clears the tag on baseReceiveDetail. setRootTag then records this binding on root, so
        // the binding can later be found from its root view.
        this.baseReceiveDetail.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so any rebind it schedules sees a fully built
        // object. It leaves the binding dirty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit ever set, because there are no variables to track
                // separately. Any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is held only for the flag write
        // and not while the rebind is being requested.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
