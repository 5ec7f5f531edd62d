/*
 * Invoice numbering record with an invoice key and date string, numeric date and sort values, and
 * NextInvoiceNo. The numbers are primitive longs starting at 0, so an unset value reads as 0,
 * never null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcNextInvoiceNumber {
    // ── Field keys ────────────────────────────────────────────────────────────────
    public String Invoice_PKey = "";      // Invoice_PKey
    public String Order_InvDate = "";     // Order_InvDate
    public long Order_InvNumDate = 0;   // Order_InvNumDate
    public long Order_Inv_Sort = 0;   // Order_Inv_Sort

    // ── Response field ────────────────────────────────────────────────────────────
    public long NextInvoiceNo = 0;    // NextInvoiceNo

    
}
