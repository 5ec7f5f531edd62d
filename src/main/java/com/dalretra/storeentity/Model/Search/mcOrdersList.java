package com.dalretra.storeentity.Model.Search;

/**
 * Amounts are boxed Doubles that start at 0.0. One set to null throws NullPointerException when
 * unboxed in arithmetic. The class has no methods, so no total is derived from its parts.
 */
public class mcOrdersList {
    /**
     * Orders_ID is a long, kept separately from the String Orders_PKey.
     */
    public long Orders_ID = 0;  //Orders_ID
    public String Orders_PKey = ""; //Orders_PKey
    public String Orders_Disp_PKey = "";  //Orders_Disp_PKey
    public String Invoice_PKey = ""; //Invoice_PKey
    public String Store_PKey = "";  //Store_PKey
    public String Location_PKey = "";   //Location_PKey
    public String TID_PKey = "";     //TID_PKey
    public String YClose_PKey = ""; //YClose_PKey
    public String Create_Emp_PKey = ""; //Create_Emp_PKey
    public String Mod_Emp_PKey = ""; //Mod_Emp_PKey
    public String TimeClock_PKey = ""; //TimeClock_PKey
    public String Reservation_PKey = ""; //Reservation_PKey
    public String Surcharge_PKey = "";  //Surcharge_PKey
    public String Guest_Cus_PKey = "";   //Guest_Cus_PKey
    public String Ref_Store_PKey = "";  //Ref_Store_PKey
    public String Hotel_Reservation_PKey = ""; //Hotel_Reservation_PKey
    public String Hotel_Rooms_PKey = ""; //Hotel_Rooms_PKey
    public String Hotel_Orders_PKey = ""; //Hotel_Orders_PKey
    public String Hotel_OrderItems_PKey = ""; //Hotel_OrderItems_PKey
    public String KPNote_PKey = "";  //KPNote_PKey

    public String Ref_Orders_PKey = ""; //Ref_Orders_PKey
    public String Customer_PKey = "";  //Customer_PKey
    public String CusName = ""; //CusName
    public String MemberName = ""; //MemberName
    public String CusPhone = ""; //CusPhone
    public String CusEmail = ""; //CusEmail
    public String CusIsTaxReg = "N"; //CusIsTaxReg
    public String CusTaxName = ""; //CusTaxName
    public String CusTaxNo = ""; //CusTaxNo

    /**
     * A new instance defaults to Country_Code "IND", Currency_Code "INR" and ExchangeRate 1.00, so
     * it must be overwritten for any other currency.
     */
    public String Country_Code = "IND";   //Country_Code
    public String Currency_Code = "INR"; //Currency_Code
    public Double ExchangeRate = 1.00; // ExchangeRate
    public String EDType = "Domestic";   //EDType
    public String EDSubType = "NA"; //EDSubType
    public String PlaceOfSupply = ""; //PlaceOfSupply
    public String TxnGroup_Code = ""; //TxnGroup_Code
    public String TxnType_Code = ""; //TxnType_Code
    public String TranType_Code = ""; //TranType_Code
    public String Store_Type = "Restaurant"; //Store_Type
    public String Service_Type = ""; //Service_Type
    public String Type = "Order";   //Type
    /**
     * ApldDouPrice starts as "X", not "N" like the other flags.
     */
    public String ApldDouPrice = "X"; //ApldDouPrice
    public String Table_PKey = ""; //Table_PKey
    public String HasSeat = "N";     //HasSeat
    public String Tables_Seat_PKey = ""; //Tables_Seat_PKey

    public String Subscription_PKey = ""; //Subscription_PKey
    public String Subscriber_PKey = ""; //Subscriber_PKey
    public String StoreCard_PKey = ""; //StoreCard_PKey
    public long SMSCnt = 0;                //SMSCnt
    public String Date = "";                  //Date
    /**
     * Date, NumDate, Time and DecTime are independent fields, and nothing here keeps them in step.
     */
    public long NumDate = 0;              //NumDate
    public String Time = "";                  //Time
    public Double DecTime = 0.0; //DecTime
    public String CreateDt = ""; //CreateDt
    public String Order_InvDate = ""; //Order_InvDate
    public long Order_InvNumDate = 0; //Order_InvNumDate
    public String MarkForDelivery = "N"; //MarkForDelivery
    public long DeliveryNumDt = 0; //DeliveryNumDt
    public Double DeliveryDecTm = 0.0; //DeliveryDecTm
    /**
     * IsActive defaults to "N" here but to "" in mcOrderSrc.
     */
    public String IsActive = "N";     //IsActive
    /**
     * Status_Code ("Pending") and Status ("Waiting") are separate fields with different defaults.
     */
    public String Status_Code = "Pending";   //Status_Code
    public String Tables_Name = ""; //Tables_Name

    public int TotalSeat = 0;    //TotalSeat
    public Double Item_TotalCost = 0.0; //Item_TotalCost
    public String Ord_Discount_PKey = ""; //Ord_Discount_PKey
    public String DiscnBy = "NA";   //DiscnBy
    public Double DiscnRate = 0.0;   //DiscnRate
    public Double Discn_AvalAmt = 0.0; //Discn_AvalAmt
    public Double Discn_ApldAmt = 0.0; //Discn_ApldAmt
    public Double Rwd_TotRedeem = 0.0; //Rwd_TotRedeem
    public Double TotItemDiscnAmt = 0.0; //TotItemDiscnAmt
    public String IsComplimentory = "N";   //IsComplimentory
    public Double ComplimentoryAmt = 0.0; //ComplimentoryAmt
    public Double Sub_Total = 0.0; //Sub_Total
    public Double Sub_NetTotal = 0.0; //Sub_NetTotal
    public Double DlvAmt = 0.0; //DlvAmt
    public Double DlvMinOrder = 0.0; //DlvMinOrder
    public Double SurAmt = 0.0;    //SurAmt
    public Double OrderTotal = 0.0; //OrderTotal
    public Double OrderNetTotal = 0.0; //OrderNetTotal
    public String HasTax = "N";    //HasTax
    public String IsExemptTax = "N";   //IsExemptTax
    /**
     * Taxes occupy five fixed slots, each with name, on-amount, amount and inclusive variants.
     * TotTaxAmt and TotIncTaxAmt are stored values, not sums computed from the slots.
     */
    public String Tax1Name = "";      //Tax1Name
    public Double Tax1_OnAmt = 0.0;     //Tax1_OnAmt
    public Double Tax1_Amt = 0.0;    //Tax1_Amt
    public Double Tax1_InclOnAmt = 0.0; //Tax1_InclOnAmt
    public Double Tax1_InclAmt = 0.0; //Tax1_InclAmt
    public String Tax2Name = "";//Tax2Name
    public Double Tax2_OnAmt = 0.0; //Tax2_OnAmt
    public Double Tax2_Amt = 0.0;  //Tax2_Amt
    public Double Tax2_InclOnAmt = 0.0; //Tax2_InclOnAmt
    public Double Tax2_InclAmt = 0.0;  //Tax2_InclAmt
    public String Tax3Name = "";//Tax3Name
    public Double Tax3_OnAmt = 0.0; //Tax3_OnAmt
    public Double Tax3_Amt = 0.0;  //Tax3_Amt
    public Double Tax3_InclOnAmt = 0.0; //Tax3_InclOnAmt
    public Double Tax3_InclAmt = 0.0; //Tax3_InclAmt
    public String Tax4Name = "";//Tax4Name
    public Double Tax4_OnAmt = 0.0; //Tax4_OnAmt
    public Double Tax4_Amt = 0.0;  //Tax4_Amt
    public Double Tax4_InclOnAmt = 0.0; //Tax4_InclOnAmt
    public Double Tax4_InclAmt = 0.0; //Tax4_InclAmt
    public String Tax5Name = "";//Tax5Name
    public Double Tax5_OnAmt = 0.0; //Tax5_OnAmt
    public Double Tax5_Amt = 0.0;  //Tax5_Amt
    public Double Tax5_InclOnAmt = 0.0; //Tax5_InclOnAmt
    public Double Tax5_InclAmt = 0.0; //Tax5_InclAmt
    public Double TotTaxAmt = 0.0; //TotTaxAmt
    public Double TotIncTaxAmt = 0.0; //TotIncTaxAmt
    public String TipsBy = "";    //TipsBy
    public Double TipsRate = 0.0;   //TipsRate
    public Double PercentTipsAmt = 0.0; //PercentTipsAmt
    public Double TipsAmt = 0.0;    //TipsAmt
    public Double Other_Tips = 0.0; //Other_Tips
    public Double CC_Tips = 0.0;   //CC_Tips
    public Double MH_AddlTipsAmt = 0.0; //MH_AddlTipsAmt
    /**
     * TotTipsAmt is stored, not computed from the tip fields above it.
     */
    public Double TotTipsAmt = 0.0;  //TotTipsAmt
    public String IsPkgChrgApld = "N";    //IsPkgChrgApld
    public String IsExemptPkgChrg = "N";   //IsExemptPkgChrg
    public Double PkgChrgAmt = 0.0; //PkgChrgAmt
    public Double AdjustmentAmt = 0.0;  //AdjustmentAmt
    public Double TotCost = 0.0;   //TotCost
    public Double AddlAmt = 0.0;   //AddlAmt
    public Double PayCost = 0.0;   //PayCost
    public String IsRoundOffApld = "N";    //IsRoundOffApld
    public Double RoundOffAmt = 0.0; //RoundOffAmt
    /**
     * GrandTotal and TotalPay are stored values. Whoever changes a component amount must also set
     * these.
     */
    public Double GrandTotal = 0.0;  //GrandTotal
    public Double TotalPay = 0.0;    //TotalPay
    public String Agent_PKey = "";   //Agent_PKey
    public Double AgnCommAmt = 0.0;  //AgnCommAmt
    public Double AgnCommPaidAmt = 0.0; //AgnCommPaidAmt
    public Double AgnCommBal = 0.0; //AgnCommBal
    /**
     * Orders_IsLocked, Locked_TID_PKey and LockedExpiredTime are independent fields, and nothing
     * here keeps them consistent.
     */
    public String Orders_IsLocked = "N";    //Orders_IsLocked
    public String Locked_TID_PKey = ""; //Locked_TID_PKey
    public Double LockedExpiredTime = 0.0; //LockedExpiredTime
    public String Note = "";    //Note
    public String IsSaved = "N";    //IsSaved
    public String SaveAsName = ""; //SaveAsName
    public Double InterStoreACIssue = 0.0; //InterStoreACIssue
    public Double InterStoreACPaid = 0.0; //InterStoreACPaid
    public Double InterStoreACDue = 0.0; //InterStoreACDue
    public Double CashAmt = 0.0; //CashAmt
    public Double CreditCardAmt = 0.0; //CreditCardAmt
    public Double CheckAmt = 0.0; //CheckAmt
    public Double GiftCardAmt = 0.0; //GiftCardAmt
    public Double MHungryAmt = 0.0; //MHungryAmt
    public Double PayAdjAmt = 0.0; //PayAdjAmt
    public Double ChargeAcAmt = 0.0; //ChargeAcAmt
    public Double TaxPayAmt = 0.0; //TaxPayAmt
    public Double OtherAmt = 0.0; //OtherAmt
    /**
     * CusPrintCnt and K_PrintCnt are int counters starting at 0.
     */
    public int CusPrintCnt = 0; //CusPrintCnt
    public String IsPhoneOrder = "N"; //IsPhoneOrder
    public String IsRoomServiceOrder = "N"; //IsRoomServiceOrder
    public String IsSendToKitchen = "N"; //IsSendToKitchen
    public int K_PrintCnt = 0; //K_PrintCnt
    public String IsZClosed = "N"; //IsZClosed
    public String HasTakeOutCar = "N"; //HasTakeOutCar
    public String TakeOutCarDesr = "";//TakeOutCarDesr
    /**
     * Order_Sort and Order_Inv_Sort are Doubles here, while Order_Inv_Sort is a long in
     * mcNextInvoiceNumber.
     */
    public Double Order_Sort = 0.0;//Order_Sort
    public Double Order_Inv_Sort = 0.0;//Order_Inv_Sort
    public String MarkForRwd = "N"; //MarkForRwd
    public String IsRwdIssue = "N"; //IsRwdIssue
    public String IsLoyaltyCal = "N";//IsLoyaltyCal
    public String IsEntityCard = "N";//IsEntityCard
    public String Group_Txn_PKey = ""; //Group_Txn_PKey
    public String L_Program_PKey = ""; //L_Program_PKey
    public String D_Program_PKey = ""; //D_Program_PKey
    public String Reward_Issued_PKey = ""; //Reward_Issued_PKey
    public String CardCoupon_No = "";  //CardCoupon_No
    public String IsReconcile = "N"; //IsReconcile
    public String ReconcileBy = ""; //ReconcileBy
    public String ReconcileDt = ""; //ReconcileDt
    /**
     * DeletedOIPKeys and DeletedRBPKeys are single strings, not lists.
     */
    public String DeletedOIPKeys = ""; //DeletedOIPKeys
    public String DeletedRBPKeys = ""; //DeletedRBPKeys
    public String LastMod = "";       //LastMod
    public String ClientDB_Code = ""; //ClientDB_Code

    public long Orders_SerialNo = 0;         //Orders_SerialNo
    /**
     * SyncTime is a Double here but a String defaulting to "0" in mcPostpaidCardSrc.
     */
    public Double SyncTime = 0.0;             //SyncTime
    public String MemberPhone = "";             //MemberPhone
    public String CashOnHold = "N";         //CashOnHold
    public String CashDroTxn_PKey = ""; //CashDroTxn_PKey
    public Double HoldAmt = 0.0;                  //HoldAmt
    public Double Balance = 0.0;                //Balance
    public String Ord_CanReopen = "N";  //Ord_CanReopen
    public String Ord_Stk_Status = "NA"; //Ord_Stk_Status
    public String Ord_Stk_Position = "Self"; //Ord_Stk_Position
    public String Stk_Loction_PKey = "";        //Stk_Loction_PKey
    public String BO_PONo = "";              //BO_PONo
    public long BO_PONumDt = 0;           //BO_PONumDt
    public String DlvOption = "";           // DlvOption
    public String DeliveryTerm = "";                //DeliveryTerm
    public String PaymentTerm = "";              //PaymentTerm
    public String Ref_PO_PKey = "";           //Ref_PO_PKey
    public String Ref_BuyerOrder_PKey = "";	             //Ref_BuyerOrder_PKey
    public String Ref_BODlv_PKey = "";      //Ref_BODlv_PKey
    public String Ref_JobCard_PKey = "";           //Ref_JobCard_PKey


    /**
     * These names travel alongside their keys. Nothing here ties a name to its key.
     */
    public String Create_Emp_Name = "";         //Create_Emp_Name
    public String Mod_Emp_Name = "";            //Mod_Emp_Name
    public String Location_Name = "";          //Location_Name

    public String Service_Code = "";          //Service_Code
    public String Service_Custom_Name = "";		//Service_Custom_Name
    public String TID_DispNm = "";         //TID_DispNm
    public String Locked_TID_Name = "";        //Locked_TID_Name

    public String Status = "Waiting";          //Status
    public String Cus_Type = "Customer";         //Cus_Type
    public String KPNote_Note = "";		              //KPNote_Note

}
