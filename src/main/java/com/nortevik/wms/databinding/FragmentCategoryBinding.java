/*
 * Wraps an inflated fragment_category view tree in an object that holds typed references to its
 * done button, its back image and its expandable list. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout fragment_category.xml
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it once all lookups succeed; a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionDone;

  @NonNull
  public final ImageView backCategories;

  @NonNull
  public final ExpandableListView expandableListView;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionDone, @NonNull ImageView backCategories,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.backCategories = backCategories;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done by hand below. attachToParent true needs a non-null parent, since calling
    // addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the error, with id
    // still holding the lookup that came back null. If actionDone and backCategories are both
    // absent, only actionDone is reported.
    missingId: {
      id = R.id.actionDone;
      MaterialButton actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.backCategories;
      ImageView backCategories = ViewBindings.findChildViewById(rootView, id);
      if (backCategories == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((LinearLayout) rootView, actionDone, backCategories,
          expandableListView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/ plus the view's entry name, e.g. id/backCategories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
