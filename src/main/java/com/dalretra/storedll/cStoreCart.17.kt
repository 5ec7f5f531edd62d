package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcService
import com.dalretra.storeentity.Model.Data.mcStoreItemKit
import java.util.Locale

/*
 * Cart operations: updates order items in the cart (notes, names, prices) and adds
 * level 1 kit items to the cart.
 */
class cStoreCart(private var m_oContext: Context) : iCallBackListener, iErrorListener,
    iApiResponseListener {

    /**
     * Every cart method refuses to work while this is false, so m_oOrder is only used once a cart
     * is active.
     */
    private var m_blCartValid: Boolean = false
    private var m_csError: String? = null
    private var mListener: iStoreCartListener? = null

    private var m_oService: mcService? = null
    private lateinit var m_oOrder: mcCartOrders

    private var m_csNew_OrderItems_PKey: String = ""

    fun Update_OI_Note_ToCart(
        csOrderItems_PKey: String,
        csInternalNote: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csKPNote_PKey: String
    ): Boolean {
        // If no order item matches, the order's modifier details are still updated and true is
        // returned.
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            if (m_oOrder.OrderItems != null) {
                for (items in m_oOrder.OrderItems!!) {
                    if (items.OrderItems_PKey.equals(csOrderItems_PKey)) {

                        items.KPNote_PKey = csKPNote_PKey
                        items.InternalNote = csInternalNote

                        items.LastMod = cDate.fn_GetStringDateTime()
                        items.SyncTime = cDate.fn_GetSyncTime()
                        if (items.FlagForDB.equals("X"))
                            items.FlagForDB = "UPD"
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Order Item Note. " + ex.message
            return false
        }
    }

    fun Update_OI_Name_ToCart(
        csOrderItems_PKey: String,
        csNewItemName: String,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            if (m_oOrder.OrderItems != null) {
                for (items in m_oOrder.OrderItems!!) {
                    if (items.OrderItems_PKey.equals(csOrderItems_PKey)) {

                        items.Name = csNewItemName
                        items.KitchenDispNm = csNewItemName

                        items.LastMod = cDate.fn_GetStringDateTime()
                        items.SyncTime = cDate.fn_GetSyncTime()
                        if (items.FlagForDB.equals("X"))
                            items.FlagForDB = "UPD"
                    }
                }
            }

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Update Order Item Name. " + ex.message
            return false
        }
    }

    fun Change_OI_Price_ToCart(
        csOrderItems_PKey: String,
        dlPrice: Double,
        csEmployee_PKey: String,
        csEmployee_Name: String
    ): Boolean {
        // Cleared first so a caller never sees an error left over from an earlier call.
        m_csError = ""
        if (m_blCartValid == false) {
            m_csError = mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false
        }

        try {
            var csAlreadyPrinted: String = "Y"
            var iAlreadyPrinted: Int = 1
            // The item counts as already printed once the customer copy was printed or an invoice
            // exists; only both checks failing gives "N" and 0.
            if (m_oOrder.CusPrintCnt <= 0) {
                if (m_oOrder.Invoice_PKey.length == 0) {
                    csAlreadyPrinted = "N"
                    iAlreadyPrinted = 0
                }
            }

            if (m_oOrder.OrderItems != null) {
                // Every item with a matching key is changed, since the loop does not stop at the
                // first match.
                for (items in m_oOrder.OrderItems!!) {
                    if (items.OrderItems_PKey.equals(csOrderItems_PKey)) {
                        items.Price = dlPrice

                        items.s_RecalculateTax()

                        if (iAlreadyPrinted == 1) {
                            var csIsKOT_Send: String = "Y";
                            // The kitchen order counts as sent only if the item has been printed
                            // to the kitchen at least once.
                            if (items.KPCnt > 0) csIsKOT_Send = "Y";
                            else csIsKOT_Send = "N";

                            // After printing, a price change is also logged as a "ChangePrice"
                            // record carrying the new price, so the change stays traceable.
                            AddNew_DelRecords(
                                m_oOrder.TID_PKey, m_oOrder.Orders_PKey, csOrderItems_PKey, "",
                                csEmployee_PKey, "", "OrderItems", "ChangePrice",
                                items.Name, items.Quantity, items.Price, "",
                                csAlreadyPrinted, csIsKOT_Send, items.KOT_PKey
                            );
                        }

                        items.LastMod = cDate.fn_GetStringDateTime();
                        items.SyncTime = cDate.fn_GetSyncTime();
                        // Only "X" becomes "UPD"; a "NEW" item keeps its flag so it is still
                        // stored as an insert.
                        if (items.FlagForDB.equals("X"))
                            items.FlagForDB = "UPD"
                    }
                }
            }

            // Runs once after the loop so the totals use the new price; the order cost is computed
            // last, after discount, complimentary and surcharge steps.
            s_Recalculate_Order_Discount();
            s_Recalculate_Order_Complimentory();
            s_SetOrderItemsCalculatedValue();
            s_Recalculate_Surcharge();
            m_oOrder.s_Calc_OrderCost();

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetStringDateTime()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            m_csError = "Failed To Change Price. " + ex.message
            return false
        }
    }

    fun AddNew_L1_Kit_ToCart(
        csITEM_OI_PKey: String,
        csTID_PKey: String,
        csLocation_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        oSel_KIT: mcStoreItemKit
    ): Boolean {
        // Unlike the other cart methods, this one reports errors through the listener instead of
        // m_csError.
        if (m_blCartValid == false) {
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return false;
        }

        try {
            // Reset on each call, so the blank check below always generates a fresh key for the
            // kit item.
            m_csNew_OrderItems_PKey = ""
            var oParent: mcCartOrderItems? = null
            try {
                oParent =
                    m_oOrder.OrderItems.filter { x -> x.OrderItems_PKey.equals(csITEM_OI_PKey) }
                        .firstOrNull()
                if (oParent == null) {
                    mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                    return false
                }
            } catch (ex: Exception) {
                mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                return false
            }

            val items: mcCartOrderItems = mcCartOrderItems()

            if (m_csNew_OrderItems_PKey.isBlank())
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems");
            items.OrderItems_PKey = m_csNew_OrderItems_PKey
            items.ClientDB_Code = cCartHelper.getClientDBCode()
            items.OrderItems_SerialNo = cCartHelper.getSerialNo()
            items.Store_PKey = m_oOrder.Store_PKey
            items.Order_PKey = m_oOrder.Orders_PKey
            items.TID_PKey = csTID_PKey
            items.Create_Emp_PKey = csEmployee_PKey
            items.Location_PKey = oParent.Location_PKey

            items.ChkInNumDate = cDate.fn_GetNumDate()
            items.ChkInDecTime = cDate.fn_GetDecTime()
            items.Time = cDate.fn_GetStringTime()
            items.Type = "KIT"
            items.PrintCode = "" + oParent.PrintCode
            items.StoreItem_Type = oParent.StoreItem_Type

            items.StoreItem_Code = ""
            items.IsNewArrival = "N"
            items.Store_Type = m_oOrder.Store_Type
            items.StoreCategory_PKey = oSel_KIT.C_StoreCategory_PKey
            items.StoreItem_PKey = oSel_KIT.C_StoreItem_PKey
            items.StoreItemSize_PKey = oSel_KIT.C_StoreItemSize_PKey
            items.oiMultiplier = oSel_KIT.Multiplier;
            // A zero or negative multiplier is treated as 1.0, so the kit item always has a
            // positive quantity.
            if (items.oiMultiplier <= 0)
                items.oiMultiplier = 1.0;

            // A "SIZE" kit takes the size names, any other type the item names; the kitchen
            // display name falls back to the plain name when empty.
            if (oSel_KIT.ItemType.uppercase(Locale.getDefault()).equals("SIZE")) {
                items.Name = oSel_KIT.C_StoreItemSize_Name
                if (oSel_KIT.C_StoreItemSize_KitchenDispNm.isNullOrEmpty())
                    items.KitchenDispNm = oSel_KIT.C_StoreItemSize_Name
                else
                    items.KitchenDispNm = oSel_KIT.C_StoreItemSize_KitchenDispNm
                items.AltNm = oSel_KIT.C_StoreItemSize_AltNm
            } else {
                items.Name = oSel_KIT.C_StoreItem_Name
                if (oSel_KIT.C_StoreItem_KitchenDispNm.isNullOrEmpty())
                    items.KitchenDispNm = oSel_KIT.C_StoreItem_Name
                else
                    items.KitchenDispNm = oSel_KIT.C_StoreItem_KitchenDispNm
                items.AltNm = oSel_KIT.C_StoreItem_AltNm
            }

            items.Location_Name = oParent.Location_Name
            items.StoreCategory_Name = oParent.StoreCategory_Name

            items.Printer = m_oService!!.fn_GetPrinterType(oSel_KIT.C_Printer)

            // Kit items start with no price of their own.
            items.OrgPrice = 0.0
            items.DouPrice = 0.0
            items.Price = 0.0
            items.SalePriceLevel = oParent.SalePriceLevel

            items.SaleUOM = oSel_KIT.C_SaleUOM
            items.PurchaseUOM = oSel_KIT.C_SaleUOM
            items.InventoryUOM = oSel_KIT.C_SaleUOM
            items.SaleInvUnit = 1.0
            items.oiUnitUsed = 1.0

            // Quantity scales with the parent, e.g. a parent quantity of 2 with a multiplier of
            // 1.5 gives 3.0.
            items.SalePurQuantity = oParent.Quantity * items.oiMultiplier
            items.Quantity = oParent.Quantity * items.oiMultiplier;
            items.Level = 2;
            items.Group_OI_ID = csITEM_OI_PKey;

            items.Parent_Seq_No = oParent.Parent_Seq_No;
            // Children are numbered after the parent in steps of 0.01, e.g. parent sequence 5 with
            // ChildSeqNo 0.02 gives Seq_No 0.03 and Master_No 5.03; the parent's counter moves to
            // 0.03 for the next child.
            items.Seq_No = oParent.ChildSeqNo + 0.01;
            items.Master_No = items.Parent_Seq_No + items.Seq_No;
            oParent.ChildSeqNo = oParent.ChildSeqNo + 0.01;

            items.SaleInvMode = oSel_KIT.C_InventoryMode

            if (m_oOrder.MgnSaleStock.equals("N"))
                items.ToProcInventory = "X"

            items.HSN_Code = oParent.HSN_Code
            items.pTaxRateList(cGlobalData.g_oTaxRateLst)
            items.s_SetTax(
                m_oOrder.Store_PKey, m_oOrder.HasTax, oParent.TaxGroup_Pkey,
                m_oOrder.Service_Type, m_oOrder.EDType, m_oOrder.EDSubType, m_oOrder.IsExemptTax
            );

            // The new item is queued for a kitchen print but not yet sent.
            items.MarkForKP = "Y"
            items.KPCnt = 0
            items.SendToKitchen = "N"

            // In a complimentary sale, every added kit item is marked complimentary too.
            if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString()))
                items.IsComplimentory = "Y";

            // Seat details are copied only when the service takes table bookings.
            if (m_oService!!.POSTakeTableBooking.equals("Y")) {
                items.Tables_Seat_PKey = oParent.Tables_Seat_PKey
                items.Tables_Seat_Name = oParent.Tables_Seat_Name
            }
            items.TokenSeqNo = m_oOrder.MaxTokenSeqNo
            items.Service_Type = oParent.Service_Type
            items.LastMod = cDate.fn_GetLastMod()
            items.SyncTime = cDate.fn_GetSyncTime()
            items.FlagForDB = "NEW"

            m_oOrder.OrderItems!!.add(items);

            // The parent records one more attribute, and its attribute cost grows by the kit price
            // times the multiplier before its tax is recalculated.
            for (oItem in m_oOrder.OrderItems!!) {
                if (oItem.OrderItems_PKey.equals(csITEM_OI_PKey)) {
                    oItem.TotalAttribute = oItem.TotalAttribute + 1
                    oItem.AttributeCost = oItem.AttributeCost + (items.Price * items.oiMultiplier)
                    oItem.s_RecalculateTax();
                }
            }

            s_Recalculate_Order_Discount();
            s_Recalculate_Order_Complimentory();
            s_SetOrderItemsCalculatedValue();
            s_Recalculate_Surcharge();
            m_oOrder.s_Calc_OrderCost();

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()
            if (m_oOrder.FlagForDB.equals("X"))
                m_oOrder.FlagForDB = "UPD"

            return true
        } catch (ex: Exception) {
            // Cleared so a failed add leaves no key behind for the item that was not added.
            m_csNew_OrderItems_PKey = ""
            mListener!!.onError("Failed To Add Kit Item. " + ex.message);
            return false;
        }
    }
}
