/*
 * Envelope pairing a mcMobRequest and a mcMobOrderSrc search with an mcOrderItems data block and a
 * mcResponse; all four are created eagerly, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcOrderItems;

public class mcMobUpdOIKitchenStatus {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public mcOrderItems data = new mcOrderItems();
    public mcResponse response = new mcResponse();

}
