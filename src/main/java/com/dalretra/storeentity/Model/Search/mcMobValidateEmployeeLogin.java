/*
 * Employee login envelope holding a request, an employee search, a mcMobValidateEmployeeLoginData
 * result block and a response, each created eagerly.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobValidateEmployeeLogin {
    public mcMobRequest request = new mcMobRequest();
    public mcMobEmployeeSrc search = new mcMobEmployeeSrc();
    public mcMobValidateEmployeeLoginData data = new mcMobValidateEmployeeLoginData();
    public mcResponse response = new mcResponse();
}
