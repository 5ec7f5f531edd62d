package com.dalretra.storeentity.Model.Data;

//: Standard POS Category Entity 

public class mcStoreCategory {

    public long StoreCategory_ID=0;
    /**
     * Unlike the other entities, most String fields here have no initializer and stay null until
     * set. The constructor fills only ImageFld and ThumbImageFld.
     */
    public String StoreCategory_PKey;
    public String StoreCategoryType_PKey;
    
    public String StoreCategoryType_Name;
    public String StoreCategory_Name;
    public String StoreCategoryType_AltNm;
    public String StoreCategory_AltNm;
    public String ShortDescr;
    public String Barcode;
    public String PrintCode;
    
    public String Menu_Type = "RegularMenu";  //: RegularMenu, ComboMenu, ComboModifierMenu, ComboModifierComboMenu
    public String Menu_SubType = "NA";   //: NA, Daily, Weekend, Dinner, Lunch
    
    public String CategoryType_Code = "N";   // :  Possible Values :   [ N, X ]
    
    /**
     * Each ForSrv flag, plus ForOnline and ForKiosk, defaults to "N", so a new category is enabled
     * for none of them until set.
     */
    public String ForSrv1 = "N";   //: Default : N
    public String ForSrv2 = "N";   //: Default : N
    public String ForSrv3 = "N";   //: Default : N
    public String ForSrv4 = "N";   //: Default : N
    public String ForSrv5 = "N";   //: Default : N
    public String ForOnline = "N";   //: Default : N
    public int ItemCount = 0;     //: Distinctly Active & InActive Items
    public String ForKiosk = "N";

    public int FontSize = 10;   //: 10,12,16,20,24
    public String FontColor = "BLACK";    //: RED, GREEN, BLUE, BLACK
    public String FontIsBold = "N";
    public int SortOrder = 0;
    public String StoreCategory_Hide = "N";   //: Possible Values :  [ N, Y ]

    public String ImageFld;
    public String ThumbImageFld;
    public String ImgExtn;
    /**
     * This is a real boolean, unlike the "Y"/"N" flags elsewhere. The constructor sets it to
     * false.
     */
    public boolean IsActive;
    public String Profile_PKey;
    public String LastMod;
    public String LastModBy;
    public Double StoreCategory_SyncTime = 0.0;
    public long StoreCategory_SerialNo=0;
    public String ClientDB_Code;
    public String ClientID;
    
    //: Report only
    public String TaxGroup_PKey;
    public String AccountingTag_PKey;
    public String Cuisine_Code;
    public String HSN_Code;
    
    public Double  ImgSyncTime = 0.0;

    /**
     * The numeric fields are set to the same values as their initializers. Names, codes and other
     * strings remain null.
     */
    public mcStoreCategory() {
        StoreCategory_SyncTime = 0.0;
        StoreCategory_SerialNo=0;
        ImgSyncTime=0.0;
        
        ImageFld="";
        ThumbImageFld="";
        IsActive = false;
    }
   

}
