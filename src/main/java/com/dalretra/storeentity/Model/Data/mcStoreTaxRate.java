/*
 * Flat record joining tax rate, tax group and tax type columns in public fields with no behavior;
 * nearly everything starts null.
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreTaxRate
{
    public String   TaxGroup_PKey, TaxType_Code, TaxType_Name, AppliedOn;
    public String   Country_Code, Descr, TblType, IsIncluded, OnMRPDiff, RateBy;
    public String   ApldOnService1, ApldOnService2, ApldOnService3, ApldOnService4, ApldOnService5;
    public String   ApldOnService6, ApldOnService7;
    public String   HasInputCredit, Hide, ModBy, LastMod, Store_PKey;
    public String   TaxRate_PKey, Store_PrimaryTaxNo, GrpType, Level, IOType, Tax_No;
    public String   IsDispOnBill ;
    public String   TaxGroup_Name ;
    public String   StoreCorp_Pkey ;
    public String   Store_TaxInd;
    public String   TaxGroup_Hide;
    public String   IsCess;

    /**
     * FlagForDB is the only initialized field, set to "X".
     */
    public String   FlagForDB = "X";

    public String   ApldOnIntraState;
    public String   ApldOnInterState;
    public String   ApldOnImport;
    public String   ApldOnExport;
    /**
     * Boxed Doubles with no initializer, so unboxing them before they are assigned throws
     * NullPointerException; SlNo below is a primitive and starts at 0.
     */
    public Double   AmtRate, PerRate;
    public int      SlNo;
}
