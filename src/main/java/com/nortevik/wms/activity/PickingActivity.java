package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPickingBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Order picking. The dashboard opens it with Module "Picking", or "PickingReview" for the Pick
 * Review tile when WMS_pickreviewtype is not "2"; an order's items are picked in
 * PickingDetailFragment.
 */
public class PickingActivity extends AppCompatActivity {

    ActivityPickingBinding binding;
    String currentModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityPickingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currentModule = "PickingReview".equals(getIntent().getStringExtra("Module")) ? "PickingReview" : "Picking";
        binding.titlePicking.setText(currentModule.equals("PickingReview") ? R.string.pickReviewMenu : R.string.picking);
        binding.closePicking.setOnClickListener(v -> finish());

        // A keyboard (HID) scanner types the order number and submits it, as a user does. Its Enter
        // submits on key-down and again on key-up: the query is cleared, so the second finds none.
        binding.searchOrderPicking.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getOrderItems(query.trim());
                binding.searchOrderPicking.setQuery("", false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * The order's lines, asked as the dashboard asks for an order in progress
     * (DashBoardActivity.checkIsOrderInProgress). An order with no lines (or none of that number)
     * is not opened.
     */
    private void getOrderItems(String orderId) {
        Struct_Config contactId = AppMgr.MainDBHelper.getSpecificConfig(Common.__config_contactId);
        String[] paramName = {"OrderIds", "cContactId"};
        String[] paramValue = {orderId, contactId == null ? "0" : contactId.parameter};
        JSONObject objRequest = new JSONObject();
        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < paramName.length; i++) {
                JSONObject objElement = new JSONObject();
                objElement.put("parameterName", paramName[i]);
                objElement.put("parameterValue", paramValue[i]);
                element.put(objElement);
            }
            objRequest.put("token", AppMgr.token);
            objRequest.put("element", element);
            objRequest.put("source", "get_Warehouse_Orders_Items");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((result, statusCode, error, module) -> {
            // The answer may come after the user left the screen.
            if (isDestroyed()) return;
            if (statusCode != Common._success_request) {
                AppMgr.showMessageError(statusCode, error, this);
                return;
            }
            ArrayList<ObjPickOrderItem> items = new ArrayList<>();
            try {
                JSONArray response = new JSONArray(result);
                // The members PickingDetailFragment shows and DBHelper.refreshPickingItemsRetainedForId keeps
                for (int i = 0; i < response.length(); i++) {
                    JSONObject row = response.getJSONObject(i);
                    ObjPickOrderItem item = new ObjPickOrderItem();
                    item.cOrderItemXrefId = row.getInt("cOrderItemXrefId");
                    item.cOrderItemStatusId = row.getInt("cOrderItemStatusId");
                    item.cOrderId = row.getInt("cOrderId");
                    item.cItemId = row.getInt("cItemId");
                    item.itemCode = row.getString("itemCode");
                    item.upcCode = row.getString("upcCode");
                    item.itemName = row.getString("itemName");
                    item.quantity = row.getDouble("quantity");
                    item.unitsInStock = row.getDouble("unitsInStock");
                    item.unitTypeCode = row.getString("unitTypeCode");
                    item.location = row.getString("location");
                    items.add(item);
                }
            } catch (Exception ex) {
                AppMgr.CommAppMgr().ShowAlertMessage(this, ex.getMessage());
                return;
            }
            if (items.isEmpty())
                AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.orderWithoutItems, orderId));
            else
                openOrder(items);
        }, objRequest);
    }

    /**
     * Keeps the order in progress under the keys DashBoardActivity.renderPickingDetail reads on the
     * next start (status 15 reopens it as a review), retains its lines, and opens its detail.
     * get_Warehouse_Orders_Items carries no account or warehouse, so those keys are cleared, not
     * left from another order.
     */
    private void openOrder(ArrayList<ObjPickOrderItem> items) {
        ObjectPickOrder order = new ObjectPickOrder();
        order.cOrderId = items.get(0).cOrderId;

        String[][] configs = {
                {Common._configOrderInProgress, String.valueOf(order.cOrderId)},
                {Common._configStatusInProgress, String.valueOf(currentModule.equals("PickingReview") ? Common._REVIEW : Common._PICKING)},
                {Common._config_orderAccInProgress, String.valueOf(order.cAccountId)},
                {Common._config_orderNameInProgress, order.accountName},
                {Common._config_orderAdrsInProgress, order.shipToAddress},
                {Common._config_orderWarehouseId, String.valueOf(order.WarehouseId)},
                {Common._config_orderWarehouseName, order.Warehouse}};
        for (String[] config : configs)
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(config[0], config[1]));
        AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items, order.cOrderId);

        PickingDetailFragment detail = new PickingDetailFragment();
        detail.currentModule = currentModule;
        detail.items = items;
        PickingDetailFragment.SelectedOrder = order;
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .add(binding.basePicking.getId(), detail, "fragmentPickDetail")
                .commit();
    }
}
