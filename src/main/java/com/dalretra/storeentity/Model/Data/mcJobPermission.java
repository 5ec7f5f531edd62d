/*
 * Holds one grant linking a permission to a job title as public fields with defaults and no
 * methods. JobPermission_Role starts at "CanEdit" and MakerChecker_Role at "NA"; both are free
 * strings, and nothing here limits them to the listed values.
 */
package com.dalretra.storeentity.Model.Data;

public class mcJobPermission {

    public long JobPermission_ID                 = 0;
    public String JobPermission_PKey             = "";
    public String Permission_PKey                = "";
    public String JobTitle_PKey                  = "";
    public Double SyncTime                       = 0.0;
    public String ClientDB_Code                  = "";
    public long JobPermission_SerialNo           = 0;
    public String LastModBy                      = "";
    public String LastMod                        = "";
    public String JobPermission_Role             = "CanEdit"; //	Blocked	CanView	CanEdit	CanDelete
    public String MakerChecker_Role              = "NA";    //NA	Maker	Checker	Approver
}
