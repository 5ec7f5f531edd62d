/*
 * Store-wide settings record with one public field per option and no logic: most options are Y/N
 * strings defaulting to "N", a few are ints or Doubles, some are mode words or JSON text. The
 * empty constructor adds nothing, so the field initializers are the only defaults. The class never
 * reads or checks its own values, so keeping related options consistent (kiosk, gift card,
 * rounding, invoice prefix) is up to the code that fills and reads it.
 */
package com.dalretra.storeentity.Model.Data;

public class mcSystemSetup
{
    /**
     * Primitive long starting at 0L, unlike the boxed Double fields further down.
     */
    public long     SystemSetup_ID = 0L;
    public String   SystemSetup_PKey = "";
    public String   Store_PKey = "";
    public String   Ksk_Employee_PKey = "";
    public String   Ksk_Theme_PKey = "";
    public String   KDS_Employee_PKey = "";
    public String   Default_GC_PKey = "";
    public String   HasInvPrinter = "N";
    public String   HasKitchen1Printer = "N";
    public String   HasKitchen2Printer = "N";
    public String   HasBarPrinter = "N";
    public String   HasSaladPrinter = "N";
    public String   HasA4RptPrinter = "N";
    public String   HasMiniRptPrinter = "N";
    public String   HasMHInvPrinter = "N";
    /**
     * The only receipt option that defaults to text rather than a Y/N value.
     */
    public String   HeaderOnCusInv = "ORDER RECEIPT";
    public String   DispInvNoOnCusInv = "N";
    public String   HideZeroModOnCusInv = "N";
    public String   IncludeNoteOnCusInv = "N";
    public String   DispPaymentOnCusInv = "N";
    public String   DispBalanceOnCusInv = "N";
    public String   DispCashTendOnCusInv = "N";
    public String   DoDupKitchenPrint = "N";
    public String   AskTipOnPreSettleCusInv = "N";
    public String   PrintManualCCReceipt = "N";
    /**
     * HasKiosk defaults to "N", so by the comments on the following fields those options have no
     * effect until it is changed.
     */
    public String   HasKiosk = "N";
    /**
     * ScrResolutionOnKsk defaults to empty and holds no Y/N value, unlike the flags around it.
     */
    public String   ScrResolutionOnKsk = "";
    public String   ShowCartOnKsk = "N";
    public String   AcceptCCPayOnKsk = "N";   // useful only hasKiosk = "Y"
    public String   AskZipCCPayOnKsk = "N";   // useful only hasKiosk = "Y"
    public String   AcceptCashPayOnKsk = "N"; // useful only hasKiosk = "Y"
    public String   AskNmCashPayOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   AcceptTipsOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   CusInvPrintOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   StoreInvPrintOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   KitchenPrintOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   CCReceiptPrintOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   DupCCReceiptPrintOnKsk = "N";  // useful only hasKiosk = "Y"
    public String   HasKDS = "N";
    /**
     * Defaults to 5 regardless of HasKDS, which starts at "N".
     */
    public int      KDSRefreshMinute = 5;
    public String   HasEntityGiftCard = "N";  //  entity level gift card = "Y"
    public String   HasCorpGiftCard = "N";  //  corporate level gift card = "Y"   //  corporate level cannot have Store gift Card
    public String   HasStoreGiftCard = "N";
    public String   HasGiftCardOTP = "N";
    public String   HasEmployeeMealOrder = "N";
    public String   SupportRoundOff = "N";
    /**
     * Separate from RoundOffBy and RoundOffDigit further down, and defaults to 0 while
     * SupportRoundOff stays "N".
     */
    public int      RoundOffMargin = 0;  // 10 = 10 Cents. 25 = 25 Cents. 100 = 1 Dollar
    public String   IsInvNoSameAsOrdDispNo = "N";
    public String   InvNoGenerateMode = "ContinueNo";
    public String   InvoiceCreateMode = "Automatically";
    /**
     * The Use...AsPrfix flags below default to "N" and FiscalYrStartingMn to empty, independent of
     * this mode word.
     */
    public String   InvNoPrefixFormat = "FiscalYear"; //FiscalYear, CalendarYear, CalendarMn, CalendarDay, AnyCharacter
    public String   UseFiscalYrAsPrfix = "N";
    public String   FiscalYrStartingMn = "";
    public String   UseMonthAsPrfix = "N";
    public String   UseDayAsPrfix = "N";
    public String   UseMonthNmAsPrfix = "";
    public String   AnyCharAsPrefix = "";
    public String   InvNoPrefix = "";
    public String   ActiveGateway = ""; // HeartLand, Elavon, Optional
    public String   SystemDateFormat = "";
    /**
     * Unlike most flags, this block defaults to empty strings rather than "N", so an equality test
     * against "N" is false until the values are set.
     */
    public String   HasSupportRoomService = "";
    public String   SupportedStores = "";
    public String   HasLocalDB = "";
    public String   HasA4InvPrinter = "";
    public String   HasMiniInvPrinter = "";
    public String   DoDupInvPrint = "";
    public String   DupSrvInvPrint = "";
    public String   DupSrvKitchenPrint = "";
    public String   CustomerCCPrint = "";
    public String   RestaurantCCPrint = "";
    public String   CheckedOutType = "General";   // General or Specific
    /**
     * Check-in and check-out times are held as four-digit strings, "0000" and "1159", not as
     * numbers.
     */
    public String   CheckInTm = "0000";
    public String   CheckOutTm = "1159";
    public String   HasAutoCancelWaitingRoom = "N";
    public String   HasAutoNoShowReserveRoom = "N";
    public String   HasAutoIncreaseCheckedInDay = "N";
    public String   OrdDispNoGenerateMode = "";
    public String   HasDispNoSetup = "N";
    /**
     * Number generation modes default to "Daily", except RSInvNoGenMode, which defaults to
     * "FiscalYearly".
     */
    public String   PayNoGenMode = "Daily";
    public String   RSOrdNoGenMode = "Daily";
    public String   RSInvNoGenMode = "FiscalYearly";
    public String   InventoryNoGenMode = "Daily";
    public String   PrefixSeparator = "Slash/";
    public String   YearDispFormat = "Format4";
    public int      ExtraCheckOutHr = 0;
    public String   CTNoGenMode = "Daily";
    public String   IsSupportLiveStkUpd = "N";
    public String   DispTaxOnAmtCusInv = "Y";
    public String   IsApldCCSurcharge = "N";
    public String   CCSurchargeBy = "Percent";
    /**
     * Boxed Double initialized to 0.0, paired with CCSurchargeBy "Percent" and IsApldCCSurcharge
     * "N".
     */
    public Double   CCSurchargeRate = 0.0;
    /**
     * Counted in seconds, while KDSRefreshMinute above is counted in minutes.
     */
    public int      TableRefreshSec = 60;  // online will pull at this delay
    public String   HasKitchen1DupPrn = "N";
    public String   HasBarDupPrn = "N";
    public String   HasSaladDupPrn = "N";
    public String   HasAdvanceOrder = "N";
    public String   PrnOISumCusInvCopy = "N";
    public String   GenInvNoOnCusPrn = "Y";
    public int      ExtraCheckInHour = 0;
    public int      EarlyCheckInHour = 0;
    public String   DupKitchenPrnType = "";
    public String   Mod_Employee_PKey = "";
    public String   DontPrnInvBeforeKot = "N";  //  Y or N
    public String   DontPrnInvAfterSettle = "N";  //  Y or N
    public String   SentSMSOnSettleOrder = "N"; //  Y or N
    public String   HasDayOperationSetup = "N";
    /**
     * Hour and minute are two-digit strings, "06" and "00", not ints.
     */
    public String   DayStartHour = "06";
    public String   DayStartMinute = "00";
    public String   CanSkipDayEndOperation = "N";
    public String   HasHalfDayBookingChrg = "N";
    public String   HalfDayChrgAlpdTm = "";
    public String   BarcodeInitial = "";
    public String   DayEndOperationType = "Auto";
    public String   KOTPrintMode = "ALL";   // Kot All Printed or Quick Kot Printed
    public String   NotifySMSHrlySaleRpt = "N";
    public String   KitNoGenMode = "Daily";
    public String   CloudOrNetwork = "Cloud";
    public String   OnlineOrOffline = "Online";
    public String   AutoPrnVoidKotItem = "N";
    public String   DispNoteOnCusInv = "N";
    public String   MgnSaleStock = "N";
    public String   GiftCardLevel = "Corporate";
    public String   LoyalyCardLevel = "Corporate";
    public String   PrepaidCardLevel = "Corporate";
    public String   PostpaidCardLevel = "Corporate";
    public String   HasCashDro = "N";
    public String   RoundOffBy = "NormalRounding";
    public int      RoundOffDigit = 0;
    public String   HasMakerChecker = "N";
    public String   DispKOTNoOnInvPrint = "N";
    public String   HasSignalR = "N";
    /**
     * These JSON settings default to an empty string, not an empty object, so any parser must
     * handle empty input.
     */
    public String   NotifySetupJson = "";
    public String   AlertMsgSetupJson = "";
    public String   OrderSetupJson = "";
    public String   HasUrlShortener = "N";
    public String   PrintGroupOn = "None";  // None, Process, Create

    /**
     * SyncTime is a boxed Double at 0.0; the serial number is a primitive long.
     */
    public Double   SyncTime = 0.0;
    public String   ClientDB_Code = "";
    public long     SystemSetup_SerialNo = 0L;
    public String   Creator = "";
    public String   CreateDateTime = "";
    public String   CreateDate = "";
    public String   LastModBy = "";
    public String   LastMod = "";

    /**
     * Empty constructor, so every default comes from the field initializers.
     */
    public mcSystemSetup()
    {

    }
}
