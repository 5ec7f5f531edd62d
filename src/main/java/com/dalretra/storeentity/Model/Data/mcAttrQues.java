package com.dalretra.storeentity.Model.Data;

public class mcAttrQues {

    public long AttrQues_ID = 0;
    public String AttrQues_PKey = "";
    public String AttributeGroup_PKey = "";
    public String Related_AttrOpt_PKey = "";
    public String AttrQues_Ques = "";
    public int AttrQues_SortOrder = 0;
    /**
     * Defaults to "D", so a question with no view type set is shown as a drop-down.
     */
    public String AttrQues_ViewType = "D";             // V-Vertical Layout, D-Drop Down, DR-Drop Down Radio Type, H-Horizontal Layout, HR-Horizontal Radio Type
    public int AttrQues_ChooseCount = 0;
    public String AttrQues_IsMustSelect = "N";        // Y - Must Select, N - Not Must
    public String AttrQues_IsIncExc = "N";
    public String AttrQues_IncExcType = "";
    public int AttrQues_Level = 1;
    public int AttrQues_ChildCount = 0;
    public String AttrQues_Hide = "N";
    public String Client_AttrOpt_ID = "";
    /**
     * Boxed Double here, while mcAttrOpt uses a primitive double. Code copying between the two
     * must handle a possible null.
     */
    public Double AttrQues_SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long AttrQues_SerialNo = 0;
}
