/*
 * Surcharge settings for a store, held in public fields with no behavior: a main set of by, rate,
 * threshold, tax group and HSN fields plus a second Type2 set.
 */
package com.dalretra.storeentity.Model.Data;

public class mcSurcharge  {

    public long     Surcharge_ID = 0L;
    public String   Surcharge_PKey = "";
    public String   Store_PKey = "";
    public String   Surcharge_Name = "";
    /**
     * Surcharge_OnType defaults to "NA" and Surcharge_By to "P", while rate and threshold start at
     * 0.
     */
    public String   Surcharge_OnType = "NA";
    public String   Surcharge_By = "P";
    public double   Surcharge_Rate = 0;
    public double   Surcharge_OnAbove = 0;
    public String   Surcharge_Descr = "";
    public String   Surcharge_IsAutoApld = "N";
    public String   TaxGroup_PKey = "";
    public String   HSN_Code = "";
    public String   Surcharge_IsApldBD = "N";  //  N = not apply on Bounce Delivery R = Apply on Return  A = Apply on All
    public String   Surcharge_Hide = "N";
    public String   ClientDB_Code = "";
    public double   Surcharge_SyncTime = 0;
    public long     Surcharge_SerialNo = 0L;

    /**
     * Type2 fields repeat the by, rate, threshold, tax group and HSN code fields above, with the
     * same defaults.
     */
    public String   Type2_Surcharge_By = "P";
    public double   Type2_Surcharge_Rate = 0;
    public double   Type2_Surcharge_OnAbove = 0;
    public String   Type2_TaxGroup_PKey = "";
    public String   Type2_HSN_Code = "";
}
