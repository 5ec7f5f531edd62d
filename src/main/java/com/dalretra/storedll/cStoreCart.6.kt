package com.dalretra.storedll

import com.google.gson.Gson
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcOrders
import com.dalretra.storeentity.Model.Data.mcService

class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {

    /**
     * Every public method checks this flag first and returns false with m_csError set when it is
     * off, before m_oOrder is read. Reading the lateinit m_oOrder before it is assigned would
     * throw.
     */
    private var m_blCartValid = false

    lateinit var m_oOrder: mcCartOrders

    private var m_csError : String? = null
    private var m_oService : mcService? = null


    /**
     * Returns false with m_csError set when the void is refused or any step throws. All refusal
     * checks run before the first change to m_oOrder, so a refused void leaves the order
     * untouched.
     */
    fun Void_Cart(
        csTID_PKey : String,
        csEmployee_PKey : String,
        csEmployee_Name : String,
        csVoid_Note : String,
        csKPNote_PKey : String
    ): Boolean {

        if (!m_blCartValid)
        {
            m_csError = "NoOrderActive"
            return false
        }

        try {


            // Math.abs makes a negative hold block the void as well. The hold only blocks when a
            // cashdro transaction key is present.
            if(Math.abs(m_oOrder.HoldAmt) > 0 && m_oOrder.CashDroTxn_PKey.isNotBlank())
                {
                    m_csError = "Already some cashdro payment are issued. Failed to void order."
                    return false
                }

            // Any nonzero TotalPay, positive or negative, blocks the void.
            if(Math.abs(m_oOrder.TotalPay) > 0) {
                m_csError = "Already some payment are taken. Failed to void order."
                return false
            }

            if (m_oOrder.Store_Type == eEnums.eStore_Type.Hotel.toString()) {
                // The status comparison ignores case. Hotel orders can be voided only while the
                // reservation is still waiting.
                if (!(m_oOrder.Reservation.Status.equals("Waiting", true))) {
                    m_csError = "This reservation can not void. Some rooms are reserved/checked in."
                    return false
                }
            }


            if (m_oOrder.Store_Type == eEnums.eStore_Type.Retail.toString() && m_oOrder.MgnSaleStock == "Y")
            {

                // For retail orders that manage stock, the void is blocked only when live stock
                // update is on and at least one stock line has been processed.
                if (m_oOrder.IsSupportLiveStkUpd == "Y" && m_oOrder.StockProcessedCnt > 0) {
                    m_csError = "Already some stocks are processed."
                    return false
                }
            }

            m_oOrder.IsActive = "N"
            m_oOrder.Status_Code = "Void"
            m_oOrder.Note = csVoid_Note
            m_oOrder.KPNote_PKey = csKPNote_PKey

            // remove order lock
            m_oOrder.Orders_IsLocked = "N"
            m_oOrder.Locked_TID_PKey = ""
            m_oOrder.Locked_TID_Name = ""

            // Tips are cleared only when the tip total is positive. The tips record is then
            // stamped for sync like the order.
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
                    // The !! throws if no service is set. The catch then turns that into a false
                    // return with an error message.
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
                // Reserved tables are released for every store type, not only restaurants.
                mReservedTables.IsCancelled = "Y"
                mReservedTables.Employee_PKey = csEmployee_PKey
                mReservedTables.LastMod = cDate.fn_GetLastMod()
                mReservedTables.SyncTime = cDate.fn_GetSyncTime()
                if (mReservedTables.flagForDB == "X")
                    mReservedTables.flagForDB = "UPD"
            }

            // Runs after the tip fields are zeroed, so the calculation sees them at zero.
            m_oOrder.s_Calc_OrderCost()

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            // Only the "X" flag is promoted to "UPD". Any other flag value is left as it is.
            if (m_oOrder.FlagForDB == "X")
                m_oOrder.FlagForDB = "UPD"


            // The Gson round trip builds a separate mcOrders from the cart's fields, matched by
            // name. Later changes to m_oOrder do not reach the saved object.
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

            // The previous service decides whether a table and a delivery charge have to be
            // released for the new service.
            val m_oServiceOld = m_oService
            m_oService = oService

            m_oOrder.Service_Type = oService.Service_Type
            m_oOrder.Service_Code = m_oService!!.Service_Code

            m_oOrder.Service_Custom_Name = if (oService.Service_CustomName.isNotBlank()) oService.Service_CustomName else m_oService!!.Service_Type


            m_oOrder.MarkForDelivery = oService.HasDelivery

            // reset package... : delivery awareness
            m_oOrder.IsPkgChrgApld = "N"

            // reset ord_reopen flag
            m_oOrder.Ord_CanReopen = m_oService!!.CanReopenOrder

            // handle table
            // if table specific service
            // remove any pre-saved table
            if (m_oService!!.POSTakeTableBooking == "Y" && csHasTables == "Y") {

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

                    m_oOrder.Table_PKey = ""
                    m_oOrder.Tables_Name = ""
                    m_oOrder.TotalSeat = 1

                    // dismiss table reservation
                    if (m_oOrder.Reservation != null) {
                        m_oOrder.Reservation.IsActive = "N"
                        // The reservation is closed as walked out, with the check-out date and
                        // time set now.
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
                AddUpd_DeliveryChargeOI_ToCart(this,csTID_PKey,csEmployee_PKey,csEmployee_Name,0.0,oService.TaxGroup_PKey,oService.HSN_Code)
            else if (m_oServiceOld!!.HasDelivery == "Y") {
                m_oOrder.DlvAmt = 0.0
                AddUpd_DeliveryChargeOI_ToCart(this,csTID_PKey,csEmployee_PKey,csEmployee_Name,0.0,oService.TaxGroup_PKey,oService.HSN_Code)
            }

            if(m_oOrder.OrderItems != null) {
                if (m_oOrder.OrderItems.size > 0) {
                    for (mOrderItems in m_oOrder.OrderItems) {
                        // Tax is reapplied with the new service type. Items without a tax group
                        // are left unchanged.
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

        if (!m_blCartValid)
        {
            // Unlike the other checks, this one runs outside the try.
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {

            m_oOrder.TotalSeat = inTables_SeatCount

            Upd_Reservation("DineIn")

            if (m_oOrder.ReservedTables != null) {
                for (mReservedTables in m_oOrder.ReservedTables) {
                    // Only the first primary table takes the new guest count.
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

    /**
     * All validation runs before the first assignment, so a rejected call leaves the order
     * unchanged. Hotel orders are always rejected.
     */
    fun  Apply_Customer_ToCart(csCustomer_PKey : String,
                               csCnct_Type : String, csCusName : String, csCusPhone : String,
                               csCusIsTaxReg : String, csPrimaryTaxName : String, csPrimaryTaxNo : String,
                               csEmployee_PKey : String, csEmployee_Name : String,
        csMember_Cnct_PKey : String,
        csMember_Name : String,
        csMember_Phone : String

    ) : Boolean{

        if (!m_blCartValid)
        {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        if (m_oOrder.Store_Type == eEnums.eStore_Type.Hotel.toString())
        {
            m_csError = "Invalid Store Type. Applicable Not For Hotel."
            return false
        }

        // The parameter is shadowed so an empty contact type can be defaulted below.
        var csCnct_Type =  csCnct_Type
        // A contact type is required only when a customer key is given. With no key, an empty type
        // becomes Customer.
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
                // A tax-registered contact that is not a Customer needs both a key and a tax
                // number. Customers skip this check.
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
            m_oOrder.Customer_PKey = csCustomer_PKey
            // The billing contact is always set to the applied customer key.
            m_oOrder.Bill_Cnct_PKey = csCustomer_PKey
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

}
