/*
 * Shows a form that edits the stored label printer and saves it back. onCreateView loads the saved
 * device and the list of known models, then fills two dropdowns and three text fields from them.
 * The type dropdown and renderContainers share typeSelected, so only the fields for the chosen
 * connection are visible. savePrinter copies every field, hidden or not, into the same device
 * object and stores it. It then posts the result and removes the fragment through actionBack, the
 * same path the back button takes.
 */
package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.utils.CustomArrayAdapter;
import com.nortevik.wms.databinding.FragmentSettingPrinterBinding;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.Struct_Device;

import java.util.ArrayList;

/**
 * The label printer of the print screen: connection type, model, Bluetooth or IP address and
 * port, kept with AppMgr.saveDataPrinter. Saving posts RESULT_PRINTER_SETTINGS, on which the print
 * screen rebuilds its printer list.
 */
public class SettingPrinterFragment extends Fragment {
    /**
     * Order matters: a dropdown position is an index into this array, so position 0 picks WIFI and
     * 1 picks BLUETOOTH. WIFI is also the default when no type is stored.
     */
    private static final String[] CONNECTION_TYPES = {"WIFI", "BLUETOOTH"};

    private FragmentSettingPrinterBinding binding;
    /**
     * The stored device, edited in place by savePrinter and saved whole, so any fields this form
     * does not touch keep their stored values.
     */
    private Struct_Device printer;
    private ArrayList<Struct_Device> printers;
    private String typeSelected;
    private String modelSelected;

    public SettingPrinterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingPrinterBinding.inflate(inflater, container, false);
        // The form lies over the print screen: touches must not reach it.
        binding.getRoot().setClickable(true);

        printer = AppMgr.getDataPrinter();
        printers = Utils.getPrinters();
        // A device with no stored type opens on WIFI, with the WIFI fields visible.
        typeSelected = printer.typeConnection != null ? printer.typeConnection : CONNECTION_TYPES[0];
        // Keeps the stored model until a pick from the list replaces it, so saving without
        // touching the dropdown writes the same model back.
        modelSelected = printer.model;

        ArrayList<Struct_Dropdown> types = new ArrayList<>();
        for (int i = 0; i < CONNECTION_TYPES.length; i++) types.add(new Struct_Dropdown(i, CONNECTION_TYPES[i]));
        binding.typeSpinner.setAdapter(new CustomArrayAdapter(requireContext(), types));
        // The false turns off filtering, so setting the text does not open the suggestion list.
        binding.typeSpinner.setText(typeSelected, false);
        binding.typeSpinner.setOnItemClickListener((parent, view, position, id) -> {
            typeSelected = CONNECTION_TYPES[position];
            renderContainers();
        });

        ArrayList<Struct_Dropdown> models = new ArrayList<>();
        // Positions in this list match indexes in printers, which the model listener relies on to
        // map a pick back to its model.
        for (int i = 0; i < printers.size(); i++) models.add(new Struct_Dropdown(i, printers.get(i).model));
        binding.modelSpinner.setAdapter(new CustomArrayAdapter(requireContext(), models));
        binding.modelSpinner.setText(modelSelected, false);
        binding.modelSpinner.setOnItemClickListener((parent, view, position, id) -> modelSelected = printers.get(position).model);

        binding.textInputEditTextBluetoothAddress.setText(printer.bluetoothAddress);
        binding.textInputEditTextIpWifiAddress.setText(printer.ipWifiAddress);
        // A port of zero or below shows an empty field rather than 0.
        binding.textInputEditTextPortNumber.setText(printer.portNumber > 0 ? String.valueOf(printer.portNumber) : "");
        renderContainers();

        binding.btnSearch.setOnClickListener(v -> savePrinter());
        binding.backPrinterSettings.setOnClickListener(v -> actionBack());
        return binding.getRoot();
    }

    /**
     * WIFI asks for the IP address and port, BLUETOOTH for the MAC address.
     */
    private void renderContainers() {
        boolean wifi = "WIFI".equals(typeSelected);
        binding.containerIpWifiAddress.setVisibility(wifi ? View.VISIBLE : View.GONE);
        binding.containerPortNumber.setVisibility(wifi ? View.VISIBLE : View.GONE);
        binding.containerBluetoothAddress.setVisibility("BLUETOOTH".equals(typeSelected) ? View.VISIBLE : View.GONE);
    }

    private void savePrinter() {
        printer.model = modelSelected;
        printer.typeConnection = typeSelected;
        // Both addresses are saved whatever the type, so switching type and saving keeps the
        // address of the other type.
        printer.bluetoothAddress = String.valueOf(binding.textInputEditTextBluetoothAddress.getText()).trim();
        printer.ipWifiAddress = String.valueOf(binding.textInputEditTextIpWifiAddress.getText()).trim();
        // The port text goes through SettingFragment.parsePort, whose handling of empty or
        // non-numeric text decides what is stored.
        printer.portNumber = SettingFragment.parsePort(String.valueOf(binding.textInputEditTextPortNumber.getText()).trim());
        AppMgr.saveDataPrinter(printer);

        // Posted only after saveDataPrinter. The bundle is empty because the key alone tells the
        // listener to rebuild.
        getParentFragmentManager().setFragmentResult("RESULT_PRINTER_SETTINGS", new Bundle());
        actionBack();
    }

    private void actionBack() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.remove(this);
        transaction.commit();
    }
}
