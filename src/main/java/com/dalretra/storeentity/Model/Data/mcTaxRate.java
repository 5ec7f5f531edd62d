package com.dalretra.storeentity.Model.Data;

/**
 * One rate line of a tax group, linked by TaxGroup_PKey.
 */
public class mcTaxRate
{
    public String   TaxRate_PKey="";
    public long     TaxRate_ID=0;
    public String   TaxGroup_PKey="";
    public String   Country_Code="";
    public String   TaxType_Code="";
    public String   Descr="";
    public int      SlNo=0;
    public String   TblType="Flat";  //Flat, Table
    public String   AppliedOn="OrderTotal";
    public String   IsIncluded="N";  // N = not included.   Y = Included in Store Registration
    public String   OnMRPDiff="N";  // N = not use OnMRP.   Y = Show OnMRP field when Store Registration
    public Double   AmtRate=0.0;
    /**
     * AmtRate and PerRate are both stored; RateBy says which one applies. It is "P" by default, so
     * PerRate is the one that counts.
     */
    public String   RateBy="P";  //  A = Based on Amount.   P = Based on Percent
    public Double   PerRate=0.0;
    public String   HasInputCredit="N";  //  Y = Input Credit.   N = Otherwise
    public String   Hide="N";
    public String   ModBy="";
    public String   LastMod="";
    public String   ClientDB_Code="";
    public long     SerialNo=0;
    public Double   SyncTime=0.0;

}
