/*
 * Serializable record of one store service's settings, mostly stored as "Y"/"N" strings and
 * numbers with defaults. Its only logic decides which printer stations the service may print to.
 * AllowPrinters is split by fn_GetPrinterValue, the AP_ methods each check one token, and
 * fn_GetPrinterType maps a requested station to itself or to "NA". Each call recomputes from
 * AllowPrinters, so changes to that field take effect at once.
 */
package com.dalretra.storeentity.Model.Data;

import java.io.Serializable;

//:  Store Services  / Service will be used for POS, WEB, POD & Kiosk Apps 

public class mcService implements Serializable {

    public long Service_ID = 0;
    public String Service_PKey = "";
    public String Store_PKey = "";
    public String Location_PKey = "";
    //: Service1-DineIn, Service2-TakeAway, Service3-HomeDelivery
    public String Service_Code = "";
    public String Service_Type = "";    //: DineIn, Delivery, TakeAway,
    public String Service_CustomName = "";     //: Service1, Service2, Service3 OR Wait, Eat In Car, Pick Up, 
    /**
     * New services default to inactive ("N") until this is set to "Y".
     */
    public String Service_IsActive = "N";
    public int Service_PrepTime = 0;

    public String POSCnctMandatory = "N";
    public String AvalOnWeb = "N";
    public String TaxGroup_PKey = "";
    
    public String HasDelivery = "N";   //: Only applicable for Delivery Type Service 
    public double POSDlvCharge = 0;
    public double POSDlvMinOrder = 0;
    public String WebCanDeliver = "N";
    public double WebDlvCharge = 0;
    public double WebDlvMinOrder = 0;
    
    //: Table Booking Properties from POS  
    public String POSTakeTableBooking = "N";
    /**
     * Defaults to 45; by its name a count of minutes.
     */
    public int POSTableTimeConsumedMin = 45;
    
    //: Table Booking & Reserve Properties from Web 
    public String WebTakeTableReserve = "N";
    public String WebTakeTableBooking = "N";
    public int WebTableBookAdvTime = 60;
    
    public String IsOfferCateringTray = "N";
    public String CateringTrayInfo = "";   //: Text that provides info Tray Order
    public String ApplyMinFee = "N";
    public int MinOrderQty = 0;
   
    public String WebTipForced = "N";
    public double WebTipRate = 0;
    public double WebForceTipAbove = 0;
    
    public String MarkUpBy = "NA"; //:    NA, Percent,  DollarAmt
    public double MarkUpRate = 0;
    public double MarkUpRoundBy = 0;
    
    public int FontSize = 12;   //: 10,12,16,20,24
    public String FontColor = "BLACK";    //: RED, GREEN, BLUE, BLACK
    public String FontIsBold = "N";
    
    public double Service_SyncTime = 0;
    public String ClientDB_Code = "";
    public long Service_SerialNo = 0;
    public String Service_ModBy = "";
    public String Service_LastMod = "";

    public String HSN_Code = ""; 

    public String KDSBgColor = "NA";  //:  NA, PINK, BLUE, GREEN, BROWN, GRAY, YELLOW
     
    public String Stk_Position = "Self";   //: Self, Parent - To Calculate  Stock Entity Wise 
    
    public String CanReopenOrder = "N";
    public String MultiOrdOnTable = "N";
    public int TableRefreshSec = 60;
    public String MultiEntityOnTableOrd = "N";
    
    /**
     * Read by every printer check below. Tokens are matched exactly and case-sensitively after
     * splitting on commas with no trimming, so "Kitchen, Bar" yields " Bar" and Bar is not
     * allowed.
     */
    public String AllowPrinters = "All";   //:  Possible Values : [All,Kitchen,Bar,Salad,Challan,Others]
    
    // :   Allow Printers --- Step#1
        private String m_AP_All = "N";
        private String m_AP_Kitchen = "N";
        private String m_AP_Bar = "N";
        private String m_AP_Salad = "N";
        private String m_AP_Challan = "N";
        private String m_AP_Others = "N";
        
         @Override
        public String toString() {
            return Service_CustomName;
        }
        
        // :   Allow Printers --- Step#2
        public String AP_All() {
            if (!AllowPrinters.isEmpty()) {
                m_AP_All = fn_GetPrinterValue("All");
            } else {
                m_AP_All = "Y";
            }
            return m_AP_All;
        }

        /**
         * Checks for the exact token "Kitchen"; the Bar, Salad, Challan and Others methods below
         * work the same way with their own token.
         */
        public String AP_Kitchen() {
            m_AP_Kitchen = fn_GetPrinterValue("Kitchen");
            return m_AP_Kitchen;
        }

        public String AP_Bar() {
            m_AP_Bar = fn_GetPrinterValue("Bar");
            return m_AP_Bar;
        }

        public String AP_Salad() {
            m_AP_Salad = fn_GetPrinterValue("Salad");
            return m_AP_Salad;
        }

        public String AP_Challan() {
            m_AP_Challan = fn_GetPrinterValue("Challan");
            return m_AP_Challan;
        }

        public String AP_Others() {
            m_AP_Others = fn_GetPrinterValue("Others");
            return m_AP_Others;
        }
      
        // :   Allow Printers --- Step#3
        public String fn_GetPrinterType(String PrinterStatus) {

            // Stays "NA" when the station is not allowed or the name matches no case, such as
            // "KOT".
            String PrinterType = "NA"; //:   Possible Values : [Kitchen,Bar,Salad,Challan,Others]

            try {
                // A null PrinterStatus throws here, and the catch returns "NA".
                switch (PrinterStatus) {
                    case "Kitchen":
                    {
                        if ((AP_All().equals("Y") || AP_Kitchen().equals("Y"))) {
                            PrinterType = "Kitchen";
                        }
                    }
                    break;
                    case "Salad":
                    {
                        if ((AP_All().equals("Y") || AP_Salad().equals("Y"))) {
                            PrinterType = "Salad";
                        }
                    }
                    break;
                    case "Bar":
                    {
                        if ((AP_All().equals("Y") || AP_Bar().equals("Y"))) {
                            PrinterType = "Bar";
                        }
                    }
                    break;
                    case "Challan":
                    {
                        if ((AP_All().equals("Y") || AP_Challan().equals("Y"))) {
                            PrinterType = "Challan";
                        }
                    }
                    break;
                    case "Others":
                    {
                        if ((AP_All().equals("Y") || AP_Others().equals("Y"))) {
                            PrinterType = "Others";
                        }
                    }
                    break;
                }
                return PrinterType;

            } catch (Exception ex) {
                return PrinterType;
            }

        }
        
        // :   Allow Printers --- Step#4
        private String fn_GetPrinterValue(String PrinterCode) {
            String PrinterStatus = "N";

            try {
                if (AllowPrinters == "") {
                    return PrinterStatus;
                } else {

                    // The default "All" splits to a single token, so only "All" matches.
                    String[] PrinterCodes = AllowPrinters.split(",");
                    if (PrinterCodes != null) {
                        for (String PrinterCode1 : PrinterCodes) {
                            if (PrinterCode1.equals(PrinterCode)) {
                                return "Y";
                            }
                        }
                    } else {
                        return PrinterStatus;
                    }
                }

            } catch (Exception ex) {
                // Any exception, such as a null AllowPrinters failing in split, yields "N".
                return "N";
            }

            return PrinterStatus;
        }        

}
