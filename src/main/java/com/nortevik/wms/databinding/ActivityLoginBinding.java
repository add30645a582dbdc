/*
 * Holds direct references to the views of the login layout. inflate creates the layout and passes
 * its root to bind, which looks up each required child by id and either builds the holder or
 * throws an exception naming the first id it could not find. The root RelativeLayout is kept
 * twice: as rootView for getRoot and as the public baseLogin. All fields are final and set once in
 * the private constructor, so bind, reached directly or through inflate, is the only way to get an
 * instance.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that is also stored in baseLogin.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseLogin;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final RelativeLayout formLogin;

  @NonNull
  public final ImageView imageLogin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSupportLogin;

  @NonNull
  public final TextView liteText;

  @NonNull
  public final MaterialButton loginLayout;

  @NonNull
  public final TextInputLayout textFieldName;

  @NonNull
  public final TextInputLayout textFieldPassword;

  @NonNull
  public final TextView txtCopyRight;

  /**
   * Only assigns the fields. Every view has already been found and type-checked in bind, its only
   * caller.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseLogin,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword,
      @NonNull RelativeLayout formLogin, @NonNull ImageView imageLogin,
      @NonNull ImageView imageView2, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutSupportLogin, @NonNull TextView liteText,
      @NonNull MaterialButton loginLayout, @NonNull TextInputLayout textFieldName,
      @NonNull TextInputLayout textFieldPassword, @NonNull TextView txtCopyRight) {
    this.rootView = rootView;
    this.baseLogin = baseLogin;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.formLogin = formLogin;
    this.imageLogin = imageLogin;
    this.imageView2 = imageView2;
    this.layoutContent = layoutContent;
    this.layoutSupportLogin = layoutSupportLogin;
    this.liteText = liteText;
    this.loginLayout = loginLayout;
    this.textFieldName = textFieldName;
    this.textFieldPassword = textFieldPassword;
    this.txtCopyRight = txtCopyRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build the root's layout parameters, and
   * attaching is done afterwards by addView. When attachToParent is true, parent must not be null,
   * since addView is called on it directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given view to RelativeLayout as the root, so a root of another type throws
   * ClassCastException before any lookup. Children are searched for among the root's descendants
   * by id, in field order, and that order decides which missing view gets reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout baseLogin = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.formLogin;
      RelativeLayout formLogin = ViewBindings.findChildViewById(rootView, id);
      if (formLogin == null) {
        break missingId;
      }

      id = R.id.imageLogin;
      ImageView imageLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSupportLogin;
      LinearLayout layoutSupportLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportLogin == null) {
        break missingId;
      }

      id = R.id.liteText;
      TextView liteText = ViewBindings.findChildViewById(rootView, id);
      if (liteText == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      MaterialButton loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.textFieldName;
      TextInputLayout textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.textFieldPassword;
      TextInputLayout textFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPassword == null) {
        break missingId;
      }

      // The field txtCopyRight is filled from the resource id txt_copyRight, and that resource
      // name is what an error would report.
      id = R.id.txt_copyRight;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root field and once as baseLogin.
      return new ActivityLoginBinding((RelativeLayout) rootView, baseLogin, edtName, edtPassword,
          formLogin, imageLogin, imageView2, layoutContent, layoutSupportLogin, liteText,
          loginLayout, textFieldName, textFieldPassword, txtCopyRight);
    }
    // Example: if edtName and edtPassword are found but formLogin is not, the block breaks at
    // formLogin and the message ends with the full resource name of R.id.formLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
