package com.dalretra.storeentity.Model.Data;

//:  State Details

public class mcState {

    public String Country_Code = "";
    public String State_Code = "";
    public String State_Nm = "";
    public String TimeZone_Label = "";      //:  IST (Indian Time Zone)
    public String State_3CharCode = "";
    public String State_CodeNo = "";
    /**
     * The default "N" keeps a newly added state visible.
     */
    public String State_Hide = "N";    //:  N-Show State, Y-Hide State

}
