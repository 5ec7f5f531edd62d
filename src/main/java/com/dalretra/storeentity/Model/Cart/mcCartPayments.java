/*
 * Records one payment, refund or account movement for an order and links it by key to the records
 * it may touch. It also derives two reporting codes from its own fields. getTxnGroup_Code maps the
 * payment Type to a group, and getTxnType_Code combines Type with the sign of Amt and, for
 * accounts, with Group. Both getters store their result in the matching field before returning it,
 * so Type, Amt and Group must be set before either is called, and a value placed through either
 * setter lasts only until the next get.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartPayments {

    public long Payments_ID = 0;
    public String Payments_PKey = "", Store_PKey = "",
            TID_PKey = "",
            Order_PKey = "",
            Employee_PKey = "", // mcLogin => Login_PKey
            Customer_PKey = "",
            CashTray_PKey = "",
            CCTxn_PKey = "",
            PurchaseInvoice_PKey = "",
            ChargeAccount_PKey = "",
            Invoice_PKey = "",
            Cards_PKey = "",
            TimeClock_PKey = "",
            StaffPay_Emp_PKey = "", // Pay PKey
            GiftCard_Cus_PKey = "", // MD CustomerList_PKey for Gift Card
            Verify_Emp_PKey = "",
            MarkBy_Emp_PKey = "",
            Retun_Parent_PKey = "",
            OrderItems_PKey = "",
            Customer_Agn_PKey = "",
            StoreCorp_PKey = "",
            Ref_Store_PKey = "",
            Ref_Orders_PKey = "";

    /**
     * Group defaults to "PAYMENT", and getTxnType_Code checks it, case-insensitively, only for
     * "CHARGEACCOUNT" or "STOREACCOUNT". Type starts empty, which both code getters treat as cash.
     */
    public String OrderType = "", // Dine_In, Take_Out, Home_Delivery, Dine_InBill, CounterSales, ChkIn
            Group = "PAYMENT", // Payment / Return - Post Pay Member
            Type = "", // mcMaster -tbl- PayType, mcMaster -col-PayType_Code          
            PettyCashType = ""; // Expense, Vendor, Emp, StoreItem 
    /**
     * A boxed Double, so a null Amt makes getTxnType_Code fail inside its try and return "NA".
     */
    public Double Amt = 0.0, // Adv_for /+ve- P, -ve- R
                    Tendered = 0.0,
                    Change_Tendered = 0.0;
    public String Amt_InWord = "";
    public String CheckeNo = "",
            CheckBankName = "",
            CheckIssueDate = "",
            CheckeACHolderName = "",
            CardType = "",
            CardNo = "",
            NameOnCard = "",
            CardExpiryDate = "",
            CardIssuedCity = "",
            CardIssuedzip = "";

    public Double ChargeAccount_Amt = 0.0, Due_Amt = 0.0,
            OpeningBalance = 0.0, ClosingBalance = 0.0;

    public String ChargeAccountHolder = "",
            PayBy = "", Note = "";

    public String Marked = "N",
            IsNegative = "N",
            IsAdvanced = "N",
            IsCCVoided = "N";

    public Double CCVoidedAmt = 0.0;
    public String Is_CCVoided_Process = "N", IsVerifyWithBank = "N",
            Ref_Order_No = "",
            GiftCardMode = ""; // Private , Public        

    public Double SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long Payments_SerialNo = 0;
    public String CreateDate = "";
    public long CreateNumDate = 0;
    public String LastModBy = "", LastMod = "";

    public String Payments_Descr = "";

    public String Payments_DispNo = "";  // Payments_Code

    /**
     * TxnGroup_Code and TxnType_Code start empty and are filled in by their getters.
     */
    public String IsProcessed = "N", YClose_PKey = "", IsCounted = "N",
            TranType_Code = "POS",
            TxnGroup_Code = "",
            TxnType_Code = "";

    public Double IssueAmt = 0.0;
    public String ToProcCA = "X";

    public Double CreateDecTime = 0.0;
    public String Parent_Ref_PKey = "", Reward_PKey = "", CardTxn_PKey = "",
            CashDro_PKey = "", CashDroTxn_PKey = "";
    public String FlagForDB = "X";

    /**
     * Maps Type to a group by exact, case-sensitive match. The three charge-account types share
     * "ChargeAccount", InterStoreAccount becomes "StoreAccount", and empty or unlisted types give
     * "Cash". Amt plays no part. A null Type makes the switch throw NullPointerException, which is
     * not caught here.
     */
    public String getTxnGroup_Code() {
        String TxnCode;
        switch (Type) {
            case "Check":
                TxnCode = "Check";
                break;
            case "CreditCard":
                TxnCode = "CreditCard";
                break;
            case "InterStoreAccount":
                TxnCode = "StoreAccount";
                break;
            case "ChargeAccount":
                TxnCode = "ChargeAccount";
                break;
            case "CreditLimitIncrease":
                TxnCode = "ChargeAccount";
                break;
            case "CreditLimitDecrease":
                TxnCode = "ChargeAccount";
                break;

            case "Wallet":
                TxnCode = "Wallet";
                break;

            case "RewardPoint":
                TxnCode = "RewardPoint";
                break;

            case "GiftCard":
                TxnCode = "GiftCard";
                break;

            case "FoodCourtCard":
                TxnCode = "FoodCourtCard";
                break;

            case "PrepaidCard":
                TxnCode = "PrepaidCard";
                break;
            case "PostpaidCard":
                TxnCode = "PostpaidCard";
                break;

            case "CRDRVoucher":
                TxnCode = "CRDRVoucher";
                break;

            case "Coupon":
                TxnCode = "Coupon";
                break;

            case "WriteOff":
                TxnCode = "WriteOff";
                break;

            default:
                TxnCode = "Cash";
                break;
        }
        // The result is written back to the field, replacing any value stored through
        // setTxnGroup_Code.
        TxnGroup_Code = TxnCode;
        return TxnGroup_Code;
    }

    public void setTxnGroup_Code(String TxnGroup_Code) {
        this.TxnGroup_Code = TxnGroup_Code;
    }

    /**
     * All candidate codes are built first, and one is then picked by Type. A positive Amt gives
     * the incoming form and zero or negative gives the outgoing one: Type "CreditCard" with Amt
     * 25.0 yields "CreditCardCapture", and with Amt 0 or -25.0 it yields "CreditCardReturn".
     */
    public String getTxnType_Code() {
        try {
            String TxnCode = "", CashCode = "", StroAcc = "", RewardPts = "",
                    CheckCode = "", CCCode = "", GiftC = "", Prepaid = "", Postpaid = "",
                    WalletC = "", FoodCour = "", ChgAc = "", DeRVoucher = "", CoupnC = "";

            CashCode = Amt <= 0 ? "CashOut" : "CashIn";
            CheckCode = Amt <= 0 ? "CheckOut" : "CheckIn";
            CCCode = Amt <= 0 ? "CreditCardReturn" : "CreditCardCapture";
            GiftC = Amt <= 0 ? "GiftCardRefund" : "GiftCardCapture";
            Prepaid = Amt <= 0 ? "PrepaidCardRefund" : "PrepaidCardCapture";
            Postpaid = Amt <= 0 ? "PostpaidCardRefund" : "PostpaidCardCapture";
            FoodCour = Amt <= 0 ? "FoodCourtCardRefund" : "FoodCourtCardCapture";
            RewardPts = Amt <= 0 ? "RewardPointReturn" : "RewardPointUsed";
            WalletC = Amt <= 0 ? "WalletRefund" : "WalletCapture";
            // For accounts, Group overrides the sign: with Group "ChargeAccount" in any letter
            // case the code is "ChargeAcctAdjustment" whatever Amt is; otherwise Amt -10.0 gives
            // "ChargeAcctRefund".
            ChgAc = Group.toUpperCase().equals("CHARGEACCOUNT") ? "ChargeAcctAdjustment" : Amt <= 0 ? "ChargeAcctRefund" : "ChargeAcctCapture";
            StroAcc = Group.toUpperCase().equals("STOREACCOUNT") ? "StoreAcctAdjustment" : Amt <= 0 ? "StoreAcctRefund" : "StoreAcctCapture";
            DeRVoucher = Amt <= 0 ? "DebitVoucher" : "CreditVoucher";
            CoupnC = Amt <= 0 ? "CouponRefund" : "CouponRedeem";

            switch (Type) {
                case "Check":
                    TxnCode = CheckCode;
                    break;
                case "CreditCard":
                    TxnCode = CCCode;
                    break;
                case "GiftCard":
                    TxnCode = GiftC;
                    break;
                case "PrepaidCard":
                    TxnCode = Prepaid;
                    break;
                case "PostpaidCard":
                    TxnCode = Postpaid;
                    break;
                case "FoodCourtCard":
                    TxnCode = FoodCour;
                    break;
                case "RewardPoint":
                    TxnCode = RewardPts;
                    break;
                case "Wallet":
                    TxnCode = WalletC;
                    break;
                case "ChargeAccount":
                    TxnCode = ChgAc;
                    break;
                case "InterStoreAccount":
                    TxnCode = StroAcc;
                    break;
                case "CRDRVoucher":
                    TxnCode = DeRVoucher;
                    break;
                case "Coupon":
                    TxnCode = CoupnC;
                    break;

                // WriteOff gives the same code whatever the sign of Amt.
                case "WriteOff":
                    TxnCode = "WriteOff";
                    break;

                // Any Type not listed, including the empty default, takes CashIn or CashOut.
                default:
                    TxnCode = CashCode;
                    break;
            }
            TxnType_Code = TxnCode;
        } catch (Exception e) {
            TxnType_Code = "NA";
        }
        return TxnType_Code;
    }

    /**
     * The stored code is replaced the next time getTxnType_Code runs.
     */
    public void setTxnType_Code(String TxnType_Code) {
        this.TxnType_Code = TxnType_Code;
    }
}
