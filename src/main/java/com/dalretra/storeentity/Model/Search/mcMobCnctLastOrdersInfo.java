/*
 * Groups a contact's last order, frequent items and review; every member starts null, so callers
 * must check each one.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcMobCnctLastOrdersInfo {

    public mcMobCnctOrders Orders = null;
    public List<mcMobCnctOrderItems> FrequentOrderItems = null;
    public mcMobCnctReview Review = null;
}
