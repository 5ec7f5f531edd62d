package com.dalretra.storeentity.Model.Search;

/**
 * One printer entry listed by mcMobGetStationPrintersList; each string starts empty except
 * IsActive and Language_Mode.
 */
public class mcMobStationPrinters {
    public String StationPrinters_PKey = "";
    public String PrinterType = ""; //KitchenPrinter, ReceiptPrinter, LabelPrinter
    public String PrinterName = "";
    public String ModelName = "";
    public String PrintFormat = "";
    public String LastModBy = "";
    /**
     * IsActive defaults to "N" and Language_Mode to "Primary" until set.
     */
    public String IsActive = "N";
    public String Language_Mode = "Primary";
}
