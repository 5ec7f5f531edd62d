/*
 * Callbacks reporting one mcKOT as prepared, cancelled or reprinted.
 */
package com.dalretra.storedll.Interface;

import com.dalretra.storeentity.Model.Data.mcKOT;

public interface iKOTListener {
    void onPrepared(mcKOT kot);
    void onCancel(mcKOT kot);
    void onReprint(mcKOT kot);
}
