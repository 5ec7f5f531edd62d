/*
 * Lists contacts in a RecyclerView with scroll-triggered paging, where a null entry in the list
 * stands for a loading row with a spinner. The constructor attaches a scroll listener to the given
 * RecyclerView, which must already use a LinearLayoutManager. When the last visible position comes
 * within visibleThreshold of the end and no load is pending, the listener calls onLoadMore and
 * sets isLoading. The caller must call setLoaded once the next page has arrived, so that further
 * scrolling can trigger another load. Tapping a contact row passes that contact to the click
 * listener.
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

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.OnLoadMoreListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcCnctWithAddrSmall;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cCnctAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context m_oContext;
    private List<mcCnctWithAddrSmall> m_oCnctList;

    /**
     * getItemViewType yields VIEW_TYPE_LOADING for null entries and VIEW_TYPE_ITEM for all others.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * With a threshold of 1 and 20 items, a last visible position of 19 gives 20 <= 20 and
     * triggers a load, while 18 gives 20 <= 19 and does not, so a load starts only when the final
     * row becomes visible.
     */
    private int visibleThreshold = 1, lastVisibleItem, totalItemCount;

    private final OnItemClickListener listener;

    public cCnctAdapter(RecyclerView recyclerView, Context context, List<mcCnctWithAddrSmall> CnctList, OnItemClickListener listener, OnLoadMoreListener onLoadMoreListener) {
        this.m_oContext = context;
        this.m_oCnctList = CnctList;
        this.listener = listener;
        this.onLoadMoreListener = onLoadMoreListener;

        // The cast requires the RecyclerView's layout manager to be set to a LinearLayoutManager
        // before this constructor runs; any other type throws ClassCastException here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                    if (cCnctAdapter.this.onLoadMoreListener != null) {
                        cCnctAdapter.this.onLoadMoreListener.onLoadMore();
                    }
                    // isLoading is set even when no load listener is present, so no further load
                    // is attempted until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row that the caller places in the list while a page is
        // being fetched.
        return m_oCnctList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(m_oContext).inflate(R.layout.row_cnct_item, parent, false);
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
            ((ItemViewHolder)holder).bind(m_oCnctList.get(position), listener);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return m_oCnctList == null ? 0 : m_oCnctList.size();
    }

    /**
     * Re-arms the scroll check; until this is called, no later scroll can call onLoadMore again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView lblDispNm;

        public ItemViewHolder(View itemView) {
            super(itemView);

            lblDispNm = itemView.findViewById(R.id.lblDispNm);
        }

        public void bind(final mcCnctWithAddrSmall oCnctWithAddrSmall, final OnItemClickListener listener) {

            try {

                // Shows DispNm followed by ", Mob - " and the mobile number, or DispNm alone when
                // Mobile is empty. A null Mobile throws and is reported by the catch below.
                lblDispNm.setText(oCnctWithAddrSmall.DispNm + (!oCnctWithAddrSmall.Mobile.isEmpty() ? ", Mob - " + oCnctWithAddrSmall.Mobile : ""));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(oCnctWithAddrSmall);
                    }
                });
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
