/*
 * Holds a request, an mcSyncSrc search node, a list of mcDiscountTier records and a response as
 * one object.
 */
package com.dalretra.storeentity.Model.Sync;

import com.dalretra.storeentity.Model.Data.mcDiscountTier;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Search.mcResponse;

import java.util.List;

public class mcSyncDiscountTier {
    public mcRequest request;
    //search node
    public mcSyncSrc search;
    public List<mcDiscountTier> data;
    public mcResponse response;

    public mcSyncDiscountTier() {
        request = new mcRequest();
        // Starts with SyncMode "All", PgMode "A", SyncTime 0.0 and RowCount 500.
        search = new mcSyncSrc();
        response = new mcResponse();
    }

}
