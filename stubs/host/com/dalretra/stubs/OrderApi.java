/*
 * Stand-in for the ordering part of the store's back-office API server (MobileService.svc): tables
 * and their status, orders (start, open, lock, save, delete lines, table moves, invoice and display
 * numbers, recall list), the sale menu, customers with their last orders, the loyalty card inquiry
 * and the kitchen tickets (KOT). It works on the rows of ApiServer.db (seed.json, seed-orders.json)
 * and on the orders it holds while running; ApiServer calls register() at start.
 * Rules kept here: a saved, active order occupies its table (a voided one frees it); opening an
 * order locks it to the caller's terminal, and a save from another terminal is refused with
 * LOCKEDBYOTHERTERMINAL; a save with Action KITCHENPRINT groups the lines due for the kitchen by
 * printer into new tickets, numbered per terminal and day, and hands them back marked for print;
 * a new order of a service with an auto-applied surcharge carries that surcharge (key and line).
 */
package com.dalretra.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OrderApi {

    private interface Handler {
        Object handle(JsonObject oReq, JsonObject oTID) throws Exception;
    }

    private final ApiServer m_oServer;
    private final Map<String, Long> m_oSeq;   // keys, display and invoice numbers
    private final Random m_oRandom = new Random();

    private OrderApi(ApiServer oServer) {
        m_oServer = oServer;
        m_oSeq = oServer.seq;
    }

    public static void register(ApiServer s) {
        OrderApi o = new OrderApi(s);
        o.s_Route("GetActiveTablesList", (q, t) -> o.fn_Tables(q, false));
        o.s_Route("GetActiveOrderTablesList", (q, t) -> o.fn_Tables(q, true));
        o.s_Route("AddWaiterOrder", (q, t) -> o.fn_AddWaiterOrder(q, t));
        o.s_Route("GetTableActiveOrderInfo", (q, t) -> o.fn_GetTableActiveOrderInfo(q, t));
        o.s_Route("GetWaiterOrderInfo", (q, t) -> o.fn_GetOrder(q, t));
        o.s_Route("GetOrderByPKey", (q, t) -> o.fn_GetOrder(q, t));
        o.s_Route("LockUnlockOrder", (q, t) -> o.fn_LockUnlockOrder(q, t));
        o.s_Route("SaveWaiterOrder", (q, t) -> o.fn_SaveWaiterOrder(q, t));
        o.s_Route("DeleteOrderItems", (q, t) -> o.fn_DeleteOrderItems(q, t));
        o.s_Route("UpdTableOrderStatus", (q, t) -> o.fn_UpdTableOrderStatus(q));
        o.s_Route("GetStoreNextInvoiceNo", (q, t) -> o.fn_GetStoreNextInvoiceNo(q));
        o.s_Route("GetTidDisplayNo", (q, t) -> o.fn_GetTidDisplayNo(q, t));
        o.s_Route("GetTidDisplayNoList", (q, t) -> o.fn_GetTidDisplayNoList(q, t));
        o.s_Route("SearchOrders", (q, t) -> o.fn_SearchOrders(q));
        o.s_Route("SearchStoreCategoryTypeForSale", (q, t) -> o.fn_CategoryTypes(q));
        o.s_Route("SearchStoreCategoryForSale", (q, t) -> o.fn_Categories(q));
        o.s_Route("SearchStoreItemForSale", (q, t) -> o.fn_SearchItems(q));
        o.s_Route("GetStoreItemInfoForSale", (q, t) -> o.fn_GetItem(q));
        o.s_Route("GetStoreItemInfoViaCodeForSale", (q, t) -> o.fn_GetItemViaCode(q));
        o.s_Route("GetStoreItemSizeForSale", (q, t) -> o.fn_GetItemSizes(q));
        o.s_Route("GetStoreItemKitList", (q, t) -> o.fn_GetItemKits(q));
        o.s_Route("GetAttrQuesList", (q, t) -> o.fn_GetAttrQues(q));
        o.s_Route("GetAttrOptList", (q, t) -> o.fn_GetAttrOpt(q));
        o.s_Route("SearchCnct", (q, t) -> o.fn_SearchCnct(q));
        o.s_Route("GetCnctLastOrdersInfo", (q, t) -> o.fn_GetCnctLastOrdersInfo(q));
        o.s_Route("LoyaltyCardBalanceInquiry", (q, t) -> o.fn_LoyaltyCardBalanceInquiry(q));
        o.s_Route("SearchKOT", (q, t) -> o.fn_SearchKOT(q));
        o.s_Route("GetKOTInfo", (q, t) -> o.fn_GetKOTInfo(q));
        o.s_Route("UpdateKOTStatus", (q, t) -> o.fn_UpdateKOTStatus(q, t));
        o.s_Route("UpdateOrderItemKitchenStatus", (q, t) -> o.fn_UpdateOrderItemKitchenStatus(q));
        o.s_Route("UpdatePrintFailedKOT", (q, t) -> o.fn_UpdatePrintFailedKOT(q));
    }

    // Every call needs a valid, unexpired API key (ApiServer refuses the others).
    private void s_Route(String csName, Handler oHandler) {
        m_oServer.route(csName, oReq -> {
            JsonObject q = ApiServer.obj(oReq);
            return oHandler.handle(q, m_oServer.terminal(q));
        });
    }

    //region TABLES
    private Object fn_Tables(JsonObject q, boolean blOnlyWithOrders) {
        String csStore = fn_S(fn_O(q, "search"), "Store_PKey");
        JsonArray oTables = new JsonArray();
        List<String> oGroupKeys = new ArrayList<>();
        for (JsonObject t : fn_Rows("Tables")) {
            if (fn_S(t, "Tables_Hidden").equals("Y") || !fn_SameStore(t, csStore)) continue;
            List<JsonObject> oOrders = fn_TableOrders(fn_S(t, "Tables_PKey"));
            if (blOnlyWithOrders && oOrders.isEmpty()) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"Tables_PKey", "TableGroup_PKey", "Tables_Name", "Tables_Image", "Tables_ResvPKeys"}) r.addProperty(k, fn_S(t, k));
            r.addProperty("Tables_IsNonTableImage", fn_S(t, "Tables_IsNonTableImage", "N"));
            r.addProperty("Tables_TotalSeat", fn_L(t, "Tables_TotalSeat"));
            r.addProperty("HasSeat", fn_S(t, "HasSeat", "N"));
            r.addProperty("Type", fn_S(t, "Type", "Table"));
            r.addProperty("MultiOrdOnTable", fn_S(fn_Service(fn_S(fn_Row("TableGroup", "TableGroup_PKey", fn_S(t, "TableGroup_PKey")), "TableGroup_Service")), "MultiOrdOnTable", "N"));
            r.addProperty("Tables_OrdersCnt", oOrders.size());
            StringBuilder sb = new StringBuilder();
            boolean blAllInvoiced = !oOrders.isEmpty();
            for (JsonObject o : oOrders) {
                sb.append(sb.length() > 0 ? "," : "").append(fn_S(o, "Orders_PKey"));
                blAllInvoiced &= !fn_S(o, "Invoice_PKey").isEmpty();
            }
            r.addProperty("Tables_OrdPKeys", sb.toString());
            r.addProperty("CurrStatus", oOrders.isEmpty() ? "Open" : blAllInvoiced ? "Invoiced" : "Active");
            r.addProperty("IsActive", false);
            oTables.add(r);
            if (!oGroupKeys.contains(fn_S(t, "TableGroup_PKey"))) oGroupKeys.add(fn_S(t, "TableGroup_PKey"));
        }
        JsonArray oGroups = new JsonArray();
        for (JsonObject g : fn_Rows("TableGroup")) {
            if (fn_S(g, "TableGroup_Hide").equals("Y") || !oGroupKeys.contains(fn_S(g, "TableGroup_PKey"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("TableGroup_PKey", fn_S(g, "TableGroup_PKey"));
            r.addProperty("TableGroup_Name", fn_S(g, "TableGroup_Name"));
            r.addProperty("TableGroup_TblType", fn_S(g, "TableGroup_TblType", "Matrix"));
            r.addProperty("Matrix_Type", fn_S(g, "Matrix_Type", "9_Rows"));
            r.addProperty("IsActive", false);
            oGroups.add(r);
        }
        if (oGroups.size() == 0) return fn_Fail(q, "NORECORD", blOnlyWithOrders ? "No table has an active order." : "No table found.");
        JsonObject d = new JsonObject();
        d.add("TableGroup", oGroups);
        d.add("Tables", oTables);
        return fn_Ok(q, d);
    }

    // The saved, active orders sitting on a table.
    private List<JsonObject> fn_TableOrders(String csTable) {
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject o : fn_Rows("Orders")) if (fn_IsOpen(o) && fn_S(o, "Table_PKey").equals(csTable)) oLst.add(o);
        return oLst;
    }

    private Object fn_UpdTableOrderStatus(JsonObject q) {
        JsonObject d = fn_O(q, "data");
        JsonObject o = fn_Order(fn_S(d, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        String csTable = fn_S(d, "Tables_PKey");
        switch (fn_S(d, "ActionName")) {
            case "CLEARTABLE":
                if (fn_S(o, "Table_PKey").equals(csTable)) {
                    o.addProperty("Table_PKey", "");
                    o.addProperty("Tables_Name", "");
                }
                break;
            case "CHANGETABLE":
                JsonObject t = fn_Row("Tables", "Tables_PKey", csTable);
                if (t == null) return fn_Fail(q, "NORECORD", "Table not found.");
                o.addProperty("Table_PKey", csTable);
                o.addProperty("Tables_Name", fn_S(t, "Tables_Name"));
                break;
            default:
                return fn_Fail(q, "FAILED", "Invalid action " + fn_S(d, "ActionName") + ".");
        }
        return fn_Ok(q, d);
    }
    //endregion

    //region ORDERS
    private Object fn_AddWaiterOrder(JsonObject q, JsonObject oTID) {
        JsonObject d = fn_O(q, "data");
        if (fn_Service(fn_S(d, "Service_Type")) == null) return fn_Fail(q, "FAILED", "Invalid service.");
        if (!fn_S(d, "Table_PKey").isEmpty() && fn_Row("Tables", "Tables_PKey", fn_S(d, "Table_PKey")) == null) return fn_Fail(q, "NORECORD", "Table not found.");
        return fn_Ok(q, fn_NewOrder(d, oTID).deepCopy());
    }

    // The table's active order, else the order started there and not saved yet, else a new one.
    private Object fn_GetTableActiveOrderInfo(JsonObject q, JsonObject oTID) {
        JsonObject d = fn_O(q, "data");
        String csTable = fn_S(d, "Table_PKey");
        if (fn_Row("Tables", "Tables_PKey", csTable) == null) return fn_Fail(q, "NORECORD", "Table not found.");
        List<JsonObject> oOpen = fn_TableOrders(csTable);
        JsonObject o = oOpen.isEmpty() ? null : oOpen.get(oOpen.size() - 1);
        if (o == null) {
            for (JsonObject p : fn_Rows("Orders"))
                if (fn_IsLive(p) && !fn_S(p, "IsSaved").equals("Y") && fn_S(p, "Table_PKey").equals(csTable)) o = p;
            if (o != null) o.addProperty("TotalSeat", fn_L(d, "TotalSeat"));
        }
        if (o == null) {
            if (fn_Service(fn_S(d, "Service_Type")) == null) return fn_Fail(q, "FAILED", "Invalid service.");
            o = fn_NewOrder(d, oTID);
        }
        s_Lock(o, oTID);
        return fn_Ok(q, o.deepCopy());
    }

    private JsonObject fn_NewOrder(JsonObject d, JsonObject oTID) {
        LocalDateTime dt = LocalDateTime.now();
        JsonObject oStore = fn_Row("Store", "Store_PKey", fn_S(d, "Store_PKey"));
        if (oStore == null) oStore = new JsonObject();
        JsonObject oSrv = fn_Service(fn_S(d, "Service_Type"));
        JsonObject oSetup = fn_Row("SystemSetup", "Store_PKey", fn_S(d, "Store_PKey"));
        JsonObject o = new JsonObject();
        o.addProperty("Orders_ID", fn_Next("Orders_ID"));
        o.addProperty("Orders_PKey", "ORD" + fn_Next("Orders_PKey"));
        o.addProperty("Orders_Disp_PKey", fn_S(fn_DispNo(oTID, "OrderDisplayNo", fn_NumDate(dt)), "DisplayText"));
        for (String k : new String[]{"Store_PKey", "Location_PKey", "YClose_PKey", "Create_Emp_PKey", "Create_Emp_Name", "Service_Type"}) o.addProperty(k, fn_S(d, k));
        o.addProperty("Location_Name", fn_S(fn_Row("Location", "Location_PKey", fn_S(d, "Location_PKey")), "Name"));
        o.addProperty("Mod_Emp_PKey", fn_S(d, "Create_Emp_PKey"));
        o.addProperty("Mod_Emp_Name", fn_S(d, "Create_Emp_Name"));
        o.addProperty("TID_PKey", fn_S(oTID, "TID_PKey"));
        o.addProperty("TID_DispNm", fn_S(oTID, "TID_DispNm"));
        o.addProperty("Table_PKey", fn_S(d, "Table_PKey"));
        o.addProperty("Tables_Name", fn_S(d, "Table_PKey").isEmpty() ? "" : fn_S(fn_Row("Tables", "Tables_PKey", fn_S(d, "Table_PKey")), "Tables_Name"));
        o.addProperty("TotalSeat", fn_L(d, "TotalSeat"));
        o.addProperty("Service_Code", fn_S(oSrv, "Service_Code"));
        o.addProperty("Service_Custom_Name", fn_S(oSrv, "Service_CustomName"));
        o.addProperty("Store_Type", fn_S(oStore, "Store_Type", "Restaurant"));
        o.addProperty("Store_Name", fn_S(oStore, "Store_Name"));
        o.addProperty("Store_BillingNm", fn_S(oStore, "Store_BillingNm"));
        o.addProperty("Country_Code", fn_S(oStore, "Country_Code"));
        o.addProperty("Currency_Code", fn_S(oStore, "Currency_Code"));
        o.addProperty("HasTax", fn_Rows("TaxRate").isEmpty() ? "N" : "Y");
        o.addProperty("RoundOffBy", fn_S(oSetup, "RoundOffBy", "NormalRounding"));
        o.addProperty("RoundOffDigit", fn_L(oSetup, "RoundOffDigit"));
        o.addProperty("TxnType_Code", "POSSale");
        o.addProperty("Type", "Order");
        o.addProperty("Date", dt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        o.addProperty("NumDate", fn_NumDate(dt));
        o.addProperty("Time", dt.format(DateTimeFormatter.ofPattern("hh:mm a")));
        o.addProperty("DecTime", fn_DecTime(dt));
        o.addProperty("CreateDt", dt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        o.addProperty("LastMod", fn_S(o, "CreateDt"));
        o.addProperty("IsActive", "Y");
        o.addProperty("Status_Code", "Pending");
        o.addProperty("IsSaved", "N");
        o.addProperty("FlagForDB", "X");
        for (String k : new String[]{"OrderItems", "KOT", "DiscountTxn", "DelRecords"}) o.add(k, new JsonArray());
        for (JsonObject s : fn_Rows("Surcharge"))
            if (fn_S(o, "Surcharge_PKey").isEmpty() && fn_S(s, "Surcharge_IsAutoApld").equals("Y") && !fn_S(s, "Surcharge_Hide").equals("Y")
                    && fn_SameStore(s, fn_S(o, "Store_PKey")) && fn_S(s, "Surcharge_OnType").equals(fn_S(o, "Service_Type"))) s_AddSurcharge(o, s);
        fn_Rows("Orders").add(o);
        return o;
    }

    // A service whose surcharge applies by itself starts its orders with the surcharge's line: its
    // rate and the rates of its tax group (the store's taxes on this service); the terminal works
    // the amount out from the items.
    private void s_AddSurcharge(JsonObject o, JsonObject s) {
        o.addProperty("Surcharge_PKey", fn_S(s, "Surcharge_PKey"));
        o.addProperty("Surcharge_Name", fn_S(s, "Surcharge_Name"));
        JsonObject l = new JsonObject();
        l.addProperty("OrderItems_PKey", fn_S(o, "Orders_PKey") + "-SC");
        l.addProperty("Group_OI_ID", fn_S(l, "OrderItems_PKey"));
        l.addProperty("Order_PKey", fn_S(o, "Orders_PKey"));
        for (String k : new String[]{"Store_PKey", "Location_PKey", "TID_PKey", "Create_Emp_PKey", "Service_Type"}) l.addProperty(k, fn_S(o, k));
        l.addProperty("Type", "SURCHARGE");
        l.addProperty("Name", fn_S(s, "Surcharge_Name"));
        l.addProperty("Quantity", 1);
        l.addProperty("ChargeBy", fn_S(s, "Surcharge_By", "P"));
        l.addProperty("ChargeRate", fn_D(s, "Surcharge_Rate"));
        l.addProperty("IsApldBD", fn_S(s, "Surcharge_IsApldBD", "N"));
        l.addProperty("HSN_Code", fn_S(s, "HSN_Code"));
        l.addProperty("Printer", "NA");
        l.addProperty("MarkForKP", "N");
        l.addProperty("TaxGroup_Pkey", fn_S(s, "TaxGroup_PKey"));
        l.addProperty("IsTaxApld", fn_S(s, "TaxGroup_PKey").isEmpty() ? "N" : "Y");
        for (JsonObject r : fn_Rows("TaxRate")) {
            if (!fn_S(r, "TaxGroup_PKey").equals(fn_S(s, "TaxGroup_PKey")) || fn_S(r, "Hide").equals("Y")
                    || !fn_S(fn_Row("StoreTax", "TaxType_Code", fn_S(r, "TaxType_Code")), "ApldOn" + fn_S(o, "Service_Type")).equals("Y")) continue;
            String n = fn_S(r, "TaxType_Code").toUpperCase().replace("TAX", "");
            l.addProperty("Tax" + n + "Rate", fn_D(r, "PerRate"));
            l.addProperty("IsTax" + n + "Included", fn_S(r, "IsIncluded", "N"));
        }
        l.addProperty("FlagForDB", "X");
        o.getAsJsonArray("OrderItems").add(l);
    }

    private Object fn_GetOrder(JsonObject q, JsonObject oTID) {
        JsonObject s = fn_O(q, "search");
        JsonObject o = fn_Order(fn_S(s, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        if (fn_IsLive(o)) {
            if (fn_S(s, "DoLockOrder").equals("Y")) s_Lock(o, oTID);
            else if (fn_S(s, "DoUnlockOrder").equals("Y") && !fn_LockedByOther(o, oTID)) s_Unlock(o);
        }
        return fn_Ok(q, o.deepCopy());
    }

    private Object fn_LockUnlockOrder(JsonObject q, JsonObject oTID) {
        JsonObject s = fn_O(q, "search");
        JsonObject o = fn_Order(fn_S(s, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        if (fn_S(s, "DoLockOrder").equals("Y")) s_Lock(o, oTID);
        else if (fn_S(s, "DoUnlockOrder").equals("Y")) {
            if (fn_LockedByOther(o, oTID)) return fn_Locked(q, o);
            s_Unlock(o);
        }
        JsonObject r = fn_Ok(q, null);
        r.addProperty("data", true);
        return r;
    }

    private Object fn_SaveWaiterOrder(JsonObject q, JsonObject oTID) {
        JsonObject oPost = fn_O(q, "data");
        JsonObject o = fn_Order(fn_S(oPost, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        if (fn_LockedByOther(o, oTID)) return fn_Locked(q, o);
        if (!fn_IsLive(o)) return fn_Fail(q, "FAILED", "Order is " + fn_S(o, "Status_Code") + ", it can not be changed.");

        JsonObject n = oPost.deepCopy();
        // Keys and numbers given by this server stay as they are.
        for (String k : new String[]{"Orders_ID", "Orders_Disp_PKey", "Store_PKey", "TID_PKey", "CreateDt", "Invoice_PKey", "Order_InvDate", "Order_InvNumDate", "Order_Inv_Sort"}) {
            if (o.has(k)) n.add(k, o.get(k));
        }
        // Tickets are kept by the server; only rows the terminal added or changed are taken.
        Map<String, JsonObject> oKOT = new LinkedHashMap<>();
        for (JsonObject k : fn_List(o, "KOT")) oKOT.put(fn_S(k, "KOT_PKey"), k);
        for (JsonObject k : fn_List(n, "KOT")) if (fn_In(fn_S(k, "FlagForDB"), "NEW", "UPD")) oKOT.put(fn_S(k, "KOT_PKey"), k);
        n.add("KOT", fn_Array(oKOT.values()));
        // Deletion records are a history: earlier ones stay, new ones are added.
        JsonArray oDel = new JsonArray();
        List<String> oDelKeys = new ArrayList<>();
        for (JsonObject r : fn_List(o, "DelRecords")) { oDel.add(r); oDelKeys.add(fn_S(r, "DelRecords_PKey")); }
        for (JsonObject r : fn_List(n, "DelRecords")) if (!oDelKeys.contains(fn_S(r, "DelRecords_PKey"))) oDel.add(r);
        n.add("DelRecords", oDel);
        // Lines of groups listed as deleted do not come back.
        List<String> oDeleted = Arrays.asList(fn_S(oPost, "DeletedOIPKeys").split(","));
        JsonArray oLines = new JsonArray();
        for (JsonObject l : fn_List(n, "OrderItems")) if (!oDeleted.contains(fn_S(l, "Group_OI_ID", "-")) && !oDeleted.contains(fn_S(l, "OrderItems_PKey", "-"))) oLines.add(l);
        n.add("OrderItems", oLines);

        n.addProperty("IsSaved", "Y");
        n.addProperty("LastMod", fn_Now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (fn_S(n, "Orders_IsLocked").equals("Y")) s_Lock(n, oTID);
        else s_Unlock(n);
        if (!fn_S(n, "Table_PKey").isEmpty()) n.addProperty("Tables_Name", fn_S(fn_Row("Tables", "Tables_PKey", fn_S(n, "Table_PKey")), "Tables_Name", fn_S(n, "Tables_Name")));

        List<JsonObject> oNewKOT = fn_S(fn_O(q, "request"), "Action").equals("KITCHENPRINT") ? fn_MakeKOTs(n, oTID) : new ArrayList<>();
        s_MarkSynced(n);
        List<JsonObject> oTbl = fn_Rows("Orders");
        oTbl.set(oTbl.indexOf(o), n);

        JsonObject oReply = n.deepCopy();
        for (JsonObject k : fn_List(oReply, "KOT")) {
            for (JsonObject c : oNewKOT) if (fn_S(c, "KOT_PKey").equals(fn_S(k, "KOT_PKey"))) k.addProperty("FlagForPrint", "Y");
        }
        System.out.println("[api] order " + fn_S(n, "Orders_PKey") + " saved by " + fn_S(oTID, "TID_DispNm") + ": " + oLines.size() + " lines, total " + fn_D(n, "GrandTotal")
                + ", status " + fn_S(n, "Status_Code") + (oNewKOT.isEmpty() ? "" : ", " + oNewKOT.size() + " new ticket(s)"));
        return fn_Ok(q, oReply);
    }

    // One new ticket per printer for the lines due for the kitchen (not held, not printed yet).
    private List<JsonObject> fn_MakeKOTs(JsonObject n, JsonObject oTID) {
        LocalDateTime dt = fn_Now();
        Map<String, JsonObject> oByType = new LinkedHashMap<>();
        JsonArray oKOT = n.getAsJsonArray("KOT");
        for (JsonObject l : fn_List(n, "OrderItems")) {
            String csPrinter = fn_S(l, "Printer");
            if (fn_D(l, "Quantity") <= 0 || csPrinter.isEmpty() || csPrinter.equalsIgnoreCase("NA")
                    || !fn_S(l, "MarkForKP").equalsIgnoreCase("Y") || !fn_S(l, "MarkForHold").equalsIgnoreCase("N")) continue;
            JsonObject k = oByType.get(csPrinter);
            if (k == null) {
                String csModule = csPrinter.equals("Kitchen") ? "KOT" : csPrinter.equals("Bar") ? "BOT" : csPrinter.equals("Salad") ? "SOT" : csPrinter.equals("Challan") ? "DOT" : "OOT";
                JsonObject oNo = fn_DispNo(oTID, csModule, fn_NumDate(dt));
                k = new JsonObject();
                k.addProperty("KOT_ID", fn_Next("KOT_ID"));
                k.addProperty("KOT_PKey", "KOT" + fn_Next("KOT_PKey"));
                for (String c : new String[]{"Store_PKey", "Orders_Disp_PKey", "SaveAsName", "Service_Code", "Service_Custom_Name"}) k.addProperty(c, fn_S(n, c));
                k.addProperty("TID_PKey", fn_S(oTID, "TID_PKey"));
                k.addProperty("TID_DispNm", fn_S(oTID, "TID_DispNm"));
                k.addProperty("Order_PKey", fn_S(n, "Orders_PKey"));
                k.addProperty("Employee_PKey", fn_S(n, "Mod_Emp_PKey"));
                k.addProperty("EmpDispNm", fn_S(n, "Mod_Emp_Name"));
                k.addProperty("Order_Type", fn_S(n, "Type"));
                k.addProperty("Order_ServiceType", fn_S(n, "Service_Type"));
                k.addProperty("Order_TableNm", fn_S(n, "Tables_Name"));
                k.addProperty("Type", csPrinter);
                k.addProperty("Day_Count", fn_L(oNo, "DisplayNumber"));
                k.addProperty("TicketToPrint", fn_S(oNo, "DisplayText"));
                k.addProperty("Status", "Pending");
                k.addProperty("PrepStatus", "Pending");
                k.addProperty("PrintCount", 1);
                k.addProperty("CreateDt", dt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                k.addProperty("CreateNumDt", fn_NumDate(dt));
                k.addProperty("CreateTm", dt.format(DateTimeFormatter.ofPattern("hh:mm a")));
                k.addProperty("CreateDecTm", fn_DecTime(dt));
                k.addProperty("LastModBy", fn_S(n, "Mod_Emp_Name"));
                oByType.put(csPrinter, k);
                oKOT.add(k);
                n.addProperty("K_PrintCnt", fn_L(n, "K_PrintCnt") + (oByType.size() == 1 ? 1 : 0));
                String csCnt = csModule.equals("KOT") ? "KOTCount" : csModule.equals("BOT") ? "BOTCount" : csModule.equals("SOT") ? "SOTCount" : csModule.equals("DOT") ? "ChallanCount" : "OthersCount";
                n.addProperty(csCnt, fn_L(n, csCnt) + 1);
            }
            l.addProperty("KOT_PKey", fn_S(k, "KOT_PKey"));
            l.addProperty("MarkForKP", "N");
            l.addProperty("KPCnt", fn_L(l, "KPCnt") + 1);
            l.addProperty("SendToKitchen", "Y");
            l.addProperty("KitchenStatus", "Pending");
        }
        if (!oByType.isEmpty()) n.addProperty("IsSendToKitchen", "Y");
        return new ArrayList<>(oByType.values());
    }

    private Object fn_DeleteOrderItems(JsonObject q, JsonObject oTID) {
        JsonObject s = fn_O(q, "search");
        JsonObject o = fn_Order(fn_S(s, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        if (fn_LockedByOther(o, oTID)) return fn_Locked(q, o);
        String csKey = fn_S(s, "OrderItems_PKey");
        JsonArray oKeep = new JsonArray();
        int iRemoved = 0;
        for (JsonObject l : fn_List(o, "OrderItems")) {
            if (csKey.equals(fn_S(l, "OrderItems_PKey")) || csKey.equals(fn_S(l, "Group_OI_ID")) || csKey.equals(fn_S(l, "Group_OI_Lvl_2_ID")) || csKey.equals(fn_S(l, "Group_OI_Lvl_3_ID"))) iRemoved++;
            else oKeep.add(l);
        }
        if (iRemoved == 0) return fn_Fail(q, "NORECORD", "Item not found on the order.");
        o.add("OrderItems", oKeep);
        JsonArray oTxn = new JsonArray();
        for (JsonObject t : fn_List(o, "DiscountTxn")) if (!csKey.equals(fn_S(t, "Module_LI_PKey"))) oTxn.add(t);
        o.add("DiscountTxn", oTxn);
        o.addProperty("DeletedOIPKeys", fn_S(o, "DeletedOIPKeys").isEmpty() ? csKey : fn_S(o, "DeletedOIPKeys") + "," + csKey);
        JsonObject r = fn_Ok(q, null);
        r.addProperty("data", true);
        return r;
    }

    private Object fn_GetStoreNextInvoiceNo(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        JsonObject o = fn_Order(fn_S(s, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        if (fn_S(o, "Invoice_PKey").isEmpty()) {
            LocalDateTime dt = fn_Now();
            long lNo = fn_Next("Invoice:" + fn_S(o, "Store_PKey"));
            o.addProperty("Invoice_PKey", "INV" + lNo);
            o.addProperty("Order_InvDate", dt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            o.addProperty("Order_InvNumDate", fn_NumDate(dt));
            o.addProperty("Order_Inv_Sort", lNo);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"Invoice_PKey", "Order_InvDate"}) d.addProperty(k, fn_S(o, k));
        d.addProperty("Order_InvNumDate", fn_L(o, "Order_InvNumDate"));
        d.addProperty("Order_Inv_Sort", fn_L(o, "Order_Inv_Sort"));
        d.addProperty("NextInvoiceNo", fn_L(o, "Order_Inv_Sort"));
        return fn_Ok(q, d);
    }

    private Object fn_SearchOrders(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject o : fn_Rows("Orders")) {
            if (!fn_SameStore(o, fn_S(s, "Store_PKey"))) continue;
            if (fn_S(s, "IsActive").equals("Y") ? !fn_IsOpen(o) : !fn_S(o, "IsSaved").equals("Y")) continue;
            if (!fn_S(s, "Employee_PKey").isEmpty() && !fn_S(s, "Employee_PKey").equals(fn_S(o, "Create_Emp_PKey"))) continue;
            if (!fn_S(s, "Tables_PKey").isEmpty() && !fn_S(s, "Tables_PKey").equals(fn_S(o, "Table_PKey"))) continue;
            if (fn_S(s, "GetTableOrders").equals("Y") && fn_S(o, "Table_PKey").isEmpty()) continue;
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonPrimitive()) r.add(e.getKey(), e.getValue());
            oLst.add(r);
        }
        oLst.sort(Comparator.comparingLong((JsonObject o) -> fn_L(o, "NumDate")).thenComparingDouble(o -> fn_D(o, "DecTime")).thenComparingLong(o -> fn_L(o, "Orders_ID")).reversed());
        return fn_Page(q, oLst, !fn_S(s, "PgMode").equals("A"));
    }

    private boolean fn_LockedByOther(JsonObject o, JsonObject oTID) {
        return fn_S(o, "Orders_IsLocked").equals("Y") && !fn_S(o, "Locked_TID_PKey").isEmpty() && !fn_S(o, "Locked_TID_PKey").equals(fn_S(oTID, "TID_PKey"));
    }

    private JsonObject fn_Locked(JsonObject q, JsonObject o) {
        return fn_Fail(q, "LOCKEDBYOTHERTERMINAL", "Order " + fn_S(o, "Orders_Disp_PKey") + " is in use on terminal " + fn_S(o, "Locked_TID_Name"));
    }

    private static void s_Lock(JsonObject o, JsonObject oTID) {
        o.addProperty("Orders_IsLocked", "Y");
        o.addProperty("Locked_TID_PKey", fn_S(oTID, "TID_PKey"));
        o.addProperty("Locked_TID_Name", fn_S(oTID, "TID_DispNm"));
    }

    private static void s_Unlock(JsonObject o) {
        o.addProperty("Orders_IsLocked", "N");
        o.addProperty("Locked_TID_PKey", "");
        o.addProperty("Locked_TID_Name", "");
    }

    // What the server holds is in step with its store: every row's flag goes back to "X".
    private static void s_MarkSynced(JsonObject n) {
        n.addProperty("FlagForDB", "X");
        for (String c : new String[]{"OrderItems", "KOT", "DiscountTxn", "ReservedTables"}) for (JsonObject r : fn_List(n, c)) r.addProperty("FlagForDB", "X");
        for (JsonObject k : fn_List(n, "KOT")) k.addProperty("FlagForPrint", "X");
    }

    // Not voided or closed.
    private static boolean fn_IsLive(JsonObject o) {
        return fn_S(o, "IsActive").equals("Y") && !fn_In(fn_S(o, "Status_Code"), "Void", "Cancelled", "Closed", "Settled");
    }

    private static boolean fn_IsOpen(JsonObject o) {
        return fn_IsLive(o) && fn_S(o, "IsSaved").equals("Y");
    }

    private JsonObject fn_Order(String csKey) {
        return csKey.isEmpty() ? null : fn_Row("Orders", "Orders_PKey", csKey);
    }
    //endregion

    //region DISPLAY NUMBERS
    private Object fn_GetTidDisplayNo(JsonObject q, JsonObject oTID) {
        JsonObject d = fn_O(q, "data");
        if (fn_S(d, "Module_Name").isEmpty() || String.valueOf(fn_L(d, "NumDate")).length() != 8) return fn_Fail(q, "FAILED", "Invalid module or date.");
        return fn_Ok(q, fn_DispNo(oTID, fn_S(d, "Module_Name"), fn_L(d, "NumDate")));
    }

    private Object fn_GetTidDisplayNoList(JsonObject q, JsonObject oTID) {
        JsonArray oLst = new JsonArray();
        for (JsonObject d : fn_List(q, "data")) {
            if (fn_S(d, "Module_Name").isEmpty()) return fn_Fail(q, "FAILED", "Invalid module.");
            oLst.add(fn_DispNo(oTID, fn_S(d, "Module_Name"), fn_L(d, "NumDate") > 0 ? fn_L(d, "NumDate") : fn_NumDate(fn_Now())));
        }
        return fn_Ok(q, oLst);
    }

    // Numbers run per terminal, module and day, e.g. "HK01-01/KOT/3".
    private JsonObject fn_DispNo(JsonObject oTID, String csModule, long lNumDate) {
        long lNo = fn_Next("Disp:" + fn_S(oTID, "TID_PKey") + ":" + csModule + ":" + lNumDate);
        String csPrefix = fn_S(oTID, "TID_MHCode");
        JsonObject r = new JsonObject();
        r.addProperty("Module_Name", csModule);
        r.addProperty("NumDate", lNumDate);
        r.addProperty("DisplayText", (csPrefix.isEmpty() ? "" : csPrefix + "/") + (csModule.equals("OrderDisplayNo") ? "ORD" : csModule) + "/" + lNo);
        r.addProperty("DisplayNumber", lNo);
        r.addProperty("DisplaySort", lNumDate * 10000.0 + lNo);
        return r;
    }
    //endregion

    //region MENU
    private Object fn_CategoryTypes(JsonObject q) {
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject t : fn_Rows("StoreCategoryType")) {
            if (fn_S(t, "StoreCategoryType_Hide").equals("Y")) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"StoreCategoryType_PKey", "StoreCategoryType_Name", "StoreCategoryType_AltNm", "StoreCategoryType_SortOrder"}) r.addProperty(k, fn_S(t, k));
            r.addProperty("IsActive", false);
            oLst.add(r);
        }
        oLst.sort(Comparator.comparingDouble(r -> fn_D(r, "StoreCategoryType_SortOrder")));
        return fn_Page(q, oLst, false);
    }

    private Object fn_Categories(JsonObject q) {
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject c : fn_Rows("StoreCategory")) {
            if (fn_S(c, "StoreCategory_Hide").equals("Y")) continue;
            JsonObject r = c.deepCopy();
            r.addProperty("StoreCategoryType_Name", fn_S(fn_Row("StoreCategoryType", "StoreCategoryType_PKey", fn_S(c, "StoreCategoryType_PKey")), "StoreCategoryType_Name"));
            int iCnt = 0;
            for (JsonObject i : fn_SaleItems()) if (fn_S(i, "StoreCategory_PKey").equals(fn_S(c, "StoreCategory_PKey"))) iCnt++;
            r.addProperty("ItemCount", iCnt);
            r.addProperty("IsActive", false);
            oLst.add(r);
        }
        oLst.sort(Comparator.comparingDouble((JsonObject r) -> fn_D(fn_Row("StoreCategoryType", "StoreCategoryType_PKey", fn_S(r, "StoreCategoryType_PKey")), "StoreCategoryType_SortOrder"))
                .thenComparingDouble(r -> fn_D(r, "SortOrder")));
        return fn_Page(q, oLst, false);
    }

    private Object fn_SearchItems(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        String csText = fn_S(s, "Searchcode").trim().toLowerCase();
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject i : fn_SaleItems()) {
            JsonObject r = fn_ItemForSale(i);
            if (!fn_S(s, "StoreCategoryType_PKey").isEmpty() && !fn_S(s, "StoreCategoryType_PKey").equals(fn_S(r, "StoreCategoryType_PKey"))) continue;
            if (!fn_S(s, "StoreCategory_PKey").isEmpty() && !fn_S(s, "StoreCategory_PKey").equals(fn_S(r, "StoreCategory_PKey"))) continue;
            if (!fn_S(s, "Barcode").isEmpty() && !fn_S(s, "Barcode").equals(fn_S(r, "Barcode"))) continue;
            if (!csText.isEmpty() && !fn_S(r, "StoreItem_Name").toLowerCase().contains(csText) && !fn_S(r, "StoreItem_Code").equalsIgnoreCase(csText)) continue;
            oLst.add(r);
        }
        oLst.sort(Comparator.comparingDouble((JsonObject r) -> fn_D(r, "StoreCategory_SortOrder")).thenComparingDouble(r -> fn_D(r, "SortOrder")));
        return oLst.isEmpty() ? fn_Ok(q, null) : fn_Page(q, oLst, false);
    }

    private Object fn_GetItem(JsonObject q) {
        JsonObject i = fn_SaleItem(fn_S(fn_O(q, "search"), "StoreItem_PKey"));
        return i == null ? fn_Fail(q, "NORECORD", "Item not found.") : fn_Ok(q, fn_ItemForSale(i));
    }

    private Object fn_GetItemViaCode(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        String csCode = fn_S(s, "Searchcode").trim();
        String csBarcode = fn_S(s, "Barcode").trim();
        JsonArray oLst = new JsonArray();
        for (JsonObject i : fn_SaleItems()) {
            boolean bl = !csCode.isEmpty() && csCode.equalsIgnoreCase(fn_S(i, "StoreItem_Code"));
            for (String b : new String[]{csCode, csBarcode}) {
                if (b.isEmpty()) continue;
                bl |= b.equals(fn_S(i, "Barcode")) || b.equals(fn_S(i, "OEMBarcode"));
                for (JsonObject z : fn_Rows("StoreItemSize")) bl |= fn_S(z, "StoreItem_PKey").equals(fn_S(i, "StoreItem_PKey")) && b.equals(fn_S(z, "SizeBarcode"));
            }
            if (bl) oLst.add(fn_ItemForSale(i));
        }
        return fn_Ok(q, oLst.size() == 0 ? null : oLst);
    }

    private Object fn_GetItemSizes(JsonObject q) {
        String csItem = fn_S(fn_O(q, "search"), "StoreItem_PKey");
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject z : fn_Rows("StoreItemSize")) {
            if (!fn_S(z, "StoreItem_PKey").equals(csItem) || fn_S(z, "StoreItemSize_Hide").equals("Y")) continue;
            JsonObject r = z.deepCopy();
            if (fn_S(r, "SizeDispName").isEmpty()) r.addProperty("SizeDispName", fn_S(z, "StoreItemSize_Name"));
            s_SalePrices(r, "POSCost", "Srv%dCost");
            oLst.add(r);
        }
        if (oLst.isEmpty()) return fn_Fail(q, "NORECORD", "No size found for this item.");
        oLst.sort(Comparator.comparingDouble(r -> fn_D(r, "SeqNo")));
        return fn_Page(q, oLst, false);
    }

    private Object fn_GetItemKits(JsonObject q) {
        String csItem = fn_S(fn_O(q, "search"), "StoreItem_PKey");
        if (fn_SaleItem(csItem) == null) return fn_Fail(q, "NORECORD", "Item not found.");
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject k : fn_Rows("StoreItemKit")) {
            if (!fn_S(k, "P_StoreItem_PKey").equals(csItem) || fn_S(k, "Hide").equals("Y")) continue;
            JsonObject r = k.deepCopy();
            JsonObject c = fn_Row("StoreItem", "StoreItem_PKey", fn_S(k, "C_StoreItem_PKey"));
            if (c != null) {
                String[][] oMap = {{"C_StoreItem_Name", "StoreItem_Name"}, {"C_StoreItem_AltNm", "AltNm"}, {"C_StoreItem_KitchenDispNm", "KitchenDispNm"},
                        {"C_StoreCategory_PKey", "StoreCategory_PKey"}, {"C_StoreCategory_Name", "StoreCategory_Name"}, {"C_StoreCategoryType_PKey", "StoreCategoryType_PKey"},
                        {"C_Printer", "Printer"}, {"C_StoreItem_Type", "StoreItem_Type"}, {"C_SaleUOM", "SaleUOM"}, {"C_InventoryMode", "InventoryMode"}};
                for (String[] m : oMap) if (fn_S(r, m[0]).isEmpty() && !fn_S(c, m[1]).isEmpty()) r.addProperty(m[0], fn_S(c, m[1]));
            }
            r.addProperty("AddToCart", "N");
            oLst.add(r);
        }
        oLst.sort(Comparator.comparingDouble((JsonObject r) -> fn_D(r, "Level")).thenComparingDouble(r -> fn_D(r, "SortOrder")));
        return fn_Page(q, oLst, false);
    }

    // First-level questions of the option groups linked to the item (or to its category).
    private Object fn_GetAttrQues(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        JsonObject oItem = fn_Row("StoreItem", "StoreItem_PKey", fn_S(s, "StoreItem_PKey"));
        String csCategory = oItem != null ? fn_S(oItem, "StoreCategory_PKey") : fn_S(s, "StoreCategory_PKey");
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject a : fn_ItemAttributes(fn_S(s, "StoreItem_PKey"), csCategory)) {
            List<JsonObject> oQues = new ArrayList<>();
            for (JsonObject r : fn_Rows("AttrQues"))
                if (fn_S(r, "AttributeGroup_PKey").equals(fn_S(a, "AttributeGroup_PKey")) && !fn_S(r, "AttrQues_Hide").equals("Y") && fn_L(r, "AttrQues_Level") <= 1) oQues.add(r);
            oQues.sort(Comparator.comparingDouble(r -> fn_D(r, "AttrQues_SortOrder")));
            oLst.addAll(oQues);
        }
        return fn_Page(q, oLst, false);
    }

    private Object fn_GetAttrOpt(JsonObject q) {
        JsonObject oQues = fn_Row("AttrQues", "AttrQues_PKey", fn_S(fn_O(q, "search"), "AttrQues_PKey"));
        if (oQues == null) return fn_Fail(q, "NORECORD", "Question not found.");
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject a : fn_Rows("AttrOpt")) {
            if (!fn_S(a, "AttrQues_PKey").equals(fn_S(oQues, "AttrQues_PKey")) || fn_S(a, "AttrOpt_Hide").equals("Y")) continue;
            JsonObject r = a.deepCopy();
            JsonObject m = fn_Row("Modifier", "Modifier_PKey", fn_S(a, "Modifier_PKey"));
            if (m != null) for (String k : new String[]{"Modifier_Name", "Modifier_KitchenDispNm", "Modifier_AltNm", "Modifier_Printer", "ModifierType_PKey"})
                if (fn_S(r, k).isEmpty()) r.addProperty(k, fn_S(m, k));
            if (fn_S(r, "AttrQues_ViewType").isEmpty()) r.addProperty("AttrQues_ViewType", fn_S(oQues, "AttrQues_ViewType"));
            r.addProperty("IsMarked", false);
            oLst.add(r);
        }
        oLst.sort(Comparator.comparingDouble(r -> fn_D(r, "AttrOpt_SortOrder")));
        return fn_Page(q, oLst, false);
    }

    private List<JsonObject> fn_ItemAttributes(String csItem, String csCategory) {
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject a : fn_Rows("ItemAttribute")) {
            if (fn_S(a, "ItemAttribute_Hide").equals("Y")) continue;
            if (csItem.isEmpty() ? fn_S(a, "StoreItem_PKey").isEmpty() && fn_S(a, "StoreCategory_PKey").equals(csCategory)
                    : fn_S(a, "StoreItem_PKey").equals(csItem) || fn_S(a, "StoreItem_PKey").isEmpty() && !csCategory.isEmpty() && fn_S(a, "StoreCategory_PKey").equals(csCategory)) oLst.add(a);
        }
        oLst.sort(Comparator.comparingDouble(a -> fn_D(a, "ItemAttribute_SortOrder")));
        return oLst;
    }

    private List<JsonObject> fn_SaleItems() {
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject i : fn_Rows("StoreItem"))
            if (!fn_S(i, "StoreItem_Hide").equals("Y") && fn_S(i, "StoreItem_ProcStatus", "Active").equals("Active")) oLst.add(i);
        return oLst;
    }

    private JsonObject fn_SaleItem(String csKey) {
        for (JsonObject i : fn_SaleItems()) if (fn_S(i, "StoreItem_PKey").equals(csKey)) return i;
        return null;
    }

    // An item as sold: its category names, the prices and printer it sells with, its question count.
    private JsonObject fn_ItemForSale(JsonObject i) {
        JsonObject r = i.deepCopy();
        JsonObject c = fn_Row("StoreCategory", "StoreCategory_PKey", fn_S(i, "StoreCategory_PKey"));
        if (c != null) {
            r.addProperty("StoreCategory_Name", fn_S(c, "StoreCategory_Name"));
            r.addProperty("StoreCategory_AltNm", fn_S(c, "StoreCategory_AltNm"));
            r.addProperty("StoreCategory_SortOrder", fn_L(c, "SortOrder"));
            r.addProperty("StoreCategoryType_PKey", fn_S(c, "StoreCategoryType_PKey"));
        }
        JsonObject t = fn_Row("StoreCategoryType", "StoreCategoryType_PKey", fn_S(r, "StoreCategoryType_PKey"));
        r.addProperty("StoreCategoryType_Name", fn_S(t, "StoreCategoryType_Name"));
        r.addProperty("StoreCategoryType_AltNm", fn_S(t, "StoreCategoryType_AltNm"));
        r.addProperty("Location_Name", fn_S(fn_Row("Location", "Location_PKey", fn_S(i, "Location_PKey")), "Name"));
        s_SalePrices(r, "POSPrice", "Srv%dPrice");
        r.addProperty("Sale_Printer", fn_S(i, "spi_Printer").isEmpty() ? fn_S(i, "Printer", "Kitchen") : fn_S(i, "spi_Printer"));
        r.addProperty("Sale_PrintCode", fn_S(i, "spc_PrintCode").isEmpty() ? fn_S(i, "PrintCode", fn_S(c, "PrintCode")) : fn_S(i, "spc_PrintCode"));
        int iQues = 0;
        for (JsonObject a : fn_ItemAttributes(fn_S(i, "StoreItem_PKey"), fn_S(i, "StoreCategory_PKey")))
            for (JsonObject qq : fn_Rows("AttrQues"))
                if (fn_S(qq, "AttributeGroup_PKey").equals(fn_S(a, "AttributeGroup_PKey")) && !fn_S(qq, "AttrQues_Hide").equals("Y") && fn_L(qq, "AttrQues_Level") <= 1) iQues++;
        r.addProperty("QuesCount", iQues);
        r.addProperty("StoreItem_HasOptions", iQues > 0 ? "Y" : "N");
        r.addProperty("ItemCount_Cart", 0);
        return r;
    }

    // Sale price per service: the profile price (spi_) when set, else the list price.
    private static void s_SalePrices(JsonObject r, String csPOS, String csSrv) {
        r.addProperty("Sale_POSPrice", fn_D(r, "spi_POSPrice") > 0 ? fn_D(r, "spi_POSPrice") : fn_D(r, csPOS));
        r.addProperty("POSAmt", fn_D(r, "Sale_POSPrice"));
        for (int n = 1; n <= 6; n++) {
            double dl = fn_D(r, "spi_Srv" + n + "Price") > 0 ? fn_D(r, "spi_Srv" + n + "Price") : fn_D(r, String.format(csSrv, n));
            r.addProperty("Sale_Srv" + n + "Price", dl);
            r.addProperty("Srv" + n + "Amt", dl);
        }
    }
    //endregion

    //region CUSTOMERS AND CARDS
    // Name parts and mobile are matched as given parts of the customer's; pages of RowCount from CurRow.
    private Object fn_SearchCnct(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        String csFirst = fn_S(s, "FirstName").trim().toLowerCase(), csLast = fn_S(s, "LastName").trim().toLowerCase(), csMobile = fn_S(s, "Mobile").trim();
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject c : fn_Rows("Cnct")) {
            if (fn_S(c, "Hide").equals("Y") || !fn_S(s, "Cnct_Type").isEmpty() && !fn_S(s, "Cnct_Type").equals(fn_S(c, "Cnct_Type"))) continue;
            if (!csFirst.isEmpty() && !fn_S(c, "FirstName").toLowerCase().contains(csFirst)) continue;
            if (!csLast.isEmpty() && !fn_S(c, "LastName").toLowerCase().contains(csLast)) continue;
            if (!csMobile.isEmpty() && !fn_S(c, "Mobile").contains(csMobile) && !fn_S(c, "Phone").contains(csMobile)) continue;
            JsonObject r = c.deepCopy();
            if (fn_S(r, "DispNm").isEmpty()) r.addProperty("DispNm", (fn_S(c, "FirstName") + " " + fn_S(c, "LastName")).trim());
            if (fn_S(r, "BillDispNm").isEmpty()) r.addProperty("BillDispNm", fn_S(r, "DispNm"));
            r.addProperty("Addr_PKey", fn_S(c, "Cnct_Addr_Pkey"));
            oLst.add(r);
        }
        if (oLst.isEmpty()) return fn_Fail(q, "NORECORD", "No customer found.");
        oLst.sort(Comparator.comparing((JsonObject r) -> fn_S(r, "DispNm").toLowerCase()));
        return fn_Page(q, oLst, true);
    }

    private Object fn_GetCnctLastOrdersInfo(JsonObject q) {
        String csCnct = fn_S(fn_O(q, "search"), "Cnct_PKey");
        List<JsonObject> oOrders = new ArrayList<>();
        for (JsonObject o : fn_Rows("Orders"))
            if (!csCnct.isEmpty() && fn_S(o, "Customer_PKey").equals(csCnct) && fn_S(o, "IsSaved").equals("Y") && !fn_In(fn_S(o, "Status_Code"), "Void", "Cancelled")) oOrders.add(o);
        if (oOrders.isEmpty()) return fn_Fail(q, "NORECORD", "No previous order found.");
        oOrders.sort(Comparator.comparingLong((JsonObject o) -> fn_L(o, "NumDate")).thenComparingDouble(o -> fn_D(o, "DecTime")));
        JsonObject oLast = oOrders.get(oOrders.size() - 1);

        JsonObject oOrd = new JsonObject();
        for (String k : new String[]{"Orders_PKey", "Orders_Disp_PKey", "Tables_Name", "Date"}) oOrd.addProperty(k, fn_S(oLast, k));
        oOrd.addProperty("TotalSeat", fn_L(oLast, "TotalSeat"));
        oOrd.addProperty("NumDate", fn_L(oLast, "NumDate"));
        oOrd.addProperty("TotalPay", fn_D(oLast, "TotalPay"));
        JsonArray oItems = new JsonArray();
        for (JsonObject l : fn_List(oLast, "OrderItems")) if (fn_S(l, "Type").equalsIgnoreCase("ITEM")) oItems.add(fn_CnctItem(l, 1, fn_D(l, "Quantity")));
        oOrd.add("OrderItems", oItems);

        // Items most often ordered, by the number of orders holding them, then by quantity.
        Map<String, JsonObject> oFreq = new LinkedHashMap<>();
        for (JsonObject o : oOrders) {
            List<String> oSeen = new ArrayList<>();
            for (JsonObject l : fn_List(o, "OrderItems")) {
                if (!fn_S(l, "Type").equalsIgnoreCase("ITEM")) continue;
                String k = fn_S(l, "StoreItem_PKey", fn_S(l, "Name"));
                JsonObject f = oFreq.computeIfAbsent(k, x -> fn_CnctItem(l, 0, 0));
                if (!oSeen.contains(k)) { f.addProperty("ItemCount", fn_L(f, "ItemCount") + 1); oSeen.add(k); }
                f.addProperty("Quantity", fn_D(f, "Quantity") + fn_D(l, "Quantity"));
            }
        }
        List<JsonObject> oFreqLst = new ArrayList<>(oFreq.values());
        oFreqLst.sort(Comparator.comparingLong((JsonObject f) -> fn_L(f, "ItemCount")).thenComparingDouble(f -> fn_D(f, "Quantity")).reversed());

        JsonObject d = new JsonObject();
        d.add("Orders", oOrd);
        d.add("FrequentOrderItems", fn_Array(oFreqLst.subList(0, Math.min(5, oFreqLst.size()))));
        JsonObject oReview = null;
        for (JsonObject r : fn_Rows("Review"))
            if (fn_S(r, "Customer_PKey").equals(csCnct) && (oReview == null || fn_L(r, "Review_NumDt") >= fn_L(oReview, "Review_NumDt"))) oReview = r;
        if (oReview != null) {
            JsonObject r = new JsonObject();
            r.addProperty("Review_PKey", fn_S(oReview, "Review_PKey"));
            r.addProperty("Review_Comment", fn_S(oReview, "Review_Comment"));
            r.addProperty("Review_Rating", fn_D(oReview, "Review_Rating"));
            r.addProperty("Review_IsNegative", fn_D(oReview, "Review_Rating") < 3 ? "Y" : "N");
            d.add("Review", r);
        }
        return fn_Ok(q, d);
    }

    private static JsonObject fn_CnctItem(JsonObject l, long lCount, double dlQty) {
        JsonObject r = new JsonObject();
        r.addProperty("OrderItems_PKey", fn_S(l, "OrderItems_PKey"));
        r.addProperty("Name", fn_S(l, "Name"));
        r.addProperty("ItemCount", lCount);
        r.addProperty("Quantity", dlQty);
        return r;
    }

    // The card with its balance and open coupons; a card that asks for an OTP on balance inquiry
    // gets a new one (valid 10 minutes) when the terminal asks to generate it.
    private Object fn_LoyaltyCardBalanceInquiry(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        String csNo = fn_S(s, "CardNo").trim();
        JsonObject oCard = null;
        for (JsonObject c : fn_Rows("LoyaltyCard")) if (!csNo.isEmpty() && (csNo.equals(fn_S(c, "StoreCard_No")) || csNo.equals(fn_S(c, "CardDispNo")))) oCard = c;
        if (oCard == null) return fn_Fail(q, "NORECORD", "Invalid card number " + csNo + ".");
        if (!fn_S(oCard, "StoreCard_Pin").isEmpty() && !fn_S(oCard, "StoreCard_Pin").equals(fn_S(s, "PIN").trim())) return fn_Fail(q, "FAILED", "Invalid card PIN.");
        LocalDateTime dt = fn_Now();
        if (fn_S(oCard, "CanExpire").equals("Y") && fn_L(oCard, "ExpiryNumDt") > 0 && fn_L(oCard, "ExpiryNumDt") < fn_NumDate(dt)) oCard.addProperty("StoreCard_Status", "Expired");
        if (fn_S(oCard, "OTPForBalnEnq").equals("Y") && fn_S(s, "GenerateOTP").equals("Y")) {
            oCard.addProperty("OTP", String.format("%06d", m_oRandom.nextInt(1000000)));
            oCard.addProperty("OTPExpiryOn", Double.parseDouble(dt.plusMinutes(10).format(DateTimeFormatter.ofPattern("yyyyMMdd.HHmm"))));
            System.out.println("[api] OTP for card " + csNo + " sent to mobile " + fn_S(oCard, "MobileNo") + ": " + fn_S(oCard, "OTP"));
        }
        JsonObject r = oCard.deepCopy();
        r.remove("StoreCard_Pin");
        JsonArray oCoupons = new JsonArray();
        for (JsonObject c : fn_List(oCard, "Coupon")) {
            if (fn_S(c, "Coupon_Hide").equals("Y") || fn_In(fn_S(c, "DiscCouponStatus"), "Used", "Redeemed", "Cancelled")) continue;
            if (fn_S(c, "Coupon_CanExpire").equals("Y") && fn_L(c, "Coupon_ExpiryDt") > 0 && fn_L(c, "Coupon_ExpiryDt") < fn_NumDate(dt)) continue;
            JsonObject x = c.deepCopy();
            JsonObject oDisc = fn_Row("Discount", "Discount_PKey", fn_S(c, "Discount_PKey"));
            if (oDisc == null) continue;
            for (String k : new String[]{"Discount_Type", "Discount_Name", "Discount_Descr", "Discount_By", "Discount_IsExcldNew", "Store_PKey",
                    "Discount_Rate", "Discount_OnAbove", "Discount_MaxAmt", "Discount_Sort"}) if (oDisc.has(k)) x.add(k, oDisc.get(k));
            oCoupons.add(x);
        }
        r.remove("Coupon");
        if (oCoupons.size() > 0) r.add("Coupon", oCoupons);
        return fn_Ok(q, r);
    }
    //endregion

    //region KITCHEN TICKETS
    private Object fn_SearchKOT(JsonObject q) {
        JsonObject s = fn_O(q, "search");
        List<JsonObject> oLst = new ArrayList<>();
        for (JsonObject o : fn_Rows("Orders")) {
            if (!fn_SameStore(o, fn_S(s, "Store_PKey")) || !fn_S(s, "Orders_PKey").isEmpty() && !fn_S(s, "Orders_PKey").equals(fn_S(o, "Orders_PKey"))) continue;
            for (JsonObject k : fn_List(o, "KOT")) if (fn_S(s, "Status").isEmpty() || fn_S(s, "Status").equals(fn_S(k, "Status"))) oLst.add(k.deepCopy());
        }
        oLst.sort(Comparator.comparingLong((JsonObject k) -> fn_L(k, "CreateNumDt")).thenComparingDouble(k -> fn_D(k, "CreateDecTm")).thenComparingLong(k -> fn_L(k, "KOT_ID")).reversed());
        return fn_Page(q, oLst, !fn_S(s, "PgMode").equals("A"));
    }

    private Object fn_GetKOTInfo(JsonObject q) {
        JsonObject[] k = fn_KOT(fn_S(fn_O(q, "search"), "KOT_PKey"));
        return k == null ? fn_Fail(q, "NORECORD", "Ticket not found.") : fn_Ok(q, k[1].deepCopy());
    }

    private Object fn_UpdateKOTStatus(JsonObject q, JsonObject oTID) {
        JsonObject d = fn_O(q, "data");
        JsonObject[] ok = fn_KOT(fn_S(fn_O(q, "search"), "KOT_PKey"));
        if (ok == null) return fn_Fail(q, "NORECORD", "Ticket not found.");
        JsonObject o = ok[0], k = ok[1];
        LocalDateTime dt = fn_Now();
        String csStatus = fn_S(d, "Status", fn_S(k, "Status"));
        k.addProperty("Status", csStatus);
        k.addProperty("Prep_Note", fn_S(d, "Prep_Note"));
        k.addProperty("Prep_Employee_PKey", fn_S(d, "Prep_Employee_PKey"));
        k.addProperty("Prep_EmpDispNm", fn_S(d, "Prep_EmpDispNm"));
        k.addProperty("Prep_TID_PKey", fn_S(oTID, "TID_PKey"));
        k.addProperty("Prep_TID_DispNm", fn_S(oTID, "TID_DispNm"));
        k.addProperty("PrepDate", dt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        k.addProperty("PrepNumDate", fn_NumDate(dt));
        k.addProperty("PrepTime", dt.format(DateTimeFormatter.ofPattern("hh:mm a")));
        k.addProperty("PrepDecTm", fn_DecTime(dt));
        if (csStatus.equals("Cancelled")) {
            // Lines of a cancelled ticket wait for the kitchen again.
            for (JsonObject l : fn_List(o, "OrderItems")) {
                if (!fn_S(l, "KOT_PKey").equals(fn_S(k, "KOT_PKey"))) continue;
                l.addProperty("MarkForKP", "Y");
                l.addProperty("KPCnt", fn_L(l, "KPCnt") - 1);
                l.addProperty("SendToKitchen", "N");
                l.addProperty("KOT_PKey", "");
            }
            o.addProperty("K_PrintCnt", fn_L(o, "K_PrintCnt") - 1);
        }
        return fn_Ok(q, k.deepCopy());
    }

    private Object fn_UpdateOrderItemKitchenStatus(JsonObject q) {
        String csKey = fn_S(fn_O(q, "search"), "OrderItems_PKey");
        for (JsonObject o : fn_Rows("Orders")) {
            for (JsonObject l : fn_List(o, "OrderItems")) {
                if (csKey.isEmpty() || !fn_S(l, "OrderItems_PKey").equals(csKey)) continue;
                l.addProperty("KitchenStatus", fn_S(fn_O(q, "data"), "KitchenStatus", fn_S(l, "KitchenStatus")));
                return fn_Ok(q, l.deepCopy());
            }
        }
        return fn_Fail(q, "NORECORD", "Order item not found.");
    }

    // Tickets that did not reach the printer: their lines wait for the kitchen again.
    private Object fn_UpdatePrintFailedKOT(JsonObject q) {
        JsonObject d = fn_O(q, "data");
        JsonObject o = fn_Order(fn_S(d, "Orders_PKey"));
        if (o == null) return fn_Fail(q, "NORECORD", "Order not found.");
        StringBuilder sb = new StringBuilder();
        for (String csKey : fn_S(d, "KOT_PKeys").split(",")) {
            for (JsonObject k : fn_List(o, "KOT")) {
                if (csKey.isEmpty() || !fn_S(k, "KOT_PKey").equals(csKey)) continue;
                k.addProperty("Status", "PrintFailed");
                k.addProperty("PrintCount", Math.max(0, fn_L(k, "PrintCount") - 1));
                k.addProperty("LastModBy", fn_S(d, "LastModBy"));
                sb.append(sb.length() > 0 ? "," : "").append(csKey);
                for (JsonObject l : fn_List(o, "OrderItems")) {
                    if (!fn_S(l, "KOT_PKey").equals(csKey) || fn_L(l, "KPCnt") <= 0) continue;
                    l.addProperty("KOT_PKey", "");
                    l.addProperty("KPCnt", fn_L(l, "KPCnt") - 1);
                    l.addProperty("MarkForKP", "Y");
                    l.addProperty("SendToKitchen", "N");
                }
            }
        }
        if (sb.length() == 0) return fn_Fail(q, "NORECORD", "Ticket not found.");
        System.out.println("[api] order " + fn_S(o, "Orders_PKey") + ": ticket(s) " + sb + " failed to print");
        JsonObject r = new JsonObject();
        r.addProperty("Orders_PKey", fn_S(o, "Orders_PKey"));
        r.addProperty("KOT_PKeys", sb.toString());
        r.addProperty("LastModBy", fn_S(d, "LastModBy"));
        return fn_Ok(q, r);
    }

    // {order, ticket}
    private JsonObject[] fn_KOT(String csKey) {
        for (JsonObject o : fn_Rows("Orders"))
            for (JsonObject k : fn_List(o, "KOT")) if (!csKey.isEmpty() && fn_S(k, "KOT_PKey").equals(csKey)) return new JsonObject[]{o, k};
        return null;
    }
    //endregion

    //region HELPERS
    private JsonObject fn_Ok(JsonObject q, JsonElement oData) {
        JsonObject r = fn_Envelope(q);
        if (oData != null) r.add("data", oData);
        r.add("response", ApiServer.response("SUCCESS", "SUCCESS", "Success"));
        return r;
    }

    private JsonObject fn_Fail(JsonObject q, String csCode, String csMessage) {
        JsonObject r = fn_Envelope(q);
        r.add("response", ApiServer.response("FAILED", csCode, csMessage));
        return r;
    }

    private static JsonObject fn_Envelope(JsonObject q) {
        JsonObject r = new JsonObject();
        if (q.has("request") && q.get("request").isJsonObject()) r.add("request", q.get("request").deepCopy());
        if (q.has("search") && q.get("search").isJsonObject()) r.add("search", q.get("search").deepCopy());
        return r;
    }

    // Rows as a list; with blPaged a page of RowCount rows from CurRow, the search echoed with the
    // rows delivered so far (CurRow) and the match count (MaxRow), as the paging terminal expects.
    private JsonObject fn_Page(JsonObject q, List<JsonObject> oRows, boolean blPaged) {
        List<JsonObject> oPage = oRows;
        if (blPaged) {
            JsonObject s = fn_O(q, "search");
            int iFrom = fn_S(s, "PgMode").equals("A") ? 0 : (int) Math.min(Math.max(0, fn_L(s, "CurRow")), oRows.size());
            int iCnt = fn_L(s, "RowCount") > 0 ? (int) fn_L(s, "RowCount") : oRows.size();
            oPage = oRows.subList(iFrom, Math.min(oRows.size(), iFrom + iCnt));
            s.addProperty("CurRow", iFrom + oPage.size());
            s.addProperty("MaxRow", oRows.size());
            s.addProperty("RowCount", iCnt);
        }
        JsonObject r = fn_Ok(q, fn_Array(oPage));
        r.getAsJsonObject("response").addProperty("CurRow", blPaged ? fn_L(fn_O(q, "search"), "CurRow") : oPage.size());
        r.getAsJsonObject("response").addProperty("MaxRow", oRows.size());
        return r;
    }

    private List<JsonObject> fn_Rows(String csTable) {
        return m_oServer.rows(csTable);
    }

    private JsonObject fn_Row(String csTable, String csKeyField, String csKey) {
        return m_oServer.find(csTable, csKeyField, csKey);
    }

    private JsonObject fn_Service(String csService_Type) {
        return csService_Type.isEmpty() ? null : fn_Row("Service", "Service_Type", csService_Type);
    }

    private static boolean fn_SameStore(JsonObject r, String csStore) {
        return csStore.isEmpty() || fn_S(r, "Store_PKey").isEmpty() || fn_S(r, "Store_PKey").equals(csStore);
    }

    private long fn_Next(String csName) {
        return m_oSeq.merge(csName, 1L, Long::sum);
    }

    private static LocalDateTime fn_Now() {
        return LocalDateTime.now();
    }

    private static long fn_NumDate(LocalDateTime dt) {
        return Long.parseLong(dt.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
    }

    private static double fn_DecTime(LocalDateTime dt) {
        return Double.parseDouble(dt.format(DateTimeFormatter.ofPattern("HH.mm")));
    }

    private static boolean fn_In(String cs, String... oValues) {
        return Arrays.asList(oValues).contains(cs);
    }

    private static JsonArray fn_Array(Iterable<JsonObject> oRows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : oRows) a.add(r);
        return a;
    }

    private static List<JsonObject> fn_List(JsonObject o, String k) {
        List<JsonObject> oLst = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) oLst.add(e.getAsJsonObject());
        return oLst;
    }

    private static JsonObject fn_O(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static String fn_S(JsonObject o, String k) {
        return fn_S(o, k, "");
    }

    private static String fn_S(JsonObject o, String k, String csDefault) {
        if (o == null || !o.has(k) || !o.get(k).isJsonPrimitive()) return csDefault;
        String cs = o.get(k).getAsString();
        return cs.isEmpty() ? csDefault : cs;
    }

    private static double fn_D(JsonObject o, String k) {
        try {
            return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsDouble() : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static long fn_L(JsonObject o, String k) {
        return (long) fn_D(o, k);
    }
    //endregion
}
