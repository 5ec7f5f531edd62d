/*
 * Holds one currency denomination of a country, with its display name, amount, words, hide flag
 * and audit fields.
 */
package com.dalretra.storeentity.Model.Data;

public class mcCountryDenominations {

    public String Country_Code = "";
    public String Currency_Denominations = "";
    public String DispNm = "";
    public Double Amount = 0.0;
    public String InWord = "";
    public String Hide = "N";
    public String LastMod = "";
    public String LastModBy = "";
    public Double SyncTime = 0.0;

    /**
     * The constructor assigns the same values as the field initializers. It runs after them, so
     * its values win if the two sets ever differ.
     */
    public mcCountryDenominations()
    {
        Country_Code  = "";
        Currency_Denominations  = "";
        DispNm  = "";
        Amount=0.0;
        InWord = "";
        Hide="N";
        LastMod="";
        LastModBy="";
        SyncTime=0.0;
    }
}
