/*
 * Gives typed access to an inflated truck-stop row: its LinearLayout root, a MaterialCardView and
 * three TextViews. Both inflate overloads inflate detached, attach only on request and pass the
 * root to bind. bind looks up itemLayout, itemNumberVertical, tvAddress and tvCompany in that
 * order, returns a binding only if all four exist, and throws for the first one that does not.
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
import com.nortevik.wms.R;

/**
 * A view binding class for the layout truck_stop_row.xml
 */
public final class TruckStopRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView itemLayout;

  @NonNull
  public final TextView itemNumberVertical;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  private TruckStopRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView itemLayout,
      @NonNull TextView itemNumberVertical, @NonNull TextView tvAddress,
      @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemNumberVertical = itemNumberVertical;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckStopRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckStopRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through inflate keeps the returned view the row root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.truck_stop_row, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckStopRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the throw, with id still naming it.
    missingId: {
      id = R.id.itemLayout;
      MaterialCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemNumberVertical;
      TextView itemNumberVertical = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberVertical == null) {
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

      // Only a LinearLayout root passes this cast.
      return new TruckStopRowBinding((LinearLayout) rootView, itemLayout, itemNumberVertical,
          tvAddress, tvCompany);
    }
    // Turns the int id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
