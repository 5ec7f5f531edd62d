package com.dalretra.storeentity.Model.Search;

/**
 * Data carried by mcMobStartYClose: key and status strings start empty, while BusNumDate and the
 * two BusDateTm doubles start at zero.
 */
public class mcMobStartYCloseData {
    public String DailyJobs_PKey = "";
    public String ZClose_PKey = "";
    public String Status = "";
    public long BusNumDate = 0;
    public double BusDateTm = 0.0;
    public double BusEndDateTm = 0.0;
    public String CashTray_PKey = "";
    public String CashTray_DateTime = "";
}
