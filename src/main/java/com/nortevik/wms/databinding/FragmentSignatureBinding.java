/*
 * Binds the views of the fragment_signature layout, including a SignatureView, to final fields,
 * following the same flow as FragmentSettingPrinterBinding: inflate produces a root and calls
 * bind, and bind looks up each child by id and builds the object through a private constructor
 * only when all are present. Unlike the other fields, baseSignature is not looked up; it is the
 * root view itself cast to LinearLayout, so baseSignature and getRoot return the same object. A
 * missing child stops bind with a NullPointerException naming that id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyanogen.signatureview.SignatureView;
import com.nortevik.wms.R;

/**
 * fragment_signature.xml
 */
public final class FragmentSignatureBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as baseSignature, since bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout SignSummaryMain;

    @NonNull
    public final LinearLayout baseSignature;

    @NonNull
    public final MaterialButton clearSign;

    /**
     * Typed as plain View, so a view of any class with this id passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText edtSignBy;

    @NonNull
    public final LinearLayout layoutSign;

    @NonNull
    public final MaterialButton saveSign;

    /**
     * A SignatureView from the com.kyanogen.signatureview library; bind requires it to be present
     * like the others.
     */
    @NonNull
    public final SignatureView sign;

    @NonNull
    public final ImageView signImage;

    @NonNull
    public final TextInputLayout textInputLayoutSignBy;

    private FragmentSignatureBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout SignSummaryMain, @NonNull LinearLayout baseSignature,
            @NonNull MaterialButton clearSign, @NonNull View divider,
            @NonNull TextInputEditText edtSignBy, @NonNull LinearLayout layoutSign,
            @NonNull MaterialButton saveSign, @NonNull SignatureView sign,
            @NonNull ImageView signImage, @NonNull TextInputLayout textInputLayoutSignBy) {
        this.rootView = rootView;
        this.SignSummaryMain = SignSummaryMain;
        this.baseSignature = baseSignature;
        this.clearSign = clearSign;
        this.divider = divider;
        this.edtSignBy = edtSignBy;
        this.layoutSign = layoutSign;
        this.saveSign = saveSign;
        this.sign = sign;
        this.signImage = signImage;
        this.textInputLayoutSignBy = textInputLayoutSignBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is done separately below so that bind
        // receives the inflated LinearLayout root rather than parent, and parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.SignSummaryMain;
            RelativeLayout SignSummaryMain = ViewBindings.findChildViewById(rootView, id);
            if (SignSummaryMain == null) {
                break missingId;
            }

            // The root is this view, so it is taken by cast rather than looked up by id; id is not
            // updated, and a root that is not a LinearLayout throws ClassCastException here, after
            // only SignSummaryMain has been checked.
            LinearLayout baseSignature = (LinearLayout) rootView;

            id = R.id.clearSign;
            MaterialButton clearSign = ViewBindings.findChildViewById(rootView, id);
            if (clearSign == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edtSignBy;
            TextInputEditText edtSignBy = ViewBindings.findChildViewById(rootView, id);
            if (edtSignBy == null) {
                break missingId;
            }

            id = R.id.layoutSign;
            LinearLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
            if (layoutSign == null) {
                break missingId;
            }

            id = R.id.saveSign;
            MaterialButton saveSign = ViewBindings.findChildViewById(rootView, id);
            if (saveSign == null) {
                break missingId;
            }

            id = R.id.sign;
            SignatureView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.signImage;
            ImageView signImage = ViewBindings.findChildViewById(rootView, id);
            if (signImage == null) {
                break missingId;
            }

            id = R.id.textInputLayoutSignBy;
            TextInputLayout textInputLayoutSignBy = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSignBy == null) {
                break missingId;
            }

            // This cast cannot fail, since the same cast already succeeded when baseSignature was
            // set.
            return new FragmentSignatureBinding((LinearLayout) rootView, SignSummaryMain,
                    baseSignature, clearSign, divider, edtSignBy, layoutSign, saveSign, sign,
                    signImage, textInputLayoutSignBy);
        }
        // Resolves the failing id to its full resource name, such as com.nortevik.wms:id/sign, so
        // the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in the order above is named, for example R.id.divider when
        // both divider and saveSign are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
