/*
 * Shows and saves a station's setup: print, kitchen-display, image and release flags, excluded
 * payment types, a quick-order service and a POS startup screen. onCreateView binds the widgets
 * and fills them from the global station setup. The tick menu item copies the widget states back
 * into that same shared object and sends it to the server, then restores the old values until the
 * server answers. A SUCCESS reply reapplies the edited values and stores the object as the global
 * setup. Flags travel as "Y"/"N" strings and the excluded types as one comma-separated string.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdStationSetup;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherStnSetupFragment extends Fragment {
    private Spinner cmbServiceLst, cmbPOSStartupScr;
    private Switch tglPrntCustInv, tglPrnTokeOnSettle, tglSendTokeOnSettle,
            tglPrnTokeDirect, tglMenuImg, tglReleaseOrdAfterKOT;
    private CheckBox chkCash, chkCreditCard;
    /**
     * Taken from cGlobalData.g_oMHInfo in onCreateView; it supplies the API base URL, key and app
     * type, and no save request is built while it is null.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Stays null when no global station setup exists, and while it is null the spinners get no
     * adapters and saving does nothing.
     */
    private mcMobStationSetup m_oStationSetup;
    /**
     * Created lazily by CreateAPIClass and cleared at the end of every save attempt, so each save
     * builds a new client.
     */
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;
    /**
     * Service type read from the spinner when the tick is pressed; it is written into the setup
     * only on the API path, just before the request JSON is built.
     */
    private String m_csQuickOrdSrvType;

    //region Create/Finalize API & DB Class
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null && m_oMHInfo != null) {
                // The service name is appended directly to PrimaryAPIURL, so that URL has to end
                // with its own path separator.
                clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(this.getContext());
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstantsState) {
        super.onCreate(savedInstantsState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the table menu and turns its refresh item into a save button by giving it a tick
        // icon; onOptionsItemSelected treats miRefresh as save.
        inflater.inflate(R.menu.menu_table, menu);
        MenuItem menuItem = menu.findItem(R.id.miRefresh);
        menuItem.setIcon(R.drawable.ico_tick);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstantsState) {
        View view = layoutInflater.inflate(R.layout.fragment_other_stn_setup, viewGroup, false);
        cmbServiceLst = view.findViewById(R.id.cmbServiceLst);
        cmbPOSStartupScr = view.findViewById(R.id.cmbPOSStartupScr);
        tglPrntCustInv = view.findViewById(R.id.tglPrntCustInv);
        tglPrnTokeOnSettle = view.findViewById(R.id.tglPrnTokeOnSettle);
        tglSendTokeOnSettle = view.findViewById(R.id.tglSendTokeOnSettle);
        tglPrnTokeDirect = view.findViewById(R.id.tglPrnTokeDirect);
        tglMenuImg = view.findViewById(R.id.tglMenuImg);
        tglReleaseOrdAfterKOT = view.findViewById(R.id.tglReleaseOrdAfterKOT);
        chkCash = view.findViewById(R.id.chkCash);
        chkCreditCard = view.findViewById(R.id.chkCreditCard);
        // Population must come after every findViewById above, because it writes straight into
        // these widgets.
        m_oMHInfo = cGlobalData.g_oMHInfo;
        s_PopulateMachineInfo();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        } else if (item.getItemId() == R.id.miRefresh) {
            // getSelectedItem returns null when the spinner has no adapter or no items, as happens
            // when no global station setup existed; a failed cast is swallowed the same way. In
            // either case nothing is saved, yet the click still counts as handled.
            mcService oService = null;
            try {
                oService = (mcService) cmbServiceLst.getSelectedItem();
            } catch (Exception ex) {
            }
            if (oService != null) {
                m_csQuickOrdSrvType = oService.Service_Type;
                s_UpdateData();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region Populate Setup
    private void s_PopulateMachineInfo() {
        try {
            if (cGlobalData.g_oStationSetup != null) {
                // This shares the global object rather than copying it, so s_UpdateData puts the
                // previous values back once the request is built, and the new values are applied
                // only when the server accepts them.
                m_oStationSetup = cGlobalData.g_oStationSetup;
                s_PopulateServiceLst();
                s_PopulatePOSStartupScrLst();
                // A flag counts as on only when it equals "Y" in any case. A null flag throws
                // here, the outer catch shows the error, and every widget after it stays unfilled.
                if (m_oStationSetup.AutoCusInvPrint.equalsIgnoreCase("Y")) {
                    tglPrntCustInv.setChecked(true);
                } else {
                    tglPrntCustInv.setChecked(false);
                }
                if (m_oStationSetup.AutoKitchenPrint.equalsIgnoreCase("Y")) {
                    tglPrnTokeOnSettle.setChecked(true);
                } else {
                    tglPrnTokeOnSettle.setChecked(false);
                }
                if (m_oStationSetup.AutoSendKDS.equalsIgnoreCase("Y")) {
                    tglSendTokeOnSettle.setChecked(true);
                } else {
                    tglSendTokeOnSettle.setChecked(false);
                }
                if (m_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("Y")) {
                    tglPrnTokeDirect.setChecked(true);
                } else {
                    tglPrnTokeDirect.setChecked(false);
                }
                if (m_oStationSetup.ShowItemImg.equalsIgnoreCase("Y")) {
                    tglMenuImg.setChecked(true);
                } else {
                    tglMenuImg.setChecked(false);
                }
                if (m_oStationSetup.ReleaseOrdAfterKOT.equalsIgnoreCase("Y")) {
                    tglReleaseOrdAfterKOT.setChecked(true);
                } else {
                    tglReleaseOrdAfterKOT.setChecked(false);
                }
                // Tokens are not trimmed, so "CASH,CREDITCARD" checks both boxes while "CASH,
                // CREDITCARD" checks only Cash. Other tokens are ignored, and this code only ever
                // turns boxes on, never off.
                if (!m_oStationSetup.AutoInvPrintExcludeType.isEmpty()) {
                    String[] strKOTTypes = m_oStationSetup.AutoInvPrintExcludeType.split(",");
                    if (strKOTTypes.length > 0) {
                        for (String str : strKOTTypes) {
                            if (str.toUpperCase().equalsIgnoreCase("CASH")) {
                                chkCash.setChecked(true);
                            } else if (str.toUpperCase().equalsIgnoreCase("CREDITCARD")) {
                                chkCreditCard.setChecked(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_PopulateServiceLst() {
        try {
            if (cGlobalData.g_oStoreServiceLst != null) {
                // The spinner shows each mcService through its toString, and its items are the
                // global list's own objects.
                ArrayAdapter aaService = new ArrayAdapter(this.getContext(), android.R.layout.simple_spinner_dropdown_item, cGlobalData.g_oStoreServiceLst);
                cmbServiceLst.setAdapter(aaService);
                if (m_oStationSetup != null) {
                    mcService oService = null;
                    // The first service whose Service_Type matches QuickOrdSrvType, ignoring case,
                    // is picked. getPosition finds it because it is the same instance the adapter
                    // holds. With no match the selection is left untouched.
                    for (mcService ox : cGlobalData.g_oStoreServiceLst) {
                        if (ox.Service_Type.equalsIgnoreCase(m_oStationSetup.QuickOrdSrvType)) {
                            oService = ox;
                            break;
                        }
                    }
                    if (oService != null) {
                        cmbServiceLst.setSelection(aaService.getPosition(oService));
                    }
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_PopulatePOSStartupScrLst() {
        try {
            List<String> POSStartupScrLst = new ArrayList<String>();
            // Fixed choices: getPosition below matches POSStartupScr against them with exact,
            // case-sensitive equals and returns -1 when the stored value is neither.
            POSStartupScrLst.add("Default");
            POSStartupScrLst.add("Hostess");

            ArrayAdapter aaService = new ArrayAdapter(this.getContext(), android.R.layout.simple_spinner_dropdown_item, POSStartupScrLst);
            cmbPOSStartupScr.setAdapter(aaService);
            if (m_oStationSetup != null) {
                cmbPOSStartupScr.setSelection(aaService.getPosition(m_oStationSetup.POSStartupScr));
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    //endregion

    //region Update Setup
    private void s_UpdateData() {
        try {
            if (m_oStationSetup != null) {
                // Snapshot taken before any field is overwritten. It is put back after the request
                // is queued, so the shared global object keeps its old values until the server
                // confirms.
                String[] oOldValues = s_GetSetupValues(m_oStationSetup);
                if (tglPrntCustInv.isChecked()) {
                    m_oStationSetup.AutoCusInvPrint = "Y";
                } else {
                    m_oStationSetup.AutoCusInvPrint = "N";
                }
                if (tglPrnTokeOnSettle.isChecked()) {
                    m_oStationSetup.AutoKitchenPrint = "Y";
                } else {
                    m_oStationSetup.AutoKitchenPrint = "N";
                }
                if (tglSendTokeOnSettle.isChecked()) {
                    m_oStationSetup.AutoSendKDS = "Y";
                } else {
                    m_oStationSetup.AutoSendKDS = "N";
                }
                if (tglPrnTokeDirect.isChecked()) {
                    m_oStationSetup.KitchenPrintDirectly = "Y";
                } else {
                    m_oStationSetup.KitchenPrintDirectly = "N";
                }
                if (tglMenuImg.isChecked()) {
                    m_oStationSetup.ShowItemImg = "Y";
                } else {
                    m_oStationSetup.ShowItemImg = "N";
                }
                // Cash resets the exclude list to "CASH" or empty, and Credit Card is appended
                // afterwards. Both checked gives "CASH,CREDITCARD", only Credit Card gives
                // "CREDITCARD", and neither gives an empty string.
                if (chkCash.isChecked()) {
                    m_oStationSetup.AutoInvPrintExcludeType = "CASH";
                } else {
                    m_oStationSetup.AutoInvPrintExcludeType = "";
                }
                if (tglReleaseOrdAfterKOT.isChecked()) {
                    m_oStationSetup.ReleaseOrdAfterKOT = "Y";
                } else {
                    m_oStationSetup.ReleaseOrdAfterKOT = "N";
                }
                if (chkCreditCard.isChecked()) {
                    if (m_oStationSetup.AutoInvPrintExcludeType.isEmpty()) {
                        m_oStationSetup.AutoInvPrintExcludeType = "CREDITCARD";
                    } else {
                        m_oStationSetup.AutoInvPrintExcludeType = m_oStationSetup.AutoInvPrintExcludeType + ",CREDITCARD";
                    }
                }
                try {
                    // A null selection makes toString throw, and the empty catch then keeps the
                    // previous startup screen.
                    m_oStationSetup.POSStartupScr = cmbPOSStartupScr.getSelectedItem().toString();
                } catch (Exception e) { }
                // This only queues the request. Retrofit on Android delivers callbacks on the main
                // thread, so the callback runs after the restore on the next line and reapplies
                // its own snapshot on success.
                s_UpdStationSetup();
                s_SetSetupValues(m_oStationSetup, oOldValues);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdStationSetup() {
        try {
            // The mode is compared with the enum names, ignoring case. Cloud and Network both go
            // through the web service, Local goes to the local method, and any other value saves
            // nothing and shows no message.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_UpdStationSetup_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_UpdStationSetup_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_UpdStationSetup_Local();
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdStationSetup_Api() {
        try {
            // When the internet check fails, nothing is sent and an info message is shown instead.
            if (cHelper.s_CheckWifi_Internet_Status(this.getContext(), eEnums.eConnectionMode.Internet)) {
                if (m_oMHInfo != null && m_oStationSetup != null) {
                    // Set before serialising so the request carries the newly chosen service; the
                    // previous value is still held in the caller's snapshot.
                    m_oStationSetup.QuickOrdSrvType = m_csQuickOrdSrvType;
                    String csJSON = cApiHelper.UpdStationSetup(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oStationSetup);
                    // Captured right after the JSON is built, because s_UpdateData restores the
                    // old values before the response can arrive. It is final so the callback can
                    // read it.
                    final String[] oNewValues = s_GetSetupValues(m_oStationSetup);
                    CreateAPIClass();
                    // An empty JSON string sends nothing and shows no message, though the finally
                    // block still clears the client.
                    if (!csJSON.equals("")) {
                        clsApiClientInterface.UpdStationSetup(csJSON).enqueue(new Callback<mcMobUpdStationSetup>() {
                            @Override
                            public void onResponse(Call<mcMobUpdStationSetup> call, Response<mcMobUpdStationSetup> response) {
                                try {
                                    // A response with no body shows a failure message.
                                    if (response.body() != null) {
                                        // Only a status of SUCCESS, in any case, makes the edits
                                        // take effect in the shared object and the global
                                        // reference. Any other status leaves the restored old
                                        // values in place.
                                        if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                            s_SetSetupValues(m_oStationSetup, oNewValues);
                                            cGlobalData.g_oStationSetup = m_oStationSetup;
                                            Toast.makeText(getContext(), "Updated Successfully.", Toast.LENGTH_LONG).show();
                                        } else {
                                            cMsgHandler.s_ShowError(getContext(), "Failed to update.", eEnums.eErrorType.Warning);
                                        }
                                    }
                                    else { cMsgHandler.s_ShowError(getContext(), "Failed to update.", eEnums.eErrorType.Warning); }
                                } catch (Exception e) {
                                    cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                                }
                            }

                            @Override
                            public void onFailure(Call<mcMobUpdStationSetup> call, Throwable t) {
                                // Network or conversion failures arrive here; the shared object
                                // already holds the old values, so only the message is needed.
                                cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            }
                        });
                    }
                }
            } else {
                cMsgHandler.s_ShowError(this.getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // Runs once the call is queued, not when it completes. The queued Call keeps its own
            // reference, so clearing the field does not stop it, and the next save recreates the
            // client.
            FinalizeAPIClass();
        }
    }

    private void s_UpdStationSetup_Local() {
    }

    /**
     * Array positions are the contract with s_SetSetupValues: nine fields in a fixed order. A new
     * setting must be added at the same index in both methods, or a restore would write values
     * into the wrong fields.
     */
    private String[] s_GetSetupValues(mcMobStationSetup o) {
        return new String[]{o.AutoCusInvPrint, o.AutoKitchenPrint, o.AutoSendKDS, o.KitchenPrintDirectly,
                o.ShowItemImg, o.AutoInvPrintExcludeType, o.ReleaseOrdAfterKOT, o.POSStartupScr, o.QuickOrdSrvType};
    }

    /**
     * Writes v back by position, so v needs at least nine entries in the order s_GetSetupValues
     * produces. A shorter array throws partway through, leaving some fields restored and the rest
     * not.
     */
    private void s_SetSetupValues(mcMobStationSetup o, String[] v) {
        o.AutoCusInvPrint = v[0];
        o.AutoKitchenPrint = v[1];
        o.AutoSendKDS = v[2];
        o.KitchenPrintDirectly = v[3];
        o.ShowItemImg = v[4];
        o.AutoInvPrintExcludeType = v[5];
        o.ReleaseOrdAfterKOT = v[6];
        o.POSStartupScr = v[7];
        o.QuickOrdSrvType = v[8];
    }
    //endregion
}
