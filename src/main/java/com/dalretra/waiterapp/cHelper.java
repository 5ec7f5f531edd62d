package com.dalretra.waiterapp;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import com.dalretra.storedll.cDate;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcLocation;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStoreItem;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's helpers. The connectivity check and the decimal formatting come from the storeentity
 * cHelper this class extends.
 */
public class cHelper extends com.dalretra.storeentity.cHelper {

    /**
     * ExpiryOn holds yyyyMMdd.HHmm as a decimal, the form of cDate.fn_GetDecDateTime. A key whose
     * expiry is not after now, or that has no expiry, is expired.
     */
    public static boolean fn_CheckIsApiKeyExpired(BigDecimal pExpiryOn) {
        return pExpiryOn == null || fn_CheckIsApiKeyExpired(pExpiryOn.doubleValue());
    }

    public static boolean fn_CheckIsApiKeyExpired(double pExpiryOn) {
        return pExpiryOn <= cDate.fn_GetDecDateTime();
    }

    public static String fn_GetDecimalPoint(double pNumber, long pDecimalPoints) {
        return fn_GetDecimalValue(pNumber, pDecimalPoints);
    }

    /**
     * The department of the item, looked up by its Location_PKey in cGlobalData.g_oLocationLst, or
     * null when it has none there.
     */
    public static mcLocation fn_GetOI_Location_PKey(mcStoreItem pStoreItem) {
        if (pStoreItem == null || pStoreItem.Location_PKey == null || cGlobalData.g_oLocationLst == null) {
            return null;
        }
        for (mcLocation _oLocation : cGlobalData.g_oLocationLst) {
            if (pStoreItem.Location_PKey.equalsIgnoreCase(_oLocation.Location_PKey)) {
                return _oLocation;
            }
        }
        return null;
    }

    /**
     * The store's custom name of the service type, or "" when the type is not in
     * cGlobalData.g_oStoreServiceLst.
     */
    public static String fn_GetOI_Service_CustomName(String pcsService_Type) {
        if (cGlobalData.g_oStoreServiceLst != null) {
            for (mcService _oService : cGlobalData.g_oStoreServiceLst) {
                if (_oService.Service_Type.equals(pcsService_Type)) {
                    return _oService.Service_CustomName == null ? "" : _oService.Service_CustomName;
                }
            }
        }
        return "";
    }

    /**
     * Normal screens are Medium, as is a context-less or undefined one.
     */
    public static eEnums.eScreenLayoutSize fn_GetScreenLayoutSize(Context pContext) {
        if (pContext == null) {
            return eEnums.eScreenLayoutSize.Medium;
        }
        switch (pContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return eEnums.eScreenLayoutSize.Small;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return eEnums.eScreenLayoutSize.Large;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return eEnums.eScreenLayoutSize.XLarge;
            default:
                return eEnums.eScreenLayoutSize.Medium;
        }
    }

    /**
     * Called after show(): widens the popup to 90% of the screen width, its height wrapping the
     * content.
     */
    public static void s_SetCustomDialog(Context pContext, Dialog pDialog) {
        try {
            Window _oWindow = pDialog.getWindow();
            if (_oWindow != null) {
                int _lWidth = (int) (pContext.getResources().getDisplayMetrics().widthPixels * 0.90);
                _oWindow.setLayout(_lWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception ex) {
            //Lets log later
        }
    }

    /**
     * Empties the app's cache folder; the folder itself stays.
     */
    public static void deleteCache(Context pContext) {
        try {
            for (File _oFile : pContext.getCacheDir().listFiles()) {
                s_DeleteDir(_oFile);
            }
        } catch (Exception ex) {
            //Lets log later
        }
    }

    private static boolean s_DeleteDir(File pDir) {
        File[] _oChildren = pDir.listFiles();
        if (_oChildren != null) {
            for (File _oChild : _oChildren) {
                s_DeleteDir(_oChild);
            }
        }
        return pDir.delete();
    }
}
