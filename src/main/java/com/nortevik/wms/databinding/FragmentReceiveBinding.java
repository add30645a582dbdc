/*
 * Declares, as public final typed fields, every view with an id in the fragment_receive layout,
 * for use through the data binding framework. Because the class is abstract, the inflate and bind
 * methods do not construct it. They pass the layout id and a component to ViewDataBinding, which
 * returns the concrete binding for that layout. Each overload without a component fills in
 * DataBindingUtil's default component and calls the deprecated overload that takes one. The
 * protected constructor receives every view in one positional call and stores each once, so the
 * fields never change after construction.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Data binding base for the layout fragment_receive.xml. Its views with ids are set by the Impl that
 * the root's tag selects.
 */
public abstract class FragmentReceiveBinding extends ViewDataBinding {
  /**
   * Names such as Approve, ItemDetailLayout, NoteSummary, ResumeView, SignSummary and
   * UMDetailLabel start with a capital and are used as they stand. Renaming one means renaming its
   * field and constructor parameter and changing the matching id in the layout.
   */
  @NonNull
  public final TextView Approve;

  @NonNull
  public final RelativeLayout ItemDetailLayout;

  @NonNull
  public final MaterialButton NoteSummary;

  @NonNull
  public final RelativeLayout ResumeView;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final TextView UMDetailLabel;

  @NonNull
  public final TextView UMDetailValue;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountName;

  /**
   * addBtn and lessBtn are separate MaterialButton fields; nothing in this class links the two.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final ImageView addVendorItems;

  /**
   * backButton, backItemDetail, backItemForm and backVendorItems are four distinct ImageView
   * fields, each with its own id. A listener set on one does not reach the others.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backItemDetail;

  @NonNull
  public final ImageView backItemForm;

  @NonNull
  public final ImageView backVendorItems;

  @NonNull
  public final RelativeLayout baseReceiveDetail;

  @NonNull
  public final TextView binLabelHeader;

  @NonNull
  public final MaterialButton btnOpenPOInfo;

  @NonNull
  public final MaterialButton btnReceive;

  /**
   * Typed TextView, not MaterialButton, despite the btn prefix, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView btnSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final ImageView closeSummary;

  @NonNull
  public final TextView datePO;

  @NonNull
  public final TextView dateResume;

  @NonNull
  public final TextView dateResumeLabel;

  @NonNull
  public final LinearLayout dateResumeLayout;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final TextView diffQtyItemForm;

  @NonNull
  public final TextView diffQtyItemFormLabel;

  @NonNull
  public final TextView diffQtyLabel;

  @NonNull
  public final TextView diffQtyValue;

  /**
   * The filter and sort rows, such as filterClear, filterInStock, sortClear and sortCode, are each
   * a LinearLayout. Their containers filterLayout and sortLayout are RelativeLayout.
   */
  @NonNull
  public final LinearLayout filterClear;

  @NonNull
  public final LinearLayout filterInStock;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final LinearLayout filterNeverOrdered;

  @NonNull
  public final LinearLayout filterNew;

  @NonNull
  public final LinearLayout filterNotOnCart;

  @NonNull
  public final LinearLayout filterOnSale;

  @NonNull
  public final RelativeLayout headerItemLineTracking;

  @NonNull
  public final RelativeLayout headerResume;

  @NonNull
  public final LinearLayout headerSummary;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconFilterVendorItems;

  @NonNull
  public final ImageView iconSort;

  /**
   * A ScrollView, like layoutTracking. Each can have only one direct child, a rule that ScrollView
   * itself enforces.
   */
  @NonNull
  public final ScrollView infoLayout;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final ImageView itemImage;

  /**
   * Typed AppCompatTextView, unlike most text fields here, which are TextView.
   */
  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final TextView itemNumbersSummary;

  @NonNull
  public final MaterialButton ivAddItem;

  @NonNull
  public final ImageView ivIndicatorAddProduct;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final LinearLayout labelsTop;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDifferenceNote;

  @NonNull
  public final RelativeLayout layoutItemForm;

  @NonNull
  public final LinearLayout layoutItemInfo;

  @NonNull
  public final RelativeLayout layoutItemPhoto;

  @NonNull
  public final RelativeLayout layoutMainForm;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutNextItemForm;

  @NonNull
  public final RelativeLayout layoutNotFound;

  @NonNull
  public final RelativeLayout layoutPOItem;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final RelativeLayout layoutReceived;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final RelativeLayout layoutSearchVendorItems;

  @NonNull
  public final LinearLayout layoutTagTracking;

  @NonNull
  public final RelativeLayout layoutTopSummary;

  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final RelativeLayout layoutVendorItems;

  @NonNull
  public final TextView lblTitleFilter;

  @NonNull
  public final TextView lblTitleSort;

  @NonNull
  public final MaterialButton lessBtn;

  /**
   * Typed plain View, so only View methods such as setVisibility or setBackgroundColor apply.
   * lineDividerDetailPOInfo has the same type.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineDividerDetailPOInfo;

  @NonNull
  public final TextView lineNumbers;

  @NonNull
  public final TextView lineNumbersSummary;

  @NonNull
  public final TextView lineNumbersSummaryLabel;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView lotLabelHeader;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final RelativeLayout menuTabs;

  @NonNull
  public final TextView mountPO;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton nextItemItemForm;

  @NonNull
  public final TextView numberPO;

  @NonNull
  public final TextView partialPO;

  @NonNull
  public final TextView poQty;

  @NonNull
  public final TextView poQtyItemForm;

  @NonNull
  public final TextView poQtyItemFormLabel;

  @NonNull
  public final TextView poQtyLabel;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final MaterialButton previoItemItemForm;

  /**
   * A ProgressBar sitting next to loadingView and loadingText. Showing or hiding any one of them
   * leaves the others as they are.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyLabelHeader;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyReceivedItemForm;

  @NonNull
  public final TextView qtyReceivedItemFormLabel;

  @NonNull
  public final TextView qtyReceivedLabel;

  @NonNull
  public final TextView qtyReceivedValue;

  @NonNull
  public final TextView qtyValue;

  /**
   * Four RecyclerView fields. The binding gives only the views, so each needs its own adapter and
   * layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerReceived;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final RecyclerView recyclerVendorItems;

  @NonNull
  public final TextView refNumber;

  @NonNull
  public final LinearLayout refNumberLayout;

  @NonNull
  public final TextView refNumberText;

  /**
   * One of three EditText fields here, with warehouseNameValue and refNumberValue's neighbours
   * refNumber and refNumberText being TextView. Read typed input from the EditText fields.
   */
  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final TextView referenceResume;

  @NonNull
  public final LinearLayout rightMenuItemDetail;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final LinearLayout rightMenuReceive;

  @NonNull
  public final LinearLayout rightMenuVendorItems;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanIconItemDetail;

  @NonNull
  public final ImageView scanIconItemForm;

  @NonNull
  public final ImageView scanIconReceive;

  @NonNull
  public final ImageView scanIconVendorItems;

  /**
   * scannerViewMain and scannerViewVendorItems are two separate ZXingScannerView instances. Work
   * such as starting or stopping the camera is done on each one apart.
   */
  @NonNull
  public final ZXingScannerView scannerViewMain;

  @NonNull
  public final ZXingScannerView scannerViewVendorItems;

  /**
   * This is AppCompat's SearchView, as the import shows, not android.widget.SearchView. Listener
   * and query calls must use the AppCompat types.
   */
  @NonNull
  public final SearchView searchVendorItems;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final LinearLayout sortCode;

  @NonNull
  public final LinearLayout sortGroup;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortName;

  @NonNull
  public final LinearLayout tabMainReceive;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  /**
   * A Material TextInputLayout. Its AutoCompleteTextView counterpart is unitTypeCodeItemForm,
   * which is a separate field.
   */
  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView textItemPhoto;

  @NonNull
  public final LinearLayout titleFilter;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView titleItemDetail;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final TextView titleReceive;

  @NonNull
  public final LinearLayout titleSort;

  @NonNull
  public final TextView titleSummary;

  @NonNull
  public final TextView titleVendorItems;

  @NonNull
  public final RelativeLayout topItemDetail;

  @NonNull
  public final RelativeLayout topItemForm;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final RelativeLayout topVendorItems;

  @NonNull
  public final TextView totalQty;

  @NonNull
  public final TextView totalWeight;

  /**
   * The name is spelled with three m's and must match the layout id as written, so it stays
   * distinct from totalWeight.
   */
  @NonNull
  public final TextView totalWeightSummmary;

  /**
   * An AutoCompleteTextView, so suggestions appear only once an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  @NonNull
  public final TextView unitTypeLabelHeader;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final TextView warehouseName;

  @NonNull
  public final EditText warehouseNameValue;

  @NonNull
  public final TextView whFromResume;

  @NonNull
  public final TextView whFromResumeLabel;

  @NonNull
  public final LinearLayout whFromResumeLayout;

  /**
   * All view parameters are positional and appear in ASCII order of name, capitalised names first.
   * Many neighbours share a type, e.g. TextView diffQtyItemForm, diffQtyItemFormLabel,
   * diffQtyLabel and diffQtyValue. A caller passing two of them swapped compiles and binds the
   * wrong views. Adding a view needs a field, a parameter at its place in this order and an
   * assignment.
   */
  protected FragmentReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Approve, RelativeLayout ItemDetailLayout, MaterialButton NoteSummary,
      RelativeLayout ResumeView, MaterialButton SignSummary, TextView UMDetailLabel,
      TextView UMDetailValue, TextView accountId, TextView accountName, MaterialButton addBtn,
      ImageView addVendorItems, ImageView backButton, ImageView backItemDetail,
      ImageView backItemForm, ImageView backVendorItems, RelativeLayout baseReceiveDetail,
      TextView binLabelHeader, MaterialButton btnOpenPOInfo, MaterialButton btnReceive,
      TextView btnSummary, LinearLayout buttonsBottom, ImageView closeSummary, TextView datePO,
      TextView dateResume, TextView dateResumeLabel, LinearLayout dateResumeLayout,
      TextView descriptionNotFound, TextView diffQtyItemForm, TextView diffQtyItemFormLabel,
      TextView diffQtyLabel, TextView diffQtyValue, LinearLayout filterClear,
      LinearLayout filterInStock, RelativeLayout filterLayout, LinearLayout filterNeverOrdered,
      LinearLayout filterNew, LinearLayout filterNotOnCart, LinearLayout filterOnSale,
      RelativeLayout headerItemLineTracking, RelativeLayout headerResume,
      LinearLayout headerSummary, ImageView iconFilter, ImageView iconFilterVendorItems,
      ImageView iconSort, ScrollView infoLayout, TextView itemCode, ImageView itemImage,
      AppCompatTextView itemName, TextView itemNumbersSummary, MaterialButton ivAddItem,
      ImageView ivIndicatorAddProduct, ImageView ivItemNote, ImageView ivItemPhoto,
      LinearLayout labelsTop, LinearLayout labelsTopItemForm, RelativeLayout layoutBottom,
      RelativeLayout layoutDifferenceNote, RelativeLayout layoutItemForm,
      LinearLayout layoutItemInfo, RelativeLayout layoutItemPhoto, RelativeLayout layoutMainForm,
      RelativeLayout layoutNext, RelativeLayout layoutNextItemForm, RelativeLayout layoutNotFound,
      RelativeLayout layoutPOItem, RelativeLayout layoutPrev, RelativeLayout layoutPrevItemForm,
      RelativeLayout layoutReceived, LinearLayout layoutRow2, LinearLayout layoutRow3,
      RelativeLayout layoutSearchVendorItems, LinearLayout layoutTagTracking,
      RelativeLayout layoutTopSummary, ScrollView layoutTracking, RelativeLayout layoutVendorItems,
      TextView lblTitleFilter, TextView lblTitleSort, MaterialButton lessBtn, View lineDivider,
      View lineDividerDetailPOInfo, TextView lineNumbers, TextView lineNumbersSummary,
      TextView lineNumbersSummaryLabel, TextView loadingText, RelativeLayout loadingView,
      TextView lotLabelHeader, RelativeLayout mainLayoutQty, RelativeLayout menuTabs,
      TextView mountPO, MaterialButton nextItem, MaterialButton nextItemItemForm, TextView numberPO,
      TextView partialPO, TextView poQty, TextView poQtyItemForm, TextView poQtyItemFormLabel,
      TextView poQtyLabel, MaterialButton previoItem, MaterialButton previoItemItemForm,
      ProgressBar progressBarCyclic, TextView qty, TextView qtyLabelHeader,
      RelativeLayout qtyLayout, TextView qtyReceivedItemForm, TextView qtyReceivedItemFormLabel,
      TextView qtyReceivedLabel, TextView qtyReceivedValue, TextView qtyValue,
      RecyclerView recyclerItemTracking, RecyclerView recyclerReceived,
      RecyclerView recyclerSummary, RecyclerView recyclerVendorItems, TextView refNumber,
      LinearLayout refNumberLayout, TextView refNumberText, EditText refNumberValue,
      TextView referenceResume, LinearLayout rightMenuItemDetail, LinearLayout rightMenuItemForm,
      LinearLayout rightMenuReceive, LinearLayout rightMenuVendorItems,
      MaterialButton saveItemTracking, ImageView scanIconItemDetail, ImageView scanIconItemForm,
      ImageView scanIconReceive, ImageView scanIconVendorItems, ZXingScannerView scannerViewMain,
      ZXingScannerView scannerViewVendorItems, SearchView searchVendorItems, LinearLayout sortClear,
      LinearLayout sortCode, LinearLayout sortGroup, RelativeLayout sortLayout,
      LinearLayout sortName, LinearLayout tabMainReceive, LinearLayout tabNavigator,
      LinearLayout tabNavigatorItemForm, TextInputLayout textInputUnitTypeCodeItemForm,
      TextView textItemPhoto, LinearLayout titleFilter, TextView titleForm,
      TextView titleItemDetail, TextView titleNotFound, TextView titleReceive,
      LinearLayout titleSort, TextView titleSummary, TextView titleVendorItems,
      RelativeLayout topItemDetail, RelativeLayout topItemForm, RelativeLayout topMenu,
      RelativeLayout topVendorItems, TextView totalQty, TextView totalWeight,
      TextView totalWeightSummmary, AutoCompleteTextView unitTypeCodeItemForm,
      TextView unitTypeLabelHeader, TextView upcCode, LinearLayout warehouseLayout,
      TextView warehouseName, EditText warehouseNameValue, TextView whFromResume,
      TextView whFromResumeLabel, LinearLayout whFromResumeLayout) {
    // Must come first, as Java requires. It hands the component, root and observed-field count to
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the caller's reference as is, with no null check, so a null argument
    // ends up in a field marked @NonNull.
    this.Approve = Approve;
    this.ItemDetailLayout = ItemDetailLayout;
    this.NoteSummary = NoteSummary;
    this.ResumeView = ResumeView;
    this.SignSummary = SignSummary;
    this.UMDetailLabel = UMDetailLabel;
    this.UMDetailValue = UMDetailValue;
    this.accountId = accountId;
    this.accountName = accountName;
    this.addBtn = addBtn;
    this.addVendorItems = addVendorItems;
    this.backButton = backButton;
    this.backItemDetail = backItemDetail;
    this.backItemForm = backItemForm;
    this.backVendorItems = backVendorItems;
    this.baseReceiveDetail = baseReceiveDetail;
    this.binLabelHeader = binLabelHeader;
    this.btnOpenPOInfo = btnOpenPOInfo;
    this.btnReceive = btnReceive;
    this.btnSummary = btnSummary;
    this.buttonsBottom = buttonsBottom;
    this.closeSummary = closeSummary;
    this.datePO = datePO;
    this.dateResume = dateResume;
    this.dateResumeLabel = dateResumeLabel;
    this.dateResumeLayout = dateResumeLayout;
    this.descriptionNotFound = descriptionNotFound;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.diffQtyLabel = diffQtyLabel;
    this.diffQtyValue = diffQtyValue;
    this.filterClear = filterClear;
    this.filterInStock = filterInStock;
    this.filterLayout = filterLayout;
    this.filterNeverOrdered = filterNeverOrdered;
    this.filterNew = filterNew;
    this.filterNotOnCart = filterNotOnCart;
    this.filterOnSale = filterOnSale;
    this.headerItemLineTracking = headerItemLineTracking;
    this.headerResume = headerResume;
    this.headerSummary = headerSummary;
    this.iconFilter = iconFilter;
    this.iconFilterVendorItems = iconFilterVendorItems;
    this.iconSort = iconSort;
    this.infoLayout = infoLayout;
    this.itemCode = itemCode;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNumbersSummary = itemNumbersSummary;
    this.ivAddItem = ivAddItem;
    this.ivIndicatorAddProduct = ivIndicatorAddProduct;
    this.ivItemNote = ivItemNote;
    this.ivItemPhoto = ivItemPhoto;
    this.labelsTop = labelsTop;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutBottom = layoutBottom;
    this.layoutDifferenceNote = layoutDifferenceNote;
    this.layoutItemForm = layoutItemForm;
    this.layoutItemInfo = layoutItemInfo;
    this.layoutItemPhoto = layoutItemPhoto;
    this.layoutMainForm = layoutMainForm;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutNotFound = layoutNotFound;
    this.layoutPOItem = layoutPOItem;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutReceived = layoutReceived;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutSearchVendorItems = layoutSearchVendorItems;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTopSummary = layoutTopSummary;
    this.layoutTracking = layoutTracking;
    this.layoutVendorItems = layoutVendorItems;
    this.lblTitleFilter = lblTitleFilter;
    this.lblTitleSort = lblTitleSort;
    this.lessBtn = lessBtn;
    this.lineDivider = lineDivider;
    this.lineDividerDetailPOInfo = lineDividerDetailPOInfo;
    this.lineNumbers = lineNumbers;
    this.lineNumbersSummary = lineNumbersSummary;
    this.lineNumbersSummaryLabel = lineNumbersSummaryLabel;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.lotLabelHeader = lotLabelHeader;
    this.mainLayoutQty = mainLayoutQty;
    this.menuTabs = menuTabs;
    this.mountPO = mountPO;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.numberPO = numberPO;
    this.partialPO = partialPO;
    this.poQty = poQty;
    this.poQtyItemForm = poQtyItemForm;
    this.poQtyItemFormLabel = poQtyItemFormLabel;
    this.poQtyLabel = poQtyLabel;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyLabelHeader = qtyLabelHeader;
    this.qtyLayout = qtyLayout;
    this.qtyReceivedItemForm = qtyReceivedItemForm;
    this.qtyReceivedItemFormLabel = qtyReceivedItemFormLabel;
    this.qtyReceivedLabel = qtyReceivedLabel;
    this.qtyReceivedValue = qtyReceivedValue;
    this.qtyValue = qtyValue;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerReceived = recyclerReceived;
    this.recyclerSummary = recyclerSummary;
    this.recyclerVendorItems = recyclerVendorItems;
    this.refNumber = refNumber;
    this.refNumberLayout = refNumberLayout;
    this.refNumberText = refNumberText;
    this.refNumberValue = refNumberValue;
    this.referenceResume = referenceResume;
    this.rightMenuItemDetail = rightMenuItemDetail;
    this.rightMenuItemForm = rightMenuItemForm;
    this.rightMenuReceive = rightMenuReceive;
    this.rightMenuVendorItems = rightMenuVendorItems;
    this.saveItemTracking = saveItemTracking;
    this.scanIconItemDetail = scanIconItemDetail;
    this.scanIconItemForm = scanIconItemForm;
    this.scanIconReceive = scanIconReceive;
    this.scanIconVendorItems = scanIconVendorItems;
    this.scannerViewMain = scannerViewMain;
    this.scannerViewVendorItems = scannerViewVendorItems;
    this.searchVendorItems = searchVendorItems;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortGroup = sortGroup;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.tabMainReceive = tabMainReceive;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.textItemPhoto = textItemPhoto;
    this.titleFilter = titleFilter;
    this.titleForm = titleForm;
    this.titleItemDetail = titleItemDetail;
    this.titleNotFound = titleNotFound;
    this.titleReceive = titleReceive;
    this.titleSort = titleSort;
    this.titleSummary = titleSummary;
    this.titleVendorItems = titleVendorItems;
    this.topItemDetail = topItemDetail;
    this.topItemForm = topItemForm;
    this.topMenu = topMenu;
    this.topVendorItems = topVendorItems;
    this.totalQty = totalQty;
    this.totalWeight = totalWeight;
    this.totalWeightSummmary = totalWeightSummmary;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
    this.unitTypeLabelHeader = unitTypeLabelHeader;
    this.upcCode = upcCode;
    this.warehouseLayout = warehouseLayout;
    this.warehouseName = warehouseName;
    this.warehouseNameValue = warehouseNameValue;
    this.whFromResume = whFromResume;
    this.whFromResumeLabel = whFromResumeLabel;
    this.whFromResumeLayout = whFromResumeLayout;
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this type directly. When attachToRoot is true,
    // the inflated tree is attached to root during inflation.
    return ViewDataBinding.<FragmentReceiveBinding>inflateInternal(inflater, R.layout.fragment_receive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated tree gets no container layout params and stays
    // detached.
    return ViewDataBinding.<FragmentReceiveBinding>inflateInternal(inflater, R.layout.fragment_receive, null, false, component);
  }

  public static FragmentReceiveBinding bind(@NonNull View view) {
    // Uses the default component, the same as the other overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for this layout id and the given view. The result is a
    // concrete subclass, since this class is abstract, so the cast holds for any view inflated
    // from fragment_receive.
    return (FragmentReceiveBinding)bind(component, view, R.layout.fragment_receive);
  }
}
