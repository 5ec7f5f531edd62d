/*
 * Serializable holder for a database version number, script number, attempt limit and last-mod
 * text.
 */
package com.dalretra.storeentity.Model;

import java.io.Serializable;

public class mcDBVersion implements Serializable {
    public long DBVersionNo = 0;
    public Double ScriptNo = 0.00d;
    public int MaxAttempt = 0;
    public String LastMod = "";
}
