/*
 * Gives typed access to the views of the pick_item_order_row layout: order, account, company and
 * address text, requested and picked quantities shown as cases, units and weight, an image, add
 * and less buttons, and the layouts that group them. inflate creates the tree from that layout and
 * hands it to bind. bind checks each child by id in a fixed order and throws, naming the first one
 * missing. Otherwise it builds an instance whose fields are all non-null. Several fields use
 * AppCompat and Material view classes, so the layout must declare those classes or subclasses of
 * them for the casts in bind to succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

public final class PickItemOrderRowBinding implements ViewBinding {
  /**
   * Same object as layoutOrderItem: bind uses the root view for both, and getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final TextView accountId;

  /**
   * Typed as AppCompatButton, so the view with this id must be that class or a subclass. A plain
   * Button is a superclass, so it would fail the cast in bind; the same rule holds for lessBtn.
   */
  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cantReq;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView itemRandomWeight;

  @NonNull
  public final LinearLayout layoutAccount;

  /**
   * Declared as LinearLayoutCompat, not LinearLayout. A LinearLayout with this id in the layout
   * would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutAddWeight;

  @NonNull
  public final RelativeLayout layoutInfoOrder;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout layoutOrder;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutOrderItem;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyOrder;

  @NonNull
  public final LinearLayout layoutQtyPicker;

  /**
   * Declared as MaterialCardView, so card methods can be called on it directly, without a cast.
   */
  @NonNull
  public final MaterialCardView layoutQtyWeight;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView qtyField;

  @NonNull
  public final RelativeLayout qtyGlobalLayout;

  /**
   * This field and qtyPickedWeightRW are AppCompatTextView, unlike the other text fields, so the
   * layout must use that class or a subclass for both ids.
   */
  @NonNull
  public final AppCompatTextView qtyPickedRW;

  @NonNull
  public final AppCompatTextView qtyPickedWeightRW;

  @NonNull
  public final TextView qtyPicker;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  /**
   * Only bind calls this, once every lookup has returned a view. It takes thirty arguments: the
   * root and twenty-nine fields. Their order must match the call in bind, because many share a
   * type, so a swap, such as qtyValueCase with qtyValueUnit, would still compile but bind the
   * wrong views.
   */
  private PickItemOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull TextView accountId, @NonNull AppCompatButton addBtn, @NonNull TextView address,
      @NonNull TextView cantReq, @NonNull TextView company, @NonNull ImageView itemRandomWeight,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayoutCompat layoutAddWeight,
      @NonNull RelativeLayout layoutInfoOrder, @NonNull RelativeLayout layoutItem,
      @NonNull LinearLayout layoutOrder, @NonNull RelativeLayout layoutOrderItem,
      @NonNull RelativeLayout layoutQty, @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyOrder, @NonNull LinearLayout layoutQtyPicker,
      @NonNull MaterialCardView layoutQtyWeight, @NonNull AppCompatButton lessBtn,
      @NonNull TextView orderId, @NonNull TextView qtyField,
      @NonNull RelativeLayout qtyGlobalLayout, @NonNull AppCompatTextView qtyPickedRW,
      @NonNull AppCompatTextView qtyPickedWeightRW, @NonNull TextView qtyPicker,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.UM = UM;
    this.accountId = accountId;
    this.addBtn = addBtn;
    this.address = address;
    this.cantReq = cantReq;
    this.company = company;
    this.itemRandomWeight = itemRandomWeight;
    this.layoutAccount = layoutAccount;
    this.layoutAddWeight = layoutAddWeight;
    this.layoutInfoOrder = layoutInfoOrder;
    this.layoutItem = layoutItem;
    this.layoutOrder = layoutOrder;
    this.layoutOrderItem = layoutOrderItem;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyOrder = layoutQtyOrder;
    this.layoutQtyPicker = layoutQtyPicker;
    this.layoutQtyWeight = layoutQtyWeight;
    this.lessBtn = lessBtn;
    this.orderId = orderId;
    this.qtyField = qtyField;
    this.qtyGlobalLayout = qtyGlobalLayout;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyPickedWeightRW = qtyPickedWeightRW;
    this.qtyPicker = qtyPicker;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.row1 = row1;
    this.row2 = row2;
  }

  /**
   * Returns the view passed to bind, typed as RelativeLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The new row comes back detached, and its root's
   * layout_ attributes are not yet applied as layout params.
   */
  @NonNull
  public static PickItemOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickItemOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. The parent only supplies layout params
    // for the root, and addView below does the attaching. A null parent combined with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.pick_item_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns a generic result to a typed local. A child whose class does not match its
   * field, for example a TextView where a MaterialCardView is expected, throws ClassCastException
   * at that line, before any null check.
   */
  @NonNull
  public static PickItemOrderRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Checks run in field order, and id keeps the last id tried, so only the first absent view is
    // named. If addBtn were missing, the error names addBtn, and nothing after it, from address
    // through row2, is searched.
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.accountId;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cantReq;
      TextView cantReq = ViewBindings.findChildViewById(rootView, id);
      if (cantReq == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutAddWeight;
      LinearLayoutCompat layoutAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWeight == null) {
        break missingId;
      }

      id = R.id.layoutInfoOrder;
      RelativeLayout layoutInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoOrder == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      // The root serves as the order item container, so it has no id lookup and no null check. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutOrderItem = (RelativeLayout) rootView;

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      LinearLayout layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyOrder;
      LinearLayout layoutQtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyOrder == null) {
        break missingId;
      }

      id = R.id.layoutQtyPicker;
      LinearLayout layoutQtyPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyPicker == null) {
        break missingId;
      }

      id = R.id.layoutQtyWeight;
      MaterialCardView layoutQtyWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyWeight == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.qtyField;
      TextView qtyField = ViewBindings.findChildViewById(rootView, id);
      if (qtyField == null) {
        break missingId;
      }

      id = R.id.qtyGlobalLayout;
      RelativeLayout qtyGlobalLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyGlobalLayout == null) {
        break missingId;
      }

      id = R.id.qtyPickedRW;
      AppCompatTextView qtyPickedRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRW == null) {
        break missingId;
      }

      id = R.id.qtyPickedWeightRW;
      AppCompatTextView qtyPickedWeightRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedWeightRW == null) {
        break missingId;
      }

      id = R.id.qtyPicker;
      TextView qtyPicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicker == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The root is cast a second time for the private
      // rootView field.
      return new PickItemOrderRowBinding((RelativeLayout) rootView, UM, accountId, addBtn, address,
          cantReq, company, itemRandomWeight, layoutAccount, layoutAddWeight, layoutInfoOrder,
          layoutItem, layoutOrder, layoutOrderItem, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyOrder, layoutQtyPicker, layoutQtyWeight, lessBtn, orderId, qtyField,
          qtyGlobalLayout, qtyPickedRW, qtyPickedWeightRW, qtyPicker, qtyValueCase, qtyValueUnit,
          row1, row2);
    }
    // The message carries the full resource name, for example "com.nortevik.wms:id/qtyField",
    // rather than the numeric id, which would be hard to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
