/*
 * Holds one store-and-profile price record for a module, with online, POS and Srv1 to Srv6 prices,
 * hide and online flags, and a printer code. mcStoreItemSize has spi_ fields with the same names,
 * and its getSale_POSPrice uses spi_POSPrice only when that is above zero.
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreProfileItem {

    public long StoreProfileItem_ID = 0 ;
    public String spi_Store_PKey= "";
    public String spi_Profile_PKey= "";
    public String spi_Module_PKey= "";
    public String spi_Module_Type= ""; // (I)tem, (M)odifier, (D)iscount ....
    public Double spi_OnlinePrice= 0.00;
    public Double spi_POSPrice= 0.00;
    public Double spi_Srv1Price= 0.00;
    public Double spi_Srv2Price= 0.00;
    public Double spi_Srv3Price= 0.00;
    public Double spi_Srv4Price= 0.00;
    public Double spi_Srv5Price= 0.00;
    public Double spi_Srv6Price= 0.00;
    public String spi_Hide= "N";
    public Double  SyncTime= 0.00;
    public String LastModBy = "";
    public String LastMod = "";
    public String spi_Location_PKey= "";
    public String spi_ForOnline= "N";
    public String spi_Printer="X"; // (K)itchen, (B)ar,(C)ounter,(S)etteling Counter , (N)oPrinter
    public mcStoreProfileItem() {  }
}
