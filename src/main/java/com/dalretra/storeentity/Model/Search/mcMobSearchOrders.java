package com.dalretra.storeentity.Model.Search;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobOrderSrc search with a mcOrdersList list that starts null.
 */
public class mcMobSearchOrders {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public List<mcOrdersList> data;
    public mcResponse response = new mcResponse();
}
