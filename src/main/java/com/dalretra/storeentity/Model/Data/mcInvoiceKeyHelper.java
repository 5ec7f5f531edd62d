/*
 * Holds the counters ContinueNo, FiscalYearlyNo and DailyNo alongside store, module, fiscal year
 * and order date keys, as public fields with no methods; each counter is a long starting at 0, and
 * nothing here advances it.
 */
package com.dalretra.storeentity.Model.Data;

public class mcInvoiceKeyHelper {

    public long InvoiceKeyHelper_ID=0;
    public String InvoiceKeyHelper_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";
    public String Module_Name = "";
    public String Mode ="";
    public String FiscalYear="";
    public String OrderDate="";
    public long OrderNumDate=0;
    public long ContinueNo=0;
    public long FiscalYearlyNo=0;
    public long DailyNo=0;

    public String ClientDB_Code="";
    public Double SyncTime=0.00;
    public long InvoiceKeyHelper_SerialNo=0;
    public String LastMod="";

}
