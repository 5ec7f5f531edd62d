/*
 * Envelope for a loyalty card operation: a request, loyalty card search criteria, an mcLoyaltyCard
 * payload and a response, all created on construction.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcLoyaltyCard;

public class mcLoyaltyCardAction {

    public mcRequest request = new mcRequest();
    public mcLoyaltyCardSrc search = new mcLoyaltyCardSrc();
    public mcLoyaltyCard data = new mcLoyaltyCard();
    public mcResponse response = new mcResponse();
}
