/*
 * Data-binding base for activity_receive_review, exposing the root, a top view, a close button and
 * two RecyclerViews. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those hand
 * R.layout.activity_receive_review to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * library then picks the concrete subclass by the root's tag, and that subclass calls the
 * protected constructor with the mapped views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

/**
 * Data binding for activity_receive_review. Every field is filled once by the Impl constructor
 * from the mapped view array.
 */
public abstract class ActivityReceiveReviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseReceiveReview;

  @NonNull
  public final RelativeLayout topViewReceiveReview;

  @NonNull
  public final ImageView closeReceiveReview;

  /**
   * recyclerPO and recyclerItems are separate lists; the constructor takes them in that order, so
   * positional callers must not swap them.
   */
  @NonNull
  public final RecyclerView recyclerPO;

  @NonNull
  public final RecyclerView recyclerItems;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are stored as
   * given, with no null check.
   */
  protected ActivityReceiveReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout baseReceiveReview, RelativeLayout topViewReceiveReview, ImageView closeReceiveReview, RecyclerView recyclerPO, RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseReceiveReview = baseReceiveReview;
    this.topViewReceiveReview = topViewReceiveReview;
    this.closeReceiveReview = closeReceiveReview;
    this.recyclerPO = recyclerPO;
    this.recyclerItems = recyclerItems;
  }

  @NonNull
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is non-null, the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveReviewBinding>inflateInternal(inflater, R.layout.activity_receive_review, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is returned unattached.
    return ViewDataBinding.<ActivityReceiveReviewBinding>inflateInternal(inflater, R.layout.activity_receive_review, null, false, component);
  }

  @NonNull
  public static ActivityReceiveReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_receive_review (any of its folders).
    return (ActivityReceiveReviewBinding)bind(component, view, R.layout.activity_receive_review);
  }
}
