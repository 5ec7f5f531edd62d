package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import java.util.Locale
import kotlin.reflect.KMutableProperty0

class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    private var m_csError: String? = null
    private var m_csNew_OrderItems_PKey: String = ""
    private var m_oContext: Context? = null
    internal var m_oOrder: mcCartOrders? = null
    private var mListener: iStoreCartListener? = null

    /**
     * This copies the selected items of m_oOrder into the split order passed by property reference
     * and reduces or removes the originals. It returns false for SEATSPLIT with a blank seat key,
     * when a void fails, or on an exception.
     */
    fun fn_Add_OrderItems_ForSplit(oNewSplitOrder: KMutableProperty0<mcCartOrders>, csSplitType: String, csTables_Seat_PKey: String, csTables_Seat_Name: String, csOrderItems_PKey: String, csEmployee_PKey: String, csEmployee_Name: String): Boolean {
        val lsStore_PKey = oNewSplitOrder.get().Store_PKey
        var nlOIToAdd: List<mcCartOrderItems>? = null
        // Order item added just before the current one
        var loPrevOI: mcCartOrderItems? = null
        try {
            this.m_csNew_OrderItems_PKey = ""
            if (csSplitType.uppercase(Locale.getDefault()) == "SEATSPLIT") {
                if (csTables_Seat_PKey == "") return false
                nlOIToAdd = m_oOrder!!.OrderItems.filter { it.Tables_Seat_PKey == csTables_Seat_PKey }.toList()
                for (loOI in nlOIToAdd) {
                    // Every item on the seat moves with its whole quantity, so the old item drops
                    // to zero and is deleted further down.
                    loOI.SplitType = "MOVEFULL"
                    loOI.SplitQuantity = loOI.Quantity
                }
            } else {
                val nlPrintOI: MutableList<mcCartOrderItems> = ArrayList()
                for (loOI in m_oOrder!!.OrderItems) {
                    for (loPrintOI in m_oOrder!!.TempOIPrint) {
                        if (loPrintOI.OrderItems_PKey.equals(loOI.OrderItems_PKey)) {
                            nlPrintOI.plus(loOI)
                        }
                    }
                }
            }

            // An empty selection counts as success, not as an error.
            if (nlOIToAdd == null || nlOIToAdd.size <= 0) return true

            // Last level one order item added to the split order
            var loLevel1OI: mcCartOrderItems? = null
            var lsGroup_OI_ID = ""
            var lsPrevOI_PKey = ""
            // Sorting by Master_No puts each level one item ahead of its children. Levels 2 to 4
            // read loLevel1OI and loPrevOI from earlier passes, so a child met first would fail on
            // a null and the method would return false.
            for (loOldOI in nlOIToAdd.sortedBy { it.Master_No }) {
                // The key is cleared on each pass, so every copy gets a freshly generated
                // OrderItems_PKey.
                this.m_csNew_OrderItems_PKey = ""
                // Step added to the parent's sequence number, finer for deeper levels
                val dTemp = if (loOldOI.Level == 4) 0.000001 else if (loOldOI.Level == 3) 1.0E-4 else 0.01
                val loNewOI = mcCartOrderItems()
                if (m_csNew_OrderItems_PKey.isBlank()) {
                    m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
                }
                loNewOI.OrderItems_PKey = m_csNew_OrderItems_PKey
                loNewOI.ClientDB_Code = cCartHelper.getClientDBCode()
                loNewOI.OrderItems_SerialNo = cCartHelper.getSerialNo()
                loNewOI.Store_PKey = oNewSplitOrder.get().Store_PKey
                loNewOI.Order_PKey = oNewSplitOrder.get().Orders_PKey
                loNewOI.TID_PKey = oNewSplitOrder.get().TID_PKey
                loNewOI.Create_Emp_PKey = oNewSplitOrder.get().Create_Emp_PKey
                loNewOI.Location_PKey = oNewSplitOrder.get().Location_PKey
                loNewOI.ChkInNumDate = cDate.fn_GetNumDate()
                loNewOI.ChkInDecTime = cDate.fn_GetDecTime()
                loNewOI.Time = cDate.fn_GetStringTime()
                loNewOI.LastMod = cDate.fn_GetLastMod()
                loNewOI.Type = loOldOI.Type
                loNewOI.PrintCode = loOldOI.PrintCode
                loNewOI.StoreItem_Type = loOldOI.StoreItem_Type
                loNewOI.StoreItem_Code = loOldOI.StoreItem_Code
                loNewOI.SaleInvMode = loOldOI.SaleInvMode
                loNewOI.Store_Type = m_oOrder!!.Store_Type
                loNewOI.OrgPrice = loOldOI.OrgPrice
                loNewOI.DouPrice = loOldOI.DouPrice
                // A half split keeps the quantity on both items and divides the price. With Price
                // 10 and SplitLeftPrice 4, the new item gets 6 and the old keeps 4.
                if (loOldOI.SplitType == "SPLITHALF") {
                    loNewOI.Quantity = loOldOI.Quantity
                    loNewOI.Price = loOldOI.Price - loOldOI.SplitLeftPrice
                    loNewOI.IsSplitHalf = "Y"
                    loOldOI.Price = loOldOI.SplitLeftPrice
                    loOldOI.IsSplitHalf = "Y"
                } else {
                    // Other splits move SplitQuantity. With Quantity 3 and SplitQuantity 1, the
                    // new item gets 1 and the old keeps 2.
                    loNewOI.Quantity = loOldOI.SplitQuantity
                    loNewOI.Price = loOldOI.Price
                    loOldOI.Quantity -= loOldOI.SplitQuantity
                }
                loNewOI.StoreCategory_PKey = loOldOI.StoreCategory_PKey
                loNewOI.StoreItem_PKey = loOldOI.StoreItem_PKey
                loNewOI.StoreItemSize_PKey = loOldOI.StoreItemSize_PKey
                loNewOI.Builder_PKey = loOldOI.Builder_PKey
                loNewOI.StoreCategory_PKey = loOldOI.StoreCategory_PKey
                loNewOI.Modifier_PKey = loOldOI.Modifier_PKey
                loNewOI.AttrQues_PKey = loOldOI.AttrQues_PKey
                loNewOI.AttrOpt_PKey = loOldOI.AttrOpt_PKey
                loNewOI.oiMultiplier = loOldOI.oiMultiplier
                // A multiplier of zero or less falls back to 1.
                if (loNewOI.oiMultiplier <= 0) loNewOI.oiMultiplier = 1.0
                loNewOI.InventoryItem_PKey = loOldOI.InventoryItem_PKey
                loNewOI.PurchaseUOM = loOldOI.PurchaseUOM
                loNewOI.InventoryUOM = loOldOI.InventoryUOM
                loNewOI.SaleInvUnit = loOldOI.SaleInvUnit
                loNewOI.oiUnitUsed = loOldOI.oiUnitUsed
                loNewOI.SaleUOM = loOldOI.SaleUOM
                if (loOldOI.SalePriceLevel.uppercase(Locale.getDefault()) == "PURCHASE") {
                    loNewOI.SalePriceLevel = "Purchase"
                    loNewOI.SalePurQuantity = loNewOI.Quantity
                } else {
                    loNewOI.SalePriceLevel = "Inventory"
                    // Purchase quantity is quantity over SaleInvUnit, rounded to 4 places. For
                    // example, 6 / 4 = 1.5. A unit of zero or less yields 0 instead of dividing by
                    // zero.
                    val dlPurQty = if (loOldOI.SaleInvUnit > 0.0) loNewOI.Quantity / loNewOI.SaleInvUnit else 0.0
                    loNewOI.SalePurQuantity = cDate.fn_GetDecimalValue(dlPurQty, 4).toDouble()
                }
                // Seat-targeted split types put the copy on the given seat. Other types keep the
                // old item's seat.
                if (csSplitType.uppercase(Locale.getDefault()) == "SEATHALFSPLIT"
                    || csSplitType.uppercase(Locale.getDefault()) == "SEATMOVEONE"
                    || csSplitType.uppercase(Locale.getDefault()) == "SEATMOVEALL") {
                    loNewOI.Tables_Seat_PKey = csTables_Seat_PKey
                    loNewOI.Tables_Seat_Name = csTables_Seat_Name
                } else {
                    loNewOI.Tables_Seat_PKey = loOldOI.Tables_Seat_PKey
                    loNewOI.Tables_Seat_Name = loOldOI.Tables_Seat_Name
                }
                loNewOI.Name = loOldOI.Name
                loNewOI.KitchenDispNm = loOldOI.KitchenDispNm
                loNewOI.AltNm = loOldOI.AltNm
                loNewOI.Location_Name = loOldOI.Location_Name
                loNewOI.StoreCategory_Name = loOldOI.StoreCategory_Name
                loNewOI.Printer = loOldOI.Printer
                loNewOI.Level = loOldOI.Level
                // Link the new order item to its group and place it in the sequence
                if (loNewOI.Level == 4) {
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Group_OI_Lvl_2_ID = loPrevOI!!.Group_OI_Lvl_2_ID
                    loNewOI.Group_OI_Lvl_3_ID = lsPrevOI_PKey
                    loNewOI.Parent_Seq_No = loLevel1OI!!.Parent_Seq_No
                    // Seq_No is the previous new item's Seq_No plus its ChildSeqNo plus the step.
                    // Under a level one item at 0, two level two children get 0.01 and 0.02. A
                    // level three item after the one at 0.01 gets 0.01 + 0 + 0.0001 = 0.0101.
                    loNewOI.Seq_No = loPrevOI.Seq_No + loPrevOI.ChildSeqNo + dTemp
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loPrevOI.ChildSeqNo += dTemp
                } else if (loNewOI.Level == 3) {
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Group_OI_Lvl_2_ID = lsPrevOI_PKey
                    loNewOI.Parent_Seq_No = loLevel1OI!!.Parent_Seq_No
                    loNewOI.Seq_No = loPrevOI!!.Seq_No + loPrevOI.ChildSeqNo + dTemp
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loPrevOI.ChildSeqNo += dTemp
                } else if (loNewOI.Level == 2) {
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Parent_Seq_No = loLevel1OI!!.Parent_Seq_No
                    loNewOI.Seq_No = loLevel1OI.Seq_No + loLevel1OI.ChildSeqNo + dTemp
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loLevel1OI.ChildSeqNo += dTemp
                } else {
                    // Any level other than 2, 3 or 4 starts a new group keyed by its own new PKey,
                    // with sequence numbers at 0.
                    lsGroup_OI_ID = loNewOI.OrderItems_PKey
                    loNewOI.Group_OI_ID = lsGroup_OI_ID
                    loNewOI.Parent_Seq_No = 0.0
                    loNewOI.Seq_No = 0.0
                    loNewOI.Master_No = loNewOI.Parent_Seq_No + loNewOI.Seq_No
                    loLevel1OI = loNewOI
                }
                // When the order does not manage sale stock, the copy is flagged X for inventory
                // processing.
                if (m_oOrder!!.MgnSaleStock.equals("N")) loNewOI.ToProcInventory = "X"
                loNewOI.HSN_Code = loOldOI.HSN_Code
                loNewOI.pTaxRateList(cGlobalData.g_oTaxRateLst)
                loNewOI.s_SetTax(oNewSplitOrder.get().Store_PKey, oNewSplitOrder.get().HasTax, loOldOI.TaxGroup_Pkey, oNewSplitOrder.get().Service_Type, oNewSplitOrder.get().EDType, oNewSplitOrder.get().EDSubType, oNewSplitOrder.get().IsExemptTax)
                loNewOI.MarkForKP = loOldOI.MarkForKP
                loNewOI.KPCnt = loOldOI.KPCnt
                loNewOI.SendToKitchen = loOldOI.SendToKitchen
                loNewOI.KOT_PKey = loOldOI.KOT_PKey
                loNewOI.HasPackaging = loOldOI.HasPackaging
                loNewOI.TokenSeqNo = oNewSplitOrder.get().MaxTokenSeqNo
                loNewOI.Service_Type = loOldOI.Service_Type
                loNewOI.LastMod = cDate.fn_GetLastMod()
                loNewOI.SyncTime = cDate.fn_GetSyncTime()
                loNewOI.FlagForDB = "NEW"
                lsPrevOI_PKey = loNewOI.OrderItems_PKey

                // The split order may have no item list yet, so one is created with the first
                // copy.
                if (oNewSplitOrder.get().OrderItems == null) {
                    val nlNewOI: MutableList<mcCartOrderItems> = ArrayList()
                    nlNewOI.add(loNewOI)
                    oNewSplitOrder.get().OrderItems = nlNewOI
                } else {
                    oNewSplitOrder.get().OrderItems.add(loNewOI)
                }
                oNewSplitOrder.get().Mod_Emp_PKey = oNewSplitOrder.get().Create_Emp_PKey
                oNewSplitOrder.get().Mod_Emp_Name = oNewSplitOrder.get().Create_Emp_Name
                oNewSplitOrder.get().Max_SeqNo = 0.0
                oNewSplitOrder.get().LastMod = cDate.fn_GetLastMod()
                oNewSplitOrder.get().SyncTime = cDate.fn_GetSyncTime()
                if (oNewSplitOrder.get().FlagForDB.equals("X")) oNewSplitOrder.get().FlagForDB = "UPD"

                // A fully moved item left with no quantity is removed from the old order
                if (loOldOI.SplitType.uppercase(Locale.getDefault()) == "MOVEFULL" && loOldOI.Quantity == 0.0) {
                    loOldOI.SplitType = "DELETE"
                    if (loOldOI.Type.uppercase(Locale.getDefault()) == "ITEM") {
                        // Items still flagged NEW were never saved, so only saved items are voided
                        // in the database. Both kinds are listed in DeletedOIPKeys. A failed void
                        // returns false, and items copied before it stay in the split order.
                        if (loOldOI.FlagForDB.uppercase(Locale.getDefault()) != "NEW") {
                            if (!fn_DeleteOI_FromDB(loOldOI.Level, loOldOI.Order_PKey, loOldOI.OrderItems_PKey, csEmployee_PKey, "")) {
                                m_csError = "Unable to void order item."
                                return false
                            }
                        }
                        // The keys form a comma-separated list with no leading comma.
                        if (m_oOrder!!.DeletedOIPKeys != "") {
                            m_oOrder!!.DeletedOIPKeys = m_oOrder!!.DeletedOIPKeys + "," + loOldOI.OrderItems_PKey
                        } else {
                            m_oOrder!!.DeletedOIPKeys = loOldOI.OrderItems_PKey
                        }
                    }
                }
                loOldOI.s_RecalculateTax()
                loOldOI.LastMod = cDate.fn_GetLastMod()
                loOldOI.SyncTime = cDate.fn_GetSyncTime()
                if (loOldOI.FlagForDB.equals("X")) loOldOI.FlagForDB = "UPD"
                loPrevOI = loNewOI
            }

            // Every item marked DELETE is dropped here, after all copies are made. Non-ITEM types
            // are dropped too, without a database void or a DeletedOIPKeys entry.
            val nlDeletedOI = m_oOrder!!.OrderItems.filter { oi -> oi.SplitType.uppercase(Locale.getDefault()) == "DELETE" }.toList()
            if (nlDeletedOI != null) {
                m_oOrder!!.OrderItems.removeAll(nlDeletedOI)
            }
            return true
        } catch (ex: Exception) {
            // Any exception goes to the listener, and the method reports failure.
            this.mListener!!.onError("Failed To Create New Split Order's Items. " + ex.message)
            return false
        }
    }
}
