/*
 * Result of a terminal status check: employee, user and terminal keys, the user group, the
 * terminal status and a stored password hash.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCheckTerminalStatusRespData {
    public String Employee_PKey = "";
    public String HashedPassword = "";
    public String UsrGroup = "";
    public String Usr_PKey = "";
    public String TID_PKey = "";
    public String TID_Status = "";

}
