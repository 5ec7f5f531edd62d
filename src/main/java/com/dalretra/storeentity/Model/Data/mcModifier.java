/*
 * Holds one modifier record as public fields: a flat extra cost plus six size-indexed costs, all
 * boxed Doubles starting at 0, with printer, display name, tax group and version fields.
 */
package com.dalretra.storeentity.Model.Data;

public class mcModifier {
    public long Modifier_ID = 0;
    public String Modifier_PKey = "";
    public String ModifierType_PKey = "";
    public String Profile_PKey = "";
    public String Modifier_Name = "";
    public Double Modifier_AddlCost = 0d;
    public Double Modifier_Size1_Cost = 0d;
    public Double Modifier_Size2_Cost = 0d;
    public Double Modifier_Size3_Cost = 0d;
    public Double Modifier_Size4_Cost = 0d;
    public Double Modifier_Size5_Cost = 0d;
    public Double Modifier_Size6_Cost = 0d;
    public String Modifier_Printer = "Kitchen";

    public String Modifier_KitchenDispNm = "";
    public String Modifier_Hide = "N";

    public Double Modifier_SyncTime = 0d;
    public String ClientDB_Code = "";

    public long Modifier_SerialNo = 0;
    public Double Modifier_MRP = 0d;
    public String Modifier_ImgExtn = "";
    public String Modifier_Group = "Modifier";
    public String TaxGroup_PKey = "";
    public String LastModBy = "";
    public String LastMod = "";
    public String HSN_Code = "";
    public String Modifier_AltNm = "";
    /**
     * VerNo starts at 1 rather than 0, so a freshly built object already carries the first version
     * number.
     */
    public int VerNo = 1;
    public String ActionLog_PKey = "";
}
