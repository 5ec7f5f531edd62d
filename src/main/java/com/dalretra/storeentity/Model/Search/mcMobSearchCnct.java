package com.dalretra.storeentity.Model.Search;

import java.util.List;

/**
 * Pairs a mcMobRequest and mcCnctSrc search with a mcCnctWithAddrSmall list that starts null.
 */
public class mcMobSearchCnct {
    public mcMobRequest request = new mcMobRequest();
    public mcCnctSrc search = new mcCnctSrc();
    public List<mcCnctWithAddrSmall> data;
    public mcResponse response = new mcResponse();
}
