package com.dalretra.storedll

import android.content.Context
import com.google.gson.Gson
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartDiscountTxn
import com.dalretra.storeentity.Model.Cart.mcCartKOT
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcDiscount
import com.dalretra.storeentity.Model.Data.mcOrders

/**
 * Holds one cart order and edits its items, discount txns and KOT rows in memory. Saves pass a
 * Gson copy converted to mcOrders.
 */
class cStoreCart(context: Context) : iCallBackListener, iErrorListener, iApiResponseListener {
    var m_oOrder = mcCartOrders()

    private var m_blSaveAndContinue = false

    private var m_blCartValid = false

    private var m_csError: String? = null
    private var m_oContext: Context = context

    private var m_csOld_Tables_PKey: String? = null

    private var m_oApiResponseListener: iApiResponseListener? = null

    private var mListener: iStoreCartListener? = null


    /**
     * Only these item types receive complimentary COMP txns.
     */
    private var m_oInClause_OIType_ForCost: Array<String> =
        arrayOf(
            EnumStoreEnums.eMenuItemType.NormalItem.toString(),
            EnumStoreEnums.eMenuItemType.CompoItem.toString()
        )

    /**
     * This runs only when the order is complimentary ("Y"). Each NormalItem or CompoItem gets
     * exactly one COMP discount txn equal to minus its cost. Its tax is then recalculated.
     * Failures are appended to m_csError.
     */
    private fun s_Recalculate_Order_Complimentory()
    {
        var oDiscountTxnLst: List<mcCartDiscountTxn>? = null
        var oDiscount: mcCartDiscountTxn? = null
        try {
            if (m_oOrder.IsComplimentory == "Y" && m_oOrder.OrderItems != null) {
                for (objITM in m_oOrder.OrderItems) {
                    if ((objITM.Type in m_oInClause_OIType_ForCost)) {
                        if (objITM.IsDiscnApld.equals("Y", true)) {
                            val csOrders_PKey: String = objITM.Order_PKey
                            val csOrderItems_PKey: String = objITM.OrderItems_PKey
                            // This removes every discount txn for the item, COMP rows included,
                            // and records their keys in DelDT_PKeys. The COMP lookup below then
                            // usually finds nothing, and a fresh txn is added.
                            val blDeleted = Del_DiscountTxn_ByItem(csOrders_PKey, csOrderItems_PKey)
                            if (blDeleted) {
                                objITM.IsDiscnApld = "N"
                                objITM.DiscnAmt = 0.0
                            }
                        }
                        objITM.IsComplimentory = "N"
                        objITM.ItemComplimentoryAmt = 0.0

                        // Clear Discount Txn
                        if (m_oOrder.DiscountTxn != null && m_oOrder.DiscountTxn.size > 0) {
                            oDiscountTxnLst = (m_oOrder.DiscountTxn).filter {
                                it.Module_LI_PKey == objITM.OrderItems_PKey &&
                                        it.DI_Type == eEnums.eDiscountTxn_DIType.COMP.toString()
                            }
                            oDiscount = oDiscountTxnLst!!.firstOrNull()

                            if (oDiscount != null) {
                                // An existing COMP txn is cleared first. Every field is then
                                // overwritten with the current values below.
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
                        oDiscount!!.Discount_Rate = objITM.TotalCost + objITM.DiscnAmt
                        oDiscount!!.Discount_OnAbove = 0.0
                        oDiscount!!.Discount_MaxAmt = 0.0
                        oDiscount!!.Discount_CouponNo = ""
                        oDiscount!!.DI_ApldOnAmt = objITM.TotalCost + objITM.DiscnAmt
                        // The complimentary amount is the item's TotalCost plus DiscnAmt, negated.
                        // With TotalCost 150 and DiscnAmt 0 (it is reset to 0 when the item's
                        // discounts are removed), DI_Amt is -150.
                        oDiscount!!.DI_Amt = -(objITM.TotalCost + objITM.DiscnAmt)
                        oDiscount!!.DI_Note = ""

                        oDiscount!!.LastMod = cDate.fn_GetLastMod()
                        oDiscount!!.SyncTime = cDate.fn_GetSyncTime()
                        oDiscount!!.MarkRemove = "N"
                        // Only rows already stored ("X") become "UPD". A txn created in this pass
                        // keeps "NEW" so it is inserted rather than updated.
                        if (oDiscount!!.FlagForDB == "X")
                            oDiscount!!.FlagForDB = "UPD"

                        objITM.IsComplimentory = m_oOrder.IsComplimentory
                        // ItemComplimentoryAmt was zeroed earlier in this pass, so this += leaves
                        // it equal to DI_Amt instead of piling up across repeated recalculations.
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
     * This builds a discount txn for one order item, appends it to m_oOrder.DiscountTxn and
     * returns it. It returns null when the discount key is not in the global list or on any
     * exception, and that exception replaces m_csError.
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
            // An unknown discount key returns null. The complimentary caller then dereferences it
            // with !!, which throws into its catch.
            val oDiscnInfo = GetDiscountInfo(csDiscount_PKey) ?: return null
            if (oDiscnInfo.Discount_Type == "FloatDiscount" || oDiscnInfo.Discount_Type == "FloatItemDiscount")
                // Float discounts take their direction from the order: "Amount" in any case gives
                // "A", anything else "P". This writes into the entry held in
                // cGlobalData.g_oDiscountLst, because filter returns the same objects, not copies.
                oDiscnInfo.Discount_By =
                    if (m_oOrder.DiscnBy.equals("Amount", true)) "A" else "P"
            // "Q"/"QUANTITY" and "A"/"AMOUNT" match ignoring case. Any other value keeps Percent.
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
            oDiscountTxn.Discount_Rate = oDiscnInfo.Discount_Rate
            oDiscountTxn.Discount_OnAbove = oDiscnInfo.Discount_OnAbove
            oDiscountTxn.Discount_MaxAmt = oDiscnInfo.Discount_MaxAmt
            oDiscountTxn.Discount_CouponNo = oDiscnInfo.Discount_CouponNo

            oDiscountTxn.DI_Type = csDI_Type

            oDiscountTxn.DI_ApldOnAmt = dlSubTotal
            var dlDiscount_Amt = 0.0
            // A quantity of zero or less gives a zero discount. The complimentary path passes
            // quantity 0 and subtotal 0, so its DI_Amt starts at 0 and is set afterwards.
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

            // The discount is capped at the amount it applies to. With a subtotal of 50 and a
            // computed -80, DI_Amt becomes -50.
            if (oDiscountTxn.DI_ApldOnAmt >= Math.abs(dlDiscount_Amt))
                oDiscountTxn.DI_Amt = dlDiscount_Amt
            else oDiscountTxn.DI_Amt = -oDiscountTxn.DI_ApldOnAmt
            oDiscountTxn.DI_IsMPDiscount = csDI_IsMPDiscount
            oDiscountTxn.DI_IsDCDiscount = csDI_IsDCDiscount
            oDiscountTxn.DI_Note = csDI_Note
            oDiscountTxn.LastMod = cDate.fn_GetLastMod()
            oDiscountTxn.SyncTime = cDate.fn_GetSyncTime()
            oDiscountTxn.FlagForDB = "NEW"
            m_oOrder.DiscountTxn.add(oDiscountTxn)
            return oDiscountTxn
        } catch (ex: Exception) {
            m_csError = "Failed To Add New Discount Txn. " + ex.message
        }
        return null
    }

    private fun Del_DiscountTxn_ByItem(csOrders_PKey: String, csOrderItems_PKey: String): Boolean {
        var blDeleted = false
        val oDiscountTxnLstDeletion = ArrayList<mcCartDiscountTxn>()
        try {
            if (m_oOrder.DiscountTxn != null) {
                // Matches are copied into a separate list first, so their keys can be queued for
                // deletion before the txn list is replaced.
                m_oOrder.DiscountTxn.filter { it.Module_LI_PKey == csOrderItems_PKey }.toCollection(oDiscountTxnLstDeletion)
                for (oDeleteMe in oDiscountTxnLstDeletion)
                    m_oOrder.DelDT_PKeys.add(oDeleteMe.DiscountTxn_PKey)
                m_oOrder.DiscountTxn = m_oOrder.DiscountTxn minus(oDiscountTxnLstDeletion)
            }

            // This reports success even when the list is null or nothing matched.
            blDeleted = true
        } catch (ex: Exception) {
            blDeleted = false
            m_csError = "Failed To Delete Discount Txn. " + ex.message
        }
        return blDeleted
    }


    private fun GetDiscountInfo(csDiscount_Pkey: String): mcDiscount? {
        var oDiscnInfo: mcDiscount? = null
        if (cGlobalData.g_oDiscountLst != null)
            // This returns the first match, or null when the list is null or has no such key.
            oDiscnInfo = cGlobalData.g_oDiscountLst.filter { it.Discount_PKey == csDiscount_Pkey }.firstOrNull()
        return oDiscnInfo
    }

    private fun UpdOrderItemsOnFailedKOTPrint(csKOT_PKeys: String?): Boolean {
        var blSCS = false
        try {

            if (!csKOT_PKeys.isNullOrEmpty()) {
                if (m_oOrder.OrderItems.size > 0) {

                    // Keys are split on bare commas with no trimming, so each key must match
                    // exactly.
                    val ltKOTPK = csKOT_PKeys!!.split(",")
                    for (csKOTPK in ltKOTPK) {
                        for (objITM: mcCartOrderItems in m_oOrder.OrderItems) {
                            // The KPCnt > 0 guard keeps the count from going negative. The item is
                            // detached from the KOT and marked to be printed again.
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

            // Empty or null input, or an order with no items, still counts as success.
            blSCS = true
        } catch (ex: Exception) {
            blSCS = false
        }
        return blSCS
    }

    private fun UpdateFailedKOTPrint(csKOT_PKeys: String?, csLastModBy: String): Boolean {
        var blSCS = false
        try {

            if (!csKOT_PKeys.isNullOrEmpty()) {
                if (m_oOrder.KOT.size > 0) {

                    val ltKOTPK: List<String> = csKOT_PKeys!!.split(",")
                    for (csKOTPK in ltKOTPK) {
                        for (objK: mcCartKOT in m_oOrder.KOT) {
                            // The PrintCount > 0 guard keeps the count at zero or above when the
                            // same key is reported more than once.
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

        if (!m_blCartValid)
        {
            m_csError = "NoOrderActive"
            mListener!!.onError(m_csError)
            return
        }

        try {
            m_oOrder!!.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder!!.Mod_Emp_Name = csEmployee_Name
            m_oOrder!!.Orders_IsLocked = "N"
            m_oOrder!!.Locked_TID_PKey = ""
            m_oOrder!!.Locked_TID_Name = ""
            m_oOrder!!.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder!!.SyncTime = cDate.fn_GetSyncTime()
            // Only "X" is promoted to "UPD". A "NEW" order stays an insert.
            if (m_oOrder!!.getFlagForDB().equals("X", true)) m_oOrder!!.setFlagForDB("UPD")

            // Save a detached copy converted to the order model
            val m_oProcOrder: mcOrders = Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java)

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
        // The flag is set before the validity check, so it stays true even when the call returns
        // early.
        m_blSaveAndContinue = true

        if (!m_blCartValid)
        {
            m_csError = "NoOrderActive"
            mListener!!.onError(m_csError)
            return
        }

        try {
            // The table lock is released here only when no old table key is held and the station
            // setup asks for release after KOT. Save_Cart, by contrast, always unlocks.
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

            val m_oProcOrder: mcOrders = Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java)

            s_SaveWaiterOrder(m_oProcOrder)

        } catch (ex: java.lang.Exception) {
            m_csError = "Failed To Save. " + ex.message
            mListener!!.onError(m_csError)
        }
    }


    override fun onError(error: String?) {
        TODO("Not yet implemented")
    }

    override fun onTaskComplete(objsProcessData: Any?, objectType: Array<out String>?, requestCode: String?) {
        TODO("Not yet implemented")
    }

    override fun onError(error: String?, methodName: String?, requestCode: String?) {
        TODO("Not yet implemented")
    }

//</editor-fold>

    //endregion SAVE ORDER FUNCTIONS

    //region API FUNCTIONS
    //region Save_SaveSyncOrderAfterKOTPrint
    fun SaveOrderBeforeKOTPrint(
        oListener: iApiResponseListener
    ) {
        m_oApiResponseListener = oListener

        try {
            // The Gson round trip produces a separate mcOrders object. Cart fields whose JSON
            // names have no match in mcOrders are dropped.
            val m_oProcOrder: mcOrders = Gson().fromJson(Gson().toJson(m_oOrder), mcOrders::class.java)
            s_SaveOrderBeforeKOTPrint(m_oProcOrder)
        } catch (ex: java.lang.Exception) {
            m_csError = "Failed To Save. " + ex.message
            mListener!!.onError(m_csError)
        }
    }

//</editor-fold>

    override fun onApiResponse(blStatus: Boolean, objResponse: Any?, iCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onAPICompleted(blStatus: Boolean, Response: Any?, RequestCode: Int) {
        TODO("Not yet implemented")
    }
//endregion API FUNCTIONS

}//public class cStoreCart {
