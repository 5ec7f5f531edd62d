/*
 * Criteria for loyalty card lookups and operations, with the same fields and defaults as
 * mcGiftCardSrc plus GenerateOTP.
 */
package com.dalretra.storeentity.Model.Search;

public class mcLoyaltyCardSrc {

    public String  StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String Cnct_PKey = "";
    public String StoreCardType_PKey = "";
    public String StoreCard_PKey = "";
    public String TID_PKey = "";
    public String Employee_PKey = "";
    public String YClose_PKey = "";
    public String CashTray_PKey = "";
    public String ReadMethod = "";

    /**
     * SyncTime is text, not a number, and defaults to "0".
     */
    public String  SyncTime = "0";
    public String  SyncMode = "All";
    public String MobileISD = "";
    public String MobileNo = "";
    public String CardNo = "";
    public String OTP_Type = "";
    public String OTP = "";
    public String PIN = "";

    /**
     * Paging defaults to 500 rows per page, starting from row 0.
     */
    public long RowCount = 500L;
    public long  CurRow = 0L;
    public long  MaxRow = 0L;
    public String  PgMode = "A";
    public long  CurrentPage = 0L;

    public String SearchBy = "All";
    public String FirstName = "";
    public String LastName = "";
    public String Mobile = "";
    public String Email = "";

    public String IsSendOTP = "N";
    public long StartNumDate = 0L ;
    public long EndNumDate = 0L ;
    public String TxnType_Code = "";

    public String CardTxn_PKey = "";
    public String CardTxn_Chain_PKey = "";


    /**
     * GenerateOTP starts as "N", like IsSendOTP; it is the one field that mcGiftCardSrc lacks.
     */
    public String GenerateOTP = "N";
}
