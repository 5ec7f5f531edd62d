package com.dalretra.storeentity.Model.Search;

/**
 * Data block for {@link mcMobUpdatePrintFailedKOT}.
 */
public class mcMobUpdatePrintFailedKOTData {

    public String Orders_PKey = "";   // Orders_PKey
    /**
     * KOT_PKeys has a plural name but is a single String field.
     */
    public String KOT_PKeys = "";   // KOT_PKeys
    public String LastModBy = "";   // LastModBy

}
