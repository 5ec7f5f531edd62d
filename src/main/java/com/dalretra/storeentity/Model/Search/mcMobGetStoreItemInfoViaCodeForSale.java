package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreItem;

import java.util.List;

/**
 * Uses the same mcMobMenuSrc search as the single-item lookup but returns a list of mcStoreItem,
 * which stays null until assigned.
 */
public class mcMobGetStoreItemInfoViaCodeForSale {
    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcStoreItem> data ;
    public mcResponse response = new mcResponse();
}
