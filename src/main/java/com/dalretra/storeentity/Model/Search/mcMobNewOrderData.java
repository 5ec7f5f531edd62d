package com.dalretra.storeentity.Model.Search;

/**
 * Payload shared by mcMobNewOrder and mcMobGetTableActiveOrderInfo, holding store, employee,
 * location, table and creator keys and names. TotalSeat is its only number, defaulting to 0; each
 * string starts empty.
 */
public class mcMobNewOrderData {
    public String Store_PKey = "";
    public String Employee_PKey = "";
    public String JobTitle_PKey = "";
    public String Location_PKey = "";
    public String Create_Emp_PKey = "";
    public String Table_PKey = "";
    public String Tables_Name = "";
    public int TotalSeat = 0;
    public String Service_Type = "";
    public String YClose_PKey = "";
    public String Create_Emp_Name = "";
}
