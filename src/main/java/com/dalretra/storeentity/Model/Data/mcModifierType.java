/*
 * Holds one modifier type record with the same cost layout as mcModifier: an additional cost and
 * six per-size costs as boxed Doubles starting at 0, plus sort order, hide flag and group.
 */
package com.dalretra.storeentity.Model.Data;

public class mcModifierType {
    public long ModifierType_ID = 0;
    public String ModifierType_PKey = "";
    public String Profile_PKey = "";
    public String ModifierType_Code = "";
    public Double ModifierType_AddnlCost = 0d;
    public Double ModifierType_Size1_Cost = 0d;
    public Double ModifierType_Size2_Cost = 0d;
    public Double ModifierType_Size3_Cost = 0d;
    public Double ModifierType_Size4_Cost = 0d;
    public Double ModifierType_Size5_Cost = 0d;
    public Double ModifierType_Size6_Cost = 0d;
    public int ModifierType_SortOrder = 0;
    public String ModifierType_Hide = "N";

    /**
     * The cost and SyncTime fields are boxed Double, so they can be set to null; arithmetic on a
     * null one throws NullPointerException when it is unboxed.
     */
    public Double ModifierType_SyncTime = 0d;
    public String ClientDB_Code = "";

    public long ModifierType_SerialNo = 0;
    public String ModifierType_Group = "Modifier";
    public String StoreCategoryType_PKey = "";

    public String LastModBy = "";
    public String LastMod = "";
    public String ModifierType_SysCode = "";
    public String ModifierType_AltCode = "";
    public int VerNo = 1;
    public String ActionLog_PKey = "";

}
