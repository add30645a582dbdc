/*
 * Abstract data binding for picking_detail_view that exposes its header, close, title, order,
 * account, address and item-list views as public fields. The static inflate and bind methods pass
 * the layout id to ViewDataBinding's inflateInternal and bind, and the concrete subclass that
 * matches the inflated layout variant is returned. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Data binding for picking_detail_view (phone and layout-sw600dp, the same ids in both). Every
 * field is filled once by the Impl constructor from the mapped view array.
 */
public abstract class PickingDetailViewBinding extends ViewDataBinding {
  /**
   * The layout's root view, which fills slot 0 of the mapped array in the subclasses.
   */
  @NonNull
  public final RelativeLayout basePickingDetail;

  @NonNull
  public final RelativeLayout topViewPickingDetail;

  @NonNull
  public final ImageView closePickingDetail;

  @NonNull
  public final TextView titlePickingDetail;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView shipToAddress;

  @NonNull
  public final LinearLayout listItemsPicking;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclasses
   * pass 0. The view parameters follow this order, not the order of the mapped slots.
   */
  protected PickingDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout basePickingDetail, RelativeLayout topViewPickingDetail, ImageView closePickingDetail, TextView titlePickingDetail, TextView orderNumber, TextView accountName, TextView shipToAddress, LinearLayout listItemsPicking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basePickingDetail = basePickingDetail;
    this.topViewPickingDetail = topViewPickingDetail;
    this.closePickingDetail = closePickingDetail;
    this.titlePickingDetail = titlePickingDetail;
    this.orderNumber = orderNumber;
    this.accountName = accountName;
    this.shipToAddress = shipToAddress;
    this.listItemsPicking = listItemsPicking;
  }

  @NonNull
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so when it is true the inflater itself adds the root to
    // parent.
    return ViewDataBinding.<PickingDetailViewBinding>inflateInternal(inflater, R.layout.picking_detail_view, parent, attachToParent, component);
  }

  @NonNull
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root without container layout params and
    // detached.
    return ViewDataBinding.<PickingDetailViewBinding>inflateInternal(inflater, R.layout.picking_detail_view, null, false, component);
  }

  @NonNull
  public static PickingDetailViewBinding bind(@NonNull View view) {
    // Binds an existing view through the layout id instead of inflating, so it can wrap a view
    // inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickingDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of picking_detail_view (any of its folders).
    return (PickingDetailViewBinding)bind(component, view, R.layout.picking_detail_view);
  }
}
