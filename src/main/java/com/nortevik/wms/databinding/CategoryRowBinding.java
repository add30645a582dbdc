/*
 * View binding for category_row, a RelativeLayout row with a check image and a name text. bind
 * finds the two children by id and reuses the root as layoutCategory, so the returned binding's
 * root and layoutCategory are the same view. A missing child ends in a NullPointerException that
 * names its id.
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
 * A view binding class for the layout category_row.xml
 */
public final class CategoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkCategory;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final TextView nameCategory;

  private CategoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkCategory,
      @NonNull RelativeLayout layoutCategory,
      @NonNull TextView nameCategory) {
    this.rootView = rootView;
    this.checkCategory = checkCategory;
    this.layoutCategory = layoutCategory;
    this.nameCategory = nameCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      id = R.id.checkCategory;
      ImageView checkCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkCategory == null) {
        break missingId;
      }

      // layoutCategory is the root itself, so it needs no lookup and can never be the id reported
      // missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutCategory = (RelativeLayout) rootView;

      id = R.id.nameCategory;
      TextView nameCategory = ViewBindings.findChildViewById(rootView, id);
      if (nameCategory == null) {
        break missingId;
      }

      return new CategoryRowBinding((RelativeLayout) rootView, checkCategory, layoutCategory, nameCategory);
    }
    // For a missing nameCategory, id is R.id.nameCategory here, since each lookup sets id before
    // it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
