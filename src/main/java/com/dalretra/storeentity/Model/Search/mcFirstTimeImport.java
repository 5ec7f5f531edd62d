/*
 * Envelope of a request, task search criteria, an mcNewTID payload and a response, all created
 * with the instance.
 */
package com.dalretra.storeentity.Model.Search;

public class mcFirstTimeImport {

    public mcRequest request = new mcRequest();
    public mcTaskSrc search =  new mcTaskSrc();
    public mcNewTID data = new mcNewTID();
    public mcResponse response = new mcResponse();

}
