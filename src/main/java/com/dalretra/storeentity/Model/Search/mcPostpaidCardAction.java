/*
 * Postpaid card envelope built on mcRequest rather than mcMobRequest, with a mcPostpaidCardSrc
 * search, mcPostpaidCard data and a response, all created eagerly.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcPostpaidCard;

public class mcPostpaidCardAction {
    public mcRequest request = new mcRequest();
    public mcPostpaidCardSrc search = new mcPostpaidCardSrc();
    public mcPostpaidCard data = new mcPostpaidCard();
    public mcResponse response = new mcResponse();
}
