package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcModifierType;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobMenuSrc search with a list of mcModifierType and a mcResponse; the
 * list starts null until set.
 */
public class mcMobSearchModifierTypeList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcModifierType> data;
    public mcResponse response = new mcResponse();
}
