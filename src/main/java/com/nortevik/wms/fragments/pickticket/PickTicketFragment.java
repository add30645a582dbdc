/*
 * Runs the pick-ticket screen. It takes the ticket and its item list from an activity-shared view
 * model and shows the items in a list with a full-screen detail panel. The picker sets quantities
 * with buttons, a keypad, weight entry or barcode scans, and the screen finally posts the result
 * and its photos to the server. Items tracked by bin or lot keep their quantities in per-item
 * tracking lines, and recalculateTotalPickedQty folds those lines back into the item total before
 * the views are redrawn. Child screens such as the keypad, location, lot, photo and weight screens
 * open over basePickTicket, report back through fragment result listeners, and several pause
 * scanning until they close. The PickForceNoSkip settings, read in onCreate together with the
 * other flags, gate most editing paths through forceNoSkipDone, which is false while the ordered
 * pass over the list is unfinished.
 */
package com.nortevik.wms.fragments.pickticket;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.PickItemTrackingAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.CameraScannerFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.ExtensionsKt;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three scanner callbacks: IBarcodeResult and BarcodeResult for the hardware scanner,
 * and ZXingScannerView.ResultHandler for the camera view. Each of them hands the decoded text on
 * to searchUPC, so every scanning source ends in the same matching logic.
 */
public class PickTicketFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Context taken in onCreate and used to build dialogs and the layout managers of the item and
     * order lists.
     */
    private Context context;
    /**
     * Activity-scoped view model shared with the add-item screen. It supplies the item list,
     * ticket and start index here and receives the list and ticket back in showAddItems before
     * navigation.
     */
    PickTicketViewModel sharedViewModel;
    /**
     * Kept across view re-creation. onCreateView inflates it only while it is null, so the
     * listeners are attached once and later calls return the same root view.
     */
    public FragmentPickTicketBinding binding;

    /**
     * Main list adapter over allPickItems. Its current field is the index of the item shown in the
     * detail panel, and paging, scanning and the forced-order logic all read and move it.
     */
    public ItemPickTicketAdapter productPickTicketAdapter;
    public OrderPickTicketAdapter orderPickTicketAdapter;
    /**
     * Adapter for the selected item's tracking lines. renderDetailItemTracking creates it only
     * when the item has more than one active line, and its current index drives the next and
     * previous arrows of the line form.
     */
    public PickItemTrackingAdapter pickItemTrackingAdapter;

    /**
     * Ticket being picked, taken from the view model. Its WMSPickId keys every local save and the
     * sync request, and its status decides whether the screen is read-only.
     */
    public Struct_PickTicket pickTicketSelected;
    /**
     * Item shown in the detail panel, set by showDetailItem and by searchUPC. Several helpers,
     * such as updateLabelItemForm, renderTags and showLocations, read it instead of taking the
     * item as a parameter, so it must be set before they run.
     */
    public Struct_Item pickItemSelected;

    /**
     * Live list of this ticket's items. configViewModel takes it and allPickItemsBK from the same
     * LiveData value, so after that call both names refer to one list object, and items added
     * later are appended to it.
     */
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    public ArrayList<Struct_Item> allPickItemsBK = new ArrayList<>();

    /**
     * Tracking line that the keypad, the line form and the weight screen act on. showItemForm and
     * renderDetailItemTracking set it, and showTracking's result overwrites its contents in place.
     */
    public Struct_TagTracking itemTrackingSelected;
    private BarcodeBroadcast barcodeBroadcast;

    /**
     * Index of the item to open at start, taken from the view model. A value of -1 or any value
     * outside the list leaves the detail panel closed, as showDetailItemPreSelected checks the
     * range.
     */
    public int indexItem = -1;
    /**
     * Eight density-independent pixels converted to pixels in onCreate and used as padding in the
     * order dropdown rows.
     */
    private int paddingOptions;

    private CameraScannerFragment cameraScannerFragment;
    private KeypadFragment keypadFragment;
    private LocationFragment locationFragment;
    /**
     * Child screens that are created on first use and then reused; later calls give them new data
     * and show them again rather than adding a second instance.
     */
    private RandomWeightFragment randomWeightFragment;

    /**
     * Error icon passed to setError on empty required fields in the tracking rows and custom-field
     * rows.
     */
    private Drawable drawableIconError;
    private Typeface faceSemiBold;

    /**
     * Colors resolved once in onCreate and reused by the quantity, weight, temperature,
     * scanner-icon and order-row renderers.
     */
    int colorRed;
    int colorWhite;
    int colorLightGrey40;
    int colorBlue;
    int colorLightGrey;
    int colorBlueLight;
    int colorGreen;
    int colorYellow;
    int colorBlueDark;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Upload progress for photos. currentCountImg rises on each call of sendImagesForPickTicket
     * and totalImages holds the queue size taken at sync time; both return to 0 when the queue
     * empties.
     */
    private int currentCountImg = 0;
    private int totalImages;

    /**
     * Single slot for warning and alert dialogs. hideDialog closes whatever is held here before
     * most new dialogs are stored, so two of them do not stack.
     */
    private Dialog dialog;
    /**
     * Parsed from the tenantId config. It names the upload database and switches off the
     * cases-and-units keypad for the two ids listed in setConfigurations.
     */
    private int tenantId = 0;
    BadgeDrawable badgeDrawable;
    /**
     * App-private files directory. Photos are read from it for upload and deleted from it by file
     * name.
     */
    private String PhotosDir = "";
    /**
     * Queue of photo references still to upload. sendImagesForPickTicket sends the head entry,
     * removes it and then calls itself for the next one.
     */
    private ArrayList<Struct_FileTemp> imagesPendingForSync = new ArrayList<>();

    /**
     * Created in setConfigurationScanner for the Common.zebraScanner mode together with
     * barcodeBroadcast. openScan and closeScan use them, and closeScan checks both for null.
     */
    private Barcode2D barcode2D;

    /**
     * Whether scanning mode is on. changeStateScan flips it, and the result listeners of child
     * screens pass it back to setScanActive to restore the state that was paused when the screen
     * opened.
     */
    public boolean isScanActive = false;
    public boolean isSearchScan = false;
    /**
     * True when the ticket's status equals Common.__statusPickTicketFinished. It hides the editing
     * controls, disables the note and quantity fields, and keeps the hardware scanner closed.
     */
    public boolean pickTicketIsFinished = false;
    /**
     * Set by setPermissions; when false, the Finished status option is hidden.
     */
    public boolean isSupervisor = false;
    /**
     * Config-driven flags. The initial values shown here stay in force when setConfigurations
     * finds no matching config row.
     */
    public boolean WMSAllowPickExtraQty = false;
    public boolean WMSUPCAutoIncrement = false;
    public boolean WMSPickEnableAddQtyButtons = true;
    public boolean WMSConfirmPrevPickedQty = false;
    /**
     * PickForceNoSkip mode makes the picker go through the items in list order. AllowEdit and
     * AllowAnyQty relax which edits and quantities are accepted, and several paths check them both
     * during and after the ordered pass.
     */
    public boolean WMSPickForceNoSkip = false;
    public boolean WMSPickForceNoSkipAllowEdit = false;
    public boolean WMSPickForceNoSkipAllowAnyQty = false;
    public boolean WMSEnablePickWithWeight = false;
    public boolean WMSConfirmBoxesPicked = true;
    public boolean WMSEnableKeyPadCasesAndUnits = true;
    public boolean WMSShowButtonList = true;

    /**
     * Contact id sent in the sync header; it stays null when the config row or its parameter is
     * missing.
     */
    private String cContactId;
    /**
     * Set by selectStatusSync; true only when every item is marked picking and has qtyPicked equal
     * to qtyRequired.
     */
    public boolean pickedCorrectly;

    /**
     * False while the forced-order pass still has unpicked items. The list's layout manager reads
     * it to block manual scrolling, and scrollToCenter sets it back to true once the last item is
     * picking.
     */
    public boolean forceNoSkipDone = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // configViewModel runs first because onCreateView reads pickTicketSelected and the item
        // list; setupBack registers the back handler for the fragment's lifetime.
        context = getContext();
        configViewModel();
        setupBack();

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorBlueLight = ResourcesCompat.getColor(getResources(), R.color.blueLight, null);
        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);

        paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if (null != drawableIconError) {
            // Required to show the error icon inside the input
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        }

        // Resources.getFont exists from API 26, so older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        } else {
            faceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }

        // Phones are locked to portrait on this screen; tablets keep their orientation.
        if (AppMgr.isPhone) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        PhotosDir = requireActivity().getFilesDir().getPath();
        // Anonymous subclass so vertical scrolling follows forceNoSkipDone at the moment the list
        // asks, and changing the flag takes effect without replacing the layout manager.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return forceNoSkipDone;
            }
        };

        // Badge for the photo count on the camera button, placed with fixed offsets and attached
        // or detached in setCountPictures.
        badgeDrawable = BadgeDrawable.create(requireActivity());
        badgeDrawable.setVerticalOffset(30);
        badgeDrawable.setHorizontalOffset(20);

        // Both read from the local database. They run here, before onCreateView, because the view
        // setup, scanner setup and forced-order logic depend on the flags they set.
        setPermissions();
        setConfigurations();
    }

    /**
     * Back goes to the innermost open layer first: the location picker, then the random-weight
     * screen, then the full-screen item panel. Only after those is leaving the ticket handled,
     * with a confirmation while the ticket has items and is unfinished, and with
     * finishTransaction(0) straight away otherwise.
     */
    private void setupBack() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                if (locationFragment != null && locationFragment.isVisible()) {
                    // These child screens paused scanning when they opened, so the saved
                    // isScanActive state is applied again after closing them.
                    locationFragment.actionBack();
                    setScanActive(isScanActive);
                } else if (randomWeightFragment != null && randomWeightFragment.isVisible()) {
                    randomWeightFragment.actionBack();
                    setScanActive(isScanActive);
                } else {

                    if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                        AppMgr.disableView(binding.imgBackPick);
                        SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                        binding.layoutInfoFullScreen.setVisibility(View.GONE);
                        hideKeBoard();
                    } else {
                        if (allPickItems.size() > 0 && !pickTicketIsFinished) {
                            showMessageBack();
                        } else {
                            finishTransaction(0);
                        }
                    }
                }
            }
        };

        // Tied to this fragment's lifecycle, so the callback stops intercepting back once the
        // fragment is no longer active.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void configViewModel() {
        // Scoped to the activity, so this screen and the add-item screen get the same instance and
        // see the same item list and ticket.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        allPickItemsBK = sharedViewModel.getAllPickItems().getValue();
        allPickItems = sharedViewModel.getAllPickItems().getValue();
        pickTicketSelected = sharedViewModel.getCurrentPickTicket();
        indexItem = sharedViewModel.getCurrentPickTicketIndex();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs its body only on the first call; when the view is created again, the existing
        // binding and listeners are returned unchanged.
        if (binding == null) {
            binding = FragmentPickTicketBinding.inflate(inflater, container, false);

            // Without a selected ticket the view is returned empty and no listeners are bound.
            if (pickTicketSelected != null) {

                // Writes the ticket header to the local database as soon as the ticket opens,
                // before any item quantities are saved for it.
                AppMgr.MainDBHelper.insertOrReplaceHeaderPickTicket(pickTicketSelected);

                binding.tvTransactionId.setText(String.format(Locale.getDefault(), "# %d", pickTicketSelected.WMSPickId));
                binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, requireContext().getResources()));
                // A finished ticket is read-only: the status options and the plus and minus
                // buttons are hidden, and the picked quantity gets the bold summary style.
                pickTicketIsFinished = pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketFinished;

                if (pickTicketIsFinished) {
                    binding.layoutOptionsSync.setVisibility(View.GONE);
                    binding.qtyPicked.setTypeface(faceSemiBold);
                    binding.qtyPicked.setTextSize(13);
                }

                // Finishing is offered only to users whose permission string grants it, as
                // computed in setPermissions.
                if (!isSupervisor) binding.optionFinished.setVisibility(View.GONE);
                // Tablets lay out the status options row with a weight sum of 4.
                if (!AppMgr.isPhone) binding.layoutOptionsSync.setWeightSum(4);

                renderPickItems();

                // Pictures are reloaded from the database, and the badge update is posted so it
                // runs after the camera button is in the view hierarchy.
                pickTicketSelected.pictures = getPicturesPickTicket();
                new Handler().post(this::setCountPictures);

                // Scanner state is set up once the list exists; the plus and minus buttons follow
                // WMSPickEnableAddQtyButtons and are hidden on finished tickets.
                setConfigurationScanner();
                binding.lessBtn.setEnabled(WMSPickEnableAddQtyButtons);
                binding.addBtn.setEnabled(WMSPickEnableAddQtyButtons);
                binding.addBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);
                binding.lessBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);

                binding.imgBackPick.setOnClickListener(v -> {
                    AppMgr.disableView(v);
                    // Sends the on-screen back arrow through the same back handler as the system
                    // button.
                    requireActivity().onBackPressed();
                });

                binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {

                        // A Bluetooth HID scanner types the code into this search field and
                        // submits it, so in that mode a submit is treated as a scan and the field
                        // is cleared for the next code.
                        if (productPickTicketAdapter != null && isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                                searchUPC(query);
                            }
                            binding.search.setQuery("", false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // In HID scan mode typed text is a barcode, not a filter, and during the
                        // forced pass filtering is blocked so the list order stays fixed.
                        if ((!isScanActive || AppMgr.CommAppMgr().CurrentScanner != Common.bluetoothHID) && !(WMSPickForceNoSkip && !forceNoSkipDone)) {
                            if (productPickTicketAdapter != null)
                                productPickTicketAdapter.getFilter().filter(newText);
                        }
                        return false;
                    }
                });

                // The two tabs swap the panel between item information and the per-order detail
                // list.
                binding.tabItemInfo.setOnClickListener(v -> {
                    binding.scrollInfoItem.setVisibility(View.VISIBLE);
                    binding.recyclerOrderDetail.setVisibility(View.GONE);

                    setButtonTab(binding.tabItemInfo, true);
                    setButtonTab(binding.tabOrderInfo, false);
                });

                binding.tabOrderInfo.setOnClickListener(v -> {
                    binding.scrollInfoItem.setVisibility(View.GONE);
                    binding.recyclerOrderDetail.setVisibility(View.VISIBLE);

                    setButtonTab(binding.tabItemInfo, false);
                    setButtonTab(binding.tabOrderInfo, true);
                });

                binding.nextItem.setOnClickListener(v -> {
                    AppMgr.disableView(binding.nextItem);

                    // Leaving an item that has a nonzero pick and an empty required custom field
                    // is blocked with an error dialog.
                    if (!validCustomFieldGroup1Data(pickItemSelected, true)) return;

                    // On the last item Next closes the panel instead of paging.
                    if (productPickTicketAdapter.current == productPickTicketAdapter.getItemCount() - 1) {
                        SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                        binding.layoutInfoFullScreen.setVisibility(View.GONE);
                    } else {
                        actionPaginate(productPickTicketAdapter.current + 1);
                    }
                });

                binding.previoItem.setOnClickListener(v -> {
                    AppMgr.disableView(binding.previoItem);

                    if (!validCustomFieldGroup1Data(pickItemSelected, true)) return;
                    // actionPaginate ignores index -1, so Previous on the first item does nothing
                    // once validation passes.
                    actionPaginate(productPickTicketAdapter.current - 1);
                });

                // Each status option goes through selectStatusSync, which checks required data and
                // asks for confirmation before sending.
                binding.optionHold.setOnClickListener(v -> selectStatusSync(Common.__statusPickTicketHold, getString(R.string.statusHoldDialog)));
                binding.optionFinished.setOnClickListener(v -> selectStatusSync(Common.__statusPickTicketFinished, getString(R.string.statusFinishedDialog)));
                binding.optionCommitted.setOnClickListener(v -> selectStatusSync(Common.__statusPickTicketCommitted, getString(R.string.statusCommittedDialog)));

                // All three quantity controls go through setQuantity, which decides from the item
                // type and the PickForceNoSkip state what the action does.
                binding.addBtn.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "add"));
                binding.lessBtn.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "less"));
                binding.qtyPicked.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));

                binding.layoutQtyWeight.setOnClickListener(v -> showDetailRW(pickItemSelected, -1, null, null));
                binding.layoutQtyCasesAndUnits.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));

                binding.edtNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The note is copied into the item on every keystroke, so it is already on
                        // the item when sendPickTicket builds PickNotes.
                        if (pickItemSelected != null) pickItemSelected.itemNote = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                binding.closeImageNameFull.setOnClickListener(v -> binding.viewImageNameFull.setVisibility(View.GONE));

                binding.imageItem.setOnClickListener(v -> {

                    // Opens the full-size image only for a name ending in jpg, jpeg or png whose
                    // file exists under AppMgr.catalogPath; otherwise the full view stays hidden.
                    if (pickItemSelected != null) {

                        boolean pictureIsShown = false;
                        if (pickItemSelected.imageName != null && !pickItemSelected.imageName.isEmpty()) {
                            String fileName = pickItemSelected.imageName;
                            if ((fileName.toLowerCase().endsWith("jpg") || fileName.toLowerCase().endsWith("jpeg") || fileName.toLowerCase().endsWith("png"))) {
                                File imgFile = new File(AppMgr.catalogPath, fileName);
                                if (imgFile.exists()) {

                                    Glide.with(this).load(Uri.fromFile(imgFile)).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null)).into(binding.imageNameFull);
                                    pictureIsShown = true;
                                }
                            }
                        }

                        if (!pictureIsShown) {
                            binding.imageNameFull.setImageBitmap(null);
                            binding.viewImageNameFull.setVisibility(View.GONE);
                        } else {
                            binding.viewImageNameFull.setVisibility(View.VISIBLE);
                        }
                    }
                });

                binding.camera.setOnClickListener(v -> showTakePhoto());

                binding.confirmBtn.setOnClickListener(v -> {
                    binding.confirmBtn.setEnabled(false);
                    // The button is disabled for 500 ms so a double tap cannot confirm twice.
                    new Handler().postDelayed(() -> binding.confirmBtn.setEnabled(true), 500);

                    // With nothing picked yet the adapter confirms a quantity of zero for the
                    // item; with a pick already recorded the adapter's skipItem is called instead.
                    if (pickItemSelected.qtyPicked == 0)
                        productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, 0);
                    else {
                        productPickTicketAdapter.skipItem();
                    }

                });

                binding.edtNote.setOnTouchListener((v, event) -> {
                    // The note field sits inside a scrolling parent two levels up. Blocking
                    // interception while the finger is down lets the note scroll its own text, and
                    // ACTION_UP hands scrolling back to the parent.
                    v.getParent().getParent().requestDisallowInterceptTouchEvent(true);

                    int action = event.getAction();
                    if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    return false;
                });

                binding.ivAddItem.setOnClickListener(v -> {
                    AppMgr.disableView(binding.ivAddItem);

                    // Resetting current to -1 makes showItemForm hide the next and previous
                    // arrows, because the new line is not a row of the tracking list.
                    if (pickItemTrackingAdapter != null) pickItemTrackingAdapter.current = -1;

                    // The new line is marked isNew and given the item's tracking types, then
                    // appended to the item before the form opens; backing out of the form without
                    // saving removes it again.
                    Struct_TagTracking itemTrackingNew = new Struct_TagTracking();
                    itemTrackingNew.isNew = true;
                    itemTrackingNew.trackingValues.addAll(pickItemSelected.getTagTrackingTypes());

                    pickItemSelected.itemLinesTracking.add(itemTrackingNew);
                    showItemForm(pickItemSelected, itemTrackingNew);
                });

                // Opens the add-item screen; the button is visible only under the conditions set
                // in initPickForceNoSkip and scrollToCenter.
                binding.imgAdd.setOnClickListener(v -> showAddItems());
            }
        }

        return binding.getRoot();
    }

    private void setCountPictures() {
        if (badgeDrawable != null) {
            // With at least one picture the badge shows the count on the camera button; with none
            // it is detached so no empty badge remains.
            int countPictures = pickTicketSelected.pictures.size();

            if (countPictures > 0) {
                badgeDrawable.setNumber(countPictures);
                BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.camera);
            } else {
                BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.camera);
            }
        }
    }

    /**
     * Applies a plus, minus or keypad action to an item. During the forced pass plus confirms the
     * full qtyRequired and minus confirms 0 for any item type, and the keypad does nothing; an
     * item needing 12 gets exactly 12 or 0. After the pass, untracked items go to the adapter's
     * confirmPrevQtyPicked when editing is allowed, and bin or lot items go to the per-line path.
     */
    private void setQuantity(Struct_Item item, Struct_TagTracking tagTracking, String action) {
        // Items tracked by neither multiple bins nor lots keep their quantity on the item itself.
        if (!item.hasMultiBIN && !item.hasLot) {
            if (!forceNoSkipDone) {
                switch (action) {
                    case "add":
                        productPickTicketAdapter.confirmQtyToPicked(item, item.qtyRequired);
                        break;
                    case "less":
                        productPickTicketAdapter.confirmQtyToPicked(item, 0);
                        break;
                }
            } else if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                productPickTicketAdapter.confirmPrevQtyPicked(action, item);
            }
        } else {
            if (!forceNoSkipDone) {
                switch (action) {
                    case "add":
                        productPickTicketAdapter.confirmQtyToPicked(item, item.qtyRequired);
                        break;
                    case "less":
                        productPickTicketAdapter.confirmQtyToPicked(item, 0);
                        break;
                }
            } else {
                // Bin and lot items in forced mode without AllowEdit cannot be changed after the
                // pass.
                if (WMSPickForceNoSkip && !WMSPickForceNoSkipAllowEdit) return;

                // Without AllowAnyQty, an item whose isAdded flag is false can still only be set
                // to its full quantity or to zero.
                if (!WMSPickForceNoSkipAllowAnyQty && !item.isAdded) {
                    switch (action) {
                        case "add":
                            productPickTicketAdapter.confirmQtyToPicked(item, item.qtyRequired);
                            break;
                        case "less":
                            productPickTicketAdapter.confirmQtyToPicked(item, 0);
                            break;
                    }
                } else {
                    // Otherwise the keypad edits the selected tracking line, and plus or minus
                    // change it by one through setQuantityTracking.
                    if (action.equals("keyboard")) {
                        showKeypadItemTracking(tagTracking, item);
                    } else {
                        setQuantityTracking(item, tagTracking, action, 0);
                    }
                }
            }
        }
    }

    /**
     * Changes the picked quantity of one bin or lot line, checked against that line's stock. In
     * forced mode it goes ahead only after the pass, with AllowEdit, and with either AllowAnyQty
     * or an item flagged isAdded.
     */
    public void setQuantityTracking(Struct_Item item, Struct_TagTracking itemTrackingSelected, String action, double qtyEntered) {
        if (WMSPickForceNoSkip && (!forceNoSkipDone || ((!WMSPickForceNoSkipAllowAnyQty && !item.isAdded) || !WMSPickForceNoSkipAllowEdit)))
            return;

        // A line with cTagTrackingXrefId 0 has no bin or lot chosen yet, so there is no stock to
        // check against and the user is asked to pick one first.
        if (itemTrackingSelected.cTagTrackingXrefId == 0) {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), getString(item.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected), getString(item.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin), "WARNING");
            dialog.show();
            return;
        }

        // Marks the item and its order rows as being picked; selectStatusSync and the sync payload
        // read these flags later.
        item.isPicking = true;

        if (item.detail != null) {
            for (Struct_Order order : item.detail) {
                order.IsPicking = true;
            }
        }

        double qtyBinLot;
        // qtyPickedTracking is what the item's lines already take from the same
        // cTagTrackingXrefId, as returned by getQtyPickedTracking, and quantity is that line's
        // stock; the checks below keep the combined pick within that stock.
        double qtyPickedTracking = item.getQtyPickedTracking(itemTrackingSelected.cTagTrackingXrefId);
        double quantity = itemTrackingSelected.quantity;

        if (item.hasMultiBIN || item.hasLot) {
            switch (action) {
                case "add":
                    // Plus is accepted while one more unit fits: with stock 5 and 4 already taken
                    // it becomes 5, and a further plus shows the warning with the lot or bin name.
                    if (quantity >= qtyPickedTracking + 1) {
                        itemTrackingSelected.quantityPicked = itemTrackingSelected.quantityPicked + 1;
                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), String.format(Locale.getDefault(), getString(item.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN), item.hasLot ? itemTrackingSelected.lotNumber : itemTrackingSelected.cWarehouseLocation, AppMgr.BVFormatStock(quantity, item.packSize)), "", "WARNING");
                        dialog.show();
                    }
                    break;

                case "less":
                    // Minus stops at zero, so this path never takes a line below 0.
                    if (itemTrackingSelected.quantityPicked > 0) {
                        itemTrackingSelected.quantityPicked = itemTrackingSelected.quantityPicked - 1;
                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), context.getString(R.string.wmsZero), "", "WARNING");
                        dialog.show();
                    }
                    break;

                case "keyboard":
                    // The keypad value replaces this line's own pick, so its old amount is taken
                    // out first. With stock 10 and 6 taken, 4 of them on this line, entering 7
                    // gives 6 + 7 - 4 = 9 and is accepted, while entering 9 gives 11 and is
                    // refused.
                    qtyBinLot = qtyPickedTracking + qtyEntered - itemTrackingSelected.quantityPicked;
                    if (quantity >= qtyBinLot) {
                        itemTrackingSelected.quantityPicked = qtyEntered;
                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), String.format(Locale.getDefault(), getString(item.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN), item.hasLot ? itemTrackingSelected.lotNumber : itemTrackingSelected.cWarehouseLocation, AppMgr.decimalFormat.format(quantity)), "", "WARNING");
                        dialog.show();
                    }
                    break;
            }

            // Totals are recomputed from the lines, the open form's labels refreshed, and the
            // detail view redrawn and saved locally through refreshQtyPicketDetailItem.
            recalculateTotalPickedQty(item);
            if (binding.layoutItemForm.getVisibility() == View.VISIBLE) updateLabelItemForm(itemTrackingSelected);
            refreshQtyPicketDetailItem(item);
        }
    }

    /**
     * Opens the edit form for one tracking line and records it as itemTrackingSelected. Listeners
     * are bound again on each call with this line and item captured, so the buttons act on the
     * line passed in last.
     */
    public void showItemForm(Struct_Item item, Struct_TagTracking tagTracking) {
        this.itemTrackingSelected = tagTracking;

        updateLabelItemForm(tagTracking);
        binding.titleForm.setText(item.itemCode);

        // The line's unit is shown from item.umList, but the unit field is left disabled.
        ArrayAdapter<Struct_UM> adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, item.umList);
        binding.unitTypeCodeItemForm.setAdapter(adapter);
        binding.unitTypeCodeItemForm.setText(tagTracking.um.toString(), false);
        binding.textInputUnitTypeCodeItemForm.setEnabled(false);

        if (pickItemTrackingAdapter != null) {
            // The arrows appear only when the line came from the tracking list (current 0 or
            // more), and they turn grey on the first and last rows.
            binding.layoutNextItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);

            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1)
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

            if (pickItemTrackingAdapter.current <= 0)
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }

        renderTags(tagTracking, false);

        binding.addBtnForm.setOnClickListener(v -> setQuantityTracking(item, tagTracking, "add", 0));
        binding.lessBtnForm.setOnClickListener(v -> setQuantityTracking(item, tagTracking, "less", 0));
        binding.qtyValue.setOnClickListener(v -> showKeypadItemTracking(tagTracking, item));
        binding.layoutQtyCasesAndUnitsForm.setOnClickListener(v -> showKeypadItemTracking(tagTracking, item));

        binding.layoutQtyWeightForm.setOnClickListener(v -> showDetailRW(item, -1, null, tagTracking));


        binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view, position, id) -> {
            // Choosing a unit writes its id, code and object into the line;
            // recalculateTotalPickedQty uses the unit's ratio for conversion.
            Struct_UM itemUM = item.umList.get(position);
            tagTracking.cItemUMId = itemUM.cItemUMId;
            tagTracking.cItemUM = itemUM.code;
            tagTracking.um = itemUM;
        });


        binding.saveItemTracking.setOnClickListener(v -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(tagTracking, item);
        });

        binding.backItemForm.setOnClickListener(v -> {
            AppMgr.disableView(binding.backItemForm);

            // A line created by the add button and never saved is removed if the user confirms
            // leaving; an existing line is validated and saved instead.
            if (tagTracking.isNew) {
                showMessagePendingToSave(v1 -> {
                    item.itemLinesTracking.remove(tagTracking);
                    hideItemForm();
                    hideDialog();
                });
            } else {
                saveItemTracking(tagTracking, item);
            }
        });


        binding.nextItemItemForm.setOnClickListener(v -> {
            // Paging needs the current line to have a location, so an incomplete line cannot be
            // passed over by paging.
            if (checkValid(tagTracking)) actionItemTrackingPaginate(true);
        });

        binding.previoItemItemForm.setOnClickListener(v -> {
            if (checkValid(tagTracking)) actionItemTrackingPaginate(false);
        });

        // The slide-in runs only when the form is hidden, so calls while it is open just refresh
        // its contents.
        if (binding.layoutItemForm.getVisibility() == View.GONE) {
            showLayout(binding.layoutItemForm);
        }
    }


    public void showNoteItem(Struct_Item item) {

        // Dialog for editing the item note; the text is written to the item after every change, so
        // Save and the close button both simply dismiss it.
        Dialog dialogNote = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialogNote.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        ModalNoteBinding modalNoteBinding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);
        modalNoteBinding.edtNote.setText(item.itemNote);

        // The cursor goes to the end of an existing note; a null note skips this step because
        // length() would fail on it.
        if (item.itemNote != null) {
            modalNoteBinding.edtNote.setSelection(item.itemNote.length());
        }

        modalNoteBinding.closeView.setOnClickListener(v -> dialogNote.dismiss());

        modalNoteBinding.save.setOnClickListener(v -> dialogNote.dismiss());

        modalNoteBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.itemNote = s.toString();

            }
        });

        dialogNote.setContentView(modalNoteBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), modalNoteBinding.modalNoteView);
        dialogNote.show();
    }

    /**
     * Moves the form to the next or previous tracking line. Next on the last row closes the form
     * and leaves index at -1; Previous on the first row computes -1; both are then ignored by the
     * range check.
     */
    public void actionItemTrackingPaginate(boolean next) {
        int index = -1;
        if (next) {
            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                index = -1;
                hideItemForm();
            } else {
                index = pickItemTrackingAdapter.current + 1;
            }
        } else {
            index = pickItemTrackingAdapter.current - 1;
        }

        if (index >= 0 && index < pickItemTrackingAdapter.getItemCount()) {
            pickItemTrackingAdapter.current = index;
            Struct_TagTracking itemTrackingSelectedNew = pickItemTrackingAdapter.itemsTracking.get(index);
            showItemForm(pickItemTrackingAdapter.item, itemTrackingSelectedNew);
        }
    }

    /**
     * A line is saved only when it has a location. Saving clears isNew so the form's back button
     * no longer offers to discard it, then totals are recomputed and the form closes.
     */
    private void saveItemTracking(Struct_TagTracking tagTracking, Struct_Item item) {
        if (checkValid(tagTracking)) {
            if (tagTracking.isNew) tagTracking.isNew = false;
            recalculateTotalPickedQty(item);
            hideItemForm();
        }
    }

    /**
     * Only the location is required here. Every tracking type is marked valid first, so a failed
     * check shows the error on the location row and no leftover errors on the others.
     */
    private boolean checkValid(Struct_TagTracking itemTrackingSelected) {
        boolean isValid = itemTrackingSelected.cWarehouseLocation != null && !itemTrackingSelected.cWarehouseLocation.isEmpty();

        for (Struct_TagTracking_Type type : itemTrackingSelected.trackingValues) {
            type.isValid = true;
        }

        if (!isValid) {
            renderTags(itemTrackingSelected, true);
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }

        return isValid;
    }

    /**
     * A field fails only when its Required value is nonzero, the item has a nonzero pick, and the
     * value does not meet the rule. With Required 1 and qtyPicked 3, an empty value fails and a
     * filled one passes; with qtyPicked 0 or Required 0 the field passes whatever its value.
     */
    public boolean validCustomFieldGroup1Data(Struct_Item item, boolean showMessage) {
        int countCF = 0;
        for (Struct_CustomFieldGroup cf : item.customFieldGroup1) {
            cf.isValid = !(cf.Required != 0 && item.qtyPicked != 0 && (cf.Required != 1 || cf.CustomFieldValue.isEmpty() || !(item.qtyPicked > 0)));
            if (cf.isValid) countCF++;
        }

        // Every field must pass. On failure the rows are redrawn with error marks, and the dialog
        // appears only when showMessage is true, which missingItemsMiscData does not request.
        boolean isValid = countCF == item.customFieldGroup1.size();
        if (!isValid) {
            if (showMessage) {
                dialog = AppMgr.renderNewDialogOk(requireActivity(), getString(R.string.alert), getString(R.string.requireFields), getString(R.string.completeRequireFields), "ERROR");
                dialog.show();
            }

            renderCustomFieldGroup1(item, true);
        }

        return isValid;
    }

    /**
     * Rebuilds item.qtyPicked from its active tracking lines, converting each line's unit by its
     * ratio. factor is 1 divided by the ratio and rounded, so ratio 0.25 gives 4 and ratio 1 gives
     * 1.
     */
    public void recalculateTotalPickedQty(Struct_Item item) {
        item.qtyPicked = 0;

        for (Struct_TagTracking tagTracking : item.itemLinesTracking) {
            if (tagTracking.active) {
                // Lines with ratio up to 1, or above packSize, are divided by factor: 8 picked at
                // ratio 0.25 add 2. Ratios between 1 and packSize multiply by packSize: 2 picked
                // at ratio 2 with packSize 12 add 2 × 12 × 1 = 24, since Math.round(0.5) is 1.
                int factor = (int) Math.round(1 / tagTracking.um.ratio);
                if (tagTracking.um.ratio <= 1 || tagTracking.um.ratio > item.packSize)
                    item.qtyPicked += (tagTracking.quantityPicked / factor);
                else
                    item.qtyPicked += ((tagTracking.quantityPicked * item.packSize) * factor);
            }
        }


        // The sum is then scaled into the unit of qtyRequired; with that unit at ratio 1 the total
        // is unchanged, and at ratio 0.25 it is multiplied by 4.
        int factor = (int) Math.round(1 / item.umOfQtyRequired.ratio);
        item.qtyPicked = item.qtyPicked * factor;
        // The adapter then updates the ticket totals and the plus and minus appearance, and
        // redraws the whole list.
        productPickTicketAdapter.recalculateQtyTicket(item);
        productPickTicketAdapter.setAppearanceQuantity(item, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        productPickTicketAdapter.notifyDataSetChanged();
    }

    /**
     * The detail panel is redrawn for the current item before the form slides out, so totals
     * changed in the form are visible underneath.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);

        showDetailItem(pickItemSelected, productPickTicketAdapter.current);
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE) hideLayout(binding.layoutItemForm);
    }

    /**
     * Confirmation before discarding a line. The caller's listener runs on Yes, and the dialog
     * sits in the shared slot so that listener's hideDialog can close it.
     */
    private void showMessagePendingToSave(View.OnClickListener onClickListener) {

        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");
        Button btnOk = dialog.findViewById(R.id.btnYes);
        btnOk.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * Closes the shared dialog when it is showing and clears the slot; nothing happens when the
     * slot is empty or the dialog is already hidden.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Shows one of three quantity views in the line form. It reads pickItemSelected rather than
     * taking the item, so that must be the item the line belongs to.
     */
    private void updateLabelItemForm(Struct_TagTracking tagTracking) {
        binding.layoutQtyCasesAndUnitsForm.setVisibility(View.GONE);
        binding.layoutQtyWeightForm.setVisibility(View.GONE);
        binding.qtyLayout.setVisibility(View.GONE);

        // Priority order: weight entry for random-weight items when enabled, then cases and units,
        // then the plain counter.
        if (WMSEnablePickWithWeight && pickItemSelected.isRandomWeight) {
            binding.layoutQtyWeightForm.setVisibility(View.VISIBLE);

            double weightRandomWeight = pickItemSelected.getWeightRandomWeightByTracking(tagTracking.cTagTrackingXrefId, -1);
            binding.qtyPickedRWForm.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(tagTracking.quantityPicked)));
            binding.qtyPickedWeightRWForm.setText(String.format(Locale.getDefault(), "%s Lb", AppMgr.decimalFormat.format(weightRandomWeight)));
            // The weight button stays grey until the line has a pick, then turns red.
            int colorBackgroundWeight = tagTracking.quantityPicked == 0 ? colorLightGrey : colorRed;
            binding.layoutAddWeightForm.setBackgroundTintList(ColorStateList.valueOf(colorBackgroundWeight));

        } else if (WMSEnableKeyPadCasesAndUnits && pickItemSelected.packSize > 1 && (pickItemSelected.umOfQtyRequired.ratio == 1 || tagTracking.um.ratio == 1)) {
            // Reached with a pack size above 1 and a unit of ratio 1 on either the required
            // quantity or the line, for example packSize 12 with the line counted in units.
            binding.layoutQtyCasesAndUnitsForm.setVisibility(View.VISIBLE);
            binding.qtyValueCaseForm.setText(AppMgr.decimalFormat.format(tagTracking.getQtyCases()));
            binding.qtyValueUnitForm.setText(AppMgr.decimalFormat.format(tagTracking.getQtyUnits(pickItemSelected.packSize)));

        } else {
            binding.qtyLayout.setVisibility(View.VISIBLE);
            binding.qtyValue.setText(AppMgr.decimalFormat.format(tagTracking.quantityPicked));

            // Plus, minus and the value are colored once something is picked and grey at zero.
            if (tagTracking.quantityPicked > 0) {
                binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
                binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
                binding.addBtnForm.setTextColor(colorWhite);
                binding.lessBtnForm.setTextColor(colorWhite);
                binding.qtyValue.setTextColor(colorBlue);

            } else {
                binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                binding.addBtnForm.setTextColor(colorLightGrey);
                binding.lessBtnForm.setTextColor(colorLightGrey);
                binding.qtyValue.setTextColor(colorLightGrey);
            }
        }

        // The footer shows the line's stock, the item's total pick and what is still missing, the
        // last two in the item's unit and case format.
        binding.inStockItemForm.setText(AppMgr.decimalFormat.format(tagTracking.quantity));
        binding.qtyItemForm.setText(pickItemSelected.getQtyWithFormatUnitCase(pickItemSelected.qtyPicked));
        binding.diffQtyItemForm.setText(pickItemSelected.getQtyWithFormatUnitCase(pickItemSelected.getDiffQtyPicked()));
    }

    /**
     * Slide animation paired with the visibility change; used for the tracking line form.
     */
    public void showLayout(View view) {
        SlideAnimationUtils.slideFromBottom(getContext(), view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View view) {
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the form's rows from scratch: the location row first, then one row per tracking
     * type of the line. Typed values are written straight back into the tracking type objects by
     * the row watchers.
     */
    private void renderTags(Struct_TagTracking tagTracking, boolean showValidation) {
        binding.layoutTagTracking.removeAllViews();

        TrackingTagRowBinding trackingTagRowBinding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        trackingTagRowBinding.tagDescription.setText(getString(R.string.location));
        trackingTagRowBinding.tagValue.setText(tagTracking.cWarehouseLocation);
        trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        trackingTagRowBinding.tagValue.setFocusable(false);
        trackingTagRowBinding.tagValue.setClickable(true);


        // With validation on, an empty location gets the Required error mark.
        if (showValidation && tagTracking.cWarehouseLocation.isEmpty()) {
            trackingTagRowBinding.tagValue.setError("Required", drawableIconError);
        }


        // The location picker opens only outside forced mode, or in forced mode with both
        // AllowAnyQty and AllowEdit; otherwise the icon is hidden and the location cannot be
        // changed from the form.
        if (!WMSPickForceNoSkip || (WMSPickForceNoSkipAllowAnyQty && WMSPickForceNoSkipAllowEdit)) {
            trackingTagRowBinding.tagValue.setOnClickListener(v -> showLocations(tagTracking, true));
            trackingTagRowBinding.tagIcon.setOnClickListener(v -> showLocations(tagTracking, true));
        } else {
            trackingTagRowBinding.tagIcon.setVisibility(View.GONE);
        }


        binding.layoutTagTracking.addView(trackingTagRowBinding.getRoot());

        for (Struct_TagTracking_Type value : tagTracking.trackingValues) {
            // searchActive is cleared on every redraw of the rows.
            value.searchActive = false;
            TrackingTagRowBinding TagRow = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            TagRow.tagDescription.setText(value.description);
            TagRow.tagValue.setText(value.trackingValue);

            // Types that are not editable are shown as disabled text without a frame or icon.
            if (!value.isEditable) {
                TagRow.tagValue.setEnabled(false);
                TagRow.layoutValue.setBackground(null);
                TagRow.tagIcon.setVisibility(View.GONE);
            }

            if (showValidation && !value.isValid) {
                TagRow.tagValue.setError("Required", drawableIconError);
            }

            // Text types open the lot picker on tap, under the same forced-mode rule as the
            // location row, instead of the keyboard; date types are clickable but not focusable;
            // decimal and integer types take numeric keyboard input.
            switch (value.cTagTrackingDataTypeId) {
                case Common.dataTypeText:
                    TagRow.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    TagRow.tagValue.setFocusable(false);
                    TagRow.tagValue.setClickable(true);

                    if (!WMSPickForceNoSkip || (WMSPickForceNoSkipAllowAnyQty && WMSPickForceNoSkipAllowEdit)) {
                        TagRow.tagValue.setOnClickListener(v -> showTracking(tagTracking, pickItemSelected.cTagTracking, true));
                        TagRow.tagIcon.setOnClickListener(v -> showTracking(tagTracking, pickItemSelected.cTagTracking, true));
                    } else {
                        TagRow.tagIcon.setVisibility(View.GONE);
                    }

                    break;

                case Common.dataTypeDate:
                    TagRow.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    TagRow.tagValue.setClickable(true);
                    TagRow.tagValue.setFocusable(false);
                    break;

                case Common.dataTypeDecimal:
                    TagRow.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;

                case Common.dataTypeInteger:
                    TagRow.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            TagRow.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    value.trackingValue = s.toString();
                }
            });

            binding.layoutTagTracking.addView(TagRow.getRoot());
        }
    }

    /**
     * Draws the item's first custom field group into the detail panel, reusing the tracking row
     * layout. Text and date fields are not focusable, while decimal and integer fields accept
     * numeric input. Each change is written to CustomFieldValue, which validCustomFieldGroup1Data
     * later checks.
     */
    public void renderCustomFieldGroup1(Struct_Item item, boolean showValidation) {
        binding.customFieldGroup1.removeAllViews();

        for (Struct_CustomFieldGroup value : item.customFieldGroup1) {
            TrackingTagRowBinding TagRow = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            TagRow.tagDescription.setText(value.Description);
            TagRow.tagValue.setText(value.CustomFieldValue);

            if (showValidation && !value.isValid) {
                TagRow.tagValue.setError("Required", drawableIconError);
            }

            switch (value.cDataTypeId) {
                case Common.dataTypeText:
                    TagRow.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    TagRow.tagValue.setFocusable(false);
                    TagRow.tagValue.setClickable(true);
                    break;

                case Common.dataTypeDate:
                    TagRow.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    TagRow.tagValue.setClickable(true);
                    TagRow.tagValue.setFocusable(false);
                    break;

                case Common.dataTypeDecimal:
                    TagRow.tagIcon.setImageDrawable(null);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;

                case Common.dataTypeInteger:
                    TagRow.tagIcon.setImageDrawable(null);
                    TagRow.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            TagRow.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    value.CustomFieldValue = s.toString();
                }
            });

            binding.customFieldGroup1.addView(TagRow.getRoot());
        }
    }

    /**
     * Adds a new photo screen over the ticket on each call, passing the ticket's pictures, its id
     * and the photos directory, with editing allowed only while the ticket is unfinished.
     */
    private void showTakePhoto() {
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setData(pickTicketSelected.pictures, 5, pickTicketSelected.WMSPickId, 1, 0, PhotosDir, 2, !pickTicketIsFinished);
        fragmentTransaction.add(binding.basePickTicket.getId(), fragment, "TAKE_PHOTO");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        // A close result restarts the camera scanner after one second when the camera is the
        // scanner in use; any other result replaces the ticket's picture list with the photo
        // screen's files. The badge is refreshed in both cases.
        fragmentManager.setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            boolean isClosed = result.getBoolean("close", false);

            if (isClosed) {
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                        binding.scannerView.setResultHandler(PickTicketFragment.this);
                        binding.scannerView.startCamera();
                    }
                }, 1000);

            } else {
                pickTicketSelected.pictures = new ArrayList<>();
                pickTicketSelected.pictures.addAll(fragment.fileTemps);
            }

            setCountPictures();
        });
    }

    /**
     * Opens the bin picker for one tracking line, limited to pickable locations and the item's
     * locationIds. Scanning is paused while it is open and restored from isScanActive when the
     * result arrives.
     */
    private void showLocations(Struct_TagTracking tagTracking, boolean isForm) {
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(null, tagTracking.cWarehouseLocationId, pickItemSelected.locationIds);
            fragmentTransaction.add(binding.basePickTicket.getId(), locationFragment, "LOCATION");

        } else {
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(null, tagTracking.cWarehouseLocationId, pickItemSelected.locationIds);
            fragmentTransaction.show(locationFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("location", this, (requestKey, result) -> {
            boolean success = result.getBoolean("successSelect", false);

            if (success) {
                int cWarehouseLocationId = result.getInt("locationId", 0);
                String locationName = result.getString("locationCode", "");
                double LocationQuantity = result.getDouble("LocationQuantity", 0);

                // Choosing the same location changes nothing. A new location first drops the
                // random weights recorded under the line's old cTagTrackingXrefId.
                if (tagTracking.cWarehouseLocationId != cWarehouseLocationId) {
                    pickItemSelected.deleteRandomWeightByTracking(tagTracking.cTagTrackingXrefId);

                    // For items without lots the line becomes a copy of the item's tracking entry
                    // at that location; when no entry matches, the line keeps its old values.
                    if (!pickItemSelected.hasLot) {
                        for (Struct_TagTracking tag : pickItemSelected.cTagTracking) {
                            if (tag.cWarehouseLocationId == cWarehouseLocationId) {
                                ExtensionsKt.getCopyItemTracking(tag, tagTracking);
                                break;
                            }
                        }
                    } else {
                        // For lot items the line keeps only the new location; unit, ids and pick
                        // are cleared, and cTagTrackingXrefId 0 makes setQuantityTracking refuse
                        // changes until a lot is chosen again.
                        tagTracking.cWarehouseLocationId = cWarehouseLocationId;
                        tagTracking.cWarehouseLocation = locationName;
                        tagTracking.quantityPicked = 0;
                        tagTracking.cTagTrackingId = 0;
                        tagTracking.um = new Struct_UM();
                        tagTracking.cItemUM = "";
                        tagTracking.cItemUMId = 0;
                        tagTracking.cTagTrackingId = 0;
                        tagTracking.cTagTrackingXrefId = 0;
                        if (!pickItemSelected.hasLot) {
                            tagTracking.quantity = LocationQuantity;
                        } else {
                            tagTracking.trackingValues = pickItemSelected.getTagTrackingTypes();
                            tagTracking.quantity = 0;
                        }
                    }

                    // Totals are recomputed and either the form or the detail panel is redrawn,
                    // depending on where the picker was opened.
                    recalculateTotalPickedQty(pickItemSelected);
                    if (isForm) {
                        showItemForm(pickItemSelected, tagTracking);
                    } else {
                        renderDetailItemTracking(pickItemSelected);
                    }
                }
            }

            setScanActive(isScanActive);
        });

        setScanActive(false);
    }

    /**
     * Before opening the lot picker, each candidate is flagged isPicked when another active line
     * already uses its cTagTrackingXrefId, while the current line's own entry stays unflagged.
     * With lines on lots A and B and the form open on A, only B is flagged.
     */
    private void showTracking(Struct_TagTracking currentTagTracking, ArrayList<Struct_TagTracking> cTagTracking, boolean isForm) {

        boolean isAssigned;
        for (Struct_TagTracking tracking : cTagTracking) {
            isAssigned = false;
            for (Struct_TagTracking tag : pickItemSelected.getItemsTrackingActive()) {
                if (tracking.cTagTrackingXrefId == tag.cTagTrackingXrefId) {
                    if (tracking.cTagTrackingXrefId != currentTagTracking.cTagTrackingXrefId) {
                        isAssigned = true;
                        break;
                    }
                }
            }
            tracking.isPicked = isAssigned;
        }

        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SelectTrackingFragment fragment = new SelectTrackingFragment();
        fragment.setData(currentTagTracking.cTagTrackingId, currentTagTracking.cWarehouseLocationId, cTagTracking);
        fragmentTransaction.add(binding.basePickTicket.getId(), fragment, "SELECT_TRACKING");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        // The chosen entry is copied into the itemTrackingSelected field rather than into
        // currentTagTracking, so the picker is opened for the line held in that field.
        fragmentManager.setFragmentResultListener("selectTracking", this, (requestKey, result) -> {
            boolean success = result.getBoolean("successSelect", false);

            if (success) {
                int cTagTrackingXrefId = result.getInt("cTagTrackingXrefId", 0);

                for (Struct_TagTracking tracking : cTagTracking) {
                    if (tracking.cTagTrackingXrefId == cTagTrackingXrefId) {
                        ExtensionsKt.getCopyItemTracking(tracking, itemTrackingSelected);

                        recalculateTotalPickedQty(pickItemSelected);
                        if (isForm) {
                            showItemForm(pickItemSelected, itemTrackingSelected);
                        } else {
                            renderDetailItemTracking(pickItemSelected);
                        }
                        break;
                    }
                }
            }

            setScanActive(isScanActive);
        });

        setScanActive(false);
    }

    private void setButtonTab(MaterialButton button, boolean isActive) {
        button.setBackgroundColor(ResourcesCompat.getColor(getResources(), isActive ? R.color.mainBlueNortevik : R.color.white, null));
        button.setTextColor(ResourcesCompat.getColor(getResources(), isActive ? R.color.white : R.color.mainBlueNortevik, null));
    }

    @Override
    public void onPause() {
        super.onPause();

        // The camera is stopped one second after pausing, and onResume restarts it after the same
        // delay; both apply only when the camera is the scanner in use.
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setResultHandler(PickTicketFragment.this);
                binding.scannerView.startCamera();
            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        // The hardware scanner is opened only for unfinished tickets, so only those need closing
        // here; the camera view is stopped in either case.
        if (!pickTicketIsFinished) closeScan();
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
    }

    /**
     * Builds a new adapter over allPickItems, both at start and after items are added. Change
     * animations are turned off so the frequent full-list refreshes redraw in place, and the
     * forced-order state is evaluated after each rebuild.
     */
    private void renderPickItems() {
        productPickTicketAdapter = new ItemPickTicketAdapter(allPickItems, this);

        binding.recyclerTicket.setLayoutManager(linearLayoutManager);
        binding.recyclerTicket.setAdapter(productPickTicketAdapter);
        binding.recyclerTicket.setItemAnimator(null);
        binding.textEmpty.setVisibility(allPickItems.toArray().length > 0 ? View.GONE : View.VISIBLE);

        hideKeBoard();
        initPickForceNoSkip();
    }

    /**
     * In forced mode on an unfinished ticket, the first item not yet marked picking becomes
     * current and the list is locked: adding, searching and scrolling are blocked and the confirm
     * button appears. When every item is already picking, forceNoSkipDone keeps its value and
     * current stays 0.
     */
    private void initPickForceNoSkip() {
        if (WMSPickForceNoSkip && !pickTicketIsFinished) {
            productPickTicketAdapter.current = 0;

            for (int i = 0; i < allPickItems.size(); i++) {
                Struct_Item pickItem = allPickItems.get(i);
                if (!pickItem.isPicking) {
                    productPickTicketAdapter.current = i;
                    forceNoSkipDone = false;
                    binding.imgAdd.setVisibility(View.GONE);
                    binding.search.setVisibility(View.GONE);
                    binding.confirmBtn.setVisibility(View.VISIBLE);
                    break;
                }
            }

            linearLayoutManager.canScrollVertically();
            // Scrolls so the current item is in view; scrollToCenter also ends the pass when the
            // last item is picking.
            scrollToCenter(productPickTicketAdapter.current);
        }

        if (forceNoSkipDone) {
            // Adding items is offered only on unfinished tickets, when PickingAllowAddItems is on
            // and the ticket's detail has exactly one entry.
            if (pickTicketSelected.WMSPickStatusId != Common.__statusPickTicketFinished && AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1)
                binding.imgAdd.setVisibility(View.VISIBLE);
            else binding.imgAdd.setVisibility(View.GONE);
            // When nothing is left to force, the item at indexItem is opened.
            showDetailItemPreSelected();
        }
    }

    private void showDetailItemPreSelected() {
        if (indexItem >= 0 && indexItem < allPickItems.size()) {
            productPickTicketAdapter.showDetailItem(allPickItems.get(indexItem), indexItem);
        }
    }

    /**
     * Fills the full-screen panel for one item and makes it pickItemSelected. The order, tracking
     * and custom-field sections are rebuilt for it, and the panel slides in when hidden.
     */
    public void showDetailItem(Struct_Item item, int position) {
        pickItemSelected = item;

        binding.tvQtyCommitted.setText(AppMgr.decimalFormat.format(item.qtyCommitted));
        binding.tvQtyHand.setText(AppMgr.decimalFormat.format(item.qtyOnHand));
        binding.tvUpcCode.setText(item.upcCode);
        binding.tvQty.setText(AppMgr.decimalFormat.format(item.qtyRequired));

        binding.edtNote.setText(item.itemNote != null ? item.itemNote : "");
        binding.edtNote.setEnabled(!pickTicketIsFinished);

        binding.tvStorage.setText(item.itemStorage);
        binding.tvItemCode.setText(item.itemCode);
        binding.tvItemName.setText(item.itemName.trim());
        binding.tvItemLocationCode.setText(item.locationCode != null ? item.locationCode : "NA");
        binding.tvUM.setText(item.unitTypeFormat);

        // The quantity can be tapped on unfinished tickets when the plus and minus buttons are
        // enabled, or for random-weight items.
        binding.qtyPicked.setEnabled(!pickTicketIsFinished && (WMSPickEnableAddQtyButtons || item.isRandomWeight));
        binding.layoutQtyCasesAndUnits.setEnabled(!pickTicketIsFinished && (WMSPickEnableAddQtyButtons || item.isRandomWeight));

        boolean imgIsShowed = false;
        if (item.temperature != null && !item.temperature.isEmpty()) {
            // Only the first word of the temperature is parsed, and text that is not a number
            // counts as 0. "-5 F" gives a light-blue icon, while "38 F" or unparsable text gives a
            // red one; the row is shown only for Refrigerated storage.
            String temp = item.temperature.split(" ")[0];
            double tempValue;

            try {
                tempValue = Double.parseDouble(temp);
            } catch (Exception ex) {
                ex.printStackTrace();
                tempValue = 0;
            }

            binding.layoutInfoTemperature.setVisibility(item.itemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            binding.imgTemperature.setColorFilter(tempValue >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(item.temperature);
        } else {
            binding.layoutInfoTemperature.setVisibility(View.GONE);
        }

        // The catalog image is loaded when the name ends in jpg, jpeg or png and the file exists;
        // otherwise the placeholder is shown.
        if (item.imageName != null && !item.imageName.isEmpty()) {

            String fileName = item.imageName;
            if ((fileName.toLowerCase().endsWith("jpg") || fileName.toLowerCase().endsWith("jpeg") || fileName.toLowerCase().endsWith("png"))) {
                File imgFile = new File(AppMgr.catalogPath, fileName);
                if (imgFile.exists()) {
                    imgIsShowed = true;
                    Glide.with(this).load(Uri.fromFile(imgFile)).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null)).into(binding.imageItem);
                }
            }
        }
        if (!imgIsShowed) binding.imageItem.setImageResource(R.drawable.no_pic_available);
        binding.imageItem.setVisibility(View.VISIBLE);

        showDetailOrder();
        renderDetailItemTracking(item);

        if (item.customFieldGroup1 != null) {
            binding.customFieldGroup1.setVisibility(View.VISIBLE);
            renderCustomFieldGroup1(item, false);
        }

        // Next and Previous turn grey on the last and first items; during the forced pass both are
        // hidden.
        if (position == productPickTicketAdapter.getItemCount() - 1)
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        else
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        if (position == 0)
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        else
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        if (WMSPickForceNoSkip && !forceNoSkipDone) {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);
        } else {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.layoutPrev.setVisibility(View.VISIBLE);
        }

        // Opening an item starts on the item-info tab.
        binding.tabItemInfo.performClick();

        productPickTicketAdapter.notifyDataSetChanged();
        // The slide-in runs only when the panel is hidden, so paging inside an open panel just
        // refreshes it.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);
            showLayoutInfoFullScreen();
        }

        hideKeBoard();
    }

    /**
     * Dropdown of the item's orders, each row reading "# " followed by cOrderId. The closed view
     * is made multi-line after layout by posting, and the first order is preselected, so the list
     * must not be empty.
     */
    private void setupOrder(ArrayList<Struct_Order> orders) {
        ArrayAdapter<Struct_Order> adapter = new ArrayAdapter<Struct_Order>(requireContext(), android.R.layout.simple_spinner_item, orders) {
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;

                tv.setTextSize(14);
                tv.setText(String.format(Locale.getDefault(), "# %d", orders.get(position).cOrderId));
                tv.setTextColor(colorBlue);
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                view.post(() -> {
                    tv.setSingleLine(false);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(String.format(Locale.getDefault(), "# %d", orders.get(position).cOrderId));
                tv.setTextColor(colorBlue);
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.orderSpinner.setAdapter(adapter);

        binding.orderSpinner.setOnItemClickListener((parent, view, position, id) -> {
        });
        binding.orderSpinner.setText(String.format(Locale.getDefault(), "# %d", orders.get(0).cOrderId), false);
    }

    /**
     * Redraws the tracking and quantity section of the detail panel. Untracked items use the
     * single-line view with cases and units from the item. Bin or lot items with several active
     * lines get the line list; with one or none they use the single-line view bound to one line,
     * which becomes itemTrackingSelected.
     */
    private void renderDetailItemTracking(Struct_Item item) {
        binding.itemOrderLayout.setVisibility(View.GONE);
        binding.ivAddItem.setVisibility(View.GONE);

        if (!item.hasMultiBIN && !item.hasLot) {
            binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
            binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);
            binding.layoutQtyDetailAdditional.setVisibility(View.GONE);
            binding.tvItemLocationCode.setOnClickListener(null);
            binding.itemLocationCodeIcon.setOnClickListener(null);
            binding.itemLocationCodeIcon.setVisibility(View.GONE);
            binding.itemLotLayout.setVisibility(View.GONE);
            binding.ivItemNote.setVisibility(View.GONE);

            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));

        } else {
            // Extra lines can be added once a line exists, on unfinished tickets, outside forced
            // mode or with both relaxing settings on.
            if (item.getNumberLinesTrackingActive() >= 1 && !pickTicketIsFinished && (!WMSPickForceNoSkip || (WMSPickForceNoSkipAllowAnyQty && WMSPickForceNoSkipAllowEdit))) {
                binding.ivAddItem.setVisibility(View.VISIBLE);
            }

            if (item.getNumberLinesTrackingActive() > 1) {
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.GONE);
                binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);
                binding.tvQuantity.setText(AppMgr.decimalFormat.format(item.qtyRequired));
                binding.tvQuantityPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
                binding.ivItemNote.setVisibility(View.VISIBLE);
                binding.ivItemNote.setOnClickListener(v -> showNoteItem(item));

                pickItemTrackingAdapter = new PickItemTrackingAdapter(this, item);
                pickItemTrackingAdapter.setListItems();

                binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.recyclerItemTracking.setItemAnimator(null);
                binding.recyclerItemTracking.setAdapter(pickItemTrackingAdapter);
            } else {
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);
                binding.layoutQtyDetailAdditional.setVisibility(View.GONE);
                binding.ivItemNote.setVisibility(View.GONE);

                // With no active line, a copy of the first entry of item.cTagTracking is added to
                // the item, so bin and lot items need at least one entry there.
                Struct_TagTracking itemTrackingSelected = new Struct_TagTracking();

                if (item.getNumberLinesTrackingActive() == 1) {
                    itemTrackingSelected = item.getFirstLinesTrackingActive();

                } else {
                    ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), itemTrackingSelected);
                    item.itemLinesTracking.add(itemTrackingSelected);
                }

                this.itemTrackingSelected = itemTrackingSelected;
                // On-hand shows the chosen line's stock rather than the item's.
                binding.tvQtyHand.setText(AppMgr.BVFormatStock(this.itemTrackingSelected.quantity, item.packSize));
                binding.tvItemLocationCode.setText(itemTrackingSelected.cWarehouseLocation);

                if (WMSEnableKeyPadCasesAndUnits && item.packSize > 1 && (item.umOfQtyRequired.ratio == 1 || this.itemTrackingSelected.um.ratio == 1)) {
                    binding.qtyValueCase.setText(AppMgr.decimalFormat.format(itemTrackingSelected.getQtyCases()));
                    binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(itemTrackingSelected.getQtyUnits(item.packSize)));
                }

                // The location can be changed from here for multi-bin items on unfinished tickets.
                if (item.hasMultiBIN && !pickTicketIsFinished) {
                    binding.tvItemLocationCode.setOnClickListener(v -> showLocations(this.itemTrackingSelected, false));
                    binding.itemLocationCodeIcon.setOnClickListener(v -> showLocations(this.itemTrackingSelected, false));
                    binding.itemLocationCodeIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.tvItemLocationCode.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setVisibility(View.GONE);
                }

                // For lot items the row shows the value of the lot-number tracking type, with a
                // picker while the ticket is unfinished.
                if (item.hasLot) {
                    for (Struct_TagTracking_Type tagTrackingType : itemTrackingSelected.trackingValues) {
                        if (tagTrackingType.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_LOT_NUMBER) {
                            binding.itemLotNumber.setText(tagTrackingType.trackingValue);
                            binding.itemLotLayout.setVisibility(View.VISIBLE);
                            binding.itemLotNumber.setFocusable(false);

                            if (!pickTicketIsFinished) {
                                binding.itemLotNumber.setClickable(true);
                                binding.itemLotNumber.setOnClickListener(v -> showTracking(this.itemTrackingSelected, item.cTagTracking, false));
                                binding.itemLotNumberIcon.setOnClickListener(v -> showTracking(this.itemTrackingSelected, item.cTagTracking, false));
                                binding.itemLotNumberIcon.setVisibility(View.VISIBLE);
                            } else {
                                binding.itemLotNumber.setClickable(false);
                                binding.itemLotNumber.setOnClickListener(null);
                                binding.itemLotNumberIcon.setOnClickListener(null);
                                binding.itemLotNumberIcon.setVisibility(View.GONE);
                            }

                            break;
                        }
                    }
                } else {
                    binding.itemLotLayout.setVisibility(View.GONE);
                }
            }
        }

        // In forced mode the plain counter is used during the pass, and afterwards as well unless
        // AllowAnyQty is on.
        if (WMSPickForceNoSkip && (!forceNoSkipDone || !WMSPickForceNoSkipAllowAnyQty)) {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);

        } else if (WMSEnablePickWithWeight && item.isRandomWeight) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyWeight.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);

            binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
            binding.qtyPickedWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", AppMgr.decimalFormat.format(item.getWeightRandomWeightByTracking(-1, -1))));

            // Weight button colors: grey with nothing picked, green when the pick equals
            // qtyRequired, red otherwise.
            int colorBackgroundWeight = item.qtyPicked == 0 ? colorLightGrey : item.qtyPicked == item.qtyRequired ? colorGreen : colorRed;
            binding.layoutAddWeight.setBackgroundTintList(ColorStateList.valueOf(colorBackgroundWeight));

        } else if (WMSEnableKeyPadCasesAndUnits && item.packSize > 1 && (item.umOfQtyRequired.ratio == 1 || (itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1))) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            // The required quantity is shown in stock format using the item's pack size.
            binding.tvQty.setText(AppMgr.BVFormatStock(item.qtyRequired, item.packSize));

        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // Finished tickets show a fixed "Qty Picked" label, green when it matches the requirement
        // and red otherwise.
        if (pickTicketIsFinished) {
            binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
            binding.qtyPicked.setTextColor(item.qtyRequired == item.qtyPicked ? colorGreen : colorRed);

        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
            productPickTicketAdapter.setAppearanceQuantity(item, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }
    }

    /**
     * Hands the current list and ticket to the view model and navigates to the add-item screen.
     * Its ADD_ITEM result stores each new item locally, appends them to allPickItems and rebuilds
     * the list, which also re-runs the forced-order check; scanning is paused in between.
     */
    private void showAddItems() {
        sharedViewModel.getAllPickItems().postValue(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);

        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketFragment_to_addItemFragment, new Bundle());
        getParentFragmentManager().setFragmentResultListener("ADD_ITEM", this, (requestKey, result) -> {

            ArrayList<Struct_Item> allPickItemsAdd = sharedViewModel.getAllPickItemsForAdding().getValue();

            // A missing list throws here rather than appending nothing.
            for (Struct_Item itemAdded : Objects.requireNonNull(allPickItemsAdd)) {
                AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(pickTicketSelected.WMSPickId, itemAdded);
            }

            allPickItems.addAll(allPickItemsAdd);
            renderPickItems();

            setScanActive(isScanActive);
        });

        setScanActive(false);
    }

    /**
     * Shows the camera scan screen, adding it the first time; each decoded code that does not
     * arrive with the close flag goes to searchUPC.
     */
    private void showCamera() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (cameraScannerFragment == null) {
            cameraScannerFragment = new CameraScannerFragment();
        }

        if (cameraScannerFragment.isAdded()) {
            fragmentTransaction.show(cameraScannerFragment);
        } else {
            fragmentTransaction.add(binding.basePickTicket.getId(), cameraScannerFragment, "CAMERA_SCAN");
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        fm.setFragmentResultListener("CAMERA_SCAN", this, (requestKey, result) -> {
            String barcode = result.getString("barcode", null);
            boolean close = result.getBoolean("close", false);

            if (!close) searchUPC(barcode);
        });
    }

    /**
     * Builds the per-order list for the selected item; an item without detail leaves the previous
     * adapter in place.
     */
    private void showDetailOrder() {
        if (pickItemSelected.detail != null) {
            orderPickTicketAdapter = new OrderPickTicketAdapter(pickItemSelected, this);
            binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerOrderDetail.setAdapter(orderPickTicketAdapter);
            binding.recyclerOrderDetail.setItemAnimator(null);
        }
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirms a status change before sending. Any item with a pick or tracking lines and
     * incomplete custom fields blocks it, and the dialog lists those item codes.
     */
    public void selectStatusSync(int status, String message) {
        String textNotify = missingItemsMiscData();

        if (!textNotify.isEmpty()) {

            textNotify = String.format(Locale.getDefault(), "%s %s %s", getString(R.string.completeRequireFields), getString(R.string.for_next_codes), textNotify);
            dialog = AppMgr.renderNewDialogOk(requireActivity(), getString(R.string.alert), getString(R.string.requireFields), textNotify, "ERROR");
            dialog.show();
            return;
        }

        pickedCorrectly = true;

        int totalTransaction = allPickItems.size();
        int countBoxesWithNotPicked = 0;
        double totalBoxes = 0;
        double totalOrdered = 0;

        // Counts lines and boxes: with required 5, 2, 4 and picked 5, 0, 3, pickedCorrectly
        // becomes false, one line has nothing picked, the lines summary reads 2 of 3 and the boxes
        // summary 8 of 11.
        for (Struct_Item item : allPickItems) {

            totalBoxes += item.qtyPicked;
            totalOrdered += item.qtyRequired;

            // An item not marked picking counts as incorrect even when its quantities match.
            if (!item.isPicking || item.qtyPicked != item.qtyRequired) {
                if (item.qtyPicked == 0)
                    countBoxesWithNotPicked = countBoxesWithNotPicked + 1;

                pickedCorrectly = false;
            }
        }

        // The short-pick notice is put in front when anything is off; the lines summary is added
        // only with WMSConfirmBoxesPicked, while the boxes summary, cut to whole numbers, is added
        // in every case.
        if (!pickedCorrectly)
            message = getString(R.string.confirmFullFillShort) + message;

        String linesChecked = String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), (totalTransaction - countBoxesWithNotPicked), totalTransaction);
        if (WMSConfirmBoxesPicked) message += linesChecked;

        String boxesPicked = String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxes), (int) totalBoxes, (int) totalOrdered);
        message += boxesPicked;

        Dialog confirmDialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), message, pickedCorrectly ? "SUCCESS" : "WARNING");
        Button btnOk = confirmDialog.findViewById(R.id.btnYes);

        // Yes sends the ticket with the chosen status, and the status is also set on the ticket at
        // once.
        btnOk.setOnClickListener(v -> {
            sendPickTicket(status);
            pickTicketSelected.WMSPickStatusId = status;

            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    /**
     * Returns the codes of items with a pick or tracking lines whose custom fields fail, each
     * followed by ", ", as in "A100, B200, "; an empty string means nothing is missing.
     */
    public String missingItemsMiscData() {
        String notify = "";

        for (Struct_Item item : allPickItems) {
            if ((item.qtyPicked > 0 || item.itemLinesTracking.size() > 0) && !validCustomFieldGroup1Data(item, false)) {
                notify = notify.concat(item.itemCode).concat(", ");
            }
        }

        return notify;
    }

    /**
     * Out-of-range indexes are ignored, which is how Previous on the first item does nothing.
     */
    public void actionPaginate(int index) {
        if (index >= 0 && index < productPickTicketAdapter.getItemCount()) {
            productPickTicketAdapter.current = index;
            showDetailItem(productPickTicketAdapter.getPickItem(index), index);
        }
    }

    /**
     * Leaves the ticket screen. pickId 0 means leaving without a successful sync, and for
     * unfinished tickets the unsynced photos (syncFlag -1) are then deleted. A positive pickId,
     * passed after a sync, is reported as PICK_TICKET_MODIFIED.
     */
    private void finishTransaction(int pickId) {
        // Clicking the toggle turns scanning off through changeStateScan before leaving.
        if (isScanActive) binding.barCode.performClick();

        if (pickId == 0) {
            pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
            if (!pickTicketIsFinished) deleteSavedPictures();
        }

        // The local in-progress ticket is cleared in both cases.
        AppMgr.MainDBHelper.deletePickTicketInProgress();
        NavController navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();

        // When there is no previous entry, or the previous entry is this same destination, the
        // activity is closed; otherwise the result is posted to the parent and the back stack
        // popped.
        if (backStackEntry != null) {
            if (backStackEntry.getDestination().getId() == R.id.pickTicketFragment)
                requireActivity().finish();
            else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("PICK_TICKET_MODIFIED", pickId > 0);
                getParentFragmentManager().setFragmentResult("RESULT_PICK_TICKET", bundle);
                navController.popBackStack();
            }
        } else
            requireActivity().finish();
    }

    /**
     * Keeps the soft keyboard hidden and clears focus from the search and note fields. With the
     * HID scanner active, the search field takes focus again after 200 ms so the next scan is
     * typed into it.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binding.search.clearFocus();
        binding.edtNote.clearFocus();

        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    public void refreshItem() {
        productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
        refreshQtyPicketDetailItem(pickItemSelected);
    }

    /**
     * Redraws the item's detail and writes the item to the local database; a null item does
     * nothing.
     */
    public void refreshQtyPicketDetailItem(Struct_Item item) {
        if (item != null) {
            renderDetailItemTracking(item);
            AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(pickTicketSelected.WMSPickId, item);
        }
    }

    /**
     * Opens the random-weight screen for an item. Without a given line it uses the single active
     * line, or creates one from the first tracking entry when there is none; with several active
     * lines it stays null.
     */
    public void showDetailRW(Struct_Item item, int currentOrder, UpcData upcData, Struct_TagTracking itemTrackingNew) {
        if (itemTrackingNew == null) {
            if (item.getNumberLinesTrackingActive() == 0) {
                if (item.cTagTracking.size() > 0) {
                    itemTrackingNew = new Struct_TagTracking();
                    ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), itemTrackingNew);
                    item.itemLinesTracking.add(itemTrackingNew);
                }
            } else if (item.getNumberLinesTrackingActive() == 1) {
                itemTrackingNew = item.getFirstLinesTrackingActive();
            }
        }

        // Untracked items can open without a line; bin and lot items need a line whose
        // cTagTrackingXrefId is set, otherwise a warning shows and the detail panel is redrawn.
        if ((!item.hasMultiBIN && !item.hasLot) || (itemTrackingNew != null && itemTrackingNew.cTagTrackingXrefId != 0)) {
            // This screen is added through the parent fragment manager, unlike the other child
            // screens, and the back handler checks its visibility before closing the item panel.
            FragmentManager fragmentManager = getParentFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (randomWeightFragment == null) {
                randomWeightFragment = new RandomWeightFragment();
                randomWeightFragment.setData(item, itemTrackingNew, currentOrder, upcData);
                fragmentTransaction.add(binding.basePickTicket.getId(), randomWeightFragment, "RW");

            } else {
                randomWeightFragment.setData(item, itemTrackingNew, currentOrder, upcData);
                fragmentTransaction.show(randomWeightFragment);
            }

            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();

            fragmentManager.setFragmentResultListener("RW", this, (requestKey, result) -> {
                setScanActive(isScanActive);

                // Totals are recomputed only when a line is selected; afterwards the item is
                // redrawn in whichever panel is visible.
                if (itemTrackingSelected != null) recalculateTotalPickedQty(item);
                // The weights taken or deleted there are kept locally, like every other change, so
                // a ticket resumed after the app stops brings them back.
                AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(pickTicketSelected.WMSPickId, item);

                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                    showDetailItem(item, productPickTicketAdapter.current);
                if (itemTrackingSelected != null && binding.layoutItemForm.getVisibility() == View.VISIBLE)
                    updateLabelItemForm(itemTrackingSelected);

                productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
            });


            // Other scanner modes are paused while the weight screen is open; the
            // Common.zebraScanner mode stays open.
            if (AppMgr.CommAppMgr().CurrentScanner != Common.zebraScanner) setScanActive(false);

        } else {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), getString(item.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected), getString(item.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin), "WARNING");
            dialog.show();
            showDetailItem(item, productPickTicketAdapter.current);
        }
    }

    private void hideLayoutDetailRW() {
        if (randomWeightFragment != null && randomWeightFragment.isVisible()) randomWeightFragment.actionBack();
    }

    private ArrayList<Struct_FileTemp> getPicturesPickTicket() {
        return AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
    }

    /**
     * Removes the photo file if it exists and then its database reference, so the reference is
     * dropped even when the file is already gone.
     */
    private void deleteFileWithName(String fileName) {
        File file = new File(PhotosDir, fileName);
        if (file.exists()) {
            boolean deleted = file.delete();
            System.out.println("DELETED FILE " + deleted);
        }

        AppMgr.MainDBHelper.deleteFileRefForId(fileName, 1);
    }

    /**
     * Deletes only photos whose syncFlag is -1.
     */
    private void deleteSavedPictures() {
        if (pickTicketSelected.pictures.size() > 0) {
            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {
                if (pickTicketSelected.pictures.get(i).syncFlag == -1) {
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);
                }
            }
        }
    }

    /**
     * A user is supervisor when the permission string contains W and no D: "RW" qualifies, "RWD"
     * does not.
     */
    private void setPermissions() {
        String WMSPickAllowFinishPermissionString = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick Ticket:Finished");
        isSupervisor = !WMSPickAllowFinishPermissionString.contains("D") && WMSPickAllowFinishPermissionString.contains("W");
    }

    /**
     * Reads flags from config rows; a missing row keeps the field's initial value. Most flags
     * compare the value to "true", while WMSConfirmPrevPickedQty compares it to "1".
     */
    private void setConfigurations() {

        Struct_Config configWMSAllowPickExtraQty = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowPickExtraQty");
        if (configWMSAllowPickExtraQty != null)
            WMSAllowPickExtraQty = configWMSAllowPickExtraQty.getValue().equals("true");

        Struct_Config configWMSPickEnableAddQtyButtons = AppMgr.MainDBHelper.getSpecificConfig("WMSPickEnableAddQtyButtons");
        if (configWMSPickEnableAddQtyButtons != null)
            WMSPickEnableAddQtyButtons = configWMSPickEnableAddQtyButtons.getValue().equals("true");

        Struct_Config configWMSUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (configWMSUPCAutoIncrement != null)
            WMSUPCAutoIncrement = configWMSUPCAutoIncrement.getValue().equals("true");

        Struct_Config configWMSConfirmPrevPickedQty = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPrevPickedQty");
        if (configWMSConfirmPrevPickedQty != null)
            WMSConfirmPrevPickedQty = configWMSConfirmPrevPickedQty.getValue().equals("1");

        Struct_Config configTenantId = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (configTenantId != null) {
            // A tenantId parameter that is not an integer makes parseInt throw
            // NumberFormatException.
            tenantId = Integer.parseInt(configTenantId.parameter);
        }

        Struct_Config configPickForceNoSkip = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (configPickForceNoSkip != null)
            WMSPickForceNoSkip = configPickForceNoSkip.getValue().equals("true");

        Struct_Config configPickForceNoSkipAllowEdit = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit");
        if (configPickForceNoSkipAllowEdit != null)
            WMSPickForceNoSkipAllowEdit = configPickForceNoSkipAllowEdit.getValue().equals("true");

        Struct_Config configPickForceNoSkipAllowAnyQty = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if (configPickForceNoSkipAllowAnyQty != null)
            WMSPickForceNoSkipAllowAnyQty = configPickForceNoSkipAllowAnyQty.getValue().equals("true");

        // Random-weight picking needs W without D in its permission and is switched off whenever
        // PickForceNoSkip is on.
        String WMSEnablePickWithWeightStringPermission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick Ticket:Random Weight");
        if (WMSEnablePickWithWeightStringPermission != null)
            WMSEnablePickWithWeight = !WMSEnablePickWithWeightStringPermission.contains("D") && WMSEnablePickWithWeightStringPermission.contains("W") && !WMSPickForceNoSkip;

        Struct_Config configWMSConfirmBoxesPicked = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmBoxesPicked");
        if (configWMSConfirmBoxesPicked != null) WMSConfirmBoxesPicked = configWMSConfirmBoxesPicked.getValue().equals("true");

        Struct_Config configContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (configContactId != null && configContactId.parameter != null) cContactId = configContactId.parameter;

        Struct_Config configWMSShowButtonList = AppMgr.MainDBHelper.getSpecificConfig("WMSShowButtonList");
        if (configWMSShowButtonList != null)
            WMSShowButtonList = configWMSShowButtonList.getValue().equals("true");

        Struct_Config configWMSEnableKeyPadCasesAndUnits = AppMgr.MainDBHelper.getSpecificConfig("allowSellCasesUnits");
        if (configWMSEnableKeyPadCasesAndUnits != null)
            WMSEnableKeyPadCasesAndUnits = configWMSEnableKeyPadCasesAndUnits.getValue().equals("true");

        Struct_Config configWMSPickingAllowAddItems = AppMgr.MainDBHelper.getSpecificConfig("PickingAllowAddItems");
        // Stored as a static field on AppMgr rather than on this fragment.
        if (configWMSPickingAllowAddItems != null)
            AppMgr.PickingAllowAddItems = configWMSPickingAllowAddItems.getValue().equals("true");


        // For these two tenant ids the cases-and-units keypad is turned off whatever the
        // allowSellCasesUnits setting says.
        if (tenantId == 7862 || tenantId == 1211) WMSEnableKeyPadCasesAndUnits = false;
    }

    /**
     * Confirmation before leaving an unfinished ticket; Yes leaves through finishTransaction(0),
     * and any dismissal hides the keyboard again.
     */
    private void showMessageBack() {
        Dialog dialogConfirm = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.confirm), getString(R.string.confirmBackPicking), "WARNING");
        Button btnOk = dialogConfirm.findViewById(R.id.btnYes);
        btnOk.setOnClickListener(v -> {
            finishTransaction(0);
            dialogConfirm.dismiss();
        });
        dialogConfirm.setOnDismissListener(v -> hideKeBoard());
        dialogConfirm.show();
    }

    /**
     * Builds and posts the pick result. The header holds the ticket, status, note, pallet and
     * contact; the detail has one PickItem entry per order row of each item, plus one PickNotes
     * entry per item that has a note.
     */
    private void sendPickTicket(int statusId) {
        showLoading(true);

        JSONObject jsonTransaction = new JSONObject();
        JSONObject headerJson = new JSONObject();
        JSONObject detailJson = new JSONObject();
        JSONArray itemJson = new JSONArray();
        JSONArray notesItem = new JSONArray();
        boolean isError = false;

        try {
            headerJson.put("WMSPickId", pickTicketSelected.WMSPickId);
            headerJson.put("WMSPickStatusId", statusId);
            headerJson.put("Type", 1);
            headerJson.put("Note", pickTicketSelected.PickNote != null ? pickTicketSelected.PickNote : "");
            headerJson.put("Pallet", pickTicketSelected.Pallet);
            headerJson.put("cContactId", cContactId);

            double totalWeightOrder = 0;
            for (Struct_Item item : allPickItems) {
                for (Struct_Order order : item.detail) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("WMSPickId", order.WMSPickId);
                    jsonObject.put("cItemId", order.cItemId);
                    jsonObject.put("cOrderId", order.cOrderId);
                    jsonObject.put("QtyPicked", order.quantityPicked);
                    jsonObject.put("QtyPickedPicker", order.quantityPickedByPicker);
                    jsonObject.put("note", order.note);
                    jsonObject.put("cOrderItemXrefId", order.cOrderItemXrefId);
                    // An item counts as picking if either isPickingBK or isPicking is set.
                    jsonObject.put("IsPicking", item.isPickingBK || item.isPicking);
                    jsonObject.put("Weight", order.weight);
                    jsonObject.put("WeightItem", item.getDetailRandomWeightByOrderId(order.cOrderId));
                    jsonObject.put("miscText1", item.miscText1);
                    jsonObject.put("Itemproperties", item.getDetailTagTracking());
                    jsonObject.put("CustomFieldGroup1", item.getDetailCF1());
                    itemJson.put(jsonObject);
                }

                if (item.itemNote != null && !item.itemNote.isEmpty()) {
                    JSONObject noteJson = new JSONObject();
                    noteJson.put("cItemId", item.itemId);
                    noteJson.put("note", item.itemNote);
                    notesItem.put(noteJson);
                }

                totalWeightOrder += item.totalWeight;
            }

            // The total weight goes through BigDecimal from its decimal string and is rounded
            // half-up to five places, so 12.3456789 becomes 12.34568.
            headerJson.put("WeightOrder", new BigDecimal(Double.toString(totalWeightOrder)).setScale(5, RoundingMode.HALF_UP).doubleValue());
            detailJson.put("PickItem", itemJson);
            detailJson.put("PickNotes", notesItem);

            // The source name depends on AppMgr.isFuturoFood.
            String source = AppMgr.isFuturoFood ? "app_wms_pick_ticket_sync" : "app_wms_pick_ticket_tracking_sync";
            jsonTransaction.put("token", AppMgr.token);
            jsonTransaction.put("source", source);
            jsonTransaction.put("header", headerJson);
            jsonTransaction.put("detail", detailJson);
        } catch (JSONException e) {
            e.printStackTrace();
            isError = true;
            showLoading(false);
        }
        // The token is left out of the log
        System.out.println("JSON-SYNC:" + headerJson + " " + detailJson);

        if (!isError) {
            AppMgr.performSyncDataPost((response, statusCode, message, module) -> {

                // On success the status is kept and photo references from the database, queried
                // with false as the last argument, are uploaded before leaving; with none the
                // screen closes at once. Errors keep the screen open with the loading view hidden.
                if (statusCode == Common._success_request) {
                    pickTicketSelected.WMSPickStatusId = statusId;

                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();

                    if (totalImages > 0) {
                        sendImagesForPickTicket();
                    } else {
                        finishTransaction(pickTicketSelected.WMSPickId);
                        showLoading(false);
                    }
                } else {
                    showLoading(false);
                    AppMgr.showMessageError(statusCode, message, requireContext());
                }

            }, jsonTransaction);
        } else {
            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error parsing order data");
        }
    }

    /**
     * Uploads queued photos one at a time by calling itself from the request callbacks, so the
     * next upload starts only after the previous one and its follow-up request finish.
     * currentCountImg counts the calls for the progress text.
     */
    private void sendImagesForPickTicket() {
        currentCountImg = currentCountImg + 1;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }

        if (imagesPendingForSync.size() > 0) {
            String ticketImage = imagesPendingForSync.get(0).cFileName;
            JSONObject jsonImageTransaction = new JSONObject();
            JSONObject parameterJson = new JSONObject();

            try {
                parameterJson.put("dbName", String.format(Locale.getDefault(), "SQRL_%d", tenantId));
                // The file is named under the ticket's PickTicket folder with backslashes, as in
                // AppInventory\PickTicket\123\photo.jpg.
                parameterJson.put("filename", String.format(Locale.getDefault(), "AppInventory\\PickTicket\\%d\\%s", pickTicketSelected.WMSPickId, ticketImage));

                File file = new File(PhotosDir, ticketImage);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                    // The bitmap is scaled down only when it is both wider than 1024 and taller
                    // than 2048, then rotated by AppMgr.rotationDegrees before encoding.
                    if (bitmap.getWidth() > 1024 && bitmap.getHeight() > 2048)
                        bitmap = ImageConvert.resizeKeepAspect(bitmap, 1024, 2048);

                    bitmap = ImageConvert.rotateBitmap(bitmap, AppMgr.rotationDegrees);
                    String stringImage = ImageConvert.getStringImage(bitmap);
                    parameterJson.put("image", stringImage);
                } else {
                    // A missing file still produces a request, with the text "File not found" in
                    // place of the image.
                    parameterJson.put("image", "File not found");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                jsonImageTransaction.put("token", AppMgr.token);
                jsonImageTransaction.put("source", "app_wms_receive_image_sync");
                jsonImageTransaction.put("header", parameterJson);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));
            System.out.println(parameterJson);
            AppMgr.syncImages((response, statusCode, message, module) -> {

                if (statusCode == Common._success_request) {
                    // After an upload succeeds the file is registered through dataForUpdateFile,
                    // and the local reference is updated only when that request also succeeds.
                    JSONObject jsonRequest = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, ticketImage);
                    AppMgr.performCommonPostWithCallbackRequest((updateResponse, updateStatusCode, updateMessage, updateModule) -> {
                        if (updateStatusCode != Common._success_request) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + jsonRequest.optJSONArray("element"));
                        } else {
                            System.out.println("JSON SENT SUCCESFULL  " + jsonRequest.optJSONArray("element"));
                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, ticketImage, 0);
                        }

                        // The queue moves on whether or not the registration worked, and a failed
                        // upload only shows its code, so the sync reaches finishTransaction even
                        // if some photos fail.
                        imagesPendingForSync.remove(0);
                        sendImagesForPickTicket();
                    }, jsonRequest);

                } else {
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", statusCode));
                    imagesPendingForSync.remove(0);
                    sendImagesForPickTicket();
                }

            }, jsonImageTransaction);

        } else {
            // With the queue empty the loading view is hidden, the screen closed as modified, and
            // the counters reset.
            binding.loadingView.setVisibility(View.GONE);
            finishTransaction(pickTicketSelected.WMSPickId);

            currentCountImg = 0;
            totalImages = 0;
        }
    }

    /**
     * Builds the app_wms_add_cfile request as parameterName and parameterValue pairs: file type
     * PickTicket, the pick id under cAccountId, the item id, the file name and the userId config
     * value.
     */
    public JSONObject dataForUpdateFile(int pickId, int cItemId, String imageName) {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("userId");
        JSONObject jsonObjectSend = new JSONObject();
        String[] fields = {"FileType", "cAccountId", "cItemId", "nameFile", "userId"};
        String[] values = {"PickTicket", pickId + "", cItemId + "", imageName, config.parameter};

        try {

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < fields.length; i++) {
                JSONObject object = new JSONObject();
                object.put("parameterName", fields[i]);
                object.put("parameterValue", values[i]);
                jsonArray.put(object);
            }

            jsonObjectSend.put("token", AppMgr.token);
            jsonObjectSend.put("element", jsonArray);
            jsonObjectSend.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObjectSend;
    }

    /**
     * Scanning starts on for the HID, hardware and camera modes on unfinished tickets; the
     * hardware mode creates its two scanner objects first because setScanActive opens them. With
     * no scanner or a finished ticket the toggle is hidden.
     */
    private void setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0 && !pickTicketIsFinished) {

            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                isScanActive = true;
                setScanActive(isScanActive);
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                isScanActive = true;
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                setScanActive(isScanActive);
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                isScanActive = true;
                setScanActive(isScanActive);
            }

        } else {
            isScanActive = false;
            setIconScanner(isScanActive, false);
            binding.barCode.setVisibility(View.GONE);
        }

        // Both scan icons share the same toggle.
        binding.barCode.setOnClickListener(v -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(v -> changeStateScan());
    }

    /**
     * Flips scanning and clears any search filter so the list is not left filtered; the filter is
     * not touched during the forced pass.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;

        if (productPickTicketAdapter != null && !(WMSPickForceNoSkip && !forceNoSkipDone)) {
            productPickTicketAdapter.getFilter().filter("");
        }

        setScanActive(isScanActive);
    }

    /**
     * Applies the scanning state: the panel is repositioned first, the search text cleared, the
     * hardware scanner opened or closed, and in camera mode the search bar and camera view swap.
     * The icons are recolored last.
     */
    private void setScanActive(boolean active) {
        setRulesOfLayout(binding.layoutInfoFullScreen);

        if (active) {
            binding.search.setQuery("", false);
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);

                resumeCameraScanner();
            }
            hideKeBoard();

        } else {
            binding.search.setQuery("", false);
            binding.search.clearFocus();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeScan();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }

        setIconScanner(active, true);
    }

    /**
     * Red while scanning and blue otherwise; isEnable false disables both toggles.
     */
    private void setIconScanner(boolean isActive, boolean isEnable) {
        int color = isActive ? colorRed : colorBlue;

        binding.barCode.setIconTint(ColorStateList.valueOf(color));
        binding.scanIconItemForm.setIconTint(ColorStateList.valueOf(color));
        binding.barCode.setEnabled(isEnable);
        binding.scanIconItemForm.setEnabled(isEnable);
    }

    /**
     * Opens the shared keypad for an item's total. Each keypad opener sets a new KEYPAD result
     * listener, replacing the previous one, so the result goes to whichever opener ran last.
     */
    public void showKeypadItem(Struct_Item item) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();

        }

        // Cases and units are offered under the same pack size and unit-ratio rule as the quantity
        // views; random-weight items without it get the onlyRndWeight mode.
        boolean showCasesAndUnits = WMSEnableKeyPadCasesAndUnits && item.packSize > 1 && (item.umOfQtyRequired.ratio == 1 || (itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1));
        boolean onlyRndWeight = item.isRandomWeight && !showCasesAndUnits;

        keypadFragment.setData(item.qtyPicked, item.qtyRequired, item.packSize, item.itemCode, item.itemName);
        keypadFragment.setParameters(false, onlyRndWeight, showCasesAndUnits, null);

        // A keypad that is already added is reset with setupKeypad and shown again.
        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();
        childFragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            double quantity = result.getDouble("quantity", 0);

            // Untracked items go to the adapter; bin and lot items go to the selected line through
            // setQuantityTracking and its stock check.
            if (!item.hasLot && !item.hasMultiBIN) {
                productPickTicketAdapter.setValueQtyPicked(item, "keyboard", quantity);
            } else {
                setQuantityTracking(item, itemTrackingSelected, "keyboard", quantity);
            }
            resumeCameraScanner();
            hideKeBoard();
        });
    }

    /**
     * Keypad for one order row of an item, titled with its order number; the result goes to the
     * order adapter.
     */
    public void showKeypadItemOrder(Struct_Order structOrderSelected, Struct_Item item) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();

        }

        boolean showCasesAndUnits = WMSEnableKeyPadCasesAndUnits && item.packSize > 1 && (item.umOfQtyRequired.ratio == 1 || (itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1));
        boolean onlyRndWeight = item.isRandomWeight && !showCasesAndUnits;

        keypadFragment.setData(structOrderSelected.quantityPicked, structOrderSelected.quantity, item.packSize, item.itemCode, item.itemName);
        String titleOrder = String.format(Locale.getDefault(), "Order# %d", structOrderSelected.cOrderId);
        keypadFragment.setParameters(false, onlyRndWeight, showCasesAndUnits, titleOrder);

        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        childFragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            double quantity = result.getDouble("quantity", 0);
            orderPickTicketAdapter.setValueQtyPicked(structOrderSelected, "keyboard", quantity);
            resumeCameraScanner();
            hideKeBoard();
        });
    }

    /**
     * Keypad for one tracking line; in forced mode it opens only when both AllowAnyQty and
     * AllowEdit are on. The entered value is applied through setQuantityTracking.
     */
    public void showKeypadItemTracking(Struct_TagTracking itemTrackingSelected, Struct_Item item) {
        if (WMSPickForceNoSkip && (!WMSPickForceNoSkipAllowAnyQty || !WMSPickForceNoSkipAllowEdit))
            return;

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();

        }

        boolean showCasesAndUnits = WMSEnableKeyPadCasesAndUnits && item.packSize > 1 && (item.umOfQtyRequired.ratio == 1 || itemTrackingSelected.um.ratio == 1);
        boolean onlyRndWeight = item.isRandomWeight && !showCasesAndUnits;

        keypadFragment.setData(itemTrackingSelected.quantityPicked, item.qtyRequired, item.packSize, item.itemCode, item.itemName);
        keypadFragment.setParameters(false, onlyRndWeight, showCasesAndUnits, null);

        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        childFragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            double quantity = result.getDouble("quantity", 0);
            setQuantityTracking(item, itemTrackingSelected, "keyboard", quantity);
        });
    }

    /**
     * Matches a scanned code against the adapter's items. The code is parsed as GS1 first; a GTIN
     * found there sends a matching random-weight item to the weight screen, with the open form's
     * line when the form belongs to the same item. Other items match on upcCode or upcCodes, and
     * the sound reports whether a match was acted on.
     */
    public void searchUPC(String upc) {
        boolean foundCode = false;
        UpcData upcDataSelected = new UpcData();
        String gtinCode = null;

        // A parse failure leaves gtinCode null, so only the plain match below applies.
        try {
            upcDataSelected = AppMgr.CommAppMgr().isGS1B(upc);
            if (upcDataSelected != null) {
                gtinCode = upcDataSelected.getGTIN();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < productPickTicketAdapter.items.size(); i++) {
            Struct_Item pickItem = productPickTicketAdapter.items.get(i);

            // Weight matches do not end the loop, while a plain match ends it with break or return
            // after the first matching item.
            if (WMSEnablePickWithWeight && pickItem.isRandomWeight && gtinCode != null && (pickItem.upcCodes.contains(gtinCode) || gtinCode.equals(pickItem.upcCode))) {
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.itemId == pickItem.itemId && itemTrackingSelected != null) {
                    showDetailRW(pickItem, -1, upcDataSelected, this.itemTrackingSelected);
                } else showDetailRW(pickItem, -1, upcDataSelected, null);

                foundCode = true;

            } else if ((pickItem.upcCode != null && pickItem.upcCode.equals(upc)) || pickItem.upcCodes.contains(upc)) {

                if (pickItem.hasMultiBIN || pickItem.hasLot) {
                    // Bin and lot items: outside forced mode or after the pass the item becomes
                    // current and scrolls into view; during the pass only the current item reacts.
                    if (!WMSPickForceNoSkip || forceNoSkipDone) {
                        // Forced mode without AllowEdit ignores the scan, and PlaySoundS is told
                        // no match was found.
                        if (WMSPickForceNoSkip && !WMSPickForceNoSkipAllowEdit) break;

                        if (pickItemSelected != null && pickItemSelected.itemId != pickItem.itemId)
                            hideLayoutDetailRW();
                        AppMgr.CommAppMgr().HideAlertMessage();

                        // On a committed ticket the scanned item is marked picking.
                        if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted) pickItem.isPicking = true;

                        productPickTicketAdapter.setCurrent(i);
                        productPickTicketAdapter.notifyItemChanged(i);
                        binding.recyclerTicket.scrollToPosition(i);
                        pickItemSelected = pickItem;

                        // Without AllowAnyQty or the isAdded flag, a scan confirms the full
                        // required quantity.
                        if (WMSPickForceNoSkipAllowAnyQty || pickItem.isAdded) {
                            actionResultScanMultiBinLot(pickItem, i);

                        } else productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, pickItemSelected.qtyRequired);
                        foundCode = true;
                        break;
                    } else if (productPickTicketAdapter.current == i) {
                        actionResultScanMultiBinLot(pickItem, i);
                        foundCode = true;
                        break;
                    } else {
                        break;
                    }
                } else {
                    // Untracked items during the pass: only the current item is accepted, and it
                    // is set to qtyRequired.
                    if (WMSPickForceNoSkip && !forceNoSkipDone) {
                        if (productPickTicketAdapter.current == i) {
                            productPickTicketAdapter.setValueQtyPicked(pickItem, "keyboard", pickItem.qtyRequired);
                            resumeCameraScanner();
                            foundCode = true;
                        }
                    } else if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                        if (pickItemSelected != null && pickItemSelected.itemId != pickItem.itemId)
                            hideLayoutDetailRW();
                        AppMgr.CommAppMgr().HideAlertMessage();

                        if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted) pickItem.isPicking = true;

                        productPickTicketAdapter.setCurrent(i);
                        productPickTicketAdapter.notifyItemChanged(i);
                        binding.recyclerTicket.scrollToPosition(i);
                        pickItemSelected = pickItem;

                        if (WMSPickForceNoSkipAllowAnyQty || pickItem.isAdded) {
                            if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                                actionPaginate(i);

                            // With auto-increment each scan adds one through the adapter;
                            // otherwise the keypad opens when the buttons are enabled.
                            if (WMSUPCAutoIncrement && !pickTicketIsFinished) {
                                resumeCameraScanner();
                                productPickTicketAdapter.confirmPrevQtyPicked("add", pickItemSelected);

                            } else {
                                if (!pickTicketIsFinished && WMSPickEnableAddQtyButtons)
                                    productPickTicketAdapter.confirmPrevQtyPicked("keyboard", pickItemSelected);
                            }

                        } else
                            productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, pickItemSelected.qtyRequired);

                        foundCode = true;
                    }

                    // A weight screen left open is closed after a match and scanning restored; the
                    // camera resume and sound below are skipped in that case.
                    if (foundCode && randomWeightFragment != null && randomWeightFragment.isVisible()) {
                        randomWeightFragment.actionBack();
                        setScanActive(isScanActive);
                        return;
                    }
                    break;
                }
            }
        }

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) resumeCameraScanner();
        AppMgr.CommAppMgr().PlaySoundS(foundCode, context);
    }

    /**
     * After the pass, a scan of the item whose form is open adds one or opens the keypad for that
     * line outside forced mode; otherwise the item's detail is shown and the form closed. During
     * the pass the required quantity is spread over lots by autoPickWithLots.
     */
    private void actionResultScanMultiBinLot(Struct_Item pickItem, int i) {
        if (forceNoSkipDone) {
            if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.itemId == pickItem.itemId && itemTrackingSelected != null && !WMSPickForceNoSkip) {
                if (WMSUPCAutoIncrement) {
                    setQuantityTracking(pickItem, itemTrackingSelected, "add", 0);
                } else {
                    showKeypadItemTracking(itemTrackingSelected, pickItem);
                }
            } else {
                showDetailItem(pickItem, i);
                hideItemForm();
            }
        } else {
            autoPickWithLots(pickItem, pickItem.qtyRequired);
        }
    }

    /**
     * Replaces the item's lines by filling qtyToPick from item.cTagTracking in order, taking each
     * entry's whole stock until the rest fits. Needing 10 from stocks 4, 3, 8 gives 4, 3, 3;
     * needing 10 from 4 and 3 gives 7. A qtyToPick of 0 or less leaves no lines and a total of 0.
     * The item is then saved and the adapter's skipItem called.
     */
    public void autoPickWithLots(Struct_Item pickItem, double qtyToPick) {
        pickItem.itemLinesTracking.clear();
        pickItem.isPicking = true;

        if (qtyToPick > 0) {
            double qtyAutoPick = 0;
            double remainingToPick = qtyToPick;

            for (Struct_TagTracking tag : pickItem.cTagTracking) {
                Struct_TagTracking tagTracking = new Struct_TagTracking();
                ExtensionsKt.getCopyItemTracking(tag, tagTracking);

                if (tagTracking.quantity > remainingToPick) tagTracking.quantityPicked = remainingToPick;
                else tagTracking.quantityPicked = tagTracking.quantity;

                pickItem.itemLinesTracking.add(tagTracking);
                qtyAutoPick += tagTracking.quantityPicked;
                remainingToPick = qtyToPick - qtyAutoPick;

                if (remainingToPick <= 0) break;
            }
        }

        recalculateTotalPickedQty(pickItem);
        refreshQtyPicketDetailItem(pickItem);
        productPickTicketAdapter.skipItem();
    }

    /**
     * Runs 50 ms later so the list has applied earlier changes. It scrolls to a row a few places
     * past index: the offset is 0 on a phone with the camera showing, 1 on other phones and 3 on
     * tablets. With 10 items on a tablet, index 4 scrolls to 7, index 8 to 9, and index 9 stays at
     * 9.
     */
    public void scrollToCenter(int index) {
        binding.recyclerTicket.postDelayed(() -> {

            boolean cameraIsOn = binding.scannerView.getVisibility() == View.VISIBLE;
            int visibleCenter = AppMgr.isPhone && cameraIsOn ? 0 : AppMgr.isPhone ? 1 : 3;

            int rememberIndex;
            if (index < allPickItems.size() - visibleCenter)
                rememberIndex = index + visibleCenter;
            else if (index < allPickItems.size() - 1)
                rememberIndex = index + 1;
            else
                rememberIndex = index;

            // Reaching the last item once it is picking ends the forced pass: scrolling, paging
            // and search return, adding is offered again under its conditions, and the confirm
            // button goes away.
            if (index == allPickItems.size() - 1 && allPickItems.get(index).isPicking) {
                forceNoSkipDone = true;
                linearLayoutManager.canScrollVertically();

                if (pickTicketSelected.WMSPickStatusId != Common.__statusPickTicketFinished && AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1)
                    binding.imgAdd.setVisibility(View.VISIBLE);
                else binding.imgAdd.setVisibility(View.GONE);

                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
                binding.confirmBtn.setVisibility(View.GONE);
                binding.search.setVisibility(View.VISIBLE);

                productPickTicketAdapter.notifyDataSetChanged();
                hideKeBoard();

            } else {
                linearLayoutManager.scrollToPosition(rememberIndex);

                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    actionPaginate(index);
                }

                productPickTicketAdapter.notifyDataSetChanged();
            }
        }, 50);
    }

    public void showLayoutInfoFullScreen() {
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * With HID or camera scanning on, the panel is placed below the line under the search area so
     * the search field or camera view stays visible; otherwise it sits below the header.
     */
    public void setRulesOfLayout(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isScanBluetoothOrCameraActive()) {
            layoutParams.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());

        } else {
            layoutParams.addRule(RelativeLayout.BELOW, binding.headerPick.getId());
        }

        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    public boolean isScanBluetoothOrCameraActive() {
        return isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID || AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner);
    }

    /**
     * Camera decode callback. The preview is resumed here when no list exists yet, and through
     * searchUPC otherwise.
     */
    @Override
    public void handleResult(Result result) {
        if (productPickTicketAdapter != null) {
            searchUPC(result.getText());
        } else {
            resumeCameraScanner();
        }
    }

    /**
     * Resumes the camera preview two seconds later, and only while scanning is on in camera mode.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(PickTicketFragment.this), 2000);
        }
    }

    /**
     * Results from the 2D reader and from the broadcast receiver both go through
     * actionReadBarcode.
     */
    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    /**
     * Codes are ignored when null, before the list exists, or while scanning is off.
     */
    public void actionReadBarcode(String barcode) {
        if (barcode != null) {
            if (productPickTicketAdapter != null && isScanActive) {
                searchUPC(barcode);
            }
        }
    }

    /**
     * Opens the 2D reader and registers the broadcast receiver with this fragment as listener;
     * closeScan undoes both.
     */
    private void openScan() {
        barcode2D.open(getContext(), this);
        barcodeBroadcast.registerReceiverZebraScanner(getContext(), this);
    }

    private void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(getContext());
            barcode2D.close(getContext());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(getContext());
        }
    }
}
