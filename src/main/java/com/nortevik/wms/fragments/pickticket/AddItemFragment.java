/*
 * Lets the user choose warehouse items that are not yet on the current pick ticket, by filtering a
 * list or scanning barcodes, and hands the choice back to the pick ticket screen. onCreate reads
 * the ticket and its items from the activity-scoped PickTicketViewModel. onCreateView then builds
 * the candidate list, sets up the scanner and wires the buttons. Typed scans from the search field
 * and both scanner callbacks all end in the UPC lookup, which marks the matching row through the
 * adapter. Done and cancel both end in actionBack, which posts the cart list to the view model,
 * sets the "ADD_ITEM" result and navigates back.
 */
package com.nortevik.wms.fragments.pickticket;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemAddPickAdapter;
import com.nortevik.wms.databinding.FragmentAddItemBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.SlideAnimationUtils;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddItemFragment extends Fragment implements IBarcodeResult, BarcodeResult {
    // Binding
    FragmentAddItemBinding binding;
    // Objects
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    /**
     * Catalog items for the ticket's warehouse minus those already on the ticket; this list backs
     * the adapter.
     */
    public ArrayList<Struct_Item> itemsForAdding = new ArrayList<>();
    /**
     * Chosen items that are returned to the view model; configViewModel replaces it with a new
     * empty list on every onCreate.
     */
    public ArrayList<Struct_Item> itemsInKartForAdding = new ArrayList<>();
    public ItemAddPickAdapter itemAddPickAdapter;
    PickTicketViewModel sharedViewModel;
    public Struct_PickTicket pickTicketSelected;
    // Scan
    public boolean isScanActive = false; // Scanner
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    // LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configViewModel();
    }

    private void configViewModel() {
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        pickTicketSelected = sharedViewModel.getCurrentPickTicket();
        // Used only to leave out items that are already on the ticket when the candidate list is
        // built.
        allPickItems = sharedViewModel.getAllPickItems().getValue();
        itemsInKartForAdding = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddItemBinding.inflate(getLayoutInflater(), container, false);

        // SearchStuff
        binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (itemAddPickAdapter != null) {
                    // Only the Bluetooth HID scanner delivers codes as typed text, so only that
                    // case looks the query up as a UPC; other scanners come in through the
                    // callbacks.
                    if (isScanActive) {
                        // Case Scanner
                        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                            searchForItemToAddByUPC(query);
                        }
                        // The field is cleared after each scan so the next one starts empty. A
                        // typed search stays, as clearing it would reset the filter.
                        binding.searchProduct.setQuery("", false);
                    } else {
                        itemAddPickAdapter.getFilter().filter(query);
                    }
                }
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Check if scanner is active
                if (isScanActive) {
                    // Stops the characters a scanner types from narrowing the list while a code is
                    // being entered.
                    return false;
                }

                if (itemAddPickAdapter != null) {
                    itemAddPickAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        renderItems();
        setupScanner();
        // Actions buttons
        binding.barcodeAddProduct.setOnClickListener(view -> {
            changeStateScan();
        });

        binding.closeAddProduct.setOnClickListener(viwe -> {
            cancel();
        });

        binding.optionAdd.setOnClickListener(viwe -> {
            done();
        });
        return binding.getRoot();
    }

    /**
     * For each chosen item, any missing UM list, pickable tracking for the ticket's warehouse and
     * tracking types are loaded from the database. umOfQtyRequired is set to the UM whose id
     * equals baseItemUMId; if no UM matches, the field is left unchanged.
     */
    private void done() {
        // Process array of new items ----------
        for (Struct_Item item :
                itemsInKartForAdding) {
            if (item.umList == null || item.umList.size() == 0) {
                item.umList = AppMgr.MainDBHelper.getUmListByItem(item);
            }
            for (Struct_UM um :
                    item.umList) {
                if (um.cItemUMId == item.baseItemUMId) {
                    item.umOfQtyRequired = um;
                    break;
                }
            }
            if (item.cTagTracking == null || item.cTagTracking.size() == 0) {
                item.cTagTracking = AppMgr.MainDBHelper.getTrackingPickableByItem(item, pickTicketSelected.cWarehouseId);
            }
            if (item.tagTrackingTypes == null || item.tagTrackingTypes.size() == 0) {
                item.tagTrackingTypes = AppMgr.MainDBHelper.getTagsTrackingTypeByItemId(item.itemId);
            }
        }
        // ------------------------------------
        actionBack();
    }

    private void cancel() {
        AppMgr.disableView(binding.closeAddProduct);
        // The adapter undoes its additions, and actionBack then posts the cart list in whatever
        // state the adapter leaves it.
        if (itemsInKartForAdding.size() > 0) {
            itemAddPickAdapter.cancelAddingProduct();
        }
        actionBack();
    }

    private void renderItems() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));
        // Init render places -----------------------------------
        if (itemsForAdding.size() == 0 || (itemAddPickAdapter != null && itemAddPickAdapter.WMSPickIdCurrent != pickTicketSelected.WMSPickId)) {
            // Loading list of products ---------
            List<Struct_Item> itemsForAddingToPickTicketList = AppMgr.MainDBHelper.getItemsForAddPickTicket(pickTicketSelected.cWarehouseId);
            for (Struct_Item item : itemsForAddingToPickTicketList) {
                boolean alreadyExist = false;
                // Matching is by itemId against every ticket item. For example, if the ticket
                // holds ids 5 and 8 and the warehouse query returns 5, 7 and 8, only 7 is added.
                for (Struct_Item itemForPickTicket : allPickItems) {
                    if (itemForPickTicket.itemId == item.itemId) {
                        alreadyExist = true;
                        break;
                    }
                }
                // Condition to add item to adding list
                if (!alreadyExist) {
                    itemsForAdding.add(item);
                }
            }
            // ----------------------------------
            // Base render -----
            itemAddPickAdapter = new ItemAddPickAdapter(itemsForAdding, this);
            binding.recyclerItemsForAdding.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerItemsForAdding.setAdapter(itemAddPickAdapter);
            binding.recyclerItemsForAdding.setItemAnimator(null);
            // Sections
            binding.tvSelectProduct.setText(pickTicketSelected.WarehouseName);
        }
        // Reset Adapter
        if (itemAddPickAdapter != null) {
            // An empty filter restores the full list, even when the list itself was not rebuilt.
            itemAddPickAdapter.getFilter().filter("");
        }
        // reset search bar
        binding.searchProduct.setQuery("", false);
        binding.recyclerItemsForAdding.scrollToPosition(0);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Finds the first adapter row whose upcCodes contains the code and makes it the current row.
     * It creates or replaces the order entry unless the item is already being picked, then
     * refreshes that row and scrolls to it. The sound is played with true only when a row matched,
     * so null or empty codes and unknown codes give the failure sound.
     */
    private void searchForItemToAddByUPC(final String codeToProcess) {
        boolean displayItem = false;
        if (codeToProcess != null && !codeToProcess.isEmpty() && itemAddPickAdapter != null) {
            int countActual = itemAddPickAdapter.items.size();
            for (int position = 0; position < countActual; position++) {
                Struct_Item item = itemAddPickAdapter.items.get(position);
                // UPC match
                if (item.upcCodes.contains(codeToProcess)) {
                    itemAddPickAdapter.current = position;
                    if (!item.isPicking) {
                        itemAddPickAdapter.createOrReplaceObjectOrderItem(item);
                    }
                    itemAddPickAdapter.notifyItemChanged(position);
                    binding.recyclerItemsForAdding.scrollToPosition(position);
                    displayItem = true;
                    break;
                }
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(displayItem, requireContext());
    }

    // End life cycle
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing is tied to the scanner type, not to whether the scanner was opened;
        // closeZebraScanner null-checks both objects.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
    }

    private void actionBack() {
        // postValue delivers the list to observers on the main thread later. The fragment result
        // carries an empty bundle and serves only as a signal.
        sharedViewModel.getAllPickItemsForAdding().postValue(this.itemsInKartForAdding);
        Bundle result = new Bundle();
        getParentFragmentManager().setFragmentResult("ADD_ITEM", result);
        requireActivity().onBackPressed();
    }

    // Utils
    public void hideLayout(final View view) {
        // The slide-out animation is started, and the view is marked GONE right away.
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    // Scan
    @Override
    public void getBarcode(String strScan) {
        actionReadBarcode(strScan);
    }

    @Override
    public void getBarcodeBroadcast(String code) {
        // Broadcast scans and Barcode2D scans take the same path.
        actionReadBarcode(code);
    }

    private void changeStateScan() {
        this.isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    private void setScanActive(boolean state) {
        if (state) {
            // Open scanner
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
        } else {
            // Close scanner
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
        }
        // A manual toggle always leaves the button enabled. The filter is cleared in both
        // directions so that scanning starts from the full list.
        setIconScanner(state, true);
        if (itemAddPickAdapter != null) {
            itemAddPickAdapter.getFilter().filter("");
        }
    }

    private void setupScanner() {
        // Scanner types 1 and 2 start active with the button enabled. Any other type, or none,
        // starts inactive with the toggle button disabled.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            if (AppMgr.CommAppMgr().CurrentScanner != Common.zebraScanner) {
                // Other scanner; type 1 types codes into the search field
                isScanActive = AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID;
                // A scanner that is neither Zebra nor Bluetooth HID starts inactive with its
                // button disabled.
                setIconScanner(isScanActive, isScanActive);
            } else {
                // Zebra
                isScanActive = true;
                openZebraScanner();
                setIconScanner(true, true);
            }
        } else {
            // No scanner
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    private void setIconScanner(final boolean statusActive, final boolean statusEnable) {
        // Check if active
        int color = ResourcesCompat.getColor(getResources(), statusActive ? R.color.mainRedNortevik : R.color.mainBlueNortevik, null);
        binding.barcodeAddProduct.setIconTint(ColorStateList.valueOf(color));
        // Check if enable
        binding.barcodeAddProduct.setEnabled(statusEnable);
    }

    private void openZebraScanner() {
        // Existing instances are reused across toggles and reopened with this fragment as the
        // callback for both delivery paths.
        if (barcode2D == null) {
            barcode2D = new Barcode2D();
        }
        barcode2D.open(requireContext(), this);
        if (barcodeBroadcast == null) {
            barcodeBroadcast = new BarcodeBroadcast();
        }
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

    public void actionReadBarcode(String code) {
        // Scans that arrive with no code, or before the adapter exists, are dropped.
        if (code == null || itemAddPickAdapter == null) {
            return;
        }

        searchForItemToAddByUPC(code);
    }
}
