/*
 * Shows a settings screen with three tab buttons and six sub-screen buttons. The tab buttons
 * switch which of three panels is visible through s_ShowHidePanel, and the station panel is shown
 * when the view is first built. Each sub-screen button sets the action-bar title and then hands a
 * new fragment to s_openFragment, which swaps it into the settings container and adds it to the
 * back stack. The action bar's home item returns to HomeActivity. onActivityCreated and onClick
 * cast the host activity to SettingsActivity, so the fragment expects to live inside that
 * activity.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.waiterapp.HomeActivity;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.SettingsActivity;
import com.dalretra.waiterapp.cMsgHandler;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    //region Variables
    private Context m_oContext;
    /**
     * Tab buttons that pick the visible panel. btnReValidate here is a different view from
     * btnRevalidate below, which opens the revalidation sub-screen instead of switching panels.
     */
    private Button btnStationSetup, btnSystemSetup, btnReValidate;
    /**
     * Buttons that open sub-screens through s_openFragment, each one with its own action-bar
     * title.
     */
    private Button btnPrinterSetUp, btnPrintSetup, btnRevalidate, btnDeptSetup, btnMachineInfo, btnOtherStnSetup;
    /**
     * The three mutually exclusive panels. s_ShowHidePanel keeps at most one of them VISIBLE at a
     * time.
     */
    private View pnlStationSetup, pnlSystemSetup, pnlReValidate;


    //endregion

//region System Method

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment is never offered menu events, so the home-item handling
        // in onOptionsItemSelected would not run.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the action bar's up/home item. Any other item falls through to the
        // default handling.
        if (id == android.R.id.home) {
            startActivity(new Intent(getContext(), HomeActivity.class));
            getActivity().finish();
            // The animation override comes after startActivity and finish so that it applies to
            // this transition, sliding the new screen in from the left.
            getActivity().overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for error reporting in onClick and s_ShowHidePanel.
        m_oContext = this.getContext();

        pnlStationSetup = view.findViewById(R.id.pnlStationSetup);
        pnlSystemSetup = view.findViewById(R.id.pnlSystemSetup);
        pnlReValidate = view.findViewById(R.id.pnlReValidate);

        btnPrinterSetUp = view.findViewById(R.id.btnPrinterSetUp);
        btnPrintSetup = view.findViewById(R.id.btnPrintSetup);
        btnRevalidate = view.findViewById(R.id.btnRevalidate);
        btnDeptSetup = view.findViewById(R.id.btnDeptSetup);
        btnMachineInfo = view.findViewById(R.id.btnMachineInfo);
        btnOtherStnSetup = view.findViewById(R.id.btnOtherStnSetup);

        btnPrinterSetUp.setOnClickListener(this);
        btnPrintSetup.setOnClickListener(this);
        btnRevalidate.setOnClickListener(this);
        btnDeptSetup.setOnClickListener(this);
        btnMachineInfo.setOnClickListener(this);
        btnOtherStnSetup.setOnClickListener(this);

        btnStationSetup = view.findViewById(R.id.btnStationSetup);
        btnSystemSetup = view.findViewById(R.id.btnSystemSetup);
        btnReValidate = view.findViewById(R.id.btnReValidate);

        btnStationSetup.setOnClickListener(this);
        btnSystemSetup.setOnClickListener(this);
        btnReValidate.setOnClickListener(this);

        // Runs after every view lookup, because s_ShowHidePanel reads all three panels and tab
        // buttons. An earlier call would hit null views and only show an error. This makes the
        // station panel the default tab.
        s_ShowHidePanel("StationSetup");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Settings");
        ((SettingsActivity) getActivity()).getSupportActionBar().setSubtitle("");
    }

    @Override
    public void onClick(View view) {
        try {
            // Tab buttons only toggle panels. The other six set the title first, so it is already
            // in place when the new fragment appears. A click id that matches no case does
            // nothing.
            switch (view.getId()) {
                case R.id.btnStationSetup:
                    s_ShowHidePanel("StationSetup");
                    break;
                case R.id.btnSystemSetup:
                    s_ShowHidePanel("SystemSetup");
                    break;
                case R.id.btnReValidate:
                    s_ShowHidePanel("ReValidate");
                    break;
                case R.id.btnPrinterSetUp:
                    ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Printer Setup");
                    s_openFragment(new PrinterSetupFragment());
                    break;
                case R.id.btnPrintSetup:
                    ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Print Setup");
                    s_openFragment(new PrintSetupFragment());
                    break;
                case R.id.btnRevalidate:
                    ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Login Revalidation");
                    s_openFragment(new ReVallidateFragment());
                    break;
                case R.id.btnDeptSetup:
                    ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Department Setup");
                    s_openFragment(new DeptSetupFragment());
                    break;
                case R.id.btnMachineInfo:
                    ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Machine Info");
                    s_openFragment(new MachineInfoFragment());
                    break;
                case R.id.btnOtherStnSetup:
                    ((SettingsActivity) getActivity()).getSupportActionBar().setTitle("Other Station Setup");
                    s_openFragment(new OtherStnSetupFragment());
                    break;
            }
        } catch (Exception ex) {
            // Any failure, such as a host that is not a SettingsActivity, is shown as an error and
            // is not rethrown.
            cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }


    //region Helper Method

    private void s_ShowHidePanel(String psPanelName) {
        try {
            // Resets everything first: all panels gone, all tabs dark gray with black text. The
            // switch then highlights only the chosen tab in orange with white text. A name that
            // matches no case leaves every panel hidden.
            pnlStationSetup.setVisibility(View.GONE);
            pnlSystemSetup.setVisibility(View.GONE);
            pnlReValidate.setVisibility(View.GONE);

            btnStationSetup.setBackgroundResource(R.color.colorDarkGray);
            btnSystemSetup.setBackgroundResource(R.color.colorDarkGray);
            btnReValidate.setBackgroundResource(R.color.colorDarkGray);

            btnStationSetup.setTextColor(getResources().getColor(R.color.fontBlack));
            btnSystemSetup.setTextColor(getResources().getColor(R.color.fontBlack));
            btnReValidate.setTextColor(getResources().getColor(R.color.fontBlack));

            switch (psPanelName) {
                case "StationSetup":
                    pnlStationSetup.setVisibility(View.VISIBLE);
                    btnStationSetup.setBackgroundResource(R.color.colorOrange);
                    btnStationSetup.setTextColor(getResources().getColor(R.color.fontWhite));
                    break;
                case "SystemSetup":
                    pnlSystemSetup.setVisibility(View.VISIBLE);
                    btnSystemSetup.setBackgroundResource(R.color.colorOrange);
                    btnSystemSetup.setTextColor(getResources().getColor(R.color.fontWhite));
                    break;
                case "ReValidate":
                    pnlReValidate.setVisibility(View.VISIBLE);
                    btnReValidate.setBackgroundResource(R.color.colorOrange);
                    btnReValidate.setTextColor(getResources().getColor(R.color.fontWhite));
                    break;
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }


    public void s_openFragment(Fragment fragment) {
        try {
            // The four animations are enter, exit, pop-enter and pop-exit. Replacing the content
            // of settingsContainer and pushing onto the back stack lets the back button return to
            // this settings screen, which then slides back in from the left.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.animator.slide_from_right, R.animator.slide_to_left, R.animator.slide_from_left, R.animator.slide_to_right);
            transaction.replace(R.id.settingsContainer, fragment, "fragment");
            transaction.addToBackStack("Fragments");
            transaction.commit();
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //endregion

    //endregion
}
