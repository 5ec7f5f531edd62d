/*
 * Same four members and types as mcMobCheckActiveCashTray: mobile request, store search,
 * mcMobStartYCloseData payload and response, all created on construction.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCheckActiveYClose {

    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcMobStartYCloseData data = new mcMobStartYCloseData();
    public mcResponse response = new mcResponse();

}
