/*
 * View binding for activity_physical_inventory. inflate builds the view tree and, when asked, adds
 * it to a parent. bind then looks up each required child by id and builds a holder with final
 * fields, throwing NullPointerException with the name of the first id not found.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout activity_physical_inventory.xml
 */
public final class ActivityPhysicalInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout iconPhysicalInv;

  /**
   * Set to the root view itself in bind, by cast rather than id lookup.
   */
  @NonNull
  public final RelativeLayout menuView;

  private ActivityPhysicalInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout iconPhysicalInv,
      @NonNull RelativeLayout menuView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconPhysicalInv = iconPhysicalInv;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; adding happens below,
    // so the binding always wraps this one root.
    View root = inflater.inflate(R.layout.activity_physical_inventory, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the labeled block is left with id holding that view's id for the
    // message below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconPhysicalInv;
      LinearLayout iconPhysicalInv = ViewBindings.findChildViewById(rootView, id);
      if (iconPhysicalInv == null) {
        break missingId;
      }

      RelativeLayout menuView = (RelativeLayout) rootView;

      return new ActivityPhysicalInventoryBinding((RelativeLayout) rootView, backButton,
          iconPhysicalInv, menuView);
    }
    // getResourceName turns the int id into a name such as com.nortevik.wms:id/backButton, so the
    // error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
