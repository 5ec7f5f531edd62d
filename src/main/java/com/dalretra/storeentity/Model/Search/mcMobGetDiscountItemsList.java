/*
 * Pairs a mcMobRequest and mcMobStoreSrc search with a list of mcDiscountItems and a mcResponse;
 * the list stays null until assigned.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcDiscountItems;

import java.util.List;

public class mcMobGetDiscountItemsList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcDiscountItems> data;
    public mcResponse response = new mcResponse();
}
