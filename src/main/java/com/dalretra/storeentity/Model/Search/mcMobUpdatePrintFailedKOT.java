/*
 * Envelope whose data block starts null, while request and response are created eagerly.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobUpdatePrintFailedKOT {

    public mcMobUpdatePrintFailedKOTData data;
    public mcMobRequest request = new mcMobRequest();
    public mcResponse response = new mcResponse();
}
