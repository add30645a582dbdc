/*
 * Wraps an inflated fragment_random_weight tree in an object holding typed references to its
 * detail panel, list panel, product texts, extra-data field and buttons. Both inflate overloads
 * lead to bind, which looks up each required child by id in a fixed order. The root is used
 * directly as layoutDetailRandomWeigh. A null from any lookup stops bind and throws with that
 * view's resource name. Otherwise every view goes to the private constructor in one call.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout fragment_random_weight.xml
 */
public final class FragmentRandomWeightBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutDetailRandomWeigh, because bind passes the
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addRWBtn;

  @NonNull
  public final TextView bin;

  @NonNull
  public final MaterialButton closeLayoutDetailRW;

  @NonNull
  public final TextView codeProductRW;

  /**
   * The only editable field in this binding. The other text-showing views are TextView or
   * AppCompatTextView.
   */
  @NonNull
  public final EditText extraDataRW;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final TextView labelGS128;

  /**
   * Not found by id but taken from the root by cast, so this field and rootView always refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutDetailRandomWeigh;

  /**
   * A child RelativeLayout distinct from the root, found by its own id; it holds listLayoutRW only
   * if the layout nests it there, which bind does not check.
   */
  @NonNull
  public final RelativeLayout layoutListRW;

  @NonNull
  public final RecyclerView listLayoutRW;

  @NonNull
  public final TextView lot;

  @NonNull
  public final TextView nameProductRW;

  @NonNull
  public final TextView orderIdRW;

  /**
   * Typed AppCompatTextView while most other texts here are TextView, so calls specific to
   * AppCompatTextView work on this field only.
   */
  @NonNull
  public final AppCompatTextView qtyPickedRW;

  /**
   * LinearLayoutCompat from AppCompat, not the framework LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat qtyPickedRWLayout;

  @NonNull
  public final TextView qtyRW;

  @NonNull
  public final TextView totalWeightRW;

  @NonNull
  public final TextView unitType;

  @NonNull
  public final TextView unitTypeRW;

  /**
   * Parameters are positional, and most are TextView, e.g. lot, nameProductRW and orderIdRW in a
   * row. Swapping two TextView arguments in bind's call compiles silently but binds the wrong
   * views.
   */
  private FragmentRandomWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addRWBtn, @NonNull TextView bin,
      @NonNull MaterialButton closeLayoutDetailRW, @NonNull TextView codeProductRW,
      @NonNull EditText extraDataRW, @NonNull TextView inStock, @NonNull TextView labelGS128,
      @NonNull RelativeLayout layoutDetailRandomWeigh, @NonNull RelativeLayout layoutListRW,
      @NonNull RecyclerView listLayoutRW, @NonNull TextView lot, @NonNull TextView nameProductRW,
      @NonNull TextView orderIdRW, @NonNull AppCompatTextView qtyPickedRW,
      @NonNull LinearLayoutCompat qtyPickedRWLayout, @NonNull TextView qtyRW,
      @NonNull TextView totalWeightRW, @NonNull TextView unitType, @NonNull TextView unitTypeRW) {
    this.rootView = rootView;
    this.addRWBtn = addRWBtn;
    this.bin = bin;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.codeProductRW = codeProductRW;
    this.extraDataRW = extraDataRW;
    this.inStock = inStock;
    this.labelGS128 = labelGS128;
    this.layoutDetailRandomWeigh = layoutDetailRandomWeigh;
    this.layoutListRW = layoutListRW;
    this.listLayoutRW = listLayoutRW;
    this.lot = lot;
    this.nameProductRW = nameProductRW;
    this.orderIdRW = orderIdRW;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyPickedRWLayout = qtyPickedRWLayout;
    this.qtyRW = qtyRW;
    this.totalWeightRW = totalWeightRW;
    this.unitType = unitType;
    this.unitTypeRW = unitTypeRW;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params without
    // attaching. The manual addView below then needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_random_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomWeightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, and a break carries the current id to the error
    // below. With both bin and lot absent, only bin is reported, because it is checked first.
    missingId: {
      id = R.id.addRWBtn;
      MaterialButton addRWBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRWBtn == null) {
        break missingId;
      }

      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.closeLayoutDetailRW;
      MaterialButton closeLayoutDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutDetailRW == null) {
        break missingId;
      }

      id = R.id.codeProductRW;
      TextView codeProductRW = ViewBindings.findChildViewById(rootView, id);
      if (codeProductRW == null) {
        break missingId;
      }

      id = R.id.extraDataRW;
      EditText extraDataRW = ViewBindings.findChildViewById(rootView, id);
      if (extraDataRW == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.labelGS128;
      TextView labelGS128 = ViewBindings.findChildViewById(rootView, id);
      if (labelGS128 == null) {
        break missingId;
      }

      // The root is the detail layout itself, so it is cast rather than looked up. A
      // non-RelativeLayout root throws ClassCastException here, before layoutListRW and later
      // views are looked up.
      RelativeLayout layoutDetailRandomWeigh = (RelativeLayout) rootView;

      id = R.id.layoutListRW;
      RelativeLayout layoutListRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutListRW == null) {
        break missingId;
      }

      id = R.id.listLayoutRW;
      RecyclerView listLayoutRW = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutRW == null) {
        break missingId;
      }

      id = R.id.lot;
      TextView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      id = R.id.nameProductRW;
      TextView nameProductRW = ViewBindings.findChildViewById(rootView, id);
      if (nameProductRW == null) {
        break missingId;
      }

      id = R.id.orderIdRW;
      TextView orderIdRW = ViewBindings.findChildViewById(rootView, id);
      if (orderIdRW == null) {
        break missingId;
      }

      id = R.id.qtyPickedRW;
      AppCompatTextView qtyPickedRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRW == null) {
        break missingId;
      }

      // qtyPickedRW and qtyPickedRWLayout are looked up separately; bind does not check that one
      // sits inside the other.
      id = R.id.qtyPickedRWLayout;
      LinearLayoutCompat qtyPickedRWLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRWLayout == null) {
        break missingId;
      }

      id = R.id.qtyRW;
      TextView qtyRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyRW == null) {
        break missingId;
      }

      id = R.id.totalWeightRW;
      TextView totalWeightRW = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightRW == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.unitTypeRW;
      TextView unitTypeRW = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeRW == null) {
        break missingId;
      }

      // Runs only once all eighteen lookups returned non-null, so no @NonNull field is left null.
      return new FragmentRandomWeightBinding((RelativeLayout) rootView, addRWBtn, bin,
          closeLayoutDetailRW, codeProductRW, extraDataRW, inStock, labelGS128,
          layoutDetailRandomWeigh, layoutListRW, listLayoutRW, lot, nameProductRW, orderIdRW,
          qtyPickedRW, qtyPickedRWLayout, qtyRW, totalWeightRW, unitType, unitTypeRW);
    }
    // getResourceName turns the int id into package:type/entry form for the message, e.g. one
    // ending in id/unitTypeRW.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
