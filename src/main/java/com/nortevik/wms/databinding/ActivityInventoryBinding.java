/*
 * Holds typed references to the views of the layout R.layout.activity_inventory, so callers reach
 * them as fields instead of looking each one up by id. Instances come from one of two places: the
 * inflate methods, which build that layout and wrap it, or bind, which wraps a view tree that
 * already exists. Both paths end in ViewDataBinding, which creates the binding. The constructor
 * only hands the root and a count to the base class and then stores each view reference once. The
 * class is abstract, so callers hold this type while the instance itself belongs to a subclass
 * that supplies the views to the constructor.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.kyanogen.signatureview.SignatureView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Extends ViewDataBinding, so the base class owns the root view and the binding machinery, and
 * this class adds only view fields and factory methods. Every field is public final: a reference
 * cannot be replaced after construction, but the view it points at stays fully mutable.
 */
public abstract class ActivityInventoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ApproveSummary;

  /**
   * Typed as a plain View, so only View methods such as listeners and visibility are reachable
   * through this field; anything more specific needs a cast by the caller.
   */
  @NonNull
  public final View ClearSign;

  @NonNull
  public final TextView DoneSign;

  @NonNull
  public final RelativeLayout ResumeView;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final LinearLayout SignSummaryMain;

  @NonNull
  public final RelativeLayout SignatureLayout;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView backCategoryChild;

  @NonNull
  public final TextView backInventory;

  @NonNull
  public final MaterialButton backInventoryImage;

  @NonNull
  public final RelativeLayout baseInventory;

  /**
   * An AppCompatButton, while ApproveSummary, SignSummary and the other MaterialButton fields are
   * instances of its Material subclass. Code that handles both kinds together can use
   * AppCompatButton or Button as the common type.
   */
  @NonNull
  public final AppCompatButton btnAddLocation;

  @NonNull
  public final LinearLayout btnAllInventory;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final RelativeLayout btnInventory;

  @NonNull
  public final AppCompatButton btnStartApprove;

  @NonNull
  public final AppCompatButton btnStartSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final RelativeLayout categoriesChildLayout;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categorySelected;

  @NonNull
  public final ImageView closeImageNameFull;

  @NonNull
  public final LinearLayout closeSummary;

  @NonNull
  public final TextView countInventory;

  /**
   * LinearLayoutCompat stacks its children in a single row or column, so children added at run
   * time with addView appear in the order they are added.
   */
  @NonNull
  public final LinearLayoutCompat customFieldList;

  @NonNull
  public final TextView dateResume;

  @NonNull
  public final TextView dateResumeLabel;

  @NonNull
  public final LinearLayout dateResumeLayout;

  @NonNull
  public final TextView diff;

  @NonNull
  public final LinearLayout differencesLayout;

  /**
   * Text read from any of these EditText fields with getText() is an Editable, so toString() is
   * needed to get a String, and that String may be empty.
   */
  @NonNull
  public final EditText edtDifferenceNote;

  @NonNull
  public final EditText edtDifferenceReason;

  @NonNull
  public final EditText edtFromLocation;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtRefNumber;

  @NonNull
  public final EditText edtToLocation;

  @NonNull
  public final EditText edtToWarehouse;

  @NonNull
  public final EditText edtUM;

  @NonNull
  public final EditText edtWarehouse;

  /**
   * An ExpandableListView shows no rows until it is given an ExpandableListAdapter, and its group
   * and child rows both come from that adapter.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * A separate instance of the same type as expandableListView, so it needs its own adapter;
   * setting one list's adapter does not fill the other.
   */
  @NonNull
  public final ExpandableListView expandableListView2;

  /**
   * filterBIN and filterVendor are ImageView, while the other filter fields are LinearLayout. Code
   * that treats all filter fields as one group must therefore use View as their common type.
   */
  @NonNull
  public final ImageView filterBIN;

  @NonNull
  public final LinearLayout filterClear;

  @NonNull
  public final LinearLayout filterInStock;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final LinearLayout filterNeverOrdered;

  @NonNull
  public final LinearLayout filterNew;

  @NonNull
  public final LinearLayout filterNotOnCart;

  @NonNull
  public final LinearLayout filterOnSale;

  @NonNull
  public final ImageView filterVendor;

  @NonNull
  public final RelativeLayout globalLeftView;

  @NonNull
  public final RelativeLayout headerResume;

  @NonNull
  public final ImageView hideInfoLayout;

  @NonNull
  public final MaterialButton iconFilter;

  @NonNull
  public final ImageView iconInventory;

  @NonNull
  public final MaterialButton iconSort;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imageNameFull;

  @NonNull
  public final ImageView imgAllInventory;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout infoQueryLayout;

  @NonNull
  public final RelativeLayout inventoryLayout;

  @NonNull
  public final LinearLayout labelsTop;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblInventory;

  @NonNull
  public final TextView lblTitleFilter;

  @NonNull
  public final TextView lblTitleLocation;

  @NonNull
  public final TextView lblTitleReason;

  @NonNull
  public final TextView lblTitleSort;

  @NonNull
  public final TextView lblTitleWarehouse;

  @NonNull
  public final View line;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout locationSelector;

  @NonNull
  public final RelativeLayout locationSelectorView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout menuTabs;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView movedQuantity;

  @NonNull
  public final RelativeLayout movedQuantityLayout;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final TextView packSizeLabel;

  @NonNull
  public final LinearLayout packSizeLayout;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView prodCode;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout reasonSelector;

  @NonNull
  public final RelativeLayout reasonSelectorView;

  /**
   * A RecyclerView lays out no items until it has both a LayoutManager and an Adapter, set either
   * in the layout or in code. The same holds for recyclerInventoryItems and recyclerSummary below.
   */
  @NonNull
  public final RecyclerView recyclerInventory;

  @NonNull
  public final RecyclerView recyclerInventoryItems;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final TextView referenceResume;

  @NonNull
  public final LinearLayout rightMenuInventory;

  @NonNull
  public final MaterialButton scanIconInventory;

  /**
   * ZXingScannerView from the barcodescanner library shows a camera preview and decodes barcodes
   * from it. The camera runs only between the view's own startCamera and stopCamera calls, and
   * results go to the handler given to setResultHandler; this class calls none of these.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ScrollView scrollInfoLayout;

  /**
   * Typed as the AndroidX appcompat SearchView, not android.widget.SearchView. The two are
   * unrelated classes, so listeners and casts for this field must use the androidx type imported
   * above.
   */
  @NonNull
  public final SearchView searchInventory;

  /**
   * SignatureView from the signatureview library records finger strokes as a drawing. This class
   * only holds the reference, so clearing or reading the drawing goes through the view's own
   * methods.
   */
  @NonNull
  public final SignatureView sign;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final LinearLayout sortCode;

  @NonNull
  public final LinearLayout sortGroup;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortName;

  @NonNull
  public final TextView stockFrom;

  @NonNull
  public final TextView stockTo;

  @NonNull
  public final RelativeLayout titleFilter;

  @NonNull
  public final TextView titleInventory;

  @NonNull
  public final LinearLayout titleLocation;

  @NonNull
  public final LinearLayout titleReason;

  @NonNull
  public final LinearLayout titleSort;

  @NonNull
  public final LinearLayout titleWarehouse;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final RelativeLayout topViewInventory;

  @NonNull
  public final TextView tvDifferenceNote;

  @NonNull
  public final TextView tvDifferenceReason;

  @NonNull
  public final TextView tvFromLocation;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRefNumber;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final TextView tvToWarehouse;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final RelativeLayout viewImageNameFull;

  @NonNull
  public final LinearLayout warehouseSelector;

  @NonNull
  public final RelativeLayout warehouseSelectorView;

  @NonNull
  public final TextView whFromResume;

  @NonNull
  public final TextView whFromResumeLabel;

  @NonNull
  public final LinearLayout whFromResumeLayout;

  @NonNull
  public final TextView whToResume;

  @NonNull
  public final TextView whToResumeLabel;

  @NonNull
  public final LinearLayout whToResumeLayout;

  /**
   * Takes one argument per field, in the same order as the field declarations. Many neighbouring
   * parameters share a type (dozens are TextView, several are LinearLayout or RelativeLayout), so
   * two swapped arguments still compile and silently bind a field to the wrong view. Being
   * protected, the constructor is reachable only from subclasses and the same package.
   */
  protected ActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ApproveSummary, View ClearSign, TextView DoneSign, RelativeLayout ResumeView,
      MaterialButton SignSummary, LinearLayout SignSummaryMain, RelativeLayout SignatureLayout,
      LinearLayout backButton, ImageView backCategoryChild, TextView backInventory,
      MaterialButton backInventoryImage, RelativeLayout baseInventory, AppCompatButton btnAddLocation,
      LinearLayout btnAllInventory, LinearLayout btnInfo, RelativeLayout btnInventory,
      AppCompatButton btnStartApprove, AppCompatButton btnStartSummary, LinearLayout buttonsBottom,
      RelativeLayout categoriesChildLayout, RelativeLayout categoriesLayout, TextView category,
      TextView categorySelected, ImageView closeImageNameFull, LinearLayout closeSummary,
      TextView countInventory, LinearLayoutCompat customFieldList, TextView dateResume,
      TextView dateResumeLabel, LinearLayout dateResumeLayout, TextView diff,
      LinearLayout differencesLayout, EditText edtDifferenceNote, EditText edtDifferenceReason,
      EditText edtFromLocation, EditText edtNote, EditText edtRefNumber, EditText edtToLocation,
      EditText edtToWarehouse, EditText edtUM, EditText edtWarehouse,
      ExpandableListView expandableListView, ExpandableListView expandableListView2,
      ImageView filterBIN, LinearLayout filterClear, LinearLayout filterInStock,
      RelativeLayout filterLayout, LinearLayout filterNeverOrdered, LinearLayout filterNew,
      LinearLayout filterNotOnCart, LinearLayout filterOnSale, ImageView filterVendor,
      RelativeLayout globalLeftView, RelativeLayout headerResume, ImageView hideInfoLayout,
      MaterialButton iconFilter, ImageView iconInventory, MaterialButton iconSort,
      ImageView imageName, ImageView imageNameFull, ImageView imgAllInventory,
      ImageView imgInfo, RelativeLayout infoLayout, RelativeLayout infoQueryLayout,
      RelativeLayout inventoryLayout, LinearLayout labelsTop, LinearLayout layoutOptions,
      TextView lblInfo, TextView lblInventory, TextView lblTitleFilter,
      TextView lblTitleLocation, TextView lblTitleReason, TextView lblTitleSort,
      TextView lblTitleWarehouse, View line, TextView loadingText, RelativeLayout loadingView,
      LinearLayout locationSelector, RelativeLayout locationSelectorView, RelativeLayout main,
      LinearLayout menuTabs, TextView minus, TextView movedQuantity,
      RelativeLayout movedQuantityLayout, TextView packSize, TextView packSizeLabel,
      LinearLayout packSizeLayout, TextView plus, TextView prodCode, TextView prodName,
      ProgressBar progressBarCyclic, TextView quantity, LinearLayout reasonSelector,
      RelativeLayout reasonSelectorView, RecyclerView recyclerInventory,
      RecyclerView recyclerInventoryItems, RecyclerView recyclerSummary, TextView referenceResume,
      LinearLayout rightMenuInventory, MaterialButton scanIconInventory, ZXingScannerView scannerView,
      ScrollView scrollInfoLayout, SearchView searchInventory, SignatureView sign,
      LinearLayout sortClear, LinearLayout sortCode, LinearLayout sortGroup,
      RelativeLayout sortLayout, LinearLayout sortName, TextView stockFrom, TextView stockTo,
      RelativeLayout titleFilter, TextView titleInventory, LinearLayout titleLocation,
      LinearLayout titleReason, LinearLayout titleSort, LinearLayout titleWarehouse,
      RelativeLayout topMenu, RelativeLayout topViewInventory, TextView tvDifferenceNote,
      TextView tvDifferenceReason, TextView tvFromLocation, TextView tvNote,
      TextView tvRefNumber, TextView tvToLocation, TextView tvToWarehouse, TextView tvUM,
      TextView tvWarehouse, TextView upcCode, RelativeLayout viewImageNameFull,
      LinearLayout warehouseSelector, RelativeLayout warehouseSelectorView,
      TextView whFromResume, TextView whFromResumeLabel, LinearLayout whFromResumeLayout,
      TextView whToResume, TextView whToResumeLabel, LinearLayout whToResumeLayout) {
    // Java requires this call to come first. The base class keeps the binding component and the
    // root view, which getRoot later returns, and receives _localFieldCount for the observable
    // values it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once before the constructor ends, or the class
    // fails to compile. The assignments copy references only, so each field points at the very
    // object the caller passed in.
    this.ApproveSummary = ApproveSummary;
    this.ClearSign = ClearSign;
    this.DoneSign = DoneSign;
    this.ResumeView = ResumeView;
    this.SignSummary = SignSummary;
    this.SignSummaryMain = SignSummaryMain;
    this.SignatureLayout = SignatureLayout;
    this.backButton = backButton;
    this.backCategoryChild = backCategoryChild;
    this.backInventory = backInventory;
    this.backInventoryImage = backInventoryImage;
    this.baseInventory = baseInventory;
    this.btnAddLocation = btnAddLocation;
    this.btnAllInventory = btnAllInventory;
    this.btnInfo = btnInfo;
    this.btnInventory = btnInventory;
    this.btnStartApprove = btnStartApprove;
    this.btnStartSummary = btnStartSummary;
    this.buttonsBottom = buttonsBottom;
    this.categoriesChildLayout = categoriesChildLayout;
    this.categoriesLayout = categoriesLayout;
    this.category = category;
    this.categorySelected = categorySelected;
    this.closeImageNameFull = closeImageNameFull;
    this.closeSummary = closeSummary;
    this.countInventory = countInventory;
    this.customFieldList = customFieldList;
    this.dateResume = dateResume;
    this.dateResumeLabel = dateResumeLabel;
    this.dateResumeLayout = dateResumeLayout;
    this.diff = diff;
    this.differencesLayout = differencesLayout;
    this.edtDifferenceNote = edtDifferenceNote;
    this.edtDifferenceReason = edtDifferenceReason;
    this.edtFromLocation = edtFromLocation;
    this.edtNote = edtNote;
    this.edtRefNumber = edtRefNumber;
    this.edtToLocation = edtToLocation;
    this.edtToWarehouse = edtToWarehouse;
    this.edtUM = edtUM;
    this.edtWarehouse = edtWarehouse;
    this.expandableListView = expandableListView;
    this.expandableListView2 = expandableListView2;
    this.filterBIN = filterBIN;
    this.filterClear = filterClear;
    this.filterInStock = filterInStock;
    this.filterLayout = filterLayout;
    this.filterNeverOrdered = filterNeverOrdered;
    this.filterNew = filterNew;
    this.filterNotOnCart = filterNotOnCart;
    this.filterOnSale = filterOnSale;
    this.filterVendor = filterVendor;
    this.globalLeftView = globalLeftView;
    this.headerResume = headerResume;
    this.hideInfoLayout = hideInfoLayout;
    this.iconFilter = iconFilter;
    this.iconInventory = iconInventory;
    this.iconSort = iconSort;
    this.imageName = imageName;
    this.imageNameFull = imageNameFull;
    this.imgAllInventory = imgAllInventory;
    this.imgInfo = imgInfo;
    this.infoLayout = infoLayout;
    this.infoQueryLayout = infoQueryLayout;
    this.inventoryLayout = inventoryLayout;
    this.labelsTop = labelsTop;
    this.layoutOptions = layoutOptions;
    this.lblInfo = lblInfo;
    this.lblInventory = lblInventory;
    this.lblTitleFilter = lblTitleFilter;
    this.lblTitleLocation = lblTitleLocation;
    this.lblTitleReason = lblTitleReason;
    this.lblTitleSort = lblTitleSort;
    this.lblTitleWarehouse = lblTitleWarehouse;
    this.line = line;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.locationSelector = locationSelector;
    this.locationSelectorView = locationSelectorView;
    this.main = main;
    this.menuTabs = menuTabs;
    this.minus = minus;
    this.movedQuantity = movedQuantity;
    this.movedQuantityLayout = movedQuantityLayout;
    this.packSize = packSize;
    this.packSizeLabel = packSizeLabel;
    this.packSizeLayout = packSizeLayout;
    this.plus = plus;
    this.prodCode = prodCode;
    this.prodName = prodName;
    this.progressBarCyclic = progressBarCyclic;
    this.quantity = quantity;
    this.reasonSelector = reasonSelector;
    this.reasonSelectorView = reasonSelectorView;
    this.recyclerInventory = recyclerInventory;
    this.recyclerInventoryItems = recyclerInventoryItems;
    this.recyclerSummary = recyclerSummary;
    this.referenceResume = referenceResume;
    this.rightMenuInventory = rightMenuInventory;
    this.scanIconInventory = scanIconInventory;
    this.scannerView = scannerView;
    this.scrollInfoLayout = scrollInfoLayout;
    this.searchInventory = searchInventory;
    // Stored like every other field with no setup, so the signature view starts in whatever state
    // its own constructor and layout attributes gave it.
    this.sign = sign;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortGroup = sortGroup;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.stockFrom = stockFrom;
    this.stockTo = stockTo;
    this.titleFilter = titleFilter;
    this.titleInventory = titleInventory;
    this.titleLocation = titleLocation;
    this.titleReason = titleReason;
    this.titleSort = titleSort;
    this.titleWarehouse = titleWarehouse;
    this.topMenu = topMenu;
    this.topViewInventory = topViewInventory;
    this.tvDifferenceNote = tvDifferenceNote;
    this.tvDifferenceReason = tvDifferenceReason;
    this.tvFromLocation = tvFromLocation;
    this.tvNote = tvNote;
    this.tvRefNumber = tvRefNumber;
    this.tvToLocation = tvToLocation;
    this.tvToWarehouse = tvToWarehouse;
    this.tvUM = tvUM;
    this.tvWarehouse = tvWarehouse;
    this.upcCode = upcCode;
    this.viewImageNameFull = viewImageNameFull;
    this.warehouseSelector = warehouseSelector;
    this.warehouseSelectorView = warehouseSelectorView;
    this.whFromResume = whFromResume;
    this.whFromResumeLabel = whFromResumeLabel;
    this.whFromResumeLayout = whFromResumeLayout;
    this.whToResume = whToResume;
    this.whToResumeLabel = whToResumeLabel;
    this.whToResumeLayout = whToResumeLayout;
  }

  /**
   * Overload for inflating in the context of a parent. It forwards to the component-taking version
   * with whatever default component DataBindingUtil currently holds, so the caller does not pick
   * one.
   */
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_inventory with the given inflater and returns the
    // binding for the new tree. With a non-null root and attachToRoot true, the tree is added to
    // root. With attachToRoot false, root only supplies layout parameters for the top view. With a
    // null root, no parent parameters apply at all. Example: inflate(inflater, container, false)
    // sizes the view for container but leaves adding it to the caller.
    return ViewDataBinding.<ActivityInventoryBinding>inflateInternal(inflater, R.layout.activity_inventory, root, attachToRoot, component);
  }

  /**
   * The no-parent form, for example for an activity's content view. The result is detached, so the
   * caller attaches it itself, for instance with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument component overload rather than to the three-argument one, so
    // the null root and false below are the only parent settings this path ever uses.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout's top view gets no layout parameters from a
    // parent until it is attached somewhere.
    return ViewDataBinding.<ActivityInventoryBinding>inflateInternal(inflater, R.layout.activity_inventory, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating a new one, and uses
   * the default component just as the inflate overloads do.
   */
  public static ActivityInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind receives the layout id together with the view and returns the
    // general ViewDataBinding type, so the cast narrows the result to this class.
    return (ActivityInventoryBinding)bind(component, view, R.layout.activity_inventory);
  }
}
