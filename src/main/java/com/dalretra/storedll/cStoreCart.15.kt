package com.dalretra.storedll

import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import kotlin.math.abs

class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    private var m_blCartValid = false
    private var m_csError: String? = null

        /**
         * lateinit, so reading it before assignment throws; the quantity methods check
         * m_blCartValid before touching it, but GetCartOrders does not.
         */
        lateinit var m_oOrder : mcCartOrders
                private set

    fun Increase_OI_Quantity(
        csOrderItems_PKey: String,
        dlIncreaseQty: Double,
        dlIncreasePack: Int,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        blForceNoStockSale: Boolean = false,
        blSubscriptionValidate:Boolean=false): Boolean {

        // Returns false without setting m_csError, so callers may see a stale message.
        if (!m_blCartValid) return false

        if (m_oOrder.ITEM_Count <= 0) {
            m_csError = "This cart has no order items."
            return false
        }


        try {

            val oFirstArray = m_oOrder.OrderItems.filter { a -> a.OrderItems_PKey.equals(csOrderItems_PKey); }.firstOrNull()
            ///Package
            for (oArray: mcCartOrderItems in m_oOrder.OrderItems) {
                // Matches on Group_OI_ID, not OrderItems_PKey, so every item grouped under the
                // key, such as package members, is changed together.
                if (!oArray.Group_OI_ID.equals(csOrderItems_PKey)) continue


                // Scaled by each member's multiplier, e.g. oiMultiplier 2 and dlIncreaseQty 3 add
                // 6 to Quantity.
                oArray.Quantity += (oArray.oiMultiplier * dlIncreaseQty)
                oArray.oiNoOfPack -= dlIncreasePack
                if (oArray.SaleInvUnit > 0.0) {
                    // Invoice quantity is rounded to 4 places, e.g. Quantity 10 with SaleInvUnit 3
                    // gives 3.3333.
                    val dlInvoiceQty = oArray.Quantity / oArray.SaleInvUnit
                    oArray.SalePurQuantity = cDate.fn_GetDecimalValue(dlInvoiceQty,4L).toDouble()
                } else {
                    // A zero or negative unit is reset to 1 so SalePurQuantity equals Quantity and
                    // no division by zero happens.
                    oArray.SaleInvUnit = 1.0
                    oArray.SalePurQuantity = oArray.Quantity
                }
                oArray.s_RecalculateTax()
                oArray.LastMod = cDate.fn_GetStringDateTime()
                oArray.SyncTime = cDate.fn_GetSyncTime()
                // Only a row flagged "X" becomes "UPD"; any other flag is kept as it is.
                if (oArray.FlagForDB.equals("X")) oArray.FlagForDB = "UPD"


            }


            s_Recalculate_Order_Discount()
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()
            // Order cost is computed after the discount, complimentary, item value and surcharge
            // passes.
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
        // Cleared first; a missing item below returns false with this still empty.
        m_csError = ""

        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        try {

            val oReduceItem = m_oOrder.OrderItems.firstOrNull { oi -> oi.OrderItems_PKey.equals(csOrderItems_PKey); }

            if(oReduceItem==null) return false

            ///Check is KP Note need to be included or not
            val blInvoicePrinted:Boolean=m_oOrder.CusPrintCnt>0 || !m_oOrder.Invoice_PKey.isNullOrEmpty()

            val blPrintItemRemark: Boolean = (blInvoicePrinted ||  oReduceItem.KPCnt > 0L)
            val csPrintItemRemark_Invoice: String
            val csPrintItemRemark_Type: String

            csPrintItemRemark_Invoice = if(blInvoicePrinted) "Y" else "N";
            // Type is "Y" only for a KOT-printed item whose invoice has not been printed.
            csPrintItemRemark_Type = if(!blInvoicePrinted && oReduceItem.KPCnt > 0L) "Y" else "N";

            var csPrintItemRemarkText: String = ""

            if (blPrintItemRemark) {
                if (!m_oOrder.Invoice_PKey.isNullOrEmpty()) csPrintItemRemarkText = "Invoiced "
                if (m_oOrder.CusPrintCnt > 0) csPrintItemRemarkText += "Customer Printed "
                if (oReduceItem.KPCnt > 0) csPrintItemRemarkText += "Kot Printed "
                // E.g. invoiced and KOT printed gives "[Invoiced Kot Printed ]", trailing space
                // kept.
                if (csPrintItemRemarkText.isNotEmpty()) csPrintItemRemarkText =
                    "[" + csPrintItemRemarkText + "]"
            }

            val csSubscriptionItemKey=oReduceItem.SubscriberItem_PKey
            val csItemKey: String = if (m_oOrder.Store_Type.equals(eEnums.eStore_Type.Retail.toString())) oReduceItem.InventoryItem_PKey
            else if (oReduceItem.StoreItemSize_PKey.isNotEmpty()) oReduceItem.StoreItemSize_PKey
            else oReduceItem.StoreItem_PKey
            var dlVoidQty: Double = 0.0
            var blDeleteOrderItems:Boolean=false
            if (csMode.equals("Void")) {
                blDeleteOrderItems=true
                dlVoidQty=oReduceItem.Quantity

            }else {

                //Package
                for (oArray: mcCartOrderItems in m_oOrder.OrderItems) {
                    if (!oArray.Group_OI_ID.equals(csOrderItems_PKey)) continue

                    // Strict comparison: when the scaled decrease equals or exceeds the quantity,
                    // the whole group is voided, e.g. Quantity 6, multiplier 2, decrease 3 voids.
                    if (abs(oArray.Quantity) > oArray.oiMultiplier * dlDecreaseQty) {
                        if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                            //Sale return quantities are negative, so reducing them moves them toward zero
                            oArray.Quantity += (oArray.oiMultiplier * dlDecreaseQty)
                            // Pack count moves the opposite way to the non-return branch, matching
                            // the quantity sign.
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

                        // Recorded unscaled; the multiplier is applied only to the item
                        // quantities.
                        dlVoidQty = dlDecreaseQty
                    } else {
                        // Takes the selected item's full quantity, not the group member's.
                        dlVoidQty = oReduceItem.Quantity
                        //Nothing would remain, so the item is voided
                        blDeleteOrderItems=true

                    }

                }//foreach


            }

            // A zero or negative void quantity, such as a voided sale-return line, is not recorded
            // against the KOT.
            if(oReduceItem.KOT_PKey.isNotEmpty() && dlVoidQty>0){
                m_oOrder.Voided_KOT_ITEM_PKey = csOrderItems_PKey
                m_oOrder.Voided_KOT_ITEM_Qty = dlVoidQty}

            ///Check if its deleted
            if(blDeleteOrderItems){

                val listDelete: ArrayList<mcCartOrderItems> = ArrayList()
                // Copied into a separate list before removal, so the filter is not applied to a
                // list being changed.
                listDelete.addAll(m_oOrder.OrderItems.filter { a->a.Group_OI_ID.equals(csOrderItems_PKey) })

                m_oOrder.OrderItems = m_oOrder.OrderItems.minus(listDelete)
                Del_DiscountTxn_ByItem(m_oOrder.Orders_PKey, csOrderItems_PKey)

                // DeletedOIPKeys is a comma-separated list; the key is appended, or becomes the
                // whole value when empty.
                if(m_oOrder.DeletedOIPKeys.isNotEmpty()) m_oOrder.DeletedOIPKeys=m_oOrder.DeletedOIPKeys+","+csOrderItems_PKey
                else m_oOrder.DeletedOIPKeys=csOrderItems_PKey

            }



            if (blPrintItemRemark) {

                // A deletion record is written only when the invoice, customer copy or KOT was
                // already printed.
                if (!blDeleteOrderItems) ///No Deletion Yet, add reduce qty rec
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
                if(csSubscriptionItemKey.isNotEmpty())
                   // Runs after the order totals are recalculated and uses the same void quantity
                   // that was logged.
                   fn_VoidSubscriberItem_FromOnline(csSubscriptionItemKey,dlVoidQty)
                    }


        } catch (e: Exception) {
            m_csError = "Failed To Decrease Quantity. " + e.message
            return false
        }

        return true
    }//fun

        fun GetCartOrders():mcCartOrders{
        return m_oOrder
    }

}//class
