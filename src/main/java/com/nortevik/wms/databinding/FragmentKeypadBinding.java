/*
 * Wraps an inflated fragment_keypad tree in an object with typed references to its input rows,
 * value fields, item labels and its set of t9Key buttons. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order. The root itself serves as keyboard,
 * so it is the one view taken without a lookup. If any lookup returns null, bind stops and throws
 * with that view's resource name. If all succeed, it passes everything to the private constructor
 * in one call.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * A view binding class for the layout fragment_keypad.xml
 */
public final class FragmentKeypadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as keyboard, since bind passes the root view for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inputCases;

  @NonNull
  public final LinearLayout inputUnits;

  /**
   * Typed TextView, unlike inputValueCase and inputValueUnit, which are EditText; code that needs
   * an editable value must use those two.
   */
  @NonNull
  public final TextView inputValue;

  @NonNull
  public final EditText inputValueCase;

  @NonNull
  public final EditText inputValueUnit;

  @NonNull
  public final TextView itemCodeKeyword;

  @NonNull
  public final TextView itemNameKeyword;

  @NonNull
  public final TextView itemQtyKeyword;

  /**
   * Not looked up by id: bind casts the root view into this field, so keyboard and rootView always
   * point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final TextView labelCases;

  @NonNull
  public final TextView labelUnits;

  @NonNull
  public final LinearLayout layoutUnits;

  /**
   * t9Key0 to t9Key9, t9KeyBackspace, t9KeyClear, t9KeyDone and t9KeyPoint are all MaterialButton
   * and each is required, so a layout missing any one of them makes bind throw.
   */
  @NonNull
  public final MaterialButton t9Key0;

  @NonNull
  public final MaterialButton t9Key1;

  @NonNull
  public final MaterialButton t9Key2;

  @NonNull
  public final MaterialButton t9Key3;

  @NonNull
  public final MaterialButton t9Key4;

  @NonNull
  public final MaterialButton t9Key5;

  @NonNull
  public final MaterialButton t9Key6;

  @NonNull
  public final MaterialButton t9Key7;

  @NonNull
  public final MaterialButton t9Key8;

  @NonNull
  public final MaterialButton t9Key9;

  @NonNull
  public final MaterialButton t9KeyBackspace;

  @NonNull
  public final MaterialButton t9KeyClear;

  @NonNull
  public final MaterialButton t9KeyDone;

  @NonNull
  public final MaterialButton t9KeyPoint;

  /**
   * Parameters are positional, and many neighbours share a type, such as fourteen MaterialButton
   * and several TextView in a row. Reordering them here without matching the call in bind still
   * compiles but binds views to the wrong fields.
   */
  private FragmentKeypadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout inputCases,
      @NonNull LinearLayout inputUnits, @NonNull TextView inputValue,
      @NonNull EditText inputValueCase, @NonNull EditText inputValueUnit,
      @NonNull TextView itemCodeKeyword, @NonNull TextView itemNameKeyword,
      @NonNull TextView itemQtyKeyword, @NonNull RelativeLayout keyboard,
      @NonNull TextView labelCases, @NonNull TextView labelUnits, @NonNull LinearLayout layoutUnits,
      @NonNull MaterialButton t9Key0, @NonNull MaterialButton t9Key1,
      @NonNull MaterialButton t9Key2, @NonNull MaterialButton t9Key3,
      @NonNull MaterialButton t9Key4, @NonNull MaterialButton t9Key5,
      @NonNull MaterialButton t9Key6, @NonNull MaterialButton t9Key7,
      @NonNull MaterialButton t9Key8, @NonNull MaterialButton t9Key9,
      @NonNull MaterialButton t9KeyBackspace, @NonNull MaterialButton t9KeyClear,
      @NonNull MaterialButton t9KeyDone, @NonNull MaterialButton t9KeyPoint) {
    this.rootView = rootView;
    this.inputCases = inputCases;
    this.inputUnits = inputUnits;
    this.inputValue = inputValue;
    this.inputValueCase = inputValueCase;
    this.inputValueUnit = inputValueUnit;
    this.itemCodeKeyword = itemCodeKeyword;
    this.itemNameKeyword = itemNameKeyword;
    this.itemQtyKeyword = itemQtyKeyword;
    this.keyboard = keyboard;
    this.labelCases = labelCases;
    this.labelUnits = labelUnits;
    this.layoutUnits = layoutUnits;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
    this.t9KeyDone = t9KeyDone;
    this.t9KeyPoint = t9KeyPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // happens separately. That means attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeypadBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of field name. A break leaves this block with id set
    // to the first absent view, so with several absent views only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.inputCases;
      LinearLayout inputCases = ViewBindings.findChildViewById(rootView, id);
      if (inputCases == null) {
        break missingId;
      }

      id = R.id.inputUnits;
      LinearLayout inputUnits = ViewBindings.findChildViewById(rootView, id);
      if (inputUnits == null) {
        break missingId;
      }

      id = R.id.inputValue;
      TextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.inputValueCase;
      EditText inputValueCase = ViewBindings.findChildViewById(rootView, id);
      if (inputValueCase == null) {
        break missingId;
      }

      id = R.id.inputValueUnit;
      EditText inputValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputValueUnit == null) {
        break missingId;
      }

      id = R.id.itemCodeKeyword;
      TextView itemCodeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeKeyword == null) {
        break missingId;
      }

      id = R.id.itemNameKeyword;
      TextView itemNameKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemNameKeyword == null) {
        break missingId;
      }

      id = R.id.itemQtyKeyword;
      TextView itemQtyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyKeyword == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, because the keyboard view is the root
      // itself. If the root is not a RelativeLayout, this throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout keyboard = (RelativeLayout) rootView;

      id = R.id.labelCases;
      TextView labelCases = ViewBindings.findChildViewById(rootView, id);
      if (labelCases == null) {
        break missingId;
      }

      id = R.id.labelUnits;
      TextView labelUnits = ViewBindings.findChildViewById(rootView, id);
      if (labelUnits == null) {
        break missingId;
      }

      id = R.id.layoutUnits;
      LinearLayout layoutUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnits == null) {
        break missingId;
      }

      // From here on, every button is fetched and checked the same way. Adding a new key means
      // adding a field, a constructor parameter, a lookup here and an argument in the return, all
      // in matching order.
      id = R.id.t9Key0;
      MaterialButton t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9Key1;
      MaterialButton t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9Key2;
      MaterialButton t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9Key3;
      MaterialButton t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9Key4;
      MaterialButton t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9Key5;
      MaterialButton t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9Key6;
      MaterialButton t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9Key7;
      MaterialButton t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9Key8;
      MaterialButton t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9Key9;
      MaterialButton t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9KeyBackspace;
      MaterialButton t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9KeyClear;
      MaterialButton t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      id = R.id.t9KeyDone;
      MaterialButton t9KeyDone = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyDone == null) {
        break missingId;
      }

      id = R.id.t9KeyPoint;
      MaterialButton t9KeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyPoint == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field really
      // holds a view.
      return new FragmentKeypadBinding((RelativeLayout) rootView, inputCases, inputUnits,
          inputValue, inputValueCase, inputValueUnit, itemCodeKeyword, itemNameKeyword,
          itemQtyKeyword, keyboard, labelCases, labelUnits, layoutUnits, t9Key0, t9Key1, t9Key2,
          t9Key3, t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9, t9KeyBackspace, t9KeyClear,
          t9KeyDone, t9KeyPoint);
    }
    // getResourceName maps the failing int id to package:type/entry form, e.g. a message ending in
    // id/t9KeyPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
