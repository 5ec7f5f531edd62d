/*
 * Filter and paging criteria for menu, item, modifier and category lookups. Key and code filters
 * are strings that default to empty, ShowImage and ShowHHItemsOnly default to false, and Hide
 * starts as "N".
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobMenuSrc {
    public String Store_PKey = "";
    public String Profile_PKey = "";
    public String StoreCategoryType_PKey = "";
    public String StoreCategory_PKey = "";
    public String StoreItem_PKey = "";
    public String StoreItemSize_PKey = "";
    public String AttributeGroup_PKey = "";
    public String AttrQues_PKey = "";
    public String AttrOpt_PKey = "";
    public String Modifier_PKey = "";
    public String HH_Discount_PKey = "";
    public String Location_PKey = "";
    public String Agent_PKey = "";
    public String Service_Type = "";
    public String Barcode = "";
    public String Searchcode = "";
    public String IsSaleByAmt = "";
    public boolean ShowImage = false;
    public boolean ShowHHItemsOnly = false;
    public String Hide = "N";

    /**
     * Paging defaults: RowCount of 1000, starting at CurRow 0 and CurrentPage 0 with PgMode "A".
     * The order search in mcMobOrderSrc defaults RowCount to 10, so menu queries ask for a hundred
     * times as many rows unless RowCount is set.
     */
    public long RowCount = 1000;
    public long CurRow = 0;
    public long MaxRow = 0;
    public String PgMode = "A";
    public long CurrentPage = 0L;
}
