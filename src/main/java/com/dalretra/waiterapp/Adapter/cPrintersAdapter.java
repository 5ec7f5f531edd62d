/*
 * Lists mcPrinter entries in row_station_printers_item rows showing printer and model names, and
 * passes a tapped printer to an OnItemClickListener. The caller's list is held by reference, so
 * the caller must notify the adapter after changing it.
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
import com.dalretra.storeentity.Model.Search.mcPrinter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cPrintersAdapter extends RecyclerView.Adapter<cPrintersAdapter.MyViewHolder> {

    /**
     * Read on every count and bind; its size sets the number of rows.
     */
    List<mcPrinter> m_oPrinterList = null;
    Context m_oContext;
    private final OnItemClickListener listener;

    public cPrintersAdapter(Context Context, List<mcPrinter> PrinterList, OnItemClickListener listener) {
        this.m_oContext = Context;
        this.m_oPrinterList = PrinterList;

        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_station_printers_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each position maps straight to the list entry at that index.
        holder.bind(m_oPrinterList.get(position), listener);
    }//onBindViewHolder

    @Override
    public int getItemCount() {
        return m_oPrinterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblPrinterName, lblModelName;

        /**
         * Any exception in the view lookup is shown through cMsgHandler instead of stopping row
         * creation.
         */
        public MyViewHolder(View view) {
            super(view);
            try {
                lblPrinterName = view.findViewById(R.id.lblPrinterName);
                lblModelName = view.findViewById(R.id.lblModelName);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        /**
         * Both labels are overwritten on each bind, so a recycled row shows nothing from the
         * printer it held before.
         */
        public void bind(final mcPrinter oPrinter, final OnItemClickListener listener) {
            try {
                lblModelName.setText(oPrinter.ModelName);
                lblPrinterName.setText(oPrinter.PrinterName);

                // The click listener is replaced on each bind and captures this printer, so taps
                // always report the entry now shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(oPrinter);
                    }
                });

            } catch (Exception ex) {
                // Errors are shown to the user rather than thrown, and the row keeps whatever was
                // set before the failure.
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }

}
