/*
 * Holds one discount applied to a cart as public fields. The defaults describe a percent discount
 * recorded against an order transaction at item level, and only the database flag has a getter and
 * setter, so every other field is read and written directly.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartDiscountTxn {

    public long DiscountTxn_ID = 0;
    public String DiscountTxn_PKey = "",
                    Store_PKey = "",
                    Module_Type = "Txn",
                    Module_Name = "Order",
                    Module_PKey = "",
                    Module_LI_PKey = "",
                    Discount_PKey = "", Employee_PKey = "",
                    KPNote_PKey = ""; // PK field of DiscountReason table
    
    public String Discount_Type = "",
                    Discount_Name = "",
                    Discount_By = "Percent";
    /**
     * These amounts start at zero and are plain stored values; nothing in this class derives
     * DI_Amt from them.
     */
    public double   Discount_Rate = 0,
                    Discount_OnAbove = 0,
                    Discount_MaxAmt = 0;
    public String   Discount_CouponNo = "";
    
    public String DI_Type = "ITEM"; // ITEM, ITLV, CATG
    public double DI_ApldOnAmt = 0,
                    DI_Amt = 0;

    public String   DI_IsMPDiscount = "N",
                    DI_IsDCDiscount = "N",
                    DI_Note = "";

    public String ClientDB_Code = "";
    public long DiscountTxn_SerialNo = 0;
    public double SyncTime = 0; 
    public String LastMod = "",
                    MarkRemove = "N";
    
    /**
     * Defaults to "X" and keeps it until the setter below, or a direct write to the public field,
     * changes it.
     */
    public String FlagForDB = "X";

    public String getFlagForDB() {
        return FlagForDB;
    }

    public void setFlagForDB(String FlagForDB) {
        this.FlagForDB = FlagForDB;
    }
}
