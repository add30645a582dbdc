/*
 * Drives the Picking, Load Truck and Production screens from the dashboard after AppDriver logs in
 * and syncs against its server. The first two tests each leave work half done. Each then builds a
 * fresh MainActivity in the same process and checks that the new dashboard reopens the picking
 * detail fragment with the quantities entered before. The picked helper reads a view's "Qty
 * Picked" texts in the order texts lists them, so the assertions compare the lines in order.
 */
package com.nortevik.wms.activity;

import static com.nortevik.wms.AppDriver.clickText;
import static com.nortevik.wms.AppDriver.dialogTexts;
import static com.nortevik.wms.AppDriver.findText;
import static com.nortevik.wms.AppDriver.follow;
import static com.nortevik.wms.AppDriver.loginAndSync;
import static com.nortevik.wms.AppDriver.texts;
import static com.nortevik.wms.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainActivity;
import com.nortevik.wms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Picking from its tile, and Production, as a user runs them against the WMS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PickingTest {

    @Test
    public void anOrderPickedInPartIsRecoveredOnTheNextStart() throws Exception {
        DashBoardActivity dashboard = loginAndSync("admin", "admin123");
        clickText(dashboard.getWindow().getDecorView(), "Picking");
        PickingActivity picking = follow(PickingActivity.class);
        View screen = picking.getWindow().getDecorView();
        SearchView search = picking.findViewById(R.id.searchOrderPicking);

        // An order the stand-in doesn't hold opens nothing
        search.setQuery("3999", true);
        // The query above was submitted at once, so the test only waits until this message is
        // among the texts of the open dialogs.
        waitFor(() -> dialogTexts().contains("Order #3999 has no items to pick."));

        // Order 3001, ended with Enter as a keyboard scanner sends it, opens once
        search.setQuery("3001", false);
        // This query is set without submitting. The submit has to come from the Enter key sent to
        // the SearchView's inner text field, search_src_text.
        View field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        // Both the press and the release are dispatched, as a real key would send them.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> texts(screen).contains("Order #3001"));
        // It asks 4, 6 and 2: two of the first line are picked, and the app stops there
        clickText(screen, "+");
        clickText(screen, "+");
        // Both taps must have landed on the first line: the texts come in line order, reading 2, 0
        // and 0.
        assertEquals(List.of("Qty Picked: 2", "Qty Picked: 0", "Qty Picked: 0"), picked(screen));

        // The next start: the session is still open, and the dashboard reopens the order as it was left
        Robolectric.buildActivity(MainActivity.class).setup();
        DashBoardActivity next = follow(DashBoardActivity.class);
        // The detail fragment is added after the dashboard opens. The test waits for it by its
        // tag, then again for its view, before reading any texts.
        waitFor(() -> next.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") != null);
        Fragment detail = next.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail");
        waitFor(() -> detail.getView() != null);
        assertTrue(texts(detail.getView()).contains("Order #3001"));
        // The list is the same as before the restart: three lines, with only the first line's 2
        // kept.
        assertEquals(List.of("Qty Picked: 2", "Qty Picked: 0", "Qty Picked: 0"), picked(detail.getView()));
    }

    @Test
    public void anInvoiceLoadInProgressIsRecoveredOnTheNextStart() throws Exception {
        DashBoardActivity dashboard = loginAndSync("admin", "admin123");
        clickText(dashboard.getWindow().getDecorView(), "Load Truck");
        LoadTruckActivity load = follow(LoadTruckActivity.class);
        View root = load.getWindow().getDecorView();
        // The truck list fills in after the screen opens, so each click waits for its text to
        // appear first.
        waitFor(() -> findText(root, "Truck 02") != null);
        clickText(root, "Truck 02");
        waitFor(() -> findText(root, "Next") != null);
        clickText(root, "Next");
        clickText(root, "INV-4001");
        // The row's text holds the product name and its code on two lines, joined by a newline.
        waitFor(() -> findText(root, "Spring Water 500ml\nWTR-002") != null);

        // 4 of the invoice's first line are loaded, and the app stops there
        clickText(root, "Spring Water 500ml\nWTR-002");
        // Keypad key 4 followed by Done enters a quantity of 4 for the tapped line.
        load.findViewById(R.id.t9Key4).performClick();
        load.findViewById(R.id.t9KeyDone).performClick();

        Robolectric.buildActivity(MainActivity.class).setup();
        DashBoardActivity next = follow(DashBoardActivity.class);
        waitFor(() -> next.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") != null);
        Fragment detail = next.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail");
        waitFor(() -> detail.getView() != null);
        // findFirst with orElse("") makes a missing "Qty Loaded" text fail as an unequal value
        // rather than as an exception.
        assertEquals("Qty Loaded: 4", texts(detail.getView()).stream().filter(text -> text.startsWith("Qty Loaded")).findFirst().orElse(""));
    }

    @Test
    public void productionOpensAndGoesBack() throws Exception {
        DashBoardActivity dashboard = loginAndSync("admin", "admin123");
        clickText(dashboard.getWindow().getDecorView(), "Production");
        ProductionActivity production = follow(ProductionActivity.class);
        production.findViewById(R.id.closeProduction).performClick();
        // isFinishing is already true right after the click, before the activity is destroyed.
        assertTrue(production.isFinishing());
    }

    private static List<String> picked(View view) {
        // Keeps only the texts that start with "Qty Picked", one per order line, in the order
        // texts lists them.
        return texts(view).stream().filter(text -> text.startsWith("Qty Picked")).collect(Collectors.toList());
    }
}
