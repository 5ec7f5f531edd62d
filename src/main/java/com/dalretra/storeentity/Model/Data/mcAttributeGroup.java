/*
 * Holds one attribute group's keys, menu type, name, description, flags, question count and sync
 * data as public fields with defaults.
 */
package com.dalretra.storeentity.Model.Data;

public class mcAttributeGroup {

    public long AttributeGroup_ID = 0;
    public String AttributeGroup_PKey = "";
    public String Profile_PKey = "";
    public String Menu_Type = "RegularMenu";      //RegularMenu; Happy Hours; Special1; Special2; Special3; Special4; Special5 for Future;
    public String AttributeGroup_Name = "";
    public String AttributeGroup_Descr = "";
    public String AttributeGroup_IsIncExc = "N";       // Y;N
    /**
     * This is a single comma-separated String, not a collection, so readers must split it to test
     * for one service.
     */
    public String AttributeGroup_ForServices = "DineIn,TakeOut,Delivery";    // DineIn;TakeOut;Delivery; Pending in Future
    public int AttributeGroup_QuesCount = 0;
    public String AttributeGroup_Hide = "N";
    public Double AttributeGroup_SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long AttributeGroup_SerialNo = 0;
}
