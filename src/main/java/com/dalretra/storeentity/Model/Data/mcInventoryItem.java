/*
 * Holds one inventory item as public mutable fields with defaults and no methods, and
 * InventoryGroup_PKey links it to an mcInventoryGroup. Purchase, inventory and recipe units and
 * prices sit side by side as separate fields, and nothing in the class converts between them or
 * keeps them in step.
 */
package com.dalretra.storeentity.Model.Data;

public class mcInventoryItem {

    public long InventoryItem_ID                = 0 ;
    public String InventoryItem_PKey            = "";
    public String Profile_PKey                  = "";
    public String InventoryGroup_PKey           = "";
    public Double SeqNo                         = 0.00;
    public int Level                            = 0;
    public String Name                          = "";
    public String Descr                         = "";
    public int ChildCount                       = 0;
    public String PurchaseUOM                   = "";
    public String InventoryUOM                  = "";
    public String RecipeUOM                     = "";
    /**
     * PurchaseUnits, InventoryUnits and the other quantities and prices here are boxed Double, so
     * each can be null and throws NullPointerException when unboxed.
     */
    public Double PurchaseUnits                 = 0.00;
    public Double InventoryUnits                = 0.00;

    public Double RecipeUnits                   = 0.00;
    public Double PurchaseUnitPrice             = 0.00;
    public Double RecipeUnitPrice               = 0.00;
    public Double PurchasePAR                   = 0.00;

    public Double MinPurchaseUnit               = 0.00;

    public String Hide                  ="N";
    public String Type                  = "Purchasable";
    public String IsSaleable                    = "N";

    public String InventoryItem_Barcode = "";
    /**
     * The last purchase date is kept both as text here and as LastPurcNumDt below; assigning one
     * does not update the other.
     */
    public String LastPurcDt            = "";
    public Double LastPurcRate          = 0.00;
    public long InventoryItem_SerialNo  = 0 ;

    public String ClientDB_Code         = "";
    public Double SyncTime              = 0.00;
    public String LastModBy             = "";
    public String LastMod               = "";
    public String InventoryItem_Code    = "";
    public long LastPurcNumDt           = 0;

    public String Amenity_PKey          = "";
    public String SegmentType           = "";// DIRECT-COUPON-OTHROOM-OLDLOG

    public String InventoryItem_OEMBarcode="";
    public String UOM_PKey="";

    public String P_StoreItem_PKey="";

    public int FontSize                    = 10;
    public String FontColor                = "Black";
    public String FontIsBold               = "N";
    public String ImgExtn                  = "";
    public int SortOrder                   = 0;
    public String BillDispNm                = "";

    /**
     * Six numbered name fields, each a separate String, so code handling them has to name each
     * one.
     */
    public String MO_1_Name="";
    public String MO_2_Name="";
    public String MO_3_Name="";
    public String MO_4_Name="";
    public String MO_5_Name="";
    public String MO_6_Name="";
    public String RouteCard_PKey="";
    public String BO_SizeMaster_Pkey="";
    public Double InventoryUnitPrice=0.00;
    public int SynonymousCnt    =0;
    public String HasPlanning="N";
    /**
     * MRP is a boxed Double, and Currency_Code defaults to "INR", the ISO 4217 code for the Indian
     * rupee.
     */
    public Double MRP=0.00;
    public String Currency_Code="INR";
    /**
     * VerNo starts at 0 here, unlike mcInventoryGroup where it starts at 1.
     */
    public int VerNo =0;

    public String TblType="Flat";

    public String Warehouse_PKey="";
    public String SketchNo="";

    public String Article_Code="";
    public String Brand_Name="";
    public String Color_Name="";

    public String HasConversion="N";
    public String HSN_Code="";

    public String TaxGroup_PKey="";
    public String IsTaxable="N";
    public String AltNm="";

    public String ClientID="";


    //Sync on Kitchen Erp
    public String Ref_SalesSample_PKey="";

    public String ActionLog_PKey="";

    public String QC_RatingType                      ="Normal";

    public String QC_AdminApproval  ="N";

    public String iiPriceMode ="Flat";

    /**
     * IsStockable is the only flag in this class that defaults to "Y"; every other flag starts at
     * "N".
     */
    public String IsStockable="Y";


    /**
     * IIBOMCost is a primitive double, unlike the boxed price fields, so it can never be null.
     */
    public double IIBOMCost=0;



    public String AllowExcessQty="N";

    public String SpecialNote="";

    public String ToHoldForProduction                ="N";


}
