/*
 * Holds one tax transaction line as public fields; the constructor sets the four boxed tax amounts
 * to 0.0, and its other assignments repeat values the field initializers already set.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartTaxTxn {

    public long TaxTxn_ID = 0;
    public String  TaxTxn_PKey="", Country_Code="", Store_PKey="", Cnct_PKey = "", Module_Name="", SubModule_Name = "ITEM", Module_PKey="";
    public long  Module_NumDt = 0;
    public String TaxType_Code="", IOType = "OUT", TaxDispNm="", IsInputCredit="N", TaxBy="";

    /**
     * Boxed Double fields with no initializer are null until the constructor sets them; if one is
     * later set to null, arithmetic that unboxes it throws NullPointerException.
     */
    public Double TaxRate, Tax_OnAmt, Tax_InAmt, Tax_OutAmt;
    public String ModBy="", LastMod="";
    public String ClientDB_Code="";
    public long SerialNo = 0;
    public Double SyncTime = 0.00;
    public String HSN_Code ="";

    public String FlagForDB = "X";

    public mcCartTaxTxn() {
        this.TaxRate = 0.0; this.Tax_OnAmt = 0.0; this.Tax_InAmt = 0.0; this.Tax_OutAmt = 0.0;
        this.ModBy = ""; this.LastMod = "";
        this.ClientDB_Code = ""; this.SerialNo=0; this.SyncTime = 0.0;
        this.HSN_Code = "";
        this.FlagForDB="X";
    }
}
