/*
 * Stand-in for the Epson ePOS2 SDK's Printer (the SDK is not served by any registry).
 * It keeps the text and commands it is given; connect opens a raw TCP connection to the target
 * ("TCP:host" or a host name/address, port 9100) and sendData writes the text to it and ends the
 * job (the printer sees the end of the data). Failures are thrown as Epos2Exception.
 */
package com.epson.epos2.printer;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Printer {
    public static final int MODEL_ANK = 0;
    public static final int ALIGN_CENTER = 1;
    /* Timeout value meaning "the default one" (CONNECT_TIMEOUT). */
    public static final int PARAM_DEFAULT = -2;

    private static final int PRINTER_PORT = 9100;
    private static final int CONNECT_TIMEOUT = 15000;

    private final List<String> m_oCommands = new ArrayList<>();
    private final StringBuilder m_oText = new StringBuilder();
    private Socket m_oSocket;

    public Printer(int iSeries, int iLang, Context oContext) throws Epos2Exception {
        m_oCommands.add("printer " + iSeries + " " + iLang);
    }

    public void addTextAlign(int iAlign) throws Epos2Exception {
        m_oCommands.add("align " + iAlign);
    }

    public void addText(String csData) throws Epos2Exception {
        if (csData == null) {
            throw new Epos2Exception("No text given.");
        }
        m_oCommands.add("text " + csData);
        m_oText.append(csData);
    }

    public void connect(String csTarget, int iTimeout) throws Epos2Exception {
        if (csTarget == null || csTarget.isEmpty()) {
            throw new Epos2Exception("No printer target given.");
        }
        if (m_oSocket != null) {
            throw new Epos2Exception("Printer is already connected.");
        }
        String csHost = csTarget.startsWith("TCP:") ? csTarget.substring(4) : csTarget;
        Socket oSocket = new Socket();
        try {
            oSocket.connect(new InetSocketAddress(csHost, PRINTER_PORT), iTimeout > 0 ? iTimeout : CONNECT_TIMEOUT);
            m_oSocket = oSocket;
        } catch (IOException e) {
            try {
                oSocket.close();
            } catch (IOException ignored) {
            }
            throw new Epos2Exception("Failed to connect " + csTarget + ": " + e.getMessage());
        }
    }

    public void beginTransaction() throws Epos2Exception {
        if (m_oSocket == null) {
            throw new Epos2Exception("Printer is not connected.");
        }
        m_oCommands.add("begin transaction");
    }

    public PrinterStatusInfo getStatus() {
        int iConnected = (m_oSocket != null && m_oSocket.isConnected() && !m_oSocket.isOutputShutdown()) ? 1 : 0;
        return new PrinterStatusInfo(iConnected, iConnected);
    }

    public void sendData(int iTimeout) throws Epos2Exception {
        if (m_oSocket == null) {
            throw new Epos2Exception("Printer is not connected.");
        }
        try {
            OutputStream oOut = m_oSocket.getOutputStream();
            oOut.write(m_oText.toString().getBytes(StandardCharsets.UTF_8));
            oOut.flush();
            m_oSocket.shutdownOutput();
        } catch (IOException e) {
            throw new Epos2Exception("Failed to send to the printer: " + e.getMessage());
        }
    }
}
