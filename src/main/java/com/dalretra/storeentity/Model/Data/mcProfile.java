/*
 * Holds one profile record as public mutable fields, keyed by StoreCorp_PKey and Store_PKey. Type,
 * mode and group default to "MenuProfile", "NA" and "Restaurant", and the hide and store-default
 * flags default to "N". The class has no methods.
 */
package com.dalretra.storeentity.Model.Data;

public class mcProfile {

    public long Profile_ID = 0;
    public String Profile_PKey = "";

    public String StoreCorp_PKey ="";
    public String Store_PKey ="";
    public String Stock_Profile_PKey = "";
    public String Profile_Type = "MenuProfile";
    public String Profile_Mode = "NA";
    public String Profile_Name = "";
    public String Profile_ShortDescr = "";
    public String Profile_Hide = "N";
    public String Profile_Group = "Restaurant";
    public String Profile_IsStoreDefault = "N";
    public String ClientDB_Code = "";
    public Double Profile_SyncTime = 0.0;
    public long Profile_SerialNo = 0;
    public String Profile_LastModBy = "";
    public String Profile_LastMod = "";

}
