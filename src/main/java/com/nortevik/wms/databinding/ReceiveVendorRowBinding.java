/*
 * Holds the views of one receive_vendor_row: inflate builds the RelativeLayout tree, and bind
 * finds five TextViews below it while reusing the root itself as layoutVendorItem. Lookups run in
 * a fixed order and stop at the first missing id, which the thrown exception names. A returned
 * holder therefore has every field set.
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

import com.nortevik.wms.R;

/**
 * A view binding class for the layout receive_vendor_row.xml
 */
public final class ReceiveVendorRowBinding implements ViewBinding {
  /**
   * Same object as layoutVendorItem, since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idVendor;

  @NonNull
  public final TextView lastReceive;

  /**
   * Not a separate child view: it is the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutVendorItem;

  @NonNull
  public final TextView nextExpected;

  @NonNull
  public final TextView numberOpenPO;

  @NonNull
  public final TextView vendorName;

  private ReceiveVendorRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView idVendor,
      @NonNull TextView lastReceive, @NonNull RelativeLayout layoutVendorItem,
      @NonNull TextView nextExpected, @NonNull TextView numberOpenPO, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.idVendor = idVendor;
    this.lastReceive = lastReceive;
    this.layoutVendorItem = layoutVendorItem;
    this.nextExpected = nextExpected;
    this.numberOpenPO = numberOpenPO;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveVendorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveVendorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row, not the parent, so bind receives the
    // vendor row's root; attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.receive_vendor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveVendorRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before every lookup; with idVendor found and lastReceive missing, the
      // exception names lastReceive.
      id = R.id.idVendor;
      TextView idVendor = ViewBindings.findChildViewById(rootView, id);
      if (idVendor == null) {
        break missingId;
      }

      id = R.id.lastReceive;
      TextView lastReceive = ViewBindings.findChildViewById(rootView, id);
      if (lastReceive == null) {
        break missingId;
      }

      // No id is set here, so this step cannot end the block; a root of another type fails with
      // ClassCastException instead.
      RelativeLayout layoutVendorItem = (RelativeLayout) rootView;

      id = R.id.nextExpected;
      TextView nextExpected = ViewBindings.findChildViewById(rootView, id);
      if (nextExpected == null) {
        break missingId;
      }

      id = R.id.numberOpenPO;
      TextView numberOpenPO = ViewBindings.findChildViewById(rootView, id);
      if (numberOpenPO == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      return new ReceiveVendorRowBinding((RelativeLayout) rootView, idVendor, lastReceive,
          layoutVendorItem, nextExpected, numberOpenPO, vendorName);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
