/*
 * Shows a contact's order items as two-column rows, the second column depending on a module name
 * given at construction. For LastOrderItems it shows the rounded quantity, and for
 * FrequentOrderItems the item count. A null list entry is drawn as a loading spinner row, and a
 * null list is treated as empty.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobCnctOrderItems;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class cCnctOrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context m_oContext;
    private List<mcMobCnctOrderItems> m_oCnctList;

    /**
     * Compared against the eModuleName constants' toString values in bind. Any other value leaves
     * both labels untouched, so they keep the layout's text or the text of a row recycled into
     * this holder.
     */
    private String m_csModuleName;

    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;

    public cCnctOrderItemsAdapter(RecyclerView recyclerView, Context context, String csModuleName, List<mcMobCnctOrderItems> CnctList) {
        this.m_oContext = context;
        this.m_csModuleName = csModuleName;
        this.m_oCnctList = CnctList;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the spinner row, and any other entry selects the two-label row.
        return m_oCnctList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(m_oContext).inflate(R.layout.row_cnct_orderitems, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(m_oContext).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }

        // getItemViewType only produces the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).bind(m_oCnctList.get(position));
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, and getItemViewType is then never called.
        return m_oCnctList == null ? 0 : m_oCnctList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView lblItem1, lblItem2;

        public ItemViewHolder(View itemView) {
            super(itemView);

            lblItem1 = itemView.findViewById(R.id.lblItem1);
            lblItem2 = itemView.findViewById(R.id.lblItem2);
        }

        public void bind(final mcMobCnctOrderItems oMobCnct) {

            try {

                // Uses equals on the stored name, so a null module name throws, and the catch
                // reports it as an error instead of binding the row.
                if(m_csModuleName.equals(eEnums.eModuleName.LastOrderItems.toString())) {

                    lblItem1.setText(oMobCnct.Name);
                    // Math.round rounds half up, so a quantity of 2.5 shows "3" and 2.4 shows "2".
                    lblItem2.setText(Objects.toString(Math.round(oMobCnct.Quantity)));
                } else if(m_csModuleName.equals(eEnums.eModuleName.FrequentOrderItems.toString())) {

                    lblItem1.setText(oMobCnct.Name);
                    // The count is shown as stored, with no rounding or formatting.
                    lblItem2.setText(Objects.toString(oMobCnct.ItemCount));
                }
            } catch (Exception e) {
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.pbLoader);
        }
    }
}
