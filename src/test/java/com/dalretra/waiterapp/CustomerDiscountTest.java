/*
 * Drives the whole app through AppFlow from an open order's cart, covering customer search by
 * mobile or name and a loyalty card checked with its OTP. Each test registers, logs in with code
 * 1001 and starts a Dine In order at table H1 for 2 guests. It then checks the screen text and the
 * rows the API server stored. @Before starts a new AppFlow and @After stops its device, printer
 * and server, so every test begins from a fresh start.
 */
package com.dalretra.waiterapp;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalretra.stubs.ApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From an open order's cart: a customer found by mobile (or by name, paged) and
 * attached goes with the saved order; a loyalty card checked with its OTP applies its coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDiscountTest {
    /**
     * The card number of a LoyaltyCard row on the server; the OTP to type is read from that same
     * row.
     */
    private static final String CARD = "7001000100010017";
    private AppFlow app;

    @Before public void start() throws Exception { app = new AppFlow(); }
    @After public void stop() { app.stop(); }

    /** Registers, logs in, starts a Dine In order at H1 for 2 guests, adds the items, opens the cart. */
    private void openCart(String... items) {
        // Registration must come before login, and login before a service tile opens tables.
        app.register().login("1001");
        app.tap("Dine In").see("H1").tap("H1").see("Start New Order");
        app.type("txtNumValue", "2").tap("btnDone").see("Paneer Tikka");
        // Each tap is followed by a second of running the app, so the item is in the cart before
        // the next tap.
        for (String item : items) { app.tap(item); app.device.run(1000); }
        app.device.menu("miCart");
        // The screen text marks view ids with "#", so this waits for the customer button, which
        // shows the cart is open.
        app.see("#btnAddCustomer");
    }

    /**
     * Reads the text of the view with this id; the view must be a TextView.
     */
    private String text(String id) { return String.valueOf(((TextView) app.device.find(id)).getText()); }

    /**
     * Polls the condition, running the app 100 ms between checks, and fails with the screen and
     * messages after 20 s.
     */
    private void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached: " + what + "\n" + app.device.screen() + app.device.messages(), System.currentTimeMillis() < end);
            app.device.run(100);
        }
    }

    /** Apply Discount, the card number, then the OTP the server sent to the card's mobile. */
    private void applyCardWithOtp() {
        app.tap("btnApplyDiscount").see("Validate Card");
        app.type("txtCardNo", CARD).tap("btnValidateCard").see("Verify OTP");
        // The OTP typed is the one the server stored on the card's row when the card was
        // validated.
        app.type("txtOTP", ApiServer.str(app.server.find("LoyaltyCard", "StoreCard_No", CARD), "OTP")).tap("btnValidateCard");
    }

    @Test
    public void customerFoundByMobileIsSavedOnTheOrder() {
        openCart("Paneer Tikka", "Dal Makhani");
        app.tap("btnAddCustomer").see("Search Customer");
        app.type("txtMobile", "9833100017").tap("btnSearch").see("Meera Iyer, Mob - 9833100017");
        app.tap("Meera Iyer").see("Loved the dal; lime soda a bit too sweet.");
        String info = app.device.screen();
        // The customer's detail screen lists their last order reference and their frequent items.
        assertTrue(info, info.contains("2025-01-04(HK01-01/ORD/17)") && info.contains("Frequent Order Items") && info.contains("Masala Chai"));
        app.tap("btnContinue").see("CART");
        // Once attached, the customer's name replaces the button's caption in the cart.
        assertEquals("Meera Iyer", text("btnAddCustomer"));
        app.tap("btnAddCustomer").see("Customer Name : Meera Iyer");
        assertTrue(app.device.screen().contains("Remove") && app.device.screen().contains("Change") && app.device.screen().contains("Last Ord"));
        app.device.back();

        app.tap("btnSaveOrder");
        // Waits for the server's order row for table TBL-H1 to be marked saved, then checks the
        // attached customer's key and name on it.
        waitUntil("the order saved", () -> !app.server.rows("Orders", o -> ApiServer.str(o, "Table_PKey").equals("TBL-H1") && ApiServer.str(o, "IsSaved").equals("Y")).isEmpty());
        JsonObject order = app.server.find("Orders", "Table_PKey", "TBL-H1");
        assertEquals("CN-17", ApiServer.str(order, "Customer_PKey"));
        assertEquals("Meera Iyer", ApiServer.str(order, "CusName"));
    }

    @Test
    public void mobileNumberMustHaveTenDigits() {
        openCart();
        app.tap("btnAddCustomer").see("Search Customer");
        // A 5-digit number is refused with a message; after a further second no "Mob - " result
        // row has appeared.
        app.type("txtMobile", "98331").tap("btnSearch").see("Please enter 10 digit mobile number.");
        app.device.run(1000);
        assertFalse(app.device.screen().contains("Mob - "));
    }

    @Test
    public void searchByNameShowsFifteenThenMoreOnScroll() {
        openCart();
        app.tap("btnAddCustomer").see("Search Customer");
        app.type("txtLastName", "Shah").tap("btnSearch").see("Shah, Mob - ");
        RecyclerView list = (RecyclerView) app.device.find("rvCnctList");
        // The first page of the name search holds 15 rows; scrolling to the end loads the next
        // page, which brings the count to 16.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);   // the finger flings to the end of the list
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void validCardWithOtpAppliesItsCoupon() {
        openCart("Paneer Tikka", "Dal Makhani");
        // Items 520 + 5 % service charge 26 = 546, plus 5 % tax = 573.30.
        app.see("573.30");   // 520 + 5% service charge, + 5% tax on both
        applyCardWithOtp();
        app.see("Discount coupon applied successfully.").see("CART");
        assertEquals("520.00", text("lblItemCost"));
        // The item cost stays at 520.00 and the coupon shows as its own -100.00 line.
        assertEquals("-100.00", text("lblTotItemDiscnAmt"));
        assertEquals("463.06", text("lblGrandTotal"));   // 420 + 21.00 service + tax 21.00 on 420 and 0.53 + 0.53 on 21
    }

    @Test
    public void couponNeedsAnOrderOfFiveHundred() {
        openCart("Paneer Tikka");
        // Paneer Tikka alone: 240 + 12 service charge = 252, plus 5 % tax = 264.60, under the 500
        // the coupon needs.
        app.see("264.60");
        applyCardWithOtp();
        app.see("Taget amount not matched!!!");
        app.tap("Cancel").see("CART");
        assertEquals("264.60", text("lblGrandTotal"));
        // The discount line's view is absent from the cart, not merely zero.
        assertNull(app.device.find("lblTotItemDiscnAmt"));   // no discount line
    }

    @Test
    public void unknownCardLeavesTheCartAsItWas() {
        openCart("Paneer Tikka", "Dal Makhani");
        app.see("573.30");
        app.tap("btnApplyDiscount").see("Validate Card");
        // A card number the server doesn't know is refused before any OTP step.
        app.type("txtCardNo", "7001000100019999").tap("btnValidateCard").see("Invalid card number 7001000100019999.");
        app.tap("Cancel").see("CART");
        assertEquals("573.30", text("lblGrandTotal"));
        assertNull(app.device.find("lblTotItemDiscnAmt"));   // no discount line
    }

    @Test
    public void cardLeftAtTheOtpStepIsForgottenOnTheNextTry() {
        openCart();
        app.tap("btnApplyDiscount").see("Validate Card");
        app.type("txtCardNo", CARD).tap("btnValidateCard").see("Verify OTP");
        app.tap("Cancel").see("CART");
        app.tap("btnApplyDiscount").see("Validate Card");
        // After cancelling at the OTP step, the card field is editable again and a new number is
        // checked on its own.
        assertTrue(app.device.find("txtCardNo").isEnabled());
        app.type("txtCardNo", "7001000100019999").tap("btnValidateCard").see("Invalid card number 7001000100019999.");
    }
}
