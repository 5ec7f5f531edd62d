/*
 * Runs the waiter app's startup sequence. It checks the network, brings the local database up to
 * the listed fix script versions, then reads the stored device registration after a 2 second
 * delay. Unregistered devices go to RegisterActivity. Registered devices ping the configured API.
 * A successful ping refreshes an expired API key if needed and then fires a batch of asynchronous
 * requests that fill cGlobalData, the last of which opens HomeActivity 5 seconds after its reply.
 * A failed ping shows a footer where the user can edit the API URL and ping again. The Retrofit
 * client and the database helper are created lazily into fields and cleared after each use, and
 * errors are caught and shown through cMsgHandler rather than propagated.
 */
package com.dalretra.waiterapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cDBFixScript;
import com.dalretra.storedll.cDate;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums.eAppType;
import com.dalretra.storeentity.Enum.eEnums.eConnectionMode;
import com.dalretra.storeentity.Enum.eEnums.eErrorType;
import com.dalretra.storeentity.Enum.eEnums.eMainMenuAction;
import com.dalretra.storeentity.Enum.eEnums.eServerMode;
import com.dalretra.storeentity.Model.Cart.mcMyKeys;
import com.dalretra.storeentity.Model.Data.mcStationSetup;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountItemsList;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountList;
import com.dalretra.storeentity.Model.Search.mcMobGetKPNoteList;
import com.dalretra.storeentity.Model.Search.mcMobGetLocationList;
import com.dalretra.storeentity.Model.Search.mcMobGetOIPrintingDispSetupList;
import com.dalretra.storeentity.Model.Search.mcMobGetServiceList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationPrintersList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxList;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxRateList;
import com.dalretra.storeentity.Model.Search.mcMobGetSurchargeList;
import com.dalretra.storeentity.Model.Search.mcMobGetSystemSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.mcDBVersion;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.storeentity.Model.mcPrintSetup;
import com.dalretra.waiterapp.Utils.cConnectivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for its own Try Again and change API URL buttons; onClick tells
 * them apart by view id.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in s_LoadData and reused by s_GetStoreInfo_Api for its delayed jump to the home
     * screen, so the store info request relies on s_LoadData having run earlier in this activity's
     * life.
     */
    private Handler handler;
    private ProgressBar mProgressBar;

    private TextView lblApp_Name;
    private TextView lblMsg;
    private View pnlFooter;
    private Button btnTryAgain;
    private Button btnChangeApiUrl;
    /**
     * Holds "Y" once the user has opened the API URL popup. On a successful ping, s_PingAPI then
     * saves the edited URL through fn_UpdApiUrl, and it puts the flag back to "N" only when that
     * save fails.
     */
    private String m_csChangeUrl = "N";
    /**
     * Device registration record loaded by fn_ChkAppRegistration. Every API and local lookup takes
     * its API key, store key, terminal key and URL from here, so those methods assume it is
     * already loaded.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Retrofit service built by CreateAPIClass and set back to null in each request method's
     * finally block, so the next request builds a client from whatever PrimaryAPIURL holds at that
     * moment.
     */
    private cApiClientInterface clsApiClientInterface;
    /**
     * Database helper with the same lazy create and clear pattern; a method called while another
     * still holds it reuses that instance, because CreateDBActivities builds one only when the
     * field is null.
     */
    private cDBActivities clsDBActivities;

    //Popup
    private EditText txtIP_URL;
    /**
     * Views of the URL popup, looked up again each time ShowApiUrlPopup builds a new dialog.
     */
    private CheckBox chkIsHttps;
    private Button btnOK;

    /**
     * Builds the client only when none is held and a registration record exists, appending
     * "MobileService.svc" directly onto PrimaryAPIURL. With no record the field stays null, and
     * the caller's next call on it throws into that caller's own catch.
     */
    private void CreateAPIClass(){
        try{
            if(clsApiClientInterface==null) {
                if (m_oMHInfo != null) {
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        }catch (Exception ex){
            // Errors are shown, not rethrown, so the caller carries on with whatever the field
            // holds.
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Dropping the reference after a request has been enqueued does not stop that request; it only
     * forces the next CreateAPIClass to build a fresh client from the current URL.
     */
    private void FinalizeAPIClass(){
        try{
            clsApiClientInterface = null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Constructs the helper against this activity only when none is held, so nested lookups share
     * one instance.
     */
    private void CreateDBActivities(){
        try{
            if(clsDBActivities==null)  clsDBActivities = new cDBActivities(this);
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Clearing the field lets the next CreateDBActivities build a new helper. Callers invoke this
     * from finally blocks, so it also runs after early returns and exceptions.
     */
    private void FinalizeDBActivities(){
        try{
            clsDBActivities=null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Publishes this activity in cGlobalData.g_oContext, which onDestroy clears again, then wires
     * both footer buttons to onClick and starts the connectivity check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        cGlobalData.g_oContext = this;
        mProgressBar = findViewById(R.id.progressBar);
        pnlFooter = findViewById(R.id.pnlFooter);

        lblApp_Name = findViewById(R.id.lblApp_Name);
        lblMsg = findViewById(R.id.lblMsg);
        btnTryAgain = findViewById(R.id.btnTryAgain);
        btnChangeApiUrl= findViewById(R.id.btnChangeApiUrl);
        btnTryAgain.setOnClickListener(this);
        btnChangeApiUrl.setOnClickListener(this);
        // The change URL button stays hidden until a ping fails; only s_PingAPI reveals it.
        btnChangeApiUrl.setVisibility(View.GONE);
        //ProgressBar Loading Color Change
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.MULTIPLY);
        lblApp_Name.setText("WAITER APP");
        // The footer holds the message label and the retry buttons and is shown only on a failure
        // path.
        pnlFooter.setVisibility(View.GONE);
        s_CheckInternetAndContinue();
    }

    /**
     * Returns true after publishing m_oMHInfo, and a key set copied from it, to cGlobalData when a
     * usable registration record is stored. Otherwise it returns false, which s_LoadData turns
     * into a jump to RegisterActivity.
     */
    private boolean fn_ChkAppRegistration(){
        boolean blnResult = false;
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                m_oMHInfo = clsDBActivities.GetMHInfo();
                // Either test passes only for a non-empty TID_NICAddress. A null address throws;
                // the catch shows the error, and the result stays false.
                if(m_oMHInfo!=null && (!m_oMHInfo.TID_NICAddress.equals("") || !m_oMHInfo.TID_NICAddress.isEmpty())){
                    mcMyKeys oMyKeys = new mcMyKeys();
                    oMyKeys.Store_PKey = m_oMHInfo.Store_PKey;
                    oMyKeys.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
                    oMyKeys.Store_Type = m_oMHInfo.Store_Type;
                    oMyKeys.TID_PKey = m_oMHInfo.TID_PKey;
                    oMyKeys.TID_DispNm = m_oMHInfo.TID_DispNm;
                    oMyKeys.TID_MHCode = m_oMHInfo.TID_MHCode;
                    oMyKeys.MHungry_App_PKey = m_oMHInfo.MHungry_App_PKey;
                    // Keys with no counterpart in the registration record are set to empty strings
                    // rather than left null.
                    oMyKeys.Other_App_PKey = "";
                    oMyKeys.WhoAmI = "";
                    cGlobalData.g_oMHInfo = m_oMHInfo;
                    cGlobalData.g_oPOSMyKeys = oMyKeys;
                    blnResult = true;
                }
            }
        }
        catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            // Runs on every path, so the helper is released even when no record is found.
            FinalizeDBActivities();
        }
        return blnResult;
    }

    /**
     * Schedules the registration check on the main thread 2000 ms later instead of running it at
     * once, which keeps the splash visible. The handler made here is also the one
     * s_GetStoreInfo_Api posts to later.
     */
    private void s_LoadData() {
        try {
            handler = new android.os.Handler();

            //Run the registration check after a 2 second delay
            handler.postDelayed(new Runnable() {
                public void run() {
                    // m_oMHInfo is filled by this call, and s_PingAPI needs it for the URL.
                    boolean blnRegister = fn_ChkAppRegistration();
                    if(blnRegister){
                        //Continue and ping API to go to next activity, if it's fine.
                        s_PingAPI();
                    }else{
                        // Unregistered devices go to RegisterActivity with the Register action
                        // name as the "MainMenuAction" extra, and finish() removes the splash from
                        // the back stack.
                        Intent intent = new Intent(SplashActivity.this, RegisterActivity.class);
                        intent.putExtra("MainMenuAction", eMainMenuAction.Register.toString());
                        startActivity(intent);
                        finish();
                        // Called after startActivity and finish so that the slide animation
                        // applies to this switch of screens.
                        overridePendingTransition(R.animator.slide_up_in, R.animator.slide_up_out);
                    }
                }
            }, 2000);
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Entry point for both onCreate and the Try Again button. It clears the cache on each attempt,
     * runs database migrations only when connected, and starts loading only when they report
     * success.
     */
    private void s_CheckInternetAndContinue(){
        try {
            cHelper.deleteCache(getApplicationContext());
            if (cConnectivity.isConnected(this)){
                mProgressBar.setVisibility(View.VISIBLE);
                pnlFooter.setVisibility(View.GONE);
                // A false result covers both a failed script and a failed version lookup. The
                // footer stays hidden in that case, so only the error message is shown.
                if(s_UpdateFixScript()){
                    s_LoadData();
                }else{
                    cMsgHandler.s_ShowError(this, "Unable to update this app.", eErrorType.Error);
                }
            }else{
                // When offline, the footer with Try Again replaces the spinner, and nothing else
                // runs until the user taps it.
                pnlFooter.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                lblMsg.setText("NO NETWORK CONNECTION !\n Please check your network connection.");
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Fires every request back to back. Each one only enqueues and returns, so none waits for
     * another, and their callbacks fill cGlobalData in whatever order the replies arrive.
     */
    private void s_LoadGlobalObjects(){
        try{
            //Load Important Data from the API
            s_GetSystemSetupInfo_Api();
            s_GetStationSetupInfo_Api();
            s_GetStationPrintersList_Api();
            s_GetOIPrintingDispSetupList_Api();
            s_GetLocationList_Api();
            s_GetServiceList_Api();
            s_GetStoreTaxList_Api();
            s_GetStoreTaxRateList_Api();
            s_GetSurchargeList_Api();
            s_GetDiscountList_Api();
            s_GetDiscountItemsList_Api();
            s_GetKPNoteList_Api();

            //This function will jump to the Home Page
            s_GetStoreInfo_Api();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Runs the database fix scripts listed in cGlobalData.g_oDBVesion from the stored version
     * upward and returns the result of the last script that completed.
     */
    private boolean s_UpdateFixScript(){
        boolean isFixedScript = false;

        try{
            //Check DB Version
            mcDBVersion m_oDBVersion = GetDBVersionInfo();
            // Null means no version row could be read or created, so migration counts as failed.
            if(m_oDBVersion==null){
                return isFixedScript;
            }

            //Create DBFix Object
            cDBFixScript m_oDBFixScript = new cDBFixScript(this);

            //Fix All the VersionScripts according to the FixScript version to run the scripts.
            for(long inItem : cGlobalData.g_oDBVesion ){
                // Each listed version at or above the stored DBVersionNo runs in array order. For
                // example, with g_oDBVesion {1, 2, 3} and a stored version of 2, FixScript_2 and
                // then FixScript_3 are invoked. If no entry reaches the stored version, nothing
                // runs and the method returns false.
                if(inItem>=m_oDBVersion.DBVersionNo){
                    String val = Objects.toString(inItem);
                    // getMethod finds only a public no-argument method named FixScript_ followed
                    // by the number, such as FixScript_3. If it is absent, a NoSuchMethodException
                    // lands in the catch.
                    Method oMethod = cDBFixScript.class.getMethod("FixScript_"+val);
                    Object oObj = oMethod.invoke(m_oDBFixScript);
                    // The invoked method must return a boolean, or the cast throws. The first
                    // false stops the loop, so later scripts do not run after a failed one.
                    isFixedScript = (boolean)oObj;
                    if(!isFixedScript) return false;
                }
            }
        }catch (Exception ex){
            // An exception leaves isFixedScript at the result of the last script that completed,
            // and that value is returned.
            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
        }
        return isFixedScript;
    }

    /**
     * Reads the stored version row. When none exists, it seeds one from the first entry of
     * g_oDBVesion with zero script number and zero attempts, so a fresh install migrates from that
     * first version.
     */
    private mcDBVersion GetDBVersionInfo(){
        mcDBVersion v_oResult = null;
        try{
            CreateDBActivities();
            v_oResult = clsDBActivities.GetDBVersionInfo();
            // The finally block still releases the helper on this early return.
            if(v_oResult!=null) return v_oResult;

            //create Default Db Version
            v_oResult = new mcDBVersion();
            v_oResult.DBVersionNo = cGlobalData.g_oDBVesion[0];
            v_oResult.ScriptNo = 0.0;
            v_oResult.MaxAttempt = 0;
            v_oResult.LastMod = cDate.fn_GetLastMod();
            // A failed insert returns null, which makes s_UpdateFixScript report failure.
            if(!clsDBActivities.AddDBVersion(v_oResult)) return null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
        return v_oResult;
    }

    /**
     * Saves the in-memory m_oMHInfo, including an edited PrimaryAPIURL, and mirrors it into
     * cGlobalData only when the database update succeeds. On failure it hides the footer and
     * spinner and returns false to s_PingAPI.
     */
    private boolean fn_UpdApiUrl(){
        boolean blnResult = false;
        try {
            CreateDBActivities();
            if(clsDBActivities!=null && m_oMHInfo!=null) {
                blnResult = clsDBActivities.UpdateMHInfo(m_oMHInfo);
                if(blnResult) {
                    cGlobalData.g_oMHInfo = m_oMHInfo;
                }else{
                    pnlFooter.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
        return blnResult;
    }

    /**
     * Shows a dialog prefilled with the current PrimaryAPIURL. The edited value is written only to
     * m_oMHInfo here; it reaches the database through the next successful ping while m_csChangeUrl
     * is "Y".
     */
    private void ShowApiUrlPopup(){
        try {
            Button btnClose;
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_generate_url);
            chkIsHttps = dialog.findViewById(R.id.chkIsHttps);
            txtIP_URL = dialog.findViewById(R.id.txtIP_URL);
            btnOK = dialog.findViewById(R.id.btnOK);
            btnClose = dialog.findViewById(R.id.btnClose);
            txtIP_URL.setText(m_oMHInfo.PrimaryAPIURL);
            chkIsHttps.setChecked(txtIP_URL.getText().toString().trim().startsWith("https://"));
            dialog.show();
            cHelper.s_SetCustomDialog(this, dialog);

            chkIsHttps.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    txtIP_URL.setText(txtIP_URL.getText().toString().trim().replace("http://","https://"));
                }else{
                    txtIP_URL.setText(txtIP_URL.getText().toString().trim().replace("https://","http://"));
                }
            });
            btnClose.setOnClickListener(view -> {
                dialog.dismiss();
            });
            btnOK.setOnClickListener(view -> {
                try {
                    // An empty or blank entry keeps the dialog open with a warning.
                    if (txtIP_URL.getText().toString().trim().isEmpty()) {
                        cMsgHandler.s_ShowError(this, "API URL is mandatory.", eErrorType.Warning);
                        return;
                    } else {
                        m_oMHInfo.PrimaryAPIURL = (chkIsHttps.isChecked())?
                                txtIP_URL.getText().toString().trim().replace("http://","https://"):
                        txtIP_URL.getText().toString().trim().replace("https://","http://");
                        mProgressBar.setVisibility(View.INVISIBLE);
                        // The ping uses the new URL because the client field was cleared after the
                        // previous request and is rebuilt from m_oMHInfo.
                        s_PingAPI();
                        dialog.dismiss();
                    }
                }catch (Exception ex){
                    // Any failure while applying the value closes the dialog without a message.
                    dialog.dismiss();
                }
            });
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    @Override
    public void onClick(View v) {
        try{
            switch (v.getId()) {
                case R.id.btnTryAgain:
                    s_CheckInternetAndContinue();
                    break;
                case R.id.btnChangeApiUrl:
                    // Marks the URL as user-edited so that a successful ping saves it.
                    m_csChangeUrl="Y";
                    lblMsg.setText("");
                    ShowApiUrlPopup();
                    break;
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Chooses the source by comparing g_oSystemSetup.CloudOrNetwork case-insensitively. Cloud and
     * Network both use the API and refresh the key first when it has expired, Local reads the
     * database, and any other value does nothing. A null setup throws into the catch.
     */
    private void s_GetStoreInfo(){
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())) {
                boolean isExpired = cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn);
                if(isExpired) {
                    s_GenAPIKey();
                }else{
                    s_GetStoreInfo_Api();
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())) {
                boolean isExpired = cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn);
                if(isExpired) {
                    s_GenAPIKey();
                }else{
                    s_GetStoreInfo_Api();
                }
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())) {
                s_GetStoreInfo_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Stores the store row in cGlobalData and then continues with the system setup lookup while
     * still holding the helper. That lookup's Local path reuses this instance, and its own finally
     * clears the field before this one does.
     */
    private void s_GetStoreInfo_Local(){
        try {
            CreateDBActivities();
            if(clsDBActivities!=null){
                mcStore response = clsDBActivities.GetStoreInfo(m_oMHInfo.Store_PKey);
                if (response != null) {
                    cGlobalData.g_oStore = response;
                    s_GetSystemSetupInfo();
                } else {
                    // A missing row stops here with a warning, and the system setup is not
                    // reloaded.
                    cMsgHandler.s_ShowError(this, "No Store Data Found.", eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Requests the store record. On any non-null reply body it opens HomeActivity after 5000 ms
     * through the handler from s_LoadData. A null body or a transport failure leaves the splash
     * screen in place.
     */
    private void s_GetStoreInfo_Api(){
        //InitData
        String strJSON = "";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                // cApiHelper builds the request string from the API key, app type and store key;
                // an empty string means no request is sent.
                strJSON = cApiHelper.GetStoreInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetStoreInfo(strJSON).enqueue(new Callback<mcMobGetStoreInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreInfo> call, Response<mcMobGetStoreInfo> response) {
                            try{
                                if(response.body()!=null){
                                    // The record is stored only when data is present and the
                                    // status is SUCCESS, yet the navigation below is scheduled
                                    // either way.
                                    if(response.body().data!=null && response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oStore = response.body().data;
                                    }
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                            startActivity(intent);
                                            finish();
                                            overridePendingTransition(R.animator.slide_up_in, R.animator.slide_up_out);
                                        }
                                    }, 5000);
                                }

                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreInfo> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                // Without an internet connection, as reported by cHelper, the request is not sent
                // and only an info message appears; startup does not move on from here.
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Uses the same source selection as s_GetStoreInfo but without the key expiry check. It reads
     * g_oSystemSetup to decide how to reload g_oSystemSetup, so a previous value must already be
     * present.
     */
    private void s_GetSystemSetupInfo(){
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())) {
                s_GetSystemSetupInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())) {
                s_GetSystemSetupInfo_Api();
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())) {
                s_GetSystemSetupInfo_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Replaces g_oSystemSetup with the store's row from the database; a missing row keeps the old
     * value and shows a warning.
     */
    private void s_GetSystemSetupInfo_Local(){
        try {
            CreateDBActivities();
            if(clsDBActivities!=null) {
                mcSystemSetup response = clsDBActivities.GetSystemSetupInfo(m_oMHInfo.Store_PKey);
                if (response != null) {
                    cGlobalData.g_oSystemSetup = response;
                } else {
                    cMsgHandler.s_ShowError(this, "No System Setup Data Found.", eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Sends the system setup request for the stored store key through the API client.
     */
    private void s_GetSystemSetupInfo_Api(){
        //Init Data
        String strJSON = "";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetSystemSetupInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetSystemSetupInfo(strJSON).enqueue(new Callback<mcMobGetSystemSetupInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetSystemSetupInfo> call, Response<mcMobGetSystemSetupInfo> response) {
                            List<mcPrintSetup> oPrintSetup = new ArrayList<mcPrintSetup>();
                            mcPrintSetup oPrint = new mcPrintSetup();
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        // g_oSystemSetup is replaced only when the reply carries
                                        // data and a SUCCESS status; any other reply leaves it
                                        // unchanged and shows nothing.
                                        cGlobalData.g_oSystemSetup = response.body().data;
                                        if (cGlobalData.g_oSystemSetup.HasKitchen1Printer.equals("Y")) {
                                            oPrint.KPType = "Kitchen";
                                            mcPrintSetup oKP1 = new mcPrintSetup();
                                            oPrintSetup.add(oKP1);
                                        }
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetSystemSetupInfo> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Uses the same Cloud, Network and Local selection on g_oSystemSetup.CloudOrNetwork, and does
     * nothing for any other value.
     */
    private void s_GetStationSetupInfo(){
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())) {
                s_GetStationSetupInfo_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())) {
                s_GetStationSetupInfo_Api();
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())) {
                s_GetStationSetupInfo_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Reads the station setup row for the store and, when found, opens HomeActivity immediately
     * with no delay.
     */
    private void s_GetStationSetupInfo_Local(){
        try {
            CreateDBActivities();
            if(clsDBActivities!=null) {
                mcStationSetup response = clsDBActivities.GetStationSetupInfo(m_oMHInfo.Store_PKey);
                if (response != null) {
                    Gson gson = new Gson();
                    String strJSON = gson.toJson(response);
                    // Copies the database model into the API model type by a Gson round trip:
                    // serialising to JSON and parsing back maps fields by matching name, and
                    // fields the target lacks are dropped.
                    cGlobalData.g_oStationSetup = gson.fromJson(strJSON, mcMobStationSetup.class);
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.animator.slide_up_in, R.animator.slide_up_out);
                } else {
                    cMsgHandler.s_ShowError(this, "No Station Setup Data Found.", eErrorType.Warning);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Station setup is requested for this terminal as well as the store, using TID_PKey.
     */
    private void s_GetStationSetupInfo_Api(){
        //InitData
        String strJSON = "";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetStationSetupInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_oMHInfo.TID_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetStationSetupInfo(strJSON).enqueue(new Callback<mcMobGetStationSetupInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetStationSetupInfo> call, Response<mcMobGetStationSetupInfo> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        // Replaced only on a SUCCESS reply that carries data.
                                        cGlobalData.g_oStationSetup = response.body().data;
                                    }
                                }

                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStationSetupInfo> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Also keyed by store and terminal; fills g_oStationPrintersLst only on a SUCCESS reply that
     * carries data.
     */
    private void s_GetStationPrintersList_Api(){
        //InitData
        String strJSON = "";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetStationPrintersList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_oMHInfo.TID_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetStationPrintersList(strJSON).enqueue(new Callback<mcMobGetStationPrintersList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStationPrintersList> call, Response<mcMobGetStationPrintersList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oStationPrintersLst = response.body().data;
                                    }
                                }

                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStationPrintersList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Fills g_oOIPrintingDispSetupLst for the store only on a SUCCESS reply that carries data.
     */
    private void s_GetOIPrintingDispSetupList_Api(){
        //InitData
        String strJSON = "";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetOIPrintingDispSetupList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetOIPrintingDispSetupList(strJSON).enqueue(new Callback<mcMobGetOIPrintingDispSetupList>() {
                        @Override
                        public void onResponse(Call<mcMobGetOIPrintingDispSetupList> call, Response<mcMobGetOIPrintingDispSetupList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oOIPrintingDispSetupLst = response.body().data;
                                    }
                                }

                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetOIPrintingDispSetupList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Fills g_oLocationLst for the store only on a SUCCESS reply that carries data.
     */
    private void s_GetLocationList_Api(){
        //InitData
        String strJSON = "";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetLocationList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetLocationList(strJSON).enqueue(new Callback<mcMobGetLocationList>() {
                        @Override
                        public void onResponse(Call<mcMobGetLocationList> call, Response<mcMobGetLocationList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oLocationLst = response.body().data;
                                    }
                                }

                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetLocationList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Uses the same source selection again: the API for Cloud or Network, the database for Local,
     * and nothing for any other value.
     */
    private void s_GetServiceList(){
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())) {
                s_GetServiceList_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())) {
                s_GetServiceList_Api();
            }
            else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())) {
                s_GetServiceList_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }
    }

    /**
     * Assigns whatever the helper returns for the store straight to g_oStoreServiceLst. It does
     * nothing when no registration record is loaded.
     */
    private void s_GetServiceList_Local(){
        try{
            if(m_oMHInfo!=null){
                CreateDBActivities();
                cGlobalData.g_oStoreServiceLst = clsDBActivities.GetServiceList(m_oMHInfo.Store_PKey);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }

    /**
     * Fills g_oStoreServiceLst from the API only on a SUCCESS reply that carries data.
     */
    private void s_GetServiceList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetServiceList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetServiceList(strJSON).enqueue(new Callback<mcMobGetServiceList>() {
                        @Override
                        public void onResponse(Call<mcMobGetServiceList> call, Response<mcMobGetServiceList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oStoreServiceLst = response.body().data;
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetServiceList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Unlike the other list requests, this one passes no store key, only the API key and the app
     * type.
     */
    private void s_GetStoreTaxList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetStoreTaxList(m_oMHInfo.ApiKey, m_oMHInfo.APPType);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetStoreTaxList(strJSON).enqueue(new Callback<mcMobGetStoreTaxList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreTaxList> call, Response<mcMobGetStoreTaxList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oStoreTaxLst = response.body().data;
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreTaxList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Fills g_oTaxRateLst for the store only on a SUCCESS reply that carries data.
     */
    private void s_GetStoreTaxRateList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetStoreTaxRateList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetStoreTaxRateList(strJSON).enqueue(new Callback<mcMobGetStoreTaxRateList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreTaxRateList> call, Response<mcMobGetStoreTaxRateList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oTaxRateLst = response.body().data;
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreTaxRateList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Requests the store's surcharge list.
     */
    private void s_GetSurchargeList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetSurchargeList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetSurchargeList(strJSON).enqueue(new Callback<mcMobGetSurchargeList>() {
                        @Override
                        public void onResponse(Call<mcMobGetSurchargeList> call, Response<mcMobGetSurchargeList> response) {
                            try{
                                // Only the body and the status are checked before assigning, so a
                                // SUCCESS reply without data sets g_oSurchargeLst to null.
                                if(response.body()!=null && response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                    cGlobalData.g_oSurchargeLst = response.body().data;
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetSurchargeList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Fills g_oDiscountLst for the store only on a SUCCESS reply that carries data.
     */
    private void s_GetDiscountList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetDiscountList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetDiscountList(strJSON).enqueue(new Callback<mcMobGetDiscountList>() {
                        @Override
                        public void onResponse(Call<mcMobGetDiscountList> call, Response<mcMobGetDiscountList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oDiscountLst = response.body().data;
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetDiscountList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Fills g_oDiscountItemsLst for the store only on a SUCCESS reply that carries data.
     */
    private void s_GetDiscountItemsList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetDiscountItemsList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetDiscountItemsList(strJSON).enqueue(new Callback<mcMobGetDiscountItemsList>() {
                        @Override
                        public void onResponse(Call<mcMobGetDiscountItemsList> call, Response<mcMobGetDiscountItemsList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oDiscountItemsLst = response.body().data;
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetDiscountItemsList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Fills g_oKPNoteLst for the store only on a SUCCESS reply that carries data.
     */
    private void s_GetKPNoteList_Api(){
        //InitData
        String strJSON="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strJSON = cApiHelper.GetKPNoteList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();
                if(!strJSON.equals("")){
                    clsApiClientInterface.GetKPNoteList(strJSON).enqueue(new Callback<mcMobGetKPNoteList>() {
                        @Override
                        public void onResponse(Call<mcMobGetKPNoteList> call, Response<mcMobGetKPNoteList> response) {
                            try{
                                if(response.body()!=null && response.body().data!=null){
                                    if(response.body().response.status.equalsIgnoreCase("SUCCESS")){
                                        cGlobalData.g_oKPNoteLst = response.body().data;
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetKPNoteList> call, Throwable ex) {
                            cMsgHandler.s_ShowError(getApplicationContext(), ex.getMessage(), eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Requests a new API key using the stored login name, password and NIC address, together with
     * the fixed string shown and the WAITERPOS app type. An empty key shows a session expired
     * warning and stops startup.
     */
    private void s_GenAPIKey(){
        //InitData
        String strHttpGetURL="";
        try{
            if(cHelper.s_CheckWifi_Internet_Status(this, eConnectionMode.Internet)){
                strHttpGetURL = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password,
                        m_oMHInfo.TID_NICAddress, "6.1.2", eAppType.WAITERPOS.toString());
                CreateAPIClass();
                if(!strHttpGetURL.equals("")){
                    clsApiClientInterface.GenAPIKey(strHttpGetURL).enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try{
                                if(response.body()!=null) {
                                    // A null apikey throws here and is reported by the catch.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        // The new key and expiry are saved to the database and
                                        // published before any data request reads them.
                                        CreateDBActivities();
                                        if(clsDBActivities!=null){
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            // Resets the shared failure counter that onFailure
                                            // below increments, so it counts key requests that
                                            // failed since the last success.
                                            cGlobalData.g_inErrorCount=0;
                                            // Loading starts only after the new key is in
                                            // m_oMHInfo, since every request in the batch reads
                                            // ApiKey from it.
                                            s_LoadGlobalObjects();

                                        }
                                    }else{
                                        cMsgHandler.s_ShowError(SplashActivity.this, "Your session time is expired..", eErrorType.Warning);
                                    }
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable ex) {
                            cMsgHandler.s_ShowError(SplashActivity.this, ex.getMessage(), eErrorType.Error);
                            // A failed key request does not retry; it only raises the shared
                            // counter.
                            cGlobalData.g_inErrorCount+=1;
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Checks that PrimaryAPIURL answers before anything else uses it. It is reached from the
     * delayed registration check and from the URL popup.
     */
    private void s_PingAPI(){
        //InitData
        String strURL = "";
        try{
            // The ping target is PrimaryAPIURL with "PingAPI" appended, while the client itself is
            // built on the "MobileService.svc" path.
            strURL = m_oMHInfo.PrimaryAPIURL + "PingAPI";
            CreateAPIClass();
            if(!strURL.equals("")){
                clsApiClientInterface.PingAPI(strURL).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        boolean isExpired;
                        if(response.body()!=null) {
                            // Any reply whose upper-cased text contains SUCCESS counts as
                            // reachable, for example "success" or a longer message that includes
                            // it.
                            if(response.body().toUpperCase().contains("SUCCESS")) {
                                // After a user edit, the URL is saved before loading continues. If
                                // saving fails, the flag is reset and the footer offers the URL
                                // button again instead of going on.
                                if (m_csChangeUrl.equals("Y") && !fn_UpdApiUrl()){
                                    m_csChangeUrl = "N";
                                    pnlFooter.setVisibility(View.VISIBLE);
                                    mProgressBar.setVisibility(View.GONE);
                                    btnTryAgain.setVisibility(View.GONE);
                                    btnChangeApiUrl.setVisibility(View.VISIBLE);
                                    lblMsg.setText("Unable to save the API URL.");
                                    return;
                                }
                                // An expired key is refreshed first, and s_GenAPIKey starts the
                                // data batch itself once the new key is stored.
                                isExpired = cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn);
                                if (isExpired) {
                                    s_GenAPIKey();
                                } else {
                                    s_LoadGlobalObjects();
                                }
                            }else{
                                // A reply without SUCCESS, a null body and a transport failure all
                                // end the same way: spinner hidden, Try Again hidden and the
                                // change URL button shown, so the only way forward is to edit the
                                // URL.
                                cMsgHandler.s_ShowError(SplashActivity.this, "Invalid Api Url.", eErrorType.Warning);
                                pnlFooter.setVisibility(View.VISIBLE);
                                mProgressBar.setVisibility(View.GONE);
                                btnTryAgain.setVisibility(View.GONE);
                                btnChangeApiUrl.setVisibility(View.VISIBLE);
                                lblMsg.setText("Invalid Api Url.");
                            }
                        }else{
                            cMsgHandler.s_ShowError(SplashActivity.this, "Invalid Api Url.", eErrorType.Warning);
                            pnlFooter.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            btnTryAgain.setVisibility(View.GONE);
                            btnChangeApiUrl.setVisibility(View.VISIBLE);
                            lblMsg.setText("Invalid Api Url.");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable ex) {
                        // On a transport failure the exception text goes into the footer label
                        // instead of a popup.
                        pnlFooter.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        btnTryAgain.setVisibility(View.GONE);
                        btnChangeApiUrl.setVisibility(View.VISIBLE);
                        lblMsg.setText(ex.getMessage());
                    }
                });
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared context only if it still points at this activity, so an activity that
        // has since stored itself there keeps its entry.
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
