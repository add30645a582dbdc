package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The data of the WMS stand-in (see WmsServer): the seed file's tables held in memory, the
 * Data/Post reads answered from them in the row form the app reads (api.md §2), and the
 * Sync/Post transactions applied to them, so a later read shows the change. Stock lives in the
 * "stock" rows (item, bin) and, for lot items, in the "tracking" rows (item, bin, lot); every
 * change goes through addStock so both stay in step.
 */
final class WmsData {

    /** An answer with an error status: unknown source, bad token, a row that isn't there. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Dates as the app parses them from server rows. */
    private static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    /** The Time Server answer, which the app sends back as its lastSync watermark. */
    private static final String SYNC_TIME = "MM/dd/yyyy HH:mm:ss";
    /** The tracking type ids the app tells apart: 1 lot, 2 expiry date. */
    private static final int TYPE_LOT = 1;
    private static final int TYPE_EXPIRY = 2;

    private final JsonObject db;
    /** When each row last changed; rows never changed count from the start, so a first sync takes them. */
    private final Map<JsonObject, Long> modified = new IdentityHashMap<>();
    private final long started = System.currentTimeMillis();
    /** Served by GET, keyed by lower-case path: catalog images, printer logos, uploaded photos. */
    final Map<String, byte[]> images = new HashMap<>();

    private WmsData(JsonObject db) throws IOException {
        this.db = db;
        for (JsonObject file : rows("files"))
            images.put(s(file, "UrlImage").toLowerCase(Locale.ROOT), image(s(file, "nameFile")));
        for (JsonObject user : rows("users"))
            images.put(("/SQRL/site/images/logos/" + s(user, "tenantId") + "/printerLogo.jpg").toLowerCase(Locale.ROOT),
                    image("printerLogo.jpg"));
    }

    static WmsData load(Path seed) throws IOException {
        return new WmsData(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    // region login and token

    JsonObject userByLogin(String login) {
        for (JsonObject user : rows("users"))
            if (s(user, "login").equalsIgnoreCase(login.trim())) return user;
        return null;
    }

    /**
     * One Base64url part (no dots) holding a JSON array whose first object has the five values
     * AppMgr.decodeTokenParts stores; validateToken reads expriresOn (sic) as local time.
     */
    String token(JsonObject user) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.US);
        long now = System.currentTimeMillis();
        JsonObject claims = new JsonObject();
        claims.addProperty("userId", s(user, "userId"));
        claims.addProperty("tenantId", s(user, "tenantId"));
        claims.addProperty("cContactId", s(user, "cContactId"));
        claims.addProperty("currentTime", format.format(new Date(now)));
        claims.addProperty("expriresOn", format.format(new Date(now + 12 * 3600 * 1000L)));
        JsonArray token = new JsonArray();
        token.add(claims);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The user a token was issued to, while it hasn't expired; anything else is a 401. */
    JsonObject userByToken(String token) {
        try {
            String text = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            JsonObject claims = JsonParser.parseString(text).getAsJsonArray().get(0).getAsJsonObject();
            Date expires = new SimpleDateFormat(DATE_TIME, Locale.US).parse(s(claims, "expriresOn"));
            for (JsonObject user : rows("users"))
                if (s(user, "userId").equals(s(claims, "userId")) && s(user, "tenantId").equals(s(claims, "tenantId"))
                        && s(user, "cContactId").equals(s(claims, "cContactId")) && expires.after(new Date()))
                    return user;
        } catch (RuntimeException | ParseException e) {
            // falls to the 401
        }
        throw new Failure(401, "Invalid or expired token");
    }

    // endregion

    // region Data/Post

    /** Answers one Data/Post source; p holds the request's parameterName/parameterValue pairs. */
    JsonElement read(String source, Map<String, String> p, JsonObject user, String baseUrl) {
        switch (source) {
            case "app_get_datetime_server": {
                JsonObject row = new JsonObject();
                row.addProperty("lDateTime", new SimpleDateFormat(SYNC_TIME, Locale.US).format(new Date()));
                return array(row);
            }
            case "get_UserConfig":
                return copies(rows("configurations"));
            case "app_get_mobile_config":
                return array(db.getAsJsonObject("company").deepCopy());
            case "get_UserSecurity":
                return security(p.containsKey("UserId") ? find("users", "userId", toInt(p.get("UserId"))) : user);
            case "app_wms_get_items":
                return page(since(rows("items"), p), p, this::itemRow);
            case "wms_get_Category":
                return page(since(rows("categories"), p), p, JsonObject::deepCopy);
            case "wms_get_item_storage":
                return copies(rows("itemStorages"));
            case "app_wms_get_item_multi_upc":
                return page(since(rows("itemUpcs"), p), p, JsonObject::deepCopy);
            case "app_wms_get_itemUM":
                return page(since(rows(toInt(p.get("type")) == 2 ? "umXrefs" : "ums"), p), p, JsonObject::deepCopy);
            case "get_DropdownListV2":
                return dropdown(toInt(p.get("DropdownTypeId")));
            case "app_wms_get_item_vendor":
                return page(since(rows("itemVendors"), p), p, JsonObject::deepCopy);
            case "wms_get_InvWarehouse":
                return page(since(rows("warehouses"), p), p, JsonObject::deepCopy);
            case "wms_get_warehouselocation":
                return page(since(rows("locations"), p), p, this::locationRow);
            case "wms_get_WarehouseStagingLocations":
                return stagingLocations(toInt(p.get("cWarehouseLocationTypeId")), toInt(p.get("active")));
            case "app_wms_get_stock_item_warehouse":
                return page(since(rows("stock"), p), p, this::stockRow);
            case "app_wms_get_tracking_item":
                return trackingRows(toInt(p.get("type")), p);
            case "app_wms_get_item_files": {
                // type -1 (an empty local table) takes every file, 1 the changes since lastSync.
                List<JsonObject> files = toInt(p.get("type")) == -1 ? rows("files") : since(rows("files"), p);
                return page(files, p, file -> fileRow(file, baseUrl));
            }
            case "wms_get_TrucksToLoad": {
                int truckId = toInt(p.get("cTruckId"));
                List<JsonObject> trucks = new ArrayList<>();
                for (JsonObject truck : rows("trucks"))
                    if (truckId <= 0 || i(truck, "cTruckId") == truckId) trucks.add(truckRow(truck));
                return copies(trucks);
            }
            case "get_Employees":
                return copies(rows("employees"));
            case "wms_get_pick_status":
                return copies(rows("pickStatuses"));
            case "Get_DeliveryItemStatus":
                return copies(rows("deliveryItemStatuses"));
            case "app_wms_get_vendors":
                return vendorsWithOpenOrders();
            case "app_wms_get_po_tracking_items":
                return purchaseOrderItems(toInt(p.get("cPoId")), toInt(p.get("cAccountId")));
            case "app_wms_receive_send_email":
                return sendReceiptEmail(toInt(p.get("cReceiveId")));
            case "app_wms_add_cfile":
                return addFile(p);
            case "app_wms_get_pick_ticket":
                return pickTickets(1, p);
            case "app_wms_get_pick_and_pack":
                return pickTickets(4, p);
            case "app_wms_get_tracking_pickticket_items":
            case "app_wms_get_pick_ticket_items":
                return pickTicketItems(ids(p.get("PickTicketIds")));
            case "app_wms_update_pick_ticket":
                return updatePickTicket(p);
            case "app_wms_get_invoice_labels":
                return invoiceLabels(ids(p.get("cInvoiceIds")));
            case "app_wms_save_total_boxes":
                return saveTotalBoxes(toInt(p.get("cInvoiceId")), toInt(p.get("TotalBoxes")));
            case "get_Warehouse_Orders_Items":
                return ordersItems(ids(p.get("OrderIds")));
            case "get_wms_InvoicesPendingLoadDetail":
                return invoiceItems(toInt(p.get("cInvoiceId")));
            case "get_wms_InvoicesPendingLoad":
                return truckInvoices(toInt(p.get("cDeliveryTruckId")), toInt(p.get("Loaded")) == 1);
            case "app_wms_save_invoice_load":
                return saveInvoiceLoad(toInt(p.get("cInvoiceId")), toInt(p.get("cDeliveryTruckId")), p.get("Items"));
            default:
                throw new Failure(400, "Unknown source: " + source);
        }
    }

    private JsonArray security(JsonObject user) {
        if (user == null) throw new Failure(400, "Unknown user");
        JsonObject rights = user.getAsJsonObject("rights");
        JsonArray result = new JsonArray();
        for (JsonObject area : rows("appAreas")) {
            if (!rights.has(s(area, "name"))) continue;
            JsonObject row = area.deepCopy();
            row.addProperty("access", s(rights, s(area, "name")));
            result.add(row);
        }
        return result;
    }

    /** One procedure for several lists: 23 the vendors, 33 the manual inventory statuses. */
    private JsonArray dropdown(int typeId) {
        if (typeId == 33) return copies(rows("manualInventoryStatuses"));
        if (typeId != 23) throw new Failure(400, "Unknown DropdownTypeId " + typeId);
        JsonArray result = new JsonArray();
        for (JsonObject vendor : rows("vendors")) {
            JsonObject row = new JsonObject();
            row.addProperty("ValueID", i(vendor, "cAccountId"));
            row.addProperty("Description", s(vendor, "company"));
            result.add(row);
        }
        return result;
    }

    private JsonObject itemRow(JsonObject item) {
        JsonObject row = item.deepCopy();
        double inStock = 0;
        for (JsonObject stock : rows("stock"))
            if (i(stock, "cItemId") == i(item, "cItemId")) inStock += d(stock, "quantityOnHand");
        row.addProperty("inStock", inStock);
        return row;
    }

    private JsonObject locationRow(JsonObject location) {
        JsonObject row = location.deepCopy();
        row.addProperty("WarehouseName", s(find("warehouses", "warehouseId", i(location, "cWarehouseId")), "name"));
        return row;
    }

    private JsonArray stagingLocations(int typeId, int active) {
        JsonArray result = new JsonArray();
        for (JsonObject location : rows("locations")) {
            if (i(location, "cWarehouseLocationTypeId") != typeId || (active == 1 && !b(location, "active"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("cWarehouseLocationId", i(location, "cWarehouseLocationId"));
            row.addProperty("cWarehouseLocationTypeId", typeId);
            row.addProperty("cWarehouseId", i(location, "cWarehouseId"));
            row.addProperty("cWarehouseStagingTypeId", i(location, "warehouseStagingTypeId"));
            row.addProperty("code", s(location, "LocationCode"));
            row.addProperty("name", s(location, "name"));
            row.addProperty("displayName", s(location, "displayName"));
            row.addProperty("cWarehouseName", s(find("warehouses", "warehouseId", i(location, "cWarehouseId")), "name"));
            row.addProperty("stagingTypeName", s(location, "stagingTypeName"));
            row.addProperty("active", b(location, "active"));
            result.add(row);
        }
        return result;
    }

    private JsonObject stockRow(JsonObject stock) {
        JsonObject item = item(i(stock, "cItemId"));
        JsonObject location = location(i(stock, "cWarehouseLocationId"));
        int warehouseId = i(location, "cWarehouseId");
        JsonObject row = stock.deepCopy();
        row.addProperty("cWarehouseId", warehouseId);
        row.addProperty("warehouseCode", s(find("warehouses", "warehouseId", warehouseId), "code"));
        row.addProperty("itemCode", s(item, "itemCode"));
        row.addProperty("itemName", s(item, "itemName"));
        row.addProperty("binLocation", s(location, "LocationCode"));
        row.addProperty("upcCode", s(item, "upcCode"));
        row.addProperty("packSize", i(item, "packSize"));
        row.addProperty("unitWeight", d(item, "unitWeight"));
        row.addProperty("grossWeight", d(item, "grossWeight"));
        row.addProperty("hasLot", b(item, "hasLot"));
        row.addProperty("hasSerial", b(item, "hasSerial"));
        row.addProperty("hasCatchWeight", b(item, "hasWeight"));
        row.addProperty("hasExpDate", tracksType(i(item, "cItemId"), TYPE_EXPIRY));
        row.addProperty("isRandomW", b(item, "isRandomW"));
        // The app adds an item's bin rows up (DBHelper.getAllItems: On PO, On order), so the open PO
        // quantity and the ordered, not yet picked one go on its first bin row in the warehouse alone.
        boolean first = true;
        for (JsonObject other : rows("stock")) {
            if (other == stock) break;
            if (i(other, "cItemId") == i(stock, "cItemId") && i(location(i(other, "cWarehouseLocationId")), "cWarehouseId") == warehouseId) first = false;
        }
        row.addProperty("quantityOnPurchaseOrder", first ? openPurchaseQty(i(item, "cItemId"), warehouseId) : 0);
        row.addProperty("quantityOnSalesOrder", openOrderQty(i(item, "cItemId"), warehouseId));
        row.addProperty("quantityOnBackOrder", first ? openOrderQty(i(item, "cItemId"), warehouseId) : 0);
        row.addProperty("averageCost", averageCost(i(item, "cItemId"), d(item, "listPrice")));
        row.addProperty("reorderPointQty", d(item, "minOrderQty"));
        if (!row.has("lastPhysicalCountDate")) row.addProperty("lastPhysicalCountDate", "");
        if (!row.has("note")) row.addProperty("note", "");
        return row;
    }

    /** type 1 tracking types, 2 lot stock per bin, 3 the lots' values, 4 which items track which type. */
    private JsonArray trackingRows(int type, Map<String, String> p) {
        switch (type) {
            case 1:
                return page(since(rows("trackingTypes"), p), p, JsonObject::deepCopy);
            case 2:
                return page(since(rows("tracking"), p), p, this::trackingRow);
            case 3:
                return page(since(rows("trackingValues"), p), p, JsonObject::deepCopy);
            case 4:
                return page(since(rows("trackingItems"), p), p, JsonObject::deepCopy);
            default:
                throw new Failure(400, "Unknown tracking type " + type);
        }
    }

    private JsonObject trackingRow(JsonObject tracking) {
        JsonObject location = location(i(tracking, "cWarehouseLocationId"));
        JsonObject row = tracking.deepCopy();
        row.addProperty("cWarehouseId", i(location, "cWarehouseId"));
        row.addProperty("LocationCode", s(location, "LocationCode"));
        row.addProperty("cItemUMId", 0);
        row.addProperty("pkId", i(tracking, "cTagTrackingXrefId"));
        row.addProperty("cTagTypeId", TYPE_LOT);
        row.addProperty("active", d(tracking, "Qty") > 0);
        row.addProperty("Approved", true);
        return row;
    }

    private JsonObject fileRow(JsonObject file, String baseUrl) {
        JsonObject row = file.deepCopy();
        // The seed holds the path; the URL points at this server, whatever port it runs on.
        row.addProperty("UrlImage", baseUrl + s(file, "UrlImage"));
        return row;
    }

    private JsonObject vendorsWithOpenOrders() {
        JsonArray vendors = new JsonArray();
        for (JsonObject vendor : rows("vendors"))
            if (b(vendor, "active")) vendors.add(vendor.deepCopy());
        JsonArray orders = new JsonArray();
        for (JsonObject po : rows("purchaseOrders")) {
            double ordered = 0, received = 0, amount = 0, weight = 0;
            JsonArray lines = po.getAsJsonArray("items");
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                ordered += d(line, "quantity");
                received += d(line, "quantityReceived");
                amount += d(line, "quantity") * d(line, "unitPrice");
                weight += d(line, "quantity") * d(item(i(line, "cItemId")), "grossWeight");
            }
            if (received >= ordered) continue;
            JsonObject row = po.deepCopy();
            row.remove("items");
            row.addProperty("totalItems", lines.size());
            row.addProperty("totalQty", ordered);
            row.addProperty("totalWeight", weight);
            row.addProperty("totalAmount", amount);
            row.addProperty("receivedStatus", received > 0 ? "Partial" : "Open");
            orders.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("Table", vendors);
        result.add("Table1", orders);
        return result;
    }

    /**
     * The lines of a PO with what is still to receive as quantity (negative once more came than
     * ordered; the app clamps it), then the vendor's items not on it, none expected (the app
     * offers them as the vendor's items). With no PO (0), only the vendor's items.
     */
    private JsonArray purchaseOrderItems(int poId, int accountId) {
        JsonArray result = new JsonArray();
        List<Integer> onPo = new ArrayList<>();
        if (poId > 0) {
            JsonObject po = find("purchaseOrders", "cPoId", poId);
            if (po == null) throw new Failure(400, "Unknown PO " + poId);
            int lineNumber = 0;
            for (JsonElement element : po.getAsJsonArray("items")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject row = receiveRow(item(i(line, "cItemId")), i(po, "cAccountId"));
                row.addProperty("cPOItemXrefId", i(line, "cPOItemXrefId"));
                row.addProperty("cPoId", poId);
                row.addProperty("itemLineNumber", ++lineNumber);
                row.addProperty("quantity", d(line, "quantity") - d(line, "quantityReceived"));
                row.addProperty("unitPrice", d(line, "unitPrice"));
                // The PO's warehouse and the item's bin there: the first line of a receipt goes to it.
                int locationId = receiveLocation(i(line, "cItemId"), i(po, "cWarehouseId"));
                row.addProperty("cWarehouseId", i(po, "cWarehouseId"));
                row.addProperty("cWarehouseLocationId", locationId);
                row.addProperty("LocationCode", s(location(locationId), "LocationCode"));
                result.add(row);
                onPo.add(i(line, "cItemId"));
            }
        }
        for (JsonObject itemVendor : rows("itemVendors")) {
            if (i(itemVendor, "cAccountId") != accountId || !b(itemVendor, "active") || onPo.contains(i(itemVendor, "cItemId"))) continue;
            JsonObject row = receiveRow(item(i(itemVendor, "cItemId")), accountId);
            row.addProperty("cPOItemXrefId", 0);
            row.addProperty("cPoId", 0);
            row.addProperty("quantity", 0);
            row.addProperty("unitPrice", d(itemVendor, "costPrice"));
            result.add(row);
        }
        return result;
    }

    /** An item as the receive screen reads it: isRandomW as an int, Tracking empty when the item doesn't track. */
    private JsonObject receiveRow(JsonObject item, int accountId) {
        JsonObject row = item.deepCopy();
        row.addProperty("isRandomW", b(item, "isRandomW") ? 1 : 0);
        for (JsonObject itemVendor : rows("itemVendors"))
            if (i(itemVendor, "cItemId") == i(item, "cItemId") && i(itemVendor, "cAccountId") == accountId)
                row.addProperty("vendorCode", s(itemVendor, "vendorCode"));
        row.add("Tracking", trackingTypesOf(i(item, "cItemId")));
        // The item's own unit first (id 0, ratio 1), as the app lists it from its tables too.
        JsonObject base = new JsonObject();
        base.addProperty("cItemUMId", 0);
        base.addProperty("Description", s(item, "unitTypeCode"));
        base.addProperty("Code", s(item, "unitTypeCode"));
        base.addProperty("Ratio", 1);
        base.addProperty("Active", true);
        JsonArray units = new JsonArray();
        units.add(base);
        for (JsonObject xref : rows("umXrefs"))
            if (i(xref, "cItemId") == i(item, "cItemId") && b(xref, "Active"))
                units.add(find("ums", "cItemUMId", i(xref, "cItemUMId")).deepCopy());
        row.add("UMList", units);
        return row;
    }

    private JsonArray trackingTypesOf(int itemId) {
        JsonArray result = new JsonArray();
        for (JsonObject link : rows("trackingItems")) {
            if (i(link, "cItemId") != itemId || !b(link, "active")) continue;
            JsonObject type = find("trackingTypes", "cTagTrackingTypeId", i(link, "cTagTrackingTypeId")).deepCopy();
            type.addProperty("Required", b(link, "Required"));
            type.addProperty("isEditable", true);
            type.addProperty("TrackingValue", "");
            result.add(type);
        }
        return result;
    }

    private JsonArray sendReceiptEmail(int receiptId) {
        for (JsonObject receipt : rows("receipts")) {
            if (i(receipt, "manualInventoryHeadId") != receiptId || receiptId <= 0) continue;
            receipt.addProperty("emailSent", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
            return response("1");
        }
        throw new Failure(400, "Unknown receipt " + receiptId);
    }

    /** Records a photo uploaded through Cloud/Save against its transaction (cAccountId carries its id). */
    private JsonArray addFile(Map<String, String> p) {
        JsonObject file = new JsonObject();
        file.addProperty("cFileId", nextId("attachments", "cFileId"));
        for (String key : new String[]{"FileType", "cAccountId", "cItemId", "nameFile", "userId"})
            file.addProperty(key, p.getOrDefault(key, ""));
        add("attachments", file);
        JsonObject row = new JsonObject();
        row.addProperty("cFileId", i(file, "cFileId"));
        return array(row);
    }

    // endregion

    // region pick tickets, orders, invoices

    /**
     * Pick tickets of one type (1 pick ticket, 4 pick & pack, as the app resumes a type 4 ticket).
     * PickTicketStatus "0" takes every status, otherwise a comma list of ids; WMSPickIds a comma
     * list of ids, "0" or empty for all; cTruckId above 0 keeps that truck's tickets.
     */
    private JsonArray pickTickets(int typeId, Map<String, String> p) {
        List<Integer> statuses = ids(p.get("PickTicketStatus"));
        List<Integer> ticketIds = ids(p.get("WMSPickIds"));
        int truckId = toInt(p.get("cTruckId"));
        JsonArray result = new JsonArray();
        for (JsonObject ticket : rows("pickTickets")) {
            if (i(ticket, "WMSPickTypeId") != typeId) continue;
            if (!statuses.isEmpty() && !statuses.contains(i(ticket, "WMSPickStatusId"))) continue;
            if (!ticketIds.isEmpty() && !ticketIds.contains(i(ticket, "WMSPickId"))) continue;
            if (truckId > 0 && i(ticket, "cTruckId") != truckId) continue;
            result.add(pickTicketRow(ticket));
        }
        return result;
    }

    private JsonObject pickTicketRow(JsonObject ticket) {
        JsonObject row = ticket.deepCopy();
        row.remove("orders");
        row.remove("items");
        row.remove("appliedStock");
        int status = i(ticket, "WMSPickStatusId");
        row.addProperty("PickStatus", statusName(status));
        row.addProperty("PickType", i(ticket, "WMSPickTypeId") == 4 ? "Pick & Pack" : "Pick Ticket");
        row.addProperty("WarehouseName", s(find("warehouses", "warehouseId", i(ticket, "cWarehouseId")), "name"));
        row.addProperty("Truck", s(find("trucks", "cTruckId", i(ticket, "cTruckId")), "name"));
        JsonObject picker = find("employees", "cContactId", i(ticket, "assignedToId"));
        row.addProperty("pickerAssigned", picker != null ? s(picker, "name") : "");
        JsonArray detail = new JsonArray();
        int lines = 0;
        for (JsonObject order : ordersOf(ticket)) {
            detail.add(orderRow(order, ticket));
            lines += order.getAsJsonArray("items").size();
        }
        row.add("Detail", detail);
        row.addProperty("TotalOrder", detail.size());
        row.addProperty("TotalLines", lines);
        row.addProperty("TotalItemOnPickTicket", lines);
        // Tickets of one main pick form its hierarchy; fulfilling waits until all are finished.
        JsonArray hierarchy = new JsonArray();
        int finished = 0;
        for (JsonObject other : rows("pickTickets")) {
            if (i(other, "MainPickId") != i(ticket, "MainPickId")) continue;
            JsonObject node = new JsonObject();
            node.addProperty("WMSPickId", i(other, "WMSPickId"));
            node.addProperty("WMSPickStatusId", i(other, "WMSPickStatusId"));
            node.addProperty("PickType", i(other, "WMSPickTypeId") == 4 ? "Pick & Pack" : "Pick Ticket");
            hierarchy.add(node);
            if (i(other, "WMSPickStatusId") == 4) finished++;
        }
        row.add("PickListHierarchy", hierarchy);
        row.addProperty("CompletedFlag", finished + "/" + hierarchy.size());
        // 1 while the finished ticket waits for its invoice: the screen then offers Fulfill.
        row.addProperty("IsFulfilled", status == 4 && !b(ticket, "invoiced") ? 1 : 0);
        return row;
    }

    /** An order as Struct_Order reads it, with its totals, without its lines. */
    private JsonObject orderRow(JsonObject order, JsonObject ticket) {
        JsonObject row = order.deepCopy();
        row.remove("items");
        double qty = 0, units = 0, weight = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(i(line, "cItemId"));
            qty += d(line, "quantity");
            units += d(line, "quantity") * i(item, "packSize");
            weight += d(line, "quantity") * d(item, "grossWeight");
        }
        row.addProperty("TotalItems", order.getAsJsonArray("items").size());
        row.addProperty("TotalQty", qty);
        row.addProperty("TotalUnits", units);
        row.addProperty("TotalWeight", String.valueOf(weight));
        row.addProperty("WarehouseName", s(find("warehouses", "warehouseId", i(order, "cWarehouseId")), "name"));
        row.addProperty("Truck", s(find("trucks", "cTruckId", i(order, "cTruckId")), "name"));
        row.addProperty("StopNo", String.valueOf(i(order, "stopNumber")));
        if (ticket != null) {
            row.addProperty("WMSPickId", i(ticket, "WMSPickId"));
            row.addProperty("WMSPickStatusId", i(ticket, "WMSPickStatusId"));
            row.addProperty("PickStatus", statusName(i(ticket, "WMSPickStatusId")));
        }
        JsonObject invoice = find("invoices", "InvoiceId", i(order, "InvoiceId"));
        if (invoice != null) {
            row.addProperty("InvoiceNo", s(invoice, "InvoiceNo"));
            row.addProperty("InvoiceDate", s(invoice, "InvoiceDate"));
        }
        return row;
    }

    /**
     * The tickets' lines grouped by item: the ordered and picked totals, each order's line in
     * Detail, and what the last sync stored (weights, lots and bins, the item note).
     */
    private JsonArray pickTicketItems(List<Integer> ticketIds) {
        Map<Integer, JsonObject> byItem = new LinkedHashMap<>();
        for (int ticketId : ticketIds) {
            JsonObject ticket = find("pickTickets", "WMSPickId", ticketId);
            if (ticket == null) throw new Failure(400, "Unknown pick ticket " + ticketId);
            JsonObject saved = ticket.has("items") ? ticket.getAsJsonObject("items") : new JsonObject();
            for (JsonObject order : ordersOf(ticket)) {
                for (JsonElement element : order.getAsJsonArray("items")) {
                    JsonObject line = element.getAsJsonObject();
                    int itemId = i(line, "cItemId");
                    JsonObject row = byItem.get(itemId);
                    if (row == null) {
                        row = pickItemRow(item(itemId), ticket);
                        JsonObject state = saved.getAsJsonObject(String.valueOf(itemId));
                        // ItemNote here is the picker's note on the item, which the app sends back.
                        row.addProperty("ItemNote", s(state, "ItemNote"));
                        if (state != null) {
                            for (String key : new String[]{"Itemproperties", "CustomFieldGroup1"})
                                if (state.has(key)) row.add(key, state.get(key));
                        }
                        byItem.put(itemId, row);
                    }
                    row.addProperty("Qty", d(row, "Qty") + d(line, "quantity"));
                    row.addProperty("QtyPicked", d(row, "QtyPicked") + d(line, "quantityPicked"));
                    row.addProperty("QtyPickedPicker", d(row, "QtyPickedPicker") + d(line, "QtyPickedPicker"));
                    row.addProperty("weight", d(row, "weight") + d(line, "Weight"));
                    if (line.has("miscText1")) row.addProperty("miscText1", s(line, "miscText1"));
                    // Pick & pack: the box the line is packed into, shown on the detail's Boxes tab.
                    if (line.has("pickLocation")) row.addProperty("pickLocation", s(line, "pickLocation"));
                    JsonObject detail = new JsonObject();
                    detail.addProperty("cOrderId", i(order, "cOrderId"));
                    detail.addProperty("WMSPickId", i(ticket, "WMSPickId"));
                    detail.addProperty("cItemId", itemId);
                    detail.addProperty("cOrderItemXrefId", i(line, "cOrderItemXrefId"));
                    detail.addProperty("quantity", d(line, "quantity"));
                    detail.addProperty("quantityPicked", d(line, "quantityPicked"));
                    detail.addProperty("QtyPickedPicker", d(line, "QtyPickedPicker"));
                    detail.addProperty("cItemUMId", i(line, "cItemUMId"));
                    detail.addProperty("UnitTypeCode", s(item(itemId), "unitTypeCode"));
                    detail.addProperty("IsPicking", b(line, "IsPicking"));
                    detail.addProperty("note", s(line, "note"));
                    detail.addProperty("Company", s(order, "Company"));
                    detail.addProperty("cAccountId", i(order, "cAccountId"));
                    detail.addProperty("billToAddress", s(order, "billToAddress"));
                    detail.addProperty("refNumber", s(order, "refNumber"));
                    row.getAsJsonArray("Detail").add(detail);
                    if (line.has("WeightItem"))
                        for (JsonElement weight : line.getAsJsonArray("WeightItem")) {
                            JsonObject w = weight.getAsJsonObject().deepCopy();
                            w.addProperty("cOrderId", i(order, "cOrderId"));
                            row.getAsJsonArray("WeightItem").add(w);
                        }
                }
            }
        }
        JsonArray result = new JsonArray();
        byItem.values().forEach(result::add);
        return result;
    }

    private JsonObject pickItemRow(JsonObject item, JsonObject ticket) {
        JsonObject row = item.deepCopy();
        int itemId = i(item, "cItemId");
        // Alternative UPCs are the item's other active UPC rows, as one comma list.
        List<String> alternatives = new ArrayList<>();
        for (JsonObject upc : rows("itemUpcs"))
            if (i(upc, "cItemId") == itemId && b(upc, "active") && !s(upc, "upcCode").equals(s(item, "upcCode")))
                alternatives.add(s(upc, "upcCode"));
        row.addProperty("UPCCodeAlternative", String.join(",", alternatives));
        double onHand = 0;
        JsonObject bin = null;
        for (JsonObject stock : rows("stock")) {
            JsonObject location = location(i(stock, "cWarehouseLocationId"));
            if (i(stock, "cItemId") != itemId || i(location, "cWarehouseId") != i(ticket, "cWarehouseId")) continue;
            onHand += d(stock, "quantityOnHand");
            if (bin == null || i(location, "cWarehouseLocationId") == i(item, "cWarehouseLocationId")) bin = location;
        }
        row.addProperty("QtyOnHand", onHand);
        if (bin != null) {
            row.addProperty("cWarehouseLocationId", i(bin, "cWarehouseLocationId"));
            row.addProperty("LocationCode", s(bin, "LocationCode"));
            row.addProperty("LocationName", s(bin, "name"));
        }
        row.addProperty("Qty", 0);
        row.addProperty("QtyPicked", 0);
        row.addProperty("QtyPickedPicker", 0);
        row.addProperty("weight", 0);
        row.addProperty("pickLocation", "");
        // The unit as the pick screens show it, as the app formats an item it adds: "CS [12]".
        row.addProperty("UnitTypeFormat", s(item, "unitTypeCode") + " [" + i(item, "packSize") + "]");
        row.add("Detail", new JsonArray());
        row.add("WeightItem", new JsonArray());
        return row;
    }

    /**
     * Starts a ticket (status 3) for the contact or sets the status asked. "-1" when another
     * contact has it started.
     */
    private JsonArray updatePickTicket(Map<String, String> p) {
        int contactId = toInt(p.get("cContacId"));
        int status = toInt(p.get("PickTicketStatus"));
        String answer = "1";
        for (int ticketId : ids(p.get("PickTicketIds"))) {
            JsonObject ticket = find("pickTickets", "WMSPickId", ticketId);
            if (ticket == null) throw new Failure(400, "Unknown pick ticket " + ticketId);
            int assigned = i(ticket, "assignedToId");
            if (i(ticket, "WMSPickStatusId") == 3 && assigned > 0 && assigned != contactId) {
                answer = "-1";
                continue;
            }
            if (status > 0) ticket.addProperty("WMSPickStatusId", status);
            if (status == 3) {
                ticket.addProperty("assignedToId", contactId);
                if (s(ticket, "dateStarted").isEmpty())
                    ticket.addProperty("dateStarted", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
            }
            touch(ticket);
        }
        return response(answer);
    }

    private JsonArray invoiceLabels(List<Integer> invoiceIds) {
        JsonArray result = new JsonArray();
        for (int invoiceId : invoiceIds) {
            JsonObject invoice = find("invoices", "InvoiceId", invoiceId);
            if (invoice == null) continue;
            JsonObject order = find("orders", "cOrderId", i(invoice, "cOrderId"));
            JsonObject row = orderRow(order, null);
            row.addProperty("InvoiceId", invoiceId);
            row.addProperty("InvoiceNo", s(invoice, "InvoiceNo"));
            row.addProperty("InvoiceDate", s(invoice, "InvoiceDate"));
            row.addProperty("ShipDate", s(invoice, "ShipDate"));
            int boxes = i(invoice, "TotalBoxes");
            // "" when no box count was saved yet: the app then counts one box.
            row.addProperty("BoxNo", boxes > 0 ? String.valueOf(boxes) : "");
            JsonArray boxList = new JsonArray();
            for (int box = 1; box <= boxes; box++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("BoxNo", box);
                entry.addProperty("cInvoiceId", invoiceId);
                boxList.add(entry);
            }
            row.add("BoxList", boxList);
            result.add(row);
        }
        return result;
    }

    private JsonArray saveTotalBoxes(int invoiceId, int boxes) {
        JsonObject invoice = find("invoices", "InvoiceId", invoiceId);
        if (invoice == null) throw new Failure(400, "Unknown invoice " + invoiceId);
        invoice.addProperty("TotalBoxes", boxes);
        touch(invoice);
        return response("1");
    }

    private JsonArray ordersItems(List<Integer> orderIds) {
        JsonArray result = new JsonArray();
        int row = 0;
        for (int orderId : orderIds) {
            JsonObject order = find("orders", "cOrderId", orderId);
            if (order == null) continue;
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = item(i(line, "cItemId"));
                JsonObject out = new JsonObject();
                out.addProperty("OrderById", ++row);
                out.addProperty("cOrderItemXrefId", i(line, "cOrderItemXrefId"));
                out.addProperty("cOrderItemStatusId", 1);
                out.addProperty("cOrderId", orderId);
                out.addProperty("cItemId", i(item, "cItemId"));
                out.addProperty("itemCode", s(item, "itemCode"));
                out.addProperty("upcCode", s(item, "upcCode"));
                out.addProperty("itemName", s(item, "itemName"));
                out.addProperty("grossWeight", d(item, "grossWeight"));
                out.addProperty("quantity", d(line, "quantity"));
                out.addProperty("packSize", i(item, "packSize"));
                out.addProperty("cStatusId", 1);
                out.addProperty("SyncFlag", 0);
                out.addProperty("imgItem", s(item, "NameFile").isEmpty() ? 0 : 1);
                out.addProperty("unitTypeCode", s(item, "unitTypeCode"));
                out.addProperty("location", s(location(i(item, "cWarehouseLocationId")), "LocationCode"));
                out.addProperty("hasLot", b(item, "hasLot"));
                out.addProperty("hasSerial", b(item, "hasSerial"));
                out.addProperty("isRandomW", b(item, "isRandomW"));
                JsonArray inStock = new JsonArray();
                double orderWarehouseStock = 0;
                for (JsonObject warehouse : rows("warehouses")) {
                    double qty = stockIn(i(item, "cItemId"), i(warehouse, "warehouseId"));
                    if (i(warehouse, "warehouseId") == i(order, "cWarehouseId")) orderWarehouseStock = qty;
                    JsonObject entry = new JsonObject();
                    entry.addProperty("cWarehouseId", i(warehouse, "warehouseId"));
                    entry.addProperty("Warehouse", s(warehouse, "name"));
                    entry.addProperty("unitsInStock", qty);
                    inStock.add(entry);
                }
                out.addProperty("unitsInStock", orderWarehouseStock);
                // Sent as JSON text, which the app parses on its own.
                out.addProperty("WarehouseInStock", inStock.toString());
                result.add(out);
            }
        }
        return result;
    }

    private JsonArray invoiceItems(int invoiceId) {
        JsonObject invoice = find("invoices", "InvoiceId", invoiceId);
        if (invoice == null) throw new Failure(400, "Unknown invoice " + invoiceId);
        JsonArray result = new JsonArray();
        for (JsonElement element : invoice.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(i(line, "cItemId"));
            JsonObject out = new JsonObject();
            out.addProperty("cInvoiceItemXrefId", i(line, "cInvoiceItemXrefId"));
            out.addProperty("cInvoiceId", invoiceId);
            out.addProperty("cItemId", i(item, "cItemId"));
            out.addProperty("itemCode", s(item, "itemCode"));
            out.addProperty("upcCode", s(item, "upcCode"));
            out.addProperty("itemLineNumber", i(line, "itemLineNumber"));
            out.addProperty("itemName", s(item, "itemName"));
            out.addProperty("quantity", d(line, "quantity"));
            out.addProperty("packSize", i(item, "packSize"));
            out.addProperty("unitTypeCode", s(item, "unitTypeCode"));
            out.addProperty("unitWeight", d(item, "unitWeight"));
            out.addProperty("grossWeight", d(item, "grossWeight"));
            out.addProperty("measurementCode", s(item, "measurementCode"));
            result.add(out);
        }
        return result;
    }

    /**
     * A truck as both readers take it: the sync's keys (cTruckId, name, barCode, sortId, code) and
     * the load list's (Struct_cTruck), with its invoices counted by load status (10 pending, 5
     * loaded), their stops, and their totals against the truck's capacity.
     */
    private JsonObject truckRow(JsonObject truck) {
        JsonObject row = truck.deepCopy();
        int pending = 0, loaded = 0;
        java.util.Set<Integer> stops = new java.util.HashSet<>(), pendingStops = new java.util.HashSet<>(), loadedStops = new java.util.HashSet<>();
        double weight = 0, qty = 0, units = 0;
        for (JsonObject invoice : invoicesOf(i(truck, "cTruckId"))) {
            JsonObject line = invoiceRow(invoice);
            boolean isLoaded = i(line, "cProcessStatusId") == 5;
            if (isLoaded) loaded++; else pending++;
            (isLoaded ? loadedStops : pendingStops).add(i(line, "stopNumber"));
            stops.add(i(line, "stopNumber"));
            weight += Double.parseDouble(s(line, "TotalWeight"));
            qty += d(line, "TotalQty");
            units += d(line, "TotalUnits");
        }
        row.addProperty("cDeliveryTruckId", i(truck, "cTruckId"));
        row.addProperty("TruckName", s(truck, "name"));
        row.addProperty("Plate", s(truck, "plate"));
        row.addProperty("maxWeight", d(truck, "maxWeight"));
        row.addProperty("PendingLoad", pending);
        row.addProperty("Loaded", loaded);
        row.addProperty("TruckLoaded", loaded > 0 && pending == 0 ? 1 : 0);
        row.addProperty("PendingLoadStop", pendingStops.size());
        row.addProperty("LoadedStop", loadedStops.size());
        row.addProperty("TotalStop", stops.size());
        row.addProperty("TotalInvoices", pending + loaded);
        row.addProperty("TotalWeight", weight);
        row.addProperty("TotalQty", qty);
        row.addProperty("TotalUnits", units);
        return row;
    }

    /** The invoices of the orders a truck delivers. */
    private List<JsonObject> invoicesOf(int truckId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject invoice : rows("invoices")) {
            JsonObject order = find("orders", "cOrderId", i(invoice, "cOrderId"));
            if (order != null && i(order, "cTruckId") == truckId) result.add(invoice);
        }
        return result;
    }

    /** A truck's invoices still to load, or (loaded) those loaded, as invoiceRow gives them. */
    private JsonArray truckInvoices(int truckId, boolean loaded) {
        JsonArray result = new JsonArray();
        for (JsonObject invoice : invoicesOf(truckId)) {
            JsonObject row = invoiceRow(invoice);
            if ((i(row, "cProcessStatusId") == 5) == loaded) result.add(row);
        }
        return result;
    }

    /** An invoice in Struct_Order's keys: its order's customer, stop and truck, its totals, its load status. */
    private JsonObject invoiceRow(JsonObject invoice) {
        JsonObject order = find("orders", "cOrderId", i(invoice, "cOrderId"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"cOrderId", "CustomerPO", "shipDate", "dueDate", "cAccountId", "Company", "shipToAddress",
                "billToAddress", "accountRepId", "accountRepName", "stopNumber", "cTruckId"})
            row.add(key, order.get(key));
        row.addProperty("InvoiceId", i(invoice, "InvoiceId"));
        row.addProperty("InvoiceNo", s(invoice, "InvoiceNo"));
        row.addProperty("InvoiceDate", s(invoice, "InvoiceDate"));
        row.addProperty("Truck", s(find("trucks", "cTruckId", i(order, "cTruckId")), "name"));
        double qty = 0, units = 0, weight = 0;
        for (JsonElement element : invoice.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(i(line, "cItemId"));
            qty += d(line, "quantity");
            units += d(line, "quantity") * i(item, "packSize");
            weight += d(line, "quantity") * d(item, "grossWeight");
        }
        row.addProperty("TotalQty", qty);
        row.addProperty("TotalUnits", units);
        // The app keeps it as text
        row.addProperty("TotalWeight", String.valueOf(weight));
        row.addProperty("cProcessStatusId", invoice.has("cProcessStatusId") ? i(invoice, "cProcessStatusId") : 10);
        row.addProperty("cLoadTruckId", i(invoice, "cLoadTruckId"));
        return row;
    }

    /**
     * An invoice loaded on a truck: each line keeps its loaded quantity and the delivery status
     * given for a difference, and the invoice reads as loaded (5) from then on.
     */
    private JsonArray saveInvoiceLoad(int invoiceId, int truckId, String items) {
        JsonObject invoice = find("invoices", "InvoiceId", invoiceId);
        if (invoice == null) throw new Failure(400, "Unknown invoice " + invoiceId);
        for (JsonElement element : JsonParser.parseString(items).getAsJsonArray()) {
            JsonObject loaded = element.getAsJsonObject();
            for (JsonElement lineElement : invoice.getAsJsonArray("items")) {
                JsonObject line = lineElement.getAsJsonObject();
                if (i(line, "cInvoiceItemXrefId") != i(loaded, "cInvoiceItemXrefId")) continue;
                line.addProperty("quantityLoaded", d(loaded, "quantityLoaded"));
                line.addProperty("cDeliveryItemStatusId", i(loaded, "cDeliveryItemStatusId"));
            }
        }
        invoice.addProperty("cLoadTruckId", truckId);
        invoice.addProperty("cProcessStatusId", 5);
        touch(invoice);
        return response("1");
    }

    // endregion

    // region Sync/Post

    /** Applies one Sync/Post transaction; detail is an object or (item update) an array. */
    JsonArray apply(String source, JsonObject header, JsonElement detail, JsonObject user) {
        if (header == null) throw new Failure(400, "No header");
        switch (source) {
            case "app_wms_put_receive":
                return receive(header, lines(detail, "cReceiveXref"), user);
            case "app_wms_move_adjustment_tracking_sync":
                return move(header, lines(detail, "cInventoryXref"));
            case "app_wms_adjustment_tracking_sync":
                return physicalCount(header, lines(detail, "cInventoryXref"));
            case "app_wms_pick_ticket_tracking_sync":
            case "app_wms_pick_ticket_sync":
                return pickTicketSync(header, detail.getAsJsonObject());
            case "app_wms_fulfill_pick_ticket":
                return fulfill(i(header, "WMSPickId"));
            case "app_wms_put_item_sync":
                return updateItem(header);
            default:
                throw new Failure(400, "Unknown source: " + source);
        }
    }

    /**
     * A receipt approved (cProcessStatusId 1) goes into stock and onto its PO at once; one sent
     * without approval (0) is kept for review with manualInventoryHeadId 0, as the app expects.
     */
    private JsonArray receive(JsonObject header, List<JsonObject> lines, JsonObject user) {
        boolean approved = i(header, "cProcessStatusId") == 1;
        int warehouseId = i(header, "cWarehouseId");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("cImpHeadId", nextId("receipts", "cImpHeadId"));
        receipt.addProperty("manualInventoryHeadId", approved ? nextId("receipts", "manualInventoryHeadId") : 0);
        receipt.addProperty("cContactId", i(user, "cContactId"));
        receipt.add("header", header);
        receipt.add("lines", new JsonArray());
        for (JsonObject line : lines) receipt.getAsJsonArray("lines").add(line);
        if (approved) {
            for (JsonObject line : lines) {
                int itemId = i(line, "cItemId");
                double qty = d(line, "TotalQty");
                double placed = 0;
                for (JsonObject property : array(line, "Itemproperties")) {
                    double propertyQty = property.has("quantity") ? d(property, "quantity") : d(property, "Qty");
                    if (!b(property, "active", true) || propertyQty <= 0) continue;
                    int locationId = i(property, "cWarehouseLocationId");
                    if (locationId <= 0) locationId = receiveLocation(itemId, warehouseId);
                    addStock(itemId, locationId, lot(itemId, property), propertyQty);
                    placed += propertyQty;
                }
                if (qty - placed > 0) addStock(itemId, receiveLocation(itemId, warehouseId), 0, qty - placed);
                for (JsonObject po : rows("purchaseOrders"))
                    for (JsonElement element : po.getAsJsonArray("items")) {
                        JsonObject poLine = element.getAsJsonObject();
                        if (i(poLine, "cPOItemXrefId") > 0 && i(poLine, "cPOItemXrefId") == i(line, "cPOItemXrefId")) {
                            poLine.addProperty("quantityReceived", d(poLine, "quantityReceived") + qty);
                            touch(po);
                        }
                    }
            }
        }
        add("receipts", receipt);
        JsonObject row = new JsonObject();
        row.addProperty("cImpHeadId", i(receipt, "cImpHeadId"));
        row.addProperty("manualInventoryHeadId", i(receipt, "manualInventoryHeadId"));
        return array(row);
    }

    /** The lot a received line names: its id, or the item's lot with the same lot value, or a new lot. */
    private int lot(int itemId, JsonObject property) {
        if (i(property, "cTagTrackingId") > 0) return i(property, "cTagTrackingId");
        List<JsonObject> values = array(property, "TrackingValues");
        String lotValue = "";
        for (JsonObject value : values)
            if (i(value, "cTagTrackingTypeId") == TYPE_LOT) lotValue = trackingValue(value);
        if (lotValue.isEmpty()) return 0;
        for (JsonObject value : rows("trackingValues"))
            if (i(value, "cTagTrackingTypeId") == TYPE_LOT && s(value, "TrackingValue").equals(lotValue)
                    && lotOfItem(i(value, "cTagTrackingId"), itemId))
                return i(value, "cTagTrackingId");
        int lotId = nextId("trackingValues", "cTagTrackingId");
        for (JsonObject value : values) {
            if (trackingValue(value).isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("cTagTrackingId", lotId);
            row.addProperty("cTagTrackingTypeId", i(value, "cTagTrackingTypeId"));
            row.addProperty("TrackingValue", trackingValue(value));
            add("trackingValues", row);
        }
        return lotId;
    }

    private boolean lotOfItem(int lotId, int itemId) {
        for (JsonObject tracking : rows("tracking"))
            if (i(tracking, "cTagTrackingId") == lotId) return i(tracking, "cItemId") == itemId;
        return false;
    }

    /** Where a receipt puts what no line places: the item's bin in that warehouse, else a receivable bin. */
    private int receiveLocation(int itemId, int warehouseId) {
        JsonObject item = item(itemId);
        JsonObject preferred = location(i(item, "cWarehouseLocationId"));
        if (preferred != null && i(preferred, "cWarehouseId") == warehouseId) return i(preferred, "cWarehouseLocationId");
        for (JsonObject stock : rows("stock")) {
            JsonObject location = location(i(stock, "cWarehouseLocationId"));
            if (i(stock, "cItemId") == itemId && i(location, "cWarehouseId") == warehouseId) return i(location, "cWarehouseLocationId");
        }
        for (JsonObject location : rows("locations"))
            if (i(location, "cWarehouseId") == warehouseId && b(location, "isReceivable")) return i(location, "cWarehouseLocationId");
        throw new Failure(400, "No receivable location in warehouse " + warehouseId);
    }

    /**
     * Each line moves quantityPicked from its bin (and lot) to cWarehouseLocationIdTo. Approve 0
     * keeps the move for review without touching stock. Checked whole before anything moves.
     */
    private JsonArray move(JsonObject header, List<JsonObject> lines) {
        List<JsonObject> moves = new ArrayList<>();
        for (JsonObject line : lines)
            for (JsonObject property : array(line, "Itemproperties")) {
                if (d(property, "quantityPicked") <= 0) continue;
                property.addProperty("cItemId", i(line, "cItemId"));
                if (location(i(property, "cWarehouseLocationIdTo")) == null)
                    throw new Failure(400, "Unknown destination location " + i(property, "cWarehouseLocationIdTo"));
                if (quantity(i(line, "cItemId"), i(property, "cWarehouseLocationId"), i(property, "cTagTrackingId")) < d(property, "quantityPicked"))
                    throw new Failure(400, "Not enough stock of item " + i(line, "cItemId") + " at location " + i(property, "cWarehouseLocationId"));
                moves.add(property);
            }
        if (i(header, "Approve") == 1)
            for (JsonObject move : moves) {
                double qty = d(move, "quantityPicked");
                addStock(i(move, "cItemId"), i(move, "cWarehouseLocationId"), i(move, "cTagTrackingId"), -qty);
                addStock(i(move, "cItemId"), i(move, "cWarehouseLocationIdTo"), i(move, "cTagTrackingId"), qty);
            }
        return inventoryAnswer(header, lines, "Move");
    }

    /**
     * Counted lines set their bin (and lot) to quantityPicked, the count; an item counted without
     * lines is brought to newQty in the warehouse through its first bin. Approve 0 keeps the
     * count for review without touching stock.
     */
    private JsonArray physicalCount(JsonObject header, List<JsonObject> lines) {
        int warehouseId = i(header, "WarehouseFromId");
        String today = new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
        if (i(header, "Approve") == 1)
            for (JsonObject line : lines) {
                int itemId = i(line, "cItemId");
                List<JsonObject> counted = array(line, "Itemproperties");
                if (counted.isEmpty()) {
                    double difference = d(line, "newQty") - stockIn(itemId, warehouseId);
                    int locationId = receiveLocation(itemId, warehouseId);
                    addStock(itemId, locationId, 0, difference);
                    stock(itemId, locationId).addProperty("lastPhysicalCountDate", today);
                }
                for (JsonObject property : counted) {
                    int locationId = i(property, "cWarehouseLocationId");
                    if (location(locationId) == null) throw new Failure(400, "Unknown location " + locationId);
                    int lotId = i(property, "cTagTrackingId");
                    addStock(itemId, locationId, lotId, d(property, "quantityPicked") - quantity(itemId, locationId, lotId));
                    stock(itemId, locationId).addProperty("lastPhysicalCountDate", today);
                }
            }
        return inventoryAnswer(header, lines, "Physical");
    }

    private JsonArray inventoryAnswer(JsonObject header, List<JsonObject> lines, String kind) {
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("InventoryID", nextId("adjustments", "InventoryID"));
        adjustment.addProperty("kind", kind);
        adjustment.add("header", header);
        JsonArray detail = new JsonArray();
        lines.forEach(detail::add);
        adjustment.add("lines", detail);
        add("adjustments", adjustment);
        JsonObject row = new JsonObject();
        row.addProperty("InventoryID", i(adjustment, "InventoryID"));
        return array(row);
    }

    /**
     * Stores each order line's picked state and takes the picked quantities out of stock: per
     * item, first the lots and bins its lines name, the rest from its bins in the ticket's
     * warehouse. What an earlier sync of the ticket took is put back first, so a resend counts
     * once. Status 4 (finished) makes the ticket wait for its invoice.
     */
    private JsonArray pickTicketSync(JsonObject header, JsonObject detail) {
        JsonObject ticket = find("pickTickets", "WMSPickId", i(header, "WMSPickId"));
        if (ticket == null) throw new Failure(400, "Unknown pick ticket " + i(header, "WMSPickId"));
        ticket.addProperty("WMSPickStatusId", i(header, "WMSPickStatusId"));
        ticket.addProperty("PickNote", s(header, "Note"));
        ticket.addProperty("Pallet", s(header, "Pallet"));
        ticket.addProperty("WeightOrder", d(header, "WeightOrder"));
        if (!ticket.has("items")) ticket.add("items", new JsonObject());
        JsonObject saved = ticket.getAsJsonObject("items");

        Map<Integer, Double> pickedByItem = new LinkedHashMap<>();
        Map<Integer, List<JsonObject>> propertiesByItem = new HashMap<>();
        for (JsonObject pick : array(detail, "PickItem")) {
            int itemId = i(pick, "cItemId");
            JsonObject line = orderLine(ticket, pick);
            line.addProperty("quantityPicked", d(pick, "QtyPicked"));
            line.addProperty("QtyPickedPicker", d(pick, "QtyPickedPicker"));
            line.addProperty("IsPicking", b(pick, "IsPicking"));
            line.addProperty("note", s(pick, "note"));
            line.addProperty("Weight", d(pick, "Weight"));
            line.addProperty("miscText1", s(pick, "miscText1"));
            line.add("WeightItem", pick.has("WeightItem") && pick.get("WeightItem").isJsonArray() ? pick.get("WeightItem") : new JsonArray());
            pickedByItem.merge(itemId, d(pick, "QtyPicked"), Double::sum);
            // The app repeats an item's lots and bins on each of its order lines: take them once.
            propertiesByItem.putIfAbsent(itemId, array(pick, "Itemproperties"));
            JsonObject state = saved.has(String.valueOf(itemId)) ? saved.getAsJsonObject(String.valueOf(itemId)) : new JsonObject();
            JsonArray properties = new JsonArray();
            propertiesByItem.get(itemId).forEach(properties::add);
            state.add("Itemproperties", properties);
            if (pick.has("CustomFieldGroup1") && pick.get("CustomFieldGroup1").isJsonArray())
                state.add("CustomFieldGroup1", pick.get("CustomFieldGroup1"));
            saved.add(String.valueOf(itemId), state);
        }
        for (JsonObject note : array(detail, "PickNotes")) {
            String key = String.valueOf(i(note, "cItemId"));
            if (!saved.has(key)) saved.add(key, new JsonObject());
            saved.getAsJsonObject(key).addProperty("ItemNote", s(note, "note"));
        }

        if (!ticket.has("appliedStock")) ticket.add("appliedStock", new JsonArray());
        JsonArray applied = ticket.getAsJsonArray("appliedStock");
        for (JsonElement element : applied) {
            JsonObject taken = element.getAsJsonObject();
            if (pickedByItem.containsKey(i(taken, "cItemId")))
                addStock(i(taken, "cItemId"), i(taken, "cWarehouseLocationId"), i(taken, "cTagTrackingId"), d(taken, "qty"));
        }
        JsonArray stillApplied = new JsonArray();
        for (JsonElement element : applied)
            if (!pickedByItem.containsKey(i(element.getAsJsonObject(), "cItemId"))) stillApplied.add(element);
        for (Map.Entry<Integer, Double> entry : pickedByItem.entrySet()) {
            int itemId = entry.getKey();
            double remaining = entry.getValue();
            for (JsonObject property : propertiesByItem.get(itemId)) {
                double qty = Math.min(d(property, "quantityPicked"), remaining);
                if (!b(property, "active", true) || qty <= 0) continue;
                take(stillApplied, itemId, i(property, "cWarehouseLocationId"), i(property, "cTagTrackingId"), qty);
                remaining -= qty;
            }
            for (JsonObject stock : rows("stock")) {
                if (remaining <= 0) break;
                if (i(stock, "cItemId") != itemId || i(location(i(stock, "cWarehouseLocationId")), "cWarehouseId") != i(ticket, "cWarehouseId"))
                    continue;
                double qty = Math.min(d(stock, "quantityOnHand"), remaining);
                if (qty <= 0) continue;
                take(stillApplied, itemId, i(stock, "cWarehouseLocationId"), 0, qty);
                remaining -= qty;
            }
        }
        ticket.add("appliedStock", stillApplied);
        touch(ticket);
        JsonObject row = new JsonObject();
        row.addProperty("WMSPickId", i(ticket, "WMSPickId"));
        row.addProperty("WMSPickStatusId", i(ticket, "WMSPickStatusId"));
        return array(row);
    }

    private void take(JsonArray applied, int itemId, int locationId, int lotId, double qty) {
        addStock(itemId, locationId, lotId, -qty);
        JsonObject taken = new JsonObject();
        taken.addProperty("cItemId", itemId);
        taken.addProperty("cWarehouseLocationId", locationId);
        taken.addProperty("cTagTrackingId", lotId);
        taken.addProperty("qty", qty);
        applied.add(taken);
    }

    /** The order line a picked line names; an item added while picking gets a new line on its order. */
    private JsonObject orderLine(JsonObject ticket, JsonObject pick) {
        JsonObject order = find("orders", "cOrderId", i(pick, "cOrderId"));
        if (order == null || !ids(ticket.getAsJsonArray("orders")).contains(i(order, "cOrderId")))
            throw new Failure(400, "Order " + i(pick, "cOrderId") + " is not on pick ticket " + i(ticket, "WMSPickId"));
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            if (i(pick, "cOrderItemXrefId") > 0 ? i(line, "cOrderItemXrefId") == i(pick, "cOrderItemXrefId")
                    : i(line, "cItemId") == i(pick, "cItemId"))
                return line;
        }
        if (item(i(pick, "cItemId")) == null) throw new Failure(400, "Unknown item " + i(pick, "cItemId"));
        int xrefId = 0;
        for (JsonObject other : rows("orders"))
            for (JsonElement element : other.getAsJsonArray("items"))
                xrefId = Math.max(xrefId, i(element.getAsJsonObject(), "cOrderItemXrefId"));
        JsonObject line = new JsonObject();
        line.addProperty("cOrderItemXrefId", xrefId + 1);
        line.addProperty("cItemId", i(pick, "cItemId"));
        line.addProperty("quantity", 0);
        order.getAsJsonArray("items").add(line);
        return line;
    }

    /**
     * A finished ticket gets one invoice per order for what was picked. [] (the app's "failed to
     * create invoice") for a ticket that isn't finished or is invoiced already.
     */
    private JsonArray fulfill(int ticketId) {
        JsonObject ticket = find("pickTickets", "WMSPickId", ticketId);
        if (ticket == null) throw new Failure(400, "Unknown pick ticket " + ticketId);
        JsonArray result = new JsonArray();
        if (i(ticket, "WMSPickStatusId") != 4 || b(ticket, "invoiced")) return result;
        String today = new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
        for (JsonObject order : ordersOf(ticket)) {
            JsonObject invoice = new JsonObject();
            int invoiceId = nextId("invoices", "InvoiceId");
            invoice.addProperty("InvoiceId", invoiceId);
            invoice.addProperty("InvoiceNo", "INV-" + invoiceId);
            invoice.addProperty("cOrderId", i(order, "cOrderId"));
            invoice.addProperty("InvoiceDate", today);
            invoice.addProperty("ShipDate", s(order, "shipDate"));
            invoice.addProperty("TotalBoxes", 0);
            JsonArray items = new JsonArray();
            int xrefId = 0;
            for (JsonObject other : rows("invoices"))
                for (JsonElement element : other.getAsJsonArray("items"))
                    xrefId = Math.max(xrefId, i(element.getAsJsonObject(), "cInvoiceItemXrefId"));
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject line = element.getAsJsonObject();
                if (d(line, "quantityPicked") <= 0) continue;
                JsonObject invoiceLine = new JsonObject();
                invoiceLine.addProperty("cInvoiceItemXrefId", ++xrefId);
                invoiceLine.addProperty("cItemId", i(line, "cItemId"));
                invoiceLine.addProperty("itemLineNumber", items.size() + 1);
                invoiceLine.addProperty("quantity", d(line, "quantityPicked"));
                items.add(invoiceLine);
            }
            invoice.add("items", items);
            add("invoices", invoice);
            order.addProperty("InvoiceId", invoiceId);
            touch(order);
            JsonObject row = new JsonObject();
            row.addProperty("InvoiceId", invoiceId);
            row.addProperty("RefNumber", s(order, "refNumber"));
            result.add(row);
        }
        ticket.addProperty("invoiced", true);
        touch(ticket);
        return result;
    }

    /** Item Inquiry's edit: note, UPC, alternative UPC (the item's second UPC row) and default bin (-1 keeps it). */
    private JsonArray updateItem(JsonObject header) {
        int itemId = i(header, "cItemId");
        JsonObject item = item(itemId);
        if (item == null) throw new Failure(400, "Unknown item " + itemId);
        item.addProperty("ItemNote", s(header, "ItemNote"));
        item.addProperty("upcCode", s(header, "UPCCode"));
        int locationId = i(header, "cWarehouseLocationId");
        if (locationId > 0) {
            if (location(locationId) == null) throw new Failure(400, "Unknown location " + locationId);
            item.addProperty("cWarehouseLocationId", locationId);
        }
        touch(item);
        List<JsonObject> upcs = new ArrayList<>();
        for (JsonObject upc : rows("itemUpcs"))
            if (i(upc, "cItemId") == itemId && b(upc, "active")) upcs.add(upc);
        String[] codes = {s(header, "UPCCode"), s(header, "AltUPCCode")};
        for (int k = 0; k < codes.length; k++) {
            if (k < upcs.size()) {
                upcs.get(k).addProperty("upcCode", codes[k]);
                touch(upcs.get(k));
            } else if (!codes[k].isEmpty()) {
                JsonObject upc = new JsonObject();
                upc.addProperty("cItemUPCId", nextId("itemUpcs", "cItemUPCId"));
                upc.addProperty("cItemUPCTypeId", k + 1);
                upc.addProperty("cItemId", itemId);
                upc.addProperty("upcCode", codes[k]);
                upc.addProperty("name", k == 0 ? "UPC" : "Alternative UPC");
                upc.addProperty("active", true);
                add("itemUpcs", upc);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("cItemId", itemId);
        row.addProperty("Response", "1");
        return array(row);
    }

    // endregion

    // region stock

    /** Adds delta at a bin (and lot), creating the rows the first time; both rows and the item count as changed. */
    private void addStock(int itemId, int locationId, int lotId, double delta) {
        if (delta == 0) return;
        if (location(locationId) == null) throw new Failure(400, "Unknown location " + locationId);
        JsonObject stock = stock(itemId, locationId);
        stock.addProperty("quantityOnHand", d(stock, "quantityOnHand") + delta);
        touch(stock);
        if (lotId > 0) {
            JsonObject tracking = null;
            for (JsonObject row : rows("tracking"))
                if (i(row, "cItemId") == itemId && i(row, "cWarehouseLocationId") == locationId && i(row, "cTagTrackingId") == lotId)
                    tracking = row;
            if (tracking == null) {
                tracking = new JsonObject();
                tracking.addProperty("cTagTrackingXrefId", nextId("tracking", "cTagTrackingXrefId"));
                tracking.addProperty("cTagTrackingId", lotId);
                tracking.addProperty("cItemId", itemId);
                tracking.addProperty("cWarehouseLocationId", locationId);
                add("tracking", tracking);
            }
            tracking.addProperty("Qty", d(tracking, "Qty") + delta);
            touch(tracking);
        }
        touch(item(itemId));
    }

    private JsonObject stock(int itemId, int locationId) {
        for (JsonObject row : rows("stock"))
            if (i(row, "cItemId") == itemId && i(row, "cWarehouseLocationId") == locationId) return row;
        JsonObject row = new JsonObject();
        row.addProperty("cItemWarehouseId", nextId("stock", "cItemWarehouseId"));
        row.addProperty("cItemId", itemId);
        row.addProperty("cWarehouseLocationId", locationId);
        row.addProperty("quantityOnHand", 0);
        add("stock", row);
        return row;
    }

    /** On hand at a bin, or of one lot there. */
    private double quantity(int itemId, int locationId, int lotId) {
        if (lotId <= 0) {
            for (JsonObject row : rows("stock"))
                if (i(row, "cItemId") == itemId && i(row, "cWarehouseLocationId") == locationId) return d(row, "quantityOnHand");
            return 0;
        }
        for (JsonObject row : rows("tracking"))
            if (i(row, "cItemId") == itemId && i(row, "cWarehouseLocationId") == locationId && i(row, "cTagTrackingId") == lotId)
                return d(row, "Qty");
        return 0;
    }

    private double stockIn(int itemId, int warehouseId) {
        double qty = 0;
        for (JsonObject row : rows("stock"))
            if (i(row, "cItemId") == itemId && i(location(i(row, "cWarehouseLocationId")), "cWarehouseId") == warehouseId)
                qty += d(row, "quantityOnHand");
        return qty;
    }

    private double openPurchaseQty(int itemId, int warehouseId) {
        double qty = 0;
        for (JsonObject po : rows("purchaseOrders"))
            if (i(po, "cWarehouseId") == warehouseId)
                for (JsonElement element : po.getAsJsonArray("items")) {
                    JsonObject line = element.getAsJsonObject();
                    if (i(line, "cItemId") == itemId) qty += Math.max(0, d(line, "quantity") - d(line, "quantityReceived"));
                }
        return qty;
    }

    private double openOrderQty(int itemId, int warehouseId) {
        double qty = 0;
        for (JsonObject order : rows("orders"))
            if (i(order, "cWarehouseId") == warehouseId && i(order, "InvoiceId") == 0)
                for (JsonElement element : order.getAsJsonArray("items")) {
                    JsonObject line = element.getAsJsonObject();
                    if (i(line, "cItemId") == itemId) qty += Math.max(0, d(line, "quantity") - d(line, "quantityPicked"));
                }
        return qty;
    }

    private double averageCost(int itemId, double fallback) {
        double sum = 0;
        int count = 0;
        for (JsonObject itemVendor : rows("itemVendors"))
            if (i(itemVendor, "cItemId") == itemId) {
                sum += d(itemVendor, "costPrice");
                count++;
            }
        return count > 0 ? sum / count : fallback;
    }

    private boolean tracksType(int itemId, int typeId) {
        for (JsonObject link : rows("trackingItems"))
            if (i(link, "cItemId") == itemId && i(link, "cTagTrackingTypeId") == typeId && b(link, "active")) return true;
        return false;
    }

    // endregion

    // region rows and values

    private List<JsonObject> rows(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : db.getAsJsonArray(table)) rows.add(element.getAsJsonObject());
        return rows;
    }

    private void add(String table, JsonObject row) {
        rows(table);
        db.getAsJsonArray(table).add(row);
        touch(row);
    }

    private JsonObject find(String table, String key, int id) {
        for (JsonObject row : rows(table))
            if (i(row, key) == id) return row;
        return null;
    }

    private JsonObject item(int itemId) {
        return find("items", "cItemId", itemId);
    }

    private JsonObject location(int locationId) {
        return find("locations", "cWarehouseLocationId", locationId);
    }

    private List<JsonObject> ordersOf(JsonObject ticket) {
        List<JsonObject> orders = new ArrayList<>();
        for (int orderId : ids(ticket.getAsJsonArray("orders"))) orders.add(find("orders", "cOrderId", orderId));
        return orders;
    }

    private String statusName(int statusId) {
        return s(find("pickStatuses", "cPickStatusId", statusId), "cPickStatus");
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, i(row, key));
        return max + 1;
    }

    private void touch(JsonObject row) {
        if (row != null) modified.put(row, System.currentTimeMillis());
    }

    /** The rows changed since the watermark the request sends (lastSync, startDate or lastSyncDate). */
    private List<JsonObject> since(List<JsonObject> rows, Map<String, String> p) {
        String watermark = p.getOrDefault("lastSync", p.getOrDefault("startDate", p.get("lastSyncDate")));
        if (watermark == null) return rows;
        Date from = null;
        for (String pattern : new String[]{SYNC_TIME, "MM/dd/yyyy"}) {
            try {
                from = new SimpleDateFormat(pattern, Locale.US).parse(watermark);
                break;
            } catch (ParseException e) {
                // try the next form
            }
        }
        if (from == null) return rows;
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows)
            if (modified.getOrDefault(row, started) / 1000 >= from.getTime() / 1000) result.add(row);
        return result;
    }

    /** currentPage (from 1) of pageSize rows when the request sends both, else all of them. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> p, java.util.function.Function<JsonObject, JsonObject> form) {
        int page = toInt(p.get("currentPage"));
        int size = toInt(p.get("pageSize"));
        int from = 0, to = rows.size();
        if (page > 0 && size > 0) {
            from = Math.min(rows.size(), (page - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) result.add(form.apply(row));
        return result;
    }

    private static JsonArray copies(List<JsonObject> rows) {
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) result.add(row.deepCopy());
        return result;
    }

    private static JsonArray array(JsonObject row) {
        JsonArray result = new JsonArray();
        result.add(row);
        return result;
    }

    private static JsonArray response(String value) {
        JsonObject row = new JsonObject();
        row.addProperty("Response", value);
        return array(row);
    }

    /** The objects of an array member (absent, null or JSON text of an array count too). */
    private static List<JsonObject> array(JsonObject row, String key) {
        List<JsonObject> result = new ArrayList<>();
        if (row == null || !row.has(key) || row.get(key).isJsonNull()) return result;
        JsonElement value = row.get(key);
        if (value.isJsonPrimitive()) {
            if (value.getAsString().trim().isEmpty()) return result;
            value = JsonParser.parseString(value.getAsString());
        }
        for (JsonElement element : value.getAsJsonArray())
            if (element.isJsonObject()) result.add(element.getAsJsonObject());
        return result;
    }

    private static List<JsonObject> lines(JsonElement detail, String key) {
        if (detail == null || !detail.isJsonObject()) throw new Failure(400, "No detail." + key);
        return array(detail.getAsJsonObject(), key);
    }

    /** The value of a tracking type as the app posts it (its model's name for it). */
    private static String trackingValue(JsonObject value) {
        return value.has("TrackingValue") ? s(value, "TrackingValue") : s(value, "trackingValue");
    }

    /** A comma list of ids ("0" or empty for none), or a JSON array of ids. */
    private static List<Integer> ids(String text) {
        List<Integer> result = new ArrayList<>();
        if (text == null) return result;
        for (String part : text.split(",")) {
            int id = toInt(part);
            if (id > 0) result.add(id);
        }
        return result;
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> result = new ArrayList<>();
        for (JsonElement element : array) result.add(element.getAsInt());
        return result;
    }

    static int toInt(String text) {
        if (text == null) return 0;
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String s(JsonObject row, String key) {
        if (row == null || !row.has(key) || row.get(key).isJsonNull()) return "";
        return row.get(key).getAsString();
    }

    private static int i(JsonObject row, String key) {
        return toInt(s(row, key));
    }

    private static double d(JsonObject row, String key) {
        try {
            return Double.parseDouble(s(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean b(JsonObject row, String key) {
        return b(row, key, false);
    }

    /** true, "true" and 1 count as true; an absent value gives the default. */
    private static boolean b(JsonObject row, String key, boolean absent) {
        if (row == null || !row.has(key) || row.get(key).isJsonNull()) return absent;
        String value = s(row, key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    // endregion

    /** A small image for a catalog file or logo, its colour taken from the name; JPEG or PNG by extension. */
    private static byte[] image(String name) throws IOException {
        boolean png = name.toLowerCase(Locale.ROOT).endsWith(".png");
        BufferedImage picture = new BufferedImage(64, 64, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillRect(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, png ? "png" : "jpg", out);
        return out.toByteArray();
    }
}
