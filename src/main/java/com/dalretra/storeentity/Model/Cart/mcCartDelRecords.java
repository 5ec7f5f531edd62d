/*
 * Records one deleted or voided cart entry: keys that tie it to orders, order items, reservations,
 * rooms, guests, staff and customers, a copy of the entry's name, quantity, price and amount, and
 * sync bookkeeping. All fields are public and initialised, strings to "", numbers to zero, Action
 * to "Void" and the two print flags to "N", so a fresh instance has no null fields. Most fields
 * also have a getter and setter that read or write the field directly with no checks;
 * IsCusPrinted, IsKotPrinted and KOT_PKey have no accessors and are reached only through the
 * fields.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartDelRecords {
    /**
     * String key of this record; DelRecords_Id below is a separate numeric id, and nothing here
     * keeps the two in step.
     */
    public String DelRecords_PKey = "";
    public long DelRecords_Id = 0;
    /**
     * Keys of the records this entry relates to; each stays "" until set, and any number of them
     * may be filled at once.
     */
    public String Orders_PKey = "";
    public String OrderItems_PKey = "";
    public String Reservation_PKey = "";
    public String Payment_PKey = "";
    public String RoomBooking_PKey = "";
    public String Rooms_PKey = "";
    public String Employee_PKey = "";
    public String Customer_PKey = "";
    public String Modifier_PKey = "";
    public String TariffGroup_PKey = "";
    public String RoomTariff_PKey = "";
    public String CheckedInGuests_PKey = "";
    public String ReservationNote_PKey = "";
    public String RoomOptionals_PKey = "";
    public String RoomOccupancy_PKey = "";
    public String Type = "";
    public String Name = "";
    /**
     * Quantity, Price and Amount are stored independently; nothing here derives Amount from the
     * other two, so a caller changing one must update the others itself.
     */
    public Double Quantity = 0.00d;
    public Double Price = 0.00d;
    public Double Amount = 0.00d;
    /**
     * Numeric date, kept apart from the text LastMod below; neither is derived from the other.
     */
    public long NumDate = 0;
    public String LastMod = "";
    public String ClientDB_Code = "";
    /**
     * Serial number and sync time are plain values here; whatever assigns or compares them lives
     * outside this class.
     */
    public long DelRecords_SerialNo = 0;
    public Double DelRecords_SyncTime = 0.00d;
    /**
     * Starts as "Void"; setAction replaces it with any string, unchecked.
     */
    public String Action = "Void";
    /**
     * Boxed Double, like the other decimal fields, so a setter can store null.
     */
    public Double DecTime = 0.00d;
    public String Note = "";
    public String Store_PKey = "";
    public String TID_PKey = "";
    public String KPNote_PKey = "";
    /**
     * Print flags with no getter or setter; they start as "N" and change only by direct field
     * writes.
     */
    public String IsCusPrinted = "N";
    public String IsKotPrinted = "N";
    public String KOT_PKey = "";
    /**
     * Starts as "X"; its accessors store and return any string.
     */
    public String FlagForDB = "X";

    /**
     * Returns the field as is; the "" default means callers see an empty key, not null, before it
     * is set.
     */
    public String getDelRecords_PKey() {
        return DelRecords_PKey;
    }

    public void setDelRecords_PKey(String strDelRecords_PKey) {
        this.DelRecords_PKey = strDelRecords_PKey;
    }

    public long getDelRecords_Id() {
        return DelRecords_Id;
    }

    public void setDelRecords_Id(long lngDelRecords_Id) {
        this.DelRecords_Id = lngDelRecords_Id;
    }

    public String getOrders_PKey() {
        return Orders_PKey;
    }

    public void setOrders_PKey(String strOrders_PKey) {
        this.Orders_PKey = strOrders_PKey;
    }

    public String getOrderItems_PKey() {
        return OrderItems_PKey;
    }

    public void setOrderItems_PKey(String strOrderItems_PKey) {
        this.OrderItems_PKey = strOrderItems_PKey;
    }

    public String getReservation_PKey() {
        return Reservation_PKey;
    }

    public void setReservation_PKey(String strReservation_PKey) {
        this.Reservation_PKey = strReservation_PKey;
    }

    public String getPayment_PKey() {
        return Payment_PKey;
    }

    public void setPayment_PKey(String strPayment_PKey) {
        this.Payment_PKey = strPayment_PKey;
    }

    public String getRoomBooking_PKey() {
        return RoomBooking_PKey;
    }

    public void setRoomBooking_PKey(String strRoomBooking_PKey) {
        this.RoomBooking_PKey = strRoomBooking_PKey;
    }

    public String getRooms_PKey() {
        return Rooms_PKey;
    }

    public void setRooms_PKey(String strRooms_PKey) {
        this.Rooms_PKey = strRooms_PKey;
    }

    public String getEmployee_PKey() {
        return Employee_PKey;
    }

    public void setEmployee_PKey(String strEmployee_PKey) {
        this.Employee_PKey = strEmployee_PKey;
    }

    public String getCustomer_PKey() {
        return Customer_PKey;
    }

    public void setCustomer_PKey(String strCustomer_PKey) {
        this.Customer_PKey = strCustomer_PKey;
    }

    public String getModifier_PKey() {
        return Modifier_PKey;
    }

    public void setModifier_PKey(String strModifier_PKey) {
        this.Modifier_PKey = strModifier_PKey;
    }

    public String getTariffGroup_PKey() {
        return TariffGroup_PKey;
    }

    public void setTariffGroup_PKey(String strTariffGroup_PKey) {
        this.TariffGroup_PKey = strTariffGroup_PKey;
    }

    public String getRoomTariff_PKey() {
        return RoomTariff_PKey;
    }

    public void setRoomTariff_PKey(String strRoomTariff_PKey) {
        this.RoomTariff_PKey = strRoomTariff_PKey;
    }

    public String getCheckedInGuests_PKey() {
        return CheckedInGuests_PKey;
    }

    public void setCheckedInGuests_PKey(String strCheckedInGuests_PKey) {
        this.CheckedInGuests_PKey = strCheckedInGuests_PKey;
    }

    public String getReservationNote_PKey() {
        return ReservationNote_PKey;
    }

    public void setReservationNote_PKey(String strReservationNote_PKey) {
        this.ReservationNote_PKey = strReservationNote_PKey;
    }

    public String getRoomOptionals_PKey() {
        return RoomOptionals_PKey;
    }

    public void setRoomOptionals_PKey(String strRoomOptionals_PKey) {
        this.RoomOptionals_PKey = strRoomOptionals_PKey;
    }

    public String getRoomOccupancy_PKey() {
        return RoomOccupancy_PKey;
    }

    public void setRoomOccupancy_PKey(String strRoomOccupancy_PKey) {
        this.RoomOccupancy_PKey = strRoomOccupancy_PKey;
    }

    public String getType() {
        return Type;
    }

    public void setType(String strType) {
        this.Type = strType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String strName) {
        this.Name = strName;
    }

    /**
     * Returns the boxed value; if setQuantity was given null, callers that unbox the result get a
     * NullPointerException.
     */
    public Double getQuantity() {
        return Quantity;
    }

    /**
     * Stores the argument as given, including null or negative values.
     */
    public void setQuantity(Double dblQuantity) {
        this.Quantity = dblQuantity;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double dblPrice) {
        this.Price = dblPrice;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double dblAmount) {
        this.Amount = dblAmount;
    }

    /**
     * Plain long, so this can never return null; 0 means it was never set.
     */
    public long getNumDate() {
        return NumDate;
    }

    public void setNumDate(long lngNumDate) {
        this.NumDate = lngNumDate;
    }

    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String strLastMod) {
        this.LastMod = strLastMod;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String strClientDB_Code) {
        this.ClientDB_Code = strClientDB_Code;
    }

    public long getDelRecords_SerialNo() {
        return DelRecords_SerialNo;
    }

    public void setDelRecords_SerialNo(long lngDelRecords_SerialNo) {
        this.DelRecords_SerialNo = lngDelRecords_SerialNo;
    }

    /**
     * Boxed like Quantity, so a null stored by the setter comes back here as null.
     */
    public Double getDelRecords_SyncTime() {
        return DelRecords_SyncTime;
    }

    public void setDelRecords_SyncTime(Double dblDelRecords_SyncTime) {
        this.DelRecords_SyncTime = dblDelRecords_SyncTime;
    }

    public String getAction() {
        return Action;
    }

    /**
     * Overwrites the "Void" default; no list of allowed actions is checked.
     */
    public void setAction(String strAction) {
        this.Action = strAction;
    }

    public Double getDecTime() {
        return DecTime;
    }

    public void setDecTime(Double dblDecTime) {
        this.DecTime = dblDecTime;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String strNote) {
        this.Note = strNote;
    }

    public String getStore_PKey() {
        return Store_PKey;
    }

    public void setStore_PKey(String strStore_PKey) {
        this.Store_PKey = strStore_PKey;
    }

    public String getTID_PKey() {
        return TID_PKey;
    }

    public void setTID_PKey(String strTID_PKey) {
        this.TID_PKey = strTID_PKey;
    }

    public String getKPNote_PKey() {
        return KPNote_PKey;
    }

    public void setKPNote_PKey(String strKPNote_PKey) {
        this.KPNote_PKey = strKPNote_PKey;
    }

    /**
     * Returns "X" until setFlagForDB changes it.
     */
    public String getFlagForDB() {
        return FlagForDB;
    }

    public void setFlagForDB(String strFlagForDB) {
        this.FlagForDB = strFlagForDB;
    }
}
