/*
 * Single-method hook for running one unit of background work.
 */
package com.dalretra.storedll.Interface;

public interface iBackgroundServiceListener {
    void onDoWork();
}
