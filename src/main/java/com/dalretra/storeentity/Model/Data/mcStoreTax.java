/*
 * Plain data holder for one tax type as configured for a store: public fields only, no methods,
 * with most strings defaulting to empty or "N".
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreTax
{
    /**
     * Boxed Long set to 0L, so it is not null until something assigns null.
     */
    public Long     TaxType_ID = 0L;
    public String   TaxType_Code = "";
    /**
     * The only field with no initializer, so it starts as null while every other string starts
     * empty or "N".
     */
    public String   Country_Code;
    public String   StoreCorp_PKey = "";
    public String   Store_PKey = "";
    public String   TaxType_Name = "";
    public String   Descr = "";
    public String   Hide = "";
    public String   Store_TaxInd = "";
    public String   Tax_No = "";
    public String   IsDispOnBill = "";
    public String   Module_Name = "";
    public String   ApldOnService1 = "N";
    public String   ApldOnService2 = "N";
    public String   ApldOnService3 = "N";
    public String   ApldOnService4 = "N";
    public String   ApldOnService5 = "N";
    public String   ApldOnService6 = "N";
    public String   ApldOnService7 = "N";
    public String   ModBy = "";
    public String   LastMod = "";
    public String   ApldOnIntraState = "N";
    public String   ApldOnInterState = "N";
    public String   ApldOnImport = "N";
    public String   ApldOnExport = "N";
}
