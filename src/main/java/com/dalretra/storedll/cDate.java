/*
 * Static helpers that turn the current moment or a given Date into text or numbers through
 * SimpleDateFormat, and convert between those forms. Numeric forms pack a date as yyyyMMdd before
 * the point and a time (HH.mm, HHmm or HHmmss) after it, so the values sort and compare as plain
 * numbers. A double drops trailing zeros, so 10:50 comes back as 10.5; the methods that read these
 * numbers back pad a single minute digit to restore it. Every method builds its own formatter per
 * call, so no formatter state is shared between calls, and dates are formatted in the default time
 * zone.
 */
package com.dalretra.storedll;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class cDate {

    // Get the current date (yyyy-MM-dd)
    public static String fn_GetStringDate() {
            // Date only, with no time part; the current moment comes from Calendar.getInstance.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String Rtnvalue = dateFormat.format(Calendar.getInstance().getTime());
            return Rtnvalue;
    }

    public static String fn_GetStringDate(Date pdValue) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String Rtnvalue = dateFormat.format(pdValue);
            return Rtnvalue;
    }

    public static long fn_GetNumDate() {
            // Digits only, so the text parses as a long that grows with each later day, letting
            // dates compare with < and >.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            long Rtnvalue = Long.parseLong(dateFormat.format(Calendar.getInstance().getTime()));
            return Rtnvalue;
    }

    public static long fn_GetNumDate(Date pdValue) {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            long Rtnvalue = Long.parseLong(dateFormat.format(pdValue));
            return Rtnvalue;
    }

    public static String fn_GetStringTime()
    {
            // hh is the 12-hour clock (01 to 12) and a adds the AM/PM marker of the default
            // locale, so 14:05 becomes 02:05 PM.
            DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            String Rtnvalue = dateFormat.format(Calendar.getInstance().getTime());
            return Rtnvalue;
    }

    public static String fn_GetStringTime(Date pdValue)
    {
            DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            String Rtnvalue = dateFormat.format(pdValue);
            return Rtnvalue;
    }

    public static double fn_GetDecDateTime()
    {
            // Hour and minute follow the day number after the point, so 14:05 ends in .1405, while
            // 14:50 ends in .145 because the double drops the trailing zero.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd.HHmm");
            double Rtnvalue = Double.parseDouble(dateFormat.format(Calendar.getInstance().getTime()));
            return Rtnvalue;
    }

    public static double fn_GetDecTime()
    {
            // 24-hour HH.mm parsed as a double, so 09:05 gives 9.05 and 10:50 gives 10.5.
            DateFormat dateFormat = new SimpleDateFormat("HH.mm");
            double Rtnvalue = Double.parseDouble(dateFormat.format(Calendar.getInstance().getTime()));
            return Rtnvalue;
    }

    public static double fn_GetDecTime(Date pdValue)
    {
            DateFormat dateFormat = new SimpleDateFormat("HH.mm");
            double Rtnvalue = Double.parseDouble(dateFormat.format(pdValue));
            return Rtnvalue;
    }

    public static String fn_GetStringDateTime()
    {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String Rtnvalue = dateFormat.format(Calendar.getInstance().getTime());
            return Rtnvalue;
    }

    public static String fn_GetLastMod() {
        // Same timestamp layout as fn_GetStringDateTime, taken at the moment of the call.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Rtnvalue = dateFormat.format(Calendar.getInstance().getTime());
        return Rtnvalue;
    }

    public static String fn_GetStringDateTime(Date pdValue)
    {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String Rtnvalue = dateFormat.format(pdValue);
            return Rtnvalue;
    }

    // get the current date and time (yyyyMMdd.HHmmss)
    public static Double fn_GetSyncTime() {
            Double dRtnValue = 0.0;

            DateFormat DateFormat = new SimpleDateFormat("yyyyMMdd");
            DateFormat TimeFormat = new SimpleDateFormat("HHmmss");

            Date ldNow = Calendar.getInstance().getTime();
            dRtnValue = Double.parseDouble(DateFormat.format(ldNow));
            // The HHmmss part is shifted six places right, so 14:30:05 adds 0.143005 to the day
            // number.
            dRtnValue += Double.parseDouble(TimeFormat.format(ldNow)) / 1000000;

            return dRtnValue;
    }
    public static Double fn_GetSyncTime(Date PdDate, Double dbTime) {
        Double dRtnValue = 0.0;
        DateFormat DateFormat = new SimpleDateFormat("yyyyMMdd");

        // dbTime is added to the Date's epoch milliseconds, and DateFormat.format takes the
        // resulting Number as a moment; only the day number is returned, so the result changes
        // only when the shift crosses midnight.
        dRtnValue = Double.parseDouble(DateFormat.format(PdDate.getTime()+dbTime));

        return dRtnValue;
    }

    // Get the current date as a number (yyyyMMdd)
    public static long fn_GetCurrentNumDt() {
        long lRtnVal = 0;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // Returns 0 if the formatted text cannot be parsed as a long.
            lRtnVal = Long.parseLong(dateFormat.format(new Date()).trim());
        } catch (NumberFormatException Ex) {
            return lRtnVal;
        }
        return lRtnVal;
    }

    // Get the current time of the day (HH.mm)
    public static Double fn_GetCurrentTm() {
        Double dRtnVal = 0.00;
        try {
            DateFormat dateFormat = new SimpleDateFormat("HH.mm");
            try {
                // 10:50 parses to 10.5; text that is not a number leaves 0.00.
                dRtnVal = Double.parseDouble(dateFormat.format(new Date()).trim());
            } catch (NumberFormatException Ex) {
                dRtnVal = 0.00;
            }
            return dRtnVal;
        } catch (Throwable e) {
            throw e;
        }
    }

    // get the decimal value with set length of zeros after decimal point
    public static String fn_GetDecimalValue(double pdValue, long piPntLen) {
        String lcRtnVal = "0.00";
        try {
            // Fewer than two decimal places is not formatted at all, and "0.00" is returned
            // whatever pdValue is.
            if (piPntLen >= 2) {
                String lcSetFmt = "#0.";
                // Adds exactly piPntLen forced zeros, so 3 gives #0.000, which formats 3.14159 as
                // 3.142 and 5 as 5.000.
                for (int i = 0; i < piPntLen; i++) {
                    lcSetFmt += "0";
                }
                try {
                    // Locale.ROOT fixes the decimal separator to a point, so the text does not
                    // change with the device language.
                    lcRtnVal = new DecimalFormat(lcSetFmt, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(pdValue);
                } catch (Exception Ex) {
                    lcRtnVal = "0.00";

                }
            }
        } catch (Throwable e) {
            throw e;
        }
        return lcRtnVal;
    }

    // convert the decimal time (HH.mm) to 12 hour text with AM/PM; empty on invalid input
    public static String fn_GetTimeWithAMPM(Double pdDecTime) {
        String lRtnVal = "";
        try {
            if (pdDecTime != null) {
                // String.valueOf gives the shortest double text, so 9.05 splits into 9 and 05, and
                // 13.5 splits into 13 and 5.
                String[] arDec = String.valueOf(pdDecTime).split("\\.");
                long data = Long.parseLong(arDec[0]);
                String minute = arDec[1];
                String lDataStr;

                if (data < 10) {
                    lDataStr = "0" + Long.toString(data);
                } else {
                    lDataStr = Long.toString(data);
                }

                // A single minute digit stands for tens of minutes, so 5 becomes 50 (13.5 is
                // 13:50).
                if (minute.length() == 1) {
                    minute += "0";
                }

                // Hours 12 and above are PM. 12 keeps its number, and 13 to 23 drop twelve, so
                // 15.3 becomes 03:30 PM.
                if (data >= 12) {
                    if (data == 12) {
                        lRtnVal = lDataStr + ":" + minute + " PM";
                    } else if (data == 13) {
                        lRtnVal = "01:" + minute + " PM";
                    } else {
                        long data1 = data - 12;
                        if (data1 < 10) {
                            lDataStr = "0" + Long.toString(data1);
                        } else {
                            lDataStr = Long.toString(data1);
                        }
                        lRtnVal = lDataStr + ":" + minute + " PM";
                    }
                } else {
                    // Hour 0 shows as 12, so 0.15 gives 12:15 AM; hours 1 to 11 keep their padded
                    // form, so 9.05 gives 09:05 AM.
                    lRtnVal = (data == 0 ? "12" : lDataStr) + ":" + minute + " AM";
                }
            }
        } catch (Exception e) {
        }
        // Null input, or text that fails to split or parse, leaves the empty string.
        return lRtnVal;
    }

    // convert the decimal time to minute value
    public static int fn_ConvertDecTmToMin(Double pdDecTime) {
        int liTotalMin = 0;
        try {
            if (pdDecTime != null) {
                String[] arDecT = String.valueOf(pdDecTime).split("\\.");
                // a single digit after the point stands for tens of minutes (10.5 = 10:50)
                if (arDecT[1].length() == 1) {
                    arDecT[1] += "0";
                }
                // Hours times sixty plus minutes, so 9.05 gives 545 and 10.5 gives 650; null or
                // unparsable input returns 0.
                liTotalMin = Integer.parseInt(arDecT[0]) * 60 + Integer.parseInt(arDecT[1]);
            }
        } catch (Exception e) {
        }
        return liTotalMin;
    }

    // convert the Time to decimal format
    public static double fn_ConvertTimeToDecTime(Date pdDate) {
        return Double.parseDouble(new SimpleDateFormat("HH.mm").format(pdDate));
    }

    // get the system time in decimal format add the minute value as per input (HH.mm)
    public static double fn_GetDecTime(int piMin, String pcResFormat) {
        Calendar LoCal;
        String lcFormat = "HH.mm";
        // Only the listed patterns are taken; any other string keeps HH.mm, and a null pattern
        // throws from the string switch.
        switch (pcResFormat) {
// HH.mm
            case "HH.mm":
                lcFormat = "HH.mm";
                break;
// yyyyMMdd.HHmm
            case "yyyyMMdd.HHmm":
                lcFormat = "yyyyMMdd.HHmm";
                break;
        }
        LoCal = Calendar.getInstance();
        // Calendar.add carries over midnight: at 23:50, adding 20 minutes gives 0.1 in HH.mm,
        // while yyyyMMdd.HHmm moves to the next day's number. A negative piMin goes back in time.
        LoCal.add(Calendar.MINUTE, piMin);
// Time-modified decimal value
        return Double.parseDouble(new SimpleDateFormat(lcFormat).format(LoCal.getTime()));
    }

    // get the decimal time by add required minute to input time
    public static double fn_GetDecTime(Date poCurDt, int piIncMin, String pcResFormat) {
        Calendar LoCal;
        String lcFormat = "HH.mm";
        try {
            switch (pcResFormat) {
// HH.mm
                case "HH.mm":
                    lcFormat = "HH.mm";
                    break;
                case "yyyyMMdd.HHmmss":
                    lcFormat = "yyyyMMdd.HHmmss";
                    break;
// yyyyMMdd.HHmm
                case "yyyyMMdd.HHmm":
                    lcFormat = "yyyyMMdd.HHmm";
                    break;
            }
            LoCal = Calendar.getInstance();
            // Starts from the given moment rather than now, then adds piIncMin minutes with the
            // same midnight carry as the overload above.
            LoCal.setTime(poCurDt);
            LoCal.add(Calendar.MINUTE, piIncMin);
// Time-modified decimal value
            return Double.parseDouble(new SimpleDateFormat(lcFormat).format(LoCal.getTime()));
        } catch (Throwable e) {
            throw e;
        }
    }

    // get the system time as number (HHmmss)
    public static int fn_GetNumTime() {
        // Digits only, so 09:05:07 gives 90507 with the leading zero dropped.
        return Integer.parseInt(new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime()));
    }

}
