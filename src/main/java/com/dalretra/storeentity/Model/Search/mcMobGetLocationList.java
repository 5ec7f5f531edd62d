/*
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcLocation list and a mcResponse; only the
 * list starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcLocation;

import java.util.List;

public class mcMobGetLocationList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcLocation> data;
    public mcResponse response = new mcResponse();
}
