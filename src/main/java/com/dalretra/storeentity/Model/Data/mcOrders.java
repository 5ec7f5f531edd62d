/*
 * Holds the data of one order as public, mutable fields with no methods, together with lists of
 * mcOrderItems, mcDiscountTxn, mcKOT, mcDelRecords, mcCartReservedTables and mcDiscount. Code
 * builds an order by setting fields and adding to these lists directly, and nothing here checks
 * that the totals match the lines. Each list and the Tips object are created with the instance, so
 * they can be appended to or read at once. Reservation starts as null and must be assigned before
 * its fields are read. Other fields start as empty strings, fixed words or zero, with ExchangeRate
 * at 1.0.
 */
package com.dalretra.storeentity.Model.Data;

import com.dalretra.storeentity.Model.Cart.mcCartReservation;
import com.dalretra.storeentity.Model.Cart.mcCartReservedTables;
import com.dalretra.storeentity.Model.Cart.mcCartTips;

import java.util.ArrayList;
import java.util.List;

public class mcOrders {
    /**
     * Orders_ID has no initializer, so it takes the Java default 0L, the same value OrderItems_ID
     * in mcOrderItems is given explicitly.
     */
    public long       Orders_ID ;
    /**
     * Key fields start as the empty string, not null, so an unset key must be detected by testing
     * for emptiness.
     */
    public String     Orders_PKey = "", Orders_Disp_PKey = "", Invoice_PKey = "", Store_PKey = "", Location_PKey = "",
                      TID_PKey = "", YClose_PKey = "", Create_Emp_PKey = "", Mod_Emp_PKey = "", TimeClock_PKey = "",
                      Reservation_PKey = "", Surcharge_PKey = "" ;

    public String     Guest_Cus_PKey = "", Ref_Store_PKey = "", Hotel_Reservation_PKey = "",
                      Hotel_Rooms_PKey = "", Hotel_Orders_PKey = "", Hotel_OrderItems_PKey = "",
                      KPNote_PKey = "", Ref_Orders_PKey = "", Customer_PKey = "" ;
    public String     CusName = "", CusPhone = "", CusEmail = "" ;
    public String     CusIsTaxReg = "N" ;
    /**
     * Country_Code and Currency_Code start as "IND" and "INR" and ExchangeRate as 1.0, so an order
     * that never sets them carries these values, and multiplying an amount by the rate, as in
     * 250.0 times 1.0, returns it unchanged.
     */
    public String     MemberName = "", MemberPhone = "", CusTaxName = "", CusTaxNo = "", Country_Code = "IND", Currency_Code = "INR" ;
    public double     ExchangeRate = 1.0 ;
    public String     EDType = "Domestic", EDSubType = "NA", PlaceOfSupply = "", TxnGroup_Code = "", TxnType_Code = "", TranType_Code = "",
                      Store_Type = "Restaurant" ;
    /**
     * Type starts as "Order", and ApldDouPrice as "X", the same default as on each mcOrderItems,
     * though the two are separate fields.
     */
    public String     Service_Type = "", Type = "Order", ApldDouPrice = "X", Table_PKey = "", HasSeat = "N", Tables_Seat_PKey = "",
                      Subscription_PKey = "", Subscriber_PKey = "", StoreCard_PKey = "" ;
    public long       SMSCnt = 0L ;
    public String     Date = "" ;
    public long       NumDate = 0L  ;
    public String     Time = "";
    public double     DecTime = 0.0  ;
    public String     CreateDt = "", Order_InvDate = "" ;
    public long       Order_InvNumDate = 0L ;
    public String     MarkForDelivery = "N" ;
    public long       DeliveryNumDt = 0L ;
    public double     DeliveryDecTm = 0.0 ;
    /**
     * IsActive starts as "N" and Status_Code as "Pending", so a new instance carries these words
     * before any code sets them.
     */
    public String     IsActive = "N", Status_Code = "Pending", Tables_Name = "" ;
    public int        TotalSeat = 0 ;
    public double     Item_TotalCost = 0.0 ;
    public String     Ord_Discount_PKey = "" ;
    public String     DiscnBy = "NA" ;
    public double     DiscnRate = 0.0, Discn_AvalAmt = 0.0, Discn_ApldAmt = 0.0,
                      Rwd_TotRedeem = 0.0,
                      TotItemDiscnAmt = 0.0 ;   // Discount return By ItemsTotal
    public String     IsComplimentory = "N" ;
    /**
     * All money totals are doubles at 0.0; the class does not compute them, so they stay zero
     * until code outside it fills them.
     */
    public double     ComplimentoryAmt = 0.0, Sub_Total = 0.0, Sub_NetTotal = 0.0,
                      DlvAmt = 0.0, DlvMinOrder = 0.0, SurAmt = 0.0, Charge_Total = 0.0, Charge_NetTotal = 0.0, OrderTotal = 0.0,
                      OrderNetTotal = 0.0 ;
    public String     HasTax = "N" ;
    public String     IsExemptTax = "N" ;
    /**
     * Five tax slots repeat the same name and four amounts, matching the five Tax1 to Tax5 groups
     * on mcOrderItems; with no array, code that handles taxes must treat each slot by its number.
     */
    public String     Tax1Name = "" ;
    public double     Tax1_OnAmt = 0.0, Tax1_Amt = 0.0, Tax1_InclOnAmt = 0.0, Tax1_InclAmt = 0.0  ;
    public String     Tax2Name = "" ;
    public double     Tax2_OnAmt = 0.0, Tax2_Amt = 0.0, Tax2_InclOnAmt = 0.0, Tax2_InclAmt = 0.0  ;
    public String     Tax3Name = "" ;
    public double     Tax3_OnAmt = 0.0, Tax3_Amt = 0.0, Tax3_InclOnAmt = 0.0, Tax3_InclAmt = 0.0  ;
    public String     Tax4Name = "" ;
    public double     Tax4_OnAmt = 0.0, Tax4_Amt = 0.0, Tax4_InclOnAmt = 0.0, Tax4_InclAmt = 0.0  ;
    public String     Tax5Name = "" ;
    public double     Tax5_OnAmt = 0.0, Tax5_Amt = 0.0, Tax5_InclOnAmt = 0.0, Tax5_InclAmt = 0.0  ;
    public double     TotTaxAmt = 0.0, TotIncTaxAmt = 0.0;     // For Return Total Tax Amount
    /**
     * TipsBy starts empty while the tip amounts start at 0.0; nothing in this class ties these
     * fields to the separate Tips object at the end.
     */
    public String     TipsBy = "" ;
    public double     TipsRate = 0.0, PercentTipsAmt = 0.0, TipsAmt = 0.0, Other_Tips = 0.0, CC_Tips = 0.0, MH_AddlTipsAmt = 0.0 ;
    public double     TotTipsAmt = 0.0 ;        // For Return Total Tips Amount
    public String     IsPkgChrgApld = "N", IsExemptPkgChrg = "N";
    public double     PkgChrgAmt = 0.0,
                      AdjustmentAmt = 0.0 ,
                      TotCost = 0.0,  AddlAmt = 0.0,
                      PayCost = 0.0;
    public String     IsRoundOffApld = "N" ;
    public double     RoundOffAmt = 0.0, GrandTotal = 0.0,
                      TotalPay = 0.0,   // For Return Total Payment Amount
                      HoldAmt = 0.0 ,
                      Balance = 0.0   ;
    public String     CashOnHold = "N", CashDroTxn_PKey = "", Agent_PKey = "" ;
    public double     AgnCommRate = 0.0,  AgnCommAmt = 0.0,  AgnCommPaidAmt = 0.0,  AgnCommBal = 0.0  ;
    public String     Orders_IsLocked = "N" ;
    public String     Locked_TID_PKey = "" ;
    public double     LockedExpiredTime = 0.0 ;
    public String     Note = "", IsSaved = "N", SaveAsName = "" ;
    public double     InterStoreACIssue = 0.0, InterStoreACPaid = 0.0, InterStoreACDue = 0.0 ;
    public double     CashAmt = 0.0, CreditCardAmt = 0.0, CheckAmt = 0.0, GiftCardAmt = 0.0, MHungryAmt = 0.0, PayAdjAmt = 0.0,
                      ChargeAcAmt = 0.0, TaxPayAmt = 0.0;
    public double     OtherAmt = 0.0 ;
    public int        CusPrintCnt = 0 ;
    public String     IsPhoneOrder = "N", IsRoomServiceOrder = "N", IsSendToKitchen = "N" ;
    public int        K_PrintCnt = 0 ;
    public String     IsZClosed = "N", HasTakeOutCar = "N", TakeOutCarDesr = "", MarkForRwd = "N", IsRwdIssue = "N",
                      IsLoyaltyCal = "N", IsEntityCard = "N", Group_Txn_PKey = "", L_Program_PKey = "", D_Program_PKey = "",
                      Reward_Issued_PKey = "" ;
    /**
     * Ord_CanReopen starts as "N", Ord_Stk_Status as "NA" and Ord_Stk_Position as "Self", so these
     * words are present before any assignment.
     */
    public String     CardCoupon_No = "", Ord_CanReopen = "N", Ord_Stk_Status = "NA", Ord_Stk_Position = "Self", Stk_Loction_PKey = "" ;
    public int        MaxTokenSeqNo = 0 ;
    public String     Ref_PO_PKey = "" ;
    public String     Ref_BuyerOrder_PKey = "", BO_PONo = "";
    public long       BO_PONumDt = 0L ;
    public String     DlvOption = "", DeliveryTerm = "", PaymentTerm = "", BillTo = "Buyer", CNNo = "" ;
    public long       CNNumDate = 0L ;
    public String     VehicleNo = "" ;
    public int        NoOfPack = 0 ;
    public String     IsReconcile = "N", ReconcileBy = "", ReconcileDt = "" ;
    /**
     * Each is a single String, unlike the DelDT_PKeys list, so holding several keys in one of them
     * relies on whatever joining the calling code uses.
     */
    public String     DeletedOIPKeys = "", DeletedRBPKeys = "" ;
    public double     Order_Sort = 0.0, Order_Inv_Sort = 0.0 ;
    public String     LastMod = "",  ClientDB_Code = "" ;
    public long       Orders_SerialNo = 0L ;
    public double     SyncTime = 0.0 ;
    public long       ordSeqNo = 0L ;
    public String     HQ_Store_PKey = "", HQ_Orders_PKey = "", HasMultipleTables = "N" ;
    public int        InvPrintCnt = 0 ;
    public String     InvCreateDt = "", DayBreak_Code = "All" ;
    public String     Discount_IsExcldNew = "N" ;
    public double     Type1_SubTotal = 0.0, Type2_SubTotal = 0.0, Type1_NetSubTotal = 0.0, Type2_NetSubTotal = 0.0,
                      Type1_SurAmt = 0.0, Type2_SurAmt = 0.0 ;
    public String     DlvDestination = "" ;
    public String     Books_Key = "", Books_Status = "Pending", VehicleType = "",
                      WayBillNo = "" ;
    public long       WayBillNumDt = 0L, BillStartNumDt = 0L, BillEndNumDt = 0L ;
    public String     HQ_ProcStatus = "" ;
    public double     CashOutAmt = 0.0 ;
    public String     TransportName = "", DriverName = "", DriverLicence = "", Bill_Cnct_PKey = "" ;

    public double     InvCreateDecDtTm = 0.0  ;
    public double     SettledDecDtTm = 0.0 ;
    public String     IsNegative = "N" ;
    public String     Store_Name = "", Store_BillingNm = ""  ;
    public String     StoreNameToPrint = "" ;
    public String     Country_PrimaryTaxNm = "", Store_PrimaryTaxNo = "", Store_TaxIDNm = "", Store_CompIDNm = "",
                      Store_IndIDNm = "",  Store_TaxIDNo = "", Store_CompIDNo = "", Store_IndIDNo = "" ;
    public String     Create_Emp_Name = "", Mod_Emp_Name = "", Location_Name = "", Service_Code = "",
                      Service_Custom_Name = "", TID_DispNm = "", Locked_TID_Name = "", KPNote_Note = "";
    public String     Tables_Seat_Name = "";
    public long       Max_SeqNo = 0L ;
    /**
     * RoundOffBy starts as "NormalRounding" with RoundOffDigit 0 and IsRoundOffApld "N", so unless
     * they are set the round-off fields carry these values and RoundOffAmt stays 0.0.
     */
    public String     Cus_Type = "Customer", RoundOffBy = "NormalRounding" ;
    public int        RoundOffDigit = 0 ;
    public String     Cus_Addr1 = "", Cus_Addr2 = "", Cus_City = "", Cus_State = "", Cus_Zip = "", Cus_Country = "",
                      Cus_TaxIDNm = "", Cus_CompIDNm = "", Cus_IndIDNm = "",
                      Cus_TaxIDNo = "", Cus_CompIDNo = "", Cus_IndIDNo = "" ;

    /**
     * These counters are longs starting at 0L, one per kind named, so each can be incremented
     * without a null check.
     */
    public long       KOTCount = 0L, BOTCount = 0L, SOTCount = 0L, ChallanCount = 0L, OthersCount = 0L ;

    /**
     * FlagForDB starts as "X", as on mcOrderItems.
     */
    public String     FlagForDB = "X" ;

    /**
     * Reservation has no initializer, so it is null until assigned, unlike Tips and every list
     * below; reading its fields first throws NullPointerException.
     */
    public mcCartReservation Reservation ;

    /**
     * OrderItems starts as an empty ArrayList and is a public, reassignable field, so callers may
     * add lines to it or replace the whole list; its order is the insertion order.
     */
    public List<mcOrderItems> OrderItems = new ArrayList<>();
    public List<mcDiscountTxn> DiscountTxn  = new ArrayList<>();
    public List<mcKOT> KOT                  = new ArrayList<>();
    public List<mcDelRecords> DelRecords    = new ArrayList<>();
    public List<mcCartReservedTables> ReservedTables = new ArrayList<>();

    public List<mcDiscount> Discount                  = new ArrayList<>();
    /**
     * Tips is built with the order, so its fields can be used without a null check unless code
     * sets it to null.
     */
    public mcCartTips Tips                          = new mcCartTips() ;
    public List<String> DelDT_PKeys = new ArrayList<>() ;           //     Deleted_Dt Txn Records

}
