/*
 * Reacts to connectivity broadcasts by showing or clearing one shared alert dialog that cannot be
 * cancelled. onReceive drops every broadcast until a global context is set, and it drops any
 * action other than a connectivity change. It then asks cConnectivity whether the device is
 * connected. On loss, s_ShowMsg builds a "no network" dialog and stores it in the global g_oAlert;
 * on reconnect, that dialog is dismissed and the reference cleared. Every exception is swallowed,
 * so a failure never escapes the receiver.
 */
package com.dalretra.waiterapp.Utils;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalretra.storedll.cGlobalData;

public class cNetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        try
        {
            if(cGlobalData.g_oContext != null)
            {
                if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
                {
                    return;
                }
                else
                {
                    boolean isConnected = cConnectivity.isConnected(cGlobalData.g_oContext);
                    if(!isConnected)
                    {
                        // Each lost-connection broadcast creates a new dialog and overwrites
                        // g_oAlert. An earlier dialog that is still showing is dismissed first.
                        if(cGlobalData.g_oAlert != null && cGlobalData.g_oAlert.isShowing())
                        {
                            // A dialog of a finished activity cannot be dismissed; the new one is
                            // shown all the same.
                            try { cGlobalData.g_oAlert.dismiss(); } catch (Exception ignored) { }
                        }
                        s_ShowMsg("No Network Connection !","Please check your network connection and try again.");
                    }
                    else
                    {
                        if(cGlobalData.g_oAlert != null)
                        {
                            if(cGlobalData.g_oAlert.isShowing())
                            {
                                cGlobalData.g_oAlert.dismiss();
                            }
                            // Clearing the reference lets later reconnect broadcasts skip the
                            // dismiss step until a new loss creates another dialog.
                            cGlobalData.g_oAlert = null;
                        }
                    }
                }
            }
        }
        catch (Exception Ex)
        {

        }
    }
    private void s_ShowMsg(String HeaderTitle , String Msg)
    {
        try
        {
            // The dialog is built on the stored global context, not the context passed to
            // onReceive.
            AlertDialog.Builder builder = new AlertDialog.Builder(cGlobalData.g_oContext);
            builder.setTitle(HeaderTitle);
            builder.setMessage(Msg);
            builder.setPositiveButton("Ok",
                    (dialog, which) -> dialog.dismiss());
            cGlobalData.g_oAlert = builder.create();
            // With cancelling off, back presses and outside taps leave it open; only Ok or a
            // reconnect broadcast closes it.
            cGlobalData.g_oAlert.setCancelable(false);
            cGlobalData.g_oAlert.show();
        }
        catch(Exception Ex)
        {

        }
    }
}
