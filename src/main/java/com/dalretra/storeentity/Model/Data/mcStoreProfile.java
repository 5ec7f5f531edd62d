/*
 * Holds one link between a store and a profile, with the link's own hide, sync and audit fields
 * plus copied store and profile details.
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreProfile {
    public long StoreProfile_ID = 0;
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String Profile_PKey = "";
    public String StoreProfile_Hide = "N";
    public String ClientDB_Code = "";
    public Double StoreProfile_SyncTime = 0.00;
    public long StoreProfile_SerialNo = 0;
    public String StoreProfile_LastModBy = "";
    public String StoreProfile_LastMod = "";
    public String Store_Name = "";
    public String Store_Type = "";
    public String Profile_Type = "";
    public String Profile_Name = "";
    public String Profile_ShortDescr = "";
    /**
     * This starts as "", while StoreProfile_Hide starts as "N", so the two hide flags differ on a
     * fresh instance.
     */
    public String Profile_Hide = "";
    public String Profile_Mode = "";
    public String Profile_Origin = "";
    public mcStoreProfile() {}

}
