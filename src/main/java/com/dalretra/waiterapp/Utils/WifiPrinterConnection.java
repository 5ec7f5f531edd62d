/*
 * Sends one fixed label job to a network printer on a background thread: doInBackground opens a
 * socket to a fixed host and port, writes a header and a text-and-print command as plain bytes,
 * then closes the socket. Connection and write failures only print a stack trace, and the task
 * returns null either way.
 */
package com.dalretra.waiterapp.Utils;

import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public abstract class WifiPrinterConnection extends AsyncTask<Void,Void,Void> {
    private byte[] printData;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... arg0) {
        Socket mysock=null;
        try
        {
            mysock =new Socket("192.168.1.144", 9100);
            DataOutputStream outputstream=new DataOutputStream(mysock.getOutputStream());
            String data = "! 0 200 200 203 1\n"+
                    "CENTER\n";
            String datapich = "TEXT 0 3 10 50 JAVA TEST\nPRINT\n";
            String finalData = data+datapich;
            // writeBytes sends the low byte of each char, so this ASCII command text goes out
            // unchanged.
            outputstream.writeBytes(finalData);
            mysock.close();
        }


        catch(UnknownHostException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // mysock stays null if the constructor threw, so the close is skipped in that case.
            if (mysock != null) {
                try {
                    mysock.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
