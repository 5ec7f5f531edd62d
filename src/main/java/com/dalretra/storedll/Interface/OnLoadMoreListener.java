package com.dalretra.storedll.Interface;

/**
 * Interface Name : OnLoadMoreListener
 * Application/Function : Reusable Interface for notify load more data or not
 */
public interface OnLoadMoreListener {
    /**
     * Called when the list should fetch and show its next batch.
     */
    void onLoadMore();
}
