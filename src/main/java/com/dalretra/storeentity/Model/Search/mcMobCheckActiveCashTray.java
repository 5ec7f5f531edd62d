/*
 * Mobile envelope with an mcMobRequest, store search, an mcMobStartYCloseData payload and a
 * response; mcMobCheckActiveYClose has the same shape.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCheckActiveCashTray {


    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcMobStartYCloseData data = new mcMobStartYCloseData();
    public mcResponse response = new mcResponse();
}
