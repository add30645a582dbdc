/*
 * Turns the layout resource fragment_pick_ticket_review_list into an object whose public final
 * fields hold typed references to its views. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up 33 views under the root by resource id, takes the root itself as a RelativeLayout,
 * and only then calls the private constructor. A lookup that returns null stops the work and
 * raises a NullPointerException naming the absent id, so bind never returns a partly filled
 * instance.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.navigation.NavigationView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Every field is final and assigned once in the constructor, so the references cannot be swapped
 * after bind; to reflect a different view tree, a new instance must be made through bind or
 * inflate.
 */
public final class FragmentPickTicketReviewListBinding implements ViewBinding {
  /**
   * Same object as basePickTicketReview, because bind casts the one root view to RelativeLayout
   * for both, so getRoot and that field return the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountSearch;

  @NonNull
  public final MaterialButton barCode;

  /**
   * Not looked up by id like the other fields; it is the root passed to bind, so changing this
   * field's view type means changing the layout's root element type too.
   */
  @NonNull
  public final RelativeLayout basePickTicketReview;

  @NonNull
  public final TextView btnClearSearch;

  @NonNull
  public final TextView btnStartSearch;

  /**
   * Filled from the id drawer_layout, whose spelling differs from the field name, so search the
   * layout for drawer_layout when editing it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialCheckBox filterCommit;

  @NonNull
  public final ImageView filterOrders;

  @NonNull
  public final EditText fromSearch;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final MaterialButton imgBackFilter;

  @NonNull
  public final MaterialButton imgBackPick;

  @NonNull
  public final RelativeLayout layoutFilterOrders;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblReferenceNumber;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Filled from the id nav_view.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout optionsHeader;

  @NonNull
  public final EditText orderNumSearch;

  /**
   * Filled from the id progressBar_cyclic.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final EditText refNumSearch;

  @NonNull
  public final AppCompatSpinner salesRepSearch;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final MaterialButton syncOrders;

  /**
   * Filled from the id text_empty.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView titleModule;

  @NonNull
  public final EditText toSearch;

  @NonNull
  public final AppCompatSpinner truckSearch;

  /**
   * Private, so bind is the only way to build an instance; the constructor checks nothing itself
   * and relies on bind having rejected every null. Most parameters share a type with others, so
   * swapping two of the same type in the call at the end of bind still compiles but wires the
   * wrong view to a field.
   */
  private FragmentPickTicketReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountSearch, @NonNull MaterialButton barCode,
      @NonNull RelativeLayout basePickTicketReview, @NonNull TextView btnClearSearch,
      @NonNull TextView btnStartSearch, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialCheckBox filterCommit, @NonNull ImageView filterOrders,
      @NonNull EditText fromSearch, @NonNull RelativeLayout headerPick,
      @NonNull MaterialButton imgBackFilter, @NonNull MaterialButton imgBackPick,
      @NonNull RelativeLayout layoutFilterOrders, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutSearch, @NonNull TextView lblOrderNumber,
      @NonNull TextView lblReferenceNumber, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull NavigationView navView,
      @NonNull LinearLayout optionsHeader, @NonNull EditText orderNumSearch,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerViewOrders,
      @NonNull EditText refNumSearch, @NonNull AppCompatSpinner salesRepSearch,
      @NonNull ZXingScannerView scannerView, @NonNull SearchView search,
      @NonNull RelativeLayout searchForm, @NonNull MaterialButton syncOrders,
      @NonNull TextView textEmpty, @NonNull TextView titleModule, @NonNull EditText toSearch,
      @NonNull AppCompatSpinner truckSearch) {
    this.rootView = rootView;
    this.accountSearch = accountSearch;
    this.barCode = barCode;
    this.basePickTicketReview = basePickTicketReview;
    this.btnClearSearch = btnClearSearch;
    this.btnStartSearch = btnStartSearch;
    this.drawerLayout = drawerLayout;
    this.filterCommit = filterCommit;
    this.filterOrders = filterOrders;
    this.fromSearch = fromSearch;
    this.headerPick = headerPick;
    this.imgBackFilter = imgBackFilter;
    this.imgBackPick = imgBackPick;
    this.layoutFilterOrders = layoutFilterOrders;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblOrderNumber = lblOrderNumber;
    this.lblReferenceNumber = lblReferenceNumber;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.navView = navView;
    this.optionsHeader = optionsHeader;
    this.orderNumSearch = orderNumSearch;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewOrders = recyclerViewOrders;
    this.refNumSearch = refNumSearch;
    this.salesRepSearch = salesRepSearch;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.syncOrders = syncOrders;
    this.textEmpty = textEmpty;
    this.titleModule = titleModule;
    this.toSearch = toSearch;
    this.truckSearch = truckSearch;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater does not apply
   * the layout parameters declared on the root element, so use the three-argument form when the
   * parent is known.
   */
  @NonNull
  public static FragmentPickTicketReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it directly; with attachToParent false, parent may be null and only shapes the
   * root's layout parameters.
   */
  @NonNull
  public static FragmentPickTicketReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind needs that root to cast it to RelativeLayout and search beneath it.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, not only one made by inflate: the root must be
   * a RelativeLayout and all 33 ids must be found beneath it. Only ids and classes are matched.
   */
  @NonNull
  public static FragmentPickTicketReviewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break in this labeled block skips the construction at its end and jumps straight to the
    // error report after the block, which avoids nesting 33 ifs. The label and the String named
    // missingId below live in separate Java namespaces, so they do not clash.
    missingId: {
      id = R.id.accountSearch;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // of another class at that id throws ClassCastException here instead of the missing-view
      // message. The same holds for every lookup below.
      EditText accountSearch = ViewBindings.findChildViewById(rootView, id);
      if (accountSearch == null) {
        break missingId;
      }

      id = R.id.barCode;
      MaterialButton barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // The root is cast rather than searched for. Because lookups run in field-name order, this
      // cast comes third: a root that is not a RelativeLayout fails here with ClassCastException
      // only after accountSearch and barCode were found, while an absent barCode produces the
      // NullPointerException about barCode instead.
      RelativeLayout basePickTicketReview = (RelativeLayout) rootView;

      id = R.id.btnClearSearch;
      TextView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      TextView btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterCommit;
      MaterialCheckBox filterCommit = ViewBindings.findChildViewById(rootView, id);
      if (filterCommit == null) {
        break missingId;
      }

      id = R.id.filterOrders;
      ImageView filterOrders = ViewBindings.findChildViewById(rootView, id);
      if (filterOrders == null) {
        break missingId;
      }

      id = R.id.fromSearch;
      EditText fromSearch = ViewBindings.findChildViewById(rootView, id);
      if (fromSearch == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      MaterialButton imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      MaterialButton imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterOrders;
      RelativeLayout layoutFilterOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterOrders == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lblReferenceNumber;
      TextView lblReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblReferenceNumber == null) {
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

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.optionsHeader;
      LinearLayout optionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = R.id.orderNumSearch;
      EditText orderNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderNumSearch == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrders;
      RecyclerView recyclerViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrders == null) {
        break missingId;
      }

      id = R.id.refNumSearch;
      EditText refNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (refNumSearch == null) {
        break missingId;
      }

      id = R.id.salesRepSearch;
      AppCompatSpinner salesRepSearch = ViewBindings.findChildViewById(rootView, id);
      if (salesRepSearch == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // ZXingScannerView comes from the me.dm7 barcode scanner library; the layout must declare
      // that class, or a subclass of it, at id scannerView for this assignment to pass.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchForm;
      RelativeLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.syncOrders;
      MaterialButton syncOrders = ViewBindings.findChildViewById(rootView, id);
      if (syncOrders == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.titleModule;
      TextView titleModule = ViewBindings.findChildViewById(rootView, id);
      if (titleModule == null) {
        break missingId;
      }

      id = R.id.toSearch;
      EditText toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.truckSearch;
      AppCompatSpinner truckSearch = ViewBindings.findChildViewById(rootView, id);
      if (truckSearch == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. rootView is cast again for the root
      // field, so it and basePickTicketReview are the same object; the argument order mirrors the
      // constructor's parameter list.
      return new FragmentPickTicketReviewListBinding((RelativeLayout) rootView, accountSearch,
          barCode, basePickTicketReview, btnClearSearch, btnStartSearch, drawerLayout, filterCommit,
          filterOrders, fromSearch, headerPick, imgBackFilter, imgBackPick, layoutFilterOrders,
          layoutMain, layoutSearch, lblOrderNumber, lblReferenceNumber, loadingText, loadingView,
          navView, optionsHeader, orderNumSearch, progressBarCyclic, recyclerViewOrders,
          refNumSearch, salesRepSearch, scannerView, search, searchForm, syncOrders, textEmpty,
          titleModule, toSearch, truckSearch);
    }
    // id still holds the lookup that failed, because each step sets it before searching. Lookups
    // run in field-name order, so when several views are missing only the first in that order is
    // reported. The name has the form package:id/entry, such as com.nortevik.wms:id/truckSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate can see NullPointerException for an absent view and
    // ClassCastException for a view of the wrong class or a root that is not a RelativeLayout.
    // Built with concat, the message reads, for example, "Missing required view with ID:
    // com.nortevik.wms:id/accountSearch" when accountSearch is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
