/*
 * Runs the app to a Dine In order at table H1 with a plain, a sized and an optioned item, opens
 * the KOT screen from the footer, and sends lines to the kitchen. The tests read the tickets the
 * printer received and the order and KOT rows the server stored. Some tests change the server's
 * setup rows before orderAtTable to turn on duplicate kitchen copies or direct printing.
 * m_iTickets counts the tickets already read, so each ticket() call returns the next one.
 */
package com.dalretra.waiterapp;

import com.dalretra.stubs.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the app's start: send to kitchen (Send to Print saves the order, then
 * cStoreCart.Do_Print_KitchenCopy -> cPrint -> cNetworkPrinterService prints on the printer
 * stand-in) and the KOT history.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenTest {
    private AppFlow app;
    /**
     * Index of the next unread ticket in the printer's list; ticket() advances it by one on each
     * call.
     */
    private int m_iTickets = 0;

    /**
     * Each test starts the server, the printer on port 9100 and the device afresh.
     */
    @Before public void start() throws Exception { app = new AppFlow(); }
    @After public void stop() { app.stop(); }

    /** Anita's order at table H1: a plain item, a sized item and an item with an option; then the footer's KOT. */
    private void orderAtTable() {
        // Logs in with code 1001 and opens table H1 for 2 guests before adding items.
        app.register().login("1001");
        app.tap("Dine In").see("H1").tap("H1").type("txtNumValue", "2").tap("btnDone").see("Table : H1");
        add("Paneer Tikka", null);
        add("Margherita Pizza", "Medium");
        add("Classic Burger", "Chicken patty");
        app.tap("btnNext");
        app.tap("btnKOT");
    }

    /** Taps a menu item (and its size or option) and waits for its count on the menu. */
    private void add(String csItem, String csChoice) {
        // The number of "#lblCount" markers on the screen before the tap; a newly added item gains
        // one.
        int iCounts = app.device.screen().split("#lblCount").length;
        app.see(csItem).tap(csItem);
        if (csChoice != null) app.see(csChoice).tap(csChoice);
        // The loop below ends when the marker count changes, or after 20 s without failing,
        // leaving later asserts to catch a missing item.
        long lEnd = System.currentTimeMillis() + 20000;
        while (app.device.screen().split("#lblCount").length == iCounts && System.currentTimeMillis() < lEnd) app.device.run(100);
    }

    /** Send to Print; the ticket the printer stand-in received, once the waiter is told it printed. */
    private String print() {
        // Taps Send to Print and waits for the resulting ticket and the success message.
        app.tap("btnSendToPrint");
        return ticket(true);
    }

    /** The next ticket, waiting while the app runs (and for the success message when asked). */
    private String ticket(boolean blPrinted) {
        // Waits up to 20 s for the printer's list to grow past the tickets already read, then
        // returns the next one. When blPrinted is false it does not wait for a success message
        // that never comes.
        int iBefore = m_iTickets;
        long lEnd = System.currentTimeMillis() + 20000;
        while (app.printer.getTickets().size() == iBefore && System.currentTimeMillis() < lEnd) app.device.run(100);
        assertTrue("no ticket reached the printer\n" + app.device.screen(), app.printer.getTickets().size() > iBefore);
        if (blPrinted) app.see("printed successfully");
        return app.printer.getTickets().get(m_iTickets++);
    }

    /**
     * The server's order row for table TBL-H1, read fresh on each call so later changes are seen.
     */
    private JsonObject order() { return app.server.find("Orders", "Table_PKey", "TBL-H1"); }

    /**
     * A JSON array field of the order as a list.
     */
    private static List<JsonElement> list(JsonObject o, String csName) { return o.getAsJsonArray(csName).asList(); }

    @Test
    public void sendToPrintDeliversTheOrderAndMarksItsLinesPrinted() throws Exception {
        orderAtTable();
        app.see("KOT Print");
        // The note saved on the PNR TIKKA line prints in parentheses under that line.
        app.tapInRow("PNR TIKKA", "btnManageKOTNote").see("Kitchen Note");
        app.type("txtNote", "Less spicy, 50% oil").tap("btnSave").see("Less spicy, 50% oil");

        String csTicket = print();
        // Each line prints as quantity "1.0" with the kitchen name; the size prints as its short
        // name and the option in upper case, followed by the order and ticket numbers.
        for (String csLine : new String[]{"Dine In at H1(2)", "1.0  101-PNR TIKKA", "(Less spicy, 50% oil)", "1.0  MARGHERITA (MED)",
                "1.0  202-BURGER", "CHICKEN PATTY", "Order# HK01-02/ORD/1", "Ticket# HK01-02/KOT/1"}) {
            assertTrue(csLine + " not on the ticket:\n" + csTicket, csTicket.contains(csLine));
        }
        // The service charge goes on the order but not on the kitchen ticket.
        assertFalse(csTicket, csTicket.contains("Service Charge"));
        // nothing left to print; the lines are listed as printed
        assertFalse(app.device.screen().contains("PNR TIKKA"));
        // The switch shows the printed lines, now gone from the pending list.
        app.tap("tglPrintStatus").see("Already Printed").see("101-PNR TIKKA").see("MARGHERITA (MED)").see("202-BURGER");

        // After printing, every line is unmarked for the kitchen, and every item line, but not the
        // surcharge, carries the first KOT's key.
        JsonObject oKOT = list(order(), "KOT").get(0).getAsJsonObject();
        assertEquals("HK01-02/KOT/1", ApiServer.str(oKOT, "TicketToPrint"));
        for (JsonElement l : list(order(), "OrderItems")) {
            assertEquals("N", ApiServer.str(l.getAsJsonObject(), "MarkForKP"));
            if (ApiServer.str(l.getAsJsonObject(), "Type").equals("SURCHARGE")) continue;   // the service charge is no kitchen item
            assertEquals(ApiServer.str(oKOT, "KOT_PKey"), ApiServer.str(l.getAsJsonObject(), "KOT_PKey"));
        }
    }

    @Test
    public void heldLineIsLeftOffTheTicketUntilReleased() throws Exception {
        orderAtTable();
        app.see("KOT Print");
        // A line held for 15 minutes stays on the KOT screen with its hold time but is left off
        // the next ticket.
        app.tapInRow("MARGHERITA", "btnManageItemHold").tap("15 Minutes");
        assertTrue(app.device.screen(), app.device.screen().matches("(?s).*Hold For 15 min at \\d\\d:\\d\\d [AP]M.*"));

        String csTicket = print();
        assertTrue(csTicket, csTicket.contains("101-PNR TIKKA") && csTicket.contains("202-BURGER"));
        assertFalse(csTicket, csTicket.contains("MARGHERITA"));
        assertFalse(app.device.screen().contains("PNR TIKKA"));

        app.device.run(6000); // Send to Print takes a click a few seconds after the last one
        // Releasing the hold makes the line printable again; the second Send to Print yields
        // ticket 2 with only that line.
        app.tapInRow("MARGHERITA", "btnManageItemHold").see("On hold for").tap("btnReleaseTime");
        csTicket = print();
        assertTrue(csTicket, csTicket.contains("1.0  MARGHERITA (MED)") && csTicket.contains("Ticket# HK01-02/KOT/2"));
        assertFalse(csTicket, csTicket.contains("PNR TIKKA"));
    }

    @Test
    public void failedPrintIsReportedToTheWaiterAndTheServer() throws Exception {
        orderAtTable();
        app.see("KOT Print");
        // With the printer stopped, the send fails and the waiter sees why.
        app.printer.stop();
        app.tap("btnSendToPrint");
        app.see("Kitchen printing failed").see("is either offline or disconnected");

        JsonObject oKOT = list(order(), "KOT").get(0).getAsJsonObject();
        // The server records the failure on the KOT.
        assertEquals("PrintFailed", ApiServer.str(oKOT, "Status"));
        // Item lines go back to MarkForKP "Y" while the surcharge line stays otherwise, so only
        // items wait for the kitchen again.
        for (JsonElement l : list(order(), "OrderItems")) assertEquals(!ApiServer.str(l.getAsJsonObject(), "Type").equals("SURCHARGE"), ApiServer.str(l.getAsJsonObject(), "MarkForKP").equals("Y"));
        // the lines wait for the kitchen again
        app.see("101-PNR TIKKA").see("MARGHERITA (MED)");
    }

    @Test
    public void duplicateKitchenCopyThatFailsIsReportedOnceBothCopiesAreDone() throws Exception {
        // Turns on duplicate kitchen copies and adds a second station printer, a copy of the first
        // with its own key and type and a host name that cannot be reached.
        app.server.db.get("SystemSetup").get(0).addProperty("DoDupKitchenPrint", "Y");
        JsonObject oDup = app.server.db.get("StationPrinters").get(0).deepCopy();
        oDup.addProperty("StationPrinters_PKey", "SP-STR001-K2");
        oDup.addProperty("PrinterType", "Kitchen2");
        oDup.addProperty("PrinterName", "kitchen2.invalid");
        app.server.db.get("StationPrinters").add(oDup);
        orderAtTable();
        app.see("KOT Print");

        app.tap("btnSendToPrint");
        // The first copy reaches the printer; success is not awaited because the second copy
        // fails.
        ticket(false);
        app.see("Kitchen printing failed").see("kitchen2.invalid");
        // No success message appears once either copy fails, and the KOT is marked PrintFailed.
        assertFalse(app.device.messages().toString(), app.device.messages().toString().contains("printed successfully"));
        assertEquals("PrintFailed", ApiServer.str(list(order(), "KOT").get(0).getAsJsonObject(), "Status"));
    }

    @Test
    public void kotHistoryListsTheTicketJustSent() throws Exception {
        orderAtTable();
        app.see("KOT Print");
        print();
        // Two backs leave the KOT screen and the cart for the screen that offers KOT History.
        app.device.back();
        app.device.back();
        app.see("KOT History").tap("KOT History");
        // The history row shows the ticket number, printer type, status and a print count of 1.
        app.see("HK01-02/KOT/1").see("Kitchen").see("Pending").see("Print : 1");
        assertEquals("KOTActivity", app.device.current().getClass().getSimpleName());
    }

    @Test
    public void directPrintWithReleaseAfterKOTPrintsAndReleasesTheOrder() throws Exception {
        // KitchenPrintDirectly prints as soon as the KOT footer is tapped, with no Send to Print;
        // ReleaseOrdAfterKOT then returns to Home and unlocks the order on the server.
        JsonObject oSetup = app.server.db.get("StationSetup").get(0);
        oSetup.addProperty("KitchenPrintDirectly", "Y");
        oSetup.addProperty("ReleaseOrdAfterKOT", "Y");
        orderAtTable();
        // The ticket arrives from orderAtTable's KOT tap alone.
        String csTicket = ticket(true);
        assertTrue(csTicket, csTicket.contains("1.0  101-PNR TIKKA") && csTicket.contains("1.0  202-BURGER"));
        app.see("Harbour Kitchen");
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
        // The server's order is no longer locked once it is released.
        assertEquals("N", ApiServer.str(order(), "Orders_IsLocked"));
    }
}
