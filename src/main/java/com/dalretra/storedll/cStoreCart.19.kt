package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iSpinnerListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storedll.NetworkPrinter.cPrint
import com.dalretra.storedll.Printer.cDalreTraPrint
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Enum.eEnums.eErrorType
import com.dalretra.storeentity.Model.Cart.mcCartOrders

/**
 * Wraps one cart order (m_oOrder) for KOT edits and kitchen printing, and is itself the listener
 * for printer and API results, relaying them to the caller's listeners.
 */
class cStoreCart :
    iCallBackListener, iErrorListener, iApiResponseListener {

    private lateinit var m_oContext: Context
    private var mListener: iStoreCartListener? = null
    private var m_oCallBackListener: iCallBackListener? = null
    private var mSpinnerListener: iSpinnerListener? = null
    internal lateinit var m_oOrder: mcCartOrders

    // Minor /Temp /Immediate variable required at different circumstances
    private var m_blCartValid = false
    private var m_blSaveAndContinue = false // When clicked on Save n Continue
    private var m_blCompleKitchenPrint = false // When clicked on Complete Kitchen Print
    private var m_blStartPrint: Boolean = false
    private var m_csFailedKotMsg: String? = null

    override fun onCallBack(csMessage: String?, type: eErrorType?) {
        // m_blStartPrint marks a network print run started by Do_Print_KitchenCopy. The first
        // callback after that ends the run: it is not forwarded, and failed KOT keys collected in
        // cGlobalData are reported instead. If no keys failed, nothing is reported or forwarded.
        if (m_blStartPrint) {
            m_blStartPrint = false
            if (!cGlobalData.g_csFailedKOT_PKeys.isNullOrEmpty()) {
                if (csMessage != null)
                    // A null message keeps any earlier failure text.
                    m_csFailedKotMsg = csMessage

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

    override fun onPrintSuccess(csMessage: String, type: eErrorType) {
        // Success ends both the network print run and any pending save-and-continue.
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

        // Every KOT update needs an active cart; without one it reports PC_NoOrderActive and
        // changes nothing.
        if (!m_blCartValid) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString()))
            return false
        }

        try {

            // Update HasPackaging for All the order items with this group id
            if (m_oOrder.OrderItems != null) {
                for (oOrderItem in m_oOrder.OrderItems) {
                    // All items sharing this group id are changed together, so a group never ends
                    // up partly updated.
                    if (oOrderItem.Group_OI_ID == csOrderItems_PKey) {
                        oOrderItem.HasPackaging = csHasPackaging
                        oOrderItem.LastMod = cDate.fn_GetStringDateTime()
                        oOrderItem.SyncTime = cDate.fn_GetSyncTime()

                        // Only a row flagged "X" is promoted to "UPD"; any other flag is left as
                        // it is.
                        if (oOrderItem.flagForDB == "X") {
                            oOrderItem.flagForDB = "UPD"
                        }
                    }
                }
            }

            // The order header is stamped with the employee and times even when no item matched
            // the group id.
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
                        // Reprint puts the group back into the print queue: marked for KOT print,
                        // pending, not yet sent to kitchen.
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

        if (m_blCompleKitchenPrint)
            return

        m_blCompleKitchenPrint = false

        try {

            // Listeners are stored before the sale-return check, so a sale return returns with no
            // callback fired.
            m_oCallBackListener = oCallBackListener
            this.mSpinnerListener = oSpinnerListener

            // No Need of KITCHEN COPY If the order is Sale Return
            if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString())
                return

            val oDalreTraPrint = cDalreTraPrint(
                m_oContext,
                cGlobalData.g_oStore,
                cGlobalData.g_oSystemSetup,
                this
            )

            // Collect the failed KOTs
            var csFailKotPKeys = ""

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
                    // Failed keys are joined with commas, e.g. K1 and K3 failing gives "K1,K3".
                    csFailKotPKeys += if (csFailKotPKeys.isEmpty()) oKOT.KOT_PKey else "," + oKOT.KOT_PKey
                }

                // The KOT is flagged "X" even when its print failed, so a later call never prints
                // it again. Failures are reported only through s_UpdatePrintFailedKOT.
                oKOT.FlagForPrint = "X"
            }
            // Success is reported only when every flagged KOT printed.
            if (csFailKotPKeys.isNotEmpty()) {
                mSpinnerListener!!.onStartListener()
                s_UpdatePrintFailedKOT(
                    m_oOrder.Orders_PKey,
                    csFailKotPKeys,
                    csEmployee_Name
                )
            } else {
                m_oCallBackListener!!.onPrintSuccess("SUCCESS", eErrorType.Success)
            }

        } catch (ex: Exception) {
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
        // Set before anything else so that results coming back from cPrint go through the failure
        // path in onCallBack.
        m_blStartPrint = true

        try {

            // Failure keys and the KOT count are global, so they are cleared before each run to
            // drop results from an earlier one.
            cGlobalData.g_csFailedKOT_PKeys = ""
            cGlobalData.g_inKOT_TypeCount = 0

            m_oCallBackListener = oCallBackListener
            this.mSpinnerListener = oSpinnerListener

            // No Need of KITCHEN COPY If the order is Sale Return
            if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString())
                return

            // cPrint reports back to this object, so the outcome arrives through onCallBack or
            // onPrintSuccess rather than a return value.
            val oPrint = cPrint(
                m_oContext,
                this
            )

            for (oKOT in m_oOrder.KOT.filter { X -> X.FlagForPrint == "Y" }) {
                // Counts each KOT handed to the printer in this run.
                cGlobalData.g_inKOT_TypeCount++

                oPrint.s_Print(
                        m_oOrder,
                        oKOT.Type,
                        oKOT.KOT_PKey,
                        oKOT.TicketToPrint,
                        oKOT.CreateTm,
                        csTID_DispNm
                )


                oKOT.FlagForPrint = "X"
            }

        } catch (ex: Exception) {
            mListener!!.onError(mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_FailedToPrintOrderKOT.toString()))
            // A thrown error ends the run here so that a later callback is not taken for this
            // run's result.
            m_blStartPrint = false
        }
    }

    /*
     * Interface Implementions
     */
    override fun onError(csErrorMsg: String?) {
        mListener!!.onError(csErrorMsg)
    }

    override fun onResponse(csMessage: String?, oErrorType: eErrorType) {
        // Only a non-success response reaches the listener; a success response is ignored.
        if (oErrorType != eErrorType.Success) {
            mListener!!.onError(csMessage)
        }
    }
}
