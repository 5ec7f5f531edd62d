/*
 * Holds one price-matrix row plus prices copied in from two other levels, and resolves six sale
 * prices (POS and Srv1 to Srv5) by precedence. Each getSale_ getter takes the pm price if it is
 * above zero, otherwise the spi_ price if it is above zero, otherwise the plain base field. It
 * then stores the chosen price in the matching Sale_ field and returns it, so the Sale_ fields
 * stay 0 until their getters run.
 */
package com.dalretra.storeentity.Model.Data;

public class mcPriceMatrix {
    public long PriceMatrix_ID = 0;
    public String PriceMatrix_PKey = "";
    public String pmStoreItem_PKey = "";
    public String pmInventoryItem_PKey = "";
    public String pmBatchNo = "";
    public String pmBarcode = "";
    public long NumDt = 0;
    public String pmHasExpiry = "N";
    public long pmExpiryDt = 0; // NumDate
    /**
     * The pm prices are boxed Double; a null here throws NullPointerException when a getter
     * unboxes it for the > 0 test.
     */
    public Double pmOnlinePrice = 0.0;
    public Double pmPOSPrice = 0.0;
    public Double pmSrv1Price = 0.0;
    public Double pmSrv2Price = 0.0;
    public Double pmSrv3Price = 0.0;
    public Double pmSrv4Price = 0.0;
    public Double pmSrv5Price = 0.0;

    public Double pmMRP = 0.0;

    public String pmStatus = "Pending";
    public String LastModBy = "";
    public String LastMod = "";
    public Double SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long PriceMatrix_SerialNo = 0;

    public Double pmPurchasePrice = 0.0;

    public String PriceMatrix_Type = "PriceMatrix";

    public String pmSaleUOM = "";

    public Double pmlInvMultiplier = 0.0;

    public String StoreItem_Code = "";
    public String StoreItem_Name = "";
    public String MarkForUpd = "N";
    /**
     * Final fallback in the getters, returned as is even when zero or negative.
     */
    public  double POSPrice = 0;
    public  double Srv1Price = 0;
    public  double Srv2Price = 0;
    public  double Srv3Price = 0;
    public  double Srv4Price = 0;
    public  double Srv5Price = 0;

    /**
     * Middle tier in the getters, used only when the matching pm price is not above zero.
     */
    public  double spi_POSPrice = 0;
    public  double spi_Srv1Price = 0;
    public  double spi_Srv2Price = 0;
    public  double spi_Srv3Price = 0;
    public  double spi_Srv4Price = 0;
    public  double spi_Srv5Price = 0;

    public String Discount_PKey ="";
    /**
     * Neither the discount fields nor MRP are read by any getter here.
     */
    public String DiscountItems_By = "P";
    public  double DiscountItems_Rate = 0;

    public  double 	Sale_POSPrice = 0;
    public  double Sale_Srv1Price = 0;
    public  double Sale_Srv2Price = 0;
    public  double Sale_Srv3Price = 0;
    public  double Sale_Srv4Price = 0;
    public  double Sale_Srv5Price = 0;
    public  double MRP = 0;
    public  double PurchaseUnitPrice = 0;

    // Price matrix price first, then store item price, then base price
    public  double getSale_POSPrice() {
        // Example: pmPOSPrice 0.0, spi_POSPrice 12.5 and POSPrice 10 give 12.5; a pmPOSPrice of -1
        // is skipped in the same way as 0.
        Sale_POSPrice = pmPOSPrice > 0 ? pmPOSPrice : spi_POSPrice >  0 ? spi_POSPrice  : POSPrice;
        return Sale_POSPrice;
    }

    public  double getSale_Srv1Price() {
        Sale_Srv1Price = pmSrv1Price > 0 ? pmSrv1Price : spi_Srv1Price >  0 ? spi_Srv1Price  : Srv1Price;
        return Sale_Srv1Price;
    }

    public  double getSale_Srv2Price() {
        Sale_Srv2Price = pmSrv2Price > 0 ? pmSrv2Price : spi_Srv2Price >  0 ? spi_Srv2Price  : Srv2Price;
        return Sale_Srv2Price;
    }
    public  double getSale_Srv3Price() {
        Sale_Srv3Price = pmSrv3Price > 0 ? pmSrv3Price : spi_Srv3Price >  0 ? spi_Srv3Price  : Srv3Price;
        return Sale_Srv3Price;
    }

    public  double getSale_Srv4Price() {
        Sale_Srv4Price = pmSrv4Price > 0 ? pmSrv4Price : spi_Srv4Price >  0 ? spi_Srv4Price  : Srv4Price;
        return Sale_Srv4Price;
    }

    public  double getSale_Srv5Price() {
        Sale_Srv5Price = pmSrv5Price > 0 ? pmSrv5Price : spi_Srv5Price >  0 ? spi_Srv5Price  : Srv5Price;
        return Sale_Srv5Price;
    }

}
