/*
 * Abstract data binding for activity_transaction that exposes seven final view references, from
 * the root layout to its buttons, loading overlay and list. The static inflate and bind methods
 * hand the work to ViewDataBinding, which creates the concrete subclass. That subclass passes the
 * mapped views to the protected constructor, which stores each of them once. The overloads without
 * a component use DataBindingUtil's default component, and the overloads that take a component are
 * deprecated.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * Data binding base for the layout activity_transaction.xml. Its views with ids are set by the Impl that
 * the root's tag selects.
 */
public abstract class ActivityTransactionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseTransaction;

  @NonNull
  public final MaterialButton btnCompleted;

  @NonNull
  public final MaterialButton btnPending;

  @NonNull
  public final ImageView closeTransaction;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView recyclerTransactions;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of locally observed fields; the
   * Impl passes 0. The view parameters come in alphabetical order of field name, not layout order,
   * so callers must match them by position.
   */
  protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseTransaction, MaterialButton btnCompleted, MaterialButton btnPending,
      ImageView closeTransaction, TextView loadingText, RelativeLayout loadingView,
      RecyclerView recyclerTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTransaction = baseTransaction;
    this.btnCompleted = btnCompleted;
    this.btnPending = btnPending;
    this.closeTransaction = closeTransaction;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.recyclerTransactions = recyclerTransactions;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_transaction and returns the binding that ViewDataBinding builds
    // for that root; with attachToRoot true, the view is added to root.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
  }

  public static ActivityTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_transaction.
    return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
  }
}
