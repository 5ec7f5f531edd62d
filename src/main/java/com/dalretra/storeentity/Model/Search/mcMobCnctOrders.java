/*
 * One order summary with its display key, table, seats, date as both text and number, and total
 * paid.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcMobCnctOrders {

    public String Orders_PKey = "";
    public String Orders_Disp_PKey = "";
    public String Tables_Name = "";
    public Integer TotalSeat = 0;
    public String Date = "";
    public long NumDate = 0L;
    public double TotalPay = 0;
    /**
     * Starts null rather than empty, so check it before iterating.
     */
    public List<mcMobCnctOrderItems> OrderItems = null;
}
