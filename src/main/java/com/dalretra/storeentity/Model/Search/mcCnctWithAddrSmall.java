/*
 * Flattens a contact and one of its addresses into a single record. Contact identity, contact
 * details and tax registration come first, then the Addr_ prefixed address fields, state, country
 * and tax name.
 */
package com.dalretra.storeentity.Model.Search;

public class mcCnctWithAddrSmall {
    public String Cnct_PKey = "";
    public String Cnct_Type = "";
    public String Cnct_Code = "";
    public String DispNm = "";
    public String AttnTo = "";
    public String BillDispNm = "";
    public String Company = "";
    public String Gender = "";
    public String Phone = "";
    public String Mobile = "";
    public String Email = "";
    /**
     * Unlike the other fields, SizeMaster_Origin and IsTaxRegisterd start with non-empty defaults,
     * "NA" and "N", so an unset value is never an empty string.
     */
    public String SizeMaster_Origin = "NA";
    public String IsTaxRegisterd = "N";
    public String PrimaryTaxNo = "";

    public String Addr_PKey = "";
    public String Addr_Location = "";
    public String Addr_Addr1 = "";
    public String Addr_Addr2 = "";
    public String Addr_City = "";
    public String State_Code = "";
    public String Country_Code = "";
    public String Addr_AreaCode = "";
    public String Addr_Zip = "";
    public String Addr_OtherNm = "";
    public String PrimaryTaxNm = "";
}
