/*
 * Builds the byte streams sent to receipt printers: a test slip, a customer invoice, a
 * kitchen/bar/salad ticket, and a trailing feed-and-cut sequence. Each builder assembles text
 * lines in a String, using cDalreTraUtility.fnCreatePrintString with column widths that add up to
 * 48. It then converts the text with getBytes, boxes it through CopyArray and appends it to an
 * ArrayList<Byte>. When the printer type is "Star", Byte arrays from cDalreTraUtility's
 * addLeftAlign, addCenterAlign and addPageCutter are mixed into the same list. The class keeps no
 * state, so each call returns a new list and the methods can be called in any order.
 */
package com.dalretra.storedll.Printer;

import com.dalretra.storedll.cDate;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds no fields; every method works only from its arguments, so one instance can be shared or a
 * new one created per print job.
 */
public class cReceiptPrint {

    public cReceiptPrint(){
    
    }
    
    /**
     * Returns ten bytes of line feeds (five "\r\n" pairs) followed by the two bytes 0x1b 0x6d, as
     * a new list that holds no store or order data.
     */
    public ArrayList<Byte> fn_ForEpsonPageCutFix(){
        ArrayList<Byte> commandsToPrint=new ArrayList<Byte>();
        byte[] cmd = ("\r\n\r\n\r\n\r\n\r\n".getBytes());
        // Arrays.asList on a primitive byte[] would give a one-element List<byte[]>, so the bytes
        // are boxed into a Byte[] first to be added one by one.
        Byte[] ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));
        Byte[] ncmd1= new Byte[]{(byte)0x1b,(byte)0x6d};
        commandsToPrint.addAll(Arrays.asList(ncmd1));
        return commandsToPrint;
    }

    /**
     * Builds a one-slip test print showing the target IP, the store address block and a title
     * line; printToIP is only printed, never used to connect.
     */
    public ArrayList<Byte> fn_GetSamplePrintData(mcStore store, String printToIP, String printerType)
    {
        int lineLen = -1;
        ArrayList<Byte> commandsToPrint=new ArrayList<Byte>();
        
        // The printer type check is case-sensitive after trimming, so "star" or null (which
        // throws) does not take the Star branch.
        if (printerType.trim().equals("Star")) {
          Byte[] ncmd = cDalreTraUtility.addLeftAlign(printerType);
          commandsToPrint.addAll(Arrays.asList(ncmd));
        }
            
        lineLen = 48;
        // Uses the full 48-column width, the same width as the dashed separator lines used
        // throughout this class.
        String headerStr = cDalreTraUtility.fnCreatePrintString("IP: " + printToIP, lineLen, cDalreTraUtility.eAlign.Left) + "\r\n";
        headerStr += "------------------------------------------------" + "\r\n";
        
        // The Star alignment bytes are appended to the list as each branch runs, while all of
        // headerStr is converted and appended only once at the end, so in the list every command
        // here comes before the text.
        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addCenterAlign(printerType)));
        }

            // Store fields are dereferenced directly, so Addr_Addr2 and Store_Phone must be
            // non-null; when either is blank after trimming its line is left out.
            headerStr += store.Store_Name + "\r\n";
            headerStr += (store.Addr_Addr1) + "\r\n";
            if (!store.Addr_Addr2.trim().equals("")) {
                headerStr += (store.Addr_Addr2) + "\r\n";
            }
            headerStr += (store.Addr_City + " " + store.State_Code + " " + store.Addr_Zip) + "\r\n";
            if (!store.Store_Phone.trim().equals("")) {
                headerStr += "Phone: " + (store.Store_Phone) + "\r\n";
            }
            headerStr += "------------------------------------------------" + "\r\n";
        
        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addLeftAlign(printerType)));
        }
        
        // Splits the 48 columns into two 24-column halves, title left and label right; this last
        // line ends with "\n" only, unlike the "\r\n" used elsewhere.
        headerStr += cDalreTraUtility.fnCreatePrintString("TEST PRINT", lineLen/2, cDalreTraUtility.eAlign.Left) + cDalreTraUtility.fnCreatePrintString("MHungry POS", lineLen/2,
                            cDalreTraUtility.eAlign.Right) + "\n";
        
        // getBytes uses the platform default charset, so the byte count equals the character count
        // only for single-byte text.
        byte[] cmd = headerStr.getBytes();
        Byte[] ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));
        // Only Star printers get the cutter bytes from this method; other types get none.
        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addPageCutter(printerType)));
        }
        return commandsToPrint;
    }

    /**
     * Builds the customer invoice in three appended blocks: a store header, an order header with
     * item column titles, and then the items, totals and footer. It formats money with a shared
     * pattern and reorders billData.OrderItems in place.
     */
    public ArrayList<Byte> fn_GetInvoicePrintData(mcStore store, mcSystemSetup systemSetup, mcCartOrders billData, String printerType)
    {
        // Groups thousands and forces two decimals, e.g. 1234.5 formats as "1,234.50", 0.5 as
        // "0.50" and -3 as "-3.00".
        DecimalFormat df = new DecimalFormat("###,###,##0.00");

        int lineLen = -1;
        String str = null;
        ArrayList<Byte> commandsToPrint=new ArrayList<Byte>();

        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addCenterAlign(printerType)));
        }

            str = store.Store_Name + "\r\n";
            str += store.Addr_Addr1 + "\r\n";
            if (!store.Addr_Addr2.trim().equals("")) {
                str += store.Addr_Addr2 + "\r\n";
            }

            str += (store.Addr_City + " " + store.State_Code + " " + store.Addr_Zip) + "\r\n";
            if (!store.Store_Phone.trim().equals("")) {
                str += "Phone: " + store.Store_Phone + "\r\n";
            }
            // A non-empty HeaderOnCusInv replaces the default "ORDER RECEIPT" title; this check
            // does not trim, so a value of spaces still replaces it.
            if (!systemSetup.HeaderOnCusInv.equals("")) {
                str += systemSetup.HeaderOnCusInv + "\r\n";
            } else {
                str += ("ORDER RECEIPT" + "\r\n");
            }
            str += "------------------------------------------------" + "\r\n";
        
      // The first flush sends the centered store block before the Star left-align command is
      // appended below.
      byte[] cmd = str.getBytes();
        Byte[] ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));
        
        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addLeftAlign(printerType)));
        }
            // print invoice header info;
            String orderRefNo = billData.Orders_PKey;
            // The display key wins over the internal Orders_PKey whenever it is non-blank.
            if (!billData.Orders_Disp_PKey.trim().equals("")) {
                orderRefNo = billData.Orders_Disp_PKey;
            }

            lineLen = 48;
            // The invoice number is printed instead of the order reference only when Invoice_PKey
            // is non-blank and DispInvNoOnCusInv is exactly "Y" after trimming; the reference gets
            // 30 of the 48 columns.
            str = cDalreTraUtility.fnCreatePrintString(((!billData.Invoice_PKey.trim().equals("")) && (systemSetup.DispInvNoOnCusInv.trim().equals("Y")) ? billData.Invoice_PKey : orderRefNo), 30, cDalreTraUtility.eAlign.Left);
            String configureEmployee = billData.Create_Emp_PKey;
            // If Create_Emp_Name is null, trim throws, the exception is swallowed and the employee
            // key printed stays Create_Emp_PKey.
            try {
                if (!(billData.Create_Emp_Name.trim().equals(""))) {
                    configureEmployee = billData.Create_Emp_Name;
                }
            } catch (Exception er) {
            }
            // Employee takes the remaining 18 columns (30 + 18 = 48); the date and time line below
            // splits 36 + 12.
            str += cDalreTraUtility.fnCreatePrintString(configureEmployee, 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            str += cDalreTraUtility.fnCreatePrintString(billData.Date, 36, cDalreTraUtility.eAlign.Left);
            str += cDalreTraUtility.fnCreatePrintString(billData.Time, 12, cDalreTraUtility.eAlign.Right) + "\r\n";
            // "DineIn" and "Bar" orders get " at " plus the table name, e.g. "DineIn at T5"; other
            // service types print alone.
            str += cDalreTraUtility.fnCreatePrintString(billData.Service_Type + ((billData.Service_Type.equals("DineIn") || billData.Service_Type.equals("Bar")) ? " at " + billData.Tables_Name : ""), lineLen, cDalreTraUtility.eAlign.Left) + "\r\n";

            // The customer block, with its own separator, is printed only when getCusName()
            // returns a non-empty string; the phone takes the last 12 columns.
            if (!billData.getCusName().equals("")) {
                // customer name and phone on the same line
                str += "------------------------------------------------" + "\r\n";
                str += cDalreTraUtility.fnCreatePrintString(billData.getCusName(), 36, cDalreTraUtility.eAlign.Left);
                str += cDalreTraUtility.fnCreatePrintString(billData.CusPhone, 12, cDalreTraUtility.eAlign.Right) + "\r\n";
            }

            // The delivery address is appended raw, with no width fitting and no added line break,
            // so any line endings must already be in DlvAddrInfo.
            if (billData.Service_Type.equals("Delivery") && (!(billData.DlvAddrInfo.trim().equals("")))) {
                str += billData.DlvAddrInfo ;
            }
        
        str += "------------------------------------------------" + "\r\n";
       
         
            // Column titles split 4 + 30 + 14 = 48; item rows below use 4 + 1 + 33 + 1 + 9 = 48
            // instead.
            str += cDalreTraUtility.fnCreatePrintString("QTY", 4, cDalreTraUtility.eAlign.Left);
           
                str += cDalreTraUtility.fnCreatePrintString("ITEM", 30, cDalreTraUtility.eAlign.Left);
                str += cDalreTraUtility.fnCreatePrintString("PRICE", 14, cDalreTraUtility.eAlign.Right) + "\r\n";
           
        str += "------------------------------------------------" + "\r\n";
        // The second flush sends the order header; str is then reset so the item and totals text
        // starts empty.
        cmd = str.getBytes();
        ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));
        
        str="";
        // Sorts the caller's OrderItems list in place, so the order stays changed after this
        // method returns.
        Collections.sort(billData.OrderItems, new Comparator<mcCartOrderItems>() {
            @Override
            public int compare(mcCartOrderItems u1, mcCartOrderItems u2) {
                // Orders by Parent_Seq_No and breaks ties with Seq_No, both compared as Double, so
                // 2 sorts before 10; e.g. (1,2) comes after (1,1) but before (2,0).
                Double i1 = 0.00, i2 = 0.00;
                i1 = Double.valueOf(u1.Parent_Seq_No);
                i2 = Double.valueOf(u2.Parent_Seq_No);
                int compare = i1.compareTo(i2);
                if (compare == 0) {
                    compare = Double.valueOf(u1.Seq_No).compareTo(Double.valueOf(u2.Seq_No));
                }
                // Maps the compareTo result to -1, 0 or 1; the sign is unchanged.
                if (compare > 0) {
                    return 1;
                } else if (compare < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
            
        });

        // Each item becomes one or more 48-column lines from fnCreateInvItemLine, so long names
        // wrap under the name column.
        for (int i = 0; i < billData.OrderItems.size(); i++) {
            str += fnCreateInvItemLine(billData.OrderItems.get(i));
        }
        str += "------------------------------------------------" + "\r\n";
                // Each total row puts a right-aligned label in 30 columns and the formatted amount
                // in 18.
                str += cDalreTraUtility.fnCreatePrintString("Item Cost: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.getSub_Total()), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            // Discount and reward redemption are printed only when negative, so they must be
            // stored with a minus sign; a positive value is not shown.
            if(billData.TotItemDiscnAmt<0){
                str += cDalreTraUtility.fnCreatePrintString("Less: Discount: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.TotItemDiscnAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            if(billData.Rwd_TotRedeem<0){
                str += cDalreTraUtility.fnCreatePrintString("Less: Reward Redeem: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.Rwd_TotRedeem), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            // Delivery, service charge, tax and tips are printed only when greater than zero.
            if(billData.DlvAmt>0){
                str += cDalreTraUtility.fnCreatePrintString("Delivery: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.DlvAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            if(billData.SurAmt>0){
                str += cDalreTraUtility.fnCreatePrintString("Service Charge: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.SurAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            if(billData.TotTaxAmt>0){
                str += cDalreTraUtility.fnCreatePrintString("Tax: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.TotTaxAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            if(billData.TotTipsAmt>0){
                str += cDalreTraUtility.fnCreatePrintString("Tips: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.TotTipsAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            // Cash adjustment and round-off can go either way, so they are printed whenever
            // non-zero.
            if(billData.AdjustmentAmt!=0){
                str += cDalreTraUtility.fnCreatePrintString("Cash Adj: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.AdjustmentAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
            if(billData.RoundOffAmt!=0){
                str += cDalreTraUtility.fnCreatePrintString("Round Off: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.RoundOffAmt), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            }
        str += "------------------------------------------------" + "\r\n";
                // The grand total row is always printed, even when it is zero.
                str += cDalreTraUtility.fnCreatePrintString("Total: ", 30, cDalreTraUtility.eAlign.Right);
                str += cDalreTraUtility.fnCreatePrintString(df.format(billData.GrandTotal), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
                // Paid amount and balance are shown only once some payment exists (TotalPay > 0).
                if(billData.TotalPay>0){
                    str += "------------------------------------------------" + "\r\n";
                    str += "------------------------------------------------" + "\r\n";
                    str += cDalreTraUtility.fnCreatePrintString("Total Pay: ", 30, cDalreTraUtility.eAlign.Right);
                    str += cDalreTraUtility.fnCreatePrintString(df.format(billData.TotalPay), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
                    str += cDalreTraUtility.fnCreatePrintString("Balance: ", 30, cDalreTraUtility.eAlign.Right);
                    str += cDalreTraUtility.fnCreatePrintString(df.format(billData.Balance), 18, cDalreTraUtility.eAlign.Right) + "\r\n";
                }
           //tax summary part 
                
        str += "------------------------------------------------" + "\r\n";
                // Prints only the "Tax Summary" title between separators; no tax rows follow, and
                // no "\r\n" is appended after the width-fitted text.
                str += cDalreTraUtility.fnCreatePrintString("Tax Summary", lineLen, cDalreTraUtility.eAlign.Left);
        str += "------------------------------------------------" + "\r\n";
               
                    // The date-time string from cDate.fn_GetStringDateTime is fitted to 48 columns
                    // and, like the title, has no trailing "\r\n".
                    str += cDalreTraUtility.fnCreatePrintString(cDate.fn_GetStringDateTime(), lineLen, cDalreTraUtility.eAlign.Left);
                
                str += cDalreTraUtility.fnCreatePrintString("             Thank You. Visit Again.", lineLen, cDalreTraUtility.eAlign.Left);
        // The third flush sends the items, totals and footer together.
        cmd = str.getBytes();
        ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));

        // Only Star printers get a cutter sequence on the invoice.
        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addPageCutter(printerType)));
        }
        return commandsToPrint;
    }
    /**
     * Builds a ticket for one preparation station, chosen by printer, with no prices. It returns
     * null when the order has no items for that station, so callers must check for null before
     * sending.
     */
    public ArrayList<Byte> fn_GetKitchenPrintData(String printer,mcCartOrders order, String printerType, String crtTimePrint)
    {
        
        // Widths split 30 + 18 and 36 + 12 as on the invoice, so the ticket header matches its
        // layout.
        int lineLen = 48;
        String str = null;
        ArrayList<Byte> commandsToPrint=new ArrayList<Byte>();

      

        // For Star printers a center-align and then a left-align command are appended back to back
        // before any text.
        if (printerType.trim().equals("Star")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addCenterAlign(printerType)));
        }

        
            if (printerType.trim().equals("Star")) {
                commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addLeftAlign(printerType)));
            }
            str = "------------------------------------------------" + "\r\n";
            // Uses Orders_PKey only when the display key is blank; the same choice is repeated in
            // the footer.
            if (order.Orders_Disp_PKey.trim().equals("")) {
                str += cDalreTraUtility.fnCreatePrintString(order.Orders_PKey, 30, cDalreTraUtility.eAlign.Left);
            } else {
                str += cDalreTraUtility.fnCreatePrintString(order.Orders_Disp_PKey, 30, cDalreTraUtility.eAlign.Left);
            }

            String configureEmployee = order.Create_Emp_PKey;
            // Unlike the invoice, the ticket prefers Mod_Emp_Name; if it is null the trim throws,
            // the error is swallowed and Create_Emp_PKey is kept.
            try {
                if (!order.Mod_Emp_Name.trim().equals("")) {
                    configureEmployee = order.Mod_Emp_Name;
                }
            } catch (Exception er) {
            }
            str += cDalreTraUtility.fnCreatePrintString(configureEmployee, 18, cDalreTraUtility.eAlign.Right) + "\r\n";
            str += cDalreTraUtility.fnCreatePrintString(order.Date, 36, cDalreTraUtility.eAlign.Left);
            // The time comes from crtTimePrint rather than order.Time, so the caller decides which
            // time the ticket shows.
            str += cDalreTraUtility.fnCreatePrintString(crtTimePrint, 12, cDalreTraUtility.eAlign.Right) + "\r\n";
            str += cDalreTraUtility.fnCreatePrintString(order.Service_Type + ((order.Service_Type.equals("DineIn") || order.Service_Type.equals("Bar")) ? " at " + order.Tables_Name : ""), lineLen, cDalreTraUtility.eAlign.Left) + "\r\n";
            // customer name and phone
            if (!order.getCusName().equals("")) {
                // customer name and phone on the same line
                str += "------------------------------------------------" + "\r\n";
                
                    str += cDalreTraUtility.fnCreatePrintString(order.getCusName(), 36, cDalreTraUtility.eAlign.Left);
                    str += cDalreTraUtility.fnCreatePrintString(order.CusPhone, 12, cDalreTraUtility.eAlign.Right) + "\r\n";
                
            }
            if (order.Service_Type.equals("Delivery") && (!(order.DlvAddrInfo.trim().equals("")))) {
                str += order.DlvAddrInfo;
            }

            str += "------------------------------------------------" + "\r\n";
            // A single 48-column title; item rows use 4 columns of quantity, a space and 43 of
            // name.
            str += cDalreTraUtility.fnCreatePrintString("QTY  ITEM", lineLen, cDalreTraUtility.eAlign.Left) + "\r\n";
        
        str += "------------------------------------------------" + "\r\n";
        // The header is already in the list here, but when no items match the whole list is
        // dropped by the null return below.
        byte[] cmd = str.getBytes();
        Byte[] ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));
        
        str="";
        
            
            // Copies matching items into a new list, so order.OrderItems is neither filtered nor
            // reordered.
            ArrayList<mcCartOrderItems> sorted = new ArrayList<mcCartOrderItems>();
            // "Salad" and "Bar" pick their own items; any other printer value, including blank,
            // falls back to items marked "Kitchen". An item must also have MarkForKP "Y" and
            // MarkForHold "N".
            if (printer.trim().equals("Salad")) {
                for (mcCartOrderItems item : order.OrderItems) {
                    if (item.Printer.trim().equals("Salad") && item.MarkForKP.trim().equals("Y") && item.MarkForHold.trim().equals("N")) {
                        sorted.add(item);
                    }
                }
            } else if (printer.trim().equals("Bar")) {
                for (mcCartOrderItems item : order.OrderItems) {
                    if (item.Printer.trim().equals("Bar") && item.MarkForKP.trim().equals("Y") && item.MarkForHold.trim().equals("N")) {
                        sorted.add(item);
                    }
                }
            } else {
                for (mcCartOrderItems item : order.OrderItems) {
                    if (item.Printer.trim().equals("Kitchen") && item.MarkForKP.trim().equals("Y") && item.MarkForHold.trim().equals("N")) {
                        sorted.add(item);
                    }
                }
            }

            if (sorted.size() > 0) {
                // Same ordering as the invoice: Parent_Seq_No first, then Seq_No, both as Double.
                Collections.sort(sorted, new Comparator<mcCartOrderItems>() {
                    @Override
                    public int compare(mcCartOrderItems u1, mcCartOrderItems u2) {
                        Double i1 = 0.00, i2 = 0.00;
                            i1 = Double.valueOf(u1.Parent_Seq_No);
                            i2 = Double.valueOf(u2.Parent_Seq_No);
                        int compare = i1.compareTo(i2);
                        if (compare == 0) {
                            compare = Double.valueOf(u1.Seq_No).compareTo(Double.valueOf(u2.Seq_No));
                        }
                        if (compare > 0) {
                            return 1;
                        } else if (compare < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else {
                // Returns null rather than an empty list, so a station with nothing to make prints
                // no ticket at all.
                return null;
            }

            // Each item can take several lines, since long names and notes wrap at 43 columns.
            for (int i = 0; i < sorted.size(); i++) {
                str += fnCreateKitchenItemLine(sorted.get(i));
            }
        
        str += "------------------------------------------------" + "\r\n";
        
        // Repeats the order reference at the bottom of the ticket.
        if (order.Orders_Disp_PKey.trim().equals("")) {
            str += "Order# " + order.Orders_PKey + "\r\n";
        }
        else{
            str += "Order# " + order.Orders_Disp_PKey + "\r\n";
        }
    
        cmd = str.getBytes();
        ncmd = new Byte[cmd.length];
        CopyArray(cmd, ncmd);
        commandsToPrint.addAll(Arrays.asList(ncmd));

        // Cutter bytes are added for every type except exactly "Epson" (no trim), so Star and any
        // other value get them.
        if (!printerType.equals("Epson")) {
            commandsToPrint.addAll(Arrays.asList(cDalreTraUtility.addPageCutter(printerType)));
        }
        
        return commandsToPrint;
    }
    
    //Utility methods:
    private static void CopyArray(byte[] nonBoxed, Byte[] boxed) {
        // Loops over boxed.length, so boxed must not be longer than nonBoxed; every caller sizes
        // it from cmd.length.
        for (int i = 0; i < boxed.length; i++) {
            boxed[i] = nonBoxed[i];
        }
    }

    /**
     * Formats one invoice item as 48-column lines: quantity in 4, name in 33 and price in 9, with
     * single spaces between them.
     */
    private static String fnCreateInvItemLine(mcCartOrderItems item) {
        String itemQty = "";
        String itemName = "";
        String itemPrice = "";
        // Rows whose Type ends with "OPTION" print no quantity or price; their amount is joined
        // into the name as "[Add " + SubTotal + "]" without the money format.
        if (item.Type.trim().endsWith("OPTION")) {

            if (item.Level == 3) {
                // Level-3 options get one leading space so they appear indented under their
                // parent.
                itemName = " " + item.Name + "[Add " + item.SubTotal + "]";
            } else {
                itemName = (item.Name) + "[Add " + item.SubTotal + "]";
            }
        } else {
            // Regular items show quantity and the SubTotal formatted like "1,234.50".
            itemQty = String.valueOf(item.Quantity);
            itemName = item.Name;
            DecimalFormat df = new DecimalFormat("###,###,##0.00");
            itemPrice = df.format(item.SubTotal);
            // A negative DiscnAmt is joined onto the name unformatted, e.g. name "Burger" with
            // -2.0 gives "Burger[-2.0]".
            if (item.DiscnAmt < 0) {
                itemName = itemName + "[" + item.DiscnAmt + "]";
            }
        }

        int maxLen2 = 33;
        int maxLen1 = 4;
        int maxLen3 = 9;
        int valLen = itemName.length();
        // Computes the number of 33-character chunks as a ceiling: a 70-character name gives 70 %
        // 33 = 4 > 0, so 70 / 33 + 1 = 3 chunks (0–33, 33–66, 66–70).
        int iter = (itemName.length() % maxLen2 > 0) ? (itemName.length() / maxLen2 + 1) : (itemName.length() / maxLen2);
        String fnVal = "";
        String temp = "";
        
        // Only names longer than 33 characters wrap; an exact 33 gives one chunk and uses the
        // single-line branch.
        if (iter > 1) {
            for (int i = 0; i < iter; i++) {
                // When fewer than 33 characters remain, the last chunk runs to the end of the
                // name, so substring never passes valLen.
                if ((valLen - (i * maxLen2)) < maxLen2) {
                    temp = itemName.substring(i * maxLen2, valLen);
                } else {
                    temp = itemName.substring(i * maxLen2, i * maxLen2 + maxLen2);
                }
                // Only the first chunk carries the quantity and price; later chunks leave those
                // columns blank so the text stays under the name column.
                if (i == 0) {
                    fnVal += cDalreTraUtility.fnCreatePrintString(itemQty, maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(temp, maxLen2, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(itemPrice, maxLen3, cDalreTraUtility.eAlign.Right);
                    fnVal += "\r\n";
                } else {
                    fnVal += cDalreTraUtility.fnCreatePrintString("", maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(temp, maxLen2, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString("", maxLen3, cDalreTraUtility.eAlign.Right);
                    fnVal += "\r\n";
                }
            }
        } else {
            // Also handles an empty name, where iter is 0, producing one line with quantity and
            // price.
            fnVal = cDalreTraUtility.fnCreatePrintString(itemQty, maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(itemName, maxLen2, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(itemPrice, maxLen3, cDalreTraUtility.eAlign.Right)+ "\r\n";
            
        }

        return fnVal;
    }
    /**
     * Formats one ticket item as 4 columns of quantity plus 43 of name, followed by any note
     * wrapped under the name column; no prices are printed.
     */
    private static String fnCreateKitchenItemLine(mcCartOrderItems item) {
        String itemQty = "";
        String itemName = "";
        String itemNote = "";
        if (item.Type.trim().endsWith("OPTION")) {
            if (item.Level == 3) {
                itemName = " " + item.Name;
            } else {
                itemName = "" + item.Name;
            }
            itemNote = (item.Note);
        } else {
            itemQty = String.valueOf(item.Quantity);
            // For non-option items, KPDup is prefixed directly to the name before wrapping, so it
            // counts toward the 43-column width.
            itemName = item.KPDup + item.Name;
            itemNote = item.Note;
        }

        // 4 + 1 space + 43 = 48 columns, the same width as the ticket separators.
        int maxLen2 = 43;
        int maxLen1 = 4;

        int valLen = itemName.length();
        // Ceiling division as on the invoice: a 90-character name gives 90 / 43 + 1 = 3 chunks
        // (0–43, 43–86, 86–90).
        int iter = (itemName.length() % maxLen2 > 0) ? (itemName.length() / maxLen2 + 1) : (itemName.length() / maxLen2);
        String fnVal = "";
        String temp = "";
        if (iter > 1) {
            for (int i = 0; i < iter; i++) {
                if ((valLen - (i * maxLen2)) < maxLen2) {
                    temp = itemName.substring(i * maxLen2, valLen);
                } else {
                    temp = itemName.substring(i * maxLen2, i * maxLen2 + maxLen2);
                }

                if (i == 0) {
                    fnVal += cDalreTraUtility.fnCreatePrintString(itemQty, maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(temp, maxLen2, cDalreTraUtility.eAlign.Left) + "\r\n";
                } else {
                    fnVal += cDalreTraUtility.fnCreatePrintString("", maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(temp, maxLen2, cDalreTraUtility.eAlign.Left) + "\r\n";
                }
            }
        } else {
            fnVal = cDalreTraUtility.fnCreatePrintString(itemQty, maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(itemName, maxLen2, cDalreTraUtility.eAlign.Left) + "\r\n";

        }
        // Notes are printed only when non-blank after trimming; Note must be non-null, or trim
        // throws. Each chunk starts with a blank quantity column.
        if (!itemNote.trim().equals("")) {
            // print note on next line and left aligned;
            valLen = itemNote.length();
            // Notes wrap with the same 43-character chunking as names, e.g. a 50-character note
            // prints on two lines of 43 and 7.
            iter = (itemNote.length() % maxLen2 > 0) ? (itemNote.length() / maxLen2 + 1) : (itemNote.length() / maxLen2);
            temp = "";
            if (iter > 1) {
                for (int i = 0; i < iter; i++) {
                    if ((valLen - (i * maxLen2)) < maxLen2) {
                        temp = itemNote.substring(i * maxLen2, valLen);
                    } else {
                        temp = itemNote.substring(i * maxLen2, i * maxLen2 + maxLen2);
                    }
                    fnVal += cDalreTraUtility.fnCreatePrintString("", maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(temp, maxLen2, cDalreTraUtility.eAlign.Left) + "\r\n";
                }
            } else {
                fnVal += cDalreTraUtility.fnCreatePrintString("", maxLen1, cDalreTraUtility.eAlign.Left) + " " + cDalreTraUtility.fnCreatePrintString(itemNote, maxLen2, cDalreTraUtility.eAlign.Left) + "\r\n";
                
            }
        }
        return fnVal;
    }
}
