/*
 * Groups a request header, prepaid card search criteria, transaction result data and response
 * status for one card transaction. The constructor creates all four, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcCardTxnRespData;

public class mcPrepaidCardTxnResp
{
    public mcRequest request;
    public mcPrepaidCardSrc search;
    public mcCardTxnRespData data;
    public mcResponse response;

    public mcPrepaidCardTxnResp()
    {
    	request  = new mcRequest();
    	search   = new mcPrepaidCardSrc();
        data     = new mcCardTxnRespData();
    	response = new mcResponse();
    }
}
