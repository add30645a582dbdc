/*
 * Abstract data binding for activity_unload_truck that holds seven final view references, from the
 * root and its top bar down to an item list and a next button. The static inflate and bind methods
 * delegate to ViewDataBinding, which returns the Impl subclass that matches the inflated layout
 * folder. Each Impl fills these fields through the protected constructor. The overloads without a
 * component argument use DataBindingUtil's default component, and the overloads that take a
 * component are deprecated.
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
 * Data binding for activity_unload_truck (phone and layout-sw600dp, the same ids in both). Every
 * field is filled once by the Impl constructor from the mapped view array.
 */
public abstract class ActivityUnloadTruckBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseUnloadTruck;

  @NonNull
  public final RelativeLayout topViewUnloadTruck;

  @NonNull
  public final ImageView closeUnloadTruck;

  @NonNull
  public final TextView tvTruckUnload;

  @NonNull
  public final TextView tvStagingUnload;

  @NonNull
  public final RecyclerView recyclerUnloadItems;

  @NonNull
  public final MaterialButton btnUnloadNext;

  /**
   * Arguments are stored in the order given. Both Impl subclasses pass slots 0 to 6 straight
   * through, so slot n goes to the n-th view parameter, and both pass 0 for _localFieldCount.
   */
  protected ActivityUnloadTruckBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout baseUnloadTruck, RelativeLayout topViewUnloadTruck, ImageView closeUnloadTruck, TextView tvTruckUnload, TextView tvStagingUnload, RecyclerView recyclerUnloadItems, MaterialButton btnUnloadNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseUnloadTruck = baseUnloadTruck;
    this.topViewUnloadTruck = topViewUnloadTruck;
    this.closeUnloadTruck = closeUnloadTruck;
    this.tvTruckUnload = tvTruckUnload;
    this.tvStagingUnload = tvStagingUnload;
    this.recyclerUnloadItems = recyclerUnloadItems;
    this.btnUnloadNext = btnUnloadNext;
  }

  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the default component. When attachToParent is true and parent is not null, the
    // new view is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnloadTruckBinding>inflateInternal(inflater, R.layout.activity_unload_truck, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one and is not
    // attached.
    return ViewDataBinding.<ActivityUnloadTruckBinding>inflateInternal(inflater, R.layout.activity_unload_truck, null, false, component);
  }

  @NonNull
  public static ActivityUnloadTruckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnloadTruckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_unload_truck (any of its folders).
    return (ActivityUnloadTruckBinding)bind(component, view, R.layout.activity_unload_truck);
  }
}
