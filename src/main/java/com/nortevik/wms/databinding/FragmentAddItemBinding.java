/*
 * Wraps the add-item layout, a RelativeLayout holding a product search box, a barcode button, a
 * results list and a loading overlay, and exposes each view as a non-null typed field. inflate
 * always inflates unattached, adds the root to the parent itself when asked, then calls bind. bind
 * resolves fifteen child views by id one after another and builds the binding only when all are
 * found, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class FragmentAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton barcodeAddProduct;

  /**
   * Not looked up by id: bind takes the root itself, so changing the layout's root element to
   * another type breaks the cast in bind.
   */
  @NonNull
  public final RelativeLayout baseDetailPickTicket;

  @NonNull
  public final MaterialButton closeAddProduct;

  @NonNull
  public final RelativeLayout layoutHeaderAddProduct;

  @NonNull
  public final RelativeLayout layoutProducts;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View lineAfterHeaderAddProduct;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout optionAdd;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerItemsForAdding;

  @NonNull
  public final TextView results;

  @NonNull
  public final SearchView searchProduct;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final RelativeLayout viewAddProduct;

  /**
   * Private, so bind is the only way to an instance and every field has passed its null check.
   */
  private FragmentAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton barcodeAddProduct, @NonNull RelativeLayout baseDetailPickTicket,
      @NonNull MaterialButton closeAddProduct, @NonNull RelativeLayout layoutHeaderAddProduct,
      @NonNull RelativeLayout layoutProducts, @NonNull RelativeLayout layoutSearch,
      @NonNull View lineAfterHeaderAddProduct, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull RelativeLayout optionAdd,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemsForAdding,
      @NonNull TextView results, @NonNull SearchView searchProduct, @NonNull TextView tvSelectProduct,
      @NonNull RelativeLayout viewAddProduct) {
    this.rootView = rootView;
    this.barcodeAddProduct = barcodeAddProduct;
    this.baseDetailPickTicket = baseDetailPickTicket;
    this.closeAddProduct = closeAddProduct;
    this.layoutHeaderAddProduct = layoutHeaderAddProduct;
    this.layoutProducts = layoutProducts;
    this.layoutSearch = layoutSearch;
    this.lineAfterHeaderAddProduct = lineAfterHeaderAddProduct;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.optionAdd = optionAdd;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerItemsForAdding = recyclerItemsForAdding;
    this.results = results;
    this.searchProduct = searchProduct;
    this.tvSelectProduct = tvSelectProduct;
    this.viewAddProduct = viewAddProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it; an attachToParent of true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      id = R.id.barcodeAddProduct;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // the right id but another class throws ClassCastException rather than breaking out.
      MaterialButton barcodeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (barcodeAddProduct == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once barcodeAddProduct has been found; if that button is missing,
      // the missing-view error wins.
      RelativeLayout baseDetailPickTicket = (RelativeLayout) rootView;

      id = R.id.closeAddProduct;
      MaterialButton closeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (closeAddProduct == null) {
        break missingId;
      }

      id = R.id.layoutHeaderAddProduct;
      RelativeLayout layoutHeaderAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAddProduct == null) {
        break missingId;
      }

      id = R.id.layoutProducts;
      RelativeLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lineAfterHeaderAddProduct;
      // Typed as plain View, so a view of any class with this id passes.
      View lineAfterHeaderAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterHeaderAddProduct == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.optionAdd;
      RelativeLayout optionAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionAdd == null) {
        break missingId;
      }

      // The resource id is progressBar_cyclic; the field name drops the underscore.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerItemsForAdding;
      RecyclerView recyclerItemsForAdding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsForAdding == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.searchProduct;
      SearchView searchProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchProduct == null) {
        break missingId;
      }

      id = R.id.tvSelectProduct;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      id = R.id.viewAddProduct;
      RelativeLayout viewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewAddProduct == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is passed twice, as rootView and
      // as baseDetailPickTicket.
      return new FragmentAddItemBinding((RelativeLayout) rootView, barcodeAddProduct,
          baseDetailPickTicket, closeAddProduct, layoutHeaderAddProduct, layoutProducts,
          layoutSearch, lineAfterHeaderAddProduct, loadingText, loadingView, optionAdd,
          progressBarCyclic, recyclerItemsForAdding, results, searchProduct, tvSelectProduct,
          viewAddProduct);
    }
    // getResourceName returns the full name, so a missing closeAddProduct gives a message ending
    // in the form package:id/closeAddProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
