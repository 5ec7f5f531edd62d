/*
 * Collects a customer feedback form made of name, email and mobile text fields plus five
 * one-choice ratings, each held in its own radio group. onCreate registers the activity as the
 * shared cGlobalData context, builds the toolbar, looks up every control, wires the submit button
 * and then reads the shared store info. Pressing submit runs validation first and calls the submit
 * step only when every field passes. Up-navigation and back both return to HomeActivity with a
 * slide-out animation.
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
import android.widget.RadioGroup;

import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.mcMHInfo;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    //region "Declaration"

    private Toolbar mToolbar;
    private ProgressDialog m_oSpinner;
    private mcMHInfo m_oMHInfo;
    /**
     * Filled from the launching intent's "MainMenuAction" extra in s_InitializeControls.
     */
    private String m_csMainMenuAction;

    private EditText txtName;
    private EditText txtEmail;
    private EditText txtMobile;

    /**
     * The per-button fields are looked up, but validation reads only the groups through their
     * checked id.
     */
    private RadioButton rdSrvEff1, rdSrvEff2, rdSrvEff3, rdSrvEff4, rdSrvEff5;
    private RadioButton rdSrvAtt1, rdSrvAtt2, rdSrvAtt3, rdSrvAtt4, rdSrvAtt5;
    private RadioButton rdFoodQua1, rdFoodQua2, rdFoodQua3, rdFoodQua4, rdFoodQua5;
    private RadioButton rdPresent1, rdPresent2, rdPresent3, rdPresent4, rdPresent5;
    private RadioButton rdAmbi1, rdAmbi2, rdAmbi3, rdAmbi4, rdAmbi5;
    private Button btnSubmit;
    /**
     * Each group holds one rating row; a row with nothing selected reports -1 as its checked id.
     */
    private RadioGroup rdGrpSrvEff, rdGrpSrvAttd, rdGrpFoodQlt, rdGrpPresnt, rdGrpAmb;

    //endregion

    //region "Activity"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Publishes this activity as the shared cGlobalData context; onDestroy clears it again
        // only while it still points here.
        cGlobalData.g_oContext = this;
        s_SetupToolbar();
        // Must run before any click can arrive, because onClick and fn_ValidateData dereference
        // the fields it fills.
        s_InitializeControls();
        m_oMHInfo = cGlobalData.g_oMHInfo;
    }

    private void s_SetupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Feedback");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up starts HomeActivity and finishes this screen, the same as back, rather than
                // simply returning to whatever launched it.
                Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                // Called after finish so the slide applies to leaving this screen.
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnSubmit:
                    // Validation shows its own message for the first failure, so a false result
                    // needs no further handling here.
                    if (fn_ValidateData())
                        s_SubmitData();
                    break;
            }
        } catch (Exception ex) {
            // Any exception thrown by validation or submission is caught here, and its message is
            // shown as an error through cMsgHandler.
            cMsgHandler.s_ShowError(FeedbackActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //endregion

    //region "Methods"

    private void s_InitializeControls() {
        try {
            m_oSpinner = new ProgressDialog(this, R.style.MySpinnerStyle);
            // If the intent has no extras, getExtras() returns null and this line throws; the
            // catch below then shows the error, and every lookup after this line is skipped,
            // including the submit listener.
            m_csMainMenuAction = getIntent().getExtras().getString("MainMenuAction");
            txtName = findViewById(R.id.txtName);
            txtEmail = findViewById(R.id.txtEmail);
            txtMobile = findViewById(R.id.txtMobile);


            rdGrpSrvEff = findViewById(R.id.rdGrpSrvEff);
            rdGrpSrvAttd = findViewById(R.id.rdGrpSrvAttd);
            rdGrpFoodQlt = findViewById(R.id.rdGrpFoodQlt);
            rdGrpPresnt = findViewById(R.id.rdGrpPresnt);
            rdGrpAmb = findViewById(R.id.rdGrpAmb);


            // Starts every rating row unselected, so validation makes the user pick each one.
            rdGrpSrvEff.clearCheck();
            rdGrpSrvAttd.clearCheck();
            rdGrpFoodQlt.clearCheck();
            rdGrpPresnt.clearCheck();
            rdGrpAmb.clearCheck();

            rdSrvAtt1 = findViewById(R.id.rdSrvAtt1);
            rdSrvAtt2 = findViewById(R.id.rdSrvAtt2);
            rdSrvAtt3 = findViewById(R.id.rdSrvAtt3);
            rdSrvAtt4 = findViewById(R.id.rdSrvAtt4);
            rdSrvAtt5 = findViewById(R.id.rdSrvAtt5);

            rdSrvEff1 = findViewById(R.id.rdSrvEff1);
            rdSrvEff2 = findViewById(R.id.rdSrvEff2);
            rdSrvEff3 = findViewById(R.id.rdSrvEff3);
            rdSrvEff4 = findViewById(R.id.rdSrvEff4);
            rdSrvEff5 = findViewById(R.id.rdSrvEff5);

            rdFoodQua1 = findViewById(R.id.rdFoodQua1);
            rdFoodQua2 = findViewById(R.id.rdFoodQua2);
            rdFoodQua3 = findViewById(R.id.rdFoodQua3);
            rdFoodQua4 = findViewById(R.id.rdFoodQua4);
            rdFoodQua5 = findViewById(R.id.rdFoodQua5);

            rdPresent1 = findViewById(R.id.rdPresent1);
            rdPresent2 = findViewById(R.id.rdPresent2);
            rdPresent3 = findViewById(R.id.rdPresent3);
            rdPresent4 = findViewById(R.id.rdPresent4);
            rdPresent5 = findViewById(R.id.rdPresent5);

            rdAmbi1 = findViewById(R.id.rdAmbi1);
            rdAmbi2 = findViewById(R.id.rdAmbi2);
            rdAmbi3 = findViewById(R.id.rdAmbi3);
            rdAmbi4 = findViewById(R.id.rdAmbi4);
            rdAmbi5 = findViewById(R.id.rdAmbi5);

            btnSubmit = findViewById(R.id.btnSubmit);
            // Only the submit button is wired; the radio buttons need no listener because their
            // state is read at submit time.
            btnSubmit.setOnClickListener(FeedbackActivity.this);
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Checks fields in screen order and returns false at the first failure after showing its
     * message, so the user sees one problem at a time. Text is trimmed first, so a name of "   "
     * becomes "" and fails. Email and mobile are only checked for being non-empty, not for their
     * format.
     */
    private boolean fn_ValidateData() {
        if (txtName.getText().toString().trim().equals("")) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please enter your name.", eEnums.eErrorType.Error);
            return false;
        }
        if (txtEmail.getText().toString().trim().equals("")) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please enter your email address.", eEnums.eErrorType.Error);
            return false;
        }
        if (txtMobile.getText().toString().trim().equals("")) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please enter your mobile number.", eEnums.eErrorType.Error);
            return false;
        }
        // getCheckedRadioButtonId returns -1 when nothing in the group is selected.
        if (rdGrpSrvEff.getCheckedRadioButtonId() == -1) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please rate for Service Efficient.", eEnums.eErrorType.Error);
            return false;
        }
        if (rdGrpSrvAttd.getCheckedRadioButtonId() == -1) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please rate for Service Attitude.", eEnums.eErrorType.Error);
            return false;
        }
        if (rdGrpFoodQlt.getCheckedRadioButtonId() == -1) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please rate for Food Quality.", eEnums.eErrorType.Error);
            return false;
        }
        if (rdGrpPresnt.getCheckedRadioButtonId() == -1) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please rate for Presentation.", eEnums.eErrorType.Error);
            return false;
        }
        if (rdGrpAmb.getCheckedRadioButtonId() == -1) {
            cMsgHandler.s_ShowError(FeedbackActivity.this, "Please rate for Ambience.", eEnums.eErrorType.Error);
            return false;
        }
        return true;
    }

    /**
     * Shows the spinner with a fixed message and makes it non-cancelable, so the user cannot
     * dismiss it by tapping outside or pressing back; only s_StopLoader closes it.
     */
    private void s_StartLoader() {
        m_oSpinner.setMessage("Please wait...");
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.show();
        m_oSpinner.setCancelable(false);
    }

    /**
     * Checks isShowing first, so it can be called whether or not the spinner was started.
     */
    private void s_StopLoader() {
        if (m_oSpinner.isShowing())
            m_oSpinner.dismiss();
    }

    private void s_SubmitData() {
    }

    //endregion

    @Override
    protected void onDestroy() {
        // Another screen may already have replaced the shared context; clearing it only when it is
        // still this activity avoids wiping the newer one.
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
