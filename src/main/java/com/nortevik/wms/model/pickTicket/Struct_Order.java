/*
 * Carries one sales order for picking and loading: ids, invoice and PO numbers, dates, customer
 * and ship-to address, truck and stop, pick status, assigned picker, weights and totals. Many
 * fields list alternate JSON keys, so one class reads several response shapes, while Gson writes
 * each field under its first name. An order nests its pick tickets, items and boxes, and
 * Struct_PickTicket nests orders in turn through its detail list. quantityPicked holds whole cases
 * before the point and a fraction of packSize after it.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_Order {

    @SerializedName("cOrderId")
    public int cOrderId;

    @SerializedName(value = "InvoiceNo", alternate = "invoiceNo")
    public String invoiceNo;

    @SerializedName(value = "refNumber", alternate = "RefNumber")
    public String refNumber;

    @SerializedName(value = "CustomerPO", alternate = "CustPO")
    public String CustomerPO;

    @SerializedName(value = "cOrderDate", alternate = "OrderDate")
    public String cOrderDate;

    @SerializedName(value = "shipDate", alternate = "ShipDate")
    public String shipDate;

    @SerializedName("dueDate")
    public String dueDate;

    @SerializedName(value = "CustomerNo")
    public String customerNo;

    @SerializedName("contactName")
    public String contactName;

    /**
     * Accepts Company, accountName or CompanyName on input; output uses Company.
     */
    @SerializedName(value = "Company", alternate = {"accountName", "CompanyName"})
    public String accountName;

    @SerializedName(value = "shipToAddress", alternate = "ShipToAddress")
    public String shipToAddress = "";

    @SerializedName("addressLine")
    public String addressLine;

    @SerializedName("addressLine2")
    public String addressLine2;

    @SerializedName("city")
    public String city;

    @SerializedName("stateCode")
    public String stateCode;

    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName(value = "note", alternate = "Note")
    public String note;

    @SerializedName("quantity")
    public double quantity;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("UnitTypeCode")
    public String UnitTypeCode;

    public int cWarehouseLocationId;

    @SerializedName(value = "InvoiceId", alternate = "cInvoiceId")
    public int invoiceId;

    /**
     * The alternate key is the one Struct_cTruck maps to cDeliveryTruckId, so either JSON shape
     * fills this id.
     */
    @SerializedName(value = "cTruckId", alternate = "cDeliveryTruckId")
    public int cTruckId;

    @SerializedName(value = "InvoiceDate", alternate = "cInvoiceDate")
    public String invoiceDate;

    @SerializedName(value = "Truck", alternate = {"TruckName", "truckName"})
    public String truck;

    @SerializedName("truckBarCode")
    public String truckBarCode;

    @SerializedName("truckCode")
    public String truckCode;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    public String WarehouseLocation;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName(value = "ProcessStatus", alternate = "OrderStatus")
    public String processStatus;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName(value = "accountRepName", alternate = "SalesRep")
    public String accountRepName;

    @SerializedName("accountRepId")
    public int accountRepId;

    @SerializedName("cAccountId")
    public int cAccountId;

    @SerializedName("cLoadTruckId")
    public int cLoadTruckId;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    /**
     * StopNo is text with an empty-string default, while stopNumber is a number read from its own
     * key.
     */
    @SerializedName("StopNo")
    public String stopNo = "";

    @SerializedName("stopNumber")
    public int stopNumber;

    @SerializedName("cProcessStatusId")
    public int cProcessStatusId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("TotalItems")
    public int totalItems;

    /**
     * Held as text from either TotalWeight or invoiceWeight. The numeric weight below has no
     * annotation and maps to the key weight.
     */
    @SerializedName(value = "TotalWeight", alternate = "invoiceWeight")
    public String totalWeight;

    public double weight;

    @SerializedName("TotalUnits")
    public double totalUnits;

    @SerializedName("TotalQty")
    public double totalQty;

    @SerializedName("cOrderItemXrefId")
    public int cOrderItemXrefId;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    @SerializedName("grossWeight")
    public double grossWeight;

    @SerializedName("IsPicking")
    public boolean IsPicking;

    @SerializedName("pickerAssigned")
    public String pickerAssigned;

    @SerializedName("assignedToId")
    public int assignedToId;

    @SerializedName("QtyPickedPicker")
    public double quantityPickedByPicker = 0;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    @SerializedName("TotalItemOnOrder")
    public int totalItemOnOrder;

    @SerializedName("quantityPicked")
    public double quantityPicked;
    /**
     * Gson skips transient fields such as this one, photos, cartonNo and boxNo by default, so they
     * return to their initial values after a JSON round trip.
     */
    public transient boolean checkInvoice = false;

    @SerializedName("freightAmount")
    public double freightAmount;


    @SerializedName(value = "billToAddress", alternate = "BillToAddress")
    public String billToAddress;

    public boolean isFullFilled = false;

    /**
     * Gson writes these lists with the order. A Struct_PickTicket placed here whose detail also
     * holds this same order makes serialization recurse without end.
     */
    public ArrayList<Struct_PickTicket> detailPickTickets = new ArrayList<>();
    public ArrayList<Struct_Item> detailPickItems = new ArrayList<Struct_Item>();
    public transient ArrayList<Struct_FileTemp> photos = new ArrayList<>();
    public boolean isSelectedToPrint;
    public transient String cartonNo;
    public ArrayList<Struct_Box> boxList = new ArrayList<>();
    @SerializedName("sortId")
    public int sortId;

    @Override
    public String toString() {
        // Shows the order as "# " plus cOrderId in the device locale, e.g. "# 1042".
        return String.format(Locale.getDefault(), "# %d", cOrderId);
    }


    public int getQtyCases() {
        return (int) quantityPicked;
    }

    /**
     * quantityPicked 2.5 with packSize 6 gives 3 units beside the 2 cases from getQtyCases.
     */
    public int getQtyUnits(int packSize) {
        double result = quantityPicked - ((int) quantityPicked);
        return (int) (Math.round(result * packSize));
    }


    public transient int boxNo = 0;
}
