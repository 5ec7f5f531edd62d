/*
 * Builds kitchen order tickets as Epson ePOS-Print command sequences by appending text and style
 * commands to a Builder that the caller supplies; nothing here sends anything to a printer. Each
 * of the five public fn_GetKitchenPrintData_* methods writes the same header, picks the order's
 * lines for one printer section, sorts them by sequence numbers, prints them and then writes the
 * same order footer. The variants differ only in one extra filter (print code, category or
 * location) or, in the service variant, in grouping the lines under service headings. All of them
 * build item text through GetKOTItemName, and the service variant reads the shared global service
 * list through fn_GetService_Name. Each returns true once a full ticket has been appended, and
 * false when no line matches or the Builder throws EposException.
 */
package com.dalretra.storedll.Printer;

import com.epson.eposprint.Builder;
import com.epson.eposprint.EposException;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcOIPrintingDispSetup;
import com.dalretra.storeentity.Model.Data.mcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Declares no fields, so an instance carries no state between calls. The only state its methods
 * touch is the Builder passed in, the order object they read and the global store service list, so
 * one instance can build any number of tickets.
 */
public class cEpsonReceiptPrint {

    /**
     * Builds the text printed for one order line in three steps: choose a base name by NameType,
     * then add a quantity or item-code prefix by Type, then prepend a duplicate tag when KPCnt is
     * above 1. Every print method calls it for each line it prints, passing its ItemNameMode
     * argument as NameType.
     */
    private String GetKOTItemName(mcCartOrderItems item, String NameType) {
        String KOTItemNm = "";
        try {
            // Name Sect
            if (NameType.equals("Secondary")) {

                // Secondary mode tries the alternate name first, then the kitchen display name,
                // and uses the plain Name only when both are empty.
                if (!item.AltNm.isEmpty()) {
                    KOTItemNm = item.AltNm;
                } else if (!item.KitchenDispNm.isEmpty()) {
                    KOTItemNm = item.KitchenDispNm;
                } else {
                    KOTItemNm = item.Name;
                }

            } else {
                // Primary mode never looks at AltNm: it starts from Name and swaps in the kitchen
                // display name whenever one is set.
                KOTItemNm = item.Name;
                if (!item.KitchenDispNm.isEmpty()) {
                    KOTItemNm = item.KitchenDispNm;
                }
            }

            // OPTION and KIT lines have no separate quantity column in the callers, because those
            // only fill it for Type "ITEM". Their quantity goes into the name instead, with two
            // spaces after it, and only when it is above zero. For example, Quantity 2 and name
            // "Extra Cheese" give "2  Extra Cheese".
            if (item.Type.equalsIgnoreCase("OPTION") || item.Type.equalsIgnoreCase("KIT")) {
                if (item.Quantity > 0) {
                    KOTItemNm = item.Quantity + "  " + KOTItemNm;
                }
            } else if (!item.StoreItem_Code.isEmpty()) {
                KOTItemNm = item.StoreItem_Code + "-" + KOTItemNm;
            }

            // Duplicate
            if ((item.Type.equalsIgnoreCase("ITEM") || item.Type.equalsIgnoreCase("KIT") || item.Type.equalsIgnoreCase("OPTION")) && item.KPCnt > 1) {
                KOTItemNm = "[DUPLICATE] " + KOTItemNm;
            }

        } catch (Exception ex) {
            return "";
        }

        return KOTItemNm;
    }


    /**
     * Appends a full kitchen ticket for the order lines sent to one printer section under one
     * KOT_PKey. The header is appended before the lines are filtered, so a false return for "no
     * matching lines" still leaves the header commands in the builder. txtReceiptPrint_CharCnt is
     * the line width used for every separator and padded field.
     */
    public boolean fn_GetKitchenPrintData_Custom(int txtReceiptPrint_CharCnt, String PrinterSection, String KOT_PKey, String TicketKPCnt, String dateTime, String ItemNameMode, String EmpNameLabel, mcCartOrders oOrders, Builder builder, mcOIPrintingDispSetup oCS) {

        List<mcCartOrderItems> lKOTOrderItem = new ArrayList<>();
        try {

            String str = "";


            // The header opens with a dashed rule that spans the full width of
            // txtReceiptPrint_CharCnt.
            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            String txtEmpNm = "";
            // The modifying employee's name is preferred once it has any non-blank text. Otherwise
            // the creator's Create_Emp_PKey value is printed in its place.
            if (!oOrders.Mod_Emp_Name.trim().isEmpty()) {
                txtEmpNm = oOrders.Mod_Emp_Name;
            } else {
                txtEmpNm = oOrders.Create_Emp_PKey;
            }

            // Puts the employee value and the caller's label together on one line of the ticket
            // width.
            str = cDalreTraUtility.fnCreatePrintStringCustom(txtEmpNm, EmpNameLabel, txtReceiptPrint_CharCnt) + "\n";

            builder.addText(str);

            String SrvName = "";
            // Unlike the employee check, this test does not trim, so a custom service name made
            // only of spaces still counts as set and replaces Service_Code.
            if (oOrders.Service_Custom_Name.isEmpty()) {
                SrvName = oOrders.Service_Code;
            } else {
                SrvName = oOrders.Service_Custom_Name;
            }

            // Appends the table and seat count when a table is set. For example, service "Dine
            // In", table "T4" and 3 seats give "Dine In at T4(3)".
            if (!oOrders.Tables_Name.isEmpty()) {
                SrvName = SrvName + " at " + oOrders.Tables_Name + "(" + oOrders.TotalSeat + ")";
            }

            // The service line is the only header line at double width and height, centred.
            builder.addTextFont(Builder.FONT_A);
            builder.addTextAlign(Builder.ALIGN_CENTER); //align text center
            builder.addTextSize(2, 2);
            str = SrvName + "\n";
            builder.addText(str);

            // Alignment and size are reset at once; without this the date, column header and every
            // later line would stay centred at double size.
            builder.addTextAlign(Builder.ALIGN_LEFT); //align text LEFT
            builder.addTextSize(1, 1);

            // Puts the order's own Date and the dateTime passed in by the caller together on one
            // line.
            str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.Date, dateTime, txtReceiptPrint_CharCnt) + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            str = "";
            // The column header gives "QTY" a 10-character left-aligned field and centres "ITEM"
            // in the rest of the width. At a width of 42 that is 10 plus 32.
            str = cDalreTraUtility.fnCreatePrintString("QTY", 10, cDalreTraUtility.eAlign.Left);
            str = str + cDalreTraUtility.fnCreatePrintString("ITEM", txtReceiptPrint_CharCnt - 10, cDalreTraUtility.eAlign.Center);
            str = str + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            // PrinterSection is trimmed and compared without regard to case. Only "Salad", "Bar"
            // and "Others" pick their own printer. Any other value, including an empty one, falls
            // to the final branch, which takes "Kitchen" lines.
            int i = 0;
            if (PrinterSection.trim().equalsIgnoreCase("Salad")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {
                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // A line is kept only when all three hold: its Printer matches the section,
                    // its KOT_PKey matches the ticket key after trimming, and MarkForHold is "N"
                    // after trimming. Lines on hold, or with any other hold value, are left out.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Salad") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Bar")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Bar") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Others")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Others") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);

                }

            } else {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // The default branch compares each line's Printer with the literal "Kitchen",
                    // not with the PrinterSection text, so an unknown section name still prints
                    // the kitchen lines.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Kitchen") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }
            }


            // No matching lines means no item block and no footer. The method returns false, and
            // the header already appended stays in the builder.
            if (lKOTOrderItem.size() <= 0) {
                return false;
            }

            // Sorts by Parent_Seq_No, and by Seq_No only when the parent numbers are equal, so the
            // lines that share a parent stay together in sequence. For example, lines with
            // (parent, seq) values (1,2), (1,1) and (0,5) come out as (0,5), (1,1), (1,2).
            // Collections.sort is stable, so lines that tie on both numbers keep their original
            // order.
            Collections.sort(lKOTOrderItem, new Comparator<mcCartOrderItems>() {
                @Override
                public int compare(mcCartOrderItems lhs, mcCartOrderItems rhs) {

                    Double itm1Seq, itm2Seq;
                    itm1Seq = 0.0;
                    itm2Seq = 0.0;

                    // Both fields go through Double.valueOf before they are compared. Anything
                    // this throws, like any exception other than EposException, is not caught by
                    // this method and reaches the caller.
                    itm1Seq = Double.valueOf(lhs.Parent_Seq_No);
                    itm2Seq = Double.valueOf(rhs.Parent_Seq_No);
                    if (itm1Seq.compareTo(itm2Seq) == 0) {
                        itm1Seq = Double.valueOf(lhs.Seq_No);
                        itm2Seq = Double.valueOf(rhs.Seq_No);
                    }

                    // Returns exactly 1, -1 or 0 based on Double.compareTo, which orders the
                    // values numerically.
                    return itm1Seq.compareTo(itm2Seq) > 0 ? 1 : (itm1Seq.compareTo(itm2Seq) < 0 ? -1 : 0);

                }
            });


            //Report print
            for (i = 0; i < lKOTOrderItem.size(); i++) {
                // Each sorted line prints as an optional quantity, the name on the same print
                // line, an optional note on its own line, and then a blank spacer line.
                mcCartOrderItems od = lKOTOrderItem.get(i);

                String ItemQty = "";
                String ItemType = od.Type;

                // Only a Type of exactly "ITEM" (after trimming, case-sensitive) gets a quantity
                // column. OPTION and KIT lines carry their quantity inside the name from
                // GetKOTItemName, and other types print no quantity at all.
                if (ItemType.trim().equals("ITEM")) {
                    ItemQty = String.valueOf(od.Quantity);
                }

                String KotNote = od.InternalNote;

                String ItemNm = GetKOTItemName(od, ItemNameMode);

                // The quantity is given a 5-character left-aligned field in the oCS quantity
                // style. No line break follows, so the name prints right after it on the same
                // line.
                if (!ItemQty.trim().isEmpty()) {
                    String strQty = cDalreTraUtility.fnCreatePrintString(ItemQty, 5, cDalreTraUtility.eAlign.Left);

                    // In each addTextStyle call the first two flags stay off, while the bold flag
                    // and the colour come from oCS. The same square font size is used for width
                    // and height.
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE, oCS.getQty_IsBold(), oCS.getQty_Color());
                    builder.addTextFont(oCS.getQty_FontStyle());
                    builder.addTextSize(oCS.getQty_FontSize(), oCS.getQty_FontSize());
                    builder.addText(strQty);
                }

                // Modifier styling applies only to OPTION lines (any case). ITEM, KIT and every
                // other type use the item style.
                if (ItemType.equalsIgnoreCase("OPTION")) {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE, oCS.getModifier_IsBold(), oCS.getModifier_Color());
                    builder.addTextFont(oCS.getModifier_FontStyle());
                    builder.addTextSize(oCS.getModifier_FontSize(), oCS.getModifier_FontSize());
                } else {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE, oCS.getItem_IsBold(), oCS.getItem_Color());
                    builder.addTextFont(oCS.getItem_FontStyle());
                    builder.addTextSize(oCS.getItem_FontSize(), oCS.getItem_FontSize());
                }

                str = "";
                str = ItemNm + "\n";

                builder.addText(str);

                // A non-blank internal note prints in brackets on its own line, after a
                // 5-character blank lead-in and in the oCS note style. For example, a note of "no
                // onion" prints as "(no onion)". The lead-in is appended before the note style is
                // set, so it still uses the name's style.
                if (!KotNote.trim().isEmpty()) {
                    str = "(" + KotNote + ")";
                    builder.addText(cDalreTraUtility.fnCreatePrintString(" ", 5, cDalreTraUtility.eAlign.Left));

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE, oCS.getKNote_IsBold(), oCS.getKNote_Color());
                    builder.addTextFont(oCS.getKNote_FontStyle());
                    builder.addTextSize(oCS.getKNote_FontSize(), oCS.getKNote_FontSize());

                    str = str + "\n";
                    builder.addText(str);
                }

                // Resets the style, font A and normal size after every line, so the next line's
                // quantity or name does not take on this line's note or item formatting. The
                // spacer line then prints at normal size.
                builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
                builder.addTextFont(Builder.FONT_A);
                builder.addTextSize(1, 1);
                str = " \n";
                builder.addText(str);

            }

            // The footer opens with a full-width rule at normal size.
            builder.addTextSize(1, 1);
            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            String OrderNo = "";
            // The display order number wins once it has non-blank text. Otherwise the internal
            // Orders_PKey is printed.
            if (oOrders.Orders_Disp_PKey.trim().isEmpty()) {
                OrderNo = oOrders.Orders_PKey;
            } else {
                OrderNo = oOrders.Orders_Disp_PKey;
            }

            str = "Order# " + OrderNo + "\n";

            // The order-number style is set once and never reset before the ticket line, so
            // "Ticket#" prints in the same bold, colour, font and size.
            builder.addTextStyle(Builder.FALSE, Builder.FALSE, oCS.getOrderNo_IsBold(), oCS.getOrderNo_Color());
            builder.addTextFont(oCS.getOrderNo_FontStyle());
            builder.addTextSize(oCS.getOrderNo_FontSize(), oCS.getOrderNo_FontSize());

            builder.addText(str);

            str = "Ticket# " + TicketKPCnt + "\n";
            builder.addText(str);

            // The customer line, with name and phone sharing one ticket-width line, is added only
            // when a customer name is present.
            if (!oOrders.getCusName().isEmpty()) {
                str = "";
                str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.getCusName(), oOrders.CusPhone, txtReceiptPrint_CharCnt) + "\n";
                builder.addText(str);

            }

            str = "";
            // The closing "Printed on" line is centred within the full ticket width using the
            // caller's dateTime.
            str = cDalreTraUtility.fnCreatePrintString("Printed on " + dateTime, txtReceiptPrint_CharCnt, cDalreTraUtility.eAlign.Center) + "\n";

            // The plain style is restored before the last line, so the order-number style does not
            // carry over to it.
            builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
            builder.addTextFont(Builder.FONT_A);
            builder.addTextSize(1, 1);
            builder.addText(str);

            return true;

        } catch (EposException e) {

            return false;

        }
    }

    /**
     * Builds the same ticket as fn_GetKitchenPrintData_Custom, but keeps only the lines whose
     * PrintCode matches the PrintCode argument, on top of the section, key and hold tests. The
     * layout, sorting, return values and header-before-filter order are the same.
     */
    public boolean fn_GetKitchenPrintData_ViaPrintCode(int txtReceiptPrint_CharCnt, String PrinterSection, String KOT_PKey, String TicketKPCnt, String dateTime, String ItemNameMode, String EmpNameLabel,String PrintCode , mcCartOrders oOrders, Builder builder, mcOIPrintingDispSetup oCS) {

        List<mcCartOrderItems> lKOTOrderItem = new ArrayList<>();
        try {

            String str = "";


            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            String txtEmpNm = "";
            if (!oOrders.Mod_Emp_Name.trim().isEmpty()) {
                txtEmpNm = oOrders.Mod_Emp_Name;
            } else {
                txtEmpNm = oOrders.Create_Emp_PKey;
            }

            str = cDalreTraUtility.fnCreatePrintStringCustom(txtEmpNm, EmpNameLabel, txtReceiptPrint_CharCnt) + "\n";

            builder.addText(str);

            String SrvName = "";
            if (oOrders.Service_Custom_Name.isEmpty()) {
                SrvName = oOrders.Service_Code;
            } else {
                SrvName = oOrders.Service_Custom_Name;
            }

            if (!oOrders.Tables_Name.isEmpty()) {
                SrvName = SrvName + " at " + oOrders.Tables_Name + "(" + oOrders.TotalSeat + ")";
            }

            builder.addTextFont(Builder.FONT_A);
            builder.addTextAlign(Builder.ALIGN_CENTER); //align text center
            builder.addTextSize(2, 2);
            str = SrvName + "\n";
            builder.addText(str);

            builder.addTextAlign(Builder.ALIGN_LEFT); //align text LEFT
            builder.addTextSize(1, 1);

            str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.Date, dateTime, txtReceiptPrint_CharCnt) + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            str = "";
            str = cDalreTraUtility.fnCreatePrintString("QTY", 10, cDalreTraUtility.eAlign.Left);
            str = str + cDalreTraUtility.fnCreatePrintString("ITEM", txtReceiptPrint_CharCnt - 10, cDalreTraUtility.eAlign.Center);
            str = str + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            int i = 0;
            if (PrinterSection.trim().equalsIgnoreCase("Salad")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {
                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // The print-code test ignores case but does not trim either side, so a stray
                    // space on the line's PrintCode or on the argument excludes the line. The key
                    // and hold values, by contrast, are trimmed on the line side.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Salad") || !oItm.PrintCode.equalsIgnoreCase(PrintCode) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Bar")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Bar") || !oItm.PrintCode.equalsIgnoreCase(PrintCode) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Others")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Others") || !oItm.PrintCode.equalsIgnoreCase(PrintCode) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);

                }

            } else {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // An unrecognised PrinterSection still maps to "Kitchen" lines, and here they
                    // must also carry the requested print code.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Kitchen") || !oItm.PrintCode.equalsIgnoreCase(PrintCode) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }
            }


            // Returns false when no line has both the section and the print code. The header is
            // already in the builder at this point.
            if (lKOTOrderItem.size() <= 0) {
                return false;
            }

            // Uses the same parent-then-own sequence ordering as the other variants, so the
            // printed order does not depend on which filter chose the lines.
            Collections.sort(lKOTOrderItem, new Comparator<mcCartOrderItems>() {
                @Override
                public int compare(mcCartOrderItems lhs, mcCartOrderItems rhs) {

                    Double itm1Seq, itm2Seq;
                    itm1Seq = 0.0;
                    itm2Seq = 0.0;

                    itm1Seq = Double.valueOf(lhs.Parent_Seq_No);
                    itm2Seq = Double.valueOf(rhs.Parent_Seq_No);
                    if (itm1Seq.compareTo(itm2Seq) == 0) {
                        itm1Seq = Double.valueOf(lhs.Seq_No);
                        itm2Seq = Double.valueOf(rhs.Seq_No);
                    }

                    return itm1Seq.compareTo(itm2Seq) > 0 ? 1 : (itm1Seq.compareTo(itm2Seq) < 0 ? -1 : 0);

                }
            });


            //Report print
            for (i = 0; i < lKOTOrderItem.size(); i++) {
                mcCartOrderItems od = lKOTOrderItem.get(i);

                String ItemQty = "";
                String ItemType = od.Type;

                // As in the other variants, only an exact "ITEM" type fills the quantity column.
                if (ItemType.trim().equals("ITEM")) {
                    ItemQty = String.valueOf(od.Quantity);
                }

                String KotNote = od.InternalNote;

                String ItemNm = GetKOTItemName(od, ItemNameMode);

                if (!ItemQty.trim().isEmpty()) {
                    String strQty = cDalreTraUtility.fnCreatePrintString(ItemQty, 5, cDalreTraUtility.eAlign.Left);

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getQty_IsBold(), oCS.getQty_Color());
                    builder.addTextFont(oCS.getQty_FontStyle());
                    builder.addTextSize(oCS.getQty_FontSize(),oCS.getQty_FontSize());
                    builder.addText(strQty);
                }

                if (ItemType.equalsIgnoreCase("OPTION")) {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getModifier_IsBold(), oCS.getModifier_Color());
                    builder.addTextFont(oCS.getModifier_FontStyle());
                    builder.addTextSize(oCS.getModifier_FontSize(),oCS.getModifier_FontSize());
                } else {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getItem_IsBold(), oCS.getItem_Color());
                    builder.addTextFont(oCS.getItem_FontStyle());
                    builder.addTextSize(oCS.getItem_FontSize(),oCS.getItem_FontSize());
                }

                str = "";
                str = ItemNm + "\n";

                builder.addText(str);

                // The note is printed in brackets on its own line, indented by a blank 5-character
                // field and styled with the oCS note settings.
                if (!KotNote.trim().isEmpty()) {
                    str = "(" + KotNote + ")";
                    builder.addText(cDalreTraUtility.fnCreatePrintString(" ", 5, cDalreTraUtility.eAlign.Left));

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getKNote_IsBold(), oCS.getKNote_Color());
                    builder.addTextFont(oCS.getKNote_FontStyle());
                    builder.addTextSize(oCS.getKNote_FontSize(),oCS.getKNote_FontSize());

                    str = str + "\n";
                    builder.addText(str);
                }

                // Resets the formatting after each line, so the next line starts from font A at
                // normal size whatever style the note or name used.
                builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
                builder.addTextFont(Builder.FONT_A);
                builder.addTextSize(1, 1);
                str = " \n";
                builder.addText(str);

            }

            builder.addTextSize(1, 1);
            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            String OrderNo = "";
            // The order number falls back to Orders_PKey when the display key is blank after
            // trimming.
            if (oOrders.Orders_Disp_PKey.trim().isEmpty()) {
                OrderNo = oOrders.Orders_PKey;
            } else {
                OrderNo = oOrders.Orders_Disp_PKey;
            }

            str = "Order# " + OrderNo + "\n";

            // The ticket number that follows inherits the order-number styling, because nothing
            // resets it in between.
            builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getOrderNo_IsBold(), oCS.getOrderNo_Color());
            builder.addTextFont(oCS.getOrderNo_FontStyle());
            builder.addTextSize(oCS.getOrderNo_FontSize(),oCS.getOrderNo_FontSize());

            builder.addText(str);

            str = "Ticket# " + TicketKPCnt + "\n";
            builder.addText(str);

            if (!oOrders.getCusName().isEmpty()) {
                str = "";
                str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.getCusName(), oOrders.CusPhone, txtReceiptPrint_CharCnt) + "\n";
                builder.addText(str);

            }

            str = "";
            str = cDalreTraUtility.fnCreatePrintString("Printed on " + dateTime, txtReceiptPrint_CharCnt, cDalreTraUtility.eAlign.Center) + "\n";

            builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
            builder.addTextFont(Builder.FONT_A);
            builder.addTextSize(1, 1);
            builder.addText(str);

            return true;

        } catch (EposException e) {

            // An EposException gives false, with a partly built ticket left in the builder.
            return false;

        }
    }


    /**
     * Builds the same ticket as fn_GetKitchenPrintData_Custom, restricted to the lines whose
     * StoreCategory_Name matches PrintCategoryName. Everything else, including the false result
     * when nothing matches, works as in the other variants.
     */
    public boolean fn_GetKitchenPrintData_ViaCategory(int txtReceiptPrint_CharCnt, String PrinterSection, String KOT_PKey, String TicketKPCnt, String dateTime, String ItemNameMode, String EmpNameLabel,String PrintCategoryName , mcCartOrders oOrders, Builder builder, mcOIPrintingDispSetup oCS) {

        List<mcCartOrderItems> lKOTOrderItem = new ArrayList<>();
        try {

            String str = "";


            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            String txtEmpNm = "";
            if (!oOrders.Mod_Emp_Name.trim().isEmpty()) {
                txtEmpNm = oOrders.Mod_Emp_Name;
            } else {
                txtEmpNm = oOrders.Create_Emp_PKey;
            }

            str = cDalreTraUtility.fnCreatePrintStringCustom(txtEmpNm, EmpNameLabel, txtReceiptPrint_CharCnt) + "\n";

            builder.addText(str);

            String SrvName = "";
            if (oOrders.Service_Custom_Name.isEmpty()) {
                SrvName = oOrders.Service_Code;
            } else {
                SrvName = oOrders.Service_Custom_Name;
            }

            if (!oOrders.Tables_Name.isEmpty()) {
                SrvName = SrvName + " at " + oOrders.Tables_Name + "(" + oOrders.TotalSeat + ")";
            }

            builder.addTextFont(Builder.FONT_A);
            builder.addTextAlign(Builder.ALIGN_CENTER); //align text center
            builder.addTextSize(2, 2);
            str = SrvName + "\n";
            builder.addText(str);

            builder.addTextAlign(Builder.ALIGN_LEFT); //align text LEFT
            builder.addTextSize(1, 1);

            str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.Date, dateTime, txtReceiptPrint_CharCnt) + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            str = "";
            str = cDalreTraUtility.fnCreatePrintString("QTY", 10, cDalreTraUtility.eAlign.Left);
            str = str + cDalreTraUtility.fnCreatePrintString("ITEM", txtReceiptPrint_CharCnt - 10, cDalreTraUtility.eAlign.Center);
            str = str + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            int i = 0;
            if (PrinterSection.trim().equalsIgnoreCase("Salad")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {
                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // The category name is compared ignoring case but without trimming, and the
                    // three usual section, key and hold tests must also pass.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Salad") || !oItm.StoreCategory_Name.equalsIgnoreCase(PrintCategoryName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Bar")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Bar") || !oItm.StoreCategory_Name.equalsIgnoreCase(PrintCategoryName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Others")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Others") || !oItm.StoreCategory_Name.equalsIgnoreCase(PrintCategoryName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);

                }

            } else {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // For any section other than the three named ones, the kitchen lines in the
                    // requested category are collected.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Kitchen") || !oItm.StoreCategory_Name.equalsIgnoreCase(PrintCategoryName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }
            }


            // Returns false when the category has no lines for this section and ticket key, after
            // the header has already been appended.
            if (lKOTOrderItem.size() <= 0) {
                return false;
            }

            Collections.sort(lKOTOrderItem, new Comparator<mcCartOrderItems>() {
                @Override
                public int compare(mcCartOrderItems lhs, mcCartOrderItems rhs) {

                    Double itm1Seq, itm2Seq;
                    itm1Seq = 0.0;
                    itm2Seq = 0.0;

                    itm1Seq = Double.valueOf(lhs.Parent_Seq_No);
                    itm2Seq = Double.valueOf(rhs.Parent_Seq_No);
                    if (itm1Seq.compareTo(itm2Seq) == 0) {
                        itm1Seq = Double.valueOf(lhs.Seq_No);
                        itm2Seq = Double.valueOf(rhs.Seq_No);
                    }

                    return itm1Seq.compareTo(itm2Seq) > 0 ? 1 : (itm1Seq.compareTo(itm2Seq) < 0 ? -1 : 0);

                }
            });


            //Report print
            for (i = 0; i < lKOTOrderItem.size(); i++) {
                mcCartOrderItems od = lKOTOrderItem.get(i);

                String ItemQty = "";
                String ItemType = od.Type;

                if (ItemType.trim().equals("ITEM")) {
                    ItemQty = String.valueOf(od.Quantity);
                }

                String KotNote = od.InternalNote;

                // The line text comes from the shared name builder, so prefixes and the duplicate
                // tag are the same on every ticket type.
                String ItemNm = GetKOTItemName(od, ItemNameMode);

                if (!ItemQty.trim().isEmpty()) {
                    String strQty = cDalreTraUtility.fnCreatePrintString(ItemQty, 5, cDalreTraUtility.eAlign.Left);

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getQty_IsBold(), oCS.getQty_Color());
                    builder.addTextFont(oCS.getQty_FontStyle());
                    builder.addTextSize(oCS.getQty_FontSize(),oCS.getQty_FontSize());
                    builder.addText(strQty);
                }

                if (ItemType.equalsIgnoreCase("OPTION")) {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getModifier_IsBold(), oCS.getModifier_Color());
                    builder.addTextFont(oCS.getModifier_FontStyle());
                    builder.addTextSize(oCS.getModifier_FontSize(),oCS.getModifier_FontSize());
                } else {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getItem_IsBold(), oCS.getItem_Color());
                    builder.addTextFont(oCS.getItem_FontStyle());
                    builder.addTextSize(oCS.getItem_FontSize(),oCS.getItem_FontSize());
                }

                str = "";
                str = ItemNm + "\n";

                builder.addText(str);

                if (!KotNote.trim().isEmpty()) {
                    str = "(" + KotNote + ")";
                    builder.addText(cDalreTraUtility.fnCreatePrintString(" ", 5, cDalreTraUtility.eAlign.Left));

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getKNote_IsBold(), oCS.getKNote_Color());
                    builder.addTextFont(oCS.getKNote_FontStyle());
                    builder.addTextSize(oCS.getKNote_FontSize(),oCS.getKNote_FontSize());

                    str = str + "\n";
                    builder.addText(str);
                }

                builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
                builder.addTextFont(Builder.FONT_A);
                builder.addTextSize(1, 1);
                str = " \n";
                builder.addText(str);

            }

            builder.addTextSize(1, 1);
            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            String orderNo = "";
            // The order number prefers the display key and falls back to Orders_PKey when that key
            // is blank.
            if (oOrders.Orders_Disp_PKey.trim().isEmpty()) {
                orderNo = oOrders.Orders_PKey;
            } else {
                orderNo = oOrders.Orders_Disp_PKey;
            }

            str = "Order# " + orderNo + "\n";

            builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getOrderNo_IsBold(), oCS.getOrderNo_Color());
            builder.addTextFont(oCS.getOrderNo_FontStyle());
            builder.addTextSize(oCS.getOrderNo_FontSize(),oCS.getOrderNo_FontSize());

            builder.addText(str);

            str = "Ticket# " + TicketKPCnt + "\n";
            builder.addText(str);

            if (!oOrders.getCusName().isEmpty()) {
                str = "";
                str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.getCusName(), oOrders.CusPhone, txtReceiptPrint_CharCnt) + "\n";
                builder.addText(str);

            }

            str = "";
            str = cDalreTraUtility.fnCreatePrintString("Printed on " + dateTime, txtReceiptPrint_CharCnt, cDalreTraUtility.eAlign.Center) + "\n";

            builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
            builder.addTextFont(Builder.FONT_A);
            builder.addTextSize(1, 1);
            builder.addText(str);

            return true;

        } catch (EposException e) {

            // An EposException from any Builder call ends the method with false.
            return false;

        }
    }

    /**
     * Builds the same ticket as fn_GetKitchenPrintData_Custom, restricted to the lines whose
     * Location_Name matches the LocationName argument. The layout, sorting and return values match
     * the other variants.
     */
    public boolean fn_GetKitchenPrintData_ViaDepartment(int txtReceiptPrint_CharCnt, String PrinterSection, String KOT_PKey, String TicketKPCnt, String dateTime, String ItemNameMode, String EmpNameLabel, String LocationName , mcCartOrders oOrders, Builder builder, mcOIPrintingDispSetup oCS) {

        List<mcCartOrderItems> lKOTOrderItem = new ArrayList<>();
        try {

            String str = "";


            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            String txtEmpNm = "";
            if (!oOrders.Mod_Emp_Name.trim().isEmpty()) {
                txtEmpNm = oOrders.Mod_Emp_Name;
            } else {
                txtEmpNm = oOrders.Create_Emp_PKey;
            }

            str = cDalreTraUtility.fnCreatePrintStringCustom(txtEmpNm, EmpNameLabel, txtReceiptPrint_CharCnt) + "\n";

            builder.addText(str);

            String SrvName = "";
            if (oOrders.Service_Custom_Name.isEmpty()) {
                SrvName = oOrders.Service_Code;
            } else {
                SrvName = oOrders.Service_Custom_Name;
            }

            if (!oOrders.Tables_Name.isEmpty()) {
                SrvName = SrvName + " at " + oOrders.Tables_Name + "(" + oOrders.TotalSeat + ")";
            }

            builder.addTextFont(Builder.FONT_A);
            builder.addTextAlign(Builder.ALIGN_CENTER); //align text center
            builder.addTextSize(2, 2);
            str = SrvName + "\n";
            builder.addText(str);

            builder.addTextAlign(Builder.ALIGN_LEFT); //align text LEFT
            builder.addTextSize(1, 1);

            str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.Date, dateTime, txtReceiptPrint_CharCnt) + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            str = "";
            str = cDalreTraUtility.fnCreatePrintString("QTY", 10, cDalreTraUtility.eAlign.Left);
            str = str + cDalreTraUtility.fnCreatePrintString("ITEM", txtReceiptPrint_CharCnt - 10, cDalreTraUtility.eAlign.Center);
            str = str + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            int i = 0;
            if (PrinterSection.trim().equalsIgnoreCase("Salad")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {
                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // The location comparison ignores case but does not trim, unlike the KOT_PKey
                    // and hold checks, which trim the line's value.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Salad") || !oItm.Location_Name.equalsIgnoreCase(LocationName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Bar")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Bar") || !oItm.Location_Name.equalsIgnoreCase(LocationName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            } else if (PrinterSection.trim().equalsIgnoreCase("Others")) {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Others") || !oItm.Location_Name.equalsIgnoreCase(LocationName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);

                }

            } else {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    // Unknown section names fall to kitchen lines here too, still limited to the
                    // requested location.
                    if (!oItm.Printer.trim().equalsIgnoreCase("Kitchen") || !oItm.Location_Name.equalsIgnoreCase(LocationName) || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }
            }


            // No line at this location for this section gives false, with only the header in the
            // builder.
            if (lKOTOrderItem.size() <= 0) {
                return false;
            }

            Collections.sort(lKOTOrderItem, new Comparator<mcCartOrderItems>() {
                @Override
                public int compare(mcCartOrderItems lhs, mcCartOrderItems rhs) {

                    Double itm1Seq, itm2Seq;
                    itm1Seq = 0.0;
                    itm2Seq = 0.0;

                    itm1Seq = Double.valueOf(lhs.Parent_Seq_No);
                    itm2Seq = Double.valueOf(rhs.Parent_Seq_No);
                    if (itm1Seq.compareTo(itm2Seq) == 0) {
                        itm1Seq = Double.valueOf(lhs.Seq_No);
                        itm2Seq = Double.valueOf(rhs.Seq_No);
                    }

                    return itm1Seq.compareTo(itm2Seq) > 0 ? 1 : (itm1Seq.compareTo(itm2Seq) < 0 ? -1 : 0);

                }
            });


            //Report print
            for (i = 0; i < lKOTOrderItem.size(); i++) {
                mcCartOrderItems od = lKOTOrderItem.get(i);

                String ItemQty = "";
                String ItemType = od.Type;

                if (ItemType.trim().equals("ITEM")) {
                    ItemQty = String.valueOf(od.Quantity);
                }

                String KotNote = od.InternalNote;

                // The name, quantity and note rules are the same as in the Custom variant, since
                // the same print block follows.
                String ItemNm = GetKOTItemName(od, ItemNameMode);

                if (!ItemQty.trim().isEmpty()) {
                    String strQty = cDalreTraUtility.fnCreatePrintString(ItemQty, 5, cDalreTraUtility.eAlign.Left);

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getQty_IsBold(), oCS.getQty_Color());
                    builder.addTextFont(oCS.getQty_FontStyle());
                    builder.addTextSize(oCS.getQty_FontSize(),oCS.getQty_FontSize());
                    builder.addText(strQty);
                }

                if (ItemType.equalsIgnoreCase("OPTION")) {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getModifier_IsBold(), oCS.getModifier_Color());
                    builder.addTextFont(oCS.getModifier_FontStyle());
                    builder.addTextSize(oCS.getModifier_FontSize(),oCS.getModifier_FontSize());
                } else {
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getItem_IsBold(), oCS.getItem_Color());
                    builder.addTextFont(oCS.getItem_FontStyle());
                    builder.addTextSize(oCS.getItem_FontSize(),oCS.getItem_FontSize());
                }

                str = "";
                str = ItemNm + "\n";

                builder.addText(str);

                if (!KotNote.trim().isEmpty()) {
                    str = "(" + KotNote + ")";
                    builder.addText(cDalreTraUtility.fnCreatePrintString(" ", 5, cDalreTraUtility.eAlign.Left));

                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getKNote_IsBold(), oCS.getKNote_Color());
                    builder.addTextFont(oCS.getKNote_FontStyle());
                    builder.addTextSize(oCS.getKNote_FontSize(),oCS.getKNote_FontSize());

                    str = str + "\n";
                    builder.addText(str);
                }

                builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
                builder.addTextFont(Builder.FONT_A);
                builder.addTextSize(1, 1);
                str = " \n";
                builder.addText(str);

            }

            builder.addTextSize(1, 1);
            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            String orderNo = "";
            // Uses the same display-key-first order number rule as the other variants.
            if (oOrders.Orders_Disp_PKey.trim().isEmpty()) {
                orderNo = oOrders.Orders_PKey;
            } else {
                orderNo = oOrders.Orders_Disp_PKey;
            }

            str = "Order# " + orderNo + "\n";

            builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getOrderNo_IsBold(), oCS.getOrderNo_Color());
            builder.addTextFont(oCS.getOrderNo_FontStyle());
            builder.addTextSize(oCS.getOrderNo_FontSize(),oCS.getOrderNo_FontSize());

            builder.addText(str);

            str = "Ticket# " + TicketKPCnt + "\n";
            builder.addText(str);

            if (!oOrders.getCusName().isEmpty()) {
                str = "";
                str = cDalreTraUtility.fnCreatePrintStringCustom(oOrders.getCusName(), oOrders.CusPhone, txtReceiptPrint_CharCnt) + "\n";
                builder.addText(str);

            }

            str = "";
            str = cDalreTraUtility.fnCreatePrintString("Printed on " + dateTime, txtReceiptPrint_CharCnt, cDalreTraUtility.eAlign.Center) + "\n";

            builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
            builder.addTextFont(Builder.FONT_A);
            builder.addTextSize(1, 1);
            builder.addText(str);

            return true;

        } catch (EposException e) {

            // Only EposException is caught. Other runtime exceptions still reach the caller.
            return false;

        }
    }

    /**
     * Builds the same ticket as fn_GetKitchenPrintData_Custom without any extra filter, but prints
     * the chosen lines in blocks under a heading for each distinct Service_Type. Headings appear
     * in the order each type first occurs in the sorted lines.
     */
    public boolean fn_GetKitchenPrintData_ViaService(int txtReceiptPrint_CharCnt, String PrinterSection, String KOT_PKey, String TicketKPCnt, String dateTime, String ItemNameMode, String EmpNameLabel, mcCartOrders oOrders, Builder builder, mcOIPrintingDispSetup oCS)  {

        List<mcCartOrderItems> lKOTOrderItem = new ArrayList<mcCartOrderItems>();
        List<String> lService = new ArrayList<String>();
        try {

            String str ="";
            // These working variables are declared once and reassigned for every printed line.
            // ItemQty is cleared on each pass, so a quantity never carries over from the line
            // before.
            String ItemQty;
            String strQty;
            String ItemType;
            String ItemNm;
            String KotNote;


            str =cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            String txtEmpNm ="";
            if (!oOrders.Mod_Emp_Name.trim().isEmpty())
            {
                txtEmpNm = oOrders.Mod_Emp_Name;
            }
            else
            {
                txtEmpNm = oOrders.Create_Emp_PKey;
            }

            str =cDalreTraUtility.fnCreatePrintStringCustom(txtEmpNm,EmpNameLabel,txtReceiptPrint_CharCnt) + "\n";

            builder.addText(str);

            String SrvName ="";
            if(oOrders.Service_Custom_Name.isEmpty())
            {
                SrvName = oOrders.Service_Code;
            }
            else
            {
                SrvName = oOrders.Service_Custom_Name;
            }

            if(!oOrders.Tables_Name.isEmpty()){
                SrvName = SrvName + " at " +oOrders.Tables_Name + "(" +oOrders.TotalSeat + ")";
            }

            builder.addTextFont(Builder.FONT_A);
            builder.addTextAlign(Builder.ALIGN_CENTER); //align text center
            builder.addTextSize(2,2);
            str = SrvName +"\n";
            builder.addText(str);

            builder.addTextAlign(Builder.ALIGN_LEFT); //align text LEFT
            builder.addTextSize(1,1);

            str =cDalreTraUtility.fnCreatePrintStringCustom(oOrders.Date,dateTime,txtReceiptPrint_CharCnt) + "\n";
            builder.addText(str);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);

            // Unlike the other variants, no rule follows the column header here. Each service
            // block below opens with its own rule, which takes its place.
            str ="";
            str = cDalreTraUtility.fnCreatePrintString("QTY",10,cDalreTraUtility.eAlign.Left);
            str = str + cDalreTraUtility.fnCreatePrintString("ITEM",txtReceiptPrint_CharCnt-10,cDalreTraUtility.eAlign.Center);
            str = str + "\n";
            builder.addText(str);


            int i=0;
            // The section, key and hold filter is the same as in fn_GetKitchenPrintData_Custom,
            // with no extra criterion.
            if (PrinterSection.trim().equalsIgnoreCase("Salad")){
                for (i = 0; i < oOrders.OrderItems.size(); i++) {
                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Salad") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            }else if (PrinterSection.trim().equalsIgnoreCase("Bar")){
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Bar") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }

            }else if (PrinterSection.trim().equalsIgnoreCase("Others")){
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Others") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);

                }

            } else {
                for (i = 0; i < oOrders.OrderItems.size(); i++) {

                    mcCartOrderItems oItm = oOrders.OrderItems.get(i);
                    if (!oItm.Printer.trim().equalsIgnoreCase("Kitchen") || !oItm.KOT_PKey.trim().equalsIgnoreCase(KOT_PKey) || !oItm.MarkForHold.trim().equalsIgnoreCase("N")) {
                        continue;
                    }

                    lKOTOrderItem.add(oItm);
                }
            }




            // No matching line means no service blocks and a false return, with the header already
            // appended.
            if (lKOTOrderItem.size() <=0)
            {
                return false;
            }

            // The lines are sorted before grouping, so inside each service block they keep the
            // parent-then-own sequence order.
            Collections.sort(lKOTOrderItem, new Comparator<mcCartOrderItems>() {
                @Override
                public int compare(mcCartOrderItems lhs, mcCartOrderItems rhs) {

                    Double itm1Seq,itm2Seq;
                    itm1Seq = 0.0;
                    itm2Seq = 0.0;

                    itm1Seq = Double.valueOf(lhs.Parent_Seq_No);
                    itm2Seq = Double.valueOf(rhs.Parent_Seq_No);
                    if (itm1Seq.compareTo(itm2Seq) == 0) {
                        itm1Seq = Double.valueOf(lhs.Seq_No);
                        itm2Seq = Double.valueOf(rhs.Seq_No);
                    }

                    return itm1Seq.compareTo(itm2Seq) > 0 ? 1 : (itm1Seq.compareTo(itm2Seq) < 0 ? -1 : 0);

                }
            });

            // Comma-separated list of the distinct service types in this ticket
            String strService ="";
            // Builds the comma-separated list of distinct service types in order of first
            // occurrence. For example, types "1", "2", "1" in the sorted lines give "1,2".
            for (mcCartOrderItems od : lKOTOrderItem)
            {
                if (strService.isEmpty())
                {
                    strService = od.Service_Type;
                }
                else
                {
                    // Both the list and the candidate are wrapped in commas, so only whole entries
                    // match. For example, with the list "12" the check for type "1" looks for
                    // ",1," in ",12," and fails, so "1" is added.
                    if(("," + strService + ",").contains("," + od.Service_Type + ",")){
                        // Adds nothing: a type that is already listed leaves the list as it was.
                        strService = strService + "";
                    }
                    else{
                        strService = strService + "," + od.Service_Type;
                    }
                }
            }

            // Splits the list back into one entry per service block.
            String[] Srvs = strService.split(",");

            // Each block starts with a rule, a heading and another rule, followed by the block's
            // lines.
            for (String sr : Srvs){
                str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
                builder.addText(str);

                // The heading text comes from the global service list. An unknown type gives an
                // empty name, so only a blank heading line is printed.
                str = fn_GetService_Name(sr) + "\n";

                // Headings use font B at double size, centred. Font A, left alignment and normal
                // size are restored right after, so the block's rule and lines are not printed in
                // heading style.
                builder.addTextFont(Builder.FONT_B);
                builder.addTextAlign(Builder.ALIGN_CENTER); //align text center
                builder.addTextSize(2,2);
                builder.addText(str);

                builder.addTextFont(Builder.FONT_A);
                builder.addTextAlign(Builder.ALIGN_LEFT);
                builder.addTextSize(1,1);

                str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
                builder.addText(str);


                // For each heading the whole sorted list is scanned again, and a line prints only
                // when its Service_Type equals the heading's type exactly (case-sensitive). This
                // keeps the sorted order within each block.
                for (mcCartOrderItems od : lKOTOrderItem) {
                    if(!od.Service_Type.equals(sr)){
                        continue;
                    }

                    ItemQty = "";
                    ItemType = od.Type;

                    // As elsewhere, only an exact "ITEM" type gets the quantity field. Other types
                    // rely on the name prefix from GetKOTItemName.
                    if(ItemType.trim().equals("ITEM")){
                        ItemQty = String.valueOf(od.Quantity);
                    }

                    KotNote = od.InternalNote;

                    ItemNm = GetKOTItemName(od,ItemNameMode);

                    if(!ItemQty.trim().isEmpty())
                    {
                        strQty = cDalreTraUtility.fnCreatePrintString(ItemQty,5,cDalreTraUtility.eAlign.Left);

                        builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getQty_IsBold(), oCS.getQty_Color());
                        builder.addTextFont(oCS.getQty_FontStyle());
                        builder.addTextSize(oCS.getQty_FontSize(),oCS.getQty_FontSize());
                        builder.addText(strQty);
                    }


                    // OPTION lines take the modifier style and all other types take the item
                    // style.
                    if(ItemType.equalsIgnoreCase("OPTION")){

                        builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getModifier_IsBold(), oCS.getModifier_Color());
                        builder.addTextFont(oCS.getModifier_FontStyle());
                        builder.addTextSize(oCS.getModifier_FontSize(),oCS.getModifier_FontSize());
                    }
                    else{
                        builder.addTextStyle(Builder.FALSE, Builder.FALSE, oCS.getItem_IsBold(), oCS.getItem_Color());
                        builder.addTextFont(oCS.getItem_FontStyle());
                        builder.addTextSize(oCS.getItem_FontSize(),oCS.getItem_FontSize());
                    }

                    str = "";

                    str = ItemNm + "\n";
                    builder.addText(str);

                    // A non-blank note is printed in brackets on its own line, after a blank
                    // 5-character lead-in and in the note style.
                    if (!KotNote.trim().isEmpty())
                    {
                        str = "(" + KotNote + ")";
                        builder.addText(cDalreTraUtility.fnCreatePrintString(" ",5,cDalreTraUtility.eAlign.Left));

                        builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getKNote_IsBold(), oCS.getKNote_Color());
                        builder.addTextFont(oCS.getKNote_FontStyle());
                        builder.addTextSize(oCS.getKNote_FontSize(),oCS.getKNote_FontSize());

                        str = str + "\n";
                        builder.addText(str);
                    }

                    // Resets the formatting and adds a blank spacer, so each line in a block
                    // starts from plain font A at normal size.
                    builder.addTextStyle(Builder.FALSE, Builder.FALSE,Builder.FALSE, -1);
                    builder.addTextFont(Builder.FONT_A);
                    builder.addTextSize(1,1);
                    str = " \n";
                    builder.addText(str);

                }
            }

            // The footer starts at normal size after the last block, with the same rule and order
            // lines as the other variants.
            builder.addTextSize(1,1);

            str = cDalreTraUtility.fn_Add_Seperator(txtReceiptPrint_CharCnt, "-") + "\n";
            builder.addText(str);


            String OrderNo ="";
            // The display order key is preferred when it is non-blank, and Orders_PKey is used
            // otherwise.
            if (oOrders.Orders_Disp_PKey.trim().isEmpty()) {
                OrderNo = oOrders.Orders_PKey;
            }
            else
            {
                OrderNo = oOrders.Orders_Disp_PKey;
            }

            str = "Order# " + OrderNo + "\n";

            // The order-number style stays in force for the ticket-number line below.
            builder.addTextStyle(Builder.FALSE, Builder.FALSE,oCS.getOrderNo_IsBold(), oCS.getOrderNo_Color());
            builder.addTextFont(oCS.getOrderNo_FontStyle());
            builder.addTextSize(oCS.getOrderNo_FontSize(),oCS.getOrderNo_FontSize());

            builder.addText(str);

            str = "Ticket# " + TicketKPCnt + "\n";
            builder.addText(str);

            // The customer name and phone are added only when the order has a customer name.
            if (!oOrders.getCusName().isEmpty()) {
                str = "";
                str =cDalreTraUtility.fnCreatePrintStringCustom(oOrders.getCusName(),oOrders.CusPhone,txtReceiptPrint_CharCnt) + "\n";
                builder.addText(str);

            }

            str = "";

            // The final centred line shows the caller's dateTime across the full ticket width.
            str = cDalreTraUtility.fnCreatePrintString("Printed on "+ dateTime,txtReceiptPrint_CharCnt,cDalreTraUtility.eAlign.Center) + "\n";

            builder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.FALSE, -1);
            builder.addTextFont(Builder.FONT_A);
            builder.addTextSize(1,1);
            builder.addText(str);

            return true;

        } catch (EposException e) {

            // Any EposException from the Builder turns into false, with the partly built ticket
            // left in the builder.
            return false;

        }
    }

    /**
     * Looks up the printable name for a service type in cGlobalData.g_oStoreServiceLst, a list
     * shared by the whole program. The result depends on that list having been filled before a
     * service ticket is built.
     */
    private String fn_GetService_Name(String Service_Type) {
        String Service_Name ="";
        // The search is linear and stops at the first entry whose Service_Type equals the argument
        // exactly (case-sensitive), so later duplicates are never used.
        for(mcService oSrv :cGlobalData.g_oStoreServiceLst){
            if(oSrv.Service_Type.equals(Service_Type)){
                // A custom name is used when it is non-null and non-empty. Otherwise the service
                // code is returned.
                Service_Name = (oSrv.Service_CustomName == null || oSrv.Service_CustomName.isEmpty()) ? oSrv.Service_Code : oSrv.Service_CustomName;
                break;
            }
        }

        // Returns an empty string when no entry matches, and the caller then prints a blank
        // heading line.
        return Service_Name;
    }

}
