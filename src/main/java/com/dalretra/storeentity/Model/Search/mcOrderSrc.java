/*
 * Search criteria for order queries, held as public mutable fields with non-null defaults. Keys
 * default to empty, string flags such as IsGenInvNo, SaveCombineOrder and GetTableOrders default
 * to "N", and SearchBy defaults to "All". Paging uses RowCount, CurRow, MaxRow, CurrentPage and
 * PgMode. Date filters come in start and end pairs of primitive longs whose 0 default can't be
 * told apart from an explicit 0. StartDecTm and EndDecTm are boxed Doubles instead, so they can be
 * null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcOrderSrc {
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";
    public String Location_PKey = "";               // Location_PKey
    public String ClientDB_Code = "";               // ClientDB_Code
    public String Employee_PKey = "";               // Employee_PKey
    public String Service_Type = "";                // Service_Type

    public String IsActive = "";                    // IsActive
    /**
     * Page size defaults to 10, whereas mcPostpaidCardSrc starts its RowCount at 500.
     */
    public long RowCount = 10;                    // RowCount
    public long CurRow = 0;                     // CurRow
    public long MaxRow = 0;                     // MaxRow
    public String PgMode = "A";                     // PgMode

    public long CurrentPage = 0;                    // CurrentPage
    public String Type = "";                        // Type
    public String Country_Code = "";                // Country_Code
    public String Tables_PKey = "";                 // Tables_PKey
    public String CallCenter_PKey = "";             // CallCenter_PKey
    public String Orders_PKey = "";                 // Orders_PKey
    public String OrderItems_PKey = "";             // OrderItems_PKey
    public String Payments_PKey = "";               // Payments_PKey
    public String Customer_PKey = "";               // Customer_PKey
    public String TGSection_PKey = "";              // TGSection_PKey
    public String CashTray_PKey = "";               // CashTray_PKey
    public String Reservation_PKey = "";            // Reservation_PKey
    public String KOT_PKey = "";                    // KOT_PKey
    public String DeliveryAddr_PKey = "";           // DeliveryAddr_PKey
    public String WareHouse_PKey = "";              // WareHouse_PKey
    public String Status = "";                      // Status
    public String OrderStatus = "";                 // OrderStatus

    /**
     * Both ends default to 0, and nothing in this class checks that StartNumDate is not after
     * EndNumDate.
     */
    public long StartNumDate = 0;   // StartNumDate
    public long EndNumDate = 0;   // EndNumDate

    public String SaveAsName = "";                  // SaveAsName
    public String IsRoomServiceOrder = "";          // IsRoomServiceOrder

    /**
     * A single numeric invoice date, kept apart from the StartNumDate and EndNumDate range.
     */
    public long InvNumDate = 0;   // InvNumDate

    public String YClose_PKey = "";                 // YClose_PKey

    /**
     * Defaults to "All", as mcPostpaidCardSrc.SearchBy does; no enum limits the accepted values.
     */
    public String SearchBy = "All";                 // SearchBy

    public String Order_Date = "";                  // Order_Date
    public String Order_Time = "";                  // Order_Time

    public String IsGenInvNo = "N";                 // IsGenInvNo

    public String MobileISD = "";                   // MobileISD
    public String Mobile = "";                      // Mobile
    public String Email = "";                       // Email

    public String ReceivedType = "Individual";      // ReceivedType

    public String OrderBy = "";                     // OrderBy

    public String TranType_Code = "";               // TranType_Code

    public String SaveCombineOrder = "N";           // SaveCombineOrder

    public String OrderNo = "";                     // OrderNo

    public String GetTableOrders = "N";             // GetTableOrders

    /**
     * An order key to leave out, held apart from the Orders_PKey filter so both can be set
     * together.
     */
    public String Exclude_Orders_PKey = "";         // Exclude_Orders_PKey

    public String TxnType_Code = "";                // TxnType_Code

    public String Employee_Name = "";               // Employee_Name
    public String Customer_Name = "";               // Customer_Name

    /**
     * DoLockOrder and DoUnlockOrder are independent strings, so nothing here stops both from being
     * set at once.
     */
    public String DoLockOrder = "";                 // DoLockOrder
    public String DoUnlockOrder = "";               // DoUnlockOrder

    public long Level = 0;    // Level

    public String ReservationStatus = "";           // ReservationStatus

    public String Table_Name = "";                  // Table_Name

    /**
     * These are boxed Doubles, unlike the primitive long dates, so these time bounds can be null
     * even though they start at 0.0.
     */
    public Double StartDecTm = 0.0;   // StartDecTm
    public Double EndDecTm = 0.0;   // EndDecTm

    /**
     * Delivery date range, separate from the order, department and delivered ranges; each of these
     * pairs defaults to 0.
     */
    public long DlvStartNumDate = 0;    // DlvStartNumDate
    public long DlvEndNumDate = 0;    // DlvEndNumDate

    public String Address = "";                     // Address
    public String Zip = "";                     // Zip

    public long DeptStartNumDate = 0;   // DeptStartNumDate
    public long DeptEndNumDate = 0;   // DeptEndNumDate

    /**
     * Delivered date range, distinct from the delivery range above even though the names are
     * close.
     */
    public long DlvrdStartNumDate = 0;  // DlvrdStartNumDate
    public long DlvrdEndNumDate = 0;  // DlvrdEndNumDate

    // ── OTP ───────────────────────────────────────────────────────────────────────
    public String HasOTP = "N";     // HasOTP
    /**
     * The OTP value is a plain string kept beside the HasOTP flag, and that flag defaults to "N".
     */
    public String OTP = "";                     // OTP

    /**
     * A primitive boolean, unlike the string flags elsewhere in this class, so it is never null
     * and starts false.
     */
    public boolean IsUpdOrderItems = false;


}
