/*
 * Shows restaurant tables as tiles coloured by CurrStatus, compared without regard to case: blue
 * for "Invoiced", green for "Active", and white with orange text for anything else. Each tile
 * shows the table name and its seat count. A tap notifies the listener, sets IsActive on that
 * table and redraws every tile through updItem.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobTables;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cTablesAdapter extends RecyclerView.Adapter<cTablesAdapter.MyViewHolder> {

    /**
     * Held by reference, so status and IsActive changes made here reach the caller's objects.
     */
    List<mcMobTables> m_oTablesList = null;
    Context m_oContext;
    private final OnItemClickListener listener;

    public cTablesAdapter(Context oContext, List<mcMobTables> oTablesList, OnItemClickListener listener) {
        m_oContext = oContext;
        m_oTablesList = oTablesList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tables_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(m_oTablesList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return m_oTablesList.size();
    }

    /**
     * Puts the same object back at the index found by equals, then refreshes all tiles. If the
     * table is not in the list, indexOf gives -1 and set throws.
     */
    public void updItem(mcMobTables oTables) {
        int iPos = m_oTablesList.indexOf(oTables);
        m_oTablesList.set(iPos, oTables);

        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTables_Name;
        TextView txtTables_TotalSeat;
        View pnlTable;

        public MyViewHolder(View v) {
            super(v);

            try {
                pnlTable = v.findViewById(R.id.pnlTable);
                txtTables_Name = v.findViewById(R.id.txtTables_Name);
                txtTables_TotalSeat = v.findViewById(R.id.txtTables_TotalSeat);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }

        }

        public void bind(final mcMobTables oTables, final OnItemClickListener listener) {
            try {
                // A table with 4 seats shows "Seat - 4".
                txtTables_TotalSeat.setVisibility(View.VISIBLE);
                txtTables_Name.setText(oTables.Tables_Name);
                txtTables_TotalSeat.setText("Seat - " + oTables.Tables_TotalSeat);

                // The background and both text colours are set in every branch, so a recycled tile
                // never keeps the previous table's look.
                if (oTables.CurrStatus.equalsIgnoreCase("Invoiced")) {
                    pnlTable.setBackgroundResource(R.drawable.round_bg_blue);
                    txtTables_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                    txtTables_TotalSeat.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                } else if (oTables.CurrStatus.equalsIgnoreCase("Active")) {
                    pnlTable.setBackgroundResource(R.drawable.round_bg_green);
                    txtTables_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                    txtTables_TotalSeat.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                } else {
                    pnlTable.setBackgroundResource(R.drawable.round_bg_white);
                    txtTables_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                    txtTables_TotalSeat.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                }


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called before IsActive is set, so at that moment it sees
                        // the table's earlier flag value.
                        listener.onItemClick(oTables);
                        oTables.IsActive = true;
                        updItem(oTables);
                    }
                });

            } catch (Exception Ex) {
                // An exception during bind is reported, and the rest of the tile keeps whatever
                // values it had before.
                cMsgHandler.s_ShowError(m_oContext, Ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
