/*
 * Sends order tickets to the station's network printers. The public s_Print takes a ticket type
 * (Kitchen, Bar, Salad or Others) and checks the store, the system setup, the station printer list
 * and the current service's allowed printers, all read from cGlobalData. It then picks the
 * matching display setup and the first station printer of the matching printer type. Each job goes
 * to the private s_Print, which starts a cNetworkPrinterService task on the thread-pool executor.
 * Problems reach the caller as warnings through the iCallBackListener. The returned boolean means
 * a job was started, not that paper came out.
 */
package com.dalretra.storedll.NetworkPrinter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;

public  class cPrint {

    private Context m_oContext;
    private mcStore m_oStore;
    private mcSystemSetup m_oSystemSetup;
    private String m_csPrinterName;
    private iCallBackListener m_CallBackContext;

    /**
     * Static, so every cPrint instance shares it. It is reset at the start of each public s_Print,
     * set from a caught exception, and appended to failure warnings.
     */
    private static String m_csError = "";
    /**
     * Holds the task for the current job. An AsyncTask can run only once, so it is replaced
     * whenever it is no longer PENDING, and it is cleared after each public s_Print call.
     */
    private cNetworkPrinterService clsPrinterService = null;

    /**
     * Store and system setup are copied from cGlobalData here, so later changes to those globals
     * are not seen by this instance. The global failed-ticket fields and printer name are set to
     * "" for the new run.
     */
    public cPrint(Context oContext,iCallBackListener callbackContext) {
        m_oContext = oContext;
        m_oStore = cGlobalData.g_oStore;
        m_oSystemSetup = cGlobalData.g_oSystemSetup;
        m_CallBackContext = callbackContext;
        m_csPrinterName = "";
        cGlobalData.g_csFailedKOT_PKeys = "";
        cGlobalData.g_csFaliedPrinterTypes = "";
        cGlobalData.g_csFaliedPrinterError = "";
        cGlobalData.g_csPrinterName = "";
    }

    /**
     * Returns false with no callback when the store or setup is missing. It also returns false
     * when an exception is caught, or when PrinterType matches none of the four types, since then
     * no branch runs and bPrinted stays false.
     */
    public boolean s_Print(mcCartOrders oCart, String PrinterType,String KOT_PKey,String KOT_DispNo,String KOT_Time,String TID_DispNm) {

        boolean bPrinted = false;
        mcOIPrintingDispSetup oOIPrintingDispSetup = new mcOIPrintingDispSetup();
        if(m_oStore == null){
            return false;
        }
        if(m_oSystemSetup ==null){
            return false;
        }
        try {
            m_csError = "";
            // Without a station printer list, a "Printer Setup is not found" warning is sent and
            // false is returned.
            if(cGlobalData.g_oStationPrintersLst !=null) {

                // An empty AllowPrinters list stops every ticket type with a warning before any
                // printer is looked up.
                if(cGlobalData.g_oCurrentService.AllowPrinters.isEmpty()){
                    m_CallBackContext.onCallBack("No Printer is assigned in service table.", eEnums.eErrorType.Warning);
                    return false;
                }


                if (PrinterType.equalsIgnoreCase(eEnums.eKPType.Kitchen.toString())) {

                    // Set Kitchen Print Display Setup
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        // The loop does not break, so the last Kitchen entry in the list wins.
                        // With no match, the default mcOIPrintingDispSetup built above is used.
                        for (final mcOIPrintingDispSetup oPrintSetup : cGlobalData.g_oOIPrintingDispSetupLst){
                            if(oPrintSetup.PrinterType.equals(eEnums.eKPType.Kitchen.toString()))
                                oOIPrintingDispSetup = oPrintSetup;
                        }
                    }
                    // Print Kitchen
                    if(cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Kitchen")){
                        // Only the first Kitchen1 printer is used because of the break. A blank
                        // PrinterName gives a warning instead of a print job.
                        for (final mcMobStationPrinters oStationPrinter : cGlobalData.g_oStationPrintersLst) {
                            if (oStationPrinter.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Kitchen1.toString())) {
                                if (oStationPrinter.PrinterName.isEmpty() == false) {
                                    bPrinted = s_Print(PrinterType, KOT_PKey, KOT_DispNo, KOT_Time, TID_DispNm,"" , oCart,oStationPrinter, oOIPrintingDispSetup);
                                    if (bPrinted == false) {
                                        m_CallBackContext.onCallBack("Failed to print Kitchen items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Kitchen items. Please assign printer.",eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }else{
                        // When the service allows neither "All" nor "Kitchen", the duplicate block
                        // below fails the same test, so nothing is printed.
                        bPrinted = false;
                    }
                    // Print Kitchen Duplicate
                    if((cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Kitchen")) && m_oSystemSetup.DoDupKitchenPrint.equalsIgnoreCase("Y") == true ) {
                        for (final mcMobStationPrinters oStationPrinter : cGlobalData.g_oStationPrintersLst) {
                            if (oStationPrinter.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Kitchen2.toString())) {
                                if (oStationPrinter.PrinterName.isEmpty() == false) {
                                    if (s_Print(PrinterType, KOT_PKey, KOT_DispNo, KOT_Time, TID_DispNm,"Y", oCart,  oStationPrinter, oOIPrintingDispSetup)) {
                                        bPrinted = true;
                                    } else {
                                        m_CallBackContext.onCallBack("Failed to print duplicate kot. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to duplicate kot items. Please assign printer.",eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }

                }

                // Bar, Salad and Others repeat the Kitchen pattern without a duplicate. They are
                // separate ifs, but a case-insensitive PrinterType can equal only one type name.
                if (PrinterType.equalsIgnoreCase((eEnums.eKPType.Bar.toString()))) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        for (final mcOIPrintingDispSetup oPrintSetup : cGlobalData.g_oOIPrintingDispSetupLst){
                            if(oPrintSetup.PrinterType.equals(eEnums.eKPType.Bar.toString()))
                                oOIPrintingDispSetup = oPrintSetup;
                        }
                    }

                    if(cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Bar")) {
                        for (final mcMobStationPrinters oStationPrinter : cGlobalData.g_oStationPrintersLst) {
                            if (oStationPrinter.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Bar.toString())) {
                                if (oStationPrinter.PrinterName.isEmpty() == false) {
                                    bPrinted = s_Print(PrinterType, KOT_PKey, KOT_DispNo, KOT_Time, TID_DispNm,"", oCart,  oStationPrinter, oOIPrintingDispSetup);
                                    if (bPrinted == false) {
                                        m_CallBackContext.onCallBack("Failed to print Bar items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Bar items. Please assign printer.",eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                }
                if (PrinterType.equalsIgnoreCase((eEnums.eKPType.Salad.toString()))) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        for (final mcOIPrintingDispSetup oPrintSetup : cGlobalData.g_oOIPrintingDispSetupLst){
                            if(oPrintSetup.PrinterType.equals(eEnums.eKPType.Salad.toString()))
                                oOIPrintingDispSetup = oPrintSetup;
                        }
                    }
                    if(cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Salad")) {
                        for (final mcMobStationPrinters oStationPrinter : cGlobalData.g_oStationPrintersLst) {
                            if (oStationPrinter.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Salad.toString())) {
                                if (oStationPrinter.PrinterName.isEmpty() == false) {
                                    bPrinted = s_Print(PrinterType, KOT_PKey, KOT_DispNo, KOT_Time, TID_DispNm,"", oCart,  oStationPrinter, oOIPrintingDispSetup);
                                    if (bPrinted == false) {
                                        m_CallBackContext.onCallBack("Failed to print Salad items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Salad items. Please assign printer.",eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                }
                if (PrinterType.equalsIgnoreCase((eEnums.eKPType.Others.toString()))) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        for (final mcOIPrintingDispSetup oPrintSetup : cGlobalData.g_oOIPrintingDispSetupLst){
                            if(oPrintSetup.PrinterType.equals(eEnums.eKPType.Others.toString()))
                                oOIPrintingDispSetup = oPrintSetup;
                        }
                    }
                    if(cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Others")) {
                        for (final mcMobStationPrinters oStationPrinter : cGlobalData.g_oStationPrintersLst) {
                            if (oStationPrinter.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Others.toString())) {
                                if (oStationPrinter.PrinterName.isEmpty() == false) {
                                    bPrinted = s_Print(PrinterType, KOT_PKey, KOT_DispNo, KOT_Time, TID_DispNm, "", oCart, oStationPrinter, oOIPrintingDispSetup);
                                    if (bPrinted == false) {
                                        m_CallBackContext.onCallBack("Failed to print Other items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Others items. Please assign printer.", eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                }

            }
            else {
                m_CallBackContext.onCallBack("Printer Setup is not found. " + m_csError, eEnums.eErrorType.Warning);
                return false;
            }
        } catch (Exception e) {
            m_csError = e.getMessage();
            return false;
        } finally {
            // Clearing the task here means the next public call always builds a new
            // cNetworkPrinterService.
            clsPrinterService = null;
        }
        return bPrinted;
    }

    /**
     * Posts the job to a Handler bound to the calling thread's Looper and runs it 1000 ms later.
     * It returns true as soon as the post succeeds, so errors raised inside the delayed Runnable
     * are not seen here. Unlike s_Print, it reuses an existing task object instead of replacing a
     * used one.
     */
    private boolean s_Print1(String PrinterType,String KOT_PKey,String KOT_DispNo,String KOT_Time,String TID_DispNm,String DoDuplicate, mcCartOrders oCart, mcMobStationPrinters oStationPrinter, mcOIPrintingDispSetup oPrintDispSetup) {
    try{

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if(clsPrinterService == null){
                            clsPrinterService  = new cNetworkPrinterService(m_oContext,m_CallBackContext);
                        }
                        clsPrinterService.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,PrinterType,KOT_PKey,KOT_DispNo,KOT_Time,TID_DispNm,DoDuplicate, oCart,  oStationPrinter,oPrintDispSetup);
                    }
                },
                1000);

    }
    catch (Exception e) {
        return false;
    }

    return true;
}


    /**
     * executeOnExecutor returns at once, so true only means the task was queued. Its own outcome
     * is reported by cNetworkPrinterService through the callback.
     */
    private boolean s_Print(String PrinterType,String KOT_PKey,String KOT_DispNo,String KOT_Time,String TID_DispNm,String DoDuplicate, mcCartOrders oCart, mcMobStationPrinters oStationPrinter, mcOIPrintingDispSetup oPrintDispSetup) {

        try{
            if(clsPrinterService == null || clsPrinterService.getStatus() != AsyncTask.Status.PENDING){
                clsPrinterService  = new cNetworkPrinterService(m_oContext,m_CallBackContext);
            }
            // Wait before sending a second job to the same printer
            if(m_csPrinterName.isEmpty() == false) {
                // Names are compared case-insensitively. For example, Kitchen1 and Kitchen2 both
                // set to "KP1" make the duplicate job block the calling thread for 1000 ms before
                // it starts.
                if (m_csPrinterName.equalsIgnoreCase(oStationPrinter.PrinterName) == true){
                    Thread.sleep(1000);
                }
            }
            // Records this printer so that the next job in the same cPrint instance can be checked
            // against it.
            m_csPrinterName = oStationPrinter.PrinterName;
            clsPrinterService.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,PrinterType,KOT_PKey,KOT_DispNo,KOT_Time,TID_DispNm,DoDuplicate, oCart,  oStationPrinter,oPrintDispSetup);
            // Counts each print task started in this run (a ticket may start none, or two with a duplicate).
            cGlobalData.g_inKOT_TypeCount++;
        }
        catch (Exception e) {
            // This also catches an InterruptedException from the sleep, and it returns false
            // without setting m_csError.
            return false;
        }

        return true;
    }


}
