/*
 * Holds one customer review tied to a store, employee, order and table. It records when the review
 * was given, the customer's contact and date details, seven integer ratings beside a Double
 * Review_Rating, approval state and sync time. Dates appear both as strings and as numeric longs.
 * Every field has an initial value, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcReview 
{
    public String Review_PKey      = "";
    public long   Review_ID   	   = 0;
    public String Store_PKey    = "";
    public String Employee_PKey 	= "";
    public String Order_PKey 		= "";
    public String Review_Date 	= "";
    public long   Review_NumDt 	= 0;
    public String Review_Time  	= "";
    /**
     * This field and the other Double fields are boxed, so they can later hold null even though
     * they start at 0.0.
     */
    public Double  Review_DecTime  = 0.0;
    
    public String Customer_PKey 	= "";
    public String Customer_FName 	= "";
    public String Customer_LName 	= "";
    public String Customer_Company 	= "";
    public String Customer_Phone 	= "";
    public String Customer_Mobile	= "";
    public String Customer_Email 	= "";
    public String Customer_DOB 		= "";
    public long   Customer_NumDOB 	= 0;
    public String Customer_DOA 		= "";
    public long   Customer_NumDOA 	= 0;
    
    /**
     * The ratings are ints starting at 0. Nothing here limits their range or derives Review_Rating
     * from them.
     */
    public int    Review_AmbianceRate 	= 0;
    public int    Review_FoodRate 		= 0;
    public int    Review_SrvAttitudeRate 	= 0;
    public int    Review_SrvEfficencyRate 	= 0;
    public int    Review_PresentationRate = 0;
    public int    Review_VOMRate 			= 0;
    public int    Review_WindingUpRate 		= 0;
    public Double  Review_Rating 			= 0.0;
    
    /**
     * Flags are strings defaulting to "N", and Review_Type defaults to "Feedback".
     */
    public String Review_IsVisitAgain 		= "N";
    public String Review_Comment 				= "";
    public String Review_IsApproved 	= "N";
    public String Review_ApprovedBy	= "";
    public String Review_ApprovedDt 			= "";
    
    public String ClientDB_Code 		= "";
    public long	  Review_SerialNo 			= 0;
    public String Tables_PKey 			= "";
    public String Review_IsRecomended 	= "N";
    public String Review_Type 			= "Feedback";
    public String Country_Code 			= "";
    public String PhoneISD 				= "";
    public String MobileISD 			= "";
    public String Review_IgnoreContact 	= "N";
    public Double  Review_SyncTime 			= 0.0;
    
    public String Review_Via 			= "";
    
    public mcReview() {	}
}
