/*
 * Describes a pick ticket: its type, status, priority, truck, warehouse, assigned picker, and
 * totals of lines, accounts and orders, with the orders it covers in detail. Working fields
 * without annotations sit beside the JSON fields: counters, indexes, pictures, box labels and
 * ref-number and order lists. Gson still reads and writes these under their Java names.
 * pickListHierarchy and newStarted are transient, so they exist only in memory.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Struct_PickTicket {

    @SerializedName("MainPickId")
    public int mainPickId;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    @SerializedName("cOrderId")
    public int cOrderId;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("Pallet")
    public String Pallet;

    @SerializedName("PickType")
    public String PickType;
    public String PickDescription;


    @SerializedName("WMSPickTypeId")
    public int WMSPickTypeId;

    @SerializedName("PickNote")
    public String PickNote;

    @SerializedName("refNumber")
    public String refNumber;

    /**
     * Has no annotation and starts as an empty string. It is separate from the accountName field
     * further down.
     */
    public String cAccountName = "";

    public String billToAddress = "";

    @SerializedName("dateStarted")
    public String dateStarted;

    @SerializedName("dateScheduled")
    public String dateScheduled;

    @SerializedName("Truck")
    public String Truck;

    @SerializedName("cPriorityId")
    public int cPriorityId;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("CompletedFlag")
    public String CompletedFlag;

    @SerializedName("NotesOnProducts")
    public int NotesOnProducts = 0;

    @SerializedName("StopNumber")
    public String StopNumber;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("ItemStorage")
    public String ItemStorage;

    @SerializedName("TotalItemOnPickTicket")
    public int TotalItemOnPickTicket;

    @SerializedName("assignedToId")
    public int assignedToId;

    @SerializedName("IsFulfilled")
    public int IsFulfilled;

    @SerializedName("TotalOrder")
    public int TotalOrder;

    @SerializedName(value = "pickerAssigned", alternate = "PickerAssigned")
    public String pickerAssigned;

    @SerializedName("UnitWeight")
    public float UnitWeight;

    @SerializedName("cTruckId")
    public int cTruckId;

    public int countAttempt = 0;

    public int indexItem = 0;
    /**
     * Not transient, so Gson includes these files with the ticket, unlike Struct_Order.photos.
     */
    public ArrayList<Struct_FileTemp> pictures = new ArrayList<>();

    /// <summary>
    /// Lista de Pedidos del Ticket de Preparación
    /// </summary>
    public ArrayList<Struct_Order> detail;
    public List<String> detailRefNumbers = new ArrayList<>();
    public List<String> detailOrders = new ArrayList<>();
    public int sortId;

    public int topNumberBox = 0;

    public List<String> boxes = new ArrayList<>();

    /**
     * Needs detail to be set first: detail has no initializer, and size() on null throws
     * NullPointerException. More than one order always becomes "Multiple Orders". With zero or one
     * order an existing refNumber stays, and only a null one becomes "N/A".
     */
    public void setRefNumber() {
        if (detail.size() > 1)
            refNumber = "Multiple Orders";

        if (refNumber == null)
            refNumber = "N/A";
    }

    public int accountId;

    public String accountName;

    @SerializedName("TotalLines")
    public int TotalLines;

    /// <summary>
    /// Número de Cuentas por Ticket
    /// </summary>
    @SerializedName("TotalAccount")
    public int TotalAccount;

    public int accountRepId;

    public String accountRepName;

    public transient boolean newStarted = false;

    public transient ArrayList<Struct_PickTicket> pickListHierarchy = new ArrayList<Struct_PickTicket>();
}
