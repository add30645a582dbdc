/*
 * Numeric keypad for entering an item's quantity or weight, handed back as a "KEYPAD" fragment
 * result. setData must run before the view is created, because setupKeypad runs from onCreateView
 * and closes the keypad at once when no item is set; setParameters, if used, must also come first.
 * In case-and-unit mode, digits go to the case or the unit field, and setFieldQty merges them into
 * a fractional case count in inputValue. In all other modes digits go straight into inputValue.
 * Done parses inputValue, and empty input closes the keypad with no result.
 */
package com.nortevik.wms.fragments.utils;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentKeypadBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class KeypadFragment extends Fragment {
    FragmentKeypadBinding binding;
    public boolean isWeight = false;
    public boolean hasDecimal = true;
    public boolean hasCaseAndUnits = false;
    public String titleCustom = "";
    /**
     * Null until setData runs; every listener reads packSize and the other values from it.
     */
    Struct_ItemKeypad item;
    int lightGreyColor;
    int whiteColor;
    /**
     * In case-and-unit mode, picks which of the two fields receives keys, Clear and Backspace.
     */
    private boolean isCase = true;

    public KeypadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKeypadBinding.inflate(inflater, container, false);
        whiteColor = getResources().getColor(R.color.white);
        lightGreyColor = getResources().getColor(R.color.mainLightGreyNortevik);
        setupKeypad();
        return binding.getRoot();
    }

    /**
     * quantity is counted in cases: its whole part is cases and its fraction times packSize is
     * units. A new item resets weight to 0.
     */
    public void setData(double quantity, double qtyRequest, int packSize, String skuItem, String name) {
        this.item = new Struct_ItemKeypad();
        item.quantity = quantity;
        item.packSize = packSize;
        item.itemCode = skuItem;
        item.itemName = name;
        item.qtyRequest = qtyRequest;
    }

    public void setParameters(boolean isWeight, boolean hasDecimal, boolean hasCaseAndUnits, String titleCustom) {
        this.isWeight = isWeight;
        this.hasDecimal = hasDecimal;
        this.hasCaseAndUnits = hasCaseAndUnits;
        this.titleCustom = titleCustom;
    }


    @SuppressLint("DefaultLocale")
    public void setupKeypad() {
        if (item != null) {

            isCase = true;
            // A split needs more than one unit per case. The field itself is overwritten, so with
            // packSize 1 it stays false for later calls too.
            hasCaseAndUnits = hasCaseAndUnits && item.packSize > 1;

            if (titleCustom != null && !titleCustom.isEmpty()) binding.itemCodeKeyword.setText(titleCustom);
            else binding.itemCodeKeyword.setText(item.itemCode);

            binding.itemNameKeyword.setText(item.itemName);
            binding.itemQtyKeyword.setText(String.format(Locale.getDefault(), getString(R.string.qtyString).concat(" %s"), AppMgr.decimalFormat.format(item.qtyRequest)));

            if (!isWeight) {
                if (hasCaseAndUnits) {
                    binding.layoutUnits.setVisibility(View.VISIBLE);
                    selectionInput(true);
                    // The point key is disabled so cases and units are typed as whole numbers.
                    binding.t9KeyPoint.setEnabled(false);
                    // Example: quantity 2.5 with packSize 12 prefills cases "2" and units "6". A
                    // zero part is left blank.
                    binding.inputValueCase.setText(item.getQtyCases() != 0 ? String.valueOf(item.getQtyCases()) : "");
                    binding.inputValueUnit.setText(item.getQtyUnits() != 0 ? String.valueOf(item.getQtyUnits()) : "");
                    // An empty value appends nothing and only fills inputValue with the merged
                    // total of the prefilled fields.
                    setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
                } else {
                    binding.t9KeyPoint.setEnabled(hasDecimal);
                    binding.layoutUnits.setVisibility(View.GONE);
                    binding.inputValue.setText(item.quantity != 0 ? AppMgr.decimalFormat.format(item.quantity) : "");
                }
                binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                binding.layoutUnits.setVisibility(View.GONE);
                binding.t9KeyPoint.setEnabled(true);
                binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_weight, null), null, null, null);
                // Weight always starts empty, whatever was passed in.
                binding.inputValue.setText("");
            }

            binding.t9Key1.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "1"));
            binding.t9Key2.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "2"));
            binding.t9Key3.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "3"));
            binding.t9Key4.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "4"));
            binding.t9Key5.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "5"));
            binding.t9Key6.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "6"));
            binding.t9Key7.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "7"));
            binding.t9Key8.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "8"));
            binding.t9Key9.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "9"));
            binding.t9Key0.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "0"));
            binding.t9KeyPoint.setOnClickListener(view -> setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "."));
            binding.keyboard.setOnClickListener(view -> actionBack());

            binding.inputValueCase.setOnClickListener(view -> {
                // The "|" hint acts as the cursor mark on the active field.
                binding.inputValueCase.setHint("|");
                binding.inputValueUnit.setHint("");
                isCase = true;
                selectionInput(true);
            });

            binding.inputValueUnit.setOnClickListener(view -> {
                binding.inputValueUnit.setHint("|");
                binding.inputValueCase.setHint("");
                isCase = false;
                selectionInput(false);
            });

            binding.t9KeyClear.setOnClickListener(view -> {
                if (hasCaseAndUnits && !isWeight) {
                    if (isCase) {
                        // Clearing an already empty field also closes the keypad without a result.
                        // The field is still reset afterwards.
                        if (String.valueOf(binding.inputValueCase.getText()).equals("")) actionBack();
                        binding.inputValueCase.setText("");
                        binding.inputValueCase.setHint("|");
                    } else {
                        if (String.valueOf(binding.inputValueUnit.getText()).equals("")) actionBack();
                        binding.inputValueUnit.setText("");
                        binding.inputValueUnit.setHint("|");
                    }
                } else {
                    if (String.valueOf(binding.inputValue.getText()).equals("")) actionBack();
                    binding.inputValue.setText("");
                    binding.inputValue.setHint("|");
                }
                // Recomputes the merged total after the clear.
                setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
            });

            binding.t9KeyDone.setOnClickListener(view -> {
                AppMgr.disableView(binding.t9KeyDone);
                final String valStr = String.valueOf(binding.inputValue.getText()).trim();
                // In case-and-unit mode this is the merged value shown by setFieldQty, not the raw
                // fields. Input that is empty or starts with "." closes with no result.
                if (valStr.equals("") || valStr.indexOf(".") == 0) actionBack();
                else {
                    double value = Double.parseDouble(valStr);
                    // Only one of quantity and weight is overwritten; the other keeps its setData
                    // value.
                    if (!isWeight) item.quantity = value;
                    else item.weight = value;
                    returnResult(item);
                }
            });

            binding.t9KeyBackspace.setOnClickListener(view -> {
                if (hasCaseAndUnits && !isWeight) {
                    String str;
                    if (isCase) {
                        str = String.valueOf(binding.inputValueCase.getText()).trim();
                        // Drops the last character; an empty field stays empty.
                        if (str.length() > 0) str = str.substring(0, str.length() - 1);
                        binding.inputValueCase.setText(str);
                    } else {
                        str = String.valueOf(binding.inputValueUnit.getText()).trim();
                        if (str.length() > 0) str = str.substring(0, str.length() - 1);
                        binding.inputValueUnit.setText(str);
                    }
                    setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
                } else {
                    String str = String.valueOf(binding.inputValue.getText()).trim();
                    if (str.length() > 0) str = str.substring(0, str.length() - 1);
                    binding.inputValue.setText(str);
                }
            });
        } else {
            actionBack();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setFieldQty(EditText inputCase, EditText inputUnits, TextView editText, int packSize, String value) {
        if (hasCaseAndUnits && !isWeight) {
            if (isCase) {
                // A second point in the same field is ignored.
                if (!(value.equals(".") && inputCase.getText().toString().contains(".")))
                    inputCase.setText(inputCase.getText().toString().concat(value));
            } else {
                if (!(value.equals(".") && inputUnits.getText().toString().contains(".")))
                    inputUnits.setText(inputUnits.getText().toString().concat(value));
            }

            String valueCase = String.valueOf(inputCase.getText()).trim();
            // An empty field or one starting with "." counts as 0.
            valueCase = valueCase.equals("") || valueCase.indexOf(".") == 0 ? "0" : valueCase;
            float qtyCase = Float.parseFloat(valueCase);

            String valueUnits = String.valueOf(inputUnits.getText()).trim();
            valueUnits = valueUnits.equals("") || valueUnits.indexOf(".") == 0 ? "0" : valueUnits;
            // Units are rounded to a whole number and then divided by packSize as a float.
            // Example: cases "2", units "6", packSize 12 gives 2 + 6/12 = 2.5. Units above
            // packSize spill over, so units "18" adds 1.5 cases.
            float qtyCaseBase = (float) Math.round(Float.parseFloat(valueUnits)) / packSize;

            float resultQty = qtyCase + qtyCaseBase;
            // Shown through AppMgr.decimalFormatKeypad, and Done parses that shown text back to a
            // number.
            editText.setText(AppMgr.decimalFormatKeypad.format(resultQty));
        } else {
            // Allows only one point. A point typed into an empty field becomes "0." so the text
            // never starts with ".".
            boolean canAppend = !value.equals(".") || !editText.getText().toString().contains(".");
            if (canAppend) {
                if (editText.getText().length() == 0 && value.equals("."))
                    editText.setText(editText.getText().toString().concat("0."));
                else editText.setText(editText.getText().toString().concat(value));
            }
        }
    }


    public void selectionInput(boolean isCaseSelected) {
        // The selected box gets the light grey background with white text and hint, and the other
        // box gets the reverse.
        binding.inputCases.setBackgroundResource(isCaseSelected ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(isCaseSelected ? whiteColor : lightGreyColor);
        binding.inputValueCase.setTextColor(isCaseSelected ? whiteColor : lightGreyColor);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCaseSelected ? lightGreyColor : whiteColor));
        binding.inputValueCase.setHintTextColor(isCaseSelected ? whiteColor : lightGreyColor);

        binding.inputUnits.setBackgroundResource(isCaseSelected ? R.drawable.rounded_keyboard_white : R.drawable.rounded_keyboard_light_grey);
        binding.labelUnits.setTextColor(!isCaseSelected ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setTextColor(!isCaseSelected ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCaseSelected ? lightGreyColor : whiteColor));
        binding.inputValueUnit.setHintTextColor(!isCaseSelected ? whiteColor : lightGreyColor);
    }

    private void returnResult(Struct_ItemKeypad item) {
        Bundle bundle = new Bundle();
        // quantity is rounded half up to 8 decimal places before sending; weight is sent as
        // entered.
        item.quantity = new BigDecimal(item.quantity).setScale(8, RoundingMode.HALF_UP).doubleValue();
        bundle.putDouble("quantity", item.quantity);
        bundle.putDouble("weight", item.weight);
        getParentFragmentManager().setFragmentResult("KEYPAD", bundle);
        actionBack();

    }

    /**
     * Hides without a transition, leaving the fragment in the manager for reuse.
     */
    public void actionBack() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    /**
     * Plain holder for the item being edited; quantity is a case count with fractional units.
     */
    public static class Struct_ItemKeypad {
        public int cItemId = 0;
        public double quantity = 0;
        public double qtyRequest = 0;
        public int packSize = 0;
        public String itemCode = "";
        public String itemName = "";
        public double weight = 0;

        public int getQtyCases() {
            // Truncates toward zero to give the whole cases.
            return (int) quantity;
        }

        public int getQtyUnits() {
            // Example: quantity 2.5 and packSize 12 give 0.5 × 12 = 6.0, so 6 units. Rounding
            // absorbs float error such as 5.9999.
            double decimal = quantity - ((int) quantity);
            double qtyUnitsResult = (decimal * packSize);
            return (int) Math.round(qtyUnitsResult);
        }
    }
}
