/*
 * Holds one order line prepared for printing, with price, quantity, up to five tax slots and hotel
 * check-in and check-out values. Most members are public fields. The date and time getters rebuild
 * their display strings through cDate on each call, and setSplitType derives the two half prices
 * from Price. Price must be set before setSplitType, because the halves are not recomputed when
 * Price changes later.
 */
package com.dalretra.storeentity.Model.Cart;

import com.dalretra.storeentity.cDate;

public class mcCartPrintOI {

    public String OrderItems_PKey = "",
            Store_PKey = "", // table store
            Order_PKey = "", // from order
            StoreCategory_PKey = "",
            StoreItem_PKey = "",
            StoreItemSize_PKey = "",
            Builder_PKey = "",
            AttrOpt_PKey = "",
            AttrQues_PKey = "",
            Modifier_PKey = "",
            SIStep_PKey = "",
            BuilderSteps_PKey = "";

    public String Type = "ITEM",
            // ITEM, DESC, DISN, CHRG, PKNG, BUIL, ATTR, ADDE, MODI

            Group_OI_ID = ""; //ITEM ID or PKey for Grouping/Applying- Charges/Discount

    public int Level = 0; //Used for Modifier

    public double OrgPrice = 0.00,
            DouPrice = 0.00,
            Price = 0.00; // Price after calculation and charges amt includes
    public String SaleUOM = "";

    public double Quantity = 0.00;
    public String PurchaseUOM = "";

    public double SalePurQuantity = 0.00;     // Sales qnty means Billing or Invoice qnty,
    // Purchase qnty means  Receivig qnty

    public String HSN_Code = "";

    public String Name = "", AltNm = "", IsSplitHalf = "";
    public double DiscnAmt = 0.00,
            SubTotal = 0.00; // Line total after discount

    public double PrintCost = 0.00;

    public String IsComplimentory = "N";

    public double ItemComplimentoryAmt = 0.00;
    public double SplitLeftPrice = 0.0, SplitRightPrice = 0.0;
    public String Tables_Seat_PKey = "";
    public String Tables_Seat_Name = "";
    /**
     * Defaults to 1, unlike the other quantities, which start at zero.
     */
    public double SaleInvUnit = 1.00;
    public String Rooms_Code = "";
    public double Tot_TaxAmt = 0.00;
    // Date
    public String CreateDt = "";
    // Hotel Booking
    public String Service_Type = "";
    public long ChkInNumDate = 0, ChkOutNumDate = 0; // Store date as a number for searching
    public double ChkInDecTime = 0, ChkOutDecTime = 0;
    public String Tax1OnMRP = "N",
            IsTax1Included = "N",
            Tax2OnMRP = "N",
            IsTax2Included = "N",
            Tax3OnMRP = "N",
            IsTax3Included = "N",
            Tax4OnMRP = "N",
            IsTax4Included = "N",
            Tax5OnMRP = "N",
            IsTax5Included = "N";
    public double Tax1Rate = 0.00,
            Tax1OnAmt = 0.00,
            Tax1Amt = 0.00,
            Tax2Rate = 0.00,
            Tax2OnAmt = 0.00,
            Tax2Amt = 0.00,
            Tax3Rate = 0.00,
            Tax3OnAmt = 0.00,
            Tax3Amt = 0.00,
            Tax4Rate = 0.00,
            Tax4OnAmt = 0.00,
            Tax4Amt = 0.00,
            Tax5Rate = 0.00,
            Tax5OnAmt = 0.00,
            Tax5Amt = 0.00,
            Tot_TaxRate = 0.00,
            Tot_TaxOnAmt = 0.00;
    public int TokenSeqNo = 0;

    public String SplitType = "MOVEFULL"; // MOVEFULL, MOVEHALF, MOVESEPERATE, SPLITHALF, NEW
    public String OrderDate = "", OrderTime = "";
    public String ChkInTime = "", ChkInDate = "",
            ChkOutTime = "", ChkOutDate = "";

    public String getSplitType() {
        return SplitType;
    }

    /**
     * A null argument falls back to "MOVEFULL". Only SPLITHALF divides Price; every other value,
     * listed or not, sets both halves to the full Price.
     */
    public void setSplitType(String SplitType) {
        if (SplitType == null) {
            this.SplitType = "MOVEFULL";
        } else {
            this.SplitType = SplitType;
        }
        if (this.SplitType.equals("SPLITHALF")) {
            // The right half is Price / 2 passed through cDate.fn_GetDecimalValue at 2 places, and
            // the left half takes whatever the right lost or gained, so the halves add back to
            // Price. For Price 10.01, a right half of 5.01 gives a left of 5.01 + (10.01 - 10.02)
            // = 5.00, and a right half of 5.00 gives 5.01.
            SplitRightPrice = cDate.fn_GetDecimalValue(Price / 2, 2);
            SplitLeftPrice = SplitRightPrice + (Price - (2 * SplitRightPrice));
        } else {
            SplitLeftPrice = SplitRightPrice = Price;
        }
    }

    public String getOrderDate() {
        // OrderDate is rebuilt from CreateDt only when CreateDt is non-empty; otherwise the value
        // from setOrderDate, or "", is returned. getOrderTime below follows the same rule.
        if (!"".equals(CreateDt)) {
            OrderDate = cDate.fn_GetShortDate(CreateDt);
        }
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getOrderTime() {
        if (!"".equals(CreateDt)) {
            OrderTime = cDate.fn_GetShortTime(CreateDt);
        }
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    /**
     * Always recomputed from ChkInDecTime, so a value given to setChkInTime is overwritten on the
     * next get; the check-in date and check-out getters below behave the same way with their own
     * fields.
     */
    public String getChkInTime() {
        ChkInTime = cDate.fn_GetTimeWithAMPM_ViaDecTime(ChkInDecTime);
        return ChkInTime;
    }

    public void setChkInTime(String ChkInTime) {
        this.ChkInTime = ChkInTime;
    }

    public String getChkInDate() {
        ChkInDate = cDate.fn_GetDateFromNumDate(ChkInNumDate);
        return ChkInDate;
    }

    public void setChkInDate(String ChkInDate) {
        this.ChkInDate = ChkInDate;
    }

    public String getChkOutTime() {
        ChkOutTime = cDate.fn_GetTimeWithAMPM_ViaDecTime(ChkOutDecTime);
        return ChkOutTime;
    }

    public void setChkOutTime(String ChkOutTime) {
        this.ChkOutTime = ChkOutTime;
    }

    public String getChkOutDate() {
        ChkOutDate = cDate.fn_GetDateFromNumDate(ChkOutNumDate);
        return ChkOutDate;
    }

    public void setChkOutDate(String ChkOutDate) {
        this.ChkOutDate = ChkOutDate;
    }
}
