/*
 * Plain string fields for one app record of a store, each starting as an empty string rather than
 * null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcAPPResp {
    public String APP_PKey = "";
    public String Store_PKey = "";
    public String AppType_Code = "";
    public String AppType_Descr = "";
    public String App_Descr = "";
    public String App_MHCode = "";
    public String App_Info = "";


}
