/*
 * Stand-in for the Epson ePOS-Print SDK's EposException (the SDK is not served by any registry).
 * Carries the two codes the app's callers read: the error status (mapped to text in
 * cDalreTraPrint/cNetworkPrinter: 1 invalid data, 3 failed to connect, 6 illegal operation ...)
 * and the printer status bits (1 = no response from the printer).
 */
package com.epson.eposprint;

public class EposException extends Exception {
    static final int ERR_PARAM = 1;
    static final int ERR_CONNECT = 3;
    static final int ERR_ILLEGAL = 6;
    static final int ST_NONE = 0;
    static final int ST_NO_RESPONSE = 1;

    private final int m_iErrorStatus;
    private final int m_iPrinterStatus;

    public EposException(int iErrorStatus, int iPrinterStatus, String csMessage) {
        super(csMessage);
        m_iErrorStatus = iErrorStatus;
        m_iPrinterStatus = iPrinterStatus;
    }

    public int getErrorStatus() {
        return m_iErrorStatus;
    }

    public int getPrinterStatus() {
        return m_iPrinterStatus;
    }
}
