/*
 * Inflates or wraps modal_back_dialog and keeps typed references to its six children: four
 * MaterialButtons (approve, delete, dismiss, saveForLater), the ImageView backDialog and the
 * RelativeLayout modalDialog. bind resolves them in a fixed order and throws on the first absent
 * one, so no partly bound object is ever built. The root must be a RelativeLayout because bind
 * casts it.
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
import com.nortevik.wms.R;

/**
 * A view binding class for the layout modal_back_dialog.xml
 */
public final class ModalBackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton approve;

  @NonNull
  public final ImageView backDialog;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton dismiss;

  @NonNull
  public final RelativeLayout modalDialog;

  @NonNull
  public final MaterialButton saveForLater;

  private ModalBackDialogBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton approve,
      @NonNull ImageView backDialog, @NonNull MaterialButton delete,
      @NonNull MaterialButton dismiss, @NonNull RelativeLayout modalDialog,
      @NonNull MaterialButton saveForLater) {
    this.rootView = rootView;
    this.approve = approve;
    this.backDialog = backDialog;
    this.delete = delete;
    this.dismiss = dismiss;
    this.modalDialog = modalDialog;
    this.saveForLater = saveForLater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller places getRoot() itself and the root's XML layout params
    // are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBackDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup decides the message. If approve and delete are both absent, approve
    // is reported because it is checked first.
    missingId: {
      id = R.id.approve;
      MaterialButton approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.backDialog;
      ImageView backDialog = ViewBindings.findChildViewById(rootView, id);
      if (backDialog == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.modalDialog;
      // findChildViewById searches only below rootView, so modalDialog must be a descendant; the
      // root's own id cannot satisfy it.
      RelativeLayout modalDialog = ViewBindings.findChildViewById(rootView, id);
      if (modalDialog == null) {
        break missingId;
      }

      id = R.id.saveForLater;
      MaterialButton saveForLater = ViewBindings.findChildViewById(rootView, id);
      if (saveForLater == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, and a root of another type throws
      // ClassCastException here.
      return new ModalBackDialogBinding((RelativeLayout) rootView, approve, backDialog, delete,
          dismiss, modalDialog, saveForLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException carrying the id's resource name, rather than
    // in a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
