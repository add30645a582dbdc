/*
 * Lets the user pick one tracking entry from a filterable list, by tapping an item, typing a
 * search or scanning a barcode whose text equals an item's lotNumber. The host calls setData
 * before the view is built; onCreateView wraps those items in a TrackingItemAdapter and starts
 * whichever scanner AppMgr reports: the Zebra device scanner (Barcode2D plus a broadcast receiver)
 * or the ZXing camera view. Every scan callback goes to searchUPC. A match, or the back or clear
 * button, publishes a Bundle under the "selectTracking" key and hides this fragment rather than
 * removing it. The scanner is released when the screen is paused or hidden and taken back when it
 * resumes or is shown.
 */
package com.nortevik.wms.fragments.utils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.TrackingItemAdapter;
import com.nortevik.wms.databinding.FragmentSelectTrackingBinding;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SelectTrackingFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    FragmentSelectTrackingBinding binding;
    public TrackingItemAdapter trackingItemAdapter;
    private ArrayList<Struct_TagTracking> items = new ArrayList<>();

    /**
     * Stored by setData; -1 until then.
     */
    public int trackingIdSelected = -1;
    public int locationId = -1;
    public Struct_TagTracking trackingSelected;

    /**
     * The user's scan toggle; it is kept while the fragment is hidden, so showing it again
     * restores the same state.
     */
    public boolean isScanActive = false;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    public SelectTrackingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentSelectTrackingBinding.inflate(inflater, container, false);

        binding.recyclerItems.setItemAnimator(null);
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(requireContext()));


        // Back sends success=false, so the result carries only successSelect. Clear sends
        // success=true with a null item, so the result has no ids and trackingSelected becomes
        // null.
        binding.back.setOnClickListener(view -> actionSelectOption(null, false));
        binding.optionClear.setOnClickListener(view -> actionSelectOption(null, true));

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The null guard covers query changes that arrive before renderTracking assigns
                // the adapter.
                if (trackingItemAdapter != null) {
                    trackingItemAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });


        // The adapter captures the list held at this point, so setData must run before the view is
        // created; a later setData only replaces this fragment's field.
        renderTracking();
        setupScanner();
        binding.scanIcon.setOnClickListener(view -> changeStateScan());


        return binding.getRoot();
    }

    /** Set when onPause released an active scanner, so that onResume takes it back. */
    private boolean scanOnPause = false;

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment to receive the camera view's decoded results on each resume.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
        }
        // Restores only what onPause released, using the scanner type current at resume time.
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
            // A hidden fragment is skipped because onHiddenChanged(true) has already released the
            // scanner; scanOnPause records that a release must be undone.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding releases the hardware but leaves isScanActive unchanged. For example, with
        // isScanActive true, hide closes the scanner and show calls setScanActive(true) to reopen
        // it; with it false, showing keeps it closed.
        if (hidden) {
            setScanActive(false);
        } else {
            setScanActive(isScanActive);
        }
    }

    private void renderTracking() {
        trackingItemAdapter = new TrackingItemAdapter(items, requireContext(), this);
        binding.recyclerItems.setAdapter(trackingItemAdapter);
        // Runs the adapter's filter with an empty query so its list starts unnarrowed.
        trackingItemAdapter.getFilter().filter("");
    }

    /**
     * Only stores values and does not update an existing adapter.
     */
    public void setData(int trackingIdSelected, int locationId, ArrayList<Struct_TagTracking> items) {
        this.trackingIdSelected = trackingIdSelected;
        this.items = items;
        this.locationId = locationId;
    }

    /**
     * Also invoked by the adapter, which receives this fragment in renderTracking.
     * trackingSelected changes only when success is true.
     */
    public void actionSelectOption(Struct_TagTracking trackingSelected, boolean success) {
        Bundle result = new Bundle();
        result.putBoolean("successSelect", success);
        if (success) {
            this.trackingSelected = trackingSelected;
            if (trackingSelected != null) {
                result.putInt("cTagTrackingId", trackingSelected.cTagTrackingId);
                result.putInt("cTagTrackingXrefId", trackingSelected.cTagTrackingXrefId);
            }
        }
        // Delivered to the listener registered for "selectTracking" on the parent FragmentManager;
        // the fragment is then hidden.
        getParentFragmentManager().setFragmentResult("selectTracking", result);
        actionBack();
    }

    private void actionBack() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

        transaction.hide(this);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.commit();
    }

    /**
     * The Zebra reader, the broadcast receiver and the camera view each call in here, and all
     * three go to searchUPC.
     */
    @Override
    public void getBarcode(String barcode) {
        searchUPC(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        searchUPC(barcode);
    }

    @Override
    public void handleResult(Result rawResult) {
        searchUPC(rawResult.toString());
    }


    private void changeStateScan() {
        // Flips the user toggle; setScanActive opens or closes the hardware and updates the icon.
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    private void setScanActive(boolean active) {
        if (active) {
            // A scanner value that matches neither case changes no hardware, but the icon below is
            // still updated.
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    openZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(true);
                    break;
            }
        } else {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    closeZebraScanner();
                    break;
                case Common.cameraScanner:
                    setScannerView(false);
                    break;
            }
        }
        // The icon turns red while scanning and blue otherwise, and stays enabled.
        setIconScanner(active, true);
        // Re-applies an empty filter so no earlier search text narrows the list that searchUPC
        // walks.
        if (trackingItemAdapter != null) {
            trackingItemAdapter.getFilter().filter("");
        }
    }

    private void setupScanner() {
        // Values of zero or below mean no scanner, so scanning is off and the icon is disabled. A
        // known scanner starts switched on. An unknown positive value disables the icon and leaves
        // isScanActive unchanged.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    isScanActive = true;
                    openZebraScanner();
                    setIconScanner(true, true);
                    break;
                case Common.cameraScanner:
                    isScanActive = true;
                    setScannerView(true);
                    setIconScanner(true, true);
                    break;
                default:
                    setIconScanner(false, false);
                    break;
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    private void setIconScanner(boolean scan, boolean enabled) {
        int resource = scan ? R.color.mainRedNortevik : R.color.mainBlueNortevik;
        int color = ResourcesCompat.getColor(getResources(), resource, null);
        binding.scanIcon.setIconTint(ColorStateList.valueOf(color));
        binding.scanIcon.setEnabled(enabled);
    }

    private void setScannerView(boolean active) {
        if (active) {
            binding.layoutEditTextSearch.setVisibility(View.GONE);
            binding.scannerView.setVisibility(View.VISIBLE);
            // The camera view replaces the search box while scanning; resumeCameraScanner then
            // schedules decoding.
            binding.scannerView.startCamera();
            resumeCameraScanner();
        } else {
            binding.layoutEditTextSearch.setVisibility(View.VISIBLE);
            binding.scannerView.setVisibility(View.GONE);
            // Child views are removed before the camera stops.
            binding.scannerView.removeAllViews();
            binding.scannerView.stopCamera();
        }
    }

    public void resumeCameraScanner() {
        // Checks the state now, not when the delay ends, and re-arms decoding 1500 ms later, which
        // spaces out consecutive reads.
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            Handler handler = new Handler();
            handler.postDelayed(() -> binding.scannerView.resumeCameraPreview(SelectTrackingFragment.this), 1500);
        }
    }

    private void openZebraScanner() {
        // Both objects are created once and reused across opens; results can arrive through either
        // route.
        if (barcode2D == null) barcode2D = new Barcode2D();
        barcode2D.open(requireContext(), this);

        if (barcodeBroadcast == null) barcodeBroadcast = new BarcodeBroadcast();
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeZebraScanner() {
        // The null checks let this run even if the scanner was never opened.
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

    public void actionReadBarcode(String barcode) {
        // Returns silently, with no sound, when there is no barcode or no adapter yet.
        if (barcode == null || trackingItemAdapter == null) return;

        searchUPC(barcode);
    }


    private void searchUPC(String barcode) {
        boolean successSearch = false;
        // A null or empty barcode counts as a failed search and plays the failure sound.
        if (barcode != null && !barcode.isEmpty()) {

            if (trackingItemAdapter != null) {
                int size = trackingItemAdapter.items.size();
                int i = 0;
                // Linear scan with an exact, case-sensitive match, where the first match wins. For
                // example, "L123" against lots ["L100","L123","L123"] selects index 1.
                while (i < size) {
                    Struct_TagTracking item = trackingItemAdapter.items.get(i);
                    if (barcode.equals(item.lotNumber)) {
                        successSearch = true;
                        // Selecting hides the fragment, but the sound and camera re-arm below
                        // still run.
                        actionSelectOption(item, true);
                        break;
                    }
                    i++;
                }
            }
        }
        // Plays a success or failure sound and re-arms the camera after every decode, including a
        // successful one.
        AppMgr.CommAppMgr().PlaySoundS(successSearch, requireContext());
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            resumeCameraScanner();
        }
    }


}
