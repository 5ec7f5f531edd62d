/*
 * Data block of mcMobUpdTableOrderStatus: an action name, an order key, and Tables_PKey beside
 * Old_Tables_PKey, all empty by default.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobTableOrderStatusData {

    // ── Table order status fields ─────────────────────────────────────────────────
    public String ActionName = "";
    public String Orders_PKey = "";
    public String Tables_PKey = "";
    public String Old_Tables_PKey = "";

}
