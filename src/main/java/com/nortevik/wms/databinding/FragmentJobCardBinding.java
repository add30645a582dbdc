/*
 * Gives typed entry points for inflating or binding fragment_job_card through the data binding
 * framework and returns its binding type. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Those in turn
 * hand the layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Data binding for fragment_job_card. The layout has no view with an id, so the binding holds only
 * its root.
 */
public abstract class FragmentJobCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its storage for observed fields from it.
   */
  protected FragmentJobCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly, so no
    // cast is needed here.
    return ViewDataBinding.<FragmentJobCardBinding>inflateInternal(inflater, R.layout.fragment_job_card, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no container layout params and is left detached.
    return ViewDataBinding.<FragmentJobCardBinding>inflateInternal(inflater, R.layout.fragment_job_card, null, false, component);
  }

  @NonNull
  public static FragmentJobCardBinding bind(@NonNull View view) {
    // Same as the deprecated overload, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_job_card (any of its folders).
    return (FragmentJobCardBinding)bind(component, view, R.layout.fragment_job_card);
  }
}
