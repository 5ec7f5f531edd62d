/*
 * Stand-in for the Epson ePOS-Print SDK's Print (the SDK is not served by any registry).
 * openPrinter opens a raw TCP connection to the named printer (host name or address, port 9100),
 * sendData writes the Builder's text to it and closePrinter ends the connection, which ends the
 * job. Failures are thrown as EposException with the status codes the callers map to text.
 */
package com.epson.eposprint;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Print {
    private static final int PRINTER_PORT = 9100;
    private static final int CONNECT_TIMEOUT = 10000;

    private Socket m_oSocket;

    public void openPrinter(int iDeviceType, String csDeviceName) throws EposException {
        if (csDeviceName == null || csDeviceName.isEmpty()) {
            throw new EposException(EposException.ERR_PARAM, EposException.ST_NONE, "No printer name given.");
        }
        if (m_oSocket != null) {
            throw new EposException(EposException.ERR_ILLEGAL, EposException.ST_NONE, "Printer is already open.");
        }
        Socket oSocket = new Socket();
        try {
            oSocket.connect(new InetSocketAddress(csDeviceName, PRINTER_PORT), CONNECT_TIMEOUT);
            m_oSocket = oSocket;
        } catch (IOException e) {
            try {
                oSocket.close();
            } catch (IOException ignored) {
            }
            throw new EposException(EposException.ERR_CONNECT, EposException.ST_NO_RESPONSE, "Failed to connect " + csDeviceName + ": " + e.getMessage());
        }
    }

    /*
     * The write does not wait for an answer (a raw TCP printer sends none), so iTimeout is not
     * needed and oStatus[0] is left as given: no status bits come back.
     */
    public void sendData(Builder oBuilder, int iTimeout, int[] oStatus) throws EposException {
        if (m_oSocket == null) {
            throw new EposException(EposException.ERR_ILLEGAL, EposException.ST_NONE, "Printer is not open.");
        }
        try {
            OutputStream oOut = m_oSocket.getOutputStream();
            oOut.write(oBuilder.getText().getBytes(StandardCharsets.UTF_8));
            oOut.flush();
        } catch (IOException e) {
            throw new EposException(EposException.ERR_CONNECT, EposException.ST_NO_RESPONSE, "Failed to send to the printer: " + e.getMessage());
        }
    }

    /* Closing a printer that is not open does nothing. */
    public void closePrinter() throws EposException {
        if (m_oSocket == null) {
            return;
        }
        try {
            m_oSocket.close();
        } catch (IOException e) {
            throw new EposException(EposException.ERR_CONNECT, EposException.ST_NO_RESPONSE, "Failed to close the printer: " + e.getMessage());
        } finally {
            m_oSocket = null;
        }
    }
}
