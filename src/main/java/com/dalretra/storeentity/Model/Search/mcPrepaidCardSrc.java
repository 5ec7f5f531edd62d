/*
 * Holds criteria for prepaid card lookups and transactions: store and terminal keys, card and
 * mobile identifiers, one-time-password and PIN fields, paging, name filters, a numeric date range
 * and transaction keys. Every field has an initial value, so an unset string reads as empty rather
 * than null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcPrepaidCardSrc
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

    /**
     * Sync position is kept as a string, starting at "0" with mode "All".
     */
    public String SyncTime                = "0";
    public String SyncMode                = "All";
    
    public String MobileISD               = "";
    public String MobileNo                = "";
    public String CardNo                  = "";
    
    public String OTP_Type                = "";
    public String OTP                     = "";
    public String PIN                     = "";
    
    /**
     * RowCount defaults to 500, while CurRow, MaxRow and CurrentPage start at 0. mcResponse
     * carries CurRow and MaxRow under the same names.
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

    /**
     * Flag held as a string, defaulting to "N".
     */
    public String IsSendOTP               = "N";
    
    /**
     * Both ends of the date range are plain longs and start at 0.
     */
    public long StartNumDate              = 0;
    public long EndNumDate                = 0;
    
    public String TxnType_Code            = "";
    public String CardTxn_PKey            = "";
    public String CardTxn_Chain_PKey      = "";

    public mcPrepaidCardSrc()
    {
    }
}
