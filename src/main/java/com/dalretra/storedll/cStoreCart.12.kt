package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcAttrOpt
import com.dalretra.storeentity.Model.Data.mcService

/**
 * Keeps the current cart order and its items.
 */
class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    private var m_blCartValid: Boolean = false
    internal lateinit var m_oOrder: mcCartOrders
    private lateinit var m_csNew_OrderItems_PKey: String
    private lateinit var m_oContext: Context
    private var mListener: iStoreCartListener? = null
    private var m_oService: mcService? = null

    fun AddNew_L2_Option_ToCart(csITEM_OI_PKey: String, csSelected_OI_PKey: String,
                                csTID_PKey: String, csEmployee_PKey: String,
                                csEmployee_Name: String, oSel_Option: mcAttrOpt): Boolean {
        // With no active order nothing is added and the listener gets an error.
        if (!m_blCartValid) {
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }
        try {
            m_csNew_OrderItems_PKey = ""

            /**
             * Now check if items are of valid group
             */
            // Parent item lookup
            var oParent: mcCartOrderItems? = null
            try {
                oParent = m_oOrder.OrderItems!!.stream().filter({ p -> p.OrderItems_PKey!! == csITEM_OI_PKey }).findFirst().orElse(null)
                if (oParent == null) {
                    mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                    return false
                }
            } catch (ex: Exception) {
                return false
            }

            val oAttr = oParent!!

            val csLocation_PKey = oAttr.Location_PKey
            // If the department check fails, no item is added and the order is left unchanged.
            if (!fn_CheckDepartment(m_oOrder.TxnType_Code!!, csLocation_PKey!!))
                return false

            // Selected parent option lookup
            var oSelParent: mcCartOrderItems? = null
            try {
                oSelParent = m_oOrder.OrderItems!!.stream().filter({ p -> p.OrderItems_PKey == csSelected_OI_PKey }).findFirst().orElse(null)
                if (oSelParent == null) {
                    mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOption.toString())
                    return false
                }
            } catch (ex: Exception) {
                mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOption.toString())
            }

            val oNewItem = mcCartOrderItems()

            /**
             * If new item as option is being added
             */
            // Store Item Info
            if (m_csNew_OrderItems_PKey.isBlank())
                // The key is cleared at the start of every call, so each call generates a new key.
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
            oNewItem.OrderItems_PKey = m_csNew_OrderItems_PKey
            oNewItem.ClientDB_Code = cCartHelper.getClientDBCode()
            oNewItem.OrderItems_SerialNo = cCartHelper.getSerialNo()
            oNewItem.Store_PKey = m_oOrder.Store_PKey
            oNewItem.Order_PKey = m_oOrder.Orders_PKey
            // Table Information
            oNewItem.TID_PKey = csTID_PKey
            oNewItem.Create_Emp_PKey = csEmployee_PKey
            oNewItem.Location_PKey = csLocation_PKey
            // Time Stamp
            oNewItem.ChkInNumDate = cDate.fn_GetNumDate()
            oNewItem.ChkInDecTime = cDate.fn_GetDecTime()
            oNewItem.Time = cDate.fn_GetStringTime()
            oNewItem.Type = "OPTION"
            oNewItem.PrintCode = oAttr.PrintCode
            // Item : Basic Information
            oNewItem.StoreItem_Type = oAttr.StoreItem_Type
            oNewItem.StoreItem_Code = ""
            oNewItem.IsNewArrival = "N"
            oNewItem.Store_Type = m_oOrder.Store_Type
            oNewItem.StoreCategory_PKey = oAttr.StoreCategory_PKey
            // Selected option reference
            oNewItem.Modifier_PKey = oSel_Option.Modifier_PKey
            oNewItem.AttrQues_PKey = oSel_Option.AttrQues_PKey
            oNewItem.AttrOpt_PKey = oSel_Option.AttrOpt_PKey
            oNewItem.oiMultiplier = oSel_Option.AttrOpt_Multiplier
            // A zero or negative multiplier becomes 1.0 so the option's quantity and the parent's
            // attribute cost are never zeroed or negated.
            if (oNewItem.oiMultiplier <= 0)
                oNewItem.oiMultiplier = 1.0
            // Item : Additional Information
            oNewItem.Name = oSel_Option.Modifier_Name
            // A null or empty kitchen display name falls back to the modifier name.
            if ((oSel_Option.Modifier_KitchenDispNm ?: "") != "")
                oNewItem.KitchenDispNm = oSel_Option.Modifier_KitchenDispNm
            else
                oNewItem.KitchenDispNm = oSel_Option.Modifier_Name
            oNewItem.AltNm = oSel_Option.Modifier_AltNm
            oNewItem.Location_Name = oAttr.Location_Name
            oNewItem.StoreCategory_Name = oAttr.StoreCategory_Name
            oNewItem.OrgPrice = oSel_Option.AttrOpt_Price
            oNewItem.DouPrice = oSel_Option.AttrOpt_Price
            oNewItem.Price = oSel_Option.AttrOpt_Price
            oNewItem.Printer = m_oService!!.fn_GetPrinterType(oSel_Option.Modifier_Printer)
            oNewItem.SalePriceLevel = oAttr.SalePriceLevel
            oNewItem.SaleUOM = "Qty"
            oNewItem.PurchaseUOM = "Qty"
            oNewItem.InventoryUOM = "Qty"
            oNewItem.SaleInvMode = "NA"
            oNewItem.SaleInvUnit = 1.0
            oNewItem.oiUnitUsed = 1.0
            // Quantity scales the parent's quantity by the multiplier. Example: parent quantity 2
            // and multiplier 1.5 give 3.0.
            oNewItem.SalePurQuantity = oAttr.Quantity * oNewItem.oiMultiplier
            oNewItem.Quantity = oAttr.Quantity * oNewItem.oiMultiplier
            oNewItem.Level = 3
            // Sequence No
            oNewItem.Group_OI_ID = csITEM_OI_PKey
            oNewItem.Group_OI_Lvl_2_ID = csSelected_OI_PKey
            oNewItem.Parent_Seq_No = oAttr.Parent_Seq_No
            // The option takes the next free child slot of the selected parent, then the parent's
            // ChildSeqNo advances to it so the next option added under it gets the following slot.
            // Example: ChildSeqNo 2.0003 gives Seq_No 2.0004 and ChildSeqNo becomes 2.0004.
            oNewItem.Seq_No = oSelParent!!.ChildSeqNo!! + 0.0001
            // Master_No is the sum of both sequence numbers. Example: Parent_Seq_No 3.0 and Seq_No
            // 2.0004 give 5.0004.
            oNewItem.Master_No = oNewItem.Parent_Seq_No!! + oNewItem.Seq_No
            oSelParent.ChildSeqNo = oSelParent.ChildSeqNo!! + 0.0001
            /**
             * Tax
             */
            // Item : Other Information
            oNewItem.SaleInvMode = oSel_Option.InventoryMode
            // Orders that do not manage sale stock mark the option with "X" for inventory
            // processing.
            if (m_oOrder.MgnSaleStock!! == "N")
                oNewItem.ToProcInventory = "X"
            oNewItem.HSN_Code = oAttr.HSN_Code
            oNewItem.pTaxRateList(cGlobalData.g_oTaxRateLst)
            oNewItem.s_SetTax(m_oOrder.Store_PKey, m_oOrder.HasTax, oAttr.TaxGroup_Pkey,
                    m_oOrder.Service_Type, m_oOrder.EDType, m_oOrder.EDSubType,
                    m_oOrder.IsExemptTax)
            /**
             * Update Cart information
             */
            oNewItem.MarkForKP = "Y"
            oNewItem.KPCnt = 0
            oNewItem.SendToKitchen = "N"
            if (m_oOrder.TxnType_Code == eEnums.eOrders_TxnType.ComplimentarySale.toString())
                oNewItem.IsComplimentory = "Y"
            // Seat details are copied only when the service takes table bookings.
            if (m_oService!!.POSTakeTableBooking!! == "Y") {
                oNewItem.Tables_Seat_PKey = oAttr.Tables_Seat_PKey
                oNewItem.Tables_Seat_Name = oAttr.Tables_Seat_Name
            }
            oNewItem.TokenSeqNo = m_oOrder.MaxTokenSeqNo
            oNewItem.Service_Type = oAttr.Service_Type
            oNewItem.LastMod = cDate.fn_GetLastMod()
            oNewItem.SyncTime = cDate.fn_GetSyncTime()
            oNewItem.FlagForDB = "NEW"
            // *****Finally add the new item*****
            m_oOrder.OrderItems!!.add(oNewItem)
            // Update Parent Information
            for (oAttrItem in m_oOrder.OrderItems!!) {
                // Only the parent item gets the added count and cost, and its tax is recalculated
                // because its attribute cost changed. Example: price 40 and multiplier 2 add 80.
                if (oAttrItem.OrderItems_PKey!! == csITEM_OI_PKey) {
                    oAttrItem.TotalAttribute = oAttrItem.TotalAttribute!! + 1
                    oAttrItem.AttributeCost = oAttrItem.AttributeCost!! + oNewItem.Price!! * oNewItem.oiMultiplier
                    oAttrItem.s_RecalculateTax()
                }
            }
            // Recalculate Order Discount
            s_Recalculate_Order_Discount()
            // Recalculate Order Complimentory
            s_Recalculate_Order_Complimentory()
            // check if all values are set
            s_SetOrderItemsCalculatedValue()
            // Recalculate surcharge
            s_Recalculate_Surcharge()
            // and sum up everything
            m_oOrder.s_Calc_OrderCost()
            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            // An order already flagged "Y" becomes "UPD", and any other flag, such as "NEW", stays
            // as it is.
            if (m_oOrder.FlagForDB!! == "Y")
                m_oOrder.FlagForDB = "UPD"
            return true
        } catch (ex: Exception) {
            // Clearing the key on failure keeps a later call from reusing a key that was never
            // stored in the order.
            m_csNew_OrderItems_PKey = ""
            mListener!!.onError(ex.message)
            return false
        }

    }

}
