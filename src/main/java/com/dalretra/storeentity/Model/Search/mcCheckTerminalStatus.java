/*
 * Envelope for a terminal status check; request, search and response are created with it, but data
 * stays null until assigned.
 */
package com.dalretra.storeentity.Model.Search;

public class mcCheckTerminalStatus {

    public mcRequest request = new mcRequest();
    public mcMobStationSrc search = new mcMobStationSrc();
    public mcTerminalData data;
    public mcResponse response = new mcResponse();
}
