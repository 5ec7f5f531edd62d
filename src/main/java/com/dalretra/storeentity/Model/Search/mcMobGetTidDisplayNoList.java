package com.dalretra.storeentity.Model.Search;

import java.util.List;

/**
 * Has no search field; the mcMobDisplayNoData list stays null until assigned, unlike request and
 * response.
 */
public class mcMobGetTidDisplayNoList {
    public mcMobRequest request = new mcMobRequest();
    public List<mcMobDisplayNoData> data;
    public mcResponse response = new mcResponse();
}
