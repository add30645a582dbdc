/*
 * Loads pick tickets from the server, filters them by typed or scanned text, and opens one in the
 * detail screen. onCreate turns the Module argument into two flags: isReviewList picks the status
 * that is sent and isPickTicket picks the request source. It also reads two config values.
 * onCreateView builds the view once and starts the first load. getPickTickets replaces
 * allPickTickets from the response and runs filterPickTickets, which rebuilds shownPickTickets
 * from the current search text. The adapter and openPickTicket both index shownPickTickets, and
 * the only place that list is replaced also notifies the adapter. A changed result from the
 * detail, the commit switch or the sync button reloads the list.
 */
package com.nortevik.wms.fragments.pickticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentPickTicketReviewListBinding;
import com.nortevik.wms.databinding.PickDetailOrderRowBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list of pick tickets that PickTicketActivity starts on. The graph holds it under two ids:
 * pickTicketListFragment (Module PICK TICKET or PICK AND PACK: every ticket of that kind, to pick)
 * and pickTicketReviewListFragment (Module PICKING REVIEW or PRINT LABEL: the finished tickets,
 * or the committed ones with filterCommit). A ticket opens in PickTicketDetailFragment, which
 * pages through the same list from the shared view model.
 */
public class PickTicketReviewListFragment extends Fragment {
    /**
     * The PickTicketStatus values sent. The picking lists always send 0, and the review lists send
     * 4 or 5 depending on filterCommit.
     */
    private static final String STATUS_ALL = "0";
    private static final String STATUS_FINISHED = "4";
    private static final String STATUS_COMMITTED = "5";

    /**
     * Kept across view recreation, which onCreateView uses to skip rebuilding.
     */
    FragmentPickTicketReviewListBinding binding;
    PickTicketViewModel sharedViewModel;
    String moduleName = "PICK TICKET";
    boolean isPickTicket = true;
    boolean isReviewList = false;
    boolean showOrderInvRefNumber = false;
    /**
     * Sent as the cContacId parameter, and stays empty when the config has no cContactId entry.
     */
    String cContactId = "";
    /**
     * The last full response. It is replaced whole on each successful load and never edited in
     * place.
     */
    ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    /**
     * The filtered subset the adapter draws, whose positions openPickTicket uses as indexes.
     */
    ArrayList<Struct_PickTicket> shownPickTickets = new ArrayList<>();
    PickTicketListAdapter pickTicketListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without a Module entry, the list behaves as PICK TICKET.
            moduleName = getArguments().getString("Module", moduleName);
        }
        isReviewList = moduleName.equals("PICKING REVIEW") || moduleName.equals("PRINT LABEL");
        // Pick & pack tickets come from their own source; review and labels work on pick tickets.
        isPickTicket = !moduleName.equals("PICK AND PACK");
        // Scoped to the activity, so the detail fragment gets the same instance and sees what
        // openPickTicket stores.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);

        Struct_Config myConfig = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (myConfig != null) {
            cContactId = myConfig.parameter;
        }
        myConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        // Only the exact text true turns this on. Any other value shows the cOrderId as the
        // ticket's order number.
        if (myConfig != null && myConfig.getValue() != null) {
            showOrderInvRefNumber = myConfig.getValue().equals("true");
        }

        // The detail posts this when it goes back; a ticket started, picked or fulfilled there
        // changes the list.
        getParentFragmentManager().setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", this, (requestKey, result) -> {
            if (result.getBoolean("DATA_MODIFIED", false)) {
                getPickTickets();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept while the detail is in front, so coming back shows the same list
        // without loading it again.
        if (binding == null) {
            binding = FragmentPickTicketReviewListBinding.inflate(inflater, container, false);
            binding.titleModule.setText(getTitleModule());
            // The scan button, the camera view and the filter drawer have no function on this
            // list: the search field takes typed and scanned ticket numbers.
            binding.barCode.setVisibility(View.GONE);
            binding.scannerView.setVisibility(View.GONE);
            binding.filterOrders.setVisibility(View.GONE);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Only the review lists can switch between finished and committed tickets. Toggling
            // reloads from the server rather than filtering locally.
            binding.filterCommit.setVisibility(isReviewList ? View.VISIBLE : View.GONE);
            binding.filterCommit.setOnCheckedChangeListener((buttonView, isChecked) -> getPickTickets());

            binding.imgBackPick.setOnClickListener(v -> requireActivity().finish());
            binding.syncOrders.setOnClickListener(v -> {
                // Each tap reloads the whole list with the current status and filter text.
                AppMgr.disableView(v);
                getPickTickets();
            });
            binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A scanned or typed ticket number opens that ticket; other text filters.
                    for (int index = 0; index < shownPickTickets.size(); index++) {
                        // Compared with the trimmed query, only among the tickets shown at that
                        // moment, and as the ticket number's plain digits.
                        if (String.valueOf(shownPickTickets.get(index).WMSPickId).equals(query.trim())) {
                            binding.search.setQuery("", false);
                            openPickTicket(index);
                            return true;
                        }
                    }
                    filterPickTickets(query);
                    // Returning false leaves the SearchView's own submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    filterPickTickets(newText);
                    return false;
                }
            });

            pickTicketListAdapter = new PickTicketListAdapter();
            binding.recyclerViewOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerViewOrders.setAdapter(pickTicketListAdapter);
            getPickTickets();
        }
        return binding.getRoot();
    }

    private String getTitleModule() {
        switch (moduleName) {
            case "PICK AND PACK":
                return getString(R.string.pick_and_pack);
            case "PICKING REVIEW":
                return getString(R.string.pickReviewMenu);
            case "PRINT LABEL":
                return getString(R.string.printLabelMenu);
            default:
                return getString(R.string.pick_ticket);
        }
    }

    /**
     * Loads the tickets with the same request the detail uses for one ticket, here for all of them
     * (WMSPickIds 0) in the status this list shows.
     */
    public void getPickTickets() {
        showLoading(true);
        // For example, a review list with filterCommit checked sends 5 and unchecked sends 4. The
        // picking lists send 0 whatever the switch says.
        String status = !isReviewList ? STATUS_ALL : (binding.filterCommit.isChecked() ? STATUS_COMMITTED : STATUS_FINISHED);
        JSONObject mainObject = new JSONObject();
        // Names and values pair by index, so both arrays must keep the same length and order. The
        // cContacId spelling is the name actually sent.
        String[] pName = new String[]{"cContacId", "cTruckId", "cItemStorageId", "PickTicketStatus", "WMSPickIds"};
        String[] pValue = new String[]{cContactId, "-1", "0", status, "0"};
        try {
            JSONArray array = new JSONArray();
            for (int k = 0; k < pName.length; k++) {
                JSONObject obPT = new JSONObject();
                obPT.put("parameterName", pName[k]);
                obPT.put("parameterValue", pValue[k]);
                array.put(obPT);
            }
            mainObject.put("token", AppMgr.token);
            // Pick and pack tickets use a different source with the same parameters.
            mainObject.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            mainObject.put("element", array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, statusMsg, module) -> {
            // The answer may come after the user left the screen.
            if (!isAdded()) return;
            if (statusCode == Common._success_request) {
                ArrayList<Struct_PickTicket> pickTickets = new ArrayList<>();
                try {
                    // The response is a JSON array of tickets. Each element is read twice: once by
                    // Gson for the ticket, and once as a JSONObject to parse Detail separately as
                    // an array of orders.
                    JSONArray arrayPT = new JSONArray(response);
                    Gson gson = new GsonBuilder().create();
                    for (int index = 0; index < arrayPT.length(); index++) {
                        Struct_PickTicket pickTicket = gson.fromJson(arrayPT.getString(index), Struct_PickTicket.class);
                        // A missing Pallet becomes an empty string, so later code can treat it as
                        // text.
                        if (pickTicket.Pallet == null) pickTicket.Pallet = "";
                        JSONObject obCur = arrayPT.getJSONObject(index);
                        if (obCur.has("Detail")) {
                            Struct_Order[] detailOrder = gson.fromJson(obCur.getString("Detail"), Struct_Order[].class);
                            pickTicket.detail = new ArrayList<>(Arrays.asList(detailOrder));
                            // Account, address and order number as the detail shows them.
                            for (Struct_Order order : pickTicket.detail) {
                                pickTicket.cAccountName = order.accountName;
                                pickTicket.billToAddress = order.billToAddress;
                                pickTicket.refNumber = showOrderInvRefNumber ? order.refNumber : String.valueOf(order.cOrderId);
                            }
                            pickTicket.setRefNumber();
                        }
                        pickTickets.add(pickTicket);
                    }
                } catch (Exception e) {
                    // A parse error stops at the failing element, but the tickets parsed before it
                    // are still stored and shown below.
                    e.printStackTrace();
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
                allPickTickets = pickTickets;
                // Reapplies the current search text, so a reload keeps the user's filter.
                filterPickTickets(binding.search.getQuery().toString());
                showLoading(false);
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, statusMsg, requireContext());
            }
        }, mainObject);
    }

    private void filterPickTickets(String query) {
        // Lower-cased to match the text fields, while the ticket number is matched as digits. For
        // example, smith matches account J SMITH CO, and 12 matches tickets 120 and 312.
        String filterString = query.trim().toLowerCase();
        shownPickTickets = new ArrayList<>();
        // Empty text shows every ticket; otherwise the ticket number, order number, account or
        // truck may contain it.
        for (Struct_PickTicket pickTicket : allPickTickets) {
            if (filterString.isEmpty()
                    || String.valueOf(pickTicket.WMSPickId).contains(filterString)
                    || (pickTicket.refNumber != null && pickTicket.refNumber.toLowerCase().contains(filterString))
                    || (pickTicket.cAccountName != null && pickTicket.cAccountName.toLowerCase().contains(filterString))
                    || (pickTicket.Truck != null && pickTicket.Truck.toLowerCase().contains(filterString))) {
                shownPickTickets.add(pickTicket);
            }
        }
        // A new list object each time. The adapter reads the field directly, so only this notify
        // tells it of the change.
        pickTicketListAdapter.notifyDataSetChanged();
        binding.textEmpty.setVisibility(shownPickTickets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The detail reads the list, the ticket and its index from the shared view model when it is
     * not recovering a ticket, and checks a refreshed ticket against that list.
     */
    private void openPickTicket(int index) {
        Struct_PickTicket pickTicket = shownPickTickets.get(index);
        // A copy, so later filtering here does not change the list the detail pages through.
        sharedViewModel.getAllPickTickets().setValue(new ArrayList<>(shownPickTickets));
        sharedViewModel.setCurrentPickTicket(pickTicket);
        // The position in shownPickTickets, which lines up with the copy just stored.
        sharedViewModel.setCurrentPickTicketIndex(index);
        sharedViewModel.setCurrentPickTicketIsPickTicket(isPickTicket);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPickTicket", isPickTicket);
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.pickTicketDetailFragment, bundle);
    }

    public void showLoading(boolean value) {
        // Sets the loading text as well as the visibility, every time it is called.
        binding.loadingText.setText(getString(R.string.loading));
        binding.loadingView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * One ticket per row, on the order row layout (pick_detail_order_row).
     */
    class PickTicketListAdapter extends RecyclerView.Adapter<PickTicketListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PickDetailOrderRowBinding rowBinding = PickDetailOrderRowBinding.inflate(getLayoutInflater(), parent, false);
            // The row layout has a checkbox that this list does not use.
            rowBinding.orderCheck.setVisibility(View.GONE);
            return new ViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Struct_PickTicket pickTicket = shownPickTickets.get(position);
            holder.rowBinding.tvOrderId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicket.WMSPickId));
            holder.rowBinding.tvInvoiceId.setText(pickTicket.refNumber);
            holder.rowBinding.tvCompany.setText(pickTicket.cAccountName);
            holder.rowBinding.tvAddress.setText(pickTicket.billToAddress);
            // Converts the scheduled date from yyyy-MM-dd'T'HH:mm:ss to MM/dd/yyyy for display.
            holder.rowBinding.tvDate.setText(DateConvert.stringToStringWithFormat(pickTicket.dateScheduled, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy"));
            holder.rowBinding.tvTruck.setText(pickTicket.Truck);
            holder.rowBinding.ivIndicatorStatus.setImageDrawable(AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, getResources()));
            holder.rowBinding.getRoot().setOnClickListener(v -> {
                AppMgr.disableView(v);
                // Reads the holder's position at tap time rather than the position captured at
                // bind, so a recycled row opens the ticket it currently shows.
                openPickTicket(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return shownPickTickets.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            PickDetailOrderRowBinding rowBinding;

            ViewHolder(@NonNull PickDetailOrderRowBinding rowBinding) {
                super(rowBinding.getRoot());
                this.rowBinding = rowBinding;
            }
        }
    }
}
