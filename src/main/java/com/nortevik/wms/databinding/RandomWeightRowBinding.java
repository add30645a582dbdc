/*
 * Holds the views of one random_weight_row: inflate creates the RelativeLayout tree and passes its
 * root to bind. bind fetches the delete button and the three TextViews below that root, and reuses
 * the root itself as layoutRandomWeight. The holder keeps only final references, so each inflated
 * row gets its own holder, and its fields stay valid for as long as that view tree is in use.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout random_weight_row.xml
 */
public final class RandomWeightRowBinding implements ViewBinding {
  /**
   * Same object as layoutRandomWeight, because bind passes rootView for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteRW;

  @NonNull
  public final TextView extraDataRWRow;

  @NonNull
  public final TextView labelRW;

  @NonNull
  public final RelativeLayout layoutRandomWeight;

  @NonNull
  public final TextView weightRW;

  private RandomWeightRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDeleteRW, @NonNull TextView extraDataRWRow,
      @NonNull TextView labelRW, @NonNull RelativeLayout layoutRandomWeight,
      @NonNull TextView weightRW) {
    this.rootView = rootView;
    this.btnDeleteRW = btnDeleteRW;
    this.extraDataRWRow = extraDataRWRow;
    this.labelRW = labelRW;
    this.layoutRandomWeight = layoutRandomWeight;
    this.weightRW = weightRW;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomWeightRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomWeightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and adding the view afterwards makes the call return the row's
    // own RelativeLayout, which bind's casts need. With the parent null, the layout params
    // declared on the XML root are not applied.
    View root = inflater.inflate(R.layout.random_weight_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every listed id; the first missing id throws
   * NullPointerException naming it.
   */
  @NonNull
  public static RandomWeightRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; when several ids are absent, the
      // message names the earliest, e.g. btnDeleteRW before weightRW.
      id = R.id.btnDeleteRW;
      MaterialButton btnDeleteRW = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRW == null) {
        break missingId;
      }

      id = R.id.extraDataRWRow;
      TextView extraDataRWRow = ViewBindings.findChildViewById(rootView, id);
      if (extraDataRWRow == null) {
        break missingId;
      }

      id = R.id.labelRW;
      TextView labelRW = ViewBindings.findChildViewById(rootView, id);
      if (labelRW == null) {
        break missingId;
      }

      // The root's own id: findChildViewById searches only below rootView.
      RelativeLayout layoutRandomWeight = (RelativeLayout) rootView;

      id = R.id.weightRW;
      TextView weightRW = ViewBindings.findChildViewById(rootView, id);
      if (weightRW == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutRandomWeight, so both fields point at
      // the same RelativeLayout.
      return new RandomWeightRowBinding((RelativeLayout) rootView, btnDeleteRW, extraDataRWRow,
          labelRW, layoutRandomWeight, weightRW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
