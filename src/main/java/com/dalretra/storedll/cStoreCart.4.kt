package com.dalretra.storedll

import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartDiscountTxn
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import kotlin.math.abs

class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    private lateinit var  m_oInClause_OIType_ForCost: Array<String>
    internal lateinit var m_oOrder : mcCartOrders
    private lateinit var m_csError : String

/**
 * Spreads the order-level discount across the order's ITEM lines as ORDER discount rows, then
 * recalculates each line's tax. Subscription sales, orders with no discount key or rate, and
 * orders with an unknown plan are left unchanged.
 */
private fun s_Recalculate_Order_Discount() {
    try{
        var orderDiscountTxnDTO: mcCartDiscountTxn? = null
        if(m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SubscriptionSale.toString()))
            return
        if(m_oOrder.Ord_Discount_PKey.isEmpty())
            return
        // A missing DiscnRate counts as 0, so no discount is applied.
        if ((m_oOrder?.DiscnRate.let{it?: 0.0}) <= 0)
            return

        val orderDiscountPlan = GetDiscountInfo(m_oOrder.Ord_Discount_PKey)

        if(orderDiscountPlan == null)
            return
        // Float discount plans carry no fixed basis. The order's own DiscnBy decides between
        // Amount and Percent.
        if(orderDiscountPlan.Discount_Type.equals("FloatDiscount") || orderDiscountPlan.Discount_Type.equals("FloatItemDiscount"))
            orderDiscountPlan?.Discount_By = if(m_oOrder.DiscnBy.equals("Amount",true)) "A" else "P"
        var dis = orderDiscountPlan?.Discount_By

        // Accepts both the short and the long codes. Anything unrecognised is treated as Percent.
        val discountBy = if(dis.equals("Q",true) || dis.equals("QUANTITY",true)) eEnums.eOIDiscountBy.Quantity.toString()
                    else if (dis.equals("A",true) || dis.equals("AMOUNT",true)) eEnums.eOIDiscountBy.Amount.toString()
                    else eEnums.eOIDiscountBy.Percent.toString()

        m_oOrder.DiscnBy = discountBy
        // Refreshes item_TotalCost before it is read for the discount base below.
        m_oOrder.s_Calc_Item_TotalCost()

        var itemTotalCost = 0.00
        if (m_oOrder?.OrderItems != null) {
            // ExcldNew Flag Y = Exclude New Item from total Cost Calculation
            if (m_oOrder!!.Discount_IsExcldNew.equals("Y")) {
                // With ExcldNew set, the base counts only the cost item types that are not new
                // arrivals. The loop below skips new arrivals for the same reason.
                itemTotalCost = (m_oOrder!!.OrderItems.filter {
                    ( m_oInClause_OIType_ForCost.contains(it.Type) ) &&
                            (it.IsNewArrival.equals("N"))
                }?.sumOf { it.totalCost } ?: 0.00)
                        ?: 0.00
            }else {
                itemTotalCost = m_oOrder.item_TotalCost
            }
        }

        val itemDiscountAvalAmt = m_oOrder?.Discn_AvalAmt ?: 0.00

        // A percent rate is applied to item_TotalCost. An Amount rate is used as the total
        // discount.
        val discountAvalAmt = if(m_oOrder?.DiscnBy!!.uppercase() == "AMOUNT")
                                    m_oOrder?.DiscnRate!!
                            else
                                ((m_oOrder?.item_TotalCost!! * m_oOrder?.discnRate!!) / 100.00)


        var discountAmount = Math.abs(discountAvalAmt)




        // When the plan has a cap (Discn_AvalAmt > 0), the discount is limited to it and becomes a
        // fixed amount. For example, 10% of 500 = 50 with a cap of 30 gives 30, applied by Amount.
        if (itemDiscountAvalAmt > 0 && discountAmount > itemDiscountAvalAmt) {
            m_oOrder.DiscnBy = eEnums.eOIDiscountBy.Amount.toString()
            discountAmount = itemDiscountAvalAmt
        }
        var discountAmtLeft = 0.00
        var lastApldOn = ""

        // Only lines of type ITEM receive the order discount. Their discount flags and amount are
        // reset before the new value is applied.
        for (oItem in m_oOrder.OrderItems ?: return) {
            if (!oItem.Type.equals("ITEM"))
                continue
            if (m_oOrder.Discount_IsExcldNew.equals("Y") && oItem.IsNewArrival.equals("Y"))
                continue
            oItem.IsDiscnApld = "N"
            oItem.IsOfferItem = "N"
            oItem.DiscnAmt = 0.00

            // Any existing ORDER discount row for this item is cleared and marked for removal. It
            // stays removed unless the discount is filled in again below.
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
                    orderDiscountTxnDTO.MarkRemove = "Y"
                }
            }

            if (discountAmount > 0) {
                // Set IsDiscnApld Flag
                val discountRate : Double
                if(m_oOrder?.DiscnBy.equals("AMOUNT",true)) {
                    // Splits an amount discount in proportion to each item's TotalCost, rounded to
                    // 2 places. For example, 10.00 over three items costing 10 each gives 3.33
                    // each. The running sum is 9.99, and the 0.01 left over goes to the last item
                    // afterwards.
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
                    orderDiscountTxnDTO = AddNew_DiscountTxn(m_oOrder.Store_PKey, m_oOrder.Orders_PKey
                                                    , oItem.OrderItems_PKey, 0.0, 0.0, m_oOrder.Ord_Discount_PKey
                                                    , "", eEnums.eDiscountTxn_DIType.ORDER.toString(),"N","N","","","")
                }
                orderDiscountTxnDTO?.Discount_PKey = m_oOrder.Ord_Discount_PKey
                orderDiscountTxnDTO?.Discount_By = m_oOrder.DiscnBy
                orderDiscountTxnDTO?.Discount_Rate = discountRate
                orderDiscountTxnDTO?.Discount_OnAbove = 0.00
                orderDiscountTxnDTO?.Discount_MaxAmt = itemDiscountAvalAmt
                orderDiscountTxnDTO?.Discount_CouponNo = ""
                orderDiscountTxnDTO?.DI_ApldOnAmt = oItem.SubTotal

                // Discounts are stored as negative amounts. Percent gives SubTotal * rate / 100,
                // Quantity gives rate * Quantity, and Amount gives the rate itself. A line with
                // zero or negative Quantity gets no discount.
                val amount =
                        if(oItem.Quantity > 0) {
                            -if(orderDiscountTxnDTO?.Discount_By.equals(eEnums.eOIDiscountBy.Percent.toString(),true))
                                    (orderDiscountTxnDTO!!.DI_ApldOnAmt * orderDiscountTxnDTO.Discount_Rate / 100.0)
                                     else if (orderDiscountTxnDTO?.Discount_By.equals(eEnums.eOIDiscountBy.Quantity.toString(),true)) (orderDiscountTxnDTO!!.Discount_Rate * oItem.Quantity)
                                     else orderDiscountTxnDTO!!.Discount_Rate
                        }
                    else 0.0
                    // A line's discount never exceeds the amount it applies to. A larger value is
                    // clamped to -DI_ApldOnAmt.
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

                    lastOrderItem.DiscnAmt = lastOrderItem.DiscnAmt.toDouble() - (orderDiscountTxnDTO!!.DI_Amt)
                    // Adds the rounding remainder (discountAmount - discountAmtLeft) to the last
                    // item's share. The old DI_Amt is taken off DiscnAmt first and the new one
                    // added back, so the item's discount is not counted twice.
                    orderDiscountTxnDTO.Discount_Rate += discountAmount - discountAmtLeft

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
                    // A row flagged DEL is switched back to UPD when it receives the remainder.
                    if (orderDiscountTxnDTO.FlagForDB.equals("X",true) || orderDiscountTxnDTO.FlagForDB.equals("DEL",true))
                        orderDiscountTxnDTO.FlagForDB = "UPD"
                    lastOrderItem.DiscnAmt = lastOrderItem.DiscnAmt.toDouble()  + (orderDiscountTxnDTO.DI_Amt)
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
        // Failures are appended to m_csError instead of being thrown. Lines updated before the
        // failure keep their new values.
        m_csError += " Failed To Apply Order Discount. " + ex.message
    }
}
}
