/*
 * Holds one kit row linking a P_ store item to a C_ store item, with a question prompt and its
 * choice rules, plus copied names for both sides' category types, categories, items and sizes.
 * Every field is public and mutable, and the constructor does no work.
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreItemKit {
    public long StoreItemKit_ID = 0;
    public String StoreItemKit_PKey = "";
    public String P_StoreItem_PKey = "";
    public int Level = 1;
    public String ItemType = "Item"; // Item, Builder,
    public String C_StoreItem_PKey = "";
    public String Ref_Ques_PKey = "";
    public String Ques = "";
    public String Ques_ViewType = "C";
    public int Ques_ChooseCount = 1;
    public String Ques_IsMustSelect = "N";
    /**
     * This starts at 1.00, so an unset row changes nothing when it is used as a factor: a price of
     * 4.50 times 1.00 stays 4.50. Price itself starts at 0.00.
     */
    public Double Multiplier = 1.00;
    public Double Price = 0.00;
    public int SortOrder = 0;
    public String Hide = "N" ;
    public Double SyncTime = 0.00 ;
    public String ClientDB_Code = "";
    public long StoreItemKit_SerialNo = 0 ;
    public String LastModBy  = "";
    public String LastMod  = "";
    public  String C_StoreItemSize_PKey="";
    public String P_StoreCategoryType_PKey="";
    public String P_StoreCategoryType_Name="";
    public String P_StoreCategory_PKey="";
    public String P_StoreCategory_Name="";
    public String P_StoreItem_Name="";
    public String Profile_PKey="";
    public String C_StoreCategoryType_PKey="";
    public String C_StoreCategoryType_Name="";
    public String C_StoreCategory_PKey="";
    public String C_StoreCategory_Name="";
    public String C_StoreItem_Name="";
    public String C_StoreItem_AltNm="";
    public String C_StoreItem_KitchenDispNm="";
    public String C_StoreItemSize_Name="";
    public String C_StoreItemSize_AltNm="";
    public String C_StoreItemSize_KitchenDispNm="";
    public String C_StoreItem_Type="";
    public String C_SaleUOM="";
    public String C_Printer="";
    public String C_InventoryMode="";
    public String Store_PKey="";
    /**
     * This starts as "N", like Hide and Ques_IsMustSelect, while Level and Ques_ChooseCount start
     * at 1.
     */
    public String AddToCart="N";

    public mcStoreItemKit() {}

}
