/*
 * Holds one delivery or dispatch entry for an order: address lines, contact numbers, staff,
 * customer and warehouse keys, a status, a delivery type and charge, and the departure, arrival
 * and delivered times. Accessors come first and the fields they use are declared after them, in
 * several groups. Unlike the other cart models, most String fields here have no initialiser and so
 * start as null, while numeric fields start at zero and Status and DlvType start as "Pending" and
 * "StoreDelivery". Every setter stores its argument unchanged, with no validation.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartDeliveryAddr {
    /**
     * Returns null until set, since DeliveryAddr_PKey has no initial value.
     */
    public String getDeliveryAddr_PKey() {
        return DeliveryAddr_PKey;
    }

    public void setDeliveryAddr_PKey(String strDeliveryAddr_PKey) {
        this.DeliveryAddr_PKey = strDeliveryAddr_PKey;
    }

    public String getStore_PKey() {
        return Store_PKey;
    }

    public void setStore_PKey(String strStore_PKey) {
        this.Store_PKey = strStore_PKey;
    }

    /**
     * Returns null until set; callers comparing keys should expect null here, not "".
     */
    public String getOrder_PKey() {
        return Order_PKey;
    }

    public void setOrder_PKey(String strOrder_PKey) {
        this.Order_PKey = strOrder_PKey;
    }

    public String getEmployee_PKey() {
        return Employee_PKey;
    }

    public void setEmployee_PKey(String strEmployee_PKey) {
        this.Employee_PKey = strEmployee_PKey;
    }

    public String getTID_PKey() {
        return TID_PKey;
    }

    public void setTID_PKey(String strTID_PKey) {
        this.TID_PKey = strTID_PKey;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String strOrderDate) {
        this.OrderDate = strOrderDate;
    }

    public long getOrderNumDate() {
        return OrderNumDate;
    }

    /**
     * The parameter has the field's name, so this. is what makes the assignment reach the field;
     * dropping it would assign the parameter to itself.
     */
    public void setOrderNumDate(long OrderNumDate) {
        this.OrderNumDate = OrderNumDate;
    }

    public long getDeliveryAddr_ID() {
        return DeliveryAddr_ID;
    }

    public void setDeliveryAddr_ID(long DeliveryAddr_ID) {
        this.DeliveryAddr_ID = DeliveryAddr_ID;
    }

    /**
     * Location is a free-text field, separate from Location_PKey further down; nothing links the
     * two.
     */
    public String getLocation() {
        return Location;
    }

    public void setLocation(String strLocation) {
        this.Location = strLocation;
    }

    public String getAddr1() {
        return Addr1;
    }

    public void setAddr1(String srtAddr1) {
        this.Addr1 = srtAddr1;
    }

    public String getAddr2() {
        return Addr2;
    }

    public void setAddr2(String srtAddr2) {
        this.Addr2 = srtAddr2;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String srtCity) {
        this.City = srtCity;
    }

    public String getState() {
        return State;
    }

    public void setState(String srtState) {
        this.State = srtState;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String strZip) {
        this.Zip = strZip;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String srtCountry) {
        this.Country = srtCountry;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String strPhone) {
        this.Phone = strPhone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String strMobile) {
        this.Mobile = strMobile;
    }

    public String getLastModBy() {
        return LastModBy;
    }

    public void setLastModBy(String srtLastModBy) {
        this.LastModBy = srtLastModBy;
    }

    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String strLastMod) {
        this.LastMod = strLastMod;
    }

    /**
     * Primitive double, so this returns 0.0, never null, when unset.
     */
    public double getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(double SyncTime) {
        this.SyncTime = SyncTime;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String ClientDB_Code) {
        this.ClientDB_Code = ClientDB_Code;
    }

    /**
     * Primitive long, 0 until set.
     */
    public long getDeliveryAddr_SerialNo() {
        return DeliveryAddr_SerialNo;
    }

    public void setDeliveryAddr_SerialNo(long DeliveryAddr_SerialNo) {
        this.DeliveryAddr_SerialNo = DeliveryAddr_SerialNo;
    }

    /**
     * Address, contact and key fields start as null because they have no initialiser.
     */
    public String Order_PKey;
    public String Location;
    public String Addr1;
    public String Addr2;
    public String City;
    public String State;
    public String Zip;
    public String Country;
    public String Phone;
    public String Mobile;
    public String DeliveryAddr_PKey;
    public String Store_PKey;
    public String Employee_PKey;
    public String TID_PKey;
    public String OrderDate;
    /**
     * Numeric and text forms of the order date are separate fields; setting one does not update
     * the other.
     */
    public long OrderNumDate = 0;
    public long DeliveryAddr_ID = 0;
    public String LastModBy;
    public String LastMod;
    public double SyncTime = 0.00d;
    public String ClientDB_Code;
    public long DeliveryAddr_SerialNo = 0;

    /**
     * Returns "Pending" until changed.
     */
    public String getStatus() {
        return Status;
    }

    /**
     * Accepts any string; no set of valid states or transitions is enforced.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * The only String in this group with a default.
     */
    public String Status = "Pending";

    public String getLocComment() {
        return LocComment;
    }

    public void setLocComment(String LocComment) {
        this.LocComment = LocComment;
    }

    /**
     * Starts as null.
     */
    public String LocComment;


    /**
     * Departure, delivered and arrival times each use four fields: date text, numeric date, time
     * text and decimal time; all four must be set separately.
     */
    public String getDepartureDt() {
        return DepartureDt;
    }

    public void setDepartureDt(String DepartureDt) {
        this.DepartureDt = DepartureDt;
    }

    /**
     * Returns 0 until set, since the field is a primitive long.
     */
    public long getDepartureNumDt() {
        return DepartureNumDt;
    }

    public void setDepartureNumDt(long DepartureNumDt) {
        this.DepartureNumDt = DepartureNumDt;
    }

    public String getDepartureTm() {
        return DepartureTm;
    }

    public void setDepartureTm(String DepartureTm) {
        this.DepartureTm = DepartureTm;
    }

    /**
     * Primitive double, 0.0 until set.
     */
    public double getDepartureDecTm() {
        return DepartureDecTm;
    }

    public void setDepartureDecTm(double DepartureDecTm) {
        this.DepartureDecTm = DepartureDecTm;
    }

    public String getDeliveredDt() {
        return DeliveredDt;
    }

    public void setDeliveredDt(String DeliveredDt) {
        this.DeliveredDt = DeliveredDt;
    }

    public long getDeliveredNumDt() {
        return DeliveredNumDt;
    }

    public void setDeliveredNumDt(long DeliveredNumDt) {
        this.DeliveredNumDt = DeliveredNumDt;
    }

    public String getDeliveredTm() {
        return DeliveredTm;
    }

    public void setDeliveredTm(String DeliveredTm) {
        this.DeliveredTm = DeliveredTm;
    }

    public double getDeliveredDecTm() {
        return DeliveredDecTm;
    }

    public void setDeliveredDecTm(double DeliveredDecTm) {
        this.DeliveredDecTm = DeliveredDecTm;
    }

    /**
     * Arrival accessors follow the same four-field pattern as departure and delivered.
     */
    public String getArrivalDt() {
        return ArrivalDt;
    }

    public void setArrivalDt(String ArrivalDt) {
        this.ArrivalDt = ArrivalDt;
    }

    public long getArrivalNumDt() {
        return ArrivalNumDt;
    }

    public void setArrivalNumDt(long ArrivalNumDt) {
        this.ArrivalNumDt = ArrivalNumDt;
    }

    public String getArrivalTm() {
        return ArrivalTm;
    }

    public void setArrivalTm(String ArrivalTm) {
        this.ArrivalTm = ArrivalTm;
    }

    public double getArrivalDecTm() {
        return ArrivalDecTm;
    }

    public void setArrivalDecTm(double ArrivalDecTm) {
        this.ArrivalDecTm = ArrivalDecTm;
    }

    /**
     * Text forms start as null; numeric forms start at zero.
     */
    public String DepartureDt;
    public long DepartureNumDt = 0;
    public String DepartureTm;
    public double DepartureDecTm = 0.00d;
    public String DeliveredDt;
    public long DeliveredNumDt = 0;
    public String DeliveredTm;
    public double DeliveredDecTm = 0.00d;
    public String ArrivalDt;
    public long ArrivalNumDt = 0;
    public String ArrivalTm;
    public double ArrivalDecTm = 0.00d;

    /**
     * Addr_PKey is its own key, apart from DeliveryAddr_PKey.
     */
    public String getAddr_PKey() {
        return Addr_PKey;
    }

    public void setAddr_PKey(String Addr_PKey) {
        this.Addr_PKey = Addr_PKey;
    }

    public String getDeliveryStaff_PKey() {
        return DeliveryStaff_PKey;
    }

    public void setDeliveryStaff_PKey(String DeliveryStaff_PKey) {
        this.DeliveryStaff_PKey = DeliveryStaff_PKey;
    }

    public String getDispNo() {
        return DispNo;
    }

    public void setDispNo(String DispNo) {
        this.DispNo = DispNo;
    }

    public String getCustomer_PKey() {
        return Customer_PKey;
    }

    public void setCustomer_PKey(String Customer_PKey) {
        this.Customer_PKey = Customer_PKey;
    }

    public String getCustomer_Name() {
        return Customer_Name;
    }

    public void setCustomer_Name(String Customer_Name) {
        this.Customer_Name = Customer_Name;
    }

    /**
     * The delivery-to time has only numeric date and decimal time forms, with no text versions.
     */
    public long getDlvToNumDt() {
        return DlvToNumDt;
    }

    public void setDlvToNumDt(long DlvToNumDt) {
        this.DlvToNumDt = DlvToNumDt;
    }

    public double getDlvToDecTm() {
        return DlvToDecTm;
    }

    public void setDlvToDecTm(double DlvToDecTm) {
        this.DlvToDecTm = DlvToDecTm;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    /**
     * Returns "StoreDelivery" until set.
     */
    public String getDlvType() {
        return DlvType;
    }

    public void setDlvType(String DlvType) {
        this.DlvType = DlvType;
    }

    public String getLocation_PKey() {
        return Location_PKey;
    }

    public void setLocation_PKey(String Location_PKey) {
        this.Location_PKey = Location_PKey;
    }

    public String getWareHouse_PKey() {
        return WareHouse_PKey;
    }

    public void setWareHouse_PKey(String WareHouse_PKey) {
        this.WareHouse_PKey = WareHouse_PKey;
    }

    /**
     * Primitive double, 0.0 until set; no rule here ties it to any other amount.
     */
    public double getDlvCharge() {
        return DlvCharge;
    }

    public void setDlvCharge(double DlvCharge) {
        this.DlvCharge = DlvCharge;
    }

    /**
     * Keys and names start as null; the numeric fields start at zero.
     */
    public String Addr_PKey;
    public String DeliveryStaff_PKey;
    public String DispNo;
    public String Customer_PKey;
    public String Customer_Name;
    public long DlvToNumDt = 0;
    public double DlvToDecTm = 0;
    public String Note;
    /**
     * Starts as "StoreDelivery"; the setter accepts any other string.
     */
    public String DlvType = "StoreDelivery";
    public String Location_PKey;
    public String WareHouse_PKey;
    /**
     * Delivery charge, default 0.00.
     */
    public double DlvCharge = 0.00d;

}
