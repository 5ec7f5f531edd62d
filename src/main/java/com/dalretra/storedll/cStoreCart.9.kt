package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcService
import com.dalretra.storeentity.Model.Data.mcStoreItem
import com.dalretra.storeentity.Model.Data.mcStoreItemSize
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate

/**
 * Holds one active order in m_oOrder; calls fail with false and a message in m_csError when no
 * cart is valid.
 */
class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {

    private var m_blCartValid : Boolean = false

    private lateinit var m_oContext: Context
    private var m_oService: mcService? = null


    lateinit var m_oOrder: mcCartOrders
    private var m_csError : String = ""
    private var m_csNew_OrderItems_PKey: String = ""

    // Adds a store item size to the current cart, either by raising the quantity of a matching line
    // or by creating a new line.
    fun AddNew_StoreItemSize_ToCart(csTID_PKey: String, csEmployee_PKey: String, csEmployee_Name: String,
                                 csLocation_PKey: String, dlQuantity: Double, csHasPacking: String,
                                 csPrintCode: String, oSel_StoreItem: mcStoreItem, oSel_StoreItemSize: mcStoreItemSize,
                                 oTaxRateList: List<mcStoreTaxRate>, csOrderItems_PKey: String, blForceNoStockSale: Boolean,
                                    blIsAppendItemCode: Boolean = false, csOI_Service_Type: String = "",
                                    csOI_Location_Name: String
    ): Boolean {
        // Precondition: an order must be active, otherwise the caller gets "NoOrderActive" and
        // nothing is added.
        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        if(!fn_CheckDepartment(m_oOrder.txnType_Code,csLocation_PKey)) { return false }

        try {
            // Cleared on every call so that afterwards it holds the key of the line just increased
            // or created, never one from an earlier call.
            m_csNew_OrderItems_PKey = ""

            // Any value other than exactly "Y" is stored as "N", so the packaging comparison in
            // the merge filter only ever sees "Y" or "N".
            val vHasPackaging = if(csHasPacking.equals("Y")) "Y" else "N"
            val vService_Type = if(csOI_Service_Type.isEmpty())  m_oOrder.Service_Type else csOI_Service_Type
            val vLocation_Name = csOI_Location_Name

            var dl_SeqNo = 1.0

            // The next sequence number is one past Max_SeqNo, e.g. 4 gives 5; if reading it
            // throws, 1.0 is kept.
            try {
                dl_SeqNo = (m_oOrder.Max_SeqNo + 1)
            } catch (ex: Exception) {
                // keep the default sequence number
            }


            if (m_oOrder.orderItems != null && m_oOrder.orderItems.size>0) {
                try {
                    // A matching line is reused only if it is a plain ITEM of the same item and
                    // size in the latest token. It must also have no kitchen print yet (KPCnt 0),
                    // no attributes, not be complimentary, and have the same packaging and service
                    // type. Otherwise a new line is added.
                    val resList = m_oOrder.orderItems.filter { it -> it.Type.equals("ITEM",true) && it.StoreItem_PKey.equals(oSel_StoreItem.StoreItem_PKey) && it.StoreItemSize_PKey.equals(oSel_StoreItemSize.StoreItemSize_PKey) && it.TokenSeqNo == m_oOrder.MaxTokenSeqNo && it.KPCnt == 0L && it.TokenSeqNo.equals(m_oOrder.MaxTokenSeqNo) && it.TotalAttribute == 0L && it.IsComplimentory.equals("N")  && it.HasPackaging.equals(vHasPackaging) && it.Service_Type.equals(vService_Type) }
                    val oExisting_OrderItems = resList.firstOrNull()
                    if (oExisting_OrderItems != null) {
                        // Returning here skips the new-line setup below, so Max_SeqNo is not
                        // advanced when a quantity is merged.
                        Increase_OI_Quantity(oExisting_OrderItems.OrderItems_PKey, dlQuantity, 0, csEmployee_PKey, csEmployee_Name,false,true)
                        m_csNew_OrderItems_PKey = oExisting_OrderItems.OrderItems_PKey
                        return true
                    }
                } catch (ex: Exception) {
                    // fall through and add the item as a new line
                }
            }

            if(m_csNew_OrderItems_PKey.isBlank()) { m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext,"OrderItems")}
            val oNewOrderItem = mcCartOrderItems()
            oNewOrderItem.OrderItems_PKey = m_csNew_OrderItems_PKey
            oNewOrderItem.ClientDB_Code = cCartHelper.getClientDBCode()
            oNewOrderItem.OrderItems_SerialNo = cCartHelper.getSerialNo()
            oNewOrderItem.Store_PKey = m_oOrder.store_PKey
            oNewOrderItem.Order_PKey = m_oOrder.orders_PKey
            oNewOrderItem.TID_PKey = csTID_PKey
            oNewOrderItem.Create_Emp_PKey = csEmployee_PKey
            oNewOrderItem.Location_PKey = csLocation_PKey
            oNewOrderItem.ChkInNumDate = cDate.fn_GetNumDate()
            oNewOrderItem.ChkInDecTime = cDate.fn_GetDecTime()
            oNewOrderItem.Time = cDate.fn_GetStringTime()
            oNewOrderItem.LastMod = cDate.fn_GetStringDateTime()

            oNewOrderItem.Type = "ITEM"
            // Print code is capped at 24 characters; a 30-character code keeps its first 24.
            oNewOrderItem.PrintCode = if (csPrintCode.length > 24) csPrintCode.substring(0, 24) else csPrintCode
            oNewOrderItem.StoreItem_Type = oSel_StoreItem.StoreItem_Type
            oNewOrderItem.IsNewArrival = oSel_StoreItem.IsNewArrival
            oNewOrderItem.SaleInvMode = oSel_StoreItem.InventoryMode
            oNewOrderItem.Store_Type = m_oOrder.store_Type
            // Pricing Start
            var vOriginalPrice: Double = 0.0
            // The price column follows the order's service type; any type not matched uses the
            // Service1 price, and a zero price falls back to the POS price.
            if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service5.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv5Price
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service4.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv4Price
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service3.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv3Price
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service2.toString())) {
                vOriginalPrice = oSel_StoreItemSize.sale_Srv2Price
            } else vOriginalPrice = oSel_StoreItemSize.sale_Srv1Price
            if (vOriginalPrice == 0.0) vOriginalPrice = oSel_StoreItemSize.sale_POSPrice


            // ApldDouPrice is copied only for DuoPOS stores; when it is "Y" the line Price comes
            // from vPrice instead of vOriginalPrice.
            if (m_oOrder.store_Type.equals(eEnums.eStore_Type.DuoPOS.toString()))
                oNewOrderItem.ApldDouPrice = m_oOrder.apldDouPrice


            var vPrice: Double = 0.0

            if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service5.toString())) {
                vPrice = oSel_StoreItemSize.srv5Amt
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service4.toString())) {
                vPrice = oSel_StoreItemSize.srv4Amt
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service3.toString())) {
                vPrice = oSel_StoreItemSize.srv3Amt
            } else if (m_oOrder.service_Type.equals(eEnums.eServiceType.Service2.toString())) {
                vPrice = oSel_StoreItemSize.srv2Amt
            } else
                vPrice = oSel_StoreItemSize.srv1Amt

            if (vPrice == 0.0) vPrice = oSel_StoreItemSize.posAmt else vPrice = vOriginalPrice


            oNewOrderItem.StoreItem_PKey = oSel_StoreItem.StoreItem_PKey
            oNewOrderItem.StoreItemSize_PKey = oSel_StoreItemSize.StoreItemSize_PKey
            oNewOrderItem.StoreCategory_PKey = oSel_StoreItem.StoreCategory_PKey
            oNewOrderItem.Builder_PKey = oSel_StoreItem.Builder_PKey
            oNewOrderItem.OrgPrice = vOriginalPrice
            oNewOrderItem.DouPrice = vOriginalPrice

            if (oNewOrderItem.ApldDouPrice.equals("Y")) {
                oNewOrderItem.Price = vPrice
            } else {
                oNewOrderItem.Price = vOriginalPrice
            }

            oNewOrderItem.MRP = oSel_StoreItemSize.MRPCost
            // Sale returns store the quantity negated, e.g. 2 becomes -2, and SalePurQuantity
            // below takes the same sign.
            if (m_oOrder.txnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                oNewOrderItem.Quantity = -dlQuantity
            } else {
                oNewOrderItem.Quantity = dlQuantity
            }



            oNewOrderItem.InventoryItem_PKey = oSel_StoreItem.InventoryItem_Pkey
            oNewOrderItem.PurchaseUOM = oSel_StoreItem.PurchaseUOM
            oNewOrderItem.InventoryUOM = oSel_StoreItem.InventoryUOM
            oNewOrderItem.SaleUOM = oSel_StoreItem.SaleUOM
            oNewOrderItem.SaleInvUnit = oSel_StoreItem.InventoryUnits
            // A unit-used value of zero or less is stored as 1.0.
            oNewOrderItem.oiUnitUsed = if (oSel_StoreItemSize.InvUnitUsed > 0) oSel_StoreItemSize.InvUnitUsed else 1.0

            if (oSel_StoreItem.SaleLevel.equals("PURCHASEUOM",true)) {
                oNewOrderItem.SalePriceLevel = "Purchase"
                oNewOrderItem.SalePurQuantity = oNewOrderItem.Quantity
            } else {
                oNewOrderItem.SalePriceLevel = "Inventory"
                // At inventory level, quantity is divided by the inventory units and kept to 4
                // decimals, e.g. 3 / 12 = 0.25. Zero or negative units give 0.0, so there is no
                // division by zero.
                val dlSalePurQuantity = if (oNewOrderItem.SaleInvUnit > 0) oNewOrderItem.Quantity / oNewOrderItem.SaleInvUnit else 0.0
                oNewOrderItem.SalePurQuantity = cDate.fn_GetDecimalValue(dlSalePurQuantity,4).toDouble()
            }


            // The item code is prefixed only when requested and non-blank, e.g. "C01-Tea (Large)".
            if(blIsAppendItemCode && !oSel_StoreItem.StoreItem_Code.isBlank())
                oNewOrderItem.Name = "${oSel_StoreItem.StoreItem_Code}-${oSel_StoreItem.StoreItem_Name} (${oSel_StoreItemSize.StoreItemSize_Name})"
            else
                oNewOrderItem.Name = "${oSel_StoreItem.StoreItem_Name} (${oSel_StoreItemSize.StoreItemSize_Name})"

            if (!oSel_StoreItem.KitchenDispNm.trim().isBlank()) {
                val vKitchenDispNm = if(!oSel_StoreItemSize.SizeKitchenDispNm.trim().isBlank()) oSel_StoreItemSize.SizeKitchenDispNm else oSel_StoreItemSize.StoreItemSize_Name
                oNewOrderItem.KitchenDispNm = "${oSel_StoreItem.KitchenDispNm} (${vKitchenDispNm})"
            } else {
                oNewOrderItem.KitchenDispNm = "${oSel_StoreItem.StoreItem_Name} (${oSel_StoreItemSize.StoreItemSize_Name})"
            }

            oNewOrderItem.AltNm = "${oSel_StoreItem.AltNm} (${oSel_StoreItemSize.StoreItemSize_AltNm})"

            oNewOrderItem.Location_Name = vLocation_Name

            oNewOrderItem.StoreCategory_Name = oSel_StoreItem.StoreCategory_Name
            oNewOrderItem.Level = 1
            // A new line is the root of its own group: its key is the group id, Level 1, Seq_No 0,
            // and both Parent_Seq_No and Master_No are the new sequence number.
            oNewOrderItem.Group_OI_ID = m_csNew_OrderItems_PKey
            oNewOrderItem.Parent_Seq_No = dl_SeqNo
            oNewOrderItem.Seq_No = 0.0
            oNewOrderItem.Master_No = dl_SeqNo
            oNewOrderItem.Printer = m_oService?.fn_GetPrinterType(oSel_StoreItem.sale_Printer)
            if (m_oOrder.txnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString()))
                oNewOrderItem.IsComplimentory = "Y"

            //  ============================== DISCOUNT  ============================
            if (oSel_StoreItemSize.DiscountItems_Rate > 0) {
                oNewOrderItem.Discount_PKey = oSel_StoreItemSize.Discount_PKey
                // "S" replaces the price set above with the discount rate; any other code marks a
                // discount, by Amount for "A" and by Percent otherwise. Nothing happens unless the
                // rate is above zero.
                if (oSel_StoreItemSize.DiscountItems_By.equals("S")) {
                    oNewOrderItem.Price = oSel_StoreItemSize.DiscountItems_Rate
                    oNewOrderItem.OrgPrice = vOriginalPrice
                } else {
                    oNewOrderItem.IsDiscnApld = "Y"
                    oNewOrderItem.DiscnBy = if (oSel_StoreItemSize.DiscountItems_By.equals("A")) "Amount" else "Percent"
                    oNewOrderItem.DiscnRate = oSel_StoreItemSize.DiscountItems_Rate
                }
            }

            //  ============================== TAX  ============================
            oNewOrderItem.HSN_Code = oSel_StoreItem.HSN_Code
            oNewOrderItem.pTaxRateList(oTaxRateList)
            oNewOrderItem.s_SetTax(m_oOrder.store_PKey, m_oOrder.hasTax, oSel_StoreItem.TaxGroup_PKey, m_oOrder.service_Type, m_oOrder.edType, m_oOrder.edSubType, m_oOrder.isExemptTax)

            if (m_oService!!.POSTakeTableBooking.equals("Y")) {
                oNewOrderItem.Tables_Seat_PKey = m_oOrder.tables_Seat_PKey
                oNewOrderItem.Tables_Seat_Name = m_oOrder.tables_Seat_Name
            }

            // "X" is set when the order does not manage sale stock.
            if (m_oOrder.mgnSaleStock.equals("N")) oNewOrderItem.ToProcInventory = "X"

            // The line starts unprinted and with KPCnt 0, which keeps it eligible for the merge
            // filter on later adds.
            oNewOrderItem.MarkForKP = "Y"
            oNewOrderItem.KPCnt = 0
            oNewOrderItem.SendToKitchen = "N"
            oNewOrderItem.HasPackaging = vHasPackaging
            oNewOrderItem.Service_Type = vService_Type
            oNewOrderItem.LastMod = cDate.fn_GetStringDateTime()
            oNewOrderItem.SyncTime = cDate.fn_GetSyncTime()

            oNewOrderItem.FlagForDB = "NEW"

            if (m_oOrder.orderItems == null) m_oOrder.orderItems.add(oNewOrderItem) else m_oOrder.orderItems.add(oNewOrderItem)


            // Run after the line is in the list so it is included; order totals are recalculated
            // last.
            s_Recalculate_Order_Discount()
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()
            
            
            m_oOrder.s_Calc_OrderCost()
            m_oOrder.mod_Emp_PKey = csEmployee_PKey
            m_oOrder.mod_Emp_Name = csEmployee_Name
            // Max_SeqNo is advanced only when a new line is created.
            m_oOrder.Max_SeqNo = dl_SeqNo
            m_oOrder.lastMod = cDate.fn_GetStringDateTime()
            m_oOrder.syncTime = cDate.fn_GetSyncTime()
            // Only "X" becomes "UPD"; any other flag is left as it is.
            if (m_oOrder.flagForDB.equals("X")) m_oOrder.flagForDB = "UPD"
            return true
        } catch (ex: Exception) {
            // Any exception is reported here as false. If it happens after the add above, the new
            // line stays in the order.
            m_csError = "Failed To Add Item. ${ex.toString()}"
            return false
        }
    }
}
