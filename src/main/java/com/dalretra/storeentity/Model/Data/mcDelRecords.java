package com.dalretra.storeentity.Model.Data;

/**
 * Record of a deleted or voided line. Which reference key is filled depends on what was removed.
 * Unused keys stay "".
 */
public class mcDelRecords {
    public String DelRecords_PKey="";   // UUID
    public long   DelRecords_Id=0;     // Used to Get Expanded Reference key by calling getLast Insertable ID
    public String Orders_PKey="";  // Applicable for Ord Table. OR 0
    public String OrderItems_PKey =""; // applicable fro OrdItems// and store Parent Ref inside this...
    public String Reservation_PKey="";                   // For Future
    public String Payment_PKey="";    // For Future Payment Row Narration... like Details of Split ORD_OT ...DU ..ends or like that...
    public String RoomBooking_PKey="";      // Bookings Ref if deleted ??  [FRW]
    public String Rooms_PKey="";            // [Living Rooms, Private Rooms..]
    public String Employee_PKey="";                   // From Char PIN to UUID...
    public String Customer_PKey="";
    public String Modifier_PKey="";
    public String TariffGroup_PKey="";
    public String RoomTariff_PKey="";
    public String CheckedInGuests_PKey="";
    public String ReservationNote_PKey="";
    public String RoomOptionals_PKey="";
    public String RoomOccupancy_PKey="";

    public String Type = "";
    public String Name = "";
    /**
     * Boxed Doubles starting at 0.0. A null here throws NullPointerException when unboxed.
     */
    public Double Quantity = 0.0;
    public Double Price = 0.0;
    public Double Amount = 0.0;
    public long   NumDate = 0;
    public String LastMod = "";
    public String ClientDB_Code = "";
    public long   DelRecords_SerialNo = 0;
    public Double DelRecords_SyncTime=0.0;
    /**
     * Defaults to "Void", so a row saved without setting Action counts as a void.
     */
    public String Action= "Void";       // [0:Void(Void All, d-Del [After Refired &Deleted By Refired] 1st Allows Void After Fire (A Fired, d-Decrease ), Update(U); later for Others..]
    public Double DecTime=0.0;
    public String Note="";
    public String Store_PKey="";                // Store PKey
    public String TID_PKey="";                  // Transation ID
    public String KPNote_PKey="";              // Future for Course items..
    /**
     * Print flags start at "N" and are set separately for the customer copy and the kitchen
     * ticket.
     */
    public String IsCusPrinted="N";
    public String IsKotPrinted="N";
    public String KOT_PKey="";                  // Future
    // Sync Field
    public String FlagForDB="X";

    /**
     * Defaults come from the field initializers, so the constructor does nothing.
     */
    public  mcDelRecords()
    {
    }
}
