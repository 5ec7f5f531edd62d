/*
 * Lets a user assign a printer name and a character-width print format to each station printer
 * role (Invoice, Invoice2, Kitchen1, Kitchen2, Bar, Salad, Others), send a test print per role,
 * and save the result to the server. onCreateView binds the controls, fills every format spinner
 * with the widths 24 to 60, then loads each role's saved name and width from the shared
 * cGlobalData.g_oStationPrintersLst. The tick menu item copies the form into a copy of that list
 * and s_UpdStationPrinter routes the save by the configured server mode. For Cloud or Network it
 * first renews an expired API key through s_GenAPIKey, which stores the new key and calls
 * s_UpdStationPrinter again. Printer search results arrive through onSearchPrinters, are shown in
 * a pop-up list, and the chosen entry fills the text field named by m_csActiveFieldName.
 */
package com.dalretra.waiterapp.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iPrinterListener;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.Printer.cDalreTraPrinter;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums.eAppType;
import com.dalretra.storeentity.Enum.eEnums.eConnectionMode;
import com.dalretra.storeentity.Enum.eEnums.eErrorType;
import com.dalretra.storeentity.Enum.eEnums.ePrinterType;
import com.dalretra.storeentity.Enum.eEnums.eServerMode;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;
import com.dalretra.storeentity.Model.Search.mcMobUpdPrinterSetup;
import com.dalretra.storeentity.Model.Search.mcPrinter;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cPrintersAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.Utils.cPrintEthernetPrinter;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts must implement iSpinnerListener, which onAttach enforces. iPrinterListener lets the
 * cDalreTraPrinter built in CreatePrinter, which is given this fragment as its listener, deliver
 * printer lists to onSearchPrinters.
 */
public class PrinterSetupFragment extends DialogFragment implements View.OnClickListener, iPrinterListener{
    /**
     * Retrofit service that CreateAPIClass builds lazily and each API method clears in its finally
     * block. Clearing it does not stop a call that is already enqueued, because that Call object
     * is held by the callback machinery, not by this field.
     */
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;
    /**
     * Starts as the same list object as cGlobalData.g_oStationPrintersLst. s_UpdateStationPrinters
     * swaps it for a deep copy before editing, so the global list is replaced only after a
     * successful save.
     */
    private List<mcMobStationPrinters> m_oStationPrintersLst; // station printers
    /**
     * Filled by onSearchPrinters and bound to the pop-up list by s_BindMyDG. While it is null,
     * s_BindMyDG leaves the list empty.
     */
    private List<mcPrinter> m_oPrinterLst; // printer's list
    private EditText txtApiUrlInvoice, txtApiUrlInvoice2,txtApiUrlKitchen1,txtApiUrlKitchen2,txtApiUrlBar,txtApiUrlSalad,txtApiUrlOthers;
    private Button btnPrntInvoice,btnPrntInvoice2,btnPrntKitchen1,btnPrntKitchen2,btnPrntBar,btnPrntSalad,btnPrntOthers,btnClose;
    private iSpinnerListener mSpinnerListener;
    /**
     * The strings "24", "26", …, "60", which is 19 entries. Index i holds 24 + 2i, so "48" sits at
     * index (48 - 24) / 2 = 12, which is why s_PopulateData falls back to position 12.
     */
    private List<String> m_oPrintFormat;
    private Spinner cmbInvoicePrintFormat,cmbInvoice2PrintFormat,cmbKitchen1PrintFormat,cmbKitchen2PrintFormat,cmbBarPrintFormat,cmbSaladPrintFormat,cmbOthersPrintFormat;
    private RecyclerView MyDL;
    /**
     * Snapshot of cGlobalData.g_oMHInfo. It supplies the API base URL, key, expiry and login data,
     * and s_GenAPIKey writes a renewed key back into it and into the global.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Created for each test print by CreatePrinter and dropped again by FinalizePrinter in the
     * same method's finally block.
     */
    private cDalreTraPrinter clsPrinter;
    /**
     * The printer pick-list pop-up. A fresh one is built on every s_ShowPrinterList call, and both
     * the close button and an item click dismiss it.
     */
    private Dialog dialog;
    private TextView lblHeader;
    /**
     * Must equal one of the exact, case-sensitive labels in the switch in s_BindMyDG ("Invoice",
     * "Kitchen1", …). Any other value fills no field but still dismisses the pop-up. A null value
     * makes the switch throw, which the handler reports.
     */
    private String m_csActiveFieldName;

    // region Constructor
    public PrinterSetupFragment() {
        super();
    }
    // endregion Constructor

    // region CreateAPIClass & FinalizeAPIClass
    private void CreateAPIClass() {
        // Builds the service only while the field is null, so repeated calls reuse one client
        // until FinalizeAPIClass clears it. If m_oMHInfo is null the field stays null.
        try {
            if (clsApiClientInterface == null) {
                if(m_oMHInfo!=null) {
                    String csBaseUrl_API = m_oMHInfo.PrimaryAPIURL;
                    // The service path is appended directly, with no separator added. A
                    // PrimaryAPIURL ending in "/Api/" therefore yields
                    // ".../Api/MobileService.svc", so the stored base must already end with its
                    // slash.
                    csBaseUrl_API = csBaseUrl_API + "MobileService.svc";
                    clsApiClientInterface = cApiClientBase.getClient(csBaseUrl_API).create(cApiClientInterface.class);
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        // Dropping the reference makes the next CreateAPIClass build a new client from the current
        // m_oMHInfo. That matters after s_GenAPIKey has replaced the key data.
        try {
            clsApiClientInterface = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        }
    }
    // endregion CreateAPIClass & FinalizeAPIClass

    // region CreateDBActivities & FinalizeDBActivities
    private void CreateDBActivities() {
        // Lazily creates the database helper on the current context. Here it is used only to
        // persist a renewed API key in s_GenAPIKey.
        try {
            if (clsDBActivities == null) {
                clsDBActivities = new cDBActivities(getContext());
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        }
    }
    // endregion CreateDBActivities & FinalizeDBActivities

    // region CreatePrinter & FinalizePrinter
    private void CreatePrinter() {
        try {
            // Passing this as the listener routes the printer object's callbacks, including search
            // results, to onSearchPrinters.
            if (clsPrinter == null) {
                clsPrinter = new cDalreTraPrinter(getContext(), this);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        }
    }

    private void FinalizePrinter() {
        try {
            clsPrinter = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        }
    }
    // endregion CreatePrinter & FinalizePrinter

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the tick save item would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the menu_table menu and gives its miRefresh item a tick icon.
        // onOptionsItemSelected treats that item as Save.
        inflater.inflate(R.menu.menu_table, menu);
        MenuItem item = menu.findItem(R.id.miRefresh);
        item.setIcon(R.drawable.ico_tick);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host lacks iSpinnerListener. This guarantees
        // mSpinnerListener is set when onSearchPrinters later stops the host's spinner.
        if (context instanceof iSpinnerListener) {
            mSpinnerListener = (iSpinnerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement iSpinnerListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_printer_setup, container, false);

        //region Control
        txtApiUrlInvoice = view.findViewById(R.id.txtApiUrlInvoice);
        txtApiUrlInvoice2 = view.findViewById(R.id.txtApiUrlInvoice2);
        txtApiUrlKitchen1 = view.findViewById(R.id.txtApiUrlKitchen1);
        txtApiUrlKitchen2 = view.findViewById(R.id.txtApiUrlKitchen2);
        txtApiUrlBar = view.findViewById(R.id.txtApiUrlBar);
        txtApiUrlSalad = view.findViewById(R.id.txtApiUrlSalad);
        txtApiUrlOthers = view.findViewById(R.id.txtApiUrlOthers);

        cmbInvoicePrintFormat = view.findViewById(R.id.cmbInvoicePrintFormat);
        cmbInvoice2PrintFormat = view.findViewById(R.id.cmbInvoice2PrintFormat);
        cmbKitchen1PrintFormat = view.findViewById(R.id.cmbKitchen1PrintFormat);
        cmbKitchen2PrintFormat = view.findViewById(R.id.cmbKitchen2PrintFormat);
        cmbBarPrintFormat = view.findViewById(R.id.cmbBarPrintFormat);
        cmbSaladPrintFormat = view.findViewById(R.id.cmbSaladPrintFormat);
        cmbOthersPrintFormat = view.findViewById(R.id.cmbOthersPrintFormat);

        btnPrntInvoice = view.findViewById(R.id.btnPrntInvoice);
        btnPrntInvoice2 = view.findViewById(R.id.btnPrntInvoice2);
        btnPrntKitchen1 = view.findViewById(R.id.btnPrntKitchen1);
        btnPrntKitchen2 = view.findViewById(R.id.btnPrntKitchen2);
        btnPrntBar = view.findViewById(R.id.btnPrntBar);
        btnPrntSalad = view.findViewById(R.id.btnPrntSalad);
        btnPrntOthers = view.findViewById(R.id.btnPrntOthers);

        // All seven print buttons share this fragment's onClick, which tells them apart by view
        // id.
        btnPrntInvoice.setOnClickListener(this);
        btnPrntInvoice2.setOnClickListener(this);
        btnPrntKitchen1.setOnClickListener(this);
        btnPrntKitchen2.setOnClickListener(this);
        btnPrntBar.setOnClickListener(this);
        btnPrntSalad.setOnClickListener(this);
        btnPrntOthers.setOnClickListener(this);
        //endregion

        //region Global Data
        m_oMHInfo = cGlobalData.g_oMHInfo;
        m_oStationPrintersLst = cGlobalData.g_oStationPrintersLst;
        //endRegion

        s_Reset();
        s_PopulatePrintFormatCombo();
        s_PopulateData();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow pops this fragment off the back stack and plays the slide-back animation.
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            getActivity().overridePendingTransition(R.animator.slide_from_left,R.animator.slide_to_right);
            return true;
        }
        if (item.getItemId() == R.id.miRefresh) {
            // The tick item saves the current form contents.
            s_UpdateStationPrinters();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        // Clears every cached reference when the host detaches. The next onCreateView reloads
        // m_oMHInfo and the station list from cGlobalData, and the rebuilt format list comes from
        // s_PopulatePrintFormatCombo.
        super.onDetach();
        mSpinnerListener = null;
        clsApiClientInterface = null;
        clsDBActivities = null;
        clsPrinter= null;
        m_oMHInfo = null;
        m_oPrinterLst = null;
        m_oStationPrintersLst = null;
        m_oPrintFormat = null;
    }

    // region Private Routines

    // region s_PopulateData
    private void s_PopulateData() {
        List<mcPrinter> _oPrinterList = new ArrayList<>();
        try {
            // When there is no station list, the fields keep the blanks set by s_Reset and the
            // spinners keep their first entry, "24".
            if (m_oStationPrintersLst != null) {
                String _csPName = "";
                for (mcMobStationPrinters oI : m_oStationPrintersLst) {
                    // Default width used when no format is read. A null PrintFormat also ends at
                    // the fallback, because indexOf(null) on this list returns -1.
                    String _CsSelectedItem = "48";
                    try {
                        _CsSelectedItem = oI.PrintFormat;
                    }
                    catch (Exception ex){
                        _CsSelectedItem = "48";
                    }
                    Integer _itemPosition = 12;
                    // Examples: "30" gives index 3 and "50" gives index 13. A value not in the
                    // list, such as "47" or "100", gives -1 and becomes 12 on the next line, so
                    // the spinner shows "48".
                    _itemPosition = m_oPrintFormat.indexOf(_CsSelectedItem);
                    // fall back to position 12 ("48") when the format is not in the list
                    _itemPosition = _itemPosition >= 0 ? _itemPosition : 12;
                    // PrinterType is matched case-insensitively against the enum names, so "bar"
                    // and "BAR" both fill the Bar row. Each entry fills only its own role's field
                    // and spinner, a later entry of the same type overwrites an earlier one, and
                    // unknown types are ignored. A null PrinterType throws, and the outer catch
                    // reports it, so the entries after it are not loaded.
                    if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Invoice.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlInvoice.setText(oI.PrinterName);
                        cmbInvoicePrintFormat.setSelection(_itemPosition);
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Invoice2.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlInvoice2.setText(oI.PrinterName);
                        cmbInvoice2PrintFormat.setSelection(_itemPosition);
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Kitchen1.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlKitchen1.setText(oI.PrinterName);
                        cmbKitchen1PrintFormat.setSelection(_itemPosition);
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Kitchen2.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlKitchen2.setText(oI.PrinterName);
                        cmbKitchen2PrintFormat.setSelection(_itemPosition);
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Bar.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlBar.setText(oI.PrinterName);
                        cmbBarPrintFormat.setSelection(_itemPosition);
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Salad.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlSalad.setText(oI.PrinterName);
                        cmbSaladPrintFormat.setSelection(_itemPosition);
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Others.toString())){
                        _csPName +=_csPName.contains(oI.PrinterName) ? "": "," + oI.PrinterName ;
                        txtApiUrlOthers.setText(oI.PrinterName);
                        cmbOthersPrintFormat.setSelection(_itemPosition);
                    }
                }
                String _csPrinterNameStr = _csPName.replaceFirst(",", "");
                if(!_csPrinterNameStr.isEmpty()){
                    for(String csPname : _csPrinterNameStr.split(",")){
                        mcPrinter oP = new mcPrinter();
                         oP.PrinterName = csPname;
                         oP.ModelName = "Epson";
                        _oPrinterList.add(oP);
                    }

                }
            }
        } catch (Exception e) {
            // Any failure while loading is shown to the user, and whatever was already filled
            // stays in the form.
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        } finally {

        }
    }
    // endregion  s_PopulateData

    // region s_PopulatePrintFormatCombo
    private void s_PopulatePrintFormatCombo() {
        try {
            // The list is rebuilt on each call, so it always holds the same 19 width strings in
            // ascending order.
            m_oPrintFormat = new ArrayList();
            for (Integer i = 24; i <= 60; i = i + 2) {
                m_oPrintFormat.add(i.toString());
            }
            // One adapter is shared by all seven spinners, so a given position means the same
            // width in every spinner. That shared indexing is what lets s_PopulateData use a
            // single computed position for any role. After setAdapter each spinner starts at
            // position 0, "24".
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, m_oPrintFormat);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cmbInvoicePrintFormat.setAdapter(dataAdapter);
            cmbInvoice2PrintFormat.setAdapter(dataAdapter);
            cmbKitchen1PrintFormat.setAdapter(dataAdapter);
            cmbKitchen2PrintFormat.setAdapter(dataAdapter);
            cmbBarPrintFormat.setAdapter(dataAdapter);
            cmbSaladPrintFormat.setAdapter(dataAdapter);
            cmbOthersPrintFormat.setAdapter(dataAdapter);
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
        } finally {
        }
    }
    // endregion s_PopulatePrintFormatCombo

    // region s_TestPrintEPSON
    private void s_TestPrintEPSON(String csPName,String Content) {
        try {
            CreatePrinter();
            if (clsPrinter != null) {
                byte[] oStatus = Content.getBytes();
                if (clsPrinter.s_TestPrint(csPName,"",oStatus)) {
                    cMsgHandler.s_ShowError(getActivity(), "Test print is done successfully.", eErrorType.Success);
                } else {
                    cMsgHandler.s_ShowError(getActivity(), clsPrinter.GetError(), eErrorType.Error);
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
        } finally {
            FinalizePrinter();
        }
    }
    // endregion  s_TestPrintEPSON

    // region s_TestPrint
    private void s_TestPrint(String csPName,String Content) {
        try {
            // Hands the trimmed printer name and the role-labelled text built in onClick to
            // cPrintEthernetPrinter, which performs the actual send.
            cPrintEthernetPrinter oPrintTask = new cPrintEthernetPrinter();
            oPrintTask.execute(csPName,Content);
            cMsgHandler.s_ShowError(getActivity(), "Test print is done successfully.", eErrorType.Success);
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
        } finally {

        }
    }
    // endRegion s_TestPrint

    // region s_UpdateStationPrinters
    private void s_UpdateStationPrinters() {
        try {
            // With no station list nothing is edited or sent, and no message is shown.
            if ( m_oStationPrintersLst != null) {
                // Writes the form into a copy of the list, so cGlobalData.g_oStationPrintersLst
                // changes only when the server accepts the save. Only types already present in the
                // list are saved; a field with no matching entry is not sent.
                m_oStationPrintersLst = Arrays.asList(new Gson().fromJson(new Gson().toJson(m_oStationPrintersLst), mcMobStationPrinters[].class));
                for (mcMobStationPrinters oI : m_oStationPrintersLst) {
                    // Each recognized entry takes its role's trimmed field text as PrinterName and
                    // the selected spinner string, for example "48", as PrintFormat. ModelName is
                    // set to "Others" and LastModBy to the logged-in employee. The spinners always
                    // hold the 19 widths, so getSelectedItem has a value to return.
                    if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Invoice.toString())){
                        oI.PrinterName = txtApiUrlInvoice.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbInvoicePrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Invoice2.toString())){
                        oI.PrinterName = txtApiUrlInvoice2.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbInvoice2PrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Kitchen1.toString())){
                        oI.PrinterName = txtApiUrlKitchen1.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbKitchen1PrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Kitchen2.toString())){
                        oI.PrinterName = txtApiUrlKitchen2.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbKitchen2PrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Bar.toString())){
                        oI.PrinterName = txtApiUrlBar.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbBarPrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Salad.toString())){
                        oI.PrinterName = txtApiUrlSalad.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbSaladPrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                    else if(oI.PrinterType.equalsIgnoreCase(ePrinterType.Others.toString())){
                        oI.PrinterName = txtApiUrlOthers.getText().toString().trim();
                        oI.ModelName = "Others";
                        oI.PrintFormat = cmbOthersPrintFormat.getSelectedItem().toString();
                        oI.LastModBy = cGlobalData.g_csEmployee_Name;
                    }
                }
                // Sends the edited copy. The save may first detour through API key renewal,
                // depending on the server mode and the key's expiry.
                s_UpdStationPrinter();
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
        } finally {
        }
    }
    // endregion s_UpdateStationPrinters

    // region s_Reset
    private void s_Reset() {
        // Clears only the seven name fields. The format spinners are set by the adapter (to "24")
        // and then by s_PopulateData.
        txtApiUrlInvoice.setText("");
        txtApiUrlInvoice2.setText("");
        txtApiUrlKitchen1.setText("");
        txtApiUrlKitchen2.setText("");
        txtApiUrlBar.setText("");
        txtApiUrlSalad.setText("");
        txtApiUrlOthers.setText("");
    }
    // endregion s_Reset

    // region s_ShowPrinterList
    private void s_ShowPrinterList() {
        try {
            // Builds a new themed dialog each time, sized to its content. The list and header are
            // bound before show(), so the pop-up opens already filled.
            dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
            dialog.setContentView(R.layout.pop_printers);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            MyDL = dialog.findViewById(R.id.rvPrinters);
            MyDL.setLayoutManager(new LinearLayoutManager(this.getContext()));
            lblHeader = dialog.findViewById(R.id.lblHeader);
            btnClose = dialog.findViewById(R.id.btnClose);
            lblHeader.setText("Printer list ");
            s_BindMyDG();
            dialog.show();
            // The close button dismisses the pop-up without changing any field.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
        }
    }
    // endregion s_ShowPrinterList

    // region s_BindMyDG
    private void s_BindMyDG() {
        try {
            // With no printer list the RecyclerView gets no adapter and the pop-up shows an empty
            // list.
            if (m_oPrinterLst != null) {
                // Clears any previous adapter before attaching a new one built from the current
                // m_oPrinterLst, so a repeated search shows only the latest results.
                MyDL.setAdapter(null);
                MyDL.setAdapter(new cPrintersAdapter(getActivity(), m_oPrinterLst, new OnItemClickListener<mcPrinter>() {
                    @Override
                    public void onItemClick(mcPrinter obj) {
                        try {
                            // Copies the chosen printer's name into the text field for the role in
                            // m_csActiveFieldName. Example: with "Bar", picking a printer named
                            // "P2" sets txtApiUrlBar to "P2".
                            switch (m_csActiveFieldName){
                                case "Invoice":
                                    txtApiUrlInvoice.setText(obj.PrinterName);
                                    break;
                                case "Invoice2":
                                    txtApiUrlInvoice2.setText(obj.PrinterName);
                                    break;
                                case "Kitchen1":
                                    txtApiUrlKitchen1.setText(obj.PrinterName);
                                    break;
                                case "Kitchen2":
                                    txtApiUrlKitchen2.setText(obj.PrinterName);
                                    break;
                                case "Bar":
                                    txtApiUrlBar.setText(obj.PrinterName);
                                    break;
                                case "Salad":
                                    txtApiUrlSalad.setText(obj.PrinterName);
                                    break;
                                case "Others":
                                    txtApiUrlOthers.setText(obj.PrinterName);
                                    break;
                            }
                        } catch (Exception e) {
                            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
                        } finally {
                            // Runs whether or not a label matched, so any item click closes the
                            // pop-up.
                            dialog.dismiss();
                        }
                    }
                }));
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        } finally {

        }
    }
    // endregion s_BindMyDG


    // region Event OverRride

    @Override
    public void onSearchPrinters(List<mcPrinter> oPrinterLst) {
        try {
            // The work is posted to the UI thread because it touches views and opens a dialog. The
            // run method handles null results, errors and spinner stopping on its own.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A null list produces the "No printer is found." warning. Any non-null
                        // list, even an empty one, opens the pop-up.
                        if (oPrinterLst != null) {
                            m_oPrinterLst = oPrinterLst;
                            if ( m_oPrinterLst != null) {
                                s_ShowPrinterList();
                            }
                        } else {
                            cMsgHandler.s_ShowError(getActivity(), "No printer is found.", eErrorType.Warning);
                        }
                    } catch (Exception e) {
                        cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
                    } finally {
                        // Runs on every path through run(), so the host's spinner is stopped
                        // whether or not printers were found.
                        mSpinnerListener.onStoptListener();
                    }
                }
            });
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
            // If posting to the UI thread itself fails, the spinner is stopped here instead,
            // because run() never executes.
            mSpinnerListener.onStoptListener();
        } finally {

        }
    }
    // endregion Event OverRide

    @Override
    public void onClick(View v) {
        // Each print button trims its own role's field and sends a test text labelled with that
        // role. Example: the Bar button with the field "  P1 " calls s_TestPrint("P1", "Printer :
        // This is a test print for Bar \n").
        String csPName = "";
        try {
            switch (v.getId()) {
                case R.id.imgBtnBack:
                    getFragmentManager().popBackStack();
                    break;
                case R.id.btnPrntInvoice:
                    csPName = txtApiUrlInvoice.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Invoice \n");
                    break;
                case R.id.btnPrntInvoice2:
                    csPName = txtApiUrlInvoice2.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Invoice2 \n");
                    break;
                case R.id.btnPrntKitchen1:
                    csPName = txtApiUrlKitchen1.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Kitchen1 \n");
                    break;
                case R.id.btnPrntKitchen2:
                    csPName = txtApiUrlKitchen2.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Kitchen2 \n");
                    break;
                case R.id.btnPrntBar:
                    csPName = txtApiUrlBar.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Bar \n");
                    break;
                case R.id.btnPrntSalad:
                    csPName = txtApiUrlSalad.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Salad \n");
                    break;
                case R.id.btnPrntOthers:
                    csPName = txtApiUrlOthers.getText().toString().trim();
                    s_TestPrint (csPName,"Printer : This is a test print for " + "Others \n");
                    break;
            }
        } catch (Exception e) {
            // Failures from any button are reported here, so a test print error never leaves the
            // handler.
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        } finally {

        }

    }

    // endRegion Private Routines

    // region s_UpdStationPrinter

    private void s_UpdStationPrinter() {
        try {
            // CloudOrNetwork is compared case-insensitively. Cloud and Network take the same path:
            // renew an expired key first, otherwise save through the API. Local goes to
            // s_UpdStationPrinter_Local, and any other value sends nothing.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    // s_GenAPIKey calls this method again after a renewed key is stored, so the
                    // save continues once the key is fresh.
                    s_GenAPIKey();
                } else {
                    s_UpdStationPrinter_Api();
                }

            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_UpdStationPrinter_Api();
                }

            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())) {
                s_UpdStationPrinter_Local();
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        } finally {
        }
    }
    // endRegion s_UpdStationPrinter

    // region  s_UpdStationPrinter_Local
    private void s_UpdStationPrinter_Local() {
    }
    // endregion  s_UpdStationPrinter_Local

    // region  s_UpdStationPrinter_Api
    private void s_UpdStationPrinter_Api() {
        String _csJSONRequest = "";
        try {
            // Without internet access only an info message is shown, and the edited copy is not
            // sent.
            if (cHelper.s_CheckWifi_Internet_Status(this.getContext(), eConnectionMode.Internet)) {

                // No request is built unless a station setup has been loaded into cGlobalData.
                if(cGlobalData.g_oStationSetup!= null){
                    // The request JSON combines the current API key, the app type and the edited
                    // copy of the station printer list. An empty result means nothing is sent.
                    _csJSONRequest = cApiHelper.UpdStationPrinter(m_oMHInfo.ApiKey,m_oMHInfo.APPType,m_oStationPrintersLst);

                    CreateAPIClass();
                    if (!_csJSONRequest.equals("")) {
                        // A final local capture is needed for the anonymous callback. It also pins
                        // the exact list that was sent, so the global gets that list even if the
                        // field has changed or been cleared (as onDetach does) before the response
                        // arrives.
                        final List<mcMobStationPrinters> _oSentPrintersLst = m_oStationPrintersLst;
                        Call<mcMobUpdPrinterSetup> call = clsApiClientInterface.UpdPrinterSetup(_csJSONRequest);
                        call.enqueue(new Callback<mcMobUpdPrinterSetup>() {

                            @Override
                            public void onResponse(Call<mcMobUpdPrinterSetup> call, Response<mcMobUpdPrinterSetup> response) {
                                try
                                {
                                    // Retrofit gives a null body for a non-successful HTTP
                                    // response, and in that case no message is shown.
                                    if (response.body() != null)
                                    {
                                        // Only a case-insensitive "SUCCESS" status publishes the
                                        // edited list globally. Any other status leaves the global
                                        // list unchanged and shows a warning.
                                        if (response.body().response.status.equalsIgnoreCase("SUCCESS"))
                                        {
                                            cGlobalData.g_oStationPrintersLst  = _oSentPrintersLst;
                                            cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), "Updated Successfully.", eErrorType.Success);
                                        }
                                        else
                                            cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), "Failed to update.", eErrorType.Warning);
                                    }
                                }
                                catch (Exception ex)
                                {
                                    cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), ex.getMessage(), eErrorType.Error);
                                }
                                finally
                                {
                                    FinalizeDBActivities();
                                }
                            }

                            @Override
                            public void onFailure(Call<mcMobUpdPrinterSetup> _call, Throwable t) {
                                cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), t.getMessage(), eErrorType.Error);
                            }
                        });
                    }
                }
            } else {
                cMsgHandler.s_ShowError(this.getContext(), getString(R.string.err_internet), eErrorType.Info);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        } finally {
            // Runs right after the call is enqueued, not after it completes. The pending request
            // continues, and the next API method builds a fresh client.
            FinalizeAPIClass();
        }
    }
    // endregion s_UpdStationPrinter_Api

    // region s_GenAPIKey
    private void s_GenAPIKey() {
        String _csJSONRequest = "";

        try {
            // Key renewal needs internet access. Without it only an info message is shown, and the
            // pending save is not sent.
            if (cHelper.s_CheckWifi_Internet_Status(this.getContext(), eConnectionMode.Internet)) {


                // The request is built from the stored store key, the login name and password, the
                // device NIC address, a fixed version string and the WAITERPOS app type.
                _csJSONRequest = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey,
                        m_oMHInfo.Usr_LoginNm,
                        m_oMHInfo.Usr_Password,
                        m_oMHInfo.TID_NICAddress,
                        "6.1.2",
                        eAppType.WAITERPOS.toString());

                CreateAPIClass();
                if (!_csJSONRequest.equals("")) {

                    Call<mcMobGetApiKeyResp> call = clsApiClientInterface.GenAPIKey(_csJSONRequest);
                    call.enqueue(new Callback<mcMobGetApiKeyResp>() {

                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                    // An empty apikey in the response is treated as an expired
                                    // session: a warning is shown and no save is attempted.
                                    if(!response.body().apikey.isEmpty()){
                                        // The new key and expiry are written into m_oMHInfo,
                                        // persisted through UpdateMHInfo, and published to
                                        // cGlobalData. Only then does s_UpdStationPrinter run
                                        // again, and this time it finds an unexpired key.
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;

                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            s_UpdStationPrinter();
                                        }
                                    }
                                    else {
                                        cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), "Your session time is expired..", eErrorType.Warning);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> _call, Throwable t) {
                            cMsgHandler.s_ShowError(PrinterSetupFragment.this.getContext(), t.getMessage(), eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(this.getContext(), getString(R.string.err_internet), eErrorType.Info);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(this.getContext(), e.getMessage(), eErrorType.Error);
        } finally {
            // Clears the service reference after enqueueing. The CreateAPIClass inside the retried
            // save then builds a new client.
            FinalizeAPIClass();
        }

    }
    // endregion  s_GenAPIKey

    // region  s_TestPrint
    private void s_TestPrint() {
        try {
            CreatePrinter();
            if (clsPrinter != null) {
                byte[] oStatus = "".getBytes();
                if (clsPrinter.s_TestPrint("TCP:192.168.1.152","",oStatus)) {
                    cMsgHandler.s_ShowError(getActivity(), "Test print is done successfully.", eErrorType.Success);
                } else {
                    cMsgHandler.s_ShowError(getActivity(), clsPrinter.GetError(), eErrorType.Error);
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eErrorType.Error);
        } finally {
            FinalizePrinter();
        }
    }
    // endregion  s_TestPrint
}
