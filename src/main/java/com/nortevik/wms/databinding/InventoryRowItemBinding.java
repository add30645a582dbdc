/*
 * Gives typed access to the views of the inventory_row_item layout. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind looks up each required child by
 * id and stops at the first one that is absent. When all are found, it passes them to the private
 * constructor, so every public field is non-null once an instance exists. The root RelativeLayout
 * is exposed both through getRoot and as layoutItemPI, and instances hold nothing but these view
 * references.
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

/**
 * A view binding class for the layout inventory_row_item.xml
 */
public final class InventoryRowItemBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout. The same object is also stored in
   * layoutItemPI.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView intStock;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout layoutItem;

  /**
   * Filled by bind with the root view itself rather than by an id lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutItemPI;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final LinearLayout mainLayoutQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newQty;

  @NonNull
  public final MaterialButton optionReset;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unitTypeCode;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup has succeeded. It stores the references as given without checking them again.
   */
  private InventoryRowItemBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull TextView diff, @NonNull TextView intStock, @NonNull TextView itemId,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutItemPI,
      @NonNull MaterialButton lessBtn, @NonNull TextView locationCode,
      @NonNull LinearLayout mainLayoutQty, @NonNull TextView name, @NonNull TextView newQty,
      @NonNull MaterialButton optionReset, @NonNull LinearLayout options,
      @NonNull RelativeLayout optionsLayout, @NonNull RelativeLayout qtyLayout,
      @NonNull TextView qtyValue, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView unitTypeCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.diff = diff;
    this.intStock = intStock;
    this.itemId = itemId;
    this.layoutItem = layoutItem;
    this.layoutItemPI = layoutItemPI;
    this.lessBtn = lessBtn;
    this.locationCode = locationCode;
    this.mainLayoutQty = mainLayoutQty;
    this.name = name;
    this.newQty = newQty;
    this.optionReset = optionReset;
    this.options = options;
    this.optionsLayout = optionsLayout;
    this.qtyLayout = qtyLayout;
    this.qtyValue = qtyValue;
    this.swipeLayout = swipeLayout;
    this.unitTypeCode = unitTypeCode;
  }

  /**
   * Returns the root that bind received; when created through inflate, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive layout params for the root from, and the
   * row is not attached anywhere.
   */
  @NonNull
  public static InventoryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false here and done separately below, so bind always sees the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.inventory_row_item, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryRowItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // The checks run in field order. For example, if addBtn is found but diff is not, the break
    // leaves id at R.id.diff, and none of the later views are searched.
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.intStock;
      TextView intStock = ViewBindings.findChildViewById(rootView, id);
      if (intStock == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches only below the
      // root. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining children are checked.
      RelativeLayout layoutItemPI = (RelativeLayout) rootView;

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.locationCode;
      TextView locationCode = ViewBindings.findChildViewById(rootView, id);
      if (locationCode == null) {
        break missingId;
      }

      id = R.id.mainLayoutQty;
      LinearLayout mainLayoutQty = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newQty;
      TextView newQty = ViewBindings.findChildViewById(rootView, id);
      if (newQty == null) {
        break missingId;
      }

      id = R.id.optionReset;
      MaterialButton optionReset = ViewBindings.findChildViewById(rootView, id);
      if (optionReset == null) {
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

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.unitTypeCode;
      TextView unitTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCode == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again to fill the
      // rootView field.
      return new InventoryRowItemBinding((RelativeLayout) rootView, addBtn, diff, intStock, itemId,
          layoutItem, layoutItemPI, lessBtn, locationCode, mainLayoutQty, name, newQty,
          optionReset, options, optionsLayout, qtyLayout, qtyValue, swipeLayout, unitTypeCode);
    }
    // getResourceName turns the id left by the break into its package:type/entry name, so in the
    // diff example the message ends in id/diff.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
