/*
 * Mirrors a fixed set of model classes into SQLite tables by reflection, so storing a new field
 * only needs a public field on the model. On first open the shared helper builds one table per
 * class in m_oTables from the fields fn_Columns accepts. After that, every write goes through
 * fn_Values and every read through fn_Row, which convert between those fields and ContentValues or
 * Cursor columns. A save matches rows on the key columns from m_oKeys (or the default Table_PKey),
 * updates them, and inserts when nothing matched. List saves wrap that in one transaction.
 */
package com.dalretra.storedll;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalretra.storedll.Interface.iErrorListener;
import com.dalretra.storeentity.Model.Data.*;
import com.dalretra.storeentity.Model.Search.mcDBName;
import com.dalretra.storeentity.Model.Search.mcLicAPP;
import com.dalretra.storeentity.Model.Search.mcLicAppTID;
import com.dalretra.storeentity.Model.Search.mcTIDLicense;
import com.dalretra.storeentity.Model.mcDBVersion;
import com.dalretra.storeentity.Model.mcMHInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's local SQLite database. Each stored model mcX has a table X whose columns are the
 * model's public fields (String as TEXT, int/long/boolean as INTEGER, double/BigDecimal as REAL),
 * so rows are written and read through those fields in one place. Callers create an instance per
 * operation and drop it; all instances share one open helper per application. Every public call
 * first clears the error text, which GetErrorMsg then returns; errors also go to the listener.
 */
public class cDBActivities {

    private static final String DB_NAME = "StoreData.db";
    /**
     * SQLiteOpenHelper runs onCreate only when the file does not exist yet, so adding a class to
     * m_oTables or a field to a model leaves an existing database unchanged while this stays 1.
     */
    private static final int DB_VERSION = 1;

    /** Every model that has a table, in creation order. */
    private static final Class<?>[] m_oTables = new Class<?>[] {
            mcMHInfo.class, mcDBVersion.class, mcTblKey.class, mcDailyJobs.class,
            mcCountry.class, mcState.class, mcCurrency.class, mcLanguage.class, mcCountryDenominations.class,
            mcTimeClock.class, mcInvoiceKeyHelper.class, mcStore.class, mcSystemSetup.class,
            mcStationSetup.class, mcStationPrinters.class, mcTableGroup.class, mcTables.class,
            mcStoreCategory.class, mcStoreCategoryType.class, mcStoreItem.class, mcStoreItemSize.class,
            mcModifierType.class, mcModifier.class, mcAttributeGroup.class, mcAttrQues.class, mcAttrOpt.class,
            mcItemAttribute.class, mcStoreProfile.class, mcKPNote.class, mcDiscount.class, mcDiscountItems.class,
            mcDiscountTier.class, mcStoreProfileItem.class, mcTaxNo.class, mcTaxGroup.class, mcTaxRate.class,
            mcTaxType.class, mcSurcharge.class, mcService.class, mcInventoryGroup.class, mcInventoryItem.class,
            mcBillDispSetup.class, mcCnct.class, mcStoreEmployee.class, mcAddr.class, mcPermission.class,
            mcJobPermission.class, mcJobTitle.class, mcDBName.class, mcStoreGallery.class, mcCashTray.class,
            mcTID.class, mcLocation.class, mcTIDLicense.class, mcLicAPP.class, mcLicAppTID.class
    };

    /**
     * Row keys that are not the usual "<Table>_PKey". An empty key marks a single-row table.
     */
    private static final Map<Class<?>, String[]> m_oKeys = new HashMap<>();
    static {
        // An empty key gives fn_SaveRow an empty WHERE, so the update touches every row in the
        // table and an insert happens only while the table is empty.
        m_oKeys.put(mcMHInfo.class, new String[] {});
        m_oKeys.put(mcDBVersion.class, new String[] {});
        m_oKeys.put(mcTblKey.class, new String[] {"TblKey_TblNm"});
        m_oKeys.put(mcCountry.class, new String[] {"Country_Code"});
        // Composite keys become AND-joined conditions, e.g. a state row saves with WHERE
        // "Country_Code" = ? AND "State_Code" = ? bound to that row's two field values.
        m_oKeys.put(mcState.class, new String[] {"Country_Code", "State_Code"});
        m_oKeys.put(mcCurrency.class, new String[] {"Currency_Code"});
        m_oKeys.put(mcLanguage.class, new String[] {"Language_Code"});
        m_oKeys.put(mcCountryDenominations.class, new String[] {"Country_Code", "Currency_Denominations"});
        m_oKeys.put(mcStoreEmployee.class, new String[] {"Employee_PKey", "Store_PKey"});
        m_oKeys.put(mcStoreProfile.class, new String[] {"Store_PKey", "Profile_PKey"});
        // Key names must equal field names exactly, because fn_SaveRow looks them up in the row's
        // ContentValues; an unknown name reads back null and turns into an IS NULL test.
        m_oKeys.put(mcStoreProfileItem.class, new String[] {"spi_Store_PKey", "spi_Profile_PKey", "spi_Module_PKey", "spi_Location_PKey"});
        m_oKeys.put(mcDiscountTier.class, new String[] {"Discount_PKey", "TerNum"});
        m_oKeys.put(mcTaxNo.class, new String[] {"TaxType_Code", "Module_PKey"});
        m_oKeys.put(mcTaxType.class, new String[] {"TaxType_Code", "For_Country_Code"});
        m_oKeys.put(mcBillDispSetup.class, new String[] {"Store_PKey", "Module_Name"});
    }

    /**
     * Static so all instances share one helper and one connection; guarded by fn_GetHelper's lock.
     */
    private static cDBHelper m_oHelper = null;
    /**
     * The application context m_oHelper was built for, compared by reference in fn_GetHelper.
     */
    private static Context m_oHelperContext = null;

    /**
     * Holds the last error of this instance; the methods below reset it to "" before their own
     * work.
     */
    private String m_csErrorMsg = "";
    private iErrorListener m_oErrorListener = null;
    /**
     * Opened once per instance in the constructor, which is when a brand-new file gets its schema.
     */
    private final SQLiteDatabase m_oDB;

    /**
     * Creates the schema on first use.
     */
    private static class cDBHelper extends SQLiteOpenHelper {
        cDBHelper(Context oContext) {
            super(oContext, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase oDB) {
            for (Class<?> oClass : m_oTables) {
                StringBuilder sbSQL = new StringBuilder("CREATE TABLE \"" + fn_TableNm(oClass) + "\" (");
                String csSep = "";
                for (Field oField : fn_Columns(oClass)) {
                    // Columns carry only a name and a type, with no primary key or unique
                    // constraint, so one row per key is kept only by fn_SaveRow's
                    // update-before-insert.
                    sbSQL.append(csSep).append('"').append(oField.getName()).append("\" ").append(fn_SQLType(oField.getType()));
                    csSep = ", ";
                }
                // One statement per class, so a failure in a later CREATE leaves earlier tables to
                // the helper's handling of the onCreate exception.
                oDB.execSQL(sbSQL.append(")").toString());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase oDB, int inOldVersion, int inNewVersion) {
            // Schema changes go through cDBFixScript and the DBVersion row, not the helper version.
        }
    }

    public cDBActivities(Context oContext) {
        // getWritableDatabase can throw here; this constructor does not catch it, so opening
        // errors neither reach GetErrorMsg nor a listener.
        m_oDB = fn_GetHelper(oContext).getWritableDatabase();
    }

    public cDBActivities(Context oContext, iErrorListener oErrorListener) {
        this(oContext);
        m_oErrorListener = oErrorListener;
    }

    /**
     * One helper for the application, so every instance shares one connection. A new application
     * context (a new process or test) gets a new helper.
     */
    private static synchronized cDBHelper fn_GetHelper(Context oContext) {
        // Falls back to the given context when no application context is returned.
        Context oAppContext = oContext.getApplicationContext() != null ? oContext.getApplicationContext() : oContext;
        // A helper is rebuilt only when the application context object differs; reusing the same
        // context always returns the same helper.
        if (m_oHelper == null || m_oHelperContext != oAppContext) {
            // Closing the old helper also closes the database it handed out.
            if (m_oHelper != null) m_oHelper.close();
            m_oHelper = new cDBHelper(oAppContext);
            m_oHelperContext = oAppContext;
        }
        return m_oHelper;
    }

    /**
     * Returns "" after a successful call and the failure text after a failed one; reading it does
     * not clear it.
     */
    public String GetErrorMsg() {
        return m_csErrorMsg;
    }

    public boolean ExecuteQuery(String csSQL) {
        m_csErrorMsg = "";
        try {
            // execSQL takes a single statement with no bound arguments and returns no rows.
            m_oDB.execSQL(csSQL);
            return true;
        } catch (Exception ex) {
            s_SetError(ex);
            return false;
        }
    }

    //============================ MHInfo / DBVersion ==================================
    public boolean RegisterApp(mcMHInfo oMHInfo) {
        // MHInfo is a single-row table, so this overwrites the existing row if there is one and
        // inserts only into an empty table.
        return fn_Save(oMHInfo, true);
    }

    public boolean UpdateMHInfo(mcMHInfo oMHInfo) {
        // Without insert, an empty table makes this return false with "No MHInfo row to update."
        // as the error text.
        return fn_Save(oMHInfo, false);
    }

    /**
     * Null when the device is not registered. SQLiteDBVesion carries the reached DBVersionNo.
     */
    public mcMHInfo GetMHInfo() {
        mcMHInfo oMHInfo = fn_Read(mcMHInfo.class, null, null);
        // DBVersion is read only when registration exists; this second read resets the error text
        // again.
        mcDBVersion oDBVersion = oMHInfo != null ? fn_Read(mcDBVersion.class, null, null) : null;
        // The stored number is copied as text, e.g. DBVersionNo 3 becomes "3".
        if (oDBVersion != null) oMHInfo.SQLiteDBVesion = String.valueOf(oDBVersion.DBVersionNo);
        return oMHInfo;
    }

    public mcDBVersion GetDBVersionInfo() {
        return fn_Read(mcDBVersion.class, null, null);
    }

    public boolean AddDBVersion(mcDBVersion oDBVersion) {
        // Also a single-row save, so a later call replaces the earlier version row instead of
        // adding one.
        return fn_Save(oDBVersion, true);
    }

    //============================ TblKey ==================================
    public void AddTblKey(List<mcTblKey> oList) { s_SaveList(oList); }

    public List<mcTblKey> GetTblKeyList() {
        return fn_ReadList(mcTblKey.class, null, null);
    }

    public mcTblKey GetTblKeyInfo(String csTblNm) {
        // When several rows share the name, the first returned row wins.
        return fn_Read(mcTblKey.class, "TblKey_TblNm = ?", null, csTblNm);
    }

    /**
     * Stores the serial just issued for the key row, so the next key is higher. False when no row
     * matches.
     */
    public boolean UpdTblKey_SerialNo(String csClientDB_Code, String csTblNm, long inSerialNo) {
        // The long is boxed to Long, so fn_Update stores it as an integer; unlike a save, this
        // filter also requires ClientDB_Code.
        return fn_Update(mcTblKey.class, "SerialNo", inSerialNo, "TblKey_TblNm = ? AND ClientDB_Code = ?", csTblNm, csClientDB_Code);
    }

    public void UpdTblKey_Download_SyncTime(String csTblNm, double dlSyncTime) {
        // The double is boxed to Double and written as REAL; the returned success flag is dropped.
        fn_Update(mcTblKey.class, "Download_SyncTime", dlSyncTime, "TblKey_TblNm = ?", csTblNm);
    }

    //============================ Downloads (insert or update by key) ==================================
    public void AddUpdCountry(List<mcCountry> oList) { s_SaveList(oList); }
    public void AddUpdState(List<mcState> oList) { s_SaveList(oList); }
    public void AddUpdCurrency(List<mcCurrency> oList) { s_SaveList(oList); }
    public void AddUpdLanguage(List<mcLanguage> oList) { s_SaveList(oList); }
    public void AddUpdCountryDenominations(List<mcCountryDenominations> oList) { s_SaveList(oList); }
    public void AddUpdTimeClock(List<mcTimeClock> oList) { s_SaveList(oList); }
    public void AddInvoiceKeyHelper(List<mcInvoiceKeyHelper> oList) { s_SaveList(oList); }
    public void AddUpdStore(List<mcStore> oList) { s_SaveList(oList); }
    public void AddUpdSystemSetup(List<mcSystemSetup> oList) { s_SaveList(oList); }
    public void AddUpdStationSetup(List<mcStationSetup> oList) { s_SaveList(oList); }
    public void AddUpdStationPrinters(List<mcStationPrinters> oList) { s_SaveList(oList); }
    public void AddUpdTableGroup(List<mcTableGroup> oList) { s_SaveList(oList); }
    public void AddUpdTables(List<mcTables> oList) { s_SaveList(oList); }
    public void AddUpdStoreCategory(List<mcStoreCategory> oList) { s_SaveList(oList); }
    public void AddUpdStoreCategoryType(List<mcStoreCategoryType> oList) { s_SaveList(oList); }
    public void AddUpdStoreItem(List<mcStoreItem> oList) { s_SaveList(oList); }
    public void AddUpdStoreItemSize(List<mcStoreItemSize> oList) { s_SaveList(oList); }
    public void AddUpdModifierType(List<mcModifierType> oList) { s_SaveList(oList); }
    public void AddUpdModifier(List<mcModifier> oList) { s_SaveList(oList); }
    public void AddUpdAttributeGroup(List<mcAttributeGroup> oList) { s_SaveList(oList); }
    public void AddUpdAttrQues(List<mcAttrQues> oList) { s_SaveList(oList); }
    public void AddUpdAttrOpt(List<mcAttrOpt> oList) { s_SaveList(oList); }
    public void AddUpdItemAttribute(List<mcItemAttribute> oList) { s_SaveList(oList); }
    public void AddUpdStoreProfile(List<mcStoreProfile> oList) { s_SaveList(oList); }
    public void AddUpdKPNote(List<mcKPNote> oList) { s_SaveList(oList); }
    public void AddUpdDiscount(List<mcDiscount> oList) { s_SaveList(oList); }
    public void AddUpdDiscountItems(List<mcDiscountItems> oList) { s_SaveList(oList); }
    public void AddUpdDiscountTier(List<mcDiscountTier> oList) { s_SaveList(oList); }
    public void AddUpdStoreProfileItem(List<mcStoreProfileItem> oList) { s_SaveList(oList); }
    public void AddUpdTaxNo(List<mcTaxNo> oList) { s_SaveList(oList); }
    public void AddUpdTaxGroup(List<mcTaxGroup> oList) { s_SaveList(oList); }
    public void AddUpdTaxRate(List<mcTaxRate> oList) { s_SaveList(oList); }
    public void AddUpdTaxType(List<mcTaxType> oList) { s_SaveList(oList); }
    public void AddUpdSurcharge(List<mcSurcharge> oList) { s_SaveList(oList); }
    public void AddUpdService(List<mcService> oList) { s_SaveList(oList); }
    public void AddUpdInventoryGroup(List<mcInventoryGroup> oList) { s_SaveList(oList); }
    public void AddUpdInventoryItem(List<mcInventoryItem> oList) { s_SaveList(oList); }
    public void AddUpdBillDispSetup(List<mcBillDispSetup> oList) { s_SaveList(oList); }
    public void AddUpdCnct(List<mcCnct> oList) { s_SaveList(oList); }
    public void AddUpdStoreEmployee(List<mcStoreEmployee> oList) { s_SaveList(oList); }
    public void AddUpdAddr(List<mcAddr> oList) { s_SaveList(oList); }
    public void AddUpdPermission(List<mcPermission> oList) { s_SaveList(oList); }
    public void AddUpdJobPermission(List<mcJobPermission> oList) { s_SaveList(oList); }
    public void AddUpdJobTitle(List<mcJobTitle> oList) { s_SaveList(oList); }
    public void AddUpdDBName(List<mcDBName> oList) { s_SaveList(oList); }
    public void AddUpdStoreGallery(List<mcStoreGallery> oList) { s_SaveList(oList); }

    //============================ Reads ==================================
    public mcStore GetStoreInfo(String csStore_PKey) {
        // Null both when no row matches and on a read error; GetErrorMsg tells the two apart.
        return fn_Read(mcStore.class, "Store_PKey = ?", null, csStore_PKey);
    }

    public mcSystemSetup GetSystemSetupInfo(String csStore_PKey) {
        return fn_Read(mcSystemSetup.class, "Store_PKey = ?", null, csStore_PKey);
    }

    public mcStationSetup GetStationSetupInfo(String csStore_PKey) {
        return fn_Read(mcStationSetup.class, "Store_PKey = ?", null, csStore_PKey);
    }

    public List<mcService> GetServiceList(String csStore_PKey) {
        // An empty list means no rows; null means the read failed.
        return fn_ReadList(mcService.class, "Store_PKey = ?", null, csStore_PKey);
    }

    public List<mcTableGroup> GetTableGroupList() {
        return fn_ReadList(mcTableGroup.class, null, null);
    }

    public List<mcTables> GetTablesList() {
        return fn_ReadList(mcTables.class, null, null);
    }

    public List<mcStoreCategory> GetStoreCategoryList() {
        return fn_ReadList(mcStoreCategory.class, null, null);
    }

    public List<mcStoreCategoryType> GetStoreCategoryTypeList() {
        return fn_ReadList(mcStoreCategoryType.class, null, null);
    }

    /**
     * Items of a category type and category; an empty key does not filter.
     */
    public List<mcStoreItem> GetStoreItemList(String csStoreCategoryType_PKey, String csStoreCategory_PKey) {
        // Each parameter is bound twice: with ("", "C1") the first test is true for every row and
        // only StoreCategory_PKey = 'C1' filters.
        return fn_ReadList(mcStoreItem.class, "(? = '' OR StoreCategoryType_PKey = ?) AND (? = '' OR StoreCategory_PKey = ?)", null,
                csStoreCategoryType_PKey, csStoreCategoryType_PKey, csStoreCategory_PKey, csStoreCategory_PKey);
    }

    /**
     * Items whose name contains the text.
     */
    public List<mcStoreItem> SearchStoreItemList(String csSearch) {
        // The text is wrapped in %…%, so any % or _ inside it also acts as a LIKE wildcard, and
        // SQLite's LIKE ignores ASCII case by default.
        return fn_ReadList(mcStoreItem.class, "StoreItem_Name LIKE ?", null, "%" + csSearch + "%");
    }

    public List<mcStoreItemSize> GetStoreItemSizeList(String csStoreItem_PKey) {
        return fn_ReadList(mcStoreItemSize.class, "StoreItem_PKey = ?", null, csStoreItem_PKey);
    }

    public mcStoreItem GetStoreItemInfo(String csStoreItem_PKey) {
        return fn_Read(mcStoreItem.class, "StoreItem_PKey = ?", null, csStoreItem_PKey);
    }

    /**
     * The store's employee whose access code is csLogin. The employee rows hold no password.
     */
    public mcStoreEmployee ValidateEmplyeeLogin(String csLogin, String csPassword, String csStore_PKey) {
        // Null when no employee of that store has the code, or when the read fails.
        return fn_Read(mcStoreEmployee.class, "AccessCode = ? AND Store_PKey = ?", null, csLogin, csStore_PKey);
    }

    /**
     * The terminal's cash tray of the store that has no close date yet, or null.
     */
    public mcCashTray CheckActiveCashTray(String csStore_PKey, String csTID_PKey) {
        // An open tray is one whose Close_NumDate is exactly 0; if several match, the first
        // returned row is used.
        return fn_Read(mcCashTray.class, "Store_PKey = ? AND TID_PKey = ? AND Close_NumDate = 0", null, csStore_PKey, csTID_PKey);
    }

    /**
     * The latest business day.
     */
    public mcDailyJobs GetDailyJobsInfo() {
        // Descending order puts the latest BusDateTm first, which fn_Read then returns.
        return fn_Read(mcDailyJobs.class, null, "BusDateTm DESC");
    }

    public boolean AddDailyJobs(mcDailyJobs oDailyJobs) {
        // Insert is allowed, so a row whose key already exists is updated in place.
        return fn_Save(oDailyJobs, true);
    }

    public void AddUpdDailyJobs(mcDailyJobs oDailyJobs) {
        // Same save as AddDailyJobs; the success flag is dropped.
        fn_Save(oDailyJobs, true);
    }

    public mcTIDLicense GetTIDInfo(String csTID_PKey) {
        return fn_Read(mcTIDLicense.class, "TID_Pkey = ?", null, csTID_PKey);
    }

    public List<mcLicAppTID> GetAppTIDList_ViaTID(String csTID_PKey) {
        return fn_ReadList(mcLicAppTID.class, "TID_PKey = ?", null, csTID_PKey);
    }

    /**
     * The store's apps; an empty store key reads all.
     */
    public List<mcLicAPP> GetAppList(String csStore_PKey) {
        // Passing "" makes the first test true for all rows; any other value keeps only that
        // store's rows.
        return fn_ReadList(mcLicAPP.class, "? = '' OR Store_PKey = ?", null, csStore_PKey, csStore_PKey);
    }

    //============================ Cart lookups ==================================
    public mcCnct GetCartCnctDispNm(String csCnct_PKey) {
        return fn_Read(mcCnct.class, "Cnct_PKey = ?", null, csCnct_PKey);
    }

    public mcTID GetCartTIDDispNm(String csTID_PKey) {
        return fn_Read(mcTID.class, "TID_PKey = ?", null, csTID_PKey);
    }

    public mcService GetCartServiceCusNm(String csStore_PKey, String csService_Type) {
        return fn_Read(mcService.class, "Store_PKey = ? AND Service_Type = ?", null, csStore_PKey, csService_Type);
    }

    public mcLocation GetCartLocationNm(String csLocation_PKey) {
        return fn_Read(mcLocation.class, "Location_PKey = ?", null, csLocation_PKey);
    }

    public mcTables GetCartTableNm(String csTables_PKey) {
        return fn_Read(mcTables.class, "Tables_PKey = ?", null, csTables_PKey);
    }

    public mcKPNote fn_Set_CartKPNote(String csKPNote_PKey) {
        return fn_Read(mcKPNote.class, "KPNote_PKey = ?", null, csKPNote_PKey);
    }

    public mcCnct GetCartCnctPrimaryAddrInfo(String csCnct_PKey) {
        // Reads the same whole contact row as GetCartCnctDispNm; callers take the fields they
        // need.
        return fn_Read(mcCnct.class, "Cnct_PKey = ?", null, csCnct_PKey);
    }

    public mcCnct GetCartCnctTaxIdentityInfo(String csCnct_PKey) {
        return fn_Read(mcCnct.class, "Cnct_PKey = ?", null, csCnct_PKey);
    }

    //============================ Model <-> table mapping ==================================
    private static String fn_TableNm(Class<?> oClass) {
        // Drops the first two characters, e.g. mcStore maps to table Store.
        return oClass.getSimpleName().substring(2);
    }

    /**
     * The public instance fields stored as columns (list fields are not stored).
     */
    private static List<Field> fn_Columns(Class<?> oClass) {
        List<Field> oList = new ArrayList<>();
        // getFields also returns public fields inherited from superclasses, so they become columns
        // too.
        for (Field oField : oClass.getFields()) {
            int inMod = oField.getModifiers();
            // Static and final fields and any type fn_SQLType does not map (lists, nested models)
            // are left out of tables and saves.
            if (!Modifier.isStatic(inMod) && !Modifier.isFinal(inMod) && fn_SQLType(oField.getType()) != null) {
                oList.add(oField);
            }
        }
        return oList;
    }

    private static String fn_SQLType(Class<?> oType) {
        if (oType == String.class) return "TEXT";
        // Booleans are stored as 0 or 1.
        if (oType == int.class || oType == long.class || oType == boolean.class
                || oType == Integer.class || oType == Long.class || oType == Boolean.class) return "INTEGER";
        // BigDecimal is stored as a double, so digits beyond double precision are not kept.
        if (oType == double.class || oType == float.class || oType == Double.class
                || oType == Float.class || oType == BigDecimal.class) return "REAL";
        return null;
    }

    private static String[] fn_KeyCols(Class<?> oClass) {
        String[] csKeys = m_oKeys.get(oClass);
        // Without an entry the key is the table name plus _PKey, e.g. mcStore saves on Store_PKey.
        return csKeys != null ? csKeys : new String[] {fn_TableNm(oClass) + "_PKey"};
    }

    private static ContentValues fn_Values(Object oRow) throws IllegalAccessException {
        ContentValues oValues = new ContentValues();
        for (Field oField : fn_Columns(oRow.getClass())) {
            Object oValue = oField.get(oRow);
            String csCol = oField.getName();
            // A null field writes SQL NULL, which a later read leaves as null in object fields.
            if (oValue == null) oValues.putNull(csCol);
            else if (oValue instanceof String) oValues.put(csCol, (String) oValue);
            else if (oValue instanceof Boolean) oValues.put(csCol, (Boolean) oValue ? 1 : 0);
            else if (oValue instanceof Integer || oValue instanceof Long) oValues.put(csCol, ((Number) oValue).longValue());
            else oValues.put(csCol, ((Number) oValue).doubleValue());
        }
        return oValues;
    }

    private static <T> T fn_Row(Class<T> oClass, Cursor oCursor) throws Exception {
        // The new object supplies the starting value of every field that the loop below does not
        // set.
        T oRow = oClass.getDeclaredConstructor().newInstance();
        for (Field oField : fn_Columns(oClass)) {
            int inCol = oCursor.getColumnIndex(oField.getName());
            // Columns the table lacks are skipped, keeping the field's constructor value.
            if (inCol < 0) continue;
            Class<?> oType = oField.getType();
            if (oCursor.isNull(inCol)) {
                // A NULL column leaves a primitive field at its constructor value, since a
                // primitive cannot hold null.
                if (!oType.isPrimitive()) oField.set(oRow, null);
            }
            else if (oType == String.class) oField.set(oRow, oCursor.getString(inCol));
            else if (oType == int.class || oType == Integer.class) oField.set(oRow, oCursor.getInt(inCol));
            else if (oType == long.class || oType == Long.class) oField.set(oRow, oCursor.getLong(inCol));
            else if (oType == boolean.class || oType == Boolean.class) oField.set(oRow, oCursor.getLong(inCol) != 0);
            else if (oType == float.class || oType == Float.class) oField.set(oRow, oCursor.getFloat(inCol));
            else if (oType == BigDecimal.class) oField.set(oRow, BigDecimal.valueOf(oCursor.getDouble(inCol)));
            else oField.set(oRow, oCursor.getDouble(inCol));
        }
        return oRow;
    }

    /**
     * Updates the row with the same key (the only row for a single-row table); when none exists
     * and blCanInsert, inserts it. True when a row was written.
     */
    private boolean fn_SaveRow(Object oRow, boolean blCanInsert) throws Exception {
        ContentValues oValues = fn_Values(oRow);
        StringBuilder sbWhere = new StringBuilder();
        List<String> oArgs = new ArrayList<>();
        for (String csKey : fn_KeyCols(oRow.getClass())) {
            // Key values come from the same ContentValues being written, so a boolean key compares
            // as "1" or "0".
            Object oValue = oValues.get(csKey);
            sbWhere.append(sbWhere.length() > 0 ? " AND " : "").append('"').append(csKey).append('"');
            // A null key uses IS NULL because "= NULL" never matches in SQL.
            if (oValue == null) sbWhere.append(" IS NULL");
            else {
                sbWhere.append(" = ?");
                oArgs.add(String.valueOf(oValue));
            }
        }
        String csTable = fn_TableNm(oRow.getClass());
        // An empty key list passes a null WHERE, which updates every row; only single-row tables
        // reach that.
        int inRows = m_oDB.update(csTable, oValues, sbWhere.length() > 0 ? sbWhere.toString() : null, oArgs.toArray(new String[0]));
        if (inRows == 0 && blCanInsert) {
            // insertOrThrow throws on failure instead of returning -1, so the error text comes
            // from the catch in the caller.
            return m_oDB.insertOrThrow(csTable, null, oValues) != -1;
        }
        // Reached only when insert was not allowed; the save then returns false with this message.
        if (inRows == 0) m_csErrorMsg = "No " + csTable + " row to update.";
        return inRows > 0;
    }

    private boolean fn_Save(Object oRow, boolean blCanInsert) {
        // Cleared first so a stale message from an earlier call is not reported for this one.
        m_csErrorMsg = "";
        try {
            return fn_SaveRow(oRow, blCanInsert);
        } catch (Exception ex) {
            s_SetError(ex);
            return false;
        }
    }

    /**
     * Writes the whole list in one transaction; a failure writes none of it. A null list writes
     * nothing.
     */
    private void s_SaveList(List<?> oList) {
        m_csErrorMsg = "";
        if (oList == null) return;
        try {
            m_oDB.beginTransaction();
            try {
                // Every row is saved with insert allowed, so a row with no match never stops the
                // batch; only an exception does.
                for (Object oRow : oList) fn_SaveRow(oRow, true);
                // Skipped when any row throws, so endTransaction then rolls back every row of the
                // list.
                m_oDB.setTransactionSuccessful();
            } finally {
                // In finally so the transaction is always ended, committed or rolled back, before
                // the error is recorded.
                m_oDB.endTransaction();
            }
        } catch (Exception ex) {
            s_SetError(ex);
        }
    }

    private boolean fn_Update(Class<?> oClass, String csCol, Object oValue, String csWhere, String... csArgs) {
        m_csErrorMsg = "";
        try {
            ContentValues oValues = new ContentValues();
            // Only Long is stored as an integer; any other value is cast to Double, and a failing
            // cast is caught and reported like a database error.
            if (oValue instanceof Long) oValues.put(csCol, (Long) oValue);
            else oValues.put(csCol, (Double) oValue);
            // True when at least one row matched the filter and changed.
            return m_oDB.update(fn_TableNm(oClass), oValues, csWhere, csArgs) > 0;
        } catch (Exception ex) {
            s_SetError(ex);
            return false;
        }
    }

    /**
     * The matching rows, or null on error.
     */
    private <T> List<T> fn_ReadList(Class<T> oClass, String csWhere, String csOrderBy, String... csArgs) {
        m_csErrorMsg = "";
        List<T> oList = new ArrayList<>();
        // Null columns select every column; try-with-resources closes the cursor on both success
        // and failure.
        try (Cursor oCursor = m_oDB.query(fn_TableNm(oClass), null, csWhere, csArgs, null, null, csOrderBy)) {
            while (oCursor.moveToNext()) oList.add(fn_Row(oClass, oCursor));
            return oList;
        } catch (Exception ex) {
            s_SetError(ex);
            // Null here, unlike the empty list for no matches, marks the failure.
            return null;
        }
    }

    /**
     * The first matching row, or null.
     */
    private <T> T fn_Read(Class<T> oClass, String csWhere, String csOrderBy, String... csArgs) {
        List<T> oList = fn_ReadList(oClass, csWhere, csOrderBy, csArgs);
        // All matching rows are built before the first is taken; without an order the first row is
        // whatever SQLite returns first.
        return oList != null && !oList.isEmpty() ? oList.get(0) : null;
    }

    private void s_SetError(Exception ex) {
        // Falls back to the exception's toString when it has no message, so the text is never
        // null.
        m_csErrorMsg = ex.getMessage() != null ? ex.getMessage() : ex.toString();
        // The listener is called on the caller's thread, before the failing method returns.
        if (m_oErrorListener != null) m_oErrorListener.onError(m_csErrorMsg);
    }
}
