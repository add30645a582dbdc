/*
 * Shows a signature pad and a signer-name field in a panel that slides in from the bottom, and
 * returns both to the parent under the "signature" fragment result key. onCreate reads the
 * SignatureB64, SignBy and IsReadOnly arguments; a stored image is shown in place of the pad until
 * the user clears it. Saving encodes a new bitmap only if a stroke was drawn since the last clear;
 * otherwise the incoming Base64 string, or "" after a clear, goes back unchanged along with the
 * name. On phones the image is rotated -90 degrees for display and +90 degrees on save. Tapping
 * the background closes the fragment without sending a result.
 */
package com.nortevik.wms.fragments.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.FragmentSignatureBinding;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.util.Objects;

public class SignatureFragment extends Fragment {
    FragmentSignatureBinding binding;
    /**
     * Set when a stroke ends on the pad and reset by clearSignature; doneSignature encodes the pad
     * only when this is true.
     */
    boolean existsChangesSignature = false;
    boolean isReadOnly = false;
    String currentSignatureB64;
    String currentSignedBy;

    public SignatureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentSignatureB64 = getArguments().getString("SignatureB64", "");
            currentSignedBy = getArguments().getString("SignBy", "");
            // Defaults to the current value, false.
            isReadOnly = getArguments().getBoolean("IsReadOnly", isReadOnly);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSignatureBinding.inflate(inflater, container, false);

        showLayout(binding.SignSummaryMain);

        renderSignature(currentSignatureB64, currentSignedBy);

        binding.clearSign.setOnClickListener(view -> clearSignature());
        binding.saveSign.setOnClickListener(view -> doneSignature());
        binding.baseSignature.setOnClickListener(view -> actionBack());

        // Returning false lets the pad still receive the touch and draw; each lifted finger marks
        // the signature as changed.
        binding.sign.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                markSignatureChanged();
            }
            return false;
        });


        // Read-only mode hides the clear button and locks the name field.
        if (isReadOnly) {
            binding.clearSign.setVisibility(View.GONE);
            binding.edtSignBy.setEnabled(false);
        }

        return binding.getRoot();
    }

    public void showLayout(View targetView) {
        // Starts the slide animation and then makes the panel visible.
        SlideAnimationUtils.slideFromBottom(getContext(), targetView);
        targetView.setVisibility(View.VISIBLE);

    }

    public void hideLayout(View targetView) {
        SlideAnimationUtils.slideOutBottom(getContext(), targetView);
        targetView.setVisibility(View.GONE);
    }

    private void renderSignature(String currentSignatureB64, String currentSignedBy) {
        try {
            if (currentSignatureB64 != null && !currentSignatureB64.isEmpty()) {
                Bitmap signatureBitmap = ImageConvert.convert(currentSignatureB64);
                if (AppMgr.isPhone) {
                    try {
                        // If rotation fails, the unrotated bitmap is shown.
                        signatureBitmap = ImageConvert.rotateBitmap(signatureBitmap, -90);
                    } catch (Exception ex) {
                        System.out.println("ERROR ROTATE SIGNATURE   " + ex);
                    }
                }
                binding.signImage.setImageBitmap(signatureBitmap);
                binding.signImage.setVisibility(View.VISIBLE);
                binding.sign.setVisibility(View.GONE);
            } else if (!isReadOnly) {
                clearSignature();
            }
            binding.edtSignBy.setText(currentSignedBy);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void clearSignature() {
        binding.signImage.setVisibility(View.GONE);
        binding.sign.setVisibility(View.VISIBLE);
        binding.sign.clearCanvas();
        currentSignatureB64 = "";
        existsChangesSignature = false;
        binding.clearSign.setEnabled(false);
    }

    private void markSignatureChanged() {
        existsChangesSignature = true;
        binding.clearSign.setEnabled(true);
    }

    private void doneSignature() {
        // An untouched pad returns the previous Base64 string as it is; after a clear with no new
        // stroke it returns "".
        if (existsChangesSignature) {
            Bitmap signatureBitmap = binding.sign.getSignatureBitmap();
            // The +90 degree rotation on phones undoes the -90 degrees applied for display. If
            // rotation or encoding fails, the result string is "".
            if (AppMgr.isPhone && existsChangesSignature) {
                try {
                    signatureBitmap = ImageConvert.rotateBitmap(signatureBitmap, 90);
                    currentSignatureB64 = ImageConvert.convert(signatureBitmap);
                } catch (Exception ex) {
                    currentSignatureB64 = "";
                    System.out.println("ERROR ROTATE SIGNATURE   " + ex);
                }
            } else {
                currentSignatureB64 = ImageConvert.convert(signatureBitmap);
            }
        }
        // Throws if the field has no Editable.
        currentSignedBy = Objects.requireNonNull(binding.edtSignBy.getText()).toString();
        Bundle result = new Bundle();
        result.putString("SignatureB64", currentSignatureB64);
        result.putString("SignBy", currentSignedBy);

        getParentFragmentManager().setFragmentResult("signature", result);
        actionBack();
    }

    public void actionBack() {
        // The panel slide-out starts and the removal is committed right after.
        hideLayout(binding.SignSummaryMain);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

        transaction.remove(this);
        transaction.commit();
    }

}
