/*
 * Holds the data of one order line as public, mutable fields with no methods, so any code with a
 * reference reads and writes the fields directly and no rule is enforced on their values.
 * Instances are gathered in the OrderItems list of mcOrders. Fields such as Store_Type,
 * TxnGroup_Code, ApldDouPrice and the customer address exist on both classes as separate copies
 * that nothing here keeps in step. Each String field starts as an empty string or a fixed word,
 * and each number starts at zero apart from SaleInvUnit and oiUnitUsed at 1.0, so a new instance
 * has no null fields.
 */
package com.dalretra.storeentity.Model.Data;

public class mcOrderItems {

    public long    OrderItems_ID = 0L;
    /**
     * Every key field starts as the empty string rather than null, so code that asks whether a key
     * has been set must test for emptiness; a null check alone passes on an unset key.
     */
    public String  OrderItems_PKey = "", Store_PKey = "", Order_PKey = "", TID_PKey = "", Location_PKey = "", Create_Emp_PKey = "",
                   StoreCategory_PKey = "", StoreItem_PKey = "", StoreItemSize_PKey = "", Builder_PKey = "", AttrOpt_PKey = "",
                   AttrQues_PKey = "", Modifier_PKey = "", SIStep_PKey = "", BuilderSteps_PKey = "", KOT_PKey = "", Discount_PKey = "" ;
    public String Type = "", Service_Type = "", IncExc_Value = "",  Printer = "" ,Group_OI_ID = "", Group_OI_Lvl_2_ID = "" ,Group_OI_Lvl_3_ID = "";
    public int    Level = 0;
    public double Parent_Seq_No = 0.0, ChildSeqNo = 0.0, Seq_No = 0.0, Master_No = 0.0;
    public String      Name = "", KitchenDispNm = "";
    /**
     * Price, MRP and Quantity are doubles, so a quantity such as 0.5 can be stored as well as
     * whole counts.
     */
    public double Price = 0.0, MRP = 0.0, Quantity = 0.0 ;
    public int     IncExc_No = 0 ;
    public String  IncExc_Val = "", IncExc_Type = "" ;
    public double  IncExc_Price = 0.0 ;
    public String  IncExc_IsChrgApld = "";
    public int     IncExc_ValCnt = 0;
    public String  OptionQtyType = "", Is_ChildOption = "N" ;


    public int    TotalAttribute = 0;
    public double AttributeCost = 0.0, Cost = 0.0, TotalCost = 0.0 ,TotalOnMRP = 0.0;

    /**
     * Yes/no switches here and throughout the class are Strings defaulting to "N", so callers
     * compare text, and any other word assigned to them is kept as it is.
     */
    public String CanBeDiscounted = "N", IsDiscnApld = "N", DiscnBy = "" ;
    public double DiscnRate = 0.0, DiscnAval = 0.0, DiscnAmt = 0.0 ;

    public String IsComplimentory = "N" ;
    public double ItemComplimentoryAmt = 0.0 ;
    public double RewardRedeem = 0.0, SubTotal = 0.0, NetSubTotal = 0.0 ;

    public String TaxGroup_Pkey = "" ;
    public String Tax1OnMRP = "N", IsTax1Included = "N" ;
    public double Tax1Rate = 0.0, Tax1OnAmt = 0.0, Tax1Amt = 0.0 ;
    public String Tax2OnMRP = "N", IsTax2Included = "N" ;
    public double Tax2Rate = 0.0, Tax2OnAmt = 0.0, Tax2Amt = 0.0 ;
    public String Tax3OnMRP = "N", IsTax3Included = "N" ;
    public double Tax3Rate = 0.0, Tax3OnAmt = 0.0, Tax3Amt = 0.0 ;
    public String Tax4OnMRP = "N", IsTax4Included = "N" ;
    public double Tax4Rate = 0.0, Tax4OnAmt = 0.0, Tax4Amt = 0.0 ;
    public String Tax5OnMRP = "N", IsTax5Included = "N" ;
    public double Tax5Rate = 0.0, Tax5OnAmt = 0.0, Tax5Amt = 0.0 ;

    /**
     * PkgType already reads "Percent" while HasPackaging is "N", so the type carries a value even
     * on lines where packaging was never set.
     */
    public String HasPackaging = "N", PkgType = "Percent" ;
    public double PkgRate = 0.0, PkgAmt = 0.0, Tot_TaxAmt = 0.0, Tot_InclTaxAmt = 0.0, GrossPrice = 0.0 ;
    public String SalePriceLevel = "", SaleUOM = "", IsApldBD = "N", ChargeBy = "" ;
    public double ChargeRate = 0.0 ;
    public String IsSplitHalf = "N", IsConsumable = "N" ;
    public double ConsumedQty = 0.0 ;
    public String IsSHConsumable = "N", MarkForHold = "N" ;
    public int    HoldMinute = 0 ;
    public double HoldExpireTime = 0.0 ;
    public String MarkForKP = "N" ;
    public int    KPCnt = 0 ;
    /**
     * KitchenStatus starts as "Pending" and DiscountLevel as "ITEM", so a new line carries these
     * words before any code assigns them.
     */
    public String KPDup = "", SendToKitchen = "N", KitchenStatus = "Pending", PrintCode = "", InternalNote = "", DiscountLevel = "ITEM",
                  IsOfferItem = "N", OIDiscApld_PKey = "", MarkForDelivery = "N", DeliveryAddr_PKey = "",
                  KPNote_PKey = "", Note = "" ;
    public double ServerUpdQty = 0.0 ;
    public String ToProcInventory = "N", InventoryItem_PKey = "", Time = "";
    public long   ChkInNumDate = 0L;
    public double ChkInDecTime = 0.0 ;
    public long   ChkOutNumDate = 0L ;
    public double ChkOutDecTime = 0.0 ;
    public String Rooms_PKey = "", RoomType_PKey = "", RoomOccupancy_PKey = "", RoomOptionals_PKey = "", TariffGroup_PKey = "",
                  RoomTarrif_PKey = "", Orders_Cus_PKey = "", IsRestOrder = "N" ;
    public int    AdultNo = 0, ChildNo = 0, KidNo = 0, TotGuestNo = 0 ;
    public String RoomTariffType = "TariffGroup", BookingStDt = "", BookingStTm = "", BookingEndDt = "", BookingEndTm = "",
                  BookingStatus = "" ;
    public long   BookingStNumDt = 0L, BookingEndNumDt = 0L ;
    public double BookingStDecTm = 0.0, BookingEndDecTm = 0.0 ;
    public String CheckedInSerialNo = "", BookingType = "NA", IsAgnCommApld = "N", AgnCommType = "" ;
    public double AgnCommRate = 0.0, AgnCommAmt = 0.0 ;
    public String ClientDB_Code = "";
    public long   OrderItems_SerialNo = 0L ;
    public double SyncTime = 0.0 ;
    public String CreateDt = "", LastMod = "", Tables_Seat_PKey = "", SubscriberItem_PKey = "" ;
    public double OrgPrice = 0.0 ;
    public double DouPrice = 0.0 ;
    public String CnctItem_Pkey = "", BO_SizeMaster_PKey = "", HSN_Code = "", IsTaxApld = "N" ;;
    public double Tot_TaxRate = 0.0, Tot_TaxOnAmt = 0.0, Tot_CessAmt = 0.0 ;
    public String CessTaxType = "", PurchaseUOM = "" ;
    /**
     * SaleInvUnit defaults to 1.0 where most numbers default to 0.0, so a product with it, such as
     * 3.0 times 1.0, leaves the other factor unchanged until it is set.
     */
    public double SaleInvUnit = 1.0, SalePurQuantity = 0.0 ;
    public String AltNm = "", CessApldOn = "OrderTotal" ;
    public double CessAmtRate = 0.0 ;
    public String InventoryUOM = "", SaleInvMode = "NA", PriceMatrix_PKey = "" ;
    public int TokenSeqNo = 0 ;
    /**
     * IsStockable defaults to "X" rather than "N", so a test for "N" does not match a line whose
     * value was never assigned.
     */
    public String IsStockable = "X", Ref_BOItem_PKey = "", Ref_BODlv_PKey = "", Ref_IO_PKey = "", Chg_PKey = "" ;



    public String TblType = "Flat", oiTable_PKey = "",  oiTables_Name = "";
    public double oiUnitUsed = 1.0;
    public int    oiNoOfPack = 0 ;
    public String Ref_OrderItems_PKey = "" ;
    public String CreditNoteType = "NA" ;

    public double ReturnQty = 0.0 , oiMultiplier = 0.0;

    /**
     * Store_Type starts as "Restaurant", the same default as the field of that name in mcOrders.
     */
    public String Store_Type = "Restaurant";
    public String StoreItem_Type = "NA", PrintDispNm = "", OptionDispNm = "";
    public String CartDispNm = "", CartDispAltNm = "" ;

    public double PrintCost = 0.0 ;
    public String TxnGroup_Code = "Sales" , OI_SeqNo = "";
    public String HasTax = "N", IsExemptTax = "N", KPPrintStatus = "",KithenPrintBtn = "",Tables_Seat_Name = "", TmpMarkForDlv = "N";
    public long   KPCntFlagForSplit = 0L;

    public String RoomType_Name = "", RoomOccupancy_Name = "N", ApldDouPrice = "X", TaxGroup_Name = "", IsNewArrival = "N";
    
    public String Location_Name = "" ;
    public String  StoreCategory_Name = "" ;

    public String PartyVatNo = "", RRNO = "", Transport = "", Agent = "";
    public String Cus_Addr1 = "", Cus_Addr2 = "", Cus_City = "", Cus_State = "", Cus_Zip = "", Cus_Country = "" ;

    public String CusDispNm = "", Phone = "";
    // for split order

    public String SplitType = "X" ;
    /**
     * The split amounts all start at 0.0 and SplitType at "X", so until code sets them an instance
     * holds these defaults.
     */
    public double SplitQuantity = 0.0 , SplitLeftPrice = 0.0, SplitEqualQty = 0.0;


    /**
     * FlagForDB starts as "X", the same default as the field of that name in mcOrders.
     */
    public String FlagForDB = "X" ;

}
