package com.dalretra.storeentity.Model.Search;

/**
 * Header held in the request field of most envelopes here; its four strings start empty.
 */
public class mcMobRequest {
    public String apptype = "";
    public String apikey = "";
    public String Orders_PKey = "";
    public String Action = "";
}
