/*
 * Holds one stored-value card record as public mutable fields: the card's balances, status and
 * dates, its card-type settings, owner contact and address details, batch details and an optional
 * coupon list. It has no methods, so callers set and read every value directly. Its field names,
 * types and defaults match mcPrepaidCard one for one.
 */
package com.dalretra.storeentity.Model.Data;

import java.util.List;

public class mcPostpaidCard {
    public long StoreCard_ID = 0;
    public String StoreCard_PKey = "";

    public String StoreCardType_PKey = "";
    public String Module_PKey = "";

    public String StoreCardLevel = "Corporate";

    /**
     * Defaults to "Prepaid" in this class too; nothing here assigns any other value.
     */
    public String Card_Type = "Prepaid";

    public String Cnct_PKey = "";
    public String CardBatch_PKey ="";
    public String CardTxn_Chain_PKey = "";

    public String StoreCard_No = "";

    public String StoreCard_Pin = "";

    public String MobileISD = "";
    public String MobileNo = "";

    public String CanExpire = "N";
    public String ExpiryDt = "";
    /**
     * Numeric form of ExpiryDt; the two stay in step only if callers write both.
     */
    public long ExpiryNumDt = 0;

    public String EmailInd = "N";

    public String Point_Type = "Point";

    /**
     * These balance figures are independent doubles; nothing here derives TotalBal from AccountBal
     * or BonusPoint.
     */
    public double CreditLimit = 0;
    public double SecurityValue = 0;
    public double AccountBal = 0;

    public double BonusPoint = 0;
    public double TotalBal = 0;

    public  double CashableAmt  = 0;
    public  double OutstandingAmt = 0;
    public  double BalSpentAmt = 0;

    /**
     * Starts as "Pending"; no code in this class changes the status.
     */
    public String StoreCard_Status = "Pending";

    public String CreateDt = "";

    public String IssuedDt = "";
    public String IssuedBy = "";

    public String ActivateDt = "";
    public String ActivateBy = "";

    public String LastConsumedDt = "";
    public double LastConsumedAmt = 0;
    public String Recharge_Ord_PKey = "";
    public String Recharge_Emp_Pkey = "";

    public String LastRechargeDt = "";
    public double LastRechargeAmt = 0;

    public String CancelledDt = "";
    public String CancelledReason = "";

    public String Referral_PKey = "";

    public String CanStoreEarn = "N";

    public String LastMod = "";

    public String LastModBy = "";

    public double SyncTime = 0;
    public long SerialNo = 0;
    public String ClientDB_Code = "";

    public String FirstUsedFlag = "N";
    public String CardDispNo = "";

    public String StoreCardType_Name = "";
    public String ProcType_Code = "";
    public  double CardOpeningAmt = 0;
    public  double CardSecurityAmt = 0;

    /**
     * The type-level switches from here down default to "N", and their limits and percentages
     * default to 0.
     */
    public String CanGenerateNo = "N";

    public String AllowManualTxn = "N";
    public String CanCardExpire = "N";
    public int ExpireInDays = 0;
    public String IsContactMandatory = "N";
    public String CanMobileBeCardType = "N";


    public String OTPForVerify = "N";
    public String OTPOnTxn = "N";
    public String AskPinOnManualTxn = "N";

    public String CanRefundBalance = "N";
    public String ReActivateExpired = "N";

    public  double CashBackRedeemPercent = 0;
    /**
     * Defaults to "OrderAmt" while the percent and maximum start at 0.
     */
    public String CashBackRedeemOn = "OrderAmt";
    public  double CashBackRedeemMaxAmt = 0;

    public String ProcDispNm = "";
    public String Owner_Name = "";
    public String Customer_Name = "";
    public String PhoneISD = "";
    public String Phone = "";
    public String Email = "";
    public String DOA = "";
    public String DOB = "";

    /**
     * Both address lines are declared in one statement and each starts empty.
     */
    public String Addr_Addr1 = "", Addr_Addr2 = "";
    public String Addr_City = "";
    public String Country_Code = "";
    public String State_Code = "";
    public String Addr_Zip = "";

    public String BatchName ="";
    public int TotCards = 0;
    public String CardBatch_Status = "";

    /**
     * Starts null rather than as an empty list, so readers must check for null before iterating
     * it.
     */
    public List<mcDiscountCoupon> Coupon = null ;

}
