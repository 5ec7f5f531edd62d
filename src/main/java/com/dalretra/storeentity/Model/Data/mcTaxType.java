/*
 * Tax type definition for a country, with Y/N flags for intrastate, interstate, import, export and
 * cess that all default to "N".
 */
package com.dalretra.storeentity.Model.Data;

public class mcTaxType
{
    public long     TaxType_ID = 0L;
    public String   For_Country_Code = "";
    public String   Module_PKey = "";   //  primary key of post.mc_Business
    public String   TaxType_Code = "";
    public String   TaxType_Name = "";
    public String   Descr = "";
    public String   Hide = "N";
    public String   ModBy = "";
    public String   LastMod = "";
    public Double   SyncTime = 0.0;
    public String   ApldOnIntraState = "N";
    public String   ApldOnInterState = "N";
    public String   ApldOnImport = "N";
    public String   ApldOnExport = "N";
    /**
     * IsCess defaults to "N" like the flags above it.
     */
    public String   IsCess = "N";
}
