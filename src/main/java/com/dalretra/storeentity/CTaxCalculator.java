/*
 * Computes per-line tax figures for five tax slots, one of which can be marked as the cess slot,
 * from a list of store tax rate rows. A caller first loads rates with fn_Set_TaxGroup,
 * fn_Set_TaxGroup_woService or fn_Set_TaxGroup_Generic. Each filters the row list by TaxGroup_PKey
 * and copies every matching row into the slot named by its TaxType_Code, picking the rate by trade
 * type (EDType, EDSubType) and, for fn_Set_TaxGroup, also by Service_Type. The caller then sets
 * Quantity, SubTotal and TotalOnMRP and reads the computed getters, which recompute from the
 * current fields on every call. getNetSubTotal strips included taxes, the TaxNOnAmt getters give
 * each slot's base, the TaxNAmt getters give each slot's amount, and getGrossPrice and the Tot_
 * getters add them up, each writing its result back into its public field.
 */
package com.dalretra.storeentity;

import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public field also has a getter and setter. Values stored through the setters for computed
 * figures (NetSubTotal, HasTax, CessByPer, CessByAmt, CessApldAmt, TaxNOnAmt, TaxNAmt, GrossPrice
 * and the Tot_ fields) last only until the matching getter runs. Each of those getters overwrites
 * its field, except getCessApldAmt when CessApldOn matches none of its four cases.
 */
public class CTaxCalculator {

    // Properties
    public String Store_PKey = "";
    public String Service_Code = "";
    // SERVICE1 to SERVICE5 (case-insensitive)
    public String Service_Type = "";
    // EXPORT, IMPORT or DOMESTIC
    public String EDType = "";
    // InterState, anything else counts as intra state
    public String EDSubType = "";
    // tax group key
    public String TaxGroup_PKey = "";

    /// <summary>
    /// Quantity
    /// </summary>
    public double Quantity = 0;
    public double Total_Cost = 0;
    /// <summary>
    /// this can be 0.00
    /// </summary>
    public double TotalOnMRP = 0;
    /**
     * Input amount for the line. When a slot's IsTaxNIncluded is "Y", that tax is treated as
     * already inside this value: getNetSubTotal backs it out, and getGrossPrice does not add it
     * again.
     */
    public double SubTotal = 0;
    /**
     * Cache of the last getNetSubTotal result; that getter recomputes and overwrites it on every
     * call, and so do all the base and cess getters that call it.
     */
    public double NetSubTotal = 0;
    /// <summary>
    /// must be Y or N
    /// </summary>
    public String HasTax = "N";
    /**
     * Gates rate loading in fn_Set_TaxGroup (exact "Y") and fn_Set_TaxGroup_woService ("Y" in any
     * case). With any other value, the slot rates keep whatever they held before.
     */
    public String HasOrderTax = "N";
    /// <summary>
    /// whether exempt from tax
    /// </summary>
    public String IsExemptTax = "N";
    /// <summary>
    /// Y or N, whether tax is applied
    /// </summary>
    public String IsTaxApld = "N";
    /// <summary>
    /// Any of tax table (TAX1 to TAX5)
    /// </summary>
    public String CessTaxType = "";
    /// <summary>
    /// OrderTotal or Quantity or Percent_Or_Qty or Percent_Plus_Qty
    /// </summary>
    public String CessApldOn = "OrderTotal";
    /// <summary>
    /// Percent rate
    /// </summary>
    public double CessPerRate = 0;
    /// <summary>
    /// Amount rate
    /// </summary>
    public double CessAmtRate = 0;
    /// <summary>
    /// Cess amount after calculation of percentage on net sub total
    /// </summary>
    public double CessByPer = 0;
    /// <summary>
    /// Cess amount after calculation of Amount rate, depends on IsTaxApld
    /// </summary>
    public double CessByAmt = 0;
    /// <summary>
    /// Applied CESS amount, calculation based on CessApldOn
    /// </summary>
    public double CessApldAmt = 0;
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax1OnMRP = "N";
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax1Included = "N";
    /**
     * Copied from the row's AppliedOn and passed to fn_GetTaxOnAmt; fn_RemoveTax puts it back to
     * "OrderTotal". Tax2ApldOn to Tax5ApldOn follow the same rule.
     */
    public String Tax1ApldOn = "OrderTotal";
    /// <summary>
    /// Serial number from the tax rate
    /// </summary>
    public int Tax1SlNo = 0;
    /// <summary>
    /// Percent rate
    /// </summary>
    public double Tax1Rate = 0;
    /// <summary>
    /// Amount the tax is applied on
    /// </summary>
    public double Tax1OnAmt = 0;
    /// <summary>
    /// Tax amount
    /// </summary>
    public double Tax1Amt = 0;
    // Y or N
    public String IsTax2OnMRP = "N";
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax2Included = "N";
    public String Tax2ApldOn = "OrderTotal";
    /// <summary>
    /// Serial number from the tax rate
    /// </summary>
    public int Tax2SlNo = 0;
    /// <summary>
    /// Percent rate
    /// </summary>
    public double Tax2Rate = 0;
    /// <summary>
    /// Amount the tax is applied on
    /// </summary>
    public double Tax2OnAmt = 0;
    /// <summary>
    /// Tax amount
    /// </summary>
    public double Tax2Amt = 0;
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax3OnMRP = "N";
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax3Included = "N";
    public String Tax3ApldOn = "OrderTotal";
    /// <summary>
    /// Serial number from the tax rate
    /// </summary>
    public int Tax3SlNo = 0;
    /// <summary>
    /// Percent rate
    /// </summary>
    public double Tax3Rate = 0;
    /// <summary>
    /// Amount the tax is applied on
    /// </summary>
    public double Tax3OnAmt = 0;
    /// <summary>
    /// Tax amount
    /// </summary>
    public double Tax3Amt = 0;
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax4OnMRP = "N";
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax4Included = "N";
    public String Tax4ApldOn = "OrderTotal";
    /// <summary>
    /// Serial number from the tax rate
    /// </summary>
    public int Tax4SlNo = 0;
    /// <summary>
    /// Percent rate
    /// </summary>
    public double Tax4Rate = 0;
    /// <summary>
    /// Amount the tax is applied on
    /// </summary>
    public double Tax4OnAmt = 0;
    /// <summary>
    /// Tax amount
    /// </summary>
    public double Tax4Amt = 0;
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax5OnMRP = "N";
    /// <summary>
    /// Y or N
    /// </summary>
    public String IsTax5Included = "N";
    public String Tax5ApldOn = "OrderTotal";
    /// <summary>
    /// Serial number from the tax rate
    /// </summary>
    public int Tax5SlNo = 0;
    /// <summary>
    /// Percent rate
    /// </summary>
    public double Tax5Rate = 0;
    /// <summary>
    /// Amount the tax is applied on
    /// </summary>
    public double Tax5OnAmt = 0;

    /// <summary>
    /// Tax amount
    /// </summary>
    public double Tax5Amt = 0;
    /**
     * Display names copied from TaxType_Name when a row fills the slot; fn_RemoveTax leaves them
     * as they are.
     */
    public String Tax1Name = "";
    public String Tax2Name = "";
    public String Tax3Name = "";
    public String Tax4Name = "";
    public String Tax5Name = "";
    /// <summary>
    /// SubTotal plus the taxes not already included
    /// </summary>
    public double GrossPrice = 0;
    /**
     * Sum of the non-cess slot rates, refreshed only by getTot_TaxRate.
     */
    public double Tot_TaxRate = 0;
    /**
     * Sum of the non-cess slot bases, refreshed only by getTot_TaxOnAmt.
     */
    public double Tot_TaxOnAmt = 0;
    /**
     * Amount of the cess slot, refreshed only by getTot_CessAmt.
     */
    public double Tot_CessAmt = 0;

    /**
     * Rate rows shared by all loaders. The list must be non-null when a loader runs, or the
     * iteration throws and the loader returns false. Rows are matched on an exact, case-sensitive
     * TaxGroup_PKey.
     */
    private List<mcStoreTaxRate> m_oTaxRateLst;
    //to set list of tax rates
    public void setM_oTaxRateLst(List<mcStoreTaxRate> m_oTaxRateLst) {
        // Only stores the list and loads no slot rates; a fn_Set_TaxGroup method still has to run
        // before the rates change.
        this.m_oTaxRateLst = m_oTaxRateLst;
    }

    /**
     * Copies every row whose TaxGroup_PKey matches into its slot, rating each through the
     * trade-type and service-type filter. Slots with no matching row keep their earlier values, so
     * a group holding only TAX1 and TAX2 leaves TAX3 to TAX5 as they were; fn_RemoveTax is what
     * zeroes them. If two rows share a TaxType_Code, the later one in list order wins. An
     * exception, such as a null list, key or IsCess, returns false and may leave some slots
     * already updated.
     */
    private boolean fn_SetTaxRate() { List<mcStoreTaxRate> oLst = new ArrayList<mcStoreTaxRate>();
        try
        {
            for (mcStoreTaxRate oTR: m_oTaxRateLst)
            {
                // The first pass collects the matching rows. If none match, the method returns
                // true and changes no field.
                if (oTR.TaxGroup_PKey.equals(TaxGroup_PKey)) { oLst.add(oTR); }
            }
            if (oLst.size() > 0)
            {
                for (mcStoreTaxRate oTaxRate: oLst)
                {
                    if (oTaxRate.TaxGroup_PKey.equals(TaxGroup_PKey))
                    {
                        //set Cess values
                        if (oTaxRate.IsCess.equals("Y") )
                        {
                            // A row whose IsCess is exactly "Y" names the cess slot, and its
                            // PerRate, AmtRate and AppliedOn drive getCessApldAmt. That slot's
                            // amount then comes from the cess rules instead of base times rate. If
                            // several rows are cess rows, the last one sets these four fields.
                            CessTaxType = oTaxRate.TaxType_Code;
                            CessPerRate = oTaxRate.PerRate;
                            CessAmtRate = oTaxRate.AmtRate;
                            CessApldOn = oTaxRate.AppliedOn;
                        }
                        // The cess row also reaches this point, so its slot gets a TaxNRate too;
                        // getTot_TaxRate skips that rate. A row that fails the filter still sets
                        // its slot's flags, serial and name, but with a rate of 0.
                        double dTaxRate = 0; dTaxRate = s_GetTaxRate_ViaServiceType(oTaxRate);
                        // The code is upper-cased, so "tax1" and "TAX1" land in the same slot. A
                        // row with any other code fills no slot, though a cess row of that kind
                        // still set the cess fields above.
                        switch (oTaxRate.TaxType_Code.toUpperCase())
                        {
                            case "TAX1":
                                IsTax1Included = oTaxRate.IsIncluded; IsTax1OnMRP = oTaxRate.OnMRPDiff; Tax1ApldOn = oTaxRate.AppliedOn; Tax1SlNo = oTaxRate.SlNo; Tax1Name = oTaxRate.TaxType_Name; Tax1Rate = dTaxRate;
                                break;
                            case "TAX2":
                                IsTax2Included = oTaxRate.IsIncluded; IsTax2OnMRP = oTaxRate.OnMRPDiff; Tax2ApldOn = oTaxRate.AppliedOn; Tax2SlNo = oTaxRate.SlNo; Tax2Name = oTaxRate.TaxType_Name; Tax2Rate = dTaxRate;
                                break;
                            case "TAX3":
                                IsTax3Included = oTaxRate.IsIncluded; IsTax3OnMRP = oTaxRate.OnMRPDiff; Tax3ApldOn = oTaxRate.AppliedOn; Tax3SlNo = oTaxRate.SlNo; Tax3Name = oTaxRate.TaxType_Name; Tax3Rate = dTaxRate;
                                break;
                            case "TAX4":
                                IsTax4Included = oTaxRate.IsIncluded; IsTax4OnMRP = oTaxRate.OnMRPDiff; Tax4ApldOn = oTaxRate.AppliedOn; Tax4SlNo = oTaxRate.SlNo; Tax4Name = oTaxRate.TaxType_Name; Tax4Rate = dTaxRate;
                                break;
                            case "TAX5":
                                IsTax5Included = oTaxRate.IsIncluded; IsTax5OnMRP = oTaxRate.OnMRPDiff; Tax5ApldOn = oTaxRate.AppliedOn; Tax5SlNo = oTaxRate.SlNo; Tax5Name = oTaxRate.TaxType_Name; Tax5Rate = dTaxRate;
                                break;
                        }
                    }//if
                }//for
            }//count
            return true;
        }
        catch (Exception ex) { return false; }
    }

    /**
     * Same load as fn_SetTaxRate, except that the rate comes from s_GetTaxRate_ViaEDType, so
     * Service_Type has no effect on the result.
     */
    private boolean fn_SetTaxRate_Generic() { List<mcStoreTaxRate> oLst = new ArrayList<mcStoreTaxRate>();
        try
        {
            for (mcStoreTaxRate oTR: m_oTaxRateLst)
            {
                if (oTR.TaxGroup_PKey.equals(TaxGroup_PKey)) { oLst.add(oTR); }
            }
            if (oLst.size() > 0)
            {
                for (mcStoreTaxRate oTaxRate: oLst)
                {
                    if (oTaxRate.TaxGroup_PKey.equals(TaxGroup_PKey))
                    {
                        //set Cess values
                        if (oTaxRate.IsCess.equals("Y") )
                        {
                            CessTaxType = oTaxRate.TaxType_Code;
                            CessPerRate = oTaxRate.PerRate;
                            CessAmtRate = oTaxRate.AmtRate;
                            CessApldOn = oTaxRate.AppliedOn;
                        }
                        // Example: with EDType "EXPORT", a row with ApldOnExport "Y" and PerRate 9
                        // gives 9. The same row with ApldOnExport "N" gives 0, yet it still fills
                        // its slot's other fields.
                        double dTaxRate = 0; dTaxRate = s_GetTaxRate_ViaEDType(oTaxRate);
                        switch (oTaxRate.TaxType_Code.toUpperCase())
                        {
                            case "TAX1":
                                IsTax1Included = oTaxRate.IsIncluded; IsTax1OnMRP = oTaxRate.OnMRPDiff; Tax1ApldOn = oTaxRate.AppliedOn; Tax1SlNo = oTaxRate.SlNo; Tax1Name = oTaxRate.TaxType_Name; Tax1Rate = dTaxRate;
                                break;
                            case "TAX2":
                                IsTax2Included = oTaxRate.IsIncluded; IsTax2OnMRP = oTaxRate.OnMRPDiff; Tax2ApldOn = oTaxRate.AppliedOn; Tax2SlNo = oTaxRate.SlNo; Tax2Name = oTaxRate.TaxType_Name; Tax2Rate = dTaxRate;
                                break;
                            case "TAX3":
                                IsTax3Included = oTaxRate.IsIncluded; IsTax3OnMRP = oTaxRate.OnMRPDiff; Tax3ApldOn = oTaxRate.AppliedOn; Tax3SlNo = oTaxRate.SlNo; Tax3Name = oTaxRate.TaxType_Name; Tax3Rate = dTaxRate;
                                break;
                            case "TAX4":
                                IsTax4Included = oTaxRate.IsIncluded; IsTax4OnMRP = oTaxRate.OnMRPDiff; Tax4ApldOn = oTaxRate.AppliedOn; Tax4SlNo = oTaxRate.SlNo; Tax4Name = oTaxRate.TaxType_Name; Tax4Rate = dTaxRate;
                                break;
                            case "TAX5":
                                IsTax5Included = oTaxRate.IsIncluded; IsTax5OnMRP = oTaxRate.OnMRPDiff; Tax5ApldOn = oTaxRate.AppliedOn; Tax5SlNo = oTaxRate.SlNo; Tax5Name = oTaxRate.TaxType_Name; Tax5Rate = dTaxRate;
                                break;
                        }
                    }//if
                }//for
            }//count
            return true;
        }
        catch (Exception ex) { return false; }
    }

    /**
     * Every slot's base comes from here: the net sub total, whatever the apply-on value, or 0 if
     * computing it throws.
     */
    private double fn_GetTaxOnAmt(String pApply_On) { try { return getNetSubTotal(); } catch (Exception ex) { return 0; } }

    /**
     * Returns the row's PerRate only when both the trade-type flag and the flag for the current
     * Service_Type are "Y"; in every other case it returns 0.
     */
    private double s_GetTaxRate_ViaServiceType(mcStoreTaxRate pTaxRate) { double tmpRate = 0; boolean tmpFlag = false;
        //-----------------------------------------------------------------------------
        try
        {
            // Exactly one trade-type flag is consulted. An EDType outside EXPORT, IMPORT and
            // DOMESTIC (in any case) leaves tmpFlag false, so the rate is 0. Under DOMESTIC, only
            // an EDSubType equal to InterState, ignoring case, checks ApldOnInterState; every
            // other subtype, including empty, checks ApldOnIntraState.
            switch (EDType.toUpperCase())
            {
                case "EXPORT": if (pTaxRate.ApldOnExport.equals("Y")) { tmpFlag = true; } break;
                case "IMPORT": if (pTaxRate.ApldOnImport.equals("Y")) { tmpFlag = true; } break;
                case "DOMESTIC": if (EDSubType.equalsIgnoreCase("InterState")) { if (pTaxRate.ApldOnInterState.equals("Y")) { tmpFlag = true; } }
                    else { if (pTaxRate.ApldOnIntraState.equals("Y")) { tmpFlag = true; } }
                    break;
            }
            // Service_Type is matched case-insensitively against SERVICE1 to SERVICE5, and any
            // other value yields 0. Example: EDType "IMPORT", ApldOnImport "Y", Service_Type
            // "service2", ApldOnService2 "Y" and PerRate 12 give 12; with ApldOnService2 "N" the
            // result is 0. A null flag throws, the catch swallows it, and 0 is returned.
            if (Service_Type.toUpperCase().equals("SERVICE5")) { if (pTaxRate.ApldOnService5.equals("Y")) { if (tmpFlag == true) { tmpRate = pTaxRate.PerRate; } } }
            else if (Service_Type.toUpperCase().equals("SERVICE4")) { if (pTaxRate.ApldOnService4.equals("Y")) { if (tmpFlag == true) { tmpRate = pTaxRate.PerRate; } } }
            else if (Service_Type.toUpperCase().equals("SERVICE3")) { if (pTaxRate.ApldOnService3.equals("Y")) { if (tmpFlag == true) { tmpRate = pTaxRate.PerRate; } } }
            else if (Service_Type.toUpperCase().equals("SERVICE2")) { if (pTaxRate.ApldOnService2.equals("Y")) { if (tmpFlag == true) { tmpRate = pTaxRate.PerRate; } } }
            else if (Service_Type.toUpperCase().equals("SERVICE1")) { if (pTaxRate.ApldOnService1.equals("Y")) { if (tmpFlag == true) { tmpRate = pTaxRate.PerRate; } } }
        }
        catch (Exception ex) { }
        //-----------------------------------------------------------------------------
        return tmpRate;
    }

    /**
     * Trade-type-only counterpart of s_GetTaxRate_ViaServiceType, used by both generic loaders. It
     * applies the same EDType and EDSubType rules and returns PerRate when the matching flag is
     * "Y", otherwise 0, including when a null flag throws.
     */
    private double s_GetTaxRate_ViaEDType(mcStoreTaxRate pTaxRate) { double tmpRate = 0; boolean tmpFlag = false;
        //-----------------------------------------------------------------------------
        try
        {
            switch (EDType.toUpperCase())
            {
                case "EXPORT": if (pTaxRate.ApldOnExport.equals("Y")) { tmpFlag = true; } break;
                case "IMPORT": if (pTaxRate.ApldOnImport.equals("Y")) { tmpFlag = true; } break;
                case "DOMESTIC": if (EDSubType.equalsIgnoreCase("InterState")) { if (pTaxRate.ApldOnInterState.equals("Y")) { tmpFlag = true; } }
                    else { if (pTaxRate.ApldOnIntraState.equals("Y")) { tmpFlag = true; } }
                    break;
            }
            if (tmpFlag == true) { tmpRate = pTaxRate.PerRate; }
        }
        catch (Exception ex) { }
        //-----------------------------------------------------------------------------
        return tmpRate;
    }

    /**
     * Stores the line's tax context and, when pHasOrderTax is exactly "Y", loads the group's rates
     * through the service-type filter. With any other value the context is still stored but the
     * slot rates are left as they were. Returns false only if the load fails or something throws,
     * for example a null pHasOrderTax.
     */
    public boolean fn_Set_TaxGroup(String pStore_PKey, String pHasOrderTax, String pIsTaxApply, String pTaxGroup_PKey, String pService_Type, String pED_Type, String pED_SubType, String pIsExemptTax, List<mcStoreTaxRate> oTRLst)
    {
        try
        {
            // All context fields are assigned before loading because the rate filters read
            // TaxGroup_PKey, EDType, EDSubType and Service_Type from the instance, not from
            // parameters.
            Store_PKey = pStore_PKey;
            HasOrderTax = pHasOrderTax;
            TaxGroup_PKey = pTaxGroup_PKey;
            Service_Type = pService_Type;
            EDType = pED_Type;
            EDSubType = pED_SubType;
            IsExemptTax = pIsExemptTax;
            // IsTaxApld gates the cess getters and the Tot_ getters, independently of HasOrderTax.
            IsTaxApld = pIsTaxApply;
            m_oTaxRateLst = oTRLst;
            // tax rates are loaded only when order tax is enabled
            if (pHasOrderTax.equals("Y")) { if (!fn_SetTaxRate()) { return false; } }//ends if
            return true;
        }
        catch (Exception ex) { return false; }
    }

    /// <summary>
    /// To set Tax rate, it would skip tax filter based on Service Type
    /// </summary>
    public boolean fn_Set_TaxGroup_woService(String pStore_PKey, String pHasOrderTax, String pIsTaxApply, String pTaxGroup_PKey, String pED_Type, String pED_SubType, String pIsExemptTax, List<mcStoreTaxRate> oTRLst)
    {
        try
        {
            // Service_Type is not assigned here and keeps its earlier value, which
            // fn_SetTaxRate_Generic does not read.
            Store_PKey = pStore_PKey;
            HasOrderTax = pHasOrderTax;
            TaxGroup_PKey = pTaxGroup_PKey;
            EDType = pED_Type;
            EDSubType = pED_SubType;
            IsExemptTax = pIsExemptTax;
            IsTaxApld = pIsTaxApply;
            m_oTaxRateLst = oTRLst;
            // tax rates are loaded only when order tax is enabled
            if ((pHasOrderTax.equalsIgnoreCase("Y")))
            { if (!fn_SetTaxRate_Generic()) { return false; } }
            return true;
        }
        catch (Exception ex) { return false; }
    }

    /// <summary>
    /// To set Tax rate, it would skip tax filter based on Service Type
    /// </summary>
    public boolean fn_Set_TaxGroup_Generic(String pTaxGroup_PKey, List<mcStoreTaxRate> oTRLst)
    {
        try
        {
            // Loads whatever HasOrderTax holds and leaves EDType, EDSubType, IsTaxApld and the
            // other context fields as previously set. The trade-type filter therefore uses the
            // current EDType; while EDType is still "", every loaded rate comes out 0.
            TaxGroup_PKey = pTaxGroup_PKey;
            m_oTaxRateLst = oTRLst;
            if (!fn_SetTaxRate_Generic()) { return false; }
            return true;
        }
        catch (Exception ex) { return false; }
    }

    // manually set the given tax rates
    public boolean fn_Set_Old_TaxRate(double pTax1Rate, double pTax2Rate, double pTax3Rate, double pTax4Rate, double pTax5Rate)
    {
        try
        {
            // Overwrites only the five rates; inclusion and MRP flags, names, apply-on values,
            // serials and cess settings stay as they are.
            Tax1Rate = pTax1Rate;
            Tax2Rate = pTax2Rate;
            Tax3Rate = pTax3Rate;
            Tax4Rate = pTax4Rate;
            Tax5Rate = pTax5Rate;
            return true;
        }
        catch (Exception ex) { return false; }
    }

    /**
     * Turns tax off for the line. IsTaxApld "N" makes the cess and Tot_ getters return 0, and an
     * empty TaxGroup_PKey makes getHasTax return "N", so the TaxNAmt getters start from 0. Each
     * slot's rate, flags, apply-on value and serial are also reset. Tax names, CessPerRate,
     * CessAmtRate, CessApldOn and the stored amount fields are not reset.
     */
    public boolean fn_RemoveTax()
    {
        try
        {
            IsTaxApld = "N"; TaxGroup_PKey = "";
            CessTaxType = "";
            IsTax1Included = "N"; IsTax1OnMRP = "N"; Tax1ApldOn = "OrderTotal"; Tax1SlNo = 0; Tax1Rate = 0;
            IsTax2Included = "N"; IsTax2OnMRP = "N"; Tax2ApldOn = "OrderTotal"; Tax2SlNo = 0; Tax2Rate = 0;
            IsTax3Included = "N"; IsTax3OnMRP = "N"; Tax3ApldOn = "OrderTotal"; Tax3SlNo = 0; Tax3Rate = 0;
            IsTax4Included = "N"; IsTax4OnMRP = "N"; Tax4ApldOn = "OrderTotal"; Tax4SlNo = 0; Tax4Rate = 0;
            IsTax5Included = "N"; IsTax5OnMRP = "N"; Tax5ApldOn = "OrderTotal"; Tax5SlNo = 0; Tax5Rate = 0;
            return true;
        }
        catch (Exception ex) { return false; }
    }

    public String getStore_PKey() { return Store_PKey; }
    public void setStore_PKey(String Store_PKey) { this.Store_PKey = Store_PKey; }
    public String getService_Code() { return Service_Code; }
    public void setService_Code(String Service_Code) { this.Service_Code = Service_Code; }
    public String getService_Type() { return Service_Type; }
    public void setService_Type(String Service_Type) { this.Service_Type = Service_Type; }
    public String getEDType() { return EDType; }
    public void setEDType(String EDType) { this.EDType = EDType; }
    public String getEDSubType() { return EDSubType; }
    public void setEDSubType(String EDSubType) { this.EDSubType = EDSubType; }
    public String getTaxGroup_PKey() { return TaxGroup_PKey; }
    public void setTaxGroup_PKey(String TaxGroup_PKey) { this.TaxGroup_PKey = TaxGroup_PKey; }

    public double getQuantity() { return Quantity; }
    public void setQuantity(double Quantity) { this.Quantity = Quantity; }

    public double getTotal_Cost() { return Total_Cost; }
    public void setTotal_Cost(double Total_Cost) { this.Total_Cost = Total_Cost; }

    public double getTotalOnMRP() { return TotalOnMRP; }
    public void setTotalOnMRP(double TotalOnMRP) { this.TotalOnMRP = TotalOnMRP; }

    public double getSubTotal() { return SubTotal; }
    public void setSubTotal(double SubTotal) { this.SubTotal = SubTotal; }

    // SubTotal without the included taxes
    public double getNetSubTotal() { double dNetVal = 100;
        // Builds the divisor as 100 plus every included rate. Example: SubTotal 118 with only TAX1
        // included at 18 gives 118 * 100 / 118 = 100 before cDate.fn_GetDecimalValue. With nothing
        // included, the divisor stays 100 and the net equals SubTotal.
        if (IsTax1Included.equals("Y")) { dNetVal = dNetVal + getTax1Rate(); }
        if (IsTax2Included.equals("Y")) { dNetVal = dNetVal + getTax2Rate(); }
        if (IsTax3Included.equals("Y")) { dNetVal = dNetVal + getTax3Rate(); }
        if (IsTax4Included.equals("Y")) { dNetVal = dNetVal + getTax4Rate(); }
        if (IsTax5Included.equals("Y")) { dNetVal = dNetVal + getTax5Rate(); }
        // A rate flagged included with a value below zero shrinks the divisor, and a negative
        // SubTotal yields a negative net, which the base getters then handle by the sign of
        // Quantity.
        NetSubTotal = cDate.fn_GetDecimalValue(getSubTotal() * 100 / dNetVal, 2);
        return NetSubTotal;
    }
    public void setNetSubTotal(double pNetSubTotal) { NetSubTotal = pNetSubTotal; }

    /**
     * HasTax is derived, not input: any non-empty TaxGroup_PKey gives "Y". getCessByPer reads the
     * HasTax field directly, so it sees the value left by the last call here or by setHasTax.
     */
    public String getHasTax() {
        if (!(getTaxGroup_PKey().isEmpty())) { HasTax = "Y"; } else { HasTax = "N"; }
        //1.) has Tax group key
        return HasTax;
    }

    public void setHasTax(String HasTax) { this.HasTax = HasTax; }
    public String getHasOrderTax() { return HasOrderTax; }
    public void setHasOrderTax(String HasOrderTax) { this.HasOrderTax = HasOrderTax; }

    public String getIsExemptTax() { return IsExemptTax; }
    public void setIsExemptTax(String IsExemptTax) { this.IsExemptTax = IsExemptTax; }

    public String getIsTaxApld() { return IsTaxApld; }
    public void setIsTaxApld(String IsTaxApld) { this.IsTaxApld = IsTaxApld; }

    public String getCessTaxType() { return CessTaxType; }
    public void setCessTaxType(String CessTaxType) { this.CessTaxType = CessTaxType; }

    public String getCessApldOn() { return CessApldOn; }
    public void setCessApldOn(String CessApldOn) { this.CessApldOn = CessApldOn; }

    public double getCessPerRate() { return CessPerRate; }
    public void setCessPerRate(double CessPerRate) { this.CessPerRate = CessPerRate; }

    public double getCessAmtRate() { return CessAmtRate; }
    public void setCessAmtRate(double CessAmtRate) { this.CessAmtRate = CessAmtRate; }

    /**
     * Percent cess on the net sub total, counted only when the HasTax field is "Y" and IsExemptTax
     * is exactly "N". Example: net 200 with CessPerRate 2 gives 4.
     */
    public double getCessByPer() { double tCessByPer = 0;
        if (HasTax.equals("Y"))
        { if (IsExemptTax.equals("N")) { tCessByPer = (getNetSubTotal() * getCessPerRate() / 100); } }
        // For a positive Quantity, a net sub total of 0 or less forces 0. For a zero or negative
        // Quantity the computed value is kept, so a negative net yields a negative cess.
        if (getQuantity() > 0) { if (getNetSubTotal() > 0) { CessByPer = cDate.fn_GetDecimalValue(tCessByPer, 2); } else { CessByPer = 0; } }
        else { CessByPer = cDate.fn_GetDecimalValue(tCessByPer, 2); }
        return CessByPer;
    }

    public void setCessByPer(double CessByPer) { this.CessByPer = CessByPer; }

    public double getCessByAmt() {
        // Per-unit cess: CessAmtRate times Quantity when IsTaxApld is "Y", else 0. Example: rate
        // 1.5 and Quantity 4 give 6. HasTax and IsExemptTax play no part here, and the product is
        // stored without going through cDate.fn_GetDecimalValue.
        if (IsTaxApld.equals("Y")) { CessByAmt = (getCessAmtRate() * getQuantity()); }
        else { CessByAmt = 0; }
        return CessByAmt;
    }

    public void setCessByAmt(double CessByAmt) { this.CessByAmt = CessByAmt; }

    public double getCessApldAmt() {
        if (IsTaxApld.equals("Y"))
        {
            // CessApldOn is matched case-sensitively. A value outside the four cases leaves
            // CessApldAmt at what it held before, and a null CessApldOn makes the string switch
            // throw NullPointerException.
            switch (CessApldOn)
            {
                case "OrderTotal": CessApldAmt = getCessByPer(); break;
                case "Quantity": CessApldAmt = getCessByAmt(); break;
                // Takes the larger of the two. Example: per-unit 6 against percent 4 gives 6; on a
                // tie the percent value is used.
                case "Percent_Or_Qty": if (getCessByAmt() > getCessByPer()) { CessApldAmt = getCessByAmt(); } else { CessApldAmt = getCessByPer(); } break;
                // Example: percent 4 plus per-unit 6 gives 10.
                case "Percent_Plus_Qty": CessApldAmt = getCessByPer() + getCessByAmt(); break;
            }//swich
        }
        else { CessApldAmt = 0; }
        return CessApldAmt;
    }

    public void setCessApldAmt(double CessApldAmt) { this.CessApldAmt = CessApldAmt; }

    public String getIsTax1OnMRP() { return IsTax1OnMRP; } public void setIsTax1OnMRP(String IsTax1OnMRP) { this.IsTax1OnMRP = IsTax1OnMRP; }
    public String getIsTax1Included() { return IsTax1Included; } public void setIsTax1Included(String IsTax1Included) { this.IsTax1Included = IsTax1Included; }
    public String getTax1ApldOn() { return Tax1ApldOn; } public void setTax1ApldOn(String Tax1ApldOn) { this.Tax1ApldOn = Tax1ApldOn; }

    public int getTax1SlNo() { return Tax1SlNo; } public void setTax1SlNo(int Tax1SlNo) { this.Tax1SlNo = Tax1SlNo; }

    public double getTax1Rate() { return Tax1Rate; } public void setTax1Rate(double Tax1Rate) { this.Tax1Rate = Tax1Rate; }

    /**
     * Base for TAX1: the net sub total, minus TotalOnMRP when IsTax1OnMRP is exactly "Y". Example:
     * net 100 with TotalOnMRP 40 gives 60.
     */
    public double getTax1OnAmt() { double tTax1OnAmt = 0; double dDupMRP = 0;
        if (IsTax1OnMRP.equals("Y")) { dDupMRP = getTotalOnMRP(); }
        tTax1OnAmt = fn_GetTaxOnAmt(getTax1ApldOn()) - dDupMRP;
        // A rate of 0 or less zeroes the base, so a slot left empty by the loader adds nothing to
        // getTot_TaxOnAmt.
        if (getTax1Rate() > 0)
        {
            // The base's sign must match the quantity's. For a positive Quantity, a base of 0 or
            // less becomes 0. For zero or negative Quantity only a negative base survives: net
            // -100 with Quantity -1 stays -100, while a positive base becomes 0.
            if (getQuantity() > 0) { if (tTax1OnAmt <= 0) { Tax1OnAmt = 0; } else { Tax1OnAmt = tTax1OnAmt; } }
            else { if (tTax1OnAmt >= 0) { Tax1OnAmt = 0; } else { Tax1OnAmt = tTax1OnAmt; } }
        }
        else { setTax1OnAmt(0); }
        return Tax1OnAmt;

    }

    public void setTax1OnAmt(double Tax1OnAmt) { this.Tax1OnAmt = Tax1OnAmt; }

    /**
     * When getHasTax is "Y" and IsExemptTax is exactly "N", the cess slot takes getCessApldAmt and
     * any other slot takes base times rate / 100; for example, base 100 at 9 gives 9. Otherwise
     * the amount starts from 0.
     */
    public double getTax1Amt() { double dTax1 = 0;
        if (getHasTax().equals("Y"))
        { if (getIsExemptTax().equals("N"))
        {
            //check for cess tax type
            if (getCessTaxType().toUpperCase().equals("TAX1")) { dTax1 = getCessApldAmt(); }
            else { dTax1 = (getTax1OnAmt() * getTax1Rate() / 100); }
        }
        }
        // For a positive Quantity, a non-cess slot whose base is 0 or less is forced to 0, while
        // the cess slot keeps its computed value even if its own base is 0. For other quantities
        // the computed value is used whatever its sign.
        if (getQuantity() > 0)
        {
            if (getCessTaxType().toUpperCase().equals("TAX1")) { Tax1Amt = cDate.fn_GetDecimalValue(dTax1, 2); }
            else
            {
                if (getTax1OnAmt() > 0) { Tax1Amt = cDate.fn_GetDecimalValue(dTax1, 2); }
                else { Tax1Amt = 0; }
            }

        }
        else { Tax1Amt = cDate.fn_GetDecimalValue(dTax1, 2); }
        return Tax1Amt;
    }

    public void setTax1Amt(double Tax1Amt) { this.Tax1Amt = Tax1Amt; }
    public String getIsTax2OnMRP() { return IsTax2OnMRP; } public void setIsTax2OnMRP(String IsTax2OnMRP) { this.IsTax2OnMRP = IsTax2OnMRP; }
    public String getIsTax2Included() { return IsTax2Included; } public void setIsTax2Included(String IsTax2Included) { this.IsTax2Included = IsTax2Included; }
    public String getTax2ApldOn() { return Tax2ApldOn; } public void setTax2ApldOn(String Tax2ApldOn) { this.Tax2ApldOn = Tax2ApldOn; }
    public int getTax2SlNo() { return Tax2SlNo; } public void setTax2SlNo(int Tax2SlNo) { this.Tax2SlNo = Tax2SlNo; }
    public double getTax2Rate() { return Tax2Rate; } public void setTax2Rate(double Tax2Rate) { this.Tax2Rate = Tax2Rate; }

    /**
     * Same base rule as getTax1OnAmt, driven by IsTax2OnMRP and Tax2Rate.
     */
    public double getTax2OnAmt() { double tTax2OnAmt = 0; double dDupMRP = 0;
        if (getIsTax2OnMRP().equals("Y")) { dDupMRP = getTotalOnMRP(); }
        tTax2OnAmt = fn_GetTaxOnAmt(getTax2ApldOn()) - dDupMRP;
        if (getTax2Rate() > 0)
        {
            if (getQuantity() > 0) { if (tTax2OnAmt <= 0) { Tax2OnAmt = 0; } else { Tax2OnAmt = tTax2OnAmt; } }
            else { if (tTax2OnAmt >= 0) { Tax2OnAmt = 0; } else { Tax2OnAmt = tTax2OnAmt; } }
        }
        else { Tax2OnAmt = 0; }
        return Tax2OnAmt;
    }

    public void setTax2OnAmt(double Tax2OnAmt) { this.Tax2OnAmt = Tax2OnAmt; }

    /**
     * Same amount rule as getTax1Amt, for TAX2. It calls getTax2OnAmt again inside the quantity
     * check, which refreshes Tax2OnAmt.
     */
    public double getTax2Amt() { double dTax2 = 0;
        if (getHasTax().equals("Y"))
        { if (getIsExemptTax().equals("N"))
        {
            if (getCessTaxType().toUpperCase().equals("TAX2")) { dTax2 = getCessApldAmt(); }
            else { dTax2 = (getTax2OnAmt() * getTax2Rate() / 100); }
        }
        }
        if (getQuantity() > 0)
        {
            if (getCessTaxType().toUpperCase().equals("TAX2")) { Tax2Amt = cDate.fn_GetDecimalValue(dTax2, 2); }
            else { if (getTax2OnAmt() > 0) { Tax2Amt = cDate.fn_GetDecimalValue(dTax2, 2); } else { Tax2Amt = 0; } }
        }
        else { Tax2Amt = cDate.fn_GetDecimalValue(dTax2, 2); }
        return Tax2Amt;

    }

    public void setTax2Amt(double Tax2Amt) { this.Tax2Amt = Tax2Amt; }
    public String getIsTax3OnMRP() { return IsTax3OnMRP; } public void setIsTax3OnMRP(String IsTax3OnMRP) { this.IsTax3OnMRP = IsTax3OnMRP; }
    public String getIsTax3Included() { return IsTax3Included; } public void setIsTax3Included(String IsTax3Included) { this.IsTax3Included = IsTax3Included; }
    public String getTax3ApldOn() { return Tax3ApldOn; } public void setTax3ApldOn(String Tax3ApldOn) { this.Tax3ApldOn = Tax3ApldOn; }
    public int getTax3SlNo() { return Tax3SlNo; } public void setTax3SlNo(int Tax3SlNo) { this.Tax3SlNo = Tax3SlNo; }
    public double getTax3Rate() { return Tax3Rate; } public void setTax3Rate(double Tax3Rate) { this.Tax3Rate = Tax3Rate; }

    /**
     * Same base rule as getTax1OnAmt, for TAX3. Example: net 50, IsTax3OnMRP "Y" and TotalOnMRP 50
     * give 0, which becomes 0 for a positive quantity.
     */
    public double getTax3OnAmt() { double tTax3OnAmt = 0; double dDupMRP = 0;
        if (getIsTax3OnMRP().equals("Y")) { dDupMRP = getTotalOnMRP(); }
        tTax3OnAmt = fn_GetTaxOnAmt(getTax3ApldOn()) - dDupMRP;
        if (getTax3Rate() > 0)
        {
            if (getQuantity() > 0) { if (tTax3OnAmt <= 0) { Tax3OnAmt = 0; } else { Tax3OnAmt = tTax3OnAmt; } }
            else { if (tTax3OnAmt >= 0) { Tax3OnAmt = 0; } else { Tax3OnAmt = tTax3OnAmt; } }
        }
        else { Tax3OnAmt = 0; }
        return Tax3OnAmt;
    }

    public void setTax3OnAmt(double Tax3OnAmt) { this.Tax3OnAmt = Tax3OnAmt; }

    /**
     * Same amount rule as getTax1Amt, for TAX3; the cess comparison upper-cases CessTaxType, so
     * "tax3" also counts as the cess slot.
     */
    public double getTax3Amt() { double dTax3 = 0;
        if (getHasTax().equals("Y"))
        { if (getIsExemptTax().equals("N"))
        {
            if (getCessTaxType().toUpperCase().equals("TAX3")) { dTax3 = getCessApldAmt(); }
            else { dTax3 = (getTax3OnAmt() * getTax3Rate() / 100); }
        }
        }
        if (getQuantity() > 0)
        {
            if (getCessTaxType().toUpperCase().equals("TAX3")) { Tax3Amt = cDate.fn_GetDecimalValue(dTax3, 2); }
            else { if (getTax3OnAmt() > 0) { Tax3Amt = cDate.fn_GetDecimalValue(dTax3, 2); } else { Tax3Amt = 0; } }
        }
        else { Tax3Amt = cDate.fn_GetDecimalValue(dTax3, 2); }
        return Tax3Amt;
    }

    public void setTax3Amt(double Tax3Amt) { this.Tax3Amt = Tax3Amt; }

    public String getIsTax4OnMRP() { return IsTax4OnMRP; } public void setIsTax4OnMRP(String IsTax4OnMRP) { this.IsTax4OnMRP = IsTax4OnMRP; }
    public String getIsTax4Included() { return IsTax4Included; } public void setIsTax4Included(String IsTax4Included) { this.IsTax4Included = IsTax4Included; }

    public String getTax4ApldOn() { return Tax4ApldOn; } public void setTax4ApldOn(String Tax4ApldOn) { this.Tax4ApldOn = Tax4ApldOn; }

    public int getTax4SlNo() { return Tax4SlNo; } public void setTax4SlNo(int Tax4SlNo) { this.Tax4SlNo = Tax4SlNo; }

    public double getTax4Rate() { return Tax4Rate; } public void setTax4Rate(double Tax4Rate) { this.Tax4Rate = Tax4Rate; }

    /**
     * Same base rule as getTax1OnAmt, for TAX4.
     */
    public double getTax4OnAmt() { double tTax4OnAmt = 0; double dDupMRP = 0;
        if (getIsTax4OnMRP().equals("Y")) { dDupMRP = getTotalOnMRP(); }
        tTax4OnAmt = fn_GetTaxOnAmt(getTax4ApldOn()) - dDupMRP;
        if (getTax4Rate() > 0)
        {
            if (getQuantity() > 0) { if (tTax4OnAmt <= 0) { Tax4OnAmt = 0; } else { Tax4OnAmt = tTax4OnAmt; } }
            else { if (tTax4OnAmt >= 0) { Tax4OnAmt = 0; } else { Tax4OnAmt = tTax4OnAmt; } }
        }
        else { Tax4OnAmt = 0; }
        return Tax4OnAmt;
    }

    public void setTax4OnAmt(double Tax4OnAmt) { this.Tax4OnAmt = Tax4OnAmt; }

    /**
     * Same amount rule as getTax1Amt, for TAX4, except for how the cess branch rounds.
     */
    public double getTax4Amt() { double dTax4 = 0;
        if (getHasTax().equals("Y"))
        { if (getIsExemptTax().equals("N"))
        {
            if (getCessTaxType().toUpperCase().equals("TAX4")) { dTax4 = getCessApldAmt(); }
            else { dTax4 = (getTax4OnAmt() * getTax4Rate() / 100); }
        }
        }
        if (getQuantity() > 0)
        {
            // The cess branch rounds here with Math.round: dTax4 6.456 becomes 645.6, which rounds
            // to 646 and then divides back to 6.46.
            if (getCessTaxType().toUpperCase().equals("TAX4")) { double d = Math.round(dTax4 * 100); Tax4Amt = d / 100; }
            else { if (getTax4OnAmt() > 0) { Tax4Amt = cDate.fn_GetDecimalValue(dTax4, 2); } else { Tax4Amt = 0; } }
        }
        else { Tax4Amt = cDate.fn_GetDecimalValue(dTax4, 2); }
        return Tax4Amt;
    }

    public void setTax4Amt(double Tax4Amt) { this.Tax4Amt = Tax4Amt; }
    public String getIsTax5OnMRP() { return IsTax5OnMRP; } public void setIsTax5OnMRP(String IsTax5OnMRP) { this.IsTax5OnMRP = IsTax5OnMRP; }
    public String getIsTax5Included() { return IsTax5Included; } public void setIsTax5Included(String IsTax5Included) { this.IsTax5Included = IsTax5Included; }
    public String getTax5ApldOn() { return Tax5ApldOn; } public void setTax5ApldOn(String Tax5ApldOn) { this.Tax5ApldOn = Tax5ApldOn; }
    public int getTax5SlNo() { return Tax5SlNo; } public void setTax5SlNo(int Tax5SlNo) { this.Tax5SlNo = Tax5SlNo; }
    public double getTax5Rate() { return Tax5Rate;} public void setTax5Rate(double Tax5Rate) { this.Tax5Rate = Tax5Rate; }

    /**
     * Same base rule as getTax1OnAmt, for TAX5.
     */
    public double getTax5OnAmt() { double tTax5OnAmt = 0; double dDupMRP = 0;
        if (getIsTax5OnMRP().equals("Y")) { dDupMRP = getTotalOnMRP(); }
        tTax5OnAmt = fn_GetTaxOnAmt(getTax5ApldOn()) - dDupMRP;
        if (getTax5Rate() > 0)
        {
            if (getQuantity() > 0) { if (tTax5OnAmt <= 0) { Tax5OnAmt = 0; } else { Tax5OnAmt = tTax5OnAmt; } }
            else { if (tTax5OnAmt >= 0) { Tax5OnAmt = 0; } else { Tax5OnAmt = tTax5OnAmt; } }
        }
        else { Tax5OnAmt = 0; }
        return Tax5OnAmt;
    }
    public void setTax5OnAmt(double Tax5OnAmt) { this.Tax5OnAmt = Tax5OnAmt; }

    /**
     * Same amount rule as getTax1Amt, for TAX5.
     */
    public double getTax5Amt() { double dTax5 = 0;
        if (getHasTax().equals("Y"))
        { if (getIsExemptTax().equals("N"))
        {
            if (getCessTaxType().toUpperCase().equals("TAX5")) { dTax5 = getCessApldAmt(); }
            else { dTax5 = (getTax5OnAmt() * getTax5Rate() / 100); }
        }
        }
        if (getQuantity() > 0)
        {
            if (getCessTaxType().toUpperCase().equals("TAX5")) { Tax5Amt = cDate.fn_GetDecimalValue(dTax5, 2); }
            else { if (getTax5OnAmt() > 0) { Tax5Amt = cDate.fn_GetDecimalValue(dTax5, 2); } else { Tax5Amt = 0; } }
        }
        else { Tax5Amt = cDate.fn_GetDecimalValue(dTax5, 2); }
        return Tax5Amt;
    }

    public void setTax5Amt(double Tax5Amt) { this.Tax5Amt = Tax5Amt; }

    public String getTax1Name() { return Tax1Name; } public void setTax1Name(String Tax1Name) { this.Tax1Name = Tax1Name; }
    public String getTax2Name() { return Tax2Name; } public void setTax2Name(String Tax2Name) { this.Tax2Name = Tax2Name; }
    public String getTax3Name() { return Tax3Name; } public void setTax3Name(String Tax3Name) { this.Tax3Name = Tax3Name; }
    public String getTax4Name() { return Tax4Name; } public void setTax4Name(String Tax4Name) { this.Tax4Name = Tax4Name; }
    public String getTax5Name() { return Tax5Name; } public void setTax5Name(String Tax5Name) { this.Tax5Name = Tax5Name; }

    /**
     * SubTotal plus each slot amount whose included flag is exactly "N"; included taxes are
     * already inside SubTotal. Example: SubTotal 100 with TAX1 9 and TAX2 9, neither included,
     * gives 118. A flag that is neither "Y" nor exactly "N" leaves that tax both unstripped from
     * the net and unadded here. Without a tax group, the result is SubTotal.
     */
    public double getGrossPrice() {
        if (getHasTax().equals("Y"))
        {
            GrossPrice = (getSubTotal());//add except those who already included
            if (getIsTax1Included().equals("N")) { GrossPrice = GrossPrice + getTax1Amt(); }
            if (getIsTax2Included().equals("N")) { GrossPrice = GrossPrice + getTax2Amt(); }
            if (getIsTax3Included().equals("N")) { GrossPrice = GrossPrice + getTax3Amt(); }
            if (getIsTax4Included().equals("N")) { GrossPrice = GrossPrice + getTax4Amt(); }
            if (getIsTax5Included().equals("N")) { GrossPrice = GrossPrice + getTax5Amt(); }
        }
        else { GrossPrice = (getSubTotal()); }
        return GrossPrice;
    }
    public void setGrossPrice(double GrossPrice) { this.GrossPrice = GrossPrice; }

    /**
     * Sum of the five slot rates minus the cess slot, and 0 unless IsTaxApld is exactly "Y".
     * Example: TAX1 9, TAX2 9 and cess TAX3 1 give 18. CessTaxType is compared ignoring case, so
     * "tax3" is excluded as well.
     */
    public double getTot_TaxRate() {
        if (getIsTaxApld().equals("Y"))
        {
            Tot_TaxRate = 0;
            if (!getCessTaxType().equalsIgnoreCase("Tax1")) { Tot_TaxRate = Tot_TaxRate + getTax1Rate(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax2")) { Tot_TaxRate = Tot_TaxRate + getTax2Rate(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax3")) { Tot_TaxRate = Tot_TaxRate + getTax3Rate(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax4")) { Tot_TaxRate = Tot_TaxRate + getTax4Rate(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax5")) { Tot_TaxRate = Tot_TaxRate + getTax5Rate(); }

        }
        else { Tot_TaxRate = 0; }
        return Tot_TaxRate;
    }
    public void setTot_TaxRate(double Tot_TaxRate) { this.Tot_TaxRate = Tot_TaxRate; }

    /**
     * Same cess exclusion as getTot_TaxRate, applied to the bases; each base getter called here
     * also refreshes its own TaxNOnAmt field.
     */
    public double getTot_TaxOnAmt() {
        if (getIsTaxApld().equals("Y"))
        {
            Tot_TaxOnAmt = 0;
            if (!getCessTaxType().equalsIgnoreCase("Tax1")) { Tot_TaxOnAmt = Tot_TaxOnAmt + getTax1OnAmt(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax2")) { Tot_TaxOnAmt = Tot_TaxOnAmt + getTax2OnAmt(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax3")) { Tot_TaxOnAmt = Tot_TaxOnAmt + getTax3OnAmt(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax4")) { Tot_TaxOnAmt = Tot_TaxOnAmt + getTax4OnAmt(); }
            if (!getCessTaxType().equalsIgnoreCase("Tax5")) { Tot_TaxOnAmt = Tot_TaxOnAmt + getTax5OnAmt(); }

        }
        else { Tot_TaxOnAmt = 0; }
        return Tot_TaxOnAmt;
    }
    public void setTot_TaxOnAmt(double Tot_TaxOnAmt) { this.Tot_TaxOnAmt = Tot_TaxOnAmt; }

    /**
     * Amount of the cess slot only. Because CessTaxType names one slot, at most one branch adds;
     * with CessTaxType empty or naming no slot, the total is 0.
     */
    public double getTot_CessAmt() {
        if (getIsTaxApld().equals("Y"))
        {
            Tot_CessAmt = 0;
            if (getCessTaxType().equalsIgnoreCase("Tax1")) { Tot_CessAmt = Tot_CessAmt + getTax1Amt(); }
            if (getCessTaxType().equalsIgnoreCase("Tax2")) { Tot_CessAmt = Tot_CessAmt + getTax2Amt(); }
            if (getCessTaxType().equalsIgnoreCase("Tax3")) { Tot_CessAmt = Tot_CessAmt + getTax3Amt(); }
            if (getCessTaxType().equalsIgnoreCase("Tax4")) { Tot_CessAmt = Tot_CessAmt + getTax4Amt(); }
            if (getCessTaxType().equalsIgnoreCase("Tax5")) { Tot_CessAmt = Tot_CessAmt + getTax5Amt(); }

        }
        else { Tot_CessAmt = 0; }
        return Tot_CessAmt;
    }
    public void setTot_CessAmt(double Tot_CessAmt) { this.Tot_CessAmt = Tot_CessAmt; }
}
