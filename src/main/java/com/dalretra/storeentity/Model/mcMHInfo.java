/*
 * Serializable bundle of app, login, store, terminal, server URL, locale and user settings, kept
 * as public fields. Most fields start as empty strings, so readers see "" rather than null until
 * values are filled in.
 */
package com.dalretra.storeentity.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class mcMHInfo implements Serializable {
    public String APPType = "";
    public String Usr_LoginNm = "";
    public String Usr_Password = "";
    public String ApiKey = "";
    /**
     * BigDecimal.valueOf(0.0) has scale 1, so equals(BigDecimal.ZERO) is false for this default;
     * compare with compareTo.
     */
    public BigDecimal ExpiryOn = BigDecimal.valueOf(0.0);
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String Store_Type = "";
    public String Store_Name = "";
    /**
     * Defaults are "Cloud" and "Online", but nothing here limits these fields to any set of
     * values.
     */
    public String CloudOrNetwork = "Cloud";
    public String OnlineOrOffline = "Online";
    public String MHungry_App_PKey = "";
    public String TID_PKey = "";
    public String TID_Status = "";
    public String TID_DispNm = "";
    public String TID_MHCode = "";
    public String TID_DeviceType = "";
    public String TID_NICAddress = "";
    public String ClientDB_Code = "";
    public String PrimaryURL = "";
    public String PrimaryAPIURL = "";
    public String ServerURL = "";
    public String ServerAPIURL = "";
    public String LicenceURL = "";
    public String LicenceAPIURL = "";
    public String SQLiteDBVesion = "";
    /**
     * Starts as "Pending"; no transitions are enforced here.
     */
    public String OnlineStatus = "Pending";
    public String Country_Code = "";
    public String Currency_Code = "";
    public String State_Code = "";
    public String Language_Code = "";
    public String Secondary_Language_Code = "";
    public String Employee_PKey = "";
    public String Usr_PKey = "";
    public String UsrGroup = "";
    public String StoreCorp_CDB_Code = "";
    public String Store_CDB_Code = "";
}
