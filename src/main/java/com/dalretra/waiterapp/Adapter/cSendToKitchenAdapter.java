/*
 * Shows cart order items in a RecyclerView list for sending to the kitchen, one row per item. The
 * adapter keeps the caller's list and listener, and onBindViewHolder passes each item to
 * MyViewHolder.bind. bind resets the recycled row, fills in quantity, name, hold time and internal
 * note, and picks the icons and visibility for the hold, parcel and note buttons. Taps on those
 * three buttons go back to the OnSendToKitchenListener with the row's item, so the item changes
 * happen outside this adapter. Errors during view lookup or binding are caught and shown through
 * cMsgHandler.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.cDate;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.waiterapp.Fragment.SendToKitchenFragment;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cSendToKitchenAdapter extends RecyclerView.Adapter<cSendToKitchenAdapter.MyViewHolder> {

    Context m_oContext;
    /**
     * The list is held by reference, not copied, and getItemCount reads its size on each call, so
     * the caller's later changes show once the adapter is notified.
     */
    List<mcCartOrderItems> m_oCartOrderItemsList = null;
    private final SendToKitchenFragment.OnSendToKitchenListener listener;

    public cSendToKitchenAdapter(Context oContext, List<mcCartOrderItems> oCartOrderItemsList, SendToKitchenFragment.OnSendToKitchenListener listener) {
        this.m_oContext = oContext;
        this.m_oCartOrderItemsList = oCartOrderItemsList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; passing
        // parent still lets the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sendtokitchen_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(m_oCartOrderItemsList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return m_oCartOrderItemsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblQty, lblItemName, lblHoldTime, lblInternalNote;

        ImageView btnManageItemHold, btnManageParcel, btnManageKOTNote;

        /**
         * Prefix for the row's name: "[P] " for packaged items, otherwise empty.
         */
        String csName = "";

        public MyViewHolder(View view) {
            super(view);
            try {
                lblQty = view.findViewById(R.id.lblQty);
                lblItemName = view.findViewById(R.id.lblItemName);
                lblHoldTime = view.findViewById(R.id.lblHoldTime);
                lblInternalNote = view.findViewById(R.id.lblInternalNote);
                btnManageItemHold = view.findViewById(R.id.btnManageItemHold);
                btnManageParcel = view.findViewById(R.id.btnManageParcel);
                btnManageKOTNote = view.findViewById(R.id.btnManageKOTNote);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(mcCartOrderItems oCartOrderItems, SendToKitchenFragment.OnSendToKitchenListener listener) {
            try {
                // Every text and visibility is reset first because holders are recycled; without
                // this a row would keep the previous item's text, "[P] " prefix or hidden label.
                csName = "";
                lblQty.setText("");
                lblItemName.setText("");
                lblHoldTime.setText("");
                lblInternalNote.setText("");
                lblHoldTime.setVisibility(View.VISIBLE);

                lblInternalNote.setVisibility(View.VISIBLE);
                btnManageItemHold.setVisibility(View.VISIBLE);
                btnManageParcel.setVisibility(View.VISIBLE);
                btnManageKOTNote.setVisibility(View.VISIBLE);
                // Option rows show only their name, with no quantity, hold label, hold button or
                // parcel button. The MarkForKP check below still runs for them and has the last
                // word on the parcel button.
                if (oCartOrderItems.Type.equalsIgnoreCase("OPTION")) {
                    lblItemName.setText(oCartOrderItems.KitchenDispNm.isEmpty() ? oCartOrderItems.Name : oCartOrderItems.KitchenDispNm);
                    lblHoldTime.setVisibility(View.GONE);
                    btnManageItemHold.setVisibility(View.GONE);
                    btnManageParcel.setVisibility(View.GONE);
                } else {
                    // The hold button's icon follows the item's kitchen print state, compared
                    // case-insensitively; any other value hides the button.
                    if (oCartOrderItems.getKithenPrintBtn().equalsIgnoreCase("Release")) {
                        btnManageItemHold.setImageResource(R.drawable.ico_unhold);
                    } else if (oCartOrderItems.getKithenPrintBtn().equalsIgnoreCase("Hold")) {
                        btnManageItemHold.setImageResource(R.drawable.ico_hold);
                    } else if (oCartOrderItems.getKithenPrintBtn().equalsIgnoreCase("StopPrint")) {
                        btnManageItemHold.setImageResource(R.drawable.ico_no_print);
                    } else if (oCartOrderItems.getKithenPrintBtn().equalsIgnoreCase("RePrint")) {
                        btnManageItemHold.setImageResource(R.drawable.ico_reprint);
                    } else {
                        btnManageItemHold.setVisibility(View.GONE);
                    }
                    if (oCartOrderItems.HasPackaging.equalsIgnoreCase("Y")) {
                        btnManageParcel.setImageResource(R.drawable.ico_no_parcel);
                    } else {
                        btnManageParcel.setImageResource(R.drawable.ico_parcel);
                    }
                    if (oCartOrderItems.HasPackaging.equalsIgnoreCase("Y")) {
                        csName = "[P] ";
                    }
                    // Double.toString shows whole quantities with a decimal, so 2 becomes "2.0".
                    lblQty.setText(Double.toString(oCartOrderItems.Quantity));
                    lblItemName.setText(csName
                            + (oCartOrderItems.KitchenDispNm.isEmpty() ? oCartOrderItems.Name : oCartOrderItems.KitchenDispNm));
                    if (oCartOrderItems.HoldMinute > 0) {
                        // HoldExpireTime is compared directly with cDate.fn_GetDecDateTime(), so
                        // it must use the same decimal date-time encoding; the labels show its time part (HH.mm).
                        double dHoldTime = Math.round(oCartOrderItems.HoldExpireTime % 1 * 10000) / 100.0;
                        if (cDate.fn_GetDecDateTime() > oCartOrderItems.HoldExpireTime) {
                            lblHoldTime.setText("Hold time has expired at " + cDate.fn_GetTimeWithAMPM(dHoldTime));
                            // The text color is set in both branches so that a recycled row does
                            // not keep the red of an expired hold.
                            lblHoldTime.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorRed));
                        } else {
                            lblHoldTime.setText("Hold For " + oCartOrderItems.HoldMinute + " min at " + cDate.fn_GetTimeWithAMPM(dHoldTime));
                            lblHoldTime.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontColor));
                        }
                    } else {
                        lblHoldTime.setVisibility(View.GONE);
                    }
                }
                // The parcel button is hidden for "N" and hidden for "Y" once KPCnt is above zero.
                // It is shown for every other case, including "Y" with KPCnt 0.
                if (oCartOrderItems.MarkForKP.equalsIgnoreCase("N")) {
                    btnManageParcel.setVisibility(View.GONE);
                } else {
                    if (oCartOrderItems.MarkForKP.equalsIgnoreCase("Y") && oCartOrderItems.KPCnt > 0) {
                        btnManageParcel.setVisibility(View.GONE);
                    } else {
                        btnManageParcel.setVisibility(View.VISIBLE);
                    }
                }
                // An empty note hides the label; the reset at the top makes it visible again for
                // the next item.
                if(oCartOrderItems.InternalNote.isEmpty())
                {
                    lblInternalNote.setVisibility(View.GONE);
                }
                else
                {
                    lblInternalNote.setText(oCartOrderItems.InternalNote);
                }
                // The listeners are replaced on every bind, so each tap reports the item now bound
                // to this holder rather than one from an earlier position.
                btnManageItemHold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onManageKOT(oCartOrderItems);
                    }
                });

                btnManageParcel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onManageParcel(oCartOrderItems);
                    }
                });

                btnManageKOTNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onManageNote(oCartOrderItems);
                    }
                });

            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
