/*
 * Fetches a URL with a GET request on a background thread and returns the first line of the reply.
 * It records "SUCCESS" or "FAILED" and an error text in fields that onPostExecute passes to an
 * optional listener. Only the first URL handed to execute is used. The status-code texts are the
 * same as those of the POST task in this package, so messages from both read alike.
 */
package com.dalretra.storedll.API;

import android.content.Context;
import android.os.AsyncTask;

import com.dalretra.storedll.Interface.iAsyncTaskCompleteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class cAPIManager extends AsyncTask<URL, Void, String> {
    Context m_oContext;
    private iAsyncTaskCompleteListener<String> callback;

    String m_csStatus = "";
    String m_csErrorMsg = "";

    /**
     * Built this way the task has no listener, so its result reaches no callback.
     */
    public cAPIManager(Context context) {
        this.m_oContext = context;
        m_csStatus = "";
        m_csErrorMsg = "";
    }

    public cAPIManager(Context context, iAsyncTaskCompleteListener<String> listener) {
        this.m_oContext = context;
        this.callback = listener;
        m_csStatus = "";
        m_csErrorMsg = "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(URL... p1url) {
        String data = "";
        HttpURLConnection oHttpURLConnection = null;
        URL url = null;
        try {
            // A new URL is built from the text of the first argument; any further URLs are
            // ignored.
            url = new URL(p1url[0].toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            oHttpURLConnection = (HttpURLConnection) url.openConnection();
            // No request method is set, so the default GET is used; getResponseCode opens the
            // connection and sends the request.
            int iResponseCode = oHttpURLConnection.getResponseCode();
            if (iResponseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader oBR = new BufferedReader(new InputStreamReader(oHttpURLConnection.getInputStream()));
                // On HTTP 200 only the first line of the body is kept, or null when the body is
                // empty.
                data = oBR.readLine();
                m_csStatus = "SUCCESS";
            } else {
                // Example: a 503 reply gives "response Code :: 503 UNAVAILABLE.", followed by the
                // first line of the error body when the server sends one.
                switch (iResponseCode)
                {
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " BAD REQUEST.";
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " FORBIDDEN.";
                        break;
                    case HttpURLConnection.HTTP_BAD_METHOD:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " BAD METHOD.";
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " INVALID API URL.";
                        break;
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " UNAVAILABLE.";
                        break;
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " GATEWAY TIMEOUT.";
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " SERVER INTERNAL ERROR.";
                        break;
                    default:
                        m_csErrorMsg = "response Code :: " + iResponseCode + " UNKNOWN ERROR.";
                }
                InputStream oErrorStream = oHttpURLConnection.getErrorStream();
                if (oErrorStream != null) {
                    BufferedReader oBR = new BufferedReader(new InputStreamReader(oErrorStream));
                    m_csErrorMsg += "\nError Message :: " + oBR.readLine();
                }
                // The status is written last on both branches, so an exception before this point
                // leaves m_csStatus empty and the returned data as "".
                m_csStatus = "FAILED";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oHttpURLConnection != null) {
                oHttpURLConnection.disconnect();
            }
        }
        return data;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        if (this.callback == null) {
            // AsyncTask's default onPostExecute does nothing, so the result is not passed on here.
            super.onPostExecute(aVoid);
        } else {
            callback.onResponse(aVoid, m_csStatus, m_csErrorMsg);
        }
    }
}
