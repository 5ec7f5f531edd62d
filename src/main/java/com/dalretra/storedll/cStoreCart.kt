package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.API.cApiClientBase
import com.dalretra.storedll.Interface.cApiClientInterface
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iSpinnerListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartDelRecords
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Cart.mcCartReservation
import com.dalretra.storeentity.Model.Cart.mcCartReservedTables
import com.dalretra.storeentity.Model.Data.mcService
import java.util.Calendar

@Suppress("SQL_INJECTION_FULLY_QUALIFIED_NAME")
class cStoreCart(oContext: Context, listener: iStoreCartListener, oOrders: mcCartOrders, oService: mcService) : iCallBackListener, iErrorListener, iApiResponseListener {
    /**
     * Throws if read before a service is set; the constructor sets it from oService.
     */
    var PService: mcService
        get() = m_oService!!
        set(value) {
            m_oService = value
        }

    var PCartData: mcCartOrders
        get() = m_oOrder
        set(value) {
            m_oOrder = value
        }

    var PCartValid: Boolean
        get() = m_blCartValid
        set(value) {
            m_blCartValid = value

        }
    var POrders_PKey: String
        get() = m_csOrders_PKey
        set(value) {
            m_csOrders_PKey = value
        }

    var PNew_OrderItems_PKey: String
        get() = m_csNew_OrderItems_PKey
        set(value) {
            m_csNew_OrderItems_PKey = value
        }

    var PKOT_PKey: String
        get() = m_csKOT_PKey
        set(value) {
            m_csKOT_PKey = value
        }

    var PBOT_PKey: String
        get() = m_csBOT_PKey
        set(value) {
            m_csBOT_PKey = value
        }

    var PSOT_PKey: String
        get() = m_csSOT_PKey
        set(value) {
            m_csSOT_PKey = value
        }

    var POld_Tables_PKey: String
        get() = m_csOld_Tables_PKey
        set(value) {
            m_csOld_Tables_PKey = value
        }

    var POthers_PKey: String
        get() = m_csOthers_PKey
        set(value) {
            m_csOthers_PKey = value
        }

    var PError: String
        get() {
            return m_csError
        }
        set(value) {
            pError = value
        }

    // region Local Variables
    //Local Variable

    private var mSpinnerListener: iSpinnerListener? = null
    private var m_oCallBackListener: iCallBackListener? = null
    private var m_oApiResponseListener: iApiResponseListener? = null
    private lateinit var m_oContext: Context
    private var m_oInClause_OIType_ForCost = arrayOf("ITEM", "ROPCHARGE", "EXTRAS")
    private var m_oService: mcService? = null
    private var mListener: iStoreCartListener? = null

    private var m_inBOT_CreateNumDate: Long = 0
    private var m_inKOT_CreateNumDate: Long = 0
    private var m_inOthers_CreateNumDate: Long = 0
    private var m_inChallan_CreateNumDate: Long = 0
    private var m_inSOT_CreateNumDate: Long = 0

    private var m_blSaveAndContinue: Boolean = false
    internal var clsDBActivities: cDBActivities? = null
    private var clsApiClientInterface: cApiClientInterface? = null
    private var m_blCompleKitchenPrint: Boolean = false
    private var pError: String = ""


    var m_oOrder: mcCartOrders = mcCartOrders()
    private var m_csNew_OrderItems_PKey: String = ""

    private var m_csError: String = ""
    private var m_csOrders_PKey: String = ""
    private var m_csKOT_PKey: String = ""
    private var m_csBOT_PKey: String = ""
    private var m_csSOT_PKey: String = ""
    private var m_csOthers_PKey: String = ""
    private var m_csChallan_PKey: String = ""
    private var m_csKOT_DispNo: String = ""
    private var m_csKOT_Time: String = ""
    private var m_csOld_Tables_PKey: String = ""
    private var m_csFailedKotMsg: String = ""

    private var m_blCartValid: Boolean = false
    private var m_blStartPrint: Boolean = false


    // region Constructor
    init {
        m_oContext = oContext
        try {
            // The listener is assigned before any other work so the catch below can report through
            // it.
            this.mListener = listener
            this.m_oService = oService
            // The order key is read from m_oOrder after this call, so it reflects whatever order
            // the call leaves in place rather than the oOrders argument directly.
            fn_GetOrderFromOnline(oOrders)
            m_csOrders_PKey = m_oOrder.Orders_PKey
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        }

    }
    // endregion

    // region Private Function For API and Database
    private fun CreateAPIClass() {
        try {
            // Built once and reused, and only when server info exists. The URL is PrimaryAPIURL
            // with "MobileService.svc" appended directly, with no separator added.
            if (cGlobalData.g_oMHInfo != null && clsApiClientInterface == null) {
                clsApiClientInterface = cApiClientBase.getClient(cGlobalData.g_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface::class.java)
            }
        } catch (ex: Exception) {
            mListener?.onError(ex.message.toString())
        }
    }

    private fun FinalizeAPIClass() {
        try {
            // Dropping the reference makes the next CreateAPIClass build a new client.
            clsApiClientInterface = null
        } catch (ex: Exception) {
            mListener?.onError(ex.message.toString())
        }
    }


    private fun CreateDBActivities() {
        // Created lazily and reused until FinalizeDBActivities clears it.
        if (clsDBActivities == null) clsDBActivities = cDBActivities(m_oContext)
    }

    private fun FinalizeDBActivities() {
        if (clsDBActivities != null) clsDBActivities = null
    }

    private fun fn_CheckDepartment(csTxnType_Code: String, csLocation_PKey: String): Boolean {
        var blnResult = true
        try {
            // Fails only when the location is blank (empty or whitespace) and the type is one of
            // the six listed sale types; CallCenterSale and any unlisted type pass without a
            // location. If the check throws, the result stays true and only the message is kept.
            if (csLocation_PKey.isBlank() && csTxnType_Code != eEnums.eOrders_TxnType.CallCenterSale.toString() && (csTxnType_Code == eEnums.eOrders_TxnType.ComplimentarySale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.MemberSale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.POSSale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString() || csTxnType_Code == eEnums.eOrders_TxnType.SubscriptionSale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.WebSale.toString())) {
                blnResult = false
            }

            if (!blnResult) {
                m_csError = "Invalid Department"
            }
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }

        return blnResult
    }

    private fun AddNew_DelRecords(csTID_PKey: String, csOrders_PKey: String, csOrderItems_PKey: String, csPayment_PKey: String, csEmployee_PKey: String, csKPNote_PKey: String, csType: String, csAction: String, csName: String, dlQuantity: Double, dlPrice: Double, csNote: String, csIsCusPrinted: String, csIsKotPrinted: String, csKOT_PKey: String): Boolean {
        // Records are only added while a cart is active.
        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        try {
            // The key always starts blank here, so a fresh key is generated on every call.
            var csDelRecords_PKey: String = ""
            if (csDelRecords_PKey.isBlank()) {
                csDelRecords_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "DelRecords")
            }
            // A blank key from the generator means generation failed, and nothing is added.
            if (csDelRecords_PKey.isBlank()) {
                m_csError = "FailedToGeneratePKey"
                return false
            } else {
                val oItem: mcCartDelRecords = mcCartDelRecords()
                oItem.DelRecords_PKey = csDelRecords_PKey
                oItem.ClientDB_Code = cCartHelper.getClientDBCode()
                oItem.DelRecords_SerialNo = cCartHelper.getSerialNo()
                oItem.Store_PKey = m_oOrder.Store_PKey
                oItem.TID_PKey = csTID_PKey
                oItem.Orders_PKey = csOrders_PKey
                oItem.OrderItems_PKey = csOrderItems_PKey
                oItem.Payment_PKey = csPayment_PKey
                oItem.Employee_PKey = csEmployee_PKey
                oItem.KPNote_PKey = csKPNote_PKey
                oItem.KOT_PKey = csKOT_PKey
                oItem.Type = csType
                oItem.Action = csAction
                oItem.NumDate = cDate.fn_GetNumDate()
                oItem.DecTime = cDate.fn_GetDecTime()
                oItem.Name = csName
                oItem.Price = dlPrice
                oItem.Quantity = dlQuantity
                // Amount is price times quantity, e.g. 2.5 × 4 gives 10.0.
                oItem.Amount = dlPrice * dlQuantity
                oItem.Note = csNote
                oItem.IsCusPrinted = csIsCusPrinted
                oItem.IsKotPrinted = csIsKotPrinted
                oItem.LastMod = cDate.fn_GetStringDateTime()
                oItem.DelRecords_SyncTime = cDate.fn_GetSyncTime()
                // Marks the record for insert when the order is saved.
                oItem.FlagForDB = "NEW"

                // The first record creates a growable list; later ones are appended to it.
                if (m_oOrder.DelRecords == null) {
                    val oTemp = Array(1) { mcCartDelRecords() }
                    oTemp[0] = oItem
                    // Growable list, so later records can be added to it
                    m_oOrder.DelRecords = oTemp.toMutableList()
                } else m_oOrder.DelRecords.add(oItem)

                // Any removal record also marks the whole order as modified and due for sync.
                m_oOrder.LastMod = cDate.fn_GetStringDateTime()
                m_oOrder.SyncTime = cDate.fn_GetSyncTime()

                //'----- Flag Update the current order if it is not new
                if (m_oOrder.FlagForDB == "X") m_oOrder.FlagForDB = "UPD"
            }
            return true
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }
        return false
    }

    private fun AddNew_Reservation(inMinBooked: Int): Boolean {
        val oTimeAty = Calendar.getInstance()
        var inMinBooked = inMinBooked
        // Only non-hotel stores get the 45-minute default; a hotel keeps a zero or negative
        // length, so its end time equals or precedes its start.
        if (inMinBooked <= 0 && m_oOrder.Store_Type != eEnums.eStore_Type.Hotel.toString()) {
            inMinBooked = 45
        }
        try {
            var csReservation_PKey: String = ""
            if (csReservation_PKey.isBlank()) {
                csReservation_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "Reservation")
            }
            if (csReservation_PKey.isEmpty()) {
                m_csError = "FailedToGeneratePKey"
                return false
            }
            // An existing reservation is left untouched and the call still returns true, even
            // though a new key was generated above.
            if (m_oOrder.Reservation == null) {
                m_oOrder.Reservation = mcCartReservation()
                m_oOrder.Reservation.Reservation_PKey = csReservation_PKey
                m_oOrder.Reservation.ClientDB_Code = cCartHelper.getClientDBCode()
                m_oOrder.Reservation.Reservation_SerialNo = cCartHelper.getSerialNo()
                m_oOrder.Reservation.Store_PKey = m_oOrder.Store_PKey
                m_oOrder.Reservation.TID_PKey = m_oOrder.TID_PKey
                m_oOrder.Reservation.Orders_PKey = m_oOrder.Orders_PKey
                m_oOrder.Reservation.Employee_PKey = m_oOrder.Create_Emp_PKey
                m_oOrder.Reservation.Table_PKey = m_oOrder.Table_PKey
                m_oOrder.Reservation.Customer_PKey = m_oOrder.Customer_PKey
                m_oOrder.Reservation.CusName = m_oOrder.CusName
                m_oOrder.Reservation.PhoneNo = m_oOrder.CusPhone
                m_oOrder.Reservation.MemberName = m_oOrder.MemberName
                m_oOrder.Reservation.MemberPhone = m_oOrder.MemberPhone
                m_oOrder.Reservation.AdultNo = m_oOrder.TotalSeat
                m_oOrder.Reservation.TotGuestNo = m_oOrder.TotalSeat
                m_oOrder.Reservation.IsActive = "Y"
                m_oOrder.Reservation.StartDate = cDate.fn_GetStringDate()
                m_oOrder.Reservation.StartNumDate = cDate.fn_GetNumDate()
                m_oOrder.Reservation.StartTime = cDate.fn_GetStringTime()
                m_oOrder.Reservation.StartDecTime = cDate.fn_GetDecTime()
                // The end is the calendar captured on entry plus the booked minutes, e.g. 45
                // minutes from 10:30 gives 11:15, rolling into the next day when needed.
                oTimeAty.add(Calendar.MINUTE, inMinBooked)
                m_oOrder.Reservation.EndDate = cDate.fn_GetStringDate(oTimeAty.time)
                m_oOrder.Reservation.EndNumDate = cDate.fn_GetNumDate(oTimeAty.time)
                m_oOrder.Reservation.EndTime = cDate.fn_GetStringTime(oTimeAty.time)
                m_oOrder.Reservation.EndDecTime = cDate.fn_GetDecTime(oTimeAty.time)
                m_oOrder.Reservation.Type = "Reserve"
                m_oOrder.Reservation.Status = "DineIn"
                m_oOrder.Reservation.StoreStatus = "DineIn"
                m_oOrder.Reservation.ChkInNumDate = cDate.fn_GetNumDate()
                m_oOrder.Reservation.ChkInDecTime = cDate.fn_GetDecTime()
                m_oOrder.Reservation.LastMod = cDate.fn_GetStringDateTime()
                m_oOrder.Reservation.SyncTime = cDate.fn_GetSyncTime()
                m_oOrder.Reservation.setFlagForDB("NEW")

                // The order points at the reservation only when one is created here.
                m_oOrder.Reservation_PKey = "" + csReservation_PKey
            }
            return true
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }

        return false
    }

    private fun Upd_Reservation(csStatus: String): Boolean {
        // Unlike AddNew_Reservation, an update needs an active cart.
        if (!m_blCartValid) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            // With no reservation this is a no-op that still reports success.
            if (m_oOrder.Reservation != null) {
                m_oOrder.Reservation.Employee_PKey = m_oOrder.Create_Emp_PKey
                m_oOrder.Reservation.Table_PKey = m_oOrder.Table_PKey
                m_oOrder.Reservation.Customer_PKey = m_oOrder.Customer_PKey
                m_oOrder.Reservation.CusName = m_oOrder.CusName
                m_oOrder.Reservation.PhoneNo = m_oOrder.CusPhone
                m_oOrder.Reservation.MemberName = m_oOrder.MemberName
                m_oOrder.Reservation.MemberPhone = m_oOrder.MemberPhone
                m_oOrder.Reservation.AdultNo = m_oOrder.TotalSeat
                m_oOrder.Reservation.TotGuestNo = m_oOrder.TotalSeat
                m_oOrder.Reservation.IsActive = "Y"
                m_oOrder.Reservation.Status = csStatus
                m_oOrder.Reservation.StoreStatus = csStatus
                m_oOrder.Reservation.LastMod = cDate.fn_GetStringDateTime()
                m_oOrder.Reservation.SyncTime = cDate.fn_GetSyncTime()
                // Only loaded, unchanged rows ("X") become "UPD"; rows still marked "NEW" stay so
                // and are inserted as new.
                if (m_oOrder.Reservation.getFlagForDB() == "X") m_oOrder.Reservation.setFlagForDB("UPD")
            }
            return true
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }

        return false
    }

    private fun AddNew_ReservedTables(csTables_PKey: String, csTables_Name: String, csIsPrimary: String, iGuestCount: Int, csEmployee_PKey: String, csEmployee_Name: String): Boolean {
        try {
            // With no list present, the duplicate check is skipped.
            if (m_oOrder.ReservedTables != null) {
                //'Check if table is already reserved
                for (oReservedTable in m_oOrder.ReservedTables) {
                    if (oReservedTable.Tables_PKey == csTables_PKey) {
                        // A cancelled row for the same table is revived instead of adding a second
                        // row; guest count, employee and name keep their earlier values.
                        if (oReservedTable.IsCancelled == "Y") {
                            oReservedTable.IsPrimary = csIsPrimary
                            oReservedTable.IsCheckedIn = "Y"
                            oReservedTable.IsCancelled = "N"
                            oReservedTable.LastMod = cDate.fn_GetLastMod()
                            oReservedTable.SyncTime = cDate.fn_GetSyncTime()

                            if (oReservedTable.getFlagForDB() == "X") oReservedTable.setFlagForDB("UPD")
                            return true
                        } else {
                            // A table that is active on this order can't be reserved twice.
                            m_csError = "Table is already reserved."
                            return false
                        }
                    }
                }
            }

            val oItem: mcCartReservedTables = mcCartReservedTables()
            oItem.Store_PKey = m_oOrder.Store_PKey
            // Copies the order's current reservation key, so a reservation should exist before
            // tables are added.
            oItem.Reservation_PKey = m_oOrder.Reservation_PKey
            oItem.Tables_PKey = csTables_PKey
            oItem.Orders_PKey = m_oOrder.Orders_PKey
            oItem.Employee_PKey = csEmployee_PKey
            oItem.Tables_Name = csTables_Name
            oItem.EmpDispNm = csEmployee_Name
            oItem.IsPrimary = csIsPrimary
            oItem.GuestCount = iGuestCount
            oItem.IsCheckedIn = "Y"
            oItem.NumDate = cDate.fn_GetNumDate()
            oItem.DecTime = cDate.fn_GetDecTime()
            oItem.LastMod = cDate.fn_GetLastMod()
            oItem.SyncTime = cDate.fn_GetSyncTime()
            oItem.setFlagForDB("NEW")
            // The new row carries the order, reservation and store keys so it is saved along with
            // them.
            m_oOrder.ReservedTables.add(oItem)
            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Add New Reserved Table. " + ex.message
            return false
        }
    }
}
