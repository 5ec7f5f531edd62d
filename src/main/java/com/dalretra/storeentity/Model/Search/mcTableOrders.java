/*
 * Links an order to a store, table and terminal, with its service type and lock state, including
 * which terminal holds the lock. Every field is a string that starts empty.
 */
package com.dalretra.storeentity.Model.Search;

public class mcTableOrders
{
    public String    Orders_PKey    = "";
    public String    Store_PKey 		= "";
    public String    TID_PKey   		= "";
    public String    TID_Name       = "";
    public String    Table_PKey     = "";
    public String    Service_Type   = "";
    public String    Orders_IsLocked= "";
    public String    Locked_TID_PKey= "";
    public String    Locked_TID_Name= "";

    public mcTableOrders() {}
}
