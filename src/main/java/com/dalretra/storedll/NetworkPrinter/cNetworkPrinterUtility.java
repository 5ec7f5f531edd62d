/*
 * Static helpers for laying out fixed-width printer text. Left, Right and Mid cut substrings.
 * fnCreatePrintString pads or cuts one value to a column width with an alignment,
 * fnCreatePrintStringCustom puts two values at the ends of one line, and fn_Add_Seperator repeats
 * a string to draw a rule. The add... methods turn the int constants below into char arrays by way
 * of switch statements.
 */
package com.dalretra.storedll.NetworkPrinter;

public class cNetworkPrinterUtility {

    public static final int WIDTH_1 = 0;
    public static final int WIDTH_2 = 1;
    public static final int WIDTH_3 = 2;

    public static final int HEIGHT_1 = 0;
    public static final int HEIGHT_2 = 1;
    public static final int HEIGHT_3 = 2;

    public static final int BOLD_FALSE = 0;
    public static final int BOLD_TRUE = 1;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    /**
     * Returns the first lenght chars, for example Left("Coffee", 3) gives "Cof". A lenght longer
     * than the string or below zero makes substring throw StringIndexOutOfBoundsException, and a
     * null Integer throws on unboxing.
     */
    public static String Left(String original ,Integer lenght) {
        String sleft = "";
        sleft = original.substring(0,lenght);
        return sleft;
    }

    /**
     * Counts back from the end, for example Right("Coffee", 3) starts at 6 - 3 = 3 and gives
     * "fee". A lenght longer than the string gives a negative start and substring throws.
     */
    public static String Right(String original , Integer lenght) {
        String sRight = "";
        int len = original.length();
        sRight = original.substring(len - lenght, len);
        return sRight;
    }

    /**
     * iPosition is zero-based and isLenght is a count, not an end index. Mid("Coffee", 1, 3) gives
     * "off". An end past the string length throws.
     */
    public static String Mid(String original,Integer iPosition,Integer isLenght) {
        String Mid = "";
        Mid = original.substring(iPosition,iPosition+isLenght);
        return Mid;
    }

    /**
     * A value that matches no case falls out of the switch to the final return, so it never
     * throws.
     */
    public static char[] addTextAlign(int align){
        switch(align) {
            case ALIGN_CENTER:
                return new char[] {};
            case ALIGN_LEFT:
                return new char[] {};
            case ALIGN_RIGHT:
                return new char[] {};
        }
        return new char[] {};
    }

    public static char[] addDefaultFormat(){
        return new char[] {};
    }

    public  static  char[] addCutFeed(){
        return new char[] {};
    }

    public static char[] addTextStyle(int style) {
        switch(style) {
            case BOLD_TRUE:
                return new char[] {};
            case BOLD_FALSE:
                return new char[] {};
        }
        return new char[] {};
    }
    /**
     * Returns two chars in order: the escape control char 0x1B, then 0x46.
     */
    public static char[] removeBold(){
        char ESC = 0x1B;
        char K = 0x46;
        return new char[] {ESC , K};
    }

    public static char[] addPageCutter(){
        return new char[] {};
    }


    public static char[] addTextHeight(int height) {
        switch(height) {
            case HEIGHT_1:
                return new char[] {};
            case HEIGHT_2:
                return new char[] {};
            case HEIGHT_3:
                return new char[] {};
        }
        return new char[] {};
    }

    public static char[] addTextWidth(int width) {
        switch(width) {
            case WIDTH_1:
                return new char[] {};
            case WIDTH_2:
                return new char[] {};
            case WIDTH_3:
                return new char[] {};
        }
        return new char[] {};
    }

    public enum ePrintType {
        SETTLED_INVOICE,
        PRE_INVOICE,
        KITCHEN_RECEIPT,
        CC_RECEIPT,
        CC_RECEIPT_NOSIGN,
        CC_FIXED_RECEIPT,
        CC_FIXED_RECEIPT_NOSIGN
    }


    public enum eAlign
    {
        Left,
        Right,
        Center
    }

    /**
     * Pads csData with spaces to exactly iTotalLen, or cuts it to that width when it does not fit.
     * For example "Tea" in 10 columns leaves 7 spaces: Right gives 7 spaces then "Tea", and Left
     * gives "Tea" then 7 spaces.
     */
    public static  String fnCreatePrintString(String csData, Integer iTotalLen, eAlign eAlignment)
    {
        String sProductPrint="";
        Integer iRemaing=0;
        Integer iAvailableSpaces=0;
        Integer iDataLen=csData.length();

        if(iTotalLen>iDataLen)
        {

            iRemaing = (iTotalLen-iDataLen);

            // Integer division drops the odd space here, so Center puts 3 spaces on each side of
            // "Tea" when 7 are free.
            if(eAlignment == eAlign.Center)
                iRemaing = iRemaing/2;

            String sblank="";
            for(Integer i = 0; i<iRemaing; i++)
                sblank = sblank + " ";

            // For Center, one extra trailing space is added when the free space is odd, so "Tea"
            // becomes 3 spaces, "Tea", then 4 spaces, still 10 wide.
            if(eAlignment == eAlign.Right)
                sProductPrint = sblank + csData;
            else if(eAlignment == eAlign.Center)
                sProductPrint = sblank + csData + sblank + ((iTotalLen - iDataLen) % 2 == 1 ? " " : "");
            else
                sProductPrint = csData + sblank;

        }
        else
        {
            // Covers data as long as or longer than the width. Equal length comes back unchanged,
            // and longer data loses its tail.
            sProductPrint = Left(csData,iTotalLen);
        }

        return sProductPrint;
    }
    /**
     * The loop runs iLen times, so ("-", 5) gives "-----", and zero or a negative iLen gives "". A
     * multi-char csChar is repeated whole, so the result is iLen times its length.
     */
    public static String  fn_Add_Seperator(Integer iLen,String csChar){
        String csString="";
        for(Integer i=0;i<=(iLen-1);i++){
            csString= csString + csChar;
        }
        return  csString;
    }

    /**
     * Fills the gap between two values with spaces so that the line is iTotalLen wide. For example
     * ("Tea", "2.50", 12) leaves 12 - 7 = 5 spaces and gives "Tea     2.50". When both values
     * together reach the width, no spaces are added and nothing is cut, so the line runs past
     * iTotalLen.
     */
    public static  String fnCreatePrintStringCustom(String csData1, String csData2, Integer iTotalLen) {
        String sProductPrint = "";
        Integer iRemaing = 0;
        Integer iAvailableSpaces = 0;
        Integer iDataLen1 = 0;
        Integer iDataLen2 = 0;
        Integer ibDatalen;


            iDataLen1 = csData1.length();
            iDataLen2 = csData2.length();


        ibDatalen=iDataLen1+iDataLen2;

        iRemaing = (iTotalLen -ibDatalen);



        String sblank="";
        for(Integer i = 0; i<iRemaing; i++)
            sblank = sblank + " ";


        sProductPrint = csData1 + sblank + csData2;



        return sProductPrint;
    }
}
