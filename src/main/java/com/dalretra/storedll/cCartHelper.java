/*
 * Builds the next primary key for a named key row: the stored prefix followed by the next serial
 * number. The serial is written back through cDBActivities before the key is returned. The client
 * DB code and serial used are left in static fields, which callers read afterwards through the
 * getters.
 */
package com.dalretra.storedll;

import android.content.Context;

import com.dalretra.storeentity.Model.Data.mcTblKey;

import java.util.Objects;

public class cCartHelper {

    private static String m_csClientDB_Code = "";
    private static long m_inSerialNo = 0;

    public static String getClientDBCode() {
        return m_csClientDB_Code;
    }

    public static long getSerialNo() {
        return m_inSerialNo;
    }

    public static String fn_Generare_PKey(final Context applicationContext, String csKeyName) {
        cDBActivities clsDBActivities;
        mcTblKey oTblKey = null;
        String csPKey = "";

        // An empty name returns "" without touching the static fields. A null name throws here,
        // outside the try.
        if (csKeyName.isEmpty()) {
            return csPKey;
        }

        // Reset first so that the getters report "" and -1 when no key row is found.
        m_csClientDB_Code = "";
        m_inSerialNo = -1;

        try {

            clsDBActivities = new cDBActivities(applicationContext);
            oTblKey = clsDBActivities.GetTblKeyInfo(csKeyName);

            if (oTblKey != null) {

                // Both branches give Next_ID + 1. For prefix "INV", Next_ID 0 yields "INV1" with
                // serial 1, and Next_ID 41 yields "INV42" with serial 42.
                if (oTblKey.getNext_ID() == 0) {
                    csPKey = oTblKey.getPKey() + "1";
                    m_csClientDB_Code = oTblKey.ClientDB_Code;
                    m_inSerialNo = 1;
                } else {
                    csPKey = oTblKey.getPKey() + Objects.toString(oTblKey.getNext_ID() + 1);
                    m_csClientDB_Code = oTblKey.ClientDB_Code;
                    m_inSerialNo = oTblKey.getNext_ID() + 1;
                }

                // If the write-back fails the method returns "", but the static fields still hold
                // the new serial.
                if (!clsDBActivities.UpdTblKey_SerialNo(m_csClientDB_Code, csKeyName, m_inSerialNo)) {
                    return "";
                }

            }
        } catch (Exception e) {
            csPKey = "";
        }
        return csPKey;
    }

}
