/*
 * Shows a list of mcTime entries in a RecyclerView and reports a tapped entry to an
 * OnItemClickListener. Each row reuses the tables-item layout and shows the entry's Time value
 * followed by " Minutes". onCreateViewHolder inflates a row, and onBindViewHolder hands the item
 * at that position, plus the listener, to MyViewHolder.bind. Errors in view lookup or binding are
 * shown through cMsgHandler rather than thrown to the caller.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcTime;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cTimeAdapter extends RecyclerView.Adapter<cTimeAdapter.MyViewHolder> {
    private Context m_oContext = null;
    /**
     * Backing list, read by index in onBindViewHolder and for the count; it must not be null.
     */
    private List<mcTime> m_oTimeList = null;

    private final OnItemClickListener listener;

    /**
     * Inner (non-static) class, so it can reach the adapter's m_oContext for colours and error
     * messages.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lblNote;

        public MyViewHolder(View oView) {
            super(oView);
            try {
                lblNote = oView.findViewById(R.id.txtTables_Name);
            } catch (Exception e) {
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }

        /**
         * Called again each time a recycled row is reused, so the click handler is replaced and
         * always reports the item now shown.
         */
        public void bind(final mcTime oTime, int pos, final OnItemClickListener listener) {
            try {
                lblNote.setText(oTime.Time+" Minutes");
                lblNote.setBackgroundResource(R.drawable.round_bg_white);
                // Every row gets the same white background and orange text; there is no
                // selected-state styling here.
                lblNote.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(oTime);
                    }
                });
            } catch (Exception e) {
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }

    }


    public cTimeAdapter(Context oContext, List<mcTime> oTimeList, OnItemClickListener listener) {
        m_oContext = oContext;
        m_oTimeList = oTimeList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tables_item, parent, false);
        return new MyViewHolder(oView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(m_oTimeList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return m_oTimeList.size();
    }
}
