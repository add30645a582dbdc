/*
 * Wraps the pick-ticket layout, whose root is a FrameLayout holding a FragmentContainerView, and
 * hands out typed references to both. The inflate overloads build the view tree and pass its root
 * to bind, which resolves the child view or throws if the layout lacks it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ActivityPickTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout basePickTicket;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityPickTicketBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout basePickTicket, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.basePickTicket = basePickTicket;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so an attachToParent of
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_pick_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickTicketBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, so basePickTicket and rootView are the same object; a root
    // that is not a FrameLayout fails here with ClassCastException.
    FrameLayout basePickTicket = (FrameLayout) rootView;

    int id;
    // A missing view breaks out to the error below.
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityPickTicketBinding((FrameLayout) rootView, basePickTicket, navHostFragment);
    }
    // id is declared outside the block so it still names the view that was not found, here the
    // full resource name of navHostFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
