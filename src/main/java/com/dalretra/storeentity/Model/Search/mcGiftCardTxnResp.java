/*
 * Envelope for a gift card transaction result: a request, gift card search criteria, an
 * mcCardTxnRespData payload and a response, all non-null on construction.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcCardTxnRespData;

public class mcGiftCardTxnResp {

    public mcRequest request = new mcRequest();

    public mcGiftCardSrc  search = new mcGiftCardSrc();
    public mcCardTxnRespData data = new mcCardTxnRespData();
    public mcResponse response = new mcResponse();

}
