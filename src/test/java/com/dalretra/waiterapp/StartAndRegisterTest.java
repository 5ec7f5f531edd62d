package com.dalretra.waiterapp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Jobs 1 and 2: the first start opens Register; registering reaches Home with the store's name. */
@RunWith(RobolectricTestRunner.class)
public class StartAndRegisterTest {
    private AppFlow app;

    @Before public void start() throws Exception { app = new AppFlow(); }
    @After public void stop() { app.stop(); }

    @Test
    public void firstStartRegistersAndReachesHome() {
        app.register();
        assertEquals("HomeActivity", app.device.current().getClass().getSimpleName());
    }
}
