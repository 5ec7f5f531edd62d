package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreItem;

/**
 * Bundles a mcMobRequest, a mcMobMenuSrc search, a single mcStoreItem and a mcResponse, all
 * created up front as non-null.
 */
public class mcMobGetStoreItemInfoForSale {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public mcStoreItem data = new mcStoreItem();
    public mcResponse response = new mcResponse();
}
