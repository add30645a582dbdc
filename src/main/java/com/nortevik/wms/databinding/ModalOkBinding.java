/*
 * Keeps typed references to modal_ok's five children: the MaterialButton btnOk, the ImageView
 * iconMessage and three TextViews, messagePrimaryDialog, messageSecondaryDialog and titleDialog.
 * Both inflate overloads lead to bind, which resolves the ids in field order and throws
 * NullPointerException naming the first absent one. The root is cast to RelativeLayout, so the
 * layout's top element must be one.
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
import com.nortevik.wms.R;

/**
 * A view binding class for the layout modal_ok.xml
 */
public final class ModalOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final TextView messagePrimaryDialog;

  @NonNull
  public final TextView messageSecondaryDialog;

  @NonNull
  public final TextView titleDialog;

  /**
   * Private, so instances come only from bind after every lookup has passed, and each field is
   * non-null.
   */
  private ModalOkBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull ImageView iconMessage, @NonNull TextView messagePrimaryDialog,
      @NonNull TextView messageSecondaryDialog, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.iconMessage = iconMessage;
    this.messagePrimaryDialog = messagePrimaryDialog;
    this.messageSecondaryDialog = messageSecondaryDialog;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params stay unresolved until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the return value the layout root. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalOkBinding bind(@NonNull View rootView) {
    int id;
    // Example: with both message TextViews absent, btnOk and iconMessage pass, the third lookup
    // fails and the error names messagePrimaryDialog.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.messagePrimaryDialog;
      TextView messagePrimaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (messagePrimaryDialog == null) {
        break missingId;
      }

      id = R.id.messageSecondaryDialog;
      TextView messageSecondaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageSecondaryDialog == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a RelativeLayout throws ClassCastException once
      // all five children are found.
      return new ModalOkBinding((RelativeLayout) rootView, btnOk, iconMessage, messagePrimaryDialog,
          messageSecondaryDialog, titleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
