/*
 * Mobile envelope returning active tables: a request, store search, an
 * mcMobGetActiveTablesListData payload and a response, all created on construction.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobGetActiveTablesList {

    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcMobGetActiveTablesListData data = new mcMobGetActiveTablesListData();
    public mcResponse response = new mcResponse();

}
