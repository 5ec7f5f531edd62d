/*
 * Holds printer setup for one KPType: copy flags and two device slots, each with name, type, FSize
 * and active flag; all flags start as "N".
 */
package com.dalretra.storeentity.Model;

public class mcPrintSetup {
    public String KPType = "";
    public String NeedSecondCopy = "N";
    public String NeedDuplicateCopy = "N";
    public String PrintFormat = "";
    public String PrinterModel = "";
    public String PrinterLang = "";
    public String DeviceName = "";
    public String DeviceType = "";
    public String DeviceFSize = "";
    public String IsDeviceActive = "N";
    public String Device2Name = "";
    public String Device2Type = "";
    public String Device2FSize = "";
    public String IsDevice2Active = "N";
}
