/*
 * Gives typed, non-null references to the views of the fragment_pick_ticket layout. Either inflate
 * overload builds the view tree and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up every child by its R.id, and only when all of them are
 * found does it call the private constructor, which copies them into public final fields. The root
 * is kept in a private field returned by getRoot, and it is the same object exposed as
 * basePickTicket. If any id is absent, bind throws a NullPointerException naming it, so no
 * instance ever holds a missing view.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Implements ViewBinding, whose contract here is only getRoot; every other member is specific to
 * this layout. Field references never change after construction, and only bind can reach the
 * private constructor, so one instance always describes one view tree. Because an instance holds a
 * strong reference to every named view, keeping it alive keeps the whole tree reachable. After
 * rootView, the fields, the constructor parameters, the lookups in bind and the constructor
 * arguments all follow one order, sorted by field name with the uppercase UMDetailLabel first.
 * This makes the four lists easy to compare when a view is added or removed.
 */
public final class FragmentPickTicketBinding implements ViewBinding {
  /**
   * Kept private so that getRoot is its single accessor. It is filled from the same view that bind
   * also casts into basePickTicket, so both always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.UMDetailLabel. Declared as TextView, so any TextView subclass in the
   * layout, such as an AppCompatTextView, satisfies the lookup. A view that is not a TextView
   * makes bind throw ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final TextView UMDetailLabel;

  /**
   * Declared as AppCompatButton, while addBtnForm is a MaterialButton. Since MaterialButton
   * extends AppCompatButton, a MaterialButton placed under R.id.addBtn still binds here, but the
   * reverse does not: an AppCompatButton under R.id.addBtnForm fails the cast in bind. The same
   * split holds for lessBtn and lessBtnForm.
   */
  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final MaterialButton addBtnForm;

  @NonNull
  public final MaterialButton backItemForm;

  @NonNull
  public final MaterialButton barCode;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same instance that
   * getRoot returns. Changing its visibility or layout parameters therefore affects the whole
   * bound tree.
   */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final TextView binLotLabelHeader;

  @NonNull
  public final MaterialButton camera;

  @NonNull
  public final MaterialButton closeImageNameFull;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayout customFieldGroup1;

  @NonNull
  public final TextView diffQtyItemForm;

  @NonNull
  public final TextView diffQtyItemFormLabel;

  /**
   * Typed as TextInputEditText, the Material subclass of EditText. A plain EditText under
   * R.id.edtNote would therefore fail the cast in bind, even though both accept typed text.
   */
  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final RelativeLayout headerItemLineTracking;

  /**
   * Header Pick item
   */
  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imageNameFull;

  @NonNull
  public final MaterialButton imgAdd;

  @NonNull
  public final MaterialButton imgBackPick;

  @NonNull
  public final ImageView imgTemperature;

  @NonNull
  public final TextView inStockItemForm;

  @NonNull
  public final TextView inStockItemFormLabel;

  @NonNull
  public final TextView inStockLabelHeader;

  @NonNull
  public final ImageView indicatorHeader;

  @NonNull
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final LinearLayout itemLotLayout;

  /**
   * Typed as EditText, so bind needs that class or a subclass, such as TextInputEditText, under
   * R.id.itemLotNumber. A plain TextView there fails the cast, even though EditText itself extends
   * TextView.
   */
  @NonNull
  public final EditText itemLotNumber;

  @NonNull
  public final ImageView itemLotNumberIcon;

  @NonNull
  public final TextView itemLotNumberLabel;

  @NonNull
  public final RelativeLayout itemLotNumberLabelValue;

  @NonNull
  public final TextView itemOrderLabel;

  @NonNull
  public final RelativeLayout itemOrderLabelValue;

  @NonNull
  public final LinearLayout itemOrderLayout;

  @NonNull
  public final ImageView itemRandomWeight;

  @NonNull
  public final MaterialButton ivAddItem;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  /**
   * Typed as the AppCompat LinearLayoutCompat, which is a separate class from
   * android.widget.LinearLayout rather than a subclass of it. A plain LinearLayout under
   * R.id.layoutAddWeight fails the cast in bind, and this field cannot be passed where a
   * LinearLayout is expected. The same holds for layoutAddWeightForm.
   */
  @NonNull
  public final LinearLayoutCompat layoutAddWeight;

  @NonNull
  public final LinearLayoutCompat layoutAddWeightForm;

  @NonNull
  public final RelativeLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutDetailInfoAdditional;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingMulti;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingUni;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final LinearLayout layoutInfoItem;

  @NonNull
  public final LinearLayout layoutInfoTemperature;

  @NonNull
  public final RelativeLayout layoutItemForm;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMainForm;

  @NonNull
  public final LinearLayout layoutNamePickTicket;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutNextItemForm;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutOptionsSync;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnitsForm;

  @NonNull
  public final LinearLayout layoutQtyDetailAdditional;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final LinearLayout layoutQtyInfo;

  @NonNull
  public final LinearLayout layoutQtyPicked;

  /**
   * A MaterialCardView, which through CardView extends FrameLayout, so its children are stacked
   * rather than arranged in a row or column. The same type is required under
   * R.id.layoutQtyWeightForm.
   */
  @NonNull
  public final MaterialCardView layoutQtyWeight;

  @NonNull
  public final MaterialCardView layoutQtyWeightForm;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTagTracking;

  /**
   * A ScrollView, which by the platform rule may hold only one direct child. Anything added at run
   * time has to go inside that child, otherwise addView throws IllegalStateException.
   * scrollInfoItem follows the same rule.
   */
  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final MaterialButton lessBtnForm;

  /**
   * Declared as plain View, so whatever view class the layout uses under
   * R.id.lineAfterLayoutSearch binds without a cast failure; only its absence stops bind.
   */
  @NonNull
  public final View lineAfterLayoutSearch;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  /**
   * Previo /Next Button normal Pick ticket
   */
  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final MaterialButton nextItemItemForm;

  @NonNull
  public final MaterialButton optionCommitted;

  @NonNull
  public final MaterialButton optionFinished;

  @NonNull
  public final MaterialButton optionHold;

  /**
   * Typed as AutoCompleteTextView, not Spinner, so its choices come from an adapter passed to
   * setAdapter and the chosen text is read with getText. Spinner methods such as getSelectedItem
   * are not available on it.
   */
  @NonNull
  public final AutoCompleteTextView orderSpinner;

  @NonNull
  public final MaterialButton previoItem;

  @NonNull
  public final MaterialButton previoItemItemForm;

  /**
   * Bound from R.id.progressBar_cyclic: the id keeps its underscore while the field name is
   * camel-cased, so a search for this view must use both spellings.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyItemForm;

  @NonNull
  public final TextView qtyItemFormLabel;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyPicked;

  /**
   * Typed as AppCompatTextView, as are qtyPickedRWForm, qtyPickedWeightRW, qtyPickedWeightRWForm
   * and tvItemName, so bind needs that class or a subclass under each of those ids. A plain
   * android.widget.TextView there fails the cast, although the TextView-typed fields do accept an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView qtyPickedRW;

  @NonNull
  public final AppCompatTextView qtyPickedRWForm;

  @NonNull
  public final AppCompatTextView qtyPickedWeightRW;

  @NonNull
  public final AppCompatTextView qtyPickedWeightRWForm;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueCaseForm;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final TextView qtyValueUnitForm;

  /**
   * A RecyclerView shows no rows until both a LayoutManager and an Adapter have been set on it.
   * This class sets neither, and the same applies to recyclerOrderDetail and recyclerTicket.
   */
  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerOrderDetail;

  @NonNull
  public final RecyclerView recyclerTicket;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final MaterialButton scanIconItemForm;

  /**
   * A camera preview view from the imported me.dm7 barcode scanner library. This class only stores
   * the reference and neither starts nor stops the camera, so that work and its ordering belong to
   * whoever holds the binding.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ScrollView scrollInfoItem;

  /**
   * The androidx.appcompat SearchView, a class unrelated to android.widget.SearchView. The layout
   * must use the AppCompat one under R.id.search or the cast in bind fails, and listeners attached
   * to it must be the AppCompat SearchView listener types.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageView statusPickTicket;

  @NonNull
  public final LinearLayout tabInfo;

  @NonNull
  public final MaterialButton tabItemInfo;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  @NonNull
  public final MaterialButton tabOrderInfo;

  /**
   * Bound from R.id.text_empty; as with progressBarCyclic, the field name drops the underscore
   * that the id keeps.
   */
  @NonNull
  public final TextView textEmpty;

  /**
   * A Material TextInputLayout container rather than an editable field. Its own text box is
   * reached through getEditText, and hint and error text are set on this container.
   * textInputLayoutOrder and textInputUnitTypeCodeItemForm have the same type.
   */
  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final TextInputLayout textInputLayoutOrder;

  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final RelativeLayout topItemForm;

  @NonNull
  public final TextView tvItemCode;

  /**
   * Typed as EditText, so bind needs an EditText or a subclass under R.id.tvItemLocationCode. A
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvItemLocationCode;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyCommitted;

  @NonNull
  public final TextView tvQtyCommittedLabel;

  @NonNull
  public final TextView tvQtyHand;

  @NonNull
  public final TextView tvQtyHandLabel;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyPicked;

  @NonNull
  public final TextView tvQtyPickedLabel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityPicked;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  @NonNull
  public final TextView umQtyLabelHeader;

  /**
   * Another AutoCompleteTextView, like orderSpinner: its suggestion list comes from setAdapter and
   * can only appear once an adapter is set.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  /**
   * Last field in the shared ordering, so its lookup is the final check in bind; once it is found,
   * bind goes straight to the constructor.
   */
  @NonNull
  public final RelativeLayout viewImageNameFull;

  /**
   * Private, so bind is the only way to create an instance, and by the time it is called every
   * argument has passed a null check. The parameters follow the field order one for one.
   */
  private FragmentPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull TextView UMDetailLabel,
      @NonNull AppCompatButton addBtn, @NonNull MaterialButton addBtnForm,
      @NonNull MaterialButton backItemForm, @NonNull MaterialButton barCode,
      @NonNull RelativeLayout basePickTicket, @NonNull TextView binLotLabelHeader,
      @NonNull MaterialButton camera, @NonNull MaterialButton closeImageNameFull,
      @NonNull MaterialButton confirmBtn, @NonNull LinearLayout customFieldGroup1,
      @NonNull TextView diffQtyItemForm, @NonNull TextView diffQtyItemFormLabel,
      @NonNull TextInputEditText edtNote, @NonNull RelativeLayout headerItemLineTracking,
      @NonNull RelativeLayout headerPick, @NonNull ImageView imageItem,
      @NonNull ImageView imageNameFull, @NonNull MaterialButton imgAdd,
      @NonNull MaterialButton imgBackPick, @NonNull ImageView imgTemperature,
      @NonNull TextView inStockItemForm, @NonNull TextView inStockItemFormLabel,
      @NonNull TextView inStockLabelHeader, @NonNull ImageView indicatorHeader,
      @NonNull ImageView itemLocationCodeIcon, @NonNull TextView itemLocationCodeLabel,
      @NonNull RelativeLayout itemLocationCodeValue, @NonNull LinearLayout itemLotLayout,
      @NonNull EditText itemLotNumber, @NonNull ImageView itemLotNumberIcon,
      @NonNull TextView itemLotNumberLabel, @NonNull RelativeLayout itemLotNumberLabelValue,
      @NonNull TextView itemOrderLabel, @NonNull RelativeLayout itemOrderLabelValue,
      @NonNull LinearLayout itemOrderLayout, @NonNull ImageView itemRandomWeight,
      @NonNull MaterialButton ivAddItem, @NonNull ImageView ivItemNote,
      @NonNull LinearLayout labelsTopItemForm, @NonNull LinearLayoutCompat layoutAddWeight,
      @NonNull LinearLayoutCompat layoutAddWeightForm, @NonNull RelativeLayout layoutDetailInfo,
      @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingMulti,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutInfoFullScreen, @NonNull LinearLayout layoutInfoItem,
      @NonNull LinearLayout layoutInfoTemperature, @NonNull RelativeLayout layoutItemForm,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutMainForm,
      @NonNull LinearLayout layoutNamePickTicket, @NonNull RelativeLayout layoutNext,
      @NonNull RelativeLayout layoutNextItemForm, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutOptionsSync, @NonNull RelativeLayout layoutPrev,
      @NonNull RelativeLayout layoutPrevItemForm, @NonNull RelativeLayout layoutQty,
      @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyCasesAndUnitsForm,
      @NonNull LinearLayout layoutQtyDetailAdditional, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull LinearLayout layoutQtyInfo, @NonNull LinearLayout layoutQtyPicked,
      @NonNull MaterialCardView layoutQtyWeight, @NonNull MaterialCardView layoutQtyWeightForm,
      @NonNull RelativeLayout layoutSearch, @NonNull LinearLayout layoutTagTracking,
      @NonNull ScrollView layoutTracking, @NonNull AppCompatButton lessBtn,
      @NonNull MaterialButton lessBtnForm, @NonNull View lineAfterLayoutSearch,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull RelativeLayout mainLayoutQty, @NonNull MaterialButton nextItem,
      @NonNull MaterialButton nextItemItemForm, @NonNull MaterialButton optionCommitted,
      @NonNull MaterialButton optionFinished, @NonNull MaterialButton optionHold,
      @NonNull AutoCompleteTextView orderSpinner, @NonNull MaterialButton previoItem,
      @NonNull MaterialButton previoItemItemForm, @NonNull ProgressBar progressBarCyclic,
      @NonNull TextView qty, @NonNull TextView qtyItemForm, @NonNull TextView qtyItemFormLabel,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyPicked,
      @NonNull AppCompatTextView qtyPickedRW, @NonNull AppCompatTextView qtyPickedRWForm,
      @NonNull AppCompatTextView qtyPickedWeightRW, @NonNull AppCompatTextView qtyPickedWeightRWForm,
      @NonNull TextView qtyValue, @NonNull TextView qtyValueCase,
      @NonNull TextView qtyValueCaseForm, @NonNull TextView qtyValueUnit,
      @NonNull TextView qtyValueUnitForm, @NonNull RecyclerView recyclerItemTracking,
      @NonNull RecyclerView recyclerOrderDetail, @NonNull RecyclerView recyclerTicket,
      @NonNull LinearLayout rightMenuItemForm, @NonNull MaterialButton saveItemTracking,
      @NonNull MaterialButton scanIconItemForm, @NonNull ZXingScannerView scannerView,
      @NonNull ScrollView scrollInfoItem, @NonNull SearchView search,
      @NonNull ImageView statusPickTicket, @NonNull LinearLayout tabInfo,
      @NonNull MaterialButton tabItemInfo, @NonNull LinearLayout tabNavigator,
      @NonNull LinearLayout tabNavigatorItemForm, @NonNull MaterialButton tabOrderInfo,
      @NonNull TextView textEmpty, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull TextInputLayout textInputLayoutOrder,
      @NonNull TextInputLayout textInputUnitTypeCodeItemForm, @NonNull TextView titleForm,
      @NonNull RelativeLayout topItemForm, @NonNull TextView tvItemCode,
      @NonNull EditText tvItemLocationCode, @NonNull AppCompatTextView tvItemName,
      @NonNull TextView tvQty, @NonNull TextView tvQtyCommitted,
      @NonNull TextView tvQtyCommittedLabel, @NonNull TextView tvQtyHand,
      @NonNull TextView tvQtyHandLabel, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQtyPicked, @NonNull TextView tvQtyPickedLabel,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityPicked,
      @NonNull TextView tvStorage, @NonNull TextView tvTemperature,
      @NonNull TextView tvTransactionId, @NonNull TextView tvUM, @NonNull TextView tvUpcCode,
      @NonNull TextView umQtyLabelHeader, @NonNull AutoCompleteTextView unitTypeCodeItemForm,
      @NonNull RelativeLayout viewImageNameFull) {
    // Stores every argument as given. The @NonNull annotations are hints for tools and are not
    // checked at run time, so the guarantee that no field is null rests entirely on the checks in
    // bind.
    this.rootView = rootView;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtn = addBtn;
    this.addBtnForm = addBtnForm;
    this.backItemForm = backItemForm;
    this.barCode = barCode;
    this.basePickTicket = basePickTicket;
    this.binLotLabelHeader = binLotLabelHeader;
    this.camera = camera;
    this.closeImageNameFull = closeImageNameFull;
    this.confirmBtn = confirmBtn;
    this.customFieldGroup1 = customFieldGroup1;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.edtNote = edtNote;
    this.headerItemLineTracking = headerItemLineTracking;
    this.headerPick = headerPick;
    this.imageItem = imageItem;
    this.imageNameFull = imageNameFull;
    this.imgAdd = imgAdd;
    this.imgBackPick = imgBackPick;
    this.imgTemperature = imgTemperature;
    this.inStockItemForm = inStockItemForm;
    this.inStockItemFormLabel = inStockItemFormLabel;
    this.inStockLabelHeader = inStockLabelHeader;
    this.indicatorHeader = indicatorHeader;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.itemLotLayout = itemLotLayout;
    this.itemLotNumber = itemLotNumber;
    this.itemLotNumberIcon = itemLotNumberIcon;
    this.itemLotNumberLabel = itemLotNumberLabel;
    this.itemLotNumberLabelValue = itemLotNumberLabelValue;
    this.itemOrderLabel = itemOrderLabel;
    this.itemOrderLabelValue = itemOrderLabelValue;
    this.itemOrderLayout = itemOrderLayout;
    this.itemRandomWeight = itemRandomWeight;
    this.ivAddItem = ivAddItem;
    this.ivItemNote = ivItemNote;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutAddWeight = layoutAddWeight;
    this.layoutAddWeightForm = layoutAddWeightForm;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailInfoAdditional = layoutDetailInfoAdditional;
    this.layoutDetailInfoTrackingMulti = layoutDetailInfoTrackingMulti;
    this.layoutDetailInfoTrackingUni = layoutDetailInfoTrackingUni;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoItem = layoutInfoItem;
    this.layoutInfoTemperature = layoutInfoTemperature;
    this.layoutItemForm = layoutItemForm;
    this.layoutMain = layoutMain;
    this.layoutMainForm = layoutMainForm;
    this.layoutNamePickTicket = layoutNamePickTicket;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutOptions = layoutOptions;
    this.layoutOptionsSync = layoutOptionsSync;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyCasesAndUnitsForm = layoutQtyCasesAndUnitsForm;
    this.layoutQtyDetailAdditional = layoutQtyDetailAdditional;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.layoutQtyInfo = layoutQtyInfo;
    this.layoutQtyPicked = layoutQtyPicked;
    this.layoutQtyWeight = layoutQtyWeight;
    this.layoutQtyWeightForm = layoutQtyWeightForm;
    this.layoutSearch = layoutSearch;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTracking = layoutTracking;
    this.lessBtn = lessBtn;
    this.lessBtnForm = lessBtnForm;
    this.lineAfterLayoutSearch = lineAfterLayoutSearch;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainLayoutQty = mainLayoutQty;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.optionCommitted = optionCommitted;
    this.optionFinished = optionFinished;
    this.optionHold = optionHold;
    this.orderSpinner = orderSpinner;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyItemForm = qtyItemForm;
    this.qtyItemFormLabel = qtyItemFormLabel;
    this.qtyLayout = qtyLayout;
    this.qtyPicked = qtyPicked;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyPickedRWForm = qtyPickedRWForm;
    this.qtyPickedWeightRW = qtyPickedWeightRW;
    this.qtyPickedWeightRWForm = qtyPickedWeightRWForm;
    this.qtyValue = qtyValue;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueCaseForm = qtyValueCaseForm;
    this.qtyValueUnit = qtyValueUnit;
    this.qtyValueUnitForm = qtyValueUnitForm;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerOrderDetail = recyclerOrderDetail;
    this.recyclerTicket = recyclerTicket;
    this.rightMenuItemForm = rightMenuItemForm;
    this.saveItemTracking = saveItemTracking;
    this.scanIconItemForm = scanIconItemForm;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.search = search;
    this.statusPickTicket = statusPickTicket;
    this.tabInfo = tabInfo;
    this.tabItemInfo = tabItemInfo;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.tabOrderInfo = tabOrderInfo;
    this.textEmpty = textEmpty;
    this.textInputLayoutNote = textInputLayoutNote;
    this.textInputLayoutOrder = textInputLayoutOrder;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.titleForm = titleForm;
    this.topItemForm = topItemForm;
    this.tvItemCode = tvItemCode;
    this.tvItemLocationCode = tvItemLocationCode;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvQtyCommitted = tvQtyCommitted;
    this.tvQtyCommittedLabel = tvQtyCommittedLabel;
    this.tvQtyHand = tvQtyHand;
    this.tvQtyHandLabel = tvQtyHandLabel;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyPicked = tvQtyPicked;
    this.tvQtyPickedLabel = tvQtyPickedLabel;
    this.tvQuantity = tvQuantity;
    this.tvQuantityPicked = tvQuantityPicked;
    this.tvStorage = tvStorage;
    this.tvTemperature = tvTemperature;
    this.tvTransactionId = tvTransactionId;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
    this.umQtyLabelHeader = umQtyLabelHeader;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
    this.viewImageNameFull = viewImageNameFull;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, a covariant override,
   * so callers can use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as basePickTicket. Code written against the ViewBinding interface
    // can reach the root only through this method.
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater cannot build LayoutParams for
   * the root, so layout_width, layout_height and the other layout_ attributes on the root element
   * are ignored until the view is added to a parent that supplies its own.
   */
  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the attach step calls
   * parent.addView directly. A null parent with true therefore throws NullPointerException after
   * inflation has already happened.
   */
  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that the root's layout_ attributes become LayoutParams for that parent, but
    // always with attachToRoot false. When attaching, LayoutInflater returns the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_pick_ticket, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // tree stays added to parent.
      parent.addView(root);
    }
    // Binds the freshly inflated root; the layout's root element must be a RelativeLayout or the
    // casts in bind throw.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as rootView is the root of this layout.
   * Preconditions: rootView must be a RelativeLayout, and every required id must exist beneath it
   * with a compatible class. A missing id gives a NullPointerException naming the id, and a wrong
   * class gives a ClassCastException at that lookup. Nothing is cached, so each call searches the
   * tree again and returns a new instance.
   */
  @NonNull
  public static FragmentPickTicketBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts binding.
    int id;
    // The labeled block ends normally only through the return at its end, which is reached when
    // every lookup succeeded. A failed check breaks out, skips that return and falls through to
    // the error code after the block. Reaching the code after the block therefore always means a
    // break ran.
    missingId: {
      // id is written before each lookup because, after a break, it is the only record of which
      // view was missing. Moving an assignment after its lookup would make the error name the
      // previous id.
      id = R.id.UMDetailLabel;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches or when rootView is not a ViewGroup. Binding a leaf view
      // therefore fails here, on the first id, with UMDetailLabel named in the message. The result
      // type is inferred from the variable, so the cast is made at this assignment.
      TextView UMDetailLabel = ViewBindings.findChildViewById(rootView, id);
      // Only a null result takes the missing-id path; a view of the wrong class has already thrown
      // at the assignment above before this check runs.
      if (UMDetailLabel == null) {
        break missingId;
      }

      id = R.id.addBtn;
      // When an id occurs more than once beneath the root, the first match wins. Each direct child
      // is searched depth-first in child order, so a later duplicate is never bound.
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addBtnForm;
      MaterialButton addBtnForm = ViewBindings.findChildViewById(rootView, id);
      if (addBtnForm == null) {
        break missingId;
      }

      id = R.id.backItemForm;
      MaterialButton backItemForm = ViewBindings.findChildViewById(rootView, id);
      if (backItemForm == null) {
        break missingId;
      }

      id = R.id.barCode;
      MaterialButton barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is taken by casting rootView. This cast
      // runs only after the five lookups above succeed. A root that is not a RelativeLayout and
      // lacks R.id.UMDetailLabel reports a missing id, whereas one that has the first five views
      // throws ClassCastException here.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      id = R.id.binLotLabelHeader;
      TextView binLotLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (binLotLabelHeader == null) {
        break missingId;
      }

      id = R.id.camera;
      MaterialButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.closeImageNameFull;
      MaterialButton closeImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (closeImageNameFull == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.customFieldGroup1;
      LinearLayout customFieldGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (customFieldGroup1 == null) {
        break missingId;
      }

      id = R.id.diffQtyItemForm;
      TextView diffQtyItemForm = ViewBindings.findChildViewById(rootView, id);
      if (diffQtyItemForm == null) {
        break missingId;
      }

      id = R.id.diffQtyItemFormLabel;
      TextView diffQtyItemFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (diffQtyItemFormLabel == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.headerItemLineTracking;
      RelativeLayout headerItemLineTracking = ViewBindings.findChildViewById(rootView, id);
      if (headerItemLineTracking == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.imageNameFull;
      ImageView imageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (imageNameFull == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      MaterialButton imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      MaterialButton imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.imgTemperature;
      ImageView imgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imgTemperature == null) {
        break missingId;
      }

      id = R.id.inStockItemForm;
      TextView inStockItemForm = ViewBindings.findChildViewById(rootView, id);
      if (inStockItemForm == null) {
        break missingId;
      }

      id = R.id.inStockItemFormLabel;
      TextView inStockItemFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (inStockItemFormLabel == null) {
        break missingId;
      }

      id = R.id.inStockLabelHeader;
      TextView inStockLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (inStockLabelHeader == null) {
        break missingId;
      }

      id = R.id.indicatorHeader;
      ImageView indicatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHeader == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeIcon;
      ImageView itemLocationCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeIcon == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeLabel;
      TextView itemLocationCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeLabel == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeValue;
      RelativeLayout itemLocationCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeValue == null) {
        break missingId;
      }

      id = R.id.itemLotLayout;
      LinearLayout itemLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLotLayout == null) {
        break missingId;
      }

      id = R.id.itemLotNumber;
      EditText itemLotNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumber == null) {
        break missingId;
      }

      id = R.id.itemLotNumberIcon;
      ImageView itemLotNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumberIcon == null) {
        break missingId;
      }

      id = R.id.itemLotNumberLabel;
      TextView itemLotNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumberLabel == null) {
        break missingId;
      }

      id = R.id.itemLotNumberLabelValue;
      RelativeLayout itemLotNumberLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumberLabelValue == null) {
        break missingId;
      }

      id = R.id.itemOrderLabel;
      TextView itemOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabel == null) {
        break missingId;
      }

      id = R.id.itemOrderLabelValue;
      RelativeLayout itemOrderLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabelValue == null) {
        break missingId;
      }

      id = R.id.itemOrderLayout;
      LinearLayout itemOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLayout == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      id = R.id.ivAddItem;
      MaterialButton ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.ivItemNote;
      ImageView ivItemNote = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNote == null) {
        break missingId;
      }

      id = R.id.labelsTopItemForm;
      LinearLayout labelsTopItemForm = ViewBindings.findChildViewById(rootView, id);
      if (labelsTopItemForm == null) {
        break missingId;
      }

      id = R.id.layoutAddWeight;
      LinearLayoutCompat layoutAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWeight == null) {
        break missingId;
      }

      id = R.id.layoutAddWeightForm;
      LinearLayoutCompat layoutAddWeightForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWeightForm == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      RelativeLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoAdditional;
      LinearLayout layoutDetailInfoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoAdditional == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoTrackingMulti;
      LinearLayout layoutDetailInfoTrackingMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoTrackingMulti == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoTrackingUni;
      LinearLayout layoutDetailInfoTrackingUni = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoTrackingUni == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutInfoItem;
      LinearLayout layoutInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoItem == null) {
        break missingId;
      }

      id = R.id.layoutInfoTemperature;
      LinearLayout layoutInfoTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTemperature == null) {
        break missingId;
      }

      id = R.id.layoutItemForm;
      RelativeLayout layoutItemForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemForm == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMainForm;
      RelativeLayout layoutMainForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainForm == null) {
        break missingId;
      }

      id = R.id.layoutNamePickTicket;
      LinearLayout layoutNamePickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePickTicket == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutNextItemForm;
      RelativeLayout layoutNextItemForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextItemForm == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutOptionsSync;
      LinearLayout layoutOptionsSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsSync == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutPrevItemForm;
      RelativeLayout layoutPrevItemForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrevItemForm == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      LinearLayout layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnitsForm;
      LinearLayout layoutQtyCasesAndUnitsForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnitsForm == null) {
        break missingId;
      }

      id = R.id.layoutQtyDetailAdditional;
      LinearLayout layoutQtyDetailAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyDetailAdditional == null) {
        break missingId;
      }

      id = R.id.layoutQtyGlobal;
      RelativeLayout layoutQtyGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyGlobal == null) {
        break missingId;
      }

      id = R.id.layoutQtyInfo;
      LinearLayout layoutQtyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyInfo == null) {
        break missingId;
      }

      id = R.id.layoutQtyPicked;
      LinearLayout layoutQtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyPicked == null) {
        break missingId;
      }

      id = R.id.layoutQtyWeight;
      MaterialCardView layoutQtyWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyWeight == null) {
        break missingId;
      }

      id = R.id.layoutQtyWeightForm;
      MaterialCardView layoutQtyWeightForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyWeightForm == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTagTracking;
      LinearLayout layoutTagTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagTracking == null) {
        break missingId;
      }

      id = R.id.layoutTracking;
      ScrollView layoutTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracking == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.lessBtnForm;
      MaterialButton lessBtnForm = ViewBindings.findChildViewById(rootView, id);
      if (lessBtnForm == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only through absence, never through a cast.
      id = R.id.lineAfterLayoutSearch;
      View lineAfterLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterLayoutSearch == null) {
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

      id = R.id.mainLayoutQty;
      RelativeLayout mainLayoutQty = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQty == null) {
        break missingId;
      }

      id = R.id.nextItem;
      MaterialButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.nextItemItemForm;
      MaterialButton nextItemItemForm = ViewBindings.findChildViewById(rootView, id);
      if (nextItemItemForm == null) {
        break missingId;
      }

      id = R.id.optionCommitted;
      MaterialButton optionCommitted = ViewBindings.findChildViewById(rootView, id);
      if (optionCommitted == null) {
        break missingId;
      }

      id = R.id.optionFinished;
      MaterialButton optionFinished = ViewBindings.findChildViewById(rootView, id);
      if (optionFinished == null) {
        break missingId;
      }

      id = R.id.optionHold;
      MaterialButton optionHold = ViewBindings.findChildViewById(rootView, id);
      if (optionHold == null) {
        break missingId;
      }

      // The view under R.id.orderSpinner must be an AutoCompleteTextView or a subclass; a Spinner
      // there fails the cast at this assignment.
      id = R.id.orderSpinner;
      AutoCompleteTextView orderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderSpinner == null) {
        break missingId;
      }

      id = R.id.previoItem;
      MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.previoItemItemForm;
      MaterialButton previoItemItemForm = ViewBindings.findChildViewById(rootView, id);
      if (previoItemItemForm == null) {
        break missingId;
      }

      // Uses the underscored id progressBar_cyclic. Renaming the id in the layout requires
      // changing this reference too, while the field name stays progressBarCyclic.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyItemForm;
      TextView qtyItemForm = ViewBindings.findChildViewById(rootView, id);
      if (qtyItemForm == null) {
        break missingId;
      }

      id = R.id.qtyItemFormLabel;
      TextView qtyItemFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyItemFormLabel == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.qtyPickedRW;
      AppCompatTextView qtyPickedRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRW == null) {
        break missingId;
      }

      id = R.id.qtyPickedRWForm;
      AppCompatTextView qtyPickedRWForm = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRWForm == null) {
        break missingId;
      }

      id = R.id.qtyPickedWeightRW;
      AppCompatTextView qtyPickedWeightRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedWeightRW == null) {
        break missingId;
      }

      id = R.id.qtyPickedWeightRWForm;
      AppCompatTextView qtyPickedWeightRWForm = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedWeightRWForm == null) {
        break missingId;
      }

      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueCaseForm;
      TextView qtyValueCaseForm = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCaseForm == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.qtyValueUnitForm;
      TextView qtyValueUnitForm = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnitForm == null) {
        break missingId;
      }

      id = R.id.recyclerItemTracking;
      RecyclerView recyclerItemTracking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemTracking == null) {
        break missingId;
      }

      id = R.id.recyclerOrderDetail;
      RecyclerView recyclerOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetail == null) {
        break missingId;
      }

      id = R.id.recyclerTicket;
      RecyclerView recyclerTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicket == null) {
        break missingId;
      }

      id = R.id.rightMenuItemForm;
      LinearLayout rightMenuItemForm = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuItemForm == null) {
        break missingId;
      }

      id = R.id.saveItemTracking;
      MaterialButton saveItemTracking = ViewBindings.findChildViewById(rootView, id);
      if (saveItemTracking == null) {
        break missingId;
      }

      id = R.id.scanIconItemForm;
      MaterialButton scanIconItemForm = ViewBindings.findChildViewById(rootView, id);
      if (scanIconItemForm == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.scrollInfoItem;
      ScrollView scrollInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoItem == null) {
        break missingId;
      }

      // The cast here targets androidx.appcompat.widget.SearchView, so the layout must declare
      // that class under R.id.search.
      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusPickTicket;
      ImageView statusPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusPickTicket == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      LinearLayout tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabItemInfo;
      MaterialButton tabItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabItemInfo == null) {
        break missingId;
      }

      id = R.id.tabNavigator;
      LinearLayout tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      id = R.id.tabNavigatorItemForm;
      LinearLayout tabNavigatorItemForm = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigatorItemForm == null) {
        break missingId;
      }

      id = R.id.tabOrderInfo;
      MaterialButton tabOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderInfo == null) {
        break missingId;
      }

      // The underscored id text_empty is bound into the field textEmpty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.textInputLayoutOrder;
      TextInputLayout textInputLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOrder == null) {
        break missingId;
      }

      id = R.id.textInputUnitTypeCodeItemForm;
      TextInputLayout textInputUnitTypeCodeItemForm = ViewBindings.findChildViewById(rootView, id);
      if (textInputUnitTypeCodeItemForm == null) {
        break missingId;
      }

      id = R.id.titleForm;
      TextView titleForm = ViewBindings.findChildViewById(rootView, id);
      if (titleForm == null) {
        break missingId;
      }

      id = R.id.topItemForm;
      RelativeLayout topItemForm = ViewBindings.findChildViewById(rootView, id);
      if (topItemForm == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      // Needs an EditText or a subclass under R.id.tvItemLocationCode; a plain TextView fails the
      // cast here rather than taking the missing-id path.
      id = R.id.tvItemLocationCode;
      EditText tvItemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocationCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyCommitted;
      TextView tvQtyCommitted = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCommitted == null) {
        break missingId;
      }

      id = R.id.tvQtyCommittedLabel;
      TextView tvQtyCommittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCommittedLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyHand;
      TextView tvQtyHand = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyHand == null) {
        break missingId;
      }

      id = R.id.tvQtyHandLabel;
      TextView tvQtyHandLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyHandLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyPicked;
      TextView tvQtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPicked == null) {
        break missingId;
      }

      id = R.id.tvQtyPickedLabel;
      TextView tvQtyPickedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPickedLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityPicked;
      TextView tvQuantityPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPicked == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvUM;
      TextView tvUM = ViewBindings.findChildViewById(rootView, id);
      if (tvUM == null) {
        break missingId;
      }

      id = R.id.tvUpcCode;
      TextView tvUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcCode == null) {
        break missingId;
      }

      id = R.id.umQtyLabelHeader;
      TextView umQtyLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (umQtyLabelHeader == null) {
        break missingId;
      }

      id = R.id.unitTypeCodeItemForm;
      AutoCompleteTextView unitTypeCodeItemForm = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCodeItemForm == null) {
        break missingId;
      }

      // Final lookup; passing its check means every required view was found, so execution
      // continues to the return.
      id = R.id.viewImageNameFull;
      RelativeLayout viewImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (viewImageNameFull == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already stored in basePickTicket. Arguments
      // are positional and many neighbours share a type, so swapping two TextView arguments still
      // compiles yet binds each field to the other's view. Keep this list in the constructor's
      // order.
      return new FragmentPickTicketBinding((RelativeLayout) rootView, UMDetailLabel, addBtn,
          addBtnForm, backItemForm, barCode, basePickTicket, binLotLabelHeader, camera,
          closeImageNameFull, confirmBtn, customFieldGroup1, diffQtyItemForm, diffQtyItemFormLabel,
          edtNote, headerItemLineTracking, headerPick, imageItem, imageNameFull, imgAdd, imgBackPick,
          imgTemperature, inStockItemForm, inStockItemFormLabel, inStockLabelHeader, indicatorHeader,
          itemLocationCodeIcon, itemLocationCodeLabel, itemLocationCodeValue, itemLotLayout,
          itemLotNumber, itemLotNumberIcon, itemLotNumberLabel, itemLotNumberLabelValue,
          itemOrderLabel, itemOrderLabelValue, itemOrderLayout, itemRandomWeight, ivAddItem,
          ivItemNote, labelsTopItemForm, layoutAddWeight, layoutAddWeightForm, layoutDetailInfo,
          layoutDetailInfoAdditional, layoutDetailInfoTrackingMulti, layoutDetailInfoTrackingUni,
          layoutInfoFullScreen, layoutInfoItem, layoutInfoTemperature, layoutItemForm, layoutMain,
          layoutMainForm, layoutNamePickTicket, layoutNext, layoutNextItemForm, layoutOptions,
          layoutOptionsSync, layoutPrev, layoutPrevItemForm, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyCasesAndUnitsForm, layoutQtyDetailAdditional, layoutQtyGlobal, layoutQtyInfo,
          layoutQtyPicked, layoutQtyWeight, layoutQtyWeightForm, layoutSearch, layoutTagTracking,
          layoutTracking, lessBtn, lessBtnForm, lineAfterLayoutSearch, loadingText, loadingView,
          mainLayoutQty, nextItem, nextItemItemForm, optionCommitted, optionFinished, optionHold,
          orderSpinner, previoItem, previoItemItemForm, progressBarCyclic, qty, qtyItemForm,
          qtyItemFormLabel, qtyLayout, qtyPicked, qtyPickedRW, qtyPickedRWForm, qtyPickedWeightRW,
          qtyPickedWeightRWForm, qtyValue, qtyValueCase, qtyValueCaseForm, qtyValueUnit,
          qtyValueUnitForm, recyclerItemTracking, recyclerOrderDetail, recyclerTicket,
          rightMenuItemForm, saveItemTracking, scanIconItemForm, scannerView, scrollInfoItem, search,
          statusPickTicket, tabInfo, tabItemInfo, tabNavigator, tabNavigatorItemForm, tabOrderInfo,
          textEmpty, textInputLayoutNote, textInputLayoutOrder, textInputUnitTypeCodeItemForm,
          titleForm, topItemForm, tvItemCode, tvItemLocationCode, tvItemName, tvQty, tvQtyCommitted,
          tvQtyCommittedLabel, tvQtyHand, tvQtyHandLabel, tvQtyLabel, tvQtyPicked, tvQtyPickedLabel,
          tvQuantity, tvQuantityPicked, tvStorage, tvTemperature, tvTransactionId, tvUM, tvUpcCode,
          umQtyLabelHeader, unitTypeCodeItemForm, viewImageNameFull);
    }
    // Turns the failing id into its full resource name in package:type/entry form, so a missing
    // qtyValueUnit appears as ...:id/qtyValueUnit in the message. This String local may share the
    // name of the block label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // it passes through inflate to the caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
