/*
 * Holds an app license record whose private values come from the App_Info string. Each getter
 * passes App_Info and its own index, 0 through 4, to cModelHelper.fn_Decrypt_LicenseInfo. It
 * stores the result in its private field and returns it, so the call runs every time and the
 * private defaults are always replaced.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.cModelHelper;

public class mcLicAPP {


    private String App_MHCode = "";
    private int App_NoOfLicense = 1;
    private String App_Status = "New";
    private Long TrialStrtNumDt= 0L;
    private Long TrialEndNumDt = 0L;

    public String App_PKey = "";
    public String Store_PKey = "";
    public String AppType_Code = "";
    public String AppType_Descr = "";
    public String App_Descr = "";

    public String App_Info = "";


    public String getApp_MHCode() {
        if (true) {App_MHCode = cModelHelper.fn_Decrypt_LicenseInfo(this.App_Info,0);}
        return App_MHCode;
    }


    public int getApp_NoOfLicense() {
        // Integer.parseInt throws NumberFormatException if the extracted text is not a whole
        // number; both trial date getters use Long.parseLong in the same way.
        if(true) {App_NoOfLicense = Integer.parseInt(cModelHelper.fn_Decrypt_LicenseInfo(this.App_Info, 1));}
        return App_NoOfLicense;
    }


    public String getApp_Status() {
        if(true){App_Status = cModelHelper.fn_Decrypt_LicenseInfo(this.App_Info,2);}
        return App_Status;
    }


    public Long getTrialStrtNumDt() {
        if(true){TrialStrtNumDt = Long.parseLong( cModelHelper.fn_Decrypt_LicenseInfo(this.App_Info,3));}
        return TrialStrtNumDt;
    }


    public Long getTrialEndNumDt() {
        if(true){TrialEndNumDt = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.App_Info,4));}
        return TrialEndNumDt;
    }


}
