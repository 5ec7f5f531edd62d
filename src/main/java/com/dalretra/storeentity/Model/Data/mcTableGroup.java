/*
 * One table-group row for a store, held in public fields: TableGroup_Type is "Group" or "Table",
 * and a "Table" row points at its parent through Parent_TableGroup_PKey.
 */
package com.dalretra.storeentity.Model.Data;

public class mcTableGroup
{
    public String   TableGroup_PKey = "";
    public long     TableGroup_ID = 0L;
    public String   Store_PKey = "";
    public String   TableGroup_Name = "";
    public String   TableGroup_Service = "";
    public String   TableGroup_Hide = "N";
    public String   ClientDB_Code = "";
    public Double   TableGroup_SyncTime = 0.0;
    public long     TableGroup_SerialNo = 0L;
    public String   Location_PKey = "";
    public String   TableGroup_Type = "Group"; // Group, Table
    public String   Parent_TableGroup_PKey = "";  // if TableGroup_Type = Table
    public String   TableGroup_Color = "NA";
    /**
     * Defaults to "Matrix" with Matrix_Type "9*9".
     */
    public String   TableGroup_TblType = "Matrix";  // Matrix, Floor
    public String   Matrix_Type = "9*9";  // (9*9, 20*20). TableGroup_TblType = "Matrix"
    public int      Token_TotCnt = 0;
    /**
     * A primitive boolean defaulting to false, unlike the string Y/N TableGroup_Hide.
     */
    public boolean  IsActive = false;
}
