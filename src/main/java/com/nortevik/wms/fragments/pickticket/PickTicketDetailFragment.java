/*
 * Shows one pick ticket, or one pick-and-pack ticket when isPickTicket is false, with header data,
 * orders, items, boxes and item notes, and lets the user start, review, print or fulfill it. Data
 * comes from JSON posts through AppMgr. refreshPickTickets calls getPickTickets, which calls
 * showDetailPickTicket, which calls getItemsPickTicket, which renders the items and notes. Picking
 * runs actionPick, then setStatusPickTickets, then syncInventory, then loadPickTicket, then
 * startPickTicketFragment, which hands items and the ticket to the activity-scoped
 * PickTicketViewModel and waits for a fragment result. onCreate must read the arguments before
 * configViewModel, because recovery mode (pickTicketRetrievedId above zero) skips the view-model
 * state. Scanner input only fills the pallet dialog.
 */
package com.nortevik.wms.fragments.pickticket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemDetailPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.BottomSheetLayoutBinding;
import com.nortevik.wms.databinding.FragmentPickTicketDetailBinding;
import com.nortevik.wms.databinding.ItemDescriptionBinding;
import com.nortevik.wms.fragments.utils.ResyncFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ExtensionsKt;
import com.nortevik.wms.utils.SlideAnimationUtils;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both scanner callback interfaces are implemented so that either reader type ends in
 * actionReadBarcode.
 */
public class PickTicketDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult {
    /**
     * When true, quantities on committed tickets are not reset to zero in getItemsPickTicket, even
     * when WMSSetAllQtyZero is on.
     */
    private boolean WMSPickForceNoSkip;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    FragmentPickTicketDetailBinding binding;
    /**
     * Created on the first Boxes tab click and added into containerBoxList. Later clicks only
     * refresh its data and re-render.
     */
    BoxesFragment boxesFragment;
    /**
     * Read from local config in onCreate and sent as the cContacId parameter of every request. It
     * stays null when that config row is absent.
     */
    String cContactId;
    int colorBlue;
    int colorBlueDark;
    int colorGreen;
    int colorLightGrey;
    int colorLightGrey40;
    int colorRed;
    int colorWhite;
    int colorYellow;
    public Typeface face;
    ItemDetailPickTicketAdapter itemDetailPickTicketAdapter;
    int marginHorizontalNotes;
    int marginVerticalNotes;
    OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    /**
     * Ticket on screen. It is changed in place by the note watcher, the pallet dialog, status
     * responses and the note rows (indexItem), and handed to the view model before navigating.
     */
    public Struct_PickTicket pickTicketSelected;
    PickTicketViewModel sharedViewModel;
    EditText temporaryPalletEdt;
    /**
     * In normal mode this is replaced by the view model's list in configViewModel. getPickTickets
     * then overwrites the entry at indexPickTicket, or appends the recovered ticket in recovery
     * mode.
     */
    public ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    /**
     * Items of the current ticket. getItemsPickTicket reassigns it, actionPaginate clears it, and
     * the add-item result appends to it before it is posted to the view model for the next
     * screens.
     */
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    /**
     * Position of pickTicketSelected in allPickTickets. It decides Next/Previous and which list
     * entry getPickTickets overwrites.
     */
    public int indexPickTicket = 0;
    public final int NONE = -1;
    /**
     * Set when a start, pick result or fulfill changes server data. It is reported as
     * DATA_MODIFIED when leaving through the back callback.
     */
    public boolean pickTicketModified = false;
    /**
     * @pickTicketRetrievedId holds pickId passed by argument {pickTicketRetrievedId}; when set, the ticket is recovered and opened directly
     * */
    private int pickTicketRetrievedId = 0;
    /**
     * Switches permissions, request sources, navigation actions and the Boxes tab between the Pick
     * Ticket and Pick & Pack variants.
     */
    public boolean isPickTicket = false;
    /**
     * True only when the Finished permission string contains W and no D. It turns the main button
     * into Review and allows fulfill on finished tickets.
     */
    public boolean isSupervisor = false;
    public boolean permissionHasPrintingLabel = false;
    public boolean permissionHasFullFil = false;
    String tenant = "";
    public boolean showOrderInvRefNumber = false;
    /**
     * Enables tracking the highest numeric pick location in topNumberBox while items load.
     */
    public boolean WMSEnableSequenceBox = false;
    /**
     * Combined with the committed status to reset picked quantities to zero in getItemsPickTicket.
     */
    public boolean WMSSetAllQtyZero = false;
    /**
     * Defaults to true, so a blank pallet is refused unless config sets PalletRequired to
     * something other than "true".
     */
    private boolean isPalletRequired = true;
    /**
     * When true, actionPick skips the pallet prompt even for an empty pallet.
     */
    private boolean hidePalletMessage = false;
    /**
     * Shown as the message of the pallet dialog. onCreate falls back to a default prompt when
     * config leaves it null or empty.
     */
    private String WMSPalletName = "";
    /**
     * Set only when a scanner type is configured. actionReadBarcode ignores every scan while it is
     * false.
     */
    public boolean isScanActive = false;
    /**
     * True while the pallet dialog's field has focus, so scans are written into temporaryPalletEdt
     * only during that time.
     */
    boolean isEditingPallet = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read first because configViewModel only pulls list, ticket, index and mode
        // from the view model when pickTicketRetrievedId is still 0. In that case it also
        // overrides the isPickTicket argument.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null ){
            pickTicketRetrievedId = bundle.getInt("pickTicketRetrievedId", pickTicketRetrievedId);
            isPickTicket = bundle.getBoolean("isPickTicket", isPickTicket);
        }
        // The back callback is registered here rather than in onCreateView, so it is added once
        // per fragment instance.
        configViewModel();
        setupBack();
        String finishedPermission = AppMgr.MainDBHelper.getUserPermissionForModuleName((isPickTicket ? "Pick Ticket:Finished" : "Pick & Pack:Finished"));
        // Each permission flag needs W present and D absent in the returned string. For example
        // "W" gives true, while "DW" and "R" give false.
        isSupervisor = !finishedPermission.contains("D") && finishedPermission.contains("W");
        String printingLabelPermission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Printing Label");
        permissionHasPrintingLabel = !printingLabelPermission.contains("D") && printingLabelPermission.contains("W");
        String fulfillPermission = AppMgr.MainDBHelper.getUserPermissionForModuleName((isPickTicket ?"Pick Ticket:Fulfill" : "Pick & Pack:Fulfill"));
        permissionHasFullFil = !fulfillPermission.contains("D") && fulfillPermission.contains("W");
        //GET CUSTOMER ID FROM USER LOGGED.
        Struct_Config myConfig = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (myConfig != null ) {
            cContactId = myConfig.parameter;
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (myConfig != null ) {
            tenant = myConfig.parameter;
        }
        //SET ALL QUANTITY IN ZERO
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityZero");
        // This flag and the next one are read through getValue() and null-checked. PalletRequired
        // and HidePalletMessage below are read from the parameter field instead.
        if (myConfig != null && myConfig.getValue() != null) {
            WMSSetAllQtyZero = myConfig.getValue().equals("true");
        }
        //SHOW ORDER / INVOICE REF NUMBER
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (myConfig != null && myConfig.getValue() != null) {
            showOrderInvRefNumber = myConfig.getValue().equals("true");
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSEnableSequenceBox");
        if (myConfig != null) {
            WMSEnableSequenceBox = myConfig.getValue().equals("true");
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("PalletRequired");
        if (myConfig != null) {
            isPalletRequired = myConfig.parameter.equals("true");
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("HidePalletMessage");
        if (myConfig != null) {
            hidePalletMessage = myConfig.parameter.equals("true");
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSPalletName");
        if (myConfig != null) {
            WMSPalletName = myConfig.parameter;
        }
        // A configured empty name is treated like a missing one, so the dialog always has a
        // prompt.
        if (WMSPalletName==null || Objects.requireNonNull(WMSPalletName).isEmpty()) {
            WMSPalletName = "Scan or type Pallet Code";
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (myConfig != null) {
            WMSPickForceNoSkip = myConfig.getValue().equals("true");
        }
        // Colours are resolved once here and reused by the tab, button and note rendering.
        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);
        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);
        // Padding for note rows is 8 and 4 converted to pixels by AppMgr, so it scales with screen
        // density.
        marginHorizontalNotes = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalNotes = AppMgr.CommAppMgr().getPixels(4, requireActivity());

        // Resources.getFont exists only from API 26. Older devices load the same font resource
        // through ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = this.getResources().getFont(R.font.montserrat_semibold);
        } else {//ANDROID 7 OR LOWER
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
    }

    private void setupBack(){
        // Enabled from the start, so it intercepts every back press while this fragment's
        // lifecycle is active, including the ones sent by actionBack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                /*
                * If the previous destination is this same screen (or there is none) the activity is closed,
                * otherwise the result is posted to the parent fragment manager and the stack is popped.
                */
                NavController navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                if (previousEntry != null) {
                    if (previousEntry.getDestination().getId() == R.id.pickTicketDetailFragment) {
                        requireActivity().finish();
                    } else {
                        // The bundle carries EVENT_BACK plus the modified flag. The parent
                        // fragment manager holds it under DETAIL_PICK_TICKET_RESULT until a
                        // listener for that key receives it, and it is set before the pop.
                        Bundle result = new Bundle();
                        result.putString("EVENT","EVENT_BACK");
                        result.putBoolean("DATA_MODIFIED", pickTicketModified);
                        getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_RESULT", result);
                        navController.popBackStack();
                    }
                } else {
                    requireActivity().finish();
                }
            }
        };
        // Passing this as owner ties the callback to the fragment lifecycle, so it stops handling
        // presses once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a call that finds binding null inflates, wires listeners and starts a load.
        // Otherwise the existing root view is returned with its current state.
        if (binding == null) {
            binding = FragmentPickTicketDetailBinding.inflate(inflater, container, false);
            setConfigurationScanner();
            //Listeners
            binding.imgBackInfo.setOnClickListener(v -> { actionBack(); });
            binding.tvPalletCode.setOnClickListener(v -> showDialogSetPalletCode() );
            binding.layoutPallet.setOnClickListener(v -> showDialogSetPalletCode() );
            // Every text change, including the setText done in showDetailPickTicket, is copied
            // into PickNote of the selected ticket. The note therefore travels with the ticket
            // object rather than being saved here.
            binding.edtNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (pickTicketSelected!=null) {
                        pickTicketSelected.PickNote = s.toString();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // On the last ticket Next leaves the screen instead of paginating. For example, with 5
            // tickets and index 4 it calls actionBack, and with index 2 it loads index 3.
            binding.nextItem.setOnClickListener(v -> {
                AppMgr.disableView(binding.nextItem);
                if (indexPickTicket == allPickTickets.size()-1) {
                    actionBack(); //Back to pickTicket Fragment
                } else {
                    actionPaginate(indexPickTicket + 1); //Load next pickTicket
                }
            });
            // On the first ticket this asks for index -1, which actionPaginate ignores, so nothing
            // reloads.
            binding.previoItem.setOnClickListener(v -> {
                AppMgr.disableView(binding.previoItem);
                actionPaginate(indexPickTicket - 1);
            });
            // Each tab shows exactly one of the four containers (orders, items, info, boxes) and
            // highlights only its own button through setButtonTab.
            binding.tabOrders.setOnClickListener(v -> {
                binding.recyclerOrderDetail.setVisibility(View.VISIBLE);
                binding.recyclerItemDetail.setVisibility(View.GONE);
                binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
                binding.containerBoxList.setVisibility(View.GONE);
                setButtonTab(binding.tabOrders, true);
                setButtonTab(binding.tabItems, false);
                setButtonTab(binding.tabInfo, false);
                setButtonTab(binding.tabBoxes, false);
            });
            binding.tabItems.setOnClickListener(v -> onClickTabItem());
            binding.tabInfo.setOnClickListener(v -> {
                binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
                binding.recyclerOrderDetail.setVisibility(View.GONE);
                binding.recyclerItemDetail.setVisibility(View.GONE);
                binding.containerBoxList.setVisibility(View.GONE);
                setButtonTab(binding.tabOrders, false);
                setButtonTab(binding.tabItems, false);
                setButtonTab(binding.tabInfo, true);
                setButtonTab(binding.tabBoxes, false);
            });
            // The Boxes tab is visible only in pick-and-pack mode. It passes the current items and
            // the box names that getItemsPickTicket collected from pick locations.
            binding.tabBoxes.setOnClickListener(v -> {
                binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
                binding.recyclerOrderDetail.setVisibility(View.GONE);
                binding.recyclerItemDetail.setVisibility(View.GONE);
                binding.containerBoxList.setVisibility(View.VISIBLE);
                setButtonTab(binding.tabOrders, false);
                setButtonTab(binding.tabItems, false);
                setButtonTab(binding.tabInfo, false);
                setButtonTab(binding.tabBoxes, true);
                // The child is added through the parent fragment manager into this binding's
                // container. Recreating it on every click would stack duplicate fragments, so
                // later clicks reuse it.
                if (boxesFragment == null) {
                    boxesFragment = new BoxesFragment();
                    boxesFragment.setData(allPickItems, pickTicketSelected.boxes);
                    getParentFragmentManager().beginTransaction().add(
                            binding.containerBoxList.getId(),
                            boxesFragment,
                            "fragmentBoxList").commit();
                } else {
                    boxesFragment.setData(allPickItems, pickTicketSelected.boxes);
                    boxesFragment.renderBoxes();
                }
            });
            binding.imgAdd.setOnClickListener(v -> showAddItems());
            binding.imgResume.setOnClickListener(v -> showResumePickTicket());

            //RECOVERING A PICK TICKET PASSED BY ARGUMENT
            if (pickTicketRetrievedId > 0) {
                // Recovery restyles the overlay with a white background, blue text and the ticket
                // number. startPickTicketFragment restores the normal look once the recovered
                // ticket has been opened.
                binding.loadingView.setBackgroundColor(colorWhite);
                binding.loadingText.setTextColor(colorBlue);
                binding.loadingText.setText(String.format(Locale.getDefault(), "%s\nPT#%d", getString(R.string.recoveringTransaction), pickTicketRetrievedId));
                refreshPickTickets(pickTicketRetrievedId);
            } else if (pickTicketSelected != null) {
                //FROM PICK TICKET FRAGMENT
                refreshPickTickets(pickTicketSelected.WMSPickId);
            }
        }
        return binding.getRoot();
    }

    /**
     * Selects the Items tab. showDetailPickTicket calls it so each newly loaded ticket opens on
     * its item list.
     */
    private void onClickTabItem() {
        binding.recyclerOrderDetail.setVisibility(View.GONE);
        binding.recyclerItemDetail.setVisibility(View.VISIBLE);
        binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
        binding.containerBoxList.setVisibility(View.GONE);
        setButtonTab(binding.tabOrders, false);
        setButtonTab(binding.tabItems, true);
        setButtonTab(binding.tabInfo, false);
        setButtonTab(binding.tabBoxes, false);
    }

    private void configViewModel() {
        // The view model is scoped to the activity, so the list screen, this screen and the pick
        // screens share the same ticket list and current ticket. When recovering, the fields keep
        // their empty defaults.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        if (pickTicketRetrievedId == 0) {
            allPickTickets = sharedViewModel.getAllPickTickets().getValue();
            pickTicketSelected = sharedViewModel.getCurrentPickTicket();
            indexPickTicket = sharedViewModel.getCurrentPickTicketIndex();
            isPickTicket = sharedViewModel.getCurrentPickTicketIsPickTicket();
        }
    }

    private void showResumePickTicket(){
        // postValue applies the list asynchronously on the main thread. The current ticket is set
        // directly before navigating to the resume screen.
        sharedViewModel.getAllPickItems().postValue(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);
        sharedViewModel.navigation(requireActivity(),R.id.navHostFragment, R.id.action_pickTicketDetailFragment_to_pickTicketResumeFragment, new Bundle());
    }

    private void showAddItems(){
        sharedViewModel.getAllPickItems().postValue(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);
        sharedViewModel.navigation(requireActivity(),R.id.navHostFragment, R.id.action_pickTicketDetailFragment_to_addItemFragment, new Bundle());
        // Registering with this as owner replaces any earlier ADD_ITEM listener, so repeated taps
        // do not add duplicates. The returned items are appended to allPickItems, which is then
        // rebuilt with a new adapter.
        getParentFragmentManager().setFragmentResultListener("ADD_ITEM", this, (requestKey, result) -> {
            // requireNonNull throws if the adding list was never posted, so the add screen must
            // set it before sending ADD_ITEM.
            allPickItems.addAll(Objects.requireNonNull(sharedViewModel.getAllPickItemsForAdding().getValue()));
            renderPickItems();
        });
    }

    /**
     * The active tab gets a green background with white text and icon. An inactive tab gets a
     * white background with blue text and icon.
     */
    private void setButtonTab(MaterialButton button, boolean status){
        int backgroundColor = (status) ? R.color.mainGreenDarkNortevik : R.color.white;
        int iconColor = (status) ? R.color.white : R.color.mainBlueNortevik;
        int colorText = (!status) ? R.color.mainBlueNortevik : R.color.white;
        button.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), backgroundColor, null)));
        button.setTextColor(ResourcesCompat.getColor(getResources(), colorText, null));
        button.setIconTint(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), iconColor, null)));
    }

    /**
     * Fills the header for pt, sets the navigation tints, print button and main action from status
     * and permissions, then starts the item request. Item rendering and hiding the overlay happen
     * later in getItemsPickTicket.
     */
    public void showDetailPickTicket(Struct_PickTicket pt, int indexPt) {
        pickTicketSelected = pt;
        // Resetting indexItem to -1 means a plain pick opens without a chosen item. Only a tap on
        // a note row sets a real index.
        pickTicketSelected.indexItem = -1;
        binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(AppMgr.getDrawableStatus(pt.WMSPickStatusId, getResources()), null, null, null);
        binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pt.WMSPickId));
        binding.tvTruckInfo.setText(String.format(Locale.getDefault(), "%s", pt.Truck));
        binding.tvSortId.setText(String.valueOf(pt.sortId));
        binding.tvStopsInfo.setText(pt.StopNumber);
        binding.tvTotalItemsInfo.setText(String.valueOf(pt.TotalLines));
        binding.tvLineInfo.setText(String.valueOf(pt.TotalLines));
        binding.tvWeightInfo.setText(String.format(Locale.getDefault(), "%s lb", AppMgr.decimalFormat.format(pt.UnitWeight)));
        // The pallet row is hidden while the ticket is still New, because a pallet is only asked
        // for after the ticket has been started.
        binding.layoutPallet.setVisibility((pt.WMSPickStatusId == Common.__statusPickTicketNew) ? View.GONE : View.VISIBLE);
        binding.tvPalletCode.setText(pt.Pallet);
        // The edit icon appears only for a non-empty pallet.
        binding.icPalletEdit.setVisibility((pt.Pallet != null) && (!pt.Pallet.isEmpty()) ? View.VISIBLE : View.GONE);
        binding.edtNote.setText(pt.PickNote!=null ? pt.PickNote : "");
        // Notes are locked on finished tickets, so the watcher cannot change PickNote there.
        binding.edtNote.setEnabled(pt.WMSPickStatusId != Common.__statusPickTicketFinished);

        // The tint only signals the end of the list. Next still works on the last ticket and goes
        // back.
        if (indexPt == allPickTickets.size() -1) {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(),R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(),R.color.mainBlueNortevik, null));
        }
        if (indexPt == 0) {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }
        if (pt.detail != null) {
            renderOrderDetail(pt.detail);
        }
        // The item request uses storage "0" and the ticket id as a single-id list.
        getItemsPickTicket(cContactId, "0", String.valueOf(pickTicketSelected.WMSPickId));

        // Printing needs the label permission and exactly one order. For example, a ticket with
        // two orders hides the button.
        if (permissionHasPrintingLabel && pt.detail != null && pt.detail.size() == 1) {
            Struct_Order thisOrder = pt.detail.get(0);
            binding.print.setVisibility(View.VISIBLE);
            binding.print.setOnClickListener(v -> {
                AppMgr.disableView(v);
                // An invoiced order fetches its invoice and box list first. Otherwise a one-box
                // label is built from the order, with invoiceNo taken from refNumber or cOrderId
                // depending on showOrderInvRefNumber.
                if (thisOrder.invoiceId!=0) {
                    getInvoiceToPrint(thisOrder);
                } else {
                    thisOrder.invoiceNo = showOrderInvRefNumber ? thisOrder.refNumber : String.valueOf(thisOrder.cOrderId);
                    thisOrder.boxNo = 1;
                    thisOrder.stopNo = pt.StopNumber;
                    printLabelInvoice(thisOrder, false);
                }
            });
        } else {
            binding.print.setVisibility(View.GONE);
            binding.print.setOnClickListener(null);
        }

        if (isPickTicket) {
            binding.tabBoxes.setVisibility(View.GONE);
        } else {
            binding.tabBoxes.setVisibility(View.VISIBLE);
        }
        // Colour and icon are reset because the Pending state of a previous ticket may have left
        // the button yellow with an icon.
        binding.tvPick.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
        binding.tvPick.setIcon(null);
        //VALIDATE STATUS TO ENABLE ACTIONS
        if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketFinished) {
            if (isSupervisor && pickTicketSelected.IsFulfilled==1) {
                if (permissionHasFullFil) {
                    int existsPending = existsPickTicketRelatedPending();
                    if (existsPending == 0) {
                        binding.tvPick.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.FullFill), pickTicketSelected.CompletedFlag));
                        binding.tvPick.setOnClickListener(v -> {
                            AppMgr.disableView(v);
                            fulFillPickTicketWithId(pickTicketSelected.WMSPickId);
                        });
                    } else {
                        binding.tvPick.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.pending), pickTicketSelected.CompletedFlag));
                        binding.tvPick.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
                        binding.tvPick.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_info_24, null));
                        binding.tvPick.setIconGravity(MaterialButton.ICON_GRAVITY_END);
                        binding.tvPick.setOnClickListener(v -> {
                            AppMgr.disableView(v);
                            showPickListHierarchy();
                        });
                    }
                    binding.layoutPick.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutPick.setVisibility(View.INVISIBLE);
                    binding.tvPick.setOnClickListener(null);
                }
            } else {
                binding.layoutPick.setVisibility(View.INVISIBLE);
                binding.tvPick.setOnClickListener(null);
            }
        } else {//PENDING,STARTED,REVIEWING
            // Unfinished tickets: a supervisor always gets Review, others get Pick unless the
            // ticket is Committed, and a committed ticket hides the action for non-supervisors.
            // Review and Pick both run actionPick.
            if (isSupervisor) {
                binding.layoutPick.setVisibility(View.VISIBLE);
                binding.tvPick.setText(getString(R.string.review));
                binding.tvPick.setOnClickListener(v -> {
                    AppMgr.disableView(v);
                    actionPick();
                });
            }  else if (pickTicketSelected.WMSPickStatusId != Common.__statusPickTicketCommitted) {
                binding.layoutPick.setVisibility(View.VISIBLE);
                binding.tvPick.setText(getString(R.string.pick));
                binding.tvPick.setOnClickListener(v -> {
                    AppMgr.disableView(v);
                    actionPick();
                });
            } else {
                binding.layoutPick.setVisibility(View.INVISIBLE);
                binding.tvPick.setOnClickListener(null);
            }
        }
        // The slide-in runs only the first time, while the panel is still gone. Pagination does
        // not replay it.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(requireContext(), binding.layoutInfoFullScreen);
            binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
        }
        binding.layoutNavigation.setVisibility(View.VISIBLE);
        onClickTabItem();
        hideKeBoard();
    }

    private void showPickListHierarchy(){
        // Lists every ticket in the hierarchy except the current one, with its status icon, PT
        // number and pick type, in a bottom sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.bottomSheetCustom);
        BottomSheetLayoutBinding bindingLayout = BottomSheetLayoutBinding.inflate(getLayoutInflater(), null, false);
        bindingLayout.title.setText(getString(R.string.ptRelateds));
        bindingLayout.layoutDetail.removeAllViews();
        for( Struct_PickTicket pt: pickTicketSelected.pickListHierarchy) {
            if (pt.WMSPickId != pickTicketSelected.WMSPickId) {
                ItemDescriptionBinding bindingItem = ItemDescriptionBinding.inflate(getLayoutInflater(), null, false);
                bindingItem.itemLabel.setCompoundDrawablesWithIntrinsicBounds(AppMgr.getDrawableStatus(pt.WMSPickStatusId, getResources()), null, null, null);
                bindingItem.itemLabel.setText(String.format(Locale.getDefault(), "PT#%d", pt.WMSPickId));
                bindingItem.itemValue.setText(pt.PickType);
                bindingLayout.layoutDetail.addView(bindingItem.getRoot());
            }
        }
        bottomSheetDialog.setContentView(bindingLayout.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * Counts hierarchy entries whose status is not Finished. For example, three related tickets
     * with one Started give 1, which shows Pending instead of Fulfill.
     */
    private int existsPickTicketRelatedPending() {
        int existOrderPending = 0;
        for (Struct_PickTicket pick: pickTicketSelected.pickListHierarchy){
            if (pick.WMSPickStatusId != Common.__statusPickTicketFinished) {
                existOrderPending++;
            }
        }
        return existOrderPending;
    }

    /**
     * Requests the labels of one invoice. Both date parameters are the order date, so the range
     * covers that single date.
     */
    private void getInvoiceToPrint(Struct_Order order){
        showLoading(true);
        ArrayList<Struct_Order> allInvoices = new ArrayList<>();
        JSONObject mainObject = new JSONObject();
        String[] parameterName = new String[]{"cInvoiceIds","DateTypeId","cAccountIds","fromDate", "toDate", "cContactId"};
        String[] parameterValue = new String[]{
                String.valueOf(order.invoiceId),
                "1",
                "",
                order.cOrderDate,
                order.cOrderDate,
                cContactId
        };
        int countParameters = parameterName.length;

        // Every request here uses the same body: token, a source name, and an element array of
        // parameterName/parameterValue pairs in the order of the two arrays.
        try {
            JSONObject objetcItem;
            JSONArray array = new JSONArray();
            for (int i = 0; i < countParameters; i++) {
                objetcItem = new JSONObject();
                objetcItem.put("parameterName", parameterName[i]);
                objetcItem.put("parameterValue", parameterValue[i]);
                array.put(objetcItem);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source", "app_wms_get_invoice_labels");
            mainObject.put("element",array);
        } catch(Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-INVOICE-LABELS:"+mainObject.optJSONArray("element"));

        // The callback parses each invoice, then hands only the first one to the print screen with
        // isInvoiced true.
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusMsg, module) -> {
            if (statusCode == Common._success_request) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        JSONObject object;
                        Struct_Order invoice;
                        Gson gson = new GsonBuilder().create();
                        for (int i= 0; i<array.length(); i++) {
                            object = array.getJSONObject(i);
                            // Each entry is read twice: Gson maps the known fields, and the raw
                            // JSONObject supplies BoxNo and BoxList.
                            invoice = gson.fromJson(array.getString(i), Struct_Order.class);
                            try {
                                // An empty BoxNo counts as box 1. A non-numeric value is logged
                                // and leaves boxNo unchanged.
                                String boxNo =  object.getString("BoxNo");
                                if (boxNo.isEmpty()) { boxNo="1";}
                                invoice.boxNo = Integer.parseInt(boxNo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (invoice.shipToAddress == null) invoice.shipToAddress = "";
                            if (invoice.accountName == null) invoice.accountName = "";
                            // Server date-time strings are rewritten from the ISO pattern to
                            // month/day/year for the label. Null or empty values are left as they
                            // are.
                            if (invoice.shipDate!=null && !invoice.shipDate.isEmpty() ) {
                                invoice.shipDate = DateConvert.stringToStringWithFormat(invoice.shipDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }
                            if (invoice.invoiceDate!=null && !invoice.invoiceDate.isEmpty() ) {
                                invoice.invoiceDate = DateConvert.stringToStringWithFormat(invoice.invoiceDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }
                            if (invoice.cOrderDate!=null && !invoice.cOrderDate.isEmpty() ) {
                                invoice.cOrderDate = DateConvert.stringToStringWithFormat(invoice.cOrderDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }
                            // refNumber keeps the server invoice number. invoiceNo becomes the
                            // numeric invoiceId when reference numbers are not shown.
                            invoice.refNumber = invoice.invoiceNo;
                            if (!showOrderInvRefNumber) invoice.invoiceNo = String.valueOf(invoice.invoiceId);
                            // A missing BoxList raises JSONException, which ends the whole parse
                            // in the catch below.
                            Struct_Box[] boxList = gson.fromJson(object.getString("BoxList"), Struct_Box[].class);
                            invoice.boxList = new ArrayList<>(Arrays.asList(boxList));
                            allInvoices.add(invoice);
                        }
                        printLabelInvoice(allInvoices.get(0), true);
                    } else {
                        Toast.makeText(requireContext(), "Invoice not found", Toast.LENGTH_SHORT).show();
                    }
                    hideKeBoard();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
                // Runs after a success or an empty result. Navigation to print has already been
                // requested at this point.
                showLoading(false);
            } else {
                AppMgr.showMessageError(statusCode,statusMsg,requireContext());
                showLoading(false);
            }
        }, mainObject);
    }

    private void printLabelInvoice(Struct_Order order, boolean retrieveInvoice){
        // The print screen reads a single-order list from the view model, and isInvoiced tells it
        // whether box data came from the server.
        ArrayList<Struct_Order> orders = new ArrayList<>();
        orders.add(order);
        sharedViewModel.getAllOrdersToPrint().postValue(orders);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInvoiced", retrieveInvoice);
        sharedViewModel.navigation(requireActivity(),R.id.navHostFragment, R.id.action_pickTicketDetailFragment_to_pickTicketPrintFragment, bundle);
    }

    /**
     * Hides Next/Previous until showDetailPickTicket shows them again. The request uses truck -1,
     * storage 0 and status 0 for the given id.
     */
    public void refreshPickTickets(int pickId) {
        showLoading(true);
        binding.layoutNavigation.setVisibility(View.GONE);
        getPickTickets(cContactId,"-1","0", "0", pickId);
    }

    private void renderPickItems() {
        // A new adapter is created on each render, so the list always reflects the reassigned
        // allPickItems.
        itemDetailPickTicketAdapter = new ItemDetailPickTicketAdapter(allPickItems, this);
        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(itemDetailPickTicketAdapter);
        // In recovery mode the ticket opens straight into picking with its stored pallet and no
        // item index. Otherwise loading ends here.
        if (pickTicketRetrievedId > 0) { //RECOVERED PICK TICKET IS OPENED DIRECTLY
            loadPickTicket(pickTicketSelected.Pallet, -1);
        } else {
            showLoading(false);
        }
    }

    private void renderOrderDetail(ArrayList<Struct_Order> orderDetail) {
        // The adapter gets a back-reference to this fragment and the current ticket.
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(orderDetail, requireContext(), pickTicketSelected);
        orderDetailPickTicketAdapter.instanceDetail = this;
        orderDetailPickTicketAdapter.pickTicketSelected = pickTicketSelected;
        binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerOrderDetail.setAdapter(orderDetailPickTicketAdapter);
    }

    public void actionPaginate(int newIndex){
        // Out-of-range indexes are ignored. startPickTicketFragment also calls this with the
        // current index to reload the same ticket.
        if (newIndex >= 0 && newIndex < allPickTickets.size()) {
            indexPickTicket = newIndex;
            Struct_PickTicket pt = allPickTickets.get(newIndex);
            allPickItems.clear();
            refreshPickTickets(pt.WMSPickId);
        }
    }

    public void actionPick(){
        // A New ticket is first confirmed and started. Other states go on with the current status
        // id, but an unfinished ticket with an empty pallet asks for the pallet first unless that
        // message is hidden.
        if (pickTicketSelected != null) {
            if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketNew) {
                showMessageStartNewPickTicket();
            } else {// 3,4 No change status.
                // Pallet is never null here, because getPickTickets turns a null pallet into "".
                if (pickTicketSelected.WMSPickStatusId != Common.__statusPickTicketFinished && pickTicketSelected.Pallet.isEmpty() && !hidePalletMessage) {
                    showDialogSetPalletCode();
                } else {
                    setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
                }
            }
        }
    }

    public void showMessageStartNewPickTicket(){
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.startPickTicket), "WARNING");
        Button yesBtn = dialog.findViewById(R.id.btnYes);
        // Confirming requests the Started status with type 1. The New branch of
        // setStatusPickTickets then calls actionPick again, which now reaches the pallet step.
        yesBtn.setOnClickListener(v -> {
            pickTicketModified = true;
            setStatusPickTickets(Common.__statusPickTicketStarted, 1);
            dialog.cancel();
        });
        dialog.show();
    }

    private void syncInventory(String newPallet, int indexItem) {
        // Time and warehouse items are always resynced. The tracking modules are added only when
        // the AppMgr flag checked here is false, the same case in which loadPickTicket uses
        // tracking.
        ArrayList<String> modules = new ArrayList<>();
        modules.add("Time Server");
        modules.add("Warehouse Items");
        if (!AppMgr.isFuturoFood) {
            modules.add("Tracking Types");
            modules.add("Tracking");
            modules.add("Tracking Values");
            modules.add("Tag Tracking Items");
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ResyncFragment resyncFragment = new ResyncFragment();
        resyncFragment.setSyncModules(modules);
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // ResyncFragment is laid over the whole detail layout. loadPickTicket, which reads
        // tracking from the local database, runs only once RESYNC_DATA_RESULT arrives.
        transaction.add(binding.baseDetailPickTicket.getId(), resyncFragment,"RESYNC_DATA");
        transaction.setReorderingAllowed(true);
        transaction.commit();
        fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
           loadPickTicket(newPallet, indexItem);
        });
    }

    private void loadPickTicket(String newPallet, int indexItem) {
        //Make sync load tracking
        for (Struct_Item item: allPickItems) {
            if (!AppMgr.isFuturoFood) {
                //LOAD TAG Types
                if (item.cTagTracking == null || item.cTagTracking.size() == 0 ) {
                    item.cTagTracking = AppMgr.MainDBHelper.getTrackingPickableByItem(item, pickTicketSelected.cWarehouseId);
                }
                if (item.tagTrackingTypes == null || item.tagTrackingTypes.size() == 0 ) {
                    item.tagTrackingTypes = AppMgr.MainDBHelper.getTagsTrackingTypeByItemId(item.itemId);
                }

                //RELOAD DATA FOR TAG XREF ID ON ADDED FROM CURRENT LOADED FROM DB
                for (Struct_TagTracking itemLT: item.itemLinesTracking) {
                    for (Struct_TagTracking ttc: item.cTagTracking) {
                        if (itemLT.cTagTrackingId == ttc.cTagTrackingId) {
                            itemLT.cTagTrackingXrefId = ttc.cTagTrackingXrefId;
                            itemLT.trackingValues = ttc.trackingValues;
                            itemLT.quantity = ttc.quantity;
                            itemLT.cWarehouseLocation = ttc.cWarehouseLocation;
                            itemLT.cWarehouseId = ttc.cWarehouseId;
                            itemLT.unitType = ttc.unitType;
                            itemLT.unitTypeCode = ttc.unitTypeCode;
                            itemLT.um = ttc.um;
                            break;
                        }
                    }
                }
                // Multi-bin or lot items with no active tracking line get one line copied from
                // their first tracking entry, so picking starts with a line to fill.
                if (item.hasMultiBIN || item.hasLot) {
                    if (item.getItemsTrackingActive().size() == 0) {
                        Struct_TagTracking detail = new Struct_TagTracking();
                        ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0),detail);
                        item.itemLinesTracking.add(detail);
                    }
                }
            }
        }
        startPickTicketFragment(newPallet, indexItem);
    }
    private void startPickTicketFragment(String newPallet, int indexItem){
        // The target screen depends on mode: pick ticket or pick-and-pack.
        int actionId = isPickTicket
                ? R.id.action_pickTicketDetailFragment_to_pickTicketFragment
                : R.id.action_pickTicketDetailFragment_to_pickAndPackFragment;
        // The pallet chosen in the dialog, or the stored one when recovering, is written to both
        // the label and the ticket before the ticket is shared.
        binding.tvPalletCode.setText(newPallet);
        pickTicketSelected.Pallet = newPallet;
        sharedViewModel.getAllPickItems().postValue(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);
        // The index stored here is the item index (from a note row, or -1), not the ticket index.
        sharedViewModel.setCurrentPickTicketIndex(indexItem);
        sharedViewModel.navigation(requireActivity(),R.id.navHostFragment, actionId, new Bundle());
        //WAITING FOR RESULT
        getParentFragmentManager().setFragmentResultListener("RESULT_PICK_TICKET", this, (requestKey, result) -> {
            setStatusPickTickets(pickTicketSelected.WMSPickStatusId,2);
            // The scanner is reopened here because it is closed below while the pick screen is
            // active.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan();
            }
            boolean modified = result.getBoolean("PICK_TICKET_MODIFIED", false);
            // Both branches reload the same ticket. refreshPickTickets keeps indexPickTicket, and
            // actionPaginate also clears allPickItems first.
            if (modified) {
                pickTicketModified = true;
                refreshPickTickets(pickTicketSelected.WMSPickId);
            } else {
                actionPaginate(indexPickTicket);
            }
        });
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeScan();
        }
        //RESET SETTINGS TO CONTINUE PICK TICKET FLOW.
        if (pickTicketRetrievedId > 0) {
            //RESET DATA TO CONTINUE OTHER PICK TICKETS
            pickTicketRetrievedId = 0;
            binding.loadingView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.background_dialog, null));
            binding.loadingText.setTextColor(colorWhite);
            binding.loadingText.setText(getString(R.string.loading));
        }
    }

    private void showAlertPickTicketStarted(){
        AppMgr.renderNewDialogOk(requireContext(), "", "", getString(R.string.pickTicketAlreadyStarted), "WARNING").show();
    }

    private void showDialogSetPalletCode(){
        // Finished tickets never get the dialog. The field is marked as being edited before it
        // takes focus, so an immediate scan lands in it.
        if (pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != Common.__statusPickTicketFinished) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("WMS");
            builder.setMessage(WMSPalletName);
            View view = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
            isEditingPallet = true;
            temporaryPalletEdt = view.findViewById(R.id.editText);
            temporaryPalletEdt.setMaxLines(1);
            temporaryPalletEdt.requestFocus();
            // Focus changes keep isEditingPallet in step, so scans are ignored once focus leaves
            // the field.
            temporaryPalletEdt.setOnFocusChangeListener((v, hasFocus) -> isEditingPallet = hasFocus);
            builder.setView(view);
            // OK passes the raw text on. Blank or whitespace-only input is checked in
            // showMessageConfirmPallet.
            builder.setPositiveButton("OK", (dialog, which) -> {
                isEditingPallet = false;
                showMessageConfirmPallet(temporaryPalletEdt.getText().toString());
            });
            builder.create().show();
        }
    }

    private void showMessageConfirmPallet(String palleCode) {
        // A blank code when required shows an alert and stops, and the user must reopen the
        // dialog. A whitespace-only code such as "  " counts as blank.
        if (isPalletRequired && palleCode.trim().isEmpty()) {
            showAlertPalletRequired();
            return;
        }
        // When a pallet is optional, an empty code needs a second confirmation. Cancel leaves the
        // ticket untouched.
        if (palleCode.trim().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert);
            builder.setTitle(getString(R.string.WMS));
            builder.setMessage("Set pallet code empty?");
            builder.setView(getLayoutInflater().inflate(R.layout.set_pallet_layout, null));
            builder.setPositiveButton("OK", (dialog, which) -> {
                pickTicketSelected.Pallet = palleCode;
                setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
            });
            builder.setNegativeButton("Cancel",(dialog, which) -> {});
            builder.create().show();
        }else {
            // A non-empty code is stored and the ticket goes through the type 1 status call, which
            // leads to the resync and the pick screen.
            pickTicketSelected.Pallet = palleCode;
            setStatusPickTickets(pickTicketSelected.WMSPickStatusId,1);
        }
    }

    private void showAlertPalletRequired(){
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle(getString(R.string.WMS));
        builder.setMessage("Pallet code is required");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton("OK",(dialog, which) -> {});
        builder.create().show();
        hideKeBoard();
    }

    public void actionBack(){
        // Sends the press through the activity dispatcher, so the callback in setupBack handles it
        // and the modified flag is reported.
        requireActivity().onBackPressed();
    }

    public void showLoading(boolean value){
        binding.loadingView.setVisibility( (value) ? View.VISIBLE : View.GONE);
    }

    public void hideKeBoard(){
        // The soft-input mode is set to always hidden, and the note field loses focus so the
        // keyboard does not return on it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtNote.clearFocus();
    }

    /**
     * typeId 1 comes from pick, review, pallet and note actions, and only type 1 continues into
     * the pick flow. Type 2 is sent after returning from the pick screen.
     */
    public void setStatusPickTickets(int statusId, int typeId) {
        showLoading(true);
        JSONObject mainObject = new JSONObject();
        // Parameter names are sent exactly as the server expects them, including cContacId.
        String[] parameterName = new String[]{"cContacId","PickTicketStatus","PickTicketIds", "typeId"};
        String[] parameterValue = new String[]{cContactId, String.valueOf(statusId), String.valueOf(pickTicketSelected.WMSPickId), String.valueOf(typeId)};
        int countParameters = parameterName.length;
        try {
            JSONObject objetcItem;
            JSONArray array = new JSONArray();
            for (int i = 0; i < countParameters; i++) {
                objetcItem = new JSONObject();
                objetcItem.put("parameterName", parameterName[i]);
                objetcItem.put("parameterValue", parameterValue[i]);
                array.put(objetcItem);
            }
            mainObject.put("token", AppMgr.token);
            mainObject.put("source", "app_wms_update_pick_ticket");
            mainObject.put("element", array);
        } catch (JSONException e) {
            e.printStackTrace();
            showLoading(false);
        }
        System.out.println("JSON-SET STATUS "+mainObject.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusMsg, module) -> {
            if (statusCode == Common._success_request) {
                String stringResponse;
                try {
                    Log.d("UPDATE_STATUS", response+" "+statusId);
                    // The result is the Response field of the first element. Any parse failure
                    // counts as "-1" and shows the already-started alert.
                    stringResponse = new JSONArray(response).getJSONObject(0).getString("Response");
                }catch (Exception e){
                    e.printStackTrace();
                    stringResponse = "-1";
                }
                // The branch follows the local status before the update. Only a "1" on a New
                // ticket sets it to Started locally, and actionPick then continues. Other
                // responses only hide the overlay.
                if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketNew) {
                    switch (stringResponse) {
                        case "1":
                            pickTicketSelected.WMSPickStatusId = Common.__statusPickTicketStarted;
                            pickTicketSelected.newStarted = true;
                            actionPick();
                            break;
                        case "-1":
                            showAlertPickTicketStarted();
                            break;
                    }
                    showLoading(false);
                } else  {
                    // For non-new tickets only typeId 1 with "1" continues into syncInventory.
                    // Type 2 calls leave the overlay to the reload that follows them.
                    if (typeId == 1) {//Just change status without complete Tracking for PICK/REVIEW FLOW
                        switch (stringResponse) {
                            case "1":
                                syncInventory(pickTicketSelected.Pallet, pickTicketSelected.indexItem);
                                break;
                            case "-1":
                                showAlertPickTicketStarted();
                                break;
                        }
                        showLoading(false);
                    }
                }
            } else {
                AppMgr.showMessageError(statusCode,statusMsg,requireContext());
                showLoading(false);
            }
        }, mainObject);
    }


    /**
     * The request source depends on the AppMgr flag, and only the tracking source's Itemproperties
     * field is parsed. Each response entry becomes one Struct_Item in allItems.
     */
    public void getItemsPickTicket(String cContactId, String cItemStorageId, String pickTicketIds) {
        showLoading(true);
        ArrayList<Struct_Item> allItems = new ArrayList<>();
        JSONObject mainObject = new JSONObject();
        String[] pName = new String[]{"cContacId","cItemStorageId","PickTicketIds"};
        String[] pValue = new String[]{cContactId, cItemStorageId, pickTicketIds};
        int pCount = pName.length;
        JSONObject obPT;
        String sourcePT = (AppMgr.isFuturoFood) ? "app_wms_get_pick_ticket_items" : "app_wms_get_tracking_pickticket_items";
        try {
            JSONArray array = new JSONArray();
            for (int k = 0; k < pCount; k++) {
                obPT = new JSONObject();
                obPT.put("parameterName", pName[k]);
                obPT.put("parameterValue", pValue[k]);
                array.put(obPT);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source", sourcePT);
            mainObject.put("element",array);
        } catch(Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-ITEMS: "+mainObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusMsg, module) -> {
            if (statusCode == Common._success_request) {
                try {
                    JSONArray arrayPT = new JSONArray(response);
                    if (arrayPT.length() > 0) {
                        JSONObject objCur;
                        Struct_Item itemObject;
                        Gson gson = new GsonBuilder().create();
                        // Boxes and the top box number are reset on each load, so they hold only
                        // this ticket's pick locations.
                        pickTicketSelected.boxes = new ArrayList<>();
                        pickTicketSelected.topNumberBox = 0;
                        for (int index = 0; index < arrayPT.length(); index++) {
                            String cur = arrayPT.getString(index);
                            objCur = arrayPT.getJSONObject(index);
                            itemObject = gson.fromJson(cur, Struct_Item.class);
                            // isRandomW is copied only when present and not null. Otherwise
                            // isRandomWeight keeps the value Gson gave it.
                            if (objCur.has("isRandomW") && !objCur.isNull("isRandomW")) itemObject.isRandomWeight = objCur.getBoolean("isRandomW");
                            if (objCur.has("UPCCodeAlternative")) {
                                // Alternative UPCs are lower-cased and split on commas. For
                                // example, "ABC,123" becomes the list "abc", "123".
                                String upcStr = objCur.getString("UPCCodeAlternative");
                                itemObject.upcCodes = new ArrayList<>(Arrays.asList(upcStr.toLowerCase().split(",")));
                            }
                            //LOAD UNITS OF MEASURE
                            if (itemObject.umList == null || itemObject.umList.size() == 0) {
                                itemObject.umList = AppMgr.MainDBHelper.getUmListByItem(itemObject);
                            }
                            // On Committed tickets the picker's quantity is kept in
                            // qtyPickedByPicker. qtyPicked is then zeroed for review when
                            // WMSSetAllQtyZero is on, force-no-skip is off and the item is not
                            // random weight.
                            if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted) {
                                itemObject.qtyPickedByPicker = itemObject.qtyPicked;
                                if (WMSSetAllQtyZero && !WMSPickForceNoSkip && !itemObject.isRandomWeight) {
                                    itemObject.qtyPicked = 0;
                                }
                            }
                            // Detail is required. A missing field throws JSONException and the
                            // whole load stops in the outer catch with the overlay hidden.
                            Struct_Order[] detailOrder = gson.fromJson(objCur.getString("Detail"), Struct_Order[].class);
                            itemObject.isPicking = false;
                            if (detailOrder != null) {
                                itemObject.detail = new ArrayList<>(Arrays.asList(detailOrder));
                                for (Struct_Order order: itemObject.detail) {
                                    // The item counts as picking if any of its orders is.
                                    // baseItemUMId ends up as the unit of the last order.
                                    if (order.IsPicking) itemObject.isPicking = true;
                                    if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted) {
                                        order.quantityPickedByPicker = order.quantityPicked;
                                        if (WMSSetAllQtyZero && !WMSPickForceNoSkip && !itemObject.isRandomWeight) {
                                            order.quantityPicked = 0;
                                        }
                                    }
                                    itemObject.baseItemUMId = order.cItemUMId;
                                }
                                if (pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted) {
                                    // On Committed tickets the picking flag is backed up in
                                    // isPickingBK and cleared for the reviewer.
                                    itemObject.isPickingBK = itemObject.isPicking; //BACKUP OF THE PICKING FLAG
                                    itemObject.isPicking = false;
                                }
                                // umOfQtyRequired is the first unit in umList whose id matches
                                // baseItemUMId. It stays unset when none matches.
                                for (Struct_UM um: itemObject.umList) {
                                    if (um.cItemUMId == itemObject.baseItemUMId) {
                                        itemObject.umOfQtyRequired = um;
                                        break;
                                    }
                                }
                            }
                            // Bad random-weight, tracking or custom-field JSON is logged and the
                            // item is kept without that data.
                            try {
                                if (objCur.has("WeightItem")) {
                                    Struct_DetailRandomWeight[] randomWeights = gson.fromJson(objCur.getString("WeightItem"), Struct_DetailRandomWeight[].class);
                                    if (randomWeights != null) {itemObject.detailRandomWeight = new ArrayList<>(Arrays.asList(randomWeights));}
                                }
                            } catch (Exception e) {
                                System.out.println("Error converting data of random weight");
                                e.printStackTrace();
                            }

                            if (!AppMgr.isFuturoFood) {
                                try {
                                    if (objCur.has("Itemproperties")) {
                                        Struct_TagTracking[] itemProperties = gson.fromJson(objCur.getString("Itemproperties"), Struct_TagTracking[].class);
                                        if (itemProperties != null) {itemObject.itemLinesTracking = new ArrayList<>(Arrays.asList(itemProperties));}
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error converting data of Item Properties - Tracking");
                                    e.printStackTrace();
                                }
                            }
                            try {
                                if (objCur.has("CustomFieldGroup1")) {
                                    Struct_CustomFieldGroup[] customFieldGroups = gson.fromJson(objCur.getString("CustomFieldGroup1"), Struct_CustomFieldGroup[].class);
                                    if (customFieldGroups != null) {itemObject.customFieldGroup1 = new ArrayList<>(Arrays.asList(customFieldGroups));}
                                }
                            } catch (Exception e){
                                System.out.println("Error converting data of CustomFieldGroup1");
                                e.printStackTrace();
                            }
                            //ADD PICK LOCATION TO BE SHOWED LIKE A BOX, ONLY AVAILABLE FOR PICK AND PACK
                            if (!isPickTicket) {
                                if (itemObject.pickLocation != null && !itemObject.pickLocation.isEmpty()) {
                                    if (!pickTicketSelected.boxes.contains(itemObject.pickLocation)) pickTicketSelected.boxes.add(itemObject.pickLocation);
                                    if (WMSEnableSequenceBox) {
                                        try {
                                            int number = Integer.parseInt(itemObject.pickLocation);
                                            if (number > pickTicketSelected.topNumberBox) pickTicketSelected.topNumberBox = number;
                                        } catch (Exception e){
                                           e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            allItems.add(itemObject);
                        }
                    }
                    // When recovering, items saved locally in progress override the server values
                    // of the item with the same itemId. Unmatched local items are appended,
                    // because index equals allItems.size() after a full pass. For example, server
                    // A,B and local B,C give A, B updated, C.
                    if (pickTicketRetrievedId > 0) {
                        //ITEMS STORED LOCALLY FOR THIS PICK TICKET TAKE PRIORITY OVER THE SERVER VALUES
                        ArrayList<Struct_Item> itemsDB = AppMgr.MainDBHelper.getPickTicketItemsInProgress(pickTicketRetrievedId);
                        for( Struct_Item item: itemsDB) {
                            boolean isFound = false;
                            int index = 0;
                            for (Struct_Item itemS: allItems) {
                                if (item.itemId == itemS.itemId) {
                                    itemS.qtyPicked = item.qtyPicked;
                                    itemS.isPicking = item.isPicking;
                                    itemS.itemNote = item.itemNote;
                                    itemS.unitTypeId = item.unitTypeId;
                                    itemS.unitTypeCode = item.unitTypeCode;
                                    itemS.unitTypeFormat = item.unitTypeFormat;
                                    itemS.locationId = item.locationId;
                                    itemS.locationCode = item.locationCode;
                                    itemS.locationName = item.locationName;
                                    itemS.pickLocation = item.pickLocation;
                                    itemS.miscText1 = item.miscText1;
                                    itemS.totalWeight = item.totalWeight;
                                    itemS.detail = item.detail;
                                    itemS.detailRandomWeight = item.detailRandomWeight;
                                    //TRACKING
                                    itemS.itemLinesTracking = item.itemLinesTracking;
                                    itemS.customFieldGroup1 = item.customFieldGroup1;
                                    isFound = true;
                                    break;
                                }
                                index++;
                            }
                            if (!isFound) allItems.add(index, item);
                        }
                    }
                    // The field is swapped for the new list, and then the items and the note rows
                    // are rendered from it.
                    allPickItems = allItems;
                    renderPickItems();
                    renderNoteItems();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode,statusMsg, requireContext());
            }
        }, mainObject);
    }

    /**
     * Builds a tappable block for each item with a non-empty note. The section is shown only if at
     * least one exists.
     */
    private void renderNoteItems(){
        int validNotes = 0;
        LinearLayout.LayoutParams layoutParamsBase = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams divider = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        binding.layoutNotes.removeAllViews();
        for (int index=0; index < allPickItems.size(); index++) {
            Struct_Item item = allPickItems.get(index);
            if (item.itemNote!=null && !item.itemNote.isEmpty()) {
                validNotes +=1;
                LinearLayout layout = new LinearLayout(requireContext());
                // The view id is the item's index in allPickItems. finalIndex captures the same
                // index for the click.
                layout.setId(index);
                layout.setLayoutParams(layoutParamsBase);
                layout.setOrientation(LinearLayout.VERTICAL);
                TextView tvItemInfo = new TextView(requireContext());
                tvItemInfo.setText(String.format(Locale.getDefault(), "[%s] %s", item.itemCode, item.itemName));
                tvItemInfo.setTextSize(13f);
                tvItemInfo.setTypeface(face);
                tvItemInfo.setTextColor(colorBlue);
                tvItemInfo.setLayoutParams(layoutParamsBase);
                tvItemInfo.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                tvItemInfo.setSingleLine();
                tvItemInfo.setEllipsize(TextUtils.TruncateAt.END);
                tvItemInfo.setLines(1);
                layout.addView(tvItemInfo);

                TextView tvNote = new TextView(requireContext());
                tvNote.setText(item.itemNote);
                tvNote.setTextSize(12f);
                tvNote.setTypeface(face);
                tvNote.setTextColor(colorLightGrey);
                tvNote.setLayoutParams(layoutParamsBase);
                tvNote.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                layout.addView(tvNote);

                LinearLayout layoutDivider = new LinearLayout(requireContext());
                layoutDivider.setBackgroundColor(colorLightGrey40);
                layoutDivider.setLayoutParams(divider);
                layout.addView(layoutDivider);

                int finalIndex = index;
                // Tapping a note selects that item and runs the type 1 status call. The pick
                // screen then opens with indexItem pointing at it.
                layout.setOnClickListener(v -> {
                    AppMgr.disableView(layout.getRootView());
                    pickTicketSelected.indexItem = finalIndex;
                    setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
                });
                binding.layoutNotes.addView(layout);
            }
        }
        if (validNotes > 0) {
            binding.layoutProductNotes.setVisibility(View.VISIBLE);
            // Scrolls the notes back to the top so the first note is visible after a reload.
            binding.scrollViewNotes.fullScroll(View.FOCUS_UP);
        } else {
            binding.layoutProductNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Uses performSyncDataPost with a header object instead of the element array. The contact id
     * is read again from config here, not from the field.
     */
    private void fulFillPickTicketWithId(int pickId) {
        showLoading(true);
        String deviceId = AppMgr.getIdUnique(requireActivity().getContentResolver());
        Struct_Config myConfig = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        JSONObject mainObject = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            header.put("WMSPickId", pickId);
            header.put("cContacId",myConfig.parameter);
            header.put("Device", deviceId);
            mainObject.put("token",AppMgr.token);
            mainObject.put("source","app_wms_fulfill_pick_ticket");
            mainObject.put("header",header);
        } catch( Exception e) {
            e.printStackTrace();
        }
        System.out.println(header);
        AppMgr.performSyncDataPost((response, statusCode, statusMsg, module) -> {
            if (statusCode==Common._success_request) {
                try {
                    // On success the ticket is marked modified and reloaded before the result is
                    // reported. The reload also clears the loading overlay.
                    pickTicketModified = true;
                    refreshPickTickets(pickId);
                    JSONArray arrayInvoices = new JSONArray(response);
                    String message;
                    if (arrayInvoices.length() > 0) {
                        JSONObject obj = arrayInvoices.getJSONObject(0);
                        int invoiceId = 0;
                        String refNumber = "";
                        message = getString(R.string.invoiceCreated);
                        if (obj.has("InvoiceId")) invoiceId = obj.getInt("InvoiceId");
                        if (obj.has("RefNumber")) refNumber = obj.getString("RefNumber") ;
                        // A server Message replaces the text. Otherwise the text is built from the
                        // id and reference: InvoiceId 57 and RefNumber "R1" give the created text
                        // plus " #57", a new line, and the ref label plus " R1".
                        if (obj.has("Message")) {
                            message = obj.getString("Message");
                        } else {
                            if (invoiceId > 0) message = message.concat(String.format(Locale.getDefault()," #%d",invoiceId));
                            if (refNumber.length() > 0) {
                                message = message.concat("\n");
                                message = message.concat(getString(R.string.refNumberStr)).concat(" ").concat(refNumber);
                            }
                        }
                        Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.success), getString(R.string.successOperation), message, "SUCCESS");
                        dialog.show();
                    } else {
                      // An empty array means no invoice was created, and an error dialog is shown
                      // instead.
                      message = getString(R.string.failedToCreateInvoice);
                      Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.error), getString(R.string.failed), message, "ERROR");
                      dialog.show();
                    }
                    System.out.println(response);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode,statusMsg,requireContext());
            }
        }, mainObject);
    }

    public void getPickTickets(String cContactId, String cTruckId, String cItemStorageId, String pickTicketStatus, int WMSPickId) {
        // This local list shadows the field of the same name. The field is reached through
        // this.allPickTickets below.
        ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
        JSONObject mainObject = new JSONObject();
        //A SPECIFIC PICK TICKET ID IS REQUESTED WITHOUT STATUS FILTER
        if (WMSPickId > 0) pickTicketStatus = "0";
        String[] pName = new String[]{"cContacId","cTruckId","cItemStorageId","PickTicketStatus","WMSPickIds"};
        String[] pValue = new String[]{cContactId,cTruckId,cItemStorageId,pickTicketStatus,String.valueOf(WMSPickId)};
        int pCount = pName.length;
        JSONObject obPT;

        try {
            JSONArray array = new JSONArray();
            for (int k = 0; k< pCount; k++) {
                obPT = new JSONObject();
                obPT.put("parameterName",pName[k]);
                obPT.put("parameterValue",pValue[k]);
                array.put(obPT);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source", (isPickTicket) ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            mainObject.put("element",array);
        } catch(Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON-PICKTICKETS:"+ mainObject.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusMsg, module) -> {
            if (statusCode == Common._success_request) {
                try {
                    JSONArray arrayPT = new JSONArray(response);
                    if (arrayPT.length()>0) {
                        JSONObject obCur;
                        Struct_PickTicket infoObj;
                        Struct_PickTicket ptElement;
                        Gson gson = new GsonBuilder().create();
                        for (int index=0; index<arrayPT.length(); index++) {
                            String cur = arrayPT.getString(index);
                            infoObj = gson.fromJson(cur, Struct_PickTicket.class);
                            // A null pallet becomes "", so actionPick can call isEmpty on it.
                            if (infoObj.Pallet == null) infoObj.Pallet = "";
                            obCur = arrayPT.getJSONObject(index);
                            ptElement = infoObj;

                            if (obCur.has("Detail")) {
                                Struct_Order[] detailOrder = gson.fromJson(obCur.getString("Detail"), Struct_Order[].class);
                                ptElement.detail = new ArrayList<>(Arrays.asList(detailOrder));
                            }
                            if (obCur.has("PickListHierarchy")) {
                                String hierarchyJson = obCur.getString("PickListHierarchy");
                                // The hierarchy is parsed only when it is neither empty nor the
                                // literal text null.
                                if (!hierarchyJson.isEmpty() && !hierarchyJson.equals("null")) {
                                    Struct_PickTicket[] hierarchy = gson.fromJson(hierarchyJson, Struct_PickTicket[].class);
                                    ptElement.pickListHierarchy = new ArrayList<>(Arrays.asList(hierarchy));
                                }
                            }

                            ptElement.pictures = new ArrayList<>();
                            int countD = ptElement.detail.size();
                            Struct_Order orderDetail;
                            // cAccountName, billToAddress and refNumber end up with the last
                            // order's values. accountName, accountId and the rep fields come from
                            // the first order. Every ref number and order id is collected.
                            for (int i=0; i<countD; i++) {
                                orderDetail = ptElement.detail.get(i);
                                ptElement.cAccountName = orderDetail.accountName;
                                ptElement.billToAddress = orderDetail.billToAddress;
                                ptElement.detailRefNumbers.add(orderDetail.refNumber);
                                ptElement.detailOrders.add(String.valueOf(orderDetail.cOrderId));
                                ptElement.refNumber = (showOrderInvRefNumber) ? orderDetail.refNumber : String.valueOf(orderDetail.cOrderId);
                                if (i==0) {
                                    ptElement.accountName = orderDetail.accountName;
                                    ptElement.accountId = orderDetail.cAccountId;
                                    ptElement.accountRepId = orderDetail.accountRepId;
                                    ptElement.accountRepName = orderDetail.accountRepName;
                                }
                            }
                            ptElement.setRefNumber();
                            allPickTickets.add(ptElement);
                        }
                    }
                    Struct_PickTicket ptSelected = null;
                    if (WMSPickId > 0) {
                       if (allPickTickets.size() > 0) {
                           for (Struct_PickTicket ptElem: allPickTickets) {
                               // In normal mode a returned ticket is taken only if its id is
                               // already in the current list. In recovery mode the first returned
                               // ticket is taken.
                               if (pickTicketRetrievedId == 0) {
                                   //KEEP ONLY A PICK TICKET THAT EXISTS IN THE CURRENT LIST
                                   for (Struct_PickTicket ptOfficial : this.allPickTickets) {
                                       if (ptOfficial.WMSPickId == ptElem.WMSPickId) {
                                           ptSelected = ptElem;
                                           break;
                                       }
                                   }
                               } else {
                                   ptSelected = ptElem;
                                   break;
                               }
                           }
                       }
                    }
                    if (ptSelected != null) {
                        // Normal mode overwrites the entry at indexPickTicket. Recovery appends to
                        // the empty list, so the ticket sits at index 0, which matches the default
                        // indexPickTicket.
                        if (pickTicketRetrievedId == 0) {
                            this.allPickTickets.set(indexPickTicket, ptSelected);
                        } else {
                            this.allPickTickets.add(ptSelected);
                        }
                        showDetailPickTicket(ptSelected, indexPickTicket);
                    } else {
                        // When no ticket qualifies, the screen is left and a not-authorized dialog
                        // is shown that can only be closed with its OK button.
                        showLoading(false);
                        actionBack();
                        Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.app_name), getString(R.string.youAreNotAuthorized), getString(R.string.notAuthorizedDescription), "WARNING");
                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        btnOk.setOnClickListener(v -> {
                            dialog.cancel();
                            dialog.dismiss();
                        });
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode,statusMsg, requireContext());
            }
        }, mainObject);
    }

    private void setConfigurationScanner(){
        // Any configured scanner type turns on scan handling. Only the type compared below opens
        // both the 2D reader and the broadcast receiver.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            isScanActive = true;
            //ONLY 2DBarcode
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }
        }
    }

    //IBARCODE2D RESULT // BROADCAST BARCODE RESULT
    @Override
    public void getBarcode(String value) {
        actionReadBarcode(value);
    }

    @Override
    public void getBarcodeBroadcast(String value) {
        actionReadBarcode(value);
    }

    public void actionReadBarcode(String scanCode){
        // A non-empty scan is used only while the pallet field is being edited, and it plays the
        // success sound. An empty scan plays the failure sound, and other scans are dropped
        // silently.
        if (isScanActive) {
            if (scanCode != null) {
                if (!scanCode.isEmpty()) {
                    if (isEditingPallet) {
                        temporaryPalletEdt.setText(scanCode);
                        AppMgr.CommAppMgr().PlaySoundS(true, requireContext());
                    }
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false,requireContext());
                }
            }
        }
    }

    public void openScan(){
        // Each reader is used only if setConfigurationScanner created it, so with other scanner
        // types this does nothing.
        if (barcode2D!=null) barcode2D.open(requireContext(), this);
        if (barcodeBroadcast!=null) barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeScan(){
        // The 2D reader stops scanning before it is closed, and the broadcast receiver is
        // unregistered.
        if (barcode2D!=null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast!=null) barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    @Override
    public void onDestroy() {
        // Releases the scanner when the fragment is destroyed.
        closeScan();
        super.onDestroy();
    }
}
