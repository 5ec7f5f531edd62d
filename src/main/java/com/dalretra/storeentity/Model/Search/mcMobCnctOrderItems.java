/*
 * One ordered item with its key, name, an integer count and a decimal quantity.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobCnctOrderItems {

    public String OrderItems_PKey = "";
    public String Name = "";
    public int ItemCount = 0;
    public double Quantity = 0.0D;
}
