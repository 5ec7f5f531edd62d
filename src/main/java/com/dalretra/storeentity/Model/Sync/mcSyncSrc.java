package com.dalretra.storeentity.Model.Sync;

/**
 * Search node of the Sync* downloads. SyncTime is a boxed Double: a null one is left out of the JSON.
 */
public class mcSyncSrc {
    public String Store_PKey = "";
    public String StoreCorp_PKey = "";
    public String ClientDB_Code = "";
    public String TID_PKey = "";
    public Double SyncTime = 0.0;
    public String SyncMode = "All";
    public String PgMode = "A";
    public long CurRow = 0L;
    public long MaxRow = 0L;
    public long RowCount = 500L;
    public long CurrentPage = 0L;

    public mcSyncSrc() {
    }
}
