/*
 * Minimal user record with a numeric ID starting at 0 and name and phone strings that start empty.
 */
package com.dalretra.storeentity.Model.Search;

public class mcUsrSmall {
    public long Usr_ID = 0;
    public String Usr_FirstName = "";
    public String Usr_LastName = "";
    public String Usr_Phone = "";
    public String Usr_Mobile = "";

    public mcUsrSmall() {}
}
