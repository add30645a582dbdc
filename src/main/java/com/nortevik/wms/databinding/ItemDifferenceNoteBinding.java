/*
 * Binds the item_difference_note layout, a LinearLayout row, to a holder for a material dropdown,
 * two text views and an image view. Both inflate overloads end in bind, which checks the four
 * children in declaration order and builds the holder only when all of them are present. Otherwise
 * it reports the resource name of the first missing child through a NullPointerException.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout item_difference_note.xml
 */
public final class ItemDifferenceNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownDifference;

  @NonNull
  public final TextView itemDiff;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivAddDifferenceNote;

  private ItemDifferenceNoteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdownDifference, @NonNull TextView itemDiff,
      @NonNull TextView itemName, @NonNull ImageView ivAddDifferenceNote) {
    this.rootView = rootView;
    this.dropdownDifference = dropdownDifference;
    this.itemDiff = itemDiff;
    this.itemName = itemName;
    this.ivAddDifferenceNote = ivAddDifferenceNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params that match the parent
    // while putting off attachment; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_difference_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDifferenceNoteBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is dropdownDifference, itemDiff, itemName, ivAddDifferenceNote; if both
    // itemName and ivAddDifferenceNote were absent, only itemName would be reported, because the
    // break happens at the first miss.
    missingId: {
      id = R.id.dropdownDifference;
      MaterialAutoCompleteTextView dropdownDifference = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDifference == null) {
        break missingId;
      }

      id = R.id.itemDiff;
      TextView itemDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemDiff == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ivAddDifferenceNote;
      ImageView ivAddDifferenceNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDifferenceNote == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root; any other root class raises a
      // ClassCastException.
      return new ItemDifferenceNoteBinding((LinearLayout) rootView, dropdownDifference, itemDiff,
          itemName, ivAddDifferenceNote);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
