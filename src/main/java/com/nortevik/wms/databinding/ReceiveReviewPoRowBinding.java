/*
 * Declares the typed fields and factory methods for the data-bound receive_review_po_row layout;
 * the concrete subclass supplies the views and the binding cycle. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind. The forms
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Data binding for receive_review_po_row, one purchase order of the receive review list. Every
 * field is filled once by the Impl constructor from the mapped view array.
 */
public abstract class ReceiveReviewPoRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPORow;

  @NonNull
  public final TextView numberPO;

  @NonNull
  public final TextView poDate;

  @NonNull
  public final TextView totalQty;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 0.
   */
  protected ReceiveReviewPoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutPORow, TextView numberPO, TextView poDate, TextView totalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPORow = layoutPORow;
    this.numberPO = numberPO;
    this.poDate = poDate;
    this.totalQty = totalQty;
  }

  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for its root; attachToParent is
    // passed through to the inflation rather than handled here.
    return ViewDataBinding.<ReceiveReviewPoRowBinding>inflateInternal(inflater, R.layout.receive_review_po_row, parent, attachToParent, component);
  }

  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is inflated detached, without layout params from a container.
    return ViewDataBinding.<ReceiveReviewPoRowBinding>inflateInternal(inflater, R.layout.receive_review_po_row, null, false, component);
  }

  @NonNull
  public static ReceiveReviewPoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveReviewPoRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of receive_review_po_row (any of its folders).
    return (ReceiveReviewPoRowBinding)bind(component, view, R.layout.receive_review_po_row);
  }
}
