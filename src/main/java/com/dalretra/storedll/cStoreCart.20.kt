package com.dalretra.storedll

import com.google.gson.Gson
import com.dalretra.storedll.Interface.cApiClientInterface
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iSpinnerListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcOrders
import com.dalretra.storeentity.Model.Search.mcMobSaveOrder
import com.dalretra.storeentity.Model.Search.mcMobUpdatePrintFailedKOT
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("NAME_SHADOWING", "LocalVariableName", "PrivatePropertyName")
class cStoreCart: iCallBackListener, iErrorListener, iApiResponseListener {

    var m_oOrder: mcCartOrders? = null
    var m_blSaveOnlyOnUpdateSetting: Boolean = false
    private var m_blSaveAndContinue: Boolean = false
    var m_blAddTable: Boolean = false

    var m_csOrders_PKey: String? = null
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

    private var m_oCallBackListener: iCallBackListener? = null
    private var m_oApiResponseListener: iApiResponseListener? = null

    private var clsApiClientInterface: cApiClientInterface? = null
    private var clsDBActivities: cDBActivities? = null

    /**
     * A non-empty value makes a save-and-continue send CHANGETABLE from this table.
     */
    private var m_csOld_Tables_PKey: String? = null

    /**
     * This message is handed to onPrintSuccess after a failed KOT update succeeds.
     */
    private var m_csFailedKotMsg: String? = null

    private var mListener: iStoreCartListener? = null

    fun setStoreCartListener(listener: iStoreCartListener) {
        mListener = listener
    }

    private var mSpinnerListener: iSpinnerListener? = null
    fun setSpinnerListener(listener: iSpinnerListener) {
        mSpinnerListener = listener
    }

    //region WAITER DETAILS
    private fun s_SaveWaiterOrder(oOrders: mcOrders?) {
        var Api_Call: Call<mcMobSaveOrder>? = null
        try {
            // With no MH info or no order, nothing is sent and no listener is told.
            if (cGlobalData.g_oMHInfo != null && oOrders != null) {
                val oRequest =
                    cApiHelper.SaveWaiterOrder(
                        cGlobalData.g_oMHInfo.ApiKey,
                        cGlobalData.g_oMHInfo.APPType,
                        oOrders,
                    )

                // The client is created only after the request is built. If it is still null, no
                // call is made and no callback fires.
                CreateAPIClass()

                if (oRequest != null) {

                    if (clsApiClientInterface != null)
                        Api_Call = clsApiClientInterface!!.SaveWaiterOrder(oRequest)
                    if (Api_Call != null)
                        Api_Call.enqueue(object : Callback<mcMobSaveOrder> {
                            override fun onFailure(call: Call<mcMobSaveOrder>, t: Throwable) {
                                mListener?.onError(t.message.toString())
                            }

                            override fun onResponse(
                                call: Call<mcMobSaveOrder>,
                                response: Response<mcMobSaveOrder>
                            ) {
                                try {
                                    val oResponse = response.body()

                                    if (oResponse != null) {
                                        // Status matching ignores case here.
                                        if (oResponse.response.status.equals("SUCCESS", true)) {

                                            // The void check reads the cart's stored m_oOrder, not
                                            // the oOrders that was sent. If m_oOrder is null, the
                                            // exception is caught below and reported through
                                            // onError.
                                            if (m_oOrder!!.Status_Code.equals("Void", true)) {
                                                // An order bound to a table frees the table with
                                                // CLEARTABLE. An order with a blank table key only
                                                // reports the cancellation.
                                                if(!oOrders.Table_PKey.isBlank())
                                                    s_UpdTableOrderStatus(eEnums.eTable_ActionName.CLEARTABLE.toString(), oOrders.Orders_PKey, oOrders.Table_PKey, "")
                                                else
                                                    mListener?.onSaveOrder(true, "Order is Cancelled.")
                                            }
                                            else {
                                                // The flag is cleared before the sync update, so
                                                // save-and-continue handling runs once per request.
                                                // When fn_UpdateFlagForSync returns false, no
                                                // listener is notified.
                                                if (m_blSaveAndContinue) {
                                                    m_blSaveAndContinue = false
                                                    if (fn_UpdateFlagForSync()) {

                                                        // A non-empty old table key means the order moved
                                                        // tables, so CHANGETABLE runs from the old key to
                                                        // oOrders.Table_PKey. Otherwise the listener
                                                        // continues at once.
                                                        if (!m_csOld_Tables_PKey.isNullOrEmpty())
                                                            s_UpdTableOrderStatus(eEnums.eTable_ActionName.CHANGETABLE.toString(), oOrders.Orders_PKey,oOrders.Table_PKey, m_csOld_Tables_PKey!!)
                                                        else
                                                            mListener?.onSaveAndContinue()
                                                    }
                                                } else
                                                    mListener?.onSaveOrder(true, "Order is saved.")
                                            }
                                        } else {
                                            // This comparison is case-sensitive, unlike the
                                            // SUCCESS check, which ignores case.
                                            if (oResponse.response.status.equals(eEnums.eAPIReponse.FAILED.toString())) {
                                                if (oResponse.response.code.equals(eEnums.eAPIReponseCode.LOCKEDBYOTHERTERMINAL.toString())) {
                                                    // The lock case passes its code to the two-argument
                                                    // onError. The return keeps onSaveOrder(false, ...)
                                                    // from also firing, so the listener gets one
                                                    // callback.
                                                    mListener?.onError(eEnums.eAPIReponseCode.LOCKEDBYOTHERTERMINAL.toString(), "${oResponse.response.message}. Some of the unsaved items will be lost.")
                                                    return
                                                }
                                            }
                                            // Any non-lock failure, including one whose status is
                                            // not FAILED, ends here with the server's message.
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
            // This finally block runs as soon as enqueue returns, before any response arrives. The
            // callbacks report through mListener rather than clsApiClientInterface.
            FinalizeAPIClass()
        }
    }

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

                // This action tag is the only difference from the waiter save request, and it must
                // be set before the call is built from oRequest.
                oRequest?.request!!.Action = "KITCHENPRINT"

                CreateAPIClass()

                if (oRequest != null) {

                    if (clsApiClientInterface != null)
                        Api_Call = clsApiClientInterface!!.SaveWaiterOrder(oRequest)
                    if (Api_Call != null)
                        Api_Call.enqueue(object : Callback<mcMobSaveOrder> {
                            override fun onFailure(call: Call<mcMobSaveOrder>, t: Throwable) {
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
                                            // This round-trips the response data through JSON to
                                            // turn it into mcCartOrders. It replaces the cart's
                                            // order with the server's copy.
                                            m_oOrder = Gson().fromJson(
                                                Gson().toJson(oResponse.data),
                                                mcCartOrders::class.java
                                            )

                                            // Success, lock and transport problems arrive as
                                            // Warning, and only a non-lock server rejection
                                            // arrives as Error. m_oApiResponseListener must be set
                                            // before this save runs.
                                            m_oApiResponseListener!!.onResponse(
                                                "SUCCESS",
                                                eEnums.eErrorType.Success
                                            )
                                        } else {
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
        try {
            if (cGlobalData.g_oMHInfo != null) {
                // If either key is null or empty, no request is sent and neither the spinner nor
                // any listener is called.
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
                            val Api_Call = clsApiClientInterface?.UpdatePrintFailedKOT(oRequest)
                            Api_Call?.enqueue(object : Callback<mcMobUpdatePrintFailedKOT> {
                                override fun onFailure(
                                    call: Call<mcMobUpdatePrintFailedKOT>,
                                    t: Throwable
                                ) {
                                    // The spinner is stopped on every path, so mSpinnerListener
                                    // and m_oCallBackListener must both be set before this update
                                    // is started.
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
                                                // The order items are updated first, then the failed
                                                // KOT records, both from the KOT keys the server
                                                // returns, not from the keys that were sent.
                                                UpdOrderItemsOnFailedKOTPrint(oResponse.data.KOT_PKeys)
                                                UpdateFailedKOTPrint(oResponse.data.KOT_PKeys, oResponse.data.LastModBy)

                                                // A successful update is still shown as a Warning
                                                // carrying m_csFailedKotMsg, because the KOT itself
                                                // failed to print.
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
                                    // This sits after the try/catch, so the spinner stops whether
                                    // the body was handled, missing or threw.
                                    mSpinnerListener!!.onStoptListener()
                                }
                            })
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            mSpinnerListener!!.onStoptListener()
            // Exceptions raised while building the request come back through onPrintSuccess, not
            // onCallBack.
            m_oCallBackListener!!.onPrintSuccess(ex.message.toString(), eEnums.eErrorType.Warning)
        } finally {
            FinalizeAPIClass()
        }
    }
    //endregion

    //region GET ORDER BY PKEY
    private fun s_GetOrderByPKey(csOrders_PKey: String) {
        try {
            // Cloud and Network both use the API, and Local reads the database. The mode match
            // ignores case, and any other value does nothing.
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
            // The database activities are released here whether or not the lookup throws.
            FinalizeDBActivities()
        }
    }


}
