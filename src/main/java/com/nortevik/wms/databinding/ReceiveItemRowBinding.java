/*
 * Gives typed access to one receive_item_row: inflate builds the RelativeLayout tree and bind
 * resolves its eleven child views, which are two MaterialButtons, a nested RelativeLayout and
 * eight TextViews. bind then treats the root itself as layoutItemPO. The lookups run in a fixed
 * order and stop at the first miss, so a row yields either a complete holder or an exception
 * naming one absent id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout receive_item_row.xml
 */
public final class ReceiveItemRowBinding implements ViewBinding {
  /**
   * The row's RelativeLayout; bind passes the same object as layoutItemPO.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout layoutItemPO;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  /**
   * A RelativeLayout found below the root, unlike layoutItemPO, which is the root itself.
   */
  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyReceived;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView unitTypeCode;

  private ReceiveItemRowBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull TextView diff, @NonNull TextView itemId, @NonNull RelativeLayout layoutItemPO,
      @NonNull MaterialButton lessBtn, @NonNull TextView locationCode, @NonNull TextView name,
      @NonNull TextView qty, @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyReceived,
      @NonNull TextView qtyValue, @NonNull TextView unitTypeCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.diff = diff;
    this.itemId = itemId;
    this.layoutItemPO = layoutItemPO;
    this.lessBtn = lessBtn;
    this.locationCode = locationCode;
    this.name = name;
    this.qty = qty;
    this.qtyLayout = qtyLayout;
    this.qtyReceived = qtyReceived;
    this.qtyValue = qtyValue;
    this.unitTypeCode = unitTypeCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root and not the parent; the view is
    // added to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.receive_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so the failure path after the block reports
      // whichever view was being sought; with addBtn present and diff missing, the message names
      // diff.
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

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      // No lookup and no null check: the root cannot be absent, but the cast throws
      // ClassCastException if bind is handed a view that is not a RelativeLayout.
      RelativeLayout layoutItemPO = (RelativeLayout) rootView;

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      // findChildViewById is generic, so the RelativeLayout type here is only an expectation; a
      // view of another class under this id fails with ClassCastException at this assignment.
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyReceived;
      TextView qtyReceived = ViewBindings.findChildViewById(rootView, id);
      if (qtyReceived == null) {
        break missingId;
      }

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

      return new ReceiveItemRowBinding((RelativeLayout) rootView, addBtn, diff, itemId,
          layoutItemPO, lessBtn, locationCode, name, qty, qtyLayout, qtyReceived, qtyValue,
          unitTypeCode);
    }
    // Converts the numeric id to its full resource name for the message, e.g. a name ending in
    // id/qtyValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
