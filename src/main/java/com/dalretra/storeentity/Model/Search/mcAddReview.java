/*
 * Bundles a request, store search criteria, review data and a response, and all four are created
 * with the instance.
 */
package com.dalretra.storeentity.Model.Search;

public class mcAddReview {
    public mcRequest request = new mcRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public mcReview data = new mcReview();
    public mcResponse response = new mcResponse();
}
