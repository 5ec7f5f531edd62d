/*
 * Fetches from the mobile web service a display number, text and sort value for a module and day,
 * or a batch of display numbers for an order, and stores the results in its own fields and in
 * shared fields of cGlobalData. Each public entry method checks its input and stores it in fields.
 * It then calls a private request method that builds a Retrofit client, queues an asynchronous
 * call, and drops the client in finally. Results and errors reach the caller only through the
 * iApiResponseListener, usually after the entry method has returned, so the getters hold new
 * values only once Success has been reported. s_GenAPIKey renews the API key, saves it, and then
 * repeats the single request.
 */
package com.dalretra.storedll;

import android.content.Context;
import com.dalretra.waiterapp.R;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iApiResponseListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcBillDispSetup;
import com.dalretra.storeentity.Model.Search.mcMobDisplayNoData;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetTidDisplayNo;
import com.dalretra.storeentity.Model.Search.mcMobGetTidDisplayNoList;
import com.dalretra.storeentity.cHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class cDisplayNum {

    /**
     * Built on demand by CreateAPIClass and set back to null after each request, so every request
     * gets a fresh client.
     */
    private cApiClientInterface clsApiClientInterface;
    /**
     * Must be non-null, because every success and error path reports through it.
     */
    private iApiResponseListener m_oListener = null;
    private cDBActivities clsDBActivities;


    /**
     * Filled only by a successful single request; until then these hold empty text and zeros.
     */
    private String m_csDisplayText;
    private long m_iDisplayNumber;
    private Context m_oContext;
    private mcBillDispSetup m_oBillDispSetup;
    private double m_iDisplaySort;
    /**
     * Inputs stored by GetTidDisplayText, which s_GetTidDisplayText_Api and the retry in
     * s_GenAPIKey read back.
     */
    private String m_csModule_Name;
    private long m_iNumDate;
    /**
     * Inputs stored by GetTidDisplayTextList for s_GetTidDisplayTextList_Api.
     */
    private List<mcMobDisplayNoData> m_oTidDisplayNoLst;
    private String m_csOrders_PKey;


    public cDisplayNum(Context poContext, iApiResponseListener poListener )
    {
        m_oContext = poContext;
        m_oListener = poListener;
        m_oBillDispSetup = null;
        m_csDisplayText = "";
        m_iDisplayNumber = 0;
        m_iDisplaySort = 0.0;
    }

    public String getDisplayText() {
        return m_csDisplayText;
    }
    public long getDisplayNumber() {
        return m_iDisplayNumber;
    }
    public double getDisplaySort() {
        return m_iDisplaySort;
    }

    /**
     * Builds the Retrofit service for MobileService.svc under the primary API URL. An existing
     * client is reused, and none is built while cGlobalData.g_oMHInfo is null.
     */
    private void CreateAPIClass()
    {
        try {

            if (clsApiClientInterface == null)
            {
                if (cGlobalData.g_oMHInfo != null) {
                    String lcAPIURL = cGlobalData.g_oMHInfo.PrimaryAPIURL + "MobileService.svc";
                    clsApiClientInterface = cApiClientBase.getClient(lcAPIURL).create(cApiClientInterface.class);
                }
            }

        } catch (Exception e) {
            m_oListener.onResponse(e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    // API interface call unload
    private void FinalizeAPIClass() {
        try {
            // Clearing the reference does not cancel a call already queued, so its callback still
            // runs.
            clsApiClientInterface = null;
        } catch (Exception Ex) {
            m_oListener.onResponse(Ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Opens cDBActivities only when needed; s_GenAPIKey saves the renewed key through it.
     */
    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(m_oContext);
            }
        } catch (Exception e) {
            m_oListener.onResponse(e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception Ex) {
            m_oListener.onResponse(Ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    // Get the display text from server
    public void GetTidDisplayText(String pcModule_Name, long piNumDate) {
        try {
            m_csModule_Name = pcModule_Name;
            m_iNumDate = piNumDate;
            // An empty module name, a negative date, or a date that is not eight digits long (for
            // example 123) ends the call silently with no listener message; a null name throws and
            // is reported through the catch.
            if (m_csModule_Name.isEmpty()) {
                return;
            }
            if (m_iNumDate < 0) {
                return;
            }
            // the date must be in yyyyMMdd form
            if (String.valueOf(m_iNumDate).length() != 8) {
                return;
            }
            s_GetTidDisplayText_Api();
        } catch (Exception Ex) {
            m_oListener.onResponse("GetTidDisplayText(" + Ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    public void GetTidDisplayTextList(List<mcMobDisplayNoData> poTidDisplayNo, String pcOrders_PKey) {
        try {
            // A null list returns with no request and no message; pcOrders_PKey is sent as given.
            m_oTidDisplayNoLst = poTidDisplayNo;
            m_csOrders_PKey = pcOrders_PKey;
            if (m_oTidDisplayNoLst == null) {
                return;
            }
            s_GetTidDisplayTextList_Api();
        } catch (Exception Ex) {
            m_oListener.onResponse("GetTidDisplayText(" + Ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetTidDisplayText_Api() {
        String lcApiKey = "";

        try {
            // The globals are cleared before the request, so readers see g_blResponse false and
            // empty values until a later success sets them.
            cGlobalData.g_csDisplayText = "";
            cGlobalData.g_dlDisplaySort = 0.0;
            cGlobalData.g_iDisplayNumber = 0;
            cGlobalData.g_blResponse = false;

            if (cHelper.s_CheckWifi_Internet_Status(m_oContext, eEnums.eConnectionMode.Internet)) {

                lcApiKey = cGlobalData.g_oMHInfo.ApiKey;

                // An empty JSON string from cApiHelper skips the request, and then no listener
                // call is made.
                String lcJsonString = cApiHelper.GetTidDisplayNo(lcApiKey, cGlobalData.g_oMHInfo.APPType, m_csModule_Name, m_iNumDate);
                CreateAPIClass();
                if (!lcJsonString.equals("")) {

                        // The callback runs later, after this method has returned; the finally
                        // below clears the client reference right after queueing.
                        clsApiClientInterface.GetTidDisplayNo(lcJsonString).enqueue(new Callback<mcMobGetTidDisplayNo>() {
                            @Override
                            public void onResponse(Call<mcMobGetTidDisplayNo> call, Response<mcMobGetTidDisplayNo> response) {
                                try {

                                    // Success needs a body and a status of SUCCESS in any letter
                                    // case; the fields and the matching globals are then set
                                    // together, and g_blResponse marks them valid.
                                    if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        m_csDisplayText = response.body().data.DisplayText;
                                        m_iDisplayNumber = response.body().data.DisplayNumber;
                                        m_iDisplaySort = response.body().data.DisplaySort;
                                        cGlobalData.g_csDisplayText = m_csDisplayText;
                                        cGlobalData.g_dlDisplaySort = m_iDisplaySort;
                                        cGlobalData.g_iDisplayNumber = m_iDisplayNumber;
                                        cGlobalData.g_blResponse = true;
                                        m_oListener.onResponse(response.body().response.status, eEnums.eErrorType.Success);
                                    } else {
                                        // With a body, the server's message is reported; without
                                        // one, the HTTP status message is reported.
                                        m_oListener.onResponse(response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Error);
                                    }
                                } catch (Exception Ex) {
                                    m_oListener.onResponse("s_GetTidDisplayText_Api -> onResponse " + Ex.getMessage(), eEnums.eErrorType.Error);
                                }
                            }

                            @Override
                            public void onFailure(Call<mcMobGetTidDisplayNo> call, Throwable e) {
                                m_oListener.onResponse(e.getMessage(), eEnums.eErrorType.Error);
                                // Transport failures are counted in g_inErrorCount; s_GenAPIKey
                                // sets it back to zero after a key is renewed.
                                cGlobalData.g_inErrorCount++;
                            }
                        });
                }

            } else {
                m_oListener.onResponse(m_oContext.getString(R.string.err_internet), eEnums.eErrorType.Error);
            }
        } catch (Exception e) {
            m_oListener.onResponse(e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    private void s_GetTidDisplayTextList_Api() {
        String lcApiKey = "";
        try {
            if (cHelper.s_CheckWifi_Internet_Status(m_oContext, eEnums.eConnectionMode.Internet)) {

                lcApiKey = cGlobalData.g_oMHInfo.ApiKey;

                String lcJsonString = cApiHelper.GetTidDisplayNoList(lcApiKey, cGlobalData.g_oMHInfo.APPType, m_csOrders_PKey, m_oTidDisplayNoLst);
                CreateAPIClass();
                if (!lcJsonString.equals("")) {

                        clsApiClientInterface.GetTidDisplayNoList(lcJsonString).enqueue(new Callback<mcMobGetTidDisplayNoList>() {
                            @Override
                            public void onResponse(Call<mcMobGetTidDisplayNoList> call, Response<mcMobGetTidDisplayNoList> response) {
                                try {

                                    if (response.body() != null) {
                                        if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                            // On success, the whole returned list replaces
                                            // cGlobalData.g_oDisplayNoDataList; the instance
                                            // fields are not touched.
                                            cGlobalData.g_oDisplayNoDataList = response.body().data;
                                            m_oListener.onResponse(response.body().response.status, eEnums.eErrorType.Success);
                                        } else {
                                            // A failed status leaves the shared list as it was.
                                            m_oListener.onResponse(response.body().response.message, eEnums.eErrorType.Error);
                                        }
                                    } else {
                                        m_oListener.onResponse("Failed to generate Display No.", eEnums.eErrorType.Error);
                                        // A missing body, an exception or a transport failure
                                        // clears the shared list, so an earlier batch is not left
                                        // in place.
                                        cGlobalData.g_oDisplayNoDataList = null;
                                    }
                                } catch (Exception Ex) {
                                    m_oListener.onResponse(Ex.getMessage(), eEnums.eErrorType.Error);
                                    cGlobalData.g_oDisplayNoDataList = null;
                                }

                            }

                            @Override
                            public void onFailure(Call<mcMobGetTidDisplayNoList> call, Throwable e) {
                                m_oListener.onResponse(e.getMessage(), eEnums.eErrorType.Error);
                                cGlobalData.g_oDisplayNoDataList = null;
                                cGlobalData.g_inErrorCount++;
                            }
                        });
                }

            } else {
                m_oListener.onResponse(m_oContext.getString(R.string.err_internet), eEnums.eErrorType.Error);
            }
        }catch (Exception e) {
            m_oListener.onResponse("s_GetTidDisplayText_Api" + e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Asks the service for a new API key using the stored store, login and device details. On
     * success it writes the key and its expiry into g_oMHInfo, saves them to the database, resets
     * the error count, and repeats the single display-number request.
     */
    private void s_GenAPIKey()
    {
        try
        {

            if(cHelper.s_CheckWifi_Internet_Status(m_oContext, eEnums.eConnectionMode.Internet))
            {
                String lcJSonString = cApiHelper.GenAPIKey(
                        cGlobalData.g_oMHInfo.Store_PKey, cGlobalData.g_oMHInfo.Usr_LoginNm,
                        cGlobalData.g_oMHInfo.Usr_Password, cGlobalData.g_oMHInfo.TID_NICAddress,
                        "6.1.2", eEnums.eAppType.WAITERPOS.toString());

                CreateAPIClass();
                if (!lcJSonString.equals("")) {
                    clsApiClientInterface.GenAPIKey(lcJSonString).enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                        // An empty key is reported as an expired session; a null
                                        // body reports nothing.
                                        if (!response.body().apikey.isEmpty()) {
                                            cGlobalData.g_oMHInfo.ApiKey = response.body().apikey;
                                            cGlobalData.g_oMHInfo.ExpiryOn = response.body().expiryon;
                                            // The database object exists only for this save and is
                                            // released in the finally below.
                                            CreateDBActivities();
                                            if (clsDBActivities != null)
                                            {
                                                clsDBActivities.UpdateMHInfo(cGlobalData.g_oMHInfo);
                                                cGlobalData.g_inErrorCount = 0;

                                                // The retry uses the module name and date stored by
                                                // the last GetTidDisplayText call and clears the
                                                // globals again before sending.
                                                s_GetTidDisplayText_Api();
                                            }
                                        } else {
                                            m_oListener.onResponse("Your session time is expired.", eEnums.eErrorType.Error);
                                        }

                                }
                            } catch (Exception Ex) {
                                m_oListener.onResponse(Ex.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                FinalizeDBActivities();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable e) {
                            m_oListener.onResponse(e.getMessage(), eEnums.eErrorType.Error);
                            cGlobalData.g_inErrorCount++;
                        }
                    });

                }
            }
            else
            {
                m_oListener.onResponse(m_oContext.getString(R.string.err_internet), eEnums.eErrorType.Error);
            }
        }
        catch (Exception Ex)
        {
            m_oListener.onResponse(Ex.getMessage(), eEnums.eErrorType.Error);
        }
        finally
        {
            // The client is cleared right after the key request is queued; the retry inside the
            // callback builds its own client through CreateAPIClass.
            FinalizeAPIClass();
        }
    }

}
