/*
 * Gives typed access to the four id'd views of an inflated tracking-tag row and to its
 * LinearLayout root. Either inflate overload inflates the row without attaching it, adds it to the
 * parent only on request, and passes the root to bind. bind looks up layoutValue, tagDescription,
 * tagIcon and tagValue in that order, then either builds the binding or throws for the first view
 * it could not find, so an instance exists only when all four were found.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout tracking_tag_row.xml
 */
public final class TrackingTagRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutValue;

  @NonNull
  public final TextView tagDescription;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final EditText tagValue;

  private TrackingTagRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutValue,
      @NonNull TextView tagDescription, @NonNull ImageView tagIcon, @NonNull EditText tagValue) {
    this.rootView = rootView;
    this.layoutValue = layoutValue;
    this.tagDescription = tagDescription;
    this.tagIcon = tagIcon;
    this.tagValue = tagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingTagRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row stays detached, and the layout params on its XML root are not
    // applied, because LayoutInflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingTagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's root rather than the parent, which is the view
    // bind needs; attaching is done below instead.
    View root = inflater.inflate(R.layout.tracking_tag_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingTagRowBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.layoutValue;
      RelativeLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tagDescription;
      TextView tagDescription = ViewBindings.findChildViewById(rootView, id);
      if (tagDescription == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagValue;
      EditText tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      return new TrackingTagRowBinding((LinearLayout) rootView, layoutValue, tagDescription,
          tagIcon, tagValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
