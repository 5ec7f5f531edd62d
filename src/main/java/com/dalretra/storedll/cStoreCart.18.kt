package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartKOT
import com.dalretra.storeentity.Model.Cart.mcCartOrders

/**
 * Cart operations on one active order (m_oOrder); error text goes to m_csError, to mListener, or
 * both.
 */
class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {

    private var m_csError = ""
    private var m_blCartValid = true
    private lateinit var m_oContext: Context
    private var mListener: iStoreCartListener? = null

    // Generate and store Cart's Items Key

    private var m_csKOT_PKey = ""
    private var m_csSOT_PKey = ""
    private var m_csBOT_PKey = ""
    private var m_csOthers_PKey = ""
    private var m_csChallan_PKey = ""

    /**
     * Display text and time of the most recent ticket of any type.
     */
    private var m_csKOT_DispNo = ""
    private var m_csKOT_Time = ""

    /**
     * Each pair of key and create date is set together by AddNew_KOT for its ticket type; any
     * unlisted type uses the KOT pair.
     */
    private var m_inKOT_CreateNumDate: Long = 0
    private var m_inSOT_CreateNumDate: Long = 0
    private var m_inBOT_CreateNumDate: Long = 0
    private var m_inOthers_CreateNumDate: Long = 0
    private var m_inChallan_CreateNumDate: Long = 0

    public lateinit var m_oOrder: mcCartOrders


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
        m_csError = ""

        var cs = ""

        if (!m_blCartValid) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.SubscriptionSale.toString()) {
            m_csError = "Unable to apply discount on subscription sale!!!"
            return false
        }

        try {
            // A threshold of zero or less means no minimum spend, so only a positive value can
            // reject the coupon.
            if (dlDiscount_OnAbove > 0 && m_oOrder.Item_TotalCost < dlDiscount_OnAbove) {
                m_csError = "Taget amount not matched!!!"
                return false
            }

            // Only an exact "A" or "AMOUNT" in any case gives an amount discount; every other
            // value, including empty, gives a percent.
            var csDiscnBy = when {
                csDiscount_By == "A" -> eEnums.eOIDiscountBy.Amount.toString()
                csDiscount_By.uppercase() == "AMOUNT" -> eEnums.eOIDiscountBy.Amount.toString()
                else -> eEnums.eOIDiscountBy.Percent.toString()
            }

            m_oOrder.Ord_Discount_PKey = csDiscount_PKey
            m_oOrder.DiscnBy = csDiscnBy
            m_oOrder.DiscnRate = dlDiscount_Amt
            m_oOrder.Discn_AvalAmt = dlDiscount_MaxAmt

            // Item values, discount, complimentary and surcharge are refreshed before the order
            // total is recomputed from them.
            s_SetOrderItemsCalculatedValue()

            s_Recalculate_Order_Discount()

            s_Recalculate_Order_Complimentory()

            s_Recalculate_Surcharge()

            m_oOrder.s_Calc_OrderCost()

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            // Only rows already saved ("X") become "UPD"; a "NEW" order keeps its flag so it is
            // still inserted.
            if (m_oOrder.flagForDB.equals("X", true)) {
                m_oOrder.flagForDB = "UPD"
            }

            var csKOTPrint = "N"
            var csInvoice  = "N"
            // From here blIsValid only picks the logged request type: false once an invoice exists
            // or the customer copy was printed. The method still returns true.
            blIsValid = true
            if (m_oOrder.Invoice_PKey.isNullOrEmpty() == false) {
                csInvoice = "Y"
                blIsValid = false
            }

            if (m_oOrder.CusPrintCnt > 0) {
                csInvoice = "Y"
                blIsValid = false
            }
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

            var csNote = "Discount applied of "
            if (csDiscount_By.equals("A") || csDiscount_By.equals("AMOUNT")) {
                csNote += "amount $dlDiscount_Amt"
            }
            else {
                csNote += "percent $dlDiscount_Amt"
            }

            // A null TID_PKey or Orders_PKey throws here, which is caught and reported as a failed
            // coupon discount.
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
            m_csError = "Failed To Apply Coupon Discount At Cart. "
            return false
        }
        finally {
            // Runs for the returns inside try as well, so a target-amount miss reaches the
            // listener. The checks before try set m_csError without notifying.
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
        var csKOTNos = ""

        if (m_blCartValid == false) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false
        }

        try {

            // Starts empty, so a new key is always generated; an empty result means generation
            // failed.
            var csKOT_PKey = ""
            if (csKOT_PKey.isNullOrBlank()) {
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
            objKOT.PrintCount = 1

            objKOT.CreateDt = cDate.fn_GetStringDate()
            objKOT.CreateNumDt = cDate.fn_GetNumDate()
            objKOT.CreateTm = cDate.fn_GetTimeWithAMPM(cDate.fn_GetDecTime())
            objKOT.CreateDecTm = cDate.fn_GetDecTime()

            // Module name used to look up the ticket display number
            var csMod = "KOT"
            // Unlisted ticket types use the "KOT" module.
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


            // With no display-number list the ticket keeps its default number and m_csKOT_DispNo
            // becomes empty. With a list that has no entry for the module, the method returns
            // false without notifying the listener and before the ticket is added.
            if (cGlobalData.g_oDisplayNoDataList != null && cGlobalData.g_oDisplayNoDataList!!.size > 0) {
                var objDisNum = cGlobalData.g_oDisplayNoDataList!!.filter {  it.Module_Name.equals(csMod, true) }.firstOrNull()
                if (objDisNum == null) {
                    return false
                }
                objKOT.TicketToPrint = objDisNum!!.DisplayText
                // A DisplayNumber that is not an integer throws and is reported through onError.
                objKOT.Day_Count = objDisNum!!.DisplayNumber.toInt()
                csKOTNos = objDisNum!!.DisplayText!!
            }

            objKOT.LastMod = cDate.fn_GetStringDateTime()
            objKOT.SyncTime = cDate.fn_GetSyncTime()

            objKOT.flagForDB = "NEW"

            // The ticket is added to the order before the per-type tracking fields are updated.
            m_oOrder.KOT.add(objKOT)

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
        var blIsValid = false

        try {

            // Every ticket with a matching key is updated, since the loop does not stop at the
            // first.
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

            // Items sent on a cancelled ticket go back to waiting for the kitchen: marked for KP,
            // their KP count lowered by one and their ticket link cleared.
            if (csStatus == "Cancelled") {
                if (m_oOrder.OrderItems != null) {
                    for (objOI in m_oOrder.OrderItems) {
                        if (objOI.KOT_PKey == csKOT_PKey) {
                            objOI.MarkForKP = "Y" //If Kot cancelled then order item should marked KP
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
                // Lowered once per call with status "Cancelled", even if no ticket or item
                // matched.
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
            // Failures here only set m_csError; the listener is not called.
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

        if (m_blCartValid == false) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false;
        }

        try {
            if (m_oOrder.OrderItems != null) {
                for (objOI in m_oOrder.OrderItems) {
                    // Matches on the group id, so every item in the group gets the same hold
                    // state.
                    if (objOI.Group_OI_ID == csOrderItems_PKey) {
                        // Only "Y" sets a hold. Any other value clears the minutes and the expiry
                        // time.
                        if (csMarkForHold == "Y") {
                            objOI.MarkForHold = "Y"
                            objOI.HoldMinute = inHoldMinute
                            objOI.HoldExpireTime = cDate.fn_GetDecTime(inHoldMinute, "yyyyMMdd.HHmm")
                        }
                        else {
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

            // The order is stamped as modified even if no item matched.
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
}
