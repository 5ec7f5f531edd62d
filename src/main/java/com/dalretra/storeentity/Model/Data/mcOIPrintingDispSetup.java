/*
 * Holds per-store print display settings for five elements, Qty, Item, Modifier, KNote and
 * OrderNo, each with a font size, colour, bold flag and font style. The get methods turn the
 * string settings into small integer codes by comparing them, in a fixed order, with the strings
 * of eEnums constants. Each mapping falls back to 0 when nothing matches, so an unrecognised value
 * gets the same code as the first constant.
 */
package com.dalretra.storeentity.Model.Data;

import com.dalretra.storeentity.Enum.eEnums;

public class mcOIPrintingDispSetup {

    public long OIPrintingDispSetup_ID = 0;
    public String Store_PKey = "";
    public String PrinterType = "";



    /**
     * Font sizes are ints starting at 1, and their getters return them unchanged, with no range
     * check.
     */
    public int Qty_FontSize = 1;
    /**
     * Colour starts as "BLACK" and bold as "N"; the getters only recognise values equal to the
     * string of the matching eEnums constant.
     */
    public String Qty_Color = "BLACK";
    public String Qty_IsBold = "N";

    public int Item_FontSize = 1;
    public String Item_Color = "BLACK";
    public String Item_IsBold = "N";

    public int Modifier_FontSize = 1;
    public String Modifier_Color = "BLACK";
    public String Modifier_IsBold = "N";

    public int KNote_FontSize = 1;
    public String KNote_Color = "BLACK";
    public String KNote_IsBold = "N";

    public int OrderNo_FontSize = 1;
    public String OrderNo_Color = "BLACK";
    public String OrderNo_IsBold = "N";



    public String LastModBy = "";
    public String LastMod = "";
    public Double SyncTime = 0d;




    /**
     * Font styles start at "NA"; their getters map FONT_A through FONT_E onto 0 through 4.
     */
    public String Qty_FontStyle = "NA";
    public String Item_FontStyle = "NA";
    public String Modifier_FontStyle = "NA";
    public String KNote_FontStyle = "NA";
    public String OrderNo_FontStyle = "NA";
    /**
     * Printer_OS starts at "Windows", and no getter here converts it, so it is read as the raw
     * string.
     */
    public String Printer_OS = "Windows";

    public int getQty_FontSize(){ return Qty_FontSize; }
    /**
     * Maps the colour to a code: PARAM_UNSPECIFIED gives 0, COLOR_NONE 1, COLOR_1 2, COLOR_2 3 and
     * COLOR_3 4. Any other string, including one that differs only in case, also yields 0, so it
     * cannot be told apart from PARAM_UNSPECIFIED by the result. A null Qty_Color throws
     * NullPointerException because equals is called on the field.
     */
    public int getQty_Color(){
        if(Qty_Color.equals(eEnums.eQty_Color.PARAM_UNSPECIFIED.toString())){
            return 0;
        }else if(Qty_Color.equals(eEnums.eQty_Color.COLOR_NONE.toString())){
            return 1;
        }else if(Qty_Color.equals(eEnums.eQty_Color.COLOR_1.toString())){
            return 2;
        }else if(Qty_Color.equals(eEnums.eQty_Color.COLOR_2.toString())){
            return 3;
        }else if(Qty_Color.equals(eEnums.eQty_Color.COLOR_3.toString())){
            return 4;
        }
        return 0;
    }
    /**
     * Returns 1 only when the flag equals the Y constant's string; the N constant and any other
     * value, such as "y" or "Yes", give 0.
     */
    public int getQty_IsBold(){ return (Qty_IsBold.equals(eEnums.eQty_IsBold.N.toString()) ? 0 : (Qty_IsBold.equals(eEnums.eQty_IsBold.Y.toString())? 1 : 0)); }

    public int getItem_FontSize(){ return Item_FontSize; }
    /**
     * Same five-way colour mapping as getQty_Color, read from Item_Color against eItem_Color; for
     * example, a value equal to COLOR_2's string gives 3.
     */
    public int getItem_Color(){
        if(Item_Color.equals(eEnums.eItem_Color.PARAM_UNSPECIFIED.toString())){
            return 0;
        }else if(Item_Color.equals(eEnums.eItem_Color.COLOR_NONE.toString())){
            return 1;
        }else if(Item_Color.equals(eEnums.eItem_Color.COLOR_1.toString())){
            return 2;
        }else if(Item_Color.equals(eEnums.eItem_Color.COLOR_2.toString())){
            return 3;
        }else if(Item_Color.equals(eEnums.eItem_Color.COLOR_3.toString())){
            return 4;
        }
        return 0;
    }
    /**
     * Same rule as getQty_IsBold, where Y gives 1 and everything else gives 0, applied to
     * Item_IsBold.
     */
    public int getItem_IsBold(){ return (Item_IsBold.equals(eEnums.eItem_IsBold.N.toString()) ? 0 : (Item_IsBold.equals(eEnums.eItem_IsBold.Y.toString())? 1 : 0)); }

    public int getModifier_FontSize(){ return Modifier_FontSize; }
    /**
     * Modifier colour uses the same ordered comparison, and text that matches no constant falls
     * through every branch to the final return 0.
     */
    public int getModifier_Color(){
        if(Modifier_Color.equals(eEnums.eModifier_Color.PARAM_UNSPECIFIED.toString())){
            return 0;
        }else if(Modifier_Color.equals(eEnums.eModifier_Color.COLOR_NONE.toString())){
            return 1;
        }else if(Modifier_Color.equals(eEnums.eModifier_Color.COLOR_1.toString())){
            return 2;
        }else if(Modifier_Color.equals(eEnums.eModifier_Color.COLOR_2.toString())){
            return 3;
        }else if(Modifier_Color.equals(eEnums.eModifier_Color.COLOR_3.toString())){
            return 4;
        }
        return 0;
    }
    public int getModifier_IsBold(){ return (Modifier_IsBold.equals(eEnums.eModifier_IsBold.N.toString()) ? 0 : (Modifier_IsBold.equals(eEnums.eModifier_IsBold.Y.toString())? 1 : 0)); }

    public int getKNote_FontSize(){ return KNote_FontSize; }
    /**
     * KNote_Color is checked against eKNote_Color in the same order, giving 0 to 4.
     */
    public int getKNote_Color(){
        if(KNote_Color.equals(eEnums.eKNote_Color.PARAM_UNSPECIFIED.toString())){
            return 0;
        }else if(KNote_Color.equals(eEnums.eKNote_Color.COLOR_NONE.toString())){
            return 1;
        }else if(KNote_Color.equals(eEnums.eKNote_Color.COLOR_1.toString())){
            return 2;
        }else if(KNote_Color.equals(eEnums.eKNote_Color.COLOR_2.toString())){
            return 3;
        }else if(KNote_Color.equals(eEnums.eKNote_Color.COLOR_3.toString())){
            return 4;
        }
        return 0;
    }
    public int getKNote_IsBold(){ return (KNote_IsBold.equals(eEnums.eKNote_IsBold.N.toString()) ? 0 : (KNote_IsBold.equals(eEnums.eKNote_IsBold.Y.toString())? 1 : 0)); }

    /**
     * The order number size is returned as stored, so a 0 or negative value reaches the caller
     * unchanged.
     */
    public int getOrderNo_FontSize(){ return OrderNo_FontSize; }
    /**
     * Same mapping for OrderNo_Color; each element has its own enum type, so a new colour needs a
     * new branch in each of the five colour methods.
     */
    public int getOrderNo_Color(){
        if(OrderNo_Color.equals(eEnums.eOrderNo_Color.PARAM_UNSPECIFIED.toString())){
            return 0;
        }else if(OrderNo_Color.equals(eEnums.eOrderNo_Color.COLOR_NONE.toString())){
            return 1;
        }else if(OrderNo_Color.equals(eEnums.eOrderNo_Color.COLOR_1.toString())){
            return 2;
        }else if(OrderNo_Color.equals(eEnums.eOrderNo_Color.COLOR_2.toString())){
            return 3;
        }else if(OrderNo_Color.equals(eEnums.eOrderNo_Color.COLOR_3.toString())){
            return 4;
        }
        return 0;
    }
    public int getOrderNo_IsBold(){ return (OrderNo_IsBold.equals(eEnums.eOrderNo_IsBold.N.toString()) ? 0 : (OrderNo_IsBold.equals(eEnums.eOrderNo_IsBold.Y.toString())? 1 : 0)); }

    /**
     * Maps FONT_A to 0 through FONT_E to 4. Text that matches none of them returns 0, the same
     * code as FONT_A; this includes the "NA" default unless an eQty_FontStyle constant has that
     * string.
     */
    public int getQty_FontStyle(){
        if(Qty_FontStyle.equals(eEnums.eQty_FontStyle.FONT_A.toString())){
            return 0;
        }else if(Qty_FontStyle.equals(eEnums.eQty_FontStyle.FONT_B.toString())){
            return 1;
        }else if(Qty_FontStyle.equals(eEnums.eQty_FontStyle.FONT_C.toString())){
            return 2;
        }else if(Qty_FontStyle.equals(eEnums.eQty_FontStyle.FONT_D.toString())){
            return 3;
        }else if(Qty_FontStyle.equals(eEnums.eQty_FontStyle.FONT_E.toString())){
            return 4;
        }
        return 0;
    }
    /**
     * Same FONT_A to FONT_E mapping for Item_FontStyle; for example, a value matching FONT_C
     * returns 2.
     */
    public int getItem_FontStyle(){
        if(Item_FontStyle.equals(eEnums.eItem_FontStyle.FONT_A.toString())){
            return 0;
        }else if(Item_FontStyle.equals(eEnums.eItem_FontStyle.FONT_B.toString())){
            return 1;
        }else if(Item_FontStyle.equals(eEnums.eItem_FontStyle.FONT_C.toString())){
            return 2;
        }else if(Item_FontStyle.equals(eEnums.eItem_FontStyle.FONT_D.toString())){
            return 3;
        }else if(Item_FontStyle.equals(eEnums.eItem_FontStyle.FONT_E.toString())){
            return 4;
        }
        return 0;
    }
    public int getModifier_FontStyle(){
        if(Modifier_FontStyle.equals(eEnums.eModifier_FontStyle.FONT_A.toString())){
            return 0;
        }else if(Modifier_FontStyle.equals(eEnums.eModifier_FontStyle.FONT_B.toString())){
            return 1;
        }else if(Modifier_FontStyle.equals(eEnums.eModifier_FontStyle.FONT_C.toString())){
            return 2;
        }else if(Modifier_FontStyle.equals(eEnums.eModifier_FontStyle.FONT_D.toString())){
            return 3;
        }else if(Modifier_FontStyle.equals(eEnums.eModifier_FontStyle.FONT_E.toString())){
            return 4;
        }
        return 0;
    }
    public int getKNote_FontStyle(){
        if(KNote_FontStyle.equals(eEnums.eKNote_FontStyle.FONT_A.toString())){
            return 0;
        }else if(KNote_FontStyle.equals(eEnums.eKNote_FontStyle.FONT_B.toString())){
            return 1;
        }else if(KNote_FontStyle.equals(eEnums.eKNote_FontStyle.FONT_C.toString())){
            return 2;
        }else if(KNote_FontStyle.equals(eEnums.eKNote_FontStyle.FONT_D.toString())){
            return 3;
        }else if(KNote_FontStyle.equals(eEnums.eKNote_FontStyle.FONT_E.toString())){
            return 4;
        }
        return 0;
    }
    /**
     * This is the last of the five style mappings; as in the rest, a null field throws
     * NullPointerException before any branch is tested.
     */
    public int getOrderNo_FontStyle(){
        if(OrderNo_FontStyle.equals(eEnums.eOrderNo_FontStyle.FONT_A.toString())){
            return 0;
        }else if(OrderNo_FontStyle.equals(eEnums.eOrderNo_FontStyle.FONT_B.toString())){
            return 1;
        }else if(OrderNo_FontStyle.equals(eEnums.eOrderNo_FontStyle.FONT_C.toString())){
            return 2;
        }else if(OrderNo_FontStyle.equals(eEnums.eOrderNo_FontStyle.FONT_D.toString())){
            return 3;
        }else if(OrderNo_FontStyle.equals(eEnums.eOrderNo_FontStyle.FONT_E.toString())){
            return 4;
        }
        return 0;
    }
}
