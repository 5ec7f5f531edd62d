/*
 * Drives the settings screens, reached from Home after registering and logging in with access code
 * 1001, and checks each change both on screen and in this terminal's rows on the server. A change
 * is saved with the refresh menu item, which shows "Updated Successfully.". Tests about
 * persistence then use saveSyncAndReopen: back to Home, sync, run the device for 2000 ms and
 * reopen the same screen. A value shown after that must have come back from the server, not from
 * the screen that was left open.
 */
package com.dalretra.waiterapp;

import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings from Home, with an employee allowed into them (access code 1001). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppFlow app;

    @Before public void start() throws Exception {
        app = new AppFlow();
        app.register().login("1001").tap("btnSettings").see("Station Setup");
    }
    @After public void stop() { app.stop(); }

    /** This terminal's row of a server table (with the field and value given). */
    private JsonObject row(String csTable, String csField, String csValue) {
        // The terminal key comes from cGlobalData, which holds it once the app is registered.
        // get(0) throws when no row matches, so a missing row fails the test rather than giving
        // null. A row without either field makes r.get return null and the filter throw.
        String csTID_PKey = cGlobalData.g_oMHInfo.TID_PKey;
        return app.server.rows(csTable, r -> r.get("TID_PKey").getAsString().equals(csTID_PKey)
                && r.get(csField).getAsString().equals(csValue)).get(0);
    }

    /** Saves with the tick, goes back to Home, syncs and opens the same settings screen again. */
    private void saveSyncAndReopen(String csButton) {
        // The menu call must report true, or the save never ran.
        assertTrue(app.device.menu("miRefresh"));
        app.see("Updated Successfully.");
        // Two Backs are needed: the first leaves the sub-screen for the settings list, the second
        // leaves the list for Home. backFromASubScreenShowsTheSettingsListThenHome checks the same
        // path.
        app.device.back();
        app.device.back();
        app.see("Harbour Kitchen");
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
        // Sync starts from Home, and running the device for 2000 ms gives it time to finish before
        // the screen is reopened.
        app.tap("btnSync");
        app.device.run(2000);
        app.tap("btnSettings").see("Station Setup").tap(csButton);
    }

    @Test
    public void testPrintFromPrinterSetupReachesThePrinter() throws Exception {
        // The Kitchen 1 button sends a test page, and waitForTicket waits up to 10000 ms for it. A
        // null result means no ticket arrived, so the screen dump goes into the failure message.
        app.tap("btnPrinterSetUp").see("Kitchen 1 Printer");
        app.tap("btnPrntKitchen1");
        String csTicket = app.printer.waitForTicket(10000);
        assertNotNull("no ticket\n" + app.device.screen(), csTicket);
        assertTrue(csTicket, csTicket.contains("TEST PRINT"));
    }

    @Test
    public void renamedPrinterIsSavedAndComesBackAfterSync() {
        // txtApiUrlBar holds the bar printer's name, as the check below on the row with
        // PrinterType Bar shows.
        app.tap("btnPrinterSetUp").type("txtApiUrlBar", "localhost");
        saveSyncAndReopen("btnPrinterSetUp");
        // The server row is checked first and the reopened screen after it, so the name must have
        // been stored and loaded back.
        assertEquals("localhost", row("StationPrinters", "PrinterType", "Bar").get("PrinterName").getAsString());
        app.see("localhost");
    }

    @Test
    public void changedDepartmentIsSavedAndComesBackAfterSync() {
        app.tap("btnDeptSetup").see("Kitchen").tap("Bar");
        saveSyncAndReopen("btnDeptSetup");
        // Choosing Bar must store LOC-BAR as Location_PKey. TID_PKey serves here as both the
        // filter field and its value, which just picks this terminal's StationSetup row.
        assertEquals("LOC-BAR", row("StationSetup", "TID_PKey", cGlobalData.g_oMHInfo.TID_PKey).get("Location_PKey").getAsString());
        // The screen dump lists each view as #id followed by its quoted text.
        assertTrue(app.device.screen(), app.device.screen().contains("#lblTerminalDept \"Bar\""));
    }

    @Test
    public void otherStationSwitchesAreSaved() {
        // The server row is read directly after saving, so no sync is needed to see
        // ReleaseOrdAfterKOT turn to Y.
        app.tap("btnOtherStnSetup").tap("tglReleaseOrdAfterKOT");
        assertTrue(app.device.menu("miRefresh"));
        app.see("Updated Successfully.");
        assertEquals("Y", row("StationSetup", "TID_PKey", cGlobalData.g_oMHInfo.TID_PKey).get("ReleaseOrdAfterKOT").getAsString());
    }

    @Test
    public void printSetupShowsEachDuplicatePrinterFlagOfTheSystemSetup() {
        // The flags are set on the server's SystemSetup row directly, so the app sees them only
        // after Back to Home and a sync. DupSrvKitchenPrint holds a comma-separated list of
        // service codes.
        app.server.rows("SystemSetup").get(0).addProperty("HasSaladDupPrn", "Y");
        app.server.rows("SystemSetup").get(0).addProperty("DupSrvKitchenPrint", "SERVICE1,PHONEORDER");
        app.device.back();
        app.tap("btnSync");
        app.device.run(2000);
        app.tap("btnSettings").tap("btnSystemSetup").tap("btnPrintSetup").see("Duplicate Printer Present");
        String csScreen = app.device.screen();
        // HasBarDupPrn is left unset, so the bar box must read off while the salad box reads on.
        assertTrue(csScreen, csScreen.contains("#chkHasBarDupPrn \"Bar [off]\"") && csScreen.contains("#chkHasSaladDupPrn \"Salad [on]\""));
        // each service the list names, not only the last
        assertTrue(csScreen, csScreen.contains("#chkSERVICE1 \"Service 1 [on]\"") && csScreen.contains("#chkPHONEORDER \"Phone Order [on]\""));
    }

    @Test
    public void renamingTheTerminalChangesTheRegistrationRecord() {
        // The server names a new terminal Waiter plus its two-digit count among the store's
        // terminals. Waiter 02 fits one terminal existing before this one.
        app.tap("btnMachineInfo").see("Waiter 02").type("txtMachineName", "Patio Tablet");
        assertTrue(app.device.menu("miRefresh"));
        app.see("Updated Successfully.");
        // The new name must reach both the local MHInfo record and the server's TID row.
        assertEquals("Patio Tablet", new cDBActivities(RuntimeEnvironment.getApplication()).GetMHInfo().TID_DispNm);
        assertEquals("Patio Tablet", row("TID", "TID_PKey", cGlobalData.g_oMHInfo.TID_PKey).get("TID_DispNm").getAsString());
    }

    @Test
    public void backFromASubScreenShowsTheSettingsListThenHome() {
        app.tap("btnOtherStnSetup");
        // While a sub-screen is open, the dump lacks the list's printer button. Seeing it again
        // after Back shows the list came back.
        assertFalse(app.device.screen().contains("btnPrinterSetUp"));
        app.device.back();
        app.see("btnPrinterSetUp");
        assertEquals("SettingsActivity", app.device.current().getClass().getSimpleName());
        app.device.back();
        app.see("Harbour Kitchen");
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
    }
}
