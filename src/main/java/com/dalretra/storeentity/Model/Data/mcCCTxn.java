package com.dalretra.storeentity.Model.Data;

/**
 * One card transaction row. Tip, void and return each keep their own amount, reference, auth code,
 * result and message, so the row carries every later action on the sale.
 */
public class mcCCTxn {

    public long CCTxn_ID = 0;
    public String CCTxn_PKey = "";
    //References
    public String Store_PKey = "";
    public String TID_PKey = "";
    public String Order_PKey = "";
    public String CashTray_PKey = "";
    public String MHSales_PKey = "";
    public String Payment_PKey = "";
    public String Customer_PKey = "";
    public String Void_Emp_PKey = "";
    public String Txn_Emp_PKey = "";
    public String Tip_Emp_PKey = "";
    public String Return_Emp_PKey = "";
    public String Parent_PKey = "";
    //Gateway Fields
    public String GatewayType = "";     // Secured PAN, Secured Net
    public String OrderID_SNet = "";   //By Secured Net
    public String TruncateCard = "N"; // By Secured Net;Future
    public String OrderType = "";     //By Secured Net;Future
    public String Manual_Swipe = "";   //By Secured Net;Future
    public String CardNumber = "";
    public String ExpDate = "";
    public String CardType = "";
    public String IsCommercialCard = "N";  //CommercialCard
    //Customer Fields
    public String NameOnCard = "";
    //Txn Fields
    public String TxnType = "";          //Txn, Tip, Void;
    /**
     * Amounts are primitive doubles. They are never null, but they are subject to binary rounding.
     */
    public double TxnAmt = 0;
    public String TxnPostDtTm = "";      // DateTime
    public String TxnPNRef = "";
    public String TxnAuthCode = "";
    public String TxnResult = "";
    public String TxnRespMSG = "";
    public String IsAdjusted = "N";   // Not in Pan Edge
    public String Can_Adjusted = "N";
    //Tip Fields
    public double TipAmt = 0;
    public String TipPostDtTm = "";   // DateTime
    /**
     * Each post time is stored twice: as text in the DtTm field and as a number here. Set both
     * together, or date filters and displays will disagree.
     */
    public long TipPostNumDate = 0;
    public String TipPNRef = "";
    public String TipAuthCode = "";
    public String TipResult = "";
    public String TipRespMSG = "";
    //Void Fields
    public String IsVoided = "N";
    public String Can_Void = "N";
    public double VoidAmt = 0;
    public String VoidPostDtTm = "";   // DateTime
    public long VoidPostNumDate = 0;
    public String VoidPNRef = "";
    public String VoidAuthCode = "";
    public String VoidResult = "";
    public String VoidRespMSG = "";
    //Return Fields
    public String IsReturned = "N";
    public String Can_Return = "N";
    public double ReturnAmt = 0;
    public String ReturnPostDtTm = "";   // DateTime
    public long ReturnPostNumDate = 0;
    public String ReturnPNRef = "";
    public String ReturnAuthCode = "";
    public String ReturnResult = "";
    public String ReturnRespMSG = "";
    //Error Correction
    public double Total_TxnAmt = 0;
    public double Balance_TxnAmt = 0;
    public double InitialAuthAmt = 0;
    /**
     * Numeric date of the main transaction post, paired with TxnPostDtTm above.
     */
    public long TxnPostNumDate = 0;

    public String AUTHTxnPNRef = "";     //Reference to Pre-Authorize PNRef if Fully Captured not found in same day.
    public String AUTHTxnAuthCode = "";
    //Tran Fields
    public String Creator = "";        // By Pan Edge for CreatedBy
    public String CreateDateTime = ""; // By Pan Edge Transaction Date (like Deposited Date Time or Payment Post Date Time) for CreatedDateTime
    public long CreationNumDate = 0;
    public String CreateDate = "";     //Local
    public String LastModBy = "";
    public String LastMod = "";
    //Misc
    public double SyncTime = 0;
    public String ClientDB_Code = "";
    public long CCTxn_SerialNo = 0;
    public String YClose_PKey = "";
    // Future if Group Payment Found
    public String GroupPNRef = ""; // Each one individually will be recorded
    public String StoreCard_PKey = "";
    // for future
    public String CCTxnType = "CreditCard"; // By Orbis: CreditCard; DebitCard; GiftCard;
    // Sync Field
    public String FlagForDB = "X";

}
