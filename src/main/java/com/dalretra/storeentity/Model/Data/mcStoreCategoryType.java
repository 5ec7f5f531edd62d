package com.dalretra.storeentity.Model.Data;

//: Standard POS/Profile Category Type Entity 

public class mcStoreCategoryType {

    /**
     * The ID and sort order default to 0. String fields stay null unless an initializer is shown.
     */
    public long StoreCategoryType_ID;
    public String StoreCategoryType_PKey;
    public String StoreCategoryType_Name;
    public String StoreCategoryType_AltNm;
    public String StoreCategoryType_Code;
    
    public String StoreCategoryType_IsDefault = "N";   //: Possible Values :  [ N, Y ]
    public String StoreCategoryType_Hide = "N";   //: Possible Values :  [ N, Y ]
    public int StoreCategoryType_SortOrder;

    public Double StoreCategoryType_SyncTime = 0.0;
    public long StoreCategoryType_SerialNo=0;
    public String LastMod;
    
    //: Report only
    public String CatType_Code = "NA";    //:  NA, FOOD, BOOKS
    public String CodeStyle_Type = "General";    //  :   Possible Values :  Profile, General
    /**
     * Starts at 1.
     */
    public int VerNo = 1;

    public String ClientDB_Code;
    public String LastModBy;
    public String Profile_PKey;
    public String ClientID;
    public String ActionLog_PKey;

}
