/*
 * Inflates or wraps the item_info_header layout and keeps direct references to its two TextViews,
 * labelItemHeader and valueItemHeader, so callers skip repeated view lookups. Both inflate
 * overloads end in bind, which resolves each child by id and throws if any is absent. The root
 * must be a LinearLayout because bind casts it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * A view binding class for the layout item_info_header.xml
 */
public final class ItemInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelItemHeader;

  @NonNull
  public final TextView valueItemHeader;

  private ItemInfoHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView labelItemHeader,
      @NonNull TextView valueItemHeader) {
    this.rootView = rootView;
    this.labelItemHeader = labelItemHeader;
    this.valueItemHeader = valueItemHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout's own
    // root and not the parent. The parent still supplies layout params, and the view is added by
    // hand below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the failed id, and only a full set
    // reaches the return.
    missingId: {
      id = R.id.labelItemHeader;
      TextView labelItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelItemHeader == null) {
        break missingId;
      }

      id = R.id.valueItemHeader;
      TextView valueItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (valueItemHeader == null) {
        break missingId;
      }

      return new ItemInfoHeaderBinding((LinearLayout) rootView, labelItemHeader, valueItemHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
