/*
 * Robolectric tests that the app's screens open with their expected views. One test launches every
 * activity the manifest declares through an ActivityController, passing the MainMenuAction extra
 * its opener uses, and requires a matching entry in its table. The others drive an AppFlow from
 * Home into the tables, each settings screen, and Register in Revalidate mode. Views are looked up
 * by resource id name, and several tests also require that no message or toast appeared.
 */
package com.dalretra.waiterapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalretra.storeentity.Enum.eEnums;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens open: each activity of the manifest, Tables for a table service, settings' screens, revalidate. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A new instance for each test, built and registered before it and stopped after it.
     */
    private AppFlow app;

    @Before public void start() throws Exception { app = new AppFlow(); app.register(); }
    @After public void stop() { app.stop(); }

    private void seeViews(String... ids) {
        // A null lookup fails with the current screen text.
        for (String id : ids) assertTrue("not shown: " + id + "\n" + app.device.screen(), app.device.find(id) != null);
    }

    private String text(String id) { return String.valueOf(((TextView) app.device.find(id)).getText()); }

    /**
     * Resolves the id name at run time; the view must also be shown, which means it and its
     * parents are visible.
     */
    private static boolean shown(Activity a, String id) {
        View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
        return v != null && v.isShown();
    }

    /** The launcher is Splash; every activity the manifest declares opens from its intent. */
    @Test
    public void everyActivityOfTheManifestOpensWithItsViews() throws Exception {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        PackageManager pm = ctx.getPackageManager();
        // The launcher intent must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(), pm.getLaunchIntentForPackage(ctx.getPackageName()).getComponent().getClassName());

        // the MainMenuAction each opener passes (null: none), then the views each screen shows first
        Map<String, String[]> screens = new HashMap<>();
        // First element: the MainMenuAction extra, or null for none; the rest are view ids that
        // must be shown.
        screens.put("SplashActivity", new String[]{null, "lblApp_Name", "progressBar"});
        screens.put("RegisterActivity", new String[]{"Register", "imgLogo", "txtStore_PKey", "txtLoginNm", "txtPassword", "txtPrimaryAPIURL", "txtServerAPIURL", "btnSave", "btnCancel"});
        screens.put("DownloadActivity", new String[]{"Home", "toolbar", "rdUpdate", "rdAll", "btnStoreData", "btnSaleableData", "btnInventoryData", "btnCustomerData", "btnDownloadAll", "btnSyncTable"});
        screens.put("HomeActivity", new String[]{null, "toolbar_title", "btnLoginLogout", "lblStore_Name", "rvService", "btnSettings"});
        screens.put("MainActivity", new String[]{null, "toolbar", "frgOrderList"});
        screens.put("KOTActivity", new String[]{"Home", "toolbar", "rvKOT"});
        screens.put("SettingsActivity", new String[]{"Home", "toolbar", "settingsContainer", "btnStationSetup", "btnPrinterSetUp"});
        screens.put("FeedbackActivity", new String[]{"Home", "toolbar", "txtName", "txtEmail", "txtMobile", "rdGrpSrvEff", "rdGrpAmb", "btnSubmit"});
        screens.put("TestPrintActivity", new String[]{null, "txtPrinterIP", "txtLoopCount", "btnPrint"});

        TreeSet<String> declared = new TreeSet<>();
        // GET_ACTIVITIES lists each declared activity, and every one must have an entry in the
        // map.
        for (ActivityInfo info : pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // asSubclass throws if a declared class is not an Activity.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            declared.add(cls.getSimpleName());
            String[] screen = screens.get(cls.getSimpleName());
            assertTrue("no check for " + info.name, screen != null);
            Intent intent = new Intent(ctx, cls);
            if (screen[0] != null) intent.putExtra("MainMenuAction", screen[0]);
            // The toast count is taken before launch and compared after idling, so any toast shown
            // while starting fails the test.
            int nToasts = shadowOf(ctx).getShownToasts().size();
            // setup takes the activity through create, start and resume; idling the main looper
            // runs the work it posted.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(cls.getSimpleName() + " showed a message: " + ShadowToast.getTextOfLatestToast(), nToasts, shadowOf(ctx).getShownToasts().size());
            for (int i = 1; i < screen.length; i++) assertTrue(cls.getSimpleName() + " doesn't show " + screen[i], shown(c.get(), screen[i]));
            // Tears the activity down before the next one is launched.
            c.pause().stop().destroy();
        }
        // Set equality also fails when the map names a screen that the manifest doesn't declare.
        assertEquals(new TreeSet<>(screens.keySet()), declared);
    }

    /** The Dine In tile opens MainActivity on the Tables fragment with the seed's tables. */
    @Test
    public void dineInOpensTheTablesOfTheStore() {
        app.login("1001").tap("Dine In").see("H1");
        assertEquals("MainActivity", app.device.current().getClass().getSimpleName());
        seeViews("frgTables", "rvTableGroup", "rvTables", "Main Hall", "Patio", "H2", "H3", "H4");
        // The tables page stands alone: the order list and item fragments are absent.
        assertTrue(app.device.find("frgOrderList") == null && app.device.find("frgStoreItem") == null);
        assertTrue(app.device.messages().toString(), app.device.messages().isEmpty());
    }

    /** Each screen the settings list opens inflates with its views. */
    @Test
    public void eachSettingsScreenOpensWithItsViews() {
        app.login("1001").tap("btnSettings").see("Station Setup");
        // Each row holds the button that opens a screen, then the view ids that screen must show.
        String[][] screens = {
                {"btnPrinterSetUp", "txtApiUrlInvoice", "txtApiUrlKitchen1", "cmbKitchen1PrintFormat", "btnPrntKitchen1", "txtApiUrlOthers", "btnPrntOthers"},
                {"btnDeptSetup", "lblTerminalDept", "chkForcedSingleDept", "rvLocation"},
                {"btnMachineInfo", "txtStation_Id", "txtNIC_Address", "txtMachineName", "txtDevice_Type", "txtRegister_Store_Pkey", "txtRegister_TID_Pkey"},
                {"btnOtherStnSetup", "cmbServiceLst", "cmbPOSStartupScr", "tglPrntCustInv", "tglMenuImg", "chkCash", "chkCreditCard"},
                {"btnSystemSetup", "btnPrintSetup"},
                {"btnPrintSetup", "chkDoDupKitchenPrint", "chkSERVICE3", "chkKITCHEN", "chkHasKitchen1DupPrn", "chkGenric", "chkDepartment"},
        };
        for (String[] screen : screens) {
            app.tap(screen[0]);
            // Gives the screen 500 ms of device time to open.
            app.device.run(500);
            for (int i = 1; i < screen.length; i++) seeViews(screen[i]);
            // No Back is pressed after System Setup, because the next row taps btnPrintSetup,
            // which System Setup shows.
            if (!screen[0].equals("btnSystemSetup")) { app.device.back(); app.see("Station Setup"); }
        }
        // Machine Info shows the registered store key STR001.
        app.tap("btnMachineInfo").see("STR001");
        assertTrue(app.device.messages().toString(), app.device.messages().isEmpty());
    }

    /** Settings' Revalidate opens Register in Revalidate mode, filled from the saved registration. */
    @Test
    public void revalidateFromSettingsOpensRegisterPrefilled() {
        // btnReValidate in settings, then btnRevalidate on the screen it opens.
        app.login("1001").tap("btnSettings").see("Station Setup").tap("btnReValidate").tap("btnRevalidate");
        app.device.run(500);
        Activity a = app.device.current();
        assertEquals("RegisterActivity", a.getClass().getSimpleName());
        // The opener passes the Revalidate action as the MainMenuAction extra.
        assertEquals(eEnums.eMainMenuAction.Revalidate.toString(), a.getIntent().getStringExtra("MainMenuAction"));
        seeViews("pnlHeader", "imgBack", "imgLogout");
        // In this mode, a header with back and logout icons takes the place of the logo and the
        // Cancel button.
        assertTrue(app.device.find("btnCancel") == null && app.device.find("imgLogo") == null);
        assertEquals("Revalidate", text("btnSave"));
        // Store key, login name and primary API URL come from the saved registration.
        assertEquals("STR001", text("txtStore_PKey"));
        assertEquals("manager", text("txtLoginNm"));
        assertEquals(app.server.getBaseUrl(), text("txtPrimaryAPIURL"));
        // The password is left empty.
        assertEquals("", text("txtPassword"));
        // Back returns to Home, which shows the store name.
        app.device.back();
        app.see("Harbour Kitchen");
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
    }
}
