/*
 * Search keys for the store corporation, store, terminal and employee, each defaulting to an empty
 * string rather than null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobStoreSrc {

    // ── Identity / Session keys ───────────────────────────────────────────────────
    public String StoreCorp_PKey = "";
    public String Store_PKey = "";
    public String TID_PKey = "";
    public String Employee_PKey = "";

}
