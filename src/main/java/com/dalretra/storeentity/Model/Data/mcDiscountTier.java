/*
 * Holds one tier row of a discount, with its tier number, starting bound MinTo and rate, as public
 * fields with defaults.
 */
package com.dalretra.storeentity.Model.Data;

public class mcDiscountTier {
    public long DiscountTier_ID = 0;
    public String Discount_PKey = "";
    public int TerNum = 0;  //--'1,2,3...
    public int MinTo = 0;   //--'Range From
    public Double TierRate = 0.00;

    public String LastMod = "";
    public String LastModBy = "";
    public Double SyncTime = 0.00;
}
