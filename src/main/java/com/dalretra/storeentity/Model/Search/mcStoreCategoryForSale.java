/*
 * Describes one store category offered for sale: its own and its type's keys and names,
 * availability flags ForSrv1 to ForSrv5 plus online and kiosk flags, an item count, sort order,
 * print code and image field. Availability flags are strings defaulting to "N", while IsActive is
 * a boolean defaulting to false.
 */
package com.dalretra.storeentity.Model.Search;

public class mcStoreCategoryForSale
{
	public String StoreCategoryType_PKey    = "";
    public String StoreCategoryType_Name    = "";	
	public String StoreCategory_PKey 	  	= "";
    public String StoreCategory_Name  	  	= "";
	public String StoreCategory_AltNm	  	= "";
	public String ShortDescr 	    	    = "";
	public String ForSrv1	  	            = "N";
	public String ForSrv2	  	            = "N";
	public String ForSrv3	  	            = "N";
	public String ForSrv4	  	            = "N";
	public String ForSrv5	  	            = "N";
	public String ForOnline	  	            = "N";
	public int    ItemCount  	            = 0;
	public String ForKiosk                  = "N";
	public int SortOrder 	 	    = 0;
    public String PrintCode   	    = "";
    public String ImageFld   	    = "";
    public boolean IsActive                 = false;

    public mcStoreCategoryForSale(){}
}
