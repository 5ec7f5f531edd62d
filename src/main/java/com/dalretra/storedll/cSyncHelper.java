/*
 * Pulls reference tables from a remote MobileService endpoint into the local database, with one
 * asynchronous Retrofit call per table. The fn_Download_* entry points and ProcessPullRequest read
 * the local TblKey rows and keep those that match a group or table name. Each kept row goes to its
 * Sync method along with that row's last download time. Each Sync method fills a request model
 * from m_oMHInfo and the shared paging fields, serializes it with Gson and enqueues it. It then
 * clears the API client and database handle before any reply arrives. Callbacks reopen the handle,
 * store the rows and save the server's SyncTime; failures only reach m_csErrorMsg.
 */
package com.dalretra.storedll;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iErrorListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcTblKey;
import com.dalretra.storeentity.Model.Search.mcRequest;
import com.dalretra.storeentity.Model.Sync.mcActiveTimeClockList;
import com.dalretra.storeentity.Model.Sync.mcCountryDenominationsTask;
import com.dalretra.storeentity.Model.Sync.mcCountryTask;
import com.dalretra.storeentity.Model.Sync.mcCurrencyTask;
import com.dalretra.storeentity.Model.Sync.mcLanguageTask;
import com.dalretra.storeentity.Model.Sync.mcStateTask;
import com.dalretra.storeentity.Model.Sync.mcSyncAddr;
import com.dalretra.storeentity.Model.Sync.mcSyncAttrOpt;
import com.dalretra.storeentity.Model.Sync.mcSyncAttrQues;
import com.dalretra.storeentity.Model.Sync.mcSyncAttributeGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncBillDispSetup;
import com.dalretra.storeentity.Model.Sync.mcSyncCnct;
import com.dalretra.storeentity.Model.Sync.mcSyncDBName;
import com.dalretra.storeentity.Model.Sync.mcSyncDiscount;
import com.dalretra.storeentity.Model.Sync.mcSyncDiscountItems;
import com.dalretra.storeentity.Model.Sync.mcSyncDiscountTier;
import com.dalretra.storeentity.Model.Sync.mcSyncInventoryGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncInventoryItem;
import com.dalretra.storeentity.Model.Sync.mcSyncInvoiceKeyHelper;
import com.dalretra.storeentity.Model.Sync.mcSyncItemAttribute;
import com.dalretra.storeentity.Model.Sync.mcSyncJobPermission;
import com.dalretra.storeentity.Model.Sync.mcSyncJobTitle;
import com.dalretra.storeentity.Model.Sync.mcSyncKPNote;
import com.dalretra.storeentity.Model.Sync.mcSyncModifier;
import com.dalretra.storeentity.Model.Sync.mcSyncModifierType;
import com.dalretra.storeentity.Model.Sync.mcSyncPermission;
import com.dalretra.storeentity.Model.Sync.mcSyncService;
import com.dalretra.storeentity.Model.Sync.mcSyncStationPrinters;
import com.dalretra.storeentity.Model.Sync.mcSyncStationSetup;
import com.dalretra.storeentity.Model.Sync.mcSyncStore;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreCategory;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreCategoryType;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreEmployee;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreGallery;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreItem;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreItemSize;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreProfile;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreProfileItem;
import com.dalretra.storeentity.Model.Sync.mcSyncSurcharge;
import com.dalretra.storeentity.Model.Sync.mcSyncSystemSetup;
import com.dalretra.storeentity.Model.Sync.mcSyncTableGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncTables;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxNo;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxRate;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxType;
import com.dalretra.storeentity.Model.Sync.mcSyncTblKey;
import com.dalretra.storeentity.Model.mcMHInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements iErrorListener so other components can push a message into the same error field that
 * pGetErrorMsg returns. One instance holds one set of login and store keys, one paging state and
 * one progress dialog for all the requests it starts.
 */
public class cSyncHelper implements iErrorListener{
     /**
      * Holds the group name from the most recent ProcessPullRequest call; the group download
      * itself works from the method argument.
      */
     private String m_csGroup_Name;
     /**
      * Table name from the most recent ProcessPullRequest call; a non-empty value there selects
      * the single-table path instead of the group path.
      */
     private String m_csTblKey_TblNm;
     /**
      * Sent as SyncMode by every per-table request. Only ProcessPullRequest assigns it, so it is
      * null until that method has run once. Gson leaves null fields out of its output by default,
      * so such a request carries no SyncMode at all. The common-table syncs take their mode as a
      * parameter instead.
      */
     private String m_csSyncMode;
     /**
      * Latest error text, written by the synchronous code and later by response callbacks. It
      * starts null, and each fn_Download_* method resets it to an empty string before starting.
      */
     private String m_csErrorMsg;
    /**
     * Sent as CurRow. The constructor sets it to 0 and nothing in this class changes it, so every
     * request asks from the same starting row.
     */
    private long m_inCurrRow;
    /**
     * Sent as RowCount in every per-table request. The constructor fixes it at 500 and no method
     * here alters it.
     */
    private long m_inRowCount;
    /**
     * Sent as CurrentPage; it stays 0 for the life of the object because only the constructor
     * assigns it.
     */
    private long m_inCurrPg ;
    /**
     * Sent as MaxRow; the constructor sets 0 and it is never reassigned here.
     */
    private long m_inMaxRows ;
    private long m_inTotPg;

    private long m_inPgCnt;
     /**
      * Sent as PgMode with each per-table request; the constructor sets it to "A" and it keeps
      * that value.
      */
     private String m_csPgMode;
    /**
     * Used to build both cDBActivities and the ProgressDialog. It must therefore be able to host a
     * dialog whenever SyncTblKey or SyncInvoiceKeyHelper shows the loader.
     */
    private Context m_oContext;
    /**
     * One dialog shared by every loader call; s_StartLoader and s_StopLoader only show or dismiss
     * this instance.
     */
    private ProgressDialog m_oSpinner;
    /**
     * Kept by reference, not copied, so changes made to this object after construction appear in
     * every request built later. It supplies credentials, store and terminal keys, and the base
     * API URL.
     */
    private mcMHInfo   m_oMHInfo;
    private mcRequest m_oRequest = new mcRequest();

     /**
      * Retrofit service proxy. CreateAPIClass builds it on demand and every Sync method clears it
      * in its finally block. A Call already obtained from it still runs after the field is
      * cleared, because the call no longer reads the field.
      */
     private cApiClientInterface clsApiClientInterface;
    /**
     * Local database accessor, created on demand and cleared after each use. Response callbacks
     * run after the enclosing finally has cleared it, which is why each callback calls
     * CreateDBActivities first.
     */
    private cDBActivities clsDBActivities;



    /**
     * Needs a non-null oMHInfo, since the first statement dereferences it. Copies login name,
     * password, NIC address, store key and app key into m_oRequest. Also sets the paging values
     * every per-table request sends: row 0, page 0, 500 rows, max row 0, page mode A.
     */
    public cSyncHelper(Context oContext, mcMHInfo oMHInfo)
    {
        m_oRequest.username = oMHInfo.Usr_LoginNm;
        m_oRequest.password = oMHInfo.Usr_Password;
        m_oRequest.nicaddress = oMHInfo.TID_NICAddress;
        m_oRequest.store_pkey = oMHInfo.Store_PKey;
        m_oRequest.app_pKey = oMHInfo.MHungry_App_PKey;
        m_oMHInfo = oMHInfo;
        m_oContext = oContext;

        // Built once here, so later loader calls only set its message and style and show it again
        // rather than creating new dialogs.
        m_oSpinner = new ProgressDialog(m_oContext, 1);
        m_inCurrRow = 0;
        m_inRowCount = 500;
        m_inCurrPg = 0;
        m_inMaxRows = 0;
        m_inTotPg = 0;
        m_inPgCnt = 1;
        m_csPgMode = "A";

    }
    /**
     * Creates the database accessor only when none exists, so calls made while one is open reuse
     * it. If the constructor throws, the exception is dropped and the field stays null. The
     * caller's next use then throws a NullPointerException, which that caller's own catch records.
     */
    private void CreateDBActivities()
    {
        try
        {
            if ( clsDBActivities == null)
            {
                clsDBActivities = new cDBActivities(m_oContext);
            }
        }
        catch (Exception ex)
        {

        }
    }
    /**
     * Only drops the reference; the next CreateDBActivities call builds a fresh cDBActivities from
     * m_oContext.
     */
    private void FinalizeDBActivities()
    {
        try
        {
            clsDBActivities = null;
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Builds the Retrofit proxy on demand from m_oMHInfo.PrimaryAPIURL with MobileService.svc
     * appended directly; this method inserts no separator. A failure inside cApiClientBase is kept
     * as the error message and leaves the proxy null.
     */
    private void CreateAPIClass()
    {
        try
        {
            // With no MHInfo there is no base URL, so nothing is built. The caller's later call
            // through the proxy then throws and is caught there.
            if (m_oMHInfo != null)
            {
                //check api reference class created.
                if (clsApiClientInterface == null) {
                    //get reference
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        }
        catch (Exception ex)
        {
            // Recorded rather than thrown, so the calling Sync method carries on and fails on the
            // null proxy. Its catch then records that exception too.
            this.m_csErrorMsg = ex.getMessage();
        }
    }
    /**
     * Drops the proxy so the next Sync method builds a fresh client through
     * cApiClientBase.getClient.
     */
    private void FinalizeAPIClass()
    {
        try
        {
            clsApiClientInterface = null;
        }
        catch (Exception ex)
        {
            this.m_csErrorMsg = ex.getMessage();
        }
    }
    /**
     * Callbacks write the field after the download methods return. A value read right after a
     * fn_Download_* call can therefore still change when later replies or failures arrive.
     */
    public String pGetErrorMsg()
    {
        return this.m_csErrorMsg;
    }

    /**
     * Stores the three arguments, then dispatches to the single-table or group path. Returns true
     * once dispatch finishes, which is before any reply arrives. Both paths catch their own
     * exceptions, so false comes only from failures in this method, such as a null csTblKey_TblNm
     * throwing at isEmpty.
     */
    public boolean ProcessPullRequest(String csGroup_Name,String csTblKey_TblNm,String csSyncMode) {
        try {
            // Stored before dispatch because the per-table requests read m_csSyncMode while they
            // are built, which happens during the calls below.
            m_csGroup_Name = csGroup_Name;
            m_csTblKey_TblNm = csTblKey_TblNm;
            m_csSyncMode = csSyncMode;

            // a table name selects a single module, otherwise the whole group is downloaded
            if (!(m_csTblKey_TblNm.isEmpty()))
            {
                // Example: ProcessPullRequest("Menu", "Store", m) takes this branch and ignores
                // "Menu"; only rows named Store are requested.
                s_Download_Data_IndModule(m_csTblKey_TblNm);
            }
            else
            {
                // Reached when the table name is empty. An empty group name then matches only
                // TblKey rows whose group name is also empty.
                s_Download_Data_ByGroup(m_csGroup_Name);
            }
            // True means the requests were issued, not that data arrived or was stored.
            return true;
        } catch (Exception ex) {
            // Covers exceptions raised before or during dispatch that the paths did not catch,
            // such as a null table name.
            m_csErrorMsg = ex.getMessage();
        }
        return false;
    }

    /**
     * Loads every TblKey row and keeps those whose group name matches case-insensitively. Each
     * kept row goes to the Sync method for its table name, with the row's Download_SyncTime. Rows
     * are handled in the order the database returned them, and since every request is asynchronous
     * the replies can arrive in any order.
     */
    private void s_Download_Data_ByGroup(String lstrGroupName) {
        try {
            // Opened only for the TblKey read; the first Sync method called below clears it again
            // in its finally block.
            CreateDBActivities();
            // A null list skips all work without setting an error message.
            List<mcTblKey> oTblKeyList = clsDBActivities.GetTblKeyList();
            if (oTblKeyList != null) {
                // The rows are filtered into a separate list first, so the dispatch loop no longer
                // needs clsDBActivities, which the Sync methods clear as they go.
                List<mcTblKey> oList = new ArrayList<>();

                for (mcTblKey oItem : oTblKeyList) {
                    // Example: group "menu" matches a row stored as "Menu". A row with a null
                    // group name throws here and ends the whole loop; the catch below keeps that
                    // message.
                    if (oItem.TblKey_GroupNm.equalsIgnoreCase(lstrGroupName)) {
                        oList.add(oItem);
                    }
                }

                // Each branch compares the row's stored table name, case-sensitively, with the
                // text of an eEnums.eTblKey_TblNm constant. Names with no branch, such as Country,
                // State or TimeClock, produce no request; the fn_Download_* methods fetch the
                // common tables directly.
                for (mcTblKey oItem : oList) {
                    if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.InvoiceKeyHelper.toString())) {
                        // This class never moves the InvoiceKeyHelper key time, so each download
                        // of it sends whatever time the row already holds. This branch also shows
                        // the loader dialog.
                        SyncInvoiceKeyHelper(oItem.Download_SyncTime);
                    } else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Store.toString())) {
                        // The Store row starts two requests with the same time. Both replies go
                        // through AddUpdStore and both save under the Store key, so whichever
                        // reply is handled last sets that time.
                        SyncStore(oItem.Download_SyncTime);
                        SyncStoreCorp(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.SystemSetup.toString())) {
                        // Passes the SyncTime that the last SystemSetup reply saved through
                        // UpdTblKey_Download_SyncTime, so the request carries this table's last
                        // completed download time.
                        SyncSystemSetup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StationSetup.toString())) {
                        SyncStationSetup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StationPrinters.toString())) {
                        SyncStationPrinters(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreProfile.toString())) {
                        SyncStoreProfile(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreProfileItem.toString())) {
                        SyncStoreProfileItem(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.KPNote.toString())) {
                        SyncKPNote(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Discount.toString())) {
                        // Discount, DiscountItems and DiscountTier each have their own TblKey row
                        // and request. Nothing here orders them, so their replies may be stored in
                        // any order.
                        SyncDiscount(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.DiscountItems.toString())) {
                        SyncDiscountItems(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.DiscountTier.toString())) {
                        SyncDiscountTier(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Tables.toString())) {
                        SyncTables(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TableGroup.toString())) {
                        SyncTableGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreCategory.toString())) {
                        SyncStoreCategory(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreCategoryType.toString())) {
                        SyncStoreCategoryType(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreItem.toString())) {
                        // StoreItem and StoreItemSize are separate requests with separate key
                        // times, and their replies may be stored in either order.
                        SyncStoreItem(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreItemSize.toString())) {
                        SyncStoreItemSize(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.ModifierType.toString())) {
                        SyncModifierType(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Modifier.toString())) {
                        SyncModifier(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.AttributeGroup.toString())) {
                        SyncAttributeGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.AttrQues.toString())) {
                        SyncAttrQues(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.AttrOpt.toString())) {
                        SyncAttrOpt(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.ItemAttribute.toString())) {
                        SyncItemAttribute(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxNo.toString())) {
                        // The four tax tables are requested independently, each with its own row's
                        // time.
                        SyncTaxNo(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxGroup.toString())) {
                        SyncTaxGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxRate.toString())) {
                        SyncTaxRate(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxType.toString())) {
                        SyncTaxType(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Surcharge.toString())) {
                        SyncSurcharge(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Service.toString())) {
                        SyncService(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.InventoryGroup.toString())) {
                        SyncInventoryGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.InventoryItem.toString())) {
                        SyncInventoryItem(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.BillDispSetup.toString())) {
                        SyncBillDispSetup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Cnct.toString())) {
                        // Which group a row such as Cnct, StoreEmployee or Addr belongs to is
                        // decided by the TblKey_GroupNm stored in the database, not by this chain.
                        SyncCnct(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreEmployee.toString())) {
                        SyncStoreEmployee(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Addr.toString())) {
                        SyncAddr(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Permission.toString())) {
                        SyncPermission(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.JobPermission.toString())) {
                        SyncJobPermission(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.JobTitle.toString())) {
                        SyncJobTitle(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.DBName.toString())) {
                        SyncDBName(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreGallery.toString())) {
                        // StoreGallery is the last name checked; a name that matches no branch
                        // falls out of the chain with no request and no error.
                        SyncStoreGallery(oItem.Download_SyncTime);
                    }
                }

            }
        } catch (Exception Ex) {
            // Catches failures from the filter and from any dispatch step, such as a null name in
            // a TblKey row; the Sync methods catch their own errors.
            m_csErrorMsg = Ex.getMessage();
        }
        finally {
            // Clears the handle even when the list was null or empty and no Sync method ran to
            // clear it.
            FinalizeDBActivities();
        }
    }

    /**
     * Same dispatch as the group path, but keeps TblKey rows whose table name equals lstrTblKey
     * ignoring case. Example: lstrTblKey "store" keeps a row stored as "Store"; its stored name
     * matches the Store branch, so SyncStore and SyncStoreCorp both run with its
     * Download_SyncTime. Two rows with one name would each start their own requests.
     */
    private void s_Download_Data_IndModule(String lstrTblKey) {
        try {
            // Needed only to read the TblKey list; the Sync calls below clear it again.
            CreateDBActivities();
            List<mcTblKey> oTblKeyList = clsDBActivities.GetTblKeyList();
            // When the list is null nothing is requested and no error is recorded.
            if (oTblKeyList != null)
            {
                List<mcTblKey> oList = new ArrayList<>();

                for (mcTblKey oItem: oTblKeyList ) {
                   // A row with a null table name throws here and stops the scan; the catch at the
                   // end records the message.
                   if (oItem.TblKey_TblNm.equalsIgnoreCase(lstrTblKey))
                   {
                       oList.add(oItem);
                   }
                }

                // Dispatch tests the row's stored name exactly. The case-insensitive match above
                // therefore only decides which rows are picked, not which branch runs.
                for (mcTblKey oItem: oList ) {
                    if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.InvoiceKeyHelper.toString()))
                    {
                        // This branch shows the loader dialog, which stays up until this request's
                        // reply or failure arrives or another loader request finishes first.
                        SyncInvoiceKeyHelper(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Store.toString()))
                    {
                        // Store again means two requests, the second through SyncStoreCorp, both
                        // saving under the Store key.
                        SyncStore(oItem.Download_SyncTime);
                        SyncStoreCorp(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.SystemSetup.toString()))
                    {
                        SyncSystemSetup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StationSetup.toString()))
                    {
                        // When fn_Download_Store_Module asks for StationSetup, this is the only
                        // branch that runs, because the filter kept only rows with that name.
                        SyncStationSetup(oItem.Download_SyncTime);
                    }
                    else  if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StationPrinters.toString()))
                    {
                        SyncStationPrinters(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreProfile.toString()))
                    {
                        SyncStoreProfile(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreProfileItem.toString()))
                    {
                        SyncStoreProfileItem(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.KPNote.toString()))
                    {
                        SyncKPNote(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Discount.toString()))
                    {
                        SyncDiscount(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.DiscountItems.toString()))
                    {
                        SyncDiscountItems(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.DiscountTier.toString()))
                    {
                        SyncDiscountTier(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Tables.toString()))
                    {
                        // Tables and TableGroup are independent requests whose replies may be
                        // stored in either order.
                        SyncTables(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TableGroup.toString()))
                    {
                        SyncTableGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreCategory.toString()))
                    {
                        SyncStoreCategory(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreCategoryType.toString()))
                    {
                        SyncStoreCategoryType(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreItem.toString()))
                    {
                        SyncStoreItem(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreItemSize.toString()))
                    {
                        SyncStoreItemSize(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.ModifierType.toString()))
                    {
                        SyncModifierType(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Modifier.toString()))
                    {
                        SyncModifier(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.AttributeGroup.toString()))
                    {
                        SyncAttributeGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.AttrQues.toString()))
                    {
                        SyncAttrQues(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.AttrOpt.toString()))
                    {
                        SyncAttrOpt(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.ItemAttribute.toString()))
                    {
                        SyncItemAttribute(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxNo.toString()))
                    {
                        SyncTaxNo(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxGroup.toString()))
                    {
                        SyncTaxGroup(oItem.Download_SyncTime);
                    }

                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxRate.toString()))
                    {
                        SyncTaxRate(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.TaxType.toString()))
                    {
                        SyncTaxType(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Surcharge.toString()))
                    {
                        SyncSurcharge(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Service.toString()))
                    {
                        SyncService(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.InventoryGroup.toString()))
                    {
                        SyncInventoryGroup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.InventoryItem.toString()))
                    {
                        SyncInventoryItem(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.BillDispSetup.toString()))
                    {
                        SyncBillDispSetup(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Cnct.toString()))
                    {
                        SyncCnct(oItem.Download_SyncTime);
                    }

                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreEmployee.toString()))
                    {
                        SyncStoreEmployee(oItem.Download_SyncTime);
                    }

                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Addr.toString()))
                    {
                        SyncAddr(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.Permission.toString()))
                    {
                        SyncPermission(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.JobPermission.toString()))
                    {
                        SyncJobPermission(oItem.Download_SyncTime);
                    }

                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.JobTitle.toString()))
                    {
                        SyncJobTitle(oItem.Download_SyncTime);
                    }
                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.DBName.toString()))
                    {
                        // DBName is one of the four tables fn_Download_Store_Module requests by
                        // name.
                        SyncDBName(oItem.Download_SyncTime);
                    }

                    else if (oItem.TblKey_TblNm.equals(eEnums.eTblKey_TblNm.StoreGallery.toString()))
                    {
                        // Last branch; a name that matches none of them ends here with no request.
                        SyncStoreGallery(oItem.Download_SyncTime);
                    }
                }

            }


        } catch (Exception Ex) {
            // Records errors from the TblKey read or the scan; per-table failures are recorded
            // inside each Sync method.
            m_csErrorMsg = Ex.getMessage();
        }

        finally {
            // Clears the handle even when no Sync method ran.
            FinalizeDBActivities();
        }
    }

    /**
     * Resets the error text, fetches the five common tables in full, then requests Store,
     * SystemSetup, StationSetup and DBName by name. Returns true once all requests are issued.
     * Failures inside are kept in m_csErrorMsg, and ProcessPullRequest's result is not checked, so
     * they do not change the return value.
     */
    public  boolean fn_Download_Store_Module(String mode)
    {
        try
        {
            //initialize error msg.
            m_csErrorMsg = "";

            //download common tables.
            SyncCountry("All", "0.0");
            // Like the Country call before it, these pass mode "All" and time "0.0" rather than
            // saved times, so these requests never use the times stored for the common tables.
            SyncState("All", "0.0");
            SyncLanguage("All", "0.0");
            SyncCurrency("All", "0.0");
            SyncCountryDenominations("All", "0.0");

            //sync store module
            ProcessPullRequest("", eEnums.eTblKey_TblNm.Store.toString(),mode);
            // Issued straight after the Store requests without waiting, so its reply may be stored
            // before or after Store's. Each ProcessPullRequest call reads the TblKey list again.
            ProcessPullRequest("", eEnums.eTblKey_TblNm.SystemSetup.toString(), mode);
            ProcessPullRequest("", eEnums.eTblKey_TblNm.StationSetup.toString(), mode);
            ProcessPullRequest("", eEnums.eTblKey_TblNm.DBName.toString(), mode);
        }
        catch(Exception ex){
            // Reached only by an exception that escapes the calls above; those calls catch their
            // own.
            m_csErrorMsg = ex.getMessage();
            return false;
        }return true;

    }

    /**
     * Requests every table whose TblKey group is Menu and returns true once the requests are
     * issued.
     */
    public  boolean fn_Download_Saleable_Module(String mode)
    {
        try
        {
            //initialize error msg.
            m_csErrorMsg = "";

            //sync menu
            ProcessPullRequest("Menu", "", mode);
        }
        catch(Exception ex){
            // Only exceptions escaping ProcessPullRequest land here; its own failures go to
            // m_csErrorMsg and its false result is not checked.
            m_csErrorMsg = ex.getMessage();
            return false;
        }
        return true;
    }

    /**
     * Requests every table whose TblKey group is Inventory; the result reflects dispatch only.
     */
    public  boolean fn_Download_Inventory_Module(String mode)
    {
        try
        {
            //initialize error msg.
            m_csErrorMsg = "";
            //sync inventory
            ProcessPullRequest("Inventory", "", mode);
        }
        catch(Exception ex){
            // Reached only if ProcessPullRequest lets an exception escape.
            m_csErrorMsg = ex.getMessage();
            return false;
        }
        return true;
    }

    /**
     * Requests every table whose TblKey group is Contact; the result reflects dispatch only.
     */
    public  boolean fn_Download_Customer_Module(String mode)
    {
        try
        {
            //initialize error msg.
            m_csErrorMsg = "";

            //sync customer
            ProcessPullRequest("Contact", "", mode);
        }
        catch(Exception ex){
            // Reached only if ProcessPullRequest lets an exception escape.
            m_csErrorMsg = ex.getMessage();
            return false;
        }
        return true;
    }

    /**
     * Full download: the five common tables in full, then the Store, Menu, Contact and Inventory
     * groups in turn. After this returns all those requests are in flight together, and their
     * replies may be stored in any order.
     */
    public boolean fn_Download_ALL_Module(String mode)
    {
        //call full sync
        try
        {
            //initialize error msg.
            m_csErrorMsg = "";

            //download common tables.
            SyncCountry("All", "0.0");
            // As in fn_Download_Store_Module, the common tables ignore their saved times and send
            // "0.0" with mode "All".
            SyncState("All", "0.0");
            SyncLanguage("All", "0.0");
            SyncCurrency("All", "0.0");
            SyncCountryDenominations("All", "0.0");

            //sync store
            ProcessPullRequest("Store", "", mode);

            //sync menu
            ProcessPullRequest("Menu", "", mode);

            //Sync Contact
            ProcessPullRequest("Contact", "", mode);

            //sync Inventory
            ProcessPullRequest("Inventory", "", mode);
        }
        catch(Exception ex){
            // Needs an exception that escapes the calls above, since each of them catches its own.
            m_csErrorMsg = ex.getMessage();
            return false;
        }
        // True once every group has been dispatched. Failures from the replies show up in
        // pGetErrorMsg only after they arrive.
        return true;
    }
    //-----------------------------------------------------------------------
    // COMMON TABLES : Country, State, Language, Currency, CountryDenoms
    //-----------------------------------------------------------------------
    public void SyncCountry(String mode, String syncTime)
    {
        // Requests the country list with the caller's mode and time. The reply's rows go through
        // AddUpdCountry and its SyncTime is saved under the Country key. The finally block
        // releases the API client and database handle right after the call is queued.
        mcCountryTask mcCountryTask = new  mcCountryTask();
        try {

            // The request block carries the same login, app and terminal values as every other
            // request in this class, read fresh from m_oMHInfo.
            mcCountryTask.request.store_pkey = m_oMHInfo.Store_PKey;
            mcCountryTask.request.username = m_oMHInfo.Usr_LoginNm;
            mcCountryTask.request.password = m_oMHInfo.Usr_Password;
            mcCountryTask.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcCountryTask.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Common-table searches send only the store and corporate keys with time and mode.
            // Unlike the per-table requests, they carry no ClientDB_Code, TID_PKey or paging
            // fields.
            mcCountryTask.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcCountryTask.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            // A String here, where the per-table requests send a Double; both fn_Download methods
            // that call this pass "0.0".
            mcCountryTask.search.SyncTime = syncTime;
            mcCountryTask.search.SyncMode = mode;

            // Gson renders the whole model, request and search blocks, into the JSON string that
            // the endpoint method receives as its only argument.
            String jsonRequest = new Gson().toJson(mcCountryTask);
            // Builds the proxy before the call below uses it. If building fails the proxy stays
            // null and the call throws into the catch below.
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcCountryTask> call = clsApiClientInterface.GetCountryList(jsonRequest);
                // enqueue returns at once and the reply is handled later, so the finally block
                // below normally runs before onResponse or onFailure.
                call.enqueue(new Callback<mcCountryTask>() {

                    @Override
                    public void onResponse(Call<mcCountryTask> call, Response<mcCountryTask> response) {
                        try {
                            // Reopens the database handle, because the enclosing finally has
                            // usually cleared it by the time the reply arrives.
                            CreateDBActivities();

                            // Retrofit gives a null body for non-success HTTP codes, so such
                            // replies store nothing and record no error.
                            if(response.body()!= null){

                                // Rows are stored before the time is saved. If the time step below
                                // throws, the rows stay stored while the Country key keeps its old
                                // time.
                                clsDBActivities.AddUpdCountry(response.body().data);

                                // An empty SyncTime becomes "0.0", so parseDouble yields 0.0
                                // instead of throwing on empty text.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: a reply SyncTime of "1520.5" is saved as 1520.5 under
                                // the Country key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Country.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            // Catches database and parse failures; the message replaces whatever
                            // was there.
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcCountryTask> call, Throwable t) {
                        // Called for network errors and for replies that could not be converted
                        // into mcCountryTask; nothing is stored.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Appends to the current message instead of replacing it, unlike the catch blocks of
            // the other Sync methods.
            m_csErrorMsg = m_csErrorMsg + e.getMessage();
        } finally {
            // Releases both fields right after queueing; the callback reopens the database handle
            // itself, so the queued call does not need them.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    public void SyncState(String mode, String syncTime)
    {
        // Same flow as SyncCountry for states: AddUpdState stores the rows and the reply's
        // SyncTime is saved under the State key.
        mcStateTask mcStateTask = new mcStateTask();
        try {

            mcStateTask.request.store_pkey = m_oMHInfo.Store_PKey;
            mcStateTask.request.username = m_oMHInfo.Usr_LoginNm;
            mcStateTask.request.password = m_oMHInfo.Usr_Password;
            mcStateTask.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcStateTask.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Searches by store and corporate key only; the mode and time come from the caller.
            mcStateTask.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcStateTask.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcStateTask.search.SyncTime = syncTime;
            mcStateTask.search.SyncMode = mode;

            // The JSON string is the only argument GetStateList receives.
            String jsonRequest = new Gson().toJson(mcStateTask);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcStateTask> call = clsApiClientInterface.GetStateList(jsonRequest);
                // Queued without waiting, so SyncState returns before the reply and the next
                // common-table request starts right away.
                call.enqueue(new Callback<mcStateTask>() {

                    @Override
                    public void onResponse(Call<mcStateTask> call, Response<mcStateTask> response) {
                        try {
                            // Reopens the handle that the finally below has already cleared.
                            CreateDBActivities();

                            // A non-success HTTP reply has a null body and is skipped without an
                            // error.
                            if(response.body()!= null){

                                clsDBActivities.AddUpdState(response.body().data);

                                // Replaces an empty time with "0.0" so parseDouble gets a number.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: a reply SyncTime of "0.0" saves 0.0 under the State
                                // key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.State.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcStateTask> call, Throwable t) {
                        // Transport or conversion failure; no rows are stored and the State time
                        // is unchanged.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Replaces the error message rather than appending, as every Sync method except
            // SyncCountry does.
            m_csErrorMsg = e.getMessage();
        } finally {
            // Clearing these fields does not cancel the call already queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    public void SyncCurrency(String mode, String syncTime)
    {
        // Fetches currencies the same way: AddUpdCurrency stores the rows, and the Currency key
        // gets the reply's SyncTime.
        mcCurrencyTask mcCurrencyTask = new  mcCurrencyTask();
        try {

            // Credentials are read from m_oMHInfo at call time, so updated login values are picked
            // up by the next request.
            mcCurrencyTask.request.store_pkey = m_oMHInfo.Store_PKey;
            mcCurrencyTask.request.username = m_oMHInfo.Usr_LoginNm;
            mcCurrencyTask.request.password = m_oMHInfo.Usr_Password;
            mcCurrencyTask.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcCurrencyTask.request.nicaddress = m_oMHInfo.TID_NICAddress;

            mcCurrencyTask.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcCurrencyTask.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            // syncTime and mode are passed through unchanged; fn_Download_Store_Module sends "0.0"
            // and "All".
            mcCurrencyTask.search.SyncTime = syncTime;
            mcCurrencyTask.search.SyncMode = mode;

            String jsonRequest = new Gson().toJson(mcCurrencyTask);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcCurrencyTask> call = clsApiClientInterface.GetCurrencyList(jsonRequest);
                // The anonymous callback keeps a reference to this helper, so replies write into
                // this object's fields even after the method has returned.
                call.enqueue(new Callback<mcCurrencyTask>() {

                    @Override
                    public void onResponse(Call<mcCurrencyTask> call, Response<mcCurrencyTask> response) {
                        try {
                            // The handle is recreated here because the finally below has already
                            // released it.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Stores the rows first; the time update runs only if storing did
                                // not throw.
                                clsDBActivities.AddUpdCurrency(response.body().data);

                                // Guards parseDouble against an empty string by substituting
                                // "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "987.25" from the server becomes 987.25 under the
                                // Currency key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Currency.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            // A storage or parse failure ends up here; the rows may or may not
                            // have been stored, depending on which step threw.
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcCurrencyTask> call, Throwable t) {
                        // Network or conversion failure; nothing reaches the database.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures while building or queueing the request, such as a null proxy.
            m_csErrorMsg = e.getMessage();
        } finally {
            // Both releases run whether queueing succeeded or threw.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    public void SyncLanguage(String mode, String syncTime)
    {
        // Fetches languages: AddUpdLanguage stores the rows and the reply's SyncTime is saved
        // under the Language key.
        mcLanguageTask mcLanguageTask = new  mcLanguageTask();
        try {

            mcLanguageTask.request.store_pkey = m_oMHInfo.Store_PKey;
            mcLanguageTask.request.username = m_oMHInfo.Usr_LoginNm;
            mcLanguageTask.request.password = m_oMHInfo.Usr_Password;
            mcLanguageTask.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcLanguageTask.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same search shape as the other common tables: store key, corporate key, time and
            // mode.
            mcLanguageTask.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcLanguageTask.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcLanguageTask.search.SyncTime = syncTime;
            mcLanguageTask.search.SyncMode = mode;

            String jsonRequest = new Gson().toJson(mcLanguageTask);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcLanguageTask> call = clsApiClientInterface.GetLanguageList(jsonRequest);
                // The call runs in the background; SyncLanguage returns right after queueing it.
                call.enqueue(new Callback<mcLanguageTask>() {

                    @Override
                    public void onResponse(Call<mcLanguageTask> call, Response<mcLanguageTask> response) {
                        try {
                            // Reopens the handle that the enclosing finally has cleared.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Rows are stored before the time update, so an unparsable time
                                // leaves them stored while the Language key keeps its old time.
                                clsDBActivities.AddUpdLanguage(response.body().data);

                                // Guards parseDouble against the empty string. A null SyncTime would
                                // throw at the equals call instead, and the catch below records it.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: a SyncTime of "" was turned into "0.0" above, so 0.0 is
                                // saved.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Language.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcLanguageTask> call, Throwable t) {
                        // Transport or conversion failure; the Language time stays as it was.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            m_csErrorMsg = e.getMessage();
        } finally {
            // The queued call does not read either field, so clearing them here is independent of
            // the reply.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    public void SyncCountryDenominations(String mode, String syncTime)
    {
        // Fetches country denominations: AddUpdCountryDenominations stores the rows and the
        // reply's SyncTime is saved under the CountryDenominations key.
        mcCountryDenominationsTask mcCountryDenominationsTask = new  mcCountryDenominationsTask();
        try {

            // The request block is filled from m_oMHInfo exactly as in the other common-table
            // methods.
            mcCountryDenominationsTask.request.store_pkey = m_oMHInfo.Store_PKey;
            mcCountryDenominationsTask.request.username = m_oMHInfo.Usr_LoginNm;
            mcCountryDenominationsTask.request.password = m_oMHInfo.Usr_Password;
            mcCountryDenominationsTask.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcCountryDenominationsTask.request.nicaddress = m_oMHInfo.TID_NICAddress;

            mcCountryDenominationsTask.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcCountryDenominationsTask.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            // Time and mode come from the caller; the fn_Download methods pass "0.0" and "All".
            mcCountryDenominationsTask.search.SyncTime = syncTime;
            mcCountryDenominationsTask.search.SyncMode = mode;

            // Serializes request and search blocks together into the text sent to
            // GetCountryDenominationsList.
            String jsonRequest = new Gson().toJson(mcCountryDenominationsTask);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcCountryDenominationsTask> call = clsApiClientInterface.GetCountryDenominationsList(jsonRequest);
                // Last of the five common-table requests in the download methods; like the others
                // it is queued and the method returns immediately.
                call.enqueue(new Callback<mcCountryDenominationsTask>() {

                    @Override
                    public void onResponse(Call<mcCountryDenominationsTask> call, Response<mcCountryDenominationsTask> response) {
                        try {
                            // The handle is reopened because the enclosing finally has released
                            // it.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Stored before the time so that a parse failure below does not
                                // undo the rows.
                                clsDBActivities.AddUpdCountryDenominations(response.body().data);

                                // An empty time is turned into "0.0" so parseDouble receives a
                                // number.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: a reply time of "3.0" saves 3.0 under the
                                // CountryDenominations key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.CountryDenominations.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcCountryDenominationsTask> call, Throwable t) {
                        // Transport or conversion failure; the denominations key keeps its earlier
                        // time.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures during request building, such as a null m_oMHInfo or proxy.
            m_csErrorMsg = e.getMessage();
        } finally {
            // Released once the call is queued; the callback reopens what it needs.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }
    //-----------------------------------------------------------------------
    // Private Call API Handler Class
    //-----------------------------------------------------------------------
    private void SyncTimeClock(String mode, String syncTime)
    {
        // Fetches time-clock rows, taking mode and time as strings like the common tables do.
        // AddUpdTimeClock stores the reply's rows, and its SyncTime is saved under the TimeClock
        // key.
        mcActiveTimeClockList mcActiveTimeClockList = new  mcActiveTimeClockList();
        try {

            mcActiveTimeClockList.request.store_pkey = m_oMHInfo.Store_PKey;
            mcActiveTimeClockList.request.username = m_oMHInfo.Usr_LoginNm;
            mcActiveTimeClockList.request.password = m_oMHInfo.Usr_Password;
            mcActiveTimeClockList.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcActiveTimeClockList.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Sends store and corporate keys only, without the terminal, client database or paging
            // fields of the per-table requests.
            mcActiveTimeClockList.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcActiveTimeClockList.search.StoreCorp_PKey =  m_oMHInfo.StoreCorp_PKey;
            // The time arrives as text from the caller and is sent as given.
            mcActiveTimeClockList.search.SyncTime = syncTime;
            mcActiveTimeClockList.search.SyncMode = mode;


            // Gson serializes the full model, and the endpoint receives it as one string.
            String jsonRequest = new Gson().toJson(mcActiveTimeClockList);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcActiveTimeClockList> call = clsApiClientInterface.SyncTimeClock(jsonRequest);
                // Queued in the background; this method returns before any reply.
                call.enqueue(new Callback<mcActiveTimeClockList>() {

                    @Override
                    public void onResponse(Call<mcActiveTimeClockList> call, Response<mcActiveTimeClockList> response) {
                        try {
                            // Reopens the database handle cleared by the finally below.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Rows are stored before the time is updated, so a parse failure
                                // keeps the rows but not the new time.
                                clsDBActivities.AddUpdTimeClock(response.body().data);

                                // Empty time text becomes "0.0" to keep parseDouble from throwing.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "250.0" from the server saves 250.0 under the TimeClock
                                // key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.TimeClock.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcActiveTimeClockList> call, Throwable t) {
                        // Network or conversion failure; no time-clock rows are written.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures in building or queueing the request.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Both fields are cleared whether or not queueing succeeded.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //---------------------------------------------------------------------
    // TblKey
    //---------------------------------------------------------------------
    private void SyncTblKey(Double dSyncTime){
        // Requests the TblKey rows themselves and adds them with AddTblKey. No download time is
        // saved for the reply. This is one of two requests that show the loader dialog while
        // waiting.
        mcSyncTblKey mSyncTblKey = new mcSyncTblKey();
        try
        {
            // Credentials and app key are read from m_oMHInfo when the request is built.
            mSyncTblKey.request.store_pkey = m_oMHInfo.Store_PKey;
            mSyncTblKey.request.username = m_oMHInfo.Usr_LoginNm;
            mSyncTblKey.request.password = m_oMHInfo.Usr_Password;
            mSyncTblKey.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mSyncTblKey.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Per-table searches also send ClientDB_Code and TID_PKey, which the common-table
            // searches leave out.
            mSyncTblKey.search.Store_PKey = m_oMHInfo.Store_PKey;
            mSyncTblKey.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mSyncTblKey.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mSyncTblKey.search.TID_PKey = m_oMHInfo.TID_PKey;

            // A Double; if it is null, Gson omits SyncTime from the JSON.
            mSyncTblKey.search.SyncTime = dSyncTime;
            // Null unless ProcessPullRequest has run earlier on this object.
            mSyncTblKey.search.SyncMode = m_csSyncMode;
            // The paging values sent here are the ones the constructor set: page mode A, row 0,
            // max row 0, 500 rows, page 0.
            mSyncTblKey.search.PgMode = m_csPgMode;
            mSyncTblKey.search.CurRow = m_inCurrRow;
            mSyncTblKey.search.MaxRow = m_inMaxRows;
            mSyncTblKey.search.RowCount = m_inRowCount;
            mSyncTblKey.search.CurrentPage = m_inCurrPg;

            // Model and paging values together become the single JSON argument of SyncTblKey.
            String jsonRequest = new Gson().toJson(mSyncTblKey);
            CreateAPIClass();//check api class request and insatiate#
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncTblKey> call = clsApiClientInterface.SyncTblKey(jsonRequest);
                // Shown on the calling thread before queueing. Android dialogs must be shown from
                // the UI thread, so this method must be reached from it.
                s_StartLoader();
                call.enqueue(new Callback<mcSyncTblKey>() {

                    @Override
                    public void onResponse(Call<mcSyncTblKey> call, Response<mcSyncTblKey> response) {
                        try {
                            // Reopens the handle that the outer finally has cleared.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Adds rows without touching any key time, unlike the table syncs,
                                // which follow each store step with UpdTblKey_Download_SyncTime.
                                clsDBActivities.AddTblKey(response.body().data);
                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                        finally {
                            // Placed in finally, so the dialog closes whether storing succeeds,
                            // throws or the body is null.
                            s_StopLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTblKey> call, Throwable t) {
                        // The dialog is also closed on failure.
                        m_csErrorMsg = t.getMessage();
                        s_StopLoader();
                    }
                });
            }
        }
        catch (Exception e)
        {
            // Catches building or queueing failures. If the exception comes after the loader was
            // shown, the dialog is not closed on this path.
            m_csErrorMsg = e.getMessage();
        }
        finally
        {
            // The API client and handle are released once the request is queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }
    }

    //----------------------------------------------------------------------
    // InvoiceKeyHelper
    //----------------------------------------------------------------------

    private void SyncInvoiceKeyHelper(Double dSyncTime) {
        // Requests invoice key helper rows and stores them with AddInvoiceKeyHelper. Like
        // SyncTblKey, it shows the shared loader and saves no download time. Later requests
        // therefore send the same Download_SyncTime the row already had.
        mcSyncInvoiceKeyHelper mcSyncInvoiceKeyHelper = new mcSyncInvoiceKeyHelper();
        try {

            mcSyncInvoiceKeyHelper.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncInvoiceKeyHelper.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncInvoiceKeyHelper.request.password = m_oMHInfo.Usr_Password;
            mcSyncInvoiceKeyHelper.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncInvoiceKeyHelper.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Carries store, corporate, client database and terminal keys, as every per-table
            // search does.
            mcSyncInvoiceKeyHelper.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncInvoiceKeyHelper.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncInvoiceKeyHelper.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncInvoiceKeyHelper.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The time comes from the InvoiceKeyHelper TblKey row, which nothing in this class
            // advances.
            mcSyncInvoiceKeyHelper.search.SyncTime = dSyncTime;
            mcSyncInvoiceKeyHelper.search.SyncMode = m_csSyncMode;
            mcSyncInvoiceKeyHelper.search.PgMode = m_csPgMode;
            mcSyncInvoiceKeyHelper.search.CurRow = m_inCurrRow;
            mcSyncInvoiceKeyHelper.search.MaxRow = m_inMaxRows;
            mcSyncInvoiceKeyHelper.search.RowCount = m_inRowCount;
            mcSyncInvoiceKeyHelper.search.CurrentPage = m_inCurrPg;

            // Serializes the full model, paging fields included, into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncInvoiceKeyHelper);
            CreateAPIClass();//check api class request and insatiate#
            if (jsonRequest.equals("") == false) {
                //Calling Interface method.
                Call<mcSyncInvoiceKeyHelper> call = clsApiClientInterface.SyncInvoiceKeyHelper(jsonRequest);
                // Shown before enqueue so it covers the whole wait. It is closed when onResponse
                // ends, and in onFailure.
                s_StartLoader();
                // The dialog is shared, so if SyncTblKey's loader is also waiting, whichever reply
                // is handled first closes it for both.
                call.enqueue(new Callback<mcSyncInvoiceKeyHelper>() {

                    @Override
                    public void onResponse(Call<mcSyncInvoiceKeyHelper> call, Response<mcSyncInvoiceKeyHelper> response) {
                        try {
                            // Reopens the database handle the outer finally has released.
                            CreateDBActivities();

                            if (response.body() != null) {

                                // Only adds rows; no key time is updated afterward.
                                clsDBActivities.AddInvoiceKeyHelper(response.body().data);

                            }
                        }
                        catch (Exception ex)
                        {
                            // A storage failure is recorded, and the finally still closes the
                            // dialog.
                            m_csErrorMsg = ex.getMessage();
                        }
                        finally {
                            s_StopLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncInvoiceKeyHelper> call, Throwable t) {
                        m_csErrorMsg = t.getMessage();
                        s_StopLoader();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches failures before queueing.
            m_csErrorMsg = ex.getMessage();
        } finally {
            // Released once the request is queued; the callback reopens the database handle for
            // itself.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }
    }

    //----------------------------------------------------------------------
    // Store
    //----------------------------------------------------------------------

    private void SyncStore(Double dSyncTime) {
        // Requests store rows with the Store row's time; AddUpdStore stores them and the reply's
        // SyncTime is saved under the Store key. SyncStoreCorp is called right after this from
        // each Store branch and writes the same key.
        mcSyncStore mcSyncStore = new mcSyncStore();
        try {
            mcSyncStore.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStore.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStore.request.password = m_oMHInfo.Usr_Password;
            mcSyncStore.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStore.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Both store requests send identical search values, including ClientDB_Code and
            // TID_PKey.
            mcSyncStore.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStore.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStore.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStore.search.TID_PKey =  m_oMHInfo.TID_PKey;

            // The time read from the Store TblKey row by the dispatch methods.
            mcSyncStore.search.SyncTime = dSyncTime;
            // Follows whatever mode the latest ProcessPullRequest set.
            mcSyncStore.search.SyncMode = m_csSyncMode;
            mcSyncStore.search.PgMode = m_csPgMode;
            mcSyncStore.search.CurRow = m_inCurrRow;
            mcSyncStore.search.MaxRow = m_inMaxRows;
            mcSyncStore.search.RowCount = m_inRowCount;
            mcSyncStore.search.CurrentPage = m_inCurrPg;

            // Serialized once; the same model shape goes to SyncStoreCorp in the next call.
            String jsonRequest = new Gson().toJson(mcSyncStore);
            CreateAPIClass();//check api class request and insatiate#
            if (jsonRequest.equals("") == false) {
                //Calling Interface method.
                Call<mcSyncStore> call = clsApiClientInterface.SyncStore(jsonRequest);
                // Queued and left running; SyncStoreCorp is queued right after without waiting for
                // this reply.
                call.enqueue(new Callback<mcSyncStore>() {

                    @Override
                    public void onResponse(Call<mcSyncStore> call, Response<mcSyncStore> response) {
                        try {
                            // The enclosing finally has usually cleared the handle by now, so it
                            // is reopened here.
                            CreateDBActivities();
                            if (response.body() != null) {
                                // Rows are stored before the time, so a parse failure leaves the
                                // rows stored and the Store time unchanged.
                                clsDBActivities.AddUpdStore(response.body().data);

                                // An empty time is replaced with "0.0" to keep parseDouble from
                                // throwing.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "4100.0" saves 4100.0 under the Store key, possibly
                                // overwritten later by SyncStoreCorp's reply.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Store.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStore> call, Throwable t) {
                        // Network or conversion failure; nothing is stored for this request, while
                        // SyncStoreCorp's request is unaffected.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches failures in building or queueing the request.
            m_csErrorMsg = ex.getMessage();
        } finally {
            // Releasing the proxy here means SyncStoreCorp builds a new one through
            // CreateAPIClass.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }
    }

    /**
     * Sends the same request model and search values as SyncStore, but to the SyncStoreCorp
     * endpoint. Its reply also goes through AddUpdStore and saves under the Store key, so the
     * later of the two replies sets that time.
     */
    private void SyncStoreCorp(Double dSyncTime) {
        mcSyncStore mcSyncStore = new mcSyncStore();
        try {
            mcSyncStore.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStore.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStore.request.password = m_oMHInfo.Usr_Password;
            mcSyncStore.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStore.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same keys as SyncStore, read again from m_oMHInfo.
            mcSyncStore.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStore.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStore.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStore.search.TID_PKey =  m_oMHInfo.TID_PKey;

            // Same time SyncStore was given, taken from the Store TblKey row.
            mcSyncStore.search.SyncTime = dSyncTime;
            mcSyncStore.search.SyncMode = m_csSyncMode;
            mcSyncStore.search.PgMode = m_csPgMode;
            mcSyncStore.search.CurRow = m_inCurrRow;
            mcSyncStore.search.MaxRow = m_inMaxRows;
            mcSyncStore.search.RowCount = m_inRowCount;
            mcSyncStore.search.CurrentPage = m_inCurrPg;

            // An identical model type and shape to SyncStore's request.
            String jsonRequest = new Gson().toJson(mcSyncStore);
            CreateAPIClass();//check api class request and insatiate#
            if (jsonRequest.equals("") == false) {
                //Calling Interface method.
                Call<mcSyncStore> call = clsApiClientInterface.SyncStoreCorp(jsonRequest);
                // Queued without waiting; the Store branch of the dispatch continues with the next
                // row right away.
                call.enqueue(new Callback<mcSyncStore>() {

                    @Override
                    public void onResponse(Call<mcSyncStore> call, Response<mcSyncStore> response) {
                        try {
                            // Reopens the handle cleared by the outer finally.
                            CreateDBActivities();
                            if (response.body() != null) {
                                // The same AddUpdStore call SyncStore uses handles these rows too.
                                clsDBActivities.AddUpdStore(response.body().data);

                                // An empty time becomes "0.0" before parsing.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: if this reply says "4200.5" and arrives after
                                // SyncStore's, the Store key ends at 4200.5.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Store.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStore> call, Throwable t) {
                        // Transport or conversion failure for this request only.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches building or queueing failures.
            m_csErrorMsg = ex.getMessage();
        } finally {
            // Both fields are released once the call is queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }
    }

    //---------------------------------------------------------------------
    // SystemSetup
    //---------------------------------------------------------------------

    private void SyncSystemSetup(Double dSyncTime)
    {
        // Requests system setup rows with the SystemSetup row's time; AddUpdSystemSetup stores
        // them and the reply's SyncTime is saved under the SystemSetup key.
        mcSyncSystemSetup mcSyncSystemSetup = new  mcSyncSystemSetup();
        try {

            mcSyncSystemSetup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncSystemSetup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncSystemSetup.request.password = m_oMHInfo.Usr_Password;
            mcSyncSystemSetup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncSystemSetup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // The terminal key TID_PKey is sent with the store and corporate keys.
            mcSyncSystemSetup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncSystemSetup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncSystemSetup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncSystemSetup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // Taken from the SystemSetup TblKey row when called through dispatch.
            mcSyncSystemSetup.search.SyncTime = dSyncTime;
            mcSyncSystemSetup.search.SyncMode = m_csSyncMode;
            // Page mode, row and count values are fixed by the constructor and are the same for
            // every table.
            mcSyncSystemSetup.search.PgMode = m_csPgMode;
            mcSyncSystemSetup.search.CurRow = m_inCurrRow;
            mcSyncSystemSetup.search.MaxRow = m_inMaxRows;
            mcSyncSystemSetup.search.RowCount = m_inRowCount;
            mcSyncSystemSetup.search.CurrentPage = m_inCurrPg;

            // Model and search block become one JSON string.
            String jsonRequest = new Gson().toJson(mcSyncSystemSetup);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncSystemSetup> call = clsApiClientInterface.SyncSystemSetup(jsonRequest);
                // The request runs in the background; SystemSetup can be stored before or after
                // the Store replies.
                call.enqueue(new Callback<mcSyncSystemSetup>() {

                    @Override
                    public void onResponse(Call<mcSyncSystemSetup> call, Response<mcSyncSystemSetup> response) {
                        try {
                            // Reopens the database handle.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Stored first, then the time; a failed time step keeps these
                                // rows.
                                clsDBActivities.AddUpdSystemSetup(response.body().data);

                                // Substitutes "0.0" for an empty time.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "77.0" saves 77.0 under the SystemSetup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.SystemSetup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncSystemSetup> call, Throwable t) {
                        // Network or conversion failure; the SystemSetup time is unchanged.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures while building or queueing.
            m_csErrorMsg = e.getMessage();
        } finally {
            // Cleared after queueing; the callback does not need the proxy.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests station setup rows; AddUpdStationSetup stores them and the reply's SyncTime is
     * saved under the StationSetup key.
     */
    private void SyncStationSetup(Double dSyncTime)
    {
        mcSyncStationSetup mcSyncStationSetup = new  mcSyncStationSetup();
        try {

            mcSyncStationSetup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStationSetup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStationSetup.request.password = m_oMHInfo.Usr_Password;
            mcSyncStationSetup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStationSetup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Store, corporate, client database and terminal keys identify whose station setup is
            // asked for.
            mcSyncStationSetup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStationSetup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStationSetup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStationSetup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The time of the StationSetup TblKey row.
            mcSyncStationSetup.search.SyncTime = dSyncTime;
            mcSyncStationSetup.search.SyncMode = m_csSyncMode;
            mcSyncStationSetup.search.PgMode = m_csPgMode;
            mcSyncStationSetup.search.CurRow = m_inCurrRow;
            mcSyncStationSetup.search.MaxRow = m_inMaxRows;
            mcSyncStationSetup.search.RowCount = m_inRowCount;
            mcSyncStationSetup.search.CurrentPage = m_inCurrPg;

            // Serialized with the paging values set by the constructor.
            String jsonRequest = new Gson().toJson(mcSyncStationSetup);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStationSetup> call = clsApiClientInterface.SyncStationSetup(jsonRequest);
                // Queued alongside any other request already in flight; no ordering is enforced.
                call.enqueue(new Callback<mcSyncStationSetup>() {

                    @Override
                    public void onResponse(Call<mcSyncStationSetup> call, Response<mcSyncStationSetup> response) {
                        try {
                            // Recreates the handle that the outer finally has cleared.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Rows are written before the time so a parse failure does not
                                // lose them.
                                clsDBActivities.AddUpdStationSetup(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "12.5" from the server saves 12.5 under the
                                // StationSetup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StationSetup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStationSetup> call, Throwable t) {
                        // Network or conversion failure; no rows written.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Both references are released once the call is queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests station printer rows; AddUpdStationPrinters stores them and the reply's SyncTime is
     * saved under the StationPrinters key.
     */
    private void SyncStationPrinters(Double dSyncTime)
    {
        mcSyncStationPrinters mcSyncStationPrinters = new  mcSyncStationPrinters();
        try {

            mcSyncStationPrinters.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStationPrinters.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStationPrinters.request.password = m_oMHInfo.Usr_Password;
            mcSyncStationPrinters.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStationPrinters.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four key values as every per-table search.
            mcSyncStationPrinters.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStationPrinters.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStationPrinters.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStationPrinters.search.TID_PKey = m_oMHInfo.TID_PKey;

            // From the StationPrinters TblKey row.
            mcSyncStationPrinters.search.SyncTime = dSyncTime;
            mcSyncStationPrinters.search.SyncMode = m_csSyncMode;
            mcSyncStationPrinters.search.PgMode = m_csPgMode;
            mcSyncStationPrinters.search.CurRow = m_inCurrRow;
            mcSyncStationPrinters.search.MaxRow = m_inMaxRows;
            mcSyncStationPrinters.search.RowCount = m_inRowCount;
            mcSyncStationPrinters.search.CurrentPage = m_inCurrPg;

            // The whole model, including paging values, becomes the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncStationPrinters);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStationPrinters> call = clsApiClientInterface.SyncStationPrinters(jsonRequest);
                // Queued without waiting for other store-group requests.
                call.enqueue(new Callback<mcSyncStationPrinters>() {

                    @Override
                    public void onResponse(Call<mcSyncStationPrinters> call, Response<mcSyncStationPrinters> response) {
                        try {
                            // The enclosing finally has released the handle, so it is created
                            // again here.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // The rows are stored before the time is touched.
                                clsDBActivities.AddUpdStationPrinters(response.body().data);

                                // Guards parseDouble against empty text.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "64.0" saves 64.0 under the StationPrinters key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StationPrinters.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStationPrinters> call, Throwable t) {
                        // Transport or conversion failure; the StationPrinters time stays as
                        // before.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures in building or queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released right after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests table group rows; AddUpdTableGroup stores them and the reply's SyncTime is saved
     * under the TableGroup key.
     */
    private void SyncTableGroup(Double dSyncTime) {
        mcSyncTableGroup mcSyncTableGroup = new mcSyncTableGroup();
        try {
            mcSyncTableGroup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncTableGroup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncTableGroup.request.password = m_oMHInfo.Usr_Password;
            mcSyncTableGroup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncTableGroup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Identifies the store and terminal for the table group data.
            mcSyncTableGroup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncTableGroup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncTableGroup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncTableGroup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The TableGroup row's time.
            mcSyncTableGroup.search.SyncTime = dSyncTime;
            mcSyncTableGroup.search.SyncMode = m_csSyncMode;
            mcSyncTableGroup.search.PgMode = m_csPgMode;
            mcSyncTableGroup.search.CurRow = m_inCurrRow;
            mcSyncTableGroup.search.MaxRow = m_inMaxRows;
            mcSyncTableGroup.search.RowCount = m_inRowCount;
            mcSyncTableGroup.search.CurrentPage = m_inCurrPg;

            // Serialized into the single JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncTableGroup);
            CreateAPIClass();//check api class request and insatiate
            if (jsonRequest.equals("") == false) {
                //Calling Interface method.
                Call<mcSyncTableGroup> call = clsApiClientInterface.SyncTableGroup(jsonRequest);
                // Queued; the Tables request may complete first.
                call.enqueue(new Callback<mcSyncTableGroup>() {

                    @Override
                    public void onResponse(Call<mcSyncTableGroup> call, Response<mcSyncTableGroup> response) {
                        try {
                            // Reopens the cleared handle.
                            CreateDBActivities();

                            if (response.body() != null) {

                                // Stored before the time update.
                                clsDBActivities.AddUpdTableGroup(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "5.0" saves 5.0 under the TableGroup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.TableGroup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTableGroup> call, Throwable t) {
                        // Network or conversion failure; nothing stored.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        } finally {

            // Releases the database handle before the proxy, the reverse of the other methods;
            // each step only clears a field, so the order makes no difference.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
            FinalizeAPIClass();//finalize api class after finish using class calling.
        }

    }

    /**
     * Requests table rows; AddUpdTables stores them and the reply's SyncTime is saved under the
     * Tables key.
     */
    private void SyncTables(Double dSyncTime)
    {
        mcSyncTables mcSyncTables = new mcSyncTables();
        try {
            mcSyncTables.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncTables.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncTables.request.password = m_oMHInfo.Usr_Password;
            mcSyncTables.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncTables.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same key values as every per-table search.
            mcSyncTables.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncTables.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncTables.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncTables.search.TID_PKey = m_oMHInfo.TID_PKey;

            // Taken from the Tables row in TblKey.
            mcSyncTables.search.SyncTime = dSyncTime;
            mcSyncTables.search.SyncMode = m_csSyncMode;
            mcSyncTables.search.PgMode = m_csPgMode;
            mcSyncTables.search.CurRow = m_inCurrRow;
            mcSyncTables.search.MaxRow = m_inMaxRows;
            mcSyncTables.search.RowCount = m_inRowCount;
            mcSyncTables.search.CurrentPage = m_inCurrPg;

            // Model and paging values become one JSON string.
            String jsonRequest = new  Gson().toJson(mcSyncTables);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncTables> call = clsApiClientInterface.SyncTables(jsonRequest);
                // Queued with no wait for TableGroup's reply.
                call.enqueue(new Callback<mcSyncTables>() {

                    @Override
                    public void onResponse(Call<mcSyncTables> call, Response<mcSyncTables> response) {
                        try {
                            // Reopens the handle released by the outer finally.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Rows are written before the time.
                                clsDBActivities.AddUpdTables(response.body().data);

                                // Replaces empty text with "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "6.75" saves 6.75 under the Tables key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Tables.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTables> call, Throwable t) {
                        // Network or conversion failure; the Tables time is unchanged.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before the call is queued.
            m_csErrorMsg = e.getMessage();
        } finally {
            // Released once queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests store category rows; AddUpdStoreCategory stores them and the reply's SyncTime is
     * saved under the StoreCategory key.
     */
    private void SyncStoreCategory(Double dSyncTime)
    {
        mcSyncStoreCategory mcSyncStoreCategory = new mcSyncStoreCategory();
        try {
            mcSyncStoreCategory.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreCategory.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreCategory.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreCategory.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreCategory.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Store, corporate, client database and terminal keys, as in the other per-table
            // searches.
            mcSyncStoreCategory.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreCategory.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreCategory.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreCategory.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreCategory row's time.
            mcSyncStoreCategory.search.SyncTime = dSyncTime;
            mcSyncStoreCategory.search.SyncMode = m_csSyncMode;
            mcSyncStoreCategory.search.PgMode = m_csPgMode;
            mcSyncStoreCategory.search.CurRow = m_inCurrRow;
            mcSyncStoreCategory.search.MaxRow = m_inMaxRows;
            mcSyncStoreCategory.search.RowCount = m_inRowCount;
            mcSyncStoreCategory.search.CurrentPage = m_inCurrPg;

            // Serialized with the constructor's paging values.
            String jsonRequest = new Gson().toJson(mcSyncStoreCategory);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreCategory> call = clsApiClientInterface.SyncStoreCategory(jsonRequest);
                // Runs in the background alongside the other Menu-group requests.
                call.enqueue(new Callback<mcSyncStoreCategory>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreCategory> call, Response<mcSyncStoreCategory> response) {
                        try {
                            // Recreates the handle.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Stored before the time so a parse failure keeps the rows.
                                clsDBActivities.AddUpdStoreCategory(response.body().data);

                                // An empty time is replaced by "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "18.0" saves 18.0 under the StoreCategory key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreCategory.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreCategory> call, Throwable t) {
                        // Transport or conversion failure; nothing stored.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Both references are cleared once queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests store category type rows; AddUpdStoreCategoryType stores them and the reply's
     * SyncTime is saved under the StoreCategoryType key.
     */
    private void SyncStoreCategoryType(Double dSyncTime)
    {
        mcSyncStoreCategoryType mcSyncStoreCategoryType = new mcSyncStoreCategoryType();
        try {
            mcSyncStoreCategoryType.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreCategoryType.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreCategoryType.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreCategoryType.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreCategoryType.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same search keys as the category request.
            mcSyncStoreCategoryType.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreCategoryType.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreCategoryType.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreCategoryType.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreCategoryType row's time.
            mcSyncStoreCategoryType.search.SyncTime = dSyncTime;
            mcSyncStoreCategoryType.search.SyncMode = m_csSyncMode;
            mcSyncStoreCategoryType.search.PgMode = m_csPgMode;
            mcSyncStoreCategoryType.search.CurRow = m_inCurrRow;
            mcSyncStoreCategoryType.search.MaxRow = m_inMaxRows;
            mcSyncStoreCategoryType.search.RowCount = m_inRowCount;
            mcSyncStoreCategoryType.search.CurrentPage = m_inCurrPg;

            // Serialized as one JSON string.
            String jsonRequest = new Gson().toJson(mcSyncStoreCategoryType);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreCategoryType> call = clsApiClientInterface.SyncStoreCategoryType(jsonRequest);
                // Queued; may finish before or after the category request.
                call.enqueue(new Callback<mcSyncStoreCategoryType>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreCategoryType> call, Response<mcSyncStoreCategoryType> response) {
                        try {
                            // Reopens the handle cleared by the outer finally.
                            CreateDBActivities();

                            if(response.body()!= null){

                                // Rows are stored first.
                                clsDBActivities.AddUpdStoreCategoryType(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "2.0" saves 2.0 under the StoreCategoryType key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreCategoryType.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreCategoryType> call, Throwable t) {
                        // Network or conversion failure; the time is unchanged.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //StoreItem

    private void  SyncStoreItem(Double dSyncTime)
    {
        // Requests store item rows; AddUpdStoreItem stores them and the reply's SyncTime is saved
        // under the StoreItem key.
        mcSyncStoreItem mcStoreItem = new mcSyncStoreItem();
        try {

            mcStoreItem.request.store_pkey = m_oMHInfo.Store_PKey;
            mcStoreItem.request.username = m_oMHInfo.Usr_LoginNm;
            mcStoreItem.request.password = m_oMHInfo.Usr_Password;
            mcStoreItem.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcStoreItem.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Store, corporate, client database and terminal keys.
            mcStoreItem.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcStoreItem.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcStoreItem.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcStoreItem.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreItem row's time.
            mcStoreItem.search.SyncTime = dSyncTime;
            mcStoreItem.search.SyncMode = m_csSyncMode;
            mcStoreItem.search.PgMode = m_csPgMode;
            mcStoreItem.search.CurRow = m_inCurrRow;
            mcStoreItem.search.MaxRow = m_inMaxRows;
            // Every table request here asks for 500 rows from row 0; nothing in this class loops
            // over further pages.
            mcStoreItem.search.RowCount = m_inRowCount;
            mcStoreItem.search.CurrentPage = m_inCurrPg;

            // Serialized with those paging values.
            String jsonRequest = new Gson().toJson(mcStoreItem);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreItem> call = clsApiClientInterface.SyncStoreItem(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncStoreItem>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreItem> call, Response<mcSyncStoreItem> response) {
                        try {
                            // Recreates the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored before the time.
                                clsDBActivities.AddUpdStoreItem(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "9001.0" saves 9001.0 under the StoreItem key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreItem.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreItem> call, Throwable t) {
                        // Network or conversion failure; no item rows are written.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }
        finally {

            // Released once queued.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //StoreItemSize

    private void  SyncStoreItemSize(Double dSyncTime)
    {
        // Requests item size rows; AddUpdStoreItemSize stores them and the reply's SyncTime is
        // saved under the StoreItemSize key.
        mcSyncStoreItemSize mcSyncStoreItemSize = new mcSyncStoreItemSize();
        try {

            mcSyncStoreItemSize.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreItemSize.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreItemSize.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreItemSize.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreItemSize.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys as the other searches.
            mcSyncStoreItemSize.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreItemSize.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreItemSize.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreItemSize.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreItemSize row's time.
            mcSyncStoreItemSize.search.SyncTime = dSyncTime;
            mcSyncStoreItemSize.search.SyncMode = m_csSyncMode;
            mcSyncStoreItemSize.search.PgMode = m_csPgMode;
            mcSyncStoreItemSize.search.CurRow = m_inCurrRow;
            mcSyncStoreItemSize.search.MaxRow = m_inMaxRows;
            mcSyncStoreItemSize.search.RowCount = m_inRowCount;
            mcSyncStoreItemSize.search.CurrentPage = m_inCurrPg;

            // Serialized into one JSON string.
            String jsonRequest = new Gson().toJson(mcSyncStoreItemSize);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreItemSize> call = clsApiClientInterface.SyncStoreItemSize(jsonRequest);
                // Queued; the StoreItem reply may be stored before or after this one.
                call.enqueue(new Callback<mcSyncStoreItemSize>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreItemSize> call, Response<mcSyncStoreItemSize> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdStoreItemSize(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "33.0" saves 33.0 under the StoreItemSize key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreItemSize.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreItemSize> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //ModifierType

    private void  SyncModifierType(Double dSyncTime)
    {
        // Requests modifier type rows; AddUpdModifierType stores them and the reply's SyncTime is
        // saved under the ModifierType key.
        mcSyncModifierType mcSyncModifierType = new mcSyncModifierType();
        try {

            mcSyncModifierType.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncModifierType.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncModifierType.request.password = m_oMHInfo.Usr_Password;
            mcSyncModifierType.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncModifierType.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same search keys as the other Menu-group requests.
            mcSyncModifierType.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncModifierType.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncModifierType.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncModifierType.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The ModifierType row's time.
            mcSyncModifierType.search.SyncTime = dSyncTime;
            mcSyncModifierType.search.SyncMode = m_csSyncMode;
            mcSyncModifierType.search.PgMode = m_csPgMode;
            mcSyncModifierType.search.CurRow = m_inCurrRow;
            mcSyncModifierType.search.MaxRow = m_inMaxRows;
            mcSyncModifierType.search.RowCount = m_inRowCount;
            mcSyncModifierType.search.CurrentPage = m_inCurrPg;

            // Serialized as the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncModifierType);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncModifierType> call = clsApiClientInterface.SyncModifierType(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncModifierType>() {

                    @Override
                    public void onResponse(Call<mcSyncModifierType> call, Response<mcSyncModifierType> response) {
                        try {
                            // Recreates the handle the outer finally released.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time update.
                                clsDBActivities.AddUpdModifierType(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "1.5" saves 1.5 under the ModifierType key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.ModifierType.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncModifierType> call, Throwable t) {
                        // Network or conversion failure; the time stays.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //Modifier

    private void  SyncModifier(Double dSyncTime)
    {
        // Requests modifier rows; AddUpdModifier stores them and the reply's SyncTime is saved
        // under the Modifier key.
        mcSyncModifier mcSyncModifier = new mcSyncModifier();
        try {

            mcSyncModifier.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncModifier.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncModifier.request.password = m_oMHInfo.Usr_Password;
            mcSyncModifier.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncModifier.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncModifier.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncModifier.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncModifier.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncModifier.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Modifier row's time.
            mcSyncModifier.search.SyncTime = dSyncTime;
            mcSyncModifier.search.SyncMode = m_csSyncMode;
            mcSyncModifier.search.PgMode = m_csPgMode;
            mcSyncModifier.search.CurRow = m_inCurrRow;
            mcSyncModifier.search.MaxRow = m_inMaxRows;
            mcSyncModifier.search.RowCount = m_inRowCount;
            mcSyncModifier.search.CurrentPage = m_inCurrPg;

            // Serialized as one string.
            String jsonRequest = new Gson().toJson(mcSyncModifier);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncModifier> call = clsApiClientInterface.SyncModifier(jsonRequest);
                // Queued; ModifierType and Modifier replies arrive in no fixed order.
                call.enqueue(new Callback<mcSyncModifier>() {

                    @Override
                    public void onResponse(Call<mcSyncModifier> call, Response<mcSyncModifier> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdModifier(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "140.0" saves 140.0 under the Modifier key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Modifier.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncModifier> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //AttributeGroup

    private void  SyncAttributeGroup(Double dSyncTime)
    {
        // Requests attribute group rows; AddUpdAttributeGroup stores them and the reply's SyncTime
        // is saved under the AttributeGroup key.
        mcSyncAttributeGroup mcSyncAttributeGroup = new mcSyncAttributeGroup();
        try {

            mcSyncAttributeGroup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncAttributeGroup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncAttributeGroup.request.password = m_oMHInfo.Usr_Password;
            mcSyncAttributeGroup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncAttributeGroup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same search keys as the other per-table requests.
            mcSyncAttributeGroup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncAttributeGroup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncAttributeGroup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncAttributeGroup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The AttributeGroup row's time.
            mcSyncAttributeGroup.search.SyncTime = dSyncTime;
            mcSyncAttributeGroup.search.SyncMode = m_csSyncMode;
            mcSyncAttributeGroup.search.PgMode = m_csPgMode;
            mcSyncAttributeGroup.search.CurRow = m_inCurrRow;
            mcSyncAttributeGroup.search.MaxRow = m_inMaxRows;
            mcSyncAttributeGroup.search.RowCount = m_inRowCount;
            mcSyncAttributeGroup.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new  Gson().toJson(mcSyncAttributeGroup);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncAttributeGroup> call = clsApiClientInterface.SyncAttributeGroup(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncAttributeGroup>() {

                    @Override
                    public void onResponse(Call<mcSyncAttributeGroup> call, Response<mcSyncAttributeGroup> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdAttributeGroup(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "8.0" saves 8.0 under the AttributeGroup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.AttributeGroup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncAttributeGroup> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //AttrQues

    private void SyncAttrQues(Double dSyncTime) {
        // Requests attribute question rows; AddUpdAttrQues stores them and the reply's SyncTime is
        // saved under the AttrQues key.
        mcSyncAttrQues mcSyncAttrQues = new mcSyncAttrQues();
        try {
            mcSyncAttrQues.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncAttrQues.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncAttrQues.request.password = m_oMHInfo.Usr_Password;
            mcSyncAttrQues.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncAttrQues.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncAttrQues.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncAttrQues.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncAttrQues.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncAttrQues.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The AttrQues row's time.
            mcSyncAttrQues.search.SyncTime = dSyncTime;
            mcSyncAttrQues.search.SyncMode = m_csSyncMode;
            mcSyncAttrQues.search.PgMode = m_csPgMode;
            mcSyncAttrQues.search.CurRow = m_inCurrRow;
            mcSyncAttrQues.search.MaxRow = m_inMaxRows;
            mcSyncAttrQues.search.RowCount = m_inRowCount;
            mcSyncAttrQues.search.CurrentPage = m_inCurrPg;

            // Serialized with the constructor's paging values.
            String jsonRequest = new Gson().toJson(mcSyncAttrQues);
            CreateAPIClass();//check api class request and insatiate
            if (jsonRequest.equals("") == false) {
                //Calling Interface method.
                Call<mcSyncAttrQues> call = clsApiClientInterface.SyncAttrQues(jsonRequest);
                // Queued; replies for the attribute tables may be stored in any order.
                call.enqueue(new Callback<mcSyncAttrQues>() {

                    @Override
                    public void onResponse(Call<mcSyncAttrQues> call, Response<mcSyncAttrQues> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();

                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdAttrQues(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "21.0" saves 21.0 under the AttrQues key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.AttrQues.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncAttrQues> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        } finally {
            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    //AttrOpt

    private void  SyncAttrOpt(Double dSyncTime)
    {
        // Requests attribute option rows; AddUpdAttrOpt stores them and the reply's SyncTime is
        // saved under the AttrOpt key.
        mcSyncAttrOpt mcSyncAttrOpt = new mcSyncAttrOpt();
        try {

            mcSyncAttrOpt.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncAttrOpt.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncAttrOpt.request.password = m_oMHInfo.Usr_Password;
            mcSyncAttrOpt.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncAttrOpt.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncAttrOpt.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncAttrOpt.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncAttrOpt.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncAttrOpt.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The AttrOpt row's time.
            mcSyncAttrOpt.search.SyncTime = dSyncTime;
            mcSyncAttrOpt.search.SyncMode = m_csSyncMode;
            mcSyncAttrOpt.search.PgMode = m_csPgMode;
            mcSyncAttrOpt.search.CurRow = m_inCurrRow;
            mcSyncAttrOpt.search.MaxRow = m_inMaxRows;
            mcSyncAttrOpt.search.RowCount = m_inRowCount;
            mcSyncAttrOpt.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncAttrOpt);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncAttrOpt> call = clsApiClientInterface.SyncAttrOpt(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncAttrOpt>() {

                    @Override
                    public void onResponse(Call<mcSyncAttrOpt> call, Response<mcSyncAttrOpt> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time update.
                                clsDBActivities.AddUpdAttrOpt(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "22.0" saves 22.0 under the AttrOpt key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.AttrOpt.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncAttrOpt> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests item attribute rows; AddUpdItemAttribute stores them and the reply's SyncTime is
     * saved under the ItemAttribute key.
     */
    private void  SyncItemAttribute(Double dSyncTime)
    {
        mcSyncItemAttribute mcSyncItemAttribute = new mcSyncItemAttribute();
        try {

            mcSyncItemAttribute.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncItemAttribute.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncItemAttribute.request.password = m_oMHInfo.Usr_Password;
            mcSyncItemAttribute.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncItemAttribute.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncItemAttribute.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncItemAttribute.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncItemAttribute.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncItemAttribute.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The ItemAttribute row's time.
            mcSyncItemAttribute.search.SyncTime = dSyncTime;
            mcSyncItemAttribute.search.SyncMode = m_csSyncMode;
            mcSyncItemAttribute.search.PgMode = m_csPgMode;
            mcSyncItemAttribute.search.CurRow = m_inCurrRow;
            mcSyncItemAttribute.search.MaxRow = m_inMaxRows;
            mcSyncItemAttribute.search.RowCount = m_inRowCount;
            mcSyncItemAttribute.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new  Gson().toJson(mcSyncItemAttribute);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncItemAttribute> call = clsApiClientInterface.SyncItemAttribute(jsonRequest);
                // Queued; may complete before the attribute groups, questions or options.
                call.enqueue(new Callback<mcSyncItemAttribute>() {

                    @Override
                    public void onResponse(Call<mcSyncItemAttribute> call, Response<mcSyncItemAttribute> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdItemAttribute(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "23.0" saves 23.0 under the ItemAttribute key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.ItemAttribute.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncItemAttribute> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests store profile rows; AddUpdStoreProfile stores them and the reply's SyncTime is
     * saved under the StoreProfile key.
     */
    private void  SyncStoreProfile(Double dSyncTime)
    {
        mcSyncStoreProfile mcSyncStoreProfile = new mcSyncStoreProfile();
        try {

            mcSyncStoreProfile.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreProfile.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreProfile.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreProfile.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreProfile.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncStoreProfile.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreProfile.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreProfile.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreProfile.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreProfile row's time.
            mcSyncStoreProfile.search.SyncTime = dSyncTime;
            mcSyncStoreProfile.search.SyncMode = m_csSyncMode;
            mcSyncStoreProfile.search.PgMode = m_csPgMode;
            mcSyncStoreProfile.search.CurRow = m_inCurrRow;
            mcSyncStoreProfile.search.MaxRow = m_inMaxRows;
            mcSyncStoreProfile.search.RowCount = m_inRowCount;
            mcSyncStoreProfile.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncStoreProfile);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreProfile> call = clsApiClientInterface.SyncStoreProfile(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncStoreProfile>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreProfile> call, Response<mcSyncStoreProfile> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdStoreProfile(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "10.0" saves 10.0 under the StoreProfile key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreProfile.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreProfile> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests KPNote rows; AddUpdKPNote stores them and the reply's SyncTime is saved under the
     * KPNote key.
     */
    private void  SyncKPNote(Double dSyncTime)
    {
        mcSyncKPNote mcSyncKPNote = new mcSyncKPNote();
        try {

            mcSyncKPNote.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncKPNote.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncKPNote.request.password = m_oMHInfo.Usr_Password;
            mcSyncKPNote.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncKPNote.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncKPNote.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncKPNote.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncKPNote.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncKPNote.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The KPNote row's time.
            mcSyncKPNote.search.SyncTime = dSyncTime;
            mcSyncKPNote.search.SyncMode = m_csSyncMode;
            mcSyncKPNote.search.PgMode = m_csPgMode;
            mcSyncKPNote.search.CurRow = m_inCurrRow;
            mcSyncKPNote.search.MaxRow = m_inMaxRows;
            mcSyncKPNote.search.RowCount = m_inRowCount;
            mcSyncKPNote.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncKPNote);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncKPNote> call = clsApiClientInterface.SyncKPNote(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncKPNote>() {

                    @Override
                    public void onResponse(Call<mcSyncKPNote> call, Response<mcSyncKPNote> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdKPNote(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "4.0" saves 4.0 under the KPNote key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.KPNote.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncKPNote> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests discount rows; AddUpdDiscount stores them and the reply's SyncTime is saved under
     * the Discount key.
     */
    private void  SyncDiscount(Double dSyncTime)
    {
        mcSyncDiscount mcSyncDiscount = new mcSyncDiscount();
        try {

            mcSyncDiscount.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncDiscount.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncDiscount.request.password = m_oMHInfo.Usr_Password;
            mcSyncDiscount.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncDiscount.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncDiscount.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncDiscount.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncDiscount.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncDiscount.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Discount row's time.
            mcSyncDiscount.search.SyncTime = dSyncTime;
            mcSyncDiscount.search.SyncMode = m_csSyncMode;
            mcSyncDiscount.search.PgMode = m_csPgMode;
            mcSyncDiscount.search.CurRow = m_inCurrRow;
            mcSyncDiscount.search.MaxRow = m_inMaxRows;
            mcSyncDiscount.search.RowCount = m_inRowCount;
            mcSyncDiscount.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncDiscount);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncDiscount> call = clsApiClientInterface.SyncDiscount(jsonRequest);
                // Queued; its discount items and tiers are separate requests.
                call.enqueue(new Callback<mcSyncDiscount>() {

                    @Override
                    public void onResponse(Call<mcSyncDiscount> call, Response<mcSyncDiscount> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdDiscount(response.body().data);

                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "31.0" saves 31.0 under the Discount key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Discount.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncDiscount> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Sends the discount search fields to the SyncDiscountItems endpoint. AddUpdDiscountItems
     * stores the rows of the reply, and its SyncTime is saved under the DiscountItems key.
     */
    private void  SyncDiscountItems(Double dSyncTime)
    {
        mcSyncDiscount mcSyncDiscount = new mcSyncDiscount();
        try {

            mcSyncDiscount.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncDiscount.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncDiscount.request.password = m_oMHInfo.Usr_Password;
            mcSyncDiscount.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncDiscount.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys as the Discount request.
            mcSyncDiscount.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncDiscount.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncDiscount.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncDiscount.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The DiscountItems row's time.
            mcSyncDiscount.search.SyncTime = dSyncTime;
            mcSyncDiscount.search.SyncMode = m_csSyncMode;
            mcSyncDiscount.search.PgMode = m_csPgMode;
            mcSyncDiscount.search.CurRow = m_inCurrRow;
            mcSyncDiscount.search.MaxRow = m_inMaxRows;
            mcSyncDiscount.search.RowCount = m_inRowCount;
            mcSyncDiscount.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncDiscount);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncDiscountItems> call = clsApiClientInterface.SyncDiscountItems(jsonRequest);
                // Queued without waiting for the Discount reply.
                call.enqueue(new Callback<mcSyncDiscountItems>() {

                    @Override
                    public void onResponse(Call<mcSyncDiscountItems> call, Response<mcSyncDiscountItems> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdDiscountItems(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "32.0" saves 32.0 under the DiscountItems key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.DiscountItems.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncDiscountItems> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests discount tier rows; AddUpdDiscountTier stores them and the reply's SyncTime is
     * saved under the DiscountTier key.
     */
    private void  SyncDiscountTier(Double dSyncTime)
    {
        mcSyncDiscountTier mcSyncDiscountTier = new mcSyncDiscountTier();
        try {

            mcSyncDiscountTier.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncDiscountTier.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncDiscountTier.request.password = m_oMHInfo.Usr_Password;
            mcSyncDiscountTier.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncDiscountTier.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncDiscountTier.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncDiscountTier.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncDiscountTier.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncDiscountTier.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The DiscountTier row's time.
            mcSyncDiscountTier.search.SyncTime = dSyncTime;
            mcSyncDiscountTier.search.SyncMode = m_csSyncMode;
            mcSyncDiscountTier.search.PgMode = m_csPgMode;
            mcSyncDiscountTier.search.CurRow = m_inCurrRow;
            mcSyncDiscountTier.search.MaxRow = m_inMaxRows;
            mcSyncDiscountTier.search.RowCount = m_inRowCount;
            mcSyncDiscountTier.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new  Gson().toJson(mcSyncDiscountTier);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncDiscountTier> call = clsApiClientInterface.SyncDiscountTier(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncDiscountTier>() {

                    @Override
                    public void onResponse(Call<mcSyncDiscountTier> call, Response<mcSyncDiscountTier> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdDiscountTier(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "33.5" saves 33.5 under the DiscountTier key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.DiscountTier.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncDiscountTier> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests store profile item rows; AddUpdStoreProfileItem stores them and the reply's
     * SyncTime is saved under the StoreProfileItem key.
     */
    private void  SyncStoreProfileItem(Double dSyncTime)
    {
        mcSyncStoreProfileItem mcSyncStoreProfileItem = new mcSyncStoreProfileItem();
        try {

            mcSyncStoreProfileItem.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreProfileItem.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreProfileItem.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreProfileItem.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreProfileItem.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncStoreProfileItem.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreProfileItem.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreProfileItem.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreProfileItem.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreProfileItem row's time.
            mcSyncStoreProfileItem.search.SyncTime = dSyncTime;
            mcSyncStoreProfileItem.search.SyncMode = m_csSyncMode;
            mcSyncStoreProfileItem.search.PgMode = m_csPgMode;
            mcSyncStoreProfileItem.search.CurRow = m_inCurrRow;
            mcSyncStoreProfileItem.search.MaxRow = m_inMaxRows;
            mcSyncStoreProfileItem.search.RowCount = m_inRowCount;
            mcSyncStoreProfileItem.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncStoreProfileItem);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreProfileItem> call = clsApiClientInterface.SyncStoreProfileItem(jsonRequest);
                // Queued; may complete before the StoreProfile request.
                call.enqueue(new Callback<mcSyncStoreProfileItem>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreProfileItem> call, Response<mcSyncStoreProfileItem> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdStoreProfileItem(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "11.0" saves 11.0 under the StoreProfileItem key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreProfileItem.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreProfileItem> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests TaxNo rows; AddUpdTaxNo stores them and the reply's SyncTime is saved under the
     * TaxNo key.
     */
    private void  SyncTaxNo(Double dSyncTime)
    {
        mcSyncTaxNo mcSyncTaxNo = new mcSyncTaxNo();
        try {

            mcSyncTaxNo.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncTaxNo.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncTaxNo.request.password = m_oMHInfo.Usr_Password;
            mcSyncTaxNo.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncTaxNo.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncTaxNo.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncTaxNo.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncTaxNo.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncTaxNo.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The TaxNo row's time.
            mcSyncTaxNo.search.SyncTime = dSyncTime;
            mcSyncTaxNo.search.SyncMode = m_csSyncMode;
            mcSyncTaxNo.search.PgMode = m_csPgMode;
            mcSyncTaxNo.search.CurRow = m_inCurrRow;
            mcSyncTaxNo.search.MaxRow = m_inMaxRows;
            mcSyncTaxNo.search.RowCount = m_inRowCount;
            mcSyncTaxNo.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncTaxNo);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncTaxNo> call = clsApiClientInterface.SyncTaxNo(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncTaxNo>() {

                    @Override
                    public void onResponse(Call<mcSyncTaxNo> call, Response<mcSyncTaxNo> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdTaxNo(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "41.0" saves 41.0 under the TaxNo key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.TaxNo.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTaxNo> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests tax group rows; AddUpdTaxGroup stores them and the reply's SyncTime is saved under
     * the TaxGroup key.
     */
    private void  SyncTaxGroup(Double dSyncTime)
    {
        mcSyncTaxGroup mcSyncTaxGroup = new mcSyncTaxGroup();
        try {

            mcSyncTaxGroup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncTaxGroup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncTaxGroup.request.password = m_oMHInfo.Usr_Password;
            mcSyncTaxGroup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncTaxGroup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncTaxGroup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncTaxGroup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncTaxGroup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncTaxGroup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The TaxGroup row's time.
            mcSyncTaxGroup.search.SyncTime = dSyncTime;
            mcSyncTaxGroup.search.SyncMode = m_csSyncMode;
            mcSyncTaxGroup.search.PgMode = m_csPgMode;
            mcSyncTaxGroup.search.CurRow = m_inCurrRow;
            mcSyncTaxGroup.search.MaxRow = m_inMaxRows;
            mcSyncTaxGroup.search.RowCount = m_inRowCount;
            mcSyncTaxGroup.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncTaxGroup);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncTaxGroup> call = clsApiClientInterface.SyncTaxGroup(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncTaxGroup>() {

                    @Override
                    public void onResponse(Call<mcSyncTaxGroup> call, Response<mcSyncTaxGroup> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdTaxGroup(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "42.0" saves 42.0 under the TaxGroup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.TaxGroup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTaxGroup> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests tax rate rows; AddUpdTaxRate stores them and the reply's SyncTime is saved under
     * the TaxRate key.
     */
    private void  SyncTaxRate(Double dSyncTime)
    {
        mcSyncTaxRate mcSyncTaxRate = new mcSyncTaxRate();
        try {

            mcSyncTaxRate.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncTaxRate.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncTaxRate.request.password = m_oMHInfo.Usr_Password;
            mcSyncTaxRate.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncTaxRate.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncTaxRate.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncTaxRate.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncTaxRate.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncTaxRate.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The TaxRate row's time.
            mcSyncTaxRate.search.SyncTime = dSyncTime;
            mcSyncTaxRate.search.SyncMode = m_csSyncMode;
            mcSyncTaxRate.search.PgMode = m_csPgMode;
            mcSyncTaxRate.search.CurRow = m_inCurrRow;
            mcSyncTaxRate.search.MaxRow = m_inMaxRows;
            mcSyncTaxRate.search.RowCount = m_inRowCount;
            mcSyncTaxRate.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncTaxRate);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncTaxRate> call = clsApiClientInterface.SyncTaxRate(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncTaxRate>() {

                    @Override
                    public void onResponse(Call<mcSyncTaxRate> call, Response<mcSyncTaxRate> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdTaxRate(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "43.0" saves 43.0 under the TaxRate key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.TaxRate.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTaxRate> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests tax type rows; AddUpdTaxType stores them and the reply's SyncTime is saved under
     * the TaxType key.
     */
    private void  SyncTaxType(Double dSyncTime)
    {
        mcSyncTaxType mcSyncTaxType = new mcSyncTaxType();
        try {

            mcSyncTaxType.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncTaxType.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncTaxType.request.password = m_oMHInfo.Usr_Password;
            mcSyncTaxType.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncTaxType.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncTaxType.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncTaxType.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncTaxType.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncTaxType.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The TaxType row's time.
            mcSyncTaxType.search.SyncTime = dSyncTime;
            mcSyncTaxType.search.SyncMode = m_csSyncMode;
            mcSyncTaxType.search.PgMode = m_csPgMode;
            mcSyncTaxType.search.CurRow = m_inCurrRow;
            mcSyncTaxType.search.MaxRow = m_inMaxRows;
            mcSyncTaxType.search.RowCount = m_inRowCount;
            mcSyncTaxType.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new  Gson().toJson(mcSyncTaxType);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncTaxType> call = clsApiClientInterface.SyncTaxType(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncTaxType>() {

                    @Override
                    public void onResponse(Call<mcSyncTaxType> call, Response<mcSyncTaxType> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdTaxType(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "44.0" saves 44.0 under the TaxType key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.TaxType.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncTaxType> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests surcharge rows; AddUpdSurcharge stores them and the reply's SyncTime is saved under
     * the Surcharge key.
     */
    private void  SyncSurcharge(Double dSyncTime)
    {
        mcSyncSurcharge mcSyncSurcharge = new mcSyncSurcharge();
        try {

            mcSyncSurcharge.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncSurcharge.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncSurcharge.request.password = m_oMHInfo.Usr_Password;
            mcSyncSurcharge.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncSurcharge.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncSurcharge.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncSurcharge.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncSurcharge.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncSurcharge.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Surcharge row's time.
            mcSyncSurcharge.search.SyncTime = dSyncTime;
            mcSyncSurcharge.search.SyncMode = m_csSyncMode;
            mcSyncSurcharge.search.PgMode = m_csPgMode;
            mcSyncSurcharge.search.CurRow = m_inCurrRow;
            mcSyncSurcharge.search.MaxRow = m_inMaxRows;
            mcSyncSurcharge.search.RowCount = m_inRowCount;
            mcSyncSurcharge.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new  Gson().toJson(mcSyncSurcharge);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncSurcharge> call = clsApiClientInterface.SyncSurcharge(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncSurcharge>() {

                    @Override
                    public void onResponse(Call<mcSyncSurcharge> call, Response<mcSyncSurcharge> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdSurcharge(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "50.0" saves 50.0 under the Surcharge key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Surcharge.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncSurcharge> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests service rows; AddUpdService stores them and the reply's SyncTime is saved under the
     * Service key.
     */
    private void  SyncService(Double dSyncTime)
    {
        mcSyncService mcSyncService = new mcSyncService();
        try {

            mcSyncService.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncService.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncService.request.password = m_oMHInfo.Usr_Password;
            mcSyncService.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncService.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncService.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncService.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncService.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncService.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Service row's time.
            mcSyncService.search.SyncTime = dSyncTime;
            mcSyncService.search.SyncMode = m_csSyncMode;
            mcSyncService.search.PgMode = m_csPgMode;
            mcSyncService.search.CurRow = m_inCurrRow;
            mcSyncService.search.MaxRow = m_inMaxRows;
            mcSyncService.search.RowCount = m_inRowCount;
            mcSyncService.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncService);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncService> call = clsApiClientInterface.SyncService(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncService>() {

                    @Override
                    public void onResponse(Call<mcSyncService> call, Response<mcSyncService> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdService(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "51.0" saves 51.0 under the Service key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Service.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncService> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    private void  SyncInventoryGroup(Double dSyncTime)
    {
        // Requests inventory group rows; AddUpdInventoryGroup stores them and the reply's SyncTime
        // is saved under the InventoryGroup key.
        mcSyncInventoryGroup mcSyncInventoryGroup = new  mcSyncInventoryGroup();
        try {

            mcSyncInventoryGroup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncInventoryGroup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncInventoryGroup.request.password = m_oMHInfo.Usr_Password;
            mcSyncInventoryGroup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncInventoryGroup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncInventoryGroup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncInventoryGroup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncInventoryGroup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncInventoryGroup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The InventoryGroup row's time.
            mcSyncInventoryGroup.search.SyncTime = dSyncTime;
            mcSyncInventoryGroup.search.SyncMode = m_csSyncMode;
            mcSyncInventoryGroup.search.PgMode = m_csPgMode;
            mcSyncInventoryGroup.search.CurRow = m_inCurrRow;
            mcSyncInventoryGroup.search.MaxRow = m_inMaxRows;
            mcSyncInventoryGroup.search.RowCount = m_inRowCount;
            mcSyncInventoryGroup.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncInventoryGroup);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncInventoryGroup> call = clsApiClientInterface.SyncInventoryGroup(jsonRequest);
                // Queued; may complete before or after the inventory item request.
                call.enqueue(new Callback<mcSyncInventoryGroup>() {

                    @Override
                    public void onResponse(Call<mcSyncInventoryGroup> call, Response<mcSyncInventoryGroup> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdInventoryGroup(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "60.0" saves 60.0 under the InventoryGroup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.InventoryGroup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncInventoryGroup> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    private void  SyncInventoryItem(Double dSyncTime)
    {
        // Requests inventory item rows; AddUpdInventoryItem stores them and the reply's SyncTime
        // is saved under the InventoryItem key.
        mcSyncInventoryItem mcSyncInventoryItem = new mcSyncInventoryItem();
        try {

            mcSyncInventoryItem.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncInventoryItem.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncInventoryItem.request.password = m_oMHInfo.Usr_Password;
            mcSyncInventoryItem.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncInventoryItem.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncInventoryItem.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncInventoryItem.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncInventoryItem.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncInventoryItem.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The InventoryItem row's time.
            mcSyncInventoryItem.search.SyncTime = dSyncTime;
            mcSyncInventoryItem.search.SyncMode = m_csSyncMode;
            mcSyncInventoryItem.search.PgMode = m_csPgMode;
            mcSyncInventoryItem.search.CurRow = m_inCurrRow;
            mcSyncInventoryItem.search.MaxRow = m_inMaxRows;
            mcSyncInventoryItem.search.RowCount = m_inRowCount;
            mcSyncInventoryItem.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncInventoryItem);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncInventoryItem> call = clsApiClientInterface.SyncInventoryItem(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncInventoryItem>() {

                    @Override
                    public void onResponse(Call<mcSyncInventoryItem> call, Response<mcSyncInventoryItem> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdInventoryItem(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "61.0" saves 61.0 under the InventoryItem key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.InventoryItem.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncInventoryItem> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests bill display setup rows; AddUpdBillDispSetup stores them and the reply's SyncTime
     * is saved under the BillDispSetup key.
     */
    private void  SyncBillDispSetup(Double dSyncTime)
    {
        mcSyncBillDispSetup mcSyncBillDispSetup = new mcSyncBillDispSetup();
        try {

            mcSyncBillDispSetup.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncBillDispSetup.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncBillDispSetup.request.password = m_oMHInfo.Usr_Password;
            mcSyncBillDispSetup.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncBillDispSetup.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncBillDispSetup.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncBillDispSetup.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncBillDispSetup.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncBillDispSetup.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The BillDispSetup row's time.
            mcSyncBillDispSetup.search.SyncTime = dSyncTime;
            mcSyncBillDispSetup.search.SyncMode = m_csSyncMode;
            mcSyncBillDispSetup.search.PgMode = m_csPgMode;
            mcSyncBillDispSetup.search.CurRow = m_inCurrRow;
            mcSyncBillDispSetup.search.MaxRow = m_inMaxRows;
            mcSyncBillDispSetup.search.RowCount = m_inRowCount;
            mcSyncBillDispSetup.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncBillDispSetup);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncBillDispSetup> call = clsApiClientInterface.SyncBillDispSetup(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncBillDispSetup>() {

                    @Override
                    public void onResponse(Call<mcSyncBillDispSetup> call, Response<mcSyncBillDispSetup> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdBillDispSetup(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "70.0" saves 70.0 under the BillDispSetup key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.BillDispSetup.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncBillDispSetup> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests Cnct rows; AddUpdCnct stores them and the reply's SyncTime is saved under the Cnct
     * key.
     */
    private void  SyncCnct(Double dSyncTime)
    {
        mcSyncCnct mcSyncCnct = new  mcSyncCnct();
        try {

            mcSyncCnct.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncCnct.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncCnct.request.password = m_oMHInfo.Usr_Password;
            mcSyncCnct.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncCnct.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncCnct.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncCnct.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncCnct.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncCnct.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Cnct row's time.
            mcSyncCnct.search.SyncTime = dSyncTime;
            mcSyncCnct.search.SyncMode = m_csSyncMode;
            mcSyncCnct.search.PgMode = m_csPgMode;
            mcSyncCnct.search.CurRow = m_inCurrRow;
            mcSyncCnct.search.MaxRow = m_inMaxRows;
            mcSyncCnct.search.RowCount = m_inRowCount;
            mcSyncCnct.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncCnct);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncCnct> call = clsApiClientInterface.SyncCnct(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncCnct>() {

                    @Override
                    public void onResponse(Call<mcSyncCnct> call, Response<mcSyncCnct> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdCnct(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "80.0" saves 80.0 under the Cnct key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Cnct.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncCnct> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //finalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests store employee rows; AddUpdStoreEmployee stores them and the reply's SyncTime is
     * saved under the StoreEmployee key.
     */
    private void  SyncStoreEmployee(Double dSyncTime)
    {
        mcSyncStoreEmployee mcSyncStoreEmployee = new  mcSyncStoreEmployee();
        try {

            mcSyncStoreEmployee.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreEmployee.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreEmployee.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreEmployee.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreEmployee.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncStoreEmployee.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreEmployee.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreEmployee.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreEmployee.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreEmployee row's time.
            mcSyncStoreEmployee.search.SyncTime = dSyncTime;
            mcSyncStoreEmployee.search.SyncMode = m_csSyncMode;
            mcSyncStoreEmployee.search.PgMode = m_csPgMode;
            mcSyncStoreEmployee.search.CurRow = m_inCurrRow;
            mcSyncStoreEmployee.search.MaxRow = m_inMaxRows;
            mcSyncStoreEmployee.search.RowCount = m_inRowCount;
            mcSyncStoreEmployee.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncStoreEmployee);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreEmployee> call = clsApiClientInterface.SyncStoreEmployee(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncStoreEmployee>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreEmployee> call, Response<mcSyncStoreEmployee> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdStoreEmployee(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "81.0" saves 81.0 under the StoreEmployee key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreEmployee.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreEmployee> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests Addr rows; AddUpdAddr stores them and the reply's SyncTime is saved under the Addr
     * key.
     */
    private void  SyncAddr(Double dSyncTime)
    {
        mcSyncAddr mcSyncAddr = new mcSyncAddr();
        try {

            mcSyncAddr.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncAddr.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncAddr.request.password = m_oMHInfo.Usr_Password;
            mcSyncAddr.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncAddr.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncAddr.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncAddr.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncAddr.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncAddr.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Addr row's time.
            mcSyncAddr.search.SyncTime = dSyncTime;
            mcSyncAddr.search.SyncMode = m_csSyncMode;
            mcSyncAddr.search.PgMode = m_csPgMode;
            mcSyncAddr.search.CurRow = m_inCurrRow;
            mcSyncAddr.search.MaxRow = m_inMaxRows;
            mcSyncAddr.search.RowCount = m_inRowCount;
            mcSyncAddr.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncAddr);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncAddr> call = clsApiClientInterface.SyncAddr(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncAddr>() {

                    @Override
                    public void onResponse(Call<mcSyncAddr> call, Response<mcSyncAddr> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdAddr(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "82.0" saves 82.0 under the Addr key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Addr.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncAddr> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches building or queueing failures.
            m_csErrorMsg = ex.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests permission rows; AddUpdPermission stores them and the reply's SyncTime is saved
     * under the Permission key.
     */
    private void  SyncPermission(Double dSyncTime)
    {
        mcSyncPermission mcSyncPermission = new mcSyncPermission();
        try {

            mcSyncPermission.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncPermission.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncPermission.request.password = m_oMHInfo.Usr_Password;
            mcSyncPermission.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncPermission.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncPermission.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncPermission.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncPermission.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncPermission.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The Permission row's time.
            mcSyncPermission.search.SyncTime = dSyncTime;
            mcSyncPermission.search.SyncMode = m_csSyncMode;
            mcSyncPermission.search.PgMode = m_csPgMode;
            mcSyncPermission.search.CurRow = m_inCurrRow;
            mcSyncPermission.search.MaxRow = m_inMaxRows;
            mcSyncPermission.search.RowCount = m_inRowCount;
            mcSyncPermission.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncPermission);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncPermission> call = clsApiClientInterface.SyncPermission(jsonRequest);
                // Queued; permission, job permission and job title replies arrive in no fixed
                // order.
                call.enqueue(new Callback<mcSyncPermission>() {

                    @Override
                    public void onResponse(Call<mcSyncPermission> call, Response<mcSyncPermission> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdPermission(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "90.0" saves 90.0 under the Permission key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.Permission.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncPermission> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests job permission rows; AddUpdJobPermission stores them and the reply's SyncTime is
     * saved under the JobPermission key.
     */
    private void  SyncJobPermission(Double dSyncTime)
    {
        mcSyncJobPermission mcSyncJobPermission = new  mcSyncJobPermission();
        try {

            mcSyncJobPermission.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncJobPermission.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncJobPermission.request.password = m_oMHInfo.Usr_Password;
            mcSyncJobPermission.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncJobPermission.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncJobPermission.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncJobPermission.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncJobPermission.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncJobPermission.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The JobPermission row's time.
            mcSyncJobPermission.search.SyncTime = dSyncTime;
            mcSyncJobPermission.search.SyncMode = m_csSyncMode;
            mcSyncJobPermission.search.PgMode = m_csPgMode;
            mcSyncJobPermission.search.CurRow = m_inCurrRow;
            mcSyncJobPermission.search.MaxRow = m_inMaxRows;
            mcSyncJobPermission.search.RowCount = m_inRowCount;
            mcSyncJobPermission.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncJobPermission);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncJobPermission> call = clsApiClientInterface.SyncJobPermission(jsonRequest);
                // Queued in the background.
                call.enqueue(new Callback<mcSyncJobPermission>() {

                    @Override
                    public void onResponse(Call<mcSyncJobPermission> call, Response<mcSyncJobPermission> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows first, then the time.
                                clsDBActivities.AddUpdJobPermission(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "91.0" saves 91.0 under the JobPermission key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.JobPermission.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncJobPermission> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests job title rows; AddUpdJobTitle stores them and the reply's SyncTime is saved under
     * the JobTitle key.
     */
    private void  SyncJobTitle(Double dSyncTime)
    {
        mcSyncJobTitle mcSyncJobTitle = new mcSyncJobTitle();
        try {

            mcSyncJobTitle.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncJobTitle.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncJobTitle.request.password = m_oMHInfo.Usr_Password;
            mcSyncJobTitle.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncJobTitle.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys.
            mcSyncJobTitle.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncJobTitle.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncJobTitle.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncJobTitle.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The JobTitle row's time.
            mcSyncJobTitle.search.SyncTime = dSyncTime;
            mcSyncJobTitle.search.SyncMode = m_csSyncMode;
            mcSyncJobTitle.search.PgMode = m_csPgMode;
            mcSyncJobTitle.search.CurRow = m_inCurrRow;
            mcSyncJobTitle.search.MaxRow = m_inMaxRows;
            mcSyncJobTitle.search.RowCount = m_inRowCount;
            mcSyncJobTitle.search.CurrentPage = m_inCurrPg;

            // Serialized into one string.
            String jsonRequest = new Gson().toJson(mcSyncJobTitle);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncJobTitle> call = clsApiClientInterface.SyncJobTitle(jsonRequest);
                // Queued without waiting.
                call.enqueue(new Callback<mcSyncJobTitle>() {

                    @Override
                    public void onResponse(Call<mcSyncJobTitle> call, Response<mcSyncJobTitle> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Stored before the time.
                                clsDBActivities.AddUpdJobTitle(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "92.0" saves 92.0 under the JobTitle key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.JobTitle.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncJobTitle> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before queueing.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    private void  SyncDBName(Double dSyncTime)
    {
        // Requests DBName rows; AddUpdDBName stores them and the reply's SyncTime is saved under
        // the DBName key.
        mcSyncDBName mcSyncDBName = new mcSyncDBName();
        try {

            mcSyncDBName.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncDBName.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncDBName.request.password = m_oMHInfo.Usr_Password;
            mcSyncDBName.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncDBName.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys, including the ClientDB_Code from m_oMHInfo.
            mcSyncDBName.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncDBName.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncDBName.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncDBName.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The DBName row's time.
            mcSyncDBName.search.SyncTime = dSyncTime;
            mcSyncDBName.search.SyncMode = m_csSyncMode;
            mcSyncDBName.search.PgMode = m_csPgMode;
            mcSyncDBName.search.CurRow = m_inCurrRow;
            mcSyncDBName.search.MaxRow = m_inMaxRows;
            mcSyncDBName.search.RowCount = m_inRowCount;
            mcSyncDBName.search.CurrentPage = m_inCurrPg;

            // Serialized into the JSON argument.
            String jsonRequest = new Gson().toJson(mcSyncDBName);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncDBName> call = clsApiClientInterface.SyncDBName(jsonRequest);
                // Queued; in fn_Download_Store_Module this is the last of the named requests.
                call.enqueue(new Callback<mcSyncDBName>() {

                    @Override
                    public void onResponse(Call<mcSyncDBName> call, Response<mcSyncDBName> response) {
                        try {
                            // Reopens the handle.
                            CreateDBActivities();
                            if (response.body() != null) {

                                // Rows are stored first.
                                clsDBActivities.AddUpdDBName(response.body().data);


                                // An empty time becomes "0.0".
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "95.0" saves 95.0 under the DBName key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.DBName.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));

                            }
                        }
                        catch (Exception ex)
                        {
                            m_csErrorMsg = ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncDBName> call, Throwable t) {
                        // Network or conversion failure.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception e) {
            // Catches building or queueing failures.
            m_csErrorMsg = e.getMessage();
        }finally {

            // Released after queueing.
            FinalizeAPIClass();//finalize api class after finish using class calling.
            FinalizeDBActivities(); //ffinalize db activities after finish using db class calling.
        }

    }

    /**
     * Requests store gallery rows. The reply goes through AddUpdStoreGallery, and the SyncTime is
     * saved under the StoreGallery key. Unlike the other table syncs, the callback owns the
     * database handle: it clears the handle itself. That is why the
     * finally block at the end releases only the API client.
     */
    private void  SyncStoreGallery(Double dSyncTime)
    {
        // Built with the same request and search values as every other per-table sync.
        mcSyncStoreGallery mcSyncStoreGallery = new mcSyncStoreGallery();
        try {

            mcSyncStoreGallery.request.store_pkey = m_oMHInfo.Store_PKey;
            mcSyncStoreGallery.request.username = m_oMHInfo.Usr_LoginNm;
            mcSyncStoreGallery.request.password = m_oMHInfo.Usr_Password;
            mcSyncStoreGallery.request.app_pKey = m_oMHInfo.MHungry_App_PKey;
            mcSyncStoreGallery.request.nicaddress = m_oMHInfo.TID_NICAddress;

            // Same four keys as the other searches.
            mcSyncStoreGallery.search.Store_PKey = m_oMHInfo.Store_PKey;
            mcSyncStoreGallery.search.StoreCorp_PKey = m_oMHInfo.StoreCorp_PKey;
            mcSyncStoreGallery.search.ClientDB_Code = m_oMHInfo.ClientDB_Code;
            mcSyncStoreGallery.search.TID_PKey = m_oMHInfo.TID_PKey;

            // The StoreGallery row's time from TblKey.
            mcSyncStoreGallery.search.SyncTime = dSyncTime;
            mcSyncStoreGallery.search.SyncMode = m_csSyncMode;
            mcSyncStoreGallery.search.PgMode = m_csPgMode;
            mcSyncStoreGallery.search.CurRow = m_inCurrRow;
            mcSyncStoreGallery.search.MaxRow = m_inMaxRows;
            mcSyncStoreGallery.search.RowCount = m_inRowCount;
            mcSyncStoreGallery.search.CurrentPage = m_inCurrPg;

            // Serialized into one JSON string.
            String jsonRequest = new Gson().toJson(mcSyncStoreGallery);
            CreateAPIClass();//check api class request and insatiate
            if(jsonRequest.equals("") == false)
            {
                //Calling Interface method.
                Call<mcSyncStoreGallery> call = clsApiClientInterface.SyncStoreGallery(jsonRequest);
                // Queued in the background; this method returns before the reply.
                call.enqueue(new Callback<mcSyncStoreGallery>() {

                    @Override
                    public void onResponse(Call<mcSyncStoreGallery> call, Response<mcSyncStoreGallery> response) {
                        try {
                            // Opens the handle that this callback's own finally releases.
                            CreateDBActivities();

                            if (response.body() != null) {
                                // Rows are stored before the time update.
                                clsDBActivities.AddUpdStoreGallery(response.body().data);


                                // An empty time becomes "0.0" before parsing.
                                if (response.body().response.SyncTime.equals("")) {
                                    response.body().response.SyncTime = "0.0";
                                }

                                // Example: "99.0" saves 99.0 under the StoreGallery key.
                                clsDBActivities.UpdTblKey_Download_SyncTime(eEnums.eTblKey_TblNm.StoreGallery.toString(),
                                        Double.parseDouble(response.body().response.SyncTime));
                            }
                        }
                        catch (Exception ex)
                        {
                            // Storage or parse failure; the finally below still releases the
                            // handle.
                            m_csErrorMsg = ex.getMessage();
                        }
                        finally {
                            // Runs after success, a null body or a caught exception alike;
                            // onFailure opens no handle, so it has nothing to release.
                            FinalizeDBActivities();
                        }
                    }

                    @Override
                    public void onFailure(Call<mcSyncStoreGallery> call, Throwable t) {
                        // Network or conversion failure; no rows are stored.
                        m_csErrorMsg = t.getMessage();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches failures before queueing.
            m_csErrorMsg = ex.getMessage();
        }finally {
            // Only the proxy is released here; the queued call does not depend on it.
            FinalizeAPIClass();//finalize api class after finish using class calling.
        }
    }

    /**
     * iErrorListener callback; replaces the stored message, so pGetErrorMsg returns it until the
     * next error is written.
     */
    @Override
    public void onError(String error) {
        m_csErrorMsg=error;
    }

    /**
     * Shows the shared dialog only when it is not already up, so a second loader call while a
     * request is waiting does not stack dialogs.
     */
    private void s_StartLoader(){


        if(!m_oSpinner.isShowing())
        {
            //Show progress
            m_oSpinner.setMessage("Please wait...");
            // Spinner style, since these requests report no progress amount.
            m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            m_oSpinner.show();
            // Set after show and still applies to the dialog on screen, so a back press does not
            // close it before the reply or failure arrives.
            m_oSpinner.setCancelable(false);
        }

    }

    /**
     * Dismisses only when the dialog is showing, so a second stop call after it has closed does
     * nothing.
     */
    private void s_StopLoader(){
        if(m_oSpinner.isShowing()) m_oSpinner.dismiss();


    }
}
