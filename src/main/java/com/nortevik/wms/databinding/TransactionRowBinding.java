/*
 * Declares the seven view fields of a transaction row and the static ways to get one. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the transaction_row layout, and
 * both bind overloads end in ViewDataBinding.bind with that layout id. Each one uses either the
 * component passed in or DataBindingUtil's default. The concrete binding that comes back fills the
 * fields through the protected constructor, from views it has already found.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Data binding base for the layout transaction_row.xml. Its views with ids are set by the Impl that
 * the root's tag selects.
 */
public abstract class TransactionRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutTransactionItem;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView reference;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final TextView sentAt;

  @NonNull
  public final TextView sentAtLabel;

  @NonNull
  public final TextView status;

  protected TransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutTransactionItem, TextView moduleName, TextView reference,
      LinearLayout referenceLayout, TextView sentAt, TextView sentAtLabel, TextView status) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // TransactionRowBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTransactionItem = layoutTransactionItem;
    this.moduleName = moduleName;
    this.reference = reference;
    this.referenceLayout = referenceLayout;
    this.sentAt = sentAt;
    this.sentAtLabel = sentAtLabel;
    this.status = status;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null if
    // nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionRowBinding>inflateInternal(inflater, R.layout.transaction_row, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the row detached, and its XML root layout params are
    // not applied.
    return ViewDataBinding.<TransactionRowBinding>inflateInternal(inflater, R.layout.transaction_row, null, false, component);
  }

  public static TransactionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast holds because the binding chosen for
    // transaction_row extends this class.
    return (TransactionRowBinding)bind(component, view, R.layout.transaction_row);
  }
}
