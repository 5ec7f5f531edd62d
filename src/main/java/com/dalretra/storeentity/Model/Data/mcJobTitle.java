/*
 * Holds one job title record as public mutable fields whose defaults are empty strings, zero
 * numbers and the Y/N flags shown; there are no methods, so every rule lives outside this class.
 */
package com.dalretra.storeentity.Model.Data;

public class mcJobTitle {
    public String JobTitle_PKey = "";
    public String Store_PKey = "";
    public String Name = "";
    public String IsAdmin = "N";
    public Double DailyWorkingHour = 0d;
    public String MenuPermission = "";
    public String JobTitle_PayScale = "";
    public Double JobTitle_PayRate = 0d;
    public String JobTitle_CanRecieveTips = "Y";
    public String LastMod = "";
    public Double SyncTime = 0d;
    public String ClientDB_Code = "";
    public long JobTitle_ID = 0;
    public long JobTitle_SerialNo = 0;
    public String StoreCorp_PKey = "";
}
