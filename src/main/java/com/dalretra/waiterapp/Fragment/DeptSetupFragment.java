/*
 * Lets the user choose which saleable location this terminal is tied to and whether it is forced
 * to a single department, then saves that choice. When the view is created, it reads the global
 * station setup, marks and labels the stored location, and fills a two-column grid with the
 * saleable locations. Tapping a grid item changes only the pending key and the label. The tick
 * item in the options menu sends the choice: in Cloud or Network mode, a request URI is built from
 * the global setup with the new values briefly applied, and it is sent through a Retrofit client.
 * The global setup keeps the new values only when the server answers with success.
 */
package com.dalretra.waiterapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcLocation;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdStationSetup;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cLocationAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeptSetupFragment extends Fragment implements View.OnClickListener {

    /**
     * Server and key info copied from global data in onCreateView. While it is null,
     * CreateAPIClass builds nothing and the API save path sends nothing.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Retrofit service built lazily against the primary API URL. It is cleared after every save
     * attempt, so each save builds a new one.
     */
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;

    /**
     * Location key the user has picked. It starts from the global station setup and changes on
     * each grid tap. Saving is skipped while it is null or empty.
     */
    private String m_csLocation_PKey;


    /**
     * An existing client is reused, and nothing is built without host info. The service path is
     * appended directly to PrimaryAPIURL, with no separator added between them.
     */
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null) {
                if (m_oMHInfo != null) {
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        } catch (Exception err) {
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception err) {
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Creates the database helper on the first call and reuses it afterwards. FinalizeDBActivities
     * only drops the reference.
     */
    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(getContext());
            }
        } catch (Exception err) {
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception err) {
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
        }
    }


    private RecyclerView MyDL_Dept;
    private TextView lblTerminalDept;
    private CheckBox chkForcedSingleDept;

    /**
     * Column count for the location list: 1 or less gives a vertical list, and anything higher
     * gives a grid with that many columns, so the default of 2 yields a two-column grid.
     */
    private int mColumnCount = 2;

    public DeptSetupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


            // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
            // fragment.
            setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater paramMenuInflater)
    {
        // Reuses the table menu but swaps the refresh icon for a tick, so miRefresh acts as the
        // save action handled in onOptionsItemSelected.
        paramMenuInflater.inflate(R.menu.menu_table, menu);
        menu.findItem(R.id.miRefresh).setIcon(R.drawable.ico_tick);
        super.onCreateOptionsMenu(menu, paramMenuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dept_setup, container, false);

        lblTerminalDept = view.findViewById(R.id.lblTerminalDept);
        chkForcedSingleDept = view.findViewById(R.id.chkForcedSingleDept);

        // Set the layout manager of the location list
        RecyclerView recyclerView = view.findViewById(R.id.rvLocation);
        MyDL_Dept = recyclerView;
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
        }

        // Must be set before any save, because both the API client and the request URI read it.
        m_oMHInfo = cGlobalData.g_oMHInfo;

        s_PopulateData();

        return view;
    }

    @Override
    public void onClick(View view) {
        try {
            // The back button pops this fragment off the back stack. Other ids are ignored.
            switch (view.getId()) {
                case R.id.imgBtnBack:
                    getFragmentManager().popBackStack();
                    break;
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops the back stack. miRefresh saves only when a location key has been chosen, and
        // both items report as handled even when nothing is sent.
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        } else if (item.getItemId() == R.id.miRefresh) {
            if(m_csLocation_PKey != null && !m_csLocation_PKey.isEmpty()) {
                s_UpdStationSetup();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void s_PopulateData()
    {
        try
        {
            // Without a station setup nothing is filled and the grid stays empty. A null
            // ForcedSingleDept or Location_PKey throws, is reported through the catch, and leaves
            // the grid unbound.
            if(cGlobalData.g_oStationSetup != null)
            {
                m_csLocation_PKey = cGlobalData.g_oStationSetup.Location_PKey;

                if(cGlobalData.g_oStationSetup.ForcedSingleDept.equalsIgnoreCase("Y")) {
                    chkForcedSingleDept.setChecked(true);
                } else {
                    chkForcedSingleDept.setChecked(false);
                }

                if(cGlobalData.g_oLocationLst != null)
                {
                    // Marks the location whose key matches the stored one, ignoring case, and
                    // shows its name. The loop stops at the first match. The flag is set on the
                    // shared global list entry and is not reset here.
                    for (mcLocation oLocation : cGlobalData.g_oLocationLst)
                    {
                        if(oLocation.Location_PKey.equalsIgnoreCase(cGlobalData.g_oStationSetup.Location_PKey) )
                        {
                            oLocation.IsActive = true;

                            lblTerminalDept.setText(oLocation.Name);
                            break;
                        }
                    }

                    // Populate DL Location
                    s_BindMyDL();
                }
            }
        }
        catch(Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_BindMyDL() {

        try {
            // Keeps only locations whose IsSaleable is Y in any case. For example, three locations
            // flagged Y, N and y give a grid of two.
            List<mcLocation> loMCLocationLst = new ArrayList<>();

            if(cGlobalData.g_oLocationLst != null)
            {
                for (mcLocation oLocation : cGlobalData.g_oLocationLst)
                {
                    if(oLocation.IsSaleable.equalsIgnoreCase("Y") )
                    {
                        loMCLocationLst.add(oLocation);
                    }
                }
                MyDL_Dept.setAdapter(null);
                MyDL_Dept.setAdapter(new cLocationAdapter(getActivity(), loMCLocationLst, new OnItemClickListener<mcLocation>() {
                    @Override
                    public void onItemClick(mcLocation item)
                    {
                        // A tap changes only the pending choice and the label. Nothing is saved
                        // until the tick item is chosen.
                        m_csLocation_PKey = item.Location_PKey;
                        lblTerminalDept.setText(item.Name);
                    }
                }));
            } else {
                MyDL_Dept.setAdapter(null);

                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Warning);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdStationSetup()
    {
        try
        {
            // Cloud and Network both save through the API, and Local goes to the local path. Any
            // other mode value does nothing. A null system setup throws and is reported by the
            // catch.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_UpdStationSetup_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_UpdStationSetup_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_UpdStationSetup_Local();
            }
        }
        catch(Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdStationSetup_Api()
    {
        try
        {
            // Without internet connectivity no request is built, and an info message is shown
            // instead.
            if(cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet))
            {
                if (m_oMHInfo != null && cGlobalData.g_oStationSetup != null)
                {
                    // This is the global setup object itself, not a copy, so the writes below are
                    // undone once the request URI is built; only a successful answer keeps them.
                    mcMobStationSetup oMobStationSetup = cGlobalData.g_oStationSetup;
                    String lcOldLocation_PKey = oMobStationSetup.Location_PKey;
                    String lcOldForcedSingleDept = oMobStationSetup.ForcedSingleDept;

                    // The checkbox maps to Y or N. For example, a checked box with chosen key K
                    // serialises K and Y into the URI.
                    oMobStationSetup.Location_PKey = m_csLocation_PKey;

                    if (chkForcedSingleDept.isChecked()) {
                        oMobStationSetup.ForcedSingleDept = "Y";
                    } else {
                        oMobStationSetup.ForcedSingleDept = "N";
                    }

                    String lcUri = cApiHelper.UpdStationSetup(m_oMHInfo.ApiKey, m_oMHInfo.APPType, oMobStationSetup);

                    oMobStationSetup.Location_PKey = lcOldLocation_PKey;
                    oMobStationSetup.ForcedSingleDept = lcOldForcedSingleDept;

                    // The client is built after the URI, so a URI-building error ends in the catch
                    // before any client exists.
                    CreateAPIClass();

                    // An empty URI means nothing is sent and no message is shown.
                    if (!lcUri.equals(""))
                    {
                        clsApiClientInterface.UpdStationSetup(lcUri).enqueue(new Callback<mcMobUpdStationSetup>()
                        {
                            @Override
                            public void onResponse(Call<mcMobUpdStationSetup> call, Response<mcMobUpdStationSetup> response)
                            {
                                try {
                                    if (response.body() != null) {
                                        // Only a "SUCCESS" status, in any case, counts as saved. A
                                        // null body shows a failure message.
                                        if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {

                                            // These values are read when the answer arrives, not
                                            // when the request was built. A tap or checkbox change
                                            // made while the request is pending is what ends up
                                            // stored.
                                            cGlobalData.g_oStationSetup.Location_PKey = m_csLocation_PKey;

                                            if (chkForcedSingleDept.isChecked()) {
                                                cGlobalData.g_oStationSetup.ForcedSingleDept = "Y";
                                            } else {
                                                cGlobalData.g_oStationSetup.ForcedSingleDept = "N";
                                            }


                                            Toast.makeText(getContext(), "Updated Successfully.", Toast.LENGTH_LONG).show();
                                        }
                                        else {
                                            // A non-success status leaves the global setup as it
                                            // was before the save.
                                            cMsgHandler.s_ShowError(getContext(), "Failed to update.", eEnums.eErrorType.Warning);
                                        }
                                    }
                                    else { cMsgHandler.s_ShowError(getContext(), "Failed to update.", eEnums.eErrorType.Warning); }
                                }
                                catch(Exception ex) {
                                    cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                                }
                            }

                            @Override
                            public void onFailure(Call<mcMobUpdStationSetup> call, Throwable ex) {
                                // A network or parsing failure also leaves the global setup
                                // unchanged.
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        });
                    }
                }
            }
            else {
                // Reported as Info rather than Error, and the stored setup is left unchanged.
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        }
        catch(Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
        finally {
            // Runs as soon as the request is queued, so the field is already cleared when the
            // callback runs. The next save builds a fresh client through CreateAPIClass.
            FinalizeAPIClass();
        }
    }

    private void s_UpdStationSetup_Local()
    {

    }
}
