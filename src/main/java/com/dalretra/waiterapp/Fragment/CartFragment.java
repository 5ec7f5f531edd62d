/*
 * Shows the current cart order: a RecyclerView of items, a block of labelled totals, and buttons
 * for discount, table, guest count and customer. The host activity must implement OnCartListener,
 * which onAttach stores. Every user action is forwarded to that listener rather than changing the
 * cart here: button taps, item-row callbacks from cCartAdapter, and choices made in the two pop-up
 * dialogs. The host pushes data in by calling s_PopulateCartItem, which keeps the cart in m_oCart
 * for later use by onClick and the dialogs. Views are looked up only in onCreateView, so
 * population must come after it.
 */
package com.dalretra.waiterapp.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretra.storedll.Interface.iCartItemListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cCartAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class CartFragment extends Fragment implements View.OnClickListener {
    private RecyclerView MyDL;
    private View pnlCartItem, pnlFooter, pnlHeader;
    /**
     * Each panel wraps one caption/value pair of the totals block; visibility is toggled per panel
     * so that zero amounts take no space.
     */
    private View pnlItemCost, pnlTotItemDiscnAmt, pnlDlvAmt, pnlSurAmt, pnlTaxAmt, pnlTips, pnlAdjAmt, pnlRoundOff, pnlGrandTotal, pnlTotalPay;
    private TextView lblItemCostCap, lblTotItemDiscnAmtCap, lblDlvAmtCap, lblSurAmtCap, lblTaxAmtCap, lblTipsCap, lblAdjAmtCap, lblRoundOffCap, lblGrandTotalCap, lblTotalPayCap, lblBalanceCap;
    private TextView lblItemCost, lblTotItemDiscnAmt, lblDlvAmt, lblSurAmt, lblTaxAmt, lblTips, lblAdjAmt, lblRoundOff, lblGrandTotal, lblTotalPay, lblBalance;
    private Button btnApplyDiscount, btnChangeService, btnChangeTable, btnChangeGuestNo, btnAddCustomer;

    private OnCartListener mListener;
    /**
     * Last cart given to s_PopulateCartItem, null until then. onClick checks it, but both dialogs
     * dereference it directly, so they rely on a cart having been populated.
     */
    private mcCartOrders m_oCart;
    private mcMHInfo m_oMHInfo;

    //Dialog
    private TextView lblConfirMsg;
    /**
     * Guest-count field of the most recently opened keypad dialog; the Done handler reads it
     * through this field.
     */
    private EditText txtNumValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View oView = inflater.inflate(R.layout.fragment_cart, container, false);
        Context context = oView.getContext();
        MyDL = oView.findViewById(R.id.rvCart);
        // A LinearLayoutManager lays the cart items out as a single vertical list.
        MyDL.setLayoutManager(new LinearLayoutManager(context));

        pnlCartItem = oView.findViewById(R.id.pnlCartItem);
        pnlFooter = oView.findViewById(R.id.pnlFooter);
        pnlHeader = oView.findViewById(R.id.pnlHeader);

        pnlItemCost = oView.findViewById(R.id.pnlItemCost);
        pnlTotItemDiscnAmt = oView.findViewById(R.id.pnlTotItemDiscnAmt);
        pnlDlvAmt = oView.findViewById(R.id.pnlDlvAmt);
        pnlSurAmt = oView.findViewById(R.id.pnlSurAmt);
        pnlTaxAmt = oView.findViewById(R.id.pnlTaxAmt);
        pnlTips = oView.findViewById(R.id.pnlTips);
        pnlAdjAmt = oView.findViewById(R.id.pnlAdjAmt);
        pnlRoundOff = oView.findViewById(R.id.pnlRoundOff);

        pnlGrandTotal = oView.findViewById(R.id.pnlGrandTotal);
        pnlTotalPay = oView.findViewById(R.id.pnlTotalPay);

        lblItemCostCap = oView.findViewById(R.id.lblItemCostCap);
        lblTotItemDiscnAmtCap = oView.findViewById(R.id.lblTotItemDiscnAmtCap);
        lblDlvAmtCap = oView.findViewById(R.id.lblDlvAmtCap);
        lblSurAmtCap = oView.findViewById(R.id.lblSurAmtCap);
        lblTaxAmtCap = oView.findViewById(R.id.lblTaxAmtCap);
        lblTipsCap = oView.findViewById(R.id.lblTipsCap);
        lblAdjAmtCap = oView.findViewById(R.id.lblAdjAmtCap);
        lblRoundOffCap = oView.findViewById(R.id.lblRoundOffCap);
        lblGrandTotalCap = oView.findViewById(R.id.lblGrandTotalCap);
        lblTotalPayCap = oView.findViewById(R.id.lblTotalPayCap);

        lblItemCost = oView.findViewById(R.id.lblItemCost);
        lblTotItemDiscnAmt = oView.findViewById(R.id.lblTotItemDiscnAmt);
        lblDlvAmt = oView.findViewById(R.id.lblDlvAmt);
        lblSurAmt = oView.findViewById(R.id.lblSurAmt);
        lblTaxAmt = oView.findViewById(R.id.lblTaxAmt);
        lblTips = oView.findViewById(R.id.lblTips);
        lblAdjAmt = oView.findViewById(R.id.lblAdjAmt);
        lblRoundOff = oView.findViewById(R.id.lblRoundOff);
        lblGrandTotal = oView.findViewById(R.id.lblGrandTotal);
        lblTotalPay = oView.findViewById(R.id.lblTotalPay);
        lblBalanceCap = oView.findViewById(R.id.lblBalanceCap);
        lblBalance = oView.findViewById(R.id.lblBalance);

        btnApplyDiscount = oView.findViewById(R.id.btnApplyDiscount);
        btnChangeService = oView.findViewById(R.id.btnChangeService);
        btnChangeTable = oView.findViewById(R.id.btnChangeTable);
        btnChangeGuestNo = oView.findViewById(R.id.btnChangeGuestNo);
        btnAddCustomer = oView.findViewById(R.id.btnAddCustomer);

        // All buttons share this fragment's onClick, which dispatches on the view id.
        btnApplyDiscount.setOnClickListener(this);
        btnChangeService.setOnClickListener(this);
        btnChangeTable.setOnClickListener(this);
        btnChangeGuestNo.setOnClickListener(this);
        btnAddCustomer.setOnClickListener(this);

        m_oMHInfo = cGlobalData.g_oMHInfo;
        return oView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive the cart callbacks, naming the
        // offending context in the exception.
        if (context instanceof OnCartListener) {
            mListener = (OnCartListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCartListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold the activity after detaching;
        // callbacks are only valid between onAttach and onDetach.
        mListener = null;
    }

    /**
     * Callbacks the host implements. Item-level ones receive the affected mcCartOrderItems. The
     * guest callback gets the parsed number, the customer callback gets an Add, Change or Remove
     * action, and the last-orders callback gets the customer's Customer_PKey.
     */
    public interface OnCartListener {

        void onIncreaseItemClick(mcCartOrderItems oCartItem);

        void onDecreaseItemClick(mcCartOrderItems oCartItem);

        void onDeleteItemClick(mcCartOrderItems oCartItem);

        void onAddKPNoteClick(mcCartOrderItems oCartItem);

        void onEditItemClick(mcCartOrderItems oCartItem);

        void onChangeTableClick();

        void onAddGuestNoClick(int iGuestNo);

        void onAddDiscountClick();

        void onAddCustomerClick(eEnums.eAction eAction);

        void onShowCustomerLastOrdersInfo(String sCustomKey);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnApplyDiscount:
                    mListener.onAddDiscountClick();
                    break;
                case R.id.btnChangeTable:
                    mListener.onChangeTableClick();
                    break;
                case R.id.btnChangeGuestNo:
                    showNumKeypad();
                    break;
                case R.id.btnAddCustomer:
                    // Before any cart has been populated, the customer button does nothing.
                    if (m_oCart != null) {
                        // With a customer already set, a dialog offers Remove, Change or Last Ord.
                        // With an empty name, the host is asked directly to add one.
                        if (!m_oCart.CusName.isEmpty()) {
                            showConfirmationPopupDialog();
                        } else {
                            mListener.onAddCustomerClick(eEnums.eAction.Add);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Called by the host whenever the cart changes; it rebuilds labels, the totals block and the
     * item adapter from scratch on each call.
     */
    public void s_PopulateCartItem(mcCartOrders oCart) {
        try {
            // Stored before the null check, so passing null clears m_oCart while leaving every
            // view showing the previous cart.
            m_oCart = oCart;
            if (oCart != null) {
                List<mcCartOrderItems> oCartList = oCart.getOrderItems();
                // The custom service name wins when non-empty; otherwise the plain Service_Type is
                // shown.
                btnChangeService.setText(!oCart.Service_Custom_Name.isEmpty() ? oCart.Service_Custom_Name : oCart.Service_Type);
                btnChangeTable.setText(!oCart.Tables_Name.isEmpty() ? "Table : " + oCart.Tables_Name : "Table");
                // TotalSeat of 3 gives "Guest #3"; 0 or a negative count falls back to "Guest #1".
                btnChangeGuestNo.setText((oCart.TotalSeat > 0) ? "Guest #" + oCart.TotalSeat : "Guest #" + "1");
                btnAddCustomer.setText((!oCart.CusName.isEmpty()) ? oCart.CusName : "Customer");
                // Only a null list triggers the empty state; a non-null empty list takes this
                // branch and shows the totals with zero rows.
                if (oCartList != null) {
                    // Resource id 0 removes the placeholder image that the empty-state branch may
                    // have set earlier.
                    pnlCartItem.setBackgroundResource(0);
                    pnlItemCost.setVisibility(View.VISIBLE); pnlGrandTotal.setVisibility(View.VISIBLE); pnlTotalPay.setVisibility(View.VISIBLE); pnlFooter.setVisibility(View.VISIBLE);
                    lblItemCostCap.setText("Item Cost"); lblTotItemDiscnAmtCap.setText("Discount"); lblDlvAmtCap.setText("Delivery");
                    lblSurAmtCap.setText("Surcharge"); lblTaxAmtCap.setText("Tax"); lblTipsCap.setText("Tips"); lblAdjAmtCap.setText("Adjustment");
                    lblRoundOffCap.setText("RoundOff"); lblGrandTotalCap.setText("Grand Total"); lblTotalPayCap.setText("Payment");
                    lblBalanceCap.setText("Balance");

                    // These five values are always shown; each amount is passed to
                    // cHelper.fn_GetDecimalPoint with a precision argument of 2.
                    lblItemCost.setText(cHelper.fn_GetDecimalPoint(oCart.getItem_TotalCost(), 2));
                    lblRoundOff.setText(cHelper.fn_GetDecimalPoint(oCart.getRoundOffAmt(), 2));
                    lblGrandTotal.setText(cHelper.fn_GetDecimalPoint(oCart.getGrandTotal(), 2));
                    lblTotalPay.setText(cHelper.fn_GetDecimalPoint(oCart.getTotalPay(), 2));
                    lblBalance.setText(cHelper.fn_GetDecimalPoint(oCart.getBalance(), 2));

                    // Optional rows appear only for a non-zero amount, negatives included. A
                    // delivery amount of 0 hides pnlDlvAmt, while 1.5 or -1.5 shows it. The same
                    // test is repeated for each of the rows below.
                    if (oCart.getTotItemDiscnAmt() != 0) {
                        lblTotItemDiscnAmt.setText(cHelper.fn_GetDecimalPoint(oCart.getTotItemDiscnAmt(), 2));
                        pnlTotItemDiscnAmt.setVisibility(View.VISIBLE);
                    } else pnlTotItemDiscnAmt.setVisibility(View.GONE);

                    if (oCart.getDlvAmt() != 0) {
                        lblDlvAmt.setText(cHelper.fn_GetDecimalPoint(oCart.getDlvAmt(), 2));
                        pnlDlvAmt.setVisibility(View.VISIBLE);
                    } else pnlDlvAmt.setVisibility(View.GONE);

                    if (oCart.getSurAmt() != 0) {
                        lblSurAmt.setText(cHelper.fn_GetDecimalPoint(oCart.getSurAmt(), 2));
                        pnlSurAmt.setVisibility(View.VISIBLE);
                    } else pnlSurAmt.setVisibility(View.GONE);

                    if (oCart.getTotTaxAmt() != 0) {
                        lblTaxAmt.setText(cHelper.fn_GetDecimalPoint(oCart.getTotTaxAmt(), 2));
                        pnlTaxAmt.setVisibility(View.VISIBLE);
                    } else pnlTaxAmt.setVisibility(View.GONE);

                    if (oCart.getTotTipsAmt() != 0) {
                        lblTips.setText(cHelper.fn_GetDecimalPoint(oCart.getTotTipsAmt(), 2));
                        pnlTips.setVisibility(View.VISIBLE);
                    } else pnlTips.setVisibility(View.GONE);

                    if (oCart.getAdjustmentAmt() != 0) {
                        lblAdjAmt.setText(cHelper.fn_GetDecimalPoint(oCart.getAdjustmentAmt(), 2));
                        pnlAdjAmt.setVisibility(View.VISIBLE);
                    } else pnlAdjAmt.setVisibility(View.GONE);

                    if (oCart.getRoundOffAmt() != 0) {
                        lblRoundOff.setText(cHelper.fn_GetDecimalPoint(oCart.getRoundOffAmt(), 2));
                        pnlRoundOff.setVisibility(View.VISIBLE);
                    } else pnlRoundOff.setVisibility(View.GONE);

                    // A new adapter is built on every call, bound to the current list and wrapping
                    // the host listener, instead of updating the old one.
                    MyDL.setAdapter(null);
                    // Item-row events from cCartAdapter pass straight through to the host; only
                    // the edit event is filtered.
                    MyDL.setAdapter(new cCartAdapter(getActivity(), oCartList, new iCartItemListener() {
                        @Override
                        public void onIncreaseItemClick(mcCartOrderItems oCartItem) {
                            mListener.onIncreaseItemClick(oCartItem);
                        }

                        @Override
                        public void onDecreaseItemClick(mcCartOrderItems oCartItem) {
                            mListener.onDecreaseItemClick(oCartItem);
                        }

                        @Override
                        public void onDeleteItemClick(mcCartOrderItems oCartItem) {
                            mListener.onDeleteItemClick(oCartItem);
                        }

                        @Override
                        public void onAddKPNoteClick(mcCartOrderItems oCartItem) {
                            mListener.onAddKPNoteClick(oCartItem);
                        }

                        @Override
                        public void onEditItemClick(mcCartOrderItems oCartItem) {
                            // Edit reaches the host only when KPCnt is 0 and Type is "ITEM",
                            // ignoring case. An item with KPCnt 2, or any non-ITEM type, ignores
                            // the edit tap.
                            if (oCartItem.KPCnt == 0 && oCartItem.Type.equalsIgnoreCase("ITEM")) {
                                mListener.onEditItemClick(oCartItem);
                            }
                        }
                    }));
                } else {
                    // Empty-state branch. The populated branch shows pnlItemCost, pnlGrandTotal,
                    // pnlTotalPay and pnlFooter again and clears the background.
                    MyDL.setAdapter(null);
                    // The placeholder image marks the empty cart, and every totals row and the
                    // footer are hidden.
                    pnlCartItem.setBackgroundResource(R.drawable.no_image);
                    pnlItemCost.setVisibility(View.GONE);
                    pnlTotItemDiscnAmt.setVisibility(View.GONE);
                    pnlDlvAmt.setVisibility(View.GONE);
                    pnlSurAmt.setVisibility(View.GONE);
                    pnlTaxAmt.setVisibility(View.GONE);
                    pnlTips.setVisibility(View.GONE);
                    pnlAdjAmt.setVisibility(View.GONE);
                    pnlRoundOff.setVisibility(View.GONE);
                    pnlGrandTotal.setVisibility(View.GONE);
                    pnlTotalPay.setVisibility(View.GONE);
                    pnlFooter.setVisibility(View.GONE);
                    // Shown each time a cart with a null item list is populated, not just once.
                    cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Warning);
                }
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //================
    //    DIALOG
    //================

    private void showNumKeypad() {
        // Opens a numeric dialog prefilled with the current guest count and sends the entered
        // number to the host on Done. Cancel just closes the dialog.
        try {
            final Dialog oDialog = new Dialog(getActivity(), R.style.PopDialog);
            oDialog.setContentView(R.layout.pop_num_keypad);
            View oBody = oDialog.findViewById(R.id.pnlBody);
            txtNumValue = oDialog.findViewById(R.id.txtNumValue);
            TextView lblHeader = oDialog.findViewById(R.id.lblHeader);
            TextView lblMsg = oDialog.findViewById(R.id.lblMsg);
            Button btnDone = oDialog.findViewById(R.id.btnDone);
            Button btnCancel = oDialog.findViewById(R.id.btnCancel);
            lblHeader.setText("Update Guest No");
            lblMsg.setText("Enter No of Guest");
            oBody.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            txtNumValue.setText(Objects.toString(m_oCart.TotalSeat));
            txtNumValue.setSelection(txtNumValue.getText().length());
            oDialog.show();
            // The custom dialog setup runs after show(), on the dialog that is already displayed.
            cHelper.s_SetCustomDialog(getContext(), oDialog);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    oDialog.dismiss();
                }
            });
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Empty input shows a warning and leaves the dialog open so the user can
                        // try again.
                        if (txtNumValue.getText().toString().equals(""))
                            cMsgHandler.s_ShowError(getActivity(), "Please Enter Guest No", eEnums.eErrorType.Warning);
                        else {
                            // Any integer, including 0, is forwarded unchanged. Text that
                            // Integer.parseInt rejects throws, and the catch below closes the
                            // dialog without notifying the host.
                            mListener.onAddGuestNoClick(Integer.parseInt(txtNumValue.getText().toString()));
                            oDialog.dismiss();
                        }
                    } catch (Exception e) {
                        oDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Reuses the generic confirmation layout for an existing customer: No is relabelled Remove,
     * Yes becomes Change, and the hidden third button is shown as Last Ord.
     */
    private void showConfirmationPopupDialog() {
        try {
            final Dialog oDialog = new Dialog(getActivity());
            oDialog.setContentView(R.layout.pop_confirmation);
            lblConfirMsg = oDialog.findViewById(R.id.lblConfirMsg);
            Button btnNo = oDialog.findViewById(R.id.btnNo);
            Button btnYes = oDialog.findViewById(R.id.btnYes);
            Button btnShowInfo = oDialog.findViewById(R.id.btnShowInfo);
            btnShowInfo.setVisibility(View.VISIBLE);
            btnNo.setText("Remove");
            btnYes.setText("Change");
            btnShowInfo.setText("Last Ord");
            // The phone line is appended only when CusPhone is non-empty, so a customer without a
            // phone gets a one-line message.
            lblConfirMsg.setText("Customer Name : " + m_oCart.CusName + (!m_oCart.CusPhone.isEmpty() ? " \n Mobile No : " + m_oCart.CusPhone : ""));
            oDialog.show();
            cHelper.s_SetCustomDialog(getActivity(), oDialog);
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each choice tells the host what to do and then closes the dialog; the cart
                    // itself is not changed here.
                    mListener.onAddCustomerClick(eEnums.eAction.Remove);
                    oDialog.dismiss();
                }
            });
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onAddCustomerClick(eEnums.eAction.Change);
                    oDialog.dismiss();
                }
            });
            btnShowInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the Customer_PKey of the cart held at tap time to look up that
                    // customer's previous orders.
                    mListener.onShowCustomerLastOrdersInfo(m_oCart.Customer_PKey);
                    oDialog.dismiss();
                }
            });
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }
}
