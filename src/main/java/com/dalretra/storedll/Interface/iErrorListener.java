/*
 * Callback that receives one error message string.
 */
package com.dalretra.storedll.Interface;

public interface iErrorListener {
    void onError(String message);
}
