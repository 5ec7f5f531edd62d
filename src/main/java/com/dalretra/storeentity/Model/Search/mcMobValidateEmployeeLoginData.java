/*
 * Employee login result holding identity keys, names and job title, an IsAdmin string flag
 * defaulting to "N", a time-clock key and status, and a flat list of permission names. Every
 * string starts empty, but PermissionNameList starts null. Code that reads the list must therefore
 * handle null as well as an empty list.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcMobValidateEmployeeLoginData {

    // ── Identity & Store ──────────────────────────────────────────────────────────
    public String Employee_PKey = "";            // Employee_PKey
    public String Store_PKey = "";               // Store_PKey
    public String JobTitle_PKey = "";            // JobTitle_PKey

    // ── Employee info ─────────────────────────────────────────────────────────────
    public String DispNm = "";                   // DispNm
    public String FirstName = "";                // FirstName
    public String LastName = "";                 // LastName
    public String JobTitle = "";                 // JobTitle

    // ── Flags ─────────────────────────────────────────────────────────────────────
    public String IsAdmin = "N";

    // ── Time-clock ────────────────────────────────────────────────────────────────
    public String TimeClock_PKey = "";           // TimeClock_PKey
    public String TimeClock_Status = "";         // TimeClock_Status

    // ── Flat list of permission names ─────────────────────────────────────────────
    public List<String> PermissionNameList = null;   // PermissionNameList


}
