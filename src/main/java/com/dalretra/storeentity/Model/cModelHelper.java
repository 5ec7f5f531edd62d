/*
 * Splits a pipe-delimited string and returns the piece at the given index, else an empty string.
 */
package com.dalretra.storeentity.Model;

public class cModelHelper {

    public static String fn_Decrypt_LicenseInfo(String psContent, int piIndex)
    {
        String lsReturn = "";

        try {
            // A null psContent throws here; the catch below turns that into "".
            String[] lasContent = psContent.split("\\|");
            for (int i = 0; i <= lasContent.length - 1; i++) {
                // "a|b" with index 1 gives "b"; a single piece gives "" even for index 0, as does
                // an out-of-range index.
                if (lasContent.length > 1) {
                    if (i == piIndex) {
                        lsReturn = lasContent[i];
                    }
                }
            }
        }
        catch (Exception ex){

        }
        return lsReturn;
    }
}
