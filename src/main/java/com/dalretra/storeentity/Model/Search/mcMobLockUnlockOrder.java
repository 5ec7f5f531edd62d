package com.dalretra.storeentity.Model.Search;

/**
 * Bundles a mcMobOrderSrc search, which holds DoLockOrder and DoUnlockOrder, with a Boolean result
 * that starts null.
 */
public class mcMobLockUnlockOrder {
    public mcMobRequest request = new mcMobRequest();
    public mcMobOrderSrc search = new mcMobOrderSrc();
    public Boolean data;
    public mcResponse response = new mcResponse();
}
