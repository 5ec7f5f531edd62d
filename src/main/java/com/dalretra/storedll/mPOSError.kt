/*
 * Holds the fixed user-facing text for the point-of-sale module: status strings, generic error and
 * alert messages, and a set of named error codes. Callers pass an error code's name as a String to
 * the companion function. It compares that name against each enum constant's name in turn and
 * returns the matching sentence, followed by any extra detail the caller supplies. The status and
 * message strings are instance properties, so reading them needs an mPOSError object, while the
 * lookup lives in the companion object and needs none. Nothing is shared or changed between calls,
 * and each result is built only from its arguments.
 */
package com.dalretra.storedll

class mPOSError {

    /**
     * Paired status words that callers can compare against or report. They are separate from the
     * code-to-message lookup below, which never returns them.
     */
    val cnst_STATUS_SUCCESS = "SUCCESS"
    val cnst_STATUS_FAILED = "FAILED"

    /**
     * Generic fallback texts. The lookup function does not use them; it has its own fallback
     * sentence in its final else branch.
     */
    val cnst_UNKNOWN_ERROR = "Unknown error found"
    val cnst_UNKNOWN_USER = "Unknown user"
    /**
     * Declared with the L suffix, so its type is Long rather than Int and it can stand in any
     * Long-typed transaction id slot without conversion.
     */
    val cnst_FAILED_TXN_ID = -1L

    /**
     * File, connectivity and empty-result messages. They are read directly from an instance and
     * are never produced by fn_GetPOSErrorMsg.
     */
    val cnst_ERRMSG_FAILEDTOREADFILE = "Failed To Read File."
    val cnst_ERRMSG_FAILEDTOWRITEFILE = "Failed To Write File."
    val cnst_ERRMSG_FAILEDTOACCESSFILE = "Failed To Access File."
    val cnst_ERRMSG_NOINTERNET = "Internet Connect Not Available."
    val cnst_ERRMSG_NORECORD = "No Record Found."

    /**
     * Alert texts for a missing order, cash tray or department. Like the other instance strings,
     * they are independent of the error-code enum.
     */
    val cnst_ALERTMSG_NOACTIVEORDER = "No Active Order."
    val cnst_ALERTMSG_NOCASHTRAY = "No Active Cash Tray. Start Cash Tray."
    val cnst_ALERTMSG_NODEPARTMENT = "No Department Assign To POS. Go To My Station Setup And Choose Department."

    /**
     * Expiry alerts for the terminal and for the app, kept as two separate strings so callers can
     * say which one has expired.
     */
    val cnst_ALERTMSG_TIDEXPIRE = "This Terminal Is Expired."
    val cnst_ALERTMSG_APPEXPIRE = "This App Is Expired."

    /**
     * Alert texts that state the order in which printing is allowed: no invoice copy after an
     * order is settled, and none before the KOT.
     */
    val cnst_ALERTMSG_DONTPRNINVAFTERSETTLE = "Dont Print Invoice Copy After Settled Order."
    val cnst_ALERTMSG_DONTPRNINVBEFOREKOT = "Dont Print Invoice Copy Before KOT."

    /**
     * The lookup matches on these constant names as plain strings. Renaming a constant changes
     * which input string selects its message, so names already stored or passed around by callers
     * would stop matching. A constant added here without a matching branch gets the generic
     * internal-error sentence.
     */
    enum class ePOSErrorCode{
        /**
         * The two GE constants have no branch in fn_GetPOSErrorMsg, so passing either name returns
         * " Some internal error generated. ".
         */
        GE_FailedToExcute,
        GE_FailedToGeneratePKey,
        PC_FailedToCreateOrder,
        PC_FailedToAddOrderItem,
        PC_FailedToAddOrderOption,
        PC_FailedToModifyOrder,
        PC_FailedToModifyOrderItem,
        PC_FailedToPrintOrderInvoice,
        PC_FailedToPrintOrderKOT,
        PC_FailedToSetCartCustomer,
        PC_FailedToChangeServer,
        PC_FailedToVoidOrder,
        PC_FailedToSettleOrder,
        PC_FailedToSaveOrder,
        PC_FailedToRecallOrder,
        PC_FailedToEditOrderList,
        PC_FailedToPrint,
        PC_FailedToChangeService,
        PC_FailedToChangeTable,
        PC_InvalidRecallOrdersPKey,
        PC_NoOrderFound,
        PC_NoOrderActive,
        PC_FailedToEditGuestCount,
        PC_FailedToRemoveCartCustomer,
        PC_FailedToVoidPaymentExist,
        PC_FailedToVoidInvoiceExist,
        PC_FailedToSettleNoOrderItems,
        PC_FailedToSettlePaymentBalance,
        PC_InvalidStoreItem,
        PC_InvalidStoreItemSize,
        PC_InvalidOption,
        PC_InvalidParentOrderItems,
        PC_InvalidParentOption,
        PC_FailedToAddOrderOptionLevelExcced,
        PC_FailedToVoidOrderOption,
        PC_FailedToApplyDiscount,
        PC_FailedToRemoveDiscount,
        PC_FailedToApplyServiceCharge,
        PC_FailedToRemoveServiceCharge,
        PC_InvalidServiceChargeInfo,
        PC_InvalidStoreInfo,
        PC_InvalidServiceInfo,
        PC_InvalidStoreTax,
        PC_InvalidSystemSetup,
        PC_FailedToApplyTips,
        PC_FailedToRemoveTips,
        PC_FailedToAddCashAdjustment,
        PC_FailedToSetDeliveryAddress,
        PC_FailedToSetReservation,
        PC_InvalidDiscountInfo,
        /**
         * The CT, DN, DJ and CN groups follow the PC group. Each has its own branches near the end
         * of the lookup chain.
         */
        CT_FailedToCashTrayIn,
        CT_FailedToCashTrayOut,
        CT_FailedToAddStuffPayment,
        CT_FailedToAddTipsPayment,
        CT_FailedToAddPettyCash,
        CT_FailedToCashVerification,
        CT_FailedToCreateCashTray,
        CT_FailedToUpdCashTray,
        DN_FailedToAddDisplayNo,
        DN_FailedToCreateDisplayNo,
        DJ_FailedToAddDailyJobs,
        DJ_FailedToCloseDialyJobs,
        CN_FailedToAddContact,
        CN_FailedToEditContact,
        CN_FailedToAddAddr,
        CN_FailedToEditAddr,
    }

    /**
     * Lives in the companion object so callers can call MPOSError-style lookups as
     * mPOSError.fn_GetPOSErrorMsg(...) without creating an instance.
     */
    companion object {
        // Maps an error code name to its message and appends the extra detail when it is not blank
        fun fn_GetPOSErrorMsg(eErrorCode:String, csErrorMsg:String = " "): String {
            var errmsg = " Failed To Set Display Number."

            // An enum's toString() returns its declared name here because no override exists. The
            // comparison is exact and case-sensitive, so "pc_failedtocreateorder" or a name with
            // extra spaces reaches the final else. The chain is checked top to bottom, and the
            // first equal name wins.
            if(eErrorCode == ePOSErrorCode.PC_FailedToCreateOrder.toString())
                errmsg = " Failed To Add Order."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToAddOrderItem.toString())
                errmsg = " Failed To Add Order Item."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToAddOrderOption.toString())
                errmsg = " Failed To Add Order Item Option."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToModifyOrder.toString())
                errmsg = " Failed To Modify Order."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToModifyOrderItem.toString())
                errmsg = " Failed To Modify Order Item."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToPrintOrderInvoice.toString())
                errmsg = " Failed To Print Order Customer Copy."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToPrintOrderKOT.toString())
                // Each branch only assigns the message text. None of them returns early, so every
                // path still reaches the detail-append step at the end.
                errmsg = " Failed To Print Kithen Copy."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSetCartCustomer.toString())
                errmsg = " Failed To Set Order Customer."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToChangeServer.toString())
                errmsg = " Failed To Change Order Created Server."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToVoidOrder.toString())
                errmsg = " Failed To Void Order."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSettleOrder.toString())
                errmsg = " Failed To Settle Order."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSaveOrder.toString())
                errmsg = " Failed To Save Current Order."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToRecallOrder.toString())
                errmsg = " Failed To Recall Selected Order."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToEditOrderList.toString())
                errmsg = " Failed To Edit Orders List."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToPrint.toString())
                errmsg = " Failed To Print."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToChangeService.toString())
                errmsg = " Failed To Change Order Service Type."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToChangeTable.toString())
                errmsg = " Failed To Change Table."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidRecallOrdersPKey.toString())
                errmsg = " Invalid Orders PKey To Recall."
            else if(eErrorCode == ePOSErrorCode.PC_NoOrderFound.toString())
                errmsg = " Unable To Create Order. No Order Found."
            else if(eErrorCode == ePOSErrorCode.PC_NoOrderActive.toString())
                errmsg = " No Order Active."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToEditGuestCount.toString())
                errmsg = " Failed To Edit Guest Count."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToRemoveCartCustomer.toString())
                errmsg = " Failed To Remove Customer."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToVoidPaymentExist.toString())
                errmsg = " Failed To Void Order. Order has some payment."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToVoidInvoiceExist.toString())
                errmsg = " Failed To Void Order. Invoice No Exist."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSettleNoOrderItems.toString())
                errmsg = " Failed To Settle Order. No Order Items."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSettlePaymentBalance.toString())
                errmsg = " Failed To Settle Order. Balance Payments Need To Add."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidStoreItem.toString())
                errmsg = " Invalid Store Item."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidStoreItemSize.toString())
                errmsg = " Invalid Store Item Size."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidOption.toString())
                errmsg = " Invalid Option."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                errmsg = " Invalid Parent Order Item."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidParentOption.toString())
                errmsg = " Invalid Parent Order Item Option."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToAddOrderOptionLevelExcced.toString())
                // The level limit of 4 exists only in this text. This function does not check any
                // option level itself; it only reports the code it is given.
                errmsg = " Failed To Add Order Item Option. Support Level 4 Max."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToVoidOrderOption.toString())
                errmsg = " Failed To Void Order Item Option."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToApplyDiscount.toString())
                errmsg = " Failed To Apply Discount."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToRemoveDiscount.toString())
                errmsg = " Failed To Remove Discount."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToApplyServiceCharge.toString())
                errmsg = " Failed To Apply Service Charge."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToRemoveServiceCharge.toString())
                errmsg = " Failed To Remove Service Charge."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidServiceChargeInfo.toString())
                errmsg = " Invalid Service Charge Info."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidStoreInfo.toString())
                errmsg = " Invalid Store Info."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidServiceInfo.toString())
                errmsg = " Invalid Service Info."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidStoreTax.toString())
                errmsg = " Invalid Store Tax."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidSystemSetup.toString())
                errmsg = " Invalid System Setup."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToApplyTips.toString())
                errmsg = " Failed To Apply Tips."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToRemoveTips.toString())
                errmsg = " Failed To Remove Tips."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToAddCashAdjustment.toString())
                errmsg = " Failed To Add Cash Adjustment."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSetDeliveryAddress.toString())
                errmsg = " Failed To Set Delivery Address."
            else if(eErrorCode == ePOSErrorCode.PC_FailedToSetReservation.toString())
                errmsg = " Failed To Set Reservation."
            else if(eErrorCode == ePOSErrorCode.PC_InvalidDiscountInfo.toString())
                errmsg = " Invalid Discount Info."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToCashTrayIn.toString())
                errmsg = " Failed To Start Cash Tray."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToCashTrayOut.toString())
                errmsg = " Failed To Close Cash Tray."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToAddStuffPayment.toString())
                errmsg = " Failed To Add Stuff Payment."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToAddTipsPayment.toString())
                errmsg = " Failed To Add Tips Payment."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToAddPettyCash.toString())
                errmsg = " Failed To Add Petty Cash."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToCashVerification.toString())
                errmsg = " Failed To Verify Payments."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToCreateCashTray.toString())
                errmsg = " Failed To Create Cash Tray."
            else if(eErrorCode == ePOSErrorCode.CT_FailedToUpdCashTray.toString())
                errmsg = " Failed To Update Cash Tray."
            else if(eErrorCode == ePOSErrorCode.DN_FailedToAddDisplayNo.toString() || eErrorCode == ePOSErrorCode.DN_FailedToAddDisplayNo.toString())
                errmsg = " Failed To Set Display Number."
            else if(eErrorCode == ePOSErrorCode.DN_FailedToCreateDisplayNo.toString())
                errmsg = " Failed To Create Display Number."
            else if(eErrorCode == ePOSErrorCode.DJ_FailedToAddDailyJobs.toString())
                // The two DJ messages differ only in the verb, add versus close. The enum spelling
                // "Dialy" must be passed exactly as declared to reach the second branch.
                errmsg = " Failed To Add Daily Job Or Day DayClose Operation."
            else if(eErrorCode == ePOSErrorCode.DJ_FailedToCloseDialyJobs.toString())
                errmsg = " Failed To Close Daily Job Or DayClose Operation."
            else if(eErrorCode == ePOSErrorCode.CN_FailedToAddContact.toString())
                errmsg = " Failed To Add New Contact."
            else if(eErrorCode == ePOSErrorCode.CN_FailedToEditContact.toString())
                errmsg = " Failed To Edit Contact."
            else if(eErrorCode == ePOSErrorCode.CN_FailedToAddAddr.toString())
                errmsg = " Failed To Add New Address."
            else if(eErrorCode == ePOSErrorCode.CN_FailedToEditAddr.toString())
                errmsg = " Failed To Edit Address."
            else
                errmsg = " Some internal error generated. "




            // The detail is trimmed only for this test. The default " " trims to empty, so a call
            // with one argument adds nothing. When the detail is kept, the untrimmed original is
            // appended after one space. For example, ("PC_FailedToVoidOrder", "Order 12") gives "
            // Failed To Void Order. Order 12", and (" PC_FailedToVoidOrder", "Order 12") gives "
            // Some internal error generated.  Order 12".
            if(!csErrorMsg.trim().isNullOrBlank())
                errmsg += " $csErrorMsg"

            // Every message starts with a space, and the generic one also ends with a space, so
            // callers that need clean text must trim the result themselves.
            return errmsg
        }

    }

}
