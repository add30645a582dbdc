/*
 * Gives typed access to the ten id'd views of an inflated truck row and to its LinearLayout root,
 * among them a MaterialCardView and a material Chip. inflate always inflates detached, adds the
 * row to the parent only when asked, and hands the root to bind. bind looks the ten views up one
 * by one. It either builds the binding with every field set or throws naming the first view it
 * could not find, so nothing is ever partly bound.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout truck_row.xml
 */
public final class TruckRowBinding implements ViewBinding {
  /**
   * The row's root, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout truckAvailableCapabilityIndicatorLayout;

  @NonNull
  public final MaterialCardView truckItemLayout;

  @NonNull
  public final TextView tvMaxWeightValue;

  @NonNull
  public final Chip tvStatusLoaded;

  @NonNull
  public final TextView tvTruckInvoiceQty;

  @NonNull
  public final TextView tvTruckName;

  @NonNull
  public final TextView tvTruckPercentageAvailableWeight;

  @NonNull
  public final TextView tvTruckPlateValue;

  @NonNull
  public final TextView tvTruckStopQty;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so a binding only comes from bind, after every lookup has succeeded.
   */
  private TruckRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout truckAvailableCapabilityIndicatorLayout,
      @NonNull MaterialCardView truckItemLayout, @NonNull TextView tvMaxWeightValue,
      @NonNull Chip tvStatusLoaded, @NonNull TextView tvTruckInvoiceQty,
      @NonNull TextView tvTruckName, @NonNull TextView tvTruckPercentageAvailableWeight,
      @NonNull TextView tvTruckPlateValue, @NonNull TextView tvTruckStopQty,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.truckAvailableCapabilityIndicatorLayout = truckAvailableCapabilityIndicatorLayout;
    this.truckItemLayout = truckItemLayout;
    this.tvMaxWeightValue = tvMaxWeightValue;
    this.tvStatusLoaded = tvStatusLoaded;
    this.tvTruckInvoiceQty = tvTruckInvoiceQty;
    this.tvTruckName = tvTruckName;
    this.tvTruckPercentageAvailableWeight = tvTruckPercentageAvailableWeight;
    this.tvTruckPlateValue = tvTruckPlateValue;
    this.tvTruckStopQty = tvTruckStopQty;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row stays detached, and the layout params written on its XML root are
    // not applied because there is no container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so inflate returns the row root, not the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.truck_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full set of ten views
    // reaches the return inside it.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.truckAvailableCapabilityIndicatorLayout;
      LinearLayout truckAvailableCapabilityIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckAvailableCapabilityIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.truckItemLayout;
      MaterialCardView truckItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckItemLayout == null) {
        break missingId;
      }

      id = R.id.tvMaxWeightValue;
      TextView tvMaxWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeightValue == null) {
        break missingId;
      }

      id = R.id.tvStatusLoaded;
      // The variable's type fixes the lookup's type: a view with this id that is not a Chip fails
      // with ClassCastException rather than the missing-view error.
      Chip tvStatusLoaded = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLoaded == null) {
        break missingId;
      }

      id = R.id.tvTruckInvoiceQty;
      TextView tvTruckInvoiceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckInvoiceQty == null) {
        break missingId;
      }

      id = R.id.tvTruckName;
      TextView tvTruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckName == null) {
        break missingId;
      }

      id = R.id.tvTruckPercentageAvailableWeight;
      TextView tvTruckPercentageAvailableWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckPercentageAvailableWeight == null) {
        break missingId;
      }

      id = R.id.tvTruckPlateValue;
      TextView tvTruckPlateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckPlateValue == null) {
        break missingId;
      }

      id = R.id.tvTruckStopQty;
      TextView tvTruckStopQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckStopQty == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new TruckRowBinding((LinearLayout) rootView, truckAvailableCapabilityIndicatorLayout,
          truckItemLayout, tvMaxWeightValue, tvStatusLoaded, tvTruckInvoiceQty, tvTruckName,
          tvTruckPercentageAvailableWeight, tvTruckPlateValue, tvTruckStopQty, tvWeight);
    }
    // getResourceName gives the id's full package:type/name form for the message; an id these
    // resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
