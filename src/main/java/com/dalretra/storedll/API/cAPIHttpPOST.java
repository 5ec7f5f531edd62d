/*
 * Posts a plain-text body to a URL on a background thread and passes the first line of the reply,
 * a status word and an error text to a listener on the UI thread. The constructor fixes the URL,
 * body and listener. doInBackground ignores its own arguments and reads these fields, then records
 * the outcome in mcsStatus and mcsErrorMsg. onPostExecute forwards those fields after the
 * background work ends. An instance serves one request, since an AsyncTask runs only once.
 */
package com.dalretra.storedll.API;

import android.content.Context;
import android.os.AsyncTask;

import com.dalretra.storedll.Interface.iAsyncTaskCompleteListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class cAPIHttpPOST extends AsyncTask<String, Void, String> {

    Context m_oContext;
    private iAsyncTaskCompleteListener<String> callback;

    private static final String TAG_INFO = "INFO:: ";
    private static final String TAG_ERROR = "ERROR:: ";
    /**
     * Stays "" when an exception ends the request before a response is handled, so listeners may
     * see "SUCCESS", "FAILED" or an empty status.
     */
    String mcsStatus = "";
    String mcsErrorMsg = "";

    String m_csURL;
    String m_csData;
    String m_csRetData;

    public  cAPIHttpPOST(Context context, String csURL, String csData, iAsyncTaskCompleteListener<String> listener) {
        this.m_oContext = context;
        this.m_csURL = csURL;
        this.m_csData = csData;
        this.callback = listener;
        mcsStatus = "";
        mcsErrorMsg = "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Returned as an empty string on a malformed URL or any I/O failure. On HTTP 200 it
        // becomes the first line of the body, or null if the body is empty.
        String data = "";
        HttpURLConnection oHttpURLConnection = null;
        URL url = null;
        try {
            url = new URL(m_csURL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Both status fields are still empty here, so the listener receives "", "" and "".
            return data;
        }
        try {
            oHttpURLConnection = (HttpURLConnection) url.openConnection();
            oHttpURLConnection.setRequestMethod("POST");
            // The body goes out labelled text/plain and encoded as UTF-8, while JSON is requested
            // in return.
            oHttpURLConnection.setRequestProperty("Content-Type","text/plain");
            oHttpURLConnection.setRequestProperty("Accept", "application/json");
            oHttpURLConnection.setDoInput(true);
            oHttpURLConnection.setDoOutput(true);

            OutputStream oOS = oHttpURLConnection.getOutputStream();

            BufferedWriter oBW = new BufferedWriter(new OutputStreamWriter(oOS,"UTF-8"));
            // The body must be fully written and its stream closed before getResponseCode, because
            // reading the response completes the request and output can no longer be sent.
            oBW.write(m_csData);
            oBW.flush();
            oBW.close();
            oOS.close();

            oHttpURLConnection.connect();
            int iResponseCode = oHttpURLConnection.getResponseCode();
            if (iResponseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader oBR = new BufferedReader(new InputStreamReader(oHttpURLConnection.getInputStream()));
                // Only the first line is kept; any further lines of the reply are not read.
                data = oBR.readLine();
                mcsStatus = "SUCCESS";
            } else {
                // Each listed code maps to fixed text, e.g. 404 gives "response Code :: 404
                // INVALID API URL.". Any code not listed, such as 401, falls to UNKNOWN ERROR.
                switch (iResponseCode)
                {
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" BAD REQUEST.";
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" FORBIDDEN.";
                        break;
                    case HttpURLConnection.HTTP_BAD_METHOD:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" BAD METHOD.";
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" INVALID API URL.";
                        break;
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" UNAVAILABLE.";
                        break;
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" GATEWAY TIMEOUT.";
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" SERVER INTERNAL ERROR.";
                        break;
                    default:
                        mcsErrorMsg = "response Code :: "+iResponseCode+" UNKNOWN ERROR.";
                }
                // The first line of the server's error body, if any, is appended after the status text.
                InputStream oES = oHttpURLConnection.getErrorStream();
                if (oES != null) {
                    BufferedReader oBR = new BufferedReader(new InputStreamReader(oES));
                    mcsErrorMsg += "\nError Message :: "+oBR.readLine();
                }
                // Set only after the error body is read, so an I/O failure while reading it leaves
                // the status empty with the code text already in mcsErrorMsg.
                mcsStatus = "FAILED";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path once the connection exists, including after exceptions, so the
            // connection is always released.
            if (oHttpURLConnection != null) {
                oHttpURLConnection.disconnect();
            }
        }
        return data;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        // Runs on the UI thread after doInBackground; no null check is made on callback, so a
        // listener must be supplied.
        callback.onResponse(aVoid,mcsStatus,mcsErrorMsg);
    }
}
