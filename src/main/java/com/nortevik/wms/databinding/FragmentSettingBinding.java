/*
 * Inflates or binds the fragment_setting layout and gathers its views into one object of typed,
 * final references, so callers can use each control without repeated lookups. Both inflate
 * overloads inflate the layout and hand the root to bind; a caller holding an already inflated
 * root can call bind directly. bind looks up each required child by id in a fixed order. The first
 * one it cannot find ends the binding with a NullPointerException naming that id, and only when
 * every lookup succeeds does it call the private constructor, which stores the references. The
 * root must be a RelativeLayout, and it is exposed both through getRoot and as
 * mainSettingsContainer.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field points into
 * the same inflated view tree, so holding a binding keeps that whole tree reachable.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * This is the layout's top view, which bind casts to RelativeLayout. It is the same object as
   * mainSettingsContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is filled by looking up the R.id of the same name, except
   * mainSettingsContainer. The fields can be marked non-null because bind builds no instance when
   * any lookup fails.
   */
  @NonNull
  public final TextView CapTName;

  @NonNull
  public final AppCompatButton DelBtn;

  @NonNull
  public final TextView DelLabel;

  @NonNull
  public final TextView FontSizeLab;

  @NonNull
  public final AppCompatButton LangBtn;

  @NonNull
  public final TextView LangLab;

  @NonNull
  public final AppCompatButton PrinterBtn;

  @NonNull
  public final TextView PrinterLab;

  @NonNull
  public final RelativeLayout SettingsView;

  @NonNull
  public final RelativeLayout ZebraScanner;

  @NonNull
  public final TextView accInfo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backPrinterSettings;

  @NonNull
  public final LinearLayout bluetoothScanner;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayout cameraScan;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final LinearLayout containerModel;

  @NonNull
  public final LinearLayout containerPortNumber;

  @NonNull
  public final RelativeLayout containerTop;

  @NonNull
  public final LinearLayout containerType;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtPortNumber;

  @NonNull
  public final AppCompatButton fontbtn;

  @NonNull
  public final ScrollView formPrinterSetting;

  @NonNull
  public final TextView generalInfo;

  @NonNull
  public final LinearLayout honeyWellScann;

  @NonNull
  public final TextView labelZebraScanner;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblPortNumber;

  @NonNull
  public final TextView lblType;

  /**
   * This field is typed as a plain View, so callers get only View methods unless they cast it
   * themselves.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final ProgressBar loadingDevice;

  /**
   * bind fills this field with the root itself instead of a lookup, so it is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainSettingsContainer;

  @NonNull
  public final RadioButton option1D;

  @NonNull
  public final RadioButton option2D;

  @NonNull
  public final RadioGroup optionsZebraScanner;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final AppCompatButton refreshCatalogBtn;

  @NonNull
  public final TextView refreshCatalogLabel;

  @NonNull
  public final LinearLayout rightMenuReceive;

  @NonNull
  public final RelativeLayout scrollPrinterSettings;

  @NonNull
  public final ScrollView scrollSettingsMain;

  @NonNull
  public final AppCompatSpinner spnOptionsModel;

  @NonNull
  public final AppCompatSpinner spnOptionsType;

  @NonNull
  public final Switch switchBluetooth;

  @NonNull
  public final Switch switchCamera;

  @NonNull
  public final Switch switchHoneyWell;

  @NonNull
  public final Switch switchZebra;

  @NonNull
  public final LinearLayout tenantInfo;

  @NonNull
  public final TextView tenantLabel;

  @NonNull
  public final TextView tenantNumber;

  @NonNull
  public final TextView titleReceive;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final TextView version;

  /**
   * The parameters follow the field order and must match the argument order of the call in bind.
   * Many neighbours share a type, such as TextView or LinearLayout, so swapping two of them would
   * still compile but would wire the wrong views to the fields.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView CapTName,
      @NonNull AppCompatButton DelBtn, @NonNull TextView DelLabel, @NonNull TextView FontSizeLab,
      @NonNull AppCompatButton LangBtn, @NonNull TextView LangLab,
      @NonNull AppCompatButton PrinterBtn, @NonNull TextView PrinterLab,
      @NonNull RelativeLayout SettingsView, @NonNull RelativeLayout ZebraScanner,
      @NonNull TextView accInfo, @NonNull ImageView backButton, @NonNull ImageView backPrinterSettings,
      @NonNull LinearLayout bluetoothScanner, @NonNull AppCompatButton btnSearch,
      @NonNull LinearLayout cameraScan, @NonNull LinearLayout containerAddress,
      @NonNull LinearLayout containerModel, @NonNull LinearLayout containerPortNumber,
      @NonNull RelativeLayout containerTop, @NonNull LinearLayout containerType,
      @NonNull EditText edtAddress, @NonNull EditText edtPortNumber, @NonNull AppCompatButton fontbtn,
      @NonNull ScrollView formPrinterSetting, @NonNull TextView generalInfo,
      @NonNull LinearLayout honeyWellScann, @NonNull TextView labelZebraScanner,
      @NonNull TextView lblAddress, @NonNull TextView lblModel, @NonNull TextView lblPortNumber,
      @NonNull TextView lblType, @NonNull View lineDivider, @NonNull ProgressBar loadingDevice,
      @NonNull RelativeLayout mainSettingsContainer, @NonNull RadioButton option1D,
      @NonNull RadioButton option2D, @NonNull RadioGroup optionsZebraScanner,
      @NonNull RecyclerView recyclerDevices, @NonNull AppCompatButton refreshCatalogBtn,
      @NonNull TextView refreshCatalogLabel, @NonNull LinearLayout rightMenuReceive,
      @NonNull RelativeLayout scrollPrinterSettings, @NonNull ScrollView scrollSettingsMain,
      @NonNull AppCompatSpinner spnOptionsModel, @NonNull AppCompatSpinner spnOptionsType,
      @NonNull Switch switchBluetooth, @NonNull Switch switchCamera, @NonNull Switch switchHoneyWell,
      @NonNull Switch switchZebra, @NonNull LinearLayout tenantInfo,
      @NonNull TextView tenantLabel, @NonNull TextView tenantNumber,
      @NonNull TextView titleReceive, @NonNull RelativeLayout topMenu, @NonNull TextView version) {
    // The constructor makes plain assignments with no checks. Non-null values are guaranteed only
    // because bind returns before construction when any lookup fails.
    this.rootView = rootView;
    this.CapTName = CapTName;
    this.DelBtn = DelBtn;
    this.DelLabel = DelLabel;
    this.FontSizeLab = FontSizeLab;
    this.LangBtn = LangBtn;
    this.LangLab = LangLab;
    this.PrinterBtn = PrinterBtn;
    this.PrinterLab = PrinterLab;
    this.SettingsView = SettingsView;
    this.ZebraScanner = ZebraScanner;
    this.accInfo = accInfo;
    this.backButton = backButton;
    this.backPrinterSettings = backPrinterSettings;
    this.bluetoothScanner = bluetoothScanner;
    this.btnSearch = btnSearch;
    this.cameraScan = cameraScan;
    this.containerAddress = containerAddress;
    this.containerModel = containerModel;
    this.containerPortNumber = containerPortNumber;
    this.containerTop = containerTop;
    this.containerType = containerType;
    this.edtAddress = edtAddress;
    this.edtPortNumber = edtPortNumber;
    this.fontbtn = fontbtn;
    this.formPrinterSetting = formPrinterSetting;
    this.generalInfo = generalInfo;
    this.honeyWellScann = honeyWellScann;
    this.labelZebraScanner = labelZebraScanner;
    this.lblAddress = lblAddress;
    this.lblModel = lblModel;
    this.lblPortNumber = lblPortNumber;
    this.lblType = lblType;
    this.lineDivider = lineDivider;
    this.loadingDevice = loadingDevice;
    this.mainSettingsContainer = mainSettingsContainer;
    this.option1D = option1D;
    this.option2D = option2D;
    this.optionsZebraScanner = optionsZebraScanner;
    this.recyclerDevices = recyclerDevices;
    this.refreshCatalogBtn = refreshCatalogBtn;
    this.refreshCatalogLabel = refreshCatalogLabel;
    this.rightMenuReceive = rightMenuReceive;
    this.scrollPrinterSettings = scrollPrinterSettings;
    this.scrollSettingsMain = scrollSettingsMain;
    this.spnOptionsModel = spnOptionsModel;
    this.spnOptionsType = spnOptionsType;
    this.switchBluetooth = switchBluetooth;
    this.switchCamera = switchCamera;
    this.switchHoneyWell = switchHoneyWell;
    this.switchZebra = switchZebra;
    this.tenantInfo = tenantInfo;
    this.tenantLabel = tenantLabel;
    this.tenantNumber = tenantNumber;
    this.titleReceive = titleReceive;
    this.topMenu = topMenu;
    this.version = version;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false. With no container, the inflater builds no LayoutParams
   * for the root, and the root gets them only once some parent adds it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for LayoutParams during inflation. It is added to only when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. Inflating with attach set to true returns the parent
    // instead of the layout root, which would give bind the wrong view. Here the parent still
    // supplies LayoutParams, while the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built the same way whether or not the root was attached.
    return bind(root);
  }

  /**
   * bind works on any view tree inflated from this layout. Lookups run in the order written, so
   * when several views are missing, the error names the first one in that order. bind either
   * returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed for the error message.
    int id;
    // A break from this label skips all remaining lookups and the return, and lands on the throw
    // below the block.
    missingId: {
      id = R.id.CapTName;
      // findChildViewById is generic, so the assignment to TextView is a cast. A view found under
      // this id but of another class throws ClassCastException here, not the missing-view
      // NullPointerException.
      TextView CapTName = ViewBindings.findChildViewById(rootView, id);
      if (CapTName == null) {
        break missingId;
      }

      id = R.id.DelBtn;
      AppCompatButton DelBtn = ViewBindings.findChildViewById(rootView, id);
      if (DelBtn == null) {
        break missingId;
      }

      // For example, if CapTName and DelBtn are found but DelLabel is not, id now holds
      // R.id.DelLabel. The break below then leaves the block, and the message names DelLabel.
      id = R.id.DelLabel;
      TextView DelLabel = ViewBindings.findChildViewById(rootView, id);
      if (DelLabel == null) {
        break missingId;
      }

      id = R.id.FontSizeLab;
      TextView FontSizeLab = ViewBindings.findChildViewById(rootView, id);
      if (FontSizeLab == null) {
        break missingId;
      }

      id = R.id.LangBtn;
      AppCompatButton LangBtn = ViewBindings.findChildViewById(rootView, id);
      if (LangBtn == null) {
        break missingId;
      }

      id = R.id.LangLab;
      TextView LangLab = ViewBindings.findChildViewById(rootView, id);
      if (LangLab == null) {
        break missingId;
      }

      id = R.id.PrinterBtn;
      AppCompatButton PrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (PrinterBtn == null) {
        break missingId;
      }

      id = R.id.PrinterLab;
      TextView PrinterLab = ViewBindings.findChildViewById(rootView, id);
      if (PrinterLab == null) {
        break missingId;
      }

      id = R.id.SettingsView;
      RelativeLayout SettingsView = ViewBindings.findChildViewById(rootView, id);
      if (SettingsView == null) {
        break missingId;
      }

      id = R.id.ZebraScanner;
      RelativeLayout ZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (ZebraScanner == null) {
        break missingId;
      }

      id = R.id.accInfo;
      TextView accInfo = ViewBindings.findChildViewById(rootView, id);
      if (accInfo == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backPrinterSettings;
      ImageView backPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (backPrinterSettings == null) {
        break missingId;
      }

      id = R.id.bluetoothScanner;
      LinearLayout bluetoothScanner = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothScanner == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cameraScan;
      LinearLayout cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }

      id = R.id.containerAddress;
      LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.containerModel;
      LinearLayout containerModel = ViewBindings.findChildViewById(rootView, id);
      if (containerModel == null) {
        break missingId;
      }

      id = R.id.containerPortNumber;
      LinearLayout containerPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPortNumber == null) {
        break missingId;
      }

      id = R.id.containerTop;
      RelativeLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.containerType;
      LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtPortNumber;
      EditText edtPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPortNumber == null) {
        break missingId;
      }

      id = R.id.fontbtn;
      AppCompatButton fontbtn = ViewBindings.findChildViewById(rootView, id);
      if (fontbtn == null) {
        break missingId;
      }

      id = R.id.formPrinterSetting;
      ScrollView formPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (formPrinterSetting == null) {
        break missingId;
      }

      id = R.id.generalInfo;
      TextView generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.honeyWellScann;
      LinearLayout honeyWellScann = ViewBindings.findChildViewById(rootView, id);
      if (honeyWellScann == null) {
        break missingId;
      }

      id = R.id.labelZebraScanner;
      TextView labelZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (labelZebraScanner == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblPortNumber;
      TextView lblPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPortNumber == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      // Because the declared type is View, any class of view with this id is accepted, so this
      // lookup can fail only on absence.
      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.loadingDevice;
      ProgressBar loadingDevice = ViewBindings.findChildViewById(rootView, id);
      if (loadingDevice == null) {
        break missingId;
      }

      // This cast is not null-checked and needs no lookup. If the root is not a RelativeLayout and
      // all earlier lookups have succeeded, bind fails here with ClassCastException instead of the
      // missing-view exception.
      RelativeLayout mainSettingsContainer = (RelativeLayout) rootView;

      id = R.id.option1D;
      RadioButton option1D = ViewBindings.findChildViewById(rootView, id);
      if (option1D == null) {
        break missingId;
      }

      id = R.id.option2D;
      RadioButton option2D = ViewBindings.findChildViewById(rootView, id);
      if (option2D == null) {
        break missingId;
      }

      id = R.id.optionsZebraScanner;
      RadioGroup optionsZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (optionsZebraScanner == null) {
        break missingId;
      }

      // bind sets no adapter or layout manager on this RecyclerView; it only captures the
      // reference.
      id = R.id.recyclerDevices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.refreshCatalogBtn;
      AppCompatButton refreshCatalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshCatalogBtn == null) {
        break missingId;
      }

      id = R.id.refreshCatalogLabel;
      TextView refreshCatalogLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshCatalogLabel == null) {
        break missingId;
      }

      id = R.id.rightMenuReceive;
      LinearLayout rightMenuReceive = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuReceive == null) {
        break missingId;
      }

      id = R.id.scrollPrinterSettings;
      RelativeLayout scrollPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollPrinterSettings == null) {
        break missingId;
      }

      id = R.id.scrollSettingsMain;
      ScrollView scrollSettingsMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettingsMain == null) {
        break missingId;
      }

      id = R.id.spnOptionsModel;
      AppCompatSpinner spnOptionsModel = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsModel == null) {
        break missingId;
      }

      id = R.id.spnOptionsType;
      AppCompatSpinner spnOptionsType = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsType == null) {
        break missingId;
      }

      id = R.id.switchBluetooth;
      Switch switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      Switch switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchHoneyWell;
      Switch switchHoneyWell = ViewBindings.findChildViewById(rootView, id);
      if (switchHoneyWell == null) {
        break missingId;
      }

      id = R.id.switchZebra;
      Switch switchZebra = ViewBindings.findChildViewById(rootView, id);
      if (switchZebra == null) {
        break missingId;
      }

      id = R.id.tenantInfo;
      LinearLayout tenantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tenantInfo == null) {
        break missingId;
      }

      id = R.id.tenantLabel;
      TextView tenantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenantLabel == null) {
        break missingId;
      }

      id = R.id.tenantNumber;
      TextView tenantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumber == null) {
        break missingId;
      }

      id = R.id.titleReceive;
      TextView titleReceive = ViewBindings.findChildViewById(rootView, id);
      if (titleReceive == null) {
        break missingId;
      }

      id = R.id.topMenu;
      RelativeLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // This is reached only after all lookups succeed. The root is cast again here; it is the
      // same object already passed as mainSettingsContainer.
      return new FragmentSettingBinding((RelativeLayout) rootView, CapTName, DelBtn, DelLabel,
          FontSizeLab, LangBtn, LangLab, PrinterBtn, PrinterLab, SettingsView, ZebraScanner, accInfo,
          backButton, backPrinterSettings, bluetoothScanner, btnSearch, cameraScan, containerAddress,
          containerModel, containerPortNumber, containerTop, containerType, edtAddress,
          edtPortNumber, fontbtn, formPrinterSetting, generalInfo, honeyWellScann, labelZebraScanner,
          lblAddress, lblModel, lblPortNumber, lblType, lineDivider, loadingDevice,
          mainSettingsContainer, option1D, option2D, optionsZebraScanner, recyclerDevices,
          refreshCatalogBtn, refreshCatalogLabel, rightMenuReceive, scrollPrinterSettings,
          scrollSettingsMain, spnOptionsModel, spnOptionsType, switchBluetooth, switchCamera,
          switchHoneyWell, switchZebra, tenantInfo, tenantLabel, tenantNumber, titleReceive, topMenu,
          version);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing DelBtn is
    // reported as "Missing required view with ID: com.nortevik.wms:id/DelBtn". If id is not a known
    // resource, getResourceName throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This line runs only after a break, because the block's last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
