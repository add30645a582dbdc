/*
 * Binds receive_summary_item_row: inflate builds the LinearLayout row, and bind looks up four
 * TextViews beneath it in the order Description, diffQty, poQty, recQty. bind then hands all of
 * them, with the root, to the private constructor. A missing id ends the lookups and raises an
 * exception naming it.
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
 * A view binding class for the layout receive_summary_item_row.xml
 */
public final class ReceiveSummaryItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView diffQty;

  @NonNull
  public final TextView poQty;

  @NonNull
  public final TextView recQty;

  private ReceiveSummaryItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Description, @NonNull TextView diffQty, @NonNull TextView poQty,
      @NonNull TextView recQty) {
    this.rootView = rootView;
    this.Description = Description;
    this.diffQty = diffQty;
    this.poQty = poQty;
    this.recQty = recQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveSummaryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveSummaryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself, and passing the parent lets its layout params be
    // generated; the manual addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.receive_summary_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveSummaryItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If Description is present but diffQty is missing, the break leaves id at R.id.diffQty and
      // the exception names it.
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.diffQty;
      TextView diffQty = ViewBindings.findChildViewById(rootView, id);
      if (diffQty == null) {
        break missingId;
      }

      id = R.id.poQty;
      TextView poQty = ViewBindings.findChildViewById(rootView, id);
      if (poQty == null) {
        break missingId;
      }

      id = R.id.recQty;
      TextView recQty = ViewBindings.findChildViewById(rootView, id);
      if (recQty == null) {
        break missingId;
      }

      // The root is cast, not looked up: a root that is not a LinearLayout throws
      // ClassCastException.
      return new ReceiveSummaryItemRowBinding((LinearLayout) rootView, Description, diffQty, poQty,
          recQty);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
