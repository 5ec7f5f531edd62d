/*
 * Terminal record with string details and TID_Info, plus two lists, APP and AppTID. Both lists
 * start null until they are assigned, so readers must check them before iterating.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcTerminalData 
{
	public String TID_PKey 			= "";
	public String Store_PKey 		= "";
	public String ClientDB_Code 	= "";
	public String TID_DispNm 		= "";
	public String TID_Descr 		= "";
	public String TID_AssignModule  = "";
	public String TID_Info 			= "";
	public List<mcAPPResp> APP 		= null;
	public List<mcAppTIDResp> AppTID = null;
	    
    public mcTerminalData() {}
}
