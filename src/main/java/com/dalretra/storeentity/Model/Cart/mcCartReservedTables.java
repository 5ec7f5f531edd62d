/*
 * Holds one link between a reservation and a table as public fields with defaults: "" strings, "N"
 * flags, zeroed time fields and a GuestCount of 1.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartReservedTables {
    public long ReservedTables_ID = 0;
    public String Store_PKey="", Reservation_PKey="", Tables_PKey="", Orders_PKey="", Employee_PKey="";
    public long NumDate = 0;
    public double DecTime = 0.0;
    public String IsCheckedIn="N", IsCancelled="N";
    public String LastMod="";
    public double SyncTime=0.0;

    /**
     * A new row counts one guest, not zero.
     */
    public int GuestCount = 1;
    public String IsWalkedOut = "N";
    public String IsPrimary = "N";  //set for primary table
    public String Tables_Name = "";
    public String EmpDispNm = "";

    ////// (temp) for DB operations /////
    private String FlagForDB = "X";


    /**
     * FlagForDB is private and starts as "X"; this getter and the setter below are its only
     * access.
     */
    public String getFlagForDB() {
        return FlagForDB;
    }

    public void setFlagForDB(String flagForDB) {
        FlagForDB = flagForDB;
    }
}
