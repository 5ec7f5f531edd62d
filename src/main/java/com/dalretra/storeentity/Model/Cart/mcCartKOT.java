/*
 * Holds one kitchen order ticket as public fields, each paired with a plain getter and setter,
 * linked by key to its store, terminal, order, sale, employee and kitchen display. The accessors
 * read or write the field with no checks, so any string, including null or a status outside the
 * listed ones, replaces the "" or "Pending" defaults. Creation and preparation moments are each
 * kept both as display strings and as numbers, and nothing here keeps the two forms in step.
 * Sales_PKey and FlagForPrint have no accessors and are reached only through the public fields.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartKOT {

    /**
     * Numeric id, zero until set, kept apart from the string key KOT_PKey below.
     */
    public long KOT_ID = 0;     
    public String           KOT_PKey = "", 
                            Store_PKey = "", // table store
                            TID_PKey = "", // terminal 
                            Order_PKey = "", // from order
                            Sales_PKey = "", // from sales
                            Employee_PKey = "", 
                            KDS_PKey = ""; // KitchenDisplaySystem

    /**
     * Defaults to "Kitchen"; setType does not restrict it to the listed values.
     */
    public String           Type = "Kitchen"; // KitchenStatus, TillStatus
    /**
     * Starts at 0 and nothing here increments it, so the caller supplies each day's token number
     * through setDay_Count.
     */
    public int              Day_Count = 0;  //daily count for Token No
    public String           Manual_Ticket = "",
                            TicketToPrint = "";

    /**
     * Status and PrepStatus both start at "Pending" and change independently, since each has its
     * own setter and nothing links them.
     */
    public String           Status = "Pending", // Pending, Processed, Closed
                            PrepDate = "",
                            PrepTime = "", // display time string - hh:mm:ss tt
                            PrepStatus = "Pending"; // Pending, InPrep
    public long             PrepNumDate = 0; // date stored as a number
    public String           ClientDB_Code = "";
    public long             KOT_SerialNo = 0;
    public String           LastModBy = "", 
                            LastMod = "";

    /**
     * A double holding the clock digits as one number; PrepTime holds the same moment as display
     * text, and the two are set separately.
     */
    public double           PrepDecTm = 0;  // remove colon => hh:mm:ss, 10:08:20 = 100820

    /**
     * Creation uses the same four forms as preparation (display date, numeric date, display time,
     * decimal time); none is derived from another here, so callers fill all four.
     */
    public String           CreateDt = "";
    public long             CreateNumDt = 0;
    public String           CreateTm = "";
    public double           CreateDecTm = 0;

    /**
     * Terminal and employee for the preparation step, separate from TID_PKey and Employee_PKey
     * above, so one ticket can carry two of each.
     */
    public String           Prep_TID_PKey = "",
                            Prep_Employee_PKey = "";
    public String           Prep_Note = "";

    /**
     * Starts at zero and setPrintCount overwrites it, so a caller counting copies must read the
     * value, add one and set it back.
     */
    public int              PrintCount = 0; // to make copy of the post processed kot.
    public double           SyncTime = 0;
    /**
     * Defaults to "X" like FlagForDB, but unlike that field it has no getter or setter.
     */
    public String           FlagForPrint = "X";
    public String           FlagForDB = "X";

    /**
     * Every accessor from here down is a bare read or write of the same-named field, with no
     * validation, copying or side effect.
     */
    public long getKOT_ID() {
        return KOT_ID;
    }

    public void setKOT_ID(long KOT_ID) {
        this.KOT_ID = KOT_ID;
    }

    public String getKOT_PKey() {
        return KOT_PKey;
    }

    public void setKOT_PKey(String KOT_PKey) {
        this.KOT_PKey = KOT_PKey;
    }

    public String getStore_PKey() {
        return Store_PKey;
    }

    public void setStore_PKey(String Store_PKey) {
        this.Store_PKey = Store_PKey;
    }

    public String getTID_PKey() {
        return TID_PKey;
    }

    public void setTID_PKey(String TID_PKey) {
        this.TID_PKey = TID_PKey;
    }

    public String getOrder_PKey() {
        return Order_PKey;
    }

    public void setOrder_PKey(String Order_PKey) {
        this.Order_PKey = Order_PKey;
    }

    public String getEmployee_PKey() {
        return Employee_PKey;
    }

    public void setEmployee_PKey(String Employee_PKey) {
        this.Employee_PKey = Employee_PKey;
    }

    public String getKDS_PKey() {
        return KDS_PKey;
    }

    public void setKDS_PKey(String KDS_PKey) {
        this.KDS_PKey = KDS_PKey;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public int getDay_Count() {
        return Day_Count;
    }

    public void setDay_Count(int Day_Count) {
        this.Day_Count = Day_Count;
    }

    public String getManual_Ticket() {
        return Manual_Ticket;
    }

    public void setManual_Ticket(String Manual_Ticket) {
        this.Manual_Ticket = Manual_Ticket;
    }

    public String getTicketToPrint() {
        return TicketToPrint;
    }

    public void setTicketToPrint(String TicketToPrint) {
        this.TicketToPrint = TicketToPrint;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Any string is accepted, so a value outside Pending, Processed and Closed is stored as given.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getPrepDate() {
        return PrepDate;
    }

    public void setPrepDate(String PrepDate) {
        this.PrepDate = PrepDate;
    }

    public String getPrepTime() {
        return PrepTime;
    }

    public void setPrepTime(String PrepTime) {
        this.PrepTime = PrepTime;
    }

    public String getPrepStatus() {
        return PrepStatus;
    }

    public void setPrepStatus(String PrepStatus) {
        this.PrepStatus = PrepStatus;
    }

    public long getPrepNumDate() {
        return PrepNumDate;
    }

    /**
     * Takes the numeric date as given; it is not checked against PrepDate.
     */
    public void setPrepNumDate(long PrepNumDate) {
        this.PrepNumDate = PrepNumDate;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String ClientDB_Code) {
        this.ClientDB_Code = ClientDB_Code;
    }

    public long getKOT_SerialNo() {
        return KOT_SerialNo;
    }

    public void setKOT_SerialNo(long KOT_SerialNo) {
        this.KOT_SerialNo = KOT_SerialNo;
    }

    public String getLastModBy() {
        return LastModBy;
    }

    public void setLastModBy(String LastModBy) {
        this.LastModBy = LastModBy;
    }

    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String LastMod) {
        this.LastMod = LastMod;
    }

    public double getPrepDecTm() {
        return PrepDecTm;
    }

    public void setPrepDecTm(double PrepDecTm) {
        this.PrepDecTm = PrepDecTm;
    }

    public String getCreateDt() {
        return CreateDt;
    }

    public void setCreateDt(String CreateDt) {
        this.CreateDt = CreateDt;
    }

    public long getCreateNumDt() {
        return CreateNumDt;
    }

    public void setCreateNumDt(long CreateNumDt) {
        this.CreateNumDt = CreateNumDt;
    }

    public String getCreateTm() {
        return CreateTm;
    }

    public void setCreateTm(String CreateTm) {
        this.CreateTm = CreateTm;
    }

    public double getCreateDecTm() {
        return CreateDecTm;
    }

    public void setCreateDecTm(double CreateDecTm) {
        this.CreateDecTm = CreateDecTm;
    }

    public String getPrep_TID_PKey() {
        return Prep_TID_PKey;
    }

    public void setPrep_TID_PKey(String Prep_TID_PKey) {
        this.Prep_TID_PKey = Prep_TID_PKey;
    }

    public String getPrep_Employee_PKey() {
        return Prep_Employee_PKey;
    }

    public void setPrep_Employee_PKey(String Prep_Employee_PKey) {
        this.Prep_Employee_PKey = Prep_Employee_PKey;
    }

    public String getPrep_Note() {
        return Prep_Note;
    }

    public void setPrep_Note(String Prep_Note) {
        this.Prep_Note = Prep_Note;
    }

    public int getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(int PrintCount) {
        this.PrintCount = PrintCount;
    }

    public double getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(double SyncTime) {
        this.SyncTime = SyncTime;
    }

    public String getFlagForDB() {
        return FlagForDB;
    }

    public void setFlagForDB(String FlagForDB) {
        this.FlagForDB = FlagForDB;
    }
}
