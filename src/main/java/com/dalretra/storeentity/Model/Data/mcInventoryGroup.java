/*
 * Holds one inventory group node as public mutable fields with defaults and no methods.
 * Parent_PKey, Level, ChildCount and MaxChildNo describe its place in a hierarchy, but the class
 * keeps none of them consistent: nothing here updates a count or level when a parent or child
 * changes, so callers set them together.
 */
package com.dalretra.storeentity.Model.Data;

public class mcInventoryGroup {
    public long InventoryGroup_ID                   = 0 ;
    public String InventoryGroup_PKey               = "";
    public String Profile_PKey                      = "";
    public String Master_PKey                       = "";
    /**
     * Parent_PKey, Level (starting at 1) and ChildCount are independent fields; setting a parent
     * does not change the level or any count.
     */
    public String Parent_PKey                       = "";
    public String Type                              = "Purchasable";
    public int Level                                = 1;
    public String ChainCode                         = "";
    /**
     * SeqNo is a boxed Double, so it can be null; unboxing null for sorting or arithmetic throws
     * NullPointerException.
     */
    public Double SeqNo                             = 0.00;
    public String Name                              = "";
    public String Descr                             = "";
    public int ChildCount                           = 0;
    public String Hide                              = "N";
    public Double SyncTime                          = 0.00;
    public String ClientDB_Code                     = "";
    public long InventoryGroup_SerialNo             = 0 ;

    public String LastModBy                         = "";
    public String LastMod                           = "";
    public String InventoryGroup_Barcode            = "";
    public String StoreCategoryType_PKey            = "";
    public String Location_PKey                     = "";

    public String P_StoreCategory_PKey              = "";

    /**
     * Five parallel flags, all "N" by default; they are not an array, so code touching them has to
     * name each field.
     */
    public String ForService1                       = "N";
    public String ForService2                       = "N";
    public String ForService3                       = "N";
    public String ForService4                       = "N";
    public String ForService5                       = "N";

    public int FontSize                             = 10;
    public String FontColor                         = "Black";
    public String FontIsBold                        = "N";
    public String ImgExtn                           = "";
    public int SortOrder                            = 0;
    public String QCMaster_PKey                     = "";

     /**
      * Six numbered key fields are paired with the six numbered flags below; as with the
      * ForService flags, each index is a separate field.
      */
     public String MT_1_PKey                            = "";
     public String MT_2_PKey                            = "";
     public String MT_3_PKey                            = "";
     public String MT_4_PKey                            = "";
     public String MT_5_PKey                            = "";
     public String MT_6_PKey                            = "";
     public String ItemStyle                            = "General";
     public String MT_1_Flag                            = "N";
     public String MT_2_Flag                            = "N";
     public String MT_3_Flag                            = "N";
     public String MT_4_Flag                            = "N";
     public String MT_5_Flag                            = "N";
     public String MT_6_Flag                            = "N";
     public String ShortCode                            = "";
     public int MaxChildNo                              = 0;

    public String HSN_Code             = "";
    public String TaxGroup_PKey        = "";

    public String BillDispStyle ="Custom";

    public String AltNm  = "";

    public String GroupCode="";
    public String ClientID = "";
    /**
     * VerNo starts at 1 here but at 0 in mcInventoryItem, so new group and item records do not
     * share a starting version.
     */
    public int VerNo = 1;
    public String ActionLog_PKey="";

}
