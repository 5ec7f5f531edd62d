/*
 * Holds app-wide session state as static fields on the Application subclass, so every screen reads
 * and writes the same employee, store, tax, printer, license and cart data without passing it
 * around. LoadTIDLicense fills the terminal license from the local database through a helper that
 * exists only while the call runs. fn_CheckJobPermission decides access from the admin flag and
 * the permission list. Caught exceptions are not rethrown; their message is left in m_csError.
 * MultiDex is installed when the base context is attached.
 */
package com.dalretra.storedll;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Cart.mcMyKeys;
import com.dalretra.storeentity.Model.Data.mcDailyJobs;
import com.dalretra.storeentity.Model.Data.mcDiscount;
import com.dalretra.storeentity.Model.Data.mcDiscountItems;
import com.dalretra.storeentity.Model.Data.mcKPNote;
import com.dalretra.storeentity.Model.Data.mcLocation;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcStoreTax;
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;
import com.dalretra.storeentity.Model.Data.mcSurcharge;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcLicAPP;
import com.dalretra.storeentity.Model.Search.mcLicAppTID;
import com.dalretra.storeentity.Model.Search.mcMobDisplayNoData;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcTIDLicense;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.storeentity.Model.mcPrintSetup;

import java.util.Iterator;
import java.util.List;

public class cGlobalData extends Application {
    public static Context g_oContext;
    /**
     * Shared by every method here, so each caught error overwrites the previous message.
     */
    public static String m_csError = "";
    public static String g_csBuildversion = "1.2.0.671.20200302";
    public static List<String> g_oPermissionNameList;

    /**
     * 1440 minutes is 24 hours.
     */
    public static int g_dlLoginSessionDurationMinutes = 1440;
    public static double g_dlLoginExpireTime = 0.0;

    /**
     * Compared case-insensitively with "Y" by fn_CheckJobPermission; any other value leaves the
     * decision to the permission list.
     */
    public static String g_csIsAdmin = "N";
    public static String g_csEmployee_Name = "";
    public static String g_csEmployee_PKey = "";
    public static String g_csDisplayText = "";
    public static String g_csBusinessDate = "";

    public static String g_csCashTray_PKey = "";
    public static String g_csYClose_PKey = "";
    public static String g_csTimeClock_PKey = "";

    public static mcSystemSetup g_oSystemSetup = null;

    //GrpPrintingSetup
    public static List<mcPrintSetup> g_oPrintSetupLst = null;
    public static mcMHInfo g_oMHInfo = null;
    public static String g_csPrinterName = "";
    public static int g_inErrorCount = 0;

    public static String g_csFailedKOT_PKeys = "";
    public static String g_csFaliedPrinterTypes = "";
    public static String g_csFaliedPrinterError = "";
    public static int g_inKOT_TypeCount = 0;
    public static mcStore g_oStore = null;

    public static String g_csService_Code = "";
    public static String g_csService_Type = "";
    public static String g_csStoreItem_SearchMode = "Code";
    public static mcService g_oCurrentService = null;
    public static List<mcService> g_oStoreServiceLst = null;
    public static String g_csOI_Service_Type = "";

    public static List<mcStoreTax> g_oStoreTaxLst = null;
    public static List<mcStoreTaxRate> g_oTaxRateLst = null;

    public static List<mcSurcharge> g_oSurchargeLst = null;

    public static mcMobStationSetup g_oStationSetup = null;
    public static List<mcMobStationPrinters> g_oStationPrintersLst = null;

    public static List<mcKPNote> g_oKPNoteLst = null;
    public static List<mcLocation> g_oLocationLst = null;

    public static List<mcDiscount> g_oDiscountLst = null;
    public static List<mcDiscountItems> g_oDiscountItemsLst = null;

    public static mcTIDLicense g_oTIDLicense = null;

    public static List<mcOIPrintingDispSetup> g_oOIPrintingDispSetupLst = null;

    public static long g_iSleepTimeInMillis = 1000;
    public static long g_iMaxRespWaitTmInSec = 30;
    public static List<mcMobDisplayNoData> g_oDisplayNoDataList;
    public static long g_iDisplayNumber;
    public static double g_dlDisplaySort;

    public static mcCartOrders g_oCartOrders = null;
    /**
     * Created on demand by CreateDBActivities and dropped by FinalizeDBActivities, so it exists
     * only while LoadTIDLicense runs.
     */
    private cDBActivities clsDBActivities = null;

    public static mcDailyJobs g_oDailyJobs = null;

    public static AlertDialog g_oAlert = null;

    public static long[] g_oDBVesion = new long [] {620579L, 620586L, 620616L, 620649L, 622652L};

    public static mcMyKeys g_oPOSMyKeys = null;

    public static boolean g_blResponse = false;


    public void LoadTIDLicense(String csTIDNo)
    {
        try {
            // Cleared first so that if the lookup throws, the license stays null instead of
            // keeping data from an earlier load.
            g_oTIDLicense = null;
            CreateDBActivities();

            g_oTIDLicense = clsDBActivities.GetTIDInfo(csTIDNo);
            if (g_oTIDLicense != null)
            {
                List<mcLicAppTID> objList = clsDBActivities.GetAppTIDList_ViaTID(csTIDNo);
                // AppTID and App are replaced only when the helper returns a list; a null result
                // keeps whatever GetTIDInfo set.
                if (objList != null) { g_oTIDLicense.AppTID = objList; }
                List<mcLicAPP> oAppList = clsDBActivities.GetAppList("");
                if (oAppList != null) { g_oTIDLicense.App = oAppList; }
            }
        }
        catch(Exception ex)
        {
            m_csError = ex.getMessage();
        }
        finally {
            // Runs even after an exception, so the helper does not outlive the call.
            FinalizeDBActivities();
        }
    }



    private void CreateDBActivities() {
        try {
            // If construction throws, the helper stays null. LoadTIDLicense then fails on its
            // first call to it, and its catch replaces this message with its own.
            if (clsDBActivities == null) { clsDBActivities = new cDBActivities(this); }
        }
        catch (Exception ex) {
            m_csError = ex.getMessage();
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        }
        catch (Exception ex) {
            m_csError = ex.getMessage();
        }
    }

    public static boolean fn_CheckJobPermission(String csModuleCode){
        try {
            boolean blIsEnable = false;
            // Admins pass every check without the list being consulted.
            if (g_csIsAdmin.equalsIgnoreCase("Y")){
                blIsEnable = true;
            }
            else {
                // With no list loaded, every check for a non-admin returns false.
                if (g_oPermissionNameList == null) { return blIsEnable; }

                for (String csValue : g_oPermissionNameList) {
                    // Matching ignores case, so an entry "orders" grants a module coded "ORDERS".
                    if (csValue.equalsIgnoreCase(csModuleCode)) {
                        blIsEnable = true;
                        break;
                    }
                }
            }

            return blIsEnable;
        }
        catch (Exception ex){
            // E.g. a null entry in the permission list makes equalsIgnoreCase throw, and the check
            // then denies access.
            m_csError = ex.getMessage();
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so the extra dex files are loadable before onCreate and any
        // other app code runs.
        MultiDex.install(this);
    }
}
