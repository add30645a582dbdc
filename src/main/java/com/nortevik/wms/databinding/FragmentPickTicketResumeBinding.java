/*
 * Wraps an inflated fragment_pick_ticket_resume tree in an object with typed references to its
 * header texts, its back icon and the items RecyclerView. Both inflate overloads lead to bind.
 * bind looks up the six required children by id in order and then builds the binding. If any of
 * them is absent, it throws with that child's resource name instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout fragment_pick_ticket_resume.xml
 */
public final class FragmentPickTicketResumeBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to it. That cast runs only after all six
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView customerInfo;

  @NonNull
  public final LinearLayout headerColumnRight;

  @NonNull
  public final ImageView iconBack;

  /**
   * Only the view is bound here; the adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerItemsLayout;

  /**
   * Arguments are positional, and the three TextView parameters sit side by side, so swapping
   * companyAddress, companyName or customerInfo would compile and bind the wrong text views.
   */
  private FragmentPickTicketResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull TextView customerInfo, @NonNull LinearLayout headerColumnRight,
      @NonNull ImageView iconBack, @NonNull RecyclerView recyclerItemsLayout) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.customerInfo = customerInfo;
    this.headerColumnRight = headerColumnRight;
    this.iconBack = iconBack;
    this.recyclerItemsLayout = recyclerItemsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketResumeBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id holding the first child found absent, so the exception
    // names that one child only, in the order companyAddress, companyName, customerInfo,
    // headerColumnRight, iconBack, recyclerItemsLayout.
    missingId: {
      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.customerInfo;
      TextView customerInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerInfo == null) {
        break missingId;
      }

      id = R.id.headerColumnRight;
      LinearLayout headerColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (headerColumnRight == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recyclerItemsLayout;
      RecyclerView recyclerItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentPickTicketResumeBinding((LinearLayout) rootView, companyAddress,
          companyName, customerInfo, headerColumnRight, iconBack, recyclerItemsLayout);
    }
    // The int id becomes a package:type/entry name for the message, e.g. ending in
    // id/recyclerItemsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
