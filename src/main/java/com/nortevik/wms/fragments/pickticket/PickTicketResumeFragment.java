/*
 * Shows a read-only summary of the current pick ticket: the company header, customer,
 * PT/order/truck rows and the ticket's item list. onCreate takes the ticket and its items from the
 * activity-scoped PickTicketViewModel. onCreateView renders the header, then the list, and wires
 * the back icon to plain back navigation.
 */
package com.nortevik.wms.fragments.pickticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.pickTicket.ItemResumePickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketResumeBinding;
import com.nortevik.wms.databinding.ItemInfoHeaderBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class PickTicketResumeFragment extends Fragment {

    // Binding
    FragmentPickTicketResumeBinding binding;
    // Objects
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    public Struct_PickTicket pickTicketSelected;
    ItemResumePickTicketAdapter itemResumePickTicketAdapter;
    // General
    PickTicketViewModel sharedViewModel;
    Struct_Company company = new Struct_Company();

    // Life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configViewModel();
    }

    // Private stuff
    private void configViewModel() {
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        // This clears only the list the field held before the reassignment below, not the view
        // model's list.
        allPickItems.clear();
        pickTicketSelected = sharedViewModel.getCurrentPickTicket();
        // The list is shared with the view model, not copied.
        allPickItems = sharedViewModel.getAllPickItems().getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPickTicketResumeBinding.inflate(inflater, container, false);
        binding.iconBack.setOnClickListener(view -> actionBack());
        //Render and setups
        renderHeaderInfo();
        renderItems();
        return binding.getRoot();
    }

    private void renderHeaderInfo() {
        //Render Company info -------
        company = AppMgr.getCompanyHeader(requireContext());
        binding.companyName.setText(company.companyName);
        // The address and city share the first line and the phone goes on the second, for example
        // "12 Main St Springfield" then the phone number below it.
        binding.companyAddress.setText(String.format(Locale.getDefault(), "%s %s\n%s", company.lineAddress, company.lineCity, company.linePhone));
        binding.customerInfo.setText(String.format(Locale.getDefault(), "%s\n%s", pickTicketSelected.cAccountName, pickTicketSelected.billToAddress));
        // Header info
        ArrayList<ItemHeader> headers = new ArrayList<>();
        // String.valueOf turns the numeric ids into text; Truck is used as it is.
        headers.add(new ItemHeader("PT:", String.valueOf(pickTicketSelected.WMSPickId)));
        headers.add(new ItemHeader("Order:", String.valueOf(pickTicketSelected.refNumber)));
        headers.add(new ItemHeader("Truck:", pickTicketSelected.Truck));
        // Rows are removed first so that rendering the header again in a later onCreateView does
        // not duplicate them.
        binding.headerColumnRight.removeAllViews();
        for (ItemHeader infoHeader : headers) {
            // Each row is inflated without a parent and then added to the right-hand column by
            // hand.
            ItemInfoHeaderBinding infoHeaderBinding = ItemInfoHeaderBinding.inflate(getLayoutInflater(), null, false);
            infoHeaderBinding.labelItemHeader.setText(infoHeader.label);
            infoHeaderBinding.valueItemHeader.setText(infoHeader.value);
            binding.headerColumnRight.addView(infoHeaderBinding.getRoot());
        }
    }

    private void renderItems() {
        // The adapter gets the view model's own list, so the items it shows are the items on the
        // ticket.
        this.itemResumePickTicketAdapter = new ItemResumePickTicketAdapter(allPickItems, this);
        binding.recyclerItemsLayout.setAdapter(this.itemResumePickTicketAdapter);
        binding.recyclerItemsLayout.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemsLayout.setItemAnimator(null);
    }

    private void actionBack() {
        requireActivity().onBackPressed();
    }

    // Inner class
    private static class ItemHeader {
        public String label;
        public String value;

        public ItemHeader(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
