/*
 * Holds one clock-in and clock-out record as public fields. Each date and time is kept both as
 * text and in numeric form, along with tips, break count and the employee and job title display
 * names.
 */
package com.dalretra.storeentity.Model.Data;

public class mcTimeClockSmall {
    public String TimeClock_PKey = "";
    public String Store_PKey = "";
    public String Employee_PKey = "";
    public String JobTitle_PKey = "";
    public String InDate = "";
    public long InNumDate = 0L;
    public String InTime = "";
    public Double InDecTime = 0.0;
    public String OutDate = "";
    public long OutNumDate = 0L;
    public String OutTime = "";
    public Double OutDecTime = 0.0;
    public String Active = "Y";
    public String Status = "Active";
    public Double TipsAmt = 0.0;
    public String TotalTm = "";
    public int BreakCount = 0;
    public String Emp_DispNm = "";
    public String JobTitle_Name = "";
    /**
     * A primitive boolean, so it starts false until it is set.
     */
    public boolean IsError;
}
