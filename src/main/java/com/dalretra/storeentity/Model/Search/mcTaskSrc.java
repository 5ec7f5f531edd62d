/*
 * Holds criteria for task requests: key fields for store, client and contact records, a country
 * code, a sales key and status, sync position, login name and password, and CC_Store_PKeys. All
 * fields are strings. SyncTime defaults to "0" and SyncMode to "All", and the rest start empty.
 */
package com.dalretra.storeentity.Model.Search;

public class mcTaskSrc
{
    public String Cnct_PKey               	= "";
    public String Client_PKey				= "";
    public String StoreCorp_PKey          	= "";
    public String Store_PKey              	= "";
    public String Store_GUID             	= "";
    public String Addr_PKey               	= "";
    public String Phone_PKey              	= "";
    public String Email_PKey              	= "";
    public String Fax_PKey              	= "";
    public String Country_Code            	= "";
    public String Sales_PKey            	= "";
    public String Sales_Status            	= "";    
    public String SyncTime                	= "0";
    public String SyncMode                	= "All";
    public String Usr_LoginNm             	= "";
    public String Usr_Password            	= "";
    public String CC_Store_PKeys            = "";

    public mcTaskSrc() {}
}
