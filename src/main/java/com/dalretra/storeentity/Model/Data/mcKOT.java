/*
 * Holds one ticket record as public fields with non-null defaults, and derives a single display
 * label from the service, table and save-as fields through getServiceInfo.
 */
package com.dalretra.storeentity.Model.Data;

public class mcKOT {
    public long KOT_ID = 0;
    public String KOT_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";
    public String Order_PKey = "";
    public String Sales_PKey = "";
    public String Employee_PKey = "";
    public String KDS_PKey = "";
    public String Type = "Kitchen";
    public int Day_Count = 0;
    public String Manual_Ticket = "";
    public String TicketToPrint = "";
    public String Status = "Pending";

    public String PrepDate = "";
    public String PrepTime = "";
    public String PrepStatus = "Pending";
    public long PrepNumDate = 0;

    public Double SyncTime = 0d;
    public String ClientDB_Code = "";

    public long KOT_SerialNo = 0;
    public String LastModBy = "";
    public String LastMod = "";
    public Double PrepDecTm = 0d;
    public String CreateDt = "";
    public long CreateNumDt = 0;
    public String CreateTm = "";
    public Double CreateDecTm = 0d;
    public String Prep_TID_PKey = "";
    public String Prep_Employee_PKey = "";
    public String Prep_Note = "";
    public int PrintCount = 0;
    public String StoreCorp_PKey = "";

    public String Status_Code = "";
    public String Orders_Disp_PKey = "";
    public String Order_Type = "";
    public String Order_ServiceType = "";
    public String Order_TableNm = "";
    public String SaveAsName = "";

    public String Service_Code = "";
    public String Service_Custom_Name = "";

    public String TID_DispNm = "";
    public String EmpDispNm = "";
    public String Prep_TID_DispNm = "";
    public String Prep_EmpDispNm = "";

    /**
     * Holds the last label built by getServiceInfo; each call overwrites it, and nothing else in
     * this class reads it.
     */
    private String csServiceInfo = "";

    /**
     * Uses Service_Custom_Name when it is non-empty, else Order_ServiceType. It then appends the
     * table in parentheses and the save-as name after "For" with no separator before it. For
     * example, custom "", type "DineIn", table "T4" and save-as "Guest" give "DineIn(T4)For
     * Guest". A null in any of the four fields throws NullPointerException.
     */
    public String getServiceInfo(){
        csServiceInfo = (Service_Custom_Name.isEmpty() ? Order_ServiceType : Service_Custom_Name);
        if(!Order_TableNm.isEmpty()) csServiceInfo = csServiceInfo + "(" + Order_TableNm + ")";
        if(!SaveAsName.isEmpty()) csServiceInfo = csServiceInfo + "For " + SaveAsName;
        return csServiceInfo;
    }

    public String FlagForPrint = "X";
    public String FlagForDB = "X";
}
