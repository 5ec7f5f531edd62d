/*
 * Holds a request, an mcSyncSrc search node, a list of mcAttrQues records and a response as one
 * object.
 */
package com.dalretra.storeentity.Model.Sync;

import com.dalretra.storeentity.Model.Data.mcAttrQues;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Search.mcResponse;

import java.util.List;

public class mcSyncAttrQues {
    public mcRequest request;
    //search node
    public mcSyncSrc search;
    /**
     * Stays null until assigned; the constructor fills only the other three fields.
     */
    public List<mcAttrQues> data;
    public mcResponse response;

    public mcSyncAttrQues() {
        request = new mcRequest();
        search = new mcSyncSrc();
        response = new mcResponse();
    }

}
