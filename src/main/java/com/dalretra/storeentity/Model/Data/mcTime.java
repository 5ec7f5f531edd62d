/*
 * Mutable holder for one int Time, defaulting to 0.
 */
package com.dalretra.storeentity.Model.Data;

public class mcTime
{
    public int      Time = 0;
}
