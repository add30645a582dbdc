package com.nortevik.wms.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.adapter.utils.CustomArrayAdapter;
import com.nortevik.wms.databinding.FragmentSettingBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.Struct_Device;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The dashboard's settings: scanner type (config currentScanner) and Zebra 1D/2D mode
 * (ZebraScannerMode), language (languageConfig), font size (fontSizeConfig), the label printer,
 * a fresh download of the catalog images, and the tenant, user and version.
 */
public class SettingFragment extends Fragment {
    private static final String[] LANGUAGES = {"en", "es"};
    private static final String[] LANGUAGE_NAMES = {"English", "Español"};
    // The names AppMgr.setAppLocaleCurrent turns into a font scale.
    private static final String[] FONT_SIZES = {"Small", "Medium", "Large"};
    private static final String[] CONNECTION_TYPES = {"WIFI", "BLUETOOTH"};

    private FragmentSettingBinding binding;
    private Struct_Device printer;
    private ArrayList<Struct_Device> printers;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        // The panel lies over the dashboard: touches must not reach the tiles below.
        binding.getRoot().setClickable(true);

        binding.tenantNumber.setText(AppMgr.getConfigValue("tenantId", ""));
        binding.accInfo.setText(AppMgr.getConfigValue("lastLogin", ""));
        // The same version the dashboard's copyright line shows.
        binding.version.setText("1.2.8");

        // SCANNER
        renderScanner();
        binding.switchBluetooth.setOnClickListener(v -> selectScanner(Common.bluetoothHID));
        binding.switchZebra.setOnClickListener(v -> selectScanner(Common.zebraScanner));
        binding.switchHoneyWell.setOnClickListener(v -> selectScanner(Common.honeyWellScanner));
        binding.switchCamera.setOnClickListener(v -> selectScanner(Common.cameraScanner));
        // Checked before the listener is set, so showing the mode saves nothing.
        boolean mode2D = AppMgr.Option2D.equals(AppMgr.CommAppMgr().ZebraScannerMode);
        binding.option1D.setChecked(!mode2D);
        binding.option2D.setChecked(mode2D);
        binding.optionsZebraScanner.setOnCheckedChangeListener((group, checkedId) -> {
            String mode = checkedId == binding.option2D.getId() ? AppMgr.Option2D : AppMgr.Option1D;
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerMode", mode));
            AppMgr.setScannerCurrent(requireActivity());
        });

        // LANGUAGE AND FONT SIZE
        String language = AppMgr.getConfigValue("languageConfig", "en");
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) binding.LangBtn.setText(LANGUAGE_NAMES[i]);
        }
        binding.LangBtn.setOnClickListener(v -> showOptions(binding.LangLab.getText(), LANGUAGE_NAMES, LANGUAGES, "languageConfig"));
        binding.fontbtn.setText(AppMgr.getConfigValue("fontSizeConfig", "Medium"));
        binding.fontbtn.setOnClickListener(v -> showOptions(binding.FontSizeLab.getText(), FONT_SIZES, FONT_SIZES, "fontSizeConfig"));

        // PRINTER
        // The panel has no device search: the address is typed.
        binding.recyclerDevices.setVisibility(View.GONE);
        binding.PrinterBtn.setOnClickListener(v -> showPrinterSettings());
        binding.backPrinterSettings.setOnClickListener(v -> showPrinterPanel(false));
        binding.btnSearch.setOnClickListener(v -> savePrinter());

        // CATALOG
        binding.refreshCatalogBtn.setOnClickListener(v -> {
            AppMgr.disableView(v);
            refreshCatalog();
        });

        // The app has no delete action behind this option.
        binding.DelBtn.setVisibility(View.GONE);
        binding.DelLabel.setVisibility(View.GONE);

        binding.backButton.setOnClickListener(v -> actionBack());
        return binding.getRoot();
    }

    private void renderScanner() {
        int type = AppMgr.CommAppMgr().CurrentScanner;
        binding.switchBluetooth.setChecked(type == Common.bluetoothHID);
        binding.switchZebra.setChecked(type == Common.zebraScanner);
        binding.switchHoneyWell.setChecked(type == Common.honeyWellScanner);
        binding.switchCamera.setChecked(type == Common.cameraScanner);
        // 1D/2D applies to the Zebra scanner only.
        int zebraOptions = type == Common.zebraScanner ? View.VISIBLE : View.GONE;
        binding.labelZebraScanner.setVisibility(zebraOptions);
        binding.optionsZebraScanner.setVisibility(zebraOptions);
    }

    /**
     * One type is always on: tapping the one that is on leaves it on.
     */
    private void selectScanner(int type) {
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("currentScanner", String.valueOf(type)));
        // setScannerCurrent is where the app reads these configs; for Zebra it also sends
        // DataWedge the scanner profile.
        AppMgr.setScannerCurrent(requireActivity());
        renderScanner();
    }

    private void showOptions(CharSequence title, String[] labels, String[] values, String configName) {
        Dialog dialog = new Dialog(requireContext(), R.style.PauseDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RandomOptionsBinding dialogBinding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        dialogBinding.lblTitle.setText(title);
        dialogBinding.modalLayout.setOnClickListener(v -> dialog.dismiss());
        // A tap on an option applies it; there is nothing to confirm.
        dialogBinding.layoutBottom.setVisibility(View.GONE);

        String current = AppMgr.getConfigValue(configName, "");
        int dpHorizontal = AppMgr.CommAppMgr().getPixels(16, requireContext());
        int dpVertical = AppMgr.CommAppMgr().getPixels(8, requireContext());
        for (int i = 0; i < labels.length; i++) {
            String value = values[i];
            TextView option = new TextView(requireContext());
            option.setText(labels[i]);
            option.setTextSize(13);
            option.setPadding(dpHorizontal, dpVertical, dpHorizontal, dpVertical);
            option.setTextColor(getResources().getColor(value.equals(current) ? R.color.mainRedNortevik : R.color.mainBlueNortevik));
            option.setOnClickListener(v -> {
                dialog.dismiss();
                applyConfig(configName, value);
            });
            dialogBinding.layoutBase.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    /**
     * Language and font scale are applied as an activity starts (AppMgr.setAppLocaleCurrent), so
     * the dashboard is started again, and renderSettings has it open these settings again.
     */
    private void applyConfig(String configName, String value) {
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(configName, value));
        AppMgr.renderSettings = true;
        ((DashBoardActivity) requireActivity()).refreshActivity();
    }

    private void showPrinterSettings() {
        printer = AppMgr.getDataPrinter();
        printers = Utils.getPrinters();

        ArrayList<Struct_Dropdown> types = new ArrayList<>();
        int typeIndex = 0;
        for (int i = 0; i < CONNECTION_TYPES.length; i++) {
            types.add(new Struct_Dropdown(i, CONNECTION_TYPES[i]));
            if (CONNECTION_TYPES[i].equals(printer.typeConnection)) typeIndex = i;
        }
        binding.spnOptionsType.setAdapter(new CustomArrayAdapter(requireContext(), types));
        binding.spnOptionsType.setSelection(typeIndex);
        binding.spnOptionsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                renderPrinterAddress(CONNECTION_TYPES[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayList<Struct_Dropdown> models = new ArrayList<>();
        int modelIndex = 0;
        for (int i = 0; i < printers.size(); i++) {
            models.add(new Struct_Dropdown(i, printers.get(i).model));
            if (printers.get(i).model.equals(printer.model)) modelIndex = i;
        }
        binding.spnOptionsModel.setAdapter(new CustomArrayAdapter(requireContext(), models));
        binding.spnOptionsModel.setSelection(modelIndex);

        renderPrinterAddress(CONNECTION_TYPES[typeIndex]);
        showPrinterPanel(true);
    }

    private void showPrinterPanel(boolean show) {
        binding.scrollPrinterSettings.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.scrollSettingsMain.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * One address field: the IP for WIFI (with its port), the MAC for BLUETOOTH.
     */
    private void renderPrinterAddress(String type) {
        boolean wifi = type.equals("WIFI");
        binding.edtAddress.setText(wifi ? printer.ipWifiAddress : printer.bluetoothAddress);
        binding.edtPortNumber.setText(printer.portNumber > 0 ? String.valueOf(printer.portNumber) : "");
        binding.containerPortNumber.setVisibility(wifi ? View.VISIBLE : View.GONE);
    }

    private void savePrinter() {
        String type = CONNECTION_TYPES[binding.spnOptionsType.getSelectedItemPosition()];
        String address = binding.edtAddress.getText().toString().trim();
        String port = binding.edtPortNumber.getText().toString().trim();

        printer.model = printers.get(binding.spnOptionsModel.getSelectedItemPosition()).model;
        printer.typeConnection = type;
        if (type.equals("WIFI")) {
            printer.ipWifiAddress = address;
            printer.portNumber = parsePort(port);
        } else {
            printer.bluetoothAddress = address;
        }
        // saveDataPrinter writes its rows in one batch that stops at the first null value.
        if (printer.ipWifiAddress == null) printer.ipWifiAddress = "";
        if (printer.bluetoothAddress == null) printer.bluetoothAddress = "";
        AppMgr.saveDataPrinter(printer);
        showPrinterPanel(false);
    }

    /**
     * No port, or one that isn't a number, is 0: a WIFI printer with port 0 isn't offered for
     * printing.
     */
    static int parsePort(String port) {
        try {
            return Integer.parseInt(port);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Empties the catalog folder and downloads every catalog image again, with the dashboard's
     * progress line.
     */
    private void refreshCatalog() {
        try {
            AppMgr.deleteCatalog();
        } catch (IOException e) {
            e.printStackTrace();
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error deleting catalog");
        }
        AppMgr.StartSyncCatalog = true;
        ((DashBoardActivity) requireActivity()).mediaContentThreads();
    }

    private void actionBack() {
        // Removed, so the dashboard can add the same instance again on the next open.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.remove(this);
        transaction.commit();
    }
}
