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

// This file is an excerpt of the class cStoreCart. It holds the part that adds a
// level-one option to the current cart order: it validates the parent item, copies
// its attributes into a new order item, updates the parent's totals and recalculates
// the order. The members below are declared in other parts of the class:
//   private fun fn_CheckDepartment(csTxnType_Code: String, csLocation_PKey: String): Boolean
//   private fun s_Recalculate_Surcharge()
//   private fun s_SetOrderItemsCalculatedValue()
//   private fun s_Recalculate_Order_Discount()
//   private fun s_Recalculate_Order_Complimentory()
class cStoreCart(oContext: Context, pListener: iStoreCartListener )  :
iCallBackListener, iErrorListener, iApiResponseListener {
    private var m_csNew_OrderItems_PKey:String=""
    lateinit  var m_oOrder: mcCartOrders //Cart Order
    private var m_oService: mcService?=null

    private var m_oContext: Context                 = oContext

    private var mListener: iStoreCartListener?      = pListener

    private var m_blCartValid: Boolean=false

    fun AddNew_L1_Option_ToCart(csITEM_OI_PKey:String,csTID_PKey:String,
                               csEmployee_PKey:String,csEmployee_Name:String,
                               oSel_Option:mcAttrOpt):Boolean{
        var blretval:Boolean=false

        // Options can only be added while a cart order is active. This check runs before the try
        // block.
        if(m_blCartValid==false){
            mListener!!.onError(mPOSError.ePOSErrorCode.PC_NoOrderActive.toString())
            return blretval
        }


        try {
            var llSeq:Long=0
            var dbSeq:Double=0.0
            var dbMaster:Double=0.0
            var dbMP:Double=1.0

            var oParentOI:mcCartOrderItems?=null

            // Cleared on every call, so the blank check below always passes and each option gets a
            // fresh key.
            m_csNew_OrderItems_PKey=""

            //get the parent orderitems
            oParentOI   = m_oOrder.orderItems.filter { it.OrderItems_PKey.equals(csITEM_OI_PKey) }.firstOrNull()
            if(oParentOI==null){
                mListener!!.onError(mPOSError.ePOSErrorCode.PC_InvalidParentOrderItems.toString())
                return blretval
            }


            //Validate DEpartment of Order and ParentItem
            val l_csLocation_PKey:String=oParentOI.Location_PKey
            // The department check uses the parent item's location with the order's transaction
            // type. On failure nothing is added to the cart.
            var blDept_Validated:Boolean=fn_CheckDepartment(m_oOrder.txnType_Code,l_csLocation_PKey)
            if(blDept_Validated==false){
                mListener!!.onError("Failed to validate department.")
                return false
            }

            //create the option items
            val oItemOption:mcCartOrderItems        = mcCartOrderItems()


            //Generate a SINGLE OI_PKeyt o be used for all ORderItems
            if (m_csNew_OrderItems_PKey.isBlank()) {
                m_csNew_OrderItems_PKey = cCartHelper.fn_Generare_PKey(m_oContext,"OrderItems")
            }
            //Now put that same OI_PKey for all items for this transaction

            oItemOption.OrderItems_PKey             = m_csNew_OrderItems_PKey
            oItemOption.ClientDB_Code               = cCartHelper.getClientDBCode()
            oItemOption.OrderItems_SerialNo         = cCartHelper.getSerialNo()

            oItemOption.Store_PKey                 = m_oOrder.store_PKey
            oItemOption.Order_PKey                 = m_oOrder.orders_PKey
            oItemOption.TID_PKey                   = csTID_PKey

            oItemOption.Create_Emp_PKey            = csEmployee_PKey


            oItemOption.Location_PKey              = l_csLocation_PKey
            oItemOption.ChkInNumDate               = cDate.fn_GetNumDate()
            oItemOption.ChkInDecTime               = cDate.fn_GetDecTime()
            oItemOption.Time                       = cDate.fn_GetStringTime()

            oItemOption.LastMod                    = cDate.fn_GetStringDateTime()


            oItemOption.Type                       = "OPTION"

            oItemOption.PrintCode                   = oParentOI.PrintCode


            oItemOption.StoreItem_Type             = oParentOI.StoreItem_Type


            oItemOption.IsNewArrival               = "N"

            oItemOption.Store_Type                 = m_oOrder.store_Type

            oItemOption.StoreCategory_PKey         = oParentOI.StoreCategory_PKey
            oItemOption.Modifier_PKey                 = oSel_Option.Modifier_PKey
            oItemOption.AttrOpt_PKey                  = oSel_Option.AttrOpt_PKey
            oItemOption.AttrQues_PKey                 = oSel_Option.AttrQues_PKey

            //a multiplier of zero or less counts as one
            oItemOption.oiMultiplier                  = oSel_Option.AttrOpt_Multiplier.toDouble()
            if( oItemOption.oiMultiplier<=0.00){
                oItemOption.oiMultiplier=1.00
            }


            oItemOption.Quantity                   = oParentOI.Quantity

            oItemOption.Name                        = oSel_Option.Modifier_Name
            val csKitchenDispNm:String              = oSel_Option.Modifier_KitchenDispNm
            // A blank or whitespace-only kitchen name falls back to the modifier name.
            if (csKitchenDispNm.trim().isBlank()==false){
                oItemOption.KitchenDispNm               =oSel_Option.Modifier_KitchenDispNm
            }
            else{
                oItemOption.KitchenDispNm               = oSel_Option.Modifier_Name
            }
            oItemOption.AltNm                       = oSel_Option.Modifier_AltNm

            oItemOption.Location_Name               = oParentOI.Location_Name
            oItemOption.StoreCategory_Name          = oParentOI.StoreCategory_Name

            // Printer stays null when no service is loaded.
            oItemOption.Printer                     = m_oService?.fn_GetPrinterType(oSel_Option.Modifier_Printer)


            oItemOption.OrgPrice                   = oSel_Option.AttrOpt_Price
            oItemOption.DouPrice                   = oSel_Option.AttrOpt_Price
            oItemOption.Price                      = oSel_Option.AttrOpt_Price

            oItemOption.PrintCode                   = oParentOI.PrintCode

            oItemOption.SalePriceLevel             = oParentOI.SalePriceLevel
            oItemOption.SaleUOM                    = "Qty"
            oItemOption.PurchaseUOM                = "Qty"
            oItemOption.InventoryUOM               = "Qty"


            //Inventory
            oItemOption.SaleInvMode           = "NA"
            oItemOption.SaleInvUnit                = 1.00
            oItemOption.oiUnitUsed                 = 1.00

            //factor of multiplier
            oItemOption.SalePurQuantity            = oParentOI.Quantity * oItemOption.oiMultiplier
            // This replaces the quantity set earlier: a parent quantity of 2 with a multiplier of
            // 3 gives 6.
            oItemOption.Quantity                   = oParentOI.Quantity * oItemOption.oiMultiplier

            oItemOption.Level                      = 2
            oItemOption.Group_OI_ID                = csITEM_OI_PKey
            oItemOption.Parent_Seq_No              = oParentOI.Parent_Seq_No

            //each option follows the parent's last child at a step of 0.01
            llSeq  = 0
            // Step example: with dbMP 1.0 and llSeq 0, a parent whose ChildSeqNo is 3.02 gives
            // this option Seq_No 3.03.
            dbSeq= oParentOI.ChildSeqNo + ((dbMP)/100) + llSeq
            oItemOption.Seq_No =dbSeq
            // Master_No is the plain sum of the two numbers, for example Parent_Seq_No 3 and
            // Seq_No 3.03 give 6.03.
            dbMaster=   oItemOption.Parent_Seq_No +  oItemOption.Seq_No
            oItemOption.Master_No =dbMaster

            // Storing the new value on the parent makes the next option added to it take the
            // following step, 3.04 in the example.
            oParentOI.ChildSeqNo = dbSeq
            // This overrides the "NA" inventory mode set above with the option's own mode.
            oItemOption.SaleInvMode   = oSel_Option.InventoryMode

            if(m_oOrder.MgnSaleStock.equals("N")){
                // When the order does not manage sale stock, the option is marked "X". Otherwise
                // the flag keeps its default.
                oItemOption.ToProcInventory = "X"
            }

            oItemOption.HSN_Code                = oParentOI.HSN_Code
            // The tax rate list is supplied before the tax is set, and the parent's tax group is
            // used.
            oItemOption.pTaxRateList(cGlobalData.g_oTaxRateLst)

            oItemOption.s_SetTax(m_oOrder.store_PKey,
                m_oOrder.hasTax,
                oParentOI.taxGroup_Pkey,
                m_oOrder.service_Type,
                m_oOrder.edType,
                m_oOrder.edSubType,
                m_oOrder.isExemptTax
            )


            // Marked for kitchen printing with a print count of zero, and not yet sent.
            oItemOption.MarkForKP="Y"
            oItemOption.KPCnt=0
            oItemOption.SendToKitchen="N"

            // Options on a complimentary sale are themselves complimentary.
            if(m_oOrder.TxnType_Code.equals(eEnums.eOrders_TxnType.ComplimentarySale.toString())){
                oItemOption.IsComplimentory="Y"
            }


            //Table Booking
            if(m_oService?.POSTakeTableBooking.equals("Y",false)){
                oItemOption.Tables_Seat_PKey=oParentOI.Tables_Seat_PKey
                oItemOption.Tables_Seat_Name =oParentOI.Tables_Seat_Name
            }

            oItemOption.TokenSeqNo=m_oOrder.MaxTokenSeqNo
            oItemOption.Service_Type = oParentOI.Service_Type


            //register the last change
            oItemOption.LastMod                    = cDate.fn_GetStringDateTime()
            oItemOption.SyncTime                   = cDate.fn_GetSyncTime()

            oItemOption.FlagForDB    = "NEW"

            // The option is in the order before the parent totals and order recalculations below
            // run.
            m_oOrder.orderItems.add(oItemOption)

            //Calculate the option cost on the parent
            var oOIs:List<mcCartOrderItems> = m_oOrder.OrderItems.filter { it.OrderItems_PKey.equals(csITEM_OI_PKey) }
            oOIs.forEach {
                it.TotalAttribute= it.TotalAttribute+1
                // The attribute cost grows by price times the clamped multiplier, for example 1.50
                // × 2 adds 3.00 to the parent.
                it.AttributeCost=it.AttributeCost+(oItemOption.Price*oItemOption.oiMultiplier)
                it.s_RecalculateTax()
            }
            //itemprice is increased, so do order level discount calculation
            s_Recalculate_Order_Discount()

            s_Recalculate_Order_Complimentory()

            //store the recalulation
            s_SetOrderItemsCalculatedValue()

            //recalculate serivce charge
            s_Recalculate_Surcharge()

            m_oOrder.s_Calc_OrderCost()

            m_oOrder.mod_Emp_PKey        = csEmployee_PKey
            m_oOrder.mod_Emp_Name        = csEmployee_Name
            m_oOrder.lastMod             = cDate.fn_GetStringDateTime()
            m_oOrder.syncTime            = cDate.fn_GetSyncTime()

            // Only an order flagged "X" becomes "UPD". Other flags, such as "NEW", are left
            // unchanged.
            if (m_oOrder.flagForDB.equals("X")){
                m_oOrder.flagForDB   = "UPD"
            }

            blretval=true
        }
        catch (ex:Exception){
            // Any exception is reported to the listener, and the call returns false.
            mListener!!.onError(ex.message)
            blretval=false

        }

        return blretval
    }

}
