/*
 * Tracks one store's end-of-day job for a business date. It records the employee and its status,
 * and three close steps: cash tray close, Z close and archive. Each step has a "Y"/"N" flag, a
 * date and an actor. Several further fields hold the business-date span, start and end times, and
 * reopen details.
 */
package com.dalretra.storeentity.Model.Data;

public class mcDailyJobs {
    public String DailyJobs_PKey="";
    public String Store_Pkey="";
    public String Employee_Pkey="";
    public String Mod_Emp_Pkey="";  // for handling Deleted Emp Pkey
    public String BusDate="";
    public long BusNumDate = 0;
    public String Status="";
    /**
     * Each step's flag starts at "N". Its date and "By" fields start empty until that step is
     * marked done.
     */
    public String IsCashTrayClosed="N";
    public String CTClosedDate="";
    public String CTClosedBy="";     // Updated Process Marked Job Completed WFY Employee_PKey
    // Utilize for Future
    public String IsZClosed="N";
    public String ZClosedDate="";
    public String ZClosedBy="";      // Updated Process Marked Job Completed WFY Employee_PKey

    public String IsArchived="N";
    public String ArchivedDate="";
    public String ArchivedBy="";

    public String LastMod="";
    public double SyncTime = 0;
    public String ClientDB_Code="";
    public long DailyJobs_ID=0;
    public long DailyJobs_SerialNo = 0;

    //For Future Tracings...
    public String Type = "ZClose";
    public String TID_PKey = "";
    /**
     * The business date also has decimal-time and double date-time forms. The end, start and
     * end-time fields below use the same multi-form pattern.
     */
    public double BusDecTm = 0.0;
    public double BusDateTm = 0.0;
    public String BusEndDate = "";
    public long BusEndNumDate = 0;
    public double BusEndDecTm = 0.0;
    public double BusEndDateTm = 0.0;

    public String StartDate="";
    public long StartNumDate = 0;
    public double StartDateTm = 0.0;

    public String EndDate="";
    public long EndNumDate = 0;
    public double EndDecTm = 0.0;

    /**
     * The reopen flag starts at "N", with no reopener recorded.
     */
    public String IsReopened="N";
    public String ReopenedBy="";
    public String ZClose_PKey = "";

    // Sync Field
    public String FlagForDB="";
}
