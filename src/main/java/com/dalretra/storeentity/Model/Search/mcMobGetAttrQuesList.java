/*
 * Mobile envelope for attribute questions from a menu search; the mcAttrQues data list starts
 * null, while request, search and response are created.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcAttrQues;

import java.util.List;

public class mcMobGetAttrQuesList {

    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcAttrQues> data;
    public mcResponse response = new mcResponse();
}
