package com.dalretra.storeentity.Model.Search;

/**
 * Bundles a mcMobRequest, a mcMobOrderSrc search, a mcNextInvoiceNumber and a mcResponse, all
 * created non-null.
 */
public class mcMobGetStoreNextInvoiceNo {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public mcNextInvoiceNumber data = new mcNextInvoiceNumber();
    public mcResponse response = new mcResponse();
}
