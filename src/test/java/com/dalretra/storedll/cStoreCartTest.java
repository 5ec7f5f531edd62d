/*
 * Builds a Dine In cart on Robolectric's application context and checks its line and order totals
 * against figures worked by hand. Before each test, @Before stores the terminal's key row in the
 * local database and sets the static tax rate and surcharge lists in cGlobalData. It then creates
 * the cart through fn_StartOrder. Each test feeds the cart through the same add, increase,
 * decrease and void calls the screens make, then reads the lines back by item key with fn_Line.
 * The key row and the global lists must be in place before items are added, because line keys and
 * taxes are drawn from them.
 */
package com.dalretra.storedll;

import android.content.Context;

import com.dalretra.storedll.Interface.iStoreCartListener;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Data.mcStoreItemSize;
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;
import com.dalretra.storeentity.Model.Data.mcSurcharge;
import com.dalretra.storeentity.Model.Data.mcTblKey;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The order being edited: a cart built and fed as MainActivity does, for a Dine In order
 * of the seeded store (GST 5 % = CGST 2.5 % + SGST 2.5 %, not included in the price). Totals are
 * worked by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class cStoreCartTest {
    /**
     * The JSON strings below use unquoted keys and single quotes, which Gson accepts because its
     * fromJson parsing of a string is lenient.
     */
    private static final Gson GSON = new Gson();
    private Context ctx;
    /**
     * Receives every message passed to either onError overload of the cart's listener; an empty
     * list after a test shows no call reported an error.
     */
    private final List<String> m_oErrors = new ArrayList<>();
    private cStoreCart m_oCart;

    // the GetStoreItemList / GetStoreItemSizeForSale replies of the seeded menu
    private final mcStoreItem oPaneer = GSON.fromJson("{StoreItem_PKey:'SI-001',StoreCategory_PKey:'SC-STR',StoreItem_Code:'101',"
            + "StoreItem_Name:'Paneer Tikka',KitchenDispNm:'PNR TIKKA',Sale_POSPrice:240,Sale_Srv1Price:220,Sale_Srv3Price:240,"
            + "Sale_Printer:'Kitchen',TaxGroup_PKey:'TG-GST5',Location_PKey:'LOC-KIT'}", mcStoreItem.class);
    /**
     * Marked as multi-size and only added through fn_AddSize, so its line is priced from oMedium
     * (400) rather than from its own 270.
     */
    private final mcStoreItem oPizza = GSON.fromJson("{StoreItem_PKey:'SI-003',StoreCategory_PKey:'SC-MAIN',StoreItem_Code:'201',"
            + "StoreItem_Name:'Margherita Pizza',KitchenDispNm:'MARGHERITA',HasMultipleSize:'Y',Sale_POSPrice:270,Sale_Srv1Price:250,"
            + "Sale_Srv3Price:270,Sale_Printer:'Kitchen',TaxGroup_PKey:'TG-GST5',Location_PKey:'LOC-KIT'}", mcStoreItem.class);
    /**
     * All three Service3 columns are 400, the price the Dine In (Service3) pizza line ends up
     * with.
     */
    private final mcStoreItemSize oMedium = GSON.fromJson("{StoreItemSize_PKey:'SIS-003-M',StoreItem_PKey:'SI-003',"
            + "StoreItemSize_Name:'Medium',SizeKitchenDispNm:'MED',POSCost:400,Srv1Cost:380,Srv3Cost:400,Sale_POSPrice:400,"
            + "Sale_Srv1Price:380,Sale_Srv3Price:400,POSAmt:400,Srv1Amt:380,Srv3Amt:400}", mcStoreItemSize.class);

    /**
     * Runs before every test, so each test starts from an empty POSSale order with the same rates.
     */
    @Before
    public void startDineInOrder() {
        // The Robolectric application context, used for the local database and the cart.
        ctx = RuntimeEnvironment.getApplication();
        // registration stored the terminal's key rows; Splash loaded the store's tax rates and surcharges
        new cDBActivities(ctx).AddTblKey(Arrays.asList(GSON.fromJson(
                "{ClientDB_Code:'HK01T01',TblKey_TblNm:'OrderItems',TblKey_GroupNm:'Txn',TblKey_3Char:'OIT',TblKey_Max_ID:0}", mcTblKey.class)));
        // Both rates belong to TG-GST5, the tax group of both seeded items, so every line gets a
        // TAX1 (CGST) and a TAX2 (SGST) amount of 2.5 % each.
        cGlobalData.g_oTaxRateLst = Arrays.asList(fn_Rate("TAX1", "CGST"), fn_Rate("TAX2", "SGST"));
        // A 5 % service charge for Service3 orders; none of the totals below include it.
        cGlobalData.g_oSurchargeLst = Arrays.asList(GSON.fromJson("{Surcharge_PKey:'SUR-SC',Store_PKey:'STR001',"
                + "Surcharge_Name:'Service Charge',Surcharge_OnType:'Service3',Surcharge_By:'P',Surcharge_Rate:5}", mcSurcharge.class));

        // The default order type; the sale-return test calls fn_StartOrder again with SaleReturn.
        fn_StartOrder("POSSale");
    }

    /**
     * Builds the Service3 Dine In service and an empty order for table H1 of the given transaction
     * type, with FlagForDB 'X' and no items, KOTs, discounts or deleted rows. It wraps them in a
     * new cart whose listener only records errors, then recalls it for the employee and terminal
     * that every add call below also passes.
     */
    private void fn_StartOrder(String csTxnType_Code) {
        // Service_Type Service3 matches the order's, which is why item lines take the
        // Sale_Srv3Price column (Paneer 240, not the Srv1 220).
        mcService oDineIn = GSON.fromJson("{Service_PKey:'SRV-DINE',Store_PKey:'STR001',Location_PKey:'LOC-KIT',Service_Code:'DI',"
                + "Service_Type:'Service3',Service_CustomName:'Dine In',Service_IsActive:'Y',POSTakeTableBooking:'Y',AllowPrinters:'All'}", mcService.class);
        // MainActivity.s_AddWaiterOrder_Api -> s_RecallSelectedOrder: the AddWaiterOrder reply becomes the cart
        mcCartOrders oOrder = GSON.fromJson("{Orders_PKey:'ORD1',Store_PKey:'STR001',Location_PKey:'LOC-KIT',Location_Name:'Kitchen',"
                + "Service_Type:'Service3',Table_PKey:'TBL-H1',Tables_Name:'H1',TotalSeat:2,Store_Type:'Restaurant',HasTax:'Y',"
                + "TxnType_Code:'" + csTxnType_Code + "',Status_Code:'Pending',FlagForDB:'X',OrderItems:[],KOT:[],DiscountTxn:[],DelRecords:[]}", mcCartOrders.class);
        // Only the two onError callbacks do anything; success and save callbacks are ignored
        // because the tests read the cart directly.
        m_oCart = new cStoreCart(ctx, new iStoreCartListener() {
            @Override public void onError(String message) { m_oErrors.add(message); }
            @Override public void onError(String message, String errorurl) { m_oErrors.add(message); }
            @Override public void onSaveAndContinue() { }
            @Override public void onSuccess(String message) { }
            @Override public void onSaveOrder(boolean isServerOrder, String message) { }
        }, oOrder, oDineIn);
        // The cart is recalled once, right after construction and before any item is added.
        m_oCart.Recall_Cart("EMP-1001", "Anita Rao", "TID0001", "Counter POS");
    }

    /**
     * Each rate is 2.5 % by percent, excluded from the price, and applied to all five service
     * types on intra-state sales, in the same tax group as the items.
     */
    private static mcStoreTaxRate fn_Rate(String csCode, String csName) {
        // as ApiServer's GetStoreTaxRateList shapes the seeded TaxRate, TaxGroup and StoreTax rows
        return GSON.fromJson("{TaxRate_PKey:'TR-" + csCode + "',TaxGroup_PKey:'TG-GST5',TaxType_Code:'" + csCode + "',TaxType_Name:'" + csName
                + "',AppliedOn:'OrderTotal',IsIncluded:'N',OnMRPDiff:'',RateBy:'P',PerRate:2.5,AmtRate:0,IsCess:'N',"
                + "ApldOnService1:'Y',ApldOnService2:'Y',ApldOnService3:'Y',ApldOnService4:'Y',ApldOnService5:'Y',"
                + "ApldOnIntraState:'Y',ApldOnInterState:'N',ApldOnImport:'N',ApldOnExport:'N'}", mcStoreTaxRate.class);
    }

    // MainActivity.s_AddItemToCart, single size and multiple sizes
    private boolean fn_AddItem(mcStoreItem oItem) {
        // Adds one unit of a single-size item with the global rate list and returns the cart's
        // success flag, which the tests assert.
        return m_oCart.AddNew_StoreItem_ToCart("TID0001", "EMP-1001", "Anita Rao", "LOC-KIT", 1, "N", "KITCHEN",
                oItem, cGlobalData.g_oTaxRateLst, false, true, cGlobalData.g_csOI_Service_Type, "Kitchen");
    }

    /**
     * Same as fn_AddItem for a sized item; the size passed decides the line's price and name.
     */
    private boolean fn_AddSize(mcStoreItem oItem, mcStoreItemSize oSize) {
        return m_oCart.AddNew_StoreItemSize_ToCart("TID0001", "EMP-1001", "Anita Rao", "LOC-KIT", 1, "N", "KITCHEN",
                oItem, oSize, cGlobalData.g_oTaxRateLst, "", false, false, cGlobalData.g_csOI_Service_Type, "Kitchen");
    }

    /**
     * Returns the first line whose item key matches, or null; the tests never have two lines for
     * one item, because adding an item again grows its line.
     */
    private mcCartOrderItems fn_Line(String csStoreItem_PKey) {
        for (mcCartOrderItems oLine : m_oCart.GetCartOrders().OrderItems) if (oLine.StoreItem_PKey.equals(csStoreItem_PKey)) return oLine;
        return null;
    }

    /**
     * Adds 1 Paneer and 1 Medium pizza, raises Paneer by 2 and lowers it by 1, then checks each
     * line and the order.
     */
    @Test
    public void twoItemsASizeAnIncreaseAndADecreaseAddUpAsWorkedByHand() {
        assertTrue(fn_AddItem(oPaneer));
        assertTrue(fn_AddSize(oPizza, oMedium));
        // The Paneer line's key is read once and used for both quantity changes.
        String csPaneer = fn_Line("SI-001").OrderItems_PKey;
        // onIncreaseItemClick / the edit screen's quantity, then onDecreaseItemClick
        assertTrue(m_oCart.Increase_OI_Quantity(csPaneer, 2, 1, "EMP-1001", "Anita Rao", false, false));
        // A "Decrease" of 1 keeps the line; a "Void" would remove it, as the last test shows.
        assertTrue(m_oCart.Decrease_OI_Quantity(csPaneer, "Decrease", 1, 1, "", "", "EMP-1001", "Anita Rao", "TID0001"));

        mcCartOrderItems oPaneerLine = fn_Line("SI-001"), oPizzaLine = fn_Line("SI-003");
        // Keys are the key row's ClientDB_Code, its TblKey_3Char and a counter that starts after
        // TblKey_Max_ID 0: the first line added gets 1 and the pizza 2.
        assertEquals("HK01T01OIT1", oPaneerLine.OrderItems_PKey);
        assertEquals("HK01T01OIT2", oPizzaLine.OrderItems_PKey);
        // Single-size lines are named code-name ("101-Paneer Tikka"); sized lines are named item
        // (size).
        assertEquals("101-Paneer Tikka", oPaneerLine.Name);
        assertEquals("Margherita Pizza (Medium)", oPizzaLine.Name);
        // Paneer Tikka: 1 + 2 - 1 = 2 at the Dine In price 240 = 480; CGST and SGST 2.5 % each = 12.00
        assertEquals(2, oPaneerLine.Quantity, 0);
        // 2 x 240 = 480.00; 2.5 % of 480 = 12.00 for each of TAX1 and TAX2.
        assertEquals(480.00, oPaneerLine.getSubTotal(), 0.001);
        assertEquals(12.00, oPaneerLine.getTax1Amt(), 0.001);
        assertEquals(12.00, oPaneerLine.getTax2Amt(), 0.001);
        // Margherita Pizza, Medium: 1 at 400; 10.00 each
        assertEquals(400.00, oPizzaLine.getSubTotal(), 0.001);
        // 2.5 % of 400 = 10.00.
        assertEquals(10.00, oPizzaLine.getTax1Amt(), 0.001);

        // order: 880.00 + CGST 22.00 + SGST 22.00 = 924.00 (no surcharge chosen, no round-off)
        mcCartOrders oOrder = m_oCart.GetCartOrders();
        // 480 + 400 = 880.00.
        assertEquals(880.00, oOrder.getSub_Total(), 0.001);
        // 12.00 + 10.00 = 22.00 for each tax.
        assertEquals(22.00, oOrder.getTax1_Amt(), 0.001);
        assertEquals(22.00, oOrder.getTax2_Amt(), 0.001);
        // 22.00 + 22.00 = 44.00.
        assertEquals(44.00, oOrder.getTotTaxAmt(), 0.001);
        assertEquals(924.00, oOrder.getGrandTotal(), 0.001);
        // Balance equals the grand total because nothing has been paid.
        assertEquals(924.00, oOrder.getBalance(), 0.001);
        // Two lines were added; the increase and decrease change quantity without taking a new
        // sequence number.
        assertEquals(2.0, oOrder.Max_SeqNo, 0);
        // The order began with FlagForDB 'X' and the edits mark it for update.
        assertEquals("UPD", oOrder.FlagForDB);
        // None of the calls above sent an error to the listener.
        assertEquals(0, m_oErrors.size());
    }

    /**
     * Adding an item already in the cart raises that line's quantity instead of adding a second
     * line.
     */
    @Test
    public void theSameItemAddedAgainGrowsItsLine() {
        assertTrue(fn_AddItem(oPaneer));
        assertTrue(fn_AddItem(oPaneer));

        mcCartOrders oOrder = m_oCart.GetCartOrders();
        assertEquals(1, oOrder.OrderItems.size());
        assertEquals(2, fn_Line("SI-001").Quantity, 0);
        // 480.00 + 2 x 12.00
        assertEquals(504.00, oOrder.getGrandTotal(), 0.001);
    }

    /**
     * On a sale return, a repeated item likewise grows one line, but with a negative quantity: two
     * adds give -2.
     */
    @Test
    public void theSameItemAddedAgainOnASaleReturnGrowsTheReturn() {
        // Replaces the POSSale cart from @Before with a SaleReturn order.
        fn_StartOrder("SaleReturn");
        assertTrue(fn_AddItem(oPaneer));
        assertTrue(fn_AddItem(oPaneer));

        assertEquals(1, m_oCart.GetCartOrders().OrderItems.size());
        assertEquals(-2, fn_Line("SI-001").Quantity, 0);
    }

    /**
     * Voiding a line that was never saved removes it from the items and the totals, and records
     * its key as deleted.
     */
    @Test
    public void voidingANewLineTakesItOutOfTheTotals() {
        assertTrue(fn_AddItem(oPaneer));
        assertTrue(fn_AddSize(oPizza, oMedium));
        // Captured before the void, because afterwards fn_Line would no longer find the pizza
        // line.
        mcCartOrderItems oPizzaLine = fn_Line("SI-003");

        // onDecreaseItemClick on a line of quantity 1 that was never saved
        assertTrue(m_oCart.Decrease_OI_Quantity(oPizzaLine.OrderItems_PKey, "Void", oPizzaLine.Quantity, 1, "", "",
                "EMP-1001", "Anita Rao", "TID0001"));

        mcCartOrders oOrder = m_oCart.GetCartOrders();
        // Only the Paneer line is left.
        assertEquals(1, oOrder.OrderItems.size());
        // With one void, the deleted-keys string is exactly that line's key.
        assertEquals(oPizzaLine.OrderItems_PKey, oOrder.DeletedOIPKeys);
        // 240.00 + 6.00 + 6.00
        assertEquals(252.00, oOrder.getGrandTotal(), 0.001);
    }
}
