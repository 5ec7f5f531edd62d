/*
 * Mobile envelope for attribute options from a menu search; the mcAttrOpt data list starts null,
 * while the other three members are created.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcAttrOpt;

import java.util.List;

public class mcMobGetAttrOptList {

    public mcMobRequest request = new mcMobRequest();
    public mcMobMenuSrc search = new mcMobMenuSrc();
    public List<mcAttrOpt> data;

    public mcResponse response = new mcResponse();
}
