/*
 * Envelope carrying a mcMobStationSetup as data, with request and response created eagerly.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobUpdStationSetup {

    public mcMobRequest request = new mcMobRequest();
    public mcMobStationSetup data = new mcMobStationSetup();
    public mcResponse response = new mcResponse();
}
