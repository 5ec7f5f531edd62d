package com.dalretra.storeentity.Model.Search;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobMenuSrc search with a mcStoreCategoryForSale list that starts
 * null.
 */
public class mcMobSearchStoreCategoryForSale {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcStoreCategoryForSale> data;
    public mcResponse response = new mcResponse();
}
