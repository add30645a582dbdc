/*
 * Shows one product's order lines in a pick-ticket list and edits how much of that product is
 * picked for each order. The constructor reads the orders list from the product and resolves
 * colours and a font once. onBindViewHolder picks one of three quantity editors, or a read-only
 * "Qty Picked" label, from the fragment's settings and the product's flags. Taps go through
 * canUpdateWithPickForceNoSkip, then confirmQtyPicked, which may ask to confirm the previously
 * picked product first. They then reach operations and setValueQtyPicked, which change the order
 * line and the product total together. The adapter shares the fragment's productPickTicketAdapter
 * selection state and calls back into the fragment to refresh and show keypads.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemOrderRowBinding;
import com.nortevik.wms.fragments.pickticket.PickTicketFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_Order;

import java.util.ArrayList;
import java.util.Locale;

public class OrderPickTicketAdapter extends RecyclerView.Adapter<OrderPickTicketAdapter.ViewHolder> {
    /**
     * The same list object as pickItemCurrent.detail, so edits to its elements are seen by the
     * product too.
     */
    private final ArrayList<Struct_Order> pickOrders;
    PickTicketFragment pickTicketFragment;
    Struct_Item pickItemCurrent;
    /**
     * Adapter position of the last row whose button or field was tapped; setValueQtyPicked redraws
     * this row after a change. It is -1 until the first tap.
     */
    int current = -1; //View Current

    Resources resources;

    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int redColor;
    int colorYellow;
    int colorBlueDark;
    int colorBackgroundDetail;
    Typeface face;

    public OrderPickTicketAdapter(Struct_Item pickItem, PickTicketFragment pickTicketFragment) {
        pickItemCurrent = pickItem;
        pickOrders = pickItem.detail;
        this.pickTicketFragment = pickTicketFragment;

        resources = pickTicketFragment.getResources();
        whiteColor= resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenDarkNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        colorYellow = resources.getColor(R.color.colorWarning);
        colorBlueDark = resources.getColor(R.color.blueDark);
        colorBackgroundDetail = resources.getColor(R.color.backgroundDetail);
        // Resources.getFont exists only from API 26; older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = resources.getFont(R.font.montserrat_semibold);
        }else{
            face = ResourcesCompat.getFont(pickTicketFragment.requireContext(), R.font.montserrat_semibold);
        }
    }

    @NonNull
    @Override
    public OrderPickTicketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickItemOrderRowBinding binding = PickItemOrderRowBinding.inflate(pickTicketFragment.getLayoutInflater(), parent, false);
        return new OrderPickTicketAdapter.ViewHolder(binding); // Le enviamos el ConstraintLayout a la clase que extiende ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Order pickItemOrder = pickOrders.get(position);

        // A finished line is locked: both the editable keypad branch and the enable flag below
        // require !isYellow.
        boolean isYellow = pickItemOrder.WMSPickStatusId == Common.__statusPickTicketFinished;
        // For committed lines the quantity the picker entered is shown beside the current picked
        // quantity.
        boolean isBlue = pickItemOrder.WMSPickStatusId == Common.__statusPickTicketCommitted;

        //Etiquetas de Company:
        holder.binding.company.setText(pickItemOrder.accountName);
        holder.binding.accountId.setText(String.valueOf(pickItemOrder.cAccountId));
        holder.binding.orderId.setText(String.format(Locale.getDefault(),"%d",pickItemOrder.cOrderId));
        holder.binding.address.setText(pickItemOrder.billToAddress);

        //Etiquetas de Cantidad Requerida
        holder.binding.cantReq.setText(AppMgr.decimalFormat.format(pickItemOrder.quantity));
        holder.binding.UM.setText(pickItemCurrent.unitTypeFormat);
        holder.binding.UM.setVisibility(pickItemCurrent.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);

        setAppearanceQuantity(pickItemOrder, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyField);
        // IsPicking is set by setValueQtyPicked, so rows edited on this screen get the detail
        // background.
        holder.binding.layoutOrderItem.setBackgroundColor(pickItemOrder.IsPicking ? colorBackgroundDetail : whiteColor);
        if (isBlue){
            holder.binding.qtyPicker.setText(AppMgr.decimalFormat.format(pickItemOrder.quantityPickedByPicker));
            holder.binding.layoutQtyPicker.setVisibility(View.VISIBLE);
        }else{
            holder.binding.layoutQtyPicker.setVisibility(View.GONE);
        }

        //Numeric Picker
        holder.binding.layoutQty.setVisibility(View.GONE);
        holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        holder.binding.layoutQtyWeight.setVisibility(View.GONE);

        // The editable keypad appears only when the line is not finished, button lists are on, and
        // the product has neither multi-BIN nor lot. When force-no-skip is on, the skip must also
        // be done and any quantity allowed.
        if (!isYellow && pickTicketFragment.WMSShowButtonList && // Habilita Teclado numerico en caso de que
                !pickItemCurrent.hasMultiBIN && //no tenga multi tracking, multibin
                !pickItemCurrent.hasLot &&      //ni Lot
                (!pickTicketFragment.WMSPickForceNoSkip || (pickTicketFragment.forceNoSkipDone && pickTicketFragment.WMSPickForceNoSkipAllowAnyQty ))){
            if(pickTicketFragment.WMSEnablePickWithWeight && pickItemCurrent.isRandomWeight){
                holder.binding.layoutQtyWeight.setVisibility(View.VISIBLE);

                holder.binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(pickItemOrder.quantityPicked)));
                holder.binding.qtyPickedWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", AppMgr.decimalFormat.format(pickItemOrder.weight)));

                // Tint rule: 0 picked gives grey, picked equal to required gives green, anything
                // else (short or over) gives red. Example: required 4, picked 2 gives red.
                var enableLayout = pickItemOrder.quantityPicked == 0 ? lightGreyColor : pickItemOrder.quantityPicked == pickItemOrder.quantity ? greenColor : redColor;
                holder.binding.layoutAddWeight.setBackgroundTintList(ColorStateList.valueOf(enableLayout));

            }else if (pickTicketFragment.WMSEnableKeyPadCasesAndUnits && pickItemCurrent.packSize > 1 && pickItemCurrent.umOfQtyRequired.ratio == 1 ){
                holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
                holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickItemOrder.getQtyCases()));
                holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickItemOrder.getQtyUnits(pickItemCurrent.packSize)));
            }else{
                holder.binding.layoutQty.setVisibility(View.VISIBLE);
                holder.binding.qtyField.setText(AppMgr.decimalFormat.format(pickItemOrder.quantityPicked));

                holder.binding.addBtn.setVisibility(View.VISIBLE);
                holder.binding.lessBtn.setVisibility(View.VISIBLE);
            }
        }else{ //For tracking
            // Read-only path: shows the picked total in green when it equals the required
            // quantity, red otherwise, with the +/- buttons hidden.
            holder.binding.layoutQty.setVisibility(View.VISIBLE);
            holder.binding.qtyField.setTextColor(pickItemOrder.quantity == pickItemOrder.quantityPicked ? greenColor : redColor);
            holder.binding.qtyField.setTypeface(face);
            holder.binding.qtyField.setText(String.format(Locale.getDefault(), "Qty Picked: %s",
                    AppMgr.decimalFormat.format(pickItemOrder.quantityPicked)));

            holder.binding.addBtn.setVisibility(View.GONE);
            holder.binding.lessBtn.setVisibility(View.GONE);
        }

        // This enable flag is computed apart from the visibility choice above. A visible editor
        // can still be disabled when WMSPickEnableAddQtyButtons is off.
        var enable = !isYellow && pickTicketFragment.WMSPickEnableAddQtyButtons && !pickItemCurrent.hasMultiBIN && !pickItemCurrent.hasLot;
        holder.binding.layoutQtyCasesAndUnits.setEnabled(enable);
        holder.binding.layoutQtyWeight.setEnabled(enable);
        holder.binding.qtyField.setEnabled(enable);
        holder.binding.addBtn.setEnabled(enable);
        holder.binding.lessBtn.setEnabled(enable);

        // Each listener captures this binding's Struct_Order, but records the holder's live
        // adapter position in current so the right row is redrawn after the change.
        holder.binding.lessBtn.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()){
                current = holder.getAdapterPosition();
                confirmQtyPicked("less", pickItemOrder);
            }
        });

        holder.binding.addBtn.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()){
                current = holder.getAdapterPosition();
                confirmQtyPicked("add", pickItemOrder);
            }
        });

        holder.binding.qtyField.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked("keyboard", pickItemOrder);
            }
        });

        holder.binding.layoutQtyWeight.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked("keyboard", pickItemOrder);
            }
        });

        holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked("keyboard", pickItemOrder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pickOrders.size();
    }

    private boolean canUpdateWithPickForceNoSkip(){
        // With force-no-skip off, edits are always allowed. With it on, they need the skip done
        // plus both allow-edit and allow-any-qty. The keypad visibility check in onBindViewHolder
        // does not require allow-edit.
        return !pickTicketFragment.WMSPickForceNoSkip || (pickTicketFragment.forceNoSkipDone && pickTicketFragment.WMSPickForceNoSkipAllowEdit && pickTicketFragment.WMSPickForceNoSkipAllowAnyQty);
    }

    private void setAppearanceQuantity(Struct_Order item, Button addBtn, Button lessBtn, TextView qtyField) {
        // The quantities are compared with exact double equality. Zero gives grey buttons and
        // text, an exact match gives green buttons with blue text, and any other value gives red
        // buttons with blue text.
        if (item.quantityPicked == 0.0) {
            addBtn.setBackgroundResource(R.drawable.btn_circle_default);
            lessBtn.setBackgroundResource(R.drawable.btn_circle_default);
            addBtn.setTextColor(lightGreyColor);
            lessBtn.setTextColor(lightGreyColor);

            qtyField.setTextColor(lightGreyColor);
        } else if (item.quantityPicked == item.quantity) {
            addBtn.setBackgroundResource(R.drawable.btn_circle_green);
            lessBtn.setBackgroundResource(R.drawable.btn_circle_green);
            addBtn.setTextColor(whiteColor);
            lessBtn.setTextColor(whiteColor);

            qtyField.setTextColor(blueColor);
        } else {
            addBtn.setBackgroundResource(R.drawable.btn_circle_red);
            lessBtn.setBackgroundResource(R.drawable.btn_circle_red);
            addBtn.setTextColor(whiteColor);
            lessBtn.setTextColor(whiteColor);

            qtyField.setTextColor(blueColor);
        }
    }

    /*Add and Less functions also used by KeyPad*/
    public void confirmQtyPicked(String operation, Struct_Order item){
        // currentLastPicked and current are indexes into the fragment's product adapter; -1 in
        // currentLastPicked means no product was picked before.
        var currentLastPicked = pickTicketFragment.productPickTicketAdapter.currentLastPicked;
        var currentItem = pickTicketFragment.productPickTicketAdapter.current;

        Struct_Item lastPick = null;
        if (currentLastPicked != -1){
            lastPick = pickTicketFragment.productPickTicketAdapter.getPickItem(currentLastPicked);
        }

        // Warns only when the setting is on, the selected product differs from the last picked
        // one, and that product's picked and required totals differ. Yes continues the edit;
        // Cancel pages back to the last picked product without editing.
        if( pickTicketFragment.WMSConfirmPrevPickedQty &&
                currentItem != currentLastPicked &&
                lastPick != null && lastPick.qtyRequired != lastPick.qtyPicked
        ){
            var message = String.format(Locale.getDefault(), resources.getString(R.string.assignQuantity), lastPick.itemName, AppMgr.decimalFormat.format(lastPick.qtyPicked));
            var dialog = AppMgr.renderNewDialogPositiveNegative(pickTicketFragment.requireContext(),
                    resources.getString(R.string.warning),
                    resources.getString(R.string.confirm),
                    message, "WARNING");

            Button btnYes = dialog.findViewById(R.id.btnYes);
            btnYes.setOnClickListener(view -> {
                operations(currentItem, item, operation);
                dialog.dismiss();
            });

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(view ->{
                pickTicketFragment.actionPaginate(currentLastPicked);
                dialog.dismiss();
            });
            dialog.show();
        }else{
            operations(currentItem, item, operation);
        }
    }

    /**
     * The current parameter is the product adapter's selection, not this adapter's current field.
     * It is pushed back to the product adapter before any edit.
     */
    public void operations(int current, Struct_Order itemOrder, String operation){
        pickTicketFragment.productPickTicketAdapter.setCurrent(current);
        // Random-weight products always open the weight detail screen for this order, whatever the
        // operation was.
        if(pickTicketFragment.WMSEnablePickWithWeight && pickItemCurrent.isRandomWeight){
            pickTicketFragment.showDetailRW(pickItemCurrent, itemOrder.cOrderId,null, null);
        }else{
            switch (operation) {
                case "add": setValueQtyPicked(itemOrder, "add", 0); break;
                case "less": setValueQtyPicked(itemOrder, "less", 0); break;
                case "keyboard": pickTicketFragment.showKeypadItemOrder(itemOrder, pickItemCurrent); break;
            }
        }
    }


    public void setValueQtyPicked(Struct_Order orderItem, String operation, double qty) {
        pickItemCurrent.isPicking = true;
        orderItem.IsPicking = true;
        switch (operation) {
            case "add":
                // Equivalent to picked == required. Example: required 5, picked 5 gives 6 == 6, so
                // the limit dialog shows. The add is refused unless extra picking is allowed. Once
                // picked is past required, later adds pass without a warning.
                if ((orderItem.quantityPicked + 1) == orderItem.quantity + 1) {
                    showMessageLimitExceeded();
                    if (!pickTicketFragment.WMSAllowPickExtraQty){
                        notifyItemChanged(current);
                        pickTicketFragment.refreshItem();
                        return;
                    }
                }

                orderItem.quantityPicked += 1;
                // The product total moves in step with the order line, so the product's qtyPicked
                // stays the sum of its orders' picked quantities.
                pickItemCurrent.qtyPicked += 1;
                break;
            case "less":
                // A line at 0 stays at 0; the view is still redrawn and the fragment refreshed.
                if (orderItem.quantityPicked > 0) {
                    orderItem.quantityPicked -= 1;
                    pickItemCurrent.qtyPicked -= 1;
                }
                break;
            case "keyboard" :
                    // Negative keypad values leave both quantities unchanged. A value above
                    // required follows the same extra-quantity rule as "add".
                    if (qty >= 0) {
                        if (qty > orderItem.quantity) {
                            showMessageLimitExceeded();
                            if (!pickTicketFragment.WMSAllowPickExtraQty){
                                notifyItemChanged(current);
                                pickTicketFragment.refreshItem();
                                return;
                            }
                        }

                        pickItemCurrent.qtyPicked -= orderItem.quantityPicked;
                        pickItemCurrent.qtyPicked += qty;
                        orderItem.quantityPicked = qty;
                    }
                break;
        }
        notifyItemChanged(current);
        pickTicketFragment.refreshItem();
    }

    /**
     * Dialog Cantidad sobrepasada
     */
    private void showMessageLimitExceeded() {
        // Shows a warning dialog and plays a sound through AppMgr; it does not itself block the
        // edit, callers decide that.
        Dialog dialog = AppMgr.renderNewDialogOk(pickTicketFragment.requireContext(),
                pickTicketFragment.getString(R.string.alert),
                pickTicketFragment.getString(R.string.limitExceeded),
                pickTicketFragment.getString(R.string.wmsGreaterAlert),
                "WARNING");

        dialog.show();

        AppMgr.CommAppMgr().PlaySoundS(false,pickTicketFragment.getContext());
    }


    /**
     * Define la asociación PickItemOrderRowBinding con el Struct_Order
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickItemOrderRowBinding binding;

        ViewHolder(PickItemOrderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
