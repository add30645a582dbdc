/*
 * Gives typed access to the views of activity_move_inventory for data binding. The inflate
 * overloads pass R.layout.activity_move_inventory to ViewDataBinding.inflateInternal, and the bind
 * overloads hand an existing root to ViewDataBinding.bind. In both cases the library builds the
 * subclass, ActivityMoveInventoryBindingImpl. Its constructor maps the layout's id'd views into an
 * array and passes them to the protected constructor here. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, so every path ends in those two library calls.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Data binding base for the layout activity_move_inventory.xml. Its views with ids are set by the Impl that
 * the root's tag selects.
 */
public abstract class ActivityMoveInventoryBinding extends ViewDataBinding {
  /**
   * Every view field is final and written once, in the constructor below, from the view array the
   * Impl maps; nothing in this class reassigns or clears them.
   */
  @NonNull
  public final MaterialButton Approve;

  @NonNull
  public final MaterialButton NoteSummary;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final MaterialButton addBtnForm;

  @NonNull
  public final MaterialButton addItems;

  @NonNull
  public final ImageView backButton;

  /**
   * baseLayout is the root view itself: the Impl passes slot 0 of its mapped array here and clears
   * that view's plain tag after construction.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView filterItems;

  @NonNull
  public final LinearLayout formPrevAdjustment;

  @NonNull
  public final EditText fromWarehouseNameValue;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView inStockItemFrom;

  @NonNull
  public final TextView inStockItemTo;

  @NonNull
  public final MaterialButton ivAddItem;

  @NonNull
  public final ImageView ivIndicatorAddProduct;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingMulti;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final RelativeLayout layoutItemForm;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutNextItemForm;

  @NonNull
  public final RelativeLayout layoutNotFound;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final LinearLayout layoutQtyDetailAdditional;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTagTracking;

  @NonNull
  public final MaterialButton lessBtnForm;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainList;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton nextItemItemForm;

  @NonNull
  public final LinearLayout optionsBottom;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final MaterialButton previoItemItemForm;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanIcon;

  /**
   * Typed as the ZXing scanner view from the me.dm7 barcode library, so callers reach its own API
   * without a cast.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * This is the AndroidX SearchView, not android.widget.SearchView, so code that sets its
   * listeners must use the androidx type.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText toWarehouseNameValue;

  @NonNull
  public final TextView tvItemCode;

  /**
   * Typed AppCompatTextView, unlike the plain TextView fields, because the Impl casts slot 28 to
   * that class.
   */
  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final TextView tvQuantityMoved;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  @NonNull
  public final MaterialAutoCompleteTextView unitTypeCodeItemForm;

  /**
   * Stores each view in its field, in the declared parameter order. The Impl calls this
   * constructor positionally, so reordering, adding or removing a parameter needs the same change
   * in its super call. Otherwise views land in the wrong fields or fail the cast. _localFieldCount
   * is the number of observed fields, and the Impl passes 0.
   */
  protected ActivityMoveInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton Approve, MaterialButton NoteSummary, MaterialButton SignSummary,
      MaterialButton addBtnForm, MaterialButton addItems, ImageView backButton,
      RelativeLayout baseLayout, MaterialButton btnDone, MaterialButton btnNext,
      ImageView filterItems, LinearLayout formPrevAdjustment, EditText fromWarehouseNameValue,
      ImageView imageItem, TextView inStockItemFrom, TextView inStockItemTo,
      MaterialButton ivAddItem, ImageView ivIndicatorAddProduct, ImageView ivItemNote,
      RelativeLayout layoutBottom, LinearLayout layoutDetailInfoTrackingMulti,
      RelativeLayout layoutInfoFullScreen, RelativeLayout layoutItemForm, RelativeLayout layoutNext,
      RelativeLayout layoutNextItemForm, RelativeLayout layoutNotFound, RelativeLayout layoutPrev,
      RelativeLayout layoutPrevItemForm, LinearLayout layoutQtyDetailAdditional,
      RelativeLayout layoutSearch, LinearLayout layoutTagTracking, MaterialButton lessBtnForm,
      TextView loadingText, RelativeLayout loadingView, RelativeLayout mainList,
      MaterialButton nextItem, MaterialButton nextItemItemForm, LinearLayout optionsBottom,
      MaterialButton previoItem, MaterialButton previoItemItemForm, TextView qtyValue,
      RecyclerView recyclerItemTracking, RecyclerView recyclerViewItems, EditText refNumberValue,
      MaterialButton saveItemTracking, ImageView scanIcon, ZXingScannerView scannerView,
      SearchView search, TextInputLayout textInputUnitTypeCodeItemForm, TextView title,
      EditText toWarehouseNameValue, TextView tvItemCode, AppCompatTextView tvItemName,
      TextView tvQuantityMoved, TextView tvUM, TextView tvUpcCode,
      MaterialAutoCompleteTextView unitTypeCodeItemForm) {
    // The library keeps the root and component here; getRoot() returns this root, which for this
    // layout is also baseLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.Approve = Approve;
    this.NoteSummary = NoteSummary;
    this.SignSummary = SignSummary;
    this.addBtnForm = addBtnForm;
    this.addItems = addItems;
    this.backButton = backButton;
    this.baseLayout = baseLayout;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.filterItems = filterItems;
    this.formPrevAdjustment = formPrevAdjustment;
    this.fromWarehouseNameValue = fromWarehouseNameValue;
    this.imageItem = imageItem;
    this.inStockItemFrom = inStockItemFrom;
    this.inStockItemTo = inStockItemTo;
    this.ivAddItem = ivAddItem;
    this.ivIndicatorAddProduct = ivIndicatorAddProduct;
    this.ivItemNote = ivItemNote;
    this.layoutBottom = layoutBottom;
    this.layoutDetailInfoTrackingMulti = layoutDetailInfoTrackingMulti;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutItemForm = layoutItemForm;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutNotFound = layoutNotFound;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutQtyDetailAdditional = layoutQtyDetailAdditional;
    this.layoutSearch = layoutSearch;
    this.layoutTagTracking = layoutTagTracking;
    this.lessBtnForm = lessBtnForm;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainList = mainList;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.optionsBottom = optionsBottom;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.qtyValue = qtyValue;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerViewItems = recyclerViewItems;
    this.refNumberValue = refNumberValue;
    this.saveItemTracking = saveItemTracking;
    this.scanIcon = scanIcon;
    this.scannerView = scannerView;
    this.search = search;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.title = title;
    this.toWarehouseNameValue = toWarehouseNameValue;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvQuantityMoved = tvQuantityMoved;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
  }

  @NonNull
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument overload. With
    // attachToRoot true and a non-null root, the new view is added to root and root's layout
    // params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_move_inventory and binds the result through
    // DataBindingUtil, returning the Impl as this base type. component is passed through for
    // binding adapters and may be null.
    return ViewDataBinding.<ActivityMoveInventoryBinding>inflateInternal(inflater, R.layout.activity_move_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against anything, and the
    // caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveInventoryBinding>inflateInternal(inflater, R.layout.activity_move_inventory, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_move_inventory; the view must be that layout's
   * root, since the library picks the binding class from the root's tag.
   */
  public static ActivityMoveInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoveInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the generic type; the cast to this class holds only
    // for this layout's root.
    return (ActivityMoveInventoryBinding)bind(component, view, R.layout.activity_move_inventory);
  }
}
