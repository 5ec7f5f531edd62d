package com.dalretra.storedll

import android.content.Context
import com.dalretra.storedll.Interface.iApiResponseListener
import com.dalretra.storedll.Interface.iCallBackListener
import com.dalretra.storedll.Interface.iErrorListener
import com.dalretra.storedll.Interface.iStoreCartListener
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import com.dalretra.storeentity.Model.Cart.mcCartOrders
import kotlin.reflect.KMutableProperty0

class cStoreCart() : iCallBackListener, iErrorListener, iApiResponseListener {

    private var m_csError: String? = null
    private var m_oContext: Context? = null
    private var m_csNew_OrderItems_PKey: String = ""
    private var mListener: iStoreCartListener? = null

    internal var m_oOrder: mcCartOrders? = null

    /**
     * Moves or splits the rows of the group keyed by csOrderItems_PKey onto the seat
     * csTables_Seat_PKey. SEATMOVEONE and SEATMOVEALL first try to add the quantity to a matching
     * row of m_oOrder already on that seat. Otherwise, and always for SEATHALFSPLIT, new rows are
     * added to the order read through oNewSplitOrder. Returns false when a database delete fails
     * or an exception is caught.
     */
    fun fn_Add_OrderItems_ForSeatSplit(oNewSplitOrder: KMutableProperty0<mcCartOrders>, csSplitType: String, csOrderItems_PKey: String, csTables_Seat_PKey: String, csTables_Seat_Name: String, csEmployee_PKey: String, csEmployee_Name: String): Boolean
    {
        val csStore_PKey: String = oNewSplitOrder.get().Store_PKey

        var oSplitParent: mcCartOrderItems? = null
        var oCurParent: mcCartOrderItems? = null
        var lcGroupOI_ID: String = ""
        var lcNewOI_Pkey: String = ""
        var ldSplitQty: Double = 0.0
        var coNewOrderItems: List<mcCartOrderItems>
        var ldMulFac: Double = 0.0001

        var lcSplitItemsList: List<mcCartOrderItems>? = null

        var csSplitItem_StoreItem_PKey: String = ""
        var csSplitItem_HasPackaging: String = "N"
        var csSplitItem_IsComplimentory: String = "N"
        var csSplitItem_ToProcInventory: String = "N"
        var iSplitItem_KPCntFlag: Long = 0


        try {

            // Cleared so that a key left from an earlier call is never reused.
            m_csNew_OrderItems_PKey = ""


            /* Collect the items of the group and mark how each one is split or moved */

            lcSplitItemsList = m_oOrder!!.OrderItems.filter {
                (it.Group_OI_ID == csOrderItems_PKey)
            }

            // When the group holds several ITEM rows, the last one decides the match fields.
            // ldSplitQty also ends as the last row's split quantity. An unknown split type leaves
            // SplitType as it was and ldSplitQty at 0.
            for(oSplitItems in lcSplitItemsList)
            {
                if(oSplitItems.Type.equals("ITEM"))
                {
                    csSplitItem_StoreItem_PKey = oSplitItems.StoreItem_PKey
                    csSplitItem_HasPackaging = oSplitItems.HasPackaging
                    csSplitItem_ToProcInventory = oSplitItems.ToProcInventory
                    csSplitItem_IsComplimentory = oSplitItems.IsComplimentory

                    // A KPCnt above 0 raises the flag to 1, so only a row with KPCntFlagForSplit
                    // of 1 or more can take this item.
                    if(oSplitItems.KPCnt > 0)
                    {
                        iSplitItem_KPCntFlag = 1;
                    }
                }

                // The split type is matched case-insensitively.
                when(csSplitType.toUpperCase())
                {
                    "SEATHALFSPLIT" ->
                    {
                        oSplitItems.SplitType = "SPLITHALF"
                        oSplitItems.SplitQuantity = oSplitItems.Quantity
                        ldSplitQty = oSplitItems.Quantity
                    }

                    "SEATMOVEALL" ->
                    {
                        oSplitItems.SplitType = "MOVEFULL"
                        oSplitItems.SplitQuantity = oSplitItems.Quantity
                        ldSplitQty = oSplitItems.Quantity
                    }

                    "SEATMOVEONE" ->
                    {
                        oSplitItems.SplitType = "MOVEFULL"
                        oSplitItems.SplitQuantity = 1.0
                        ldSplitQty = 1.0
                    }
                }
            }

            /* Find Only 1st Record Of The Item (Parent) */
            when(csSplitType.toUpperCase())
            {
                "SEATMOVEONE",
                "SEATMOVEALL" ->
                {
                    if((m_oOrder!!.OrderItems != null) && (m_oOrder!!.OrderItems.count() > 0))
                    {
                        try
                        {
                            // The merge target is the first ITEM row already on the target seat
                            // with the same store item, packaging, complimentary and inventory
                            // flags. It must have no attributes and a KPCntFlagForSplit at least
                            // equal to the source flag.
                            oSplitParent = (
                                    m_oOrder!!.OrderItems.filter { it ->
                                        (it.Type == "ITEM")
                                                && (it.StoreItem_PKey == csSplitItem_StoreItem_PKey)
                                                && (it.Tables_Seat_PKey == csTables_Seat_PKey)
                                                && (it.HasPackaging == csSplitItem_HasPackaging)
                                                && (it.IsComplimentory == csSplitItem_IsComplimentory)
                                                && (it.ToProcInventory == csSplitItem_ToProcInventory)
                                                && (it.KPCntFlagForSplit >= iSplitItem_KPCntFlag)
                                                && (it.TotalAttribute == 0L)
                                    }
                                    ).firstOrNull()

                            if(oSplitParent != null)
                            {
                                // The moved quantity goes onto this one row, and no rows are
                                // copied onto the target seat.
                                Increase_OI_Quantity(oSplitParent.OrderItems_PKey, ldSplitQty, 0, csEmployee_PKey, csEmployee_Name)

                                if((lcSplitItemsList == null) || (lcSplitItemsList.count() <= 0))
                                {
                                    return true
                                }

                                for(oSourceOrderItems in lcSplitItemsList.sortedBy { it.Master_No })
                                {
                                    // Every row of the group, children included, loses the same
                                    // ldSplitQty, so SEATMOVEONE lowers each row by 1.
                                    oSourceOrderItems.Quantity = oSourceOrderItems.Quantity - ldSplitQty
                                    when(oSourceOrderItems.SplitType.toUpperCase())
                                    {
                                        "MOVEFULL" ->
                                        {
                                            // Only an exact 0.0 marks the row for delete; any
                                            // other remainder keeps it.
                                            if(oSourceOrderItems.Quantity == 0.0)
                                            {
                                                oSourceOrderItems.SplitType = "DELETE"

                                                /* Deleted keys are collected only for ITEM rows */
                                                when(oSourceOrderItems.Type.toUpperCase())
                                                {
                                                    "ITEM" ->
                                                    {
                                                        /* If Already Added In Database */
                                                        if(! oSourceOrderItems.FlagForDB.equals("NEW"))
                                                        {
                                                            /* Remove From Database */
                                                            if (! fn_DeleteOI_FromDB(oSourceOrderItems.Level, oSourceOrderItems.Order_PKey, oSourceOrderItems.OrderItems_PKey, csEmployee_PKey, ""))
                                                            {
                                                                // Rows still flagged NEW were never stored, so only
                                                                // stored rows get the database delete. A failed
                                                                // delete returns false, and the rows handled before
                                                                // this one keep their changed quantities and flags.
                                                                m_csError = "Unable to void order item.";
                                                                return false;
                                                            }
                                                        }

                                                        // DeletedOIPKeys is a comma-joined list: adding key
                                                        // A to an empty list gives "A", and then adding B
                                                        // gives "A,B".
                                                        if (m_oOrder!!.DeletedOIPKeys.isNullOrEmpty())
                                                        {
                                                            m_oOrder!!.DeletedOIPKeys = oSourceOrderItems.OrderItems_PKey;
                                                        }
                                                        else {
                                                            m_oOrder!!.DeletedOIPKeys = m_oOrder!!.DeletedOIPKeys + "," + oSourceOrderItems.OrderItems_PKey;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    oSourceOrderItems.s_RecalculateTax()

                                    /* MARK TO UPDATE IN DATABASE */
                                    oSourceOrderItems.LastMod = cDate.fn_GetLastMod()
                                    oSourceOrderItems.SyncTime = cDate.fn_GetSyncTime()

                                    // Only unchanged rows ("X") become "UPD". Rows still "NEW"
                                    // keep that flag so they are inserted rather than updated.
                                    if(oSourceOrderItems.FlagForDB.equals("X"))
                                    {
                                        oSourceOrderItems.FlagForDB = "UPD"
                                    }

                                }

                                /* Drop the rows marked for delete from the source order */
                                coNewOrderItems = (m_oOrder!!.OrderItems.filter { it -> it.SplitType == "DELETE" }).toList()

                                if(coNewOrderItems != null){
                                    m_oOrder!!.OrderItems = m_oOrder!!.OrderItems.minus(coNewOrderItems);
                                }
                                // Returning here skips the creation loop below.
                                return true
                            }
                        }
                        catch (ex: Exception)
                        {
                            /* On failure the items are created anew for the target seat below */
                        }
                    }
                }
            }

            // Reached for SEATHALFSPLIT, when no merge target exists, or after the merge attempt
            // threw. Each source row gets a fresh copy on the target order.
            if((lcSplitItemsList != null) && (lcSplitItemsList.size > 0))
            {
                for (oSourceOrderItems in lcSplitItemsList.sortedBy { it.Master_No })
                {
                    // Cleared on every pass, so every copied row gets its own newly generated key.
                    m_csNew_OrderItems_PKey = ""


                    // The step shrinks with depth so that children sort right after their parent:
                    // level 2 adds 0.01, level 3 adds 0.0001 and level 4 adds 0.000001. Under a
                    // parent with Seq_No 0 and ChildSeqNo 0, two level 2 rows get 0.01 and 0.02. A
                    // level 3 row under 0.01 gets 0.0101, and a level 4 row under that gets
                    // 0.010101.
                    when (oSourceOrderItems.Level)
                    {
                        4 -> ldMulFac = 0.000001
                        3 -> ldMulFac = 0.0001
                        else -> ldMulFac = 0.01
                    }

                    var oCurDetail: mcCartOrderItems = mcCartOrderItems();

                    if(m_csNew_OrderItems_PKey.isNullOrBlank())
                    {
                        val lcOrderItemsPk = cCartHelper.fn_Generare_PKey(m_oContext, "OrderItems")
                        m_csNew_OrderItems_PKey = lcOrderItemsPk
                    }

                    oCurDetail!!.OrderItems_PKey = m_csNew_OrderItems_PKey; /* For List ID */
                    oCurDetail!!.ClientDB_Code = cCartHelper.getClientDBCode();
                    oCurDetail!!.OrderItems_SerialNo = cCartHelper.getSerialNo();
                    oCurDetail!!.Store_PKey = oNewSplitOrder.get().Store_PKey;
                    oCurDetail!!.Order_PKey = oNewSplitOrder.get().Orders_PKey;
                    oCurDetail!!.TID_PKey = oNewSplitOrder.get().TID_PKey;
                    oCurDetail!!.Create_Emp_PKey = oNewSplitOrder.get().Create_Emp_PKey;
                    oCurDetail!!.Location_PKey = oNewSplitOrder.get().Location_PKey;
                    oCurDetail!!.ChkInNumDate = cDate.fn_GetNumDate()
                    oCurDetail!!.ChkInDecTime = cDate.fn_GetDecTime()
                    oCurDetail!!.Time = cDate.fn_GetStringTime();
                    oCurDetail!!.LastMod = cDate.fn_GetLastMod()

                    oCurDetail!!.Type = oSourceOrderItems.Type;

                    oCurDetail!!.PrintCode = oSourceOrderItems.PrintCode;
                    oCurDetail!!.StoreItem_Type = oSourceOrderItems.StoreItem_Type;
                    oCurDetail!!.StoreItem_Code = oSourceOrderItems.StoreItem_Code;
                    oCurDetail!!.SaleInvMode = oSourceOrderItems.SaleInvMode;
                    oCurDetail!!.Store_Type = m_oOrder!!.Store_Type;
                    oCurDetail!!.OrgPrice = oSourceOrderItems.OrgPrice;
                    oCurDetail!!.DouPrice = oSourceOrderItems.DouPrice;

                    when(oSourceOrderItems.SplitType.toUpperCase())
                    {
                        "SPLITHALF" ->
                        {
                            oCurDetail!!.Quantity = oSourceOrderItems.Quantity
                            // The new row takes the price above SplitLeftPrice and the source
                            // keeps SplitLeftPrice, so the two prices add up to the old one. Price
                            // 10 with SplitLeftPrice 4 gives 6 here and 4 on the source. Both rows
                            // keep the full quantity, so a half split never deletes the source
                            // row.
                            oCurDetail!!.Price = oSourceOrderItems.Price - oSourceOrderItems.SplitLeftPrice
                            oCurDetail!!.IsSplitHalf = "Y"

                            /* The Original Order Details Keep The Remaining Price */
                            oSourceOrderItems.Price = oSourceOrderItems.SplitLeftPrice
                            oSourceOrderItems.IsSplitHalf = "Y"
                        }

                        else ->
                        {
                            // The moved quantity leaves the source row: SEATMOVEONE moves 1 and
                            // SEATMOVEALL the whole quantity.
                            oCurDetail!!.Quantity = oSourceOrderItems.SplitQuantity
                            oCurDetail!!.Price = oSourceOrderItems.Price
                            /* Substract The Splitted Quantity From The Original Order Details */
                            oSourceOrderItems.Quantity = oSourceOrderItems.Quantity - oSourceOrderItems.SplitQuantity
                        }
                    }


                    oCurDetail!!.StoreCategory_PKey = oSourceOrderItems.StoreCategory_PKey;
                    oCurDetail!!.StoreItem_PKey = oSourceOrderItems.StoreItem_PKey;
                    oCurDetail!!.StoreItemSize_PKey = oSourceOrderItems.StoreItemSize_PKey;
                    oCurDetail!!.Builder_PKey = oSourceOrderItems.Builder_PKey;
                    oCurDetail!!.StoreCategory_PKey = oSourceOrderItems.StoreCategory_PKey;
                    oCurDetail!!.Modifier_PKey = oSourceOrderItems.Modifier_PKey;
                    oCurDetail!!.AttrQues_PKey = oSourceOrderItems.AttrQues_PKey;
                    oCurDetail!!.AttrOpt_PKey = oSourceOrderItems.AttrOpt_PKey;
                    oCurDetail!!.oiMultiplier = oSourceOrderItems.oiMultiplier;

                    // A multiplier of 0 or below is taken as 1.0.
                    if (oCurDetail!!.oiMultiplier <= 0)
                    {
                        oCurDetail!!.oiMultiplier = 1.0;
                    }

                    oCurDetail!!.InventoryItem_PKey = oSourceOrderItems.InventoryItem_PKey;
                    oCurDetail!!.PurchaseUOM = oSourceOrderItems.PurchaseUOM;
                    oCurDetail!!.InventoryUOM = oSourceOrderItems.InventoryUOM;
                    oCurDetail!!.SaleInvUnit = oSourceOrderItems.SaleInvUnit;
                    oCurDetail!!.oiUnitUsed = oSourceOrderItems.oiUnitUsed;
                    oCurDetail!!.SaleUOM = oSourceOrderItems.SaleUOM;

                    when (oSourceOrderItems.SalePriceLevel.toUpperCase()) {
                            "PURCHASE" -> {
                                oCurDetail!!.SalePriceLevel = "Purchase";
                                oCurDetail!!.SalePurQuantity = oCurDetail!!.Quantity;
                            }
                            else -> {
                                oCurDetail!!.SalePriceLevel = "Inventory";
                                    // The inventory-level quantity is the sale quantity divided by
                                    // SaleInvUnit, rounded to 4 decimals: 3 sold with SaleInvUnit
                                    // 12 gives 0.25. A SaleInvUnit of 0 or less gives 0.0 instead
                                    // of dividing.
                                    oCurDetail!!.SalePurQuantity =
                                        cDate.fn_GetDecimalValue((if (oSourceOrderItems.SaleInvUnit > 0) (oCurDetail!!.Quantity / oSourceOrderItems.SaleInvUnit) else 0.0), 4).toDouble();
                            }
                        }

                    when(csSplitType.toUpperCase())
                    {
                        "SEATHALFSPLIT",
                                "SEATMOVEALL",
                                "SEATMOVEONE" ->
                                    {
                                        oCurDetail!!.Tables_Seat_PKey = csTables_Seat_PKey;
                                        oCurDetail!!.Tables_Seat_Name = csTables_Seat_Name;
                                    }

                            else ->
                                {
                                    // Reached only for split types other than the three above,
                                    // where each row keeps its source seat.
                                    oCurDetail!!.Tables_Seat_PKey = oSourceOrderItems.Tables_Seat_PKey;
                                    oCurDetail!!.Tables_Seat_Name = oSourceOrderItems.Tables_Seat_Name;
                                }
                    }


                    oCurDetail!!.Name = oSourceOrderItems.Name;
                    oCurDetail!!.KitchenDispNm = oSourceOrderItems.KitchenDispNm;
                    oCurDetail!!.Location_Name = oSourceOrderItems.Location_Name;
                    oCurDetail!!.StoreCategory_Name = oSourceOrderItems.StoreCategory_Name;

                    oCurDetail!!.AltNm = oSourceOrderItems.AltNm;
                    oCurDetail!!.Printer = oSourceOrderItems.Printer;
                    oCurDetail!!.Level = oSourceOrderItems.Level;

                    /* Link The New Item To Its New Group And Parents By Level */
                    if (oCurDetail!!.Level == 4)
                    {
                        // Level 3 and 4 rows hang under the row created just before them, through
                        // oCurParent and lcNewOI_Pkey. So a parent must come before its children,
                        // and the Master_No sort gives that order.
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Group_OI_Lvl_2_ID = oCurParent!!.Group_OI_Lvl_2_ID;
                        oCurDetail!!.Group_OI_Lvl_3_ID = lcNewOI_Pkey;

                        oCurDetail!!.Parent_Seq_No = oSplitParent!!.Parent_Seq_No;
                        // Seq_No is the parent's Seq_No plus the slots already given to its
                        // children plus one step. The parent's ChildSeqNo then grows by that step,
                        // so the next sibling takes the following slot.
                        oCurDetail!!.Seq_No = (oCurParent!!.Seq_No + oCurParent!!.ChildSeqNo) + ldMulFac;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;

                        oCurParent!!.ChildSeqNo = oCurParent!!.ChildSeqNo + ldMulFac;

                    }
                    else if (oCurDetail!!.Level == 3)
                    {
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Group_OI_Lvl_2_ID = lcNewOI_Pkey;
                        oCurDetail!!.Parent_Seq_No = oSplitParent!!.Parent_Seq_No;
                        oCurDetail!!.Seq_No = (oCurParent!!.Seq_No + oCurParent!!.ChildSeqNo) + ldMulFac;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;

                        oCurParent!!.ChildSeqNo = oCurParent!!.ChildSeqNo + ldMulFac;
                    }
                    else if (oCurDetail!!.Level == 2)
                    {
                        // Every level 2 row attaches to oSplitParent. That is the level 1 row
                        // created in this loop, or the row matched above when that attempt ended
                        // in an exception. Until one is set, a level 2 to 4 row throws on !! and
                        // ends in the outer catch.
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Parent_Seq_No = oSplitParent!!.Parent_Seq_No;
                        oCurDetail!!.Seq_No = (oSplitParent!!.Seq_No + oSplitParent!!.ChildSeqNo) + ldMulFac;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;
                        oSplitParent!!.ChildSeqNo = oSplitParent!!.ChildSeqNo + ldMulFac;
                    }
                    else {
                        // A level 1 row opens a new group keyed by its own new key and becomes the
                        // parent of the level 2 rows after it.
                        lcGroupOI_ID = oCurDetail!!.OrderItems_PKey; //For Level 1 Item
                        oCurDetail!!.Group_OI_ID = lcGroupOI_ID;
                        oCurDetail!!.Parent_Seq_No = 0.0
                        oCurDetail!!.Seq_No = 0.0;
                        oCurDetail!!.Master_No = oCurDetail!!.Parent_Seq_No + oCurDetail!!.Seq_No;
                        oSplitParent = oCurDetail;
                    }

                    if (m_oOrder!!.MgnSaleStock == "N")
                    {
                        oCurDetail!!.ToProcInventory = "X";
                    }

                    /**
                     * Calculation For TAX and Setting TAX
                     */
                        oCurDetail!!.HSN_Code = oSourceOrderItems.HSN_Code;
                        // The rate list is set first, and s_SetTax is given the tax settings of
                        // the target order, not the source order.
                        oCurDetail!!.pTaxRateList(cGlobalData.g_oTaxRateLst);
                        oCurDetail!!.s_SetTax(oNewSplitOrder.get().Store_PKey, oNewSplitOrder.get().HasTax, oSourceOrderItems.TaxGroup_Pkey, oNewSplitOrder.get().Service_Type, oNewSplitOrder.get().EDType, oNewSplitOrder.get().EDSubType, oNewSplitOrder.get().IsExemptTax);

                    oCurDetail!!.MarkForKP = oSourceOrderItems.MarkForKP;
                    oCurDetail!!.KPCnt = oSourceOrderItems.KPCnt;
                    oCurDetail!!.SendToKitchen = oSourceOrderItems.SendToKitchen;
                    oCurDetail!!.KOT_PKey = oSourceOrderItems.KOT_PKey;

                    oCurDetail!!.HasPackaging = oSourceOrderItems.HasPackaging;
                    oCurDetail!!.TokenSeqNo = oNewSplitOrder.get().MaxTokenSeqNo;

                    oCurDetail!!.Service_Type = oSourceOrderItems.Service_Type;

                    /* Mark To Create New Order Items */
                    oCurDetail!!.LastMod = cDate.fn_GetLastMod()
                    oCurDetail!!.SyncTime = cDate.fn_GetSyncTime()
                    // NEW marks the row for insert, and it also makes a later move skip the
                    // database delete for this row.
                    oCurDetail!!.FlagForDB = "NEW";

                    lcNewOI_Pkey = oCurDetail!!.OrderItems_PKey; //For Creating To Group And Under

                    if(oNewSplitOrder!!.get().OrderItems == null)
                    {
                        val oOrderItems: MutableList<mcCartOrderItems> = mutableListOf()
                        oOrderItems.add(oCurDetail)
                        oNewSplitOrder!!.get().OrderItems = oOrderItems
                    }else{
                        oNewSplitOrder!!.get().OrderItems.add(oCurDetail)
                    }

                    oNewSplitOrder!!.get().Mod_Emp_PKey = oNewSplitOrder!!.get().Create_Emp_PKey;
                    oNewSplitOrder!!.get().Mod_Emp_Name = oNewSplitOrder!!.get().Create_Emp_Name;

                    /* Reset the Max Seq No For new order */
                    oNewSplitOrder.get().Max_SeqNo = 0.0 ;
                    oNewSplitOrder.get().LastMod = cDate.fn_GetLastMod();
                    oNewSplitOrder.get().SyncTime = cDate.fn_GetSyncTime();
                    if (oNewSplitOrder.get().FlagForDB.equals("X"))
                    {
                        oNewSplitOrder.get().FlagForDB = "UPD";
                    }

                    // The same delete marking as on the merge path, but with no database delete
                    // here; the key is only added to DeletedOIPKeys.
                    when(oSourceOrderItems.SplitType.toUpperCase())
                    {
                        "MOVEFULL" ->
                        {
                            if(oSourceOrderItems.Quantity == 0.0)
                            {
                                oSourceOrderItems.SplitType = "DELETE"

                                /* Deleted keys are collected only for ITEM rows */
                                when(oSourceOrderItems.Type.toUpperCase())
                                {
                                    "ITEM" ->
                                        {
                                            if (m_oOrder!!.DeletedOIPKeys.isNullOrEmpty())
                                            {
                                                m_oOrder!!.DeletedOIPKeys = oSourceOrderItems.OrderItems_PKey;
                                            }
                                            else {
                                                m_oOrder!!.DeletedOIPKeys = m_oOrder!!.DeletedOIPKeys + "," + oSourceOrderItems.OrderItems_PKey;
                                            }
                                        }
                                }
                            }
                        }
                    }


                    // Recalculated after the quantity or price change above so that the source
                    // row's tax follows it.
                    oSourceOrderItems.s_RecalculateTax()

                    /* MARK TO UPDATE IN DATABASE */
                    oSourceOrderItems.LastMod = cDate.fn_GetLastMod()
                    oSourceOrderItems.SyncTime = cDate.fn_GetSyncTime()
                    if(oSourceOrderItems.FlagForDB.equals("X"))
                    {
                        oSourceOrderItems.FlagForDB = "UPD"
                    }

                    // The row just created becomes the parent of a following level 3 or 4 row.
                    oCurParent = oCurDetail
                }

                /* Drop the rows marked for delete from the source order */
                coNewOrderItems = (m_oOrder!!.OrderItems.filter { it -> it.SplitType.toUpperCase() == "DELETE" }).toList()

                // toList never returns null, so this branch always runs and returns true.
                if(coNewOrderItems != null){
                    m_oOrder!!.OrderItems = m_oOrder!!.OrderItems.minus(coNewOrderItems);
                    return true
                }
            }

            return true
        }
        catch (ex: Exception)
        {
            // Any exception on either path, including a !! on a missing parent or order, is
            // reported through the listener and returns false.
            mListener!!.onError("Failed To Create New Split Order's Items");
            return false
        }

    }

}
