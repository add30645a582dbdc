/*
 * Binds the inventory_item_tracking_row layout to typed fields for a row whose views include a
 * SwipeLayout from com.daimajia.swipe and three option buttons. inflate creates the RelativeLayout
 * root and calls bind. bind looks up thirteen descendants by id in a fixed order and hands them to
 * the private constructor. The first id not found ends binding with a NullPointerException that
 * names it, so no instance exists with a null field.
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class InventoryItemTrackingRowBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; bind casts it to RelativeLayout, so a differently rooted
   * layout fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capital letter matches the layout id NewQty exactly; this is a field, not a type.
   */
  @NonNull
  public final TextView NewQty;

  @NonNull
  public final TextView bin;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final RelativeLayout layoutItemInfo;

  @NonNull
  public final TextView lot;

  @NonNull
  public final MaterialButton optionDelete;

  @NonNull
  public final MaterialButton optionReset;

  @NonNull
  public final MaterialButton optionUpdate;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final TextView qty;

  /**
   * bind needs the id swipeLayout to resolve to this class; any other view class makes the
   * assignment from findChildViewById throw ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unitType;

  /**
   * Private, so bind is the only way to obtain an instance; it stores its arguments without
   * checking them.
   */
  private InventoryItemTrackingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView NewQty, @NonNull TextView bin, @NonNull RelativeLayout item,
      @NonNull RelativeLayout layoutItemInfo, @NonNull TextView lot,
      @NonNull MaterialButton optionDelete, @NonNull MaterialButton optionReset,
      @NonNull MaterialButton optionUpdate, @NonNull LinearLayout options,
      @NonNull RelativeLayout optionsLayout, @NonNull TextView qty,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.NewQty = NewQty;
    this.bin = bin;
    this.item = item;
    this.layoutItemInfo = layoutItemInfo;
    this.lot = lot;
    this.optionDelete = optionDelete;
    this.optionReset = optionReset;
    this.optionUpdate = optionUpdate;
    this.options = options;
    this.optionsLayout = optionsLayout;
    this.qty = qty;
    this.swipeLayout = swipeLayout;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the row's own root even when the caller
    // asked to attach it.
    View root = inflater.inflate(R.layout.inventory_item_tracking_row, parent, false);
    // A caller passing true must pass a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, provided it is a RelativeLayout containing all
   * thirteen ids.
   */
  @NonNull
  public static InventoryItemTrackingRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search lets the code after this block report which id failed; the
    // lookups stop at the first null.
    missingId: {
      id = R.id.NewQty;
      TextView NewQty = ViewBindings.findChildViewById(rootView, id);
      if (NewQty == null) {
        break missingId;
      }

      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      RelativeLayout layoutItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfo == null) {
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

      id = R.id.optionReset;
      MaterialButton optionReset = ViewBindings.findChildViewById(rootView, id);
      if (optionReset == null) {
        break missingId;
      }

      id = R.id.optionUpdate;
      MaterialButton optionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (optionUpdate == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new InventoryItemTrackingRowBinding((RelativeLayout) rootView, NewQty, bin, item,
          layoutItemInfo, lot, optionDelete, optionReset, optionUpdate, options, optionsLayout, qty,
          swipeLayout, unitType);
    }
    // Resolves the stored id to its full package:type/entry name; a missing unitType, for example,
    // gives a message ending in id/unitType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
