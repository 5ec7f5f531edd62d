package com.dalretra.storeentity.Model.Data;

public class mcTables
{
    public long     Tables_ID = 0L;
    public String   Tables_PKey = "";
    public String   Store_PKey = "";
    public String   TableGroup_PKey = "";
    public String   Tables_Name = "";
    public int      Tables_CellNo = 0;
    public int      Tables_TotalSeat = 0;
    public String   Tables_Image = "";
    public String   Tables_InSmokingArea = "N";  // Y or N
    public String   Tables_NearWindow = "N";  // Y or N
    public String   Tables_ForPrivateSeating = "N";  // Y or N
    public String   Tables_ForBoothSeating = "N";  // Y or N
    public String   Tables_Hidden = "N";  // Y or N
    /**
     * Tables_Active is "Y"/"N" text. IsActive below is a separate boolean, and nothing here keeps
     * the two in step.
     */
    public String   Tables_Active = "N";  // Y = if table is assigned. Y = table is reserved
    public String   Tables_IsNonTableImage = "N";  // Y = if Not Table Image.
    public long     Tables_AssignServer = 0L;  // if this table is assigned to certain server.  0 = no server assigned
    public int      Tables_OrdersCnt = 0;
    /**
     * Nothing here ties Tables_OrdersCnt to this key list, so changing one means changing the
     * other too.
     */
    public String   Tables_OrdPKeys = "";  // multi orders for single table... Coffee shop
    public String   Tables_ResvPKeys = "";
    public String   ClientDB_Code = "";
    public Double   Tables_SyncTime = 0.0;
    public long     Tables_SerialNo = 0L;
    public String   TableSection_PKey = "";
    public String   HasSeat = "N";
    /**
     * "Table" or "Seat"; a seat names its table in Parent_Tables_PKey.
     */
    public String   Type = "Table";
    public String   Parent_Tables_PKey = "";  // if Type = Seat

    public boolean  IsActive = false;
    public int      ReserveCnt = 0;
}
