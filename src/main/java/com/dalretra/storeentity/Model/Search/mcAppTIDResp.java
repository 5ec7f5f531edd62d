/*
 * Links an app key to a terminal key, with client database code, app type and info strings.
 */
package com.dalretra.storeentity.Model.Search;

public class mcAppTIDResp {
    public String App_PKey = "";
    public String TID_PKey = "";
    public String ClientDB_Code="";
    public String AppType_Code = "";
    public String AppType_Descr = "";
    public String AppTID_Info = "";


}
