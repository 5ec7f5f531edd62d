/*
 * Payload returned by terminal registration, holding corporate, store, employee, user and TID
 * keys, codes and display names, plus locale codes. Every string starts empty except
 * CloudOrNetwork and OnlineOrOffline, and TblKey is a list left null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcTblKey;

import java.util.List;

public class mcMobRegisterTerminalRespData {
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String StoreCorp_CDB_Code = "";
    public String Store_CDB_Code = "";
    public String Store_Type = "";
    public String Employee_PKey = "";
    public String HashedPassword = "";
    public String UsrGroup = "";
    public String Usr_PKey = "";
    public String ClientDB_Code = "";
    public String TID_PKey = "";
    public String TID_Status = "";
    public String TID_MHCode = "";
    public String TID_DispNm = "";
    public String Store_Name = "";
    /**
     * CloudOrNetwork defaults to "Cloud" and OnlineOrOffline to "Online", so these two fields
     * carry those values unless the responder overwrites them.
     */
    public String CloudOrNetwork = "Cloud";
    public String OnlineOrOffline = "Online";
    public String Country_Code = "";
    public String Currency_Code = "";
    public String State_Code = "";
    public String Language_Code = "";
    public String Secondary_Language_Code = "";
    /**
     * Starts null, unlike every other field here, so it must be checked before iterating.
     */
    public List<mcTblKey> TblKey;
}
