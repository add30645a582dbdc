/*
 * Holds typed references to the views of the inventory screen's layout, so fragment code reaches
 * each widget through a named field instead of looking it up by id. The abstract class only stores
 * those references; instances come from the static factories at the bottom, which hand
 * R.layout.fragment_inventory_ to ViewDataBinding and return the result under this type. The
 * inflate variants build a new view tree, while bind attaches to a tree that already exists.
 * Callers then read the public final fields to wire listeners, adapters, text and visibility.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Because the class is abstract, callers never construct it directly. They obtain it from inflate
 * or bind, keep it for as long as its views live, and read views through the fields below.
 */
public abstract class FragmentInventoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ItemDetailLayout;

  @NonNull
  public final MaterialButton NoteSummary;

  @NonNull
  public final RelativeLayout PhysicalDetailLayout;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final TextView UMDetailLabel;

  @NonNull
  public final TextView UMDetailValue;

  @NonNull
  public final TextView UmNewQtyHeader;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialButton backAddItems;

  @NonNull
  public final MaterialButton backItemDetail;

  @NonNull
  public final MaterialButton backItemForm;

  @NonNull
  public final MaterialButton backSubModule;

  /**
   * This is the one FrameLayout among the fields. Children of a FrameLayout stack on top of each
   * other, so only visibility or order decides which one shows.
   */
  @NonNull
  public final FrameLayout basePhysicalInv;

  @NonNull
  public final TextView binLotLabelHeader;

  @NonNull
  public final TextView btnSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final ImageView checkAllZero;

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

  @NonNull
  public final RelativeLayout headerItemLineTracking;

  @NonNull
  public final MaterialButton iconFilterAddItems;

  @NonNull
  public final MaterialButton imgAdd;

  @NonNull
  public final TextView inStockLabel;

  @NonNull
  public final TextView inStockLine;

  @NonNull
  public final LinearLayout infoInventoryLayout;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final MaterialButton ivAddItem;

  @NonNull
  public final ImageView ivIndicatorAddProduct;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final RelativeLayout layoutAddItems;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDifferenceNote;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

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
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final RelativeLayout layoutSearchAddItems;

  @NonNull
  public final RelativeLayout layoutSearchItems;

  @NonNull
  public final RelativeLayout layoutSearchItemsEditText;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutTagTracking;

  /**
   * This is the only ScrollView field. A ScrollView accepts a single direct child, so any content
   * added at runtime has to go inside that child and not into the ScrollView itself.
   */
  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final MaterialButton lessBtn;

  /**
   * This field is typed as a plain View, not a subclass. Only the View API is available on it
   * without a cast, which is enough for visibility and background changes.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final TextView newQtyLabel;

  @NonNull
  public final TextView newQtyValue;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton nextItemItemForm;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final MaterialButton previoItemItemForm;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyLabHeader;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyLine;

  @NonNull
  public final TextView qtyValue;

  /**
   * The three RecyclerView fields stay empty until calling code gives each one a layout manager
   * and an adapter. Each recycler holds its own adapter, so updating one list does not refresh the
   * others.
   */
  @NonNull
  public final RecyclerView recyclerAddItems;

  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerNotFound;

  @NonNull
  public final LinearLayout refNumberLayout;

  @NonNull
  public final TextView refNumberText;

  /**
   * refNumberValue and warehouseNameValue are EditText inputs. getText returns an Editable rather
   * than a String, so callers convert it with toString before comparing or storing the value.
   */
  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final LinearLayout rightMenuAddItems;

  @NonNull
  public final LinearLayout rightMenuItemDetail;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final MaterialButton scanAddItems;

  @NonNull
  public final MaterialButton scanIcon;

  @NonNull
  public final MaterialButton scanIconItemDetail;

  @NonNull
  public final MaterialButton scanIconItemForm;

  /**
   * The two ZXingScannerView fields are separate camera preview surfaces from the zxing barcode
   * scanner library. Each one needs its own result handler and its own camera start and stop calls
   * from the hosting screen. If a scanner view is left running, it keeps holding the camera.
   */
  @NonNull
  public final ZXingScannerView scannerViewAddItems;

  @NonNull
  public final ZXingScannerView scannerViewNotFound;

  /**
   * Both search fields use the androidx.appcompat SearchView rather than
   * android.widget.SearchView. Any listener or query methods called on them must therefore come
   * from the appcompat class.
   */
  @NonNull
  public final SearchView searchAddItems;

  @NonNull
  public final SearchView searchInventoryItems;

  @NonNull
  public final TextView stockQty;

  @NonNull
  public final MaterialButton tabInfo;

  @NonNull
  public final MaterialButton tabInventory;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  @NonNull
  public final MaterialButton tabNotFound;

  /**
   * This is the only TextInputLayout field, from the Material components library. Error text and
   * hints set on it are drawn by this container, not by a plain EditText.
   */
  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView textItemPhoto;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView titleItemDetail;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final TextView titleVendorItems;

  @NonNull
  public final RelativeLayout topAddItems;

  @NonNull
  public final RelativeLayout topItemDetail;

  @NonNull
  public final RelativeLayout topItemForm;

  @NonNull
  public final TextView tvSubModule;

  /**
   * An AutoCompleteTextView shows suggestions only after an adapter is set on it. Until then it
   * behaves like an ordinary text field.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final TextView warehouseName;

  @NonNull
  public final EditText warehouseNameValue;

  /**
   * The constructor takes the data binding component, the root view and a count, then one argument
   * per view field, in the same order as the field declarations. The view arguments are positional
   * and many share a type, such as TextView, MaterialButton or RelativeLayout. Swapping two
   * arguments of the same type still compiles but silently wires the wrong widgets to those names.
   */
  protected FragmentInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ItemDetailLayout, MaterialButton NoteSummary,
      RelativeLayout PhysicalDetailLayout, MaterialButton SignSummary, TextView UMDetailLabel,
      TextView UMDetailValue, TextView UmNewQtyHeader, MaterialButton addBtn,
      MaterialButton backAddItems, MaterialButton backItemDetail, MaterialButton backItemForm,
      MaterialButton backSubModule, FrameLayout basePhysicalInv, TextView binLotLabelHeader,
      TextView btnSummary, LinearLayout buttonsBottom, ImageView checkAllZero,
      TextView descriptionNotFound, TextView diffQtyItemForm, TextView diffQtyItemFormLabel,
      TextView diffQtyLabel, TextView diffQtyValue, RelativeLayout headerItemLineTracking,
      MaterialButton iconFilterAddItems, MaterialButton imgAdd, TextView inStockLabel,
      TextView inStockLine, LinearLayout infoInventoryLayout, TextView itemCode,
      ImageView itemImage, TextView itemName, MaterialButton ivAddItem,
      ImageView ivIndicatorAddProduct, ImageView ivItemNote, ImageView ivItemPhoto,
      LinearLayout labelsTopItemForm, RelativeLayout layoutAddItems, RelativeLayout layoutBottom,
      RelativeLayout layoutDifferenceNote, RelativeLayout layoutEmpty, RelativeLayout layoutHeaderInfo,
      RelativeLayout layoutItemForm, LinearLayout layoutItemInfo, RelativeLayout layoutItemPhoto,
      RelativeLayout layoutMainForm, RelativeLayout layoutNext, RelativeLayout layoutNextItemForm,
      RelativeLayout layoutPrev, RelativeLayout layoutPrevItemForm,
      RelativeLayout layoutSearchAddItems, RelativeLayout layoutSearchItems,
      RelativeLayout layoutSearchItemsEditText, LinearLayout layoutTabs,
      LinearLayout layoutTagTracking, ScrollView layoutTracking, MaterialButton lessBtn, View lineHeader,
      TextView loadingText, RelativeLayout loadingView, RelativeLayout mainLayoutQty,
      TextView newQtyLabel, TextView newQtyValue, MaterialButton nextItem,
      MaterialButton nextItemItemForm, MaterialButton previoItem,
      MaterialButton previoItemItemForm, ProgressBar progressBarCyclic, TextView qty,
      TextView qtyLabHeader, RelativeLayout qtyLayout, TextView qtyLine, TextView qtyValue,
      RecyclerView recyclerAddItems, RecyclerView recyclerItemTracking,
      RecyclerView recyclerNotFound, LinearLayout refNumberLayout, TextView refNumberText,
      EditText refNumberValue, LinearLayout rightMenuAddItems, LinearLayout rightMenuItemDetail,
      LinearLayout rightMenuItemForm, MaterialButton saveItemTracking, MaterialButton scanAddItems,
      MaterialButton scanIcon, MaterialButton scanIconItemDetail, MaterialButton scanIconItemForm,
      ZXingScannerView scannerViewAddItems, ZXingScannerView scannerViewNotFound,
      SearchView searchAddItems, SearchView searchInventoryItems, TextView stockQty,
      MaterialButton tabInfo, MaterialButton tabInventory, LinearLayout tabNavigator,
      LinearLayout tabNavigatorItemForm, MaterialButton tabNotFound,
      TextInputLayout textInputUnitTypeCodeItemForm, TextView textItemPhoto, TextView titleForm,
      TextView titleItemDetail, TextView titleNotFound, TextView titleVendorItems,
      RelativeLayout topAddItems, RelativeLayout topItemDetail, RelativeLayout topItemForm,
      TextView tvSubModule, AutoCompleteTextView unitTypeCodeItemForm, TextView upcCode,
      LinearLayout warehouseLayout, TextView warehouseName, EditText warehouseNameValue) {
    // Java requires the super call first. ViewDataBinding keeps the component, the root view and
    // the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter has the same name as its field, so the this prefix is what separates the
    // field from the parameter. Without it, every line would assign the parameter to itself and
    // leave the final field unset, which the compiler rejects.
    this.ItemDetailLayout = ItemDetailLayout;
    this.NoteSummary = NoteSummary;
    this.PhysicalDetailLayout = PhysicalDetailLayout;
    this.SignSummary = SignSummary;
    this.UMDetailLabel = UMDetailLabel;
    this.UMDetailValue = UMDetailValue;
    this.UmNewQtyHeader = UmNewQtyHeader;
    this.addBtn = addBtn;
    this.backAddItems = backAddItems;
    this.backItemDetail = backItemDetail;
    this.backItemForm = backItemForm;
    this.backSubModule = backSubModule;
    this.basePhysicalInv = basePhysicalInv;
    this.binLotLabelHeader = binLotLabelHeader;
    this.btnSummary = btnSummary;
    this.buttonsBottom = buttonsBottom;
    this.checkAllZero = checkAllZero;
    this.descriptionNotFound = descriptionNotFound;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.diffQtyLabel = diffQtyLabel;
    this.diffQtyValue = diffQtyValue;
    this.headerItemLineTracking = headerItemLineTracking;
    this.iconFilterAddItems = iconFilterAddItems;
    this.imgAdd = imgAdd;
    this.inStockLabel = inStockLabel;
    this.inStockLine = inStockLine;
    this.infoInventoryLayout = infoInventoryLayout;
    this.itemCode = itemCode;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.ivAddItem = ivAddItem;
    this.ivIndicatorAddProduct = ivIndicatorAddProduct;
    this.ivItemNote = ivItemNote;
    this.ivItemPhoto = ivItemPhoto;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutAddItems = layoutAddItems;
    this.layoutBottom = layoutBottom;
    this.layoutDifferenceNote = layoutDifferenceNote;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutItemForm = layoutItemForm;
    this.layoutItemInfo = layoutItemInfo;
    this.layoutItemPhoto = layoutItemPhoto;
    this.layoutMainForm = layoutMainForm;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutSearchAddItems = layoutSearchAddItems;
    this.layoutSearchItems = layoutSearchItems;
    this.layoutSearchItemsEditText = layoutSearchItemsEditText;
    this.layoutTabs = layoutTabs;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTracking = layoutTracking;
    this.lessBtn = lessBtn;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainLayoutQty = mainLayoutQty;
    this.newQtyLabel = newQtyLabel;
    this.newQtyValue = newQtyValue;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyLabHeader = qtyLabHeader;
    this.qtyLayout = qtyLayout;
    this.qtyLine = qtyLine;
    this.qtyValue = qtyValue;
    this.recyclerAddItems = recyclerAddItems;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerNotFound = recyclerNotFound;
    this.refNumberLayout = refNumberLayout;
    this.refNumberText = refNumberText;
    this.refNumberValue = refNumberValue;
    this.rightMenuAddItems = rightMenuAddItems;
    this.rightMenuItemDetail = rightMenuItemDetail;
    this.rightMenuItemForm = rightMenuItemForm;
    this.saveItemTracking = saveItemTracking;
    this.scanAddItems = scanAddItems;
    this.scanIcon = scanIcon;
    this.scanIconItemDetail = scanIconItemDetail;
    this.scanIconItemForm = scanIconItemForm;
    this.scannerViewAddItems = scannerViewAddItems;
    this.scannerViewNotFound = scannerViewNotFound;
    this.searchAddItems = searchAddItems;
    this.searchInventoryItems = searchInventoryItems;
    this.stockQty = stockQty;
    this.tabInfo = tabInfo;
    this.tabInventory = tabInventory;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.tabNotFound = tabNotFound;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.textItemPhoto = textItemPhoto;
    this.titleForm = titleForm;
    this.titleItemDetail = titleItemDetail;
    this.titleNotFound = titleNotFound;
    this.titleVendorItems = titleVendorItems;
    this.topAddItems = topAddItems;
    this.topItemDetail = topItemDetail;
    this.topItemForm = topItemForm;
    this.tvSubModule = tvSubModule;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
    this.upcCode = upcCode;
    this.warehouseLayout = warehouseLayout;
    this.warehouseName = warehouseName;
    this.warehouseNameValue = warehouseNameValue;
  }

  /**
   * This is the usual entry point when a parent is known. It fills the component argument with
   * DataBindingUtil.getDefaultComponent and forwards the call to the four-argument overload.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding for it. The
    // explicit type argument lets the call return FragmentInventoryBinding without a cast at this
    // point.
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory_, root, attachToRoot, component);
  }

  /**
   * This is the parentless form, which fills the component argument with the default component.
   * Because the root argument ends up null, LayoutInflater ignores the layout_ attributes on the
   * top-level element of the layout.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is passed as null and attachToRoot as false. The new tree is therefore left
    // detached, and the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory_, null, false, component);
  }

  /**
   * bind is for a view tree that has already been inflated from this same layout. It uses the
   * default component and returns a binding over the existing views instead of creating new ones.
   */
  public static FragmentInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The underlying bind call is keyed on R.layout.fragment_inventory_. The view passed in has to
   * be the root of a tree inflated from that layout for the lookup to match it.
   */
  @Deprecated
  public static FragmentInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it to this type.
    // If the result is some other binding subclass, the cast throws ClassCastException at this
    // line.
    return (FragmentInventoryBinding)bind(component, view, R.layout.fragment_inventory_);
  }
}
