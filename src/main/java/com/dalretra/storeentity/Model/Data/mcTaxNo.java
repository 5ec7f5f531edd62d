/*
 * Tax number held for any kind of record, located by Module_Name and Module_PKey, with seven
 * per-service Y/N flags that all default to "N".
 */
package com.dalretra.storeentity.Model.Data;

public class mcTaxNo
{
    public String   TaxType_Code = "";
    public String   Module_Name = "";
    public String   Module_PKey = "";   //  primary key store_pkey / employee_pkey / supplier_pkey / customer_pkey ...
    public String   Tax_No = "";
    public String   IsDispOnBill = "N";
    public String   ApldOnService1 = "N";
    public String   ApldOnService2 = "N";
    public String   ApldOnService3 = "N";
    public String   ApldOnService4 = "N";
    public String   ApldOnService5 = "N";
    public String   ApldOnService6 = "N";
    public String   ApldOnService7 = "N";
    public String   ModBy = "";
    public String   LastMod = "";
    /**
     * Boxed Double starting at 0.0.
     */
    public Double   SyncTime = 0.0;
}
