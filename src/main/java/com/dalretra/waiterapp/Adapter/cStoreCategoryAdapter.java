/*
 * Shows store categories as a single-selection strip of labels. bind colours each label from its
 * item's IsActive flag: filled orange when active, white with an orange border otherwise. A tap
 * moves the flag from the remembered row to the tapped one, tells the OnItemClickListener, then
 * redraws every row. The selected index is kept in m_inSelItemPosition, which all holders share.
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
import com.dalretra.storeentity.Model.Search.mcStoreCategoryForSale;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cStoreCategoryAdapter extends RecyclerView.Adapter<cStoreCategoryAdapter.MyViewHolder> {

    Context m_oContext;
    /**
     * Index of the row whose IsActive flag a tap clears. Starting at 0 takes item 0 as the active
     * row when the list arrives.
     */
    private int m_inSelItemPosition=0;
    private final OnItemClickListener listener;
    List<mcStoreCategoryForSale> m_oStoreCategoryList = null;

    public cStoreCategoryAdapter(Context oContext, List<mcStoreCategoryForSale> oStoreCategoryList, OnItemClickListener listener) {
        this.m_oContext = oContext;
        this.m_oStoreCategoryList = oStoreCategoryList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_store_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position goes into bind and is captured by the click handler, so it is the index at
        // bind time.
        holder.bind(m_oStoreCategoryList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return m_oStoreCategoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblStoreCategory_Name;

        public MyViewHolder(View view) {
            super(view);
            try {
                lblStoreCategory_Name = view.findViewById(R.id.lblStoreCategory_Name);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcStoreCategoryForSale oStoreCategory, final int position, final OnItemClickListener listener) {
            try
            {
                lblStoreCategory_Name.setText(oStoreCategory.StoreCategory_Name);

                // Both branches set the background and the text color, so a recycled label never
                // keeps the other state's look.
                if (oStoreCategory.IsActive)
                {
                    lblStoreCategory_Name.setBackgroundResource(R.drawable.round_bg_orange);
                    lblStoreCategory_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                }
                else
                {
                    lblStoreCategory_Name.setBackgroundResource(R.drawable.round_border_orange_bg_white);
                    lblStoreCategory_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the remembered row is cleared, so a single active row is kept only
                        // while m_inSelItemPosition points at the row that is active. Tapping the
                        // active row clears its flag and sets it again, so it stays active.
                        m_oStoreCategoryList.get(m_inSelItemPosition).IsActive = false;
                        m_oStoreCategoryList.get(position).IsActive = true;
                        m_inSelItemPosition = position;
                        listener.onItemClick(oStoreCategory);
                        // Rebinding every row repaints the colours and gives each row a click
                        // handler that holds its current position.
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
