/*
 * One display entry for a module and date: text, a number and a decimal sort value.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobDisplayNoData {

    public String Module_Name = "";
    public long NumDate = 0L;

    public String DisplayText = "";
    public long DisplayNumber = 0L;
    public double DisplaySort = 0.00;

}
