package com.dalretra.storeentity.Model.Search;

/**
 * Same shape as mcMobGetStoreDisplayNo: request, one mcMobDisplayNoData and response.
 */
public class mcMobGetTidDisplayNo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobDisplayNoData data = new mcMobDisplayNoData();
    public mcResponse response = new mcResponse();
}
