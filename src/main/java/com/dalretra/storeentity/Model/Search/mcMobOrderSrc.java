/*
 * Order search criteria used by the order, KOT, invoice-number and lock envelopes. Key filters are
 * strings that default to empty, date ranges are long pairs and time ranges are Double pairs, each
 * starting at zero, and paging fields close out the class.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobOrderSrc {
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String CallCenter_PKey = "";
    public String TID_PKey = "";
    public String Location_PKey = "";
    public String Orders_PKey = "";
    public String OrderItems_PKey = "";
    public String Payments_PKey = "";
    public String Tables_PKey = "";
    public String Customer_PKey = "";
    public String Employee_PKey = "";
    public String YClose_PKey = "";
    public String CashTray_PKey = "";
    public String Reservation_PKey = "";
    public String KOT_PKey = "";
    public String DeliveryAddr_PKey = "";
    public String Service_Type = "";
    public String Status = "";
    public String OrderStatus = "";
    public String IsActive = "";
    /**
     * StartNumDate and EndNumDate form a range pair and both start at 0; the Dlv, Dept and Dlvrd
     * date pairs below follow the same pattern.
     */
    public long StartNumDate = 0;
    public long EndNumDate = 0;
    public String SaveAsName = "";
    public long InvNumDate = 0;
    public String Order_Date = "";
    public String Order_Time = "";
    /**
     * Flag fields such as IsGenInvNo, SaveCombineOrder, GetTableOrders and HasOTP are "N" strings
     * by default, not booleans; IsUpdOrderItems is the only boolean.
     */
    public String IsGenInvNo = "N";
    public String MobileISD = "";
    public String Mobile = "";
    public String Email = "";
    /**
     * Defaults to "Individual" rather than empty, so a caller that never sets it still sends a
     * value.
     */
    public String ReceivedType = "Individual";
    public String OrderBy = "";
    public String TranType_Code = "";
    public String SaveCombineOrder = "N";
    public String OrderNo = "";
    public String GetTableOrders = "N";
    public String Exclude_Orders_PKey = "";
    public String TxnType_Code = "";
    public String Type = "";
    public String Employee_Name = "";
    public String Customer_Name = "";
    /**
     * DoLockOrder and DoUnlockOrder start empty; mcMobLockUnlockOrder carries them through its
     * search field.
     */
    public String DoLockOrder = "";
    public String DoUnlockOrder = "";
    public long Level = 0;
    public String ReservationStatus = "";
    public String Table_Name = "";
    /**
     * Boxed Double, but initialised to 0.00 so it is not null unless a caller assigns null.
     */
    public Double StartDecTm = 0.00;
    public Double EndDecTm = 0.00;
    public long DlvStartNumDate = 0L;
    public long DlvEndNumDate = 0L;
    public String Address = "";
    public String Zip = "";
    public String Country_Code = "";
    public long DeptStartNumDate = 0L;
    public long DeptEndNumDate = 0L;
    public long DlvrdStartNumDate = 0L;
    public long DlvrdEndNumDate = 0L;
    public String HasOTP = "N";
    public String OTP = "";
    public boolean IsUpdOrderItems = false;
    public String MainMenu_Action = "";
    /**
     * Paging defaults to 10 rows from CurRow 0 and CurrentPage 0 with PgMode "A", unlike the
     * 1000-row default in mcMobMenuSrc.
     */
    public long RowCount = 10;
    public long CurRow = 0;
    public long MaxRow = 0;
    public String PgMode = "A";
    public long CurrentPage = 0L;
    public String SearchBy = "All"; //Like All, OrderNo, Name, Mobile, ISD, Email, Address, Date-Time

}
