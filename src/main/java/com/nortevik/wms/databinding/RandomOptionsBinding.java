/*
 * Binds the views of the random_options layout to typed fields so callers reach them without their
 * own ID lookups. Callers get an instance through one of the inflate methods or through bind; both
 * inflate methods end in bind. bind looks up each required child by ID, in a fixed order. It fails
 * with a NullPointerException naming the first ID it cannot find. Otherwise it hands every view to
 * the private constructor. The root must be a RelativeLayout: it is cast both for getRoot and for
 * modalLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class RandomOptionsBinding implements ViewBinding {
  /**
   * Holds the same object as modalLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final RelativeLayout containerOptions;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView lblTitle;

  /**
   * Never looked up by ID. bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout modalLayout;

  @NonNull
  public final ConstraintLayout scrollViewOptions;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private RandomOptionsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnYes, @NonNull RelativeLayout containerOptions,
      @NonNull ImageView iconTitle, @NonNull LinearLayout layoutBase,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull TextView lblTitle, @NonNull RelativeLayout modalLayout,
      @NonNull ConstraintLayout scrollViewOptions, @NonNull RelativeLayout title,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.containerOptions = containerOptions;
    this.iconTitle = iconTitle;
    this.layoutBase = layoutBase;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.lblTitle = lblTitle;
    this.modalLayout = modalLayout;
    this.scrollViewOptions = scrollViewOptions;
    this.title = title;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes from the XML get no LayoutParams until
   * the caller adds it to a container.
   */
  @NonNull
  public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.random_options, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id keeps the last ID tried, so the error names the first missing view in lookup order. For
    // example, if btnCancel exists but btnYes does not, the message names btnYes and the later
    // nine IDs are never checked.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.containerOptions;
      RelativeLayout containerOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.layoutBase;
      LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException only after the
      // first eight lookups have succeeded.
      RelativeLayout modalLayout = (RelativeLayout) rootView;

      id = R.id.scrollViewOptions;
      ConstraintLayout scrollViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOptions == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new RandomOptionsBinding((RelativeLayout) rootView, btnCancel, btnYes,
          containerOptions, iconTitle, layoutBase, layoutBottom, layoutTop, lblTitle, modalLayout,
          scrollViewOptions, title, tvDescription);
    }
    // getResourceName gives the full package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
