package com.dalretra.storeentity.Model.Data;

//:  Store Setup 

public class mcStationSetup {

    /**
     * Per-station settings tied to one Store_PKey and TID_PKey. Most switches are "Y"/"N" text
     * defaulting to "N", so a fresh row has every optional feature off.
     */
    public String StationSetup_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";

    public String HasPlugInForPDF = "N";

    public String POSStartupScr = "Default";  //: Default,  Quick, Hostess
    /**
     * "Service1" has the same form as the Service_Code values listed in mcService. The Hostess and
     * Phone order types use the same default.
     */
    public String QuickOrdSrvType = "Service1";
    public String HostessOrdScr = "Default";  //: Pick Srv Type, Table Selection screen based on Pos-StartUp Scr.
    public String HostessOrdSrvType = "Service1";
    
    public String AutoCusInvPrint = "N";
    public String AutoKitchenPrint = "N";  //: Auto Print CusOnDineIn & KitchenByService
    public String HasPhoneOrder = "N";
    public String PhoneOrdSrvType = "Service1";
    public String QuickKitPrintOnPhOrd = "N";
    public String ShowSummOnCashierOut = "N";
    public String ShowSummOnClockOut = "N";
    public String PhoneOrderSearchBy = "Phone";   //: Name, Phone
    
    public String Creator = "";
    public String CreateDateTime = "";
    public String CreateDate = "";
    public String LastModBy = "";
    public String LastMod = "";
    /**
     * This is a boxed Double and may be null. Check before unboxing.
     */
    public Double SyncTime = 0.0;
    public String ClientDB_Code = "";

    public String Location_PKey = "";
    
    public long StationSetup_ID = 0;
    public long StationSetup_SerialNo = 0;
    
    public String QuickOrdMenuStyle = "";
    public String HostessOrdMenuStyle = "";
    
    public String IsAcceptPayment = "N";
    public String TableSection_PKey = "";
    
    //: Possible Values : POS, KDS
    public String AppType = "POS";
    public String SendTabOrdToSrvImmd = "N";
    public String SendTabOrdToSrvOnSave = "N";
    public String DispMenuImageOnTab = "N";
    public int TabSesDuration = 0;   //: Interval Minutes like 5,10,15,20 Minutes.
    
    public String ForcedSingleDept = "N";
    public String DispStoreInfoOnInv = "N";
    public String DispStoreLogoOnInv = "N";
    
    public String HosstessDefStyle = "";
    public String AutoInvPrintExcludeType = "";
    
    public String ReleaseOrdAfterKOT = "N";
    public String KitchenPrintDirectly = "N";
    
    public String ShowItemImg = "Y";

    /**
     * Values are upper case ("DEFAULT"), while POSStartupScr uses "Default". String comparison is
     * case-sensitive.
     */
    public String PrintingMode = "DEFAULT";  //: DEFAULT, GRAPHICS
        
    public String WareHouse_PKey = "";  //: Pick up the Stock to sell
    
    /**
     * Same field and default as in mcStationPrinters.
     */
    public String Language_Mode = "Primary";  //: Primary, Second End English

    //: KDS Therminology
    public String KDS_ShowPending = "Y";
    public String KDS_ShowTileStyle = "";   //:  {Style1: Similar to Regular-Quick-Order Screen} {Style2: Only text contains, no image}
    public int KDS_MaxPrepareMin = 0;   //:  Will be used for MachkMade Changing Color after exceeding this minutes, N
    
    public String CashDro_PKey = "";
    
    public String HasPoleDisplay = "N";
    public String PoleDisplay_CommPort = "Comm1";
    public int PoleDisplay_TotChar = 40;
    public String PoleDisplay_Format = "Generic";
    
    /**
     * These JSON fields default to empty text, not "{}". Code that parses them must handle an
     * empty string first.
     */
    public String KDSSetupJson = "";
    public String PrintSetupJson = "";
    public String AutoSendKDS = "N";
    /**
     * The default is empty, which is none of the three listed values, so readers need a fallback.
     */
    public String ShowItemType = "";
    /*    
    "ShowItemType: One of 

    'Normal' / 'Image With Name' / 'Text Only'
    "
*/
    public String ScreenSetupJson = "";
    /* { 
    "ScreenSetup":
        { 
            "Enabled": [N,Y]

            [Only Applicable If Enabled ==="Y"] 
            "ScreenStyle":
                {
                            "Style": [Quick,Hostess,Table],
                            "SubStyle": [Old, Table],     //: When "Style": [Quick,Hostess] - "SubStyle": [Old, Table] , When "Style": Table, "SubStyle": [NA as empty value] 

                 }
                            ,
             "CategoryStyle":
                 { 
                             "ShowType": [Normal,Full,None], 

                              [Only Applicable If "ShowType" ==="Normal"] 
                              "MaxCol": [1,2,3,4,5,6,7,8,9,10],

                    } 
                            ,   
             "ItemStyle":
                 { 
                             "DispImage": [N,Y],

                              [Only Applicable If DispImage ==="Y"] 
                              "Style": [Tile, Regular],    // :   Regular : Grid - 5 Column  <std> ,  Tile: Existing Tile   

               }   
            } 
        }
    */
    public String HasCustomerDisplay = "N";
    /**
     * HasCustomerDisplay and the "Enabled" key inside this JSON are separate switches. Nothing
     * here keeps them in step. The JSON is empty by default.
     */
    public String CustomerDisplayJson = "";
            
    /*
    CustomerDisplayJson
        {
        "CustomerDisplay":
            { 
                 "Enabled": [N,Y]

                 "HasSequanceStage": [N,Y] 
            } 
        }
     */
    

}
