package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcSystemSetup;

/**
 * Bundles a mcMobRequest, a mcMobStoreSrc search, one mcSystemSetup and a mcResponse, all created
 * up front as non-null.
 */
public class mcMobGetSystemSetupInfo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcSystemSetup data = new mcSystemSetup();
    public mcResponse response = new mcResponse();
}
