package com.dalretra.storeentity.Model.Search;

/**
 * Has no search field, only a mcMobRequest, a mcMobDisplayNoData and a mcResponse, all non-null.
 */
public class mcMobGetStoreDisplayNo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobDisplayNoData data = new mcMobDisplayNoData();
    public mcResponse response = new mcResponse();
}
