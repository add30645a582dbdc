/*
 * Keeps typed handles to the views of the item inquiry screen layout so callers can reach them
 * without looking views up by id. An instance comes from the static inflate overloads, which build
 * a fresh view tree from R.layout.activity_item_inquiry, or from the bind overloads, which attach
 * to a tree that already exists. Every overload funnels into one of two ViewDataBinding calls, and
 * the ones not marked deprecated supply DataBindingUtil.getDefaultComponent() as the binding
 * component. The constructor stores each view once into a public final field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The class is abstract and its constructor is protected, so code outside the data binding
 * machinery never creates it with new; callers get a concrete instance back from inflate or bind
 * and use the fields declared here through this type.
 */
public abstract class ActivityItemInquiryBinding extends ViewDataBinding {

  /**
   * Each public final field from here down refers to one view in the layout and is assigned
   * exactly once in the constructor, so a field keeps pointing at the same view for the life of
   * the binding even if the screen's content changes.
   */
  public final RelativeLayout DetailItem;

  public final RelativeLayout DetailItemTracking;

  public final LinearLayout InfoLocationsTab;

  public final TextView alertItemNotTracked;

  public final TextView altUpcLabel;

  public final RelativeLayout altUpcLayoutValue;

  public final ImageView altUpcScanIcon;

  public final EditText altUpcValue;

  public final RelativeLayout baseItemInquiry;

  /**
   * Chip, like the MaterialButton fields, comes from the Material Components library rather than
   * android.widget, so the layout's theme must support Material widgets for these views to
   * inflate.
   */
  public final Chip btnAltUpc;

  public final MaterialButton btnInfo;

  public final MaterialButton btnLocations;

  public final TextView category;

  public final ImageView closeImageNameFull;

  public final ImageView closeItemInquiry;

  public final LinearLayout containerAltUPC;

  public final LinearLayout containerDefaultBIN;

  public final LinearLayout containerDefaultUPC;

  public final TextView defaultBINLabel;

  public final RelativeLayout defaultBINLayoutValue;

  public final ImageView defaultBINScanIcon;

  public final EditText defaultBINValue;

  public final TextView defaultUPCLabel;

  public final ImageView defaultUPCScanIcon;

  public final EditText defaultUPCValue;

  public final RelativeLayout defaultUPClayoutValue;

  public final TextInputEditText edtNote;

  public final TextView grossWG;

  public final TextView grossWGLabel;

  public final LinearLayout grossWGLayout;

  public final RelativeLayout headerDetailItemTracking;

  public final ImageView iconLabelLocation;

  public final ImageView iconLabelQty;

  public final ImageView iconQtyNotTracked;

  public final ImageView imageName;

  public final ImageView imageNameFull;

  public final TextView inStockLabel;

  public final LinearLayout infoLayout;

  public final LinearLayout itemForm;

  public final RelativeLayout itemHeaderInfo;

  public final RelativeLayout itemInfoDetail;

  public final RelativeLayout itemInfoQtyDetail;

  public final RelativeLayout layoutLabelLocation;

  public final RelativeLayout layoutLabelQty;

  public final LinearLayout layoutLocation;

  public final RelativeLayout layoutNext;

  public final RelativeLayout layoutNextTracking;

  public final RelativeLayout layoutPrev;

  public final RelativeLayout layoutPrevTracking;

  public final LinearLayout layoutQty;

  public final LinearLayout layoutQtyNotTracked;

  public final RelativeLayout layoutValueQtyNotTracked;

  /**
   * These two are typed only as plain View, so callers get nothing beyond the base View API on
   * them.
   */
  public final View lineDivider;

  public final View lineDivider2;

  public final RelativeLayout listMain;

  public final TextView listPrice;

  public final TextView listPriceLabel;

  public final LinearLayout listPriceLayout;

  public final RelativeLayout loadingView;

  public final RelativeLayout locationsLayout;

  public final MaterialButton nextItem;

  public final MaterialButton nextItemTracking;

  public final TextView onHand;

  public final TextView onHandLabel;

  public final LinearLayout onHandLayout;

  public final TextView onOrder;

  public final TextView onOrderLabel;

  public final LinearLayout onOrderLayout;

  public final TextView onPO;

  public final TextView onPOLabel;

  public final LinearLayout onPOLayout;

  public final TextView packSize;

  public final TextView packSizeLabel;

  public final LinearLayout packSizeLayout;

  public final MaterialButton previoItem;

  public final MaterialButton previoItemTracking;

  public final TextView prodCode;

  public final TextView prodName;

  public final ProgressBar progressLoading;

  /**
   * The three RecyclerView fields each need a layout manager and adapter set by the caller before
   * they show any rows; nothing in this class configures them.
   */
  public final RecyclerView recyclerItemInquiry;

  public final RecyclerView recyclerItemTracking;

  public final RecyclerView recyclerLocations;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final MaterialButton saveChanges;

  public final ImageView scanItemInquiry;

  /**
   * ZXingScannerView comes from the me.dm7 barcode scanner library and shows a camera preview that
   * decodes barcodes; starting and stopping the camera is left to whoever holds this binding.
   */
  public final ZXingScannerView scannerView;

  /**
   * SearchView here is the androidx.appcompat version, not android.widget.SearchView, so code that
   * reads this field must import the appcompat class to avoid a type mismatch.
   */
  public final SearchView searchItemInq;

  public final LinearLayoutCompat searchLayout;

  public final LinearLayout secondaryUPCLayout;

  public final LinearLayout secondaryUPCList;

  public final TextView stockValDetail;

  public final LinearLayout tabNavigator;

  public final LinearLayout tabNavigatorTracking;

  public final TextInputLayout textInputLayoutNote;

  public final RelativeLayout topViewItemInq;

  public final TextView tvCountItems;

  public final TextView tvLabelLocation;

  public final TextView tvLabelQty;

  public final TextView tvLabelQtyNotTracked;

  public final TextView tvValueLocation;

  public final TextView tvValueQty;

  public final TextView tvValueQtyNotTracked;

  public final TextView unitTypeCode;

  public final TextView unitWG;

  public final TextView unitWGLabel;

  public final LinearLayout unitWGLayout;

  public final RelativeLayout viewImageNameFull;

  /**
   * Parameters arrive in the same order as the field declarations, and each one is copied into the
   * field of the same name, so adding or moving a field means changing the parameter list, the
   * assignments and any subclass that calls this constructor, all in step.
   */
  protected ActivityItemInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout DetailItem, RelativeLayout DetailItemTracking,
      LinearLayout InfoLocationsTab, TextView alertItemNotTracked, TextView altUpcLabel,
      RelativeLayout altUpcLayoutValue, ImageView altUpcScanIcon, EditText altUpcValue,
      RelativeLayout baseItemInquiry, Chip btnAltUpc, MaterialButton btnInfo,
      MaterialButton btnLocations, TextView category, ImageView closeImageNameFull,
      ImageView closeItemInquiry, LinearLayout containerAltUPC, LinearLayout containerDefaultBIN,
      LinearLayout containerDefaultUPC, TextView defaultBINLabel,
      RelativeLayout defaultBINLayoutValue, ImageView defaultBINScanIcon, EditText defaultBINValue,
      TextView defaultUPCLabel, ImageView defaultUPCScanIcon, EditText defaultUPCValue,
      RelativeLayout defaultUPClayoutValue, TextInputEditText edtNote, TextView grossWG,
      TextView grossWGLabel, LinearLayout grossWGLayout, RelativeLayout headerDetailItemTracking,
      ImageView iconLabelLocation, ImageView iconLabelQty, ImageView iconQtyNotTracked,
      ImageView imageName, ImageView imageNameFull, TextView inStockLabel, LinearLayout infoLayout,
      LinearLayout itemForm, RelativeLayout itemHeaderInfo, RelativeLayout itemInfoDetail,
      RelativeLayout itemInfoQtyDetail, RelativeLayout layoutLabelLocation,
      RelativeLayout layoutLabelQty, LinearLayout layoutLocation, RelativeLayout layoutNext,
      RelativeLayout layoutNextTracking, RelativeLayout layoutPrev,
      RelativeLayout layoutPrevTracking, LinearLayout layoutQty, LinearLayout layoutQtyNotTracked,
      RelativeLayout layoutValueQtyNotTracked, View lineDivider, View lineDivider2,
      RelativeLayout listMain, TextView listPrice, TextView listPriceLabel,
      LinearLayout listPriceLayout, RelativeLayout loadingView, RelativeLayout locationsLayout,
      MaterialButton nextItem, MaterialButton nextItemTracking, TextView onHand,
      TextView onHandLabel, LinearLayout onHandLayout, TextView onOrder, TextView onOrderLabel,
      LinearLayout onOrderLayout, TextView onPO, TextView onPOLabel, LinearLayout onPOLayout,
      TextView packSize, TextView packSizeLabel, LinearLayout packSizeLayout,
      MaterialButton previoItem, MaterialButton previoItemTracking, TextView prodCode,
      TextView prodName, ProgressBar progressLoading, RecyclerView recyclerItemInquiry,
      RecyclerView recyclerItemTracking, RecyclerView recyclerLocations, LinearLayout row1,
      LinearLayout row2, MaterialButton saveChanges, ImageView scanItemInquiry,
      ZXingScannerView scannerView, SearchView searchItemInq, LinearLayoutCompat searchLayout,
      LinearLayout secondaryUPCLayout, LinearLayout secondaryUPCList, TextView stockValDetail,
      LinearLayout tabNavigator, LinearLayout tabNavigatorTracking,
      TextInputLayout textInputLayoutNote, RelativeLayout topViewItemInq, TextView tvCountItems,
      TextView tvLabelLocation, TextView tvLabelQty, TextView tvLabelQtyNotTracked,
      TextView tvValueLocation, TextView tvValueQty, TextView tvValueQtyNotTracked,
      TextView unitTypeCode, TextView unitWG, TextView unitWGLabel, LinearLayout unitWGLayout,
      RelativeLayout viewImageNameFull) {
    // The binding component, root view and local field count go to the ViewDataBinding base first,
    // as Java requires, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.DetailItem = DetailItem;
    this.DetailItemTracking = DetailItemTracking;
    this.InfoLocationsTab = InfoLocationsTab;
    this.alertItemNotTracked = alertItemNotTracked;
    this.altUpcLabel = altUpcLabel;
    this.altUpcLayoutValue = altUpcLayoutValue;
    this.altUpcScanIcon = altUpcScanIcon;
    this.altUpcValue = altUpcValue;
    this.baseItemInquiry = baseItemInquiry;
    this.btnAltUpc = btnAltUpc;
    this.btnInfo = btnInfo;
    this.btnLocations = btnLocations;
    this.category = category;
    this.closeImageNameFull = closeImageNameFull;
    this.closeItemInquiry = closeItemInquiry;
    this.containerAltUPC = containerAltUPC;
    this.containerDefaultBIN = containerDefaultBIN;
    this.containerDefaultUPC = containerDefaultUPC;
    this.defaultBINLabel = defaultBINLabel;
    this.defaultBINLayoutValue = defaultBINLayoutValue;
    this.defaultBINScanIcon = defaultBINScanIcon;
    this.defaultBINValue = defaultBINValue;
    this.defaultUPCLabel = defaultUPCLabel;
    this.defaultUPCScanIcon = defaultUPCScanIcon;
    this.defaultUPCValue = defaultUPCValue;
    this.defaultUPClayoutValue = defaultUPClayoutValue;
    this.edtNote = edtNote;
    this.grossWG = grossWG;
    this.grossWGLabel = grossWGLabel;
    this.grossWGLayout = grossWGLayout;
    this.headerDetailItemTracking = headerDetailItemTracking;
    this.iconLabelLocation = iconLabelLocation;
    this.iconLabelQty = iconLabelQty;
    this.iconQtyNotTracked = iconQtyNotTracked;
    this.imageName = imageName;
    this.imageNameFull = imageNameFull;
    this.inStockLabel = inStockLabel;
    this.infoLayout = infoLayout;
    this.itemForm = itemForm;
    this.itemHeaderInfo = itemHeaderInfo;
    this.itemInfoDetail = itemInfoDetail;
    this.itemInfoQtyDetail = itemInfoQtyDetail;
    this.layoutLabelLocation = layoutLabelLocation;
    this.layoutLabelQty = layoutLabelQty;
    this.layoutLocation = layoutLocation;
    this.layoutNext = layoutNext;
    this.layoutNextTracking = layoutNextTracking;
    this.layoutPrev = layoutPrev;
    this.layoutPrevTracking = layoutPrevTracking;
    this.layoutQty = layoutQty;
    this.layoutQtyNotTracked = layoutQtyNotTracked;
    this.layoutValueQtyNotTracked = layoutValueQtyNotTracked;
    this.lineDivider = lineDivider;
    this.lineDivider2 = lineDivider2;
    this.listMain = listMain;
    this.listPrice = listPrice;
    this.listPriceLabel = listPriceLabel;
    this.listPriceLayout = listPriceLayout;
    this.loadingView = loadingView;
    this.locationsLayout = locationsLayout;
    this.nextItem = nextItem;
    this.nextItemTracking = nextItemTracking;
    this.onHand = onHand;
    this.onHandLabel = onHandLabel;
    this.onHandLayout = onHandLayout;
    this.onOrder = onOrder;
    this.onOrderLabel = onOrderLabel;
    this.onOrderLayout = onOrderLayout;
    this.onPO = onPO;
    this.onPOLabel = onPOLabel;
    this.onPOLayout = onPOLayout;
    this.packSize = packSize;
    this.packSizeLabel = packSizeLabel;
    this.packSizeLayout = packSizeLayout;
    this.previoItem = previoItem;
    this.previoItemTracking = previoItemTracking;
    this.prodCode = prodCode;
    this.prodName = prodName;
    this.progressLoading = progressLoading;
    this.recyclerItemInquiry = recyclerItemInquiry;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerLocations = recyclerLocations;
    this.row1 = row1;
    this.row2 = row2;
    this.saveChanges = saveChanges;
    this.scanItemInquiry = scanItemInquiry;
    this.scannerView = scannerView;
    this.searchItemInq = searchItemInq;
    this.searchLayout = searchLayout;
    this.secondaryUPCLayout = secondaryUPCLayout;
    this.secondaryUPCList = secondaryUPCList;
    this.stockValDetail = stockValDetail;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorTracking = tabNavigatorTracking;
    this.textInputLayoutNote = textInputLayoutNote;
    this.topViewItemInq = topViewItemInq;
    this.tvCountItems = tvCountItems;
    this.tvLabelLocation = tvLabelLocation;
    this.tvLabelQty = tvLabelQty;
    this.tvLabelQtyNotTracked = tvLabelQtyNotTracked;
    this.tvValueLocation = tvValueLocation;
    this.tvValueQty = tvValueQty;
    this.tvValueQtyNotTracked = tvValueQtyNotTracked;
    this.unitTypeCode = unitTypeCode;
    this.unitWG = unitWG;
    this.unitWGLabel = unitWGLabel;
    this.unitWGLayout = unitWGLayout;
    this.viewImageNameFull = viewImageNameFull;
  }

  /**
   * Inflates a new copy of the layout using the default binding component. With a non-null root
   * and attachToRoot true, LayoutInflater adds the new tree to root; with attachToRoot false, root
   * only supplies layout parameters and the caller adds the view itself, for example through
   * getRoot().
   */
  @NonNull
  public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but takes the binding component explicitly, and a null
   * component is accepted.
   */
  @Deprecated
  @NonNull
  public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding always inflates activity_item_inquiry no matter
    // which overload the caller used.
    return ViewDataBinding.<ActivityItemInquiryBinding>inflateInternal(inflater, R.layout.activity_item_inquiry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which suits a screen that passes the result's root straight to
   * setContentView.
   */
  @NonNull
  public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which in turn passes a null root and false, so the
    // inflated tree is never attached to anything here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because the root passed on is null, LayoutInflater cannot resolve the top view's layout
   * parameters against a parent; the container that later receives the view decides its size.
   */
  @Deprecated
  @NonNull
  public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemInquiryBinding>inflateInternal(inflater, R.layout.activity_item_inquiry, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one,
   * using the default binding component.
   */
  @NonNull
  public static ActivityItemInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly; the view passed in must be the root of an
   * activity_item_inquiry tree, since the layout id below is what the base bind uses to pick the
   * concrete binding.
   */
  @Deprecated
  @NonNull
  public static ActivityItemInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind call returns a general ViewDataBinding, while
    // callers expect this class so they can reach its fields directly.
    return (ActivityItemInquiryBinding)bind(component, view, R.layout.activity_item_inquiry);
  }
}
