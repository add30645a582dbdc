/*
 * Finds the views of the fragment_select_tracking layout by ID and exposes them as final fields
 * for direct use. inflate creates the view tree and passes its root to bind. bind looks up each
 * required child in turn and either builds the binding or throws a NullPointerException naming the
 * first ID it could not find. The layout root is exposed twice, as rootView and as
 * layoutLocations.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentSelectTrackingBinding implements ViewBinding {
  /**
   * Holds the same object as layoutLocations, because bind casts the root view to RelativeLayout
   * for both. A root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final RelativeLayout layoutEditTextSearch;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView optionClear;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final MaterialButton scanIcon;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topHeader;

  /**
   * Private, so instances come only from bind, which has already checked every child view for null
   * before calling it.
   */
  private FragmentSelectTrackingBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton back,
      @NonNull ImageView iconFilter, @NonNull RelativeLayout layoutEditTextSearch,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutLocations,
      @NonNull RelativeLayout layoutSearch, @NonNull TextView optionClear,
      @NonNull RecyclerView recyclerItems, @NonNull LinearLayout rightMenu,
      @NonNull MaterialButton scanIcon, @NonNull ZXingScannerView scannerView,
      @NonNull SearchView search, @NonNull TextView title, @NonNull RelativeLayout topHeader) {
    this.rootView = rootView;
    this.back = back;
    this.iconFilter = iconFilter;
    this.layoutEditTextSearch = layoutEditTextSearch;
    this.layoutHeader = layoutHeader;
    this.layoutLocations = layoutLocations;
    this.layoutSearch = layoutSearch;
    this.optionClear = optionClear;
    this.recyclerItems = recyclerItems;
    this.rightMenu = rightMenu;
    this.scanIcon = scanIcon;
    this.scannerView = scannerView;
    this.search = search;
    this.title = title;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentSelectTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches the root afterwards. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException. Passing
    // a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_select_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTrackingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, the code after it knows which ID was missing. Lookups stop at the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches the descendants of rootView for the given ID and
      // returns null when no match exists, rather than throwing.
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iconFilter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.layoutEditTextSearch;
      RelativeLayout layoutEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // No lookup is needed here because the root view itself is layoutLocations, so this view
      // cannot be missing once bind has a root.
      RelativeLayout layoutLocations = (RelativeLayout) rootView;

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.optionClear;
      TextView optionClear = ViewBindings.findChildViewById(rootView, id);
      if (optionClear == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.rightMenu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.scanIcon;
      MaterialButton scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topHeader;
      RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null views. The binding then
      // keeps these references for its lifetime.
      return new FragmentSelectTrackingBinding((RelativeLayout) rootView, back, iconFilter,
          layoutEditTextSearch, layoutHeader, layoutLocations, layoutSearch, optionClear,
          recyclerItems, rightMenu, scanIcon, scannerView, search, title, topHeader);
    }
    // Reached only when a lookup returned null. The message carries the full resource name, such
    // as com.nortevik.wms:id/scanIcon, rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
