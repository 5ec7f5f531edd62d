/*
 * Envelope for deleting order items; data is a boxed Boolean left null until a result is assigned.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobDeleteOrderItems {

    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public Boolean data ;
    public mcResponse response = new mcResponse();

}
