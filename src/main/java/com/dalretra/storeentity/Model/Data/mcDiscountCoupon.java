package com.dalretra.storeentity.Model.Data;

/**
 * Log row for one coupon use. Its status defaults to "Settled", not "Pending" or "In-Session", so
 * a new row must set its status explicitly.
 */
public class mcDiscountCoupon {
    public long DiscCouponLog_ID = 0;
    public String DiscCouponLog_PKey = "";
    public String Discount_PKey = "";
    public String StoreCard_PKey = ""; //Gift Card / LMTY
    public String Cnct_PKey = "";//Consumer
    public String Order_PKey = "";
    public String Employee_PKey = "";
    public String TID_PKey = "";
    public String YClose_PKey = "";
    public long NumDate = 0;
    public double DiscCouponAmt = 0.00;
    public String DiscCouponStatus = "Settled";    //In-Session, Settled, Cancelled, Pending
    public long CancelNumDate = 0;
    public String CancelReason = "";
    public String LastMod = "";
    public String LastModBy = "";
    public double SyncTime = 0;
    public long DiscCouponLog_SerialNo = 0;
    public String ClientDB_Code = "";
    public String CardTxn_Chain_PKey="";

    //NonDB Fields
    public String Store_PKey = "";
    public String Discount_Type = "";
    public String Discount_Name = "";
    public String Discount_Descr = "";
    public double Discount_OnAbove = 0;
    public String Discount_By = "P";
    public double Discount_Rate = 0;
    public String Discount_CouponNo = "";
    public String Discount_CouponSingleUse = "N";
    public String Discount_ByTier = "Flat";//'Flat, Tier -> Tier means Discount/Coupon rate will change as per Total Vist Count(value of Members_VisitCount field) of SC (Consumer)
    public double Discount_ByTarget = 0;
    public String StoreCardType_PKey = "";

    public String Coupon_CanExpire = "N";
    public long Coupon_ExpiryDt = 0;
    public String Coupon_FixedOrGenerate = "Fixed";
    public String Coupon_ShowOnInv = "N";
    public String Coupon_Hide = "N";
    public String Coupon_ExpiryBy = "Date"; //Date, Count

    //Date -> Means Coupon_ExpiryDt is Defined
    //Count -> Means CouponTarget is Defined :These are Default Target for Individual Consumer which actual Target for each Consumer maintained at time Consumers are Added in Coupon.
    public Double Coupon_IssueTarget = 0.0;
    public String Discount_TaxApldFlag = "BeforeTax";
    /**
     * This is boxed here and may be null, while mcDiscount keeps Discount_MaxAmt as a primitive
     * double.
     */
    public Double Discount_MaxAmt =0.0;
    public String Discount_IsExcldNew ="N";

    /**
     * These match the MinTo and TierRate fields of mcDiscountTier, but TierRate here is a
     * primitive double where the tier's is a boxed Double.
     */
    public int MinTo = 0;
    public double TierRate = 0.00;

    public int Discount_Sort = 0;


    //For Val Coupon
    public double ApldDiscRate = 0.00;
    public String Coupon_Info="";
}
