/*
 * Terminal registration input holding login name and password, store key, terminal type, network
 * identifiers and device details, all as strings defaulting to empty.
 */
package com.dalretra.storeentity.Model.Search;

public class mcNewTID {
    public String Usr_LoginNm="";
    public String Usr_Password="";
    public String Store_PKey="";
    public String Terminal_Type="";
    public String TID_NICAddress="";
    public String TID_IP="";
    // ── Terminal ID registration fields ──────────────────────────────────────────
    public String TID_DispNm = "";      // Display name for this terminal / device
    public String TID_DeviceType = "";
    public String TID_AssignModule = "";
    public String TID_DeviceName = "";


}
