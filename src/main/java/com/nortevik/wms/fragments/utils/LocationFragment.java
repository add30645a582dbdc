/*
 * Shows a filterable list of warehouse locations and lets the user pick one by scanning a barcode,
 * go back, or clear the choice. The pick is reported to the parent as the "location" fragment
 * result, and then the fragment hides itself. A host calls the setters and then setData, which
 * loads locations through AppMgr.MainDBHelper: either every location, or only those holding stock
 * of one item. Scanning uses either the camera ZXingScannerView or the Barcode2D and
 * BarcodeBroadcast pair, chosen by the app-wide CurrentScanner. isScanActive and scanOnPause keep
 * the scanner open or closed across pause, resume, hide and show. All three barcode callbacks lead
 * to actionReadBarcode, which matches the code against the adapter's current list.
 */
package com.nortevik.wms.fragments.utils;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.LocationAdapter;
import com.nortevik.wms.databinding.FragmentLocationBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.model.Struct_TypeLocation;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class LocationFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    private FragmentLocationBinding binding;
    /**
     * Replaced wholesale by getLocations and handed to a new LocationAdapter by renderLocations;
     * it stays empty until setData has run.
     */
    private ArrayList<Struct_WHLocation> allLocations = new ArrayList<>();
    /**
     * Rebuilt on every renderLocations call; it is null only before onCreateView, and getLocations
     * checks for that case.
     */
    public LocationAdapter locationAdapter;
    public Typeface typefaceMedium;
    public Typeface typefaceSemiBold;
    public Typeface typefaceBold;
    private int colorBlue;

    private ArrayList<Struct_TypeLocation> typeLocations = new ArrayList<>();
    /**
     * Null until the user picks a type in the dialog; its id is compared to mark the chosen option
     * in red.
     */
    public Struct_TypeLocation typeLocationSelected;

    public Struct_Warehouse warehouseSelected;

    public int defaultWarehouseLocationId = -1;
    public ArrayList<Integer> locationIds = new ArrayList<>();

    public int filterIsPickable = -1;
    public int filterIsReceivable = -1;

    /**
     * -1 means all locations; any other value limits the list to locations with stock of that
     * item, shows the qty column and hides the clear option.
     */
    public int locationItemId=-1;
    public boolean allowStockZero=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentLocationBinding.inflate(inflater, container, false);

        // Resources.getFont exists only from API 26; older devices load the same fonts through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceSemiBold = this.getResources().getFont(R.font.montserrat_semibold);
            typefaceMedium = this.getResources().getFont(R.font.montserrat_medium);
            typefaceBold = this.getResources().getFont(R.font.montserrat_bold);
        } else {
            typefaceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
            typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold);
        }
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);

        // With no item animator, rows replaced by filtering appear without change animations.
        binding.recyclerLocations.setItemAnimator(null);
        binding.recyclerLocations.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.iconFilterLocations.setOnClickListener(v -> showTypeLocations(typeLocations));

        // Back reports successSelect=false with no location keys, so the parent can tell a cancel
        // from a choice.
        binding.backLocations.setOnClickListener(v -> actionSelectBin(null, false)
        );

        // Clear reports success with code "" and id -1 but no quantity key, unlike a scanned
        // location.
        binding.optionClear.setOnClickListener(v -> actionSelectBin(null, true));

        binding.searchLocations.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (locationAdapter != null) {
                    locationAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // The adapter is built here from whatever allLocations holds; if setData ran before the
        // view existed, its list is picked up now.
        renderLocations();
        setupTypeLocations();

        setupScanner();

        binding.scanIconLocations.setOnClickListener(v -> changeStateScan());


        return binding.getRoot();
    }

    /**
     * The item filter is read at call time, so setLocationItemId must come before setData to take
     * effect.
     */
    private void getLocations() {

        if (locationItemId == -1) {
            allLocations = AppMgr.MainDBHelper.getAllWarehouseLocations();
        } else {
            allLocations = AppMgr.MainDBHelper.getAllWarehouseLocationsWithStockByItem(locationItemId);
        }

        // Before onCreateView the binding is not inflated, so only an existing adapter is rebuilt;
        // otherwise onCreateView renders the new list itself.
        if (locationAdapter != null)
            renderLocations();
    }


    public void setData(Struct_Warehouse wh, int defaultLocationId, ArrayList<Integer> locationIds) {
        warehouseSelected = wh;
        defaultWarehouseLocationId = defaultLocationId;
        this.locationIds = locationIds;
        getLocations();

    }

    public void setFilterIsPickable(int isPickable) {
        filterIsPickable = isPickable;
    }

    public void setFilterIsReceivable(int isReceivable) {
        filterIsReceivable = isReceivable;
    }

    public void setLocationItemId(int itemId) {
        locationItemId = itemId;
    }

    public void setAllowStockZero(boolean allow) {
        allowStockZero = allow;
    }

    /** Set when onPause released an active scanner, so that onResume takes it back. */
    private boolean scanOnPause = false;

    /**
     * The camera result handler is set again on every resume; scanOnPause then reopens whichever
     * scanner onPause released.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
        }
        if (scanOnPause) {
            scanOnPause = false;
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) openZebraScanner();
            else binding.scannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        // The camera and the Zebra scanner are held only while the screen is in the foreground.
        if (isScanActive && !isHidden()) {
            // scanOnPause is set only when a scanner was actually released, so other scanner types
            // never trigger a reopen.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
                scanOnPause = true;
            } else if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
                scanOnPause = true;
            }
        }
        super.onPause();
    }

    /**
     * The user's chosen scan state. Hiding the fragment closes the scanner without clearing this
     * flag, so showing the fragment again restores the state.
     */
    boolean isScanActive;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Example: scanning on, the fragment is hidden, the scanner is closed and the icon turns
        // blue; when it is shown again, setScanActive(true) reopens it because isScanActive is
        // still true.
        if (hidden) {
            setScanActive(false);
        } else {
            setScanActive(isScanActive);
        }

    }

    /**
     * The list is rebuilt on each view creation; the ids are compared with typeLocationSelected.id
     * in the dialog.
     */
    private void setupTypeLocations() {
        typeLocations = new ArrayList<>();

        typeLocations.add(new Struct_TypeLocation(1, "Stock"));
        typeLocations.add(new Struct_TypeLocation(6, "Picking"));
        typeLocations.add(new Struct_TypeLocation(0, "Over Stock"));
    }

    /**
     * On success with a location, the result carries its code, id and quantity; with a null
     * location it carries "" and -1 only; on failure it carries only successSelect.
     */
    public void actionSelectBin(Struct_WHLocation location, boolean success) {
        Bundle result = new Bundle();
        result.putBoolean("successSelect", success);

        if (success) {
            if (location != null) {
                result.putString("locationCode", location.code);
                result.putInt("locationId", location.warehouseLocationId);
                result.putDouble("LocationQuantity", location.quantity);
            } else {
                result.putString("locationCode", "");
                result.putInt("locationId", -1);
            }
        }

        // The result is posted before the fragment hides. The fragment is hidden rather than
        // removed, so its view, list and filters survive until it is shown again.
        getParentFragmentManager().setFragmentResult("location", result);
        actionBack();
    }

    public void actionBack() {
        FragmentTransaction transaction =
                getParentFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.commit();

    }

    /**
     * Each call builds a fresh adapter over allLocations and applies an empty-query filter; text
     * already typed in the SearchView is not reapplied.
     */
    private void renderLocations() {
        locationAdapter = new LocationAdapter(allLocations, requireContext(), this);
        binding.recyclerLocations.setAdapter(locationAdapter);
        locationAdapter.getFilter().filter("");

        // The quantity column only makes sense when locations are listed for one item, and
        // clearing is offered only in the all-locations mode.
        if (locationItemId == -1) {
            binding.qty.setVisibility(View.INVISIBLE);
            binding.optionClear.setVisibility(View.VISIBLE);
        } else {
            binding.qty.setVisibility(View.VISIBLE);
            binding.optionClear.setVisibility(View.GONE);
        }
    }

    /**
     * A new dialog is built on each call with one TextView per type; the currently selected type
     * is drawn in red and the others in blue.
     */
    private void showTypeLocations(ArrayList<Struct_TypeLocation> listOptions) {
        Dialog dialog = new Dialog(requireContext(), R.style.PauseDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RandomOptionsBinding dialogBinding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);

        LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dpHorizontal = AppMgr.CommAppMgr().getPixels(16, requireActivity());
        int dpVertical = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        dialogBinding.lblTitle.setText(getString(R.string.type));

        // A tap on the dialog's outer layout closes it without changing the selection.
        dialogBinding.modalLayout.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        for (int i = 0; i < listOptions.size(); i++) {
            final Struct_TypeLocation typeLocation = listOptions.get(i);
            String typeName = typeLocation.name;
            TextView option = new TextView(requireContext());
            try {
                option.setText(typeName);
                option.setTag(typeLocation);
                // Choosing a type stores it, reruns the adapter filter with an empty query and
                // tints the filter icon red to show that a type filter is on.
                option.setOnClickListener(v -> {
                    typeLocationSelected = typeLocation;
                    locationAdapter.getFilter().filter("");

                    binding.iconFilterLocations.setColorFilter(getResources().getColor(R.color.mainRedNortevik));

                    dialog.cancel();
                });

                option.setPadding(dpHorizontal, dpVertical, dpHorizontal, dpVertical);

                option.setTextSize(13);
                option.setTypeface(typefaceMedium);


                if (typeLocationSelected != null && typeLocationSelected.id == typeLocation.id) {
                    option.setTextColor(getResources().getColor(R.color.mainRedNortevik));
                } else {
                    option.setTextColor(colorBlue);
                }

            } catch (Exception error) {
                error.printStackTrace();
            }

            option.setGravity(Gravity.START);

            option.setLayoutParams(paramsLayout);
            dialogBinding.layoutBase.addView(option);
        }

        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    /**
     * The objects are created once and reused; every call opens Barcode2D and registers the
     * broadcast receiver again, so each call must be paired with closeZebraScanner.
     */
    private void openZebraScanner() {
        if (barcode2D == null) barcode2D = new Barcode2D();

        barcode2D.open(requireContext(), this);

        if (barcodeBroadcast == null) barcodeBroadcast = new BarcodeBroadcast();
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    /**
     * Stops and closes Barcode2D, then unregisters the receiver; objects that were never created
     * are skipped.
     */
    public void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }

    }

    @Override
    public void onDestroyView() {
        // While hidden or toggled off the Zebra scanner is already closed.
        if (isScanActive && !isHidden() && AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
        super.onDestroyView();
    }

    /**
     * Camera mode starts active, with the scanner view replacing the search box. Any other scanner
     * type disables the icon and leaves scanning off. The default label placed before the last
     * case does not change Java switch matching.
     */
    private void setupScanner() {
        switch (AppMgr.CommAppMgr().CurrentScanner) {
            case Common.cameraScanner:
                isScanActive = true;
                setScannerView(true);
                setIconScanner(true, true);
                break;
            default:
                isScanActive = false;
                setIconScanner(false, false);
                break;
            case Common.zebraScanner:
                isScanActive = true;
                openZebraScanner();
                setIconScanner(true, true);
                break;
        }

    }

    /**
     * Red marks active scanning and blue marks inactive.
     */
    private void setIconScanner(boolean red, boolean enabled) {
        int _color = red ? getResources().getColor(R.color.mainRedNortevik) :
                getResources().getColor(R.color.mainBlueNortevik);

        binding.scanIconLocations.setIconTint(ColorStateList.valueOf(_color));
        binding.scanIconLocations.setEnabled(enabled);
    }

    private void changeStateScan() {
        isScanActive = !isScanActive;

        setScanActive(isScanActive);
    }

    /**
     * Opens or closes the current scanner kind and then recolors the icon; the icon is enabled
     * here for every scanner type.
     */
    private void setScanActive(boolean active) {
        if (active) {

            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.cameraScanner:
                    setScannerView(true);
                    break;
                case Common.zebraScanner:
                    openZebraScanner();
                    break;
            }
        } else {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.cameraScanner:
                    setScannerView(false);
                    break;
                case Common.zebraScanner:
                    closeZebraScanner();
                    break;
            }
        }

        setIconScanner(active, true);
    }

    /**
     * The camera view and the search box share the same space: starting the camera hides the
     * search field, and stopping it brings the field back.
     */
    private void setScannerView(boolean active) {
        if (active) {
            binding.layoutEditTextSearchLocations.setVisibility(View.GONE);
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.scannerView.startCamera();
            resumeCameraScanner();
        } else {
            binding.layoutEditTextSearchLocations.setVisibility(View.VISIBLE);
            binding.scannerView.setVisibility(View.GONE);
            binding.scannerView.removeAllViews();
            binding.scannerView.stopCamera();
        }
    }

    /**
     * After a result, the ZXing view delivers no more results until resumeCameraPreview is called;
     * the 1500 ms delay keeps the same code from being read again at once.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(LocationFragment.this), 1500);

        }
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    /**
     * Result.toString yields the decoded text.
     */
    @Override
    public void handleResult(Result rawResult) {
        actionReadBarcode(rawResult.toString());
    }

    public void actionReadBarcode(String barcode) {

        // Scans are ignored when the code is null, before the adapter exists, or while the
        // fragment is hidden.
        if (barcode != null && locationAdapter != null && !isHidden()) {
            searchBarcode(barcode);
        }

    }

    /**
     * Walks the adapter's locations list in order and selects the first location whose code equals
     * the barcode exactly; an empty barcode never matches. The sound call gets true or false
     * depending on whether a match was found.
     */
    private void searchBarcode(String barcode) {
        boolean exist = false;

        for (int i = 0; i < locationAdapter.locations.size(); i++) {
            Struct_WHLocation location = locationAdapter.locations.get(i);

            if (!barcode.isEmpty() && barcode.equals(location.code)) {
                exist = true;
                actionSelectBin(location, true);

                // actionSelectBin has already queued the hide; the scroll only moves the list to
                // the matched row.
                binding.recyclerLocations.scrollToPosition(i);
                break;
            }

        }

        AppMgr.CommAppMgr().PlaySoundS(exist, getActivity());

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            // The camera is resumed after every scan, matched or not, so scanning can continue.
            resumeCameraScanner();
        }
    }

}
