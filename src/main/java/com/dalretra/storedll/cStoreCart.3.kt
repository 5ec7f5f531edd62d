package com.dalretra.storedll

import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import kotlin.reflect.KMutableProperty0

/**
 * Holds one cart order, m_oOrder, and keeps its print counters and sync flags up to date. Each
 * database lookup opens its own cDBActivities and releases it in a finally block.
 */
class cStoreCart : iCallBackListener , iErrorListener , iApiResponseListener {
    private var mListener: iStoreCartListener? = null
    lateinit var  m_oOrder: mcCartOrders
    private lateinit var  m_csError : String

    private lateinit var  m_csKOT_PKey: String
    private lateinit var  m_csSOT_PKey: String
    private lateinit var  m_csBOT_PKey: String
    /**
     * Set by whichever of the kitchen, salad or bar print handlers succeeds first, so k_PrintCnt
     * rises once per print run rather than once per printer.
     */
    private var  m_blCompleKitchenPrint : Boolean = false;

    private var clsDBActivities : cDBActivities? = null

    /**
     * Returns "" when no row matches or the lookup fails; the failure message goes to m_csError
     * instead of being thrown.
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
            // Runs on success and failure alike, so the database handle is released even when the
            // lookup throws.
            FinalizeDBActivities()
        }
        return csTablesName
    }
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
     * Writes into the order object the property currently holds, leaving the property itself
     * unchanged. Fields stay untouched when no primary address is found.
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
     * With no tax identity row, the existing customer tax fields are left as they were.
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
     * Stores each item's computed values into its fields before the order totals are computed, so
     * SetOrderCalculatedValue reads current item figures.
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
    private fun s_Printm_csError(csError: String) {
        m_csError += csError
    }
    private fun s_OnPrintSuccess_Invoice() {
        try {
            if (m_oOrder!!.orderItems != null) {
                for (items in m_oOrder!!.orderItems) {
                    items.lastMod = cDate.fn_GetStringDateTime()
                    // Only rows still at "X" become "UPD"; rows carrying any other flag keep it.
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
                    // "Kitchen" and "Challan" must match case exactly here, while salad and bar
                    // compare ignoring case. Held items keep markForKP = "Y" so a later print
                    // still picks them up.
                    if (items.markForKP == "Y" && items.markForHold == "N" && (items.printer == "Kitchen" || items.printer == "Challan")) {
                        items.markForKP = "N"
                        // Each item is tied to the KOT that printed it, so a reprint of that
                        // ticket can be traced back through KOT_PKey.
                        items.kpCnt = items.kpCnt + 1
                        items.sendToKitchen = "Y"
                        items.KOT_PKey = m_csKOT_PKey
                        items.lastMod = cDate.fn_GetStringDateTime()
                        items.syncTime = cDate.fn_GetSyncTime()
                    }
                }
            }

            // Only the first successful ticket of the run bumps the order-level count; salad and
            // bar copies share this flag.
            if (m_blCompleKitchenPrint == false) {
                m_blCompleKitchenPrint = true
                m_oOrder!!.k_PrintCnt = m_oOrder!!.k_PrintCnt + 1
                m_oOrder!!.lastMod = cDate.fn_GetStringDateTime()
                m_oOrder!!.syncTime = cDate.fn_GetSyncTime()
            }
        } catch (ex: Exception) {

        }
    }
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
     * The tax rate list must be attached before the old rates are restored and tax recalculated,
     * and the surcharge list before s_Set_Old_Surcharge. Order cost is computed last, after every
     * item is final. m_oOrder is replaced only if all of this succeeds. The result is true on
     * every path, including a null cart or a caught error.
     */
    private fun fn_GetOrderFromOnline(oCart: mcCartOrders?): Boolean {
        var blUpdateOcc: Boolean = true
        var mParentOrderItems_PKey: String = ""
        var mStoreItem_Type: String = ""
        if (oCart != null) {
            try {
                oCart!!.pSurchargeList(cGlobalData.g_oSurchargeLst)
                if (oCart!!.OrderItems != null && oCart!!.OrderItems!!.size > 0) {
                    for (mOItem in oCart!!.OrderItems!!) {
                        mOItem.Store_Type = oCart!!.Store_Type
                        mOItem.pTaxRateList(cGlobalData.g_oTaxRateLst)
                        mOItem.s_SetOldTaxRate_OnRecall(oCart!!.Store_PKey, oCart!!.HasTax,
                            oCart!!.Service_Type, oCart!!.EDType, oCart!!.EDSubType, oCart!!.IsExemptTax)
                        mOItem.s_RecalculateTax()

                        // Child rows take the store item type of the last ITEM row they belong to
                        if (mOItem.Type.equals("ITEM",true)) {
                            mParentOrderItems_PKey = mOItem.OrderItems_PKey
                            mStoreItem_Type = mOItem.StoreItem_Type
                        } else {
                            // A child row inherits the type only when its group id equals the key
                            // of the most recent ITEM row, so rows must arrive with each child
                            // after its parent.
                            if (mParentOrderItems_PKey == mOItem.Group_OI_ID) {
                                mOItem.StoreItem_Type = mStoreItem_Type
                            }
                        }
                    }
                }
                oCart!!.s_Set_Old_Surcharge()
                oCart!!.s_Calc_OrderCost()
                m_oOrder = oCart
            } catch (ex: Exception) {
                 mListener!!.onError(ex.message.toString())
            }
        }
        return blUpdateOcc
    }
    /**
     * Marks the order and every child collection "X" and clears pending deletions. Returns false
     * when m_oOrder was never assigned, since reading the lateinit property throws and is caught.
     */
    private fun fn_UpdateFlagForSync() : Boolean
    {
        var result: Boolean = false
        try
        {
            if (m_oOrder != null) {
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
            result = false
        }
        return result
    }


}
