package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcOrders;

/**
 * Has no search field, only a mcMobRequest, one mcOrders and a mcResponse, all created non-null.
 */
public class mcMobSaveOrder  {
    public mcMobRequest request = new mcMobRequest();
    public mcOrders data = new mcOrders();
    public mcResponse response = new mcResponse();
}
