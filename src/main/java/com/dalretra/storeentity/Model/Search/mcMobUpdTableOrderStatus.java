/*
 * Envelope carrying a mcMobTableOrderStatusData block between a request and a response that are
 * created eagerly.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobUpdTableOrderStatus {
    public mcMobRequest request = new mcMobRequest();
    public mcMobTableOrderStatusData data = new mcMobTableOrderStatusData();
    public mcResponse response = new mcResponse();
}
