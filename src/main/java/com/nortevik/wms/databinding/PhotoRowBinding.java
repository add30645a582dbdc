/*
 * Wraps one photo_row view tree: a photo ImageView, a default-indicator ImageView, two option
 * TextViews and an options LinearLayout, all under a RelativeLayout root. inflate builds the tree
 * and hands it to bind, which finds each child by id and returns a binding only if all were found;
 * otherwise it throws NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout photo_row.xml
 */
public final class PhotoRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView indicatorDefault;

  /**
   * Same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final TextView optionDefault;

  @NonNull
  public final TextView optionDelete;

  @NonNull
  public final LinearLayout optionsPhoto;

  private PhotoRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePhoto,
      @NonNull ImageView indicatorDefault,
      @NonNull RelativeLayout layoutPhoto,
      @NonNull TextView optionDefault,
      @NonNull TextView optionDelete,
      @NonNull LinearLayout optionsPhoto) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.indicatorDefault = indicatorDefault;
    this.layoutPhoto = layoutPhoto;
    this.optionDefault = optionDefault;
    this.optionDelete = optionDelete;
    this.optionsPhoto = optionsPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoRowBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      id = R.id.imagePhoto;
      // The generic return takes the declared type, so a view with this id but of another class
      // throws ClassCastException at this assignment.
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.indicatorDefault;
      ImageView indicatorDefault = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDefault == null) {
        break missingId;
      }

      // layoutPhoto is the root itself, and findChildViewById searches only below the given view,
      // so the root is taken by cast instead of a lookup; it sets no id because it cannot be
      // absent.
      RelativeLayout layoutPhoto = (RelativeLayout) rootView;

      id = R.id.optionDefault;
      TextView optionDefault = ViewBindings.findChildViewById(rootView, id);
      if (optionDefault == null) {
        break missingId;
      }

      id = R.id.optionDelete;
      TextView optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionsPhoto;
      LinearLayout optionsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (optionsPhoto == null) {
        break missingId;
      }

      // This cast and the one above both require a RelativeLayout root; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new PhotoRowBinding((RelativeLayout) rootView, imagePhoto, indicatorDefault, layoutPhoto, optionDefault, optionDelete, optionsPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
