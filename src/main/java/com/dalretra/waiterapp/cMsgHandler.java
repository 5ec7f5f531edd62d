package com.dalretra.waiterapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalretra.storeentity.Enum.eEnums;

/**
 * Shows a message to the user as a Toast. Without a context nothing is shown; a null or empty
 * message shows the type's name (Error, Warning, Info, Success).
 */
public class cMsgHandler {

    public static void s_ShowError(Context pContext, String pcsMsg, eEnums.eErrorType peErrorType) {
        if (pContext == null) {
            return;
        }
        final String _lcsMsg = (pcsMsg == null || pcsMsg.isEmpty()) ? String.valueOf(peErrorType) : pcsMsg;
        Runnable _oShow = () -> Toast.makeText(pContext, _lcsMsg, Toast.LENGTH_LONG).show();
        // A Toast needs a looper: from another thread it is posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _oShow.run();
        } else {
            new Handler(Looper.getMainLooper()).post(_oShow);
        }
    }
}
