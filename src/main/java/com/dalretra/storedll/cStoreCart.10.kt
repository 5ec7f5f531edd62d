package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Enum.eEnums
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Data.mcPriceMatrix
import com.dalretra.storeentity.Model.Data.mcService
import com.dalretra.storeentity.Model.Data.mcStoreItem
import java.util.Locale

class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    lateinit var m_oOrder: mcCartOrders;

    // region Variables

    private var m_csNew_OrderItems_PKey: String = ""

    private var m_blCartValid: Boolean = false;

    private lateinit var m_oContext: Context
    private lateinit var m_csError: String
    private var mListener: iStoreCartListener? = null

    private var m_oService: mcService? = null

    // endregion;

    // region Function

    // Adds a price-matrix item to the current order, or increases the quantity of a matching
    // line that has not been sent to the kitchen yet.
    fun AddNew_PriceMatrix_ToCart(
        csTID_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csLocation_PKey: String,
        dlQuantity: Double,
        csHasPacking: String,
        csPrintCode: String,
        oSel_StoreItem: mcStoreItem,
        oSel_PriceMatrix: mcPriceMatrix,
        blForceNoStockSale: Boolean = false,
        blIsAppendItemCode: Boolean = false,
        csOI_Service_Type: String = ""
        ,
        csOI_Location_Name: String,
    ): Boolean {
        // With no active order, only m_csError is set and the listener is not called. Exceptions
        // further down are reported through the listener instead.
        if (!m_blCartValid) {
            m_csError =
                mPOSError.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())

            return false
        }

        val csTxnType_Code = m_oOrder.TxnType_Code;
        if (!fn_CheckDepartment(csTxnType_Code, csLocation_PKey)) {
            return false
        }

        try {
            m_csNew_OrderItems_PKey = ""

            // Any value other than "Y" is stored as "N", which keeps the merge comparison exact.
            val iHasPacking: String = if (csHasPacking == "Y") {
                "Y";
            } else {
                "N";
            }
            // An empty per-line service type means the line inherits the order's service type.
            var csService_Type = csOI_Service_Type;
            if (csOI_Service_Type == "") {
                csService_Type = m_oOrder.Service_Type;
            }

            // Falls back to 1 when the order has no usable sequence number
            var iLastSeqNo: Double = 1.0
            try {
                iLastSeqNo = m_oOrder.Max_SeqNo + 1
            } catch (_: Exception) {
            }

            val oOrderItems_List = m_oOrder.OrderItems
            var oCartOrderItem_Arr: List<mcCartOrderItems>
            if (oOrderItems_List != null && oOrderItems_List.size > 0) {
                // Any failure while merging falls through to adding a new line
                try {
                    // A line merges only when it is a plain ITEM with the same item and price
                    // matrix, belongs to the current token, has not been sent to the kitchen
                    // (KPCnt 0), has no attributes, is not complimentary, and has the same
                    // packaging and service type. Only the first match is increased.
                    oCartOrderItem_Arr = oOrderItems_List.filter {
                        it.Type.uppercase(Locale.getDefault()) == "ITEM" &&
                                it.StoreItem_PKey == oSel_StoreItem.StoreItem_PKey &&
                                it.PriceMatrix_PKey == oSel_PriceMatrix.PriceMatrix_PKey &&
                                it.TokenSeqNo == m_oOrder.MaxTokenSeqNo &&
                                it.KPCnt == 0L &&
                                it.TotalAttribute == 0L &&
                                it.IsComplimentory.equals("N") &&
                                it.HasPackaging.equals(iHasPacking) &&
                                it.Service_Type.equals(csService_Type)

                    }

                    val oOrdrItemMain: mcCartOrderItems? = oCartOrderItem_Arr.firstOrNull();
                    if (oOrdrItemMain != null) {
                        Increase_OI_Quantity(
                            oOrdrItemMain.OrderItems_PKey,
                            dlQuantity,
                            0,
                            csEmployee_PKey,
                            csEmployee_Name,
                            false,
                            true,
                        )


                        m_csNew_OrderItems_PKey = oOrdrItemMain.OrderItems_PKey

                        // The merge path returns before Max_SeqNo is advanced, so a merged add
                        // uses no new sequence number.
                        return true;
                    }
                } catch (_: Exception) {
                }
            }

            val oOrderItems = mcCartOrderItems();
            // The key is cleared at the start and the merge path returns, so every new line gets a
            // freshly generated key here.
            if (m_csNew_OrderItems_PKey.isBlank()) {
                m_csNew_OrderItems_PKey =
                    cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
            }

            oOrderItems.OrderItems_PKey = m_csNew_OrderItems_PKey
            oOrderItems.ClientDB_Code = cCartHelper.getClientDBCode()
            oOrderItems.OrderItems_SerialNo = cCartHelper.getSerialNo()
            oOrderItems.Store_PKey = m_oOrder.Store_PKey
            oOrderItems.Order_PKey = m_oOrder.Orders_PKey
            oOrderItems.TID_PKey = csTID_PKey
            oOrderItems.Create_Emp_PKey = csEmployee_PKey
            oOrderItems.Location_PKey = csLocation_PKey

            oOrderItems.ChkInNumDate = cDate.fn_GetNumDate()
            oOrderItems.ChkInDecTime = cDate.fn_GetDecTime()
            oOrderItems.Time = cDate.fn_GetStringTime()
            oOrderItems.LastMod = cDate.fn_GetLastMod()

            oOrderItems.Type = "ITEM"
            oOrderItems.PrintCode = csPrintCode.substring(0, 23)

            oOrderItems.StoreItem_Type = oSel_StoreItem.StoreItem_Type
            oOrderItems.StoreItem_Code = oSel_StoreItem.StoreItem_Code

            oOrderItems.SaleInvMode = oSel_StoreItem.InventoryMode
            oOrderItems.IsNewArrival = oSel_StoreItem.IsNewArrival
            oOrderItems.Store_Type = m_oOrder.Store_Type

            // The price tier follows the order's Service_Type, not the per-line csService_Type
            // chosen above. A tier price of 0.0 falls back to Sale_POSPrice.
            var dlPrice: Double =
                if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service5.toString())) {
                    oSel_PriceMatrix.Sale_Srv5Price
                } else if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service4.toString())) {
                    oSel_PriceMatrix.Sale_Srv4Price
                } else if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service3.toString())) {
                    oSel_PriceMatrix.Sale_Srv3Price
                } else if (m_oOrder.Service_Type.equals(eEnums.eServiceType.Service2.toString())) {
                    oSel_PriceMatrix.Sale_Srv2Price
                } else {
                    oSel_PriceMatrix.Sale_Srv1Price
                }

            if (dlPrice == 0.0)
                dlPrice = oSel_PriceMatrix.Sale_POSPrice;

            oOrderItems.StoreItem_PKey = oSel_StoreItem.StoreItem_PKey
            oOrderItems.PriceMatrix_PKey = oSel_PriceMatrix.PriceMatrix_PKey
            oOrderItems.StoreCategory_PKey = oSel_StoreItem.StoreCategory_PKey
            oOrderItems.Builder_PKey = oSel_StoreItem.Builder_PKey

            oOrderItems.OrgPrice = dlPrice
            oOrderItems.DouPrice = 0.0

            if (oOrderItems.ApldDouPrice.equals("Y")) {
                oOrderItems.Price = 0.0;
            } else {
                oOrderItems.Price = dlPrice;
            }


            oOrderItems.MRP = oSel_PriceMatrix.pmMRP;
            // Sale returns store a negative quantity and are marked "X" so inventory is not
            // processed.
            if (m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.SaleReturn.toString())) {
                oOrderItems.Quantity = -dlQuantity;
                oOrderItems.ToProcInventory = "X";
            } else {
                oOrderItems.Quantity = dlQuantity;
            }
            oOrderItems.InventoryItem_PKey = oSel_StoreItem.InventoryItem_Pkey;

            oOrderItems.PurchaseUOM = oSel_StoreItem.PurchaseUOM;
            oOrderItems.InventoryUOM = oSel_StoreItem.InventoryUOM;
            oOrderItems.SaleUOM = oSel_StoreItem.SaleUOM;
            oOrderItems.SaleInvUnit = oSel_StoreItem.InventoryUnits;
            // An item with no positive InvUnitUsed counts as 1 unit.
            oOrderItems.oiUnitUsed =
                if (oSel_StoreItem.InvUnitUsed > 0.0) oSel_StoreItem.InvUnitUsed else 1.0;
            oOrderItems.oiMultiplier = 1.0;

            val csSaleLevel = oSel_StoreItem.SaleLevel;
            if (csSaleLevel.uppercase(Locale.getDefault()) == "PURCHASEUOM") {
                oOrderItems.SalePriceLevel = "Purchase";
                oOrderItems.SalePurQuantity = oOrderItems.Quantity;
            } else {
                oOrderItems.SalePriceLevel = "Inventory";
                val dlSalePurQuantity: Double =
                    if (oOrderItems.SaleInvUnit > 0.0) oOrderItems.Quantity / oOrderItems.SaleInvUnit else 0.0;

                oOrderItems.SalePurQuantity =
                    cDate.fn_GetDecimalValue(dlSalePurQuantity, 4).toDouble()
            }

            if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code != "") {
                oOrderItems.Name = oSel_StoreItem.StoreItem_Code + "-" + oSel_StoreItem.StoreItem_Name
            } else {
                oOrderItems.Name = oSel_StoreItem.StoreItem_Name
            }

            // An empty kitchen display name falls back to the item name.
            oOrderItems.KitchenDispNm =
                if ("" + oSel_StoreItem.KitchenDispNm == "") oSel_StoreItem.StoreItem_Name else oSel_StoreItem.KitchenDispNm
            oOrderItems.AltNm = oSel_StoreItem.AltNm
            oOrderItems.Location_Name = csOI_Location_Name
            oOrderItems.StoreCategory_Name = oSel_StoreItem.StoreCategory_Name

            oOrderItems.Level = 1
            // A top-level line groups under its own key. Its Parent_Seq_No and Master_No take the
            // new sequence number, which is written back to Max_SeqNo below. If Max_SeqNo is 4,
            // this line gets 5 and the next new line gets 6.
            oOrderItems.Group_OI_ID = m_csNew_OrderItems_PKey
            oOrderItems.Parent_Seq_No = iLastSeqNo
            oOrderItems.Seq_No = 0.0;
            oOrderItems.Master_No = iLastSeqNo;
            oOrderItems.Printer = m_oService!!.fn_GetPrinterType(oSel_StoreItem.Sale_Printer)

            if (oSel_PriceMatrix.DiscountItems_Rate > 0.0) {
                oOrderItems.Discount_PKey = oSel_PriceMatrix.Discount_PKey;
                // By "S" replaces the selling price with the rate and keeps OrgPrice as the list
                // price. "A" is an amount discount, and any other value is treated as a percent.
                if (oSel_PriceMatrix.DiscountItems_By.equals("S")) {
                    oOrderItems.Price = oSel_PriceMatrix.DiscountItems_Rate;
                    oOrderItems.OrgPrice = dlPrice
                } else {
                    oOrderItems.IsDiscnApld = "Y";
                    oOrderItems.DiscnBy =
                        if (oSel_PriceMatrix.DiscountItems_By.equals("A")) "Amount" else "Percent";
                    oOrderItems.DiscnRate = oSel_PriceMatrix.DiscountItems_Rate;
                }
            }

            oOrderItems.HSN_Code = oSel_StoreItem.HSN_Code;

            // The tax rate list is assigned before s_SetTax.
            oOrderItems.pTaxRateList(cGlobalData.g_oTaxRateLst);
            oOrderItems.s_SetTax(
                m_oOrder.Store_PKey,
                m_oOrder.HasTax,
                oSel_StoreItem.TaxGroup_PKey,

                m_oOrder.Service_Type,
                m_oOrder.EDType,
                m_oOrder.EDSubType,
                m_oOrder.IsExemptTax

            )


            if (m_oService!!.POSTakeTableBooking.equals("Y")) {
                oOrderItems.Tables_Seat_PKey = m_oOrder.Tables_Seat_PKey
                oOrderItems.Tables_Seat_Name = m_oOrder.Tables_Seat_Name
            }
            // Orders that do not manage sale stock mark every line so inventory is skipped.
            if (m_oOrder.MgnSaleStock == "N") {
                oOrderItems.ToProcInventory = "X";
            }

            // A new line starts unsent (KPCnt 0) and carries the current token. These are the
            // values the merge filter looks for, so repeat adds of the same item stack onto this
            // line.
            oOrderItems.MarkForKP = "Y"
            oOrderItems.KPCnt = 0
            oOrderItems.SendToKitchen = "N"
            oOrderItems.HasPackaging = iHasPacking
            oOrderItems.Service_Type = csService_Type;
            oOrderItems.TokenSeqNo = m_oOrder.MaxTokenSeqNo

            oOrderItems.LastMod = cDate.fn_GetLastMod()
            oOrderItems.SyncTime = cDate.fn_GetSyncTime()

            oOrderItems.FlagForDB = "NEW"

            if (m_oOrder.OrderItems == null) {
                m_oOrder.OrderItems = arrayListOf<mcCartOrderItems>(oOrderItems)
            } else {
                m_oOrder.OrderItems.add(oOrderItems);
            }

            // Discount, complimentary and surcharge values are recalculated before
            // s_Calc_OrderCost, so the order totals include the new line.
            s_Recalculate_Order_Discount();
            s_Recalculate_Order_Complimentory()
            s_SetOrderItemsCalculatedValue()
            s_Recalculate_Surcharge()

            m_oOrder.s_Calc_OrderCost();

            m_oOrder.Mod_Emp_PKey = csEmployee_PKey
            m_oOrder.Mod_Emp_Name = csEmployee_Name
            m_oOrder.Max_SeqNo = iLastSeqNo
            m_oOrder.LastMod = cDate.fn_GetLastMod()
            m_oOrder.SyncTime = cDate.fn_GetSyncTime()

            // Only an "X" flag is promoted to "UPD". Other flags, such as "NEW", are left as they
            // are.
            if (m_oOrder.FlagForDB.equals("X")) {
                m_oOrder.FlagForDB = "UPD";
            }
            return true

        } catch (ex: Exception) {
            // The key is cleared so a failed add does not leave a stale key for the caller.
            m_csNew_OrderItems_PKey = ""

            mListener!!.onError("Failed To Add Item. " + ex.message);
            return false;
        }
    }


    // endregion

}
