package com.dalretra.waiterapp;

import com.dalretra.stubs.ApiServer;
import com.dalretra.stubs.Device;
import com.dalretra.stubs.KitchenPrinter;

import static org.junit.Assert.assertTrue;

/**
 * The app from its start, as the tests reach each job: the API server stand-in on a free port, the
 * kitchen printer stand-in on 127.0.0.1:9100 (the port the app prints to), and the device
 * starting SplashActivity. Seeded store: key STR001, login manager / harbour123; access codes
 * 1001 (manager, admin) and 2002 (waiter).
 */
public class AppFlow {
    public final ApiServer server;
    public final KitchenPrinter printer;
    public final Device device = new Device();

    public AppFlow() throws Exception {
        server = ApiServer.start(0);
        printer = new KitchenPrinter(9100);
        printer.start();
        device.start(SplashActivity.class);
    }

    /** Waits for a text on the screen, failing the test with the screen when it doesn't come. */
    public AppFlow see(String text) {
        assertTrue("not shown: " + text + "\n" + device.screen() + device.messages(), device.waitFor(text, 20000));
        return this;
    }

    public AppFlow tap(String target) {
        assertTrue("not found: " + target + "\n" + device.screen(), device.tap(target));
        return this;
    }

    public AppFlow type(String target, String text) {
        assertTrue("no text field: " + target + "\n" + device.screen(), device.type(target, text));
        return this;
    }

    /** Registers this device with the seeded store (job 2) and waits for Home. */
    public AppFlow register() {
        see("Register App");
        type("txtStore_PKey", "STR001").type("txtLoginNm", "manager").type("txtPassword", "harbour123");
        type("txtPrimaryAPIURL", server.getBaseUrl()).type("txtServerAPIURL", server.getBaseUrl());
        tap("btnSave");
        return see("Harbour Kitchen");
    }

    /** Logs an employee in on Home with an access code (job 4). */
    public AppFlow login(String accessCode) {
        tap("btnLoginLogout").type("txtAccessCode", accessCode).tap("btnLogin");
        device.run(1500);
        return this;
    }

    public void stop() {
        device.close();
        printer.stop();
        server.stop();
    }
}
