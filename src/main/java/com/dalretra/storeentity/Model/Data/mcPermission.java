/*
 * Holds one permission record as public mutable fields with non-null defaults, including level,
 * sequence and sort values. The constructor adds nothing beyond the field initializers.
 */
package com.dalretra.storeentity.Model.Data;

public class mcPermission {
    public long Permission_ID = 0;
    public String Permission_PKey = "";
    public int Permission_Level =0;
    public long Permission_SeqNo = 0;
    public String Master_P_Pkey = "";
    public String Group_P_PKey = "";
    public String Name = "";
    public String Descr = "";
    public Double Sort =0.0;
    public String Hide = "N";
    public String LastMod = "";
    public String LastModBy = "";
    public Double SyncTime = 0.0;
    public mcPermission() {


    }

}
