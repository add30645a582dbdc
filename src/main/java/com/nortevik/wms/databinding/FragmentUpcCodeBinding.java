/*
 * Binds the fragment_upc_code layout, rooted at a RelativeLayout, to a holder with typed
 * references to its title, close, empty-state and item text views, its list container and its top
 * bar. Both inflate overloads end in bind, which looks up each child by id in a fixed order and
 * stops at the first missing one, turning it into a NullPointerException that names that resource.
 * The root itself is exposed twice, through getRoot and as baseUpcCode.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout fragment_upc_code.xml
 */
public final class FragmentUpcCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it with the cast root rather than with
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout baseUpcCode;

  @NonNull
  public final TextView closeUpcCode;

  @NonNull
  public final TextView emptyUpcCodes;

  @NonNull
  public final TextView itemUpcCode;

  @NonNull
  public final LinearLayout listUpcCodes;

  @NonNull
  public final TextView titleUpcCode;

  @NonNull
  public final RelativeLayout topUpcCode;

  private FragmentUpcCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseUpcCode,
      @NonNull TextView closeUpcCode,
      @NonNull TextView emptyUpcCodes,
      @NonNull TextView itemUpcCode,
      @NonNull LinearLayout listUpcCodes,
      @NonNull TextView titleUpcCode,
      @NonNull RelativeLayout topUpcCode) {
    this.rootView = rootView;
    this.baseUpcCode = baseUpcCode;
    this.closeUpcCode = closeUpcCode;
    this.emptyUpcCodes = emptyUpcCodes;
    this.itemUpcCode = itemUpcCode;
    this.listUpcCodes = listUpcCodes;
    this.titleUpcCode = titleUpcCode;
    this.topUpcCode = topUpcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upc_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcCodeBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with a ClassCastException, before any child
      // lookup runs.
      RelativeLayout baseUpcCode = (RelativeLayout) rootView;

      // Each step stores the id before searching, so after a break id still holds the view that
      // was missing; for example, a layout without emptyUpcCodes leaves id at R.id.emptyUpcCodes,
      // and the message cites that resource.
      id = R.id.closeUpcCode;
      TextView closeUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (closeUpcCode == null) {
        break missingId;
      }

      id = R.id.emptyUpcCodes;
      TextView emptyUpcCodes = ViewBindings.findChildViewById(rootView, id);
      if (emptyUpcCodes == null) {
        break missingId;
      }

      id = R.id.itemUpcCode;
      TextView itemUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (itemUpcCode == null) {
        break missingId;
      }

      id = R.id.listUpcCodes;
      LinearLayout listUpcCodes = ViewBindings.findChildViewById(rootView, id);
      if (listUpcCodes == null) {
        break missingId;
      }

      id = R.id.titleUpcCode;
      TextView titleUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (titleUpcCode == null) {
        break missingId;
      }

      id = R.id.topUpcCode;
      RelativeLayout topUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (topUpcCode == null) {
        break missingId;
      }

      return new FragmentUpcCodeBinding((RelativeLayout) rootView, baseUpcCode, closeUpcCode, emptyUpcCodes, itemUpcCode, listUpcCodes, titleUpcCode, topUpcCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
