/*
 * Holds one station's setup as public mutable fields, each starting at a non-null default, so a
 * newly built instance has no null fields. mcMobUpdStationSetup carries it as its data block. On
 * and off settings are strings that default to "N" rather than booleans. The two Json fields hold
 * JSON as plain text, and nothing here parses it.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobStationSetup {

    public String StationSetup_PKey = "";
    public String TID_PKey = "";
    public String TID_DispNm = "";
    public String POSStartupScr = "Default";
    public String ForcedSingleDept = "";
    public String Location_PKey = "";
    public String WareHouse_PKey = "";
    public String AutoCusInvPrint = "N";
    public String AutoInvPrintExcludeType = "";
    public String AutoKitchenPrint = "N";
    public String AutoSendKDS = "";
    public String ReleaseOrdAfterKOT = "N";
    public String KitchenPrintDirectly = "N";
    public String IsAcceptPayment = "N";
    public int TabSesDuration = 0;
    public String Language_Mode = "Primary";
    public String HasPoleDisplay = "N";
    public String PoleDisplay_CommPort = "Comm1";
    /**
     * This is a primitive int that defaults to 40, so a missing value reads as 0 rather than null.
     */
    public int PoleDisplay_TotChar = 40;
    public String PoleDisplay_Format = "Generic";
    public String QuickOrdSrvType = "Service1";
    public String ScreenSetupJson = "";
    public String HasCustomerDisplay = "N";
    public String CustomerDisplayJson = "";
    public String LastModBy = "";
    public String LastMod = "";
    public String ShowItemImg = "N";
}
