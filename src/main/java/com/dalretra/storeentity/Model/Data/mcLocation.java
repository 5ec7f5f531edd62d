/*
 * Holds one location record as public mutable fields; the Y/N string flags all start at "N", Type,
 * StorageType and StockType start at named defaults, and the rest start empty or zero.
 */
package com.dalretra.storeentity.Model.Data;

public class mcLocation {
    public long Location_ID = 0;
    public String Location_PKey = "";
    public String Store_PKey = "";
    public String StoreCorp_PKey = "";
    public String Name = "";
    public String Type = "Department";
    public String Note = "";
    public String Phone = "";
    public String Phone2 = "";
    public String ContactPerson = "";
    public String Hide = "N";
    public Double SyncTime = 0d;
    public String ClientDB_Code = "";
    public long Location_SerialNo = 0;
    public String Creator = "";
    public String CreateDateTime = "";
    public String CreateDate = "";
    public String LastModBy = "";
    public String LastMod = "";
    public String PrintCode = "";
    public String IsWareHouse = "N";
    public String StorageType = "Generic";
    public String IsProduction = "N";
    public String IsSampling = "N";

    public String ClientID = "";

    public String IsDispatch = "N";
    public String IsSaleable = "N";
    public String StockType = "DeptStock";

    /**
     * Unlike the other flags, this one is a Java boolean rather than a Y/N string, so it is tested
     * directly instead of by string comparison; it starts false.
     */
    public boolean IsActive = false;
}
