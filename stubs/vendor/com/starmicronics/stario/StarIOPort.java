/*
 * Stand-in for the Star Micronics StarIO SDK's StarIOPort (the SDK is not served by any registry).
 * getPort opens a raw TCP connection to the port name ("TCP:host", port 9100) and writePort sends
 * bytes on it. searchPrinter("TCP:host") looks for a printer there by opening a TCP connection to
 * its port 9100; "TCP:" alone (the whole local network) is searched as this machine, 127.0.0.1,
 * since the runs have no other network. Failures are thrown as StarIOPortException.
 */
package com.starmicronics.stario;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

public class StarIOPort {
    private static final int PRINTER_PORT = 9100;
    private static final int PROBE_TIMEOUT = 1000;

    private final Socket m_oSocket;

    private StarIOPort(Socket oSocket) {
        m_oSocket = oSocket;
    }

    public static ArrayList<PortInfo> searchPrinter(String csTarget) throws StarIOPortException {
        if (csTarget == null || !csTarget.startsWith("TCP:")) {
            throw new StarIOPortException("Only TCP printers can be searched: " + csTarget);
        }
        String csHost = csTarget.length() > 4 ? csTarget.substring(4) : "127.0.0.1";
        ArrayList<PortInfo> oFound = new ArrayList<>();
        try (Socket oSocket = new Socket()) {
            oSocket.connect(new InetSocketAddress(csHost, PRINTER_PORT), PROBE_TIMEOUT);
            oFound.add(new PortInfo("TCP:" + csHost, "", ""));
        } catch (IOException e) {
            // nothing answers there: the list stays empty
        }
        return oFound;
    }

    public static StarIOPort getPort(String csPortName, String csPortSettings, int iTimeout, Context oContext) throws StarIOPortException {
        if (csPortName == null || csPortName.isEmpty()) {
            throw new StarIOPortException("No port name given.");
        }
        String csHost = csPortName.startsWith("TCP:") ? csPortName.substring(4) : csPortName;
        Socket oSocket = new Socket();
        try {
            oSocket.connect(new InetSocketAddress(csHost, PRINTER_PORT), iTimeout);
            return new StarIOPort(oSocket);
        } catch (IOException e) {
            try {
                oSocket.close();
            } catch (IOException ignored) {
            }
            throw new StarIOPortException("Failed to open port " + csPortName + ": " + e.getMessage());
        }
    }

    public void writePort(byte[] oData, int iOffset, int iSize) throws StarIOPortException {
        try {
            m_oSocket.getOutputStream().write(oData, iOffset, iSize);
            m_oSocket.getOutputStream().flush();
        } catch (IOException e) {
            throw new StarIOPortException("Failed to write to the port: " + e.getMessage());
        }
    }
}
