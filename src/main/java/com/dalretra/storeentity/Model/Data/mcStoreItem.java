/*
 * Holds one store item record as a flat Serializable bean whose public fields carry defaults, each
 * mostly paired with a getter and setter that read or write it unchanged. Three getters work
 * differently: getSale_POSPrice, getSale_Printer and getSale_PrintCode each pick between an
 * override field (spi_POSPrice, spi_Printer, spc_PrintCode) and a base field (POSPrice, Printer,
 * PrintCode), write the choice into the matching Sale_ field and return it. A value given to those
 * three Sale_ setters therefore lasts only until the next get. Because every field is public,
 * callers can also bypass the accessors, and some fields, such as spi_Printer, spc_PrintCode and
 * PrintCode, are reachable only that way.
 */
package com.dalretra.storeentity.Model.Data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure; adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with an InvalidClassException.
 */
public class mcStoreItem implements Serializable {




    /**
     * StoreItem_ID and the other long and int fields are primitives, so they read as 0 (or their
     * stated default) and can never be null, unlike the boxed Double fields further down.
     */
    public long StoreItem_ID = 0;
    /**
     * The key fields start as empty strings rather than null, so a fresh instance can be checked
     * with isEmpty() safely; the setters still accept null and store it unchanged.
     */
    public String StoreItem_PKey = "";
    public String Profile_PKey = "";
    public String StoreCategory_PKey = "";
    public String Builder_PKey = "";
    public String MenuLayouts_PKey = "";
    public String InventoryItem_Pkey = "";
    public String TaxGroup_PKey = "";
    public String Location_PKey = "";
    public String Cnct_PKey = "";

    /**
     * These three menu descriptors start from fixed string defaults; nothing in this class checks
     * or restricts which strings may be assigned.
     */
    public String CategoryType_Code = "N";
    public String Menu_Type = "RegularMenu";
    public String Menu_SubType = "NA";

    /**
     * ChgType, Occurance, Frequency and HasProRata hold plain values with defaults of "OneTime",
     * "NA", 0 and "N"; this class applies no rule linking them together.
     */
    public String ChgType = "OneTime";
    public String Occurance = "NA";
    public int Frequency = 0;
    public String HasProRata = "N";
    public String StoreItem_Type = "NA";
    public String GroupType_Code = "";
    public String StoreItem_Code = "";
    public String StoreItem_Name = "";
    public String AltNm = "";
    public String KitchenDispNm = "";
    public String ShortDescr = "";
    /**
     * DaysOfWeek has no initializer, so it is null until set and getDaysOfWeek returns null on a
     * fresh instance, unlike most String fields here, which start as "".
     */
    public String DaysOfWeek;
    public String DayName = "";
    /**
     * StartNumDt and EndNumDt are primitive longs defaulting to 0; no check here keeps EndNumDt at
     * or after StartNumDt.
     */
    public long StartNumDt = 0;
    public long EndNumDt = 0;
    public String DayBreak = "";
    public String HasMultipleSize = "N";
    public String VegNonVeg = "NA";
    public String IsChilli = "N";
    /**
     * The price fields are boxed Double defaulting to 0.0; a setter given null stores null, and
     * any later arithmetic or comparison that unboxes it throws NullPointerException.
     */
    public Double OnlinePrice = 0.0;
    public Double POSPrice = 0.0;
    public Double Srv1Price = 0.0;
    public Double Srv2Price = 0.0;
    public Double Srv3Price = 0.0;
    public Double Srv4Price = 0.0;
    public Double Srv5Price = 0.0;
    public Double Srv6Price = 0.0;
    public Double MRP = 0.0;
    /**
     * The ForSrv1 to ForSrv6, ForOnline and ForKiosk flags are plain strings defaulting to "N";
     * any string is accepted and no getter in this class interprets them.
     */
    public String ForSrv1 = "N";
    public String ForSrv2 = "N";
    public String ForSrv3 = "N";
    public String ForSrv4 = "N";
    public String ForSrv5 = "N";
    public String ForSrv6 = "N";
    public String ForOnline = "N";
    public String ForKiosk = "N";
    public String CanSaleByAmt = "N";
    public String IsNewArrival = "N";
    public String Barcode = "";
    public String OEMBarcode = "";
    public String SaleUOM = "";
    public String InventoryMode = "NA";
    /**
     * InventoryUnits is a boxed Double starting at 0.0, so it can also be set to null, unlike the
     * primitive MinQnty below.
     */
    public Double InventoryUnits = 0.0;
    public int MinQnty = 0;
    public String HasTiered = "N";
    /**
     * Printer is the fallback for getSale_Printer, used only when spi_Printer is empty; because
     * spi_Printer also starts as "Kitchen", changing Printer alone does not change the sale
     * printer.
     */
    public String Printer = "Kitchen";
    public String Builder_Group = "";
    public String ImgExtn = "";
    public String BigImgExtn = "";
    public String SMSBody = "";
    public int SortOrder = 0;
    public String HasWkFltr = "N";
    public String WkFltrDays = "";
    public String IsShowZP = "N";
    /**
     * FontSize is the only int display setting with a non-zero default (10); FontColor and
     * FontIsBold are free strings.
     */
    public int FontSize = 10;
    public String FontColor = "BLACK";
    public String FontIsBold = "N";
    public String StoreItem_Hide = "N";
    public String StoreItem_ProcStatus = "Active";
    /**
     * StoreItem_SyncTime, ImgSyncTime, LastInvNumDt and NextInvNumDt are boxed Double values
     * defaulting to 0.0, not long like StartNumDt and EndNumDt, so callers must convert between
     * the two kinds.
     */
    public Double StoreItem_SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long StoreItem_SerialNo = 0;
    public Double ImgSyncTime = 0.0;
    public Double LastInvNumDt = 0.0;
    public Double NextInvNumDt = 0.0;
    public String LastModBy = "";
    public String LastMod = "";
    public Double BOMCost = 0.0;
    public Double BOMMRPCost = 0.0;
    /**
     * Currency_Code defaults to "INR", the ISO 4217 code for the Indian rupee; no conversion logic
     * is tied to it in this class.
     */
    public String Currency_Code = "INR";
    public String HSN_Code = "";
    public String IsTaxable = "N";
    public String SaleLevel = "InventoryUOM";
    public String ClientID = "";
    /**
     * siPriceMode starts with a lowercase letter, unlike its neighbours; its accessors
     * getSiPriceMode and setSiPriceMode therefore map to the bean property name siPriceMode.
     */
    public String siPriceMode = "Flat";
    /**
     * InvUnitUsed defaults to 1.0 rather than 0.0, so a caller that multiplies by it gets the
     * unchanged quantity unless it is set otherwise.
     */
    public Double InvUnitUsed = 1.0;
    public String HasTimeFltr = "N";
    /**
     * StrtTimeDec and EndTimeDec are plain Double values starting at 0.0; nothing here checks
     * their range or their order.
     */
    public Double StrtTimeDec = 0.0;
    public Double EndTimeDec = 0.0;
    public Double DiscountItems_Rate = 0.0;
    public String Discount_PKey = "";
    public String DiscountItems_By = "";
    /**
     * The category-type, category name and alternate-name fields, like PrintCodes below, have no
     * initializer and read as null until set.
     */
    public String StoreCategoryType_PKey;
    public String StoreCategoryType_Name;
    public String StoreCategoryType_AltNm;
    public String StoreCategory_Name;
    public String StoreCategory_AltNm;
    public int StoreCategory_SortOrder = 0;
    public String PrintCodes;
    /**
     * spi_POSPrice is the override read by getSale_POSPrice: only a value strictly above 0.0
     * replaces POSPrice, so the default 0.0 means POSPrice is used.
     */
    public Double spi_POSPrice = 0.0;
    /**
     * POSAmt and the SrvNAmt fields are stored as given; no method here derives them from the
     * matching price.
     */
    public Double POSAmt = 0.0;
    /**
     * The getSale_SrvNPrice getters do not consult spi_Srv1Price through spi_Srv5Price; those
     * getters return only what the matching Sale_ setter stored.
     */
    public Double spi_Srv1Price = 0.0;
    public Double Srv1Amt = 0.0;
    public Double spi_Srv2Price = 0.0;
    public Double Srv2Amt = 0.0;
    public Double spi_Srv3Price = 0.0;
    public Double Srv3Amt = 0.0;
    public Double spi_Srv4Price = 0.0;
    public Double Srv4Amt = 0.0;
    public Double spi_Srv5Price = 0.0;
    public Double Srv5Amt = 0.0;
    /**
     * ImageFld and ThumbImageFld default to empty strings and are read and written through plain
     * accessors.
     */
    public String ImageFld = "";
    public String ThumbImageFld = "";
    /**
     * spi_Printer starts as "Kitchen", which is non-empty, so getSale_Printer returns it rather
     * than Printer until it is set to "". Setting it to null makes that getter throw
     * NullPointerException.
     */
    public String spi_Printer = "Kitchen";
    /**
     * spc_PrintCode starts as "", so getSale_PrintCode falls back to PrintCode until this is set
     * to a non-empty string; null here also makes that getter throw.
     */
    public String spc_PrintCode = "";
    /**
     * QuesCount, StoreItem_HasOptions, SizePriceLevel and SpecialNote have no accessors and are
     * read or written only as public fields.
     */
    public int QuesCount = 0;
    public String StoreItem_HasOptions = "N";
    public String SizePriceLevel = "Size";
    public String SpecialNote = "";
    /**
     * ItemCount_Cart is a primitive int starting at 0; its setter stores any value, including
     * negatives.
     */
    public int ItemCount_Cart = 0;
    public String PurchaseUOM = "";
    public String InventoryUOM = "";
    /**
     * PrintCode is the fallback read by getSale_PrintCode and has no accessor of its own; it is a
     * separate field from PrintCodes, which getPrintCodes returns.
     */
    public String PrintCode = "";
    /**
     * Sale_POSPrice is overwritten on every getSale_POSPrice call, so reading the field directly
     * gives the last computed or set value, not necessarily one that reflects the current
     * spi_POSPrice or POSPrice.
     */
    public Double Sale_POSPrice = 0.0;
    /**
     * Sale_Srv1Price through Sale_Srv5Price have no fallback logic and hold whatever their setters
     * last stored, 0.0 by default.
     */
    public Double Sale_Srv1Price = 0.0;
    public Double Sale_Srv2Price = 0.0;
    public Double Sale_Srv3Price = 0.0;
    public Double Sale_Srv4Price = 0.0;
    public Double Sale_Srv5Price = 0.0;
    /**
     * Sale_Printer and Sale_PrintCode are recomputed by their getters on each call, so a direct
     * read of these fields may show a stale value.
     */
    public String Sale_Printer = "Kitchen";
    public String Sale_PrintCode = "";
    /**
     * Location_Name has no accessor and is used only as a public field.
     */
    public String Location_Name = "";

    public long getStoreItem_ID() {
        return StoreItem_ID;
    }

    public void setStoreItem_ID(long storeItemId) {
        this.StoreItem_ID = storeItemId;
    }

    public String getStoreItem_PKey() {
        return StoreItem_PKey;
    }

    public void setStoreItem_PKey(String storeItemPKey) {
        this.StoreItem_PKey = storeItemPKey;
    }

    public String getProfile_PKey() {
        return Profile_PKey;
    }

    public void setProfile_PKey(String profilePKey) {
        this.Profile_PKey = profilePKey;
    }

    public String getStoreCategory_PKey() {
        return StoreCategory_PKey;
    }

    public void setStoreCategory_PKey(String storeCategoryPKey) {
        this.StoreCategory_PKey = storeCategoryPKey;
    }

    public String getBuilder_PKey() {
        return Builder_PKey;
    }

    public void setBuilder_PKey(String builderPKey) {
        this.Builder_PKey = builderPKey;
    }

    public String getMenuLayouts_PKey() {
        return MenuLayouts_PKey;
    }

    public void setMenuLayouts_PKey(String menuLayoutsPKey) {
        this.MenuLayouts_PKey = menuLayoutsPKey;
    }

    public String getInventoryItem_Pkey() {
        return InventoryItem_Pkey;
    }

    public void setInventoryItem_Pkey(String inventoryItemPkey) {
        this.InventoryItem_Pkey = inventoryItemPkey;
    }

    public String getTaxGroup_PKey() {
        return TaxGroup_PKey;
    }

    public void setTaxGroup_PKey(String taxGroupPKey) {
        this.TaxGroup_PKey = taxGroupPKey;
    }

    public String getLocation_PKey() {
        return Location_PKey;
    }

    public void setLocation_PKey(String locationPKey) {
        this.Location_PKey = locationPKey;
    }

    public String getCnct_PKey() {
        return Cnct_PKey;
    }

    public void setCnct_PKey(String cnctPKey) {
        this.Cnct_PKey = cnctPKey;
    }

    public String getCategoryType_Code() {
        return CategoryType_Code;
    }

    public void setCategoryType_Code(String categoryTypeCode) {
        this.CategoryType_Code = categoryTypeCode;
    }

    public String getMenu_Type() {
        return Menu_Type;
    }

    public void setMenu_Type(String menuType) {
        this.Menu_Type = menuType;
    }

    public String getMenu_SubType() {
        return Menu_SubType;
    }

    public void setMenu_SubType(String menuSubType) {
        this.Menu_SubType = menuSubType;
    }

    public String getChgType() {
        return ChgType;
    }

    public void setChgType(String chgType) {
        this.ChgType = chgType;
    }

    public String getOccurance() {
        return Occurance;
    }

    public void setOccurance(String occurance) {
        this.Occurance = occurance;
    }

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int frequency) {
        this.Frequency = frequency;
    }

    public String getHasProRata() {
        return HasProRata;
    }

    public void setHasProRata(String hasProRata) {
        this.HasProRata = hasProRata;
    }

    public String getStoreItem_Type() {
        return StoreItem_Type;
    }

    public void setStoreItem_Type(String storeItemType) {
        this.StoreItem_Type = storeItemType;
    }

    public String getGroupType_Code() {
        return GroupType_Code;
    }

    public void setGroupType_Code(String groupTypeCode) {
        this.GroupType_Code = groupTypeCode;
    }

    public String getStoreItem_Code() {
        return StoreItem_Code;
    }

    public void setStoreItem_Code(String storeItemCode) {
        this.StoreItem_Code = storeItemCode;
    }

    public String getStoreItem_Name() {
        return StoreItem_Name;
    }

    public void setStoreItem_Name(String storeItemName) {
        this.StoreItem_Name = storeItemName;
    }

    public String getAltNm() {
        return AltNm;
    }

    public void setAltNm(String altNm) {
        this.AltNm = altNm;
    }

    public String getKitchenDispNm() {
        return KitchenDispNm;
    }

    public void setKitchenDispNm(String kitchenDispNm) {
        this.KitchenDispNm = kitchenDispNm;
    }

    public String getShortDescr() {
        return ShortDescr;
    }

    public void setShortDescr(String shortDescr) {
        this.ShortDescr = shortDescr;
    }

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        this.DayName = dayName;
    }

    public long getStartNumDt() {
        return StartNumDt;
    }

    public void setStartNumDt(long startNumDt) {
        this.StartNumDt = startNumDt;
    }

    public long getEndNumDt() {
        return EndNumDt;
    }

    public void setEndNumDt(long endNumDt) {
        this.EndNumDt = endNumDt;
    }

    public String getDayBreak() {
        return DayBreak;
    }

    public void setDayBreak(String dayBreak) {
        this.DayBreak = dayBreak;
    }

    public String getHasMultipleSize() {
        return HasMultipleSize;
    }

    public void setHasMultipleSize(String hasMultipleSize) {
        this.HasMultipleSize = hasMultipleSize;
    }

    public String getVegNonVeg() {
        return VegNonVeg;
    }

    public void setVegNonVeg(String vegNonVeg) {
        this.VegNonVeg = vegNonVeg;
    }

    public String getIsChilli() {
        return IsChilli;
    }

    public void setIsChilli(String isChilli) {
        this.IsChilli = isChilli;
    }

    /**
     * A null stored through setOnlinePrice is returned here as null, not as 0.0.
     */
    public Double getOnlinePrice() {
        return OnlinePrice;
    }

    public void setOnlinePrice(Double onlinePrice) {
        this.OnlinePrice = onlinePrice;
    }

    public Double getPOSPrice() {
        return POSPrice;
    }

    /**
     * A new POSPrice shows up in getSale_POSPrice only while spi_POSPrice is 0.0 or below.
     */
    public void setPOSPrice(Double posPrice) {
        this.POSPrice = posPrice;
    }

    public Double getSrv1Price() {
        return Srv1Price;
    }

    public void setSrv1Price(Double srv1Price) {
        this.Srv1Price = srv1Price;
    }

    public Double getSrv2Price() {
        return Srv2Price;
    }

    public void setSrv2Price(Double srv2Price) {
        this.Srv2Price = srv2Price;
    }

    public Double getSrv3Price() {
        return Srv3Price;
    }

    public void setSrv3Price(Double srv3Price) {
        this.Srv3Price = srv3Price;
    }

    public Double getSrv4Price() {
        return Srv4Price;
    }

    public void setSrv4Price(Double srv4Price) {
        this.Srv4Price = srv4Price;
    }

    public Double getSrv5Price() {
        return Srv5Price;
    }

    public void setSrv5Price(Double srv5Price) {
        this.Srv5Price = srv5Price;
    }

    public Double getSrv6Price() {
        return Srv6Price;
    }

    public void setSrv6Price(Double srv6Price) {
        this.Srv6Price = srv6Price;
    }

    public Double getMRP() {
        return MRP;
    }

    public void setMRP(Double mrp) {
        this.MRP = mrp;
    }

    public String getForSrv1() {
        return ForSrv1;
    }

    public void setForSrv1(String forSrv1) {
        this.ForSrv1 = forSrv1;
    }

    public String getForSrv2() {
        return ForSrv2;
    }

    public void setForSrv2(String forSrv2) {
        this.ForSrv2 = forSrv2;
    }

    public String getForSrv3() {
        return ForSrv3;
    }

    public void setForSrv3(String forSrv3) {
        this.ForSrv3 = forSrv3;
    }

    public String getForSrv4() {
        return ForSrv4;
    }

    public void setForSrv4(String forSrv4) {
        this.ForSrv4 = forSrv4;
    }

    public String getForSrv5() {
        return ForSrv5;
    }

    public void setForSrv5(String forSrv5) {
        this.ForSrv5 = forSrv5;
    }

    public String getForSrv6() {
        return ForSrv6;
    }

    public void setForSrv6(String forSrv6) {
        this.ForSrv6 = forSrv6;
    }

    public String getForOnline() {
        return ForOnline;
    }

    public void setForOnline(String forOnline) {
        this.ForOnline = forOnline;
    }

    public String getForKiosk() {
        return ForKiosk;
    }

    public void setForKiosk(String forKiosk) {
        this.ForKiosk = forKiosk;
    }

    public String getCanSaleByAmt() {
        return CanSaleByAmt;
    }

    public void setCanSaleByAmt(String canSaleByAmt) {
        this.CanSaleByAmt = canSaleByAmt;
    }

    public String getIsNewArrival() {
        return IsNewArrival;
    }

    public void setIsNewArrival(String isNewArrival) {
        this.IsNewArrival = isNewArrival;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        this.Barcode = barcode;
    }

    public String getOEMBarcode() {
        return OEMBarcode;
    }

    public void setOEMBarcode(String oemBarcode) {
        this.OEMBarcode = oemBarcode;
    }

    public String getSaleUOM() {
        return SaleUOM;
    }

    public void setSaleUOM(String saleUOM) {
        this.SaleUOM = saleUOM;
    }

    public String getInventoryMode() {
        return InventoryMode;
    }

    public void setInventoryMode(String inventoryMode) {
        this.InventoryMode = inventoryMode;
    }

    public Double getInventoryUnits() {
        return InventoryUnits;
    }

    public void setInventoryUnits(Double inventoryUnits) {
        this.InventoryUnits = inventoryUnits;
    }

    public int getMinQnty() {
        return MinQnty;
    }

    public void setMinQnty(int minQnty) {
        this.MinQnty = minQnty;
    }

    public String getHasTiered() {
        return HasTiered;
    }

    public void setHasTiered(String hasTiered) {
        this.HasTiered = hasTiered;
    }

    public String getPrinter() {
        return Printer;
    }

    /**
     * This affects getSale_Printer only when spi_Printer is empty; with spi_Printer still at its
     * default "Kitchen", the sale printer stays "Kitchen" whatever value is set here.
     */
    public void setPrinter(String printer) {
        this.Printer = printer;
    }

    public String getBuilder_Group() {
        return Builder_Group;
    }

    public void setBuilder_Group(String builderGroup) {
        this.Builder_Group = builderGroup;
    }

    public String getImgExtn() {
        return ImgExtn;
    }

    public void setImgExtn(String imgExtn) {
        this.ImgExtn = imgExtn;
    }

    public String getBigImgExtn() {
        return BigImgExtn;
    }

    public void setBigImgExtn(String bigImgExtn) {
        this.BigImgExtn = bigImgExtn;
    }

    public String getSMSBody() {
        return SMSBody;
    }

    public void setSMSBody(String smsBody) {
        this.SMSBody = smsBody;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.SortOrder = sortOrder;
    }

    /**
     * Returns null on a fresh instance, because DaysOfWeek has no initializer.
     */
    public String getDaysOfWeek() {
        return DaysOfWeek;
    }

    public void setDaysOfWeek(String daysOfWeek) {
        this.DaysOfWeek = daysOfWeek;
    }

    public String getHasWkFltr() {
        return HasWkFltr;
    }

    public void setHasWkFltr(String hasWkFltr) {
        this.HasWkFltr = hasWkFltr;
    }

    public String getWkFltrDays() {
        return WkFltrDays;
    }

    public void setWkFltrDays(String wkFltrDays) {
        this.WkFltrDays = wkFltrDays;
    }

    public String getIsShowZP() {
        return IsShowZP;
    }

    public void setIsShowZP(String isShowZP) {
        this.IsShowZP = isShowZP;
    }

    public int getFontSize() {
        return FontSize;
    }

    public void setFontSize(int fontSize) {
        this.FontSize = fontSize;
    }

    public String getFontColor() {
        return FontColor;
    }

    public void setFontColor(String fontColor) {
        this.FontColor = fontColor;
    }

    public String getFontIsBold() {
        return FontIsBold;
    }

    public void setFontIsBold(String fontIsBold) {
        this.FontIsBold = fontIsBold;
    }

    public String getStoreItem_Hide() {
        return StoreItem_Hide;
    }

    public void setStoreItem_Hide(String storeItemHide) {
        this.StoreItem_Hide = storeItemHide;
    }

    public String getStoreItem_ProcStatus() {
        return StoreItem_ProcStatus;
    }

    public void setStoreItem_ProcStatus(String storeItemProcStatus) {
        this.StoreItem_ProcStatus = storeItemProcStatus;
    }

    public Double getStoreItem_SyncTime() {
        return StoreItem_SyncTime;
    }

    public void setStoreItem_SyncTime(Double storeItemSyncTime) {
        this.StoreItem_SyncTime = storeItemSyncTime;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String clientDBCode) {
        this.ClientDB_Code = clientDBCode;
    }

    public long getStoreItem_SerialNo() {
        return StoreItem_SerialNo;
    }

    public void setStoreItem_SerialNo(long storeItemSerialNo) {
        this.StoreItem_SerialNo = storeItemSerialNo;
    }

    public Double getImgSyncTime() {
        return ImgSyncTime;
    }

    public void setImgSyncTime(Double imgSyncTime) {
        this.ImgSyncTime = imgSyncTime;
    }

    public Double getLastInvNumDt() {
        return LastInvNumDt;
    }

    public void setLastInvNumDt(Double lastInvNumDt) {
        this.LastInvNumDt = lastInvNumDt;
    }

    public Double getNextInvNumDt() {
        return NextInvNumDt;
    }

    public void setNextInvNumDt(Double nextInvNumDt) {
        this.NextInvNumDt = nextInvNumDt;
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

    public Double getBOMCost() {
        return BOMCost;
    }

    public void setBOMCost(Double bomCost) {
        this.BOMCost = bomCost;
    }

    public Double getBOMMRPCost() {
        return BOMMRPCost;
    }

    public void setBOMMRPCost(Double bomMrpCost) {
        this.BOMMRPCost = bomMrpCost;
    }

    public String getCurrency_Code() {
        return Currency_Code;
    }

    public void setCurrency_Code(String currencyCode) {
        this.Currency_Code = currencyCode;
    }

    public String getHSN_Code() {
        return HSN_Code;
    }

    public void setHSN_Code(String hsnCode) {
        this.HSN_Code = hsnCode;
    }

    public String getIsTaxable() {
        return IsTaxable;
    }

    public void setIsTaxable(String isTaxable) {
        this.IsTaxable = isTaxable;
    }

    public String getSaleLevel() {
        return SaleLevel;
    }

    public void setSaleLevel(String saleLevel) {
        this.SaleLevel = saleLevel;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientId) {
        this.ClientID = clientId;
    }

    /**
     * The lowercase field gives the bean property siPriceMode, unlike the underscore-and-capital
     * names of the other properties.
     */
    public String getSiPriceMode() {
        return siPriceMode;
    }

    public void setSiPriceMode(String siPriceMode) {
        this.siPriceMode = siPriceMode;
    }

    /**
     * Returns 1.0 unless changed, which is the only price or quantity Double here that does not
     * default to 0.0.
     */
    public Double getInvUnitUsed() {
        return InvUnitUsed;
    }

    public void setInvUnitUsed(Double invUnitUsed) {
        this.InvUnitUsed = invUnitUsed;
    }

    public String getHasTimeFltr() {
        return HasTimeFltr;
    }

    public void setHasTimeFltr(String hasTimeFltr) {
        this.HasTimeFltr = hasTimeFltr;
    }

    public Double getStrtTimeDec() {
        return StrtTimeDec;
    }

    public void setStrtTimeDec(Double strtTimeDec) {
        this.StrtTimeDec = strtTimeDec;
    }

    public Double getEndTimeDec() {
        return EndTimeDec;
    }

    public void setEndTimeDec(Double endTimeDec) {
        this.EndTimeDec = endTimeDec;
    }

    public Double getDiscountItems_Rate() {
        return DiscountItems_Rate;
    }

    public void setDiscountItems_Rate(Double discountItemsRate) {
        this.DiscountItems_Rate = discountItemsRate;
    }

    public String getDiscount_PKey() {
        return Discount_PKey;
    }

    public void setDiscount_PKey(String discountPKey) {
        this.Discount_PKey = discountPKey;
    }

    public String getDiscountItems_By() {
        return DiscountItems_By;
    }

    public void setDiscountItems_By(String discountItemsBy) {
        this.DiscountItems_By = discountItemsBy;
    }

    public String getStoreCategoryType_PKey() {
        return StoreCategoryType_PKey;
    }

    public void setStoreCategoryType_PKey(String storeCategoryTypePKey) {
        this.StoreCategoryType_PKey = storeCategoryTypePKey;
    }

    public String getStoreCategoryType_Name() {
        return StoreCategoryType_Name;
    }

    public void setStoreCategoryType_Name(String storeCategoryTypeName) {
        this.StoreCategoryType_Name = storeCategoryTypeName;
    }

    public String getStoreCategoryType_AltNm() {
        return StoreCategoryType_AltNm;
    }

    public void setStoreCategoryType_AltNm(String storeCategoryTypeAltNm) {
        this.StoreCategoryType_AltNm = storeCategoryTypeAltNm;
    }

    public String getStoreCategory_Name() {
        return StoreCategory_Name;
    }

    public void setStoreCategory_Name(String storeCategoryName) {
        this.StoreCategory_Name = storeCategoryName;
    }

    public String getStoreCategory_AltNm() {
        return StoreCategory_AltNm;
    }

    public void setStoreCategory_AltNm(String storeCategoryAltNm) {
        this.StoreCategory_AltNm = storeCategoryAltNm;
    }

    public int getStoreCategory_SortOrder() {
        return StoreCategory_SortOrder;
    }

    public void setStoreCategory_SortOrder(int storeCategorySortOrder) {
        this.StoreCategory_SortOrder = storeCategorySortOrder;
    }

    /**
     * Returns PrintCodes, which starts as null; getSale_PrintCode never reads this field.
     */
    public String getPrintCodes() {
        return PrintCodes;
    }

    public void setPrintCodes(String printCodes) {
        this.PrintCodes = printCodes;
    }

    public Double getSpi_POSPrice() {
        return spi_POSPrice;
    }

    /**
     * A value of 0.0 or below leaves getSale_POSPrice on POSPrice, while null makes that getter
     * throw, because its comparison unboxes this field.
     */
    public void setSpi_POSPrice(Double spi_POSPrice) {
        this.spi_POSPrice = spi_POSPrice;
    }

    public Double getPOSAmt() {
        return POSAmt;
    }

    public void setPOSAmt(Double posAmt) {
        this.POSAmt = posAmt;
    }

    public Double getSpi_Srv1Price() {
        return spi_Srv1Price;
    }

    public void setSpi_Srv1Price(Double spi_Srv1Price) {
        this.spi_Srv1Price = spi_Srv1Price;
    }

    public Double getSrv1Amt() {
        return Srv1Amt;
    }

    public void setSrv1Amt(Double srv1Amt) {
        this.Srv1Amt = srv1Amt;
    }

    public Double getSpi_Srv2Price() {
        return spi_Srv2Price;
    }

    public void setSpi_Srv2Price(Double spi_Srv2Price) {
        this.spi_Srv2Price = spi_Srv2Price;
    }

    public Double getSrv2Amt() {
        return Srv2Amt;
    }

    public void setSrv2Amt(Double srv2Amt) {
        this.Srv2Amt = srv2Amt;
    }

    public Double getSpi_Srv3Price() {
        return spi_Srv3Price;
    }

    public void setSpi_Srv3Price(Double spi_Srv3Price) {
        this.spi_Srv3Price = spi_Srv3Price;
    }

    public Double getSrv3Amt() {
        return Srv3Amt;
    }

    public void setSrv3Amt(Double srv3Amt) {
        this.Srv3Amt = srv3Amt;
    }

    public Double getSpi_Srv4Price() {
        return spi_Srv4Price;
    }

    public void setSpi_Srv4Price(Double spi_Srv4Price) {
        this.spi_Srv4Price = spi_Srv4Price;
    }

    public Double getSrv4Amt() {
        return Srv4Amt;
    }

    public void setSrv4Amt(Double srv4Amt) {
        this.Srv4Amt = srv4Amt;
    }

    public Double getSpi_Srv5Price() {
        return spi_Srv5Price;
    }

    public void setSpi_Srv5Price(Double spi_Srv5Price) {
        this.spi_Srv5Price = spi_Srv5Price;
    }

    public Double getSrv5Amt() {
        return Srv5Amt;
    }

    public void setSrv5Amt(Double srv5Amt) {
        this.Srv5Amt = srv5Amt;
    }

    public String getImageFld() {
        return ImageFld;
    }

    public void setImageFld(String imageFld) {
        this.ImageFld = imageFld;
    }

    public String getThumbImageFld() {
        return ThumbImageFld;
    }

    public void setThumbImageFld(String thumbImageFld) {
        this.ThumbImageFld = thumbImageFld;
    }

    public int getItemCount_Cart() {
        return ItemCount_Cart;
    }

    /**
     * Assigns without this., which has the same effect because the parameter name differs from the
     * field name.
     */
    public void setItemCount_Cart(int itemCountCart) {
        ItemCount_Cart = itemCountCart;
    }

    public String getPurchaseUOM() {
        return PurchaseUOM;
    }

    public void setPurchaseUOM(String purchaseUOM) {
        this.PurchaseUOM = purchaseUOM;
    }

    public String getInventoryUOM() {
        return InventoryUOM;
    }

    public void setInventoryUOM(String inventoryUOM) {
        this.InventoryUOM = inventoryUOM;
    }

    /**
     * Picks the sale POS price from the override or the base price, caches it in Sale_POSPrice and
     * returns it. Example: with spi_POSPrice 120.0 and POSPrice 100.0 it returns 120.0; with
     * spi_POSPrice 0.0 or -5.0 it returns 100.0.
     */
    public Double getSale_POSPrice() {
        // The comparison unboxes spi_POSPrice, so a null there throws NullPointerException; a NaN
        // value fails the test and falls through to POSPrice.
        if (spi_POSPrice > 0.0) {
            Sale_POSPrice = spi_POSPrice;
        } else {
            // POSPrice is returned as stored, so a POSPrice of 0.0 or null comes back unchanged,
            // with no further fallback.
            Sale_POSPrice = POSPrice;
        }

        return Sale_POSPrice;
    }

    /**
     * Whatever is stored here is replaced the next time getSale_POSPrice runs, so the stored value
     * is seen only through a direct read of the field before that call.
     */
    public void setSale_POSPrice(Double salePosPrice) {
        this.Sale_POSPrice = salePosPrice;
    }

    /**
     * Unlike getSale_POSPrice, this and the other getSale_SrvNPrice getters return the stored
     * field with no fallback, 0.0 by default.
     */
    public Double getSale_Srv1Price() {
        return Sale_Srv1Price;
    }

    public void setSale_Srv1Price(Double saleSrv1Price) {
        this.Sale_Srv1Price = saleSrv1Price;
    }

    public Double getSale_Srv2Price() {
        return Sale_Srv2Price;
    }

    public void setSale_Srv2Price(Double saleSrv2Price) {
        this.Sale_Srv2Price = saleSrv2Price;
    }

    public Double getSale_Srv3Price() {
        return Sale_Srv3Price;
    }

    public void setSale_Srv3Price(Double saleSrv3Price) {
        this.Sale_Srv3Price = saleSrv3Price;
    }

    public Double getSale_Srv4Price() {
        return Sale_Srv4Price;
    }

    public void setSale_Srv4Price(Double saleSrv4Price) {
        this.Sale_Srv4Price = saleSrv4Price;
    }

    public Double getSale_Srv5Price() {
        return Sale_Srv5Price;
    }

    public void setSale_Srv5Price(Double saleSrv5Price) {
        this.Sale_Srv5Price = saleSrv5Price;
    }

    /**
     * Returns spi_Printer when it is non-empty and Printer otherwise, caching the result in
     * Sale_Printer. With the defaults it returns "Kitchen" from spi_Printer; with spi_Printer ""
     * and Printer "Bar" it returns "Bar".
     */
    public String getSale_Printer() {
        // isEmpty() is called directly, so a null spi_Printer throws NullPointerException instead
        // of falling back to Printer.
        if (!spi_Printer.isEmpty()) {
            Sale_Printer = spi_Printer;
        } else {
            // Printer is returned as stored, including "" or null, with no further fallback.
            Sale_Printer = Printer;
        }
        return Sale_Printer;
    }

    /**
     * The stored value lasts only until the next getSale_Printer call, which overwrites it.
     */
    public void setSale_Printer(String salePrinter) {
        this.Sale_Printer = salePrinter;
    }

    /**
     * Returns spc_PrintCode when it is non-empty and PrintCode otherwise, caching the result in
     * Sale_PrintCode. With both at their "" defaults it returns ""; with spc_PrintCode "" and
     * PrintCode "K1" it returns "K1".
     */
    public String getSale_PrintCode() {
        // A null spc_PrintCode throws NullPointerException here, because isEmpty() is called
        // without a null check.
        if (!spc_PrintCode.isEmpty()) {
            Sale_PrintCode = spc_PrintCode;
        } else {
            // PrintCode is not checked, so an empty PrintCode makes the result "" as well.
            Sale_PrintCode = PrintCode;
        }
        return Sale_PrintCode;
    }

    /**
     * Like the other two computed Sale_ setters, this value is overwritten by the next call to
     * getSale_PrintCode.
     */
    public void setSale_PrintCode(String salePrintCode) {
        this.Sale_PrintCode = salePrintCode;
    }
}
