/*
 * Hosts the settings screen. onCreate registers the shared context, sets up the toolbar and
 * spinner, and adds a SettingsFragment into the container. The activity implements
 * iSpinnerListener, so anything holding it through that interface can show and hide the spinner
 * via onStartListener and onStoptListener. Back pops fragment back-stack entries first and returns
 * to HomeActivity only when none remain.
 */
package com.dalretra.waiterapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.waiterapp.Fragment.SettingsFragment;

public class SettingsActivity extends AppCompatActivity implements iSpinnerListener {

    private Toolbar mToolbar;
    private ProgressDialog m_oSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        cGlobalData.g_oContext = this;
        s_SetupToolbar();
        // Created before the fragment is added, so the spinner already exists when a listener call
        // reaches it.
        m_oSpinner = new ProgressDialog(this, R.style.MySpinnerStyle);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            SettingsFragment fragment = new SettingsFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.settingsContainer, fragment, "fragment");
            transaction.commit();
        }
    }


    private void s_SetupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setSubtitle("");
    }


    @Override
    public void onBackPressed() {
        // Each press pops one fragment back-stack entry before the screen itself is left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            Intent intent = new Intent(SettingsActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
        }
    }


    private void s_StartLoader() {
        m_oSpinner.setMessage("Please wait...");
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.show();
        m_oSpinner.setCancelable(false);
    }

    private void s_StopLoader() {
        if (m_oSpinner.isShowing())
            m_oSpinner.dismiss();
    }

    @Override
    public void onStartListener() {
        s_StartLoader();
    }

    @Override
    public void onStoptListener() {
        s_StopLoader();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a spinner that is still showing before the activity's window goes away.
        s_StopLoader();
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
