package com.dalretra.storeentity.Model.Search;

/**
 * Bundles a mcMobRequest, a mcMobStoreSrc search, a mcMobStartYCloseData and a mcResponse, all
 * non-null.
 */
public class mcMobStartYClose {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcMobStartYCloseData data = new mcMobStartYCloseData();
    public mcResponse response = new mcResponse();
}
