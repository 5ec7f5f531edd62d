/*
 * Prints a fixed test receipt on a network printer whose host is the first argument to execute, on
 * a background thread. doInBackground publishes true before connecting and false once it is done,
 * including after a caught failure, then returns an empty string. onProgressUpdate only passes the
 * flag on to the base class.
 */
package com.dalretra.waiterapp.Utils;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

public class cPrintEthernetPrinter extends AsyncTask<String,Boolean, String> {
    @Override
    protected String doInBackground(String... Ethernet) {
        try
        {
            publishProgress(true);
            // An empty argument list throws ArrayIndexOutOfBoundsException here, which neither
            // catch handles.
            Socket socket = new Socket(Ethernet[0], 9100);
            PrintWriter printWriter = new PrintWriter(socket.getOutputStream());
            char GS = 0x1D;
            printWriter.printf("--------------------------------\r\n");
            printWriter.printf("***        TEST PRINT       ***\r\n");
            printWriter.printf("--------------------------------\r\n");
            printWriter.printf("You have configured your \n\r");
            printWriter.printf("\r\nprinter successfully\n\r");
            printWriter.printf("|           Thanks             |\r\n");
            printWriter.printf("--------------------------------\r\n");
            printWriter.println(new char[]{GS, 'V', 'B', 0});
            // The writer has no auto-flush, so closing it is what pushes the buffered text onto
            // the socket.
            printWriter.close();
            socket.close();

        }
        catch (UnknownHostException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        publishProgress(false);
        return "";
    }
    @Override
    protected void onProgressUpdate(Boolean... values) {
        super.onProgressUpdate(values);
    }
}
