/*
 * Exercises the app's local SQLite database under Robolectric, going through the same callers the
 * app uses: cDBRouter, cDBActivities, cCartHelper and SplashActivity. Rows are built with Gson
 * from JSON text shaped like the server replies. Each test writes, then reads back, so the order
 * of calls inside a test matters. Several tests first assert that nothing is stored yet, so they
 * rely on starting from an empty database.
 */
package com.dalretra.storedll;

import android.content.Context;

import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Data.mcTblKey;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreItem;
import com.dalretra.storeentity.Model.mcDBVersion;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.SplashActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's local database, on Robolectric's SQLite, through the app's own callers. */
@RunWith(RobolectricTestRunner.class)
public class cDBActivitiesTest {
    /**
     * The application context, taken fresh from Robolectric before each test.
     */
    private Context ctx;

    @Before public void start() { ctx = RuntimeEnvironment.getApplication(); }

    @Test
    public void registrationRecordIsSavedReadAndUpdated() {
        // With no registration row stored, GetMHInfo returns null rather than an empty record.
        assertNull("not registered yet", new cDBActivities(ctx).GetMHInfo());

        // as RegisterActivity.fn_OnRegisterResp fills it from the RegisterTerminal and GenAPIKey replies
        mcMHInfo oNew = new mcMHInfo();
        oNew.Usr_LoginNm = "manager"; oNew.PrimaryAPIURL = "http://127.0.0.1:8080/"; oNew.Store_PKey = "STR001";
        oNew.StoreCorp_PKey = "CRP001"; oNew.ClientDB_Code = "HK01T01"; oNew.TID_PKey = "TID0001";
        oNew.TID_DispNm = "Counter POS"; oNew.TID_NICAddress = "counter-pos-01"; oNew.Store_Name = "Harbour Kitchen";
        // ExpiryOn uses the yyyyMMdd.HHmm decimal form that cHelper.fn_CheckIsApiKeyExpired
        // compares with the current time.
        oNew.ApiKey = "KEY-1"; oNew.ExpiryOn = new BigDecimal("20250615.1830"); oNew.APPType = "WAITERPOS";
        cDBRouter oRouter = new cDBRouter(ctx);
        assertTrue(oRouter.RegisterApp(oNew));

        mcMHInfo oRead = new cDBActivities(ctx).GetMHInfo();
        assertEquals("STR001", oRead.Store_PKey);
        assertEquals("counter-pos-01", oRead.TID_NICAddress);
        assertEquals("KEY-1", oRead.ApiKey);
        // compareTo ignores scale, so a value read back as 20250615.18300 still matches, where
        // equals would fail.
        assertEquals(0, new BigDecimal("20250615.1830").compareTo(oRead.ExpiryOn));
        // oNew never set CloudOrNetwork, so the "Cloud" read here must come from a default applied
        // outside this test.
        assertEquals("Cloud", oRead.CloudOrNetwork);

        // a renewed API key (Splash's GenAPIKey) replaces the one row
        oRead.ApiKey = "KEY-2"; oRead.ExpiryOn = new BigDecimal("20250616.0630");
        cDBActivities oDB = new cDBActivities(ctx);
        assertTrue(oDB.UpdateMHInfo(oRead));
        // A successful update leaves the error message empty, not null.
        assertEquals("", oDB.GetErrorMsg());
        // Reading through cDBRouter checks that both entry points see the one updated row, and
        // that PrimaryAPIURL survived the update.
        mcMHInfo oAgain = new cDBRouter(ctx).GetMHInfo();
        assertEquals("KEY-2", oAgain.ApiKey);
        assertEquals(0, new BigDecimal("20250616.0630").compareTo(oAgain.ExpiryOn));
        assertEquals("http://127.0.0.1:8080/", oAgain.PrimaryAPIURL);
    }

    @Test
    public void anUnregisteredDeviceCannotUpdateItsRecord() {
        cDBActivities oDB = new cDBActivities(ctx);
        mcMHInfo oInfo = new mcMHInfo();
        oInfo.ApiKey = "KEY-1";
        // Without a stored row the update fails and sets an error message, and no row is created
        // as a side effect.
        assertTrue(!oDB.UpdateMHInfo(oInfo));
        assertTrue(oDB.GetErrorMsg().length() > 0);
        assertNull(oDB.GetMHInfo());
    }

    @Test
    public void firstStartBringsANewDatabaseToTheLastVersion() {
        // Before the first start there is no version row.
        assertNull(new cDBActivities(ctx).GetDBVersionInfo());

        // SplashActivity.onCreate runs s_UpdateFixScript before it schedules the registration check
        Robolectric.buildActivity(SplashActivity.class).setup();

        mcDBVersion oVersion = new cDBActivities(ctx).GetDBVersionInfo();
        assertNotNull(oVersion);
        // The expected version is the last entry of cGlobalData.g_oDBVesion, so the test follows
        // that array when it grows.
        long[] arrVersions = cGlobalData.g_oDBVesion;
        assertEquals(arrVersions[arrVersions.length - 1], oVersion.DBVersionNo);
        assertEquals(652.0, oVersion.ScriptNo, 0);
        assertTrue(oVersion.LastMod.length() > 0);
    }

    @Test
    public void cartKeysComeOneAfterAnotherFromTheTblKeyRow() {
        // the OrderItems row of the RegisterTerminal reply, stored as RegisterActivity stores it
        new cDBActivities(ctx).AddTblKey(Arrays.asList(new Gson().fromJson(
                "{ClientDB_Code:'HK01T01',TblKey_TblNm:'OrderItems',TblKey_GroupNm:'Txn',TblKey_3Char:'OIT',TblKey_Max_ID:41,Download_SyncTime:0}",
                mcTblKey.class)));

        // The key is ClientDB_Code, then TblKey_3Char, then TblKey_Max_ID plus one: "HK01T01" +
        // "OIT" + (41 + 1).
        assertEquals("HK01T01OIT42", cCartHelper.fn_Generare_PKey(ctx, "OrderItems"));
        assertEquals(42, cCartHelper.getSerialNo());
        assertEquals("HK01T01", cCartHelper.getClientDBCode());
        // The second call gives 43, so the first call must have stored 42 as the new maximum.
        assertEquals("HK01T01OIT43", cCartHelper.fn_Generare_PKey(ctx, "OrderItems"));
        assertEquals(43, cCartHelper.getSerialNo());

        // a key name with no row gives no key
        assertEquals("", cCartHelper.fn_Generare_PKey(ctx, "KOT"));
    }

    @Test
    public void downloadedItemsAreUpsertedAndReadByTheMenu() {
        cDBActivities oDB = new cDBActivities(ctx);
        oDB.AddTblKey(Arrays.asList(new Gson().fromJson(
                "{ClientDB_Code:'HK01T01',TblKey_TblNm:'StoreItem',TblKey_GroupNm:'Menu',Download_SyncTime:0}", mcTblKey.class)));

        // a SyncStoreItem reply as cSyncHelper receives it
        oDB.AddUpdStoreItem(fn_Download("[{StoreItem_PKey:'SI-001',StoreCategoryType_PKey:'SCT-FOOD',StoreCategory_PKey:'SC-STR',"
                + "StoreItem_Name:'Paneer Tikka',POSPrice:240,Srv3Price:240,StoreItem_SyncTime:100.5},"
                + "{StoreItem_PKey:'SI-003',StoreCategoryType_PKey:'SCT-FOOD',StoreCategory_PKey:'SC-MAIN',"
                + "StoreItem_Name:'Margherita Pizza',HasMultipleSize:'Y',POSPrice:270,Srv3Price:270,StoreItem_SyncTime:100.5}]"));
        // Stores the sync time of this batch, which the next download sends.
        oDB.UpdTblKey_Download_SyncTime("StoreItem", 100.5);
        assertEquals("", oDB.GetErrorMsg());
        // the next download (Update mode) brings a changed price for one item
        oDB.AddUpdStoreItem(fn_Download("[{StoreItem_PKey:'SI-001',StoreCategoryType_PKey:'SCT-FOOD',StoreCategory_PKey:'SC-STR',"
                + "StoreItem_Name:'Paneer Tikka',POSPrice:250,Srv3Price:255,StoreItem_SyncTime:200.25}]"));
        // Replaces the earlier 100.5, so only the latest time is kept.
        oDB.UpdTblKey_Download_SyncTime("StoreItem", 200.25);

        // StoreItemFragment.s_GetStoreItem_Local: by category type and category, or by name
        List<mcStoreItem> oStarters = new cDBActivities(ctx).GetStoreItemList("SCT-FOOD", "SC-STR");
        // One starter after two downloads of SI-001: the second download updated the row instead
        // of adding another.
        assertEquals(1, oStarters.size());
        assertEquals("Paneer Tikka", oStarters.get(0).StoreItem_Name);
        // 255 comes from the second download, not the first one's 240.
        assertEquals(255.0, oStarters.get(0).Srv3Price, 0);
        // "pizza" finds "Margherita Pizza", so the name search ignores case.
        List<mcStoreItem> oFound = new cDBActivities(ctx).SearchStoreItemList("pizza");
        assertEquals(1, oFound.size());
        assertEquals("Y", oFound.get(0).HasMultipleSize);
        assertEquals("Y", new cDBActivities(ctx).GetStoreItemInfo("SI-003").HasMultipleSize);

        // the next sync sends the stored time
        List<mcTblKey> oKeys = new cDBActivities(ctx).GetTblKeyList();
        assertEquals(1, oKeys.size());
        // The TblKey row holds the last time written, 200.25.
        assertEquals(200.25, oKeys.get(0).Download_SyncTime, 0);
    }

    /**
     * Wraps the rows in a reply with a SUCCESS response and hands back only its data list. Gson's
     * lenient parsing accepts the unquoted names and single quotes.
     */
    private static List<mcStoreItem> fn_Download(String csRows) {
        return new Gson().fromJson("{data:" + csRows + ",response:{status:'SUCCESS',SyncTime:'0'}}", mcSyncStoreItem.class).data;
    }
}
