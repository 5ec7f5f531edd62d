/*
 * Writes one kitchen ticket for an order to a PrintWriter, mixing printer formatting commands from
 * cNetworkPrinterUtility with text lines. Each public method follows the same path. It writes a
 * header with the employee, restaurant, service and table, date and column titles. It then
 * collects the order items routed to the requested station and ticket key, sorts them by parent
 * and own sequence number, and prints each one. Each item line gets a name from GetKOTItemName and
 * a style from the display setup. A footer follows with order number, ticket number, customer and
 * print time. The variants add one more item filter (print code, store category or location), or
 * group the items under service-type headings whose names come from the global service list. The
 * only instance state is the callback listener, which receives the message of every caught
 * exception before the method returns false or an empty name.
 */
package com.dalretra.storedll.NetworkPrinter;

import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Data.mcService;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Instances keep nothing but the callback, so one instance can build many tickets in turn, each
 * call writing only to the PrintWriter it is given.
 */
public class cNetworkPrinterReceipt {
    /**
     * Gets the exception message with error type Error whenever a ticket method or GetKOTItemName
     * catches an exception. It must be non-null, since the catch blocks call it directly and a
     * null listener would throw from inside the catch.
     */
    public iCallBackListener m_oCallBackContext;

    public cNetworkPrinterReceipt(iCallBackListener oCallBackContext)
    {
        // The listener is stored as given, and nothing is checked here.
        m_oCallBackContext=oCallBackContext;
    }
    /**
     * Builds the display text for one ticket line in three stages: choose a base name by display
     * mode, add a prefix by item type, then add a duplicate tag. Example: Type "ITEM",
     * StoreItem_Code "101", Name "Burger", empty KitchenDispNm, KPCnt 2, primary mode gives
     * "Burger", then "101-Burger", then "[DUPLICATE] 101-Burger". On any exception it reports the
     * message and returns "", which every ticket method treats as a reason to stop and return
     * false.
     */
    private String GetKOTItemName(mcCartOrderItems oCOrdItem, String sItemDispMode){
        String sItemName="";
        try{
            // Only the exact, case-sensitive value "Secondary" selects the alternate-name chain;
            // any other non-null mode uses the primary rule. A null mode throws here and is
            // caught, producing "".
            if(sItemDispMode.equals("Secondary")){

                // Secondary mode falls through AltNm, then KitchenDispNm, then Name, taking the
                // first non-empty one. These fields must be non-null because isEmpty is called on
                // them directly.
                if(!oCOrdItem.AltNm.isEmpty()){
                    sItemName=oCOrdItem.AltNm;
                }
                else if(!oCOrdItem.KitchenDispNm.isEmpty()){
                    sItemName=oCOrdItem.KitchenDispNm;
                }
                else {
                    sItemName=oCOrdItem.Name;
                }
            }
            else{
                // Primary mode starts from Name and replaces it with KitchenDispNm only when that
                // is non-empty. So with Name "Burger" and KitchenDispNm "BRG" the base name is
                // "BRG".
                sItemName=oCOrdItem.Name;
                if(!oCOrdItem.KitchenDispNm.isEmpty()){
                    sItemName=oCOrdItem.KitchenDispNm;
                }
            }
            // OPTION and KIT lines carry their quantity inside the name, because the ticket loops
            // print a separate quantity column only for type "ITEM". Example: Quantity 2, name
            // "Extra Cheese" gives "2  Extra Cheese" with two spaces. A quantity of zero or less
            // leaves the bare name.
            if(oCOrdItem.Type.equalsIgnoreCase("OPTION") || oCOrdItem.Type.equalsIgnoreCase("KIT"))
            {
                if(oCOrdItem.Quantity > 0) {
                    sItemName= oCOrdItem.Quantity + "  " + sItemName;
                }
            }
            else{
                // Every other type, ITEM included, is prefixed with its store item code and a
                // hyphen when that code is non-empty. An empty code leaves the name unchanged.
                if(!oCOrdItem.StoreItem_Code.isEmpty()){
                    sItemName= oCOrdItem.StoreItem_Code + "-" + sItemName;
                }
            }
            // The tag applies to ITEM, KIT and OPTION (case-insensitive) only when KPCnt is above
            // 1. A KPCnt of 0 or 1 adds nothing, and other types are never tagged whatever their
            // count.
            if((oCOrdItem.Type.equalsIgnoreCase("ITEM") || oCOrdItem.Type.equalsIgnoreCase("KIT") || oCOrdItem.Type.equalsIgnoreCase("OPTION")) && oCOrdItem.KPCnt>1) {
                sItemName = "[DUPLICATE] "+sItemName;
            }

            // The result is still "" when the chosen base name and every prefix are empty. Callers
            // read that the same way as a caught exception and abandon the ticket.
            return  "" + sItemName;
        }
        catch (Exception e){
            // The exception message goes to the listener, and the empty return makes the calling
            // ticket method stop with false.
            m_oCallBackContext.onCallBack(e.getMessage(), eEnums.eErrorType.Error);
            return "";
        }
    }

    /**KOT Printer Detail By Custom format*/
    public boolean fn_GetKitchenPrintData_Custom(int nPaperWidth,String sPrinterCode,String sKOTPkey,String sTicketNo,String sLastPrinted, String sItemDispMode,String sRestNm,mcCartOrders oOrder, PrintWriter oPrintWriter,mcOIPrintingDispSetup oPrintDispSetup) {
        // The method writes the whole header before knowing whether any item matches. When nothing
        // matches, only the header has been written and false is returned. True means at least one
        // item line and the full footer were written.
        List<mcCartOrderItems> oOrderList = new ArrayList<>();


        try {
            String sData = "";

            // The opening separator is built first and then written after the default-format
            // command, so the rule line prints in the printer's normal style.
            sData += cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.printf(sData);

            // The header names Mod_Emp_Name when it is non-blank after trimming, otherwise
            // Create_Emp_PKey. Mod_Emp_Name must be non-null, since trim is called on it
            // unguarded.
            String sCreateEmp = oOrder.Create_Emp_PKey;
            if (!oOrder.Mod_Emp_Name.trim().isEmpty()) {
                sCreateEmp = oOrder.Mod_Emp_Name;
            }


            // The employee and restaurant name are handed together with the paper width to
            // fnCreatePrintStringCustom, which builds this one header line from them.
            oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintStringCustom(sCreateEmp, sRestNm, nPaperWidth) + "\n");


            // The service title starts as Service_Code and is replaced by Service_Custom_Name when
            // that is non-empty.
            String sSrtNm = oOrder.Service_Code;

            if (!oOrder.Service_Custom_Name.isEmpty()) {
                sSrtNm = oOrder.Service_Custom_Name;
            }

            // A table suffix is added only when Tables_Name is non-empty. Example: custom name
            // "Dine In", table "T5", TotalSeat 4 gives "Dine In at T5(4)". Without a table the
            // title is just the service name.
            if (!oOrder.Tables_Name.isEmpty()) {
                sSrtNm += " at " + oOrder.Tables_Name + "(" + oOrder.TotalSeat + ")";
            }
            // The service title is the only header line printed centered at double height and
            // width. The three commands must precede the text so they apply to it.
            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
            oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(2));
            oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(2));
            oPrintWriter.print(sSrtNm + "\n");

            // Left alignment and the default format are restored right after the title, so the
            // following date line prints at normal size.
            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());

            // Pairs the order date with the last-printed time passed in by the caller on a single
            // line sized to the paper width.
            sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.Date, sLastPrinted, nPaperWidth);


            sData += "\n";

            oPrintWriter.printf(sData);

            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";

            oPrintWriter.printf(sData);

            // Column titles use a 10-character QTY field and center ITEM in the remaining width.
            // For a paper width of 48 that is 10 plus 38 characters. The item rows below use a
            // 5-character quantity field, not 10.
            sData = cNetworkPrinterUtility.fnCreatePrintString("QTY", 10, cNetworkPrinterUtility.eAlign.Left) + cNetworkPrinterUtility.fnCreatePrintString("ITEM", nPaperWidth - 10, cNetworkPrinterUtility.eAlign.Center) + "\n";
            oPrintWriter.printf(sData);
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.printf(sData);

            // Stays false unless the item section and footer are fully written.
            boolean blMach = false;

            // Salad, Bar and Others are matched after trimming and ignoring case. Any other
            // printer code, "Kitchen" or blank included, selects items whose Printer is "Kitchen".
            // Each item must also match the ticket key and have MarkForHold "N", so held items
            // never print. The key is trimmed only on the item side, so padding in sKOTPkey
            // prevents any match.
            if (sPrinterCode.trim().equalsIgnoreCase("Salad")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Salad") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Bar")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Bar") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Others")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Others") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            else {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Kitchen") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            // Nothing below runs for an empty selection, so no item lines or footer are written in
            // that case.
            if (oOrderList.size() > 0) {
                oOrderList.sort(new Comparator<mcCartOrderItems>() {
                    // Orders by Parent_Seq_No, then by Seq_No when parents tie, comparing both as
                    // Double values. Example: pairs (2,1), (1,2), (1,1) sort to (1,1), (1,2),
                    // (2,1), keeping rows that share a parent number together in their own
                    // sequence order.
                    @Override
                    public int compare(mcCartOrderItems o1, mcCartOrderItems o2) {
                        int irDirection = (Double.valueOf(o1.Parent_Seq_No)).compareTo(Double.valueOf(o2.Parent_Seq_No));
                        if (irDirection == 0) {
                            irDirection = (Double.valueOf(o1.Seq_No)).compareTo(Double.valueOf(o2.Seq_No));
                        }
                        // Folds the compareTo result into -1, 0 or 1. Since compareTo is already
                        // signed, the order is the same as returning it directly.
                        if (irDirection > 0) {
                            return 1;
                        } else if (irDirection < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });


                // Items print in the sorted order, each as an optional quantity, a styled name, an
                // optional note, then a blank spacer line.
                for (int i = 0; i < oOrderList.size(); i++) {
                    mcCartOrderItems oCartI = oOrderList.get(i);
                    String sQty = "";
                    String sType = oCartI.Type;

                    // Only a type exactly equal to "ITEM" after trimming (case-sensitive) gets the
                    // quantity column. OPTION and KIT quantities instead appear inside the name
                    // built by GetKOTItemName.
                    if (sType.trim().equals("ITEM")) {
                        sQty = String.valueOf(oCartI.Quantity);
                    }

                    String sItemNote = oCartI.InternalNote;
                    String sItem = GetKOTItemName(oCartI, sItemDispMode);

                    // An empty name stops the ticket at once with false. Lines already written for
                    // earlier items stay on the writer, and no footer follows.
                    if (sItem.isEmpty()) {
                        return false;
                    }


                    if (!sQty.trim().isEmpty()) {
                        // The quantity is padded into a 5-character left-aligned field. Bold and
                        // the height and width come from the setup's quantity settings, and the
                        // same font size is used for both dimensions.
                        final String sTmpQty = cNetworkPrinterUtility.fnCreatePrintString(sQty, 5, cNetworkPrinterUtility.eAlign.Left);
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getQty_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.printf(sTmpQty);
                    }
                    // OPTION lines use the modifier style. Every other type, KIT included, uses
                    // the item style. The style commands are sent before the name so they apply to
                    // it.
                    if (sType.equalsIgnoreCase("OPTION")) {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getModifier_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getModifier_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getModifier_FontSize()));
                    } else {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getItem_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getItem_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getItem_FontSize()));
                    }
                    oPrintWriter.print(sItem + "\n");

                    // A non-blank internal note prints on its own line, wrapped in parentheses and
                    // indented by a 5-character blank field that lines up with the quantity
                    // column. Example: "no onion" prints as "(no onion)" in the note style.
                    if (!sItemNote.trim().isEmpty()) {
                        sItemNote = "(" + sItemNote + ")";
                        oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintString(" ", 5, cNetworkPrinterUtility.eAlign.Left));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getKNote_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.print(sItemNote + "\n");
                    }

                    // Resets to the default format and 1x size before the spacer line. This keeps
                    // the next item's quantity or name from inheriting this item's style.
                    oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                    oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                    oPrintWriter.printf(" " + "\n");

                }
                // Sizes and default format are reset once more before the closing separator that
                // starts the footer.
                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");


                // The footer shows Orders_Disp_PKey unless it is blank after trimming, in which
                // case Orders_PKey is used. Example: a display key of "  " falls back to the raw
                // key.
                sData = "Order# " + (oOrder.Orders_Disp_PKey.trim().isEmpty() ? oOrder.Orders_PKey : oOrder.Orders_Disp_PKey) + "\n";
                // The order-number bold setting is not cleared until just before the "Printed on"
                // line. It therefore also covers the ticket line and any customer line.
                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getOrderNo_IsBold()));
                oPrintWriter.printf(sData);

                sData = "Ticket# " + sTicketNo + "\n";
                oPrintWriter.printf(sData);

                // The customer line is written only for a non-empty customer name and pairs that
                // name with CusPhone across the paper width.
                if (!oOrder.getCusName().isEmpty()) {
                    sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.getCusName(), oOrder.CusPhone, nPaperWidth) + "\n";
                    oPrintWriter.printf(sData);
                }

                // The closing line is centered across the full paper width, after a default-format
                // reset, which ends the bold applied above.
                sData = cNetworkPrinterUtility.fnCreatePrintString("Printed on " + sLastPrinted, nPaperWidth, cNetworkPrinterUtility.eAlign.Center) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(sData);

                // Reached only after every selected item and the whole footer were written without
                // an empty name or exception.
                blMach = true;

            }

            return blMach;
        } catch (Exception e) {
            // Any runtime exception, such as a null field met while filtering or formatting, is
            // reported to the listener. Output already written stays on the writer, and false is
            // returned.
            m_oCallBackContext.onCallBack(e.getMessage(), eEnums.eErrorType.Error);
            return false;
        }

    }


    /**KOT Printer Detail By Custom format, filtered by assigned print code*/
    public boolean fn_GetKitchenPrintData_ViaPrintCode(int nPaperWidth, String sPrinterCode, String sKOTPkey, String sTicketNo, String sLastPrinted, String sItemDispMode, String sRestNm,String sCodeName, mcCartOrders oOrder, PrintWriter oPrintWriter, mcOIPrintingDispSetup oPrintDispSetup) {
        // Writes the same header, item rows and footer as fn_GetKitchenPrintData_Custom. The only
        // difference is that an item must also have a PrintCode equal to sCodeName, ignoring case,
        // so one station's items can be split into several tickets by print code.
        List<mcCartOrderItems> oOrderList = new ArrayList<>();


        try {
            String sData = "";

            sData += cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.printf(sData);

            String sCreateEmp = oOrder.Create_Emp_PKey;
            if (!oOrder.Mod_Emp_Name.trim().isEmpty()) {
                sCreateEmp = oOrder.Mod_Emp_Name;
            }


            oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintStringCustom(sCreateEmp, sRestNm, nPaperWidth) + "\n");


            String sSrtNm = oOrder.Service_Code;

            if (!oOrder.Service_Custom_Name.isEmpty()) {
                sSrtNm = oOrder.Service_Custom_Name;
            }

            if (!oOrder.Tables_Name.isEmpty()) {
                sSrtNm += " at " + oOrder.Tables_Name + "(" + oOrder.TotalSeat + ")";
            }
            // Unlike the Custom method, this one applies the default format before centering, so
            // the title starts from a known style.
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
            oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(2));
            oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(2));
            oPrintWriter.printf(sSrtNm + "\n");

            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());

            sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.Date, sLastPrinted, nPaperWidth);


            sData += "\n";

            oPrintWriter.printf(sData);

            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";

            oPrintWriter.printf(sData);

            // The column titles follow the same 10-character QTY and remaining-width ITEM layout
            // as the other methods.
            sData = cNetworkPrinterUtility.fnCreatePrintString("QTY", 10, cNetworkPrinterUtility.eAlign.Left) + cNetworkPrinterUtility.fnCreatePrintString("ITEM", nPaperWidth - 10, cNetworkPrinterUtility.eAlign.Center) + "\n";
            oPrintWriter.printf(sData);
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.printf(sData);

            boolean blMach = false;

            // The station rules are the same as in the Custom method, with the PrintCode test
            // added. PrintCode is compared untrimmed and must be non-null. Example: sCodeName
            // "grill" matches PrintCode "GRILL" but not "GRILL ".
            if (sPrinterCode.trim().equalsIgnoreCase("Salad")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Salad") && dbData.PrintCode.equalsIgnoreCase(sCodeName) &&dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Bar")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Bar") &&dbData.PrintCode.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Others")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Others") &&dbData.PrintCode.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            else {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Kitchen") &&dbData.PrintCode.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            // With no item passing all four tests, nothing further is written and false is
            // returned after the header.
            if (oOrderList.size() > 0) {
                oOrderList.sort(new Comparator<mcCartOrderItems>() {
                    // Sorts by parent sequence, then own sequence, both compared as Double values,
                    // as in the Custom method.
                    @Override
                    public int compare(mcCartOrderItems o1, mcCartOrderItems o2) {
                        int irDirection = (Double.valueOf(o1.Parent_Seq_No)).compareTo(Double.valueOf(o2.Parent_Seq_No));
                        if (irDirection == 0) {
                            irDirection = (Double.valueOf(o1.Seq_No)).compareTo(Double.valueOf(o2.Seq_No));
                        }
                        if (irDirection > 0) {
                            return 1;
                        } else if (irDirection < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });


                for (int i = 0; i < oOrderList.size(); i++) {
                    mcCartOrderItems oCartI = oOrderList.get(i);
                    String sQty = "";
                    String sType = oCartI.Type;

                    // The quantity column again applies only to a type exactly "ITEM".
                    if (sType.trim().equals("ITEM")) {
                        sQty = String.valueOf(oCartI.Quantity);
                    }

                    String sItemNote = oCartI.InternalNote;
                    String sItem = GetKOTItemName(oCartI, sItemDispMode);

                    // An empty name ends the ticket partway with false, leaving earlier item lines
                    // on the writer.
                    if (sItem.isEmpty()) {
                        return false;
                    }


                    // Quantity, modifier, item and note styles are chosen exactly as in the Custom
                    // method, from the same display setup getters.
                    if (!sQty.trim().isEmpty()) {
                        final String sTmpQty = cNetworkPrinterUtility.fnCreatePrintString(sQty, 5, cNetworkPrinterUtility.eAlign.Left);
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getQty_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.printf(sTmpQty);
                    }
                    if (sType.equalsIgnoreCase("OPTION")) {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getModifier_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getModifier_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getModifier_FontSize()));
                    } else {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getItem_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getItem_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getItem_FontSize()));
                    }
                    oPrintWriter.printf(sItem + "\n");

                    // The note indentation uses the same 5-character blank field as the quantity
                    // column.
                    if (!sItemNote.trim().isEmpty()) {
                        sItemNote = "(" + sItemNote + ")";
                        oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintString(" ", 5, cNetworkPrinterUtility.eAlign.Left));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getKNote_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.printf(sItemNote + "\n");
                    }

                    // Each item ends with a default-format, 1x-size blank spacer line.
                    oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                    oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                    oPrintWriter.printf(" " + "\n");

                }
                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");


                // The order number, ticket number, optional customer line and "Printed on" line
                // match the Custom footer.
                sData = "Order# " + (oOrder.Orders_Disp_PKey.trim().isEmpty() ? oOrder.Orders_PKey : oOrder.Orders_Disp_PKey) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getOrderNo_IsBold()));
                oPrintWriter.printf(sData);

                sData = "Ticket# " + sTicketNo + "\n";
                oPrintWriter.printf(sData);

                if (!oOrder.getCusName().isEmpty()) {
                    sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.getCusName(), oOrder.CusPhone, nPaperWidth) + "\n";
                    oPrintWriter.printf(sData);
                }

                sData = cNetworkPrinterUtility.fnCreatePrintString("Printed on " + sLastPrinted, nPaperWidth, cNetworkPrinterUtility.eAlign.Center) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(sData);

                // True here also means the print-code filter left at least one item.
                blMach = true;

            }

            return blMach;
        } catch (Exception e) {
            // Exceptions are reported through the listener and end the method with false.
            m_oCallBackContext.onCallBack(e.getMessage(), eEnums.eErrorType.Error);
            return false;
        }

    }
    /**KOT Printer Detail By Custom format, filtered by store category*/
    public boolean fn_GetKitchenPrintData_ViaCategory(int nPaperWidth, String sPrinterCode, String sKOTPkey, String sTicketNo, String sLastPrinted, String sItemDispMode, String sRestNm,String sCodeName, mcCartOrders oOrder, PrintWriter oPrintWriter, mcOIPrintingDispSetup oPrintDispSetup) {
        // Writes the same ticket as fn_GetKitchenPrintData_Custom but keeps only items whose
        // StoreCategory_Name equals sCodeName, ignoring case. This lets a station's items be split
        // into one ticket per store category.
        List<mcCartOrderItems> oOrderList = new ArrayList<>();


        try {
            String sData = "";

            sData += cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.printf(sData);

            String sCreateEmp = oOrder.Create_Emp_PKey;
            if (!oOrder.Mod_Emp_Name.trim().isEmpty()) {
                sCreateEmp = oOrder.Mod_Emp_Name;
            }


            oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintStringCustom(sCreateEmp, sRestNm, nPaperWidth) + "\n");


            String sSrtNm = oOrder.Service_Code;

            if (!oOrder.Service_Custom_Name.isEmpty()) {
                sSrtNm = oOrder.Service_Custom_Name;
            }

            if (!oOrder.Tables_Name.isEmpty()) {
                sSrtNm += " at " + oOrder.Tables_Name + "(" + oOrder.TotalSeat + ")";
            }
            // The title is centered at double size after a default-format reset, as in the
            // print-code variant.
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
            oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(2));
            oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(2));
            oPrintWriter.printf(sSrtNm + "\n");

            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());

            sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.Date, sLastPrinted, nPaperWidth);


            sData += "\n";

            oPrintWriter.printf(sData);

            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";

            oPrintWriter.printf(sData);

            // The column titles use the same layout as the other methods.
            sData = cNetworkPrinterUtility.fnCreatePrintString("QTY", 10, cNetworkPrinterUtility.eAlign.Left) + cNetworkPrinterUtility.fnCreatePrintString("ITEM", nPaperWidth - 10, cNetworkPrinterUtility.eAlign.Center) + "\n";
            oPrintWriter.printf(sData);
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.printf(sData);

            boolean blMach = false;

            // The station and hold rules are unchanged. StoreCategory_Name is compared untrimmed
            // and must be non-null on every item tested, since equalsIgnoreCase is called on it.
            if (sPrinterCode.trim().equalsIgnoreCase("Salad")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Salad") && dbData.StoreCategory_Name.equalsIgnoreCase(sCodeName) &&dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Bar")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Bar") &&dbData.StoreCategory_Name.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Others")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Others") &&dbData.StoreCategory_Name.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            else {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Kitchen") &&dbData.StoreCategory_Name.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            // An empty selection after the category filter returns false with only the header
            // written.
            if (oOrderList.size() > 0) {
                oOrderList.sort(new Comparator<mcCartOrderItems>() {
                    // The sort is the same parent-then-sequence ordering compared as Double
                    // values.
                    @Override
                    public int compare(mcCartOrderItems o1, mcCartOrderItems o2) {
                        int irDirection = (Double.valueOf(o1.Parent_Seq_No)).compareTo(Double.valueOf(o2.Parent_Seq_No));
                        if (irDirection == 0) {
                            irDirection = (Double.valueOf(o1.Seq_No)).compareTo(Double.valueOf(o2.Seq_No));
                        }
                        if (irDirection > 0) {
                            return 1;
                        } else if (irDirection < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });


                for (int i = 0; i < oOrderList.size(); i++) {
                    mcCartOrderItems oCartI = oOrderList.get(i);
                    String sQty = "";
                    String sType = oCartI.Type;

                    // Only a type exactly "ITEM" gets a quantity column. Other types rely on the
                    // name prefix instead.
                    if (sType.trim().equals("ITEM")) {
                        sQty = String.valueOf(oCartI.Quantity);
                    }

                    String sItemNote = oCartI.InternalNote;
                    String sItem = GetKOTItemName(oCartI, sItemDispMode);

                    // An empty item name aborts the ticket with false mid-list.
                    if (sItem.isEmpty()) {
                        return false;
                    }


                    // Quantity, modifier, item and note styling match the other methods.
                    if (!sQty.trim().isEmpty()) {
                        final String sTmpQty = cNetworkPrinterUtility.fnCreatePrintString(sQty, 5, cNetworkPrinterUtility.eAlign.Left);
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getQty_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.printf(sTmpQty);
                    }
                    if (sType.equalsIgnoreCase("OPTION")) {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getModifier_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getModifier_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getModifier_FontSize()));
                    } else {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getItem_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getItem_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getItem_FontSize()));
                    }
                    oPrintWriter.printf(sItem + "\n");

                    if (!sItemNote.trim().isEmpty()) {
                        sItemNote = "(" + sItemNote + ")";
                        oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintString(" ", 5, cNetworkPrinterUtility.eAlign.Left));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getKNote_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.printf(sItemNote + "\n");
                    }

                    // A default-format, 1x-size blank line separates each item from the next.
                    oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                    oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                    oPrintWriter.printf(" " + "\n");

                }
                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");


                // The footer layout is identical to the Custom method's.
                sData = "Order# " + (oOrder.Orders_Disp_PKey.trim().isEmpty() ? oOrder.Orders_PKey : oOrder.Orders_Disp_PKey) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getOrderNo_IsBold()));
                oPrintWriter.printf(sData);

                sData = "Ticket# " + sTicketNo + "\n";
                oPrintWriter.printf(sData);

                if (!oOrder.getCusName().isEmpty()) {
                    sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.getCusName(), oOrder.CusPhone, nPaperWidth) + "\n";
                    oPrintWriter.printf(sData);
                }

                sData = cNetworkPrinterUtility.fnCreatePrintString("Printed on " + sLastPrinted, nPaperWidth, cNetworkPrinterUtility.eAlign.Center) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(sData);

                blMach = true;

            }

            return blMach;
        } catch (Exception e) {
            // Exceptions are reported and yield false.
            m_oCallBackContext.onCallBack(e.getMessage(), eEnums.eErrorType.Error);
            return false;
        }

    }
    /**KOT Printer Detail By Custom format, filtered by location name*/
    public boolean fn_GetKitchenPrintData_ViaDepartment(int nPaperWidth, String sPrinterCode, String sKOTPkey, String sTicketNo, String sLastPrinted, String sItemDispMode, String sRestNm,String sCodeName, mcCartOrders oOrder, PrintWriter oPrintWriter, mcOIPrintingDispSetup oPrintDispSetup) {
        // Writes the same ticket as fn_GetKitchenPrintData_Custom but keeps only items whose
        // Location_Name equals sCodeName, ignoring case. Each location therefore gets its own
        // ticket for the station.
        List<mcCartOrderItems> oOrderList = new ArrayList<>();


        try {
            String sData = "";

            sData += cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.printf(sData);

            String sCreateEmp = oOrder.Create_Emp_PKey;
            if (!oOrder.Mod_Emp_Name.trim().isEmpty()) {
                sCreateEmp = oOrder.Mod_Emp_Name;
            }


            oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintStringCustom(sCreateEmp, sRestNm, nPaperWidth) + "\n");


            String sSrtNm = oOrder.Service_Code;

            if (!oOrder.Service_Custom_Name.isEmpty()) {
                sSrtNm = oOrder.Service_Custom_Name;
            }

            if (!oOrder.Tables_Name.isEmpty()) {
                sSrtNm += " at " + oOrder.Tables_Name + "(" + oOrder.TotalSeat + ")";
            }
            // The title block is a default-format reset, centering, double size, then the service
            // and table text.
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
            oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(2));
            oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(2));
            oPrintWriter.printf(sSrtNm + "\n");

            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());

            sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.Date, sLastPrinted, nPaperWidth);


            sData += "\n";

            oPrintWriter.printf(sData);

            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";

            oPrintWriter.printf(sData);

            // The column titles use the same layout as the other methods.
            sData = cNetworkPrinterUtility.fnCreatePrintString("QTY", 10, cNetworkPrinterUtility.eAlign.Left) + cNetworkPrinterUtility.fnCreatePrintString("ITEM", nPaperWidth - 10, cNetworkPrinterUtility.eAlign.Center) + "\n";
            oPrintWriter.printf(sData);
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.printf(sData);

            boolean blMach = false;

            // Items must match the station, Location_Name, ticket key and MarkForHold "N".
            // Location_Name is compared untrimmed and must be non-null on every item tested.
            if (sPrinterCode.trim().equalsIgnoreCase("Salad")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Salad") && dbData.Location_Name.equalsIgnoreCase(sCodeName) &&dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Bar")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Bar") &&dbData.Location_Name.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }
            else if (sPrinterCode.trim().equalsIgnoreCase("Others")) {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Others") &&dbData.Location_Name.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            else {
                for (mcCartOrderItems dbData : oOrder.OrderItems) {
                    if (dbData.Printer.trim().equalsIgnoreCase("Kitchen") &&dbData.Location_Name.equalsIgnoreCase(sCodeName)&& dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")) {
                        oOrderList.add(dbData);
                    }
                }
            }

            // If no item at this location qualifies, the method returns false after the header.
            if (oOrderList.size() > 0) {
                oOrderList.sort(new Comparator<mcCartOrderItems>() {
                    // The sort is the same parent-then-sequence ordering compared as Double
                    // values.
                    @Override
                    public int compare(mcCartOrderItems o1, mcCartOrderItems o2) {
                        int irDirection = (Double.valueOf(o1.Parent_Seq_No)).compareTo(Double.valueOf(o2.Parent_Seq_No));
                        if (irDirection == 0) {
                            irDirection = (Double.valueOf(o1.Seq_No)).compareTo(Double.valueOf(o2.Seq_No));
                        }
                        if (irDirection > 0) {
                            return 1;
                        } else if (irDirection < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });


                for (int i = 0; i < oOrderList.size(); i++) {
                    mcCartOrderItems oCartI = oOrderList.get(i);
                    String sQty = "";
                    String sType = oCartI.Type;

                    // The quantity column is shown only for type exactly "ITEM".
                    if (sType.trim().equals("ITEM")) {
                        sQty = String.valueOf(oCartI.Quantity);
                    }

                    String sItemNote = oCartI.InternalNote;
                    String sItem = GetKOTItemName(oCartI, sItemDispMode);

                    // An empty name aborts with false, leaving the partial list on the writer.
                    if (sItem.isEmpty()) {
                        return false;
                    }


                    // Item lines are styled from the display setup exactly as in the other
                    // methods.
                    if (!sQty.trim().isEmpty()) {
                        final String sTmpQty = cNetworkPrinterUtility.fnCreatePrintString(sQty, 5, cNetworkPrinterUtility.eAlign.Left);
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getQty_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getQty_FontSize()));
                        oPrintWriter.printf(sTmpQty);
                    }
                    if (sType.equalsIgnoreCase("OPTION")) {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getModifier_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getModifier_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getModifier_FontSize()));
                    } else {
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getItem_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getItem_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getItem_FontSize()));
                    }
                    oPrintWriter.printf(sItem + "\n");

                    if (!sItemNote.trim().isEmpty()) {
                        sItemNote = "(" + sItemNote + ")";
                        oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintString(" ", 5, cNetworkPrinterUtility.eAlign.Left));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getKNote_IsBold()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getKNote_FontSize()));
                        oPrintWriter.printf(sItemNote + "\n");
                    }

                    // Each item ends with a reset and a blank spacer line at 1x size.
                    oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                    oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                    oPrintWriter.printf(" " + "\n");

                }
                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");


                // The footer shows the order and ticket numbers, the customer when named, and the
                // print time.
                sData = "Order# " + (oOrder.Orders_Disp_PKey.trim().isEmpty() ? oOrder.Orders_PKey : oOrder.Orders_Disp_PKey) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getOrderNo_IsBold()));
                oPrintWriter.printf(sData);

                sData = "Ticket# " + sTicketNo + "\n";
                oPrintWriter.printf(sData);

                if (!oOrder.getCusName().isEmpty()) {
                    sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.getCusName(), oOrder.CusPhone, nPaperWidth) + "\n";
                    oPrintWriter.printf(sData);
                }

                sData = cNetworkPrinterUtility.fnCreatePrintString("Printed on " + sLastPrinted, nPaperWidth, cNetworkPrinterUtility.eAlign.Center) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(sData);

                blMach = true;

            }

            return blMach;
        } catch (Exception e) {
            // Exceptions are reported and yield false.
            m_oCallBackContext.onCallBack(e.getMessage(), eEnums.eErrorType.Error);
            return false;
        }

    }



    /**KOT Printer Detail By Custom format, items grouped by service type*/
    public boolean fn_GetKitchenPrintData_ViaService(int nPaperWidth,String sPrinterCode, String sKOTPkey, String sTicketNo, String sLastPrinted, String sItemDispMode, String sRestNm, mcCartOrders oOrder, PrintWriter oPrintWriter, mcOIPrintingDispSetup oPrintDispSetup){
        // Selects items by station, ticket key and hold flag as in the Custom method. It then
        // prints them in groups, one per distinct Service_Type, each under a double-size heading
        // with the service's display name. The order-level header and footer are the same as in
        // the other methods.
        List<mcCartOrderItems> oOrderList = new ArrayList<>();
        try {
            String sData = "";

            sData += cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n";
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.printf(sData);

            String sCreateEmp = oOrder.Create_Emp_PKey;
            if (!oOrder.Mod_Emp_Name.trim().isEmpty()) {
                sCreateEmp = oOrder.Mod_Emp_Name;
            }

            oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintStringCustom(sCreateEmp, sRestNm, nPaperWidth) + "\n");

            String sSrtNm = oOrder.Service_Code;

            if (!oOrder.Service_Custom_Name.isEmpty()) {
                sSrtNm = oOrder.Service_Custom_Name;
            }

            if (!oOrder.Tables_Name.isEmpty()) {
                sSrtNm += " at " + oOrder.Tables_Name + "(" + oOrder.TotalSeat + ")";
            }

            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
            oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(2));
            oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(2));
            oPrintWriter.printf(sSrtNm + "\n");

            oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());

            sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.Date, sLastPrinted, nPaperWidth);


            sData += "\n";

            oPrintWriter.printf(sData );

            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
            sData = cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-")+ "\n";

            oPrintWriter.printf(sData);

            // No separator follows the column titles here, because each service group below opens
            // with its own separator.
            sData = cNetworkPrinterUtility.fnCreatePrintString("QTY", 10, cNetworkPrinterUtility.eAlign.Left)+ cNetworkPrinterUtility.fnCreatePrintString("ITEM", nPaperWidth - 10, cNetworkPrinterUtility.eAlign.Center) +"\n";
            oPrintWriter.printf(sData);

            boolean blMach = false;

            // The station rules match the Custom method: Salad, Bar and Others by name, and any
            // other code selects "Kitchen" items.
            if(sPrinterCode.trim().equalsIgnoreCase("Salad") ) {
                for (mcCartOrderItems dbData :oOrder.OrderItems){
                    if (dbData.Printer.trim().equalsIgnoreCase("Salad") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")){
                        oOrderList.add(dbData);
                    }
                }
            }
            else if(sPrinterCode.trim().equalsIgnoreCase("Bar") ) {
                for (mcCartOrderItems dbData :oOrder.OrderItems){
                    if (dbData.Printer.trim().equalsIgnoreCase("Bar") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")){
                        oOrderList.add(dbData);
                    }
                }
            }
            else if(sPrinterCode.trim().equalsIgnoreCase("Others") ) {
                for (mcCartOrderItems dbData :oOrder.OrderItems){
                    if (dbData.Printer.trim().equalsIgnoreCase("Others") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey) && dbData.MarkForHold.trim().equalsIgnoreCase("N")){
                        oOrderList.add(dbData);
                    }
                }
            }

            else {
                for (mcCartOrderItems dbData :oOrder.OrderItems){
                    if (dbData.Printer.trim().equalsIgnoreCase("Kitchen") && dbData.KOT_PKey.trim().equalsIgnoreCase(sKOTPkey)  && dbData.MarkForHold.trim().equalsIgnoreCase("N")){
                        oOrderList.add(dbData);
                    }
                }
            }

            // The grouping and footer run only when at least one item qualified. Otherwise false
            // is returned after the header.
            if(oOrderList.size()>0){
                oOrderList.sort(new Comparator<mcCartOrderItems>() {
                    // Sorting happens before grouping, so items keep parent-then-sequence order
                    // inside each service group.
                    @Override
                    public int compare(mcCartOrderItems o1, mcCartOrderItems o2) {
                        int irDirection = (Double.valueOf(o1.Parent_Seq_No)).compareTo(Double.valueOf(o2.Parent_Seq_No));
                        if (irDirection == 0) {
                            irDirection = (Double.valueOf(o1.Seq_No)).compareTo(Double.valueOf(o2.Seq_No));
                        }
                        if (irDirection > 0) {
                            return 1;
                        } else if (irDirection < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

                // Collect the service types as a comma-separated list, skipping ones already contained.
                String sService_Type = "";
                // Builds the distinct service types in order of first appearance in the sorted
                // list, using exact, case-sensitive matching. Example: types D, T, D give "D",
                // then "D,T", then "D,T" again because D is already present.
                for (mcCartOrderItems k : oOrderList) {
                    if(sService_Type.isEmpty()) {
                        sService_Type = k.Service_Type;
                    }
                    else {
                        // Membership is checked by splitting the current list on commas, so a type
                        // is added only if it does not already appear as a whole entry.
                        sService_Type += Arrays.asList(sService_Type.split(",")).contains(k.Service_Type) ? "" : "," + k.Service_Type;
                    }
                }

                // Each entry becomes one group. Groups print in the order their first item appears
                // after sorting.
                String[] sfilterService= sService_Type.split(",");
                for(String sS:sfilterService){
                    oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                    oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");
                    // The heading text comes from the global service list and is blank when no
                    // service has this type.
                    String Service_Name = fn_GetService_Name(sS);
                    sSrtNm = Service_Name + "\n";

                    // The heading is centered at double height and width, like the order title.
                    // Left alignment, 1x size and the default format are restored before the
                    // group's separator.
                    oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_CENTER));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(2));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(2));
                    oPrintWriter.printf(sSrtNm);

                    oPrintWriter.print(cNetworkPrinterUtility.addTextAlign(cNetworkPrinterUtility.ALIGN_LEFT));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                    oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                    oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                    oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");


                    // Each group rescans the whole sorted list and keeps items whose Service_Type
                    // equals the group key exactly. Work therefore grows with groups times items,
                    // and sort order is kept within each group.
                    for (mcCartOrderItems oCartI : oOrderList) {
                        if(oCartI.Service_Type.equals(sS)){

                            String sQty = "";
                            String sType = oCartI.Type;

                            // As in the other methods, only type exactly "ITEM" gets the quantity
                            // column.
                            if (sType.trim().equals("ITEM")) {
                                sQty = String.valueOf(oCartI.Quantity);
                            }

                            String sItemNote = oCartI.InternalNote;
                            String sItem = GetKOTItemName(oCartI, sItemDispMode);
                            // An empty name aborts the whole ticket with false, even when earlier
                            // groups were already printed.
                            if (sItem.isEmpty()) {
                                return false;
                            }

                            // Quantity, modifier, item and note styling follow the same
                            // display-setup rules as the other methods.
                            if(!sQty.trim().isEmpty()) {
                                final String sTmpQty = cNetworkPrinterUtility.fnCreatePrintString(sQty, 5, cNetworkPrinterUtility.eAlign.Left);
                                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getQty_IsBold()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getQty_FontSize()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getQty_FontSize()));
                                oPrintWriter.printf(sTmpQty);
                            }
                            if(sType.equalsIgnoreCase("OPTION")){
                                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getModifier_IsBold()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getModifier_FontSize()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getModifier_FontSize()));
                            }
                            else  {
                                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getItem_IsBold()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getItem_FontSize()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getItem_FontSize()));
                            }
                            oPrintWriter.printf( sItem + "\n");

                            if(!sItemNote.trim().isEmpty()) {
                                sItemNote = "(" + sItemNote + ")";
                                oPrintWriter.printf(cNetworkPrinterUtility.fnCreatePrintString(" ", 5, cNetworkPrinterUtility.eAlign.Left));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getKNote_IsBold()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(oPrintDispSetup.getKNote_FontSize()));
                                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(oPrintDispSetup.getKNote_FontSize()));
                                oPrintWriter.printf(sItemNote + "\n");
                            }

                            // The spacer line after each item resets only the default format here.
                            // Height and width are set back to 1 at the next group heading and
                            // before the footer.
                            oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                            oPrintWriter.printf(" " + "\n");
                        }
                    }

                }

                // Forces 1x size and the default format before the footer separator, since the
                // last item may have left a larger font active.
                oPrintWriter.print(cNetworkPrinterUtility.addTextHeight(1));
                oPrintWriter.print(cNetworkPrinterUtility.addTextWidth(1));
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(cNetworkPrinterUtility.fn_Add_Seperator(nPaperWidth, "-") + "\n");


                // The footer lines are the same as in the other methods.
                sData = "Order# " + (oOrder.Orders_Disp_PKey.trim().isEmpty() ? oOrder.Orders_PKey : oOrder.Orders_Disp_PKey) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addTextStyle(oPrintDispSetup.getOrderNo_IsBold()));
                oPrintWriter.printf(sData);

                sData = "Ticket# " + sTicketNo + "\n";
                oPrintWriter.printf(sData);

                if (!oOrder.getCusName().isEmpty()) {
                    sData = cNetworkPrinterUtility.fnCreatePrintStringCustom(oOrder.getCusName(), oOrder.CusPhone, nPaperWidth) + "\n";
                    oPrintWriter.printf(sData);
                }

                sData = cNetworkPrinterUtility.fnCreatePrintString("Printed on " + sLastPrinted, nPaperWidth, cNetworkPrinterUtility.eAlign.Center) + "\n";
                oPrintWriter.print(cNetworkPrinterUtility.addDefaultFormat());
                oPrintWriter.printf(sData);

                // True means at least one service group with at least one item was printed along
                // with the footer.
                blMach = true;

            }

            return blMach;
        }
        catch (Exception e){
            // Exceptions, including one raised while reading the global service list, are reported
            // and yield false.
            m_oCallBackContext.onCallBack(e.getMessage(), eEnums.eErrorType.Error);
            return false;
        }
    }

    /**
     * Walks cGlobalData.g_oStoreServiceLst and stops at the first service whose Service_Type
     * equals pSrtType exactly. It returns that service's custom name when it is non-null and
     * non-empty, otherwise its code. Example: code "DI" with custom name "Dine In" gives "Dine
     * In", and with an empty custom name gives "DI". No match or an empty list returns "".
     */
    private  String  fn_GetService_Name(String pSrtType){
        String sRtrValue="";

        // The global list must be non-null when this runs, since the for-each loop iterates it
        // directly. The error would surface through the calling method's catch block.
        for (mcService oR:cGlobalData.g_oStoreServiceLst){
            if(oR.Service_Type.equals(pSrtType)){
                sRtrValue=(oR.Service_CustomName == null || oR.Service_CustomName.isEmpty()) ? oR.Service_Code: oR.Service_CustomName;
                break;
            }
        }
        return  sRtrValue;
    }



}
