/*
 * Static date and time helpers that convert between Date objects, the current clock and several
 * encodings. The encodings are text dates as yyyy-MM-dd, numeric dates as a yyyyMMdd long, and
 * decimal times as an HH.mm double whose fraction digits are minutes, not fractions of an hour. A
 * fourth encoding is sync stamps shaped as yyyyMMdd.HHmmss. Each method builds its own
 * SimpleDateFormat in the default locale and time zone. Many methods catch failures and fall back
 * to an empty string or zero instead of throwing.
 */
package com.dalretra.storeentity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class cDate {
    public static String fn_GetStringDate() {
        String _lDate = null;
        DateFormat _lDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        _lDate =  _lDateFormat.format(c.getTime());
        return _lDate;
    }

    public static String fn_GetStringDate(Date pDate) {
        return new SimpleDateFormat("yyyy-MM-dd").format(pDate);
    }

    /**
     * An eight-digit value is split as its first four, next two and last two digits. Fewer than
     * eight digits makes substring throw inside the try, giving "", and zero or less also gives
     * "".
     */
    public static String fn_GetDateFromNumDate(long pNumDt) {
        String _lDate = "";
        try {
            if (pNumDt > 0) {
                // yyyyMMdd -> yyyy-MM-dd
                _lDate = Long.toString(pNumDt).substring(0,4) + "-" + Long.toString(pNumDt).substring(4,6) + "-" + Long.toString(pNumDt).substring(6,8) ;
            }
        } catch (Exception ex) {

        }
        return _lDate;
    }

    /**
     * Parses and reformats to normalise the text. SimpleDateFormat is lenient by default, so an
     * out-of-range month rolls into the next year instead of failing. A parse failure prints the
     * stack trace and returns the input unchanged.
     */
    public static String fn_GetShortDate(String pDate) {
        DateFormat _lDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = _lDateFormat.parse(pDate);
            pDate = _lDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return pDate;
    }


    public static long fn_GetNumDate() {
        long _lDate = 0;
        SimpleDateFormat _lDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        _lDate = Long.parseLong(_lDateFormat.format(c.getTime()));
        return _lDate;
    }

    public static long fn_GetNumDate(Date pDate) {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(pDate));
    }

    public static String fn_GetStringTime() {
        String _lTime = null;
        DateFormat _lDateFormat = new SimpleDateFormat("hh:mm a");
        Calendar c = Calendar.getInstance();
        _lTime =  _lDateFormat.format(c.getTime());
        return _lTime;
    }

    public static String fn_GetStringTime(Date pDate)
    {
        String _lTime = "";
        DateFormat _lDateFormat = new SimpleDateFormat("hh:mm a");
        _lTime =  _lDateFormat.format(pDate);
        return _lTime;
    }

    /**
     * Round-trips through HH.mm, so "9.5" comes back as "09.05". Unparseable text is returned as
     * given.
     */
    public static String fn_GetShortTime(String pTime)
    {
        DateFormat _lDateFormat = new SimpleDateFormat("HH.mm");
        try {
            Date time = _lDateFormat.parse(pTime);
            pTime = _lDateFormat.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pTime;
    }

    public static String fn_GetShortTimeWithAMPM(String pTime)
    {
        DateFormat _lDateFormat = new SimpleDateFormat("hh:mm a");
        try {
            Date time = _lDateFormat.parse(pTime);
            pTime = _lDateFormat.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pTime;
    }

    /**
     * Turns an HH.mm decimal into 12-hour text: 14.30 gives "02:30 PM", 12.15 gives "12:15 PM",
     * and 0.45 gives "12:45 AM". A value of 9.5 formats as "9.50" and reads as 50 minutes. Zero or
     * less returns "".
     */
    public static String fn_GetTimeWithAMPM_ViaDecTime(double pDecTime)
    {
        String _lTime = "";
        try {
            if (pDecTime > 0) {
                long _lHrs = 0;
                // Locale.ROOT keeps '.' as the decimal separator, so the split always yields hours
                // and exactly two minute digits.
                String[] str_array = String.format(Locale.ROOT, "%.2f", pDecTime).split("\\.");
                if (pDecTime >= 12) {
                    if (pDecTime >= 13){
                        _lHrs = Long.parseLong(str_array[0]) - 12;
                        _lTime =  ((_lHrs < 10) ? "0" + _lHrs : _lHrs) +":"+ str_array[1]+" PM";
                    }else{
                        _lTime =  str_array[0] +":"+ str_array[1]+" PM";
                    }
                }
                else{
                    _lHrs =  Long.parseLong(str_array[0]);
                    _lTime =  (_lHrs == 0 ? "12" : (_lHrs < 10) ? "0" + _lHrs : _lHrs) +":"+ str_array[1]+" AM";
                }
            }
        }catch (Exception i){
        }
        return _lTime;
    }

    /**
     * Date and time packed into one double, with the date as the integer part and HHmm as the
     * fraction.
     */
    public static double fn_GetDecDateTime() {
        SimpleDateFormat _lDateFormat = new SimpleDateFormat("yyyyMMdd.HHmm");
        Calendar c = Calendar.getInstance();
        return Double.parseDouble(_lDateFormat.format(c.getTime()));
    }

    public static double fn_GetDecTime() {
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HH.mm");
        Calendar c = Calendar.getInstance();
        return Double.parseDouble(_lTimeFormat.format(c.getTime()));
    }

    public static double fn_GetDecTime(Date pDate) {
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HH.mm");
        return Double.parseDouble(_lTimeFormat.format(pDate));
    }

    public static String fn_GetStringDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    public static String fn_GetStringDateTime(Date pDate) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pDate);
    }

    /**
     * The integer date plus HHmmss divided by a million, so 14:05:09 adds 0.140509 to the yyyyMMdd
     * number.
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
     * getTime is in epoch milliseconds, so pSecond shifts the instant by that many milliseconds.
     * DateFormat.format accepts a Number as milliseconds. Only the yyyyMMdd part is returned, with
     * no time fraction.
     */
    public static Double fn_GetSyncTime(Date pDate, Double pSecond)
    {
        SimpleDateFormat _lDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HHmmss");

        double _lSpecificTime = pDate.getTime() + pSecond;

        Double _lSyncTime = Double.parseDouble(_lDateFormat.format(_lSpecificTime));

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
     * Builds a pattern with pDecimalPoints zeros after the point, so 3.14159 with 3 uses "#0.000"
     * and gives "3.142". DecimalFormat rounds half-even and uses the default locale's separator.
     * Fewer than 2 places returns "0.00" whatever the number.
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
     * Rounds through String.format with Locale.ROOT so parseDouble can read the text back: 1.23456
     * with 2 gives 1.23. Zero, a negative count or more than 6 places returns the number
     * unchanged.
     */
    public static double fn_GetDecimalValue(double pNumber, int pDecimalPoints) {
        if(pNumber == 0){
            return pNumber;
        }
        else {
            if (pDecimalPoints == 0) {
                return pNumber;
            } else if (pDecimalPoints == 1) {
                return Double.parseDouble( String.format(Locale.ROOT, "%.1f", pNumber) ) ;
            } else if (pDecimalPoints == 2) {
                return Double.parseDouble( String.format(Locale.ROOT, "%.2f", pNumber) );
            } else if( pDecimalPoints == 3 ){
                return Double.parseDouble( String.format(Locale.ROOT, "%.3f", pNumber) );
            } else if( pDecimalPoints == 4 ){
                return Double.parseDouble( String.format(Locale.ROOT, "%.4f", pNumber) );
            } else if( pDecimalPoints == 5 ){
                return Double.parseDouble( String.format(Locale.ROOT, "%.5f", pNumber) );
            } else if( pDecimalPoints == 6 ){
                return Double.parseDouble( String.format(Locale.ROOT, "%.6f", pNumber) );
            }
        }
        return pNumber;
    }

    /**
     * Like fn_GetTimeWithAMPM_ViaDecTime, but zero gives "12:00 AM" instead of "", and only null
     * gives "". Example: 15.07 formats as "15.07", giving hours 15 and minutes 7, then "03:07 PM".
     */
    public static String fn_GetTimeWithAMPM(Double pDecTime)
    {
        String _lTime = "";
        try
        {
            if (pDecTime != null) {
                String[] _lArryDecTime = String.format(Locale.ROOT, "%.2f", pDecTime).split("\\.");
                long _lHrs = Long.parseLong(_lArryDecTime[0]);
                long _lMin = Long.parseLong(_lArryDecTime[1]);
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
                // parseLong dropped the leading zero of a minute such as "05", so it is padded
                // back.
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
     * Counts minutes from an HH.mm decimal: 8.30 gives 8 times 60 plus 30, which is 510. Null or a
     * parse failure gives 0.
     */
    public static int fn_ConvertDecTmToMin(Double pDecTime)
    {
        int _lMin = 0;
        try
        {
            if (pDecTime != null) {
                String[] _lArryDecTime = String.format(Locale.ROOT, "%.2f", pDecTime).split("\\.");

                int _lHrs = Integer.parseInt(_lArryDecTime[0]);
                int _lMins = Integer.parseInt(_lArryDecTime[1]);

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
     * Same result as fn_GetDecTime(Date).
     */
    public static double fn_ConvertTimeToDecTime(Date pDate) {
        SimpleDateFormat _lTimeFormat = new SimpleDateFormat("HH.mm");
        return Double.parseDouble(_lTimeFormat.format(pDate));
    }
}
