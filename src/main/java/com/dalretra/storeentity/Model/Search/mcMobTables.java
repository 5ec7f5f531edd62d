/*
 * Table record that mixes string flags defaulting to "N", counts held as primitive ints starting
 * at 0, and a primitive boolean IsActive starting false. Tables_OrdPKeys and Tables_ResvPKeys are
 * single strings, not lists.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobTables {

    // ── Tables fields ─────────────────────────────────────────────────────────────
    public String Tables_PKey = "";
    public String TableGroup_PKey = "";
    public String Tables_Name = "";
    public String Tables_Image = "";
    public String Tables_IsNonTableImage = "N";
    public int Tables_OrdersCnt = 0;
    public int Tables_TotalSeat = 0;
    public String Tables_OrdPKeys = "";
    public String Tables_ResvPKeys = "";
    public String HasSeat = "N";
    public String Type = "Table";
    public String CurrStatus = "Open";
    public String MultiOrdOnTable = "N";
    public boolean IsActive = false;

}
