/*
 * Table group record whose strings start empty or at fixed defaults; IsActive is a primitive
 * boolean, so it starts false.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobTableGroup {

    // ── TableGroup fields ─────────────────────────────────────────────────────────
    public String TableGroup_PKey = "";
    public String TableGroup_Name = "";
    public String TableGroup_TblType = "Matrix";
    public String Matrix_Type = "9_Rows";
    public boolean IsActive = false;

}
