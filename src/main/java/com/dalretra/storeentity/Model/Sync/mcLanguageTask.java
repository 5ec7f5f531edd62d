/*
 * Holds a request, an mcTaskSrc search node, a list of mcLanguage records and a response together
 * as one object.
 */
package com.dalretra.storeentity.Model.Sync;

import com.dalretra.storeentity.Model.Data.mcLanguage;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Search.mcResponse;
import com.dalretra.storeentity.Model.Search.mcTaskSrc;

import java.util.List;

public class mcLanguageTask {
    public mcRequest request;
    //search node
    public mcTaskSrc search;
    /**
     * Stays null until assigned, because the constructor fills only the other three fields.
     */
    public List<mcLanguage> data;
    public mcResponse response;

    public mcLanguageTask() {
        request = new mcRequest();
        search = new mcTaskSrc();
        response = new mcResponse();
    }

}
