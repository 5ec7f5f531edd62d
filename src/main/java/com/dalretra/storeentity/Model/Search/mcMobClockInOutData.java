/*
 * Keys identifying a time clock entry: its own key plus the store, employee and job title keys.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobClockInOutData {

    public String TimeClock_PKey = "";
    public String Store_PKey = "";
    public String Employee_PKey = "";
    public String JobTitle_PKey = "";
}
