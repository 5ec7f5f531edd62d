package com.dalretra.storeentity.Model.Data;

//: Reservation  

public class mcReservation {

    /**
     * Every String field here starts non-null except ReservationDispNo, so string methods can be
     * called on the rest without a null check.
     */
    public long Reservation_ID = 0;
    public String Reservation_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";
    /**
     * Holds several table keys in one string. Split on "," before comparing a single table,
     * because a whole-string equals matches only single-table bookings.
     */
    public String Table_PKey = "";   //: Comma seperated Array of Tables
    public String Customer_PKey = "";
    public String Orders_PKey = "";
    public String Employee_PKey = "";

    public String Type = "Waiting";   //:  Waiting, Reservation  /  "Waiting" Type will Be Created in POS Only
    public String BookingType = "Day";   //:  Day, Night, Party, TV, Conference
    public String BookingVia = "Customer";     //:  POS, E-Mail, Customer(WebPage)
    public String x_PartyCompNm = "";
    public String x_PartyFirstNm = "";
    public String x_PartyLastNm = "";
    public String PhoneNo = "";

    public String StartDate = "";
    /**
     * StartNumDate and StartDecTime mirror StartDate and StartTime. Nothing in this class keeps
     * the pairs in step, so set both together. The same holds for the End and ChkIn/ChkOut fields.
     */
    public long StartNumDate = 0;
    public String StartTime = "";
    public double StartDecTime = 0;
    public String EndDate = "";
    public long EndNumDate = 0;
    public String EndTime = "";
    public double EndDecTime = 0;
    public int NumberOfDay = 0;
    public String TimeElapsed = "";
    public int AdultNo = 0;
    public int ChildNo = 0;
    public int KidNo = 0;
    /**
     * TotGuestNo is stored, not computed from AdultNo, ChildNo and KidNo, so update it whenever
     * they change.
     */
    public int TotGuestNo = 0;
    public String Occasion = "";
    public String Notes = "";
    public String ReplyNotes = "";     //: added by admin
    /**
     * Flags here are "Y"/"N" text, not booleans. Compare them with equals.
     */
    public String IsActive = "Y";
    public String Status = "Pending";    //: Pending, Accepted, Cancelled (by Admin), Arrived, Waiting, Serviced, WalkIn
    public String StoreStatus = "Pending";   //:  Pending, Confirmed, Cancel, Review, NoShow, Arrived 
    public double DineInAmt = 0;
    public String IssueReward = "N";
    public String IsLoyaltyCal = "N";
    public double TimeConsume = 0;
    public String Is_Z_Closed = "N";
    public String L_Program_PKey = "";
    public String D_Program_PKey = "";
    public String Txn_PKey = "";  //: for Popup Table Waiting Reservation Matching with Table Tax No and Other Accounts

    public String Client_Text = "";
    public double SyncTime = 0;
    public String ClientDB_Code = "";
    public long Reservation_SerialNo = 0;

    public String LastMod = "";

    public long ChkInNumDate = 0;
    public double ChkInDecTime = 0;
    public long ChkOutNumDate = 0;
    public double ChkOutDecTime = 0;

    public String CusName = "";
    public String MemberName = "";
    public String MemberPhone = "";
    public String CusEmail = "";

    public double ReservationSort = 0;

    /**
     * There is no initializer, so this stays null until assigned.
     */
    public String ReservationDispNo;
    public long resSeqNo = 0;
    public String IsWalkingGuest = "N";

    public String CnctReferBy = "";  //: Link from webpgs or meg
    
    //: Reference to get res. limit As Per TID
    public String Store_Name = "";
    public String Store_BillingNm = "";
    public String Addr_Addr1 = "";
    public String Addr_Addr2 = "";
    public String Addr_City = "";
    public String State_Code = "";
    public String Country_Code = "";
    public String Addr_Zip = "";

    public String Store_PhoneISD = "";
    public String Store_Phone = "";
    public String Store_Email = "";
    public String Store_Url = "";
    
    public String TID_DispNm = "";

    public String Cus_Type = "";

    public String Emp_DispNm = "";   //: For Display Admin

    //: Stored the Order Reference after Order Saved
    public String OrdDispNo = "";
    public String OrdServiceType = "";
    public String OrdStatus = "";
    public String OrdDate = "";
    public long OrdNumDate = 0;
    public String OrdTime = "";
    public double OrdDecTime = 0;
    public double OrdGrandTotal = 0;
    public String Invoice_PKey = "";

    public String Service_Code = "";  //: Dine In, Delivery, TakeAway, Corporate
    public String Service_Custom_Name = "";

    //: TableGroup & TableSection Info
    public String TableGroup_PKey = "";
    public String TableGroup_Name = "";
    public String TableSection_PKey = "";
    public String TableSection_Name = "";
    public String Tables_Name = "";

    //: Deleted On Sync Status 
    public String FlagForDB = "X";   //: X:Artificial, A: Added,  M:Modify,  D:Delete
}
