package com.dalretra.storeentity.Model.Search;

/**
 * Same inputs as mcMobGetNewApiKeyReq plus devicename and devicetype, all empty strings by
 * default.
 */
public class mcMobRegisterTerminalReq {
    public String store_pkey = "";
    public String username = "";
    public String password = "";
    public String appver = "";
    public String nicaddress = "";
    public String devicename = "";
    public String devicetype = "";
    public String apptype = "";
}
