/*
 * Mobile envelope for clocking in or out: a request, employee search, an mcMobClockInOutData
 * payload and a response, all created on construction.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobClockInOut {

    public mcMobRequest request = new mcMobRequest();
    public mcMobEmployeeSrc search = new mcMobEmployeeSrc();
    public mcMobClockInOutData data = new mcMobClockInOutData();
    public mcResponse response = new mcResponse();

}
