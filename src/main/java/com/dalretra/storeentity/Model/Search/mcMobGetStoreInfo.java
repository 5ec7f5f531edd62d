package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStore;

/**
 * Bundles a mcMobRequest, a mcMobStoreSrc search, one mcStore and a mcResponse, all created up
 * front so none start null.
 */
public class mcMobGetStoreInfo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcStore data = new mcStore();
    public mcResponse response = new mcResponse();
}
