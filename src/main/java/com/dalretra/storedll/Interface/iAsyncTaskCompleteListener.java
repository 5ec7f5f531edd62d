/*
 * Completion callback delivering a typed result with its API and base endpoint strings.
 */
package com.dalretra.storedll.Interface;

public interface iAsyncTaskCompleteListener<T> {
    void onResponse(T response, String apiEndpoint, String baseUrlEndpoint);

}
