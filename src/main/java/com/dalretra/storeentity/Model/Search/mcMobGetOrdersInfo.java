/*
 * Bundles a mcMobRequest, a mcMobOrderSrc search, one mcOrders and a mcResponse, all created up
 * front so none start null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcOrders;

public class mcMobGetOrdersInfo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public mcOrders data = new mcOrders();
    public mcResponse response = new mcResponse();
}
