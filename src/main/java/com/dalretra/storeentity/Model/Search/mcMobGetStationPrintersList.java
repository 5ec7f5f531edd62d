/*
 * Pairs a mcMobRequest and mcMobStationSrc search with a list of mcMobStationPrinters and a
 * mcResponse; the list starts null.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcMobGetStationPrintersList  {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStationSrc search = new mcMobStationSrc();
    public List<mcMobStationPrinters> data;
    public mcResponse response = new mcResponse();
}
