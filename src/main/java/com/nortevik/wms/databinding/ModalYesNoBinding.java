/*
 * Gives typed access to the views of the modal_yes_no layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds every required child by id, in a fixed order,
 * and throws naming the first one that is missing. Otherwise it constructs the binding through the
 * private constructor, so every public field holds a non-null view. Unlike a binding that stores
 * the root in a second field, this one exposes the root only through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout modal_yes_no.xml
 */
public final class ModalYesNoBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final RelativeLayout cardMessage;

  @NonNull
  public final MaterialCheckBox check1;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final RelativeLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView messagePrimaryDialog;

  @NonNull
  public final TextView messageSecondaryDialog;

  @NonNull
  public final RelativeLayout titleDialog;

  /**
   * Private, so instances come only from bind, after all eleven children have been found. The
   * references are stored without further checks.
   */
  private ModalYesNoBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnYes, @NonNull RelativeLayout cardMessage,
      @NonNull MaterialCheckBox check1, @NonNull ImageView iconBack, @NonNull ImageView iconMessage,
      @NonNull RelativeLayout layoutCheck, @NonNull LinearLayout layoutOptions,
      @NonNull TextView messagePrimaryDialog, @NonNull TextView messageSecondaryDialog,
      @NonNull RelativeLayout titleDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.cardMessage = cardMessage;
    this.check1 = check1;
    this.iconBack = iconBack;
    this.iconMessage = iconMessage;
    this.layoutCheck = layoutCheck;
    this.layoutOptions = layoutOptions;
    this.messagePrimaryDialog = messagePrimaryDialog;
    this.messageSecondaryDialog = messageSecondaryDialog;
    this.titleDialog = titleDialog;
  }

  /**
   * Returns the root passed to bind, i.e. the inflated layout root when an inflate overload
   * created the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not derived from one and the view stays
   * detached.
   */
  @NonNull
  public static ModalYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout params. Attachment is always deferred to
    // addView below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.modal_yes_no, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalYesNoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // Children are checked in field order. For example, with btnCancel, btnYes and cardMessage
    // present but check1 absent, id stays R.id.check1 and the remaining views are not searched.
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

      id = R.id.cardMessage;
      RelativeLayout cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.check1;
      MaterialCheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      RelativeLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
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
      RelativeLayout titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // RelativeLayout therefore throws ClassCastException rather than the missing-view exception.
      return new ModalYesNoBinding((RelativeLayout) rootView, btnCancel, btnYes, cardMessage,
          check1, iconBack, iconMessage, layoutCheck, layoutOptions, messagePrimaryDialog,
          messageSecondaryDialog, titleDialog);
    }
    // getResourceName maps the id left by the break to its package:type/entry name, e.g. ending in
    // id/check1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that callers never get a binding with a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
