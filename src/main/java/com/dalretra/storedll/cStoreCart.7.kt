package com.dalretra.storedll

import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Model.Cart.mcCartOrders

// This file holds part of the cStoreCart class. It covers the cart operations that
// change the customer, table, recall state and server of the current order.
// Members used here but declared elsewhere in the class:
//   private fun Upd_Reservation(csStatus: String): Boolean
//   private fun Upd_ReservedTables(csOld_Table_PKey: String, csTable_PKey: String, csTables_Name: String, iGuestCount: Int, csEmployee_PKey: String, csEmployee_Name: String): Boolean
class cStoreCart : iCallBackListener,
    iErrorListener , iApiResponseListener {
    var m_oOrder: mcCartOrders? = null
    /**
     * Only Recall_Cart in this file sets this to true. While it is false, the other operations
     * fail with PC_NoOrderActive.
     */
    private var m_blCartValid: Boolean = false

    private var m_csError: String = ""
    fun Remove_Customer_FromCart(csEmployee_PKey: String, csEmployee_Name: String): Boolean {
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {
            m_oOrder!!.Customer_PKey = ""
            m_oOrder!!.Bill_Cnct_PKey = ""
            m_oOrder!!.Guest_Cus_PKey = ""
            m_oOrder!!.CusName = ""
            m_oOrder!!.MemberName = ""
            m_oOrder!!.CusPhone = ""
            m_oOrder!!.CusTaxName = ""
            m_oOrder!!.CusTaxNo = ""
            // The tax-registration flag is reset to "N" rather than cleared like the other
            // customer fields.
            m_oOrder!!.CusIsTaxReg = "N"
            m_oOrder!!.Cus_Type = ""
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetLastMod()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            // Only a flag of "X" is promoted to "UPD". Any other flag value is left untouched, so
            // this edit does not replace the order's existing database action.
            if (m_oOrder!!.FlagForDB == "X") {
                m_oOrder!!.FlagForDB = "UPD"
            }
            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Remove Customer. " + ex.message
        }

        return false
    }

    fun Change_Table_ToCart(
        csTables_PKey: String,
        csTables_Name: String, inTables_SeatCount: Int,
        csHasTables: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csTable_Seat_PKey: String,
        csTable_Seat_Name: String
    ): Boolean {
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        // Choosing the same table returns true without touching stamps, seats or reservations.
        if (m_oOrder!!.Table_PKey == csTables_PKey) {
            return true // If same then no need to do change
        }

        try {

            // Kept so Upd_ReservedTables can be told which table the order is leaving.
            var lsOld_Table_PKey: String = m_oOrder!!.Table_PKey
            // Captured before Table_PKey is overwritten below, because afterwards the comparison
            // would always see the new table.
            var lbUpdate_SeatCustomers: Boolean =
                (((m_oOrder!!.HasSeat == "Y") && (m_oOrder!!.Table_PKey != csTables_PKey)))

            // ========================Assign new Table info to the order
            m_oOrder!!.Table_PKey = csTables_PKey
            m_oOrder!!.Tables_Name = csTables_Name
            m_oOrder!!.TotalSeat = inTables_SeatCount
            // =======================Update Table Seat of the order when no seat is given========================
            if (csTable_Seat_PKey.isEmpty()) {
                m_oOrder!!.Tables_Seat_PKey = csTable_Seat_PKey
                m_oOrder!!.Tables_Seat_Name = csTable_Seat_Name
            }

            if (lbUpdate_SeatCustomers) {                                // If Seat is present and table is changed for the cart then this will update the item level seat info
                m_oOrder!!.OrderItems.forEach { oItem ->
                    oItem.Tables_Seat_PKey = csTable_Seat_PKey
                    oItem.Tables_Seat_Name = csTable_Seat_Name
                    oItem.LastMod = cDate.fn_GetLastMod()
                    oItem.SyncTime = cDate.fn_GetSyncTime()
                    if (oItem.FlagForDB == "X") {
                        oItem.FlagForDB = "UPD"
                    }
                }
            }

            // =======================Trigger Reservation for new Table===================================================
            Upd_Reservation("DineIn")

            Upd_ReservedTables(
                lsOld_Table_PKey,
                m_oOrder!!.Table_PKey,
                m_oOrder!!.Tables_Name,
                m_oOrder!!.TotalSeat,
                csEmployee_PKey,
                csEmployee_Name
            )
            // ======================Update cart info=======================

            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetLastMod()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder!!.FlagForDB == "X") {
                m_oOrder!!.FlagForDB = "UPD"
            }
            // Returns true even if either reservation update above reports false.
            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Change Table. " + ex.message
        }
        return false
    }

    fun Recall_Cart(
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csTID_PKey: String,
        csTID_DispNm: String
    ) {
        try {
            // No m_blCartValid check here, since this method is what makes the cart valid. If
            // m_oOrder is null, the !! throws and the catch records the error. The cart then stays
            // invalid, and nothing is returned, so callers must read m_csError.
            m_oOrder!!.Orders_IsLocked = "Y"
            m_oOrder!!.Locked_TID_PKey = csTID_PKey
            m_oOrder!!.Locked_TID_Name = csTID_DispNm
            m_oOrder!!.IsActive = "Y"
            m_oOrder!!.Status_Code = "Pending"
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            // Unlike the other operations, this sets "UPD" whatever the previous flag was.
            m_oOrder!!.FlagForDB = "UPD"

            m_blCartValid = true

        } catch (ex: Exception) {
            m_csError = "Failed To Recall. " + ex.message
        }
    }

    fun Change_Server_ToCart(
        csNewEmployee_PKey: String,
        csNewEmployee_Name: String,
        csModEmployee_PKey: String,
        csModEmployee_Name: String
    ): Boolean {
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {
            // The creating employee is replaced by the new server, while the Mod_Emp fields record
            // who made the change.
            m_oOrder!!.Create_Emp_PKey = csNewEmployee_PKey
            m_oOrder!!.Create_Emp_Name = csNewEmployee_Name
            m_oOrder!!.Mod_Emp_PKey = csModEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csModEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetLastMod()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder!!.FlagForDB == "X") {
                m_oOrder!!.FlagForDB = "UPD"
            }
            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Change Server. " + ex.message
        }

        return false
    }

}
