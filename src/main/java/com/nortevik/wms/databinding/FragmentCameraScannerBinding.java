/*
 * View binding for fragment_camera_scanner: a RelativeLayout root holding a close TextView and a
 * ZXingScannerView. bind takes the root as baseCameraScanner, then looks up closeScanner and
 * scannerView by id. It returns a binding only when both are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * A view binding class for the layout fragment_camera_scanner.xml
 */
public final class FragmentCameraScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseCameraScanner;

  @NonNull
  public final TextView closeScanner;

  @NonNull
  public final ZXingScannerView scannerView;

  private FragmentCameraScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseCameraScanner,
      @NonNull TextView closeScanner,
      @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.baseCameraScanner = baseCameraScanner;
    this.closeScanner = closeScanner;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_camera_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraScannerBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id error.
      RelativeLayout baseCameraScanner = (RelativeLayout) rootView;

      id = R.id.closeScanner;
      TextView closeScanner = ViewBindings.findChildViewById(rootView, id);
      if (closeScanner == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // Reached only once closeScanner was found, so a layout missing both views reports
      // closeScanner.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // baseCameraScanner and the root field refer to the same view.
      return new FragmentCameraScannerBinding((RelativeLayout) rootView, baseCameraScanner, closeScanner, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
