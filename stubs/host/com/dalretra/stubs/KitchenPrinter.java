/*
 * Stand-in for the store's kitchen network printer: a raw TCP receipt printer that takes whatever
 * is written to its port (9100) as one print job per connection. It listens on 127.0.0.1 (port:
 * constructor argument, else system property printer.port, else 9100; 0 = any free port), reads
 * each connection to its end and keeps the text received as a ticket, with the printer's control
 * codes (ESC/GS commands such as the paper cut) taken out. Each ticket is printed to standard
 * output and kept for a run or a test: getTickets(), waitForTicket(timeout).
 * Start from one command: java -cp <test classpath> com.dalretra.stubs.KitchenPrinter [port]
 */
package com.dalretra.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class KitchenPrinter {
    private static final int ESC = 0x1B;
    private static final int GS = 0x1D;

    private final int m_iPort;
    private final List<String> m_oTickets = new ArrayList<>();
    private final LinkedBlockingQueue<String> m_oNotTaken = new LinkedBlockingQueue<>();
    private ServerSocket m_oServer;
    private Thread m_oAccept;

    public KitchenPrinter() {
        this(Integer.getInteger("printer.port", 9100));
    }

    public KitchenPrinter(int iPort) {
        m_iPort = iPort;
    }

    public static void main(String[] args) throws Exception {
        KitchenPrinter oPrinter = args.length > 0 ? new KitchenPrinter(Integer.parseInt(args[0])) : new KitchenPrinter();
        oPrinter.start();
        System.out.println("Kitchen printer stand-in listening on 127.0.0.1:" + oPrinter.getPort() + " (Ctrl+C stops it)");
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        if (m_oServer != null) {
            return;
        }
        ServerSocket oServer = new ServerSocket();
        oServer.setReuseAddress(true);
        oServer.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), m_iPort));
        m_oServer = oServer;
        Thread oAccept = new Thread(() -> s_Accept(oServer), "kitchen-printer");
        oAccept.setDaemon(true);
        oAccept.start();
        m_oAccept = oAccept;
    }

    public synchronized void stop() {
        if (m_oServer == null) {
            return;
        }
        try {
            m_oServer.close();
            // the port is free only once the thread blocked in accept() has left it
            m_oAccept.join(5000);
        } catch (IOException | InterruptedException ignored) {
        }
        m_oServer = null;
    }

    /* The port it listens on (the one the system chose when started with 0). */
    public synchronized int getPort() {
        return m_oServer != null ? m_oServer.getLocalPort() : m_iPort;
    }

    public List<String> getTickets() {
        synchronized (m_oTickets) {
            return new ArrayList<>(m_oTickets);
        }
    }

    /* The oldest ticket not yet taken by this method; null when none arrives within the timeout. */
    public String waitForTicket(long lTimeoutMs) throws InterruptedException {
        return m_oNotTaken.poll(lTimeoutMs, TimeUnit.MILLISECONDS);
    }

    private void s_Accept(ServerSocket oServer) {
        while (!oServer.isClosed()) {
            try {
                Socket oClient = oServer.accept();
                // One thread a connection, so a client that keeps its connection open holds up no other.
                Thread oRead = new Thread(() -> s_Read(oClient), "kitchen-printer-job");
                oRead.setDaemon(true);
                oRead.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void s_Read(Socket oClient) {
        byte[] oData;
        try (Socket oSocket = oClient; InputStream oIn = oSocket.getInputStream()) {
            oData = oIn.readAllBytes();
        } catch (IOException e) {
            System.out.println("Kitchen printer: connection failed: " + e.getMessage());
            return;
        }
        String csTicket = fn_Text(oData);
        // A connection that sends nothing (the app's "is the printer there" check) prints nothing.
        if (csTicket.isBlank()) {
            return;
        }
        synchronized (m_oTickets) {
            m_oTickets.add(csTicket);
            System.out.println("===== Kitchen printer: ticket " + m_oTickets.size() + " =====\n" + csTicket + "\n===== end of ticket =====");
        }
        m_oNotTaken.add(csTicket);
    }

    /*
     * The printed text: ESC and GS commands are skipped with their parameter bytes (one, except
     * ESC @ and ESC F with none and GS V A/B with two), carriage returns and other control bytes
     * are dropped; tabs and line feeds stay.
     */
    private static String fn_Text(byte[] oData) {
        ByteArrayOutputStream oText = new ByteArrayOutputStream();
        int i = 0;
        while (i < oData.length) {
            int iByte = oData[i] & 0xFF;
            if (iByte == ESC || iByte == GS) {
                int iCommand = i + 1 < oData.length ? oData[i + 1] & 0xFF : -1;
                int iParams = 1;
                if (iByte == ESC && (iCommand == '@' || iCommand == 'F')) {
                    iParams = 0;
                } else if (iByte == GS && iCommand == 'V' && i + 2 < oData.length && (oData[i + 2] == 'A' || oData[i + 2] == 'B')) {
                    iParams = 2;
                }
                i += 2 + iParams;
                continue;
            }
            if (iByte >= 0x20 || iByte == '\n' || iByte == '\t') {
                oText.write(iByte);
            }
            i++;
        }
        return oText.toString(StandardCharsets.UTF_8);
    }
}
