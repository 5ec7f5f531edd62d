/*
 * One reservation with its order key, table, seat count and occasion, and its date held as both
 * text and a number.
 */
package com.dalretra.storeentity.Model.Search;

public class mcCnctReservation {
    public String Orders_PKey = "";
    public String Tables_Name = "";
    public Integer TotalSeat = 0;
    public String Date = "";
    public String Occasion = "";
    public long NumDate = 0L ;
}
