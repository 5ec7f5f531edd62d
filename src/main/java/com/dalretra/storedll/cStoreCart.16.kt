package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders

/**
 * Holds one cart order in m_oOrder. Cart operations refuse to run while m_blCartValid is false,
 * and failures leave their text in m_csError.
 */
class cStoreCart (oContext:Context): iCallBackListener,
    iErrorListener, iApiResponseListener {

    private var m_blCartValid:Boolean = false
    private lateinit var m_csNew_OrderItems_PKey:String
    var m_oOrder: mcCartOrders
    lateinit var m_csError:String
    private lateinit var m_oContext:Context

    init {

        m_csNew_OrderItems_PKey = ""
        m_csError = ""

        m_oOrder = mcCartOrders()
        m_oContext = oContext

    }

        // Adds the order item csOrderItems_PKey and its grouped lines to the cart again,
        // or raises the quantity of a matching line that has not been sent to the kitchen yet.
        fun Add_ReOrder_ITEM_ToCart(csOrderItems_PKey:String, csTID_PKey:String, csEmployee_PKey:String, csEmployee_Name:String, blForceNoStockSale:Boolean) : Boolean
        {
            var items = mutableListOf<mcCartOrderItems>()
            var oOrderItem:mcCartOrderItems?
            var intMasterNo:Double = 0.0
            var csItemPKey:String
            var csItemSizePKey:String

            if (!m_blCartValid) {
                m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
                return false
            }

            // Failures reading Max_SeqNo are ignored, so numbering starts from 0.
            try {
                intMasterNo = m_oOrder.Max_SeqNo
            }catch (_: RuntimeException){

            }
            // The new group is numbered one past the highest sequence. For example, Max_SeqNo 4
            // gives 5, and a copy with Seq_No 2 then gets Master_No 7. If Max_SeqNo throws,
            // numbering starts at 1.
            intMasterNo += 1

            var lstOrderItem:MutableList<mcCartOrderItems> = m_oOrder.OrderItems;

            var lstRootOrderItem : List<mcCartOrderItems> = lstOrderItem.filter { it.OrderItems_PKey.equals(csOrderItems_PKey) }

            oOrderItem = lstRootOrderItem.firstOrNull()
            try {
                try {


                    // Cleared so that an early false return leaves no key from an earlier call.
                    m_csNew_OrderItems_PKey = ""

                    // Copies every line whose Group_OI_ID is csOrderItems_PKey. An ITEM line's
                    // Group_OI_ID is its own key, so the root line is copied along with its
                    // grouped lines.
                    for (item in m_oOrder.OrderItems) {
                        if (item.Group_OI_ID.equals(csOrderItems_PKey)) {
                            var oNewItem = mcCartOrderItems()
                            oNewItem.OrderItems_PKey = ""
                            oNewItem.ClientDB_Code = item.ClientDB_Code
                            oNewItem.OrderItems_SerialNo = item.OrderItems_SerialNo
                            oNewItem.Store_PKey = item.Store_PKey
                            oNewItem.Order_PKey = item.Order_PKey
                            oNewItem.TID_PKey = csTID_PKey
                            oNewItem.Create_Emp_PKey = csEmployee_PKey;
                            oNewItem.Location_PKey = item.Location_PKey
                            oNewItem.ChkInNumDate = cDate.fn_GetNumDate()
                            oNewItem.ChkInDecTime = cDate.fn_GetDecTime()
                            oNewItem.Time = cDate.fn_GetTimeWithAMPM(cDate.fn_GetDecTime())
                            oNewItem.LastMod = cDate.fn_GetStringDateTime()

                            oNewItem.Type = item.Type
                            oNewItem.PrintCode = item.PrintCode

                            oNewItem.StoreCategory_PKey = item.StoreCategory_PKey
                            oNewItem.StoreItem_PKey = item.StoreItem_PKey
                            oNewItem.StoreItemSize_PKey = item.StoreItemSize_PKey
                            oNewItem.Builder_PKey = item.Builder_PKey

                            oNewItem.AttrOpt_PKey = item.AttrOpt_PKey
                            oNewItem.AttrQues_PKey = item.AttrQues_PKey
                            oNewItem.Modifier_PKey = item.Modifier_PKey

                            oNewItem.Tables_Seat_PKey = item.Tables_Seat_PKey
                            oNewItem.Tables_Seat_Name = item.Tables_Seat_Name
                            oNewItem.InventoryItem_PKey = item.InventoryItem_PKey

                            oNewItem.SalePriceLevel = item.SalePriceLevel

                            oNewItem.PurchaseUOM = item.PurchaseUOM
                            oNewItem.InventoryUOM = item.InventoryUOM
                            oNewItem.SaleUOM = item.SaleUOM
                            oNewItem.SaleInvUnit = item.SaleInvUnit
                            oNewItem.OrgPrice = item.OrgPrice
                            oNewItem.DouPrice = item.DouPrice
                            oNewItem.Price = item.Price
                            oNewItem.MRP = item.MRP
                            // Every copy starts at quantity 1, whatever the source line had.
                            oNewItem.Quantity = 1.0
                            oNewItem.SalePurQuantity = 1.0

                            oNewItem.Name = item.Name
                            oNewItem.KitchenDispNm = item.KitchenDispNm
                            oNewItem.AltNm = item.AltNm
                            oNewItem.Location_Name = item.Location_Name
                            oNewItem.StoreCategory_Name = item.StoreCategory_Name

                            oNewItem.Level = item.Level
                            oNewItem.Group_OI_ID = item.Group_OI_ID
                            oNewItem.Parent_Seq_No = item.Parent_Seq_No

                            oNewItem.Seq_No = item.Seq_No
                            oNewItem.Master_No = item.Master_No
                            oNewItem.Printer = item.Printer

                            oNewItem.IsDiscnApld = item.IsDiscnApld
                            oNewItem.DiscnBy = item.DiscnBy
                            oNewItem.DiscnRate = item.DiscnRate

                            oNewItem.TaxGroup_Pkey = item.TaxGroup_Pkey;
                            oNewItem.HSN_Code = item.HSN_Code

                            // Copies go out as a fresh kitchen ticket: marked for printing, never
                            // printed and not yet sent.
                            oNewItem.MarkForKP = "Y"
                            oNewItem.KPCnt = 0
                            oNewItem.SendToKitchen = "N"
                            oNewItem.Service_Type = item.Service_Type
                            oNewItem.HasPackaging = item.HasPackaging

                            oNewItem.FlagForDB = "NEW"

                            items.add(oNewItem)
                        }
                    }

                    // If no line belongs to the group, the call returns false without setting
                    // m_csError.
                    if (items.size > 0) {

                        // If no line has csOrderItems_PKey, the !! throws here. The outer catch
                        // then returns false with m_csError set.
                        csItemPKey = oOrderItem!!.StoreItem_PKey
                        csItemSizePKey = oOrderItem!!.StoreItemSize_PKey

                        if (m_oOrder.OrderItems != null && m_oOrder.OrderItems.size > 0) {

                            try {
                                var oExistingOI: mcCartOrderItems?

                                if (csItemSizePKey.isNotBlank()) {
                                    oExistingOI = m_oOrder!!.OrderItems.filter {
                                        it.Type.equals("ITEM", true) && it.StoreItem_PKey.equals(csItemPKey)
                                                && it.StoreItemSize_PKey.equals(csItemSizePKey)
                                                && it.KPCnt == 0L && it.TotalAttribute == 0L
                                                && it.HasPackaging.equals(oOrderItem!!.HasPackaging)
                                                && it.IsComplimentory.equals("N")
                                    }.firstOrNull()
                                } else {
                                    oExistingOI = m_oOrder!!.OrderItems.filter {
                                        it.Type.equals("ITEM", true) && it.StoreItem_PKey.equals(csItemPKey)
                                                && it.KPCnt == 0L && it.TotalAttribute == 0L
                                                && it.HasPackaging.equals(oOrderItem!!.HasPackaging)
                                                && it.IsComplimentory.equals("N")
                                    }.firstOrNull()
                                }

                                if (oExistingOI != null) {
                                    Increase_OI_Quantity(oExistingOI.OrderItems_PKey, 1.0, 0, csEmployee_PKey, csEmployee_Name)
                                    // Callers read the merged line's key as the result.
                                    m_csNew_OrderItems_PKey = oExistingOI.OrderItems_PKey
                                    return true
                                }
                            } catch (_: Exception) {
                                // fall back to adding the copies as new lines
                            }

                        }

                        var csGroupLvl2 = ""
                        var csGroupLvl3 = ""
                        var csGroupID = ""

                        // Order matters: csGroupID, csGroupLvl2 and csGroupLvl3 hold the key of
                        // the latest ITEM, level-2 or level-3 line. Each copy is linked to the
                        // group keys set by the lines before it in Seq_No order.
                        for (oItem in items.sortedBy { it.Seq_No }) {
                            val csNewPKey: String = if ("".isBlank()) cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems") else ""
                            // A blank key ends the call here. The cart is unchanged because the
                            // copies are only appended further down.
                            if (csNewPKey.isBlank()) {
                                return false
                            }

                            oItem.OrderItems_PKey = csNewPKey
                            oItem.ClientDB_Code = cCartHelper.getClientDBCode()
                            oItem.OrderItems_SerialNo = cCartHelper.getSerialNo()
                            oItem.Quantity = 1.0
                            // SalePurQuantity is in purchase units. With SaleInvUnit 12, a
                            // quantity of 1 gives 1/12 ≈ 0.0833. A zero or negative unit keeps it
                            // at 1.
                            if (oItem.SaleInvUnit > 0.0) {
                                oItem.SalePurQuantity = oItem.Quantity / oItem.SaleInvUnit
                            } else {
                                oItem.SalePurQuantity = oItem.Quantity
                            }

                            // The tax rate list must be set before s_SetTax computes this line's
                            // tax.
                            oItem.pTaxRateList(cGlobalData.g_oTaxRateLst)
                            oItem.s_SetTax(m_oOrder.Store_PKey, m_oOrder.HasTax, oItem.TaxGroup_Pkey,
                                m_oOrder.Service_Type, m_oOrder.EDType, m_oOrder.EDSubType, m_oOrder.IsExemptTax)

                            oItem.MarkForKP = "Y"
                            oItem.KOT_PKey = ""
                            oItem.KPCnt = 0
                            oItem.SendToKitchen = "N"

                            if (oItem.Type.equals("ITEM", true)) {
                                csGroupID = csNewPKey
                            } else {
                                if (oItem.Level == 2) {
                                    csGroupLvl2 = csNewPKey
                                }
                                if (oItem.Level == 3) {
                                    csGroupLvl3 = csNewPKey
                                }
                            }

                            if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString())) {
                                oItem.IsComplimentory = "Y"
                            }

                            // If the order does not manage sale stock, inventory is excluded with
                            // "X". Otherwise, without live stock updates, "Y" queues it for
                            // processing. If neither applies, the value set by mcCartOrderItems()
                            // stays.
                            if (m_oOrder.MgnSaleStock.equals("N")) {
                                oItem.ToProcInventory = "X"
                            } else if (m_oOrder.IsSupportLiveStkUpd.equals("N")) {
                                oItem.ToProcInventory = "Y"
                            }

                            oItem.Group_OI_ID = csGroupID
                            oItem.Group_OI_Lvl_2_ID = csGroupLvl2
                            oItem.Group_OI_Lvl_3_ID = csGroupLvl3

                            oItem.Parent_Seq_No = intMasterNo
                            oItem.Master_No = oItem.Parent_Seq_No + oItem.Seq_No

                            oItem.LastMod = cDate.fn_GetStringDateTime()
                            oItem.SyncTime = cDate.fn_GetSyncTime()
                            if (oItem.FlagForDB.equals("X")) {
                                oItem.FlagForDB = "UPD"
                            }
                            oItem.Type.equals("ITEM", true)
                        }

                        m_csNew_OrderItems_PKey = csGroupID
                        // Builds a new list with the copies appended and replaces OrderItems with
                        // it.
                        m_oOrder.OrderItems = m_oOrder.OrderItems.plus(items).toList()

                        // The discount, complimentary, line-value and surcharge steps run first,
                        // so s_Calc_OrderCost totals the updated lines.
                        s_Recalculate_Order_Discount()
                        s_Recalculate_Order_Complimentory()
                        s_SetOrderItemsCalculatedValue()
                        s_Recalculate_Surcharge()
                        m_oOrder.s_Calc_OrderCost()

                        m_oOrder.Mod_Emp_PKey = csEmployee_PKey
                        m_oOrder.Mod_Emp_Name = csEmployee_Name
                        m_oOrder.LastMod = cDate.fn_GetStringDateTime()
                        m_oOrder.SyncTime = cDate.fn_GetSyncTime()
                        // "X" becomes "UPD" so the order is saved as modified. Any other flag is
                        // kept.
                        if (m_oOrder.FlagForDB.equals("X")) {
                            m_oOrder.FlagForDB = "UPD"
                        }
                        return true

                    } else {
                        return false
                    }

                } catch (e: Exception) {
                    // Any failure while copying or recalculating ends here with the exception
                    // message.
                    m_csError = "Failed To Reorder Item. " + e.message
                    return false
                }
            } finally {
            }
        }




}
