/*
 * Wraps an inflated fragment_dashboard_page tree, whose only required child is the grid of
 * modules. Inflation and binding follow one path: inflate without attaching, attach by hand if
 * asked, then bind, which finds the grid or throws with its resource name.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout fragment_dashboard_page.xml
 */
public final class FragmentDashboardPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridLayout gridModules;

  private FragmentDashboardPageBinding(@NonNull FrameLayout rootView,
      @NonNull GridLayout gridModules) {
    this.rootView = rootView;
    this.gridModules = gridModules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. When attachToParent is true the
    // root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardPageBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      // The grid is the single lookup, so a throw from this method can only name gridModules.
      id = R.id.gridModules;
      GridLayout gridModules = ViewBindings.findChildViewById(rootView, id);
      if (gridModules == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; if it is not, this throws
      // ClassCastException even though the grid was found.
      return new FragmentDashboardPageBinding((FrameLayout) rootView, gridModules);
    }
    // The int id is turned into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
