/*
 * Search criteria for contacts: a scope in SearchBy, contact and address filters, numeric birth
 * and anniversary style dates, and paging fields.
 */
package com.dalretra.storeentity.Model.Search;

public class mcCnctSrc {
    public String StoreCorp_PKey = "";
    public String SearchBy = "All";

    public String Cnct_PKey = "";
    public String Cnct_Type = "";
    public String FirstName = "";
    public String LastName ="";
    public String Phone ="";
    public String Mobile = "";
    public String Email = "";
    public long DOB = 0L;
    public long DOA = 0L ;

    public String Company = "";
    public String AttnTo = "";
    public String Addr1 = "";
    public String Addr2 = "";
    public String City = "";
    public String Zip = "";
    public String Country_Code = "";
    public String State_Code = "";

    /**
     * Paging defaults to 10 rows per page, starting at row 0 and page 0, with PgMode set to "A".
     */
    public long RowCount = 10L;
    public long CurRow = 0L;
    public long MaxRow = 0L;
    public String PgMode = "A";
    public long CurrentPage = 0L;
}
