package com.dalretra.storeentity.Model.Data;

/**
 * Named group of tax rates. mcTaxRate and mcStoreTaxRate rows point to it through TaxGroup_PKey.
 */
public class mcTaxGroup
{
    public String   TaxGroup_PKey="";
    public long     TaxGroup_ID=0;
    public String   Module_PKey="";
    public String   Level="S";
    public String   GrpType="";  //  Sales, Tips, Service, Gratuity, Deposit
    public String   Name="";
    /**
     * Defaults to "OUT"; mcTaxTxn uses the same "IN"/"OUT" values.
     */
    public String   IOType="OUT"; // IN, OUT
    public String   Hide="N";
    public String   ModBy="";
    public String   LastMod="";
    public String   ClientDB_Code="";
    public long     SerialNo=0;
    public Double   SyncTime=0.0;

    public String   IsInclude="N";  // N = not included.   Y = Included in Store Registration
    public String   OnMrpDiff="N";  // N = not use OnMRP.   Y = Show OnMRP field when Store Registration

}
