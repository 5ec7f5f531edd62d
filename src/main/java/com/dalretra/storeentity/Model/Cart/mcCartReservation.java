/*
 * Holds one reservation record as a plain mutable object: public fields carry keys, guest details,
 * start and end dates and times, guest counts, status flags and sync data, and most of them have a
 * getter and setter that store or return the value unchanged. Nothing here validates, converts or
 * cross-checks values, so related fields such as the string and numeric forms of a date agree only
 * if callers set both. A private group of display, check-in and DB-flag strings can be reached
 * only through its accessors. Four public fields near the end have no accessors at all.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartReservation {
    /**
     * Without an initializer this long starts at 0 until a caller assigns an ID.
     */
    public long Reservation_ID;
    /**
     * These key strings have no initializer, so they are null on a new object, unlike the private
     * temp strings below, which start empty.
     */
    public String Reservation_PKey;
    public String Store_PKey;
    public String TID_PKey;
    public String Table_PKey;
    public String Customer_PKey;
    public String Orders_PKey;
    public String Employee_PKey;
    /**
     * These three defaults apply to every new reservation; the setters replace them with any
     * string, with no check against a fixed set of values.
     */
    public String Type = "Waiting";
    public String BookingType = "Day";
    public String BookingVia = "Customer";
    /**
     * All five strings declared together start as null.
     */
    public String CusName, MemberName, MemberPhone, PhoneNo, CusEmail;
    /**
     * StartDate and StartTime are strings while StartNumDate and StartDecTime are numbers; none is
     * derived from another, so a fresh object pairs a null StartDate with a StartNumDate of 0.
     */
    public String StartDate;
    public long StartNumDate = 0;
    public String StartTime;
    public double StartDecTime = 0.0;
    public String EndDate;
    public long EndNumDate = 0;
    public String EndTime;
    public double EndDecTime = 0.0;
    /**
     * NumberOfDay is not computed from the start and end dates here; it stays 0 until set.
     */
    public int NumberOfDay = 0;
    public String TimeElapsed;
    /**
     * Each count is set on its own and TotGuestNo is not summed from the others: setting AdultNo
     * to 2 and ChildNo to 1 leaves TotGuestNo at 0 until it is set to 3 as well.
     */
    public int AdultNo=0, ChildNo=0, KidNo=0, TotGuestNo=0;
    public String Occasion, Notes, ReplyNotes;
    /**
     * Flags are held as strings such as "Y" and "N", and states such as "Pending", so comparisons
     * need String.equals rather than boolean tests.
     */
    public String IsActive = "Y";
    public String Status = "Pending";
    public String StoreStatus= "Pending";
    public double DineInAmt=0.0;
    public String IssueReward = "N";  //Y,N
    public String IsLoyaltyCal = "N";
    public double TimeConsume = 0.0;
    public String Is_Z_Closed = "N";
    public String L_Program_PKey, D_Program_PKey, Txn_PKey;
    public String Client_Text, ClientDB_Code;
    public double SyncTime = 0.0;
    public long Reservation_SerialNo=0;
    public String LastMod;

    /**
     * Check-in and check-out exist here only in numeric form; the private Temp_CheckIn and
     * Temp_CheckOut strings are separate fields, and setting one form never updates the other.
     */
    public long ChkInNumDate = 0;
    public double ChkInDecTime = 0.0;
    public long ChkOutNumDate = 0;
    public double ChkOutDecTime = 0.0;

    /**
     * ReservationSort, resSeqNo, IsWalkingGuest and CnctReferBy have no getter or setter, so code
     * can only read or write them as fields.
     */
    public double ReservationSort = 0.0;

    public long resSeqNo = 0;
    public String IsWalkingGuest = "N";
    public String CnctReferBy = "";

    //////// (temp) Temp Section /////
    private String TableGroup_Name="",TableSection_Name="",Tables_Name="";
    /**
     * Like the table name strings above, these private temp strings start as "" rather than null,
     * so their getters return an empty string until a setter runs.
     */
    private String Temp_CheckIn="", Temp_CheckOut="";
    private String Temp_CheckInDate="", Temp_CheckOutDate="";
    private String Temp_CheckInTime="", Temp_CheckOutTime="";

    ////// (temp) for DB operations /////
    private String FlagForDB = "X";

    /**
     * Each accessor pair reads or assigns its field directly; a setter accepts any value, null
     * included, and has no side effect on other fields.
     */
    public long getReservation_ID() {
        return Reservation_ID;
    }

    public void setReservation_ID(long reservation_ID) {
        Reservation_ID = reservation_ID;
    }

    public String getReservation_PKey() {
        return Reservation_PKey;
    }

    public void setReservation_PKey(String reservation_PKey) {
        Reservation_PKey = reservation_PKey;
    }

    public String getStore_PKey() {
        return Store_PKey;
    }

    public void setStore_PKey(String store_PKey) {
        Store_PKey = store_PKey;
    }

    public String getTID_PKey() {
        return TID_PKey;
    }

    public void setTID_PKey(String TID_PKey) {
        this.TID_PKey = TID_PKey;
    }

    public String getTable_PKey() {
        return Table_PKey;
    }

    public void setTable_PKey(String table_PKey) {
        Table_PKey = table_PKey;
    }

    public String getCustomer_PKey() {
        return Customer_PKey;
    }

    public void setCustomer_PKey(String customer_PKey) {
        Customer_PKey = customer_PKey;
    }

    public String getOrders_PKey() {
        return Orders_PKey;
    }

    public void setOrders_PKey(String orders_PKey) {
        Orders_PKey = orders_PKey;
    }

    public String getEmployee_PKey() {
        return Employee_PKey;
    }

    public void setEmployee_PKey(String employee_PKey) {
        Employee_PKey = employee_PKey;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getBookingType() {
        return BookingType;
    }

    public void setBookingType(String bookingType) {
        BookingType = bookingType;
    }

    public String getBookingVia() {
        return BookingVia;
    }

    public void setBookingVia(String bookingVia) {
        BookingVia = bookingVia;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberPhone() {
        return MemberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        MemberPhone = memberPhone;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getCusEmail() {
        return CusEmail;
    }

    public void setCusEmail(String cusEmail) {
        CusEmail = cusEmail;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Returns only the numeric date; it is not kept in step with StartDate.
     */
    public long getStartNumDate() {
        return StartNumDate;
    }

    public void setStartNumDate(long startNumDate) {
        StartNumDate = startNumDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public double getStartDecTime() {
        return StartDecTime;
    }

    public void setStartDecTime(double startDecTime) {
        StartDecTime = startDecTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public long getEndNumDate() {
        return EndNumDate;
    }

    public void setEndNumDate(long endNumDate) {
        EndNumDate = endNumDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public double getEndDecTime() {
        return EndDecTime;
    }

    public void setEndDecTime(double endDecTime) {
        EndDecTime = endDecTime;
    }

    public int getNumberOfDay() {
        return NumberOfDay;
    }

    public void setNumberOfDay(int numberOfDay) {
        NumberOfDay = numberOfDay;
    }

    public String getTimeElapsed() {
        return TimeElapsed;
    }

    public void setTimeElapsed(String timeElapsed) {
        TimeElapsed = timeElapsed;
    }

    public int getAdultNo() {
        return AdultNo;
    }

    public void setAdultNo(int adultNo) {
        AdultNo = adultNo;
    }

    public int getChildNo() {
        return ChildNo;
    }

    public void setChildNo(int childNo) {
        ChildNo = childNo;
    }

    public int getKidNo() {
        return KidNo;
    }

    public void setKidNo(int kidNo) {
        KidNo = kidNo;
    }

    /**
     * Returns the stored total as given, not AdultNo plus ChildNo plus KidNo.
     */
    public int getTotGuestNo() {
        return TotGuestNo;
    }

    /**
     * Stores the value as passed, even if it does not match the three individual counts.
     */
    public void setTotGuestNo(int totGuestNo) {
        TotGuestNo = totGuestNo;
    }

    public String getOccasion() {
        return Occasion;
    }

    public void setOccasion(String occasion) {
        Occasion = occasion;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getReplyNotes() {
        return ReplyNotes;
    }

    public void setReplyNotes(String replyNotes) {
        ReplyNotes = replyNotes;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(String storeStatus) {
        StoreStatus = storeStatus;
    }

    public double getDineInAmt() {
        return DineInAmt;
    }

    public void setDineInAmt(double dineInAmt) {
        DineInAmt = dineInAmt;
    }

    public String getIssueReward() {
        return IssueReward;
    }

    public void setIssueReward(String issueReward) {
        IssueReward = issueReward;
    }

    public String getIsLoyaltyCal() {
        return IsLoyaltyCal;
    }

    public void setIsLoyaltyCal(String isLoyaltyCal) {
        IsLoyaltyCal = isLoyaltyCal;
    }

    public double getTimeConsume() {
        return TimeConsume;
    }

    public void setTimeConsume(double timeConsume) {
        TimeConsume = timeConsume;
    }

    public String getIs_Z_Closed() {
        return Is_Z_Closed;
    }

    public void setIs_Z_Closed(String is_Z_Closed) {
        Is_Z_Closed = is_Z_Closed;
    }

    public String getL_Program_PKey() {
        return L_Program_PKey;
    }

    public void setL_Program_PKey(String l_Program_PKey) {
        L_Program_PKey = l_Program_PKey;
    }

    public String getD_Program_PKey() {
        return D_Program_PKey;
    }

    public void setD_Program_PKey(String d_Program_PKey) {
        D_Program_PKey = d_Program_PKey;
    }

    public String getTxn_PKey() {
        return Txn_PKey;
    }

    public void setTxn_PKey(String txn_PKey) {
        Txn_PKey = txn_PKey;
    }

    public String getClient_Text() {
        return Client_Text;
    }

    public void setClient_Text(String client_Text) {
        Client_Text = client_Text;
    }

    public double getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(double syncTime) {
        SyncTime = syncTime;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String clientDB_Code) {
        ClientDB_Code = clientDB_Code;
    }

    public long getReservation_SerialNo() {
        return Reservation_SerialNo;
    }

    public void setReservation_SerialNo(long reservation_SerialNo) {
        Reservation_SerialNo = reservation_SerialNo;
    }

    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String lastMod) {
        LastMod = lastMod;
    }

    public long getChkInNumDate() {
        return ChkInNumDate;
    }

    public void setChkInNumDate(long chkInNumDate) {
        ChkInNumDate = chkInNumDate;
    }

    public double getChkInDecTime() {
        return ChkInDecTime;
    }

    public void setChkInDecTime(double chkInDecTime) {
        ChkInDecTime = chkInDecTime;
    }

    public long getChkOutNumDate() {
        return ChkOutNumDate;
    }

    public void setChkOutNumDate(long chkOutNumDate) {
        ChkOutNumDate = chkOutNumDate;
    }

    public double getChkOutDecTime() {
        return ChkOutDecTime;
    }

    public void setChkOutDecTime(double chkOutDecTime) {
        ChkOutDecTime = chkOutDecTime;
    }

    /**
     * The table name fields are private, so these getters are the only way to read them from
     * outside the class.
     */
    public String getTableGroup_Name() {
        return TableGroup_Name;
    }

    public void setTableGroup_Name(String tableGroup_Name) {
        TableGroup_Name = tableGroup_Name;
    }

    public String getTableSection_Name() {
        return TableSection_Name;
    }

    public void setTableSection_Name(String tableSection_Name) {
        TableSection_Name = tableSection_Name;
    }

    public String getTables_Name() {
        return Tables_Name;
    }

    public void setTables_Name(String tables_Name) {
        Tables_Name = tables_Name;
    }

    /**
     * Returns the check-in string, which has no link to ChkInNumDate or ChkInDecTime.
     */
    public String getTemp_CheckIn() {
        return Temp_CheckIn;
    }

    public void setTemp_CheckIn(String temp_CheckIn) {
        Temp_CheckIn = temp_CheckIn;
    }

    public String getTemp_CheckOut() {
        return Temp_CheckOut;
    }

    public void setTemp_CheckOut(String temp_CheckOut) {
        Temp_CheckOut = temp_CheckOut;
    }

    public String getTemp_CheckInDate() {
        return Temp_CheckInDate;
    }

    public void setTemp_CheckInDate(String temp_CheckInDate) {
        Temp_CheckInDate = temp_CheckInDate;
    }

    public String getTemp_CheckOutDate() {
        return Temp_CheckOutDate;
    }

    public void setTemp_CheckOutDate(String temp_CheckOutDate) {
        Temp_CheckOutDate = temp_CheckOutDate;
    }

    public String getTemp_CheckInTime() {
        return Temp_CheckInTime;
    }

    public void setTemp_CheckInTime(String temp_CheckInTime) {
        Temp_CheckInTime = temp_CheckInTime;
    }

    public String getTemp_CheckOutTime() {
        return Temp_CheckOutTime;
    }

    public void setTemp_CheckOutTime(String temp_CheckOutTime) {
        Temp_CheckOutTime = temp_CheckOutTime;
    }

    /**
     * This getter and the setter below are the only access to FlagForDB, which starts as "X" on
     * every new object.
     */
    public String getFlagForDB() {
        return FlagForDB;
    }

    /**
     * Overwrites the flag with any string; nothing in this class reads it back except the getter
     * above.
     */
    public void setFlagForDB(String flagForDB) {
        FlagForDB = flagForDB;
    }
}
