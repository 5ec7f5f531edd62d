/*
 * Checks the API key expiry test on both sides of now. ExpiryOn is built from the current time
 * shifted by a calendar field: a minute in the past must count as expired, a day ahead must not.
 */
package com.dalretra.waiterapp;

import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The API key expiry check (mcMHInfo.ExpiryOn holds yyyyMMdd.HHmm as a decimal). */
public class cHelperTest {

    private static BigDecimal expiryOn(int pnField, int pnAmount) {
        Calendar oNow = Calendar.getInstance();
        oNow.add(pnField, pnAmount);
        return new BigDecimal(new SimpleDateFormat("yyyyMMdd.HHmm").format(oNow.getTime()));
    }

    @Test
    public void aKeyThatExpiredAMinuteAgoIsExpired() {
        assertTrue(cHelper.fn_CheckIsApiKeyExpired(expiryOn(Calendar.MINUTE, -1)));
    }

    @Test
    public void aKeyValidForADayIsNotExpired() {
        assertFalse(cHelper.fn_CheckIsApiKeyExpired(expiryOn(Calendar.DAY_OF_MONTH, 1)));
    }
}
