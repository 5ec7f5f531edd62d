/*
 * Shows a list of mcKOT records in a RecyclerView, one row_kot_item row per record, and hands each
 * row's prepared, cancel and reprint taps to a single iKOTListener. The adapter keeps the caller's
 * list by reference, so the row count and each bind read it live, and the caller must notify the
 * adapter after changing it. Each recycled holder is refilled by bind, which also replaces the
 * three click listeners so they act on the record now shown. Errors in view lookup or binding go
 * to cMsgHandler instead of being thrown.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.Interface.iKOTListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcKOT;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cKOTAdapter extends RecyclerView.Adapter<cKOTAdapter.MyViewHolder> {

    /**
     * Held by reference and read on every count and bind, so changes made by the caller show only
     * after a notify call.
     */
    List<mcKOT> m_oKOTList = null;
    /**
     * The inner holder class reads this outer field to show errors.
     */
    Context m_oContext;
    private final iKOTListener listener;

    public cKOTAdapter(Context Context, List<mcKOT> KOTList, iKOTListener listener) {
        this.m_oContext = Context;
        this.m_oKOTList = KOTList;

        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_kot_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position indexes m_oKOTList directly, so it must stay within the list's current
        // size.
        holder.bind(m_oKOTList.get(position), listener);
    }//onBindViewHolder

    @Override
    public int getItemCount() {
        return m_oKOTList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblKOTDispPKey, lblKOTDtTm, lblPrepDt, lblDept, lblStatus, lblPrepEmp, lblModEmp, lblKotCnt,lblPrepTID;
        ImageView imgPrepared,imgCancel,imgReprint;


        public MyViewHolder(View view) {
            super(view);

            // Any exception here is shown as an error rather than stopping row creation.
            try{
                lblKOTDispPKey = view.findViewById(R.id.lblKOTDispPKey);
                lblKOTDtTm = view.findViewById(R.id.lblKOTDtTm);
                lblPrepDt = view.findViewById(R.id.lblPrepDt);
                lblDept = view.findViewById(R.id.lblDept);
                lblStatus = view.findViewById(R.id.lblStatus);
                lblPrepEmp = view.findViewById(R.id.lblPrepEmp);
                lblModEmp = view.findViewById(R.id.lblModEmp);
                lblKotCnt = view.findViewById(R.id.lblKotCnt);
                lblPrepTID = view.findViewById(R.id.lblPrepTID);
                imgPrepared = view.findViewById(R.id.imgPrepared);
                imgCancel = view.findViewById(R.id.imgCancel);
                imgReprint = view.findViewById(R.id.imgReprint);
            }catch (Exception ex){
                cMsgHandler.s_ShowError(m_oContext,ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcKOT oKOT, final iKOTListener listener) {
            try {
                // All labels are blanked first because holders are recycled; lblPrepDt is set only
                // for two statuses, so without this a reused row would keep the previous record's
                // date.
                lblKOTDispPKey.setText("");
                lblKOTDtTm.setText("");
                lblPrepDt.setText("");
                lblDept.setText("");
                lblStatus.setText("");
                lblPrepEmp.setText("");
                lblModEmp.setText("");
                lblKotCnt.setText("");
                lblPrepTID.setText("");
                // With no ticket text the key is shown after a hash, e.g. KOT_PKey 42 gives "#42".
                lblKOTDispPKey.setText(oKOT.TicketToPrint.isEmpty() ? "#" + oKOT.KOT_PKey : oKOT.TicketToPrint);
                lblKOTDtTm.setText(oKOT.CreateDt + " " + oKOT.CreateTm);
                // Matching ignores case, so "prepared" also shows the prep line, and any other
                // status leaves lblPrepDt blank; a null Status throws, which the catch below
                // reports.
                if (oKOT.Status.equalsIgnoreCase("Prepared")) {
                    lblPrepDt.setText("Prep. On: " + oKOT.PrepDate + " " + oKOT.PrepTime);
                } else if (oKOT.Status.equalsIgnoreCase("Cancelled")) {
                    lblPrepDt.setText("Can. On: " + oKOT.PrepDate + " " + oKOT.PrepTime);
                }
                lblDept.setText(oKOT.Type);
                lblStatus.setText(oKOT.Status);
                lblPrepEmp.setText(oKOT.Prep_EmpDispNm);
                lblModEmp.setText(oKOT.EmpDispNm);
                // For example, PrintCount 2 shows "Print : 2".
                lblKotCnt.setText("Print : " + oKOT.PrintCount);
                lblPrepTID.setText(oKOT.Prep_TID_DispNm);

                // Each bind swaps in new listeners that capture this oKOT, so a tap on a recycled
                // row acts on the record it now shows.
                imgPrepared.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPrepared(oKOT);
                    }
                });

                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCancel(oKOT);
                    }
                });

                imgReprint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onReprint(oKOT);
                    }
                });

            } catch (Exception ex) {
                // The error is shown, and labels already filled keep their values.
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
