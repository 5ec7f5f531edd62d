/*
 * Terminal record holding keys, codes, display name, description, assigned module and the TID_Info
 * string. All fields are strings that start empty.
 */
package com.dalretra.storeentity.Model.Search;

public class mcTIDResp
{
    public String TID_Pkey = "";
    public String Store_PKey = "";
    public String ClientDB_Code = "";
    public String TID_MHCode = "";
    public String TID_DispNm = "";
    public String TID_Descr = "";
    public String TID_AssignModule = "";
    public String TID_Info = "";

    public mcTIDResp()
    {
    }
}
