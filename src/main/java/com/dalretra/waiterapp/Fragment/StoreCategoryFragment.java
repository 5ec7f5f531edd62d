/*
 * Loads the store's sale categories and shows them in a horizontal RecyclerView. The item that is
 * marked active, or the first one, is reported to the host activity. s_PopulateStoreCategoryList
 * starts a load. s_GetStoreCategory then chooses a path from the global server mode. Cloud and
 * Network modes call a Retrofit API, first renewing an expired API key through s_GenAPIKey, which
 * stores the new key and retries. Local mode reads the on-device database. Both paths fill
 * m_oStoreCategoryList and bind it in s_BindMyDG. The host must implement both iSpinnerListener,
 * which brackets loading, and OnStoreCategoryListener, which receives selections.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreCategoryForSale;
import com.dalretra.storeentity.Model.Search.mcStoreCategoryForSale;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cStoreCategoryAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreCategoryFragment extends Fragment {

    //region Private Declaration
    private OnStoreCategoryListener mListener;
    private iSpinnerListener mSpinnerListener;
    private cApiClientInterface clsApiClientInterface;
    private mcMHInfo m_oMHInfo;
    private cDBActivities clsDBActivities;
    /**
     * Category list view. onCreateView gives it a layout manager, and s_BindMyDG gives it an
     * adapter.
     */
    private RecyclerView MyDL;
    /**
     * Current categories, from the API response or from the database. s_BindMyDG sets IsActive on
     * the first entry before binding.
     */
    private List<mcStoreCategoryForSale> m_oStoreCategoryList;
    /**
     * Paging state, reset on each refresh in s_PopulateStoreCategoryList. Only m_inRowCount,
     * m_inMaxRows and m_inCurrPg are sent in the search request.
     */
    private long m_inPgCnt, m_inMaxRows, m_inTotPg, m_inCurrPg, m_inCurrRow, m_inRowCount;
    private String m_csPgMode;
    /**
     * Fixed at 2, so onCreateView always takes the horizontal branch.
     */
    private int mColumnCount = 2;
    //endregion


    //region Methods

    private void CreateAPIClass() {
        try {
            // The client is built lazily and reused. It stays null if no header info has been
            // loaded yet. Its base URL is the stored PrimaryAPIURL followed by
            // "MobileService.svc".
            if (clsApiClientInterface == null) {
                if (m_oMHInfo != null) {
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }


    private void FinalizeAPIClass() {
        try {
            // Both API paths call this in finally, right after enqueue has already been issued.
            // The pending call still completes, but the next request has to rebuild the client
            // through CreateAPIClass.
            clsApiClientInterface = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(getContext());
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storecategory, container, false);
        Context context = view.getContext();
        MyDL = view.findViewById(R.id.rvStoreCategory);

        if (mColumnCount <= 1) {
            MyDL.setLayoutManager(new LinearLayoutManager(context));
        } else {
            MyDL.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching activity must implement both listener interfaces. If it does not,
        // attaching fails with a RuntimeException naming the missing interface.
        if (context instanceof iSpinnerListener) {
            mSpinnerListener = (iSpinnerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement iSpinnerListener");
        }

        if (context instanceof OnStoreCategoryListener) {
            mListener = (OnStoreCategoryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStoreCategoryListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the selection listener is cleared here. mSpinnerListener keeps its reference.
        mListener = null;
    }

    private void s_BindMyDG() {
        try {

            if (m_oStoreCategoryList != null && !m_oStoreCategoryList.isEmpty()) {
                // Marks the first category active before binding. The selection loops in both load
                // paths then find it first, so a non-empty list always auto-selects its first
                // entry.
                m_oStoreCategoryList.get(0).IsActive = true;
                // Clearing the adapter first makes the view drop its old item views before the new
                // adapter is attached.
                MyDL.setAdapter(null);
                MyDL.setAdapter(new cStoreCategoryAdapter(getActivity(), m_oStoreCategoryList, new OnItemClickListener<mcStoreCategoryForSale>() {
                    @Override
                    public void onItemClick(mcStoreCategoryForSale item) {
                        // A tap on an item goes straight to the host's OnStoreCategoryListener.
                        mListener.onStoreCategoryClick(item);
                    }
                }));
            } else {
                // An empty or null list clears the view and shows an error. No selection is
                // reported in this case.
                MyDL.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Error);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    public void s_PopulateStoreCategoryList(Boolean pblnRefresh) {
        try {
            // Passing false does nothing. Passing true resets paging to page 0 with 100 rows per
            // request and picks up the current global header info before loading.
            if (pblnRefresh) {
                m_inCurrRow = 0;
                m_inRowCount = 100;
                m_inCurrPg = 0;
                m_inMaxRows = 0;
                m_inTotPg = 0;
                m_inPgCnt = 1;
                m_csPgMode = "A";
                m_oMHInfo = cGlobalData.g_oMHInfo;
                s_GetStoreCategory();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetStoreCategory() {
        try {

            // check whether the server mode is cloud
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    this.s_GenAPIKey();
                } else {
                    this.s_GetStoreCategory_Api();
                }
            }
            //else if the server mode network
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    this.s_GenAPIKey();
                } else {
                    this.s_GetStoreCategory_Api();
                }
            }
            //else if the server mode is local
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                this.s_GetStoreCategory_Local();
            }

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetStoreCategory_Local() {
        try {
            mSpinnerListener.onStartListener();
            this.CreateDBActivities();
            if (clsDBActivities != null) {
                // The database result is serialized to JSON and parsed back as an
                // mcStoreCategoryForSale array to convert its type. The list from Arrays.asList is
                // fixed-size, so later code may set fields but not add or remove items.
                m_oStoreCategoryList = Arrays.asList(new Gson().fromJson(new Gson().toJson(clsDBActivities.GetStoreCategoryList()), mcStoreCategoryForSale[].class));
                if (m_oStoreCategoryList != null) {
                    s_BindMyDG();
                    // Reports the first active category to the host. After s_BindMyDG this is the
                    // first item.
                    for (mcStoreCategoryForSale item : m_oStoreCategoryList) {
                        if (item.IsActive) {
                            mListener.onStoreCategoryClick(item);
                            break;
                        }
                    }
                } else {
                    cMsgHandler.s_ShowError(getContext(), "No Menu Category Found", eEnums.eErrorType.Error);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // Runs on every path, so the database helper is dropped and the spinner stopped after
            // each local load.
            this.FinalizeDBActivities();
            mSpinnerListener.onStoptListener();
        }
    }

    private void s_GetStoreCategory_Api() {
        try {
            // The spinner is started once here and stopped once on every way out: response,
            // failure, empty request body, no internet, or exception.
            mSpinnerListener.onStartListener();

            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // The page arguments come from the state that s_PopulateStoreCategoryList reset.
                // The request is only sent if the built JSON is non-empty.
                String lsPostJson = cApiHelper.SearchStoreCategoryForSale(
                        m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_csPgMode, m_inRowCount, m_inMaxRows, m_inCurrPg);
                this.CreateAPIClass();
                if (!lsPostJson.equals("")) {
                    clsApiClientInterface.SearchStoreCategoryForSale(lsPostJson).enqueue(new Callback<mcMobSearchStoreCategoryForSale>() {
                        @Override
                        public void onResponse(Call<mcMobSearchStoreCategoryForSale> call, Response<mcMobSearchStoreCategoryForSale> response) {
                            try {

                                if (response.body() != null) {
                                    // A body with null data, or a status other than SUCCESS, shows
                                    // the server's message as a warning and keeps the current
                                    // list.
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        m_oStoreCategoryList = response.body().data;
                                        s_BindMyDG();
                                        for (mcStoreCategoryForSale item : m_oStoreCategoryList) {
                                            if (item.IsActive) {
                                                mListener.onStoreCategoryClick(item);
                                                break;
                                            }
                                        }
                                    } else {
                                        cMsgHandler.s_ShowError(getContext(), response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                            // Stops the spinner whether or not the handling above succeeded,
                            // including when the body is null.
                            mSpinnerListener.onStoptListener();
                        }

                        @Override
                        public void onFailure(Call<mcMobSearchStoreCategoryForSale> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            mSpinnerListener.onStoptListener();
                        }
                    });
                } else {
                    mSpinnerListener.onStoptListener();
                }
            }
            //if no internet
            else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
                mSpinnerListener.onStoptListener();
            }

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
            mSpinnerListener.onStoptListener();
        } finally {
            this.FinalizeAPIClass();
        }
    }

    private void s_GenAPIKey() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {

                // Builds the key request from the stored store key, login name, password and NIC
                // address, tagged with the WAITERPOS app type.
                String lsPostJson = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                this.CreateAPIClass();
                if (!lsPostJson.equals("")) {
                    clsApiClientInterface.GenAPIKey(lsPostJson).enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                    // A non-empty key replaces the key and expiry in memory, saves
                                    // them to the database, and publishes them globally. The
                                    // category load is then retried through s_GetStoreCategory,
                                    // which rebuilds the API client. An empty key is reported as
                                    // an expired session.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            s_GetStoreCategory();
                                        }
                                    } else {
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Error);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                            // A failed key request only shows an error. This method never starts
                            // or stops the spinner.
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }

            }
            //if no internet
            else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    //endregion

    //region Types
    public interface OnStoreCategoryListener {
        void onStoreCategoryClick(mcStoreCategoryForSale item);
    }

    //endregion
}
