package com.dalretra.storeentity.Model.Search;

/**
 * Every key starts as "" rather than null, so an unset key is an empty string.
 */
public class mcMobStationSrc {

    public String Store_PKey = "";          // Store_PKey  (string)
    public String TID_PKey = "";            // TID_PKey (string)
    // ── Station / Cash-tray ───────────────────────────────────────────────────────
    public String StationSetup_PKey = "";   // StationSetup_PKey (string)
    public String YClose_PKey = "";         // YClose_PKey  (string)
    public String CashTray_PKey = "";       // CashTray_PKey  (string)
}
