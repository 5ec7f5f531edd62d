/*
 * Applies fix scripts that move the single DBVersion row to a new version number and script
 * number. Each FixScript_ method gets a cDBActivities helper, reads the version info, and runs one
 * update that sets DBVersionNo, ScriptNo and LastMod. It then drops the helper and its statement
 * map in finally. ExecuteFixScript instead runs a caller-supplied map of statements keyed by
 * script number and skips those already applied. The success flag and error message are instance
 * fields shared by every call, so values from an earlier call can carry over.
 */
package com.dalretra.storedll;

import android.content.Context;
import android.util.ArrayMap;

import com.dalretra.storeentity.Model.mcDBVersion;

public class cDBFixScript {
    private ArrayMap<Double, String> m_oSQLList;
    private cDBActivities clsDBActivities;
    private Context m_oContext;
    /**
     * Set on each failure and never cleared, so after a successful call it may still describe an
     * earlier one.
     */
    private String m_csErrorMsg;
    /**
     * ExecuteFixScript does not reset this before its loop.
     */
    private boolean m_blSuccess;

    public cDBFixScript(Context oContext) {
        m_oContext = oContext;
        clsDBActivities = null;
        m_oSQLList = null;

        m_csErrorMsg = "";
        m_blSuccess = false;
    }

    /**
     * Keeps an existing helper. If construction throws, the failure is passed on to the caller's
     * catch with its original message.
     */
    private void CreateDBActivities(){
        try {
            if (clsDBActivities == null){
                clsDBActivities = new cDBActivities(m_oContext);
            }
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Dropping the reference makes the next CreateDBActivities build a fresh helper.
     */
    private void FinalizeDBActivities(){
        try {
            clsDBActivities = null;
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
        }
    }

    /**
     * The version info that is read is not used. An exception from it, or from creating the
     * helper, skips the update and returns false.
     */
    public boolean FixScript_620579(){
        try{
            m_oSQLList = new ArrayMap<Double, String>();
            m_oSQLList.put(1D, "Update DBVersion Set DBVersionNo = 620579");

            CreateDBActivities();
            clsDBActivities.GetDBVersionInfo();

            // LastMod is quoted as text inside the SQL, with its value taken from
            // cDate.fn_GetLastMod.
            m_blSuccess = clsDBActivities.ExecuteQuery("Update DBVersion Set DBVersionNo = 620579, ScriptNo = 579.0, LastMod = '" + cDate.fn_GetLastMod() + "'");
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
            m_blSuccess = false;
        }
        finally {
            FinalizeDBActivities();
            m_oSQLList = null;
        }
        return m_blSuccess;
    }

    /**
     * Same steps as FixScript_620579, stamping version 620586 with ScriptNo 586.0.
     */
    public boolean FixScript_620586(){
        try{
            m_oSQLList = new ArrayMap<Double, String>();
            m_oSQLList.put(1D, "Update DBVersion Set DBVersionNo = 620586");

            CreateDBActivities();
            clsDBActivities.GetDBVersionInfo();

            m_blSuccess = clsDBActivities.ExecuteQuery("Update DBVersion Set DBVersionNo = 620586, ScriptNo = 586.0, LastMod = '" + cDate.fn_GetLastMod() + "'");
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
            m_blSuccess = false;
        }
        finally {
            FinalizeDBActivities();
            m_oSQLList = null;
        }
        return m_blSuccess;
    }

    /**
     * Same steps, stamping version 620616 with ScriptNo 616.0.
     */
    public boolean FixScript_620616(){
        try{
            m_oSQLList = new ArrayMap<Double, String>();
            m_oSQLList.put(1D, "Update DBVersion Set DBVersionNo = 620616");

            CreateDBActivities();
            clsDBActivities.GetDBVersionInfo();

            m_blSuccess = clsDBActivities.ExecuteQuery("Update DBVersion Set DBVersionNo = 620616, ScriptNo = 616.0, LastMod = '" + cDate.fn_GetLastMod() + "'");
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
            m_blSuccess = false;
        }
        finally {
            FinalizeDBActivities();
            m_oSQLList = null;
        }
        return m_blSuccess;
    }

    /**
     * Same steps, stamping version 620649 with ScriptNo 649.0.
     */
    public boolean FixScript_620649(){
        try{
            m_oSQLList = new ArrayMap<Double, String>();
            m_oSQLList.put(1D, "Update DBVersion Set DBVersionNo = 620649");

            CreateDBActivities();
            clsDBActivities.GetDBVersionInfo();

            m_blSuccess = clsDBActivities.ExecuteQuery("Update DBVersion Set DBVersionNo = 620649, ScriptNo = 649.0, LastMod = '" + cDate.fn_GetLastMod() + "'");
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
            m_blSuccess = false;
        }
        finally {
            FinalizeDBActivities();
            m_oSQLList = null;
        }
        return m_blSuccess;
    }

    /**
     * Same steps, stamping version 622652 with ScriptNo 652.0.
     */
    public boolean FixScript_622652(){
        try{
            m_oSQLList = new ArrayMap<Double, String>();
            m_oSQLList.put(1D, "Update DBVersion Set DBVersionNo = 622652");

            CreateDBActivities();
            clsDBActivities.GetDBVersionInfo();

            m_blSuccess = clsDBActivities.ExecuteQuery("Update DBVersion Set DBVersionNo = 622652, ScriptNo = 652.0, LastMod = '" + cDate.fn_GetLastMod() + "'");
        }
        catch (Exception ex){
            m_csErrorMsg = ex.getMessage();
            m_blSuccess = false;
        }
        finally {
            FinalizeDBActivities();
            m_oSQLList = null;
        }
        return m_blSuccess;
    }

    /**
     * Keys are script numbers and values are SQL statements. With a stored ScriptNo of 580.0 and
     * keys 579, 586 and 616, only 586 and 616 run. A stored ScriptNo of 0.0 runs every entry. The
     * caller's map is neither copied nor cleared.
     */
    public boolean ExecuteFixScript(ArrayMap<Double, String> l_oSQLList, Double pdbVersionNo, Double pscriptNo){
        try{
            boolean l_blRan = false;

            CreateDBActivities();

            // A null result would throw on the ScriptNo read, and the catch would turn that into a
            // false return.
            mcDBVersion oDBVersion = clsDBActivities.GetDBVersionInfo();

            for (int i = 0; i < l_oSQLList.size(); i++) {

                // Only run statements newer than the script number already applied
                if (oDBVersion.ScriptNo == 0.0 || l_oSQLList.keyAt(i) > oDBVersion.ScriptNo){

                    // A failure stops the loop and the method returns false. If no statement
                    // qualifies, the return value keeps its earlier value.
                    l_blRan = true;
                    m_blSuccess = clsDBActivities.ExecuteQuery(l_oSQLList.valueAt(i));
                    if (!m_blSuccess)
                    {
                        m_blSuccess = false;
                        break;
                    }

                }

            }

            if (l_blRan && m_blSuccess) {
                // Only after every statement has succeeded does the row move to the final
                // pdbVersionNo and pscriptNo. The result of this update is not checked.
                clsDBActivities.ExecuteQuery("Update DBVersion Set DBVersionNo = " + pdbVersionNo + ", ScriptNo = " + pscriptNo);
            }

        }
        catch (Exception ex){
            // Exceptions rethrown by CreateDBActivities also end up here.
            m_csErrorMsg = ex.getMessage();
            m_blSuccess = false;
        }
        finally {
            // Only the helper is released here; m_oSQLList is not used by this method.
            FinalizeDBActivities();
        }

        return m_blSuccess;
    }
}
