package com.dalretra.storeentity.Model.Data;

/**
 * One tax line for a document, named by Module_Name, SubModule_Name and Module_PKey. It carries
 * the taxable amount and the input and output tax amounts.
 */
public class mcTaxTxn
{
    public long     TaxTxn_ID = 0L;
    public String   TaxTxn_PKey = "";
    public String   Country_Code = "";
    public String   Store_PKey = "";
    public String   Cnct_PKey = "";
    public String   Module_Name = "";
    public String   SubModule_Name = "ITEM";
    public String   Module_PKey = "";   //  primary key of Orders_PKey, PayTxn_PKey.  Purchase_PKey ...
    public long     Module_NumDt = 0L;
    public String   TaxType_Code = "";
    public String   IOType = "OUT"; // full form of OutputOrView, InputOrOrd, View = display only oin documents
    public String   TaxDispNm = "";                      // (Based on Country, date and module)
    public String   IsInputCredit = "N"; //  N = Not Applied, Y = Input TaxCredit Applied
    public String   TaxBy = "";  //  A = AmountByAmount, P = PercentByPercent
    public double   TaxRate = 0.0;  // Applicable only for TaxBy = "P"
    public double   Tax_OnAmt = 0.0;
    public double   Tax_InAmt = 0.0;
    public double   Tax_OutAmt = 0.0;
    public String   ModBy = "";
    public String   LastMod = "";
    public String   ClientDB_Code = "";
    public long     SerialNo = 0L;
    public double   SyncTime = 0.0;
    public String   HSN_Code = "";

    /**
     * "X" by default, the same starting value as FlagForDB in mcStoreTaxRate.
     */
    public String   FlagForDB = "X";

}
