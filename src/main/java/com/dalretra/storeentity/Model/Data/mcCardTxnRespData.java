/*
 * Holds a store card key, two card transaction keys and an amount.
 */
package com.dalretra.storeentity.Model.Data;

public class mcCardTxnRespData {
    public String StoreCard_PKey="";
    public String CardTxn_Chain_PKey="";
    public String CardTxn_PKey="";
    public double TxnAmt=0;

}
