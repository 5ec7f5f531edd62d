package com.dalretra.storeentity.Model.Data;

//: Store & SubStore Entity 

public class mcStore {

    /**
     * Store_PKey is the key. Flags are "Y"/"N" text, and Store_Level is meant to stay within 1 to
     * 5.
     */
    public String Store_PKey = "";
    public long Store_ID = 0;

    public String Entity_PKey = "";
    public String StoreCorp_PKey = "";

    //: Store Main Properties
    public String Store_By = "Store";   //: Possible Values:[Store,Corp]
    /**
     * The default "NA" lies outside Corp and Chain, and marks a store that is not a corporate or
     * chain type.
     */
    public String Corp_Type = "NA";    //: Possible Values:[Corp,Chain]
    public String Store_GUID = "";     //: StoreCorp_PKey will Not be part of "Store_GUID", its duplicate Tag

    public String Store_ChainCode = "";
    public int Store_Level = 1;     //: Levels - 1,2,3,4,5
    public String Store_Type = "Restaurant";   //: Restaurant, Salon, Medical, Boutique, Store
    public String Store_Name = "";
    public String Store_ShortNm = "";    //: 'ShortNm' store Formated Name
    public String Store_BillingNm = "";
    public String Store_ShortDescr = "";
    /**
     * A new store starts as "ComingSoon", not "Active".
     */
    public String Store_Status = "ComingSoon";   //: ComingSoon, Active, Suspended, Hold, UnderMaintainance
    
    public String Country_Code = "";
    public String Currency_Code = "";
    
    //: Store Address Details
    public String Addr_Location = "";       //:  Downtown
    public String Addr_Addr1 = "";
    public String Addr_Addr2 = "";
    public String Addr_City = "";
    public String State_Code = "";
    public String Addr_AreaCode = "";       //:  Now Titled as PostCode
    /**
     * Stored separately from Addr_AreaCode. Nothing here copies one to the other.
     */
    public String Addr_Zip = "";
    public String Addr_GMT = "";
    public String Addr_Longitude = "";
    public String Addr_Latitude = "";
    public String Addr_PO = "";             //:  An Address till PO Box Addr
    
    public String Addr_LocComments = "";    //:  Addditional Comment for Location, eg: Near by Mall
    
    public String Addr_AdminInput = "";
    public String Addr_Search = "";

    //: Store Contact Details
    public String Store_PhoneISD = "";
    public String Store_Phone = "";
    public String Store_FaxISD = "";
    public String Store_Fax = "";
    public String Store_Email = "";
    public String Store_Url = "";
    
    public String Store_TaxInd = "N";   //: Tax Indirect
    public String Store_StartDt = "";

    //: Store Referral Properties
    public String Referral_CanEarn = "N";
    public String Referral_PKey = "";

    /**
     * Store_TotRating, Store_TotCount and Store_Rating are all stored independently. Update
     * Store_Rating whenever the totals change.
     */
    public long Store_TotRating = 0;
    public long Store_TotCount = 0;

    /**
     * This is a boxed Double and may be null.
     */
    public Double Store_Rating = 0.0;

    //:    IVR Notification Details
    public String Notify_IVR_Flag = "N";
    public String Notify_IVR_ISD = "";
    public String Notify_IVR_No = "";

    //:    SMS Notification Details
    public String Notify_SMS_Flag = "N";
    public String Notify_SMS_ISD = "";
    public String Notify_SMS_No = "";

    //:    TimeZone Details
    public String Store_TimeZone_ID = "";
    /**
     * Stored alongside Store_TimeZone_ID with no link between them, so set both together.
     */
    public int Store_OffsetTime = 0;

    public String Store_ModBy = "";
    public String Store_LastMod = "";

    /**
     * This is a boxed Double and may be null.
     */
    public Double Store_SyncTime = 0.0;
    public long Store_SerialNo = 0;
    public String ClientDB_Code = "";

    //:    Admin SMS Notification Details
    public String Notify_Adm_SMS_ISD = "";
    public String Notify_Adm_SMS_No = "";
    public String Store_Adm_Email = "";
    public String Store_PrimaryTaxNo = "";
    
    public String TaxIDNo = "";
    public String CompIDNo = "";
    public String IndIDNo = "";
    public String Language_Code = "en-US";   //:  Primary Language
    /**
     * Both language codes default to "en-US", so a store with no secondary language has the same
     * code twice.
     */
    public String S_Language_Code = "en-US";   //:  Secondary Language eg: Fr-CA or ar-qa
           
    public String ClientID = "";
    public String Store_SubType = "Owned";
    public String Local_DBName_PKey = "";
    
    public String Books_Key = "";
    public String Books_Status = "Pending";
    public String Bill_Cnct_PKey = "";

}
