/*
 * Records one line of a physical inventory count: the item, its source and target warehouse and
 * location, the counted quantity, and the difference found with its notes and status. A line may
 * carry tracking tag types and Struct_TagTracking lines, plus lot and expiry strings. diffQty
 * keeps whole cases in its integer part and a fraction of a pack after the point, and the helpers
 * turn it into case and unit counts.
 */
package com.nortevik.wms.model;

import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;

import java.util.ArrayList;

public class Struct_cPhysicalDetail {

    public int physicalDetailId;
    public int physicalHeaderId;
    public int cItemId;
    public int cWarehouseId;
    public int cWarehouseLocationId;
    public int toWarehouseId;
    public int toWarehouseLocationId;
    public int userId;
    public float quantity;
    public float quantityUnits;
    public int isPicking;
    public int cInvTrackId;
    public float miscQty1;
    public int miscInt1;
    public float miscQty2;
    public int miscInt2;
    public String DBDate;

    //get Type Records
    public float diffQty;
    public String diffNotes;
    public int diffInventoryStatusId;
    public int cManualInventoryItemXrefId;
    public int cManualInventoryStatusId;

    public ArrayList<Struct_TagTracking_Type> trackingTags;
    public String itemNote;
    public String lotNumber;
    public String expDate;
    public ArrayList<Struct_TagTracking> itemLinesTracking;
    public boolean itemInventoried;


    //region CONTROLLERS
    public String binLocation;
    //endregion

    @Override
    public String toString() {
        return "Struct_cPhysicalDetail{" +
                "physicalDetailId=" + physicalDetailId +
                ", physicalHeaderId=" + physicalHeaderId +
                ", cItemId=" + cItemId +
                ", cWarehouseId=" + cWarehouseId +
                ", cWarehouseLocationId=" + cWarehouseLocationId +
                ", toWarehouseId=" + toWarehouseId +
                ", toWarehouseLocationId=" + toWarehouseLocationId +
                ", userId=" + userId +
                ", quantity=" + quantity +
                ", quantityUnits=" + quantityUnits +

                ", diffQty=" + diffQty +
                ", diffNotes=" + diffNotes +

                ", lotNumber='" + lotNumber + '\'' +
                '}';
    }


    /**
     * Unlike getDiffUnits, this scales all of quantityUnits rather than its fraction: 0.5 with
     * packSize 12 gives 6.0. Math.round returns an int, which is widened back to float.
     */
    public float getQuantityUnits(int packSize) {
        return Math.round(quantityUnits * packSize);
    }

    public int getDiffCases() {
        return (int) diffQty;
    }

    public int getDiffUnits(int packSize) {
        // diffQty -2.25 with packSize 8 gives -2 cases, a remainder of -0.25 and -2 units, so a
        // shortfall makes cases and units negative together.
        float result = diffQty - ((int) diffQty);
        return Math.round(result * packSize);
    }
}
