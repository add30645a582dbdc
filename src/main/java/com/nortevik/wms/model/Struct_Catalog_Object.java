/*
 * Holds one catalog item as public fields: IDs, 0/1 int flags, codes, stock and price figures,
 * warehouse bin data and attached lists. Quantity floats pack two counts: the whole part is cases,
 * and the fraction times packSize is loose units. The getters split or truncate these values.
 */
package com.nortevik.wms.model;

import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;

public class Struct_Catalog_Object {
    public int index;
    public int sortId;
    public int itemId;
    public int itemTypeId;
    public int itemCategoryId;
    public int itemBrandId;
    public int itemGroupId;
    public int baseItemUMId;
    public int defaultSellItemUMId;
    public int packSize;
    public int allowCredit;
    public int allowSale;
    public int minOrderQuantity;
    public int active;
    public int hasWeight;                   // 1 = true, 0 = false
    public int hasLot;                      // 1 = true, 0 = false
    public int isNew;                       // 1 = true, 0 = false
    public int isRandomWeight;              // 1 = true, 0 = false
    public int onSale;                      // 1 = true, 0 = false
    public int inSpecial;                   // 1 = true, 0 = false
    public int hasSerial;
    public int cManualInventoryStatusId;
    public int isOnWarehouse;

    public String code;
    public String upcCode;
    public String upcCode2;
    public String upcCode3;
    public String ItemType;
    public String ItemTypeCode;
    public String categoryName;
    public String categoryPath;
    public String name;
    public String notes;
    public String imageName;
    public float orderQty;

    public float quantityUnits;
    public float quantity;
    public float quantityTo;
    public float quantityUnitsTo;

    public double qtyAvailable;
    public double qtyOnOrder;
    public double qtyAssigned;
    public double qtyOnHand;
    public double qtyOnPO;
    public double listPrice;
    public int numberOfBin;
    public double msrp;
    public double grossWG;
    public String ItemStorage;
    public double minPrice;
    public int parentId;
    public int tax1Exempt;
    public int tax2Exempt;
    public double miscAmount;
    public double priceLock;
    public double mutablePrice;

    /**
     * Not initialised, so this stays null until assigned, unlike the other lists here.
     */
    public ArrayList<CustomField> customFields;
    public ArrayList<String> upcCodes = new ArrayList<>();
    public ArrayList<String> vendorIds = new ArrayList<>();                  // Colección de IDs de vendedores


    public ArrayList<Struct_FileTemp> photos = new ArrayList<>();               //ArrayList de photos

    //WAREHOUSE
    public ArrayList<Struct_WareHouseItems> warehouseItems = new ArrayList<>();   //ArrayList para guardar warehouse Items

    // Inventory
    public int activeWarehouseLocationId;
    public double inStock;

    public String binLocation;
    public String binLocationTo;
    public int cWarehouseId;
    public int cWarehouseLocationId;
    public int cWarehouseLocationIdTo;
    public double unitWG;
    public int inventoryLocId;
    public String cWarehouseName;

    /**
     * Starts false for each new object; nothing in this class changes it.
     */
    public boolean isInKart = false;

    public int getQuantityCases() {
        // The cast truncates toward zero, so 2.5 gives 2 cases.
        return (int) quantity;
    }

    public int getQuantityToCases() {
        return (int) quantityTo;
    }

    public int getQuantityUnits() {
        // The fraction times packSize, rounded, gives loose units: quantity 2.5 with packSize 12
        // gives 0.5*12 = 6. A packSize of 0 always gives 0.
        return Math.round((quantity - (int)quantity)*packSize);
    }

    public int getQuantityToUnits() {
        // Same split as getQuantityUnits, applied to the destination quantity.
        return Math.round((quantityTo - (int)quantityTo)*packSize);
    }

    public int getOrderQtyCases() {
        return (int) orderQty;
    }
    public int getOrderQtyUnits() {
        // Same split applied to orderQty: 1.25 with packSize 8 gives 2 units.
        return Math.round((orderQty - (int)orderQty)*packSize);
    }

    public float getQuantity() {
        // Truncates to two decimals rather than rounding, so 2.567 becomes 256 and then 2.56.
        return ((int)(quantity*100))/100f;
    }

    public float getQuantityU() {
        // Returns the raw fraction, not multiplied by packSize, so 2.5 gives 0.5.
        return quantity - (int)quantity;
    }

    public float getDiffQuantityAndOrderQty() {
        // The difference is truncated to two decimals toward zero: quantity 3.5 minus orderQty
        // 1.256 is 2.244, which gives 2.24.
        return ((int)((quantity - orderQty)*100))/100f;
    }
}
