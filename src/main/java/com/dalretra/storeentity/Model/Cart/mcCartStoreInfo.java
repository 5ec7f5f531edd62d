/*
 * Holds store details, tax IDs, address and invoice display options as public string fields, most
 * starting empty; the class has no methods.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartStoreInfo {
    public String Store_Name="", Store_BillingNm="", StoreNameToPrint="";
    public String Country_PrimaryTaxNm = "", Store_PrimaryTaxNo = "";
    public String Store_TaxIDNm="", Store_CompIDNm="", Store_IndIDNm="";
    public String Store_TaxIDNo="", Store_CompIDNo="", Store_IndIDNo="";
    public String Addr_Addr1="", Addr_Zip="", Addr_City="", State_Code="", State_CodeNo = "", Store_Phone="";
    public String HeaderOnCusInv = "", DispInvNoOnCusInv = "", HideZeroModOnCusInv = "", IncludeNoteOnCusInv = "";
    public String DispPaymentOnCusInv = "", DispBalanceOnCusInv = "", DispCashTendOnCusInv = "";
    public String MgnSaleStock ="N", IsSupportLiveStkUpd="N";
    public String SentSMSOnSettleOrder="N";

    /**
     * Both rounding fields are only stored here; no code in this class applies them to any amount,
     * and RoundOffDigit starts at 0.
     */
    public String RoundOffBy="NormalRounding";
    public int RoundOffDigit = 0;

    public String DispKOTNoOnInvPrint = "";
    public String SupportRoundOff = "N";
}
