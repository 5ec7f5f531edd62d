/*
 * Envelope for a loyalty card transaction result. It shares the mcCardTxnRespData payload type
 * with mcGiftCardTxnResp but uses loyalty card search criteria.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcCardTxnRespData;

public class mcLoyaltyCardTxnResp {

    public mcRequest request = new mcRequest();

    public mcLoyaltyCardSrc search = new mcLoyaltyCardSrc();
    public mcCardTxnRespData data = new mcCardTxnRespData();
    public mcResponse response = new mcResponse();

}
