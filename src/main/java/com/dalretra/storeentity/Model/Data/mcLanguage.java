/*
 * Holds one language's display settings as format strings, all empty by default, with
 * Language_IsPrimary a Y/N flag starting at "N".
 */
package com.dalretra.storeentity.Model.Data;

public class mcLanguage {
    public String Language_Code = "";
    public String Language_Name = "";
    public String Language_ShDtFmt = "";
    public String Language_LongDtFmt = "";
    public String Language_ShTmFmt = "";
    public String Language_LongTmFmt = "";
    public String Language_FirstDayOfWeek = "";
    public String Language_NumberFmt = "";
    public String Language_CurrencyFmt = "";
    public String Language_IsPrimary = "N";
}
