/*
 * Wraps tracking_item_row: inflate builds the LinearLayout tree, and bind looks up the bin,
 * expirationDate, lot, qty and unitType TextViews below it. bind stores them with the root, which
 * also serves as layoutRow. All lookups must succeed before the private constructor runs, so every
 * field of a returned holder is set.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout tracking_item_row.xml
 */
public final class TrackingItemRowBinding implements ViewBinding {
  /**
   * The same object that bind stores in layoutRow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final TextView lot;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView unitType;

  private TrackingItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bin,
      @NonNull TextView expirationDate,
      @NonNull LinearLayout layoutRow,
      @NonNull TextView lot,
      @NonNull TextView qty,
      @NonNull TextView unitType) {
    this.rootView = rootView;
    this.bin = bin;
    this.expirationDate = expirationDate;
    this.layoutRow = layoutRow;
    this.lot = lot;
    this.qty = qty;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated row; adding it to parent is a separate
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tracking_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingItemRowBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      // The lookup order sets which id is named: with bin and qty both missing, bin is reported
      // because it is tried first.
      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      // The root is taken as layoutRow without a lookup or null check; a root of another type
      // throws ClassCastException here, after bin and expirationDate were already found.
      LinearLayout layoutRow = (LinearLayout) rootView;

      id = R.id.lot;
      TextView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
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

      return new TrackingItemRowBinding((LinearLayout) rootView, bin, expirationDate, layoutRow, lot, qty, unitType);
    }
    // getResourceName turns the int held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
