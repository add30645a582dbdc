/*
 * Data-binding base for activity_production, holding the root and two child views. The
 * non-deprecated inflate and bind overloads pass the default component to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_production. The library then builds ActivityProductionBindingImpl, which maps
 * the root to slot 0 and the two children to slots 1 and 2 before calling the constructor here.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Data binding for activity_production. Every field is filled once by the Impl constructor from
 * the mapped view array.
 */
public abstract class ActivityProductionBinding extends ViewDataBinding {
  /**
   * The root view, taken from slot 0 of the Impl's array; the Impl clears its plain tag once
   * mapping is done.
   */
  @NonNull
  public final RelativeLayout baseProduction;

  @NonNull
  public final RelativeLayout topViewProduction;

  @NonNull
  public final ImageView closeProduction;

  /**
   * The Impl passes slots 0, 1 and 2 positionally into these three view parameters, and
   * _localFieldCount arrives as 0.
   */
  protected ActivityProductionBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout baseProduction, RelativeLayout topViewProduction, ImageView closeProduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseProduction = baseProduction;
    this.topViewProduction = topViewProduction;
    this.closeProduction = closeProduction;
  }

  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductionBinding>inflateInternal(inflater, R.layout.activity_production, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityProductionBinding>inflateInternal(inflater, R.layout.activity_production, null, false, component);
  }

  @NonNull
  public static ActivityProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_production (any of its folders).
    return (ActivityProductionBinding)bind(component, view, R.layout.activity_production);
  }
}
