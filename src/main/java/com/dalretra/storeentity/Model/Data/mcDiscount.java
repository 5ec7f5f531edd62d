/*
 * Holds one discount or coupon definition as public mutable fields with preset defaults and no
 * methods, so callers read and assign the fields directly. Discount_PKey is the same field name
 * that mcDiscountItems and mcDiscountTier carry to refer back to a discount.
 */
package com.dalretra.storeentity.Model.Data;

public class mcDiscount {
    public long Discount_ID = 0;
    public String Discount_PKey = "";
    public String Store_PKey = "";
    public String Discount_Group = "";
    public String Discount_Type = "";
    public String Discount_Name = "";
    public String Discount_Descr = "";
    /**
     * Defaults to "P", while mcDiscountTxn presets its own Discount_By to "Percent", so the two
     * classes do not start from the same spelling.
     */
    public String Discount_By = "P";
    /**
     * Boxed Double fields like this one start at 0.0 but can be assigned null, and unboxing a null
     * in arithmetic throws NullPointerException.
     */
    public Double Discount_Rate = 0.0;
    public Double Discount_OnAbove = 0.0;
    public String Discount_ApldDayNm = "";
    public String Discount_Hide = "N";
    public String ClientDB_Code = "";
    public Double Discount_SyncTime = 0.0;
    public long Discount_SerialNo = 0;

    public String Discount_DateRange = "I";    //'R = Range : F = Future Effective : I = Ineffective
    public String Discount_HasTimeFlt = "N";    //'Y / N
    public String Discount_TimeStrt = "";    //'Hr.Min in 24 Format (ex - 18.35)
    public String Discount_TimeEnd = "";    //'Hr.Min in 24 Format (ex - 18.35)
    public Double Discount_DecTimeStrt = 0.0;  //To Keep Time in Decimal Format
    public Double Discount_DecTimeEnd = 0.0;  //To Keep Time in Decimal Format

    public String Discount_CouponNo = "";

    public String Discount_CouponSingleUse = "N";    //'Y / N - Coupon can be used once or multiple times

    public String StoreCardType_PKey = "";
    public String Discount_OnBy = "X";
    public Double Discount_GetQty = 0.0;
    public String Discount_OfferItem_PKey = "";
    public Double Discount_BARate = 0.0;
    public String Discount_AutoAddItem = "N";
    public String Discount_ApldLevel = "N";
    public String Discount_HasMultiApld = "N";
    public String Discount_IsExcldNew = "N";
    public String Discount_DispTxt = "";
    public int Discount_Sort = 0;


    public String Discount_ByTier = "Flat";

    public Double Discount_ByTarget = 0.0;

    public String Coupon_CanExpire = "N";
    public long Coupon_ExpiryDt = 0;
    public String Coupon_FixedOrGenerate = "Fixed";
    public String Coupon_ShowOnInv = "N";
    public String LastMod = "";
    public String LastModBy = "";

    public String Coupon_ExpiryBy = "Date";
    public Double Coupon_IssueTarget = 0.0;

    public String Discount_TaxApldFlag = "BeforeTax";

    public long Discount_StartNumDt = 0;
    public long Discount_EndNumDt = 0;
    /**
     * Unlike the boxed rate fields, this is a primitive double, so it can never hold null.
     */
    public double Discount_MaxAmt = 0;
    public long TotDealCount=0;
}
