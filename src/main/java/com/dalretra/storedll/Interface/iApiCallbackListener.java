/*
 * Callback reporting either a typed API result with its endpoint strings, or a failure message
 * with its endpoint.
 */
package com.dalretra.storedll.Interface;

public interface iApiCallbackListener<T> {
    void onResponse(T response, String apiEndpoint, String baseUrlEndpoint, String requestMethodEndpoint);
    void onFailure(String errorMessage, String apiEndpoint);
}
