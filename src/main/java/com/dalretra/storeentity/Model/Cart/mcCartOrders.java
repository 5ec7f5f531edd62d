/*
 * Holds one cart order: header keys, customer and store details, print settings, the order item
 * rows and the money fields that summarise them. s_Calc_OrderCost walks OrderItems and matches
 * each row's Type against three type arrays. It adds up cost, discount, charge and five tax slots,
 * then refreshes the derived totals through getters that compute, store and return a value. The
 * surcharge methods push item costs, split into non-BAR (Type1) and BAR (Type2) rows, into this
 * instance's own CServiceChargeCalculator and read the surcharge amounts back into SurAmt.
 * s_Calc_OrderCost never calls the calculator, so its totals use SurAmt as it stands.
 */
package com.dalretra.storeentity.Model.Cart;

import com.dalretra.storeentity.CServiceChargeCalculator;
import com.dalretra.storeentity.Model.Data.mcDiscount;
import com.dalretra.storeentity.Model.Data.mcSurcharge;
import com.dalretra.storeentity.cDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Declares Serializable and marks no field transient, so every field below is part of the
 * serialized form, including the calculator, the item lists and the cached totals.
 */
public class mcCartOrders implements Serializable {
    /**
     * Does nothing itself. A new order gets all of its state from the field initializers: empty
     * strings for keys, "N" for most flags, empty lists for items, KOTs and discounts, and a fresh
     * service charge calculator.
     */
    public mcCartOrders()
    {

    }

    /**
     * Stores only the reference. The list reaches the calculator when s_Set_Surcharge,
     * s_Recalculate_Surcharge or s_Set_Old_Surcharge runs, because each of them passes
     * m_oSurchargeLst again before doing anything else.
     */
    public void pSurchargeList(List<mcSurcharge> pSurchargeList){
        this.m_oSurchargeLst = pSurchargeList;
    }
    /**
     * Asks the calculator for its current surcharge on every call and caches the result in the
     * public Surcharge field. s_Set_Old_Surcharge reads its name from that field, so the name
     * there is only as fresh as the last call to this getter. With no calculator, a new empty
     * mcSurcharge is cached instead.
     */
    public mcSurcharge getSurcharge() {
        if (this.clsSrvChrgCalc != null) {
            Surcharge = this.clsSrvChrgCalc.getSurcharge();
        } else {
            Surcharge = new mcSurcharge();
        }
        return Surcharge;
    }
    /**
     * Selects a surcharge by key and recomputes both surcharge amounts from the current Type1 and
     * Type2 cost and subtotal fields. Those fields are not refreshed here, so
     * s_Calc_Item_TotalCost or s_Calc_OrderCost must run first for the amounts to match the items.
     * Any exception is caught and ignored, so fields assigned before the failing call keep their
     * new values and the rest keep their old ones.
     */
    public void s_Set_Surcharge(String pStrSurchrg_PKey)
    {
        try {
            // Recorded before any calculator call, so the key stays on the order even if a later
            // step throws. s_Set_Old_Surcharge later reselects the surcharge from this field.
            Surcharge_PKey = pStrSurchrg_PKey;
            // The list is sent again on each call, so the calculator works with whatever list
            // pSurchargeList last stored, including one replaced since the previous surcharge
            // call.
            clsSrvChrgCalc.pSurchargeList(m_oSurchargeLst);
            clsSrvChrgCalc.fn_Set_Surcharge(pStrSurchrg_PKey);

            // Type1 figures cover rows whose StoreItem_Type is not "BAR" and Type2 figures cover
            // "BAR" rows, as split by the two cost methods below. Both sides go to the calculator
            // so each can get its own surcharge amount.
            clsSrvChrgCalc.pType1_ItemCost(Type1_Item_TotalCost);
            clsSrvChrgCalc.pType2_ItemCost(Type2_Item_TotalCost);

            clsSrvChrgCalc.pType1_SubTotal(Type1_SubTotal);
            clsSrvChrgCalc.pType2_SubTotal(Type2_SubTotal);

            // The amounts are read only after all four inputs are pushed. This is the same
            // sequence the other two surcharge methods use: list, selection, item costs,
            // subtotals, then reads.
            Type1_SurAmt = clsSrvChrgCalc.pType1_SurchargeAmt();
            Type2_SurAmt = clsSrvChrgCalc.pType2_SurchargeAmt();

            // Worked example: a Type1 surcharge of 12.5 and a Type2 surcharge of 4 give SurAmt
            // 16.5. SurAmt feeds getOrderTotal, getOrderNetTotal, getTotCost and getAddlAmt.
            SurAmt = Type1_SurAmt + Type2_SurAmt;

            // The name is read from the calculator's active surcharge, empty when none is active.
            // The amounts are stored before this line, so they stay set even if this read fails.
            mcSurcharge oActiveSur = clsSrvChrgCalc.getSurcharge();
            // Guards against the calculator returning null. In that case the name becomes empty
            // and the amounts computed above remain in place.
            Surcharge_Name = (oActiveSur != null) ? oActiveSur.Surcharge_Name : "";
        }catch (Exception e){

        }
    }
    /**
     * Repeats the cost push and amount reads of s_Set_Surcharge without selecting a surcharge, so
     * it relies on the one the calculator already holds. Surcharge_PKey and Surcharge_Name are
     * left untouched. Use it after item totals change while the chosen surcharge stays the same.
     * Exceptions are swallowed, as in the method above.
     */
    public void s_Recalculate_Surcharge()
    {
        try {
            // Sent again so a list replaced through pSurchargeList since the last selection is the
            // one used for this recalculation.
            clsSrvChrgCalc.pSurchargeList(m_oSurchargeLst);

            clsSrvChrgCalc.pType1_ItemCost(Type1_Item_TotalCost);
            clsSrvChrgCalc.pType2_ItemCost(Type2_Item_TotalCost);

            clsSrvChrgCalc.pType1_SubTotal(Type1_SubTotal);
            clsSrvChrgCalc.pType2_SubTotal(Type2_SubTotal);

            Type1_SurAmt = clsSrvChrgCalc.pType1_SurchargeAmt();
            Type2_SurAmt = clsSrvChrgCalc.pType2_SurchargeAmt();

            // Worked example: with Type1_SurAmt 8 and Type2_SurAmt 2.5 after the reads, SurAmt
            // becomes 10.5, and every total getter that adds SurAmt picks it up on its next call.
            SurAmt = Type1_SurAmt + Type2_SurAmt;
        }catch (Exception e){

        }
    }
    /**
     * Reapplies the surcharge stored in Surcharge_PKey using the charge basis and rates recorded
     * on the order's own surcharge rows. It recomputes item totals first, then passes those
     * recorded values to fn_Set_Old_SurchargeRate and pushes the costs. Unlike the two methods
     * above, it reads no amounts back, so Type1_SurAmt, Type2_SurAmt and SurAmt keep their
     * previous values.
     */
    public void s_Set_Old_Surcharge()
    {
        try {
            // Runs first so the Type1 and Type2 cost and subtotal fields pushed further down
            // reflect the current OrderItems rather than an earlier state.
            s_Calc_Item_TotalCost();
            clsSrvChrgCalc.pSurchargeList(m_oSurchargeLst);
           // Reselects by the stored key. If Surcharge_PKey is still the initial empty string, the
           // calculator receives that value as it is.
           clsSrvChrgCalc.fn_Set_Surcharge(Surcharge_PKey);


            // With a null item list, the rate restore is skipped, but the cost and subtotal push
            // below still runs, using the zeros that s_Calc_Item_TotalCost set for a null list.
            if(OrderItems!=null)
            {
                mcCartOrderItems Surcharge_OI= null;
                mcCartOrderItems Type2Surcharge_OI =null;

                // Keeps the first row whose Type is "SURCHARGE", ignoring case; the break stops at
                // that row, so later duplicates are ignored. A row with a null Type throws here
                // and the whole method ends in the catch.
                for(mcCartOrderItems item:OrderItems) {
                    if (item.Type.equalsIgnoreCase("SURCHARGE")) {
                        Surcharge_OI = item;
                        break;
                    }
                }

                // A separate pass finds the first "TYP2SURCRG" row the same way. The two searches
                // are independent, so either row, both or neither may be present.
                for(mcCartOrderItems item:OrderItems) {
                    if (item.Type.equalsIgnoreCase("TYP2SURCRG")) {
                        Type2Surcharge_OI = item;
                        break;
                    }
                }

                // These defaults are what the calculator receives for a kind of surcharge row that
                // is absent: an empty string for IsApldBD and ChargeBy, and 0 for the rate.
                String  IsApldBD="";
                String StrSurcharge_ChargeBY="";
                double dblCharge=0;

                String StrType2Surcharge_ChargeBY="";
                double dblType2SurchargeCharge=0;

                if(Surcharge_OI!=null) {
                    IsApldBD = Surcharge_OI.IsApldBD;
                    StrSurcharge_ChargeBY = Surcharge_OI.ChargeBy;
                    dblCharge = Surcharge_OI.ChargeRate;
                }

                // Runs after the SURCHARGE block. When both rows exist, IsApldBD ends up taken
                // from the TYP2SURCRG row, while each row still supplies its own ChargeBy and
                // ChargeRate.
                if(Type2Surcharge_OI!=null) {
                    IsApldBD = Type2Surcharge_OI.IsApldBD;
                    StrType2Surcharge_ChargeBY = Type2Surcharge_OI.ChargeBy;
                    dblType2SurchargeCharge = Type2Surcharge_OI.ChargeRate;
                }


                // Argument order: IsApldBD, then the first surcharge's basis and rate, then the
                // second surcharge's basis and rate. Swapping pairs would hand the BAR rate to the
                // non-BAR side.
                clsSrvChrgCalc.fn_Set_Old_SurchargeRate(IsApldBD ,StrSurcharge_ChargeBY ,dblCharge ,StrType2Surcharge_ChargeBY ,dblType2SurchargeCharge);

            }


            // Pushed after the rate restore so the calculator has both the recorded rates and the
            // current costs. Nothing is read back afterwards.
            clsSrvChrgCalc.pType1_ItemCost(Type1_Item_TotalCost);
            clsSrvChrgCalc.pType2_ItemCost(Type2_Item_TotalCost);

            clsSrvChrgCalc.pType1_SubTotal(Type1_SubTotal);
            clsSrvChrgCalc.pType2_SubTotal(Type2_SubTotal);


            // Surcharge is assigned only in getSurcharge. If that getter has not run on this
            // instance, the field is null, the NullPointerException is caught and Surcharge_Name
            // keeps its old value.
            Surcharge_Name = Surcharge.Surcharge_Name;
        }catch (Exception e){

        }
    }

    /**
     * Sums total cost, subtotal and net subtotal over the rows whose Type is listed in
     * oInClause_OIType_ForCost, split into non-BAR and BAR sides. Sums build in locals and are
     * copied to fields only after the loop, so a throw from any row leaves every field at its
     * previous value. Discounts, charges and taxes are not touched here; s_Calc_OrderCost covers
     * them.
     */
    public void s_Calc_Item_TotalCost() {
        try {
            // A null list zeroes every figure in the else branch. An empty list reaches the same
            // zeros through the loop, because nothing is added.
            if(OrderItems != null ) {
                double item_TotalCost = 0;
                double subTotal = 0;
                double netTotal = 0;

                double Type1_item_TotalCost = 0;
                double Type2_item_TotalCost = 0;
                double Type1_subTotal = 0;
                double Type2_subTotal = 0;
                double Type1_netTotal = 0;
                double Type2_netTotal = 0;

                Iterator<mcCartOrderItems> itrOI = OrderItems.iterator();
                while (itrOI.hasNext()) {
                    mcCartOrderItems oiItm = itrOI.next();

                    // The Type match is exact and case-sensitive, unlike the BAR test below: a row
                    // typed "item" is left out of every sum. A null StoreItem_Type on a matching
                    // row throws and aborts the method.
                    for (String str : oInClause_OIType_ForCost) {
                        if (str.equals(oiItm.Type)) {
                            item_TotalCost += oiItm.getTotalCost();
                            subTotal += oiItm.getSubTotal();
                            netTotal += oiItm.getNetSubTotal();


                            // The two tests are complements, so each counted row lands on exactly
                            // one side and Type1 plus Type2 equals the overall figure. Example: a
                            // food row costing 100 and a row with StoreItem_Type "bar" costing 40
                            // give Item_TotalCost 140, Type1_Item_TotalCost 100 and
                            // Type2_Item_TotalCost 40.
                            if(!oiItm.StoreItem_Type.equalsIgnoreCase("BAR"))
                            {
                                Type1_item_TotalCost+=  oiItm.getTotalCost();
                                Type1_subTotal+=  oiItm.getSubTotal();
                                Type1_netTotal+=  oiItm.getNetSubTotal();
                            }

                            if(oiItm.StoreItem_Type.equalsIgnoreCase("BAR"))
                            {
                                Type2_item_TotalCost+=  oiItm.getTotalCost();
                                Type2_subTotal+=  oiItm.getSubTotal();
                                Type2_netTotal+=  oiItm.getNetSubTotal();
                            }


                        }
                    }
                }


                // Copying happens only here, after every row has been summed, which is why a
                // failure part way through never leaves a mix of old and new totals.
                Type1_Item_TotalCost=Type1_item_TotalCost;
                Type2_Item_TotalCost=Type2_item_TotalCost;
                Item_TotalCost = item_TotalCost;
                Sub_Total = subTotal;
                Sub_NetTotal = netTotal;

                Type1_SubTotal = Type1_subTotal;
                Type2_SubTotal = Type2_subTotal;
                Type1_NetSubTotal = Type1_netTotal;
                Type2_NetSubTotal = Type2_netTotal;
            }
            else{
                // Zeroes the same nine fields the other branch assigns, so callers see consistent
                // zero totals when there is no item list.
                Type1_Item_TotalCost=0;
                Type2_Item_TotalCost=0;
                Item_TotalCost = 0;
                Sub_Total = 0;
                Sub_NetTotal = 0;

                Type1_SubTotal = 0;
                Type1_NetSubTotal = 0;

                Type2_SubTotal = 0;
                Type2_NetSubTotal = 0;
            }
        }catch (Exception e)
        {

        }
    }

    // Sums item costs, discounts, charges and taxes over the order items, then refreshes the order totals.
    public void s_Calc_OrderCost() {
        // These fields are zeroed before the try and then accumulated directly. If any row throws,
        // the catch leaves partial sums in place and the derived totals below are not refreshed.
        Type1_Item_TotalCost = 0;
        Type2_Item_TotalCost = 0;
        Item_TotalCost = 0;
        TotItemDiscnAmt = 0;
        ComplimentoryAmt = 0;
        Sub_Total = 0;
        Sub_NetTotal = 0;
        Type1_SubTotal = 0;
        Type1_NetSubTotal = 0;
        Type2_SubTotal = 0;
        Type2_NetSubTotal = 0;
        Discn_ApldAmt = 0;
        Charge_Total = 0;
        Charge_NetTotal = 0;
        Tax1_OnAmt = 0;
        Tax1_Amt = 0;
        Tax1_InclOnAmt = 0;
        Tax1_InclAmt = 0;
        Tax2_OnAmt = 0;
        Tax2_Amt = 0;
        Tax2_InclOnAmt = 0;
        Tax2_InclAmt = 0;
        Tax3_OnAmt = 0;
        Tax3_Amt = 0;
        Tax3_InclOnAmt = 0;
        Tax3_InclAmt = 0;
        Tax4_OnAmt = 0;
        Tax4_Amt = 0;
        Tax4_InclOnAmt = 0;
        Tax4_InclAmt = 0;
        Tax5_OnAmt = 0;
        Tax5_Amt = 0;
        Tax5_InclOnAmt = 0;
        Tax5_InclAmt = 0;
        try {
            if (OrderItems != null) {
                // Each row goes through five independent checks: cost types, order discount,
                // charge types, and the tax slots by their own type list. One row can therefore
                // count toward several of these figures.
                for (mcCartOrderItems oiItm : OrderItems) {
                    for (String str : oInClause_OIType_ForCost) {
                        // TotItemDiscnAmt and ComplimentoryAmt are summed only over cost-type
                        // rows, so a discount or complimentary amount on a SURCHARGE or CHARGE row
                        // is not included.
                        if (str.equals(oiItm.Type)) {
                            Item_TotalCost += oiItm.getTotalCost();
                            TotItemDiscnAmt += oiItm.getDiscnAmt();
                            ComplimentoryAmt += oiItm.getItemComplimentoryAmt();
                            Sub_Total += oiItm.getSubTotal();
                            Sub_NetTotal += oiItm.getNetSubTotal();

                            // Same BAR split as s_Calc_Item_TotalCost, ignoring case, so these
                            // Type1 and Type2 fields agree with that method for the same items.
                            if (!oiItm.StoreItem_Type.equalsIgnoreCase("BAR")) {
                                Type1_Item_TotalCost += oiItm.getTotalCost();
                                Type1_SubTotal += oiItm.getSubTotal();
                                Type1_NetSubTotal += oiItm.getNetSubTotal();
                            }

                            if (oiItm.StoreItem_Type.equalsIgnoreCase("BAR")) {
                                Type2_Item_TotalCost += oiItm.getTotalCost();
                                Type2_SubTotal += oiItm.getSubTotal();
                                Type2_NetSubTotal += oiItm.getNetSubTotal();
                            }
                        }
                    }

                    // Matches "ITEM" in any case. Only rows carrying the order-level discount key
                    // add to Discn_ApldAmt, which reads the DiscnAmt field directly, while
                    // TotItemDiscnAmt above uses getDiscnAmt(). This check does not consult the
                    // cost-type list.
                    if (oiItm.Type.toUpperCase().equalsIgnoreCase("ITEM")
                            && oiItm.Discount_PKey.equals(Ord_Discount_PKey)) {
                        Discn_ApldAmt += oiItm.DiscnAmt;
                    }

                    // Uses contains, so a row matches when its Type is a substring of an entry.
                    // With the default {"CHARGE"}, a "CHARGE" row matches, while "DLVCHARGE" does
                    // not because it is longer than the entry.
                    for (String str : oInClause_OIType_ForCharge) {
                        if (str.contains(oiItm.Type)) {
                            Charge_Total += oiItm.getSubTotal();
                            Charge_NetTotal += oiItm.getNetSubTotal();
                        }
                    }

                    // An exact type match with IsTax1Included "N" goes to the exclusive Tax1 sums,
                    // and one with "Y" goes to the inclusive sums. Any other flag value is counted
                    // in neither. Example: an exclusive row with a 100 taxable base and 5 tax adds
                    // 100 to Tax1_OnAmt and 5 to Tax1_Amt.
                    for (String str : oInClause_OIType) {
                        if (str.equals(oiItm.Type) && oiItm.IsTax1Included.equals("N")) {
                            Tax1_OnAmt += oiItm.getTax1OnAmt();
                            Tax1_Amt += oiItm.getTax1Amt();
                        } else if (str.equals(oiItm.Type) && oiItm.IsTax1Included.equals("Y")) {
                            Tax1_InclOnAmt += oiItm.getTax1OnAmt();
                            Tax1_InclAmt += oiItm.getTax1Amt();
                        }
                    }

                    // Tax2 to Tax5 follow the Tax1 rule, each with its own IsTaxNIncluded flag.
                    // Slots are judged separately, so one row can be exclusive for one tax and
                    // inclusive for another. With duplicate entries in oInClause_OIType, a row
                    // would be added once per duplicate.
                    for (String str : oInClause_OIType) {
                        if (str.equals(oiItm.Type) && oiItm.IsTax2Included.equals("N")) {
                            Tax2_OnAmt += oiItm.getTax2OnAmt();
                            Tax2_Amt += oiItm.getTax2Amt();
                        } else if (str.equals(oiItm.Type) && oiItm.IsTax2Included.equals("Y")) {
                            Tax2_InclOnAmt += oiItm.getTax2OnAmt();
                            Tax2_InclAmt += oiItm.getTax2Amt();
                        }
                    }

                    for (String str : oInClause_OIType) {
                        if (str.equals(oiItm.Type) && oiItm.IsTax3Included.equals("N")) {
                            Tax3_OnAmt += oiItm.getTax3OnAmt();
                            Tax3_Amt += oiItm.getTax3Amt();
                        } else if (str.equals(oiItm.Type) && oiItm.IsTax3Included.equals("Y")) {
                            Tax3_InclOnAmt += oiItm.getTax3OnAmt();
                            Tax3_InclAmt += oiItm.getTax3Amt();
                        }
                    }

                    for (String str : oInClause_OIType) {
                        if (str.equals(oiItm.Type) && oiItm.IsTax4Included.equals("N")) {
                            Tax4_OnAmt += oiItm.getTax4OnAmt();
                            Tax4_Amt += oiItm.getTax4Amt();
                        } else if (str.equals(oiItm.Type) && oiItm.IsTax4Included.equals("Y")) {
                            Tax4_InclOnAmt += oiItm.getTax4OnAmt();
                            Tax4_InclAmt += oiItm.getTax4Amt();
                        }
                    }

                    for (String str : oInClause_OIType) {
                        if (str.equals(oiItm.Type) && oiItm.IsTax5Included.equals("N")) {
                            Tax5_OnAmt += oiItm.getTax5OnAmt();
                            Tax5_Amt += oiItm.getTax5Amt();
                        } else if (str.equals(oiItm.Type) && oiItm.IsTax5Included.equals("Y")) {
                            Tax5_InclOnAmt += oiItm.getTax5OnAmt();
                            Tax5_InclAmt += oiItm.getTax5Amt();
                        }
                    }
                }
            } else {
                // The null-list branch resets through setters. The Type1 and Type2 fields need no
                // reset here because they were already zeroed before the try.
                setItem_TotalCost(0);
                setDiscn_ApldAmt(0);
                setTotItemDiscnAmt(0);
                setComplimentoryAmt(0);
                setSub_Total(0);
                setSub_NetTotal(0);
                Charge_Total = 0;
                Charge_NetTotal = 0;
                setTax1_OnAmt(0);
                setTax1_Amt(0);
                setTax1_InclOnAmt(0);
                setTax1_InclAmt(0);
                setTax2_OnAmt(0);
                setTax2_Amt(0);
                setTax2_InclOnAmt(0);
                setTax2_InclAmt(0);
                setTax3_OnAmt(0);
                setTax3_Amt(0);
                setTax3_InclOnAmt(0);
                setTax3_InclAmt(0);
                setTax4_OnAmt(0);
                setTax4_Amt(0);
                setTax4_InclOnAmt(0);
                setTax4_InclAmt(0);
                setTax5_OnAmt(0);
                setTax5_Amt(0);
                setTax5_InclOnAmt(0);
                setTax5_InclAmt(0);
            }

            // The order matters. TotCost, AddlAmt and PayCost each read fresh tax and tip sums.
            // getGrandTotal evaluates getPayCost before getRoundOffAmt, so the PayCost field it
            // rounds is current. Balance comes last because it reads GrandTotal.
            TotTaxAmt = getTotTaxAmt();
            TotIncTaxAmt = getTotIncTaxAmt();
            TotTipsAmt = getTotTipsAmt();
            TotCost = getTotCost();
            AddlAmt = getAddlAmt();
            PayCost = getPayCost();
            GrandTotal = getGrandTotal();
            s_Calc_PaymentOnly();
            Balance = getBalance();
        } catch (Exception e) {

        }
    }


    /**
     * Row types that count as item cost. Matching is exact and case-sensitive in both cost
     * methods, so added entries must use the same spelling and case as the rows' Type values.
     */
    private String[] oInClause_OIType_ForCost = new String[]{"ITEM", "ROPCHARGE", "EXTRAS"};
    /**
     * Returns the live array, not a copy, so writing into it changes what the cost methods match
     * from then on.
     */
    public String[] getoInClause_OIType_ForCost() {
        return oInClause_OIType_ForCost;
    }
    /**
     * Replaces the whole array. A duplicate entry would make every matching row count twice in the
     * cost totals, and a null array makes the cost loops throw into their catch blocks.
     */
    public void setoInClause_OIType_ForCost(String[] oInClause_OIType_ForCost) {
        this.oInClause_OIType_ForCost = oInClause_OIType_ForCost;
    }


    /**
     * Only s_Calc_OrderCost reads this array, through a substring test. It has no setter, so the
     * charge types stay fixed at this value.
     */
    private String[] oInClause_OIType_ForCharge = new String[]{"CHARGE"};


    /**
     * Row types that count toward the five tax slots. It is wider than the cost list: surcharge,
     * delivery and charge rows also carry tax that has to be totalled.
     */
    private String[] oInClause_OIType = new String[]{"ITEM", "ROPCHARGE", "EXTRAS", "SURCHARGE", "TYP2SURCRG", "DLVCHARGE", "CHARGE"};


    /**
     * Null until pSurchargeList is called. The surcharge methods pass it to the calculator as it
     * is, whether or not it has been set.
     */
    private List<mcSurcharge> m_oSurchargeLst=null;
    /**
     * Each order owns its own calculator instance, so surcharge state set for one order does not
     * carry over to another through this field.
     */
    private CServiceChargeCalculator clsSrvChrgCalc=new CServiceChargeCalculator();

    public String[] getoInClause_OIType() {
        return oInClause_OIType;
    }
    public void setoInClause_OIType(String[] oInClause_OIType) {
        this.oInClause_OIType = oInClause_OIType;
    }
    public String Orders_PKey = "";
    public String getOrders_PKey() {
        return Orders_PKey;
    }
    public void setOrders_PKey(String orders_PKey) {
        this.Orders_PKey = orders_PKey;
    }

    public String Orders_Disp_PKey = "";

    public String getOrders_Disp_PKey()
    {
        return Orders_Disp_PKey;
    }
    public void setOrders_Disp_PKey(String value) {
        Orders_Disp_PKey = value;
    }

    public String Invoice_PKey = "";

    public String getInvoice_PKey()
    {
        return Invoice_PKey;
    }
    public void setInvoice_PKey(String value) {
        Invoice_PKey = value;
    }

    public String Store_PKey = "";
    public String getStore_PKey() {
        return Store_PKey;
    }
    public void setStore_PKey(String store_PKey) {
        this.Store_PKey = store_PKey;
    }

    public String Location_PKey = "";
    public String getLocation_PKey() {
        return Location_PKey;
    }
    public void setLocation_PKey(String location_PKey) {
        this.Location_PKey = location_PKey;
    }

    public String TID_PKey = "";
    public String getTID_PKey() {
        return TID_PKey;
    }
    public void setTID_PKey(String TID_PKey) {
        this.TID_PKey = TID_PKey;
    }

    public String YClose_PKey = "";
    public String getYClose_PKey() {
        return YClose_PKey;
    }
    public void setYClose_PKey(String YClose_PKey) {
        this.YClose_PKey = YClose_PKey;
    }

    public String Create_Emp_PKey = "";
    public String getCreate_Emp_PKey() {
        return Create_Emp_PKey;
    }
    public void setCreate_Emp_PKey(String create_Emp_PKey) {
        this.Create_Emp_PKey = create_Emp_PKey;
    }

    public String Mod_Emp_PKey = "";
    public String getMod_Emp_PKey() {
        return Mod_Emp_PKey;
    }
    public void setMod_Emp_PKey(String mod_Emp_PKey) {
        this.Mod_Emp_PKey = mod_Emp_PKey;
    }

    public String Reservation_PKey = "";
    public String getReservation_PKey() {
        return Reservation_PKey;
    }
    public void setReservation_PKey(String value) {
        this.Reservation_PKey = value;
    }
    public mcCartReservation Reservation;
    public mcCartReservation getReservation() {
        return Reservation;
    }
    public void setReservation(mcCartReservation reservation) {
        this.Reservation = reservation;
    }

    public String Ord_Discount_PKey = "";
    public String getOrd_Discount_PKey() {
        return Ord_Discount_PKey;
    }
    public void setOrd_Discount_PKey(String value) {
        this.Ord_Discount_PKey = value;
    }

    public String Surcharge_PKey = "";
    public String getSurcharge_PKey() {
        return Surcharge_PKey;
    }
    public void setSurcharge_PKey(String value) {
        this.Surcharge_PKey = value;
    }

    public String TimeClock_PKey = "";
    public String getTimeClock_PKey() {
        return TimeClock_PKey;
    }
    public void setTimeClock_PKey(String TimeClock_PKey) {
        this.TimeClock_PKey = TimeClock_PKey;
    }

    public String KPNote_PKey = "";
    public String getKPNote_PKey() {
        return KPNote_PKey;
    }
    public void  setKPNote_PKey(String value) {
        KPNote_PKey = value;
    }

    public String Ref_Orders_PKey = "";
    public String getRef_Orders_PKey() {
        return Ref_Orders_PKey;
    }
    public void setRef_Orders_PKey(String ref_Orders_PKey) {
        this.Ref_Orders_PKey = ref_Orders_PKey;
    }

    public String Guest_Cus_PKey = "";
    public String getGuest_Cus_PKey() {
        return Guest_Cus_PKey;
    }
    public void setGuest_Cus_PKey(String guest_Cus_PKey) {
        this.Guest_Cus_PKey = guest_Cus_PKey;
    }

    public String Ref_Store_PKey = "";
    public String getRef_Store_Pkey() {
        return Ref_Store_PKey;
    }
    public void setRef_Store_Pkey(String ref_Store_PKey) {
        this.Ref_Store_PKey = ref_Store_PKey;
    }

    public String Hotel_Reservation_PKey = "";
    public String getHotel_Reservation_PKey() {
        return Hotel_Reservation_PKey;
    }
    public void setHotel_Reservation_PKey(String value) {
        this.Hotel_Reservation_PKey = value;
    }

    public String Hotel_Rooms_PKey = "";
    public String getHotel_Rooms_PKey() {
        return Hotel_Rooms_PKey;
    }
    public void setHotel_Rooms_PKey(String value) {
        this.Hotel_Rooms_PKey = value;
    }

    public String Hotel_Orders_PKey = "";
    public String getHotel_Orders_PKey() {
        return Hotel_Orders_PKey;
    }
    public void setHotel_Orders_PKey(String value) {
        this.Hotel_Orders_PKey = value;
    }

    public String Hotel_OrderItems_PKey = "";
    public String getHotel_OrderItems_PKey() {
        return Hotel_OrderItems_PKey;
    }
    public void setHotel_OrderItems_PKey(String value) {
        this.Hotel_OrderItems_PKey = value;
    }

    public String Subscription_PKey = "";
    public String getSubscription_PKey() {
        return Subscription_PKey;
    }
    public void setSubscription_PKey(String subscription_PKey) {
        this.Subscription_PKey = subscription_PKey;
    }

    public String Subscriber_PKey = "";
    public String getSubscriber_PKey() {
        return Subscriber_PKey;
    }
    public void setSubscriber_PKey(String subscriber_PKey) {
        this.Subscriber_PKey = subscriber_PKey;
    }

    public String StoreCard_PKey = "";
    public String getStoreCard_PKey() {
        return StoreCard_PKey;
    }
    public void setStoreCard_PKey(String value) {
        this.StoreCard_PKey = value;
    }

    public String CashDroTxn_PKey = "";
    public String getCashDroTxn_PKey() {
        return CashDroTxn_PKey;
    }
    public void setCashDroTxn_PKey(String value) {
        this.CashDroTxn_PKey = value;
    }

    public String Ref_PO_PKey = "";
    public String getRef_PO_Pkey() {
        return Ref_PO_PKey;
    }
    public void setRef_PO_Pkey(String ref_PO_Pkey) {
        this.Ref_PO_PKey = ref_PO_Pkey;
    }

    public String Ref_BuyerOrder_PKey = "";

    public String Ref_BODlv_PKey = "";

    public String Ref_JobCard_PKey = "";

    public String Voided_KOT_ITEM_PKey = "";

    public String HQ_Store_PKey = "";

    public String HQ_Orders_PKey = "";

    public String Customer_PKey = "";
    public String getCustomer_PKey() {
        return Customer_PKey;
    }
    public void setCustomer_PKey(String customer_PKey) {
        this.Customer_PKey = customer_PKey;
    }

    public String CusName = "";
    public String getCusName() {
        return CusName;
    }
    public void setCusName(String cusName) {
        this.CusName = cusName;
    }

    public String MemberName = "";
    public String getMemberName() {
        return MemberName;
    }
    public void setMemberName(String value) {
        this.MemberName = value;
    }

    public String CusPhone = "";
    public String getCusPhone() {
        return CusPhone;
    }
    public void setCusPhone(String cusPhone) {
        this.CusPhone = cusPhone;
    }

    public String MemberPhone = "";
    public String getMemberPhone() {
        return MemberPhone;
    }
    public void setMemberPhone(String value) {
        this.MemberPhone = value;
    }

    public String CusEmail = "";
    public String getCusEmail() {
        return CusEmail;
    }
    public void setCusEmail(String cusEmail) {
        this.CusEmail = cusEmail;
    }

    public String CusIsTaxReg = "N";
    public String getCusIsTaxReg() {
        return CusIsTaxReg;
    }
    public void setCusIsTaxReg(String cusIsTaxReg) {
        this.CusIsTaxReg = cusIsTaxReg;
    }

    public String CusTaxName = "";
    public String getCusTaxName() {
        return CusTaxName;
    }
    public void setCusTaxName(String cusTaxName) {
        this.CusTaxName = cusTaxName;
    }

    public String CusTaxNo = "";
    public String getCusTaxNo() {
        return CusTaxNo;
    }
    public void setCusTaxNo(String cusTaxNo) {
        this.CusTaxNo = cusTaxNo;
    }

    public String Cus_Addr1 = "";
    public String Cus_Addr2 = "";
    public String Cus_City = "";
    public String Cus_State = "";
    public String Cus_Zip = "";
    public String Cus_Country = "";

    public String Cus_TaxIDNm = "";
    public String Cus_TaxIDNo = "";

    public String Cus_CompIDNm = "";
    public String Cus_CompIDNo = "";

    public String Cus_IndIDNm = "";

    public String Cus_IndIDNo = "";

    public String Table_PKey = "";
    public String getTable_PKey() {
        return Table_PKey;
    }
    public void setTable_PKey(String table_PKey) {
        this.Table_PKey = table_PKey;
    }

    public String Tables_Name = "";
    public String getTables_Name() {
        return Tables_Name;
    }
    public void setTables_Name(String value) {
        this.Tables_Name = value;
    }

    public String HasSeat = "N";
    public String getHasSeat() {
        return HasSeat;
    }
    public void setHasSeat(String value) {
        this.HasSeat = value;
    }

    public String Tables_Seat_PKey = "";
    public String getTables_Seat_PKey() {
        return Tables_Seat_PKey;
    }
    public void setTables_Seat_PKey(String value) {
        this.Tables_Seat_PKey = value;
    }

    public int TotalSeat = 0;
    public int getTotalSeat() {
        return TotalSeat;
    }
    public void setTotalSeat(int value) {
        this.TotalSeat = value;
    }


    public String Country_Code = "IND";
    public String getCountry_Code() {
        return Country_Code;
    }
    public void setCountry_Code(String value) {
        this.Country_Code = value;
    }

    public String Currency_Code = "INR";
    public String getCurrency_Code() {
        return Currency_Code;
    }
    public void setCurrency_Code(String value) {
        this.Currency_Code = value;
    }

    public double ExchangeRate = 0;
    public double getExchangeRate() {
        return ExchangeRate;
    }
    public void setExchangeRate(double value) {
        this.ExchangeRate = value;
    }

    public String EDType = "Domestic";

    public String getEDType()
    {
        return EDType;
    }

    public void setEDType(String value)
    {
        this.EDType = value;
    }

    public String EDSubType = "NA";

    public String getEDSubType()
    {
        return EDSubType;
    }

    public void setEDSubType(String value)
    {
        this.EDSubType = value;
    }

    public String PlaceOfSupply = "";

    public String getPlaceOfSupply()
    {
        return PlaceOfSupply;
    }

    public void setPlaceOfSupply(String value)
    {
        this.PlaceOfSupply = value;
    }


    public String TxnGroup_Code = "Sales";

    public String getTxnGroup_Code()
    {
        return TxnGroup_Code;
    }

    public void setTxnGroup_Code(String value)
    {
        this.TxnGroup_Code = value;
    }


    public String TxnType_Code = "POSSale";

    public String getTxnType_Code()
    {
        return TxnType_Code;
    }

    public void setTxnType_Code(String value)
    {
        this.TxnType_Code = value;
    }


    public String TranType_Code = "POS";

    public String getTranType_Code()
    {
        return TranType_Code;
    }

    public void setTranType_Code(String value)
    {
        this.TranType_Code = value;
    }


    public String Store_Type = "Restaurant";

    public String getStore_Type()
    {
        return Store_Type;
    }

    public void setStore_Type(String value)
    {
        this.Store_Type = value;
    }

    public String Service_Type = "";
    public String getService_Type() {
        return Service_Type;
    }
    public void setService_Type(String serviceType) {
        this.Service_Type = serviceType;
    }

    public String Type = "Order";
    public String getType() {
        return Type;
    }
    public void setType(String value) {
        this.Type = value;
    }

    public String ApldDouPrice = "X";
    public String getApldDouPrice() {
        return ApldDouPrice;
    }
    public void setApldDouPrice(String apldDouPrice) {
        this.ApldDouPrice = apldDouPrice;
    }

    public String Date = "";
    public String getDate() {
        return Date;
    }
    public void setDate(String date) {
        this.Date = date;
    }

    public long NumDate = 0;
    public long getNumDate() {
        return NumDate;
    }
    public void setNumDate(long numDate) {
        this.NumDate = numDate;
    }

    public String Time = "";
    public String getTime() {
        return Time;
    }
    public void setTime(String time) {
        this.Time = time;
    }

    public double DecTime = 0;
    public double getDecTime() {
        return DecTime;
    }
    public void setDecTime(double value) {
        this.DecTime = value;
    }

    public String CreateDt = "";
    public String getCreateDt() {
        return CreateDt;
    }
    public void setCreateDt(String createDt) {
        this.CreateDt = createDt;
    }

    public String Order_InvDate = "";
    public String getOrder_InvDate() {
        return Order_InvDate;
    }
    public void setOrder_InvDate(String order_InvDate) {
        this.Order_InvDate = order_InvDate;
    }

    public long Order_InvNumDate = 0;
    public long getOrder_InvNumDate() {
        return Order_InvNumDate;
    }
    public void setOrder_InvNumDate(long order_InvNumDate) {
        this.Order_InvNumDate = order_InvNumDate;
    }

    public String MarkForDelivery = "";
    public String getMarkForDelivery() {
        return MarkForDelivery;
    }
    public void setMarkForDelivery(String value) {
        this.MarkForDelivery = value;
    }

    public long DeliveryNumDt = 0;
    public long getDeliveryNumDt() {
        return DeliveryNumDt;
    }
    public void setDeliveryNumDt(long value) {
        this.DeliveryNumDt = value;
    }

    public double DeliveryDecTm = 0;

    public double getDeliveryDecTm() {
        return DeliveryDecTm;
    }

    public void setDeliveryDecTm(double value) {
        this.DeliveryDecTm = value;
    }

    public String IsActive = "Y";
    public String getIsActive() {
        return IsActive;
    }
    public void setIsActive(String value) {
        this.IsActive = value;
    }

    public String Status_Code = "Pending";
    public String getStatus_Code() {
        return Status_Code;
    }
    public void setStatus_Code(String status_Code) {
        this.Status_Code = status_Code;
    }

    public String Ord_CanReopen = "N";
    public String getOrd_CanReopen() {
        return Ord_CanReopen;
    }
    public void setOrd_CanReopen(String value) {
        this.Ord_CanReopen = value;
    }

    public String Ord_Stk_Status = "NA";
    public String getOrd_Stk_Status() {
        return Ord_Stk_Status;
    }
    public void setOrd_Stk_Status(String value) {
        this.Ord_Stk_Status = value;
    }

    public String Ord_Stk_Position = "Self";
    public String getOrd_Stk_Position() {
        return Ord_Stk_Position;
    }
    public void setOrd_Stk_Position(String value) {
        this.Ord_Stk_Position = value;
    }

    public String Stk_Loction_PKey = "";
    public String getStk_Loction_PKey() {
        return Stk_Loction_PKey;
    }
    public void setStk_Loction_PKey(String value) {
        this.Stk_Loction_PKey = value;
    }

    public String HasMultipleTables = "N";

    public int InvPrintCnt = 0;

    public String InvCreateDt = "";

    public String DayBreak_Code = "All";

    public String Discount_IsExcldNew = "N";

    public String DlvDestination = "";

    public String Books_Key = "";

    public String Books_Status = "Pending";

    public String VehicleType = "";

    public String WayBillNo = "";

    public long WayBillNumDt = 0;

    public long BillStartNumDt = 0;

    public long BillEndNumDt = 0;

    public String HQ_ProcStatus = "";

    public double CashOutAmt = 0;

    public String TransportName = "";

    public String DriverName = "";

    public String DriverLicence = "";

    public String Bill_Cnct_PKey = "";

    public double InvCreateDecDtTm = 0;

    public double SettledDecDtTm = 0;

    public String IsNegative = "N";

    /**
     * Non-BAR and BAR cost totals. They are written by both cost methods and read by the three
     * surcharge methods, and have no getters.
     */
    public double Type1_Item_TotalCost = 0;
    public double Type2_Item_TotalCost = 0;
    public double Item_TotalCost = 0;
    public double getItem_TotalCost() {
        return Item_TotalCost;
    }
    public void setItem_TotalCost(double value) {
        this.Item_TotalCost = value;
    }

    public String DiscnBy = "Percent";
    public String getDiscnBy() {
        return DiscnBy;
    }
    public void setDiscnBy(String value) {
        this.DiscnBy = value;
    }

    public double DiscnRate = 0;
    public double getDiscnRate()
    {
        return DiscnRate;
    }
    public void setDiscnRate(double value) {
        this.DiscnRate = value;
    }

    /**
     * Used only by getOrdDiscnAvalIssueAmt, which subtracts Discn_ApldAmt from it when it is
     * positive.
     */
    public double Discn_AvalAmt = 0;
    public double getDiscn_AvalAmt() {
        return Discn_AvalAmt;
    }
    public void setDiscn_AvalAmt(double value) {

        this.Discn_AvalAmt = value;
    }

    /**
     * Overwritten on every s_Calc_OrderCost run with the DiscnAmt sum of ITEM rows carrying
     * Ord_Discount_PKey, so a value set earlier through the setter does not survive that run.
     */
    public double Discn_ApldAmt = 0;
    public double getDiscn_ApldAmt() {
        return Discn_ApldAmt;
    }
    public void setDiscn_ApldAmt(double value) {
        this.Discn_ApldAmt = value;
    }

    /**
     * Added into getAddlAmt, which makes PayCost exceed TotCost by exactly this amount, since the
     * two sums are otherwise the same.
     */
    public double Rwd_TotRedeem = 0;
    public double getRwd_TotRedeem()
    {
        return Rwd_TotRedeem;
    }
    public void setRwd_TotRedeem(double value) {
        this.Rwd_TotRedeem= value;
    }

    public double TotItemDiscnAmt = 0;
    public double getTotItemDiscnAmt() {
        return TotItemDiscnAmt;
    }
    public void setTotItemDiscnAmt(double value) {
        this.TotItemDiscnAmt = value;
    }

    /**
     * Cached result of the getter below. The setter's value lasts only until the next
     * getIsComplimentory call recomputes it from the rows.
     */
    public String IsComplimentory = "N";
    /**
     * Returns "Y" as soon as one row reports "Y" from getIsComplimentory, stopping the scan there.
     * With a null or empty list, or no such row, it returns "N". The field is overwritten on every
     * call.
     */
    public String getIsComplimentory() {
        int cntComp=0;
        if(OrderItems !=null ) {
            Iterator<mcCartOrderItems> itrOI = OrderItems.iterator();
            while (itrOI.hasNext()) {
                mcCartOrderItems oiItm = itrOI.next();
                if (oiItm.getIsComplimentory().equals("Y")) {
                    cntComp=1;
                    break;
                }
            }
        }

        if(cntComp >0)
            IsComplimentory ="Y";
        else
            IsComplimentory ="N";

        return IsComplimentory;
    }

    public void setIsComplimentory(String value) {
        this.IsComplimentory = value;
    }

    /**
     * Sum of getItemComplimentoryAmt over cost-type rows, refreshed by s_Calc_OrderCost.
     * s_Calc_Item_TotalCost does not update it.
     */
    public double ComplimentoryAmt = 0;
    public double getComplimentoryAmt() {
        return ComplimentoryAmt;
    }
    public void setComplimentoryAmt(double value) {

        this.ComplimentoryAmt = value;
    }


    /**
     * Type1 and Type2 subtotals are the values the surcharge methods send to the calculator.
     * Sub_Total is the base for OrderTotal, TotCost, PayCost and percentage tips.
     */
    public double Type1_SubTotal = 0;
    public double Type2_SubTotal = 0;
    public double Sub_Total = 0;
    public double getSub_Total() {
        return Sub_Total;
    }

    public void setSub_Total(double sub_Total) {
        this.Sub_Total = sub_Total;
    }

    public double Type1_NetSubTotal = 0;
    public double Type2_NetSubTotal = 0;
    public double Sub_NetTotal = 0;
    public double getSub_NetTotal() {
        return Sub_NetTotal;
    }

    public void setSub_NetTotal(double sub_NetTotal) {
        this.Sub_NetTotal = sub_NetTotal;
    }

    /**
     * Nothing shown here derives DlvAmt from DLVCHARGE rows; it changes only through the setter or
     * direct field writes. It still enters OrderTotal, TotCost and AddlAmt.
     */
    public double DlvAmt = 0;
    public double getDlvAmt()
    {
        return DlvAmt;
    }
    public void setDlvAmt(double value)
    {
        this.DlvAmt = value;
    }

    public double DlvMinOrder = 0;
    public double getDlvMinOrder()
    {
        return DlvMinOrder;
    }

    public void setDlvMinOrder(double value)
    {this.DlvMinOrder = value;
    }

    /**
     * Written only by s_Set_Surcharge and s_Recalculate_Surcharge, from the calculator's two
     * reads.
     */
    public double Type1_SurAmt = 0;
    public double Type2_SurAmt = 0;

    public double SurAmt = 0;
    public double getSurAmt() {
        return SurAmt;
    }
    public void setSurAmt(double value) {
        this.SurAmt = value;
    }

    /**
     * The public field holds the last computed value. Reading it directly, rather than through the
     * getter, can return a figure from before the latest item or surcharge change.
     */
    public double OrderTotal = 0;
    public double getOrderTotal(){
        // Example: Sub_Total 100, DlvAmt 20, SurAmt 5 and Charge_Total 10 give 135. Taxes and tips
        // are not part of this figure.
        OrderTotal = getSub_Total() + getDlvAmt() + getSurAmt()+ getCharge_Total();
        return  OrderTotal;
    }
    public void setOrderTotal(double orderTotal){
        this.OrderTotal = orderTotal;
    }


    public double OrderNetTotal = 0;
    public double getOrderNetTotal(){
        // Same shape as getOrderTotal but built from the net subtotal and net charge totals.
        // Example: net 90 plus 20, 5 and 8 gives 123.
        OrderNetTotal = getSub_NetTotal() + getDlvAmt() + getSurAmt() + getCharge_NetTotal();
        return  OrderNetTotal;
    }
    public void setOrderNetTotal(double orderNetTotal){
        this.OrderNetTotal = orderNetTotal;
    }


    public String HasTax = "N";
    public String getHasTax() {
        return HasTax;
    }
    public void setHasTax(String hasTax) {
        this.HasTax = hasTax;
    }

    public String IsExemptTax = "N";
    public String getIsExemptTax() {
        return IsExemptTax;
    }
    public void setIsExemptTax(String isExemptTax) {
        this.IsExemptTax = isExemptTax;
    }

    public String Tax1Name = "";
    public String getTax1Name() {
        return Tax1Name;
    }
    public void setTax1Name(String tax1Name) {
        this.Tax1Name = tax1Name;
    }

    /**
     * Exclusive Tax1 base and amount come from rows flagged "N". The inclusive pair further down
     * holds rows flagged "Y".
     */
    public double Tax1_OnAmt = 0;
    public double getTax1_OnAmt() {
        return Tax1_OnAmt;
    }
    public void setTax1_OnAmt(double tax1_OnAmt) {
        this.Tax1_OnAmt = tax1_OnAmt;
    }

    public double Tax1_Amt = 0;
    public double getTax1_Amt() {
        return Tax1_Amt;
    }
    public void setTax1_Amt(double tax1_Amt) {
        this.Tax1_Amt = tax1_Amt;
    }

    public double Tax1_InclOnAmt = 0;
    public double getTax1_InclOnAmt() {
        return Tax1_InclOnAmt;
    }
    public void setTax1_InclOnAmt(double tax1_InclOnAmt) {
        this.Tax1_InclOnAmt = tax1_InclOnAmt;
    }

    public double Tax1_InclAmt = 0;
    public double getTax1_InclAmt() {
        return Tax1_InclAmt;
    }
    public void setTax1_InclAmt(double tax1_InclAmt) {
        this.Tax1_InclAmt = tax1_InclAmt;
    }

    public String Tax2Name = "";
    public String getTax2Name() {
        return Tax2Name;
    }
    public void setTax2Name(String tax2Name) {
        this.Tax2Name = tax2Name;
    }

    public double Tax2_OnAmt = 0;
    public double getTax2_OnAmt() {
        return Tax2_OnAmt;
    }
    public void setTax2_OnAmt(double tax2_OnAmt) {
        this.Tax2_OnAmt = tax2_OnAmt;
    }

    public double Tax2_Amt = 0;
    public double getTax2_Amt() {
        return Tax2_Amt;
    }
    public void setTax2_Amt(double tax2_Amt) {
        this.Tax2_Amt = tax2_Amt;
    }

    public double Tax2_InclOnAmt = 0;
    public double getTax2_InclOnAmt() {
        return Tax2_InclOnAmt;
    }
    public void setTax2_InclOnAmt(double tax2_InclOnAmt) {
        this.Tax2_InclOnAmt = tax2_InclOnAmt;
    }

    public double Tax2_InclAmt = 0;
    public double getTax2_InclAmt() {
        return Tax2_InclAmt;
    }
    public void setTax2_InclAmt(double tax2_InclAmt) {
        this.Tax2_InclAmt = tax2_InclAmt;
    }

    public String Tax3Name = "";
    public String getTax3Name() {
        return Tax3Name;
    }
    public void setTax3Name(String tax3Name) {
        this.Tax3Name = tax3Name;
    }

    public double Tax3_OnAmt = 0;
    public double getTax3_OnAmt() {
        return Tax3_OnAmt;
    }
    public void setTax3_OnAmt(double tax3_OnAmt) {
        this.Tax3_OnAmt = tax3_OnAmt;
    }

    public double Tax3_Amt = 0;
    public double getTax3_Amt() {
        return Tax3_Amt;
    }
    public void setTax3_Amt(double tax3_Amt) {
        this.Tax3_Amt = tax3_Amt;
    }

    public double Tax3_InclOnAmt = 0;
    public double getTax3_InclOnAmt() {
        return Tax3_InclOnAmt;
    }
    public void setTax3_InclOnAmt(double tax3_InclOnAmt) {
        this.Tax3_InclOnAmt = tax3_InclOnAmt;
    }

    public double Tax3_InclAmt = 0;
    public double getTax3_InclAmt() {
        return Tax3_InclAmt;
    }
    public void setTax3_InclAmt(double tax3_InclAmt) {
        this.Tax3_InclAmt = tax3_InclAmt;
    }

    public String Tax4Name = "";
    public String getTax4Name() {
        return Tax4Name;
    }
    public void setTax4Name(String tax4Name) {
        this.Tax4Name = tax4Name;
    }

    public double Tax4_OnAmt = 0;
    public double getTax4_OnAmt() {
        return Tax4_OnAmt;
    }
    public void setTax4_OnAmt(double tax4_OnAmt) {
        this.Tax4_OnAmt = tax4_OnAmt;
    }

    public double Tax4_Amt = 0;
    public double getTax4_Amt() {
        return Tax4_Amt;
    }
    public void setTax4_Amt(double tax4_Amt) {
        this.Tax4_Amt = tax4_Amt;
    }

    public double Tax4_InclOnAmt = 0;
    public double getTax4_InclOnAmt() {
        return Tax4_InclOnAmt;
    }
    public void setTax4_InclOnAmt(double tax4_InclOnAmt) {
        this.Tax4_InclOnAmt = tax4_InclOnAmt;
    }

    public double Tax4_InclAmt = 0;
    public double getTax4_InclAmt() {
        return Tax4_InclAmt;
    }
    public void setTax4_InclAmt(double tax4_InclAmt) {
        this.Tax4_InclAmt = tax4_InclAmt;
    }

    public String Tax5Name = "";
    public String getTax5Name() {
        return Tax5Name;
    }
    public void setTax5Name(String tax5Name) {
        this.Tax5Name = tax5Name;
    }

    public double Tax5_OnAmt = 0;
    public double getTax5_OnAmt() {
        return Tax5_OnAmt;
    }

    public void setTax5_OnAmt(double tax5_OnAmt) {
        this.Tax5_OnAmt = tax5_OnAmt;
    }

    public double Tax5_Amt = 0;
    public double getTax5_Amt() {
        return Tax5_Amt;
    }
    public void setTax5_Amt(double tax5_Amt) {
        this.Tax5_Amt = tax5_Amt;
    }

    public double Tax5_InclOnAmt = 0;
    public double getTax5_InclOnAmt() {
        return Tax5_InclOnAmt;
    }
    public void setTax5_InclOnAmt(double tax5_InclOnAmt) {
        this.Tax5_InclOnAmt = tax5_InclOnAmt;
    }

    public double Tax5_InclAmt = 0;
    public double getTax5_InclAmt() {
        return Tax5_InclAmt;
    }
    public void setTax5_InclAmt(double tax5_InclAmt) {
        this.Tax5_InclAmt = tax5_InclAmt;
    }

    public double TotTaxAmt = 0;
    /**
     * Adds only the five exclusive tax amounts. Inclusive amounts go into TotIncTaxAmt, which is
     * not added to TotCost or PayCost. Example: 5 + 2.5 + 0 + 0 + 0 gives 7.5.
     */
    public double getTotTaxAmt(){
        TotTaxAmt = getTax1_Amt() + getTax2_Amt() + getTax3_Amt() + getTax4_Amt() + getTax5_Amt();
        return  TotTaxAmt;
    }
    public void setTotTaxAmt(double totTaxAmt) {
        this.TotTaxAmt = totTaxAmt;
    }

    public double TotIncTaxAmt = 0;
    public double getTotIncTaxAmt(){
        // Sum of the five inclusive tax amounts, kept separate from TotTaxAmt so it is never added
        // onto the payable totals.
        TotIncTaxAmt = getTax1_InclAmt() + getTax2_InclAmt() + getTax3_InclAmt() + getTax4_InclAmt() + getTax5_InclAmt();
        return  TotIncTaxAmt;
    }
    public void setTotIncTaxAmt(double totIncTaxAmt) {
        this.TotIncTaxAmt = totIncTaxAmt;
    }

    public String TipsBy = "Cash";
    public String getTipsBy() {
        return TipsBy;
    }
    public void setTipsBy(String tipsBy) {
        this.TipsBy = tipsBy;
    }

    /**
     * Treated as a percentage of Sub_Total by getPercentTipsAmt.
     */
    public double TipsRate = 0;
    public double getTipsRate() {
        return TipsRate;
    }
    public  void setTipsRate(double value) {
        this.TipsRate = value;
    }

    public double PercentTipsAmt = 0;
    public double getPercentTipsAmt() {
        try {
            // Example: Sub_Total 200 and TipsRate 10 give 200 * 10 / 100 = 20, which is then
            // passed with 2 to cDate.fn_GetDecimalValue. If anything here throws, the tip is
            // stored as 0.
            PercentTipsAmt = cDate.fn_GetDecimalValue(getSub_Total() * getTipsRate() / 100, 2);
        } catch (Exception ex) {
            PercentTipsAmt = 0;
        }
        return PercentTipsAmt;
    }
    public void setPercentTipsAmt(double percentTipsAmt) {
        this.PercentTipsAmt = percentTipsAmt;
    }


    public double TipsAmt = 0;
    public double getTipsAmt() {
        return TipsAmt;
    }
    public void setTipsAmt(double tipsAmt) {
        this.TipsAmt = tipsAmt;
    }


    /**
     * Not included in getTotTipsAmt, so it does not reach TotCost, PayCost or GrandTotal.
     */
    public double Other_Tips = 0;
    public double getOther_Tips() {
        return Other_Tips;
    }
    public void setOther_Tips(double other_Tips) {
        this.Other_Tips = other_Tips;
    }


    public double CC_Tips = 0;
    public double getCC_Tips() {
        return CC_Tips;
    }
    public void setCC_Tips(double CC_Tips) {
        this.CC_Tips = CC_Tips;
    }


    public double MH_AddlTipsAmt = 0;
    public double getMH_AddlTipsAmt() {
        return MH_AddlTipsAmt;
    }
    public void setMH_AddlTipsAmt(double MH_AddlTipsAmt) {
        this.MH_AddlTipsAmt = MH_AddlTipsAmt;
    }


    public double TotTipsAmt = 0;
    public double getTotTipsAmt(){
        // Flat tips, percentage tips, card tips and MH_AddlTipsAmt added together. Calling it also
        // refreshes PercentTipsAmt. Example: 10 + 20 + 5 + 0 gives 35.
        TotTipsAmt = getTipsAmt() + getPercentTipsAmt() + getCC_Tips() + getMH_AddlTipsAmt();
        return  TotTipsAmt;
    }
    public void setTotTipsAmt(double totTipsAmt) {
        this.TotTipsAmt = totTipsAmt;
    }

    public String IsPkgChrgApld = "N";
    public String getIsPkgChrgApld() {
        return IsPkgChrgApld;
    }

    public void setIsPkgChrgApld(String value) {
        this.IsPkgChrgApld = value;
    }

    public String IsExemptPkgChrg = "N";
    public String getIsExemptPkgChrg() {
        return IsExemptPkgChrg;
    }

    public void setIsExemptPkgChrg(String value) {
        this.IsExemptPkgChrg = value;
    }

    public double PkgChrgAmt = 0;
    public double getPkgChrgAmt() {
        return PkgChrgAmt;
    }
    public void setPkgChrgAmt(double PkgChrgAmt) {
        this.PkgChrgAmt = PkgChrgAmt;
    }


    /**
     * Added as it stands in TotCost and AddlAmt, so a negative value lowers those totals.
     */
    public double AdjustmentAmt = 0;

    public double getAdjustmentAmt() {
        return AdjustmentAmt;
    }

    public void setAdjustmentAmt(double value) {
        this.AdjustmentAmt = value;
    }


    public double TotCost = 0;
    public double getTotCost(){
        // Example: Sub_Total 100, DlvAmt 20, SurAmt 5, Charge_Total 10, tax 7.5, tips 35, package
        // 3 and adjustment 0 give 180.5. Rwd_TotRedeem is not included here.
        TotCost = getSub_Total() + getDlvAmt() + getSurAmt() + getCharge_Total() + getTotTaxAmt() + getTotTipsAmt() + getPkgChrgAmt() + getAdjustmentAmt();
        return  TotCost;
    }
    public void setTotCost(double totCost) {
        this.TotCost = totCost;
    }


    public double AddlAmt = 0;
    public double getAddlAmt(){
        // Everything above the subtotal except tax and tips, plus Rwd_TotRedeem. Example: 0 + 20 +
        // 5 + 10 + 3 + 0 gives 38.
        AddlAmt = getRwd_TotRedeem() + getDlvAmt() + getSurAmt() + getCharge_Total() + getPkgChrgAmt() + getAdjustmentAmt();
        return  AddlAmt;
    }
    public void setAddlAmt(double addlAmt) {
        this.AddlAmt = addlAmt;
    }


    public double PayCost = 0;
    public double getPayCost() {
        // Uses getAddlAmt, so with the figures above PayCost is 100 + 38 + 7.5 + 35 = 180.5, equal
        // to TotCost plus Rwd_TotRedeem.
        PayCost = getSub_Total() + getAddlAmt() + getTotTaxAmt() + getTotTipsAmt();
        return PayCost;
    }
    public void setPayCost(double pPayCost) {
        this.PayCost = pPayCost;
    }


    public String IsRoundOffApld = "N";
    public String getIsRoundOffApld() {
        return IsRoundOffApld;
    }
    public void setIsRoundOffApld(String value) {
        this.IsRoundOffApld = value;
    }

    public double RoundOffAmt = 0;
    /**
     * Returns the gap between PayCost and the value cDate.fn_GetDecimalValue gives for it at
     * RoundOffDigit digits. If that call returns 181 for a PayCost of 180.6, the result is 0.4.
     * Only when IsRoundOffApld is "Y" is that gap stored; otherwise 0 is stored and returned.
     */
    public double getRoundOffAmt()
    {
        // A negative digit count is treated as 0 before the call.
        int iRndOffDigit = RoundOffDigit;
        if(iRndOffDigit<=0)
            iRndOffDigit =0;

        // Reads the PayCost field, not getPayCost. Called on its own, this works from whatever
        // PayCost was last stored; getGrandTotal refreshes that field just before calling this.
        double dblAmt = PayCost;
        double dblRndAmt = cDate.fn_GetDecimalValue(dblAmt,iRndOffDigit);
        dblAmt = dblRndAmt - dblAmt;

        // The comparison is case-sensitive, so a lowercase "y" leaves RoundOffAmt at 0.
        if (IsRoundOffApld.equals("Y"))
            RoundOffAmt = dblAmt;
        else
            RoundOffAmt=0;

        return RoundOffAmt;
    }

    public void setRoundOffAmt(double pRoundOffAmt) {
        this.RoundOffAmt = pRoundOffAmt;
    }


    public double GrandTotal = 0;
    public double getGrandTotal() {
        // Example: PayCost 180.6 with a round-off of 0.4 gives 181. Calling this refreshes both
        // PayCost and RoundOffAmt.
        GrandTotal = getPayCost() + getRoundOffAmt();
        return GrandTotal;
    }
    public void setGrandTotal(double Amt) {
        GrandTotal = Amt;
    }


    public double TotalPay = 0;
    public double getTotalPay() {
        return TotalPay;
    }
    public void setTotalPay(double value) {
        this.TotalPay = value;
    }

    public double HoldAmt = 0;
    public double getHoldAmt() {
        return HoldAmt;
    }
    public void setHoldAmt(double value) {
        this.HoldAmt = value;
    }


    /**
     * CHARGE-row subtotal sum, written by s_Calc_OrderCost. It enters OrderTotal, TotCost and
     * AddlAmt. Charge_NetTotal below is used only in OrderNetTotal.
     */
    public double Charge_Total = 0;
    public double getCharge_Total() {
        return Charge_Total;
    }
    public void setCharge_Total(double value) {
        this.Charge_Total = value;
    }

    public double Charge_NetTotal = 0;
    public double getCharge_NetTotal() {
        return Charge_NetTotal;
    }
    public void setCharge_NetTotal(double value) {
        this.Charge_NetTotal = value;
    }



    public double Balance = 0;

    public double getBalance() {
        // Example: GrandTotal 181, HoldAmt 0 and TotalPay 100 give 81. Because getGrandTotal runs
        // first, calling this refreshes PayCost, RoundOffAmt and GrandTotal as well.
        Balance = getGrandTotal() - getHoldAmt() - getTotalPay();
        return Balance;
    }
    public void setBalance(double balance) {
        this.Balance = balance;
    }

    public double InterStoreACIssue = 0;
    public double getInterStoreACIssue()
    {
        return InterStoreACIssue;
    }
    public void setInterStoreACIssue(double value) {
        this.InterStoreACIssue = value;
    }

    public double InterStoreACPaid = 0;
    public double getInterStoreACPaid()
    {
        return InterStoreACPaid;
    }
    public void setInterStoreACPaid(double value) {
        this.InterStoreACPaid = value;
    }

    public double InterStoreACDue = 0;
    public double getInterStoreACDue() {
        // Issued minus paid. Example: 500 issued and 200 paid leave 300 due.
        InterStoreACDue = getInterStoreACIssue() - getInterStoreACPaid();
        return InterStoreACDue;
    }
    public void setInterStoreACDue(double value) {
        this.InterStoreACDue = value;
    }

    public double CashAmt = 0;
    public double getCashAmt() {
        return CashAmt;
    }
    public void setCashAmt(double value) {
        this.CashAmt = value;
    }

    public double CreditCardAmt = 0;
    public double getCreditCardAmt() {
        return CreditCardAmt;
    }
    public void setCreditCardAmt(double value) {
        this.CreditCardAmt = value;
    }

    public double CheckAmt = 0;
    public double getCheckAmt() {
        return CheckAmt;
    }

    public void setCheckAmt(double value) {
        this.CheckAmt = value;
    }

    public double GiftCardAmt = 0;
    public double getGiftCardAmt() {
        return GiftCardAmt;
    }

    public void setGiftCardAmt(double value) {
        this.GiftCardAmt = value;
    }

    public double MHungryAmt = 0;
    public double getMHungryAmt() {
        return MHungryAmt;
    }

    public void setMHungryAmt(double value) {
        this.MHungryAmt = value;
    }

    public double PayAdjAmt = 0;
    public double getPayAdjAmt() {
        return PayAdjAmt;
    }

    public void setPayAdjAmt(double value) {
        this.PayAdjAmt = value;
    }

    public double ChargeAcAmt = 0;
    public double getChargeAcAmt() {
        return ChargeAcAmt;
    }

    public void setChargeAcAmt(double value) {
        this.ChargeAcAmt = value;
    }

    public double TaxPayAmt = 0;
    public double getTaxPayAmt() {
        return TaxPayAmt;
    }

    public void setTaxPayAmt(double value) {
        this.TaxPayAmt = value;
    }

    public double getCashOutAmt() {
        return CashOutAmt;
    }

    public void setCashOutAmt(double value) {
        this.CashOutAmt = value;
    }

    public double OtherAmt = 0;
    public double getOtherAmt() {
        // Whatever part of TotalPay the named tenders do not explain. InterStoreACIssue and
        // CashOutAmt are in the subtracted group, while PayAdjAmt and MHungryAmt differ:
        // MHungryAmt is subtracted, PayAdjAmt is not. Example: TotalPay 181 with cash 100 and card
        // 50 leaves 31.
        OtherAmt = getTotalPay() - (getInterStoreACIssue() + getCashAmt() + getCashOutAmt() + getCreditCardAmt() + getCheckAmt() + getGiftCardAmt() + getMHungryAmt() + getChargeAcAmt() + getTaxPayAmt());
        return OtherAmt;
    }

    public void setOtherAmt(double value) {
        this.OtherAmt = value;
    }

    public String CashOnHold = "N";
    public String getCashOnHold()
    {
        return CashOnHold;
    }

    public void setCashOnHold(String value) {
        this.CashOnHold = value;
    }

    public String Agent_PKey = "";
    public String getAgent_PKey() {
        return Agent_PKey;
    }

    public void setAgent_PKey(String value) {
        this.Agent_PKey = value;
    }

    public double AgnCommAmt = 0;
    public double getAgnCommAmt() {
        return AgnCommAmt;
    }

    public void setAgnCommAmt(double value) {
        this.AgnCommAmt = value;
    }

    public double AgnCommPaidAmt = 0;
    public double getAgnCommPaidAmt() {
        return AgnCommPaidAmt;
    }

    public void setAgnCommPaidAmt(double value) {
        this.AgnCommPaidAmt = value;
    }

    public double AgnCommBal = 0;
    public double getAgnCommBal() {
        return AgnCommBal;
    }

    public void setAgnCommBal(double value) {
        this.AgnCommBal = value;
    }

    public String MarkForRwd = "N";
    public String getMarkForRwd() {
        return MarkForRwd;
    }

    public void setMarkForRwd(String value) {
        this.MarkForRwd = value;
    }

    public String IsRwdIssue = "N";
    public String getIsRwdIssue() {
        return IsRwdIssue;
    }

    public void setIsRwdIssue(String value) {
        this.IsRwdIssue = value;
    }

    public String IsLoyaltyCal = "N";
    public String getIsLoyaltyCal() {
        return IsLoyaltyCal;
    }

    public void setIsLoyaltyCal(String value) {
        this.IsLoyaltyCal = value;
    }

    public String IsEntityCard = "N";
    public String getIsEntityCard() {
        return IsEntityCard;
    }

    public void setIsEntityCard(String value) {
        this.IsEntityCard = value;
    }

    public String Group_Txn_PKey = "";
    public String getGroup_Txn_PKey() {
        return Group_Txn_PKey;
    }

    public void setGroup_Txn_PKey(String value) {
        this.Group_Txn_PKey = value;
    }

    public String L_Program_PKey = "";
    public String getL_Program_PKey() {
        return L_Program_PKey;
    }

    public void setL_Program_PKey(String value) {
        this.L_Program_PKey = value;
    }

    public String D_Program_PKey = "";
    public String getD_Program_PKey() {
        return D_Program_PKey;
    }

    public void setD_Program_PKey(String value) {
        this.D_Program_PKey = value;
    }


    public String Reward_Issued_PKey = "";
    public String getReward_Issued_PKey() {
        return Reward_Issued_PKey;
    }

    public void setReward_Issued_PKey(String value) {
        this.Reward_Issued_PKey = value;
    }

    public String CardCoupon_No = "";
    public String getCardCoupon_No() {
        return CardCoupon_No;
    }

    public void setCardCoupon_No(String value) {
        this.CardCoupon_No = value;
    }

    public long CusPrintCnt = 0;
    public long getCusPrintCnt() {
        return CusPrintCnt;
    }

    public void setCusPrintCnt(long cusPrintCnt) {
        this.CusPrintCnt = cusPrintCnt;
    }

    public String IsPhoneOrder = "N";
    public String getIsPhoneOrder() {
        return IsPhoneOrder;
    }

    public void setIsPhoneOrder(String isPhoneOrder) {
        this.IsPhoneOrder = isPhoneOrder;
    }

    public String IsSendToKitchen = "N";
    public String getIsSendToKitchen() {
        return IsSendToKitchen;
    }

    public void setIsSendToKitchen(String value) {
        this.IsSendToKitchen = value;
    }

    public long K_PrintCnt = 0;
    public long getK_PrintCnt() {
        return K_PrintCnt;
    }

    public void setK_PrintCnt(long k_PrintCnt) {
        this.K_PrintCnt = k_PrintCnt;
    }

    public String IsZClosed = "N";
    public String getIsZClosed() {
        return IsZClosed;
    }

    public void setIsZClosed(String value) {
        this.IsZClosed = value;
    }

    public String DeletedOIPKeys = "";
    public String getDeletedOIPKeys() {
        return DeletedOIPKeys;
    }

    public void setDeletedOIPKeys(String value) {
        this.DeletedOIPKeys = value;
    }

    public String DeletedRBPKeys = "";
    public String getDeletedRBPKeys() {
        return DeletedRBPKeys;
    }

    public void setDeletedRBPKeys(String value) {
        this.DeletedRBPKeys = value;
    }


    public double Order_Sort = 0;
    public double getOrder_Sort() {
        return Order_Sort;
    }

    public void setOrder_Sort(double value) {
        this.Order_Sort = value;
    }

    public double Order_Inv_Sort = 0;
    public double getOrder_Inv_Sort() {
        return Order_Inv_Sort;
    }

    public void setOrder_Inv_Sort(double value) {
        this.Order_Inv_Sort = value;
    }

    public String LastMod = "";
    public String getLastMod() {
        return LastMod;
    }

    public void setLastMod(String value) {
        this.LastMod = value;
    }

    public String ClientDB_Code = "";
    public String getClientDB_Code() {
        return ClientDB_Code;
    }

    public void setClientDB_Code(String clientDB_Code) {
        this.ClientDB_Code = clientDB_Code;
    }

    public long Orders_SerialNo = 0;
    public long getOrders_SerialNo() {
        return Orders_SerialNo;
    }

    public void setOrders_SerialNo(long orders_SerialNo) {
        this.Orders_SerialNo = orders_SerialNo;
    }

    public String IsRoomServiceOrder = "N";
    public String getIsRoomServiceOrder() {
        return IsRoomServiceOrder;
    }

    public void setIsRoomServiceOrder(String value) {
        this.IsRoomServiceOrder = value;
    }

    public String HotelName = "";
    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String value) {
        this.HotelName = value;
    }

    public String HotelAddress = "";
    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String value) {
        this.HotelAddress = value;
    }

    public String HotelPhone = "";
    public String getHotelPhone() {
        return HotelPhone;
    }

    public void setHotelPhone(String value) {
        this.HotelPhone = value;
    }

    public String RoomCode = "";
    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String value) {
        this.RoomCode = value;
    }

    public String HasTakeOutCar = "N";
    public String getHasTakeOutCar() {
        return HasTakeOutCar;
    }

    public void setHasTakeOutCar(String value) {
        this.HasTakeOutCar = value;
    }

    public String TakeOutCarDesr = "";
    public String getTakeOutCarDesr() {
        return TakeOutCarDesr;
    }

    public void setTakeOutCarDesr(String value) {
        this.TakeOutCarDesr = value;
    }

    public long SMSCnt = 0;
    public long getSMSCnt() {
        return SMSCnt;
    }

    public void setSMSCnt(long sms_Cnt) {
        this.SMSCnt = sms_Cnt;
    }

    public String Note = "";
    public String getNote() {
        return Note;
    }

    public void setNote(String value) {
        this.Note = value;
    }

    public String IsSaved = "N";
    public String getIsSaved() {
        return IsSaved;
    }

    public void setIsSaved(String value) {
        this.IsSaved = value;
    }

    public String SaveAsName = "";
    public String getSaveAsName() {
        return SaveAsName;
    }

    public void setSaveAsName(String value) {
        this.SaveAsName = value;
    }

    public String Orders_IsLocked = "N";
    public String getOrders_IsLocked() {
        return Orders_IsLocked;
    }

    public void setOrders_IsLocked(String value) {
        this.Orders_IsLocked = value;
    }

    public String Locked_TID_PKey = "";
    public String getLocked_TID_PKey() {
        return Locked_TID_PKey;
    }

    public void setLocked_TID_PKey(String value) {
        this.Locked_TID_PKey = value;
    }

    public double LockedExpiredTime = 0;
    public double getLockedExpiredTime() {
        return LockedExpiredTime;
    }

    public void setLockedExpiredTime(double value) {
        this.LockedExpiredTime = value;
    }

    public String IsReconcile = "N";
    public String getIsReconcile() {
        return IsReconcile;
    }

    public void setIsReconcile(String isReconcile) {
        this.IsReconcile = isReconcile;
    }

    public String ReconcileBy = "";
    public String getReconcileBy() {
        return ReconcileBy;
    }

    public void setReconcileBy(String reconcileBy) {
        this.ReconcileBy = reconcileBy;
    }

    public String ReconcileDt = "";
    public String getReconcileDt() {
        return ReconcileDt;
    }

    public void setReconcileDt(String reconcileDt) {
        this.ReconcileDt = reconcileDt;
    }

    public String BO_PONo = "";
    public String getBO_PONo() {
        return BO_PONo;
    }

    public void setBO_PONo(String value) {
        this.BO_PONo = value;
    }

    public long BO_PONumDt = 0;
    public long getBO_PONumDt() {
        return BO_PONumDt;
    }

    public void setBO_PONumDt(long value) {
        this.BO_PONumDt = value;
    }

    public String DlvOption = "";
    public String getDlvOption() {
        return DlvOption;
    }
    public void setDlvOption(String value) {
        this.DlvOption = value;
    }

    public String DeliveryTerm = "";
    public String getDeliveryTerm() {
        return DeliveryTerm;
    }
    public void setDeliveryTerm(String value) {
        this.DeliveryTerm = value;
    }

    public String PaymentTerm = "";
    public String getPaymentTerm() {
        return PaymentTerm;
    }
    public void setPaymentTerm(String value) {
        this.PaymentTerm = value;
    }

    public int MaxTokenSeqNo = 0;

    public long ordSeqNo = 0;

    public String DateChangeFlag = "N";

    public String Store_Name = "";
    public String getStore_Name() {
        return Store_Name;
    }

    public void setStore_Name(String value) {
        this.Store_Name = value;
    }

    public String Store_BillingNm = "";
    public String getStore_BillingNm() {
        return Store_BillingNm;
    }

    public void setStore_BillingNm(String value) {
        this.Store_BillingNm = value;
    }

    public String StoreNameToPrint = "";

    public String getStoreNameToPrint()
    {
        // Starts from Store_Name. The billing name is appended directly with no separator, and
        // only when it is non-empty and differs from the store name ignoring case. Example: "Cafe"
        // and "Cafe Foods" give "CafeCafe Foods".
        StoreNameToPrint = Store_Name;


        if(!Store_BillingNm.isEmpty()) {

            if (!Store_Name.equalsIgnoreCase(Store_BillingNm))
                StoreNameToPrint = StoreNameToPrint +  getStore_BillingNm();
        }

        return StoreNameToPrint;
    }

    public void setStoreNameToPrint(String value)
    {  this.StoreNameToPrint= value;
    }

    public String Country_PrimaryTaxNm = "";
    public String getCountry_PrimaryTaxNm()
    {
        return Country_PrimaryTaxNm;
    }

    public void setCountry_PrimaryTaxNm(String value) {
        this.Country_PrimaryTaxNm = value;
    }

    public String Store_PrimaryTaxNo = "";
    public String getStore_PrimaryTaxNo() {
        return Store_PrimaryTaxNo;
    }

    public void setStore_PrimaryTaxNo(String value) {
        this.Store_PrimaryTaxNo = value;
    }

    public String Store_TaxIDNm = "";
    public String getStore_TaxIDNm() { return Store_TaxIDNm; }

    public void setStore_TaxIDNm(String value) {
        this.Store_TaxIDNm = value;
    }

    public String Store_CompIDNm = "";
    public String getStore_CompIDNm() { return Store_CompIDNm; }

    public void setStore_CompIDNm(String value) {
        this.Store_CompIDNm = value;
    }

    public String Store_IndIDNm = "";
    public String getStore_IndIDNm() { return Store_IndIDNm; }

    public void setStore_IndIDNm(String value) {
        this.Store_IndIDNm = value;
    }

    public String Store_TaxIDNo = "";
    public String getStore_TaxIDNo() {
        return Store_TaxIDNo;
    }

    public void setStore_TaxIDNo(String value) {
        this.Store_TaxIDNo = value;
    }

    public String Store_CompIDNo = "";
    public String getStore_CompIDNo() {
        return Store_CompIDNo;
    }

    public void setStore_CompIDNo(String value) {
        this.Store_CompIDNo = value;
    }

    public String Store_IndIDNo = "";
    public String getStore_IndIDNo() {
        return Store_IndIDNo;
    }

    public void setStore_IndIDNo(String value) {
        this.Store_IndIDNo = value;
    }


    public String Addr_Addr1 = "";
    public String getAddr_Addr1() {
        return Addr_Addr1;
    }

    public void setAddr_Addr1(String value) {
        this.Addr_Addr1 = value;
    }

    public String Addr_Zip = "";
    public String getAddr_Zip() {
        return Addr_Zip;
    }

    public void setAddr_Zip(String value) {
        this.Addr_Zip = value;
    }

    public String Addr_City = "";
    public String getAddr_City() {
        return Addr_City;
    }

    public void setAddr_City(String value) {
        this.Addr_City = value;
    }

    public String State_Code = "";
    public String getState_Code() {
        return State_Code;
    }

    public void setState_Code(String value) {
        this.State_Code = value;
    }

    public String State_CodeNo = "";
    public String getState_CodeNo() {
        return State_CodeNo;
    }

    public void setState_CodeNo(String value) {
        this.State_CodeNo = value;
    }

    public String Store_Phone = "";
    public String getStore_Phone() {
        return Store_Phone;
    }

    public void setStore_Phone(String value) {
        this.Store_Phone = value;
    }

    public String HeaderOnCusInv = "";
    public String getHeaderOnCusInv() {
        return HeaderOnCusInv;
    }

    public void setHeaderOnCusInv(String value) {
        this.HeaderOnCusInv = value;
    }

    public String DispInvNoOnCusInv = "";
    public String getDispInvNoOnCusInv() {
        return DispInvNoOnCusInv;
    }

    public void setDispInvNoOnCusInv(String value) {
        this.DispInvNoOnCusInv = value;
    }

    public String HideZeroModOnCusInv = "";
    public String getHideZeroModOnCusInv() {
        return HideZeroModOnCusInv;
    }

    public void setHideZeroModOnCusInv(String value) {
        this.HideZeroModOnCusInv = value;
    }

    public String IncludeNoteOnCusInv = "";
    public String getIncludeNoteOnCusInv() {
        return IncludeNoteOnCusInv;
    }

    public void setIncludeNoteOnCusInv(String value) {
        this.IncludeNoteOnCusInv = value;
    }

    public String DispPaymentOnCusInv = "";
    public String getDispPaymentOnCusInv() {
        return DispPaymentOnCusInv;
    }

    public void setDispPaymentOnCusInv(String value) {
        this.DispPaymentOnCusInv = value;
    }

    public String DispBalanceOnCusInv = "";
    public String getDispBalanceOnCusInv() {
        return DispBalanceOnCusInv;
    }

    public void setDispBalanceOnCusInv(String value) {
        this.DispBalanceOnCusInv = value;
    }

    public String DispCashTendOnCusInv = "";
    public String getDispCashTendOnCusInv() {
        return DispCashTendOnCusInv;
    }

    public void setDispCashTendOnCusInv(String value) {
        this.DispCashTendOnCusInv = value;
    }

    public String MgnSaleStock = "N";
    public String getMgnSaleStock() {
        return MgnSaleStock;
    }

    public void setMgnSaleStock(String value) {
        this.MgnSaleStock = value;
    }

    public String IsSupportLiveStkUpd = "N";
    public String getIsSupportLiveStkUpd() {
        return IsSupportLiveStkUpd;
    }

    public void setIsSupportLiveStkUpd(String value) {
        this.IsSupportLiveStkUpd = value;
    }

    public String SentSMSOnSettleOrder = "N";
    public String getSentSMSOnSettleOrder() {
        return SentSMSOnSettleOrder;
    }

    public void setSentSMSOnSettleOrder(String value) {
        this.SentSMSOnSettleOrder = value;
    }

    public String RoundOffBy = "NormalRounding";
    public String getRoundOffBy() {
        return RoundOffBy;
    }

    public void setRoundOffBy(String roundOffBy) {
        this.RoundOffBy = roundOffBy;
    }

    /**
     * Stored as an int but returned from getRoundOffDigit as a long. getRoundOffAmt reads the int
     * field directly.
     */
    public int RoundOffDigit = 0;
    public long getRoundOffDigit() {
        return RoundOffDigit;
    }

    public void setRoundOffDigit(int roundOffDigit) {
        this.RoundOffDigit = roundOffDigit;
    }

    public String DispKOTNoOnInvPrint = "";
    public String getDispKOTNoOnInvPrint() {
        return DispKOTNoOnInvPrint;
    }

    public void setDispKOTNoOnInvPrint(String value) {
        this.DispKOTNoOnInvPrint = value;
    }

    public String Create_Emp_Name = "";
    public String getCreate_Emp_Name() {
        return Create_Emp_Name;
    }
    public void setCreate_Emp_Name(String value) {
        this.Create_Emp_Name = value;
    }

    public String Mod_Emp_Name = "";
    public String getMod_Emp_Name() {
        return Mod_Emp_Name;
    }
    public void setMod_Emp_Name(String value) {
        this.Mod_Emp_Name = value;
    }

    public String Location_Name = "";
    public String getLocation_Name() {
        return Location_Name;
    }
    public void setLocation_Name(String value) {
        this.Location_Name = value;
    }

    public String Service_Custom_Name = "";
    public String Service_Code = "";
    /**
     * Falls back to Service_Code when no custom name is set, so the setter's empty string is never
     * returned while a code exists.
     */
    public String getService_Custom_Name() {
        if (!Service_Custom_Name.isEmpty())
            return Service_Custom_Name;
        else
            return Service_Code;
    }
    public void setService_Custom_Name(String value) {
        this.Service_Custom_Name = value;
    }

    public String getService_Code() {
        return Service_Code;
    }
    public void setService_Code(String value) {
        this.Service_Code = value;
    }

    public String TID_DispNm = "";
    public String getTID_DispNm() {
        return TID_DispNm;
    }
    public void setTID_DispNm(String value) {
        this.TID_DispNm = value;
    }

    public String Locked_TID_Name = "";
    public String getLocked_TID_Name() {
        return Locked_TID_Name;
    }
    public void setLocked_TID_Name(String value) {
        this.Locked_TID_Name = value;
    }

    public String Cus_Type = "Customer";
    public String getCus_Type() {
        return Cus_Type;
    }
    public void setCus_Type(String value) {
        this.Cus_Type = value;
    }

    public long KOTCount = 0;
    public long getKOTCount() {
        return KOTCount;
    }
    public void setKOTCount(long value) {
        this.KOTCount = value;
    }

    public long BOTCount = 0;
    public long getBOTCount() {
        return BOTCount;
    }
    public void setBOTCount(long value) {
        this.BOTCount = value;
    }

    public long SOTCount = 0;
    public long getSOTCount() {
        return SOTCount;
    }
    public void setSOTCount(long value) {
        this.SOTCount = value;
    }

    public long OthersCount = 0;
    public long getOthersCount() {
        return OthersCount;
    }
    public void setOthersCount(long value) {
        this.OthersCount = value;
    }

    public long ChallanCount = 0;
    public long getChallanCount() {
        return ChallanCount;
    }
    public void setChallanCount(long value) {
        this.ChallanCount = value;
    }

    public double CashTender = 0;

    public double CashChangeTender = 0;

    public String DlvAddrInfo = "";
    public String getDlvAddrInfo() {
        return DlvAddrInfo;
    }
    public void setDlvAddrInfo(String value) {
        this.DlvAddrInfo= value;
    }

    public String KPNote_Note = "";
    public String getKPNote_Note() {
        return KPNote_Note;
    }
    public void setKPNote_Note(String value) {
        this.KPNote_Note = value;
    }

    public double OrdDiscnAvalIssueAmt = 0;
    /**
     * Example: 50 available and 30 applied give 20. If more is applied than is available, the
     * result goes negative, for example 50 and 70 give -20. A non-positive available amount always
     * gives 0.
     */
    public double getOrdDiscnAvalIssueAmt() {

        if (getDiscn_AvalAmt() > 0) {
            OrdDiscnAvalIssueAmt = getDiscn_AvalAmt() - getDiscn_ApldAmt();
        } else {
            OrdDiscnAvalIssueAmt= 0;
        }
        return OrdDiscnAvalIssueAmt;
    }

    public void setOrdDiscnAvalIssueAmt(double value) {
        this.OrdDiscnAvalIssueAmt = value;
    }

    public String Dlv_TaxGroup_PKey = "";
    /**
     * Takes TaxGroup_Pkey from the first DLVCHARGE row, ignoring case. With no such row or a null
     * list, the field is left alone, so a value from the setter or an earlier call is returned.
     */
    public String getDlv_TaxGroup_PKey() {

        if(OrderItems!=null) {
            for (mcCartOrderItems item : OrderItems) {
                if (item.Type.equalsIgnoreCase("DLVCHARGE")) {
                    Dlv_TaxGroup_PKey = item.TaxGroup_Pkey;
                    break;
                }
            }
        }

        return Dlv_TaxGroup_PKey;
    }

    public void setDlv_TaxGroup_PKey(String value) {
        this.Dlv_TaxGroup_PKey = value;
    }

    public String Dlv_HSN_Code = "";
    /**
     * Same lookup as getDlv_TaxGroup_PKey but for HSN_Code. Without a DLVCHARGE row, the previous
     * value is kept.
     */
    public String getDlv_HSN_Code() {
        if(OrderItems!=null) {
            for (mcCartOrderItems item : OrderItems) {
                if (item.Type.equalsIgnoreCase("DLVCHARGE")) {
                    Dlv_HSN_Code = item.HSN_Code;
                    break;
                }
            }
        }

        return Dlv_HSN_Code;
    }


    public void setDlv_HSN_Code(String HSN_Code) {
        this.Dlv_HSN_Code = HSN_Code;
    }


    public long ITEM_Count = 0;
    /**
     * Counts rows whose Type is "ITEM" in any case, which differs from the case-sensitive match in
     * the cost methods. A null or empty list, or any exception while counting, yields 0.
     */
    public long getITEM_Count(){

        List<mcCartOrderItems> objOrderItems = null;
        objOrderItems = getOrderItems();
        if (objOrderItems != null && getOrderItems().size() > 0) {
            try {
                ITEM_Count = 0;
                Iterator<mcCartOrderItems> itrOI = getOrderItems().iterator();
                while (itrOI.hasNext()) {
                    mcCartOrderItems oiItm = itrOI.next();
                    if (oiItm.Type.equalsIgnoreCase("ITEM"))
                        ITEM_Count += 1;
                }

            } catch (Exception e) {
                ITEM_Count = 0;
            }
        } else {
            ITEM_Count = 0;
        }

        return  ITEM_Count;
    }
    public void setITEM_Count (long value) {this.ITEM_Count = value;}



    public long TotQuantity = 0;
    /**
     * Sums Quantity over ITEM rows. The int cast is applied after every addition, so if Quantity
     * carries fractions, values 1.5 and 1.5 give a running total of 1 and then 2. A null or empty
     * list, or a failure, gives 0.
     */
    public long getTotQuantity(){

        List<mcCartOrderItems> objOrderItems = null;
        objOrderItems = getOrderItems();
        int iQty = 0;
        if (objOrderItems != null && getOrderItems().size() > 0) {
            try {

                Iterator<mcCartOrderItems> itrOI = getOrderItems().iterator();
                while (itrOI.hasNext()) {
                    mcCartOrderItems oiItm = itrOI.next();
                    if (oiItm.Type.equalsIgnoreCase("ITEM"))
                        iQty = (int) (iQty + oiItm.Quantity);
                }

                TotQuantity = iQty;

            } catch (Exception e) {
                TotQuantity = 0;
            }
        } else {
            TotQuantity = 0;
        }

        return  TotQuantity;
    }

    public void setTotQuantity (long value) {
        this.TotQuantity= value;
    }


    public long HoldExpItem_Count = 0;
    /**
     * Counts rows with a positive HoldMinute whose HoldExpireTime is below the value
     * cDate.fn_GetDecDateTime returns, fetched again for each row. Rows with HoldMinute 0 are
     * never counted.
     */
    public long getHoldExpItem_Count(){

        List<mcCartOrderItems> objOrderItems = null;
        objOrderItems = getOrderItems();
        if (objOrderItems != null && getOrderItems().size() > 0) {
            try {
                HoldExpItem_Count = 0;
                Iterator<mcCartOrderItems> itrOI = getOrderItems().iterator();
                while (itrOI.hasNext()) {
                    mcCartOrderItems oiItm = itrOI.next();
                    if(oiItm.HoldMinute >0 && oiItm.HoldExpireTime< cDate.fn_GetDecDateTime())
                        HoldExpItem_Count+=1;
                }

            } catch (Exception e) {
                HoldExpItem_Count = 0;
            }
        } else {
            HoldExpItem_Count = 0;
        }

        return  HoldExpItem_Count;
    }
    public void setHoldExpItem_Count (long value) {this.HoldExpItem_Count= value;}

    public String Tables_Seat_Name = "";
    public String getTables_Seat_Name() {
        return Tables_Seat_Name;
    }
    public void setTables_Seat_Name(String value) {
        this.Tables_Seat_Name = value;
    }

    public long StockProcessedCnt = 0;
    /**
     * Counts rows whose ToProcInventory is exactly "P". A null value on any row throws, and the
     * catch resets the count to 0.
     */
    public long getStockProcessedCnt(){
        List<mcCartOrderItems> objOrderItems = null;
        objOrderItems = getOrderItems();
        if (objOrderItems != null && getOrderItems().size() > 0) {
            try {
                StockProcessedCnt = 0;
                Iterator<mcCartOrderItems> itrOI = getOrderItems().iterator();
                while (itrOI.hasNext()) {
                    if( itrOI.next().ToProcInventory.equals("P"))
                        StockProcessedCnt +=1;
                }

            } catch (Exception e) {
                StockProcessedCnt = 0;
            }
        } else {
            StockProcessedCnt = 0;
        }

        return  StockProcessedCnt;
    }
    public void setStockProcessedCnt (long value) {this.StockProcessedCnt= value;}

    public String BookingVia = "";

    public String getBookingVia()
    {
        return BookingVia;
    }

    public void setBookingVia(String value)
    {
        this.BookingVia =value;
    }

    public Double Max_SeqNo = 0.0;
    public Double Voided_KOT_ITEM_Qty = 0.0;

    /**
     * Starts as an empty list, so the null branches in the calculation methods are reached only
     * after setOrderItems(null) or a direct field write.
     */
    public List<mcCartOrderItems> OrderItems = new ArrayList<>();

    /**
     * Set by s_Set_Surcharge from the calculator and by s_Set_Old_Surcharge from the cached
     * Surcharge field.
     */
    public String Surcharge_Name = "";

    public List<mcCartPrintOI> TempOIPrint = null;

    /**
     * Cache written only by getSurcharge. It stays null until that getter runs.
     */
    public mcSurcharge Surcharge= null;
    /**
     * Returns the live list, so adding or removing rows through it changes what the next
     * calculation sums without any call here.
     */
    public List<mcCartOrderItems> getOrderItems() {
        return OrderItems;
    }
    public void setOrderItems(List<mcCartOrderItems> orderItems) {
        this.OrderItems = orderItems;
    }

    public List<mcCartDiscountTxn> DiscountTxn =new ArrayList<>();
    public List<mcCartKOT> KOT =new ArrayList<>();
    public List<mcCartDelRecords> DelRecords =new ArrayList<>();
    public List<mcCartReservedTables> ReservedTables =new ArrayList<>();
    public List<mcDiscount> Discount =new ArrayList<>();


    /**
     * Starts as a fresh mcCartTips. The tip amounts used in the totals come from the separate
     * TipsAmt, PercentTipsAmt, CC_Tips and MH_AddlTipsAmt fields, not from this object.
     */
    public mcCartTips Tips = new mcCartTips();
    public mcCartTips getTips() {
        return Tips;
    }
    public void setTips(mcCartTips value) {
        this.Tips = value;
    }

    public List<mcCartKOT> getKOT() {
        return KOT;
    }
    public void setKOT(List<mcCartKOT> KOT) {
        this.KOT = KOT;
    }

    public List<mcCartDelRecords> getDelRecords() {
        return DelRecords;
    }
    public void setDelRecords(List<mcCartDelRecords> objDelRecords) {
        this.DelRecords = objDelRecords;
    }

    public List<mcCartReservedTables> getReservedTables() {
        return ReservedTables;
    }
    public void setReservedTables(List<mcCartReservedTables> objReservedTables) {
        this.ReservedTables = objReservedTables;
    }

    public List<String> DelDT_PKeys = new ArrayList<>();
    public String FlagForDB= "";
    public String getFlagForDB() {
        return FlagForDB;
    }
    public void setFlagForDB(String flagForDB) {
        this.FlagForDB = flagForDB;
    }
    public double SyncTime = 0;
    public double getSyncTime() {
        return SyncTime;
    }
    public void setSyncTime(double syncTime) {
        this.SyncTime = syncTime;
    }

    public void s_Calc_PaymentOnly(){

    }
}
