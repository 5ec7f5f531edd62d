/*
 * Holds one card record as public fields covering the card, its option settings, the owner's
 * contact details, batch data, attached coupons and an OTP value. Amounts and balances are
 * primitive doubles starting at 0.0, and Y/N options are strings starting at "N". Status, level,
 * card type and point type start at the named defaults. Every field except Coupon starts non-null.
 */
package com.dalretra.storeentity.Model.Data;

import java.util.List;

public class mcLoyaltyCard {

    /**
     * Identity and lifecycle come first: the numeric ID and string keys, number and PIN, mobile
     * contact, expiry, and a status starting at "Pending".
     */
    public long     StoreCard_ID                = 0;
    public String   StoreCard_PKey              = "";
    public String   StoreCardType_PKey          = "";
    public String   Module_PKey                 = "";
    public String   StoreCardLevel              = "Corporate";
    public String   Card_Type                   = "Prepaid";
    public String   Cnct_PKey                   = "";
    public String   CardBatch_PKey              = "";
    public String   CardTxn_Chain_PKey          = "";
    public String   StoreCard_No                = "";
    public String   StoreCard_Pin               = "";
    public String   MobileISD                   = "";
    public String   MobileNo                    = "";
    public String   CanExpire                   = "N";
    /**
     * Expiry is held twice, as text and as a number; nothing in this class keeps the two in step,
     * so code that sets one should set the other.
     */
    public String   ExpiryDt                    = "";
    public long     ExpiryNumDt                 = 0;
    public String   EmailInd                    = "N";
    public String   Point_Type                  = "Point";
    /**
     * Money fields are primitive doubles, so they start at 0.0 and cannot be null, unlike the
     * boxed Double fields in the sibling classes.
     */
    public double   CreditLimit                 = 0.0;
    public double   SecurityValue               = 0.0;
    public double   AccountBal                  = 0.0;
    public double   BonusPoint                  = 0.0;
    public double   TotalBal                    = 0.0;
    public double   CashableAmt                 = 0.0;
    public double   OutstandingAmt              = 0.0;
    public double   BalSpentAmt                 = 0.0;
    public String   StoreCard_Status            = "Pending";
    public String   CreateDt                    = "";
    public String   IssuedDt                    = "";
    public String   IssuedBy                    = "";
    public String   ActivateDt                  = "";
    public String   ActivateBy                  = "";
    public String   LastConsumedDt              = "";
    public double   LastConsumedAmt             = 0.0;
    public String   Recharge_Ord_PKey           = "";
    public String   Recharge_Emp_Pkey           = "";
    public String   LastRechargeDt              = "";
    public double   LastRechargeAmt             = 0.0;
    public String   CancelledDt                 = "";
    public String   CancelledReason             = "";
    public String   Referral_PKey               = "";
    public String   CanStoreEarn                = "N";

    public String   LastMod                     = "";
    public String   LastModBy                   = "";
    public double   SyncTime                    = 0.0;
    public long     SerialNo                    = 0;
    public String   ClientDB_Code               = "";
    public String   FirstUsedFlag               = "N";
    public String   CardDispNo                  = "";

    /**
     * The settings from here to ProcDispNm default to "N", zero, or "OrderAmt" for
     * CashBackRedeemOn, so a card read before they are filled reports every option as off.
     */
    public String   StoreCardType_Name          = "";
    public String   ProcType_Code               = "";
    public double   CardOpeningAmt              = 0.0;
    public double   CardSecurityAmt             = 0.0;
    public String   CanGenerateNo               = "N";
    public String   AllowManualTxn              = "N";
    public String   CanCardExpire               = "N";
    public int      ExpireInDays                = 0;
    public String   IsContactMandatory          = "N";
    public String   CanMobileBeCardType         = "N";
    public String   OTPForVerify                = "N";
    public String   OTPForBalnEnq               = "N";
    public String   OTPOnTxn                    = "N";
    public String   AskPinOnManualTxn           = "N";
    public String   CanRefundBalance            = "N";
    public String   ReActivateExpired           = "N";
    public double   CashBackRedeemPercent       = 0.0;
    public String   CashBackRedeemOn            = "OrderAmt";
    public double   CashBackRedeemMaxAmt        = 0.0;
    public String   ProcDispNm                  = "";

    /**
     * Owner and contact details; DOA and DOB are plain strings, so this class enforces no date
     * format.
     */
    public String   Owner_Name                  = "";
    public String   Customer_Name               = "";
    public String   PhoneISD                    = "";
    public String   Phone                       = "";
    public String   Email                       = "";
    public String   DOA                         = "";
    public String   DOB                         = "";
    public String   Addr_Addr1                  = "";
    public String   Addr_Addr2                  = "";
    public String   Addr_City                   = "";
    public String   Country_Code                = "";
    public String   State_Code                  = "";
    public String   Addr_Zip                    = "";
    public String   BatchName                   = "";

    public int                      TotCards    = 0;
    public String                   CardBatch_Status    = "";
    /**
     * Coupon is the only field that starts null rather than empty, so it must be checked before
     * iterating; null and an empty list are distinct states.
     */
    public List<mcDiscountCoupon>   Coupon      = null;

    /**
     * OTP text and its expiry start empty and 0.0; this class never checks the expiry itself.
     */
    public String   OTP         = "";
    public double   OTPExpiryOn = 0.0;
}
