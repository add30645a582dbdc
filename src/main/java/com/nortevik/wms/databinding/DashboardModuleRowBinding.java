/*
 * View binding for dashboard_module_row: a RelativeLayout root with a badge text, an icon and a
 * name text. Both inflate overloads end in bind, which checks the three children by id in the
 * order badge, icon, name and treats the root as layoutModule. It returns a binding whose four
 * fields are all non-null, or else throws a NullPointerException with the first missing resource
 * name.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout dashboard_module_row.xml
 */
public final class DashboardModuleRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeModule;

  @NonNull
  public final ImageView iconModule;

  @NonNull
  public final RelativeLayout layoutModule;

  @NonNull
  public final TextView nameModule;

  private DashboardModuleRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeModule,
      @NonNull ImageView iconModule,
      @NonNull RelativeLayout layoutModule,
      @NonNull TextView nameModule) {
    this.rootView = rootView;
    this.badgeModule = badgeModule;
    this.iconModule = iconModule;
    this.layoutModule = layoutModule;
    this.nameModule = nameModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModuleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModuleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that its layout params apply. Attaching happens
    // only through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_module_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModuleRowBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      id = R.id.badgeModule;
      TextView badgeModule = ViewBindings.findChildViewById(rootView, id);
      if (badgeModule == null) {
        break missingId;
      }

      id = R.id.iconModule;
      ImageView iconModule = ViewBindings.findChildViewById(rootView, id);
      if (iconModule == null) {
        break missingId;
      }

      // The root doubles as layoutModule, so getRoot() and layoutModule return the same object.
      RelativeLayout layoutModule = (RelativeLayout) rootView;

      id = R.id.nameModule;
      TextView nameModule = ViewBindings.findChildViewById(rootView, id);
      if (nameModule == null) {
        break missingId;
      }

      return new DashboardModuleRowBinding((RelativeLayout) rootView, badgeModule, iconModule, layoutModule, nameModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the id that failed. For example, a row
    // lacking both icon and name reports only the icon's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
