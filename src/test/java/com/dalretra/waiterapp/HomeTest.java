/*
 * Checks the Home screen of a registered app: employee login by access code, the business day it
 * opens on the server, and Sync. Login through the toolbar button or through a service tile writes
 * a DailyJobs row on the server. A bad code leaves the app logged out. The settings button checks
 * the employee's permission after login. Each test gets a newly registered app from @Before.
 */
package com.dalretra.waiterapp;

import android.widget.TextView;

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

/** Home, the employee login with the business day and cash tray, and Sync. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppFlow app;

    @Before public void start() throws Exception {
        app = new AppFlow();
        app.register();
    }
    @After public void stop() { app.stop(); }

    /**
     * The toolbar title of the current screen, where the logged-in employee's name shows; it is
     * empty while logged out.
     */
    private String shownName() { return ((TextView) app.device.current().findViewById(R.id.toolbar_title)).getText().toString(); }

    @Test
    public void goodAccessCodeLogsInOpensTheBusinessDayAndShowsTheName() {
        app.login("1001").see("Anita");
        List<JsonObject> oDays = app.server.rows("DailyJobs");
        // A good code opens exactly one business day, still Pending, for the employee of code
        // 1001.
        assertEquals(1, oDays.size());
        assertEquals("Pending", oDays.get(0).get("Status").getAsString());
        assertEquals("EMP001", oDays.get(0).get("Employee_Pkey").getAsString());
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
    }

    @Test
    public void wrongAccessCodeShowsTheMessageAndStaysLoggedOut() {
        app.login("9999");
        assertTrue(app.device.messages().toString(), app.device.messages().contains("Invalid Access Code."));
        assertEquals("", shownName());
        // A refused code opens no business day on the server.
        assertTrue(app.server.rows("DailyJobs").isEmpty());
        // still logged out: the next tap asks for the code again
        app.tap("btnLoginLogout").see("Employee Login");
    }

    @Test
    public void serviceTileTapsThroughLoginIntoMain() {
        // Tapping a service tile while logged out asks for the code first.
        app.tap("Dine In").see("Employee Login");
        app.type("txtAccessCode", "2002").tap("btnLogin");
        assertTrue(app.device.screen(), app.device.waitFor("== MainActivity", 20000));
        // The waiter's code 2002 opens the day for EMP002 before Main shows.
        assertEquals("EMP002", app.server.rows("DailyJobs").get(0).get("Employee_Pkey").getAsString());
    }

    @Test
    public void settingsAreRefusedWithoutThePOSSettingPermission() {
        app.tap("btnSettings").see("Employee Login");
        app.type("txtAccessCode", "2002").tap("btnLogin").see("Ravi");
        app.device.run(1000);
        // Code 2002 logs in but lacks the POS setting permission, so the app stays on Home with
        // this message.
        assertTrue(app.device.messages().toString(), app.device.messages().contains("Sorry ! You don't have permission."));
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
    }

    @Test
    public void syncPicksUpAServiceChangedOnTheServer() {
        // Takeaway is hidden until its service row on the server allows table booking.
        assertFalse(app.device.screen().contains("Takeaway"));
        // Changing the server's row alone changes nothing on screen; only Sync reloads the
        // services.
        app.server.find("Service", "Service_PKey", "SRV-TA").addProperty("POSTakeTableBooking", "Y");
        app.tap("btnSync").see("Takeaway");
        app.see("Dine In");
    }
}
