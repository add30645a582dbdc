/*
 * Holds typed references to the views of the fragment_take_photo layout, so callers need no
 * repeated id lookups. Either inflate overload inflates that layout and hands its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind looks up each required child
 * by id and builds the instance through the private constructor. A missing child stops binding
 * with a NullPointerException that names its id, so a returned instance has every field non-null.
 * All fields are final and set once, so the object does not change after bind returns.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class FragmentTakePhotoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is typed RelativeLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final MaterialButton clearPic;

  @NonNull
  public final MaterialButton closeNewPic;

  @NonNull
  public final MaterialButton closePic;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final RelativeLayout detailPhotos;

  @NonNull
  public final RelativeLayout fullPhotoLayout;

  @NonNull
  public final ImageView ivIndicatorNotFound;

  @NonNull
  public final TextView labelAddPicture;

  @NonNull
  public final TextView labelQtyPhotos;

  @NonNull
  public final RelativeLayout layoutAddPhoto;

  @NonNull
  public final RelativeLayout layoutHeaderPhoto;

  @NonNull
  public final RelativeLayout layoutNewPhoto;

  @NonNull
  public final RelativeLayout layoutNotFound;

  @NonNull
  public final RelativeLayout layoutOptionsNewPhoto;

  @NonNull
  public final RelativeLayout layoutOptionsTop;

  @NonNull
  public final RelativeLayout layoutPhotos;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ImageView picFull;

  @NonNull
  public final ImageView picPreview;

  /**
   * Bound to the layout id progressBar_cyclic; the field drops the underscore and capitalizes the
   * next letter, so search for both spellings when renaming.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final MaterialButton savePic;

  @NonNull
  public final MaterialButton takePicture;

  @NonNull
  public final TextView titleNotFound;

  /**
   * Private, so instances come only from bind; it checks nothing itself and relies on bind having
   * confirmed that every argument was found.
   */
  private FragmentTakePhotoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttons,
      @NonNull PreviewView cameraPreview, @NonNull MaterialButton clearPic,
      @NonNull MaterialButton closeNewPic, @NonNull MaterialButton closePic,
      @NonNull TextView descriptionNotFound, @NonNull RelativeLayout detailPhotos,
      @NonNull RelativeLayout fullPhotoLayout, @NonNull ImageView ivIndicatorNotFound,
      @NonNull TextView labelAddPicture, @NonNull TextView labelQtyPhotos,
      @NonNull RelativeLayout layoutAddPhoto, @NonNull RelativeLayout layoutHeaderPhoto,
      @NonNull RelativeLayout layoutNewPhoto, @NonNull RelativeLayout layoutNotFound,
      @NonNull RelativeLayout layoutOptionsNewPhoto, @NonNull RelativeLayout layoutOptionsTop,
      @NonNull RelativeLayout layoutPhotos, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull ImageView picFull,
      @NonNull ImageView picPreview, @NonNull ProgressBar progressBarCyclic,
      @NonNull RecyclerView recyclerPhotos, @NonNull MaterialButton savePic,
      @NonNull MaterialButton takePicture, @NonNull TextView titleNotFound) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cameraPreview = cameraPreview;
    this.clearPic = clearPic;
    this.closeNewPic = closeNewPic;
    this.closePic = closePic;
    this.descriptionNotFound = descriptionNotFound;
    this.detailPhotos = detailPhotos;
    this.fullPhotoLayout = fullPhotoLayout;
    this.ivIndicatorNotFound = ivIndicatorNotFound;
    this.labelAddPicture = labelAddPicture;
    this.labelQtyPhotos = labelQtyPhotos;
    this.layoutAddPhoto = layoutAddPhoto;
    this.layoutHeaderPhoto = layoutHeaderPhoto;
    this.layoutNewPhoto = layoutNewPhoto;
    this.layoutNotFound = layoutNotFound;
    this.layoutOptionsNewPhoto = layoutOptionsNewPhoto;
    this.layoutOptionsTop = layoutOptionsTop;
    this.layoutPhotos = layoutPhotos;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.picFull = picFull;
    this.picPreview = picPreview;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerPhotos = recyclerPhotos;
    this.savePic = savePic;
    this.takePicture = takePicture;
    this.titleNotFound = titleNotFound;
  }

  /**
   * Returns the stored root, the same view on every call, which is what a fragment hands back as
   * its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against and
   * the view stays detached.
   */
  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root and not the parent; passing parent still lets the inflater
    // build layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    // Attaching is done by hand after inflating, so a caller passing true must also pass a
    // non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, not only one from inflate; the
   * root itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break out of this labeled block leaves id
    // holding the id that was not found. Lookups run in the order written, so when several views
    // are absent only the earliest is reported.
    missingId: {
      id = R.id.buttons;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent; a view of another class under this id makes the assignment throw
      // ClassCastException.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clearPic;
      MaterialButton clearPic = ViewBindings.findChildViewById(rootView, id);
      if (clearPic == null) {
        break missingId;
      }

      id = R.id.closeNewPic;
      MaterialButton closeNewPic = ViewBindings.findChildViewById(rootView, id);
      if (closeNewPic == null) {
        break missingId;
      }

      id = R.id.closePic;
      MaterialButton closePic = ViewBindings.findChildViewById(rootView, id);
      if (closePic == null) {
        break missingId;
      }

      id = R.id.descriptionNotFound;
      TextView descriptionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotFound == null) {
        break missingId;
      }

      id = R.id.detailPhotos;
      RelativeLayout detailPhotos = ViewBindings.findChildViewById(rootView, id);
      if (detailPhotos == null) {
        break missingId;
      }

      id = R.id.fullPhotoLayout;
      RelativeLayout fullPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullPhotoLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorNotFound;
      ImageView ivIndicatorNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorNotFound == null) {
        break missingId;
      }

      id = R.id.labelAddPicture;
      TextView labelAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (labelAddPicture == null) {
        break missingId;
      }

      id = R.id.labelQtyPhotos;
      TextView labelQtyPhotos = ViewBindings.findChildViewById(rootView, id);
      if (labelQtyPhotos == null) {
        break missingId;
      }

      id = R.id.layoutAddPhoto;
      RelativeLayout layoutAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhoto == null) {
        break missingId;
      }

      id = R.id.layoutHeaderPhoto;
      RelativeLayout layoutHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderPhoto == null) {
        break missingId;
      }

      id = R.id.layoutNewPhoto;
      RelativeLayout layoutNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPhoto == null) {
        break missingId;
      }

      id = R.id.layoutNotFound;
      RelativeLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.layoutOptionsNewPhoto;
      RelativeLayout layoutOptionsNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsNewPhoto == null) {
        break missingId;
      }

      id = R.id.layoutOptionsTop;
      RelativeLayout layoutOptionsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsTop == null) {
        break missingId;
      }

      id = R.id.layoutPhotos;
      RelativeLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.picFull;
      ImageView picFull = ViewBindings.findChildViewById(rootView, id);
      if (picFull == null) {
        break missingId;
      }

      id = R.id.picPreview;
      ImageView picPreview = ViewBindings.findChildViewById(rootView, id);
      if (picPreview == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerPhotos;
      RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      id = R.id.savePic;
      MaterialButton savePic = ViewBindings.findChildViewById(rootView, id);
      if (savePic == null) {
        break missingId;
      }

      id = R.id.takePicture;
      MaterialButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.titleNotFound;
      TextView titleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (titleNotFound == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root is cast rather than searched for,
      // because it is the view passed in.
      return new FragmentTakePhotoBinding((RelativeLayout) rootView, buttons, cameraPreview,
          clearPic, closeNewPic, closePic, descriptionNotFound, detailPhotos, fullPhotoLayout,
          ivIndicatorNotFound, labelAddPicture, labelQtyPhotos, layoutAddPhoto, layoutHeaderPhoto,
          layoutNewPhoto, layoutNotFound, layoutOptionsNewPhoto, layoutOptionsTop, layoutPhotos,
          loadingText, loadingView, picFull, picPreview, progressBarCyclic, recyclerPhotos, savePic,
          takePicture, titleNotFound);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing clearPic, for example, yields a message ending in
    // id/clearPic.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object; nothing
    // here catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
