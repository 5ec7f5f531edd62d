package com.dalretra.storeentity.Model.Data;

/**
 * Terminal registration record holding status, device details and sync settings for one terminal.
 * Everything is text except the ID, serial number, sync time and read delay.
 */
public class mcTID  {
    public String   TID_PKey = "";
    public long     TID_ID = 0L;
    public String   Store_PKey = "";
    public String   ClientDB_Code = "";
    public String   TID_Descr = "";  // Computer ID
    public String   TID_Key = "";  // Long Complex Key
    public String   Terminal_Type = "";  // Desktop, Mobile Customer, Mobile Delivery, etc.
    public String   TID_IsInternal = "N";  //  N = External users like sub contractor to dev.   Y = Internal Users
    public String   TID_NICAddress = "";
    public String   TID_IP = "";
    public String   App_Ver = "";
    public String   TID_Status = "";  // Active, Expired (for Trial), New, Inactive
    public String   TID_TrialStrtDt = "";
    public String   TID_TrialEndDt = "";
    public String   TID_CreatedBy = "";
    public String   TID_CreateDt = "";
    public String   TID_InactiveResaon = "";
    public String   TID_InactiveBy = "";
    public String   TID_ValidatedBy = "";
    public String   TID_ValidateDt = "";
    public String   TID_DispNm = "";  // Shows Mobile Name
    public String   TID_DeviceType = "Computer";  // Computer, Tablet, Mobile
    public String   TID_AssignModule = "Server";  // Server, SyncGateWay, Generator(pos)
    public String   TID_FMVer = "";  // Mobile Framework version
    public String   TID_IsDev = "N";  //  Y = Developer Machine.   N = Common Machine
    public long     TID_SerialNo = 0L;
    public String   TID_ModBy = "";
    public String   TID_LastMod = "";
    public Double   TID_SyncTime = 0.0;
    public String   TID_MHCode = "";  //  primary key of post.mc_MobileHome

    //  Devices(Mobiles)
    public String   TID_DevicePlatform="Microsoft";

    public String   TID_DeviceVersion="0.0";

    public String   TID_DeviceUuid="";

    public String   TID_DeviceName="";

    /**
     * Screen and geolocation values are stored as text and start empty, so numeric use needs
     * parsing and an empty check.
     */
    public String   TID_DeviceWidth="";

    public String   TID_DeviceHeight="";

    public String   TID_DeviceColorDepth ="";

    public String   TID_GeoLatitude="";

    public String   TID_GeoLongitude="";

    public String   TID_GeoAltitude="";

    public String   TID_GeoAccuracy="";

    public String   TID_GeoAltitudeAccuracy="";

    public String   TID_GeoHeading="";

    public String   TID_GeoSpeed="";

    public String   TID_GeoTimestamp="";



    /**
     * TID_URLMODE, "Remote" by default, tells which of these two URLs is meant.
     */
    public String   TID_LOCAL_URL="";

    public String   TID_REMOTE_URL="";

    public String   TID_URLMODE="Remote";  // Remote or Local

    public String   TID_PHYSICAL_PATH="";

    /**
     * Starts "Y", unlike most flags here, which start "N".
     */
    public String   TID_IsOnLine="Y";  // Y or N

    public String   TID_IsSaveOnDisk="N";  // Y or N

    public int  TID_ReadDelay=100;

    public String   TID_Last_Orders_PKey="";

    public String   TID_Last_CashTray_PKey="";

    public String   TID_HasHostess="N";  // Y or N

    public String   SGTerminal_Mode="NA";  // NA, Waiter, Manager, Kiosk

    public String   ClientID="";   // sync gateway registration id
}
