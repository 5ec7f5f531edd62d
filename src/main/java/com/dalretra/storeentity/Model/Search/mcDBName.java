/*
 * Describes a database connection record: its owner scope, connection parts such as data source,
 * catalog and credentials, a full connection string, status, audit fields and a sync time.
 */
package com.dalretra.storeentity.Model.Search;

public class mcDBName {

    public String DBName_PKey = "";
    public long DBName_ID = 0L;

    public String DBName_By = "Store";

    public String Module_PKey = "";
    public String DBName_Type = "Local";
    public String DBName_DataSource = "";
    public String DBName_Catalog = "";
    public String DBName_PersistSecurityInfo = "Y";
    public String DBName_UID = "";
    public String DBName_Password = "";
    public String DBName_ConnStr_Extra = "";
    /**
     * DBName_ConnStr is a separate field; nothing in this class builds it from the parts above, so
     * it has to be set explicitly.
     */
    public String DBName_ConnStr = "";
    public String DBName_Status = "Active";
    public String DBName_Note = "";
    public String DBName_ModBy = "";
    public String DBName_LastMod = "";
    public Double DBName_SyncTime = 0.0;
    public long DBName_SerialNo = 0L;
    public String ClientDB_Code = "";

}
