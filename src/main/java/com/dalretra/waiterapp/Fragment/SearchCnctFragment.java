/*
 * Lets a user search customer contacts by first name, last name or mobile number, pick one from a
 * paged list, and report the pick or a cancel to the hosting activity. The host must implement
 * both iSpinnerListener and OnSearchCnctListener, and must call s_PopulateSearchCnct once the
 * views exist, so that the global MH info is loaded and the form is cleared. A search click
 * validates the fields, resets the paging fields and builds one mcCnctSrc, then s_SearchCnct
 * routes the request by the configured server mode. In Cloud and Network modes an expired API key
 * is first renewed by s_GenAPIKey, whose response re-enters s_SearchCnct, and the search is then
 * posted with Retrofit. Each successful page either replaces the list and rebinds the adapter or
 * is appended during load-more, and the server's paging counters are then stored for the next
 * request.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.OnLoadMoreListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcCnctSrc;
import com.dalretra.storeentity.Model.Search.mcCnctWithAddrSmall;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobSearchCnct;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cCnctAdapter;
import com.dalretra.waiterapp.Adapter.cCnctOrderItemsAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SearchCnctFragment.OnSearchCnctListener} interface
 * to handle interaction events.
 */
public class SearchCnctFragment extends Fragment implements View.OnClickListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Set in onAttach and cleared in onDetach; receives the cancel and the chosen contact.
     */
    private OnSearchCnctListener mListener;
    /**
     * Created on demand and set back to null after each use, so every database step gets a new
     * instance.
     */
    private cDBActivities clsDBActivities;

    private TextView lblFirstName;
    private EditText txtFirstName;
    private TextView lblLastName;
    private EditText txtLastName;
    private TextView lblMobile;
    private EditText txtMobile;

    private RecyclerView MyDL_CnctList;
    private Button btnCancel;
    private Button btnSearch;

    /**
     * The host's busy indicator; every path in s_SearchCnct_Api that starts it also stops it.
     */
    private iSpinnerListener mSpinnerListener;
    /**
     * Copied from cGlobalData in s_PopulateSearchCnct; supplies the API URL, key, expiry and login
     * fields, so in Cloud or Network mode a search run while it is null ends in the error shown by
     * s_SearchCnct's catch.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Built on demand and nulled in the finally of each request method, so each request builds a
     * new client.
     */
    private cApiClientInterface clsApiClientInterface;

    /**
     * Backs the adapter; load-more appends to this same list object and briefly adds a trailing
     * null as a progress row.
     */
    private List<mcCnctWithAddrSmall> m_oCnctWithAddrSmallLst;
    private cCnctAdapter clsCnctAdapter;
    private cCnctOrderItemsAdapter clsCnctOrderItemsAdapter;
    /**
     * Only s_Reset assigns it in this class, always to "All".
     */
    private String m_csSearchBy;
    /**
     * Rebuilt on each search click; load-more reuses it and overwrites only the paging fields, so
     * the names and mobile from the first search carry over.
     */
    private mcCnctSrc m_oCnctSrc;

    /**
     * Paging state: PgMode is "A" for a first request and "N" once a page has arrived, and
     * RowCount, CurRow and MaxRow are taken from each response; a MaxRow of 0 tells onResponse
     * that no page is loaded yet.
     */
    private String m_csPgMode = "A";
    private long m_iRowCount = 15;
    private long m_iCurRow = 0;
    private long m_iMaxRow = 0;
    private long m_iCurrentPage = 1;

    private mcCnctWithAddrSmall m_oCnct;

    /**
     * Does nothing while m_oMHInfo is null, which leaves the client null, so the caller's next use
     * of it throws and that caller's own catch reports the error.
     */
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null) {
                if (m_oMHInfo != null) {
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Dropping the reference makes the next CreateAPIClass build a new client.
     */
    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(this.getContext());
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

    public SearchCnctFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vwCnctSearch = inflater.inflate(R.layout.fragment_search_cnct, container, false);
        Context ctx = vwCnctSearch.getContext();
        this.lblFirstName = vwCnctSearch.findViewById(R.id.lblFirstName);
        this.lblLastName = vwCnctSearch.findViewById(R.id.lblLastName);
        this.lblMobile = vwCnctSearch.findViewById(R.id.lblMobile);

        this.txtFirstName = vwCnctSearch.findViewById(R.id.txtFirstName);
        this.txtLastName = vwCnctSearch.findViewById(R.id.txtLastName);
        this.txtMobile = vwCnctSearch.findViewById(R.id.txtMobile);

        this.MyDL_CnctList = vwCnctSearch.findViewById(R.id.rvCnctList);
        // The RecyclerView needs a layout manager before an adapter can show rows.
        this.MyDL_CnctList.setLayoutManager(new LinearLayoutManager(ctx));

        this.btnCancel = vwCnctSearch.findViewById(R.id.btnCancel);
        this.btnSearch = vwCnctSearch.findViewById(R.id.btnSearch);

        // Both buttons share onClick, which branches on the view id.
        this.btnCancel.setOnClickListener(this);
        this.btnSearch.setOnClickListener(this);

        return vwCnctSearch;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host lacks either interface, so later uses of mSpinnerListener and
        // mListener assume they are non-null while the fragment is attached.
        if (context instanceof iSpinnerListener) {
            mSpinnerListener = ((iSpinnerListener) context);
        } else {
            throw new RuntimeException(context.toString() + " must implement iSpinnerListener");
        }
        if (context instanceof OnSearchCnctListener) {
            mListener = (OnSearchCnctListener) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnSearchCnctListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The load-more Runnable checks the list and criteria for null because it can run after
        // this clears them; callbacks still in flight hold their own spinner reference.
        mListener = null;
        clsApiClientInterface = null;
        clsDBActivities = null;
        mSpinnerListener = null;
        m_oMHInfo = null;
        m_oCnctWithAddrSmallLst = null;
        m_oCnctSrc = null;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnSearch:
                    // The search runs only when validation passes; s_ValidateData shows its own
                    // warning otherwise.
                    if (s_ValidateData()) {
                        s_ManageSearchCnct();
                    }
                    break;
                case R.id.btnCancel:
                    mListener.onCancel();
                    break;
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Entry point for the host; it re-reads the global MH info each time and clears the form only
     * when that info exists. It touches the views, so it must run after onCreateView.
     */
    public void s_PopulateSearchCnct() {
        try {
            m_oMHInfo = cGlobalData.g_oMHInfo;
            if (m_oMHInfo != null) {
                s_Reset();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Removing the adapter hides old results at once; the list field itself is kept until the next
     * first page replaces it.
     */
    private void s_Reset() {
        this.txtFirstName.setText("");
        this.txtLastName.setText("");
        this.txtMobile.setText("");
        m_csSearchBy = "All";
        MyDL_CnctList.setAdapter(null);
    }

    private void s_ManageSearchCnct() {
        try {
            // Resetting m_iMaxRow to 0 makes onResponse replace the list rather than append the
            // new results to the previous search's rows.
            m_csPgMode = "A";
            m_iRowCount = 15;
            m_iCurRow = 0;
            m_iMaxRow = 0;
            m_iCurrentPage = 1;

            m_oCnctSrc = new mcCnctSrc();
            m_oCnctSrc.SearchBy = m_csSearchBy;
            m_oCnctSrc.FirstName = this.txtFirstName.getText().toString().trim();
            m_oCnctSrc.LastName = this.txtLastName.getText().toString().trim();
            m_oCnctSrc.Mobile = this.txtMobile.getText().toString().trim();
            m_oCnctSrc.PgMode = m_csPgMode;
            m_oCnctSrc.RowCount = m_iRowCount;
            m_oCnctSrc.CurRow = m_iCurRow;
            m_oCnctSrc.MaxRow = m_iMaxRow;
            m_oCnctSrc.CurrentPage = m_iCurrentPage;

            s_SearchCnct();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_BindCnctList() {
        try {
            if (m_oCnctWithAddrSmallLst != null) {
                // A new adapter is made for each first page and is given this fragment for its
                // listener parameters, so it calls back into onLoadMore and onItemClick.
                clsCnctAdapter = new cCnctAdapter(this.MyDL_CnctList, getActivity(), m_oCnctWithAddrSmallLst, SearchCnctFragment.this, this);
                MyDL_CnctList.setAdapter(clsCnctAdapter);
            } else {
                // A null result clears the list and shows an info message instead.
                MyDL_CnctList.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Needs at least one non-blank field, and a given mobile must be exactly 10 characters after
     * trimming; only the length is checked. Example: "9876543210" passes, "98765 43210" (11
     * characters) is rejected, and a first name alone passes.
     */
    private boolean s_ValidateData() {
        boolean blnIsValid = false;

        if (this.txtMobile.getText().toString().trim().isEmpty()
                && this.txtFirstName.getText().toString().trim().isEmpty()
                && this.txtLastName.getText().toString().trim().isEmpty()) {
            cMsgHandler.s_ShowError(getActivity(), "Please enter customer info.", eEnums.eErrorType.Warning);
            return blnIsValid;
        }
        else if (!this.txtMobile.getText().toString().trim().isEmpty() && this.txtMobile.getText().toString().trim().length() != 10) {
            cMsgHandler.s_ShowError(getActivity(), "Please enter 10 digit mobile number.", eEnums.eErrorType.Warning);
            return blnIsValid;
        }

        blnIsValid = true;

        return blnIsValid;
    }

    @Override
    public void onItemClick(Object item) {
        // Null items, such as the progress placeholder, are ignored; the cast assumes the adapter
        // passes an mcCnctWithAddrSmall.
        if(item != null) {
            m_oCnct = (mcCnctWithAddrSmall) item;
            mListener.onSelCnct(true, m_oCnct);
        }
    }

    @Override
    public void onLoadMore() {
        try {
            // Asks for more only while fewer rows are held than the server's MaxRow. Example:
            // MaxRow 40 with 15 rows loaded asks for the next page, while 40 of 40 does nothing.
            if (m_oCnctWithAddrSmallLst.size() < m_iMaxRow) {
                // null added to display LoadMore progress bar in Recycler View
                m_oCnctWithAddrSmallLst.add(null);
                // Notifying at the last index makes the adapter render the null placeholder as a
                // new row.
                clsCnctAdapter.notifyItemInserted(m_oCnctWithAddrSmallLst.size() - 1);

                // Request the next records after a 5 second wait
                Handler handler = new Handler();
                // A Handler built with no arguments uses the current thread's looper, here the
                // main thread, and runs the Runnable after 5000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against onDetach having cleared this state during the delay.
                        if (m_oCnctWithAddrSmallLst == null || m_oCnctSrc == null) {
                            return;
                        }
                        // Remove null from LoadMore ProgressBar
                        m_oCnctWithAddrSmallLst.remove(m_oCnctWithAddrSmallLst.size() - 1);
                        // After the placeholder is removed, the new size equals its old index.
                        // Example: 15 rows plus the null make 16, removing index 15 leaves a size
                        // of 15, and 15 is notified.
                        clsCnctAdapter.notifyItemRemoved(m_oCnctWithAddrSmallLst.size());

                        // Call for next records
                        m_oCnctSrc.SearchBy = m_csSearchBy;
                        m_oCnctSrc.PgMode = m_csPgMode;
                        m_oCnctSrc.RowCount = m_iRowCount;
                        m_oCnctSrc.CurRow = m_iCurRow;
                        m_oCnctSrc.MaxRow = m_iMaxRow;
                        // m_iCurrentPage was raised after the last page arrived, so the value sent
                        // is the count of pages already received. Example: after the first page
                        // m_iCurrentPage is 2, so this sends 1.
                        m_oCnctSrc.CurrentPage = m_iCurrentPage - 1;

                        s_SearchCnct();
                    }
                }, 5000);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_SearchCnct() {
        try {
            // CloudOrNetwork is compared case-insensitively with the enum names; Cloud and Network
            // take the same path, and any other value does nothing, leaving the spinner untouched.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                // When the key has expired, s_GenAPIKey renews it and its response calls this
                // method again, so the search resumes with the same m_oCnctSrc.
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_SearchCnct_Api();
                }
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_SearchCnct_Api();
                }
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_SearchCnct_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_SearchCnct_Local() {
        try {
            mSpinnerListener.onStartListener();
            CreateDBActivities();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this.getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // The finally drops the database object and stops the spinner even if the start step
            // throws.
            FinalizeDBActivities();
            mSpinnerListener.onStoptListener();
        }
    }

    private void s_SearchCnct_Api() {
        try {
            // From here the spinner is stopped in onResponse's finally, in onFailure, when the
            // input is empty, when there is no internet, or in the catch below.
            mSpinnerListener.onStartListener();
            // A final local copy lets the asynchronous callbacks stop the same spinner even if
            // onDetach nulls the field before the response arrives.
            final iSpinnerListener lo_SpinnerListener = mSpinnerListener;

            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet) ) {
                // Builds the request payload from the key, app type and criteria; an empty string
                // means nothing is sent.
                String csSearchCnctInput = cApiHelper.SearchCnct(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oCnctSrc);
                CreateAPIClass();
                if (!csSearchCnctInput.equals("")) {
                    Call<mcMobSearchCnct> mcMobSearchCnctCall = clsApiClientInterface.SearchCnct(csSearchCnctInput);
                    // Retrofit delivers these callbacks on the Android main thread by default,
                    // which lets them update the adapter directly.
                    mcMobSearchCnctCall.enqueue(new Callback<mcMobSearchCnct>() {
                        @Override
                        public void onResponse(Call<mcMobSearchCnct> call, Response<mcMobSearchCnct> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        List<mcCnctWithAddrSmall> lst = response.body().data;
                                        if (lst != null) {
                                            // A positive m_iMaxRow marks a load-more page, which
                                            // is appended to the shown list with setLoaded
                                            // re-arming the adapter; otherwise this is a first
                                            // page that replaces the list and rebinds.
                                            if (m_iMaxRow > 0) {
                                                m_oCnctWithAddrSmallLst.addAll(lst);
                                                clsCnctAdapter.notifyDataSetChanged();
                                                clsCnctAdapter.setLoaded();
                                            } else {
                                                m_oCnctWithAddrSmallLst = lst;
                                                s_BindCnctList();
                                            }
                                            // Paging is stored only once a list exists. Example: a
                                            // first response with MaxRow 40 and RowCount 15 sets
                                            // PgMode to "N" and m_iCurrentPage to 2, so the next
                                            // onLoadMore fires because 15 < 40.
                                            if (m_oCnctWithAddrSmallLst != null) {

                                                m_csPgMode = "N"; //Set for next page mode
                                                m_iMaxRow = response.body().search.MaxRow;
                                                m_iRowCount = response.body().search.RowCount;
                                                m_iCurRow = response.body().search.CurRow;
                                                m_iCurrentPage = m_iCurrentPage + 1;
                                            }
                                        }
                                    } else {
                                        // A non-SUCCESS status shows the server's message and
                                        // leaves the paging state unchanged.
                                        cMsgHandler.s_ShowError(getContext(), response.body().response.message, eEnums.eErrorType.Info);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(getContext(), "No response from server.", eEnums.eErrorType.Warning);
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                // Stops the spinner on every response path, including exceptions
                                // thrown above.
                                lo_SpinnerListener.onStoptListener();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobSearchCnct> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            lo_SpinnerListener.onStoptListener();
                        }
                    });
                } else {
                    // With an empty payload no request is made, so the spinner is stopped here.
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
            // Runs right after enqueue rather than after the response; the enqueued call already
            // holds what it needs from the client.
            FinalizeAPIClass();
        }
    }

    /**
     * Requests a new API key using the store key, login name, password, NIC address, a fixed
     * "6.1.2" string and the WAITERPOS app type; unlike s_SearchCnct_Api it does not drive the
     * spinner.
     */
    private void s_GenAPIKey() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                String csGetAPIKeyInput = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password,
                        m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();
                if (!csGetAPIKeyInput.equals("")) {
                    Call<mcMobGetApiKeyResp> mcMobGetApiKeyRespCall = clsApiClientInterface.GenAPIKey(csGetAPIKeyInput);
                    mcMobGetApiKeyRespCall.enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if(response.body() != null) {
                                    // An empty key shows the session-expired warning and the
                                    // search is not retried; a null key throws here and is
                                    // reported by the catch.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;

                                        // The new key and expiry are saved to the database and to
                                        // global data before the retry, so later searches see
                                        // them; if no database object could be made, the search is
                                        // not retried.
                                        CreateDBActivities();
                                        if(clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            s_SearchCnct();
                                        }
                                    } else {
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
            FinalizeAPIClass();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnSearchCnctListener {
        /**
         * Called when the cancel button is pressed.
         */
        public void onCancel();
        /**
         * Called from onItemClick with true and the chosen contact.
         */
        public void onSelCnct(boolean blnIsReturn, mcCnctWithAddrSmall oCnct);
    }
}
