/*
 * Envelope for a gift card operation: a request, card search criteria, an mcGiftCard payload and a
 * response, all created on construction.
 */
package com.dalretra.storeentity.Model.Search;

import com.dalretra.storeentity.Model.Data.mcGiftCard;

public class mcGiftCardAction {
    public mcRequest request = new mcRequest();

    public mcGiftCardSrc search = new mcGiftCardSrc();
    public mcGiftCard data = new mcGiftCard();
    public mcResponse response = new mcResponse();
}
