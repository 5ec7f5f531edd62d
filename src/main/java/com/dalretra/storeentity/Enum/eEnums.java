/*
 * Groups the fixed value sets the program uses for modules, printing styles, permissions, order
 * and payment types, search keys and menu actions as enums nested in one holder class. None of the
 * enums declares fields, constructors or methods, so each constant is known only by its name and
 * its ordinal. The ordinal follows declaration order from zero. Several sets repeat the same
 * constant names under different enum types, and those types stay distinct and cannot be mixed.
 */
package com.dalretra.storeentity.Enum;

/**
 * Has no fields or methods of its own and works only as a namespace, so callers write
 * eEnums.eAction.Add; a nested enum is implicitly static, so the explicit modifier changes
 * nothing.
 */
public class eEnums {
    public static enum eModuleName
    {
       LastOrderItems, FrequentOrderItems
    }
    /**
     * None comes first, so it has ordinal 0 and Department has ordinal 4.
     */
    public static enum ePrintGroupOn
    {
        None, Service, Category, Counter, Department
    }
    public static enum eLanguage_Mode
    {
        Primary, Secondary, Dual
    }
    public static enum eMenu_Type {
        RegularMenu, CorporateMenu, CateringMenu, Card, Combo
    }
    /**
     * Constants are upper case, so valueOf("ITEM") succeeds while valueOf("Item") throws
     * IllegalArgumentException.
     */
    public static enum eDiscountTxn_DIType {

        ORDER,
        ITEM,
        COMP,
        COMPITEM,
        PAYMENT
    }
    /**
     * N is declared before Y, so ordinal 0 maps to N and 1 to Y; valueOf accepts only the exact
     * single letters.
     */
    public static enum eOrderNo_IsBold
        {
            N, Y
        }
        /**
         * Because PARAM_UNSPECIFIED takes ordinal 0 and COLOR_NONE ordinal 1, COLOR_n has ordinal
         * n + 1, for example COLOR_3 is 4.
         */
        public static enum eOrderNo_Color
        {
            PARAM_UNSPECIFIED,//0
            COLOR_NONE,
            COLOR_1,
            COLOR_2,
            COLOR_3,
            COLOR_4

        }
        /**
         * FONT_A has ordinal 0 through FONT_E at 4, so a font letter's position in the alphabet
         * equals its ordinal.
         */
        public static enum eOrderNo_FontStyle
        {
            FONT_A, FONT_B, FONT_C, FONT_D, FONT_E
        }
        /**
         * The kitchen-note, modifier, item and quantity groups below repeat the same bold, colour
         * and font constants as separate types, so a value moves between them only by name or
         * ordinal, for example eItem_Color.valueOf(orderColor.name()).
         */
        public static enum eKNote_IsBold
        {
            N, Y
        }
        public static enum eKNote_Color
        {
            PARAM_UNSPECIFIED,//0
            COLOR_NONE,
            COLOR_1,
            COLOR_2,
            COLOR_3,
            COLOR_4

        }
        public static enum eKNote_FontStyle
        {
            FONT_A, FONT_B, FONT_C, FONT_D, FONT_E
        }
        public static enum eModifier_IsBold
        {
            N, Y
        }
        public static enum eModifier_Color
        {
            PARAM_UNSPECIFIED,//0
            COLOR_NONE,
            COLOR_1,
            COLOR_2,
            COLOR_3,
            COLOR_4

        }
        public static enum eModifier_FontStyle
        {
            FONT_A, FONT_B, FONT_C, FONT_D, FONT_E
        }
        public static enum eItem_IsBold
        {
            N, Y
        }
        public static enum eItem_Color
        {
            PARAM_UNSPECIFIED,//0
            COLOR_NONE,
            COLOR_1,
            COLOR_2,
            COLOR_3,
            COLOR_4

        }
        public static enum eItem_FontStyle
        {
            FONT_A, FONT_B, FONT_C, FONT_D, FONT_E
        }
        public static enum eQty_IsBold
        {
            N, Y
        }
        public static enum eQty_Color
        {
            PARAM_UNSPECIFIED,//0
            COLOR_NONE,
            COLOR_1,
            COLOR_2,
            COLOR_3,
            COLOR_4

        }
        public static enum eQty_FontStyle
        {
            FONT_A, FONT_B, FONT_C, FONT_D, FONT_E
        }
    /**
     * Remove and Delete are different constants, and a switch must handle each on its own.
     */
    public static enum eAction {
        Add,
        Edit,
        Remove,
        Delete,
        Change
    }
    public static enum eCnct_Type {
        Customer, Company, Agent, Vendor, Branch, Site, Employee, Member
    }
    public static enum eScreenLayoutSize {
        /**
         * The trailing comma after XLarge is legal and adds no constant, so XLarge keeps ordinal
         * 3.
         */
        Small, Medium, Large, XLarge,
    }
    /**
     * Constants are listed one per line except where several share a line; appending new
     * permissions at the end keeps every existing ordinal, while inserting one in the middle
     * shifts the ordinal of each later constant.
     */
    public static enum eJobPermission {

        Dashboard,
        ViewReports,
        ManageJobTitle,
        ManageEmployee,
        ManageVendor,
        ManageBuyer,
        ManageAgent,
        ManageContact,
        ManageStore,
        ManageStoreCard,
        ModuleDelivery,
        ModuleSale,
        ModuleStoreCard,
        ModulePOSSetting,
        ModuleBackOffice,
        ModuleTimeClock,
        ModuleStoreBooks,
        ModuleVendorOrder,
        ModuleJobWork,
        ModuleGateEntry,
        ModuleQC,
        ModuleGRN,
        ModulePurchase,
        ModuleStockTransfer,
        ModuleStocks,
        ModuleQuote,
        ModuleBuyerOrder,
        ModuleInternalOrder,
        ModuleMaterialPlanning,
        ModuleProductionPlanning,
        ViewCashtray,
        ManageCashTray,
        CloseCashTray,
        NewOrder,
        ManageOrder,
        SaleReturn,
        ComplimentorySale,
        DiscountOrder,
        ComplimentoryItem,
        NoStockSale,
        ChangePrice,
        InvoicePrint, TokenPrint, VoidOrder, VoidItem, ActiveOrders, PastOrders, ReopenOrder,
        TakeCash,
        TakeCC,
        TakeOtherPayments,
        TakeStoreCard,
        RedeemLoyalty,
        RefundCash,
        RefundCC,
        IssueCredit,
        ManageCreditCardTxn,
        ManageCashDroTxn,
        OpenCashDrawer,
        AdminVoid,
        AdminTokenVoid,
        AdminInvoiceVoid,
        AdminComplimentory,
        AdminReduceQuantity,
        AdminAllSettleOrderPrint,
        AdminPOEdit,
        AdminPurchaseEdit,
        AdminBOEdit,
        AdminIOEdit,
        AdminJCEdit,
        AdminChangeDisplayNo,
        AdminForceCloseDayOperation,
        AdminPOReopen, ArchivePurging,
        SetupSaleableItem,
        SetupInventoryItem,
        SetupArticleBrandColor,
        SetupBOM,
        ManageSalesSample,
        AdminEditBOM,
        AdmTimeClockAdjust,
        AdminBackDatedPurchaseEntry,
        AdminBackDatedPOEntry,
        AdminBackDatedSaleEntry,
        AdminBackDatedStock,
        AddEditOIItemAfterInvoiced
    }

    public static enum eCard_Type {
        PrepaidCard,
        PostpaidCard,
        GiftCard,
        LoyaltyCard

    }

    /**
     * Amount stays the last constant despite the trailing comma, with ordinal 2.
     */
    public static enum eOIDiscountBy {
        Percent,
        Quantity,
        Amount,
    }
    /**
     * Shares SUCCESS and FAILED with eAPIReponse below, but the two are separate types, so
     * comparing eAPIReponseCode.SUCCESS to eAPIReponse.SUCCESS with == does not compile and equals
     * returns false.
     */
    public static enum eAPIReponseCode
    {
        SUCCESS,
        FAILED,
        SYSTEMEXCEPTION,
        INVALIDAPIKEY,
        INVALIDLICENSE,
        NORECORD,
        TERMINALEXPIRED,
        LOCKEDBYOTHERTERMINAL
    }
    public static enum eAPIReponse
    {
        SUCCESS,
        FAILED

    }
    /**
     * Each constant names a kind of display number; the names are kept exactly as written because
     * valueOf and name() use them verbatim.
     */
    public static enum eDisplayNumModuleNm
    {
        InvoiceNo,
        OrderDisplayNo,
        CashTrayNo,
        PaymentNo,
        KOT,
        BOT,
        SOT,
        DOT,
        CallCenterOrderDispNo,
        Quote,
        BODispNo,
        FODispNo,
        IODispNo,
        PlanningDispNo,
        JobCardDispNo,
        PODispNo,
        JWDispNo,
        GEDispNo,
        QCDispNo,
        GrnDispNo,
        PurchaseInvoice,
        JobWorkInvoice,
        PhyCntDispNo,
        StockReqDispNo,
        StockReqLIDispNo,
        StockLIDispNo,
        DebitNoteNo,
        RoomServiceOrderDispNo
    }
    /**
     * Constant names are upper case, unlike most enums here, so string lookups must match that
     * case.
     */
    public static enum eTable_ActionName {
        ADDTABLE,
        REMOVETABLE,
        CHANGETABLE,
        CLEARTABLE

    }
    public static enum eKPType {
        Kitchen,
        Bar,
        Salad,
        Others
    }
    public static enum eKPNote_Type {
        CancelNote,
        ComplimentarySale,
        InvoicePromotion,
        KitchenNote,
        SaleReturn
    }
    public static enum eTimeClock_Status {
        Active,
        Break
    }
    /**
     * Three actions share one line with nothing else setting them apart, so they follow
     * OpenCashDrawer in ordinal order 3, 4 and 5.
     */
    public static enum ePrintAction {
        KitchenPrint,
        InvoicePrint,
        OpenCashDrawer,
        GetPrinterList, GetStarPrinterList, TestPrint
    }
    public static enum ePrinterType {
        Invoice,
        Invoice2,
        Kitchen1,
        Kitchen2,
        Bar,
        Salad,
        Others
    }
    public static enum eDeviceType {
        Android
    }
    public static enum eItemViewType {
        ListWImg, ListWtImg, GridWImg, GridWtImg
    }
    public static enum eServerMode {
        Network,
        Cloud,
        Local
    }
    /**
     * Holds the same six names in the same order as eTID_Status below, so matching constants share
     * ordinals, but each is still its own type.
     */
    public static enum eApp_Status {
        New, Trial, Active, Expired, Disable, SAAS
    }
    public static enum eTID_Status {
        New, Trial, Active, Expired, Disable, SAAS
    }
    public static enum eBtnAction {
        Add, Edit, Update, Save, Cancel, Void,KOT
    }
    /**
     * Mixes one-per-line and several-per-line entries; ordinals run across lines in reading order,
     * so TblKey is 0 and Store is 1.
     */
    public static enum eTblKey_TblNm {
        TblKey,
        Store,
        SystemSetup,
        StationSetup,
        StationPrinters,
        StoreProfile,
        KPNote,
        StoreProfileItem, Tables, TableGroup,
        StoreCategory, StoreCategoryType,
        StoreItem, StoreItemSize, Discount, DiscountItems, DiscountTier, ModifierType,
        Modifier, AttributeGroup, AttrQues, AttrOpt, ItemAttribute,
        TaxNo, TaxGroup, TaxRate, TaxType, Surcharge,
        Service,
        InventoryGroup, InventoryItem,
        BillDispSetup, Country, State, Language, Currency, CountryDenominations,
        Cnct, StoreEmployee, Addr,Permission,JobPermission,JobTitle,
        TimeClock,
        InvoiceKeyHelper, DBName, StoreGallery
    }
    /**
     * Holds the same five names as eService_Type further down, which is a separate type, so one
     * converts to the other only by name or ordinal.
     */
    public static enum eServiceType {
        Service1,
        Service2,
        Service3,
        Service4,
        Service5
    }
    public static enum eStore_Type {
        Restaurant, Hotel, Retail, CallCenter, Manufacturer, DuoPOS,    Warehouse
    }

    public static enum eMfg_EDSubType {
        IntraState, InterState, NA
    }

    public static enum eMfg_EDType
    {
        Export,Import, Domestic
    }

    public static enum eOrders_TxnType
    {
        CallCenterSale,
        ComplimentarySale,
        MemberSale,
        POSSale,
        SaleReturn,
        SubscriptionSale,
        WebSale,
        StoreSale,
        StoreReturn,
        StoreComplimentary
    }
    public static enum eFragmentNm {
        Tables, OrderList, StoreCategory, StoreCategoryType, StoreItem, StoreItemSize, AttrQues, SearchStoreItem, SendToKitchen, KOT, KPNote, Discount,
        EditCartItem, SearchCnct, Cart, CnctLastOrdersInfo
    }
    public static enum eBackAfterConsume {
        Home,
        ScanBarcode,
        SearchTicket
    }
    public static enum eBooking_Type {
        Peak,
        Non_Peak,
        AllDay,
        WeekDay

    }
    public static enum eBookingTkt_Status {
        All,
        Pending,
        Settled,
        Cancelled
    }
    public static enum eBooking_Status {
        All,
        Pending,
        Confirmed,
        Cancelled
    }
    /**
     * The existing group comments are only layout; All keeps ordinal 0 and BarCode 1, and ordinals
     * continue through the groups without a break.
     */
    public static enum eSearchBy {
        All,
        BarCode,
        //Booking
        Booking_Code,
        Booking_ID,
        Booking_NumDate,
        Booking_FirstNm,
        Booking_LastNm,
        Booking_Email,
        Booking_Phone,
        Booking_DiscnCode,
        //Recipient Details of SGC
        Recipient_FirstName,
        Recipient_LastName,
        Recipient_Email,
        Recipient_Phone,
        GiftCard_Status,
        GiftCard_PAN,

        DateRange,
        //Payments
        Payment_PNRef

    }
    public static enum eVegNonVeg {
        Veg, NonVeg, NA
    }
    public static enum eService_Code {
        TakeOut, Delivery, DineIn, Bar, DriveThru
    }
    /**
     * Matches eServiceType constant for constant, so eService_Type.valueOf(s.name()) maps Service1
     * to Service1.
     */
    public static enum eService_Type {
        Service1, Service2, Service3, Service4, Service5
    }
    public static enum eOrientation {
        PORTRAIT,
        LANDSCAPE,
        SQUARE
    }
    public static enum eDimentionType {
        Width, Height
    }
    public static enum eConnectionMode {
        Wifi, Internet, Both
    }
    public static enum eErrorType {
        Error, Warning, Success, Info
    }
    public static enum eAppType {
        WAITERPOS,
        MHungry,
        POS,
        Reservation,
        Kiosk,
        CustomerManagement,
        EmployeeManagement,
        InStoreReward,
        StoreGiftCard
    }

    public static enum eGalleryVia {
        VirtualPath,
        DBImage
    }
    public static enum eGalleryType {
        Logo,
        Gallery,
        Menu,
        SmallImage,
        BigImage
    }
    public static enum eGalleryMode {
        Image,
        Document
    }
    /**
     * Lists Service1 through Service6, one more than eService_Type has, so mapping Service6 by
     * name into that enum throws IllegalArgumentException; Setting and Settings are two distinct
     * constants.
     */
    public static enum eMainMenuAction {
        Home,
        NewOrder,
        ReCallOrder,
        TableOrders,
        KOT,
        Search,
        AdvSearch,
        Sync,
        Setting,
        Register,
        Revalidate,
        Login,
        Exit,
        Service1,
        Service2,
        Service3,
        Service4,
        Service5,
        Service6,
        Settings
    }
    /**
     * Add has ordinal 0 and Edit 1, the same names eAction and eBtnAction use under their own
     * types.
     */
    public static enum eAddEdit {
        Add, Edit
    }
}
