/*
 * Shows mcLocation entries as single-label rows and keeps a single-choice selection in the
 * entries' own IsActive flags. bind colours a row orange with white text when its entry is active,
 * and white with black text otherwise. A click moves the flag to the clicked entry, tells the
 * listener, then redraws every row so both the old and the new selection repaint. Because the
 * flags live in the caller's objects, the selection survives rebinding and the caller can read it.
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
import com.dalretra.storeentity.Model.Data.mcLocation;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class cLocationAdapter extends RecyclerView.Adapter<cLocationAdapter.MyViewHolder> {

    /**
     * Held by reference; the click handler writes IsActive into these same objects.
     */
    List<mcLocation> m_oLocationList = null;
    Context m_oContext;
    private final OnItemClickListener listener;

    public cLocationAdapter(Context Context, List<mcLocation> LocationList, OnItemClickListener listener) {
        this.m_oContext = Context;
        this.m_oLocationList = LocationList;

        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_simple_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Index of the last clicked item. It starts at 0.
     */
    private int m_inSelItemPosition = 0;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position goes to bind so the click handler can reach the entry by index.
        holder.bind(m_oLocationList.get(position), position, listener);
    }//onBindViewHolder

    @Override
    public int getItemCount() {
        return m_oLocationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblLocation_Name;

        public MyViewHolder(View view) {
            super(view);
            try {
                lblLocation_Name = view.findViewById(R.id.lblItemName);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcLocation oLocation, final int position, final OnItemClickListener listener) {
            try {
                // A null Name shows as empty text.
                lblLocation_Name.setText(Objects.toString(oLocation.Name, ""));
                // Both branches set the background and the text colour, so a recycled row never
                // keeps the other state's colours.
                if (oLocation.IsActive) {
                    lblLocation_Name.setBackgroundResource(R.color.colorOrange);
                    lblLocation_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                } else {
                    lblLocation_Name.setBackgroundResource(R.color.colorWhite);
                    lblLocation_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontBlack));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every flag is cleared before the new one is set, so a row that arrived
                        // active is cleared too. Clicking the selected item again leaves it active.
                        for (mcLocation oItem : m_oLocationList)
                            oItem.IsActive = false;
                        // Uses the position captured at bind time; the notifyDataSetChanged below
                        // rebinds every row, so captured positions are refreshed after each click.
                        m_oLocationList.get(position).IsActive = true;
                        m_inSelItemPosition = position;
                        // The listener runs after the flags change, so it already sees the clicked
                        // entry as active and all others cleared.
                        listener.onItemClick(oLocation);
                        // Needed to repaint the row that lost the flag as well as the clicked one.
                        notifyDataSetChanged();
                    }
                });

            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }

}
