/*
 * Holds one warehouse item as a service exchanges it through Gson, plus transient working state
 * for picking, receiving, counting and moving stock that Gson never reads or writes. The helper
 * methods read four lists held on the item: itemLinesTracking, detailRandomWeight, detail
 * (per-order split) and customFieldGroup1. From them they build org.json arrays to send back, sum
 * quantities and weights, and hand out the next free line numbers. Other helpers convert a
 * tracking line's quantity into the unit of umOfQtyRequired and split fractional pack quantities
 * into whole packs plus loose units of packSize. Every list starts empty, so the helpers loop over
 * them without null checks.
 */
package com.nortevik.wms.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_Order;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Struct_Item {

    @SerializedName("itemLineNumber")
    public int itemLineNumber;
    @SerializedName("sortId")
    public int sortId;
    @SerializedName("cImpOrderId")
    public int cImpOrderId;
    @SerializedName("cInvoiceId")
    public int cInvoiceId;
    @SerializedName("cInvoiceItemXrefId")
    public int cInvoiceItemXrefId;

    /**
     * Bound to the JSON key cItemId, not itemId, in both directions.
     */
    @SerializedName("cItemId")
    public int itemId;
    /**
     * Gson accepts code, ItemCode or itemCode when reading and writes itemCode.
     */
    @SerializedName(alternate = {"code", "ItemCode"}, value = "itemCode")
    public String itemCode;
    @SerializedName(alternate = {"name", "ItemName"}, value = "itemName")
    public String itemName;
    @SerializedName(alternate = "notes", value = "ItemNote")
    public String itemNote;
    /**
     * Starts as an empty string so it stays non-null when the key is absent, since Gson builds the
     * object through the implicit no-argument constructor and overwrites only keys it finds.
     */
    @SerializedName(alternate = {"groupName", "Category"}, value = "category")
    public String itemGroup = "";
    @SerializedName("grossWeight")
    public double grossWG;


    /**
     * Compared with qtyPicked by getDiffQtyPicked and by getOrderIdToAssignWeight to choose
     * between its two selection rules.
     */
    @SerializedName("Qty")
    public double qtyRequired; // Qty requerida en la orden
    @SerializedName("OldQty")
    public double oldQty;

    /**
     * Expected quantity that getDiffReceived subtracts from quantityReceived.
     */
    @SerializedName("quantity")
    public double quantity;
    @SerializedName("QtyPicked")
    public double qtyPicked;
    @SerializedName("QtyCommitted")
    public double qtyCommitted;

    @SerializedName("QtyPickedPicker")
    public double qtyPickedByPicker;

    @SerializedName("QtyOnHand")
    public double qtyOnHand;

    @SerializedName("NewQty")
    public double newQty; //Qty contada en el proceso de contar Inventario

    public transient double qtyOnOrder;
    public transient double qtyOnPO;


    @SerializedName("unitWeight")
    public float unitWeight;
    @SerializedName(alternate = "PackSize", value = "packSize")
    public int packSize;
    @SerializedName(alternate = "UnitTypeCode", value = "unitTypeCode")
    public String unitTypeCode;
    @SerializedName("UnitTypeFormat")
    public String unitTypeFormat;
    public transient int index;

    @SerializedName(alternate = "cItemUMId", value = "cUnitTypeId")
    public int unitTypeId;
    @SerializedName("hasWeight")
    public boolean hasWeight;
    @SerializedName("hasSerial")
    public boolean hasSerial;

    @SerializedName("isRandomW")
    public transient boolean isRandomWeight;
    @SerializedName("hasLot")
    public boolean hasLot;
    @SerializedName("allowSale")
    public boolean allowSale;
    @SerializedName("allowCredit")
    public boolean allowCredit;
    @SerializedName("active")
    public int active;
    @SerializedName(alternate = {"imageName", "nameFile"}, value = "NameFile")
    public String imageName;
    @SerializedName("cItemBrandId")
    public int itemBrandId;
    @SerializedName("inSpecial")
    public boolean inSpecial;
    @SerializedName("priceLock")
    public boolean priceLock;
    @SerializedName("tax1Exempt")
    public boolean tax1Exempt;
    @SerializedName("tax2Exempt")
    public boolean tax2Exempt;
    @SerializedName("KeepInventory")
    public boolean keepInventory;
    @SerializedName("cItemTypeId")
    public int itemTypeId;
    @SerializedName("ItemType")
    public String itemType;
    @SerializedName("listPrice")
    public double listPrice;
    @SerializedName("minPrice")
    public double minPrice;
    @SerializedName("msrp")
    public double msrp;
    @SerializedName("minOrderQty")
    public int minOrderQuantity;

    @SerializedName("unitPrice")
    public float unitPrice;


    @SerializedName("defaultSellItemUMId")
    public int defaultSellItemUMId;
    @SerializedName("cItemGroupId")
    public int itemGroupId;
    @SerializedName("cItemStatusId")
    public int cItemStatusId;
    @SerializedName("ItemSatusCode")
    public String cItemStatusCode;
    @SerializedName("ItemStatus")
    public String cItemStatus;
    @SerializedName("parentId")
    public int parentId;

    @SerializedName(alternate = "UPCCode", value = "upcCode")
    public String upcCode;
    public transient ArrayList<String> upcCodes = new ArrayList<>();

    @SerializedName(alternate = "upcCodeAlt", value = "UPCCodeAlternative")
    public String upcCodeAlternative;
    @SerializedName("vendorCode")
    public String vendorCode;
    @SerializedName("quantityReceived")
    public double quantityReceived;

    @SerializedName("baseItemUMId")
    public int baseItemUMId;
    @SerializedName("miscText1")
    public String miscText1;
    @SerializedName("miscAmount")
    public double miscAmount;
    @SerializedName("isNew")
    public boolean isNew;


    @SerializedName("ItemTypeCode")
    public String itemTypeCode;
    @SerializedName("ItemStorage")
    public String itemStorage;
    @SerializedName("cItemStorageId")
    public int itemStorageId;
    @SerializedName("Temperature")
    public String temperature;
    public transient boolean isAddInZero;
    public transient ArrayList<String> vendorIds = new ArrayList<>();

    /**
     * Tag-tracking lines read by most helpers below; being transient, it is never filled from JSON
     * and reaches a payload only through the getDetail builders.
     */
    public transient ArrayList<Struct_TagTracking> itemLinesTracking = new ArrayList<>();
    public transient ArrayList<Struct_TagTracking> cTagTracking = new ArrayList<>();
    @SerializedName(value = "inStock")
    public double inStock;
    @SerializedName(alternate = {"Weight", "TotalWeight"}, value = "weight")
    public double totalWeight = 0;

    public transient ArrayList<Struct_TagTracking_Type> tagTrackingTypes = new ArrayList<>();
    @SerializedName("cWarehouseLocationId")
    public int locationId;
    @SerializedName("LocationCode")
    public String locationCode;
    @SerializedName("LocationName")
    public String locationName;
    @SerializedName("pickLocation")
    public String pickLocation;
    public transient int physicalXrefId;
    public transient int receiveItemXrefId;
    public transient int physicalHeaderId;
    @SerializedName("LevelId")
    public int levelId;

    public transient int cWarehouseLocationIdTo;
    public transient String cWarehouseLocationCodeTo;
    public transient double quantityTo;
    public transient double quantityUnitsTo;
    public transient double quantityUnits;
    /**
     * Baseline stock that getDiffNewQty subtracts from the counted newQty.
     */
    public transient double totalInStock;
    public transient int cManualInventoryStatusId;
    /**
     * Entries are never removed by this class; deleteRandomWeightByTracking only sets isActive to
     * 0, which the weight sum then skips.
     */
    public transient ArrayList<Struct_DetailRandomWeight> detailRandomWeight = new ArrayList<>();
    public transient ArrayList<Struct_FileTemp> photos = new ArrayList<>();

    /**
     * Target unit for getQtyAvailable and getQtyPickedByTracking; while its ratio is still the
     * default 0 those methods return the tracking quantity unchanged.
     */
    public transient Struct_UM umOfQtyRequired = new Struct_UM();


    public transient ArrayList<Struct_UM> umList = new ArrayList<>();
    public transient ArrayList<Integer> locationIds = new ArrayList<>();

    public transient ArrayList<Struct_CustomFieldGroup> customFieldGroup1 = new ArrayList<>();

    @SerializedName("cWarehouseId")
    public int warehouseId;
    public transient String warehouseName;
    public transient String categoryPath = "";
    public transient boolean hasMultiBIN = false;

    public transient String upcCode2 = "";
    public transient String upcCode3 = "";
    @SerializedName(alternate = "cPOId", value = "cPoId")
    public int cPoId = 0;
    @SerializedName("cPOItemXrefId")
    public int cPOItemXrefId = 0;
    public transient boolean itemInventoried = false;
    /**
     * Not transient and not annotated, so Gson reads and writes it under the key warehouseItems.
     */
    public ArrayList<Struct_WareHouseItems> warehouseItems = new ArrayList<>();

    public transient float qtyRemaining = -1;
    public transient boolean isAdded = false;
    public transient boolean isPicking = false;
    public transient boolean isPickingBK = false;

    public transient boolean checkLocation = false;
    public transient boolean checkLot = false;
    public transient boolean checkItem = false;

    /**
     * Per-order split of this item, read by getOrderIdToAssignWeight, getQtyMinimumAssign and
     * getDetailOrder.
     */
    public transient ArrayList<Struct_Order> detail = new ArrayList<>();

    /**
     * Positive when more arrived than expected: quantity 10 and quantityReceived 12 give 2.
     */
    public double getDiffReceived() {
        return quantityReceived - quantity;
    }

    /**
     * Negative while picking is short: qtyRequired 5 and qtyPicked 3 give -2.
     */
    public double getDiffQtyPicked() {
        return qtyPicked - qtyRequired;
    }

    /**
     * Counted quantity minus totalInStock, so 8 counted against 10 in stock gives -2.
     */
    public double getDiffNewQty() {
        return newQty - totalInStock;
    }
    public transient int numberOfBin;
    @SerializedName("reasonDiff")
    public String reasonDiff;
    /**
     * Defaults to 1 when the JSON omits the key, because the initializer runs in the constructor
     * Gson uses.
     */
    @SerializedName("reasonDiffId")
    public int reasonDiffId=1;

    //Inventario por lotes
    public int getNumberLinesTrackingInventory(){
        return itemLinesTracking.size();
    }
    /**
     * Counts only lines with a positive quantity, while getNumberLinesTrackingInventory counts
     * every line.
     */
    public int getNumberLinesTracking(){
        int resp = 0;
        for (Struct_TagTracking tt : itemLinesTracking){
            if (tt.quantity>0)resp++;
        }
        return resp;
    }
    /**
     * Counts lines whose active flag is set, whatever their quantity.
     */
    public int getNumberLinesTrackingActive(){
        int resp = 0;
        for (Struct_TagTracking tt : itemLinesTracking){
            if (tt.active)resp++;
        }
        return resp;
    }
    /**
     * Requires a non-empty list; on an empty itemLinesTracking, get(0) throws
     * IndexOutOfBoundsException.
     */
    public Struct_TagTracking getFirstLinesTrackingInventory(){
        Struct_TagTracking resp = null;
        resp=itemLinesTracking.get(0);
        return resp;
    }
    /**
     * The loop does not break, so this returns the last line with positive quantity, or null if
     * none has one.
     */
    public Struct_TagTracking getFirstLinesTracking(){
        Struct_TagTracking resp = null;
        for (Struct_TagTracking tt : itemLinesTracking){
            if (tt.quantity>0)resp=tt;
        }
        return resp;
    }
    /**
     * Breaks on the first active line, so the earliest match in list order is returned; null when
     * no line is active.
     */
    public Struct_TagTracking getFirstLinesTrackingActive(){
        Struct_TagTracking resp = null;
        for (Struct_TagTracking tt : itemLinesTracking){
            if (tt.active){resp=tt;break;}
        }
        return resp;
    }
    /**
     * Returns new objects copied from the item's types, with trackingValue reset to "" and
     * searchActive false, so a caller can fill values without changing the item's own list.
     */
    public ArrayList<Struct_TagTracking_Type> getTagTrackingTypes() {
        ArrayList<Struct_TagTracking_Type> tagTrackingTypes = new ArrayList<>();
        for (Struct_TagTracking_Type value : this.tagTrackingTypes) {
            Struct_TagTracking_Type tagTrackingType = new Struct_TagTracking_Type();
            tagTrackingType.cTagTrackingDataTypeId = value.cTagTrackingDataTypeId;
            tagTrackingType.cTagTrackingTypeId = value.cTagTrackingTypeId;
            tagTrackingType.description = value.description;
            tagTrackingType.dataType = value.dataType;
            tagTrackingType.required = value.required;
            tagTrackingType.trackingValue = "";
            tagTrackingType.searchActive = false;
            tagTrackingType.code = value.code;
            tagTrackingType.isEditable = value.isEditable;
            tagTrackingTypes.add(tagTrackingType);
        }
        return tagTrackingTypes;
    }
    /**
     * Sends only lines marked inventoried == 1; any exception stops the loop and the array built
     * so far is returned.
     */
    public JSONArray getDetailItemTrackingPhysicalInventory(){
        JSONArray detailTT = new JSONArray();
        try {
            for (Struct_TagTracking line : itemLinesTracking){
                if (line.inventoried == 1){
                    JSONObject jsonTT = new JSONObject();
                    jsonTT.put("cImpOrderItemXrefId",line.cImpOrderItemXrefId);
                    jsonTT.put("cItemUMId",line.cItemUMId);
                    jsonTT.put("cTagTrackingXrefId",line.cTagTrackingXrefId);
                    jsonTT.put("cTagTrackingId",line.cTagTrackingId);
                    jsonTT.put("cWarehouseLocation",line.cWarehouseLocation);
                    jsonTT.put("cWarehouseLocationId",line.cWarehouseLocationId);
                    jsonTT.put("quantity",line.quantity);
                    jsonTT.put("quantityPicked",line.quantityPicked);
                    JSONArray jsonTrackingValues = new JSONArray();
                    // Each tracking value goes through Gson to a JSON string and back into an
                    // org.json JSONObject, because the two libraries use different object models.
                    for (Struct_TagTracking_Type _tt : line.trackingValues){
                        Gson gson = new Gson();
                        String jsonTTStruct = gson.toJson(_tt);
                        JSONObject jsonTagTrackingType = new JSONObject(jsonTTStruct);
                        jsonTrackingValues.put(jsonTagTrackingType);
                    }
                    jsonTT.put("trackingValues",jsonTrackingValues);
                    detailTT.put(jsonTT);
                }
            }
        }catch (Exception err){err.printStackTrace();}
        return detailTT;
    }

    /**
     * Serializes every line, including inactive ones, with both source and destination locations
     * for a move.
     */
    public JSONArray getDetailItemTrackingMoveInventory(){
        JSONArray detailTT = new JSONArray();
        try {
            for (Struct_TagTracking line : itemLinesTracking){
                JSONObject jsonTT = new JSONObject();
                jsonTT.put("cImpOrderItemXrefId",line.cImpOrderItemXrefId);
                jsonTT.put("cItemUMId",line.cItemUMId);
                jsonTT.put("cTagTrackingXrefId",line.cTagTrackingXrefId);
                jsonTT.put("cTagTrackingId",line.cTagTrackingId);
                jsonTT.put("cWarehouseLocation",line.cWarehouseLocation);
                jsonTT.put("cWarehouseLocationId",line.cWarehouseLocationId);
                jsonTT.put("cWarehouseLocationTo",line.cWarehouseLocationTo);
                jsonTT.put("cWarehouseLocationIdTo",line.cWarehouseLocationIdTo);
                jsonTT.put("quantity",line.quantity);
                jsonTT.put("quantityPicked",line.quantityPicked);
                detailTT.put(jsonTT);
            }
        }catch (Exception err){err.printStackTrace();}
        return detailTT;
    }

    /**
     * Each whole line is serialized with Gson, so only its non-transient fields appear; a failure
     * ends the loop and keeps the lines already added.
     */
    public JSONArray getDetailItemTracking(){
        JSONArray detailTT = new JSONArray();
        try {
            for (Struct_TagTracking line : itemLinesTracking){
                Gson gson = new Gson();
                String jsonTTStruct = gson.toJson(line);
                JSONObject jsonTagTracking = new JSONObject(jsonTTStruct);
                detailTT.put(jsonTagTracking);
            }
        }catch (Exception err){err.printStackTrace();}
        return detailTT;
    }
    /**
     * Returns one more than the highest lineNumber present, e.g. 3 and 7 give 8, and 1 on an empty
     * list; gaps are not reused.
     */
    public int getNewLineNumberItemTracking(){
        int lineNumber = 0;
        for (Struct_TagTracking tt : itemLinesTracking){
            if (tt.lineNumber>lineNumber)lineNumber=tt.lineNumber;
        }
        lineNumber++;
        return lineNumber;
    }
    /**
     * True as soon as any type is required, false when none is or the list is empty.
     */
    public boolean isHasTagTrackingTypeRequired(){
        boolean required=false;
        for(Struct_TagTracking_Type tt : tagTrackingTypes){
            required = tt.required;
            if (required)break;
        }
        return required;
    }
    /**
     * Includes inactive lines too, with their active flag, so the receiver can tell removed picks
     * apart.
     */
    public JSONArray getDetailTagTracking(){
        JSONArray detailTT = new JSONArray();
        try {
            for (Struct_TagTracking line : itemLinesTracking){
                JSONObject jsonTT = new JSONObject();
                jsonTT.put("cOrderTrackingXrefId",line.cOrderTrackingXrefId);
                jsonTT.put("cTagTrackingXrefId",line.cTagTrackingXrefId);
                jsonTT.put("cTagTrackingId",line.cTagTrackingId);
                jsonTT.put("cItemUMId",line.cItemUMId);
                jsonTT.put("cWarehouseLocationId",line.cWarehouseLocationId);
                jsonTT.put("quantityPicked",line.quantityPicked);
                jsonTT.put("pickLocation",line.pickLocation);
                jsonTT.put("active",line.active);
                detailTT.put(jsonTT);
            }
        }catch (Exception err){err.printStackTrace();}
        return detailTT;
    }
    /**
     * The returned list is new, but its elements are the same objects as in itemLinesTracking, so
     * edits to them change the item.
     */
    public ArrayList<Struct_TagTracking> getItemsTrackingActive(){
        ArrayList<Struct_TagTracking> items = new ArrayList<>();

        for (Struct_TagTracking itemTT : itemLinesTracking){
            if (itemTT.active)items.add(itemTT);
        }
        return items;
    }
    /**
     * Sums quantityPicked over active lines whose cTagTrackingXrefId matches; 0 when none match.
     */
    public double getQtyPickedTracking(int cTagTrackingXrefId){
        double result = 0;
        for (Struct_TagTracking itemTT : itemLinesTracking){
            if (!itemTT.active)continue;
            if (itemTT.cTagTrackingXrefId == cTagTrackingXrefId)result+=itemTT.quantityPicked;
        }
        return result;
    }

    //Peso aleatorio
    public JSONArray getDetailRandomWeight(){
        JSONArray detailRandomWeight = new JSONArray();
        try {
            for (Struct_DetailRandomWeight line : this.detailRandomWeight){
                JSONObject jsonRWeight = new JSONObject();
                jsonRWeight.put("Weight",line.Weight);
                // An empty Label falls back to extraData; a null Label throws, which the catch
                // turns into an early return of the partial array.
                jsonRWeight.put("Label",line.Label.isEmpty()?line.extraData:line.Label);
                jsonRWeight.put("extraData",line.extraData);
                jsonRWeight.put("IsActive",line.isActive);
                jsonRWeight.put("lineNumber",line.lineNumber);
                jsonRWeight.put("cOrderId",line.cOrderId);
                jsonRWeight.put("cTagTrackingXrefId",line.cTagTrackingXrefId);
                detailRandomWeight.put(jsonRWeight);
            }
        }catch (Exception err){err.printStackTrace();}
        return detailRandomWeight;
    }
    /**
     * Sums only active weights; -1 for either argument matches every value, so (-1, -1) gives the
     * item's total active weight.
     */
    public double getWeightRandomWeightByTracking(int cTagTrackingXrefId,int cOrderId){
        double weight = 0;
        for (Struct_DetailRandomWeight rw : detailRandomWeight){
            if (rw.isActive == 1){
                if ((rw.cTagTrackingXrefId == cTagTrackingXrefId || cTagTrackingXrefId == -1)
                &&  (rw.cOrderId == cOrderId || cOrderId == -1)){
                    weight+=rw.Weight;
                }
            }
        }
        return weight;
    }

    /**
     * Soft delete: entries stay in the list with isActive 0, so getDetailRandomWeight still sends
     * them and getWeightRandomWeightByTracking ignores them.
     */
    public void deleteRandomWeightByTracking(int cTagTrackingXrefId){
        for (Struct_DetailRandomWeight rw : detailRandomWeight){
            if (rw.cTagTrackingXrefId == cTagTrackingXrefId)rw.isActive=0;
        }
    }
    /**
     * Filters by order only, so inactive entries of that order are still included with IsActive 0.
     */
    public JSONArray getDetailRandomWeightByOrderId(int cOrderId){
        JSONArray detailRandomWeight = new JSONArray();
        try {
            for (Struct_DetailRandomWeight line : this.detailRandomWeight){
                if (line.cOrderId == cOrderId){
                    JSONObject jsonRWeight = new JSONObject();
                    jsonRWeight.put("Weight",line.Weight);
                    jsonRWeight.put("Label",line.Label.isEmpty()?line.extraData:line.Label);
                    jsonRWeight.put("extraData",line.extraData);
                    jsonRWeight.put("IsActive",line.isActive);
                    jsonRWeight.put("lineNumber",line.lineNumber);
                    jsonRWeight.put("cOrderId",line.cOrderId);
                    jsonRWeight.put("cTagTrackingXrefId",line.cTagTrackingXrefId);
                    detailRandomWeight.put(jsonRWeight);
                }
            }
        }catch (Exception err){err.printStackTrace();}
        return detailRandomWeight;
    }

    /**
     * Same max-plus-one rule as getNewLineNumberItemTracking, over the random-weight entries.
     */
    public int getNewLineNumberRandomWeight(){
        int lineNumber = 0;
        for (Struct_DetailRandomWeight tt : detailRandomWeight){
            if (tt.lineNumber>lineNumber)lineNumber=tt.lineNumber;
        }
        lineNumber++;
        return lineNumber;
    }
    /**
     * Returns 0 when detail is empty or no order matches the rule in force.
     */
    public int getOrderIdToAssignWeight(){
        int orderId = 0;
        double quantity=-1;
        double minQty = getQtyMinimumAssign();
        for (Struct_Order order : detail){
            // The item-level shortfall test chooses the rule: while short, pick the first
            // unfinished order holding the minimum picked quantity. For example, with A 4 of 10
            // and B 2 of 10 picked, B is chosen.
            if (qtyPicked < qtyRequired){
                if (order.quantityPicked < order.quantity && order.quantityPicked == minQty){
                    orderId = order.cOrderId;
                    break;
                }
            }else{
                // Once the item is fully picked, the order with the lowest picked-to-ordered ratio
                // wins and ties keep the earlier one; A at 10/10 beats B at 12/10.
                double qty = order.quantityPicked / order.quantity;
                if (quantity==-1){
                    quantity=qty;
                    orderId = order.cOrderId;
                }else if (qty < quantity){
                    quantity=qty;
                    orderId = order.cOrderId;
                }
            }
        }
        return orderId;
    }

    /**
     * Returns the smallest quantityPicked among orders not yet picked exactly to their quantity,
     * or -1 when every order is complete or detail is empty.
     */
    public double getQtyMinimumAssign(){
        double minQty = -1;
        for (Struct_Order order : detail){
            if (order.quantityPicked == order.quantity)continue;
            if (minQty==-1){
                minQty=order.quantityPicked;
                continue;
            }
            if (order.quantityPicked < minQty)minQty=order.quantityPicked;
        }
        return minQty;
    }

    /**
     * Whole packs only; the cast truncates toward zero, so 2.5 gives 2.
     */
    public int getQtyCases(){
        return (int)qtyPicked;
    }

    /**
     * Fractional pack times packSize, rounded: qtyPicked 2.5 with packSize 12 gives 6 units.
     */
    public int getQtyUnits(){
        return (int) Math.round((qtyPicked-((int)qtyPicked))*packSize);
    }

    /**
     * Formats packs and loose units: with packSize 12, 2.5 gives "2 [6U]", 3 gives "3", and -0.25
     * gives "-0 [3U]".
     */
    public String getQtyWithFormatUnitCase(double qty){
        // Absolute values keep the unit count positive for negative quantities, so -1.5 gives 6
        // units and prints "-1 [6U]".
        int unitQty = (int) Math.round((Math.abs(qty)-Math.abs((int)qty))*packSize);
        String resp="";
        if (unitQty>0){
            // The extra minus is needed only when the whole part is zero, because (int) of a value
            // between -1 and 0 prints as 0 and would drop the sign.
            resp=String.format(Locale.getDefault(),"%s%d [%dU]",(qty<0 && (int)qty==0)?"-":"",(int)qty ,unitQty);
        }else{
            resp=String.valueOf((int)qty);
        }
        return resp;
    }

    /**
     * Each group serializes itself through its own getJsonObject; an exception stops at the groups
     * already added.
     */
    public JSONArray getDetailCF1(){
        JSONArray detailCF1 = new JSONArray();
        try {
            for (Struct_CustomFieldGroup line : customFieldGroup1){
                detailCF1.put(line.getJsonObject());
            }
        }catch (Exception err){err.printStackTrace();}
        return detailCF1;
    }

    public JSONArray getDetailOrder(){
        JSONArray detailOrders = new JSONArray();
        try {
            for (Struct_Order order : detail){
                JSONObject jOrder = new JSONObject();
                jOrder.put("WMSPickId",order.WMSPickId);
                jOrder.put("PriorityDescription",order.PriorityDescription);
                jOrder.put("cOrderId",order.cOrderId);
                jOrder.put("cInvoiceId",order.invoiceId);
                jOrder.put("cItemId",order.cItemId);
                jOrder.put("quantity",order.quantity);
                jOrder.put("quantityPicked",order.quantityPicked);
                jOrder.put("cAccountId",order.cAccountId);
                jOrder.put("Company",order.accountName);
                jOrder.put("cOrderDate",order.cOrderDate);

                jOrder.put("shipDate",order.shipDate);
                jOrder.put("assignedToId",order.assignedToId);
                jOrder.put("pickerAssigned",order.pickerAssigned);
                jOrder.put("cTruckId",order.cTruckId);
                jOrder.put("Truck",order.truck);
                jOrder.put("cWarehouseId",order.cWarehouseId);
                jOrder.put("WarehouseName",order.WarehouseName);
                jOrder.put("WMSPickStatusId",order.WMSPickStatusId);
                jOrder.put("PickStatus",order.PickStatus);
                jOrder.put("cOrderItemXrefId",order.cOrderItemXrefId);
                jOrder.put("cItemUMId",order.cItemUMId);

                jOrder.put("billToAddress",order.billToAddress);
                jOrder.put("shipToAddress",order.shipToAddress);

                jOrder.put("QtyPickedPicker",order.quantityPickedByPicker);
                jOrder.put("cUnitTypeId",order.cUnitTypeId);
                jOrder.put("UnitTypeCode",order.UnitTypeCode);
                jOrder.put("IsPicking",order.IsPicking);
                // The order's share of the item's random weights, sent again from a resumed ticket.
                jOrder.put("weight",order.weight);
                detailOrders.put(jOrder);
            }
        }catch (Exception err){err.printStackTrace();}
        return detailOrders;
    }

    /**
     * Converts a tracking line's quantity into the unit of umOfQtyRequired through the rounded
     * reciprocals of both ratios. If either ratio is 0, the raw quantity is returned.
     */
    public double getQtyAvailable(Struct_TagTracking trackingItem){
        double qtyA = trackingItem.um.ratio;
        double qtyUM = this.umOfQtyRequired.ratio;
        double resp = trackingItem.quantity;
        if (qtyUM!=0 && qtyA!=0){
            // A unit ratio of 1/12 gives 12 here, and a case ratio of 1 gives 1.
            int _qtyA = (int) Math.round(1/qtyA);
            int _qtyUM = (int) Math.round(1/qtyUM);
            // With those values, units is 1/12, so 24 loose units become 2 in the required unit.
            double units = _qtyUM/(double)_qtyA;

            resp = trackingItem.quantity * units;
            // BigDecimal HALF_UP rounding to four decimals hides binary fractions such as
            // 1.9999999.
            resp = new BigDecimal(resp).setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        return resp;
    }

    /**
     * Same conversion for the picked quantity, but it uses the ratio quotient directly without
     * rounding the reciprocals.
     */
    public double getQtyPickedByTracking(Struct_TagTracking itemTracking){
        double qtyA = itemTracking.um.ratio;
        double qtyUM = this.umOfQtyRequired.ratio;
        double resp = itemTracking.quantityPicked;
        if (qtyUM!=0 && qtyA!=0){
            // For example, 24 picked at ratio 1/12 against a required ratio of 1 gives 24 * (1/12)
            // = 2.
            resp = itemTracking.quantityPicked * (qtyA/qtyUM);
            resp = new BigDecimal(resp).setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        return resp;
    }

    /**
     * Not transient or annotated, so Gson reads and writes it under the key customFields.
     */
    public ArrayList<CustomField> customFields=new ArrayList<>();


}
