/*
 * Stand-in for the store's back-office API server. The app calls that server at
 * PrimaryAPIURL + "MobileService.svc/<Endpoint>"; this one listens on 127.0.0.1 and answers the
 * same endpoints from a seeded store (classpath resources seed.json and seed-orders.json) kept in
 * memory while it runs. GET requests carry the request object as JSON in the csReqData query
 * parameter, POST requests carry it as the body; replies are the JSON of the app's response types.
 * This file holds the core, the registration and API key, the setup lists, the downloads and the
 * Home calls; OrderApi adds the ordering calls.
 */
package com.dalretra.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {

    public interface Endpoint {
        Object handle(JsonElement req) throws Exception;
    }

    /** A refused call: answered as a FAILED envelope with this code and message. */
    public static class Fault extends Exception {
        public final String code;

        public Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Hours an API key lives. */
    private static final int KEY_HOURS = 12;

    /** TblKey rows handed to a new terminal: name:group[:3Char]; the 3Char ones key its records. */
    private static final String TBLKEYS = "OrderItems:Txn:OIT,KOT:Txn:KOT,DiscountTxn:Txn:DTX,DelRecords:Txn:DEL,"
            + "Reservation:Txn:RSV,DailyJobs:Txn:DJB,Store:Store,SystemSetup:Store,StationSetup:Store,StationPrinters:Store,"
            + "TableGroup:Store,Tables:Store,KPNote:Store,Service:Store,Surcharge:Store,TaxGroup:Store,TaxRate:Store,"
            + "StoreEmployee:Store,JobTitle:Store,Permission:Store,JobPermission:Store,StoreCategoryType:Menu,"
            + "StoreCategory:Menu,StoreItem:Menu,StoreItemSize:Menu,AttributeGroup:Menu,AttrQues:Menu,AttrOpt:Menu,"
            + "ItemAttribute:Menu,Discount:Menu,DiscountItems:Menu,Cnct:Contact,Addr:Contact,InventoryGroup:Inventory,"
            + "InventoryItem:Inventory";

    /** Download endpoints Sync<Table>, plus the lookup lists and their tables. */
    private static final String[] SYNC_TABLES = {"Addr", "AttrOpt", "AttrQues", "AttributeGroup", "BillDispSetup", "Cnct",
            "DBName", "Discount", "DiscountItems", "DiscountTier", "InventoryGroup", "InventoryItem", "InvoiceKeyHelper",
            "ItemAttribute", "JobPermission", "JobTitle", "KPNote", "Modifier", "ModifierType", "Permission", "Service",
            "StationPrinters", "StationSetup", "Store", "StoreCategory", "StoreCategoryType", "StoreCorp", "StoreEmployee",
            "StoreGallery", "StoreItem", "StoreItemSize", "StoreProfile", "StoreProfileItem", "Surcharge", "SystemSetup",
            "TableGroup", "Tables", "TaxGroup", "TaxNo", "TaxRate", "TaxType", "TblKey", "TimeClock"};
    private static final String[] LOOKUP_TABLES = {"Country", "State", "Currency", "Language", "CountryDenominations"};

    /** Tables whose rows belong to one terminal (TID_PKey "" marks the store's default for new terminals). */
    private static final List<String> TERMINAL_TABLES = Arrays.asList("StationSetup", "StationPrinters");

    public final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Endpoint> m_oRoutes = new HashMap<>();
    // api key -> {TID_PKey, expiry as yyyyMMdd.HHmm}
    private final Map<String, String[]> m_oApiKeys = new HashMap<>();
    /** Running numbers (keys, display and invoice numbers) of the ordering endpoints. */
    public final Map<String, Long> seq = new HashMap<>();
    /** With -Dapi.state=FILE the state is kept in FILE from one run to the next (the launcher's device data). */
    private final File m_oStateFile = System.getProperty("api.state") == null ? null : new File(System.getProperty("api.state"));
    private final Map<String, String> m_oSyncFields = new HashMap<>();
    private HttpServer m_oHttp;
    private ExecutorService m_oExecutor;

    //====================================== life cycle ======================================

    public static ApiServer start(int piPort) {
        try {
            ApiServer oServer = new ApiServer();
            oServer.s_LoadSeed("seed.json");
            oServer.s_LoadSeed("seed-orders.json");
            String csNow = syncTime().toPlainString();
            for (String csTable : oServer.db.keySet()) {
                String csField = oServer.fn_SyncField(csTable);
                for (JsonObject oRow : oServer.db.get(csTable)) {
                    if (csField != null && fn_Dec(oRow.get(csField)).signum() == 0) {
                        oRow.add(csField, new JsonPrimitive(new BigDecimal(csNow)));
                    }
                }
            }
            oServer.s_LoadState();
            if (oServer.m_oStateFile != null) {
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try { oServer.s_SaveState(); } catch (IOException ex) { System.err.println("API state not saved: " + ex); }
                }));
            }
            oServer.s_RegisterRoutes();
            OrderApi.register(oServer);

            oServer.m_oHttp = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), piPort), 0);
            oServer.m_oHttp.createContext("/", oServer::s_Handle);
            // One worker: calls are answered one at a time, so the state needs no locking.
            oServer.m_oExecutor = Executors.newSingleThreadExecutor(r -> {
                Thread oThread = new Thread(r, "api-stand-in");
                oThread.setDaemon(true);
                return oThread;
            });
            oServer.m_oHttp.setExecutor(oServer.m_oExecutor);
            oServer.m_oHttp.start();
            return oServer;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public int getPort() {
        return m_oHttp.getAddress().getPort();
    }

    /** The text a person types as API URL at registration; the app appends "MobileService.svc/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void stop() {
        m_oHttp.stop(0);
        m_oExecutor.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer oServer = start(Integer.getInteger("api.port", 8080));
        System.out.println("Store API stand-in listening at " + oServer.getBaseUrl() + "MobileService.svc/");
        System.out.println("API URL to type at registration: " + oServer.getBaseUrl());
    }

    public void route(String csName, Endpoint oEndpoint) {
        m_oRoutes.put(csName, oEndpoint);
    }

    public Endpoint endpoint(String csName) {
        return m_oRoutes.get(csName);
    }

    private static final Type STATE_TYPE = new TypeToken<State>() { }.getType();

    private static class State {
        Map<String, List<JsonObject>> db;
        Map<String, String[]> keys;
        Map<String, Long> seq;
    }

    private void s_LoadState() throws IOException {
        if (m_oStateFile == null || !m_oStateFile.exists()) {
            return;
        }
        try (Reader oIn = new InputStreamReader(new FileInputStream(m_oStateFile), StandardCharsets.UTF_8)) {
            State oState = gson.fromJson(oIn, STATE_TYPE);
            db.clear();
            db.putAll(oState.db);
            m_oApiKeys.putAll(oState.keys);
            seq.putAll(oState.seq);
        }
    }

    private void s_SaveState() throws IOException {
        if (m_oStateFile == null) {
            return;
        }
        State oState = new State();
        oState.db = db;
        oState.keys = m_oApiKeys;
        oState.seq = seq;
        m_oStateFile.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer oOut = new OutputStreamWriter(new FileOutputStream(m_oStateFile), StandardCharsets.UTF_8)) {
            gson.toJson(oState, STATE_TYPE, oOut);
        }
    }

    private void s_LoadSeed(String csResource) throws IOException {
        try (InputStream oIn = ApiServer.class.getClassLoader().getResourceAsStream(csResource)) {
            if (oIn == null) {
                return;
            }
            JsonObject oSeed = JsonParser.parseReader(new InputStreamReader(oIn, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> oTable : oSeed.entrySet()) {
                for (JsonElement oRow : oTable.getValue().getAsJsonArray()) {
                    rows(oTable.getKey()).add(oRow.getAsJsonObject());
                }
            }
        }
    }

    private void s_Handle(HttpExchange oExchange) throws IOException {
        int inCode = 200;
        String csBody;
        String csType = "application/json; charset=utf-8";
        try {
            String csPath = oExchange.getRequestURI().getPath();
            String csName = csPath.substring(csPath.lastIndexOf('/') + 1);
            Endpoint oEndpoint = m_oRoutes.get(csName);
            if (oEndpoint == null) {
                inCode = 404;
                csType = "text/plain; charset=utf-8";
                csBody = "No endpoint " + csName;
            } else {
                String csReq = null;
                if ("POST".equalsIgnoreCase(oExchange.getRequestMethod())) {
                    csReq = new String(oExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                } else if (oExchange.getRequestURI().getRawQuery() != null) {
                    for (String csPair : oExchange.getRequestURI().getRawQuery().split("&")) {
                        if (csPair.startsWith("csReqData=")) {
                            csReq = URLDecoder.decode(csPair.substring(10), StandardCharsets.UTF_8);
                        }
                    }
                }
                Object oResult;
                try {
                    oResult = oEndpoint.handle(fn_Parse(csReq));
                } catch (Fault ex) {
                    oResult = failed(ex.code, ex.getMessage());
                } catch (Exception ex) {
                    oResult = failed("SYSTEMEXCEPTION", ex.getMessage() != null ? ex.getMessage() : ex.toString());
                }
                csBody = oResult instanceof JsonElement ? gson.toJson((JsonElement) oResult) : gson.toJson(oResult);
            }
        } catch (Exception ex) {
            inCode = 500;
            csType = "text/plain; charset=utf-8";
            csBody = String.valueOf(ex.getMessage());
        }
        byte[] arrBody = csBody.getBytes(StandardCharsets.UTF_8);
        oExchange.getResponseHeaders().set("Content-Type", csType);
        oExchange.sendResponseHeaders(inCode, arrBody.length);
        try (OutputStream oOut = oExchange.getResponseBody()) {
            oOut.write(arrBody);
        }
    }

    /** JSON when it parses as such, else the text itself (PingAPI sends a bare URL). */
    private static JsonElement fn_Parse(String csReq) {
        if (csReq == null || csReq.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(csReq);
        } catch (Exception ex) {
            return new JsonPrimitive(csReq);
        }
    }

    //====================================== helpers ======================================

    /** An mcResponse. */
    public static JsonObject response(String csStatus, String csCode, String csMessage) {
        JsonObject oResp = new JsonObject();
        oResp.addProperty("status", csStatus);
        oResp.addProperty("code", csCode);
        oResp.addProperty("message", csMessage);
        oResp.addProperty("SyncTime", "0.0");
        oResp.addProperty("CurRow", 0);
        oResp.addProperty("MaxRow", 0);
        return oResp;
    }

    /** A refusal readable both as an envelope (response.status) and as a flat reply (status). */
    public static JsonObject failed(String csCode, String csMessage) {
        JsonObject oReply = new JsonObject();
        oReply.addProperty("status", "FAILED");
        oReply.addProperty("code", csCode);
        oReply.addProperty("message", csMessage);
        oReply.add("response", response("FAILED", csCode, csMessage));
        return oReply;
    }

    /** The envelope {request, search, data, response} echoing the request, SUCCESS, SyncTime now. */
    public JsonObject reply(JsonElement oReq, Object oData) {
        JsonObject oReply = new JsonObject();
        for (String csPart : new String[]{"request", "search"}) {
            if (oReq != null && oReq.isJsonObject() && oReq.getAsJsonObject().has(csPart)) {
                oReply.add(csPart, oReq.getAsJsonObject().get(csPart).deepCopy());
            }
        }
        oReply.add("data", oData instanceof JsonElement ? (JsonElement) oData : gson.toJsonTree(oData));
        JsonObject oResp = response("SUCCESS", "SUCCESS", "");
        oResp.addProperty("SyncTime", syncTime().toPlainString());
        oReply.add("response", oResp);
        return oReply;
    }

    /** The rows of a table, created empty when missing (never null). */
    public List<JsonObject> rows(String csTable) {
        return db.computeIfAbsent(csTable, k -> new ArrayList<>());
    }

    public List<JsonObject> rows(String csTable, Predicate<JsonObject> oWhere) {
        return rows(csTable).stream().filter(oWhere).collect(Collectors.toList());
    }

    public JsonObject find(String csTable, String csField, String csValue) {
        for (JsonObject oRow : rows(csTable)) {
            if (str(oRow, csField).equals(csValue)) {
                return oRow;
            }
        }
        return null;
    }

    /** A field as text, "" when absent or null. */
    public static String str(JsonObject oRow, String csField) {
        JsonElement oValue = oRow == null ? null : oRow.get(csField);
        return oValue == null || oValue.isJsonNull() ? "" : oValue.getAsString();
    }

    public static JsonObject obj(JsonElement oValue) {
        return oValue != null && oValue.isJsonObject() ? oValue.getAsJsonObject() : new JsonObject();
    }

    private static BigDecimal fn_Dec(JsonElement oValue) {
        try {
            return oValue == null || oValue.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(oValue.getAsString().trim());
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    public static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    public static String now(String csPattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(csPattern));
    }

    /** Date and time as the decimal yyyyMMdd.HHmm (the app's fn_GetDecDateTime and key expiry form). */
    public static BigDecimal decDateTime(LocalDateTime oWhen) {
        return new BigDecimal(oWhen.format(DateTimeFormatter.ofPattern("yyyyMMdd.HHmm")));
    }

    /** Now as the decimal yyyyMMdd.HHmmss (the app's fn_GetSyncTime form). */
    public static BigDecimal syncTime() {
        return new BigDecimal(now("yyyyMMdd.HHmmss"));
    }

    /** Records a row as changed now (its model's SyncTime field), so downloads after this pick it up. */
    public void touch(String csTable, JsonObject oRow) {
        String csField = fn_SyncField(csTable);
        if (csField != null) {
            oRow.add(csField, new JsonPrimitive(syncTime()));
        }
    }

    /** The model's change-time field: SyncTime or <Model>_SyncTime, null when it has none. */
    private String fn_SyncField(String csTable) {
        if (!m_oSyncFields.containsKey(csTable)) {
            String csModel = csTable.equals("StoreCorp") ? "Store" : csTable;
            String csFound = null;
            try {
                for (Field oField : Class.forName("com.dalretra.storeentity.Model.Data.mc" + csModel).getFields()) {
                    if (oField.getName().equals("SyncTime") || (csFound == null && oField.getName().equals(csModel + "_SyncTime"))) {
                        csFound = oField.getName();
                    }
                }
            } catch (ClassNotFoundException ex) {
                // no model: the table has no change time and downloads send all its rows
            }
            m_oSyncFields.put(csTable, csFound);
        }
        return m_oSyncFields.get(csTable);
    }

    /** The next key prefix + n over the table's keys of that form. */
    public String nextKey(String csTable, String csKeyField, String csPrefix) {
        return csPrefix + fn_NextSerial(csTable, csKeyField, csPrefix);
    }

    private long fn_NextSerial(String csTable, String csKeyField, String csPrefix) {
        long lnMax = 0;
        for (JsonObject oRow : rows(csTable)) {
            lnMax = Math.max(lnMax, fn_Serial(str(oRow, csKeyField), csPrefix));
        }
        return lnMax + 1;
    }

    private static long fn_Serial(String csValue, String csPrefix) {
        if (csValue.length() > csPrefix.length() && csValue.startsWith(csPrefix)
                && csValue.substring(csPrefix.length()).chars().allMatch(Character::isDigit)) {
            return Long.parseLong(csValue.substring(csPrefix.length()));
        }
        return 0;
    }

    private static String fn_Sha256(String csText) throws Exception {
        StringBuilder oHex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(csText.getBytes(StandardCharsets.UTF_8))) {
            oHex.append(String.format("%02X", b));
        }
        return oHex.toString();
    }

    /** The registered terminal row of a valid, unexpired API key, else null. */
    public JsonObject terminalByApiKey(String csApiKey) {
        String[] arrKey = csApiKey == null ? null : m_oApiKeys.get(csApiKey);
        if (arrKey == null || new BigDecimal(arrKey[1]).compareTo(decDateTime(LocalDateTime.now())) <= 0) {
            return null;
        }
        JsonObject oTID = find("TID", "TID_PKey", arrKey[0]);
        return oTID != null && str(oTID, "TID_Status").equals("Active") ? oTID : null;
    }

    /** The terminal of the request.apikey the call carries, or a refusal. */
    public JsonObject terminal(JsonElement oReq) throws Fault {
        JsonObject oTID = terminalByApiKey(str(obj(obj(oReq).get("request")), "apikey"));
        if (oTID == null) {
            throw new Fault("INVALIDAPIKEY", "Invalid or expired api key.");
        }
        return oTID;
    }

    private JsonObject fn_Usr(String csStore_PKey, String csLoginNm) {
        for (JsonObject oUsr : rows("Usr")) {
            if (str(oUsr, "Store_PKey").equals(csStore_PKey) && str(oUsr, "Usr_LoginNm").equalsIgnoreCase(csLoginNm.trim())) {
                return oUsr;
            }
        }
        return null;
    }

    private JsonObject fn_DeviceTerminal(String csStore_PKey, String csNICAddress, String csAppType) {
        for (JsonObject oTID : rows("TID")) {
            if (str(oTID, "Store_PKey").equals(csStore_PKey) && str(oTID, "TID_NICAddress").equals(csNICAddress)
                    && str(oTID, "Terminal_Type").equalsIgnoreCase(csAppType)) {
                return oTID;
            }
        }
        return null;
    }

    /** Calls without an API key (downloads) prove themselves with login, hashed password and device. */
    private JsonObject fn_LoginTerminal(JsonObject oRequest, String csAppType) throws Fault {
        String csStore_PKey = str(oRequest, "store_pkey");
        JsonObject oUsr = fn_Usr(csStore_PKey, str(oRequest, "username"));
        if (oUsr == null || !str(oUsr, "Usr_Password").equalsIgnoreCase(str(oRequest, "password"))) {
            throw new Fault("FAILED", "Invalid login name or password.");
        }
        for (JsonObject oTID : rows("TID")) {
            if (str(oTID, "Store_PKey").equals(csStore_PKey) && str(oTID, "TID_NICAddress").equals(str(oRequest, "nicaddress"))
                    && (csAppType == null || str(oTID, "Terminal_Type").equalsIgnoreCase(csAppType))) {
                if (!str(oTID, "TID_Status").equals("Active")) {
                    throw new Fault("TERMINALEXPIRED", "This device is " + str(oTID, "TID_Status") + ".");
                }
                return oTID;
            }
        }
        throw new Fault("FAILED", "This device is not registered.");
    }

    private List<JsonObject> fn_StoreRows(String csTable, String csStore_PKey) {
        return rows(csTable, r -> str(r, "Store_PKey").equals(csStore_PKey));
    }

    private JsonObject fn_StoreRow(String csTable, String csStore_PKey) throws Fault {
        JsonObject oRow = find(csTable, "Store_PKey", csStore_PKey);
        if (oRow == null) {
            throw new Fault("NORECORD", "No " + csTable + " found for the store.");
        }
        return oRow;
    }

    /** The row with only the fields of a Search model (the reply type), when that model is at hand. */
    private static JsonObject fn_Shape(JsonObject oRow, String csSearchModel) {
        JsonObject oShaped = new JsonObject();
        try {
            for (Field oField : Class.forName("com.dalretra.storeentity.Model.Search." + csSearchModel).getFields()) {
                if (oRow.has(oField.getName())) {
                    oShaped.add(oField.getName(), oRow.get(oField.getName()));
                }
            }
        } catch (ClassNotFoundException ex) {
            return oRow;
        }
        return oShaped;
    }

    //====================================== endpoints ======================================

    private void s_RegisterRoutes() {
        route("PingAPI", req -> "SUCCESS");
        route("RegisterTerminal", this::fn_RegisterTerminal);
        route("GenAPIKey", this::fn_GenAPIKey);

        route("GetStoreInfo", req -> reply(req, fn_StoreRow("Store", str(terminal(req), "Store_PKey"))));
        route("GetSystemSetupInfo", req -> reply(req, fn_StoreRow("SystemSetup", str(terminal(req), "Store_PKey"))));
        route("GetStationSetupInfo", this::fn_GetStationSetupInfo);
        route("GetStationPrintersList", req -> {
            String csTID_PKey = str(terminal(req), "TID_PKey");
            return reply(req, rows("StationPrinters", r -> str(r, "TID_PKey").equals(csTID_PKey)).stream()
                    .map(r -> fn_Shape(r, "mcMobStationPrinters")).collect(Collectors.toList()));
        });
        String[][] arrLists = {{"GetOIPrintingDispSetupList", "OIPrintingDispSetup"}, {"GetLocationList", "Location"},
                {"GetServiceList", "Service"}, {"GetStoreTaxList", "StoreTax"}, {"GetSurchargeList", "Surcharge"},
                {"GetDiscountList", "Discount"}, {"GetDiscountItemsList", "DiscountItems"}, {"GetKPNoteList", "KPNote"}};
        for (String[] arrList : arrLists) {
            route(arrList[0], req -> reply(req, fn_StoreRows(arrList[1], str(terminal(req), "Store_PKey"))));
        }
        route("GetStoreTaxRateList", this::fn_GetStoreTaxRateList);

        for (String csTable : SYNC_TABLES) {
            route("Sync" + csTable, req -> fn_Sync(req, csTable));
        }
        for (String csTable : LOOKUP_TABLES) {
            route("Get" + csTable + "List", req -> fn_Sync(req, csTable));
        }

        route("ValidateEmployeeLogin", this::fn_ValidateEmployeeLogin);
        route("ClockInOut", this::fn_ClockInOut);
        route("CheckActiveYClose", req -> {
            JsonObject oTID = terminal(req);
            JsonObject oDay = fn_OpenDay(str(oTID, "Store_PKey"));
            if (oDay == null) {
                throw new Fault("NORECORD", "The business day is not started.");
            }
            return reply(req, fn_DayData(oDay, oTID));
        });
        route("StartYClose", this::fn_StartYClose);
        route("CheckActiveCashTray", req -> {
            JsonObject oTID = terminal(req);
            if (fn_OpenCashTray(oTID) == null) {
                throw new Fault("NORECORD", "No cash tray is open for this store.");
            }
            JsonObject oDay = fn_OpenDay(str(oTID, "Store_PKey"));
            return reply(req, fn_DayData(oDay == null ? new JsonObject() : oDay, oTID));
        });
        route("UpdStationSetup", this::fn_UpdStationSetup);
        route("UpdPrinterSetup", this::fn_UpdPrinterSetup);
    }

    private Object fn_RegisterTerminal(JsonElement oReq) throws Exception {
        JsonObject oData = obj(oReq);
        String csStore_PKey = str(oData, "store_pkey");
        String csNICAddress = str(oData, "nicaddress");
        String csAppType = str(oData, "apptype");
        JsonObject oStore = find("Store", "Store_PKey", csStore_PKey);
        if (oStore == null) {
            throw new Fault("FAILED", "Invalid store key.");
        }
        JsonObject oUsr = fn_Usr(csStore_PKey, str(oData, "username"));
        if (oUsr == null || !str(oUsr, "Usr_Password").equalsIgnoreCase(fn_Sha256(str(oData, "password")))) {
            throw new Fault("FAILED", "Invalid login name or password.");
        }
        if (csNICAddress.isEmpty()) {
            throw new Fault("FAILED", "The device id is missing.");
        }

        // the same device registering again keeps its terminal
        JsonObject oTID = fn_DeviceTerminal(csStore_PKey, csNICAddress, csAppType);
        if (oTID == null) {
            int inNo = fn_StoreRows("TID", csStore_PKey).size() + 1;
            String csNo = String.format("%02d", inNo);
            oTID = new JsonObject();
            oTID.addProperty("TID_PKey", String.format("TID%04d", fn_NextSerial("TID", "TID_PKey", "TID")));
            oTID.addProperty("Store_PKey", csStore_PKey);
            oTID.addProperty("ClientDB_Code", str(oStore, "ClientDB_Code") + "T" + csNo);
            oTID.addProperty("Terminal_Type", csAppType);
            oTID.addProperty("TID_NICAddress", csNICAddress);
            oTID.addProperty("TID_Status", "Active");
            oTID.addProperty("TID_DispNm", "Waiter " + csNo);
            oTID.addProperty("TID_MHCode", str(oStore, "ClientDB_Code") + "-" + csNo);
            oTID.addProperty("TID_DeviceType", str(oData, "devicetype"));
            oTID.addProperty("TID_DeviceName", str(oData, "devicename"));
            oTID.addProperty("TID_CreatedBy", str(oUsr, "Usr_PKey"));
            oTID.addProperty("TID_CreateDt", now());
            rows("TID").add(oTID);
            s_CopyStationDefaults(csStore_PKey, str(oTID, "TID_PKey"));
        }
        oTID.addProperty("App_Ver", str(oData, "appver"));
        oTID.addProperty("TID_LastMod", now());
        touch("TID", oTID);

        JsonObject oCorp = find("StoreCorp", "Store_PKey", str(oStore, "StoreCorp_PKey"));
        JsonObject oSetup = find("SystemSetup", "Store_PKey", csStore_PKey);
        JsonObject oResp = new JsonObject();
        oResp.addProperty("StoreCorp_PKey", str(oStore, "StoreCorp_PKey"));
        oResp.addProperty("Store_PKey", csStore_PKey);
        oResp.addProperty("StoreCorp_CDB_Code", str(oCorp, "ClientDB_Code"));
        oResp.addProperty("Store_CDB_Code", str(oStore, "ClientDB_Code"));
        oResp.addProperty("Store_Type", str(oStore, "Store_Type"));
        oResp.addProperty("Employee_PKey", str(oUsr, "Employee_PKey"));
        oResp.addProperty("HashedPassword", str(oUsr, "Usr_Password"));
        oResp.addProperty("UsrGroup", str(oUsr, "UsrGroup"));
        oResp.addProperty("Usr_PKey", str(oUsr, "Usr_PKey"));
        for (String csField : new String[]{"ClientDB_Code", "TID_PKey", "TID_Status", "TID_MHCode", "TID_DispNm"}) {
            oResp.addProperty(csField, str(oTID, csField));
        }
        oResp.addProperty("Store_Name", str(oStore, "Store_Name"));
        oResp.addProperty("CloudOrNetwork", oSetup != null && oSetup.has("CloudOrNetwork") ? str(oSetup, "CloudOrNetwork") : "Cloud");
        oResp.addProperty("OnlineOrOffline", oSetup != null && oSetup.has("OnlineOrOffline") ? str(oSetup, "OnlineOrOffline") : "Online");
        for (String csField : new String[]{"Country_Code", "Currency_Code", "State_Code", "Language_Code"}) {
            oResp.addProperty(csField, str(oStore, csField));
        }
        oResp.addProperty("Secondary_Language_Code", str(oStore, "S_Language_Code"));
        oResp.add("TblKey", fn_TblKeys(str(oTID, "ClientDB_Code")));

        JsonObject oReply = new JsonObject();
        oReply.add("data", oResp);
        oReply.add("response", response("SUCCESS", "SUCCESS", "Terminal registered."));
        return oReply;
    }

    /** A new terminal starts with the store's default station setup and printers. */
    private void s_CopyStationDefaults(String csStore_PKey, String csTID_PKey) {
        for (String csTable : TERMINAL_TABLES) {
            for (JsonObject oDefault : rows(csTable, r -> str(r, "Store_PKey").equals(csStore_PKey) && str(r, "TID_PKey").isEmpty())) {
                JsonObject oRow = oDefault.deepCopy();
                String csKey = csTable + "_PKey";
                oRow.addProperty(csKey, str(oDefault, csKey) + "-" + csTID_PKey);
                oRow.addProperty("TID_PKey", csTID_PKey);
                oRow.addProperty("LastMod", now());
                touch(csTable, oRow);
                rows(csTable).add(oRow);
            }
        }
    }

    /**
     * The terminal's TblKey rows, kept in the TblKey table. A key row's Max_ID is the highest serial
     * of ClientDB_Code + 3Char found in the state, so a device registering again goes on from there.
     */
    private JsonArray fn_TblKeys(String csClientDB_Code) {
        rows("TblKey").removeIf(r -> str(r, "ClientDB_Code").equals(csClientDB_Code));
        JsonArray arrKeys = new JsonArray();
        for (String csSpec : TBLKEYS.split(",")) {
            String[] arrSpec = csSpec.split(":");
            JsonObject oKey = new JsonObject();
            oKey.addProperty("ClientDB_Code", csClientDB_Code);
            oKey.addProperty("TblKey_TblNm", arrSpec[0]);
            oKey.addProperty("TblKey_GroupNm", arrSpec[1]);
            oKey.addProperty("TblKey_3Char", arrSpec.length > 2 ? arrSpec[2] : "");
            oKey.addProperty("TblKey_Max_ID", arrSpec.length > 2 ? fn_MaxSerial(csClientDB_Code + arrSpec[2]) : 0);
            oKey.addProperty("Download_SyncTime", 0);
            rows("TblKey").add(oKey);
            arrKeys.add(oKey);
        }
        return arrKeys;
    }

    private long fn_MaxSerial(String csPrefix) {
        long lnMax = 0;
        for (Map.Entry<String, List<JsonObject>> oTable : db.entrySet()) {
            if (oTable.getKey().equals("TblKey")) {
                continue;
            }
            for (JsonObject oRow : oTable.getValue()) {
                for (Map.Entry<String, JsonElement> oField : oRow.entrySet()) {
                    if (oField.getValue().isJsonPrimitive() && oField.getValue().getAsJsonPrimitive().isString()) {
                        lnMax = Math.max(lnMax, fn_Serial(oField.getValue().getAsString(), csPrefix));
                    }
                }
            }
        }
        return lnMax;
    }

    private Object fn_GenAPIKey(JsonElement oReq) throws Fault {
        JsonObject oData = obj(oReq);
        JsonObject oTID = fn_LoginTerminal(oData, str(oData, "apptype"));
        String csTID_PKey = str(oTID, "TID_PKey");
        // a new key replaces the terminal's earlier ones
        m_oApiKeys.values().removeIf(k -> k[0].equals(csTID_PKey));
        String csApiKey = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        BigDecimal dExpiryOn = decDateTime(LocalDateTime.now().plusHours(KEY_HOURS));
        m_oApiKeys.put(csApiKey, new String[]{csTID_PKey, dExpiryOn.toPlainString()});

        JsonObject oReply = new JsonObject();
        oReply.addProperty("status", "SUCCESS");
        oReply.addProperty("code", "SUCCESS");
        oReply.addProperty("message", "");
        oReply.addProperty("apikey", csApiKey);
        oReply.addProperty("expiryon", dExpiryOn);
        return oReply;
    }

    private Object fn_GetStationSetupInfo(JsonElement oReq) throws Fault {
        JsonObject oTID = terminal(oReq);
        JsonObject oSetup = find("StationSetup", "TID_PKey", str(oTID, "TID_PKey"));
        if (oSetup == null) {
            throw new Fault("NORECORD", "No station setup found for this terminal.");
        }
        JsonObject oData = fn_Shape(oSetup, "mcMobStationSetup");
        oData.addProperty("TID_DispNm", str(oTID, "TID_DispNm"));
        return reply(oReq, oData);
    }

    /** The store's tax rates: each TaxRate row joined with its TaxGroup and the store's tax of its type. */
    private Object fn_GetStoreTaxRateList(JsonElement oReq) throws Fault {
        String csStore_PKey = str(terminal(oReq), "Store_PKey");
        JsonArray arrRates = new JsonArray();
        for (JsonObject oTax : fn_StoreRows("StoreTax", csStore_PKey)) {
            for (JsonObject oRate : rows("TaxRate", r -> str(r, "TaxType_Code").equals(str(oTax, "TaxType_Code")))) {
                JsonObject oGroup = find("TaxGroup", "TaxGroup_PKey", str(oRate, "TaxGroup_PKey"));
                if (oGroup == null) {
                    continue;
                }
                JsonObject oItem = new JsonObject();
                for (String csField : new String[]{"TaxRate_PKey", "TaxGroup_PKey", "TaxType_Code", "Country_Code", "Descr",
                        "TblType", "AppliedOn", "IsIncluded", "OnMRPDiff", "RateBy", "HasInputCredit", "Hide", "ModBy", "LastMod"}) {
                    oItem.addProperty(csField, str(oRate, csField));
                }
                oItem.addProperty("SlNo", fn_Dec(oRate.get("SlNo")).intValue());
                oItem.add("AmtRate", new JsonPrimitive(fn_Dec(oRate.get("AmtRate"))));
                oItem.add("PerRate", new JsonPrimitive(fn_Dec(oRate.get("PerRate"))));
                for (String csField : new String[]{"TaxType_Name", "Store_PKey", "Tax_No", "IsDispOnBill", "Store_TaxInd",
                        "ApldOnService1", "ApldOnService2", "ApldOnService3", "ApldOnService4", "ApldOnService5",
                        "ApldOnService6", "ApldOnService7", "ApldOnIntraState", "ApldOnInterState", "ApldOnImport", "ApldOnExport"}) {
                    oItem.addProperty(csField, oTax.has(csField) ? str(oTax, csField) : "N");
                }
                oItem.addProperty("StoreCorp_Pkey", str(oTax, "StoreCorp_PKey"));
                oItem.addProperty("Store_PrimaryTaxNo", str(find("Store", "Store_PKey", csStore_PKey), "Store_PrimaryTaxNo"));
                oItem.addProperty("TaxGroup_Name", str(oGroup, "Name"));
                oItem.addProperty("TaxGroup_Hide", str(oGroup, "Hide"));
                for (String csField : new String[]{"GrpType", "Level", "IOType"}) {
                    oItem.addProperty(csField, str(oGroup, csField));
                }
                // the seeded store taxes carry no cess
                oItem.addProperty("IsCess", "N");
                arrRates.add(oItem);
            }
        }
        return reply(oReq, arrRates);
    }

    /**
     * A download: the table's rows of the store (of the terminal for its own tables) changed after the
     * SyncTime sent, or all of them with SyncMode "All"; the reply's SyncTime is the new starting point.
     */
    private Object fn_Sync(JsonElement oReq, String csTable) throws Fault {
        JsonObject oTID = fn_LoginTerminal(obj(obj(oReq).get("request")), null);
        JsonObject oSearch = obj(obj(oReq).get("search"));
        String csStore_PKey = str(oTID, "Store_PKey");
        boolean blAll = str(oSearch, "SyncMode").isEmpty() || str(oSearch, "SyncMode").equalsIgnoreCase("All");
        BigDecimal dSince = fn_Dec(oSearch.get("SyncTime"));
        String csField = fn_SyncField(csTable);
        String csCorp_PKey = str(find("Store", "Store_PKey", csStore_PKey), "StoreCorp_PKey");

        List<JsonObject> oLst = rows(csTable, r -> {
            if (csTable.equals("StoreCorp")) {
                if (!str(r, "Store_PKey").equals(csCorp_PKey)) {
                    return false;
                }
            } else if (csTable.equals("TblKey")) {
                if (!str(r, "ClientDB_Code").equals(str(oTID, "ClientDB_Code"))) {
                    return false;
                }
            } else if (r.has("Store_PKey") && !str(r, "Store_PKey").equals(csStore_PKey)) {
                return false;
            }
            if (TERMINAL_TABLES.contains(csTable) && !str(r, "TID_PKey").equals(str(oTID, "TID_PKey"))) {
                return false;
            }
            // change times count whole seconds, so a row changed in the second of the last reply is sent again
            return blAll || csField == null || fn_Dec(r.get(csField)).compareTo(dSince) >= 0;
        });
        return reply(oReq, oLst);
    }

    private JsonObject fn_Employee(String csStore_PKey, String csAccessCode) {
        for (JsonObject oEmp : fn_StoreRows("StoreEmployee", csStore_PKey)) {
            if (!csAccessCode.trim().isEmpty() && str(oEmp, "AccessCode").equals(csAccessCode.trim())
                    && !str(oEmp, "Hide").equals("Y") && str(oEmp, "TerminateDate").isEmpty()) {
                return oEmp;
            }
        }
        return null;
    }

    private JsonObject fn_ActiveTimeClock(String csStore_PKey, String csEmployee_PKey) {
        for (JsonObject oClock : rows("TimeClock")) {
            if (str(oClock, "Store_PKey").equals(csStore_PKey) && str(oClock, "Employee_PKey").equals(csEmployee_PKey)
                    && str(oClock, "Active").equals("Y")) {
                return oClock;
            }
        }
        return null;
    }

    private Object fn_ValidateEmployeeLogin(JsonElement oReq) throws Fault {
        String csStore_PKey = str(terminal(oReq), "Store_PKey");
        JsonObject oEmp = fn_Employee(csStore_PKey, str(obj(obj(oReq).get("search")), "AccessCode"));
        if (oEmp == null) {
            throw new Fault("FAILED", "Invalid access code.");
        }
        JsonObject oJob = find("JobTitle", "JobTitle_PKey", str(oEmp, "JobTitle_PKey"));
        JsonArray arrPermissions = new JsonArray();
        for (JsonObject oJobPermission : rows("JobPermission", r -> str(r, "JobTitle_PKey").equals(str(oEmp, "JobTitle_PKey")))) {
            JsonObject oPermission = find("Permission", "Permission_PKey", str(oJobPermission, "Permission_PKey"));
            if (oPermission != null && !str(oPermission, "Hide").equals("Y")) {
                arrPermissions.add(str(oPermission, "Name"));
            }
        }
        JsonObject oClock = fn_ActiveTimeClock(csStore_PKey, str(oEmp, "Employee_PKey"));

        JsonObject oData = new JsonObject();
        for (String csField : new String[]{"Employee_PKey", "Store_PKey", "JobTitle_PKey", "DispNm", "FirstName", "LastName"}) {
            oData.addProperty(csField, str(oEmp, csField));
        }
        oData.addProperty("JobTitle", oJob != null ? str(oJob, "Name") : str(oEmp, "JobTitle"));
        oData.addProperty("IsAdmin", oJob != null && str(oJob, "IsAdmin").equals("Y") ? "Y" : "N");
        oData.addProperty("TimeClock_PKey", str(oClock, "TimeClock_PKey"));
        oData.addProperty("TimeClock_Status", str(oClock, "Status"));
        oData.add("PermissionNameList", arrPermissions);
        return reply(oReq, oData);
    }

    /** Clocks the employee of the access code out when clocked in, else in. */
    private Object fn_ClockInOut(JsonElement oReq) throws Fault {
        JsonObject oTID = terminal(oReq);
        String csStore_PKey = str(oTID, "Store_PKey");
        JsonObject oEmp = fn_Employee(csStore_PKey, str(obj(obj(oReq).get("search")), "AccessCode"));
        if (oEmp == null) {
            throw new Fault("FAILED", "Invalid access code.");
        }
        LocalDateTime oNow = LocalDateTime.now();
        JsonObject oClock = fn_ActiveTimeClock(csStore_PKey, str(oEmp, "Employee_PKey"));
        if (oClock != null) {
            oClock.addProperty("Active", "N");
            oClock.addProperty("Status", "Closed");
            oClock.addProperty("OutDate", now("yyyy-MM-dd"));
            oClock.addProperty("OutNumDate", Long.parseLong(now("yyyyMMdd")));
            oClock.addProperty("OutTime", now("hh:mm a"));
            oClock.addProperty("OutDecTime", new BigDecimal(now("HH.mm")));
        } else {
            oClock = new JsonObject();
            oClock.addProperty("TimeClock_PKey", nextKey("TimeClock", "TimeClock_PKey", "TC-"));
            oClock.addProperty("Store_PKey", csStore_PKey);
            oClock.addProperty("TID_PKey", str(oTID, "TID_PKey"));
            oClock.addProperty("Employee_PKey", str(oEmp, "Employee_PKey"));
            oClock.addProperty("JobTitle_PKey", str(oEmp, "JobTitle_PKey"));
            oClock.addProperty("InDate", now("yyyy-MM-dd"));
            oClock.addProperty("InNumDate", Long.parseLong(now("yyyyMMdd")));
            oClock.addProperty("InTime", now("hh:mm a"));
            oClock.addProperty("InDecTime", new BigDecimal(now("HH.mm")));
            oClock.addProperty("Active", "Y");
            oClock.addProperty("Status", "Active");
            rows("TimeClock").add(oClock);
        }
        oClock.addProperty("LastMod", oNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        touch("TimeClock", oClock);
        JsonObject oData = new JsonObject();
        for (String csField : new String[]{"TimeClock_PKey", "Store_PKey", "Employee_PKey", "JobTitle_PKey"}) {
            oData.addProperty(csField, str(oClock, csField));
        }
        return reply(oReq, oData);
    }

    /** The store's business day that is pending and not yet past its end. */
    private JsonObject fn_OpenDay(String csStore_PKey) {
        BigDecimal dNow = decDateTime(LocalDateTime.now());
        for (JsonObject oDay : rows("DailyJobs")) {
            if (str(oDay, "Store_Pkey").equals(csStore_PKey) && str(oDay, "Status").equals("Pending")
                    && fn_Dec(oDay.get("BusEndDateTm")).compareTo(dNow) > 0) {
                return oDay;
            }
        }
        return null;
    }

    /** The open cash tray of the terminal, else the store's (the counter's) open tray. */
    private JsonObject fn_OpenCashTray(JsonObject oTID) {
        List<JsonObject> oOpen = rows("CashTray", r -> str(r, "Store_PKey").equals(str(oTID, "Store_PKey"))
                && str(r, "Status").equals("Open"));
        for (JsonObject oTray : oOpen) {
            if (str(oTray, "TID_PKey").equals(str(oTID, "TID_PKey"))) {
                return oTray;
            }
        }
        return oOpen.isEmpty() ? null : oOpen.get(0);
    }

    private JsonObject fn_DayData(JsonObject oDay, JsonObject oTID) {
        JsonObject oData = new JsonObject();
        for (String csField : new String[]{"DailyJobs_PKey", "ZClose_PKey", "Status"}) {
            oData.addProperty(csField, str(oDay, csField));
        }
        oData.addProperty("BusNumDate", fn_Dec(oDay.get("BusNumDate")).longValue());
        oData.add("BusDateTm", new JsonPrimitive(fn_Dec(oDay.get("BusDateTm"))));
        oData.add("BusEndDateTm", new JsonPrimitive(fn_Dec(oDay.get("BusEndDateTm"))));
        JsonObject oTray = fn_OpenCashTray(oTID);
        oData.addProperty("CashTray_PKey", str(oTray, "CashTray_PKey"));
        oData.addProperty("CashTray_DateTime", str(oTray, "DateTime"));
        return oData;
    }

    /** Opens the store's business day (from the setup's day start hour) unless one is open. */
    private Object fn_StartYClose(JsonElement oReq) throws Fault {
        JsonObject oTID = terminal(oReq);
        String csStore_PKey = str(oTID, "Store_PKey");
        String csEmployee_PKey = str(obj(obj(oReq).get("search")), "Employee_PKey");
        if (rows("StoreEmployee", r -> str(r, "Store_PKey").equals(csStore_PKey)
                && str(r, "Employee_PKey").equals(csEmployee_PKey)).isEmpty()) {
            throw new Fault("FAILED", "Unknown employee.");
        }
        JsonObject oDay = fn_OpenDay(csStore_PKey);
        if (oDay == null) {
            JsonObject oSetup = find("SystemSetup", "Store_PKey", csStore_PKey);
            LocalTime oDayStart = LocalTime.of(oSetup != null && oSetup.has("DayStartHour") ? Integer.parseInt(str(oSetup, "DayStartHour")) : 6,
                    oSetup != null && oSetup.has("DayStartMinute") ? Integer.parseInt(str(oSetup, "DayStartMinute")) : 0);
            LocalDateTime oNow = LocalDateTime.now();
            LocalDate oBusDate = oNow.toLocalTime().isBefore(oDayStart) ? oNow.toLocalDate().minusDays(1) : oNow.toLocalDate();
            LocalDateTime oStart = oBusDate.atTime(oDayStart);
            LocalDateTime oEnd = oStart.plusDays(1);
            DateTimeFormatter oDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            DateTimeFormatter oNumDate = DateTimeFormatter.ofPattern("yyyyMMdd");

            oDay = new JsonObject();
            oDay.addProperty("DailyJobs_PKey", nextKey("DailyJobs", "DailyJobs_PKey",
                    str(find("Store", "Store_PKey", csStore_PKey), "ClientDB_Code") + "DJB"));
            oDay.addProperty("Store_Pkey", csStore_PKey);
            oDay.addProperty("Employee_Pkey", csEmployee_PKey);
            oDay.addProperty("TID_PKey", str(oTID, "TID_PKey"));
            oDay.addProperty("Status", "Pending");
            oDay.addProperty("BusDate", oBusDate.format(oDate));
            oDay.addProperty("BusNumDate", Long.parseLong(oBusDate.format(oNumDate)));
            oDay.add("BusDecTm", new JsonPrimitive(new BigDecimal(oStart.format(DateTimeFormatter.ofPattern("HH.mm")))));
            oDay.add("BusDateTm", new JsonPrimitive(decDateTime(oStart)));
            oDay.addProperty("BusEndDate", oEnd.format(oDate));
            oDay.addProperty("BusEndNumDate", Long.parseLong(oEnd.format(oNumDate)));
            oDay.add("BusEndDecTm", new JsonPrimitive(new BigDecimal(oEnd.format(DateTimeFormatter.ofPattern("HH.mm")))));
            oDay.add("BusEndDateTm", new JsonPrimitive(decDateTime(oEnd)));
            oDay.addProperty("StartDate", oNow.format(oDate));
            oDay.addProperty("StartNumDate", Long.parseLong(oNow.format(oNumDate)));
            oDay.add("StartDateTm", new JsonPrimitive(decDateTime(oNow)));
            oDay.addProperty("LastMod", now());
            touch("DailyJobs", oDay);
            rows("DailyJobs").add(oDay);
        }
        return reply(oReq, fn_DayData(oDay, oTID));
    }

    /** Saves the station settings sent; the terminal's name goes to its TID row. */
    private Object fn_UpdStationSetup(JsonElement oReq) throws Fault {
        JsonObject oTID = terminal(oReq);
        JsonObject oSetup = find("StationSetup", "TID_PKey", str(oTID, "TID_PKey"));
        if (oSetup == null) {
            throw new Fault("NORECORD", "No station setup found for this terminal.");
        }
        JsonObject oData = obj(obj(oReq).get("data"));
        for (Map.Entry<String, JsonElement> oField : oData.entrySet()) {
            if (!Arrays.asList("StationSetup_PKey", "TID_PKey", "TID_DispNm").contains(oField.getKey())) {
                oSetup.add(oField.getKey(), oField.getValue().deepCopy());
            }
        }
        oSetup.addProperty("LastMod", now());
        touch("StationSetup", oSetup);
        if (!str(oData, "TID_DispNm").trim().isEmpty()) {
            oTID.addProperty("TID_DispNm", str(oData, "TID_DispNm").trim());
            oTID.addProperty("TID_LastMod", now());
            touch("TID", oTID);
        }
        JsonObject oSaved = fn_Shape(oSetup, "mcMobStationSetup");
        oSaved.addProperty("TID_DispNm", str(oTID, "TID_DispNm"));
        return reply(oReq, oSaved);
    }

    /** Saves the printers sent (matched by key, else by printer type) to the terminal's printers. */
    private Object fn_UpdPrinterSetup(JsonElement oReq) throws Fault {
        JsonObject oTID = terminal(oReq);
        String csTID_PKey = str(oTID, "TID_PKey");
        JsonElement oData = obj(oReq).get("data");
        JsonArray arrSaved = new JsonArray();
        for (JsonElement oItem : oData != null && oData.isJsonArray() ? oData.getAsJsonArray() : new JsonArray()) {
            JsonObject oSent = obj(oItem);
            List<JsonObject> oMine = rows("StationPrinters", r -> str(r, "TID_PKey").equals(csTID_PKey));
            JsonObject oPrinter = oMine.stream().filter(r -> str(r, "StationPrinters_PKey").equals(str(oSent, "StationPrinters_PKey"))
                    && !str(r, "StationPrinters_PKey").isEmpty()).findFirst().orElse(
                    oMine.stream().filter(r -> str(r, "PrinterType").equalsIgnoreCase(str(oSent, "PrinterType"))).findFirst().orElse(null));
            if (oPrinter == null) {
                if (str(oSent, "PrinterType").isEmpty()) {
                    throw new Fault("FAILED", "Printer type is missing.");
                }
                oPrinter = new JsonObject();
                oPrinter.addProperty("StationPrinters_PKey", "SP-" + csTID_PKey + "-" + str(oSent, "PrinterType"));
                oPrinter.addProperty("Store_PKey", str(oTID, "Store_PKey"));
                oPrinter.addProperty("TID_PKey", csTID_PKey);
                oPrinter.addProperty("PrinterType", str(oSent, "PrinterType"));
                rows("StationPrinters").add(oPrinter);
            }
            for (String csField : new String[]{"PrinterName", "ModelName", "PrintFormat", "IsActive", "Language_Mode", "LastModBy"}) {
                if (oSent.has(csField)) {
                    oPrinter.addProperty(csField, str(oSent, csField));
                }
            }
            oPrinter.addProperty("LastMod", now());
            touch("StationPrinters", oPrinter);
            arrSaved.add(fn_Shape(oPrinter, "mcMobStationPrinters"));
        }
        return reply(oReq, arrSaved);
    }
}
