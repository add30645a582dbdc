/*
 * Gives typed access to the views of the item_inquiry_item_location_row layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each required child by id
 * in a fixed order and throws on the first one missing. Otherwise it hands all of them to the
 * private constructor, so every public field is non-null. The root RelativeLayout is reachable
 * both through getRoot and as the layout field.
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

import com.nortevik.wms.R;

/**
 * A view binding class for the layout item_inquiry_item_location_row.xml
 */
public final class ItemInquiryItemLocationRowBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; the layout field refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView binLocation;

  @NonNull
  public final TextView countTracking;

  @NonNull
  public final LinearLayout countTrackingLayout;

  @NonNull
  public final ImageView indicatorIsPickable;

  @NonNull
  public final ImageView indicatorIsReceivable;

  @NonNull
  public final RelativeLayout itemLocation;

  @NonNull
  public final RelativeLayout itemWarehouse;

  /**
   * Not resolved by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockVal;

  @NonNull
  public final TextView stockValLabel;

  @NonNull
  public final TextView warehouseName;

  /**
   * Private, so only bind creates instances, and it does so only after all lookups succeed. It
   * keeps the references exactly as passed.
   */
  private ItemInquiryItemLocationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView binLocation, @NonNull TextView countTracking,
      @NonNull LinearLayout countTrackingLayout, @NonNull ImageView indicatorIsPickable,
      @NonNull ImageView indicatorIsReceivable, @NonNull RelativeLayout itemLocation,
      @NonNull RelativeLayout itemWarehouse, @NonNull RelativeLayout layout,
      @NonNull LinearLayout stockLayout, @NonNull TextView stockVal,
      @NonNull TextView stockValLabel, @NonNull TextView warehouseName) {
    this.rootView = rootView;
    this.binLocation = binLocation;
    this.countTracking = countTracking;
    this.countTrackingLayout = countTrackingLayout;
    this.indicatorIsPickable = indicatorIsPickable;
    this.indicatorIsReceivable = indicatorIsReceivable;
    this.itemLocation = itemLocation;
    this.itemWarehouse = itemWarehouse;
    this.layout = layout;
    this.stockLayout = stockLayout;
    this.stockVal = stockVal;
    this.stockValLabel = stockValLabel;
    this.warehouseName = warehouseName;
  }

  /**
   * Returns the root that bind was given, which is the inflated layout root when an inflate
   * overload was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static ItemInquiryItemLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryItemLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params during inflation. Attachment is done below,
    // so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_inquiry_item_location_row, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryItemLocationRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // The lookups follow field order. For example, if binLocation and countTracking are found but
    // countTrackingLayout is not, id is left at R.id.countTrackingLayout when the block is exited.
    missingId: {
      id = R.id.binLocation;
      TextView binLocation = ViewBindings.findChildViewById(rootView, id);
      if (binLocation == null) {
        break missingId;
      }

      id = R.id.countTracking;
      TextView countTracking = ViewBindings.findChildViewById(rootView, id);
      if (countTracking == null) {
        break missingId;
      }

      id = R.id.countTrackingLayout;
      LinearLayout countTrackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (countTrackingLayout == null) {
        break missingId;
      }

      id = R.id.indicatorIsPickable;
      ImageView indicatorIsPickable = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIsPickable == null) {
        break missingId;
      }

      id = R.id.indicatorIsReceivable;
      ImageView indicatorIsReceivable = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIsReceivable == null) {
        break missingId;
      }

      id = R.id.itemLocation;
      RelativeLayout itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.itemWarehouse;
      RelativeLayout itemWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (itemWarehouse == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at the
      // root's descendants. A root of another type throws ClassCastException here, before
      // stockLayout and the later views are checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.stockLayout;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stockVal;
      TextView stockVal = ViewBindings.findChildViewById(rootView, id);
      if (stockVal == null) {
        break missingId;
      }

      id = R.id.stockValLabel;
      TextView stockValLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockValLabel == null) {
        break missingId;
      }

      id = R.id.warehouseName;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      // Only reached when no lookup returned null; the root is cast once more for rootView.
      return new ItemInquiryItemLocationRowBinding((RelativeLayout) rootView, binLocation,
          countTracking, countTrackingLayout, indicatorIsPickable, indicatorIsReceivable,
          itemLocation, itemWarehouse, layout, stockLayout, stockVal, stockValLabel, warehouseName);
    }
    // Converts the id left by the break into its package:type/entry name, e.g. one ending in
    // id/countTrackingLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no binding is returned with absent
    // children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
