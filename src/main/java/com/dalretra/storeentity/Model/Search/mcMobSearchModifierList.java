package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcModifier;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcMobMenuSrc search with a mcModifier list and a mcResponse; only the
 * list starts null.
 */
public class mcMobSearchModifierList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcModifier> data;
    public mcResponse response = new mcResponse();
}
