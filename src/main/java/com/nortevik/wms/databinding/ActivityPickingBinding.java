/*
 * View binding for activity_picking. inflate creates the tree, adds it to the parent when asked,
 * and hands the root to bind. bind finds the four child views by id in a fixed order and stops at
 * the first that is absent, throwing NullPointerException with its resource name. The root doubles
 * as basePicking, so the holder has five view fields but looks up only four.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout activity_picking.xml
 */
public final class ActivityPickingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself carries this id, so it is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout basePicking;

  @NonNull
  public final RelativeLayout topViewPicking;

  @NonNull
  public final ImageView closePicking;

  @NonNull
  public final TextView titlePicking;

  @NonNull
  public final SearchView searchOrderPicking;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityPickingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basePicking, @NonNull RelativeLayout topViewPicking,
      @NonNull ImageView closePicking, @NonNull TextView titlePicking,
      @NonNull SearchView searchOrderPicking) {
    this.rootView = rootView;
    this.basePicking = basePicking;
    this.topViewPicking = topViewPicking;
    this.closePicking = closePicking;
    this.titlePicking = titlePicking;
    this.searchOrderPicking = searchOrderPicking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true: with attach true the inflater would
    // return the parent, not this root, so the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_picking, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view.
    missingId: {
      // Taken by cast, not lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout basePicking = (RelativeLayout) rootView;

      id = R.id.topViewPicking;
      RelativeLayout topViewPicking = ViewBindings.findChildViewById(rootView, id);
      if (topViewPicking == null) {
        break missingId;
      }

      id = R.id.closePicking;
      ImageView closePicking = ViewBindings.findChildViewById(rootView, id);
      if (closePicking == null) {
        break missingId;
      }

      id = R.id.titlePicking;
      TextView titlePicking = ViewBindings.findChildViewById(rootView, id);
      if (titlePicking == null) {
        break missingId;
      }

      id = R.id.searchOrderPicking;
      SearchView searchOrderPicking = ViewBindings.findChildViewById(rootView, id);
      if (searchOrderPicking == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as basePicking; both are the same
      // RelativeLayout.
      return new ActivityPickingBinding((RelativeLayout) rootView, basePicking, topViewPicking,
          closePicking, titlePicking, searchOrderPicking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
