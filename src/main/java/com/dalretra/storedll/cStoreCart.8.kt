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
import com.dalretra.storeentity.Model.Data.mcStoreItem
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate

/**
 * Cart for one active order held in m_oOrder; items are merged into existing rows or added as new
 * rows, then the order totals are recalculated.
 */
class cStoreCart : iCallBackListener, iErrorListener, iApiResponseListener {
    //region "Variable Declaration"
    private var m_oService: mcService? = null
    private var m_csError: String = ""
    private var m_oContext: Context? = null
    lateinit var m_oOrder: mcCartOrders
    private var m_blCartValid = false
    private var m_csNew_OrderItems_PKey: String = ""

    // Callback resp listener
    private var mListener: iStoreCartListener? = null
    //endregion

    //region "Add To Cart"

    /**Adds an item to the OrderItems Master Detail structure along with updating Order's item summary information*/
    fun AddNew_StoreItem_ToCart(
        csTID_PKey: String,
        csEmployee_PKey: String,
        csEmployee_Name: String,
        csLocation_PKey: String,
        dlQuantity: Double,
        csHasPacking: String,
        csPrintCode: String,
        oSel_StoreItem: mcStoreItem,
        oTaxRateList: List<mcStoreTaxRate>,
        blForceNoStockSale: Boolean,
        blIsAppendItemCode: Boolean,
        csOI_Service_Type: String = "",
        csOI_Location_Name: String
    ): Boolean {

        // An item can only be added once an order is active; this failure is recorded in
        // m_csError, not sent to the listener.
        if (!m_blCartValid) {
            m_csError = "NoOrderActive"
            return false
        }

        // Validations On Txn type selected validate with department is allowed
        if (!fn_CheckDepartment(m_oOrder.txnType_Code, csLocation_PKey)){
            // A department failure is reported through the listener, while the other failures go
            // to m_csError.
            mListener!!.onError("Failed to validate department.")
            return false
        }

        var oOrderItems_Found: mcCartOrderItems?
        var dlNew_SeqNo: Double
        var blIsOI_ServiceType: Boolean
        var csHasPackaging: String

        try {
            m_csNew_OrderItems_PKey = ""

            csHasPackaging = if (csHasPacking == "Y") "Y" else "N"

            blIsOI_ServiceType = csOI_Service_Type.isNotEmpty()

            // If Max_SeqNo cannot be read, numbering restarts, so the new row gets sequence 1.
            try {
                dlNew_SeqNo = m_oOrder.Max_SeqNo
            } catch (ex: Exception) {
                dlNew_SeqNo = 0.0
            }
            dlNew_SeqNo += 1

            if ((m_oOrder.orderItems != null) && (m_oOrder.orderItems.size > 0)){
                // Retail only merges into rows of the current token that have not been processed
                // for inventory. Other store types merge across tokens. Rows already printed to
                // the kitchen, with attributes, complimentary, or with a different packaging or
                // service type are never merged.
                if (m_oOrder.Store_Type == eEnums.eStore_Type.Retail.toString()){
                    val result = m_oOrder.orderItems.filter {
                        it.Type.equals("ITEM", ignoreCase = true) &&
                                it.StoreItem_PKey.equals(oSel_StoreItem.StoreItem_PKey) &&
                                it.TokenSeqNo == m_oOrder.MaxTokenSeqNo &&
                                it.KPCnt == 0L && it.TotalAttribute == 0L &&
                                it.HasPackaging == csHasPackaging &&
                                it.Service_Type == (if (blIsOI_ServiceType) csOI_Service_Type else m_oOrder.Service_Type) &&
                                it.IsComplimentory == "N" && it.ToProcInventory == "N" &&
                                it.HasPackaging == csHasPackaging
                    }
                    oOrderItems_Found = result.firstOrNull()
                }
                else{
                    val result = m_oOrder.orderItems.filter {
                        it.Type.equals("ITEM", true) &&
                                it.StoreItem_PKey.equals(oSel_StoreItem.StoreItem_PKey) &&
                                it.KPCnt == 0L &&
                                it.TotalAttribute == 0L &&
                                it.HasPackaging == csHasPackaging &&
                                it.Service_Type == (if (blIsOI_ServiceType) csOI_Service_Type else m_oOrder.Service_Type) &&
                                it.IsComplimentory == "N" &&
                                it.HasPackaging == csHasPackaging
                    }
                    oOrderItems_Found = result.firstOrNull()
                }

                // If a matching item is found then increase its quantity
                if (oOrderItems_Found != null){
                    // The quantity is added to the matched row and no new row is created, so
                    // Max_SeqNo is not advanced.
                    Increase_OI_Quantity(oOrderItems_Found.OrderItems_PKey,
                        dlQuantity, 0, csEmployee_PKey, csEmployee_Name, false,true)

                    m_csNew_OrderItems_PKey = oOrderItems_Found.OrderItems_PKey
                    return true
                }
            }

            // If item not found in orderitems list then add new item
            val obj_OrderItems = mcCartOrderItems()

            if (m_csNew_OrderItems_PKey.isBlank()){
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
            }

            with(obj_OrderItems) {

                OrderItems_PKey = m_csNew_OrderItems_PKey
                ClientDB_Code = cCartHelper.getClientDBCode()
                OrderItems_SerialNo = cCartHelper.getSerialNo()
                // Link Back With Order
                Store_PKey = m_oOrder.store_PKey
                Order_PKey = m_oOrder.orders_PKey

                TID_PKey = csTID_PKey
                Create_Emp_PKey = csEmployee_PKey
                Location_PKey = csLocation_PKey

                ChkInNumDate = cDate.fn_GetNumDate()
                ChkInDecTime = cDate.fn_GetDecTime()
                Time = cDate.fn_GetStringTime()
                LastMod = cDate.fn_GetStringDateTime()

                Type = "ITEM"
                // PrintCode is capped at 24 characters.
                PrintCode = if (csPrintCode.length>24) csPrintCode.substring(0,24) else csPrintCode

                StoreItem_Type = oSel_StoreItem.StoreItem_Type
                IsNewArrival = oSel_StoreItem.IsNewArrival
                SaleInvMode = oSel_StoreItem.InventoryMode

                Store_Type = m_oOrder.store_Type
                // Price by the order's service type, falling back to the POS price
                var dlItemPrice: Double = when (m_oOrder.service_Type) {
                    eEnums.eServiceType.Service5.toString() -> oSel_StoreItem.Sale_Srv5Price
                    eEnums.eServiceType.Service4.toString() -> oSel_StoreItem.Sale_Srv4Price
                    eEnums.eServiceType.Service3.toString() -> oSel_StoreItem.Sale_Srv3Price
                    eEnums.eServiceType.Service2.toString() -> oSel_StoreItem.Sale_Srv2Price
                    else -> oSel_StoreItem.Sale_Srv1Price
                }
                // A zero service price falls back to the POS price. For example, a Service3 price
                // of 0 with a POS price of 120 gives 120.
                if (dlItemPrice == 0.0) dlItemPrice = oSel_StoreItem.sale_POSPrice
                StoreItem_PKey = oSel_StoreItem.StoreItem_PKey
                StoreCategory_PKey = oSel_StoreItem.StoreCategory_PKey
                Builder_PKey = oSel_StoreItem.Builder_PKey
                OrgPrice = dlItemPrice
                DouPrice = dlItemPrice
                if (ApldDouPrice == "Y") {
                    Price = 0.0
                } else {
                    Price = dlItemPrice
                }
                MRP = oSel_StoreItem.MRP

                if (m_oOrder.txnType_Code == eEnums.eOrders_TxnType.SaleReturn.toString()){
                    // Sale returns store a negative quantity, so adding 2 gives -2.
                    Quantity = -dlQuantity
                }
                else{
                    Quantity = dlQuantity
                }

                InventoryItem_PKey = oSel_StoreItem.InventoryItem_Pkey
                PurchaseUOM = oSel_StoreItem.PurchaseUOM
                InventoryUOM = oSel_StoreItem.InventoryUOM
                SaleUOM = oSel_StoreItem.SaleUOM
                SaleInvUnit = oSel_StoreItem.InventoryUnits

                // Zero or negative unit usage is stored as 1.
                if (oSel_StoreItem.InvUnitUsed > 0) {
                    oiUnitUsed = oSel_StoreItem.InvUnitUsed
                } else {
                    oiUnitUsed = 1.0
                }

                oiMultiplier = 1.0

                if (oSel_StoreItem.SaleLevel.equals("PurchaseUOM", true)) {
                    SalePriceLevel = "Purchase"
                    SalePurQuantity = Quantity
                } else {
                    SalePriceLevel = "Inventory"
                    // The quantity is converted to purchase units at 4 decimals. For example, 3
                    // with 12 inventory units gives 0.25. A unit count of 0 gives 0 instead of
                    // dividing.
                    SalePurQuantity = cDate.fn_GetDecimalValue(
                        if ((SaleInvUnit>0.0)) ((Quantity) / SaleInvUnit) else 0.0, 4).toDouble()
                }

                // With blIsAppendItemCode and a non-empty code, the name becomes code + "-" +
                // name, for example "A12-Tea".
                Name = (if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code.isNotEmpty()) oSel_StoreItem.StoreItem_Code + "-" else "") + oSel_StoreItem.StoreItem_Name
                // A blank kitchen display name falls back to the item name, with the same code
                // prefix.
                KitchenDispNm = if (!oSel_StoreItem.KitchenDispNm.trim().isBlank()) (if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code.isNotEmpty()) oSel_StoreItem.StoreItem_Code + "-" else "") + oSel_StoreItem.KitchenDispNm
                else (if (blIsAppendItemCode && oSel_StoreItem.StoreItem_Code.isNotEmpty()) oSel_StoreItem.StoreItem_Code + "-" else "") + oSel_StoreItem.StoreItem_Name
                AltNm = oSel_StoreItem.AltNm
                Location_Name = csOI_Location_Name
                StoreCategory_Name = oSel_StoreItem.StoreCategory_Name
                Level = 1
                // A new row is the root of its own group: level 1, grouped under its own key, and
                // Master_No set to its sequence number.
                Group_OI_ID = m_csNew_OrderItems_PKey
                Parent_Seq_No = dlNew_SeqNo

                Seq_No = 0.0
                Master_No = dlNew_SeqNo

                Printer = m_oService?.fn_GetPrinterType(oSel_StoreItem.sale_Printer)

                if (m_oOrder.txnType_Code == eEnums.eOrders_TxnType.ComplimentarySale.toString()) {
                    IsComplimentory = "Y"
                }

                if (oSel_StoreItem.DiscountItems_Rate > 0) {
                    Discount_PKey = oSel_StoreItem.Discount_PKey
                    // "S" replaces the price with the rate and keeps the list price in OrgPrice.
                    // Other modes mark a discount by amount ("A") or by percent.
                    if (oSel_StoreItem.DiscountItems_By == "S") {
                        Price = oSel_StoreItem.DiscountItems_Rate
                        OrgPrice = dlItemPrice
                    } else {
                        IsDiscnApld = "Y"
                        if (oSel_StoreItem.DiscountItems_By == "A") {
                            DiscnBy = "Amount"
                        } else {
                            DiscnBy = "Percent"
                        }

                        DiscnRate = oSel_StoreItem.DiscountItems_Rate
                    }
                }

                HSN_Code = oSel_StoreItem.HSN_Code

                // The rate list is set before s_SetTax, which computes tax for this row.
                pTaxRateList(oTaxRateList)
                s_SetTax(
                    m_oOrder.store_PKey,
                    m_oOrder.hasTax,
                    oSel_StoreItem.TaxGroup_PKey,
                    m_oOrder.service_Type,
                    m_oOrder.eDType,
                    m_oOrder.eDSubType,
                    m_oOrder.isExemptTax
                )

                // Table seat details are copied only when table booking is enabled.
                if (m_oService!!.POSTakeTableBooking == "Y") {
                    Tables_Seat_PKey = m_oOrder.tables_Seat_PKey
                    Tables_Seat_Name = m_oOrder.tables_Seat_Name
                }

                // "X" marks the row as excluded from inventory processing when the order does not
                // manage sale stock.
                if (m_oOrder.mgnSaleStock == "N") ToProcInventory = "X"

                MarkForKP = "Y"
                KPCnt = 0
                SendToKitchen = "N"
                HasPackaging = csHasPackaging
                Service_Type = if (blIsOI_ServiceType) csOI_Service_Type else m_oOrder.Service_Type

                LastMod = cDate.fn_GetStringDateTime()
                SyncTime = cDate.fn_GetSyncTime()
                FlagForDB = "NEW"
            }

            // The row is appended before the summary steps below so they run with it in the list.
            m_oOrder.orderItems.add(obj_OrderItems)

            //region "Update Order Summary Value"
            // Update Discount
            s_Recalculate_Order_Discount()

            // Update Complimentory
            s_Recalculate_Order_Complimentory()

            // Update OrderItems Calculated Value
            s_SetOrderItemsCalculatedValue()

            // Update Surcharge
            s_Recalculate_Surcharge()

            // Set Order Calculated Value
            m_oOrder.s_Calc_OrderCost()

            with(m_oOrder) {

                mod_Emp_PKey = csEmployee_PKey
                mod_Emp_Name = csEmployee_Name

                // Max_SeqNo advances only when a new row is added.
                Max_SeqNo = dlNew_SeqNo

                lastMod = cDate.fn_GetStringDateTime()
                syncTime = cDate.fn_GetSyncTime()

                // An order flagged "X" is moved to "UPD". Other flags, such as "NEW", are kept.
                if (flagForDB == "X") {
                    flagForDB = "UPD"
                }
            }
            //endregion
        } catch (ex: Exception) {
            m_csError += ex.message
            return false
        }

        return true
    }

    //endregion
}
