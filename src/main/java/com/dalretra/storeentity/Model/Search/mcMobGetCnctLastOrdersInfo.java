/*
 * Mobile envelope for a contact's last orders info using contact search criteria; data is
 * explicitly null until assigned.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobGetCnctLastOrdersInfo {

    public mcMobRequest request = new mcMobRequest();
    public mcCnctSrc search = new mcCnctSrc();
    public mcMobCnctLastOrdersInfo data = null;
    public mcResponse response = new mcResponse();
}
