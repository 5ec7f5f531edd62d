/*
 * Request header used by the card, login and action envelopes in this package. It has ten string
 * fields that all start empty, so an unset one reads as "" rather than null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcRequest
{
    public String username   = "";
    public String password   = "";
    public String appver     = "";
    public String nicaddress = "";
    public String apikey     = "";
    public String txngroup   = "";
    public String txntype    = "";
    public String apptype    = "";
    public String store_pkey = "";
    public String app_pKey   = "";

    public mcRequest()
    {
    }
}
