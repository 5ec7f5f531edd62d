/*
 * Response status held by the envelopes here. SyncTime starts at "0.0" and the paging counters at
 * 0.
 */
package com.dalretra.storeentity.Model.Search;

public class mcResponse
{
    public String status   = "";
    public String code     = "";
    public String message  = "";
    public String SyncTime = "0.0";

    public long CurRow = 0;
    public long MaxRow = 0;

    public mcResponse()
    {
    }
}
