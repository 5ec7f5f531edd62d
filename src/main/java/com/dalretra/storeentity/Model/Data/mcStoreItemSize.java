/*
 * Holds one size of a store item: keys, names and barcodes, per-channel costs, discount data, a
 * cart count, and the spi_ override prices, with public fields and getter/setter pairs for most of
 * them. The only accessor with logic is getSale_POSPrice. It picks spi_POSPrice when that is above
 * zero and otherwise POSCost, then stores the choice back in Sale_POSPrice. Set spi_POSPrice and
 * POSCost before reading the POS sale price. The other Sale_ and Amt values are only what was last
 * assigned.
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreItemSize {
    public long StoreItemSize_ID = 0 ;
    public  String StoreItemSize_PKey = "";
    public  String StoreItem_PKey = "";
    public  String InventoryItem_Pkey = "";
    public  String Builder_SizeCode = "";
    public  String StoreItemSize_Name = "";
    public  String SizeKitchenDispNm = "";
    /**
     * These are per-channel base costs. POSCost is the fallback that getSale_POSPrice returns when
     * spi_POSPrice is not above zero.
     */
    public Double OnlineCost = 0.00;
    public Double POSCost = 0.00;
    public Double Srv1Cost = 0.00;
    public Double Srv2Cost = 0.00;
    public Double Srv3Cost = 0.00;
    public Double Srv4Cost = 0.00;
    public Double Srv5Cost = 0.00;
    public Double MRPCost = 0.00;
    public  String IsShowZP = "N";
    public int SeqNo = 0;
    public  String SizeBarcode = "";
    public  String SizeOEMBarCode = "";
    public  String StoreItemSize_Hide = "N";
    public Double StoreItemSize_SyncTime = 0.00;
    public  String ClientDB_Code = "";
    public long StoreItemSize_SerialNo = 0 ;
    public  String LastModBy = "";
    public  String LastMod = "";
    public  String StoreItemSize_AltNm = "";
    public  String szSaleUOM = "";
    public Double szInventoryUnit = 0.00;
    /**
     * szBOMCost, szInvUnitUsed, szPriceMultiplier and InvUnitUsed have no getter or setter in this
     * class, so code that goes through accessors cannot reach them and must use the public fields.
     * szInvUnitUsed starts at 1.00 and the other three at 0.00.
     */
    public Double szBOMCost = 0.00;
    public Double DiscountItems_Rate = 0.00;
    public Double szInvUnitUsed = 1.00;
    public Double szPriceMultiplier = 0.00;
    public String Profile_PKey = "";
    public String SizeDispName = "";
    public String Discount_PKey = "";
    public String DiscountItems_By = "";
    public String ImageFld = "";
    public int ItemCount_Cart = 0;
    /**
     * Sale_ prices are outputs rather than inputs. Sale_POSPrice is overwritten on each
     * getSale_POSPrice call, while the Srv1 to Srv5 entries hold whatever was last set. There is
     * no Sale_ entry for online or Srv6.
     */
    public Double Sale_POSPrice = 0.00;
    public Double Sale_Srv1Price = 0.00;
    public Double Sale_Srv2Price = 0.00;
    public Double Sale_Srv3Price = 0.00;
    public Double Sale_Srv4Price = 0.00;
    public Double Sale_Srv5Price = 0.00;
    /**
     * The amount fields start at 0.00 and are plain stored values; nothing in this class computes
     * them from prices or counts.
     */
    public Double POSAmt = 0.00;
    public Double Srv1Amt = 0.00;
    public Double InvUnitUsed = 0.00;
    public Double Srv2Amt = 0.00;
    public Double Srv3Amt = 0.00;
    public Double Srv4Amt = 0.00;
    public Double Srv5Amt = 0.00;
    /**
     * These are override prices, one per channel including Srv6, named like the spi_ fields of
     * mcStoreProfileItem. Of them, only spi_POSPrice feeds a computation in this class.
     */
    public Double spi_OnlinePrice = 0.00;
    public Double spi_POSPrice = 0.00;
    public Double spi_Srv1Price = 0.00;
    public Double spi_Srv2Price = 0.00;
    public Double spi_Srv3Price = 0.00;
    public Double spi_Srv4Price = 0.00;
    public Double spi_Srv5Price = 0.00;
    public Double spi_Srv6Price = 0.00;

    public long getStoreItemSize_ID() {
        return StoreItemSize_ID;
    }
    public void setStoreItemSize_ID(long storeItemSize_ID) {
        this.StoreItemSize_ID = storeItemSize_ID;
    }
    /**
     * The spi_ accessors are plain pass-throughs, and because the fields are boxed Doubles, each
     * setter accepts null.
     */
    public Double getSpi_OnlinePrice() {
        return spi_OnlinePrice;
    }
    public void setSpi_OnlinePrice(Double spi_OnlinePrice) {
        this.spi_OnlinePrice = spi_OnlinePrice;
    }
    public Double getSpi_POSPrice() { return spi_POSPrice; }
    /**
     * A value above zero makes getSale_POSPrice return it. Zero, a negative value or the default
     * 0.00 falls back to POSCost, and null makes that getter throw NullPointerException.
     */
    public void setSpi_POSPrice(Double spi_POSPrice) {
        this.spi_POSPrice = spi_POSPrice;
    }
    public Double getSpi_Srv1Price() {
        return spi_Srv1Price;
    }
    public void setSpi_Srv1Price(Double spi_Srv1Price) {
        this.spi_Srv1Price = spi_Srv1Price;
    }
    public Double getSpi_Srv2Price() {
        return spi_Srv2Price;
    }
    public void setSpi_Srv2Price(Double spi_Srv2Price) {this.spi_Srv2Price = spi_Srv2Price;
    }
    public Double getSpi_Srv3Price() {
        return spi_Srv3Price;
    }
    public void setSpi_Srv3Price(Double spi_Srv3Price) {
        this.spi_Srv3Price = spi_Srv3Price;
    }
    public Double getSpi_Srv4Price() {
        return spi_Srv4Price; }
    public void setSpi_Srv4Price(Double spi_Srv4Price) {
        this.spi_Srv4Price = spi_Srv4Price;
    }
    public Double getSpi_Srv5Price() {
        return spi_Srv5Price;
    }
    public void setSpi_Srv5Price(Double spi_Srv5Price) {
        this.spi_Srv5Price = spi_Srv5Price;
    }
    /**
     * Srv6 has an override price but no Srv6Cost, Sale_Srv6Price or Srv6Amt in this class.
     */
    public Double getSpi_Srv6Price() {
        return spi_Srv6Price;
    }
    public void setSpi_Srv6Price(Double spi_Srv6Price) {
        this.spi_Srv6Price = spi_Srv6Price;
    }
    public String getStoreItemSize_PKey() {
        return StoreItemSize_PKey;
    }
    public void setStoreItemSize_PKey(String storeItemSize_PKey) {
        this.StoreItemSize_PKey = storeItemSize_PKey;
    }
    public String getStoreItem_PKey() {
        return StoreItem_PKey; }
    public void setStoreItem_PKey(String storeItem_PKey) {
        this.StoreItem_PKey = storeItem_PKey;
    }
    public String getInventoryItem_Pkey() {
        return InventoryItem_Pkey;
    }
    public void setInventoryItem_Pkey(String inventoryItem_Pkey) {
        this.InventoryItem_Pkey = inventoryItem_Pkey;
    }
    public String getBuilder_SizeCode() {
        return Builder_SizeCode;
    }
    public void setBuilder_SizeCode(String builder_SizeCode) {
        this.Builder_SizeCode = builder_SizeCode;
    }
    public String getStoreItemSize_Name() {
        return StoreItemSize_Name;
    }
    public void setStoreItemSize_Name(String storeItemSize_Name) {
        this.StoreItemSize_Name = storeItemSize_Name;
    }
    public String getSizeKitchenDispNm() {
        return SizeKitchenDispNm;
    }
    public void setSizeKitchenDispNm(String sizeKitchenDispNm) {
        this.SizeKitchenDispNm = sizeKitchenDispNm;
    }
    public Double getOnlineCost() {
        return OnlineCost;
    }
    public void setOnlineCost(Double onlineCost) {
        this.OnlineCost = onlineCost;
    }
    public Double getPOSCost() {
        return POSCost;
    }
    /**
     * This feeds getSale_POSPrice whenever spi_POSPrice is not above zero, so changing it changes
     * the POS sale price of any size without an override.
     */
    public void setPOSCost(Double pOSCost) {
        this.POSCost = pOSCost;
    }
    public Double getSrv1Cost() {
        return Srv1Cost;
    }
    public void setSrv1Cost(Double srv1Cost) {
        this.Srv1Cost = srv1Cost;
    }
    public Double getSrv2Cost() {
        return Srv2Cost;
    }
    public void setSrv2Cost(Double srv2Cost) {
        this.Srv2Cost = srv2Cost;
    }
    public Double getSrv3Cost() {
        return Srv3Cost;
    }
    public void setSrv3Cost(Double srv3Cost) {
        this.Srv3Cost = srv3Cost;
    }
    public Double getSrv4Cost() {
        return Srv4Cost;
    }
    public void setSrv4Cost(Double srv4Cost) {
        this.Srv4Cost = srv4Cost;
    }
    public Double getSrv5Cost() {
        return Srv5Cost;
    }
    public void setSrv5Cost(Double srv5Cost) {
        this.Srv5Cost = srv5Cost;
    }
    public Double getMRPCost() {
        return MRPCost;
    }
    public void setMRPCost(Double mRPCost) {
        this.MRPCost = mRPCost;
    }
    public String getIsShowZP() {
        return IsShowZP;
    }
    public void setIsShowZP(String isShowZP) {
        this.IsShowZP = isShowZP;
    }
    public int getSeqNo() {
        return SeqNo;
    }
    public void setSeqNo(int seqNo) {
        this.SeqNo = seqNo;
    }
    public String getSizeBarcode() {
        return SizeBarcode;
    }
    public void setSizeBarcode(String sizeBarcode) {
        this.SizeBarcode = sizeBarcode;
    }
    public String getSizeOEMBarCode() {
        return SizeOEMBarCode;
    }
    public void setSizeOEMBarCode(String sizeOEMBarCode) {
        this.SizeOEMBarCode = sizeOEMBarCode;
    }
    /**
     * The hide flag starts as "N". Like IsShowZP it is a String, so a comparison has to match the
     * stored text exactly.
     */
    public String getStoreItemSize_Hide() {
        return StoreItemSize_Hide;
    }
    public void setStoreItemSize_Hide(String storeItemSize_Hide) {
        this.StoreItemSize_Hide = storeItemSize_Hide;
    }
    public Double getStoreItemSize_SyncTime() {
        return StoreItemSize_SyncTime;
    }
    public void setStoreItemSize_SyncTime(Double storeItemSize_SyncTime) {
        this.StoreItemSize_SyncTime = storeItemSize_SyncTime;
    }
    public String getClientDB_Code() {
        return ClientDB_Code;
    }
    public void setClientDB_Code(String clientDB_Code) {
        this.ClientDB_Code = clientDB_Code;
    }
    public long getStoreItemSize_SerialNo() {
        return StoreItemSize_SerialNo;
    }
    public void setStoreItemSize_SerialNo(long storeItemSize_SerialNo) {
        this.StoreItemSize_SerialNo = storeItemSize_SerialNo;
    }
    public String getLastModBy() {
        return LastModBy;
    }
    public void setLastModBy(String lastModBy) {
        this.LastModBy = lastModBy;
    }
    public String getLastMod() {
        return LastMod;
    }
    public void setLastMod(String lastMod) {
        this.LastMod = lastMod;
    }
    public String getStoreItemSize_AltNm() {
        return StoreItemSize_AltNm;
    }
    public void setStoreItemSize_AltNm(String storeItemSize_AltNm) {
        this.StoreItemSize_AltNm = storeItemSize_AltNm;
    }
    public String getSzSaleUOM() {
        return szSaleUOM;
    }
    public void setSzSaleUOM(String szSaleUOM) {
        this.szSaleUOM = szSaleUOM;
    }
    public Double getSzInventoryUnit() {
        return szInventoryUnit;
    }
    public void setSzInventoryUnit(Double szInventoryUnit) {
        this.szInventoryUnit = szInventoryUnit;
    }
    /**
     * The discount rate, key and by-value are stored only; no price in this class is reduced by
     * DiscountItems_Rate.
     */
    public Double getDiscountItems_Rate() {
        return DiscountItems_Rate;
    }
    public void setDiscountItems_Rate(Double discountItems_Rate) {
        this.DiscountItems_Rate = discountItems_Rate;
    }
    public String getProfile_PKey() {
        return Profile_PKey;
    }
    public void setProfile_PKey(String profile_PKey) {
        this.Profile_PKey = profile_PKey;
    }
    public String getSizeDispName() {
        return SizeDispName;
    }
    public void setSizeDispName(String sizeDispName) {
        this.SizeDispName = sizeDispName;
    }
    public String getDiscount_PKey() {
        return Discount_PKey;
    }
    public void setDiscount_PKey(String discount_PKey) {
        this.Discount_PKey = discount_PKey;
    }
    public String getDiscountItems_By() {
        return DiscountItems_By;
    }
    public void setDiscountItems_By(String discountItems_By) {
        this.DiscountItems_By = discountItems_By;
    }
    public String getImageFld() {
        return ImageFld;
    }
    public void setImageFld(String imageFld) {
        this.ImageFld = imageFld;
    }
    public int getItemCount_Cart() {
        return ItemCount_Cart;
    }
    public void setItemCount_Cart(int itemCount_Cart) {
        this.ItemCount_Cart = itemCount_Cart;
    }
    /**
     * Chooses the POS sale price each time it is read: spi_POSPrice when it is above zero,
     * otherwise POSCost. It stores the choice in Sale_POSPrice before returning it. Example:
     * spi_POSPrice 0.00 with POSCost 12.50 gives 12.50, and spi_POSPrice 10.00 gives 10.00
     * whatever POSCost is. The comparison unboxes spi_POSPrice, so a null there throws
     * NullPointerException, while a null POSCost is returned as null.
     */
    public Double getSale_POSPrice() {
        if (spi_POSPrice > 0) {
            Sale_POSPrice = spi_POSPrice;
        } else {
            Sale_POSPrice = POSCost;
        }
        return Sale_POSPrice;
    }
    /**
     * A value set here lasts only until the next getSale_POSPrice call, which overwrites it. A
     * direct read of the public field sees it until then.
     */
    public void setSale_POSPrice(Double sale_POSPrice) {
        this.Sale_POSPrice = sale_POSPrice;
    }
    /**
     * Unlike getSale_POSPrice, this returns the stored value as is, with no fallback to
     * spi_Srv1Price or Srv1Cost. The Srv2 to Srv5 sale getters below behave the same.
     */
    public Double getSale_Srv1Price() {
        return Sale_Srv1Price;
    }
    public void setSale_Srv1Price(Double sale_Srv1Price) {
        this.Sale_Srv1Price = sale_Srv1Price;
    }
    public Double getSale_Srv2Price() {
        return Sale_Srv2Price;
    }
    public void setSale_Srv2Price(Double sale_Srv2Price) {
        this.Sale_Srv2Price = sale_Srv2Price;
    }
    public Double getSale_Srv3Price() {
        return Sale_Srv3Price;
    }
    public void setSale_Srv3Price(Double sale_Srv3Price) {
        this.Sale_Srv3Price = sale_Srv3Price;
    }
    public Double getSale_Srv4Price() {
        return Sale_Srv4Price;
    }
    public void setSale_Srv4Price(Double sale_Srv4Price) {
        this.Sale_Srv4Price = sale_Srv4Price;
    }
    public Double getSale_Srv5Price() {
        return Sale_Srv5Price;
    }
    public void setSale_Srv5Price(Double sale_Srv5Price) {
        this.Sale_Srv5Price = sale_Srv5Price;
    }
    /**
     * POSAmt and the Srv amount getters return stored values only, so a caller must assign them
     * before they hold anything but 0.00.
     */
    public Double getPOSAmt() {
        return POSAmt;
    }
    public void setPOSAmt(Double pOSAmt) {
        this.POSAmt = pOSAmt;
    }
    public Double getSrv1Amt() {
        return Srv1Amt;
    }
    public void setSrv1Amt(Double srv1Amt) {
        this.Srv1Amt = srv1Amt;
    }
    public Double getSrv2Amt() {
        return Srv2Amt;
    }
    public void setSrv2Amt(Double srv2Amt) {
        this.Srv2Amt = srv2Amt;
    }
    public Double getSrv3Amt() {
        return Srv3Amt;
    }
    public void setSrv3Amt(Double srv3Amt) {
        this.Srv3Amt = srv3Amt;
    }
    public Double getSrv4Amt() {
        return Srv4Amt;
    }
    public void setSrv4Amt(Double srv4Amt) {
        this.Srv4Amt = srv4Amt;
    }
    public Double getSrv5Amt() {
        return Srv5Amt;
    }
    public void setSrv5Amt(Double srv5Amt) {
        this.Srv5Amt = srv5Amt;
    }

    /**
     * The constructor does no work. A new instance has every String non-null, every Double at 0.00
     * except szInvUnitUsed at 1.00, and IsShowZP and StoreItemSize_Hide at "N".
     */
    public mcStoreItemSize() {}

}
