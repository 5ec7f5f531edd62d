/*
 * Fetches the store's KOT history and lists it in a RecyclerView. onCreate reads the shared store
 * info, prepares the list and toolbar, then starts a search whose route depends on the system
 * setup's server mode: Cloud and Network both use the web API, and Local goes through
 * cDBActivities. The API path builds a Retrofit client from the store's primary API URL and posts
 * a JSON request built by cApiHelper. In the async callback it stores the returned list and
 * rebinds the adapter, with a non-cancelable spinner covering the wait. Back and up both just
 * finish the screen.
 */
package com.dalretra.waiterapp;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iKOTListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcKOT;
import com.dalretra.storeentity.Model.Search.mcMobSearchKot;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cKOTAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KOTActivity extends AppCompatActivity {
    /**
     * Filled by s_BindMyDG; its layout manager is set once in s_InitializeControls.
     */
    private RecyclerView MyDL_KOT;
    private ProgressDialog m_oSpinner;
    /**
     * Replaced as a whole by each successful API response, and null until the first one arrives.
     */
    private List<mcKOT> m_oKOTLst;
    private mcMHInfo m_oMHInfo;
    /**
     * Built lazily by CreateAPIClass and set back to null in the finally of each API search, so
     * every search builds a fresh client.
     */
    private cApiClientInterface clsApiClientInterface;
    /**
     * Follows the same lifetime as the API client: it is created for one local search and cleared
     * right after.
     */
    private cDBActivities clsDBActivities;


    //region "Database And Life Cycle Overrides"

    private void CreateAPIClass() {
        try {
            // Skips creation when a client already exists or no store info is loaded; in the
            // second case the field stays null.
            if (clsApiClientInterface == null && m_oMHInfo != null) {
                // The service name is appended with no separator added, so any trailing slash must
                // already be part of PrimaryAPIURL.
                String Weburl = m_oMHInfo.PrimaryAPIURL + "MobileService.svc";
                clsApiClientInterface = cApiClientBase.getClient(Weburl).create(cApiClientInterface.class);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        try {
            // Only drops the reference; the next CreateAPIClass call builds a new client.
            clsApiClientInterface = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(KOTActivity.this);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kot);
        cGlobalData.g_oContext = this;
        // Read before s_SearchKOT, which depends on it; if the shared info is null, the API search
        // does nothing and shows no message.
        m_oMHInfo = cGlobalData.g_oMHInfo;
        // The controls and spinner must exist before the search, because the response handler
        // binds to MyDL_KOT and stops the spinner.
        s_InitializeControls();
        s_SetupToolbar();
        s_SearchKOT();
    }


    //endregion

    //region "Methods"

    private void s_SetupToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setSubtitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ico_back_white);
        getSupportActionBar().setTitle("KOT History");
        getSupportActionBar().setSubtitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                s_ManageRedirect();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void s_InitializeControls() {
        try {
            m_oSpinner = new ProgressDialog(this, R.style.MySpinnerStyle);
            MyDL_KOT = findViewById(R.id.rvKOT);
            MyDL_KOT.setLayoutManager(new LinearLayoutManager(this));
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_BindMyDG() {
        try {
            // A null list, meaning no successful response has arrived, clears the view and shows a
            // warning; a non-null but empty list still gets an adapter.
            if (m_oKOTLst != null) {
                MyDL_KOT.setAdapter(null);
                MyDL_KOT.setAdapter(new cKOTAdapter(KOTActivity.this, m_oKOTLst, new iKOTListener() {
                    @Override
                    public void onCancel(mcKOT mKOT) {

                    }

                    @Override
                    public void onReprint(mcKOT mKOT) {

                    }

                    @Override
                    public void onPrepared(mcKOT mKOT) {

                    }
                }));
            } else {
                MyDL_KOT.setAdapter(null);
                cMsgHandler.s_ShowError(KOTActivity.this, "No iten found.", eEnums.eErrorType.Warning);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onBackPressed() {
        s_ManageRedirect();
    }

    private void s_ManageRedirect() {
        try {
            // Finishes without starting HomeActivity, so the user returns to whichever screen
            // launched this one.
            finish();
            overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }


    private void s_StartLoader() {
        m_oSpinner.setMessage("Please wait...");
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.show();
        m_oSpinner.setCancelable(false);
    }

    private void s_StopLoader() {
        if (m_oSpinner.isShowing())
            m_oSpinner.dismiss();
    }

    //endregion

    //region "API & DB Call"

    private void s_SearchKOT() {
        try {
            // Mode names are compared case-insensitively with the enum constants' names. Cloud and
            // Network share the API path, and a value matching none of the three leaves the list
            // empty with no message; a null CloudOrNetwork throws and is reported by the catch.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString()))
                s_SearchKOT_Api();
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString()))
                s_SearchKOT_Api();
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString()))
                s_SearchKOT_Local();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_SearchKOT_Local() {
        try {
            // The local path only creates and releases the DB helper; the finally clears it even
            // if creation throws.
            CreateDBActivities();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }

    private void s_SearchKOT_Api() {
        try {
            // Without store info there is no key or URL to send, so nothing happens and no message
            // is shown.
            if (m_oMHInfo != null) {
                if (cHelper.s_CheckWifi_Internet_Status(KOTActivity.this, eEnums.eConnectionMode.Internet)) {
                    // The request body is built from the store's API key, app type and store key.
                    String jsonData = cApiHelper.SearchKOT(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                    CreateAPIClass();
                    // An empty request string means nothing is sent and the spinner is never
                    // started.
                    if (!jsonData.equals("")) {
                        s_StartLoader();
                        // enqueue returns at once, and onResponse or onFailure runs later. By then
                        // the finally below has already cleared clsApiClientInterface, which
                        // neither callback reads.
                        clsApiClientInterface.SearchKOT(jsonData).enqueue(new Callback<mcMobSearchKot>() {
                            @Override
                            public void onResponse(Call<mcMobSearchKot> call, Response<mcMobSearchKot> response) {
                                try {
                                    // Success needs a body whose status is "SUCCESS" in any letter
                                    // case; an HTTP error with no body falls to the else branch
                                    // and shows the HTTP status message instead.
                                    if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        m_oKOTLst = response.body().data;
                                        s_BindMyDG();
                                    } else
                                        cMsgHandler.s_ShowError(KOTActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                    // Stopped on both the success and warning paths; the catch and
                                    // onFailure stop it too, so every response path takes the
                                    // spinner down.
                                    s_StopLoader();
                                } catch (Exception ex) {
                                    cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                                    s_StopLoader();
                                }
                            }

                            @Override
                            public void onFailure(Call<mcMobSearchKot> call, Throwable t) {
                                cMsgHandler.s_ShowError(KOTActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        });
                    }
                } else
                    cMsgHandler.s_ShowError(KOTActivity.this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(KOTActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
            // Also reached when the error is thrown before the spinner starts; s_StopLoader checks
            // isShowing, so this call then does nothing.
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
        }
    }


    //endregion

    @Override
    protected void onDestroy() {
        // Clears the shared context only if no newer screen has replaced it.
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
