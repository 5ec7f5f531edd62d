package com.dalretra.storeentity.Model.Data;

/**
 * Contact row shared across customers, vendors, employees, stores and companies. Which fields
 * matter depends on Cnct_Type and Cnct_By.
 */
public class mcCnct {
    public long Cnct_ID =0;
    public String Cnct_PKey = "";
    public String Owner_PKey ="";              // Module_PKey, ProfileKey, UserKey ....Any Key.
    public String Cnct_By = "";                   // Customer (Char Profile), Vendor (Char UserKey), Employee/Manager (Char UserKey), Store (Char/UserKey), Setup_Company (Char Profile), Setup_Building (Char Profile)

    public String Parent_Cnct_PKey ="";
    public String Cnct_ChainCode = "";              // For Computed ChainCode.
    public String Cnct_Type = "";                   // Customer, Employee, Vendor, Store, Store_Cnct, Company, Company_Cnct, Building, Building_Cnct(By Audit)
    public String Cnct_BI_Ind = "";                 // Business, Individual: Extra Field for Customer Type & Employee Type
    public int Cnct_Level = 0;                      // for setting hierarchy order, 0 for self, till 9 for others
    //Display Fields
    public String Company="";
    public String Suffix="";
    public String FirstName="";
    public String LastName = "";
    public String DispNm = "";
    public String AttnTo = "";
    public String Gender = "";

    /**
     * Note the lowercase "k" in Pkey. Java field names are case-sensitive, so any name-based
     * mapping must use this exact spelling.
     */
    public String Cnct_Addr_Pkey ="";
    public String Cnct_BillMember_Pkey ="";
    public String PhoneISD="";
    public String Phone = "";
    public String MobileISD = "";
    public String Mobile = "";
    public String Email = "";
    public String WebSite = "";
    public String Cnct_Dept = "";
    public String Note = "";
    public String DOB = "";
    public String DOA = "";
    /**
     * Numeric forms of DOB and DOA. Update each together with its text field.
     */
    public long NumDOB = 0;
    public long NumDOA = 0;
    public String ImageExtn = "";
    public String Cnct_Status = "";
    /**
     * These flags default to "", not "N", unlike Hide and HasChargeAccount. Treat empty and "N"
     * alike when testing them.
     */
    public String HasMHAccount = "";
    public String MH_Cnct_PKey = "";
    public String Opt_In_Emails = "";
    public String Opt_In_SMS = "";
    public String Opt_In_Newsletter = "";
    public String Opt_In_DaySpecial = "";
    public String AuthNet_ProfileID = "";
    public String Referral_PKey = "";
    public String Referral_CanEarn = "";

    public Double SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long Cnct_SerialNo = 0;
    public long CreateNumDate = 0;
    public String LastModBy ="";
    public String LastMod = "";
    // Master Fields
    public String Master_Cnct_PKey = "";
    public String Country_Code = "";
    public String Bill_Currency_Code ="";
    public String FaxISD = "";
    public String Fax = "";
    public String HotColdInd = "";       // Hot, Warm, Cold, Unknown
    public String HasLogin = "";
    public String mEmail_PKey = "";

    // Temporary No Field
    public String mPhone_PKey = "";
    public String mMobile_PKey = "";
    public String mFax_PKey = "";
    public String IsTaxRegisterd = "";
    public String PrimaryTaxNo = "";
    public String TaxIDNo = "";
    public String CompIDNo = "";
    public String IndIDNo = "";
    public String ClientID ="";
    public String SizeMaster_Origin ="";

    // Extension Fields
    public String BillDispNm = "";
    public String Cnct_Code = "";        // Connection Code inside Module Scope... Auto Generated
    public String Ref_Store_Pkey="";   // For identifying Owner/Type Store to Update Cnct Manually with Multiple Store

    //Chain Field...for getting data from cloudcnct if Owner PKey is blank(for Customer).
    public String Books_Key = "";
    /**
     * New contacts start as "Pending" until their Books status is changed.
     */
    public String Books_Status = "Pending";       // Pending, Active, InActive, Merged, Deleted

    // Address Fields
    public String Addr_Addr1 = "";
    public String Addr_Addr2 = "";
    public String Addr_City = "";
    public String State_Code = "";
    public String Addr_Country = "";
    public String Addr_AreaCode = "";
    public String Addr_Zip = "";
    public Double Addr_SyncTime = 0.0;
    public String Addr_ClientDB_Code = "";
    public long Addr_SerialNo = 0;    // Corresponding to mcAddr Table

    // Domain Field //
    public String Cus_TaxIDNm= "";
    public String Cus_TaxIDNo= "";
    public String Cus_CompIDNm= "";
    public String Cus_CompIDNo= "";
    public String Cus_IndIDNm= "";
    public String Cus_IndIDNo= "";

    public String Hide = "N";           // To Hide Records From POS Screen Selection

    // Extra for Cutomer
    public String IsFrequentDinner="N";
    public String HasChargeAccount="N";
    /**
     * Boxed Double credit values. A null here throws NullPointerException when unboxed in
     * arithmetic.
     */
    public Double CreditLimit=0.0; // Future Orbis;
    public Double OutstandingBal=0.0; // Future Orbis;
    public Double CreditAval=0.0; // Future Orbis;
    public String CreditAccountNotes=""; // Future Orbis;
    public String OrdStartDate="";
    public long TotalOrders=0;
    public Double TotalOrderCost=0.0;
    /**
     * Last-order fields are a copy of one order's key, date and cost. Update all three together.
     */
    public String Last_Orders_PKey="";
    public String Last_Orders_Date="";
    public Double Last_Orders_Cost= 0.0;


    //For Vendor
    public String Vendor_LastPurcDt="";
    public String Vendor_LastPayDt="";
    public String Vendor_TaxApldOn="";
    public String Vendor_TaxRateBy="";
    public Double Vendor_OutstandingBal=0.0;

    public String DeliveryTerm="";
    public String PaymentTerm="";

    public String PrimaryTaxNm="";
    // Live Cnct
    public String cLeadType="Hour";
    public Double cLeadUnit=0.0;


}
