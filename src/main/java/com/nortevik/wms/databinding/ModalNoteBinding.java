/*
 * Holds typed references to modal_note's close ImageView, TextInputEditText edtNote, inner
 * RelativeLayout modalNoteView and save MaterialButton. Both inflate overloads end in bind, which
 * resolves the four ids in order and throws on the first absent one. The root must be a
 * RelativeLayout since bind casts it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout modal_note.xml
 */
public final class ModalNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final RelativeLayout modalNoteView;

  @NonNull
  public final MaterialButton save;

  private ModalNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView,
      @NonNull TextInputEditText edtNote, @NonNull RelativeLayout modalNoteView,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.edtNote = edtNote;
    this.modalNoteView = modalNoteView;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, with the parent only supplying
    // layout params. addView attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeView, edtNote, modalNoteView, save. Each failure breaks out with id holding
    // the failed id, so the error names the first gap in that order.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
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

      // The root cast runs last, so a wrongly typed root throws ClassCastException only after all
      // four children are found.
      return new ModalNoteBinding((RelativeLayout) rootView, closeView, edtNote, modalNoteView,
          save);
    }
    // The int id becomes its resource name so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
