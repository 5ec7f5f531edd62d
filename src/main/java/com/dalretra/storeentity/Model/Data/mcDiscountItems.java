/*
 * Holds one item or category entry tied to a discount through Discount_PKey, as public fields with
 * defaults and no behaviour.
 */
package com.dalretra.storeentity.Model.Data;

public class mcDiscountItems {

    public long DiscountItems_ID = 0;
    public String DiscountItems_PKey = "";
    public String Store_PKey = "";
    public String Discount_PKey = "";
    public String StoreCategory_PKey = "";
    public String StoreItem_PKey = "";
    public String DiscountItems_By = "P";
    /**
     * Boxed Double: it starts at 0.00 but can be assigned null, which throws NullPointerException
     * when unboxed.
     */
    public Double DiscountItems_Rate = 0.00;
    public String ClientDB_Code = "";
    public Double DiscountItems_SyncTime = 0.00;
    public long DiscountItems_SerialNo = 0;

    public String ApldLevel = "Item";
    public String StoreItem_Type = "";
    public int DiscountItems_Qty = 1;
    public String DiscountItems_Hide = "N";
    public String StoreItemSize_Pkey = "";


    //For Item By Buy Get
    public String OnByInd = "ItemBuy";    //--'ItemBuy,GroupBuy
    public String LastMod = "";
    public String LastModBy = "";


}
