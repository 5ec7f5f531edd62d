/*
 * Holds one link from a store category or item to an attribute group as public fields with
 * defaults and no methods; ItemAttribute_Type starts as "Standard", and the boxed SyncTime may be
 * null.
 */
package com.dalretra.storeentity.Model.Data;

public class mcItemAttribute {
    public long ItemAttribute_ID      = 0 ;
    public String ItemAttribute_PKey          = "";
    public String Profile_PKey                ="";
    public String StoreCategory_PKey="";
    public String StoreItem_PKey="";
    public String AttributeGroup_PKey="";
    public String ItemAttribute_Type="Standard";  //'Standard,Selection,Value

    public int ItemAttribute_SortOrder                  = 0;
    public String ItemAttribute_Hide                  = "N";

    public Double ItemAttribute_SyncTime        = 0.00;
    public String ClientDB_Code                 = "";
    public long ItemAttribute_SerialNo      = 0 ;
}
