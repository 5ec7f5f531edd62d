package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreTax;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcStoreTax list and a mcResponse; only the
 * list starts null.
 */
public class mcMobGetStoreTaxList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcStoreTax> data;
    public mcResponse response = new mcResponse();
}
