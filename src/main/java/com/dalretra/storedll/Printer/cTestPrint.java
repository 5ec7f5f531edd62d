/*
 * Prints a test ticket through the ePOS-Print Builder and Print classes and reports whether
 * sending succeeded.
 */
package com.dalretra.storedll.Printer;

import com.epson.eposprint.Builder;
import com.epson.eposprint.EposException;
import com.epson.eposprint.Print;

public class cTestPrint {
    /**
     * View sets how many extra double-size headings follow the first one.
     */
    public boolean TestPrint(String pPrinter, int View) {
        Print objPrint = new Print();
        int[] Status = new int[1];
        boolean IsSuccess = false;

        try {
            // An empty printer name returns false before anything is built or opened.
            if (pPrinter.isEmpty()) {

                return false;
            }
            Builder objBuilder = new Builder("TM-T88V", Builder.MODEL_ANK);

            objBuilder.addTextLang(Builder.LANG_EN);
            objBuilder.addTextSmooth(Builder.TRUE);
            objBuilder.addTextStyle(Builder.FALSE, Builder.FALSE, Builder.TRUE, -1);
            objBuilder.addText(cDalreTraUtility.fn_Add_Seperator(48, "-") + "\n");
            objBuilder.addTextAlign(Builder.ALIGN_CENTER);
            objBuilder.addTextFont(Builder.FONT_A);
            objBuilder.addTextSize(1, 1);
            objBuilder.addText("*** Test Print ***\n");
            // Double size is switched on inside the loop and stays on. With View 2, for example,
            // the ticket has one normal heading and two double-size ones, each after a blank line.
            for (int i = 0; i < View; i++) {
                objBuilder.addTextDouble(Builder.TRUE, Builder.TRUE);
                objBuilder.addText(" \n");
                objBuilder.addText("*** Test Print ***\n");
            }
            objBuilder.addCut(Builder.CUT_FEED);
            // 0: TCP device type
            objPrint.openPrinter(0, pPrinter);
            // sendData waits up to 20000 ms and writes the printer status into Status.
            objPrint.sendData(objBuilder, 20000, Status);
            objPrint.closePrinter();
            objBuilder.clearCommandBuffer();
            IsSuccess = true;
        } catch (EposException e) {
            // Any EposException, from building, opening or sending, makes the result false; the
            // printer is closed first if it can be.
            IsSuccess = false;
            try {
                objPrint.closePrinter();
            } catch (EposException ex) {
            }
        } finally {
            objPrint = null;
        }

        return IsSuccess;
    }
}
