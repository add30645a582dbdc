/*
 * Binds the inventory_item_cart_row layout, whose root is a FrameLayout, to typed view fields for
 * one row. inflate produces the root and passes it to bind. bind finds eleven descendants by id,
 * takes layoutRow from the root itself, and passes all twelve fields plus the root to the private
 * constructor. If any descendant is missing, bind throws a NullPointerException naming its id
 * instead of returning.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class InventoryItemCartRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView dif;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout layoutItemInventoryMove;

  @NonNull
  public final RelativeLayout layoutRightItem;

  /**
   * Same object as rootView: bind assigns the root to both, so getRoot and layoutRow refer to one
   * view.
   */
  @NonNull
  public final FrameLayout layoutRow;

  /**
   * Typed as plain View, so bind accepts a view of any class under the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView movedQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stock;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private InventoryItemCartRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView dif, @NonNull TextView itemId,
      @NonNull RelativeLayout layoutItemInventoryMove, @NonNull RelativeLayout layoutRightItem,
      @NonNull FrameLayout layoutRow, @NonNull View line, @NonNull TextView locationDetail,
      @NonNull TextView movedQty, @NonNull TextView name, @NonNull TextView stock,
      @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.dif = dif;
    this.itemId = itemId;
    this.layoutItemInventoryMove = layoutItemInventoryMove;
    this.layoutRightItem = layoutRightItem;
    this.layoutRow = layoutRow;
    this.line = line;
    this.locationDetail = locationDetail;
    this.movedQty = movedQty;
    this.name = name;
    this.stock = stock;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemCartRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached, with no parent to resolve
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemCartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row itself; attachToParent true requires a
    // non-null parent, which addView below dereferences.
    View root = inflater.inflate(R.layout.inventory_item_cart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as by a list adapter, as long as it is a FrameLayout
   * with every required child id.
   */
  @NonNull
  public static InventoryItemCartRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the lookup that returned null.
    missingId: {
      // The layout id is delete_icon and the field is deleteIcon; the same pattern holds for
      // view_background and viewBackground.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dif;
      TextView dif = ViewBindings.findChildViewById(rootView, id);
      if (dif == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.layoutItemInventoryMove;
      RelativeLayout layoutItemInventoryMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInventoryMove == null) {
        break missingId;
      }

      id = R.id.layoutRightItem;
      RelativeLayout layoutRightItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightItem == null) {
        break missingId;
      }

      // The row frame is the root view, which findChildViewById cannot match because it searches
      // only descendants, so it is taken by cast. A root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout layoutRow = (FrameLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.movedQty;
      TextView movedQty = ViewBindings.findChildViewById(rootView, id);
      if (movedQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new InventoryItemCartRowBinding((FrameLayout) rootView, deleteIcon, dif, itemId,
          layoutItemInventoryMove, layoutRightItem, layoutRow, line, locationDetail, movedQty, name,
          stock, viewBackground);
    }
    // id holds the failing lookup; for example, if name was found but stock was not, the message
    // names stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
