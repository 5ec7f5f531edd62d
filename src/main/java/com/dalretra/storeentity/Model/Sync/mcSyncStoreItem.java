/*
 * Holds a request, an mcSyncSrc search node, a list of mcStoreItem records and a response as one
 * object.
 */
package com.dalretra.storeentity.Model.Sync;

import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Search.mcResponse;

import java.util.List;

public class mcSyncStoreItem {
    public mcRequest request;
    //search node
    public mcSyncSrc search;
    /**
     * Stays null until assigned; the constructor fills only the other three fields.
     */
    public List<mcStoreItem> data;
    public mcResponse response;

    public mcSyncStoreItem() {
        request = new mcRequest();
        search = new mcSyncSrc();
        response = new mcResponse();
    }

}
