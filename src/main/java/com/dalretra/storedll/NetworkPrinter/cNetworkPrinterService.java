/*
 * Runs one KOT print job for one network printer off the main thread. doInBackground opens a TCP
 * socket to the printer on port 9100, lets cNetworkPrinter write the ticket into it, then closes
 * it. The service passes itself as the printer's callback, so every non-Success message is
 * appended to shared cGlobalData failure fields, tagged with this job's printer type and KOT key.
 * onPostExecute decrements cGlobalData.g_inKOT_TypeCount, and only the job that brings it to zero
 * reports the combined result. The caller therefore has to set that count to the number of jobs
 * started; failure fields left over from an earlier batch would otherwise be reported again.
 */
package com.dalretra.storedll.NetworkPrinter;

import android.content.Context;
import android.os.AsyncTask;

import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * This class is to run background service for network printing.
 */

public class cNetworkPrinterService extends AsyncTask<Object, Void, Void> implements iCallBackListener {
    private Context m_oContext;
    /**
     * The outer listener; it is called at most once per batch, from onPostExecute.
     */
    private iCallBackListener m_oCallBackContext;

    /**
     * Set from params in doInBackground so onCallBack can tag failures with this job's printer
     * type and KOT key.
     */
    private String m_csPrinterType;
    private String m_csKOT_PKey;

    public cNetworkPrinterService(Context context, iCallBackListener callBackContext) {
        this.m_oContext = context;
        this.m_oCallBackContext = callBackContext;
    }

    /**
     * params order is: 0 printer type, 1 KOT key, 2 KOT number, 3 table name, 4 created-by, 5
     * duplicate flag ("Y" or not), 6 mcCartOrders, 7 mcMobStationPrinters, 8
     * mcOIPrintingDispSetup. Each value is cast, so a wrong type throws ClassCastException, which
     * is reported through onCallBack.
     */
    @Override
    protected Void doInBackground(Object... params) {
        Socket socket = null;
        mcMobStationPrinters m_oPrinterMaster = null;

        try {
            m_csPrinterType = (String) params[0];
            m_csKOT_PKey = (String) params[1];
            m_oPrinterMaster = (mcMobStationPrinters) params[7];

            // With no printer record nothing is printed or recorded, yet onPostExecute still runs
            // and decrements the count.
            if (m_oPrinterMaster == null)
                return null;

            // PrinterName is used as the host name. The constructor connects or throws:
            // UnknownHostException for an unresolvable name, IOException for a refused or
            // unreachable port. Both are caught below.
            socket = new Socket(m_oPrinterMaster.PrinterName, 9100);
            if (socket.isConnected()) {
                // The ticket's text is written as it is, so a '%' in an item name or a note is no format.
                PrintWriter oWriter = new PrintWriter(socket.getOutputStream()) {
                    @Override public PrintWriter printf(String csText, Object... args) { return args.length == 0 ? append(csText) : super.printf(csText, args); }
                };
                cNetworkPrinter oNetworkPrinter = new cNetworkPrinter(m_oContext, this);
                // When printKOT succeeds, closing the writer also closes the socket's output
                // stream. Otherwise the writer is only flushed, so whatever was written still goes
                // out before the socket closes.
                if (oNetworkPrinter.printKOT((String) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4], (String) params[5], (mcCartOrders) params[6], (mcMobStationPrinters) params[7], (mcOIPrintingDispSetup) params[8], oWriter)) {
                    oWriter.close();
                }
                oWriter.flush();
                socket.close();
            } else {
                onCallBack("Printer " + m_csPrinterType + "(" + m_oPrinterMaster.PrinterName + ")" + " is either offline or disconnected.", eEnums.eErrorType.Error);
            }

        } catch (UnknownHostException e) {
            onCallBack(m_oPrinterMaster.PrinterName + " : " + e.getMessage(), eEnums.eErrorType.Error);
        } catch (IOException e) {
            // Covers connection and write failures. Every handler records through onCallBack, so
            // the failure is tagged with this job's printer type and KOT key.
            onCallBack("Printer " + m_csPrinterType + "(" + m_oPrinterMaster.PrinterName + ")" + " is either offline or disconnected.", eEnums.eErrorType.Error);
        } catch (Exception e) {
            onCallBack(m_oPrinterMaster.PrinterName + " : " + e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // Closes the socket on paths where an exception skipped the close above; closing an
            // already closed socket does nothing.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * Runs on the main thread after doInBackground, including after an early return or a failure.
     * Example: three jobs start with the count at 3, and the third to finish brings it to 0. Only
     * that job calls the outer listener: onPrintSuccess if no KOT key failed, otherwise onCallBack
     * with the failed printer types and the collected errors.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        cGlobalData.g_inKOT_TypeCount--;
        if (cGlobalData.g_inKOT_TypeCount == 0 && m_oCallBackContext != null) {
            if (cGlobalData.g_csFailedKOT_PKeys.isEmpty())
                m_oCallBackContext.onPrintSuccess(cGlobalData.g_csFaliedPrinterTypes + " printed successfully.", eEnums.eErrorType.Success);
            else
                m_oCallBackContext.onCallBack(cGlobalData.g_csFaliedPrinterTypes + " printing failed." + "\n" + cGlobalData.g_csFaliedPrinterError, eEnums.eErrorType.Error);
        }
    }

    /**
     * Receives every message from cNetworkPrinter. Any type other than Success counts as a
     * failure, Info included. Failures on keys K1 then K2 leave g_csFailedKOT_PKeys as "K1,K2".
     * Printer types are collected the same comma-separated way, and messages are collected one per
     * line.
     */
    @Override
    public void onCallBack(String csMessage, eEnums.eErrorType errorType) {
        if (errorType != eEnums.eErrorType.Success) {
            cGlobalData.g_csFailedKOT_PKeys = cGlobalData.g_csFailedKOT_PKeys + (cGlobalData.g_csFailedKOT_PKeys.isEmpty() ? m_csKOT_PKey : "," + m_csKOT_PKey);
            cGlobalData.g_csFaliedPrinterError += csMessage + "\n";
            cGlobalData.g_csFaliedPrinterTypes += (cGlobalData.g_csFaliedPrinterTypes.isEmpty() ? m_csPrinterType : "," + m_csPrinterType);
        }
    }

    /**
     * Success is not tracked per ticket; onPostExecute judges success by an empty failed-key list.
     */
    @Override
    public void onPrintSuccess(String csPrinterType, eEnums.eErrorType errorType) {

    }

}
