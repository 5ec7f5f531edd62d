/*
 * Holds table groups and tables as two lists that both start null.
 */
package com.dalretra.storeentity.Model.Search;

import java.util.List;

public class mcMobGetActiveTablesListData {

    public List<mcMobTableGroup> TableGroup;
    public List<mcMobTables> Tables;
}
