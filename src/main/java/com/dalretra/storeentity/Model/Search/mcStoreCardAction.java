/*
 * Groups a request header, store card search criteria, the store card record and response status.
 * The constructor creates all four, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreCard;

public class mcStoreCardAction
{
    public mcRequest request;
    public mcStoreCardSrc search;
    public mcStoreCard data;
    public mcResponse response;

    public mcStoreCardAction()
    {
    	request  = new mcRequest();
    	search   = new mcStoreCardSrc();
        data     = new mcStoreCard();
    	response = new mcResponse();
    }
}
