/*
 * Computes tax on order lines built directly, without a cart, and checks the results against
 * figures worked by hand. line() attaches the rates built by rate() and then calls s_SetTax. The
 * tests cover taxes excluded from and included in the price, a rate that does not apply to the
 * line's service, a recalculation after a quantity change, and a default locale that writes
 * decimals with a comma.
 */
package com.dalretra.storeentity;

import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** Tax on order lines (mcCartOrderItems -> CTaxCalculator), checked against figures worked by hand. */
public class CTaxCalculatorTest {

    /**
     * A percent rate of tax group TG1 on the order total, applied to intra-state sales only and to
     * service 1 only when service1 is "Y".
     */
    private static mcStoreTaxRate rate(String code, double perRate, String included, String service1) {
        mcStoreTaxRate o = new mcStoreTaxRate();
        o.TaxGroup_PKey = "TG1"; o.TaxType_Code = code; o.TaxType_Name = code; o.AppliedOn = "OrderTotal";
        o.IsIncluded = included; o.OnMRPDiff = "N"; o.IsCess = "N"; o.PerRate = perRate; o.AmtRate = 0.0;
        o.ApldOnIntraState = "Y"; o.ApldOnInterState = "N"; o.ApldOnImport = "N"; o.ApldOnExport = "N";
        o.ApldOnService1 = service1; o.ApldOnService2 = "N"; o.ApldOnService3 = "N";
        o.ApldOnService4 = "N"; o.ApldOnService5 = "N";
        return o;
    }

    /**
     * The rates must be attached with pTaxRateList before s_SetTax, which works the tax out from
     * them.
     */
    private static mcCartOrderItems line(double price, double qty, List<mcStoreTaxRate> rates, String service) {
        mcCartOrderItems oi = new mcCartOrderItems();
        oi.setType("ITEM"); oi.setPrice(price); oi.setQuantity(qty);
        oi.pTaxRateList(rates);
        // as cStoreCart adds a line: store, order's HasTax, item's tax group, service type, ED type/sub type, exempt
        oi.s_SetTax("S1", "Y", "TG1", service, "DOMESTIC", "IntraState", "N");
        return oi;
    }

    @Test
    public void excludedTaxesAddToTheLineAndIncludedOnesComeOutOfIt() {
        // two excluded taxes of 2.5 % each on 2 x 210.00
        mcCartOrderItems oi = line(210, 2, Arrays.asList(rate("TAX1", 2.5, "N", "Y"), rate("TAX2", 2.5, "N", "Y")), "SERVICE1");
        // 2 x 210 = 420.00; 2.5 % of 420 = 10.50 per tax; 420 + 21 = 441.00 gross.
        assertEquals(420.00, oi.getSubTotal(), 0.001);
        assertEquals(10.50, oi.getTax1Amt(), 0.001);
        assertEquals(10.50, oi.getTax2Amt(), 0.001);
        assertEquals(441.00, oi.getGrossPrice(), 0.001);

        // one tax of 18 % included in a price of 118.00: the base is 100.00 and the tax 18.00
        mcCartOrderItems inc = line(118, 1, Arrays.asList(rate("TAX1", 18, "Y", "Y")), "SERVICE1");
        // An included 18 % is taken out of the price: 118 / 1.18 = 100.00 base and 18.00 tax, so
        // the gross stays 118.00.
        assertEquals(100.00, inc.getTax1OnAmt(), 0.001);
        assertEquals(18.00, inc.getTax1Amt(), 0.001);
        assertEquals(118.00, inc.getGrossPrice(), 0.001);
    }

    @Test
    public void aRateThatDoesNotApplyToTheServiceTaxesNothing() {
        // The rate's ApldOnService1 is "N" and the line is SERVICE1, so the gross is just 3 x 100
        // = 300.00.
        mcCartOrderItems oi = line(100, 3, Arrays.asList(rate("TAX1", 5, "N", "N")), "SERVICE1");
        assertEquals(0, oi.getTax1Amt(), 0.001);
        assertEquals(300.00, oi.getGrossPrice(), 0.001);
    }

    @Test
    public void aChangedQuantityIsTaxedAgainOnRecalculation() {
        mcCartOrderItems oi = line(50, 1, Arrays.asList(rate("TAX1", 10, "N", "Y")), "SERVICE1");
        // 10 % of 50 = 5.00; after the quantity becomes 3, s_RecalculateTax gives 10 % of 150 =
        // 15.00 and a gross of 165.00.
        assertEquals(5.00, oi.getTax1Amt(), 0.001);
        oi.setQuantity(3);
        oi.s_RecalculateTax();
        assertEquals(15.00, oi.getTax1Amt(), 0.001);
        assertEquals(165.00, oi.getGrossPrice(), 0.001);
    }

    @Test
    public void aPhoneSetToADecimalCommaStillTaxesTheLine() {
        // The default locale is saved and restored in finally, so other tests in the same JVM keep
        // theirs.
        Locale lcOld = Locale.getDefault();
        // The German locale writes decimals with a comma; the same 10.50 and 441.00 must still
        // come out.
        Locale.setDefault(Locale.GERMANY);
        try {
            mcCartOrderItems oi = line(210, 2, Arrays.asList(rate("TAX1", 2.5, "N", "Y"), rate("TAX2", 2.5, "N", "Y")), "SERVICE1");
            assertEquals(10.50, oi.getTax1Amt(), 0.001);
            assertEquals(441.00, oi.getGrossPrice(), 0.001);
        } finally {
            Locale.setDefault(lcOld);
        }
    }
}
