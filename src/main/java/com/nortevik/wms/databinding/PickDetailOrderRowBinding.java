/*
 * Gives typed access to the views of the pick_detail_order_row layout: order, invoice, company,
 * address, date and truck text, a check box, two images and the layouts that group them. inflate
 * builds the view tree from that layout and passes it to bind. bind looks up each child by id,
 * throws naming the first one it cannot find, and otherwise calls the private constructor, so
 * every field of a built instance is non-null. Callers either inflate a new row or bind a view
 * that is already inflated, then read the public fields and getRoot.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PickDetailOrderRowBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as layoutPickTicket, because
   * bind uses the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCompany;

  @NonNull
  public final ImageView ivIndicatorStatus;

  @NonNull
  public final LinearLayout layoutOrderId;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutPickTicketRow1;

  @NonNull
  public final LinearLayout layoutPickTicketRow2;

  @NonNull
  public final LinearLayout layoutPickTicketRow3;

  @NonNull
  public final LinearLayout layoutPickTicketRow4;

  @NonNull
  public final RelativeLayout layoutPickTicketRowTruck;

  @NonNull
  public final RelativeLayout layoutRows;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final CheckBox orderCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvoiceId;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTruck;

  /**
   * Only bind calls this, and only after every lookup succeeded. The argument order must match the
   * call in bind: many arguments share a type, so two swapped TextViews would still compile but
   * would point at the wrong views.
   */
  private PickDetailOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCompany,
      @NonNull ImageView ivIndicatorStatus, @NonNull LinearLayout layoutOrderId,
      @NonNull RelativeLayout layoutPickTicket, @NonNull RelativeLayout layoutPickTicketRow1,
      @NonNull LinearLayout layoutPickTicketRow2, @NonNull LinearLayout layoutPickTicketRow3,
      @NonNull LinearLayout layoutPickTicketRow4, @NonNull RelativeLayout layoutPickTicketRowTruck,
      @NonNull RelativeLayout layoutRows, @NonNull LinearLayout layoutTruck,
      @NonNull CheckBox orderCheck, @NonNull TextView tvAddress, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvInvoiceId, @NonNull TextView tvOrderId,
      @NonNull TextView tvTruck) {
    this.rootView = rootView;
    this.imageCompany = imageCompany;
    this.ivIndicatorStatus = ivIndicatorStatus;
    this.layoutOrderId = layoutOrderId;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow1 = layoutPickTicketRow1;
    this.layoutPickTicketRow2 = layoutPickTicketRow2;
    this.layoutPickTicketRow3 = layoutPickTicketRow3;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPickTicketRowTruck = layoutPickTicketRowTruck;
    this.layoutRows = layoutRows;
    this.layoutTruck = layoutTruck;
    this.orderCheck = orderCheck;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvInvoiceId = tvInvoiceId;
    this.tvOrderId = tvOrderId;
    this.tvTruck = tvTruck;
  }

  /**
   * Returns the view that bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element are not turned into layout
   * params until the row is added to a container.
   */
  @NonNull
  public static PickDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params made for that parent, and attaching is done by addView below. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.pick_detail_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns a generic type, so a child whose class differs from its field type
   * throws ClassCastException at that assignment rather than returning null.
   */
  @NonNull
  public static PickDetailOrderRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and id always holds the last id tried, so only the first missing
    // view is reported. If both imageCompany and tvDate were absent, the error would name
    // imageCompany, and tvDate would never be searched.
    missingId: {
      id = R.id.imageCompany;
      ImageView imageCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageCompany == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStatus;
      ImageView ivIndicatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStatus == null) {
        break missingId;
      }

      id = R.id.layoutOrderId;
      LinearLayout layoutOrderId = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderId == null) {
        break missingId;
      }

      // The row container is the root itself, so it needs no lookup and no null check. The cast
      // throws ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutPickTicketRow1;
      RelativeLayout layoutPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow2;
      LinearLayout layoutPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow3;
      LinearLayout layoutPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow4;
      LinearLayout layoutPickTicketRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow4 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRowTruck;
      RelativeLayout layoutPickTicketRowTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRowTruck == null) {
        break missingId;
      }

      id = R.id.layoutRows;
      RelativeLayout layoutRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutRows == null) {
        break missingId;
      }

      id = R.id.layoutTruck;
      LinearLayout layoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruck == null) {
        break missingId;
      }

      id = R.id.orderCheck;
      CheckBox orderCheck = ViewBindings.findChildViewById(rootView, id);
      if (orderCheck == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceId;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      TextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root is cast again for the
      // private rootView field.
      return new PickDetailOrderRowBinding((RelativeLayout) rootView, imageCompany,
          ivIndicatorStatus, layoutOrderId, layoutPickTicket, layoutPickTicketRow1,
          layoutPickTicketRow2, layoutPickTicketRow3, layoutPickTicketRow4,
          layoutPickTicketRowTruck, layoutRows, layoutTruck, orderCheck, tvAddress, tvCompany,
          tvDate, tvInvoiceId, tvOrderId, tvTruck);
    }
    // Produces the full resource name in the form package:id/name, for example
    // "com.nortevik.wms:id/tvTruck", so the message shows exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
