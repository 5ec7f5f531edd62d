/*
 * Stand-in for the Epson ePOS2 SDK's PrinterStatusInfo (the SDK is not served by any registry).
 * Printer.getStatus fills it from its connection: 1 when the raw TCP connection to the printer is
 * open, else 0 (the caller sends only when both values are above 0).
 */
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    private final int m_iConnection;
    private final int m_iOnline;

    PrinterStatusInfo(int iConnection, int iOnline) {
        m_iConnection = iConnection;
        m_iOnline = iOnline;
    }

    public int getConnection() {
        return m_iConnection;
    }

    public int getOnline() {
        return m_iOnline;
    }
}
