/*
 * Holds one card record as public mutable fields with preset defaults and no methods, so callers
 * read and assign them directly. Fields up to FirstUsedFlag describe the card, and those after the
 * fetch marker add card-type, batch and holder details. The closing Coupon list of
 * mcDiscountCoupon starts as null rather than empty, so code has to null-check it before
 * iterating.
 */
package com.dalretra.storeentity.Model.Data;

import java.util.List;

public class mcGiftCard {
    public long StoreCard_ID = 0;
    public String StoreCard_PKey = "";
    public String StoreCardType_PKey = "";
    public String Module_PKey = "";
    public String StoreCardLevel = "Corporate";  //--'Corportate,Store/Entity
    public String Card_Type = "Prepaid"; //--'Prepaid, Postpaid/Credit, TimeCard
    public String Cnct_PKey = "";    //--'Consumer(Consumer_Type=C) Employee (Consumer_Type=E),Others(Consumer_TYpe=X)
    public String CardBatch_PKey = "";
    public String CardTxn_Chain_PKey = "";    //-- Latest Cartxn
    public String StoreCard_No = "";
    public String StoreCard_Pin = "";
    public String MobileISD = "";
    public String MobileNo = "";
    public String CanExpire = "N";
    /**
     * Expiry is held twice, as text and as a number; they are separate fields, so assigning one
     * leaves the other unchanged.
     */
    public String ExpiryDt = "";
    public long ExpiryNumDt = 0;
    public String EmailInd = "N";
    public String Point_Type = "Point";   //--'Point,Amount,Visit
    /**
     * Amounts from here on are primitive doubles: they cannot be null, but binary floating point
     * rounds, so 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    public double CreditLimit = 0.00;
    public double SecurityValue = 0.00;
    public double AccountBal = 0.00;
    public double BonusPoint = 0.00;
    public double TotalBal = 0.00;
    public double CashableAmt = 0.00;
    public double OutstandingAmt = 0.00;
    public double BalSpentAmt = 0.00;
    /**
     * Starts as "Pending"; the other status strings in the trailing comment are plain text and are
     * not checked anywhere in this class.
     */
    public String StoreCard_Status = "Pending";   //--' Pending,Issued,Activate,InActive,Expired,Cancelled,Returned
    public String CreateDt = "";
    public String IssuedDt = "";
    public String IssuedBy = "";
    public String ActivateDt = "";
    public String ActivateBy = "";  //--'May be consumer or the ID who Activate it such as Store
    public String LastConsumedDt = "";
    public double LastConsumedAmt = 0.00;
    public String Recharge_Ord_PKey = "";
    public String Recharge_Emp_Pkey = "";
    public String LastRechargeDt = "";
    public double LastRechargeAmt = 0.00;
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

    //FINAL LEVEL FOR FETCH
    public String CardDispNo = "";
    public String StoreCardType_Name = "";
    public String ProcType_Code = ""; // VISACTNG,GIFTCARD,EVOUCHER
    public double CardOpeningAmt = 0.00;
    public double CardSecurityAmt = 0.00;
    public String CanGenerateNo = "N";
    public String AllowManualTxn = "N";
    /**
     * CanCardExpire and ExpireInDays are separate from CanExpire and ExpiryNumDt above; nothing
     * here derives one pair from the other.
     */
    public String CanCardExpire = "N";
    public int ExpireInDays = 0;
    public String IsContactMandatory = "N";
    public String CanMobileBeCardType = "N";
    public String OTPForVerify = "N";
    public String OTPOnTxn = "N";
    public String AskPinOnManualTxn = "N";
    public String CanRefundBalance = "N";
    public String ReActivateExpired = "N";

    public double CashBackRedeemPercent = 0.00;
    public String CashBackRedeemOn = "OrderAmt";    //'OrderAmt,TaxableAmt,NetPayableAmt
    public double CashBackRedeemMaxAmt = 0.00;

    public String ProcDispNm = "";
    public String Owner_Name = "";
    public String Customer_Name = "";
    public String PhoneISD = "";
    public String Phone = "";
    public String Email = "";
    public String DOA = "";
    public String DOB = "";
    public String Addr_Addr1 = "";
    public String Addr_Addr2 = "";
    public String Addr_City = "";
    public String Country_Code = "";
    public String State_Code = "";
    public String Addr_Zip = "";
    public String BatchName = "";
    /**
     * TotCards is an int starting at 0, kept alongside the batch name and batch status.
     */
    public int TotCards = 0;
    public String CardBatch_Status = "";

    //For LMTY
    public List<mcDiscountCoupon> Coupon = null;

}
