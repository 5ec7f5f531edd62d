/*
 * Stand-in for the Epson EpsonIo SDK's Finder, the printer search (the SDK is not served by any
 * registry). start looks for a printer at the given address by opening a TCP connection to its
 * port 9100; getResult gives the addresses that answered since start; stop ends the search. A
 * broadcast address (the whole local network) is searched as this machine, 127.0.0.1, since the
 * runs have no other network.
 */
package com.epson.epsonio;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Finder {
    private static final int PRINTER_PORT = 9100;
    private static final int PROBE_TIMEOUT = 1000;

    private static List<String> m_oFound = null;

    public static synchronized void start(Context oContext, int iDeviceType, String csIpAddress) throws EpsonIoException {
        if (csIpAddress == null || csIpAddress.isEmpty()) {
            throw new EpsonIoException(EpsonIoException.ERR_PARAM, "No address given.");
        }
        String csHost = csIpAddress.equals("255.255.255.255") ? "127.0.0.1" : csIpAddress;
        m_oFound = new ArrayList<>();
        try (Socket oSocket = new Socket()) {
            oSocket.connect(new InetSocketAddress(csHost, PRINTER_PORT), PROBE_TIMEOUT);
            m_oFound.add(csHost);
        } catch (IOException e) {
            // nothing answers there: the result stays empty
        }
    }

    public static synchronized void stop() throws EpsonIoException {
        m_oFound = null;
    }

    public static synchronized String[] getResult() throws EpsonIoException {
        if (m_oFound == null) {
            throw new EpsonIoException(EpsonIoException.ERR_ILLEGAL, "The search is not started.");
        }
        return m_oFound.toArray(new String[0]);
    }
}
