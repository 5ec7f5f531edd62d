/*
 * Has no search field; carries a mcMobNewOrderData, the same payload type mcMobNewOrder uses.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobGetTableActiveOrderInfo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobNewOrderData data = new mcMobNewOrderData();
    public mcResponse response = new mcResponse();
}
