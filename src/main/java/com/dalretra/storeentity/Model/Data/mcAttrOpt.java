/*
 * Holds one attribute option as public fields with defaults and no methods, so callers read and
 * write the fields directly. The first block carries the option's own keys, price, ordering and
 * flags. The block after the existing note adds the linked modifier's name, printer, cost and hide
 * data. The last two fields carry selection-screen state.
 */
package com.dalretra.storeentity.Model.Data;

public class mcAttrOpt {

    public long AttrOpt_ID = 0;
    public String AttrOpt_PKey = "";
    public String AttributeGroup_PKey = "";
    public String AttrQues_PKey = "";
    public String Modifier_PKey = "";
    public String Related_AttrQues_PKey = "";
    public double AttrOpt_Price = 0;
    public int AttrOpt_SortOrder = 0;
    /**
     * The level starts at 1, not 0.
     */
    public int AttrOpt_Level = 1;
    public String AttrOpt_HasAddnlQues = "N";
    public String AttrOpt_Hide = "N";
    public double AttrOpt_SyncTime = 0;
    public String ClientDB_Code = "";
    public long AttrOpt_SerialNo = 0;
    /**
     * The multiplier defaults to 1.0, while the other numeric fields here default to 0.
     */
    public double AttrOpt_Multiplier = 1.0;

    // No Data Base Field... all Transient
    public String Modifier_Name = "";
    public String Modifier_KitchenDispNm = "";
    public String Modifier_AltNm = "";
    public String Modifier_Printer = "";
    public double Modifier_AddlCost = 0;
    public String Modifier_Hide = "";
    public String ModifierType_PKey = "";
    /**
     * Six parallel size-cost slots, Size1 to Size6, all starting at zero.
     */
    public double Modifier_Size1_Cost = 0;
    public double Modifier_Size2_Cost = 0;
    public double Modifier_Size3_Cost = 0;
    public double Modifier_Size4_Cost = 0;
    public double Modifier_Size5_Cost = 0;
    public double Modifier_Size6_Cost = 0;
    public String InventoryMode = "";

    // Modifier Selection
    public String AttrQues_ViewType = "";
    /**
     * A boolean, unlike the "Y"/"N" string flags in this class.
     */
    public boolean IsMarked = false;
}
