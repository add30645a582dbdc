/*
 * Holds typed references to the views of one pick_item_tracking_row: bin, stock, lot, quantity and
 * unit TextViews, an indicator ImageView, an item RelativeLayout and delete and update
 * MaterialButtons, under a LinearLayout root. Each inflate overload inflates that layout and then
 * calls bind. bind finds every view by id in field order and returns a binding only if none is
 * absent; otherwise it throws NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout pick_item_tracking_row.xml
 */
public final class PickItemTrackingRowBinding implements ViewBinding {
  /**
   * Exposed through getRoot; every other field lies below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final ImageView indicatorItem;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView lot;

  @NonNull
  public final MaterialButton optionDelete;

  @NonNull
  public final MaterialButton optionUpdate;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView unitType;

  private PickItemTrackingRowBinding(@NonNull LinearLayout rootView, @NonNull TextView bin,
      @NonNull TextView inStock, @NonNull ImageView indicatorItem, @NonNull RelativeLayout item,
      @NonNull TextView lot, @NonNull MaterialButton optionDelete,
      @NonNull MaterialButton optionUpdate, @NonNull TextView qty, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.bin = bin;
    this.inStock = inStock;
    this.indicatorItem = indicatorItem;
    this.item = item;
    this.lot = lot;
    this.optionDelete = optionDelete;
    this.optionUpdate = optionUpdate;
    this.qty = qty;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attaching is the separate addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pick_item_tracking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickItemTrackingRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on a break it still holds the failing id. For example, it
    // holds R.id.indicatorItem if only that view is absent, after bin and inStock were found.
    int id;
    missingId: {
      id = R.id.bin;
      // A root that is not a ViewGroup has no children, so this first lookup returns null and the
      // message names bin.
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.indicatorItem;
      // The declared type drives the generic cast: a view with this id that is not an ImageView
      // throws ClassCastException here, not the missing-view error.
      ImageView indicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItem == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.lot;
      TextView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      id = R.id.optionDelete;
      MaterialButton optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionUpdate;
      MaterialButton optionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (optionUpdate == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all child lookups succeed.
      return new PickItemTrackingRowBinding((LinearLayout) rootView, bin, inStock, indicatorItem,
          item, lot, optionDelete, optionUpdate, qty, unitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
