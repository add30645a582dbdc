package com.nortevik.wms.adapter.pickTicket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.PickDetailOrderRowBinding;
import com.nortevik.wms.fragments.pickticket.PickTicketDetailFragment;
import com.nortevik.wms.fragments.pickticket.PickTicketPrintFragment;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Read-only order rows (pick_detail_order_row) for the Orders tab of a pick ticket's detail and
 * for the order list of the print screen. The caller sets instanceDetail or instancePrint after
 * construction; that host decides whether an order shows its ref number or its id.
 */
public class OrderDetailPickTicketAdapter extends RecyclerView.Adapter<OrderDetailPickTicketAdapter.ViewHolder> {
    private final ArrayList<Struct_Order> orders;
    private final Context context;
    public PickTicketDetailFragment instanceDetail;
    public PickTicketPrintFragment instancePrint;
    /**
     * Null on the print screen, which lists invoiced orders without their ticket.
     */
    public Struct_PickTicket pickTicketSelected;

    public OrderDetailPickTicketAdapter(ArrayList<Struct_Order> orders, Context context, Struct_PickTicket pickTicketSelected) {
        this.orders = orders;
        this.context = context;
        this.pickTicketSelected = pickTicketSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickDetailOrderRowBinding binding = PickDetailOrderRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Struct_Order order = orders.get(position);
        boolean showRefNumber = (instanceDetail != null) ? instanceDetail.showOrderInvRefNumber
                : (instancePrint != null && instancePrint.showOrderInvRefNumber);

        holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), "# %s",
                showRefNumber ? order.refNumber : String.valueOf(order.cOrderId)));

        // The print screen's orders carry the label number in invoiceNo; a detail order only has
        // an invoice once it was fulfilled.
        String invoice = (order.invoiceNo != null && !order.invoiceNo.isEmpty()) ? order.invoiceNo
                : (order.invoiceId != 0 ? String.valueOf(order.invoiceId) : "");
        holder.binding.tvInvoiceId.setText(String.format(Locale.getDefault(), "Inv# %s", invoice));
        holder.binding.tvInvoiceId.setVisibility(invoice.isEmpty() ? View.GONE : View.VISIBLE);

        holder.binding.tvCompany.setText(order.accountName);
        // Ship-to first, since that is where the order goes; bill-to when the server gives none.
        holder.binding.tvAddress.setText((order.shipToAddress != null && !order.shipToAddress.isEmpty()) ? order.shipToAddress : order.billToAddress);
        holder.binding.tvDate.setText(order.cOrderDate);

        boolean hasTruck = order.truck != null && !order.truck.isEmpty();
        holder.binding.tvTruck.setText(order.truck);
        holder.binding.layoutPickTicketRowTruck.setVisibility(hasTruck ? View.VISIBLE : View.GONE);

        holder.binding.ivIndicatorStatus.setImageDrawable(AppMgr.getDrawableStatus(order.WMSPickStatusId, context.getResources()));
        holder.binding.ivIndicatorStatus.setVisibility(instancePrint != null ? View.GONE : View.VISIBLE);

        // On the print screen the check shows which orders the labels are for; the print screen
        // itself chooses them, so the box is not editable here.
        holder.binding.orderCheck.setVisibility(instancePrint != null ? View.VISIBLE : View.GONE);
        holder.binding.orderCheck.setChecked(order.isSelectedToPrint);
        holder.binding.orderCheck.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PickDetailOrderRowBinding binding;

        ViewHolder(@NonNull PickDetailOrderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
