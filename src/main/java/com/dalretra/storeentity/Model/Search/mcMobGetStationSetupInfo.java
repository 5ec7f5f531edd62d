package com.dalretra.storeentity.Model.Search;

/**
 * Bundles a mcMobRequest, a mcMobStationSrc search, one mcMobStationSetup and a mcResponse, all
 * created non-null.
 */
public class mcMobGetStationSetupInfo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStationSrc search = new mcMobStationSrc();
    public mcMobStationSetup data = new mcMobStationSetup();
    public mcResponse response = new mcResponse();
}
