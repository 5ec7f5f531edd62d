package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcSurcharge;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcSurcharge list and a mcResponse; only the
 * list starts null.
 */
public class mcMobGetSurchargeList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcSurcharge> data;
    public mcResponse response = new mcResponse();
}
