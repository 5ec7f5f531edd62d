package com.dalretra.storedll

import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import com.dalretra.storeentity.Model.Cart.mcCartStoreInfo
import com.dalretra.storeentity.Model.Data.mcStoreTax
import kotlin.reflect.KMutableProperty0

/**
 * Builds and updates the cart order held in m_oOrder. Failures are stored in m_csError instead of
 * being thrown, so callers check the Boolean result or the returned value.
 */
class cStoreCart
    : iCallBackListener, iErrorListener, iApiResponseListener {
    private var clsDBActivities: cDBActivities? = null

    internal lateinit var m_oOrder:mcCartOrders

    private var m_csError: String = ""

    // Moves a reservation from one table to another. It cancels the active row for the old table
    // and adds a new row that keeps that row's IsPrimary flag. It returns false only when an
    // exception is raised.
    private fun Upd_ReservedTables(csOld_Table_PKey:String, csTable_PKey:String, csTables_Name:String, iGuestCount:Int, csEmployee_PKey:String, csEmployee_Name:String): Boolean {
        var bReturnValue = false
        try {
            // Stays "N" when no active row matches or ReservedTables is null. The new table is
            // still added in that case. If several rows match, the last one's flag is carried
            // over.
            var csOld_IsPrimary = "N"
            m_oOrder.ReservedTables?.forEach {
                if (it.Tables_PKey==csOld_Table_PKey
                    &&it.IsCancelled=="N"
                    && it.IsWalkedOut=="N"){
                    csOld_IsPrimary=it.IsPrimary
                    it.IsCancelled="Y"
                    it.IsPrimary="N"
                    it.Employee_PKey = csEmployee_PKey
                    it.LastMod = cDate.fn_GetLastMod()
                    it.SyncTime = cDate.fn_GetSyncTime()

                    // Only rows flagged "X" are switched to "UPD". Any other flag is left as it
                    // is.
                    if(it.flagForDB=="X"){
                        it.flagForDB="UPD"
                    }
                }
            }
            // Runs after the loop so that csOld_IsPrimary already holds the cancelled row's flag.
            AddNew_ReservedTables(csTable_PKey, csTables_Name, csOld_IsPrimary,iGuestCount, csEmployee_PKey, csEmployee_Name)
            bReturnValue = true
        }
        catch (ex:Exception){
            m_csError = "Failed To Update Reserved Table. " + ex.message
        };
        return bReturnValue
    }

    // Copies the order-level surcharge amounts onto the first SURCHARGE item and the first
    // TYP2SURCRG item. When no surcharge list is loaded, nothing changes.
    private fun s_Recalculate_Surcharge(){
        try {
            var bFound_Type1 = false
            var bFound_Type2 = false
            var oOrderItem_Type1:mcCartOrderItems? = null
            var oOrderItem_Type2:mcCartOrderItems? = null

            if (cGlobalData.g_oSurchargeLst == null) {
                return
            }

            m_oOrder.pSurchargeList(cGlobalData.g_oSurchargeLst)

            // Item totals are computed before the order recalculates its surcharges. The results
            // are read below as Type1_SurAmt and Type2_SurAmt.
            m_oOrder.s_Calc_Item_TotalCost()
            m_oOrder.s_Recalculate_Surcharge()

            // Take the first order item of each surcharge type
            m_oOrder.OrderItems?.forEach {
                if(it.Type.equals("SURCHARGE", ignoreCase = true) && bFound_Type1==false){
                    oOrderItem_Type1=it
                    bFound_Type1 = true
                }

                if(it.Type.equals("TYP2SURCRG", ignoreCase = true) && bFound_Type2==false){
                    oOrderItem_Type2=it
                    bFound_Type2 = true
                }

                if (bFound_Type1 && bFound_Type2){
                    // This return only moves to the next item, so the loop still visits every
                    // item. The found flags are what keep the first match of each type.
                    return@forEach
                }
            }

            // If there is no item of a type, its amount is not added to the order.
            if (bFound_Type1){
                oOrderItem_Type1!!.Price = m_oOrder.Type1_SurAmt
                oOrderItem_Type1!!.s_RecalculateTax()

                oOrderItem_Type1!!.LastMod  = cDate.fn_GetLastMod()
                oOrderItem_Type1!!.SyncTime = cDate.fn_GetSyncTime()
                if (oOrderItem_Type1!!.FlagForDB =="X"){
                    oOrderItem_Type1!!.FlagForDB ="UPD"
                }
            }

            if (bFound_Type2){
                oOrderItem_Type2!!.Price = m_oOrder.Type2_SurAmt
                oOrderItem_Type2!!.s_RecalculateTax()

                oOrderItem_Type2!!.LastMod  = cDate.fn_GetLastMod();
                oOrderItem_Type2!!.SyncTime = cDate.fn_GetSyncTime();

                if (oOrderItem_Type2!!.FlagForDB =="X"){
                    oOrderItem_Type2!!.FlagForDB ="UPD";
                }
            }

            // Runs last so that the recalculated prices and taxes are included.
            s_SetOrderItemsCalculatedValue()
        }
        catch (ex : Exception){
            m_csError = ex.message.toString()
        }
    }

    // Sets tax names 1 to 5 from codes matched without regard to case. Unknown codes are ignored.
    // A later entry with the same code overwrites an earlier one. A null or empty list still
    // returns true.
    private fun fn_Set_OrderTax(oStoreTaxList:List<mcStoreTax>?):Boolean{
        var bReturnValue = false
        try {
            if(oStoreTaxList!=null&&oStoreTaxList.count()>0){
                for (oStoreTax in oStoreTaxList){
                    when(oStoreTax.TaxType_Code.toUpperCase()){
                        "TAX1"->{
                            m_oOrder.tax1Name = oStoreTax.TaxType_Name
                        }
                        "TAX2"->{
                            m_oOrder.tax2Name = oStoreTax.TaxType_Name
                        }
                        "TAX3"->{
                            m_oOrder.tax3Name = oStoreTax.TaxType_Name
                        }
                        "TAX4"->{
                            m_oOrder.tax4Name = oStoreTax.TaxType_Name
                        }
                        "TAX5"->{
                            m_oOrder.tax5Name = oStoreTax.TaxType_Name
                        }
                    }
                }
            }
            bReturnValue = true
        }
        catch (ex:Exception){
            // Appended without a separator to any earlier message.
            m_csError += "Failed To Set Order Tax"
        }
        return bReturnValue
    }

    // Takes a property reference so the lookups write into whichever order that property holds.
    // Fields whose key is blank keep their current values. An exception stops the remaining
    // lookups and is appended to csError, not to m_csError.
    private fun s_Set_Orders(
        oOrders:KMutableProperty0<mcCartOrders>?,
        csError:KMutableProperty0<String>
    ){
        try {
            if(oOrders!=null){
                fn_Set_CartStoreInfo(oOrders.get().store_PKey, oOrders)

                if (oOrders.get().create_Emp_PKey.isNotBlank()){
                    oOrders.get().create_Emp_Name  = fn_Set_CartEmpDispNm(oOrders.get().create_Emp_PKey)
                }

                if (oOrders.get().customer_PKey.isNotBlank()){
                    oOrders.get().cus_Type  = fn_Set_CartCnctType(oOrders.get().customer_PKey)
                }

                if (oOrders.get().tiD_PKey.isNotBlank()){
                    oOrders.get().tiD_DispNm  = fn_Set_CartTIDDispNm(oOrders.get().tiD_PKey)
                }

                if (oOrders.get().locked_TID_PKey.isNotBlank()){
                    oOrders.get().locked_TID_Name = fn_Set_CartTIDDispNm(oOrders.get().locked_TID_PKey)
                }

                if (oOrders.get().service_Type.isNotBlank()){
                    oOrders.get().service_Custom_Name = fn_Set_CartSrvCusNm(oOrders.get().store_PKey, oOrders.get().service_Type)
                }

                if (oOrders.get().location_PKey.isNotBlank()){
                    oOrders.get().location_Name = fn_Set_CartLocNm(oOrders.get().location_PKey)
                }

                if (oOrders.get().tables_Seat_PKey.isNotBlank()){
                    oOrders.get().tables_Seat_Name = fn_Set_CartTableNm(oOrders.get().tables_Seat_PKey)
                }

                if (oOrders.get().kpNote_PKey.isNotBlank()){
                    oOrders.get().kpNote_Note = fn_Set_CartKPNote(oOrders.get().kpNote_PKey)
                }

                // Address and tax ID are filled only for orders that have a customer.
                if (oOrders.get().customer_PKey.isNotBlank()){
                    fn_Set_CartCnctPrimaryAddr(oOrders.get().customer_PKey, oOrders)
                    fn_Set_CartCnctTaxIdentityNo(oOrders.get().customer_PKey, oOrders)
                }

                if (oOrders.get().Ref_BuyerOrder_PKey.isNotBlank()){
                    fn_Set_Ref_PO(oOrders.get().Ref_BuyerOrder_PKey, oOrders)
                }
            }
        }
        catch (ex:Exception){
            csError.set(csError.get() + ex.message)
        }
    }

    // Copies the store fields from a newly constructed mcCartStoreInfo. It returns false if any
    // assignment throws. The error is not recorded.
    private fun fn_Set_CartStoreInfo(csStore_PKey:String, oOrder: KMutableProperty0<mcCartOrders>):Boolean{
        var bReturnValue = false

        val oStore_Info = mcCartStoreInfo()
        try {
            if (clsDBActivities==null){
                CreateDBActivities()
            }

            oOrder.get().store_Name = oStore_Info.Store_Name
            oOrder.get().store_BillingNm= oStore_Info.Store_BillingNm
            oOrder.get().country_PrimaryTaxNm= oStore_Info.Country_PrimaryTaxNm
            oOrder.get().store_PrimaryTaxNo= oStore_Info.Store_PrimaryTaxNo
            oOrder.get().store_TaxIDNm= oStore_Info.Store_TaxIDNm
            oOrder.get().store_TaxIDNo= oStore_Info.Store_TaxIDNo
            oOrder.get().store_CompIDNm= oStore_Info.Store_CompIDNm
            oOrder.get().store_CompIDNo= oStore_Info.Store_CompIDNo
            oOrder.get().store_IndIDNm = oStore_Info.Store_IndIDNm
            oOrder.get().store_IndIDNo = oStore_Info.Store_IndIDNo
            oOrder.get().addr_Addr1 = oStore_Info.Addr_Addr1
            oOrder.get().addr_Zip = oStore_Info.Addr_Zip
            oOrder.get().addr_City = oStore_Info.Addr_City
            oOrder.get().state_Code = oStore_Info.State_Code
            oOrder.get().state_CodeNo = oStore_Info.State_CodeNo
            oOrder.get().store_Phone = oStore_Info.Store_Phone
            oOrder.get().headerOnCusInv = oStore_Info.HeaderOnCusInv
            oOrder.get().dispInvNoOnCusInv = oStore_Info.DispInvNoOnCusInv
            oOrder.get().hideZeroModOnCusInv = oStore_Info.HideZeroModOnCusInv
            oOrder.get().includeNoteOnCusInv = oStore_Info.IncludeNoteOnCusInv
            oOrder.get().dispPaymentOnCusInv = oStore_Info.DispPaymentOnCusInv
            oOrder.get().dispBalanceOnCusInv = oStore_Info.DispBalanceOnCusInv
            oOrder.get().dispCashTendOnCusInv = oStore_Info.DispCashTendOnCusInv
            oOrder.get().mgnSaleStock = oStore_Info.MgnSaleStock
            oOrder.get().isSupportLiveStkUpd = oStore_Info.IsSupportLiveStkUpd
            oOrder.get().sentSMSOnSettleOrder = oStore_Info.SentSMSOnSettleOrder

            // Rounding is applied only when SupportRoundOff is exactly "Y". Any other value gives
            // "N".
            if (oStore_Info.SupportRoundOff=="Y"){
                m_oOrder.isRoundOffApld = "Y"
            }
            else{
                oOrder.get().isRoundOffApld = "N"
            }

            oOrder.get().roundOffBy = oStore_Info.RoundOffBy
            oOrder.get().RoundOffDigit = oStore_Info.RoundOffDigit
            oOrder.get().dispKOTNoOnInvPrint = oStore_Info.DispKOTNoOnInvPrint

            bReturnValue = true
        }
        catch (ex:Exception){

        }
        finally {
            // Releases the DB activities whether or not the copy succeeded.
            FinalizeDBActivities()
        }

        return bReturnValue

    }

    // Returns the contact's display name, or "" when no record is found or the lookup fails.
    private fun fn_Set_CartEmpDispNm(csEmployee_PKey:String):String {
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oCnct = clsDBActivities!!.GetCartCnctDispNm(csEmployee_PKey)

            if (oCnct != null) {
                cReturnValue = oCnct.DispNm
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        return cReturnValue
    }

    // Uses the same contact lookup as the display name, but returns Cnct_Type.
    private fun fn_Set_CartCnctType(csCnct_PKey:String):String{
        var cReturnValue = ""
        try{
            CreateDBActivities()

            val oCnct = clsDBActivities!!.GetCartCnctDispNm(csCnct_PKey)

            if (oCnct!=null){
                cReturnValue = oCnct.Cnct_Type
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        return cReturnValue
    }

    // Returns the contact's mobile number, or "" when none is found. The DB activities are always
    // released afterwards.
    private fun fn_Set_CartCnctMobile(csCnct_PKey:String):String{
        var cReturnValue = ""
        try{
            CreateDBActivities()

            val oCnct = clsDBActivities!!.GetCartCnctDispNm(csCnct_PKey)

            if (oCnct!=null){
                cReturnValue = oCnct.Mobile
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }
        return cReturnValue
    }

    // Returns the TID display name, or "" when none is found or on error.
    private fun fn_Set_CartTIDDispNm(csTID_PKey:String):String{
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oTID = clsDBActivities!!.GetCartTIDDispNm(csTID_PKey)

            if (oTID!=null){
                cReturnValue = oTID.TID_DispNm
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }

        return cReturnValue
    }

    // Returns the store's custom name for the service type, or "" when none is found.
    private fun fn_Set_CartSrvCusNm(csStore_PKey:String, csService_Type:String):String{
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oService = clsDBActivities!!.GetCartServiceCusNm(csStore_PKey,csService_Type)

            if (oService!=null){
                cReturnValue = oService.Service_CustomName
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }

        return cReturnValue
    }

    // Returns the location name, or "" when none is found or on error.
    private fun fn_Set_CartLocNm(csLocation_PKey:String):String{
        var cReturnValue = ""
        try {
            CreateDBActivities()

            val oLocation = clsDBActivities!!.GetCartLocationNm(csLocation_PKey)

            if (oLocation!=null){
                cReturnValue = oLocation.Name
            }
        }
        catch (ex:Exception){
            m_csError = ex.message.toString()
        }
        finally {
            FinalizeDBActivities()
        }
        return cReturnValue
    }

}
