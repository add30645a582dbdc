/*
 * Inflates or wraps the move_inventory_item layout and keeps typed references to its eighteen
 * children. These are two MaterialButtons (addBtn, lessBtn), three LinearLayouts, two
 * RelativeLayouts and eleven TextViews, including from/to pairs of location code and quantity
 * views. Both inflate overloads end in bind, which looks the ids up in field order, throws
 * NullPointerException naming the first absent one, and only then casts the root to LinearLayout.
 * Callers reach the widgets through the public final fields and the root through getRoot.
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
 * A view binding class for the layout move_inventory_item.xml
 */
public final class MoveInventoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final LinearLayout itemTag;

  @NonNull
  public final LinearLayout layoutFromLocation;

  @NonNull
  public final LinearLayout layoutToLocation;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final TextView locationCodeFrom;

  @NonNull
  public final TextView locationCodeTo;

  @NonNull
  public final TextView locationQtyFrom;

  @NonNull
  public final TextView locationQtyTo;

  @NonNull
  public final TextView lotLabel;

  @NonNull
  public final TextView lotValue;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView unitTypeCode;

  /**
   * Private, taking the root plus eighteen child parameters; only bind calls it, and only once
   * every lookup has returned non-null.
   */
  private MoveInventoryItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull TextView itemCode, @NonNull LinearLayout itemTag,
      @NonNull LinearLayout layoutFromLocation, @NonNull LinearLayout layoutToLocation,
      @NonNull MaterialButton lessBtn, @NonNull TextView locationCodeFrom,
      @NonNull TextView locationCodeTo, @NonNull TextView locationQtyFrom,
      @NonNull TextView locationQtyTo, @NonNull TextView lotLabel, @NonNull TextView lotValue,
      @NonNull RelativeLayout mainLayoutQty, @NonNull TextView name,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyPicked, @NonNull TextView qtyValue,
      @NonNull TextView unitTypeCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.itemCode = itemCode;
    this.itemTag = itemTag;
    this.layoutFromLocation = layoutFromLocation;
    this.layoutToLocation = layoutToLocation;
    this.lessBtn = lessBtn;
    this.locationCodeFrom = locationCodeFrom;
    this.locationCodeTo = locationCodeTo;
    this.locationQtyFrom = locationQtyFrom;
    this.locationQtyTo = locationQtyTo;
    this.lotLabel = lotLabel;
    this.lotValue = lotValue;
    this.mainLayoutQty = mainLayoutQty;
    this.name = name;
    this.qtyLayout = qtyLayout;
    this.qtyPicked = qtyPicked;
    this.qtyValue = qtyValue;
    this.unitTypeCode = unitTypeCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved here; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root and not the parent. The parent
    // still lends layout params, and addView attaches the root when asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.move_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveInventoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups is its own search of the subtree below rootView, so bind is
    // best called once per inflated view and the result kept. A failure breaks out with id holding
    // the failed id.
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.itemTag;
      LinearLayout itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.layoutFromLocation;
      LinearLayout layoutFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromLocation == null) {
        break missingId;
      }

      id = R.id.layoutToLocation;
      LinearLayout layoutToLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutToLocation == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.locationCodeFrom;
      TextView locationCodeFrom = ViewBindings.findChildViewById(rootView, id);
      if (locationCodeFrom == null) {
        break missingId;
      }

      id = R.id.locationCodeTo;
      TextView locationCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (locationCodeTo == null) {
        break missingId;
      }

      id = R.id.locationQtyFrom;
      TextView locationQtyFrom = ViewBindings.findChildViewById(rootView, id);
      if (locationQtyFrom == null) {
        break missingId;
      }

      id = R.id.locationQtyTo;
      TextView locationQtyTo = ViewBindings.findChildViewById(rootView, id);
      if (locationQtyTo == null) {
        break missingId;
      }

      // lotLabel and lotValue are separate lookups, so the layout must contain both ids. A view
      // set to GONE is still found, since the search ignores visibility.
      id = R.id.lotLabel;
      TextView lotLabel = ViewBindings.findChildViewById(rootView, id);
      if (lotLabel == null) {
        break missingId;
      }

      id = R.id.lotValue;
      TextView lotValue = ViewBindings.findChildViewById(rootView, id);
      if (lotValue == null) {
        break missingId;
      }

      id = R.id.mainLayoutQty;
      RelativeLayout mainLayoutQty = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      // Example: if only qtyValue and unitTypeCode are absent, the sixteen lookups before this one
      // pass and this seventeenth one fails. The message then names qtyValue, not unitTypeCode.
      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.unitTypeCode;
      TextView unitTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCode == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new MoveInventoryItemBinding((LinearLayout) rootView, addBtn, itemCode, itemTag,
          layoutFromLocation, layoutToLocation, lessBtn, locationCodeFrom, locationCodeTo,
          locationQtyFrom, locationQtyTo, lotLabel, lotValue, mainLayoutQty, name, qtyLayout,
          qtyPicked, qtyValue, unitTypeCode);
    }
    // The int id is turned into its resource name so the message says which view is absent, as in
    // the qtyValue case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
