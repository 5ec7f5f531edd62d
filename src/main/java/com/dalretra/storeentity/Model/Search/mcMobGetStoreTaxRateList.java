package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcStoreTaxRate list and a mcResponse; the
 * list starts null until set.
 */
public class mcMobGetStoreTaxRateList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcStoreTaxRate> data;
    public mcResponse response = new mcResponse();

}
