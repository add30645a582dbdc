/*
 * Declares the data-binding form of the receive screen: one final field per view in the
 * activity_receive layout, from the search bar and barcode scanner to the purchase-order list and
 * the loading overlay. A subclass supplies the view instances through the protected constructor.
 * Callers get a binding only through the static inflate and bind methods, which all end in the
 * data binding library's inflateInternal or bind with the activity_receive layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones let a caller choose the component.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Abstract, so instances come from a concrete subclass that maps the layout's views into these
 * fields; every field is final and set once in the constructor.
 */
public abstract class ActivityReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressReceive;

  @NonNull
  public final RelativeLayout baseReceive;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnOpenPO;

  @NonNull
  public final MaterialButton btnStartReceive;

  @NonNull
  public final TextView cAccountId;

  @NonNull
  public final ImageView closeReceive;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView contact;

  @NonNull
  public final RelativeLayout detailReceive;

  @NonNull
  public final TextView email;

  @NonNull
  public final MaterialCheckBox filterOpenPO;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout infoReceiveTab;

  @NonNull
  public final TextView lastPODate;

  @NonNull
  public final TextView lastPODateLabel;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView nextPODate;

  @NonNull
  public final TextView nextPODateLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout poLayout;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerPO;

  @NonNull
  public final RecyclerView recyclerReceive;

  @NonNull
  public final ImageView scanIconReceive;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SearchView searchReceive;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final RelativeLayout topViewReceive;

  @NonNull
  public final TextView tvCountItems;

  /**
   * Takes the binding component, the root view and the count of observable local fields for the
   * superclass, then one view per field in the order of this parameter list; swapping two
   * arguments of the same type, such as recyclerPO and recyclerReceive, would still compile and
   * bind the wrong view to each field.
   */
  protected ActivityReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressReceive, RelativeLayout baseReceive, MaterialButton btnInfo,
      MaterialButton btnOpenPO, MaterialButton btnStartReceive, TextView cAccountId,
      ImageView closeReceive, TextView company, TextView contact, RelativeLayout detailReceive,
      TextView email, MaterialCheckBox filterOpenPO, RelativeLayout infoLayout,
      LinearLayout infoReceiveTab, TextView lastPODate, TextView lastPODateLabel,
      RelativeLayout layoutMain, LinearLayoutCompat layoutSearch, View lineDivider,
      TextView loadingText, RelativeLayout loadingView, TextView nextPODate, TextView nextPODateLabel,
      TextView phone, RelativeLayout poLayout, ProgressBar progressBarCyclic, RecyclerView recyclerPO,
      RecyclerView recyclerReceive, ImageView scanIconReceive, ZXingScannerView scannerView,
      RelativeLayout searchLayout, SearchView searchReceive, Space space, Space space2,
      RelativeLayout topViewReceive, TextView tvCountItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressReceive = addressReceive;
    this.baseReceive = baseReceive;
    this.btnInfo = btnInfo;
    this.btnOpenPO = btnOpenPO;
    this.btnStartReceive = btnStartReceive;
    this.cAccountId = cAccountId;
    this.closeReceive = closeReceive;
    this.company = company;
    this.contact = contact;
    this.detailReceive = detailReceive;
    this.email = email;
    this.filterOpenPO = filterOpenPO;
    this.infoLayout = infoLayout;
    this.infoReceiveTab = infoReceiveTab;
    this.lastPODate = lastPODate;
    this.lastPODateLabel = lastPODateLabel;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lineDivider = lineDivider;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextPODate = nextPODate;
    this.nextPODateLabel = nextPODateLabel;
    this.phone = phone;
    this.poLayout = poLayout;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerPO = recyclerPO;
    this.recyclerReceive = recyclerReceive;
    this.scanIconReceive = scanIconReceive;
    this.scannerView = scannerView;
    this.searchLayout = searchLayout;
    this.searchReceive = searchReceive;
    this.space = space;
    this.space2 = space2;
    this.topViewReceive = topViewReceive;
    this.tvCountItems = tvCountItems;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the library-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching to the parent is left to the
    // library, which receives attachToParent exactly as given.
    return ViewDataBinding.<ActivityReceiveBinding>inflateInternal(inflater, R.layout.activity_receive, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated overload, so both paths inflate the
    // same layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container and the
    // caller must place it.
    return ViewDataBinding.<ActivityReceiveBinding>inflateInternal(inflater, R.layout.activity_receive, null, false, component);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree for activity_receive instead of inflating a new one; the
    // library result is cast to this type.
    return (ActivityReceiveBinding)bind(component, view, R.layout.activity_receive);
  }
}
