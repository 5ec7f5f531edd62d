/*
 * License record for an app on a terminal. Status and the two trial dates come from AppTID_Info
 * through cModelHelper.fn_Decrypt_LicenseInfo at indexes 0 to 2, recomputed on each getter call.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.cModelHelper;

public class mcLicAppTID {


    public String App_PKey = "";
    public String TID_PKey = "";
    public String AppType_Code = "";
    public String AppType_Descr = "";
    public String ClientDB_Code = "";
    public String AppTID_Info = "";

    private String APPTID_Status = "Trial";
    private Long TrialStrtNumDt= 0L;
    private Long TrialEndNumDt = 0L;

    public mcLicAppTID() {
        // The field already holds "Trial" at this point, and getAPPTID_Status replaces it from
        // AppTID_Info anyway.
        if (this.APPTID_Status.isEmpty()){APPTID_Status = "Trial";}
    }

    public String getAPPTID_Status() {
        if(true){APPTID_Status = cModelHelper.fn_Decrypt_LicenseInfo(this.AppTID_Info,0);}
        return APPTID_Status;
    }


    public Long getTrialStrtNumDt() {
        // Both date getters use Long.parseLong, which throws NumberFormatException if the
        // extracted text is not numeric.
        if(true){TrialStrtNumDt = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.AppTID_Info,1));}
        return TrialStrtNumDt;
    }


    public Long getTrialEndNumDt() {
        if(true){TrialEndNumDt = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.AppTID_Info,2));}
        return TrialEndNumDt;
    }



}
