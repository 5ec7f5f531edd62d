/*
 * Describes one store category type with key and name strings, a sort order that is held as a
 * string rather than a number, and an IsActive flag defaulting to false.
 */
package com.dalretra.storeentity.Model.Search;

public class mcStoreCategoryTypeForSale
{
	public String StoreCategoryType_PKey = "";
    public String StoreCategoryType_Name    = "";
    public String StoreCategoryType_AltNm    = "";
	public String StoreCategoryType_SortOrder = "";
	public boolean IsActive                 = false;
	
    public mcStoreCategoryTypeForSale()
    {	
	}
}
