package com.dalretra.storedll.Interface;

/**
 * Interface Name : iSpinnerListener
 * Application/Function : Reusable Interface for Start/Stop progress dialog
 */
public interface iSpinnerListener {
    /**
     * Implementers start progress in the first call and stop it in the second.
     */
    void onStartListener();
    void onStoptListener();
}
