package com.dalretra.storeentity.Model.Search;

import java.util.List;

/**
 * Pairs a mcMobMenuSrc search with a mcStoreCategoryTypeForSale list that starts null until
 * assigned.
 */
public class mcMobSearchStoreCategoryTypeForSale {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcStoreCategoryTypeForSale> data;
    public mcResponse response = new mcResponse();
}
