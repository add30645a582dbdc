/*
 * Gives typed references to the views of the fragment_location layout. inflate builds the view
 * tree from that layout and hands it to bind. bind looks up each required child by ID, throws if
 * one is missing, and passes the views it found to the private constructor. The root itself must
 * be a RelativeLayout: it is cast for rootView and reused as layoutLocations without any lookup.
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

/**
 * Holds no state beyond the views found by bind; each field is set once in the constructor and
 * never reassigned.
 */
public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as layoutLocations.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backLocations;

  @NonNull
  public final ImageView iconFilterLocations;

  @NonNull
  public final RelativeLayout layoutBIN;

  @NonNull
  public final RelativeLayout layoutEditTextSearchLocations;

  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearchLocations;

  @NonNull
  public final TextView optionClear;

  @NonNull
  public final TextView qty;

  @NonNull
  public final RecyclerView recyclerLocations;

  @NonNull
  public final LinearLayout rightMenuLocations;

  @NonNull
  public final MaterialButton scanIconLocations;

  /**
   * Typed as the barcode scanner library's ZXingScannerView, so the layout must declare that class
   * for R.id.scannerView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView searchLocations;

  @NonNull
  public final TextView titleLocations;

  @NonNull
  public final RelativeLayout topLocations;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; each parameter is stored directly into its field.
   */
  private FragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backLocations, @NonNull ImageView iconFilterLocations,
      @NonNull RelativeLayout layoutBIN, @NonNull RelativeLayout layoutEditTextSearchLocations,
      @NonNull RelativeLayout layoutLocations, @NonNull RelativeLayout layoutSearchLocations,
      @NonNull TextView optionClear, @NonNull TextView qty, @NonNull RecyclerView recyclerLocations,
      @NonNull LinearLayout rightMenuLocations, @NonNull MaterialButton scanIconLocations,
      @NonNull ZXingScannerView scannerView, @NonNull SearchView searchLocations,
      @NonNull TextView titleLocations, @NonNull RelativeLayout topLocations) {
    this.rootView = rootView;
    this.backLocations = backLocations;
    this.iconFilterLocations = iconFilterLocations;
    this.layoutBIN = layoutBIN;
    this.layoutEditTextSearchLocations = layoutEditTextSearchLocations;
    this.layoutLocations = layoutLocations;
    this.layoutSearchLocations = layoutSearchLocations;
    this.optionClear = optionClear;
    this.qty = qty;
    this.recyclerLocations = recyclerLocations;
    this.rightMenuLocations = rightMenuLocations;
    this.scanIconLocations = scanIconLocations;
    this.scannerView = scannerView;
    this.searchLocations = searchLocations;
    this.titleLocations = titleLocations;
    this.topLocations = topLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, so the inflater still uses parent for
    // layout params but returns the layout's own root, and the addView below does the attaching.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backLocations;
      MaterialButton backLocations = ViewBindings.findChildViewById(rootView, id);
      if (backLocations == null) {
        break missingId;
      }

      id = R.id.iconFilterLocations;
      ImageView iconFilterLocations = ViewBindings.findChildViewById(rootView, id);
      if (iconFilterLocations == null) {
        break missingId;
      }

      id = R.id.layoutBIN;
      RelativeLayout layoutBIN = ViewBindings.findChildViewById(rootView, id);
      if (layoutBIN == null) {
        break missingId;
      }

      id = R.id.layoutEditTextSearchLocations;
      RelativeLayout layoutEditTextSearchLocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextSearchLocations == null) {
        break missingId;
      }

      // No lookup here because this view is the root itself; the cast throws ClassCastException if
      // the layout's root is another type.
      RelativeLayout layoutLocations = (RelativeLayout) rootView;

      id = R.id.layoutSearchLocations;
      RelativeLayout layoutSearchLocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLocations == null) {
        break missingId;
      }

      id = R.id.optionClear;
      TextView optionClear = ViewBindings.findChildViewById(rootView, id);
      if (optionClear == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.recyclerLocations;
      RecyclerView recyclerLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocations == null) {
        break missingId;
      }

      id = R.id.rightMenuLocations;
      LinearLayout rightMenuLocations = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuLocations == null) {
        break missingId;
      }

      id = R.id.scanIconLocations;
      MaterialButton scanIconLocations = ViewBindings.findChildViewById(rootView, id);
      if (scanIconLocations == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.searchLocations;
      SearchView searchLocations = ViewBindings.findChildViewById(rootView, id);
      if (searchLocations == null) {
        break missingId;
      }

      id = R.id.titleLocations;
      TextView titleLocations = ViewBindings.findChildViewById(rootView, id);
      if (titleLocations == null) {
        break missingId;
      }

      id = R.id.topLocations;
      RelativeLayout topLocations = ViewBindings.findChildViewById(rootView, id);
      if (topLocations == null) {
        break missingId;
      }

      // All fifteen view references are non-null at this point, so the constructor's @NonNull
      // parameters are satisfied.
      return new FragmentLocationBinding((RelativeLayout) rootView, backLocations,
          iconFilterLocations, layoutBIN, layoutEditTextSearchLocations, layoutLocations,
          layoutSearchLocations, optionClear, qty, recyclerLocations, rightMenuLocations,
          scanIconLocations, scannerView, searchLocations, titleLocations, topLocations);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if both
    // qty and titleLocations were missing, qty is checked first, so its name is the one reported.
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
