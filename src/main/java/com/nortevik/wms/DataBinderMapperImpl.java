/*
 * Connects layout resource ids and root-view tag strings to the data-binding classes for this
 * app's layouts. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and builds the binding class whose tag
 * string matches exactly. That lets screen-size folders such as sw600dp and sw600dp-land get their
 * own binding class under one layout id. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString resolves binding-variable ids through
 * InnerBrLookup. All tables are filled in static initializers and only read afterwards.
 */
package com.nortevik.wms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.databinding.ActivityDashboardBindingImpl;
import com.nortevik.wms.databinding.ActivityInventoryBindingImpl;
import com.nortevik.wms.databinding.ActivityInventoryBindingSw600dpImpl;
import com.nortevik.wms.databinding.ActivityItemInquiryBindingImpl;
import com.nortevik.wms.databinding.ActivityMainBindingImpl;
import com.nortevik.wms.databinding.ActivityMainBindingSw600dpImpl;
import com.nortevik.wms.databinding.ActivityMainBindingSw600dpLandImpl;
import com.nortevik.wms.databinding.ActivityMoveInventoryBindingImpl;
import com.nortevik.wms.databinding.ActivityProductionBindingImpl;
import com.nortevik.wms.databinding.ActivityReceiveBindingImpl;
import com.nortevik.wms.databinding.ActivityReceiveReviewBindingImpl;
import com.nortevik.wms.databinding.ActivityTransactionBindingImpl;
import com.nortevik.wms.databinding.ActivityUnloadTruckBindingImpl;
import com.nortevik.wms.databinding.ActivityUnloadTruckBindingSw600dpImpl;
import com.nortevik.wms.databinding.FragmentInventoryBindingImpl;
import com.nortevik.wms.databinding.FragmentJobCardBindingImpl;
import com.nortevik.wms.databinding.FragmentReceiveBindingImpl;
import com.nortevik.wms.databinding.ItemInquiryItemRowBindingImpl;
import com.nortevik.wms.databinding.PickingDetailViewBindingImpl;
import com.nortevik.wms.databinding.PickingDetailViewBindingSw600dpImpl;
import com.nortevik.wms.databinding.ReceiveReviewPoRowBindingImpl;
import com.nortevik.wms.databinding.TransactionRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left free
   * to mean "not one of these layouts". Each id must be unique and must match one switch case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYINVENTORY = 2;

  private static final int LAYOUT_ACTIVITYITEMINQUIRY = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMOVEINVENTORY = 5;

  private static final int LAYOUT_ACTIVITYPRODUCTION = 6;

  private static final int LAYOUT_ACTIVITYRECEIVE = 7;

  private static final int LAYOUT_ACTIVITYRECEIVEREVIEW = 8;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 9;

  private static final int LAYOUT_ACTIVITYUNLOADTRUCK = 10;

  private static final int LAYOUT_FRAGMENTINVENTORY = 11;

  private static final int LAYOUT_FRAGMENTJOBCARD = 12;

  private static final int LAYOUT_FRAGMENTRECEIVE = 13;

  private static final int LAYOUT_ITEMINQUIRYITEMROW = 14;

  private static final int LAYOUT_PICKINGDETAILVIEW = 15;

  private static final int LAYOUT_RECEIVEREVIEWPOROW = 16;

  private static final int LAYOUT_TRANSACTIONROW = 17;

  /**
   * The capacity of 17 equals the number of entries put below, one for each local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each entry maps a resource id to its local id. A layout with no entry here gets 0 from the
    // lookup, and getDataBinder returns null for it even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory, LAYOUT_ACTIVITYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_inquiry, LAYOUT_ACTIVITYITEMINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_inventory, LAYOUT_ACTIVITYMOVEINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_production, LAYOUT_ACTIVITYPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive, LAYOUT_ACTIVITYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_review, LAYOUT_ACTIVITYRECEIVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unload_truck, LAYOUT_ACTIVITYUNLOADTRUCK);
    // The resource name really ends in an underscore. Its tag is that name plus "_0", so
    // fragment_inventory_ becomes "layout/fragment_inventory__0" with two underscores, and the tag
    // strings below must keep that form.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_, LAYOUT_FRAGMENTINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_card, LAYOUT_FRAGMENTJOBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive, LAYOUT_FRAGMENTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_item_row, LAYOUT_ITEMINQUIRYITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picking_detail_view, LAYOUT_PICKINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_review_po_row, LAYOUT_RECEIVEREVIEWPOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_row, LAYOUT_TRANSACTIONROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 4, which selects the activity_main case. An id
    // from outside this table gives 0, skips the whole block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch. For a known layout, an untagged view fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with every folder-qualified tag for that layout. The tags are
      // distinct exact strings, so the order of the checks does not change which class is built. A
      // tag that matches none of them throws IllegalArgumentException naming the layout and the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          // equals is called on the literal, so a tag of any other type, such as an Integer, is
          // simply unequal and ends in the exception.
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVENTORY: {
          // For example, the tag "layout-sw600dp/activity_inventory_0" builds
          // ActivityInventoryBindingSw600dpImpl, while "layout/activity_inventory_0" builds
          // ActivityInventoryBindingImpl. Both answer to the same layout id.
          if ("layout-sw600dp/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMINQUIRY: {
          if ("layout/activity_item_inquiry_0".equals(tag)) {
            return new ActivityItemInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // activity_main has three variants: sw600dp, sw600dp-land and the default folder. Each
          // has its own binding class and its own tag, and the same three tags appear in
          // InnerLayoutIdLookup.
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpLandImpl(component, view);
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVEINVENTORY: {
          if ("layout/activity_move_inventory_0".equals(tag)) {
            return new ActivityMoveInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTION: {
          if ("layout/activity_production_0".equals(tag)) {
            return new ActivityProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVE: {
          if ("layout/activity_receive_0".equals(tag)) {
            return new ActivityReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEREVIEW: {
          if ("layout/activity_receive_review_0".equals(tag)) {
            return new ActivityReceiveReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOADTRUCK: {
          // Here the default folder is tested before sw600dp, unlike activity_inventory. Since
          // matching is on the exact string, either order gives the same result.
          if ("layout/activity_unload_truck_0".equals(tag)) {
            return new ActivityUnloadTruckBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_unload_truck_0".equals(tag)) {
            return new ActivityUnloadTruckBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unload_truck is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORY: {
          if ("layout/fragment_inventory__0".equals(tag)) {
            return new FragmentInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_ is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBCARD: {
          if ("layout/fragment_job_card_0".equals(tag)) {
            return new FragmentJobCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVE: {
          if ("layout/fragment_receive_0".equals(tag)) {
            return new FragmentReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINQUIRYITEMROW: {
          if ("layout/item_inquiry_item_row_0".equals(tag)) {
            return new ItemInquiryItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquiry_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKINGDETAILVIEW: {
          if ("layout/picking_detail_view_0".equals(tag)) {
            return new PickingDetailViewBindingImpl(component, view);
          }
          if ("layout-sw600dp/picking_detail_view_0".equals(tag)) {
            return new PickingDetailViewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picking_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIVEREVIEWPOROW: {
          if ("layout/receive_review_po_row_0".equals(tag)) {
            return new ReceiveReviewPoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_review_po_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONROW: {
          if ("layout/transaction_row_0".equals(tag)) {
            return new TransactionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, that is, when the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This overload takes several root views. A null or empty array gives null at once. For a known
   * layout it checks that the first view has a tag, but it has no switch, so every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the table, so 0 stands for "no
    // layout" in both cases.
    if (tag == null) {
      return 0;
    }
    // For example, "layout-sw600dp-land/activity_main_0" gives R.layout.activity_main. Several
    // tags map to the same id, so the folder variant cannot be recovered from the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get, and this check turns it into 0 instead of letting
    // unboxing throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Only id 0 is registered, mapped to "_all",
    // so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library mapper has the same simple name,
    // DataBinderMapperImpl, as this class. A new instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized by the JVM on first access, so its table is built
   * the first time convertBrIdToString runs rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 22 rounds up to 32 buckets with a resize threshold of 24 at
     * the default 0.75 load factor, so the 22 entries below fit without a resize. Like
     * InnerBrLookup, this holder is initialized on first use by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      // The 22 tags here are exactly the 22 tags that getDataBinder accepts, one for each layout
      // folder variant. A variant added in one place must be added in the other, or getLayoutId
      // and getDataBinder will disagree about which tags are valid.
      sKeys.put("layout-sw600dp/activity_inventory_0", R.layout.activity_inventory);
      sKeys.put("layout/activity_inventory_0", R.layout.activity_inventory);
      sKeys.put("layout/activity_item_inquiry_0", R.layout.activity_item_inquiry);
      sKeys.put("layout-sw600dp/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-sw600dp-land/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_move_inventory_0", R.layout.activity_move_inventory);
      sKeys.put("layout/activity_production_0", R.layout.activity_production);
      sKeys.put("layout/activity_receive_0", R.layout.activity_receive);
      sKeys.put("layout/activity_receive_review_0", R.layout.activity_receive_review);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_unload_truck_0", R.layout.activity_unload_truck);
      sKeys.put("layout-sw600dp/activity_unload_truck_0", R.layout.activity_unload_truck);
      sKeys.put("layout/fragment_inventory__0", R.layout.fragment_inventory_);
      sKeys.put("layout/fragment_job_card_0", R.layout.fragment_job_card);
      sKeys.put("layout/fragment_receive_0", R.layout.fragment_receive);
      sKeys.put("layout/item_inquiry_item_row_0", R.layout.item_inquiry_item_row);
      sKeys.put("layout/picking_detail_view_0", R.layout.picking_detail_view);
      sKeys.put("layout-sw600dp/picking_detail_view_0", R.layout.picking_detail_view);
      sKeys.put("layout/receive_review_po_row_0", R.layout.receive_review_po_row);
      sKeys.put("layout/transaction_row_0", R.layout.transaction_row);
    }
  }
}
