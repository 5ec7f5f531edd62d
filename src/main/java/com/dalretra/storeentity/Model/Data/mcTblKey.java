/*
 * Key-allocation counters for one table; getNext_ID picks the highest counter and getPKey builds a
 * key prefix.
 */
package com.dalretra.storeentity.Model.Data;

public class mcTblKey
{
    public String   ClientDB_Code = "";
    public long     SerialNo = 0L;
    public long     Next_ID = 0L;   // TblKey_Max_ID, TblKey_Next_ID, Serial No

    public String   TblKey_TblNm = "";  // Ex: post.mc_Member
    public String   TblKey_GroupNm = "Store"; // Store, Corporate, Employee, SiteKey, Cashier
    public String   TblKey_3Char = "";
    public long     TblKey_Max_ID = 0L;
    public long     TblKey_Next_ID = 0L;
    public double   Download_SyncTime = 0;
    public double   Upload_SyncTime = 0;

    public long     PushRecordCount = 0L;

    /**
     * Overwrites Next_ID as a side effect, so the field is stale until this is called. Example:
     * TblKey_Max_ID 10, TblKey_Next_ID 12, SerialNo 11 returns 12.
     */
    public long getNext_ID()
    {
        Next_ID = TblKey_Max_ID;
        if(TblKey_Next_ID > Next_ID) Next_ID = TblKey_Next_ID;
        if(SerialNo > Next_ID) Next_ID = SerialNo;
        return Next_ID;
    }

    /**
     * Plain concatenation with no separator; a null part appears as the text "null".
     */
    public String getPKey()
    {
        return ClientDB_Code + TblKey_3Char;
    }

}
