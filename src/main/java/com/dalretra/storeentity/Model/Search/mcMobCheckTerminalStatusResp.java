/*
 * Response for a terminal status check: an mcMobCheckTerminalStatusRespData payload and a
 * response, both created on construction.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCheckTerminalStatusResp {
    public mcMobCheckTerminalStatusRespData data = new mcMobCheckTerminalStatusRespData();
    public mcResponse response = new mcResponse();


}
