/*
 * Shows attribute options in a RecyclerView, each row giving the modifier name and price. A marked
 * option gets a green background with white text, and any other option gets a white background
 * with orange text. onCreateViewHolder inflates row_attr_opt, and onBindViewHolder passes the item
 * at that position and the shared listener to MyViewHolder.bind. Tapping a row calls the listener
 * first and then updItem, which redraws every row, so any change the listener makes to the tapped
 * object (such as IsMarked) appears after that redraw.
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
import com.dalretra.storeentity.Model.Data.mcAttrOpt;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class cAttrOptAdapter extends RecyclerView.Adapter<cAttrOptAdapter.MyViewHolder> {

    private Context m_oContext;

    /**
     * Held by reference rather than copied; getItemCount and updItem work on it directly, so it
     * must be non-null before the RecyclerView asks for a count.
     */
    private List<mcAttrOpt> m_oAttrOptList = null;

    private final OnItemClickListener listener;

    public cAttrOptAdapter(Context oContext, List<mcAttrOpt> oAttrOptList, OnItemClickListener listener) {
        this.m_oContext = oContext;
        this.m_oAttrOptList = oAttrOptList;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblModifier_Name, lblModifier_Price;

        public MyViewHolder(View view) {
            super(view);

            try {

                lblModifier_Name = view.findViewById(R.id.lblModifier_Name);
                lblModifier_Price = view.findViewById(R.id.lblModifier_Price);
            } catch (Exception e) {
                // A failed view lookup is reported through cMsgHandler using the adapter's
                // context, and the holder is still created with whichever labels did resolve.
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcAttrOpt oAttrOpt, final OnItemClickListener listener) {

            try {

                lblModifier_Name.setText(oAttrOpt.Modifier_Name);
                // Objects.toString renders the price through its own toString, so a null price
                // shows as the text "null" rather than throwing.
                lblModifier_Price.setText(Objects.toString(oAttrOpt.AttrOpt_Price));

                // Both branches set the background and both text colours because holders are
                // recycled; if one branch were dropped, a row could keep the marked look of an
                // option bound to it earlier.
                if (oAttrOpt.IsMarked) {
                    itemView.setBackgroundResource(R.drawable.round_bg_green);
                    lblModifier_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                    lblModifier_Price.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                } else {
                    itemView.setBackgroundResource(R.drawable.round_bg_white);
                    lblModifier_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                    lblModifier_Price.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The listener runs before updItem so that the redraw shows whatever the
                        // listener changed on this same object.
                        listener.onItemClick(oAttrOpt);
                        updItem(oAttrOpt);
                    }
                });
            } catch (Exception e) {
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attr_opt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bind(m_oAttrOptList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return m_oAttrOptList.size();
    }

    public void updItem(mcAttrOpt oAttrOpt) {

        // indexOf finds the first element equal to the tapped object and set puts the object back
        // into that slot. An object that is not in the list gives -1, and set then throws
        // IndexOutOfBoundsException.
        m_oAttrOptList.set(m_oAttrOptList.indexOf(oAttrOpt), oAttrOpt);

        // Rebinds every row, not only the tapped one, so if the listener changes the marking of
        // other options those rows are repainted too.
        notifyDataSetChanged();
    }
}
