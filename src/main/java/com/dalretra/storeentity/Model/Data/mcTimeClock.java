/*
 * One clock-in and clock-out record for an employee at a store terminal. Each end is stored four
 * ways: date string, numeric date, time string and decimal time. Hours and break totals are kept
 * both as Doubles and as text, and the sync fields close the record.
 */
package com.dalretra.storeentity.Model.Data;

public class mcTimeClock
{
    public long     TimeClock_ID = 0L;
    public String   TimeClock_PKey = "";
    public String   Store_PKey = "";
    public String   TID_PKey = "";
    public String   Employee_PKey = "";
    public String   JobTitle_PKey = "";
    public String   InDate = "";
    public long     InNumDate = 0L;
    public String   InTime = "";
    public Double   InDecTime = 0.0;
    public String   OutDate = "";
    public long     OutNumDate = 0L;
    public String   OutTime = "";
    public Double   OutDecTime = 0.0;
    /**
     * Active ("Y"/"N") and Status ("Active"/"On_Break") are separate fields, set independently.
     */
    public String   Active = "Y";  // Y or N if login or logout
    public String   Status = "Active";  // Active, On_Break
    public Double   TipsAmt = 0.0;
    public Double   ActualHrs = 0.0;
    public String   ActualTm = "";
    public Double   TotalBreakHrs = 0.0;
    public String   TotalBreakTm = "";
    public Double   ApldBreakHrs = 0.0;
    public String   ApldBreakTm = "";
    public Double   TotalHrs = 0.0;
    public String   TotalTm = "";
    public int      BreakCount = 0;
    /**
     * Defaults to "N", while ZClose_PKey at the end defaults to empty.
     */
    public String   Is_Z_Closed = "N";
    public long     Login_Count = 0L;

    public Double   SyncTime = 0.0;
    public String   ClientDB_Code = "";
    public long     TimeClock_SerialNo = 0L;
    public String   LastMod = "";

    public String   ZClose_PKey = "";
}
