/*
 * Shows a waiter the restaurant's tables as a horizontal strip of table groups and a grid of the
 * tables in the selected group. Depending on the server mode in cGlobalData.g_oSystemSetup, the
 * data comes from the local database or from a web service. s_GetTables is the single loading
 * entry, reached from swipe-to-refresh, from s_PopulateData, from a Handler loop that reruns every
 * 60 seconds, and again after a new API key is obtained. Loaded data lands in m_oTableGroupList
 * and m_oTablesList, which the two bind methods turn into adapters. Tapping a table pauses the
 * loop and hands the table to the host through OnTablesListener, sometimes after asking for a
 * guest count.
 */
package com.dalretra.waiterapp.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobGetActiveTablesList;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobTableGroup;
import com.dalretra.storeentity.Model.Search.mcMobTables;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cTableGroupAdapter;
import com.dalretra.waiterapp.Adapter.cTablesAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement OnTablesListener, since onAttach rejects any other context, and
 * it should call s_PopulateData to set the action before the user taps a table.
 */
public class TablesFragment extends Fragment
{
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound to the looper of the thread that runs onCreate, which for a fragment is the main
     * thread, so the periodic reload and its UI updates stay on that thread. It is null until
     * onCreate has run.
     */
    private  Handler handler = null;
    /**
     * One runnable per instance of this fragment; each onCreate creates it, and
     * removeCallbacks(runnable) cancels this instance's loop.
     */
    private  Runnable runnable;

    /**
     * Session and server details copied from cGlobalData.g_oMHInfo in onCreateView. Every loading
     * path reads the API URL, key, expiry and store key from here, so it must be set before any
     * reload runs.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Created on demand by CreateDBActivities and set back to null by FinalizeDBActivities after
     * each local load or group bind, so it lives only for one operation.
     */
    private cDBActivities clsDBActivities;
    /**
     * Retrofit service proxy, rebuilt by CreateAPIClass before each request and set to null in
     * each request method's finally block. The enqueued Call already exists by then, so dropping
     * the field does not stop the callback.
     */
    private cApiClientInterface clsApiClientInterface;

    /**
     * Full table list from the last successful load. It is filtered per group when binding, and
     * s_UpdateTables changes its items in place.
     */
    private List<mcMobTables> m_oTablesList ;
    /**
     * Groups from the last successful load. The first element is marked IsActive before binding,
     * so the strip starts with that group selected.
     */
    private List<mcMobTableGroup> m_oTableGroupList;
    /**
     * The table most recently tapped. The confirmation and guest-count popups read it after the
     * click handler returns.
     */
    private mcMobTables m_oMobTables ;

    /**
     * One spinner dialog reused by s_StartLoader and s_StopLoader. It is created in onCreateView,
     * so the loader methods need the view to exist.
     */
    private ProgressDialog m_oSpinner;
    private TextView lblConfirMsg;
    private EditText txtNoOfGuest;

    private RecyclerView MyDL_Tables;
    private OnTablesListener mListener;
    private RecyclerView MyDL_TableGroup;

    /**
     * With the value 4, onCreateView lays the tables out as a four-column grid and the groups as a
     * horizontal row. A value of 1 or less would give two vertical lists.
     */
    private int mColumnCount = 4;
    /**
     * Set by s_PopulateData. When it equals eAction.Change, the click handler refuses tables whose
     * status is Active or Invoiced.
     */
    private String m_csAction;

    public TablesFragment() { }

    /**
     * Builds the client only when none exists and session info is present. The base URL is
     * PrimaryAPIURL with "MobileService.svc" appended, so PrimaryAPIURL has to carry its own
     * trailing path separator.
     */
    private void CreateAPIClass()
    {
        try {
            if (clsApiClientInterface == null && m_oMHInfo != null )
                clsApiClientInterface= cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Releases the client so the next request builds a new one from the current m_oMHInfo, for
     * example after the API URL changes.
     */
    private void FinalizeAPIClass()
    {
        try {
            clsApiClientInterface = null;
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Lazily opens the database helper with the fragment's context. A second call while one exists
     * reuses it.
     */
    private void CreateDBActivities()
    {
        try {
            if (clsDBActivities == null)
                clsDBActivities = new cDBActivities(getContext());
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities()
    {
        try {
            clsDBActivities = null;
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Starting the refresh loop here, rather than in onCreateView, means the Handler and runnable
     * exist before any click handler or popup calls removeCallbacks or postDelayed on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        onStartServiceToRefreshTables();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tables, container, false);
        Context context = view.getContext();
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        m_oSpinner=new ProgressDialog(this.getContext(), R.style.MySpinnerStyle);
        MyDL_Tables=view.findViewById(R.id.rvTables);
        MyDL_TableGroup = view.findViewById(R.id.rvTableGroup);
        MyDL_TableGroup.setHasFixedSize(true);

       // Groups sit in a vertical list when there is a single column, and in a horizontal strip
       // above the grid otherwise.
       if (mColumnCount <= 1)
        {
            MyDL_Tables.setLayoutManager(new LinearLayoutManager(context));
            MyDL_TableGroup.setLayoutManager(new LinearLayoutManager(context));

        }
        else
        {
            MyDL_Tables.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            MyDL_TableGroup.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        // Taken here, so reloads started before onCreateView have no session info to work with.
        m_oMHInfo = cGlobalData.g_oMHInfo;

        // A pull-to-refresh runs the same load as the timer. Each branch of the load later clears
        // the refresh indicator by calling setRefreshing(false).
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                s_GetTables();
            }
        });

       return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Throwing here makes a missing listener fail at attach time instead of at the first table
        // tap.
        if (context instanceof OnTablesListener)
        {
            mListener = (OnTablesListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnTablesListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cancels any pending run of the 60-second reload so it no longer fires after the fragment
        // leaves its activity. The handler exists because onCreate runs after onAttach.
        handler.removeCallbacks(runnable);
        mListener = null;
    }

    /**
     * Stores the action that decides tap behaviour and reloads only when refresh is true. A null
     * refresh fails to unbox, and the catch shows the resulting error.
     */
    public void s_PopulateData(Boolean refresh, String action)
    {
        try {
            m_csAction = action;
            if (refresh == true) {
                s_GetTables();
            }
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Finds the first table whose Tables_PKey matches the given key, ignoring case, marks it
     * inactive and asks the current adapter to redraw that item. If no table matches, or nothing
     * is loaded or bound yet, nothing changes.
     */
    public void s_UpdateTables(String p_csTable_Key)
    {
        try {
            if (m_oTablesList != null && MyDL_Tables != null) {
                cTablesAdapter cls_Adapter = (cTablesAdapter) MyDL_Tables.getAdapter();
                if (cls_Adapter != null) {
                    // The break stops at the first match, so if a key appeared twice only one
                    // entry would be changed.
                    for (mcMobTables oTables : m_oTablesList)
                    {
                        if (oTables.Tables_PKey.equalsIgnoreCase(p_csTable_Key)) {
                            oTables.IsActive = false;
                            cls_Adapter.updItem(oTables);
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Rebinds the group strip from m_oTableGroupList. Tapping a group rebinds the table grid to
     * that group's tables through s_BindMyDG_Tables.
     */
    private void s_BindMyDG_TableGroup()
    {
        try {
            if (m_oTableGroupList != null) {
                // Dropping the old adapter first makes the RecyclerView discard views built for
                // the previous list before the new adapter attaches.
                MyDL_TableGroup.setAdapter(null);
                MyDL_TableGroup.setAdapter(new cTableGroupAdapter(getActivity(), m_oTableGroupList,new OnItemClickListener<mcMobTableGroup>()
                {
                    public void onItemClick(mcMobTableGroup item)
                    {
                        s_BindMyDG_Tables(item);
                    }
                }));
            } else {
                // When there are no groups, the tables grid is cleared instead, so it does not
                // show tables from an earlier load.
                MyDL_Tables.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Warning);

            }
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
        finally {
            // Ends the database helper's lifetime even when binding fails. When called from
            // s_GetTables_Local, the helper has already been used by this point.
            FinalizeDBActivities();
        }
    }

    /**
     * Builds the grid for one group by matching TableGroup_PKey against every loaded table. For
     * example, with tables in groups G1, G2 and G1 and group G1 passed, two tables are shown. A
     * null group shows the whole list without copying it.
     */
    private void s_BindMyDG_Tables(mcMobTableGroup p_oTableGroup)
    {
        List<mcMobTables> oTablesList = new ArrayList<>();

        try {

            if (m_oTablesList != null) {
                if (p_oTableGroup != null) {
                    for (mcMobTables oTables : m_oTablesList) {
                        if (oTables.TableGroup_PKey.equals(p_oTableGroup.TableGroup_PKey)) {
                            oTablesList.add(oTables);
                        }
                    }
                } else {
                    oTablesList = m_oTablesList;
                }
            }

            if (oTablesList != null)
            {
                MyDL_Tables.setAdapter(null);
                MyDL_Tables.setAdapter(new cTablesAdapter(getActivity(), oTablesList, new OnItemClickListener<mcMobTables>() {
                    public void onItemClick(mcMobTables item) {
                        try
                        {
                            // Kept in the field so the guest-count popup, which opens after this
                            // handler returns, can still reach the tapped table.
                            m_oMobTables = item;
                            if (m_oMobTables != null)
                            {
                                // m_csAction must already have been set by s_PopulateData. In
                                // Change mode, a table whose status is Active or Invoiced gets an
                                // info message, and the refresh loop keeps running.
                                if (m_csAction.equalsIgnoreCase(eEnums.eAction.Change.toString()))
                                {
                                    if (m_oMobTables.CurrStatus.equalsIgnoreCase("Active") || m_oMobTables.CurrStatus.equalsIgnoreCase("Invoiced"))
                                    {
                                        cMsgHandler.s_ShowError(getActivity(),"This table is already reserved.", eEnums.eErrorType.Info);
                                    }
                                    else {
                                        // The periodic reload stops before the host is told, so a
                                        // timed rebind cannot replace the list while the host acts
                                        // on the chosen table.
                                        handler.removeCallbacks(runnable);
                                        s_StartLoader();
                                        mListener.onTablesClick(m_oMobTables);
                                    }
                                }
                                else
                                {
                                    handler.removeCallbacks(runnable);
                                    // An empty or Open status means no order is running, so the
                                    // guest count is asked first. Any other status goes straight
                                    // to the host.
                                    if (m_oMobTables.CurrStatus.isEmpty() || m_oMobTables.CurrStatus.equalsIgnoreCase("Open")) {
                                        s_ShowStartOrderConfirmationPopup();
                                    }
                                    else {
                                        s_StartLoader();
                                        mListener.onTablesClick(m_oMobTables);
                                    }
                                }
                            }
                        }
                        catch (Exception ex) {
                            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
                        }
                        finally {
                            // Runs after the host callback returns, so the spinner started just
                            // above is dismissed as soon as onTablesClick finishes. On the popup
                            // path it is a no-op.
                            s_StopLoader();
                        }
                    }
                }));
            }
            else {
                MyDL_Tables.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Warning);
            }
        }
        catch (Exception ex)
        {
            cMsgHandler.s_ShowError(getActivity(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * A yes/no dialog naming the tapped table. Yes stops the refresh loop and passes m_oMobTables
     * to the host, while No only closes the dialog and leaves the loop as it was.
     */
    private void showConfirmationPopupDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.pop_confirmation);
            lblConfirMsg = dialog.findViewById(R.id.lblConfirMsg);
            Button btnNo = dialog.findViewById(R.id.btnNo);
            Button btnYes = dialog.findViewById(R.id.btnYes);

            lblConfirMsg.setText("Do you want to start a new order on Table : " + m_oMobTables.Tables_Name + " ?");
            dialog.show();
            cHelper.s_SetCustomDialog(getActivity(), dialog);

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    handler.removeCallbacks(runnable);
                    if (m_oMobTables != null)
                    {
                        mListener.onTablesClick(m_oMobTables);
                    }
                    dialog.dismiss();
                }
            });

        }
        catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Replaces the handler and runnable, then schedules the first reload 60 seconds out. Each run
     * calls s_GetTables and then reposts itself for another 60 seconds, so the loop continues
     * until removeCallbacks is called with this runnable.
     */
    public void onStartServiceToRefreshTables() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                s_GetTables();
                // The network request inside s_GetTables is asynchronous, so the next run is
                // scheduled about 60 seconds after the previous request started, not after it
                // completed.
                handler.postDelayed(runnable, 60000);
            }
        };
        handler.postDelayed(runnable, 60000);
    }

    /**
     * Shows the numeric keypad popup for the guest count; Done passes the table to the host, and
     * Cancel closes the popup and resumes the periodic reload.
     */
    protected void s_ShowStartOrderConfirmationPopup()
    {
        try
        {
            final Dialog dialog = new Dialog(getActivity(), R.style.PopDialog);
            dialog.setContentView(R.layout.pop_num_keypad);

            View pnlBody = dialog.findViewById(R.id.pnlBody);
            txtNoOfGuest = dialog.findViewById(R.id.txtNumValue);

            final TextView lblHeader = dialog.findViewById(R.id.lblHeader);
            final TextView lblMsg = dialog.findViewById(R.id.lblMsg);
            Button btnDone = dialog.findViewById(R.id.btnDone);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);

            lblHeader.setText("Start New Order");
            lblMsg.setText("Enter No of Guest");
            // The green body colour comes from resources, so it depends on the fragment being
            // attached when the popup opens.
            pnlBody.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));

            dialog.show();
            cHelper.s_SetCustomDialog(getContext(), dialog);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the table stopped the loop, so closing the popup without a choice
                    // reposts the runnable, and the next reload comes 60 seconds later.
                    handler.postDelayed(runnable, 60000);
                    dialog.dismiss();
                }
            });

            btnDone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // An empty entry only shows a warning. The dialog stays open and the loop
                        // stays paused until the user enters a number or cancels.
                        if(txtNoOfGuest.getText().toString().equals("")) {
                            cMsgHandler.s_ShowError(getActivity(), "Please Enter Guest No", eEnums.eErrorType.Warning);
                        }
                        else {
                            // Non-numeric or out-of-range input makes parseInt throw; the catch
                            // below shows the error, restarts the refresh and closes the dialog
                            // without calling the host. The guest count is
                            // stored in Tables_TotalSeat, overwriting the value the server sent.
                            m_oMobTables.Tables_TotalSeat=Integer.parseInt(txtNoOfGuest.getText().toString());
                            mListener.onTablesClick(m_oMobTables);
                            // The dialog closes only after the host has been called, and the
                            // refresh loop is not restarted on this path.
                            dialog.dismiss();
                        }
                    }
                    catch(Exception ex)
                    {
                        cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
                        handler.postDelayed(runnable, 60000);
                        dialog.dismiss();
                    }
                }
            });
        }
        catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * The spinner is set to non-cancelable, so the back key cannot dismiss it. Only s_StopLoader
     * closes it.
     */
    private void s_StartLoader()
    {
        m_oSpinner.setMessage("Please wait...");
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.show();
        m_oSpinner.setCancelable(false);
    }

    /**
     * Checking isShowing lets callers stop the loader more than once, for example from both a
     * finally block and onFailure.
     */
    private void s_StopLoader()
    {
        if (m_oSpinner.isShowing())
        {
            m_oSpinner.dismiss();
        }
    }

    /**
     * Picks the data source from the server mode text, ignoring case. Cloud and Network both go
     * through the API, renewing the key first if its expiry has passed. Local reads the device
     * database. Any other mode text loads nothing.
     */
    private void s_GetTables()
    {
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {

                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    // s_GenAPIKey calls back into s_GetTables once the new key is saved, so here
                    // the table request is postponed, not skipped.
                    s_GenAPIKey();
                } else {
                    s_GetTables_Api();
                }
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {

                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_GetTables_Api();
                }
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetTables_Local();
                // The local read is synchronous, so the refresh indicator can be cleared right
                // after it returns.
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Reads groups and tables from the local database and binds the first group's tables, the same
     * way the API path binds them.
     */
    private void s_GetTables_Local()
    {
        try
        {
            CreateDBActivities();
            if (clsDBActivities != null)
            {
                // Serialising the database results to JSON and parsing them back as arrays
                // converts them into the mobile model types by matching field names. Arrays.asList
                // then wraps each array in a fixed-size list.
                m_oTableGroupList = Arrays.asList(new Gson().fromJson(new Gson().toJson(clsDBActivities.GetTableGroupList()), mcMobTableGroup[].class));
                m_oTablesList = Arrays.asList(new Gson().fromJson(new Gson().toJson(clsDBActivities.GetTablesList()), mcMobTables[].class));

                if (m_oTableGroupList != null)
                {
                    // An empty group list makes get(0) throw, and the catch below shows that
                    // exception's message instead of a no-data warning.
                    m_oTableGroupList.get(0).IsActive = true;
                    s_BindMyDG_TableGroup();
                    if (m_oTablesList != null)
                    {
                        s_BindMyDG_Tables(m_oTableGroupList.get(0));
                    }
                    else {
                        cMsgHandler.s_ShowError(getContext(), "No Tables Data Found.", eEnums.eErrorType.Warning);
                    }
                }
                else {
                    cMsgHandler.s_ShowError(getContext(), "No Table Group Data Found.", eEnums.eErrorType.Warning);
                }
            }
        }
        catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
        finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Requests the active table list when an internet connection is reported. The request body is
     * built by cApiHelper, and an empty body means no request is sent and no loader is shown.
     */
    private void s_GetTables_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet))
            {
                String ls_GetActiveTablesListJson =cApiHelper.GetActiveTableList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if (!ls_GetActiveTablesListJson.equals(""))
                {
                    // The loader starts just before enqueueing, and both callbacks stop it, so it
                    // is shown only while a request is in flight.
                    s_StartLoader();
                    clsApiClientInterface.GetActiveTablesList(ls_GetActiveTablesListJson).enqueue( new Callback<mcMobGetActiveTablesList>()
                    {
                        @Override
                        public void onResponse(@NonNull Call<mcMobGetActiveTablesList> call,@NonNull Response<mcMobGetActiveTablesList> response) {
                            try {
                                if (response.isSuccessful())
                                {
                                    // Data is used only when HTTP succeeded and the body's own
                                    // status reads SUCCESS, ignoring case. Otherwise both branches
                                    // report the HTTP code.
                                    if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS"))
                                    {
                                        if (response.body().data.TableGroup != null)
                                        {
                                            // The server's lists replace the previous ones
                                            // outright. The first group is preselected and its
                                            // tables are bound, as in the local path.
                                            m_oTableGroupList = response.body().data.TableGroup;
                                            m_oTableGroupList.get(0).IsActive = true;
                                            s_BindMyDG_TableGroup();
                                            if (response.body().data.Tables != null)
                                            {
                                                m_oTablesList = response.body().data.Tables;
                                                s_BindMyDG_Tables(m_oTableGroupList.get(0));
                                            } else {
                                                cMsgHandler.s_ShowError(getContext(), "No Table Data Found.", eEnums.eErrorType.Warning);
                                            }
                                        } else {
                                            cMsgHandler.s_ShowError(getContext(), "No Table Group Data Found.", eEnums.eErrorType.Warning);
                                        }
                                    }
                                    else {
                                        // For example, code 200 with message OK gives "Response
                                        // Code : 200, Message : OK", and an empty message gives
                                        // just "Response Code : 200".
                                        cMsgHandler.s_ShowError(getContext(), "Response Code : " + response.code() + ((!response.message().isEmpty()) ? ", Message : " + response.message() : ""), eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(getContext(), "Response Code : " + response.code() + ((!response.message().isEmpty()) ? ", Message : " + response.message() : ""), eEnums.eErrorType.Warning);
                                }
                            } catch (Exception e) {
                                cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                // Runs on every response outcome, including parse errors, so the
                                // spinner and the pull indicator never stay up after a reply.
                                s_StopLoader();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<mcMobGetActiveTablesList> call,@NonNull Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            // Runs right after enqueue returns. The callback keeps its own Call, so this only
            // makes the next request build a new client.
            FinalizeAPIClass();
        }
    }

    /**
     * Same flow as s_GetTables_Api but for the active-order table list. The loader starts before
     * the request body is built. A reply is accepted without checking isSuccessful, based only on
     * a non-null body with SUCCESS status.
     */
    private void s_GetActiveOrderTablesList_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet))
            {
                s_StartLoader();
                String cs_GetActiveOrderTablesListJson = cApiHelper.GetActiveOrderTablesList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!cs_GetActiveOrderTablesListJson.equals(""))
                {
                    clsApiClientInterface.GetActiveOrderTablesList(cs_GetActiveOrderTablesListJson).enqueue( new Callback<mcMobGetActiveTablesList>()
                    {
                        @Override
                        public void onResponse(@NonNull Call<mcMobGetActiveTablesList> call,@NonNull Response<mcMobGetActiveTablesList> response)
                        {
                            try {
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS"))
                                {
                                    if (response.body().data.TableGroup != null)
                                    {
                                        m_oTableGroupList = response.body().data.TableGroup;
                                        m_oTableGroupList.get(0).IsActive = true;
                                        s_BindMyDG_TableGroup();
                                        if (response.body().data.Tables != null)
                                        {
                                            m_oTablesList = response.body().data.Tables;
                                            s_BindMyDG_Tables(m_oTableGroupList.get(0));
                                        }
                                        else {
                                            cMsgHandler.s_ShowError(getContext(), "No Table Data Found.", eEnums.eErrorType.Warning);
                                        }
                                    }
                                    else {
                                        cMsgHandler.s_ShowError(getContext(), "No Table Group Data Found.", eEnums.eErrorType.Warning);
                                    }
                                }
                                else {
                                    // The server's own message is preferred when a body exists,
                                    // and the HTTP status message is used only when it does not.
                                    cMsgHandler.s_ShowError(getContext(), response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }
                            catch (Exception ex) {
                                cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                            finally {
                                s_StopLoader();
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<mcMobGetActiveTablesList> call,@NonNull Throwable t) {
                            cMsgHandler.s_ShowError(getActivity(), t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            }
            else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Requests a new API key using the store key, login details, device NIC address, the app
     * version string and the WAITERPOS app type. A key is accepted only when it is non-empty.
     */
    private void s_GenAPIKey() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet))
            {
                String fs_AppVersion = "6.1.2";
                String fs_CreateGenAPIKeyJson = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, fs_AppVersion, eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();

                if (!fs_CreateGenAPIKeyJson.equals(""))
                {
                    clsApiClientInterface.GenAPIKey(fs_CreateGenAPIKeyJson).enqueue( new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(@NonNull Call<mcMobGetApiKeyResp> call,@NonNull Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null)
                                {
                                    if (!response.body().apikey.isEmpty())
                                    {
                                        // The new key and expiry go to m_oMHInfo, then to the
                                        // database, then to cGlobalData.g_oMHInfo, so later
                                        // screens and restarts see the same session.
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        CreateDBActivities();
                                        if (clsDBActivities != null)
                                        {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            // Re-enters s_GetTables so the expiry check runs again
                                            // with the new ExpiryOn and the table request can go
                                            // ahead.
                                            s_GetTables();
                                        }

                                    }
                                    else {
                                        // An empty key ends this attempt with a session-expired
                                        // warning. The table load is not retried until the next
                                        // refresh.
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Warning);
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<mcMobGetApiKeyResp> call,@NonNull Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Implemented by the host activity, which receives the chosen table. When a guest count was
     * entered, the count arrives in Tables_TotalSeat.
     */
    public interface OnTablesListener {
        void onTablesClick(mcMobTables oTables);
    }
}
