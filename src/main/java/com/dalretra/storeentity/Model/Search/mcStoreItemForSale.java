/*
 * Describes one sellable item together with the keys, names and sort order of its category and
 * category type. Prices come in parallel sets: a POS price and six service prices; the same set
 * prefixed spi_ plus an online price; amount fields; and primitive Sale_ prices. Nothing in this
 * class chooses between those sets. It also holds display settings, discount details and a cart
 * count.
 */
package com.dalretra.storeentity.Model.Search;

public class mcStoreItemForSale
{
	public String StoreCategoryType_PKey 	  = "";
	public String StoreCategoryType_Name 	  = "";
    public String StoreCategoryType_AltNm     = "";
    public String StoreCategory_PKey     	  = "";
    public String StoreCategory_Name     	  = "";
    public String StoreCategory_AltNm    	  = "";
    public int    StoreCategory_SortOrder     = 0;
    public String StoreItem_PKey         	  = "";
    public String Builder_PKey               = "";
    public String InventoryItem_Pkey         = "";
    public String StoreItem_Code         	  = "";
    public String StoreItem_Name         	  = "";
    public String AltNm                   	  = "";
    public String ShortDescr              	  = "";
	public String HasMultipleSize         	  = "N";
	public String VegNonVeg 			  	= "NA";
	public String IsChilli = "N";
	/**
	 * The Double price and amount fields are boxed and start at 0.0, so they can later hold null.
	 * The Sale_ fields below are primitive doubles and cannot.
	 */
	public Double POSPrice           		  = 0.0;
    public Double Srv1Price                   = 0.0;
    public Double Srv2Price                   = 0.0;
    public Double Srv3Price                   = 0.0;
    public Double Srv4Price                   = 0.0;
    public Double Srv5Price                   = 0.0;
    public Double Srv6Price                   = 0.0;
    public Double spi_OnlinePrice       	  = 0.0;
    public Double spi_POSPrice          	  = 0.0;
    public Double spi_Srv1Price             = 0.0;
    public Double spi_Srv2Price             = 0.0;
    public Double spi_Srv3Price             = 0.0;
    public Double spi_Srv4Price             = 0.0;
    public Double spi_Srv5Price             = 0.0;
    public Double spi_Srv6Price             = 0.0;
    /**
     * The amount fields cover POS and services 1 to 5 only, while the price fields run to service
     * 6.
     */
    public Double POSAmt						= 0.0;
	public Double Srv1Amt 					= 0.0;
	public Double Srv2Amt 					= 0.0;
	public Double Srv3Amt 					= 0.0;
	public Double Srv4Amt 					= 0.0;
	public Double Srv5Amt 					= 0.0;
	public String IsNewArrival = "N";
	public String IsShowZP = "N";
	/**
	 * Display text defaults to size 10, colour "BLACK" and FontIsBold "N".
	 */
	public int FontSize = 10;
	public String FontColor="BLACK";
	public String FontIsBold="N";
	public String HSN_Code = "";
	public String PrintCode = "";
	public int SortOrder = 0;
	public String ImageFld = "";
	public String ThumbImageFld = "";
	/**
	 * Price mode defaults to "Flat", and InvUnitUsed below defaults to 1.0.
	 */
	public String siPriceMode = "Flat";
	public Double InvUnitUsed = 1.0;
	public String HasWkFltr ="N";
	public String WkFltrDays ="";
	public String Discount_PKey ="";
	public String DiscountItems_By ="";
	public double DiscountItems_Rate =0;
	public String SizePriceLevel="Size";
	public double Sale_POSPrice =  0;
	public double Sale_Srv1Price = 0;
	public double Sale_Srv2Price = 0;
	public double Sale_Srv3Price = 0;
	public double Sale_Srv4Price = 0;
	public double Sale_Srv5Price = 0;
	public double Sale_Srv6Price = 0;
	/**
	 * Cart count for this item, starting at 0.
	 */
	public int ItemCount_Cart = 0;

    public mcStoreItemForSale()
    {	
	}
}
