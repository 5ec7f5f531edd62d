package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcKOT;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobOrderSrc search with a mcKOT list and a mcResponse; only the list
 * starts null.
 */
public class mcMobSearchKot {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public List<mcKOT> data;
    public mcResponse response = new mcResponse();
}
