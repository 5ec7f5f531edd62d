package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreItemKit;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobMenuSrc search with a list of mcStoreItemKit and a mcResponse; the
 * list starts null until set.
 */
public class mcMobGetStoreItemKitList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcStoreItemKit> data;
    public mcResponse response = new mcResponse();
}
