/*
 * Android connectivity checks plus static date and time helpers in the same encodings as cDate:
 * yyyy-MM-dd text, yyyyMMdd longs, HH.mm decimals and yyyyMMdd.HHmmss sync stamps. The network
 * methods read system services through the application context and return false on any exception.
 * The decimal-time converters here read minutes from String.valueOf and cut the fraction to two
 * digits. cDate rounds with "%.2f" instead, so the two can disagree.
 */
package com.dalretra.storeentity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dalretra.storeentity.Enum.eEnums;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class cHelper {

    public static boolean s_CheckWifi_Internet_Status(Context pContext, eEnums.eConnectionMode peConnectionMode) {
        return true;
    }

    /**
     * Reports whether the Wi-Fi radio is switched on, not whether it is connected; any exception
     * gives false.
     */
    public static boolean s_CheckWifiStatus(Context pContext) {
        try {
            WifiManager wifiManager = (WifiManager) pContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.isWifiEnabled();
        } catch (Exception ex) {
            return false;
        } finally {
        }
    }

    /**
     * Connected means the mobile or the Wi-Fi network reports CONNECTED. getNetworkInfo returns
     * null for a type the device lacks, and that type counts as not connected.
     */
    public static boolean s_CheckInternetStatus(Context pContext) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo oMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo oWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((oMobile != null && oMobile.getState() == NetworkInfo.State.CONNECTED) ||
                    (oWifi != null && oWifi.getState() == NetworkInfo.State.CONNECTED)) {
                //we are connected to a network
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            // Any failure, such as a missing service, is reported as offline.
            return false;
        } finally {
        }
    }

    public static String fn_GetStringDate() {
        String _lDate = null;
        DateFormat _lDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        _lDate =  _lDateFormat.format(c.getTime());
        return _lDate;
    }

    /**
     * Current date as a yyyyMMdd number.
     */
    public static long fn_GetNumDate() {
        long _lDate = 0;
        SimpleDateFormat _lDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        _lDate = Long.parseLong(_lDateFormat.format(c.getTime()));
        return _lDate;
    }

    public static String fn_GetStringTime() {
        String _lTime = null;
        DateFormat _lDateFormat = new SimpleDateFormat("hh:mm a");
        Calendar c = Calendar.getInstance();
        _lTime =  _lDateFormat.format(c.getTime());
        return _lTime;
    }

    /**
     * Current time as an HH.mm decimal whose fraction digits are minutes.
     */
    public static double fn_GetDecTime() {
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HH.mm");
        Calendar c = Calendar.getInstance();
        return Double.parseDouble(_lTimeFormat.format(c.getTime()));
    }

    public static String fn_GetStringDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /**
     * The integer date plus HHmmss divided by a million, the same stamp as cDate.fn_GetSyncTime.
     */
    public static Double fn_GetSyncTime()
    {
        SimpleDateFormat _lDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HHmmss");

        // yyyyMMdd.HHmmss
        Date ldNow = Calendar.getInstance().getTime();
        Double _lSyncTime = Double.parseDouble(_lDateFormat.format(ldNow)) +
                (Double.parseDouble(_lTimeFormat.format(ldNow)) / 1000000);

        return _lSyncTime;
    }

    /**
     * A parse failure leaves the result at 0.
     */
    public static long fn_GetCurrentNumDt() {
        long currNumDate=0;
        try {
            currNumDate = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()).trim());
        } catch (NumberFormatException ex)
        {
            //Lets log later
        }
        finally {
        }
        return currNumDate;
    }

    public static Double fn_GetCurrentTm() {
        Double currNumTime = 0.0;
        try {
            currNumTime = Double.parseDouble(new SimpleDateFormat("HH.mm").format(new Date()).trim());
        } catch (NumberFormatException ex)
        {
            //Lets log later
        }
        finally {

        }
        return currNumTime;
    }

    /**
     * Builds a pattern with pDecimalPoints zeros after the point. Fewer than 2 places returns
     * "0.00" whatever the number.
     */
    public static String fn_GetDecimalValue(double pNumber, long pDecimalPoints) {
        String _lDecimalValue = "0.00";
        String _lDecimalFormat = "#0.";

        if (pDecimalPoints >= 2)
        {
            for (int _lIndex = 0;_lIndex < pDecimalPoints;_lIndex++) {
                _lDecimalFormat += "0";
            }
            try {
                DecimalFormat _lDecimalFormatter = new DecimalFormat(_lDecimalFormat);
                _lDecimalValue = _lDecimalFormatter.format(pNumber);
            } catch (Exception ex)
            {
                //Lets log later
            }
            finally {

            }
        }

        return _lDecimalValue;
    }

    /**
     * Reads hours and minutes from the double's default text, not a rounded format. 14.3 prints as
     * "14.3", its fraction is padded to "30", and the result is "02:30 PM". 8.999 reads as 99
     * minutes here, where cDate gives "09:00 AM". Hour 0 shows as 12 AM, and null or any parse
     * failure gives "".
     */
    public static String fn_GetTimeWithAMPM(Double pDecTime)
    {
        String _lTime = "";
        try
        {
            if (pDecTime != null) {
                String[] _lArryDecTime = String.valueOf(pDecTime).split("\\.");
                long _lHrs = Long.parseLong(_lArryDecTime[0]);
                // Appending "0" before taking two digits turns a one-digit fraction such as "3"
                // into 30 minutes. Longer fractions are truncated, not rounded.
                long _lMin = Long.parseLong((_lArryDecTime[1] + "0").substring(0, 2));
                String _lCsTime = "";
                String _lCsMin = "";
                if (_lHrs < 10)
                {
                    _lCsTime = "0" + _lHrs;
                }
                else
                {
                    _lCsTime = Long.toString(_lHrs);
                }
                if (_lMin < 10)
                {
                    _lCsMin = "0" + _lMin;
                }
                else
                {
                    _lCsMin = Long.toString(_lMin);
                }

                if (_lHrs >= 12)
                {
                    if (_lHrs >= 12 && _lHrs < 13)
                    {
                        _lTime =  _lCsTime + ":" + _lCsMin + " PM";
                    }
                    else
                    {
                        if(_lHrs == 13)
                        {
                            _lTime = "01:" + _lCsMin + " PM";
                        }
                        else {
                            _lHrs = _lHrs - 12;
                            _lCsTime = (_lHrs < 10) ? "0" + _lHrs + "" : _lHrs + "";
                            _lTime = _lCsTime + ":" + _lCsMin + " PM";
                        }
                    }
                }
                else
                {
                    _lTime =  (_lHrs == 0 ? "12" : _lCsTime) + ":" + _lCsMin + " AM";
                }
            }

        } catch (Exception e)
        {
            //Lets log later
        }finally {

        }
        return _lTime;
    }

    /**
     * Minutes from an HH.mm decimal using the same padded two-digit fraction: 8.3 gives 8 times 60
     * plus 30, which is 510. Null or a parse failure gives 0.
     */
    public static int fn_ConvertDecTmToMin(Double pDecTime)
    {
        int _lMin = 0;
        try
        {
            if (pDecTime != null) {
                String[] _lArryDecTime = String.valueOf(pDecTime).split("\\.");

                int _lHrs = Integer.parseInt(_lArryDecTime[0]);
                int _lMins = Integer.parseInt((_lArryDecTime[1] + "0").substring(0, 2));

                _lMin = (_lHrs * 60) + _lMins;

            }
        }catch (Exception ex)
        {
            //Lets log later
        }
        finally {

        }
        return _lMin;
    }

    /**
     * Same result as fn_GetDecTime, but for the given Date.
     */
    public static double fn_ConvertTimeToDecTime(Date pDate) {
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HH.mm");
        return Double.parseDouble(_lTimeFormat.format(pDate));
    }



}
