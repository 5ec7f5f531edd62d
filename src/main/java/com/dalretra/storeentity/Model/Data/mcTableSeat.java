/*
 * Pairs a table's key, name and active flag with its order's key and display name.
 */
package com.dalretra.storeentity.Model.Data;

public class mcTableSeat
{
    public String   Tables_PKey="";
    public String   Tables_Name="";
    public String   Tables_Active="";  // Y or N
    public String   Orders_PKey="";
    public String   Orders_CusDispNm="";
}
