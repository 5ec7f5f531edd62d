/*
 * Sends kitchen order tickets for one order to Epson station printers through the ePOS Print
 * library. PrintKOT is the entry point: for the requested printer type it checks the current
 * service's AllowPrinters, picks a display setup and a station printer from the global lists in
 * cGlobalData, and calls printKOT. printKOT probes the printer, splits the order's items into
 * print groups and calls printKOTData once per group; printKOTData builds the header, lets
 * cEpsonReceiptPrint add the item lines, then opens, sends to and closes the printer. Failures
 * become text in the static m_csError through the two status helpers, and PrintKOT appends that
 * text to the warning it passes to the callback listener.
 */
package com.dalretra.storedll.Printer;

import android.content.Context;

import com.epson.eposprint.Builder;
import com.epson.eposprint.EposException;
import com.epson.eposprint.Print;
import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;

/**
 * Instances hold the store, the system setup and the listener that receives every warning; each
 * print opens its own Print object, so the only state kept between calls is the two static status
 * strings.
 */
public class cDalreTraPrint extends Thread {

    private Context m_oContext = null;
    public iCallBackListener m_CallBackContext;
    /**
     * Static, so it is shared by every instance: PrintKOT clears it at the start of each call, the
     * status helpers write printer failure text into it, and PrintKOT appends it to the warning
     * text it sends to the callback.
     */
    public static String m_csError = "";
    /**
     * Static; set only when printKOTData finds no item lines for a ticket, and no code here clears
     * it.
     */
    public static String m_csKitchenPrintStatus = "";
    private mcStore m_oStore = null;
    private mcSystemSetup m_oSystemSetup = null;

    public cDalreTraPrint(Context oContext, mcStore oStore, mcSystemSetup oSystemSetup, iCallBackListener oInterface) {
        this.m_oContext = oContext;
        m_oStore = oStore;
        m_oSystemSetup = oSystemSetup;
        m_CallBackContext = oInterface;
    }

    public boolean PrintKitchenCopy(mcCartOrders oOrders, String P_csKOT_PKey, String P_csOrderNo, String P_csOrderType, String P_csPrintOnFrom, String P_csPrintOnTo) {
        mcOIPrintingDispSetup oOIPrintingDispSetup = new mcOIPrintingDispSetup();
        return false;
    }

    /**
     * Returns true when a ticket for the given printer type was sent. Each of the four type
     * branches (Kitchen, Bar, Salad, Others, compared ignoring case) acts only if the service's
     * AllowPrinters holds "All" or that type name. An unknown type matches no branch and returns
     * false. Most failures are reported to m_CallBackContext as warnings rather than thrown.
     */
    public boolean PrintKOT(mcCartOrders oOrders, String P_csPrinterType, String P_csKOT_PKey, String P_csOrderNo, String P_csOrderType, String P_csOrderNotes) {
        boolean lbIsPrintSuccess = false;
        // Starts as a default setup object and is replaced below only when the global
        // display-setup list has an entry for the requested type.
        mcOIPrintingDispSetup oOIPrintingDispSetup = new mcOIPrintingDispSetup();
        if (m_oStore == null) {
            return false;
        }
        if (m_oSystemSetup == null) {
            return false;
        }
        try {
            // Cleared so that a warning built later in this call shows only error text from this
            // call.
            m_csError = "";
            // Without the station printer list nothing is printed: the else branch warns and the
            // method returns false. At that point m_csError is still empty, so that warning
            // carries only its fixed text.
            if (cGlobalData.g_oStationPrintersLst != null) {
                // An empty AllowPrinters means the current service may use no printer, so nothing
                // is attempted.
                if (cGlobalData.g_oCurrentService.AllowPrinters.isEmpty()) {
                    m_CallBackContext.onCallBack("No Printer is assigned in service table.", eEnums.eErrorType.Warning);
                    return false;
                }
                /*////////////////////////////////////KITCHEN KOT*/
                if (P_csPrinterType.equalsIgnoreCase(eEnums.eKPType.Kitchen.toString())) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        // There is no break, so when several entries share the type, the last one
                        // in the list wins.
                        for (mcOIPrintingDispSetup oItem : cGlobalData.g_oOIPrintingDispSetupLst) {
                            // This comparison uses equals, which is case-sensitive, while the
                            // station printer types below are compared ignoring case.
                            if (oItem.PrinterType.equals(eEnums.eKPType.Kitchen.toString())) {
                                oOIPrintingDispSetup = oItem;
                            }
                        }
                    }
                    if (cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Kitchen")) {
                        // Only the first station printer whose type matches is used; the break
                        // after it stops the search whether or not printing succeeded. If none
                        // matches, no callback is made and the result stays false.
                        for (mcMobStationPrinters oMobStationPrintersItem : cGlobalData.g_oStationPrintersLst) {
                            if (oMobStationPrintersItem.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Kitchen1.toString())) {
                                // An empty PrinterName means the station row exists but has no
                                // printer, which is reported instead of tried.
                                if (!oMobStationPrintersItem.PrinterName.isEmpty()) {
                                    // N marks the primary copy; its result becomes the method's
                                    // result unless the duplicate below succeeds.
                                    lbIsPrintSuccess = printKOT(P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, "N", oOrders, oMobStationPrintersItem, oOIPrintingDispSetup);
                                    if (!lbIsPrintSuccess) {
                                        m_CallBackContext.onCallBack("Failed to print Kitchen items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Kitchen items. Please assign printer.", eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                    /*////////////////////////////////////DUPLICATE KITCHEN KOT*/
                    if ((cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Kitchen")) && m_oSystemSetup.DoDupKitchenPrint.equalsIgnoreCase("Y")) {
                        // The duplicate copy goes to the Kitchen2 printer only when
                        // DoDupKitchenPrint is Y in any case. Its success sets the result to true,
                        // but its failure leaves the primary result in place, so the Kitchen
                        // result is primary OR duplicate: a failed Kitchen1 with a working
                        // Kitchen2 still returns true.
                        for (mcMobStationPrinters oMobStationPrintersItem : cGlobalData.g_oStationPrintersLst) {
                            if (oMobStationPrintersItem.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Kitchen2.toString())) {
                                if (!oMobStationPrintersItem.PrinterName.isEmpty()) {
                                    // Y makes printKOTData print the header with [Duplicate] after
                                    // the type name.
                                    if (printKOT(P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, "Y", oOrders, oMobStationPrintersItem, oOIPrintingDispSetup)) {
                                        lbIsPrintSuccess = true;
                                    } else {
                                        m_CallBackContext.onCallBack("Failed to print duplicate kot. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to duplicate kot items. Please assign printer.", eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                }

                /*////////////////////////////////////BAR KOT*/
                if (P_csPrinterType.equalsIgnoreCase(eEnums.eKPType.Bar.toString())) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        for (mcOIPrintingDispSetup oItem : cGlobalData.g_oOIPrintingDispSetupLst) {
                            if (oItem.PrinterType.equals(eEnums.eKPType.Bar.toString())) {
                                oOIPrintingDispSetup = oItem;
                            }
                        }
                    }
                    if (cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Bar")) {
                        // Same lookup as Kitchen, using the first Bar station printer and the Bar
                        // display setup chosen above; this type has no duplicate copy.
                        for (mcMobStationPrinters oMobStationPrintersItem : cGlobalData.g_oStationPrintersLst) {
                            if (oMobStationPrintersItem.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Bar.toString())) {
                                if (!oMobStationPrintersItem.PrinterName.isEmpty()) {
                                    lbIsPrintSuccess = printKOT(P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, "N", oOrders, oMobStationPrintersItem, oOIPrintingDispSetup);
                                    if (!lbIsPrintSuccess) {
                                        m_CallBackContext.onCallBack("Failed to print Bar items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Bar items. Please assign printer.", eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                }

                /*////////////////////////////////////SALAD KOT*/
                if (P_csPrinterType.equalsIgnoreCase(eEnums.eKPType.Salad.toString())) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        for (mcOIPrintingDispSetup oItem : cGlobalData.g_oOIPrintingDispSetupLst) {
                            if (oItem.PrinterType.equals(eEnums.eKPType.Salad.toString())) {
                                oOIPrintingDispSetup = oItem;
                            }
                        }
                    }
                    if (cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Salad")) {
                        // Same pattern for Salad, with its own station printer type and warning
                        // texts.
                        for (mcMobStationPrinters oMobStationPrintersItem : cGlobalData.g_oStationPrintersLst) {
                            if (oMobStationPrintersItem.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Salad.toString())) {
                                if (!oMobStationPrintersItem.PrinterName.isEmpty()) {
                                    lbIsPrintSuccess = printKOT(P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, "N", oOrders, oMobStationPrintersItem, oOIPrintingDispSetup);
                                    if (!lbIsPrintSuccess) {
                                        m_CallBackContext.onCallBack("Failed to print Salad items. Verify that the printer is active/online. " + m_csError, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    m_CallBackContext.onCallBack("No printer is assigned to Salad items. Please assign printer.", eEnums.eErrorType.Warning);
                                }
                                break;
                            }
                        }
                    }
                }

                /*////////////////////////////////////Other KOT*/
                if (P_csPrinterType.equalsIgnoreCase(eEnums.eKPType.Others.toString())) {
                    if (cGlobalData.g_oOIPrintingDispSetupLst != null) {
                        for (mcOIPrintingDispSetup oItem : cGlobalData.g_oOIPrintingDispSetupLst) {
                            if (oItem.PrinterType.equals(eEnums.eKPType.Others.toString())) {
                                oOIPrintingDispSetup = oItem;
                            }
                        }
                    }
                    if (cGlobalData.g_oCurrentService.AllowPrinters.contains("All") || cGlobalData.g_oCurrentService.AllowPrinters.contains("Others")) {
                        // Same pattern for Others; each type's warnings name the type so the user
                        // can tell which printer failed.
                        for (mcMobStationPrinters oMobStationPrintersItem : cGlobalData.g_oStationPrintersLst) {
                            if (oMobStationPrintersItem.PrinterType.equalsIgnoreCase(eEnums.ePrinterType.Others.toString())) {
                                if (!oMobStationPrintersItem.PrinterName.isEmpty()) {
                                    lbIsPrintSuccess = printKOT(P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, "N", oOrders, oMobStationPrintersItem, oOIPrintingDispSetup);
                                    if (!lbIsPrintSuccess) {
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
            } else {
                m_CallBackContext.onCallBack("Printer Setup is not found. " + m_csError, eEnums.eErrorType.Warning);
            }
        } catch (Exception ex) {
            // Any runtime exception in the checks or the printing ends here: its message is kept
            // in m_csError and false is returned with no callback.
            m_csError = ex.getMessage();
            return false;
        }
        return lbIsPrintSuccess;
    }

    /**
     * Prints one ticket per print group of the order to a single station printer. It returns true
     * only if every group prints.
     */
    private boolean printKOT(String P_csPrinterType, String P_csKOT_PKey, String P_csOrderNo, String P_csOrderType, String P_csOrderNotes, String P_csDuplicate, mcCartOrders oOrders, mcMobStationPrinters oMobStationPrintersItem, mcOIPrintingDispSetup oOIPrintingDispSetup) {
        boolean lbPrintStatus = false;
        try {
            // The printer is opened and closed once as a probe before any ticket is built; if that
            // fails, m_csError already holds the reason and no group is printed.
            boolean lsPrinterIsActive = CheckPrinterIsActive(oMobStationPrintersItem);
            if (!lsPrinterIsActive) {
                return lbPrintStatus;
            }
            // Line width in characters handed to the receipt builder. It comes from PrintFormat
            // with "F2" removed: "F242" gives 42. A non-numeric format such as "Epson33A" throws
            // and falls back to 48, as does 0 or a negative number.
            Integer liTextAlignRight = 48;
            try {
                liTextAlignRight = Integer.parseInt(oMobStationPrintersItem.PrintFormat.replace("F2", ""));
                if (liTextAlignRight <= 0) {
                    liTextAlignRight = 48;
                }
            } catch (Exception ex) {
                liTextAlignRight = 48;
            }
            /*collect the distinct print groups, separated by ">>"*/
            String lcQry1 = ">>";
            String[] oPrintGroup = null;
            // The grouping key depends on PrintGroupOn, read from the global g_oSystemSetup rather
            // than the one given to the constructor: Counter groups by PrintCode, Category by
            // StoreCategory_Name, Department by Location_Name. Any other setting, Service
            // included, leaves the string as ">>", so one ungrouped ticket is printed. Only items
            // for this printer type and this KOT key whose MarkForHold is N count.
            if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Counter.toString())) {
                for (mcCartOrderItems item : oOrders.OrderItems) {
                    if (item.Printer.equalsIgnoreCase(P_csPrinterType)) {
                        if (item.KOT_PKey.equalsIgnoreCase(P_csKOT_PKey)) {
                            if (item.MarkForHold.equalsIgnoreCase("N")) {
                                // Wrapping the key in the separator on both sides stops a partial
                                // match: with ">>AB>>" already present, "B" is still added because
                                // ">>B>>" is not found.
                                String tmp = ">>" + item.PrintCode + ">>";
                                if (!lcQry1.contains(tmp)) {
                                    lcQry1 += item.PrintCode + ">>";
                                }
                            }
                        }
                    }
                }
            } else if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Category.toString())) {
                for (mcCartOrderItems item : oOrders.OrderItems) {
                    if (item.Printer.equalsIgnoreCase(P_csPrinterType)) {
                        if (item.KOT_PKey.equalsIgnoreCase(P_csKOT_PKey)) {
                            if (item.MarkForHold.equalsIgnoreCase("N")) {
                                String tmp = ">>" + item.StoreCategory_Name + ">>";
                                if (!lcQry1.contains(tmp)) {
                                    lcQry1 += item.StoreCategory_Name + ">>";
                                }
                            }
                        }
                    }
                }
            } else if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Department.toString())) {
                for (mcCartOrderItems item : oOrders.OrderItems) {
                    if (item.Printer.equalsIgnoreCase(P_csPrinterType)) {
                        if (item.KOT_PKey.equalsIgnoreCase(P_csKOT_PKey)) {
                            if (item.MarkForHold.equalsIgnoreCase("N")) {
                                String tmp = ">>" + item.Location_Name + ">>";
                                if (!lcQry1.contains(tmp)) {
                                    lcQry1 += item.Location_Name + ">>";
                                }
                            }
                        }
                    }
                }
            }
            // Trims the outer separators. Example: items with codes A, B, A build ">>A>>B>>",
            // which becomes "A>>B" and splits into A and B. With no matching items the string
            // stays ">>" (length 2) and oPrintGroup stays null.
            if (lcQry1.length() > 2) {
                lcQry1 = lcQry1.substring(2, lcQry1.length() - 2);
                oPrintGroup = lcQry1.split(">>");
            }
            if (oPrintGroup != null) {
                // Each group is a separate ticket with its own open, send and close. lbPrintStatus
                // stays true only if every group prints.
                lbPrintStatus = true;
                for (int i = 0; i < oPrintGroup.length; i++) {
                    lbPrintStatus = printKOTData(liTextAlignRight, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, P_csDuplicate, oPrintGroup[i], oOrders, oMobStationPrintersItem, oOIPrintingDispSetup) && lbPrintStatus;
                }
            } else {
                // No groups: one ticket with an empty group name, which printKOTData prints
                // without a group line and, outside Service mode, fills through the custom layout.
                lbPrintStatus = printKOTData(liTextAlignRight, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, P_csOrderNotes, P_csDuplicate, "", oOrders, oMobStationPrintersItem, oOIPrintingDispSetup);
            }
        } catch (Exception ex) {
            /*any failure is reported as not printed*/
            m_csError = " " + ex.toString();
        }
        return lbPrintStatus;
    }

    /**
     * Builds and sends one ticket for one print group and returns true only after sendData
     * completes without an EposException. Only ModelName Epson (any case) is handled; for any
     * other model nothing is built or sent, false is returned and the default status texts go into
     * m_csError. P_csPrintWidth is the character width worked out in printKOT.
     */
    private boolean printKOTData(int P_csPrintWidth, String P_csPrinterType, String P_csKOT_PKey, String P_csOrderNo, String P_csOrderType, String P_csOrderNotes, String P_csDuplicate, String P_csPrintGroup, mcCartOrders oOrders, mcMobStationPrinters oMobStationPrintersItem, mcOIPrintingDispSetup oOIPrintingDispSetup) {
        boolean lbPrintStatus = false;
        Print oEpsonPrint = new Print();
        // Stays at -999999 unless an EposException supplies a status, so a failure without one
        // gets the default text in fn_CheckEpsonPrinterErrorStatus.
        int status = -999999;
        // One-element array passed to sendData and set from the EposException's printer status;
        // fn_CheckEpsonPrinterStatus reads it after a failure. If it is still 0, no case matches
        // and the default text is appended.
        int[] battery = new int[1];
        try {
            if (oMobStationPrintersItem.ModelName.equalsIgnoreCase("Epson")) {
                Builder builder = null;
                // The Epson33A and Epson40B formats get a TM-U220 command builder; every other
                // format gets TM-T88V.
                if (oMobStationPrintersItem.PrintFormat.equalsIgnoreCase("Epson33A") || oMobStationPrintersItem.PrintFormat.equalsIgnoreCase("Epson40B")) {
                    builder = new Builder("TM-U220", Builder.MODEL_ANK);
                } else {
                    builder = new Builder("TM-T88V", Builder.MODEL_ANK);
                }
                builder.addTextLang(Builder.LANG_EN);
                // The third style flag is on (emphasis in the ePOS Builder argument order) for the
                // header, and size 1 by 2 doubles only the height.
                builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.TRUE, -1);
                builder.addTextAlign(Builder.ALIGN_CENTER);
                builder.addTextSize(1, 2);
                // Header example: type Kitchen gives "*** Kitchen ***", or "*** Kitchen[Duplicate]
                // ***" when P_csDuplicate is Y.
                String lcKType = "*** " + P_csPrinterType + " ***\n";
                if (P_csDuplicate.equals("Y")) {
                    lcKType = "*** " + P_csPrinterType + "[Duplicate]" + " ***\n";
                }
                builder.addText(lcKType);
                // The group name line appears only when grouping produced a name; the ungrouped
                // ticket goes straight to the items.
                if (!P_csPrintGroup.isEmpty()) {
                    builder.addTextAlign(Builder.ALIGN_CENTER);
                    builder.addTextSize(1, 2);
                    builder.addText(P_csPrintGroup + " " + "\n");
                }
                // Back to normal size, left alignment and font A before the item lines are added.
                builder.addTextSize(1, 1);
                builder.addTextAlign(Builder.ALIGN_LEFT);
                builder.addTextFont(Builder.FONT_A);
                /*Start Building a receipt*/
                cEpsonReceiptPrint oReceiptPrint = new cEpsonReceiptPrint();
                boolean lbIsOrderItem = false;
                // Service mode ignores the group and lists items through the service layout.
                // Counter, Category and Department need a non-empty group; an empty group, or any
                // other setting, uses the custom layout. Each call adds lines to builder and
                // returns whether any item was written.
                if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Service.toString())) {
                    lbIsOrderItem = oReceiptPrint.fn_GetKitchenPrintData_ViaService(P_csPrintWidth, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, oMobStationPrintersItem.Language_Mode, P_csOrderNotes, oOrders, builder, oOIPrintingDispSetup);
                } else if (!P_csPrintGroup.isEmpty() && cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Counter.toString())) {
                    lbIsOrderItem = oReceiptPrint.fn_GetKitchenPrintData_ViaPrintCode(P_csPrintWidth, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, oMobStationPrintersItem.Language_Mode, P_csOrderNotes, P_csPrintGroup, oOrders, builder, oOIPrintingDispSetup);
                } else if (!P_csPrintGroup.isEmpty() && cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Category.toString())) {
                    lbIsOrderItem = oReceiptPrint.fn_GetKitchenPrintData_ViaCategory(P_csPrintWidth, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, oMobStationPrintersItem.Language_Mode, P_csOrderNotes, P_csPrintGroup, oOrders, builder, oOIPrintingDispSetup);
                } else if (!P_csPrintGroup.isEmpty() && cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Department.toString())) {
                    lbIsOrderItem = oReceiptPrint.fn_GetKitchenPrintData_ViaDepartment(P_csPrintWidth, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, oMobStationPrintersItem.Language_Mode, P_csOrderNotes, P_csPrintGroup, oOrders, builder, oOIPrintingDispSetup);
                } else {
                    lbIsOrderItem = oReceiptPrint.fn_GetKitchenPrintData_Custom(P_csPrintWidth, P_csPrinterType, P_csKOT_PKey, P_csOrderNo, P_csOrderType, oMobStationPrintersItem.Language_Mode, P_csOrderNotes, oOrders, builder, oOIPrintingDispSetup);
                }
                builder.addTextSize(1, 1);
                /*Add cut*/
                if (lbIsOrderItem) {
                    // The cut, open and send happen only when item lines exist, so an empty ticket
                    // never reaches the printer.
                    builder.addCut(Builder.CUT_FEED);
                    /*connect printer*/
                    oEpsonPrint.openPrinter(0, oMobStationPrintersItem.PrinterName);
                    /*print data*/
                    int timeout = 20000;
                    // Waits up to 20000 ms for the printer; an EposException here skips setting
                    // lbPrintStatus to true.
                    oEpsonPrint.sendData(builder, timeout, battery);
                    /*Clear*/
                    builder.clearCommandBuffer();
                    lbPrintStatus = true;
                } else {
                    // Empty ticket: returns false at once. The finally block still closes the
                    // printer, but the status text below is not produced, so m_csError is left as
                    // it was.
                    m_csKitchenPrintStatus = "NO RECEORD FOUND";
                    return false;
                }
            }
        } catch (EposException e) {
            // Other exception types are not caught here; they pass through the finally block to
            // printKOT's catch.
            status = e.getErrorStatus();
            battery[0] = e.getPrinterStatus();
            lbPrintStatus = false;
        } finally {
            try {
                // Runs on every path, including the early return and the non-Epson case.
                oEpsonPrint.closePrinter();
            } catch (EposException ex) {
                ex.printStackTrace();
            }
        }
        // Error status first, then printer status: the first helper replaces m_csError and the
        // second appends to it, so the reverse order would lose the printer status text.
        if (!lbPrintStatus) {
            fn_CheckEpsonPrinterErrorStatus(status);
            fn_CheckEpsonPrinterStatus(battery[0]);
        }
        return lbPrintStatus;
    }

    /**
     * Probes the printer by opening and then closing it, without sending anything. Returns false
     * after writing both status texts into m_csError when openPrinter throws an EposException, and
     * true otherwise.
     */
    private boolean CheckPrinterIsActive(mcMobStationPrinters oMobStationPrintersItem) {
        boolean lbPrintStatus = true;
        Print oEpsonPrint = new Print();
        int status = 0;
        int[] battery = new int[1];
        try {
            /*connect printer*/
            oEpsonPrint.openPrinter(0, oMobStationPrintersItem.PrinterName);
        } catch (EposException e) {
            status = e.getErrorStatus();
            battery[0] = e.getPrinterStatus();
            fn_CheckEpsonPrinterErrorStatus(status);
            fn_CheckEpsonPrinterStatus(battery[0]);
            lbPrintStatus = false;
            // The return inside catch still runs the finally block, so the probe's Print object is
            // closed on failure too.
            return lbPrintStatus;
        } finally {
            try {
                oEpsonPrint.closePrinter();
            } catch (EposException ex) {
                ex.printStackTrace();
            }
        }
        return lbPrintStatus;
    }

    /**
     * Replaces m_csError with the text for an ePOS error status. Unlisted codes, including the
     * -999999 default from printKOTData, get the same text as 0. The return value is always false,
     * and the callers ignore it.
     */
    private boolean fn_CheckEpsonPrinterErrorStatus(int status) {
        try {
            // Each text starts with a space so it reads correctly when PrintKOT appends it after
            // its own sentence.
            switch (status) {
                case 0:
                    m_csError = " Either printer is offline or not setup properly. Please check the printer.";
                    break;
                case 1:
                    m_csError = " Invalid data was passed. Failed to print.";
                    break;
                case 2:
                    m_csError = " Failed to open print processing.";
                    break;
                case 3:
                    m_csError = " Failed to connect to the printer. Failed to print.";
                    break;
                case 4:
                    m_csError = " Printer is taking too much time to print. Failed to print.";
                    break;
                case 5:
                    m_csError = " Printer is showing memory error. Failed to print.";
                    break;
                case 6:
                    m_csError = " Illegal operation is performing. Failed to print.";
                    break;
                case 7:
                    m_csError = " Printer is not able to process the printing data.";
                    break;
                case 8:
                    m_csError = " Following function is not supported by the printer. Failed to print.";
                    break;
                case 9:
                    m_csError = " Printer is offline. Failed to print.";
                    break;
                case 255:
                    m_csError = " Some internal error occured in printer. Failed to print.";
                    break;
                default:
                    m_csError = " Either printer is offline or not setup properly. Please check the printer.";
                    break;
            }
            return false;
        } catch (Exception e) {
            m_csError = " Some internal error occured in printer.";
            return false;
        }
    }

    /**
     * Appends text for the printer status. A status with two or more bits set (1 plus 32 gives 33,
     * for example) appends the text for each known bit; otherwise the switch matches exact values.
     * It always returns false.
     */
    private boolean fn_CheckEpsonPrinterStatus(int status) {
        try {
            // Keeps only the bits that have their own case below; other bits are dropped on the
            // bit-by-bit path.
            int liKnownBits = status & (1 | 4 | 8 | 32 | 1024 | 2048 | 131072 | 524288);
            // Example: 33 has two bits set and known bits 33, so the loop calls this method with 1
            // and then 32, appending two texts. A status with several bits but none of them known
            // skips the loop and reaches the default case.
            if (Integer.bitCount(status) > 1 && liKnownBits != 0) {
                // liBit walks 1, 2, 4 and so on up to the sign bit, and becomes 0 after the last
                // shift, so the loop runs 32 times.
                for (int liBit = 1; liBit != 0; liBit <<= 1) {
                    if ((liKnownBits & liBit) != 0) {
                        // Each recursive call has exactly one bit set, so it goes straight to the
                        // switch and cannot recurse again.
                        fn_CheckEpsonPrinterStatus(liBit);
                    }
                }
                return false;
            }
            switch (status) {
                case 1:
                    m_csError += " No response from the printer. Failed to print.";
                    break;
                case 4:
                    m_csError += " Battery offline status. Failed to print.";
                    break;
                case 8:
                    m_csError += " Printer is offline.";
                    break;
                case 32:
                    m_csError += " Printer cover is open. Failed to print.";
                    break;
                case 1024:
                    m_csError += " Some mechanical error occurred. Failed to print.";
                    break;
                case 2048:
                    m_csError += " An autocutter error occurred. Failed to print.";
                    break;
                // Both bit values give the same paper text.
                case 131072:
                case 524288:
                    m_csError += " No paper in roll paper end sensor. Failed to print.";
                    break;
                // Also reached for 0 and for a single unknown bit.
                default:
                    m_csError += " Either printer is offline or not setup properly. Please check the printer.";
            }
            return false;
        } catch (Exception e) {
            m_csError += " Some internal error occured in printer.";
            return false;
        }
    }
}
