/*
 * A data-binding base that exposes a typed field for each view with an id in the dashboard layout,
 * plus static inflate and bind factories. The factories pass R.layout.activity_dashboard to
 * ViewDataBinding's inflateInternal or bind. The library returns a concrete subclass such as
 * ActivityDashboardBindingImpl, which fills these fields through the protected constructor. The
 * no-component overloads use the default component from DataBindingUtil.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * Data binding base for the layout activity_dashboard.xml. Its views with ids are set by the Impl that
 * the root's tag selects.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseDashboard;

  @NonNull
  public final MaterialButton btnCalendar;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnSync;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressCatalog;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textProgressInfoAdditional;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView welcome;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields, and
   * ActivityDashboardBindingImpl passes 0.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseDashboard, MaterialButton btnCalendar, MaterialButton btnLogout,
      MaterialButton btnSettings, MaterialButton btnSync, LinearLayout dots,
      RelativeLayout loadingView, ProgressBar progressBar, LinearLayout progressCatalog,
      TextView textProgress, TextView textProgressInfoAdditional, TextView tvCopyright,
      ViewPager viewPager, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDashboard = baseDashboard;
    this.btnCalendar = btnCalendar;
    this.btnLogout = btnLogout;
    this.btnSettings = btnSettings;
    this.btnSync = btnSync;
    this.dots = dots;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.progressCatalog = progressCatalog;
    this.textProgress = textProgress;
    this.textProgressInfoAdditional = textProgressInfoAdditional;
    this.tvCopyright = tvCopyright;
    this.viewPager = viewPager;
    this.welcome = welcome;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dashboard layout, attaches it to root only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_dashboard for the cast to hold.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
