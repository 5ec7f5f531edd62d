package com.dalretra.storeentity.Model.Data;

/**
 * Plain field holder with no constructor logic. Only Addr_IsPrimary and IsActive get string
 * defaults, so every other String field starts as null, not "", and readers must null-check them.
 */
public class mcAddr {

    public String Addr_PKey;
    public long Addr_ID;
    public String Module_PKey;       //Customer PKey, Vendor PKey, Employee PKey, Company PKey, Buid PKey
    public String Store_PKey;        // First Store
    public String Addr_Type;         // Home, Work, Other
    public String Addr_IsPrimary="N";
    public String Addr_OtherNm;      //For Described Type "Other"
    public String Addr_Addr1;
    public String Addr_Addr2;
    public String Addr_City;
    public String State_Code;
    public String Country_Code;
    public String Addr_AreaCode;
    public String Addr_Zip;
    public String Addr_GoogleFullAddr;   //Google Full Address (by default),
    /**
     * Latitude and longitude are held as text, so parse them before doing any arithmetic or
     * comparison.
     */
    public String Addr_Latitude;          //Google Map Latitude
    public String Addr_Longitude;          //Google Map Longitude
    public String Addr_GoogleAccuracy;   //Google Map Accuracy
    public String Addr_Location;       //Google Map address components
    public String Addr_GMT;
    public String Addr_LocComments;
    public String IsActive = "Y";
    public String ClientDB_Code;
    public String LastMod;
    public String LastModBy;
    /**
     * These are boxed Doubles that start at 0.0, but they can be set to null, and unboxing a null
     * throws NullPointerException.
     */
    public Double Addr_SyncTime = 0.0;
    public long Addr_SerialNo = 0;
    // Delivery Address
    public Double DlvChargeRate = 0.0;
    public Double DlvCompensation = 0.0;
}
