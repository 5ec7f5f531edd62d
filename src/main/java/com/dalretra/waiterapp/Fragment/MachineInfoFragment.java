/*
 * Shows the stored machine information from the global machine record in editable fields. When the
 * toolbar tick is pressed, it sends the edited machine name to the server as a station setup
 * update. s_UpdStationSetup routes by the configured server mode: for cloud and network it first
 * checks the API key expiry and, if the key has expired, calls s_GenAPIKey, whose success saves
 * the new key and reruns the update. A successful update writes the new name into the global
 * station setup and machine record and stores the record through cDBActivities. The API client and
 * database helper are created lazily and cleared in finally blocks, so each request builds a fresh
 * client.
 */
package com.dalretra.waiterapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdStationSetup;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MachineInfoFragment extends Fragment {

    // Controls
    private EditText txtStation_Id,txtNIC_Address,txtMachineName,txtStation_Disply_Code,txtDevice_Type,txtRegister_Store_Pkey,txtRegister_TID_Pkey;

    //api
    private cApiClientInterface clsApiClientInterface;

    //db
    private cDBActivities clsDBActivities;

    //variable
    private mcMHInfo m_oMHInfo;

    //--------------API Methods------------------
    private void CreateAPIClass()
    {
        try
        {
            // The client is built only when none exists and machine info is loaded; its base URL
            // is the primary API URL with "MobileService.svc" appended.
            if(clsApiClientInterface==null && m_oMHInfo !=null) {
                clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
            }
        }
        catch (Exception ex) { cMsgHandler.s_ShowError(getContext(),ex.getMessage(),eEnums.eErrorType.Error); }
    }
    private void FinalizeAPIClass()
    {
        try
        {
            // Clearing the field after each request means the next request rebuilds the client
            // from the current PrimaryAPIURL.
            clsApiClientInterface = null;
        }
        catch (Exception ex) { cMsgHandler.s_ShowError(getContext(),ex.getMessage(),eEnums.eErrorType.Error); }
    }
    //--------------API Methods------------------

    //--------------DB Methods------------------
    private void CreateDBActivities()
    {
        try {
            // The database helper is created on first use within a response and cleared again in
            // that response's finally block.
            if(clsDBActivities==null) { clsDBActivities = new cDBActivities(getContext()); }
        }
        catch (Exception ex) { cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
    }
    private void FinalizeDBActivities()
    {
        try {
            clsDBActivities = null;
        }
        catch(Exception ex) { cMsgHandler.s_ShowError(getContext(),ex.getMessage(),eEnums.eErrorType.Error); }
    }
    //--------------DB Methods------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the tick item appears.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_table, menu);
        MenuItem item = menu.findItem(R.id.miRefresh);
        // The shared table menu is reused, with its refresh item's icon swapped for a tick;
        // onOptionsItemSelected treats that item as save.
        item.setIcon(R.drawable.ico_tick);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_machine_info, container, false);

        txtStation_Id = view.findViewById(R.id.txtStation_Id);
        txtNIC_Address = view.findViewById(R.id.txtNIC_Address);
        txtMachineName = view.findViewById(R.id.txtMachineName);
        txtStation_Disply_Code = view.findViewById(R.id.txtStation_Disply_Code);
        txtDevice_Type = view.findViewById(R.id.txtDevice_Type);
        txtRegister_Store_Pkey = view.findViewById(R.id.txtRegister_Store_Pkey);
        txtRegister_TID_Pkey = view.findViewById(R.id.txtRegister_TID_Pkey);

        // This holds the same object as the global record, so changes made to it in the response
        // handlers also change the global record.
        m_oMHInfo = cGlobalData.g_oMHInfo;

        s_PopulateMachineInfo();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        }
        if(item.getItemId() == R.id.miRefresh) {
            s_UpdStationSetup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //----------------------Method----------------------------------
    private void s_PopulateMachineInfo()
    {
        try {
            if(m_oMHInfo != null)
            {
                // Both the station id field and the register TID field show TID_PKey.
                txtStation_Id.setText(m_oMHInfo.TID_PKey);
                txtNIC_Address.setText(m_oMHInfo.TID_NICAddress);
                txtMachineName.setText(m_oMHInfo.TID_DispNm);
                txtStation_Disply_Code.setText(m_oMHInfo.TID_MHCode);
                txtDevice_Type.setText(m_oMHInfo.TID_DeviceType);
                txtRegister_Store_Pkey.setText(m_oMHInfo.Store_PKey);
                txtRegister_TID_Pkey.setText(m_oMHInfo.TID_PKey);
            }
        }
        catch(Exception ex) {cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
    }
    //----------------------Method----------------------------------

    //----------------------Methods---------------------------------
    private void s_UpdStationSetup()
    {
        try
        {
            // Modes are compared ignoring case with the enum names. Cloud and network take the
            // same path, and any other mode value sends nothing.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString()))
            {
                // An expired key is replaced first; s_GenAPIKey calls this method again after
                // storing the new key and expiry.
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) { s_GenAPIKey(); }
                else { s_UpdStationSetup_Api(); }
            }
            else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString()))
            {
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) { s_GenAPIKey(); }
                else { s_UpdStationSetup_Api(); }
            }
            else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) { s_UpdStationSetup_Local(); }
        }
        catch(Exception ex) {cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
    }

    private void s_UpdStationSetup_Api()
    {
        try
        {
            // Without an internet connection, no request is built and only an info message is
            // shown.
            if(cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet))
            {
                if(cGlobalData.g_oStationSetup!=null)
                {
                    // This is the global station setup itself, so the new name is set on it only
                    // while the request is built, and the old name is kept until the server confirms.
                    final mcMobStationSetup oMobStationSetup = cGlobalData.g_oStationSetup;
                    final String sOldDispNm = oMobStationSetup.TID_DispNm;
                    oMobStationSetup.TID_DispNm = txtMachineName.getText().toString().trim();

                    String reqString;
                    try { reqString = cApiHelper.UpdStationSetup(m_oMHInfo.ApiKey,m_oMHInfo.APPType,oMobStationSetup); }
                    finally { oMobStationSetup.TID_DispNm = sOldDispNm; }
                    CreateAPIClass();

                    // An empty request string sends nothing and shows no message.
                    if(!reqString.equals("")) {
                        // The call runs asynchronously; the outer finally clears the client field
                        // right after enqueue, while the Call already holds what it needs.
                        Call<mcMobUpdStationSetup> callback = clsApiClientInterface.UpdStationSetup(reqString);
                        callback.enqueue(new Callback<mcMobUpdStationSetup>() {
                            @Override
                            public void onResponse(Call<mcMobUpdStationSetup> call, Response<mcMobUpdStationSetup> response) {
                                try {
                                    // A null body, as with a non-2xx reply, shows a failure message. Only
                                    // a status equal to "SUCCESS", ignoring case, counts as
                                    // success.
                                    if (response.body() != null)
                                    {
                                        // The reply's response status must not be null here, since
                                        // it is compared directly; any exception inside this
                                        // handler is shown as an error message.
                                        if(response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                            // The name is read from the field again when the reply
                                            // arrives, not taken from the request that was sent.
                                            cGlobalData.g_oStationSetup.TID_DispNm = txtMachineName.getText().toString().trim();

                                            if(m_oMHInfo != null)
                                            {
                                                m_oMHInfo.TID_DispNm = txtMachineName.getText().toString().trim();
                                                CreateDBActivities();
                                                // Only the machine record is stored in the database;
                                                // the station setup change stays in memory.
                                                if (clsDBActivities != null) { clsDBActivities.UpdateMHInfo(m_oMHInfo); }
                                            }

                                            Toast.makeText(getContext(), "Updated Successfully.", Toast.LENGTH_LONG).show();
                                        }
                                        else { cMsgHandler.s_ShowError(getContext(), "Failed to update.", eEnums.eErrorType.Warning); }
                                    }
                                    else { cMsgHandler.s_ShowError(getContext(), "Failed to update.", eEnums.eErrorType.Warning); }
                                } catch (Exception ex) {
                                    cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                                } finally {
                                    // Runs on success, failure and exceptions alike, so each reply
                                    // starts with a new database helper.
                                    FinalizeDBActivities();
                                }
                            }

                            @Override
                            public void onFailure(Call<mcMobUpdStationSetup> call, Throwable t) {
                                // Network or parsing failures reach here; the text field and
                                // global records are left unchanged.
                                cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            }
                        });
                    }
                }
            }
            else { cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info); }

        }
        catch (Exception ex) { cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
        finally { FinalizeAPIClass(); }
    }

    private void s_GenAPIKey()
    {
        try
        {
            if(cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet))
            {
                // The request is built from the store key, login, password, NIC address, a fixed
                // version string and the WAITERPOS app type.
                String reqString = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey,m_oMHInfo.Usr_LoginNm,m_oMHInfo.Usr_Password,m_oMHInfo.TID_NICAddress,"6.1.2",eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();
                if(!reqString.equals("")) {
                    Call<mcMobGetApiKeyResp> callback = clsApiClientInterface.GenAPIKey(reqString);
                    callback.enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null)
                                {
                                    // Only a non-empty key counts as renewal; an empty key shows
                                    // the session-expired warning and the update is not retried.
                                    if(!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;

                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            // The key and expiry are saved before the retry, so
                                            // the second pass through s_UpdStationSetup checks the
                                            // new expiry. If the helper could not be created,
                                            // nothing is saved and no retry happens.
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            s_UpdStationSetup();
                                        }
                                    }
                                    else { cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Warning); }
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
            }
            else { cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info); }

        }
        catch (Exception ex) { cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
        finally { FinalizeAPIClass(); }
    }

    private void s_UpdStationSetup_Local()
    {
    }
    //----------------------Methods---------------------------------
}
