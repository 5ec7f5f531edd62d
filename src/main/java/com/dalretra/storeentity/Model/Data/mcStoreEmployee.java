/*
 * Holds one flat employee record for a store, joining the employee's job, pay and access fields
 * with store, contact, phone and email keys, and address fields in a single object. Every field is
 * public and mutable and starts non-null: text as "", whole numbers as 0, and decimals as 0.00.
 */
package com.dalretra.storeentity.Model.Data;

public class  mcStoreEmployee {
    public long StoreEmployee_ID  = 0 ;;
    public String Employee_PKey  = "";
    public String Store_PKey  = "";
    public String JobTitle_PKey  = "";
    /**
     * Flag-like fields in this class start as "", not "N" as in the other store models, so a test
     * for "N" is false on a fresh instance.
     */
    public String CanReceiveTips  = "";
    public long AccessCode   = 0;
    public String HireDate  = "";
    public String TerminateDate  = "";
    public String PayBasis  = "";
    /**
     * This is a boxed Double, so unlike the long fields it can be set to null, and unboxing a null
     * value in arithmetic throws NullPointerException.
     */
    public Double PayRate  = 0.00;
    public String IsScheduleForced  ="";
    public String IsDefaultUsr  = "";
    public String IsOwner = "";
    public String MHActivated  = "";
    public String Hide  = "";
    public Double SyncTime  = 0.00;
    public String LastModBy  = "";
    public String  LastMod  = "";
    public String DepartmentFlag  = "";
    public String Entity_PKey  = "";
    public String StoreCorp_PKey  = "";
    public long Store_ID  = 0 ;
    public String Store_Type  = "";
    public String Store_Name  = "";
    public String Store_By  = "";
    public String Store_GUID  = "";
    public String Store_Status  = "";
    public String Currency_Code  = "";
    public String Owner_PKey  = "";
    public String Cnct_By  = "";
    public String Cnct_Dept  = "";
    public long Cnct_ID  = 0 ;
    public String Cnct_Type  = "";
    public String Cnct_PKey  = "";
    public String Cnct_Addr_Pkey  = "";
    public String DispNm  = "";
    public String FirstName  = "";
    public String LastName  = "";
    public String Gender  = "";
    public String PhoneISD  = "";
    public String Phone   = "";
    public String MobileISD  = "";
    public String Mobile  = "";
    public String Email  = "";
    public String DOB  = "";
    /**
     * It sits beside the text DOB with nothing here keeping the two in step, so setting one leaves
     * the other stale. NumDOA pairs with DOA the same way.
     */
    public long NumDOB  = 0 ;
    public String DOA  = "";
    public long NumDOA  = 0 ;
    public String Cnct_Status  = "";
    public String TaxIDNo  = "";
    public String CompIDNo  = "";
    public String IndIDNo  = "";
    public String  mEmail_PKey = "";
    public String mPhone_PKey  = "";
    public String mMobile_PKey  = "";
    public String mFax_PKey  = "";
    public String Addr_Location  = "";
    public String Addr_Addr1  = "";
    public String Addr_Addr2  = "";
    public String Addr_City  = "";
    public String State_Code  = "";
    public String Country_Code  = "";
    public String Addr_Zip  = "";
    public String Addr_AreaCode  = "";
    public String Addr_LocComments  = "";
    public String Addr_OtherNm  = "";
    public String JobTitle  = "";
    public String SP_Store_PKey  = "";

    public mcStoreEmployee () {}
}
