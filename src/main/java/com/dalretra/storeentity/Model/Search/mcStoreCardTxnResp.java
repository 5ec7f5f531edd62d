/*
 * Groups a request header, store card search criteria, transaction result data and response status
 * for one card transaction. The constructor creates all four, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcCardTxnRespData;

public class mcStoreCardTxnResp
{
    public mcRequest request;
    public mcStoreCardSrc search;
    public mcCardTxnRespData data;
    public mcResponse response;

    public mcStoreCardTxnResp()
    {
    	request  = new mcRequest();
    	search   = new mcStoreCardSrc();
        data     = new mcCardTxnRespData();
    	response = new mcResponse();
    }
}
