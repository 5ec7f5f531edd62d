/*
 * Works out a service surcharge for two item categories, Type1 and Type2, from one surcharge
 * record picked by key out of a supplied list. Callers first hand over the list, then select a
 * record with fn_Set_Surcharge, then optionally call fn_Set_Old_SurchargeRate, then feed in item
 * costs and subtotals. They then read each amount through pType1_SurchargeAmt or
 * pType2_SurchargeAmt. Saved "old" values, when set, take precedence over the selected record's
 * flag, mode and rate. The call order matters because fn_Set_Surcharge clears the saved mode and
 * rate but leaves the saved flag in place.
 */
package com.dalretra.storeentity;

import com.dalretra.storeentity.Model.Data.mcSurcharge;

import java.util.List;

public class CServiceChargeCalculator {

    private List<mcSurcharge> m_oSurchaseList = null;
    private mcSurcharge m_oActive_Surcharge = null;

    /**
     * Inputs for each category: the flag chooses whether the item cost or the subtotal is the base
     * the surcharge is taken from.
     */
    private double m_dlType1_ItemCost = 0.0, m_dlType2_ItemCost = 0.0;
    private double m_dlType1_SubTotal = 0.0, m_dlType2_SubTotal = 0.0;
    /**
     * Last computed amounts; while no record is selected, the amount methods return these
     * unchanged, and fn_Reset_Surcharge does not zero them.
     */
    private double m_dlType1_SurchargeAmt = 0.0, m_dlType2_SurchargeAmt = 0.0;

    /**
     * Saved overrides: an empty string or a rate of zero or less means the selected record's own
     * value is used instead.
     */
    private String m_csOld_IsApldBD = "";
    private String m_csOld_Type1_Surcharge_By = "";
    private String m_csOld_Type2_Surcharge_By = "";
    private double m_dlOld_Type1_Surcharge_Rate = 0.0;
    private double m_dlOld_Type2_Surcharge_Rate = 0.0;

    public void pSurchargeList(List<mcSurcharge> listSurcharge) {
        m_oSurchaseList = listSurcharge;
    }

    public mcSurcharge getSurcharge() {
        return m_oActive_Surcharge;
    }

    public void pType1_ItemCost(double pType1_ItemCost) {
        m_dlType1_ItemCost = pType1_ItemCost;
    }

    public void pType2_ItemCost(double pType2_ItemCost) {
        m_dlType2_ItemCost = pType2_ItemCost;
    }

    public void pType1_SubTotal(double pType1_SubTotal) {
        m_dlType1_SubTotal = pType1_SubTotal;
    }

    public void pType2_SubTotal(double pType2_SubTotal) {
        m_dlType2_SubTotal = pType2_SubTotal;
    }

    public double pType1_SurchargeAmt() {
        if (m_oActive_Surcharge != null) {
            double _lClsType1SurchargeRate;
            double _lClsType1ItemCost;
            // The flag "Y", in any case, makes the item cost the base; any other value uses the
            // subtotal.
            String _lCsItem_Surcharge_IsApldBD = ((!m_csOld_IsApldBD.isEmpty()) ? m_csOld_IsApldBD : m_oActive_Surcharge.Surcharge_IsApldBD);
            String _lCsItemType1Surcharge_By = ((!m_csOld_Type1_Surcharge_By.isEmpty()) ? m_csOld_Type1_Surcharge_By : m_oActive_Surcharge.Surcharge_By);
            _lClsType1SurchargeRate = ((m_dlOld_Type1_Surcharge_Rate > 0) ? m_dlOld_Type1_Surcharge_Rate : m_oActive_Surcharge.Surcharge_Rate);
            _lClsType1ItemCost = ((_lCsItem_Surcharge_IsApldBD.equalsIgnoreCase("Y")) ? m_dlType1_ItemCost : m_dlType1_SubTotal);

            // "A" or "Amount" means a flat charge capped at the base: base 30 with rate 50 gives
            // 30, and base 80 with rate 50 gives 50.
            if ((_lCsItemType1Surcharge_By.equalsIgnoreCase("A") || _lCsItemType1Surcharge_By.equalsIgnoreCase("Amount"))) {
                if (_lClsType1ItemCost > _lClsType1SurchargeRate)
                    m_dlType1_SurchargeAmt = _lClsType1SurchargeRate;
                else
                    m_dlType1_SurchargeAmt = _lClsType1ItemCost;
            } else {
                // Any other mode is a percentage of the base: base 200 at rate 5 gives 10. A base
                // of zero or less gives 0.
                if (_lClsType1ItemCost > 0)
                    m_dlType1_SurchargeAmt = (_lClsType1ItemCost * _lClsType1SurchargeRate) / 100D;
                else
                    m_dlType1_SurchargeAmt = 0;
            }
        }
        return m_dlType1_SurchargeAmt;
    }

    /**
     * Mirrors pType1_SurchargeAmt on the Type2 fields; the saved flag override is shared by both
     * categories.
     */
    public double pType2_SurchargeAmt() {
        if (m_oActive_Surcharge != null) {
            double _lClsType2SurchargeRate;
            double _lClsType2ItemCost;
            String _lCsItem_Surcharge_IsApldBD = ((!m_csOld_IsApldBD.isEmpty()) ? m_csOld_IsApldBD : m_oActive_Surcharge.Surcharge_IsApldBD);
            String _lCsItemType2Surcharge_By = ((!m_csOld_Type2_Surcharge_By.isEmpty()) ? m_csOld_Type2_Surcharge_By : m_oActive_Surcharge.Surcharge_By);
            _lClsType2SurchargeRate = ((m_dlOld_Type2_Surcharge_Rate > 0) ? m_dlOld_Type2_Surcharge_Rate : m_oActive_Surcharge.Surcharge_Rate);
            _lClsType2ItemCost = ((_lCsItem_Surcharge_IsApldBD.equalsIgnoreCase("Y")) ? m_dlType2_ItemCost : m_dlType2_SubTotal);

            if ((_lCsItemType2Surcharge_By.equalsIgnoreCase("A") || _lCsItemType2Surcharge_By.equalsIgnoreCase("Amount"))) {
                if (_lClsType2ItemCost > _lClsType2SurchargeRate)
                    m_dlType2_SurchargeAmt = _lClsType2SurchargeRate;
                else
                    m_dlType2_SurchargeAmt = _lClsType2ItemCost;
            } else {
                if (_lClsType2ItemCost > 0)
                    m_dlType2_SurchargeAmt = (_lClsType2ItemCost * _lClsType2SurchargeRate) / 100D;
                else
                    m_dlType2_SurchargeAmt = 0;
            }
        }
        return m_dlType2_SurchargeAmt;
    }

    /**
     * Clears the saved mode and rate overrides for both categories before selecting. An empty key
     * resets everything. Otherwise the first record whose key equals pCS_PKey becomes active. If
     * nothing matches, the previous active record stays selected and true is still returned. A
     * null key throws NullPointerException at isEmpty.
     */
    public boolean fn_Set_Surcharge(String pCS_PKey) {
        //----- Start Clearing Old Values -----
        m_csOld_Type1_Surcharge_By = "";
        m_csOld_Type2_Surcharge_By = "";

        m_dlOld_Type1_Surcharge_Rate = 0;
        m_dlOld_Type2_Surcharge_Rate = 0;
        //----- End Clearing Old Values -----
        if (pCS_PKey.isEmpty()) {
            return fn_Reset_Surcharge();
        } else {
            if (m_oSurchaseList != null) {
                for (mcSurcharge _lSurcharge : m_oSurchaseList) {
                    if (_lSurcharge.Surcharge_PKey.equals(pCS_PKey)) {
                        m_oActive_Surcharge = _lSurcharge;
                        break;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Drops the active record and zeroes the four inputs. Computed amounts and saved overrides are
     * kept.
     */
    public boolean fn_Reset_Surcharge() {
        m_oActive_Surcharge = null;

        pType1_ItemCost(0D);
        pType2_ItemCost(0D);
        pType1_SubTotal(0D);
        pType2_SubTotal(0D);

        return true;
    }

    /**
     * Must be called after fn_Set_Surcharge, since selecting a record clears the saved mode and
     * rate stored here.
     */
    public void fn_Set_Old_SurchargeRate(String pOld_IsApldBD, String pOld_Type1_Surcharge_By, double pOld_Type1_Surcharge_Rate, String pOld_Type2_Surcharge_By, double pOld_Type2_Surcharge_Rate) {
        try {
            m_csOld_IsApldBD = pOld_IsApldBD;
            m_csOld_Type1_Surcharge_By = pOld_Type1_Surcharge_By;
            m_csOld_Type2_Surcharge_By = pOld_Type2_Surcharge_By;
            m_dlOld_Type1_Surcharge_Rate = pOld_Type1_Surcharge_Rate;
            m_dlOld_Type2_Surcharge_Rate = pOld_Type2_Surcharge_Rate;
        } catch (Exception _lException) {
        } finally {
        }
    }

}
