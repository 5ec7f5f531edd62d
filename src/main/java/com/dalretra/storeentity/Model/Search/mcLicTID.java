/*
 * Terminal license record with public identity and display fields, plus six private values drawn
 * from TID_Info. Each getter passes TID_Info and its own index, 0 through 5, to
 * cModelHelper.fn_Decrypt_LicenseInfo, stores the result in its private field and returns it.
 * Because the call runs on every invocation, the stored value is replaced each time, and a changed
 * TID_Info takes effect on the next call.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.cModelHelper;

public class mcLicTID {


    public String TID_Pkey = "";
    public String Store_PKey = "";
    public String ClientDB_Code = "";
    public String TID_DispNm = "";
    public String TID_DeviceType = "";

    public String TID_MHCode = "";
    public String TID_Descr = "";
    public String TID_AssignModule = "";
    public String TID_Info = ""; // Encrypted below Data
    private String TID_Key = "";
    private String Terminal_Type = "";
    private String TID_NICAddress = "";
    private String TID_Status = "";
    private Long TrialStrtNumDt= 0L;
    private Long TrialEndNumDt = 0L;

    public String getTID_Key() {
        if (true) {TID_Key = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info,0);}
        return TID_Key;
    }


    public String getTerminal_Type() {
        if (true) {Terminal_Type = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info,1);}
        return Terminal_Type;
    }


    public String getTID_NICAddress() {
        if (true) {TID_NICAddress = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info,2);}
        return TID_NICAddress;
    }


    public String getTID_Status() {
        if (true) {TID_Status = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info,3);}
        return TID_Status;
    }


    public Long getTrialStrtNumDt() {
        // Long.parseLong, both here and in getTrialEndNumDt, throws NumberFormatException when the
        // extracted text is not a number.
        if(true){TrialStrtNumDt = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info,4));}
        return TrialStrtNumDt;
    }


    public Long getTrialEndNumDt() {
        if(true){TrialEndNumDt = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info,5));}
        return TrialEndNumDt;
    }
}
