/*
 * Collects store, StoreCorp, employee, user and terminal details together with a hashed password,
 * user group, store name, and country, currency, state and language codes. The string fields start
 * empty unless a default is given.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcTblKey;

import java.util.List;

public class mcTerminalRespData
{
    public String StoreCorp_PKey      = "";
    public String Store_PKey          = "";
    public String StoreCorp_CDB_Code  = "";
    public String Store_CDB_Code      = "";
    public String Store_Type      	  = "";
    public String Employee_PKey  	  = "";
    public String HashedPassword  	  = "";
    public String UsrGroup            = "";
    public String Usr_PKey            = "";
    public String ClientDB_Code       = "";
    public String TID_PKey       	  = "";
    public String TID_Status       	  = "";
    public String Store_Name     	  = "";
    /**
     * The connection mode fields default to "Cloud" and "Online". The TblKey list below starts
     * null until it is assigned.
     */
    public String CloudOrNetwork 	  = "Cloud";
    public String OnlineOrOffline 	  = "Online";
    public String Country_Code    	  = "";
    public String Currency_Code   	  = "";
    public String State_Code      	  = "";
    public String Language_Code      	  = "";
    public String Secondary_Language_Code  = "";
    public List<mcTblKey> TblKey = null;

    public mcTerminalRespData()
    {
    }
}
