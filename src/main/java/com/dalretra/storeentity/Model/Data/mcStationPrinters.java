package com.dalretra.storeentity.Model.Data;

//: Station Printers 

public class mcStationPrinters {

    public long StationPrinters_ID = 0;
    public String StationPrinters_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";    //: Mac System ID
    
    public String PrinterType = "";  //: KOT, COT,  CHALLAN, KDS
    public String PrinterName = "";   //: Local Printer Name
    /**
     * The default is the text "False", not "N" as the flags in the other entities use. Compare
     * against the exact spelling stored.
     */
    public String IsActive = "False";

    public String Creator = "";
    public String CreateDateTime = "";
    public String CreateDate = "";
    public String LastModBy = "";
    public String LastMod = "";
    /**
     * This is a boxed Double, so it can hold null, unlike the primitive SyncTime fields elsewhere.
     * Check before unboxing.
     */
    public Double SyncTime = 0.0;
    public String ClientDB_Code = "";
    public long StationPrinters_SerialNo = 0;
    
    //: Added For Standard POS 
    public String ModelName = "EPSON";
    public String PrintFormat = "Column40";    //: Column40, Column30, Column50, Column22
    public String PrintFont = "Lucida Console";    //: Lucida Console,Lucida Stone Serif, Dot Matrix
    public int PrintFontSize = 8;   // :  8,10,12,14,16
    public String PrintDlgBox = "N";
    public String Language_Mode = "Primary";  //: Primary, Second End English

}
