/*
 * Checks DBHelper against Robolectric's SQLite. It covers the table set and version of a newly
 * created database, replacing a config value, reading back items parsed from JSON, and upgrading a
 * hand-built version-8 file to today's schema. schema() turns any open database into a
 * table-to-columns map, and both schema tests compare through it. Each test sets the shared helper
 * field, and closeHelper runs after every test, so the next test's getInstance starts over. The
 * upgrade test must write its file and close it before calling getInstance.
 */
package com.nortevik.wms.MainLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Robolectric gives each test its own application, so each test starts with its own database
     * directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stays null when a test fails before getInstance; closeHelper checks for that.
     */
    private DBHelper helper;

    /**
     * getInstance keeps its helper in a static field, which outlives each test's application (and
     * stays set when opening the database failed).
     */
    @After
    public void closeHelper() {
        // Made only to reach setNewInstance, and then dropped.
        new DBHelper(context).setNewInstance();
        if (helper != null) helper.close();
    }

    @Test
    public void newDatabaseHasTheWholeSchema() {
        // No database file exists yet, so opening it runs the helper's onCreate.
        helper = DBHelper.getInstance(context);

        // Set equality fails on a missing table and on an extra one. schema() leaves out
        // sqlite_sequence and android_metadata, so they are not listed here.
        Set<String> expected = new TreeSet<>(Arrays.asList(
                "cCategory", "cConfig", "cDetailPickTicket", "cEmployee", "cFiles", "cHeaderPickTicket",
                "cItem", "cItemStorage", "cItemUM", "cItemUMXref", "cItemUPC", "cItemVendor",
                "cManualInventoryStatus", "cPhysicalDetail", "cPhysicalHeader", "cPickOrderRetain",
                "cPickStatus", "cPurchaseOrder", "cReceiveDetail", "cStagingLocation", "cTagTracking",
                "cTagTrackingItems", "cTagTrackingType", "cTagTrackingXref", "cTempPic", "cTruck",
                "cUserSecurity", "cVendor", "cVendorRow", "cWareHouse", "cWareHouseLocation",
                "ldDeliveryItemStatus", "warehouseItems"));
        assertEquals(expected, schema(helper.getWritableDatabase()).keySet());
        // The upgrade test expects the same version.
        assertEquals(50, helper.getWritableDatabase().getVersion());
    }

    @Test
    public void configValueRoundTrip() {
        helper = DBHelper.getInstance(context);

        // The same name is written twice; reading back "2D" shows the second call replaced the
        // value of the first.
        helper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerMode", "1D", 1));
        helper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerMode", "2D", 1));

        assertEquals("2D", helper.getSpecificConfig("ZebraScannerMode").getValue());
        // A name that was never written gives null, not an empty config.
        assertNull(helper.getSpecificConfig("lastLogin"));
    }

    @Test
    public void itemsFromJsonAreReadBackAsItemInquiryReadsThem() {
        helper = DBHelper.getInstance(context);
        // Rows as the sync module "Items" receives them; AppMgr parses each with Gson
        String json = "["
                + "{\"cItemId\":11,\"code\":\"B-200\",\"name\":\"Bananas\",\"category\":\"Fruit\",\"upcCode\":\"0002\","
                + "\"NameFile\":\"b.jpg\",\"notes\":\"ripe\",\"ItemType\":\"Case\",\"ItemTypeCode\":\"CS\",\"ItemStorage\":\"Dry\","
                + "\"packSize\":12,\"listPrice\":9.5,\"hasLot\":true,\"active\":1},"
                + "{\"cItemId\":10,\"code\":\"A-100\",\"name\":\"Apples\",\"category\":\"Fruit\",\"upcCode\":\"0001\","
                + "\"NameFile\":\"a.jpg\",\"ItemType\":\"Each\",\"ItemTypeCode\":\"EA\",\"ItemStorage\":\"Cold\","
                + "\"packSize\":1,\"listPrice\":2.25,\"active\":1},"
                + "{\"cItemId\":12,\"code\":\"C-300\",\"name\":\"Cherries\",\"category\":\"Fruit\",\"upcCode\":\"0003\","
                + "\"NameFile\":\"c.jpg\",\"notes\":\"\",\"ItemType\":\"Each\",\"ItemTypeCode\":\"EA\",\"ItemStorage\":\"Cold\","
                + "\"packSize\":1,\"listPrice\":4,\"active\":0}]";
        Gson gson = new GsonBuilder().create();
        // insertItems takes an ArrayList, so the parsed array is wrapped in one.
        helper.insertItems(new ArrayList<>(Arrays.asList(gson.fromJson(json, Struct_Item[].class))));

        ArrayList<Struct_Item> items = helper.getAllItems();

        // Only active items, by name; Apples came without notes
        assertEquals(2, items.size());
        // Bananas comes first in the JSON but is read back second, behind Apples. Cherries, with
        // active 0, is not returned at all.
        Struct_Item apples = items.get(0);
        Struct_Item bananas = items.get(1);
        assertEquals(10, apples.itemId);
        assertEquals("A-100", apples.itemCode);
        assertEquals("Apples", apples.itemName);
        assertEquals("0001", apples.upcCode);
        assertEquals(2.25, apples.listPrice, 0.0);
        assertEquals("EA", apples.itemTypeCode);
        // Apples' JSON has no "notes" key, so its itemNote stays null rather than becoming an
        // empty string.
        assertNull(apples.itemNote);
        assertEquals("B-200", bananas.itemCode);
        assertEquals(12, bananas.packSize);
        assertEquals("Fruit", bananas.itemGroup);
        assertEquals("ripe", bananas.itemNote);
        assertTrue(bananas.hasLot);
    }

    @Test
    public void version8DatabaseUpgradesToTheWholeSchema() {
        // The schema of today, for comparison and as the base of the version-8 tables
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        // An in-memory database built by onCreate directly; no file and no shared instance are
        // touched.
        new DBHelper(context).onCreate(fresh);
        Map<String, Set<String>> freshSchema = schema(fresh);

        // The test counts on the helper opening this file name, so the upgrade runs on what is
        // written here.
        File file = context.getDatabasePath("NortevikWMS.sqlite3");
        // openOrCreateDatabase needs the databases directory to exist.
        file.getParentFile().mkdirs();
        SQLiteDatabase v8 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Tables as version 8 had them: without what onUpgrade's steps from 9 on create or add.
        // cReceiveDetail and cVendorRow come with the step for version 9.
        Set<String> laterTables = new TreeSet<>(Arrays.asList(
                "cReceiveDetail", "cVendorRow", "cTempPic", "cPurchaseOrder", "cItemUM", "cItemUMXref",
                "cVendor", "cItemVendor", "cTagTrackingType", "cTagTracking", "cTagTrackingXref",
                "cTagTrackingItems", "cHeaderPickTicket", "cDetailPickTicket", "ldDeliveryItemStatus",
                "cManualInventoryStatus", "cItemStorage", "cPickStatus"));
        // Columns cut out of each table's CREATE statement before it is replayed into the
        // version-8 file.
        Map<String, String[]> laterColumns = new TreeMap<>();
        laterColumns.put("cItem", new String[]{"ItemType", "ItemTypeCode", "ItemStorage", "keepInventory",
                "customField1", "customField2", "customField3", "customField4"});
        laterColumns.put("cWareHouseLocation", new String[]{"displayName", "cWarehouseName", "stagingTypeName",
                "locationCode", "warehouseLocationType", "isForSale", "isPickable", "isReceivable",
                "TransferFrom", "TransferTo", "MinQty", "MaxQty", "sortId"});
        laterColumns.put("cPickOrderRetain", new String[]{"notes", "cItemId", "itemCode", "upcCode", "itemName",
                "location", "unitsInStock", "cOrderItemStatusId", "ItemTypeCode"});
        laterColumns.put("cPhysicalHeader", new String[]{"manualInventoryHeadId", "palletCode"});
        laterColumns.put("cPhysicalDetail", new String[]{"itemNote", "tagsTracking", "itemLinesTracking", "itemInventoried"});
        laterColumns.put("cItemUPC", new String[]{"cUnitTypeId"});
        try (Cursor c = fresh.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table' "
                + "AND name NOT IN ('sqlite_sequence', 'android_metadata')", null)) {
            while (c.moveToNext()) {
                String table = c.getString(0);
                if (laterTables.contains(table)) continue;
                String sql = c.getString(1);
                for (String column : laterColumns.getOrDefault(table, new String[0])) {
                    // Removes ", column TYPE" with an optional "DEFAULT value". The lookahead
                    // keeps the following comma or closing parenthesis. For example, "t(a INTEGER,
                    // ItemType TEXT, b TEXT)" becomes "t(a INTEGER, b TEXT)". The leading comma is
                    // required, so a table's first column is never matched.
                    sql = sql.replaceAll(",\\s*" + column + "\\s+\\w+(\\s+DEFAULT\\s+\\S+?)?(?=\\s*[,)])", "");
                }
                if (table.equals("cFiles")) {
                    // cItemFileXrefId, IsPrimary and urlImage came with version 43
                    sql = "CREATE TABLE cFiles(cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, "
                            + "cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER)";
                }
                v8.execSQL(sql);
            }
        }
        v8.execSQL("INSERT INTO cConfig (name, parameter) VALUES ('lastLogin', 'ana')");
        // A version below the helper's makes getWritableDatabase run onUpgrade from 8.
        v8.setVersion(8);
        // Closed so the helper is the only one holding the file.
        v8.close();

        helper = DBHelper.getInstance(context);

        SQLiteDatabase upgraded = helper.getWritableDatabase();
        assertEquals(50, upgraded.getVersion());
        Map<String, Set<String>> upgradedSchema = schema(upgraded);
        // Each table of the new schema must exist, and its columns must be a subset of the
        // upgraded table's. Extra upgraded columns do not fail the test.
        for (Map.Entry<String, Set<String>> table : freshSchema.entrySet()) {
            assertTrue(table.getKey(), upgradedSchema.containsKey(table.getKey()));
            assertTrue(table.getKey() + " " + upgradedSchema.get(table.getKey()),
                    upgradedSchema.get(table.getKey()).containsAll(table.getValue()));
        }
        assertEquals("ana", helper.getSpecificConfig("lastLogin").getValue());
    }

    /**
     * Table name to its column names.
     */
    private static Map<String, Set<String>> schema(SQLiteDatabase db) {
        // A TreeMap keeps tables sorted, so failure messages list them in order.
        Map<String, Set<String>> tables = new TreeMap<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' "
                + "AND name NOT IN ('sqlite_sequence', 'android_metadata')", null)) {
            while (c.moveToNext()) {
                Set<String> columns = new TreeSet<>();
                try (Cursor info = db.rawQuery("PRAGMA table_info(" + c.getString(0) + ")", null)) {
                    while (info.moveToNext()) columns.add(info.getString(1));
                }
                tables.put(c.getString(0), columns);
            }
        }
        return tables;
    }
}
