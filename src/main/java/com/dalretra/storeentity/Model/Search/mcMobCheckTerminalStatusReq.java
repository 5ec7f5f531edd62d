/*
 * Request fields for a terminal status check: apikey, username, password, nicaddress and apptype
 * as strings, all empty by default.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCheckTerminalStatusReq
{

    public String apikey = "";
    public String username = "";
    public String password = "";
    public String nicaddress = "";
    public String apptype = "";

}
