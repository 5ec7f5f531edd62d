/*
 * Callback receiving a raw string response together with its error type classification.
 */
package com.dalretra.storedll.Interface;

import com.dalretra.storeentity.Enum.eEnums;

/**
 * Interface Name : iApiResponseListener
 */
public interface iApiResponseListener {
    void onResponse(String response, eEnums.eErrorType errorType);
}
