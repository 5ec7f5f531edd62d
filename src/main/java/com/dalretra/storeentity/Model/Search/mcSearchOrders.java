/*
 * Envelope for an order search. The constructor fills request, search and response but leaves the
 * data list null until it is assigned, so readers must check it before iterating.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcSearchOrders
{
    public mcMobRequest request;
    public mcMobOrderSrc search;
    public List<mcOrdersList> data;
    public mcResponse response;

    public mcSearchOrders()
    {
    	request  = new mcMobRequest();
    	search   = new mcMobOrderSrc();
    	response = new mcResponse();
    }
}
