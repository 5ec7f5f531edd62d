package com.dalretra.storedll.Printer;

public class cDalreTraUtility {

    public static String Left(String str, Integer LeftLenth)
    {

        return str.substring(0, LeftLenth);
    }

    public static String Right(String str, Integer RightLenth)
    {

        return str.substring(str.length() - RightLenth, str.length());

    }

    public static String Mid(String str, Integer StartIndex, Integer Len)
    {
        return str.substring(StartIndex, StartIndex + Len);
    }


    public static Byte[] addLeftAlign(String DeviceType)
    {

        if(DeviceType.equals("Epson"))
        {
            return new Byte[]{27, 29, 97, '\u0000'};
        }
        else
        {
            return new Byte[]{27, 29, 97, '\u0000'};
        }

    }

    public static Byte[] addRightAlign(String DeviceType)
    {
        if((DeviceType.equals("Epson")))
        {
            return new Byte[]{27, 29, 97, '\u0002'};
        }
        else
        {
            return new Byte[]{27, 29, 97, '\u0002'};
        }

    }


    public static Byte[] addCenterAlign(String DeviceType)
    {

        if((DeviceType.equals("Epson")))
        {
            return new Byte[]{27, 29, 97, '\u0001'};
        }
        else
        {
            return new Byte[]{27, 29, 97, '\u0001'};
        }

    }


    public static Byte[] addBold(String DeviceType)
    {

        if((DeviceType.equals("Epson")))
        {
            return new Byte[]{27, 'E'};
        }
        else
        {
            return new Byte[]{27, 'E'};
        }

    }


    public static Byte[] removeBold(String DeviceType)
    {

        if((DeviceType.equals("Epson")))
        {
            return new Byte[]{27, 'F'};
        }
        else
        {
            return new Byte[]{27, 'F'};
        }

    }


    public static Byte[] addPageCutter(String DeviceType)
    {


        if((DeviceType.equals("Epson")))
        {
            return new Byte[]{27, 'i'};
        }
        else
        {
            return new Byte[]{27, 'd', 2};
        }

    }

    public enum eAlign
    {
        Left,Right,Center
    }
    public static String fnCreatePrintString(String csTitle, Integer iMaxLenth, eAlign oAlign)
    {
        String csKitData = "";
        Integer iTotalSpaceNeedToAdd = 0;
        Integer iLeftAddSpaceCount = 0;
        Integer iStringLenth = csTitle.length();

        if (iMaxLenth > iStringLenth)
        {
            iTotalSpaceNeedToAdd = iMaxLenth - iStringLenth;

            if (oAlign == eAlign.Center)
            {
                iLeftAddSpaceCount = iTotalSpaceNeedToAdd / 2;
            }
            else
            {
                iLeftAddSpaceCount = iTotalSpaceNeedToAdd;
            }

            String csSpaces = "";

            for (int iSpace = 0; iSpace < iLeftAddSpaceCount; iSpace++)
            {
                csSpaces += " ";
            }

            if (oAlign == eAlign.Right)
            {
                csKitData = csSpaces + csTitle;
            }
            else if (oAlign == eAlign.Center)
            {
                csKitData = csSpaces + csTitle + csSpaces + (iTotalSpaceNeedToAdd % 2 == 1 ? " " : "");
            }
            else
            {
                csKitData = csTitle + csSpaces;
            }
        }
        else
        {
            csKitData = cDalreTraUtility.Left(csTitle, iMaxLenth);
        }

        return csKitData;
    }

    public enum ePrintType
    {
        SETTLED_INVOICE,PRE_INVOICE,KITCHEN_RECEIPT,CC_RECEIPT,CC_RECEIPT_NOSIGN,CC_FIXED_RECEIPT,CC_FIXED_RECEIPT_NOSIGN
    }

    public static String fn_Add_Seperator(Integer iLoop, String csSeperator)
    {
        String csTemp = "";
        for (Integer iCounter = 0; iCounter < iLoop; iCounter++)
        {
            csTemp += csSeperator;
        }

        return csTemp;
    }
    public static String fnCreatePrintStringCustom(String leftString, String csTitle, Integer iMaxLenth)
    {
        String csKitData = "";
        Integer iTotalSpaceNeedToAdd = 0;
        Integer iLeftAddSpaceCount = 0;
        Integer iRightAddSpaceCount = 0;
        Integer iLeftStringLenth = leftString.length();
        Integer iStringLenth = csTitle.length();


        iLeftAddSpaceCount = (iMaxLenth - (iLeftStringLenth + iStringLenth));

        String csSpaces = "";

        for (Integer iSpace = 0; iSpace < iLeftAddSpaceCount; iSpace++)
        {
            csSpaces += " ";
        }
        csKitData = leftString + csSpaces + csTitle;


        return csKitData;
    }
}
