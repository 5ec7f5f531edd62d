/*
 * Robolectric tests that drive the waiter app as a person would, through the AppFlow helper: log
 * in with a waiter code, open a table, add menu items, check the cart's totals, then save or
 * cancel, and recall open orders. Steps go through app.tap, app.type and app.see, and waits
 * advance the device in 100 ms slices until a condition holds. After a save, the tests read the
 * JSON rows the in-process server holds (Orders and their OrderItems array) to check what reached
 * it. Some tests first edit those rows to play another terminal's work. Each test gets its own
 * AppFlow, built and registered before it and stopped after it.
 */
package com.dalretra.waiterapp;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start with Anita (1001) logged in: tables, menu, cart, save and
 * cancel an order, recall orders; the server stand-in holds what the app saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderTest {
    /**
     * A new instance for each test; it gives the device (current activity, view lookup, screen
     * text, messages) and the server rows that the assertions read.
     */
    private AppFlow app;

    /**
     * Runs freshGlobals, then builds a new AppFlow and registers it, in that order, so each test
     * only has to log in.
     */
    @Before public void start() throws Exception { AppFlow.freshGlobals(); app = new AppFlow(); app.register(); }
    /**
     * JUnit runs this after every test, including a failing one, so the flow is always stopped.
     */
    @After public void stop() { app.stop(); }

    // ---- the person's steps ----

    /** Home's Dine In tile, a free table, the guest count: the menu of the new order. */
    private void startOrderAt(String csTable, String csGuests) {
        // Only a free table asks for the guest count; an occupied one opens its order at once, so
        // this helper fits only a table with no open order.
        app.tap("Dine In").tap(csTable).see("Enter No of Guest");
        // The "Table : X" header shows that the menu of the new order is open.
        app.type("txtNumValue", csGuests).tap("btnDone").see("Table : " + csTable);
    }

    private void add(String csItem) {
        // The count is taken before the tap, so the wait needs growth rather than a fixed count;
        // an item that adds several lines passes as soon as the first one lands.
        int iLines = cartLines();
        app.see(csItem).tap(csItem);
        waitUntil(csItem + " in the cart", () -> cartLines() > iLines);
    }

    /** Save Order: the order goes to the server and the app is back on Home. */
    private void save() {
        app.tap("btnSaveOrder");
        // The save counts as done once HomeActivity is current; the server rows are read only
        // after this.
        waitUntil("back on Home", () -> app.device.current() instanceof HomeActivity);
    }

    /**
     * Opens the cart through the miCart options item; the assert fails if the item isn't handled,
     * and "Grand Total" confirms the cart is on screen.
     */
    private void cart() { assertTrue(app.device.menu("miCart")); app.see("Grand Total"); }

    /**
     * Reads a TextView's text by id name; a view of another type throws ClassCastException.
     */
    private String shown(String csId) { return ((TextView) app.device.find(csId)).getText().toString(); }

    /** Opens the menu's item search (by code: the mode switch on) and submits a text, as the keyboard's search key does. */
    private void search(String csText, boolean blByCode) {
        assertTrue(app.device.menu("miSearchItem"));
        // The switch is tapped only when its state differs from the wanted mode, so repeated
        // searches keep that mode; checked means search by code.
        if (((android.widget.Switch) app.device.find("tglSearchMode")).isChecked() != blByCode) app.tap("tglSearchMode");
        // search_src_text is the query field nested inside the support SearchView, so the loop
        // climbs its parents until it reaches the SearchView itself.
        android.view.View v = app.device.find("search_src_text");
        while (!(v instanceof SearchView)) v = (android.view.View) v.getParent();
        ((SearchView) v).setQuery(csText, true);
        // Passing true to setQuery submits the query; the device then gets 500 ms to reload the
        // item list.
        app.device.run(500);
    }

    private int cartLines() {
        // Casts the current activity, so calling this off the order screen throws
        // ClassCastException.
        MainActivity a = (MainActivity) app.device.current();
        try {
            // The cart is a private field read by reflection; if it is renamed, every line count
            // fails with IllegalStateException.
            Field f = MainActivity.class.getDeclaredField("clsStoreCart");
            f.setAccessible(true);
            Object c = f.get(a);
            // No cart yet counts as 0 lines. Lines include the service charge line, an item's
            // options and a combo's kits; for example, a pizza alone gives 2.
            return c == null ? 0 : ((com.dalretra.storedll.cStoreCart) c).GetCartOrders().OrderItems.size();
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    private void waitUntil(String csWhat, BooleanSupplier oDone) {
        // The deadline is 20 s of wall-clock time, while each pass advances the device by 100 ms,
        // so a slow host gets fewer passes.
        long end = System.currentTimeMillis() + 20000;
        while (!oDone.getAsBoolean()) {
            // On timeout, the failure carries the screen text and the messages shown, so it is
            // clear where the flow stopped.
            assertTrue("not reached: " + csWhat + "\n" + app.device.screen() + app.device.messages(), System.currentTimeMillis() < end);
            app.device.run(100);
        }
    }

    /**
     * Resolves a colour resource against the current activity so it can be compared with a
     * TextView's text colour: orange for a free table and white for an occupied one in these
     * tests.
     */
    private int colour(int iColourRes) { return ContextCompat.getColor(app.device.current(), iColourRes); }

    // ---- the server's state ----

    /** Ravi's order HK01-01/ORD/41 from the counter POS, at H2, is open again (the seed has it settled). */
    private void counterOrderOpen() {
        // Edits the seeded row in place; the app sees the change only on its next read from the
        // server.
        JsonObject o = app.server.find("Orders", "Orders_PKey", "PORD-1");
        o.addProperty("IsActive", "Y");
        o.addProperty("Status_Code", "Pending");
    }

    /** The order the server holds for a table (the last one started there). */
    private JsonObject order(String csTables_PKey) {
        // There is no break, so when one table has several orders, the last matching row in the
        // server's list wins.
        JsonObject o = null;
        for (JsonObject r : app.server.rows("Orders")) if (str(r, "Table_PKey").equals(csTables_PKey)) o = r;
        // Fails instead of returning null, so callers can chain field reads.
        assertTrue("no order at " + csTables_PKey, o != null);
        return o;
    }

    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        // An order without an OrderItems array fails here.
        for (JsonElement e : o.getAsJsonArray("OrderItems")) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject line(JsonObject o, String csField, String csValue) {
        // Returns the first match, or null when no line has the value; the delete test uses null
        // to see that a line is gone.
        for (JsonObject l : lines(o)) if (str(l, csField).equals(csValue)) return l;
        return null;
    }

    /**
     * A missing or JSON-null field reads as "", so comparisons never throw on absent fields.
     */
    private static String str(JsonObject o, String csField) { return o.has(csField) && !o.get(csField).isJsonNull() ? o.get(csField).getAsString() : ""; }

    /**
     * Unlike str, a missing field throws here.
     */
    private static double num(JsonObject o, String csField) { return o.get(csField).getAsDouble(); }

    // ---- tables, menu, cart, save, cancel ----

    @Test
    public void orderWithASizeOptionsAndACombo_isSavedWithItsLinesAndTotals_andTheTableShowsOccupied() {
        // Waiter 1001 can change prices and cancel orders, as the later tests show; waiter 2002
        // cannot.
        app.login("1001");
        startOrderAt("H1", "2");

        // The pizza opens a size picker before anything reaches the cart.
        app.tap("Margherita Pizza").see("Choose a size");
        app.tap("Medium");
        waitUntil("pizza in the cart", () -> cartLines() == 2);     // the Dine In service charge line, the pizza
        app.tap("Classic Burger").see("Choose your patty");
        // The patty and add-on choices become OPTION lines grouped under the burger, checked after
        // the save.
        app.see("Chicken patty").tap("Chicken patty").see("Add-ons");
        app.see("Extra cheese").tap("Extra cheese").tap("btnNext");
        add("Lunch Combo");
        // 9 = service charge, pizza, burger, two options, the combo and its three kit lines.
        waitUntil("the combo's kits", () -> cartLines() == 9);

        cart();
        app.see("Margherita Pizza (Medium)").see("Chicken patty").see("Extra cheese").see("Lunch Combo").see("Guest #2");
        assertEquals("940.00", shown("lblItemCost"));          // 400 + (210 + 40 + 30) + 260
        assertEquals("47.00", shown("lblSurAmt"));             // Dine In service charge 5%
        assertEquals("49.36", shown("lblTaxAmt"));             // CGST 2.5% + SGST 2.5%: 23.50 + 23.50 on 940, 1.18 + 1.18 on 47
        // Grand total = items 940 + service 47 + tax 49.36.
        assertEquals("1036.36", shown("lblGrandTotal"));
        save();

        // Order rows name their table by Table_PKey, for example TBL-H1 for table H1.
        JsonObject o = order("TBL-H1");
        assertEquals("Y", str(o, "IsSaved"));
        assertEquals(2, o.get("TotalSeat").getAsInt());
        assertEquals(9, lines(o).size());
        JsonObject oPizza = line(o, "StoreItem_PKey", "SI-003");
        // The chosen size is stored by its size key on the pizza line, priced at 400.
        assertEquals("SIS-003-M", str(oPizza, "StoreItemSize_PKey"));
        assertEquals(400, num(oPizza, "Price"), 0.001);
        JsonObject oBurger = line(o, "StoreItem_PKey", "SI-004");
        for (String csOpt : new String[]{"AO-CHK", "AO-CHS"}) {
            JsonObject l = line(o, "AttrOpt_PKey", csOpt);
            assertEquals("OPTION", str(l, "Type"));
            // Each option points to its parent burger line through Group_OI_ID.
            assertEquals(str(oBurger, "OrderItems_PKey"), str(l, "Group_OI_ID"));
        }
        JsonObject oCombo = line(o, "StoreItem_PKey", "SI-005");
        int iKits = 0;
        // Counts the KIT lines whose Group_OI_ID names the combo line.
        for (JsonObject l : lines(o)) if (str(l, "Type").equals("KIT") && str(l, "Group_OI_ID").equals(str(oCombo, "OrderItems_PKey"))) iKits++;
        assertEquals(3, iKits);
        assertEquals(940, num(o, "Item_TotalCost"), 0.001);
        assertEquals(47, num(line(o, "Type", "SURCHARGE"), "Price"), 0.001);
        assertEquals(49.36, num(o, "TotTaxAmt"), 0.001);
        assertEquals(1036.36, num(o, "GrandTotal"), 0.001);

        // the tables screen shows H1 occupied (white on green), H2 still free (orange)
        app.tap("Dine In").see("H1");
        // White text marks H1 as occupied; orange marks H2 as free.
        assertEquals(colour(R.color.fontWhite), ((TextView) app.device.find("H1")).getCurrentTextColor());
        assertEquals(colour(R.color.colorOrange), ((TextView) app.device.find("H2")).getCurrentTextColor());
    }

    @Test
    public void reopeningTheTable_showsTheSameCart() {
        app.login("1001");
        // The guest count of 3 shows as "Guest #3" on the reopened cart.
        startOrderAt("H2", "3");
        add("Dal Makhani");
        add("Paneer Tikka");
        save();

        // an occupied table opens its order at once: no guest count asked
        app.tap("Dine In").tap("H2").see("Table : H2").see(str(order("TBL-H2"), "Orders_Disp_PKey"));
        // The guest dialog must not appear for an occupied table.
        assertFalse(app.device.screen().contains("Enter No of Guest"));
        cart();
        app.see("Dal Makhani").see("Paneer Tikka").see("Guest #3");
        // 573.30 = items 280 + 240 = 520, plus 26 service (5%), plus 27.30 tax (5% of 546).
        assertEquals("573.30", shown("lblGrandTotal"));
    }

    @Test
    public void theTablesRefreshEveryMinute_showingATableAnotherTerminalTook() {
        app.login("1001");
        app.tap("Dine In").see("H2");
        // H2 starts orange, which means free.
        assertEquals(colour(R.color.colorOrange), ((TextView) app.device.find("H2")).getCurrentTextColor());
        // meanwhile the counter POS reopens its order at H2
        counterOrderOpen();

        // Moves the main looper past one minute so the tables' periodic refresh fires; the wait
        // then gives the reload time to recolour H2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil("H2 shown occupied", () -> ((TextView) app.device.find("H2")).getCurrentTextColor() == colour(R.color.fontWhite));
    }

    @Test
    public void cancellingTheGuestCount_keepsTheTablesRefreshing() {
        app.login("1001");
        app.tap("Dine In").tap("H3").see("Enter No of Guest");
        // Dismissing the dialog must leave the periodic refresh running, which the same
        // minute-long idle then checks.
        app.tap("btnCancel");
        counterOrderOpen();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil("H2 shown occupied", () -> ((TextView) app.device.find("H2")).getCurrentTextColor() == colour(R.color.fontWhite));
    }

    @Test
    public void deletingASavedLine_asksACancelNote_andRemovesItOnTheServer() {
        app.login("1001");
        startOrderAt("H3", "2");
        add("Dal Makhani");
        add("Paneer Tikka");
        save();
        app.tap("Dine In").tap("H3").see("Table : H3");
        cart();

        // The line was saved, so its delete icon asks for a cancel note before anything is
        // removed.
        app.tapInRow("Paneer Tikka", "imgDel");
        app.see("Cancel Note").tap("Ordered by mistake").tap("btnSave");
        // Polls the server until the Paneer Tikka line (SI-001) is gone.
        waitUntil("the line gone on the server", () -> line(order("TBL-H3"), "StoreItem_PKey", "SI-001") == null);
        assertFalse(app.device.screen().contains("Paneer Tikka"));
        // Only Dal Makhani is left: 280 x 1.05 service x 1.05 tax = 308.70.
        assertEquals("308.70", shown("lblGrandTotal"));
        assertTrue(line(order("TBL-H3"), "StoreItem_PKey", "SI-008") != null);
    }

    @Test
    public void editingALine_changesItsNameQuantityPriceAndNote_andTheTotals() {
        app.login("1001");
        startOrderAt("H1", "2");
        add("Paneer Tikka");
        add("Dal Makhani");
        cart();
        app.tap("Paneer Tikka").see("Edit Item");
        // Name, quantity, price and note change in a single edit.
        app.type("txtCartItem", "Paneer special").type("txtQty", "3").type("txtItemPrice", "200").type("txtNote", "extra mint");
        app.tap("btnDone").see("Paneer special").see("extra mint");
        // Quantity shows as a decimal, and the line price is quantity x price: 3 x 200 = 600.00.
        assertEquals("3.0", shown("lblQty"));
        assertEquals("600.00", shown("lblItemPrice"));
        // only the note: the name stays, and the form shows the note the line has
        app.tap("Dal Makhani").see("Edit Item");
        app.type("txtNote", "no cream").tap("btnDone").see("no cream");
        app.tap("Dal Makhani").see("Edit Item");
        // The form reopens with the note the line now has.
        assertEquals("no cream", shown("txtNote"));
        app.tap("btnCancel").see("Grand Total");
        // 970.20 = (600 + 280) x 1.05 x 1.05.
        assertEquals("970.20", shown("lblGrandTotal"));
        save();

        // Only the note changed, so the kitchen display name keeps the item code and the
        // upper-cased name.
        assertEquals("203-DAL MAKHANI", str(line(order("TBL-H1"), "StoreItem_PKey", "SI-008"), "KitchenDispNm"));
        JsonObject l = line(order("TBL-H1"), "StoreItem_PKey", "SI-001");
        assertEquals("Paneer special", str(l, "Name"));
        assertEquals(3, num(l, "Quantity"), 0.001);
        assertEquals(200, num(l, "Price"), 0.001);
        assertEquals("extra mint", str(l, "InternalNote"));
    }

    @Test
    public void kitchenNoteGuestCountAndATableChange_goWithTheOrder() {
        app.login("1001");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        cart();
        // The kitchen note is picked from preset texts; on the server it becomes the line's
        // InternalNote.
        app.tap("btnManageKOTNote").see("Kitchen Note").tap("Less spicy").tap("btnSave");
        app.see("Less spicy");
        app.tap("btnChangeGuestNo").see("Update Guest No");
        app.type("txtNumValue", "5").tap("btnDone").see("Guest #5");

        // Moving to another table saves the order there without Save being pressed, as the server
        // row checked next shows.
        app.tap("btnChangeTable").see("Change Table : H1").see("H2");
        app.tap("H2").see("Table : H2");
        JsonObject o = order("TBL-H2");
        assertEquals("Y", str(o, "IsSaved"));
        assertEquals(5, o.get("TotalSeat").getAsInt());
        assertEquals("Less spicy", str(line(o, "StoreItem_PKey", "SI-008"), "InternalNote"));
    }

    @Test
    public void cancellingTheOrder_withACancelNote_voidsItAndFreesTheTable() {
        app.login("1001");
        startOrderAt("H4", "2");
        add("Dal Makhani");
        save();
        app.tap("Dine In").tap("H4").see("Table : H4");
        // The order key finds the same row again after the cancel.
        String csOrder = str(order("TBL-H4"), "Orders_PKey");

        app.tap("btnCancelOrder").see("Cancel Note").tap("Customer changed mind").tap("btnSave");
        waitUntil("back on Home", () -> app.device.current() instanceof HomeActivity);
        JsonObject o = app.server.find("Orders", "Orders_PKey", csOrder);
        // Cancelling marks the row Void instead of removing it, and keeps the chosen note.
        assertEquals("Void", str(o, "Status_Code"));
        assertEquals("Customer changed mind", str(o, "Note"));

        // H4 is free again: it asks the guest count for a new order
        app.tap("Dine In").see("H4");
        // Orange again: the table is free.
        assertEquals(colour(R.color.colorOrange), ((TextView) app.device.find("H4")).getCurrentTextColor());
        app.tap("H4").see("Enter No of Guest");
    }

    // ---- recall ----

    @Test
    public void recallListsTheOpenOrders_allOrByMe_theFilterNarrowsThem_andARowOpensTheOrder() {
        // The counter order is opened before login so that the recall list includes it.
        counterOrderOpen();
        app.login("1001");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        save();
        String csMine = str(order("TBL-H1"), "Orders_Disp_PKey");

        app.tap("Recall Order").see("Recall Active Orders").see(csMine).see("HK01-01/ORD/41");
        // "By Me" keeps only the logged-in waiter's orders; the wait covers the list reload.
        app.tap("rdByMe");
        waitUntil("Ravi's order left out", () -> !app.device.screen().contains("HK01-01/ORD/41"));
        app.see(csMine);
        app.tap("rdAll").see("HK01-01/ORD/41");
        ((android.widget.SearchView) app.device.find("svOrder")).setQuery(str(order("TBL-H1"), "Orders_PKey"), false);
        // The query is the order's key, not its display number, and it is not submitted, so the
        // text alone must filter out the other order.
        app.device.run(300);
        assertFalse(app.device.screen().contains("HK01-01/ORD/41"));

        // Tapping a row by its display number opens that order at its table.
        app.tap(csMine).see("Table : H1");
        cart();
        app.see("Dal Makhani");
        assertEquals("308.70", shown("lblGrandTotal"));
    }

    @Test
    public void aComboAddedToARecalledOrder_getsItsKitLines() {
        app.login("1001");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        save();

        app.tap("Recall Order").tap(str(order("TBL-H1"), "Orders_Disp_PKey")).see("Table : H1");
        // The baseline is taken after the recall, because the recalled order already has its own
        // lines.
        int iLines = cartLines();
        add("Lunch Combo");
        // 4 = the combo line and its three kit lines.
        waitUntil("the combo and its three kit lines", () -> cartLines() == iLines + 4);
    }

    @Test
    public void recallWithNoCashTrayOpen_saysSoAndOpensNothing() {
        // the store's back office has no open cash tray, and one order from the counter is open
        for (JsonObject t : app.server.rows("CashTray")) t.addProperty("Status", "Closed");
        // Every cash tray is closed before the open counter order is listed.
        counterOrderOpen();
        app.login("1001");

        app.tap("Recall Order").see("HK01-01/ORD/41");
        // The row is listed, but opening it is refused with a message.
        app.tap("HK01-01/ORD/41").see("Cash Tray is not active.");
        // The action bar title stays on the recall screen, so no order was opened.
        assertEquals("Recall Active Orders", String.valueOf(((MainActivity) app.device.current()).getSupportActionBar().getTitle()));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void plusAndMinusChangeTheLineAndTheTotals_andMinusOnAnUnsavedSingleLineDropsIt() {
        app.login("1001");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        add("Paneer Tikka");
        cart();
        assertEquals("573.30", shown("lblGrandTotal"));
        // 26.00 = 5% of the 520 in items.
        assertEquals("26.00", shown("lblSurAmt"));

        // Plus adds one more Dal Makhani to the same line.
        app.tapInRow("Dal Makhani", "imgPlus");
        assertEquals("40.00", shown("lblSurAmt"));           // the service charge grows by 5% of 280
        assertEquals("882.00", shown("lblGrandTotal"));      // (2 x 280 + 240) x 1.05 service x 1.05 tax
        app.tapInRow("Dal Makhani", "imgMinus");
        assertEquals("573.30", shown("lblGrandTotal"));
        app.tapInRow("Paneer Tikka", "imgMinus");                   // never saved: gone without a note
        assertFalse(app.device.screen().contains("Cancel Note"));
        assertFalse(app.device.screen().contains("Paneer Tikka"));
        // Only Dal Makhani is left: 280 x 1.05 x 1.05 = 308.70.
        assertEquals("308.70", shown("lblGrandTotal"));
    }

    @Test
    public void searchFindsItemsByNameAndByCode_andBackReloadsTheMenu() {
        app.login("1001");
        startOrderAt("H1", "2");
        app.see("Lunch Combo");

        // A name search here matches "burger" against "Classic Burger".
        search("burger", false);
        app.see("Classic Burger");
        assertFalse(app.device.screen().contains("Lunch Combo"));
        // Back leaves the results and reloads the full menu, categories included.
        app.device.back();
        app.see("Lunch Combo").see("Beverages");

        search("203", true);
        // A code search lists items with their code in brackets.
        app.see("[203] Dal Makhani");
        assertFalse(app.device.screen().contains("Lunch Combo"));
        // An item can be added straight from the results.
        add("Dal Makhani");
    }

    @Test
    public void theTakeawaySwitch_marksTheNextLinesTakeaway() {
        app.login("1001");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        // The switch applies only to lines added after it; the earlier Dal Makhani line stays Dine
        // In.
        app.tap("tglService_Type").see("Takeaway");
        app.tap("Beverages");
        add("Masala Chai");
        cart();
        app.see("[Dine In] 203-Dal Makhani").see("[Takeaway] 402-Masala Chai");
        save();
        JsonObject o = order("TBL-H1");
        // The order carries the same service code as its first line, the Dal Makhani one, while
        // the takeaway chai line carries a different code.
        assertEquals("Service3", str(o, "Service_Type"));
        assertEquals("Service3", str(line(o, "StoreItem_PKey", "SI-008"), "Service_Type"));
        assertEquals("Service1", str(line(o, "StoreItem_PKey", "SI-007"), "Service_Type"));
    }

    @Test
    public void aWaiterWithoutThePermissions_canNeitherChangeAPriceNorCancelTheOrder() {
        // Waiter 2002 lacks the price and cancel permissions.
        app.login("2002");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        cart();
        app.tap("Dal Makhani").see("Edit Item");
        app.type("txtItemPrice", "250").tap("btnDone");
        assertTrue(app.device.messages().contains("You don't have permission to change price."));
        app.tap("btnCancel").see("Grand Total");
        // The refused price leaves the total at 308.70.
        assertEquals("308.70", shown("lblGrandTotal"));

        app.tap("btnCancelOrder");
        assertTrue(app.device.messages().contains("Sorry, You don't have permission to cancel order."));
        assertFalse(app.device.screen().contains("Cancel Note"));
        // The server row stays Pending after the refused cancel.
        assertEquals("Pending", str(order("TBL-H1"), "Status_Code"));
    }

    @Test
    public void savingAnOrderAnotherTerminalHolds_isRefusedAndClosesTheOrder() {
        app.login("1001");
        startOrderAt("H1", "2");
        add("Dal Makhani");
        // meanwhile the counter POS opens the same order
        JsonObject o = order("TBL-H1");
        // Setting the lock fields on the server row plays another terminal holding the order.
        o.addProperty("Orders_IsLocked", "Y");
        o.addProperty("Locked_TID_PKey", "TID0001");
        o.addProperty("Locked_TID_Name", "Counter POS");

        // Save reads the lock and names the holding terminal instead of saving.
        app.tap("btnSaveOrder").see("is in use on terminal Counter POS");
        // IsSaved stays N, so this cart was not written.
        assertEquals("N", str(order("TBL-H1"), "IsSaved"));
        // Dismissing the message closes the order and returns to Home.
        app.tap("btnOk");
        waitUntil("back on Home", () -> app.device.current() instanceof HomeActivity);
    }
}
