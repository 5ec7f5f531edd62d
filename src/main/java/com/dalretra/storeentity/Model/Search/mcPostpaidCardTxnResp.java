/*
 * Groups a request header, postpaid card search criteria, transaction result data and response
 * status for one card transaction. The constructor creates all four, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcCardTxnRespData;

public class mcPostpaidCardTxnResp
{
    public mcRequest request;
    public mcPostpaidCardSrc search;
    public mcCardTxnRespData data;
    public mcResponse response;

    public mcPostpaidCardTxnResp()
    {
    	request  = new mcRequest();
    	search   = new mcPostpaidCardSrc();
        data     = new mcCardTxnRespData();
    	response = new mcResponse();
    }
}
