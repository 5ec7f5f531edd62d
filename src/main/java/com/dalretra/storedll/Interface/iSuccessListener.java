package com.dalretra.storedll.Interface;

/**
 * Interface name : iSuccessListener
 * Application/Function : SuccessListener common interface for success message
 */

public interface iSuccessListener {
    /**
     * Passes the success text on to the listener.
     */
    void onSuccess(String message);
}
