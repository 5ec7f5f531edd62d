/*
 * Shows store category types as a single-selection strip of labels, each coloured from its item's
 * IsActive flag. A tap clears the flag on every item and sets it on the tapped one. It then tells
 * the OnItemClickListener with that item and redraws all rows, so the colours follow the flags.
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
import com.dalretra.storeentity.Model.Search.mcStoreCategoryTypeForSale;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cStoreCategoryTypeAdapter extends RecyclerView.Adapter<cStoreCategoryTypeAdapter.MyViewHolder> {

    Context m_oContext;
    /**
     * This starts at 0, so item 0 is taken as the first active row. A tap clears every row's
     * flag, so an item that arrives active is cleared as well.
     */
    private int m_inSelItemPosition=0;
    private final OnItemClickListener listener;
    /**
     * The list is held by reference, and the click handler writes IsActive straight into these
     * items, so the caller's objects carry the selection.
     */
    List<mcStoreCategoryTypeForSale> m_oStoreCategoryTypeList = null;

    public cStoreCategoryTypeAdapter(Context oContext, List<mcStoreCategoryTypeForSale> oStoreCategoryTypeList, OnItemClickListener listener) {
        this.m_oContext = oContext;
        this.m_oStoreCategoryTypeList = oStoreCategoryTypeList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_store_category_type, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The row's index is passed to bind and captured in its click handler.
        holder.bind(m_oStoreCategoryTypeList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return m_oStoreCategoryTypeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblStoreCategoryType_Name;

        public MyViewHolder(View view) {
            super(view);
            try {
                lblStoreCategoryType_Name = view.findViewById(R.id.lblStoreCategoryType_Name);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcStoreCategoryTypeForSale oStoreCategory, final int position, final OnItemClickListener listener) {
            try
            {
                lblStoreCategoryType_Name.setText(oStoreCategory.StoreCategoryType_Name);

                // Each branch sets both the background and the text color, so a recycled label
                // takes the full look of its current state.
                if (oStoreCategory.IsActive)
                {
                    lblStoreCategoryType_Name.setBackgroundResource(R.drawable.round_bg_orange);
                    lblStoreCategoryType_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                }
                else
                {
                    lblStoreCategoryType_Name.setBackgroundResource(R.drawable.round_border_orange_bg_white);
                    lblStoreCategoryType_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After this loop and the next line exactly one item has IsActive set,
                        // whatever flags the list arrived with.
                        for (mcStoreCategoryTypeForSale oItem : m_oStoreCategoryTypeList)
                            oItem.IsActive = false;
                        m_oStoreCategoryTypeList.get(position).IsActive = true;
                        m_inSelItemPosition = position;
                        // The listener runs after the flags change and before the redraw, so it
                        // sees the new selection already in the list.
                        listener.onItemClick(oStoreCategory);
                        // Rebinding every row repaints the colours and refreshes the position each
                        // row's handler captured.
                        notifyDataSetChanged();
                    }
                });
            }
            catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
