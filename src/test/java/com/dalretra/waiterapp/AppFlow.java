package com.dalretra.waiterapp;

import com.dalretra.stubs.ApiServer;
import com.dalretra.stubs.Device;
import com.dalretra.stubs.KitchenPrinter;

import static org.junit.Assert.assertTrue;

/**
 * The app from its start, as the tests use it: the API server stand-in on a free port, the
 * kitchen printer stand-in on 127.0.0.1:9100 (the port the app prints to), and the device
 * starting SplashActivity. Seeded store: key STR001, login manager / harbour123; access codes
 * 1001 (manager, admin) and 2002 (waiter).
 */
public class AppFlow {
    public final ApiServer server;
    public final KitchenPrinter printer;
    public final Device device = new Device();

    public AppFlow() throws Exception {
        freshGlobals();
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

    /** Registers this device with the seeded store and waits for Home. */
    public AppFlow register() {
        see("Register App");
        type("txtStore_PKey", "STR001").type("txtLoginNm", "manager").type("txtPassword", "harbour123");
        type("txtPrimaryAPIURL", server.getBaseUrl()).type("txtServerAPIURL", server.getBaseUrl());
        tap("btnSave");
        return see("Harbour Kitchen");
    }

    /** Logs an employee in on Home with an access code. */
    public AppFlow login(String accessCode) {
        tap("btnLoginLogout").type("txtAccessCode", accessCode).tap("btnLogin");
        device.run(1500);
        return this;
    }

    /** Closes the app and starts it again (a new process: the globals are empty, the local DB stays). */
    public AppFlow restart() {
        device.close();
        freshGlobals();
        device.start(SplashActivity.class);
        return this;
    }

    /** Taps the view with this id in the list row that shows the text (a row's own button). */
    public AppFlow tapInRow(String rowText, String id) {
        android.view.View v = device.find(rowText);
        int iId = v == null ? 0 : v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        while (v != null && v.findViewById(iId) == null) v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        assertTrue("no " + id + " in the row of " + rowText + "\n" + device.screen(), v != null);
        v.findViewById(iId).performClick();
        device.pump();
        return this;
    }

    public void stop() {
        device.close();
        printer.stop();
        server.stop();
    }

    private static java.util.Map<java.lang.reflect.Field, Object> s_oFreshGlobals;

    /**
     * Robolectric keeps statics between the tests of a class; a new start of the app is a new
     * process with cGlobalData as it began (the first call, before the app runs, records it).
     */
    static void freshGlobals() {
        try {
            if (s_oFreshGlobals == null) {
                s_oFreshGlobals = new java.util.HashMap<>();
                for (java.lang.reflect.Field f : com.dalretra.storedll.cGlobalData.class.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) { f.setAccessible(true); s_oFreshGlobals.put(f, f.get(null)); }
                }
            }
            for (java.util.Map.Entry<java.lang.reflect.Field, Object> e : s_oFreshGlobals.entrySet()) e.getKey().set(null, e.getValue());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
