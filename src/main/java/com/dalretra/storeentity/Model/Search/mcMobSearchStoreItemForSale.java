package com.dalretra.storeentity.Model.Search;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobMenuSrc search with a mcStoreItemForSale list that starts null.
 */
public class mcMobSearchStoreItemForSale {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcStoreItemForSale> data;
    public mcResponse response = new mcResponse();
}
