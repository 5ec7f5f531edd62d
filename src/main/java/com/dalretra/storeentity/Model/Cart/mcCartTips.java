/*
 * Holds one tip record: keys linking it to store, order, time clock, employee and TID, how the tip
 * was given, percentage inputs, amounts for cash, CCAmt and an additional tip, plus creation,
 * modification and sync data. Every field is public and also has a getter and setter that pass the
 * value through unchanged. No method computes anything, so Total is not summed from the amounts
 * and Percent_Rate is not applied to Percent_On_Amt. Callers must set each value themselves.
 */
package com.dalretra.storeentity.Model.Cart;

public class mcCartTips {

    /**
     * Tips_ID defaults to 0 as a long, while the string keys below start as null.
     */
    public long  Tips_ID;
    public String Tips_PKey;
    public String Store_PKey;
    public String Order_PKey;
    public String TimeClock_PKey;
    public String Employee_PKey;

    public String TID_PKey;
    /**
     * New tips start with Source "Server" and By "Cash"; the setters accept any other string.
     */
    public String Source = "Server";
    public String By = "Cash";
    /**
     * The percentage fields are stored only: setting Percent_Rate to 10 and Percent_On_Amt to 50
     * leaves Total at 0 until setTotal is called.
     */
    public double Percent_Rate = 0;
    public double Percent_On_Amt = 0;
    public double CashAmt = 0;
    public double CCAmt = 0;
    public double MH_AddlTipsAmt = 0;
    /**
     * Total is independent of CashAmt, CCAmt and MH_AddlTipsAmt; with 5, 3 and 2 set, it stays 0
     * unless it is assigned 10 directly.
     */
    public double Total = 0;

    public long Tips_SerialNo = 0;
    /**
     * The creation strings start null while CreateNumDate starts at 0, and neither form is derived
     * from the other.
     */
    public String Creator,CreateDateTime;
    public String CreateDate;
    public long CreateNumDate = 0;
    public String LastModBy,LastMod;
    public double SyncTime = 0.0;
    public String ClientDB_Code;
    /**
     * Unlike the reservation classes, FlagForDB is public here, so code can change it without its
     * setter.
     */
    public String FlagForDB = "X";

    public long getTips_ID() {
        return Tips_ID;
    }

    public void setTips_ID(long tips_ID) {
        Tips_ID = tips_ID;
    }

    public String getTips_PKey() {
        return Tips_PKey;
    }

    public void setTips_PKey(String tips_PKey) {
        Tips_PKey = tips_PKey;
    }

    public String getStore_PKey() {
        return Store_PKey;
    }

    public void setStore_PKey(String store_PKey) {
        Store_PKey = store_PKey;
    }

    public String getOrder_PKey() {
        return Order_PKey;
    }

    public void setOrder_PKey(String order_PKey) {
        Order_PKey = order_PKey;
    }

    public String getTimeClock_PKey() {
        return TimeClock_PKey;
    }

    public void setTimeClock_PKey(String timeClock_PKey) {
        TimeClock_PKey = timeClock_PKey;
    }

    public String getEmployee_PKey() {
        return Employee_PKey;
    }

    public void setEmployee_PKey(String employee_PKey) {
        Employee_PKey = employee_PKey;
    }

    public String getTID_PKey() {
        return TID_PKey;
    }

    public void setTID_PKey(String TID_PKey) {
        this.TID_PKey = TID_PKey;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getBy() {
        return By;
    }

    public void setBy(String by) {
        By = by;
    }

    public double getPercent_Rate() {
        return Percent_Rate;
    }

    /**
     * Assigns the rate only; no amount is recalculated.
     */
    public void setPercent_Rate(double percent_Rate) {
        Percent_Rate = percent_Rate;
    }

    public double getPercent_On_Amt() {
        return Percent_On_Amt;
    }

    public void setPercent_On_Amt(double percent_On_Amt) {
        Percent_On_Amt = percent_On_Amt;
    }

    public double getCashAmt() {
        return CashAmt;
    }

    public void setCashAmt(double cashAmt) {
        CashAmt = cashAmt;
    }

    public double getCCAmt() {
        return CCAmt;
    }

    public void setCCAmt(double CCAmt) {
        this.CCAmt = CCAmt;
    }

    public double getMH_AddlTipsAmt() {
        return MH_AddlTipsAmt;
    }

    public void setMH_AddlTipsAmt(double MH_AddlTipsAmt) {
        this.MH_AddlTipsAmt = MH_AddlTipsAmt;
    }

    public double getTotal() {
        return Total;
    }

    /**
     * Stores the total as given, without checking it against the individual amounts.
     */
    public void setTotal(double total) {
        Total = total;
    }

    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String clientDB_Code) {
        ClientDB_Code = clientDB_Code;
    }

    public long getTips_SerialNo() {
        return Tips_SerialNo;
    }

    public void setTips_SerialNo(long tips_SerialNo) {
        Tips_SerialNo = tips_SerialNo;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        CreateDateTime = createDateTime;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public long getCreateNumDate() {
        return CreateNumDate;
    }

    public void setCreateNumDate(long createNumDate) {
        CreateNumDate = createNumDate;
    }

    public String getLastModBy() {
        return LastModBy;
    }

    public void setLastModBy(String lastModBy) {
        LastModBy = lastModBy;
    }

    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String lastMod) {
        LastMod = lastMod;
    }

    public double getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(double syncTime) {
        SyncTime = syncTime;
    }

    public String getFlagForDB() {
        return FlagForDB;
    }

    /**
     * Replaces the default "X" with any string, null included.
     */
    public void setFlagForDB(String flagForDB) {
        FlagForDB = flagForDB;
    }
}
