/*
 * Registers this Android device as a waiter terminal against a remote mobile service, or
 * revalidates an existing registration, then downloads store configuration into cGlobalData. The
 * save button starts an asynchronous chain in which each step runs from the previous step's
 * success callback: ping, RegisterTerminal, GenAPIKey, saving the combined terminal record through
 * cDBRouter, then a burst of independent downloads. m_oMobRegisterTerminalResp and m_oMHInfo carry
 * data from one callback to the next. One progress spinner covers the whole chain. Failures stop
 * it, and the note-list response stops it and opens HomeActivity.
 */
package com.dalretra.waiterapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iErrorListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cDBRouter;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcMyKeys;
import com.dalretra.storeentity.Model.Data.mcStationSetup;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountItemsList;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountList;
import com.dalretra.storeentity.Model.Search.mcMobGetKPNoteList;
import com.dalretra.storeentity.Model.Search.mcMobGetLocationList;
import com.dalretra.storeentity.Model.Search.mcMobGetServiceList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationPrintersList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxList;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxRateList;
import com.dalretra.storeentity.Model.Search.mcMobGetSurchargeList;
import com.dalretra.storeentity.Model.Search.mcMobGetSystemSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobRegisterTerminalResp;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.mcMHInfo;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for both buttons, both URL-reset labels and, in Revalidate mode, the
 * two header icons. It also implements iErrorListener, and onError shows any message it receives
 * as an Error.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, iErrorListener {
    private ImageView imgBack, imgLogout, imgLogo;
    private Button btnSave, btnCancel;
    private TextView lblUsrDispNm, lblHeaderText,lblResetPrimaryAPIURL,lblResetServerAPIURL;
    private View pnlHeader;
    private EditText txtStore_PKey, txtLoginNm, txtPassword,txtPrimaryAPIURL,txtServerAPIURL;
    /**
     * m_csMainMenuAction comes from the launching intent and chooses Revalidate or register
     * behaviour. m_csTID_NICAddress holds the device ANDROID_ID sent as the terminal identifier.
     * The two URL fields stay empty until s_RegisterClick fills them from the text boxes.
     * m_csChangeAPIURLMode is set to PRIMARYAPIURL or SERVERAPIURL just before the URL popup
     * opens, and it decides which box the popup edits.
     */
    private String m_csMainMenuAction,m_csTID_NICAddress,m_csPrimaryAPIURL=
            "",m_csServerAPIURL="",m_csServerMode,m_csChangeAPIURLMode="";
    /**
     * One spinner is reused for the whole chain. s_StopLoader dismisses it only when it is
     * visible, so the many failure paths can each call it safely.
     */
    private ProgressDialog m_oSpinner;
    /**
     * Retrofit service for the mobile endpoint. CreateAPIClass builds it lazily, and each request
     * method sets it back to null in its finally block right after enqueue. Every request method
     * therefore builds a fresh client from the current m_csPrimaryAPIURL. Calls already enqueued
     * hold their own references and keep running.
     */
    private cApiClientInterface clsApiClientInterface;
    /**
     * Short-lived database helpers. Each use creates one and nulls it in a finally block, so no
     * instance stays on the activity between operations.
     */
    private cDBRouter clsDBRouter;
    private cDBActivities clsDBActivities;
    /**
     * Terminal record in use. In Revalidate mode it is loaded from cGlobalData or the database;
     * after registration it is the freshly saved record. Every download request reads ApiKey,
     * APPType, Store_PKey and, for per-terminal data, TID_PKey from it.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Successful RegisterTerminal response, kept from that callback to the GenAPIKey callback.
     * s_GetAPIKey sends its HashedPassword, and fn_OnRegisterResp copies its data into the saved
     * record.
     */
    private mcMobRegisterTerminalResp m_oMobRegisterTerminalResp;
    /**
     * Views of the URL popup. They are reassigned each time ShowApiUrlPopup builds a new dialog,
     * and that dialog's listeners read them.
     */
    private CheckBox chkIsHttps;
    private EditText txtIP_URL;

    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null) {
                clsApiClientInterface = cApiClientBase.getClient(m_csPrimaryAPIURL +
                        "MobileService.svc").create(cApiClientInterface.class);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Drops the reference, so the next CreateAPIClass rebuilds the client and picks up any change
     * to m_csPrimaryAPIURL.
     */
    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Lazily creates the single-argument cDBActivities used by the local lookup methods.
     * FinalizeDBActivities nulls it again in their finally blocks.
     */
    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(this);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Publishes this activity as the shared context in cGlobalData before the form is built.
     * onDestroy clears it again only if it still points here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_register);
            cGlobalData.g_oContext = this;
            s_InitializeForm();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Wires the views and switches the screen between two modes, chosen by the MainMenuAction
     * extra. Revalidate shows the header bar with back and home icons, hides Cancel and the logo,
     * and prefills every field except the password from the stored record. Any other value shows
     * the logo and Cancel and leaves the form empty. If the extra is missing, getExtras or the
     * equals call throws, and the catch shows an error instead of building the form.
     */
    private void s_InitializeForm() {
        try {
            m_oSpinner = new ProgressDialog(this, R.style.MySpinnerStyle);

            Intent oItem = getIntent();
            Bundle oBundle = oItem.getExtras();
            m_csMainMenuAction = oBundle.getString("MainMenuAction");

            lblUsrDispNm = findViewById(R.id.lblUsrDispNm);
            lblHeaderText = findViewById(R.id.lblHeaderText);
            lblResetPrimaryAPIURL = findViewById(R.id.lblResetPrimaryAPIURL);
            lblResetServerAPIURL = findViewById(R.id.lblResetServerAPIURL);
            imgBack = findViewById(R.id.imgBack);
            imgLogout = findViewById(R.id.imgLogout);

            // The logout icon gets the home drawable. In Revalidate mode both it and the back icon
            // simply return to HomeActivity.
            imgLogout.setImageResource(R.drawable.ico_home);

            lblUsrDispNm.setText("");
            lblHeaderText.setText("Revalidate");

            lblResetPrimaryAPIURL.setText(R.string.change_api_url);
            lblResetServerAPIURL.setText(R.string.change_api_url);

            btnSave = findViewById(R.id.btnSave);
            btnCancel = findViewById(R.id.btnCancel);

            btnSave.setAllCaps(false);
            btnCancel.setAllCaps(false);

            pnlHeader = findViewById(R.id.pnlHeader);
            imgLogo = findViewById(R.id.imgLogo);

            txtStore_PKey = findViewById(R.id.txtStore_PKey);
            txtLoginNm = findViewById(R.id.txtLoginNm);
            txtPassword = findViewById(R.id.txtPassword);
            txtPrimaryAPIURL = findViewById(R.id.txtPrimaryAPIURL);
            txtServerAPIURL = findViewById(R.id.txtServerAPIURL);

            // Masks the password box. The variation flag has to be combined with TYPE_CLASS_TEXT,
            // because a variation has no effect without its class.
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);

            btnSave.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            lblResetPrimaryAPIURL.setOnClickListener(this);
            lblResetServerAPIURL.setOnClickListener(this);

            // The back and home icons get listeners only in Revalidate mode. In register mode they
            // get none and pnlHeader is hidden.
            if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.Revalidate.toString())) {
                imgBack.setOnClickListener(this);
                imgLogout.setOnClickListener(this);
                btnSave.setText("Revalidate");
                lblHeaderText.setText("Revalidate");
                lblHeaderText.setVisibility(View.VISIBLE);
                pnlHeader.setVisibility(View.VISIBLE);
                imgLogo.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                txtPassword.requestFocus();

                // Fills the store key, login and both URLs from the stored record. The password
                // box stays blank, so revalidation always needs it typed again.
                s_PopulateData();
            } else {
                btnSave.setText("Register App");
                pnlHeader.setVisibility(View.GONE);
                lblHeaderText.setVisibility(View.GONE);
                imgLogo.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                txtStore_PKey.requestFocus();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Starts the spinner before validating. Each exit then either hands off to the asynchronous
     * ping with the spinner still showing or stops the spinner here.
     */
    private void s_RegisterClick() {
        try {
            s_StartLoader();

            if (fn_ValidateData()) {
                // Each URL box is passed through cApiHelper.fn_GetApiUrl and the result is kept in
                // a field. Later steps build requests and the client base from these fields, not
                // from the boxes.
                m_csPrimaryAPIURL = cApiHelper.fn_GetApiUrl(txtPrimaryAPIURL.getText().toString().trim());
                m_csServerAPIURL = cApiHelper.fn_GetApiUrl(txtServerAPIURL.getText().toString().trim());

                s_PingAPI();
            }else {
                s_StopLoader();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }

    /**
     * Checks the five boxes in screen order and reports only the first empty one. For example,
     * with both login and password blank, only the User Id warning appears. Whitespace-only input
     * counts as empty because of trim. The URLs get no format check here.
     */
    private boolean fn_ValidateData() {
        Boolean blnSuccess = true;

        try {
            if (txtStore_PKey.getText().toString().trim().isEmpty()) {
                cMsgHandler.s_ShowError(this, "Store PKey is mandatory field!", eEnums.eErrorType.Warning);
                blnSuccess = false;
            } else if (txtLoginNm.getText().toString().trim().isEmpty()) {
                cMsgHandler.s_ShowError(this, "User Id is mandatory field!", eEnums.eErrorType.Warning);
                blnSuccess = false;
            } else if (txtPassword.getText().toString().trim().isEmpty()) {
                cMsgHandler.s_ShowError(this, "Password is mandatory field!", eEnums.eErrorType.Warning);
                blnSuccess = false;
            } else if (txtPrimaryAPIURL.getText().toString().trim().isEmpty()) {
                cMsgHandler.s_ShowError(this, "Primary API URL is mandatory field!", eEnums.eErrorType.Warning);
                blnSuccess = false;
            } else if (txtServerAPIURL.getText().toString().trim().isEmpty()) {
                cMsgHandler.s_ShowError(this, "Server API URL is mandatory field!", eEnums.eErrorType.Warning);
                blnSuccess = false;
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            return false;
        }
        return blnSuccess;
    }

    /**
     * Builds the terminal record from two sources: the RegisterTerminal response held in
     * m_oMobRegisterTerminalResp, and the key and expiry returned by GenAPIKey. It returns false
     * when no response is held, when the status is not SUCCESS, when the record cannot be saved,
     * or when an exception occurs. A
     * null held response returns false without showing anything.
     */
    private boolean fn_OnRegisterResp(String p_csApiKey,BigDecimal p_dExpiryOn) {
        // The record takes the server's hashed password rather than the typed one. It also stores
        // the login name as typed, without the trim applied to the requests.
        Boolean blnSuccess = false;
        mcMHInfo oMHInfo;

        try {
            if (m_oMobRegisterTerminalResp != null) {
                // This comparison is case-sensitive. The earlier RegisterTerminal callback
                // accepted any case, so a status of "Success" passes there but takes the else
                // branch here and shows the server's message.
                if (m_oMobRegisterTerminalResp.response.status.equals("SUCCESS")) {
                    oMHInfo = new mcMHInfo();

                    oMHInfo.Usr_LoginNm = txtLoginNm.getText().toString();
                    oMHInfo.PrimaryAPIURL = m_csPrimaryAPIURL;
                    oMHInfo.ServerAPIURL = m_csServerAPIURL;
                    oMHInfo.StoreCorp_PKey = m_oMobRegisterTerminalResp.data.StoreCorp_PKey;
                    oMHInfo.Store_PKey = m_oMobRegisterTerminalResp.data.Store_PKey;
                    oMHInfo.Usr_PKey = m_oMobRegisterTerminalResp.data.Usr_PKey;
                    oMHInfo.Usr_Password = m_oMobRegisterTerminalResp.data.HashedPassword;
                    oMHInfo.Employee_PKey = m_oMobRegisterTerminalResp.data.Employee_PKey;
                    oMHInfo.UsrGroup = m_oMobRegisterTerminalResp.data.UsrGroup;
                    oMHInfo.ClientDB_Code = m_oMobRegisterTerminalResp.data.ClientDB_Code;
                    oMHInfo.TID_PKey = m_oMobRegisterTerminalResp.data.TID_PKey;
                    oMHInfo.TID_Status = m_oMobRegisterTerminalResp.data.TID_Status;
                    oMHInfo.TID_DispNm = m_oMobRegisterTerminalResp.data.TID_DispNm;
                    oMHInfo.TID_MHCode = m_oMobRegisterTerminalResp.data.TID_MHCode;
                    // ANDROID_ID, last read by s_GetAPIKey. It is the same value that was sent in
                    // both the register and key requests.
                    oMHInfo.TID_NICAddress = m_csTID_NICAddress;
                    oMHInfo.TID_DeviceType = eEnums.eDeviceType.Android.toString();
                    oMHInfo.Store_Name = m_oMobRegisterTerminalResp.data.Store_Name;
                    oMHInfo.Store_Type = m_oMobRegisterTerminalResp.data.Store_Type;
                    oMHInfo.StoreCorp_CDB_Code = m_oMobRegisterTerminalResp.data.StoreCorp_CDB_Code;
                    oMHInfo.Store_CDB_Code = m_oMobRegisterTerminalResp.data.Store_CDB_Code;
                    oMHInfo.CloudOrNetwork = m_oMobRegisterTerminalResp.data.CloudOrNetwork;
                    oMHInfo.OnlineOrOffline = m_oMobRegisterTerminalResp.data.OnlineOrOffline;
                    // The key and expiry come from the GenAPIKey callback arguments. Every later
                    // download request sends this ApiKey.
                    oMHInfo.ApiKey = p_csApiKey;
                    oMHInfo.ExpiryOn = p_dExpiryOn;
                    oMHInfo.APPType=eEnums.eAppType.WAITERPOS.toString();

                    s_SaveMHInfo(oMHInfo);
                    // s_SaveMHInfo signals failure only by leaving cGlobalData.g_oMHInfo
                    // unassigned. The reference comparison therefore detects whether this exact
                    // object was saved, and any record saved earlier still fails the test.
                    if (cGlobalData.g_oMHInfo != oMHInfo) {
                        s_StopLoader();
                        return false;
                    }
                    m_oMHInfo = oMHInfo;

                    // A two-argument cDBActivities, with the activity as the second argument,
                    // stores the table key from the registration response. The finally block drops
                    // the instance.
                    clsDBActivities = new cDBActivities(this,this);
                    if (clsDBActivities != null) {
                        clsDBActivities.AddTblKey(m_oMobRegisterTerminalResp.data.TblKey);
                    }

                    blnSuccess = true;
                } else {
                    cMsgHandler.s_ShowError(this, m_oMobRegisterTerminalResp.response.message, eEnums.eErrorType.Warning);
                    s_StopLoader();
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            // Runs on every path, including the early return, so no cDBActivities instance
            // outlives this call.
            clsDBActivities = null;
        }
        return blnSuccess;
    }

    /**
     * Only runs in Revalidate mode. If no record exists in memory or in the database, the form
     * stays empty. A null g_csEmployee_Name throws on isEmpty, and the catch reports it.
     */
    private void s_PopulateData() {
        try {
            m_oMHInfo = s_GetMHInfo();
            if (m_oMHInfo != null) {
                if (!cGlobalData.g_csEmployee_Name.isEmpty()) {
                    lblUsrDispNm.setText(cGlobalData.g_csEmployee_Name);
                }else {
                    lblUsrDispNm.setText("");
                }

                txtStore_PKey.setText(m_oMHInfo.Store_PKey);
                txtLoginNm.setText(m_oMHInfo.Usr_LoginNm);
                txtPrimaryAPIURL.setText(m_oMHInfo.PrimaryAPIURL);
                txtServerAPIURL.setText(m_oMHInfo.ServerAPIURL);
                txtPassword.requestFocus();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }

    /**
     * Prefers the in-memory record and falls back to cDBRouter.GetMHInfo only when
     * cGlobalData.g_oMHInfo is null. The database result is returned but not written back to the
     * global. The initial new mcMHInfo is always replaced by the first assignment, so the result
     * can be null.
     */
    private mcMHInfo s_GetMHInfo() {
        mcMHInfo oMHInfo = new mcMHInfo();

        try {
            oMHInfo = cGlobalData.g_oMHInfo;

            if (oMHInfo == null) {
                clsDBRouter = new cDBRouter(this);
                if (clsDBRouter != null) {
                    oMHInfo = clsDBRouter.GetMHInfo();
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            clsDBRouter = null;
        }

        return oMHInfo;
    }

    /**
     * Persists the record with cDBRouter.RegisterApp. Only on success does it make the record the
     * global one and derive the global key set from it. On failure it shows the router's own error
     * text and leaves the globals unchanged, which is how fn_OnRegisterResp detects the failure.
     */
    private void s_SaveMHInfo(mcMHInfo p_oMHInfo) {
        mcMyKeys oPOSMyKeys;

        try {
            clsDBRouter = new cDBRouter(this);
            if (clsDBRouter != null) {
                if (clsDBRouter.RegisterApp(p_oMHInfo)) {
                    // The global record is assigned before the key set is built, so a later
                    // exception still leaves it in place.
                    cGlobalData.g_oMHInfo = p_oMHInfo;

                    oPOSMyKeys = new mcMyKeys();

                    oPOSMyKeys.Store_PKey = p_oMHInfo.Store_PKey;
                    oPOSMyKeys.StoreCorp_PKey = p_oMHInfo.StoreCorp_PKey;
                    oPOSMyKeys.Store_Type = p_oMHInfo.Store_Type;
                    oPOSMyKeys.TID_PKey = p_oMHInfo.TID_PKey;
                    oPOSMyKeys.TID_DispNm = p_oMHInfo.TID_DispNm;
                    oPOSMyKeys.TID_MHCode = p_oMHInfo.TID_MHCode;
                    // fn_OnRegisterResp never assigns MHungry_App_PKey, so this copies whatever
                    // value the record was created with.
                    oPOSMyKeys.MHungry_App_PKey = p_oMHInfo.MHungry_App_PKey;
                    // The terminal record has no values for these two keys, so they are set to
                    // empty strings.
                    oPOSMyKeys.Other_App_PKey = "";
                    oPOSMyKeys.WhoAmI = "";

                    cGlobalData.g_oPOSMyKeys = oPOSMyKeys;
                }else {
                    cMsgHandler.s_ShowError(this,clsDBRouter.GetErrorMsg(), eEnums.eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            clsDBRouter = null;
        }
    }

    /**
     * Fires every download one after another without waiting. Each request is enqueued and returns
     * at once, so responses can arrive in any order, and each one writes its own cGlobalData
     * field. All of them go through the API, whatever the server mode. Only the note-list response
     * handler dismisses the spinner on success and opens HomeActivity, whether or not the other
     * downloads have finished.
     */
    private void s_LoadGlobalObject() {
        try {
            // Reapplies the spinner message and style for the download phase.
            s_StartLoader();

            s_GetStoreInfo_Api();

            s_GetSystemSetupInfo_Api();
            s_GetStationSetupInfo_Api();

            s_GetStationPrintersList_Api();
            s_GetLocationList_Api();
            s_GetServiceList_Api();

            s_GetStoreTaxList_Api();

            s_GetStoreTaxRateList_Api();

            s_GetSurchargeList_Api();

            s_GetDiscountList_Api();

            s_GetDiscountItemsList_Api();

            // Enqueued last, but its response is what ends the screen. Its callback is independent
            // of the others' completion.
            s_GetKPNoteList_Api();

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }

    private void ShowApiUrlPopup() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_generate_url);

            chkIsHttps = dialog.findViewById(R.id.chkIsHttps);
            txtIP_URL = dialog.findViewById(R.id.txtIP_URL);

            Button btnOK = dialog.findViewById(R.id.btnOK);
            Button btnClose = dialog.findViewById(R.id.btnClose);

            // Any other mode value leaves the popup box as the layout defines it.
            if (m_csChangeAPIURLMode.equals("PRIMARYAPIURL")) {
                txtIP_URL.setText(txtPrimaryAPIURL.getText());
            }else if (m_csChangeAPIURLMode.equals("SERVERAPIURL")) {
                txtIP_URL.setText(txtServerAPIURL.getText());
            }
            chkIsHttps.setChecked(txtIP_URL.getText().toString().trim().startsWith("https://"));

            dialog.show();
            cHelper.s_SetCustomDialog(this, dialog);
            chkIsHttps.setOnCheckedChangeListener((buttonView, isChecked) -> {
                txtIP_URL.setText(isChecked ? txtIP_URL.getText().
                        toString().trim().replace("http://","https://") :
                        txtIP_URL.getText().toString().trim().replace("https://","http://"));
            });
            btnClose.setOnClickListener(view -> {
                dialog.dismiss();
            });
            // An empty entry only warns and keeps the dialog open. An exception closes the dialog
            // without a message and without changing either box.
            btnOK.setOnClickListener(view -> {
                try {
                    if (txtIP_URL.getText().toString().trim().isEmpty()) {
                        cMsgHandler.s_ShowError(RegisterActivity.this, "API URL is mandatory.", eEnums.eErrorType.Warning);
                    } else {
                        if (m_csChangeAPIURLMode.equals("PRIMARYAPIURL")) {
                            txtPrimaryAPIURL.setText(chkIsHttps.isChecked() ? txtIP_URL.getText().
                                    toString().trim().replace("http://","https://") :
                                    txtIP_URL.getText().toString().trim().replace("https://","http://"));
                        }else if (m_csChangeAPIURLMode.equals("SERVERAPIURL")) {
                            txtServerAPIURL.setText(chkIsHttps.isChecked() ? txtIP_URL.getText().
                                    toString().trim().replace("http://","https://") :
                                    txtIP_URL.getText().toString().trim().replace("https://","http://"));
                        }

                        dialog.dismiss();
                    }
                }catch (Exception e) {
                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //============================ Overridden Events [Start] ================================
    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The back and home icons reach here only in Revalidate mode,
        // since only that mode registers listeners on them.
        try {
            switch (v.getId()) {
                case R.id.btnSave:
                    // Registration needs the network, so the internet check runs before any
                    // validation. Without a connection, only an Info message appears.
                    if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                        s_RegisterClick();
                    }else {
                        cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
                    }
                    break;

                case R.id.btnCancel:
                    // Cancel ends the whole process, not just this screen: System.exit(0) follows
                    // finish.
                    finish();
                    System.exit(0);
                    break;

                case R.id.imgBack:
                    // Back and home behave identically: both open HomeActivity and finish this
                    // screen.
                    Intent iHome = new Intent(this, HomeActivity.class);
                    startActivity(iHome);
                    finish();
                    break;

                case R.id.imgLogout:
                    Intent iLogout = new Intent(this, HomeActivity.class);
                    startActivity(iLogout);
                    finish();
                    break;

                // The mode string is set before the popup opens, because ShowApiUrlPopup and its
                // OK handler read it to choose the target box.
                case R.id.lblResetPrimaryAPIURL:
                    m_csChangeAPIURLMode = "PRIMARYAPIURL";
                    ShowApiUrlPopup();
                    break;

                case R.id.lblResetServerAPIURL:
                    m_csChangeAPIURLMode = "SERVERAPIURL";
                    ShowApiUrlPopup();
                    break;

                default:
                    break;
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Back does nothing until a terminal record is in memory, because super.onBackPressed is never
     * called. Once a record exists, back follows the same redirect as a completed flow.
     */
    @Override
    public void onBackPressed() {
        try {
            if (cGlobalData.g_oMHInfo != null) {
                s_ManageRedirect();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Revalidate returns to HomeActivity. Any other mode goes on to DownloadActivity with
     * MainMenuAction set to Register. Both finish this activity and use the slide-from-left
     * transition.
     */
    private void s_ManageRedirect() {
        try {
            s_StopLoader();

            if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.Revalidate.toString())) {
                Intent oIntent = new Intent(this, HomeActivity.class);
                startActivity(oIntent);
                finish();
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
            } else {
                Intent oIntent = new Intent(this, DownloadActivity.class);
                oIntent.putExtra("MainMenuAction", eEnums.eMainMenuAction.Register.toString());
                startActivity(oIntent);
                finish();
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    //============================ Overridden Events [End] ==================================

    //====================== Implementation Of Interface [Start] ============================
    @Override
    public void onError(String p_csMsg) {
        // Messages arriving through the iErrorListener interface are shown as Error dialogs.
        cMsgHandler.s_ShowError(this, p_csMsg, eEnums.eErrorType.Error);
    }
    //====================== Implementation Of Interface [End] ==============================

    private void s_StartLoader() {
        // setCancelable(false) keeps back and outside touches from dismissing the spinner while
        // requests are in flight.
        m_oSpinner.setMessage("Processing...");
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.show();
        m_oSpinner.setCancelable(false);
    }

    private void s_StopLoader() {
        // The guard lets several callbacks each call this, even after one of them has already
        // dismissed the spinner.
        if (m_oSpinner.isShowing()) {
            m_oSpinner.dismiss();
        }
    }

    //=================================== API Implementation [Start] ================================================
    private void s_PingAPI() {
        // First network step. It reads the device ANDROID_ID, then sends a request to the primary
        // URL followed by PingAPI. Any body containing SUCCESS in any case is accepted, so "Ping
        // success" passes. Anything else, including a null body, ends the flow with an Invalid Api
        // Url warning.
        try {
            m_csTID_NICAddress = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            CreateAPIClass();

            // The ping URL is built directly from m_csPrimaryAPIURL, without the MobileService.svc
            // segment used for the client base. A suffix is always appended, so the string cannot
            // be empty and the check below always passes.
            String csRequestUrl = m_csPrimaryAPIURL + "PingAPI";

            if (!csRequestUrl.equals("")) {
                Call<String> call = clsApiClientInterface.PingAPI(csRequestUrl);
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            // Only a matching ping moves on to registration. The spinner stays up,
                            // because the chain continues.
                            if (response.body().toUpperCase().contains("SUCCESS")) {
                                s_RegisterTerminal();
                            }else {
                                cMsgHandler.s_ShowError(RegisterActivity.this, "Invalid Api Url.", eEnums.eErrorType.Warning);
                                s_StopLoader();
                            }
                        } else {
                            // Retrofit yields a null body for non-success HTTP responses, so a
                            // wrong host path ends here as well.
                            cMsgHandler.s_ShowError(RegisterActivity.this, "Invalid Api Url.", eEnums.eErrorType.Warning);
                            s_StopLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                        s_StopLoader();
                    }
                });
            }
        }catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }finally {
            // Runs right after enqueue, before any response arrives. The pending call keeps its
            // own client, and the next step builds a new one.
            FinalizeAPIClass();
        }
    }

    /**
     * Second step, reached only from a successful ping. It sends the trimmed store key, login and
     * password, the ANDROID_ID, Build.MODEL as the device name, the Android device type, the fixed
     * version string 6.1.2 and the WAITERPOS app type.
     */
    private void s_RegisterTerminal() {
        String csRequest;

        try {
            m_csTID_NICAddress = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String csDeviceName=Build.MODEL;

            // The request is only sent when cApiHelper returns a non-empty string.
            csRequest = cApiHelper.RegisterTerminal(txtStore_PKey.getText().toString().trim(),
                    txtLoginNm.getText().toString().trim(), txtPassword.getText().toString().trim(), m_csTID_NICAddress,
                    csDeviceName, eEnums.eDeviceType.Android.toString(), "6.1.2", eEnums.eAppType.WAITERPOS.toString());
            CreateAPIClass();

            if (!csRequest.equals("")) {
                Call<mcMobRegisterTerminalResp> call = clsApiClientInterface.RegisterTerminal(csRequest);
                call.enqueue(new retrofit2.Callback<mcMobRegisterTerminalResp>() {
                    @Override
                    public void onResponse(Call<mcMobRegisterTerminalResp> call, Response<mcMobRegisterTerminalResp> response) {
                        if (response.body() != null) {
                            // The status is compared case-insensitively. Any other status shows
                            // the server's message and stops the spinner.
                            if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                // Stored before s_GetAPIKey runs, because that method reads
                                // HashedPassword from it and fn_OnRegisterResp later copies its
                                // data.
                                m_oMobRegisterTerminalResp = response.body();
                                s_GetAPIKey();
                            } else {
                                cMsgHandler.s_ShowError(RegisterActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                s_StopLoader();
                            }
                        } else {
                            cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to register app.", eEnums.eErrorType.Warning);
                            s_StopLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcMobRegisterTerminalResp> call, Throwable t) {
                        cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                        s_StopLoader();
                    }
                });
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();

            clsDBRouter = null;
        }
    }

    /**
     * Chooses the source of store info from cGlobalData.g_oSystemSetup.CloudOrNetwork. Cloud and
     * Network both use the API, Local reads the database, and any other value does nothing. A null
     * system setup throws, and the catch reports it.
     */
    private void s_GetStoreInfo() {

        try {

            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetStoreInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetStoreInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetStoreInfo_Local();
            }

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }

    }

    /**
     * Reads the store for m_oMHInfo.Store_PKey from the local database. On success it stores the
     * store globally and continues to system setup, so in local mode store and system setup load
     * in that order. If no store is found, it warns and the chain stops.
     */
    private void s_GetStoreInfo_Local() {
        mcStore oStoreData;

        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                oStoreData = clsDBActivities.GetStoreInfo(m_oMHInfo.Store_PKey);
                if (oStoreData != null) {
                    cGlobalData.g_oStore = oStoreData;

                    s_GetSystemSetupInfo();
                } else {
                    cMsgHandler.s_ShowError(this, "No Store Data Found.", eEnums.eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }

    }

    /**
     * Downloads store info for the saved Store_PKey, using the saved ApiKey and APPType.
     */
    private void s_GetStoreInfo_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetStoreInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetStoreInfo> call = clsApiClientInterface.GetStoreInfo(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetStoreInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreInfo> call, Response<mcMobGetStoreInfo> response) {
                            try {
                                if (response.body() != null) {
                                    // Success needs both non-null data and a SUCCESS status in any
                                    // case. Otherwise the global store keeps its previous value
                                    // and no message appears. Only a null body warns and stops the
                                    // spinner. A network failure shows the error but leaves the
                                    // spinner up.
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStore = response.body().data;

                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download store info.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreInfo> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Same three-way dispatch on CloudOrNetwork as the store info lookup, here for system setup.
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

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Local counterpart of the system setup download. If no row is found, it warns and leaves
     * cGlobalData.g_oSystemSetup unchanged.
     */
    private void s_GetSystemSetupInfo_Local() {
        mcSystemSetup oSystemSetup;

        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                oSystemSetup = clsDBActivities.GetSystemSetupInfo(m_oMHInfo.Store_PKey);
                if (oSystemSetup != null) {
                    cGlobalData.g_oSystemSetup = oSystemSetup;
                } else {
                    cMsgHandler.s_ShowError(RegisterActivity.this, "No System Setup Data Found.", eEnums.eErrorType.Warning);
                }
            }

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Same pattern as the store info download, writing cGlobalData.g_oSystemSetup. The
     * local-or-remote dispatchers read CloudOrNetwork from this object, so it must be set before
     * any of them runs.
     */
    private void s_GetSystemSetupInfo_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetSystemSetupInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetSystemSetupInfo> call = clsApiClientInterface.GetSystemSetupInfo(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetSystemSetupInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetSystemSetupInfo> call, Response<mcMobGetSystemSetupInfo> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oSystemSetup = response.body().data;

                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download system setup info.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetSystemSetupInfo> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Same three-way dispatch on CloudOrNetwork, here for station setup.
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

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * The local path ends the chain itself. After storing the station setup, it opens HomeActivity
     * and finishes.
     */
    private void s_GetStationSetupInfo_Local() {
        mcStationSetup oStationSetup;

        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                oStationSetup = clsDBActivities.GetStationSetupInfo(m_oMHInfo.Store_PKey);
                if (oStationSetup != null) {
                    // Converts the database entity to the mcMobStationSetup type held globally by
                    // serialising it to JSON and parsing it back. Fields copy across only where
                    // their JSON names match. Fields of mcMobStationSetup with no matching name
                    // keep the values the type starts with.
                    cGlobalData.g_oStationSetup=(new Gson()).fromJson((new Gson()).toJson(oStationSetup),
                            mcMobStationSetup.class);

                    Intent oIntent = new Intent(this, HomeActivity.class);
                    startActivity(oIntent);
                    finish();
                    overridePendingTransition(R.animator.slide_up_in, R.animator.slide_up_out);
                } else {
                    cMsgHandler.s_ShowError(RegisterActivity.this, "No Station Setup Data Found.", eEnums.eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Station setup is per terminal, so the request adds TID_PKey to the store key.
     */
    private void s_GetStationSetupInfo_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetStationSetupInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                        m_oMHInfo.Store_PKey, m_oMHInfo.TID_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetStationSetupInfo> call = clsApiClientInterface.GetStationSetupInfo(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetStationSetupInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetStationSetupInfo> call, Response<mcMobGetStationSetupInfo> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStationSetup = response.body().data;

                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download station setup info.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStationSetupInfo> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * The printer list is also per terminal and adds TID_PKey. A successful response replaces
     * cGlobalData.g_oStationPrintersLst.
     */
    private void s_GetStationPrintersList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetStationPrintersList(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                        m_oMHInfo.Store_PKey, m_oMHInfo.TID_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetStationPrintersList> call = clsApiClientInterface.GetStationPrintersList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetStationPrintersList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStationPrintersList> call, Response<mcMobGetStationPrintersList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStationPrintersLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download station printers.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStationPrintersList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Downloads the store's location list into cGlobalData.g_oLocationLst. A SUCCESS status with
     * null data leaves the previous list in place.
     */
    private void s_GetLocationList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetLocationList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetLocationList> call = clsApiClientInterface.GetLocationList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetLocationList>() {
                        @Override
                        public void onResponse(Call<mcMobGetLocationList> call, Response<mcMobGetLocationList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oLocationLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download location.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetLocationList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Same three-way dispatch on CloudOrNetwork, here for the service list.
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

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Reads services for the stored Store_PKey into cGlobalData.g_oStoreServiceLst, and does
     * nothing when no record is loaded. The database result is assigned even when it is null.
     */
    private void s_GetServiceList_Local() {
        try {
            if (m_oMHInfo != null) {
                CreateDBActivities();
                cGlobalData.g_oStoreServiceLst = clsDBActivities.GetServiceList(m_oMHInfo.Store_PKey);
            }

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Downloads the store's service list into cGlobalData.g_oStoreServiceLst. It needs both
     * non-null data and a SUCCESS status.
     */
    private void s_GetServiceList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetServiceList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetServiceList> call = clsApiClientInterface.GetServiceList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetServiceList>() {
                        @Override
                        public void onResponse(Call<mcMobGetServiceList> call, Response<mcMobGetServiceList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStoreServiceLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download service list.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetServiceList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Downloads the tax list into cGlobalData.g_oStoreTaxLst. Its onFailure shows the error
     * without stopping the spinner, while a missing connection does stop it.
     */
    private void s_GetStoreTaxList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                // The tax list request carries only the key and app type, with no store key.
                csRequest = cApiHelper.GetStoreTaxList(m_oMHInfo.ApiKey,m_oMHInfo.APPType);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetStoreTaxList> call = clsApiClientInterface.GetStoreTaxList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetStoreTaxList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreTaxList> call, Response<mcMobGetStoreTaxList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oStoreTaxLst = response.body().data;

                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download store tax.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreTaxList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
                s_StopLoader();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Downloads the store's tax rates into cGlobalData.g_oTaxRateLst under the usual success test
     * of non-null data and a SUCCESS status.
     */
    private void s_GetStoreTaxRateList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetStoreTaxRateList(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                        m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetStoreTaxRateList> call = clsApiClientInterface.GetStoreTaxRateList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetStoreTaxRateList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreTaxRateList> call, Response<mcMobGetStoreTaxRateList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oTaxRateLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download store tax rate.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreTaxRateList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Downloads the surcharge list into cGlobalData.g_oSurchargeLst.
     */
    private void s_GetSurchargeList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetSurchargeList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetSurchargeList> call = clsApiClientInterface.GetSurchargeList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetSurchargeList>() {
                        @Override
                        public void onResponse(Call<mcMobGetSurchargeList> call, Response<mcMobGetSurchargeList> response) {
                            try {
                                if (response.body() != null) {
                                    // Unlike the other list downloads, success here does not also
                                    // require non-null data. A SUCCESS response with no data
                                    // therefore sets cGlobalData.g_oSurchargeLst to null.
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oSurchargeLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download surcharge.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetSurchargeList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Downloads discounts into cGlobalData.g_oDiscountLst. The missing-connection branch and the
     * outer exception branch both stop the spinner.
     */
    private void s_GetDiscountList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetDiscountList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetDiscountList> call = clsApiClientInterface.GetDiscountList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetDiscountList>() {
                        @Override
                        public void onResponse(Call<mcMobGetDiscountList> call, Response<mcMobGetDiscountList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oDiscountLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download discount list.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetDiscountList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
                s_StopLoader();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Downloads discount items into cGlobalData.g_oDiscountItemsLst. Every failure path, including
     * exceptions inside the response handler, stops the spinner.
     */
    private void s_GetDiscountItemsList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetDiscountItemsList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetDiscountItemsList> call = clsApiClientInterface.GetDiscountItemsList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetDiscountItemsList>() {
                        @Override
                        public void onResponse(Call<mcMobGetDiscountItemsList> call, Response<mcMobGetDiscountItemsList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        cGlobalData.g_oDiscountItemsLst = response.body().data;
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download discount items.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetDiscountItemsList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
                s_StopLoader();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Last download fired by s_LoadGlobalObject, and the one that ends the flow.
     */
    private void s_GetKPNoteList_Api() {
        String csRequest;

        try {
            if (cHelper.s_CheckWifi_Internet_Status(this, eEnums.eConnectionMode.Internet)) {
                csRequest = cApiHelper.GetKPNoteList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if (!csRequest.equals("")) {
                    Call<mcMobGetKPNoteList> call = clsApiClientInterface.GetKPNoteList(csRequest);
                    call.enqueue(new retrofit2.Callback<mcMobGetKPNoteList>() {
                        @Override
                        public void onResponse(Call<mcMobGetKPNoteList> call, Response<mcMobGetKPNoteList> response) {
                            try {
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        // The note list is stored only when the status is SUCCESS
                                        // and data is present. The steps below run for any
                                        // non-null body.
                                        cGlobalData.g_oKPNoteLst = response.body().data;
                                    }

                                    // Any non-null body, whatever its status, stops the spinner,
                                    // opens HomeActivity and finishes this screen.
                                    s_StopLoader();

                                    Intent oIntent = new Intent(RegisterActivity.this, HomeActivity.class);
                                    startActivity(oIntent);
                                    finish();
                                    overridePendingTransition(R.animator.slide_up_in, R.animator.slide_up_out);
                                } else {
                                    cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to download note list.", eEnums.eErrorType.Warning);
                                    s_StopLoader();
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetKPNoteList> call, Throwable t) {
                            cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
                s_StopLoader();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(RegisterActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
        }

    }

    /**
     * Third step, run after a successful registration. Its response carries status, message,
     * apikey and expiryon at the top level rather than under a response object.
     */
    private void s_GetAPIKey() {
        String csRequest;

        try {
            m_csTID_NICAddress = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // Sends the typed store key and login, the HashedPassword from the registration
            // response instead of the typed password, the ANDROID_ID, the same fixed version
            // string and the app type.
            csRequest = cApiHelper.GenAPIKey(txtStore_PKey.getText().toString().trim(),
                    txtLoginNm.getText().toString().trim(), m_oMobRegisterTerminalResp.data.HashedPassword,
                    m_csTID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
            CreateAPIClass();

            if (!csRequest.equals("")) {
                Call<mcMobGetApiKeyResp> call = clsApiClientInterface.GenAPIKey(csRequest);
                call.enqueue(new retrofit2.Callback<mcMobGetApiKeyResp>() {
                    @Override
                    public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                        if (response.body() != null) {
                            if (response.body().status.equalsIgnoreCase("SUCCESS")) {
                                // When fn_OnRegisterResp returns false, it has already shown a
                                // message and stopped the spinner in each failure branch. The
                                // exception is a null held response, which cannot happen here
                                // because s_RegisterTerminal set it before calling.
                                if (fn_OnRegisterResp(response.body().apikey, response.body().expiryon)) {
                                    s_LoadGlobalObject();
                                }
                            } else {
                                cMsgHandler.s_ShowError(RegisterActivity.this, response.body().message, eEnums.eErrorType.Warning);
                                s_StopLoader();
                            }
                        } else {
                            cMsgHandler.s_ShowError(RegisterActivity.this, "Failed to generate apikey.", eEnums.eErrorType.Warning);
                            s_StopLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                        cMsgHandler.s_ShowError(RegisterActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                        s_StopLoader();
                    }
                });
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        } finally {
            FinalizeAPIClass();
            clsDBRouter = null;
        }
    }
    //=================================== API Implementation [End] ==================================================

    @Override
    protected void onDestroy() {
        // Clears the shared context only if it still refers to this activity, so a newer activity
        // that has already taken it over keeps its reference.
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
