/*
 * Flat input of six strings (store_pkey, username, password, appver, nicaddress, apptype), each
 * empty by default, with no request or response wrapper.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobGetNewApiKeyReq {
    public String store_pkey = "";
    public String username = "";
    public String password = "";
    public String appver = "";
    public String nicaddress = "";
    public String apptype = "";
}
