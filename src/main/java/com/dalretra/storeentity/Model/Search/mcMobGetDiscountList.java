/*
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcDiscount list and a mcResponse; only the
 * list starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcDiscount;

import java.util.List;

public class mcMobGetDiscountList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcDiscount> data;
    public mcResponse response = new mcResponse();
}
