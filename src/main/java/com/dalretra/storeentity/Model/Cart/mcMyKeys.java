/*
 * Groups store, corporate, TID and app key strings as public fields that start as empty strings;
 * the class has no methods.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcMyKeys {

	public String WhoAmI="";
	public String StoreCorp_PKey=""; //(corporate)
	public String Store_PKey=""; //(store)
	public String Store_Type="";
	
	public String TID_PKey="";
	public String MHungry_App_PKey="";

	public String Other_App_PKey="";
	public String TID_MHCode="";
	public String TID_DispNm="";

}
