/*
 * Runs a repeating job on a Handler for as long as the service lives. onCreate takes the listener
 * from the service's own context, creates the Handler on the thread running onCreate, and
 * schedules a Runnable that calls the listener's onDoWork and then reposts itself. onDestroy
 * removes the pending callback to end the cycle. Binding is not offered because onBind returns
 * null.
 */
package com.dalretra.storedll;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.dalretra.storedll.Interface.iBackgroundServiceListener;

public class cBackgroundService extends Service {
    /**
     * Static, so run() reposts whichever Runnable was assigned last, and onDestroy removes that
     * same one.
     */
    public static Runnable runnable;
    public Context context = this;
    private iBackgroundServiceListener m_oListener;
    public Handler handler = null;

    public cBackgroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        m_oListener = (iBackgroundServiceListener) context;
        Toast.makeText(this, "Service created!", Toast.LENGTH_LONG).show();
        handler = new Handler();

        // Repeats the listener's work every 10 seconds after an initial 15 second delay
        runnable = new Runnable() {
            public void run() {
                Toast.makeText(context, "Service is still running", Toast.LENGTH_LONG).show();

                m_oListener.onDoWork();

                // Reposting from inside run() is what makes the job repeat.
                handler.postDelayed(runnable, 10000);
            }
        };

        handler.postDelayed(runnable, 15000);

    }

    @Override
    public void onDestroy() {

        handler.removeCallbacks(runnable);
        Toast.makeText(this, "Service stopped", Toast.LENGTH_LONG).show();
    }

}
