/*
 * Screen that pulls data from the server one module at a time. Each button maps to a form name,
 * and s_SyncData does the work: it turns the checked radio button into a download type, builds a
 * fresh cSyncHelper from the shared mcMHInfo, shows a modal spinner, runs the matching download
 * call and, on failure, shows the helper's error message. The helper is dropped and the spinner
 * dismissed in a finally block. onCreate registers this activity in cGlobalData.g_oContext, and
 * onDestroy clears that entry.
 */
package com.dalretra.waiterapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalretra.storedll.cGlobalData;
import com.dalretra.storedll.cSyncHelper;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.mcMHInfo;

public class DownloadActivity extends AppCompatActivity implements View.OnClickListener {
    //region Private Variables

    private cSyncHelper clsSyncHelper;
    /**
     * Read from cGlobalData.g_oMHInfo in onCreate and handed to every cSyncHelper this screen
     * builds.
     */
    private mcMHInfo m_oMHInfo;
    private ProgressDialog m_oSpinner;
    /**
     * Comes from the "MainMenuAction" intent extra. s_ManageRedirect compares it with
     * eMainMenuAction.Home to decide whether HomeActivity must be started before finishing.
     */
    private String m_csMainMenuAction;

    //region Design variables

    private Toolbar mToolbar;

    private RadioButton rdAll, rdUpdate;
    private Button btnStoreData, btnSalableData, btnInventoryData, btnCustomerData, btnDownloadAll, btnSyncTable;
    private EditText txtModuleName;
    private TextView lblErrorHandler;

    //endregion

    //region Private Methods

    private void s_CreateSyncHelper() {
        try {
            // If construction throws, the error is shown and clsSyncHelper is left null. The
            // following download call in s_SyncData then throws, and that method's catch reports
            // it.
            clsSyncHelper = new cSyncHelper(this, m_oMHInfo);
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_FinalizeSyncHelper() {
        try {
            // Clearing the reference means each s_SyncData call builds its helper again from the
            // current m_oMHInfo.
            clsSyncHelper = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);

        // onDestroy clears this field only while it still refers to this activity, so a newer
        // screen that has since set it keeps its entry.
        cGlobalData.g_oContext = this;

        s_SetupToolbar();
        s_InitializeControls();

        m_oMHInfo = cGlobalData.g_oMHInfo;
    }

    @Override
    protected void onDestroy() {
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }

    private void s_SetupToolbar() {
        //Setup Toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Sync Data");
        getSupportActionBar().setSubtitle("Download data from server");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar Up arrow always starts HomeActivity, unlike Back, which checks
                // m_csMainMenuAction first.
                startActivity(new Intent(DownloadActivity.this, HomeActivity.class));
                finish();
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void s_InitializeControls() {
        try {
            // The launching intent must carry extras. Without them getExtras() returns null, the
            // exception is caught below, and none of the later views or listeners get set up.
            m_oSpinner = new ProgressDialog(DownloadActivity.this,R.style.MySpinnerStyle);

            //Get Main Menu Action
            m_csMainMenuAction = getIntent().getExtras().getString("MainMenuAction");

            //Initialize Controls
            txtModuleName = findViewById(R.id.txtModuleName);
            rdUpdate = findViewById(R.id.rdUpdate);
            rdAll = findViewById(R.id.rdAll);
            btnStoreData = findViewById(R.id.btnStoreData);
            btnSalableData = findViewById(R.id.btnSaleableData);
            btnInventoryData = findViewById(R.id.btnInventoryData);
            btnCustomerData = findViewById(R.id.btnCustomerData);
            btnDownloadAll = findViewById(R.id.btnDownloadAll);
            btnSyncTable = findViewById(R.id.btnSyncTable);

            //Set Event Listeners
            btnStoreData.setOnClickListener(this);
            btnSalableData.setOnClickListener(this);
            btnInventoryData.setOnClickListener(this);
            btnCustomerData.setOnClickListener(this);
            btnDownloadAll.setOnClickListener(this);
            btnSyncTable.setOnClickListener(this);

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each button id becomes a form name that s_SyncData matches by exact string; an id
            // not listed here does nothing.
            switch (view.getId()) {
                case R.id.btnStoreData:
                    s_SyncData("StoreData");
                    break;
                case R.id.btnSaleableData:
                    s_SyncData("SaleableData");
                    break;
                case R.id.btnInventoryData:
                    s_SyncData("InventoryData");
                    break;
                case R.id.btnCustomerData:
                    s_SyncData("CustomerData");
                    break;
                case R.id.btnDownloadAll:
                    s_SyncData("DownloadAll");
                    break;
                case R.id.btnSyncTable:
                    // The check runs on trimmed text, the same value passed to ProcessPullRequest.
                    if (!txtModuleName.getText().toString().trim().isEmpty()) {
                        s_SyncData("DownloadModule");
                    } else {
                        cMsgHandler.s_ShowError(this, "Please enter table name.", eEnums.eErrorType.Error);
                    }
                    break;
            }

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_SyncData(String csForm) {
        try {
            // Stays false if csForm matches no branch, and that case also ends in the helper's
            // error message.
            boolean blnReturn = false;

            String csType = "";

            // The buttons are tested in this order, so rdUpdate wins if both report checked. If
            // neither is checked, an empty type is passed on.
            if (rdAll.isChecked()) {
                csType = "All";
            }
            if (rdUpdate.isChecked()) {
                csType = "UpdateOnly";
            }

            //Create Sync Helper
            s_CreateSyncHelper();

            // The download call below runs synchronously inside this method. The spinner stays up
            // until it returns, and the finally block then dismisses it.
            s_StartLoader();

            // These strings must match the ones onClick passes exactly. DownloadModule sends an
            // empty first argument and the trimmed table name.
            if (csForm.equals("StoreData")) {
                //Download Store Data
                blnReturn = clsSyncHelper.fn_Download_Store_Module(csType);
            } else if (csForm.equals("SaleableData")) {
                //Download Saleable Data
                blnReturn = clsSyncHelper.fn_Download_Saleable_Module(csType);
            } else if (csForm.equals("InventoryData")) {
                //Download Inventory Data
                blnReturn = clsSyncHelper.fn_Download_Inventory_Module(csType);
            }  else if (csForm.equals("CustomerData")) {
                //Download Customer Data
                blnReturn = clsSyncHelper.fn_Download_Customer_Module(csType);
            } else if (csForm.equals("DownloadAll")) {
                //Download All Data
                blnReturn = clsSyncHelper.fn_Download_ALL_Module(csType);
            } else if(csForm.equals("DownloadModule")) {
                //Download Selected Modules
                blnReturn = clsSyncHelper.ProcessPullRequest("",txtModuleName.getText().toString().trim(),csType);
            }

            // The spinner is closed before the error is shown so the message is not hidden behind
            // the modal dialog. pGetErrorMsg is read here, before the finally block clears the
            // helper.
            if (!blnReturn) {
                s_StopLoader();
                cMsgHandler.s_ShowError(this, clsSyncHelper.pGetErrorMsg(), eEnums.eErrorType.Error);
            }

        } catch (Exception ex) {
            // Also reached when s_CreateSyncHelper failed and clsSyncHelper is null.
            s_StopLoader();
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            //Finalize Sync Helper
            s_FinalizeSyncHelper();

            // Covers the success path, where neither earlier stop ran. Calling it again after a
            // failure does nothing, because s_StopLoader checks isShowing first.
            s_StopLoader();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through s_ManageRedirect instead of the default handling, so the same
        // exit logic and slide animation apply.
        s_ManageRedirect();
    }

    private void s_ManageRedirect() {
        try {
            //Manage Activity Redirect
            if (m_csMainMenuAction.equals(eEnums.eMainMenuAction.Home.toString())) {
                finish();
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
            } else
            {
                startActivity(new Intent(DownloadActivity.this, HomeActivity.class));
                finish();
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_StartLoader() {
        m_oSpinner.setMessage("Please wait...");
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.show();
        // Setting this after show still takes effect, so Back cannot dismiss the spinner while a
        // download runs.
        m_oSpinner.setCancelable(false);
    }

    private void s_StopLoader() {
        // The isShowing guard lets s_SyncData call this on several exit paths in one sync without
        // error.
        if (m_oSpinner.isShowing()) {
            m_oSpinner.dismiss();
        }
    }

    //endregion
}
