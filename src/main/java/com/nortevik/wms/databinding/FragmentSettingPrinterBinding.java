/*
 * Binds the views of the fragment_setting_printer layout to typed final fields so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by its R.id value in a fixed order and hands all of them
 * to the private constructor in one call, so an instance exists only when every view was found. If
 * any lookup fails, no instance is made and a NullPointerException naming that id is thrown
 * instead. The fields are final and never reassigned, so a binding keeps pointing at the same view
 * tree for its whole life.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

/**
 * fragment_setting_printer.xml
 */
public final class FragmentSettingPrinterBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind fills it by casting the view it was given, so
     * the layout's root must be a RelativeLayout or bind throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backPrinterSettings;

    @NonNull
    public final MaterialButton btnSearch;

    @NonNull
    public final LinearLayout containerBluetoothAddress;

    @NonNull
    public final LinearLayout containerIpWifiAddress;

    @NonNull
    public final LinearLayout containerModel;

    @NonNull
    public final LinearLayout containerPortNumber;

    /**
     * Typed as RelativeLayout, unlike the other container fields, which are LinearLayout; the
     * declared type must match the inflated view's class or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout containerTop;

    @NonNull
    public final LinearLayout containerType;

    @NonNull
    public final ScrollView formPrinterSetting;

    @NonNull
    public final TextView lblBluetoothAddress;

    @NonNull
    public final TextView lblIpWifiAddress;

    @NonNull
    public final TextView lblModel;

    @NonNull
    public final TextView lblPortNumber;

    @NonNull
    public final TextView lblType;

    /**
     * Typed as AutoCompleteTextView, so it offers AutoCompleteTextView methods such as setAdapter
     * rather than Spinner ones.
     */
    @NonNull
    public final AutoCompleteTextView modelSpinner;

    /**
     * A RelativeLayout, not a ScrollView; formPrinterSetting is the ScrollView of this layout.
     */
    @NonNull
    public final RelativeLayout scrollPrinterSettings;

    /**
     * The Bluetooth address, IP/Wi-Fi address and port number fields are TextInputEditText, while
     * model and type use the two AutoCompleteTextView fields; all five have a matching
     * TextInputLayout.
     */
    @NonNull
    public final TextInputEditText textInputEditTextBluetoothAddress;

    @NonNull
    public final TextInputEditText textInputEditTextIpWifiAddress;

    @NonNull
    public final TextInputEditText textInputEditTextPortNumber;

    @NonNull
    public final TextInputLayout textInputLayoutBluetoothAddress;

    @NonNull
    public final TextInputLayout textInputLayoutIpWifiAddress;

    @NonNull
    public final TextInputLayout textInputLayoutModel;

    @NonNull
    public final TextInputLayout textInputLayoutPortNumber;

    @NonNull
    public final TextInputLayout textInputLayoutType;

    @NonNull
    public final AutoCompleteTextView typeSpinner;

    /**
     * Private so a binding can only come from bind, directly or via inflate, which has already
     * checked every argument for null; it only stores references and does no lookups of its own.
     */
    private FragmentSettingPrinterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backPrinterSettings, @NonNull MaterialButton btnSearch,
            @NonNull LinearLayout containerBluetoothAddress,
            @NonNull LinearLayout containerIpWifiAddress, @NonNull LinearLayout containerModel,
            @NonNull LinearLayout containerPortNumber, @NonNull RelativeLayout containerTop,
            @NonNull LinearLayout containerType, @NonNull ScrollView formPrinterSetting,
            @NonNull TextView lblBluetoothAddress, @NonNull TextView lblIpWifiAddress,
            @NonNull TextView lblModel, @NonNull TextView lblPortNumber, @NonNull TextView lblType,
            @NonNull AutoCompleteTextView modelSpinner,
            @NonNull RelativeLayout scrollPrinterSettings,
            @NonNull TextInputEditText textInputEditTextBluetoothAddress,
            @NonNull TextInputEditText textInputEditTextIpWifiAddress,
            @NonNull TextInputEditText textInputEditTextPortNumber,
            @NonNull TextInputLayout textInputLayoutBluetoothAddress,
            @NonNull TextInputLayout textInputLayoutIpWifiAddress,
            @NonNull TextInputLayout textInputLayoutModel,
            @NonNull TextInputLayout textInputLayoutPortNumber,
            @NonNull TextInputLayout textInputLayoutType,
            @NonNull AutoCompleteTextView typeSpinner) {
        this.rootView = rootView;
        this.backPrinterSettings = backPrinterSettings;
        this.btnSearch = btnSearch;
        this.containerBluetoothAddress = containerBluetoothAddress;
        this.containerIpWifiAddress = containerIpWifiAddress;
        this.containerModel = containerModel;
        this.containerPortNumber = containerPortNumber;
        this.containerTop = containerTop;
        this.containerType = containerType;
        this.formPrinterSetting = formPrinterSetting;
        this.lblBluetoothAddress = lblBluetoothAddress;
        this.lblIpWifiAddress = lblIpWifiAddress;
        this.lblModel = lblModel;
        this.lblPortNumber = lblPortNumber;
        this.lblType = lblType;
        this.modelSpinner = modelSpinner;
        this.scrollPrinterSettings = scrollPrinterSettings;
        this.textInputEditTextBluetoothAddress = textInputEditTextBluetoothAddress;
        this.textInputEditTextIpWifiAddress = textInputEditTextIpWifiAddress;
        this.textInputEditTextPortNumber = textInputEditTextPortNumber;
        this.textInputLayoutBluetoothAddress = textInputLayoutBluetoothAddress;
        this.textInputLayoutIpWifiAddress = textInputLayoutIpWifiAddress;
        this.textInputLayoutModel = textInputLayoutModel;
        this.textInputLayoutPortNumber = textInputLayoutPortNumber;
        this.textInputLayoutType = textInputLayoutType;
        this.typeSpinner = typeSpinner;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type; the returned
     * object is the same view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created with no parent, so no parent
     * LayoutParams are generated for it and it is attached nowhere.
     */
    @NonNull
    public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true: LayoutInflater still uses parent to
        // build the root's LayoutParams but returns the inflated root itself, whereas attaching
        // here would make inflate return parent, which bind could not use as the root.
        View root = inflater.inflate(R.layout.fragment_setting_printer, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child view surfaces here as the NullPointerException from bind, after the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, as long as it is a RelativeLayout containing every id
     * below; returns a new binding on each call, with nothing cached.
     */
    @NonNull
    public static FragmentSettingPrinterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed, which the message after the block reports.
        int id;
        // Each lookup assigns id first, then breaks out of this block on null; only the path that
        // passes all 25 checks reaches the return.
        missingId: {
            id = R.id.backPrinterSettings;
            // findChildViewById returns null when no view with this id is found; the result is
            // cast to ImageView by the assignment, so a view of another class with this id throws
            // ClassCastException instead of taking the null path.
            ImageView backPrinterSettings = ViewBindings.findChildViewById(rootView, id);
            if (backPrinterSettings == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout lacked btnSearch, backPrinterSettings would be found, id
            // would be set to R.id.btnSearch, this lookup would return null, and the break would
            // leave id at R.id.btnSearch for the message.
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.containerBluetoothAddress;
            LinearLayout containerBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
            if (containerBluetoothAddress == null) {
                break missingId;
            }

            id = R.id.containerIpWifiAddress;
            LinearLayout containerIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
            if (containerIpWifiAddress == null) {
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

            id = R.id.formPrinterSetting;
            ScrollView formPrinterSetting = ViewBindings.findChildViewById(rootView, id);
            if (formPrinterSetting == null) {
                break missingId;
            }

            id = R.id.lblBluetoothAddress;
            TextView lblBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
            if (lblBluetoothAddress == null) {
                break missingId;
            }

            id = R.id.lblIpWifiAddress;
            TextView lblIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
            if (lblIpWifiAddress == null) {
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

            // Checks run in a fixed order, so if several views are missing, only the earliest in
            // this sequence is named in the exception.
            id = R.id.modelSpinner;
            AutoCompleteTextView modelSpinner = ViewBindings.findChildViewById(rootView, id);
            if (modelSpinner == null) {
                break missingId;
            }

            id = R.id.scrollPrinterSettings;
            RelativeLayout scrollPrinterSettings = ViewBindings.findChildViewById(rootView, id);
            if (scrollPrinterSettings == null) {
                break missingId;
            }

            id = R.id.textInputEditTextBluetoothAddress;
            TextInputEditText textInputEditTextBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextBluetoothAddress == null) {
                break missingId;
            }

            id = R.id.textInputEditTextIpWifiAddress;
            TextInputEditText textInputEditTextIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextIpWifiAddress == null) {
                break missingId;
            }

            id = R.id.textInputEditTextPortNumber;
            TextInputEditText textInputEditTextPortNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPortNumber == null) {
                break missingId;
            }

            id = R.id.textInputLayoutBluetoothAddress;
            TextInputLayout textInputLayoutBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutBluetoothAddress == null) {
                break missingId;
            }

            id = R.id.textInputLayoutIpWifiAddress;
            TextInputLayout textInputLayoutIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutIpWifiAddress == null) {
                break missingId;
            }

            id = R.id.textInputLayoutModel;
            TextInputLayout textInputLayoutModel = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutModel == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPortNumber;
            TextInputLayout textInputLayoutPortNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPortNumber == null) {
                break missingId;
            }

            id = R.id.textInputLayoutType;
            TextInputLayout textInputLayoutType = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutType == null) {
                break missingId;
            }

            // Last required view; once this check passes every local holds a non-null view.
            id = R.id.typeSpinner;
            AutoCompleteTextView typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            // This cast is the only check on the root's type and comes after all child lookups, so
            // a root that is not a RelativeLayout but contains all the ids fails here with
            // ClassCastException.
            return new FragmentSettingPrinterBinding((RelativeLayout) rootView, backPrinterSettings,
                    btnSearch, containerBluetoothAddress, containerIpWifiAddress, containerModel,
                    containerPortNumber, containerTop, containerType, formPrinterSetting,
                    lblBluetoothAddress, lblIpWifiAddress, lblModel, lblPortNumber, lblType,
                    modelSpinner, scrollPrinterSettings, textInputEditTextBluetoothAddress,
                    textInputEditTextIpWifiAddress, textInputEditTextPortNumber,
                    textInputLayoutBluetoothAddress, textInputLayoutIpWifiAddress,
                    textInputLayoutModel, textInputLayoutPortNumber, textInputLayoutType,
                    typeSpinner);
        }
        // The full resource name has the form package:type/entry, for example
        // com.nortevik.wms:id/btnSearch. This lets the message identify the view without decoding
        // the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull contract of bind and of both
        // inflate methods, which return bind's result unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
