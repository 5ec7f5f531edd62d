/*
 * Stand-in for the Epson EpsonIo SDK's EpsonIo (the SDK is not served by any registry).
 * open connects to the device ("TCP:host" or a host name/address, port 9100; the app passes
 * device type 257, TCP), write sends the bytes and close ends the connection, which ends the job.
 * Failures are thrown as EpsonIoException.
 */
package com.epson.epsonio;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class EpsonIo {
    private static final int PRINTER_PORT = 9100;
    private static final int CONNECT_TIMEOUT = 10000;

    private Socket m_oSocket;

    /* csOption: the app passes null; nothing more is needed for a TCP device. */
    public void open(int iDeviceType, String csDeviceName, String csOption) throws EpsonIoException {
        if (csDeviceName == null || csDeviceName.isEmpty()) {
            throw new EpsonIoException(EpsonIoException.ERR_PARAM, "No device name given.");
        }
        if (m_oSocket != null) {
            throw new EpsonIoException(EpsonIoException.ERR_ILLEGAL, "Device is already open.");
        }
        String csHost = csDeviceName.startsWith("TCP:") ? csDeviceName.substring(4) : csDeviceName;
        Socket oSocket = new Socket();
        try {
            oSocket.connect(new InetSocketAddress(csHost, PRINTER_PORT), CONNECT_TIMEOUT);
            m_oSocket = oSocket;
        } catch (IOException e) {
            try {
                oSocket.close();
            } catch (IOException ignored) {
            }
            throw new EpsonIoException(EpsonIoException.ERR_CONNECT, "Failed to connect " + csDeviceName + ": " + e.getMessage());
        }
    }

    /* The write does not wait for an answer (a raw TCP printer sends none), so iTimeout is not needed. */
    public void write(byte[] oData, int iOffset, int iSize, int iTimeout) throws EpsonIoException {
        if (m_oSocket == null) {
            throw new EpsonIoException(EpsonIoException.ERR_ILLEGAL, "Device is not open.");
        }
        try {
            m_oSocket.getOutputStream().write(oData, iOffset, iSize);
            m_oSocket.getOutputStream().flush();
        } catch (IOException e) {
            throw new EpsonIoException(EpsonIoException.ERR_CONNECT, "Failed to write to the device: " + e.getMessage());
        }
    }

    public void close() throws EpsonIoException {
        if (m_oSocket == null) {
            throw new EpsonIoException(EpsonIoException.ERR_ILLEGAL, "Device is not open.");
        }
        try {
            m_oSocket.close();
        } catch (IOException e) {
            throw new EpsonIoException(EpsonIoException.ERR_CONNECT, "Failed to close the device: " + e.getMessage());
        } finally {
            m_oSocket = null;
        }
    }
}
