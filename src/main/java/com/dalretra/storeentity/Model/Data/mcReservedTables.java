/*
 * Plain record linking a reservation to its tables, with one time stamp as numeric date plus
 * decimal time. It also holds check-in, cancel and walk-out flags as Y/N strings.
 */
package com.dalretra.storeentity.Model.Data;

//: Reservation Table  

public class mcReservedTables {

    public long ReservedTables_ID = 0;
    public String Store_PKey = "";
    public String Reservation_PKey = "";
    public String Tables_PKey = "";   //: Comma seperated Array of Tables
    public String Orders_PKey = "";
    public String Employee_PKey = "";
    
    public long NumDate = 0;    //: Date 
    public double DecTime = 0;   //: 24 hr Format (Time)
    
    public String IsCheckedIn = "N";   //:  DineIn
    public String IsCancelled = "N";
    public String LastMod = "";
    public double SyncTime = 0;
    public int GuestCount=1;
    public String IsWalkedOut = "N";
    public String IsPrimary = "N";
    
    /**
     * FlagForDB is the only private field in this class, reached only through the getter and
     * setter below; every other field is public.
     */
    private String FlagForDB = "X";   //: X:Artificial, A: Added,  M:Modify,  D:Delete

    public String getFlagForDB() {
        return FlagForDB;
    }

    public void setFlagForDB(String FlagForDB) {
        this.FlagForDB = FlagForDB;
    }
        
}
