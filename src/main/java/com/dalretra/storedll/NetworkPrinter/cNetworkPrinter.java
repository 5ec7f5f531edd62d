/*
 * Writes KOT tickets for one printer into a PrintWriter as formatting codes and text. printKOT
 * collects the distinct print groups of the order items routed to that printer, choosing the
 * grouping key from the global PrintGroupOn setting (counter print code, category or department).
 * It then calls printKOTData once per group, or once with no group. Each call writes a header,
 * hands the body to cNetworkPrinterReceipt and ends with a cut feed. Failures go to the
 * iCallBackListener given to the constructor. A separate pair of private helpers turns ePOS Print
 * error and printer status codes into text kept in the static m_csError, which is shared by every
 * instance.
 */
package com.dalretra.storedll.NetworkPrinter;

import android.content.Context;

import com.epson.eposprint.EposException;
import com.epson.eposprint.Print;
import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;

import java.io.PrintWriter;

/**
 * printKOT is called directly by its caller, as cNetworkPrinterService does, so printing runs on
 * the calling thread rather than on this thread object.
 */
public class cNetworkPrinter extends Thread {

    /*
     * Class Name : cNetworkPrinter
     * Application/Function : Printing Management.
     */

    //Class Variables

    public static String m_csError = "";
    /**
     * Receives every failure raised here; cNetworkPrinterService passes itself, so each message is
     * recorded against its printer type and KOT key.
     */
    public iCallBackListener m_oCallBackContext;
    private Context m_oContext;

    //Constructor
    public cNetworkPrinter(Context context, iCallBackListener callBackContext) {
        m_oContext = context;
        m_oCallBackContext = callBackContext;
    }

    //Methods

    /* @Region :Data Printing*/

    public boolean printKOT(String printerType, String csKOT_PKey, String KOT_Number, String TableName, String createdBy, String isDuplicate, mcCartOrders OH, mcMobStationPrinters PrinterMaster, mcOIPrintingDispSetup SystemSetup, PrintWriter Writer) {
        // Holds the result of the most recent printKOTData call, so with several groups only the
        // last group's result is returned.
        boolean bPrinted = false;
        Integer inColumn;
        String csPrintCode;
        String[] areaWisePrintCode;
        try {
            try {
                // The column count is PrintFormat with every "F2" removed, e.g. "F232" gives 32. A
                // zero or negative result falls back to 48, and so does non-numeric text. A null
                // PrintFormat also falls back, because its NullPointerException is caught here
                // too.
                inColumn = Integer.parseInt(PrinterMaster.PrintFormat.replace("F2", ""));
                if (inColumn <= 0)
                    inColumn = 48;
            } catch (Exception e) {
                inColumn = 48;
            }
            //Collect the distinct print groups of the items assigned to this printer
            if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Counter.toString())) {
                csPrintCode = ">>";
                for (mcCartOrderItems oOI : OH.OrderItems) {
                    if (oOI.Printer.equalsIgnoreCase(printerType) && oOI.KOT_PKey.equalsIgnoreCase(csKOT_PKey) && oOI.MarkForHold.equalsIgnoreCase("N")) //Print only those categories which are assigned to the current printer
                    {
                        //Check if the object oOI.PrintCode is not already added to the csPrintCode list
                        if (csPrintCode.contains(">>" + oOI.PrintCode + ">>") == false)
                            csPrintCode += oOI.PrintCode + ">>";
                    }
                }

            } else if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Category.toString())) {
                // Same filter as the counter branch, but entries are keyed by StoreCategory_Name.
                csPrintCode = ">>";
                for (mcCartOrderItems oOI : OH.OrderItems) {
                    if (oOI.Printer.equalsIgnoreCase(printerType) && oOI.KOT_PKey.equalsIgnoreCase(csKOT_PKey) && oOI.MarkForHold.equalsIgnoreCase("N")) //Print only those categories which are assigned to the current printer
                    {
                        //Check if the object oOI.StoreCategory_Name is not already added to the csPrintCode list
                        if (csPrintCode.contains(">>" + oOI.StoreCategory_Name + ">>") == false)
                            csPrintCode += oOI.StoreCategory_Name + ">>";

                    }
                }
            } else if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Department.toString())) {
                // Same filter again, keyed by Location_Name.
                csPrintCode = ">>";
                for (mcCartOrderItems oOI : OH.OrderItems) {
                    if (oOI.Printer.equalsIgnoreCase(printerType) && oOI.KOT_PKey.equalsIgnoreCase(csKOT_PKey) && oOI.MarkForHold.equalsIgnoreCase("N")) //Print only those categories which are assigned to the current printer
                    {
                        //Check if the object oOI.Location_Name is not already added to the csPrintCode list
                        if (csPrintCode.contains(">>" + oOI.Location_Name + ">>") == false)
                            csPrintCode += oOI.Location_Name + ">>";

                    }
                }
            } else
                csPrintCode = ">>";


            // Service mode and any other PrintGroupOn value leave just ">>", as does a branch
            // where no item matched; both become null and give one ungrouped ticket. For
            // ">>BAR>>GRILL>>" the trim leaves "BAR>>GRILL". A single item with an empty group
            // name gives ">>>>", which trims to "" and splits into one empty entry, so one ticket
            // without a group line is printed.
            if (!csPrintCode.isEmpty() && !csPrintCode.equalsIgnoreCase(">>")) //Check if there is any print code present to print
                csPrintCode = csPrintCode.substring(2, csPrintCode.length() - 2);     //Remove first and last occurance of >> because we need to split the string based on >>
            else
                csPrintCode = null;

            if (csPrintCode != null) {
                // For "BAR>>GRILL" the split gives [BAR, GRILL], so printKOTData runs twice and
                // writes two complete tickets, each with its own header and cut.
                areaWisePrintCode = csPrintCode.split(">>");
                for (int i = 0; i < areaWisePrintCode.length; i++) {
                    bPrinted = printKOTData(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, createdBy, isDuplicate, areaWisePrintCode[i], OH, PrinterMaster, SystemSetup, Writer);

                }

            } else {
                // An empty group tells printKOTData to skip the group line and, outside Service
                // mode, to use the custom layout.
                bPrinted = printKOTData(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, createdBy, isDuplicate, "", OH, PrinterMaster, SystemSetup, Writer);
            }



        } catch (Exception ex) {
            // Any exception while grouping, such as a null setup or null item field, is reported
            // as Info. cNetworkPrinterService still records any non-Success type as a failure.
            bPrinted = false;
            m_oCallBackContext.onCallBack("No item foundto print.", eEnums.eErrorType.Info);
        }


        return bPrinted;
    }

    /**
     * Writes one complete ticket and returns the result of the receipt method it picked, or false
     * when an exception is thrown, which is reported as Error. The ticket consists of a centred
     * double-width header naming the printer type, with "[Duplicate]" added only when isDuplicate
     * is exactly "Y". After it come the group line, if any, the body and a cut feed.
     */
    private boolean printKOTData(int inColumn, String printerType, String csKOT_PKey, String KOT_Number, String TableName, String createdBy, String isDuplicate, String csPrintCode, mcCartOrders OH, mcMobStationPrinters PrinterMaster, mcOIPrintingDispSetup SystemSetup, PrintWriter Writer) {
        cNetworkPrinterReceipt m_oPrinterRecipet;
        boolean bPrinted = false;


        try {

            Writer.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
            Writer.print(cNetworkPrinterUtility.addTextHeight(1));
            Writer.print(cNetworkPrinterUtility.addTextWidth(2));

            if (isDuplicate.equals("Y")) {
                Writer.print("*** " + printerType + "[Duplicate] ***" + "\n");
            } else {
                Writer.print("*** " + printerType + " ***" + "\n");
            }

            // Only grouped tickets get a second header line. In Service mode or ungrouped printing
            // csPrintCode is empty, so the ticket goes straight from the title to the body.
            if (!csPrintCode.isEmpty()) {
                Writer.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
                Writer.print(cNetworkPrinterUtility.addTextHeight(1));
                Writer.print(cNetworkPrinterUtility.addTextWidth(2));
                Writer.print(csPrintCode + " " + "\n");
            }

            // Resets size and alignment and applies the default format before the body, so receipt
            // lines do not inherit the header style.
            Writer.print(cNetworkPrinterUtility.addTextHeight(1));
            Writer.print(cNetworkPrinterUtility.addTextWidth(1));
            Writer.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
            Writer.print(cNetworkPrinterUtility.addDefaultFormat());

            // A new receipt builder is created for each ticket and given this class's listener, so
            // its errors reach the same place.
            m_oPrinterRecipet = new cNetworkPrinterReceipt(m_oCallBackContext);

            //for service
            if (cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Service.toString())) {
                // csPrintCode is always empty in Service mode, because printKOT builds no groups
                // for it, so the Service layout takes no group.
                bPrinted = m_oPrinterRecipet.fn_GetKitchenPrintData_ViaService(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, PrinterMaster.Language_Mode, createdBy, OH, Writer, SystemSetup);
            }
            //for counter
            else if (!csPrintCode.isEmpty() && cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Counter.toString())) {
                // Counter, Category and Department need a non-empty group. With an empty one they
                // fall through to the custom layout, for example Counter mode when no item matched
                // this printer.
                bPrinted = m_oPrinterRecipet.fn_GetKitchenPrintData_ViaPrintCode(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, PrinterMaster.Language_Mode, createdBy, csPrintCode, OH, Writer, SystemSetup);
            } else if (!csPrintCode.isEmpty() && cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Category.toString())) {
                bPrinted = m_oPrinterRecipet.fn_GetKitchenPrintData_ViaCategory(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, PrinterMaster.Language_Mode, createdBy, csPrintCode, OH, Writer, SystemSetup);
            } else if (!csPrintCode.isEmpty() && cGlobalData.g_oSystemSetup.PrintGroupOn.equals(eEnums.ePrintGroupOn.Department.toString())) {
                bPrinted = m_oPrinterRecipet.fn_GetKitchenPrintData_ViaDepartment(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, PrinterMaster.Language_Mode, createdBy, csPrintCode, OH, Writer, SystemSetup);
            }
            //For only Printer
            else
                bPrinted = m_oPrinterRecipet.fn_GetKitchenPrintData_Custom(inColumn, printerType, csKOT_PKey, KOT_Number, TableName, PrinterMaster.Language_Mode, createdBy, OH, Writer, SystemSetup);
            // Every ticket that completes ends with the cut sequence, so each group in printKOT's
            // loop comes out as a separate slip.
            Writer.println(cNetworkPrinterUtility.addCutFeed());


        } catch (Exception ex) {
            // Only the exception message is reported. The method returns false unless the receipt
            // method had already returned true.
            m_oCallBackContext.onCallBack(ex.getMessage(), eEnums.eErrorType.Error);
        }


        return bPrinted;
    }

    /* @Region :Private Methods */

    private boolean CheckPrinterIsActive(mcMobStationPrinters PrinterInfo) {
        // Tries to open PrinterName through the ePOS Print API with device type 0; a successful
        // open means the printer is reachable. On failure the error status first overwrites
        // m_csError and the printer status is then appended, so these two calls must stay in this
        // order.
        Print EpsonPrinter = new Print();
        try {
            EpsonPrinter.openPrinter(0, PrinterInfo.PrinterName);
            return true;

        } catch (EposException exception) {
            fn_CheckEpsonPrinterErrorStatus(exception.getErrorStatus());
            fn_CheckEpsonPrinterStatus(exception.getPrinterStatus());
            return false;

        } finally {
            try {
                // Closing runs on both paths, including after a failed open; a failure to close is
                // only printed as a stack trace.
                EpsonPrinter.closePrinter();
            } catch (EposException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Maps an error status to a message and overwrites m_csError with it; codes not listed get the
     * generic offline message. It always returns false, so the return value carries nothing.
     */
    private boolean fn_CheckEpsonPrinterErrorStatus(int intValue) {
        try {
            switch (intValue)                //Check for all the error status that we receive and show the appropriate one according to the status code
            {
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
        } catch (Exception ex) {
            m_csError = " Some internal error occured in printer.";
        }
        return false;
    }

    /**
     * Appends a printer status message to m_csError, so it must run after
     * fn_CheckEpsonPrinterErrorStatus. Only exact values match: a status combining two listed
     * values, such as 40 from 8 plus 32, gets the default message. It always returns false.
     */
    private boolean fn_CheckEpsonPrinterStatus(int intValue) {
        try {
            switch (intValue)
            //Identify for all the printer status and append the error message appropriately
            {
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

                case 131072:
                    m_csError += " No paper in roll paper end sensor. Failed to print.";
                    break;

                case 524288:
                    m_csError += " No paper in roll paper end sensor. Failed to print.";
                    break;

                default:
                    m_csError += " Either printer is offline or not setup properly. Please check the printer.";
                    break;

            }
        } catch (Exception ex) {
            m_csError += " Some internal error occured in printer.";
        }
        return false;
    }
}
