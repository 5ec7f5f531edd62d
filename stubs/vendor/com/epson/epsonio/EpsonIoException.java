/*
 * Stand-in for the Epson EpsonIo SDK's EpsonIoException (the SDK is not served by any registry).
 * Carries a status code (the app retries Finder.stop while it is 7, "busy"; this stand-in never
 * reports that) and a message.
 */
package com.epson.epsonio;

public class EpsonIoException extends Exception {
    static final int ERR_PARAM = 1;
    static final int ERR_CONNECT = 3;
    static final int ERR_ILLEGAL = 6;

    private final int m_iStatus;

    public EpsonIoException(int iStatus, String csMessage) {
        super(csMessage);
        m_iStatus = iStatus;
    }

    public int getStatus() {
        return m_iStatus;
    }
}
