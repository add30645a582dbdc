/*
 * Binds the views of the truck_invoice_row layout to typed fields. Each row's child views are then
 * reached directly, without separate ID lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the result to bind, or from bind alone on an
 * existing view. bind checks fifteen required child IDs in a fixed order. It throws a
 * NullPointerException naming the first ID that is absent, so no partly filled binding is ever
 * built. The root has to be a RelativeLayout, because bind casts it when it builds the binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.nortevik.wms.R;

public final class TruckInvoiceRowBinding implements ViewBinding {
  /**
   * Unlike the layout's child views, the root is not exposed as a public field; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView idTruck;

  @NonNull
  public final LinearLayoutCompat itemContent;

  @NonNull
  public final MaterialCardView itemLayout;

  @NonNull
  public final RelativeLayout itemTagLayout;

  @NonNull
  public final ImageView ivIndicatorChecked;

  @NonNull
  public final LinearLayout layoutColumnLeft;

  @NonNull
  public final LinearLayout layoutColumnRight;

  @NonNull
  public final RelativeLayout layoutColumns;

  @NonNull
  public final LinearLayout truckLayout;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvCompany;

  @NonNull
  public final MaterialTextView tvInvoiceDate;

  @NonNull
  public final TextView tvStopNumber;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final MaterialTextView tvWeight;

  /**
   * Private, so bind is the only path in, and every argument has already been checked for null
   * there.
   */
  private TruckInvoiceRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView idTruck, @NonNull LinearLayoutCompat itemContent,
      @NonNull MaterialCardView itemLayout, @NonNull RelativeLayout itemTagLayout,
      @NonNull ImageView ivIndicatorChecked, @NonNull LinearLayout layoutColumnLeft,
      @NonNull LinearLayout layoutColumnRight, @NonNull RelativeLayout layoutColumns,
      @NonNull LinearLayout truckLayout, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvCompany, @NonNull MaterialTextView tvInvoiceDate,
      @NonNull TextView tvStopNumber, @NonNull TextView tvTransactionId,
      @NonNull MaterialTextView tvWeight) {
    this.rootView = rootView;
    this.idTruck = idTruck;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.layoutColumnLeft = layoutColumnLeft;
    this.layoutColumnRight = layoutColumnRight;
    this.layoutColumns = layoutColumns;
    this.truckLayout = truckLayout;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvStopNumber = tvStopNumber;
    this.tvTransactionId = tvTransactionId;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout attributes from the XML are not turned into
   * LayoutParams until the caller attaches it somewhere.
   */
  @NonNull
  public static TruckInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater: with attach set to true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.truck_invoice_row, parent, false);
    // A true flag with a null parent fails here on addView. Callers that attach must therefore
    // pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckInvoiceRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The fifteen lookups run in the order below and stop at the first miss. For example, if
    // idTruck and itemContent are found but itemLayout is not, the message names itemLayout. The
    // remaining twelve IDs are then not checked, so a second missing view shows up only after the
    // first is fixed.
    missingId: {
      id = R.id.idTruck;
      MaterialTextView idTruck = ViewBindings.findChildViewById(rootView, id);
      if (idTruck == null) {
        break missingId;
      }

      id = R.id.itemContent;
      LinearLayoutCompat itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      MaterialCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemTagLayout;
      RelativeLayout itemTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorChecked;
      ImageView ivIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorChecked == null) {
        break missingId;
      }

      id = R.id.layoutColumnLeft;
      LinearLayout layoutColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnLeft == null) {
        break missingId;
      }

      id = R.id.layoutColumnRight;
      LinearLayout layoutColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnRight == null) {
        break missingId;
      }

      id = R.id.layoutColumns;
      RelativeLayout layoutColumns = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumns == null) {
        break missingId;
      }

      id = R.id.truckLayout;
      LinearLayout truckLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      MaterialTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      MaterialTextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvStopNumber;
      TextView tvStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNumber == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      MaterialTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed. A non-RelativeLayout root
      // therefore passes every lookup, then throws ClassCastException instead of the missing-view
      // error.
      return new TruckInvoiceRowBinding((RelativeLayout) rootView, idTruck, itemContent, itemLayout,
          itemTagLayout, ivIndicatorChecked, layoutColumnLeft, layoutColumnRight, layoutColumns,
          truckLayout, tvAddress, tvCompany, tvInvoiceDate, tvStopNumber, tvTransactionId,
          tvWeight);
    }
    // id still holds the value tried when the loop broke out. The message therefore carries that
    // view's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
