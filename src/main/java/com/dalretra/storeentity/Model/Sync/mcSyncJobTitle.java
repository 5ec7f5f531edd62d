/*
 * Holds a request, an mcSyncSrc search node, a list of mcJobTitle records and a response as one
 * object.
 */
package com.dalretra.storeentity.Model.Sync;

import com.dalretra.storeentity.Model.Data.mcJobTitle;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Search.mcResponse;

import java.util.List;

public class mcSyncJobTitle {
    public mcRequest request;
    //search node
    public mcSyncSrc search;
    public List<mcJobTitle> data;
    public mcResponse response;

    public mcSyncJobTitle() {
        request = new mcRequest();
        // Starts with SyncMode "All", PgMode "A", SyncTime 0.0 and RowCount 500.
        search = new mcSyncSrc();
        response = new mcResponse();
    }

}
