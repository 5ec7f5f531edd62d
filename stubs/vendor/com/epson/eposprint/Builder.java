/*
 * Stand-in for the Epson ePOS-Print SDK's Builder (the SDK is not served by any registry).
 * It keeps the text and the formatting commands it is given, in order; Print.sendData sends the
 * text to the printer. Only the constants the app names are here.
 */
package com.epson.eposprint;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int MODEL_ANK = 0;
    public static final int LANG_EN = 0;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int FONT_A = 0;
    public static final int FONT_B = 1;
    public static final int CUT_FEED = 1;

    private final List<String> m_oCommands = new ArrayList<>();
    private final StringBuilder m_oText = new StringBuilder();

    public Builder(String csPrinterModel, int iModel) throws EposException {
        if (csPrinterModel == null || csPrinterModel.isEmpty()) {
            throw new EposException(EposException.ERR_PARAM, EposException.ST_NONE, "No printer model given.");
        }
        m_oCommands.add("model " + csPrinterModel + " " + iModel);
    }

    public void addText(String csData) throws EposException {
        if (csData == null) {
            throw new EposException(EposException.ERR_PARAM, EposException.ST_NONE, "No text given.");
        }
        m_oCommands.add("text " + csData);
        m_oText.append(csData);
    }

    public void addTextLang(int iLang) throws EposException {
        m_oCommands.add("lang " + iLang);
    }

    public void addTextAlign(int iAlign) throws EposException {
        m_oCommands.add("align " + iAlign);
    }

    public void addTextFont(int iFont) throws EposException {
        m_oCommands.add("font " + iFont);
    }

    public void addTextSize(int iWidth, int iHeight) throws EposException {
        m_oCommands.add("size " + iWidth + " " + iHeight);
    }

    public void addTextStyle(int iReverse, int iUnderline, int iBold, int iColor) throws EposException {
        m_oCommands.add("style " + iReverse + " " + iUnderline + " " + iBold + " " + iColor);
    }

    public void addTextSmooth(int iSmooth) throws EposException {
        m_oCommands.add("smooth " + iSmooth);
    }

    public void addTextDouble(int iDoubleWidth, int iDoubleHeight) throws EposException {
        m_oCommands.add("double " + iDoubleWidth + " " + iDoubleHeight);
    }

    public void addCut(int iType) throws EposException {
        m_oCommands.add("cut " + iType);
    }

    public void clearCommandBuffer() {
        m_oCommands.clear();
        m_oText.setLength(0);
    }

    /* The text given so far, as Print.sendData sends it. */
    String getText() {
        return m_oText.toString();
    }
}
