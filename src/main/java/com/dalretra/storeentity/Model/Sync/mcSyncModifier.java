/*
 * Holds a request, an mcSyncSrc search node, a list of mcModifier records and a response as one
 * object.
 */
package com.dalretra.storeentity.Model.Sync;

import com.dalretra.storeentity.Model.Data.mcModifier;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Search.mcResponse;

import java.util.List;

public class mcSyncModifier {
    public mcRequest request;
    //search node
    public mcSyncSrc search;
    public List<mcModifier> data;
    public mcResponse response;

    public mcSyncModifier() {
        request = new mcRequest();
        // Starts with SyncMode "All", PgMode "A", SyncTime 0.0 and RowCount 500.
        search = new mcSyncSrc();
        response = new mcResponse();
    }

}
