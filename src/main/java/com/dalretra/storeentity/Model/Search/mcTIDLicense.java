/*
 * Holds a terminal license record whose TID_Info string is passed to
 * cModelHelper.fn_Decrypt_LicenseInfo with an index from 0 to 5 to obtain six values. Each getter
 * calls that helper every time it runs, stores the result in the matching private field and
 * returns it. The private fields therefore keep their initial values until their getter has been
 * called. The app lists start null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.cModelHelper;

import java.util.List;

public class mcTIDLicense
{
    public String TID_Pkey          = "";
    public String ClientDB_Code		= "";
    public String TID_MHCode  	    = "";
    public String TID_DispNm        = "";
    public String TID_DeviceType    = "";
    public String TID_Info 	 		= "";
    public String TID_ModBy   	    = "";
    public String TID_AssignModule  = "";
    public String TID_LastMod       = "";

    private String TID_Key          = "";
    private String Terminal_Type    = "";
    private String TID_NICAddress   = "";
    private String TID_Status       = "";

    private Long TrialStrtNumDt 	= 0L;
    private Long TrialEndNumDt  	= 0L;

    public List<mcLicAPP> App 	   = null;
    public List<mcLicAppTID> AppTID = null;
    
    public mcTIDLicense() {}

    public String getTID_Key()			{ return this.TID_Key     	  = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info, 0); }
    public String getTerminal_Type()	{ return this.Terminal_Type   = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info, 1); }
    public String getTID_NICAddress() 	{ return this.TID_NICAddress  = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info, 2); }
    public String getTID_Status() 	    { return this.TID_Status      = cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info, 3); }

    /**
     * The trial bounds pass the helper's text to Long.parseLong, which throws
     * NumberFormatException if that text is empty or not a whole number.
     */
    public Long getTrialStrtNumDt() 	{ return this.TrialStrtNumDt  = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info, 4)); }
    public Long getTrialEndNumDt() 		{ return this.TrialEndNumDt   = Long.parseLong(cModelHelper.fn_Decrypt_LicenseInfo(this.TID_Info, 5)); }
}
