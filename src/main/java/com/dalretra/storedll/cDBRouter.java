/*
 * Passes the app's data requests to a cDBActivities helper that is built on demand and dropped
 * after each call, so every data method runs create, call, copy the helper's message, then
 * finalize. Failures are caught rather than thrown: the method returns null or false and leaves
 * the reason in m_csErrorMsg, read through GetErrorMsg. The licence checks need no helper; they
 * read the static cGlobalData.g_oTIDLicense, loading it through the application context when it is
 * null, and compare statuses and trial end dates with today's numeric date. Replies from async
 * work are forwarded to the listener given to the two-argument constructor.
 */
package com.dalretra.storedll;

import android.content.Context;

import com.dalretra.storedll.Interface.iAsyncTaskCompleteListener;
import com.dalretra.storedll.Interface.iErrorListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcDailyJobs;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStationSetup;
import com.dalretra.storeentity.Model.Data.mcStoreCategory;
import com.dalretra.storeentity.Model.Data.mcStoreCategoryType;
import com.dalretra.storeentity.Model.Data.mcStoreEmployee;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Data.mcStoreItemSize;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Data.mcTableGroup;
import com.dalretra.storeentity.Model.Data.mcTables;
import com.dalretra.storeentity.Model.Search.mcLicAPP;
import com.dalretra.storeentity.Model.Search.mcLicAppTID;
import com.dalretra.storeentity.Model.mcMHInfo;

import java.util.Calendar;
import java.util.List;

public class cDBRouter  implements iAsyncTaskCompleteListener<String>, iErrorListener {

    /**
     * Handed to the helper on creation, and cast to cGlobalData through getApplicationContext in
     * the licence checks.
     */
    private Context m_oContext = null;
    /**
     * Overwritten by each data call, either with the helper's message after the call returns or
     * with the caught exception's message, so read it right after the call it belongs to.
     */
    private String m_csErrorMsg;
    /**
     * Non-null only during a call, because every data method clears it in its finally block.
     */
    private cDBActivities clsDBActivities=null;
    /**
     * Reset to false at the start of RegisterApp and UpdateMHInfo, so a call that throws before
     * the helper answers returns false.
     */
    private boolean m_blSuccess=false;
    /**
     * Set only by the two-argument constructor; onResponse and onError call it directly, so they
     * need that constructor.
     */
    private iAsyncTaskCompleteListener<String> callback;
    /**
     * m_csYClose_PKey is only read and written through its accessors here.
     */
    private String m_csYClose_PKey, m_csDailyJobs_PKey;

    public cDBRouter(Context context, iAsyncTaskCompleteListener<String> listener) {
           m_oContext = context;
           callback=listener;
    }
    /**
     * Leaves callback null, which is enough for the synchronous data methods.
     */
    public cDBRouter(Context context) {
        m_oContext = context;
    }

    public String GetErrorMsg(){
        return  this.m_csErrorMsg;
    }

    public String GetYClose_PKey(){
        return  this.m_csYClose_PKey;
    }
    public void SetYClose_PKey(String _csYClose_PKey){
        this.m_csYClose_PKey=_csYClose_PKey;
    }

    /**
     * Creates the helper only when none is held. If the constructor throws, the failure is passed
     * on to the caller's catch with its original message.
     */
    private void CreateDBActivities()
    {
        try
        {
            if(clsDBActivities==null)
            {
                clsDBActivities = new cDBActivities(m_oContext);
            }
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }


    /**
     * The next data call then builds a fresh helper from m_oContext.
     */
    private void  FinalizeDBActivities()
    {
        try
        {
            clsDBActivities=null;
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
    }

    /**
     * A RuntimeException from CreateDBActivities is caught here too, so its message ends up in
     * m_csErrorMsg and the result stays false.
     */
    public boolean RegisterApp(mcMHInfo oMHInfo)
    {

        try
        {
            m_blSuccess=false;
            CreateDBActivities();
            m_blSuccess =  clsDBActivities.RegisterApp(oMHInfo);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return  m_blSuccess;
    }

    public boolean UpdateMHInfo(mcMHInfo oMHInfo)
    {

        try
        {
            m_blSuccess=false;
            CreateDBActivities();
            m_blSuccess =  clsDBActivities.UpdateMHInfo(oMHInfo);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return  m_blSuccess;
    }

    /**
     * Returns null when the helper cannot be built or its call throws; otherwise whatever the
     * helper returns, with its message copied.
     */
    public mcMHInfo GetMHInfo()
    {
        mcMHInfo oMHInfo=null;
        try
        {
            CreateDBActivities();
            oMHInfo =  clsDBActivities.GetMHInfo();
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return  oMHInfo;
    }


    /**
     * The three keys go to the helper unchanged; null means either no match or a failure, which
     * only m_csErrorMsg tells apart.
     */
    public mcStoreEmployee ValidateEmplyeeLogin(String _csLogin,String _csPassword,String _csStorePKey){
        mcStoreEmployee oLoginEmployee=null;
        try
        {
            CreateDBActivities();
            oLoginEmployee=clsDBActivities.ValidateEmplyeeLogin(_csLogin,_csPassword,_csStorePKey);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
      return oLoginEmployee;
    }

    /**
     * Both setup lookups take the terminal key and return null on failure.
     */
    public mcSystemSetup GetSystemSetupInfo(String _csTID_PKey) {
        mcSystemSetup oSystemSetup = null;
        try {
            CreateDBActivities();
            oSystemSetup = clsDBActivities.GetSystemSetupInfo(_csTID_PKey);
            this.m_csErrorMsg = clsDBActivities.GetErrorMsg();
        } catch (Exception ex) {
            this.m_csErrorMsg = ex.getMessage();
        } finally {
            FinalizeDBActivities();
        }
        return oSystemSetup;
    }

    public mcStationSetup GetStationSetupInfo(String _csTID_PKey) {
        mcStationSetup oStationSetup = null;
        try {
            CreateDBActivities();
            oStationSetup = clsDBActivities.GetStationSetupInfo(_csTID_PKey);
            this.m_csErrorMsg = clsDBActivities.GetErrorMsg();
        } catch (Exception ex) {
            this.m_csErrorMsg = ex.getMessage();
        } finally {
            FinalizeDBActivities();
        }
        return oStationSetup;
    }

    /**
     * Builds an unsaved YClose record in Pending state for the business day that contains now. The
     * configured time is made from date and time strings as "date.time", for example "6" and "30"
     * give 6.3, and the result divided by 100 (0.063) is both the cut-over passed to
     * fn_GetSyncTime and the fraction added to each numeric date. The time part needs two digits,
     * since "3" would also give 6.3.
     */
    private mcDailyJobs s_AddNew_DailyJobs(String _csStorePKey,String _csTerminalPKey,String _csEmpPKey, String _csReceivedBusDate, String _csReceivedBusTime, String _csReceivedItemSize, mcDailyJobs _oDailyJobs)
    {
        String _csPKey;
        // These parses run before the try, so non-numeric inputs throw NumberFormatException to
        // the caller instead of setting m_csErrorMsg.
        Double m_cdConfBUSTime = Double.valueOf(_csReceivedBusDate + "." + _csReceivedBusTime);
        Double ldCurTime=cDate.fn_GetDecDateTime();
        Double ldSyncTime=cDate.fn_GetSyncTime(Calendar.getInstance().getTime(),m_cdConfBUSTime/100);
        Calendar cal = Calendar.getInstance();
        try{
            // before the configured business time the business day started yesterday
            if(ldCurTime>=ldSyncTime){
                cal = Calendar.getInstance();
            }else{
                cal.add(Calendar.DATE,-1);
            }

            // On an empty key the incoming _oDailyJobs is returned untouched and the error
            // explains why.
            _csPKey = cCartHelper.fn_Generare_PKey(m_oContext, "DailyJobs");
            if(_csPKey.isEmpty()){
                //create ErrorMsg
                this.m_csErrorMsg = mPOSError.Companion.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.GE_FailedToGeneratePKey.toString(), "");
                return  _oDailyJobs;
            }
            // The parameter is replaced here, so it only serves as the value returned when no key
            // can be generated.
            _oDailyJobs=new mcDailyJobs();
            _oDailyJobs.DailyJobs_PKey = _csPKey;
            _oDailyJobs.ClientDB_Code = "";
            _oDailyJobs.DailyJobs_SerialNo = -1L;
            _oDailyJobs.Store_Pkey = _csStorePKey;
            _oDailyJobs.TID_PKey = _csTerminalPKey;
            _oDailyJobs.Employee_Pkey = _csEmpPKey;
            _oDailyJobs.Mod_Emp_Pkey = _csEmpPKey;
            _oDailyJobs.Type = "YClose";
            _oDailyJobs.Status = "Pending";
            _oDailyJobs.FlagForDB = "NEW";
            // The business day starts on the date chosen above, at the configured time.
            _oDailyJobs.BusDate = cDate.fn_GetStringDate(cal.getTime());
            _oDailyJobs.BusNumDate = cDate.fn_GetNumDate(cal.getTime());
            _oDailyJobs.BusDecTm = m_cdConfBUSTime;
            _oDailyJobs.BusDateTm = _oDailyJobs.BusNumDate + (m_cdConfBUSTime / 100);
            // Moving one day forward makes the business day end at the same configured time the
            // next day; when now is before the cut-over, start is yesterday and end is today.
            cal.add(Calendar.DATE,1);
            _oDailyJobs.BusEndDate = cDate.fn_GetStringDate(cal.getTime());
            _oDailyJobs.BusEndNumDate = cDate.fn_GetNumDate(cal.getTime());
            _oDailyJobs.BusEndDecTm = m_cdConfBUSTime;
            _oDailyJobs.BusEndDateTm = _oDailyJobs.BusEndNumDate + (m_cdConfBUSTime / 100);
            // The Start fields hold when the record was made, not the business dates.
            _oDailyJobs.StartDate = cDate.fn_GetStringDate();
            _oDailyJobs.StartNumDate = cDate.fn_GetNumDate();
            _oDailyJobs.StartDateTm = cDate.fn_GetDecDateTime();
            _oDailyJobs.FlagForDB = "NEW";
            _oDailyJobs.SyncTime = cDate.fn_GetSyncTime();
        }
        catch (Exception ex)
        {
            // An exception after the new object exists returns it only partly filled, with this
            // error recorded.
            this.m_csErrorMsg = mPOSError.Companion.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.DJ_FailedToAddDailyJobs.toString(), ex.getMessage());
        }
        return _oDailyJobs;
    }

    /**
     * An empty business-day key means the day has not been started: no lookup is made and false is
     * returned with that message. A null key is not caught by this test and reaches the lookup.
     */
    public Boolean CheckActiveCashTray(String _csStorePKey,String _csTerminalPKey,String _csEmpPKey,String _csBusDayPKey)
    {
        Boolean m_blExist=false;
        try
        {
            if("".equals(_csBusDayPKey)) {
                this.m_csErrorMsg= "Start Day Operation";
            }
            else
            {
                CreateDBActivities();
                // Any non-null result from the helper counts as an open tray; the helper's own
                // message is not copied.
                if (clsDBActivities.CheckActiveCashTray(_csStorePKey,_csTerminalPKey) != null) {
                    m_blExist = true;

                }
            }
        } catch (Exception ex) {
            this.m_csErrorMsg = mPOSError.Companion.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.CT_FailedToCreateCashTray.toString(), ex.getMessage());
        }
        finally {
            FinalizeDBActivities();
        }
        return m_blExist;
    }

    /**
     * Active passes regardless of dates; Trial and SAAS pass while TrialEndNumDt is on or after
     * today's numeric date, so the end date itself still counts. Any other status returns false.
     */
    public Boolean CheckTerminalLicense(String _csTID_PKey)
    {
        Boolean m_blExist=false;
        try {
            cGlobalData globalVariable = (cGlobalData) m_oContext.getApplicationContext();
            // Loaded once and shared app-wide; if it stays null the next line throws, which the
            // catch turns into false with an error message.
            if (cGlobalData.g_oTIDLicense== null) {
                globalVariable.LoadTIDLicense(_csTID_PKey);
            }
            if(cGlobalData.g_oTIDLicense.getTID_Status().equalsIgnoreCase(eEnums.eTID_Status.Active.toString())){
                m_blExist=true;
            }else if(cGlobalData.g_oTIDLicense.getTID_Status().equalsIgnoreCase(eEnums.eTID_Status.Trial.toString())){
                if(cGlobalData.g_oTIDLicense.getTrialEndNumDt()>=cDate.fn_GetNumDate()){
                    m_blExist=true;
                }
            }else if(cGlobalData.g_oTIDLicense.getTID_Status().equalsIgnoreCase(eEnums.eTID_Status.SAAS.toString())){
                if(cGlobalData.g_oTIDLicense.getTrialEndNumDt()>=cDate.fn_GetNumDate()){
                    m_blExist=true;
                }
            }
        } catch (Exception ex) {
            this.m_csErrorMsg = mPOSError.Companion.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.CT_FailedToCreateCashTray.toString(), ex.getMessage());
        }
        return m_blExist;
    }

    /**
     * Passes only when both the app-wide entry for the app type and its per-terminal entry are
     * valid. A missing licence, app list, terminal list or matching app returns false early.
     */
    public Boolean CheckAPPLicense(String _csTID_PKey,String _csAppTypeCode)
    {
        Boolean m_blExist=false;
        try {
            cGlobalData globalVariable = (cGlobalData) m_oContext.getApplicationContext();
            if (cGlobalData.g_oTIDLicense== null) {
                globalVariable.LoadTIDLicense(_csTID_PKey);
            }
            if(cGlobalData.g_oTIDLicense==null){
                return m_blExist;
            }
            if(cGlobalData.g_oTIDLicense.App==null){
                return m_blExist;
            }
            if(cGlobalData.g_oTIDLicense.AppTID==null){
                return m_blExist;
            }
            mcLicAPP App=null;
            mcLicAppTID AppTID = null;
            if(cGlobalData.g_oTIDLicense.App!=null) {
                // The first entry whose code equals _csAppTypeCode, case-sensitive, is used.
                for (mcLicAPP apps : cGlobalData.g_oTIDLicense.App) {
                    if (apps.AppType_Code.equals(_csAppTypeCode)) {
                        App=apps;
                        break;
                    }
                }
            }
            if(App==null){
                return m_blExist;
            }
            // Same status and date rules as CheckTerminalLicense.
            if(App.getApp_Status().equalsIgnoreCase(eEnums.eApp_Status.Active.toString())){
                m_blExist=true;
            }else if(App.getApp_Status().equalsIgnoreCase(eEnums.eApp_Status.Trial.toString())){
                if(App.getTrialEndNumDt()>=cDate.fn_GetNumDate()){
                    m_blExist=true;
                }
            }else if(App.getApp_Status().equalsIgnoreCase(eEnums.eApp_Status.SAAS.toString())){
                if(App.getTrialEndNumDt()>=cDate.fn_GetNumDate()){
                    m_blExist=true;
                }
            }
            // the app licence must also be valid for this terminal
            if(m_blExist){
                if(cGlobalData.g_oTIDLicense.AppTID!=null) {
                    for (mcLicAppTID _AppTID : cGlobalData.g_oTIDLicense.AppTID) {
                        if (_AppTID.AppType_Code.equals(_csAppTypeCode)) {
                            AppTID=_AppTID;
                            break;
                        }
                    }
                }
                // Cleared so that the terminal entry alone decides from here: an Active app with a
                // Trial terminal entry that ended yesterday gives false.
                m_blExist=false;
                if(AppTID==null){
                    return m_blExist;
                }
                if(AppTID.getAPPTID_Status().equalsIgnoreCase(eEnums.eApp_Status.Active.toString())){
                    m_blExist=true;
                }else if(AppTID.getAPPTID_Status().equalsIgnoreCase(eEnums.eApp_Status.Trial.toString())){
                    if(AppTID.getTrialEndNumDt()>=cDate.fn_GetNumDate()){
                        m_blExist=true;
                    }else{
                        return m_blExist;
                    }
                }else if(AppTID.getAPPTID_Status().equalsIgnoreCase(eEnums.eApp_Status.SAAS.toString())){
                    if(AppTID.getTrialEndNumDt()>=cDate.fn_GetNumDate()){
                        m_blExist=true;
                    }else{
                        return m_blExist;

                    }
                }else{
                    return m_blExist;
                }
            }
        } catch (Exception ex) {
            this.m_csErrorMsg = mPOSError.Companion.fn_GetPOSErrorMsg(mPOSError.ePOSErrorCode.CT_FailedToCreateCashTray.toString(), ex.getMessage());
        }
        return m_blExist;
    }

    /**
     * Each list method returns the helper's list, or null when it could not be built or threw.
     */
    public List< mcTableGroup> GetTableGroupList()
    {
        List< mcTableGroup> _clsmcTableGroups=null;
        try
        {
            CreateDBActivities();
            _clsmcTableGroups=clsDBActivities.GetTableGroupList();
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcTableGroups;
    }

    public List<mcTables> GetTablesList()
    {
        List<mcTables> _clsmcTables=null;
        try
        {
            CreateDBActivities();
            _clsmcTables=clsDBActivities.GetTablesList();
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcTables;
    }

    public List<mcStoreCategory> GetStoreCategoryList()
    {
        List<mcStoreCategory> _clsmcStoreCategory=null;
        try
        {
            CreateDBActivities();
            _clsmcStoreCategory=clsDBActivities.GetStoreCategoryList();
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcStoreCategory;
    }

    public List<mcStoreCategoryType> GetStoreCategoryTypeList()
    {
        List<mcStoreCategoryType> _clsmcStoreCategoryType=null;
        try
        {
            CreateDBActivities();
            _clsmcStoreCategoryType=clsDBActivities.GetStoreCategoryTypeList();
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcStoreCategoryType;
    }

    /**
     * Both keys are passed through unchanged; how they filter is up to the helper.
     */
    public List<mcStoreItem> GetStoreItemList(String _csStorePKey,String _csCategoryPKey)
    {
        List<mcStoreItem> _clsmcStoreItem=null;
        try
        {
            CreateDBActivities();
            _clsmcStoreItem=clsDBActivities.GetStoreItemList(_csStorePKey,_csCategoryPKey);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcStoreItem;
    }

    /**
     * The search text is passed unchanged; matching is done by the helper.
     */
    public List<mcStoreItem> SearchStoreItemList(String _sSearchString)
    {
        List<mcStoreItem> _clsmcStoreItem=null;
        try
        {
            CreateDBActivities();
            _clsmcStoreItem=clsDBActivities.SearchStoreItemList(_sSearchString);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcStoreItem;
    }

    public List<mcStoreItemSize> GetStoreItemSizeList(String _csItemPKey)
    {
        List<mcStoreItemSize> _clsmcStoreItemSize=null;
        try
        {
            CreateDBActivities();
            _clsmcStoreItemSize=clsDBActivities.GetStoreItemSizeList(_csItemPKey);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcStoreItemSize;
    }

    public List<mcService> GetServiceList(String _csItemPKey)
    {
        List<mcService> _clsmcService=null;
        try
        {
            CreateDBActivities();
            _clsmcService=clsDBActivities.GetServiceList(_csItemPKey);
            this.m_csErrorMsg=clsDBActivities.GetErrorMsg();
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg=ex.getMessage();
        }
        finally
        {
            FinalizeDBActivities();
        }
        return _clsmcService;
    }

    /**
     * Forwarded unchanged to the caller's listener.
     */
    @Override
    public void onResponse(String responseType, String selectedpKey, String selectedCode) {
        callback.onResponse(responseType,selectedpKey,selectedCode);
    }

    /**
     * Reported through onResponse with empty type and key and the message in the code slot, so the
     * listener tells errors apart by the empty responseType.
     */
    @Override
    public void onError(String error) {
        this.m_csErrorMsg=error;
        callback.onResponse("","",error);
    }

}
