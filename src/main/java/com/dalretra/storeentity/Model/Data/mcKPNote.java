/*
 * Holds one note record as public fields; Type defaults to "KitchenNote" and the three sub-type
 * fields to "NA", while Sort and the effective dates start at zero or empty.
 */
package com.dalretra.storeentity.Model.Data;

public class mcKPNote {
    public String KPNote_PKey = "";
    public String Store_PKey = "";
    public String Note = "";
    public int Sort = 0;
    public String IsValid = "";
    public String LastMod = "";
    public Double SyncTime = 0d;
    public String ClientDB_Code = "";
    public long KPNote_ID = 0;
    public long KPNote_SerialNo = 0;
    public String Type = "KitchenNote";
    public String StoreCorp_PKey = "";

    public String EffectiveDate = "";
    public long EffectiveNumDate = 0;
    public String EDType = "NA";
    public String EDSubType = "NA";
    public String SubType = "NA";
}
