/*
 * Wraps a modal spinner dialog that shows a message, using a default text when the message is
 * empty, and cannot be cancelled by the user. Hiding is skipped when the dialog is not on screen.
 */
package com.dalretra.storedll;

import android.app.ProgressDialog;
import android.content.Context;

public class cLoader {

    private Context m_oContext;
    private ProgressDialog m_oSpinner = null;

    public cLoader(Context context) {
        this.m_oContext = context;
        this.m_oSpinner = new ProgressDialog(m_oContext, 0);
    }

    public void s_ShowLoader(String msg) {
        if (msg.equals("")) {
            msg = "Please wait...";
        }
        m_oSpinner.setMessage(msg);
        m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oSpinner.setCancelable(false);
        m_oSpinner.show();
    }

    public void s_HideLoader() {
        if (m_oSpinner.isShowing()) {
            m_oSpinner.dismiss();
        }
    }
}
