package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcKOT;

/**
 * Same shape as mcMobGetKotInfo: request, mcMobOrderSrc search, one mcKOT and response, all
 * non-null.
 */
public class mcMobSaveKOT {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public mcKOT data = new mcKOT();
    public mcResponse response = new mcResponse();
}
