/*
 * Bundles a mcMobRequest, a mcMobOrderSrc search, one mcKOT and a mcResponse, all created up front
 * so none start null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcKOT;

public class mcMobGetKotInfo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public mcKOT data = new mcKOT();
    public mcResponse response = new mcResponse();
}
