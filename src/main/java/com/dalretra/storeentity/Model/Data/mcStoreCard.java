package com.dalretra.storeentity.Model.Data;

//:  Gift Certificate / Mem Profile 

public class mcStoreCard {

    public long StoreCard_ID = 0;
    public String StoreCard_PKey = "";
    public String StoreCardType_PKey = "";
    public String Module_PKey = "";      //:  F/B, Spa, Salon, Store, Medical
    /**
     * A new card defaults to Corporate level and Prepaid type.
     */
    public String StoreCardLevel = "Corporate";   //: Possible Values: Corporate, Store
    public String Card_Type = "Prepaid";    //: Possible Values: Prepaid, Giftcard, MembershipProfile
    public String Cnct_PKey = "";   //: Mobile No.  orCorp-Pkey / Store-Pkey   /  DalreTra_Cnct_PKey
    public String CardBatch_PKey = "";

    public String CardTxn_Chain_PKey = "";     //: OP/ADJ/ISSUE/RECHARGE/BURN/EXPIRE/CANCEL

    public String StoreCard_No = "";
    public String StoreCard_Pin = "";
    public String MobileISD = "";
    public String MobileNo = "";

    public String CanExpire = "N";    // : Possible Values  [ N, Y]   
    public String ExpiryDt = "";
    /**
     * ExpiryNumDt mirrors ExpiryDt. Nothing here keeps them in step. Both stay unset while
     * CanExpire is "N".
     */
    public long ExpiryNumDt = 0;
    public String EmailInd = "N";  //: [N,Y]

    //: Default BONUS
    //: Possible Values:  [Point, Dollar], 
    //: 1. If 'Card_Type'=Prepaid and 'Point_Type'=Dollar then 'Point_Type' Can Stored Dollar Amount, eg: $20
    //: 2. If 'Card_Type'=Prepaid and 'Point_Type'=Point then 'Point_Type' Can Stored Point Bal, eg: 85.50
    //: 3. If 'Card_Type'=Giftcard then 'Point_Type' Can Stored Gift Amount, eg: $100
    //: 4. If 'Card_Type'=MembershipProfile then 'Point_Type' Can Stored Point Bal, eg: 125.00
    public String Point_Type = "Point";

    public double CreditLimit = 0;
    public double SecurityValue = 0;    //: Security Value Added for StoreCard Value
    /**
     * AccountBal, BonusPoint and TotalBal are stored separately. TotalBal is not derived in this
     * class, so update it with the others.
     */
    public double AccountBal = 0;
    public double BonusPoint = 0;
    public double TotalBal = 0;

    public double CashableAmt = 0;    //:  Only for Loyalty Cards
    public double OutstandingAmt = 0;

    public double BalSpentAmt = 0;
    /**
     * Every card starts as "Pending".
     */
    public String StoreCard_Status = "Pending";    //:  [ Pending, Issued, Active, Cancelled, Closed ]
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
    
    /**
     * Starts at "N" for an unused card.
     */
    public String FirstUsedFlag = "N";

}
