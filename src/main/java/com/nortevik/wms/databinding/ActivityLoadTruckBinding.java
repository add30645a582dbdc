/*
 * A view binding for the load-truck layout with one final field per view with an id. inflate
 * creates the view tree and bind looks up each required child by id. If any child is absent, bind
 * throws a NullPointerException that names it, so a returned binding always has every field set.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout activity_load_truck.xml
 */
public final class ActivityLoadTruckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnLoaded;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPendingLoad;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tvRepFilter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private ActivityLoadTruckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull MaterialButton btnLoaded, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPendingLoad, @NonNull LinearLayout layoutTabs, @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerList, @NonNull TextView tvRepFilter, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLoaded = btnLoaded;
    this.btnNext = btnNext;
    this.btnPendingLoad = btnPendingLoad;
    this.layoutTabs = layoutTabs;
    this.loadingView = loadingView;
    this.recyclerList = recyclerList;
    this.tvRepFilter = tvRepFilter;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true; in that
    // case a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_load_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadTruckBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so the first missing view in this order
    // is the one reported; success returns from inside it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLoaded;
      MaterialButton btnLoaded = ViewBindings.findChildViewById(rootView, id);
      if (btnLoaded == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPendingLoad;
      MaterialButton btnPendingLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnPendingLoad == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tvRepFilter;
      TextView tvRepFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvRepFilter == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, as the layout's root is; any other root type throws a
      // ClassCastException.
      return new ActivityLoadTruckBinding((RelativeLayout) rootView, btnBack, btnLoaded, btnNext, btnPendingLoad, layoutTabs, loadingView, recyclerList, tvRepFilter, tvSubtitle, tvTitle);
    }
    // For example, if tvTitle is absent, the message ends with the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
