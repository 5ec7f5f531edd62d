package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreItemSize;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobMenuSrc search with a list of mcStoreItemSize and a mcResponse;
 * the list starts null until set.
 */
public class mcMobGetStoreItemSizeForSale {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcStoreItemSize> data;
    public mcResponse response = new mcResponse();
}
