/*
 * Bundles a mcMobRequest, a mcMobNewOrderData payload and a mcMobResponse, with no search field.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobNewOrder {
    public mcMobRequest request = new mcMobRequest();
    public mcMobNewOrderData data = new mcMobNewOrderData();
    public mcResponse response = new mcResponse();
}
