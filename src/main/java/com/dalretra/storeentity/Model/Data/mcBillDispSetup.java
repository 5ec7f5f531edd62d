package com.dalretra.storeentity.Model.Data;

/**
 * Flags are "Y"/"N" strings. HasCharPrefix and HasDatePrefix both default to "N".
 */
public class mcBillDispSetup {
    public String Store_PKey="";
    public String Module_Name ="";        //Invoices Ord Table, Service Tickets [Order Type Dinein, ServiceOrderType]
    public String Mode ="";               // Use One Prefix for Different Invoice Types
    public String Type = "Store"; // Client, Store, Sys (from Setup);
    public String FiscalYrFormat ="";        // Format: FY 2009-2010; FY 09-10; 2009-2010; 09-10; 2009; 09
    public String DatePrefixFormat ="";      // Format: DDMMMMYYYY; DDMM; DDMMYY; MMDDYYYY,
    public String HasCharPrefix ="N";
    public String CanReplaceSystemPrefix ="N";
    public String CustomerCharPrefix="";  // Customer Defined Char prefix
    public String LastMod ="";
    public String LastModBy ="";
    public Double SyncTime= 0.0;
    public String HasDatePrefix="N";
    /**
     * The default value carries both a word and the separator character, so code must not assume a
     * single character.
     */
    public String Separator = "Slash/";
}
