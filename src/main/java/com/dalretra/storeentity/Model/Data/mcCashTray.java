/*
 * Holds one cash tray session as public fields with no methods. It has identity and key fields, an
 * open timestamp set and a close timestamp set, and a status. Per-tender totals and counts follow
 * for cash, check, credit card, gift card and charge account. Verification counts, discrepancy
 * amounts and free-text notes come last. Nothing here computes the Net, Balance or Discrep values,
 * so callers must fill and keep them consistent.
 */
package com.dalretra.storeentity.Model.Data;

public class mcCashTray {
        public long CashTray_ID = 0;
        public String CashTray_PKey = "";
        public String Store_PKey = "";
        public String Employee_PKey = "";
        public String TID_PKey = "";
        public long CashTray_SerialNo = 0;
        public String CashTray_DispNo = "";
        public String chkCT_Close_PKey = "";
        // For Cloud Cashtray, Customer|Owner PKey for SP PKey...
        public String Date = "";
        public String DateTime = "";
        public long NumDate = 0;
        /**
         * The closing time uses the same three-form layout as the opening fields above.
         */
        public String Close_Date = "";
        public String Close_DateTime = "";
        public long Close_NumDate = 0;
        public String Status = "";
        // Calculated Fields
        public Double Opening_Balance = 0.0;
        public Double Order_Cash = 0.0;
        public Double Vendor_Cash = 0.0;
        public Double CA_Cash = 0.0;
        public Double TP_Cash = 0.0;
        public Double SP_Cash = 0.0;
        public Double Withdraw_Cash = 0.0;
        public Double Deposit_Cash = 0.0;
        public Double Net_Cash = 0.0;
        public int Cash_Cnt = 0;
        public Double Order_Check = 0.0;
        public Double Vendor_Check = 0.0;
        public Double CA_Check = 0.0;
        public Double Net_Check = 0.0;
        public int Check_Cnt = 0;
        public Double Order_CreditCard = 0.0;
        public Double CA_CreditCard = 0.0;
        public Double Net_CreditCard = 0.0;
        public int CreditCard_Cnt = 0;
        public Double Net_Payment = 0.0;
        public Double Current_Balance = 0.0;
        public int Total_Cnt = 0;
        public Double Net_ChargeAccount = 0.0;
        public Double Order_GiftCard = 0.0;
        public Double CA_GiftCard = 0.0;
        public Double Net_GiftCard = 0.0;
        public Double Net_Other = 0.0;
        public Double Closing_Cash = 0.0;
        public Double Closing_Check = 0.0;
        public Double Closing_CC = 0.0;
        /**
         * Counts of verified checks and card payments, with a total beside them. Callers keep the
         * total in step with the two counts.
         */
        public int VerifyCheck_Cnt = 0;
        public int VerifyCC_Cnt = 0;
        public int TotalVerify_Cnt = 0;
        public Double Discrep_Total = 0.0;
        public Double Withdrawal = 0.0;
        /**
         * These hold discrepancy notes per tender, one each for cash, check and credit card.
         */
        public String Cash_DNote = "";
        public String Chk_DNote = "";
        public String CC_DNote = "";
        public String Manager_Note = "";
        public String Note = "";
        public String Comment = "";
        /**
         * Defaults to an empty string rather than a "Y" or "N" value.
         */
        public String Is_Z_Closed = "";
        public String LastMod = "";
        // Verified by Orbis
        public String YClose_PKey = "";
        public String Close_Emp_PKey = "";
        public Double Cash_InHand = 0.0;
        public Double Closing_Balance = 0.0;
        public Double Discrep_Cash = 0.0;
        public Double Discrep_Check = 0.0;
        public Double Discrep_CC = 0.0;
        public Double SyncTime = 0.0;
        public String ClientDB_Code = "";

}
