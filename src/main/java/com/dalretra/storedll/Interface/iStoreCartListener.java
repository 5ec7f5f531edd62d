package com.dalretra.storedll.Interface;

/**
 * Interface Name : iStoreCartListener
 * Application/Function : Store Cart Data Related Activity
 */
public interface iStoreCartListener {
    /**
     * The second overload also carries the URL related to the error.
     */
    void onError(String message);

    void onError(String message, String errorurl);

    void onSaveAndContinue();

    void onSuccess(String message);

    void onSaveOrder(boolean isServerOrder, String message);
}
