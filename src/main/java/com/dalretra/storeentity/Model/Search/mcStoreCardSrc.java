/*
 * Holds criteria for store card lookups and transactions: store and terminal keys, card and mobile
 * identifiers, one-time-password and PIN fields, paging, name filters, a numeric date range and
 * transaction keys. Its fields and defaults match mcPrepaidCardSrc field for field, plus a double
 * TxnAmt starting at 0.
 */
package com.dalretra.storeentity.Model.Search;

public class mcStoreCardSrc
{
    public String StoreCorp_PKey          = "";
    public String Store_PKey              = "";
    public String Cnct_PKey               = "";
    public String StoreCardType_PKey      = "";
    public String StoreCard_PKey          = "";
    public String TID_PKey                = "";
    public String Employee_PKey           = "";
    public String YClose_PKey             = "";
    public String CashTray_PKey           = "";
    public String ReadMethod              = "";

    public String SyncTime                = "0";
    public String SyncMode                = "All";
    
    public String MobileISD               = "";
    public String MobileNo                = "";
    public String CardNo                  = "";
    
    public String OTP_Type                = "";
    public String OTP                     = "";
    public String PIN                     = "";
    
    /**
     * RowCount defaults to 500, while CurRow, MaxRow and CurrentPage start at 0. PgMode defaults
     * to "A" and SearchBy to "All".
     */
    public long RowCount                  = 500;
    public long CurRow                    = 0;
    public long MaxRow                    = 0;
    public String PgMode                  = "A";
    public long CurrentPage               = 0;

    public String SearchBy                = "All";
    public String FirstName               = "";
    public String LastName                = "";
    public String Mobile             	  = "";
    public String Email                   = "";

    public String IsSendOTP               = "N";
    
    public long StartNumDate              = 0;
    public long EndNumDate                = 0;
    
    public String TxnType_Code            = "";
    public String CardTxn_PKey            = "";
    public String CardTxn_Chain_PKey      = "";
    /**
     * This amount is a primitive double, so it cannot be null. Decimal amounts such as 0.1 are
     * stored with binary floating-point rounding.
     */
    public double TxnAmt                  = 0;

    public mcStoreCardSrc()
    {
    }
}
