/*
 * Maps one receive_review_po_item_row onto seven TextViews held beside its LinearLayout root:
 * inflate produces the tree and bind searches below the root for each id in turn. The holder is
 * created only once every id resolves; the first miss ends the search with an exception.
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
 * A view binding class for the layout receive_review_po_item_row.xml
 */
public final class ReceiveReviewPoItemRowBinding implements ViewBinding {
  /**
   * Kept private; callers use getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyReceived;

  @NonNull
  public final TextView unitTypeCode;

  private ReceiveReviewPoItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView diff,
      @NonNull TextView itemId, @NonNull TextView locationCode, @NonNull TextView name,
      @NonNull TextView qty, @NonNull TextView qtyReceived, @NonNull TextView unitTypeCode) {
    this.rootView = rootView;
    this.diff = diff;
    this.itemId = itemId;
    this.locationCode = locationCode;
    this.name = name;
    this.qty = qty;
    this.qtyReceived = qtyReceived;
    this.unitTypeCode = unitTypeCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveReviewPoItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveReviewPoItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated row itself; attachToParent true then
    // adds it to parent, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.receive_review_po_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveReviewPoItemRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id of the lookup that
    // failed.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with diff and unitTypeCode both
      // missing, diff is named because it is tried first.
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

      id = R.id.qtyReceived;
      TextView qtyReceived = ViewBindings.findChildViewById(rootView, id);
      if (qtyReceived == null) {
        break missingId;
      }

      id = R.id.unitTypeCode;
      TextView unitTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCode == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails here with ClassCastException
      // after all lookups have passed.
      return new ReceiveReviewPoItemRowBinding((LinearLayout) rootView, diff, itemId, locationCode,
          name, qty, qtyReceived, unitTypeCode);
    }
    // The message holds the full resource name, so the absent view can be identified without
    // decoding the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
