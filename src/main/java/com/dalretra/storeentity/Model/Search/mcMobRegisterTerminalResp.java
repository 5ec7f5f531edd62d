package com.dalretra.storeentity.Model.Search;

/**
 * Has no request field, only a mcMobRegisterTerminalRespData payload and a mcResponse, both
 * non-null.
 */
public class mcMobRegisterTerminalResp {
    public mcMobRegisterTerminalRespData data = new mcMobRegisterTerminalRespData();
    public mcResponse response = new mcResponse();
}
