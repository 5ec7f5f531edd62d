/*
 * Envelope for fetching a table's active orders; the data list is left null until a result is
 * assigned.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcGetTableActiveOrders {
    public mcRequest request = new mcRequest();
    public mcOrderSrc search = new mcOrderSrc();
    public List<mcTableOrders> data;
    public mcResponse response = new mcResponse();

}
