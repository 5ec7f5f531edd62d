package com.dalretra.storedll

import com.dalretra.storedll.Interface.cApiClientInterface
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Search.mcMobGetOrdersInfo
import com.dalretra.storeentity.Model.Search.mcMobGetStoreNextInvoiceNo
import com.dalretra.storeentity.Model.Search.mcMobUpdTableOrderStatus
import kotlin.reflect.KMutableProperty0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This part of cStoreCart holds the order, invoice-number and table-status handling:
// API and local dispatch, the remote callbacks, and a set of helper stubs.
// Members declared elsewhere in the class and used here:
//   private fun CreateAPIClass()
//   private fun FinalizeAPIClass()
//   private fun CreateDBActivities()
//   private fun FinalizeDBActivities()
//   fun onError(csErrorMsg: String)
class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    // region Declaration
    private var clsApiClientInterface: cApiClientInterface? = null
    private var clsDBActivities: cDBActivities? = null
    // endregion

    // region Variable Declaration
    private var m_csOld_Tables_PKey: String? = null
    // endregion

    // region  Listener Declaration
    private var mListener: iStoreCartListener? = null
    // endregion

    // region Delivery Charges & Surcharges
    private fun AddUpd_DeliveryChargeOI_ToCart(poOrders: KMutableProperty0<mcCartOrders?>, pcTID_PKey: String, pcEmployee_PKey: String, pcEmployee_Name: String,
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
                // g_oMHInfo was checked for null just above, and the !! calls depend on that
                // check.
                var pcJSON = cApiHelper.GetOrderByPKey(cGlobalData.g_oMHInfo!!.ApiKey, cGlobalData.g_oMHInfo!!.APPType, cGlobalData.g_oMHInfo!!.Store_PKey, pcOrders_PKey, cGlobalData.g_oMHInfo!!.TID_PKey, "Y")
                CreateAPIClass()
                // An empty JSON from the helper sends no request, so the listener hears nothing.
                if (pcJSON != "") {
                    clsApiClientInterface!!.GetOrderByPKey(pcJSON).enqueue(object : Callback<mcMobGetOrdersInfo> {
                        override fun onResponse(call: Call<mcMobGetOrdersInfo>, response: Response<mcMobGetOrdersInfo>) {
                            try {
                                if (response.body() != null) {
                                    if (response.body()!!.response.status.equals("SUCCESS", true)) {
                                    }
                                }

                            } catch (ex: Exception) {
                                // Catches exceptions thrown while reading the body so they reach
                                // the listener instead of the callback thread.
                                mListener!!.onError(ex.message.toString())
                            }
                        }

                        override fun onFailure(call: Call<mcMobGetOrdersInfo>, t: Throwable) {
                            // Covers transport and conversion failures. A null message becomes the
                            // text "null" through toString().
                            mListener!!.onError(t.message.toString())
                        }
                    })
                }
            }
            // endregion
        } catch (ex: Exception) {
            mListener!!.onError(ex.message.toString())
        } finally {
            // Runs right after enqueue returns, not after the response. The queued Call keeps its
            // own reference, so the callback still runs.
            FinalizeAPIClass()
        }
    }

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
            // This passes ex.message unconverted and may be null, unlike the toString() calls
            // elsewhere. If mListener is null, ?. drops the error.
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
                // If the JSON is empty, no request is sent and no listener callback follows.
                if (pcJSON != "") {
                    clsApiClientInterface?.GetStoreNextInvoiceNo(pcJSON)?.enqueue(object : Callback<mcMobGetStoreNextInvoiceNo> {
                        override fun onResponse(call: Call<mcMobGetStoreNextInvoiceNo>, response: Response<mcMobGetStoreNextInvoiceNo>) {
                            if (response.body() != null) {
                                if (response.body()!!.response.status.equals("SUCCESS", true)) {
                                    // Success carries no payload. The caller gets an empty string.
                                    mListener!!.onSuccess("")
                                } else {
                                    mListener!!.onError(response.body()!!.response.message)
                                }
                            } else {
                                mListener!!.onError(response.body()!!.response.message)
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
            // Runs right after enqueue returns. The Call outlives the API class.
            FinalizeAPIClass()
        }
    }

    private fun fn_Set_CartStoreInfo(pcStore_PKey: String): Boolean {
        var bResult = false
        return bResult
    }

    private fun fn_Set_Ref_PO(pcRef_BuyerOrder_PKey: String, poOrders: KMutableProperty0<mcCartOrders?>): Boolean {
        return true
    }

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
            // Unlike the invoice path, this uses !!, so a null mListener makes the catch itself
            // throw.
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
            // Pairs with CreateDBActivities above and runs even when an exception was raised.
            FinalizeDBActivities()
        }
    }

    private fun s_UpdTableOrderStatus_Api(pcActionName: String, pcOrders_PKey: String, pcTables_PKey: String, pcOld_Tables_PKey: String) {
        try {
            // region s_UpdTableOrderStatus_Api
            if (cGlobalData.g_oMHInfo != null) {
                val obj = cApiHelper.UpdTableOrderStatus(cGlobalData.g_oMHInfo!!.ApiKey, cGlobalData.g_oMHInfo!!.APPType, pcActionName, pcOrders_PKey, pcTables_PKey, pcOld_Tables_PKey)
                CreateAPIClass()
                // If the helper returns null, nothing is sent and no callback reaches the
                // listener.
                if (obj != null) {
                    clsApiClientInterface?.UpdTableOrderStatus(obj)?.enqueue(object : Callback<mcMobUpdTableOrderStatus> {
                        override fun onResponse(call: Call<mcMobUpdTableOrderStatus>, response: Response<mcMobUpdTableOrderStatus>) {
                            try {
                                // A null body, as with a non-2xx HTTP reply, ends here without
                                // notifying the listener.
                                if (response.body() != null) {
                                    // The status match ignores case, so "success" and "Success"
                                    // both count.
                                    if (response.body()!!.response.status.equals("SUCCESS", true)) {
                                        //Dine Status Update
                                        if (!m_csOld_Tables_PKey.isNullOrEmpty()) {
                                            // A non-empty old table key leads to
                                            // onSaveAndContinue, and the order stays open.
                                            mListener?.onSaveAndContinue()
                                        } else {
                                            // An empty or null old table key is reported as a
                                            // cancelled order.
                                            mListener?.onSaveOrder(true, "Order is Cancelled.")
                                        }
                                    } else {
                                        mListener!!.onError(response.body()!!.response.message)
                                    }
                                }

                            } catch (ex: Exception) {
                                // Reports failures inside the response handling, including a null
                                // response field, through onError.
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
            // The finally block runs as soon as enqueue has queued the request, before any
            // callback fires. The callback must not rely on clsApiClientInterface still being set.
            FinalizeAPIClass()
        }
    }

    private fun SetOrderCalculatedValue() {

    }
    // endregion
}
