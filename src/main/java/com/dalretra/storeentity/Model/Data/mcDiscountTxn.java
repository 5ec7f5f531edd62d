package com.dalretra.storeentity.Model.Data;

/**
 * A discount applied to a transaction or line. Discount_By defaults to "Percent" here but to "P"
 * in mcDiscount and mcDiscountCoupon, so values copied between them do not share a default
 * spelling.
 */
public class mcDiscountTxn {
    public long DiscountTxn_ID = 0;
    public String DiscountTxn_PKey = "";
    public String Store_PKey = "";  //--'For Filter
    public String Module_Type =  "Txn";   //--'Txn,KP,Order
    public String Module_Name =  "Order"; //--'Name of Table
    public String Module_PKey =  "";      //--'Order we Get from TID
    public String Module_LI_PKey =  "";   //--' LI_PKey or COT_PKey
    public String Discount_PKey =  "";    //--'Ref PKey for Discount
    public String Employee_PKey =  "";    //--'PKey of Emp who ADDS the discount
    public String KPNote_PKey =  "";      //--'PKey of KP.

    public String Discount_Type =    "";
    public String Discount_Name =    "";
    public String Discount_By =    "Percent";
    public double Discount_Rate =    0.00;
    public double Discount_OnAbove =    0;
    public double Discount_MaxAmt =    0;
    public String Discount_CouponNo = "";
    public String DI_Type =    "ITEM";
    public double DI_ApldOnAmt =    0.00;
    public double DI_Amt =    0.00;
    public String DI_IsMPDiscount =    "N";
    public String DI_IsDCDiscount =    "N";
    public String DI_Note =    "";

    public String ClientDB_Code =    "";
    public long DiscountTxn_SerialNo =    0;
    public double SyncTime =    0;


    public String LastMod =    "";
    public String FlagForDB =    "X";
}
