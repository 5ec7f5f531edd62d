/*
 * Pairs a mcMobRequest and mcMobStoreSrc search with a list of mcOIPrintingDispSetup and a
 * mcResponse; the list stays null until assigned.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;

import java.util.List;

public class mcMobGetOIPrintingDispSetupList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcOIPrintingDispSetup> data;
    public mcResponse response = new mcResponse();
}
