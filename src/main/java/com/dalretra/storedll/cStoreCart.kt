/*
 * Keeps one sales order in memory as a cart (m_oOrder) and applies edits to it: items, sizes,
 * price-matrix lines, options, kits, quantities, prices, notes, customer, table, service, seat
 * splits and order, coupon and complimentary discounts. Most edits first check m_blCartValid,
 * which starts false until Recall_Cart or the PCartValid setter turns it on. They stamp LastMod
 * and SyncTime and turn FlagForDB "X" into "UPD", and item edits then rerun order discount,
 * complimentary, calculated values and surcharge before s_Calc_OrderCost. Saves copy the cart
 * through Gson into mcOrders and post it with Retrofit, answering later through the listeners.
 */
package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.API.cApiClientBase
import com.dalretra.storedll.Interface.cApiClientInterface
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iSpinnerListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storedll.NetworkPrinter.cPrint
import com.dalretra.storedll.Printer.cDalreTraPrint
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Enum.eEnums.eErrorType
import com.dalretra.storeentity.Model.Cart.mcCartDelRecords
import com.dalretra.storeentity.Model.Cart.mcCartDiscountTxn
import com.dalretra.storeentity.Model.Cart.mcCartKOT
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Cart.mcCartReservation
import com.dalretra.storeentity.Model.Cart.mcCartReservedTables
import com.dalretra.storeentity.Model.Cart.mcCartStoreInfo
import com.dalretra.storeentity.Model.Data.mcAttrOpt
import com.dalretra.storeentity.Model.Data.mcDiscount
import com.dalretra.storeentity.Model.Data.mcOrders
import com.dalretra.storeentity.Model.Data.mcPriceMatrix
import com.dalretra.storeentity.Model.Data.mcService
import com.dalretra.storeentity.Model.Data.mcStoreItem
import com.dalretra.storeentity.Model.Data.mcStoreItemKit
import com.dalretra.storeentity.Model.Data.mcStoreItemSize
import com.dalretra.storeentity.Model.Data.mcStoreTax
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate
import com.dalretra.storeentity.Model.Search.mcMobGetOrdersInfo
import com.dalretra.storeentity.Model.Search.mcMobGetStoreNextInvoiceNo
import com.dalretra.storeentity.Model.Search.mcMobSaveOrder
import com.dalretra.storeentity.Model.Search.mcMobUpdTableOrderStatus
import com.dalretra.storeentity.Model.Search.mcMobUpdatePrintFailedKOT
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.reflect.KMutableProperty0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor stores the context, listener and service, then prepares and adopts oOrders
 * through fn_GetOrderFromOnline. Any exception raised while doing so goes to listener.onError
 * instead of escaping, and the default empty order stays in place.
 */
@Suppress("SQL_INJECTION_FULLY_QUALIFIED_NAME")
class cStoreCart(oContext: Context, listener: iStoreCartListener, oOrders: mcCartOrders, oService: mcService) : iCallBackListener, iErrorListener, iApiResponseListener {
    /**
     * Read through a non-null assertion. The constructor assigns m_oService from its non-null
     * oService argument, and Change_Service_ToCart replaces it later.
     */
    var PService: mcService
        get() = m_oService!!
        set(value) {
            m_oService = value
        }

    /**
     * Returns the live cart object, not a copy, so changes made through it skip the FlagForDB
     * stamping and the recalculation steps that the editing methods perform.
     */
    var PCartData: mcCartOrders
        get() = m_oOrder
        set(value) {
            m_oOrder = value
        }

    /**
     * Gate checked by most editing methods. It is false after construction and becomes true
     * through this setter or through Recall_Cart.
     */
    var PCartValid: Boolean
        get() = m_blCartValid
        set(value) {
            m_blCartValid = value

        }
    /**
     * Copied from the loaded order at construction. Replacing m_oOrder later, as a successful
     * s_SaveOrderBeforeKOTPrint response does, leaves this value as it was.
     */
    var POrders_PKey: String
        get() = m_csOrders_PKey
        set(value) {
            m_csOrders_PKey = value
        }

    /**
     * Key of the order item most recently added or merged by the Add methods. Several of them
     * reset it to "" at the start and again on failure, so it should be read right after the call
     * it belongs to.
     */
    var PNew_OrderItems_PKey: String
        get() = m_csNew_OrderItems_PKey
        set(value) {
            m_csNew_OrderItems_PKey = value
        }

    /**
     * Key of the last ticket created by AddNew_KOT for any type other than Others, Challan, Bar or
     * Salad. s_OnPrintSuccess_KitchenCopy raises that ticket's print count and links printed items
     * to it.
     */
    var PKOT_PKey: String
        get() = m_csKOT_PKey
        set(value) {
            m_csKOT_PKey = value
        }

    /**
     * Key of the last Bar ticket created by AddNew_KOT, matched by s_OnPrintSuccess_BarCopy.
     */
    var PBOT_PKey: String
        get() = m_csBOT_PKey
        set(value) {
            m_csBOT_PKey = value
        }

    /**
     * Key of the last Salad ticket created by AddNew_KOT, matched by s_OnPrintSuccess_SaladCopy.
     */
    var PSOT_PKey: String
        get() = m_csSOT_PKey
        set(value) {
            m_csSOT_PKey = value
        }

    /**
     * When not empty, s_SaveAndContinue keeps the order lock, and a successful save sends a
     * CHANGETABLE status update for the move away from this table before onSaveAndContinue is
     * raised.
     */
    var POld_Tables_PKey: String
        get() = m_csOld_Tables_PKey
        set(value) {
            m_csOld_Tables_PKey = value
        }

    /**
     * Key of the last Others ticket created by AddNew_KOT.
     */
    var POthers_PKey: String
        get() = m_csOthers_PKey
        set(value) {
            m_csOthers_PKey = value
        }

    /**
     * Text of the last failure. Some methods overwrite m_csError and others append to it, so a
     * caller that wants a single message should clear it before the call.
     */
    var PError: String
        get() {
            return m_csError
        }
        set(value) {
            m_csError = value
        }

    // region Local Variables
    //Local Variable

    private var mSpinnerListener: iSpinnerListener? = null
    /**
     * Receives print outcomes. PrintKitchenCopy and Do_Print_KitchenCopy set it, and onCallBack,
     * onPrintSuccess and s_UpdatePrintFailedKOT dereference it with !!, so one of those print
     * methods must run before such callbacks arrive.
     */
    private var m_oCallBackListener: iCallBackListener? = null
    /**
     * Set by SaveOrderBeforeKOTPrint. It is the only receiver of that request's outcome, including
     * transport failures.
     */
    private var m_oApiResponseListener: iApiResponseListener? = null
    /**
     * Assigned as the first step of init and used for key generation and the database helper.
     */
    private lateinit var m_oContext: Context
    /**
     * Order item types treated as cost-bearing. The complimentary pass builds a COMP txn for rows
     * of these types, and the order discount sums their cost when new arrivals are excluded.
     */
    private var m_oInClause_OIType_ForCost = arrayOf("ITEM", "ROPCHARGE", "EXTRAS")
    /**
     * Service setup of the order. Its POSTakeTableBooking, HasDelivery and printer mapping decide
     * table, delivery, seat and printer handling in the Add and Change methods.
     */
    private var m_oService: mcService? = null
    /**
     * Receives errors and save results. Many paths call it through !!, so it must stay set for the
     * life of the cart.
     */
    private var mListener: iStoreCartListener? = null

    /**
     * Creation dates of the last ticket of each type, written by AddNew_KOT together with the
     * matching key field.
     */
    private var m_inBOT_CreateNumDate: Long = 0
    private var m_inKOT_CreateNumDate: Long = 0
    private var m_inOthers_CreateNumDate: Long = 0
    private var m_inChallan_CreateNumDate: Long = 0
    private var m_inSOT_CreateNumDate: Long = 0

    /**
     * Set by s_SaveAndContinue and read in the save response to choose the save-and-continue path.
     * It is cleared when that path runs and by onPrintSuccess.
     */
    private var m_blSaveAndContinue: Boolean = false
    /**
     * Created on demand by CreateDBActivities and usually dropped again in each lookup's finally
     * block, so one lookup does not depend on the helper an earlier lookup created.
     */
    internal var clsDBActivities: cDBActivities? = null
    /**
     * Retrofit interface built per request by CreateAPIClass and cleared by FinalizeAPIClass in
     * the request method's finally block. An enqueued Call keeps running after this reference is
     * cleared.
     */
    private var clsApiClientInterface: cApiClientInterface? = null
    /**
     * Once true, PrintKitchenCopy returns at once and the three s_OnPrintSuccess handlers stop
     * adding to K_PrintCnt. The order's kitchen print count therefore rises at most once per cart
     * instance.
     */
    private var m_blCompleKitchenPrint: Boolean = false
    private var pError: String = ""


    /**
     * The cart itself. It is public, and it is replaced wholesale by fn_GetOrderFromOnline and by
     * a successful s_SaveOrderBeforeKOTPrint response.
     */
    var m_oOrder: mcCartOrders = mcCartOrders()
    private var m_csNew_OrderItems_PKey: String = ""

    private var m_csError: String = ""
    private var m_csOrders_PKey: String = ""
    private var m_csKOT_PKey: String = ""
    private var m_csBOT_PKey: String = ""
    private var m_csSOT_PKey: String = ""
    private var m_csOthers_PKey: String = ""
    private var m_csChallan_PKey: String = ""
    /**
     * Display number and creation time of the last ticket added by AddNew_KOT, whatever its type.
     */
    private var m_csKOT_DispNo: String = ""
    private var m_csKOT_Time: String = ""
    private var m_csOld_Tables_PKey: String = ""
    /**
     * Message kept by onCallBack while failed tickets are reported to the server. It is passed to
     * onPrintSuccess once the server accepts the failure update.
     */
    private var m_csFailedKotMsg: String = ""

    private var m_blCartValid: Boolean = false
    /**
     * Set by Do_Print_KitchenCopy so that the next onCallBack is treated as the network print
     * result instead of being forwarded. That callback, onPrintSuccess or a print exception clears
     * it.
     */
    private var m_blStartPrint: Boolean = false


    // region Constructor
    init {
        // Assigned before the try, so the context is available even when loading the order fails.
        m_oContext = oContext
        try {
            this.mListener = listener
            this.m_oService = oService
            // fn_GetOrderFromOnline assigns m_oOrder only after every item has been prepared. On
            // failure it reports through mListener itself, and the empty default order remains.
            fn_GetOrderFromOnline(oOrders)
            // Read from whichever order is current, so a failed load gives the default order's
            // key.
            m_csOrders_PKey = m_oOrder.Orders_PKey
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        }

    }
    // endregion

    // region Private Function For API and Database
    private fun CreateAPIClass() {
        // Builds the client only when none exists and host info is loaded. The base URL is
        // PrimaryAPIURL with "MobileService.svc" appended directly, so any separator has to come
        // from PrimaryAPIURL.
        try {
            if (cGlobalData.g_oMHInfo != null && clsApiClientInterface == null) {
                clsApiClientInterface = cApiClientBase.getClient(cGlobalData.g_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface::class.java)
            }
        } catch (ex: Exception) {
            mListener?.onError(ex.message.toString())
        }
    }

    private fun FinalizeAPIClass() {
        try {
            // Drops only this class's reference to the interface. Calls that were already enqueued
            // are not cancelled.
            clsApiClientInterface = null
        } catch (ex: Exception) {
            mListener?.onError(ex.message.toString())
        }
    }


    private fun CreateDBActivities() {
        // Reuses an existing instance, so a lookup that skips FinalizeDBActivities leaves its
        // helper in place for the next caller.
        if (clsDBActivities == null) clsDBActivities = cDBActivities(m_oContext)
    }

    private fun FinalizeDBActivities() {
        if (clsDBActivities != null) clsDBActivities = null
    }

    /**
     * Returns false only when no location is given and the transaction type is ComplimentarySale,
     * MemberSale, POSSale, SaleReturn, SubscriptionSale or WebSale. CallCenterSale and all other
     * types pass with a blank location.
     */
    private fun fn_CheckDepartment(csTxnType_Code: String, csLocation_PKey: String): Boolean {
        var blnResult = true
        try {
            // isBlank also treats whitespace as blank. For example, a POSSale with location " "
            // fails, while the same sale with a location key passes.
            if (csLocation_PKey.isBlank() && csTxnType_Code != eEnums.eOrders_TxnType.CallCenterSale.toString() && (csTxnType_Code == eEnums.eOrders_TxnType.ComplimentarySale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.MemberSale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.POSSale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString() || csTxnType_Code == eEnums.eOrders_TxnType.SubscriptionSale.toString() || csTxnType_Code == eEnums.eOrders_TxnType.WebSale.toString())) {
                blnResult = false
            }

            if (!blnResult) {
                // m_csError is set only on failure and is not cleared when the check passes, so a
                // message from an earlier call can remain.
                m_csError = "Invalid Department"
            }
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }

        return blnResult
    }

    /**
     * Appends an audit row to m_oOrder.DelRecords for a reduced, voided, repriced or discounted
     * entry. Returns false without changes when the cart is invalid or no key could be generated,
     * and false with the message on any exception.
     */
    private fun AddNew_DelRecords(csTID_PKey: String, csOrders_PKey: String, csOrderItems_PKey: String, csPayment_PKey: String, csEmployee_PKey: String, csKPNote_PKey: String, csType: String, csAction: String, csName: String, dlQuantity: Double, dlPrice: Double, csNote: String, csIsCusPrinted: String, csIsKotPrinted: String, csKOT_PKey: String): Boolean {
        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        try {
            var csDelRecords_PKey: String = ""
            // The local starts empty, so a new DelRecords key is generated on every call.
            if (csDelRecords_PKey.isBlank()) {
                csDelRecords_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "DelRecords")
            }
            if (csDelRecords_PKey.isBlank()) {
                m_csError = "FailedToGeneratePKey"
                return false
            } else {
                val oItem: mcCartDelRecords = mcCartDelRecords()
                oItem.DelRecords_PKey = csDelRecords_PKey
                // ClientDB_Code and the serial number come from cCartHelper, the same source every
                // new row in this class uses.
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
                // Amount is price times quantity, for example 4.50 × 2 = 9.00.
                // Decrease_OI_Quantity passes the quantity removed, while Change_OI_Price passes
                // the full line quantity.
                oItem.Amount = dlPrice * dlQuantity
                oItem.Note = csNote
                oItem.IsCusPrinted = csIsCusPrinted
                oItem.IsKotPrinted = csIsKotPrinted
                oItem.LastMod = cDate.fn_GetStringDateTime()
                oItem.DelRecords_SyncTime = cDate.fn_GetSyncTime()
                // "NEW" marks the row for insertion. fn_UpdateFlagForSync replaces DelRecords with
                // an empty list after a save-and-continue, so these rows do not carry into the
                // next save cycle.
                oItem.FlagForDB = "NEW"

                if (m_oOrder.DelRecords == null) {
                    val oTemp = Array(1) { mcCartDelRecords() }
                    oTemp[0] = oItem
                    // Growable list, so later records can be added to it
                    m_oOrder.DelRecords = oTemp.toMutableList()
                } else m_oOrder.DelRecords.add(oItem)

                // The order itself is stamped because its DelRecords list changed.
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

    /**
     * Creates the order's reservation, starting now and ending inMinBooked minutes later, but only
     * when the order has none. An existing reservation is left untouched and true is still
     * returned.
     */
    private fun AddNew_Reservation(inMinBooked: Int): Boolean {
        // Taken before the try. Its time is advanced once, when the end fields are filled.
        val oTimeAty = Calendar.getInstance()
        var inMinBooked = inMinBooked
        // A non-positive length becomes 45 minutes unless the store is a hotel, where zero stays
        // zero. For example, a restaurant booking at 19:30 with 0 minutes ends at 20:15.
        if (inMinBooked <= 0 && m_oOrder.Store_Type != eEnums.eStore_Type.Hotel.toString()) {
            inMinBooked = 45
        }
        try {
            var csReservation_PKey: String = ""
            if (csReservation_PKey.isBlank()) {
                // A key is generated on every call, even when an existing reservation means the
                // key is not used.
                csReservation_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "Reservation")
            }
            if (csReservation_PKey.isEmpty()) {
                m_csError = "FailedToGeneratePKey"
                return false
            }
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
                // The seat count fills both AdultNo and TotGuestNo. Upd_Reservation copies both
                // again when the guest count changes.
                m_oOrder.Reservation.AdultNo = m_oOrder.TotalSeat
                m_oOrder.Reservation.TotGuestNo = m_oOrder.TotalSeat
                m_oOrder.Reservation.IsActive = "Y"
                m_oOrder.Reservation.StartDate = cDate.fn_GetStringDate()
                m_oOrder.Reservation.StartNumDate = cDate.fn_GetNumDate()
                m_oOrder.Reservation.StartTime = cDate.fn_GetStringTime()
                m_oOrder.Reservation.StartDecTime = cDate.fn_GetDecTime()
                // The end date, numeric date, time and decimal time all come from the same
                // advanced Calendar, so they describe one instant.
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

                // Links the order to the new reservation. AddNew_ReservedTables later copies this
                // key onto each reserved table row.
                m_oOrder.Reservation_PKey = "" + csReservation_PKey
            }
            return true
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }

        return false
    }

    /**
     * Copies the order's employee, table, customer, member and seat data onto the existing
     * reservation and sets both status fields to csStatus. Without a reservation it changes
     * nothing and still returns true.
     */
    private fun Upd_Reservation(csStatus: String): Boolean {
        if (!m_blCartValid) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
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
                // Only an untouched row ("X") becomes "UPD". A "NEW" reservation keeps its flag.
                if (m_oOrder.Reservation.getFlagForDB() == "X") m_oOrder.Reservation.setFlagForDB("UPD")
            }
            return true
        } catch (ex: Exception) {
            m_csError = ex.message.toString()
        }

        return false
    }

    /**
     * Reserves csTables_PKey for the order. A row already holding that table is reused only if it
     * was cancelled, being reactivated as checked in with the new primary flag. If that row is
     * still active the call fails with "Table is already reserved.". Otherwise a new checked-in
     * row is appended.
     */
    private fun AddNew_ReservedTables(csTables_PKey: String, csTables_Name: String, csIsPrimary: String, iGuestCount: Int, csEmployee_PKey: String, csEmployee_Name: String): Boolean {
        try {
            if (m_oOrder.ReservedTables != null) {
                //'Check if table is already reserved
                for (oReservedTable in m_oOrder.ReservedTables) {
                    // The match uses the table key alone, so a walked-out but not cancelled row
                    // for the same table also blocks a new reservation.
                    if (oReservedTable.Tables_PKey == csTables_PKey) {
                        if (oReservedTable.IsCancelled == "Y") {
                            oReservedTable.IsPrimary = csIsPrimary
                            oReservedTable.IsCheckedIn = "Y"
                            oReservedTable.IsCancelled = "N"
                            oReservedTable.LastMod = cDate.fn_GetLastMod()
                            oReservedTable.SyncTime = cDate.fn_GetSyncTime()

                            if (oReservedTable.getFlagForDB() == "X") oReservedTable.setFlagForDB("UPD")
                            return true
                        } else {
                            m_csError = "Table is already reserved."
                            return false
                        }
                    }
                }
            }

            // New rows take the order's Reservation_PKey, so the reservation key must already be
            // on the order for the row to link to it.
            val oItem: mcCartReservedTables = mcCartReservedTables()
            oItem.Store_PKey = m_oOrder.Store_PKey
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
            m_oOrder.ReservedTables.add(oItem)
            return true
        } catch (ex: Exception) {
            // Any exception, including one raised while appending, is reported in m_csError and
            // returns false.
            m_csError = "Failed To Add New Reserved Table. " + ex.message
            return false
        }
    }

    /**
     * Moves the order's table reservation. Every active, not walked-out row for the old table is
     * cancelled and loses its primary status. A row for the new table is then added with the old
     * row's IsPrimary value, or "N" when no row matched.
     */
    private fun Upd_ReservedTables(csOld_Table_PKey:String, csTable_PKey:String, csTables_Name:String, iGuestCount:Int, csEmployee_PKey:String, csEmployee_Name:String): Boolean {
        var bReturnValue = false
        try {
            var csOld_IsPrimary = "N"
            m_oOrder.ReservedTables?.forEach {
                if (it.Tables_PKey==csOld_Table_PKey
                    &&it.IsCancelled=="N"
                    && it.IsWalkedOut=="N"){
                    // For example, moving from a primary table gives the new table IsPrimary "Y",
                    // so Change_GuestCount_ToCart still finds a primary row afterwards.
                    csOld_IsPrimary=it.IsPrimary
                    it.IsCancelled="Y"
                    it.IsPrimary="N"
                    it.Employee_PKey = csEmployee_PKey
                    it.LastMod = cDate.fn_GetLastMod()
                    it.SyncTime = cDate.fn_GetSyncTime()

                    if(it.flagForDB=="X"){
                        it.flagForDB="UPD"
                    }
                }
            }
            // The add's own refusal appears only in m_csError, and this method still returns true
            // once the add has been attempted.
            AddNew_ReservedTables(csTable_PKey, csTables_Name, csOld_IsPrimary,iGuestCount, csEmployee_PKey, csEmployee_Name)
            bReturnValue = true
        }
        catch (ex:Exception){
            m_csError = "Failed To Update Reserved Table. " + ex.message
        };
        return bReturnValue
    }

    /**
     * Reloads the global surcharge list into the order and lets the order recompute item total
     * cost and its surcharge amounts. It then writes those amounts as the price of the first
     * SURCHARGE and the first TYP2SURCRG row and refreshes the stored calculated values.
     */
    private fun s_Recalculate_Surcharge(){
        try {
            var bFound_Type1 = false
            var bFound_Type2 = false
            var oOrderItem_Type1:mcCartOrderItems? = null
            var oOrderItem_Type2:mcCartOrderItems? = null

            // Without a global surcharge list the surcharge rows keep their current prices, and no
            // values are refreshed.
            if (cGlobalData.g_oSurchargeLst == null) {
                return
            }

            m_oOrder.pSurchargeList(cGlobalData.g_oSurchargeLst)

            m_oOrder.s_Calc_Item_TotalCost()
            m_oOrder.s_Recalculate_Surcharge()

            // Take the first order item of each surcharge type
            m_oOrder.OrderItems?.forEach {
                // Type matching ignores case. The found flags stop a later row of the same type
                // from replacing the first match.
                if(it.Type.equals("SURCHARGE", ignoreCase = true) && bFound_Type1==false){
                    oOrderItem_Type1=it
                    bFound_Type1 = true
                }

                if(it.Type.equals("TYP2SURCRG", ignoreCase = true) && bFound_Type2==false){
                    oOrderItem_Type2=it
                    bFound_Type2 = true
                }

                if (bFound_Type1 && bFound_Type2){
                    // return@forEach ends only the current lambda call, so iteration continues
                    // over the remaining rows. The found flags make those extra passes change
                    // nothing.
                    return@forEach
                }
            }

            if (bFound_Type1){
                // The row's price becomes the order's Type1_SurAmt and its tax is recalculated
                // from that. When the order has no row of a type, that amount is not written
                // anywhere.
                oOrderItem_Type1!!.Price = m_oOrder.Type1_SurAmt
                oOrderItem_Type1!!.s_RecalculateTax()

                oOrderItem_Type1!!.LastMod  = cDate.fn_GetLastMod()
                oOrderItem_Type1!!.SyncTime = cDate.fn_GetSyncTime()
                if (oOrderItem_Type1!!.FlagForDB =="X"){
                    oOrderItem_Type1!!.FlagForDB ="UPD"
                }
            }

            if (bFound_Type2){
                oOrderItem_Type2!!.Price = m_oOrder.Type2_SurAmt
                oOrderItem_Type2!!.s_RecalculateTax()

                oOrderItem_Type2!!.LastMod  = cDate.fn_GetLastMod();
                oOrderItem_Type2!!.SyncTime = cDate.fn_GetSyncTime();

                if (oOrderItem_Type2!!.FlagForDB =="X"){
                    oOrderItem_Type2!!.FlagForDB ="UPD";
                }
            }

            // Stores the updated item values after the surcharge prices change. Exceptions in this
            // step go to m_csError.
            s_SetOrderItemsCalculatedValue()
        }
        catch (ex : Exception){
            m_csError = ex.message.toString()
        }
    }

    /**
     * Copies the names of TAX1 to TAX5 store taxes onto the order, matching the codes in any case.
     * Other codes are ignored, and a null or empty list still returns true.
     */
    private fun fn_Set_OrderTax(oStoreTaxList:List<mcStoreTax>?):Boolean{
        var bReturnValue = false
        try {
            if(oStoreTaxList!=null&&oStoreTaxList.count()>0){
                for (oStoreTax in oStoreTaxList){
                    when(oStoreTax.TaxType_Code.uppercase()){
                        "TAX1"->{
                            m_oOrder.tax1Name = oStoreTax.TaxType_Name
                        }
                        "TAX2"->{
                            m_oOrder.tax2Name = oStoreTax.TaxType_Name
                        }
                        "TAX3"->{
                            m_oOrder.tax3Name = oStoreTax.TaxType_Name
                        }
                        "TAX4"->{
                            m_oOrder.tax4Name = oStoreTax.TaxType_Name
                        }
                        "TAX5"->{
                            m_oOrder.tax5Name = oStoreTax.TaxType_Name
                        }
                    }
                }
            }
            bReturnValue = true
        }
        catch (ex:Exception){
            // The failure text is appended to m_csError rather than replacing it.
            m_csError += "Failed To Set Order Tax"
        }
        return bReturnValue
    }

    /**
     * Fills the display fields of the order held by the property reference. Store details come
     * first. Then each non-blank key gets its name looked up: creating employee, customer type,
     * terminal, locked terminal, service, location, seat and note. Customer address and tax IDs
     * follow, then the buyer order reference. A failure appends its message through csError.
     */
    private fun s_Set_Orders(
        oOrders:KMutableProperty0<mcCartOrders>?,
        csError:KMutableProperty0<String>
    ){
        try {
            if(oOrders!=null){
                // Passing the property reference lets the helpers write into whichever order
                // object it points to, which need not be m_oOrder.
                fn_Set_CartStoreInfo(oOrders.get().store_PKey, oOrders)

                if (oOrders.get().create_Emp_PKey.isNotBlank()){
                    oOrders.get().create_Emp_Name  = fn_Set_CartEmpDispNm(oOrders.get().create_Emp_PKey)
                }

                // A blank customer key skips both this type lookup and the address and tax ID
                // lookups further down.
                if (oOrders.get().customer_PKey.isNotBlank()){
                    oOrders.get().cus_Type  = fn_Set_CartCnctType(oOrders.get().customer_PKey)
                }

                if (oOrders.get().tiD_PKey.isNotBlank()){
                    oOrders.get().tiD_DispNm  = fn_Set_CartTIDDispNm(oOrders.get().tiD_PKey)
                }

                if (oOrders.get().locked_TID_PKey.isNotBlank()){
                    oOrders.get().locked_TID_Name = fn_Set_CartTIDDispNm(oOrders.get().locked_TID_PKey)
                }

                if (oOrders.get().service_Type.isNotBlank()){
                    oOrders.get().service_Custom_Name = fn_Set_CartSrvCusNm(oOrders.get().store_PKey, oOrders.get().service_Type)
                }

                if (oOrders.get().location_PKey.isNotBlank()){
                    oOrders.get().location_Name = fn_Set_CartLocNm(oOrders.get().location_PKey)
                }

                if (oOrders.get().tables_Seat_PKey.isNotBlank()){
                    oOrders.get().tables_Seat_Name = fn_Set_CartTableNm(oOrders.get().tables_Seat_PKey)
                }

                if (oOrders.get().kpNote_PKey.isNotBlank()){
                    oOrders.get().kpNote_Note = fn_Set_CartKPNote(oOrders.get().kpNote_PKey)
                }

                if (oOrders.get().customer_PKey.isNotBlank()){
                    fn_Set_CartCnctPrimaryAddr(oOrders.get().customer_PKey, oOrders)
                    fn_Set_CartCnctTaxIdentityNo(oOrders.get().customer_PKey, oOrders)
                }

                if (oOrders.get().Ref_BuyerOrder_PKey.isNotBlank()){
                    fn_Set_Ref_PO(oOrders.get().Ref_BuyerOrder_PKey, oOrders)
                }
            }
        }
        catch (ex:Exception){
            csError.set(csError.get() + ex.message)
        }
    }

    private fun fn_Set_CartStoreInfo(csStore_PKey:String, oOrder: KMutableProperty0<mcCartOrders>):Boolean{
        var bReturnValue = false

        val oStore_Info = mcCartStoreInfo()
        try {
            if (clsDBActivities==null){
                CreateDBActivities()
            }

            oOrder.get().store_Name = oStore_Info.Store_Name
            oOrder.get().store_BillingNm= oStore_Info.Store_BillingNm
            oOrder.get().country_PrimaryTaxNm= oStore_Info.Country_PrimaryTaxNm
            oOrder.get().store_PrimaryTaxNo= oStore_Info.Store_PrimaryTaxNo
            oOrder.get().store_TaxIDNm= oStore_Info.Store_TaxIDNm
            oOrder.get().store_TaxIDNo= oStore_Info.Store_TaxIDNo
            oOrder.get().store_CompIDNm= oStore_Info.Store_CompIDNm
            oOrder.get().store_CompIDNo= oStore_Info.Store_CompIDNo
            oOrder.get().store_IndIDNm = oStore_Info.Store_IndIDNm
            oOrder.get().store_IndIDNo = oStore_Info.Store_IndIDNo
            oOrder.get().addr_Addr1 = oStore_Info.Addr_Addr1
            oOrder.get().addr_Zip = oStore_Info.Addr_Zip
            oOrder.get().addr_City = oStore_Info.Addr_City
            oOrder.get().state_Code = oStore_Info.State_Code
            oOrder.get().state_CodeNo = oStore_Info.State_CodeNo
            oOrder.get().store_Phone = oStore_Info.Store_Phone
            oOrder.get().headerOnCusInv = oStore_Info.HeaderOnCusInv
            oOrder.get().dispInvNoOnCusInv = oStore_Info.DispInvNoOnCusInv
            oOrder.get().hideZeroModOnCusInv = oStore_Info.HideZeroModOnCusInv
            oOrder.get().includeNoteOnCusInv = oStore_Info.IncludeNoteOnCusInv
            oOrder.get().dispPaymentOnCusInv = oStore_Info.DispPaymentOnCusInv
            oOrder.get().dispBalanceOnCusInv = oStore_Info.DispBalanceOnCusInv
            oOrder.get().dispCashTendOnCusInv = oStore_Info.DispCashTendOnCusInv
            oOrder.get().mgnSaleStock = oStore_Info.MgnSaleStock
            oOrder.get().isSupportLiveStkUpd = oStore_Info.IsSupportLiveStkUpd
            oOrder.get().sentSMSOnSettleOrder = oStore_Info.SentSMSOnSettleOrder

            // SupportRoundOff "Y" turns IsRoundOffApld on. Any other value, including empty, turns
            // it off.
            if (oStore_Info.SupportRoundOff=="Y"){
                oOrder.get().isRoundOffApld = "Y"
            }
            else{
                oOrder.get().isRoundOffApld = "N"
            }

            oOrder.get().roundOffBy = oStore_Info.RoundOffBy
            oOrder.get().RoundOffDigit = oStore_Info.RoundOffDigit
            oOrder.get().dispKOTNoOnInvPrint = oStore_Info.DispKOTNoOnInvPrint

            bReturnValue = true
        }
        catch (ex:Exception){

        }
        finally {
            // The database helper is released in finally, whether or not the copy succeeded.
            FinalizeDBActivities()
        }

        return bReturnValue

    }

    /**
     * Returns the display name of contact csEmployee_PKey. It returns "" when no contact is found,
     * and also "" when the lookup throws, with m_csError set. This lookup does not call
     * FinalizeDBActivities, so the helper stays for the next call.
     */
    private fun fn_Set_CartEmpDispNm(csEmployee_PKey:String):String {
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oCnct = clsDBActivities!!.GetCartCnctDispNm(csEmployee_PKey)

            if (oCnct != null) {
                cReturnValue = oCnct.DispNm
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        return cReturnValue
    }

    /**
     * Returns Cnct_Type from the same contact lookup, or "" when the contact is missing. Like
     * fn_Set_CartEmpDispNm, it keeps the database helper afterwards.
     */
    private fun fn_Set_CartCnctType(csCnct_PKey:String):String{
        var cReturnValue = ""
        try{
            CreateDBActivities()

            val oCnct = clsDBActivities!!.GetCartCnctDispNm(csCnct_PKey)

            if (oCnct!=null){
                cReturnValue = oCnct.Cnct_Type
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        return cReturnValue
    }

    /**
     * Returns the contact's mobile number, or "" when not found. The database helper is released
     * afterwards.
     */
    private fun fn_Set_CartCnctMobile(csCnct_PKey:String):String{
        var cReturnValue = ""
        try{
            CreateDBActivities()

            val oCnct = clsDBActivities!!.GetCartCnctDispNm(csCnct_PKey)

            if (oCnct!=null){
                cReturnValue = oCnct.Mobile
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }
        return cReturnValue
    }

    /**
     * Returns the terminal's display name, or "" when not found. The database helper is released
     * in finally.
     */
    private fun fn_Set_CartTIDDispNm(csTID_PKey:String):String{
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oTID = clsDBActivities!!.GetCartTIDDispNm(csTID_PKey)

            if (oTID!=null){
                cReturnValue = oTID.TID_DispNm
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }

        return cReturnValue
    }

    /**
     * Returns the custom name configured for this store and service type, or "" when there is
     * none.
     */
    private fun fn_Set_CartSrvCusNm(csStore_PKey:String, csService_Type:String):String{
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oService = clsDBActivities!!.GetCartServiceCusNm(csStore_PKey,csService_Type)

            if (oService!=null){
                cReturnValue = oService.Service_CustomName
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }

        return cReturnValue
    }

    /**
     * Returns the location's name, or "" when not found. Errors overwrite m_csError.
     */
    private fun fn_Set_CartLocNm(csLocation_PKey:String):String{
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oLocation = clsDBActivities!!.GetCartLocationNm(csLocation_PKey)

            if (oLocation!=null){
                cReturnValue = oLocation.Name
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }
        return cReturnValue
    }

    /**
     * Returns the name of the table that holds the given seat key, or "" when not found.
     */
    private fun fn_Set_CartTableNm(csTables_Seat_PKey : String): String {
        var csTablesName : String = ""
        try{
            CreateDBActivities()
            val Obj = clsDBActivities!!.GetCartTableNm(csTables_Seat_PKey)
            if (Obj != null) {
                csTablesName = Obj!!.Tables_Name
            }
        }
        catch (e: Exception) {
            m_csError = e.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }
        return csTablesName
    }
    /**
     * Returns the text of the kitchen note with this key, or "" when not found.
     */
    private fun fn_Set_CartKPNote(csKPNote_PKey: String): String {
        var Note: String = ""
        try {
            CreateDBActivities()
            val oObj = clsDBActivities!!.fn_Set_CartKPNote(csKPNote_PKey)
            if (oObj != null) {
                Note = oObj!!.Note
            }
        } catch (e: Exception) {
            m_csError = e.message.toString()
        } finally {
            FinalizeDBActivities()
        }
        return Note
    }
    /**
     * Copies the contact's primary address fields onto the order when found. When the lookup
     * returns null, nothing changes.
     */
    private fun fn_Set_CartCnctPrimaryAddr(csCnct_PKey: String, oOrder: KMutableProperty0<mcCartOrders>) {
        try {
            CreateDBActivities()
            val oObj = clsDBActivities!!.GetCartCnctPrimaryAddrInfo(csCnct_PKey)
            if (oObj != null) {
                oOrder.get().Cus_Addr1 = oObj!!.Addr_Addr1
                oOrder.get().Cus_Addr2 = oObj!!.Addr_Addr2
                oOrder.get().Cus_City = oObj!!.Addr_City
                oOrder.get().Cus_State = oObj!!.State_Code
                oOrder.get().Cus_Zip = oObj!!.Addr_Zip
                oOrder.get().Cus_Country = oObj!!.Addr_Country
            }
        } catch (e: Exception) {
            m_csError = e.message.toString()
        } finally {
            FinalizeDBActivities()
        }
    }
    /**
     * Copies the contact's tax, company and individual identity names and numbers onto the order
     * when found.
     */
    private fun fn_Set_CartCnctTaxIdentityNo(csCnct_PKey: String, oOrder: KMutableProperty0<mcCartOrders>) {
        try {
            CreateDBActivities()
            val oObj = clsDBActivities!!.GetCartCnctTaxIdentityInfo(csCnct_PKey)
            if (oObj != null) {
                oOrder.get().Cus_TaxIDNm = oObj!!.Cus_TaxIDNm
                oOrder.get().Cus_TaxIDNo = oObj!!.Cus_TaxIDNo
                oOrder.get().Cus_CompIDNm = oObj!!.Cus_CompIDNm
                oOrder.get().Cus_CompIDNo = oObj!!.Cus_CompIDNo
                oOrder.get().Cus_IndIDNm = oObj!!.Cus_IndIDNm
                oOrder.get().Cus_IndIDNo = oObj!!.Cus_IndIDNo
            }
        } catch (e: Exception) {
            m_csError = e.message.toString()
        } finally {
            FinalizeDBActivities()
        }
    }


    /**
     * Writes each order item's cost, net subtotal, tax base, rate, tax amount, tax-inclusive
     * amount and gross price back through their setters, one item at a time, then runs
     * SetOrderCalculatedValue. Exceptions go to mListener instead of m_csError.
     */
    private fun s_SetOrderItemsCalculatedValue() {
        try {
            if (m_oOrder != null) {
                if (m_oOrder!!.OrderItems !=null && m_oOrder!!.OrderItems!!.size > 0) {
                    for (items in m_oOrder!!.OrderItems!!) {
                        items.Cost = items.getCost()
                        items.NetSubTotal = items.getNetSubTotal()
                        items.Tot_TaxOnAmt = items.getTot_TaxOnAmt()
                        items.Tot_TaxRate = items.getTot_TaxRate()
                        items.Tot_TaxAmt = items.getTot_TaxAmt()
                        items.Tot_InclTaxAmt = items.getTot_InclTaxAmt()
                        items.GrossPrice = items.getGrossPrice()
                    }
                }
                SetOrderCalculatedValue()
            }
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        }
    }
    /**
     * Appends rather than replaces, so several print errors accumulate in m_csError.
     */
    private fun s_Printm_csError(csError: String) {
        m_csError += csError
    }
    /**
     * After an invoice print, refreshes LastMod on every order item and on the order, and turns
     * "X" flags into "UPD". Item SyncTime is left as it was, and exceptions are ignored.
     */
    private fun s_OnPrintSuccess_Invoice() {
        try {
            if (m_oOrder!!.orderItems != null) {
                for (items in m_oOrder!!.orderItems) {
                    items.lastMod = cDate.fn_GetStringDateTime()
                    if (items.FlagForDB == "X") {
                        items.flagForDB = "UPD"
                    }
                }
            }
            m_oOrder!!.lastMod = cDate.fn_GetStringDateTime()
            m_oOrder!!.syncTime = cDate.fn_GetSyncTime()
            if (m_oOrder!!.flagForDB == "X") {
                m_oOrder!!.flagForDB = "UPD"
            }
        }
        catch (ex: Exception) {
        }
    }
    /**
     * After a kitchen ticket prints, raises the PrintCount of ticket m_csKOT_PKey. Each item
     * queued for print, not on hold and with printer exactly "Kitchen" or "Challan" is marked as
     * sent: MarkForKP becomes "N", KPCnt rises by one, SendToKitchen becomes "Y" and KOT_PKey is
     * set. Held rows stay queued for a later ticket.
     */
    private fun s_OnPrintSuccess_KitchenCopy() {
        try {
            for (kot in m_oOrder!!.kot) {
                if (kot.KOT_PKey == m_csKOT_PKey) {
                    kot.printCount = kot.printCount + 1
                    kot.lastMod = cDate.fn_GetStringDateTime()
                }
            }

            if (m_oOrder!!.orderItems != null) {
                for (items in m_oOrder!!.orderItems) {
                    // These printer names are compared with case, while the Salad and Bar handlers
                    // ignore case.
                    if (items.markForKP == "Y" && items.markForHold == "N" && (items.printer == "Kitchen" || items.printer == "Challan")) {
                        items.markForKP = "N"
                        items.kpCnt = items.kpCnt + 1
                        items.sendToKitchen = "Y"
                        items.KOT_PKey = m_csKOT_PKey
                        items.lastMod = cDate.fn_GetStringDateTime()
                        items.syncTime = cDate.fn_GetSyncTime()
                    }
                }
            }

            // The first handler to run bumps the order's K_PrintCnt. The flag then stops the other
            // handlers, and any later call, from bumping it again.
            if (m_blCompleKitchenPrint == false) {
                m_blCompleKitchenPrint = true
                m_oOrder!!.k_PrintCnt = m_oOrder!!.k_PrintCnt + 1
                m_oOrder!!.lastMod = cDate.fn_GetStringDateTime()
                m_oOrder!!.syncTime = cDate.fn_GetSyncTime()
            }
        } catch (ex: Exception) {

        }
    }
    /**
     * Same steps as the kitchen handler for ticket m_csSOT_PKey and items whose printer is "Salad"
     * in any case.
     */
    private fun s_OnPrintSuccess_SaladCopy() {
        try {
            for (kot in m_oOrder!!.kot) {
                if (kot.KOT_PKey == m_csSOT_PKey) {
                    kot.printCount = kot.printCount + 1
                    kot.lastMod = cDate.fn_GetStringDateTime()
                }
            }

            if (m_oOrder!!.orderItems != null) {
                for (items in m_oOrder!!.orderItems) {
                    if (items.markForKP == "Y" && items.markForHold == "N" && items.printer.equals("Salad",true)) {
                        items.markForKP = "N"
                        items.kpCnt = items.kpCnt + 1
                        items.sendToKitchen = "Y"
                        items.KOT_PKey = m_csSOT_PKey
                        items.lastMod = cDate.fn_GetStringDateTime()
                        items.syncTime = cDate.fn_GetSyncTime()
                    }
                }
            }

            if (m_blCompleKitchenPrint == false) {
                m_blCompleKitchenPrint = true
                m_oOrder!!.k_PrintCnt = m_oOrder!!.k_PrintCnt + 1
                m_oOrder!!.lastMod = cDate.fn_GetStringDateTime()
                m_oOrder!!.syncTime = cDate.fn_GetSyncTime()
            }
        } catch (ex: Exception) {

        }
    }
    /**
     * Same steps as the kitchen handler for ticket m_csBOT_PKey and items whose printer is "Bar"
     * in any case.
     */
    private fun s_OnPrintSuccess_BarCopy() {
        try {
            for (kot in m_oOrder!!.kot) {
                if (kot.KOT_PKey == m_csBOT_PKey) {
                    kot.printCount = kot.printCount + 1
                    kot.lastMod = cDate.fn_GetStringDateTime()
                }
            }

            if (m_oOrder!!.orderItems != null) {
                for (items in m_oOrder!!.orderItems) {
                    if (items.markForKP == "Y" && items.markForHold == "N" && items.printer.equals("Bar",true)) {
                        items.markForKP = "N"
                        items.kpCnt = items.kpCnt + 1
                        items.sendToKitchen = "Y"
                        items.KOT_PKey = m_csBOT_PKey
                        items.lastMod = cDate.fn_GetStringDateTime()
                        items.syncTime = cDate.fn_GetSyncTime()
                    }
                }
            }

            if (m_blCompleKitchenPrint == false) {
                m_blCompleKitchenPrint = true
                m_oOrder!!.k_PrintCnt = m_oOrder!!.k_PrintCnt + 1
                m_oOrder!!.lastMod = cDate.fn_GetStringDateTime()
                m_oOrder!!.syncTime = cDate.fn_GetSyncTime()
            }
        } catch (ex: Exception) {

        }
    }
    private fun s_Set_Orders() {
        val mEntity: mcCartOrders ?= m_oOrder
    }


    /**
     * Prepares an order received from outside before adopting it. It attaches the global surcharge
     * and tax rate lists, restores each item's stored tax and recalculates it, and copies
     * StoreItem_Type down to child rows. It then recomputes the old surcharge and the order cost.
     * m_oOrder is replaced only when all of this succeeds, and the return value is always true.
     */
    private fun fn_GetOrderFromOnline(oCart: mcCartOrders?): Boolean {
        var blUpdateOcc: Boolean = true
        var mParentOrderItems_PKey: String = ""
        var mStoreItem_Type: String = ""
        if (oCart != null) {
            try {
                // The surcharge list is attached before s_Set_Old_Surcharge runs at the end.
                oCart!!.pSurchargeList(cGlobalData.g_oSurchargeLst)
                if (oCart!!.OrderItems != null && oCart!!.OrderItems!!.size > 0) {
                    for (mOItem in oCart!!.OrderItems!!) {
                        mOItem.Store_Type = oCart!!.Store_Type
                        // For every item, the tax rate list is attached first, then the old rates
                        // are restored for the order's store, tax, service and exemption settings,
                        // then tax is recalculated, in that order.
                        mOItem.pTaxRateList(cGlobalData.g_oTaxRateLst)
                        mOItem.s_SetOldTaxRate_OnRecall(oCart!!.Store_PKey, oCart!!.HasTax,
                            oCart!!.Service_Type, oCart!!.EDType, oCart!!.EDSubType, oCart!!.IsExemptTax)
                        mOItem.s_RecalculateTax()

                        // Child rows take the store item type of the last ITEM row they belong to
                        if (mOItem.Type.equals("ITEM",true)) {
                            // For example, ITEM row A with type T followed by an OPTION whose
                            // Group_OI_ID is A gives the OPTION type T. Children are matched only
                            // against the most recent ITEM, so each ITEM must come before its
                            // children in the list.
                            mParentOrderItems_PKey = mOItem.OrderItems_PKey
                            mStoreItem_Type = mOItem.StoreItem_Type
                        } else {
                            if (mParentOrderItems_PKey == mOItem.Group_OI_ID) {
                                mOItem.StoreItem_Type = mStoreItem_Type
                            }
                        }
                    }
                }
                oCart!!.s_Set_Old_Surcharge()
                oCart!!.s_Calc_OrderCost()
                // Adopted only after every step above succeeded. An exception leaves the previous
                // cart in place.
                m_oOrder = oCart
            } catch (ex: Exception) {
                 mListener!!.onError(ex.message.toString())
            }
        }
        return blUpdateOcc
    }
    /**
     * Marks the whole cart as matching the server after a successful save-and-continue. Pending
     * DelRecords are dropped, and the order, reservation, tips, items, tickets, reserved tables
     * and discount txns all return to "X", so later edits flag only the rows they change.
     */
    private fun fn_UpdateFlagForSync() : Boolean
    {
        var result: Boolean = false
        try
        {
            if (m_oOrder != null) {
                // A fresh empty list, so later AddNew_DelRecords calls append to it instead of
                // creating one.
                m_oOrder!!.DelRecords = ArrayList()
                m_oOrder!!.flagForDB = "X"
                if (m_oOrder!!.Reservation !=null) {
                    m_oOrder!!.Reservation!!.flagForDB = "X"
                }
                if (m_oOrder!!.Tips !=null) {
                    m_oOrder!!.Tips!!.flagForDB = "X"
                }
                if (m_oOrder!!.OrderItems !=null) {
                    for (items in m_oOrder!!.OrderItems) {
                        items.flagForDB = "X"
                    }
                }
                if (m_oOrder!!.KOT !=null) {
                    for (kot in m_oOrder!!.KOT) {
                        kot.flagForDB = "X"
                    }
                }
                if (m_oOrder!!.ReservedTables !=null) {
                    for (tables in m_oOrder!!.ReservedTables) {
                        tables.flagForDB = "X"
                    }
                }
                if (m_oOrder!!.DiscountTxn !=null) {
                    for (txn in m_oOrder!!.DiscountTxn) {
                        txn.flagForDB = "X"
                    }
                }
            }
            result = true
        }
        catch ( ex: Exception){
            // Any exception returns false. The save response then raises no further callback for
            // the save-and-continue path.
            result = false
        }
        return result
    }


/**
 * Spreads the order discount Ord_Discount_PKey over the ITEM rows as one ORDER discount txn per
 * row. Nothing happens for subscription sales, without a discount key, with DiscnRate zero or
 * below, or when the key is missing from the global discount list. Each row's earlier ORDER txn is
 * emptied and marked removed, then refilled when there is an amount to apply. The row's DiscnAmt
 * and tax follow.
 */
private fun s_Recalculate_Order_Discount() {
    try{
        var orderDiscountTxnDTO: mcCartDiscountTxn? = null
        if(m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SubscriptionSale.toString()))
            return
        if(m_oOrder.Ord_Discount_PKey.isEmpty())
            return
        if ((m_oOrder?.DiscnRate.let{it?: 0.0}) <= 0)
            return

        val orderDiscountPlan = GetDiscountInfo(m_oOrder.Ord_Discount_PKey)

        if(orderDiscountPlan == null)
            return
        // Float discounts take their kind from the order: DiscnBy "Amount" in any case gives "A",
        // and anything else gives "P". The plan object in the global list is changed in place.
        if(orderDiscountPlan.Discount_Type.equals("FloatDiscount") || orderDiscountPlan.Discount_Type.equals("FloatItemDiscount"))
            orderDiscountPlan?.Discount_By = if(m_oOrder.DiscnBy.equals("Amount",true)) "A" else "P"
        var dis = orderDiscountPlan?.Discount_By

        // Q or QUANTITY gives Quantity, A or AMOUNT gives Amount, and any other code, P included,
        // gives Percent. The result replaces the order's DiscnBy.
        val discountBy = if(dis.equals("Q",true) || dis.equals("QUANTITY",true)) eEnums.eOIDiscountBy.Quantity.toString()
                    else if (dis.equals("A",true) || dis.equals("AMOUNT",true)) eEnums.eOIDiscountBy.Amount.toString()
                    else eEnums.eOIDiscountBy.Percent.toString()

        m_oOrder.DiscnBy = discountBy
        // Item total cost is recomputed before it is read below as the discount base.
        m_oOrder.s_Calc_Item_TotalCost()

        var itemTotalCost = 0.00
        if (m_oOrder?.OrderItems != null) {
            // ExcldNew Flag Y = Exclude New Item from total Cost Calculation
            if (m_oOrder!!.Discount_IsExcldNew.equals("Y")) {
                // For example, cost-bearing rows of 60 and 40 plus a new-arrival row of 100 give a
                // base of 100 instead of 200.
                itemTotalCost = (m_oOrder!!.OrderItems.filter {
                    ( m_oInClause_OIType_ForCost.contains(it.Type) ) &&
                            (it.IsNewArrival.equals("N"))
                }?.sumOf { it.totalCost } ?: 0.00)
                        ?: 0.00
            }else {
                itemTotalCost = m_oOrder.item_TotalCost
            }
        }

        // Maximum discount for the order. A value of 0 means no cap.
        val itemDiscountAvalAmt = m_oOrder?.Discn_AvalAmt ?: 0.00

        // For Amount the rate is the amount itself. For the other kinds it is a percentage of the
        // full item total cost, for example 10 % of 250 = 25. This uses item_TotalCost even when
        // new arrivals are excluded from itemTotalCost.
        val discountAvalAmt = if(m_oOrder?.DiscnBy!!.uppercase() == "AMOUNT")
                                    m_oOrder?.DiscnRate!!
                            else
                                ((m_oOrder?.item_TotalCost!! * m_oOrder?.discnRate!!) / 100.00)


        // The absolute value makes a negative rate behave like the same positive rate.
        var discountAmount = Math.abs(discountAvalAmt)




        // Cap example: 20 % of 500 is 100, but with Discn_AvalAmt 60 the discount becomes 60 and
        // DiscnBy switches to Amount. The rows below then get proportional shares of 60 instead of
        // 20 % each.
        if (itemDiscountAvalAmt > 0 && discountAmount > itemDiscountAvalAmt) {
            m_oOrder.DiscnBy = eEnums.eOIDiscountBy.Amount.toString()
            discountAmount = itemDiscountAvalAmt
        }
        var discountAmtLeft = 0.00
        var lastApldOn = ""

        // With no order items the method ends here. Rows other than ITEM never receive an order
        // discount.
        for (oItem in m_oOrder.OrderItems ?: return) {
            if (!oItem.Type.equals("ITEM"))
                continue
            if (m_oOrder.Discount_IsExcldNew.equals("Y") && oItem.IsNewArrival.equals("Y"))
                continue
            oItem.IsDiscnApld = "N"
            oItem.IsOfferItem = "N"
            oItem.DiscnAmt = 0.00

            // The txn last found or created stays in orderDiscountTxnDTO for the next row, and
            // this lookup replaces it whenever the order has any txns.
            if ((m_oOrder.DiscountTxn?.size ?: 0) > 0){
                orderDiscountTxnDTO = m_oOrder.DiscountTxn?.filter {  it.Module_LI_PKey.equals(oItem.OrderItems_PKey) && it.DI_Type.equals("ORDER",true) }?.firstOrNull()
                if(orderDiscountTxnDTO != null){
                    orderDiscountTxnDTO?.Discount_PKey = ""
                    orderDiscountTxnDTO?.Discount_By = eEnums.eOIDiscountBy.Percent.toString()
                    orderDiscountTxnDTO?.Discount_Rate = 0.00
                    orderDiscountTxnDTO?.Discount_OnAbove = 0.00
                    orderDiscountTxnDTO?.Discount_MaxAmt = 0.00
                    orderDiscountTxnDTO?.Discount_CouponNo = ""
                    orderDiscountTxnDTO?.DI_ApldOnAmt = 0.00
                    orderDiscountTxnDTO?.DI_Amt = 0.00
                    orderDiscountTxnDTO?.DI_Note = ""
                    // MarkRemove "Y" leaves the emptied txn in the list. It is revived further
                    // down if the row still receives a share.
                    orderDiscountTxnDTO.MarkRemove = "Y"
                }
            }

            if (discountAmount > 0) {
                // Set IsDiscnApld Flag
                val discountRate : Double
                // Amount share is the row's TotalCost divided by the base, times the amount,
                // rounded to 2 places. For example, a base of 30 with three rows of 10 and an
                // amount of 10 gives 3.33 each, 9.99 in total. discountAmtLeft keeps that total
                // and lastApldOn the last row. For Percent or Quantity every row uses the order's
                // rate as given.
                if(m_oOrder?.DiscnBy.equals("AMOUNT",true)) {
                    discountRate = cDate.fn_GetDecimalValue((oItem.TotalCost / itemTotalCost * discountAmount) ,2).toDouble()
                    lastApldOn = oItem.OrderItems_PKey
                    discountAmtLeft += discountRate
                }
                else
                    discountRate =  m_oOrder.DiscnRate

                oItem.IsDiscnApld = "Y"
                oItem.IsOfferItem = "N"
                // Adding part
                if(orderDiscountTxnDTO == null) {
                    // A txn is created only when none exists for this row. The zero quantity and
                    // subtotal passed here make AddNew_DiscountTxn's own amount 0, and the fields
                    // below replace its values.
                    orderDiscountTxnDTO = AddNew_DiscountTxn(m_oOrder.Store_PKey, m_oOrder.Orders_PKey
                                                    , oItem.OrderItems_PKey, 0.0, 0.0, m_oOrder.Ord_Discount_PKey
                                                    , "", eEnums.eDiscountTxn_DIType.ORDER.toString(),"N","N","","","")
                }
                orderDiscountTxnDTO?.Discount_PKey = m_oOrder.Ord_Discount_PKey
                orderDiscountTxnDTO?.Discount_By = m_oOrder.DiscnBy
                orderDiscountTxnDTO?.Discount_Rate = discountRate
                orderDiscountTxnDTO?.Discount_OnAbove = 0.00
                // The cap travels with each txn as Discount_MaxAmt.
                orderDiscountTxnDTO?.Discount_MaxAmt = itemDiscountAvalAmt
                orderDiscountTxnDTO?.Discount_CouponNo = ""
                orderDiscountTxnDTO?.DI_ApldOnAmt = oItem.SubTotal

                // The amount is negative. Percent gives SubTotal × rate / 100, so 50 at 10 % gives
                // -5.00. Quantity gives rate × quantity, and Amount gives the rate itself. Rows
                // with zero or negative quantity get 0.
                val amount =
                        if(oItem.Quantity > 0) {
                            -if(orderDiscountTxnDTO?.Discount_By.equals(eEnums.eOIDiscountBy.Percent.toString(),true))
                                    (orderDiscountTxnDTO!!.DI_ApldOnAmt * orderDiscountTxnDTO.Discount_Rate / 100.0)
                                     else if (orderDiscountTxnDTO?.Discount_By.equals(eEnums.eOIDiscountBy.Quantity.toString(),true)) (orderDiscountTxnDTO!!.Discount_Rate * oItem.Quantity)
                                     else orderDiscountTxnDTO!!.Discount_Rate
                        }
                    else 0.0
                    // A discount larger than the row's SubTotal is clipped to minus the SubTotal,
                    // so a row can fall to zero but not below.
                    if(orderDiscountTxnDTO!!.DI_ApldOnAmt >= abs(amount))
                        orderDiscountTxnDTO.DI_Amt = amount
                    else
                        orderDiscountTxnDTO.DI_Amt = -(orderDiscountTxnDTO.DI_ApldOnAmt)

                orderDiscountTxnDTO.DI_Note = ""
                orderDiscountTxnDTO.LastMod = cDate.fn_GetLastMod()
                orderDiscountTxnDTO.SyncTime = cDate.fn_GetSyncTime()
                orderDiscountTxnDTO.MarkRemove = "N"
                if (orderDiscountTxnDTO.FlagForDB.equals("X"))
                    orderDiscountTxnDTO.FlagForDB = "UPD"
            }

            // DiscnAmt was set to 0 at the top of the loop, so after this step it equals the txn's
            // DI_Amt.
            oItem.DiscnAmt = oItem.DiscnAmt + orderDiscountTxnDTO!!.DI_Amt
            // reCalculate Tax
            oItem.s_RecalculateTax()
            oItem.LastMod = cDate.fn_GetLastMod()
            oItem.SyncTime = cDate.fn_GetSyncTime()
            if (oItem.FlagForDB.equals("X",true))
                oItem.FlagForDB = "UPD"
            oItem.s_RecalculateTax()
            oItem.LastMod = cDate.fn_GetLastMod()
            oItem.SyncTime = cDate.fn_GetSyncTime()
            if (oItem.FlagForDB.equals("X"))
                oItem.FlagForDB = "UPD"
        }
        // Put the rounding remainder of an amount discount on the last item it was applied to
        if (lastApldOn.isNotEmpty() && m_oOrder?.DiscnBy.equals("AMOUNT",true)) {
            for (lastOrderItem in m_oOrder.OrderItems.filter { it.OrderItems_PKey.equals(lastApldOn) }) {
                if ((m_oOrder.DiscountTxn?.size ?: 0) > 0){
                    orderDiscountTxnDTO = m_oOrder.DiscountTxn?.filter {(it.Module_LI_PKey.equals(lastApldOn) ) && it.DI_Type.equals("ORDER",true) }?.firstOrNull()

                    lastOrderItem.DiscnAmt = lastOrderItem.DiscnAmt - (orderDiscountTxnDTO!!.DI_Amt)
                    // A negative gap, when rounding overshoots, lowers the last row's rate by the
                    // same amount.
                    orderDiscountTxnDTO.Discount_Rate += discountAmount - discountAmtLeft

                    // Percent and Quantity are compared with case here, unlike the first pass.
                    // With DiscnBy Amount neither matches, and the rate is used directly.
                    val amount = if(lastOrderItem.Quantity > 0) {
                                    -if (orderDiscountTxnDTO.Discount_By ==  eEnums.eOIDiscountBy.Percent.toString())
                                                (orderDiscountTxnDTO.DI_ApldOnAmt * orderDiscountTxnDTO.Discount_Rate / 100.0)
                                                else if (orderDiscountTxnDTO.Discount_By == eEnums.eOIDiscountBy.Quantity.toString()) (orderDiscountTxnDTO.Discount_Rate * lastOrderItem.Quantity)
                                                else orderDiscountTxnDTO.Discount_Rate
                                }
                                else 0.0
                    if(orderDiscountTxnDTO.DI_ApldOnAmt >= abs(amount))
                        orderDiscountTxnDTO.DI_Amt = amount
                    else
                        orderDiscountTxnDTO.DI_Amt = -(orderDiscountTxnDTO.DI_ApldOnAmt)


                    orderDiscountTxnDTO.LastMod = cDate.fn_GetLastMod()
                    orderDiscountTxnDTO.SyncTime = cDate.fn_GetSyncTime()
                    orderDiscountTxnDTO.MarkRemove = "N"
                    // A txn flagged "DEL" is also turned back into "UPD" here.
                    if (orderDiscountTxnDTO.FlagForDB.equals("X",true) || orderDiscountTxnDTO.FlagForDB.equals("DEL",true))
                        orderDiscountTxnDTO.FlagForDB = "UPD"
                    lastOrderItem.DiscnAmt = lastOrderItem.DiscnAmt  + (orderDiscountTxnDTO.DI_Amt)
                }

                // reCalculate Tax
                lastOrderItem.s_RecalculateTax()
                lastOrderItem.LastMod = cDate.fn_GetLastMod()
                lastOrderItem.SyncTime = cDate.fn_GetSyncTime()
                if (lastOrderItem.FlagForDB.equals("X",true))
                    lastOrderItem.FlagForDB = "UPD"
            }
        }
    } catch (ex: Exception){
        // The failure text is appended to m_csError, and rows processed before the exception keep
        // their new values.
        m_csError += " Failed To Apply Order Discount. " + ex.message
    }
}

    /**
     * This runs only when the order is complimentary ("Y"). Each ITEM, ROPCHARGE or EXTRAS row gets
     * exactly one COMP discount txn equal to minus its cost. Its tax is then recalculated.
     * Failures are appended to m_csError.
     */
    private fun s_Recalculate_Order_Complimentory()
    {
        var oDiscountTxnLst: List<mcCartDiscountTxn>? = null
        var oDiscount: mcCartDiscountTxn? = null
        try {
            // Orders not flagged "Y" are left untouched, including rows that carry a COMP txn from
            // an earlier pass.
            if (m_oOrder.IsComplimentory == "Y" && m_oOrder.OrderItems != null) {
                for (objITM in m_oOrder.OrderItems) {
                    if ((objITM.Type in m_oInClause_OIType_ForCost)) {
                        // A row with an item discount loses all its discount txns through
                        // Del_DiscountTxn_ByItem, and its DiscnAmt is reset, so the COMP amount
                        // below covers the full cost.
                        if (objITM.IsDiscnApld.equals("Y", true)) {
                            val csOrders_PKey: String = objITM.Order_PKey
                            val csOrderItems_PKey: String = objITM.OrderItems_PKey
                            val blDeleted = Del_DiscountTxn_ByItem(csOrders_PKey, csOrderItems_PKey)
                            if (blDeleted) {
                                objITM.IsDiscnApld = "N"
                                objITM.DiscnAmt = 0.0
                            }
                        }
                        // The row's complimentary state is reset before the COMP txn is rebuilt,
                        // so ItemComplimentoryAmt ends equal to the new DI_Amt instead of growing
                        // across calls.
                        objITM.IsComplimentory = "N"
                        objITM.ItemComplimentoryAmt = 0.0

                        // Clear Discount Txn
                        if (m_oOrder.DiscountTxn != null && m_oOrder.DiscountTxn.size > 0) {
                            // Looks for this row's existing COMP txn. It is emptied and marked
                            // removed here, then refilled below, which keeps one COMP txn per row.
                            oDiscountTxnLst = (m_oOrder.DiscountTxn).filter {
                                it.Module_LI_PKey == objITM.OrderItems_PKey &&
                                        it.DI_Type == eEnums.eDiscountTxn_DIType.COMP.toString()
                            }
                            oDiscount = oDiscountTxnLst!!.firstOrNull()

                            if (oDiscount != null) {
                                oDiscount!!.Discount_PKey = ""
                                oDiscount!!.Discount_By =
                                    eEnums.eOIDiscountBy.Percent.toString()
                                oDiscount!!.Discount_Rate = 0.0
                                oDiscount!!.Discount_OnAbove = 0.0
                                oDiscount!!.Discount_MaxAmt = 0.0
                                oDiscount!!.Discount_CouponNo = ""
                                oDiscount!!.DI_ApldOnAmt = 0.0
                                oDiscount!!.DI_Amt = 0.0
                                oDiscount!!.DI_Note = ""
                                oDiscount!!.MarkRemove = "Y"
                            }
                        } // if (m_oOrder.DiscountTxn != null && m_oOrder.DiscountTxn.size > 0) {

                        // A new COMP txn uses the order's discount key and zero quantity and
                        // subtotal, so AddNew_DiscountTxn returns it with a zero amount for the
                        // fields below to fill.
                        if (oDiscount == null) {
                            val csStore_PKey: String = m_oOrder.Store_PKey
                            val csOrders_PKey: String = m_oOrder.Orders_PKey
                            val csOrderItems_PKey: String = objITM.OrderItems_PKey
                            val csDiscount_PKey: String = m_oOrder.Ord_Discount_PKey
                            val csKPNote_PKey: String = ""
                            val csDI_Type = eEnums.eDiscountTxn_DIType.COMP.toString()
                            val csDI_IsMPDiscount: String = "N"
                            val csDI_IsDCDiscount: String = "N"
                            val csDI_Note: String = ""
                            val csEmployee_PKey: String = ""
                            val csEmployee_Name: String = ""
                            val dlQuantity = 0.0
                            val dlSubTotal = 0.0
                            oDiscount = AddNew_DiscountTxn(
                                csStore_PKey,
                                csOrders_PKey,
                                csOrderItems_PKey,
                                dlQuantity,
                                dlSubTotal,
                                csDiscount_PKey,
                                csKPNote_PKey,
                                csDI_Type,
                                csDI_IsMPDiscount,
                                csDI_IsDCDiscount,
                                csDI_Note, csEmployee_PKey, csEmployee_Name
                            )
                        } //if (oDiscount == null) {

                        // Set Complimentory Values

                        oDiscount!!.Discount_PKey = m_oOrder.Ord_Discount_PKey
                        oDiscount!!.Discount_By = m_oOrder.DiscnBy
                        // Rate and base are the row's cost after discount. For example, TotalCost
                        // 40 and DiscnAmt -5 give 35 and DI_Amt -35. When the discount was just
                        // deleted, DiscnAmt is 0 and DI_Amt is -40.
                        oDiscount!!.Discount_Rate = objITM.TotalCost + objITM.DiscnAmt
                        oDiscount!!.Discount_OnAbove = 0.0
                        oDiscount!!.Discount_MaxAmt = 0.0
                        oDiscount!!.Discount_CouponNo = ""
                        oDiscount!!.DI_ApldOnAmt = objITM.TotalCost + objITM.DiscnAmt
                        oDiscount!!.DI_Amt = -(objITM.TotalCost + objITM.DiscnAmt)
                        oDiscount!!.DI_Note = ""

                        oDiscount!!.LastMod = cDate.fn_GetLastMod()
                        oDiscount!!.SyncTime = cDate.fn_GetSyncTime()
                        oDiscount!!.MarkRemove = "N"
                        if (oDiscount!!.FlagForDB == "X")
                            oDiscount!!.FlagForDB = "UPD"

                        // The row takes the order's complimentary flag, and its tax is
                        // recalculated on the complimented amount.
                        objITM.IsComplimentory = m_oOrder.IsComplimentory
                        objITM.ItemComplimentoryAmt += oDiscount!!.DI_Amt
                        objITM.s_RecalculateTax()
                        objITM.LastMod = cDate.fn_GetLastMod()
                        objITM.SyncTime = cDate.fn_GetSyncTime()
                        if (objITM.FlagForDB == "X")
                            objITM.FlagForDB = "UPD"
                    }
                } //for (mcCartOrderItems objITM i m_oOrder.OrderItems) {
            } //if (m_oOrder.IsComplimentory + "" == "Y" && m_oOrder.OrderItems != null) {
        } //try {
        catch (ex: java.lang.Exception) {
            m_csError += " Failed To Apply Order Complimentory. " + ex.message
        }
    } //private void s_Recalculate_Order_Complimentory () {


    /**
     * Builds and appends a discount txn for one order item from the global plan csDiscount_PKey
     * and returns it. It returns null when the plan is unknown, or when creation fails with
     * m_csError set. The Module fields tie the txn to this order and to the item
     * csOrderItems_PKey.
     */
    private fun AddNew_DiscountTxn(
        csStore_PKey: String,
        csOrders_PKey: String,
        csOrderItems_PKey: String,
        dlQuantity: Double,
        dlSubTotal: Double, csDiscount_PKey: String,
        csKPNote_PKey: String, csDI_Type: String,
        csDI_IsMPDiscount: String, csDI_IsDCDiscount: String, csDI_Note: String,
        csEmployee_PKey: String, csEmployee_Name: String
    ): mcCartDiscountTxn? {
        try {
            val oDiscountTxn = mcCartDiscountTxn()
            var csDiscountTxn_PKey = ""
            var csDiscn_By = eEnums.eOIDiscountBy.Percent.toString()
            // An unknown discount key returns null before anything is added to the order.
            val oDiscnInfo = GetDiscountInfo(csDiscount_PKey) ?: return null
            // Float plans take their kind from the order's DiscnBy, as in
            // s_Recalculate_Order_Discount, and the plan object is changed in place.
            if (oDiscnInfo.Discount_Type == "FloatDiscount" || oDiscnInfo.Discount_Type == "FloatItemDiscount")
                oDiscnInfo.Discount_By =
                    if (m_oOrder.DiscnBy.equals("Amount", true)) "A" else "P"
            // Q or QUANTITY gives Quantity, and A or AMOUNT gives Amount. Any other code leaves
            // the Percent default.
            if (oDiscnInfo.Discount_By.equals(
                    "Q",
                    true
                ) || oDiscnInfo.Discount_By.equals("QUANTITY", true)
            ) {
                csDiscn_By = eEnums.eOIDiscountBy.Quantity.toString()
            } else if (oDiscnInfo.Discount_By.equals(
                    "A",
                    true
                ) || oDiscnInfo.Discount_By.equals("AMOUNT", true)
            ) {
                csDiscn_By = eEnums.eOIDiscountBy.Amount.toString()
            }
            if ("".isBlank())
                // A new DiscountTxn key is generated on every call.
                csDiscountTxn_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "DiscountTxn")
            oDiscountTxn.DiscountTxn_PKey = csDiscountTxn_PKey
            oDiscountTxn.ClientDB_Code = cCartHelper.getClientDBCode()
            oDiscountTxn.DiscountTxn_SerialNo = cCartHelper.getSerialNo()
            oDiscountTxn.Store_PKey = m_oOrder.Store_PKey
            oDiscountTxn.Module_Type = "Txn"
            oDiscountTxn.Module_Name = "Order"
            oDiscountTxn.Module_PKey = m_oOrder.Orders_PKey
            oDiscountTxn.Module_LI_PKey = csOrderItems_PKey
            oDiscountTxn.Discount_PKey = csDiscount_PKey
            oDiscountTxn.Employee_PKey = csEmployee_PKey
            oDiscountTxn.KPNote_PKey = csKPNote_PKey
            oDiscountTxn.Discount_Type = oDiscnInfo.Discount_Type
            oDiscountTxn.Discount_Name = oDiscnInfo.Discount_Name
            oDiscountTxn.Discount_By = csDiscn_By
            // Rate, threshold, cap and coupon number come from the plan. The callers in this class
            // overwrite most of them afterwards.
            oDiscountTxn.Discount_Rate = oDiscnInfo.Discount_Rate
            oDiscountTxn.Discount_OnAbove = oDiscnInfo.Discount_OnAbove
            oDiscountTxn.Discount_MaxAmt = oDiscnInfo.Discount_MaxAmt
            oDiscountTxn.Discount_CouponNo = oDiscnInfo.Discount_CouponNo

            oDiscountTxn.DI_Type = csDI_Type

            oDiscountTxn.DI_ApldOnAmt = dlSubTotal
            var dlDiscount_Amt = 0.0
            // Only a positive quantity yields an amount. Percent gives -(base × rate / 100),
            // Quantity gives -(rate × quantity), and otherwise the amount is -rate. With the zero
            // quantity the callers here pass, the amount is 0.
            if (dlQuantity > 0) {
                if (oDiscountTxn!!.Discount_By.equals(
                        eEnums.eOIDiscountBy.Percent.toString(),
                        true
                    )
                ) dlDiscount_Amt = -((oDiscountTxn.DI_ApldOnAmt * oDiscountTxn.Discount_Rate) / 100)
                else if (oDiscountTxn.Discount_By.equals(
                        eEnums.eOIDiscountBy.Quantity.toString(),
                        true
                    )
                ) dlDiscount_Amt = -(oDiscountTxn.Discount_Rate * dlQuantity)
                else dlDiscount_Amt = -oDiscountTxn.Discount_Rate
            }

            // When the amount exceeds the base, the txn takes minus the base. With base 0 and
            // amount 0 the result is 0.
            if (oDiscountTxn.DI_ApldOnAmt >= Math.abs(dlDiscount_Amt))
                oDiscountTxn.DI_Amt = dlDiscount_Amt
            else oDiscountTxn.DI_Amt = -oDiscountTxn.DI_ApldOnAmt
            oDiscountTxn.DI_IsMPDiscount = csDI_IsMPDiscount
            oDiscountTxn.DI_IsDCDiscount = csDI_IsDCDiscount
            oDiscountTxn.DI_Note = csDI_Note
            oDiscountTxn.LastMod = cDate.fn_GetLastMod()
            oDiscountTxn.SyncTime = cDate.fn_GetSyncTime()
            oDiscountTxn.FlagForDB = "NEW"
            // The txn is appended to the order's list before being returned, so the caller edits
            // the same object the order holds.
            m_oOrder.DiscountTxn.add(oDiscountTxn)
            return oDiscountTxn
        } catch (ex: Exception) {
            m_csError = "Failed To Add New Discount Txn. " + ex.message
        }
        return null
    }

    /**
     * Removes every discount txn of order item csOrderItems_PKey, whatever its DI_Type, and adds
     * their keys to DelDT_PKeys. DiscountTxn is replaced by a new list without them. Returns true
     * also when the order has no txn list.
     */
    private fun Del_DiscountTxn_ByItem(csOrders_PKey: String, csOrderItems_PKey: String): Boolean {
        var blDeleted = false
        val oDiscountTxnLstDeletion = ArrayList<mcCartDiscountTxn>()
        try {
            if (m_oOrder.DiscountTxn != null) {
                m_oOrder.DiscountTxn.filter { it.Module_LI_PKey == csOrderItems_PKey }.toCollection(oDiscountTxnLstDeletion)
                for (oDeleteMe in oDiscountTxnLstDeletion)
                    // Keys are recorded before removal, so the removed txns stay identifiable
                    // after the list no longer holds them.
                    m_oOrder.DelDT_PKeys.add(oDeleteMe.DiscountTxn_PKey)
                m_oOrder.DiscountTxn = m_oOrder.DiscountTxn.minus(oDiscountTxnLstDeletion)
            }

            blDeleted = true
        } catch (ex: Exception) {
            blDeleted = false
            m_csError = "Failed To Delete Discount Txn. " + ex.message
        }
        return blDeleted
    }


    /**
     * Returns the first plan in the global discount list with this key, or null when the list is
     * missing or has no such plan.
     */
    private fun GetDiscountInfo(csDiscount_Pkey: String): mcDiscount? {
        var oDiscnInfo: mcDiscount? = null
        if (cGlobalData.g_oDiscountLst != null)
            oDiscnInfo = cGlobalData.g_oDiscountLst.filter { it.Discount_PKey == csDiscount_Pkey }.firstOrNull()
        return oDiscnInfo
    }

    /**
     * Undoes the kitchen print of items whose tickets failed. For each key in the comma-separated
     * list, every item on that ticket with KPCnt above 0 is unlinked, KPCnt drops by one and
     * MarkForKP returns to "Y". Keys are compared exactly as split, so "K1,K2" matches both but
     * "K1, K2" misses the second. Null or empty input changes nothing and returns true.
     */
    private fun UpdOrderItemsOnFailedKOTPrint(csKOT_PKeys: String?): Boolean {
        var blSCS = false
        try {

            if (!csKOT_PKeys.isNullOrEmpty()) {
                if (m_oOrder.OrderItems.size > 0) {

                    // An order without items throws on the size check and returns false.
                    val ltKOTPK = csKOT_PKeys!!.split(",")
                    for (csKOTPK in ltKOTPK) {
                        for (objITM: mcCartOrderItems in m_oOrder.OrderItems) {
                            if (objITM!!.KOT_PKey == csKOTPK && objITM!!.KPCnt > 0) {
                                objITM.KOT_PKey = ""
                                objITM.KPCnt = (objITM.KPCnt - 1).toLong()
                                objITM.MarkForKP = "Y"
                                objITM.SyncTime =  cDate.fn_GetSyncTime()
                                objITM.LastMod = cDate.fn_GetLastMod()
                            }
                        }//for

                    }//for
                }
            }

            blSCS = true
        } catch (ex: Exception) {
            blSCS = false
        }
        return blSCS
    }

    /**
     * Lowers PrintCount by one for each listed ticket whose count is above 0 and records
     * csLastModBy, so counts never fall below zero here. The same split and exact comparison rules
     * as UpdOrderItemsOnFailedKOTPrint apply.
     */
    private fun UpdateFailedKOTPrint(csKOT_PKeys: String?, csLastModBy: String): Boolean {
        var blSCS = false
        try {

            if (!csKOT_PKeys.isNullOrEmpty()) {
                if (m_oOrder.KOT.size > 0) {

                    val ltKOTPK: List<String> = csKOT_PKeys!!.split(",")
                    for (csKOTPK in ltKOTPK) {
                        for (objK: mcCartKOT in m_oOrder.KOT) {
                            if (objK.KOT_PKey == csKOTPK && objK!!.PrintCount > 0) {
                                objK!!.PrintCount = objK!!.PrintCount - 1
                                objK.SyncTime =  cDate.fn_GetSyncTime()
                                objK.LastMod = cDate.fn_GetLastMod()
                                objK.LastModBy = csLastModBy
                            }
                        }//for

                    }//for
                }
            }

            blSCS = true
        } catch (ex: Exception) {
            blSCS = false
        }
        return blSCS
    }

    //endregion STORE CART FUNCTIONS

    fun Save_Cart(
        csEmployee_PKey: String,
        csEmployee_Name: String
    ) {

        // Saving needs a valid cart. Otherwise the error goes to mListener and nothing is sent.
        if (!m_blCartValid)
        {
            m_csError = "NoOrderActive"
            mListener!!.onError(m_csError)
            return
        }

        try {
            // Saving releases the order lock: the lock flag and the locked terminal are cleared
            // before the copy is taken.
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.Orders_IsLocked = "N"
            m_oOrder!!.Locked_TID_PKey = ""
            m_oOrder!!.Locked_TID_Name = ""
            m_oOrder!!.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            // The flag is compared without case, so "x" also becomes "UPD".
            if (m_oOrder!!.getFlagForDB().equals("X", true)) m_oOrder!!.setFlagForDB("UPD")

            // Save a detached copy converted to the order model
            val m_oProcOrder: mcOrders = Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java)

            // The save runs asynchronously. Its outcome arrives later through
            // mListener.onSaveOrder or onError, not through this method.
            s_SaveWaiterOrder(m_oProcOrder)
        } catch (ex: java.lang.Exception) {
            m_csError = "Failed To Save. " + ex.message
            mListener!!.onError(m_csError)
        }
    }


//<editor-fold desc="Save_SaveSyncOrderAfterKOTPrint">

    fun s_SaveAndContinue(
        csEmployee_PKey: String,
        csEmployee_Name: String
    ) {
        // Set before the validity check, so the flag stays true even when the cart is invalid. The
        // save response uses it to choose the save-and-continue path.
        m_blSaveAndContinue = true

        if (!m_blCartValid)
        {
            m_csError = "NoOrderActive"
            mListener!!.onError(m_csError)
            return
        }

        try {
            // The lock is released only when no table change is pending and the station setup has
            // ReleaseOrdAfterKOT "Y". Otherwise the order stays locked to this terminal.
            if (m_csOld_Tables_PKey.isNullOrEmpty() && cGlobalData.g_oStationSetup != null && cGlobalData.g_oStationSetup.ReleaseOrdAfterKOT == "Y")
            {
                m_oOrder.Orders_IsLocked = "N"
                m_oOrder.Locked_TID_PKey = ""
                m_oOrder.Locked_TID_Name = ""
            }
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder!!.getFlagForDB().equals("X", true)) m_oOrder!!.setFlagForDB("UPD")

            // The Gson round trip builds new objects, so edits made while the request runs do not
            // change the snapshot being sent.
            val m_oProcOrder: mcOrders = Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java)

            // Completion raises onSaveAndContinue, or a CHANGETABLE update first when
            // m_csOld_Tables_PKey is set, and only if fn_UpdateFlagForSync succeeds.
            s_SaveWaiterOrder(m_oProcOrder)

        } catch (ex: java.lang.Exception) {
            m_csError = "Failed To Save. " + ex.message
            mListener!!.onError(m_csError)
        }
    }



    fun onTaskComplete(objsProcessData: Any?, objectType: Array<out String>?, requestCode: String?) {
        TODO("Not yet implemented")
    }

    fun onError(error: String?, methodName: String?, requestCode: String?) {
        TODO("Not yet implemented")
    }

//</editor-fold>

    //endregion SAVE ORDER FUNCTIONS

    //region API FUNCTIONS
    //region Save_SaveSyncOrderAfterKOTPrint
    fun SaveOrderBeforeKOTPrint(
        oListener: iApiResponseListener
    ) {
        // The outcome of this request goes only to oListener. A successful response also replaces
        // m_oOrder with the server's copy of the order.
        m_oApiResponseListener = oListener

        try {
            // Unlike the other saves, the cart's flags and lock are sent as they are, without
            // stamping the modifier or releasing the lock.
            val m_oProcOrder: mcOrders = Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java)
            s_SaveOrderBeforeKOTPrint(m_oProcOrder)
        } catch (ex: java.lang.Exception) {
            m_csError = "Failed To Save. " + ex.message
            mListener!!.onError(m_csError)
        }
    }

//</editor-fold>

    fun onApiResponse(blStatus: Boolean, objResponse: Any?, iCode: Int) {
        TODO("Not yet implemented")
    }

    fun onAPICompleted(blStatus: Boolean, Response: Any?, RequestCode: Int) {
        TODO("Not yet implemented")
    }
//endregion API FUNCTIONS

    fun Void_Cart(
        csTID_PKey : String,
        csEmployee_PKey : String,
        csEmployee_Name : String,
        csVoid_Note : String,
        csKPNote_PKey : String
    ): Boolean {

        // Voiding checks run in order, and the first failure sets m_csError and returns false:
        // valid cart, no held amount with a CashDroTxn_PKey, no payment taken, hotel reservation
        // still Waiting, and no stock already processed for live-stock retail stores.
        if (!m_blCartValid)
        {
            m_csError = "NoOrderActive"
            return false
        }

        try {


            // Math.abs lets a negative held amount block the void as well.
            if(Math.abs(m_oOrder.HoldAmt) > 0 && m_oOrder.CashDroTxn_PKey.isNotBlank())
                {
                    m_csError = "Already some cashdro payment are issued. Failed to void order."
                    return false
                }

            // Any non-zero TotalPay, including a refund recorded as negative, blocks the void.
            if(Math.abs(m_oOrder.TotalPay) > 0) {
                m_csError = "Already some payment are taken. Failed to void order."
                return false
            }

            if (m_oOrder.Store_Type == eEnums.eStore_Type.Hotel.toString()) {
                // For hotels, the reservation status must be Waiting, compared without case.
                if (!(m_oOrder.Reservation.Status.equals("Waiting", true))) {
                    m_csError = "This reservation can not void. Some rooms are reserved/checked in."
                    return false
                }
            }


            if (m_oOrder.Store_Type == eEnums.eStore_Type.Retail.toString() && m_oOrder.MgnSaleStock == "Y")
            {

                // Only retail stores that manage sale stock with live stock updates check
                // StockProcessedCnt.
                if (m_oOrder.IsSupportLiveStkUpd == "Y" && m_oOrder.StockProcessedCnt > 0) {
                    m_csError = "Already some stocks are processed."
                    return false
                }
            }

            // The void note and note key replace any earlier order note.
            m_oOrder.IsActive = "N"
            m_oOrder.Status_Code = "Void"
            m_oOrder.Note = csVoid_Note
            m_oOrder.KPNote_PKey = csKPNote_PKey

            // remove order lock
            m_oOrder.Orders_IsLocked = "N"
            m_oOrder.Locked_TID_PKey = ""
            m_oOrder.Locked_TID_Name = ""

            // Tips are cleared only when TotTipsAmt is positive, and the Tips object must then
            // exist.
            if(m_oOrder.TotTipsAmt > 0){
                m_oOrder.TipsRate = 0.0
                m_oOrder.TipsAmt = 0.0
                m_oOrder.Tips.CashAmt = 0.0
                m_oOrder.Tips.CCAmt = 0.0

                m_oOrder.Tips.LastMod = cDate.fn_GetLastMod()
                m_oOrder.Tips.SyncTime = cDate.fn_GetSyncTime()
                if (m_oOrder.Tips.FlagForDB == "X")
                    m_oOrder.Tips.FlagForDB = "UPD"
            }

            if (m_oOrder.Store_Type == eEnums.eStore_Type.Restaurant.toString()) {

                if (m_oOrder.Reservation_PKey.isNotBlank())
                {
                    // Restaurant reservations are cancelled only when the order has a reservation
                    // key, the service takes table bookings and a reservation object is loaded.
                    if (m_oService!!.POSTakeTableBooking == "Y" && m_oOrder.Reservation != null)
                    {
                        m_oOrder.Reservation.IsActive = "N"
                        m_oOrder.Reservation.Status = "Cancelled"
                        m_oOrder.Reservation.StoreStatus = "Cancelled"

                        m_oOrder.Reservation.LastMod = cDate.fn_GetLastMod()
                        m_oOrder.Reservation.SyncTime = cDate.fn_GetSyncTime()
                        if (m_oOrder.Reservation.flagForDB == "X")
                            m_oOrder.Reservation.flagForDB = "UPD"

                    }
                }
            }


            // table un block
            for(mReservedTables in m_oOrder.ReservedTables)
            {
                // Every reserved table row is cancelled, whatever its current state. A null
                // ReservedTables list ends the void in the catch with false.
                mReservedTables.IsCancelled = "Y"
                mReservedTables.Employee_PKey = csEmployee_PKey
                mReservedTables.LastMod = cDate.fn_GetLastMod()
                mReservedTables.SyncTime = cDate.fn_GetSyncTime()
                if (mReservedTables.flagForDB == "X")
                    mReservedTables.flagForDB = "UPD"
            }

            // Totals are recomputed after these changes so that the saved void carries them.
            m_oOrder.s_Calc_OrderCost()

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB == "X")
                m_oOrder.FlagForDB = "UPD"


            // true only means the void was applied locally and the save started. For a voided
            // order the save response clears the table when there is one, or reports "Order is
            // Cancelled.".
            s_SaveWaiterOrder(Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java))

            return true

        }catch (re: Exception) {
            // handle it
            m_csError = "Failed To Void. " + re.message
            return false
        }
    }
    fun Change_Service_ToCart(
        csService_Type : String,

        csTables_PKey : String,
        csTables_Name : String,
        inTables_SeatCount : Int,
        csHasTables : String,

        oService : mcService,

        csTID_PKey : String,
        csEmployee_PKey : String,
        csEmployee_Name : String
    ) : Boolean{

        try {
            if (!m_blCartValid)
            {
                m_csError = "NoOrderActive"
                return false
            }

            // The previous service decides below whether a table or a delivery line has to be
            // removed.
            val m_oServiceOld = m_oService
            m_oService = oService

            m_oOrder.Service_Type = oService.Service_Type
            // Service code comes from the new service; the type was copied one step earlier.
            m_oOrder.Service_Code = m_oService!!.Service_Code

            // A null or blank custom name falls back to the service type.
            m_oOrder.Service_Custom_Name = if (!oService.Service_CustomName.isNullOrBlank()) oService.Service_CustomName else m_oService!!.Service_Type


            // The new service's HasDelivery value becomes the order's MarkForDelivery.
            m_oOrder.MarkForDelivery = oService.HasDelivery

            // reset package... : delivery awareness
            m_oOrder.IsPkgChrgApld = "N"

            // reset ord_reopen flag
            m_oOrder.Ord_CanReopen = m_oService!!.CanReopenOrder

            // handle table
            // if table specific service
            // remove any pre-saved table
            if (m_oService!!.POSTakeTableBooking == "Y" && csHasTables == "Y") {

                // For a table-booking service with csHasTables "Y", the given table and seats are
                // set. The reservation is then created with POSTableTimeConsumedMin minutes or
                // refreshed as DineIn.
                m_oOrder.Table_PKey = csTables_PKey
                m_oOrder.Tables_Name = csTables_Name
                m_oOrder.TotalSeat = inTables_SeatCount

                if (m_oOrder.Reservation == null)
                    AddNew_Reservation(m_oService!!.POSTableTimeConsumedMin)
                else
                    Upd_Reservation("DineIn")

            } else {

                // take out...
                if (m_oServiceOld!!.POSTakeTableBooking == "Y") {

                    // Leaving a table-booking service clears the table and resets seats to 1. Any
                    // reservation is closed as WalkedOut with a check-out time.
                    m_oOrder.Table_PKey = ""
                    m_oOrder.Tables_Name = ""
                    m_oOrder.TotalSeat = 1

                    // dismiss table reservation
                    if (m_oOrder.Reservation != null) {
                        m_oOrder.Reservation.IsActive = "N"
                        m_oOrder.Reservation.Status = "WalkedOut"
                        m_oOrder.Reservation.StoreStatus = "WalkedOut"
                        m_oOrder.Reservation.ChkOutNumDate = cDate.fn_GetNumDate()
                        m_oOrder.Reservation.ChkOutDecTime = cDate.fn_GetDecTime()
                        m_oOrder.Reservation.LastMod = cDate.fn_GetStringDateTime()
                        m_oOrder.Reservation.SyncTime = cDate.fn_GetSyncTime()
                        if (m_oOrder.Reservation.flagForDB == "X")
                            m_oOrder.Reservation.flagForDB = "UPD"
                    }
                }
            }

            //Handle Delivery
            if (m_oService!!.HasDelivery == "Y")
                // A delivery service passes a zero delivery amount, with the new service's tax
                // group and HSN code, to AddUpd_DeliveryChargeOI_ToCart.
                AddUpd_DeliveryChargeOI_ToCart(::m_oOrder,csTID_PKey,csEmployee_PKey,csEmployee_Name,0.0,oService.TaxGroup_PKey,oService.HSN_Code)
            else if (m_oServiceOld!!.HasDelivery == "Y") {
                // Moving away from a delivery service first sets DlvAmt to 0 before the same call.
                m_oOrder.DlvAmt = 0.0
                AddUpd_DeliveryChargeOI_ToCart(::m_oOrder,csTID_PKey,csEmployee_PKey,csEmployee_Name,0.0,oService.TaxGroup_PKey,oService.HSN_Code)
            }

            if(m_oOrder.OrderItems != null) {
                if (m_oOrder.OrderItems.size > 0) {
                    for (mOrderItems in m_oOrder.OrderItems) {
                        // Only items with a tax group are re-taxed, and s_SetTax receives the
                        // order's new Service_Type.
                        if (mOrderItems.TaxGroup_Pkey.isNotBlank()) {
                            // apply to each such order item
                            mOrderItems.s_SetTax(
                                m_oOrder.Store_PKey,
                                m_oOrder.HasTax,
                                mOrderItems.TaxGroup_Pkey,
                                m_oOrder.Service_Type,
                                m_oOrder.EDType,
                                m_oOrder.EDSubType,
                                m_oOrder.IsExemptTax
                            )

                            mOrderItems.LastMod = cDate.fn_GetStringDateTime()
                            mOrderItems.SyncTime = cDate.fn_GetSyncTime()
                            if (mOrderItems.FlagForDB == "X")
                                mOrderItems.FlagForDB = "UPD"
                        }
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.flagForDB == "X")
                m_oOrder.flagForDB = "UPD"

            // The reservation helpers' results are not part of the return value, which is true
            // once every step ran without an exception.
            return true

        }catch (re: Exception) {
            // handle it
            m_csError = "Failed To Change Price. " + re.message
            return false
        }
    }
    fun  Change_GuestCount_ToCart(
        inTables_SeatCount : Int,
        csEmployee_PKey : String,
        csEmployee_Name : String
    ) : Boolean{

        // Fails with the mapped no-active-order message when the cart is invalid.
        if (!m_blCartValid)
        {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {

            // The new count also reaches AdultNo and TotGuestNo on the reservation through
            // Upd_Reservation.
            m_oOrder.TotalSeat = inTables_SeatCount

            Upd_Reservation("DineIn")

            if (m_oOrder.ReservedTables != null) {
                for (mReservedTables in m_oOrder.ReservedTables) {
                    // Only the first primary reserved table gets the new GuestCount, and the loop
                    // stops there.
                    if (mReservedTables.IsPrimary == "Y") {
                        mReservedTables.GuestCount = inTables_SeatCount
                        mReservedTables.Employee_PKey = csEmployee_PKey
                        mReservedTables.LastMod = cDate.fn_GetLastMod()
                        mReservedTables.SyncTime = cDate.fn_GetSyncTime()
                        if (mReservedTables.flagForDB == "X")
                            mReservedTables.flagForDB = "UPD"
                        break
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB == "X")
                m_oOrder.FlagForDB = "UPD"

            return true

        }catch (re: Exception) {
            // handle it
            m_csError = "Failed To Guest Count. " + re.message
            return false
        }
    }

    fun  Apply_Customer_ToCart(csCustomer_PKey : String,
                               csCnct_Type : String, csCusName : String, csCusPhone : String,
                               csCusIsTaxReg : String, csPrimaryTaxName : String, csPrimaryTaxNo : String,
                               csEmployee_PKey : String, csEmployee_Name : String,
        csMember_Cnct_PKey : String,
        csMember_Name : String,
        csMember_Phone : String

    ) : Boolean{

        // Fails with the mapped no-active-order message when the cart is invalid.
        if (!m_blCartValid)
        {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        // Hotel orders reject customer assignment here.
        if (m_oOrder.Store_Type == eEnums.eStore_Type.Hotel.toString())
        {
            m_csError = "Invalid Store Type. Applicable Not For Hotel."
            return false
        }

        var csCnct_Type =  csCnct_Type
        // A customer key without a contact type is rejected. When neither is given, the type
        // defaults to Customer below.
        if (csCustomer_PKey.isNotEmpty() && csCnct_Type.isEmpty())
        {
            m_csError = "Invalid Contact Type."
            return false
        }

        if(csCnct_Type.isEmpty())
            csCnct_Type = eEnums.eCnct_Type.Customer.toString()


        if(csCnct_Type != eEnums.eCnct_Type.Customer.toString())
        {
            // contact is not customer
            // check if the contact has tax no?
            if (csCusIsTaxReg.equals("Y", true))
            {
                // Only non-customer contacts marked tax registered must bring both a key and a tax
                // number. Customer contacts skip this check.
                if (csCustomer_PKey.isEmpty() || csPrimaryTaxNo.isEmpty())
                {
                    m_csError = "Invalid Contact Tax No."
                    return false
                }
            }
        }

        try {
            //Apply
            m_oOrder.CusName = csCusName
            m_oOrder.CusPhone = csCusPhone
            m_oOrder.CusIsTaxReg = csCusIsTaxReg
            m_oOrder.CusTaxName = csPrimaryTaxName
            m_oOrder.CusTaxNo = csPrimaryTaxNo
            m_oOrder.MemberName = csMember_Name
            // The same key fills Customer_PKey and Bill_Cnct_PKey, so the bill goes to the applied
            // contact.
            m_oOrder.Customer_PKey = csCustomer_PKey
            m_oOrder.Bill_Cnct_PKey = csCustomer_PKey
            // The member contact key is stored as the guest customer.
            m_oOrder.Guest_Cus_PKey = csMember_Cnct_PKey

            m_oOrder.Cus_Type = csCnct_Type
            if (csCustomer_PKey.isNotEmpty())
            {
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB == "X")
                m_oOrder.FlagForDB = "UPD"

            return true

        }catch (re: Exception) {
            // handle it
            m_csError = "Failed To Apply Customer. " + re.message
            return false
        }
    }

    fun Remove_Customer_FromCart(csEmployee_PKey: String, csEmployee_Name: String): Boolean {
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {
            // Clears every customer, billing, guest and member field that Apply_Customer_ToCart
            // sets, and resets CusIsTaxReg to "N".
            m_oOrder!!.Customer_PKey = ""
            m_oOrder!!.Bill_Cnct_PKey = ""
            m_oOrder!!.Guest_Cus_PKey = ""
            m_oOrder!!.CusName = ""
            m_oOrder!!.MemberName = ""
            m_oOrder!!.CusPhone = ""
            m_oOrder!!.CusTaxName = ""
            m_oOrder!!.CusTaxNo = ""
            m_oOrder!!.CusIsTaxReg = "N"
            m_oOrder!!.Cus_Type = ""
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetLastMod()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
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

        // Choosing the current table returns true at once, without touching the reservation or the
        // reserved tables.
        if (m_oOrder!!.Table_PKey == csTables_PKey) {
            return true // If same then no need to do change
        }

        try {

            var lsOld_Table_PKey: String = m_oOrder!!.Table_PKey
            // Item seats are moved only for orders with seats. The table comparison is always true
            // here, because an unchanged table has already returned.
            var lbUpdate_SeatCustomers: Boolean =
                (((m_oOrder!!.HasSeat == "Y") && (m_oOrder!!.Table_PKey != csTables_PKey)))

            // ========================Assign new Table info to the order
            m_oOrder!!.Table_PKey = csTables_PKey
            m_oOrder!!.Tables_Name = csTables_Name
            m_oOrder!!.TotalSeat = inTables_SeatCount
            // =======================Update Table Seat of the order when no seat is given========================
            if (csTable_Seat_PKey.isEmpty()) {
                // The order's seat is overwritten only when no seat key is given, which clears the
                // seat key and stores the supplied name.
                m_oOrder!!.Tables_Seat_PKey = csTable_Seat_PKey
                m_oOrder!!.Tables_Seat_Name = csTable_Seat_Name
            }

            if (lbUpdate_SeatCustomers) {                                // If Seat is present and table is changed for the cart then this will update the item level seat info
                // Every order item gets the given seat key and name, including an empty key.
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

            // The old table key captured above lets Upd_ReservedTables cancel the old row and
            // carry its primary flag to the new table. Upd_Reservation runs first, so the
            // reservation already holds the new Table_PKey.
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
            // Locks the order to terminal csTID_PKey, reopens it as active and Pending, and makes
            // the cart editable through m_blCartValid. Unlike the edit methods, it sets FlagForDB
            // to "UPD" whatever the previous value.
            m_oOrder!!.Orders_IsLocked = "Y"
            m_oOrder!!.Locked_TID_PKey = csTID_PKey
            m_oOrder!!.Locked_TID_Name = csTID_DispNm
            m_oOrder!!.IsActive = "Y"
            m_oOrder!!.Status_Code = "Pending"
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            m_oOrder!!.FlagForDB = "UPD"

            // This is the step that lets the editing methods proceed after construction.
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
            // Reassigns the creating employee, which Upd_Reservation later copies to the
            // reservation, and records the modifier separately.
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

    //region "Add To Cart"

    /**Adds an item to the OrderItems Master Detail structure along with updating Order's item summary information*/
    fun AddNew_StoreItem_ToCart(
        csTID_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csLocation_PKey: String,
        dlQuantity: Double,
        csHasPacking: String,
        csPrintCode: String,
        oSel_StoreItem: mcStoreItem,
        oTaxRateList: List<mcStoreTaxRate>,
        blForceNoStockSale: Boolean,
        blIsAppendItemCode: Boolean,
        csOI_Service_Type: String = "",
        csOI_Location_Name: String
    ): Boolean {

        // Unlike most Add methods, an invalid cart sets the raw code "NoOrderActive" without a
        // listener call.
        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        // Validations On Txn type selected validate with department is allowed
        if (!fn_CheckDepartment(m_oOrder.txnType_Code, csLocation_PKey)){
            // A department failure is reported to the listener with a fixed text, while the
            // detailed reason stays in m_csError.
            mListener!!.onError("Failed to validate department.")
            return false
        }

        var oOrderItems_Found: mcCartOrderItems?
        var dlNew_SeqNo: Double
        var blIsOI_ServiceType: Boolean
        var csHasPackaging: String

        try {
            m_csNew_OrderItems_PKey = ""

            // Any packaging value other than "Y" counts as "N", both for matching and for the new
            // row.
            csHasPackaging = if (csHasPacking == "Y") "Y" else "N"

            // An empty csOI_Service_Type means the line uses the order's service type.
            blIsOI_ServiceType = csOI_Service_Type.isNotEmpty()

            try {
                // If Max_SeqNo cannot be read, the sequence falls back to 0, so the new group gets
                // sequence 1.
                dlNew_SeqNo = m_oOrder.Max_SeqNo
            } catch (ex: Exception) {
                dlNew_SeqNo = 0.0
            }
            dlNew_SeqNo += 1

            if ((m_oOrder.orderItems != null) && (m_oOrder.orderItems.size > 0)){
                // Retail merges also require the current token sequence and ToProcInventory "N",
                // while other stores ignore both. In both cases only unsent (KPCnt 0),
                // option-free, non-complimentary ITEM rows with the same store item, packaging and
                // service type qualify.
                if (m_oOrder.Store_Type == eEnums.eStore_Type.Retail.toString()){
                    val result = m_oOrder.orderItems.filter {
                        it.Type.equals("ITEM", ignoreCase = true) &&
                                it.StoreItem_PKey.equals(oSel_StoreItem.StoreItem_PKey) &&
                                it.TokenSeqNo == m_oOrder.MaxTokenSeqNo &&
                                it.KPCnt == 0L && it.TotalAttribute == 0L &&
                                it.HasPackaging == csHasPackaging &&
                                it.Service_Type == (if (blIsOI_ServiceType) csOI_Service_Type else m_oOrder.Service_Type) &&
                                it.IsComplimentory == "N" && it.ToProcInventory == "N" &&
                                it.HasPackaging == csHasPackaging
                    }
                    oOrderItems_Found = result.firstOrNull()
                }
                else{
                    val result = m_oOrder.orderItems.filter {
                        it.Type.equals("ITEM", true) &&
                                it.StoreItem_PKey.equals(oSel_StoreItem.StoreItem_PKey) &&
                                it.KPCnt == 0L &&
                                it.TotalAttribute == 0L &&
                                it.HasPackaging == csHasPackaging &&
                                it.Service_Type == (if (blIsOI_ServiceType) csOI_Service_Type else m_oOrder.Service_Type) &&
                                it.IsComplimentory == "N" &&
                                it.HasPackaging == csHasPackaging
                    }
                    oOrderItems_Found = result.firstOrNull()
                }

                // If a matching item is found then increase its quantity
                if (oOrderItems_Found != null){
                    // The matched line grows by dlQuantity through Increase_OI_Quantity, which
                    // also runs all the recalculations. This method then returns true with the
                    // matched row's key.
                    Increase_OI_Quantity(oOrderItems_Found.OrderItems_PKey,
                        dlQuantity, 0, csEmployee_PKey, csEmployee_Name, false,true)

                    m_csNew_OrderItems_PKey = oOrderItems_Found.OrderItems_PKey
                    return true
                }
            }

            // If item not found in orderitems list then add new item
            val obj_OrderItems = mcCartOrderItems()

            if (m_csNew_OrderItems_PKey.isBlank()){
                // A new key is generated here, because the field was reset to "" above.
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
            }

            with(obj_OrderItems) {

                OrderItems_PKey = m_csNew_OrderItems_PKey
                ClientDB_Code = cCartHelper.getClientDBCode()
                OrderItems_SerialNo = cCartHelper.getSerialNo()
                // Link Back With Order
                Store_PKey = m_oOrder.store_PKey
                Order_PKey = m_oOrder.orders_PKey

                TID_PKey = csTID_PKey
                Create_Emp_PKey = csEmployee_PKey
                Location_PKey = csLocation_PKey

                ChkInNumDate = cDate.fn_GetNumDate()
                ChkInDecTime = cDate.fn_GetDecTime()
                Time = cDate.fn_GetStringTime()
                LastMod = cDate.fn_GetStringDateTime()

                Type = "ITEM"
                // PrintCode is cut to its first 24 characters.
                PrintCode = if (csPrintCode.length>24) csPrintCode.substring(0,24) else csPrintCode

                StoreItem_Type = oSel_StoreItem.StoreItem_Type
                IsNewArrival = oSel_StoreItem.IsNewArrival
                SaleInvMode = oSel_StoreItem.InventoryMode

                Store_Type = m_oOrder.store_Type
                // Price by the order's service type, falling back to the POS price
                var dlItemPrice: Double = when (m_oOrder.service_Type) {
                    // The order's service type picks the price: Service2 to Service5 use their own
                    // price, and any other value uses the Service1 price.
                    eEnums.eServiceType.Service5.toString() -> oSel_StoreItem.Sale_Srv5Price
                    eEnums.eServiceType.Service4.toString() -> oSel_StoreItem.Sale_Srv4Price
                    eEnums.eServiceType.Service3.toString() -> oSel_StoreItem.Sale_Srv3Price
                    eEnums.eServiceType.Service2.toString() -> oSel_StoreItem.Sale_Srv2Price
                    else -> oSel_StoreItem.Sale_Srv1Price
                }
                // Example: Service3 with Sale_Srv3Price 0 falls back to sale_POSPrice, so a POS
                // price of 120 is used.
                if (dlItemPrice == 0.0) dlItemPrice = oSel_StoreItem.sale_POSPrice
                StoreItem_PKey = oSel_StoreItem.StoreItem_PKey
                StoreCategory_PKey = oSel_StoreItem.StoreCategory_PKey
                Builder_PKey = oSel_StoreItem.Builder_PKey
                // OrgPrice and DouPrice both keep the service price, even when the item discount
                // below replaces Price.
                OrgPrice = dlItemPrice
                DouPrice = dlItemPrice
                if (ApldDouPrice == "Y") {
                    Price = 0.0
                } else {
                    Price = dlItemPrice
                }
                MRP = oSel_StoreItem.MRP

                if (m_oOrder.txnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString()){
                    // Sale returns store the quantity negated, so 2 becomes -2.
                    // Increase_OI_Quantity and Decrease_OI_Quantity work with that sign.
                    Quantity = -dlQuantity
                }
                else{
                    Quantity = dlQuantity
                }

                InventoryItem_PKey = oSel_StoreItem.InventoryItem_Pkey
                PurchaseUOM = oSel_StoreItem.PurchaseUOM
                InventoryUOM = oSel_StoreItem.InventoryUOM
                SaleUOM = oSel_StoreItem.SaleUOM
                SaleInvUnit = oSel_StoreItem.InventoryUnits

                if (oSel_StoreItem.InvUnitUsed > 0) {
                    // A unit usage of zero or below counts as 1.
                    oiUnitUsed = oSel_StoreItem.InvUnitUsed
                } else {
                    oiUnitUsed = 1.0
                }

                oiMultiplier = 1.0

                // Inventory-level pricing stores the quantity in purchase units, rounded to 4
                // places. Selling 3 with 12 inventory units per purchase unit gives 0.25, and zero
                // units give 0.
                if (oSel_StoreItem.SaleLevel.equals("PurchaseUOM", true)) {
                    SalePriceLevel = "Purchase"
                    SalePurQuantity = Quantity
                } else {
                    SalePriceLevel = "Inventory"
                    SalePurQuantity = cDate.fn_GetDecimalValue(
                        if ((SaleInvUnit>0.0)) ((Quantity) / SaleInvUnit) else 0.0, 4).toDouble()
                }

                // With blIsAppendItemCode and a non-empty code, the code and a hyphen prefix the
                // name, so code A12 gives "A12-" plus the name. The kitchen name gets the same
                // prefix and falls back to the item name when its own is blank.
                Name = (if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code.isNotEmpty()) oSel_StoreItem.StoreItem_Code + "-" else "") + oSel_StoreItem.StoreItem_Name
                KitchenDispNm = if (!oSel_StoreItem.KitchenDispNm.trim().isBlank()) (if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code.isNotEmpty()) oSel_StoreItem.StoreItem_Code + "-" else "") + oSel_StoreItem.KitchenDispNm
                else (if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code.isNotEmpty()) oSel_StoreItem.StoreItem_Code + "-" else "") + oSel_StoreItem.StoreItem_Name
                AltNm = oSel_StoreItem.AltNm
                Location_Name = csOI_Location_Name
                StoreCategory_Name = oSel_StoreItem.StoreCategory_Name
                // A top-level item is its own group: Group_OI_ID is its own key, Seq_No is 0 and
                // Master_No is the new sequence, so its options sort right after it.
                Level = 1
                Group_OI_ID = m_csNew_OrderItems_PKey
                Parent_Seq_No = dlNew_SeqNo

                Seq_No = 0.0
                Master_No = dlNew_SeqNo

                // Safe-call access leaves Printer null when no service is set.
                Printer = m_oService?.fn_GetPrinterType(oSel_StoreItem.sale_Printer)

                if (m_oOrder.txnType_Code == eEnums.eOrders_TxnType.ComplimentarySale.toString()) {
                    IsComplimentory = "Y"
                }

                if (oSel_StoreItem.DiscountItems_Rate > 0) {
                    Discount_PKey = oSel_StoreItem.Discount_PKey
                    // Item discounts with a positive rate: By "S" replaces Price with the rate
                    // while OrgPrice keeps the list price, "A" marks an Amount discount, and any
                    // other value a Percent discount at that rate.
                    if (oSel_StoreItem.DiscountItems_By == "S") {
                        Price = oSel_StoreItem.DiscountItems_Rate
                        OrgPrice = dlItemPrice
                    } else {
                        IsDiscnApld = "Y"
                        if (oSel_StoreItem.DiscountItems_By == "A") {
                            DiscnBy = "Amount"
                        } else {
                            DiscnBy = "Percent"
                        }

                        DiscnRate = oSel_StoreItem.DiscountItems_Rate
                    }
                }

                HSN_Code = oSel_StoreItem.HSN_Code

                // The tax rate list is attached before s_SetTax, which uses the item's tax group
                // together with the order's tax settings.
                pTaxRateList(oTaxRateList)
                s_SetTax(
                    m_oOrder.store_PKey,
                    m_oOrder.hasTax,
                    oSel_StoreItem.TaxGroup_PKey,
                    m_oOrder.service_Type,
                    m_oOrder.edType,
                    m_oOrder.edSubType,
                    m_oOrder.isExemptTax
                )

                // Only table-booking services copy the order's current seat onto the new line.
                if (m_oService!!.POSTakeTableBooking == "Y") {
                    Tables_Seat_PKey = m_oOrder.tables_Seat_PKey
                    Tables_Seat_Name = m_oOrder.tables_Seat_Name
                }

                // Orders that do not manage sale stock mark the line "X" for inventory processing.
                if (m_oOrder.mgnSaleStock == "N") ToProcInventory = "X"

                // New lines wait for the next kitchen ticket: marked for print, never printed and
                // not sent.
                MarkForKP = "Y"
                KPCnt = 0
                SendToKitchen = "N"
                HasPackaging = csHasPackaging
                Service_Type = if (blIsOI_ServiceType) csOI_Service_Type else m_oOrder.Service_Type

                LastMod = cDate.fn_GetStringDateTime()
                SyncTime = cDate.fn_GetSyncTime()
                FlagForDB = "NEW"
            }

            // The recalculations that follow run in a fixed order. The order discount sets
            // DiscnAmt, the complimentary pass reads it, calculated values are stored, the
            // surcharge step recomputes item cost, and s_Calc_OrderCost totals the order last.
            m_oOrder.orderItems.add(obj_OrderItems)

            //region "Update Order Summary Value"
            // Update Discount
            s_Recalculate_Order_Discount()

            // Update Complimentory
            s_Recalculate_Order_Complimentory()

            // Update OrderItems Calculated Value
            s_SetOrderItemsCalculatedValue()

            // Update Surcharge
            s_Recalculate_Surcharge()

            // Set Order Calculated Value
            m_oOrder.s_Calc_OrderCost()

            with(m_oOrder) {

                mod_Emp_PKey = csEmployee_PKey
                mod_Emp_Name = csEmployee_Name

                // Max_SeqNo is raised only after the recalculations, so an exception before this
                // point leaves the next item the same sequence.
                Max_SeqNo = dlNew_SeqNo

                lastMod = cDate.fn_GetStringDateTime()
                syncTime = cDate.fn_GetSyncTime()

                if (flagForDB == "X") {
                    flagForDB = "UPD"
                }
            }
            //endregion
        } catch (ex: Exception) {
            m_csError += ex.message
            return false
        }

        return true
    }

    //endregion

    // Adds a store item size to the current cart, either by raising the quantity of a matching line
    // or by creating a new line.
    fun AddNew_StoreItemSize_ToCart(csTID_PKey: String, csEmployee_PKey: String, csEmployee_Name: String,
                                 csLocation_PKey: String, dlQuantity: Double, csHasPacking: String,
                                 csPrintCode: String, oSel_StoreItem: mcStoreItem, oSel_StoreItemSize: mcStoreItemSize,
                                 oTaxRateList: List<mcStoreTaxRate>, csOrderItems_PKey: String, blForceNoStockSale: Boolean,
                                    blIsAppendItemCode: Boolean = false, csOI_Service_Type: String = "",
                                    csOI_Location_Name: String
    ): Boolean {
        // An invalid cart sets the raw code "NoOrderActive" and returns false without a listener
        // call.
        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        // A department failure returns false with the reason only in m_csError, without a listener
        // call.
        if(!fn_CheckDepartment(m_oOrder.txnType_Code,csLocation_PKey)) { return false }

        try {
            m_csNew_OrderItems_PKey = ""

            // Packaging, service type and location are fixed once and used for both the merge
            // search and the new row.
            val vHasPackaging = if(csHasPacking.equals("Y")) "Y" else "N"
            val vService_Type = if(csOI_Service_Type.isEmpty())  m_oOrder.Service_Type else csOI_Service_Type
            val vLocation_Name = csOI_Location_Name

            var dl_SeqNo = 1.0

            try {
                // The sequence stays 1 if Max_SeqNo cannot be read.
                dl_SeqNo = (m_oOrder.Max_SeqNo + 1)
            } catch (ex: Exception) {
                // keep the default sequence number
            }


            if (m_oOrder.orderItems != null && m_oOrder.orderItems.size>0) {
                try {
                    // Matches the same item and size at the current token sequence, unsent,
                    // without options, not complimentary, with the same packaging and service
                    // type. An exception in the search falls through to adding a new line.
                    val resList = m_oOrder.orderItems.filter { it -> it.Type.equals("ITEM",true) && it.StoreItem_PKey.equals(oSel_StoreItem.StoreItem_PKey) && it.StoreItemSize_PKey.equals(oSel_StoreItemSize.StoreItemSize_PKey) && it.TokenSeqNo == m_oOrder.MaxTokenSeqNo && it.KPCnt == 0L && it.TokenSeqNo.equals(m_oOrder.MaxTokenSeqNo) && it.TotalAttribute == 0L && it.IsComplimentory.equals("N")  && it.HasPackaging.equals(vHasPackaging) && it.Service_Type.equals(vService_Type) }
                    val oExisting_OrderItems = resList.firstOrNull()
                    if (oExisting_OrderItems != null) {
                        // The merged line grows through Increase_OI_Quantity, and its key is
                        // reported as the new key.
                        Increase_OI_Quantity(oExisting_OrderItems.OrderItems_PKey, dlQuantity, 0, csEmployee_PKey, csEmployee_Name,false,true)
                        m_csNew_OrderItems_PKey = oExisting_OrderItems.OrderItems_PKey
                        return true
                    }
                } catch (ex: Exception) {
                    // fall through and add the item as a new line
                }
            }

            if(m_csNew_OrderItems_PKey.isBlank()) { m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext,"OrderItems")}
            val oNewOrderItem = mcCartOrderItems()
            oNewOrderItem.OrderItems_PKey = m_csNew_OrderItems_PKey
            oNewOrderItem.ClientDB_Code = cCartHelper.getClientDBCode()
            oNewOrderItem.OrderItems_SerialNo = cCartHelper.getSerialNo()
            oNewOrderItem.Store_PKey = m_oOrder.store_PKey
            oNewOrderItem.Order_PKey = m_oOrder.orders_PKey
            oNewOrderItem.TID_PKey = csTID_PKey
            oNewOrderItem.Create_Emp_PKey = csEmployee_PKey
            oNewOrderItem.Location_PKey = csLocation_PKey
            oNewOrderItem.ChkInNumDate = cDate.fn_GetNumDate()
            oNewOrderItem.ChkInDecTime = cDate.fn_GetDecTime()
            oNewOrderItem.Time = cDate.fn_GetStringTime()
            oNewOrderItem.LastMod = cDate.fn_GetStringDateTime()

            oNewOrderItem.Type = "ITEM"
            oNewOrderItem.PrintCode = if (csPrintCode.length > 24) csPrintCode.substring(0, 24) else csPrintCode
            oNewOrderItem.StoreItem_Type = oSel_StoreItem.StoreItem_Type
            oNewOrderItem.IsNewArrival = oSel_StoreItem.IsNewArrival
            oNewOrderItem.SaleInvMode = oSel_StoreItem.InventoryMode
            oNewOrderItem.Store_Type = m_oOrder.store_Type
            // Pricing Start
            var vOriginalPrice: Double = 0.0
            // OrgPrice comes from the size's service price, and the next check falls back to its
            // POS price when that is 0.
            if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service5.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv5Price
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service4.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv4Price
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service3.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv3Price
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service2.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv2Price
            } else vOriginalPrice = oSel_StoreItemSize.sale_Srv1Price
            if (vOriginalPrice == 0.0) vOriginalPrice = oSel_StoreItemSize.sale_POSPrice


            // Only DuoPOS stores copy the order's ApldDouPrice onto the row. Other stores keep the
            // row's default.
            if (m_oOrder.store_Type.equals(eEnums.eStore_Type.DuoPOS.toString()))
                oNewOrderItem.ApldDouPrice = m_oOrder.apldDouPrice


            var vPrice: Double = 0.0

            // The srvNAmt values give the alternative price used when ApldDouPrice is "Y". With
            // Service2, sale_Srv2Price 100 and srv2Amt 90, the line costs 90 with the flag and 100
            // without, while DouPrice stores 100 either way.
            if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service5.toString())) {
                vPrice = oSel_StoreItemSize.srv5Amt
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service4.toString())) {
                vPrice = oSel_StoreItemSize.srv4Amt
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service3.toString())) {
                vPrice = oSel_StoreItemSize.srv3Amt
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service2.toString())) {
                vPrice = oSel_StoreItemSize.srv2Amt
            } else
                vPrice = oSel_StoreItemSize.srv1Amt

            // An alternative price of 0 falls back to the size's posAmt.
            if (vPrice == 0.0) vPrice = oSel_StoreItemSize.posAmt


            oNewOrderItem.StoreItem_PKey = oSel_StoreItem.StoreItem_PKey
            oNewOrderItem.StoreItemSize_PKey = oSel_StoreItemSize.StoreItemSize_PKey
            oNewOrderItem.StoreCategory_PKey = oSel_StoreItem.StoreCategory_PKey
            oNewOrderItem.Builder_PKey = oSel_StoreItem.Builder_PKey
            oNewOrderItem.OrgPrice = vOriginalPrice
            oNewOrderItem.DouPrice = vOriginalPrice

            if (oNewOrderItem.ApldDouPrice.equals("Y")) {
                oNewOrderItem.Price = vPrice
            } else {
                oNewOrderItem.Price = vOriginalPrice
            }

            oNewOrderItem.MRP = oSel_StoreItemSize.MRPCost
            if (m_oOrder.txnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                // Sale returns store the quantity negated.
                oNewOrderItem.Quantity = -dlQuantity
            } else {
                oNewOrderItem.Quantity = dlQuantity
            }



            oNewOrderItem.InventoryItem_PKey = oSel_StoreItem.InventoryItem_Pkey
            oNewOrderItem.PurchaseUOM = oSel_StoreItem.PurchaseUOM
            oNewOrderItem.InventoryUOM = oSel_StoreItem.InventoryUOM
            oNewOrderItem.SaleUOM = oSel_StoreItem.SaleUOM
            oNewOrderItem.SaleInvUnit = oSel_StoreItem.InventoryUnits
            // Unit usage comes from the size, not the item, and defaults to 1 when zero or below.
            oNewOrderItem.oiUnitUsed = if (oSel_StoreItemSize.InvUnitUsed > 0) oSel_StoreItemSize.InvUnitUsed else 1.0

            // The sale level comes from the item. Inventory-level pricing divides the quantity by
            // the item's inventory units and rounds to 4 places.
            if (oSel_StoreItem.SaleLevel.equals("PURCHASEUOM",true)) {
                oNewOrderItem.SalePriceLevel = "Purchase"
                oNewOrderItem.SalePurQuantity = oNewOrderItem.Quantity
            } else {
                oNewOrderItem.SalePriceLevel = "Inventory"
                val dlSalePurQuantity = if (oNewOrderItem.SaleInvUnit > 0) oNewOrderItem.Quantity / oNewOrderItem.SaleInvUnit else 0.0
                oNewOrderItem.SalePurQuantity = cDate.fn_GetDecimalValue(dlSalePurQuantity,4).toDouble()
            }


            if(blIsAppendItemCode && !oSel_StoreItem.StoreItem_Code.isBlank())
                // The size name is appended in parentheses, so the name takes the form "Name
                // (Size)", after the optional code prefix.
                oNewOrderItem.Name = "${oSel_StoreItem.StoreItem_Code}-${oSel_StoreItem.StoreItem_Name} (${oSel_StoreItemSize.StoreItemSize_Name})"
            else
                oNewOrderItem.Name = "${oSel_StoreItem.StoreItem_Name} (${oSel_StoreItemSize.StoreItemSize_Name})"

            // When the item has a kitchen name, the size's kitchen name, or else its plain name,
            // is added in parentheses. Otherwise the item and size names are used, without a code
            // prefix.
            if (!oSel_StoreItem.KitchenDispNm.trim().isBlank()) {
                val vKitchenDispNm = if(!oSel_StoreItemSize.SizeKitchenDispNm.trim().isBlank()) oSel_StoreItemSize.SizeKitchenDispNm else oSel_StoreItemSize.StoreItemSize_Name
                oNewOrderItem.KitchenDispNm = "${oSel_StoreItem.KitchenDispNm} (${vKitchenDispNm})"
            } else {
                oNewOrderItem.KitchenDispNm = "${oSel_StoreItem.StoreItem_Name} (${oSel_StoreItemSize.StoreItemSize_Name})"
            }

            // AltNm always combines both alternative names, even when they are empty.
            oNewOrderItem.AltNm = "${oSel_StoreItem.AltNm} (${oSel_StoreItemSize.StoreItemSize_AltNm})"

            oNewOrderItem.Location_Name = vLocation_Name

            oNewOrderItem.StoreCategory_Name = oSel_StoreItem.StoreCategory_Name
            oNewOrderItem.Level = 1
            oNewOrderItem.Group_OI_ID = m_csNew_OrderItems_PKey
            oNewOrderItem.Parent_Seq_No = dl_SeqNo
            oNewOrderItem.Seq_No = 0.0
            oNewOrderItem.Master_No = dl_SeqNo
            oNewOrderItem.Printer = m_oService?.fn_GetPrinterType(oSel_StoreItem.sale_Printer)
            if (m_oOrder.txnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString()))
                oNewOrderItem.IsComplimentory = "Y"

            //  ============================== DISCOUNT  ============================
            if (oSel_StoreItemSize.DiscountItems_Rate > 0) {
                oNewOrderItem.Discount_PKey = oSel_StoreItemSize.Discount_PKey
                // Size-level discounts follow the item rules: "S" sets a special price, "A" an
                // Amount discount, and anything else a Percent discount.
                if (oSel_StoreItemSize.DiscountItems_By.equals("S")) {
                    oNewOrderItem.Price = oSel_StoreItemSize.DiscountItems_Rate
                    oNewOrderItem.OrgPrice = vOriginalPrice
                } else {
                    oNewOrderItem.IsDiscnApld = "Y"
                    oNewOrderItem.DiscnBy = if (oSel_StoreItemSize.DiscountItems_By.equals("A")) "Amount" else "Percent"
                    oNewOrderItem.DiscnRate = oSel_StoreItemSize.DiscountItems_Rate
                }
            }

            //  ============================== TAX  ============================
            oNewOrderItem.HSN_Code = oSel_StoreItem.HSN_Code
            oNewOrderItem.pTaxRateList(oTaxRateList)
            oNewOrderItem.s_SetTax(m_oOrder.store_PKey, m_oOrder.hasTax, oSel_StoreItem.TaxGroup_PKey, m_oOrder.service_Type, m_oOrder.edType, m_oOrder.edSubType, m_oOrder.isExemptTax)

            if (m_oService!!.POSTakeTableBooking.equals("Y")) {
                oNewOrderItem.Tables_Seat_PKey = m_oOrder.tables_Seat_PKey
                oNewOrderItem.Tables_Seat_Name = m_oOrder.tables_Seat_Name
            }

            // Orders that do not manage sale stock mark the line "X" for inventory processing.
            if (m_oOrder.mgnSaleStock.equals("N")) oNewOrderItem.ToProcInventory = "X"

            oNewOrderItem.MarkForKP = "Y"
            oNewOrderItem.KPCnt = 0
            oNewOrderItem.SendToKitchen = "N"
            oNewOrderItem.HasPackaging = vHasPackaging
            oNewOrderItem.Service_Type = vService_Type
            oNewOrderItem.LastMod = cDate.fn_GetStringDateTime()
            oNewOrderItem.SyncTime = cDate.fn_GetSyncTime()

            oNewOrderItem.FlagForDB = "NEW"

            // A null item list is replaced by a new list that holds just this row.
            if (m_oOrder.orderItems == null) m_oOrder.orderItems = arrayListOf<mcCartOrderItems>(oNewOrderItem) else m_oOrder.orderItems.add(oNewOrderItem)


            // Same recalculation order as the other Add methods, with s_Calc_OrderCost last.
            s_Recalculate_Order_Discount()
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()
            
            
            m_oOrder.s_Calc_OrderCost()
            m_oOrder.mod_Emp_PKey = csEmployee_PKey
            m_oOrder.mod_Emp_Name = csEmployee_Name
            m_oOrder.Max_SeqNo = dl_SeqNo
            m_oOrder.lastMod = cDate.fn_GetStringDateTime()
            m_oOrder.syncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.flagForDB.equals("X")) m_oOrder.flagForDB = "UPD"
            return true
        } catch (ex: Exception) {
            // The error text includes the exception's full toString, not only its message.
            m_csError = "Failed To Add Item. ${ex.toString()}"
            return false
        }
    }

    // region Function

    // Adds a price-matrix item to the current order, or increases the quantity of a matching
    // line that has not been sent to the kitchen yet.
    fun AddNew_PriceMatrix_ToCart(
        csTID_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csLocation_PKey: String,
        dlQuantity: Double,
        csHasPacking: String,
        csPrintCode: String,
        oSel_StoreItem: mcStoreItem,
        oSel_PriceMatrix: mcPriceMatrix,
        blForceNoStockSale: Boolean = false,
        blIsAppendItemCode: Boolean = false,
        csOI_Service_Type: String = ""
        ,
        csOI_Location_Name: String,
    ): Boolean {
        // Fails with the mapped no-active-order message when the cart is invalid.
        if (!m_blCartValid) {
            m_csError =
                mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())

            return false
        }

        val csTxnType_Code = m_oOrder.TxnType_Code;
        // A department failure returns false with the reason only in m_csError.
        if (!fn_CheckDepartment(csTxnType_Code, csLocation_PKey)) {
            return false
        }

        try {
            m_csNew_OrderItems_PKey = ""

            // Any packaging value other than "Y" counts as "N".
            val iHasPacking: String = if (csHasPacking == "Y") {
                "Y";
            } else {
                "N";
            }
            // An empty csOI_Service_Type falls back to the order's service type.
            var csService_Type = csOI_Service_Type;
            if (csOI_Service_Type == "") {
                csService_Type = m_oOrder.Service_Type;
            }

            // Falls back to 1 when the order has no usable sequence number
            var iLastSeqNo: Double = 1.0
            try {
                // Falls back to 1 when Max_SeqNo cannot be read.
                iLastSeqNo = m_oOrder.Max_SeqNo + 1
            } catch (_: Exception) {
            }

            val oOrderItems_List = m_oOrder.OrderItems
            var oCartOrderItem_Arr: List<mcCartOrderItems>
            if (oOrderItems_List != null && oOrderItems_List.size > 0) {
                // Any failure while merging falls through to adding a new line
                try {
                    // The merge additionally requires the same price matrix key, so different
                    // matrix entries of one item stay on separate lines.
                    oCartOrderItem_Arr = oOrderItems_List.filter {
                        it.Type.uppercase(Locale.getDefault()) == "ITEM" &&
                                it.StoreItem_PKey == oSel_StoreItem.StoreItem_PKey &&
                                it.PriceMatrix_PKey == oSel_PriceMatrix.PriceMatrix_PKey &&
                                it.TokenSeqNo == m_oOrder.MaxTokenSeqNo &&
                                it.KPCnt == 0L &&
                                it.TotalAttribute == 0L &&
                                it.IsComplimentory.equals("N") &&
                                it.HasPackaging.equals(iHasPacking) &&
                                it.Service_Type.equals(csService_Type)

                    }

                    val oOrdrItemMain: mcCartOrderItems? = oCartOrderItem_Arr.firstOrNull();
                    if (oOrdrItemMain != null) {
                        // The match grows through Increase_OI_Quantity, which runs the
                        // recalculations itself.
                        Increase_OI_Quantity(
                            oOrdrItemMain.OrderItems_PKey,
                            dlQuantity,
                            0,
                            csEmployee_PKey,
                            csEmployee_Name,
                            false,
                            true,
                        )


                        m_csNew_OrderItems_PKey = oOrdrItemMain.OrderItems_PKey

                        return true;
                    }
                } catch (_: Exception) {
                }
            }

            val oOrderItems = mcCartOrderItems();
            // A new key is generated, because the field was reset to "" above.
            if (m_csNew_OrderItems_PKey.isBlank()) {
                m_csNew_OrderItems_PKey =
                    cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
            }

            oOrderItems.OrderItems_PKey = m_csNew_OrderItems_PKey
            oOrderItems.ClientDB_Code = cCartHelper.getClientDBCode()
            oOrderItems.OrderItems_SerialNo = cCartHelper.getSerialNo()
            oOrderItems.Store_PKey = m_oOrder.Store_PKey
            oOrderItems.Order_PKey = m_oOrder.Orders_PKey
            oOrderItems.TID_PKey = csTID_PKey
            oOrderItems.Create_Emp_PKey = csEmployee_PKey
            oOrderItems.Location_PKey = csLocation_PKey

            oOrderItems.ChkInNumDate = cDate.fn_GetNumDate()
            oOrderItems.ChkInDecTime = cDate.fn_GetDecTime()
            oOrderItems.Time = cDate.fn_GetStringTime()
            oOrderItems.LastMod = cDate.fn_GetLastMod()

            oOrderItems.Type = "ITEM"
            // PrintCode is cut to 23 characters here, one fewer than in the other Add methods.
            oOrderItems.PrintCode = if (csPrintCode.length > 23) csPrintCode.substring(0, 23) else csPrintCode

            oOrderItems.StoreItem_Type = oSel_StoreItem.StoreItem_Type
            oOrderItems.StoreItem_Code = oSel_StoreItem.StoreItem_Code

            oOrderItems.SaleInvMode = oSel_StoreItem.InventoryMode
            oOrderItems.IsNewArrival = oSel_StoreItem.IsNewArrival
            oOrderItems.Store_Type = m_oOrder.Store_Type

            var dlPrice: Double =
                if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service5.toString())) {
                    oSel_PriceMatrix.Sale_Srv5Price
                } else if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service4.toString())) {
                    oSel_PriceMatrix.Sale_Srv4Price
                } else if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service3.toString())) {
                    oSel_PriceMatrix.Sale_Srv3Price
                } else if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service2.toString())) {
                    oSel_PriceMatrix.Sale_Srv2Price
                } else {
                    oSel_PriceMatrix.Sale_Srv1Price
                }

            // A zero service price falls back to the matrix's POS price.
            if (dlPrice == 0.0)
                dlPrice = oSel_PriceMatrix.Sale_POSPrice;

            oOrderItems.StoreItem_PKey = oSel_StoreItem.StoreItem_PKey
            oOrderItems.PriceMatrix_PKey = oSel_PriceMatrix.PriceMatrix_PKey
            oOrderItems.StoreCategory_PKey = oSel_StoreItem.StoreCategory_PKey
            oOrderItems.Builder_PKey = oSel_StoreItem.Builder_PKey

            oOrderItems.OrgPrice = dlPrice
            // DouPrice is left at 0 for price-matrix lines.
            oOrderItems.DouPrice = 0.0

            if (oOrderItems.ApldDouPrice.equals("Y")) {
                oOrderItems.Price = 0.0;
            } else {
                oOrderItems.Price = dlPrice;
            }


            oOrderItems.MRP = oSel_PriceMatrix.pmMRP;
            if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                // Sale-return lines are stored with negative quantity and also marked
                // ToProcInventory "X".
                oOrderItems.Quantity = -dlQuantity;
                oOrderItems.ToProcInventory = "X";
            } else {
                oOrderItems.Quantity = dlQuantity;
            }
            oOrderItems.InventoryItem_PKey = oSel_StoreItem.InventoryItem_Pkey;

            oOrderItems.PurchaseUOM = oSel_StoreItem.PurchaseUOM;
            oOrderItems.InventoryUOM = oSel_StoreItem.InventoryUOM;
            oOrderItems.SaleUOM = oSel_StoreItem.SaleUOM;
            oOrderItems.SaleInvUnit = oSel_StoreItem.InventoryUnits;
            // A unit usage of zero or below counts as 1.
            oOrderItems.oiUnitUsed =
                if (oSel_StoreItem.InvUnitUsed > 0.0) oSel_StoreItem.InvUnitUsed else 1.0;
            oOrderItems.oiMultiplier = 1.0;

            val csSaleLevel = oSel_StoreItem.SaleLevel;
            // The level text is upper-cased with the default locale before comparing with
            // "PURCHASEUOM".
            if (csSaleLevel.uppercase(Locale.getDefault()) == "PURCHASEUOM") {
                oOrderItems.SalePriceLevel = "Purchase";
                oOrderItems.SalePurQuantity = oOrderItems.Quantity;
            } else {
                oOrderItems.SalePriceLevel = "Inventory";
                val dlSalePurQuantity: Double =
                    if (oOrderItems.SaleInvUnit > 0.0) oOrderItems.Quantity / oOrderItems.SaleInvUnit else 0.0;

                oOrderItems.SalePurQuantity =
                    cDate.fn_GetDecimalValue(dlSalePurQuantity, 4).toDouble()
            }

            if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code != "") {
                oOrderItems.Name = oSel_StoreItem.StoreItem_Code + "-" + oSel_StoreItem.StoreItem_Name
            } else {
                oOrderItems.Name = oSel_StoreItem.StoreItem_Name
            }

            // An empty kitchen name falls back to the item name, and no code prefix is added to
            // it.
            oOrderItems.KitchenDispNm =
                if ("" + oSel_StoreItem.KitchenDispNm == "") oSel_StoreItem.StoreItem_Name else oSel_StoreItem.KitchenDispNm
            oOrderItems.AltNm = oSel_StoreItem.AltNm
            oOrderItems.Location_Name = csOI_Location_Name
            oOrderItems.StoreCategory_Name = oSel_StoreItem.StoreCategory_Name

            oOrderItems.Level = 1
            oOrderItems.Group_OI_ID = m_csNew_OrderItems_PKey
            oOrderItems.Parent_Seq_No = iLastSeqNo
            oOrderItems.Seq_No = 0.0;
            oOrderItems.Master_No = iLastSeqNo;
            // m_oService!! throws when no service is set, and the outer catch then reports the
            // failure through mListener.
            oOrderItems.Printer = m_oService!!.fn_GetPrinterType(oSel_StoreItem.Sale_Printer)

            // Matrix discounts follow the item rules: "S" sets a special price, "A" an Amount
            // discount, anything else a Percent discount.
            if (oSel_PriceMatrix.DiscountItems_Rate > 0.0) {
                oOrderItems.Discount_PKey = oSel_PriceMatrix.Discount_PKey;
                if (oSel_PriceMatrix.DiscountItems_By.equals("S")) {
                    oOrderItems.Price = oSel_PriceMatrix.DiscountItems_Rate;
                    oOrderItems.OrgPrice = dlPrice
                } else {
                    oOrderItems.IsDiscnApld = "Y";
                    oOrderItems.DiscnBy =
                        if (oSel_PriceMatrix.DiscountItems_By.equals("A")) "Amount" else "Percent";
                    oOrderItems.DiscnRate = oSel_PriceMatrix.DiscountItems_Rate;
                }
            }

            oOrderItems.HSN_Code = oSel_StoreItem.HSN_Code;

            // Rates come from the global list cGlobalData.g_oTaxRateLst rather than from a
            // parameter.
            oOrderItems.pTaxRateList(cGlobalData.g_oTaxRateLst);
            oOrderItems.s_SetTax(
                m_oOrder.Store_PKey,
                m_oOrder.HasTax,
                oSel_StoreItem.TaxGroup_PKey,

                m_oOrder.Service_Type,
                m_oOrder.EDType,
                m_oOrder.EDSubType,
                m_oOrder.IsExemptTax

            )


            if (m_oService!!.POSTakeTableBooking.equals("Y")) {
                oOrderItems.Tables_Seat_PKey = m_oOrder.Tables_Seat_PKey
                oOrderItems.Tables_Seat_Name = m_oOrder.Tables_Seat_Name
            }
            if (m_oOrder.MgnSaleStock == "N") {
                oOrderItems.ToProcInventory = "X";
            }

            oOrderItems.MarkForKP = "Y"
            oOrderItems.KPCnt = 0
            oOrderItems.SendToKitchen = "N"
            oOrderItems.HasPackaging = iHasPacking
            oOrderItems.Service_Type = csService_Type;
            // The token sequence is stored, so a later call at the same token can merge into this
            // line.
            oOrderItems.TokenSeqNo = m_oOrder.MaxTokenSeqNo

            oOrderItems.LastMod = cDate.fn_GetLastMod()
            oOrderItems.SyncTime = cDate.fn_GetSyncTime()

            oOrderItems.FlagForDB = "NEW"

            // A null item list is replaced by a new list that holds just this row.
            if (m_oOrder.OrderItems == null) {
                m_oOrder.OrderItems = arrayListOf<mcCartOrderItems>(oOrderItems)
            } else {
                m_oOrder.OrderItems.add(oOrderItems);
            }

            // Same recalculation order as the other Add methods, with s_Calc_OrderCost last.
            s_Recalculate_Order_Discount();
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()

            m_oOrder.s_Calc_OrderCost();

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.Max_SeqNo = iLastSeqNo
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()

            if (m_oOrder.FlagForDB.equals("X")) {
                m_oOrder.FlagForDB = "UPD";
            }
            return true

        } catch (ex: Exception) {
            // The new-item key is cleared on failure, so callers reading PNew_OrderItems_PKey see
            // no key.
            m_csNew_OrderItems_PKey = ""

            mListener!!.onError("Failed To Add Item. " + ex.message);
            return false;
        }
    }


    // endregion

    fun AddNew_L1_Option_ToCart(csITEM_OI_PKey:String,csTID_PKey:String,
                               csEmployee_PKey:String,csEmployee_Name:String,
                               oSel_Option:mcAttrOpt):Boolean{
        var blretval:Boolean=false

        if(m_blCartValid==false){
            // Failures in this method reach mListener as mPOSError code names or exception
            // messages, not through m_csError.
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return blretval
        }


        try {
            var llSeq:Long=0
            var dbSeq:Double=0.0
            var dbMaster:Double=0.0
            var dbMP:Double=1.0

            var oParentOI:mcCartOrderItems?=null

            m_csNew_OrderItems_PKey=""

            //get the parent orderitems
            oParentOI   = m_oOrder.orderItems.filter { it.OrderItems_PKey.equals(csITEM_OI_PKey) }.firstOrNull()
            // The parent must be in the cart. Its location drives the department check and is
            // copied to the option.
            if(oParentOI==null){
                mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                return blretval
            }


            //Validate DEpartment of Order and ParentItem
            val l_csLocation_PKey:String=oParentOI.Location_PKey
            // The check uses the parent's location, so an option passes whenever its item could be
            // sold.
            var blDept_Validated:Boolean=fn_CheckDepartment(m_oOrder.txnType_Code,l_csLocation_PKey)
            if(blDept_Validated==false){
                mListener!!.onError("Failed to validate department.")
                return false
            }

            //create the option items
            val oItemOption:mcCartOrderItems        = mcCartOrderItems()


            //Generate a SINGLE OI_PKeyt o be used for all ORderItems
            if (m_csNew_OrderItems_PKey.isBlank()) {
                // A new key is generated, because the field was reset to "" above.
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext,"OrderItems")
            }
            //Now put that same OI_PKey for all items for this transaction

            oItemOption.OrderItems_PKey             = m_csNew_OrderItems_PKey
            oItemOption.ClientDB_Code               = cCartHelper.getClientDBCode()
            oItemOption.OrderItems_SerialNo         = cCartHelper.getSerialNo()

            oItemOption.Store_PKey                 = m_oOrder.store_PKey
            oItemOption.Order_PKey                 = m_oOrder.orders_PKey
            oItemOption.TID_PKey                   = csTID_PKey

            oItemOption.Create_Emp_PKey            = csEmployee_PKey


            oItemOption.Location_PKey              = l_csLocation_PKey
            oItemOption.ChkInNumDate               = cDate.fn_GetNumDate()
            oItemOption.ChkInDecTime               = cDate.fn_GetDecTime()
            oItemOption.Time                       = cDate.fn_GetStringTime()

            oItemOption.LastMod                    = cDate.fn_GetStringDateTime()


            // Options are separate OPTION rows linked to their parent by Group_OI_ID, not fields
            // of the parent.
            oItemOption.Type                       = "OPTION"

            oItemOption.PrintCode                   = oParentOI.PrintCode


            oItemOption.StoreItem_Type             = oParentOI.StoreItem_Type


            oItemOption.IsNewArrival               = "N"

            oItemOption.Store_Type                 = m_oOrder.store_Type

            oItemOption.StoreCategory_PKey         = oParentOI.StoreCategory_PKey
            oItemOption.Modifier_PKey                 = oSel_Option.Modifier_PKey
            oItemOption.AttrOpt_PKey                  = oSel_Option.AttrOpt_PKey
            oItemOption.AttrQues_PKey                 = oSel_Option.AttrQues_PKey

            //a multiplier of zero or less counts as one
            oItemOption.oiMultiplier                  = oSel_Option.AttrOpt_Multiplier
            // The multiplier scales both the option's quantity and its cost on the parent.
            if( oItemOption.oiMultiplier<=0.00){
                oItemOption.oiMultiplier=1.00
            }


            // This value is overwritten further down by parent quantity times multiplier.
            oItemOption.Quantity                   = oParentOI.Quantity

            oItemOption.Name                        = oSel_Option.Modifier_Name
            val csKitchenDispNm:String              = oSel_Option.Modifier_KitchenDispNm
            if (csKitchenDispNm.trim().isBlank()==false){
                oItemOption.KitchenDispNm               =oSel_Option.Modifier_KitchenDispNm
            }
            else{
                oItemOption.KitchenDispNm               = oSel_Option.Modifier_Name
            }
            oItemOption.AltNm                       = oSel_Option.Modifier_AltNm

            oItemOption.Location_Name               = oParentOI.Location_Name
            oItemOption.StoreCategory_Name          = oParentOI.StoreCategory_Name

            oItemOption.Printer                     = m_oService?.fn_GetPrinterType(oSel_Option.Modifier_Printer)


            // All three prices take the option's price. The parent's AttributeCost later adds
            // price × multiplier.
            oItemOption.OrgPrice                   = oSel_Option.AttrOpt_Price
            oItemOption.DouPrice                   = oSel_Option.AttrOpt_Price
            oItemOption.Price                      = oSel_Option.AttrOpt_Price

            oItemOption.PrintCode                   = oParentOI.PrintCode

            oItemOption.SalePriceLevel             = oParentOI.SalePriceLevel
            // Options use fixed Qty units with one unit per inventory unit.
            oItemOption.SaleUOM                    = "Qty"
            oItemOption.PurchaseUOM                = "Qty"
            oItemOption.InventoryUOM               = "Qty"


            //Inventory
            oItemOption.SaleInvMode           = "NA"
            oItemOption.SaleInvUnit                = 1.00
            oItemOption.oiUnitUsed                 = 1.00

            //factor of multiplier
            oItemOption.SalePurQuantity            = oParentOI.Quantity * oItemOption.oiMultiplier
            // Example: parent quantity 2 and multiplier 3 give 6 on both quantity fields.
            oItemOption.Quantity                   = oParentOI.Quantity * oItemOption.oiMultiplier

            // Level 2 rows hang directly under the ITEM, and Group_OI_ID points at the parent's
            // key.
            oItemOption.Level                      = 2
            oItemOption.Group_OI_ID                = csITEM_OI_PKey
            oItemOption.Parent_Seq_No              = oParentOI.Parent_Seq_No

            //each option follows the parent's last child at a step of 0.01
            llSeq  = 0
            // Example: a parent with Parent_Seq_No 4 and ChildSeqNo 0.02 gives Seq_No 0.03 and
            // Master_No 4.03, and the parent's ChildSeqNo becomes 0.03 for the next option.
            dbSeq= oParentOI.ChildSeqNo + ((dbMP)/100) + llSeq
            oItemOption.Seq_No =dbSeq
            dbMaster=   oItemOption.Parent_Seq_No +  oItemOption.Seq_No
            oItemOption.Master_No =dbMaster

            oParentOI.ChildSeqNo = dbSeq
            // The "NA" mode set above is replaced by the option's own inventory mode.
            oItemOption.SaleInvMode   = oSel_Option.InventoryMode

            if(m_oOrder.MgnSaleStock.equals("N")){
                oItemOption.ToProcInventory = "X"
            }

            oItemOption.HSN_Code                = oParentOI.HSN_Code
            oItemOption.pTaxRateList(cGlobalData.g_oTaxRateLst)

            // Tax follows the parent's tax group, so an option is taxed like its item.
            oItemOption.s_SetTax(m_oOrder.store_PKey,
                m_oOrder.hasTax,
                oParentOI.taxGroup_Pkey,
                m_oOrder.service_Type,
                m_oOrder.edType,
                m_oOrder.edSubType,
                m_oOrder.isExemptTax
            )


            oItemOption.MarkForKP="Y"
            oItemOption.KPCnt=0
            oItemOption.SendToKitchen="N"

            if(m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString())){
                oItemOption.IsComplimentory="Y"
            }


            //Table Booking
            if(m_oService?.POSTakeTableBooking.equals("Y",false)){
                // Runs only when a service is set and takes table bookings; without a service the
                // comparison is false and no seat is copied.
                oItemOption.Tables_Seat_PKey=oParentOI.Tables_Seat_PKey
                oItemOption.Tables_Seat_Name =oParentOI.Tables_Seat_Name
            }

            // The token sequence is set from the order's current maximum.
            oItemOption.TokenSeqNo=m_oOrder.MaxTokenSeqNo
            oItemOption.Service_Type = oParentOI.Service_Type


            //register the last change
            oItemOption.LastMod                    = cDate.fn_GetStringDateTime()
            oItemOption.SyncTime                   = cDate.fn_GetSyncTime()

            oItemOption.FlagForDB    = "NEW"

            // The option is appended before the parent's totals are changed.
            m_oOrder.orderItems.add(oItemOption)

            //Calculate the option cost on the parent
            var oOIs:List<mcCartOrderItems> = m_oOrder.OrderItems.filter { it.OrderItems_PKey.equals(csITEM_OI_PKey) }
            // Raising TotalAttribute above 0 also takes the parent out of the merge searches,
            // which require 0. Example: price 1.50 with multiplier 2 adds 3.00 to AttributeCost.
            oOIs.forEach {
                it.TotalAttribute= it.TotalAttribute+1
                it.AttributeCost=it.AttributeCost+(oItemOption.Price*oItemOption.oiMultiplier)
                it.s_RecalculateTax()
            }
            //itemprice is increased, so do order level discount calculation
            s_Recalculate_Order_Discount()

            s_Recalculate_Order_Complimentory()

            //store the recalulation
            s_SetOrderItemsCalculatedValue()

            //recalculate serivce charge
            s_Recalculate_Surcharge()

            m_oOrder.s_Calc_OrderCost()

            m_oOrder.mod_Emp_PKey        = csEmployee_PKey
            m_oOrder.mod_Emp_Name        = csEmployee_Name
            m_oOrder.lastMod             = cDate.fn_GetStringDateTime()
            m_oOrder.syncTime            = cDate.fn_GetSyncTime()

            if (m_oOrder.flagForDB.equals("X")){
                m_oOrder.flagForDB   = "UPD"
            }

            // true is set only after the order totals and flags have been updated.
            blretval=true
        }
        catch (ex:Exception){
            mListener!!.onError(ex.message)
            blretval=false

        }

        return blretval
    }

    fun AddNew_L2_Option_ToCart(csITEM_OI_PKey: String, csSelected_OI_PKey: String,
                                csTID_PKey: String, csEmployee_PKey: String,
                                csEmployee_Name: String, oSel_Option: mcAttrOpt): Boolean {
        // Reports the no-active-order code name through mListener when the cart is invalid.
        if (!m_blCartValid) {
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {
            m_csNew_OrderItems_PKey = ""

            /**
             * Now check if items are of valid group
             */
            // Parent item lookup
            var oParent: mcCartOrderItems? = null
            try {
                // An exception from the lookup returns false without a listener message, while a
                // missing parent reports PC_InvalidParentOrderItems.
                oParent = m_oOrder.OrderItems!!.stream().filter({ p -> p.OrderItems_PKey!! == csITEM_OI_PKey }).findFirst().orElse(null)
                if (oParent == null) {
                    mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                    return false
                }
            } catch (ex: Exception) {
                return false
            }

            val oAttr = oParent!!

            val csLocation_PKey = oAttr.Location_PKey
            // The check uses the top item's location, and a failure returns false with the reason
            // only in m_csError.
            if (!fn_CheckDepartment(m_oOrder.TxnType_Code!!, csLocation_PKey!!))
                return false

            // Selected parent option lookup
            var oSelParent: mcCartOrderItems? = null
            try {
                // The selected option must exist in the cart. A missing option is reported as
                // PC_InvalidParentOption.
                oSelParent = m_oOrder.OrderItems!!.stream().filter({ p -> p.OrderItems_PKey == csSelected_OI_PKey }).findFirst().orElse(null)
                if (oSelParent == null) {
                    mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOption.toString())
                    return false
                }
            } catch (ex: Exception) {
                mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOption.toString())
            }

            val oNewItem = mcCartOrderItems()

            /**
             * If new item as option is being added
             */
            // Store Item Info
            if (m_csNew_OrderItems_PKey.isBlank())
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
            oNewItem.OrderItems_PKey = m_csNew_OrderItems_PKey
            oNewItem.ClientDB_Code = cCartHelper.getClientDBCode()
            oNewItem.OrderItems_SerialNo = cCartHelper.getSerialNo()
            oNewItem.Store_PKey = m_oOrder.Store_PKey
            oNewItem.Order_PKey = m_oOrder.Orders_PKey
            // Table Information
            oNewItem.TID_PKey = csTID_PKey
            oNewItem.Create_Emp_PKey = csEmployee_PKey
            oNewItem.Location_PKey = csLocation_PKey
            // Time Stamp
            oNewItem.ChkInNumDate = cDate.fn_GetNumDate()
            oNewItem.ChkInDecTime = cDate.fn_GetDecTime()
            oNewItem.Time = cDate.fn_GetStringTime()
            // Second-level options are also OPTION rows, and they are told apart by Level and
            // Group_OI_Lvl_2_ID.
            oNewItem.Type = "OPTION"
            oNewItem.PrintCode = oAttr.PrintCode
            // Item : Basic Information
            oNewItem.StoreItem_Type = oAttr.StoreItem_Type
            oNewItem.StoreItem_Code = ""
            oNewItem.IsNewArrival = "N"
            oNewItem.Store_Type = m_oOrder.Store_Type
            oNewItem.StoreCategory_PKey = oAttr.StoreCategory_PKey
            // Selected option reference
            oNewItem.Modifier_PKey = oSel_Option.Modifier_PKey
            oNewItem.AttrQues_PKey = oSel_Option.AttrQues_PKey
            oNewItem.AttrOpt_PKey = oSel_Option.AttrOpt_PKey
            oNewItem.oiMultiplier = oSel_Option.AttrOpt_Multiplier
            // A multiplier of zero or below counts as 1.
            if (oNewItem.oiMultiplier <= 0)
                oNewItem.oiMultiplier = 1.0
            // Item : Additional Information
            oNewItem.Name = oSel_Option.Modifier_Name
            if ((oSel_Option.Modifier_KitchenDispNm ?: "") != "")
                oNewItem.KitchenDispNm = oSel_Option.Modifier_KitchenDispNm
            else
                oNewItem.KitchenDispNm = oSel_Option.Modifier_Name
            oNewItem.AltNm = oSel_Option.Modifier_AltNm
            oNewItem.Location_Name = oAttr.Location_Name
            oNewItem.StoreCategory_Name = oAttr.StoreCategory_Name
            oNewItem.OrgPrice = oSel_Option.AttrOpt_Price
            oNewItem.DouPrice = oSel_Option.AttrOpt_Price
            oNewItem.Price = oSel_Option.AttrOpt_Price
            oNewItem.Printer = m_oService!!.fn_GetPrinterType(oSel_Option.Modifier_Printer)
            oNewItem.SalePriceLevel = oAttr.SalePriceLevel
            oNewItem.SaleUOM = "Qty"
            oNewItem.PurchaseUOM = "Qty"
            oNewItem.InventoryUOM = "Qty"
            oNewItem.SaleInvMode = "NA"
            oNewItem.SaleInvUnit = 1.0
            oNewItem.oiUnitUsed = 1.0
            oNewItem.SalePurQuantity = oAttr.Quantity * oNewItem.oiMultiplier
            // Quantity follows the top item, not the selected option: top quantity 2 and
            // multiplier 1 give 2.
            oNewItem.Quantity = oAttr.Quantity * oNewItem.oiMultiplier
            // Second-level options are level 3.
            oNewItem.Level = 3
            // Sequence No
            oNewItem.Group_OI_ID = csITEM_OI_PKey
            // Group_OI_ID points to the top item and Group_OI_Lvl_2_ID to the selected option.
            oNewItem.Group_OI_Lvl_2_ID = csSelected_OI_PKey
            oNewItem.Parent_Seq_No = oAttr.Parent_Seq_No
            // Sequence steps by 0.0001 from the selected option's ChildSeqNo. With ChildSeqNo
            // 0.0002 the row gets Seq_No 0.0003 and Master_No Parent_Seq_No + 0.0003, and
            // ChildSeqNo moves to 0.0003.
            oNewItem.Seq_No = oSelParent!!.ChildSeqNo!! + 0.0001
            oNewItem.Master_No = oNewItem.Parent_Seq_No!! + oNewItem.Seq_No
            oSelParent.ChildSeqNo = oSelParent.ChildSeqNo!! + 0.0001
            /**
             * Tax
             */
            // Item : Other Information
            oNewItem.SaleInvMode = oSel_Option.InventoryMode
            if (m_oOrder.MgnSaleStock!! == "N")
                oNewItem.ToProcInventory = "X"
            oNewItem.HSN_Code = oAttr.HSN_Code
            oNewItem.pTaxRateList(cGlobalData.g_oTaxRateLst)
            // Tax uses the top item's tax group and the order's settings.
            oNewItem.s_SetTax(m_oOrder.Store_PKey, m_oOrder.HasTax, oAttr.TaxGroup_Pkey,
                    m_oOrder.Service_Type, m_oOrder.EDType, m_oOrder.EDSubType,
                    m_oOrder.IsExemptTax)
            /**
             * Update Cart information
             */
            oNewItem.MarkForKP = "Y"
            oNewItem.KPCnt = 0
            oNewItem.SendToKitchen = "N"
            if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.ComplimentarySale.toString())
                oNewItem.IsComplimentory = "Y"
            if (m_oService!!.POSTakeTableBooking!! == "Y") {
                oNewItem.Tables_Seat_PKey = oAttr.Tables_Seat_PKey
                oNewItem.Tables_Seat_Name = oAttr.Tables_Seat_Name
            }
            oNewItem.TokenSeqNo = m_oOrder.MaxTokenSeqNo
            oNewItem.Service_Type = oAttr.Service_Type
            oNewItem.LastMod = cDate.fn_GetLastMod()
            oNewItem.SyncTime = cDate.fn_GetSyncTime()
            oNewItem.FlagForDB = "NEW"
            // *****Finally add the new item*****
            m_oOrder.OrderItems!!.add(oNewItem)
            // Update Parent Information
            for (oAttrItem in m_oOrder.OrderItems!!) {
                // The top item, not the selected option, receives the attribute count and the
                // cost.
                if (oAttrItem.OrderItems_PKey!! == csITEM_OI_PKey) {
                    oAttrItem.TotalAttribute = oAttrItem.TotalAttribute!! + 1
                    oAttrItem.AttributeCost = oAttrItem.AttributeCost!! + oNewItem.Price!! * oNewItem.oiMultiplier
                    oAttrItem.s_RecalculateTax()
                }
            }
            // Recalculate Order Discount
            s_Recalculate_Order_Discount()
            // Recalculate Order Complimentory
            s_Recalculate_Order_Complimentory()
            // check if all values are set
            s_SetOrderItemsCalculatedValue()
            // Recalculate surcharge
            s_Recalculate_Surcharge()
            // and sum up everything
            m_oOrder.s_Calc_OrderCost()
            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            // An order already flagged "X" becomes "UPD", and any other flag, such as "NEW", stays
            // as it is.
            if (m_oOrder.FlagForDB!! == "X")
                m_oOrder.FlagForDB = "UPD"
            return true
        } catch (ex: Exception) {
            m_csNew_OrderItems_PKey = ""
            mListener!!.onError(ex.message)
            return false
        }

    }

    /**
     * Copies order items into the split order behind oNewSplitOrder and takes them out of the
     * current order. SEATSPLIT moves every item on seat csTables_Seat_PKey in full. Any other type
     * takes the items listed in TempOIPrint, with SplitType and SplitQuantity already set on them.
     * Returns true when there is nothing to move.
     */
    fun fn_Add_OrderItems_ForSplit(oNewSplitOrder: KMutableProperty0<mcCartOrders>, csSplitType: String, csTables_Seat_PKey: String, csTables_Seat_Name: String, csOrderItems_PKey: String, csEmployee_PKey: String, csEmployee_Name: String): Boolean {
        val lsStore_PKey = oNewSplitOrder.get().Store_PKey
        var nlOIToAdd: List<mcCartOrderItems>? = null
        // Order item added just before the current one
        var loPrevOI: mcCartOrderItems? = null
        try {
            this.m_csNew_OrderItems_PKey = ""
            if (csSplitType.uppercase(Locale.getDefault()) == "SEATSPLIT") {
                // A seat split without a seat key moves nothing and returns false.
                if (csTables_Seat_PKey == "") return false
                nlOIToAdd = m_oOrder!!.OrderItems.filter { it.Tables_Seat_PKey == csTables_Seat_PKey }.toList()
                for (loOI in nlOIToAdd) {
                    // Every row on the seat is marked to move its whole quantity.
                    loOI.SplitType = "MOVEFULL"
                    loOI.SplitQuantity = loOI.Quantity
                }
            } else {
                val nlPrintOI: MutableList<mcCartOrderItems> = ArrayList()
                for (loOI in m_oOrder!!.OrderItems) {
                    // Rows are taken in the current order's sequence, once per matching
                    // TempOIPrint entry.
                    for (loPrintOI in m_oOrder!!.TempOIPrint) {
                        if (loPrintOI.OrderItems_PKey.equals(loOI.OrderItems_PKey)) {
                            nlPrintOI.add(loOI)
                        }
                    }
                }
                nlOIToAdd = nlPrintOI
            }

            // An empty selection returns true without touching either order.
            if (nlOIToAdd == null || nlOIToAdd.size <= 0) return true

            // Last level one order item added to the split order
            var loLevel1OI: mcCartOrderItems? = null
            var lsGroup_OI_ID = ""
            var lsPrevOI_PKey = ""
            // Rows are sorted by Master_No, so every parent is copied before its children and the
            // level links below can point at the previous copies.
            for (loOldOI in nlOIToAdd.sortedBy { it.Master_No }) {
                this.m_csNew_OrderItems_PKey = ""
                // Step added to the parent's sequence number, finer for deeper levels
                val dTemp = if (loOldOI.Level == 4) 0.000001 else if (loOldOI.Level == 3) 1.0E-4 else 0.01
                val loNewOI = mcCartOrderItems()
                if (m_csNew_OrderItems_PKey.isBlank()) {
                    m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
                }
                loNewOI.OrderItems_PKey = m_csNew_OrderItems_PKey
                loNewOI.ClientDB_Code = cCartHelper.getClientDBCode()
                loNewOI.OrderItems_SerialNo = cCartHelper.getSerialNo()
                loNewOI.Store_PKey = oNewSplitOrder.get().Store_PKey
                loNewOI.Order_PKey = oNewSplitOrder.get().Orders_PKey
                loNewOI.TID_PKey = oNewSplitOrder.get().TID_PKey
                loNewOI.Create_Emp_PKey = oNewSplitOrder.get().Create_Emp_PKey
                loNewOI.Location_PKey = oNewSplitOrder.get().Location_PKey
                loNewOI.ChkInNumDate = cDate.fn_GetNumDate()
                loNewOI.ChkInDecTime = cDate.fn_GetDecTime()
                loNewOI.Time = cDate.fn_GetStringTime()
                loNewOI.LastMod = cDate.fn_GetLastMod()
                loNewOI.Type = loOldOI.Type
                loNewOI.PrintCode = loOldOI.PrintCode
                loNewOI.StoreItem_Type = loOldOI.StoreItem_Type
                loNewOI.StoreItem_Code = loOldOI.StoreItem_Code
                loNewOI.SaleInvMode = loOldOI.SaleInvMode
                loNewOI.Store_Type = m_oOrder!!.Store_Type
                loNewOI.OrgPrice = loOldOI.OrgPrice
                loNewOI.DouPrice = loOldOI.DouPrice
                // SPLITHALF splits the price instead of the quantity. Price 20 with SplitLeftPrice
                // 12 gives 8 on the new row and 12 on the old one, both keeping the full quantity
                // and flagged IsSplitHalf.
                if (loOldOI.SplitType == "SPLITHALF") {
                    loNewOI.Quantity = loOldOI.Quantity
                    loNewOI.Price = loOldOI.Price - loOldOI.SplitLeftPrice
                    loNewOI.IsSplitHalf = "Y"
                    loOldOI.Price = loOldOI.SplitLeftPrice
                    loOldOI.IsSplitHalf = "Y"
                } else {
                    // Otherwise the split quantity moves: quantity 3 with SplitQuantity 1 leaves 2
                    // on the old row and puts 1 on the new one.
                    loNewOI.Quantity = loOldOI.SplitQuantity
                    loNewOI.Price = loOldOI.Price
                    loOldOI.Quantity -= loOldOI.SplitQuantity
                }
                loNewOI.StoreCategory_PKey = loOldOI.StoreCategory_PKey
                loNewOI.StoreItem_PKey = loOldOI.StoreItem_PKey
                loNewOI.StoreItemSize_PKey = loOldOI.StoreItemSize_PKey
                loNewOI.Builder_PKey = loOldOI.Builder_PKey
                loNewOI.StoreCategory_PKey = loOldOI.StoreCategory_PKey
                loNewOI.Modifier_PKey = loOldOI.Modifier_PKey
                loNewOI.AttrQues_PKey = loOldOI.AttrQues_PKey
                loNewOI.AttrOpt_PKey = loOldOI.AttrOpt_PKey
                loNewOI.oiMultiplier = loOldOI.oiMultiplier
                if (loNewOI.oiMultiplier <= 0) loNewOI.oiMultiplier = 1.0
                loNewOI.InventoryItem_PKey = loOldOI.InventoryItem_PKey
                loNewOI.PurchaseUOM = loOldOI.PurchaseUOM
                loNewOI.InventoryUOM = loOldOI.InventoryUOM
                loNewOI.SaleInvUnit = loOldOI.SaleInvUnit
                loNewOI.oiUnitUsed = loOldOI.oiUnitUsed
                loNewOI.SaleUOM = loOldOI.SaleUOM
                // Purchase-level rows keep quantity as purchase quantity, and inventory-level rows
                // divide by SaleInvUnit, rounded to 4 places.
                if (loOldOI.SalePriceLevel.uppercase(Locale.getDefault()) == "PURCHASE") {
                    loNewOI.SalePriceLevel = "Purchase"
                    loNewOI.SalePurQuantity = loNewOI.Quantity
                } else {
                    loNewOI.SalePriceLevel = "Inventory"
                    val dlPurQty = if (loOldOI.SaleInvUnit > 0.0) loNewOI.Quantity / loNewOI.SaleInvUnit else 0.0
                    loNewOI.SalePurQuantity = cDate.fn_GetDecimalValue(dlPurQty, 4).toDouble()
                }
                // Seat split types put the copy on the target seat, while other types keep the
                // source seat.
                if (csSplitType.uppercase(Locale.getDefault()) == "SEATHALFSPLIT"
                    || csSplitType.uppercase(Locale.getDefault()) == "SEATMOVEONE"
                    || csSplitType.uppercase(Locale.getDefault()) == "SEATMOVEALL") {
                    loNewOI.Tables_Seat_PKey = csTables_Seat_PKey
                    loNewOI.Tables_Seat_Name = csTables_Seat_Name
                } else {
                    loNewOI.Tables_Seat_PKey = loOldOI.Tables_Seat_PKey
                    loNewOI.Tables_Seat_Name = loOldOI.Tables_Seat_Name
                }
                loNewOI.Name = loOldOI.Name
                loNewOI.KitchenDispNm = loOldOI.KitchenDispNm
                loNewOI.AltNm = loOldOI.AltNm
                loNewOI.Location_Name = loOldOI.Location_Name
                loNewOI.StoreCategory_Name = loOldOI.StoreCategory_Name
                loNewOI.Printer = loOldOI.Printer
                loNewOI.Level = loOldOI.Level
                // Link the new order item to its group and place it in the sequence
                if (loNewOI.Level == 4) {
                    // A level 4 copy links to the current group, to the previous copy's level-2
                    // group, and to the previous copy as its level-3 parent.
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Group_OI_Lvl_2_ID = loPrevOI!!.Group_OI_Lvl_2_ID
                    loNewOI.Group_OI_Lvl_3_ID = lsPrevOI_PKey
                    loNewOI.Parent_Seq_No = loLevel1OI!!.Parent_Seq_No
                    loNewOI.Seq_No = loPrevOI.Seq_No + loPrevOI.ChildSeqNo + dTemp
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loPrevOI.ChildSeqNo += dTemp
                } else if (loNewOI.Level == 3) {
                    // A level 3 copy takes the previous copy as its level-2 parent and continues
                    // that copy's ChildSeqNo.
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Group_OI_Lvl_2_ID = lsPrevOI_PKey
                    loNewOI.Parent_Seq_No = loLevel1OI!!.Parent_Seq_No
                    loNewOI.Seq_No = loPrevOI!!.Seq_No + loPrevOI.ChildSeqNo + dTemp
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loPrevOI.ChildSeqNo += dTemp
                } else if (loNewOI.Level == 2) {
                    // A level 2 copy continues the last level-1 copy's ChildSeqNo, so consecutive
                    // options get 0.01, then 0.02.
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Parent_Seq_No = loLevel1OI!!.Parent_Seq_No
                    loNewOI.Seq_No = loLevel1OI.Seq_No + loLevel1OI.ChildSeqNo + dTemp
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loLevel1OI.ChildSeqNo += dTemp
                } else {
                    // A level-1 copy starts a new group keyed by itself, with sequence 0.
                    lsGroup_OI_ID = loNewOI.OrderItems_PKey
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Parent_Seq_No = 0.0
                    loNewOI.Seq_No = 0.0
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loLevel1OI = loNewOI
                }
                // Inventory marking follows the current order's stock setting.
                if (m_oOrder!!.MgnSaleStock.equals("N")) loNewOI.ToProcInventory = "X"
                loNewOI.HSN_Code = loOldOI.HSN_Code
                loNewOI.pTaxRateList(cGlobalData.g_oTaxRateLst)
                loNewOI.s_SetTax(oNewSplitOrder.get().Store_PKey, oNewSplitOrder.get().HasTax, loOldOI.TaxGroup_Pkey, oNewSplitOrder.get().Service_Type, oNewSplitOrder.get().EDType, oNewSplitOrder.get().EDSubType, oNewSplitOrder.get().IsExemptTax)
                // Kitchen print state, print count and ticket key are carried over unchanged.
                loNewOI.MarkForKP = loOldOI.MarkForKP
                loNewOI.KPCnt = loOldOI.KPCnt
                loNewOI.SendToKitchen = loOldOI.SendToKitchen
                loNewOI.KOT_PKey = loOldOI.KOT_PKey
                loNewOI.HasPackaging = loOldOI.HasPackaging
                // The copy takes the split order's current token sequence.
                loNewOI.TokenSeqNo = oNewSplitOrder.get().MaxTokenSeqNo
                loNewOI.Service_Type = loOldOI.Service_Type
                loNewOI.LastMod = cDate.fn_GetLastMod()
                loNewOI.SyncTime = cDate.fn_GetSyncTime()
                loNewOI.FlagForDB = "NEW"
                lsPrevOI_PKey = loNewOI.OrderItems_PKey

                if (oNewSplitOrder.get().OrderItems == null) {
                    val nlNewOI: MutableList<mcCartOrderItems> = ArrayList()
                    nlNewOI.add(loNewOI)
                    oNewSplitOrder.get().OrderItems = nlNewOI
                } else {
                    oNewSplitOrder.get().OrderItems.add(loNewOI)
                }
                oNewSplitOrder.get().Mod_Emp_PKey = oNewSplitOrder.get().Create_Emp_PKey
                oNewSplitOrder.get().Mod_Emp_Name = oNewSplitOrder.get().Create_Emp_Name
                // The split order's Max_SeqNo is reset to 0 after each copy.
                oNewSplitOrder.get().Max_SeqNo = 0.0
                oNewSplitOrder.get().LastMod = cDate.fn_GetLastMod()
                oNewSplitOrder.get().SyncTime = cDate.fn_GetSyncTime()
                if (oNewSplitOrder.get().FlagForDB.equals("X")) oNewSplitOrder.get().FlagForDB = "UPD"

                // A fully moved item left with no quantity is removed from the old order
                if (loOldOI.SplitType.uppercase(Locale.getDefault()) == "MOVEFULL" && loOldOI.Quantity == 0.0) {
                    // A MOVEFULL row left at 0 is marked DELETE. For ITEM rows already saved,
                    // fn_DeleteOI_FromDB must succeed or the whole call fails. The key is then
                    // appended to the comma-separated DeletedOIPKeys.
                    loOldOI.SplitType = "DELETE"
                    if (loOldOI.Type.uppercase(Locale.getDefault()) == "ITEM") {
                        if (loOldOI.FlagForDB.uppercase(Locale.getDefault()) != "NEW") {
                            if (!fn_DeleteOI_FromDB(loOldOI.Level, loOldOI.Order_PKey, loOldOI.OrderItems_PKey, csEmployee_PKey, "")) {
                                m_csError = "Unable to void order item."
                                return false
                            }
                        }
                        if (m_oOrder!!.DeletedOIPKeys != "") {
                            m_oOrder!!.DeletedOIPKeys = m_oOrder!!.DeletedOIPKeys + "," + loOldOI.OrderItems_PKey
                        } else {
                            m_oOrder!!.DeletedOIPKeys = loOldOI.OrderItems_PKey
                        }
                    }
                }
                // The old row is re-taxed whether or not it changed.
                loOldOI.s_RecalculateTax()
                loOldOI.LastMod = cDate.fn_GetLastMod()
                loOldOI.SyncTime = cDate.fn_GetSyncTime()
                if (loOldOI.FlagForDB.equals("X")) loOldOI.FlagForDB = "UPD"
                loPrevOI = loNewOI
            }

            // DELETE rows of every type are dropped from the current order after the loop.
            val nlDeletedOI = m_oOrder!!.OrderItems.filter { oi -> oi.SplitType.uppercase(Locale.getDefault()) == "DELETE" }.toList()
            if (nlDeletedOI != null) {
                m_oOrder!!.OrderItems.removeAll(nlDeletedOI)
            }
            return true
        } catch (ex: Exception) {
            this.mListener!!.onError("Failed To Create New Split Order's Items. " + ex.message)
            return false
        }
    }

    /**
     * Moves or halves one item group, csOrderItems_PKey and its children, to seat
     * csTables_Seat_PKey. SEATHALFSPLIT halves the price, SEATMOVEALL moves the whole quantity and
     * SEATMOVEONE moves one unit. For the two move types, a matching item already on the target
     * seat absorbs the quantity. Otherwise copies are made in oNewSplitOrder.
     */
    fun fn_Add_OrderItems_ForSeatSplit(oNewSplitOrder: KMutableProperty0<mcCartOrders>, csSplitType: String, csOrderItems_PKey: String, csTables_Seat_PKey: String, csTables_Seat_Name: String, csEmployee_PKey: String, csEmployee_Name: String): Boolean
    {
        val csStore_PKey: String = oNewSplitOrder.get().Store_PKey

        var oSplitParent: mcCartOrderItems? = null
        var oCurParent: mcCartOrderItems? = null
        var lcGroupOI_ID: String = ""
        var lcNewOI_Pkey: String = ""
        var ldSplitQty: Double = 0.0
        var coNewOrderItems: List<mcCartOrderItems>
        var ldMulFac: Double = 0.0001

        var lcSplitItemsList: List<mcCartOrderItems>? = null

        var csSplitItem_StoreItem_PKey: String = ""
        var csSplitItem_HasPackaging: String = "N"
        var csSplitItem_IsComplimentory: String = "N"
        var csSplitItem_ToProcInventory: String = "N"
        var iSplitItem_KPCntFlag: Long = 0


        try {

            // Cleared here and again for every copy made below.
            m_csNew_OrderItems_PKey = ""


            /* Collect the items of the group and mark how each one is split or moved */

            lcSplitItemsList = m_oOrder!!.OrderItems.filter {
                (it.Group_OI_ID == csOrderItems_PKey)
            }

            // Group rows are the ITEM and every child whose Group_OI_ID is the ITEM's key. The
            // order of this list decides which row's quantity ends in ldSplitQty.
            for(oSplitItems in lcSplitItemsList)
            {
                if(oSplitItems.Type.equals("ITEM"))
                {
                    csSplitItem_StoreItem_PKey = oSplitItems.StoreItem_PKey
                    csSplitItem_HasPackaging = oSplitItems.HasPackaging
                    csSplitItem_ToProcInventory = oSplitItems.ToProcInventory
                    csSplitItem_IsComplimentory = oSplitItems.IsComplimentory

                    // iSplitItem_KPCntFlag becomes 1 when the ITEM was already sent, so only
                    // target rows with KPCntFlagForSplit of at least 1 can absorb it. An unsent
                    // item can join either kind.
                    if(oSplitItems.KPCnt > 0)
                    {
                        iSplitItem_KPCntFlag = 1;
                    }
                }

                // An unrecognised split type leaves the rows unmarked.
                when(csSplitType.uppercase())
                {
                    "SEATHALFSPLIT" ->
                    {
                        oSplitItems.SplitType = "SPLITHALF"
                        oSplitItems.SplitQuantity = oSplitItems.Quantity
                        // ldSplitQty ends as the last row's value, while SEATMOVEONE always gives
                        // 1.
                        ldSplitQty = oSplitItems.Quantity
                    }

                    "SEATMOVEALL" ->
                    {
                        oSplitItems.SplitType = "MOVEFULL"
                        oSplitItems.SplitQuantity = oSplitItems.Quantity
                        ldSplitQty = oSplitItems.Quantity
                    }

                    "SEATMOVEONE" ->
                    {
                        oSplitItems.SplitType = "MOVEFULL"
                        oSplitItems.SplitQuantity = 1.0
                        ldSplitQty = 1.0
                    }
                }
            }

            /* Find Only 1st Record Of The Item (Parent) */
            when(csSplitType.uppercase())
            {
                "SEATMOVEONE",
                "SEATMOVEALL" ->
                {
                    // Only the move types try to merge into an existing row.
                    if((m_oOrder!!.OrderItems != null) && (m_oOrder!!.OrderItems.count() > 0))
                    {
                        try
                        {
                            // The target must be an option-free ITEM of the same store item on the
                            // target seat, with the same packaging, complimentary and inventory
                            // flags.
                            oSplitParent = (
                                    m_oOrder!!.OrderItems.filter { it ->
                                        (it.Type == "ITEM")
                                                && (it.StoreItem_PKey == csSplitItem_StoreItem_PKey)
                                                && (it.Tables_Seat_PKey == csTables_Seat_PKey)
                                                && (it.HasPackaging == csSplitItem_HasPackaging)
                                                && (it.IsComplimentory == csSplitItem_IsComplimentory)
                                                && (it.ToProcInventory == csSplitItem_ToProcInventory)
                                                && (it.KPCntFlagForSplit >= iSplitItem_KPCntFlag)
                                                && (it.TotalAttribute == 0L)
                                    }
                                    ).firstOrNull()

                            if(oSplitParent != null)
                            {
                                // Example for SEATMOVEONE: the target's quantity grows by 1 and
                                // every source row loses 1, so a source with quantity 1 reaches 0
                                // and is deleted.
                                Increase_OI_Quantity(oSplitParent.OrderItems_PKey, abs(ldSplitQty), 0, csEmployee_PKey, csEmployee_Name)

                                if((lcSplitItemsList == null) || (lcSplitItemsList.count() <= 0))
                                {
                                    return true
                                }

                                for(oSourceOrderItems in lcSplitItemsList.sortedBy { it.Master_No })
                                {
                                    // The same ldSplitQty is taken from every group row, whatever
                                    // its multiplier.
                                    oSourceOrderItems.Quantity = oSourceOrderItems.Quantity - ldSplitQty
                                    when(oSourceOrderItems.SplitType.uppercase())
                                    {
                                        "MOVEFULL" ->
                                        {
                                            if(oSourceOrderItems.Quantity == 0.0)
                                            {
                                                oSourceOrderItems.SplitType = "DELETE"

                                                /* Deleted keys are collected only for ITEM rows */
                                                when(oSourceOrderItems.Type.uppercase())
                                                {
                                                    "ITEM" ->
                                                    {
                                                        /* If Already Added In Database */
                                                        if(! oSourceOrderItems.FlagForDB.equals("NEW"))
                                                        {
                                                            /* Remove From Database */
                                                            if (! fn_DeleteOI_FromDB(oSourceOrderItems.Level, oSourceOrderItems.Order_PKey, oSourceOrderItems.OrderItems_PKey, csEmployee_PKey, ""))
                                                            {
                                                                // A saved row that cannot be removed from the
                                                                // database stops the move with m_csError set, and
                                                                // the rows changed before it stay changed.
                                                                m_csError = "Unable to void order item.";
                                                                return false;
                                                            }
                                                        }

                                                        if (m_oOrder!!.DeletedOIPKeys.isNullOrEmpty())
                                                        {
                                                            m_oOrder!!.DeletedOIPKeys = oSourceOrderItems.OrderItems_PKey;
                                                        }
                                                        else {
                                                            m_oOrder!!.DeletedOIPKeys = m_oOrder!!.DeletedOIPKeys + "," + oSourceOrderItems.OrderItems_PKey;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    oSourceOrderItems.s_RecalculateTax()

                                    /* MARK TO UPDATE IN DATABASE */
                                    oSourceOrderItems.LastMod = cDate.fn_GetLastMod()
                                    oSourceOrderItems.SyncTime = cDate.fn_GetSyncTime()

                                    if(oSourceOrderItems.FlagForDB.equals("X"))
                                    {
                                        oSourceOrderItems.FlagForDB = "UPD"
                                    }

                                }

                                /* Drop the rows marked for delete from the source order */
                                coNewOrderItems = (m_oOrder!!.OrderItems.filter { it -> it.SplitType == "DELETE" }).toList()

                                if(coNewOrderItems != null){
                                    // Rows marked DELETE are removed by building a new list
                                    // without them.
                                    m_oOrder!!.OrderItems = m_oOrder!!.OrderItems.minus(coNewOrderItems);
                                }
                                // Returns after merging, so no copies are created.
                                return true
                            }
                        }
                        catch (ex: Exception)
                        {
                            /* On failure the items are created anew for the target seat below */
                        }
                    }
                }
            }

            // The copy path, also reached when no target row exists or the merge throws.
            if((lcSplitItemsList != null) && (lcSplitItemsList.size > 0))
            {
                for (oSourceOrderItems in lcSplitItemsList.sortedBy { it.Master_No })
                {
                    m_csNew_OrderItems_PKey = ""


                    when (oSourceOrderItems.Level)
                    {
                        // Steps are 0.000001 for level 4, 0.0001 for level 3 and 0.01 otherwise.
                        4 -> ldMulFac = 0.000001
                        3 -> ldMulFac = 0.0001
                        else -> ldMulFac = 0.01
                    }

                    var oCurDetail: mcCartOrderItems = mcCartOrderItems();

                    if(m_csNew_OrderItems_PKey.isNullOrBlank())
                    {
                        val lcOrderItemsPk = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
                        m_csNew_OrderItems_PKey = lcOrderItemsPk
                    }

                    oCurDetail!!.OrderItems_PKey = m_csNew_OrderItems_PKey; /* For List ID */
                    oCurDetail!!.ClientDB_Code = cCartHelper.getClientDBCode();
                    oCurDetail!!.OrderItems_SerialNo = cCartHelper.getSerialNo();
                    oCurDetail!!.Store_PKey = oNewSplitOrder.get().Store_PKey;
                    oCurDetail!!.Order_PKey = oNewSplitOrder.get().Orders_PKey;
                    oCurDetail!!.TID_PKey = oNewSplitOrder.get().TID_PKey;
                    oCurDetail!!.Create_Emp_PKey = oNewSplitOrder.get().Create_Emp_PKey;
                    oCurDetail!!.Location_PKey = oNewSplitOrder.get().Location_PKey;
                    oCurDetail!!.ChkInNumDate = cDate.fn_GetNumDate()
                    oCurDetail!!.ChkInDecTime = cDate.fn_GetDecTime()
                    oCurDetail!!.Time = cDate.fn_GetStringTime();
                    oCurDetail!!.LastMod = cDate.fn_GetLastMod()

                    oCurDetail!!.Type = oSourceOrderItems.Type;

                    oCurDetail!!.PrintCode = oSourceOrderItems.PrintCode;
                    oCurDetail!!.StoreItem_Type = oSourceOrderItems.StoreItem_Type;
                    oCurDetail!!.StoreItem_Code = oSourceOrderItems.StoreItem_Code;
                    oCurDetail!!.SaleInvMode = oSourceOrderItems.SaleInvMode;
                    oCurDetail!!.Store_Type = m_oOrder!!.Store_Type;
                    oCurDetail!!.OrgPrice = oSourceOrderItems.OrgPrice;
                    oCurDetail!!.DouPrice = oSourceOrderItems.DouPrice;

                    when(oSourceOrderItems.SplitType.uppercase())
                    {
                        "SPLITHALF" ->
                        {
                            // SPLITHALF gives the copy the price above SplitLeftPrice and leaves
                            // SplitLeftPrice on the source, both keeping the full quantity.
                            oCurDetail!!.Quantity = oSourceOrderItems.Quantity
                            oCurDetail!!.Price = oSourceOrderItems.Price - oSourceOrderItems.SplitLeftPrice
                            oCurDetail!!.IsSplitHalf = "Y"

                            /* The Original Order Details Keep The Remaining Price */
                            oSourceOrderItems.Price = oSourceOrderItems.SplitLeftPrice
                            oSourceOrderItems.IsSplitHalf = "Y"
                        }

                        else ->
                        {
                            // Move types give the copy SplitQuantity and subtract it from the
                            // source. SEATMOVEONE on quantity 3 leaves 2.
                            oCurDetail!!.Quantity = oSourceOrderItems.SplitQuantity
                            oCurDetail!!.Price = oSourceOrderItems.Price
                            /* Substract The Splitted Quantity From The Original Order Details */
                            oSourceOrderItems.Quantity = oSourceOrderItems.Quantity - oSourceOrderItems.SplitQuantity
                        }
                    }


                    oCurDetail!!.StoreCategory_PKey = oSourceOrderItems.StoreCategory_PKey;
                    oCurDetail!!.StoreItem_PKey = oSourceOrderItems.StoreItem_PKey;
                    oCurDetail!!.StoreItemSize_PKey = oSourceOrderItems.StoreItemSize_PKey;
                    oCurDetail!!.Builder_PKey = oSourceOrderItems.Builder_PKey;
                    oCurDetail!!.StoreCategory_PKey = oSourceOrderItems.StoreCategory_PKey;
                    oCurDetail!!.Modifier_PKey = oSourceOrderItems.Modifier_PKey;
                    oCurDetail!!.AttrQues_PKey = oSourceOrderItems.AttrQues_PKey;
                    oCurDetail!!.AttrOpt_PKey = oSourceOrderItems.AttrOpt_PKey;
                    oCurDetail!!.oiMultiplier = oSourceOrderItems.oiMultiplier;

                    if (oCurDetail!!.oiMultiplier <= 0)
                    {
                        oCurDetail!!.oiMultiplier = 1.0;
                    }

                    oCurDetail!!.InventoryItem_PKey = oSourceOrderItems.InventoryItem_PKey;
                    oCurDetail!!.PurchaseUOM = oSourceOrderItems.PurchaseUOM;
                    oCurDetail!!.InventoryUOM = oSourceOrderItems.InventoryUOM;
                    oCurDetail!!.SaleInvUnit = oSourceOrderItems.SaleInvUnit;
                    oCurDetail!!.oiUnitUsed = oSourceOrderItems.oiUnitUsed;
                    oCurDetail!!.SaleUOM = oSourceOrderItems.SaleUOM;

                    when (oSourceOrderItems.SalePriceLevel.uppercase()) {
                            "PURCHASE" -> {
                                oCurDetail!!.SalePriceLevel = "Purchase";
                                oCurDetail!!.SalePurQuantity = oCurDetail!!.Quantity;
                            }
                            else -> {
                                oCurDetail!!.SalePriceLevel = "Inventory";
                                    oCurDetail!!.SalePurQuantity =
                                        cDate.fn_GetDecimalValue((if (oSourceOrderItems.SaleInvUnit > 0) (oCurDetail!!.Quantity / oSourceOrderItems.SaleInvUnit) else 0.0), 4).toDouble();
                            }
                        }

                    // All three seat split types put the copy on the target seat.
                    when(csSplitType.uppercase())
                    {
                        "SEATHALFSPLIT",
                                "SEATMOVEALL",
                                "SEATMOVEONE" ->
                                    {
                                        oCurDetail!!.Tables_Seat_PKey = csTables_Seat_PKey;
                                        oCurDetail!!.Tables_Seat_Name = csTables_Seat_Name;
                                    }

                            else ->
                                {
                                    oCurDetail!!.Tables_Seat_PKey = oSourceOrderItems.Tables_Seat_PKey;
                                    oCurDetail!!.Tables_Seat_Name = oSourceOrderItems.Tables_Seat_Name;
                                }
                    }


                    oCurDetail!!.Name = oSourceOrderItems.Name;
                    oCurDetail!!.KitchenDispNm = oSourceOrderItems.KitchenDispNm;
                    oCurDetail!!.Location_Name = oSourceOrderItems.Location_Name;
                    oCurDetail!!.StoreCategory_Name = oSourceOrderItems.StoreCategory_Name;

                    oCurDetail!!.AltNm = oSourceOrderItems.AltNm;
                    oCurDetail!!.Printer = oSourceOrderItems.Printer;
                    oCurDetail!!.Level = oSourceOrderItems.Level;

                    /* Link The New Item To Its New Group And Parents By Level */
                    if (oCurDetail!!.Level == 4)
                    {
                        // A level 4 copy links to the previous copy as its level-3 parent and to
                        // that copy's level-2 group, and takes its sequence from that copy.
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Group_OI_Lvl_2_ID = oCurParent!!.Group_OI_Lvl_2_ID;
                        oCurDetail!!.Group_OI_Lvl_3_ID = lcNewOI_Pkey;

                        oCurDetail!!.Parent_Seq_No = oSplitParent!!.Parent_Seq_No;
                        oCurDetail!!.Seq_No = (oCurParent!!.Seq_No + oCurParent!!.ChildSeqNo) + ldMulFac;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;

                        oCurParent!!.ChildSeqNo = oCurParent!!.ChildSeqNo + ldMulFac;

                    }
                    else if (oCurDetail!!.Level == 3)
                    {
                        // A level 3 copy links to the previous copy as its level-2 parent.
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Group_OI_Lvl_2_ID = lcNewOI_Pkey;
                        oCurDetail!!.Parent_Seq_No = oSplitParent!!.Parent_Seq_No;
                        oCurDetail!!.Seq_No = (oCurParent!!.Seq_No + oCurParent!!.ChildSeqNo) + ldMulFac;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;

                        oCurParent!!.ChildSeqNo = oCurParent!!.ChildSeqNo + ldMulFac;
                    }
                    else if (oCurDetail!!.Level == 2)
                    {
                        // A level 2 copy continues the level-1 copy's ChildSeqNo in steps of 0.01.
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Parent_Seq_No = oSplitParent!!.Parent_Seq_No;
                        oCurDetail!!.Seq_No = (oSplitParent!!.Seq_No + oSplitParent!!.ChildSeqNo) + ldMulFac;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;
                        oSplitParent!!.ChildSeqNo = oSplitParent!!.ChildSeqNo + ldMulFac;
                    }
                    else {
                        // The level-1 copy becomes oSplitParent, the group root for the copies
                        // that follow.
                        lcGroupOI_ID = oCurDetail!!.OrderItems_PKey; //For Level 1 Item
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Parent_Seq_No = 0.0
                        oCurDetail!!.Seq_No = 0.0;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;
                        oSplitParent = oCurDetail;
                    }

                    if (m_oOrder!!.MgnSaleStock == "N")
                    {
                        oCurDetail!!.ToProcInventory = "X";
                    }

                    /**
                     * Calculation For TAX and Setting TAX
                     */
                        oCurDetail!!.HSN_Code = oSourceOrderItems.HSN_Code;
                        oCurDetail!!.pTaxRateList(cGlobalData.g_oTaxRateLst);
                        oCurDetail!!.s_SetTax(oNewSplitOrder.get().Store_PKey, oNewSplitOrder.get().HasTax, oSourceOrderItems.TaxGroup_Pkey, oNewSplitOrder.get().Service_Type, oNewSplitOrder.get().EDType, oNewSplitOrder.get().EDSubType, oNewSplitOrder.get().IsExemptTax);

                    oCurDetail!!.MarkForKP = oSourceOrderItems.MarkForKP;
                    oCurDetail!!.KPCnt = oSourceOrderItems.KPCnt;
                    oCurDetail!!.SendToKitchen = oSourceOrderItems.SendToKitchen;
                    oCurDetail!!.KOT_PKey = oSourceOrderItems.KOT_PKey;

                    oCurDetail!!.HasPackaging = oSourceOrderItems.HasPackaging;
                    oCurDetail!!.TokenSeqNo = oNewSplitOrder.get().MaxTokenSeqNo;

                    oCurDetail!!.Service_Type = oSourceOrderItems.Service_Type;

                    /* Mark To Create New Order Items */
                    oCurDetail!!.LastMod = cDate.fn_GetLastMod()
                    oCurDetail!!.SyncTime = cDate.fn_GetSyncTime()
                    oCurDetail!!.FlagForDB = "NEW";

                    // This key becomes the parent link for a following level-3 or level-4 copy.
                    lcNewOI_Pkey = oCurDetail!!.OrderItems_PKey; //For Creating To Group And Under

                    if(oNewSplitOrder!!.get().OrderItems == null)
                    {
                        val oOrderItems: MutableList<mcCartOrderItems> = mutableListOf()
                        oOrderItems.add(oCurDetail)
                        oNewSplitOrder!!.get().OrderItems = oOrderItems
                    }else{
                        oNewSplitOrder!!.get().OrderItems.add(oCurDetail)
                    }

                    oNewSplitOrder!!.get().Mod_Emp_PKey = oNewSplitOrder!!.get().Create_Emp_PKey;
                    oNewSplitOrder!!.get().Mod_Emp_Name = oNewSplitOrder!!.get().Create_Emp_Name;

                    /* Reset the Max Seq No For new order */
                    oNewSplitOrder.get().Max_SeqNo = 0.0 ;
                    oNewSplitOrder.get().LastMod = cDate.fn_GetLastMod();
                    oNewSplitOrder.get().SyncTime = cDate.fn_GetSyncTime();
                    if (oNewSplitOrder.get().FlagForDB.equals("X"))
                    {
                        oNewSplitOrder.get().FlagForDB = "UPD";
                    }

                    when(oSourceOrderItems.SplitType.uppercase())
                    {
                        "MOVEFULL" ->
                        {
                            // Emptied MOVEFULL rows are marked DELETE, and ITEM keys are recorded
                            // in DeletedOIPKeys; this path only records the key.
                            if(oSourceOrderItems.Quantity == 0.0)
                            {
                                oSourceOrderItems.SplitType = "DELETE"

                                /* Deleted keys are collected only for ITEM rows */
                                when(oSourceOrderItems.Type.uppercase())
                                {
                                    "ITEM" ->
                                        {
                                            if (m_oOrder!!.DeletedOIPKeys.isNullOrEmpty())
                                            {
                                                m_oOrder!!.DeletedOIPKeys = oSourceOrderItems.OrderItems_PKey;
                                            }
                                            else {
                                                m_oOrder!!.DeletedOIPKeys = m_oOrder!!.DeletedOIPKeys + "," + oSourceOrderItems.OrderItems_PKey;
                                            }
                                        }
                                }
                            }
                        }
                    }


                    // The source row is re-taxed after its quantity or price change.
                    oSourceOrderItems.s_RecalculateTax()

                    /* MARK TO UPDATE IN DATABASE */
                    oSourceOrderItems.LastMod = cDate.fn_GetLastMod()
                    oSourceOrderItems.SyncTime = cDate.fn_GetSyncTime()
                    if(oSourceOrderItems.FlagForDB.equals("X"))
                    {
                        oSourceOrderItems.FlagForDB = "UPD"
                    }

                    // The next copy treats this copy as its previous row.
                    oCurParent = oCurDetail
                }

                /* Drop the rows marked for delete from the source order */
                coNewOrderItems = (m_oOrder!!.OrderItems.filter { it -> it.SplitType.uppercase() == "DELETE" }).toList()

                if(coNewOrderItems != null){
                    // Rows marked DELETE are removed by building a new list without them.
                    m_oOrder!!.OrderItems = m_oOrder!!.OrderItems.minus(coNewOrderItems);
                    return true
                }
            }

            return true
        }
        catch (ex: Exception)
        {
            mListener!!.onError("Failed To Create New Split Order's Items");
            return false
        }

    }

    /**
     * Adds dlIncreaseQty, scaled by each row's multiplier, to every row of group
     * csOrderItems_PKey, then reruns the order recalculations. Returns false without a message
     * when the cart is invalid, and with one when the cart has no ITEM rows.
     */
    fun Increase_OI_Quantity(
        csOrderItems_PKey: String,
        dlIncreaseQty: Double,
        dlIncreasePack: Int,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        blForceNoStockSale: Boolean = false,
        blSubscriptionValidate:Boolean=false): Boolean {

        if (!m_blCartValid) return false

        // The ITEM count comes from the order object, so a cart holding only child rows also
        // fails.
        if (m_oOrder.getITEM_Count() <= 0) {
            m_csError = "This cart has no order items."
            return false
        }


        try {

            val oFirstArray = m_oOrder.OrderItems.filter { a -> a.OrderItems_PKey.equals(csOrderItems_PKey); }.firstOrNull()
            ///Package
            for (oArray: mcCartOrderItems in m_oOrder.OrderItems) {
                if (!oArray.Group_OI_ID.equals(csOrderItems_PKey)) continue


                // Scaled by each member's multiplier, e.g. oiMultiplier 2 and dlIncreaseQty 3 add
                // 6 to Quantity, or take 6 off the negative quantity of a sale return.
                if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                    oArray.Quantity -= (oArray.oiMultiplier * dlIncreaseQty)
                    // Pack counts move by dlIncreasePack without scaling.
                    oArray.oiNoOfPack -= dlIncreasePack
                } else {
                    oArray.Quantity += (oArray.oiMultiplier * dlIncreaseQty)
                    oArray.oiNoOfPack += dlIncreasePack
                }
                // Example: quantity 6 with SaleInvUnit 12 gives SalePurQuantity 0.5. A unit of 0
                // or less is reset to 1 and the quantity copied.
                if (oArray.SaleInvUnit > 0.0) {
                    val dlInvoiceQty = oArray.Quantity / oArray.SaleInvUnit
                    oArray.SalePurQuantity = cDate.fn_GetDecimalValue(dlInvoiceQty,4L).toDouble()
                } else {
                    oArray.SaleInvUnit = 1.0
                    oArray.SalePurQuantity = oArray.Quantity
                }
                oArray.s_RecalculateTax()
                oArray.LastMod = cDate.fn_GetStringDateTime()
                oArray.SyncTime = cDate.fn_GetSyncTime()
                if (oArray.FlagForDB.equals("X")) oArray.FlagForDB = "UPD"


            }


            // Same recalculation order as the Add methods, so discounts and surcharges follow the
            // new quantity.
            s_Recalculate_Order_Discount()
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()
            m_oOrder.s_Calc_OrderCost()
            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X")) m_oOrder.FlagForDB = "UPD"



        } catch (e: Exception) {
            m_csError = e.toString()
            return false
        }

        return true
    }//fun
    //csMode "Void" removes the item; any other mode reduces its quantity
    fun Decrease_OI_Quantity(
        csOrderItems_PKey: String,
        csMode: String,
        dlDecreaseQty: Double,
        dlDecreasePack: Int,
        csKPNote_PKey: String,
        csNote: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csTID_PKey: String): Boolean {
        // Cleared first, so a false return with an empty message means the item was not found.
        m_csError = ""

        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        try {

            // A missing item returns false with m_csError empty.
            val oReduceItem = m_oOrder.OrderItems.firstOrNull { oi -> oi.OrderItems_PKey.equals(csOrderItems_PKey); }

            if(oReduceItem==null) return false

            ///Check is KP Note need to be included or not
            val blInvoicePrinted:Boolean=m_oOrder.CusPrintCnt>0 || !m_oOrder.Invoice_PKey.isNullOrEmpty()

            // A remark is needed once the invoice exists or was printed, or the item was already
            // sent to the kitchen.
            val blPrintItemRemark: Boolean = (blInvoicePrinted ||  oReduceItem.KPCnt > 0L)
            val csPrintItemRemark_Invoice: String
            val csPrintItemRemark_Type: String

            // The invoice flag is "Y" when the invoice was printed or issued. The KOT flag is "Y"
            // only when the item was sent and the invoice was not printed.
            csPrintItemRemark_Invoice = if(blInvoicePrinted) "Y" else "N";
            csPrintItemRemark_Type = if(!blInvoicePrinted && oReduceItem.KPCnt > 0L) "Y" else "N";

            var csPrintItemRemarkText: String = ""

            // Example: an invoice key, a customer print and a sent item give "[Invoiced Customer
            // Printed Kot Printed ]", appended to the note.
            if (blPrintItemRemark) {
                if (!m_oOrder.Invoice_PKey.isNullOrEmpty()) csPrintItemRemarkText = "Invoiced "
                if (m_oOrder.CusPrintCnt > 0) csPrintItemRemarkText += "Customer Printed "
                if (oReduceItem.KPCnt > 0) csPrintItemRemarkText += "Kot Printed "
                if (csPrintItemRemarkText.isNotEmpty()) csPrintItemRemarkText =
                    "[" + csPrintItemRemarkText + "]"
            }

            val csSubscriptionItemKey=oReduceItem.SubscriberItem_PKey
            val csItemKey: String = if (m_oOrder.Store_Type.equals(eEnums.eStore_Type.Retail.toString())) oReduceItem.InventoryItem_PKey
            else if (oReduceItem.StoreItemSize_PKey.isNotEmpty()) oReduceItem.StoreItemSize_PKey
            else oReduceItem.StoreItem_PKey
            var dlVoidQty: Double = 0.0
            var blDeleteOrderItems:Boolean=false
            // The mode is compared with case, so only "Void" voids directly.
            if (csMode.equals("Void")) {
                blDeleteOrderItems=true
                dlVoidQty=oReduceItem.Quantity

            }else {

                //Package
                for (oArray: mcCartOrderItems in m_oOrder.OrderItems) {
                    if (!oArray.Group_OI_ID.equals(csOrderItems_PKey)) continue

                    // Each group row is reduced only while its quantity stays above the scaled
                    // amount: quantity 5 reduced by 2 leaves 3, but reducing by 5 voids the whole
                    // group. One row failing the test voids the group even if other rows were
                    // already reduced.
                    if (abs(oArray.Quantity) > oArray.oiMultiplier * dlDecreaseQty) {
                        if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                            //Sale return quantities are negative, so reducing them moves them toward zero
                            oArray.Quantity += (oArray.oiMultiplier * dlDecreaseQty)
                            oArray.oiNoOfPack += dlDecreasePack

                            if (oArray.SaleInvUnit > 0.0) {
                                val dlInvoiceQty = oArray.Quantity / oArray.SaleInvUnit
                                oArray.SalePurQuantity = cDate.fn_GetDecimalValue(dlInvoiceQty,4L).toDouble()
                            } else {
                                oArray.SaleInvUnit = 1.0
                                oArray.SalePurQuantity = oArray.Quantity
                            }
                            oArray.s_RecalculateTax()
                            oArray.LastMod = cDate.fn_GetStringDateTime()
                            oArray.SyncTime = cDate.fn_GetSyncTime()
                            if (oArray.FlagForDB.equals("X")) oArray.FlagForDB = "UPD"
                        }
                        else {
                            // Sales reduce toward zero by multiplier × amount, and pack counts by
                            // dlDecreasePack.
                            oArray.Quantity -= (oArray.oiMultiplier * dlDecreaseQty)
                            oArray.oiNoOfPack -= dlDecreasePack

                            if (oArray.SaleInvUnit > 0.0) {
                                val dlInvoiceQty = oArray.Quantity / oArray.SaleInvUnit
                                oArray.SalePurQuantity = cDate.fn_GetDecimalValue(dlInvoiceQty,4L).toDouble()
                            } else {
                                oArray.SaleInvUnit = 1.0
                                oArray.SalePurQuantity = oArray.Quantity
                            }
                            oArray.s_RecalculateTax()
                            oArray.LastMod = cDate.fn_GetStringDateTime()
                            oArray.SyncTime = cDate.fn_GetSyncTime()
                            if (oArray.FlagForDB.equals("X")) oArray.FlagForDB = "UPD"
                        }

                        // The audit quantity is the requested amount, not the scaled one.
                        dlVoidQty = dlDecreaseQty
                    } else {
                        // The audit quantity becomes the whole line quantity when the line is
                        // voided.
                        dlVoidQty = oReduceItem.Quantity
                        //Nothing would remain, so the item is voided
                        blDeleteOrderItems=true

                    }

                }//foreach


            }

            // A reduction of an item already on a ticket is recorded on the order in
            // Voided_KOT_ITEM_PKey and Voided_KOT_ITEM_Qty.
            if(oReduceItem.KOT_PKey.isNotEmpty() && dlVoidQty>0){
                m_oOrder.Voided_KOT_ITEM_PKey = csOrderItems_PKey
                m_oOrder.Voided_KOT_ITEM_Qty = dlVoidQty}

            ///Check if its deleted
            if(blDeleteOrderItems){

                // All group rows are removed, along with every discount txn of the ITEM.
                val listDelete: ArrayList<mcCartOrderItems> = ArrayList()
                listDelete.addAll(m_oOrder.OrderItems.filter { a->a.Group_OI_ID.equals(csOrderItems_PKey) })

                m_oOrder.OrderItems = m_oOrder.OrderItems.minus(listDelete)
                Del_DiscountTxn_ByItem(m_oOrder.Orders_PKey, csOrderItems_PKey)

                // The key is appended to the comma-separated DeletedOIPKeys.
                if(m_oOrder.DeletedOIPKeys.isNotEmpty()) m_oOrder.DeletedOIPKeys=m_oOrder.DeletedOIPKeys+","+csOrderItems_PKey
                else m_oOrder.DeletedOIPKeys=csOrderItems_PKey

            }



            // Audit rows are written only when the invoice was printed or issued or the item was
            // sent to the kitchen.
            if (blPrintItemRemark) {

                if (!blDeleteOrderItems) ///No Deletion Yet, add reduce qty rec
                    // The audit row uses the row's current Price, so its Amount is price × removed
                    // quantity, with "ReduceQty" for a partial reduction and "Void" for a removal.
                    AddNew_DelRecords(csTID_PKey, m_oOrder.Orders_PKey,
                        csOrderItems_PKey, "",
                        csEmployee_PKey, csKPNote_PKey,
                        "OrderItems", "ReduceQty", oReduceItem.Name, dlVoidQty, oReduceItem.Price, csNote + csPrintItemRemarkText, csPrintItemRemark_Invoice,
                        csPrintItemRemark_Type, oReduceItem.KOT_PKey)
                else  ///If deleted, log deletion
                    AddNew_DelRecords(csTID_PKey, m_oOrder.Orders_PKey, csOrderItems_PKey,
                        "", csEmployee_PKey, csKPNote_PKey,
                        "OrderItems", "Void", oReduceItem.Name, dlVoidQty, oReduceItem.Price, csNote + csPrintItemRemarkText, csPrintItemRemark_Invoice,
                        csPrintItemRemark_Type, oReduceItem.KOT_PKey)
            }


            //Recalculate
            s_Recalculate_Order_Discount()
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()
            m_oOrder.s_Calc_OrderCost()
            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X")) m_oOrder.FlagForDB = "UPD"

            //Check if this needs to return subscriptions
            if(m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SubscriptionSale.toString())){
                // For subscription sales with a subscriber item, the removed quantity is handed
                // back to that item.
                if(csSubscriptionItemKey.isNotEmpty())
                   fn_VoidSubscriberItem_FromOnline(csSubscriptionItemKey,dlVoidQty)
                    }


        } catch (e: Exception) {
            m_csError = "Failed To Decrease Quantity. " + e.message
            return false
        }

        return true
    }//fun

        /**
         * Returns the live cart object, the same one PCartData exposes.
         */
        fun GetCartOrders():mcCartOrders{
        return m_oOrder
    }

        // Adds the order item csOrderItems_PKey and its grouped lines to the cart again,
        // or raises the quantity of a matching line that has not been sent to the kitchen yet.
        fun Add_ReOrder_ITEM_ToCart(csOrderItems_PKey:String, csTID_PKey:String, csEmployee_PKey:String, csEmployee_Name:String, blForceNoStockSale:Boolean) : Boolean
        {
            // Copies are collected here first and added to the cart only if no merge target is
            // found.
            var items = mutableListOf<mcCartOrderItems>()
            var oOrderItem:mcCartOrderItems?
            var intMasterNo:Double = 0.0
            var csItemPKey:String
            var csItemSizePKey:String

            if (!m_blCartValid) {
                m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
                return false
            }

            try {
                // If Max_SeqNo cannot be read, the copy group starts at sequence 1.
                intMasterNo = m_oOrder.Max_SeqNo
            }catch (_: RuntimeException){

            }
            intMasterNo += 1

            var lstOrderItem:MutableList<mcCartOrderItems> = m_oOrder.OrderItems;

            // The root row supplies the store item, size and packaging for the merge search.
            var lstRootOrderItem : List<mcCartOrderItems> = lstOrderItem.filter { it.OrderItems_PKey.equals(csOrderItems_PKey) }

            oOrderItem = lstRootOrderItem.firstOrNull()
            try {
                try {


                    m_csNew_OrderItems_PKey = ""

                    // Every row of the group is copied with quantity 1 and no key, keeping its
                    // level, sequence, price and item discount settings. Nothing is added to the
                    // cart yet.
                    for (item in m_oOrder.OrderItems) {
                        if (item.Group_OI_ID.equals(csOrderItems_PKey)) {
                            var oNewItem = mcCartOrderItems()
                            oNewItem.OrderItems_PKey = ""
                            oNewItem.ClientDB_Code = item.ClientDB_Code
                            oNewItem.OrderItems_SerialNo = item.OrderItems_SerialNo
                            oNewItem.Store_PKey = item.Store_PKey
                            oNewItem.Order_PKey = item.Order_PKey
                            oNewItem.TID_PKey = csTID_PKey
                            oNewItem.Create_Emp_PKey = csEmployee_PKey;
                            oNewItem.Location_PKey = item.Location_PKey
                            oNewItem.ChkInNumDate = cDate.fn_GetNumDate()
                            oNewItem.ChkInDecTime = cDate.fn_GetDecTime()
                            oNewItem.Time = cDate.fn_GetTimeWithAMPM(cDate.fn_GetDecTime())
                            oNewItem.LastMod = cDate.fn_GetStringDateTime()

                            oNewItem.Type = item.Type
                            oNewItem.PrintCode = item.PrintCode

                            oNewItem.StoreCategory_PKey = item.StoreCategory_PKey
                            oNewItem.StoreItem_PKey = item.StoreItem_PKey
                            oNewItem.StoreItemSize_PKey = item.StoreItemSize_PKey
                            oNewItem.Builder_PKey = item.Builder_PKey

                            oNewItem.AttrOpt_PKey = item.AttrOpt_PKey
                            oNewItem.AttrQues_PKey = item.AttrQues_PKey
                            oNewItem.Modifier_PKey = item.Modifier_PKey

                            oNewItem.Tables_Seat_PKey = item.Tables_Seat_PKey
                            oNewItem.Tables_Seat_Name = item.Tables_Seat_Name
                            oNewItem.InventoryItem_PKey = item.InventoryItem_PKey

                            oNewItem.SalePriceLevel = item.SalePriceLevel

                            oNewItem.PurchaseUOM = item.PurchaseUOM
                            oNewItem.InventoryUOM = item.InventoryUOM
                            oNewItem.SaleUOM = item.SaleUOM
                            oNewItem.SaleInvUnit = item.SaleInvUnit
                            oNewItem.OrgPrice = item.OrgPrice
                            oNewItem.DouPrice = item.DouPrice
                            oNewItem.Price = item.Price
                            oNewItem.MRP = item.MRP
                            // Quantity is 1 whatever the source quantity, so a reorder adds one
                            // unit.
                            oNewItem.Quantity = 1.0
                            oNewItem.SalePurQuantity = 1.0

                            oNewItem.Name = item.Name
                            oNewItem.KitchenDispNm = item.KitchenDispNm
                            oNewItem.AltNm = item.AltNm
                            oNewItem.Location_Name = item.Location_Name
                            oNewItem.StoreCategory_Name = item.StoreCategory_Name

                            oNewItem.Level = item.Level
                            oNewItem.Group_OI_ID = item.Group_OI_ID
                            oNewItem.Parent_Seq_No = item.Parent_Seq_No

                            oNewItem.Seq_No = item.Seq_No
                            oNewItem.Master_No = item.Master_No
                            oNewItem.Printer = item.Printer

                            oNewItem.IsDiscnApld = item.IsDiscnApld
                            oNewItem.DiscnBy = item.DiscnBy
                            oNewItem.DiscnRate = item.DiscnRate

                            oNewItem.TaxGroup_Pkey = item.TaxGroup_Pkey;
                            oNewItem.HSN_Code = item.HSN_Code

                            oNewItem.MarkForKP = "Y"
                            oNewItem.KPCnt = 0
                            oNewItem.SendToKitchen = "N"
                            oNewItem.Service_Type = item.Service_Type
                            oNewItem.HasPackaging = item.HasPackaging

                            oNewItem.FlagForDB = "NEW"

                            items.add(oNewItem)
                        }
                    }

                    // An unknown or empty group returns false without a message.
                    if (items.size > 0) {

                        // The merge target must match the source ITEM's store item, its size when
                        // it has one, and its packaging. The source itself qualifies when it is
                        // still unsent and without options, so reordering such an item raises its
                        // quantity by 1.
                        csItemPKey = oOrderItem!!.StoreItem_PKey
                        csItemSizePKey = oOrderItem!!.StoreItemSize_PKey

                        if (m_oOrder.OrderItems != null && m_oOrder.OrderItems.size > 0) {

                            try {
                                var oExistingOI: mcCartOrderItems?

                                if (csItemSizePKey.isNotBlank()) {
                                    // Both searches require an unsent, option-free,
                                    // non-complimentary ITEM, without the token or service type
                                    // checks of the Add methods.
                                    oExistingOI = m_oOrder!!.OrderItems.filter {
                                        it.Type.equals("ITEM", true) && it.StoreItem_PKey.equals(csItemPKey)
                                                && it.StoreItemSize_PKey.equals(csItemSizePKey)
                                                && it.KPCnt == 0L && it.TotalAttribute == 0L
                                                && it.HasPackaging.equals(oOrderItem!!.HasPackaging)
                                                && it.IsComplimentory.equals("N")
                                    }.firstOrNull()
                                } else {
                                    oExistingOI = m_oOrder!!.OrderItems.filter {
                                        it.Type.equals("ITEM", true) && it.StoreItem_PKey.equals(csItemPKey)
                                                && it.KPCnt == 0L && it.TotalAttribute == 0L
                                                && it.HasPackaging.equals(oOrderItem!!.HasPackaging)
                                                && it.IsComplimentory.equals("N")
                                    }.firstOrNull()
                                }

                                if (oExistingOI != null) {
                                    // A merge adds 1 through Increase_OI_Quantity, and the
                                    // collected copies are discarded.
                                    Increase_OI_Quantity(oExistingOI.OrderItems_PKey, 1.0, 0, csEmployee_PKey, csEmployee_Name)
                                    m_csNew_OrderItems_PKey = oExistingOI.OrderItems_PKey
                                    return true
                                }
                            } catch (_: Exception) {
                                // fall back to adding the copies as new lines
                            }

                        }

                        var csGroupLvl2 = ""
                        var csGroupLvl3 = ""
                        var csGroupID = ""

                        // Copies are processed by Seq_No, so the ITEM (sequence 0) comes first and
                        // sets csGroupID for its children.
                        for (oItem in items.sortedBy { it.Seq_No }) {
                            // A new key is generated for every copy, and an empty key stops the
                            // reorder with false before anything is added.
                            val csNewPKey: String = if ("".isBlank()) cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems") else ""
                            if (csNewPKey.isBlank()) {
                                return false
                            }

                            oItem.OrderItems_PKey = csNewPKey
                            oItem.ClientDB_Code = cCartHelper.getClientDBCode()
                            oItem.OrderItems_SerialNo = cCartHelper.getSerialNo()
                            oItem.Quantity = 1.0
                            if (oItem.SaleInvUnit > 0.0) {
                                // SalePurQuantity is 1 divided by SaleInvUnit without rounding, so
                                // 4 units give 0.25.
                                oItem.SalePurQuantity = oItem.Quantity / oItem.SaleInvUnit
                            } else {
                                oItem.SalePurQuantity = oItem.Quantity
                            }

                            oItem.pTaxRateList(cGlobalData.g_oTaxRateLst)
                            // Tax is rebuilt from the copied TaxGroup_Pkey and the order's current
                            // settings.
                            oItem.s_SetTax(m_oOrder.Store_PKey, m_oOrder.HasTax, oItem.TaxGroup_Pkey,
                                m_oOrder.Service_Type, m_oOrder.EDType, m_oOrder.EDSubType, m_oOrder.IsExemptTax)

                            oItem.MarkForKP = "Y"
                            oItem.KOT_PKey = ""
                            oItem.KPCnt = 0
                            oItem.SendToKitchen = "N"

                            // Group links are rebuilt from the new keys. Children get the new ITEM
                            // key, and level-3 and deeper rows get the latest level-2 and level-3
                            // keys seen before them.
                            if (oItem.Type.equals("ITEM", true)) {
                                csGroupID = csNewPKey
                            } else {
                                if (oItem.Level == 2) {
                                    csGroupLvl2 = csNewPKey
                                }
                                if (oItem.Level == 3) {
                                    csGroupLvl3 = csNewPKey
                                }
                            }

                            if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString())) {
                                oItem.IsComplimentory = "Y"
                            }

                            // Orders without stock management mark "X", and managed stock without
                            // live updates marks "Y". Otherwise the copy keeps its default.
                            if (m_oOrder.MgnSaleStock.equals("N")) {
                                oItem.ToProcInventory = "X"
                            } else if (m_oOrder.IsSupportLiveStkUpd.equals("N")) {
                                oItem.ToProcInventory = "Y"
                            }

                            oItem.Group_OI_ID = csGroupID
                            oItem.Group_OI_Lvl_2_ID = csGroupLvl2
                            oItem.Group_OI_Lvl_3_ID = csGroupLvl3

                            // Example: Max_SeqNo 7 gives Parent_Seq_No 8, and an option with
                            // Seq_No 0.01 gets Master_No 8.01.
                            oItem.Parent_Seq_No = intMasterNo
                            oItem.Master_No = oItem.Parent_Seq_No + oItem.Seq_No

                            oItem.LastMod = cDate.fn_GetStringDateTime()
                            oItem.SyncTime = cDate.fn_GetSyncTime()
                            if (oItem.FlagForDB.equals("X")) {
                                oItem.FlagForDB = "UPD"
                            }
                            oItem.Type.equals("ITEM", true)
                        }

                        // The reported key is the new ITEM copy's key.
                        m_csNew_OrderItems_PKey = csGroupID
                        // plus builds a new list, so OrderItems is replaced rather than appended
                        // to.
                        m_oOrder.OrderItems = m_oOrder.OrderItems.plus(items).toList()

                        s_Recalculate_Order_Discount()
                        s_Recalculate_Order_Complimentory()
                        s_SetOrderItemsCalculatedValue()
                        s_Recalculate_Surcharge()
                        m_oOrder.s_Calc_OrderCost()

                        m_oOrder.Mod_Emp_PKey = csEmployee_PKey
                        m_oOrder.Mod_Emp_Name = csEmployee_Name
                        m_oOrder.LastMod = cDate.fn_GetStringDateTime()
                        m_oOrder.SyncTime = cDate.fn_GetSyncTime()
                        if (m_oOrder.FlagForDB.equals("X")) {
                            m_oOrder.FlagForDB = "UPD"
                        }
                        return true

                    } else {
                        return false
                    }

                } catch (e: Exception) {
                    m_csError = "Failed To Reorder Item. " + e.message
                    return false
                }
            } finally {
            }
        }




    fun Update_OI_Note_ToCart(
        csOrderItems_PKey: String,
        csInternalNote: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csKPNote_PKey: String
    ): Boolean {
        // Fails with the mapped no-active-order message when the cart is invalid.
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            // Only the row with this exact key changes, not its children. The order is marked
            // changed even when no row matched.
            if (m_oOrder.OrderItems != null) {
                for (items in m_oOrder.OrderItems!!) {
                    if (items.OrderItems_PKey.equals(csOrderItems_PKey)) {

                        items.KPNote_PKey = csKPNote_PKey
                        items.InternalNote = csInternalNote

                        items.LastMod = cDate.fn_GetStringDateTime()
                        items.SyncTime = cDate.fn_GetSyncTime()
                        if (items.FlagForDB.equals("X"))
                            items.FlagForDB = "UPD"
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Order Item Note. " + ex.message
            return false
        }
    }

    fun Update_OI_Name_ToCart(
        csOrderItems_PKey: String,
        csNewItemName: String,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            if (m_oOrder.OrderItems != null) {
                for (items in m_oOrder.OrderItems!!) {
                    if (items.OrderItems_PKey.equals(csOrderItems_PKey)) {

                        // Both the display name and the kitchen name take the new text, and no
                        // code prefix or size suffix is reapplied.
                        items.Name = csNewItemName
                        items.KitchenDispNm = csNewItemName

                        items.LastMod = cDate.fn_GetStringDateTime()
                        items.SyncTime = cDate.fn_GetSyncTime()
                        if (items.FlagForDB.equals("X"))
                            items.FlagForDB = "UPD"
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Update Order Item Name. " + ex.message
            return false
        }
    }

    fun Change_OI_Price_ToCart(
        csOrderItems_PKey: String,
        dlPrice: Double,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {
        // Cleared first, so a later error message belongs to this call.
        m_csError = ""
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            // The order counts as printed when it has a customer print or an invoice key.
            var csAlreadyPrinted: String = "Y"
            var iAlreadyPrinted: Int = 1
            if (m_oOrder.CusPrintCnt <= 0) {
                if (m_oOrder.Invoice_PKey.length == 0) {
                    csAlreadyPrinted = "N"
                    iAlreadyPrinted = 0
                }
            }

            if (m_oOrder.OrderItems != null) {
                for (items in m_oOrder.OrderItems!!) {
                    if (items.OrderItems_PKey.equals(csOrderItems_PKey)) {
                        // Only the row with this key is repriced, and its children keep their
                        // prices.
                        items.Price = dlPrice

                        items.s_RecalculateTax()

                        // After printing, each price change is logged as a ChangePrice audit row
                        // with the new price and the row's kitchen-sent state.
                        if (iAlreadyPrinted == 1) {
                            var csIsKOT_Send: String = "Y";
                            if (items.KPCnt > 0) csIsKOT_Send = "Y";
                            else csIsKOT_Send = "N";

                            // Amount on the audit row is the new price times the full line
                            // quantity.
                            AddNew_DelRecords(
                                m_oOrder.TID_PKey, m_oOrder.Orders_PKey, csOrderItems_PKey, "",
                                csEmployee_PKey, "", "OrderItems", "ChangePrice",
                                items.Name, items.Quantity, items.Price, "",
                                csAlreadyPrinted, csIsKOT_Send, items.KOT_PKey
                            );
                        }

                        items.LastMod = cDate.fn_GetStringDateTime();
                        items.SyncTime = cDate.fn_GetSyncTime();
                        if (items.FlagForDB.equals("X"))
                            items.FlagForDB = "UPD"
                    }
                }
            }

            s_Recalculate_Order_Discount();
            s_Recalculate_Order_Complimentory();
            s_SetOrderItemsCalculatedValue();
            s_Recalculate_Surcharge();
            m_oOrder.s_Calc_OrderCost();

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Change Price. " + ex.message
            return false
        }
    }

    fun AddNew_L1_Kit_ToCart(
        csITEM_OI_PKey: String,
        csTID_PKey: String,
        csLocation_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        oSel_KIT: mcStoreItemKit
    ): Boolean {
        // Reports the no-active-order code name through mListener when the cart is invalid.
        if (m_blCartValid == false) {
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false;
        }

        try {
            m_csNew_OrderItems_PKey = ""
            var oParent: mcCartOrderItems? = null
            try {
                // A missing parent, or an exception while looking it up, reports
                // PC_InvalidParentOrderItems.
                oParent =
                    m_oOrder.OrderItems.filter { x -> x.OrderItems_PKey.equals(csITEM_OI_PKey) }
                        .firstOrNull()
                if (oParent == null) {
                    mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                    return false
                }
            } catch (ex: Exception) {
                mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                return false
            }

            val items: mcCartOrderItems = mcCartOrderItems()

            if (m_csNew_OrderItems_PKey.isBlank())
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems");
            items.OrderItems_PKey = m_csNew_OrderItems_PKey
            items.ClientDB_Code = cCartHelper.getClientDBCode()
            items.OrderItems_SerialNo = cCartHelper.getSerialNo()
            items.Store_PKey = m_oOrder.Store_PKey
            items.Order_PKey = m_oOrder.Orders_PKey
            items.TID_PKey = csTID_PKey
            items.Create_Emp_PKey = csEmployee_PKey
            // The kit row takes the parent's location, not csLocation_PKey.
            items.Location_PKey = oParent.Location_PKey

            items.ChkInNumDate = cDate.fn_GetNumDate()
            items.ChkInDecTime = cDate.fn_GetDecTime()
            items.Time = cDate.fn_GetStringTime()
            // Kit components are KIT rows at level 2 under the parent item.
            items.Type = "KIT"
            items.PrintCode = "" + oParent.PrintCode
            items.StoreItem_Type = oParent.StoreItem_Type

            items.StoreItem_Code = ""
            items.IsNewArrival = "N"
            items.Store_Type = m_oOrder.Store_Type
            items.StoreCategory_PKey = oSel_KIT.C_StoreCategory_PKey
            items.StoreItem_PKey = oSel_KIT.C_StoreItem_PKey
            items.StoreItemSize_PKey = oSel_KIT.C_StoreItemSize_PKey
            items.oiMultiplier = oSel_KIT.Multiplier;
            if (items.oiMultiplier <= 0)
                items.oiMultiplier = 1.0;

            // ItemType "SIZE" in any case takes the size names, and other types take the item
            // names, each with a kitchen name fallback.
            if (oSel_KIT.ItemType.uppercase(Locale.getDefault()).equals("SIZE")) {
                items.Name = oSel_KIT.C_StoreItemSize_Name
                if (oSel_KIT.C_StoreItemSize_KitchenDispNm.isNullOrEmpty())
                    items.KitchenDispNm = oSel_KIT.C_StoreItemSize_Name
                else
                    items.KitchenDispNm = oSel_KIT.C_StoreItemSize_KitchenDispNm
                items.AltNm = oSel_KIT.C_StoreItemSize_AltNm
            } else {
                items.Name = oSel_KIT.C_StoreItem_Name
                if (oSel_KIT.C_StoreItem_KitchenDispNm.isNullOrEmpty())
                    items.KitchenDispNm = oSel_KIT.C_StoreItem_Name
                else
                    items.KitchenDispNm = oSel_KIT.C_StoreItem_KitchenDispNm
                items.AltNm = oSel_KIT.C_StoreItem_AltNm
            }

            items.Location_Name = oParent.Location_Name
            items.StoreCategory_Name = oParent.StoreCategory_Name

            items.Printer = m_oService!!.fn_GetPrinterType(oSel_KIT.C_Printer)

            // Kit rows are priced at 0, so the parent's AttributeCost does not change while its
            // TotalAttribute still rises.
            items.OrgPrice = 0.0
            items.DouPrice = 0.0
            items.Price = 0.0
            items.SalePriceLevel = oParent.SalePriceLevel

            items.SaleUOM = oSel_KIT.C_SaleUOM
            items.PurchaseUOM = oSel_KIT.C_SaleUOM
            items.InventoryUOM = oSel_KIT.C_SaleUOM
            items.SaleInvUnit = 1.0
            items.oiUnitUsed = 1.0

            // Quantity is parent quantity times the kit multiplier, for example 2 × 3 = 6.
            items.SalePurQuantity = oParent.Quantity * items.oiMultiplier
            items.Quantity = oParent.Quantity * items.oiMultiplier;
            items.Level = 2;
            items.Group_OI_ID = csITEM_OI_PKey;

            items.Parent_Seq_No = oParent.Parent_Seq_No;
            // Sequence steps by 0.01, like a level-2 option, and the parent's ChildSeqNo advances
            // with it.
            items.Seq_No = oParent.ChildSeqNo + 0.01;
            items.Master_No = items.Parent_Seq_No + items.Seq_No;
            oParent.ChildSeqNo = oParent.ChildSeqNo + 0.01;

            items.SaleInvMode = oSel_KIT.C_InventoryMode

            if (m_oOrder.MgnSaleStock.equals("N"))
                items.ToProcInventory = "X"

            items.HSN_Code = oParent.HSN_Code
            items.pTaxRateList(cGlobalData.g_oTaxRateLst)
            items.s_SetTax(
                m_oOrder.Store_PKey, m_oOrder.HasTax, oParent.TaxGroup_Pkey,
                m_oOrder.Service_Type, m_oOrder.EDType, m_oOrder.EDSubType, m_oOrder.IsExemptTax
            );

            items.MarkForKP = "Y"
            items.KPCnt = 0
            items.SendToKitchen = "N"

            if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString()))
                items.IsComplimentory = "Y";

            if (m_oService!!.POSTakeTableBooking.equals("Y")) {
                items.Tables_Seat_PKey = oParent.Tables_Seat_PKey
                items.Tables_Seat_Name = oParent.Tables_Seat_Name
            }
            items.TokenSeqNo = m_oOrder.MaxTokenSeqNo
            items.Service_Type = oParent.Service_Type
            items.LastMod = cDate.fn_GetLastMod()
            items.SyncTime = cDate.fn_GetSyncTime()
            items.FlagForDB = "NEW"

            // The kit row is appended before the parent's totals are changed.
            m_oOrder.OrderItems!!.add(items);

            for (oItem in m_oOrder.OrderItems!!) {
                if (oItem.OrderItems_PKey.equals(csITEM_OI_PKey)) {
                    // TotalAttribute above 0 takes the parent out of merge searches.
                    oItem.TotalAttribute = oItem.TotalAttribute + 1
                    oItem.AttributeCost = oItem.AttributeCost + (items.Price * items.oiMultiplier)
                    oItem.s_RecalculateTax();
                }
            }

            s_Recalculate_Order_Discount();
            s_Recalculate_Order_Complimentory();
            s_SetOrderItemsCalculatedValue();
            s_Recalculate_Surcharge();
            m_oOrder.s_Calc_OrderCost();

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csNew_OrderItems_PKey = ""
            mListener!!.onError("Failed To Add Kit Item. " + ex.message);
            return false;
        }
    }

    fun Apply_CouponDiscount_ToCart(
            csDiscount_PKey: String
            , csDiscount_By: String
            , dlDiscount_Amt: Double
            , dlDiscount_OnAbove: Double
            , dlDiscount_MaxAmt: Double
            , csDiscount_IsExcldNew: String
            , csEmployee_PKey: String
            , csEmployee_Name: String
    ) : Boolean
    {
        var blIsValid = false
        // Cleared first, so the finally block reports only messages from this call.
        m_csError = ""

        var cs = ""

        // This failure returns before the try, so the finally block does not notify the listener.
        if (!m_blCartValid) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        // Subscription sales refuse coupons, also before the try.
        if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.SubscriptionSale.toString()) {
            m_csError = "Unable to apply discount on subscription sale!!!"
            return false
        }

        try {
            // Example: with a threshold of 500 and an item total of 450, the coupon is refused. A
            // threshold of 0 or below means none.
            if (dlDiscount_OnAbove > 0 && m_oOrder.Item_TotalCost < dlDiscount_OnAbove) {
                m_csError = "Taget amount not matched!!!"
                return false
            }

            // "A" exactly or AMOUNT in any case gives Amount, and anything else gives Percent.
            var csDiscnBy = when {
                csDiscount_By == "A" -> eEnums.eOIDiscountBy.Amount.toString()
                csDiscount_By.uppercase() == "AMOUNT" -> eEnums.eOIDiscountBy.Amount.toString()
                else -> eEnums.eOIDiscountBy.Percent.toString()
            }

            // These order fields drive s_Recalculate_Order_Discount, which spreads the coupon over
            // the items.
            m_oOrder.Ord_Discount_PKey = csDiscount_PKey
            m_oOrder.DiscnBy = csDiscnBy
            m_oOrder.DiscnRate = dlDiscount_Amt
            // The maximum amount becomes the discount cap. A value of 0 means no cap.
            m_oOrder.Discn_AvalAmt = dlDiscount_MaxAmt

            // Calculated values are refreshed first here, unlike the Add methods, before discount,
            // complimentary and surcharge.
            s_SetOrderItemsCalculatedValue()

            s_Recalculate_Order_Discount()

            s_Recalculate_Order_Complimentory()

            s_Recalculate_Surcharge()

            m_oOrder.s_Calc_OrderCost()

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.flagForDB.equals("X", true)) {
                m_oOrder.flagForDB = "UPD"
            }

            // From here the coupon is applied, and the rest only builds its audit row.
            var csKOTPrint = "N"
            var csInvoice  = "N"
            blIsValid = true
            // An invoice key or a customer print turns the audit type into "ApldDiscAfterInv" and
            // the invoice flag into "Y".
            if (m_oOrder.Invoice_PKey.isNullOrEmpty() == false) {
                csInvoice = "Y"
                blIsValid = false
            }

            if (m_oOrder.CusPrintCnt > 0) {
                csInvoice = "Y"
                blIsValid = false
            }
            // A kitchen print marks the audit row's KOT flag "Y".
            if (m_oOrder.K_PrintCnt > 0) {
                csKOTPrint = "Y"
                cs = "Kot Printed "
            }

            if (cs.isNullOrEmpty() == false) {
                cs += ""
            }

            var csRqtType = "ApldDiscount"
            if (blIsValid == false) {
                csRqtType = "ApldDiscAfterInv"
            }

            // Example note: "Discount applied of amount 50.0" for "A", and the percent wording
            // otherwise.
            var csNote = "Discount applied of "
            if (csDiscount_By.equals("A") || csDiscount_By.equals("AMOUNT")) {
                csNote += "amount $dlDiscount_Amt"
            }
            else {
                csNote += "percent $dlDiscount_Amt"
            }

            // A failure to add the audit row sets m_csError, which the finally block reports,
            // while the method still returns true.
            AddNew_DelRecords(m_oOrder.TID_PKey!!, m_oOrder.Orders_PKey!!,
                    "",
                    "",
                    csEmployee_PKey,
                    "",
                    "Orders",
                    csRqtType,
                    csNote,
                    1.0,
                    0.0,
                    "",
                    csInvoice,
                    csKOTPrint,
                    ""
            )
        }
        catch (ex: Exception) {
            // The exception's message is not part of this error text.
            m_csError = "Failed To Apply Coupon Discount At Cart. "
            return false
        }
        finally {
            // Runs for every exit from the try, including the threshold refusal, and reports any
            // message to mListener.
            if (m_csError.isNullOrEmpty() == false) {
                mListener?.onError(m_csError)
            }
        }
        return true
    }

    public fun AddNew_KOT(
            csStore_PKey: String
            , csTID_PKey: String
            , csTID_MHCode: String
            , csEmployee_PKey: String
            , csEmployee_Name: String
            , csOrders_PKey: String
            , csType: String
    ): Boolean {
        // Holds the display text for the ticket, copied to m_csKOT_DispNo at the end.
        var csKOTNos = ""

        // Fails with the mapped no-active-order message through mListener when the cart is
        // invalid.
        if (m_blCartValid == false) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false
        }

        try {

            var csKOT_PKey = ""
            if (csKOT_PKey.isNullOrBlank()) {
                // A new KOT key is generated on every call, and an empty key reports
                // GE_FailedToGeneratePKey.
                csKOT_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "KOT")
            }
            if (csKOT_PKey.isNullOrEmpty()) {
                mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.GE_FailedToGeneratePKey.toString()))
                return false
            }

            var objKOT = mcCartKOT()
            objKOT.KOT_PKey = csKOT_PKey
            objKOT.ClientDB_Code = cCartHelper.getClientDBCode()
            objKOT.KOT_SerialNo = cCartHelper.getSerialNo()
            objKOT.Store_PKey = m_oOrder!!.Store_PKey
            objKOT.TID_PKey = csTID_PKey
            objKOT.Employee_PKey = csEmployee_PKey
            objKOT.Order_PKey = csOrders_PKey
            objKOT.Status = "Pending"
            objKOT.Type = csType
            // A new ticket starts with one print, and UpdateFailedKOTPrint lowers it when printing
            // fails.
            objKOT.PrintCount = 1

            // Creation date and time are taken as the ticket is created, and CreateTm is later
            // printed on the ticket.
            objKOT.CreateDt = cDate.fn_GetStringDate()
            objKOT.CreateNumDt = cDate.fn_GetNumDate()
            objKOT.CreateTm = cDate.fn_GetTimeWithAMPM(cDate.fn_GetDecTime())
            objKOT.CreateDecTm = cDate.fn_GetDecTime()

            // Module name used to look up the ticket display number
            var csMod = "KOT"
            // The ticket type picks the module name used to find its display number. Kitchen and
            // unknown types use "KOT".
            when (csType) {
                "Others" -> {
                    csMod = "OOT"
                }

                "Challan" -> {
                    csMod = "DOT"
                }

                "Bar" -> {
                    csMod = "BOT"
                }

                "Salad" -> {
                    csMod = "SOT"
                }
            }


            // With a display-number list present, a module missing from it returns false without
            // adding the ticket or giving a message. Without a list, the ticket is added with no
            // display text.
            if (cGlobalData.g_oDisplayNoDataList != null && cGlobalData.g_oDisplayNoDataList!!.size > 0) {
                var objDisNum = cGlobalData.g_oDisplayNoDataList!!.filter {  it.Module_Name.equals(csMod, true) }.firstOrNull()
                if (objDisNum == null) {
                    return false
                }
                objKOT.TicketToPrint = objDisNum!!.DisplayText
                objKOT.Day_Count = objDisNum!!.DisplayNumber.toInt()
                csKOTNos = objDisNum!!.DisplayText!!
            }

            objKOT.LastMod = cDate.fn_GetStringDateTime()
            objKOT.SyncTime = cDate.fn_GetSyncTime()

            objKOT.flagForDB = "NEW"

            // The ticket joins the order's KOT list, which must already exist.
            m_oOrder.KOT.add(objKOT)

            // The key is remembered per type, so the s_OnPrintSuccess handlers can find the ticket
            // they just printed.
            when (csType) {
                "Others" -> {
                    m_inOthers_CreateNumDate = objKOT.CreateNumDt
                    m_csOthers_PKey = csKOT_PKey
                }
                "Challan" -> {
                    m_inChallan_CreateNumDate = objKOT.CreateNumDt
                    m_csChallan_PKey = csKOT_PKey
                }
                "Bar" -> {
                    m_inBOT_CreateNumDate = objKOT.CreateNumDt
                    m_csBOT_PKey = csKOT_PKey
                }
                "Salad" -> {
                    m_inSOT_CreateNumDate = objKOT.CreateNumDt
                    m_csSOT_PKey = csKOT_PKey
                }
                else -> {
                    m_inKOT_CreateNumDate = objKOT.CreateNumDt
                    m_csKOT_PKey = csKOT_PKey
                }
            }

            // Display number and time of this ticket are kept for later use, whatever its type.
            m_csKOT_DispNo = csKOTNos
            m_csKOT_Time = objKOT.CreateTm

        }
        catch(ex: Exception) {
            mListener!!.onError( ex.message )
            return false
        }

        return true
    }

    public fun UpdateKOTStatus(
            csKOT_PKey: String
            , csEmployee_PKey: String
            , csEmployee_Name: String
            , csTID_PKey: String
            , csStatus: String
            , csNote: String
    ): Boolean {
        // Applies no cart validity check. Stamps preparation details and status on ticket
        // csKOT_PKey. A Cancelled status also returns the ticket's items to the print queue and
        // lowers the order's K_PrintCnt by one. Returns true even when no ticket matched.
        var blIsValid = false

        try {

            // Tickets are matched by exact key, and every match is updated.
            if (m_oOrder.KOT != null && m_oOrder.KOT.size > 0) {

                for (objKOT in m_oOrder.KOT) {
                    if (objKOT.KOT_PKey == csKOT_PKey) {

                        objKOT.Prep_Employee_PKey = csEmployee_PKey
                        objKOT.Prep_TID_PKey = csTID_PKey
                        objKOT.PrepDate = cDate.fn_GetStringDate()
                        objKOT.PrepNumDate = cDate.fn_GetNumDate()
                        objKOT.PrepTime = cDate.fn_GetTimeWithAMPM(cDate.fn_GetDecTime())
                        objKOT.PrepDecTm = cDate.fn_GetDecTime()

                        objKOT.Status = csStatus
                        objKOT.Prep_Note = csNote
                        objKOT.LastMod = cDate.fn_GetStringDateTime()
                        objKOT.SyncTime = cDate.fn_GetSyncTime()
                        if (objKOT.flagForDB == "X") {
                            objKOT.flagForDB = "UPD"
                        }
                    }
                }
            }

            // Status is compared with case, so only "Cancelled" requeues the items.
            if (csStatus == "Cancelled") {
                if (m_oOrder.OrderItems != null) {
                    for (objOI in m_oOrder.OrderItems) {
                        if (objOI.KOT_PKey == csKOT_PKey) {
                            objOI.MarkForKP = "Y" //If Kot cancelled then order item should marked KP
                            // Each item on the ticket loses one print and its ticket link, so the
                            // next ticket picks it up again.
                            objOI.KPCnt = objOI.KPCnt - 1
                            objOI.SendToKitchen = "N"
                            objOI.KOT_PKey = ""
                            objOI.LastMod = cDate.fn_GetStringDateTime()
                            objOI.SyncTime = cDate.fn_GetSyncTime()
                            if (objOI.flagForDB == "X") {
                                objOI.flagForDB = "UPD"
                            }
                        }
                    }
                }
                // The order's kitchen print count drops by one for the whole cancellation.
                m_oOrder.K_PrintCnt = m_oOrder.K_PrintCnt - 1
            }

            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.flagForDB == "X") {
                m_oOrder.flagForDB = "UPD"
            }

            blIsValid = true
        }
        catch (ex: Exception) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_FailedToPrintOrderKOT.toString())
            blIsValid = false
        }

        return blIsValid
    }

    public fun Update_KOT_MarkForHold(
            csOrderItems_PKey: String
            , csMarkForHold: String
            , inHoldMinute: Int
            , csEmployee_PKey: String
            , csEmployee_Name: String
    ): Boolean {

        // Fails with the mapped no-active-order message when the cart is invalid.
        if (m_blCartValid == false) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false;
        }

        try {
            if (m_oOrder.OrderItems != null) {
                for (objOI in m_oOrder.OrderItems) {
                    // All rows of the group change together, so options follow their item's hold.
                    if (objOI.Group_OI_ID == csOrderItems_PKey) {
                        // Only "Y" holds the rows. Any other value clears the hold and its expiry.
                        if (csMarkForHold == "Y") {
                            objOI.MarkForHold = "Y"
                            objOI.HoldMinute = inHoldMinute
                            // The expiry is produced by cDate from the hold minutes, in the
                            // yyyyMMdd.HHmm decimal form.
                            objOI.HoldExpireTime = cDate.fn_GetDecTime(inHoldMinute, "yyyyMMdd.HHmm")
                        }
                        else {
                            // Cleared holds let the rows be marked as sent by the next successful
                            // ticket print.
                            objOI.MarkForHold = "N"
                            objOI.HoldMinute = 0
                            objOI.HoldExpireTime = 0.0
                        }
                        objOI.LastMod = cDate.fn_GetStringDateTime()
                        objOI.SyncTime = cDate.fn_GetSyncTime()
                        if (objOI.flagForDB == "X") {
                            objOI.flagForDB = "UPD"
                        }
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.flagForDB == "X") {
                m_oOrder.flagForDB = "UPD"
            }
        }
        catch (ex: Exception) {
            mListener!!.onError("Failed To Mark For Hold. " + ex.message)
            return false
        }
        return true
    }

    /**
     * Called by the print helpers. While a network print is pending, the first callback ends that
     * mode. If failed ticket keys were collected, the message is saved and the failures are
     * reported to the server; otherwise the callback ends there. Outside that mode the callback is
     * forwarded unchanged.
     */
    override fun onCallBack(csMessage: String?, type: eErrorType?) {
        if (m_blStartPrint) {
            m_blStartPrint = false
            // The failed keys come from cGlobalData.g_csFailedKOT_PKeys, which
            // Do_Print_KitchenCopy empties before printing.
            if (!cGlobalData.g_csFailedKOT_PKeys.isNullOrEmpty()) {
                if (csMessage != null)
                    m_csFailedKotMsg = csMessage

                // The spinner is started here and stopped when the server answers.
                mSpinnerListener!!.onStartListener()
                s_UpdatePrintFailedKOT(
                    m_oOrder.Orders_PKey,
                    cGlobalData.g_csFailedKOT_PKeys,
                    cGlobalData.g_csEmployee_Name
                )
            }
        } else
            m_oCallBackListener!!.onCallBack(csMessage, type)
    }

    /**
     * Ends both the pending print and the save-and-continue mode before forwarding success.
     */
    override fun onPrintSuccess(csMessage: String, type: eErrorType) {
        m_blStartPrint = false
        m_blSaveAndContinue = false
        m_oCallBackListener!!.onPrintSuccess(csMessage, type)
    }

    /*
         * Update KOT Opeartions
         */
    fun Update_KOT_Packaging(
        csOrderItems_PKey: String,
        csHasPackaging: String,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {

        if (!m_blCartValid) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false
        }

        try {

            // Update HasPackaging for All the order items with this group id
            if (m_oOrder.OrderItems != null) {
                for (oOrderItem in m_oOrder.OrderItems) {
                    // All rows of the group change together.
                    if (oOrderItem.Group_OI_ID == csOrderItems_PKey) {
                        // Merge searches compare packaging, so a repackaged line stops merging
                        // with later unpackaged additions.
                        oOrderItem.HasPackaging = csHasPackaging
                        oOrderItem.LastMod = cDate.fn_GetStringDateTime()
                        oOrderItem.SyncTime = cDate.fn_GetSyncTime()

                        if (oOrderItem.flagForDB == "X") {
                            oOrderItem.flagForDB = "UPD"
                        }
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()

            if (m_oOrder.flagForDB == "X") {
                m_oOrder.flagForDB = "UPD"
            }

            return true

        } catch (ex: Exception) {
            mListener!!.onError("Failed To Make Packaging. " + ex.message)
            return false
        }
    }
    fun Update_KOT_StopPrint(
        csOrderItems_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {

        if (!m_blCartValid) {
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {

            // Update MarkForKotPrint for All the order items with this group id
            if (m_oOrder.OrderItems != null) {
                for (oOrderItem in m_oOrder.OrderItems) {
                    if (oOrderItem.Group_OI_ID == csOrderItems_PKey) {
                        // MarkForKP "N" keeps the rows off future tickets without marking them as
                        // sent.
                        oOrderItem.MarkForKP = "N"
                        oOrderItem.LastMod = cDate.fn_GetStringDateTime()
                        oOrderItem.SyncTime = cDate.fn_GetSyncTime()

                        if (oOrderItem.flagForDB == "X") {
                            oOrderItem.flagForDB = "UPD"
                        }
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()

            if (m_oOrder.flagForDB == "X") {
                m_oOrder.flagForDB = "UPD"
            }

            return true

        } catch (ex: Exception) {
            mListener!!.onError("Failed To Stop Print. " + ex.message)
            return false
        }
    }
    fun Update_KOT_RePrint(
        csOrderItems_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {

        if (!m_blCartValid) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false
        }

        try {

            // For all the order items with this group id
            // Mark the kot for print, set status to pending
            if (m_oOrder.OrderItems != null) {
                for (oOrderItem in m_oOrder.OrderItems) {
                    if (oOrderItem.Group_OI_ID == csOrderItems_PKey) {
                        // The rows return to the print queue as Pending and not sent. KPCnt is
                        // kept, so they still count as printed before.
                        oOrderItem.MarkForKP = "Y"
                        oOrderItem.KitchenStatus = "Pending"
                        oOrderItem.SendToKitchen = "N"
                        oOrderItem.LastMod = cDate.fn_GetStringDateTime()
                        oOrderItem.SyncTime = cDate.fn_GetSyncTime()

                        if (oOrderItem.flagForDB == "X") {
                            oOrderItem.flagForDB = "UPD"
                        }
                    }
                }
            }
            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()

            if (m_oOrder.flagForDB == "X") {
                m_oOrder.flagForDB = "UPD"
            }

            return true

        } catch (ex: Exception) {
            mListener!!.onError("Failed To Reprint. " + ex.message)
            return false
        }
    }
    /*
     * Print Operations
     */
    fun PrintKitchenCopy(
        csTID_DispNm: String,
        csEmployee_Name: String,
        oSpinnerListener: iSpinnerListener,
        oCallBackListener: iCallBackListener
    ) {

        // Returns without any callback once a kitchen print has completed on this cart.
        if (m_blCompleKitchenPrint)
            return

        m_blCompleKitchenPrint = false

        try {

            m_oCallBackListener = oCallBackListener
            this.mSpinnerListener = oSpinnerListener

            // No Need of KITCHEN COPY If the order is Sale Return
            if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString())
                return

            // The print helper receives this class as its callback, so its errors arrive in
            // onCallBack and onError.
            val oDalreTraPrint = cDalreTraPrint(
                m_oContext,
                cGlobalData.g_oStore,
                cGlobalData.g_oSystemSetup,
                this
            )

            // Collect the failed KOTs
            var csFailKotPKeys = ""

            // Only tickets flagged "Y" for print are printed.
            for (oKOT in m_oOrder.KOT.filter { X -> X.FlagForPrint == "Y" }) {
                if (!oDalreTraPrint.PrintKOT(
                        m_oOrder,
                        oKOT.Type,
                        oKOT.KOT_PKey,
                        oKOT.TicketToPrint,
                        oKOT.CreateTm,
                        csTID_DispNm
                    )
                ) {
                    // Failed keys are joined with commas, for example "K1,K3", matching the format
                    // UpdOrderItemsOnFailedKOTPrint splits.
                    csFailKotPKeys += if (csFailKotPKeys.isEmpty()) oKOT.KOT_PKey else "," + oKOT.KOT_PKey
                }

                // Each ticket is marked "X" whether it printed or not, so it is not printed again
                // by the next call.
                oKOT.FlagForPrint = "X"
            }
            // Failures are reported to the server with the spinner running, and the reply goes
            // through m_oCallBackListener.
            if (csFailKotPKeys.isNotEmpty()) {
                mSpinnerListener!!.onStartListener()
                s_UpdatePrintFailedKOT(
                    m_oOrder.Orders_PKey,
                    csFailKotPKeys,
                    csEmployee_Name
                )
            } else {
                // Success is reported only when every ticket printed.
                m_oCallBackListener!!.onPrintSuccess("SUCCESS", eErrorType.Success)
            }

        } catch (ex: Exception) {
            // Any exception is reported through mListener with the mapped KOT print failure
            // message.
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_FailedToPrintOrderKOT.toString()))
        }
    }

    /*
     * Kitchen copy print through the network printer
     */
    fun Do_Print_KitchenCopy(
        csTID_DispNm: String,
        csEmployee_Name: String,
        oSpinnerListener: iSpinnerListener,
        oCallBackListener: iCallBackListener
    ) {
        // Set before the try, so the next onCallBack is read as the print result.
        m_blStartPrint = true

        try {

            // The global failed-key list and type count are reset before printing, and onCallBack
            // later reads the keys.
            cGlobalData.g_csFailedKOT_PKeys = ""
            cGlobalData.g_inKOT_TypeCount = 0

            m_oCallBackListener = oCallBackListener
            this.mSpinnerListener = oSpinnerListener

            // No Need of KITCHEN COPY If the order is Sale Return
            if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString())
                return

            // The network printer helper reports back through this class's callbacks, not through
            // a return value.
            val oPrint = cPrint(
                m_oContext,
                this
            )

            // Every ticket flagged "Y" is sent to the printer in turn.
            for (oKOT in m_oOrder.KOT.filter { X -> X.FlagForPrint == "Y" }) {
                oPrint.s_Print(
                        m_oOrder,
                        oKOT.Type,
                        oKOT.KOT_PKey,
                        oKOT.TicketToPrint,
                        oKOT.CreateTm,
                        csTID_DispNm
                )


                // Each ticket is marked "X" after its print has been started.
                oKOT.FlagForPrint = "X"
            }

        } catch (ex: Exception) {
            // A failure also ends the pending print mode, so later callbacks are forwarded
            // normally.
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_FailedToPrintOrderKOT.toString()))
            m_blStartPrint = false
        }
    }

    /*
     * Interface Implementions
     */
    override fun onError(csErrorMsg: String?) {
        // Errors from the print helpers go to the cart listener.
        mListener!!.onError(csErrorMsg)
    }

    override fun onResponse(csMessage: String?, oErrorType: eErrorType) {
        // Only non-success responses are reported, and success produces no callback here.
        if (oErrorType != eErrorType.Success) {
            mListener!!.onError(csMessage)
        }
    }

    var m_blSaveOnlyOnUpdateSetting: Boolean = false
    var m_blAddTable: Boolean = false

    var m_csKOT_PKeys: String? = null
    var m_csKotNo: String? = null

    var m_csOrderStatusCode: String? = null
    var m_csOrderStatusName: String? = null
    var m_csOnlOrderNo: String? = null
    var m_csOnlPartner: String? = null
    var m_csTable_PKey: String? = null
    var m_csTable_No: String? = null
    var m_csDriver_PKey: String? = null
    var m_csOrderDate: String? = null
    var m_csOrderTime: String? = null
    var m_csPaymentCode: String? = null
    var m_csSD_Rate: String? = null
    var m_csSD_Name: String? = null
    var m_csNoofPerson: String? = null
    var m_csCustomerPhone: String? = null
    var m_csCustomerName: String? = null
    var m_csToken_No: String? = null
    var m_csCreatedBy: String? = null
    var m_csDAddress: String? = null
    var m_csArea_PKey: String? = null
    var m_csStreetName: String? = null
    var m_csHouseNo: String? = null
    var m_csAreaName: String? = null

    var m_csRemarks: String? = null
    var m_csIsFastOrder: String? = null
    var m_csFastOrderName: String? = null
    var m_csOrderSource: String? = null
    var m_csOldOrderID: String? = null
    var m_csNewOrderID: String? = null

    /**
     * Replaces the listener that receives errors and save results.
     */
    fun setStoreCartListener(listener: iStoreCartListener) {
        mListener = listener
    }

    /**
     * Replaces the spinner used while failed tickets are reported.
     */
    fun setSpinnerListener(listener: iSpinnerListener) {
        mSpinnerListener = listener
    }

    //region WAITER DETAILS
    private fun s_SaveWaiterOrder(oOrders: mcOrders?) {
        // Posts the order snapshot with Retrofit and answers through mListener.
        var Api_Call: Call<mcMobSaveOrder>? = null
        try {
            // Nothing is sent, and no callback is raised, without host info or an order.
            if (cGlobalData.g_oMHInfo != null && oOrders != null) {
                val oRequest =
                    cApiHelper.SaveWaiterOrder(
                        cGlobalData.g_oMHInfo.ApiKey,
                        cGlobalData.g_oMHInfo.APPType,
                        oOrders,
                    )

                // The client is built just before use and cleared in finally, after the call has
                // been enqueued.
                CreateAPIClass()

                if (oRequest != null) {

                    if (clsApiClientInterface != null)
                        // The request is queued asynchronously. The callbacks below run when the
                        // server answers or the transport fails.
                        Api_Call = clsApiClientInterface!!.SaveWaiterOrder(oRequest)
                    if (Api_Call != null)
                        Api_Call.enqueue(object : Callback<mcMobSaveOrder> {
                            override fun onFailure(call: Call<mcMobSaveOrder>, t: Throwable) {
                                // Transport failures report the throwable's message through
                                // onError.
                                mListener?.onError(t.message.toString())
                            }

                            override fun onResponse(
                                call: Call<mcMobSaveOrder>,
                                response: Response<mcMobSaveOrder>
                            ) {
                                try {
                                    val oResponse = response.body()

                                    if (oResponse != null) {
                                        // Status "SUCCESS" is compared without case.
                                        if (oResponse.response.status.equals("SUCCESS", true)) {

                                            // The status is read from m_oOrder at response time,
                                            // not from the snapshot that was sent.
                                            if (m_oOrder!!.Status_Code.equals("Void", true)) {
                                                // A voided order at a table sends a CLEARTABLE
                                                // status update, whose response reports "Order is
                                                // Cancelled.". Without a table the cancel is
                                                // reported here directly.
                                                if(!oOrders.Table_PKey.isBlank())
                                                    s_UpdTableOrderStatus(eEnums.eTable_ActionName.CLEARTABLE.toString(), oOrders.Orders_PKey, oOrders.Table_PKey, "")
                                                else
                                                    mListener?.onSaveOrder(true, "Order is Cancelled.")
                                            }
                                            else {
                                                // The save-and-continue flag is cleared before its
                                                // path runs, so the next save takes the normal path.
                                                if (m_blSaveAndContinue) {
                                                    m_blSaveAndContinue = false
                                                    // When the flags cannot be reset, no callback is
                                                    // raised on this path.
                                                    if (fn_UpdateFlagForSync()) {

                                                        // A pending table move sends CHANGETABLE from the
                                                        // old table, and its response raises
                                                        // onSaveAndContinue.
                                                        if (!m_csOld_Tables_PKey.isNullOrEmpty())
                                                            s_UpdTableOrderStatus(eEnums.eTable_ActionName.CHANGETABLE.toString(), oOrders.Orders_PKey,oOrders.Table_PKey, m_csOld_Tables_PKey!!)
                                                        else
                                                            mListener?.onSaveAndContinue()
                                                    }
                                                } else
                                                    mListener?.onSaveOrder(true, "Order is saved.")
                                            }
                                        } else {
                                            if (oResponse.response.status.equals(eEnums.eAPIReponse.FAILED.toString())) {
                                                // An order locked by another terminal reports the
                                                // code and the server message, noting that unsaved
                                                // items will be lost, through the two-argument
                                                // onError.
                                                if (oResponse.response.code.equals(eEnums.eAPIReponseCode.LOCKEDBYOTHERTERMINAL.toString())) {
                                                    mListener?.onError(eEnums.eAPIReponseCode.LOCKEDBYOTHERTERMINAL.toString(), "${oResponse.response.message}. Some of the unsaved items will be lost.")
                                                    return
                                                }
                                            }
                                            // Other failures report the server message through
                                            // onSaveOrder(false, ...).
                                            mListener?.onSaveOrder(false, oResponse.response.message)
                                        }
                                    } else
                                        mListener?.onSaveOrder(false, "Failed to save order.")

                                } catch (ex: Exception) {
                                    mListener?.onError(ex.message.toString())
                                }
                            }

                        })
                }
            }

        } catch (ex: Exception) {
            mListener?.onError(ex.message.toString())
        } finally {
            // Clears the interface reference after the call has been enqueued.
            FinalizeAPIClass()
        }
    }

    /**
     * Posts the cart with Action "KITCHENPRINT" and answers only through m_oApiResponseListener.
     */
    private fun s_SaveOrderBeforeKOTPrint(oOrders: mcOrders?) {
        var Api_Call: Call<mcMobSaveOrder>? = null
        try {
            if (cGlobalData.g_oMHInfo != null && oOrders != null) {
                val oRequest =
                    cApiHelper.SaveWaiterOrder(
                        cGlobalData.g_oMHInfo.ApiKey,
                        cGlobalData.g_oMHInfo.APPType,
                        oOrders,
                    )

                // The action is set on the request before it is sent, which marks this save as the
                // one preceding a kitchen print.
                oRequest?.request!!.Action = "KITCHENPRINT"

                CreateAPIClass()

                if (oRequest != null) {

                    if (clsApiClientInterface != null)
                        Api_Call = clsApiClientInterface!!.SaveWaiterOrder(oRequest)
                    if (Api_Call != null)
                        Api_Call.enqueue(object : Callback<mcMobSaveOrder> {
                            override fun onFailure(call: Call<mcMobSaveOrder>, t: Throwable) {
                                // Transport failures are reported as warnings.
                                m_oApiResponseListener!!.onResponse(
                                    t.message.toString(),
                                    eEnums.eErrorType.Warning
                                )
                            }

                            override fun onResponse(
                                call: Call<mcMobSaveOrder>,
                                response: Response<mcMobSaveOrder>
                            ) {
                                try {
                                    val oResponse = response.body()

                                    if (oResponse != null) {
                                        if (oResponse.response.status.equals("SUCCESS", true)) {
                                            // On success the server's order replaces the cart
                                            // through a Gson conversion, so edits made after the
                                            // request was sent are lost.
                                            m_oOrder = Gson().fromJson(
                                                Gson().toJson(oResponse.data),
                                                mcCartOrders::class.java
                                            )

                                            // Success is reported after the cart has been
                                            // replaced.
                                            m_oApiResponseListener!!.onResponse(
                                                "SUCCESS",
                                                eEnums.eErrorType.Success
                                            )
                                        } else {
                                            // A lock by another terminal is a warning. Any other
                                            // server failure is an error.
                                            if (oResponse.response.status.equals(eEnums.eAPIReponse.FAILED.toString())) {
                                                if (oResponse.response.code.equals(
                                                        eEnums.eAPIReponseCode.LOCKEDBYOTHERTERMINAL.toString()
                                                    )
                                                ) {
                                                    m_oApiResponseListener!!.onResponse(
                                                        "${oResponse.response.message}. Some of the unsaved items will be lost.",
                                                        eEnums.eErrorType.Warning
                                                    )
                                                    return
                                                }
                                            }

                                            // The server's own message is passed through with the
                                            // Error type.
                                            m_oApiResponseListener!!.onResponse(
                                                oResponse.response.message,
                                                eEnums.eErrorType.Error
                                            )
                                        }
                                    } else
                                        m_oApiResponseListener!!.onResponse(
                                            "Failed to save order.",
                                            eEnums.eErrorType.Warning
                                        )

                                } catch (ex: Exception) {
                                    // Exceptions while handling the response are reported as
                                    // warnings.
                                    m_oApiResponseListener!!.onResponse(
                                        ex.message.toString(),
                                        eEnums.eErrorType.Warning
                                    )
                                }
                            }

                        })
                }
            }

        } catch (ex: Exception) {
            m_oApiResponseListener!!.onResponse(ex.message.toString(), eEnums.eErrorType.Warning)
        } finally {
            FinalizeAPIClass()
        }
    }
    //endregion

    //region PRINT FAILED KOT
    private fun s_UpdatePrintFailedKOT(csOrders_PKey: String?, csKOT_PKeys: String?, csLastModBy: String?) {
        // Tells the server which tickets failed to print, then undoes their print state in the
        // cart. Nothing is sent, and the spinner keeps running, without host info, an order key or
        // ticket keys.
        try {
            // Host info supplies the API key and app type for the request.
            if (cGlobalData.g_oMHInfo != null) {
                if (!csOrders_PKey.isNullOrEmpty()) {
                    if (!csKOT_PKeys.isNullOrEmpty()) {
                        val oRequest: String =
                            cApiHelper.UpdatePrintFailedKOT(
                                cGlobalData.g_oMHInfo.ApiKey,
                                cGlobalData.g_oMHInfo.APPType,
                                csOrders_PKey,
                                csKOT_PKeys,
                                csLastModBy
                            )

                        CreateAPIClass()

                        if (!oRequest.isNullOrEmpty()) {
                            // Safe-call access skips the request when the client could not be
                            // built.
                            val Api_Call = clsApiClientInterface?.UpdatePrintFailedKOT(oRequest)
                            Api_Call?.enqueue(object : Callback<mcMobUpdatePrintFailedKOT> {
                                override fun onFailure(
                                    call: Call<mcMobUpdatePrintFailedKOT>,
                                    t: Throwable
                                ) {
                                    // Transport failures stop the spinner and report an error
                                    // through onCallBack.
                                    mSpinnerListener!!.onStoptListener()
                                    m_oCallBackListener!!.onCallBack(
                                        t.message.toString(),
                                        eEnums.eErrorType.Error
                                    )
                                }

                                override fun onResponse(
                                    call: Call<mcMobUpdatePrintFailedKOT>,
                                    response: Response<mcMobUpdatePrintFailedKOT>
                                ) {
                                    try {
                                        val oResponse = response.body()
                                        if (oResponse != null) {
                                            if (oResponse.response.status.equals("SUCCESS", true)) {
                                                // The server's key list, not the local one, decides
                                                // which items and tickets are rolled back.
                                                UpdOrderItemsOnFailedKOTPrint(oResponse.data.KOT_PKeys)
                                                UpdateFailedKOTPrint(oResponse.data.KOT_PKeys, oResponse.data.LastModBy)

                                                // The saved print message is delivered as a warning
                                                // through onPrintSuccess.
                                                m_oCallBackListener!!.onPrintSuccess(m_csFailedKotMsg, eEnums.eErrorType.Warning)
                                            }
                                            else
                                                m_oCallBackListener!!.onCallBack(oResponse.response.message, eEnums.eErrorType.Warning)
                                        } else {
                                            m_oCallBackListener!!.onCallBack(
                                                "Failed to save kot.",
                                                eEnums.eErrorType.Warning
                                            )
                                        }
                                    } catch (ex: Exception) {
                                        m_oCallBackListener!!.onCallBack(
                                            ex.message.toString(),
                                            eEnums.eErrorType.Warning
                                        )
                                    }
                                    // The spinner stops after every handled response, successful
                                    // or not.
                                    mSpinnerListener!!.onStoptListener()
                                }
                            })
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // An exception before enqueueing stops the spinner and is reported as a warning
            // through onPrintSuccess.
            mSpinnerListener!!.onStoptListener()
            m_oCallBackListener!!.onPrintSuccess(ex.message.toString(), eEnums.eErrorType.Warning)
        } finally {
            FinalizeAPIClass()
        }
    }
    //endregion

    //region GET ORDER BY PKEY
    private fun s_GetOrderByPKey(csOrders_PKey: String) {
        // Cloud and Network modes fetch the order through the API, and Local mode uses the
        // database helper. Any other mode does nothing.
        try {
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Cloud.toString(), true)) {
                s_GetOrderByPKey_Api(csOrders_PKey)
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(
                    eEnums.eServerMode.Network.toString(),
                    true
                )
            ) {
                s_GetOrderByPKey_Api(csOrders_PKey)
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(
                    eEnums.eServerMode.Local.toString(),
                    true
                )
            ) {
                s_GetOrderByPKey_Local(csOrders_PKey)
            }
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        }
    }

    private fun s_GetOrderByPKey_Local(csOrders_PKey: String) {
        try {
            CreateDBActivities()

        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        } finally {
            FinalizeDBActivities()
        }
    }


    // region Delivery Charges & Surcharges
    private fun AddUpd_DeliveryChargeOI_ToCart(poOrders: KMutableProperty0<mcCartOrders>, pcTID_PKey: String, pcEmployee_PKey: String, pcEmployee_Name: String,
                                               pdlDlvAmt: Double, pcTaxGroup_PKey: String, pcHSN_Code: String): Boolean {
        return true
    }

    private fun AddUpd_SurchargeOI_ToCart(poOrders: KMutableProperty0<mcCartOrders?>, pcTID_PKey: String, pcEmployee_PKey: String, pcEmployee_Name: String,
                                          pcSurcharge_PKey: String): Boolean {
        return true
    }
    // endregion

    // region Private Methods
    private fun fn_Lock_Order(pcTID_PKey: String): Boolean {
        return true
    }

    private fun fn_VoidSubscriberItem_FromOnline(pcSubscriberItem_PKey: String, pdlVoidQty: Double): Boolean {
        var bResult = true
        return bResult
    }

    private fun fn_DeleteOI_FromDB(pnLevel: Int, pcOrders_PKey: String, pcOrderItems_PKey: String, pcEmployee_PKey: String, pcTID_PKey: String): Boolean {
        return true
    }

    private fun fn_GetReservationFromDB(poOrder: KMutableProperty0<mcCartOrders?>, pcReservation_PKey: String): Boolean {
        return true
    }

    private fun fn_GetReservedTablesFromDB(poOrder: KMutableProperty0<mcCartOrders?>, pcReservation_PKey: String): Boolean {
        return true
    }

    private fun s_GetOrderByPKey_Api(pcOrders_PKey: String) {
        try {
            // region s_GetOrderByPKey
            if (cGlobalData.g_oMHInfo != null) {
                var pcJSON = cApiHelper.GetOrderByPKey(cGlobalData.g_oMHInfo!!.ApiKey, cGlobalData.g_oMHInfo!!.APPType, cGlobalData.g_oMHInfo!!.Store_PKey, pcOrders_PKey, cGlobalData.g_oMHInfo!!.TID_PKey, "Y")
                CreateAPIClass()
                if (pcJSON != "") {
                    clsApiClientInterface!!.GetOrderByPKey(pcJSON).enqueue(object : Callback<mcMobGetOrdersInfo> {
                        override fun onResponse(call: Call<mcMobGetOrdersInfo>, response: Response<mcMobGetOrdersInfo>) {
                            try {
                                if (response.body() != null) {
                                    if (response.body()!!.response.status.equals("SUCCESS", true)) {
                                    }
                                }

                            } catch (ex: Exception) {
                                mListener!!.onError(ex.message.toString())
                            }
                        }

                        override fun onFailure(call: Call<mcMobGetOrdersInfo>, t: Throwable) {
                            mListener!!.onError(t.message.toString())
                        }
                    })
                }
            }
            // endregion
        } catch (ex: Exception) {
            mListener!!.onError(ex.message.toString())
        } finally {
            FinalizeAPIClass()
        }
    }

    /**
     * Fetches the next invoice number, by API in Cloud and Network modes and locally in Local
     * mode. Other modes do nothing.
     */
    private fun s_GetStoreNextInvoiceNo(pcStore_PKey: String, pcOrders_PKey: String) {
        try {
            // region s_GetStoreNextInvoiceNo
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Cloud.toString(), true)) {
                //Api
                s_GetStoreNextInvoiceNo_Api(pcStore_PKey, pcOrders_PKey)
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Network.toString(), true)) {
                //Api
                s_GetStoreNextInvoiceNo_Api(pcStore_PKey, pcOrders_PKey)
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Local.toString(), true)) {
                //Local
                s_GetStoreNextInvoiceNo_Local(pcStore_PKey, pcOrders_PKey)
            }
            // endregion
        } catch (ex: Exception) {
            mListener?.onError(ex.message)
        }
    }

    private fun s_GetStoreNextInvoiceNo_Local(pcStore_PKey: String, pcOrders_PKey: String) {
    }

    private fun s_GetStoreNextInvoiceNo_Api(pcStore_PKey: String, pcOrders_PKey: String) {
        try {
            // region s_GetStoreNextInvoiceNo_Api
            if (cGlobalData.g_oMHInfo != null) {
                var pcJSON = cApiHelper.GetStoreNextInvoiceNo(cGlobalData.g_oMHInfo!!.ApiKey, cGlobalData.g_oMHInfo!!.APPType, pcStore_PKey, pcOrders_PKey)
                CreateAPIClass()
                if (pcJSON != "") {
                    clsApiClientInterface?.GetStoreNextInvoiceNo(pcJSON)?.enqueue(object : Callback<mcMobGetStoreNextInvoiceNo> {
                        override fun onResponse(call: Call<mcMobGetStoreNextInvoiceNo>, response: Response<mcMobGetStoreNextInvoiceNo>) {
                            if (response.body() != null) {
                                if (response.body()!!.response.status.equals("SUCCESS", true)) {
                                    // Success calls onSuccess with an empty string, and the number
                                    // itself is not passed on.
                                    mListener!!.onSuccess("")
                                } else {
                                    mListener!!.onError(response.body()!!.response.message)
                                }
                            } else {
                                // A null body reports the HTTP status message.
                                mListener!!.onError(response.message())
                            }
                        }

                        override fun onFailure(call: Call<mcMobGetStoreNextInvoiceNo>, t: Throwable) {
                            mListener?.onError(t.message.toString())
                        }

                    })
                }
            }
            // endregion
        } catch (ex: Exception) {
            mListener?.onError(ex.message.toString())
        } finally {
            FinalizeAPIClass()
        }
    }

    private fun fn_Set_CartStoreInfo(pcStore_PKey: String): Boolean {
        var bResult = false
        return bResult
    }

    private fun fn_Set_Ref_PO(pcRef_BuyerOrder_PKey: String, poOrders: KMutableProperty0<mcCartOrders>): Boolean {
        return true
    }

    /**
     * Updates the table's order status, by API in Cloud and Network modes and locally in Local
     * mode. Other modes do nothing.
     */
    private fun s_UpdTableOrderStatus(pcActionName: String, pcOrders_PKey: String, pcTables_PKey: String, pcOld_Tables_PKey: String) {
        try {
            // region s_UpdTableOrderStatus
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Cloud.toString(), true)) {
                //Api
                s_UpdTableOrderStatus_Api(pcActionName, pcOrders_PKey, pcTables_PKey, pcOld_Tables_PKey)
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Network.toString(), true)) {
                //Api
                s_UpdTableOrderStatus_Api(pcActionName, pcOrders_PKey, pcTables_PKey, pcOld_Tables_PKey)
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equals(eEnums.eServerMode.Local.toString(), true)) {
                //Local
                s_UpdTableOrderStatus_Local(pcActionName, pcOrders_PKey, pcTables_PKey, pcOld_Tables_PKey)
            }
            // endregion
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        }
    }

    private fun s_UpdTableOrderStatus_Local(pcActionName: String, pcOrders_PKey: String, pcTables_PKey: String, pcOld_Tables_PKey: String) {
        try {
            // region s_UpdTableOrderStatus_Local
            CreateDBActivities()
            clsDBActivities?.let { }
            // endregion
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        } finally {
            FinalizeDBActivities()
        }
    }

    /**
     * Sends the table action, either CLEARTABLE or CHANGETABLE from the callers in this class,
     * with the order and table keys.
     */
    private fun s_UpdTableOrderStatus_Api(pcActionName: String, pcOrders_PKey: String, pcTables_PKey: String, pcOld_Tables_PKey: String) {
        try {
            // region s_UpdTableOrderStatus_Api
            if (cGlobalData.g_oMHInfo != null) {
                val obj = cApiHelper.UpdTableOrderStatus(cGlobalData.g_oMHInfo!!.ApiKey, cGlobalData.g_oMHInfo!!.APPType, pcActionName, pcOrders_PKey, pcTables_PKey, pcOld_Tables_PKey)
                CreateAPIClass()
                if (obj != null) {
                    clsApiClientInterface?.UpdTableOrderStatus(obj)?.enqueue(object : Callback<mcMobUpdTableOrderStatus> {
                        override fun onResponse(call: Call<mcMobUpdTableOrderStatus>, response: Response<mcMobUpdTableOrderStatus>) {
                            try {
                                if (response.body() != null) {
                                    // A success after a table move raises onSaveAndContinue, and
                                    // otherwise "Order is Cancelled." is reported, since
                                    // CLEARTABLE is only sent for voided orders.
                                    if (response.body()!!.response.status.equals("SUCCESS", true)) {
                                        //Dine Status Update
                                        if (!m_csOld_Tables_PKey.isNullOrEmpty()) {
                                            mListener?.onSaveAndContinue()
                                        } else {
                                            mListener?.onSaveOrder(true, "Order is Cancelled.")
                                        }
                                    } else {
                                        // A server failure reports its message, and a null body
                                        // raises no callback.
                                        mListener!!.onError(response.body()!!.response.message)
                                    }
                                }

                            } catch (ex: Exception) {
                                mListener!!.onError(ex.message)
                            }
                        }

                        override fun onFailure(call: Call<mcMobUpdTableOrderStatus>, t: Throwable) {
                            mListener!!.onError(t.message)
                        }

                    })
                }
            }
            // endregion
        } catch (ex: Exception) {
            mListener!!.onError(ex.message)
        } finally {
            FinalizeAPIClass()
        }
    }

    private fun SetOrderCalculatedValue() {

    }
    // endregion
}
