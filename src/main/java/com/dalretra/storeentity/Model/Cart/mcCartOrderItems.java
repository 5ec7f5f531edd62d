/*
 * Holds one cart line as a serializable set of public fields, mostly with plain getters and
 * setters, and derives money and display values when they are read. The cost, discount, subtotal,
 * net subtotal, packaging, gross and tax-total getters recompute from Price, Quantity,
 * AttributeCost, Type, Store_Type and five tax slots on every call, and write the result back to
 * the matching field. Each instance owns a CTaxCalculator: pTaxRateList gives it a rate list,
 * s_SetTax configures it and copies rates and amounts in, s_RecalculateTax refreshes the amounts,
 * s_SetOldTaxRate_OnRecall hands back the stored rates, and s_RemoveTax clears every slot.
 */
package com.dalretra.storeentity.Model.Cart;

import com.dalretra.storeentity.CTaxCalculator;
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;
import com.dalretra.storeentity.cDate;
import com.dalretra.storeentity.cHelper;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes one from the class
 * structure, and adding or removing a field changes it for any serialized cart line.
 */
public class mcCartOrderItems implements Serializable {

    public String CheckedInSerialNo;
    /**
     * Each cart line gets its own calculator in the constructor. s_SetTax and
     * s_SetOldTaxRate_OnRecall configure it, and s_RecalculateTax relies on that configuration
     * still being in place, so replacing this object loses the tax group setup.
     */
    private CTaxCalculator clsTaxCalc = null;
    /**
     * Rate list handed to the calculator by s_SetTax and s_SetOldTaxRate_OnRecall. It stays null
     * until pTaxRateList is called. The reference is kept rather than copied, so later changes to
     * the list are seen on the next configuring call.
     */
    private List<mcStoreTaxRate> m_oTaxRateList = null;

    /**
     * Default Constructor
     */
    public mcCartOrderItems() {
        // The calculator is created here so the tax methods can use it without a null check; the
        // null field initializer runs first and this assignment replaces it.
        clsTaxCalc = new CTaxCalculator();
    }

    public String OrderItems_PKey = "";
    public String Store_PKey = "";
    public String Order_PKey = "";
    public String Location_PKey = "";
    public String TID_PKey = "";
    public String Create_Emp_PKey = "";
    public String StoreCategory_PKey = "";
    public String StoreItem_PKey = "";
    public String StoreItemSize_PKey = "";
    public String Builder_PKey = "";
    public String AttrOpt_PKey = "";
    public String AttrQues_PKey = "";
    public String Modifier_PKey = "";
    public String SIStep_PKey = "";
    public String BuilderSteps_PKey = "";
    public String KOT_PKey = "";
    public String Discount_PKey = "";
    public String OIDiscApld_PKey = "";
    public String InventoryItem_PKey = "";
    public String DeliveryAddr_PKey = "";
    public String KPNote_PKey = "";
    public String Tables_Seat_PKey = "";
    public String SubscriberItem_PKey = "";
    public String CnctItem_Pkey = "";

    public String SizeMaster_PKey = "";
    public String PriceMatrix_PKey = "";

    public String oiTable_PKey = "";

    public String Rooms_PKey = "";
    public String RoomType_PKey = "";
    public String RoomOccupancy_PKey = "";
    public String RoomOptionals_PKey = "";
    public String TariffGroup_PKey = "";
    public String RoomTarrif_PKey = "";
    public String Orders_Cus_PKey = "";

    public String IsRestOrder = "N";

    public int AdultNo = 0;
    public int ChildNo = 0;
    public int KidNo = 0;
    public int TotGuestNo = 0;

    public String RoomTariffType = "TariffGroup"; //TariffGroup/Rooms

    public String BookingStDt = "";
    public String BookingStTm = "";
    public String BookingEndDt = "";
    public String BookingEndTm = "";
    public String BookingStatus = "";

    public String BookingType = "NA";

    public String IsAgnCommApld = "N";
    public String AgnCommType = "";
    public Double AgnCommRate = 0.0;
    public Double AgnCommAmt = 0.0;

    public long BookingStNumDt = 0;
    public long BookingEndNumDt = 0;
    public Double BookingStDecTm = 0.0;
    public Double BookingEndDecTm = 0.0;

    public String Service_Type = "";

    /**
     * Type selects which derived values apply. SubTotal, NetSubTotal and TotalOnMRP are computed
     * for ITEM, ROPCHARGE, CHARGE, EXTRAS, SURCHARGE, TYP2SURCRG and DLVCHARGE. GrossPrice uses
     * that list without DLVCHARGE. TotalCost in a non-Hotel store uses only ITEM, SURCHARGE,
     * TYP2SURCRG and DLVCHARGE. OPTION and KIT change the display names. Every Type comparison
     * ignores case.
     */
    public String Type = "ITEM";

    public String IncExc_Value = "";
    public String Printer = "Kitchen";
    public String Group_OI_ID = "";
    public String Group_OI_Lvl_2_ID = "";
    public String Group_OI_Lvl_3_ID = "";
    /**
     * Nesting depth read by the display getters: 4 and 3 get an arrow or space prefix, and every
     * other value, including the default 0, shows the text unindented.
     */
    public int Level;
    public double Parent_Seq_No;
    public double ChildSeqNo;
    public double Seq_No;

    public double Master_No;
    public String Name = "";
    public String KitchenDispNm = "";
    public String AltNm = "";
    public String IsStockable = "X";//X:Default, Y:Used in Inventory, N:Not Used in Inventory
    public String Ref_BOItem_PKey = "";
    public String Ref_BODlv_PKey = "";
    public String Ref_IO_PKey = "";
    public String Chg_PKey = "";

    public String TblType = "Flat";
    public String IsNewArrival = "N";

    public String oiTables_Name = "";

    public double OrgPrice;
    public double DouPrice;
    /**
     * Unit price used by every money getter. Changing it does not refresh a SPLITHALF left price,
     * and it does not change any stored tax amount until s_RecalculateTax runs.
     */
    public double Price;
    public double MRP;
    public double Quantity;
    public long IncExc_No;
    public String IncExc_Val = "";
    public String IncExc_Type = "";
    public double IncExc_Price;
    public String IncExc_IsChrgApld = "";
    public long IncExc_ValCnt;
    public String OptionQtyType = "";
    public String Is_ChildOption = "N";
    public long TotalAttribute;
    /**
     * Option price that is added to Price in Cost and TotalCost, except in a Hotel store, where it
     * is left out.
     */
    public double AttributeCost;
    /**
     * Cost and TotalCost are overwritten by their getters on every call, so a value stored through
     * setCost or setTotalCost is seen only by code that reads the field directly.
     */
    public double Cost;
    public double TotalCost;
    /**
     * setTotalOnMRP ignores its argument, but the public field can still be assigned directly, and
     * that value is returned unchanged for types outside the charge list.
     */
    public double TotalOnMRP;
    public String CanBeDiscounted = "N";
    public String IsDiscnApld = "N";
    public String DiscnBy = "Percent";
    /**
     * Meaning follows DiscnBy: a percent of TotalCost, an amount per unit of Quantity, or a flat
     * amount.
     */
    public double DiscnRate = 0.0;
    /**
     * Holds the last value getDiscnAval computed, which is either negative or 0.
     */
    public double DiscnAval = 0.0;
    /**
     * Unlike DiscnAval, this is not derived here. getSubTotal adds it as is, so a discount must be
     * stored as a negative amount to lower the subtotal.
     */
    public double DiscnAmt = 0.0;

    public String IsComplimentory = "N";
    /**
     * The complimentary and reward amounts are also added into SubTotal as stored, so reductions
     * must be negative.
     */
    public double ItemComplimentoryAmt = 0.0;
    public double RewardRedeem = 0.0;

    /**
     * SubTotal and NetSubTotal are written by their getters for charge-list types; for other types
     * the last stored value is returned.
     */
    public double SubTotal;
    public double NetSubTotal;

    /**
     * A non-empty group makes getHasTax report Y, which makes getGrossPrice add the excluded
     * taxes. s_SetTax also sets IsTaxApld from this key, while assigning the key directly leaves
     * IsTaxApld unchanged.
     */
    public String TaxGroup_Pkey = "";
    //Tax1
    public String Tax1OnMRP = "N";
    /**
     * Each of the five slots holds an on-MRP flag, an included flag, a rate, a base amount and a
     * tax amount, all copied from the calculator by s_SetTax. The included flags are compared
     * case-sensitively with Y and N, so any other value puts the slot in neither Tot_TaxAmt nor
     * Tot_InclTaxAmt.
     */
    public String IsTax1Included = "N";
    public double Tax1Rate;
    public double Tax1OnAmt;
    public double Tax1Amt;
    //Tax2
    public String Tax2OnMRP = "N";
    public String IsTax2Included = "N";
    public double Tax2Rate;
    public double Tax2OnAmt;
    public double Tax2Amt;
    //Tax3
    public String Tax3OnMRP = "N";
    public String IsTax3Included = "N";
    public double Tax3Rate;
    public double Tax3OnAmt;
    public double Tax3Amt;
    //Tax4
    public String Tax4OnMRP = "N";
    public String IsTax4Included = "N";
    public double Tax4Rate;
    public double Tax4OnAmt;
    public double Tax4Amt;
    //Tax5
    public String Tax5OnMRP = "N";
    public String IsTax5Included = "N";
    public double Tax5Rate;
    public double Tax5OnAmt;
    public double Tax5Amt;

    /**
     * Recomputed by getTot_TaxAmt from the slots whose included flag is N.
     */
    public double Tot_TaxAmt;
    //load this value if Tax Included=Y//
    public double Tot_InclTaxAmt;
    /**
     * Used only for the [P] marker in the cart names, which appears only when IsSplitHalf is also
     * Y; getPkgAmt computes a packaging amount whatever this flag holds.
     */
    public String HasPackaging = "N";
    public String PkgType = "";
    public double PkgRate;
    public double PkgAmt;
    public double GrossPrice;
    public String IsApldBD = "N";
    public String ChargeBy = "p";
    public double ChargeRate;
    /**
     * Gate for getTot_TaxRate, getTot_TaxOnAmt and getTot_CessAmt, which return 0 unless it equals
     * exactly Y. s_SetTax sets it from the group key and s_RemoveTax resets it to N.
     */
    public String IsTaxApld = "N";
    public double Tot_TaxRate;
    public double Tot_TaxOnAmt;
    public double Tot_CessAmt;

    /**
     * The named slot is left out of getTot_TaxRate and is the only slot summed by getTot_CessAmt.
     * Matching ignores case, and a blank value keeps every rate in the total and the cess at 0.
     */
    public String CessTaxType = "";//tax1,tax2,tax3,tax4,tax5,Blank
    public String CessApldOn = "OrderTotal";

    public double CessAmtRate;

    public String SalePriceLevel = "Consume";
    public String SaleUOM = "Qty";//Qty/Weight
    /**
     * Y adds the [H] prefix to both cart names for non-option lines.
     */
    public String IsSplitHalf = "N";
    public String IsConsumable = "N";
    public double ConsumedQty;
    public String IsSHConsumable = "N";
    /**
     * getKithenPrintBtn checks this before KPCnt, so a held line shows Release whatever its print
     * count.
     */
    public String MarkForHold = "N";
    public int HoldMinute;
    public double HoldExpireTime;
    public String MarkForKP = "N";
    /**
     * Count read by getKPPrintStatus, getKithenPrintBtn and getKPCntFlagForSplit. A value of 0
     * gives the Hold button and a split flag of 0.
     */
    public long KPCnt;
    public String KPDup = "";
    /**
     * Only exactly Y gives a Done status; any other value, including lowercase y, reads as
     * Pending.
     */
    public String SendToKitchen = "N";//Y/N
    public String KitchenStatus = "Pending";//Pending/InProcess/Ready/Delivered
    public String PrintCode = "";
    public String InternalNote = "";
    public String DiscountLevel = "ITEM";
    public String IsOfferItem = "N";
    public String MarkForDelivery = "N";
    public String Note = "";
    public double ServerUpdQty;
    public String ToProcInventory = "N";
    public String Time = "";// do not use this Field
    public long ChkInNumDate;
    public double ChkInDecTime;
    public long ChkOutNumDate;
    public double ChkOutDecTime;
    public String HSN_Code = "";
    public String PurchaseUOM = "";
    public double SaleInvUnit = 1;
    public double SalePurQuantity;//Sale Qty/ PurchaseUOM Qty;
    public String InventoryUOM = "";//Stock UOM
    public String SaleInvMode = "";//Sale UOM
    public int TokenSeqNo;
    public double oiUnitUsed = 1.0;//Unit of Item consumed in 1 Qty Sale.
    public int oiNoOfPack = 0;
    public String Ref_OrderItems_PKey = "";

    public String CreditNoteType = "NA";
    public double ReturnQty = 0;

    public double oiMultiplier = 1.0;

    public String ClientDB_Code = "";
    public long OrderItems_SerialNo = 0;
    public String CreateDt = "";
    public String LastMod = "";
    /**
     * Compared with Hotel ignoring case. That value drops AttributeCost from Cost and widens the
     * TotalCost type list to all seven charge types.
     */
    public String Store_Type = "Restaurant";
    public String StoreItem_Type = "NA";
    public String StoreItem_Code = "";

    public String PrintDispNm = "";
    public String OptionDispNm = "";
    public String CartDispNm = "";
    public String CartDispAltNm = "";

    public double PrintCost = 0.0;
    public String TxnGroup_Code = "Sales";

    public String OI_SeqNo = "";

    /**
     * Recomputed from TaxGroup_Pkey by getHasTax, so setHasTax has an effect only on direct field
     * reads.
     */
    public String HasTax = "N";
    public String IsExemptTax = "N";

    /**
     * KPPrintStatus and KithenPrintBtn are rebuilt by their getters from SendToKitchen, KPCnt,
     * MarkForHold and MarkForKP; stored values last only for direct field reads.
     */
    public String KPPrintStatus = "";
    public String KithenPrintBtn = "";

    public String Tables_Seat_Name = "";

    public String TmpMarkForDlv = "N";
    /**
     * Rebuilt from KPCnt on every getKPCntFlagForSplit call.
     */
    public long KPCntFlagForSplit = 0;

    public String RoomType_Name = "";
    public String RoomOccupancy_Name = "N";

    public String ApldDouPrice = "X"; //Y:Yes,N:No,X:Default

    public String TaxGroup_Name = "";
    public String Location_Name = "";
    public String StoreCategory_Name = "";
    public String PartyVatNo = "";
    public String RRNO = "";
    public String Transport = "";
    public String Agent = "";
    public String Cus_Addr1="";
    public String Cus_Addr2="";
    public String Cus_City="";
    public String Cus_State="";
    public String Cus_Zip="";
    public String Cus_Country="";
    public String CusDispNm="";
    public String Phone="";

    public String SplitType="X"; // X/EQUALS/SPLITHALF
    public double SplitQuantity=0; // Last Qty of Item
    public double SplitLeftPrice=0; // Last Price Left Qty
    public double SplitEqualQty=0; // Qty to Divide Equal Parts

    public String FlagForDB="X";
    public double SyncTime=0;

    public String getOrderItems_PKey() {
        return OrderItems_PKey;
    }

    public void setOrderItems_PKey(String OrderItems_PKey) {
        this.OrderItems_PKey = OrderItems_PKey;
    }

    public String getStore_PKey() {
        return Store_PKey;
    }

    public void setStore_PKey(String Store_PKey) {
        this.Store_PKey = Store_PKey;
    }

    public String getOrder_PKey() {
        return Order_PKey;
    }

    public void setOrder_PKey(String Order_PKey) {
        this.Order_PKey = Order_PKey;
    }

    public String getLocation_PKey() {
        return Location_PKey;
    }

    public void setLocation_PKey(String Location_PKey) {
        this.Location_PKey = Location_PKey;
    }

    public String getTID_PKey() {
        return TID_PKey;
    }

    public void setTID_PKey(String TID_PKey) {
        this.TID_PKey = TID_PKey;
    }

    public String getCreate_Emp_PKey() {
        return Create_Emp_PKey;
    }

    public void setCreate_Emp_PKey(String Create_Emp_PKey) {
        this.Create_Emp_PKey = Create_Emp_PKey;
    }

    public String getStoreCategory_PKey() {
        return StoreCategory_PKey;
    }

    public void setStoreCategory_PKey(String StoreCategory_PKey) {
        this.StoreCategory_PKey = StoreCategory_PKey;
    }

    public String getStoreItem_PKey() {
        return StoreItem_PKey;
    }

    public void setStoreItem_PKey(String StoreItem_PKey) {

        this.StoreItem_PKey = StoreItem_PKey;

    }

    public String getStoreItemSize_PKey() {
        return StoreItemSize_PKey;
    }

    public void setStoreItemSize_PKey(String StoreItemSize_PKey) {
        this.StoreItemSize_PKey = StoreItemSize_PKey;
    }

    public String getBuilder_PKey() {
        return Builder_PKey;
    }

    public void setBuilder_PKey(String Builder_PKey) {
        this.Builder_PKey = Builder_PKey;
    }

    public String getAttrOpt_PKey() {
        return AttrOpt_PKey;
    }

    public void setAttrOpt_PKey(String AttrOpt_PKey) {
        this.AttrOpt_PKey = AttrOpt_PKey;
    }

    public String getAttrQues_PKey() {
        return AttrQues_PKey;
    }

    public void setAttrQues_PKey(String AttrQues_PKey) {
        this.AttrQues_PKey = AttrQues_PKey;
    }

    public String getModifier_PKey() {
        return Modifier_PKey;
    }

    public void setModifier_PKey(String Modifier_PKey) {
        this.Modifier_PKey = Modifier_PKey;
    }

    public String getSIStep_PKey() {
        return SIStep_PKey;
    }

    public void setSIStep_PKey(String SIStep_PKey) {
        this.SIStep_PKey = SIStep_PKey;
    }

    public String getBuilderSteps_PKey() {
        return BuilderSteps_PKey;
    }

    public void setBuilderSteps_PKey(String BuilderSteps_PKey) {
        this.BuilderSteps_PKey = BuilderSteps_PKey;
    }

    public String getKOT_PKey() {
        return KOT_PKey;
    }

    public void setKOT_PKey(String KOT_PKey) {
        this.KOT_PKey = KOT_PKey;
    }

    public String getDiscount_PKey() {
        return Discount_PKey;
    }

    public void setDiscount_PKey(String Discount_PKey) {
        this.Discount_PKey = Discount_PKey;
    }

    public String getOIDiscApld_PKey() {
        return OIDiscApld_PKey;
    }

    public void setOIDiscApld_PKey(String OIDiscApld_PKey) {
        this.OIDiscApld_PKey = OIDiscApld_PKey;
    }

    public String getInventoryItem_PKey() {
        return InventoryItem_PKey;
    }

    public void setInventoryItem_PKey(String InventoryItem_PKey) {
        this.InventoryItem_PKey = InventoryItem_PKey;
    }

    public String getDeliveryAddr_PKey() {
        return DeliveryAddr_PKey;
    }

    public void setDeliveryAddr_PKey(String DeliveryAddr_PKey) {
        this.DeliveryAddr_PKey = DeliveryAddr_PKey;
    }

    public String getKPNote_PKey() {
        return KPNote_PKey;
    }

    public void setKPNote_PKey(String KPNote_PKey) {
        this.KPNote_PKey = KPNote_PKey;
    }

    public String getTables_Seat_PKey() {
        return Tables_Seat_PKey;
    }

    public void setTables_Seat_PKey(String Tables_Seat_PKey) {
        this.Tables_Seat_PKey = Tables_Seat_PKey;
    }

    public String getSubscriberItem_PKey() {
        return SubscriberItem_PKey;
    }

    public void setSubscriberItem_PKey(String SubscriberItem_PKey) {
        this.SubscriberItem_PKey = SubscriberItem_PKey;
    }

    public String getCnctItem_Pkey() {
        return CnctItem_Pkey;
    }

    public void setCnctItem_Pkey(String CnctItem_Pkey) {
        this.CnctItem_Pkey = CnctItem_Pkey;
    }

    public String getPriceMatrix_PKey() {
        return PriceMatrix_PKey;
    }

    public void setPriceMatrix_PKey(String PriceMatrix_PKey) {
        this.PriceMatrix_PKey = PriceMatrix_PKey;
    }

    public String getService_Type() {
        return Service_Type;
    }

    public void setService_Type(String SType) {
        this.Service_Type = SType;
    }

    public String getType() {
        return Type;
    }

    /**
     * A new Type changes which totals are computed on the next read; tax amounts already copied
     * from the calculator stay as they are until a recalculation.
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    public String getIncExc_Value() {
        return IncExc_Value;
    }

    public void setIncExc_Value(String IncExc_Value) {
        this.IncExc_Value = IncExc_Value;
    }

    public String getPrinter() {
        return Printer;
    }

    public void setPrinter(String Printer) {
        this.Printer = Printer;
    }

    public String getGroup_OI_ID() {
        return Group_OI_ID;
    }

    public void setGroup_OI_ID(String Group_OI_ID) {
        this.Group_OI_ID = Group_OI_ID;
    }

    public String getGroup_OI_Lvl_2_ID() {
        return Group_OI_Lvl_2_ID;
    }

    public void setGroup_OI_Lvl_2_ID(String Group_OI_Lvl_2_ID) {
        this.Group_OI_Lvl_2_ID = Group_OI_Lvl_2_ID;
    }

    public String getGroup_OI_Lvl_3_ID() {
        return Group_OI_Lvl_3_ID;
    }

    public void setGroup_OI_Lvl_3_ID(String Group_OI_Lvl_3_ID) {
        this.Group_OI_Lvl_3_ID = Group_OI_Lvl_3_ID;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public double getParent_Seq_No() {
        return Parent_Seq_No;
    }

    public void setParent_Seq_No(double Parent_Seq_No) {
        this.Parent_Seq_No = Parent_Seq_No;
    }

    public double getChildSeqNo() {
        return ChildSeqNo;
    }

    public void setChildSeqNo(double ChildSeqNo) {
        this.ChildSeqNo = ChildSeqNo;
    }

    public double getSeq_No() {
        return Seq_No;
    }

    public void setSeq_No(double Seq_No) {
        this.Seq_No = Seq_No;
    }

    public double getMaster_No() {
        return Master_No;
    }

    public void setMaster_No(double Master_No) {
        this.Master_No = Master_No;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getKitchenDispNm() {
        return KitchenDispNm;
    }

    public void setKitchenDispNm(String KitchenDispNm) {
        this.KitchenDispNm = KitchenDispNm;
    }

    public String getAltNm() {
        return AltNm;
    }

    /**
     * Preferred over Name only in getCartDispAltNm.
     */
    public void setAltNm(String AltNm) {
        this.AltNm = AltNm;
    }

    public double getOrgPrice() {
        return OrgPrice;
    }

    public void setOrgPrice(double OrgPrice) {
        this.OrgPrice = OrgPrice;
    }
    public double getDouPrice() {
        return DouPrice;
    }

    public void setDouPrice(double DouPrice) {
        this.DouPrice = DouPrice;
    }


    public double getPrice() {
        return Price;
    }

    /**
     * Totals follow on the next read, but stored tax amounts and a SPLITHALF left price do not, so
     * call s_RecalculateTax afterwards.
     */
    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getMRP() {
        return MRP;
    }

    /**
     * Feeds getTotalOnMRP, which s_SetTax and s_RecalculateTax pass to the calculator.
     */
    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getQuantity() {
        return Quantity;
    }

    /**
     * Totals follow on the next read, but tax amounts and the SPLITHALF SplitQuantity snapshot do
     * not. A quantity of 0 or less also turns off getDiscnAval.
     */
    public void setQuantity(double Quantity) {
        this.Quantity = Quantity;
    }

    public long getIncExc_No() {
        return IncExc_No;
    }

    public void setIncExc_No(long IncExc_No) {
        this.IncExc_No = IncExc_No;
    }

    public String getIncExc_Val() {
        return IncExc_Val;
    }

    public void setIncExc_Val(String IncExc_Val) {
        this.IncExc_Val = IncExc_Val;
    }

    public String getIncExc_Type() {
        return IncExc_Type;
    }

    public void setIncExc_Type(String IncExc_Type) {
        this.IncExc_Type = IncExc_Type;
    }

    public double getIncExc_Price() {
        return IncExc_Price;
    }

    public void setIncExc_Price(double IncExc_Price) {
        this.IncExc_Price = IncExc_Price;
    }

    public String getIncExc_IsChrgApld() {
        return IncExc_IsChrgApld;
    }

    public void setIncExc_IsChrgApld(String IncExc_IsChrgApld) {
        this.IncExc_IsChrgApld = IncExc_IsChrgApld;
    }

    public long getIncExc_ValCnt() {
        return IncExc_ValCnt;
    }

    public void setIncExc_ValCnt(long IncExc_ValCnt) {
        this.IncExc_ValCnt = IncExc_ValCnt;
    }

    public String getOptionQtyType() {
        return OptionQtyType;
    }

    public void setOptionQtyType(String OptionQtyType) {
        this.OptionQtyType = OptionQtyType;
    }

    public String getIs_ChildOption() {
        return Is_ChildOption;
    }

    public void setIs_ChildOption(String Is_ChildOption) {
        this.Is_ChildOption = Is_ChildOption;
    }

    public long getTotalAttribute() {
        return TotalAttribute;
    }

    public void setTotalAttribute(long TotalAttribute) {
        this.TotalAttribute = TotalAttribute;
    }

    public double getAttributeCost() {
        return AttributeCost;
    }

    /**
     * Ignored by Cost and TotalCost for Hotel lines.
     */
    public void setAttributeCost(double AttributeCost) {
        this.AttributeCost = AttributeCost;
    }

    /**
     * Hotel lines cost Price alone; elsewhere the attribute cost is added, so Price 120 with
     * AttributeCost 30 gives 150.
     */
    public double getCost() {
        if (Store_Type.equalsIgnoreCase("Hotel")) {
            Cost = getPrice();
        } else {
            Cost = getPrice() + getAttributeCost();
        }

        return Cost;
    }

    /**
     * Overwritten on the next getCost call.
     */
    public void setCost(double Cost) {
        this.Cost = Cost;
    }

    public double getTotalCost() {
        // Starts at 0, so a type outside the lists returns 0 rather than a stale value.
        TotalCost = 0;
        // Hotel lines multiply Price alone and accept all seven charge types; other stores add
        // AttributeCost and accept only four. Example: a non-Hotel ITEM with Price 120,
        // AttributeCost 30 and Quantity 2 gives (120 + 30) × 2 = 300, while the same line as
        // CHARGE gives 0.
        if (getStore_Type().equalsIgnoreCase("Hotel")) {
            if (getType().equalsIgnoreCase("ITEM") || getType().equalsIgnoreCase("ROPCHARGE") || getType().equalsIgnoreCase("CHARGE") || getType().equalsIgnoreCase("EXTRAS") || getType().equalsIgnoreCase("SURCHARGE") || getType().equalsIgnoreCase("TYP2SURCRG") || getType().equalsIgnoreCase("DLVCHARGE")) {
                TotalCost = getPrice() * getQuantity();
            }
        } else {
            if (getType().equalsIgnoreCase("ITEM")  || getType().equalsIgnoreCase("SURCHARGE") || getType().equalsIgnoreCase("TYP2SURCRG") || getType().equalsIgnoreCase("DLVCHARGE")) {
                //  ITEM Price + All Options Price
                TotalCost = (getPrice() + getAttributeCost()) * getQuantity();
            }
        }
        return TotalCost;
    }

    /**
     * getTotalCost resets and recomputes the field, so this value is lost on the next read.
     */
    public void setTotalCost(double TotalCost) {
        this.TotalCost = TotalCost;
    }

    public double getTotalOnMRP() {
        // Unlike TotalCost, this is not reset first, so an OPTION or KIT line returns whatever the
        // field last held. Example: MRP 50 and Quantity 3 give 150.
        if (Type.equalsIgnoreCase("ITEM") ||
                Type.equalsIgnoreCase("ROPCHARGE") ||
                Type.equalsIgnoreCase("CHARGE") ||
                Type.equalsIgnoreCase("EXTRAS") ||
                Type.equalsIgnoreCase("SURCHARGE") ||
                getType().equalsIgnoreCase("TYP2SURCRG") ||
                Type.equalsIgnoreCase("DLVCHARGE")) {
            TotalOnMRP = getMRP() * getQuantity();
        }
        return TotalOnMRP;
    }

    public void setTotalOnMRP(double TotalOnMRP) {
        //Total On MRP is not setable . It is calculated from MRP * Quantity

    }

    public String getCanBeDiscounted() {
        return CanBeDiscounted;
    }

    public void setCanBeDiscounted(String CanBeDiscounted) {
        this.CanBeDiscounted = CanBeDiscounted;
    }

    public String getIsDiscnApld() {
        return IsDiscnApld;
    }

    /**
     * Only exactly Y enables getDiscnAval.
     */
    public void setIsDiscnApld(String IsDiscnApld) {
        this.IsDiscnApld = IsDiscnApld;
    }

    public String getDiscnBy() {
        return DiscnBy;
    }

    /**
     * Percent and Quantity are matched ignoring case; anything else makes DiscnRate a flat amount.
     */
    public void setDiscnBy(String DiscnBy) {
        this.DiscnBy = DiscnBy;
    }

    public double getDiscnRate() {
        return DiscnRate;
    }

    public void setDiscnRate(double DiscnRate) {
        this.DiscnRate = DiscnRate;
    }

    public double getDiscnAval() {
        // IsDiscnApld must equal exactly Y and Quantity must be positive; otherwise the value is
        // 0, so a zero or negative quantity never gets a discount.
        if (IsDiscnApld.equals("Y") && getQuantity() > 0) {
            if (DiscnBy.equalsIgnoreCase("Percent")) {
                // Percent takes a share of getTotalCost, which is 0 for types outside its list.
                // TotalCost 300 at rate 10 gives -30.
                DiscnAval = -(getTotalCost() * getDiscnRate() / 100);//Percentage Discount
            } else if (DiscnBy.equalsIgnoreCase("Quantity")) {
                // Quantity charges the rate per unit: rate 5 with Quantity 4 gives -20.
                DiscnAval = -(getDiscnRate() * getQuantity());//Quantity Discount
            } else {
                // Any other DiscnBy, including a blank, takes the rate as a flat amount: rate 25
                // gives -25.
                DiscnAval = -getDiscnRate();//Value Discount
            }
        } else {
            DiscnAval = 0;
        }
        return DiscnAval;
    }

    /**
     * Replaced on every getDiscnAval call.
     */
    public void setDiscnAval(double DiscnAval) {
        this.DiscnAval = DiscnAval;
    }

    public double getDiscnAmt() {
        return DiscnAmt;
    }

    /**
     * This is the discount that getSubTotal uses; pass a negative amount to reduce the subtotal.
     */
    public void setDiscnAmt(double DiscnAmt) {
        this.DiscnAmt = DiscnAmt;
    }

    public String getIsComplimentory() {
        return IsComplimentory;
    }

    /**
     * Affects only whether the cart names show the price; the money effect comes from
     * ItemComplimentoryAmt.
     */
    public void setIsComplimentory(String IsComplimentory) {
        this.IsComplimentory = IsComplimentory;
    }

    public double getItemComplimentoryAmt() {
        return ItemComplimentoryAmt;
    }

    public void setItemComplimentoryAmt(double ItemComplimentoryAmt) {
        this.ItemComplimentoryAmt = ItemComplimentoryAmt;
    }

    public double getRewardRedeem() {
        return RewardRedeem;
    }

    public void setRewardRedeem(double RewardRedeem) {
        this.RewardRedeem = RewardRedeem;
    }

    public double getSubTotal() {
        if (getType().equalsIgnoreCase("ITEM") ||
                getType().equalsIgnoreCase("ROPCHARGE") ||
                getType().equalsIgnoreCase("CHARGE") ||
                getType().equalsIgnoreCase("EXTRAS") ||
                getType().equalsIgnoreCase("SURCHARGE") ||
                getType().equalsIgnoreCase("TYP2SURCRG") ||
                getType().equalsIgnoreCase("DLVCHARGE")) {
            // Adds the stored discount, complimentary and reward amounts to getTotalCost, so each
            // must already carry its sign: 300 + (-30) + 0 + (-20) gives 250. getDiscnAval is not
            // called here, so DiscnAmt has to be filled separately.
            SubTotal = getTotalCost() + getDiscnAmt() + getItemComplimentoryAmt() + getRewardRedeem();
        }
        return SubTotal;
    }

    /**
     * getSubTotal overwrites this for charge-list types; for OPTION, KIT and other types the value
     * stored here is returned.
     */
    public void setSubTotal(double SubTotal) {
        this.SubTotal = SubTotal;
    }

    public double getNetSubTotal() {
        if (getType().equalsIgnoreCase("ITEM") ||
                getType().equalsIgnoreCase("ROPCHARGE") ||
                getType().equalsIgnoreCase("CHARGE") ||
                getType().equalsIgnoreCase("EXTRAS") ||
                getType().equalsIgnoreCase("SURCHARGE") ||
                getType().equalsIgnoreCase("TYP2SURCRG") ||
                getType().equalsIgnoreCase("DLVCHARGE")) {
            // Rates of taxes included in the price are added to the base of 100
            double cTotalRate = 100;

            if (IsTax1Included.equals("Y")) {
                cTotalRate = cTotalRate + getTax1Rate();
            }
            if (IsTax2Included.equals("Y")) {
                cTotalRate = cTotalRate + getTax2Rate();
            }
            if (IsTax3Included.equals("Y")) {
                cTotalRate = cTotalRate + getTax3Rate();
            }
            if (IsTax4Included.equals("Y")) {
                cTotalRate = cTotalRate + getTax4Rate();
            }
            if (IsTax5Included.equals("Y")) {
                cTotalRate = cTotalRate + getTax5Rate();
            }

            // Backs the included taxes out of the subtotal. With Tax1 and Tax2 included at 9 each,
            // cTotalRate is 118, and a SubTotal of 236 gives 236 × 100 / 118 = 200, which is
            // passed to fn_GetDecimalValue with 2 places. With no included tax the rate stays 100,
            // so the value passed on is the subtotal itself.
            NetSubTotal = cDate.fn_GetDecimalValue(((getSubTotal() * 100) / cTotalRate), 2);

        }
        return NetSubTotal;
    }

    /**
     * getNetSubTotal overwrites this for charge-list types; other types return the value stored
     * here.
     */
    public void setNetSubTotal(double NetSubTotal) {
        this.NetSubTotal = NetSubTotal;
    }

    public String getTaxGroup_Pkey() {
        return TaxGroup_Pkey;
    }

    /**
     * Unlike s_SetTax, this leaves IsTaxApld and the calculator unchanged, though getHasTax
     * follows it at once.
     */
    public void setTaxGroup_Pkey(String TaxGroup_Pkey) {
        this.TaxGroup_Pkey = TaxGroup_Pkey;
    }

    public String getTax1OnMRP() {
        return Tax1OnMRP;
    }

    public void setTax1OnMRP(String Tax1OnMRP) {
        this.Tax1OnMRP = Tax1OnMRP;
    }

    public String getIsTax1Included() {
        return IsTax1Included;
    }

    /**
     * Normally copied from the calculator by s_SetTax. Setting it by hand changes NetSubTotal,
     * GrossPrice and both tax totals on the next read without changing Tax1Amt.
     */
    public void setIsTax1Included(String IsTax1Included) {
        this.IsTax1Included = IsTax1Included;
    }

    public double getTax1Rate() {
        return Tax1Rate;
    }

    /**
     * Read by getNetSubTotal when Tax1 is included and by getTot_TaxRate, and handed back to the
     * calculator by s_SetOldTaxRate_OnRecall.
     */
    public void setTax1Rate(double Tax1Rate) {
        this.Tax1Rate = Tax1Rate;
    }

    public double getTax1OnAmt() {
        return Tax1OnAmt;
    }

    public void setTax1OnAmt(double Tax1OnAmt) {
        this.Tax1OnAmt = Tax1OnAmt;
    }

    public double getTax1Amt() {
        return Tax1Amt;
    }

    public void setTax1Amt(double Tax1Amt) {
        this.Tax1Amt = Tax1Amt;
    }

    public String getTax2OnMRP() {
        return Tax2OnMRP;
    }

    public void setTax2OnMRP(String Tax2OnMRP) {
        this.Tax2OnMRP = Tax2OnMRP;
    }

    public String getIsTax2Included() {
        return IsTax2Included;
    }

    public void setIsTax2Included(String IsTax2Included) {
        this.IsTax2Included = IsTax2Included;
    }

    public double getTax2Rate() {
        return Tax2Rate;
    }

    public void setTax2Rate(double Tax2Rate) {
        this.Tax2Rate = Tax2Rate;
    }

    public double getTax2OnAmt() {
        return Tax2OnAmt;
    }

    public void setTax2OnAmt(double Tax2OnAmt) {
        this.Tax2OnAmt = Tax2OnAmt;
    }

    public double getTax2Amt() {
        return Tax2Amt;
    }

    public void setTax2Amt(double Tax2Amt) {
        this.Tax2Amt = Tax2Amt;
    }

    public String getTax3OnMRP() {
        return Tax3OnMRP;
    }

    public void setTax3OnMRP(String Tax3OnMRP) {
        this.Tax3OnMRP = Tax3OnMRP;
    }

    public String getIsTax3Included() {
        return IsTax3Included;
    }

    public void setIsTax3Included(String IsTax3Included) {
        this.IsTax3Included = IsTax3Included;
    }

    public double getTax3Rate() {
        return Tax3Rate;
    }

    public void setTax3Rate(double Tax3Rate) {
        this.Tax3Rate = Tax3Rate;
    }

    public double getTax3OnAmt() {
        return Tax3OnAmt;
    }

    public void setTax3OnAmt(double Tax3OnAmt) {
        this.Tax3OnAmt = Tax3OnAmt;
    }

    public double getTax3Amt() {
        return Tax3Amt;
    }

    public void setTax3Amt(double Tax3Amt) {
        this.Tax3Amt = Tax3Amt;
    }

    public String getTax4OnMRP() {
        return Tax4OnMRP;
    }

    public void setTax4OnMRP(String Tax4OnMRP) {
        this.Tax4OnMRP = Tax4OnMRP;
    }

    public String getIsTax4Included() {
        return IsTax4Included;
    }

    public void setIsTax4Included(String IsTax4Included) {
        this.IsTax4Included = IsTax4Included;
    }

    public double getTax4Rate() {
        return Tax4Rate;
    }

    public void setTax4Rate(double Tax4Rate) {
        this.Tax4Rate = Tax4Rate;
    }

    public double getTax4OnAmt() {
        return Tax4OnAmt;
    }

    public void setTax4OnAmt(double Tax4OnAmt) {
        this.Tax4OnAmt = Tax4OnAmt;
    }

    public double getTax4Amt() {
        return Tax4Amt;
    }

    public void setTax4Amt(double Tax4Amt) {
        this.Tax4Amt = Tax4Amt;
    }

    public String getTax5OnMRP() {
        return Tax5OnMRP;
    }

    public void setTax5OnMRP(String Tax5OnMRP) {
        this.Tax5OnMRP = Tax5OnMRP;
    }

    public String getIsTax5Included() {
        return IsTax5Included;
    }

    public void setIsTax5Included(String IsTax5Included) {
        this.IsTax5Included = IsTax5Included;
    }

    public double getTax5Rate() {
        return Tax5Rate;
    }

    public void setTax5Rate(double Tax5Rate) {
        this.Tax5Rate = Tax5Rate;
    }

    public double getTax5OnAmt() {
        return Tax5OnAmt;
    }

    public void setTax5OnAmt(double Tax5OnAmt) {
        this.Tax5OnAmt = Tax5OnAmt;
    }

    public double getTax5Amt() {
        return Tax5Amt;
    }

    public void setTax5Amt(double Tax5Amt) {
        this.Tax5Amt = Tax5Amt;
    }

    public double getTot_TaxAmt() {
        // Reset before summing, so each call reflects the current slot amounts. Example: Tax1
        // excluded at 9.00 and Tax2 included at 9.00 give 9.00 here and 9.00 in getTot_InclTaxAmt.
        Tot_TaxAmt = 0.0;

        if (IsTax1Included.equals("N")) {//If tax is not included in price then addit
            Tot_TaxAmt +=getTax1Amt();
        }
        if (IsTax2Included.equals("N")) {//If tax is not included in price then addit
            Tot_TaxAmt += getTax2Amt();
        }
        if (IsTax3Included.equals("N")) {//If tax is not included in price then addit
            Tot_TaxAmt += getTax3Amt();
        }
        if (IsTax4Included.equals("N")) {//If tax is not included in price then addit
            Tot_TaxAmt += getTax4Amt();
        }
        if (IsTax5Included.equals("N")) {//If tax is not included in price then addit
            Tot_TaxAmt += getTax5Amt();
        }
        //load this value if Tax Included=N//

        return Tot_TaxAmt;
    }

    /**
     * getTot_TaxAmt resets and resums the field on every call.
     */
    public void setTot_TaxAmt(double Tot_TaxAmt) {
        this.Tot_TaxAmt = Tot_TaxAmt;
    }

    public double getTot_InclTaxAmt() {

        // Mirror of getTot_TaxAmt for slots flagged Y; together the two totals cover every slot
        // whose flag is exactly Y or N.
        Tot_InclTaxAmt = 0.0;
        if (IsTax1Included.equals("Y")) {//if tax is included
            Tot_InclTaxAmt += getTax1Amt();
        }
        if (IsTax2Included.equals("Y")) {//if tax is included
            Tot_InclTaxAmt += getTax2Amt();
        }
        if (IsTax3Included.equals("Y")) {//if tax is included
            Tot_InclTaxAmt += getTax3Amt();
        }
        if (IsTax4Included.equals("Y")) {//if tax is included
            Tot_InclTaxAmt += getTax4Amt();
        }
        if (IsTax5Included.equals("Y")) {//if tax is included
            Tot_InclTaxAmt += getTax5Amt();
        }

        return Tot_InclTaxAmt;
    }

    /**
     * getTot_InclTaxAmt resets and resums the field on every call.
     */
    public void setTot_InclTaxAmt(double Tot_InclTaxAmt) {
        this.Tot_InclTaxAmt = Tot_InclTaxAmt;
    }

    public String getHasPackaging() {
        return HasPackaging;
    }

    public void setHasPackaging(String HasPackaging) {
        this.HasPackaging = HasPackaging;
    }

    public String getPkgType() {
        return PkgType;
    }

    public void setPkgType(String PkgType) {
        this.PkgType = PkgType;
    }

    public double getPkgRate() {
        return PkgRate;
    }

    public void setPkgRate(double PkgRate) {
        this.PkgRate = PkgRate;
    }

    public double getPkgAmt() {
        // Percent applies the rate to Price × Quantity, leaving AttributeCost out: Price 80,
        // Quantity 2 and rate 5 give 8. Any other PkgType, including the default blank, charges
        // PkgRate per unit: rate 3 with Quantity 2 gives 6. HasPackaging is not checked.
        if (PkgType.equalsIgnoreCase("Percent")) {
            PkgAmt = (getPrice() * Quantity * PkgRate) / 100;
        } else {
            PkgAmt = PkgRate * Quantity;
        }
        return PkgAmt;
    }

    /**
     * getPkgAmt overwrites this on each call.
     */
    public void setPkgAmt(double PkgAmt) {
        this.PkgAmt = PkgAmt;
    }

    public double getGrossPrice() {
        if (Type.equalsIgnoreCase("ITEM") ||
                Type.equalsIgnoreCase("ROPCHARGE") ||
                Type.equalsIgnoreCase("CHARGE") ||
                Type.equalsIgnoreCase("SURCHARGE") ||
                getType().equalsIgnoreCase("TYP2SURCRG") ||
                Type.equalsIgnoreCase("EXTRAS")) {
            // getHasTax depends only on TaxGroup_Pkey being non-empty, not on IsTaxApld. With a
            // group, taxes flagged N are added to getSubTotal: SubTotal 250 with Tax1 at 22.50
            // excluded and Tax2 at 22.50 included gives 272.50. DLVCHARGE is not in the outer
            // list, so those lines and options return the previous GrossPrice.
            if (getHasTax().equals("Y")) {
                //Tax Apply Gross price=SubTotal + taxes not included in price
                GrossPrice = getSubTotal();

                if (IsTax1Included.equals("N")) {
                    GrossPrice += getTax1Amt();
                }
                if (IsTax2Included.equals("N")) {
                    GrossPrice += getTax2Amt();
                }
                if (IsTax3Included.equals("N")) {
                    GrossPrice += getTax3Amt();
                }
                if (IsTax4Included.equals("N")) {
                    GrossPrice += getTax4Amt();
                }
                if (IsTax5Included.equals("N")) {
                    GrossPrice += getTax5Amt();
                }


            } else {
                //Tax Not Apply Gross price=SubTotal
                GrossPrice = getSubTotal();
            }

        }

        return GrossPrice;
    }

    /**
     * A value stored here survives a read only for DLVCHARGE and types outside the gross list.
     */
    public void setGrossPrice(double GrossPrice) {
        this.GrossPrice = GrossPrice;
    }

    public String getIsApldBD() {
        return IsApldBD;
    }

    public void setIsApldBD(String IsApldBD) {
        this.IsApldBD = IsApldBD;
    }

    public String getChargeBy() {
        return ChargeBy;
    }

    public void setChargeBy(String ChargeBy) {
        this.ChargeBy = ChargeBy;
    }

    public double getChargeRate() {
        return ChargeRate;
    }

    public void setChargeRate(double ChargeRate) {
        this.ChargeRate = ChargeRate;
    }

    public String getIsTaxApld() {
        return IsTaxApld;
    }

    /**
     * s_SetTax overwrites it from the group key and s_RemoveTax sets it to N;
     * s_SetOldTaxRate_OnRecall passes the current value to the calculator.
     */
    public void setIsTaxApld(String IsTaxApld) {
        this.IsTaxApld = IsTaxApld;
    }

    public double getTot_TaxRate() {
        // Sums every slot rate except the one CessTaxType names. Rates 9, 9 and 1 with CessTaxType
        // Tax3 give 18, and a blank CessTaxType gives 19.
        if (IsTaxApld.equals("Y")) {
            Tot_TaxRate = 0;
            if (CessTaxType.equalsIgnoreCase("Tax1")==false) {
                Tot_TaxRate += getTax1Rate();
            }
            if (CessTaxType.equalsIgnoreCase("Tax2")==false) {
                Tot_TaxRate += getTax2Rate();
            }
            if (CessTaxType.equalsIgnoreCase("Tax3")==false) {
                Tot_TaxRate += getTax3Rate();
            }
            if (CessTaxType.equalsIgnoreCase("Tax4")==false) {
                Tot_TaxRate += getTax4Rate();
            }
            if (CessTaxType.equalsIgnoreCase("Tax5")==false) {
                Tot_TaxRate += getTax5Rate();
            }
        } else {
            Tot_TaxRate = 0;
        }

        return Tot_TaxRate;
    }

    /**
     * Overwritten by getTot_TaxRate on every call.
     */
    public void setTot_TaxRate(double Tot_TaxRate) {
        this.Tot_TaxRate = Tot_TaxRate;
    }

    public double getTot_TaxOnAmt() {
        if (IsTaxApld.equals("Y")) {
            // The taxable base is the net subtotal with the included taxes backed out, so it
            // follows Price, Quantity and the discount fields without a tax recalculation.
            Tot_TaxOnAmt = getNetSubTotal();
        } else {
            Tot_TaxOnAmt = 0;
        }
        return Tot_TaxOnAmt;
    }

    /**
     * Overwritten by getTot_TaxOnAmt on every call.
     */
    public void setTot_TaxOnAmt(double Tot_TaxOnAmt) {
        this.Tot_TaxOnAmt = Tot_TaxOnAmt;
    }

    public double getTot_CessAmt() {
        if (IsTaxApld.equals("Y")) {
            Tot_CessAmt = 0;
            // Only the slot named by CessTaxType contributes: with CessTaxType Tax3 and Tax3Amt
            // 2.50 the result is 2.50, and a blank or unmatched value gives 0.
            if (CessTaxType.equalsIgnoreCase("Tax1")) {
                Tot_CessAmt += getTax1Amt();
            }
            if (CessTaxType.equalsIgnoreCase("Tax2")) {
                Tot_CessAmt += getTax2Amt();
            }
            if (CessTaxType.equalsIgnoreCase("Tax3")) {
                Tot_CessAmt += getTax3Amt();
            }
            if (CessTaxType.equalsIgnoreCase("Tax4")) {
                Tot_CessAmt += getTax4Amt();
            }
            if (CessTaxType.equalsIgnoreCase("Tax5")) {
                Tot_CessAmt += getTax5Amt();
            }
        } else {
            Tot_CessAmt = 0;
        }
        return Tot_CessAmt;
    }

    /**
     * Overwritten by getTot_CessAmt on every call.
     */
    public void setTot_CessAmt(double Tot_CessAmt) {
        this.Tot_CessAmt = Tot_CessAmt;
    }

    public String getCessTaxType() {
        return CessTaxType;
    }

    /**
     * Normally copied from the calculator by s_SetTax and cleared by s_RemoveTax; a value set here
     * is replaced on the next s_SetTax.
     */
    public void setCessTaxType(String CessTaxType) {
        this.CessTaxType = CessTaxType;
    }

    public String getCessApldOn() {
        return CessApldOn;
    }

    public void setCessApldOn(String CessApldOn) {
        this.CessApldOn = CessApldOn;
    }

    public double getCessAmtRate() {
        return CessAmtRate;
    }

    public void setCessAmtRate(double CessAmtRate) {
        this.CessAmtRate = CessAmtRate;
    }

    public String getSalePriceLevel() {
        return SalePriceLevel;
    }

    public void setSalePriceLevel(String SalePriceLevel) {
        this.SalePriceLevel = SalePriceLevel;
    }

    public String getSaleUOM() {
        return SaleUOM;
    }

    public void setSaleUOM(String SaleUOM) {
        this.SaleUOM = SaleUOM;
    }

    public String getIsSplitHalf() {
        return IsSplitHalf;
    }

    public void setIsSplitHalf(String IsSplitHalf) {
        this.IsSplitHalf = IsSplitHalf;
    }

    public String getIsConsumable() {
        return IsConsumable;
    }

    public void setIsConsumable(String IsConsumable) {
        this.IsConsumable = IsConsumable;
    }

    public double getConsumedQty() {
        return ConsumedQty;
    }

    public void setConsumedQty(double ConsumedQty) {
        this.ConsumedQty = ConsumedQty;
    }

    public String getIsSHConsumable() {
        return IsSHConsumable;
    }

    public void setIsSHConsumable(String IsSHConsumable) {
        this.IsSHConsumable = IsSHConsumable;
    }

    public String getMarkForHold() {
        return MarkForHold;
    }

    public void setMarkForHold(String MarkForHold) {
        this.MarkForHold = MarkForHold;
    }

    /**
     * Widens the int field to long, while setHoldMinute still takes an int.
     */
    public long getHoldMinute() {
        return HoldMinute;
    }

    public void setHoldMinute(int HoldMinute) {
        this.HoldMinute = HoldMinute;
    }

    public double getHoldExpireTime() {
        return HoldExpireTime;
    }

    public void setHoldExpireTime(double HoldExpireTime) {
        this.HoldExpireTime = HoldExpireTime;
    }

    public String getMarkForKP() {
        return MarkForKP;
    }

    public void setMarkForKP(String MarkForKP) {
        this.MarkForKP = MarkForKP;
    }

    public long getKPCnt() {
        return KPCnt;
    }

    public void setKPCnt(long KPCnt) {
        this.KPCnt = KPCnt;
    }

    public String getKPDup() {
        return KPDup;
    }

    public void setKPDup(String KPDup) {
        this.KPDup = KPDup;
    }

    public String getSendToKitchen() {
        return SendToKitchen;
    }

    public void setSendToKitchen(String SendToKitchen) {
        this.SendToKitchen = SendToKitchen;
    }

    public String getKitchenStatus() {
        return KitchenStatus;
    }

    public void setKitchenStatus(String KitchenStatus) {
        this.KitchenStatus = KitchenStatus;
    }

    public String getPrintCode() {
        return PrintCode;
    }

    public void setPrintCode(String PrintCode) {
        this.PrintCode = PrintCode;
    }

    public String getInternalNote() {
        return InternalNote;
    }

    public void setInternalNote(String InternalNote) {
        this.InternalNote = InternalNote;
    }

    public String getDiscountLevel() {
        return DiscountLevel;
    }

    public void setDiscountLevel(String DiscountLevel) {
        this.DiscountLevel = DiscountLevel;
    }

    public String getIsOfferItem() {
        return IsOfferItem;
    }

    public void setIsOfferItem(String IsOfferItem) {
        this.IsOfferItem = IsOfferItem;
    }

    public String getMarkForDelivery() {
        return MarkForDelivery;
    }

    public void setMarkForDelivery(String MarkForDelivery) {
        this.MarkForDelivery = MarkForDelivery;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public double getServerUpdQty() {
        return ServerUpdQty;
    }

    public void setServerUpdQty(double ServerUpdQty) {
        this.ServerUpdQty = ServerUpdQty;
    }

    public String getToProcInventory() {
        return ToProcInventory;
    }

    public void setToProcInventory(String ToProcInventory) {
        this.ToProcInventory = ToProcInventory;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public long getChkInNumDate() {
        return ChkInNumDate;
    }

    public void setChkInNumDate(long ChkInNumDate) {
        this.ChkInNumDate = ChkInNumDate;
    }

    public double getChkInDecTime() {
        return ChkInDecTime;
    }

    public void setChkInDecTime(double ChkInDecTime) {
        this.ChkInDecTime = ChkInDecTime;
    }

    public long getChkOutNumDate() {
        return ChkOutNumDate;
    }

    public void setChkOutNumDate(long ChkOutNumDate) {
        this.ChkOutNumDate = ChkOutNumDate;
    }

    public double getChkOutDecTime() {
        return ChkOutDecTime;
    }

    public void setChkOutDecTime(double ChkOutDecTime) {
        this.ChkOutDecTime = ChkOutDecTime;
    }

    public String getHSN_Code() {
        return HSN_Code;
    }

    public void setHSN_Code(String HSN_Code) {
        this.HSN_Code = HSN_Code;
    }

    public String getPurchaseUOM() {
        return PurchaseUOM;
    }

    public void setPurchaseUOM(String PurchaseUOM) {
        this.PurchaseUOM = PurchaseUOM;
    }

    public double getSaleInvUnit() {
        return SaleInvUnit;
    }

    public void setSaleInvUnit(double SaleInvUnit) {
        this.SaleInvUnit = SaleInvUnit;
    }

    public double getSalePurQuantity() {
        return SalePurQuantity;
    }

    public void setSalePurQuantity(double SalePurQuantity) {
        this.SalePurQuantity = SalePurQuantity;
    }

    public String getInventoryUOM() {
        return InventoryUOM;
    }

    public void setInventoryUOM(String InventoryUOM) {
        this.InventoryUOM = InventoryUOM;
    }

    public String getSaleInvMode() {
        return SaleInvMode;
    }

    public void setSaleInvMode(String SaleInvMode) {
        this.SaleInvMode = SaleInvMode;
    }

    public double getOiMultiplier() {
        return oiMultiplier;
    }

    public void setOiMultiplier(double oiMultiplier) {
        this.oiMultiplier = oiMultiplier;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String ClientDB_Code) {
        this.ClientDB_Code = ClientDB_Code;
    }

    public long getOrderItems_SerialNo() {
        return OrderItems_SerialNo;
    }

    public void setOrderItems_SerialNo(long OrderItems_SerialNo) {
        this.OrderItems_SerialNo = OrderItems_SerialNo;
    }

    public String getCreateDt() {
        return CreateDt;
    }

    public void setCreateDt(String CreateDt) {
        this.CreateDt = CreateDt;
    }

    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String LastMod) {
        this.LastMod = LastMod;
    }

    public String getStore_Type() {
        return Store_Type;
    }

    /**
     * Changing it between Hotel and other values switches the Cost and TotalCost formulas on the
     * next read.
     */
    public void setStore_Type(String Store_Type) {
        this.Store_Type = Store_Type;
    }

    public String getStoreItem_Type() {
        return StoreItem_Type;
    }

    public void setStoreItem_Type(String StoreItem_Type) {
        this.StoreItem_Type = StoreItem_Type;
    }

    public String getPrintDispNm() {
        String strValue = "";
        // An option is shown as the IncExc_Val prefix, the name, the quantity type in brackets
        // and, for a positive price, (+ followed by the two-place value from cDate). For example,
        // Extra, Cheese and Double give Extra Cheese[Double] before the price. Other types show
        // the name alone, with no price.
        if (Type.equalsIgnoreCase("OPTION")) {
            if (!IncExc_Val.isEmpty()) {
                strValue = getIncExc_Val() + " " + getName();
            } else {
                strValue = getName();
            }
            if (!OptionQtyType.isEmpty()) {
                strValue = strValue + "[" + getOptionQtyType() + "]";
            }
            if (getPrice() > 0) {
                strValue = strValue + "(+" + cDate.fn_GetDecimalValue(getPrice(), 2) + ")";
            }
        } else {
            strValue = Name;
        }
        // Levels 4 and 3 get an arrow prefix, so a level 3 option reads " -> Extra
        // Cheese[Double]"; lower levels have no prefix. The result is stored in PrintDispNm, which
        // getCartDispNm and getCartDispAltNm also overwrite.
        if (getLevel() == 4) {
            PrintDispNm = " --> " + strValue;
        } else if (getLevel() == 3) {
            PrintDispNm = " -> " + strValue;
        } else if (getLevel() == 2) {
            PrintDispNm = strValue;
        } else {
            PrintDispNm = strValue;
        }

        return PrintDispNm;
    }

    /**
     * getPrintDispNm, getCartDispNm and getCartDispAltNm all rebuild and overwrite this field.
     */
    public void setPrintDispNm(String PrintDispNm) {
        this.PrintDispNm = PrintDispNm;
    }

    public String getOptionDispNm() {
        String strValue = "";
        // Builds the same option text as getPrintDispNm, but non-option lines leave it empty, so
        // they return an empty string, or just the arrow at levels 3 and 4.
        if (Type.equalsIgnoreCase("OPTION")) {
            if (!IncExc_Val.isEmpty()) {
                strValue = getIncExc_Val() + " " + getName();
            } else {
                strValue = getName();
            }
            if (!OptionQtyType.isEmpty()) {
                strValue = strValue + "[" + getOptionQtyType() + "]";
            }
            if (getPrice() > 0) {
                strValue = strValue + "(+" + cDate.fn_GetDecimalValue(getPrice(), 2) + ")";
            }
        }
        if (getLevel() == 4) {
            OptionDispNm = " --> " + strValue;
        } else if (getLevel() == 3) {
            OptionDispNm = " -> " + strValue;
        } else {
            OptionDispNm = strValue;
        }

        return OptionDispNm;
    }

    /**
     * Replaced on the next getOptionDispNm call.
     */
    public void setOptionDispNm(String OptionDispNm) {
        this.OptionDispNm = OptionDispNm;
    }

    public String getCartDispNm() {
        String strValue = "";

        // Kits are formatted like options here. The price suffix has no plus sign, is formatted
        // with cHelper instead of cDate, and appears only when IsComplimentory is exactly N, so a
        // complimentary option shows no price.
        if (getType().equalsIgnoreCase("OPTION") ||
                getType().equalsIgnoreCase("KIT")) {

            if (!getIncExc_Val().isEmpty()) {
                strValue = getIncExc_Val() + " " + getName();
            } else {
                strValue = getName();
            }

            if (!getOptionQtyType().isEmpty()) {
                strValue = strValue + "[" + getOptionQtyType() + "]";
            }

            if (getPrice() > 0 && getIsComplimentory().equals("N")) {
                strValue = strValue + "(" + cHelper.fn_GetDecimalValue(getPrice(), 2L) + ")";
            }
        } else {
            // The [P] marker is computed for every non-option line but prepended only in the
            // split-half branch. A packaged whole item shows just its name, and a packaged half
            // shows [P] [H] Name.
            String cPkgTyp = HasPackaging.equals("Y") ? "[P] " : "";
            if (IsSplitHalf.equals("Y")) {
                strValue = cPkgTyp + "[H] " + getName();
            } else {
                strValue = getName();

            }
        }
        // Cart views indent with spaces rather than arrows, four at level 4 and three at level 3.
        // The result is stored in PrintDispNm, not CartDispNm.
        if (getLevel() == 4) {
            PrintDispNm = "    " + strValue;
        } else if (getLevel() == 3) {
            PrintDispNm = "   " + strValue;
        } else if (getLevel() == 2) {
            PrintDispNm = strValue;
        } else {
            PrintDispNm = strValue;
        }

        return PrintDispNm;
    }

    /**
     * No getter reads this field; getCartDispNm builds its text afresh on each call.
     */
    public void setCartDispNm(String CartDispNm) {
        this.CartDispNm = CartDispNm;
    }

    public String getCartDispAltNm() {
        String strValue = "";

        // AltNm is preferred, and Name is used when AltNm is empty.
        if (!getAltNm().isEmpty()) {
            strValue = getAltNm();
        } else {
            strValue = getName();
        }

        // Only OPTION gets the prefix and suffixes here, so a KIT line, unlike in getCartDispNm,
        // shows its alternate name plain.
        if (Type.equalsIgnoreCase("OPTION")) {

            if (!IncExc_Val.isEmpty()) {

                strValue = getIncExc_Val() + " " + strValue;
            }

            if (!OptionQtyType.isEmpty()) {
                strValue = strValue + "[" + getOptionQtyType() + "]";
            }

            if (getPrice() > 0 && IsComplimentory.equals("N")) {
                strValue = strValue + "(" + cHelper.fn_GetDecimalValue(getPrice(), 2L) + ")";
            }
        } else {
            // As in getCartDispNm, [P] appears only together with [H].
            String cPkgTyp = HasPackaging.equals("Y") ? "[P] " : "";
            if (IsSplitHalf.equals("Y")) {
                strValue = cPkgTyp + "[H] " + strValue;
            }
        }

        if (getLevel() == 4) {
            PrintDispNm = "    " + strValue;
        } else if (getLevel() == 3) {
            PrintDispNm = "   " + strValue;
        } else if (getLevel() == 2) {
            PrintDispNm = strValue;
        } else {
            PrintDispNm = strValue;
        }

        return PrintDispNm;
    }

    /**
     * No getter reads this field; getCartDispAltNm builds its text afresh on each call.
     */
    public void setCartDispAltNm(String CartDispAltNm) {
        this.CartDispAltNm = CartDispAltNm;
    }

    public double getPrintCost() {
        // Unit price times quantity for any type, without AttributeCost or discounts, recomputed
        // on each call.
        PrintCost = getPrice() * getQuantity();
        return PrintCost;
    }

    /**
     * Overwritten on the next getPrintCost call.
     */
    public void setPrintCost(double PrintCost) {
        this.PrintCost = PrintCost;
    }

    public String getTxnGroup_Code() {
        return TxnGroup_Code;
    }

    public void setTxnGroup_Code(String TxnGroup_Code) {
        this.TxnGroup_Code = TxnGroup_Code;
    }

    public String getOI_SeqNo() {
        return OI_SeqNo;
    }

    public void setOI_SeqNo(String OI_SeqNo) {
        this.OI_SeqNo = OI_SeqNo;
    }

    public String getHasTax() {
        // Derived only from the group key, so an empty key gives N even if IsTaxApld is Y.
        if (!TaxGroup_Pkey.isEmpty()) {
            HasTax = "Y";
        } else {
            HasTax = "N";
        }
        return HasTax;
    }

    public void setHasTax(String HasTax) {
        this.HasTax = HasTax;
    }

    public String getIsExemptTax() {
        return IsExemptTax;
    }

    /**
     * Stored only here. It reaches the calculator on the next s_RecalculateTax, while s_SetTax and
     * s_SetOldTaxRate_OnRecall overwrite it with their argument.
     */
    public void setIsExemptTax(String IsExemptTax) {
        this.IsExemptTax = IsExemptTax;
    }

    public String getKPPrintStatus() {
        // Only exactly Y counts as sent. A count above one is appended, so KPCnt 3 gives Done(3),
        // while a count of 1 or 0 gives plain Done.
        if (SendToKitchen.equals("Y")) {
            KPPrintStatus = "Done";
            if (getKPCnt() > 1) {
                KPPrintStatus = KPPrintStatus + "(" + getKPCnt() + ")";
            }
        } else {
            KPPrintStatus = "Pending";
        }
        return KPPrintStatus;
    }

    public void setKPPrintStatus(String KPPrintStatus) {
        this.KPPrintStatus = KPPrintStatus;
    }

    public String getKithenPrintBtn() {
        // Hold is checked first, then a zero count, then MarkForKP. A held line gives Release,
        // KPCnt 0 gives Hold, a non-zero count with MarkForKP Y gives StopPrint, and anything else
        // gives RePrint.
        if (MarkForHold.equals("Y")) {
            KithenPrintBtn = "Release";
        } else {
            if (getKPCnt() == 0) {
                KithenPrintBtn = "Hold";
            } else {
                if (MarkForKP.equals("Y")) {
                    KithenPrintBtn = "StopPrint";
                } else {
                    KithenPrintBtn = "RePrint";
                }
            }
        }
        return KithenPrintBtn;
    }

    public void setKithenPrintBtn(String KithenPrintBtn) {
        this.KithenPrintBtn = KithenPrintBtn;
    }

    public String getTables_Seat_Name() {
        return Tables_Seat_Name;
    }

    public void setTables_Seat_Name(String Tables_Seat_Name) {
        this.Tables_Seat_Name = Tables_Seat_Name;
    }

    public String getTmpMarkForDlv() {
        return TmpMarkForDlv;
    }

    public void setTmpMarkForDlv(String TmpMarkForDlv) {
        this.TmpMarkForDlv = TmpMarkForDlv;
    }

    public long getKPCntFlagForSplit() {
        // Reduces the count to 1 or 0, and a negative count gives 0.
        if (getKPCnt() > 0) {
            KPCntFlagForSplit = 1;
        } else {
            KPCntFlagForSplit = 0;
        }
        return KPCntFlagForSplit;
    }

    public void setKPCntFlagForSplit(long KPCntFlagForSplit) {
        this.KPCntFlagForSplit = KPCntFlagForSplit;
    }

    public String getRoomType_Name() {
        return RoomType_Name;
    }

    public void setRoomType_Name(String RoomType_Name) {
        this.RoomType_Name = RoomType_Name;
    }

    public String getRoomOccupancy_Name() {
        return RoomOccupancy_Name;
    }

    public void setRoomOccupancy_Name(String RoomOccupancy_Name) {
        this.RoomOccupancy_Name = RoomOccupancy_Name;
    }

    public String getApldDouPrice() {
        return ApldDouPrice;
    }

    public void setApldDouPrice(String ApldDouPrice) {
        this.ApldDouPrice = ApldDouPrice;
    }

    public String getTaxGroup_Name() {
        return TaxGroup_Name;
    }

    public void setTaxGroup_Name(String TaxGroup_Name) {
        this.TaxGroup_Name = TaxGroup_Name;
    }

    public String getPartyVatNo() {
        return PartyVatNo;
    }

    public void setPartyVatNo(String PartyVatNo) {
        this.PartyVatNo = PartyVatNo;
    }

    public String getRRNO() {
        return RRNO;
    }

    public void setRRNO(String RRNO) {
        this.RRNO = RRNO;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String Transport) {
        this.Transport = Transport;
    }

    public String getAgent() {
        return Agent;
    }

    public void setAgent(String Agent) {
        this.Agent = Agent;
    }

    public String getCus_Addr1() {
        return Cus_Addr1;
    }

    public void setCus_Addr1(String Cus_Addr1) {
        this.Cus_Addr1 = Cus_Addr1;
    }

    public String getCus_Addr2() {
        return Cus_Addr2;
    }

    public void setCus_Addr2(String Cus_Addr2) {
        this.Cus_Addr2 = Cus_Addr2;
    }

    public String getCus_City() {
        return Cus_City;
    }

    public void setCus_City(String Cus_City) {
        this.Cus_City = Cus_City;
    }

    public String getCus_State() {
        return Cus_State;
    }

    public void setCus_State(String Cus_State) {
        this.Cus_State = Cus_State;
    }

    public String getCus_Zip() {
        return Cus_Zip;
    }

    public void setCus_Zip(String Cus_Zip) {
        this.Cus_Zip = Cus_Zip;
    }

    public String getCus_Country() {
        return Cus_Country;
    }

    public void setCus_Country(String Cus_Country) {
        this.Cus_Country = Cus_Country;
    }

    public String getCusDispNm() {
        return CusDispNm;
    }

    public void setCusDispNm(String CusDispNm) {
        this.CusDispNm = CusDispNm;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getSplitType() {
        return SplitType;
    }

    public void setSplitType(String splitType) {
        // A null argument is stored as X, so this setter never stores null.
        if(splitType==null){
            SplitType="X";
        }else{
            SplitType = splitType;
        }

        // For Price 9.00 the half is 4.50 and the remainder 0, so the left part is 4.50; in
        // general the left part plus a right part of one half adds back to Price. Quantity is
        // copied into SplitQuantity, so set Price and Quantity before calling.
        if(SplitType.equalsIgnoreCase("SPLITHALF")){
            // Left part gets the rounded half price plus the rounding remainder
            double cAmt = cDate.fn_GetDecimalValue((getPrice()/2),2);
            double x=getPrice()-(cAmt*2);
            SplitLeftPrice=cAmt+x;
            SplitQuantity=getQuantity();
        }else{
            // Any other type resets the left price to the full price.
            SplitLeftPrice=getPrice();//Init
        }

    }

    public double getSplitQuantity() {
        return SplitQuantity;
    }

    /**
     * setSplitType with SPLITHALF overwrites this with Quantity.
     */
    public void setSplitQuantity(double splitQuantity) {
        this.SplitQuantity = splitQuantity;
    }

    public double getSplitLeftPrice() {
        // Refreshes from Price only when SplitType is exactly X, matched case-sensitively; after a
        // split the stored value stays as setSplitType computed it, even if Price changes later.
        if(SplitType.equals("X")){
            SplitLeftPrice=getPrice();
        }
        return SplitLeftPrice;
    }

    /**
     * Kept only while SplitType is not exactly X; otherwise getSplitLeftPrice replaces it with
     * Price.
     */
    public void setSplitLeftPrice(double splitLeftPrice) {
        this.SplitLeftPrice = splitLeftPrice;
    }

    public double getSplitEqualQty() {
        return SplitEqualQty;
    }

    public void setSplitEqualQty(double splitEqualQty) {
        this.SplitEqualQty = splitEqualQty;
    }

    public String getFlagForDB() {
        return FlagForDB;
    }

    public void setFlagForDB(String flagForDB) {
        FlagForDB = flagForDB;
    }

    public double getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(double syncTime) {
        SyncTime = syncTime;
    }

    /**
     * Must run before s_SetTax or s_SetOldTaxRate_OnRecall for the calculator to receive a list;
     * s_RecalculateTax does not use it.
     */
    public void pTaxRateList(List<mcStoreTaxRate> oTaxRateList) {
        m_oTaxRateList = oTaxRateList;
    }

    public void s_SetTax(String StorePkey , String LocationPkey, String TaxGroup_PKey
            , String Tax1Rate_PKey, String Tax2Rate_PKey, String Tax3Rate_PKey,String ISExeTax) {
        // Sets the group key and exemption before configuring, and sets IsTaxApld from whether the
        // key is empty. Any exception is caught and dropped, so fields assigned before the failure
        // keep their new values and later ones keep their old values.
        try {
            TaxGroup_Pkey = TaxGroup_PKey;
            IsExemptTax=ISExeTax;
            if (!TaxGroup_PKey.isEmpty()) {
                IsTaxApld = "Y";
            }else {
                IsTaxApld = "N";
            }

            // The calculator gets the store, location, group and three rate keys plus the shared
            // rate list. It then gets the current quantity, MRP total and subtotal before any tax
            // value is read, so Price, Quantity and the discount fields should be final before
            // this call.
            clsTaxCalc.fn_Set_TaxGroup(StorePkey, LocationPkey, IsTaxApld, TaxGroup_Pkey,
                    Tax1Rate_PKey, Tax2Rate_PKey, Tax3Rate_PKey,ISExeTax,m_oTaxRateList);

            clsTaxCalc.Quantity = getQuantity();
            clsTaxCalc.TotalOnMRP = getTotalOnMRP();
            clsTaxCalc.SubTotal = getSubTotal();

            //CessTaxType,CessApldOn,CessAmtRate
            CessTaxType = clsTaxCalc.getCessTaxType();
            CessApldOn = clsTaxCalc.getCessApldOn();
            CessAmtRate = clsTaxCalc.getCessAmtRate();

            //Tax1
            Tax1OnMRP = clsTaxCalc.getIsTax1OnMRP();
            IsTax1Included = clsTaxCalc.getIsTax1Included();

            // This rate is what s_SetOldTaxRate_OnRecall later hands back, and what getNetSubTotal
            // and getTot_TaxRate add up.
            Tax1Rate = clsTaxCalc.getTax1Rate();

            // The base and amount are read after Quantity, TotalOnMRP and SubTotal were pushed to
            // the calculator, so they reflect this line's current totals.
            Tax1OnAmt = clsTaxCalc.getTax1OnAmt();
            Tax1Amt = clsTaxCalc.getTax1Amt();

            //Tax2
            Tax2OnMRP = clsTaxCalc.getIsTax2OnMRP();
            IsTax2Included = clsTaxCalc.getIsTax2Included();
            Tax2Rate = clsTaxCalc.getTax2Rate();
            Tax2OnAmt = clsTaxCalc.getTax2OnAmt();
            Tax2Amt = clsTaxCalc.getTax2Amt();

            //Tax3
            Tax3OnMRP = clsTaxCalc.getIsTax3OnMRP();
            IsTax3Included = clsTaxCalc.getIsTax3Included();
            Tax3Rate = clsTaxCalc.getTax3Rate();
            Tax3OnAmt = clsTaxCalc.getTax3OnAmt();
            Tax3Amt = clsTaxCalc.getTax3Amt();

            //Tax4
            Tax4OnMRP = clsTaxCalc.getIsTax4OnMRP();
            IsTax4Included = clsTaxCalc.getIsTax4Included();
            Tax4Rate = clsTaxCalc.getTax4Rate();
            Tax4OnAmt = clsTaxCalc.getTax4OnAmt();
            Tax4Amt = clsTaxCalc.getTax4Amt();

            //Tax5
            Tax5OnMRP = clsTaxCalc.getIsTax5OnMRP();
            IsTax5Included = clsTaxCalc.getIsTax5Included();
            Tax5Rate = clsTaxCalc.getTax5Rate();
            Tax5OnAmt = clsTaxCalc.getTax5OnAmt();
            Tax5Amt = clsTaxCalc.getTax5Amt();

        } catch (Exception eErrMsg) {
        }
    }

    public void s_RecalculateTax() {
        try {
            // Reuses the group and rates from the last s_SetTax or s_SetOldTaxRate_OnRecall and
            // refreshes only the base and amount of each slot, leaving rates and flags alone. Tax
            // amounts are stored values, not derived ones, so call this after any change to Price,
            // Quantity, AttributeCost, MRP or the discount fields.
            clsTaxCalc.Quantity = getQuantity();
            clsTaxCalc.TotalOnMRP = getTotalOnMRP();
            clsTaxCalc.SubTotal = getSubTotal();
            // The exemption is pushed directly here, so a setIsExemptTax change takes effect on
            // this call without reconfiguring the group.
            clsTaxCalc.IsExemptTax = getIsExemptTax();

            //Tax 1
            Tax1OnAmt = clsTaxCalc.getTax1OnAmt();
            Tax1Amt = clsTaxCalc.getTax1Amt();
            //Tax 2
            Tax2OnAmt = clsTaxCalc.getTax2OnAmt();
            Tax2Amt = clsTaxCalc.getTax2Amt();
            //Tax 3
            Tax3OnAmt = clsTaxCalc.getTax3OnAmt();
            Tax3Amt = clsTaxCalc.getTax3Amt();
            //Tax 4
            Tax4OnAmt = clsTaxCalc.getTax4OnAmt();
            Tax4Amt = clsTaxCalc.getTax4Amt();
            //Tax 5
            Tax5OnAmt = clsTaxCalc.getTax5OnAmt();
            Tax5Amt = clsTaxCalc.getTax5Amt();

        } catch (Exception ex) {
        }
    }

    public void s_SetOldTaxRate_OnRecall( String StorePkey , String LocationPkey
            , String Tax1Rate_PKey, String Tax2Rate_PKey, String Tax3Rate_PKey,String ISExeTax) {
        try {
           // Configures the calculator from the IsTaxApld and TaxGroup_Pkey already held on this
           // line rather than from parameters, so those fields must be loaded first. The five
           // rates currently on the line are then passed to fn_Set_Old_TaxRate. No amount field
           // changes here; a following s_RecalculateTax brings the amounts in line. Exceptions are
           // caught and dropped.
           IsExemptTax=ISExeTax;
            clsTaxCalc.fn_Set_TaxGroup(StorePkey, LocationPkey, IsTaxApld, TaxGroup_Pkey,
                    Tax1Rate_PKey, Tax2Rate_PKey, Tax3Rate_PKey,ISExeTax,m_oTaxRateList);

            //      Set Old Tax Rate Using TaxRate Pkeys
            clsTaxCalc.fn_Set_Old_TaxRate(getTax1Rate(),getTax2Rate(),getTax3Rate(),
                    getTax4Rate(),getTax5Rate());

        } catch (Exception eErrMsg) {
        }
    }

    public void s_RemoveTax(){
        // Clears the calculator first, then copies its public fields, not its getters, into all
        // five slots, so the slot values after this call are whatever fn_RemoveTax leaves there.
        // Unlike the other tax methods it has no try block, so an exception reaches the caller.
        clsTaxCalc.fn_RemoveTax();

        // Resets the local group and cess settings to the field defaults, so getHasTax reports N,
        // and getTot_TaxRate, getTot_TaxOnAmt and getTot_CessAmt return 0 until s_SetTax runs
        // again.
        IsTaxApld = "N";
        TaxGroup_Pkey="";
        TaxGroup_Name="";
        CessTaxType = "";
        CessApldOn = "OrderTotal";
        CessAmtRate = 0.0;

        //Tax1
        Tax1OnMRP = clsTaxCalc.IsTax1OnMRP;
        IsTax1Included = clsTaxCalc.IsTax1Included;
        Tax1Rate = clsTaxCalc.Tax1Rate;
        Tax1OnAmt = clsTaxCalc.Tax1OnAmt;
        Tax1Amt = clsTaxCalc.Tax1Amt;

        //Tax2
        Tax2OnMRP = clsTaxCalc.IsTax2OnMRP;
        IsTax2Included = clsTaxCalc.IsTax2Included;
        Tax2Rate = clsTaxCalc.Tax2Rate;
        Tax2OnAmt = clsTaxCalc.Tax2OnAmt;
        Tax2Amt = clsTaxCalc.Tax2Amt;

        //Tax3
        Tax3OnMRP = clsTaxCalc.IsTax3OnMRP;
        IsTax3Included = clsTaxCalc.IsTax3Included;
        Tax3Rate = clsTaxCalc.Tax3Rate;
        Tax3OnAmt = clsTaxCalc.Tax3OnAmt;
        Tax3Amt = clsTaxCalc.Tax3Amt;

        //Tax4
        Tax4OnMRP = clsTaxCalc.IsTax4OnMRP;
        IsTax4Included = clsTaxCalc.IsTax4Included;
        Tax4Rate = clsTaxCalc.Tax4Rate;
        Tax4OnAmt = clsTaxCalc.Tax4OnAmt;
        Tax4Amt = clsTaxCalc.Tax4Amt;

        //Tax5
        Tax5OnMRP = clsTaxCalc.IsTax5OnMRP;
        IsTax5Included = clsTaxCalc.IsTax5Included;
        Tax5Rate = clsTaxCalc.Tax5Rate;
        Tax5OnAmt = clsTaxCalc.Tax5OnAmt;
        Tax5Amt = clsTaxCalc.Tax5Amt;
    }
}
