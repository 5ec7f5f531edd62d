/*
 * Shows the current cart's order items in a dialog and sends pending items to the kitchen printer.
 * Two switches filter the list: one chooses item type ("ITEM" or "OPTION"), the other chooses the
 * MarkForKP value ("Y" for pending, "N" for already printed). A print request goes through the
 * click interval and invoice permission check, then s_ManagePrint, then SaveOrderBeforeKOTPrint
 * with onResponse as its callback, and on success on to s_Print_KitchenCopy, whose results come
 * back through onCallBack and onPrintSuccess. Row actions from the adapter store the chosen item
 * in m_oOrderItem before opening a time or note dialog or toggling packaging, and each successful
 * cart update rebinds the list. s_PopulateData or s_PrintKOT must supply the cart before any list
 * rebind or print.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iApiResponseListener;
import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cDate;
import com.dalretra.storedll.cDisplayNum;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storedll.cStoreCart;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cSendToKitchenAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;

public class SendToKitchenFragment extends DialogFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, iApiResponseListener, iCallBackListener,
        TimeFragment.OnTimeListener, KPNoteFragment.OnKPNoteListener {

    /**
     * Callbacks the list adapter fires for a row; this fragment supplies the implementation in
     * s_BindMyDG.
     */
    public interface OnSendToKitchenListener {

        void onKOTPrintSuccess(String orderItemsPKey);
        void onManageKOT(mcCartOrderItems oOrderItem);
        void onManageNote(mcCartOrderItems oOrderItem);
        void onManageParcel(mcCartOrderItems oOrderItem);
    }

    /**
     * Set from the global info in onCreateView; CreateAPIClass cannot build a client until then.
     */
    private mcMHInfo m_oMHInfo;
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;

    /**
     * Spinner and result listeners come from the host activity in onAttach and are cleared in
     * onDetach.
     */
    private iSpinnerListener mSpinnerListener;
    private iCallBackListener mCallBackListener;

    private cStoreCart clsStoreCart;

    /**
     * Compared case-insensitively with each item's MarkForKP in s_BindMyDG, so "Y" lists pending
     * items and "N" lists printed ones; it follows tglPrintStatus.
     */
    private String m_csSendToKitchen = "Y";
    private String m_csSaveOrderBeforeKOTPrint = "N";
    /**
     * Compared case-insensitively with each item's Type; "ITEM" or "OPTION", following
     * tglItemType.
     */
    private String m_csType = "ITEM";

    /**
     * Minimum gap, in cDate.fn_GetNumTime units, between accepted print clicks; m_iLastPrint holds
     * the value at the last accepted click and starts at 0, so the first click always passes.
     */
    private int m_iPrintInterval = 5;
    private int m_iLastPrint = 0;

    /**
     * Kept in fields so the dialog callbacks can dismiss the dialog they came from.
     */
    private TimeFragment frgTime;
    private KPNoteFragment frgKPNote;

    private Switch tglItemType;
    private Switch tglPrintStatus;

    private Button btnSendToKDS;
    private Button btnSendToPrint;

    private cDisplayNum clsDisplayNum;

    private RecyclerView  MyDL_SendToKitchen;

    /**
     * Row chosen through the adapter; the time and note callbacks act on it, so it must be set
     * before either dialog opens.
     */
    private mcCartOrderItems m_oOrderItem;

    /**
     * Builds the client once, from the primary API URL plus the service path; stays null while
     * m_oMHInfo is unset, and errors are shown rather than thrown.
     */
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null) {

                if (m_oMHInfo != null) {

                    clsApiClientInterface = cApiClientBase.getClient(
                            m_oMHInfo.PrimaryAPIURL + "MobileService.svc")
                            .create(cApiClientInterface.class);

                }
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        try {

            // Dropping the reference lets the next CreateAPIClass build a fresh client.
            clsApiClientInterface = null;

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null) {

                // Built lazily and reused until FinalizeDBActivities clears it.
                clsDBActivities = new cDBActivities(getContext());
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {

            clsDBActivities = null;

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_send_to_kitchen, container, false);

        tglItemType = view.findViewById(R.id.tglItemType);
        tglPrintStatus = view.findViewById(R.id.tglPrintStatus);
        btnSendToKDS = view.findViewById(R.id.btnSendToKDS);
        btnSendToPrint = view.findViewById(R.id.btnSendToPrint);

        MyDL_SendToKitchen = view.findViewById(R.id.rvSendToKitchen);
        MyDL_SendToKitchen.setLayoutManager(new LinearLayoutManager(
                SendToKitchenFragment.this.getContext()));

        // Both switches and both buttons report to this fragment, which tells them apart by view
        // id.
        tglItemType.setOnCheckedChangeListener(this);
        tglPrintStatus.setOnCheckedChangeListener(this);

        btnSendToKDS.setOnClickListener(this);
        btnSendToPrint.setOnClickListener(this);

        m_oMHInfo = cGlobalData.g_oMHInfo;

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement both interfaces; otherwise attach fails at once instead of at
        // the first print or spinner call.
        if (context instanceof iSpinnerListener) {

            mSpinnerListener = (iSpinnerListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement iSpinnerListener");
        }

        if (context instanceof iCallBackListener) {

            mCallBackListener = (iCallBackListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement iCallBackListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mSpinnerListener = null;
        mCallBackListener = null;
    }

    /**
     * Returns false only when the cart has a non-empty Invoice_PKey and the employee lacks the
     * AddEditOIItemAfterInvoiced permission. Example: Invoice_PKey set and no permission gives
     * false plus an info message. A missing cart, missing cart data, or a caught exception all
     * leave the result true.
     */
    private boolean fn_CheckAddEditOIItemAfterInvoiced() {

        boolean blnRet = true;

        try {

            if (clsStoreCart != null && clsStoreCart.getPCartData() != null) {

                if (!clsStoreCart.getPCartData().Invoice_PKey.isEmpty() &&
                        !cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.AddEditOIItemAfterInvoiced.toString())) {

                    blnRet = false;
                    cMsgHandler.s_ShowError(SendToKitchenFragment.this.getActivity(),
                            "Sorry ! Invoice is generated for this Order. " +
                                    "You don't have permission to do any action.", eEnums.eErrorType.Info);
                }
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(SendToKitchenFragment.this.getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }

        return blnRet;
    }

    private void s_ManagePrint() {

        try {

            // An item counts as printable when its quantity is above 0, its Printer is not "NA",
            // MarkForKP is "Y" and MarkForHold is "N". Example: quantity 2, printer set, marked
            // "Y", not held means found. If the only pending item is held, the warning shows
            // instead.
            boolean blnPrintItemFound = false;

            if (SendToKitchenFragment.this.clsStoreCart.getPCartData().OrderItems != null) {

                for (mcCartOrderItems oOrderItem : SendToKitchenFragment.this.clsStoreCart.getPCartData().OrderItems) {

                    if ((oOrderItem.Quantity > 0) && (!oOrderItem.Printer.equalsIgnoreCase("NA")) &&
                            (oOrderItem.MarkForKP.equalsIgnoreCase("Y")) &&
                            (oOrderItem.MarkForHold.equalsIgnoreCase("N"))) {

                        blnPrintItemFound = true;
                        // One printable item is enough to justify saving and printing, so the scan
                        // stops at the first match.
                        break;
                    }
                }
            }

            if (blnPrintItemFound) {

                if (SendToKitchenFragment.this.clsStoreCart != null) {

                    // Spinner starts before the save; onResponse stops it or passes control on to
                    // the kitchen copy print.
                    mSpinnerListener.onStartListener();
                    clsStoreCart.SaveOrderBeforeKOTPrint(SendToKitchenFragment.this::onResponse);
                }

            } else {

                cMsgHandler.s_ShowError(SendToKitchenFragment.this.getActivity(),
                        "No pending item found to print.", eEnums.eErrorType.Warning);
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(SendToKitchenFragment.this.getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Prints the kitchen copy with the table display name and employee name; this fragment is
     * passed as the receiver, so results arrive in onCallBack and onPrintSuccess.
     */
    private void s_Print_KitchenCopy() {

        try {

            if (clsStoreCart != null) {

                mSpinnerListener.onStartListener();

                clsStoreCart.Do_Print_KitchenCopy(cGlobalData.g_oMHInfo.TID_DispNm, cGlobalData.g_csEmployee_Name,
                        mSpinnerListener, SendToKitchenFragment.this);
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
            // Stops the spinner here because a failed call reports nothing back through the
            // callbacks.
            mSpinnerListener.onStoptListener();
        }
    }

    /**
     * Adopts the cart only when blnPrintKOT is true. The filter codes are read from the current
     * switch states so the first bind matches what the switches show.
     */
    public void s_PopulateData(cStoreCart clsStoreCart, boolean blnPrintKOT) {

        try {

            if (blnPrintKOT) {

                this.clsStoreCart = clsStoreCart;
                this.m_csSendToKitchen = tglPrintStatus.isChecked() ? "Y" : "N";
                this.m_csType = tglItemType.isChecked() ? "ITEM" : "OPTION";

                tglItemType.setText("Item Only");
                tglPrintStatus.setText("Pending To Print");

                s_BindMyDG();
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Print path that skips the list; unlike the print button, it applies no click interval or
     * invoice permission check.
     */
    public void s_PrintKOT(cStoreCart clsStoreCart) {

        try {

            this.clsStoreCart = clsStoreCart;

            s_ManagePrint();

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Rebuilds the list from the cart, keeping items whose Type matches m_csType and whose
     * MarkForKP matches m_csSendToKitchen. Example: "OPTION" with "N" lists only option rows
     * already printed. If OrderItems is null, it returns early and the old adapter stays.
     */
    private void s_BindMyDG() {

        List<mcCartOrderItems> lstOrderItems = new ArrayList<mcCartOrderItems>();

        try {

            if (this.clsStoreCart.getPCartData().OrderItems == null) {

                return;
            }

            for (mcCartOrderItems oOrderItem : this.clsStoreCart.getPCartData().OrderItems) {

                if (oOrderItem.Type.equalsIgnoreCase(m_csType) && oOrderItem.MarkForKP.equalsIgnoreCase(m_csSendToKitchen)) {

                    lstOrderItems.add(oOrderItem);
                }
            }

            // Clearing first means the view holds no rows from the old adapter when the new one is
            // set.
            MyDL_SendToKitchen.setAdapter(null);
            MyDL_SendToKitchen.setAdapter(new cSendToKitchenAdapter(SendToKitchenFragment.this.getActivity(),
                    lstOrderItems, new OnSendToKitchenListener() {
                @Override
                public void onKOTPrintSuccess(String message) {

                }

                @Override
                public void onManageKOT(mcCartOrderItems oOrderItem) {

                    if (fn_CheckAddEditOIItemAfterInvoiced()) {

                        SendToKitchenFragment.this.m_oOrderItem = oOrderItem;
                        s_ManageKOT();
                    }
                }

                @Override
                public void onManageParcel(mcCartOrderItems oOrderItem) {

                    if (fn_CheckAddEditOIItemAfterInvoiced()) {

                        SendToKitchenFragment.this.m_oOrderItem = oOrderItem;
                        s_ManageParcel();
                    }
                }

                @Override
                public void onManageNote(mcCartOrderItems oOrderItem) {

                    if (fn_CheckAddEditOIItemAfterInvoiced()) {

                        if (SendToKitchenFragment.this.clsStoreCart != null) {

                            SendToKitchenFragment.this.m_oOrderItem = oOrderItem;
                            s_ShowKPNote();
                        }
                    }
                }
            }));

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * The row's KithenPrintBtn value picks the action. "Release" and "Hold" both open the time
     * dialog seeded with HoldMinute, and its outcome arrives in onAddUpdTime or onRemoveTime.
     * "StopPrint" and "RePrint" update the cart directly and rebind on success. Any other value
     * does nothing.
     */
    private void s_ManageKOT() {

        try {

            if (this.clsStoreCart != null) {

                if (this.m_oOrderItem != null) {

                    switch (m_oOrderItem.KithenPrintBtn) {

                        case "Release":

                            s_ShowTime(m_oOrderItem.HoldMinute);

                            break;

                        case "Hold":

                            s_ShowTime(m_oOrderItem.HoldMinute);

                            break;

                        case "StopPrint":

                            if (this.clsStoreCart.Update_KOT_StopPrint(
                                    m_oOrderItem.OrderItems_PKey,
                                    cGlobalData.g_csEmployee_PKey,
                                    cGlobalData.g_csEmployee_Name)) {

                                s_BindMyDG();
                            }

                            break;

                        case "RePrint":

                            if (this.clsStoreCart.Update_KOT_RePrint(
                                    m_oOrderItem.OrderItems_PKey,
                                    cGlobalData.g_csEmployee_PKey,
                                    cGlobalData.g_csEmployee_Name)) {

                                s_BindMyDG();
                            }

                            break;

                        default:
                    }
                }
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Toggles packaging only for rows whose MarkForKP is exactly "Y". The current HasPackaging is
     * read from the cart entry with the same OrderItems_PKey: "N" becomes "Y", and any other value
     * becomes "N".
     */
    private void s_ManageParcel() {

        try {

            // If no cart entry matches the key, this stays empty and is still sent to
            // Update_KOT_Packaging.
            String csHasPackaging = "";
            mcCartOrderItems oOrderItem = null;

            if (this.clsStoreCart != null) {

                if (this.m_oOrderItem != null) {

                    oOrderItem = this.m_oOrderItem;

                    // Toggle packaging for the selected order item.
                    if (oOrderItem.MarkForKP.equals("Y")) {

                        for (mcCartOrderItems order_item : this.clsStoreCart.getPCartData().OrderItems) {

                            if (order_item.OrderItems_PKey.equals(oOrderItem.OrderItems_PKey)) {

                                csHasPackaging = order_item.HasPackaging.equals("N") ? "Y" : "N";
                                break;
                            }
                        }

                        if (this.clsStoreCart.Update_KOT_Packaging(
                                oOrderItem.OrderItems_PKey, csHasPackaging,
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name)) {

                            s_BindMyDG();
                        }
                    }
                }
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * The dialog receives the starting minutes under "Time" and reports back through onAddUpdTime
     * or onRemoveTime.
     */
    private void s_ShowTime(int iInputTime) {

        frgTime = new TimeFragment();
        Bundle args = new Bundle();
        args.putInt("Time", iInputTime);
        frgTime.setArguments(args);
        frgTime.setFragmentCallback(this);
        frgTime.show(this.getFragmentManager(), frgTime.getTag());
    }

    /**
     * Marks the selected item as held for iTime minutes and rebinds on success. The dialog is
     * dismissed whether or not the update succeeded.
     */
    @Override
    public void onAddUpdTime(int iTime) {

        try {

            if (this.clsStoreCart != null) {

                if (this.clsStoreCart.Update_KOT_MarkForHold(
                        m_oOrderItem.OrderItems_PKey, "Y", iTime,
                        cGlobalData.g_csEmployee_PKey,
                        cGlobalData.g_csEmployee_Name)) {

                    s_BindMyDG();
                }
            }

            frgTime.dismiss();

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Clears the hold by sending "N" with 0 minutes; the dialog closes either way.
     */
    @Override
    public void onRemoveTime() {

        if (this.clsStoreCart != null) {

            if (this.clsStoreCart.Update_KOT_MarkForHold(
                    m_oOrderItem.OrderItems_PKey, "N", 0,
                    cGlobalData.g_csEmployee_PKey,
                    cGlobalData.g_csEmployee_Name)) {

                s_BindMyDG();
            }
        }

        frgTime.dismiss();
    }

    /**
     * Passes the item's note (empty when no item is selected), the kitchen-note type, a reload
     * flag and the whole item to the note dialog.
     */
    private void s_ShowKPNote() {

        frgKPNote = new KPNoteFragment();
        Bundle oBundle = new Bundle();

        // Load the kitchen note from the selected order item.
        oBundle.putSerializable("Note", m_oOrderItem != null ? m_oOrderItem.InternalNote : "");
        oBundle.putSerializable("Type", eEnums.eKPNote_Type.KitchenNote.toString());
        oBundle.putSerializable("Reload", true);
        oBundle.putSerializable("OrderItems", m_oOrderItem);

        frgKPNote.setArguments(oBundle);
        frgKPNote.setFragmentCallback(this);
        frgKPNote.show(this.getFragmentManager(), frgKPNote.getTag());
    }

    /**
     * Saves the note and print indicators to the selected item. The dialog closes only when the
     * update succeeds, so a failed save leaves it open for another try.
     */
    @Override
    public void onAddNote(String KPNote, String KPPrintIndicators) {

        if ((this.clsStoreCart != null && frgKPNote != null) && this.m_oOrderItem != null) {

            if (this.clsStoreCart.Update_OI_Note_ToCart(this.m_oOrderItem.OrderItems_PKey,
                    KPNote,
                    cGlobalData.g_csEmployee_PKey,
                    cGlobalData.g_csEmployee_Name,
                    KPPrintIndicators)) {

                s_BindMyDG();
                frgKPNote.dismiss();
            }
        }
    }

    @Override
    public void onCancelNote() {

        if (frgKPNote != null) {

            frgKPNote.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        try {

            switch (view.getId()) {

                // KDS sending only shows an info message.
                case R.id.btnSendToKDS:

                    cMsgHandler.s_ShowError(SendToKitchenFragment.this.getContext(),
                            "Comming soon.", eEnums.eErrorType.Info);
                    break;

                case R.id.btnSendToPrint:

                    // Interval guards against repeated clicks.
                    if (cDate.fn_GetNumTime() > m_iLastPrint + m_iPrintInterval) {

                        // Check the permission before printing.
                        if (fn_CheckAddEditOIItemAfterInvoiced()) {

                            // The time is recorded only after the permission check passes, so a
                            // refused click does not start a new interval.
                            m_iLastPrint = cDate.fn_GetNumTime();
                            s_ManagePrint();
                        }
                    }

                    break;

                default:
            }

        } catch (Exception ex) {

            m_csSaveOrderBeforeKOTPrint = "N";
            cMsgHandler.s_ShowError(SendToKitchenFragment.this.getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Each switch change sets its filter code and label, then rebinds at once so the list matches
     * the switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton tButton, boolean tIsChecked) {

        try {

            switch (tButton.getId()) {

                case R.id.tglItemType:

                    if (tglItemType.isChecked()) {

                        tglItemType.setText("Item Only");
                        m_csType = "ITEM";

                    } else {

                        tglItemType.setText("Item With Modifiers");
                        m_csType = "OPTION";
                    }

                    s_BindMyDG();

                    break;

                case R.id.tglPrintStatus:

                    if (tglPrintStatus.isChecked()) {

                        tglPrintStatus.setText("Pending To Print");
                        m_csSendToKitchen = "Y";

                    } else {

                        tglPrintStatus.setText("Already Printed");
                        m_csSendToKitchen = "N";
                    }

                    s_BindMyDG();

                    break;

                default:
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(SendToKitchenFragment.this.getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Receives the outcome of SaveOrderBeforeKOTPrint. Success goes on to the kitchen copy print;
     * any other result stops the spinner and shows the message with its own error type.
     */
    @Override
    public void onResponse(String tMessage, eEnums.eErrorType tErrorType) {

        try {

            if (tErrorType == eEnums.eErrorType.Success) {

                s_Print_KitchenCopy();

            } else {

                mSpinnerListener.onStoptListener();
                cMsgHandler.s_ShowError(getContext(), "Failed to print kot. " + tMessage, tErrorType);
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);

        } finally {

            mSpinnerListener.onStoptListener();
        }
    }

    /**
     * Shows the printer's message with the same type for Success, Info, Warning and Error; any
     * other type shows nothing. The finally block stops the spinner in every case.
     */
    @Override
    public void onCallBack(String tMessage, eEnums.eErrorType tErrorCode) {

        try {

            if (tErrorCode == eEnums.eErrorType.Success) {

                cMsgHandler.s_ShowError(getContext(), tMessage, eEnums.eErrorType.Success);

            } else if (tErrorCode == eEnums.eErrorType.Info) {

                cMsgHandler.s_ShowError(getContext(), tMessage, eEnums.eErrorType.Info);

            } else if (tErrorCode == eEnums.eErrorType.Warning) {

                cMsgHandler.s_ShowError(getContext(), tMessage, eEnums.eErrorType.Warning);

            } else if (tErrorCode == eEnums.eErrorType.Error) {

                cMsgHandler.s_ShowError(getContext(), tMessage, eEnums.eErrorType.Error);
            }

        } catch (Exception ex) {

            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);

        } finally {

            mSpinnerListener.onStoptListener();
        }
    }

    /**
     * Stops the spinner and passes the printed item key and result code on to the host activity.
     */
    @Override
    public void onPrintSuccess(String orderItemsPKey, eEnums.eErrorType tErrorCode) {

        mSpinnerListener.onStoptListener();
        mCallBackListener.onPrintSuccess(orderItemsPKey, tErrorCode);
    }
}
