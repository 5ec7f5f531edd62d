/*
 * Runs the waiter app's home screen: store details, a grid of active table-booking services, an
 * access-code login, and navigation to the main, KOT and settings activities once a session, an
 * open business day and an active cash tray exist. Session, store and setup data are static
 * cGlobalData fields that this class reads and overwrites. Each login entry point records a
 * pending action; the server login callback saves MHInfo, checks or starts the business day and
 * cash tray, and s_ManageRedirect carries out that action. Sync queues thirteen independent server
 * reads, each replacing one global value; only the store-info reply redraws the screen.
 */
package com.dalretra.waiterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cDate;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcMyKeys;
import com.dalretra.storeentity.Model.Data.mcDailyJobs;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStationSetup;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveCashTray;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveYClose;
import com.dalretra.storeentity.Model.Search.mcMobClockInOut;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountItemsList;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountList;
import com.dalretra.storeentity.Model.Search.mcMobGetKPNoteList;
import com.dalretra.storeentity.Model.Search.mcMobGetLocationList;
import com.dalretra.storeentity.Model.Search.mcMobGetOIPrintingDispSetupList;
import com.dalretra.storeentity.Model.Search.mcMobGetServiceList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationPrintersList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxList;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxRateList;
import com.dalretra.storeentity.Model.Search.mcMobGetSurchargeList;
import com.dalretra.storeentity.Model.Search.mcMobGetSystemSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobStartYClose;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobValidateEmployeeLogin;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cServiceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Column count for the service grid: 3 gives a three-column GridLayoutManager, while a value
     * of 1 or less would make s_InitializeControls use a single-column LinearLayoutManager
     * instead.
     */
    private int mColumnCount = 3;
    /**
     * Holds the unfiltered global service list taken at the last bind; the adapter receives a
     * filtered copy, so this list still includes inactive and non-booking services.
     */
    private List<mcService> m_oServiceLst;
    /**
     * Service tapped in the grid, stored before the login check so that s_ManageRedirect can match
     * its Service_Type against the pending action once a login completes. onClick resets it to
     * null, so a menu button never inherits an earlier tap.
     */
    private mcService m_oSelService;
    /**
     * Local copy of the MHInfo record, holding the API URL, the API key with its expiry, the app
     * type and the store and TID keys. Every server request needs it, at least for the base URL in
     * CreateAPIClass, so it is loaded in s_PopulateStoreInfo and reloaded from the database by
     * onClick when missing.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Action a login should finish: empty after a toolbar login, an eMainMenuAction name after a
     * menu button, or a Service_Type after a grid tap. s_ManageRedirect reads it once the session,
     * business day and cash tray are ready.
     */
    private String m_csMainMenuAction;
    /**
     * One progress dialog shared by every request; because s_StartLoader and s_StopLoader check
     * isShowing, overlapping requests show it once and the first stop hides it for all of them.
     */
    private ProgressDialog m_oSpinner;

    //----Controls-----------
    private View layout_home;

    private TextView lblStore_Name;
    private TextView lblStore_Addr;
    private TextView lblVerNo;
    private ImageView imgApp_Logo;
    /**
     * Kept as a field because the entered code is read later by s_EmpLogin_Api and
     * s_ClockInOut_Api, including from network callbacks that run after the login dialog has been
     * dismissed, such as the path through s_GenAPIKey.
     */
    private EditText txtAccessCode;

    private TextView lblUsrDispNm;
    private ImageView btnLoginLogout;
    /**
     * RecyclerView holding the service tiles; its layout manager is chosen in s_InitializeControls
     * and its adapter is replaced on every s_BindMyDL_Service call.
     */
    private RecyclerView MyDL;

    private Button btnKOT;
    private Button btnRecallOrder;
    private Button btnSync;
    private Button btnSettings;
    private Button btnExit;
    /**
     * Triggers s_PingAPI to test whether the configured API URL answers; it needs no login.
     */
    private Button btnCheckApi;

    //-----API and DB Class----------------------------------------------------------------------------------------------------------------------------------------------------
    private cApiClientInterface clsApiClientInterface;
    /**
     * Builds the server proxy only when the field is null, against PrimaryAPIURL plus
     * "MobileService.svc"; with m_oMHInfo still null the field stays null. Since request methods
     * clear the field in their finally blocks, each request normally gets a newly built proxy.
     */
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null) {
                if (m_oMHInfo != null) {
                    // The base URL is the stored PrimaryAPIURL with "MobileService.svc" appended
                    // directly, so the stored URL has to end with the separator the service path
                    // needs.
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(HomeActivity.this, e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Drops the proxy reference; Calls already enqueued keep running on the reference they hold,
     * and the next CreateAPIClass builds a new proxy.
     */
    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(HomeActivity.this, e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Database helper created on demand with this activity as its context and set back to null
     * after each use.
     */
    private cDBActivities clsDBActivities;
    /**
     * Builds the helper only if none is held, so repeated calls within one operation share the
     * same instance.
     */
    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(HomeActivity.this);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(HomeActivity.this, e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Clears the reference so the next CreateDBActivities builds a fresh helper; callers run this
     * from finally blocks so it also happens after an exception.
     */
    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(HomeActivity.this, e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Startup order matters: the controls and toolbar views must exist before s_ChkSession writes
     * the user name and icon and before s_BindMyDL_Service attaches an adapter, and
     * s_PopulateStoreInfo loads m_oMHInfo before any request can be made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home);

            // Stored before the rest of the setup so helpers that read cGlobalData.g_oContext see
            // this activity; onDestroy clears it again only if it still points here.
            cGlobalData.g_oContext = HomeActivity.this;//Set the global context

            s_InitializeControls();
            s_SetupToolbar();
            s_PopulateStoreInfo();
            s_ChkSession();
            s_BindMyDL_Service();
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_InitializeControls() {
        try {
            layout_home = findViewById(R.id.layout_home);
            // Created once with the app's spinner style and reused by every s_StartLoader and
            // s_StopLoader call for the lifetime of the activity.
            m_oSpinner = new ProgressDialog(this,R.style.MySpinnerStyle);

            lblStore_Name = findViewById(R.id.lblStore_Name);
            lblStore_Addr = findViewById(R.id.lblStore_Addr);
            lblVerNo = findViewById(R.id.lblVerNo);
            imgApp_Logo = findViewById(R.id.imgApp_Logo);

            MyDL = findViewById(R.id.rvService);
            // Declares that adapter changes never change the RecyclerView's own size, which lets
            // it avoid a full relayout when the service list is rebound.
            MyDL.setHasFixedSize(true);
            // set the number of columns
            if (mColumnCount <= 1) {
                MyDL.setLayoutManager(new LinearLayoutManager(this));
            } else {
                MyDL.setLayoutManager(new GridLayoutManager(this, mColumnCount));
            }

            btnKOT = findViewById(R.id.btnKOT);
            btnRecallOrder = findViewById(R.id.btnRecallOrder);
            btnSync = findViewById(R.id.btnSync);
            btnSettings = findViewById(R.id.btnSettings);
            btnExit = findViewById(R.id.btnExit);

            btnCheckApi = findViewById(R.id.btnCheckApi);

            // This activity is the single listener for all menu buttons, the logo and the toolbar
            // icon; onClick dispatches on the view id.
            btnKOT.setOnClickListener(this);
            btnRecallOrder.setOnClickListener(this);
            btnSync.setOnClickListener(this);
            btnSettings.setOnClickListener(this);
            btnExit.setOnClickListener(this);

            btnCheckApi.setOnClickListener(this);

            // A tap on the app logo opens the about dialog built by s_ShowAppInfo.
            imgApp_Logo.setOnClickListener(this);
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Uses the layout's Toolbar as the action bar but hides its built-in title, so the
     * toolbar_title view can show the logged-in user's name instead. The icon starts in the
     * logged-out state and s_ChkSession changes it when a session already exists.
     */
    private void s_SetupToolbar() {
        Toolbar mToolBar = findViewById(R.id.toolbar);
        lblUsrDispNm = mToolBar.findViewById(R.id.toolbar_title);
        btnLoginLogout = mToolBar.findViewById(R.id.btnLoginLogout);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Set Icon
        btnLoginLogout.setImageDrawable(getResources().getDrawable(R.drawable.ico_login));

        //Set onClick Event
        btnLoginLogout.setOnClickListener(this);
    }
    /**
     * Restores the toolbar from the global session: both the employee key and the name must be
     * non-empty to count as logged in. Unlike the login callback, which shows only the first word
     * of the name, this shows the full g_csEmployee_Name.
     */
    private void s_ChkSession() {
        try {
            if (!cGlobalData.g_csEmployee_PKey.isEmpty() && !cGlobalData.g_csEmployee_Name.isEmpty()) {
                //Set Logged In user display name
                lblUsrDispNm.setText(cGlobalData.g_csEmployee_Name);

                //Set Icon
                btnLoginLogout.setImageDrawable(getResources().getDrawable(R.drawable.ico_logout_new));
            }
            else {
                lblUsrDispNm.setText("");

                //Set Icon
                btnLoginLogout.setImageDrawable(getResources().getDrawable(R.drawable.ico_login));
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Toggles the session. With both employee key and name empty it clears the pending action and
     * opens the login popup; otherwise it clears the employee key, cash tray key and name in
     * cGlobalData and on m_oMHInfo and resets the toolbar. The logout branch changes nothing when
     * m_oMHInfo is null.
     */
    private void s_LoginLogout() {
        try {
            if (cGlobalData.g_csEmployee_PKey.isEmpty() && cGlobalData.g_csEmployee_Name.isEmpty()) {
                // An empty pending action means a login started here ends in s_ManageRedirect
                // without opening another screen.
                m_csMainMenuAction = "";

                //Login User
                showLoginPopupDialog();
            } else {
                //Logeed out User
                if (m_oMHInfo != null) {
                    m_oMHInfo.Employee_PKey = "";
                    cGlobalData.g_csEmployee_PKey = "";
                    // Clearing the cash tray key makes fn_ChkActiveCashTray return false, so the
                    // next login asks the server for the cash tray again.
                    cGlobalData.g_csCashTray_PKey = "";
                    cGlobalData.g_csEmployee_Name = "";
                    lblUsrDispNm.setText("");
                    btnLoginLogout.setImageDrawable(getResources().getDrawable(R.drawable.ico_login));
                    // Republished so code reading cGlobalData.g_oMHInfo sees the cleared employee
                    // key.
                    cGlobalData.g_oMHInfo = m_oMHInfo;
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Returns true only for a live session. If either the employee key or the name is empty it
     * stores csMainMenuAction as the pending action, opens the login popup and returns false; if
     * the session has expired it logs out, warns and returns false. Callers act only on true, and
     * after a login s_ManageRedirect finishes the pending action instead.
     */
    private boolean s_ChkUsrLogin(String csMainMenuAction) {
        Boolean blnResult = true;

        try {
            // Uses OR where s_LoginLogout uses AND: with a key present but an empty name, this
            // opens the login popup, while the toolbar button would take the logout branch.
            if (cGlobalData.g_csEmployee_PKey.isEmpty() || cGlobalData.g_csEmployee_Name.isEmpty()) {
                m_csMainMenuAction = csMainMenuAction;
                blnResult = false;

                //Login User
                showLoginPopupDialog();
            }
            else {
                // Compares two decimal date-time numbers; the stored expiry was built with the
                // yyyyMMdd.HHmm pattern, which puts the date in the integer part and the time of
                // day in the fraction. An expiry equal to the current value already counts as
                // expired.
                if (cGlobalData.g_dlLoginExpireTime <= cDate.fn_GetDecDateTime()) {
                    //Logeed out User
                    s_LoginLogout();
                    cMsgHandler.s_ShowError(HomeActivity.this,"Sorry ! Your login session has expired. Please login again.", eEnums.eErrorType.Warning);
                    blnResult = false;
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }

        return blnResult;
    }
    /**
     * Copies cGlobalData.g_oMHInfo into m_oMHInfo and writes the version, store name and address
     * into the header; with no global store the labels keep their previous text, but m_oMHInfo is
     * still refreshed.
     */
    private void s_PopulateStoreInfo() {
        try {
            //Get the MH Info object
            m_oMHInfo = cGlobalData.g_oMHInfo;

            mcStore clsStore = cGlobalData.g_oStore;

            if (clsStore != null) {
                lblVerNo.setText("Ver " + cGlobalData.g_csBuildversion);
                lblStore_Name.setText(clsStore.Store_Name);
                // The second address line is appended after a comma only when non-empty: Addr1 "A"
                // with Addr2 "B" shows "A, B", and with an empty Addr2 just "A".
                if (!clsStore.Addr_Addr2.isEmpty()) {
                    lblStore_Addr.setText(clsStore.Addr_Addr1 + ", " + clsStore.Addr_Addr2);
                }
                else {
                    lblStore_Addr.setText(clsStore.Addr_Addr1);
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Saves m_oMHInfo through the database helper and returns the helper's result. It republishes
     * m_oMHInfo to cGlobalData when non-null and stops the spinner when m_oMHInfo is null or
     * saving throws; a thrown save returns false.
     */
    private boolean fn_UpdateMHInfo() {
        boolean blnResult = false;

        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                blnResult = clsDBActivities.UpdateMHInfo(m_oMHInfo);

                if (m_oMHInfo != null) {
                    cGlobalData.g_oMHInfo = m_oMHInfo;
                } else {
                    s_StopLoader();
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeDBActivities();
        }

        return blnResult;
    }
    /**
     * Reads the stored DailyJobs row and reports whether the business day is open. It returns
     * false when no row exists, when the current decimal date-time is past BusEndDateTm, or when
     * Status is "Closed"; otherwise it copies the row, its BusDate and its DailyJobs_PKey into
     * cGlobalData and returns true.
     */
    private Boolean fn_ChkYClose() {
        Boolean blnResult = false;
        mcDailyJobs clsDailyJobs = null;
        // Taken once before the lookup, so the end-time comparison uses the moment the check
        // started.
        Double dlCurDateTime = cDate.fn_GetDecDateTime();

        try {
            //Retrieve the DailyJobs Info
            CreateDBActivities();
            // The row stored here by s_StartYClose_Api after a successful server start is what
            // this lookup reads.
            clsDailyJobs = clsDBActivities.GetDailyJobsInfo();

            if (clsDailyJobs != null) {
                // Tested before Status, so a row whose end time has passed counts as not open
                // whatever its Status, and its values are not copied to the globals.
                if (dlCurDateTime > clsDailyJobs.BusEndDateTm) {
                    //YClose is not closed and next day has started
                    blnResult = false;
                }
                else if (clsDailyJobs.Status.equals("Closed")) {
                    // The Closed case publishes the same globals as an open day but still returns
                    // false, so callers treat the day as not started.
                    cGlobalData.g_oDailyJobs = clsDailyJobs;
                    cGlobalData.g_csBusinessDate = clsDailyJobs.BusDate;
                    cGlobalData.g_csYClose_PKey = clsDailyJobs.DailyJobs_PKey;
                    blnResult = false;
                }
                else {
                    cGlobalData.g_oDailyJobs = clsDailyJobs;
                    cGlobalData.g_csBusinessDate = clsDailyJobs.BusDate;
                    cGlobalData.g_csYClose_PKey = clsDailyJobs.DailyJobs_PKey;
                    blnResult = true;
                }
            } else {
                blnResult = false;
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }

        // Return the status computed above
        return blnResult;
    }
    /**
     * True exactly when cGlobalData.g_csCashTray_PKey is non-empty; no server call is made. Logout
     * clears that key and s_CheckActiveCashTray_Api sets it from the server reply.
     */
    private Boolean fn_ChkActiveCashTray() {
        Boolean blnResult = false;

        if (cGlobalData.g_csCashTray_PKey.isEmpty()) {
            blnResult = false;
        }
        else {
            blnResult = true;
        }

        return blnResult;
    }

    /**
     * Sync: queues all thirteen setup and list requests back to back without waiting for any
     * reply. Each request builds its own contract and proxy, each reply overwrites one cGlobalData
     * field, and nothing here fixes the order in which replies arrive. The spinner shown by the
     * first request is hidden by the store-info reply through s_ReloadAll, or earlier by an error
     * path in one of the callbacks.
     */
    private void s_RefreshAll() {
        try {
            // One connectivity check guards the whole batch, and each request method checks again
            // before sending.
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                // System setup is refreshed without a server-mode check; its reply may change
                // CloudOrNetwork, which decides between API and local paths elsewhere in this
                // class.
                s_GetSystemSetupInfo_Api();
                s_GetStationSetupInfo_Api();
                s_GetStationPrintersList_Api();
                s_GetOIPrintingDispSetupList_Api();
                s_GetLocationList_Api();
                s_GetServiceList_Api();
                s_GetStoreTaxList_Api();
                s_GetStoreTaxRateList_Api();
                s_GetSurchargeList_Api();
                s_GetDiscountList_Api();
                s_GetDiscountItemsList_Api();
                s_GetKPNoteList_Api();
                // Store info is queued last, and its reply is the one that redraws the header and
                // service grid from whatever the globals hold at that moment.
                s_GetStoreInfo_Api();
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }
    /**
     * Redraws the header and grid from cGlobalData and hides the spinner; reached from the
     * store-info reply at the end of a sync.
     */
    private void s_ReloadAll() {
        try {
            s_PopulateStoreInfo();

            s_BindMyDL_Service();

            s_StopLoader();
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }

    private void s_ShowAppInfo() {
        try {
            final Dialog dialog = new Dialog(HomeActivity.this, R.style.PopDialog);
            dialog.setContentView(R.layout.pop_app_info);
            TextView lblProductName = dialog.findViewById(R.id.lblProductName);
            TextView lblBuildversion = dialog.findViewById(R.id.lblBuildversion);
            TextView lblDBVersion = dialog.findViewById(R.id.lblDBVersion);
            TextView lblCopyRight = dialog.findViewById(R.id.lblCopyRight);
            TextView lblPoweredBy = dialog.findViewById(R.id.lblPoweredBy);
            Button btnClose = dialog.findViewById(R.id.btnClose);

            lblProductName.setText("Waiter App");
            lblBuildversion.setText(cGlobalData.g_csBuildversion);
            lblDBVersion.setText((m_oMHInfo != null ? m_oMHInfo.SQLiteDBVesion : ""));
            lblCopyRight.setText("Copyright © 2020, All rights reserved.");
            lblPoweredBy.setText("Acme Software Co.");

            dialog.setCancelable(true);
            dialog.show();
            cHelper.s_SetCustomDialog(HomeActivity.this, dialog);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Loads MHInfo from the database into m_oMHInfo and, when its TID_NICAddress is non-empty,
     * builds the global key set from it and publishes both to cGlobalData, returning true. A
     * missing row or empty NIC address returns false and publishes nothing, although m_oMHInfo
     * still holds whatever the database returned.
     */
    private boolean fn_RefreshMHInfo() {
        boolean blnResult = false;

        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                m_oMHInfo = clsDBActivities.GetMHInfo();

                if (m_oMHInfo != null) {
                    // True whenever TID_NICAddress is non-empty; an empty address leaves the
                    // result false.
                    if (!m_oMHInfo.TID_NICAddress.equals("") || !m_oMHInfo.TID_NICAddress.isEmpty()) {
                        //assing primary keys
                        mcMyKeys mcKeys = new mcMyKeys();
                        mcKeys.Store_PKey = m_oMHInfo.Store_PKey;
                        mcKeys.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
                        mcKeys.Store_Type = m_oMHInfo.Store_Type;
                        mcKeys.TID_PKey = m_oMHInfo.TID_PKey;
                        mcKeys.TID_DispNm = m_oMHInfo.TID_DispNm;
                        mcKeys.TID_MHCode = m_oMHInfo.TID_MHCode;
                        mcKeys.MHungry_App_PKey = m_oMHInfo.MHungry_App_PKey;
                        // Only the store, corp, store type, TID and app keys come from MHInfo; the
                        // other-app key and WhoAmI are set to empty strings.
                        mcKeys.Other_App_PKey = "";
                        mcKeys.WhoAmI = "";

                        //Set the Global attributes
                        cGlobalData.g_oMHInfo = m_oMHInfo;        //Set the Global MHInfo with details
                        cGlobalData.g_oPOSMyKeys = mcKeys;
                        blnResult = true;
                    }
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }

        return blnResult;
    }

    /**
     * Central click handler. It first clears the grid selection and the service globals so a menu
     * action never reuses an earlier tap, then, for every control but Exit, makes sure MHInfo is
     * loaded and abandons the click silently if fn_RefreshMHInfo fails. Exit skips that check so
     * the app can still be closed without MHInfo.
     */
    @Override
    public void onClick(View v) {
        try {
            m_oSelService = null;
            cGlobalData.g_oCurrentService = null;
            cGlobalData.g_csService_Code = "";
            cGlobalData.g_csService_Type = "";

            if (v.getId() != R.id.btnExit) {
                if (m_oMHInfo == null || cGlobalData.g_oMHInfo == null) {
                    // With no MHInfo row, or one whose NIC address is empty, every control except
                    // Exit returns here without any message.
                    if (fn_RefreshMHInfo() == false) {
                        return;
                    }
                    else {
                        // The header is refreshed because s_PopulateStoreInfo copies the MHInfo
                        // that fn_RefreshMHInfo has just published.
                        s_PopulateStoreInfo();
                    }
                }
            }

            switch (v.getId()) {
                case R.id.btnLoginLogout:
                    s_LoginLogout();
                    break;

                case R.id.btnKOT:
                    // The enum name becomes the pending action, so if a login is needed first,
                    // s_ManageRedirect opens KOTActivity afterwards. When already logged in, KOT
                    // opens directly without the business-day and cash-tray checks that a grid tap
                    // performs.
                    if (s_ChkUsrLogin(eEnums.eMainMenuAction.KOT.toString())) {
                        Intent kotIntent = new Intent(HomeActivity.this, KOTActivity.class);
                        startActivity(kotIntent);
                        overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                    }
                    break;

                case R.id.btnRecallOrder:
                    // Same pattern as KOT: a live session opens MainActivity at once, otherwise
                    // the ReCallOrder action waits for the login.
                    if (s_ChkUsrLogin(eEnums.eMainMenuAction.ReCallOrder.toString())) {
                        Intent mainIntent = new Intent(HomeActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                    }
                    break;

                case R.id.btnSync:
                    // Sync runs without any login check.
                    s_RefreshAll();
                    break;

                case R.id.btnSettings:
                    // Settings needs both a live session and the ModulePOSSetting job permission;
                    // a logged-in user without it gets an info message.
                    if (s_ChkUsrLogin(eEnums.eMainMenuAction.Settings.toString())) {
                        if (cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.ModulePOSSetting.toString())) {
                            Intent intent = new Intent(HomeActivity.this, SettingsActivity.class);
                            // Tells SettingsActivity that it was opened from the home screen.
                            intent.putExtra("MainMenuAction", eEnums.eMainMenuAction.Home.toString());
                            startActivity(intent);
                            overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                        }
                        else {
                            cMsgHandler.s_ShowError(HomeActivity.this, "Sorry ! You don't have permission.", eEnums.eErrorType.Info);
                        }
                    }
                    break;

                case R.id.btnExit:
                    s_ExitApp();
                    break;

                case R.id.btnCheckApi:
                    s_PingAPI();
                    break;

                case R.id.imgApp_Logo:
                    s_ShowAppInfo();
                    break;
                default:
                    break;
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Back asks for confirmation, and Yes calls finishAffinity, which closes this activity and
     * those below it in the task with the same affinity. Unlike s_ExitApp, it leaves the employee
     * session in cGlobalData untouched.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
            // set title
            alertDialogBuilder.setTitle(R.string.app_name);
            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);

            // set dialog message
            alertDialogBuilder.setMessage("Do you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            try {
                                finishAffinity();
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            }
                        }
                    })
                    .setNegativeButton("No",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            // if this button is clicked, just close the dialog box
                            dialog.cancel();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Exit button path: after confirmation it runs s_LoginLogout, which clears an existing
     * session, dismisses the dialog and calls finishAffinity to close the task's activities. The
     * dialog cannot be dismissed by tapping outside it.
     */
    public void s_ExitApp() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this,R.style.GenericAlertDialogStyle);
        // set title
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setIcon(R.drawable.ico_launcher_square);

        // set dialog message
        alertDialogBuilder.setMessage("Do you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        s_LoginLogout();
                        dialog.dismiss();
                        finishAffinity();
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, just close the dialog box
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Finishes the pending action once login, business day and cash tray are in place. With a grid
     * selection it opens MainActivity only on a matching Service_Type; with none, ReCallOrder
     * opens MainActivity, Settings opens SettingsActivity if the user has ModulePOSSetting, Sync
     * opens DownloadActivity and KOT opens KOTActivity. Any other action, including the empty one
     * from a toolbar login, opens nothing.
     */
    private void s_ManageRedirect() {
        try {
            Intent intent = null;

            if (m_oSelService != null) {
                // The grid passes Service_Type as the pending action, so this case-insensitive
                // match means the login came from tapping this service. A menu button clears the
                // selected service, so its action is handled in the branch below.
                if (m_oSelService.Service_Type.equalsIgnoreCase(m_csMainMenuAction)) {
                    intent = new Intent(HomeActivity.this, MainActivity.class);
                }
            } else {
                if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.ReCallOrder.toString())) {
                    intent = new Intent(HomeActivity.this, MainActivity.class);
                } else {
                    if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.Settings.toString())) {
                        // The permission list only arrives with the login reply, and onClick
                        // checks the permission only after s_ChkUsrLogin returns true, so for a
                        // login started from Settings this is the first permission check.
                        if (cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.ModulePOSSetting.toString())) {
                            intent = new Intent(HomeActivity.this, SettingsActivity.class);
                            intent.putExtra("MainMenuAction", eEnums.eMainMenuAction.Home.toString());
                        } else {
                            cMsgHandler.s_ShowError(HomeActivity.this, "Sorry ! You don't have permission.", eEnums.eErrorType.Info);
                        }
                    } else {
                        if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.Sync.toString())) {
                            intent = new Intent(HomeActivity.this, DownloadActivity.class);
                            // DownloadActivity receives the same "MainMenuAction" extra with Home
                            // as the caller.
                            intent.putExtra("MainMenuAction", eEnums.eMainMenuAction.Home.toString());
                        } else {
                            if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.KOT.toString())) {
                                intent = new Intent(HomeActivity.this, KOTActivity.class);
                                intent.putExtra("MainMenuAction", eEnums.eMainMenuAction.Home.toString());
                            }
                        }
                    }
                }
            }

            // A null intent means no action matched or the permission was missing; nothing is
            // started.
            if (intent != null) {
                startActivity(intent);
                overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Shows the non-cancelable access-code dialog with the soft keyboard forced open. An empty
     * field only warns and keeps the dialog; otherwise s_EmpLogin starts the login and the dialog
     * closes straight away, before any reply. Cancel just closes it and leaves the pending action
     * as the caller set it.
     */
    protected void showLoginPopupDialog() {
        try {
            final Dialog dialog = new Dialog(HomeActivity.this, R.style.PopDialog);
            dialog.setContentView(R.layout.pop_login);
            // Reassigned on each popup, so the field always refers to the input of the most
            // recently shown login dialog.
            txtAccessCode = dialog.findViewById(R.id.txtAccessCode);

            Button btnLogin = dialog.findViewById(R.id.btnLogin);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);

            dialog.setCancelable(false);

            // if button is clicked, close the custom dialog
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the raw text while the requests send it trimmed, so an entry of only
                    // spaces passes this check and goes out as an empty code.
                    if (txtAccessCode.getText().toString().equals("")) {
                        cMsgHandler.s_ShowError(HomeActivity.this, "Please Enter Access Code", eEnums.eErrorType.Warning);
                    } else {
                        //Validate Employee Access Code
                        s_EmpLogin();
                        // Dismissed right after starting the login, so failures are reported by
                        // message alone and the user reopens the popup to try again.
                        dialog.dismiss();
                    }
                }
            });

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.show();
            cHelper.s_SetCustomDialog(HomeActivity.this, dialog);
        } catch (Exception er) {
            s_StopLoader();
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Binds the grid from cGlobalData.g_oStoreServiceLst, keeping only services whose
     * Service_IsActive and POSTakeTableBooking are both "Y" in any case. With a null global list
     * the current adapter stays. For example, services flagged (Y, Y), (Y, N) and (y, Y) produce
     * two tiles.
     */
    private void s_BindMyDL_Service() {
        List<mcService> oServiceLst = new ArrayList<mcService>();
        try {
            oServiceLst = cGlobalData.g_oStoreServiceLst;
            m_oServiceLst = oServiceLst;

            if (oServiceLst != null) {
                oServiceLst = new ArrayList<>();
                for (mcService item : m_oServiceLst) {
                    if (item.Service_IsActive.equalsIgnoreCase("Y") && item.POSTakeTableBooking.equalsIgnoreCase("Y")) {
                        oServiceLst.add(item);
                    }
                }

                MyDL.setAdapter(null);
                // Each tile tap records the service, then requires in turn a live session, an open
                // business day and an active cash tray before opening MainActivity. Without a
                // session the Service_Type becomes the pending action and s_ManageRedirect
                // finishes it after login; unlike the login path, a closed day or missing cash
                // tray here only shows a warning.
                MyDL.setAdapter(new cServiceAdapter(HomeActivity.this, oServiceLst, new OnItemClickListener<mcService>() {
                    @Override
                    public void onItemClick(mcService item) {
                        try {
                            m_oSelService = item;
                            cGlobalData.g_oCurrentService = m_oSelService;
                            // Only the current service and its type are published here;
                            // g_csService_Code keeps whatever value it had.
                            cGlobalData.g_csService_Type = m_oSelService.Service_Type;

                            if (s_ChkUsrLogin(m_oSelService.Service_Type)) {
                                if (fn_ChkYClose()) {
                                    if (fn_ChkActiveCashTray()) {
                                        Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.animator.slide_from_right, R.animator.slide_to_left);
                                    } else {
                                        cMsgHandler.s_ShowError(HomeActivity.this, "Cash Tray is not active.", eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(HomeActivity.this, "Start your day operation.", eEnums.eErrorType.Warning);
                                }
                            }
                        } catch (Exception er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    }
                }));
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Shows the shared spinner only when hidden, so several queued requests calling this do not
     * reshow it; it is then made non-cancelable so back cannot hide it while requests are running.
     */
    private void s_StartLoader() {
        if (!m_oSpinner.isShowing()) {
            m_oSpinner.setMessage("Please wait...");
            m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_oSpinner.show();
            m_oSpinner.setCancelable(false);
        }
    }
    /**
     * Does nothing when the spinner is already hidden, so any finishing path may call it.
     */
    private void s_StopLoader() {
        if (m_oSpinner.isShowing()) {
            m_oSpinner.dismiss();
        }
    }

    /**
     * Login entry. Cloud and Network modes, matched case-insensitively, go through the API key
     * check; Local mode goes to s_EmpLogin_Local, and any other mode does nothing. An expired key
     * is regenerated while g_inErrorCount is at most 3, and the regeneration success callback
     * calls this method again; after four consecutive key failures the count is 4 and this method
     * only warns.
     */
    private void s_EmpLogin() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    if (cGlobalData.g_inErrorCount <= 3) {
                        s_GenAPIKey();
                    } else {
                        cMsgHandler.s_ShowError(HomeActivity.this, "Unable to generate session key. Please try after sometime.", eEnums.eErrorType.Warning);
                    }
                } else {
                    s_EmpLogin_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    if (cGlobalData.g_inErrorCount <= 3) {
                        s_GenAPIKey();
                    } else {
                        cMsgHandler.s_ShowError(HomeActivity.this, "Unable to generate session key. Please try after sometime.", eEnums.eErrorType.Warning);
                    }
                } else {
                    s_EmpLogin_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_EmpLogin_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    private void s_EmpLogin_Local() {
    }
    /**
     * Sends the access code to ValidateEmployeeLogin. A SUCCESS reply with an Active time-clock
     * entry fills the global session, updates the toolbar, saves MHInfo and then redirects, checks
     * the cash tray on the server, or starts the business day. A Break status, a missing
     * time-clock key or any other status gets its own warning, and a failed status or missing data
     * counts as an invalid code.
     */
    private void s_EmpLogin_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                s_StartLoader();
                // The contract string packs the API key, app type and trimmed access code for the
                // request; it is built before the proxy exists.
                String csContractString = cApiHelper.ValidateEmplyeeLogin(m_oMHInfo.ApiKey, m_oMHInfo.APPType, txtAccessCode.getText().toString().trim());
                CreateAPIClass();

                // An empty contract string sends nothing and shows no message.
                if (!csContractString.equals("")) {
                    Call<mcMobValidateEmployeeLogin> call_GetValidateEmplyeeLogin = clsApiClientInterface.ValidateEmployeeLogin(csContractString);
                    call_GetValidateEmplyeeLogin.enqueue(new Callback<mcMobValidateEmployeeLogin>() {
                        @Override
                        public void onResponse(Call<mcMobValidateEmployeeLogin> call, Response<mcMobValidateEmployeeLogin> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        // An empty TimeClock_PKey means the employee has no
                                        // time-clock entry, reported the same way as a status that
                                        // is neither Active nor Break.
                                        if (!response.body().data.TimeClock_PKey.isEmpty()) {
                                            if (response.body().data.TimeClock_Status.equalsIgnoreCase(eEnums.eTimeClock_Status.Active.toString())) {
                                                cGlobalData.g_csEmployee_PKey = response.body().data.Employee_PKey;
                                                cGlobalData.g_csTimeClock_PKey = response.body().data.TimeClock_PKey;
                                                cGlobalData.g_csEmployee_Name = response.body().data.DispNm;
                                                cGlobalData.g_csIsAdmin = response.body().data.IsAdmin;
                                                cGlobalData.g_oPermissionNameList = response.body().data.PermissionNameList;
                                                // Session expiry from the configured duration in
                                                // minutes, as a yyyyMMdd.HHmm decimal that
                                                // s_ChkUsrLogin later compares with the current
                                                // time.
                                                cGlobalData.g_dlLoginExpireTime = cDate.fn_GetDecTime(cGlobalData.g_dlLoginSessionDurationMinutes, "yyyyMMdd.HHmm");

                                                // The toolbar shows only the first word of the
                                                // trimmed name, so "First Last" shows "First".
                                                String[] arrUserName = cGlobalData.g_csEmployee_Name.trim().split(" ");
                                                if (arrUserName.length > 0) {
                                                    lblUsrDispNm.setText(arrUserName[0]);
                                                }
                                                else {
                                                    lblUsrDispNm.setText(cGlobalData.g_csEmployee_Name);
                                                }
                                                btnLoginLogout.setImageDrawable(getResources().getDrawable(R.drawable.ico_logout_new));

                                                // Order matters: MHInfo is saved before the day
                                                // check, and the cash tray is looked at only once a
                                                // business day is open; with no open day
                                                // s_StartYClose runs, and its success reply
                                                // continues to the cash tray and redirect itself.
                                                if (fn_UpdateMHInfo()) {
                                                    cGlobalData.g_oMHInfo = m_oMHInfo;

                                                    if (fn_ChkYClose()) {
                                                        if (fn_ChkActiveCashTray()) {
                                                            s_ManageRedirect();
                                                        } else {
                                                            // The local cash tray key is empty, so the server is
                                                            // asked whether this employee has an active tray
                                                            // before redirecting.
                                                            s_CheckActiveCashTray();
                                                        }
                                                    } else {
                                                        s_StartYClose();
                                                    }
                                                }
                                            } else if (response.body().data.TimeClock_Status.equalsIgnoreCase(eEnums.eTimeClock_Status.Break.toString())) {
                                                cMsgHandler.s_ShowError(HomeActivity.this, "Sorry! You are on break.", eEnums.eErrorType.Warning);
                                            } else {
                                                cMsgHandler.s_ShowError(HomeActivity.this, "Sorry! You have not clocked in.", eEnums.eErrorType.Warning);
                                            }
                                        } else {
                                            cMsgHandler.s_ShowError(HomeActivity.this, "Sorry! You have not clocked in.", eEnums.eErrorType.Warning);
                                        }
                                    } else {
                                        //Access code is not valid
                                        cMsgHandler.s_ShowError(HomeActivity.this, "Invalid Access Code.", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                // Runs whether the reply succeeded, failed or threw, hiding the
                                // spinner once the reply has been handled.
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobValidateEmployeeLogin> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // This finally block runs as soon as the request is queued, before any reply, so the
            // proxy field is cleared while the enqueued Call keeps working on its own reference.
            s_StopLoader();
            FinalizeAPIClass();
        }
    }

    /**
     * Same routing and key-regeneration limit as s_EmpLogin; a regenerated key leads into
     * s_EmpLogin through the s_GenAPIKey callback, not back into this method.
     */
    private void s_ClockInOut() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    if (cGlobalData.g_inErrorCount <= 3) {
                        s_GenAPIKey();
                    } else {
                        cMsgHandler.s_ShowError(HomeActivity.this, "Unable to generate session key. Please try after sometime.", eEnums.eErrorType.Warning);
                    }
                } else {
                    s_ClockInOut_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    if (cGlobalData.g_inErrorCount <= 3) {
                        s_GenAPIKey();
                    } else {
                        cMsgHandler.s_ShowError(HomeActivity.this, "Unable to generate session key. Please try after sometime.", eEnums.eErrorType.Warning);
                    }
                } else {
                    s_ClockInOut_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_ClockInOut_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    private void s_ClockInOut_Local() {
        try {
            FinalizeDBActivities();
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Sends the access code to ClockInOut; a SUCCESS reply with data runs the normal login through
     * s_EmpLogin, while any other non-null reply is reported as an invalid code.
     */
    private void s_ClockInOut_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                s_StartLoader();
                String csContractString = cApiHelper.ClockInOut(m_oMHInfo.ApiKey, m_oMHInfo.APPType, txtAccessCode.getText().toString().trim());
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    Call<mcMobClockInOut> call_GetClockInOut = clsApiClientInterface.ClockInOut(csContractString);
                    call_GetClockInOut.enqueue(new Callback<mcMobClockInOut>() {
                        @Override
                        public void onResponse(Call<mcMobClockInOut> call, Response<mcMobClockInOut> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        s_EmpLogin();
                                    } else {
                                        cMsgHandler.s_ShowError(HomeActivity.this, "Invalid Access Code.", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobClockInOut> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }

            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Asks the server about the store's business day and shows the server's own message when the
     * reply lacks data or its status isn't SUCCESS; a successful reply shows nothing and changes
     * no state.
     */
    private void s_CheckActiveYClose_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.CheckActiveYClose(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    Call<mcMobCheckActiveYClose> call_GetCheckActiveYClose = clsApiClientInterface.CheckActiveYClose(csContractString);
                    call_GetCheckActiveYClose.enqueue(new Callback<mcMobCheckActiveYClose>() {
                        @Override
                        public void onResponse(Call<mcMobCheckActiveYClose> call, Response<mcMobCheckActiveYClose> response) {
                            try {
                                if (response.body() != null && (response.body().data == null || !response.body().response.status.equalsIgnoreCase("SUCCESS"))) {
                                    cMsgHandler.s_ShowError(HomeActivity.this, response.body().response.message, eEnums.eErrorType.Info);
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            }
                        }
                        @Override
                        public void onFailure(Call<mcMobCheckActiveYClose> call, Throwable t) {
                            cMsgHandler.s_ShowError(HomeActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Routes by server mode: Cloud and Network start the business day through the API, Local
     * through s_StartYClose_Local, and an unknown mode does nothing.
     */
    private void s_StartYClose() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_StartYClose_Api();
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_StartYClose_Api();
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_StartYClose_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    private void s_StartYClose_Local() {
        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                s_StartLoader();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }
    /**
     * Asks the server to start a business day for the logged-in employee. On SUCCESS it copies the
     * returned DailyJobs fields into a new row, records its key in g_csYClose_PKey and inserts the
     * row locally; only a successful insert continues, to s_ManageRedirect when a cash tray key is
     * already held or to the server cash-tray check otherwise. Nothing is sent when m_oMHInfo is
     * null or the contract is empty.
     */
    private void s_StartYClose_Api() {
        try {
            if (m_oMHInfo != null) {
                String csContractString = cApiHelper.StartYClose(m_oMHInfo.ApiKey, m_oMHInfo.APPType, cGlobalData.g_csEmployee_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    Call<mcMobStartYClose> call_GetStartYClose = clsApiClientInterface.StartYClose(csContractString);
                    call_GetStartYClose.enqueue(new Callback<mcMobStartYClose>() {
                        @Override
                        public void onResponse(Call<mcMobStartYClose> call, Response<mcMobStartYClose> response) {
                            try {
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    //Update the DailyJobs Table with the start new business day
                                    mcDailyJobs clsDailyJobs = new mcDailyJobs();
                                    clsDailyJobs.DailyJobs_PKey = response.body().data.DailyJobs_PKey;
                                    clsDailyJobs.ZClose_PKey = response.body().data.ZClose_PKey;
                                    clsDailyJobs.Status = response.body().data.Status;
                                    clsDailyJobs.BusNumDate = response.body().data.BusNumDate;
                                    clsDailyJobs.BusDateTm = response.body().data.BusDateTm;
                                    clsDailyJobs.BusEndDateTm = response.body().data.BusEndDateTm;

                                    cGlobalData.g_csYClose_PKey = response.body().data.DailyJobs_PKey;

                                    CreateDBActivities();
                                    if (clsDBActivities != null) {
                                        // A failed insert ends the flow with no message; the next
                                        // fn_ChkYClose reads whatever the local table holds.
                                        if (clsDBActivities.AddDailyJobs(clsDailyJobs) == true) {
                                            if (!cGlobalData.g_csCashTray_PKey.isEmpty()) {
                                                s_ManageRedirect();
                                            } else {
                                                s_CheckActiveCashTray();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                // Releases the helper even when the insert or the following
                                // redirect throws.
                                FinalizeDBActivities();
                            }
                        }
                        @Override
                        public void onFailure(Call<mcMobStartYClose> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Routes by server mode like s_StartYClose: Cloud and Network ask the API, Local goes to
     * s_CheckActiveCashTray_Local.
     */
    private void s_CheckActiveCashTray() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_CheckActiveCashTray_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_CheckActiveCashTray_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_CheckActiveCashTray_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    private void s_CheckActiveCashTray_Local() {
        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                s_StartLoader();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }
    /**
     * Asks the server for the employee's active cash tray and stores the returned CashTray_PKey
     * globally; a non-empty key continues to s_ManageRedirect, an empty one warns. A non-SUCCESS
     * reply changes nothing and shows nothing.
     */
    private void s_CheckActiveCashTray_Api() {
        try {
            if (m_oMHInfo != null) {
                String csContractString = cApiHelper.CheckActiveCashTray(m_oMHInfo.ApiKey, m_oMHInfo.APPType, cGlobalData.g_csEmployee_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    Call<mcMobCheckActiveCashTray> call_GetCheckActiveCashTray = clsApiClientInterface.CheckActiveCashTray(csContractString);
                    call_GetCheckActiveCashTray.enqueue(new Callback<mcMobCheckActiveCashTray>() {
                        @Override
                        public void onResponse(Call<mcMobCheckActiveCashTray> call, Response<mcMobCheckActiveCashTray> response) {
                            try {
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    // Stored before the emptiness check, so an empty key also
                                    // replaces any earlier value and fn_ChkActiveCashTray returns
                                    // false afterwards.
                                    cGlobalData.g_csCashTray_PKey = response.body().data.CashTray_PKey;

                                    if (!cGlobalData.g_csCashTray_PKey.isEmpty()) {
                                        s_ManageRedirect();
                                    } else {
                                        cMsgHandler.s_ShowError(HomeActivity.this, "Failed to start CashTray.", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            }
                        }
                        @Override
                        public void onFailure(Call<mcMobCheckActiveCashTray> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Requests a new API key with the stored store key, login name, password and NIC address, a
     * fixed version argument and the WAITERPOS app type. A non-empty key and its expiry are saved
     * into m_oMHInfo, the database and cGlobalData, the error count resets to 0 and s_EmpLogin
     * runs again, now finding an unexpired key. A transport failure increments g_inErrorCount,
     * which s_EmpLogin and s_ClockInOut cap at 3.
     */
    private void s_GenAPIKey() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    Call<mcMobGetApiKeyResp> call_GetGetApiKey = clsApiClientInterface.GenAPIKey(csContractString);
                    call_GetGetApiKey.enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                    // An empty key is reported as an expired session, and the
                                    // error count is not raised for it.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;

                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);

                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            cGlobalData.g_inErrorCount = 0;
                                            // Continues into the login whichever operation asked
                                            // for the key, since the stored access code is what
                                            // s_EmpLogin_Api sends.
                                            s_EmpLogin();
                                        }
                                    } else {
                                        cMsgHandler.s_ShowError(HomeActivity.this, "Your session time is expired..", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            cGlobalData.g_inErrorCount++;
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Tests the configured API by calling PingAPI with PrimaryAPIURL plus "PingAPI". Success needs
     * an HTTP success code and a body containing "SUCCESS" in any case; a non-success code, a null
     * body or any other body shows one common warning, and a transport failure shows its exception
     * message.
     */
    private void s_PingAPI() {
        try {
            // Reads m_oMHInfo directly; onClick has already made sure it is loaded before
            // dispatching here.
            String csEndPoint = m_oMHInfo.PrimaryAPIURL + "PingAPI";
            CreateAPIClass();

            if (!csEndPoint.equals("")) {
                Call<String> call_PingAPI = clsApiClientInterface.PingAPI(csEndPoint);
                call_PingAPI.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().toUpperCase().contains("SUCCESS")) {
                                    cMsgHandler.s_ShowError(HomeActivity.this, "Api validation was successful.", eEnums.eErrorType.Success);
                                } else {
                                    cMsgHandler.s_ShowError(HomeActivity.this, "Failed to validate Api. Either check your Api url or Network connection.", eEnums.eErrorType.Warning);
                                }
                            } else {
                                cMsgHandler.s_ShowError(HomeActivity.this, "Failed to validate Api. Either check your Api url or Network connection.", eEnums.eErrorType.Warning);
                            }
                        } else {
                            cMsgHandler.s_ShowError(HomeActivity.this, "Failed to validate Api. Either check your Api url or Network connection.", eEnums.eErrorType.Warning);
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable er) {
                        cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                    }
                });
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Routes store-info loading by server mode. Cloud and Network call the API, regenerating the
     * key first when expired, and this path does not consult g_inErrorCount; Local reads from the
     * database.
     */
    private void s_GetStoreInfo() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_GetStoreInfo_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_GetStoreInfo_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetStoreInfo_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Reads the store row for m_oMHInfo.Store_PKey into g_oStore and then loads system setup
     * through the same mode routing; a missing row shows an error and stops the chain there.
     */
    private void s_GetStoreInfo_Local() {
        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                mcStore clsStore = clsDBActivities.GetStoreInfo(m_oMHInfo.Store_PKey);

                if (clsStore != null) {
                    cGlobalData.g_oStore = clsStore;

                    s_GetSystemSetupInfo();
                }
                else {
                    cMsgHandler.s_ShowError(HomeActivity.this, "No Store Data Found.", eEnums.eErrorType.Error);
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }
    /**
     * Loads store details; a SUCCESS reply with data replaces g_oStore, and any non-null reply
     * then redraws through s_ReloadAll, which also hides the spinner. A null body only hides the
     * spinner.
     */
    private void s_GetStoreInfo_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetStoreInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetStoreInfo> call_GetGetStoreInfo = clsApiClientInterface.GetStoreInfo(csContractString);
                    call_GetGetStoreInfo.enqueue(new Callback<mcMobGetStoreInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreInfo> call, Response<mcMobGetStoreInfo> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStore = response.body().data;
                                    }

                                    // Runs even for a failed status, so the spinner shown for the
                                    // batch is cleared whether or not new store data came back.
                                    s_ReloadAll();
                                } else {
                                    s_StopLoader();
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreInfo> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Routes system-setup loading by server mode, reading CloudOrNetwork from the same object that
     * the chosen path replaces.
     */
    private void s_GetSystemSetupInfo() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetSystemSetupInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetSystemSetupInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetSystemSetupInfo_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Reads system setup for this store from the database into g_oSystemSetup; a missing row shows
     * an error and leaves the old object in place.
     */
    private void s_GetSystemSetupInfo_Local() {
        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                mcSystemSetup clsSystemSetup = clsDBActivities.GetSystemSetupInfo(m_oMHInfo.Store_PKey);

                if (clsSystemSetup != null) {
                    cGlobalData.g_oSystemSetup = clsSystemSetup;
                }
                else {
                    cMsgHandler.s_ShowError(HomeActivity.this, "No System Setup Data Found.", eEnums.eErrorType.Error);
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }
    /**
     * Loads g_oSystemSetup from the server; a SUCCESS reply with data replaces the object whose
     * CloudOrNetwork value chooses between API and local paths in this class, so later routing
     * follows the new value.
     */
    private void s_GetSystemSetupInfo_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetSystemSetupInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetSystemSetupInfo> call_GetGetSystemSetupInfo = clsApiClientInterface.GetSystemSetupInfo(csContractString);
                    call_GetGetSystemSetupInfo.enqueue(new Callback<mcMobGetSystemSetupInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetSystemSetupInfo> call, Response<mcMobGetSystemSetupInfo> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oSystemSetup = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetSystemSetupInfo> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Routes station-setup loading by server mode; only the local path restarts the screen.
     */
    private void s_GetStationSetupInfo() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetStationSetupInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetStationSetupInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetStationSetupInfo_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Reads the station setup for this store, converts it into mcMobStationSetup, stores it
     * globally and restarts HomeActivity, finishing this instance. A missing row shows an error
     * and leaves the screen as it is.
     */
    private void s_GetStationSetupInfo_Local() {
        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                mcStationSetup clsPrintersSetup = clsDBActivities.GetStationSetupInfo(m_oMHInfo.Store_PKey);

                if (clsPrintersSetup != null) {
                    // The Gson round trip copies fields whose serialized names match in both
                    // classes; fields of mcMobStationSetup with no matching name are not filled.
                    cGlobalData.g_oStationSetup = new Gson().fromJson(new Gson().toJson(clsPrintersSetup), mcMobStationSetup.class);

                    //Reload the home screen
                    Intent launchNewIntent = new Intent(HomeActivity.this, HomeActivity.class);
                    startActivity(launchNewIntent);
                    // Finishing after starting the new instance lets it replace this one;
                    // onDestroy leaves g_oContext alone if the new instance has already set it.
                    finish();

                    overridePendingTransition(R.animator.slide_up_in, R.animator.slide_up_out);
                }
                else {
                    cMsgHandler.s_ShowError(HomeActivity.this, "No Station Setup Data Found.", eEnums.eErrorType.Error);
                }
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }
    /**
     * Loads station setup for this store and TID into g_oStationSetup; unlike the local path, it
     * does not restart the screen.
     */
    private void s_GetStationSetupInfo_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetStationSetupInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_oMHInfo.TID_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetStationSetupInfo> call_GetGetStationSetupInfo = clsApiClientInterface.GetStationSetupInfo(csContractString);
                    call_GetGetStationSetupInfo.enqueue(new Callback<mcMobGetStationSetupInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetStationSetupInfo> call, Response<mcMobGetStationSetupInfo> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStationSetup = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStationSetupInfo> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Loads the printer list for this store and TID into g_oStationPrintersLst; a failed status
     * keeps the old list, and errors report and hide the spinner.
     */
    private void s_GetStationPrintersList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetStationPrintersList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_oMHInfo.TID_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetStationPrintersList> call_GetGetStationPrintersList = clsApiClientInterface.GetStationPrintersList(csContractString);
                    call_GetGetStationPrintersList.enqueue(new Callback<mcMobGetStationPrintersList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStationPrintersList> call, Response<mcMobGetStationPrintersList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStationPrintersLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStationPrintersList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Loads the OIPrintingDispSetup list for this store into g_oOIPrintingDispSetupLst; a failed
     * status or missing data keeps the previous list.
     */
    private void s_GetOIPrintingDispSetupList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetOIPrintingDispSetupList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetOIPrintingDispSetupList> call_GetGetOIPrintingDispSetupList = clsApiClientInterface.GetOIPrintingDispSetupList(csContractString);
                    call_GetGetOIPrintingDispSetupList.enqueue(new Callback<mcMobGetOIPrintingDispSetupList>() {
                        @Override
                        public void onResponse(Call<mcMobGetOIPrintingDispSetupList> call, Response<mcMobGetOIPrintingDispSetupList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oOIPrintingDispSetupLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetOIPrintingDispSetupList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Loads the store's location list into g_oLocationLst; only a SUCCESS reply with data replaces
     * it.
     */
    private void s_GetLocationList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetLocationList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetLocationList> call_GetGetLocationList = clsApiClientInterface.GetLocationList(csContractString);
                    call_GetGetLocationList.enqueue(new Callback<mcMobGetLocationList>() {
                        @Override
                        public void onResponse(Call<mcMobGetLocationList> call, Response<mcMobGetLocationList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oLocationLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetLocationList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Routes service-list loading by server mode: Cloud and Network call the API, Local reads the
     * database.
     */
    private void s_GetServiceList() {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetServiceList_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetServiceList_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetServiceList_Local();
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Reads the store's services from the database into g_oStoreServiceLst; the grid shows them on
     * its next s_BindMyDL_Service call.
     */
    private void s_GetServiceList_Local() {
        try {
            if (m_oMHInfo != null) {
                CreateDBActivities();
                cGlobalData.g_oStoreServiceLst = clsDBActivities.GetServiceList(m_oMHInfo.Store_PKey);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }
    /**
     * Loads the service list into g_oStoreServiceLst. s_ReloadAll rebinds the grid from this
     * global, so during a sync the grid shows the new list only if this reply arrives before the
     * store-info reply, or on a later bind.
     */
    private void s_GetServiceList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetServiceList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetServiceList> call_GetGetServiceList = clsApiClientInterface.GetServiceList(csContractString);
                    call_GetGetServiceList.enqueue(new Callback<mcMobGetServiceList>() {
                        @Override
                        public void onResponse(Call<mcMobGetServiceList> call, Response<mcMobGetServiceList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStoreServiceLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetServiceList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * The tax-list request carries only the API key and app type, with no store key, unlike the
     * other list requests.
     */
    private void s_GetStoreTaxList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetStoreTaxList(m_oMHInfo.ApiKey, m_oMHInfo.APPType);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetStoreTaxList> call_GetGetStoreTaxList = clsApiClientInterface.GetStoreTaxList(csContractString);
                    call_GetGetStoreTaxList.enqueue(new Callback<mcMobGetStoreTaxList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreTaxList> call, Response<mcMobGetStoreTaxList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStoreTaxLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreTaxList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Loads tax rates for this store into g_oTaxRateLst; a failed status or missing data keeps the
     * previous list.
     */
    private void s_GetStoreTaxRateList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetStoreTaxRateList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetStoreTaxRateList> call_GetGetStoreTaxRateList = clsApiClientInterface.GetStoreTaxRateList(csContractString);
                    call_GetGetStoreTaxRateList.enqueue(new Callback<mcMobGetStoreTaxRateList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreTaxRateList> call, Response<mcMobGetStoreTaxRateList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oTaxRateLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreTaxRateList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Loads surcharges for this store; the list is assigned whenever the status is SUCCESS, so a
     * SUCCESS reply without data sets g_oSurchargeLst to null.
     */
    private void s_GetSurchargeList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetSurchargeList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetSurchargeList> call_GetGetSurchargeList = clsApiClientInterface.GetSurchargeList(csContractString);
                    call_GetGetSurchargeList.enqueue(new Callback<mcMobGetSurchargeList>() {
                        @Override
                        public void onResponse(Call<mcMobGetSurchargeList> call, Response<mcMobGetSurchargeList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oSurchargeLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetSurchargeList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Loads discounts for this store into g_oDiscountLst; only a SUCCESS reply with data replaces
     * it.
     */
    private void s_GetDiscountList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetDiscountList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetDiscountList> call_GetGetDiscountList = clsApiClientInterface.GetDiscountList(csContractString);
                    call_GetGetDiscountList.enqueue(new Callback<mcMobGetDiscountList>() {
                        @Override
                        public void onResponse(Call<mcMobGetDiscountList> call, Response<mcMobGetDiscountList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oDiscountLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetDiscountList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Loads discounted items for this store into g_oDiscountItemsLst; only a SUCCESS reply with
     * data replaces it.
     */
    private void s_GetDiscountItemsList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetDiscountItemsList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetDiscountItemsList> call_GetGetDiscountItemsList = clsApiClientInterface.GetDiscountItemsList(csContractString);
                    call_GetGetDiscountItemsList.enqueue(new Callback<mcMobGetDiscountItemsList>() {
                        @Override
                        public void onResponse(Call<mcMobGetDiscountItemsList> call, Response<mcMobGetDiscountItemsList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oDiscountItemsLst = response.body().data;
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetDiscountItemsList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
    /**
     * Loads the store's KP notes into g_oKPNoteLst; only a SUCCESS reply with data replaces it.
     */
    private void s_GetKPNoteList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(HomeActivity.this, eEnums.eConnectionMode.Internet)) {
                String csContractString = cApiHelper.GetKPNoteList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csContractString.equals("")) {
                    s_StartLoader();
                    Call<mcMobGetKPNoteList> call_GetGetKPNoteList = clsApiClientInterface.GetKPNoteList(csContractString);
                    call_GetGetKPNoteList.enqueue(new Callback<mcMobGetKPNoteList>() {
                        @Override
                        public void onResponse(Call<mcMobGetKPNoteList> call, Response<mcMobGetKPNoteList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                            cGlobalData.g_oKPNoteLst = response.body().data;
                                        }
                                    }
                                }
                            } catch (Exception er) {
                                cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetKPNoteList> call, Throwable er) {
                            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(HomeActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception er) {
            cMsgHandler.s_ShowError(HomeActivity.this, er.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still refers to this instance, because a replacement HomeActivity
        // may already have stored itself there before this onDestroy runs.
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
