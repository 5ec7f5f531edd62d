/*
 * One review with its key, comment and rating, plus a negative flag that defaults to "Y" until
 * set.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCnctReview {

    public String Review_PKey = "";
    public String Review_Comment = "";
    public String Review_IsNegative = "Y";
    public double Review_Rating = 0.0D;
}
