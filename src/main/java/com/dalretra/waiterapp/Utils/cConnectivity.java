package com.dalretra.waiterapp.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connected means the active network (any type) reports connected; no manager or no active
 * network is not connected.
 */
public class cConnectivity {

    public static boolean isConnected(Context pContext) {
        ConnectivityManager _oManager = (ConnectivityManager) pContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (_oManager == null) {
            return false;
        }
        NetworkInfo _oInfo = _oManager.getActiveNetworkInfo();
        return _oInfo != null && _oInfo.isConnected();
    }
}
