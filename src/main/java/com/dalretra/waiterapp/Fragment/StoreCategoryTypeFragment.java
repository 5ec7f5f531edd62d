/*
 * Loads the list of store category types for sale, from the local database or from a remote mobile
 * service, and shows it as a horizontal list. The host activity starts a load with
 * s_PopulateStoreCategoryTypeList(true), which resets the paging fields and takes the global
 * header info; s_GetStoreCategoryType then picks a source by the server mode. In Cloud or Network
 * mode an expired key first goes through s_GenAPIKey, which saves the new key and re-enters the
 * dispatch. After binding, the first item is made active and passed to the host as a default
 * click. The host must implement both listener interfaces, and the spinner callbacks bracket each
 * load.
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
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreCategoryTypeForSale;
import com.dalretra.storeentity.Model.Search.mcStoreCategoryTypeForSale;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cStoreCategoryTypeAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreCategoryTypeFragment extends Fragment {

    /**
     * Host activity that receives category clicks; set in onAttach and cleared in onDetach.
     */
    private OnStoreCategoryTypeListener mListener;
    private List<mcStoreCategoryTypeForSale> m_oStoreCategoryTypeList;

    private RecyclerView MyDL;
    /**
     * Fixed at 2, so onCreateView always takes the horizontal branch.
     */
    private int mColumnCount = 2;

    /**
     * Retrofit service built lazily by CreateAPIClass and nulled again by FinalizeAPIClass after
     * each request is queued.
     */
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;

    /**
     * Paging state reset by s_PopulateStoreCategoryTypeList; only row count, max rows and current
     * page go into the search request.
     */
    private long m_inMaxRows, m_inRowCount, m_inCurrPg, m_inPgCnt, m_inCurrRow, m_inTotPg;
    /**
     * Paging mode sent with the search request; set to "A" on each new load.
     */
    private String m_csPgMode;
    /**
     * Header info taken from cGlobalData.g_oMHInfo, supplying the URL, store key, credentials, API
     * key and expiry; it must be set before any fetch, or the fetch hits a null and the catch
     * shows the error.
     */
    private mcMHInfo m_oMHInfo;
    private iSpinnerListener mSpinnerListener;

    // region API CLASS

    private void CreateAPIClass() {
        try {
            // Built once per request cycle, and only when header info is present; otherwise the
            // field stays null and the caller's catch reports the failure.
            if (clsApiClientInterface == null) {
                if (m_oMHInfo != null) {
                    // The service name is appended directly to PrimaryAPIURL, so that URL must
                    // already end with a path separator.
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        try {
            // Dropping the reference makes the next CreateAPIClass rebuild the client from the
            // current PrimaryAPIURL.
            clsApiClientInterface = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    // endregion

    // region DB ACTIVITIES

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                // Uses the fragment's current context, so this only works while the fragment is
                // attached.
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

    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storecategorytype, container, false);

        Context context = view.getContext();
        MyDL = view.findViewById(R.id.rvStoreCategoryType);
        // With mColumnCount at 1 or less the list is vertical; the current value of 2 gives a
        // horizontal, non-reversed list.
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
        // Attaching to a host that lacks either interface throws here, so both checks act as a
        // precondition for using this fragment.
        if (context instanceof iSpinnerListener) {
            mSpinnerListener = (iSpinnerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement iSpinnerListener");
        }

        if (context instanceof OnStoreCategoryTypeListener) {
            mListener = (OnStoreCategoryTypeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStoreCategoryTypeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the click listener is cleared; the spinner listener keeps its reference.
        mListener = null;
    }

    // region METHODS

    private void s_BindMyDG() {
        try {
            // Marking item 0 active means the loaders' default-click loop always selects the first
            // item: for a list [A, B, C], A is marked active, the adapter is bound, and the host
            // receives onStoreCategoryTypeClick(A).
            if (m_oStoreCategoryTypeList != null && !m_oStoreCategoryTypeList.isEmpty()) {
                //set default search category type
                m_oStoreCategoryTypeList.get(0).IsActive = true;
                // Clearing the adapter first detaches the previous one before the new list is
                // bound.
                MyDL.setAdapter(null);
                MyDL.setAdapter(new cStoreCategoryTypeAdapter(getActivity(), m_oStoreCategoryTypeList, new OnItemClickListener<mcStoreCategoryTypeForSale>() {
                    @Override
                    public void onItemClick(mcStoreCategoryTypeForSale item) {
                        // Taps in the adapter are passed straight to the host listener.
                        mListener.onStoreCategoryTypeClick(item);
                    }
                }));
            } else {
                // An empty or null list clears the view and shows a warning instead of leaving
                // stale items.
                MyDL.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Warning);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    public void s_PopulateStoreCategoryTypeList(Boolean isLoadNew) {
        try {
            // A false flag does nothing; a null Boolean fails on unboxing and lands in the catch.
            if (isLoadNew) {
                m_inCurrRow = 0;
                // Requests up to 100 rows starting from page 0.
                m_inRowCount = 100;

                m_inCurrPg = 0;
                m_inMaxRows = 0;
                m_inTotPg = 0;
                m_inPgCnt = 1;

                m_csPgMode = "A";

                // Takes the shared header info object itself, so key updates made later in
                // s_GenAPIKey are seen here too.
                m_oMHInfo = cGlobalData.g_oMHInfo;

                s_GetStoreCategoryType();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetStoreCategoryType() {
        try {
            // Cloud and Network take identical paths; Local reads the database; any other mode
            // value loads nothing and shows no message.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn.doubleValue())) {
                    s_GenAPIKey();
                } else {
                    s_GetStoreCategoryType_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn.doubleValue())) {
                    s_GenAPIKey();
                } else {
                    s_GetStoreCategoryType_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetStoreCategoryType_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetStoreCategoryType_Local() {
        try {
            mSpinnerListener.onStartListener();
            CreateDBActivities();
            if (clsDBActivities != null) {
                // The Gson round trip converts the database result into
                // mcStoreCategoryTypeForSale[] by matching JSON field names; a null result becomes
                // null, which falls to the warning branch, and Arrays.asList gives a fixed-size
                // list.
                m_oStoreCategoryTypeList = Arrays.asList(new Gson().fromJson(new Gson().toJson(clsDBActivities.GetStoreCategoryTypeList()), mcStoreCategoryTypeForSale[].class));
                if (m_oStoreCategoryTypeList != null) {
                    s_BindMyDG();

                    //default click
                    for (mcStoreCategoryTypeForSale item : m_oStoreCategoryTypeList) {
                        if (item.IsActive) {
                            mListener.onStoreCategoryTypeClick(item);
                            break;
                        }
                    }
                } else {
                    cMsgHandler.s_ShowError(getContext(), "No Menu Category Found", eEnums.eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // The local load runs synchronously, so cleanup and spinner stop happen here whether
            // it succeeded or threw.
            FinalizeDBActivities();
            mSpinnerListener.onStoptListener();
        }
    }

    private void s_GetStoreCategoryType_Api() {
        try {
            mSpinnerListener.onStartListener();
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // The request string is built from the header info and paging fields; an empty
                // string means nothing is sent and only the spinner is stopped.
                String csRequest = cApiHelper.SearchStoreCategoryTypeForSale(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_csPgMode, m_inRowCount, m_inMaxRows, m_inCurrPg);
                CreateAPIClass();
                if (!csRequest.equals("")) {
                    Call<mcMobSearchStoreCategoryTypeForSale> call = clsApiClientInterface.SearchStoreCategoryTypeForSale(csRequest);
                    // The request runs asynchronously; Retrofit on Android delivers these
                    // callbacks on the main thread, which makes binding the RecyclerView in them
                    // valid.
                    call.enqueue(new Callback<mcMobSearchStoreCategoryTypeForSale>() {
                        @Override
                        public void onResponse(Call<mcMobSearchStoreCategoryTypeForSale> call, Response<mcMobSearchStoreCategoryTypeForSale> response) {
                            try {
                                if (response.body() != null) {
                                    // Success needs non-null data and a status equal to "SUCCESS"
                                    // ignoring case; otherwise the server's message is shown as a
                                    // warning. A null body shows nothing.
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        m_oStoreCategoryTypeList = response.body().data;
                                        s_BindMyDG();

                                        //default click
                                        for (mcStoreCategoryTypeForSale item : m_oStoreCategoryTypeList) {
                                            if (item.IsActive) {
                                                mListener.onStoreCategoryTypeClick(item);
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
                            // Reached after every outcome of onResponse, including a caught
                            // exception, so the spinner started above is always stopped.
                            mSpinnerListener.onStoptListener();
                        }

                        @Override
                        public void onFailure(Call<mcMobSearchStoreCategoryTypeForSale> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            mSpinnerListener.onStoptListener();
                        }
                    });
                } else {
                    mSpinnerListener.onStoptListener();
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
                mSpinnerListener.onStoptListener();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
            mSpinnerListener.onStoptListener();
        } finally {
            // Runs as soon as enqueue returns, before any callback; the queued call keeps working
            // because it no longer needs this field.
            FinalizeAPIClass();
        }
    }

    // endregion

    // region API METHODS

    private void s_GenAPIKey() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // Key request uses the store key, login name, password, NIC address, a fixed
                // client version string and the WAITERPOS app type.
                String csRequest = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();
                // An empty request string sends nothing and shows no message.
                if (!csRequest.equals("")) {
                    Call<mcMobGetApiKeyResp> call = clsApiClientInterface.GenAPIKey(csRequest);
                    call.enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                    // A non-empty key is written to the header info, saved through
                                    // UpdateMHInfo, published to cGlobalData, and then the
                                    // dispatch is re-run with the new expiry; a null apikey throws
                                    // and is shown as an error.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;

                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            s_GetStoreCategoryType();
                                        }

                                    } else {
                                        // An empty key ends the chain with a session-expired
                                        // warning; this method never calls the spinner callbacks.
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();;
        }
    }

    // endregion

    // region INTERFACE

    public interface OnStoreCategoryTypeListener {
        /**
         * Called with the item the user tapped, and once after each successful load with the
         * default active item.
         */
        void onStoreCategoryTypeClick(mcStoreCategoryTypeForSale item);
    }

    // endregion
}
