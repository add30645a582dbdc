/*
 * Holds typed references to the views of one move_inventory_item_tag_tracking row: two bin
 * TextViews, lot, quantity and unit TextViews, an item RelativeLayout and delete and update
 * MaterialButtons, all under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up every view by id and builds the instance only when all are found, so a binding object never
 * holds a null view. The first id absent from the tree stops the lookup and is reported by
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout move_inventory_item_tag_tracking.xml
 */
public final class MoveInventoryItemTagTrackingBinding implements ViewBinding {
  /**
   * The view the other fields were found under; getRoot returns it, so callers add this view to
   * their hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView binFrom;

  @NonNull
  public final TextView binTo;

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

  private MoveInventoryItemTagTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView binFrom, @NonNull TextView binTo, @NonNull RelativeLayout item,
      @NonNull TextView lot, @NonNull MaterialButton optionDelete,
      @NonNull MaterialButton optionUpdate, @NonNull TextView qty, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.binFrom = binFrom;
    this.binTo = binTo;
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
  public static MoveInventoryItemTagTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveInventoryItemTagTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching is left to the explicit addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.move_inventory_item_tag_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveInventoryItemTagTrackingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break id names the view that was not found.
    // For example, a tree lacking lot breaks at that step with id R.id.lot, after binFrom, binTo
    // and item were found.
    int id;
    missingId: {
      id = R.id.binFrom;
      TextView binFrom = ViewBindings.findChildViewById(rootView, id);
      if (binFrom == null) {
        break missingId;
      }

      id = R.id.binTo;
      TextView binTo = ViewBindings.findChildViewById(rootView, id);
      if (binTo == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new MoveInventoryItemTagTrackingBinding((LinearLayout) rootView, binFrom, binTo, item,
          lot, optionDelete, optionUpdate, qty, unitType);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
