/*
 * Lists mcOrdersList orders in row_order_item rows and lets the caller narrow them with a text
 * filter on the order key. Two lists are kept: the full list passed in, which is never altered
 * here, and the displayed list, which starts as that same object and becomes a fresh filtered copy
 * on each filter call. Binding shows the key, service, totals, amount paid, balance, terminal and
 * an optional customer line, and a tap passes the order to the listener.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcOrdersList;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class cOrdersAdapter extends RecyclerView.Adapter<cOrdersAdapter.MyViewHolder> {

    /**
     * The rows shown; the count and binding read this one.
     */
    private List<mcOrdersList> m_oActiveOrderList = null;
    /**
     * The full list from the constructor; filter always starts from it, so narrowing never loses
     * entries.
     */
    private List<mcOrdersList> m_oActiveOrderList_Temp = null;
    Context m_oContext;
    private final OnItemClickListener listener;

    public cOrdersAdapter(Context Context, List<mcOrdersList> oActiveOrderList, OnItemClickListener listener) {
        this.m_oContext = Context;
        this.m_oActiveOrderList = oActiveOrderList;
        m_oActiveOrderList_Temp = oActiveOrderList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bind(m_oActiveOrderList.get(position), listener);
    }//onBindViewHolder

    @Override
    public int getItemCount() {
        return m_oActiveOrderList.size();
    }

    /**
     * A null text throws here, before either list is touched.
     */
    public void filter(String text){
        // Both sides are lowercased with the default locale, so matching ignores case; e.g. "A1"
        // becomes "a1" and matches an Orders_PKey of "ORD-A12".
        text = text.toLowerCase(Locale.getDefault());
        m_oActiveOrderList = null;
        // A new list is built so filtering never changes the full list; from here on the shown
        // rows are a copy, and later changes to the caller's list appear only after the next
        // filter call.
        m_oActiveOrderList = new ArrayList<>();

        if (text.length() == 0) {
            // An empty filter copies every order back.
            m_oActiveOrderList.addAll(m_oActiveOrderList_Temp);
        } else {
            for (mcOrdersList item : m_oActiveOrderList_Temp) {
                // Only Orders_PKey is searched, not the display key shown in the row, and a match
                // anywhere in it counts.
                if (item.Orders_PKey.toLowerCase(Locale.getDefault()).contains(text)) {
                    m_oActiveOrderList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblOrderDisp, lblService_Name, lblTotalAmt, lblOrderDt, lblPaidDisp, lblPaidAmt,
                lblTerminalInfo, lblBalDisp, lblBalAmt, lblCustInfo;

        public MyViewHolder(View view) {
            super(view);
            try {
                lblOrderDisp = view.findViewById(R.id.lblOrderDisp);
                lblService_Name = view.findViewById(R.id.lblService_Name);
                lblTotalAmt = view.findViewById(R.id.lblTotalAmt);
                lblOrderDt = view.findViewById(R.id.lblOrderDt);
                lblPaidDisp = view.findViewById(R.id.lblPaidDisp);
                lblPaidAmt = view.findViewById(R.id.lblPaidAmt);
                lblTerminalInfo = view.findViewById(R.id.lblTerminalInfo);
                lblBalDisp = view.findViewById(R.id.lblBalDisp);
                lblBalAmt = view.findViewById(R.id.lblBalAmt);
                lblCustInfo = view.findViewById(R.id.lblCustInfo);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcOrdersList oOrdersList, final OnItemClickListener listener) {
            try {
                // Falls back to the internal key when there is no display key.
                lblOrderDisp.setText(oOrdersList.Orders_Disp_PKey.isEmpty() ? oOrdersList.Orders_PKey : oOrdersList.Orders_Disp_PKey);
                lblService_Name.setText(oOrdersList.Service_Custom_Name);
                // Objects.toString gives the text "null" for a null total, and the same holds for
                // the paid and balance amounts below.
                lblTotalAmt.setText(Objects.toString(oOrdersList.TotCost));
                lblOrderDt.setText(oOrdersList.Date);
                lblPaidDisp.setText("Paid");
                lblPaidAmt.setText(Objects.toString(oOrdersList.TotalPay));
                lblTerminalInfo.setText(oOrdersList.TID_DispNm);
                lblBalDisp.setText("Bal");
                lblBalAmt.setText(Objects.toString(oOrdersList.Balance));

                // The label is made visible again explicitly, since a recycled row may have had it
                // hidden by an earlier order with no customer.
                if (!oOrdersList.CusName.isEmpty()) {
                    lblCustInfo.setText(oOrdersList.CusName);
                    lblCustInfo.setVisibility(View.VISIBLE);
                } else {
                    lblCustInfo.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(oOrdersList);
                    }
                });
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
