/*
 * Holds one currency's code, name, symbol, exchange rate, primary and active flags, and
 * last-modified stamps.
 */
package com.dalretra.storeentity.Model.Data;

public class mcCurrency {
    public String  Currency_Code = "";
    public String Currency_Name = "";
    public String Currency_Symbol = "";
    public Double Currency_ExchangeRate = 0.0;
    public String Currency_IsPrimary = "N";
    public String Currency_IsActive = "Y";
    public String Currency_LastModDt = "";
    public String Currency_LastModBy = "";
}
