/*
 * Holds typed references to the six children of modal_difference_note: a close ImageView, a
 * MaterialAutoCompleteTextView dropdown, a TextInputEditText note field, an item-name TextView, an
 * inner RelativeLayout and a save MaterialButton. Both inflate overloads end in bind, which checks
 * the ids in turn and throws with the resource name of the first one missing. Callers reach the
 * widgets through the public final fields and the RelativeLayout root through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout modal_difference_note.xml
 */
public final class ModalDifferenceNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownDifference;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout modalDifferenceNote;

  @NonNull
  public final MaterialButton save;

  /**
   * Private, so bind is the only path to an instance and every field is non-null once one exists.
   */
  private ModalDifferenceNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView,
      @NonNull MaterialAutoCompleteTextView dropdownDifference, @NonNull TextInputEditText edtNote,
      @NonNull TextView itemName, @NonNull RelativeLayout modalDifferenceNote,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.dropdownDifference = dropdownDifference;
    this.edtNote = edtNote;
    this.itemName = itemName;
    this.modalDifferenceNote = modalDifferenceNote;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind always receives the layout
    // root and never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_difference_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDifferenceNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.dropdownDifference;
      // The lookup result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      MaterialAutoCompleteTextView dropdownDifference = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDifference == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.modalDifferenceNote;
      // Only descendants are searched, so this inner layout is a different view from the root even
      // though both are RelativeLayouts.
      RelativeLayout modalDifferenceNote = ViewBindings.findChildViewById(rootView, id);
      if (modalDifferenceNote == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ModalDifferenceNoteBinding((RelativeLayout) rootView, closeView,
          dropdownDifference, edtNote, itemName, modalDifferenceNote, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only save is absent, five lookups pass, id still holds R.id.save and the message
    // names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
