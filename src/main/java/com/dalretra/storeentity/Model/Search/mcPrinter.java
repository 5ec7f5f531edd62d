/*
 * Describes a printer by model, name, MAC address and vendor. Converting it to a string gives only
 * the model name, which is empty until it is set.
 */
package com.dalretra.storeentity.Model.Search;

public class mcPrinter
{
    public String ModelName          = "";
    public String PrinterName		 = "";
    public String MacAddress  	     = "";
    public String VendorName         = "";

    public mcPrinter() {}
    
    @Override
    public String toString() 
    {
        return this.ModelName;
    }
}
