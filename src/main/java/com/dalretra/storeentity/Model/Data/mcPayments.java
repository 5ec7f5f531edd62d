/*
 * Holds one payment record as public mutable fields with non-null defaults: empty strings, zero
 * amounts and "N" flags. It also derives two classification codes from those fields.
 * getTxnGroup_Code reads only Type. getTranType_Code reads Type, Group and the sign of Amt. Each
 * getter writes its result into a field (TxnGroup_Code or TxnType_Code) as well as returning it,
 * so that field keeps its old value until the getter runs after Type, Group and Amt are set.
 * Neither getter calls the other, so they can run in any order.
 */
package com.dalretra.storeentity.Model.Data;

public class mcPayments {
    public long Payments_ID = 0;
    public String Payments_PKey = "";

    public String Store_PKey = "";
    public String TID_PKey = "";
    public String Order_PKey = "";
    public String Employee_PKey = "";
    public String Customer_PKey = "";
    public String CashTray_PKey = "";

    public String CCTxn_PKey = "";
    public String PurchaseInvoice_PKey = "";
    public String ChargeAccount_PKey = "";
    public String Invoice_PKey = "";

    public String Cards_PKey = "";

    public String TimeClock_PKey = "";

    public String StaffPay_Emp_PKey = "";
    public String GiftCard_Cus_PKey = "";

    public String Verify_Emp_PKey = "";
    public String MarkBy_Emp_PKey = "";
    public String Retun_Parent_PKey = "";
    public String OrderItems_PKey = "";


    public String Customer_Agn_PKey = "";
    public String StoreCorp_PKey = "";

    public String Ref_Store_PKey = "";
    public String Ref_Orders_PKey ="";
    public String OrderType = "";
    /**
     * Read only by getTranType_Code, where "ChargeAccount" or "StoreAccount" in any letter case
     * switches the charge and store codes to their adjustment variants.
     */
    public String Group = "";
    /**
     * Drives the switch in both getters; matching is exact and case-sensitive, so a value such as
     * "check" takes the default cash branch.
     */
    public String Type = "";
    public String PettyCashType = "";
    /**
     * Its sign picks the capture side or the refund side in getTranType_Code, and zero counts as
     * the refund side.
     */
    public double Amt = 0;
    public String Amt_InWord = "";
    public double Tendered = 0;
    public double Change_Tendered = 0;
    public String CheckeNo = "";
    public String CheckBankName = "";
    public String CheckIssueDate = "";
    public String CheckeACHolderName = "";
    public String CardType = "";
    public String CardNo = "";
    public String NameOnCard = "";
    public String CardExpiryDate = "";
    public String CardIssuedCity = "";
    public String CardIssuedzip = "";
    public double ChargeAccount_Amt = 0;
    public double Due_Amt = 0;

    public double OpeningBalance = 0;
    public double ClosingBalance = 0;
    public String ChargeAccountHolder = "";

    public String PayBy = "";
    public String Note = "";

    public String Marked = "N";
    public String IsNegative = "N";
    public String IsAdvanced = "N";
    public String IsCCVoided = "N";
    public double CCVoidedAmt = 0;
    public String Is_CCVoided_Process = "N";

    public String IsVerifyWithBank = "N";
    public String Ref_Order_No = "";
    public String GiftCardMode = "";
    public double SyncTime = 0;
    public String ClientDB_Code = "";
    public long Payments_SerialNo = 0;
    public String CreateDate = "";
    public long CreateNumDate = 0;
    public String LastModBy = "";
    public String LastMod = "";
    public String Payments_Descr = "";
    public String Payments_DispNo = "";
    public String IsProcessed = "N";
    public String YClose_PKey = "";
    public String IsCounted = "N";
    /**
     * getTranType_Code writes TxnType_Code, not this field; nothing in this class assigns
     * TranType_Code.
     */
    public String TranType_Code = "";
    /**
     * Overwritten by getTxnGroup_Code on every call.
     */
    public String TxnGroup_Code = "";
    public String TxnType_Code = "";

    public double IssueAmt = 0;
    public String ToProcCA = "X";
    public double CreateDecTime = 0;
    public String Parent_Ref_PKey ="";
    public String Reward_PKey ="";
    public String CardTxn_PKey ="";

    public String CashDro_PKey ="";
    public String CashDroTxn_PKey ="";
    public String SubType = "NA";
    public String DiscountDeal_PKey="";
    public String Books_Key="";
    public String Books_Status = "Pending";
    public String Store_PayProfile_PKey="";
    public String Refund_KPNote_PKey="";

   public String Cus_DispNm = "";
   public String Emp_DispNm = "";
   public String TID_DispNm = "";

   public String FlagForDB = "X";


    /**
     * Maps Type to a group name, stores it in TxnGroup_Code and returns it. A null Type throws
     * NullPointerException from the switch, because this method has no catch.
     */
    public String getTxnGroup_Code() {
        switch (Type) {
            case "Check":
                TxnGroup_Code = "Check";
                break;

            case "WriteOff":
                TxnGroup_Code = "WriteOff";
                break;

            // InterStoreAccount is the one Type whose group name differs from its own text.
            case "InterStoreAccount":
                TxnGroup_Code = "StoreAccount";
                break;
            case "CRDRVoucher":
                TxnGroup_Code = "CRDRVoucher";
                break;
            case "ChargeAccount":
                TxnGroup_Code = "ChargeAccount";
                break;

            // Credit limit increases and decreases share the ChargeAccount group.
            case "CreditLimitIncrease":
                TxnGroup_Code = "ChargeAccount";
                break;

            case "CreditLimitDecrease":
                TxnGroup_Code = "ChargeAccount";
                break;
            case "RewardPoint":
                TxnGroup_Code = "RewardPoint";
                break;
            case "GiftCard":
                TxnGroup_Code = "GiftCard";
                break;
            case "PrepaidCard":
                TxnGroup_Code = "PrepaidCard";
                break;

            case "PostpaidCard":
                TxnGroup_Code = "PostpaidCard";
                break;

            case "FoodCourtCard":
                TxnGroup_Code = "FoodCourtCard";
                break;
            case "Wallet":
                TxnGroup_Code = "Wallet";
                break;
            case "CreditCard":
                TxnGroup_Code = "CreditCard";
                break;
            // Cash and every unmatched Type land here.
            default:
                TxnGroup_Code = "Cash";
        }
        return TxnGroup_Code;
    }

    // Sets TxnType_Code from Type and the sign of Amt
    public String getTranType_Code() {
        // Group is dereferenced before the switch, so a null Group (or a null Type) throws inside
        // this try. The catch then sets "NA", even for a Type such as Check that never uses Group.
        try {
            String StoreAccountCapture = "StoreAcctCapture";
            String StoreAccountRefund = "StoreAcctRefund";
            String StoreAccountAdjusment = "StoreAcctAdjustment";

            String ChargeAccountCapture = "ChargeAcctCapture";
            String ChargeAccountRefund = "ChargeAcctRefund";
            String ChargeAccountAdjusment = "ChargeAcctAdjustment";

            String CreditVoucher = "CreditVoucher";
            String DebitVoucher = "DebitVoucher";
            String WriteOff = "WriteOff";

            String CashIn = "CashIn";
            String CashOut = "CashOut";

            String CheckIn = "CheckIn";
            String CheckOut = "CheckOut";

            String CardTypeCapture = "CreditCardCapture";
            String CardTypeReturn = "CreditCardReturn";

            String GiftCardCapture = "GiftCardCapture";
            String GiftCardRefund = "GiftCardRefund";

            String PrepaidCardCapture = "PrepaidCardCapture";
            String PrepaidCardRefund = "PrepaidCardRefund";

            String PostpaidCardCapture = "PostpaidCardCapture";
            String PostpaidCardRefund = "PostpaidCardRefund";

            String FoodCourtCardCapture = "FoodCourtCardCapture";
            String FoodCourtCardRefund = "FoodCourtCardRefund";


            String RewardUsed = "RewardPointUsed";
            String RewardRefund = "RewardPointReturn";

            String WalletCapture = "WalletCapture";
            String WalletRefund = "WalletRefund";

            // Both the charge-account text and the store-account text are worked out for every
            // Type, before the switch. Example: Group "chargeaccount" with Amt -5 gives
            // ChargeAcctAdjustment; Group "Cash" with Amt -5 gives ChargeAcctRefund, and with Amt
            // 5 gives ChargeAcctCapture.
            String TxnText = Group.toUpperCase().equals("CHARGEACCOUNT") ? ChargeAccountAdjusment
                    : Amt <= 0 ? ChargeAccountRefund : ChargeAccountCapture;
            String StoreSubTxnText = Group.toUpperCase().equals("STOREACCOUNT") ? StoreAccountAdjusment
                    : Amt <= 0 ? StoreAccountRefund : StoreAccountCapture;


            // Amt 0 gives DebitVoucher, because the test is <= 0.
            String VoucherTxnText = Amt <= 0 ? DebitVoucher : CreditVoucher;
            switch (Type) {

                case "WriteOff":
                    TxnType_Code = WriteOff;
                    break;

                case "InterStoreAccount":
                    TxnType_Code = StoreSubTxnText;
                    break;

                case "CRDRVoucher":
                    TxnType_Code = VoucherTxnText;
                    break;

                case "Check":
                    // Example: Amt 0 gives CheckOut and Amt 20 gives CheckIn.
                    TxnType_Code = Amt <= 0 ? CheckOut : CheckIn;
                    break;
                case "CreditCard":
                    TxnType_Code = Amt <= 0 ? CardTypeReturn : CardTypeCapture;
                    break;
                case "ChargeAccount":
                    TxnType_Code = TxnText;
                    break;
                case "RewardPoint":
                    TxnType_Code = Amt <= 0 ? RewardRefund : RewardUsed;
                    break;
                case "GiftCard":
                    TxnType_Code = Amt <= 0 ? GiftCardRefund : GiftCardCapture;
                    break;
                case "PrepaidCard":
                    TxnType_Code = Amt <= 0 ? PrepaidCardRefund : PrepaidCardCapture;
                    break;
                case "PostpaidCard":
                    TxnType_Code = Amt <= 0 ? PostpaidCardRefund : PostpaidCardCapture;
                    break;
                case "FoodCourtCard":
                    TxnType_Code = Amt <= 0 ? FoodCourtCardRefund : FoodCourtCardCapture;
                    break;
                case "Wallet":
                    TxnType_Code = Amt <= 0 ? WalletRefund : WalletCapture;
                    break;
                // Every Type without its own case gets the cash codes by sign, the same fallback
                // that getTxnGroup_Code uses for its group.
                default:
                    TxnType_Code = Amt <= 0 ? CashOut : CashIn;
                    break;
            }
        } catch (Exception ex) {
            TxnType_Code = "NA";
        }
        return TxnType_Code;
    }
}
