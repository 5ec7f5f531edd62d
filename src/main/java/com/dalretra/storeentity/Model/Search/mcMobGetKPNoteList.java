/*
 * Pairs a mcMobRequest and mcMobStoreSrc search with a mcKPNote list and a mcResponse; only the
 * list starts null.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcKPNote;

import java.util.List;

public class mcMobGetKPNoteList {
    public mcMobRequest request = new mcMobRequest();
    public mcMobStoreSrc search = new mcMobStoreSrc();
    public List<mcKPNote> data;
    public mcResponse response = new mcResponse();
}
