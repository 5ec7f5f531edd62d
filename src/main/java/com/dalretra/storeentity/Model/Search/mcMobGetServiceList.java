/*
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcService list and a mcResponse; only the
 * list starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcService;

import java.util.List;

public class mcMobGetServiceList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcService> data;
    public mcResponse response = new mcResponse();
}
