/*
 * Holds typed references to the views of a pick_item_row, all under a RelativeLayout root:
 * quantity and unit TextViews, add and less AppCompatButtons, indicator and info ImageViews, and
 * MaterialCardViews and nested layouts for case, unit and weight quantities. inflate creates the
 * tree and passes it to bind. bind resolves each child by id in a fixed order and constructs the
 * binding only after every lookup succeeds. A lookup that finds nothing ends the labeled block,
 * and its id is reported by name in a NullPointerException, so a binding instance always has every
 * field set.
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

/**
 * A view binding class for the layout pick_item_row.xml
 */
public final class PickItemRowBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as layoutPickTicket.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final ImageView iconInfoItem;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemLocationCode;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final ImageView itemRandomWeight;

  /**
   * A card container; the layout must declare a MaterialCardView here, or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialCardView itemTagLayout;

  @NonNull
  public final ImageView ivIndicatorChecked;

  /**
   * This is the AppCompat LinearLayoutCompat, a different class from the android.widget
   * LinearLayout used for layoutQtyCasesAndUnits; the layout must match each field's class.
   */
  @NonNull
  public final LinearLayoutCompat layoutAddWeight;

  @NonNull
  public final RelativeLayout layoutIndicatorChecked;

  /**
   * Not found by lookup: bind assigns the root view here, so changes to it apply to the whole row.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final MaterialCardView layoutQtyWeight;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyBy;

  @NonNull
  public final TextView qtyPicked;

  /**
   * Declared as AppCompatTextView rather than plain TextView, so the layout must use that class or
   * a subclass for this field and the next.
   */
  @NonNull
  public final AppCompatTextView qtyPickedRW;

  @NonNull
  public final AppCompatTextView qtyPickedWeightRW;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final TextView upcCode;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private PickItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull AppCompatButton addBtn, @NonNull ImageView iconInfoItem, @NonNull TextView itemId,
      @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull MaterialCardView itemTagLayout,
      @NonNull ImageView ivIndicatorChecked, @NonNull LinearLayoutCompat layoutAddWeight,
      @NonNull RelativeLayout layoutIndicatorChecked, @NonNull RelativeLayout layoutPickTicket,
      @NonNull RelativeLayout layoutQty, @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull MaterialCardView layoutQtyWeight, @NonNull AppCompatButton lessBtn,
      @NonNull TextView name, @NonNull TextView qty, @NonNull TextView qtyBy,
      @NonNull TextView qtyPicked, @NonNull AppCompatTextView qtyPickedRW,
      @NonNull AppCompatTextView qtyPickedWeightRW, @NonNull TextView qtyValueCase,
      @NonNull TextView qtyValueUnit, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
    this.addBtn = addBtn;
    this.iconInfoItem = iconInfoItem;
    this.itemId = itemId;
    this.itemLocationCode = itemLocationCode;
    this.itemNote = itemNote;
    this.itemRandomWeight = itemRandomWeight;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.layoutAddWeight = layoutAddWeight;
    this.layoutIndicatorChecked = layoutIndicatorChecked;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyWeight = layoutQtyWeight;
    this.lessBtn = lessBtn;
    this.name = name;
    this.qty = qty;
    this.qtyBy = qtyBy;
    this.qtyPicked = qtyPicked;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyPickedWeightRW = qtyPickedWeightRW;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    // After this, every field is final and non-null, so holders can read them without checks.
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params, and the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below does the attaching,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pick_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickItemRowBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; it is set before each findChildViewById, so a break
    // leaves it pointing at the view not found.
    int id;
    missingId: {
      id = R.id.UM;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and with duplicate ids it returns the match under the earliest child; a root that
      // is not a ViewGroup yields null here, so the message names UM.
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.iconInfoItem;
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemLocationCode;
      TextView itemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCode == null) {
        break missingId;
      }

      id = R.id.itemNote;
      ImageView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      id = R.id.itemTagLayout;
      MaterialCardView itemTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorChecked;
      ImageView ivIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorChecked == null) {
        break missingId;
      }

      id = R.id.layoutAddWeight;
      LinearLayoutCompat layoutAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWeight == null) {
        break missingId;
      }

      id = R.id.layoutIndicatorChecked;
      RelativeLayout layoutIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorChecked == null) {
        break missingId;
      }

      // The root carries layoutPickTicket's id, which a child search cannot find, so it is cast
      // directly and needs no null check.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      // Lookups resume in field order. For example, if the tree has every view except qtyBy, the
      // block exits at that step with id R.id.qtyBy after UM through qty were found, and the
      // message names qtyBy.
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

      id = R.id.qtyBy;
      TextView qtyBy = ViewBindings.findChildViewById(rootView, id);
      if (qtyBy == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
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

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast a second time here to
      // fill rootView.
      return new PickItemRowBinding((RelativeLayout) rootView, UM, addBtn, iconInfoItem, itemId,
          itemLocationCode, itemNote, itemRandomWeight, itemTagLayout, ivIndicatorChecked,
          layoutAddWeight, layoutIndicatorChecked, layoutPickTicket, layoutQty,
          layoutQtyCasesAndUnits, layoutQtyWeight, lessBtn, name, qty, qtyBy, qtyPicked,
          qtyPickedRW, qtyPickedWeightRW, qtyValueCase, qtyValueUnit, upcCode);
    }
    // getResourceName yields the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
