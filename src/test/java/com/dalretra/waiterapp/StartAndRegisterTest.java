/*
 * Exercises the app from a cold start against the test server. It covers registration and later
 * starts, the register form's error paths, an offline start, an unreachable API URL, an expired
 * API key, and the Download screen's full, update-only and single-table downloads. Each test gets
 * a new AppFlow in start and stops it in stop. waitUntil polls a condition by running the device
 * 100 ms at a time for up to 20 s of wall-clock time. localDb builds a new cDBActivities on each
 * call, so each check reads what the app has written by then.
 */
package com.dalretra.waiterapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalretra.storedll.cDBActivities;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first start opens Register; registering reaches Home with the store's name; later
 * starts ping, load the setup and reach Home; the Download screen fills the local DB.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndRegisterTest {
    private AppFlow app;

    @Before public void start() throws Exception { app = new AppFlow(); }
    @After public void stop() { app.stop(); }

    private cDBActivities localDb() { return new cDBActivities(RuntimeEnvironment.getApplication()); }

    private String screenName() { return app.device.current().getClass().getSimpleName(); }

    private void waitUntil(String what, BooleanSupplier done) {
        // The deadline counts wall-clock time, while each loop advances the device by 100 ms. A
        // failed check carries the screen and the shown messages, to show where the app stopped.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached: " + what + "\n" + app.device.screen() + app.device.messages(), System.currentTimeMillis() < end);
            app.device.run(100);
        }
    }

    private void submitRegister(String password) {
        app.see("Register App");
        // The server hashes the typed password with SHA-256 and compares it, ignoring case, with
        // the stored hash. Here harbour123 passes and harbour124 does not.
        app.type("txtStore_PKey", "STR001").type("txtLoginNm", "manager").type("txtPassword", password);
        // Both URL fields point at the same server, so the primary and the server API calls reach
        // one place.
        app.type("txtPrimaryAPIURL", app.server.getBaseUrl()).type("txtServerAPIURL", app.server.getBaseUrl());
        app.tap("btnSave");
    }

    @Test
    public void firstStartRegistersAndReachesHome() {
        app.register();
        assertEquals("HomeActivity", screenName());
        mcMHInfo oInfo = localDb().GetMHInfo();
        // The server finds the terminal by the device's NIC address, and its key must equal the
        // one stored locally.
        assertEquals(app.server.find("TID", "TID_NICAddress", oInfo.TID_NICAddress).get("TID_PKey").getAsString(), oInfo.TID_PKey);
        // OrderItems is among the TblKey rows the registration reply carries, so finding it
        // locally shows that the reply was saved.
        assertNotNull(localDb().GetTblKeyInfo("OrderItems"));
    }

    @Test
    public void secondStartGoesThroughPingAndSetupToHomeWithoutRegistering() {
        app.register();
        // The terminal count is taken before the restart. The same count after reaching Home shows
        // the second start registered no new terminal.
        int inTerminals = app.server.rows("TID").size();
        app.restart();
        waitUntil("Home", () -> {
            // Inside the wait, this fails at once if Register appears, not only after the timeout.
            assertNotEquals("RegisterActivity", screenName());
            return screenName().equals("HomeActivity");
        });
        app.see("Harbour Kitchen");
        assertEquals(inTerminals, app.server.rows("TID").size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnRegister() {
        // The server answers FAILED with this message, the app shows it, and no MHInfo is stored
        // locally.
        submitRegister("harbour124");
        app.see("Invalid login name or password.");
        assertEquals("RegisterActivity", screenName());
        assertNull(localDb().GetMHInfo());
    }

    @Test
    public void emptyFieldsAreWarnedAboutInFormOrder() {
        // An empty form warns only about its first field, Store PKey. Once the first three fields
        // are filled, the next warning is about the Primary API URL.
        app.see("Register App").tap("btnSave");
        assertEquals("Store PKey is mandatory field!", last());
        app.type("txtStore_PKey", "STR001").type("txtLoginNm", "manager").type("txtPassword", "harbour123").tap("btnSave");
        assertEquals("Primary API URL is mandatory field!", last());
        assertEquals("RegisterActivity", screenName());
        // The TID table still holds one row, so neither tap registered a terminal.
        assertEquals(1, app.server.rows("TID").size());
    }

    private String last() {
        List<String> oMessages = app.device.messages();
        // Gives "" when no message has been shown, so the equality check fails rather than
        // throwing.
        return oMessages.isEmpty() ? "" : oMessages.get(oMessages.size() - 1);
    }

    @Test
    public void offlineStartOffersTryAgain() {
        app.see("Register App");
        ConnectivityManager oManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back. Setting it to null through the
        // Robolectric shadow makes the restart find no connection.
        NetworkInfo oOnline = oManager.getActiveNetworkInfo();
        shadowOf(oManager).setActiveNetworkInfo(null);
        app.restart().see("NO NETWORK CONNECTION");
        assertEquals("SplashActivity", screenName());
        // The network is restored before Try Again, so the retry gets through to Register.
        shadowOf(oManager).setActiveNetworkInfo(oOnline);
        app.tap("btnTryAgain").see("Register App");
    }

    @Test
    public void unreachableApiUrlOnStartIsChangedInThePopupAndStored() {
        app.register();
        mcMHInfo oInfo = localDb().GetMHInfo();
        // Nothing normally listens on port 1 of the loopback address, so the start-up ping fails.
        oInfo.PrimaryAPIURL = "http://127.0.0.1:1/api/";
        localDb().UpdateMHInfo(oInfo);
        app.restart();
        waitUntil("the change-URL offer", () -> app.device.find("btnChangeApiUrl") != null);
        // This failure offers changing the URL instead of Try Again, and the screen shows the
        // stored URL.
        assertNull(app.device.find("btnTryAgain"));
        assertTrue(app.device.screen(), app.device.screen().contains("127.0.0.1:1"));
        app.tap("btnChangeApiUrl").type("txtIP_URL", app.server.getBaseUrl()).tap("btnOK");
        app.see("Harbour Kitchen");
        // After OK the app reaches Home and stores the typed base URL as PrimaryAPIURL.
        assertEquals(app.server.getBaseUrl(), localDb().GetMHInfo().PrimaryAPIURL);
    }

    @Test
    public void expiredApiKeyIsRenewedOnStart() {
        app.register();
        mcMHInfo oInfo = localDb().GetMHInfo();
        String csOldKey = oInfo.ApiKey;
        // ExpiryOn is a yyyyMMdd.HHmm decimal, and this value lies in the past, so the app's own
        // check treats the key as expired.
        oInfo.ExpiryOn = new BigDecimal("20200101.0000");
        localDb().UpdateMHInfo(oInfo);
        app.restart().see("Harbour Kitchen");
        mcMHInfo oRenewed = localDb().GetMHInfo();
        assertNotEquals(csOldKey, oRenewed.ApiKey);
        assertFalse(cHelper.fn_CheckIsApiKeyExpired(oRenewed.ExpiryOn));
        assertNotNull(app.server.terminalByApiKey(oRenewed.ApiKey));
        // Editing only the local record leaves the server's expiry for the old key untouched. Its
        // null therefore shows the new key replaced it, as the server drops a terminal's earlier
        // keys when it issues a new one.
        assertNull(app.server.terminalByApiKey(csOldKey));
    }

    //=================== the Download screen ===================

    /**
     * Register reaches the Download screen by Back once the device is registered and the setup
     * stopped short of Home: here the server has no note list to give.
     */
    private void openDownload() {
        // With the route set to null, the server answers this call with 404 and a plain-text body.
        // The note list download then fails and the setup stops short of Home.
        app.server.route("GetKPNoteList", null);
        submitRegister("harbour123");
        app.see("Failed to download note list.");
        app.device.back();
        app.see("Sync Data");
        assertEquals("DownloadActivity", screenName());
    }

    private TreeSet<String> localItems() {
        // Names are collected into sorted sets, so the local and server lists compare without
        // regard to order or duplicates.
        return localDb().GetStoreItemList("", "").stream().map(i -> i.StoreItem_Name).collect(Collectors.toCollection(TreeSet::new));
    }

    private TreeSet<String> serverItems() {
        return app.server.rows("StoreItem").stream().map(r -> r.get("StoreItem_Name").getAsString()).collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    public void downloadAllPutsTheStoresItemsInTheLocalDb() {
        openDownload();
        app.tap("rdAll").tap("btnDownloadAll");
        waitUntil("the items downloaded", () -> localItems().equals(serverItems()));
        // Besides the items, the full download must bring the sizes of SI-003 (three rows), the
        // tables and the store record.
        assertEquals(3, localDb().GetStoreItemSizeList("SI-003").size());
        assertFalse(localDb().GetTablesList().isEmpty());
        assertNotNull(localDb().GetStoreInfo("STR001"));
    }

    @Test
    public void updateOnlyBringsJustTheRowsChangedSinceTheLastDownload() {
        openDownload();
        app.tap("rdAll").tap("btnSaleableData");
        waitUntil("the items downloaded", () -> localItems().equals(serverItems()));
        // The StoreItem TblKey's Download_SyncTime is the point that an update-only download asks
        // for changes from.
        double dlSince = localDb().GetTblKeyInfo("StoreItem").Download_SyncTime;
        JsonObject oChanged = app.server.find("StoreItem", "StoreItem_PKey", "SI-003");
        oChanged.addProperty("StoreItem_Name", "Margherita Pizza Large");
        // touch sets the row's change field to the current yyyyMMdd.HHmmss. An update download
        // sends rows whose change time is at or after the SyncTime sent, so this row qualifies.
        app.server.touch("StoreItem", oChanged);
        // edited without being marked changed: an update-only download does not send it again
        app.server.find("StoreItem", "StoreItem_PKey", "SI-004").addProperty("StoreItem_Name", "Burger");
        app.tap("rdUpdate").tap("btnSaleableData");
        waitUntil("the changed item", () -> localItems().contains("Margherita Pizza Large"));
        // The old name of SI-004 is still local, so that row was not sent again.
        assertTrue(localItems().contains("Classic Burger"));
        // The check uses >= because change times count whole seconds, and a download within the
        // same second may keep the same value.
        assertTrue(localDb().GetTblKeyInfo("StoreItem").Download_SyncTime >= dlSince);
    }

    @Test
    public void syncTableDownloadsJustThatTable() {
        openDownload();
        app.tap("btnSyncTable");
        assertEquals("Please enter table name.", last());
        int iShown = app.device.messages().size();
        // Spaces count as empty, so the warning appears once more and the message list grows by
        // exactly one.
        app.type("txtModuleName", "   ").tap("btnSyncTable");
        assertEquals(iShown + 1, app.device.messages().size());
        assertEquals("Please enter table name.", last());
        app.type("txtModuleName", "StoreItem").tap("btnSyncTable");
        waitUntil("the items downloaded", () -> localItems().equals(serverItems()));
        // Only StoreItem was asked for, so categories stay empty locally.
        assertTrue(localDb().GetStoreCategoryList().isEmpty());
    }

    @Test
    public void syncTableReplies_withNoBodyOrNoSyncTime_closeThePleaseWaitAndKeepTheAppRunning() {
        openDownload();
        com.dalretra.storeentity.Model.Data.mcTblKey oKey = new com.dalretra.storeentity.Model.Data.mcTblKey();
        oKey.TblKey_TblNm = "InvoiceKeyHelper";
        // A local TblKey row for InvoiceKeyHelper lets the app sync that table by name. The null
        // route then makes the server answer 404 with no JSON, and the please-wait dialog must
        // still close.
        localDb().AddTblKey(java.util.Collections.singletonList(oKey));
        app.server.route("SyncInvoiceKeyHelper", null);
        app.type("txtModuleName", "InvoiceKeyHelper").tap("btnSyncTable");
        waitUntil("the please-wait closed", () -> app.device.dialog() == null);

        com.dalretra.stubs.ApiServer.Endpoint oReal = app.server.endpoint("SyncStoreItem");
        // The StoreItem handler is wrapped so the items still arrive, but the reply's SyncTime is
        // replaced with text that is not in the decimal form.
        app.server.route("SyncStoreItem", q -> {
            JsonObject r = (JsonObject) oReal.handle(q);
            r.getAsJsonObject("response").addProperty("SyncTime", "18-12-2026 10:00");
            return r;
        });
        app.type("txtModuleName", "StoreItem").tap("btnSyncTable");
        waitUntil("the items downloaded", () -> localItems().equals(serverItems()));
        // A further 500 ms lets any late failure surface before checking that the app is still on
        // Download.
        app.device.run(500);
        assertEquals("DownloadActivity", screenName());
    }
}
