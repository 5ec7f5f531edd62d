/*
 * Search and action criteria for employees on mobile. It carries store, employee, user and time
 * clock keys, name and contact filters, login and password inputs, flags for what to include,
 * paging, a date range and ordering.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobEmployeeSrc {
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String Employee_PKey = "";
    public String JobTitle_PKey = "";
    public String Usr_PKey = "";
    public String Addr_PKey = "";
    public String TimeClock_PKey = "";
    public String BreakTime_PKey = "";
    public String SearchBy = "";
    public String FirstName = "";
    public String LastName = "";
    public String Phone = "";
    public String Mobile = "";
    public String Email = "";
    public String Usr_LoginNm = "";
    public String Usr_RGUID = "";
    public String Usr_Password = "";
    public String Usr_Old_Password = "";
    public String LoginFrom = "";
    public String IsSendEmail = "";
    public String Client_IP = "";
    public String IsActive = "";
    /**
     * Unlike the other search classes, paging here defaults to 0 rows and an empty PgMode.
     */
    public long RowCount = 0L;
    public long CurRow = 0L;
    public long MaxRow = 0L;
    public String PgMode = "";
    public String SyncTime = "0";
    public String SyncMode = "All";
    /**
     * The Get flags start as "N", while IsSendEmail and IsActive start empty.
     */
    public String GetAddress = "N";
    public String GetEmail = "N";
    public String GetPhone = "N";
    public String GetOrderHistory = "N";
    public String GetStores = "N";
    public long StartNumDate = 0L;
    public long EndNumDate = 0L;
    public String Status = "";
    public String OrderBy = "";
    public String AccessCode = "";
    public long BizYear_ID = 0L;
    public long Location_ID = 0L;
}
