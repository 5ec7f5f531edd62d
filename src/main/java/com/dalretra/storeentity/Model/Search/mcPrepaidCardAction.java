/*
 * Groups a request header, prepaid card search criteria, the prepaid card record and response
 * status for one card action. The constructor creates all four, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcPrepaidCard;

public class mcPrepaidCardAction
{
    public mcRequest request;
    public mcPrepaidCardSrc search;
    public mcPrepaidCard data;
    public mcResponse response;

    public mcPrepaidCardAction()
    {
    	request  = new mcRequest();
    	search   = new mcPrepaidCardSrc();
        data     = new mcPrepaidCard();
    	response = new mcResponse();
    }
}
