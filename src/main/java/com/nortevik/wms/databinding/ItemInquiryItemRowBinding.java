/*
 * Abstract data-binding holder for the item_inquiry_item_row layout. Its seven views, six
 * TextViews and the RelativeLayout layoutItem, arrive through the protected constructor from a
 * concrete subclass and stay as final fields. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which inflates or looks up the view and returns the binding picked for
 * it. The overloads without a component pass DataBindingUtil's default component.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Data binding base for the layout item_inquiry_item_row.xml. Its views with ids are set by the Impl that
 * the root's tag selects.
 */
public abstract class ItemInquiryItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryItemInq;

  @NonNull
  public final TextView codeItemInq;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final TextView nameDetailInq;

  @NonNull
  public final TextView unitTypeCode;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding; the row's concrete binding passes 0.
   */
  protected ItemInquiryItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryItemInq, TextView codeItemInq, TextView inStock, RelativeLayout layoutItem,
      TextView locationCode, TextView nameDetailInq, TextView unitTypeCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemInq = categoryItemInq;
    this.codeItemInq = codeItemInq;
    this.inStock = inStock;
    this.layoutItem = layoutItem;
    this.locationCode = locationCode;
    this.nameDetailInq = nameDetailInq;
    this.unitTypeCode = unitTypeCode;
  }

  @NonNull
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view goes into root, yet the returned binding still refers to the
    // row's own views, not to root.
    return ViewDataBinding.<ItemInquiryItemRowBinding>inflateInternal(inflater, R.layout.item_inquiry_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout params are not resolved until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ItemInquiryItemRowBinding>inflateInternal(inflater, R.layout.item_inquiry_item_row, null, false, component);
  }

  public static ItemInquiryItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInquiryItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since the base bind picks the binding class
    // from the layout id and the root's tag.
    return (ItemInquiryItemRowBinding)bind(component, view, R.layout.item_inquiry_item_row);
  }
}
