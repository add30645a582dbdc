/*
 * Binds modal_difference_note_summary: a close ImageView, the LinearLayout layoutItemDifference,
 * an inner RelativeLayout modalNoteView and a save MaterialButton. bind checks these four ids in
 * field order and throws with the first absent id's resource name. It then casts the root to
 * RelativeLayout, so the layout's top element must be one.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout modal_difference_note_summary.xml
 */
public final class ModalDifferenceNoteSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout layoutItemDifference;

  @NonNull
  public final RelativeLayout modalNoteView;

  @NonNull
  public final MaterialButton save;

  /**
   * Only bind calls this, after every lookup succeeded, so all four child fields and the root are
   * non-null.
   */
  private ModalDifferenceNoteSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull LinearLayout layoutItemDifference,
      @NonNull RelativeLayout modalNoteView, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.layoutItemDifference = layoutItemDifference;
    this.modalNoteView = modalNoteView;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDifferenceNoteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not resolved here; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDifferenceNoteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the layout root. When
    // attachToParent is true, the root is added to parent just below.
    View root = inflater.inflate(R.layout.modal_difference_note_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDifferenceNoteSummaryBinding bind(@NonNull View rootView) {
    int id;
    // If layoutItemDifference is absent, the block breaks after one successful lookup and id holds
    // R.id.layoutItemDifference for the message.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.layoutItemDifference;
      LinearLayout layoutItemDifference = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDifference == null) {
        break missingId;
      }

      id = R.id.modalNoteView;
      RelativeLayout modalNoteView = ViewBindings.findChildViewById(rootView, id);
      if (modalNoteView == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ModalDifferenceNoteSummaryBinding((RelativeLayout) rootView, closeView,
          layoutItemDifference, modalNoteView, save);
    }
    // getResourceName turns the int id into its readable name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
