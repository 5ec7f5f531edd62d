/*
 * Holds one card payment record as public fields: the sale itself, plus separate tip, void and
 * return results, each with amount, post time, reference, auth code and response text. Most fields
 * start with a non-null value (empty string, "N" flag or zero), so a new instance carries few
 * nulls. Total_TxnAmt and Balance_TxnAmt are cached results: each getter recomputes its field from
 * the amount fields and stores it, so a value written by the matching setter lasts only until the
 * next get.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartCCTxn {
    public long CCTxn_ID = 0;
    public String CCTxn_PKey = "";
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
    public String GatewayType = "";
    public String OrderID_SNet = "";
    /**
     * Y/N-style flags here all start as "N"; nothing in this class checks or changes them.
     */
    public String TruncateCard = "N";
    public String OrderType = "";
    public String Manual_Swipe = "";
    public String CardNumber = "";
    public String ExpDate = "";
    public String CardType = "";
    public String IsCommercialCard = "N";
    public String NameOnCard = "";
    public String TxnType = "";
    public Double TxnAmt = 0.00d;
    public String TxnPostDtTm = "";
    public String TxnPNRef = "";
    public String TxnAuthCode = "";
    public String TxnResult = "";
    public String TxnRespMSG = "";
    public String IsAdjusted = "N";
    public String Can_Adjusted = "N";
    public Double TipAmt = 0.00d;
    public String TipPostDtTm = "";
    public long TipPostNumDate = 0;
    public String TipPNRef = "";
    public String TipAuthCode = "";
    public String TipResult = "";
    public String TipRespMSG = "";
    public String IsVoided = "N";
    public String Can_Void = "N";
    public Double VoidAmt = 0.00d;
    public String VoidPostDtTm = "";
    public long VoidPostNumDate = 0;
    public String VoidPNRef = "";
    public String VoidAuthCode = "";
    public String VoidResult = "";
    public String VoidRespMSG = "";
    public String IsReturned = "N";
    public String Can_Return = "N";
    public Double ReturnAmt = 0.00d;
    public String ReturnPostDtTm = "";
    public long ReturnPostNumDate = 0;
    public String ReturnPNRef = "";
    public String ReturnAuthCode = "";
    public String ReturnResult = "";
    public String ReturnRespMSG = "";
    public Double Total_TxnAmt = 0.00d;
    public Double Balance_TxnAmt = 0.00d;
    public Double InitialAuthAmt = 0.00d;
    public long TxnPostNumDate = 0;
    public String AUTHTxnPNRef = "";
    public String AUTHTxnAuthCode = "";
    public String Creator = "";
    public String CreateDateTime = "";
    public long CreationNumDate = 0;
    public String CreateDate = "";
    public String LastModBy = "";
    public String LastMod = "";
    public Double SyncTime = 0.00d;
    public String ClientDB_Code = "";
    public long CCTxn_SerialNo = 0;
    public String YClose_PKey = "";
    public String GroupPNRef = "";
    public String StoreCard_PKey = "";
    /**
     * Defaults to "CreditCard" and FlagForDB to "X"; no code here reads either value.
     */
    public String CCTxnType = "CreditCard";
    public String FlagForDB = "X";

    /**
     * Sums sale and tip, e.g. TxnAmt 20.00 and TipAmt 3.00 give 23.00, and caches it; a null
     * amount field throws NullPointerException on unboxing.
     */
    public Double getTotal_TxnAmt() {
        this.Total_TxnAmt = TxnAmt + TipAmt;
        return this.Total_TxnAmt;
    }

    /**
     * The stored value is replaced the next time getTotal_TxnAmt runs.
     */
    public void setTotal_TxnAmt(Double dblTotal_TxnAmt) {
        this.Total_TxnAmt = dblTotal_TxnAmt;
    }

    public Double getBalance_TxnAmt() {
        // Adds all four amounts as stored, with no sign change, e.g. 20.00 + 3.00 + 0.00 + 0.00 =
        // 23.00; any null one throws on unboxing.
        this.Balance_TxnAmt = TxnAmt + TipAmt + ReturnAmt + VoidAmt;
        return this.Balance_TxnAmt;
    }

    public void setBalance_TxnAmt(Double dblBalance_TxnAmt) {
        this.Balance_TxnAmt = dblBalance_TxnAmt;
    }
}
