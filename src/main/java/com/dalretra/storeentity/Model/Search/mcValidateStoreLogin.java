/*
 * Groups a request header, employee search criteria, the employee record and response status for a
 * store login check. The constructor creates all four, so none starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcStoreEmployee;

public class mcValidateStoreLogin
{
    public mcRequest request;
    public mcMobEmployeeSrc search;
    public mcStoreEmployee data;
    public mcResponse response;

    public mcValidateStoreLogin()
    {
    	request = new mcRequest();
    	search = new mcMobEmployeeSrc();
        data = new mcStoreEmployee();
    	response = new mcResponse();
    }
}
