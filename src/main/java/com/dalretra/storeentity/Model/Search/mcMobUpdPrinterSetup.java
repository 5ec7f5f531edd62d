/*
 * Envelope for a list of station printers; data starts null, while request and response are
 * created eagerly.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcMobUpdPrinterSetup {
    public List<mcMobStationPrinters> data = null;
    public mcMobRequest request = new mcMobRequest();
    public mcResponse response = new mcResponse();
}
